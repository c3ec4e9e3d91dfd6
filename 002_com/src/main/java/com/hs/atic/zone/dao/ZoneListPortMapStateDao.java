/*
 * Keeps the per-device deployment status rows of zone port mappings (ZonePortMapStatusInfo),
 * linked to a mapping by portMapId and to a device by deviceId. The lookup by mapping and device
 * goes through findByHql and never returns null. Deletes and deployState resets run as bulk HQL,
 * either through the Hibernate template or, for id lists, directly on currentSession() with a
 * named list parameter.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZonePortMapStatusInfo;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class ZoneListPortMapStateDao extends CommonDaoImpl {

    public void deleteAllByZoneId(Long zoneId) {
        String hql = "delete from ZonePortMapStatusInfo where zoneId = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneId });
    }
    public List<ZonePortMapStatusInfo> getByZoneId(Long zoneId) {
    	String hql = "from ZonePortMapStatusInfo where zoneId = ?";
    	return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<ZonePortMapStatusInfo> getPortMapUndeployDataByZoneId(Long zoneId) {
    	// This table is filtered on deployState = false alone, with no deleteFlag condition,
    	// unlike ZoneListPortMapDao's query of the same name.
    	String hql = "from ZonePortMapStatusInfo where zoneId = ? and deployState = false";
    	return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<ZonePortMapStatusInfo> findByIdAndDeviceId(Long portMapId, Long deviceId) {
        // A null mapping id or device id returns an empty list without querying; a null query
        // result is also turned into an empty list.
        if (null == portMapId || null == deviceId) {
            return new ArrayList<>();
        }
        String hql = "from ZonePortMapStatusInfo where portMapId = ? and deviceId = ?";
        List<?> result = findByHql(hql, new Object[] { portMapId, deviceId });
        if(result == null){
            return new ArrayList<ZonePortMapStatusInfo>();
        }
        return (List<ZonePortMapStatusInfo>)result;
    }
    public void updateDeployStateByZoneId(Long zoneId) {
    	String hql = "update ZonePortMapStatusInfo  set deployState = false  where zoneId = ?";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneId });
    }
    public void updateDeployStateById(Long pkid, boolean deployState) {
    	String hql = "update ZonePortMapStatusInfo  set deployState = ?  where id = ?";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] { deployState, pkid });
    }
    public void deleteById(Long pkid) {
    	String hql = "delete from ZonePortMapStatusInfo where id = ?";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] { pkid });
   }
    public void deleteByDeviceId(Long deviceId) {
        String hql = "delete from ZonePortMapStatusInfo where deviceId = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { deviceId });
    }
    public void deleteIpByPortMapIds(List<Long> protMapIdList) {
 	   // Matches on portMapId, so it removes the status rows of every device for the listed
 	   // mappings.
 	   String hql = "delete from ZonePortMapStatusInfo where portMapId in (:ids)";
 	   currentSession().createQuery(hql).setParameterList("ids", protMapIdList ).executeUpdate();
    } 
    public void deleteIpByPkIdsAndDeviceId(List<Long> pkidList, Long deviceId) {
     	// Deletes only this device's status rows for the listed mappings; both parameters are
     	// bound by name, so their order in the chain does not matter.
     	String hql = "delete from ZonePortMapStatusInfo where deviceId = :deviceId and portMapId in (:ids)";
     	currentSession().createQuery(hql).setParameter("deviceId", deviceId ).setParameterList("ids", pkidList ).executeUpdate();
    } 
}
