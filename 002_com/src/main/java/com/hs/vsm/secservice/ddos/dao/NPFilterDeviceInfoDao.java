/*
 * Reads and removes the rows that link a filter to devices, looking them up by filter id, by
 * device id, or by both. The list queries return a new empty list instead of null. The single-row
 * lookup returns the first match or null. Deletes run as bulk HQL statements. The class keeps no
 * state between calls beyond the entity class handed to the base class.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.NPFilterDeviceInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.ArrayList;
import java.util.List;

public class NPFilterDeviceInfoDao extends BaseDao<NPFilterDeviceInfo, Long> {

    public NPFilterDeviceInfoDao() {
        super(NPFilterDeviceInfo.class);
    }

    /**
     * Returns every link row of the filter. When the query yields null or no rows, a new empty
     * list is returned, so callers can iterate without a null check.
     */
    public List<NPFilterDeviceInfo> getByFilterId(Long FilterId) {

        String hql = "from NPFilterDeviceInfo where filterId=?";

        List<NPFilterDeviceInfo> npFilterDeviceList = this.findByHql(hql, FilterId);

        if (null != npFilterDeviceList && !npFilterDeviceList.isEmpty()) {

           return npFilterDeviceList;

        }

        return new ArrayList<NPFilterDeviceInfo>();

    }



    public NPFilterDeviceInfo getInfoByFilterIdAndDeviceId(Long filterId, Long devId) {
        String hql = "from NPFilterDeviceInfo where filterId = ? and deviceId = ?";
        Object[] objArr = {filterId, devId};

        // The two ids are passed in the order of the placeholders. If several rows match, only the
        // first in the returned order is used, and null means no link exists.
        List<NPFilterDeviceInfo> npFilterDeviceInfoList = (List) this.getHibernateTemplate().find(hql, objArr);

        if (npFilterDeviceInfoList != null && !npFilterDeviceInfoList.isEmpty()) {
            return npFilterDeviceInfoList.get(0);
        }
        return null;
    }

    /**
     * Deletes through one bulk HQL statement, so link entities already loaded in the current
     * session are not removed from it and no cascade is applied.
     */
    public void deleteByFilterIdAndDeviceId(Long filterId, Long devId) {
        String hql = "delete from NPFilterDeviceInfo where filterId = ? and deviceId = ?";
        Object[] objArr = {filterId, devId};
        this.getHibernateTemplate().bulkUpdate(hql, objArr);
    }

    /**
     * Removes every filter link of the device, across all filters.
     */
    public void deleteByDeviceId(Long devId) {
        String hql = "delete from NPFilterDeviceInfo where deviceId = ?";
        Object[] objArr = {devId};
        this.getHibernateTemplate().bulkUpdate(hql, objArr);
    }

    public void deleteByFilterId(Long npFilterId) {
        String hql = "delete from NPFilterDeviceInfo where filterId = ?";
        Object[] objArr = {npFilterId};
        this.getHibernateTemplate().bulkUpdate(hql, objArr);
    }

    /**
     * Keeps the same empty-list rule as getByFilterId, but is keyed by device.
     */
    public List<NPFilterDeviceInfo> queryNpFilterByDeviceId(Long deviceId) {
        String hql = "from NPFilterDeviceInfo where deviceId = ?";
        List<NPFilterDeviceInfo> npFilterDeviceInfoList = this.findByHql(hql, deviceId);
        if (null != npFilterDeviceInfoList && !npFilterDeviceInfoList.isEmpty()) {
            return npFilterDeviceInfoList;
        }
        return new ArrayList<NPFilterDeviceInfo>();
    }
    
    /**
     * With a null filterId, all rows of the device are returned; otherwise the row for that filter
     * is left out. Example: device 5 is linked to filters 3 and 4, and filterId is 3, so only the
     * row for filter 4 comes back. Rows whose filterId is null are also left out in that case,
     * because '<>' against null is never true in SQL.
     */
    public List<NPFilterDeviceInfo> queryNpFilterByDeviceIdNotFilterId(Long deviceId, Long filterId) {
        String hql = "from NPFilterDeviceInfo where deviceId = ? ";
        Object[] objArr = null;
        if (null == filterId) {
            objArr = new Object[] { deviceId };
        }
        else {
            hql += " and filterId <> ?";
            objArr = new Object[] { deviceId, filterId };
        }
        List<NPFilterDeviceInfo> npFilterDeviceInfoList = this.findByHql(hql, objArr);
        if (null != npFilterDeviceInfoList && !npFilterDeviceInfoList.isEmpty()) {
            return npFilterDeviceInfoList;
        }
        return new ArrayList<NPFilterDeviceInfo>();
    }
    
}
