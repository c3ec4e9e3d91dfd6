package com.hs.atic.system;

import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.system.service.DatabaseStatusService;
import com.hs.lego.monitor.util.MonitorUtil;
import com.hs.lego.web.WebPlatform;

import org.junit.Test;

/**
 * The monitor daemon's database check reaches the platform's databaseStatusService over RMI.
 */
public class DatabaseStatusRmiTest {
    @Test
    public void monitorFindsTheServiceAndGetsACount() throws Exception {
        WebPlatform.get();
        Object found = MonitorUtil.retreiveAticRmiService("databaseStatusService");
        assertTrue(String.valueOf(found), found instanceof DatabaseStatusService);
        assertTrue(((DatabaseStatusService) found).checkDatabaseStatus() >= 0);
    }
}
