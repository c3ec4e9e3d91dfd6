/*
 * Archives split log files once a day. After each 24-hour sleep it scans the target directory and
 * compresses each file whose name contains ".log." but not "zip" into its own zip under <install
 * path>/<logBackDir>/<timestamp>. Each source is deleted once its zip is finished. Call setTarget
 * and setLogBackDir before start, because run reads both. The loop never exits: errors are logged,
 * and the next pass waits another day.
 */
package com.hs.atic.collector.biz;

import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

/**
 * @description 日志压缩 按天压缩
 *
 */
public class ZipThread extends Thread {
    private static final int BUFFEREDSIZE = 1024;
    private static final int SLEEP_TIME = 86400000;//24小时运行一次
    private static final Logger LOGGER = LogManager.getInstance().getZipBackLog();

    private String target;
    private String logBackDir;

    @Override
    public void run() {
        while (true) {
            FileOutputStream fout = null;
            try {
                try {
                    // The sleep comes first, so the first archive pass runs a day after start; an
                    // interrupt only cuts this wait short.
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    LOGGER.error(" create zip error ", e);
                }
                final File file = new File(target);
                // 判断目录是否存在
                if (!file.exists()) {
                    LOGGER.error("get logs target directory failed.");
                    // continue still runs the finally block and then returns to the day-long
                    // sleep.
                    continue;
                }

                LOGGER.debug("begin logs depress ");

                // 判断是否目录
                if (!file.isDirectory()) {
                    LOGGER.error("target is not a directory");
                    continue;
                }

                // 压缩文件保存的路径（安装目录/logBackDir/yyyyMMddHHmmss）
                final SimpleDateFormat formate = new SimpleDateFormat("yyyyMMddHHmmss");
                final Date d = new Date();
                final String timeStr = formate.format(d);
                final File backDir = new File(AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + logBackDir +
                        File.separator + timeStr);

                if (null == file.list()) {
                    LOGGER.error("file.list() is null");
                    continue;
                }

                // 遍历目录中的所有文件
                for (String f : file.list()) {
                    final File fi = new File(target + File.separator + f);
                    // 判断是否由日志分割功能分割的日志文件
                    final String fileName = fi.getName();
                    // For example, "app.log.1" is zipped, while "app.log" and "app.log.1.zip" are
                    // skipped.
                    if (!fileName.contains(".log.") || fileName.contains("zip")) {
                        LOGGER.debug(fileName + " is droped !!");
                        continue;
                    }
                    // The directory is created only when a matching file is found, so a pass with
                    // nothing to zip leaves no empty directory.
                    if (!backDir.exists()) {
                        if (!backDir.mkdirs()) {
                            LOGGER.error("mkdirs() error");
                        }
                    }

                    LOGGER.debug(fileName + " will be depress!!");
                    // 创建用于保存此文件压缩后的文件 backDir/fileName.zip
                    final String zipName = backDir.getPath() + File.separator + fileName + ".zip";
                    LOGGER.debug(fileName + " will be zip to " + fileName + ".zip");
                    final File zipFile = new File(zipName);
                    if (!zipFile.exists()) {
                        try {
                            final boolean result = zipFile.createNewFile();
                            if (result) {
                                LOGGER.debug("createNewFile success");
                            }
                        } catch (IOException e1) {
                            LOGGER.error("createNewFile call failed.", e1);
                        }
                    }
                    // Opening the stream truncates any zip of the same name. writeToZip closes
                    // this stream, and the outer finally closes the last one again, which has no
                    // effect on a closed stream.
                    fout = new FileOutputStream(zipFile);
                    writeToZip(fout, fi);
                }
            } catch (RuntimeException re) {
                LOGGER.error("do zip back error" + re);
            } catch (FileNotFoundException fe) {
                LOGGER.error("do zip back error");
            } finally {
                if (null != fout) {
                    try {
                        fout.close();
                    } catch (IOException e) {
                        LOGGER.error("fout.close() error" + e);
                    }
                }
            }
        }
    }

    /**
     * 将文件压缩写入zip，并删除源文件
     *
     * @param fout
     * @param sourceFile
     */
    private void writeToZip(FileOutputStream fout, File sourceFile) {
        if (null == fout) {
            return;
        }
        if (!sourceFile.exists()) {
            return;
        }

        // java操作压缩文件需要的类
        ZipOutputStream zos = null;
        FileInputStream in = null;
        // Set only after finish succeeds, so a failed read or write keeps the source file.
        boolean zipped = false;
        try {
            zos = new ZipOutputStream(fout);
            // Each zip holds a single entry named after its source file.
            zos.putNextEntry(new ZipEntry(sourceFile.getName()));
            // 将文件读取进缓存进行压缩
            in = new FileInputStream(sourceFile);
            byte[] by = new byte[BUFFEREDSIZE];
            int c;
            while ((c = in.read(by)) != -1) {
                zos.write(by, 0, c);
            }
            // 将缓存区域的数据全部写出
            zos.finish();
            zipped = true;
        } catch (FileNotFoundException e) {
            LOGGER.error("new FileOutputStream  call failed.");
            // Returning from the catch still runs the finally block, which closes all three
            // streams.
            return;
        } catch (IOException e) {
            LOGGER.error("putNextEntry(new ZipEntry()) call failed.", e);
            return;
        } finally {
            // The source file is deleted in finally, only when the copy completed.
            freeDbResource(zos, fout, in);
            //删除已压缩文件
            if (zipped && !sourceFile.delete()) {
                LOGGER.error("file.delete() call failed");
            }
        }

    }

    /**
     * 关闭文件流
     *
     * @param zos
     * @param fout
     * @param in
     */
    public static void freeDbResource(ZipOutputStream zos, FileOutputStream fout, FileInputStream in) {
        try {
            // zos and fout must be non-null. Closing zos also closes fout, so the second close has
            // no effect.
            zos.close();
        } catch (IOException e) {
            LOGGER.error("zos.close() call failed.", e);
        }
        try {
            fout.close();
        } catch (IOException e) {
            LOGGER.error("fout.close() call failed.", e);
        }
        try {
            if (null != in) {
                in.close();
            }
        } catch (IOException e) {
            LOGGER.error("in.close() call failed.", e);
        }
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getLogBackDir() {
        return logBackDir;
    }

    public void setLogBackDir(String logBackDir) {
        this.logBackDir = logBackDir;
    }
}
