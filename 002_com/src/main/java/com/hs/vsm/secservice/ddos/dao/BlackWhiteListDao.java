/*
 * Reads and removes zone black/white list entries (BlackWhiteListInfo) through HQL run by the
 * inherited BaseDao helpers. Each method binds its values into a map keyed by the 0-based position
 * of each ? in the query, so the put order must follow the placeholder order. Entries carry a
 * deleteFlag: updateAllByZoneId sets it for a whole zone, deleteByZoneIdAndDeleteFlag purges the
 * rows holding a given flag value, and queryPrefixBlackWhiteListByZoneId reads only rows whose
 * flag is 0. Single-row lookups return null when nothing matches, and list lookups turn a null
 * result from the helper into an empty list.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.BlackWhiteListInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlackWhiteListDao extends
		BaseDao<BlackWhiteListInfo, Long> {

	public BlackWhiteListDao() {
		super(BlackWhiteListInfo.class);
	}
	/**
	 * Finds one entry by zone, IP address, mask and black/white type; if several rows match only
	 * the first one returned is used, and null means no match.
	 */
	public BlackWhiteListInfo queryBlackWhiteByForm(
			ZoneBlackWhiteForm blackWhiteForm) {
		String hql = "from BlackWhiteListInfo where zoneId = ? and ipAddress = ? and mask = ? and blackWhiteType = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, blackWhiteForm.getZoneId());
		param.put(1, blackWhiteForm.getIpAddress());
		param.put(2, blackWhiteForm.getMask());
		param.put(3, blackWhiteForm.getBlackWhiteType());
		List<?> list = queryByHql(hql, param);
		if (list != null && !list.isEmpty()) {
			return (BlackWhiteListInfo) list.get(0);
		}
		return null;
	}

	/**
	 * Removes every entry of the zone, whatever its type or deleteFlag.
	 */
	public void deleteAllByZoneId(Long zoneId) {
		String hql = "delete from BlackWhiteListInfo where zoneId = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, zoneId);
		executeHql(hql, param);
	}

	/**
	 * Removes only the zone's rows whose deleteFlag equals the given value, leaving rows with
	 * other flag values in place.
	 */
	public void deleteByZoneIdAndDeleteFlag(Long zoneId, int deleteFlag) {
		String hql = "delete from BlackWhiteListInfo where zoneId = ? and deleteFlag = ?";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, zoneId);
		param.put(1, deleteFlag);
		executeHql(hql, param);
	}

	/**
	 * Unlike queryBlackWhiteByForm, the type is not part of the condition, so a black and a white
	 * entry with the same IP address and mask in the zone are both removed.
	 */
	public void deleteBlackWhiteByForm(ZoneBlackWhiteForm blackWhiteForm) {
		String hql = "delete from BlackWhiteListInfo where zoneId = ? and ipAddress = ? and mask = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, blackWhiteForm.getZoneId());
		param.put(1, blackWhiteForm.getIpAddress());
		param.put(2, blackWhiteForm.getMask());
		executeHql(hql, param);
	}

	/**
	 * Sets the same deleteFlag on every row of the zone without removing any; the flag is bound at
	 * index 0 because its ? in the set clause comes before the zone ? in the where clause.
	 */
	public void updateAllByZoneId(Long zoneId, int deleteFlag) {
		String hql = "update BlackWhiteListInfo set deleteFlag = ? where zoneId = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();		
		param.put(0, deleteFlag);
		param.put(1, zoneId);
		executeHql(hql, param);
	}

	/**
	 * 删除一个域所有的黑白名单
	 * 
	 * @param zoneId
	 * @param blackWhiteType
	 */
	public void deleteAllZoneBlackWhiteList(Long zoneId, Integer blackWhiteType) {
		// Only entries of the given type are removed; entries of the other type in the same zone
		// stay.
		String hql = "delete from BlackWhiteListInfo where zoneId = ? and blackWhiteType = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, zoneId);
		param.put(1, blackWhiteType);
		executeHql(hql, param);
	}

	/**
	 * 获取一个域下所有的黑白名单
	 * 
	 * @param zoneId
	 * @param blackWhiteType
	 * @return
	 */
	public List<BlackWhiteListInfo> queryBlackWhiteListByZoneId(Long zoneId,
			Integer blackWhiteType) {
		String hql = "from BlackWhiteListInfo where zoneId = ? and blackWhiteType = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, zoneId);
		param.put(1, blackWhiteType);
		// Runs the same query as getBlackWhiteListByZoneIdAndType, so rows of any deleteFlag value
		// are included.
		List<?> list = queryByHql(hql, param);
		if (null == list) {
			return new ArrayList<BlackWhiteListInfo>();
		}
		return (List<BlackWhiteListInfo>) list;
	}

	/**
	 * 查询所有域黑白名单记录
	 * 
	 * @param zoneId
	 * @return
	 */
	public List<BlackWhiteListInfo> getBlackWhiteListByZoneId(Long zoneId) {
		String hql = "from BlackWhiteListInfo where zoneId = ?";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, zoneId);
		List<?> list = queryByHql(hql, param);
		if (null == list) {
			return new ArrayList<BlackWhiteListInfo>();
		}
		return (List<BlackWhiteListInfo>) list;
	}

	/**
	 * 获取域名单条目数
	 * 
	 * @param zoneId
	 * @return
	 */
	public int getBlackWhiteListNumberByZoneId(Long zoneId) {
		// Counts all rows of the zone regardless of type or deleteFlag; the zone id is passed as a
		// one-element array rather than the index map used by the other methods.
		String hql = "select count(*) from BlackWhiteListInfo where zoneId = ? ";
		int count = getRowCountByHsql(hql, new Long[] { zoneId });
		return count;
	}

	/**
	 * 获取指定域，指定黑名单/白名单列表
	 * 
	 * @param zoneId
	 * @param blackWhiteType
	 * @return
	 */
	public List<BlackWhiteListInfo> getBlackWhiteListByZoneIdAndType(
			Long zoneId, Integer blackWhiteType) {
		String hql = "from BlackWhiteListInfo where zoneId = ? and blackWhiteType = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, zoneId);
		param.put(1, blackWhiteType);
		List<?> list = queryByHql(hql, param);
		if (null == list) {
			return new ArrayList<BlackWhiteListInfo>();
		}
		return (List<BlackWhiteListInfo>) list;
	}

	/**
	 * 获取指定域，指定黑名单/白名单列表中未删除的条目
	 * @param zoneId
	 * @param blackWhiteType
	 * @return
	 */
	public List<BlackWhiteListInfo> queryPrefixBlackWhiteListByZoneId(
			Long zoneId, Integer blackWhiteType) {
		// The deleteFlag=0 literal is written into the HQL itself, so only the zone id and type
		// are bound.
		String hql = "from BlackWhiteListInfo where zoneId = ? and blackWhiteType = ? and deleteFlag=0 ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();

		param.put(0, zoneId);
		param.put(1, blackWhiteType);
		List<?> list = queryByHql(hql, param);
		if (null == list) {
			return new ArrayList<BlackWhiteListInfo>();
		}
		return (List<BlackWhiteListInfo>) list;
	}
}
