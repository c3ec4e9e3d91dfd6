package com.hs.atic.ha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.ha.HaDaemon;
import com.hs.lego.web.WebPlatform;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The HA screen in Tomcat (HaMonitorAction under /atic/ha) against the HA daemon that HaUtil finds
 * on 127.0.0.1:HAPORT (atic.conf).
 */
public class HaMonitorActionTest {

    @Test
    public void screenStartsAndStopsHaOfTheDaemon() throws Exception {
        File root = Files.createTempDirectory("ha-web").toFile();
        Map<String, String> settings = new HashMap<String, String>();
        settings.put("ha.enabled", "false");
        HaDaemon daemon = new HaDaemon(root, "127.0.0.1", settings);
        try {
            daemon.await("manageService bound", 20000, () -> daemon.manage() != null);
            WebPlatform.Browser browser = WebPlatform.get().login();
            String token = "cfNameHF=" + browser.token;

            assertTrue(browser.get("/atic/ha/getHAInfo.do?" + token).contains("HA is stopped."));
            assertEquals("success", browser.post("/atic/ha/startHA.do", token, null));
            assertTrue(daemon.manage().checkHaRunning());
            String page = browser.get("/atic/ha/getHAInfo.do?" + token);
            assertTrue(page, page.contains("HA is running.") && page.contains("<td>haRole</td>"));
            // the screen answers before the switch (this server may go away); a single host stays
            assertEquals("success", browser.post("/atic/ha/switchHA.do", token, null));
            assertEquals("primary", daemon.role());

            assertEquals("success", browser.post("/atic/ha/stopHA.do", token, null));
            assertTrue(!daemon.manage().checkHaRunning());
        } finally {
            daemon.process.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
            HaDaemon.deleteAll(root);
        }
    }

    @Test
    public void screenWithoutDaemonShowsHaNotStarted() throws Exception {
        WebPlatform.Browser browser = WebPlatform.get().login();
        String token = "cfNameHF=" + browser.token;
        assertTrue(browser.get("/atic/ha/getHAInfo.do?" + token).contains("The HA service is not started."));
        assertEquals("error", browser.post("/atic/ha/startHA.do", token, null));
    }
}
