package com.hs.ha.rmi.impl;

import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.Manager;
import com.hs.ha.MonitorThread;
import com.hs.ha.XmlUtil;
import com.hs.ha.monitor.FileInfo;
import com.hs.ha.monitor.FileMonitor;
import com.hs.ha.monitor.FileUtil;
import com.hs.ha.monitor.NetInterfaceMonitor;
import com.hs.ha.rmi.PairMessageService;
import com.hs.ha.vo.MonitorInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 主备机交互的RMI服务实现：HA调用交给Manager，文件调用交给本机文件监控中管该目录的FileUtil。
 * 只处理同步目录下的路径（与本机配置的同步目录相同的路径）。
 */
public class PairMessageServiceImpl extends UnicastRemoteObject implements PairMessageService {

    private static final long serialVersionUID = -3305741870651946325L;

    private static Logger logger = LogManager.getInstance().getHaLog();

    public PairMessageServiceImpl() throws RemoteException {
        super();
    }

    @Override
    public String sendHeartbeat(String ip) {
        Manager manager = Manager.getInstance();
        return manager.isCurrHaPrimary() + ";" + manager.getLocalHaPrimaryToken() + ";" + manager.getLocalHaRunDate();
    }

    @Override
    public boolean notifyHaSwitch() {
        Manager.getInstance().switchHa();
        return true;
    }

    @Override
    public void notifyHaStart() {
        if (!Manager.getInstance().checkMonitorRunning()) {
            Manager.getInstance().start();
            Configer.getInstance().setHaEnabled(true);
        }
    }

    @Override
    public void notifyHaStop() {
        if (Manager.getInstance().checkMonitorRunning()) {
            Manager.getInstance().stop();
            Configer.getInstance().setHaEnabled(false);
        }
    }

    @Override
    public boolean isHaStatusOk() {
        return Manager.getInstance().isHaStatusOk();
    }

    @Override
    public boolean canBeArranged() {
        return Manager.getInstance().canBeArranged();
    }

    @Override
    public boolean isHaveFloatIp() {
        return NetInterfaceMonitor.isHaveFloatIP();
    }

    @Override
    public List<MonitorInfo> getMonitorInfoList() {
        return Manager.getInstance().getMonitorInfoList();
    }

    /**
     * The FileUtil of the running file monitor whose root holds path, or null.
     */
    private FileUtil getFileUtil(String path) {
        if (path == null) {
            return null;
        }
        Path target = new File(path).toPath().toAbsolutePath().normalize();
        for (MonitorThread monitorThread : Manager.getInstance().getMonitorThreadList()) {
            if (!(monitorThread.getMonitor() instanceof FileMonitor)) {
                continue;
            }
            for (FileUtil fileUtil : ((FileMonitor) monitorThread.getMonitor()).getRootList()) {
                if (target.startsWith(new File(fileUtil.getRootpath()).toPath().toAbsolutePath().normalize())) {
                    return fileUtil;
                }
            }
        }
        return null;
    }

    @Override
    public Map<String, FileInfo> getRemoteFileMap(String rootpath) {
        FileUtil fileUtil = getFileUtil(rootpath);
        return null == fileUtil ? null : fileUtil.getLocalFileMap();
    }

    @Override
    public boolean remoteFileDirectoryExist(String rootpath) {
        FileUtil fileUtil = getFileUtil(rootpath);
        return null != fileUtil && fileUtil.checkCurrentFile(rootpath);
    }

    @Override
    public boolean isDeleteFile(String rootpath) {
        FileUtil fileUtil = getFileUtil(rootpath);
        return null != fileUtil && fileUtil.isDeleting();
    }

    @Override
    public boolean isSendFile(String rootpath) {
        FileUtil fileUtil = getFileUtil(rootpath);
        return null != fileUtil && fileUtil.isSending();
    }

    /**
     * A file that is already gone counts as deleted. A folder that still holds files is returned
     * and tried again on the next call.
     */
    @Override
    public Map<String, FileInfo> deleteFiles(String rootpath, Map<String, FileInfo> deleteFileMap) {
        Map<String, FileInfo> falseDeleteFileMap = new HashMap<String, FileInfo>();
        for (Map.Entry<String, FileInfo> entry : deleteFileMap.entrySet()) {
            FileInfo fileInfo = entry.getValue();
            File file = new File(fileInfo.getPath() + fileInfo.getName());
            if (null == getFileUtil(fileInfo.getPath() + fileInfo.getName()) || (file.exists() && !file.delete())) {
                falseDeleteFileMap.put(entry.getKey(), fileInfo);
            }
        }
        return falseDeleteFileMap;
    }

    @Override
    public boolean makeDir(String path, String name, long modifyDate) {
        if (null == getFileUtil(path + name)) {
            return false;
        }
        File dir = new File(path + name);
        dir.mkdirs();
        dir.setLastModified(modifyDate);
        return dir.isDirectory();
    }

    /**
     * Creates the temporary file empty. Its date is set when the last mark renames it.
     */
    @Override
    public boolean makeFile(String path, String name, long modifyDate) {
        if (null == getFileUtil(path + name)) {
            return false;
        }
        File file = new File(path + name);
        try {
            return (!file.exists() || file.delete()) && file.createNewFile();
        } catch (IOException e) {
            logger.error("error", e);
            return false;
        }
    }

    @Override
    public boolean markFile(String path, String name, int mark, long modifyDate) {
        FileUtil fileUtil = getFileUtil(path);
        return null != fileUtil && fileUtil.markAcceptFile(name, path, mark, modifyDate);
    }

    @Override
    public boolean sendFileByte(String path, String name, List<byte[]> streamByte, int endLength) {
        File file = new File(path + name);
        if (null == getFileUtil(path + name) || !file.isFile()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, true);
            for (int i = 0; i < streamByte.size(); i++) {
                byte[] b = streamByte.get(i);
                out.write(b, 0, i == streamByte.size() - 1 ? endLength : b.length);
            }
            return true;
        } catch (IOException e) {
            logger.error("error", e);
            return false;
        } finally {
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    logger.error("error", e);
                }
            }
        }
    }

    /**
     * name is the temporary name, for example "a.txt.ha!"; the file is queued again as "a.txt".
     */
    @Override
    public void resendFile(String path, String name) {
        FileUtil fileUtil = getFileUtil(path);
        if (null != fileUtil && name.endsWith(FileUtil.POSTFIX)) {
            fileUtil.resendAFile(name.substring(0, name.length() - FileUtil.POSTFIX.length()), path);
        }
    }

    @Override
    public boolean modifyTomcatKeystorePass(String keystorePass1, String keystorePass2) {
        return XmlUtil.modifyTomcatKeystorePass(keystorePass1, keystorePass2);
    }

    @Override
    public boolean modifyRemoteInstallXml(String legoDbPwd, String eSightDbPwd) {
        return XmlUtil.modifyInstallXml(legoDbPwd, eSightDbPwd);
    }

}
