package com.hs.vsm.secservice.unicom.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.unicom.AticCleanLogService;
import com.hs.atic.rmi.unicom.CleanLogEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.unicom.rmi.model.CleanLogBuffer;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

/**
 * The "aticCleanLogService" RMI service: the collectors hand it the clean logs of the clean devices,
 * which wait in CleanLogBuffer for the upload thread of InitUnicomServiceImpl.
 */
public class AticCleanLogServiceImpl extends UnicastRemoteObject implements AticCleanLogService {
    private static final long serialVersionUID = 1L;

    private static final String SERVICE_NAME = "aticCleanLogService";

    private transient Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    private final transient CleanLogBuffer cleanLogBuffer;

    public AticCleanLogServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf,
        CleanLogBuffer cleanLogBuffer) throws RemoteException {
        super(port, csf, ssf);
        this.cleanLogBuffer = cleanLogBuffer;
    }

    @Override
    public void processCleanLogs(List<CleanLogEntity> cleanLogs) throws RemoteException {
        if (null == cleanLogs || cleanLogs.isEmpty()) {
            logger.info("no clean log received");
            return;
        }
        logger.info("clean logs received: " + cleanLogs.size());
        cleanLogBuffer.addCleanLogList(cleanLogs);
    }

    /**
     * Hands the service to the platform, which publishes it with the other RMI services.
     *
     * @param cleanLogBuffer where the received logs wait
     * @return the service handed to the platform
     */
    public static AticRmiService<AticCleanLogServiceImpl> register(final CleanLogBuffer cleanLogBuffer) {
        final AticRmiServiceRegisterUtil util = AticRmiServiceRegisterUtil.getInstance();
        AticRmiService<AticCleanLogServiceImpl> service = new AbstractAticRmiService<AticCleanLogServiceImpl>() {
            @Override
            public String getServiceName() {
                return SERVICE_NAME;
            }

            @Override
            protected AticCleanLogServiceImpl createService() throws Exception {
                return new AticCleanLogServiceImpl(util.getAticRmiServicePort(), util.getClientSocketFactory(),
                    util.getServerSocketFactory(), cleanLogBuffer);
            }
        };
        util.addService(service);
        return service;
    }
}
