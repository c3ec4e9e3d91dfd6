package com.huawei.elog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.elog.base.Main;
import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.base.model.EnvirmentProps;
import com.huawei.elog.check.EnvCheckerContainer;
import com.huawei.elog.ui.card.install.ExitCard;
import com.huawei.elog.ui.panel.ConclusionInfoPanel;
import com.huawei.elog.ui.panel.StyleTable;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.DbScript;
import com.huawei.elog.util.InitSQL;
import com.huawei.elog.util.ResourceManager;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the installer and of the start/stop windows, each run from its main in a child JVM
 * (GuiDriver drives the windows) under Xvfb. Each test works in a copy of the project's installer/
 * folder whose lib holds the installer's classes as a jar and the KMC stand-in, with the Windows
 * commands of stubs/wincmd on PATH and a service registry of its own; the database is MariaDB on
 * 127.0.0.1 with test accounts and a test database (insttest_*).
 */
public class InstallerJobsTest {
    private static final String ADMIN = "insttest_admin";

    private static final String DB = "insttest_lego";

    private static final String ROOT_KEY = "SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment";

    private static Path project;

    private static Path tmp;

    private static int jobs;

    private static Process xvfb;

    private static String display;

    private Path root;

    private Path installDir;

    private int httpPort;

    /** The output of a child JVM and its exit code. */
    private static final class Run {
        private final String out;

        private final int code;

        Run(String out, int code) {
            this.out = out;
            this.code = code;
        }
    }

    @BeforeClass
    public static void setUpClass() throws Exception {
        project = Paths.get("").toAbsolutePath();
        Path natives = Paths.get(System.getenv("SEC_HOME"), "components/common/sdp/lib/libKMC.so");
        Assume.assumeTrue("KMC stand-in not built", Files.exists(natives));
        display = System.getenv("DISPLAY");
        if (null == display) {
            for (int n = 91; n < 130 && null == xvfb; n++) {
                if (!Files.exists(Paths.get("/tmp/.X" + n + "-lock"))) {
                    xvfb = new ProcessBuilder("Xvfb", ":" + n, "-screen", "0", "1280x1024x24", "-nolisten", "tcp")
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                    display = ":" + n;
                    for (int i = 0; i < 50 && !Files.exists(Paths.get("/tmp/.X11-unix/X" + n)); i++) {
                        Thread.sleep(100);
                    }
                }
            }
        }
        mysql("CREATE USER IF NOT EXISTS '" + ADMIN + "'@'127.0.0.1'; CREATE USER IF NOT EXISTS '" + ADMIN
            + "'@'localhost'; GRANT ALL ON *.* TO '" + ADMIN + "'@'127.0.0.1' WITH GRANT OPTION; GRANT ALL ON *.* TO '"
            + ADMIN + "'@'localhost' WITH GRANT OPTION; CREATE USER IF NOT EXISTS '" + DB
            + "'@'127.0.0.1'; CREATE USER IF NOT EXISTS '" + DB + "'@'localhost'; GRANT ALL ON " + DB + ".* TO '" + DB
            + "'@'127.0.0.1'; GRANT ALL ON " + DB + ".* TO '" + DB + "'@'localhost';");
        mysql(passwords("Admin@1234") + " DROP DATABASE IF EXISTS " + DB + ";");
        // short paths: the environment check refuses an installer path over 60 characters
        tmp = Files.createTempDirectory("ij");
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        mysql("DROP DATABASE IF EXISTS " + DB + ";");
        try (Stream<Path> files = Files.walk(tmp)) {
            for (Path f : files.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(f);
            }
        }
        if (null != xvfb) {
            xvfb.destroy();
        }
    }

    /**
     * A package of the installer in a folder of its own, set to the test accounts and database, a free
     * web port and an install folder of its own.
     */
    @Before
    public void setUp() throws Exception {
        root = Files.createDirectory(tmp.resolve("j" + (++jobs)));
        installDir = root.resolve("Security");
        Path pkg = root.resolve("installer");
        try (Stream<Path> files = Files.walk(project.resolve("installer"))) {
            for (Path f : files.collect(Collectors.toList())) {
                Path to = pkg.resolve(project.resolve("installer").relativize(f).toString());
                if (!f.toString().contains("/installer/lib")) {
                    Files.copy(f, to);
                }
            }
        }
        Files.createDirectories(pkg.resolve("lib"));
        jarInstaller(pkg.resolve("lib/installer.jar"));
        try (Stream<Path> libs = Files.list(Paths.get(System.getenv("SEC_HOME"), "components/common/sdp/lib"))) {
            for (Path lib : libs.collect(Collectors.toList())) {
                Files.createSymbolicLink(pkg.resolve("lib").resolve(lib.getFileName()), lib);
            }
        }
        Files.createSymbolicLink(root.resolve("src"), project.resolve("src"));
        try (ServerSocket s = new ServerSocket(0)) {
            httpPort = s.getLocalPort();
        }
        edit(pkg.resolve("etc/config/conf/install.properties"), "lego.install.db.mysql.host.nmsuser=lego",
            "lego.install.db.mysql.host.nmsuser=" + DB, "platform.db.name=lego", "platform.db.name=" + DB);
        edit(pkg.resolve("PlatForm/dbscript/mysql/create-db.properties"), "lego=CREATE DATABASE lego",
            DB + "=CREATE DATABASE " + DB);
        edit(pkg.resolve("etc/config/conf/silent_mysql.ini"), "/opt/Security", installDir.toString(),
            "lego.db.username=legoadmin", "lego.db.username=" + ADMIN, "nmsdbuser=lego", "nmsdbuser=" + DB,
            "lego.port.http=8080", "lego.port.http=" + httpPort, "lego.port.https=8443",
            "lego.port.https=" + (httpPort + 1));
        Files.createDirectories(root.resolve("home"));
        Files.createDirectories(root.resolve("wincmd"));
        mysql("DROP DATABASE IF EXISTS " + DB + ";");
    }

    @After
    public void tearDown() throws Exception {
        for (String svc : new String[] {"LEGOWebSrv", "LEGOMonitor", "DDOSCOLLECTORSVC"}) {
            sc("stop", svc);
        }
    }

    /**
     * The wizard walks its cards: a port out of range is refused, the database test fails while the
     * administrator's password on the server is not the one the installer holds and passes once it
     * is; then it copies the files, creates the database and registers.
     */
    @Test
    public void wizardInstallsThroughItsCards() throws Exception {
        String restore = "mysql -uroot -e \"" + passwords("Admin@1234") + "\"";
        Run run = run(root.resolve("installer"), Arrays.asList("show Introduction", "click Next",
            "show License Agreement", "click I accept the terms of the license agreement", "click Next",
            "show Server parameters", "type HTTP port:=70000", "click Next", "dialog OK",
            "type HTTP port:=" + httpPort, "type HTTPS port:=" + (httpPort + 1), "click ...",
            "type Folder name:=" + root, "click Open", "click Next", "show Database", "type Administrator:=" + ADMIN,
            "run mysql -uroot -e \"" + passwords("Other@1234") + "\"", "click Test connection", "dialog OK",
            "run " + restore, "click Test connection", "dialog OK", "click Next", "show Summary", "click Next",
            "show Installation complete", "click Start Security now", "click Finish"),
            Main.class.getName(), "install", "legoPlat");
        mysql(passwords("Admin@1234"));
        assertEquals(run.out, 0, run.code);
        assertTrue(run.out, run.out.contains("DIALOG: The HTTP port is not valid."));
        assertTrue(run.out, run.out.contains("DIALOG: Cannot connect to the database"));
        assertTrue(run.out, run.out.contains("DIALOG: The database connection works."));
        assertInstalled();
    }

    /** The silent install does the same from its ini. */
    @Test
    public void silentInstallFromItsIni() throws Exception {
        Run run = silentInstall();
        assertEquals(run.out, 0, run.code);
        assertTrue(run.out, run.out.contains("[100%] The silent installation succeeded."));
        assertInstalled();
    }

    /** Uninstall asks, refuses while a service runs, then removes the installation. */
    @Test
    public void uninstallRefusesWhileAServiceRunsThenRemoves() throws Exception {
        assertEquals(0, silentInstall().code);
        Path bin = installDir.resolve("Runtime/bin");
        Files.write(root.resolve("wincmd/LEGOWebSrv.svc"), "start=sleep 60\n".getBytes(StandardCharsets.UTF_8));
        assertEquals(0, sc("start", "LEGOWebSrv"));
        Run refused = run(bin, Arrays.asList("dialog Yes", "dialog OK"), Main.class.getName(), "uninstall", "legoPlat");
        assertTrue(refused.out, refused.out.contains("DIALOG: The system is already running."));
        assertTrue(Files.exists(installDir.resolve("legoPlatInstalled.xml")));
        assertEquals(0, sc("stop", "LEGOWebSrv"));

        Run run = run(bin, Arrays.asList("dialog Yes", "dialog Yes", "show Components to uninstall", "click Next",
            "show Uninstall", "click Finish"), Main.class.getName(), "uninstall", "legoPlat");
        assertEquals(run.out, 0, run.code);
        assertTrue(run.out, run.out.contains("DIALOG: Are you sure you want to uninstall?"));
        assertFalse(Files.exists(installDir));
        assertFalse(registry().contains("LOGCENTER_ROOT"));
        assertFalse(Files.exists(root.resolve("wincmd/LEGOMonitor.svc")));
        assertFalse(mysql("SHOW TABLES IN " + DB + ";").isEmpty());
    }

    /**
     * StartWindow starts the services of legoStartup.xml and the platform's through the service
     * manager, waits for the web page and ends with its result; ShutdownWindow stops them. The
     * services are test commands: the web service serves the page and writes the start flag.
     */
    @Test
    public void startWindowStartsTheServicesAndShutdownWindowStopsThem() throws Exception {
        assertEquals(0, silentInstall().code);
        Path bin = installDir.resolve("Runtime/bin");
        Files.write(root.resolve("wincmd/LEGOWebSrv.svc"), ("dir=" + bin + "\nstart=sh -c 'mkdir -p ../Tomcat6/bin"
            + " && echo start.status=started > ../Tomcat6/bin/startStatus.falg && : > legotestpage.jsp && exec python3"
            + " -m http.server " + httpPort + "'\n").getBytes(StandardCharsets.UTF_8));
        Files.write(root.resolve("wincmd/LEGOMonitor.svc"), "start=sleep 120\n".getBytes(StandardCharsets.UTF_8));
        Files.write(root.resolve("wincmd/DDOSCOLLECTORSVC.svc"), "start=sleep 120\n".getBytes(StandardCharsets.UTF_8));

        Run start = run(bin, Arrays.asList("dialog OK"), "com.huawei.elog.ui.window.StartWindow");
        assertEquals(start.out, 0, start.code);
        assertTrue(start.out, start.out.contains("DIALOG: Security has been started."));
        for (String svc : new String[] {"LEGOWebSrv", "LEGOMonitor", "DDOSCOLLECTORSVC"}) {
            assertEquals(svc, 0, sc("query", svc));
            assertTrue(svc, Files.exists(root.resolve("wincmd/" + svc + ".pid")));
        }

        Run stop = run(bin, Arrays.asList("dialog OK"), "com.huawei.elog.ui.window.ShutdownWindow");
        assertEquals(stop.out, 0, stop.code);
        assertTrue(stop.out, stop.out.contains("DIALOG: Security has been stopped."));
        for (String svc : new String[] {"LEGOWebSrv", "LEGOMonitor", "DDOSCOLLECTORSVC"}) {
            assertFalse(svc, Files.exists(root.resolve("wincmd/" + svc + ".pid")));
        }
    }

    /** ShutdownWindow with an argument whose stop it does not make ends with 1 instead of staying open. */
    @Test
    public void shutdownWindowWithoutAStopForItsArgumentEnds() throws Exception {
        Run run = run(root.resolve("installer"), new ArrayList<String>(), "com.huawei.elog.ui.window.ShutdownWindow",
            "shutdownddos");
        assertEquals(run.out, 1, run.code);
    }

    /** Without an install root in the registry, StartWindow shows the error and ends with 1. */
    @Test
    public void startWindowWithoutInstallRootFails() throws Exception {
        Run run = run(root.resolve("installer"), Arrays.asList("dialog OK"), "com.huawei.elog.ui.window.StartWindow");
        assertEquals(run.out, 1, run.code);
        assertTrue(run.out, run.out.contains("DIALOG: The install folder is not registered"));
    }

    /** While the platform's database account cannot log in, StartWindow shows the error and ends with 1. */
    @Test
    public void startWindowWithoutTheDatabaseFails() throws Exception {
        assertEquals(0, silentInstall().code);
        mysql("ALTER USER '" + DB + "'@'127.0.0.1' IDENTIFIED BY 'Other@1234'; ALTER USER '" + DB
            + "'@'localhost' IDENTIFIED BY 'Other@1234';");
        Run run = run(installDir.resolve("Runtime/bin"), Arrays.asList("dialog OK"),
            "com.huawei.elog.ui.window.StartWindow");
        mysql(passwords("Admin@1234"));
        assertEquals(run.out, 1, run.code);
        assertTrue(run.out, run.out.contains("DIALOG: The database cannot be reached."));
    }

    /**
     * The database steps (InitSQL, as the install script's UpdateDBStructureTask runs them): the
     * database and the tables of the scripts are created only when missing, and each line of a
     * data file is one statement.
     */
    @Test
    public void databaseStepsCreateOnlyWhatIsMissing() throws Exception {
        Path data = root.resolve("1.1_" + DB + ".sql");
        Files.write(data, Arrays.asList("INSERT INTO t_inst VALUES (1, 'a')", "", "INSERT INTO t_inst VALUES (2, 'b')"),
            StandardCharsets.UTF_8);
        Map<String, String> db = new LinkedHashMap<String, String>();
        db.put(DB, "CREATE DATABASE " + DB);
        Map<String, String> table = new LinkedHashMap<String, String>();
        table.put(DB + ".t_inst", "CREATE TABLE t_inst (id INT PRIMARY KEY, name VARCHAR(8))");
        DbScript script = new DbScript();
        script.setDb(db);
        script.setTable(table);
        script.setDataFiles(new File[] {data.toFile()});
        DataBaseInfo admin = new DataBaseInfo();
        admin.setDbType("MySQL");
        admin.setDbHost("127.0.0.1");
        admin.setDbPort("3306");
        admin.setDbUserName(ADMIN);
        admin.setDbPassword("Admin@1234");

        InitSQL init = new InitSQL(script);
        init.fixDB(admin);
        init.fixTable(admin);
        init.fixData(admin);
        assertEquals("2", mysql("SELECT COUNT(*) FROM " + DB + ".t_inst;"));
        // a second run finds both and creates nothing, so the rows stay
        init.fixDB(admin);
        init.fixTable(admin);
        assertEquals("2", mysql("SELECT COUNT(*) FROM " + DB + ".t_inst;"));
    }

    /** The environment check's result line changes its labels on the event thread only. */
    @Test
    public void checkResultsAreShownOnTheEventThread() throws Exception {
        List<Boolean> onEventThread = Collections.synchronizedList(new ArrayList<Boolean>());
        EnvCheckerContainer ecc = EnvCheckerContainer.getInstance();
        ConclusionInfoPanel panel = new ConclusionInfoPanel(ecc, new StyleTable(ecc, ecc), null, null);
        new JPanel().add(panel);
        for (Component label : panel.getComponents()) {
            label.addPropertyChangeListener("text", e -> onEventThread.add(SwingUtilities.isEventDispatchThread()));
        }
        panel.updateTable();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("updateTableThread".equals(t.getName())) {
                t.join(30000L);
            }
        }
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(onEventThread.isEmpty());
        assertFalse(String.valueOf(onEventThread), onEventThread.contains(false));
    }

    /** The exit page shows an install folder with an apostrophe as it is. */
    @Test
    public void exitPageShowsTheInstallFolderAsItIs() throws Exception {
        String basePath = EnvirmentProps.getInstance().getBasePath();
        EnvirmentProps.getInstance().setBasePath(root.resolve("installer") + "/");
        ResourceManager.registerLaugFile();
        EnvirmentProps.getInstance().setBasePath(basePath);
        ContextUtil.saveSimpleValue2Ctx("software.install.name", "Security");
        ContextUtil.saveSimpleValue2Ctx("lego.base.installpath", "/opt/d'Arc/Security");
        ContextUtil.saveSimpleValue2Ctx("is.history.data.reused", "false");
        String note = null;
        Deque<Component> left = new ArrayDeque<Component>(Arrays.asList(ExitCard.getInstance().getComponents()));
        while (!left.isEmpty()) {
            Component c = left.pop();
            if (c instanceof JTextArea) {
                note = ((JTextArea) c).getText();
            } else if (c instanceof Container) {
                left.addAll(Arrays.asList(((Container) c).getComponents()));
            }
        }
        assertTrue(note, note.startsWith("Security has been installed in /opt/d'Arc/Security."));
    }

    private void assertInstalled() throws Exception {
        String installed = new String(Files.readAllBytes(installDir.resolve("legoPlatInstalled.xml")),
            StandardCharsets.UTF_8);
        assertTrue(installed.contains("<string>lego.db.password.encrypt</string>"));
        assertFalse(installed.contains("Admin@1234"));
        assertFalse(installed.contains("<string>lego.db.password</string>"));
        assertTrue(registry().contains("LOGCENTER_ROOT\tREG_SZ\t" + installDir));
        assertTrue(Files.exists(root.resolve("wincmd/LEGOWebSrv.svc")));
        assertTrue(Files.exists(installDir.resolve("Runtime/bin/uninstall/PlatForm/uninstallscript.xml")));
        String startup = new String(Files.readAllBytes(installDir.resolve(
            "Runtime/bin/etc/config/conf/legoStartup.xml")), StandardCharsets.UTF_8);
        assertTrue(startup.contains("serviceName=\"DDOSCOLLECTORSVC\""));
        assertFalse(mysql("SHOW TABLES IN " + DB + ";").isEmpty());
    }

    private Run silentInstall() throws Exception {
        return run(root.resolve("installer"), new ArrayList<String>(), Main.class.getName(), "install", "legoPlat",
            "-mode@silent", "-dbtype@mysql", "-cmpType@server");
    }

    /** Runs main under GuiDriver with the script, in dir, with the package's jar first on the path. */
    private Run run(Path dir, List<String> script, String main, String... args) throws Exception {
        Path scriptFile = Files.createTempFile(root, "script", ".txt");
        Files.write(scriptFile, script, StandardCharsets.UTF_8);
        List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
            "-Djava.security.manager=allow", "-Duser.language=en", "-Duser.country=US",
            "-Duser.home=" + root.resolve("home"), "-Djava.io.tmpdir=" + root, "-cp",
            dir.resolve("lib/*") + ":" + System.getProperty("java.class.path"), GuiDriver.class.getName(),
            scriptFile.toString(), main));
        cmd.addAll(Arrays.asList(args));
        Path log = Files.createTempFile(root, "out", ".log");
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true)
            .redirectOutput(log.toFile());
        env(pb);
        Process p = pb.start();
        boolean ended = p.waitFor(240, TimeUnit.SECONDS);
        if (!ended) {
            p.destroyForcibly().waitFor();
        }
        String out = new String(Files.readAllBytes(log), StandardCharsets.UTF_8);
        assertTrue(out, ended && !out.contains("DRIVER FAILED"));
        return new Run(out, p.exitValue());
    }

    private void env(ProcessBuilder pb) {
        pb.environment().put("PATH", project.resolve("stubs/wincmd") + ":" + System.getenv("PATH"));
        pb.environment().put("WINCMD_HOME", root.resolve("wincmd").toString());
        pb.environment().put("DISPLAY", display);
    }

    private int sc(String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList(project.resolve("stubs/wincmd/sc").toString()));
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD);
        env(pb);
        return pb.start().waitFor();
    }

    private String registry() throws IOException {
        Path reg = root.resolve("wincmd/registry");
        String all = Files.exists(reg) ? new String(Files.readAllBytes(reg), StandardCharsets.UTF_8) : "";
        return all.contains(ROOT_KEY) ? all : "";
    }

    /** The statements that set the administrator's password on the server. */
    private static String passwords(String password) {
        return "ALTER USER '" + ADMIN + "'@'127.0.0.1' IDENTIFIED BY '" + password + "'; ALTER USER '" + ADMIN
            + "'@'localhost' IDENTIFIED BY '" + password + "'; ALTER USER '" + DB + "'@'127.0.0.1' IDENTIFIED BY"
            + " 'Lego@1234'; ALTER USER '" + DB + "'@'localhost' IDENTIFIED BY 'Lego@1234';";
    }

    private static String mysql(String sql) throws Exception {
        Process p = new ProcessBuilder("mysql", "-uroot", "-N", "-e", sql).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, p.waitFor());
        return out.trim();
    }

    private static void edit(Path file, String... pairs) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        for (int i = 0; i < pairs.length; i += 2) {
            assertTrue(pairs[i], text.contains(pairs[i]));
            text = text.replace(pairs[i], pairs[i + 1]);
        }
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The installer's classes as a jar, so that they tell the installer folder from where they lie. */
    private static void jarInstaller(Path jar) throws Exception {
        Path classes = Paths.get(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (OutputStream os = Files.newOutputStream(jar); JarOutputStream out = new JarOutputStream(os);
            Stream<Path> files = Files.walk(classes.resolve("com/huawei/elog"))) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                out.putNextEntry(new JarEntry(classes.relativize(f).toString()));
                Files.copy(f, out);
                out.closeEntry();
            }
        }
    }
}
