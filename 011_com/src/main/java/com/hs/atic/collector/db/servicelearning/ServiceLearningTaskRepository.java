/*
 * Stores service-learning tasks (zone id, device IP, start and end time) in the
 * ATIC_SERVICE_LEARNING_TASK table and reads them back through plain JDBC. Time strings are
 * converted to numbers on insert and back to strings on read. Queries filter with a Condition
 * whose SQL text is appended after WHERE. Connections come from the inherited adaptor and are
 * released in every method. SQL errors are logged, not rethrown.
 */
package com.hs.atic.collector.db.servicelearning;

import com.hs.atic.collector.biz.event.process.ServiceLearningTaskWrapper;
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

public class ServiceLearningTaskRepository extends RepositoryAdaptor<ServiceLearningTaskWrapper> {

    private static final String TABLE_NAME = "ATIC_SERVICE_LEARNING_TASK";
    private static final String QUERY_SQL = "SELECT ZONE_ID,DEVICE_IP,START_TIME,END_TIME FROM ATIC_SERVICE_LEARNING_TASK";
    private static final String INSERT_SQL = "INSERT INTO ATIC_SERVICE_LEARNING_TASK"
            + "(ZONE_ID,DEVICE_IP,START_TIME,END_TIME) VALUES (?,?,?,?)";

    @Override
    public void createObject(ServiceLearningTaskWrapper wrapper) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("now service learning task to db,task is :" + wrapper.getZoneId());
        }

        PreparedStatement insert = null;
        Connection con = null;
        try {
            con = getConnection();
            insert = con.prepareStatement(INSERT_SQL);

            insert.setLong(1, wrapper.getZoneId());
            insert.setString(2, wrapper.getDeviceIp());
            // Start and stop strings are converted to numbers with TimeTransformer before they are
            // bound.
            insert.setLong(3, TimeTransformer.convertTimeString(wrapper.getStartTime()));
            insert.setLong(4, TimeTransformer.convertTimeString(wrapper.getStopTime()));

            insert.execute();
        } catch (SQLException e) {
            LOGGER.error("create capture task file  to DB error", e);
        } finally {
            freeDbResource(con, insert);
        }
    }

    @Override
    public void deleteObject(Condition condition) {
        // Delegates to the adaptor's generic JDBC delete against this table.
        deleteObjectByJdbc(condition, TABLE_NAME);
    }

    @Override
    public List<ServiceLearningTaskWrapper> queryObject(Condition condition) {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;

        List<ServiceLearningTaskWrapper> wrapperList = new ArrayList<>();
        try {
            con = getConnection();
            query = con.prepareStatement(QUERY_SQL + " WHERE " + condition.toSql());

            if (condition instanceof ConditionClause) {
                ConditionClause conditionClause = (ConditionClause) condition;
                List<Object> list = conditionClause.getValueList();
                for (int i = 0; i < list.size(); i++) {
                    // JDBC parameters are numbered from 1, so value i of the clause fills
                    // placeholder i + 1 in the order the clause lists them.
                    query.setObject(i + 1, list.get(i));
                }
            }

            result = query.executeQuery();
            while (result.next()) {
                // times are stored in seconds
                ServiceLearningTaskWrapper wrapper = new ServiceLearningTaskWrapper(result.getLong(1), result.getString(2),
                        TimeTransformer.transferlong2String(result.getLong(3) * 1000L), TimeTransformer.transferlong2String(result.getLong(4) * 1000L));
                // A stored value of 60 becomes 60000 ms before it is turned into a time string.
                wrapperList.add(wrapper);
            }
        } catch (SQLException e) {
            LOGGER.error("query serviceLearningTaskWrapper error", e);
        } finally {
            freeDbResource(con, query, result);
        }
        return wrapperList;
    }
}
