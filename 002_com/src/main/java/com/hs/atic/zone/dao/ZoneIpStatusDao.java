/*
 * Reads and deletes the per-device status rows of zone IPs (ZoneIpStatusInfo), keyed by ipId and
 * deviceId. Lookups go through findByHql from CommonDaoImpl and return an empty list, never null,
 * when a key is missing or the query gives null. Deletes run either as positional bulk updates or
 * through small HibernateCallback classes that bind a list of ids as a named parameter. Nothing is
 * cached, and each method runs its own statement.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZoneIpStatusInfo;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;

/**
 *@description ZoneIpStatusDao 区域下IP 状态
*/
public class ZoneIpStatusDao extends CommonDaoImpl {
    /**
     * Returns only rows whose deployState is true; a null ipId returns an empty list without
     * running any query.
     */
    public List<ZoneIpStatusInfo> findByIpIdAndState(Long ipId) {
        if (ipId == null) {
            return new ArrayList<>();
        }
        String hql = "from ZoneIpStatusInfo where ipId = ? and deployState = true";
        List<?> result = findByHql(hql, new Object[] { ipId });
        if(result == null){
            return new ArrayList<ZoneIpStatusInfo>();
        }
        return (List<ZoneIpStatusInfo>)result;
    }
    /**
     * Both keys are required: if either is null the method returns an empty list instead of
     * querying.
     */
    public List<ZoneIpStatusInfo> findByIpIdAndDeviceId(Long ipId, Long deviceId) {
        if (null == ipId || null == deviceId) {
            return new ArrayList<>();
        }
        String hql = "from ZoneIpStatusInfo where ipId = ? and deviceId = ?";
        List<?> result = findByHql(hql, new Object[] { ipId, deviceId });
        if(result == null){
            return new ArrayList<ZoneIpStatusInfo>();
        }
        return (List<ZoneIpStatusInfo>)result;
    }
    public void deleteIpByDeviceId(Long deviceId) {
        String hql = "delete from ZoneIpStatusInfo where deviceId = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { deviceId });
    }
    /**
     * Deletes status rows for all devices whose ipId is in the list; the IN clause needs a named
     * list parameter, so the query runs through InnerClassDelete rather than the positional
     * bulkUpdate.
     */
    public void deleteIpByPkIds(List<Long> pkidList) {
        String hql = "delete from ZoneIpStatusInfo where ipId in (:ids)";
        InnerClassDelete innerClass = new InnerClassDelete(hql, pkidList);
        super.getHibernateTemplate().execute(innerClass);
    }

    private static class InnerClassDelete implements HibernateCallback {
        private String hql;
        private List<Long> ids;

        public InnerClassDelete(String hql, List<Long> ids) {
            this.hql = hql;
            this.ids = ids;
        }
        /**
         * setParameterList expands the list into one bind value per id, so three ids become three
         * placeholders; executeUpdate returns the deleted row count, which the caller discards.
         */
        public Object doInHibernate(Session session) {
            Query q = session.createQuery(hql);
            q.setParameterList("ids", ids);
            return q.executeUpdate();
        }
    }

    public void deleteIpByPkIdsAndDeviceId(List<Long> pkidList, Long deviceId) {
        // Narrows the same id-list delete to a single device, binding deviceId and ids by name in
        // InnerClassDelete1.
        String hql = "delete from ZoneIpStatusInfo where deviceId = :deviceId and ipId in (:ids)";
        InnerClassDelete1 innerClass = new InnerClassDelete1(hql, pkidList, deviceId);
        super.getHibernateTemplate().execute(innerClass);
    }

    private static class InnerClassDelete1 implements HibernateCallback {
        private String hql;
        private List<Long> ids;
        private Long deviceId;

        public InnerClassDelete1(String hql, List<Long> ids, Long deviceId) {
            this.hql = hql;
            this.ids = ids;
            this.deviceId = deviceId;
        }
        public Object doInHibernate(Session session) {
            Query q = session.createQuery(hql);
            q.setParameter("deviceId", deviceId);
            q.setParameterList("ids", ids);
            return q.executeUpdate();
        }
    }
}
