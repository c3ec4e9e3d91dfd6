/*
 * Reads UDP defend policies by id, by service, or by a set of services combined with a name
 * prefix. The last query is built with one placeholder per service id and run through findByHql.
 * findByHql opens a Hibernate session callback and binds each map entry as a positional parameter
 * at its key. The single-row lookups return the first match or null.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.UdpDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;

public class UdpDefendPolicyDao extends BaseDao<UdpDefendPolicyInfo, Long> {


    public UdpDefendPolicyDao() {
        super(UdpDefendPolicyInfo.class);
    }



    /**
     * Queries the 'id' property with HQL and returns the first match, or null.
     */
    public UdpDefendPolicyInfo get(long pkid) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where id = ? ");
        condition.put(0, pkid);
        List<UdpDefendPolicyInfo> list = this.queryByHql(hql.toString(), condition);
        UdpDefendPolicyInfo info = null;
        if (null!=list&&!list.isEmpty()){
            info = list.get(0);
        }
        return info;
    }

    /**
     * Takes a primitive long, so a null Long argument fails with a NullPointerException at
     * unboxing before the query runs.
     */
    public UdpDefendPolicyInfo queryByServiceId(long serviceId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where serviceId = ? ");
        condition.put(0, serviceId);
        List<UdpDefendPolicyInfo> list = this.queryByHql(hql.toString(), condition);
        UdpDefendPolicyInfo info = null;
        if (null!=list&&!list.isEmpty()){
            info = list.get(0);
        }
        return info;
    }


    public List<UdpDefendPolicyInfo> queryBySerIdListAndRelSerName(List<Long> serviceIdList,String serviceName) {
        List<UdpDefendPolicyInfo> udpDefendPolicyInfoList = new ArrayList<UdpDefendPolicyInfo>();


        // A null or empty list returns the empty list at once; otherwise the loop would leave 'in
        // ( )' with no placeholder inside.
        if (null==serviceIdList||serviceIdList.isEmpty()){
            return udpDefendPolicyInfoList;
        }

        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();


        hql.append("from UdpDefendPolicyInfo where serviceId in ( ");
        // Key i holds the i-th id and matches the i-th '?'. Example: ids [7, 9] and name "Ab" give
        // 'serviceId in ( ?,? ) and lower(udpRelTcpDefendName) like ?', with key 0 = 7, key 1 = 9
        // and key 2 = "ab%".
        for (int i = 0; i < serviceIdList.size(); i++) {
            condition.put(i, serviceIdList.get(i));
            if (i==0){
                hql.append("?");
            }else {
                hql.append(",?");
            }

        }
        hql.append(" ) and lower(udpRelTcpDefendName) like ?");
        // The name takes the next key, n, and is used as a prefix. It is lower-cased and matched
        // against the lower-cased column, so the match ignores case. Any % or _ in it
        // acts as a wildcard.
        condition.put(serviceIdList.size(), (serviceName+"%").toLowerCase());
        List<UdpDefendPolicyInfo> verifyRepeats = (List<UdpDefendPolicyInfo>) findByHql(hql.toString(), condition);
        if (verifyRepeats!=null){
            return verifyRepeats;
        }else {
            this.queryByHql(hql.toString(), condition);
        }


        return udpDefendPolicyInfoList;
    }




    /**
     * Each call wraps the session factory in a new HibernateTemplate, runs a QueryCallback, and
     * returns the raw query list.
     */
    public List<?> findByHql(final String hql, final Map<Integer,Object> param) {
        return (List<?>) new HibernateTemplate(getSessionFactory()).execute(new QueryCallback(hql, param));
    }

    /** Runs the given HQL with positional parameters taken from the map. */
    private static class QueryCallback implements HibernateCallback {

        /**
         * The HQL text, run unchanged by doInHibernate.
         */
        private String hql;
        /**
         * Maps each placeholder position to its value. Entry order does not matter, since each
         * value is bound at its own key.
         */
        private Map<Integer, Object> param;

        public QueryCallback(String hql, Map<Integer, Object> param) {
            this.hql = hql;
            this.param = param;
        }

        @Override
        public Object doInHibernate(Session session) {
            Query query = session.createQuery(hql);
            Set<Map.Entry<Integer, Object>> entrys = param.entrySet();
            // Each entry is bound by its integer key, so the keys must be the positions of the '?'
            // placeholders in hql.
            for (Map.Entry<Integer, Object> entry : entrys) {
                query.setParameter(entry.getKey().intValue(), entry.getValue());
            }
            return query.list();
        }
    }
}
