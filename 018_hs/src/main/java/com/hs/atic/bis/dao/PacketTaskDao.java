/*
 * Hibernate queries over PacketTask rows: fetch and bulk delete by id, case-insensitive name
 * checks and searches, filters by device and zone, a running-task check, distinct device and zone
 * ids, and a paged listing with optional sorting. Most lookups build an HQL string plus a map from
 * placeholder position to string value and pass both to the inherited findByHql, findPage or
 * getTotalCount, so the keys must run 0, 1, 2 in the order the ? marks appear. Every method
 * returning a List turns a null result into a new empty list, and null names or ids short-circuit
 * before any query runs. The three methods taking a condition map restrict non-admin users with
 * the same authorization fragment.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.PacketTask;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class PacketTaskDao extends CommonDaoImpl
{	
	/**
	 * 根据id查找任务
	 * @param id 需要查找的任务id
	 * @return PacketTask 查询的结果
	 */
	public PacketTask get(long id) {
		// Returns only the first match, or null when the query yields nothing; the id is bound as
		// its decimal string.
		String hql = "from PacketTask where id = ? ";
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, String.valueOf(id));
		List<?> result =  findByHql(hql,param);
		if(result!=null && !result.isEmpty()) {
			return (PacketTask) result.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 根据id删除任务
	 * @param id 需要删除的任务id
	 */
	public void remove(long id) {
		
		String hql = "delete from PacketTask where id = ? ";
		// The delete runs as one bulk statement without loading the entity; an unknown id deletes
		// zero rows and nothing is reported back.
		getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}
	
	/**
	 * 判断任务名是否存在<br/>
	 * 
	 * @param packetName 任务名
	 * @return 是否
	 */
	public boolean isPacketTaskExists(String packetName)
	{
	    // A null name counts as not existing rather than raising an error.
	    if(packetName == null){
	        return false;
        }
		String hql = "from PacketTask where lower(pcapTaskName) = ? ";
		Map<Integer,String> param = new HashMap<Integer,String>();
		// Trimmed and lowercased with Locale.ENGLISH so the match against lower(pcapTaskName) does
		// not depend on the default locale; e.g. "  Scan01 " matches a stored "SCAN01".
		param.put(0, packetName.trim().toLowerCase(Locale.ENGLISH));
		List<?> result =  findByHql(hql,param);
		if(result!=null && !result.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Reports whether any task name equals the given name ignoring case, or matches the LIKE
	 * pattern built from it below.
	 */
	public boolean isTaskExistByFuzzyQuery(String packetName) {
		if(packetName == null){
	        return false;
        }
		String hql = "from PacketTask where lower(pcapTaskName) = ? or lower(pcapTaskName) like ?";
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, packetName.trim().toLowerCase(Locale.ENGLISH));
		// For input "Scan " the pattern becomes "scan\_%": the trimmed name, a backslash and
		// underscore, then a trailing wildcard; lowercasing leaves the added characters unchanged.
		param.put(1, (packetName.trim() + "\\_").toLowerCase(Locale.ENGLISH) + "%");
		List<?> result =  findByHql(hql,param);
		if(result!=null && !result.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 根据任务名查询任务信息<br/>
	 * 
	 * @param packetName 任务名
	 * @return 任务列表
	 */
	public List<PacketTask> findPacketTaskByName(String packetName)
	{	
	    // Null gives a new empty ArrayList instead of null, so callers can iterate without a
	    // check.
	    if(packetName == null){
	        return new ArrayList<PacketTask>();
        }
		String hql = "from PacketTask where lower(pcapTaskName) = ? ";
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, packetName.trim().toLowerCase(Locale.ENGLISH));
		List<?> result = findByHql(hql, param);
		if(result == null) {
			return new ArrayList<PacketTask>();
		}
		return (List<PacketTask>) result;
	}
	
	/**
	 * 根据设备id查询任务信息<br/>
	 * 
	 * @param deviceId 设备id
	 * @return 任务列表
	 */
	public List<PacketTask> findPacketTaskByDevId(Long deviceId)
	{	
	    if(deviceId == null){
	        return new ArrayList<PacketTask>();
        }
		
		String hql = "from PacketTask where pcapDeviceId = ? ";
		
		Map<Integer,String> param = new HashMap<Integer,String>();
		// The Long id is bound in its string form, as every parameter in this map-based API is.
		param.put(0, deviceId.toString());
		List<?> result = findByHql(hql, param);
		if(result == null) {
			return new ArrayList<PacketTask>();
		}
		return (List<PacketTask>) result;
	}
	
	/**
     * 根据区域安全id查询任务信息<br/>
     * 
     * @param zoneId 区域安全id
     * @return 任务列表
     */
    public List<PacketTask> findPacketTaskByZoneId(Long zoneId)
    {   
        if(zoneId == null){
            return new ArrayList<PacketTask>();
        }
        
        String hql = "from PacketTask where zoneId = ? ";
        
        Map<Integer,String> param = new HashMap<Integer,String>();
        param.put(0, zoneId.toString());
        List<?> result = findByHql(hql, param);
        if(result == null) {
            return new ArrayList<PacketTask>();
        }
        return (List<PacketTask>) result;
    }
    
    /**
     * 根据区域安全id,设备id查询任务信息<br/>
     * 
     * @param zoneId 区域安全id
     * @param devId 设备id
     * @return 任务列表
     */
    public List<PacketTask> findPacketTaskByZoneIdAndDevId(Long zoneId,Long devId)
    {   
        // Both ids are required; if either is null no query runs and the result is empty.
        if(zoneId == null || devId == null){
            return new ArrayList<PacketTask>();
        }
        
        String hql = "from PacketTask where zoneId = ? and pcapDeviceId = ?";
        
        Map<Integer,String> param = new HashMap<Integer,String>();
        param.put(0, zoneId.toString());
        param.put(1, devId.toString());
        List<?> result = findByHql(hql, param);
        if(result == null) {
            return new ArrayList<PacketTask>();
        }
        return (List<PacketTask>) result;
    }
	
	/**
	 * 根据任务名模糊查询任务信息列表<br/>
	 * 
	 * @param packetName 任务名
	 * @return 任务列表
	 */
	public List<PacketTask> findPacketTaskListByName(String packetName)
	{	
	    if(packetName == null){
	        return new ArrayList<PacketTask>();
        }
		
		String hql = "from PacketTask where lower(pcapTaskName) like ? ";
		
		Map<Integer,String> param = new HashMap<Integer,String>();
		// Wrapped in % on both sides so the text may appear anywhere; e.g. "web" finds "MyWebTask"
		// once both sides are lowercased.
		param.put(0, "%" + packetName.trim().toLowerCase(Locale.ENGLISH) + "%");
		List<?> result = findByHql(hql, param);
		if(result == null) {
			return new ArrayList<PacketTask>();
		}
		return (List<PacketTask>) result;
	}
	
	/**
	 * 同类型任务已启动，则不允许启动该任务、停止
	 * @param deviceId 设备id
	 * @param taskType 任务类型
	 * @param zoneId 需要控制变量
	 * @return boolean 查询结果
	 */
	public boolean isSameTypeTaskStart(Long deviceId,Integer taskType,Long zoneId){
		// Without a device or a type there is nothing to compare, so the answer is false.
		if(deviceId==null || taskType==null){
			return false;
		}
		// Only tasks whose pcapTaskState is 1 count toward the result.
		String hql = "from PacketTask where pcapDeviceId=? and pcapType=? and pcapTaskState=1";
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, deviceId.toString());
		param.put(1, taskType.toString());
		// The zone condition is added only for types above 1 with a zone given: type 1 on device 7
		// checks the whole device, while type 2 with zone 5 adds a third parameter and checks only
		// that zone.
		if(taskType.intValue()>1 && zoneId!=null){
			hql += " and zoneId=?";
			param.put(2, zoneId.toString());
		}
		List<?> result =  findByHql(hql,param);

		if(result != null && !result.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 获取数据库已经存在的不同的分析设备的id
	 * @return  分析设备id，List<Long>
	 */
	public List<Object> getDistinctDeviceId() {
        // Nulls are excluded in the query, so each distinct non-null device id appears once;
        // elements are typed Object because the cast is unchecked.
        String hql = "select distinct pcapDeviceId from PacketTask where pcapDeviceId is not null";
        List<?> result = findByHql(hql);
        if(result == null) {
            return new ArrayList<Object>();
        }
        return (List<Object>) result;
    }
	/**
     * 获取数据库已经存在的区域安全的id
     * @return  区域安全id，List<Long>
     */
    public List<Object> getDistinctZoneId() {
        // Same as the device variant but over zoneId; a zone id of 0 is still returned since only
        // null is filtered out.
        String hql = "select distinct zoneId from PacketTask where zoneId is not null";
        List<?> result = findByHql(hql);
        if(result == null) {
            return new ArrayList<Object>();
        }
        return (List<Object>) result;
    }
	
	/**
	 * 获取所有的任务
	 * @param conditionMap 过滤条件
	 * @param start 起始位置数
	 * @param pageSize 每页大小
	 * @return 任务列表(分页)
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize)
	{
	    Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		String hql = "from PacketTask where (1=1) ";
		String hql4Count = "select count(*) as rowCount ";
		// 查询用户权限判断优化
        String isAdmin = conditionMap.get("currentUserIsAdmin");
        String userId = conditionMap.get("currentUserId");
        // Only an explicit "false" (any case) for currentUserIsAdmin together with a user id
        // narrows the results; a missing flag or any other value leaves all tasks visible. A
        // non-numeric user id makes Long.parseLong throw NumberFormatException.
        if (isAdmin != null && userId != null && isAdmin.equalsIgnoreCase("false"))
        {
            long uid = Long.parseLong(userId);
            // The fragment for this user is spliced in twice: the task's device must be in that
            // set, and a task with a zone needs a ZoneInfo whose moId is also in it; null or 0
            // zones pass the zone test.
            String authSql = CheckChildrenMoUtil.getInstanse().getHql(uid);
            hql = hql + " and pcapDeviceId in (" + authSql + ") and (zoneId is null or zoneId = 0 or " +
                    "zoneId in (select zoneId from ZoneInfo where moId in (" + authSql + ")))";
        }
        
		// index is the next placeholder position; each optional filter appends its ? and uses
		// index++ so keys stay in step with the ? order, e.g. only state and name give keys 0 and
		// 1.
		int index = 0;
		String pcapDeviceId = conditionMap.get("pcapDeviceId");
		if (!AticUtil.isNull(pcapDeviceId))
        {
			hql = hql + " and pcapDeviceId = ? ";
			queryMap.put(index++, pcapDeviceId.trim());
		}
		String pcapTaskState = conditionMap.get("pcapTaskState");
		if (!AticUtil.isNull(pcapTaskState))
        {
			hql = hql + " and pcapTaskState = ? ";
			queryMap.put(index++, pcapTaskState.trim());
		}
		String pcapType = conditionMap.get("pcapType");
        if (!AticUtil.isNull(pcapType))
        {
			hql = hql + " and pcapType = ? ";
			queryMap.put(index++, pcapType.trim());
		}
		
        String zoneId = conditionMap.get("zoneId");
        if (!AticUtil.isNull(zoneId))
        {
            hql = hql + " and zoneId = ? ";
            queryMap.put(index++, zoneId.trim());
        }
		
		String taskName = conditionMap.get("taskName");
		if (!AticUtil.isNull(taskName))
        {
			hql = hql + " and lower(pcapTaskName) like ? ";
			queryMap.put(index++,
			        "%" + taskName.trim().toLowerCase(Locale.ENGLISH) + "%");
		}
		
        // The count query is formed before any order by is added, reusing the same filters and
        // parameter map, so the total covers all matching rows regardless of the page.
        hql4Count = hql4Count + hql;
        Long count = getTotalCount(hql4Count, queryMap);
		
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		if(!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName))
		{
		    // sortName is concatenated into the HQL, so it must consist only of letters, digits,
		    // underscores or the pipe character, and sortType must be asc or desc ignoring case
		    // and surrounding spaces; otherwise no ordering is added.
		    String regular = "^[A-Za-z0-9|_]+$";
		    if(Pattern.matches(regular, sortName) && 
		            (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc")))
		    {
		        hql = hql + " order by " + sortName +" "+sortType;
		    }
		}
       // start and pageSize go straight to findPage; the Paging carries this page's rows together
       // with the full count.
       List<?> result = findPage(hql, start, pageSize, queryMap);
       page.setCount(count.intValue());
       page.setData(result);
       return page;
	}
	
	/**
	 * Returns every task visible to the user described by the map, using the same authorization
	 * filter as queryByPage with no other conditions or paging.
	 */
	public List<PacketTask> getSecurityData(Map<String, String> conditionMap)
	{
	    String hql = " from PacketTask where (1=1) ";
	    
	    String isAdmin = conditionMap.get("currentUserIsAdmin");
        String userId = conditionMap.get("currentUserId");
        if (isAdmin != null && userId != null && isAdmin.equalsIgnoreCase("false"))
        {
            long uid = Long.parseLong(userId);
            String authSql = CheckChildrenMoUtil.getInstanse().getHql(uid);
            hql = hql + " and pcapDeviceId in (" + authSql + ") and (zoneId is null or zoneId = 0 or " +
                    "zoneId in (select zoneId from ZoneInfo where moId in (" + authSql + ")))";
        }
        
       List<?> result =  findByHql(hql);
       if(result == null)
       {
          return new ArrayList<PacketTask>();
       }
       
       // Only an ArrayList result is passed back; any other List type yields an empty list.
       if (result instanceof ArrayList)
       {
           return (ArrayList<PacketTask>) result;
       }
       
       return new ArrayList<PacketTask>();
	}
	
	/**
    * 获取安全技战法数据ID<br/>
    * 
    * @param conditionMap 查询条件
    * @return 安全技战法数据ID列表
    */
   public List<Long> getSecurityDataIds(Map<String, String> conditionMap)
   {
       // Selects just the id column, so the list holds task ids rather than entities.
       String hql = "select id from PacketTask where (1=1) ";
       
       String isAdmin = conditionMap.get("currentUserIsAdmin");
        String userId = conditionMap.get("currentUserId");
        if (isAdmin != null && userId != null && isAdmin.equalsIgnoreCase("false"))
        {
            long uid = Long.parseLong(userId);
            String authSql = CheckChildrenMoUtil.getInstanse().getHql(uid);
            hql = hql + " and pcapDeviceId in (" + authSql + ") and (zoneId is null " +
                    " or zoneId = 0 or zoneId in (select zoneId from ZoneInfo where moId in (" + authSql + ")))";
        }
        
       List<?> result =  findByHql(hql);
       if(result == null)
       {
          return new ArrayList<Long>();
       }
       
       // As in getSecurityData, a result that is not an ArrayList becomes an empty list.
       if (result instanceof ArrayList)
       {
           return (ArrayList<Long>) result;
       }
       
       return new ArrayList<Long>();
   }
}
