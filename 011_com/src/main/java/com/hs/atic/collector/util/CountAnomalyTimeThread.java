/*
 * Runs forever as a background task that aggregates the previous day's records from
 * atic_ip_attack_exact_log into a daily table and, in 24 one-hour windows, an hourly table, once a
 * day during local hour 1. run polls isTime every minute. isTime and sum share the sumFlag field:
 * sum sets it after a successful pass and isTime clears it at any other hour, so each day gets one
 * pass. sum opens one pooled connection and statement, runs daySum and then hourSum on it, and
 * closes both. Those two methods hand each time window to excuteSql, then store the processed day
 * through sysConfigDao.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.monitor.DBSysConf;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;

import org.apache.log4j.Logger;

/**
 * Description: CountAnomalyTimeThread <br>
 */
public class CountAnomalyTimeThread implements Runnable {

    /**
     * Logger
     */
    private static final Logger LOGGER = LogManager.getInstance().getDaySummLog();

    /**
     * Poll interval in milliseconds for Thread.sleep: one minute, so hour 1 is checked about 60
     * times.
     */
    private static final int SLEEP_FOR_A_WHILE = 60 * 1000;
    /**
     * Length of a day in seconds (86400). Window bounds are computed in seconds, unlike
     * SLEEP_FOR_A_WHILE.
     */
    private static final int DAY_LONG = 60 * 60 * 24;
    /**
     * Length of an hour in seconds (3600), the step between the 24 hourly windows.
     */
    private static final int HOUR_LONG = 60 * 60;
    private static final String HOUR_TABLE = "atic_ip_anomaly_times_h";
    private static final String DAY_TABLE = "atic_ip_anomaly_times_d";

    /**
     * instance
     */
    private static CountAnomalyTimeThread instance = new CountAnomalyTimeThread();
    /**
     * sysconfigDao
     */
    private DBSysConf sysConfigDao = new DBSysConf();

    /**
     * 保存线程状态
     */
    private boolean sumFlag = false;

    /**
     * getInstane: 获取CountAnomalyTimeThread实例 <br>
     * .
     *
     * @return CountAnomalyTimeThread instance
     */
    public static CountAnomalyTimeThread getInstane() {
        return instance;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // The loop never exits; an interrupted sleep is logged and polling carries on.
        while (true) {
            // 到点开始统计，保证每天只进行一次该操作(一次统计：计算当前时间前一个时间段的告警次数+攻击次数之和)
            if (isTime() && !sumFlag) {
                sum();
            }
            // 休眠一定的时间，减少对cpu的占用时间
            try {
                Thread.sleep(SLEEP_FOR_A_WHILE);
            } catch (Exception e) {
                LOGGER.error("CountAnomalyTimeThread run error", e);
            }
        }
    }

    /**
     * sum:统计小时表和天表<br>
     */
    private void sum() {
        // Day boundary in seconds, since the millisecond clock is divided by 1000 before
        // conversion. Every window is measured backward from it: nowDay 172800 gives the day
        // window [86400, 172800).
        long nowDay = TimeTransformer.transferWithoutHour(System.currentTimeMillis() / 1000);
        Connection conn = DBConnPool.getConnection();
        Statement stmt = null;
        // With no connection, sumFlag stays false, so the next poll within hour 1 retries.
        if (conn != null) {
            try {
                stmt = conn.createStatement();
                // Both calls share one Statement, and each catches its own SQLException. An
                // SQLException reaching the catch below therefore comes from createStatement and
                // leaves sumFlag false for a retry.
                daySum(nowDay, stmt);
                hourSum(nowDay, stmt);
                // Set even if some windows failed inside daySum or hourSum, because those failures
                // are only logged.
                sumFlag = true;
            } catch (SQLException e) {
                LOGGER.error("sum method run error", e);
            } finally {
                // Statement and connection are closed in separate try blocks, so a failure closing
                // one still lets the other be closed.
                try {
                    if (stmt != null) {
                        stmt.close();
                    }
                } catch (SQLException e) {
                    LOGGER.error("When close statement,some errors happened");
                }
                try {
                    conn.close();
                } catch (SQLException e) {
                    LOGGER.error("When close DB connection,some errors happened");
                }
            }

        }
    }

    /**
     * isTime:判断是否到达需要统计的时间<br>
     *
     * @return boolean
     */
    private boolean isTime() {
        int nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Only local hour 1 qualifies. Every other hour resets sumFlag, which re-arms the next
        // day's pass.
        if (1 == nowHour) {
            return true;
        } else {
            sumFlag = false;
            return false;
        }
    }

    /**
     * 向小时表插入数据
     *
     * @param nowDay
     * @param stmt
     */
    private void hourSum(long nowDay, Statement stmt) {
        // 将昨日拆分为24个小时分别统计
        for (int i = 0; i < 24; i++) {
            try {
                // Window i starts i hours after the previous day's boundary: for nowDay 172800, i
                // = 3 gives [97200, 100800).
                long start = nowDay - Long.valueOf(DAY_LONG) + i * Long.valueOf(HOUR_LONG);
                long end = start + HOUR_LONG;
                // A failing hour is logged and the loop moves on to the next hour.
                excuteSql(HOUR_TABLE, start, end, stmt);
            } catch (SQLException e) {
                LOGGER.error("hourSum error ", e);
            }
        }
        // Recorded after the loop no matter how many hours failed.
        sysConfigDao.update("hour_count_time", nowDay + "");
    }

    /**
     * 向天表插入数据
     *
     * @param nowDay
     * @param stmt
     */
    private void daySum(long nowDay, Statement stmt) {
        try {
            long start = nowDay - DAY_LONG;
            long end = nowDay;
            excuteSql(DAY_TABLE, start, end, stmt);
            // Reached only if both inserts for the day window ran without an SQLException.
            sysConfigDao.update("day_count_time", nowDay + "");
        } catch (SQLException e) {
            LOGGER.error("daySum error ", e);
        }
    }

    /**
     * 统一执行sql的方法
     *
     * @param inserTable
     * @param start
     * @param end
     * @param stmt
     * @throws SQLException
     */
    private void excuteSql(String inserTable, long start, long end, Statement stmt) throws SQLException {
        // RuntimeException is logged here, while SQLException propagates to daySum or hourSum. If
        // detectSql throws, cleanSql is not run.
        try {
            //统计与 [start, end) 时间段重叠的记录，告警起始时间只考虑 start 前推20天以内的
            String detectSql = "INSERT INTO " + inserTable
                    + " (LOG_TIME,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,ZONE_IP,ATTACK_TYPE,ALERT_TIMES)"
                    + " (SELECT " + start + ",DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,ZONE_IP,ATTACK_TYPE,COUNT(1)"
                    + " FROM atic_ip_attack_exact_log"
                    + " WHERE DEVICE_TYPE = 1"
                    + " AND START_TIME_ALERT < "
                    + end
                    + " AND END_TIME >= "
                    + start
                    + " AND START_TIME_ALERT > "
                    + (start - 1728000L)
                    + " GROUP BY DEVICE_IP,DIRECTION,ZONE_ID,ZONE_IP,ATTACK_TYPE)";

            // cleanSql handles DEVICE_TYPE 0. Group A counts overlapping alerts, and group B
            // counts those whose attack started before end. The LEFT JOIN keeps every A row,
            // leaving ATTACK_TIMES null where B has no match. The 1728000-second lookback means
            // that for start 1800000 only alerts starting after 72000 count.
            String cleanSql = "INSERT INTO " + inserTable
                    + " (LOG_TIME,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,ZONE_IP,ATTACK_TYPE,ALERT_TIMES,ATTACK_TIMES)"
                    + " (SELECT A.t,A.DEVICE_IP,A.DIRECTION,A.DEVICE_TYPE,A.ZONE_ID,A.ZONE_IP,A.ATTACK_TYPE,A.alert,B.attack"
                    + " FROM "
                    + " (SELECT "
                    + start
                    + " t,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,ZONE_IP,ATTACK_TYPE,COUNT(1) alert"
                    + " FROM atic_ip_attack_exact_log "
                    + " WHERE DEVICE_TYPE = 0 AND START_TIME_ALERT <"
                    + end
                    + " AND END_TIME>= "
                    + start
                    + " AND START_TIME_ALERT > "
                    + (start - 1728000L)
                    + " GROUP BY DEVICE_IP, DIRECTION, ZONE_ID, ZONE_IP, ATTACK_TYPE) AS A "
                    + " LEFT JOIN "
                    + " (SELECT "
                    + start
                    + " t,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,ZONE_IP,ATTACK_TYPE,COUNT(1) attack "
                    + " FROM atic_ip_attack_exact_log"
                    + " WHERE DEVICE_TYPE = 0 AND START_TIME_ATTACK >0 AND START_TIME_ATTACK <"
                    + end
                    + " AND END_TIME >= "
                    + start
                    + " AND START_TIME_ALERT > "
                    + (start - 1728000L)
                    + " AND START_TIME_ALERT < "
                    + end
                    + " GROUP BY DEVICE_IP, DIRECTION, ZONE_ID, ZONE_IP, ATTACK_TYPE) AS B"
                    + " ON "
                    + " A.t = B.t AND A.DEVICE_IP = B.DEVICE_IP AND A.DIRECTION = B.DIRECTION AND A.DEVICE_TYPE = B.DEVICE_TYPE AND A.ZONE_ID = B.ZONE_ID AND A.ZONE_IP = B.ZONE_IP AND A.ATTACK_TYPE = B.ATTACK_TYPE) ";

            LOGGER.debug("detectSql is :" + detectSql);
            LOGGER.debug("cleanSql is: " + cleanSql);
            // Both inserts stamp each row with LOG_TIME = start. detectSql fills only ALERT_TIMES,
            // and only for DEVICE_TYPE 1 rows.
            stmt.execute(detectSql);
            stmt.execute(cleanSql);
        } catch (RuntimeException e) {
            LOGGER.error("excuteSql error", e);
        }
    }
}
