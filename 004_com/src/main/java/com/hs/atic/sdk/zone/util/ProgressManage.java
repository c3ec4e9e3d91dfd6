package com.hs.atic.sdk.zone.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按进度条ID保存导入、导出任务的进度，供页面轮询
 */
public final class ProgressManage {

    private static final ProgressManage INSTANCE = new ProgressManage();

    private final Map<Long, ProgressState> progressMap = new ConcurrentHashMap<Long, ProgressState>();

    private ProgressManage() {
    }

    public static ProgressManage getInstance() {
        return INSTANCE;
    }

    /**
     * 创建并登记一个进度
     *
     * @param totalSteps 总步数
     * @param progressId 进度条ID
     * @return 新的进度
     */
    public ProgressState createProgress(int totalSteps, long progressId) {
        ProgressState progressState = new ProgressState(totalSteps);
        progressMap.put(progressId, progressState);
        return progressState;
    }

    /**
     * @return 进度，没有登记时为null
     */
    public ProgressState getProgressState(Long progressId) {
        if (null == progressId) {
            return null;
        }
        return progressMap.get(progressId);
    }

    /**
     * 移除进度，id为null时不做任何事
     */
    public void removeProgress(Long progressId) {
        if (null != progressId) {
            progressMap.remove(progressId);
        }
    }
}
