/*
 * Stand-in for a flow analyser (NFA) as the web platform's NFA log collection and NFA monitor reach
 * it: its HTTPS REST interface on the loopback address given, with the API key in X-api-key.
 *
 *   java -cp <classpath with jackson> stubs/device/NfaLogStub.java \
 *       rest=127.0.0.1:PORT apikey=TEXT keystore=FILE storepass=TEXT [chunk=BYTES] [syslog=HOST:PORT]
 *
 * The key store (PKCS12 or JKS) holds the certificate it shows; the platform trusts it when its
 * trust store holds that certificate and it is issued for the REST address.
 *
 * The device keeps its log: one line per request it serves. POST /restapi/system/config/post (or
 * /restapi/ddos/detect/post, where the monitor asks) with
 * conf_type "are_you_ok" or "version" (the API key's test) answers {"errDesc":"ok"}; a binlog modification sets where it sends its
 * binlog (printed as "nfa binlog-server IP:PORT"); the abnormal-traffic delay (abn_delay), Flowspec
 * (diverter_info), outbound (outbound_enable), BGP (bgp_info), its peers (peer_info), the outbound
 * diverts (routing_info) and its cluster's members (cluster_info) are taken and kept in the log as "CONF_TYPE OPERATION DATA" (printed with
 * "nfa " before); other configurations are refused.
 * POST /restapi/log/collect packs the log as it stands (gzip) and answers "SIZE_IN_MB,BLOCKS";
 * GET /restapi/log/download?times=N answers block N of the packed log as
 * {"resultDesc":"...","logfile":"<base64>"}, resultDesc "EOF" on the last block. Each request is
 * printed as "nfa <method> <path>".
 * With syslog=HOST:PORT it reads the anomalies it finds from its standard input, one a line
 * "DST_IP SUB_TYPE STATUS [DETAIL]" (STATUS Ongoing while it lasts, another word when it ends), and
 * sends each to that syslog receiver by UDP from its REST address (anomalies).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.codehaus.jackson.map.ObjectMapper;

public final class NfaLogStub {
    private static final Map<String, String> CONF = new HashMap<>();

    /** the configurations it takes besides the binlog server: delay, Flowspec, outbound, BGP, peers, diverts, cluster */
    private static final List<String> SETTINGS = Arrays.asList("abn_delay", "diverter_info", "outbound_enable", "bgp_info",
        "peer_info", "routing_info", "cluster_info");

    private static final StringBuilder LOG = new StringBuilder();

    private static byte[] packed = new byte[0];

    private NfaLogStub() {
    }

    public static void main(String[] args) throws Exception {
        CONF.put("chunk", "4096");
        for (String arg : args) {
            CONF.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        }
        String[] hostPort = CONF.get("rest").split(":");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] pass = CONF.get("storepass").toCharArray();
        try (InputStream in = new FileInputStream(CONF.get("keystore"))) {
            keyStore.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1])), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/restapi/system/config/post", e -> serve(e, "POST", NfaLogStub::config));
        server.createContext("/restapi/ddos/detect/post", e -> serve(e, "POST", NfaLogStub::config));
        server.createContext("/restapi/log/collect", e -> serve(e, "POST", NfaLogStub::collect));
        server.createContext("/restapi/log/download", e -> serve(e, "GET", NfaLogStub::download));
        server.start();
        System.out.println("nfa ready");
        if (CONF.containsKey("syslog")) {
            anomalies(hostPort[0]);
        }
    }

    /** the anomalies of the standard input sent by syslog from the address from, each when it is read */
    private static void anomalies(String from) throws IOException {
        String[] to = CONF.get("syslog").split(":");
        SimpleDateFormat ctime = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US);
        Map<String, String> begun = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        try (DatagramSocket udp = new DatagramSocket(0, InetAddress.getByName(from))) {
            for (String line; null != (line = in.readLine());) {
                String[] anomaly = line.trim().split(" +", 4);
                if (anomaly.length < 3) {
                    continue;
                }
                String now = ctime.format(new Date());
                String key = anomaly[0] + " " + anomaly[1];
                String begin = "Ongoing".equalsIgnoreCase(anomaly[2]) ? begun.computeIfAbsent(key, k -> now)
                    : begun.getOrDefault(key, now);
                if (!"Ongoing".equalsIgnoreCase(anomaly[2])) {
                    begun.remove(key);
                }
                byte[] log = ("<188>" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
                    + " nfa%%01NFA/4/ANOMALY(l): dst_ip=" + anomaly[0] + " sub_type=" + anomaly[1] + " status=" + anomaly[2]
                    + " creation_time=\"" + begin + "\" update_time=\"" + now + "\" detail=\""
                    + (anomaly.length > 3 ? anomaly[3] : "") + "\"").getBytes(StandardCharsets.UTF_8);
                udp.send(new DatagramPacket(log, log.length, new InetSocketAddress(to[0], Integer.parseInt(to[1]))));
                System.out.println("nfa anomaly " + line);
            }
        }
    }

    interface Handler {
        String answer(HttpExchange exchange) throws IOException;
    }

    private static synchronized void serve(HttpExchange exchange, String method, Handler handler) throws IOException {
        int status = !method.equals(exchange.getRequestMethod()) ? 405
            : CONF.get("apikey").equals(exchange.getRequestHeaders().getFirst("X-api-key")) ? 200 : 401;
        String line = "nfa " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + status;
        LOG.append(System.currentTimeMillis()).append(' ').append(line).append('\n');
        System.out.println(line);
        String answer = 405 == status ? "method not allowed" : 401 == status ? "api key error" : handler.answer(exchange);
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String config(HttpExchange exchange) throws IOException {
        Map<?, ?> request = new ObjectMapper().readValue(exchange.getRequestBody(), Map.class);
        Object data = request.get("data");
        String answer = "unsupported configuration";
        if ("are_you_ok".equals(request.get("conf_type")) || "version".equals(request.get("conf_type"))) {
            answer = "ok";
        } else if ("binlog".equals(request.get("conf_type")) && "modify".equals(request.get("operation")) && data instanceof Map) {
            Map<?, ?> server = (Map<?, ?>) data;
            LOG.append("binlog-server ").append(server.get("server_ip")).append(':').append(server.get("server_port")).append('\n');
            System.out.println("nfa binlog-server " + server.get("server_ip") + ":" + server.get("server_port"));
            answer = "ok";
        } else if (SETTINGS.contains(request.get("conf_type")) && null != request.get("operation")) {
            String line = request.get("conf_type") + " " + request.get("operation") + " " + new ObjectMapper().writeValueAsString(data);
            LOG.append(line).append('\n');
            System.out.println("nfa " + line);
            answer = "ok";
        }
        return "{\"errDesc\":\"" + answer + "\"}";
    }

    private static String collect(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(LOG.toString().getBytes(StandardCharsets.UTF_8));
        }
        packed = gz.toByteArray();
        return packed.length / (1024.0 * 1024.0) + "," + blocks();
    }

    private static String download(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        int times = Integer.parseInt(query.substring(query.indexOf("times=") + 6));
        int chunk = Integer.parseInt(CONF.get("chunk"));
        int from = Math.min(times * chunk, packed.length);
        Map<String, Object> block = new LinkedHashMap<>();
        block.put("resultDesc", times + 1 >= blocks() ? "EOF" : "block " + (times + 1) + "/" + blocks());
        block.put("logfile", Arrays.copyOfRange(packed, from, Math.min(from + chunk, packed.length)));
        ByteArrayOutputStream json = new ByteArrayOutputStream();
        new ObjectMapper().writeValue(json, block);
        return json.toString("UTF-8");
    }

    private static int blocks() {
        return Math.max(1, (packed.length + Integer.parseInt(CONF.get("chunk")) - 1) / Integer.parseInt(CONF.get("chunk")));
    }
}
