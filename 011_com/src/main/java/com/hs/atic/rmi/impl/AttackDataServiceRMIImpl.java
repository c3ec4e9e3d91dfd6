/*
 * Serves attack-log queries and updates over RMI against the atic_attack_log table. Read calls
 * build SQL text with numbered placeholders and a map from placeholder index to value, then bind
 * that map to a PreparedStatement. The count and the page query apply the same filters. The page
 * query is then matched in memory against a grouped query that gives the earliest alert time per
 * device IP and zone. Write calls parse a comma-separated id list and set INTERACTIVE to 1 on
 * matching rows whose ATTACK_STATUS is nonzero. Each method takes its own connection from
 * DBConnPool and releases it through freeDbResource.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.event.ExceptionRepository;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.ParamCheckUtil;
import com.hs.atic.rmi.AttackData;
import com.hs.atic.rmi.AttackDataRmiService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class AttackDataServiceRMIImpl extends UnicastRemoteObject implements AttackDataRmiService
{
	
	/**
	 * Static and shared by every instance, so all SQL text and errors from this class go to the
	 * database log.
	 */
	protected static final Logger LOGGER = LogManager.getInstance().getDBLog();
	
	private static final long serialVersionUID = 1L;
	private static final int INTER_ACTIVE_ALL = -1;
	/**
	 * Together with the literal -1, values 3 and 4 are the interActive codes that add no
	 * INTERACTIVE filter; any other parsed value is matched exactly.
	 */
	private static final int INTER_ACTIVE_AUTO_DEFEND = 3;
	private static final int INTER_ACTIVE_NOT_DEFEND = 4;

	/**
	 * The inherited no-arg UnicastRemoteObject constructor exports the object on an anonymous port
	 * with default sockets.
	 */
	public AttackDataServiceRMIImpl() throws RemoteException
	{
	}
	
	/**
	 * 
	 * param port   服务端端口<br>
	 */
	public AttackDataServiceRMIImpl(int port, ClientSocketFactory csf,
			ServerSocketFactory ssf) throws RemoteException
	{
		// Exports the object on the given port, using the supplied client and server socket
		// factories.
		super(port, csf, ssf);
	}
    
	/**
	 * 获取数据总条数：
	 * 该函数是根据前端传递过来的查询条件统计攻击数据条数，有以下过滤条件
	 * 1. 攻击Ip在用户选择的Ip段内（攻击Ip为“all”或为空时不生成攻击Ip相关的条件）
	 * 2. 根据用户选择的防护方式过滤数据，参数值为：-1、3、4 时不过滤
	 * 3. 根据用户选择的设备类型过滤数据（如果选填）
	 * 4. 根据用户选择的攻击方向过滤数据：参数值为：null（所有情况）时不过滤
	 * 5. zoneId 作为区域条件过滤
     * 
	 * param queryMap 检索条件
	 * return 查询结果的数据总条数
	 * */
	@Override
	public Integer getQueryAllCount(Map<String,Object> queryMap) throws RemoteException
	{
		//参数合法性校验
		if (null == queryMap || queryMap.size() > 10000)
		{
			// A null map or one with more than 10000 entries is rejected before any SQL is built,
			// and the count is reported as 0.
			LOGGER.error("input param is not valid.");
			return 0;
		}
		
		Connection con = null;
    	PreparedStatement query = null;
		int interActivePara = 0;
		try
		{
			// If the value is missing or not numeric, the failure is only logged and
			// interActivePara stays 0. Since 0 is not -1, 3 or 4, the query then filters on
			// INTERACTIVE = 0.
			interActivePara = Integer.parseInt((String) queryMap.get("interActive"));
		}
		catch (Exception e)
		{
			LOGGER.error("getQueryAllCount interActivePara error,interActivePara :"  + interActivePara, e);
		}
		
		String zoneIdParam =  (String)queryMap.get("zoneId");
		StringBuffer tmp = new StringBuffer();
        String sql = null;
        ResultSet result =null;
        Integer num = 0;
        // Keys are 1-based placeholder positions. index is bumped exactly when a ? is appended, so
        // each put must stay next to its append or the values bind to the wrong columns.
        Map<Integer,Object> valueMap = new HashMap<Integer,Object>();
        int index = 1;
        
        //根据用户选择的攻击Ip段去过滤攻击统计数据： 
        //第一种情况： 用户选择一个或多个攻击Ip，并且选择了该攻击IP的局部属性（有值）
        // 第二种情况： 用户选择一个或多个攻击Ip，其所有属性默认为初始值
        tmp.append(" select count(PKID) as countNum ");
        tmp.append(" from ");
        tmp.append(" atic_attack_log where 1 = 1 " );
		// The interactive, zone, device type, IP list and status filters apply only when deviceIp
		// is neither "all" nor empty. The direction filter below applies in either case.
		if (!"all".equals(queryMap.get("deviceIp")) && !((String) queryMap.get("deviceIp")).isEmpty())
		{
	        
	        // Example: interActive "2" adds INTERACTIVE = 2, while "-1", "3" or "4" add nothing.
	        if ( -1 != interActivePara  &&  INTER_ACTIVE_AUTO_DEFEND != interActivePara && INTER_ACTIVE_NOT_DEFEND != interActivePara)
	        {
	        	tmp.append(" AND INTERACTIVE = ? ");
	        	valueMap.put(index++, interActivePara);
	        }   
	        // zoneId属性阶段
	        tmp.append(" and ZONE_ID = ? ");
	        valueMap.put(index++, zoneIdParam);
	        
	    	// A deviceType that is present but not numeric makes parseInt throw here, outside any
	    	// catch, so the call fails instead of returning 0.
	    	if (null != queryMap.get("deviceType") && !((String)queryMap.get("deviceType")).isEmpty())
			{
				int deviceTypePara = Integer.parseInt((String) queryMap.get("deviceType"));
	            tmp.append(" and DEVICE_TYPE = ? ");
	            valueMap.put(index++, deviceTypePara);
			}
	    	
			tmp.append("  AND DEVICE_IP IN ( ");
        	//拼接in（......）条件  
        	String deviceIpsTemp = ((String)queryMap.get("deviceIp")).substring(1, ((String) queryMap.get("deviceIp")).length() - 1);
        	String[] ips = deviceIpsTemp.split(",");
            for(int i = 0;i< ips.length ; i ++){
            	if(i==0){
            		tmp.append('?');
            	}else{
            		tmp.append(",?");
            	}
            	valueMap.put(index++, IpTransformer.formatIpAddress(ips[i]));
            }
            tmp.append(')');
            
            // zone攻击 不应被统计
            tmp.append(" AND ATTACK_STATUS <> 0 ");
		}
		
        //用户选择的攻击方向不为“参数值为：null（所有情况）”时，进行过滤
        if (null != queryMap.get("direction"))
        {
        	// Unlike the other filters, direction is read as an Integer object rather than parsed
        	// from a String.
        	int directionPara = (Integer) queryMap.get("direction");
        	tmp.append(" and DIRECTION = ? ");
        	valueMap.put(index++, directionPara);
        }
        
       
        sql = tmp.toString();
        LOGGER.info("getQueryAllCount sql : " + sql);

    	try
		{
			con = DBConnPool.getConnection();
			query = con.prepareStatement(sql);
			
			//设置查询参数  
			for(Map.Entry<Integer, Object> entry: valueMap.entrySet()){
				// Each value is bound by its explicit index, so the HashMap's iteration order does
				// not matter.
				query.setObject(entry.getKey(),  entry.getValue());
			}
			
			result = query.executeQuery();
			if (result.next())
			{
				num = result.getInt("countNum");
			}
		} catch (SQLException e)
		{
			LOGGER.error("query capture pcapFileInfo file  error", e);
			// On SQL failure, num still holds the 0 it was initialised with unless the row had
			// already been read. The finally block still releases the resources.
			return num;
		}
		finally
		{
			freeDbResource(con, query,result);
		}
	    return num;
	}



	/**
	 * function：根据前端传递过来的含有查询条件的参数拼接攻击统计数据的检索sql
	 * 过滤条件有：防护方式、设备类型、区域ID、攻击Ip、攻击方向，可选分页
	 * 
	 * param queryMap  检索条件
	 * param needLimit 是否需要分页
	 * param condition 存储预编译的占位符的位置（数字）和位置对应的值（对象）的Map
	 * return 检索处理好的字符串
	 */
	private String getQuerySql(Map<String, Object> queryMap, boolean needLimit, Map<Integer, Object> condition)
	{
		int index = 1;
		int interActivePara = 0;
		int start = 0;
		int pageSize = 0;
		//参数合法性校验
		try
		{
			// All three values must parse even when needLimit is false. Any failure yields an
			// empty string, which getAttackDataEarlyAttackTime treats as "no data".
			interActivePara = Integer.parseInt((String) queryMap.get("interActive"));
			start = Integer.parseInt((String) queryMap.get("start"));
			pageSize = Integer.parseInt((String) queryMap.get("pageSize"));
		}
		catch (NumberFormatException e)
		{ 
			LOGGER.error("queryMap is error, queryMap=" + queryMap.toString());
			return "";
		}
		
		String zoneIdParam =  (String)queryMap.get("zoneId");
		StringBuffer tmp = new StringBuffer();
		
		//根据用户选择的攻击Ip段去过滤攻击统计数据： 
		//第一种情况： 用户选择一个或多个攻击Ip，并且选择了该攻击IP的局部属性（有值）
		// 第二种情况： 用户选择一个或多个攻击Ip，其所有属性默认为初始值
        tmp.append(" select PKID, DEVICE_IP,DIRECTION, ZONE_ID, BIZ_ID, ZONE_IP, START_TIME_ALERT, ");
        tmp.append("        ATTACK_TYPE, PORT, DROP_KBITS, DROP_PACKETS, ATTACK_STATUS, INTERACTIVE, DEVICE_TYPE,PROTOCOL,CURRENT_VALUE,LIMIT_VALUE,PPS_OR_KBPS,CURRENT_VALUE_1,LIMIT_VALUE_1,PPS_OR_KBPS_1 ");
        tmp.append(" from ");
        tmp.append(" atic_attack_log where 1 = 1 " );
        if (!"all".equals(queryMap.get("deviceIp")) && !((String) queryMap.get("deviceIp")).isEmpty())
        {
	        
	        // This is the same interActive rule as in getQueryAllCount. Here a parse failure has
	        // already returned, so 0 cannot reach this test by default.
	        if (-1 != interActivePara && INTER_ACTIVE_AUTO_DEFEND != interActivePara && INTER_ACTIVE_NOT_DEFEND != interActivePara)
	        {
	        	tmp.append(" AND INTERACTIVE = ? ");
	        	condition.put(index++, interActivePara);
	        }
	        
	    	if (null != queryMap.get("deviceType") && !((String)queryMap.get("deviceType")).isEmpty())
			{
				int deviceTypePara = Integer.parseInt((String) queryMap.get("deviceType"));
	            tmp.append(" and DEVICE_TYPE = ? ");
	            condition.put(index++, deviceTypePara);
			}
      
        	// zoneId属性阶段
            tmp.append(" and ZONE_ID = ? ");
            // Here the zone placeholder comes after device type, unlike in the count query. That
            // is harmless, because each query builds and binds its own index map.
            condition.put(index++, zoneIdParam);
            
        	//选择了某个区域特定的攻击Ip或者选择了整个区域的攻击Ip（Ip段）
        	tmp.append(" AND DEVICE_IP IN  ( ");
        	//拼接in（......）条件  
        	String deviceIpsTemp = ((String)queryMap.get("deviceIp")).substring(1, ((String) queryMap.get("deviceIp")).length() - 1);
        	// Same parsing as the count query: the outer characters are stripped, the rest is
        	// split on commas, and there is one ? per entry.
        	String[] ips = deviceIpsTemp.split(",");
            for(int i = 0;i< ips.length ; i ++)
            {
            	if(i==0)
            	{
            		tmp.append('?');
            	}
            	else
            	{
            		tmp.append(",?");
            	}
            	condition.put(index++, IpTransformer.formatIpAddress(ips[i]));
            }
            tmp.append(')');
            
            // zone攻击 不应被统计
            tmp.append(" AND ATTACK_STATUS <> 0 ");
        }
        
        //用户选择的攻击方向不为“参数值为：null（所有情况）”时，进行过滤
        if (null != queryMap.get("direction"))
        {
        	int directionPara = (Integer) queryMap.get("direction");
        	tmp.append(" and DIRECTION = ? ");
        	condition.put(index++, directionPara);
        }
        
        if (needLimit)
        {
        	// Offset-then-count form. For example start=20 and pageSize=10 skip 20 rows and return
        	// at most 10. These are always the last two placeholder indices.
        	tmp.append(" limit ? , ? ");
            condition.put(index++,start);
            condition.put(index++,pageSize);
        }
        
        return tmp.toString();
	}
	
	/**
	 * 根据查询条件获取每台设备、区域、区域/非区域IP最早攻击时间
	 * 
	 * param queryMap 检索条件
	 * return AttackData 包含每台设备/区域最早攻击时间的数据->列表
	 */
	private List<AttackData> getAttackDataEarlyAttackTime(Map<String, Object> queryMap)
	{
		List<AttackData> list = new ArrayList<AttackData>();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		// needLimit is false, so the grouping covers every matching row, not only the current
		// page.
		String tempSql = getQuerySql(queryMap, false, condition);
		
		if (tempSql.isEmpty())
		{   
			return list;
		}
		
		int temp = tempSql.indexOf("from");
		// Locates the lowercase "from" that getQuerySql emits, so the SELECT list can be swapped
		// while the WHERE clause is kept.
		int startIndex = (temp > 0) ? temp : tempSql.indexOf("FROM");
		String sql = "SELECT DEVICE_IP,DIRECTION,ZONE_ID,ZONE_IP,MIN(START_TIME_ALERT) earlyAlertTime ";
		// Drops only the final character. Every fragment getQuerySql appends ends in a space, so
		// that space is what goes. All placeholders sit after FROM, so the condition indices still
		// line up.
		sql += tempSql.substring(startIndex, tempSql.length()-1);
		// DIRECTION is part of the grouping, so one device IP and zone can yield several rows, one
		// per direction.
		sql += " GROUP BY DEVICE_IP,DIRECTION,ZONE_ID,ZONE_IP";
		
		Connection con = DBConnPool.getConnection();
    	PreparedStatement query = null;
    	ResultSet result=null;
    	LOGGER.info("getAttackDataEarlyAttackTime sql: " + sql);
    	
    	try
		{
			query = con.prepareStatement(sql);
			
			//设置查询参数  
			for(Map.Entry<Integer, Object> entry: condition.entrySet()){
				query.setObject(entry.getKey(),  entry.getValue());
			}
		
			result = query.executeQuery();
			AttackData data = null;
			while(result.next())
			{
				data = new AttackData();
				String deviceIp = result.getString("DEVICE_IP");	    
			    // DIRECTION is selected and grouped but not copied into the AttackData.
			    long zoneId = result.getLong("ZONE_ID");
				String zoneIp = result.getString("ZONE_IP");
				long earlyAlertTime = result.getLong("earlyAlertTime");
				
				data.setDeviceIp(deviceIp);
				data.setZoneId(zoneId);
				data.setZoneIp(zoneIp);
				data.setEarlyAlertTime(earlyAlertTime);
				
				list.add(data);
			}
		} catch (SQLException e)
		{
			// Errors are only logged. Whatever rows were read so far are returned, and
			// getAttackData falls back to each row's own start time when no match is found.
			LOGGER.error("getAttackDataEarlyAttackTime error", e);
		}
		finally
		{
			freeDbResource(con, query,result);
		}
		
		return list;
	}

	/*	
	 * function: 获取数据从数据库中读取出来后放入到AttackData类型的list中，供前端页面显示使用（数据已经经过了过滤）
	 * 
	 * param queryMap 检索条件
	 * return AttackData 攻击数据列表
	 * 
	 */
	@Override
	public List<AttackData> getAttackData(Map<String, Object> queryMap) throws RemoteException
	{
		//参数合法性校验
		if (null == queryMap || queryMap.size() > 10000)
		{
			LOGGER.error("input param is not valid.");
			return new ArrayList<AttackData>();
		}
		
		// The connection is taken only after getAttackDataEarlyAttackTime has returned its own,
		// so each call holds one connection from the pool at a time.
		Connection con = null;
    	PreparedStatement query = null;
    	List<AttackData> list = new ArrayList<AttackData>();
        ResultSet result=null;
        Map<Integer,Object> condition = new HashMap<Integer,Object>();
        
        //1、获得检索sql与条件
        String sql = getQuerySql(queryMap, true, condition);
        LOGGER.info("getAttackData sql: " + sql);
        
        //2、获取特定检索条件下所有条目的最早攻击时间数据
        List<AttackData> earlyDataList = getAttackDataEarlyAttackTime(queryMap);
        
        //3、组合攻击数据与最早攻击时间，并输出 
    	try
		{
			con = DBConnPool.getConnection();
			query = con.prepareStatement(sql);
			//设置查询参数  
			for(Map.Entry<Integer, Object> entry: condition.entrySet()){
				query.setObject(entry.getKey(),  entry.getValue());
			}
			
			result = query.executeQuery();
			AttackData data = null;
			while(result.next())
		    {
		    	data = new AttackData();
		    	long pkId = result.getLong("PKID");
		        String deviceIp = result.getString("DEVICE_IP");	    
		        int direction = result.getInt("DIRECTION");
			    long zoneId = result.getLong("ZONE_ID");
				long bizId = result.getLong("BIZ_ID");
				String zoneIp = result.getString("ZONE_IP");
				long startTimeAlert = result.getLong("START_TIME_ALERT");
				int attackType = result.getInt("ATTACK_TYPE");
				int port = result.getInt("PORT");
				int attackStatus = result.getInt("ATTACK_STATUS");
				long dropBytes  = result.getLong("DROP_PACKETS");
				long attackBytes = result.getLong("DROP_KBITS");
				int interActive = result.getInt("INTERACTIVE");
				int deviceType = result.getInt("DEVICE_TYPE");
				int protocol = result.getInt("PROTOCOL");
				long currentValue = result.getLong("CURRENT_VALUE");
				long limitValue = result.getLong("LIMIT_VALUE");
				int ppsOrKbps = result.getInt("PPS_OR_KBPS");
				long currentValue1 = result.getLong("CURRENT_VALUE_1");
				long limitValue1 = result.getLong("LIMIT_VALUE_1");
				int ppsOrKbps1 = result.getInt("PPS_OR_KBPS_1");
				
				data.setAttackDataPkId(pkId);
				data.setDeviceIp(deviceIp);
				data.setDirection(direction);
				data.setZoneId(zoneId);
				data.setBizId(bizId);
				data.setZoneIp(zoneIp);
				data.setStartTimeAlert(startTimeAlert);
				data.setAttackType(attackType);
				data.setPort(port);
				data.setAttackStatus(attackStatus);
				data.setDropBytes(dropBytes);
				data.setAttackBytes(attackBytes);
				data.setInterActive(interActive);
				data.setDeviceType(deviceType);
				data.setProtocol(protocol);
				data.setCurrentValue(currentValue);
                data.setLimitValue(limitValue);
                data.setPpsOrKbps(ppsOrKbps);
                data.setCurrentValue1(currentValue1);
                data.setLimitValue1(limitValue1);
                data.setPpsOrKbps1(ppsOrKbps1);
                // Marks the row as multi-valued when the factory classifies its type, protocol and
                // port combination as a connection flood.
                data.setMultiCurrent(AttackTypeFactory.getInstance().isConnectionFlood(new AttackType(attackType, protocol, port)));

				// Linear scan per row. Direction is not compared, so when one IP and zone has
				// groups for several directions, the first group in result order supplies the
				// time.
				for (AttackData attackData : earlyDataList)
				{
					if (checkIsSameIp(data, attackData))
					{
						data.setEarlyAlertTime(attackData.getEarlyAlertTime());
						break;
					}
				}//for end
				
				//没有匹配到最早攻击时间时，将最早攻击时间设置为当前攻击时间
				if (null == data.getEarlyAlertTime())
				{
					// Fallback when no group matched, for example because the grouped query failed
					// or returned nothing.
					data.setEarlyAlertTime(data.getStartTimeAlert());
				}
				list.add(data);
		    }		
		} catch (SQLException e)
		{
			LOGGER.error("query capture pcapFileInfo file  error", e);
			// On SQL failure the rows built so far are returned, possibly an empty list.
			return list;
		}
		finally
		{
			freeDbResource(con, query,result);
		}

	    return list;
	}
	
	/**
	 * 检查两条攻击数据是否属于同一组最早攻击时间，只需要保持设备IP，区域ID，区域IP一致
	 * 
	 * param attackData 攻击数据1
	 * param attackDataCheck 攻击数据2
	 * return  是否相同的标志
	 */
	private Boolean checkIsSameIp(AttackData attackData,AttackData attackDataCheck)
	{
		// Only device IP, zone ID and zone IP are compared, each with equals, so the first
		// argument's values must be non-null.
		if ( attackData.getDeviceIp().equals(attackDataCheck.getDeviceIp()) 
				&&  attackData.getZoneId().equals(attackDataCheck.getZoneId())
				&&  attackData.getZoneIp().equals(attackDataCheck.getZoneIp()) )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	

	/**
	 * function: 这个函数用来将攻击数据转为人工防护
	 * 传递过来的参数不能为空，且长度不超过10000
	 */
	@Override
	public void modifyAttackDatas(String inputStr) throws RemoteException {
		//参数合法性检查
		if (!ParamCheckUtil.isValidStringNotNull(inputStr, 10000))
		{
			LOGGER.error("input param in not valid");
			return;
		}
		
		// getPkIds returns null when the input holds only commas; updateAttackDatas then returns
		// without touching the database.
		String[] pkIds = getPkIds(inputStr);
		try {
			updateAttackDatas(pkIds);
		} catch (RemoteException e) {
			// Database errors inside updateAttackDatas are logged there, so this catch covers only
			// RemoteException.
			LOGGER.error(e.getMessage(), e);
		}
	}
	
	/**
	 * Returns a map from each parsed id to whether its own update ran without SQLException.
	 * Invalid input, input yielding no ids, or a RemoteException all give an empty map.
	 */
	@Override
	public Map<String, Boolean> modifyAttackDatasForResult(String inputStr) throws RemoteException
	{
		//参数合法性检查
		if (!ParamCheckUtil.isValidStringNotNull(inputStr, 10000))
		{
			LOGGER.error("input param in not valid");
			return new HashMap<String, Boolean>();
		}
		
		String[] pkIds = getPkIds(inputStr);
		if (null == pkIds)
		{
			return new HashMap<String, Boolean>();
		}
		
		try
		{
			return updateDefendStatus(pkIds);
		} catch (RemoteException e)
		{
			LOGGER.error(e.getMessage(), e);
		}
		
		return new HashMap<String, Boolean>();
	} 
	
	private String[] getPkIds(String inputStr)
	{
		String firstFlag=",";
		String secondFlag=":";
		List<String> pkIdList = new ArrayList<String>();
		String[] pkIds = null;
		//将传递过来的字符串根据","进行切割，每个元素再以":"切割，第一段为攻击数据Id
		String[] attackDatas = inputStr.split(firstFlag); 
		if (attackDatas.length > 0)
		{
			int j = attackDatas.length;
			for(int i=0;i<j;i++ )
			{
				String attackData = attackDatas[i];
				String[] attackDataAtts = attackData.split(secondFlag);
				String pkId = attackDataAtts[0];
				if (!"".equals(pkId))
				{
					pkIdList.add(pkId);
				}
			}

			pkIds = new String[pkIdList.size()];
			pkIdList.toArray(pkIds);	
		}
		
		return pkIds;
	}
	
      
	/**
	 * Builds one UPDATE with one placeholder per id, e.g. three ids give "in ( ? , ? , ? )". The
	 * ids are bound as strings.
	 */
	public void updateAttackDatas(String[] pkIds) throws RemoteException 
	{
		//参数检查
       if(null == pkIds)
       {
    	   return;
       }
       
		Connection con = DBConnPool.getConnection();
    	PreparedStatement query = null;
		StringBuffer tmp = new StringBuffer();
        String sql = null;
        Map<Integer,Object> condition = new HashMap<Integer,Object>();
        int index=1;
        tmp.append(" update atic_attack_log " );
        tmp.append(" set INTERACTIVE = 1 ");
        tmp.append(" where pkId in ( ");
        int j = pkIds.length;
        for(int i = 0 ;i< j ; i ++)
        {
        	tmp.append('?');
        	condition.put(index++, pkIds[i]);
        	if ( i != pkIds.length - 1 )
        	{
        		tmp.append(" , ");
        	}
        	else
        	{
        		tmp.append(" ) ");
        	}		
        }
        
        // Rows with ATTACK_STATUS 0 are left unchanged, matching the filter that keeps them out of
        // the count and list queries.
        tmp.append(" AND ATTACK_STATUS <>0  ");
        sql = tmp.toString();
    	try
		{
			query = con.prepareStatement(sql);
			  //设置查询参数  
			for(Map.Entry<Integer, Object> entry: condition.entrySet()){
		    	  query.setObject(entry.getKey(),  entry.getValue());
				}
			query.executeUpdate();

		} catch (SQLException e)
		{
			// SQL errors are logged and not rethrown, so callers cannot tell whether any row
			// changed.
			LOGGER.error("query capture pcapFileInfo file  error", e);
		}
		finally
		{
			freeDbResource(con, query);
		}	
	}
	
	/**
	 * Each id gets its own statement, so a failing id does not stop the rest. true only means
	 * executeUpdate did not throw, even if no row matched.
	 */
	private Map<String, Boolean> updateDefendStatus(String[] pkIds) throws RemoteException
	{
		Map<String, Boolean> result = new HashMap<String, Boolean>();
		Connection con = DBConnPool.getConnection();
		// Without a connection nothing is attempted, and every id is reported as false.
		if (null == con)
		{
			for (String each : pkIds)
			{
				result.put(each, false);
			}
			
			return result;
		}
		
    	PreparedStatement query = null;

		try
		{
			int j = pkIds.length;
			for(int i = 0 ;i< j ; i ++)
			{
				StringBuffer tmp = new StringBuffer();
				tmp.append(" update atic_attack_log " );
				tmp.append(" set INTERACTIVE = 1 ");
		        tmp.append(" where pkId = ? ");
		        tmp.append(" AND ATTACK_STATUS <>0  ");
		        String sql = tmp.toString();
			    try {
			       	query = con.prepareStatement(sql);		  
			       	query.setString(1, pkIds[i]);
				    query.executeUpdate();
					
				    result.put(pkIds[i], true);
				} catch (SQLException e) {
					result.put(pkIds[i], false);
					LOGGER.error("update each  updateDefendStatus error,id is " + pkIds[i], e);
				} finally{
					// Passing null for the connection closes only this id's statement and keeps
					// the connection open for the next id.
					freeDbResource(null, query);
				}  
		    }

		} catch (Exception e) {
			LOGGER.error("updateDefendStatus  error", e);
		} finally{
			// Releases the shared connection once all ids are done. query still refers to the last
			// statement, which is closed again here.
			freeDbResource(con, query);
		}
		
		return result;
	}

	/**
	 * 释放JDBC的资源
	 */
	protected static void freeDbResource(Connection con, PreparedStatement stmt) 
	{

		// Each resource is closed in its own try, so a failure closing the statement still lets
		// the connection be closed. Failures are only logged.
		try 
		{
			if (null != stmt) 
			{
				stmt.close();
			}
		} catch (SQLException e)
		{
			LOGGER.error("when close statement error");
		}

		try 
		{
			if (null != con) 
			{
				// Auto-commit is restored before the connection is closed.
				con.setAutoCommit(true);
				con.close();
			}
		} catch (SQLException e) 
		{
			LOGGER.error("when close connection error");
		}
	}

	/**
	 * Closes in dependency order: result set, then statement, then connection. Each step is
	 * guarded separately, as in the two-argument version.
	 */
	protected static void freeDbResource(Connection con, PreparedStatement stmt, ResultSet result) 
	{
		if (null != result)
		{
			try
			{
				result.close();
			}
			catch (SQLException e)
			{
				LOGGER.error("result.close() is error SQLException");
			}
		}
		
		try
		{
			if (null != stmt)
			{
				stmt.close();
			}
		} catch (SQLException e)
		{
			LOGGER.error("when close statement error");
		}

		try
		{
			if (null != con)
			{
				con.setAutoCommit(true);
				con.close();
			}
		} catch (SQLException e)
		{
			LOGGER.error("when close connection error");
		}
	}
	
	@Override
	public int getZoneDefendState(long zoneId) throws RemoteException
	{
		// A new repository is created on each call and the zone's state is returned exactly as it
		// reports it.
		ExceptionRepository repository = new ExceptionRepository();
		return repository.getZoneDfendState(zoneId);
	}

	@Override
	public int getDefendState(long zoneId, String deviceIp) throws RemoteException
	{
		// When the IP check fails, -1 is returned without querying the repository.
		if (!IpTransformer.checkIpInvaild(deviceIp))
		{
			LOGGER.error("deviceIp is not invalid.");
			return -1;
		}
		
		ExceptionRepository repository = new ExceptionRepository();
		return repository.getDefendState(zoneId, deviceIp);
	}
}
