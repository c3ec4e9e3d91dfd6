/*
 * Stores and loads baseline task rows in ATIC_BASELINE_TASK through JDBC, using the connection,
 * logging, release and delete helpers inherited from RepositoryAdaptor. createObject writes one
 * wrapper as a row, and queryObject appends a condition to a fixed select and rebuilds wrappers
 * from the rows. The start time is a string in the wrapper and a number in the table, and
 * TimeTransformer converts it each way.
 */
package com.hs.atic.collector.db.baseline;

import com.hs.atic.collector.biz.event.process.BaseLineTaskWrapper;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.event.RepositoryAdaptor;
import com.hs.atic.collector.util.TimeTransformer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * baseline task db operation.
 * 
 *
 */
public class BaseLineTaskRepository extends RepositoryAdaptor<BaseLineTaskWrapper> {

    /** TASK_TABLE_NAME. */
    private static final String TASK_TABLE_NAME = "ATIC_BASELINE_TASK";
    /** INSERT_SQL. */
    private static final String INSERT_SQL = "INSERT INTO " + TASK_TABLE_NAME
            + "(PKID,ZONE_ID,START_CYC,START_TIME) VALUES (?,?,?,?)";
    /** QUERY_SQL. */
    private static final String QUERY_SQL = "SELECT PKID,ZONE_ID,START_CYC,START_TIME FROM " + TASK_TABLE_NAME;

    @Override
    public void createObject(BaseLineTaskWrapper wrapper) {

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("now baseline task to db,task is :" + wrapper);
        }
        PreparedStatement insert = null;
        Connection con = null;
        try {
            con = getConnection();
            insert = con.prepareStatement(INSERT_SQL);
            insert.setLong(1, wrapper.getPkid());
            insert.setLong(2, wrapper.getZoneId());
            insert.setLong(3, wrapper.getCyc());
            // TimeTransformer converts the start time string to a number before it is stored. Only
            // SQLException is caught, so other failures propagate after the finally block releases
            // the resources.
            insert.setLong(4, TimeTransformer.convertTimeString(wrapper.getStart()));
            insert.execute();
        } catch (SQLException e) {
            LOGGER.error("create capture task file  to DB error", e);
        } finally {
            freeDbResource(con, insert);
        }
    }

    @Override
    public void deleteObject(Condition condition) {
        deleteObjectByJdbc(condition, TASK_TABLE_NAME);
    }

    @Override
    public List<BaseLineTaskWrapper> queryObject(Condition condition) {

        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;
        List<BaseLineTaskWrapper> wrapperList = new ArrayList<BaseLineTaskWrapper>();
        try {
            con = getConnection();
            // The condition's SQL follows WHERE directly, so the condition must not be null and
            // toSql must yield a non-empty predicate.
            query = con.prepareStatement(QUERY_SQL + " WHERE " + condition.toSql());
            if (condition instanceof ConditionClause) {
                ConditionClause conditionClause = (ConditionClause) condition;
                List<Object> list = conditionClause.getValueList();
                for (int i = 0; i < list.size(); i++) {
                    // JDBC parameters are 1-based, so the clause's first value fills placeholder
                    // 1; other Condition types bind nothing and must carry no placeholders.
                    query.setObject(i + 1, list.get(i));
                }
            }
            result = query.executeQuery();
            while (result.next()) {
                BaseLineTaskWrapper wrapper = new BaseLineTaskWrapper(result.getLong(1), result.getLong(2),
                        result.getLong(3),
                        TimeTransformer.transferlong2String(Long.valueOf(result.getLong(4) * 1000)));
                // Every wrapper loaded from the table is marked as started.
                wrapper.setStartup(true);
                wrapperList.add(wrapper);
            }
        } catch (SQLException e) {
            LOGGER.error("query serviceLearningTaskWrapper error", e);
        } finally {
            freeDbResource(con, query, result);
        }
        // After an SQL error, the wrappers read before it are still returned.
        return wrapperList;
    }
}
