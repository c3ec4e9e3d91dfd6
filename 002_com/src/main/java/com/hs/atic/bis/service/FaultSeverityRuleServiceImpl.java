package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.FaultSeverityRuleDao;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;

import java.util.Map;

/**
 * 区域告警级别规则（t_atic_fault_severity_rule）：每个区域每个方向四条规则（提示、次要、重要、紧急）；
 * 区域ID为0的规则是默认规则。采集器按区域读取自己的规则表。
 */
public class FaultSeverityRuleServiceImpl implements FaultSeverityRuleService {
    private static final String[] SEVERITIES = {"critical", "major", "minor", "warning"};

    private FaultSeverityRuleDao faultSeverityRuleDao;

    @Override
    public FaultSeverityRuleForm getZoneSeverityRuleByZoneId(Long zoneId, Integer direction) {
        return faultSeverityRuleDao.listRuleByZoneId(zoneId, null == direction ? 1 : direction);
    }

    @Override
    public boolean saveRule(FaultSeverityRuleForm faultSeverityRuleForm) {
        if (faultSeverityRuleForm.isNewRule()) {
            faultSeverityRuleDao.saveOrUpdateRule(faultSeverityRuleForm);
        } else {
            faultSeverityRuleDao.saveRule(faultSeverityRuleForm);
        }
        return true;
    }

    /**
     * @return the collectors told, the ones that took the rule, the ones that failed, their states:
     *         the rule is kept here and no collector service takes it, so none is counted
     */
    @Override
    public String[] saveRuleForRestful(FaultSeverityRuleForm faultSeverityRuleForm) {
        saveRule(faultSeverityRuleForm);
        return new String[] {"0", "0", "0", ""};
    }

    /**
     * Sets the inbound traffic limit (Mbps) and the action of each severity named in the map
     * ("critical", "criticalAction", ...) on the rules of each zone of the comma-separated list.
     */
    @Override
    public boolean batchSaveZonesRule(Map<String, Integer> ruleMap, String zoneIds) {
        if (null == zoneIds || zoneIds.trim().isEmpty()) {
            return false;
        }
        Integer direction = null == ruleMap.get("direction") ? Integer.valueOf(1) : ruleMap.get("direction");
        for (String zoneId : zoneIds.split(",")) {
            Long id = Long.valueOf(zoneId.trim());
            FaultSeverityRuleForm form = getZoneSeverityRuleByZoneId(id, direction);
            if (null == form) {
                form = new FaultSeverityRuleForm();
                form.setNewRule(true);
            }
            FaultSeverityRule[] rules = {form.getCriticalRule(), form.getMajorRule(), form.getMinorRule(),
                form.getWarningRule()};
            for (int i = 0; i < rules.length; i++) {
                rules[i].setZoneId(id);
                rules[i].setDirection(direction);
                Integer limit = ruleMap.get(SEVERITIES[i]);
                if (null != limit) {
                    rules[i].setInTrafficMbps(limit);
                    rules[i].setInTrafficMbpsStatus(1);
                }
                Integer action = ruleMap.get(SEVERITIES[i] + "Action");
                if (null != action) {
                    rules[i].setDiversionAction(action);
                }
            }
            saveRule(form);
        }
        return true;
    }

    public void setFaultSeverityRuleDao(FaultSeverityRuleDao faultSeverityRuleDao) {
        this.faultSeverityRuleDao = faultSeverityRuleDao;
    }
}
