/*
 * Runs as a background task that pushes local ".txt" event files to an SFTP server and then
 * deletes them locally. On start, if the portal process is active and the event directory exists,
 * it clears that directory and writes and uploads a restart marker. It then polls forever:
 * scanFile picks up to 100 pending files, getSftpConnect opens a fresh session, and doSftpImprot
 * uploads each file under its temp name before renaming it. The static sftp field holds the
 * channel for the current pass so it can be closed afterwards, and the static list of
 * uploaded-but-undeleted names stops those files from being sent again.
 */
package com.hs.atic.collector.db.protal;

import com.hs.atic.collector.biz.event.protal.ProtalServiceFactory;
import com.hs.atic.collector.entity.protal.ProtalServiceConfInfo;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.protal.ProtalConstants;
import com.hs.atic.collector.util.protal.ProtalUtil;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

public final class SftpImportTool  implements Runnable{
    private static final Logger LOGGER = LogManager.getInstance().getMssLogger();
    private static final int MAX_IMPORT_FILE_NUM = 100;
    private static SftpImportTool instance = new SftpImportTool();
    /**
     * Channel for the current upload pass; scanFilesAndImport assigns it and resets it to null
     * after disconnecting.
     */
    private static ChannelSftp sftp = null;
    /**
     * Names of files that uploaded but could not be deleted locally; entries are only added, and
     * the filter skips them on every later scan.
     */
    private static List<String> improtSucessFileNames = new ArrayList<>();
    /**
     * Set through setHostKey; when null or empty, connectSftp loads no known-hosts entry.
     */
    private String hostKey = null;

    private SftpImportTool() {
    }

    public static SftpImportTool getInstance() {
        return instance;
    }

    @Override
    public void run() {
        File sftpOldFilePath;
        // Startup cleanup runs once and only if the portal process is active when the thread
        // starts.
        if(ProtalServiceFactory.getInstance().isStartProtalProcess()) {
            sftpOldFilePath = new File(ProtalConstants.PROTAL_EVENT_FILE_DIRECTORY);
            if(sftpOldFilePath.exists()) {
                this.deleteOldFile();
                this.writeAndUploadRestartFile();

                try {
                    // Pause after the startup upload before polling begins.
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    LOGGER.error("Thread.sleep error", e);
                }
            }
        }

        // Polls every 100 ms while the portal process is active and every 30 s otherwise; an
        // interrupted sleep is logged and the loop carries on.
        while(true) {
            if(ProtalServiceFactory.getInstance().isStartProtalProcess()) {
                this.scanFilesAndImport();

                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    LOGGER.error("Thread.sleep error", e);
                }
            } else {
                try {
                    Thread.sleep(30000L);
                } catch (InterruptedException e) {
                    LOGGER.error("Thread.sleep error", e);
                }
            }
        }
    }

    /**
     * Deletes every entry directly under the event directory; a failed delete is logged and the
     * loop moves on to the next entry.
     */
    private void deleteOldFile() {
        try {
            File directory = new File(ProtalConstants.PROTAL_EVENT_FILE_DIRECTORY);
            File[] temp = directory.listFiles();
            if(temp != null) {
                for(File file : temp) {
                    if(!file.delete()) {
                        LOGGER.error("delete file in error");
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error("deleteOldFile error:", e);
        }

    }

    private void writeAndUploadRestartFile() {
        FileOutputStream outputStream = null;

        try {
            // The "temp_" prefix matches the rename in doSftpImprot, so
            // "temp_Atic_Collector_Restart_123.txt" ends up on the server as
            // "Atic_Collector_Restart_123.txt".
            String fileName = ProtalConstants.PROTAL_EVENT_FILE_DIRECTORY + File.separator + "temp_" + "Atic_Collector_Restart_" + System.currentTimeMillis() + ".txt";
            File file = new File(fileName);
            outputStream = new FileOutputStream(file);
            String text = "Collector is restart ok.";
            outputStream.write(text.getBytes("utf-8"));
            // Closed and nulled before the upload so the content is flushed to disk and the
            // finally block does not close it a second time.
            outputStream.close();
            outputStream = null;
            this.scanFilesAndImport();
        } catch (FileNotFoundException e) {
            LOGGER.error("writeAndUploadRestartFile error:");
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("writeAndUploadRestartFile error:", e);
        } catch (IOException e) {
            LOGGER.error("writeAndUploadRestartFile error:", e);
        } finally {
            if(outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LOGGER.error("writeRestartFile error:", e);
                }
            }

        }

    }

    /**
     * Connects only when there are files to send, and disconnects in finally, so each pass that
     * uploads anything opens and closes its own session.
     */
    private void scanFilesAndImport() {
        try {
            List<File> files = this.scanFile();
            if(!files.isEmpty()) {
                ChannelSftp sftProtal = this.getSftpConnect();
                sftp = sftProtal;
                if(sftProtal != null) {
                    this.doSftpImprot(sftp, files);
                } else {
                    LOGGER.error("Get sftp service null.");
                }
            }

            files.clear();
        } catch (Exception e) {
            LOGGER.error("SftpImportTool run errorProtalAttackMinSumHandler:", e);
        } finally {
            if(null != sftp) {
                try {
                    // The channel is closed first, then its underlying session.
                    sftp.disconnect();
                    sftp.getSession().disconnect();
                } catch (Exception e) {
                    LOGGER.error("Thread.sleep error", e);
                }

                sftp = null;
            }

        }

    }

    /**
     * Uploads files in list order; a missing local file or an SFTP error stops the rest of the
     * batch, and the remaining files stay on disk for the next scan.
     */
    private void doSftpImprot(ChannelSftp newSftp, List<File> newFiles) {
        FileInputStream inputStream = null;
        boolean isBreak = false;

        for(File file : newFiles) {
            String fileName = file.getName();
            boolean improtSucess = false;

            try {
                inputStream = new FileInputStream(file);
                newSftp.put(inputStream, fileName);

                try {
                    Thread.sleep(2L);
                } catch (InterruptedException e) {
                    LOGGER.error("Thread.sleep error", e);
                }

                // drop the "temp_" prefix once the upload is complete
                newSftp.rename(fileName, fileName.substring("temp_".length()));
                improtSucess = true;
                LOGGER.info("improt success of " + fileName);
            } catch (FileNotFoundException e) {
                LOGGER.error("Improt file error, fileName=" + fileName);
                isBreak = true;
            } catch (SftpException e) {
                LOGGER.error("Improt file error, fileName=" + fileName + "; ", e);
                isBreak = true;
            } finally {
                if(null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        LOGGER.error("instream.close() error,", e);
                    }
                }

            }

            if(improtSucess) {
                this.deleteSussFile(file);
            }

            if(isBreak) {
                break;
            }
        }

    }

    /**
     * A file that cannot be deleted is remembered by name so the next scans do not upload it
     * again.
     */
    private void deleteSussFile(File file) {
        String fileName = file.getName();

        try {
            if(file.delete()) {
                LOGGER.info("delete success of import succeed file: " + fileName);
            } else {
                improtSucessFileNames.add(fileName);
                LOGGER.error("delete error of import succeed file: " + fileName + ", now improtSucessFileNames.size=" + improtSucessFileNames.size());
            }
        } catch (RuntimeException e) {
            improtSucessFileNames.add(fileName);
            LOGGER.error("delete error of import succeed file: " + fileName + ", now improtSucessFileNames.size=" + improtSucessFileNames.size());
        }

    }

    /**
     * Tries the locally held service configuration first and falls back to reGetConnect when that
     * yields no channel.
     */
    private ChannelSftp getSftpConnect() {
        ProtalServiceFactory.getInstance();
        ProtalServiceConfInfo serviceInfo = ProtalServiceFactory.getServiceInfo();
        LOGGER.debug("the serviceInfo=" + serviceInfo.toString());
        ChannelSftp newSftp = null;

        try {
            newSftp = this.connectSftp(serviceInfo);
        } catch (JSchException e) {
            LOGGER.error("Get sftp service error, service=" + serviceInfo.toString() + ". " + e.getMessage());
        }

        if(null == newSftp) {
            newSftp = this.reGetConnect();
        }

        return newSftp;
    }

    /**
     * Fetches the configuration again, skips connecting when the server IP is empty or "0", and
     * stores the new settings through updateSftpConf before connecting.
     */
    private ChannelSftp reGetConnect() {
        ChannelSftp newSftp = null;
        ProtalServiceConfInfo serviceInfo = null;

        try {
            serviceInfo = ProtalUtil.getInstance().getMssConfFromManger();
            if(serviceInfo == null) {
                LOGGER.error("serviceInfo is NULL");
            } else if(!CommonUtil.isNull(serviceInfo.getSftpServerIp()) && !"0".equals(serviceInfo.getSftpServerIp())) {
                ProtalUtil.getInstance().updateSftpConf(serviceInfo);
                newSftp = this.connectSftp(serviceInfo);
            }

            return newSftp;
        } catch (JSchException e) {
            LOGGER.error("Get sftp service error, service=" + serviceInfo + ". " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns null rather than throwing when the host-key text cannot be encoded or JSch fails,
     * because both errors are caught and logged here.
     */
    public ChannelSftp connectSftp(ProtalServiceConfInfo serviceInfo) throws JSchException {
        String host = serviceInfo.getSftpServerIp();
        int port = serviceInfo.getSftpPort();
        String username = serviceInfo.getSftpUser();
        String psw = serviceInfo.getSftpPwd();
        ChannelSftp newSftp = null;

        try {
            JSch jsch = new JSch();
            boolean hasHostKey = null != this.hostKey && !"".equals(this.hostKey);
            if(hasHostKey) {
                LOGGER.info("hostKey will be validate");
                // Builds a single known-hosts line of the form "host ssh-rsa key" from the
                // configured host key.
                StringBuffer buffer = new StringBuffer();
                buffer.append(host);
                buffer.append(" ");
                buffer.append("ssh-rsa");
                buffer.append(" ");
                buffer.append(this.hostKey);
                InputStream in = new ByteArrayInputStream(buffer.toString().getBytes("UTF-8"));
                jsch.setKnownHosts(in);
            }

            Session session = jsch.getSession(username, host, port);
            if(session != null) {
                // Restricts both directions to aes256-ctr and hmac-sha2-256.
                session.setConfig("cipher.c2s", "aes256-ctr");
                session.setConfig("mac.c2s", "hmac-sha2-256");
                session.setConfig("cipher.s2c", "aes256-ctr");
                session.setConfig("mac.s2c", "hmac-sha2-256");
                session.setConfig("CheckCiphers", "aes256-ctr");
                LOGGER.debug("get sshSession not null");
                session.setPassword(psw);
                // enforce the configured host key; a server key that is not known is rejected
                session.setConfig("StrictHostKeyChecking", "yes");
                // The session gets 10 s to connect and the SFTP channel 1 s.
                session.connect(10000);
                try {
                    Channel channel = session.openChannel("sftp");
                    channel.connect(1000);
                    newSftp = (ChannelSftp)channel;
                } catch (JSchException e) {
                    // Closes the session when the channel cannot be opened, so no session is left
                    // connected; the rethrown error is caught below.
                    session.disconnect();
                    throw e;
                }
            }
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("get hostkey info error" + e.getMessage());
        } catch (JSchException e) {
            LOGGER.error(host + "-The sftp server hostkey was not accepted by the verifier callback!");
        }

        return newSftp;
    }

    /**
     * Returns an empty list, never null, when the directory is missing or has no matching files.
     */
    private List<File> scanFile() {
        List<File> toImportFiles = new ArrayList<>();
        File directory = new File(ProtalConstants.PROTAL_EVENT_FILE_DIRECTORY);
        // A new filter is created for each scan, so its count of accepted files starts again from
        // zero.
        File[] files = directory.listFiles(new SftpImportTool.FilenameFilterImpl());
        if(files != null && files.length != 0) {
            Collections.addAll(toImportFiles, files);
            LOGGER.info("toImportFiles size = " + toImportFiles.size());
        }

        return toImportFiles;
    }

    /**
     * Static access to the channel of the current pass; it is null between passes.
     */
    public static ChannelSftp getSftp() {
        return sftp;
    }

    public static void setSftp(ChannelSftp sftp) {
        SftpImportTool.sftp = sftp;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    // accepts at most the first 100 listed ".txt" files, skipping files already uploaded but not deleted
    private static class FilenameFilterImpl implements FilenameFilter {
        /**
         * Counts pending names seen so far; with 150 pending files the first 100 in listing order
         * are accepted and the other 50 wait for a later scan.
         */
        private int index = 0;

        @Override
        public boolean accept(File dir, String name) {
            boolean pending = name.endsWith(".txt") && !SftpImportTool.improtSucessFileNames.contains(name);
            if(pending) {
                ++this.index;
            }
            return pending && this.index <= 100;
        }
    }
}
