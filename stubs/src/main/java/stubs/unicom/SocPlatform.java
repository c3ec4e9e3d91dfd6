/*
 * Stand-in for the carrier's security operations platform that the clean tasks report to (006_com:
 * RestfulCleanServiceImpl and RestfulUnicomServiceImpl, through UnicomHttpsClient, at the addresses of
 * unicom.xml): an HTTPS server, with a key store of its own (the client trusts the platform JVM's trust
 * store, mc_truststore, and checks that the certificate is issued for the address it calls; without
 * keystore= the platform's own mc key store of legoCertInfo.properties, issued for 127.0.0.1), that
 * takes form POSTs on any path whose parameter "Content" holds the JSON (a task's start or stop result,
 * clean logs, alarms), keeps each as "path Content" and answers 200 {"status":"true"}.
 *
 *   java -cp <classes> stubs.unicom.SocPlatform [port=18443] [keystore=FILE storepass=TEXT]
 *
 * prints each report it takes.
 */
package stubs.unicom;

import com.hs.lego.core.sdk.util.EncryptData;
import com.huawei.atic.util.CertFileUtil;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SocPlatform implements AutoCloseable {
    private final HttpsServer server;

    /** the reports taken, "path Content" each */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    private boolean print;

    public SocPlatform(int port, String keystore, String storepass) throws Exception {
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, storepass.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, storepass.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                if (pair.startsWith("Content=")) {
                    String report = exchange.getRequestURI().getPath() + " "
                        + URLDecoder.decode(pair.substring("Content=".length()), StandardCharsets.UTF_8);
                    reports.add(report);
                    if (print) {
                        System.out.println(report);
                    }
                }
            }
            byte[] answer = "{\"status\":\"true\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** the stand-in with the platform's own mc key of legoCertInfo.properties, issued for 127.0.0.1 */
    public static SocPlatform withPlatformKey(int port) throws Exception {
        Properties cert = CertFileUtil.getInstance().loadLegoCertInfoProperties();
        return new SocPlatform(port, cert.getProperty("keystore.mc.path"),
            EncryptData.getInstanse().decryptInitdata(cert.getProperty("keystore.mc.password")));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (String arg : args) {
            options.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        }
        int port = Integer.parseInt(options.getOrDefault("port", "18443"));
        SocPlatform soc = options.containsKey("keystore")
            ? new SocPlatform(port, options.get("keystore"), options.get("storepass")) : withPlatformKey(port);
        soc.print = true;
        System.out.println("SocPlatform listening on 127.0.0.1:" + soc.port());
    }
}
