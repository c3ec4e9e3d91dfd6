/*
 * Base for the validators. validate walks the list and hands each entry to the subclass's
 * validateCertificate, which loads certificates from the entry's path and passes each one to
 * checkCertificateValidity. That method compares the current time with the certificate's validity
 * window and raises at most one MAJOR fault per certificate, using the fault service taken from
 * ServiceContext.
 */
package com.hs.lego.cbb.task.certjob;

import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.validity.CertificateValidity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;

import java.io.File;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Base class to validate certificates and raise alarms for invalid ones
 */
public abstract class AbstractCertificateValidator implements ICertificateValidator { 
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);
        
    /**
     * Implementations read the entry's path and call checkCertificateValidity for each certificate
     * they load.
     */
    public abstract void validateCertificate(CertificateValidity next) ;
    @Override
    public void validate(List<CertificateValidity> certificates) {
        // Entries are handled in list order. An exception thrown by one entry is not caught here
        // and ends the loop for the remaining entries.
        Iterator<CertificateValidity> itCertificate = certificates.iterator();
        CertificateValidity next = null;
        while (itCertificate.hasNext()) {
            next = itCertificate.next();
            validateCertificate(next);
        }
    }
    
    /**
     * check certificate validity
     * @param certificate the certificate to check
     * @param next the object to check
     */
    protected void checkCertificateValidity(Certificate certificate, CertificateValidity next) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A certificate that is not X.509 throws ClassCastException here.
        X509Certificate x509Certificate = (X509Certificate)certificate;
        Date notAfter = x509Certificate.getNotAfter();
        Date notBefore = x509Certificate.getNotBefore();
        Date nowDate = new Date(); 
        List<String> alarmParams = new ArrayList<String>();
        // The entry name is always the first fault parameter, so every certificate in one keystore
        // alarms under the keystore's name.
        alarmParams.add(next.getName());
        // The severity value is turned into a string and parsed back as a Byte, so it must fit in
        // a byte.
        String strAlarmSeverity = String.valueOf(FaultEnum.AlarmSeverity.MAJOR.getValue());
        // The cases are checked in order: not yet valid, then expired, then near expiry. Only the
        // first case that matches raises a fault.
        if(nowDate.before(notBefore)){
            String strNotBefore = dateFormat.format(notBefore);
            alarmParams.add(strNotBefore);
            // Parameters: entry name and the start of validity.
            createAlarm("0x10010013", Byte.valueOf(strAlarmSeverity), alarmParams);
            return;
        } else if (nowDate.after(notAfter)){  
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String paramExpired = dateFormatter.format(notAfter);
            alarmParams.add(paramExpired);
            // Parameters: entry name and the expiry time.
            createAlarm("0x10010011", Byte.valueOf(strAlarmSeverity), alarmParams);
            return;
        } else {
            // Compared strictly against the threshold. With a threshold of 30, a day count of 10
            // raises the fault with parameters (name, expiry, "10"), while a count of 30 raises
            // nothing.
            int currentCycle = ValidityUtil.checkIntervalDays(notAfter);
            int threshold = TaskConfig.getInstance().getThreshold();
            if (currentCycle < threshold) {
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String paramExpiredDate = dateFormatter.format(notAfter);
                alarmParams.add(paramExpiredDate);
                alarmParams.add(String.valueOf(currentCycle));
                createAlarm("0x10010012", Byte.valueOf(strAlarmSeverity), alarmParams);
                return;
                
            }
        }
    }
    
    /**
     * create alarm
     * @param faultDefineId the id of fault
     * @param alarmLevel the alarmLevel of fault
     * @param params the params of fault
     */
    private void createAlarm(String faultDefineId, Byte alarmLevel, List<String> params) {
        // Copies the list into an array of exactly its size for the fault parameters.
        String[] faultParams = new String[params.size()];
        params.toArray(faultParams);
        FaultVO fault = new FaultVO();
        fault.setFaultDefineId(faultDefineId);
        // The fault is created with mo id -1 and source "System".
        fault.setMoId(-1L);
        fault.setSource("System");
        fault.setParam(faultParams);
        // The service is looked up again on every alarm.
        FaultService faultService = ServiceContext.getInstance()
            .getService("faultService", FaultService.class);
        faultService.createFault(fault);
    }
    
    /**
     * check certificate is  exists
     * @param path the certificate path
     * @return boolean
     */
    protected boolean certificateExists(String path) {
        // exists() is also true for a directory, so a directory path passes this check.
        File certFile = new File(path);        
        if (!certFile.exists()) {            
            return false;
        }
        return true;
    }
}
