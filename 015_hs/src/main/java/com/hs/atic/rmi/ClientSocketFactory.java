/*
 * Creates the client sockets RMI uses, either through the SSL client factory it extends or as
 * plain sockets with a millisecond timeout applied to both connecting and reading. The SSL flag
 * and the timeout are fixed when the factory is constructed and default to plain sockets and 1000
 * ms. equals and hashCode include both settings, so factories that differ in either one are
 * treated as distinct.
 */
package com.hs.atic.rmi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.SocketFactory;
import javax.rmi.ssl.SslRMIClientSocketFactory;

/**
 * 
 * RMI 客户端连接建立
 * 
 */
public class ClientSocketFactory extends SslRMIClientSocketFactory
{
    private static final long serialVersionUID = -2275404716409167116L;
    
    /**
     * RMI客户端超时时间
     */
    private int timeOutPeriod = 1000;
    
    /**
     * RMI是否采用SSL方式进行通讯，默认为非SSL方式
     */
    private boolean rmiSsl = false;
    
    /**
     * 链接建立 构造函数
     * 
     * @param rmiSsl 是否采用SSL方式进行通讯
     * @param timeOut RMI客户端超时时间
     */
    public ClientSocketFactory(boolean rmiSsl, int timeOut)
    {
        super();
        this.rmiSsl = rmiSsl;
        this.timeOutPeriod = timeOut;
    }
    
    /**
     * 链接建立 构造函数
     * 
     * @param timeOut RMI客户端超时时间
     */
    public ClientSocketFactory(int timeOut)
    {
        super();
        this.timeOutPeriod = timeOut;
    }
    
    /**
     * 链接建立 构造函数
     * 
     * @param rmiSsl 是否采用SSL方式进行通讯
     */
    public ClientSocketFactory(boolean rmiSsl)
    {
        super();
        this.rmiSsl = rmiSsl;
    }
    
    /**
     * 链接建立 构造函数
     */
    public ClientSocketFactory()
    {
        super();
    }
    
    /**
     * SSL/非SSL模式创建Socket连接 
     * 
     * @param host
     * @param port
     * @return
     * @throws IOException
     */
    @Override
    public Socket createSocket(String host, int port) throws IOException
    {
        Socket socket = null;
        try
        {
            if (rmiSsl)
            {
                // 采用SSL通信
                socket = super.createSocket(host, port);
            }
            else
            {
                // 采用非SSL通信
                socket = SocketFactory.getDefault().createSocket();
                // The same timeout bounds each later read: a read that blocks longer than
                // timeOutPeriod ms throws SocketTimeoutException, which is an IOException; a value
                // of 0 means wait without limit.
                socket.setSoTimeout(timeOutPeriod);
                SocketAddress socketAddress = new InetSocketAddress(host, port);
                // Connecting an unconnected socket is what allows a connect timeout, so with the
                // default 1000 ms an unreachable host fails after about one second rather than
                // after the operating system's connect timeout.
                socket.connect(socketAddress, timeOutPeriod);
            }
            
            return socket;
        }
        catch (RuntimeException e)
        {
            // Runtime failures, such as the IllegalArgumentException that InetSocketAddress throws
            // for a port outside 0 to 65535, are wrapped so that callers only see the declared
            // IOException.
            throw new IOException(e);
        }
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (rmiSsl ? 1231 : 1237);
        result = prime * result + timeOutPeriod;
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass check runs first; the SSL flag and the timeout only decide equality after
        // it passes.
        if (!super.equals(obj))
        {
            return false;
        }
        if (!(obj instanceof ClientSocketFactory))
        {
            return false;
        }
        ClientSocketFactory other = (ClientSocketFactory)obj;
        if (rmiSsl != other.rmiSsl)
        {
            return false;
        }
        if (timeOutPeriod != other.timeOutPeriod)
        {
            return false;
        }
        return true;
    }
    
}
