package com.hs.atic.collector;

import com.hs.atic.collector.biz.ZipThread;
import com.hs.atic.collector.init.Main;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * One collector (Main) in a child JVM, with -Djava.rmi.server.hostname=127.0.0.1, an install root
 * of its own (SEC_HOME: the data-protection settings and init key store of conf/, and the
 * collector's working folder with the settings and the key and trust stores of
 * conf/components/antiddos_collector, which trust the platform's, the given event.conf values over
 * them). The child's stdin takes "zip" (interrupts the ZipThread's wait) and "stop" (Main.stop).
 */
public final class CollectorDaemon {
    public static final String DEVICE = "127.0.0.1";

    static final String HMAC_DEVICE = "127.0.0.2";

    /** the device's log key: AES key, then HMAC key */
    public static final String LOG_KEY = "0123456789abcdef0123456789abcdefFEDCBA9876543210FEDCBA9876543210";

    /** the store password that collectorCertInfo.properties holds (init-key encrypted) */
    static final String STORE_PASSWORD = "Changeit_123";

    static final int[] PORTS = {11099, 33099};

    static final int[] UDP_PORTS = {9110, 9112, 9114};

    private static final File PROJECT_CONF = new File("conf").getAbsoluteFile();

    /**
     * Stands in for the service wrapper: runs Main.main, then the commands read from stdin;
     * Main.stop when "stop" is read or the test's end of the pipe closes.
     */
    public static final class Wrapper {
        public static void main(String[] args) throws IOException {
            Main.main(args);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
                if (line.equals("zip")) {
                    for (Thread t : Thread.getAllStackTraces().keySet()) {
                        if (t instanceof ZipThread) {
                            t.interrupt();
                        }
                    }
                }
            }
            Main.stop(args);
        }
    }

    final File home;

    final File dir;

    Process process;

    /** the child's environment over this JVM's */
    final Map<String, String> env = new java.util.HashMap<String, String>();

    public CollectorDaemon(Map<String, String> eventConf) throws Exception {
        home = Files.createTempDirectory("collector").toFile();
        File sdp = new File(home, "components/common/sdp");
        new File(sdp, "keystore").mkdirs();
        File projectSdp = new File(PROJECT_CONF, "components/common/sdp");
        copy(new File(projectSdp, "sdp.xml"), new File(sdp, "sdp.xml"));
        for (String store : new String[] {"init_primary.ks", "init_standby.ks"}) {
            copy(new File(projectSdp, "keystore/" + store), new File(sdp, "keystore/" + store));
        }
        Files.createSymbolicLink(new File(sdp, "lib").toPath(), new File(projectSdp, "lib").toPath());
        dir = new File(home, "components/antiddos_collector");
        File project = new File(PROJECT_CONF, "components/antiddos_collector");
        new File(dir, "conf").mkdirs();
        new File(dir, "cert").mkdirs();
        for (File f : new File(project, "conf").listFiles()) {
            copy(f, new File(dir, "conf/" + f.getName()));
        }
        for (String file : new String[] {"collectorCertInfo.properties", "collector_keystore", "collector_truststore"}) {
            copy(new File(project, "cert/" + file), new File(dir, "cert/" + file));
        }
        StringBuilder conf = new StringBuilder();
        for (String line : Files.readAllLines(new File(dir, "conf/event.conf").toPath(), StandardCharsets.UTF_8)) {
            String key = line.contains("=") ? line.substring(0, line.indexOf('=')) : "";
            conf.append(eventConf.containsKey(key) ? key + '=' + eventConf.get(key) : line).append('\n');
        }
        write(new File(dir, "conf/event.conf"), conf.toString());
    }

    /** Debian's libfaketime, which moves the child's clock, under the machine's multiarch folder (x86_64-linux-gnu, aarch64-linux-gnu…) */
    static final File FAKETIME = faketime("faketime/libfaketimeMT.so.1");

    private static File faketime(String library) {
        File[] folders = new File("/usr/lib").listFiles(folder -> new File(folder, library).exists());
        return new File(null == folders || 0 == folders.length ? new File("/usr/lib") : folders[0], library);
    }

    /**
     * Runs the child under libfaketime, its clock set by setClock through the file returned
     * (FAKETIME_TIMESTAMP_FILE).
     */
    public File fakeClock() {
        File clock = new File(home, "faketime");
        env.put("LD_PRELOAD", FAKETIME.getPath());
        env.put("FAKETIME_TIMESTAMP_FILE", clock.getPath());
        env.put("FAKETIME_CACHE_DURATION", "1");
        env.put("FAKETIME_DONT_FAKE_MONOTONIC", "1");
        // the JVM's timed waits on its real monotonic clock: with the fix that libfaketime forces on
        // newer glibc they end at once, and every waiting thread spins
        env.put("FAKETIME_FORCE_MONOTONIC_FIX", "0");
        return clock;
    }

    /** Sets the child's clock to fake (seconds). */
    public static void setClock(File clock, long fake) throws Exception {
        write(clock, String.format("%+d", fake - System.currentTimeMillis() / 1000));
        // the collector reads the clock file again a second after its last reading
        Thread.sleep(3000);
    }

    static void copy(File from, File to) throws IOException {
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Starts Main once the collector's fixed ports are free and waits for its start and its UDP
     * listeners, which bind in their own threads after "collector start OK".
     */
    public void start() throws Exception {
        await("the collector's ports free", 120000, CollectorDaemon::portsFree);
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), "-Djava.rmi.server.hostname=127.0.0.1", Wrapper.class.getName());
        pb.environment().put("SEC_HOME", home.getAbsolutePath());
        pb.environment().putAll(env);
        process = pb.directory(dir).redirectErrorStream(true).redirectOutput(new File(home, "out.log")).start();
        await("collector start OK", 180000, () -> log().contains("collector start OK"));
        for (int port : UDP_PORTS) {
            await("listening on " + port, 180000, () -> log().contains("begin listening on :" + port));
        }
    }

    static boolean portsFree() {
        try {
            for (int port : PORTS) {
                new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1")).close();
            }
            for (int port : UDP_PORTS) {
                new DatagramSocket(port, InetAddress.getByName("127.0.0.1")).close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    void command(String line) throws IOException {
        OutputStream out = process.getOutputStream();
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Stops the child (Main.stop, else kills it) and deletes the install root. */
    public void close() throws Exception {
        if (null != process) {
            if (process.isAlive()) {
                command("stop");
                if (!process.waitFor(20, java.util.concurrent.TimeUnit.SECONDS)) {
                    process.destroyForcibly().waitFor();
                }
            }
        }
        deleteAll(home);
    }

    /** The collector's own log (log/collector.log) after its console output. */
    String log() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (File f : new File[] {new File(home, "out.log"), new File(dir, "log/collector.log")}) {
            if (f.exists()) {
                sb.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
        }
        return sb.toString();
    }

    /**
     * Calls the RMI services through RmiProbe (see its arguments) in a JVM of its own with the
     * collector's key and trust store; returns its lines.
     */
    List<String> probe(String... args) throws Exception {
        File cert = new File(dir, "cert");
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"),
            "-Djavax.net.ssl.keyStore=" + new File(cert, "collector_keystore").getAbsolutePath(),
            "-Djavax.net.ssl.keyStorePassword=" + STORE_PASSWORD,
            "-Djavax.net.ssl.trustStore=" + new File(cert, "collector_truststore").getAbsolutePath(),
            "-Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD, RmiProbe.class.getName());
        pb.command().addAll(Arrays.asList(args));
        Process p = pb.redirectErrorStream(true).start();
        List<String> lines = new ArrayList<String>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                lines.add(line);
            }
        }
        p.waitFor();
        return lines;
    }

    /** The collector's database, as db.conf names it. */
    static Connection db() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/collector?useSSL=false", "collector",
            "Collector_123");
    }

    public static void sql(String... statements) throws SQLException {
        try (Connection con = db(); Statement st = con.createStatement()) {
            for (String s : statements) {
                st.execute(s);
            }
        }
    }

    static long count(String sql) throws SQLException {
        try (Connection con = db(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getLong(1) : 0;
        }
    }

    /**
     * The managed devices, both with LOG_KEY: DEVICE, logs AES-encrypted (type 0), and
     * HMAC_DEVICE, AES-encrypted with an HMAC (type 1).
     */
    public static void addDevices() throws SQLException {
        String key = AticDataProtector.sdpEncryptInitData(new StringBuffer(LOG_KEY));
        sql("DELETE FROM ATIC_DEVICE", "INSERT INTO ATIC_DEVICE (MO_ID, DEVICE_IP, LOG_IP, DEVICE_TYPE, SERVICE_TYPE,"
            + " ENCRYPT_TYPE, LOG_PWD) VALUES (1, '" + DEVICE + "', '" + DEVICE + "', 0, 0, 0, '" + key + "'), (2, '"
            + HMAC_DEVICE + "', '" + HMAC_DEVICE + "', 0, 0, 1, '" + key + "')");
    }

    /** Waits up to ms for the condition (an exception counts as not yet), else fails with the log. */
    void await(String what, long ms, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) {
                // not yet
            }
            Thread.sleep(200);
        }
        String log = null == process ? "" : log();
        throw new AssertionError(what + " within " + ms + " ms; end of the collector's log:\n"
            + log.substring(Math.max(0, log.length() - 8000)));
    }

    static void deleteAll(File file) {
        File[] files = file.listFiles();
        if (null != files && !Files.isSymbolicLink(file.toPath())) {
            for (File f : files) {
                deleteAll(f);
            }
        }
        file.delete();
    }
}
