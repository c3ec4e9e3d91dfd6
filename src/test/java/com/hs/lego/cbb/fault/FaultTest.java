package com.hs.lego.cbb.fault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.comm.internal.jms.SystemMessageCode;
import com.hs.lego.ui.plat.user.Users;
import com.hs.lego.web.WebPlatform;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Alarms as the modules raise them (the alarm queue of IAlarmService and AlarmCreateThread, the
 * topology's messages of devices going offline) and as the alarm screens handle them (FaultAction
 * and FaultDetailAction under /cbb/fault).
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
        String list = browser.get("/cbb/fault/listCurtFault.do?cfNameHF=" + browser.token);
        assertTrue(list, list.contains("name=\"ids\" value=\"" + fault.getId() + "\""));
        String page = browser.get("/cbb/fault/showCurtFault.do?id=" + fault.getId() + "&cfNameHF=" + browser.token);
        assertEquals(page, 200, browser.status);
        String occurrences = browser.get("/cbb/fault/listCurtFaultDetail.do?faultId=" + fault.getId() + "&cfNameHF="
            + browser.token);
        assertTrue(occurrences, occurrences.contains("70, 88") && occurrences.contains("Total: 1"));

        browser.post("/cbb/fault/confirmFault.do", "ids=" + fault.getId() + "&cfNameHF=" + browser.token, null);
        assertEquals(200, browser.status);
        browser.post("/cbb/fault/clearFault.do", "ids=" + fault.getId() + "&cfNameHF=" + browser.token, null);
        Fault stored = web.bean("faultService", FaultService.class).getFault(fault.getId());
        assertEquals(Byte.valueOf((byte) 1), stored.getConfirmStatus());
        assertEquals(Byte.valueOf((byte) 1), stored.getClearStatus());
        assertEquals("admin", stored.getClearUser());

        list = browser.get("/cbb/fault/listHisFault.do?cfNameHF=" + browser.token);
        assertTrue(list, list.contains("name=\"ids\" value=\"" + fault.getId() + "\""));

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

    @Test
    public void deviceOfflineMessageRaisesItsAlarmCountedAtOnceAndOnlineClearsIt() throws Exception {
        WebPlatform web = WebPlatform.get();
        long moId = newMoId();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        db.update("insert into T_managedobject (moid, name, type, status, is_group) values (?, ?, 1, 1, 0)", moId,
            "edge-" + moId);
        db.update("insert into T_topoobject (moid, uuid, ip_address, managed, main_type, sub_type, is_top_mo) "
            + "values (?, ?, '10.20.0.1', 1, 1, 1, 1)", moId, "u-" + moId);
        WebPlatform.Browser browser = web.login();
        String before = browser.get("/faultStatistic.do?cfNameHF=" + browser.token);

        deviceMessage(web, SystemMessageCode.COMMAND_RES_LEAVE, moId);
        Fault offline = waitFor(web, moId, (byte) 0);
        assertEquals("edge-" + moId, offline.getSource());
        assertEquals("edge-" + moId + "###10.20.0.1", offline.getFaultParam());
        // the header's counters follow T_Fault at once, not at the next periodic sync
        String after = browser.get("/faultStatistic.do?cfNameHF=" + browser.token);
        assertEquals(after, counter(before, "uncleared4") + 1, counter(after, "uncleared4"));
        assertEquals(after, db.queryForObject("select count(*) from T_FaultStatistic where severity = 4",
            Integer.class).intValue(), counter(after, "uncleared4"));

        deviceMessage(web, SystemMessageCode.COMMAND_RES_ONLINE, moId);
        assertEquals(offline.getId(), waitFor(web, moId, (byte) 1).getId());
    }

    /**
     * the header's counters answer a user other than the administrator too, with the default alarm
     * sounds, counting only the alarms of the objects that he holds; before any list of his, an
     * alarm of another object is neither shown nor acknowledged for him
     */
    @Test
    public void countersAnswerAUserOtherThanTheAdministrator() throws Exception {
        WebPlatform web = WebPlatform.get();
        long held = newMoId();
        long other = held + 1;
        Users.add(web, web.login(), "u2tcounter", "&box=1&resIds=" + held + Users.LOCAL);
        try {
            WebPlatform.Browser admin = web.login();
            WebPlatform.Browser user = web.login("u2tcounter", Users.PASSWORD);
            String adminBefore = admin.get("/faultStatistic.do?cfNameHF=" + admin.token);
            String before = user.get("/faultStatistic.do?cfNameHF=" + user.token);
            raise(web, "0x000803220001", held, true, "80", "91");
            Fault foreign = raise(web, "0x000803220001", other, true, "80", "91");
            String adminAfter = admin.get("/faultStatistic.do?cfNameHF=" + admin.token);
            String after = user.get("/faultStatistic.do?cfNameHF=" + user.token);
            assertTrue(after, after.contains("\"audioCritical\":\"critical.wav\""));
            assertEquals(adminAfter, counter(adminBefore, "uncleared3") + 2, counter(adminAfter, "uncleared3"));
            assertEquals(after, counter(before, "uncleared3") + 1, counter(after, "uncleared3"));

            String details = user.get("/cbb/fault/listCurtFaultDetail.do?faultId=" + foreign.getId() + "&cfNameHF="
                + user.token);
            assertFalse(details, details.contains("80, 91"));
            user.post("/cbb/fault/confirmFault.do", "ids=" + foreign.getId() + "&cfNameHF=" + user.token, null);
            assertEquals(foreign.getConfirmStatus(),
                web.bean("faultService", FaultService.class).getFault(foreign.getId()).getConfirmStatus());
        } finally {
            Users.remove(web);
        }
    }

    private static void deviceMessage(WebPlatform web, long code, long moId) {
        MessageUnit message = new MessageUnit();
        message.setMt(MessageTopic.COMMAND);
        message.setCmdcode(code);
        HashMap<Long, Integer> devices = new HashMap<Long, Integer>();
        devices.put(moId, 0);
        message.setObj(devices);
        web.bean("messageCenter", IMessageCenter.class).sendMessage(message);
    }

    private static Fault waitFor(WebPlatform web, long moId, byte clearStatus) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Fault fault : all(web)) {
                if ("0x000803220005".equals(fault.getFaultDefineId()) && moId == fault.getMoId()
                    && clearStatus == fault.getClearStatus()) {
                    return fault;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no device offline alarm of " + moId + " in state " + clearStatus);
    }

    private static int counter(String statistic, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\":(\\d+)").matcher(statistic);
        assertTrue(statistic, matcher.find());
        return Integer.parseInt(matcher.group(1));
    }
}
