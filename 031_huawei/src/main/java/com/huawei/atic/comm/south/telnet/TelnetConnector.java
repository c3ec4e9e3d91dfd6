package com.huawei.atic.comm.south.telnet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.apache.commons.net.telnet.TelnetClient;

/**
 * A command-line session with a device over Telnet. The device's own questions lead the login
 * (user name, then password, whatever its authentication mode asks for) until it shows its
 * prompt; then each command is sent as one line and its output read up to the next prompt.
 * Timeouts are in seconds.
 */
public class TelnetConnector {
    /** A device prompt at the end of its output: "<name>" in the user view, "[name...]" in others. */
    public static final Pattern PROMPT = Pattern.compile("[<\\[][^<>\\[\\]\\r\\n]+[>\\]]\\s*$");

    private static final Pattern USER_ASK = Pattern.compile("(?i)(username|login)\\s*:\\s*$");

    private static final Pattern PASSWORD_ASK = Pattern.compile("(?i)password\\s*:\\s*$");

    private TelnetClient client;

    private InputStream in;

    private OutputStream out;

    private long responseMillis;

    public void connect(String host, int port, int authMode, String user, StringBuffer password, long loginTimeout,
        long responseTimeout) throws IOException {
        responseMillis = responseTimeout * 1000;
        client = new TelnetClient();
        client.setConnectTimeout((int) (loginTimeout * 1000));
        client.connect(host, port);
        in = client.getInputStream();
        out = client.getOutputStream();
        long deadline = System.currentTimeMillis() + loginTimeout * 1000;
        try {
            while (true) {
                String text = read(in, deadline - System.currentTimeMillis(), PROMPT, USER_ASK, PASSWORD_ASK);
                if (USER_ASK.matcher(text).find()) {
                    send(user);
                } else if (PASSWORD_ASK.matcher(text).find()) {
                    send(null == password ? "" : password.toString());
                } else {
                    return;
                }
            }
        } catch (IOException e) {
            close();
            throw e;
        }
    }

    public String executeCommand(String command) throws IOException {
        send(command);
        return read(in, responseMillis, PROMPT);
    }

    /**
     * Sends one command and reads its output until it ends with one of the patterns (a prompt, or
     * a question such as [Y/N]), waiting at most timeout seconds.
     */
    public String executeCommand(String command, long timeout, Pattern... ends) throws IOException {
        send(command);
        return read(in, timeout * 1000, ends);
    }

    public void close() {
        if (null != client && client.isConnected()) {
            try {
                client.disconnect();
            } catch (IOException e) {
                // the session is gone either way
            }
        }
    }

    private void send(String line) throws IOException {
        out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /**
     * Reads what the device writes until it ends with one of the patterns; throws
     * SocketTimeoutException when none shows within the time, IOException when the device closes
     * the session.
     */
    public static String read(InputStream in, long timeoutMillis, Pattern... ends) throws IOException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        StringBuilder text = new StringBuilder();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (true) {
            while (in.available() > 0) {
                int n = in.read(buf);
                if (n < 0) {
                    throw new IOException("The device closed the session: " + text);
                }
                raw.write(buf, 0, n);
                text.setLength(0);
                text.append(new String(raw.toByteArray(), StandardCharsets.UTF_8));
            }
            for (Pattern end : ends) {
                if (end.matcher(text).find()) {
                    return text.toString();
                }
            }
            if (System.currentTimeMillis() > deadline) {
                throw new SocketTimeoutException("No answer from the device: " + text);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
        }
    }
}
