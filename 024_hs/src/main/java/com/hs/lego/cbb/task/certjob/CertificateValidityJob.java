/*
 * Scheduled job that fetches the provider registered as "certificateValidityImpl" and runs two
 * checks. Keystore entries go to KeyStoreCertificateValidator and single certificate entries go to
 * CertificateValidator.
 */
package com.hs.lego.cbb.task.certjob;

import com.hs.atic.system.service.CertificateValidityImpl;
import com.hs.lego.cbb.task.sdk.job.StatefulJobBean;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.validity.CertificateValidity;
import com.hs.lego.cbb.validity.service.ICertificateProvider;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

/**
 * This job validates both product and collector keystore certificates
 * as well as single certificates.
 */
public class CertificateValidityJob extends StatefulJobBean {
    protected Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);

    @Override
    public String executeJob(Task task) {
        // Returns "success" even when a provider lookup or a check failed, because those failures
        // are only logged.
        checkValidity();
        return "success";
    }

    private void checkValidity(){
        // The service is looked up by name and cast to the provider interface; a null result ends
        // the run.
        ICertificateProvider certValidateService = ((ICertificateProvider) ServiceContext.getInstance()
            .getService("certificateValidityImpl", CertificateValidityImpl.class));
        if (null == certValidateService) {
            logger.error("Failed to bind any certificate provider from product.");
            return;
        }
        
        // Each check has its own try, so a runtime failure while checking keystores does not skip
        // the single certificate check.
        try{
            List<CertificateValidity> keyStores = certValidateService.getKeyStores();
            // A null or empty list skips the check entirely.
            if (null != keyStores && !keyStores.isEmpty()) {
                ICertificateValidator validator = new KeyStoreCertificateValidator();
                validator.validate(keyStores);
            }
        } catch(RuntimeException ex){
            logger.error("Error occured when validate jks certificate.");
        }
        
        try{
            List<CertificateValidity> singleCertificates = certValidateService
                    .getCertificates();  
            if (null != singleCertificates && !singleCertificates.isEmpty()) {
                ICertificateValidator certificateValidator = new CertificateValidator();
                certificateValidator.validate(singleCertificates);
            }
        } catch(RuntimeException ex){
            logger.error("Error occured when validate certificate.");
        }
    }
}
