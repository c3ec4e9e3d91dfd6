/*
 * Manages StreamMonitorRuleZoneMapping rows that link rule ids to zone ids. It saves them, deletes
 * them by id, by rule and zones, or by zones, and reads rule ids or mappings for a set of rule or
 * zone ids. The deletes build their IN lists with getHqlParams, which appends placeholders to a
 * caller-held buffer and binds Long values. The read methods build the list inline and bind each
 * id as a string. Each delete or read that takes an id list returns early, with no query, when
 * that list is null or empty.
 */
package com.hs.atic.intelligentdefense.dao;

import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleZoneMapping;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamMonitorRuleZoneMappingDao extends CommonDaoImpl {

    /**
     * save rule zone
     *
     * @param ruleZones
     */
    public void save(List<StreamMonitorRuleZoneMapping> ruleZones) {
        // Each mapping is saved or updated one by one; the list must not be null.
        for (StreamMonitorRuleZoneMapping ruleZone : ruleZones) {
            this.saveOrUpdate(ruleZone);
        }
    }

    public void remove(int id) {
        String hql = "delete from StreamMonitorRuleZoneMapping where id = ? ";
        // One HQL bulk delete by mapping id; an unknown id removes nothing.
        this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
    }

    /**
     * remove ruleZone by ruleId and zoneIds
     *
     * @param ruleId
     * @param zoneIds
     */
    public void removeByRuleZoneId(int ruleId, List<Long> zoneIds) {
        // A rule id of 0 deletes nothing, and so does a null or empty zone list.
        if (ruleId == 0 || zoneIds == null || zoneIds.isEmpty()) {
            return;
        }
        String hql = "delete from StreamMonitorRuleZoneMapping where ruleId = ? and zoneId in ( ";
        Map<Integer, Object> params = new HashMap<>();
        // The rule id takes position 0, so the zone placeholders must be renumbered to start at 1.
        params.put(0, ruleId);

        StringBuffer hqlBuffer = new StringBuffer();
        hqlBuffer.append(hql);
        Map<Integer, Object> zoneIdParams = getHqlParams(hqlBuffer, zoneIds);
        int i = 1;
        // Zone values are renumbered from 1 in map iteration order. For rule 7 and zones [3, 5]
        // the query reads "ruleId = ? and zoneId in ( ?,?)", with positions 0, 1 and 2 bound to 7,
        // 3 and 5. All zone slots sit in one IN list, so their order does not change the result.
        for (Map.Entry<Integer, Object> zoneIdParam : zoneIdParams.entrySet()) {
            params.put(i, zoneIdParam.getValue());
            i++;
        }
        hqlBuffer.append(")");
        hql = hqlBuffer.toString();
        deleteBatch(hql, params);
    }

    /**
     * remove ruleZone by zoneIds
     *
     * @param zoneIds
     */
    public void removeByZoneId(List<Long> zoneIds) {
        if (zoneIds == null || zoneIds.isEmpty()) {
            return;
        }
        String hql = "delete from StreamMonitorRuleZoneMapping where zoneId in ( ";
        StringBuffer hqlBuffer = new StringBuffer();
        hqlBuffer.append(hql);
        // Here the zone positions start at 0 because no other parameter comes before them.
        Map<Integer, Object> params = getHqlParams(hqlBuffer, zoneIds);
        hqlBuffer.append(")");
        hql = hqlBuffer.toString();

        deleteBatch(hql, params);
    }

    /**
     * get ruleIds by zoneIds
     *
     * @param zoneIds
     * @return
     */
    public List<Integer> getRuleIdByZoneId(List<Long> zoneIds) {
        List<Integer> ruleIds = new ArrayList<>();
        if (zoneIds == null || zoneIds.isEmpty()) {
            return ruleIds;
        }
        String hql = "select ruleId from StreamMonitorRuleZoneMapping where zoneId in (";

        Map<Integer, String> params = new HashMap<>();
        // One placeholder per id, so [3, 5] becomes "in (?,?)" with "3" and "5" bound at 0 and 1.
        for (int i = 0; i < zoneIds.size(); i++) {
            hql = hql + (0 == i ? "?" : ",?");
            params.put(i, String.valueOf(zoneIds.get(i)));
        }
        hql = hql + ") ";

        List<?> tempRuleIds = findByHql(hql, params);
        for (int i = 0; i < tempRuleIds.size(); i++) {
            // The projected ruleId values are cast to Integer. A rule linked to several of the
            // given zones appears once per matching mapping.
            ruleIds.add((Integer) tempRuleIds.get(i));
        }
        return ruleIds;
    }

    /**
     * get mappings by ruleIds
     *
     * @param ruleIds
     * @return
     */
    public List<StreamMonitorRuleZoneMapping> getByRuleId(List<Integer> ruleIds) {
        List<StreamMonitorRuleZoneMapping> mappings = new ArrayList<>();
        if (ruleIds == null || ruleIds.isEmpty()) {
            return mappings;
        }
        String hql = "from StreamMonitorRuleZoneMapping where ruleId in (";

        Map<Integer, String> params = new HashMap<>();
        // Same binding as getRuleIdByZoneId, so [1, 2] becomes "in (?,?)".
        for (int i = 0; i < ruleIds.size(); i++) {
            hql = hql + (0 == i ? "?" : ",?");
            params.put(i, String.valueOf(ruleIds.get(i)));
        }
        hql = hql + ") ";

        List<?> tempMappings = findByHql(hql, params);
        for (int i = 0; i < tempMappings.size(); i++) {
            mappings.add((StreamMonitorRuleZoneMapping) tempMappings.get(i));
        }
        return mappings;
    }

    /**
     * get mappings by zoneIds
     *
     * @param zoneIds
     * @return
     */
    public List<StreamMonitorRuleZoneMapping> getByZoneId(List<Long> zoneIds) {
        List<StreamMonitorRuleZoneMapping> mappings = new ArrayList<>();
        if (zoneIds == null || zoneIds.isEmpty()) {
            return mappings;
        }
        String hql = "from StreamMonitorRuleZoneMapping where zoneId in (";

        Map<Integer, String> params = new HashMap<>();
        // Same binding as getRuleIdByZoneId, applied to the zone ids.
        for (int i = 0; i < zoneIds.size(); i++) {
            hql = hql + (0 == i ? "?" : ",?");
            params.put(i, String.valueOf(zoneIds.get(i)));
        }
        hql = hql + ") ";

        List<?> tempMappings = findByHql(hql, params);
        for (int i = 0; i < tempMappings.size(); i++) {
            mappings.add((StreamMonitorRuleZoneMapping) tempMappings.get(i));
        }
        return mappings;
    }

    /**
     * Writes "?" for the first zone id and ",?" for each later one, and maps each 0-based position
     * to the Long id. For example, [3, 5] gives "?,?" and {0: 3, 1: 5}, and an empty list adds
     * nothing.
     */
    private Map<Integer, Object> getHqlParams(StringBuffer hql, List<Long> zoneIds) {
        Map<Integer, Object> queryMap = new HashMap<Integer, Object>();
        for (int i = 0; i < zoneIds.size(); i++) {
            if (0 == i) {
                hql.append('?');
            } else {
                hql.append(",?");
            }
            queryMap.put(i, zoneIds.get(i));
        }
        return queryMap;
    }
}
