/*
 * Stores, deletes and looks up StreamMonitorRule entities, and pages through them with an optional
 * case-insensitive name filter. Lookups by id or name return the first match or null. The list
 * getters return an empty list when nothing matches. getRulesByZoneId selects rules through a
 * subquery on StreamMonitorRuleZoneMapping. queryByPage runs a count query and a page query that
 * share one filter and one parameter map.
 */
package com.hs.atic.intelligentdefense.dao;

import com.hs.atic.intelligentdefense.entity.StreamMonitorRule;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamMonitorRuleDao extends CommonDaoImpl {

    /**
     * save rules
     *
     * @param rules
     */
    public void save(List<StreamMonitorRule> rules) {
        // Each rule is saved or updated on its own; the list must not be null.
        for (StreamMonitorRule rule : rules) {
            saveOrUpdate(rule);
        }
    }

    /**
     * remove rule
     *
     * @param id
     */
    public void remove(int id) {
        String hql = "delete from StreamMonitorRule where id = ? ";
        // One HQL bulk delete by id; an unknown id deletes nothing without error.
        this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
    }

    /**
     * get rule by id
     *
     * @param id
     * @return
     */
    public StreamMonitorRule get(int id) {
        String hql = "from StreamMonitorRule where id = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(id));
        List<?> rules = findByHql(hql, param);
        if (rules == null || rules.isEmpty()) {
            return null;
        } else {
            return (StreamMonitorRule) rules.get(0);
        }
    }

    /**
     * get rule by name
     *
     * @param ruleName
     * @return
     */
    public StreamMonitorRule getByName(String ruleName) {
        String hql = "from StreamMonitorRule where rulename = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // String.valueOf turns a null name into the text "null", which is then bound as the
        // parameter.
        param.put(0, String.valueOf(ruleName));
        List<?> rules = findByHql(hql, param);

        if (rules == null || rules.isEmpty()) {
            return null;
        } else {
            return (StreamMonitorRule) rules.get(0);
        }
    }

    /**
     * get all rules
     *
     * @return
     */
    public List<StreamMonitorRule> getAll() {
        List<StreamMonitorRule> rules = new ArrayList<StreamMonitorRule>();
        String hql = "from StreamMonitorRule s";
        List<?> streamMonitorRules = findByHql(hql);
        // A null or empty result leaves the returned list empty rather than null.
        if (null != streamMonitorRules && !streamMonitorRules.isEmpty()) {
            for (int i = 0; i < streamMonitorRules.size(); i++) {
                rules.add((StreamMonitorRule) streamMonitorRules.get(i));
            }
        }
        return rules;
    }

    /**
     * get rules by zoneId
     *
     * @param zoneId
     * @return
     */
    public List<StreamMonitorRule> getRulesByZoneId(Long zoneId) {
        List<StreamMonitorRule> rules = new ArrayList<>();
        // The zone id is concatenated into the subquery text and no parameters are passed, so for
        // zone 12 the inner query reads "where z.zoneId = 12".
        String hql = "from StreamMonitorRule s where s.id in " +
                "(select z.ruleId from StreamMonitorRuleZoneMapping z where z.zoneId = " + zoneId + ")";
        List<?> streamMonitorRules = findByHql(hql);
        if (null != streamMonitorRules && !streamMonitorRules.isEmpty()) {
            for (int i = 0; i < streamMonitorRules.size(); i++) {
                rules.add((StreamMonitorRule) streamMonitorRules.get(i));
            }
        }
        return rules;
    }

    /**
     * get rules by page
     *
     * @param conditionMap
     * @param start
     * @param pageSize
     * @return
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // The "(1=1)" lets every optional filter be appended starting with " and".
        String hql = "from StreamMonitorRule where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";

        String ruleName = conditionMap.get("ruleName");
        if (!AticUtil.isNull(ruleName)) {
            hql = hql + " and lower(ruleName) like ? ";
            // A name of "  Web " is trimmed and lower-cased to "%web%". It then matches any rule
            // whose lower-cased name contains "web".
            queryMap.put(0, "%" + ruleName.trim().toLowerCase() + "%");
        }

        // The count query is prefixed onto the same filtered HQL, so both queries use the single
        // placeholder at position 0 from queryMap.
        hql4Count = hql4Count + hql;

        Long count = getTotalCount(hql4Count, queryMap);
        List<?> result = findPage(hql, start, pageSize, queryMap);

        // The count is the total of all matching rules, independent of start and pageSize,
        // narrowed from Long to int.
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }
}
