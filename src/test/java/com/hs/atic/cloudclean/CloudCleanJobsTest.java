package com.hs.atic.cloudclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.atic.cloudclean.util.CloudCleanThreadDeal;
import com.hs.atic.cloudclean.util.CloudCleanUtil;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.web.WebPlatform;
import com.huawei.atic.device.model.AticDeviceForm;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.cloudclean.CloudCleanProvider;
import stubs.device.DdosCli;

/**
 * The cloud clean screens (/atic/business/*CloudClean*.do) in the platform against the provider
 * stand-in over HTTPS: the provider configuration saved, shown and tested, a CTCC policy on a
 * protect IP created, listed, enabled (blockIP), disabled (unblockIP) and deleted, a HW policy routed
 * on its re-inject device, and a blackhole through the carrier's API.
 */
public class CloudCleanJobsTest {
    private static final String NS = "/atic/business/";

    private static final String ACCESS_KEY = "AK_stub";

    private static final String SECRET = "Secret_123";

    private static CloudCleanProvider provider;

    private WebPlatform web;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    /**
     * The provider's key pair made with keytool; its certificate is added to a copy of the trust
     * store that the platform set up (the JDK's when none), which becomes the JVM's default trust
     * store, as an installation would do.
     */
    @BeforeClass
    public static void startProvider() throws Exception {
        WebPlatform.get();
        File dir = Files.createTempDirectory("cloudclean").toFile();
        keytool(dir, "-genkeypair", "-alias", "provider", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
            "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-keystore", "provider.p12", "-storepass",
            "changeit");
        keytool(dir, "-exportcert", "-alias", "provider", "-keystore", "provider.p12", "-storepass", "changeit",
            "-file", "provider.cer");
        String current = System.getProperty("javax.net.ssl.trustStore");
        String password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit");
        File source = null == current ? null : new File(current);
        if (null == source || !source.isFile()) {
            source = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts").toFile();
            password = "changeit";
        }
        File trust = new File(dir, "truststore");
        Files.copy(source.toPath(), trust.toPath(), StandardCopyOption.REPLACE_EXISTING);
        keytool(dir, "-importcert", "-noprompt", "-alias", "cloudclean-provider", "-file", "provider.cer",
            "-keystore", "truststore", "-storepass", password);
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        provider = new CloudCleanProvider(0, new File(dir, "provider.p12").getPath(), "changeit", ACCESS_KEY, SECRET);
    }

    @AfterClass
    public static void stopProvider() {
        provider.stop();
    }

    private static void keytool(File dir, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add(System.getProperty("java.home") + "/bin/keytool");
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals("keytool " + cmd, 0, p.waitFor());
    }

    @Before
    public void setUp() throws Exception {
        web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        db.update("delete from CloudClean");
        db.update("delete from CloudCleanProtectIpDevice");
        db.update("delete from CloudCleanProtectIp");
        db.update("delete from CloudCleanConfigDevFlow");
        db.update("delete from CloudCleanConfig");
    }

    private String post(String action, String form) throws Exception {
        return admin.post(NS + action, form, Collections.singletonMap("cfNameHF", admin.token));
    }

    private static String enc(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8");
    }

    private String saveConfig(String provider, String url) throws Exception {
        return post("saveCloudCleanConfig.do", "serviceProvider=" + provider + "&configForm.mode=manual"
            + "&configForm.ipStatus=attack&configForm.ipFlowTopn=10&configForm.ipFlowValue=100"
            + "&configForm.defendAction=clean&configForm.unblockTime=0&configForm.url=" + enc(url)
            + "&configForm.publicKey=" + ACCESS_KEY + "&configForm.privateKey=" + SECRET + "&ipWhite=");
    }

    private String url() {
        return "https://127.0.0.1:" + provider.getPort();
    }

    @Test
    public void providerConfigurationSavedShownAndTested() throws Exception {
        assertEquals("success", saveConfig("HW", url()));
        Map<String, Object> row = db.queryForMap("select * from CloudCleanConfig");
        assertEquals("HW", row.get("serviceProvider"));
        assertEquals(url(), row.get("url"));
        assertFalse("the keys are stored encrypted", SECRET.equals(row.get("privateKey")));

        String page = admin.get(NS + "showConfigCloudClean.do?cfNameHF=" + admin.token);
        assertEquals(200, admin.status);
        assertTrue(page, page.contains(url()));

        int events = provider.getEvents().size();
        assertEquals("success", post("testCloudCleanConfig.do", "serviceProvider=HW&url=" + enc(url())
            + "&publicKey=********&privateKey=********"));
        assertEquals("the account was asked for with the stored keys", events, provider.getEvents().size());
        assertEquals(1, provider.getRequests("GET /api/profiling/ 200"));
    }

    @Test
    public void configurationShownBeforeItIsSavedAndChangedOnceSaved() throws Exception {
        String page = admin.get(NS + "showConfigCloudClean.do?cfNameHF=" + admin.token);
        assertEquals(page, 200, admin.status);
        assertEquals("success", saveConfig("HW", url()));
        long id = db.queryForObject("select id from CloudCleanConfig", Long.class);
        db.update("insert into CloudCleanConfigDevFlow (id, configId, deviceId) values ('h21flow', ?, 1)", id);
        assertEquals("success", post("saveCloudCleanConfig.do", "configForm.id=" + id + "&serviceProvider=nothing&ipWhite="));
        Map<String, Object> row = db.queryForMap("select * from CloudCleanConfig");
        assertEquals(id, ((Number) row.get("id")).longValue());
        assertEquals("nothing", row.get("serviceProvider"));
        assertEquals("", row.get("url"));
        assertEquals(0, db.queryForObject("select count(*) from CloudCleanConfigDevFlow", Integer.class).intValue());
    }

    @Test
    public void configurationRefusesAnUnblockTimeOutOfRange() throws Exception {
        String answer = post("saveCloudCleanConfig.do", "serviceProvider=HW&configForm.defendAction=clean"
            + "&configForm.unblockTime=1201&configForm.url=" + enc(url()));
        assertFalse(answer, "success".equals(answer));
        assertEquals(0, db.queryForObject("select count(*) from CloudCleanConfig", Integer.class).intValue());
    }

    @Test
    public void configurationRefusesAWhitelistEntryCutShort() throws Exception {
        assertEquals("success", saveConfig("HW", url()));
        long id = db.queryForObject("select id from CloudCleanConfig", Long.class);
        String answer = post("saveCloudCleanConfig.do", "configForm.id=" + id + "&serviceProvider=nothing&ipWhite="
            + enc("10.9.0.1/"));
        assertFalse(answer, answer.contains("success"));
        // the answer is written before the action ends; the next request on the connection waits for it
        admin.get(NS + "showConfigCloudClean.do?cfNameHF=" + admin.token);
        assertEquals("HW", db.queryForObject("select serviceProvider from CloudCleanConfig", String.class));
    }

    @Test
    public void ctccPolicyCreatedEnabledDisabledAndDeleted() throws Exception {
        assertEquals("success", saveConfig("HW", url()));
        assertEquals("error", post("saveProtectIp.do", "ipMask=" + enc("10.1.0.0/8")));
        assertEquals("success", post("saveProtectIp.do", "ipMask=" + enc("10.1.0.0/16")));
        assertEquals("exist", post("saveProtectIp.do", "ipMask=" + enc("10.1.2.0/24")));
        assertEquals("notProtected", post("saveCloudClean.do", "cloudSp=CTCC&defendScope=1&defendAction=block&ipMask="
            + enc("10.2.1.9/32")));
        assertEquals("success", post("saveCloudClean.do", "cloudSp=CTCC&defendScope=1&defendAction=block&ipMask="
            + enc("10.1.1.9/32")));
        Map<String, Object> policy = db.queryForMap("select * from CloudClean");
        assertEquals("static", policy.get("policyType"));
        assertEquals("disable", policy.get("status"));
        assertEquals("CTCC", policy.get("sp"));
        Long id = ((Number) policy.get("id")).longValue();

        String page = admin.get(NS + "viewCloudClean.do?cfNameHF=" + admin.token);
        assertEquals(200, admin.status);
        assertTrue(page, page.contains("10.1.1.9/32"));
        page = admin.get(NS + "viewCloudClean.do?sortField=ipMask&sortType=asc&cfNameHF=" + admin.token);
        assertTrue("listed in the order asked for too", page.contains("10.1.1.9/32"));

        post("enableCloudClean.do", "batchCloudCleanId=" + id);
        assertEquals("enable", db.queryForObject("select status from CloudClean", String.class));
        assertEquals("1", provider.getBlocked().get("10.1.1.9"));

        assertEquals("success", post("disableCloudClean.do", "batchCloudCleanId=" + id));
        assertEquals("disable", db.queryForObject("select status from CloudClean", String.class));
        assertTrue(provider.getBlocked().isEmpty());

        post("deleteCloudClean.do", "batchCloudCleanId=" + id);
        assertEquals(0, db.queryForObject("select count(*) from CloudClean", Integer.class).intValue());
    }

    /**
     * A HW policy is first routed to LoopBack100 on the re-inject devices of its protect IP (here the
     * stand-in stubs.device.DdosCli by Telnet), then opened as an event at the provider; disabled, the
     * event is stopped and the route taken off.
     */
    @Test
    public void hwPolicyRoutedOnItsReInjectDeviceAndOpenedAtTheProvider() throws Exception {
        long device = 97022L;
        try (DdosCli router = DdosCli.start("admin", "Dev@p022x")) {
            db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, device_model, status)"
                + " values (?, 'p022router', '127.0.0.1', 1, 0, 'AntiDDoS8000', 0)", device);
            db.update("insert into T_protocol (protocol_id, moid) values (?, ?)", device, String.valueOf(device));
            db.update("insert into T_telnetpara (protocol_id, login_user, login_pwd, port, protocol_type) values (?, 'admin',"
                + " ?, ?, 0)", device, LegoDataProtector.sdpEncryptLocal("Dev@p022x"), router.port());
            assertEquals("success", saveConfig("HW", url()));
            assertEquals("success", post("saveProtectIp.do", "ipMask=" + enc("10.7.0.0/16") + "&reInjectDeviceId=" + device));
            assertEquals("success", post("saveCloudClean.do", "cloudSp=HW&defendAction=block&ipMask=" + enc("10.7.1.9/32")));
            long id = db.queryForObject("select id from CloudClean", Long.class);
            int events = provider.getEvents().size();

            assertEquals("success", post("enableCloudClean.do", "batchCloudCleanId=" + id));
            assertTrue(router.config().toString(), router.config().contains("ip route-static 10.7.1.9 32 LoopBack100"));
            assertEquals(events + 1, provider.getEvents().size());
            String eventId = db.queryForObject("select eventId from CloudClean", String.class);

            post("disableCloudClean.do", "batchCloudCleanId=" + id);
            assertEquals("disable", db.queryForObject("select status from CloudClean", String.class));
            assertEquals("stop", provider.getEventStatus(eventId));
            assertTrue(router.config().toString(), router.config().isEmpty());
        } finally {
            db.update("delete from T_telnetpara where protocol_id = ?", device);
            db.update("delete from T_protocol where protocol_id = ?", device);
            db.update("delete from t_atic_device where moid = ?", device);
        }
    }

    /**
     * A blackhole through the carrier's API (008): the address is blocked at the provider in CTCC's
     * JSON-RPC when the blackhole is made and unblocked when it is deleted.
     */
    @Test
    public void blackholeThroughTheCarrierApiBlocksTheAddressUntilDeleted() throws Exception {
        carrierApi(30);
        assertEquals("success", post("createBlackholeDivert.do",
            "ip=10.8.1.9&mask=32&autoAvailble=true&blackholeMode=1&serviceProvider=CTCC&deviceId=&deviceName=&vpnName="));
        assertEquals("1", provider.getBlocked().get("10.8.1.9"));
        String list = admin.get(NS + "listBlackholeDivert.do?cfNameHF=" + admin.token);
        assertTrue(list, list.contains("10.8.1.9"));
        long id = db.queryForObject("select id from t_atic_divert_blackhole", Long.class);

        assertEquals("success", post("deleteBlackholeDivert.do", "ids=" + id));
        assertNull(provider.getBlocked().get("10.8.1.9"));
        assertEquals(0, db.queryForObject("select count(*) from t_atic_divert_blackhole", Integer.class).intValue());
    }

    /** no blackholes, and the carrier's API (CTCC) set to the provider stand-in with this unblock time (minutes) */
    private void carrierApi(int unblockTime) throws Exception {
        db.update("delete from t_atic_divert_blackhole");
        db.update("delete from t_atic_config_blackhole_api where service_provider = 'CTCC'");
        post("configBlackholeApi.do", "configBlackholeApiForm.serviceProvider=CTCC&configBlackholeApiForm.url=" + enc(url())
            + "&configBlackholeApiForm.userName=" + ACCESS_KEY + "&configBlackholeApiForm.password=" + SECRET
            + "&configBlackholeApiForm.unblockTime=" + unblockTime + "&configBlackholeApiForm.defendScope=1&enableStatus=1");
    }

    /**
     * A carrier blackhole made without being started is blocked when started later and stays blocked
     * past the timeout scheduler's passes (its unblock time counts from the start), until it is stopped;
     * Start with nothing ticked is refused with its reason.
     */
    @Test
    public void carrierBlackholeStartedLaterStaysBlockedUntilStopped() throws Exception {
        carrierApi(5);
        assertEquals("success", post("createBlackholeDivert.do",
            "ip=10.8.1.10&mask=32&autoAvailble=false&blackholeMode=1&serviceProvider=CTCC&deviceId=&deviceName=&vpnName="));
        // made longer ago than its unblock time of five minutes (the shortest the settings take)
        db.update("update t_atic_divert_blackhole set create_time = ?", System.currentTimeMillis() - 600000);
        long id = db.queryForObject("select id from t_atic_divert_blackhole", Long.class);

        assertEquals("success", post("startBlackholeDivert.do", "ids=" + id));
        Thread.sleep(6000);
        assertEquals("1", provider.getBlocked().get("10.8.1.10"));
        String status = "select enable_status from t_atic_divert_blackhole where id = " + id;
        assertEquals(1, db.queryForObject(status, Integer.class).intValue());
        assertEquals("success", post("stopBlackholeDivert.do", "ids=" + id));
        assertNull(provider.getBlocked().get("10.8.1.10"));
        assertEquals(0, db.queryForObject(status, Integer.class).intValue());
        assertEquals("The blackhole parameters are not valid.", post("startBlackholeDivert.do", ""));
    }

    /**
     * The 5-minute poller (CloudCleanThread) asks the provider for the status of each enabled
     * automatic policy.
     */
    @Test
    public void pollerAsksTheProviderForTheStatusOfEnabledPolicies() throws Exception {
        assertEquals("success", saveConfig("HW", url()));
        Map<String, String> params = new HashMap<String, String>();
        params.put("ipMask", "10.5.1.0/24");
        params.put("defendAction", "clean");
        String eventId = CloudCleanUtil.getInstance().enableCloudClean4HW(url(), new StringBuffer(ACCESS_KEY),
            new StringBuffer(SECRET), params);
        db.update("insert into CloudClean (eventId, deviceId, ipMask, sp, policyType, status, unblockTime)"
            + " values (?, 1, '10.5.1.0/24', 'HW', 'auto', 'enable', '0')", eventId);
        CloudCleanThreadDeal poller = web.bean("cloudCleanThreadDeal", CloudCleanThreadDeal.class);
        poller.getCloudCleanFromDataBase();
        poller.listenAndDeletePolicy();
        assertEquals(1, provider.getRequests("GET /api/events/" + eventId + "/ 200"));
    }

    /**
     * The answer to a HW event's opening is lost on its way back (a relay passes the provider's bytes
     * only until the event is made): the opening fails, and the provider holds one event, not two.
     */
    @Test
    public void hwEventWhoseAnswerIsLostIsNotOpenedTwice() throws Exception {
        int events = provider.getEvents().size();
        Map<String, String> params = new HashMap<String, String>();
        params.put("ipMask", "10.5.2.0/24");
        params.put("defendAction", "clean");
        try (ServerSocket relay = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    while (true) {
                        Socket client = relay.accept();
                        Socket server = new Socket("127.0.0.1", provider.getPort());
                        int made = provider.getEvents().size();
                        pipe(client, server, () -> true);
                        pipe(server, client, () -> provider.getEvents().size() == made);
                    }
                } catch (IOException e) {
                    // the relay is closed
                }
            }).start();
            CloudCleanUtil.getInstance().enableCloudClean4HW("https://127.0.0.1:" + relay.getLocalPort(),
                new StringBuffer(ACCESS_KEY), new StringBuffer(SECRET), params);
            fail("the answer never came");
        } catch (LegoCheckedException e) {
            assertEquals(events + 1, provider.getEvents().size());
        }
    }

    /** copies what one socket reads to the other while pass holds, and drops it after */
    private static void pipe(Socket from, Socket to, BooleanSupplier pass) {
        new Thread(() -> {
            byte[] buf = new byte[8192];
            try {
                for (int n; (n = from.getInputStream().read(buf)) > 0;) {
                    if (pass.getAsBoolean()) {
                        to.getOutputStream().write(buf, 0, n);
                    }
                }
            } catch (IOException e) {
                // a side closed
            }
        }).start();
    }

    /**
     * Message 116 (devices deleted) removes the device's policies and its re-inject links.
     */
    @Test
    public void deletedDeviceTakesItsPoliciesAlong() throws Exception {
        db.update("insert into CloudClean (deviceId, ipMask, sp, policyType, status) values (5, '10.6.1.0/24', 'HW',"
            + " 'auto', 'disable'), (6, '10.6.2.0/24', 'HW', 'auto', 'disable')");
        db.update("insert into CloudCleanProtectIpDevice (protectIpId, devId) values (1, 5), (1, 6)");
        AticDeviceForm device = new AticDeviceForm();
        device.setMoId(5L);
        MessageUnit message = new MessageUnit();
        message.setCmdcode(116L);
        message.setMt(MessageTopic.DATA);
        message.setObj(new ArrayList<AticDeviceForm>(Collections.singletonList(device)));
        web.bean("messageCenter", IMessageCenter.class).sendMessage(message);
        for (int i = 0; i < 100 && db.queryForObject("select count(*) from CloudClean", Integer.class) > 1; i++) {
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList(6L), db.queryForList("select deviceId from CloudClean", Long.class));
        assertEquals(Arrays.asList(6L), db.queryForList("select devId from CloudCleanProtectIpDevice", Long.class));
    }

    @Test
    public void enableFailsWhenTheProviderRefusesTheKeys() throws Exception {
        assertEquals("success", saveConfig("HW", url()));
        db.update("update CloudCleanConfig set privateKey = publicKey");
        assertEquals("success", post("saveProtectIp.do", "ipMask=" + enc("10.3.0.0/16")));
        assertEquals("success", post("saveCloudClean.do", "cloudSp=CTCC&defendScope=2&defendAction=block&ipMask="
            + enc("10.3.1.1/32")));
        Long id = db.queryForObject("select id from CloudClean", Long.class);
        post("enableCloudClean.do", "batchCloudCleanId=" + id);
        assertEquals("disable", db.queryForObject("select status from CloudClean", String.class));
        assertNull(provider.getBlocked().get("10.3.1.1"));
    }
}
