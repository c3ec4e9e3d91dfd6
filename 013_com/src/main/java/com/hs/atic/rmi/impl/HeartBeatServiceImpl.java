package com.hs.atic.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.HeartBeatService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.Collector;

import java.rmi.RemoteException;
import java.rmi.server.ServerNotActiveException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The heartbeat the collectors call (ConnectionRmiThread, once a minute): they count the platform reachable
 * while it answers "hello". The platform keeps each caller's last call by its address: a collector whose
 * calls stop (none for two and a half minutes, or since the platform started) goes offline, status 2, with
 * the alarm "Collector disconnected"; its next call brings it online, status 1, and clears the alarm.
 */
public class HeartBeatServiceImpl extends UnicastRemoteObject implements HeartBeatService {
    private static final long serialVersionUID = 4131760922463016561L;

    private static final String COLLECTOR_DISCONNECT = "0x0000000803240802";

    private static final int ONLINE = 1;

    private static final int OFFLINE = 2;

    private static final long CHECK_PERIOD = 30000L;

    private static final long TIMEOUT = 150000L;

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    private final transient Map<String, Long> calls = new ConcurrentHashMap<String, Long>();

    private final long started = System.currentTimeMillis();

    public HeartBeatServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
        new Timer("collector heartbeat", true).schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    checkCalls(System.currentTimeMillis());
                } catch (RuntimeException e) {
                    LOGGER.error("check of the collectors' heartbeat failed", e);
                }
            }
        }, CHECK_PERIOD, CHECK_PERIOD);
    }

    @Override
    public String sayHello() {
        try {
            String ip = getClientHost();
            calls.put(ip, System.currentTimeMillis());
            for (Collector collector : collectorDao().getAll()) {
                if (ip.equals(collector.getIpAddress())) {
                    setStatus(collector, ONLINE);
                }
            }
        } catch (ServerNotActiveException | RuntimeException e) {
            LOGGER.error("heartbeat of a collector not taken", e);
        }
        return "hello";
    }

    private void checkCalls(long now) {
        for (Collector collector : collectorDao().getAll()) {
            Long last = calls.get(collector.getIpAddress());
            if (now - (null == last ? started : last) > TIMEOUT) {
                setStatus(collector, OFFLINE);
            }
        }
    }

    private static void setStatus(Collector collector, int status) {
        if (Integer.valueOf(status).equals(collector.getStatus())) {
            return;
        }
        LOGGER.info("collector " + collector.getIpAddress() + (ONLINE == status ? " online" : " offline"));
        collector.setStatus(status);
        collectorDao().update(collector);
        AticAlarmObject alarm = SecneNotifyAlarmServiceImpl.collectorAlarm(COLLECTOR_DISCONNECT, collector.getIpAddress(),
            OFFLINE == status);
        // this collector's, where others share its address
        alarm.setMoId(collector.getMoId());
        alarm.setMoName(collector.getCollectorName());
        alarm.setAlarmParam(new String[] {collector.getCollectorName(), collector.getIpAddress()});
        SecneNotifyAlarmServiceImpl.queue(alarm);
    }

    private static CollectorDao collectorDao() {
        return ServiceContext.getInstance().getService("collectorDao", CollectorDao.class);
    }
}
