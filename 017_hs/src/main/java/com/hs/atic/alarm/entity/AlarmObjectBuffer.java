package com.hs.atic.alarm.entity;

import com.hs.atic.sdk.bis.model.AticAlarmObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarms that the modules hand to IAlarmService, waiting for AlarmCreateThread.
 */
public class AlarmObjectBuffer {
    private final Object lock = new Object();

    private List<AticAlarmObject> data = new ArrayList<AticAlarmObject>();

    public void addData(AticAlarmObject alarmObject) {
        synchronized (lock) {
            data.add(alarmObject);
        }
    }

    public void addBatchData(List<AticAlarmObject> alarmObjects) {
        synchronized (lock) {
            data.addAll(alarmObjects);
        }
    }

    /**
     * @return the alarms added since the last call, in their order, never null; the buffer is
     *         emptied
     */
    public List<AticAlarmObject> getData() {
        synchronized (lock) {
            List<AticAlarmObject> taken = data;
            data = new ArrayList<AticAlarmObject>();
            return taken;
        }
    }
}
