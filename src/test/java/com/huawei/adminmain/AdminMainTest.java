package com.huawei.adminmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.catalina.startup.Catalina;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The maintenance tool's jobs, each run from AdminMain in its own JVM on an install made from
 * conf/ in a temporary folder: the windows under Xvfb (worked by AdminGui), the four-argument
 * password change without a window. MariaDB is reached through the MySQL 5.7 stand-in, the
 * collector's devices are the stand-ins of stubs/device.
 */
public class AdminMainTest {
    /** The address the install had before; it is only written and compared, never called. */
    static final String OLD_IP = "198.51.100.7";

    static final String ADMIN = "admtool";

    static final String NMS = "admtool_nms";

    static final String ADMIN_PWD = "Adm@12345";

    static final String NMS_PWD = "Nms@12345";

    static final String DEVICE_PWD = "Dev@1234";

    static final String API_KEY = "Key-7731";

    static final String STORE_PWD = "Old@1234";

    static final File HOME = new File(System.getenv("SEC_HOME"));

    static final File PROJECT = HOME.getParentFile();

    static final String CP = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));

    static Path work;

    static File server;

    static File collector;

    static File jar;

    static String newIp;

    static int front;

    static int rest;

    static int telnet;

    static int ssh;

    static final List<String> DEVICE_LOG = Collections.synchronizedList(new ArrayList<>());

    static final List<Process> STAND_INS = new ArrayList<>();

    @BeforeClass
    public static void setUpClass() throws Exception {
        work = Files.createTempDirectory("admintool");
        newIp = firstLocalIp();
        jar = work.resolve("admin.jar").toFile();
        jarOfClasses(jar);
        sql(null, "CREATE DATABASE IF NOT EXISTS lego");
        for (String schema : new String[] {"platform.sql", "admintool.sql"}) {
            sql("lego", new String(Files.readAllBytes(new File(PROJECT, "src/main/resources/sql/" + schema).toPath()),
                StandardCharsets.UTF_8));
        }
        for (String host : new String[] {"localhost", "127.0.0.1"}) {
            String at = "@'" + host + "'";
            sql(null, "CREATE USER IF NOT EXISTS '" + ADMIN + "'" + at + " IDENTIFIED BY '" + ADMIN_PWD + "'; "
                + "GRANT ALL ON lego.* TO '" + ADMIN + "'" + at + "; GRANT SELECT ON mysql.user TO '" + ADMIN + "'" + at
                + "; GRANT CREATE USER, RELOAD ON *.* TO '" + ADMIN + "'" + at + "; CREATE USER IF NOT EXISTS '" + NMS
                + "'" + at + " IDENTIFIED BY '" + NMS_PWD + "'; GRANT SELECT, UPDATE ON lego.* TO '" + NMS + "'" + at);
        }
        front = freePort();
        start(null, "java", new File(PROJECT, "stubs/mysql57/MySql57Front.java").getPath(), String.valueOf(front));
        rest = freePort();
        telnet = freePort();
        ssh = freePort();
        File nfaStore = work.resolve("nfa.p12").toFile();
        exec(work.toFile(), "keytool", "-genkeypair", "-keystore", nfaStore.getPath(), "-storepass", "nfapass", "-alias",
            "nfa", "-keyalg", "RSA", "-dname", "CN=127.0.0.3", "-ext", "SAN=ip:127.0.0.3", "-validity", "2");
        start("devices ready", "java", "-cp", CP, new File(PROJECT, "stubs/device/DeviceStub.java").getPath(),
            "telnet=127.0.0.1:" + telnet, "ssh=127.0.0.2:" + ssh, "rest=127.0.0.3:" + rest, "user=admin",
            "password=" + DEVICE_PWD, "apikey=" + API_KEY, "keystore=" + nfaStore, "storepass=nfapass");
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        for (Process p : STAND_INS) {
            p.destroy();
        }
        sql("lego", "DELETE FROM T_topoobject WHERE moid BETWEEN 95000 AND 95099; "
            + "DELETE FROM t_atic_collector_device WHERE collector_id BETWEEN 95000 AND 95099; "
            + "DELETE FROM T_protocol WHERE protocol_id BETWEEN 95000 AND 95099; "
            + "DELETE FROM T_telnetpara WHERE protocol_id BETWEEN 95000 AND 95099; "
            + "DELETE FROM t_atic_device WHERE moid BETWEEN 95000 AND 95099; "
            + "DELETE FROM t_atic_device_nfa_cluster WHERE cluster_id BETWEEN 95000 AND 95099; "
            + "DELETE FROM t_atic_device_nfa WHERE moid BETWEEN 95000 AND 95099");
        for (String host : new String[] {"localhost", "127.0.0.1"}) {
            sql(null, "DROP USER IF EXISTS '" + ADMIN + "'@'" + host + "', '" + NMS + "'@'" + host + "'");
        }
        try (Stream<Path> files = Files.walk(work)) {
            files.sorted(Collections.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    /** Every job starts from a new install and the same passwords and rows. */
    @Before
    public void setUp() throws Exception {
        for (String host : new String[] {"localhost", "127.0.0.1"}) {
            sql(null, "ALTER USER '" + ADMIN + "'@'" + host + "' IDENTIFIED BY '" + ADMIN_PWD + "'; ALTER USER '" + NMS
                + "'@'" + host + "' IDENTIFIED BY '" + NMS_PWD + "'");
        }
        String device = LegoDataProtector.sdpEncryptLocal(DEVICE_PWD);
        String key = LegoDataProtector.sdpEncryptLocal(API_KEY);
        sql("lego", "DELETE FROM T_topoobject WHERE moid BETWEEN 95000 AND 95099; "
            + "DELETE FROM t_atic_collector_device WHERE collector_id BETWEEN 95000 AND 95099; "
            + "DELETE FROM T_protocol WHERE protocol_id BETWEEN 95000 AND 95099; "
            + "DELETE FROM T_telnetpara WHERE protocol_id BETWEEN 95000 AND 95099; "
            + "DELETE FROM t_atic_device WHERE moid BETWEEN 95000 AND 95099; "
            + "DELETE FROM t_atic_device_nfa_cluster WHERE cluster_id BETWEEN 95000 AND 95099; "
            + "DELETE FROM t_atic_device_nfa WHERE moid BETWEEN 95000 AND 95099; "
            + "INSERT INTO T_topoobject (moid, ip_address, main_type) VALUES (95001, '" + OLD_IP + "', 'atic.portal.mainType.collector'), "
            + "(95002, '127.0.0.1', 'atic.portal.mainType.device'), (95003, '127.0.0.2', 'atic.portal.mainType.device'), "
            + "(95005, '127.0.0.4', 'atic.portal.mainType.device'), (95007, '198.51.100.9', 'atic.portal.mainType.collector'); "
            + "INSERT INTO t_atic_collector_device (collector_id, device_id) VALUES (95001, 95002), (95001, 95003), (95001, 95005), "
            + "(95001, 95004), (95001, 95008), (95007, 95006); "
            + "INSERT INTO t_atic_device_nfa_cluster (cluster_id, device_id) VALUES (95008, 95009); "
            + "INSERT INTO T_protocol (protocol_id, moid) VALUES (95002, '95002'), (95003, '95003'), (95005, '95005'); "
            + "INSERT INTO T_telnetpara (protocol_id, login_user, login_pwd, port, protocol_type) VALUES "
            + "(95002, 'admin', '" + device + "', " + telnet + ", 0), (95003, 'admin', '" + device + "', "
            + ssh + ", 1), (95005, 'admin', '" + device + "', " + telnet + ", 0); "
            + "INSERT INTO t_atic_device (moid, ip_address, device_model) VALUES (95004, '127.0.0.3', 'NFA'), "
            + "(95006, '127.0.0.3', 'NFA'), (95009, '127.0.0.3', 'NFA'); "
            + "INSERT INTO t_atic_device_nfa (moid, log_password, encrypt_type, api_key, restful_port) VALUES (95004, 'binlog-key', 1, '"
            + key + "', " + rest + "), (95006, 'binlog-key', 1, '" + key + "', " + rest + "), (95009, 'binlog-key', 1, '" + key
            + "', " + rest + ")");
        server = install("legoPlat");
        collector = install("Collector");
        installed(server, "legoPlat");
        installed(collector, "Collector");
        DEVICE_LOG.clear();
    }

    @Test
    public void serverWindowOpensWithItsFourTabs() throws Exception {
        String out = admin(server, "tabs\nclick Cancel", "legoPlat");
        assertTrue(out, out.contains("TABS IP Address|Database|Web Ports|Certificate"));
    }

    @Test
    public void theESightStartOpensTheWindowOnTheIpTab() throws Exception {
        File script = Files.createTempFile(work, "script", ".txt").toFile();
        write(script, "tabs\nclick Cancel\n");
        String out = output(admin(server, AdminGui.class.getName(), script.getPath(), "legoPlat", "eSight"));
        assertTrue(out, out.contains("TABS IP Address|Database|Web Ports|Certificate ON IP Address"));
    }

    @Test
    public void changingTheIpRewritesTheInstallTheTopologyAndTellsTheDevices() throws Exception {
        String out = admin(server, "tab IP Address\nclick jBtnConfirm\ndialog OK\nclick Cancel", "legoPlat");
        assertTrue(out, out.contains("The IP address of Security was changed. Devices told the new address: "));
        assertTrue(out, out.contains("Devices that could not be told: 127.0.0.4"));
        String xml = read(server, "legoPlatInstalled.xml");
        assertTrue(xml, value(xml, "lego.base.installIpAddress").equals(newIp)
            && value(xml, "lego.base.serverIpAddress").equals(newIp));
        assertEquals(newIp, sql("lego", "SELECT ip_address FROM T_topoobject WHERE moid = 95001").trim());
        waitForDevices("telnet firewall ddos log-server-ip " + newIp, "telnet info-center loghost " + newIp,
            "ssh firewall ddos log-server-ip " + newIp, "ssh info-center loghost " + newIp,
            "nfa binlog-server " + newIp + ":9114");
        // the collector's own NFA and its NFA cluster's member; not the NFA of the other collector
        assertEquals(String.valueOf(DEVICE_LOG), 2, Collections.frequency(DEVICE_LOG, "nfa binlog-server " + newIp + ":9114"));
    }

    @Test
    public void changingTheDbPasswordSetsItInMariaDbAndInTheInstall() throws Exception {
        String out = admin(server, "tab Database\nset jPasswordField2=" + NMS_PWD + "\nset jPasswordField1=New@54321\n"
            + "set jPasswordField12=New@54321\nclick jButton1\ndialog Yes\ndialog OK\nclick Cancel", "legoPlat");
        assertTrue(out, out.contains("The database settings of Security were changed."));
        assertTrue(canLogIn(NMS, "New@54321"));
        String stored = value(read(server, "legoPlatInstalled.xml"), "esight.db.nmsdbpassword.encrypt");
        assertFalse(stored.contains("New@54321"));
        assertEquals("New@54321", LegoDataProtector.sdpDecryptLocal(stored));
    }

    @Test
    public void aPasswordThatTheRulesRefuseIsRefused() throws Exception {
        String before = read(server, "legoPlatInstalled.xml");
        String out = admin(server, "tab Database\nset jPasswordField2=" + NMS_PWD + "\nset jPasswordField1=abcdefg1\n"
            + "set jPasswordField12=abcdefg1\nclick jButton1\ndialog OK\nclick Cancel", "legoPlat");
        assertTrue(out, out.contains("DIALOG: <html>The password must have 8 to 64 characters"));
        assertTrue(canLogIn(NMS, NMS_PWD));
        assertEquals(before, read(server, "legoPlatInstalled.xml"));
    }

    @Test
    public void changingTheWebPortsRewritesServerXmlAndTheInstall() throws Exception {
        int http = freePort();
        int https = freePort();
        String out = admin(server, "tab Web Ports\nset jTFHttp=" + http + "\nset jTFHttps=" + https
            + "\nclick jbtnOk\ndialog OK\nclick Cancel", "legoPlat");
        assertTrue(out, out.contains("The web ports of Security were changed."));
        String xml = read(server, "Runtime/Tomcat6/conf/server.xml");
        assertTrue(xml, xml.contains("port=\"" + http + "\"") && xml.contains("port=\"" + https + "\"")
            && xml.contains("redirectPort=\"" + https + "\"") && !xml.contains("8443"));
        String installed = read(server, "legoPlatInstalled.xml");
        assertEquals(String.valueOf(http), value(installed, "lego.port.http"));
        assertEquals(String.valueOf(https), value(installed, "lego.port.https"));
    }

    @Test
    public void aChangeWhoseScriptFailsIsRolledBack() throws Exception {
        File xml = new File(server, "Runtime/Tomcat6/conf/server.xml");
        assertTrue(xml.delete() && xml.mkdir());
        File script = Files.createTempFile(work, "script", ".txt").toFile();
        write(script, "tab Web Ports\nset jTFHttp=" + freePort() + "\nset jTFHttps=" + freePort()
            + "\nclick jbtnOk\ndialog OK\ndialog OK\n");
        Process p = admin(server, AdminGui.class.getName(), script.getPath(), "legoPlat");
        String out = output(p);
        assertTrue(out, out.contains("DIALOG: Changing the web ports of Security failed; the old settings are restored.")
            && out.contains("DIALOG: The old web settings were restored."));
        assertEquals(out, 0, p.exitValue());
    }

    @Test
    public void changingTheCertificatePasswordChangesTheKeyStoreAndItsSettings() throws Exception {
        String out = admin(server, "tab Certificate\nset jPFOldPasswd=" + STORE_PWD + "\nset jPFNewPasswd=New_5678\n"
            + "set jPCPasswd=New_5678\nclick jbtnOk\ndialog OK\nclick Cancel", "legoPlat");
        assertTrue(out, out.contains("The certificate password was changed."));
        exec(server, "keytool", "-list", "-keystore", "Runtime/Tomcat6/certs/lego_keystore", "-storepass", "New_5678");
        String stored = read(server, "Runtime/LegoRuntime/cert/legoCertInfo.properties")
            .replaceAll("(?s).*keystore.lego.password = (\\S+).*", "$1");
        assertEquals("New_5678", LegoDataProtector.sdpDecryptInitData(stored));
        assertEquals("New_5678", LegoDataProtector.sdpDecryptInitData(read(server, "Runtime/Tomcat6/conf/server.xml")
            .replaceAll("(?s).*keystorePass=\"(\\w+)\".*", "$1")));
    }

    /** A settings file that cannot be written is reported, not the change as done. */
    @Test
    public void aCertificatePasswordThatCannotBeSavedIsReported() throws Exception {
        File settings = new File(server, "Runtime/LegoRuntime/cert/legoCertInfo.properties");
        settings.setWritable(false);
        // root writes a read-only file: there it is made immutable
        boolean root = settings.canWrite();
        if (root) {
            exec(server, "chattr", "+i", settings.getPath());
        }
        try {
            String out = admin(server, "tab Certificate\nset jPFOldPasswd=" + STORE_PWD + "\nset jPFNewPasswd=New_5678\n"
                + "set jPCPasswd=New_5678\nclick jbtnOk\ndialog OK\nclick Cancel", "legoPlat");
            assertTrue(out, out.contains("could not be saved in " + settings.getPath()));
            assertFalse(out, out.contains("The certificate password was changed."));
        } finally {
            if (root) {
                exec(server, "chattr", "-i", settings.getPath());
            }
        }
    }

    @Test
    public void tomcatServesHttpsThroughLegoHttp11ProtocolWithTheEncryptedPassword() throws Exception {
        File base = new File(server, "Runtime/Tomcat6");
        int https = freePort();
        edit(new File(base, "conf/server.xml"), "port=\"8080\"", "port=\"" + freePort() + "\" address=\"127.0.0.1\"");
        edit(new File(base, "conf/server.xml"), "port=\"8443\"", "port=\"" + https + "\" address=\"127.0.0.1\"");
        System.setProperty("catalina.base", base.getPath());
        System.setProperty("catalina.home", base.getPath());
        Catalina catalina = new Catalina();
        catalina.load();
        catalina.start();
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(base, "certs/lego_keystore"))) {
                store.load(in, STORE_PWD.toCharArray());
            }
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, trust.getTrustManagers(), null);
            HttpsURLConnection c = (HttpsURLConnection) new URL("https://127.0.0.1:" + https + "/").openConnection();
            c.setSSLSocketFactory(ssl.getSocketFactory());
            c.setHostnameVerifier((host, session) -> true);
            c.connect();
            assertEquals(store.getCertificate("lego"), c.getServerCertificates()[0]);
            assertEquals(404, c.getResponseCode());
        } finally {
            catalina.stop();
        }
    }

    @Test
    public void theCollectorWindowChangesTheCollectorsIpDbPasswordAndCertificate() throws Exception {
        sql("lego", "UPDATE T_topoobject SET ip_address = '" + newIp + "' WHERE moid = 95001");
        String out = admin(collector, "tabs\ntab IP Address\nclick jBtnConfirm\ndialog OK\ntabs\ntab Database\n"
            + "set jPasswordField2=" + NMS_PWD + "\nset jPasswordField1=Col@54321\nset jPasswordField12=Col@54321\n"
            + "click jButton1\ndialog Yes\ndialog OK\ntab Certificate\nset jPFOldPasswd=" + STORE_PWD
            + "\nset jPFNewPasswd=Col_5678\nset jPCPasswd=Col_5678\nclick jbtnOk\ndialog OK\nclick Cancel", "Collector");
        assertTrue(out, out.contains("TABS IP Address|Database|Certificate"));
        assertTrue(out, out.contains("The IP address of Security Collector was changed."));
        String tabs = "TABS IP Address|Database|Certificate ON IP Address";
        assertTrue(out, out.indexOf(tabs) < out.lastIndexOf(tabs));
        String xml = read(collector, "CollectorInstalled.xml");
        assertEquals(newIp, value(xml, "lego.base.installIpAddress"));
        waitForDevices("telnet info-center loghost " + newIp, "ssh info-center loghost " + newIp,
            "nfa binlog-server " + newIp + ":9114");
        assertTrue(out, out.contains("The database settings of Security Collector were changed."));
        assertTrue(canLogIn(NMS, "Col@54321"));
        assertEquals("Col@54321", LegoDataProtector.sdpDecryptLocal(value(xml, "esight.db.nmsdbpassword.encrypt")));
        assertTrue(out, out.contains("The certificate password was changed."));
        exec(collector, "keytool", "-list", "-keystore", "antiddos_collector/cert/collector_keystore", "-storepass",
            "Col_5678");
    }

    @Test
    public void theFourArgumentChangeSetsThePasswordWithoutAWindow() throws Exception {
        Process p = admin(server, AdminMain.class.getName(), "legoPlat", NMS, "Four@4321", "x");
        String out = output(p);
        assertEquals(out, 0, p.exitValue());
        assertTrue(canLogIn(NMS, "Four@4321"));
        assertEquals("Four@4321", LegoDataProtector
            .sdpDecryptLocal(value(read(server, "legoPlatInstalled.xml"), "esight.db.nmsdbpassword.encrypt")));
    }

    // ---- the install, the database and the processes ----

    /** An install root made from conf/: the tool's files, its key stores shared with SEC_HOME's. */
    static File install(String type) throws Exception {
        File root = Files.createTempDirectory(work, type).toFile();
        boolean plat = "legoPlat".equals(type);
        String tool = plat ? "Runtime/bin" : "antiddos_collector/uninstall";
        copy(new File(HOME, tool + "/etc"), new File(root, tool + "/etc"));
        Files.createSymbolicLink(new File(root, tool + "/etc/config/sdp").toPath(),
            new File(HOME, "components/common/sdp").toPath());
        File lib = new File(root, tool + "/lib");
        lib.mkdirs();
        for (File so : new File(HOME, "components/common/sdp/lib").listFiles()) {
            Files.createSymbolicLink(new File(lib, so.getName()).toPath(), so.toPath());
        }
        Files.copy(jar.toPath(), new File(lib, "admin.jar").toPath());
        new File(root, "mysql/bin").mkdirs();
        File wincmd = new File(root, "wincmd");
        wincmd.mkdirs();
        write(new File(wincmd, "registry"), "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Control\\Session Manager\\"
            + "Environment\tLOGCENTER_ROOT\tREG_SZ\t" + root + "\n");
        for (String svc : plat ? new String[] {"LEGOService", "LEGOWebSrv"} : new String[] {"DDOSCOLLECTORSVC"}) {
            write(new File(wincmd, svc + ".svc"), "display=" + svc + "\n");
        }
        String store = plat ? "Runtime/Tomcat6/certs/lego_keystore" : "antiddos_collector/cert/collector_keystore";
        new File(root, store).getParentFile().mkdirs();
        exec(root, "keytool", "-genkeypair", "-keystore", store, "-storepass", STORE_PWD, "-alias", "lego", "-keyalg",
            "RSA", "-dname", "CN=127.0.0.1", "-validity", "2");
        String secret = LegoDataProtector.sdpEncryptInitData(STORE_PWD);
        if (plat) {
            copy(new File(HOME, "Runtime/Tomcat6/conf"), new File(root, "Runtime/Tomcat6/conf"));
            copy(new File(HOME, "Runtime/LegoRuntime/cert"), new File(root, "Runtime/LegoRuntime/cert"));
            edit(new File(root, "Runtime/Tomcat6/conf/server.xml"), "keystorePass=\"\"", "keystorePass=\"" + secret + "\"");
            Files.write(new File(root, "Runtime/LegoRuntime/cert/legoCertInfo.properties").toPath(),
                ("\nkeystore.lego.path=/Tomcat6/certs/lego_keystore\nkeystore.lego.password=" + secret + "\n")
                    .getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        } else {
            copy(new File(HOME, "antiddos_collector/cert"), new File(root, "antiddos_collector/cert"));
            edit(new File(root, "antiddos_collector/cert/collectorCertInfo.properties"), "keystore.collector.password=",
                "keystore.collector.password=" + secret);
        }
        return root;
    }

    /** The installed description, as the installer writes it (PropertyMap, passwords encrypted). */
    static void installed(File root, String type) throws IOException {
        boolean plat = "legoPlat".equals(type);
        String[] props = {"lego.base.installpath", root.getPath(), "software.install.name",
            plat ? "Security" : "Security Collector", "lego.base.installIpAddress", OLD_IP,
            "lego.base.serverIpAddress", OLD_IP, "lego.port.http", "8080", "lego.port.https", "8443", "lego.db.type",
            "MySQL", "lego.db.ipaddress", "127.0.0.1", "lego.db.port", String.valueOf(front), "lego.db.url",
            "jdbc:mysql://127.0.0.1:" + front + "?useSSL=false", "lego.db.username", ADMIN, "esight.db.nmsdbuser", NMS,
            "lego.db.password.encrypt", LegoDataProtector.sdpEncryptLocal(ADMIN_PWD), "esight.db.nmsdbpassword.encrypt",
            LegoDataProtector.sdpEncryptLocal(NMS_PWD)};
        StringBuilder xml = new StringBuilder("<com.huawei.elog.base.model.PropertyMap>\n  <propMap>\n");
        for (int i = 0; i < props.length; i += 2) {
            xml.append("    <entry>\n      <string>").append(props[i]).append("</string>\n")
                .append("      <com.huawei.elog.base.model.ContextPropVal>\n        <value class=\"string\">")
                .append(props[i + 1].replace("&", "&amp;")).append("</value>\n        <isSearalize>true</isSearalize>\n")
                .append("        <isModifiable>false</isModifiable>\n        <isAntProperty>true</isAntProperty>\n")
                .append("      </com.huawei.elog.base.model.ContextPropVal>\n    </entry>\n");
        }
        write(new File(root, type + "Installed.xml"), xml.append("  </propMap>\n</com.huawei.elog.base.model.PropertyMap>\n")
            .toString());
    }

    /**
     * Runs AdminMain under Xvfb with AdminGui working its windows by the script, to its last step;
     * returns the output.
     */
    static String admin(File root, String script, String type) throws Exception {
        File file = Files.createTempFile(work, "script", ".txt").toFile();
        write(file, script + "\n");
        Process p = admin(root, AdminGui.class.getName(), file.getPath(), type);
        String out = output(p);
        assertTrue(out, out.contains("STEP " + script.substring(script.lastIndexOf('\n') + 1)));
        return out;
    }

    static Process admin(File root, String main, String... args) throws IOException {
        boolean plat = new File(root, "Runtime").exists();
        File lib = new File(root, plat ? "Runtime/bin/lib" : "antiddos_collector/uninstall/lib");
        List<String> cmd = new ArrayList<>(Arrays.asList("xvfb-run", "-a", "java", "-Djava.security.manager=allow",
            "-Djavax.net.ssl.trustStore=" + work.resolve("nfa.p12"), "-Djavax.net.ssl.trustStorePassword=nfapass", "-cp",
            new File(lib, "admin.jar") + File.pathSeparator + CP, main));
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(plat ? lib.getParentFile() : lib).redirectErrorStream(true);
        pb.environment().put("PATH", new File(PROJECT, "stubs/wincmd") + File.pathSeparator + System.getenv("PATH"));
        pb.environment().put("WINCMD_HOME", new File(root, "wincmd").getPath());
        return pb.start();
    }

    static String output(Process p) throws Exception {
        StringBuilder out = new StringBuilder();
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; null != (line = r.readLine());) {
                    out.append(line).append('\n');
                }
            } catch (IOException e) {
                out.append(e);
            }
        });
        reader.start();
        if (!p.waitFor(180, TimeUnit.SECONDS)) {
            p.descendants().forEach(ProcessHandle::destroyForcibly);
            p.destroyForcibly();
        }
        reader.join(5000L);
        return out.toString();
    }

    /** Starts a stand-in; with ready set, waits until it prints that line. */
    static void start(String ready, String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        STAND_INS.add(p);
        List<String> first = Collections.synchronizedList(new ArrayList<>());
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; null != (line = r.readLine());) {
                    first.add(line);
                    DEVICE_LOG.add(line);
                }
            } catch (IOException e) {
                first.add(e.toString());
            }
        });
        reader.setDaemon(true);
        reader.start();
        long end = System.currentTimeMillis() + 60000L;
        while (System.currentTimeMillis() < end && first.stream().noneMatch(l -> null == ready || l.equals(ready))) {
            assertTrue(String.valueOf(first), p.isAlive());
            Thread.sleep(100L);
        }
        assertTrue(String.valueOf(first), first.stream().anyMatch(l -> null == ready || l.equals(ready)));
    }

    static void waitForDevices(String... lines) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000L;
        while (System.currentTimeMillis() < end && !DEVICE_LOG.containsAll(Arrays.asList(lines))) {
            Thread.sleep(100L);
        }
        assertTrue(String.valueOf(DEVICE_LOG), DEVICE_LOG.containsAll(Arrays.asList(lines)));
    }

    /** Runs SQL as MariaDB's root (unix socket); returns what it prints. */
    static String sql(String db, String statements) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("mysql", "-uroot", "-N", "-B"));
        if (null != db) {
            cmd.add(db);
        }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(statements.getBytes(StandardCharsets.UTF_8));
        }
        String out = output(p);
        assertEquals(out, 0, p.exitValue());
        return out;
    }

    static boolean canLogIn(String user, String password) {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/lego?useSSL=false", user, password)) {
            return c.isValid(5);
        } catch (SQLException e) {
            return false;
        }
    }

    static void exec(File dir, String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        String out = output(p);
        assertEquals(out, 0, p.exitValue());
    }

    static String value(String installedXml, String key) {
        return installedXml.replaceAll("(?s).*<string>" + key.replace(".", "\\.")
            + "</string>\\s*<com.huawei.elog.base.model.ContextPropVal>\\s*<value class=\"string\">([^<]*)<.*", "$1");
    }

    static String firstLocalIp() throws IOException {
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                if (a instanceof Inet4Address && !a.isLoopbackAddress()) {
                    return a.getHostAddress();
                }
            }
        }
        throw new IllegalStateException("no IPv4 address besides loopback");
    }

    /** A free port in the range that the tool accepts for the database (1024 to 49151). */
    static int freePort() throws IOException {
        for (int port = 20000 + (int) (Math.random() * 20000);; port++) {
            try (ServerSocket s = new ServerSocket(port)) {
                return port;
            } catch (IOException e) {
                // taken: the next one
            }
        }
    }

    /** The built classes of this project as a jar: the tool finds its folders from its jar's place. */
    static void jarOfClasses(File target) throws Exception {
        Path classes = Paths.get(AdminMain.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(target.toPath()));
            Stream<Path> files = Files.walk(classes.resolve("com/huawei"))) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                out.putNextEntry(new ZipEntry(classes.relativize(f).toString().replace(File.separatorChar, '/')));
                Files.copy(f, out);
                out.closeEntry();
            }
        }
    }

    /** Copies a folder, following links, except the data-protection folder the install links to. */
    static void copy(File from, File to) throws IOException {
        to.mkdirs();
        for (File f : from.listFiles()) {
            if (f.isDirectory() && !"sdp".equals(f.getName())) {
                copy(f, new File(to, f.getName()));
            } else if (f.isFile()) {
                Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String read(File root, String path) throws IOException {
        return new String(Files.readAllBytes(new File(root, path).toPath()), StandardCharsets.UTF_8);
    }

    static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static void edit(File file, String from, String to) throws IOException {
        write(file, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace(from, to));
    }
}
