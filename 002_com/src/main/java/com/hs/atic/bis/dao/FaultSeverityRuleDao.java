/*
 * Hibernate DAO for fault severity rules, which it groups into a FaultSeverityRuleForm holding one
 * rule per level: severity 4 is critical, 3 major, 2 minor and 1 warning. Reads either load every
 * rule or filter by zone and direction. Writes store the four rules of a form one at a time, and
 * zone deletion runs a bulk HQL delete through a Hibernate callback.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;

public class FaultSeverityRuleDao extends  CommonDaoImpl {

    
    /**
     * Always returns a form, even if all four slots are empty. Rules with other severities are
     * skipped, and when two rules share a severity, the one loaded later wins.
     */
    public FaultSeverityRuleForm listRule() {
        List<FaultSeverityRule> loadAll = getHibernateTemplate().loadAll(FaultSeverityRule.class);
        FaultSeverityRuleForm form = new FaultSeverityRuleForm();
        for(FaultSeverityRule rule : loadAll){
            if(4 == rule.getSeverity()){
                form.setCriticalRule(rule);
            }else if(3 == rule.getSeverity()){
                form.setMajorRule(rule);
            }else if(2 == rule.getSeverity()){
                form.setMinorRule(rule);
            }else if(1 == rule.getSeverity()){
                form.setWarningRule(rule);
            }
        }
        return form;
    }
    
    @SuppressWarnings("unchecked")
    public FaultSeverityRuleForm listRuleByZoneId(Long zoneId, Integer direction) {
        // Positional parameters are passed as strings keyed by index, 0 for zoneId and 1 for
        // direction, and toString is called on both, so neither may be null.
        String hql = "from FaultSeverityRule where zoneId = ? and direction = ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, zoneId.toString());
        param.put(1, direction.toString());

        List<?> result = findByHql(hql, param);
        // Unlike listRule, a zone and direction with no rules yield null rather than an empty
        // form.
        if(result==null || result.isEmpty()){
            return null;
        }
        
        List<FaultSeverityRule> loadAll = (List<FaultSeverityRule>) result;
        FaultSeverityRuleForm form = new FaultSeverityRuleForm();
        for(FaultSeverityRule rule : loadAll){
            if(4 == rule.getSeverity()){
                form.setCriticalRule(rule);
            }else if(3 == rule.getSeverity()){
                form.setMajorRule(rule);
            }else if(2 == rule.getSeverity()){
                form.setMinorRule(rule);
            }else if(1 == rule.getSeverity()){
                form.setWarningRule(rule);
            }
        }
        return form;
    }

    public void saveRule(FaultSeverityRuleForm form) {
        // merge copies each rule's state onto a persistent instance; the rule objects held by the
        // form are not themselves attached.
        getHibernateTemplate().merge(form.getCriticalRule());
        getHibernateTemplate().merge(form.getMajorRule());
        getHibernateTemplate().merge(form.getMinorRule());
        getHibernateTemplate().merge(form.getWarningRule());
    }

    public void saveOrUpdateRule(FaultSeverityRuleForm form) {
        saveOrUpdate(form.getCriticalRule());
        saveOrUpdate(form.getMajorRule());
        saveOrUpdate(form.getMinorRule());
        saveOrUpdate(form.getWarningRule());
    }
    
    public void deleteAllByZoneId(List<Long> zoneIds){

        // The named list parameter binds all the ids at once, so every listed zone is cleared in a
        // single statement.
        String hql = "DELETE FROM FaultSeverityRule WHERE zone_id IN (:ids)";
        
        InnerClassDelete innerClass = new InnerClassDelete(hql, zoneIds);
        super.getHibernateTemplate().execute(innerClass);
    }
    
    /**
     * Being static, the callback keeps only the query text and the ids, with no reference to the
     * DAO.
     */
    private static class InnerClassDelete implements HibernateCallback {

        private String hql;
        private List<Long> zoneIds;

        public InnerClassDelete(String hql, List<Long> zoneIds) {
            this.hql = hql;
            this.zoneIds = zoneIds;
        }

        @Override
        public Object doInHibernate(Session session){
            Query q = session.createQuery(hql);
            q.setParameterList("ids", zoneIds);
            // executeUpdate returns the number of deleted rows, which deleteAllByZoneId discards.
            return q.executeUpdate();
        }
    }
}
