/*
 * Looks up the other-defend policy stored for a service and returns the first matching row, or
 * null.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.OtherDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherDefendPolicyDao extends BaseDao<OtherDefendPolicyInfo, Long> {


    public OtherDefendPolicyDao() {
        super(OtherDefendPolicyInfo.class);
    }

    public OtherDefendPolicyInfo queryByServiceId(Long serviceId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        // The entity name comes from the class passed to the constructor. If several rows share
        // the service id, only the first returned is kept, and null means none exists.
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where serviceId = ? ");
        condition.put(0, serviceId);
        List<OtherDefendPolicyInfo> list = this.queryByHql(hql.toString(), condition);
        OtherDefendPolicyInfo httpsInfo = null;
        if (null!=list&&!list.isEmpty()){
            httpsInfo = list.get(0);
        }
        return httpsInfo;
    }
}
