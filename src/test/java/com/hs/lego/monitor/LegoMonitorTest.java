package com.hs.lego.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The monitor's jobs, each in child JVMs started in a working folder of their own, with the
 * Windows-command stand-in (stubs/wincmd) on PATH and a service registry of test services.
 */
public class LegoMonitorTest {
    private Path root;

    private Path work;

    private Path reg;

    private int httpPort;

    private final List<Process> children = new ArrayList<Process>();

    /**
     * Runs LegoMonitor.main with the waits of the "LEGO monitor" thread cut short: each sleep of
     * that thread is interrupted, which the loop's own code treats as the end of the wait.
     */
    public static final class FastForward {
        public static void main(String[] args) {
            Thread ff = new Thread(() -> {
                while (true) {
                    for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                        StackTraceElement[] st = e.getValue();
                        if ("LEGO monitor".equals(e.getKey().getName()) && st.length > 0
                                && "java.lang.Thread".equals(st[0].getClassName()) && "sleep".equals(st[0].getMethodName())) {
                            e.getKey().interrupt();
                        }
                    }
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException ex) {
                        return;
                    }
                }
            });
            ff.setDaemon(true);
            ff.start();
            LegoMonitor.main(args);
        }
    }

    @Before
    public void setUp() throws IOException {
        root = Files.createTempDirectory("lego-monitor");
        work = Files.createDirectories(root.resolve("Runtime/monitor"));
        reg = Files.createDirectories(root.resolve("wincmd"));
        Files.createDirectories(root.resolve("components/atic"));
        try (ServerSocket s = new ServerSocket(0)) {
            httpPort = s.getLocalPort();
        }
        write(work.resolve("legoInstalled.xml"), "<install><httport>" + httpPort + "</httport><installpath path=\""
                + root + "\"/></install>");
    }

    @After
    public void tearDown() throws IOException {
        for (Process p : children) {
            p.destroyForcibly();
        }
        try (java.util.stream.Stream<Path> pids = Files.list(reg)) {
            pids.filter(f -> f.toString().endsWith(".pid")).forEach(f -> pid(f).flatMap(ProcessHandle::of)
                    .ifPresent(ProcessHandle::destroyForcibly));
        }
        try (java.util.stream.Stream<Path> all = Files.walk(root)) {
            all.sorted(Collections.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    @Test
    public void offLeavesStoppedServicesAlone() throws Exception {
        service("LogCollector", null);
        services("LogCollector");
        Process monitor = start(FastForward.class, "off");
        waitFor(() -> log().contains("Cannot start monitor continue"));
        Thread.sleep(1500);
        assertTrue(monitor.isAlive());
        assertEquals("monitorpid=" + monitor.pid(), pidConf());
        assertFalse(Files.exists(reg.resolve("LogCollector.pid")));
    }

    @Test
    public void onStartsStoppedServicesInProductOrder() throws Exception {
        for (String name : Arrays.asList("LogCollector", "WMIReceiverMgr", "mysqlservice", "DDOSCOLLECTORSVC", "Other")) {
            service(name, null);
        }
        services("WMIReceiverMgr", "DDOSCOLLECTORSVC", "Other", "LogCollector");
        start(FastForward.class, "on");
        waitFor(() -> log().contains("Begin monitorLegoServer."));
        List<String> started = new ArrayList<String>();
        Matcher m = Pattern.compile("ProductSvc - cmd /c sc start (\\w+)").matcher(log());
        while (m.find()) {
            started.add(m.group(1));
        }
        assertEquals(Arrays.asList("LogCollector", "WMIReceiverMgr", "mysqlservice", "DDOSCOLLECTORSVC"), started);
        for (String name : started) {
            assertTrue(name, pid(reg.resolve(name + ".pid")).flatMap(ProcessHandle::of).isPresent());
        }
        assertFalse(Files.exists(reg.resolve("Other.pid")));
    }

    @Test
    public void aRunningServiceWhoseNameEndsInAStoppedOneDoesNotHideIt() throws Exception {
        service("DDOSCOLLECTORSVC", null);
        service("XDDOSCOLLECTORSVC", null);
        services("DDOSCOLLECTORSVC");
        ProcessBuilder sc = new ProcessBuilder(stubs() + "/sc", "start", "XDDOSCOLLECTORSVC").redirectErrorStream(true);
        env(sc.environment());
        sc.start().waitFor();
        start(FastForward.class, "on");
        waitFor(() -> log().contains("Begin monitorLegoServer."));
        assertTrue(pid(reg.resolve("DDOSCOLLECTORSVC.pid")).flatMap(ProcessHandle::of).isPresent());
    }

    @Test
    public void databaseCheckWithoutRegistryRestartsWebFrontEnd() throws Exception {
        service("LEGOWebSrv", "legowebsrv.exe");
        services();
        Path flag = Files.createDirectories(root.resolve("Runtime/LegoRuntime/data")).resolve("startStatus.falg");
        write(flag, "start.status=1");
        ProcessBuilder sc = new ProcessBuilder(stubs() + "/sc", "start", "LEGOWebSrv").redirectErrorStream(true);
        env(sc.environment());
        sc.start().waitFor();
        long web = pid(reg.resolve("LEGOWebSrv.pid")).get();

        start(FastForward.class, "on");
        waitFor(() -> pid(reg.resolve("LEGOWebSrv.pid")).filter(p -> p != web).flatMap(ProcessHandle::of).isPresent());
        assertTrue(log().contains("cannot get the databaseStatusService instance, so restart LEGO."));
        waitFor(() -> !ProcessHandle.of(web).map(ProcessHandle::isAlive).orElse(false));
        assertFalse(Files.exists(flag));
        // one restart a check: the next check begins without the failed status checks of this one
        waitFor(() -> log().split("begin to check the database status", -1).length > 2);
        assertFalse(log().contains("check database status failed"));
    }

    @Test
    public void shutDownEndsWebServerAndMonitor() throws Exception {
        Process monitor = start(LegoMonitor.class, "off");
        waitFor(() -> Files.exists(work.resolve("pid.conf")));
        Process web = child(new ProcessBuilder("python3", "-m", "http.server", String.valueOf(httpPort), "--bind",
                "127.0.0.1"));
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", httpPort)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        Process shutDown = start(LegoShutDownSvr.class);
        assertTrue(shutDown.waitFor(30, TimeUnit.SECONDS));
        assertTrue(web.waitFor(10, TimeUnit.SECONDS));
        assertTrue(monitor.waitFor(10, TimeUnit.SECONDS));
    }

    // A test service in the stand-in's registry; it runs until stopped.
    private void service(String name, String image) throws IOException {
        write(reg.resolve(name + ".svc"), (image == null ? "" : "image=" + image + "\n") + "start=sleep 300\n");
    }

    private void services(String... names) throws IOException {
        write(root.resolve("components/atic/services.conf"), String.join("\n", names));
    }

    private Process start(Class<?> main, String... args) throws IOException {
        List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "-Djavax.net.ssl.keyStorePassword=test", "-Djavax.net.ssl.trustStorePassword=test",
                "-cp", System.getProperty("java.class.path"), main.getName()));
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(root.resolve("out.log").toFile()));
        return child(pb);
    }

    private Process child(ProcessBuilder pb) throws IOException {
        env(pb.directory(work.toFile()).environment());
        if (pb.redirectOutput() == ProcessBuilder.Redirect.PIPE) {
            pb.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD);
        }
        Process p = pb.start();
        children.add(p);
        return p;
    }

    private void env(Map<String, String> env) {
        env.remove("LOGCENTER_ROOT");
        env.put("SEC_HOME", root.toString());
        env.put("WINCMD_HOME", reg.toString());
        env.put("PATH", stubs() + File.pathSeparator + env.get("PATH"));
    }

    private static String stubs() {
        return new File("stubs/wincmd").getAbsolutePath();
    }

    private String log() {
        try {
            return new String(Files.readAllBytes(root.resolve("out.log")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    private String pidConf() throws IOException {
        for (String line : Files.readAllLines(work.resolve("pid.conf"))) {
            if (!line.startsWith("#")) {
                return line;
            }
        }
        return null;
    }

    private static Optional<Long> pid(Path file) {
        try {
            return Optional.of(Long.valueOf(new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim()));
        } catch (IOException | NumberFormatException e) {
            return Optional.empty();
        }
    }

    private static void write(Path file, String text) throws IOException {
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }
}
