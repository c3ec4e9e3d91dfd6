package com.hs.ha.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.ha.ActionThread;
import com.hs.ha.Manager;
import com.hs.ha.vo.MonitorInfo;

import org.junit.After;
import org.junit.Test;

/**
 * Rules that switching rests on, through the monitors' own code in this JVM (no thread started).
 */
public class MonitorRulesTest {

    @After
    public void tearDown() {
        Manager.getInstance().setCurrHaPrimary(true);
        Manager.getInstance().setModifyingVsmServer(false);
        Manager.getInstance().removeFirstAction();
    }

    @Test
    public void sqlServerCountsUpOnStandbyAndIsConnectedOnPrimary() {
        DatabaseMonitor monitor = new DatabaseMonitor();
        monitor.addDatabase(new DatabaseUtil("127.0.0.1", "1", DatabaseUtil.SQLSERVER, "master", "sa", "x", ""));
        monitor.getMonitorInfoList().add(new MonitorInfo("database", "127.0.0.1:1", "", "", ""));

        Manager.getInstance().setCurrHaPrimary(false);
        assertEquals(100, monitor.checkDatabase());
        assertEquals("up", monitor.getMonitorInfoList().get(0).getLocalStatus());

        Manager.getInstance().setCurrHaPrimary(true);
        assertEquals(0, monitor.checkDatabase());
        assertEquals("down", monitor.getMonitorInfoList().get(0).getLocalStatus());
    }

    @Test
    public void vsmServerChangeIsTriedMaxFailedTimesThenDropped() {
        HaSwitchMonitor monitor = new HaSwitchMonitor();
        monitor.setMaxFaileTimes(2);
        Manager.getInstance().setModifyingVsmServer(true);
        monitor.setModifyVsmServerTimes(0);
        monitor.setVsmServerModify(true);

        monitor.monitor();
        monitor.monitor();
        assertEquals(4, monitor.getActionType());
        assertTrue(Manager.getInstance().isModifyingVsmServer());
        monitor.monitor();
        assertEquals(0, monitor.getActionType());
        assertFalse(Manager.getInstance().isModifyingVsmServer());
    }

    @Test
    public void actionLoopGoesOnAfterAFailingPass() throws Exception {
        BasicMonitor monitor = new BasicMonitor() {
            private int calls = 0;

            @Override
            protected int monitorHaIndex() {
                return 100;
            }

            @Override
            public int getActionType() {
                if (calls++ == 0) {
                    throw new IllegalStateException("peer went away");
                }
                return 0;
            }

            @Override
            public void start() {
            }

            @Override
            public void stop() {
            }
        };
        Manager.getInstance().addAction(monitor);
        ActionThread actionThread = new ActionThread();
        actionThread.start();
        for (int i = 0; i < 50 && Manager.getInstance().getFirstAction() != null; i++) {
            Thread.sleep(100);
        }
        actionThread.setStop();
        assertNull(Manager.getInstance().getFirstAction());
    }

}
