package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.biz.event.process.DashboardEventHandler;

/**
 * The first-page queries being answered.
 */
public class DashboardInfo implements DashboardInfoMBean {
    public int getDashboardTaskNum() {
        return DashboardEventHandler.getInstance().getProcessorsSize();
    }
}
