/*
 * Stand-in for the upstream cloud DDoS-scrubbing providers that the cloud clean policies hand
 * traffic to (CloudCleanUtil), over HTTPS with a key store of its own (the client trusts the JVM's
 * default trust store, so the certificate goes there or into javax.net.ssl.trustStore):
 *
 *   "HW" REST: POST /api/events/ {"cidr", "action", ...} opens an event and answers its id;
 *   GET /api/events/ID/ answers its status (pending, ongoing, or stop once deleted or set);
 *   DELETE /api/events/ID/ stops it; GET /api/profiling/ answers the account and its tokens.
 *   Authorization is "Basic base64(accessKey:hex(HMAC-SHA256(secret, path [ID/] body-or-{})))".
 *
 *   "CTCC" JSON-RPC on any other path: {"method": blockIP | unblockIP | getAccountInfo, "params"},
 *   with Json-Rpc-Tonce and "Basic base64(accessKey:hex(HMAC-SHA256(secret,
 *   tonce=T&accesskey=K&method=M&params=P)))"; blocked addresses are kept until unblocked.
 *
 * A request whose signature does not match answers 401.
 *
 *   java -cp <classes> stubs.cloudclean.CloudCleanProvider port=8443 keystore=FILE storepass=TEXT
 *       accesskey=TEXT secret=TEXT
 *
 * prints each call it takes as "<method> <path> <answer status>".
 */
package stubs.cloudclean;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CloudCleanProvider {
    private static final String EVENTS = "/api/events/";

    private static final String PROFILING = "/api/profiling/";

    private final HttpsServer server;

    private final String accessKey;

    private final String secret;

    private final AtomicInteger nextId = new AtomicInteger(1000);

    /** HW events: id to status */
    private final Map<String, String> events = new ConcurrentHashMap<String, String>();

    /** HW events: id to the cidr it cleans */
    private final Map<String, String> cidrs = new ConcurrentHashMap<String, String>();

    /** CTCC: blocked address to its zone */
    private final Map<String, String> blocked = new ConcurrentHashMap<String, String>();

    /** every call taken, as "<method> <path> <answer status>" */
    private final List<String> requests = new CopyOnWriteArrayList<String>();

    public CloudCleanProvider(int port, String keystore, String storepass, String accessKey, String secret)
        throws IOException, GeneralSecurityException {
        this.accessKey = accessKey;
        this.secret = secret;
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, storepass.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, storepass.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** the status of a HW event, null when there is none */
    public String getEventStatus(String id) {
        return events.get(id);
    }

    /** sets a HW event's status, as the provider does when cleaning begins or ends */
    public void setEventStatus(String id, String status) {
        events.put(id, status);
    }

    public Map<String, String> getEvents() {
        return new HashMap<String, String>(events);
    }

    /** how many calls of this "<method> <path> <answer status>" were taken */
    public int getRequests(String line) {
        int n = 0;
        for (String request : requests) {
            n += request.equals(line) ? 1 : 0;
        }
        return n;
    }

    public Map<String, String> getBlocked() {
        return new HashMap<String, String>(blocked);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body = read(exchange.getRequestBody());
        int status;
        String answer;
        try {
            if (path.startsWith(EVENTS) || path.startsWith(PROFILING)) {
                String[] result = hw(method, path, body, exchange.getRequestHeaders().getFirst("Authorization"));
                status = Integer.parseInt(result[0]);
                answer = result[1];
            } else {
                String[] result = ctcc(body, exchange.getRequestHeaders().getFirst("Json-Rpc-Tonce"),
                    exchange.getRequestHeaders().getFirst("Authorization"));
                status = Integer.parseInt(result[0]);
                answer = result[1];
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            status = 400;
            answer = "{\"error\":\"" + e.getMessage() + "\"}";
        }
        requests.add(method + " " + path + " " + status);
        System.out.println(method + " " + path + " " + status);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String[] hw(String method, String path, String body, String authorization)
        throws GeneralSecurityException {
        Matcher m = Pattern.compile(Pattern.quote(EVENTS) + "([^/]+)/").matcher(path);
        String id = m.matches() ? m.group(1) : null;
        String signed = (null == id ? path : EVENTS + id + "/") + ("POST".equals(method) ? body : "{}");
        if (!authorized(authorization, signed)) {
            return new String[] {"401", "{}"};
        }
        if (path.equals(PROFILING) && "GET".equals(method)) {
            return new String[] {"200", "{\"customer_name\":\"stub\",\"clean_tokens\":{\"total\":\"100\",\"remaining\":\""
                + (100 - events.size()) + "\"}}"};
        }
        if (null == id && "POST".equals(method)) {
            Matcher cidr = Pattern.compile("\"cidr\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
            if (!cidr.find() || cidr.group(1).isEmpty()) {
                return new String[] {"403", "{}"};
            }
            String newId = String.valueOf(nextId.getAndIncrement());
            events.put(newId, "pending");
            cidrs.put(newId, cidr.group(1));
            return new String[] {"200", "{\"id\":\"" + newId + "\",\"status\":\"pending\"}"};
        }
        if (null == id || !events.containsKey(id)) {
            return new String[] {"404", "{}"};
        }
        if ("DELETE".equals(method)) {
            events.put(id, "stop");
        }
        return new String[] {"200", "{\"id\":\"" + id + "\",\"cidr\":\"" + cidrs.get(id) + "\",\"status\":\""
            + events.get(id) + "\",\"start_time\":\"0\",\"end_time\":\"0\"}"};
    }

    private String[] ctcc(String body, String tonce, String authorization) throws GeneralSecurityException {
        Matcher m = Pattern.compile("\\{\"method\":\"([^\"]*)\",\"params\":(.*)\\}").matcher(body);
        if (!m.matches()) {
            return new String[] {"415", "{}"};
        }
        String method = m.group(1);
        String params = m.group(2);
        if (!authorized(authorization, "tonce=" + tonce + "&accesskey=" + accessKey + "&method=" + method
            + "&params=" + params)) {
            return new String[] {"401", "{}"};
        }
        Matcher first = Pattern.compile("\\[\"([^\"]*)\"(?:,([^,\\]]*))?").matcher(params);
        if ("blockIP".equals(method) && first.find()) {
            blocked.put(host(first.group(1)), String.valueOf(first.group(2)));
            return new String[] {"200", "{\"result\":{\"errorList\":[]}}"};
        }
        if ("unblockIP".equals(method) && first.find()) {
            return new String[] {"200", "{\"code\":\"" + (null == blocked.remove(host(first.group(1))) ? 404 : 200) + "\"}"};
        }
        if ("getAccountInfo".equals(method)) {
            return new String[] {"200", "{\"code\":\"200\",\"result\":{\"account\":{\"name\":\"stub\",\"amount\":\"100\","
                + "\"remainAmount\":\"" + (100 - blocked.size()) + "\",\"remainChannel\":\"stub\"}}}"};
        }
        return new String[] {"405", "{}"};
    }

    /** an address with its host mask is the address itself: 10.1.1.9/32 is 10.1.1.9 */
    private static String host(String address) {
        return address.replaceFirst("/(32|128)$", "");
    }

        private boolean authorized(String authorization, String signed) throws GeneralSecurityException {
        if (null == authorization || !authorization.startsWith("Basic ")) {
            return false;
        }
        String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
            StandardCharsets.UTF_8);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return decoded.equals(accessKey + ":" + hex);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new LinkedHashMap<String, String>();
        for (String arg : args) {
            options.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        }
        CloudCleanProvider provider = new CloudCleanProvider(Integer.parseInt(options.getOrDefault("port", "8443")),
            options.get("keystore"), options.get("storepass"), options.get("accesskey"), options.get("secret"));
        System.out.println("cloud clean provider on https://127.0.0.1:" + provider.getPort());
    }
}
