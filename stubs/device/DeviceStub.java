/*
 * Stand-in for the devices that the collector's IP change reaches (CollectorIpChange): a device
 * with a command line like the maker's routers, reached by Telnet, another reached by SSH2, and a
 * flow analyser (NFA) with its HTTPS REST interface. Each listens on the loopback address given.
 *
 *   java -cp <classpath with sshd-core, jackson and the built classes> stubs/device/DeviceStub.java \
 *       telnet=127.0.0.1:PORT ssh=127.0.0.2:PORT rest=127.0.0.3:PORT \
 *       user=NAME password=TEXT apikey=TEXT keystore=FILE storepass=TEXT
 *
 * The command line asks for the user name and password, shows "<stub>" and, after system-view (or
 * its abbreviation system),
 * "[stub]"; there "firewall ddos log-server-ip IP", "info-center loghost IP", the static routes
 * "ip|ipv6 route-static ...", "firewall ddos traffic-diversion ..." and "anti-ddos np-rule defend
 * destination-ip ..." add a line to the device's configuration and their "undo" forms remove it (a
 * route added twice or removed when absent is answered with the device's information);
 * "display current-configuration" lists it; any other command gives the device's error. The NFA takes POST /restapi/system/config/post
 * with its API key in X-api-key and a JSON body {conf_type, operation, data}; a binlog
 * modification sets where it sends its binlog. Every configuration it takes is printed as
 * "<device> <command>".
 */
import static stubs.device.DdosCli.readLine;
import static stubs.device.DdosCli.write;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.codehaus.jackson.map.ObjectMapper;

public final class DeviceStub {
    private static final String ERROR = "Error: Unrecognized command found at '^' position.";

    private static Map<String, String> conf = new HashMap<>();

    private DeviceStub() {
    }

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            conf.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        }
        telnet(address("telnet"));
        ssh(address("ssh"));
        rest(address("rest"));
        System.out.println("devices ready");
    }

    private static InetSocketAddress address(String key) {
        String[] hostPort = conf.get(key).split(":");
        return new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1]));
    }

    /** The command line of one device: its view and its configuration lines. */
    static final class Cli {
        private final String name;

        private final List<String> config;

        private boolean systemView;

        Cli(String name, List<String> config) {
            this.name = name;
            this.config = config;
        }

        String prompt() {
            return systemView ? "[stub]" : "<stub>";
        }

        String run(String line) {
            String cmd = line.trim().replaceAll("\\s+", " ");
            if (cmd.isEmpty()) {
                return "";
            }
            if ("system-view".equals(cmd) || "system".equals(cmd)) {
                systemView = true;
                return "Enter system view, return user view with Ctrl+Z.";
            }
            if ("quit".equals(cmd) || "return".equals(cmd)) {
                systemView = false;
                return "";
            }
            if ("display current-configuration".equals(cmd)) {
                synchronized (config) {
                    return String.join("\r\n", config);
                }
            }
            boolean undo = cmd.startsWith("undo ");
            String item = undo ? cmd.substring(5) : cmd;
            if (!systemView || !item.matches("(firewall ddos log-server-ip|info-center loghost) [0-9.]+"
                    + "|(ip|ipv6) route-static .+|firewall ddos traffic-diversion .+"
                    + "|anti-ddos np-rule defend destination-ip .+")) {
                return ERROR;
            }
            boolean present;
            synchronized (config) {
                present = config.remove(item);
                if (!undo) {
                    config.add(item);
                }
            }
            System.out.println(name + " " + cmd);
            if (item.contains("route-static") && undo != present) {
                return undo ? "Info: The specified route does not exist." : "Info: The route already exists.";
            }
            return "";
        }
    }

    private static void telnet(InetSocketAddress at) throws IOException {
        List<String> config = new ArrayList<>();
        ServerSocket server = new ServerSocket(at.getPort(), 50, at.getAddress());
        new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> telnetSession(socket, new Cli("telnet", config))).start();
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
    }

    private static void telnetSession(Socket socket, Cli cli) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            write(out, "Username:");
            String user = readLine(in);
            write(out, "Password:");
            String password = readLine(in);
            if (!conf.get("user").equals(user) || !conf.get("password").equals(password)) {
                write(out, "\r\nError: Authentication failed.\r\n");
                return;
            }
            write(out, "\r\n" + cli.prompt());
            for (String line; null != (line = readLine(in));) {
                String answer = cli.run(line);
                write(out, "\r\n" + (answer.isEmpty() ? "" : answer + "\r\n") + cli.prompt());
            }
        } catch (IOException e) {
            // the session is over
        }
    }

    /** A line of the Telnet client, without its end and the Telnet negotiation bytes. */
    private static void ssh(InetSocketAddress at) throws IOException {
        List<String> config = new ArrayList<>();
        // the JDK's own cryptography: an old BouncyCastle that other libraries bring is not for sshd
        System.setProperty("org.apache.sshd.security.provider.BC.enabled", "false");
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost(at.getHostString());
        sshd.setPort(at.getPort());
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((user, password, session) -> conf.get("user").equals(user)
            && conf.get("password").equals(password));
        sshd.setShellFactory(channel -> new Command() {
            private InputStream in;

            private OutputStream out;

            private ExitCallback exit;

            @Override
            public void setInputStream(InputStream in) {
                this.in = in;
            }

            @Override
            public void setOutputStream(OutputStream out) {
                this.out = out;
            }

            @Override
            public void setErrorStream(OutputStream err) {
            }

            @Override
            public void setExitCallback(ExitCallback exit) {
                this.exit = exit;
            }

            @Override
            public void start(ChannelSession session, Environment env) {
                Cli cli = new Cli("ssh", config);
                new Thread(() -> {
                    try {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                        write(out, cli.prompt());
                        for (String line; null != (line = reader.readLine());) {
                            String answer = cli.run(line);
                            write(out, "\r\n" + (answer.isEmpty() ? "" : answer + "\r\n") + cli.prompt());
                        }
                    } catch (IOException e) {
                        // the session is over
                    }
                    exit.onExit(0);
                }).start();
            }

            @Override
            public void destroy(ChannelSession session) {
            }
        });
        sshd.start();
    }

    private static void rest(InetSocketAddress at) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] pass = conf.get("storepass").toCharArray();
        try (InputStream in = new FileInputStream(conf.get("keystore"))) {
            keyStore.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(at, 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/restapi/system/config/post", DeviceStub::config);
        server.start();
    }

    private static void config(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer = "method not allowed";
        } else if (!conf.get("apikey").equals(exchange.getRequestHeaders().getFirst("X-api-key"))) {
            status = 401;
            answer = "api key error";
        } else {
            Map<?, ?> request = new ObjectMapper().readValue(exchange.getRequestBody(), Map.class);
            Map<?, ?> data = (Map<?, ?>) request.get("data");
            if ("binlog".equals(request.get("conf_type")) && "modify".equals(request.get("operation")) && null != data) {
                System.out.println("nfa binlog-server " + data.get("server_ip") + ":" + data.get("server_port"));
                answer = "ok";
            } else {
                answer = "unsupported configuration";
            }
        }
        byte[] body = ("{\"errDesc\":\"" + answer + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
