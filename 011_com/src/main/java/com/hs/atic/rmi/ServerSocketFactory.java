package com.hs.atic.rmi;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.rmi.ssl.SslRMIServerSocketFactory;

/**
 * RMI server socket factory, partner of ClientSocketFactory: TLS with the given cipher suites and
 * protocols, bound to one address (all addresses when it is null).
 */
public class ServerSocketFactory extends SslRMIServerSocketFactory {
    private final String bindAddress;

    private final String[] cipherSuites;

    private final String[] protocols;

    private final boolean needClientAuth;

    public ServerSocketFactory(String bindAddress, String[] cipherSuites, String[] protocols, boolean needClientAuth) {
        super(cipherSuites, protocols, needClientAuth);
        this.bindAddress = bindAddress;
        this.cipherSuites = cipherSuites;
        this.protocols = protocols;
        this.needClientAuth = needClientAuth;
    }

    @Override
    public ServerSocket createServerSocket(int port) throws IOException {
        try {
            InetAddress address = null == bindAddress ? null : InetAddress.getByName(bindAddress);
            SSLServerSocket socket = (SSLServerSocket) SSLContext.getDefault().getServerSocketFactory()
                .createServerSocket(port, 0, address);
            socket.setEnabledCipherSuites(cipherSuites);
            socket.setEnabledProtocols(protocols);
            socket.setNeedClientAuth(needClientAuth);
            return socket;
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (null == bindAddress ? 0 : bindAddress.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ServerSocketFactory && super.equals(obj)
            && Arrays.equals(cipherSuites, ((ServerSocketFactory) obj).cipherSuites)
            && (null == bindAddress ? null == ((ServerSocketFactory) obj).bindAddress
                : bindAddress.equals(((ServerSocketFactory) obj).bindAddress));
    }
}
