package com.hs.atic.sdk.zone.util;

/**
 * 导入、导出任务的进度：任务分为若干步，每完成一步调用next；页面按百分比显示，可请求中止
 */
public class ProgressState {

    private static final int FULL = 100;

    private final int totalSteps;

    private int currentStep;

    private volatile boolean isStop;

    /**
     * @param totalSteps 总步数
     */
    public ProgressState(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    /**
     * 完成一步，不超过总步数
     */
    public synchronized void next() {
        if (currentStep < totalSteps) {
            currentStep++;
        }
    }

    /**
     * 完成的百分比（0到100）
     */
    public synchronized int getProgress() {
        if (totalSteps <= 0) {
            return FULL;
        }
        return currentStep * FULL / totalSteps;
    }

    public boolean getIsStop() {
        return isStop;
    }

    public void setIsStop(boolean isStop) {
        this.isStop = isStop;
    }

    @Override
    public synchronized String toString() {
        return "ProgressState[step=" + currentStep + "/" + totalSteps + ", stop=" + isStop + "]";
    }
}
