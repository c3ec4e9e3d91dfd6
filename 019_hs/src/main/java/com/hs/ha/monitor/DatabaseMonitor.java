/*
 * Scores how many of the configured databases can be reached, as a percentage for the HA
 * monitoring cycle. Databases are registered with addDatabase and matched by position to the
 * inherited monitorInfoList entries, so both lists must be filled in the same order. Each check
 * marks those entries up or down. getActionType returns 3 once enough failures have built up on an
 * auto-switching primary of a pair.
 */
package com.hs.ha.monitor;

import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;
import com.hs.ha.vo.MonitorInfo;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class DatabaseMonitor extends BasicMonitor {
    private static final int DATABASE_THRESHOLD = 100;
    private static Logger logger = LogManager.getInstance().getHaLog();

    /**
     * Checked in insertion order, and the entry at index i is paired with monitorInfoList entry i,
     * so monitorInfoList needs at least as many entries as this list.
     */
    ArrayList<DatabaseUtil> databaseList = new ArrayList<DatabaseUtil>();

    public DatabaseMonitor() {
        setMonitorThreshold(DATABASE_THRESHOLD);
        setName("database");
    }

    public void addDatabase(DatabaseUtil db) {
        databaseList.add(db);
    }

    @Override
    public void start() throws Exception {
    }

    @Override
    public void stop() throws Exception {
    }

    @Override
    public int monitorHaIndex() {
        return checkDatabase();
    }

    public int checkDatabase() {
        // Stays 100 when no database is registered, so an empty configuration never lowers the
        // score.
        int index = 100;
        int sucessed = 0;
        try {
            for (int i = 0; i < databaseList.size(); i++) {
                MonitorInfo monitorInfo = monitorInfoList.get(i);
                DatabaseUtil du = databaseList.get(i);
                boolean ret = false;
                // On a node that is not the current primary, SQL Server entries count as up
                // without a connection being opened, and their check time is left unchanged.
                if (!Manager.getInstance().isCurrHaPrimary() && du.getType().equals(DatabaseUtil.SQLSERVER)) {
                    sucessed++;
                    monitorInfo.setLocalStatus("up");
                } else {
                    ret = du.testConn();
                    if (ret) {
                        sucessed++;
                        monitorInfo.setLocalStatus("up");
                        logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(9), "success",
                                monitorInfo.getName(), du.getName()));
                    } else {
                        monitorInfo.setLocalStatus("down");
                        logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(9), "failure",
                                monitorInfo.getName(), du.getName()));
                    }
                    monitorInfo.setTime(System.currentTimeMillis());
                    logger.debug(monitorInfo.toString());
                }
            }
        } catch (Exception e) {
            logger.error("error", e);
        }
        if (databaseList.size() > 0) {
            // Integer division over the monitorInfoList size: 2 of 3 databases reachable gives 200
            // / 3 = 66.
            index = 100 * sucessed / monitorInfoList.size();
        }
        return index;

    }

    private boolean needAction() {
        // All four conditions must hold: the failure count has reached the maximum (compared with
        // >=), automatic switching is on, the node is in a pair, and it is the current primary.
        return getFailedTimes() >= getMaxFaileTimes() && Manager.getInstance().isAutoSwitch()
                && Manager.getInstance().isHaPair() && Manager.getInstance().isCurrHaPrimary();
    }

    @Override
    public int getActionType() {
        if (needAction()) {
            return 3;
        } else {
            return 0;
        }
    }
}
