package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Base of the JDBC repositories: every operation does nothing until a subclass overrides it, and
 * the connection helpers are shared.
 */
public abstract class RepositoryAdaptor<T> implements Repository<T> {
    protected static final Logger LOGGER = LogManager.getInstance().getDBLog();

    @Override
    public void createObject(T obj) {
        List<T> objs = new ArrayList<T>();
        objs.add(obj);
        createObjects(objs);
    }

    @Override
    public void createObjects(List<T> objs) {
    }

    @Override
    public void updateObject(T obj) {
        List<T> objs = new ArrayList<T>();
        objs.add(obj);
        updateObjects(objs);
    }

    @Override
    public void updateObjects(List<T> objs) {
    }

    @Override
    public void deleteObject(Condition condition) {
    }

    @Override
    public List<T> queryObject(Condition condition) {
        return new ArrayList<T>();
    }

    @Override
    public void deleteDeailObject() {
    }

    protected Connection getConnection() throws SQLException {
        Connection con = DBConnPool.getConnection();
        if (null == con) {
            throw new SQLException("no database connection");
        }
        return con;
    }

    /**
     * Deletes the rows of the table that match the condition.
     */
    protected void deleteObjectByJdbc(Condition condition, String tableName) {
        Connection con = null;
        PreparedStatement delete = null;
        try {
            con = getConnection();
            delete = con.prepareStatement("delete from " + tableName + " where " + condition.toSql());
            if (condition instanceof ConditionClause) {
                List<Object> values = ((ConditionClause) condition).getValueList();
                for (int i = 0; i < values.size(); i++) {
                    delete.setObject(i + 1, values.get(i));
                }
            }
            delete.execute();
        } catch (SQLException e) {
            LOGGER.error("delete from " + tableName + " error", e);
        } finally {
            freeDbResource(con, delete);
        }
    }

    /**
     * @return the attack type values, ascending and comma-joined, e.g. "3,12"
     */
    protected String getAttackTypeString(Set<Integer> types) {
        StringBuilder sb = new StringBuilder();
        if (null != types) {
            synchronized (types) {
                for (Integer type : new TreeSet<Integer>(types)) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(type);
                }
            }
        }
        return sb.toString();
    }

    protected void freeDbResource(Connection con, PreparedStatement stmt) {
        freeDbResource(con, stmt, null);
    }

    protected void freeDbResource(Connection con, PreparedStatement stmt, ResultSet result) {
        try {
            if (null != result) {
                result.close();
            }
        } catch (SQLException e) {
            LOGGER.error("close result error");
        }
        try {
            if (null != stmt) {
                stmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("close statement error");
        }
        try {
            if (null != con) {
                con.close();
            }
        } catch (SQLException e) {
            LOGGER.error("close connection error");
        }
    }
}
