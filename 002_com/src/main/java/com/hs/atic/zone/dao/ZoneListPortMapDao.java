/*
 * Reads, updates and deletes the port mappings of a zone (ZonePortMapInfo) with HQL, filtering
 * mostly by zoneId and by the deployState and deleteFlag columns. Most statements run as
 * positional bulk updates through the Hibernate template. The id-list delete instead builds its
 * query on currentSession(), because its IN clause needs a named list parameter.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZonePortMapInfo;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.List;

/**
 *@description ZoneListPortMapDao 区域下端口映射信息
 */
public class ZoneListPortMapDao extends CommonDaoImpl {
    public void deleteByZoneId(Long zoneId) {
        // Only unmarked rows, where deleteFlag is NULL or 0, are removed, so marked rows survive;
        // deleteAllByZoneId clears the zone completely. The IS NULL test is needed because
        // deleteFlag = 0 never matches a NULL column.
        String hql = "delete from ZonePortMapInfo where zoneId = ? and (deleteFlag IS NULL OR deleteFlag = 0)";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneId });
    }
    public void deleteAllByZoneId(Long zoneId) {
        String hql = "delete from ZonePortMapInfo where zoneId = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneId });
    }
    public List<ZonePortMapInfo> getByZoneId(Long zoneId) {
    	String hql = "from ZonePortMapInfo where zoneId = ?";
    	return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<ZonePortMapInfo> getPortMapUndeployDataByZoneId(Long zoneId) {
    	// Undeployed mappings that are not marked: deployState false and deleteFlag 0.
    	String hql = "from ZonePortMapInfo where zoneId = ? and deployState = false and deleteFlag = 0";
    	return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<ZonePortMapInfo> getPortMapUndoDataByZoneId(Long zoneId) {
    	String hql = "from ZonePortMapInfo where zoneId = ? and deleteFlag = 1";
    	return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<Long> getPkIdsByZoneId(Long zoneId) {
    	String hql = "select id from ZonePortMapInfo where zoneId = ?";
    	return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public void updateDeployStateByZoneId(Long zoneId) {
    	String hql = "update ZonePortMapInfo  set deployState = false  where zoneId = ?";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneId });
    }
    public void updateDeployStateById(Long pkid, boolean deployState) {
    	String hql = "update ZonePortMapInfo  set deployState = ?  where id = ?";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] { deployState, pkid });
    }
    public List<ZonePortMapInfo> getByZoneIdAndFlag(Long zoneId) {
        // Returns deployed mappings that are marked with deleteFlag 1.
        String hql = "from ZonePortMapInfo where zoneId = ? and deployState = true and deleteFlag = 1";
        return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public void deleteById(Long pkid) {
    	String hql = "delete from ZonePortMapInfo where id = ?";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] { pkid });
   }
    public void deleteIpByPortMapIds(List<Long> protMapIdList) {
 	   String hql = "delete from ZonePortMapInfo where id in (:ids)";
 	   // setParameterList turns the list into one bind value per element, e.g. ids 4 and 9 become
 	   // two placeholders.
 	   currentSession().createQuery(hql).setParameterList("ids", protMapIdList ).executeUpdate();
    }

}
