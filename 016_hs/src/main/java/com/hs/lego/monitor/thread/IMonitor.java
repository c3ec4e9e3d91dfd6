package com.hs.lego.monitor.thread;

/**
 * Switches that decide whether a monitor loop runs its checks. They may be called from threads
 * other than the loop.
 */
public interface IMonitor {

    /**
     * Turn on monitor switch.
     */
    void startMonitor();

    /**
     * Turn on monitor switch with spendTime
     * @param spendTime
     */
    void startMonitor(long spendTime);

    /**
     * Turn off monitor switch.
     */
    void stopMonitor();

    /**
     * Set default switch for monitor ism server.
     * @param bDefaultSwitch
     */
    void setDefaultSwitch(boolean bDefaultSwitch);
}
