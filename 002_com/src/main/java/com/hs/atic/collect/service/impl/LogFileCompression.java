/*
 * Packs the directory that DownloadLogFile fills (webPath + EXPORT_FTP_DIR + progress bar ID +
 * separator + device name) into the file webPath + PACKAGE_DIR + progress bar ID, with the
 * progress bar ID + ".zip" as its name. The entries are written by ZipCommandResult.zipFile under
 * a folder named after the progress bar ID, read as a millisecond timestamp. Any failure sets
 * error code 605 and the interrupt flag.
 */
package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IssuedFileCommandExec;
import com.hs.atic.collect.service.ZipCommandResult;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipOutputStream;

/**
 * LogFileCompression.
 * Description: 下载的日志文件压缩
 */
public class LogFileCompression extends IssuedFileCommandExec {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 下载的日志文件压缩
     */
    @Override
    protected void execStep() {
        String srcPath = super.getWebPath() + ConstantUtil.EXPORT_FTP_DIR + super.getProgressBar().getProgressBarID() + File.separator + super.getAticDevice().getName();

        String zipPath = super.getWebPath() + ConstantUtil.PACKAGE_DIR + super.getProgressBar().getProgressBarID();
        File zipDir = new File(zipPath);
        if (!zipDir.exists()) {
            boolean created = zipDir.mkdirs();
            // A failed mkdirs is only logged; the FileOutputStream below then throws
            // FileNotFoundException, which is handled as 605.
            if (!created) {
                logger.error(zipDir + " create dir fail!");
            }
        }

        File zipFile = new File(zipPath + File.separator + super.getProgressBar().getProgressBarID() + ".zip");

        File inFile = new File(srcPath);
        ZipOutputStream zos = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;

        try {
            // The progress bar ID is taken as epoch milliseconds. With pattern SS the milliseconds
            // get at least two digits: 5 ms prints as "05" and 123 ms as "123".
            Date date = new Date(super.getProgressBar().getProgressBarID());
            String dirName = new SimpleDateFormat("yyyyMMddHHmmssSS").format(date);

            fos = new FileOutputStream(zipFile);
            bos = new BufferedOutputStream(fos);
            zos = new ZipOutputStream(bos);
            ZipCommandResult.zipFile(inFile, zos, "", dirName);
        } catch (FileNotFoundException e) {
            // The archive cannot be written, so the chain stops with 605, the code DownloadLogFile
            // gives a local file that cannot be opened.
            logger.error("LogFileCompression - execStep error!", e);
            super.setErrorCode(605L);
            super.setInterrupt(true);
        } catch (Exception e) {
            logger.error("LogFileCompression - execStep error!", e);
            super.setErrorCode(605L);
            super.setInterrupt(true);
        } finally {
            try {
                // zos is closed first so the zip's closing records pass down through bos into fos
                // before those streams close.
                if (null != zos) {
                    zos.close();
                }
                if (null != bos) {
                    bos.close();
                }
                if (null != fos) {
                    fos.close();
                }
            } catch (IOException e) {
                logger.error(e);
            }
        }
    }

}
