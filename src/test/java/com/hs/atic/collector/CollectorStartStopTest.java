package com.hs.atic.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/**
 * The collector's start (registry, services, device ports, threads) and Main.stop.
 */
public class CollectorStartStopTest {
    private CollectorDaemon daemon;

    @After
    public void tearDown() throws Exception {
        if (null != daemon) {
            daemon.close();
        }
    }

    @Test
    public void startServesAndListensAndStopEndsIt() throws Exception {
        daemon = new CollectorDaemon(Collections.<String, String>emptyMap());
        daemon.start();
        assertFalse("registry, service and UDP ports taken", CollectorDaemon.portsFree());
        String log = daemon.log();
        for (String step : new String[] {"initDataThread", "partitionThread", "baseLineRecycleThread", "alarmThread",
            "blackholeAlarmThread", "divertAlarmThread", "syslogThread", "ConnectionRmiThread",
            "CountAnomalyTimeThread", "eventModel 9110", "nfaModel 9114", "pcapModel 9112", "summaryThread",
            "ZipThread", "MBeanResourceFactory"}) {
            assertTrue(step + " started", log.contains(step + " start OK"));
        }
        String names = daemon.probe("list").get(0);
        for (String service : new String[] {"sysManagerService", "dataStatService", "normalAndExceptionService",
            "analyzeSuccessRateService", "flowCompareService", "zonePacketService", "fileTransService",
            "dynamicBaseLineService", "capturePcapService", "pcapProtocolQueryService", "zoneStateService",
            "zoneDynBlackListService", "zoneBaselineService", "attackDataService", "zoneDnsSrcTopNService",
            "blackListService", "serviceLearningService", "foundDefaultIdRelationService",
            "notifyFaultSeverityRuleService", "showCollectorCounterService", "collectorSendSyslogService",
            "guardCollectorStatus", "toponIPFlowService", "collectorLocationDevService", "mssConfService",
            "IntelligentDefenseConfigService"}) {
            assertTrue(service + " bound, read over TLS: " + names, names.contains(service));
        }

        daemon.command("stop");
        assertTrue("Main.stop ends the JVM", daemon.process.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, daemon.process.exitValue());
        daemon.await("ports released", 10000, CollectorDaemon::portsFree);
    }
}
