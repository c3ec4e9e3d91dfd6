/*
 * Stand-in for the command line of an AntiDDoS device, as the zone policy deploy (002_com) reaches it by
 * Telnet: it asks for user name and password, shows "<ddos>" and after system-view "[ddos]".
 * In the system view "zone name NAME" (or "zone default") makes the zone and enters its view
 * "[ddos-zone-NAME]" ("ddos-zone name NAME" too, as older models name it); "undo zone name NAME" removes it with
 * what it holds, "display ddos-zone NAME" shows it; "anti-ddos ..." is a global
 * setting ("undo" removes it, and those that it begins, also when it is absent), and so are "(s)ftp server enable", the static
 * routes "ip|ipv6 route-static ..." and the diversions "firewall ddos traffic-diversion ..." ("display firewall ddos
 * traffic-diversion IPTYPE IP MASK" lists those of the address and their "Summary Count : N"). In a zone view
 * "zone-id N", "ip|ipv6 address ...", "blacklist ...", "whitelist ...", "filter N ..." and "anti-ddos ..." are
 * settings of the zone; "undo" removes one (the device's error when it is absent, but for an address). "location" enters the view
 * of the user-defined geographic locations, where "geo-location user-defined NAME" makes one (answering its
 * id) and enters its view, in which "add address range IP1 IP2" is a setting. "display
 * current-configuration" lists the settings, a zone's as "zone name NAME: setting". A command
 * matching a pattern given to refuse() is answered with the device's error, like any unknown command.
 * As a device's command line does, it takes a command word by a beginning that no other command word
 * shares ("system" for system-view, "disp cur" for display current-configuration).
 * Runs in the tests' JVM: DdosCli.start(user, password) listens on a free port of 127.0.0.1; by hand,
 * java -cp <classpath> stubs.device.DdosCli [port=P] [host=127.0.0.x] [user=U] [password=W] [syslog=HOST:PORT] [ftp=PORT]
 * prints each line it receives. Given a syslog receiver (sendSyslogTo, syslog=), it sends each command line typed
 * there as its command log by UDP from its own address (commandLog).
 * Given serveFtp (ftp=PORT by hand), it serves FTP on its address with its login (Apache FtpServer) while
 * "ftp server enable" is set, keeping the files sent in a folder of its own, from which "update local TYPE file
 * DRIVE:/NAME" in the system view loads one (the device's error when it was not sent).
 */
package stubs.device;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public final class DdosCli implements AutoCloseable {
    private static final String ERROR = "Error: Unrecognized command found at '^' position.";

    private final ServerSocket server;

    private final String user;

    private final String password;

    private final List<String> config = new ArrayList<>();

    private final List<Pattern> refused = new ArrayList<>();

    /** the command words, whole, that a beginning stands for */
    private static final String[] WORDS = {"system-view", "display", "current-configuration", "return", "quit", "undo"};

    private boolean print;

    private volatile InetSocketAddress syslog;

    /** the folder of the files sent by FTP, null while the device serves none */
    private volatile Path files;

    private Ftp ftp;

    private DdosCli(String user, String password, int port, String host) throws IOException {
        this.user = user;
        this.password = password;
        server = new ServerSocket(port, 50, InetAddress.getByName(host));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread session = new Thread(() -> session(socket), "ddos-cli-session");
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "ddos-cli");
        accept.setDaemon(true);
        accept.start();
    }

    public static DdosCli start(String user, String password) throws IOException {
        return start(user, password, "127.0.0.1");
    }

    /** a device of its own loopback address (127.0.0.x), as devices of one zone have addresses of their own */
    public static DdosCli start(String user, String password, String host) throws IOException {
        return new DdosCli(user, password, 0, host);
    }

    public static void main(String[] args) throws Exception {
        java.util.Map<String, String> opts = new java.util.HashMap<>();
        for (String arg : args) {
            opts.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        }
        DdosCli cli = new DdosCli(opts.getOrDefault("user", "admin"), opts.getOrDefault("password", "Admin@123"),
            Integer.parseInt(opts.getOrDefault("port", "0")), opts.getOrDefault("host", "127.0.0.1"));
        cli.print = true;
        if (opts.containsKey("syslog")) {
            String[] receiver = opts.get("syslog").split(":");
            cli.sendSyslogTo(new InetSocketAddress(receiver[0], Integer.parseInt(receiver[1])));
        }
        System.out.println("DdosCli listening on " + cli.server.getInetAddress().getHostAddress() + ":" + cli.port());
        if (opts.containsKey("ftp")) {
            int ftpPort = cli.serveFtp(Integer.parseInt(opts.get("ftp")));
            System.out.println("FTP (while ftp server enable) on port " + ftpPort + ", files kept in " + cli.files());
        }
        Thread.sleep(Long.MAX_VALUE);
    }

    public int port() {
        return server.getLocalPort();
    }

    /** the device's settings, in the order they were made */
    public List<String> config() {
        synchronized (config) {
            return new ArrayList<>(config);
        }
    }

    /** commands matching the pattern are answered with the device's error from now on */
    public void refuse(String regex) {
        synchronized (refused) {
            refused.add(Pattern.compile(regex));
        }
    }

    /** serves FTP on the device's address and port (0: a free one), files kept in a new folder; answers the port */
    public synchronized int serveFtp(int port) throws IOException {
        if (null == ftp) {
            files = Files.createTempDirectory("ddos-cli-files");
            try {
                ftp = new Ftp(this, port);
            } catch (FtpException e) {
                throw new IOException(e);
            }
        }
        return ftp.listener.getPort();
    }

    /** the folder of the files sent to the device by FTP */
    public Path files() {
        return files;
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (this) {
            if (null != ftp) {
                ftp.server.stop();
                for (File file : files.toFile().listFiles()) {
                    file.delete();
                }
                Files.delete(files);
            }
        }
    }

    private void session(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            write(out, "Username:");
            String name = readLine(in);
            write(out, "Password:");
            String pwd = readLine(in);
            if (!user.equals(name) || !password.equals(pwd)) {
                write(out, "\r\nError: Authentication failed.\r\n");
                return;
            }
            String[] view = {null};
            write(out, "\r\n<ddos>");
            for (String line; null != (line = readLine(in));) {
                if (print) {
                    System.out.println("> " + line);
                }
                commandLog(name, s, line);
                String answer = run(expand(line.trim().replaceAll("\\s+", " ")), view);
                String prompt = null == view[0] ? "<ddos>" : view[0].isEmpty() ? "[ddos]" : "[ddos-" + view[0] + "]";
                write(out, "\r\n" + (answer.isEmpty() ? "" : answer + "\r\n") + prompt);
            }
        } catch (IOException e) {
            // the session is over
        }
    }

    /** from now on the command lines typed are sent as command logs to the syslog receiver at address */
    public void sendSyslogTo(InetSocketAddress address) {
        syslog = address;
    }

    /** a command line typed, as the device logs it by syslog: who typed it from where, and the command */
    private void commandLog(String name, Socket socket, String line) throws IOException {
        if (null == syslog || line.trim().isEmpty()) {
            return;
        }
        byte[] log = ("<189>" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
            + " ddos%%01CLI/5/COMMAND(l): task=vty0 terminal_ip=" + socket.getInetAddress().getHostAddress() + " user=" + name
            + " vrf=public command=\"" + line.trim() + "\"").getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket udp = new DatagramSocket(0, server.getInetAddress())) {
            udp.send(new DatagramPacket(log, log.length, syslog));
        }
    }

    /**
     * @param view [0]: null in the user view, "" in the system view, else "zone-NAME", "location" or "geo-NAME"
     */
    private String run(String cmd, String[] view) {
        if (cmd.isEmpty()) {
            return "";
        }
        synchronized (refused) {
            for (Pattern pattern : refused) {
                if (pattern.matcher(cmd).matches()) {
                    return ERROR;
                }
            }
        }
        if ("system-view".equals(cmd)) {
            view[0] = "";
            return "Enter system view, return user view with Ctrl+Z.";
        }
        if ("return".equals(cmd)) {
            view[0] = null;
            return "";
        }
        if ("quit".equals(cmd)) {
            view[0] = null == view[0] || view[0].isEmpty() ? null : "";
            return "";
        }
        if ("display current-configuration".equals(cmd)) {
            return String.join("\r\n", config());
        }
        if (cmd.startsWith("display ddos-zone ")) {
            String zone = "zone name " + cmd.substring("display ddos-zone ".length());
            List<String> settings = config();
            settings.removeIf(setting -> !setting.equals(zone) && !setting.startsWith(zone + ": "));
            return settings.isEmpty() ? "Error: The zone does not exist." : String.join("\r\n", settings);
        }
        if (cmd.startsWith("display firewall ddos traffic-diversion ")) {
            String divert = cmd.substring("display ".length());
            List<String> settings = config();
            settings.removeIf(setting -> !setting.equals(divert) && !setting.startsWith(divert + " "));
            settings.add("Summary Count : " + settings.size());
            return String.join("\r\n", settings);
        }
        if (null == view[0]) {
            return ERROR;
        }
        boolean undo = cmd.startsWith("undo ");
        String item = (undo ? cmd.substring(5) : cmd).replaceFirst("^ddos-zone name ", "zone name ");
        if (item.matches("zone (name \\S+|default)")) {
            if (undo) {
                synchronized (config) {
                    boolean present = config.remove(item);
                    config.removeIf(setting -> setting.startsWith(item + ": "));
                    return present ? "" : "Error: The zone does not exist.";
                }
            }
            add(item);
            view[0] = "zone-" + item.substring(item.lastIndexOf(' ') + 1);
            return "";
        }
        if (view[0].isEmpty() && "location".equals(cmd)) {
            view[0] = "location";
            return "";
        }
        if ((view[0].equals("location") || view[0].startsWith("geo-")) && item.matches("geo-location user-defined \\S+")) {
            synchronized (config) {
                if (undo) {
                    boolean present = config.remove(item);
                    config.removeIf(setting -> setting.startsWith(item + ": "));
                    return present ? "" : "Error: The specified user-defined geographic location does not exist.";
                }
                add(item);
                view[0] = "geo-" + item.substring(item.lastIndexOf(' ') + 1);
                int id = config.indexOf(item) + 1;
                return "Info: geo-location-id " + id + " geo-location-maskid " + id;
            }
        }
        if (view[0].startsWith("geo-") && item.startsWith("add address range ")) {
            String setting = "geo-location user-defined " + view[0].substring(4) + ": " + item;
            return undo ? remove(setting) : add(setting);
        }
        if (view[0].isEmpty() && item.startsWith("anti-ddos ")) {
            if (undo) {
                remove(item);
                return "";
            }
            return add(item);
        }
        if (view[0].isEmpty() && !undo && item.matches("update local \\S+ file \\S+:/[^/]+")) {
            String name = item.substring(item.lastIndexOf('/') + 1);
            return null != files && Files.isRegularFile(files.resolve(name)) ? "Info: Succeeded in updating " + name + "."
                : "Error: The file " + name + " does not exist.";
        }
        if (view[0].isEmpty() && item.matches("(ip|ipv6) route-static .+|firewall ddos traffic-diversion .+|s?ftp server enable")) {
            return undo ? remove(item) : add(item);
        }
        if (view[0].startsWith("zone-")
            && item.matches("zone-id \\d+|(ip|ipv6) address .+|(blacklist|whitelist) (ip|ipv6) .+|filter \\d+.*|anti-ddos .+")) {
            String zone = view[0].substring(5);
            String setting = ("default".equals(zone) ? "zone default" : "zone name " + zone) + ": " + item;
            if (undo && item.matches("(ip|ipv6) address .+")) {
                remove(setting);
                return "";
            }
            return undo ? remove(setting) : add(setting);
        }
        return ERROR;
    }

    /** the command with its leading command words written out in full */
    private static String expand(String cmd) {
        String[] tokens = cmd.split(" ");
        for (int i = 0; i < tokens.length; i++) {
            List<String> whole = new ArrayList<>();
            for (String word : WORDS) {
                if (word.startsWith(tokens[i])) {
                    whole.add(word);
                }
            }
            if (1 != whole.size() && !whole.contains(tokens[i])) {
                break;
            }
            tokens[i] = whole.contains(tokens[i]) ? tokens[i] : whole.get(0);
        }
        return String.join(" ", tokens);
    }

    private String add(String setting) {
        synchronized (config) {
            if (!config.contains(setting)) {
                config.add(setting);
            }
        }
        return "";
    }

    /** removes the setting, and those it begins (an undo names a setting without its values) */
    private String remove(String setting) {
        synchronized (config) {
            return config.removeIf(each -> each.equals(setting) || each.startsWith(setting + " ")) ? ""
                : "Error: The configuration does not exist.";
        }
    }

    /**
     * The device's FTP server (Apache FtpServer) on its address: the device's login, whose home is the folder of the
     * files; a connection is closed at once while "ftp server enable" is not set.
     */
    private static final class Ftp {
        private final Listener listener;

        private final FtpServer server;

        Ftp(DdosCli cli, int port) throws FtpException {
            FtpServerFactory factory = new FtpServerFactory();
            ListenerFactory listen = new ListenerFactory();
            listen.setServerAddress(cli.server.getInetAddress().getHostAddress());
            listen.setPort(port);
            listener = listen.createListener();
            factory.addListener("default", listener);
            PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
            users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
            UserManager manager = users.createUserManager();
            BaseUser user = new BaseUser();
            user.setName(cli.user);
            user.setPassword(cli.password);
            user.setHomeDirectory(cli.files.toString());
            user.setAuthorities(Collections.singletonList(new WritePermission()));
            manager.save(user);
            factory.setUserManager(manager);
            factory.getFtplets().put("enable", new DefaultFtplet() {
                @Override
                public FtpletResult onConnect(FtpSession session) {
                    return cli.config().contains("ftp server enable") ? FtpletResult.DEFAULT : FtpletResult.DISCONNECT;
                }
            });
            server = factory.createServer();
            server.start();
        }
    }

    /** A line of the Telnet client, without its end and the Telnet negotiation bytes. */
    /**
     * A line typed over Telnet, without its option negotiation; null at the end of the stream. Also
     * read by stubs/device/DeviceStub.java.
     */
    public static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0;) {
            if (255 == b) {
                int cmd = in.read();
                if (cmd >= 251 && cmd <= 254) {
                    in.read();
                }
            } else if ('\n' == b) {
                return line.toString("UTF-8").replace("\r", "");
            } else if (0 != b) {
                line.write(b);
            }
        }
        return null;
    }

    public static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
