package com.hs.ha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.ha.rmi.ManageService;
import com.hs.ha.rmi.PairMessageService;

import java.io.File;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of one HaMain: RMI with HA disabled, the database monitors, HaMain.stop.
 */
public class HaMainTest {

    private File root;

    private HaDaemon daemon;

    @Before
    public void setUp() throws Exception {
        root = Files.createTempDirectory("ha-main").toFile();
    }

    @After
    public void tearDown() throws Exception {
        if (daemon != null) {
            daemon.process.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
        }
        HaDaemon.deleteAll(root);
    }

    @Test
    public void singleHostWithHaDisabledRegistersRmiAndStopsItsManager() throws Exception {
        Map<String, String> settings = new HashMap<String, String>();
        settings.put("ha.enabled", "false");
        daemon = new HaDaemon(root, "127.0.0.11", settings);
        daemon.await("manageService bound", 20000, () -> daemon.manage() != null);

        ManageService manage = daemon.manage();
        assertFalse(manage.checkHaRunning());
        assertTrue(manage.getMonitorInfoList().isEmpty());
        PairMessageService message = (PairMessageService) LocateRegistry.getRegistry("127.0.0.11", 12345)
                .lookup("messageService");
        assertTrue(message.sendHeartbeat("127.0.0.11").matches("true;0;\\d+"));
        assertTrue(daemon.process.isAlive());
    }

    @Test
    public void databaseMonitorsCheckMariaDb() throws Exception {
        Map<String, String> settings = new HashMap<String, String>();
        String[][] dbs = {{"database.1", "3306", "mysql"}, {"database.2", "1", "mysql"},
            {"database.3", "1433", "sqlserver"}, {"mysqlslave.1", "3306", "mysql"}};
        for (String[] db : dbs) {
            settings.put(db[0] + ".ip", "127.0.0.1");
            settings.put(db[0] + ".port", db[1]);
            settings.put(db[0] + ".type", db[2]);
            settings.put(db[0] + ".name", "sec_ha");
            settings.put(db[0] + ".username", "ha");
            settings.put(db[0] + ".password", "ha");
        }
        daemon = new HaDaemon(root, "127.0.0.13", settings);
        daemon.await("all databases checked", 30000, () -> daemon.info("database", "127.0.0.1:1433").getTime() > 0
                && daemon.info("mysqlslave", null).getTime() > 0);

        assertEquals("up", daemon.info("database", "127.0.0.1:3306").getLocalStatus());
        assertEquals("down", daemon.info("database", "127.0.0.1:1").getLocalStatus());
        // the primary connects to SQL Server too; none runs here
        assertEquals("down", daemon.info("database", "127.0.0.1:1433").getLocalStatus());
        // this MariaDB replicates nothing
        assertEquals("down", daemon.info("mysqlslave", null).getLocalStatus());
    }

    @Test
    public void stopEndsTheDaemon() throws Exception {
        daemon = new HaDaemon(root, "127.0.0.12", new HashMap<String, String>());
        daemon.await("HA running", 20000, () -> daemon.manage().checkHaRunning());

        daemon.stop();
        assertTrue(daemon.process.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, daemon.process.exitValue());
        assertTrue(daemon.log().contains("ha service shutdown."));
    }

}
