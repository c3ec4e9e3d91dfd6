/*
 * Process-wide registry, per session ID, of report IDs whose data set found data, such as
 * "AttackEventTopN" or "FluxCompareBPS". One lazily created instance is shared, and every method
 * locks on it.
 */
package com.hs.atic.analysis.report.integration.datasource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * <p>Description:所有集成报表Pager中都会查询的数据@n</p>
 *
 */
public class AllReportHaveDataCache {
    private static AllReportHaveDataCache allReportDataCache = null;

    /**
     * A list may hold the same report ID more than once, since addDataList appends without
     * checking.
     */
    private Map<Long, List<String>> formDataMap = new HashMap<Long, List<String>>();

    private AllReportHaveDataCache() {
    }

    /**
     * <p>Description:获取实例并初始化@n</p>
     *
     * @return AllReportHaveDataCache
     */
    public static synchronized AllReportHaveDataCache getInstance() {
        if (null == allReportDataCache) {
            allReportDataCache = new AllReportHaveDataCache();
        }
        return allReportDataCache;
    }

    /**
     * <p>Description:获取归属单个用户的List@n</p>
     *
     * @param sessionId
     * @return List<String>
     */
    public synchronized List<String> getDataList(Long sessionId) {
        // Returns the stored list itself, so later changes by the caller or by addDataList show
        // through it outside the lock; an unknown session gets a fresh empty list that is not
        // stored.
        if (formDataMap.containsKey(sessionId)) {
            return formDataMap.get(sessionId);
        }
        return new ArrayList<String>();
    }

    /**
     * <p>Description:往归属于所有用户的Map对象中添加一个根据用户ID获取的报表Id@n</p>
     *
     * @param reportId
     * @param sessionId
     */
    public synchronized void addDataList(String reportId, Long sessionId) {
        List<String> tempReportId = formDataMap.get(sessionId);
        if (null == tempReportId) {
            tempReportId = new ArrayList<String>();
            formDataMap.put(sessionId, tempReportId);
        }
        tempReportId.add(reportId);

    }

    /**
     * <p>Description:给定用户ID,删除该数据@n</p>
     *
     * @param sessionId
     */
    public synchronized void removeData(Long sessionId) {
        // Drops the whole list for the session; a session that is not present is left as is.
        formDataMap.remove(sessionId);
    }
}
