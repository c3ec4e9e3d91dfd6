/*
 * Downloads log.log from /log, and log.sec from /seclog when isHighDevice(true) is true, into
 * webPath + EXPORT_FTP_DIR + progress bar ID + separator + device name. LogFileCompression later
 * zips that same directory. Failures in downloadLibFileToFtp come back as LegoCheckedException
 * with codes 601, 603, 604 or 605, and execStep records the code. Whatever the outcome, the FTP
 * session held by the base class is disconnected at the end, so the client is not usable after
 * this step.
 */
package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IssuedFileCommandExec;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPConnectionClosedException;

/**
 * DownloadLogFile.
 * Description: 下载/log/log.log和/seclog/log.sec文件
 */
public class DownloadLogFile extends IssuedFileCommandExec {

    private static final int BUFFER = 1048576;
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    @Override
    protected void execStep() {

        // This path must stay identical to srcPath in LogFileCompression, or the archive step will
        // not find the downloaded files.
        String dstPath = super.getWebPath() + ConstantUtil.EXPORT_FTP_DIR + super.getProgressBar().getProgressBarID() + File.separator + super.getAticDevice().getName();
        File dstDir = new File(dstPath);
        if (!dstDir.exists()) {
            boolean created = dstDir.mkdirs();
            // A failed mkdirs is only logged; opening the local file later then fails with
            // FileNotFoundException, which becomes 605 or 604.
            if (!created) {
                logger.error(dstDir + " create dir fail!");
            }
        }

        try {
            // log.log is fetched before the device check, so an exception here skips the log.sec
            // download.
            boolean resultLog = downloadLibFileToFtp("/log", "log.log", dstPath, super.getFtpClient());

            boolean isHighDevice = isHighDevice(true);

            if (isHighDevice) {
                boolean resultSec = downloadLibFileToFtp("/seclog", "log.sec", dstPath, super.getFtpClient());

                logger.info("DownloadLogFile - execStep : Download file log.sec " + resultSec);
            }

            if (!isHighDevice) {
                logger.info("DownloadLogFile - just exec download log.log cause of this is a low device log.log " + resultLog);
            }

            logger.info("DownloadLogFile - execStep : Download file log.log " + resultLog);
        } catch (LegoCheckedException e) {
            super.setErrorCode(e.getErrorCode());
            // A download error records its code but sets the interrupt flag to false, unlike the
            // other steps, which set true on failure.
            super.setInterrupt(false);
        }

        // Runs after both the success and the error paths, so the session is closed even when a
        // download threw.
        if (null != super.getFtpClient() && super.getFtpClient().isConnected()) {
            try {
                super.getFtpClient().disconnect();
            } catch (IOException f) {
                logger.error("DownloadLogFile - execStep : disconnect ftp exception", f);
            }
        }
    }

    /**
     * Binary mode keeps the bytes unchanged, and the buffer is 1048576 = 1024 × 1024 bytes. A
     * false reply from retrieveFile deletes the partly written local file and returns false. The
     * exceptions map to error codes: a closed connection gives 603; a local file that cannot be
     * opened gives 605 for log.log or 604 for log.sec; any other IOException gives 601.
     */
    private boolean downloadLibFileToFtp(String filePath, String fileName, String dstPath, FTPClient ftp) {
        OutputStream outputStream = null;
        BufferedOutputStream bos = null;
        try {

            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            //本地保存下载文件的输出流
            File localFile = new File(dstPath + File.separator + fileName);
            outputStream = new FileOutputStream(localFile);
            bos = new BufferedOutputStream(outputStream);

            ftp.setBufferSize(BUFFER);
            //从路径中获取具体文件进行下载
            boolean retrieved = ftp.retrieveFile(filePath + "/" + fileName, bos);
            if (!retrieved) {
                logger.error("DownloadLogFile - downloadLibFileToFtp : retrieve " + fileName + " fail, reply " + ftp.getReplyCode());
                // Closed before delete so the file handle is released and the delete can succeed.
                bos.close();
                if (!localFile.delete()) {
                    logger.error(localFile + " delete fail!");
                }
            }
            return retrieved;
        } catch (FTPConnectionClosedException e) {
            logger.error("DownloadLogFile - downloadLibFileToFtp : Server closed connection.", e);
            throw new LegoCheckedException(String.valueOf(603L));
        } catch (FileNotFoundException e) {
            if (fileName.equals("log.log")) {
                throw new LegoCheckedException(String.valueOf(605L));
            }

            if (fileName.equals("log.sec")) {
                throw new LegoCheckedException(String.valueOf(604L));
            }

            // Reached only for file names other than the two known ones.
            return false;
        } catch (IOException e) {
            logger.error("DownloadLogFile - downloadLibFileToFtp : Could not connect to server.", e);
            throw new LegoCheckedException(String.valueOf(601L));
        } catch (LegoCheckedException e) {
            logger.error("DownloadLogFile - downloadLibFileToFtp : unknow error,", e);
            throw e;
        } finally {
            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException e) {
                    logger.error("instream.close() error," + e);
                }
            }
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    logger.error("instream.close() error," + e);
                }
            }
        }
    }
}
