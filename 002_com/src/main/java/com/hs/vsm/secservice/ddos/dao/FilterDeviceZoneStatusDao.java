/*
 * Reads, deletes and bulk-updates FilterDeviceZoneStatusInfo rows. Each row is keyed by a
 * filterId, deviceId and zoneId plus, in some queries, a direction, and carries a deployState
 * flag, a filterDefineState flag and an errorCode. Reads go through HibernateTemplate.find with
 * positional parameters. Deletes use either BaseDao.executeHql with an index-keyed condition map
 * or HibernateTemplate.bulkUpdate. The methods keep no state between calls, so they can be called
 * in any order. Bulk updates and deletes run directly in the database, so entities already loaded
 * in the current Hibernate session keep their old values.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <过滤器在设备、承载区域上的下发状态数据库操作DAO>
 * 
 */
public class FilterDeviceZoneStatusDao extends
		BaseDao<FilterDeviceZoneStatusInfo, Long> {

	/**
	 * <默认构造函数>
	 */
	public FilterDeviceZoneStatusDao() {
		// Registers FilterDeviceZoneStatusInfo as the entity type with BaseDao.
		super(FilterDeviceZoneStatusInfo.class);
	}

	/**
	 * 根据filterId获取已下发且未失败的过滤器
	 * 
	 * @param filterId
	 *            过滤器主键
	 * @return
	 */
	public List<FilterDeviceZoneStatusInfo> getDeployedByFilterId(
			Long filterId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ? and deployState = true";
		// The list is returned exactly as find gives it, with no null or empty handling, and in no
		// defined order since the query has no order by.
		return (List) this.getHibernateTemplate().find(hql,
				new Object[] { filterId });
	}

	/**
	 * 根据filterId获取已下发且失败的过滤器
	 * 
	 * @param filterId
	 *            过滤器主键
	 * @return
	 */
	public FilterDeviceZoneStatusInfo isDeployedByFilterId(
			Long filterId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ? and deployState = false";
		// All rows for the filter with deployState false are fetched, but only the first is
		// returned, or null when there are none. Which row comes first is not fixed, as there is
		// no order by.
		List<FilterDeviceZoneStatusInfo> hiList = (List) this
				.getHibernateTemplate().find(hql, new Object[] { filterId });
		if (hiList != null && !hiList.isEmpty()) {
			return hiList.get(0);
		}
		return null;
	}

	/**
	 * 根据filterId获取错误码对应的过滤器
	 * 
	 * @param filterId
	 *            过滤器主键
	 * @return
	 */
	public FilterDeviceZoneStatusInfo getFilterInfoByFilterId(
			Long filterId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ?";
		List<FilterDeviceZoneStatusInfo> hiList = (List) this
				.getHibernateTemplate().find(hql, new Object[] { filterId });
		if (hiList != null && !hiList.isEmpty()) {
			for (FilterDeviceZoneStatusInfo f : hiList) {
				// Picks the first row whose errorCode is not the empty string. A row with a null
				// errorCode also passes, because "".equals(null) is false. If the filter has no
				// rows, or every row has an empty errorCode, the method returns null.
				if(!"".equals(f.getErrorCode())){
					return f;
				}
			}
		}
		return null;
	}

	/**
	 * 根据zoneId获取已下发且未失败的过滤器
	 * 
	 * @param zoneId
	 *            承载区域主键
	 * @return
	 */
	public List<FilterDeviceZoneStatusInfo> getDeployedByZoneId(
			Long zoneId) {
		String hql = "from FilterDeviceZoneStatusInfo where zoneId = ? and deployState = true";
		return (List) this.getHibernateTemplate().find(hql, new Object[] { zoneId });
	}

	/**
	 * 根据zoneId获取已下发且失败的过滤器
	 * 
	 * @param zoneId
	 *            承载区域主键
	 * @return
	 */
	public List<FilterDeviceZoneStatusInfo> getFailedByZoneId(
			Long zoneId) {
		String hql = "from FilterDeviceZoneStatusInfo where zoneId = ? and deployState = false";
		// Same zone query as getDeployedByZoneId but with deployState false, so the two lists
		// together split the zone's rows by deployState.
		return (List) this.getHibernateTemplate().find(hql, new Object[] { zoneId });
	}

	/**
	 * 根据deviceId,zoneId下发失败的过滤器
	 * 
	 * @param deviceId
	 *            设备主键
	 * @param zoneId
	 *            承载区域主键
	 * @return
	 */
	public List<FilterDeviceZoneStatusInfo> getFailedByDeviceIdAndZoneId(
			Long deviceId, Long zoneId) {
		String hql = "from FilterDeviceZoneStatusInfo where deviceId = ? and zoneId = ? and deployState = false";
		return (List) this.getHibernateTemplate().find(hql,
				new Object[] { deviceId, zoneId });
	}
	
	/**
	 * 根据zoneId
	 * @param zoneId
	 * @return
	 */
	public List<FilterDeviceZoneStatusInfo> getByZoneId(Long zoneId){
		String hql = "from FilterDeviceZoneStatusInfo where zoneId = ? ";
		return (List) this.getHibernateTemplate().find(hql, new Object[] { zoneId });
	}

	/**
	 * 根据deviceId,zoneId删除
	 * 
	 * @param deviceId
	 *            设备主键
	 * @param zoneId
	 *            承载区域主键
	 */
	public void deleteByDeviceIdAndZoneId(Long deviceId, Long zoneId) {
		// Condition keys 0 and 1 follow the order of the two placeholders below, so deviceId must
		// stay at 0 and zoneId at 1 if the where clause is reordered.
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		// The entity name is taken from persistentClass rather than written out, unlike the
		// bulkUpdate deletes further down.
		hql.append("delete from ").append(this.persistentClass.getSimpleName())
				.append(" where deviceId = ?  and zoneId = ? ");
		condition.put(0, deviceId);
		condition.put(1, zoneId);
		executeHql(hql.toString(), condition);
	}

	/**
	 * Removes every row of the zone regardless of filter, device, direction or state.
	 */
	public void deleteListByZoneId(Long zoneId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("delete from ").append(this.persistentClass.getSimpleName())
				.append(" where zoneId = ? ");
		condition.put(0, zoneId);
		executeHql(hql.toString(), condition);
	}

	public void deleteByFilterIdAndDeviceIdAndZoneId(Long filterId,
			Long deviceId, Long zoneId) {
		String hql = "delete from FilterDeviceZoneStatusInfo where filterId = ? and deviceId = ? and zoneId = ?";
		// Deletes the rows of the triple for every direction; the overload below narrows this to a
		// single direction.
		this.getHibernateTemplate().bulkUpdate(hql,
				new Object[] { filterId, deviceId, zoneId });
	}
	
	public void deleteByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId,int direction) {
		String hql = "delete from FilterDeviceZoneStatusInfo where filterId = ? and deviceId = ? and zoneId = ? and direction = ?";
		// direction is boxed to an Integer for binding.
		this.getHibernateTemplate().bulkUpdate(hql,
				new Object[] { filterId, deviceId, zoneId,direction });
	}

	public FilterDeviceZoneStatusInfo getByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ? and deviceId = ? and zoneId =?";
		// When several rows share the triple, such as one per direction, only the first is
		// returned, and which one that is isn't fixed. Use the direction overload or
		// getInfosByFilterIdAndDeviceIdAndZoneId to get a specific row or all of them.
		List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = (List) this.getHibernateTemplate().find(hql, new Object[] { filterId, deviceId, zoneId });
		if (filterDeviceZoneStatusInfoList != null && !filterDeviceZoneStatusInfoList.isEmpty()) {
			return filterDeviceZoneStatusInfoList.get(0);
		}
		return null;
	}

	public FilterDeviceZoneStatusInfo getByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId, int direction) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ? and deviceId = ? and zoneId =? and direction =?";
		List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = (List) this.getHibernateTemplate().find(hql, new Object[] { filterId, deviceId, zoneId,direction });
		if (filterDeviceZoneStatusInfoList != null && !filterDeviceZoneStatusInfoList.isEmpty()) {
			return filterDeviceZoneStatusInfoList.get(0);
		}
		return null;
	}
	
	public List<FilterDeviceZoneStatusInfo>  getInfosByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ? and deviceId = ? and zoneId =?";
		List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = (List) this.getHibernateTemplate().find(hql, new Object[] { filterId, deviceId,zoneId });
		// Unlike the other list queries here, an empty result is turned into null, so callers must
		// null-check before iterating.
		if (filterDeviceZoneStatusInfoList != null && !filterDeviceZoneStatusInfoList.isEmpty()) {
			return filterDeviceZoneStatusInfoList;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public List<FilterDeviceZoneStatusInfo> getByFilterId(Long filterId) {
		// A null filterId skips the query and yields null, not an empty list.
		if (null != filterId) {
			StringBuffer hql = new StringBuffer(
					"from FilterDeviceZoneStatusInfo info where 1=1");
			// The 1=1 base lets each condition be appended with a leading "and".
			hql.append(" and info.filterId= ?");
			return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(
					hql.toString(), new Object[] { filterId });
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public List<FilterDeviceZoneStatusInfo> getInitFilterDefineByFilterId(Long filterId) {
		if (null != filterId) {
			StringBuffer hql = new StringBuffer(
					"from FilterDeviceZoneStatusInfo info where 1=1");
			// Keeps only rows whose filterDefineState is false; getDeployZonesByFilterId below is
			// the true counterpart.
			hql.append(" and info.filterId= ? and filterDefineState = false");
			return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(
					hql.toString(), new Object[] { filterId });
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public List<FilterDeviceZoneStatusInfo> getDeployZonesByFilterId(Long filterId) {
		if (null != filterId) {
			StringBuffer hql = new StringBuffer(
					"from FilterDeviceZoneStatusInfo info where 1=1");
			hql.append(" and info.filterId= ? and  filterDefineState = true");
			return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(
					hql.toString(), new Object[] { filterId });
		}
		return null;
	}

	/**
	 * 根据zoneId,deviceId获取已下发且未失败的过滤器
	 * 
	 * @param zoneId
	 *            承载区域主键
	 * @return
	 */
	public List<FilterDeviceZoneStatusInfo> getDeployedByZoneIdAndDeviceId(
			Long zoneId, Long deviceId) {
		String hql = "from FilterDeviceZoneStatusInfo where zoneId = ? and deviceId = ?"
				+ " and deployState = true";
		return (List) this.getHibernateTemplate().find(hql,
				new Object[] { zoneId, deviceId });
	}
	
	/**
	 * 根据filterId,deviceId获取已下发且未失败的过滤器
	 * 
	 * @param filterId
	 *            过滤器主键
	 * @return
	 */
	public List<FilterDeviceZoneStatusInfo> getDeployedByFilterIdAndDeviceId(
			Long filterId, Long deviceId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ? and deviceId = ?"
				+ " and deployState = true";
		return (List) this.getHibernateTemplate().find(hql,
				new Object[] { filterId, deviceId });
	}
	
	/**
	 * 根据filterId,deviceId获取已下发且未失败的过滤器(zone下发记录)
	 * @param filterId
	 * 		过滤器主键
	 * @param deviceId
	 *       设备主键
	 * @return
	 */
	public List<FilterDeviceZoneStatusInfo> getDeployedForZoneByFilterIdAndDeviceId(
			Long filterId, Long deviceId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ? and deviceId = ?"
				+ " and deployState = true and zoneId <> 0";
		return (List) this.getHibernateTemplate().find(hql,
				new Object[] { filterId, deviceId });
	}
	
	/**
	 * 根据filterId, deviceId获取filterdefine状态为下发的过滤器(zone下发记录)
	 * @param filterId
	 * 		过滤器主键
	 * @param deviceId
	 *       设备主键
	 * @return
	 */
	public List<FilterDeviceZoneStatusInfo> getFilterDefineDeployedByFilterIdAndDeviceId(
			Long filterId, Long deviceId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ? and deviceId = ?"
				+ " and filterDefineState = true and zoneId <> 0";
		return (List) this.getHibernateTemplate().find(hql,
				new Object[] { filterId, deviceId });
	}
	
	public List<FilterDeviceZoneStatusInfo> getByZoneIdAndDeviceId(Long zoneId,Long deviceId){
		String hql = "from FilterDeviceZoneStatusInfo where zoneId = ? and deviceId = ? ";
		return (List) this.getHibernateTemplate().find(hql, new Object[]{zoneId,deviceId});
	}
	
	public void deleteByDeviceId(Long deviceId){
		String hql = "delete from FilterDeviceZoneStatusInfo where deviceId = ?";
		// Removes every status row for the device across all filters and zones.
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{deviceId});
	}
	
	public void updateFilterDefineState(Long filterId, Long deviceId, Long zoneId){
		// Clears filterDefineState only for direction 1 rows of the triple; rows with any other
		// direction keep their flag. The method below, by contrast, sets the flag to true for
		// every direction.
		String hql = "update FilterDeviceZoneStatusInfo set filterDefineState = false where filterId = ? and deviceId=? and zoneId=? and direction = 1";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{filterId, deviceId,zoneId});
	}
	
	
	public void updateDeploydFilterDefineState(Long filterId, Long deviceId, Long zoneId){
		String hql = "update FilterDeviceZoneStatusInfo set filterDefineState = true where filterId = ? and deviceId=? and zoneId=?";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{filterId, deviceId,zoneId});
	}
	
	public void updateDeploydFilterErrorCode(Long filterId, Long deviceId, Long zoneId, String errorCode){
		String hql = "update FilterDeviceZoneStatusInfo set errorCode = ? where filterId = ? and deviceId=? and zoneId=?";
		// errorCode is bound first because its placeholder comes first, in the set clause; the
		// where values follow in order.
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{errorCode,filterId, deviceId,zoneId});
	}
	
	public List<FilterDeviceZoneStatusInfo> getByFilterIdAndDeviceId(Long filterId,Long deviceId)
	{
	    String hql = "from FilterDeviceZoneStatusInfo where filterId = ? and deviceId = ? ";
        return (List) this.getHibernateTemplate().find(hql, new Object[]{filterId, deviceId});	
	}
}
