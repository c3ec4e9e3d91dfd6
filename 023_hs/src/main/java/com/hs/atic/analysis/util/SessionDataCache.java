package com.hs.atic.analysis.util;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Data that one data source of a report session hands to another of the same session (by report
 * session id), until the taker removes it.
 */
public class SessionDataCache<T> {
    private final Map<Long, List<T>> data = new ConcurrentHashMap<Long, List<T>>();

    public void addDataList(List<T> list, long sessionId) {
        data.put(sessionId, list);
    }

    /**
     * @return the data of the session, null when there is none
     */
    public List<T> getDataList(long sessionId) {
        return data.get(sessionId);
    }

    public void removeData(long sessionId) {
        data.remove(sessionId);
    }
}
