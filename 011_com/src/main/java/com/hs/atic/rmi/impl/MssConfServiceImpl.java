/*
 * Exposes SFTP configuration updates over RMI by passing the received ProtalServiceConfInfo to the
 * ProtalUtil singleton, with no checks of its own.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.protal.ProtalServiceConfInfo;
import com.hs.atic.collector.util.protal.ProtalUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.MssConfService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**  
 * Rmi远程SFTP配置更新服务类
 * MssConfServiceImpl
 */
public class MssConfServiceImpl extends UnicastRemoteObject implements MssConfService {

    /**
     * field serialVersionUID
     */
    private static final long serialVersionUID = 8688104880641674630L;

    /**
     * constructor(RMI通信中客户端RMI远程远程对象(如设备对象)的的构造方法，必须抛出RemotingException异常)
     *            
     * @throws RemoteException
     */
    public MssConfServiceImpl() throws RemoteException {
        super();
    }

    /**
     * constructor(RMI通信中服务端的远程对象的构造方法，必须抛出RemotingException异常)
     *
     * @param port RMI远程对象的通信端口号
     * @param csf RMI客户端套接字工厂
     * @param ssf RMI服务端套接字工厂
     * @throws RemoteException
     */
    public MssConfServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        // Exports on the given port through the supplied client and server socket factories.
        super(port, csf, ssf);
    }

    /**
     * 更新SFTP配置
     * @param pro
     * @return
     *
     */
    @Override
    public boolean updateSftpConf(ProtalServiceConfInfo pro) throws RemoteException {
        
        // The boolean from ProtalUtil is returned unchanged, and a null argument is passed through
        // as is.
        return ProtalUtil.getInstance().updateSftpConf(pro);
    }

}
