package com.hs.vsm.secservice.sdk.common.util;

/**
 * Progress of a long task (a deploy, a collection) that a page polls: steps done of all steps, the
 * current task text, and a cancel mark that the task checks.
 */
public class ProgressBar {
    private static final int HUNDRED = 100;

    private final Long progressBarID;

    private int totalStep;

    private int currentStep;

    private String currentTask;

    private volatile boolean cancled;

    /**
     * @param progressBarID id the page asks with
     * @param totalStep number of steps of the task
     */
    public ProgressBar(Long progressBarID, int totalStep) {
        this.progressBarID = progressBarID;
        this.totalStep = totalStep;
    }

    public Long getProgressBarID() {
        return progressBarID;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public synchronized int getCurrentStep() {
        return currentStep;
    }

    /**
     * One more step is done.
     */
    public synchronized void next() {
        next(1);
    }

    /**
     * steps more are done; the count stops at the total.
     */
    public synchronized void next(int steps) {
        currentStep = Math.min(totalStep, currentStep + steps);
    }

    /**
     * @return percent done, 0 to 100 (100 for a task without steps)
     */
    public synchronized int getProgress() {
        return totalStep <= 0 ? HUNDRED : currentStep * HUNDRED / totalStep;
    }

    /**
     * @return steps done of all, e.g. "3/12", as the deploy of all zones shows it
     */
    public synchronized String getDepAllZoneProgress() {
        return currentStep + "/" + totalStep;
    }

    public synchronized String getCurrentTask() {
        return currentTask;
    }

    public synchronized void setCurrentTask(String currentTask) {
        this.currentTask = currentTask;
    }

    public boolean isCancled() {
        return cancled;
    }

    public void setCancled(boolean cancled) {
        this.cancled = cancled;
    }

    public void setTotalStep(Integer totalStep) {
        this.totalStep = totalStep;
    }
}
