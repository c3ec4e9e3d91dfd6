/*
 * Exposes the SGIP settings held by SGIPConfig to callers as a UnicomSpConfig model and writes
 * edited settings back through SGIPConfig. It also delegates test sends to an SMS server service
 * looked up by name. Failures come back as a false or -1 result rather than as exceptions.
 */
package com.hs.lego.sp.unicom.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sp.unicom.sdk.model.UnicomSpConfig;
import com.hs.lego.core.sp.unicom.sdk.service.IUnicomSmsService;
import com.hs.lego.nem.fault.sdk.service.ISmsServerService;
import com.hs.lego.sp.unicom.config.SGIPConfig;

public class UnicomSmsServiceImpl implements IUnicomSmsService {
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    @Override
    public UnicomSpConfig getUnicomSpConfig() {
        // A new model is built on every call, filled field by field from SGIPConfig's current
        // values, including the login password.
        UnicomSpConfig unicomSpConfig = new UnicomSpConfig();
        unicomSpConfig.setChargeNumber(SGIPConfig.getChargeNumber());
        unicomSpConfig.setCorpId(SGIPConfig.getCorpId());
        unicomSpConfig.setLinkId(SGIPConfig.getLinkID());
        unicomSpConfig.setLocalIp(SGIPConfig.getLocalIp());
        unicomSpConfig.setLoginName(SGIPConfig.getLoginName());
        unicomSpConfig.setLoginPassword(SGIPConfig.getLoginPassword());
        unicomSpConfig.setNodeId(SGIPConfig.getNodeID());
        unicomSpConfig.setServiceType(SGIPConfig.getServiceType());
        unicomSpConfig.setSpNumber(SGIPConfig.getSpNumber());
        unicomSpConfig.setUnicomIp(SGIPConfig.getUnicomIp());
        unicomSpConfig.setUnicomPort(SGIPConfig.getUnicomPort());
        unicomSpConfig.setTestPhone(SGIPConfig.getTestPhone());
        return unicomSpConfig;
    }
    
    @Override
    public boolean modifyUnicomSpConfig(UnicomSpConfig unicomConfig) {
        // Any exception from writing the configuration file is logged and reported as false.
        try {
            SGIPConfig.writeConfFile(unicomConfig);
            return true;
        } catch (Exception e) {
            LOGGER.error("modifyUnicomSpConfig exception.", e);
            return false;
        }
    }
    
    @Override
    public int testSendSms(UnicomSpConfig unicomConfig) {
        // The SMS server service is looked up at call time. The method returns -1 when no service
        // is registered, and otherwise passes that service's test result through unchanged.
        ServiceContext context = ServiceContext.getInstance();
        ISmsServerService smsServerService = context.getService("smsServerService",
                ISmsServerService.class);
        if (null == smsServerService) {
            return -1;
        }
        return smsServerService.testSendSms(unicomConfig);
    }
    
}
