/*
 * Removes captured pcap files from disk in two independent ways. A scheduler started in the
 * constructor, which runs when the eager singleton is created, rescans the collector's pcap folder
 * every hour and deletes each .pcap file that has no record in the PcapFileInfo repository.
 * Separately, once the thread is started, run waits for callers of addDelFileNameToList, takes the
 * names gathered so far as one batch, deletes the matching files and raises a clean-pcap alarm.
 * The pending name list and the shouldDo flag are shared through the instance lock.
 */
package com.hs.atic.collector.biz.pcap.task;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.condition.AllCondition;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.entity.pcap.PcapFileInfo;
import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * 清理磁盘的pcap包线程.
 * 
 *
 */
public final class CleanPcapFileThread extends Thread {
    /**
     * LOGGER.
     */
    private static final Logger LOGGER 
        = LogManager.getInstance().getPcapLogger();
    /**
     * 默认阀值.
     */
    private static final int LIMIT = 80;
    /**
     * instance.
     */
    private static CleanPcapFileThread instance = new CleanPcapFileThread();
    /**
     * total totalFilesName.
     * 待删除文件总数
     */
    List<String> totalFilesName = new ArrayList<String>();
    /**
     * pcapRepository.
     * 库
     */
    private Repository pcapRepository = RepositoryFactory.getInstance()
            .getRepository(PcapFileInfo.class.getName());
    /**
     * pcapFilesMap.
     * 库中所有的pcap文件
     */
    private Map<String, PcapFileInfo> pcapFilesMap = new HashMap<String, PcapFileInfo>();
    /**
     * shouldDo标识.
     */
    private boolean shouldDo = false;
    /**
     * diskUseLimit.
     * 磁盘使用率界限
     */
    private int diskUseLimit;
    /**
     * time.
     * 每个小时扫描一次
     */
    private int time = 3600;
    /**
     * 定时器.
     */
    private ScheduledExecutorService scheduler;

    /**
     * CleanPcapFileThread.
     */
    private CleanPcapFileThread() {
        try {
            // Integer.parseInt throws NumberFormatException, a RuntimeException, on a value it
            // cannot read, so the catch below falls back to the limit of 80.
            diskUseLimit = Integer.parseInt(PcapUtil
                    .getPcapConfigProperty("DiskUseLimitRatio"));
            LOGGER.info("Disk Use Limit Ratio is : " + diskUseLimit + ".");
        } catch (RuntimeException e) {
            diskUseLimit = LIMIT;
            LOGGER.info("Read file " + "pcap.conf" + " wrong, and "
                    + "Disk Use Limit Ratio is : " + diskUseLimit + ".");
        }
        // The hourly scan starts here, during construction, so it runs whether or not start is
        // ever called on this thread.
        init();
    }
    /**
     * 获取实例.
     * 
     * @return 实例
     */
    public static CleanPcapFileThread getInstance() {
        return instance;
    }
    /**
     * run.
     */
    public void run() {
        while (true) {
            try {
                while (true) {
                    List<String> files = null;
                    synchronized (this) {
                        // The loop re-checks shouldDo, so an interrupt or a spurious wakeup
                        // returns to waiting unless a batch is really pending.
                        while (!shouldDo) {
                            try {
                                wait();
                            } catch (InterruptedException e) {
                                LOGGER.warn("when sleep ,interupted", e);
                            }
                        }
                        // Swapping in a fresh list under the lock gives the pending names to this
                        // thread alone, so addDelFileNameToList can keep appending while the
                        // deletion below runs without the lock.
                        files = totalFilesName;
                        totalFilesName = new ArrayList<String>();
                        shouldDo = false;
                    }
                    if (null != files && !files.isEmpty()) {
                        deleteDiskFiles(files);
                    }
                    try {
                        // Names added during this 10 second pause build up and are deleted
                        // together as the next batch.
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        LOGGER.warn("when sleep ,interupted", e);
                    }
                }
            } catch (RuntimeException e) {
                LOGGER.error("some unknow error happend,to keep the thread alive ,i catch it", e);
            }
        }
    }

    /**
     * deleteDiskFiles.
     * @param files files
     */
    private void deleteDiskFiles(List<String> files) {
        if (null == files || files.isEmpty()) {
            return;
        }
        String pcapFileDirectory = PcapUtil.getPcapFileDirectory();
        for (String fileName : files) {
            // Names are stored without an extension, so the name cap1 becomes cap1.pcap inside the
            // pcap file directory.
            String filePath = pcapFileDirectory + File.separator 
                    + fileName + ".pcap";
            File tempFile = new File(filePath);
            // A name whose file is already gone is skipped quietly; only a failed delete of an
            // existing file is logged.
            if (tempFile.exists() && !tempFile.delete()) {
                LOGGER.error("delete tempFile in error");
            }
        }
        CollectorDiskObj disk = PcapUtil.getDiskInfo();
        if (null != disk) {
            // The count reported is the number of names in the batch, including any whose file was
            // missing or could not be deleted, and the limit is passed as text.
            AlarmThread.getInstance().addCleanPcapAlarmEntity(disk.getDiskName(),
                    String.valueOf(diskUseLimit),
                    files.size());
        }
    }
    /**
     * 初始化.
     */
    private void init() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // With an initial delay of 0 and a period of time seconds, the first scan runs at once and
        // then repeats every 3600 s, one hour.
        scheduler.scheduleAtFixedRate(new Runnable() {
            /**
             * run.
             */
            public void run() {
                List<PcapFileInfo> pcapFiles = pcapRepository
                        .queryObject(new AllCondition());
                // The map is rebuilt on each scan, so a record removed from the repository stops
                // protecting its file at the next run. Keys get .pcap appended so they match the
                // names listed on disk: a record cap1 protects cap1.pcap.
                pcapFilesMap = new HashMap<String, PcapFileInfo>();
                if (pcapFiles.size() > 0) {
                    String key = "";
                    for (PcapFileInfo pcap : pcapFiles) {
                        key = pcap.getFileName() + ".pcap";
                        pcapFilesMap.put(key, pcap);
                    }
                }
                String path = AticInstallUtil.getInstance()
                        .getCollectorInstallPath() 
                        + File.separator 
                        + "pcap";
                // Scans the pcap folder under the collector install path, and deleteFile goes down
                // into all of its subfolders.
                deleteFile(path);
            }
        }, 0, time, TimeUnit.SECONDS);
    }
    /**
     * deleteFile.
     * @param path path
     */
    private void deleteFile(String path) {
        File filedir = new File(path);
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // deleted.
        File[] farray = filedir.listFiles();
        if (null != farray && farray.length > 0) {
            for (File f : farray) {
                // Subfolders are walked recursively. Because && short-circuits, delete is tried
                // only on a file whose name contains .pcap anywhere and has no map entry:
                // cap2.pcap with no cap2 record is removed, while cap1.pcap with a record is kept.
                if (f.isDirectory()) {
                    deleteFile(f.getPath());
                } else if (f.getName().contains(".pcap")
                        && pcapFilesMap.get(f.getName()) == null
                        && !f.delete()) {
                    LOGGER.error("delete pcapFile is error");
                }
            }
        }
    }
    /**
     * addDelFileNameToList.
     * @param delFilesName delFilesName
     */
    public synchronized void addDelFileNameToList(List<String> delFilesName) {
        // Duplicate names are kept; a second delete of the same name just finds the file already
        // gone. notifyAll wakes run, which takes the whole list on its next pass.
        totalFilesName.addAll(delFilesName);
        shouldDo = true;
        notifyAll();
    }
}
