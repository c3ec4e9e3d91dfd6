package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.alarm.CleanPcapAlarmEntity;
import com.hs.atic.collector.entity.alarm.CycleAlarmEntity;
import com.hs.atic.collector.entity.alarm.DbTableAlarmEntity;
import com.hs.atic.collector.entity.alarm.DiskSpaceAlarmEntity;
import com.hs.atic.collector.entity.alarm.DropLogAlarmEntity;
import com.hs.atic.collector.entity.alarm.MemoryAlarmEntity;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.PacketNotifyAlarmService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum.AlarmSeverity;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.Collector;
import com.huawei.atic.rmi.SecneNotifyAlarmService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.Objects;

/**
 * The collectors' own alarms (AlarmThread.sendAlarm), raised or cleared as the platform's alarms
 * of the collector: the first two parameters are the collector's name and IP, then those of the
 * alarm (FaultServiceImpl and FaultDetail read them in that order).
 */
public class SecneNotifyAlarmServiceImpl extends UnicastRemoteObject implements SecneNotifyAlarmService,
    PacketNotifyAlarmService {
    private static final long serialVersionUID = -6187062440571283431L;

    private static final String COLLECTOR_DISK_OVERLOAD = "0x0000000803240805";

    private static final String COLLECTOR_DB_DAMAGED = "0x0000000803240817";

    private static final String COLLECTOR_DISK_CAPACITY_OVERLOAD = "0x0000000803240822";

    private static final String COLLECTOR_CYCLE_ERROR = "0x0000000803240837";

    private static final String COLLECTOR_MEMORY_OVERLOAD = "0x0000000803240838";

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    public SecneNotifyAlarmServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
        throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public void notifyCycleAlert(List<CycleAlarmEntity> alarms) {
        for (CycleAlarmEntity alarm : alarms) {
            queue(collectorAlarm(COLLECTOR_CYCLE_ERROR, alarm.getCollectorIp(), alarm.isAlarm(), alarm.getDeviceIp(),
                alarm.getLearnCycle(), alarm.getConfigCycle()));
        }
    }

    @Override
    public void notifyDbTableAlert(List<DbTableAlarmEntity> alarms) {
        for (DbTableAlarmEntity alarm : alarms) {
            queue(collectorAlarm(COLLECTOR_DB_DAMAGED, alarm.getCollectorIp(), alarm.isAlarm(), alarm.getTableName()));
        }
    }

    @Override
    public void notifyDiskSpaceAlert(List<DiskSpaceAlarmEntity> alarms) {
        for (DiskSpaceAlarmEntity alarm : alarms) {
            // this alarm keeps the severity it is raised with (FaultServiceImpl.setParams)
            AticAlarmObject raised = collectorAlarm(COLLECTOR_DISK_CAPACITY_OVERLOAD, alarm.getCollectorIp(), alarm.isAlarm(),
                alarm.getDiskName(), alarm.getThreshold(), alarm.getCrrentPercent());
            raised.setAlertLevel(4 == alarm.getSeverity() ? AlarmSeverity.CRITICAL : AlarmSeverity.MAJOR);
            queue(raised);
        }
    }

    /**
     * No platform alarm takes a count of dropped logs alone: it is logged.
     */
    @Override
    public void notifyDropLogAlert(List<DropLogAlarmEntity> alarms) {
        for (DropLogAlarmEntity alarm : alarms) {
            LOGGER.warn("collector " + alarm.getCollectorIp() + " dropped " + alarm.getDropNumber() + " logs");
        }
    }

    /**
     * The collector reports its heap only; the alarm's other counters stay "--".
     */
    @Override
    public void notifyMemoryAlert(List<MemoryAlarmEntity> alarms) {
        for (MemoryAlarmEntity alarm : alarms) {
            queue(collectorAlarm(COLLECTOR_MEMORY_OVERLOAD, alarm.getCollectorIp(), alarm.isAlarm(),
                String.valueOf(alarm.getUsedMemory()), String.valueOf(alarm.getMaxMemory()), "--", "--", "--", "--",
                "--", "--", "--", "--", "--", "--", "--"));
        }
    }

    @Override
    public void notifyPcapFileCleaned(List<CleanPcapAlarmEntity> alarms) {
        for (CleanPcapAlarmEntity alarm : alarms) {
            LOGGER.warn("collector " + alarm.getCollectorIp() + " deleted " + alarm.getDelNumbers()
                + " capture files of the disk " + alarm.getDiskName());
            queue(collectorAlarm(COLLECTOR_DISK_OVERLOAD, alarm.getCollectorIp(), true, alarm.getUserLimit()));
        }
    }

    static AticAlarmObject collectorAlarm(String alarmId, String collectorIp, boolean isAlarm, String... params) {
        AticAlarmObject alarm = new AticAlarmObject();
        String name = collectorIp;
        for (Collector collector : ServiceContext.getInstance().getService("collectorDao", CollectorDao.class)
            .getAll()) {
            if (Objects.equals(collectorIp, collector.getIpAddress())) {
                name = collector.getCollectorName();
                alarm.setMoId(collector.getMoId());
                alarm.setMoName(name);
                alarm.setMoIp(collectorIp);
            }
        }
        String[] all = new String[params.length + 2];
        all[0] = name;
        all[1] = collectorIp;
        System.arraycopy(params, 0, all, 2, params.length);
        alarm.setAlarmId(alarmId);
        alarm.setAlarmParam(all);
        alarm.setIsAlarm(isAlarm);
        alarm.setAlertTime(System.currentTimeMillis());
        return alarm;
    }

    static void queue(AticAlarmObject alarm) {
        ServiceContext.getInstance().getService("alarmService", IAlarmService.class).callAlarmQueue(alarm);
    }
}
