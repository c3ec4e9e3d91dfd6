package com.hs.atic.rmi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.rmi.ssl.SslRMIClientSocketFactory;

/**
 * RMI客户端Socket工厂，可选SSL连接或带超时的普通连接
 */
public class ClientSocketFactory extends SslRMIClientSocketFactory {
    
    private static final long serialVersionUID = -2275404716409167116L;

    /**
     * 超时时间，单位毫秒
     */
    private int timeOutPeriod = 1000;

    /**
     * RMI是否采用SSL连接
     */
    private boolean rmiSsl = false;

    /**
     * 构造子
     *
     * @param rmiSsl RMI是否采用SSL连接
     * @param timeOut 超时时间
     */
    public ClientSocketFactory(boolean rmiSsl, int timeOut) {
        super();
        this.rmiSsl = rmiSsl;
        this.timeOutPeriod = timeOut;
    }

    /**
     * 构造子
     *
     * @param timeOut 超时时间
     */
    public ClientSocketFactory(int timeOut) {
        super();
        this.timeOutPeriod = timeOut;
    }

    /**
     * 构造子
     * 
     * @param rmiSsl RMI是否采用SSL连接
     */
    public ClientSocketFactory(boolean rmiSsl) {
        super();
        this.rmiSsl = rmiSsl;
    }

    /**
     * 构造子
     *
     */
    public ClientSocketFactory() {
        super();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = null;
        try {
            // The SSL path takes the JVM's default SSL context as it is now (SslRMIClientSocketFactory
            // keeps the one of its first use, which may come before the platform sets its stores),
            // so timeOutPeriod is not applied there. Only the plain path below uses it.
            if (rmiSsl) {
                socket = SSLSocketFactory.getDefault().createSocket(host, port);
                // 限定可用的加密套件和协议
                if (socket instanceof SSLSocket) {
                    ((SSLSocket) socket).setEnabledCipherSuites(
                            new String[]{"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                                    "TLS_RSA_WITH_AES_256_CBC_SHA256"});
                    ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
                }
            } else {
                socket = new Socket();
                // The timeout is in milliseconds and defaults to 1000. It bounds both the connect
                // and each blocking read on the socket.
                socket.setSoTimeout(timeOutPeriod);
                SocketAddress socketAddress = new InetSocketAddress(host, port);
                socket.connect(socketAddress, timeOutPeriod);
            }
        } catch (RuntimeException e) {
            // Runtime failures are wrapped so callers only ever see the IOException this method
            // declares.
            throw new IOException(e);
        }
        return socket;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses. Both fields feed hashCode and
        // equals, so RMI treats factories with different SSL or timeout settings as different
        // factories.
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
