/*
 * Drives file synchronization between the two nodes of an HA pair and reports it as a monitor.
 * Each FileUtil in rootList covers one root path. On each check the primary reads its file state,
 * works out pending deletions and transfers, and pushes them to the standby, while the standby
 * only verifies its directories. The primary also pushes keystore and database passwords to the
 * remote host over RMI. The score returned is 100 on every path and getActionType is 0, so results
 * show only through the entries' up/down status.
 */
package com.hs.ha.monitor;

import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;
import com.hs.ha.RmiServiceUtil;
import com.hs.ha.XmlUtil;
import com.hs.ha.vo.MonitorInfo;

import java.io.IOException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Logger;

public class FileMonitor extends BasicMonitor {
    private static final int PRIMARY_FILE_THRESHOLD = 1;
    /**
     * initThreshold is called only from the constructor, so the threshold reflects the node's role
     * at construction time and not later role changes.
     */
    private static final int STANDBY_FILE_THRESHOLD = 2;
    private static Logger logger = LogManager.getInstance().getHaLog();

    ArrayList<FileUtil> rootList = new ArrayList<FileUtil>();

    public FileMonitor() {
        setName("file");
        initThreshold();
    }

    public ArrayList<FileUtil> getRootList() {
        return rootList;
    }

    public void addFileUtil(FileUtil fileUtil) {
        rootList.add(fileUtil);
    }

    private void initThreshold() {
        if (Manager.getInstance().isCurrHaPrimary()) {
            setMonitorThreshold(PRIMARY_FILE_THRESHOLD);
        } else {
            setMonitorThreshold(STANDBY_FILE_THRESHOLD);
        }
    }

    @Override
    public int monitorHaIndex() {
        return checkFile();
    }

    @Override
    public void start() throws Exception {

    }

    @Override
    public void stop() throws Exception {

    }

    /**
     * For each configured root, removes HA temp files under its root path.
     */
    public void deleteHaTempFilesAtBeginning() {
        for (FileUtil fileUtil : rootList) {
            fileUtil.deleteCurrentFolderHaTempFiles(fileUtil.getRootpath());
        }
    }

    private int checkFile() {
        boolean checkFileStatus = false;
        int index = 100;
        try {
            // Outside an HA pair no synchronization is attempted.
            if (!Manager.getInstance().isHaPair()) {
                return index;
            }
            // Every entry starts each cycle as up and only failing roots are marked down below, so
            // a root that recovers shows as up again.
            for (int i = 0; i < monitorInfoList.size(); i++) {
                MonitorInfo monitorInfo = monitorInfoList.get(i);
                monitorInfo.setLocalStatus("up");
            }
            for (FileUtil fileUtil : rootList) {
                // This is break, not continue: once any root is busy deleting or sending, it and
                // every root after it go unchecked this cycle.
                if (fileUtil.isDeleting() || fileUtil.isSending()) {
                    break;
                }

                if (Manager.getInstance().isCurrHaPrimary()) {
                    checkFileStatus = fileUtil.readAllFilesInfo();
                } else {
                    checkFileStatus = fileUtil.checkFileDirectory();
                }
                logger.info("checkFile rootPath" + fileUtil.getRootpath() + " checkFileStatus " + checkFileStatus);
                if (checkFileStatus) {
                    if (Manager.getInstance().isCurrHaPrimary()) {
                        fileUtil.compareDeleteFilesInfo();
                        fileUtil.compareSendFilesInfo();
                    }
                } else {
                    for (int i = 0; i < monitorInfoList.size(); i++) {
                        MonitorInfo monitorInfo = monitorInfoList.get(i);
                        // The entry is matched by its local config equal to the root path, and
                        // only the first match is marked down.
                        if (monitorInfo.getLocalConfig().equals(fileUtil.getRootpath())) {
                            monitorInfo.setLocalStatus("down");
                            break;
                        }
                    }
                }
            }

            // The standby stops here after checking its directories, while the primary goes on to
            // drive deletions and transfers.
            if (!Manager.getInstance().isCurrHaPrimary()) {
                return index;
            }

            for (FileUtil fileUtil : rootList) {
                // A root is skipped while a deletion is running either locally or, as the pair
                // service reports, on the remote side for the same path.
                if (fileUtil.isDeleting() || RmiServiceUtil.getPairMessageService().isDeleteFile(fileUtil.getRootpath())) {
                    continue;
                }
                // Delete files in remote directory
                if (fileUtil.getDeleteFileMapSize() > 0) {
                    logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(44), "running", fileUtil.getRootpath()));
                    fileUtil.deleteFiles();
                    logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(44), "over", fileUtil.getRootpath()));
                    // After one root's deletions the loop ends, so sends for that root and the
                    // roots after it wait for a later cycle; deletions always go before sends.
                    break;
                } else {

                    if (fileUtil.isSending() || RmiServiceUtil.getPairMessageService().isSendFile(fileUtil.getRootpath())) {
                        continue;
                    }

                    // copy files to remote directory
                    if (fileUtil.getSendFileMapSize() > 0) {
                        logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(27), "running", fileUtil.getRootpath()));
                        fileUtil.sendFiles();
                        logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(27), "over", fileUtil.getRootpath()));
                    }
                    // Earlier failed transfers are resent after the new sends for the same root.
                    if (fileUtil.getFailedFileMapSize() > 0) {
                        logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(32), "running", fileUtil.getRootpath()));
                        fileUtil.resendFailedFiles();
                        logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(32), "over", fileUtil.getRootpath()));
                    }
                }
            }

            // Modify the password of Tomcat's keystore file of remote host
            Map<String, String> keystorePassMap = XmlUtil.getTomcatKeystorePass();
            // Runs on the primary in every cycle, even when no file work was done, unless an
            // exception has already ended the check.
            RmiServiceUtil.getPairMessageService().modifyTomcatKeystorePass(keystorePassMap.get("keystorePass1"),
                    keystorePassMap.get("keystorePass2"));

            // Modify the password of database of remote host.
            Map<String, String> dbPwdMap = XmlUtil.getInstallXmlPwd();
            RmiServiceUtil.getPairMessageService().modifyRemoteInstallXml(dbPwdMap.get("legoDbPwd"), dbPwdMap.get("eSightDbPwd"));
            return index;
        } catch (RemoteException e) {
            logger.error("error", e);
        } catch (NotBoundException e) {
            logger.error("error", e);
        } catch (IOException e) {
            logger.error("error", e);
        }
        return index;
    }

    @Override
    public int getActionType() {
        return 0;
    }

    /**
     * Resets the remote file maps only on the primary of a pair and does nothing on any other
     * node.
     */
    public void resetFileUtil() {
        if (Manager.getInstance().isHaPair() && Manager.getInstance().isCurrHaPrimary()) {
            for (FileUtil fileUtil : rootList) {
                fileUtil.resetLocalFileUtilRemoteFileMap();
            }
        } else {
            return;
        }
    }
}
