package com.hs.vsm.secservice.nfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.web.WebPlatform;
import com.huawei.atic.device.model.AticDeviceNfa;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaService;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.activemq.console.command.store.tar.TarEntry;
import org.apache.activemq.console.command.store.tar.TarInputStream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * NFA log collection in Tomcat (CollectNFALogAction under /secservice/nfa/collect): the devices are
 * asked over HTTPS to pack their logs, the logs are downloaded block by block and packed into one
 * archive. The NFA is the stand-in stubs/device/NfaLogStub.java.
 */
public class NfaLogCollectTest {
    private static final String CP = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));

    private static final String NFA = "127.0.0.1";

    /** an NFA that doesn't answer */
    private static final String SILENT = "127.0.0.42";

    private static final String API_KEY = "nfa-key-1";

    private static Process nfa;

    private static WebPlatform web;

    @BeforeClass
    public static void setUpClass() throws Exception {
        web = WebPlatform.get();
        int port = freePort();
        nfa = startNfa(NFA, port, API_KEY);
        device(NFA, port);
        device(SILENT, freePort());
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        if (null != nfa) {
            nfa.destroy();
        }
        ICommonDao dao = web.bean("commonDao", ICommonDao.class);
        for (Object mo : dao.findByHql("from TopoObject where ipAddress in (?, ?)", new Object[] {NFA, SILENT})) {
            dao.updateByHql("delete from AticDeviceNfa where moId = " + ((TopoObject) mo).getMoId());
            dao.deleteAll(java.util.Collections.singletonList(mo));
        }
    }

    /**
     * The stand-in stubs/device/NfaLogStub.java on ip:port, once it is ready; it shows the certificate
     * of the platform's own key store, which its trust store holds, issued for 127.0.0.1: the platform
     * checks that a certificate is issued for the address it calls. Its output lines follow.
     */
    static Process startNfa(String ip, int port, String apiKey) throws IOException {
        return startNfa(ip, port, apiKey, null);
    }

    /** the same; its lines after "nfa ready" (the requests and settings it takes) go to the file out */
    static Process startNfa(String ip, int port, String apiKey, File out) throws IOException {
        Process process = new ProcessBuilder("java", "-cp", CP, new File("stubs/device/NfaLogStub.java").getPath(),
            "rest=" + ip + ":" + port, "apikey=" + apiKey, "keystore=" + System.getProperty("javax.net.ssl.keyStore"),
            "storepass=" + System.getProperty("javax.net.ssl.keyStorePassword"), "chunk=64").redirectErrorStream(true)
            .start();
        BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        for (String line = in.readLine(); !"nfa ready".equals(line); line = in.readLine()) {
            assertTrue("the NFA stand-in ended", null != line);
        }
        if (null != out) {
            new Thread(() -> {
                try (FileWriter writer = new FileWriter(out, StandardCharsets.UTF_8)) {
                    for (String line = in.readLine(); null != line; line = in.readLine()) {
                        writer.write(line + "\n");
                        writer.flush();
                    }
                } catch (IOException e) {
                    // the stand-in ended
                }
            }).start();
        }
        return process;
    }

    /** An NFA as the device pages register it: its topology object and its REST settings. */
    private static void device(String ip, int port) {
        ICommonDao dao = web.bean("commonDao", ICommonDao.class);
        TopoObject mo = new TopoObject();
        mo.setName("nfa " + ip);
        mo.setIpAddress(ip);
        mo.setStatus(0);
        dao.save(mo);
        AticDeviceNfa settings = new AticDeviceNfa();
        settings.setMoId(mo.getMoId());
        settings.setApiKey(DataProtectServiceConst.sdpEncryptLocal(API_KEY));
        settings.setRestfulPort(port);
        web.bean("aticDeviceNfaService", IAticDeviceNfaService.class).saveOrUpdate(settings);
    }

    @Test
    public void collectsTheLogsOfTheNfaIntoOneArchive() throws Exception {
        WebPlatform.Browser browser = web.login();
        String token = "cfNameHF=" + browser.token;
        JSONObject task = collect(browser, token, NFA);
        assertEquals(3, task.getInt("status"));

        // the archive (tar.gz) holds the NFA's packed log as downloaded block by block
        File archive = new File(task.getString("fileName"));
        try (TarInputStream tar = new TarInputStream(new GZIPInputStream(new FileInputStream(archive)))) {
            TarEntry entry = tar.getNextEntry();
            while (entry.isDirectory()) {
                entry = tar.getNextEntry();
            }
            assertTrue(entry.getName(), entry.getName().endsWith(NFA + ".tar.gz"));
            String log = gunzip(tar);
            assertTrue(log, log.contains("nfa POST /restapi/log/collect 200"));
        }
        browser.get("/secservice/nfa/collect/downloadCollectFile.do?" + token + "&pkid=" + task.getLong("pkid"));
        assertEquals(200, browser.status);
        assertEquals("application/x-download", browser.contentType);

        String tasks = browser.get("/secservice/nfa/collect/nfaCollect.do?" + token);
        assertTrue(tasks, tasks.contains("downloadCollectFile.do?pkid=" + task.getLong("pkid")));
    }

    @Test
    public void taskFailsWhenNoNfaAnswers() throws Exception {
        WebPlatform.Browser browser = web.login();
        String token = "cfNameHF=" + browser.token;
        JSONObject task = collect(browser, token, SILENT);
        assertEquals(1, task.getInt("status"));
        assertEquals("all nfa device collect log failure!", task.getString("details"));
    }

    /** Collect with no device chosen answers the tasks and starts none */
    @Test
    public void collectWithoutADeviceStartsNoTask() throws Exception {
        WebPlatform.Browser browser = web.login();
        String token = "cfNameHF=" + browser.token;
        assertEquals("unlocked", browser.post("/secservice/nfa/collect/hasTaskWorking.do", token, null));
        String tasks = browser.post("/secservice/nfa/collect/collectByIp.do", token, null);
        assertEquals(tasks, 200, browser.status);
        assertEquals("unlocked", browser.post("/secservice/nfa/collect/hasTaskWorking.do", token, null));
    }

    /**
     * A collection as the screen runs it: the lock, the start, then the refresh until the new task
     * is no more collecting (0) or downloading (2).
     */
    private static JSONObject collect(WebPlatform.Browser browser, String token, String ip) throws Exception {
        String refresh = "/secservice/nfa/collect/reFreshCollectByIp.do";
        JSONObject before = newest(JSONArray.fromObject(browser.post(refresh, token, null)));
        long last = null == before ? 0 : before.getLong("pkid");
        assertEquals("unlocked", browser.post("/secservice/nfa/collect/hasTaskWorking.do", token, null));
        browser.post("/secservice/nfa/collect/collectByIp.do", token + "&ipList=" + ip, null);
        for (int i = 0; i < 300; i++) {
            JSONObject newest = newest(JSONArray.fromObject(browser.post(refresh, token, null)));
            if (newest.getLong("pkid") > last && newest.getInt("status") != 0 && newest.getInt("status") != 2) {
                return newest;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the collection did not end");
    }

    /** The task with the highest pkid: tasks started within the same second come in either order. */
    private static JSONObject newest(JSONArray tasks) {
        JSONObject newest = null;
        for (int i = 0; i < tasks.size(); i++) {
            if (null == newest || tasks.getJSONObject(i).getLong("pkid") > newest.getLong("pkid")) {
                newest = tasks.getJSONObject(i);
            }
        }
        return newest;
    }

    private static String gunzip(InputStream gz) throws IOException {
        try (InputStream in = new GZIPInputStream(gz)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
