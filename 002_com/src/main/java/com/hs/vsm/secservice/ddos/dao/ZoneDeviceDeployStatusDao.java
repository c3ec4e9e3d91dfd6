/*
 * Reads and maintains the per-zone, per-device deploy status rows of ZoneDeviceDeployStatusInfo
 * through the inherited BaseDao helpers and the Hibernate template. Lookups filter by zone, device
 * and deployType. Some return every match, others only the first match or null. Deletes and the
 * device-id rewrite run as bulk HQL statements with positional parameters. Two further queries
 * widen this: one adds a grant object so non-admin users see only granted devices, and the other
 * runs native SQL that folds every device of a zone into one comma-joined row.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.service.data.ZoneUdpBlockInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.transform.Transformers;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.springframework.orm.hibernate5.HibernateCallback;

public class ZoneDeviceDeployStatusDao extends BaseDao<ZoneDeviceDeployStatusInfo, Long>{
	public ZoneDeviceDeployStatusDao() {
		super(ZoneDeviceDeployStatusInfo.class);
	}
	/**
	 * Returns every row of the zone whose deployType is not 2, which leaves out the type-2 row
	 * that queryByZoneDeviceStatus reads. Each map key is the zero-based position of the ? it
	 * binds.
	 */
	public List<ZoneDeviceDeployStatusInfo> queryByZoneId(Long zoneId){
		Map<Integer,Object> condition=new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ? and deployType != 2 ");
        condition.put(0, zoneId);
        return queryByHql(hql.toString(), condition);
	}
	
	/**
	 * Uses the same zone filter without the deployType exclusion. Unlike queryByZoneId, it turns a
	 * null or empty result into a fresh empty ArrayList, so callers can iterate without a null
	 * check.
	 */
	public List<ZoneDeviceDeployStatusInfo> queryByZoneId2(Long zoneId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ? ");
		condition.put(0, zoneId);
		List<ZoneDeviceDeployStatusInfo> list = queryByHql(hql.toString(), condition);
		if (null == list || list.isEmpty()){
			return new ArrayList<ZoneDeviceDeployStatusInfo> ();
		}
		return list;
	}
	
	/**
	 * Narrows the zone's rows to deployType 1 only.
	 */
	public List<ZoneDeviceDeployStatusInfo> queryPolicyResultByZoneId(Long zoneId){
		Map<Integer,Object> condition=new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ? ").append(" and deployType = 1");
        condition.put(0, zoneId);
        return queryByHql(hql.toString(), condition);
	}
	
	/**
	 * Removes the device's status rows in every zone, not just one.
	 */
	public void deleteByDeviceId(Long deviceId){
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deviceId = ? ");
		condition.put(0, deviceId);
		executeHql(hql.toString(), condition);
	}
	/**
	 * 删除策略下发状态信息
	 * @param deviceId
	 * @param zoneId
	 */
	public void deleteByDeviceIdAndZoneId(Long deviceId,Long zoneId){
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		// Both keys must match, so other devices of the zone and other zones of the device keep
		// their rows.
		hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deviceId = ? and zoneId = ? ");
		condition.put(0, deviceId);
		condition.put(1, zoneId);
		executeHql(hql.toString(), condition);
	}
	
	/**
	 * 根据安全域id删除策略下发状态信息
	 * */
	public void deleteByZoneId(long zoneId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		// zoneId is a primitive long here, so a null id cannot reach the query; every device's row
		// for the zone is removed, whatever its deployType.
		hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where zoneId = ? ");
		condition.put(0, zoneId);
		executeHql(hql.toString(), condition);
	}
	
	public void updateDeviceIdByZoneId(Long zoneId,Long lastTimeDeviceId,Long deviceId)
	{
		// Moves a zone's rows from the old device to the new one. The array order (deviceId,
		// zoneId, lastTimeDeviceId) must match the order of the three placeholders; swapping them
		// would rewrite the wrong rows.
		String hql = "update ZoneDeviceDeployStatusInfo set deviceId = ? where zoneId = ? and deviceId = ?";
		Object[] objArr = new Object[]{deviceId,zoneId,lastTimeDeviceId};
		this.getHibernateTemplate().bulkUpdate(hql,objArr);
	}
	
	// 根据安全域id和设备id获取安全域绑定设备的下发状态
	public List<ZoneDeviceDeployStatusInfo> getByZoneIdAndDeviceId(Long zoneId,Long deviceId)
	{
		String hql = "from ZoneDeviceDeployStatusInfo where zoneId = ? and deviceId = ?";
		Object[] objArr = new Object[]{zoneId,deviceId};
		// Returns every row for the pair, of any deployType, as the template's find yields it.
		List<ZoneDeviceDeployStatusInfo> zoneDeviceDeployStatusInfoList  = (List) this.getHibernateTemplate().find(hql,objArr);
		return zoneDeviceDeployStatusInfoList;
	}
	
	/**
	 * Returns the first row for the zone, device and deployType, or null when there is none; any
	 * further matches are ignored.
	 */
	public ZoneDeviceDeployStatusInfo getOneByZoneIdAndDeviceId(Long zoneId,Long deviceId,Integer deployType)
	{
		String hql = "from ZoneDeviceDeployStatusInfo where zoneId = ? and deviceId = ? and deployType = ?";
		Object[] objArr = new Object[]{zoneId,deviceId,deployType};
		List<ZoneDeviceDeployStatusInfo> zoneDeviceDeployStatusInfoList  = (List) this.getHibernateTemplate().find(hql,objArr);
		if(zoneDeviceDeployStatusInfoList != null && !zoneDeviceDeployStatusInfoList.isEmpty())
		{
			return zoneDeviceDeployStatusInfoList.get(0);
		}
		return null;
	}
	
	public ZoneDeviceDeployStatusInfo queryByZoneDeviceStatus(Long zoneId)
	{
		// Picks the zone's deployType 2 row, which queryByZoneId excludes, returning the first one
		// found or null.
		String hql = "from ZoneDeviceDeployStatusInfo where zoneId = ? " +" and deployType = 2";
		Object[] objArr = new Object[]{zoneId};
		List<ZoneDeviceDeployStatusInfo> zoneDeviceDeployStatusInfoList = (List) this.getHibernateTemplate().find(hql, objArr);
		if(zoneDeviceDeployStatusInfoList != null && !zoneDeviceDeployStatusInfoList.isEmpty())
		{
			return zoneDeviceDeployStatusInfoList.get(0);
		}
		
		return null;
	}
	
	/**
	 * 获取安全域下当前用户有权限的设备中 deployType 为 1 或 3 的下发状态
	 */
	@SuppressWarnings("unchecked")
	public List<ZoneDeviceDeployStatusInfo> queryByZoneId4Secutity(
			Long zoneId,Boolean isAdmin,Long userId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("select zoneStatus from ").append(ZoneDeviceDeployStatusInfo.class.getSimpleName( )).append(" zoneStatus ");
		// The grant object joins the FROM list only for a non-admin user with a known id. isAdmin
		// is unboxed here, so it must be non-null whenever userId is set.
		if (null!=userId&&!isAdmin) {
			hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj() );
		}
		hql.append(" where zoneStatus.zoneId = ? ");
		condition.put(0, zoneId);
		if (null!=userId&&!isAdmin) {
			// The grant fragment is appended as text right after deviceId =, restricting the
			// device to what the fragment yields for userId. It adds no entry to condition, so
			// zoneId stays the only positional parameter.
			hql.append(" and zoneStatus.deviceId  =  "+CheckChildrenMoUtil.getInstanse().getGrantHql(userId));
		}
		// Types 1 and 3 are kept for admins and non-admins alike, so a type-2 row is never
		// returned here.
		hql.append(" and (zoneStatus.deployType=1 or zoneStatus.deployType=3)");
		List<ZoneDeviceDeployStatusInfo> list = queryByHql(hql.toString(),
				condition);
		return list;
	}

	/**
	 * 根据安全域id和下发类型删除下发状态信息
	 * @param zoneId
	 * @param deployType
	 */
	public void deleteNfaDeployType(Long zoneId, int deployType) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		// deployType is bound at index 0 because it is the first placeholder in the where clause,
		// ahead of zoneId.
		hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deployType = ? and zoneId = ? ");
		condition.put(0, deployType);
		condition.put(1, zoneId);
		executeHql(hql.toString(), condition);
	}
	
	@SuppressWarnings("unchecked")
	public List<ZoneUdpBlockInfo> queryAllZonesUDPBlock() {
		List<ZoneUdpBlockInfo> find = (List<ZoneUdpBlockInfo>) getHibernateTemplate().execute(new HibernateCallback<Object>() {
			@Override
			public Object doInHibernate(Session session) {
				// The SQL is MySQL-specific (GROUP_CONCAT with SEPARATOR, IFNULL) and runs as a
				// native query, so table and column names are the database's, not entity
				// properties.
				StringBuffer hql=new StringBuffer("");
				//从安全域表、安全域与服务的关系表、UDP防护表、设备表和下发状态表中关联出安全域名称、描述、UDP阻断状态、设备IP地址和安全域的下发状态
				//同一安全域下多个设备的值使用逗号隔开
				hql.append("SELECT u.zone_id AS zoneId,u.zone_name AS zoneName,u.zone_desc AS zoneDesc,GROUP_CONCAT(CONCAT(IFNULL(u.udp_block,0),'') SEPARATOR ',') AS udpBlock,")
				.append(" group_concat(u.ip_address SEPARATOR ',') as ipAddress,")
				.append(" GROUP_CONCAT(CONCAT(IFNULL(u.deploy_state,2),'') SEPARATOR ',') AS deployState,")
				.append(" GROUP_CONCAT(CONCAT(CONCAT(u.ip_address,'_'),u.error_param) SEPARATOR ',') AS detail FROM")
				.append(" (SELECT s.zone_name,s.zone_desc,d1.udp_block,t.ip_address,t2.deploy_state,t2.error_param ,s.zone_id FROM")
				.append(" (SELECT o.zone_name,o.zone_desc,e.device_id,e.pkid,o.zone_id FROM")
				.append(" t_atic_zone_info o,t_vsm_zone_service e WHERE o.zone_type=2 AND e.direction=1 AND o.zone_id=e.zone_id) s")
				.append(" LEFT JOIN t_vsm_zone_udpflood d1 ON s.pkid = d1.service_id")
				.append(" LEFT JOIN t_atic_device t ON s.device_id = t.moid")
				.append(" LEFT JOIN t_vsm_zone_device_status t2 ON t2.zone_id=s.zone_id AND t2.device_id=s.device_id) u GROUP BY  u.zone_Id");
				// addScalar fixes each alias's Java type, and aliasToBean copies columns into
				// ZoneUdpBlockInfo by alias name, so renaming an alias in the SQL needs a matching
				// property there.
				return session.createNativeQuery(hql.toString())
						    .addScalar("zoneId", LongType.INSTANCE)
							.addScalar("zoneName", StringType.INSTANCE)
							.addScalar("zoneDesc", StringType.INSTANCE)
							.addScalar("udpBlock", StringType.INSTANCE)
							.addScalar("deployState", StringType.INSTANCE)
							.addScalar("ipAddress", StringType.INSTANCE)
							.addScalar("detail", StringType.INSTANCE)
							.setResultTransformer(Transformers.aliasToBean(ZoneUdpBlockInfo.class))
							.list();
			}
		});
		// 对查询返回的数据集合进行处理 如果为null或空则返回null
		if (null == find || find.isEmpty()) {
			// An empty result becomes null rather than an empty list, so callers must check for
			// null before iterating.
			find = null;
		}
		return find;
	}
}
