/*
 * Reads and writes zone records (ZoneInfo) and their link tables for device deployment, device
 * membership, IP ranges and feature status. Most methods build HQL text plus a map of positional
 * values keyed from 0 and pass them to the inherited findByHql, findPage and getTotalCount. The
 * paged searches follow one pattern: optional filters in a fixed order, a count query built from
 * the same text, then validated sorting and a page fetch. Callers that pass a non-admin user id
 * get an extra `moId in (...)` clause spliced in from CheckChildrenMoUtil. The device-based
 * queries need aticDeviceDao to be injected through its setter first. The REST lookup by policy
 * thresholds builds native SQL and maps the first row to a new ZoneInfo by hand.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.model.CurrentZoneId;
import com.hs.atic.zone.model.ZoneInfo;
import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.MainDeviceType;
import com.hs.lego.cbb.resource.sdk.model.SubDeviceType;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.query.NativeQuery;

public class ZoneDao extends CommonDaoImpl {

	/**
	 * 日志
	 */
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * Injected through setAticDeviceDao. It is null until then, and getDeployZoneInfoByDeviceId
	 * and getDeviceIds call it without a check.
	 */
	private AticDeviceDao aticDeviceDao;

	/**
	 *
	 * @param zoneId 区域Id
	 */
	public void deleteByZoneId(Long zoneId) {
		// The row is fetched as an entity first because super.delete takes the object, not the id.
		// An unknown id only logs an error and does not throw.
		ZoneInfo zone = getByZoneId(zoneId);
		if (null != zone) {
			super.delete(zone);
		} else {
			logger.error("deleteByZoneId method ,zone is null");
		}
	}

	/**
	 *
	 * @param id 区域ID
	 * @return 区域信息
	 */
	public ZoneInfo getByZoneId(long id) {
		// Values are bound as strings in a map keyed by parameter position, so id 42 is passed as
		// "42" at index 0.
		String hql = "from ZoneInfo where " + "zoneId = ? ";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(id));

		List<?> result = findByHql(hql, param);

		// If several rows share the id, only the first is returned. No match gives null.
		if (result != null && !result.isEmpty()) {
			return (ZoneInfo) result.get(0);
		}
		return null;
	}

	/**
	 *
	 * @return 默认区域信息列表
	 */
	public List<ZoneInfo> getAllDefaultZones() {

		String hql = "from ZoneInfo where zoneType = 1";
		List<?> result = findByHql(hql);
		if (result == null) {
			// Callers get an empty list instead of null.
			return new ArrayList<ZoneInfo>();
		}
		return (List<ZoneInfo>) result;
	}

	/**
	 *
	 * @return 区域Id
	 */
	public Long getLastInsertZoneId() {
		// The largest stored zoneId, not necessarily the row just inserted by the caller. On an
		// empty table max yields one null row, so the cast also returns null.
		String hql = "select max(zoneId) from ZoneInfo";
		List<?> zoneIdList = findByHql(hql);
		if (zoneIdList != null && !zoneIdList.isEmpty()) {
			return (Long)zoneIdList.get(0);
		}
		return null;
	}

	public int getTotalZoneNumber() {

		String hql = "select count(zoneId) from ZoneInfo";
		List<?> zoneIdList = findByHql(hql);
		if (zoneIdList != null && !zoneIdList.isEmpty()) {
			// HQL count returns a Long, which is narrowed to int here.
			return ((Long)zoneIdList.get(0)).intValue();
		}
		return 0;
	}

	/**
	 *
	 * @return 区域信息列表
	 */
	public List<ZoneInfo> getAll(Long userId, Boolean userIsAdmin) {

		String hql = "from ZoneInfo ";
		// The membership filter applies only when a userId is given and userIsAdmin is explicitly
		// false. A null userIsAdmin or true loads every zone.
		if (null != userId) {
			if (userIsAdmin != null && userIsAdmin.equals(false)) {
				// The text returned by CheckChildrenMoUtil is inlined as the body of the IN clause
				// rather than bound as a parameter.
				hql += "where moId in("
						+ CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
			}
		}
		List<?> result = findByHql(hql);

		if (result != null && !result.isEmpty()) {
			return (List<ZoneInfo>) result;
		}
		return new ArrayList<ZoneInfo>();
	}

	/**
	 *
	 * @return 返回当前批量操作中所有的区域ID
	 */
	@SuppressWarnings("unchecked")
	public List<CurrentZoneId> getAllCurrentZoneId() {
		// Goes straight to the Hibernate template instead of findByHql, so a null result is not
		// turned into an empty list here.
		return (List) super.getHibernateTemplate().find("from CurrentZoneId");
	}

	@Override
	public void saveOrUpdate(Object object) {
		// Hibernate decides between insert and update from the entity's identifier state.
		super.getHibernateTemplate().saveOrUpdate(object);
	}

	public List<ZoneInfo> getAll() {
		// Loads all zones with no user filter.
		return getAll(null, null);
	}

	/**
	 * 保存时检查描述唯一性
	 * @param zoneDesc
	 * @param zoneId
	 * @return true-存在其他同描述区域
	 */
	public boolean isZoneDesExists(String zoneDesc, Long zoneId) {

		// The zone's own id is excluded so an edit does not collide with itself. A null id becomes
		// "-1", so a new zone is checked against every row. The stored value is lowered but not
		// trimmed, while the argument is both.
		String hql = "from ZoneInfo where zoneId <> ? and lower(zoneDesc) = ?";

		String idString = (zoneId == null? "-1" : zoneId.toString());
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, idString);
		// Example: " Web Zone " is bound as "web zone".
		param.put(1, zoneDesc.trim().toLowerCase(Locale.ENGLISH));

		List<?> result = findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return true;
		} else {
			return false;
		}

	}

	public boolean isZoneNameExists(String zoneName, Long zoneId) {

		// Same rules as isZoneDesExists, applied to the name column.
		String hql = "from ZoneInfo where zoneId <> ? and lower(zoneName) = ?";
		String idString = (zoneId == null? "-1" : zoneId.toString());
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, idString);
		param.put(1, zoneName.trim().toLowerCase(Locale.ENGLISH));
		List<?> result = findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 保存时检查名称和描述唯一性
	 * @param zoneName
	 * @param zoneDesc
	 * @return 0:无同名区域
	 * 570604:已存在同名区域名称
	 * 570605:已存在同名区域描述
	 */
	public int checkZoneNameDesc(String zoneName, String zoneDesc) {

		// One query finds rows matching either the name or the description, case-insensitively.
		String hql = "from ZoneInfo where lower(zoneName) = ? or lower(zoneDesc) = ?";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, zoneName.trim().toLowerCase(Locale.ENGLISH));
		param.put(1, zoneDesc.trim().toLowerCase(Locale.ENGLISH));

		List<?> result = findByHql(hql, param);

		if (result != null && !result.isEmpty()) {
			// Only the first returned row is inspected. If its name equals zoneName ignoring case,
			// the name code is returned; any other match is reported with the description code.
			ZoneInfo zoneInfo = (ZoneInfo) result.get(0);
			if (zoneInfo.getName().equalsIgnoreCase(zoneName)) {
				return 570604;
			} else {
				return 570605;
			}
		}
		return 0;
	}

	/**
	 *  根据IP和掩码覆盖查询区域
	 * @param startIp
	 * @param endIp
	 * @return
	 */
	public Long getZoneIdByIpAndMask(String startIp, String endIp) {
		// Returns the first zone whose stored range contains the whole range from startIp to
		// endIp. The bounds are compared as addresses (an IPv4 address is stored in its short
		// form, whose text order is not the address order), each with ranges of its own family.
		List<?> result = findByHql("SELECT zoneId, startIp, endIp FROM ZoneIpInfo");
		// A null result is treated as no rows. The first row in query order that passes both tests
		// decides the zone.
		for (Object row : result == null ? new ArrayList<Object>() : result) {
			Object[] zoneIp = (Object[]) row;
			String[] range = {(String) zoneIp[1], (String) zoneIp[2]};
			// range holds the stored bounds and the second array holds the requested ones. The
			// family test keeps IPv4 input from being compared with IPv6 rows.
			if (IPUtil.isIpv6(range[0]) == IPUtil.isIpv6(startIp)
					&& IPUtil4Atic.isInIpRange(range, new String[] {startIp, endIp})) {
				return (Long) zoneIp[0];
			}
		}
		return null;
	}

	/**
	 * 根据deviceid查询deviceid下面的zone信息列表
	 * @param deviceId
	 * @return List<ZoneInfo> zoneInfo
	 */
	public List<ZoneInfo> getDeployZoneInfoByDeviceId(
			Long userId, Boolean userIsAdmin, Long deviceId) {

		if (null == deviceId) {
			// A null device id gives an empty list without querying.
			return new ArrayList<ZoneInfo>();
		}

		AticDevice aticDevice = aticDeviceDao.getDeviceByMoid(deviceId);
		if (null == aticDevice) {
			return new ArrayList<ZoneInfo>();
		}

		// 集群设备取其下第一个NFA设备
		if (7 == aticDevice.getDeviceType()) {
			// If the cluster has no NFA devices, the cluster's own id stays in deviceId and is
			// used as the filter.
			List<AticDevice> nfaList = aticDeviceDao.queryNfaByClusterId(deviceId);
			if (null != nfaList && !nfaList.isEmpty()) {
				deviceId = nfaList.get(0).getMoId();
			}
		}

		// distinct removes the duplicate zones produced when a zone has several matching status
		// rows.
		String hql = "select distinct zoneInfo " +
				"from ZoneInfo zoneInfo, ZoneDeviceDeployStatusInfo zoneStatus ";
		hql += " where zoneInfo.zoneId=zoneStatus.zoneId " +
				"and (zoneStatus.deployType=1 or zoneStatus.deployType=3)";

		// When userId is given, userIsAdmin must be non-null because equals is called on it.
		if (null != userId && userIsAdmin.equals(false)) {
			hql += " and zoneInfo.moId in("
					+ CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
		}

		Map<Integer, String> param = new HashMap<Integer, String>();
		if (deviceId != null) {
			// The filter uses the possibly replaced id, so a cluster is queried through its first
			// NFA device.
			hql = hql + " and zoneStatus.deviceId= ? ";
			param.put(0, deviceId.toString());
		}

		List<?> result = findByHql(hql, param);
		if (result == null) {
			return new ArrayList<ZoneInfo>();
		} else if (result instanceof ArrayList) {
			return (ArrayList<ZoneInfo>) result;
		} else {
			return new ArrayList<ZoneInfo>();
		}
	}

	/**
	 * Joins the moIds of all devices of the given type with commas, for example 11, 12 and 13 give
	 * "11,12,13", and gives "" when there are none. The text is inlined into IN clauses by its
	 * callers.
	 */
	private String getDeviceIds( int deviceType) {
        List<AticDevice> deviceList =
            aticDeviceDao.queryDevice(deviceType);

        StringBuffer buf = new StringBuffer();
        if (!deviceList.isEmpty()) {
        	for (int i = 0; i < deviceList.size(); i++) {
        		if (0 == i) {
        			buf.append(deviceList.get(i).getMoId());
        		} else {
        			buf.append("," + deviceList.get(i).getMoId());
        		}
        	}
        }

        return buf.toString();
	}
	/**
	 * 根据设备类型查询下面已下发设备的zone信息列表
	 * @param  deviceType
	 * @return List<ZoneInfo> zoneInfo
	 */
	public List<ZoneInfo> getDeployZoneInfoByDeviceType(
			Long userId, Boolean userIsAdmin, int deviceType) {

		String moIdsStr = getDeviceIds(deviceType);
		// Returns early when ZoneUtil.isNull reports the id list as absent, so no query runs.
		if( ZoneUtil.isNull(moIdsStr))
			return new ArrayList<ZoneInfo>();

		String hql = "select distinct zoneInfo " +
				"from ZoneInfo zoneInfo, ZoneDeviceDeployStatusInfo zoneStatus ";
		hql += " where zoneInfo.zoneId=zoneStatus.zoneId " +
				"and (zoneStatus.deployType=1 or zoneStatus.deployType=3)";

		if (null != userId && userIsAdmin.equals(false)) {
			hql += " and zoneInfo.moId in("
					+ CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
		}
		// Guards the IN clause so an empty list never produces `in (  )`.
		if(moIdsStr.length() > 0) {
			hql += " and zoneStatus.deviceId in ( " + moIdsStr + " )";
		}

		List<?> result = findByHql(hql);
		if (result == null) {
			return new ArrayList<ZoneInfo>();
		} else if (result instanceof ArrayList) {
			return (ArrayList<ZoneInfo>) result;
		} else {
			return new ArrayList<ZoneInfo>();
		}
	}

	/**
	 * @param  conditionMap
	 * @param start
	 * @param pageSize
	 * @return Paging
	 */
	@SuppressWarnings("unchecked")
	public Paging queryByPage(Map<String, String> conditionMap, int start,
			int pageSize) {

		// Recognised keys are currentUserId, currentUserIsAdmin, zoneName, zoneType, startIp,
		// endIp, sortType and sortName. The filters are appended in this order so that the ? marks
		// line up with queryMap.
		Paging page = new Paging();

		String hql = "from ZoneInfo where (1=1) ";
		String hql4Count = "select count(*) as rowCount ";

		String userId = conditionMap.get("currentUserId");
		String userIsAdmin = conditionMap.get("currentUserIsAdmin");
		if (null != userId) {
			// The comparison is case-sensitive against "false". userIsAdmin must be present
			// whenever currentUserId is.
			if (userIsAdmin.equals(String.valueOf(false))) {
				Long uid = Long.valueOf(userId);
				hql = hql + " and moId in("
					+ CheckChildrenMoUtil.getInstanse().getHql(uid) + ")";
			}
		}

		int index = 0;
		Map<Integer, String> queryMap = new HashMap<Integer, String>();

		//1.字段模糊查询
		String zoneName = conditionMap.get("zoneName");
		if (!ZoneUtil.isNull(zoneName)) {
			// The one search term is matched as a substring of either the name or the description.
			zoneName = zoneName.trim().toLowerCase(Locale.ENGLISH);;
			hql = hql + "and (lower(zoneName) like ? or lower(zoneDesc) like ? )";
			// index advances once per bound value. For zoneName "Web" and zoneType "2", queryMap
			// becomes {0:"%web%", 1:"%web%", 2:"2"}.
			queryMap.put(index++, "%" + zoneName + "%");
			queryMap.put(index++, "%" + zoneName + "%");
		}

		//3.类型查询
		String zoneType = conditionMap.get("zoneType");
		if (!ZoneUtil.isNull(zoneType)) {
			hql = hql + " and zoneType = ? ";
			queryMap.put(index++, zoneType);
		}

		//5.IP查询
		String startIp = conditionMap.get("startIp");
		String endIp = conditionMap.get("endIp");
		// The IP filter applies only when both bounds are supplied.
		if ((!ZoneUtil.isNull(startIp)) && (!ZoneUtil.isNull(endIp))) {
			startIp = IPUtil4Atic.convert2CompleteIp(startIp);
			endIp = IPUtil4Atic.convert2CompleteIp(endIp);
			// Keeps zones with a stored range that overlaps the query range in text order: the
			// stored start is at or below the query end and the stored end is at or above the
			// query start. LENGTH restricts the match to stored starts whose text length equals
			// the converted query start.
			hql = hql + " and zoneId IN " +
				"(SELECT zoneId FROM ZoneIpInfo "
						+ " WHERE startIp<=? and endIp>=? and LENGTH(startIp)=?)";
			// The bound values follow the order of the ? marks: end first, then start, then the
			// length.
			queryMap.put(index++, endIp);
			queryMap.put(index++, startIp);
			queryMap.put(index++, String.valueOf(startIp.length()));
		}

		// The count query is built before ORDER BY is added, so it takes the same filters and
		// parameters without the sort.
		hql4Count = hql4Count + hql;

		Long count = getTotalCount(hql4Count, queryMap);

		// 2.排序
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");

		if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
			// sortName must contain only letters, digits, underscore or '|', and sortType must be
			// asc or desc ignoring case. Otherwise no ORDER BY is added.
			String regular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(regular, sortName)) {
				if (sortType.trim().equalsIgnoreCase("desc")
						|| sortType.trim().equalsIgnoreCase("asc")) {
					hql = hql + " order by " + sortName + " " + sortType;
				}
			}
		}

		// The page uses the same queryMap as the count, so both queries see identical filters.
		List<?> result = findPage(hql, start, pageSize, queryMap);
		page.setCount(count.intValue());

		page.setData(result);
		return page;
	}

	@SuppressWarnings("unchecked")
	public Paging getPageDeployZoneInfo(
			Map<String, String> conditionMap, int start, int pageSize, boolean needNfa) {

		Paging page = new Paging();

		// The join with the deploy status table keeps only zones whose status row has deployType 1
		// or 3.
		String hql = " from ZoneInfo zoneInfo, ZoneDeviceDeployStatusInfo zoneStatus ";
		hql += " where zoneInfo.zoneId=zoneStatus.zoneId " +
			"and (zoneStatus.deployType=1 or zoneStatus.deployType=3)";

		// The count uses count(distinct zoneInfo) to match the `select distinct zoneInfo` added
		// later. Plain count(*) would count one row per status row.
		String hql4Count = "select count(distinct zoneInfo) as rowCount ";

		String userId = conditionMap.get("currentUserId");
		String userIsAdmin = conditionMap.get("currentUserIsAdmin");
		if (null != userId && "false".equalsIgnoreCase(userIsAdmin)) {
			Long uid = Long.valueOf(userId);
			hql = hql + " and zoneInfo.moId in("
				+ CheckChildrenMoUtil.getInstanse().getHql(uid) + ")";
		}

		int index = 0;
		Map<Integer, String> queryMap = new HashMap<Integer, String>();

		//1.字段模糊查询
		String zoneName = conditionMap.get("zoneName");
		if (!ZoneUtil.isNull(zoneName)) {
			zoneName = zoneName.trim().toLowerCase(Locale.ENGLISH);;
			hql = hql + "and (lower(zoneInfo.zoneName) like ? or lower(zoneInfo.zoneDesc) like ? )";
			queryMap.put(index++, "%" + zoneName + "%");
			queryMap.put(index++, "%" + zoneName + "%");
		}

		//2.查询某设备下的zone信息
		String deviceType = conditionMap.get("deviceType");
		if (!ZoneUtil.isNull(deviceType)) {

			// A non-numeric deviceType throws NumberFormatException. If no device of that type
			// exists, the filter is skipped and zones on every device type are returned.
			String moIdsStr = getDeviceIds(Integer.parseInt(deviceType));
			if(!moIdsStr.equals("")) {
				hql = hql + " and zoneStatus.deviceId in ( " + moIdsStr + " )";
			}
		}

		//3.区域类型
		String zoneType = conditionMap.get("zoneType");
		if (!ZoneUtil.isNull(zoneType)) {
			hql = hql + " and  zoneInfo.zoneType = ? ";
			queryMap.put(index++, zoneType);
		}
		//4.设备ID
		String deviceId = conditionMap.get("deviceId");
		// Can be combined with the device-type filter; both then constrain zoneStatus.deviceId.
		if (!ZoneUtil.isNull(deviceId)) {
			hql = hql + " and  zoneStatus.deviceId = ? ";
			queryMap.put(index++, deviceId);
		}
		hql4Count = hql4Count + hql;

		Long count = getTotalCount(hql4Count, queryMap);

		// 2.排序
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");

		if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
			String regular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(regular, sortName)) {
				if (sortType.trim().equalsIgnoreCase("desc")
						|| sortType.trim().equalsIgnoreCase("asc")) {
					// Sort columns are qualified with the zoneInfo alias because two entities are
					// joined.
					hql = hql + " order by zoneInfo." + sortName + " " + sortType;
				}
			}
		}

		// The select clause is added only after the count text was taken, since the count query
		// supplies its own select.
		hql = "select distinct zoneInfo " + hql;

		List<?> result = findPage(hql, start, pageSize, queryMap);

		page.setCount(count.intValue());
		page.setData(result);
		return page;

	}

	@SuppressWarnings("unchecked")
	public Paging getPageZoneInfoWithDevice(
			Map<String, String> conditionMap, int start, int pageSize) {

		Paging page = new Paging();

		// Lists zones that have at least one device link, with each zone once through the distinct
		// select and count.
		String hql = "from ZoneInfo zoneInfo, ZoneDeviceInfo zoneDeviceInfo ";
		hql += " where zoneInfo.zoneId = zoneDeviceInfo.zoneId ";

		String hql4Count = "select count(distinct zoneInfo) as rowCount ";

		String userId = conditionMap.get("currentUserId");
		String userIsAdmin = conditionMap.get("currentUserIsAdmin");
		// Unlike the other paged queries, userIsAdmin is null-checked here, and the comparison is
		// case-sensitive.
		if (userId != null && userIsAdmin != null
				&& userIsAdmin.equals(String.valueOf(false))) {
			Long uid = Long.valueOf(userId);
			hql = hql + " and zoneInfo.moId in("
				+ CheckChildrenMoUtil.getInstanse().getHql(uid) + ")";
		}

		int index = 0;
		Map<Integer, String> queryMap = new HashMap<Integer, String>();

		//1.字段模糊查询
		String zoneName = conditionMap.get("zoneName");
		if (!ZoneUtil.isNull(zoneName)) {
			zoneName = zoneName.trim().toLowerCase(Locale.ENGLISH);;
			hql = hql + "and (lower(zoneInfo.zoneName) like ? or lower(zoneInfo.zoneDesc) like ? )";
			queryMap.put(index++, "%" + zoneName + "%");
			queryMap.put(index++, "%" + zoneName + "%");
		}

		//2.查询某设备下的zone信息
		if (conditionMap.containsKey("deviceId")) {
			String deviceId = conditionMap.get("deviceId");
			// A deviceId of "0", like a missing one, means no device filter.
			if (!ZoneUtil.isNull(deviceId) && !deviceId.equals("0")) {
				hql = hql + " and  zoneDeviceInfo.deviceId = ? ";
				queryMap.put(index++, deviceId);
			}
		}

		hql4Count = hql4Count + hql;

		Long count = getTotalCount(hql4Count, queryMap);

		// 2.排序
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");

		if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
			String regular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(regular, sortName)) {
				if (sortType.trim().equalsIgnoreCase("desc")
						|| sortType.trim().equalsIgnoreCase("asc")) {
					hql = hql + " order by  zoneInfo." + sortName + " " + sortType;
				}
			}
		}
		hql = "select distinct zoneInfo " + hql;

		List<?> result = findPage(hql, start, pageSize, queryMap);

		page.setCount(count.intValue());

		page.setData(result);
		return page;
	}

	@SuppressWarnings("unchecked")
	public Paging getPageDeployDDoSZoneInfo(
			Map<String, String> conditionMap, int start, int pageSize) {

		Paging page = new Paging();

		// Only zones that have a ZoneDefineInfo feature status row are listed.
		String hql = " from ZoneInfo zoneInfo, ZoneFeatureStatusInfo zoneStatus ";
		hql += " where zoneInfo.zoneId=zoneStatus.zoneId "
				+ "and zoneStatus.featureType='ZoneDefineInfo' ";

		String hql4Count = "select count(distinct zoneInfo) as rowCount ";

		String userId = conditionMap.get("currentUserId");
		String userIsAdmin = conditionMap.get("currentUserIsAdmin");
		if (null != userId && "false".equalsIgnoreCase(userIsAdmin)) {
			Long uid = Long.valueOf(userId);
			hql = hql + " and zoneInfo.moId in("
				+ CheckChildrenMoUtil.getInstanse().getHql(uid) + ")";
		}

		int index = 0;
		Map<Integer, String> queryMap = new HashMap<Integer, String>();

		//1.字段模糊查询
		String zoneName = conditionMap.get("zoneName");
		if (!ZoneUtil.isNull(zoneName)) {
			zoneName = zoneName.trim().toLowerCase(Locale.ENGLISH);;
			hql = hql + "and (lower(zoneInfo.zoneName) like ? or lower(zoneInfo.zoneDesc) like ? )";
			queryMap.put(index++, "%" + zoneName + "%");
			queryMap.put(index++, "%" + zoneName + "%");
		}

		//2.查询某设备类型下面的zone信息
		String deviceType = conditionMap.get("deviceType");
		if (!ZoneUtil.isNull(deviceType)) {
			String moIdsStr = getDeviceIds(Integer.parseInt(deviceType));
			// When no device of the type exists, the id list becomes "0", so the IN clause still
			// appears and filters instead of being dropped as in getPageDeployZoneInfo.
			if(ZoneUtil.isNull(moIdsStr)) {
				moIdsStr = "0";
			}
			hql = hql + " and zoneStatus.deviceId in ( " + moIdsStr + " )";
		}

		//3.区域类型
		String zoneType = conditionMap.get("zoneType");
		if (!ZoneUtil.isNull(zoneType)) {
			hql = hql + " and  zoneInfo.zoneType = ? ";
			queryMap.put(index++, zoneType);
		}
		//4.设备ID
		String deviceId = conditionMap.get("deviceId");
		if (!ZoneUtil.isNull(deviceId)) {
			hql = hql + " and  zoneStatus.deviceId = ? ";
			queryMap.put(index++, deviceId);
		}
		hql4Count = hql4Count + hql;

		Long count = getTotalCount(hql4Count, queryMap);

		// 2.排序
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");

		if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
			String regular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(regular, sortName)) {
				if (sortType.trim().equalsIgnoreCase("desc")
						|| sortType.trim().equalsIgnoreCase("asc")) {
					hql = hql + " order by zoneInfo." + sortName + " " + sortType;
				}
			}
		}

		hql = "select distinct zoneInfo " + hql;

		List<?> result = findPage(hql, start, pageSize, queryMap);

		page.setCount(count.intValue());
		page.setData(result);
		return page;

	}

	/**
	 *
	 * @param zoneId
	 * @param deviceId
	 * @return true：存在，false：不存在
	 */
	@SuppressWarnings("rawtypes")
	public Boolean isExistConn(Long zoneId, Long deviceId) {
		List result = null;
		// With neither id given the method returns false without querying. With one id it checks
		// whether that zone or device has any link at all.
		if( null == zoneId && null == deviceId)
			return false;

		String hql = "from ZoneDeviceInfo where (1=1) ";

		int index = 0;
		Map<Integer, String> param = new HashMap<Integer, String>();
		if (zoneId != null) {
			hql = hql + " and zoneId = ? ";
			param.put(index++, zoneId.toString());
		}

		if (deviceId != null) {
			hql = hql + " and deviceId = ? ";
			param.put(index++, deviceId.toString());
		}
		result = findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * 增加零配置区域类型mo信息
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void processZoneMO() {

		// Seeds the zone main type, its sub type and the relation between them in that order, but
		// only when the main type name is absent. If the main type exists, the sub type and
		// relation are not checked.
		List<MainDeviceType> entitis =
			(List) getHibernateTemplate().find("from MainDeviceType where name = ? ",
				new Object[] { "atic.portal.mainType.zone" });

		if (entitis.isEmpty()) {
			logger.info("zone mo info hasn't been set.Process it!!");

			MainDeviceType main = new MainDeviceType();
			main.setName("atic.portal.mainType.zone");
			getHibernateTemplate().save(main);

			SubDeviceType sub = new SubDeviceType();
			sub.setName("atic.portal.subType.dsosZone");
			getHibernateTemplate().save(sub);

			DeviceTypeRelation relation = new DeviceTypeRelation();
			relation.setParentType("atic.portal.mainType.zone");
			relation.setChildType("atic.portal.subType.dsosZone");
			// save returns the generated identifier, which is cast to Long here for the log line.
			Long relationId = (Long) getHibernateTemplate().save(relation);

			logger.info("relation Id = " + relationId);
			logger.info("Process zone MO info successfully.");
		} else {
			logger.info("zone mo info has been set.No need process it!!");
		}
	}

	public void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
		this.aticDeviceDao = aticDeviceDao;
	}

	public AticDeviceDao getAticDeviceDao() {
		return this.aticDeviceDao;
	}

    /**
     * 根据区域名称查询分区ID
     *
     * @param zoneName 区域名称
     * @return Long 分区ID
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
	public Long getMoIdByZoneNameForRestIf(String zoneName) {
        // Returns the zoneId of the first zone whose lowered name equals the trimmed, lowered
        // argument. 0 stands for no match or a non-ArrayList result.
        String hql = "select zoneId from ZoneInfo where lower(zoneName) = ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, zoneName.trim().toLowerCase(Locale.ENGLISH));
        List result = findByHql(hql, param);

        if (result != null && !result.isEmpty()) {
            if (result instanceof ArrayList) {
                return (Long)((ArrayList)result).get(0);
            } else {
                return 0l;
            }
        } else {
            return 0l;
        }
    }

	/**
	 * 根据名称或描述查询区域信息
	 * 保存时检查名称和描述唯一性
	 * @param zoneName
	 * @param zoneDesc
	 * @return 匹配的区域信息列表
	 */
	@SuppressWarnings("unchecked")
	public List<ZoneInfo> getZoneByNameOrDesc(String zoneName, String zoneDesc) {

		// Unlike checkZoneNameDesc, returns every zone matching either field, so the caller can
		// tell which field clashed.
		String hql = "from ZoneInfo where lower(zoneName) = ? or lower(zoneDesc) = ?";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, zoneName.trim().toLowerCase(Locale.ENGLISH));
		param.put(1, zoneDesc.trim().toLowerCase(Locale.ENGLISH));

		List result = findByHql(hql, param);

		if (result != null && !result.isEmpty()) {
			if (result instanceof ArrayList) {
				return (ArrayList<ZoneInfo>) result;
			} else {
				return new ArrayList<ZoneInfo>();
			}
		}
		return new ArrayList<ZoneInfo>();
	}

	/**
	 * 根据名称查询区域信息
	 * @param zoneName
	 * @return 区域信息，不存在时为null
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ZoneInfo getZoneByName(String zoneName) {

		// The first case-insensitive name match, or null. zoneName must be non-null because it is
		// trimmed.
		String hql = "from ZoneInfo where lower(zoneName) = ?";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, zoneName.trim().toLowerCase(Locale.ENGLISH));
		List result = findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			if (result instanceof ArrayList) {
				return ((ArrayList<ZoneInfo>) result).get(0);
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * 根据名称查询自定义区域信息
	 *
	 * @param zoneName
	 * @return 区域信息，不存在时为null
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ZoneInfo getCustomZoneByName(String zoneName) {

		// Same lookup as getZoneByName, restricted to zoneType 2.
		String hql = "from ZoneInfo where lower(zoneName) = ? and zoneType = 2";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, zoneName.trim().toLowerCase(Locale.ENGLISH));
		List result = findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			if (result instanceof ArrayList) {
				return ((ArrayList<ZoneInfo>) result).get(0);
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * 根据deviceid查询deviceid下面的默认区域信息
	 * @param deviceId 设备ID
	 * @return deviceId下的默认zoneId
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public long getDeployDefaultZoneInfoByDeviceId(Long deviceId) {

		// Returns the id of the first zone with zoneType 1 that has a ZoneDefineInfo status row. 0
		// means none was found. With a null deviceId, a status row on any device qualifies.
		String hql = "select zoneInfo " +
				"from ZoneInfo zoneInfo, ZoneFeatureStatusInfo zoneStatus ";
		hql += " where zoneInfo.zoneId=zoneStatus.zoneId and zoneStatus.featureType='"
			+ "ZoneDefineInfo" + "'" + " and zoneInfo.zoneType = 1";

		Map<Integer, String> param = new HashMap<Integer, String>();
		if (deviceId != null) {
			hql = hql + " and zoneStatus.deviceId= ? ";
			param.put(0, deviceId.toString());
		}

		List result = findByHql(hql, param);

		if (result != null && !result.isEmpty()) {
			if (result instanceof ArrayList) {
				List<ZoneInfo> aZoneInfos = (ArrayList<ZoneInfo>) result;
				return aZoneInfos.get(0).getZoneId();
			} else {
				return 0;
			}
		}
		return 0;
	}

	/**
	 * 根据设备ID,获取其对应的分区
	 * @param deviceId 设备ID
	 * @return ZoneInfo 默认区域
	 */
	public ZoneInfo getDefaultZoneInfoByDeviceId(long deviceId) {

        // Finds the zoneType 1 zone through the device-link table instead of the feature status
        // table used by getDeployDefaultZoneInfoByDeviceId.
        String hql = "select zoneInfo " +
                     "from ZoneInfo zoneInfo, ZoneDeviceInfo zoneDeviceInfo ";
        hql += " where (zoneInfo.zoneId = zoneDeviceInfo.zoneId) and (zoneInfo.zoneType = 1)";
        hql += " and (zoneDeviceInfo.deviceId = ?)";

        Map<Integer, String> param = new HashMap<Integer, String>();

        param.put(0, String.valueOf(deviceId));

        List<?> result = findByHql(hql, param);

        if (result != null && !result.isEmpty()) {
            return (ZoneInfo)result.get(0);
        }
        return null;
    }

	/**
     * 获取区域信息
     * @param sql 区域信息查询语句
     * @param param 查询参数
     * @return ZoneInfo 区域信息
     */
    @SuppressWarnings("unchecked")
	public ZoneInfo getZoneInfoForRestIf(String sql,
    	Map<Integer, String> param) {

    	Session session = null;
        Query query = null;
        ZoneInfo zoneInfo = null;

		session = currentSession();
		// Runs native SQL, so the column names below are table columns, not entity properties.
		NativeQuery query1 = session.createSQLQuery(sql);
		 //添加参数
		Set<Map.Entry<Integer, String>> entrys = param.entrySet();
        for(Map.Entry<Integer, String> entry : entrys) {
        	// Map keys are used directly as 0-based positions for the ? marks, and every value is
        	// bound as a string.
        	query1.setString(entry.getKey(), entry.getValue());
        }
		// Each row becomes a map from column label to value, read below by key.
		query1.setResultTransformer(Criteria.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> results = query1.list();
		if (null != results && !results.isEmpty()) {
			zoneInfo = new ZoneInfo();
			// Only the first row is mapped. Further rows are ignored, and no row leaves the result
			// null.
			Map<String, Object> result = results.get(0);
			// zone_id and moid must come back as BigInteger and zone_type as Integer, or the casts
			// throw ClassCastException.
			Long zoneId = ((BigInteger) result.get("zone_id")).longValue();
			zoneInfo.setZoneId(zoneId);
			zoneInfo.setZoneDesc((String) result.get("zone_desc"));
			zoneInfo.setZoneName((String) result.get("zone_name"));
			Long moid = ((BigInteger) result.get("moid")).longValue();
			zoneInfo.setMoId(moid);
			Integer zoneType = (Integer) result.get("zone_type");
			zoneInfo.setZoneType(zoneType);
			zoneInfo.setPost((String) result.get("post"));
			zoneInfo.setRemark((String) result.get("remark"));
			zoneInfo.setPassword((String) result.get("password"));
			zoneInfo.setContact((String) result.get("contact"));
			zoneInfo.setEmail((String) result.get("email"));
			zoneInfo.setAddress((String) result.get("address"));
			zoneInfo.setTelephone((String) result.get("telephone"));
			zoneInfo.setMobile((String) result.get("mobile"));
		}

        return zoneInfo;
    }

	/**
	 * query zone info by default security policy information
	 *
	 * @param mbps udp alert speed
	 * @param pps tcp syn alert rate
	 * @param newConn tcp new conn rate
	 * @param currConn tcp cur conns
	 * @param httpQps http qps rate
	 * @return zone information
	 */
	public ZoneInfo getZoneByDefPolForRestIf(
			String mbps, String pps,
			String newConn, String currConn,
			String httpQps) {
		// The SQL has three levels. The innermost level joins the UDP, TCP and HTTP flood tables
		// on service_id and applies the threshold conditions. The middle level maps those service
		// ids to zone ids through t_vsm_zone_service.pkid. The outer level returns the matching
		// zone rows.
		String sql = "SELECT " + "zone.*"
				+ " FROM " + "t_atic_zone_info"
				+ " zone,"
				+ "(SELECT DISTINCT zone_id FROM " + "t_vsm_zone_service" + ","
				+ "(SELECT udp.service_id FROM "
				+ "t_vsm_zone_udpflood"
				+ " udp ," + "t_vsm_zone_tcpflood"
				+ " tcp, " + "t_vsm_zone_httpflood"
				+ " http WHERE udp.service_id = tcp.service_id AND tcp.service_id = http.service_id ";

		Map<Integer, String> param = new HashMap<Integer, String>();
		int index = 0;
		// A null argument or the literal text "null" turns the condition into IS NULL. Any other
		// value is trimmed and bound.
		if (null != mbps && !"null".equals(mbps)) {
			sql += "AND udp.alert_speed=? ";
			// index advances only for bound values. For mbps "100", pps null and the other three
			// set to "5", the params are {0:"100", 1:"5", 2:"5", 3:"5"}, and the SYN rate
			// condition is IS NULL.
			param.put(index++, mbps.trim());
		} else {
			sql += "AND (udp.alert_speed IS NULL) ";
		}

		if (null != pps && !"null".equals(pps)) {
			sql += "AND tcp.synflood_alert_rate=? ";
			param.put(index++, pps.trim());
		} else {
			sql += "AND (tcp.synflood_alert_rate IS NULL) ";
		}

		if (null != newConn && !"null".equals(newConn)) {
			sql += "AND tcp.tcp_new_srctip_rate=? ";
			param.put(index++, newConn.trim());
		} else {
			sql += "AND (tcp.tcp_new_srctip_rate IS NULL) ";
		}

		if (null != currConn && !"null".equals(currConn)) {
			sql += "AND tcp.tcp_srctip_num=? ";
			param.put(index++, currConn.trim());
		} else {
			sql += "AND (tcp.tcp_srctip_num IS NULL) ";
		}

		if (null != httpQps && !"null".equals(httpQps)) {
			sql += "AND http.http_dest_qps_alert_rate=? ";
			param.put(index++, httpQps.trim());
		} else {
			sql += "AND (http.http_dest_qps_alert_rate IS NULL) ";
		}

		// Closes both derived tables and joins them back to the zone table. The trailing semicolon
		// becomes part of the native query text.
		sql += ") AS serviceIdTemp WHERE t_vsm_zone_service.pkid = serviceIdTemp.service_id) AS zoneIdTemp"
				+ " WHERE zone.zone_id=zoneIdTemp.zone_id;";

		// Only the first matching zone is mapped and returned; null means no zone has exactly
		// these thresholds.
		ZoneInfo zoneInfo = getZoneInfoForRestIf(sql, param);

		return zoneInfo;
	}
}
