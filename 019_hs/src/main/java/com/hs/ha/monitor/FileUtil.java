/*
 * Keeps one local directory tree in step with the same tree on a paired node reached over RMI, and
 * also accepts files sent the other way. On the sending side, readAllFilesInfo scans the local
 * tree and loads the pair's file map, compareDeleteFilesInfo and compareSendFilesInfo derive what
 * to delete and what to send, and deleteFiles and sendFiles push those changes. Entries that fail
 * are queued in failedFileMap for resendFailedFiles. Files travel under a temporary ".ha!" name,
 * and the receiving side's markAcceptFile renames them once the transfer is marked finished. The
 * maps and the isDeleting/isSending flags are per-instance state shared by these steps, and
 * nothing here synchronizes them.
 */
package com.hs.ha.monitor;

import com.hs.ha.AticInstallUtil;
import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.RmiServiceUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 文件操作工具类
 */
public class FileUtil {

    /**
     * 文件类型
     */
    public static final String FILE_TYPE = "file";

    /**
     * 文件夹类型
     */
    public static final String DOCUMENT_TYPE = "document";

    /**
     * 临时文件后缀
     */
    public static final String POSTFIX = ".ha!";

    /**
     * log4j日志
     */
    private static Logger logger = LogManager.getInstance().getHaLog();

    /**
     * 文件不完整的标记
     */
    private static final int SEND_MARK_RUNNING = 0;

    /**
     * 文件完整的标志
     */
    private static final int SEND_MARK_OVER = 1;

    /**
     * read and write byte actual length
     */
    private static final int MAX_READ_BYTE = 1 * 1024;

    /**
     * read and write max byte length
     */
    private static final int MAX_BYTE = 1 * 1024 * 1024;

    /**
     * root path
     */
    private String rootpath;

    /**
     * judge current folder exist
     */
    private boolean isLocalExist = false;

    /**
     * judge remote folder exist
     */
    private boolean isRemoteExist = false;

    /**
     * last current folder file map
     */
    private Map<String, FileInfo> lastLocalFileMap = new HashMap<String, FileInfo>();

    /**
     * current folder file map
     */
    private Map<String, FileInfo> localFileMap = new HashMap<String, FileInfo>();

    /**
     * remote file directory file map
     */
    private Map<String, FileInfo> remoteFileMap = new HashMap<String, FileInfo>();

    /**
     * delete file map
     */
    private Map<String, FileInfo> deleteFileMap = new HashMap<String, FileInfo>();

    /**
     * need to send file map
     */
    private Map<String, FileInfo> sendFileMap = new HashMap<String, FileInfo>();

    /**
     * send failed file map
     */
    private Map<String, FileInfo> failedFileMap = new HashMap<String, FileInfo>();

    /**
     * accept not complete file info
     */
    private FileInfo notCompleteFile = new FileInfo();

    /**
     * is doing delete action
     */
    private boolean isDeleting = false;

    /**
     * is doing send action
     */
    private boolean isSending = false;

    /**
     * The instantiation method
     * 
     * @param rootpath
     *            the current file directory path
     */
    public FileUtil(final String rootpath) {
        // rootpath may be null: setRemoteFileUtilRemoteFileMap then reports success with an empty
        // remote map, checkRemoteFile reports false, and isUnderRoot accepts any plain name.
        this.rootpath = rootpath;
    }

    /**
     * judge current folder exist
     * 
     * @return true exist or false no exist
     */
    public boolean isLocalExist() {
        // Set only by readAllFilesInfo and checkFileDirectory, so it stays false until one of them
        // has run.
        return isLocalExist;
    }

    /**
     * judge remote folder exist
     * 
     * @return true exist or false no exist
     */
    public boolean isRemoteExist() {
        return isRemoteExist;
    }

    /**
     * get the current folder root path
     * 
     * @return return current folder root path
     */
    public String getRootpath() {
        return rootpath;
    }

    /**
     * get the last current folder file map
     * 
     * @return return the last current folder file map
     */
    public Map<String, FileInfo> getLastLocalFileMap() {
        return lastLocalFileMap;
    }

    /**
     * get local file infos
     * 
     * @return return local file map
     */
    public Map<String, FileInfo> getLocalFileMap() {
        // Does a fresh recursive scan on every call and returns a new map, leaving localFileMap,
        // lastLocalFileMap and the existence flags untouched.
        return readCurrentFolderFilesInfoMap(rootpath);
    }

    /**
     * judge is now deleting
     * 
     * @return true is deleting or false no deleting
     */
    public boolean isDeleting() {
        return isDeleting;
    }

    /**
     * judge is now sending
     * 
     * @return true is sending or false no sendineg
     */
    public boolean isSending() {
        return isSending;
    }

    /**
     * clear the remote file map and reload it from the pair service
     */
    public void resetLocalFileUtilRemoteFileMap() {
        // setRemoteFileUtilRemoteFileMap replaces the map itself as its first step, and its
        // success result is dropped here.
        remoteFileMap = new HashMap<String, FileInfo>();
        setRemoteFileUtilRemoteFileMap();
    }

    /**
     * set remote file map
     * 
     * @return return whether execute success
     */
    public boolean setRemoteFileUtilRemoteFileMap() {
        boolean is = true;
        try {
            // The map is replaced before any check, so every failure path below leaves an empty
            // remote map; compareSendFilesInfo would then treat every local entry as missing on
            // the pair and queue it.
            remoteFileMap = new HashMap<String, FileInfo>();
            if (null == rootpath) {
                // A null root counts as success with an empty map, so readAllFilesInfo still sets
                // isRemoteExist to true in that case.
                return is;
            }
            // No pair service available means failure, which readAllFilesInfo stores as
            // isRemoteExist = false.
            if (RmiServiceUtil.getPairMessageService() == null) {
                is = false;
                logger.debug(LogUtil.getInfoMessage(Configer.getInstance()
                        .getLogMessage(31), "failure", rootpath));
                return is;
            }
            // The pair returns its own view of the same root, and its keys are compared directly
            // with the local scan keys in compareSendFilesInfo.
            Map<String, FileInfo> tempFileMap = RmiServiceUtil
                    .getPairMessageService().getRemoteFileMap(rootpath);
            if (null != tempFileMap) {
                // Entries are copied into this instance's own map, so later timestamp updates in
                // compareSendFilesInfo change the FileInfo objects but not the returned map's key
                // set.
                if (tempFileMap.size() > 0) {
                    remoteFileMap.putAll(tempFileMap);
                }
                is = true;
                logger.debug(LogUtil.getInfoMessage(Configer.getInstance()
                        .getLogMessage(31), "success", rootpath));
            } else {
                is = false;
                logger.debug(LogUtil.getInfoMessage(Configer.getInstance()
                        .getLogMessage(31), "failure", rootpath));
            }
        } catch (AccessException e) {
            logger.info("AccessException error " + e);
            is = false;
        } catch (RemoteException e) {
            logger.info("RemoteException error " + e);
            is = false;
        } catch (NotBoundException e) {
            logger.info("RemoteException error " + e);
            is = false;
        } catch (Exception e) {
            // Any other runtime failure during the remote call is logged and reported as failure
            // instead of being thrown.
            logger.info("Exception error fail " + e);
            is = false;
        }
        return is;
    }

    /**
     * read all the files
     * 
     * @return is read all the files success
     */
    public boolean readAllFilesInfo() {
        boolean is = false;
        // The previous scan becomes the baseline only while no deletions are pending. This keeps a
        // baseline that compareDeleteFilesInfo already consumed from being rebuilt before
        // deleteFiles has cleared the queue.
        if (deleteFileMap.size() == 0) {
            lastLocalFileMap = new HashMap<String, FileInfo>();
            lastLocalFileMap.putAll(localFileMap);
        }
        // readCurrentFolderFilesInfo fills this field directly, recursing into subdirectories, so
        // it must be a fresh map before the scan starts.
        localFileMap = new HashMap<String, FileInfo>();
        isLocalExist = readCurrentFolderFilesInfo(rootpath);
        if (isLocalExist) {
            logger.debug(LogUtil.getInfoMessage(Configer.getInstance()
                    .getLogMessage(25), "success", rootpath));
        } else {
            logger.debug(LogUtil.getInfoMessage(Configer.getInstance()
                    .getLogMessage(25), "failure", rootpath));
        }
        // The remote map is loaded even when the local scan failed. The result is true only when
        // both sides succeed.
        isRemoteExist = setRemoteFileUtilRemoteFileMap();
        if (isLocalExist && isRemoteExist) {
            is = true;
        }
        return is;
    }

    /**
     * check current folder and remote folder exist
     * 
     * @return is local and remote folder exist
     */
    public boolean checkFileDirectory() {
        boolean is = false;
        // Only the local flag is updated here. The remote check result is not stored in
        // isRemoteExist.
        isLocalExist = checkCurrentFile(rootpath);
        if (isLocalExist) {
            if (checkRemoteFile()) {
                is = true;
            }
        }
        return is;
    }

    /**
     * 检查本地文件夹
     * 
     * @param path
     *            本地文件夹路径
     * @return 是否存在
     */
    public boolean checkCurrentFile(final String path) {
        boolean is = false;
        File file = new File(path);
        if (file.exists()) {
            // A path that exists but is a plain file returns false without the failure log that a
            // missing path gets.
            if (file.isDirectory()) {
                is = true;
            }
        } else {
            is = false;
            logger.info(LogUtil.getInfoMessage(Configer.getInstance()
                    .getLogMessage(26), "failure", path));
        }
        return is;
    }

    /**
     * 检查远程文件夹是否存在
     * 
     * @return 是否存在
     */
    private boolean checkRemoteFile() {
        boolean is = false;
        try {
            // Guarded the same way as setRemoteFileUtilRemoteFileMap, except that a null root
            // yields false here.
            if (null == rootpath) {
                return is;
            }
            // A missing pair service is treated as "remote directory not present" and is not
            // logged.
            if (RmiServiceUtil.getPairMessageService() == null) {
                return is;
            }
            is = RmiServiceUtil.getPairMessageService()
                    .remoteFileDirectoryExist(rootpath);
        } catch (RemoteException e) {
            logger.info("RemoteException error fail " + e);
        } catch (NotBoundException e) {
            logger.info("NotBoundException error fail " + e);
        } catch (Exception e) {
            logger.info("Exception error fail " + e);
        }
        return is;
    }

    /**
     * collect the files that existed last time but no longer exist locally
     */
    public void compareDeleteFilesInfo() {
        // While deletions from an earlier pass are still pending, nothing new is collected, so a
        // failed deletion is retried before the baseline is compared again.
        if (deleteFileMap.size() > 0) {
            return;
        }
        // A key present in the baseline but absent from the new scan is a deletion. For example,
        // "filea.txt_/data/" that was seen last time but is gone now is queued, with its old
        // FileInfo, for removal on the pair.
        for (Map.Entry<String, FileInfo> last : lastLocalFileMap.entrySet()) {
            if (null == localFileMap.get(last.getKey())) {
                deleteFileMap.put(last.getKey(), last.getValue());
            }
        }
        // The baseline is emptied once deletions are queued. readAllFilesInfo leaves it empty
        // until deleteFiles has drained deleteFileMap, so the same deletions are not detected
        // twice.
        if (deleteFileMap.size() > 0) {
            lastLocalFileMap = new HashMap<String, FileInfo>();
        }
    }

    /**
     * 读取root目录下本地文件信息
     * 
     * @param path
     *            root目录
     * @return is read all the files success
     */
    private boolean readCurrentFolderFilesInfo(final String path) {
        boolean is = false;
        File filedir = new File(path);
        // A root that is not a directory yields false and leaves localFileMap empty.
        if (filedir.isDirectory()) {
            File[] farray = filedir.listFiles();
            String key = "";
            // An empty directory is still a successful scan: is becomes true with no entries
            // added.
            if (null != farray && farray.length > 0) {
                for (File f : farray) {
                    FileInfo fi = new FileInfo();
                    // Skips names that end in ".ha!" (in-flight transfer temp files). "x.ha!" is
                    // skipped, while "x.ha!.bak" is kept because the text from its last ".ha!" to
                    // the end is not exactly ".ha!".
                    if ((f.getName().indexOf(POSTFIX) < 0)
                            || !f.getName()
                                    .substring(
                                            f.getName()
                                                    .lastIndexOf(
                                                            POSTFIX),
                                            f.getName().length())
                                    .equals(POSTFIX)) {
                        fi.setName(f.getName());
                        fi.setParent(f.getParent());
                        // path is the directory that was listed, as passed in, not the file's own
                        // path. Sending later concatenates path + name.
                        fi.setPath(path);
                        fi.setModifyDate(f.lastModified());
                        if (f.isDirectory()) {
                            fi.setType(DOCUMENT_TYPE);
                            // Keys join type, name and parent path. With root "/data/",
                            // subdirectory "conf" gets key "documentconf_/data/" and a file a.txt
                            // inside it gets "filea.txt_/data/conf/", so equal names in different
                            // folders stay distinct.
                            key = DOCUMENT_TYPE + fi.getName() + "_" + fi.getPath();
                            localFileMap.put(key, fi);
                            // A separator is appended so children are recorded with a path that
                            // ends in one, letting path + name form the full file path.
                            readCurrentFolderFilesInfo(f.getPath()
                                    + System.getProperty("file.separator"));
                        } else {
                            fi.setType(FILE_TYPE);
                            key = FILE_TYPE + fi.getName() + "_" + fi.getPath();
                            localFileMap.put(key, fi);
                        }
                    }
                }
            }
            is = true;
        } else {
            is = false;
            logger.info(LogUtil.getInfoMessage(Configer.getInstance()
                    .getLogMessage(26), "failure", path));
        }
        return is;
    }

    /**
     * read current folder files info map
     * 
     * @param path
     *            current folder path
     * @return return current folder files info map
     */
    private Map<String, FileInfo> readCurrentFolderFilesInfoMap(
            final String path) {
        // Applies the same filter and key rules as readCurrentFolderFilesInfo, but builds and
        // returns its own map. A root that is not a directory gives an empty map, and there is no
        // success flag.
        Map<String, FileInfo> tempMap = new HashMap<String, FileInfo>();
        File filedir = new File(path);
        if (filedir.isDirectory()) {
            File[] farray = filedir.listFiles();
            if (null != farray) {
                String key = "";
                for (File f : farray) {
                    FileInfo fi = new FileInfo();
                    if ((f.getName().indexOf(POSTFIX) < 0)
                            || !f.getName()
                                    .substring(
                                            f.getName()
                                                    .lastIndexOf(
                                                            POSTFIX),
                                            f.getName().length())
                                    .equals(POSTFIX)) {
                        fi.setName(f.getName());
                        fi.setParent(f.getParent());
                        fi.setPath(path);
                        fi.setModifyDate(f.lastModified());
                        if (f.isDirectory()) {
                            fi.setType(DOCUMENT_TYPE);
                            key = DOCUMENT_TYPE + fi.getName() + "_" + fi.getPath();
                            tempMap.put(key, fi);
                            // Each subdirectory's entries are merged into the parent's map. Keys
                            // include the path, so entries from different levels do not overwrite
                            // each other.
                            tempMap.putAll(readCurrentFolderFilesInfoMap(f.getPath()
                                    + System.getProperty("file.separator")));
                        } else {
                            fi.setType(FILE_TYPE);
                            key = FILE_TYPE + fi.getName() + "_" + fi.getPath();
                            tempMap.put(key, fi);
                        }
                    }
                }
            }
        } else {
            logger.info(LogUtil.getInfoMessage(Configer.getInstance()
                    .getLogMessage(26), "failure", path));
        }
        return tempMap;
    }

    /**
     * delete current folder ha temp files
     * 
     * @param path
     *            current folder path
     */
    public void deleteCurrentFolderHaTempFiles(final String path) {
        // Walks the tree recursively and deletes only plain files whose name ends in ".ha!".
        // Directories themselves are never removed.
        File filedir = new File(path);
        if (filedir.isDirectory()) {
            File[] farray = filedir.listFiles();
            if (null != farray) {
                for (File f : farray) {
                    if (f.isDirectory()) {
                        deleteCurrentFolderHaTempFiles(f.getPath()
                                + System.getProperty("file.separator"));
                    } else {
                        // The empty branch keeps every file that is not a ".ha!" temp file; only
                        // the else branch deletes.
                        if ((f.getName().indexOf(POSTFIX) < 0)
                                || !f.getName()
                                        .substring(
                                                f.getName()
                                                        .lastIndexOf(
                                                                POSTFIX),
                                                f.getName()
                                                        .length())
                                        .equals(POSTFIX)) {
                        } else {
                            if (f.delete()) {
                                logger.debug(LogUtil.getInfoMessage(Configer
                                        .getInstance().getLogMessage(41),
                                        "success", f.getName()));
                            } else {
                                logger.debug(LogUtil.getInfoMessage(Configer
                                        .getInstance().getLogMessage(41),
                                        "failure", f.getName()));
                            }
                        }
                    }
                }
            }
            // The success message for the directory is logged even when some individual deletions
            // failed; those are reported only in the per-file debug logs.
            logger.info(LogUtil.getInfoMessage(Configer.getInstance()
                    .getLogMessage(39), "success", path));
        } else {
            logger.info(LogUtil.getInfoMessage(Configer.getInstance()
                    .getLogMessage(39), "failure", path));
        }
    }

    /**
     * compare current folder files and remote file directory to get the need to
     * send files info
     */
    public void compareSendFilesInfo() {
        // No send list is built while deletions are pending, so deleting always finishes before
        // new sends are computed. The old sendFileMap is left as it was.
        if (deleteFileMap.size() > 0) {
            return;
        } else {
            // Rebuilt on every pass. Anything not re-selected here is dropped, and unsent failures
            // survive only in failedFileMap.
            sendFileMap = new HashMap<String, FileInfo>();
            for (Map.Entry<String, FileInfo> local : localFileMap.entrySet()) {
                // Keys under two fixed directory patterns are never synchronized. The second rule
                // also requires "collector_service_ip" in the key, which matches the file that
                // modifyRemoteCollectorIp rewrites locally from another file.
                if (local.getKey()
                        .contains(
                                "Tomcat6" + File.separator
                                        + "Lego-UI-Plat" + File.separator
                                        + "WEB-INF" + File.separator
                                        + "lib")
                        || (local.getKey()
                                .contains(
                                        "components" + File.separator
                                                + "antiddos_collector"
                                                + File.separator + "conf")
                                && local.getKey().contains("collector_service_ip"))) {
                    continue;
                }

                FileInfo localFile = local.getValue();
                FileInfo remoteFile = remoteFileMap.get(local.getKey());
                if (null != remoteFile) {
                    // For a fixed set of configuration file names in specific directories, any
                    // timestamp difference triggers a send, even when the pair's copy is newer.
                    // For example, with remote 1000 and local 900, such a file is sent, while an
                    // ordinary file is not.
                    if (remoteFile.getModifyDate() != localFile.getModifyDate()) {
                        if (localFile.getName().equals("db.conf")
                                && localFile.getPath().contains(
                                        "antiddos_collector"
                                                + File.separator + "conf")) {
                            sendFileMap.put(local.getKey(), localFile);
                            // The cached remote timestamp is advanced to the local value, so a
                            // later compare against the same remoteFileMap (before it is reloaded)
                            // does not select the file again.
                            remoteFile.setModifyDate(localFile.getModifyDate());
                            continue;
                        } else if (localFile.getName().equals("jdbc.properties")
                                && localFile.getPath().contains(
                                        "LegoRuntime" + File.separator + "conf")) {
                            sendFileMap.put(local.getKey(), localFile);
                            remoteFile.setModifyDate(localFile.getModifyDate());
                            continue;
                        } else if ((localFile.getName().equals("keystore.txt")
                                || localFile.getName().equals("keystorebackup.txt")
                                || localFile.getName().equals("kkeeyystore.txt") || localFile
                                .getName()
                                .equals("kkeeyystorebackup.txt"))
                                && localFile.getPath().contains(
                                        "bin" + File.separator + "etc"
                                                + File.separator + "config"
                                                + File.separator + "sdp")) {
                            sendFileMap.put(local.getKey(), localFile);
                            remoteFile.setModifyDate(localFile.getModifyDate());
                            continue;
                        } else if ((localFile.getName().equals("kkeeyystore.txt") || localFile
                                .getName().equals("kkeeyystorebackup.txt"))
                                && localFile.getPath().contains(
                                        File.separator + "components"
                                                + File.separator + "common"
                                                + File.separator + "sdp")) {
                            sendFileMap.put(local.getKey(), localFile);
                            remoteFile.setModifyDate(localFile.getModifyDate());
                            continue;
                        } else if (localFile.getName().equals("sgipConf.properties")
                                && localFile.getPath().contains(
                                        "LegoRuntime" + File.separator + "spconfig"
                                                + File.separator + "sgip")) {
                            sendFileMap.put(local.getKey(), localFile);
                            remoteFile.setModifyDate(localFile.getModifyDate());
                            continue;
                        }
                    }

                    // General rule: send only when the local copy is strictly newer. Equal or
                    // older local timestamps leave the pair's copy alone.
                    if (remoteFile.getModifyDate() < localFile.getModifyDate()) {
                        sendFileMap.put(local.getKey(), localFile);
                        remoteFile.setModifyDate(localFile.getModifyDate());
                    }
                } else {
                    // An entry unknown to the pair is added to the cached remote map and queued.
                    // Both files and directories take this path, and sendFiles distinguishes them
                    // by type.
                    remoteFileMap.put(local.getKey(), local.getValue());
                    sendFileMap.put(local.getKey(), local.getValue());
                }
            }
        }
    }

    /**
     * delete the files of deleteFileMap on the remote side
     */
    public void deleteFiles() {
        // The flag is raised for the whole remote call and is cleared on every return path below,
        // including the early exits when the service is unavailable.
        isDeleting = true;
        try {
            if (RmiServiceUtil.getPairMessageService() == null) {
                isDeleting = false;
                return;
            }
        } catch (RemoteException e2) {
            isDeleting = false;
            return;
        } catch (NotBoundException e2) {
            isDeleting = false;
            return;
        }
        try {
            // The count is taken before the call so the success figure can be derived. For
            // example, 5 requested with 2 returned as failed logs 3 successes and 2 failures.
            int requestedCount = deleteFileMap.size();
            Map<String, FileInfo> falseDeleteFileMap = RmiServiceUtil
                    .getPairMessageService().deleteFiles(rootpath, deleteFileMap);
            // The pair returns the subset it could not delete. An empty result clears the queue,
            // which lets readAllFilesInfo refresh the baseline again.
            if (falseDeleteFileMap.size() == 0) {
                deleteFileMap = new HashMap<String, FileInfo>();
                logger.debug(LogUtil.getInfoMessage(Configer.getInstance()
                        .getLogMessage(43), "success",
                        String.valueOf(requestedCount), rootpath));
            } else {
                // Only the failed entries stay queued, and compareDeleteFilesInfo keeps them
                // instead of recomputing.
                deleteFileMap = new HashMap<String, FileInfo>();
                deleteFileMap.putAll(falseDeleteFileMap);
                logger.debug(LogUtil.getInfoMessage(Configer.getInstance()
                        .getLogMessage(43), "success", String
                        .valueOf(requestedCount
                                - falseDeleteFileMap.size()), rootpath));
                logger.debug(LogUtil.getInfoMessage(Configer.getInstance()
                        .getLogMessage(43), "failure",
                        falseDeleteFileMap.size(), rootpath));
            }
        } catch (AccessException e) {
            // On an RMI failure deleteFileMap is left unchanged, so the whole set is retried on
            // the next call.
            logger.error("error", e);
        } catch (RemoteException e) {
            logger.error("error", e);
        } catch (NotBoundException e) {
            logger.error("error", e);
        }
        isDeleting = false;
    }

    /**
     * sendFileMap current folder files to remote path
     * 
     * @throws IOException
     *             IOException
     */
    public void sendFiles() throws IOException {
        // isSending is cleared at the end and on each early return. An exception not caught inside
        // the loop, such as a RemoteException, propagates as an IOException and leaves the flag
        // set.
        isSending = true;
        try {
            if (RmiServiceUtil.getPairMessageService() == null) {
                isSending = false;
                return;
            }
        } catch (RemoteException e2) {
            isSending = false;
            return;
        } catch (NotBoundException e2) {
            isSending = false;
            return;
        }
        boolean isRecived = false;
        String tempFileName = "";
        // sendFileMap is not cleared here. Its contents are replaced on the next
        // compareSendFilesInfo.
        for (Map.Entry<String, FileInfo> sendMap : sendFileMap.entrySet()) {
            FileInfo send = sendMap.getValue();
            FileInputStream fis = null;
            try {
                // Directories are created on the pair with the local modify date, and no bytes are
                // sent for them.
                if (send.getType().endsWith(DOCUMENT_TYPE)) {
                    // make document
                    RmiServiceUtil.getPairMessageService().makeDir(
                            send.getPath(), send.getName(),
                            send.getModifyDate());
                } else {
                    // The local file is opened before anything is created remotely, so a file that
                    // vanished since the scan lands in failedFileMap through
                    // FileNotFoundException.
                    fis = new FileInputStream(send.getPath() + send.getName());
                    // The pair receives the data under name + ".ha!", which local scans skip and
                    // markAcceptFile later renames to the real name.
                    tempFileName = send.getName() + POSTFIX;
                    // When makeFile returns false, nothing more is sent for this file and it is
                    // not queued in failedFileMap.
                    if (RmiServiceUtil.getPairMessageService().makeFile(
                            send.getPath(), tempFileName, send.getModifyDate())) {
                        byte[] b = new byte[MAX_READ_BYTE];
                        List<byte[]> streamByte = new ArrayList<byte[]>();
                        // endLength stays 1024 until a read returns fewer bytes. For a 2500-byte
                        // file the reads give 1024, 1024 and 452, so three chunks are sent with
                        // endLength 452.
                        int endLength = MAX_READ_BYTE;
                        int len = 0;
                        // start mark
                        RmiServiceUtil.getPairMessageService().markFile(
                                send.getPath(), tempFileName, SEND_MARK_RUNNING, 0L);
                        isRecived = true;
                        // write and send file
                        while ((len = fis.read(b)) != -1) {
                            if (len < MAX_READ_BYTE) {
                                endLength = len;
                            }
                            // The buffer is reused by the next read, so each chunk must be a copy.
                            // The copy is always 1024 bytes long, which is why endLength travels
                            // with the batch.
                            streamByte.add(b.clone());
                            // A batch is sent after 1024 chunks of 1024 bytes each, so one RMI
                            // call carries at most 1 MiB.
                            if (streamByte.size() == MAX_READ_BYTE) {
                                isRecived = RmiServiceUtil
                                        .getPairMessageService().sendFileByte(
                                                send.getPath(), tempFileName,
                                                streamByte, endLength);
                                if (!isRecived) {
                                    // A refused batch stops reading. The false result then causes
                                    // the final remainder call to be skipped.
                                    break;
                                }
                                streamByte = new ArrayList<byte[]>();
                            }
                        }
                        // send left byte
                        isRecived = isRecived && RmiServiceUtil.getPairMessageService()
                                .sendFileByte(send.getPath(), tempFileName,
                                        streamByte, endLength);
                        // The preceding call sends the remainder, fewer than 1024 chunks and
                        // possibly none: an empty list for an empty file or one that is an exact
                        // multiple of 1 MiB. Only full success marks the file finished (0 to 1)
                        // with its modify date.
                        if (!isRecived) {
                            // On failure the temp file stays unfinished on the pair, and the entry
                            // is retried by resendFailedFiles.
                            failedFileMap.put(sendMap.getKey(), send);
                        } else {
                            // 0 --> 1
                            RmiServiceUtil.getPairMessageService().markFile(
                                    send.getPath(), tempFileName,
                                    SEND_MARK_OVER, send.getModifyDate());
                        }
                        fis.close();
                    }
                }
            } catch (FileNotFoundException e) {
                // A file removed between scan and send, a read error, or a lookup failure all
                // queue the entry for a later retry.
                failedFileMap.put(sendMap.getKey(), send);
            } catch (IOException e) {
                failedFileMap.put(sendMap.getKey(), send);
            } catch (NotBoundException e) {
                failedFileMap.put(sendMap.getKey(), send);
            } finally {
                if (null != fis) {
                    fis.close();
                }
            }
        }
        isSending = false;
    }

    /**
     * resend the failed files
     * 
     * @throws IOException
     *             IOException
     */
    public void resendFailedFiles() throws IOException {
        // Follows the same transfer protocol as sendFiles, but works from failedFileMap and
        // removes entries as they succeed.
        isSending = true;
        try {
            if (RmiServiceUtil.getPairMessageService() == null) {
                isSending = false;
                return;
            }
        } catch (RemoteException e) {
            isSending = false;
            return;
        } catch (NotBoundException e) {
            isSending = false;
            return;
        }
        boolean isRecived = false;
        String tempFileName = "";
        // Iterates over a copy because entries are removed from failedFileMap inside the loop.
        // Removing them while iterating the map itself would throw
        // ConcurrentModificationException.
        Map<String, FileInfo> tempFileMap = new HashMap<String, FileInfo>(failedFileMap);
        for (Map.Entry<String, FileInfo> sendMap : tempFileMap.entrySet()) {
            FileInfo send = sendMap.getValue();
            FileInputStream fis = null;

            try {
                if (send.getType().endsWith(FileUtil.DOCUMENT_TYPE)) {
                    // make document
                    RmiServiceUtil.getPairMessageService().makeDir(
                            send.getPath(), send.getName(), send.getModifyDate());
                } else {
                    // Entries added through resendAFile carry only name, path and type, so the
                    // file is read by path + name just like a scanned entry.
                    fis = new FileInputStream(send.getPath() + send.getName());
                    tempFileName = send.getName() + FileUtil.POSTFIX;
                    if (RmiServiceUtil.getPairMessageService().makeFile(
                            send.getPath(), tempFileName, send.getModifyDate())) {
                        byte[] b = new byte[MAX_READ_BYTE];
                        List<byte[]> streamByte = new ArrayList<byte[]>();
                        int endLength = MAX_READ_BYTE;
                        int len = 0;
                        // start mark
                        RmiServiceUtil.getPairMessageService().markFile(
                                send.getPath(), tempFileName, SEND_MARK_RUNNING, 0L);
                        // Starts the same running-mark, batch and remainder sequence as sendFiles:
                        // 1024-byte chunks, 1024 chunks per call, with endLength taken from the
                        // last short read.
                        isRecived = true;
                        // write and send file
                        while ((len = fis.read(b)) != -1) {
                            if (len < MAX_READ_BYTE) {
                                endLength = len;
                            }
                            streamByte.add(b.clone());
                            if (streamByte.size() == MAX_READ_BYTE) {
                                isRecived = RmiServiceUtil
                                        .getPairMessageService().sendFileByte(
                                                send.getPath(), tempFileName,
                                                streamByte, endLength);
                                if (!isRecived) {
                                    break;
                                }
                                streamByte = new ArrayList<byte[]>();
                            }
                        }
                        // send left byte
                        isRecived = isRecived && RmiServiceUtil.getPairMessageService()
                                .sendFileByte(send.getPath(), tempFileName,
                                        streamByte, endLength);
                        // Only a fully sent and marked file leaves the retry queue. A refused
                        // batch leaves it queued for the next call.
                        if (isRecived) {
                            // 0 --> 1
                            RmiServiceUtil.getPairMessageService().markFile(
                                    send.getPath(), tempFileName, SEND_MARK_OVER, send.getModifyDate());
                            failedFileMap.remove(sendMap.getKey());
                        }
                    }
                }

            } catch (FileNotFoundException e) {
                // A missing file is dropped only when no file of that name (compared ignoring
                // case) remains in its directory. Otherwise it stays queued.
                if (!isFileExist(send.getName(), send.getPath())) {
                    // remove not exist file
                    failedFileMap.remove(sendMap.getKey());
                }
            } catch (IOException e) {
                // Read and RMI lookup errors are logged and the entry remains in failedFileMap for
                // the next attempt.
                logger.error("error", e);
            } catch (NotBoundException e) {
                logger.error("error", e);
            } finally {
                if (null != fis) {
                    fis.close();
                }
            }
        }
        isSending = false;
    }

    /**
     * the current path is exist the name file
     * 
     * @param fileName
     *            file name
     * @param path
     *            current path
     * @return true is exist or false no exist
     */
    private boolean isFileExist(String fileName, String path) {
        // Compares names ignoring case, so "A.TXT" counts as present for "a.txt". A path that is
        // not a directory yields false.
        boolean is = false;
        File filedir = new File(path);
        if (filedir.isDirectory()) {
            File[] farray = filedir.listFiles();
            if (null != farray) {
                for (File f : farray) {
                    if (f.getName().equalsIgnoreCase(fileName)) {
                        is = true;
                        break;
                    }
                }
            }
        }
        return is;
    }

    /**
     * mark accept file info rename file
     * 
     * @param name
     *            file name
     * @param path
     *            file path
     * @param mark
     *            file write is finished
     * @param modifyDate
     *            file last modified date
     * @return true is success or false fail
     */
    public boolean markAcceptFile(final String name, final String path, final int mark, long modifyDate) {
        // Receiver side of a transfer. Tracks one in-flight temp file in notCompleteFile: a
        // matching finish mark completes and renames it, and a new name or path abandons any
        // previous unfinished file and asks the pair to resend it.
        boolean is = false;
        // Names with separators, "." or "..", and targets outside the root are rejected before any
        // file is touched or state changes.
        if (!isUnderRoot(path, name)) {
            logger.info(LogUtil.getInfoMessage(Configer.getInstance()
                    .getLogMessage(26), "failure", path));
            return is;
        }
        // Name and path are matched ignoring case. A repeated running mark for the current file
        // just returns true and changes nothing.
        if ((null != notCompleteFile.getName())
                && notCompleteFile.getName().equalsIgnoreCase(name)) {
            if ((null != notCompleteFile.getPath())
                    && notCompleteFile.getPath().equalsIgnoreCase(path)) {
                is = true;
                if (mark == SEND_MARK_OVER) {
                    File file = new File(path + name);
                    // The final name is everything before the last ".ha!". For example, "/data/" +
                    // "a.txt.ha!" becomes "/data/a.txt". A name without ".ha!" would make
                    // substring throw.
                    File dest = new File(path
                            + name.substring(0, name.lastIndexOf(POSTFIX)));
                    
                    // The sender's modify date is applied to both the final path and the temp file
                    // before the rename, so the renamed file keeps the sender's timestamp
                    // whichever call took effect.
                    boolean isModifySuccess = dest.setLastModified(modifyDate);
                    if (isModifySuccess) {
                        logger.debug(LogUtil.getInfoMessage(Configer.getInstance()
                                .getLogMessage(40), "success", dest.getName()));
                    }
                    
                    isModifySuccess = file.setLastModified(modifyDate);
                    if (isModifySuccess) {
                        logger.debug(LogUtil.getInfoMessage(Configer.getInstance()
                                .getLogMessage(40), "success", file.getName()));
                    }
                    
                    String lastName = file.getName();
                    // A failed rename is not logged, and tracking is still cleared below, so no
                    // resend is requested for it.
                    if (file.renameTo(dest)) {
                        logger.debug(LogUtil.getInfoMessage(Configer.getInstance()
                                .getLogMessage(42), "success", lastName, dest.getName()));
                 }
                    // Clearing the tracked file means the next mark for a different file does not
                    // treat this one as abandoned.
                    notCompleteFile = new FileInfo();
                }
            }
        }
        // Reached for a mark on a file other than the tracked one, or for a first mark with
        // nothing tracked.
        if (!is) {
            if ((null != notCompleteFile.getName())
                    && (null != notCompleteFile.getPath())) {
                // The previously tracked file never got its finish mark: its partial temp file is
                // deleted and the pair is asked to send it again.
                File file = new File(notCompleteFile.getPath()
                        + notCompleteFile.getName());
                if (file.exists()) {
                    is = file.delete();
                }
                try {
                    // Resend requests go back to the pair using the temp name as recorded, for
                    // example "a.txt.ha!".
                    RmiServiceUtil.getPairMessageService().resendFile(
                            notCompleteFile.getPath(),
                            notCompleteFile.getName());
                } catch (RemoteException e) {
                    logger.error("error", e);
                } catch (NotBoundException e) {
                    logger.error("error", e);
                }
            }
            // The new file becomes the tracked one whatever mark it came with, so this branch
            // always returns true.
            notCompleteFile = new FileInfo();
            notCompleteFile.setName(name);
            notCompleteFile.setPath(path);
            notCompleteFile.setMark(mark);
            is = true;
        }
        return is;
    }

    /**
     * check that the file name is a plain name and the file lies under the root path
     * 
     * @param path
     *            file path
     * @param name
     *            file name
     * @return true if the file lies under the root path
     */
    private boolean isUnderRoot(final String path, final String name) {
        // Only plain names are accepted. "../x" and "a/b" fail here before any path is resolved.
        if (null == path || null == name || name.indexOf('/') >= 0
                || name.indexOf('\\') >= 0 || ".".equals(name) || "..".equals(name)) {
            return false;
        }
        // Without a root there is nothing to check against, so any plain name passes.
        if (null == rootpath) {
            return true;
        }
        try {
            // The root gets a trailing separator so a sibling sharing its prefix does not match.
            // With root "/data", the target "/database/x" fails while "/data/x" passes.
            String root = new File(rootpath).getCanonicalPath();
            if (!root.endsWith(File.separator)) {
                root = root + File.separator;
            }
            // Canonical resolution removes ".." segments in path and follows symlinks, so the
            // prefix test is made against the real location.
            String target = new File(path + name).getCanonicalPath();
            return target.startsWith(root);
        } catch (IOException e) {
            logger.error("error", e);
            return false;
        }
    }

    /**
     * resend a file info
     * 
     * @param name
     *            file name
     * @param path
     *            file current path
     */
    public void resendAFile(String name, String path) {
        // Queues a file for resendFailedFiles without scanning. The key uses the same "file" +
        // name + "_" + path form as the scan, so it replaces an existing failed entry for the same
        // file.
        FileInfo resend = new FileInfo();
        resend.setName(name);
        resend.setPath(path);
        resend.setType(FileUtil.FILE_TYPE);
        String key = FILE_TYPE + name + "_" + path;
        failedFileMap.put(key, resend);
    }

    /**
     * does nothing
     * 
     * @param fileUtil
     *            current FileUtil class object
     * @param fileList
     *            need compare FileUtil list
     */
    public void isInList(final FileUtil fileUtil, final ArrayList<FileUtil> fileList) {
        return;
    }

    /**
     * return the send file map size
     * 
     * @return return the send file map size
     */
    public int getSendFileMapSize() {
        // Reflects the last compareSendFilesInfo pass, since sendFiles does not clear the map.
        return sendFileMap.size();
    }

    /**
     * return the failed file map size
     * 
     * @return return the failed file map size
     */
    public int getFailedFileMapSize() {
        return failedFileMap.size();
    }
    
    /**
     * return the delete file map size
     * 
     * @return return the delete file map size
     */
    public int getDeleteFileMapSize() {
        return deleteFileMap.size();
    }
    
    @Override
    public String toString() {
        return "FileUtil [rootpath=" + rootpath + ", isLocalExist=" + isLocalExist + ", isRemoteExist="
                + isRemoteExist + ", lastLocalFileMap=" + lastLocalFileMap + ", localFileMap=" + localFileMap
                + ", remoteFileMap=" + remoteFileMap + ", deleteFileMap=" + deleteFileMap + ", sendFileMap="
                + sendFileMap + ", failedFileMap=" + failedFileMap + ", notCompleteFile=" + notCompleteFile
                + ", isDeleting=" + isDeleting + ", isSending=" + isSending + "]";
    }
    
    /**
     * 修改远端collectorip配置文件中的内容
     * @return 是否成功修改remotecollectoririp
     */
    public static boolean modifyRemoteCollectorIp() {
        // Copies the installation's ATIC service IP file over the collector's service IP file,
        // which compareSendFilesInfo excludes from synchronization.
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            String installPath = AticInstallUtil.getInstance().getInstallPath();
            File aticServiceIpPath = new File(installPath
                    + "/components/atic/conf/atic_service_ip");
            // A missing source file returns false before the target is opened, so the existing
            // target is left untouched.
            if (!aticServiceIpPath.exists()) {
                return false;
            }
            File collectorIpPath = new File(installPath
                    + "/components/antiddos_collector/conf/collector_service_ip");
            in = new FileInputStream(aticServiceIpPath);
            // Opening the output truncates the target, so a read error part way through leaves it
            // partly written and returns false.
            out = new FileOutputStream(collectorIpPath);
            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies in 1 KiB blocks and writes only the bytes actually read on each pass.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            logger.error("error", e);
            return false;
        } finally {
            // Both streams are closed on every path. Close errors are only logged and do not
            // change the result.
            closeIn(in);
            closeOut(out);
        }
        return true;
    }
    
    /**
     * 关闭写出流
     * @param out 写出流
     */
    private static void closeOut(final OutputStream out) {
        if(null != out) {
            try {
                out.close();
            } catch (IOException e) {                
                logger.error("error", e);
            }
        }
    }
    
    /**
     * 关闭输入流
     * @param in 输入流
     */
    private static void closeIn(final InputStream in) {
        if(null != in) {
            try {
                in.close();
            } catch (IOException e) {                
                logger.error("error", e);
            }            
        }
    }

    /**
     * 重新编写atic_web_ip中的内容
     * @param floatIP 统一的floatip，按给定格式再次写入
     */
    public static void modifyAticWebIp(String floatIP) {
        // The file is written in the platform default charset.
        String csn = Charset.defaultCharset().name();
        
        BufferedWriter bw = null;
        OutputStreamWriter osw = null;
        FileOutputStream fos = null;
        try {
            String path = AticInstallUtil.getInstance().getInstallPath()
                    + "/components/atic/conf/atic_web_ip";
            // Opening the stream truncates atic_web_ip, so an empty floatIP leaves the file empty
            // instead of keeping its old content.
            fos = new FileOutputStream(path);
            osw = new OutputStreamWriter(fos, csn);
            bw = new BufferedWriter(osw);
            if (!floatIP.isEmpty()) {
                bw.write(floatIP);
            }
        } catch (IOException e) {
            logger.error("error", e);
        } finally {
            // Closed from the outermost wrapper inward. Closing bw flushes the buffered text
            // first, and the later closes are already-closed no-ops, each guarded separately.
            if (null != bw) {
                try {
                    bw.close();
                } catch (IOException e) {
                    logger.error("error", e);
                }
            }
            if (null != osw) {
                try {
                    osw.close();
                } catch (IOException e) {
                    logger.error("error", e);
                }
            }
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    logger.error("error", e);
                }
            }
        }
    }
}
