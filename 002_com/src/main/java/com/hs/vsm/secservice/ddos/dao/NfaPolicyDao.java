/*
 * Queries and deletes NFA policies by service, zone, direction or zone template. Template lookups
 * go through a subquery on ZoneTemplateItemsInfo items of type 'NFA'. Device lookups go through a
 * subquery on ZoneServiceInfo. Every list query returns null rather than an empty list when
 * nothing matches, so callers must test for null. Deletes run as bulk HQL statements.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.NfaPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NfaPolicyDao extends BaseDao<NfaPolicyInfo, Long> {

    public NfaPolicyDao() {
        super(NfaPolicyInfo.class);
    }


    /**
     * Returns all policies of the service, or null when there are none.
     */
    public List<NfaPolicyInfo> queryByServiceId(Long serviceId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where serviceId = ? ");
        condition.put(0, serviceId);
        List<NfaPolicyInfo> list = this.queryByHql(hql.toString(), condition);
        if (null!=list&&!list.isEmpty()){
            return list;
        }

        return null;
    }

    /**
     * 根据安全域模板id查询nfa策略
     * @param templateId 安全域模板id
     * @return nfa策略列表，无结果时为null
     */
    public List<NfaPolicyInfo> queryListByTemplateId(Long templateId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // Selects the policies whose pkid is listed as a child of the template with item type
        // 'NFA'. Condition keys 0 and 1 follow the order of the placeholders.
        String hql = "FROM NfaPolicyInfo WHERE pkid IN (SELECT t.childrenId FROM ZoneTemplateItemsInfo t WHERE t.templateId = ?  and t.type= ? )";
        condition.put(0, templateId);
        condition.put(1, "NFA");


        List<NfaPolicyInfo> nfaPolicyInfos = this.queryByHql(hql, condition);
        return null!=nfaPolicyInfos&&!nfaPolicyInfos.isEmpty()?nfaPolicyInfos:null;
    }

    /**
     * direction is compared for equality, so only policies of that one direction are returned; the
     * result is null when none match.
     */
    public List<NfaPolicyInfo> queryListByServiceId(Long serviceId, int direction) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String hql = "FROM NfaPolicyInfo WHERE serviceId = ?  and direction = ?";
        condition.put(0, serviceId);
        condition.put(1, direction);
        List<NfaPolicyInfo> nfaPolicyInfos = this.queryByHql(hql, condition);
        return null!=nfaPolicyInfos&&!nfaPolicyInfos.isEmpty()?nfaPolicyInfos:null;
    }


    /**
     * Covers all directions of the service; the result is null when none match.
     */
    public List<NfaPolicyInfo> queryListByServiceId(Long serviceId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String hql = "FROM NfaPolicyInfo WHERE serviceId = ?";
        condition.put(0, serviceId);
        List<NfaPolicyInfo> nfaPolicyInfos = this.queryByHql(hql, condition);
        return null!=nfaPolicyInfos&&!nfaPolicyInfos.isEmpty()?nfaPolicyInfos:null;
    }


    /**
     * Runs the same query as queryListByServiceId(Long, int) and returns null the same way.
     */
    public List<NfaPolicyInfo> queryNfaPolicyByServiceId(Long serviceId, int direction) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String hql = "FROM NfaPolicyInfo WHERE serviceId = ? and direction = ?";
        condition.put(0, serviceId);
        condition.put(1, direction);
        List<NfaPolicyInfo> nfaPolicyInfos = this.queryByHql(hql, condition);
        return null!=nfaPolicyInfos&&!nfaPolicyInfos.isEmpty()?nfaPolicyInfos:null;
    }


    /**
     * Bulk-deletes every policy of the zone, including those bound to any service in it.
     */
    public void deleteNfaPolicy(long zoneId){
        String hql = "delete from NfaPolicyInfo where zoneId = ? ";
        this.getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneId });
    }
    /**
     * 根据安全域模板ID删除相关联的nfa策略
     * @param templateId 安全域模板ID
     */
    public void deleteNfaPolicyTemplate(Long templateId){

        // The 'serviceId is null' clause limits the delete to template policies that are not bound
        // to a service. Policies linked to a service therefore stay, even if they are listed under
        // the template. Example: template 8 lists children 11 and 12, and policy 12 has serviceId
        // 30, so only policy 11 is deleted.
        String hql = "delete from NfaPolicyInfo" + " " + " where pkid in(SELECT childrenId FROM ZoneTemplateItemsInfo where templateId = ? and type = ?) and serviceId is null";

        this.getHibernateTemplate().bulkUpdate(hql, new Object[] { templateId, "NFA" });

    }


    /**
     * Returns all policies of the zone, or null when there are none.
     */
    public List<NfaPolicyInfo> queryByZoneId(Long zoneId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ? ");
        condition.put(0, zoneId);
        List<NfaPolicyInfo> list = this.queryByHql(hql.toString(), condition);
        if (null!=list&&!list.isEmpty()){
            return list;
        }

        return null;
    }


    /**
     * 根据zoneId和设备Id获取到所属安全域下相关的nfa策略信息
     * @param zoneId
     * @param deviceId
     * @return
     */
    public List<NfaPolicyInfo> queryByZoneIdAndServiceId(Long zoneId,Long deviceId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();

        // The zone id is bound twice, at keys 0 and 2: once for the outer filter and once for the
        // subquery. Because the subquery is compared with '=', it must return at most one
        // ZoneServiceInfo row for the device and zone.
        String hql = "FROM NfaPolicyInfo WHERE zoneId = ? and serviceId = (SELECT t.pkid FROM ZoneServiceInfo t WHERE t.deviceId = ? and t.zoneId = ? ) ";
        condition.put(0, zoneId);
        condition.put(1, deviceId);
        condition.put(2, zoneId);

        List<NfaPolicyInfo> nfaPolicyInfos = this.queryByHql(hql, condition);
        return null!=nfaPolicyInfos&&!nfaPolicyInfos.isEmpty()?nfaPolicyInfos:null;
    }

    /**
     * 删除设备对应的nfa策略规则
     * @param zoneId
     * @param deviceId
     */
    public void deleteNfaDevice(long zoneId,long deviceId) {


        // Uses 'in' rather than '=', so every service row of the device in the zone is covered.
        // The parameters are zone, device, zone, matching the three placeholders.
        String hql = "delete from NfaPolicyInfo where zoneId = ? AND serviceId in (SELECT t.pkid FROM ZoneServiceInfo t WHERE t.deviceId = ? and t.zoneId = ?)";
        this.getHibernateTemplate().bulkUpdate(hql, new Object[] {zoneId,deviceId,zoneId});
    }
}
