package com.huawei.atic.comm.south.ssh;

import com.huawei.atic.comm.south.telnet.TelnetConnector;
import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.HostKey;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

/**
 * A command-line session with a device over SSH2 (JSch): logs in with the password and, when
 * given, the user's private key (PEM text), opens a shell and waits for the device's prompt;
 * each command is then sent as one line and its output read up to the next prompt. When a host
 * key (Base64) is set, the device must present exactly that key. Timeouts are in seconds.
 */
public class Ssh2Connector {
    private String hostKey;

    private Session session;

    private ChannelShell channel;

    private InputStream in;

    private OutputStream out;

    private long responseMillis;

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    public void connect(String host, int port, String user, StringBuffer password, long loginTimeout,
        long responseTimeout) throws IOException {
        connect(host, port, user, password, null, loginTimeout, responseTimeout);
    }

    public void connect(String host, int port, String user, StringBuffer password, String privateKey,
        long loginTimeout, long responseTimeout) throws IOException {
        responseMillis = responseTimeout * 1000;
        int loginMillis = (int) (loginTimeout * 1000);
        try {
            JSch jsch = new JSch();
            if (null != privateKey && !privateKey.trim().isEmpty()) {
                jsch.addIdentity(user, privateKey.getBytes(StandardCharsets.UTF_8), null, null);
            }
            if (null != hostKey && !hostKey.trim().isEmpty()) {
                String name = 22 == port ? host : "[" + host + "]:" + port;
                jsch.getHostKeyRepository().add(new HostKey(name, Base64.getDecoder().decode(hostKey.trim())), null);
            }
            session = jsch.getSession(user, host, port);
            session.setConfig("StrictHostKeyChecking", null == hostKey || hostKey.trim().isEmpty() ? "no" : "yes");
            if (null != password) {
                session.setPassword(password.toString());
            }
            session.connect(loginMillis);
            channel = (ChannelShell) session.openChannel("shell");
            in = channel.getInputStream();
            out = channel.getOutputStream();
            channel.connect(loginMillis);
        } catch (JSchException e) {
            close();
            throw new IOException("SSH login to " + host + ":" + port + " failed: " + e.getMessage(), e);
        }
        try {
            TelnetConnector.read(in, loginMillis, TelnetConnector.PROMPT);
        } catch (IOException e) {
            close();
            throw e;
        }
    }

    public String executeCommand(String command) throws IOException {
        out.write((command + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        return TelnetConnector.read(in, responseMillis, TelnetConnector.PROMPT);
    }

    /**
     * Sends one command and reads its output until it ends with one of the patterns (a prompt, or
     * a question such as [Y/N]), waiting at most timeout seconds.
     */
    public String executeCommand(String command, long timeout, Pattern... ends) throws IOException {
        out.write((command + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        return TelnetConnector.read(in, timeout * 1000, ends);
    }

    public void close() {
        if (null != channel) {
            channel.disconnect();
        }
        if (null != session) {
            session.disconnect();
        }
    }
}
