/*
 * Finds the active service learning tasks that apply to a device, through the zones the device
 * belongs to.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.ServiceLearningParamInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.List;

public class ServiceLearningParamDao extends BaseDao<ServiceLearningParamInfo, Long> {

    public ServiceLearningParamDao() {
        super(ServiceLearningParamInfo.class);
    }
    
    
    public List<ServiceLearningParamInfo> getSrvLearningTaskByDev(Long devId){
        // Joins ZoneDeviceInfo to ServiceLearningParamInfo on zoneId and keeps tasks with
        // taskStatus true. The list is returned as the template gives it, with no null or empty
        // handling.
        String hql = "SELECT srv FROM ZoneDeviceInfo info,ServiceLearningParamInfo srv "
                + "where info.zoneId =srv.zoneId " + "and srv.taskStatus =true and info.deviceId = ? ";
        List<ServiceLearningParamInfo> srvLearningTaskList = (List) this.getHibernateTemplate().find(hql, new Object[]{devId});
        return srvLearningTaskList;
    }

}
