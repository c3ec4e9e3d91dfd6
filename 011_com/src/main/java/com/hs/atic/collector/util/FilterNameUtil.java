/*
 * Maps filter ids to display names, held in one in-memory map that is loaded from a remote
 * DevZoneMapService and mirrored to the local atic_filter table. initAllFilgerNames fills the map.
 * When the remote call returns a map, that map is written to the table through
 * updateAllFilterNames; otherwise the map is read back from the table. getFilgerName and
 * getNPFilgerName only read the map, and return fixed fallback names when it holds nothing usable.
 * updateAllFilterNames can also be called on its own to replace both the table and the map.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.rmi.DevZoneMapService;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public final class FilterNameUtil
{
    private static final Logger LOGGER = LogManager.getInstance().getRMILog();
    
    private static final String TALBE_NAME = "atic_filter";
    
    private static final String DELETE_ALL_SQL = "delete from " + TALBE_NAME + ";";
    
    private static final String INSERT_SQL = "insert into " + TALBE_NAME
            + " (FILTER_ID,FILTER_NAME) values (?,?)";
    
    private static final String QUERY_SQL = "select FILTER_ID,FILTER_NAME from " + TALBE_NAME;
    
    /**
     * Created lazily by getInstance; every caller shares this one object and its map.
     */
    private static FilterNameUtil instance = null;
    
    // 从ATIC同步过来的Filter id与名字的对应的map
    private Map<Integer, String> filterNameMap = null;
    
    private FilterNameUtil()
    {
        
    }
    
    public static FilterNameUtil getInstance()
    {
        if (null == instance)
        {
            instance = new FilterNameUtil();
        }
        return instance;
    }
    
    /**
     * 根据filter id获取filter name
     * @param filterId
     * @return
     */
    public String getFilgerName(Integer filterId)
    {
        // Starts empty so that a map not yet loaded by initAllFilgerNames falls into the fallback
        // below. A missing key makes get return null, which lands there too.
        String name = "";
        
        if (null != filterNameMap)
        {
            name = filterNameMap.get(filterId);
        }
        
        if (null == name || name.isEmpty())
        {
            LOGGER.error("get filter name error of filterId=" + filterId);
            return "Filter Attack";
        }
        
        // Underscores and hyphens both become spaces, so a stored "Syn_Flood-Attack" is returned
        // as "Syn Flood Attack".
        name = name.replace('_', ' ');
        
        name = name.replace('-', ' ');
        
        return name;
    }
    
    /**
     * 获取硬件Filter Name
     * @param filterId
     * @return
     */
    public String getNPFilgerName(Integer filterId)
    {
        // Same lookup and cleanup as getFilgerName; only the extra info log and the fallback text
        // differ.
        String name = "";
        
        if (null != filterNameMap)
        {
            name = filterNameMap.get(filterId);
        }
        
        LOGGER.info("get np filter name= " + name + "; filterId=" + filterId);
        
        if (null == name || name.isEmpty())
        {
            LOGGER.error("get np filter name error of filterId=" + filterId);
            return "Hardware Filter Attack";
        }
        
        name = name.replace('_', ' ');
        
        name = name.replace('-', ' ');
        
        return name;
    }
    
    /**
     * 初始化Filter id与名字的映射。
     */
    public void initAllFilgerNames()
    {
        
        // The service is looked up by name on every run. A null result skips the remote call and
        // leads to the table load below.
        DevZoneMapService mapService = (DevZoneMapService) CommonUtil.retreiveAticRmiService("DevZoneMapService");
        
        if (null != mapService)
        {
            try
            {
                // Assigned before the table write, so if that write fails the map still holds the
                // remote data rather than the table's contents.
                filterNameMap = mapService.getAllFilters();
            }
            catch (RemoteException e)
            {
                LOGGER.error("getAllFilters from ATIC is error,", e);
            }
        }
        
        // The map is null here only when no earlier call set it and the remote call gave nothing.
        // If an earlier call did set it, a failed remote call leaves the old map, which is then
        // written back to the table.
        if (null != filterNameMap)
        {
            // 从ATIC获取数据后，将获取的结果更新到本地库中
            updateAllFilterNames(filterNameMap);
        }
        else
        {
            // 从ATIC获取数据失败后，将本地库中的数据加载到map中。
            filterNameMap = queryFilterNameFromDB();
        }
    }
    
    /**
     * 更新所有的filtername的映射信息library和map
     * @param filterMap
     * @return
     */
    public synchronized boolean updateAllFilterNames(Map<Integer, String> filterMap)
    {
        // Rejecting null keeps a missing map from wiping the table.
        if (null == filterMap)
        {
            LOGGER.error("input fileterMap is null");
            return false;
        }
        
        Connection conn = DBConnPool.getConnection();
        PreparedStatement deleteSt = null;
        PreparedStatement insertSt = null;
        ResultSet rs = null;
        try
        {
            // With auto-commit off, the delete and the inserts form one transaction. Without this,
            // a failure after the delete would leave the table empty.
            conn.setAutoCommit(false);
            deleteSt = conn.prepareStatement(DELETE_ALL_SQL);
            deleteSt.execute();
            // All rows are inserted as one batch and committed together with the delete.
            if (!filterMap.isEmpty())
            {
                insertSt = conn.prepareStatement(INSERT_SQL);
                for (Map.Entry<Integer, String> entry : filterMap.entrySet())
                {
                    // Each map entry becomes one batched row of id and name.
                    insertSt.setInt(1, entry.getKey());
                    insertSt.setString(2, entry.getValue());
                    insertSt.addBatch();
                }
                insertSt.executeBatch();
            }
            conn.commit();
            
            // The map is replaced only after the commit succeeds, and as a new HashMap, so later
            // changes to the caller's map do not reach it. On failure the previous map stays.
            filterNameMap = new HashMap<Integer, String>(filterMap);
            
            return true;
        }
        catch (SQLException e)
        {
            LOGGER.error("updateAllFilterNames error", e);
            try
            {
                // Rolling back undoes the delete, so the table keeps its old rows when any insert
                // fails.
                conn.rollback();
            }
            catch (SQLException ex)
            {
                LOGGER.error("updateAllFilterNames rollback error", ex);
            }
            return false;
        }
        finally
        {
            // Runs on every path, including both returns. Each helper logs its own close failure
            // instead of throwing, so all four closes run.
            closeResultSet(rs);
            closePreparedStatement(deleteSt);
            closePreparedStatement(insertSt);
            closeConnection(conn);
        }
    }
    
    /**
     * 从本地库查询所有Filter id与名字相互对应的map。
     * @return 如果查询库发生错误，那么就返回一个空的map。
     */
    private Map<Integer, String> queryFilterNameFromDB()
    {
        // On a SQLException this map keeps the rows read before the failure, and stays empty if
        // the query itself failed.
        Map<Integer, String> filterMap = new HashMap<Integer, String>();
        
        Connection conn = DBConnPool.getConnection();
        PreparedStatement st = null;
        ResultSet rs = null;
        try
        {
            st = conn.prepareStatement(QUERY_SQL);
            rs = st.executeQuery();
            
            while (rs.next())
            {
                // A repeated id overwrites the earlier entry, so the last row read wins.
                filterMap.put(rs.getInt(1), rs.getString(2));
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("SQLException", e);
        }
        finally
        {
            closeResultSet(rs);
            closePreparedStatement(st);
            closeConnection(conn);
        }
        
        return filterMap;
    }
    
    /**
     * Null input is skipped, and a close failure is only logged, so callers in finally blocks can
     * continue.
     */
    private void closeResultSet(ResultSet rs)
    {
        if (null != rs)
        {
            try
            {
                rs.close();
            }
            catch (SQLException e)
            {
                LOGGER.error("when resultSet close is error");
            }
        }
    }
    
    private void closeConnection(Connection conn)
    {
        
        try
        {
            if (null != conn)
            {
                conn.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("db connection close faile");
        }
    }
    
    private void closePreparedStatement(PreparedStatement ps)
    {
        try
        {
            if (null != ps)
            {
                ps.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("db statement close faile");
        }
    }
    
}
