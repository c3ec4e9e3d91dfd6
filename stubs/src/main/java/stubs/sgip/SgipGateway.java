/*
 * Stand-in for the China Unicom SMS gateway (SMG) that the SP's short messages go to over SGIP 1.2
 * on TCP. Per connection it answers Bind (result 0 when the login name and password are the ones it
 * was started with, else 1), Submit (result 0, the message is kept: SP number, users and text,
 * decoded by its message coding) and Unbind, then closes. No message is delivered to a phone.
 *
 *   java -cp <classes> stubs.sgip.SgipGateway [port=8801] [login=sp] [password=secret]
 *
 * prints each message taken as "SUBMIT <sp number> <users> <text>".
 */
package stubs.sgip;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SgipGateway implements Runnable {
    private static final int BIND = 1;
    private static final int UNBIND = 2;
    private static final int SUBMIT = 3;
    private static final int RESP = 0x80000000;

    /** A short message as the gateway took it. */
    public static final class Message {
        public final String spNumber;
        public final List<String> users;
        public final String text;

        Message(String spNumber, List<String> users, String text) {
            this.spNumber = spNumber;
            this.users = users;
            this.text = text;
        }
    }

    private final ServerSocket server;
    private final String login;
    private final String password;
    private final List<Message> messages = Collections.synchronizedList(new ArrayList<Message>());

    public SgipGateway(int port, String login, String password) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.login = login;
        this.password = password;
        Thread thread = new Thread(this, "sgip gateway");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** @return the messages taken so far */
    public List<Message> getMessages() {
        synchronized (messages) {
            return new ArrayList<Message>(messages);
        }
    }

    public void close() throws IOException {
        server.close();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                serve(new DataInputStream(socket.getInputStream()), new DataOutputStream(socket.getOutputStream()));
            } catch (IOException e) {
                if (!server.isClosed()) {
                    System.err.println("sgip connection: " + e);
                }
            }
        }
    }

    private void serve(DataInputStream in, DataOutputStream out) throws IOException {
        while (true) {
            int length = in.readInt();
            int command = in.readInt();
            byte[] sequence = new byte[12];
            in.readFully(sequence);
            byte[] body = new byte[length - 20];
            in.readFully(body);
            if (BIND == command) {
                boolean ok = login.equals(text(body, 1, 16, StandardCharsets.UTF_8))
                    && password.equals(text(body, 17, 16, StandardCharsets.UTF_8));
                answer(out, BIND, sequence, ok ? 0 : 1);
            } else if (SUBMIT == command) {
                messages.add(submit(body));
                answer(out, SUBMIT, sequence, 0);
            } else if (UNBIND == command) {
                out.writeInt(20);
                out.writeInt(UNBIND | RESP);
                out.write(sequence);
                out.flush();
                return;
            } else {
                return;
            }
        }
    }

    private static Message submit(byte[] body) {
        String spNumber = text(body, 0, 21, StandardCharsets.US_ASCII);
        int count = body[42] & 0xff;
        List<String> users = new ArrayList<String>();
        int at = 43;
        for (int i = 0; i < count; i++, at += 21) {
            users.add(text(body, at, 21, StandardCharsets.US_ASCII));
        }
        // corp id 5, service type 10, fee type 1, fee and given value 6 each, agent, MT flag and
        // priority 1 each, expire and schedule time 16 each, report flag, TP_pid and TP_udhi 1 each
        at += 5 + 10 + 1 + 6 + 6 + 1 + 1 + 1 + 16 + 16 + 1 + 1 + 1;
        int coding = body[at] & 0xff;
        at += 2;
        int length = ((body[at] & 0xff) << 24) | ((body[at + 1] & 0xff) << 16) | ((body[at + 2] & 0xff) << 8)
            | (body[at + 3] & 0xff);
        at += 4;
        Charset charset = 15 == coding ? Charset.forName("GB2312") : 8 == coding ? StandardCharsets.UTF_16BE
            : StandardCharsets.US_ASCII;
        String text = new String(body, at, length, charset);
        System.out.println("SUBMIT " + spNumber + " " + users + " " + text);
        return new Message(spNumber, users, text);
    }

    private static String text(byte[] body, int from, int width, Charset charset) {
        int end = from;
        while (end < from + width && 0 != body[end]) {
            end++;
        }
        return new String(body, from, end - from, charset);
    }

    private static void answer(DataOutputStream out, int command, byte[] sequence, int result) throws IOException {
        out.writeInt(29);
        out.writeInt(command | RESP);
        out.write(sequence);
        out.writeByte(result);
        out.write(new byte[8]);
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        int port = 8801;
        String login = "sp";
        String password = "secret";
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            if ("port".equals(pair[0])) {
                port = Integer.parseInt(pair[1]);
            } else if ("login".equals(pair[0])) {
                login = pair[1];
            } else if ("password".equals(pair[0])) {
                password = pair[1];
            }
        }
        new SgipGateway(port, login, password);
        System.out.println("SGIP gateway on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
