package com.hs.atic.syslog;

import com.hs.atic.syslog.entity.NfaAnomalyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest NFA anomalies that SyslogRepository stored, newest last, at most MAX_SIZE.
 */
public class NfaAnomalyPool {
    public static final int MAX_SIZE = 1000;

    private final List<NfaAnomalyEntity> anomalies = new ArrayList<NfaAnomalyEntity>();

    public void add(List<NfaAnomalyEntity> stored) {
        synchronized (anomalies) {
            anomalies.addAll(stored);
            if (anomalies.size() > MAX_SIZE) {
                anomalies.subList(0, anomalies.size() - MAX_SIZE).clear();
            }
        }
    }
}
