/*
 * Saves pcap file records in ATIC_PCAP_FILE and reads them back as PcapFileInfo objects. Units are
 * converted at the boundary: sizes are stored in kilobytes and times in seconds, then multiplied
 * back to bytes and milliseconds on read. A completed file is stored as STATUS 0 and any other
 * file as 1. Two extra queries select, per attack type, device IP and device type, the row with
 * the latest start time, plus every STATUS 1 row. SQL errors are logged and not thrown to callers.
 */
package com.hs.atic.collector.db.pcap;

import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.event.RepositoryAdaptor;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.pcap.CaptureTask;
import com.hs.atic.collector.entity.pcap.PcapFileInfo;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class PcapFileInfoRepository extends RepositoryAdaptor<PcapFileInfo>
{
	protected static final String SEPARATOR = ",";

    private static final String PCAP_TABLE_NAME = "ATIC_PCAP_FILE";
    
    private static final String INSERT_INFO = "(PCAP_ID,DEVICE_IP,DEVICE_TYPE,FILE_NAME,PCAP_TYPE,ZONE_ID,ZONE_IP,STATUS,PCAP_NUMBER,FILE_SIZE,START_TIME,END_TIME,ATTACK_TYPE,PROTOCOL,PORT)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    /**
     * This update matches on FILE_NAME, so every row with that file name gets the same values.
     * Parameter 6 binds the name.
     */
    private static final String UPDATE_INFO = "STATUS= ?,PCAP_NUMBER= ?,FILE_SIZE= ?,START_TIME=? ,END_TIME=?  where  FILE_NAME = ?";
    
    @Override
    public void createObject(final PcapFileInfo pcapFileInfo)
    {
        if (LOGGER.isDebugEnabled()) {
        	LOGGER.debug("now create capture pcapFileInfo to db,pcapFileInfo is :" + pcapFileInfo.getTaskId());
        }
        PreparedStatement insert = null;
        Connection con = null;
        ResultSet result = null;
        try
        {
            con = getConnection();
            final String tableName = PCAP_TABLE_NAME;
            // The second argument 1 is Statement.RETURN_GENERATED_KEYS, which lets
            // getGeneratedKeys below return the new row's key.
            insert = con.prepareStatement("insert into " + tableName + INSERT_INFO, 1);
            insert.setLong(1, pcapFileInfo.getTaskId());
            insert.setString(2, pcapFileInfo.getIdentifier().getPcapDeviceIP());
            insert.setInt(3, pcapFileInfo.getIdentifier().getDeviceType());
            
            insert.setString(4, pcapFileInfo.getFileName());
            insert.setInt(5, pcapFileInfo.getIdentifier().getType());
            insert.setLong(6, pcapFileInfo.getIdentifier().getZoneId());
            // A null zone IP is stored as an empty string; on read it comes back as that empty
            // string, not as null.
            insert.setString(7, pcapFileInfo.getIdentifier().getZoneIp() == null ? "" : pcapFileInfo.getIdentifier().getZoneIp());
            // A completed file maps to 0 and any other to 1; every reader in this class turns 0
            // back into completed.
            insert.setInt(8, pcapFileInfo.isIsCompleted() == true ? 0 : 1);
            
            insert.setInt(9, pcapFileInfo.getCaptureNumber());
            // Integer division truncates the value. A 1536-byte file stores 1 and a 1000-byte file
            // stores 0; times lose their milliseconds the same way, so 1500 ms stores 1.
            insert.setLong(10, pcapFileInfo.getFileSize() / 1024L);
            insert.setLong(11, pcapFileInfo.getBeginTime() / 1000L);
            insert.setLong(12, pcapFileInfo.getEndTime() / 1000L);
            
            final AttackType attackType = pcapFileInfo.getAttackType();
            // With no attack type, the three columns are stored as 0. On read, an AttackType is
            // rebuilt only for zone-type identifiers.
            if (null != attackType)
            {
                insert.setInt(13, attackType.getTypeValue());
                insert.setInt(14, attackType.getProtocol());
                insert.setInt(15, attackType.getPort());
            }
            else
            {
                insert.setInt(13, 0);
                insert.setInt(14, 0);
                insert.setInt(15, 0);
            }
            
            insert.executeUpdate();
            result = insert.getGeneratedKeys();
            // Copies the generated key back into the object. If the driver returns several rows,
            // the last one read wins.
            while (result.next())
            {
                pcapFileInfo.setPcapFilePkId(result.getLong(1));
            }
        }
        catch (final SQLException e)
        {
            LOGGER.error("create capture pcapFileInfo file  to DB error", e);
            return;
        }
        finally
        {
            freeDbResource(con, insert, result);
        }
    }
    
    @Override
    public void createObjects(final List<PcapFileInfo> tasks)
    {
        // Each file is inserted on its own. A failing insert is logged inside createObject and the
        // loop goes on with the next file.
        for (final PcapFileInfo pcapFileInfo : tasks)
        {
            createObject(pcapFileInfo);
        }
    }
    
    @Override
    public void deleteObject(final Condition condition)
    {
        deleteObjectByJdbc(condition, PCAP_TABLE_NAME);
    }
    
    @Override
    public List<PcapFileInfo> queryObject(Condition condition)
    {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;
        final List<PcapFileInfo> fileList = new ArrayList<PcapFileInfo>();
        try
        {
            con = getConnection();
            final String tableName = PCAP_TABLE_NAME;
            // The placeholders are bound as in the other repositories: the ConditionClause values
            // go in list order to parameters 1 upward.
            String sql = "select *  from " + tableName + " where " + condition.toSql(); 
            query = con.prepareStatement(sql);
            if (condition instanceof ConditionClause)
            {
                final ConditionClause conditionClause = (ConditionClause) condition;
                final List<Object> list = conditionClause.getValueList();
                for (int i = 0; i < list.size(); i++)
                {
                    query.setObject(i + 1, list.get(i));
                }
            }
            result = query.executeQuery();
            while (result.next())
            {
                final Long pkId = result.getLong("PKID");
                final Long taskId = result.getLong("PCAP_ID");
                final int deviceType = result.getInt("DEVICE_TYPE");
                final String strDeviceIp = result.getString("DEVICE_IP");
                final String fileName = result.getString("FILE_NAME");
                final int pcapType = result.getInt("PCAP_TYPE");
                final Long zoneId = result.getLong("ZONE_ID");
                final int status = result.getInt("STATUS");
                final int pcapNumber = result.getInt("PCAP_NUMBER");
                // Undoes the units used on write: kilobytes to bytes and seconds to milliseconds,
                // so a stored 2 becomes 2048 bytes. Precision lost to truncation on write cannot
                // be recovered.
                final long fileSize = result.getLong("FILE_SIZE") * 1024L;
                final long startTime = result.getLong("START_TIME") * 1000L;
                final long endTime = result.getLong("END_TIME") * 1000L;
                
                final int attackTypevalue = result.getInt("ATTACK_TYPE");
                final int protocol = result.getInt("PROTOCOL");
                final int port = result.getInt("PORT");
                final String zoneIp = result.getString("ZONE_IP");
                
                final PcapIdentifier pcapIdentifier = new PcapIdentifier(pcapType, strDeviceIp, zoneId);
                pcapIdentifier.setDeviceType(deviceType);
                pcapIdentifier.setZoneIp(zoneIp);
                PcapFileInfo pcapFileInfo = null;
                try
                {
                	pcapFileInfo = new PcapFileInfo(pcapIdentifier, taskId, fileName);
                    pcapFileInfo.setBeginTime(startTime);
                    pcapFileInfo.setCaptureNumber(pcapNumber);
                    pcapFileInfo.setPcapFilePkId(pkId);
                    pcapFileInfo.setEndTime(endTime);
                    pcapFileInfo.setFileSize(fileSize);
                    pcapFileInfo.setCompleted(status == 0 ? true : false);
                    // Only zone-type files get an AttackType from the factory, built from the
                    // stored type value, protocol and port; other files get none set here.
                    if (pcapIdentifier.isZoneType())
                    {
                        final AttackType attackType = AttackTypeFactory.getInstance().getAttackType(attackTypevalue, protocol, port);
                        pcapFileInfo.setAttackType(attackType);
                    }
                    fileList.add(pcapFileInfo);
                }
                catch (final IOException e)
                {
                    LOGGER.error("when retrieve pcapFileInfo ,error happend,e");
                    continue;
                }
               
            }
        }
        catch (final SQLException e)
        {
            LOGGER.error("query capture pcapFileInfo file  error", e);
            return fileList;
        }
        finally
        {
            freeDbResource(con, query, result);
        }
        return fileList;
    }
    
    @Override
    public void updateObject(final PcapFileInfo pcapFileInfo)
    {
        
        LOGGER.info("before write to db ,pcapFileInfo is " + pcapFileInfo.getTaskId());
        PreparedStatement update = null;
        Connection con = null;
        try
        {
            con = getConnection();
            final String tableName = PCAP_TABLE_NAME;
            // UPDATE_INFO already holds its own where clause on FILE_NAME, so no Condition is used
            // here.
            update = con.prepareStatement("update " + tableName + " set " + UPDATE_INFO);
            
            update.setInt(1, pcapFileInfo.isIsCompleted() == true ? 0 : 1);
            update.setInt(2, pcapFileInfo.getCaptureNumber());
            //有捕包信息时，记录存1K就不会检出数据了
            long fileSize = pcapFileInfo.getFileSize()/1024L;
            // A size below 1024 bytes would truncate to 0, so at least 1 is stored. For example,
            // 500 bytes stores 1 and 3000 bytes stores 2.
            update.setLong(3, fileSize > 0 ? fileSize : 1);
            update.setLong(4, pcapFileInfo.getBeginTime() / 1000L);
            update.setLong(5, pcapFileInfo.getEndTime() / 1000L);
            update.setString(6, pcapFileInfo.getFileName());
            
            update.executeUpdate();
            LOGGER.info("update capture pcapFileInfo file  to DB success");
        }
        catch (final SQLException e)
        {
            LOGGER.error("update capture pcapFileInfo file  to DB error", e);
            return;
        }
        finally
        {
            freeDbResource(con, update);
        }
    }
    
    @Override
    public void updateObjects(final List<PcapFileInfo> tasks)
    {
        // Updates run one by one without a shared transaction. A failed update is logged and the
        // rest still run.
        for (final PcapFileInfo pcapFileInfo : tasks)
        {
            updateObject(pcapFileInfo);
        }
    }
    
    /**
     * Runs one query for the whole batch, then rescans the full result for each task and keeps
     * rows whose PCAP_ID and DEVICE_TYPE match it. The work grows with tasks times rows. A task
     * with matching rows is initialised with them; a task with none is left as it was.
     */
    public void queryTaskMaxPcapFileIndex(List<CaptureTask> captureTaskList)
    {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;
        try
        {
            con = getConnection();
           
            int completeFlag = 1;//1:代表未存储到节点中
            // The derived table finds the latest START_TIME for each attack type, device IP and
            // device type. Joining back returns every row with that time, so ties yield several
            // rows per group. The UNION adds all STATUS 1 rows and drops rows that appear in both
            // parts.
            String sql = "SELECT f.* FROM ATIC_PCAP_FILE f,(SELECT ATTACK_TYPE,DEVICE_IP,DEVICE_TYPE,MAX(START_TIME) START_TIME FROM ATIC_PCAP_FILE GROUP BY ATTACK_TYPE,DEVICE_IP,DEVICE_TYPE) d WHERE f.ATTACK_TYPE = d.ATTACK_TYPE AND f.DEVICE_IP = d.DEVICE_IP AND f.DEVICE_TYPE = d.DEVICE_TYPE AND f.start_time = d.START_TIME UNION SELECT * FROM ATIC_PCAP_FILE WHERE STATUS = ?";
            // The result set must be scroll-insensitive because beforeFirst rewinds it once per
            // task; a forward-only result set would not allow rewinding.
            query = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            query.setInt( 1, completeFlag);
            result = query.executeQuery();
            
            for(CaptureTask task: captureTaskList)
            {
            	Long taskId = task.getTaskId();
            	int taskDeviceType = task.getPcapIdentifier().getDeviceType();
            	result.beforeFirst();//将光标移回到初始位置
            	final List<PcapFileInfo> fileList = new ArrayList<PcapFileInfo>();
            	while (result.next())
	            {
            		final Long pkId = result.getLong("PKID");
	                final Long pcapId = result.getLong("PCAP_ID");
	                final int deviceType = result.getInt("DEVICE_TYPE");
	            	// Only the key columns are read before this filter, so rows for other tasks
	            	// are skipped without reading the rest of their columns.
	            	if(taskId.longValue() != pcapId.longValue() || taskDeviceType != deviceType)
            		{
            			continue;
            		}
            	
            		final String strDeviceIp = result.getString("DEVICE_IP");
	                final String fileName = result.getString("FILE_NAME");
	                final int pcapType = result.getInt("PCAP_TYPE");
	                final Long zoneId = result.getLong("ZONE_ID");
	                final int status = result.getInt("STATUS");
	                final int pcapNumber = result.getInt("PCAP_NUMBER");
	                final long fileSize = result.getLong("FILE_SIZE") * 1024L;
	                final long startTime = result.getLong("START_TIME") * 1000L;
	                final long endTime = result.getLong("END_TIME") * 1000L;
	                
	                final int attackTypevalue = result.getInt("ATTACK_TYPE");
	                final int protocol = result.getInt("PROTOCOL");
	                final int port = result.getInt("PORT");
	                final String zoneIp = result.getString("ZONE_IP");
	                
	                final PcapIdentifier pcapIdentifier = new PcapIdentifier(pcapType, strDeviceIp, zoneId);
	                pcapIdentifier.setDeviceType(deviceType);
	                pcapIdentifier.setZoneIp(zoneIp);
	                PcapFileInfo pcapFileInfo = null;
	                try
	                {
	                	pcapFileInfo = new PcapFileInfo(pcapIdentifier, pcapId, fileName);
	                    pcapFileInfo.setBeginTime(startTime);
	                    pcapFileInfo.setCaptureNumber(pcapNumber);
	                    pcapFileInfo.setPcapFilePkId(pkId);
	                    pcapFileInfo.setEndTime(endTime);
	                    pcapFileInfo.setFileSize(fileSize);
	                    pcapFileInfo.setCompleted(status == 0 ? true : false);
	                    if (pcapIdentifier.isZoneType())
	                    {
	                        final AttackType attackType = AttackTypeFactory.getInstance().getAttackType(attackTypevalue, protocol, port);
	                        pcapFileInfo.setAttackType(attackType);
	                    }
	                    fileList.add(pcapFileInfo);
	                }
	                catch (final IOException e)
	                {
	                    LOGGER.error("when retrieve pcapFileInfo ,error happend,e");
	                    continue;
	                }
	            }
            	// init runs only with a non-empty list, so tasks with no file rows keep their
            	// state.
            	if(!fileList.isEmpty())
            	{
            		 task.init(fileList);
     	             if (LOGGER.isDebugEnabled()) {
     	              	LOGGER.debug("after init capture task by pcap file "+fileList+" the task is :" + task.getTaskId());
     	              }
            	}
            }
        }
        catch (final SQLException e)
        {
            LOGGER.error("query capture pcapFileInfo file  error", e);
        }
        finally
        {
        	// Uses closeConn rather than freeDbResource; it closes the result, the statement and
        	// the connection, logging each failure on its own.
        	closeConn(query,con,result);
        }
    }
    
    /**
     * Makes the same selection as queryTaskMaxPcapFileIndex, but filtered in SQL to one task id
     * and device type, and returns the rows instead of initialising a task. For task 7 and device
     * type 2, the seven parameters bind 7, 2, 7, 2, 7, 1, 2.
     */
    public List<PcapFileInfo> queryMaxPcapFileIndex(long queryTaskId, int devType)
    {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;
        final List<PcapFileInfo> fileList = new ArrayList<PcapFileInfo>();
        try
        {
            con = getConnection();
           
            int completeFlag = 1; //1-代表未存储到节点中
            // The task id and device type are applied three times: in the grouped subquery, on the
            // outer join, and in the STATUS branch. This limits both halves of the UNION to the
            // same task.
            String sql = "SELECT f.* FROM ATIC_PCAP_FILE f,(SELECT ATTACK_TYPE,DEVICE_IP,DEVICE_TYPE,MAX(START_TIME) START_TIME FROM ATIC_PCAP_FILE WHERE pcap_id = ? AND DEVICE_TYPE = ? GROUP BY ATTACK_TYPE,DEVICE_IP,DEVICE_TYPE) d WHERE f.ATTACK_TYPE = d.ATTACK_TYPE AND f.DEVICE_IP = d.DEVICE_IP AND f.DEVICE_TYPE = d.DEVICE_TYPE AND f.start_time = d.START_TIME AND f.pcap_id = ? AND f.DEVICE_TYPE = ? UNION SELECT * FROM ATIC_PCAP_FILE WHERE pcap_id= ? AND STATUS = ? AND DEVICE_TYPE = ? ";
            query = con.prepareStatement(sql);
            query.setLong( 1, queryTaskId);
            query.setInt( 2, devType);
            query.setLong( 3, queryTaskId);
            query.setInt( 4, devType);
            query.setLong( 5, queryTaskId);
            query.setInt( 6, completeFlag);
            query.setInt( 7, devType);

            result = query.executeQuery();
          
	        while (result.next())
	        {
        		final Long pkId = result.getLong("PKID");
	            final Long taskId = result.getLong("PCAP_ID");
	            final int deviceType = result.getInt("DEVICE_TYPE");
        		final String strDeviceIp = result.getString("DEVICE_IP");
                final String fileName = result.getString("FILE_NAME");
                final int pcapType = result.getInt("PCAP_TYPE");
                final Long zoneId = result.getLong("ZONE_ID");
                final int status = result.getInt("STATUS");
                final int pcapNumber = result.getInt("PCAP_NUMBER");
                final long fileSize = result.getLong("FILE_SIZE") * 1024L;
                final long startTime = result.getLong("START_TIME") * 1000L;
                final long endTime = result.getLong("END_TIME") * 1000L;
                
                final int attackTypevalue = result.getInt("ATTACK_TYPE");
                final int protocol = result.getInt("PROTOCOL");
                final int port = result.getInt("PORT");
                final String zoneIp = result.getString("ZONE_IP");
                
                final PcapIdentifier pcapIdentifier = new PcapIdentifier(pcapType, strDeviceIp, zoneId);
                pcapIdentifier.setDeviceType(deviceType);
                pcapIdentifier.setZoneIp(zoneIp);
                PcapFileInfo pcapFileInfo = null;
                try
                {
                	pcapFileInfo = new PcapFileInfo(pcapIdentifier, taskId, fileName);
                    pcapFileInfo.setBeginTime(startTime);
                    pcapFileInfo.setCaptureNumber(pcapNumber);
                    pcapFileInfo.setPcapFilePkId(pkId);
                    pcapFileInfo.setEndTime(endTime);
                    pcapFileInfo.setFileSize(fileSize);
                    pcapFileInfo.setCompleted(status == 0 ? true : false);
                    if (pcapIdentifier.isZoneType())
                    {
                        final AttackType attackType = AttackTypeFactory.getInstance().getAttackType(attackTypevalue, protocol, port);
                        pcapFileInfo.setAttackType(attackType);
                    }
                    fileList.add(pcapFileInfo);
                }
                catch (final IOException e)
                {
                    LOGGER.error("when retrieve pcapFileInfo ,error happend,e");
                    continue;
                }
            }
        }
        catch (final SQLException e)
        {
            LOGGER.error("query capture pcapFileInfo file  error", e);
            // On a query error, the rows built before the failure are returned.
            return fileList;
        }
        finally
        {
        	closeConn(query,con,result);
        }
        return fileList;
    }
    /**
     * Closes in reverse order of opening, each close in its own try so that one failure does not
     * stop the others. Null arguments are skipped.
     */
    public static void closeConn(Statement pstmt,Connection conn,ResultSet result)
    {
    	if(null != result)
        {
        	try {
        		result.close();
        	}catch (SQLException e) {
                LOGGER.error("result.close() is error SQLException");
            }
        }
    	
    	try {
    		if(null != pstmt)
        	{
        		pstmt.close();
        	}
    	} catch (SQLException e) {
            LOGGER.error("query.close() error", e);
        }
    	
    	try {
    		if(null != conn)
        	{
        		conn.close();
        	}
    	} catch (SQLException e) {
            LOGGER.error("con.close() error", e);
        }
    }
}
