/*
 * Queries and deletes ZoneFeatureStatusInfo rows, the deploy status of each protection feature per
 * zone and device, keyed by zone, device, featureType and featureId. Reads go either through
 * BaseDao.queryByHql with a map of zero-based positional parameters or through the template's find
 * with an argument array in placeholder order. Single-row lookups return the first match or null,
 * and list lookups return what the query yields. The two queryByZoneId4Secutity overloads add the
 * same grant object and device filter for non-admin users, one for a single zone and one for a
 * list of zones.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneFeatureStatusDao extends BaseDao<ZoneFeatureStatusInfo, Long>{
	public ZoneFeatureStatusDao() {
		super(ZoneFeatureStatusInfo.class);
	}
	
	/**
	 * 根据安全域id，获取对应的防护功能下发状态
	 * @param zoneId
	 * @return
	 */
	public List<ZoneFeatureStatusInfo> queryByZoneId(Long zoneId){
		StringBuffer hql = new StringBuffer();
		Map<Integer,Object> condition=new HashMap<Integer, Object>();
        // Returns the rows of every device and feature in the zone, with no permission filter.
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ? ");
        condition.put(0,zoneId);
        return queryByHql(hql.toString(), condition);
	}
	
	/**
	 * 根据安全域id，获取当前用户有权限的设备对应的防护功能下发状态
	 * @param zoneId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<ZoneFeatureStatusInfo> queryByZoneId4Secutity(Long zoneId,Boolean isAdmin,Long userId){
		Map<Integer,Object> condition=new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("select zoneFeatureStatusInfo from ").append(persistentClass.getSimpleName()).append(" zoneFeatureStatusInfo ");
        // The grant object joins the FROM list only when userId is set and the caller is not
        // admin. isAdmin is unboxed here, so it must be non-null in that case.
        if (null!=userId&&!isAdmin) {
			hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj() );
		}
        hql.append(" where zoneFeatureStatusInfo.zoneId = ? ");
        condition.put(0, zoneId);
        if (null!=userId&&!isAdmin) {
        	// The grant fragment goes in as text and binds no parameter, so zoneId stays the only
        	// entry in condition.
        	hql.append(" and zoneFeatureStatusInfo.deviceId  = "+CheckChildrenMoUtil.getInstanse().getGrantHql(userId));
		}
        return queryByHql(hql.toString(), condition);
	}
	
	/**
	 * 根据多个安全域id，获取当前用户有权限的设备对应的防护功能下发状态
	 * @param zoneIds
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<ZoneFeatureStatusInfo> queryByZoneId4Secutity(List<Long> zoneIds,Boolean isAdmin,Long userId){
		Map<Integer,Object> condition=new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("select zoneFeatureStatusInfo from ").append(persistentClass.getSimpleName()).append(" zoneFeatureStatusInfo ");
        if (null!=userId&&!isAdmin) {
			hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj() );
		}
        hql.append(" where zoneFeatureStatusInfo.zoneId in ( ");
        // Writes one placeholder per id and binds each id at the same index; for [5, 7] the clause
        // becomes in ( ?,? ) with condition {0=5, 1=7}. zoneIds must be non-null, and an empty
        // list writes no placeholder between the parentheses.
        for ( int i=0; i<zoneIds.size();i++ ) {
			condition.put(i, zoneIds.get(i));
			if (0==i) {
				hql.append('?');
			}else {
				hql.append(",? ");
			}
		}
        hql.append(')');
        
        // The device filter is appended after the closing parenthesis, so it applies to the whole
        // in-list rather than to one id.
        if (null!=userId&&!isAdmin) {
        	hql.append(" and zoneFeatureStatusInfo.deviceId  ="+CheckChildrenMoUtil.getInstanse().getGrantHql(userId));
		}
        return queryByHql(hql.toString(), condition);
	}

	/**
	 * 根据设备Id，获取对应的防护功能下发状态
	 * @param deviceId
	 * @return
	 */
	public List<ZoneFeatureStatusInfo> queryByDeviceId(Long deviceId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		// Returns the device's feature rows across all zones.
		hql.append("from ").append(persistentClass.getSimpleName()).append(" where deviceId = ? ");
		condition.put(0, deviceId);
		return queryByHql(hql.toString(), condition);
	}
	
	/**
	 * 根据安全域id获取对应的防御模式防护功能下发状态
	 * @param zoneId
	 */
	public List<ZoneFeatureStatusInfo> queryByZoneIdWithDefend (Long zoneId) {
		Map<Integer,Object> condition=new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		// The defend-mode feature is matched with featureId equal to the zone id itself, so zoneId
		// is bound twice, at indices 0 and 2, with the type name at 1.
		hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ? and featureType= ? and featureId= ?");
		condition.put(0,zoneId);
		condition.put(1,"ZoneDefendModeFeature");
		condition.put(2,zoneId);
		return queryByHql(hql.toString(), condition);
	}
	
	public void deleteByDeviceId(Long deviceId) {
		Map<Integer,Object> condition=new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		// Removes the device's feature rows in every zone.
		hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deviceId = ? ");
		condition.put(0, deviceId);
		executeHql(hql.toString(), condition);
	}
	
	/**
	 * 删除防护功能下发状态信息
	 * 
	 * @param deviceId
	 * @param zoneId
	 */
	public void deleteByDeviceIdAndZoneId(Long deviceId,Long zoneId){
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deviceId = ? and zoneId = ? ");
		condition.put(0, deviceId);
		condition.put(1, zoneId);
		executeHql(hql.toString(), condition);
	}
	
	/** 根据安全域id删除防护功能下发状态信息
	 * @param zoneId
	 */
	public void deleteByZoneId(long zoneId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		// zoneId is a primitive long, so null cannot be passed; every device's feature rows for
		// the zone are removed.
		hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where zoneId = ? ");
		condition.put(0, zoneId);
		executeHql(hql.toString(), condition);
	}

	public ZoneFeatureStatusInfo getZoneFeatureByZoneIdAndDeviceId(Long zoneId,
			Long deviceId,String featureType,Long featureId) 
	{
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		// The indices follow placeholder order (zone, featureType, device, featureId), which
		// differs from the method's argument order. A null or empty result yields null, and extra
		// matches are ignored.
		hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ? and featureType= ? and deviceId= ? and featureId= ?");
		condition.put(0, zoneId);
		condition.put(1, featureType);
		condition.put(2, deviceId);
		condition.put(3, featureId);
		List<ZoneFeatureStatusInfo> list = queryByHql(hql.toString(), condition);
		if (null != list && !list.isEmpty()) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 根据安全域id设备id特征类型和特征id 查询具体的防护功能实例
	 * 
	 */
	public ZoneFeatureStatusInfo getByZoneIdAndDeviceIdAndTypeAndFeatureId(Long zoneId, Long deviceId,
			String featureType, Long featureId) {
		// Uses the same filter as getZoneFeatureByZoneIdAndDeviceId but through the template's
		// find, whose array must follow the placeholder order zone, device, featureType,
		// featureId.
		String hql = "from ZoneFeatureStatusInfo where zoneId = ? and deviceId = ? and featureType = ? and featureId = ?";
		List<ZoneFeatureStatusInfo> list = (List) this.getHibernateTemplate()
				.find(hql, new Object[] { zoneId, deviceId, featureType, featureId });
		if (null != list && !list.isEmpty()) {
			return list.get(0);
		}
		return null;
	}
	
	/**
	 * 根据安全域id特征类型和特征id 查询当前映射关系下所有设备的防护功能实例
	 * 
	 */
	public List<ZoneFeatureStatusInfo> getByZoneIdAndTypeAndFeatureId(Long zoneId,
			String featureType, Long featureId) {
		// Leaves the device out, so it returns the rows of every device that carries this feature
		// in the zone.
		String hql = "from ZoneFeatureStatusInfo where zoneId = ? and featureType = ? and featureId = ?";
		return (List) this.getHibernateTemplate()
				.find(hql, new Object[] { zoneId, featureType, featureId });
	}


	public void updateDeviceIdByZoneId(Long zoneId, Long lastTimeDeviceId, Long deviceId) {
		String hql = "update ZoneFeatureStatusInfo set deviceId = ? where zoneId = ? and deviceId = ?";
		// The array holds the new deviceId, then zoneId, then the old device id, matching the
		// three placeholders; only rows of the given zone move.
		Object[] objArr = new Object[]{deviceId,zoneId,lastTimeDeviceId};
		this.getHibernateTemplate().bulkUpdate(hql,objArr);
	}

	/**
	 * 根据设备id和安全域id获取 ZoneIpForm 类型的防护功能下发状态
	 * @param deviceId
	 * @param zoneId
	 * @return
	 */
	public ZoneFeatureStatusInfo queryZoneFeature(Long deviceId,Long zoneId){
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		
		// featureType is fixed to ZoneIpForm in the HQL text, so only the device and zone are
		// bound; the first match or null is returned.
		String hql = "from  ZoneFeatureStatusInfo where deviceId = ? and zoneId = ?  and featureType ='ZoneIpForm'";
		condition.put(0, deviceId);
		condition.put(1, zoneId);
		List<ZoneFeatureStatusInfo> list = queryByHql(hql, condition);
		if (null != list && !list.isEmpty()) {
			return list.get(0);
		}
		return null;
	}
	/**
	 * 根据设备id、安全域id、特征id、特征类型 删除配置
	 * @param deviceId 设备id
	 * @param zoneId 安全域id
	 * @param featureId 特征id
	 * @param featureType 特征类型
	 */
	public void deleteByDeviceIdAndZoneIdAndFeatureId(Long deviceId, Long zoneId, Long featureId
			, String featureType) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		// All four keys must match, so only this one feature instance on this device is removed;
		// other features and devices of the zone keep their rows.
		hql.append("delete from ").append(persistentClass.getSimpleName())
		.append(" where deviceId = ? and zoneId = ? and featureId = ? and featureType = ?");
		condition.put(0, deviceId);
		condition.put(1, zoneId);
		condition.put(2, featureId);
		condition.put(3, featureType);
		executeHql(hql.toString(), condition);
		
	}
	
}
