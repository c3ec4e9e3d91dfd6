package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.biz.alarm.AlarmThread;

/**
 * The IP alarms being followed.
 */
public class AlarmMessage implements AlarmMessageMBean {
    public int getIpAlarmNum() {
        return AlarmThread.getInstance().getIpAlarmMap().size();
    }
}
