/*
 * Looks up the TCP flood defend policy stored for a service and returns the first matching row, or
 * null.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.TcpFloodDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TcpFloodDefendDao extends BaseDao<TcpFloodDefendPolicyInfo, Long> {


    public TcpFloodDefendDao() {
        super(TcpFloodDefendPolicyInfo.class);
    }

    public TcpFloodDefendPolicyInfo queryByServiceId(Long serviceId) {

        StringBuffer hql = new StringBuffer();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where serviceId = ? ");
        condition.put(0, serviceId);
        // The HQL names the entity class given to the constructor. If several rows share the
        // service id, only the first returned is kept, and null means the service has no such
        // policy.
        List<TcpFloodDefendPolicyInfo> list = this.queryByHql(hql.toString(), condition);
        TcpFloodDefendPolicyInfo tcpInfo = null;
        if (null!=list&&!list.isEmpty()){
            tcpInfo = list.get(0);
        }
        return tcpInfo;
    }
}
