/*
 * Creates the client sockets for RMI connections in one of two modes fixed at construction. With
 * rmiSsl set, it delegates to the SSL RMI factory and limits the socket to TLS 1.2 and two cipher
 * suites. Otherwise it opens a plain socket with a connect and read timeout. equals and hashCode
 * include both settings, so factories that differ in mode or timeout are never equal.
 */
package com.hs.atic.rmi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;
import javax.rmi.ssl.SslRMIClientSocketFactory;

public class ClientSocketFactory extends SslRMIClientSocketFactory {

    private static final long serialVersionUID = -2275404716409167116L;

    /**
     * Milliseconds, used as both the connect timeout and SO_TIMEOUT, but only in plain mode; the
     * SSL path ignores it.
     */
    private int timeOutPeriod = 1000;

    private boolean rmiSsl = false;

    public ClientSocketFactory(boolean rmiSsl, int timeOut) {
        this.rmiSsl = rmiSsl;
        this.timeOutPeriod = timeOut;
    }

    /**
     * Keeps plain mode (rmiSsl stays false) with the given timeout.
     */
    public ClientSocketFactory(int timeOut) {
        this.timeOutPeriod = timeOut;
    }

    /**
     * The timeout stays at 1000 ms here, which has no effect when rmiSsl is true.
     */
    public ClientSocketFactory(boolean rmiSsl) {
        this.rmiSsl = rmiSsl;
    }

    public ClientSocketFactory() {
        super();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = null;
        try {
            if (rmiSsl) {
                // The superclass connects at once, and the configured timeout is not applied on
                // this path.
                socket = super.createSocket(host, port);
                if (socket instanceof SSLSocket) {
                    ((SSLSocket) socket).setEnabledCipherSuites(new String[] { "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                            "TLS_RSA_WITH_AES_256_CBC_SHA256" });
                    ((SSLSocket) socket).setEnabledProtocols(new String[] { "TLSv1.2" });
                }
            } else {
                // The socket is created unconnected so that connect can take a timeout; with the
                // default 1000, a silent host fails after about one second.
                socket = SocketFactory.getDefault().createSocket();
                socket.setSoTimeout(timeOutPeriod);
                SocketAddress socketAddress = new InetSocketAddress(host, port);
                socket.connect(socketAddress, timeOutPeriod);
            }
            return socket;
        } catch (RuntimeException e) {
            // Runtime failures, such as the IllegalArgumentException InetSocketAddress throws for
            // a port outside 0–65535, reach callers as IOException.
            throw new IOException(e);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (rmiSsl ? 1231 : 1237);
        result = prime * result + timeOutPeriod;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Delegating first keeps the superclass's equality rule before the two fields are
        // compared.
        if (!super.equals(obj)) {
            return false;
        }

        if (!(obj instanceof ClientSocketFactory)) {
            return false;
        }
        ClientSocketFactory other = (ClientSocketFactory) obj;
        if (rmiSsl != other.rmiSsl) {
            return false;
        }
        if (timeOutPeriod != other.timeOutPeriod) {
            return false;
        }
        return true;
    }
}
