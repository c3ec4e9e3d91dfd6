/*
 * Reads, deletes and saves device flow configuration records, using the device id as the lookup
 * key. Save first calls the device-id lookup. If a record already exists for that device, its id
 * is copied onto the incoming object before the base save runs.
 */
package com.hs.atic.cloudclean.dao;

import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.List;

public class CloudCleanConfigDevFlowDao extends
        BaseDao<CloudCleanConfigDevFlow, String> {

    public CloudCleanConfigDevFlowDao() {
        super(CloudCleanConfigDevFlow.class);
    }
    
    public CloudCleanConfigDevFlow findByDeviceId(String id) {
        String hql = "from CloudCleanConfigDevFlow where deviceId= ? ";
        // The string id is parsed into a Long, so a non-numeric value throws NumberFormatException
        // before any query runs.
        List<CloudCleanConfigDevFlow> list = findByHql(hql,Long.valueOf(id));
        CloudCleanConfigDevFlow info = null;
        logger.info("findByDeviceId: " + hql);
        // Only the first match is used, so any further rows for the same device are ignored; the
        // result is null when nothing matches.
        if(null!=list&&!list.isEmpty()){
            info = list.get(0);
        }
        return info;
    }
    
    public void deleteByDeviceId(Long id){
        String hql = "delete from CloudCleanConfigDevFlow where deviceId=?";
        getHibernateTemplate().bulkUpdate(hql, id);
        logger.info("deleteById: " + hql);
    }
    
    @Override
    public CloudCleanConfigDevFlow save(CloudCleanConfigDevFlow object) {
        CloudCleanConfigDevFlow result = null;
        // A null object, or one without a device id, is never saved, and the method returns null.
        if(null != object&& null!= object.getDeviceId()){
            CloudCleanConfigDevFlow flow = findByDeviceId(object.getDeviceId().toString());
            if(null!= flow){
                //如果有则获取id赋值到更新对象上，执行update操作
                object.setId(flow.getId());
            }
            logger.info("save CloudCleanConfigDevFlow deviceId: " + object.getDeviceId());
            result = super.save(object);
        }
        
        return result;
    }
}
