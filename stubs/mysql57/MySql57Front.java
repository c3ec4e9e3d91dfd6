/*
 * Stand-in for a MySQL 5.7 server in front of MariaDB (Debian ships no MySQL 5.7). It passes every
 * connection through to MariaDB unchanged, except the one statement of MySQL 5.7 that MariaDB
 * 10.4+ refuses: "update user set authentication_string=password('P') where user='U'" on the
 * mysql schema (there mysql.user is a view), which it turns into ALTER USER for each host of U,
 * with the same password. The admin tool's SetNewNmsPassword sends that statement.
 *
 *   java stubs/mysql57/MySql57Front.java LISTEN_PORT [MARIADB_HOST:PORT]   (default 127.0.0.1:3306)
 *
 * It listens on 127.0.0.1 only. The settings of the program point the database port at it.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MySql57Front {
    private static final String LITERAL = "('(?:[^'\\\\]|\\\\.|'')*')";

    private static final Pattern SET_PASSWORD = Pattern.compile("(?is)\\s*update\\s+user\\s+set\\s+"
        + "authentication_string\\s*=\\s*password\\s*\\(\\s*" + LITERAL + "\\s*\\)\\s+where\\s+user\\s*=\\s*"
        + LITERAL + "\\s*;?\\s*");

    private static final int COM_QUERY = 3;

    private MySql57Front() {
    }

    public static void main(String[] args) throws IOException {
        String[] target = (args.length > 1 ? args[1] : "127.0.0.1:3306").split(":");
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
            System.out.println("MySQL 5.7 front on 127.0.0.1:" + server.getLocalPort() + " -> " + target[0] + ":" + target[1]);
            while (true) {
                Socket client = server.accept();
                Socket db = new Socket(target[0], Integer.parseInt(target[1]));
                pump(db.getInputStream(), client.getOutputStream(), client, db);
                new Thread(() -> commands(client, db), "front-client").start();
            }
        }
    }

    /** MariaDB's answers go back to the client as they are. */
    private static void pump(InputStream in, OutputStream out, Socket a, Socket b) {
        new Thread(() -> {
            byte[] buf = new byte[16384];
            try {
                for (int n; (n = in.read(buf)) > 0;) {
                    out.write(buf, 0, n);
                    out.flush();
                }
            } catch (IOException e) {
                // the connection is over
            }
            close(a, b);
        }, "front-server").start();
    }

    /** The client's packets go to MariaDB one by one; a command (sequence 0) may be rewritten. */
    private static void commands(Socket client, Socket db) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = db.getOutputStream();
            byte[] head = new byte[4];
            while (true) {
                in.readFully(head);
                int len = (head[0] & 0xff) | (head[1] & 0xff) << 8 | (head[2] & 0xff) << 16;
                byte[] body = new byte[len];
                in.readFully(body);
                if (0 == head[3] && len > 1 && COM_QUERY == body[0]) {
                    body = rewrite(body);
                    head[0] = (byte) body.length;
                    head[1] = (byte) (body.length >> 8);
                    head[2] = (byte) (body.length >> 16);
                }
                out.write(head);
                out.write(body);
                out.flush();
            }
        } catch (IOException e) {
            // the connection is over
        }
        close(client, db);
    }

    static byte[] rewrite(byte[] query) {
        String sql = new String(query, 1, query.length - 1, StandardCharsets.UTF_8);
        Matcher m = SET_PASSWORD.matcher(sql);
        if (!m.matches()) {
            return query;
        }
        String user = m.group(2);
        String alter = "BEGIN NOT ATOMIC FOR r IN (SELECT host FROM mysql.user WHERE user=" + user
            + ") DO EXECUTE IMMEDIATE CONCAT('ALTER USER ', QUOTE(" + user + "), '@', QUOTE(r.host), "
            + "' IDENTIFIED BY ', QUOTE(" + m.group(1) + ")); END FOR; END";
        System.out.println("set password of " + user);
        byte[] text = alter.getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[text.length + 1];
        body[0] = COM_QUERY;
        System.arraycopy(text, 0, body, 1, text.length);
        return body;
    }

    private static void close(Socket a, Socket b) {
        try {
            a.close();
            b.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
