/*
 * Creates the client sockets for RMI calls, either through the inherited SSL factory or as plain
 * sockets with a bounded connect and read time. Both settings are fixed at construction and take
 * part in equals and hashCode, so factories with different settings never compare equal.
 */
package com.hs.atic.rmi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

import javax.net.SocketFactory;
import javax.rmi.ssl.SslRMIClientSocketFactory;

/**
 * @ClassName:ClientSocketFactory 
 */
public class ClientSocketFactory extends SslRMIClientSocketFactory {
		
	private static final long serialVersionUID = -2275404716409167116L;
	/**
	 * Milliseconds, default 1000; plain sockets use it as both the connect timeout and the read
	 * timeout, and SSL sockets do not use it.
	 */
	private int timeOutPeriod = 1000;
	private boolean rmiSsl = false;
	
	public ClientSocketFactory(boolean rmiSsl, int timeOut){
		this.rmiSsl = rmiSsl;
		this.timeOutPeriod = timeOut;
	}
	public ClientSocketFactory(int timeOut){
		this.timeOutPeriod = timeOut;
	}
	public ClientSocketFactory(boolean rmiSsl){
		this.rmiSsl = rmiSsl;
	}
	public ClientSocketFactory(){
		
	}
                                                                                 
    
    @Override
    public Socket createSocket(String host, int port) throws IOException {
    	Socket socket = null;
        try {
        	if(rmiSsl){
        		socket = super.createSocket(host, port);
        	}else{
        		// The socket is made unconnected first so that the timeout can be passed to
        		// connect.
        		socket = SocketFactory.getDefault().createSocket();
                socket.setSoTimeout(timeOutPeriod);
                SocketAddress socketAddress = new InetSocketAddress(
                        host, port);
                socket.connect(socketAddress, timeOutPeriod);
        	}
            return socket;
        } catch (SocketException e) {
            throw new IOException(e);
		} catch (IOException e){
			throw new IOException(e);
		}
    }

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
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
