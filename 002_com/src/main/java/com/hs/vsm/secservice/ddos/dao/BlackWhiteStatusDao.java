/*
 * Tracks the per-device state of zone black/white list entries (BlackWhiteStatusInfo) through HQL
 * run by the inherited BaseDao helpers. Queries narrow rows by zone, device, type, IP address and
 * mask in different combinations, binding values in a map keyed by the 0-based position of each ?.
 * Single-row lookups return the first match or null, list lookups return an empty list when the
 * helper returns null, and deleteByblackWhiteForm removes rows for one device, address and mask.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.BlackWhiteStatusInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlackWhiteStatusDao extends
		BaseDao<BlackWhiteStatusInfo, Long> {

	public BlackWhiteStatusDao() {
		super(BlackWhiteStatusInfo.class);
	}
	
	/**
	 * Returns status rows of one type across every zone and device.
	 */
	public List<BlackWhiteStatusInfo> queryAllByType(int blackWhiteType) {
		String hql = "from BlackWhiteStatusInfo where blackWhiteType = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, blackWhiteType);
		List<?> list = queryByHql(hql, param);
		if (null == list) {
			return new ArrayList<BlackWhiteStatusInfo>();
		}
		return (List<BlackWhiteStatusInfo>) list;
	}
	/**
	 * 获取域下指定类型的现有状态
	 * @param zoneId
	 * @param blackWhiteType
	 * @return
	 */
	public List<BlackWhiteStatusInfo> queryBlackWhiteByZoneIdAndDeviceIdAndType(
			Long zoneId, int blackWhiteType) {
		// The condition holds only zone and type; no device id is bound, so rows for every device
		// in the zone are returned.
		String hql = "from BlackWhiteStatusInfo where zoneId = ? and blackWhiteType = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, zoneId);
		param.put(1, blackWhiteType);
		List<?> list = queryByHql(hql, param);
		if (null == list) {
			return new ArrayList<BlackWhiteStatusInfo>();
		}
		return (List<BlackWhiteStatusInfo>) list;
	}

	/**
	 * Matches zone, device, IP address and mask but not type, so when both types exist for that
	 * address on the device, whichever row comes first is returned.
	 */
	public BlackWhiteStatusInfo queryBlackWhiteByForm(
			ZoneBlackWhiteForm blackWhiteForm) {
		String hql = "from BlackWhiteStatusInfo where zoneId = ? and deviceId = ? and ipAddress = ? and mask = ?";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, blackWhiteForm.getZoneId());
		param.put(1, blackWhiteForm.getDeviceId());
		param.put(2, blackWhiteForm.getIpAddress());
		param.put(3, blackWhiteForm.getMask());
		List<?> list = queryByHql(hql, param);
		if (list != null && !list.isEmpty()) {
			return (BlackWhiteStatusInfo) list.get(0);
		}
		return null;
	}
	
	public List<BlackWhiteStatusInfo> queryAllByZoneId(Long zoneId) {
		String hql = "from BlackWhiteStatusInfo where zoneId = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, zoneId);
		List<?> list = queryByHql(hql, param);
		if (null == list) {
			return new ArrayList<BlackWhiteStatusInfo>();
		}
		return (List<BlackWhiteStatusInfo>) list;
	}
	/**
	 * 获取当前执行过的域名单
	 * 
	 * @param zoneId
	 * @param deviceId
	 * @return
	 */
	public List<BlackWhiteStatusInfo> queryDoBlackWhiteByZoneIdAndDeviceIdAndType(
			Long zoneId, Long deviceId) {
		// No type is bound, so rows of both types for that device in the zone come back.
		String hql = "from BlackWhiteStatusInfo where zoneId = ? and deviceId = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, zoneId);
		param.put(1, deviceId);
		List<?> list = queryByHql(hql, param);
		if (null == list) {
			return new ArrayList<BlackWhiteStatusInfo>();
		}
		return (List<BlackWhiteStatusInfo>) list;
	}
	
	public List<BlackWhiteStatusInfo> getDoBlackWhiteByZoneIdAndDeviceIdAndType(
			Long zoneId, Long deviceId,int blackWhiteType) {
		// Same as queryDoBlackWhiteByZoneIdAndDeviceIdAndType but narrowed to a single type.
		String hql = "from BlackWhiteStatusInfo where zoneId = ? and deviceId = ? and blackWhiteType = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, zoneId);
		param.put(1, deviceId);
		param.put(2, blackWhiteType);
		List<?> list = queryByHql(hql, param);
		if (null == list) {
			return new ArrayList<BlackWhiteStatusInfo>();
		}
		return (List<BlackWhiteStatusInfo>) list;
	}

	public void deleteByblackWhiteForm(ZoneBlackWhiteForm blackWhiteForm) {
		// Uses the same four conditions as queryBlackWhiteByForm, so it removes the row that
		// lookup would find together with any other row sharing that zone, device, address and
		// mask.
		String hql = "delete from BlackWhiteStatusInfo where zoneId = ? and deviceId = ? and ipAddress = ? and mask = ?";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, blackWhiteForm.getZoneId());
		param.put(1, blackWhiteForm.getDeviceId());
		param.put(2, blackWhiteForm.getIpAddress());
		param.put(3, blackWhiteForm.getMask());
		executeHql(hql, param);
	}
	public BlackWhiteStatusInfo queryBlackWhiteByZoneIdAndIpAddressAndMsk(
			ZoneBlackWhiteForm blackWhiteForm) {
		// Leaves out both device and type, so when several devices hold the same address and mask
		// in the zone, only the first row returned is given back.
		String hql = "from BlackWhiteStatusInfo where zoneId = ? and ipAddress = ? and mask = ? ";
		Map<Integer, Object> param = new HashMap<Integer, Object>();
		param.put(0, blackWhiteForm.getZoneId());
		param.put(1, blackWhiteForm.getIpAddress());
		param.put(2, blackWhiteForm.getMask());
		List<?> list=queryByHql(hql, param);
		if (list != null && !list.isEmpty()) {
			return (BlackWhiteStatusInfo) list.get(0);
		}
		return null;
	}
}
