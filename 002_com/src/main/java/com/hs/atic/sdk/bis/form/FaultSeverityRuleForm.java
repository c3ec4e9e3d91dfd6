package com.hs.atic.sdk.bis.form;

import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import java.io.Serializable;

/**
 * 区域告警级别规则：紧急、重要、次要、提示四个级别各一条规则；newRule表示尚未保存过
 */
public class FaultSeverityRuleForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private FaultSeverityRule criticalRule;
    private FaultSeverityRule majorRule;
    private FaultSeverityRule minorRule;
    private FaultSeverityRule warningRule;
    private boolean newRule;

    /**
     * 四个级别的规则都已创建并带有各自的级别：提示1、次要2、重要3、紧急4
     */
    public FaultSeverityRuleForm() {
        criticalRule = createRule(4);
        majorRule = createRule(3);
        minorRule = createRule(2);
        warningRule = createRule(1);
    }

    private static FaultSeverityRule createRule(int severity) {
        FaultSeverityRule rule = new FaultSeverityRule();
        rule.setSeverity(severity);
        return rule;
    }

    public FaultSeverityRule getCriticalRule() {
        return criticalRule;
    }

    public void setCriticalRule(FaultSeverityRule criticalRule) {
        this.criticalRule = criticalRule;
    }

    public FaultSeverityRule getMajorRule() {
        return majorRule;
    }

    public void setMajorRule(FaultSeverityRule majorRule) {
        this.majorRule = majorRule;
    }

    public FaultSeverityRule getMinorRule() {
        return minorRule;
    }

    public void setMinorRule(FaultSeverityRule minorRule) {
        this.minorRule = minorRule;
    }

    public FaultSeverityRule getWarningRule() {
        return warningRule;
    }

    public void setWarningRule(FaultSeverityRule warningRule) {
        this.warningRule = warningRule;
    }

    public boolean isNewRule() {
        return newRule;
    }

    public void setNewRule(boolean newRule) {
        this.newRule = newRule;
    }
}
