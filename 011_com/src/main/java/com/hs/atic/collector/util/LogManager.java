package com.hs.atic.collector.util;

import java.io.File;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * 日志文件管理类: one named logger per area of the collector, set up from conf/log4j.properties
 * under the working folder.
 */
public final class LogManager {

    /**
     * 换行符号
     */
    public static final String NEXT_LINE = System.getProperty("line.separator");

    private static LogManager instance = new LogManager();

    private LogManager() {
        // Rechecked every 5000 ms, so logging changes apply without a restart.
        PropertyConfigurator.configureAndWatch("conf" + File.separator + "log4j.properties", 5000);
    }

    public static LogManager getInstance() {
        return instance;
    }

    public Logger getSystemLog() {
        return Logger.getLogger("SYSTEM");
    }

    public Logger getReceiveLog() {
        return Logger.getLogger("RECEIVE");
    }

    public Logger getDBLog() {
        return Logger.getLogger("DB");
    }

    public Logger getFlowLog() {
        return Logger.getLogger("FLOW");
    }

    public Logger getAttackLog() {
        return Logger.getLogger("ATTACK");
    }

    public Logger getAlarmLog() {
        return Logger.getLogger("ALARM");
    }

    public Logger getBaseLineLog() {
        return Logger.getLogger("BASELINE");
    }

    public Logger getBizEventLog() {
        return Logger.getLogger("BIZEVENT");
    }

    public Logger getCheckDbTableLog() {
        return Logger.getLogger("CHECKDBTABLE");
    }

    public Logger getDaySummLog() {
        return Logger.getLogger("DAYSUMM");
    }

    public Logger getFileTransLogger() {
        return Logger.getLogger("FILETRANS");
    }

    public Logger getJmxLog() {
        return Logger.getLogger("JMX");
    }

    public Logger getMonitorLog() {
        return Logger.getLogger("MONITOR");
    }

    public Logger getMssLogger() {
        return Logger.getLogger("MSS");
    }

    public Logger getPartitionLog() {
        return Logger.getLogger("PARTITION");
    }

    public Logger getPcapLogger() {
        return Logger.getLogger("PCAP");
    }

    public Logger getRMILog() {
        return Logger.getLogger("RMI");
    }

    public Logger getReportLogger() {
        return Logger.getLogger("REPORT");
    }

    public Logger getSysLogLogger() {
        return Logger.getLogger("SYSLOG");
    }

    public Logger getXmlLogger() {
        return Logger.getLogger("XML");
    }

    public Logger getZipBackLog() {
        return Logger.getLogger("ZIPBACK");
    }
}
