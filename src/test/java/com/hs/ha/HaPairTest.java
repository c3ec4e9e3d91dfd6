package com.hs.ha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.ha.rmi.ManageService;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Two HaMain as a pair on 127.0.0.1 and 127.0.0.22, both set up as primary with auto switch;
 * the first one started should stay primary. The first host is on 127.0.0.1: the second one's
 * address belongs to no interface, so each heartbeat cycle of it drops its message channel for a
 * moment, and a call to the peer made then (start, stop, switch) is lost.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HaPairTest {

    private static final String INSTALLED = "legoPlatInstalled.xml";

    private static final String SERVER_XML = "components/atic/Tomcat6/conf/server.xml";

    private static File root;

    private static HaDaemon first;

    private static HaDaemon second;

    private static HaDaemon start(String ip, String peer) throws Exception {
        Map<String, String> settings = new HashMap<String, String>();
        settings.put("ha.mode", "pair");
        settings.put("ha.autoSwitch", "true");
        settings.put("heart.remoteIp", peer);
        settings.put("manage.remoteIp", peer);
        settings.put("netinterface.ips", "127.0.0.1");
        settings.put("file.roots", "sync/");
        // the install root (install.path) of each host holds its installed settings and Tomcat's
        for (String file : new String[] {INSTALLED, SERVER_XML}) {
            File copy = new File(root, ip + "/" + file);
            copy.getParentFile().mkdirs();
            Files.copy(new File("conf", file).toPath(), copy.toPath());
        }
        final HaDaemon daemon = new HaDaemon(root, ip, settings);
        daemon.await("HA running", 20000, () -> daemon.manage().checkHaRunning());
        return daemon;
    }

    @BeforeClass
    public static void startPair() throws Exception {
        root = Files.createTempDirectory("ha-pair").toFile();
        first = start("127.0.0.1", "127.0.0.22");
        second = start("127.0.0.22", "127.0.0.1");
    }

    @AfterClass
    public static void stopPair() throws Exception {
        for (HaDaemon daemon : new HaDaemon[] {first, second}) {
            if (daemon != null) {
                daemon.process.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
            }
        }
        HaDaemon.deleteAll(root);
    }

    private static HaDaemon primary() throws Exception {
        return "primary".equals(first.role()) ? first : second;
    }

    private static HaDaemon standby() throws Exception {
        return primary() == first ? second : first;
    }

    @Test
    public void a_heartbeatsSettleOnePrimaryAndOneStandby() throws Exception {
        second.await("second host standby", 20000, () -> "standby".equals(second.role()));
        assertEquals("primary", first.role());
        assertEquals("up", first.info("heartbeat", null).getRemoteStatus());
        assertEquals("up", second.info("heartbeat", null).getRemoteStatus());
        assertEquals("up", second.info("name", null).getRemoteStatus());
    }

    @Test
    public void b_fileChangedOnPrimaryReachesStandby() throws Exception {
        final File from = new File(primary().dir, "sync");
        final File to = new File(standby().dir, "sync");
        byte[] data = new byte[2500];
        new Random().nextBytes(data);
        Files.write(new File(from, "a.bin").toPath(), data);
        new File(from, "sub").mkdir();
        File text = new File(from, "sub/b.txt");
        Files.write(text.toPath(), "first".getBytes());
        first.await("files on the standby", 20000, () -> new File(to, "sub/b.txt").exists() && new File(to, "a.bin").exists());
        assertArrayEquals(data, Files.readAllBytes(new File(to, "a.bin").toPath()));
        assertEquals(new File(from, "a.bin").lastModified(), new File(to, "a.bin").lastModified());
        // a file that arrived is not sent again
        Object copy = Files.getAttribute(new File(to, "sub/b.txt").toPath(), "unix:ino");
        Thread.sleep(1500);
        assertEquals(copy, Files.getAttribute(new File(to, "sub/b.txt").toPath(), "unix:ino"));

        Files.write(text.toPath(), "second".getBytes());
        text.setLastModified(text.lastModified() + 2000);
        first.await("changed file on the standby", 20000,
            () -> "second".equals(new String(Files.readAllBytes(new File(to, "sub/b.txt").toPath()))));
    }

    @Test
    public void b_installPasswordsReachStandby() throws Exception {
        // the primary's key store password (both HTTPS connectors) and database passwords, as a
        // change of them leaves them there
        File server = new File(primary().dir, SERVER_XML);
        String xml = new String(Files.readAllBytes(server.toPath()), StandardCharsets.UTF_8);
        Files.write(server.toPath(), xml.replace("keyPass=\"\"", "keyPass=\"5EC2E7\"").getBytes(StandardCharsets.UTF_8));
        File installed = new File(primary().dir, INSTALLED);
        xml = new String(Files.readAllBytes(installed.toPath()), StandardCharsets.UTF_8);
        Files.write(installed.toPath(), xml.replaceAll("(lego.db.password.encrypt</string>\\s*<[^>]*>\\s*<value class=\"string\">)\\w*", "$1DB7E0A")
            .replaceAll("(nmsdbpassword.encrypt</string>\\s*<[^>]*>\\s*<value class=\"string\">)\\w+", "$1DB7E0B")
            .getBytes(StandardCharsets.UTF_8));
        final File standby = standby().dir;
        first.await("passwords on the standby", 20000, () -> {
            String copy = new String(Files.readAllBytes(new File(standby, SERVER_XML).toPath()), StandardCharsets.UTF_8)
                + new String(Files.readAllBytes(new File(standby, INSTALLED).toPath()), StandardCharsets.UTF_8);
            return copy.split("keyPass=\"5EC2E7\"", -1).length == 3 && copy.contains(">DB7E0A<") && copy.contains(">DB7E0B<");
        });
    }

    @Test
    public void c_manageServiceAnswersAndSwitchHaSwapsRoles() throws Exception {
        final HaDaemon oldPrimary = primary();
        final HaDaemon oldStandby = standby();
        ManageService manage = oldPrimary.manage();
        assertTrue(manage.checkHaRunning());
        assertTrue(manage.getMonitorInfoList().size() > 0);
        assertEquals("remote HA is not primary!", oldStandby.manage().stopHa());

        assertEquals("remote HA stop success!", manage.stopHa());
        assertFalse(manage.checkHaRunning());
        assertFalse(oldStandby.manage().checkHaRunning());
        assertEquals("false", load(oldPrimary.config).getProperty("ha.enabled"));
        assertEquals("false", load(oldStandby.config).getProperty("ha.enabled"));
        assertEquals("remote HA start success!", manage.startHa());
        assertTrue(manage.checkHaRunning());
        assertTrue(oldStandby.manage().checkHaRunning());
        assertEquals("true", load(oldStandby.config).getProperty("ha.enabled"));

        oldPrimary.await("able to switch", 20000, () -> oldPrimary.manage().isAbleToSwitch());
        assertEquals("true", manage.switchHa());
        oldPrimary.await("roles swapped", 20000,
            () -> "standby".equals(oldPrimary.role()) && "primary".equals(oldStandby.role()));
    }

    @Test
    public void d_standbyTakesOverWhenPeerStopsAnswering() throws Exception {
        final HaDaemon survivor = standby();
        primary().process.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
        survivor.await("standby takes over", 20000, () -> "primary".equals(survivor.role()));
        assertEquals("down", survivor.info("name", null).getRemoteStatus());
    }

    private static Properties load(File file) throws Exception {
        Properties properties = new Properties();
        FileInputStream in = new FileInputStream(file);
        properties.load(in);
        in.close();
        return properties;
    }

}
