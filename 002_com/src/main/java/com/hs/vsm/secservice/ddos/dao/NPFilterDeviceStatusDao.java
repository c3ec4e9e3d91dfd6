/*
 * Stores, reads and updates the deploy state of filters per device, one row for each filter and
 * device pair. Rows are written through createOrUpdate. They are read by filter, by device and
 * filter, or only where deployState is 'SUCCESS'. They are removed or updated in bulk with HQL
 * statements. The two lookups for a single pair differ when nothing matches:
 * getInfoByFilterIdAndDeviceId returns null, while queryByDeviceFilterId returns a new empty
 * object.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.NPFilterDeviceStatusInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NPFilterDeviceStatusDao extends BaseDao<NPFilterDeviceStatusInfo, Long> {

    public NPFilterDeviceStatusDao() {
        super(NPFilterDeviceStatusInfo.class);
    }


    /**
     * The result is always true; it does not tell whether a row was inserted or updated.
     */
    public boolean saveNpFilterDeviceStatus(NPFilterDeviceStatusInfo npFilterDeviceStatusInfo) {
        this.createOrUpdate(npFilterDeviceStatusInfo);
        return true;
    }


    public List<NPFilterDeviceStatusInfo> getDeployedByFilterId(Long filterId) {
        // Matches only the literal state 'SUCCESS', so rows in any other state, including null,
        // are skipped. The list is passed on exactly as the template returns it.
        String hql = "from NPFilterDeviceStatusInfo where filterId = ? and deployState = 'SUCCESS'";
        return (List) this.getHibernateTemplate().find(hql, new Object[]{filterId});
    }

    public List<NPFilterDeviceStatusInfo> getInfoByFilterId(Long filterId) {
        String hql = "from NPFilterDeviceStatusInfo where filterId = ?";
        return (List) this.getHibernateTemplate().find(hql, new Object[]{filterId});
    }
    
    /**
     * Returns the first matching row, or null when the pair has no status row.
     */
    public NPFilterDeviceStatusInfo getInfoByFilterIdAndDeviceId(Long filterId, Long devId) {
        String hql = "from NPFilterDeviceStatusInfo where filterId = ? and deviceId = ?";
        Object[] objArr = {filterId, devId};
        List<NPFilterDeviceStatusInfo> npFilterDeviceStatusInfoList =  (List) this.getHibernateTemplate().find(hql, objArr);
        if (npFilterDeviceStatusInfoList != null && !npFilterDeviceStatusInfoList.isEmpty()) {
            return npFilterDeviceStatusInfoList.get(0);
        }
        return null;
    }

    /**
     * Bulk delete of every status row of the device, across all filters.
     */
    public void deleteByDeviceId(Long devId) {
        String hql = "delete from NPFilterDeviceStatusInfo where deviceId = ?";
        this.getHibernateTemplate().bulkUpdate(hql, new Object[]{devId});
    }

    public void deleteByFilterId(Long npFilterId) {
        String hql = "delete from NPFilterDeviceStatusInfo where filterId = ?";
        this.getHibernateTemplate().bulkUpdate(hql, new Object[]{npFilterId});
    }


    public void deleteByFilterIdAndDeviceId(Long filterId, Long devId) {
        String hql = "delete from NPFilterDeviceStatusInfo where filterId = ? and deviceId = ?";
        Object[] objArr = {filterId, devId};
        this.getHibernateTemplate().bulkUpdate(hql, objArr);
    }


    /**
     * Takes the device id first, unlike getInfoByFilterIdAndDeviceId; condition keys 0 and 1
     * follow the order of the placeholders. When nothing matches, a new unsaved
     * NPFilterDeviceStatusInfo is returned instead of null, so callers must inspect its fields
     * rather than test for null.
     */
    public NPFilterDeviceStatusInfo queryByDeviceFilterId(Long devId, Long npFilterId) {
        String hql = "from NPFilterDeviceStatusInfo where deviceId=? and filterId=?";
        Map<Integer,Object> condition = new HashMap<Integer, Object>();
        condition.put(0, devId);
        condition.put(1,npFilterId);
        List<NPFilterDeviceStatusInfo> dsList = this.queryByHql(hql,condition);
        if (null!=dsList&&!dsList.isEmpty()){
            return dsList.get(0);
        }
        return new NPFilterDeviceStatusInfo();
    }

    /**
     * 根据过滤器id更新所有设备的部署成功失败状态
     * @param npFilterId  过滤器id
     * @param deployStatus 部署成功失败状态
     */
    public void updateDeployStatusByFilterId(Long npFilterId,String deployStatus){

        // The parameters are ordered status, then filter id, to match the placeholders. Every
        // device row of the filter gets the same state in one statement.
        String hql = "update NPFilterDeviceStatusInfo set deployState = ? where filterId = ?";
        Object[] objArr = {deployStatus, npFilterId};
        this.getHibernateTemplate().bulkUpdate(hql, objArr);

    }


}
