package com.hs.atic.collector;

import com.hs.atic.analysis.service.DataStatServiceImpl;
import com.hs.atic.rmi.ReportCollectorRMIProxy;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The reports' side of the collector (023's DataStatServiceImpl over ReportCollectorRMIProxy), run
 * in a JVM of its own with the collector's key and trust store in the javax.net.ssl properties.
 * Arguments: the collector IP, the device IP and the time range (seconds); prints "attackLog=count
 * first-row", "attackLogNum=n" and "unknownCollector=" the error code for a collector that is not
 * there.
 */
public final class ReportDataProbe {
    private ReportDataProbe() {
    }

    public static void main(String[] args) {
        DataStatServiceImpl service = new DataStatServiceImpl();
        service.setReportCollectorRMIProxy(new ReportCollectorRMIProxy());
        DataStatConditionForm condition = new DataStatConditionForm();
        condition.setDeviceIpList(new ArrayList<String>(Collections.singletonList(args[1])));
        condition.setStartTime(Long.parseLong(args[2]));
        condition.setEndTime(Long.parseLong(args[3]));
        List<AttackLogForm> logs = service.getAttackLog(condition, args[0], "startTimeAlert", "DESC");
        StringBuilder sb = new StringBuilder("attackLog=").append(logs.size());
        for (AttackLogForm log : logs) {
            sb.append(' ').append(log.getDeviceIp()).append(',').append(log.getZoneId()).append(',')
                .append(log.getZoneIp()).append(',').append(log.getDirection());
        }
        System.out.println(sb);
        System.out.println("attackLogNum=" + service.getAttackLogNum(condition, args[0]));
        try {
            service.getAttackLog(condition, "127.0.0.9", null, null);
            System.out.println("unknownCollector=answered");
        } catch (LegoCheckedException e) {
            System.out.println("unknownCollector=" + e.getErrorCode());
        }
    }
}
