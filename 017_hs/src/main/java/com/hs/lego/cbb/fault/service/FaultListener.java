package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.sdk.model.Fault;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarms created, restored or cleared by hand since the notify round last took them:
 * FaultServiceImpl adds each one, NotifyScheduler takes them all at the start of a round.
 */
public final class FaultListener {
    private static final FaultListener INSTANCE = new FaultListener();

    private final Object lock = new Object();

    private List<Fault> faults = new ArrayList<Fault>();

    private FaultListener() {
    }

    public static FaultListener getInstance() {
        return INSTANCE;
    }

    public void addFault(Fault fault) {
        synchronized (lock) {
            faults.add(fault);
        }
    }

    /**
     * @return the alarms added since the last call, in the order they came; the list is emptied
     */
    public List<Fault> getFault() {
        synchronized (lock) {
            List<Fault> taken = faults;
            faults = new ArrayList<Fault>();
            return taken;
        }
    }
}
