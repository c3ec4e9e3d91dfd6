package com.hs.ha.monitor;

import com.hs.ha.vo.MonitorInfo;

import java.util.List;
import java.util.Vector;

/**
 * 监控对象基类。MonitorThread每个周期调用monitor()：monitorHaIndex()给监控项打分（0到100），
 * 分数低于阀值记一次失败，连续失败次数由getActionType()换成要执行的操作（0为无操作）。
 */
public abstract class BasicMonitor {

    /**
     * 监控项列表，由Configer的build*Monitor填入，也是Manager汇总的监控信息
     */
    protected List<MonitorInfo> monitorInfoList = new Vector<MonitorInfo>();

    private String name = "";

    private int monitorThreshold = 0;

    private int failedTimes = 0;

    private int maxFaileTimes = 3;

    /**
     * 监控周期，毫秒
     */
    private int cycle = 5000;

    /**
     * 监控一次：分数低于阀值时失败次数加一，否则清零，所以失败次数是连续失败的次数
     */
    public void monitor() {
        if (monitorHaIndex() < monitorThreshold) {
            failedTimes++;
        } else {
            failedTimes = 0;
        }
    }

    protected abstract int monitorHaIndex();

    /**
     * 1重启，2重启HA，3主备切换，4修改VsmServer，5安排HA角色，0无操作
     */
    public abstract int getActionType();

    public abstract void start() throws Exception;

    public abstract void stop() throws Exception;

    public void restart() throws Exception {
        stop();
        start();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMonitorThreshold(int monitorThreshold) {
        this.monitorThreshold = monitorThreshold;
    }

    public int getFailedTimes() {
        return failedTimes;
    }

    public void clearFailedTimes() {
        failedTimes = 0;
    }

    public int getMaxFaileTimes() {
        return maxFaileTimes;
    }

    public void setMaxFaileTimes(int maxFaileTimes) {
        this.maxFaileTimes = maxFaileTimes;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public List<MonitorInfo> getMonitorInfoList() {
        return monitorInfoList;
    }

}
