package com.hs.vsm.secservice.sdk.common.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The progress bars of the running tasks, by id, so that a page can poll the progress of a task it started.
 */
public final class ProgressMgr {
    private static final ProgressMgr INSTANCE = new ProgressMgr();

    private final Map<Long, ProgressBar> progressBars = new ConcurrentHashMap<Long, ProgressBar>();

    private ProgressMgr() {
    }

    public static ProgressMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the bar of a task; a bar of the same id is replaced.
     */
    public ProgressBar createProgressBar(int totalStep, Long progressId) {
        ProgressBar progressBar = new ProgressBar(progressId, totalStep);
        progressBars.put(progressId, progressBar);
        return progressBar;
    }

    /**
     * @return the bar of the id, or null
     */
    public ProgressBar getProgressBar(Long progressId) {
        return null == progressId ? null : progressBars.get(progressId);
    }
}
