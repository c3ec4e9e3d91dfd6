package com.hs.lego.ui.plat.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.Test;
import org.openqa.selenium.support.ui.Select;

/**
 * The RADIUS server saved on its page and a user made in the user window that logs in through it,
 * by PAP and by CHAP, against Debian's freeradius on loopback, started here from a configuration of
 * its own.
 */
public class RadiusLoginTest {
    private static final String FREERADIUS = "/usr/sbin/freeradius";

    @Test
    public void radiusServerSavedAndUserLogsInThroughIt() throws Exception {
        assumeTrue("freeradius is installed", new File(FREERADIUS).canExecute());
        WebPlatform web = WebPlatform.get();
        Users.remove(web);
        int port;
        try (DatagramSocket socket = new DatagramSocket(0)) {
            port = socket.getLocalPort();
        }
        Path dir = Files.createTempDirectory("raddb");
        Files.write(dir.resolve("radiusd.conf"), config(dir, port).getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("users"), "u2tradius Cleartext-Password := \"Radius#2024\"\n".getBytes(StandardCharsets.UTF_8));
        Path log = dir.resolve("radius.log");
        Process radius = new ProcessBuilder(FREERADIUS, "-f", "-d", dir.toString(), "-n", "radiusd")
            .redirectErrorStream(true).redirectOutput(log.toFile()).start();
        try {
            for (int i = 0; i < 100 && !new String(Files.readAllBytes(log), StandardCharsets.UTF_8).contains("Ready"); i++) {
                assertTrue("freeradius ended: " + new String(Files.readAllBytes(log), StandardCharsets.UTF_8),
                    radius.isAlive());
                Thread.sleep(100);
            }
            // the server entered on its page, and a user whose password it checks made in the user window
            try (WebBrowser browser = new WebBrowser(web)) {
                browser.login("admin", WebPlatform.ADMIN_PASSWORD);
                browser.click("#win-close-pw", "pwdModify");
                browser.clickText("System");
                browser.clickText("RADIUS server", "funcFrm");
                for (String[] field : new String[][] {{"mainServerIP", "127.0.0.1"}, {"port", String.valueOf(port)}}) {
                    browser.find("input[name=" + field[0] + "]", "funcFrm").clear();
                    browser.find("input[name=" + field[0] + "]", "funcFrm").sendKeys(field[1]);
                }
                browser.find("input[name=shareKey]", "funcFrm").sendKeys("testing123");
                browser.click("input[type=submit]", "funcFrm");
                assertEquals("The RADIUS server settings were saved.", browser.find(".lego-msg-body", "funcFrm").getText());
                browser.clickText("System");
                browser.clickText("User management", "funcFrm");
                browser.click("#btnAdd", "funcFrm", "iframev1");
                browser.find("input[name='user.userName']", "usredit").sendKeys("u2tradius");
                new Select(browser.find("select[name='user.passwordModel']", "usredit")).selectByVisibleText("RADIUS");
                browser.click("//label[normalize-space(.)='Operators']/input", "usredit", "usrrole");
                browser.click("input[type=submit]", "usredit");
                browser.find("//a[normalize-space(.)='u2tradius']", "funcFrm", "iframev1");
            }
            WebPlatform.Browser admin = web.login();
            String token = "cfNameHF=" + admin.token;
            String server = token + "&mainServerIP=127.0.0.1&spareServerIP=&port=" + port;
            String page = admin.get("/cbb/admin/editAuthServerConf.do?" + token);
            assertTrue(page, page.contains("name=\"mainServerIP\" value=\"127.0.0.1\"")
                && page.contains("name=\"port\" value=\"" + port + "\""));

            assertEquals("", web.login("u2tradius", "Radius#2024").answer);
            assertEquals("Wrong user name or password.", web.login("u2tradius", "Radius#2025").answer);

            // CHAP, keeping the stored secret when none is typed
            assertEquals("", admin.post("/cbb/admin/saveRadiuConf.do", server + "&shareKey=&authModeValue=CHAP", null));
            assertEquals("", web.login("u2tradius", "Radius#2024").answer);

            // a wrong secret fails the server's probe: the settings stay as they were
            String refused = admin.post("/cbb/admin/saveRadiuConf.do", server + "&shareKey=wrong&authModeValue=PAP", null);
            assertTrue(refused, refused.contains("exceptionpage"));
            assertEquals("", web.login("u2tradius", "Radius#2024").answer);
        } finally {
            radius.destroy();
            try (Stream<Path> files = Files.list(dir)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Files.delete(file);
                }
            }
            Files.delete(dir);
            Users.db(web).update("delete from t_radius_server");
            Users.remove(web);
        }
    }

    /** freeradius with PAP, CHAP and the users file, answering this machine (secret testing123) on the port */
    private static String config(Path dir, int port) {
        return "prefix = /usr\nlocalstatedir = /var\nraddbdir = " + dir + "\nconfdir = ${raddbdir}\nrun_dir = ${raddbdir}\n"
            + "logdir = ${raddbdir}\nlibdir = /usr/lib/freeradius\npidfile = ${run_dir}/radiusd.pid\n"
            + "security {\n reject_delay = 0\n}\nlog {\n destination = stdout\n}\n"
            + "client local {\n ipaddr = 127.0.0.1\n secret = testing123\n}\n"
            + "modules {\n pap {\n }\n chap {\n }\n files {\n  filename = ${raddbdir}/users\n }\n}\n"
            + "server default {\n listen {\n  type = auth\n  ipaddr = 127.0.0.1\n  port = " + port + "\n }\n"
            + " authorize {\n  chap\n  files\n  pap\n }\n"
            + " authenticate {\n  Auth-Type PAP {\n   pap\n  }\n  Auth-Type CHAP {\n   chap\n  }\n }\n}\n";
    }
}
