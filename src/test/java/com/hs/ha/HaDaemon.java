package com.hs.ha;

import com.hs.ha.rmi.ManageService;
import com.hs.ha.vo.MonitorInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;

/**
 * One HaMain in a child JVM with its own settings file and working folder (the synced folder
 * sync/ lies in it), started through the service-wrapper main below so that HaMain.stop can be
 * called in its JVM.
 */
public final class HaDaemon {

    /**
     * Stands in for the service wrapper: runs HaMain.main, then HaMain.stop when "stop" is read or
     * the test's end of the pipe closes.
     */
    public static final class Wrapper {
        public static void main(String[] args) throws IOException {
            HaMain.main(args);
            java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
            for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
                continue;
            }
            HaMain.stop(args);
        }
    }

    public final File dir;

    public final File config;

    public final String ip;

    public final Process process;

    /**
     * Settings: the given ones over a single host on ip with HA enabled and fast monitors.
     */
    public HaDaemon(File root, String ip, Map<String, String> settings) throws IOException {
        this.ip = ip;
        dir = new File(root, ip);
        new File(dir, "sync").mkdirs();
        Properties p = new Properties();
        p.setProperty("ha.mode", "single");
        p.setProperty("ha.role", "primary");
        p.setProperty("ha.enabled", "true");
        p.setProperty("heart.localIp", ip);
        p.setProperty("heart.remoteIp", "127.0.0.99");
        p.setProperty("heart.port", "12345");
        p.setProperty("manage.localIp", ip);
        p.setProperty("install.path", dir.getPath() + File.separator);
        for (String key : new String[] {"haswitch", "heartbeat", "file", "database", "mysqlslave", "netinterface"}) {
            p.setProperty(key + ".cycle", "300");
            p.setProperty(key + ".maxFailedTimes", "2");
        }
        p.putAll(settings);
        config = new File(dir, "ha.properties");
        OutputStream out = new FileOutputStream(config);
        p.store(out, null);
        out.close();
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "-Dha.config=" + config.getAbsolutePath(), Wrapper.class.getName());
        pb.environment().putIfAbsent("SEC_HOME", new File("conf").getAbsolutePath());
        process = pb.directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.log")).start();
    }

    public ManageService manage() throws Exception {
        return (ManageService) LocateRegistry.getRegistry(ip, 11088).lookup("manageService");
    }

    /**
     * The entry of the monitor information list with that name and local config (any when null),
     * or null.
     */
    public MonitorInfo info(String name, String localConfig) throws Exception {
        for (MonitorInfo info : manage().getMonitorInfoList()) {
            if (info.getName().equals(name) && (localConfig == null || localConfig.equals(info.getLocalConfig()))) {
                return info;
            }
        }
        return null;
    }

    public String role() throws Exception {
        MonitorInfo role = info("haRole", null);
        return role == null ? null : role.getLocalStatus();
    }

    public void stop() throws IOException {
        process.getOutputStream().write("stop\n".getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().flush();
    }

    public String log() throws IOException {
        return new String(Files.readAllBytes(new File(dir, "out.log").toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Waits up to ms for the condition (an exception counts as not yet) and fails with the log.
     */
    public void await(String what, long ms, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) {
                // not yet
            }
            Thread.sleep(100);
        }
        String log = log();
        throw new AssertionError(what + " within " + ms + " ms; end of the log of " + ip + ":\n"
                + log.substring(Math.max(0, log.length() - 6000)));
    }

    public static void deleteAll(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteAll(f);
            }
        }
        file.delete();
    }

}
