package com.hs.lego.cbb.fault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.web.WebPlatform;

import java.util.List;

import org.junit.Test;

/**
 * Alarms as the modules raise them (the alarm queue of IAlarmService and AlarmCreateThread) and as
 * the alarm screen handles them (FaultAction under /cbb/fault).
 */
public class FaultTest {
    /**
     * @return the alarm of id, moId and the first parameter, waiting for the alarm thread
     */
    public static Fault raise(WebPlatform web, String id, long moId, boolean alarm, String... params) throws Exception {
        return raise(web, id, moId, alarm, 1, params);
    }

    /**
     * @return the alarm of id and moId once it has count occurrences (uncleared) or is cleared
     */
    public static Fault raise(WebPlatform web, String id, long moId, boolean alarm, int count, String... params)
        throws Exception {
        AticAlarmObject object = new AticAlarmObject();
        object.setAlarmId(id);
        object.setAlarmParam(params);
        object.setIsAlarm(alarm);
        object.setMoId(moId);
        object.setMoName("router-" + moId);
        object.setAlertTime(System.currentTimeMillis());
        web.bean("alarmService", IAlarmService.class).callAlarmQueue(object);
        FaultService faults = web.bean("faultService", FaultService.class);
        for (int i = 0; i < 100; i++) {
            for (Fault fault : faults.listAllFault(all())) {
                if (id.equals(fault.getFaultDefineId()) && moId == fault.getMoId()
                    && fault.getClearStatus() == (alarm ? 0 : 1) && (!alarm || fault.getCount() == count)) {
                    return fault;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("alarm " + id + " not stored");
    }

    /**
     * @return a device id that no earlier run used, so that each run raises new alarms
     */
    public static long newMoId() {
        return 1000000L + System.nanoTime() % 100000000L;
    }

    /**
     * @return every alarm stored
     */
    public static List<Fault> all(WebPlatform web) {
        return web.bean("faultService", FaultService.class).listAllFault(all());
    }

    private static FaultQueryCondition all() {
        FaultQueryCondition condition = new FaultQueryCondition();
        condition.setUserID(1L);
        condition.setZoneId(0L);
        return condition;
    }

    @Test
    public void raisedAlarmIsStoredCountedAgainAndCleared() throws Exception {
        WebPlatform web = WebPlatform.get();
        long moId = newMoId();
        Fault first = raise(web, "0x000803220001", moId, true, "80", "91");
        // the severity comes from fault-define.xml, the source from the device
        assertEquals(Byte.valueOf((byte) 3), first.getSeverity());
        assertEquals("router-" + moId, first.getSource());
        assertEquals("80###91", first.getFaultParam());
        Fault again = raise(web, "0x000803220001", moId, true, 2, "80", "97");
        assertEquals(first.getId(), again.getId());
        assertEquals("80###97", again.getFaultParam());

        Fault cleared = raise(web, "0x000803220001", moId, false, "80", "40");
        assertEquals(first.getId(), cleared.getId());
        assertEquals("system", cleared.getClearUser());
        assertEquals(2, web.bean("faultService", FaultService.class).listFaultDetail(first.getId(), 0, 10).getCount());
    }

    @Test
    public void alarmScreenConfirmsClearsAndExports() throws Exception {
        WebPlatform web = WebPlatform.get();
        Fault fault = raise(web, "0x000803220002", newMoId(), true, "70", "88");
        WebPlatform.Browser browser = web.login();
        String page = browser.get("/cbb/fault/showCurtFault.do?id=" + fault.getId() + "&cfNameHF=" + browser.token);
        assertEquals(page, 200, browser.status);

        browser.post("/cbb/fault/confirmFault.do", "ids=" + fault.getId() + "&cfNameHF=" + browser.token, null);
        assertEquals(200, browser.status);
        browser.post("/cbb/fault/clearFault.do", "ids=" + fault.getId() + "&cfNameHF=" + browser.token, null);
        Fault stored = web.bean("faultService", FaultService.class).getFault(fault.getId());
        assertEquals(Byte.valueOf((byte) 1), stored.getConfirmStatus());
        assertEquals(Byte.valueOf((byte) 1), stored.getClearStatus());
        assertEquals("admin", stored.getClearUser());

        String name = browser.post("/cbb/fault/exportHisFault.do", "ids=" + fault.getId() + "&cfNameHF=" + browser.token, null);
        assertTrue(name, name.matches("HistoryAlarms_\\d+"));
        String file = browser.get("/cbb/fault/downloadHisExport.do?displayName=" + name + "&cfNameHF=" + browser.token);
        assertEquals(200, browser.status);
        assertTrue(file.length() > 100);
    }

    @Test
    public void alarmRaisedAgainAfterItsClearIsCurrentAgain() throws Exception {
        WebPlatform web = WebPlatform.get();
        long moId = newMoId();
        Fault first = raise(web, "0x000803220004", moId, true, "/var", "90", "93");
        raise(web, "0x000803220004", moId, false, "/var", "90", "50");
        Fault again = raise(web, "0x000803220004", moId, true, 2, "/var", "90", "96");
        assertEquals(first.getId(), again.getId());
        assertEquals(null, again.getClearUser());
        assertEquals(null, again.getClearTime());
        // the clear updates the occurrence it clears; the new occurrence adds a detail
        assertEquals(2, web.bean("faultService", FaultService.class).listFaultDetail(first.getId(), 0, 10).getCount());
    }
}
