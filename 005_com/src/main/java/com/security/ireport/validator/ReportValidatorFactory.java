package com.security.ireport.validator;

import com.security.ireport.engine.PluginManager;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.JSONUtil;

/**
 * Checks of the report requests that pages send.
 */
public final class ReportValidatorFactory {
    private static final ReportValidatorFactory INSTANCE = new ReportValidatorFactory();

    private ReportValidatorFactory() {
    }

    public static ReportValidatorFactory getInstance() {
        return INSTANCE;
    }

    /**
     * @return whether the report is a known plugin and the condition empty or a report condition
     */
    public boolean validate(String reportId, String conditionStr) {
        if (null == PluginManager.getInstance().getReportPlugin(reportId)) {
            return false;
        }
        return IReportConfCheckUtil.isStringEmpty(conditionStr) || JSONUtil.isValidJsonStr(conditionStr);
    }
}
