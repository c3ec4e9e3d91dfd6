package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.blackhole.ConfigBlackholeNpEntity;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.IpStateService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.util.IpStateDataBuffer;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

/**
 * 采集器上报的黑洞NP告警（RMI服务"IpStateService"），放入IpStateDataBuffer，由BlackholeTransformThread启动NP黑洞
 */
public class IpStateServiceImpl extends UnicastRemoteObject implements IpStateService {

    private static final long serialVersionUID = 1L;

    private static final String SERVICE_NAME = "IpStateService";

    private final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    public IpStateServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public void notifyBlackHoleNpCommend(List<ConfigBlackholeNpEntity> commands) throws RemoteException {
        if (null == commands || commands.isEmpty()) {
            return;
        }
        List<BlackholeNpForm> forms = new ArrayList<BlackholeNpForm>();
        for (ConfigBlackholeNpEntity command : commands) {
            BlackholeNpForm form = new BlackholeNpForm();
            form.setDeviceIp(command.getDeviceIp());
            form.setNpIp(command.getNpIp());
            form.setTimeLong(command.getTimeLong());
            form.setBlackholeThreshold(command.getBlackholeThreshold());
            forms.add(form);
        }
        logger.info("notifyBlackHoleNpCommend size : " + forms.size());
        IpStateDataBuffer.getInstance().addBlackholeNpForm(forms);
    }

    /**
     * 把本服务交给平台在启动时发布
     *
     * @return 交给平台的服务
     */
    public static AticRmiService<IpStateServiceImpl> register() {
        final AticRmiServiceRegisterUtil util = AticRmiServiceRegisterUtil.getInstance();
        AticRmiService<IpStateServiceImpl> service = new AbstractAticRmiService<IpStateServiceImpl>() {
            @Override
            public String getServiceName() {
                return SERVICE_NAME;
            }

            @Override
            protected IpStateServiceImpl createService() throws Exception {
                return new IpStateServiceImpl(util.getAticRmiServicePort(), util.getClientSocketFactory(),
                        util.getServerSocketFactory());
            }
        };
        util.addService(service);
        return service;
    }
}
