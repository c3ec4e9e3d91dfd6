package com.security.logserver.module.condition;

import com.security.logserver.module.condition.cfg.ConditionConfigParser;
import com.security.logserver.module.condition.common.AjaxDataSource;
import com.security.logserver.module.condition.common.AjaxDataSourceMgr;
import com.security.logserver.module.condition.util.ElogConditionException;

/**
 * The conditions of the report pages: where each condition (group, sub-group, id) takes its data
 * from, as the plugins' parameter.xml files say or an action sets it.
 */
public final class ConditionMgr {
    private static final ConditionMgr INSTANCE = new ConditionMgr();

    private ConditionMgr() {
    }

    public static ConditionMgr getInstance() {
        return INSTANCE;
    }

    /**
     * @return the data source of the condition, null when it has none
     */
    public AjaxDataSource getAjaxDataSource(String groupId, String subGroupId, String conditionId) {
        try {
            ConditionConfigParser.getInstance().parse();
        } catch (ElogConditionException e) {
            throw new IllegalStateException("Condition configuration could not be parsed", e);
        }
        return AjaxDataSourceMgr.getInstance().get(groupId, subGroupId, conditionId);
    }

    public void setAjaxDataSource(String groupId, String subGroupId, String conditionId, AjaxDataSource dataSource) {
        AjaxDataSourceMgr.getInstance().set(groupId, subGroupId, conditionId, dataSource);
    }
}
