/*
 * Creates client sockets for RMI, taking either the TLS branch of the standard
 * SslRMIClientSocketFactory narrowed to TLSv1.2 and two cipher suites, or a plain socket that
 * connects and reads under a timeout. The two settings fixed by the constructors pick the branch
 * and feed equals and hashCode, so factories built with the same settings compare equal.
 */
package com.hs.atic.cloudclean.rmi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.ssl.SSLSocket;
import javax.rmi.ssl.SslRMIClientSocketFactory;

public class ClientSocketFactory extends SslRMIClientSocketFactory {
    private static final long serialVersionUID = -2275404716409167116L;

    /**
     * Milliseconds for both the connect and each blocking read; only the plain branch uses it, and
     * it is 1000 unless a constructor sets it.
     */
    private int timeOutPeriod = 1000;

    private boolean rmiSsl = false;

    public ClientSocketFactory(boolean rmiSsl, int timeOut) {
        this.rmiSsl = rmiSsl;
        this.timeOutPeriod = timeOut;
    }

    public ClientSocketFactory(int timeOut) {
        this.timeOutPeriod = timeOut;
    }

    public ClientSocketFactory(boolean rmiSsl) {
        this.rmiSsl = rmiSsl;
    }

    public ClientSocketFactory() {

    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = null;
        try {
            if (rmiSsl) {
                socket = super.createSocket(host, port);
                // No timeout is applied on this branch; the suite and protocol limits are set on
                // the socket the parent built.
                if (socket instanceof SSLSocket) {
                    ((SSLSocket) socket).setEnabledCipherSuites(new String[] { "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                            "TLS_RSA_WITH_AES_256_CBC_SHA256" });
                    ((SSLSocket) socket).setEnabledProtocols(new String[] { "TLSv1.2" });
                }
            } else {
                socket = new Socket();
                socket.setSoTimeout(timeOutPeriod);
                SocketAddress socketAddress = new InetSocketAddress(host, port);
                socket.connect(socketAddress, timeOutPeriod);
            }

            return socket;
        } catch (RuntimeException e) {
            // Runtime failures, such as InetSocketAddress rejecting a port outside 0 to 65535, are
            // rethrown as the IOException this method declares.
            throw new IOException(e);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
        result = prime * result + (rmiSsl ? 1231 : 1237);
        result = prime * result + timeOutPeriod;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (!(obj instanceof ClientSocketFactory))
            return false;
        ClientSocketFactory other = (ClientSocketFactory) obj;
        if (rmiSsl != other.rmiSsl)
            return false;
        if (timeOutPeriod != other.timeOutPeriod)
            return false;
        return true;
    }

}
