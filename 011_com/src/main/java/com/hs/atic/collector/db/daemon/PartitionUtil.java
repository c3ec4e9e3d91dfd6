/*
 * Maintains MySQL range partitions keyed on Unix seconds. It reads the rules and the highest
 * existing bound through PartitionRepository, computes the time windows a table needs, and turns
 * them into ALTER TABLE statements that create, add or drop partitions. getPartitionModule builds
 * a map from partition name to upper bound; createPartition sorts that map by bound and issues one
 * statement for the whole batch. The drop methods issue one statement per partition and then
 * optimize the table once. The class also updates retention settings in one transaction and counts
 * rows within a time range.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;

public final class PartitionUtil {

    public static final Logger LOGGER = LogManager.getInstance().getPartitionLog();

    private PartitionUtil() {

    }

    /**
     * 获取表创建规则
     * 
     * @return
     */
    public static List<PartitionRule> getAllPartitionRules() {
        return PartitionRepository.getAllPartitionRules();
    }

    /**
     * 判断创建动作是否小于设定是的最大时间，规则是月，周，日，小时,若超过最大值，不创建
     * 
     * @param mark 分割标志
     * @return true: 通过判断，false：不通过
     */
    public static boolean isPassCreateTime(String mark) {
        // Worked cases: mark M passes only in December, and only under the weekday test that
        // follows. Marks M and D pass on Friday or Saturday (DAY_OF_WEEK 6 or 7), fail from Sunday
        // to Wednesday, and on Thursday pass only from 03:00. Mark H passes from 03:00 on any day.
        // Any other mark fails. For example, D on a Thursday at 02:00 falls through to the H test
        // and gives false.
        Calendar calendar = Calendar.getInstance();

        if ("M".equals(mark)
                && (calendar.get(Calendar.MONTH) + 1) < 12) {
            return false;
        }
        if ("M".equals(mark)
                || "D".equals(mark)) {
            if (calendar.get(Calendar.DAY_OF_WEEK) > 5) {
                return true;
            } else if (calendar.get(Calendar.DAY_OF_WEEK) < 5) {
                return false;
            } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 3) {
                return true;
            }
        }
        if ("H".equals(mark)
                && calendar.get(Calendar.HOUR_OF_DAY) >= 3) {
            return true;
        }
        return false;
    }

    /**
     * 获得已存在表的最大分区时间（最小粒度单位为秒）
     * 
     * @param table 表名
     * @return 最大分区时间
     */
    public static long getMaxPartitonTime(String table) {
        return PartitionRepository.getMaxPartitonTime(table);

    }

    /**
     * 获得MaxPartitionTime到当前的所有时间
     * 
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @param partitonTime 每个分区跨越的粒度单位数
     * @param partitionUnit 分区粒度：M,D,H
     * @return 分区信息 key 是分区名称,value 是分区表达式 timestamp values less than partitionExpress
     */
    public static Map<String, Long> getPartitionModule(long startTime, long endTime, int partitonTime,
            String partitionUnit) {
        Calendar start = Calendar.getInstance();
        // A start of 0, or one already in the past, is replaced by the current time with minutes
        // and seconds zeroed, and also the hour for month and day units. Only a future startTime
        // is used exactly as given.
        if (startTime == 0 || startTime < (System.currentTimeMillis() / 1000)) {
            // 按小时分区时不清零小时
            if (!"H".equals(partitionUnit)) {
                start.set(Calendar.HOUR_OF_DAY, 0);
            }
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
        } else {
            start.setTimeInMillis(startTime * 1000);
        }

        Map<String, Long> result = new HashMap<String, Long>();
        
        // Every loop below advances start by partitonTime, so a zero step would never move past
        // endTime; an empty map is returned instead.
        if (partitonTime == 0) {
            LOGGER.error("partition data error. partitionTime is "+partitonTime);
            return result;
        }
        
        String partitionName = partitionUnit;
        // Each name carries the month the window starts in, and its value is the start of the next
        // window, capped at endTime. For example, with step 2 and a start in month 3, the first
        // entry is M<year>_3, bounded by the first day of month 5.
        if ("M".equals(partitionUnit)) {
            start.set(Calendar.DAY_OF_MONTH, 1);
            while ((start.getTimeInMillis() / 1000) < endTime) {
                partitionName = partitionUnit
                        + start.get(Calendar.YEAR)
                        + "_"
                        + (start.get(Calendar.MONTH) + 1);
                start.set(Calendar.MONTH, start.get(Calendar.MONTH)
                        + partitonTime);
                result.put(partitionName, (start.getTimeInMillis() / 1000) > endTime ? endTime : (start.getTimeInMillis() / 1000));
            }
        } else if ("D".equals(partitionUnit)) {
            while ((start.getTimeInMillis() / 1000) < endTime) {
                partitionName = partitionUnit
                        + start.get(Calendar.YEAR)
                        + "_"
                        + (start.get(Calendar.MONTH) + 1)
                        + "_"
                        + start.get(Calendar.DAY_OF_MONTH);
                // The default Calendar is lenient, so a day past the month's end rolls into the
                // next month; day 31 plus 1 becomes day 1 of the following month.
                start.set(Calendar.DAY_OF_MONTH,
                        start.get(Calendar.DAY_OF_MONTH) + partitonTime);
                result.put(partitionName, (start.getTimeInMillis() / 1000) > endTime ? endTime : (start.getTimeInMillis() / 1000));
            }
        } else if ("H".equals(partitionUnit)) {
            while ((start.getTimeInMillis() / 1000) < endTime) {
                partitionName = partitionUnit
                        + start.get(Calendar.YEAR)
                        + "_"
                        + (start.get(Calendar.MONTH) + 1)
                        + "_"
                        + start.get(Calendar.DAY_OF_MONTH)
                        + "_"
                        + start.get(Calendar.HOUR_OF_DAY);
          
                // The lenient Calendar also rolls hours: hour 23 plus 1 becomes hour 0 of the next
                // day, so a window named H<year>_5_7_23 is bounded by midnight starting day 8.
                start.set(Calendar.HOUR_OF_DAY,
                        (start.get(Calendar.HOUR_OF_DAY) + partitonTime));
                result.put(partitionName, (start.getTimeInMillis() / 1000) > endTime ? endTime : (start.getTimeInMillis() / 1000));
            }
        } else {
            // An unknown unit leaves the map empty, so callers build no partitions from it.
            LOGGER.error("Error partitionUnit:"+partitionUnit);
        }

        return result;
    }

    /**
     * 按分区上界时间升序排列分区信息
     * 
     * @param modules 分区信息
     * @return 排序后的分区列表
     */
    private static List<Entry<String , Long>> mapSortToList(Map<String , Long> modules) {

        List<Entry<String , Long>> infoIds = new ArrayList<Entry<String , Long>>(modules.entrySet());
        // RANGE partitions must be listed with increasing bounds, so entries are ordered by
        // ascending value before the SQL is built; the sort is stable, so tied values keep the
        // HashMap's iteration order.
        Collections.sort(infoIds, new Comparator<Entry<String , Long>>() {
            @Override
            public int compare(Entry<String , Long> o1, Entry<String , Long> o2) {
                if (o2.getValue() > o1.getValue()) {
                    return -1;
                } else if (o2.getValue() < o1.getValue()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return infoIds;
    }

    /**
     * 创建或增加分区
     * 
     * @param modules 时间列表sortedModuleName
     * @param tableName 表名
     * @param isCreate 是否是create分区，ture--create，false--add
     * @param expression 分区表达式 列
     */
    public static void createPartition(Map<String , Long> modules, String tableName, String expression, boolean isCreate){
        // An empty map issues no statement at all.
        if (!modules.isEmpty()) {
            List<Entry<String , Long>> sortList = mapSortToList(modules);
            StringBuffer sqlBuffer = new StringBuffer();
            sqlBuffer.append("ALTER TABLE  `");
            sqlBuffer.append(tableName);
            // Create mode turns the table into a RANGE-partitioned table on expression; add mode
            // appends partitions to an existing scheme, whose last bound must be below the new
            // ones.
            if (isCreate) { // 创建分区的数据结构
                sqlBuffer.append("` PARTITION BY RANGE (");
                sqlBuffer.append(expression);
                sqlBuffer.append(") ( ");
            } else {
                sqlBuffer.append("` ADD PARTITION ( ");
            }

            for (Entry<String , Long> entry : sortList) {
                sqlBuffer.append("PARTITION ");
                sqlBuffer.append(entry.getKey());
                sqlBuffer.append(" VALUES LESS THAN(");
                sqlBuffer.append(entry.getValue());
                sqlBuffer.append("),");
            }

            // The trailing comma after the last partition becomes the closing parenthesis. For
            // example, the result reads ALTER TABLE `t` ADD PARTITION ( PARTITION a VALUES LESS
            // THAN(x),PARTITION b VALUES LESS THAN(y)).
            sqlBuffer.replace(sqlBuffer.length() - 1, sqlBuffer.length(), ")");

            PartitionRepository.excute(sqlBuffer.toString());
        }

    }

    /**
     * 获得要删除的分区名称，即判断具备要删除分区条件的分区名称
     * 
     * @param tableName 表名
     * @param shouldDropPartitionDescription 应该(小于等于此时间)删除的分区描述
     * @return 应该被删除的分区名称列表
     */
    private static List<String> getDropPartitionName(String tableName,
            long shouldDropPartitionDescription) {
        return PartitionRepository.queryDropPartition(tableName,
                shouldDropPartitionDescription);
    }

    /**
     * 删除分区
     * 
     * @param tableName 表名
     * @param shouldDropPartitionDescription 应该(小于等于此时间)删除的分区描述
     * @return void
     */
    public static void dropPartition(String tableName,
            long shouldDropPartitionDescription) {
        List<String> partitions = getDropPartitionName(tableName,
                shouldDropPartitionDescription);

        for (String partitionName : partitions) {
            dropPartition(tableName, partitionName);
        }

        // The table is optimized once, and only if at least one partition was dropped.
        if (!partitions.isEmpty()) {
            CheckDbTableUtil.optimizeTable(tableName);
        }
    }

    /**
     * 获取当前库数据表中不符合create table中规则的表格，进行删除
     *
     * @param tableName 表名
     * @return void
     */
    public static void dropPartitionAccord2NewRule(String tableName) {

        // Drops each partition name the repository returns, one statement per name; the table is
        // then optimized once if the list was not empty.
        List<String> partitions = PartitionRepository
                .queryPartitionAccord2NewRule(tableName);
        for (String partitionName : partitions) {
            StringBuffer sqlBuffer = new StringBuffer();
            sqlBuffer.append("ALTER TABLE  `");
            sqlBuffer.append(tableName);
            sqlBuffer.append("` DROP PARTITION  ");
            sqlBuffer.append(partitionName);
            PartitionRepository.excute(sqlBuffer.toString());
        }

        if (!partitions.isEmpty()) {
            CheckDbTableUtil.optimizeTable(tableName);
        }
    }

    /**
     * 修改任务单元
     */
    public static void refreshPartitionRuleMark(int ruleId) {
        PartitionRepository.refreshPartitionRuleMark(ruleId);
    }

    /**
     * 设置分区参数的过期时间
     * 
     * @param holdOriginal 原始数据保留天数
     * @param holdHour 保留月数
     * @param holdDay 保留年数
     * @return 是否更新成功
     */
    public static boolean setPartitionParameter(int holdOriginal, int holdHour,
            int holdDay) {
        LOGGER.info("holdOriginal:" + holdOriginal);
        LOGGER.info("holdHour:" + holdHour);
        LOGGER.info("holdDay:" + holdDay);
        // A zero in any argument rejects the whole call before the database is touched.
        if ((holdOriginal == 0) || (holdHour == 0) || (holdDay == 0)) {
            LOGGER.info("input Partition Parameter  is wrong;");
            return false;
        }
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmtOriginal = null;
        PreparedStatement pstmtHour = null;
        PreparedStatement pstmtDay = null;
        if (conn != null) {
            try {
                // Auto-commit is off so the three updates are committed together, or all rolled
                // back on the first SQLException.
                conn.setAutoCommit(false);
                pstmtOriginal = conn
                        .prepareStatement("UPDATE ATIC_PARTITION_RULE SET PARTITION_HOLD_TIME = ? ,PARTITION_HOLD_UNIT = 'D' WHERE H0LD_TYPE= 'D'");

                pstmtOriginal.setInt(1, holdOriginal);
                pstmtOriginal.execute();

                pstmtHour = conn
                        .prepareStatement("UPDATE ATIC_PARTITION_RULE SET PARTITION_HOLD_TIME = ? ,PARTITION_HOLD_UNIT = 'M' WHERE H0LD_TYPE= 'M'");
                pstmtHour.setInt(1, holdHour);
                pstmtHour.execute();

                pstmtDay = conn
                        .prepareStatement("UPDATE ATIC_PARTITION_RULE SET PARTITION_HOLD_TIME = ? ,PARTITION_HOLD_UNIT = 'M' WHERE H0LD_TYPE= 'Y'");
                // The year count is stored as months with unit M; for example, 2 years becomes 24.
                pstmtDay.setInt(1, holdDay * 12);
                pstmtDay.execute();

                conn.commit();
                LOGGER.info("update Partition Parameter OK!!");
            } catch (SQLException e) {
                try {
                    conn.rollback();
                } catch (SQLException e1) {
                    LOGGER.error("rollback error");
                }
                LOGGER.error("update partition parameter error");
                return false;
            } finally {
                CommonUtil.free(null, pstmtOriginal);
                CommonUtil.free(null, pstmtHour);
                // The connection is passed only in the last call, after all three statements have
                // been handed over.
                CommonUtil.free(conn, pstmtDay);
            }
        } else {
            // When no connection is available, the method returns false and changes nothing.
            return false;
        }
        return true;
    }

    /**
     * 判断某分区是否有数据
     *
     * @param table 表名
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @return
     */
    public static boolean isPartitionHasData(String table, long startTime,
            long endTime) {
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;

        // 组织sql。
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("SELECT COUNT(*) FROM ").append(table);
        strBuf.append(" WHERE log_time>= ? ");
        strBuf.append(" AND log_time<= ? ");
        int count;
        try {

            conn = DBConnPool.getConnection();
            // A missing connection and an SQL error both report true, so the partition is treated
            // as holding data; false comes only from a count of zero or no result row. Both time
            // bounds are inclusive.
            if (conn == null) {
                LOGGER.error("get connection null of sql=" + strBuf.toString());
                return true;
            }
            st = conn.prepareStatement(strBuf.toString());

            st.setLong(1, startTime);
            st.setLong(2, endTime);

            rs = st.executeQuery();

            if (rs.next()) {
                count = rs.getInt(1);
                if (count <= 0) {
                    return false;
                }

            } else {
                return false;
            }
        } catch (SQLException e) {
            LOGGER.error("SQLException of sql=" + strBuf.toString(), e);
            return true;
        } finally {
            freeDbResource(conn, st, rs);
        }
        return true;
    }

    /**
     * 关闭数据库连接
     * 
     * @param con 连接对象
     * @param delete 进程对象{@link PreparedStatement}
     * @param rs 数据集对象
     * @return void
     */
    public static void freeDbResource(Connection con,
            PreparedStatement delete, ResultSet rs) {
        // Closes the result set, then the statement, then the connection. Null arguments are
        // skipped, and a failed close is logged without stopping the remaining closes.
        if (null != rs) {
            try {
                rs.close();
            } catch (SQLException e) {
                LOGGER.error("rs.close() error");
            }
        }
        try {
            if (null != delete) {
                delete.close();
            }
        } catch (SQLException e) {
            LOGGER.error("st.close() error ");
        }

        try {
            if (null != con) {
                con.close();
            }
        } catch (SQLException e) {
            LOGGER.error("conn.close() error");
        }
    }

    /**
     * 删除分区
     * 
     * @param tableName 表名
     * @param partitionName 分区名
     * @return void
     */
    public static void dropPartition(String tableName, String partitionName) {
        // The partition name is appended unquoted after DROP PARTITION, while the table name is
        // wrapped in backticks.
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("ALTER TABLE  `");
        sqlBuffer.append(tableName);
        sqlBuffer.append("` DROP PARTITION  ");
        sqlBuffer.append(partitionName);
        LOGGER.debug("dropPartition: " + sqlBuffer.toString());
        PartitionRepository.excute(sqlBuffer.toString());
    }
}
