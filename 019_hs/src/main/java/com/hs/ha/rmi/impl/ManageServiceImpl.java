package com.hs.ha.rmi.impl;

import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.Manager;
import com.hs.ha.RmiServiceUtil;
import com.hs.ha.rmi.ManageService;
import com.hs.ha.vo.MonitorInfo;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 网管管理HA的RMI服务实现，每个调用交给Manager。启停只在主机上受理，并通知对端。
 */
public class ManageServiceImpl extends UnicastRemoteObject implements ManageService {

    private static final long serialVersionUID = 4969316127752880427L;

    private static Logger logger = LogManager.getInstance().getHaLog();

    public ManageServiceImpl() throws RemoteException {
        super();
    }

    @Override
    public boolean checkHaRunning() {
        return Manager.getInstance().checkMonitorRunning();
    }

    @Override
    public List<MonitorInfo> getMonitorInfoList() {
        return Manager.getInstance().getMonitorInfoList();
    }

    /**
     * HA runs in pair mode and neither this host nor the peer is busy.
     */
    @Override
    public boolean isAbleToSwitch() {
        Manager manager = Manager.getInstance();
        return manager.checkMonitorRunning() && manager.isHaPair() && manager.isHaStatusOk()
                && RmiServiceUtil.isHaStatusOk();
    }

    @Override
    public String startHa() {
        Manager manager = Manager.getInstance();
        if (!manager.isCurrHaPrimary()) {
            return "remote HA is not primary!";
        }
        if (manager.checkMonitorRunning()) {
            return "remote HA is running!";
        }
        try {
            manager.start();
            Configer.getInstance().setHaEnabled(true);
            if (manager.isHaPair()) {
                RmiServiceUtil.notifyHaStart();
            }
            return "remote HA start success!";
        } catch (RuntimeException e) {
            logger.error("error", e);
            return "remote HA start error!";
        }
    }

    @Override
    public String stopHa() {
        Manager manager = Manager.getInstance();
        if (!manager.isCurrHaPrimary()) {
            return "remote HA is not primary!";
        }
        if (!manager.checkMonitorRunning()) {
            return "remote HA is stoped!";
        }
        try {
            manager.stop();
            Configer.getInstance().setHaEnabled(false);
            if (manager.isHaPair()) {
                RmiServiceUtil.notifyHaStop();
            }
            return "remote HA stop success!";
        } catch (RuntimeException e) {
            logger.error("error", e);
            return "remote HA stop error!";
        }
    }

    /**
     * Hands the request to the HaSwitch monitor, whose action switches both hosts.
     */
    @Override
    public String switchHa() {
        if (!isAbleToSwitch()) {
            return String.valueOf(false);
        }
        Manager.getInstance().notifySwitch();
        return String.valueOf(true);
    }

}
