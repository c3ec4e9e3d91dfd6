/*
 * Queries and deletes ZoneServiceStatusInfo rows with HQL whose entity name is taken from
 * persistentClass.getSimpleName(). Values are bound as objects, not strings, in a map keyed by
 * position. One method reads by zone, and three deletes narrow from device, to device and zone, to
 * device, zone and service.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneServiceStatusDao extends BaseDao<ZoneServiceStatusInfo, Long> {

    /**
     * Passes the entity class to BaseDao, which the HQL builders below read back through
     * persistentClass.
     */
    public ZoneServiceStatusDao()
    {
        super(ZoneServiceStatusInfo.class);
    }
    
    public List<ZoneServiceStatusInfo> queryByZoneId(Long zoneId)
    {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ? ");
        condition.put(0, zoneId);
        return queryByHql(hql.toString(), condition);
    }
    
    public void deleteByDeviceId(Long deviceId)
    {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deviceId = ? ");
        condition.put(0, deviceId);
        executeHql(hql.toString(), condition);
    }
    
    public void deleteByDeviceIdAndZoneId(Long deviceId, Long zoneId)
    {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deviceId = ? and zoneId = ? ");
        condition.put(0, deviceId);
        condition.put(1, zoneId);
        executeHql(hql.toString(), condition);
    }
    
    /**
     * Removes only the status rows of one service within one zone on one device; positions 0 to 2
     * follow the placeholder order.
     */
    public void deleteByDeviceIdAndZoneIdAndServiceId(Long deviceId, Long zoneId, Long serviceId)
    {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deviceId = ? and zoneId = ? and serviceId = ? ");
        condition.put(0, deviceId);
        condition.put(1, zoneId);
        condition.put(2, serviceId);
        executeHql(hql.toString(), condition);
    }
    
}
