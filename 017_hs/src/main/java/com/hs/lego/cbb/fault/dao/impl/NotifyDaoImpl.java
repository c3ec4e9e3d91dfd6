/*
 * Stores notification rules and the fault definition ids tied to each rule. Those ids are held as
 * separate NotifyRuleDetail rows keyed by ruleId. Reads attach the ids to the rule through
 * setFaultIds. Writes add or remove detail rows so they match the rule's fault id list, then merge
 * the rule. listNotifyRule pages over rules with a checked, optional sort.
 */
package com.hs.lego.cbb.fault.dao.impl;

import com.hs.lego.cbb.fault.dao.NotifyDao;
import com.hs.lego.cbb.fault.sdk.model.NotifyRule;
import com.hs.lego.cbb.fault.sdk.model.NotifyRuleDetail;
import com.hs.lego.cbb.fault.sdk.model.NotifyRuleQueryCondition;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * <p>
 * Title: 通知规则Dao实现
 * </p>
 */
public class NotifyDaoImpl extends HibernateDaoSupport implements NotifyDao {

    /**
     * 根据查询条件列出符合条件的通知规则
     * 
     * @param queryCondition 查询条件
     * @return 返回符合条件的通知规则信息
     */
    @Override
    public Paging listNotifyRule(NotifyRuleQueryCondition queryCondition) {
        StringBuilder hql = new StringBuilder("from NotifyRule rule");
        // The count query is built before any order by is appended, so it counts all rules without
        // sorting.
        String countHql = "select count(rule.id) " + hql.toString();

        // 在DAO层排序（主要是过滤处理）
        if (queryCondition.getSortField() != null || queryCondition.getSortType() != null) {
            // If a sort field or type is given but fails checkParams, no order by is added at all,
            // not even the default. Example: field "name" with type "up" gives unordered results.
            if (checkParams(queryCondition.getSortField(), queryCondition.getSortType())) {
                hql.append(" order by rule.").append(queryCondition.getSortField()).append(' ')
                        .append(queryCondition.getSortType());
                // Ties are broken by descending id, unless the sort is already on id in any letter
                // case.
                if (!"ID".equals(queryCondition.getSortField().toUpperCase(Locale.US))) {
                    hql.append(", rule.id desc");
                }
            }
        } else {
            // With neither sort value given, the highest ids come first.
            hql.append(" order by rule.id desc");
        }

        Paging paging = new Paging();
        // getCurrentSession needs a session bound to the current context, such as an open
        // transaction; otherwise Hibernate throws.
        Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();
        Query countQuery = session.createQuery(countHql);
        Query q = session.createQuery(hql.toString());

        Long total = (Long) countQuery.uniqueResult();
        // start is a row offset and pageSize a row limit. The count above ignores both.
        q.setFirstResult(queryCondition.getStart());
        q.setMaxResults(queryCondition.getPageSize());
        paging.setCount(total.intValue());
        paging.setData(q.list());
        return paging;
    }

    /**
     * The field name is pasted into HQL, so it may hold only letters, digits, underscore or a
     * literal "|". The type must be asc or desc, ignoring case and surrounding spaces. The
     * untrimmed type is what gets appended.
     */
    private boolean checkParams(String name, String type) {
        if (null == type || null == name) {
            return false;
        }

        String regular = "^[A-Za-z0-9|_]+$";
        if (!Pattern.matches(regular, name)) {
            return false;
        }

        if (type.trim().equalsIgnoreCase("desc") || type.trim().equalsIgnoreCase("asc")) {
            return true;
        }
        return false;
    }

    /**
     * 根据ID获取通知规则信息
     * 
     * @param id 通知规则ID
     * @return 执行结果，通知规则
     */
    @Override
    public NotifyRule getNotifyRule(Long id) {
        NotifyRule rule = getHibernateTemplate().get(NotifyRule.class, id);
        // The detail query runs even when the rule is missing. Its result is then discarded and
        // null is returned.
        List<String> faultIds = (List) getHibernateTemplate().find("select detail.faultDefineId from NotifyRuleDetail detail"
                + " where detail.ruleId=?", id);
        if (null != rule) {
            rule.setFaultIds(faultIds);
        }
        return rule;
    }

    /**
     * 列出所有可用的通知规则
     * 
     * @return 返回可用的通知规则信息
     */
    @Override
    public List<NotifyRule> getEnableNotifyRule() {
        // The status value is concatenated into the HQL as a literal.
        List<NotifyRule> list  = (List) getHibernateTemplate()
                .find("from NotifyRule rule where rule.status="
                        + NotifyRule.NotifyRuleStatus.ENABLED.getValue());
        // Runs one extra query per enabled rule to load its fault ids.
        for (NotifyRule rule : list) {
            List<String> faultIds = (List) getHibernateTemplate().find("select detail.faultDefineId from NotifyRuleDetail " +
                    "detail where detail.ruleId=?", rule.getId());
            rule.setFaultIds(faultIds);
        }
        return list;
    }

    /**
     * 添加一条通知规则
     * 
     * @param rule 通知规则信息
     */
    @Override
    public void addNotifyRule(NotifyRule rule) {
        // merge returns a managed copy, and its generated id is written back onto the caller's
        // rule. A null fault id list throws NullPointerException after the rule is stored.
        NotifyRule entity = getHibernateTemplate().merge(rule);
        rule.setId(entity.getId());
        for (String faultId : rule.getFaultIds()) {
            NotifyRuleDetail detail = new NotifyRuleDetail();
            detail.setFaultDefineId(faultId);
            detail.setRuleId(entity.getId());
            getHibernateTemplate().save(detail);
        }
    }

    /**
     * 修改规则
     * 
     * @param rule 通知规则信息
     */
    @Override
    public void updateNotifyRule(NotifyRule rule) {
        // The stored rule is read first only to keep its status, which is applied before the
        // merge.
        NotifyRule entity = getHibernateTemplate().get(NotifyRule.class, rule.getId());
        List<NotifyRuleDetail> details = (List) getHibernateTemplate()
                .find("from NotifyRuleDetail detail where detail.ruleId=?", rule.getId());
        List<NotifyRuleDetail> delete = new ArrayList<NotifyRuleDetail>();
        for (NotifyRuleDetail detail : details) {
            // Detail rows whose fault id is no longer in the rule's list are removed.
            if (!rule.getFaultIds().contains(detail.getFaultDefineId())) {
                delete.add(detail);
            }
        }
        List<NotifyRuleDetail> add = new ArrayList<NotifyRuleDetail>();
        for (String faultId : rule.getFaultIds()) {
            NotifyRuleDetail detail = new NotifyRuleDetail();
            detail.setFaultDefineId(faultId);
            // The new detail has no ruleId when compared. Whether contains finds a match depends
            // on how NotifyRuleDetail defines equals.
            if (!details.contains(detail)) {
                detail.setRuleId(rule.getId());
                add.add(detail);
            }
        }
        // Removals run before inserts, so a changed list never briefly holds both old and new rows
        // for the same id.
        for (NotifyRuleDetail detail : delete) {
            getHibernateTemplate().delete(detail);
        }
        for (NotifyRuleDetail detail : add) {
            getHibernateTemplate().save(detail);
        }
        // 保留数据库中已有的规则状态
        if (null != entity) {
            // The caller's status is overwritten, so this method never changes status;
            // updateStatus does.
            rule.setStatus(entity.getStatus());
        }

        getHibernateTemplate().merge(rule);
    }

    /**
     * 根据规则ID删除规则信息
     * 
     * @param id 通知规则ID
     * @return 被删除规则的名称，规则不存在时返回空串
     */
    @Override
    public String deleteNotifyRule(Long id) {
        NotifyRule rule = getHibernateTemplate().get(NotifyRule.class, id);
        if (null == rule) {
            return "";
        }
        String ruleName = rule.getRuleName();
        getHibernateTemplate().delete(rule);
        return ruleName;
    }

    /**
     * 修改规则状态
     * 
     * @param id 通知规则ID
     * @param status 状态
     * @return 规则名称，规则不存在时返回空串
     */
    @Override
    public String updateStatus(Long id, Byte status) {
        NotifyRule rule = getHibernateTemplate().get(NotifyRule.class, id);
        if (null == rule) {
            return "";
        }
        // The rule from get is managed, and merge writes the new status. The returned name comes
        // from the stored rule.
        rule.setStatus(status);
        getHibernateTemplate().merge(rule);
        return rule.getRuleName();
    }
}
