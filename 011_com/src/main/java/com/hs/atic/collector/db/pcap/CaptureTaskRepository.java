/*
 * Stores capture tasks in the ATIC_CAPTURE_TASK table and loads them back over JDBC, using
 * connections and cleanup from the RepositoryAdaptor base class. createObject writes one row per
 * task, taking the device, type and zone columns from the task's PcapIdentifier. queryObject reads
 * the rows, builds a zone or a global task for each one, and then passes the whole list to a
 * PcapFileInfoRepository so each task is initialised from its stored pcap file rows. Deletion goes
 * to the base class's generic JDBC delete for this table.
 */
package com.hs.atic.collector.db.pcap;

import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.event.RepositoryAdaptor;
import com.hs.atic.collector.entity.pcap.CaptureTask;
import com.hs.atic.collector.entity.pcap.GlobalCaptureTask;
import com.hs.atic.collector.entity.pcap.ZoneCaptureTask;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CaptureTaskRepository extends RepositoryAdaptor<CaptureTask>
{
    private static final String PCAP_TABLE_NAME = "ATIC_CAPTURE_TASK";
    
    private static final String INSERT_INFO = "(PCAP_ID,DEVICE_IP,DEVICE_TYPE,FILE_NAME,PCAP_TYPE,ZONE_ID,REQUIRED_PCAP_NUMBER )values(?,?,?,?,?,?,?)";
    
    /**
     * Used only by assembleTasks, to find the pcap file rows that belong to the loaded tasks.
     */
    PcapFileInfoRepository pcapFileRepository = new PcapFileInfoRepository();
    
    @Override
    public void createObject(final CaptureTask task)
    {
    	if (LOGGER.isDebugEnabled()) {
    		LOGGER.debug("now create capture task to db,task is :" + task.getTaskId());
    	}
        PreparedStatement insert = null;
        Connection con = null;
        try
        {
            con = getConnection();
            final String tableName = CaptureTaskRepository.PCAP_TABLE_NAME;
            // The column order in this statement sets parameter indexes 1 to 7 below; four of the
            // values come from the task's PcapIdentifier rather than from the task itself.
            insert = con.prepareStatement("insert into " + tableName + "(PCAP_ID,DEVICE_IP,DEVICE_TYPE,FILE_NAME,PCAP_TYPE,ZONE_ID,REQUIRED_PCAP_NUMBER )values(?,?,?,?,?,?,?)");
            
            insert.setLong(1, task.getTaskId());
            insert.setString(2, task.getPcapIdentifier().getPcapDeviceIP());
            insert.setInt(3, task.getPcapIdentifier().getDeviceType());
            
            insert.setString(4, task.getBaseFileName());
            insert.setInt(5, task.getPcapIdentifier().getType());
            insert.setLong(6, task.getPcapIdentifier().getZoneId());
            insert.setInt(7, task.getRequiredCaptureNum());
            
            insert.execute();
        }
        catch (final SQLException e)
        {
            LOGGER.error("create capture task file  to DB error", e);
            // A failed insert is logged and reported to the caller, because the task is not
            // stored.
            throw new IllegalStateException("create capture task to DB error", e);
        }
        finally
        {
            // Runs on both success and failure, so the connection and statement are released even
            // when the insert throws.
            freeDbResource(con, insert);
        }
    }
    
    @Override
    public void createObjects(final List<CaptureTask> tasks)
    {
        // Each task is inserted on its own connection with no shared transaction. One failing
        // throws and stops the rest; tasks inserted before it stay stored.
        for (final CaptureTask task : tasks)
        {
            createObject(task);
        }
    }
    
    @Override
    public void deleteObject(final Condition condition)
    {
        deleteObjectByJdbc(condition, PCAP_TABLE_NAME);
    }
    
    @Override
    public List<CaptureTask> queryObject(final Condition condition)
    {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;
        final List<CaptureTask> captureTaskList = new ArrayList<CaptureTask>();
        try
        {
            con = getConnection();
            final String tableName = PCAP_TABLE_NAME;
            // The condition's SQL text follows the where keyword. For a ConditionClause, its
            // values are bound in list order, with index i going to parameter i+1, so two values
            // fill the first and second placeholders. Any other Condition type gets no bound
            // values.
            query = con.prepareStatement("select *  from " + tableName + " where " + condition.toSql());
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
                // JDBC getLong and getInt return 0 for SQL NULL, so a missing ZONE_ID or count is
                // read as 0 rather than null.
                final Long taskId = result.getLong("PCAP_ID");
                final String strDeviceIp = result.getString("DEVICE_IP");
                final int deviceType = result.getInt("DEVICE_TYPE");
                final String fileName = result.getString("FILE_NAME");
                final int pcapType = result.getInt("PCAP_TYPE");
                final Long zoneId = result.getLong("ZONE_ID");
                final int requiredPcapNum = result.getInt("REQUIRED_PCAP_NUMBER");
                final PcapIdentifier pcapIdentifier = new PcapIdentifier(pcapType, strDeviceIp, zoneId);
                pcapIdentifier.setDeviceType(deviceType);
                
                CaptureTask captureTask = null;
                try
                {
                	// The rebuilt identifier decides which subclass to build: a zone task or a
                	// global task.
                	if (pcapIdentifier.isZoneType())
                    {
                		captureTask = new ZoneCaptureTask(pcapIdentifier, fileName, taskId);
                    }
                    else
                    {
                    	captureTask = new GlobalCaptureTask(pcapIdentifier, fileName, taskId);
                    }
                	captureTask.setRequiredCaptureNum(requiredPcapNum);
                	// Every loaded task starts unfinished, because no finished state is read from
                	// the table.
                	captureTask.setFinished(false);
	                captureTaskList.add(captureTask);
                }
                catch (final IOException e)
                {
                    LOGGER.error("when retrieve task ,error happend", e);
                    continue;
                }
            }
        }
        catch (final SQLException e)
        {
            LOGGER.error("query capture task file  error", e);
        }
        finally
        {
            freeDbResource(con, query, result);
        }
        // Runs after this method's resources are freed, so the file lookup opens its own
        // connection.
        assembleTasks(captureTaskList);
        return captureTaskList;
    }
    
    
    /**
     * Initialises each task from its pcap file rows through queryTaskMaxPcapFileIndex. For an
     * empty list no file query is run at all.
     */
    private void assembleTasks(List<CaptureTask> captureTaskList)
    {
		LOGGER.info("assembleTasks start");
		if(captureTaskList.size() > 0)
		{
			pcapFileRepository.queryTaskMaxPcapFileIndex(captureTaskList);
		}		
		LOGGER.info("assembleTasks end");	
	}
}
