package com.hs.atic.collector.db;

import com.hs.atic.collector.entity.DevFlagEntity;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Records device stop and start times in ATIC_DEV_WORK_TIME. A row whose START_TIME is 0 marks a
 * device that has stopped and not yet started again.
 */
public class DeviceTimeRepository {
    /**
     * 日志
     */
    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();

    /**
     * add a record to db.
     * 
     * @param devFlag
     *            dev flag entity
     * @return result
     */
    public boolean add(DevFlagEntity devFlag) {

        LOGGER.info("add " + devFlag + "to DB");
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        // Stays false both when no connection is available and when the insert fails, so callers
        // see the two cases alike.
        boolean flag = false;
        if (conn != null) {
            try {
                String insertSql = "INSERT into ATIC_DEV_WORK_TIME"
                        + "(DEVICE_IP, DEVICE_TYPE, STOP_TIME, START_TIME)" + " Values(?,?,?,?)";
                pstmt = conn.prepareStatement(insertSql);
                pstmt.setString(1, devFlag.getDevIp());
                pstmt.setInt(2, devFlag.getDevType());
                pstmt.setLong(3, devFlag.getStopWorkTime());
                pstmt.setLong(4, devFlag.getStartWorkTime());
                pstmt.execute();
                flag = true;
            } catch (SQLException e) {
                LOGGER.error("INSERT into ATIC_DEV_WORK_TIME error: " + devFlag, e);
            } finally {
                freeDb(conn, pstmt);
            }
        }
        return flag;
    }

    /**
     * add device flag in batch.
     * 
     * @param entitys
     *            device flag to add
     */
    public void addInBatch(List<DevFlagEntity> entitys) {
        // Each entity is inserted on its own connection and its result is dropped, so one failed
        // row neither stops the rest nor is reported.
        for (DevFlagEntity each : entitys) {
            add(each);
        }
    }

    /**
     * judge the device of deviceIp and deviceType is exist.
     * 
     * @param deviceIp
     *            device ip
     * @param deviceType
     *            device type
     * @return whether a record without start time exists.
     */
    public boolean isExist(String deviceIp, int deviceType) {

        LOGGER.info("Judge obj exist." + "deviceIp: " + deviceIp + "deviceType: " + deviceType);
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;

        try {
            if (conn != null) {
                // Only open rows, with START_TIME 0, count; closed rows for the same device are
                // ignored.
                String selectSql = "select * from  ATIC_DEV_WORK_TIME"
                        + " Where DEVICE_IP=? and DEVICE_TYPE=? and START_TIME=0 ";
                pstmt = conn.prepareStatement(selectSql);
                pstmt.setString(1, deviceIp);
                pstmt.setInt(2, deviceType);
                result = pstmt.executeQuery();
                // The first matching row is enough. False also comes back on a missing connection
                // or an SQL error.
                while (result.next()) {
                    return true;
                }
            }
        } catch (SQLException e) {
            LOGGER.error("When excute sql,some errors happened. ", e);
        } finally {
            freeDb(conn, pstmt, result);
        }
        return false;
    }

    /**
     * update a start time of the device.
     * 
     * @param devFlag
     *            device to update
     */
    public void update(DevFlagEntity devFlag) {

        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        if (conn != null) {
            try {
                // Sets the start time on every open row of this device, not just the newest one.
                String updateSql = "UPDATE  ATIC_DEV_WORK_TIME"
                        + " SET START_TIME =? Where DEVICE_IP =? AND DEVICE_TYPE = ? AND START_TIME =0";

                pstmt = conn.prepareStatement(updateSql);
                pstmt.setLong(1, devFlag.getStartWorkTime());
                pstmt.setString(2, devFlag.getDevIp());
                pstmt.setInt(3, devFlag.getDevType());
                pstmt.execute();

            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened", e);
            } finally {
                freeDb(conn, pstmt);
            }
        }
    }

    /**
     * init the start time of devices whose start time is not set yet.
     * 
     * @param startTime
     *            start time to init
     */
    public void initStartTime(long startTime) {

        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        if (conn != null) {
            try {
                // Closes the open rows of all devices at once with one shared start time.
                String updateSql = "UPDATE  ATIC_DEV_WORK_TIME" + " SET START_TIME =? Where  START_TIME =0";

                pstmt = conn.prepareStatement(updateSql);
                pstmt.setLong(1, startTime);
                pstmt.execute();

            } catch (SQLException e) {
                LOGGER.error("When initStartTime,some errors happened", e);
            } finally {
                freeDb(conn, pstmt);
            }
        }
    }

    /**
     * free db resource.
     * 
     * @param conn
     *            connection to free
     * @param pstmt
     *            prepare statement to free
     */
    private static void freeDb(Connection conn, PreparedStatement pstmt) {
        /** 关闭prepare statement. */
        try {
            // Each close has its own try, so a failure closing the statement still lets the
            // connection be released.
            if (pstmt != null) {
                pstmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close prepare statement,some errors happened");
        }
        /** 关闭connection. */
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close DB connection,some errors happened");
        }

    }

    /**
     * free db resource.
     * 
     * @param conn
     *            connection to free
     * @param pstmt
     *            prepare statement to free
     * @param result
     *            result set to free
     */
    private static void freeDb(Connection conn, PreparedStatement pstmt, ResultSet result) {
        /** 关闭result. */
        try {
            // Resources are closed in reverse order of opening: result set, statement, connection.
            if (result != null) {
                result.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close result,some errors happened.");
        }

        /** 关闭prepare statement. */
        try {
            if (pstmt != null) {
                pstmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close prepare statement,some errors happened");
        }
        /** 关闭connection. */
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close DB connection,some errors happened");
        }

    }
}
