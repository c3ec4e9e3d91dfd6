/*
 * Manages the SMS server settings and keeps the password and proxy password encrypted in storage.
 * getSmsServer decrypts them after the DAO read, and modifyModemServer encrypts them before the
 * DAO write, both through the injected data protect service. modifyQXTSpServer hands its object to
 * the DAO without that step, and test sends go through SmsSendService.
 */
package com.hs.lego.core.notify.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.dao.ISmsServerDAO;
import com.hs.lego.core.notify.send.SmsSendService;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sp.sdk.model.SmsConfig;
import com.hs.lego.nem.fault.sdk.model.SmsServer;
import com.hs.lego.nem.fault.sdk.service.ISmsServerService;

public class SmsServerServiceImpl implements ISmsServerService {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);
    private ISmsServerDAO smsServerDAO;
    private SmsSendService smsSendService;
    private IDataProtectService dataProtectService;

    @Override
    public SmsServer getSmsServer() {
        SmsServer smsServer = smsServerDAO.getSmsServer();
        // Decrypts in place on the object the DAO returned; null or empty values are left as they
        // are, so an unset password stays unset.
        String pwd=smsServer.getPassword();
        if(null != pwd && !"".equals(pwd)){
            smsServer.setPassword(dataProtectService.sdpDecrypt(0L, pwd));
        }
        pwd=smsServer.getProxyPassword();
        if(null != pwd && !"".equals(pwd)){
            smsServer.setProxyPassword(dataProtectService.sdpDecrypt(0L, pwd));
        }
        return smsServer;
    }

    /**
     * Changes the caller's object: after this call its password fields hold the encrypted text,
     * not the plain text.
     */
    public boolean modifyModemServer(SmsServer smsServer) {
        String pwd=smsServer.getPassword();
        // Only null is skipped here, so an empty string is encrypted, while the read path leaves
        // empty values alone.
        if(null != pwd){
            smsServer.setPassword(dataProtectService.sdpEncrypt(0L,pwd));
        }
        pwd=smsServer.getProxyPassword();
        if(null != pwd){
            smsServer.setProxyPassword(dataProtectService.sdpEncrypt(0L,pwd));
        }
        return smsServerDAO.modifyModemServer(smsServer);
    }

    public boolean modifyQXTSpServer(SmsServer smsServer) {
        return smsServerDAO.modifyQXTSpServer(smsServer);
    }

    @Override
    public int testSendSms(SmsConfig smsConfig) {
        try {
            // Any exception from the send is logged and mapped to -1; other return values pass
            // through unchanged.
            return smsSendService.testSendSms(smsConfig);
        } catch (Exception e) {
            LOGGER.error("test sms exception.", e);
            return -1;
        }
    }

    public ISmsServerDAO getSmsServerDAO() {
        return smsServerDAO;
    }

    public void setSmsServerDAO(ISmsServerDAO smsServerDAO) {
        this.smsServerDAO = smsServerDAO;
    }


    public SmsSendService getSmsSendService() {
        return smsSendService;
    }

    public void setSmsSendService(SmsSendService smsSendService) {
        this.smsSendService = smsSendService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }
}
