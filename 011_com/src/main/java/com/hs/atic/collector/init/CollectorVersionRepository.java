package com.hs.atic.collector.init;

import com.hs.atic.collector.db.monitor.DBSysConf;

/**
 * Collector-wide switches kept in atic_system_conf: whether records of an unknown zone or
 * business (id 0) are dropped ("need_drop" = 1).
 */
public final class CollectorVersionRepository {
    private static final CollectorVersionRepository INSTANCE = new CollectorVersionRepository();

    private static final long RELOAD_TIME = 60000;

    private boolean needDrop;

    private long loadTime;

    private CollectorVersionRepository() {
    }

    public static CollectorVersionRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Read again at most once a minute.
     */
    public synchronized boolean isNeedDrop() {
        long now = System.currentTimeMillis();
        if (now - loadTime > RELOAD_TIME) {
            loadTime = now;
            needDrop = "1".equals(new DBSysConf().querySysValue("need_drop"));
        }
        return needDrop;
    }
}
