/*
 * Persists, deletes and reads StreamMonitorRuleConditionRelationship rows, which pair a rule id
 * with a condition id, using HQL through the inherited CommonDaoImpl helpers and the Hibernate
 * template. Single-row lookups return the first match or null, and list lookups return a typed
 * list. getCondtionIdsByRuleId projects only the condition ids of one rule. The batch delete
 * builds its IN list with getHqlParams, which writes placeholders into the caller's buffer and
 * returns their positional values, so the caller opens the parenthesis before the call and closes
 * it afterwards.
 */
package com.hs.atic.intelligentdefense.dao;

import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleConditionRelationship;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamMonitorRuleConditionRelationDao extends CommonDaoImpl {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * save rule condition relationships
     *
     * @param ruleConditionRelationships
     */
    public void save(List<StreamMonitorRuleConditionRelationship> ruleConditionRelationships) {

        // Each element goes through saveOrUpdate on its own. The list must not be null, and an
        // empty list saves nothing.
        for (StreamMonitorRuleConditionRelationship ruleConditionRelationship : ruleConditionRelationships) {
            saveOrUpdate(ruleConditionRelationship);
        }
    }

    /**
     * remove relationship
     *
     * @param id
     */
    public void remove(int id) {
        String hql = "delete from StreamMonitorRuleConditionRelationship where id = ? ";
        // Runs as one HQL bulk delete without loading the entity first; an id with no row deletes
        // nothing and raises no error.
        this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
    }

    /**
     * remove relationships
     *
     * @param ids
     */
    public void remove(List<Integer> ids) {
        // Returning early keeps the query from ending in an empty "in ()" list.
        if (null == ids || ids.size() == 0) {
            return;
        }
        String hql = "delete from StreamMonitorRuleConditionRelationship where id in (";
        StringBuffer hqlBuffer = new StringBuffer();
        hqlBuffer.append(hql);
        Map<Integer, Object> params;
        // For ids [4, 9] the buffer gains "?,?" and params become {0: 4, 1: 9}, so the finished
        // query ends "in (?,?)".
        params = getHqlParams(hqlBuffer, ids);
        hqlBuffer.append(")");
        hql = hqlBuffer.toString();
        deleteBatch(hql, params);
    }

    /**
     * get relationship by id
     *
     * @param id
     * @return
     */
    public StreamMonitorRuleConditionRelationship get(int id) {
        String hql = "from StreamMonitorRuleConditionRelationship where id = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(id));
        List<?> ruleConditionRelationships = findByHql(hql, param);
        if (ruleConditionRelationships == null || ruleConditionRelationships.isEmpty()) {
            return null;
        } else {
            // If several rows share the id, only the first returned row is used.
            return (StreamMonitorRuleConditionRelationship)ruleConditionRelationships.get(0);
        }
    }

    /**
     * get all relationships
     *
     * @return
     */
    public List<StreamMonitorRuleConditionRelationship> getAll() {
        String hql = "from StreamMonitorRuleConditionRelationship";
        List<?> ruleConditionRelationships = findByHql(hql);
        List<StreamMonitorRuleConditionRelationship> retRuleConditionRelationships = new ArrayList<StreamMonitorRuleConditionRelationship>();
        // If a row is of another type or the result list is null, the error is logged and the
        // relationships copied before it are returned.
        try {
            for (int i = 0; i < ruleConditionRelationships.size(); i++) {
                retRuleConditionRelationships.add(((StreamMonitorRuleConditionRelationship)ruleConditionRelationships.get(i)));
            }
        } catch (Exception ex) {
            logger.error("type conversion error", ex);
        }
        return retRuleConditionRelationships;
    }

    /**
     * get relationships by ruleId
     *
     * @param ruleId
     * @return
     */
    public List<StreamMonitorRuleConditionRelationship> getRelationshipsByRuleId(int ruleId) {
        List<StreamMonitorRuleConditionRelationship> retRuleConditionRelationships = new ArrayList<StreamMonitorRuleConditionRelationship>();
        String hql = "from StreamMonitorRuleConditionRelationship where ruleId = ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(ruleId));
        List<?> ruleConditionRelationships = findByHql(hql, param);
        try {
            for (int i = 0; i < ruleConditionRelationships.size(); i++) {
                // Same copy rule as getAll: a failed cast stops the loop and the partial list is
                // returned.
                retRuleConditionRelationships.add(((StreamMonitorRuleConditionRelationship)ruleConditionRelationships.get(i)));
            }
        } catch (Exception ex) {
            logger.error("type conversion error", ex);
        }
        return retRuleConditionRelationships;
    }

    /**
     * get relationship by rule and condition id
     *
     * @param ruleId
     * @param conditionId
     * @return
     */
    public StreamMonitorRuleConditionRelationship getByRuleConditionId(int ruleId, int conditionId) {
        String hql = "from StreamMonitorRuleConditionRelationship where ruleId = ? and conditionId = ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(ruleId));
        param.put(1, String.valueOf(conditionId));
        List<?> ruleConditionRelationships = findByHql(hql, param);
        // When a rule and condition pair appears more than once, the first row is returned; no
        // match gives null.
        if (ruleConditionRelationships == null || ruleConditionRelationships.isEmpty()) {
            return null;
        } else {
            return (StreamMonitorRuleConditionRelationship)ruleConditionRelationships.get(0);
        }
    }

    /**
     * get condition ids by rule id
     *
     * @param ruleId
     * @return
     */
    public List<Integer> getCondtionIdsByRuleId(int ruleId) {
        String hql = "SELECT conditionId from StreamMonitorRuleConditionRelationship where ruleId = ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(ruleId));
        List<?> streamMonitorRuleConditionIds = findByHql(hql, param);
        List<Integer> retStreamMonitorRuleConditionIds = null;
        // Unlike the list getters above, an absent or empty result yields null, so callers must
        // check for null rather than for an empty list.
        if (streamMonitorRuleConditionIds == null || streamMonitorRuleConditionIds.isEmpty()) {
            return null;
        } else {
            retStreamMonitorRuleConditionIds = new ArrayList<Integer>();
            try {
                for (int i = 0; i < streamMonitorRuleConditionIds.size(); i++) {
                    // The projection returns the conditionId values themselves, which are cast to
                    // Integer. A failing cast is logged and the ids copied so far are returned.
                    retStreamMonitorRuleConditionIds.add((Integer)streamMonitorRuleConditionIds.get(i));
                }
            } catch (Exception ex) {
                logger.error("type conversion error", ex);
            }
            return retStreamMonitorRuleConditionIds;
        }
    }


    /**
     * Appends one "?" per id, separated by commas, to the buffer. It maps each 0-based position to
     * the id as an Integer object, not a string. Callers must rule out an empty list themselves.
     */
    private Map<Integer, Object> getHqlParams(StringBuffer hql, List<Integer> ids) {
        Map<Integer, Object> queryMap = new HashMap<Integer, Object>();
        for (int i = 0; i < ids.size(); i++) {
            if (0 == i) {
                hql.append('?');
            } else {
                hql.append(",?");
            }
            queryMap.put(i, ids.get(i));
        }
        return queryMap;
    }
}
