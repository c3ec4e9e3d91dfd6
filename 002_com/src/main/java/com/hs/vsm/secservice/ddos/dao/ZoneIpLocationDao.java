/*
 * Stores each zone's country and region entries as ZoneIpLocationInfo rows and reads them back
 * through the Hibernate template. Both read methods, getByZoneId and the getAll override, relabel
 * entries whose locationId is 0 with fixed English and Chinese unknown-region names before
 * returning them, so callers see those names instead of any stored ones.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.List;

public class ZoneIpLocationDao extends BaseDao<ZoneIpLocationInfo, Long>{
	public ZoneIpLocationDao() {
		super(ZoneIpLocationInfo.class);
	}

    public List<ZoneIpLocationInfo> getByZoneId(Long zoneId) {
		String hql = "from ZoneIpLocationInfo where zoneId = ?";
		List<ZoneIpLocationInfo> tempList = (List) this.getHibernateTemplate().find(hql, zoneId);
		//locationId 为 0 的条目显示为未知区域
		for (ZoneIpLocationInfo zoneIpLocationInfo : tempList) {
			// Only the names on the returned objects change; locationId stays 0.
			if (0L==zoneIpLocationInfo.getLocationId()) {
				zoneIpLocationInfo.setLocationNameEn("unknown-zone(including private IP addresses)");
				zoneIpLocationInfo.setLocationNameZh("未知区域(包含私网地址)");
			}
		}
		return tempList;
	}

    public void save(List<ZoneIpLocationInfo> list) {
		// Null or empty input does nothing; otherwise each entry goes through the single-entity
		// save in list order.
		if (null != list && !list.isEmpty()) {
			for (ZoneIpLocationInfo zoneIpLocationInfo : list) {
				save(zoneIpLocationInfo);
			}
		}
	}

    /**
	 * 删除安全域包含的国家地区信息
	 * @param zoneId
	 */
    public void deleteByZoneId(Long zoneId){
		String hql = "delete from ZoneIpLocationInfo where zoneId = ?";
		// Runs one bulk HQL delete covering all of the zone's entries.
		super.getHibernateTemplate().bulkUpdate(hql, zoneId);
	}

    /**
     * 获取所有Ip条目信息
     *
     * @return
     */
    @Override
    public List<ZoneIpLocationInfo> getAll() {
        String hql = "from ZoneIpLocationInfo";
		// Applies the same relabelling as getByZoneId, across every zone's entries.
		List<ZoneIpLocationInfo> tempList = (List) this.getHibernateTemplate().find(hql);
		//locationId 为 0 的条目显示为未知区域
		for (ZoneIpLocationInfo zoneIpLocationInfo : tempList) {
			if (0L==zoneIpLocationInfo.getLocationId()) {
				zoneIpLocationInfo.setLocationNameEn("unknown-zone(including private IP addresses)");
				zoneIpLocationInfo.setLocationNameZh("未知区域(包含私网地址)");
			}
		}
		return tempList;
    }
}
