package com.hs.ha.rmi;

import com.hs.ha.monitor.FileInfo;
import com.hs.ha.vo.MonitorInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * 主备机之间交互的RMI服务（registry名messageService）
 */
public interface PairMessageService extends Remote {

    /**
     * 心跳，返回本机的"是否主机;竞争主机token;HA开启时间"
     */
    String sendHeartbeat(String ip) throws RemoteException;

    /**
     * 对端要求本机切换，切换完返回true
     */
    boolean notifyHaSwitch() throws RemoteException;

    void notifyHaStart() throws RemoteException;

    void notifyHaStop() throws RemoteException;

    boolean isHaStatusOk() throws RemoteException;

    boolean canBeArranged() throws RemoteException;

    boolean isHaveFloatIp() throws RemoteException;

    List<MonitorInfo> getMonitorInfoList() throws RemoteException;

    /**
     * 本机同步目录rootpath下的文件信息，目录不在同步目录中时返回null
     */
    Map<String, FileInfo> getRemoteFileMap(String rootpath) throws RemoteException;

    boolean remoteFileDirectoryExist(String rootpath) throws RemoteException;

    boolean isDeleteFile(String rootpath) throws RemoteException;

    boolean isSendFile(String rootpath) throws RemoteException;

    /**
     * 删除文件，返回没有删掉的
     */
    Map<String, FileInfo> deleteFiles(String rootpath, Map<String, FileInfo> deleteFileMap) throws RemoteException;

    boolean makeDir(String path, String name, long modifyDate) throws RemoteException;

    boolean makeFile(String path, String name, long modifyDate) throws RemoteException;

    boolean markFile(String path, String name, int mark, long modifyDate) throws RemoteException;

    /**
     * 追加文件内容：每块写满，最后一块只写endLength个字节
     */
    boolean sendFileByte(String path, String name, List<byte[]> streamByte, int endLength) throws RemoteException;

    /**
     * 接收方要求重发文件（name为临时文件名）
     */
    void resendFile(String path, String name) throws RemoteException;

    boolean modifyTomcatKeystorePass(String keystorePass1, String keystorePass2) throws RemoteException;

    boolean modifyRemoteInstallXml(String legoDbPwd, String eSightDbPwd) throws RemoteException;

}
