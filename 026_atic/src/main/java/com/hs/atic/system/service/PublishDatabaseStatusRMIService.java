package com.hs.atic.system.service;

import com.hs.atic.sdk.system.service.DatabaseStatusService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

import java.rmi.server.UnicastRemoteObject;

/**
 * Hands the databaseStatusService bean to AticRmiServiceRegisterUtil, so that the monitor daemon
 * finds it under that name on the platform's RMI port (MonitorUtil.monitorDatabase). Created once
 * by Spring (getInstance), before the registry is published.
 */
public final class PublishDatabaseStatusRMIService extends AbstractAticRmiService<DatabaseStatusService> {
    private static final PublishDatabaseStatusRMIService INSTANCE = new PublishDatabaseStatusRMIService();

    private PublishDatabaseStatusRMIService() {
        AticRmiServiceRegisterUtil.getInstance().addService(this);
    }

    public static PublishDatabaseStatusRMIService getInstance() {
        return INSTANCE;
    }

    @Override
    public String getServiceName() {
        return "databaseStatusService";
    }

    @Override
    protected DatabaseStatusService createService() throws Exception {
        AticRmiServiceRegisterUtil util = AticRmiServiceRegisterUtil.getInstance();
        DatabaseStatusService service = ServiceContext.getInstance().getService("databaseStatusService",
                DatabaseStatusService.class);
        UnicastRemoteObject.exportObject(service, util.getAticRmiServicePort(), util.getClientSocketFactory(),
                util.getServerSocketFactory());
        return service;
    }
}
