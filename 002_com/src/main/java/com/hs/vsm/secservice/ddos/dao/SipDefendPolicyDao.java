/*
 * Looks up the SIP defend policy stored for a service and returns the first matching row, or null.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.SipDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SipDefendPolicyDao extends BaseDao<SipDefendPolicyInfo, Long> {


    public SipDefendPolicyDao() {
        super(SipDefendPolicyInfo.class);
    }


    public SipDefendPolicyInfo queryByServiceId(Long serviceId) {

        StringBuffer hql = new StringBuffer();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where serviceId = ? ");
        condition.put(0, serviceId);
        // The HQL names the entity class given to the constructor. If several rows share the
        // service id, only the first returned is kept, and null means none exists.
        List<SipDefendPolicyInfo> list = this.queryByHql(hql.toString(), condition);
        SipDefendPolicyInfo httpsInfo = null;
        if (null!=list&&!list.isEmpty()){
            httpsInfo = list.get(0);
        }
        return httpsInfo;
    }

}
