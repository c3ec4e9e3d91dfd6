package com.unicom.restful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.bis.unicom.dao.OperateTaskUnicomDao;
import com.hs.atic.sdk.bis.unicom.entity.DeployResult;
import com.hs.lego.web.WebPlatform;
import com.hs.vsm.ddos.DdosDevice;
import com.hs.vsm.ddos.ZoneManageTest;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.unicom.model.CleanTaskBuffer;
import com.hs.vsm.secservice.unicom.restful.daemon.RestCleanTaskStartThread;
import com.hs.vsm.secservice.unicom.restful.daemon.RestCleanTaskStopThread;
import com.hs.vsm.secservice.unicom.restful.daemon.UpdateZoneStatusTools;
import com.hs.vsm.secservice.unicom.restful.service.RestfulUnicomService;
import com.hs.vsm.secservice.unicom.restful.service.impl.InitUnicomServiceImpl;
import com.hs.vsm.secservice.unicom.rmi.model.CleanLogBuffer;
import com.hs.vsm.secservice.unicom.util.UnicomUtil;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.sf.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.unicom.SocPlatform;

/**
 * The carrier platform's clean task requests (POST /rest/openapi/unicom/divert/start and stop, form
 * parameter Content) and the clean capacity query, answered and recorded by the platform; the task
 * list page shows the recorded tasks. With the daemon on (atic.unicom.isOpen), a started task diverts its
 * subnet on the clean device (stubs.device.DdosCli), also one outside every zone, which the strategy zone takes, and its
 * result is reported to the carrier platform (stubs.unicom.SocPlatform).
 */
public class UnicomCleanTaskTest {
    private static final String TASK = "p004-task-1";

    private WebPlatform web;

    private JdbcTemplate db;

    @Before
    public void setUp() throws Exception {
        web = WebPlatform.get();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
    }

    @After
    public void clean() {
        db.update("delete from t_unicom_task where task_id like 'p004-%' or task_id is null");
        db.update("delete from t_unicom_task_operate where task_id like 'p004-%' or task_id is null");
        db.update("delete from t_perf_cpu_mem_usage where device_id = 90042");
        db.update("delete from t_atic_device where moid = 90042");
        web.bean("cleanTaskBuffer", CleanTaskBuffer.class).getStartQueue().removeIf(task -> TASK.equals(task.getTaskId()));
    }

    @Test
    public void refusedStartIsRecordedItsStopRefusedAndACorrectedStartAccepted() throws Exception {
        String start = "{\"task_id\":\"" + TASK + "\",\"command\":\"cleanStart\",\"protect_ips\":[\"192.0.2.0/24\"],"
            + "\"protect_detail\":[{\"device_ips\":[\"192.0.2.250\"],\"strategy_name\":\"zone1\"}]}";
        JSONObject answer = post("divert/start", start, 200);
        assertEquals("false", answer.getString("status"));
        assertEquals("2", answer.getString("error_code"));
        assertEquals("device_ips: 192.0.2.250 device not exist!", answer.getString("msg"));
        Map<String, Object> task = db.queryForMap("select * from t_unicom_task where task_id = ?", TASK);
        assertEquals("1", task.get("status"));
        assertEquals("[192.0.2.0/24]", task.get("protect_ips"));
        assertEquals(1, db.queryForObject("select count(*) from t_unicom_task_operate where task_id = ? and "
            + "command = 'cleanStart' and status = 1 and error_code = 2", Integer.class, TASK).intValue());

        // sent again, it is checked again and kept in the same row
        answer = post("divert/start", start, 200);
        assertEquals("device_ips: 192.0.2.250 device not exist!", answer.getString("msg"));
        assertEquals(1, db.queryForObject("select count(*) from t_unicom_task where task_id = ?", Integer.class, TASK)
            .intValue());

        String stop = "{\"task_id\":\"" + TASK + "\",\"command\":\"cleanStop\"}";
        answer = post("divert/stop", stop, 200);
        assertEquals("2", answer.getString("error_code"));
        assertTrue(answer.getString("msg"), answer.getString("msg").contains("fail to pass check"));
        answer = post("divert/stop", stop, 200);
        assertEquals("2", answer.getString("error_code"));

        WebPlatform.Browser admin = web.login();
        String page = admin.get("/atic/business/queryTaskList.do?cfNameHF=" + admin.token + "&searchTaskId=" + TASK);
        assertEquals(200, admin.status);
        assertTrue(page, page.contains(TASK));
        page = admin.get("/atic/business/queryOperateTaskList.do?cfNameHF=" + admin.token + "&taskId=" + TASK);
        assertTrue(page, page.contains("cleanStart") && page.contains("cleanStop") && !page.contains("1970-"));

        // corrected, the task is accepted in its row; sent once more, it is a resend
        String corrected = start.replaceFirst("\\[\\{.*\\}\\]", "[]");
        assertEquals("true", post("divert/start", corrected, 200).getString("status"));
        assertEquals(1, db.queryForObject("select count(*) from t_unicom_task where task_id = ?", Integer.class, TASK)
            .intValue());
        answer = post("divert/start", corrected, 200);
        assertEquals("task_id:" + TASK + " is resend!", answer.getString("msg"));
    }

    @Test
    public void startedTaskDivertsOnTheCleanDeviceAndIsReported() throws Exception {
        // the carrier platform presents a certificate issued for its address, 127.0.0.1: the platform's own (mc)
        try (DdosDevice device = DdosDevice.register(web, 99261L);
            SocPlatform soc = SocPlatform.withPlatformKey(0)) {
            // the strategy zone, deployed on the clean device
            WebPlatform.Browser admin = web.login();
            admin.post(ZoneManageTest.NS + "saveZoneIp.do", "cfNameHF=" + admin.token + "&zoneListIpForm.maskType=0"
                + "&zoneListIpForm.zoneIp=198.51.104.0&zoneListIpForm.intMask=24&zoneListIpForm.ipType=0", null);
            assertEquals("success", admin.post(ZoneManageTest.NS + "saveZone.do", "cfNameHF=" + admin.token
                + "&zoneInfoForm.zoneName=p004soc&zoneInfoForm.zoneDesc=p004soc" + ZoneManageTest.ZONE.replace(
                "deployFlag=false&deviceIds=&argDeviceVpn=", "deployFlag=true&deviceIds=" + device.moid + "&argDeviceVpn=-1"), null));
            // the daemons as the platform starts them with atic.unicom.isOpen true, reporting to the stand-in
            CleanTaskBuffer buffer = web.bean("cleanTaskBuffer", CleanTaskBuffer.class);
            buffer.getConfigMap().put("isOpen", "true");
            buffer.getConfigMap().put("cleanTaskStartUri", "https://127.0.0.1:" + soc.port() + "/unicom/cleanTaskStartResult");
            buffer.getConfigMap().put("cleanTaskStopUri", "https://127.0.0.1:" + soc.port() + "/unicom/cleanTaskStopResult");
            for (Class<?> type : new Class<?>[] {RestCleanTaskStartThread.class, RestCleanTaskStopThread.class}) {
                Thread daemon = (Thread) web.spring().getAutowireCapableBeanFactory()
                    .createBean(type, AutowireCapableBeanFactory.AUTOWIRE_BY_NAME, false);
                daemon.setDaemon(true);
                daemon.start();
            }

            // the clean device sends the cleaned traffic back to this next hop
            db.update("insert into t_atic_device_nexthop (device_ip, jyqx_ip) values ('127.0.0.1', '198.51.105.1')");
            // a subnet outside every zone, whose first address sorts after its last as text, is added to the strategy
            // zone and taken off again at its stop; a later task on the zone's own runs as well
            start(soc, device, "p004-task-8", "198.51.106.64/26");
            // a stop refused for its command leaves the task free to be stopped
            assertEquals("command is error!", post("divert/stop", "{\"task_id\":\"p004-task-8\",\"command\":\"stop\"}",
                200).getString("msg"));
            assertEquals("true", post("divert/stop", "{\"task_id\":\"p004-task-8\",\"command\":\"cleanStop\"}", 200)
                .getString("status"));
            String stopped = report(soc, "/unicom/cleanTaskStopResult", "p004-task-8");
            assertTrue(stopped, stopped.contains("\"stop_status\":\"0\""));
            assertFalse(device.cli.config().toString(), device.cli.config().contains(
                "firewall ddos traffic-diversion ip 198.51.106.64 26 next-hop 198.51.105.1"));
            assertEquals(0, db.queryForObject("select count(*) from t_atic_zone_ip where zone_ip = '198.51.106.64'",
                Integer.class).intValue());
            start(soc, device, "p004-task-9", "198.51.104.0/24");
        } finally {
            web.bean("cleanTaskBuffer", CleanTaskBuffer.class).getConfigMap().put("isOpen", "false");
            db.update("delete from t_atic_device_nexthop where device_ip = '127.0.0.1'");
            db.update("delete from t_atic_divert_tactics where device_id = 99261");
            for (Long id : db.queryForList("select zone_id from t_atic_zone_info where zone_name = 'p004soc'", Long.class)) {
                ZoneManageTest.deleteZone(db, id);
            }
        }
    }

    @Test
    public void malformedRequestsAreRefused() throws Exception {
        JSONObject answer = post("divert/start", "{not json", 400);
        assertEquals("json format error", answer.getString("msg"));
        answer = post("divert/start", "{\"command\":\"cleanStart\"}", 200);
        assertEquals("task_id value is null!", answer.getString("msg"));
        answer = post("divert/start", "{\"task_id\":\"p004-task-2\",\"command\":\"cleanStop\"}", 200);
        assertEquals("command is error!", answer.getString("msg"));
        answer = post("divert/start", "{\"task_id\":\"p004-task-3\",\"command\":\"cleanStart\","
            + "\"protect_ips\":[\"192.0.2.0/7\"],\"protect_detail\":[]}", 200);
        assertEquals("protect_ips mask must be a number ranging from 8 to 32 while inputing IPv4 address.",
            answer.getString("msg"));
        answer = post("divert/stop", "{\"task_id\":\"p004-none\",\"command\":\"cleanStop\"}", 200);
        assertEquals("task_id is not exist!", answer.getString("msg"));
    }

    @Test
    public void cleanCapacityFromTheDevicesCpuUsage() throws Exception {
        rest("cleanEqStats/", "{\"command\":\"other\"}", 400);
        db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, cpu_number,"
            + " clean_cpu_number, status) values (90042, 'p004-clean', '192.0.2.251', 1, 0, 8, 4, 0)");
        db.update("insert into t_perf_cpu_mem_usage (device_id, cpu_usage, mem_usage, monitor_time)"
            + " values (90042, 30, 20, ?)", System.currentTimeMillis() - 1000);
        JSONObject answer = JSONObject.fromObject(rest("cleanEqStats/", "{\"command\":\"cleanEqStats\"}", 200));
        assertEquals("cleanEqStats", answer.getString("command"));
        JSONObject device = null;
        for (Object each : answer.getJSONArray("data")) {
            if ("192.0.2.251".equals(((JSONObject) each).getString("clean_eq_ip"))) {
                device = (JSONObject) each;
            }
        }
        // 4 clean CPUs give 80, of which 70 % is free
        assertEquals(80.0, device.getDouble("total_ability"), 0.001);
        assertEquals(56.0, device.getDouble("current_ability"), 0.001);
        assertEquals("good", device.getString("eq_status_desc"));
    }

    /**
     * At a task's stop, a protect IP whose undo failed stays in its zone, and one undone leaves it alone:
     * a zone IP within it that the task did not add keeps its rows.
     */
    @Test
    public void stoppedTaskRemovesOnlyItsUndoneProtectIpFromTheZone() throws Exception {
        long zone = 90089L;
        db.update("insert into t_atic_zone_ip (zone_id, zone_ip, mask, start_ip, end_ip) values (?, '198.51.107.0', 24,"
            + " '198.51.107.0', '198.51.107.255'), (?, '198.51.107.128', 25, '198.51.107.128', '198.51.107.255')", zone, zone);
        List<Long> ids = db.queryForList("select id from t_atic_zone_ip where zone_id = ? order by mask", Long.class, zone);
        String statusRows = "select ip_id from t_atic_zone_ip_status where ip_id in (" + ids.get(0) + ", " + ids.get(1)
            + ") order by ip_id";
        String zoneIps = "select id from t_atic_zone_ip where zone_id = " + zone + " order by id";
        try {
            for (Long id : ids) {
                db.update("insert into t_atic_zone_ip_status (deploy_state, device_id, ip_id) values (1, 1, ?)", id);
            }
            UpdateZoneStatusTools tools = web.bean("updateZoneStatusTools", UpdateZoneStatusTools.class);
            DeployResult undo = new DeployResult();
            Map<CommandPair, DeployResult> undone = Map.of(new CommandPair(zone, 1L, "ZoneListIpInfo", ids.get(0)), undo);
            tools.deleteZoneIp(undone, List.of("198.51.107.0/24"), zone);
            assertEquals(ids, db.queryForList(statusRows, Long.class));
            assertEquals(ids, db.queryForList(zoneIps, Long.class));
            undo.setIsDeployOk(true);
            tools.deleteZoneIp(undone, List.of("198.51.107.0/24"), zone);
            assertEquals(ids.subList(1, 2), db.queryForList(statusRows, Long.class));
            assertEquals(ids.subList(1, 2), db.queryForList(zoneIps, Long.class));
        } finally {
            db.update("delete from t_atic_zone_ip_status where ip_id in (?, ?)", ids.get(0), ids.get(1));
            db.update("delete from t_atic_zone_ip where zone_id = ?", zone);
        }
    }

    /** with atic.unicom.isOpen, the clean log and alarm uploads run until the platform destroys their bean */
    @Test
    public void uploadsEndWhenStopped() throws Exception {
        Path conf = Paths.get(System.getenv("SEC_HOME"), "components/atic/vsm_conf/antiddos/unicom/unicom.xml");
        byte[] unicom = Files.readAllBytes(conf);
        InitUnicomServiceImpl uploads = new InitUnicomServiceImpl();
        uploads.setCleanLogBuffer(web.bean("cleanLogBuffer", CleanLogBuffer.class));
        uploads.setRestfulCleanService(web.bean("restfulUnicomService", RestfulUnicomService.class));
        uploads.setAticDeviceService(web.bean("aticDeviceService", IAticDeviceService.class));
        uploads.setOperateTaskUnicomDao(web.bean("operateTaskUnicomDao", OperateTaskUnicomDao.class));
        uploads.setUnicomUtil(web.bean("unicomUtil", UnicomUtil.class));
        try {
            Files.write(conf, new String(unicom, StandardCharsets.UTF_8).replace("\"atic.unicom.isOpen\">false<",
                "\"atic.unicom.isOpen\">true<").getBytes(StandardCharsets.UTF_8));
            uploads.afterPropertiesSet();
        } finally {
            Files.write(conf, unicom);
        }
        List<Thread> threads = new ArrayList<Thread>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().matches("uploadClean(Log|Alarm)Tread")) {
                threads.add(thread);
            }
        }
        assertEquals(threads.toString(), 2, threads.size());
        uploads.destroy();
        for (Thread thread : threads) {
            thread.join(20000);
            assertFalse(thread.getName(), thread.isAlive());
        }
    }

    /** a clean task started on the strategy zone p004soc of the device: reported, diverted and stored as started */
    private void start(SocPlatform soc, DdosDevice device, String task, String block) throws Exception {
        JSONObject answer = post("divert/start", "{\"task_id\":\"" + task + "\",\"command\":\"cleanStart\","
            + "\"protect_ips\":[\"" + block + "\"],\"protect_detail\":[{\"device_ips\":[\"127.0.0.1\"],"
            + "\"strategy_name\":\"p004soc\",\"clean_type\":\"JYQX\"}]}", 200);
        assertEquals(answer.toString(), "true", answer.getString("status"));
        String started = report(soc, "/unicom/cleanTaskStartResult", task);
        assertTrue(started, started.contains("\"start_status\":\"0\""));
        assertTrue(device.cli.config().toString(), device.cli.config().contains(
            "firewall ddos traffic-diversion ip " + block.replace('/', ' ') + " next-hop 198.51.105.1"));
        assertEquals("2", db.queryForObject("select status from t_unicom_task where task_id = ?", String.class, task));
    }

    /** the report of the task to the carrier platform's path, awaited */
    private static String report(SocPlatform soc, String path, String task) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (String report : soc.reports) {
                if (report.startsWith(path + " {") && report.contains("\"" + task + "\"")) {
                    return report;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(soc.reports.toString());
    }

    private JSONObject post(String path, String content, int status) throws IOException {
        return JSONObject.fromObject(rest(path, content, status));
    }

    private String rest(String path, String content, int status) throws IOException {
        URL url = new URL("http://127.0.0.1:" + web.port + "/rest/openapi/unicom/" + path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(("Content=" + URLEncoder.encode(content, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(status, conn.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            if (null != in) {
                in.transferTo(body);
            }
        }
        return body.toString("UTF-8");
    }
}
