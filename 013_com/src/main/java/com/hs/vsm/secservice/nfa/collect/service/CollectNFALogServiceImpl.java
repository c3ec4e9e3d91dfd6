/*
 * Runs one NFA log collection at a time in the background: it collects logs from a list of device
 * IPs, downloads them into a staging directory, packs them into one archive and records progress
 * in AticNfaCollect and AticNfaCollectDetail rows. download hands the IP list to creatThread,
 * which starts a run only when no row is in status 0 or 2 and the static isdownload flag is clear;
 * the run calls sendCollectAndDownReq, which prunes old tasks, saves a new task row and steps
 * through collectLogs, downLoadLogs, tarFiles and checkIp in that order. Those steps share the
 * instance fields taskId, zipFileName and allLogRecorder, and endRun clears the flag when the run
 * ends.
 */
package com.hs.vsm.secservice.nfa.collect.service;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.nfa.collect.thread.AllLogRecorder;
import com.hs.vsm.secservice.nfa.collect.thread.CollectLogTask;
import com.hs.vsm.secservice.nfa.collect.thread.DownLoadLogTask;
import com.hs.vsm.secservice.nfa.collect.util.CommonCfg;
import com.hs.vsm.secservice.nfa.collect.util.FileEdits;
import com.hs.vsm.secservice.nfa.collect.util.TarUtilsImpl;
import com.hs.vsm.secservice.nfa.collect.util.XZouTarAndGz;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollect;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollectDetail;
import com.hs.vsm.secservice.sdk.nfa.collect.service.IAticNfaCollectDetailService;
import com.hs.vsm.secservice.sdk.nfa.collect.service.IAticNfaCollectService;
import com.hs.vsm.secservice.sdk.nfa.collect.service.ICollectNFALogService;
import com.huawei.atic.resource.sdk.service.IResourceService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Nfa日志采集业务实现类.
 */
public class CollectNFALogServiceImpl implements ICollectNFALogService {

    /**
     * Read once from CommonCfg when the class loads; each CollectLogTask gets COLLECT_URL and each
     * DownLoadLogTask gets DOWNLOAD_URL.
     */
    private static final String COLLECT_URL = CommonCfg.getCollectURL();

    private static final String DOWNLOAD_URL = CommonCfg.getDownLoadURL();

    /**
     * TEMP_DIR is the staging directory the download tasks are given and that tarFiles archives
     * and then empties; DOWNLOAD_DIR holds the archives.
     */
    private static final String TEMP_DIR = CommonCfg.getTempDir();
    private static final String DOWNLOAD_DIR = CommonCfg.getDownLoadDir();

    /**
     * TEMP_FILE_SUFFIX ends the intermediate archive name and FILE_SUFFIX the final one;
     * FILE_SUFFIX is also passed to each DownLoadLogTask.
     */
    private static final String TEMP_FILE_SUFFIX = CommonCfg.getTempFileSuffix();

    private static final String FILE_SUFFIX = CommonCfg.getFileSuffix();

    /**
     * Static, so it is shared by all instances. True while a run started by this process has not
     * finished; endRun resets it. Guarded by the class lock.
     */
    private static boolean isdownload = false;

    /**
     * Status codes stored in task and detail rows: 0 and 2 are the in-progress states that
     * getAllByStatus looks for, 1 and 3 are final.
     */
    private static final int STATUS_COLLECTING = 0;

    private static final int STATUS_FAILURE = 1;

    private static final int STATUS_DOWNLOADING = 2;

    private static final int STATUS_SUCCESS = 3;

    private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    /**
     * Passed to every CollectLogTask of a run; afterwards its done IP list and total size decide
     * whether the run goes on. Reset at the start of each run.
     */
    private AllLogRecorder allLogRecorder = new AllLogRecorder();

    private String compressFileName = CommonCfg.getCompressFileName();

    /**
     * Limit for allLogRecorder.getAllFileSize(), compared directly and reported with the unit M in
     * the failure details.
     */
    private double maxFileSize = CommonCfg.getMaxFileSize();

    /**
     * Set once the new row is saved and read by every later step; until then it keeps the previous
     * run's value, which failUnfinishedTask relies on.
     */
    private Long taskId; // 采集任务Id

    /**
     * Full path of the final archive, set in tarFiles before compressing and checked for existence
     * afterwards.
     */
    private String zipFileName; // 被采集文件压缩后的文件名

    private IAticNfaCollectService aticNfaCollectService;

    private IAticNfaCollectDetailService aticNfaCollectDetailService;

    /**
     * 取得所选NFA设备的IP.开始下载.
     * @param iPList IP集合
     */
    @Override
    public void download(List<String> iPList) {
        logger.info("in download: begin creatThread-------");
        this.creatThread(iPList);
        logger.info("in download: end creatThread------");
    }

    /**
     * 创建创建一个新的任务（thread），对指定的nfa设备采集日志文件，下载，解压.
     * @param ipList NFA设备IP
     */
    private void creatThread(final List<String> ipList) {

        // A run starts only when no database row has status 0 or 2 and no run of this process is
        // still going.
        List<AticNfaCollect> collectTasks = aticNfaCollectService.getAllByStatus();

        // The database check runs outside the lock, but the flag is tested and set together under
        // the class lock, the same lock endRun takes, so of two callers in this process only one
        // sees the flag clear.
        boolean start;
        synchronized (CollectNFALogServiceImpl.class) {
            // 判断目前有没有正在采集的的任务
            start = !isIsdownload() && (collectTasks == null || collectTasks.isEmpty());
            if (start) {
                setIsdownload(true);
            }
        }

        if (start) {
            // Remembered so failUnfinishedTask can tell whether this run saved its own row; if the
            // run fails before setTaskId, taskId still equals this value and no row is touched.
            final Long previousTaskId = getTaskId();
            // Cleared so done IPs and sizes from an earlier run do not count in this one.
            allLogRecorder.reset();
            try {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                FutureTask<String> future = new FutureTask<String>(new Callable<String>() {
                    @Override
                    public String call() {
                        // Any RuntimeException, such as IllegalArgumentException from
                        // newFixedThreadPool when ipList is empty, marks this run's unfinished row
                        // as failed; finally releases the flag whether the run returns early,
                        // fails or completes.
                        try {
                            sendCollectAndDownReq(ipList);
                        } catch (RuntimeException e) {
                            logger.error("happen error when collect nfa logs ,exception : " + e, e);
                            failUnfinishedTask(previousTaskId, e);
                        } finally {
                            endRun();
                        }
                        return null;
                    }
                });
                // submit wraps the FutureTask in another Future; nothing waits on it, so download
                // returns at once and the Future is only logged.
                Future<Object> f = (Future<Object>) executor.submit(future);
                logger.info("creatThread f : " + f);
            } catch (Exception e) {
                logger.error("happen error when creatThread ,exception : " + e);
                // Reached only if creating or submitting the task throws; the callable then never
                // runs, so the flag is released here instead.
                endRun();
            }
        }
    }

    /**
     * thread,对指定的nfa设备采集日志文件，下载，解压.
     * @param ipList NFA设备IP
     */
    private void sendCollectAndDownReq(List<String> ipList) {
        List<AticNfaCollect> collectTasks = null;
        // Newest first, so indexes 0 and 1 are the two latest tasks.
        collectTasks = aticNfaCollectService.getAllSortTime();

        // 只保留最近的两条采集记录
        if (collectTasks != null && collectTasks.size() > 2) {

            int size = collectTasks.size();

            // With five rows, indexes 2, 3 and 4 go: each task row, its detail rows and its
            // archive file. After the new row is saved at most three tasks remain.
            for (int index = 2; index < size; index++) {
                AticNfaCollect collectTask = collectTasks.get(index);
                aticNfaCollectService.deleteById(collectTask.getPkid());
                aticNfaCollectDetailService.deleteByPkid(collectTask.getPkid());
                String filePath = collectTask.getFileName();
                this.deleteOldZipLog(filePath);
            }
        }

        AticNfaCollect collectTask = new AticNfaCollect();
        // Saved with status 0, which makes getAllByStatus non-empty and blocks later creatThread
        // calls until a final status is written.
        collectTask.setStartTime(new Date(System.currentTimeMillis()));

        collectTask.setStatus(STATUS_COLLECTING);

        // save returns the generated id, which setTaskId stores for all later steps.
        Long taskPkId = (Long) aticNfaCollectService.save(collectTask); // 新建采集的记录

        // A failed save ends the run.
        if (taskPkId == null) {
            logger.error("collect task save failure!");
            return;
        }
        setTaskId(taskPkId);
        this.collectLogs(ipList);
        // Only devices the recorder lists as done are downloaded; when there are none, the row is
        // closed as failed and no download, packing or detail rows follow.
        List<String> doneIpList = allLogRecorder.getDoneIPList();
        if (null == doneIpList || doneIpList.size() == 0) {
            logger.error("all nfa devices collect logs failure!");

            collectTask = aticNfaCollectService.findById(taskPkId);
            collectTask.setEndTime(new Date(System.currentTimeMillis()));
            collectTask.setStatus(STATUS_FAILURE);
            collectTask.setDetails("all nfa device collect log failure!");
            aticNfaCollectService.saveOrUpdate(collectTask);
            return;
        }

        // 如果日志大小超过指定大小，则更改状态为失败，并返回
        if (allLogRecorder.getAllFileSize() > this.maxFileSize) {
            collectTask = aticNfaCollectService.findById(taskPkId);
            collectTask.setEndTime(new Date(System.currentTimeMillis()));
            collectTask.setStatus(STATUS_FAILURE);
            collectTask.setDetails("The collected files[" + allLogRecorder.getAllFileSize() + "(M)] are larger than the limit["
                    + maxFileSize + "(M)]!");
            aticNfaCollectService.saveOrUpdate(collectTask);
            return;
        }

        // Downloads use only the done IPs, while tarFiles and checkIp receive the full list; each
        // step reloads the row by taskId and writes its own status.
        this.downLoadLogs(doneIpList);
        this.tarFiles(ipList);
        this.checkIp(ipList);

    }

    /**
     * 删除指定文件.
     * @param fileName 文件名
     */
    private void deleteOldZipLog(String fileName) {
        // Null or empty paths are skipped; a pruned row has no fileName when its run ended before
        // tarFiles set one.
        if (fileName != null && !"".equals(fileName)) {
            FileEdits fileUtils = FileEdits.geInstance();
            if (fileUtils.deleteFile(fileName))
                logger.info("delete  file : " + fileName + " success!");
            else
                logger.error("delete  file : " + fileName + " failure!");
        }
    }

    /**
     * 删除指定文件夹下的所有文件.
     * @param fileName 文件夹名
     */
    private void deleteTempDir(String fileName) {
        // listFiles returns null when the path is not a directory or cannot be read. Only direct
        // children are removed; File.delete returns false for a non-empty subdirectory, and that
        // case is not logged.
        File[] fileList = new File(fileName).listFiles();
        if (null != fileList) {
            for (File oneFile : fileList) {
                if (oneFile.delete()) {
                    logger.info("delete  dir : " + fileName + " success!");
                }
            }
        } else {
            logger.info("delete  dir is Empty!");
        }
    }

    /**
     * 采集.
     * @param ipList Nfa设备IP
     */
    private void collectLogs(List<String> ipList) {
        // One thread per IP, so all devices are collected in parallel; an empty list makes
        // newFixedThreadPool throw IllegalArgumentException.
        ExecutorService executor = Executors.newFixedThreadPool(ipList.size());
        logger.info("start to create CollectLogTask !");
        for (String ip : ipList) {
            logger.info("create CollectLogTask(ip : " + ip + ",taskId : " + taskId + ").");
            CollectLogTask task = new CollectLogTask(ip, allLogRecorder, COLLECT_URL, taskId);
            Future<Object> future = executor.submit(task);
            logger.info("create CollectLogTask(ip : " + ip + ",taskId : " + taskId + ") ok ! ----future : " + future);
        }

        // shutdown lets submitted tasks finish and awaitTermination blocks this run's thread for
        // up to 30 minutes. On timeout it returns false, still-running tasks are not cancelled,
        // and the run goes on with what the recorder holds.
        executor.shutdown();
        try {
            if (executor.awaitTermination(30, TimeUnit.MINUTES)) {
                logger.info("all CollectLogTask is work over.");
            }
        } catch (InterruptedException e1) {
            logger.error("CollectLogTask thread execute timeout.", e1);
        }
    }

    /**
     * 下载.
     * @param ipList Nfa设备IP
     */
    private void downLoadLogs(List<String> ipList) {
        AticNfaCollect collectTask = aticNfaCollectService.findById(getTaskId());
        // Status 2 stays in memory until both directories exist; it is saved just before the
        // download tasks start.
        collectTask.setStatus(STATUS_DOWNLOADING);
        File tempDirF = new File(TEMP_DIR);
        File downLoadDirF = new File(DOWNLOAD_DIR);
        if (!tempDirF.exists()) {
            // A failed mkdirs closes the row as failed and returns, but the caller still goes on
            // to tarFiles and checkIp.
            if (tempDirF.mkdirs())
                logger.info("create tempDir: " + TEMP_DIR + "success!");
            else {
                collectTask.setEndTime(new Date(System.currentTimeMillis()));
                collectTask.setStatus(STATUS_FAILURE);
                collectTask.setDetails("create create tempDir: " + TEMP_DIR + "fail!");
                aticNfaCollectService.saveOrUpdate(collectTask);
                logger.error("create tempDir: " + TEMP_DIR + "fail!");
                return;
            }

        }

        if (!downLoadDirF.exists()) {
            if (downLoadDirF.mkdirs())
                logger.info("create downLoadDir: " + DOWNLOAD_DIR + "success!");
            else {
                collectTask.setEndTime(new Date(System.currentTimeMillis()));
                collectTask.setStatus(STATUS_FAILURE);
                collectTask.setDetails("create downLoadDir: " + DOWNLOAD_DIR + "fail!");
                aticNfaCollectService.saveOrUpdate(collectTask);
                logger.error("create downLoadDir: " + DOWNLOAD_DIR + "fail!");
                return;
            }

        }

        aticNfaCollectService.saveOrUpdate(collectTask);
        // Same pattern as collectLogs: one thread per done IP, each DownLoadLogTask is given
        // TEMP_DIR, and the wait is bounded at 30 minutes.
        ExecutorService executor = Executors.newFixedThreadPool(ipList.size());
        logger.info("start to create DownLoadLogTask !");
        for (String ip : ipList) {
            logger.info("create DownLoadLogTask(ip : " + ip + ",taskId : " + taskId + ").");
            DownLoadLogTask task = new DownLoadLogTask(ip, TEMP_DIR, FILE_SUFFIX, DOWNLOAD_URL, taskId);
            Future<Object> future = executor.submit(task);

            logger.info("create DownLoadLogTask(ip : " + ip + ",taskId : " + taskId + ") ok !---- future :" + future);
        }
        executor.shutdown();
        try {
            if (executor.awaitTermination(30, TimeUnit.MINUTES)) {
                logger.info("all DownLoadLogTask is work over.");
            }
        } catch (InterruptedException e1) {
            logger.error("DownLoadLogTask execute timeout.", e1);
        }
    }

    /**
     * 对下载的目录进行压缩.
     * @param ipList Nfa设备IP
     */
    private void tarFiles(List<String> ipList) {
        AticNfaCollect collectTask = aticNfaCollectService.findById(getTaskId());
        // Success is set first and replaced by failure when TEMP_DIR is empty. If the final
        // archive is missing the row is saved with the failure status.
        collectTask.setStatus(STATUS_SUCCESS); // 更新状态为成功
        // The directory counts as filled only when it exists, is a directory and list returns at
        // least one entry; list returns null for a missing path, which leaves tmp false.
        File isFile = new File(TEMP_DIR);
        boolean isFileExist = false;
        boolean tmp = false;
        String[] lst = isFile.list();
        if (lst != null) {
            tmp = (lst.length == 0) ? false : true;
        }
        isFileExist = (isFile.exists() && isFile.isDirectory() && tmp) ? true : false;
        if (isFileExist == true) {
            TarUtilsImpl tarutil = new TarUtilsImpl(); // 打成临时压缩包
            List<String> dirPathList = new ArrayList<String>();
            dirPathList.add(TEMP_DIR);
            String now = getTime();
            // Both names share compressFileName and the 14-digit stamp from getTime and differ
            // only in suffix.
            String tarFileNow = DOWNLOAD_DIR + File.separator + compressFileName + now + TEMP_FILE_SUFFIX;
            String zipFilePath = DOWNLOAD_DIR + File.separator + compressFileName + now + FILE_SUFFIX;
            setZipFileName(zipFilePath);
            // Both steps receive the same directory list and temporary archive path; success is
            // judged only by whether the file at zipFileName exists afterwards.
            tarutil.execute(dirPathList, tarFileNow);
            XZouTarAndGz targzutil = new XZouTarAndGz(); // 生成最终压缩文件
            targzutil.execute(dirPathList, tarFileNow);
            File zipFile = new File(zipFileName);
            if (zipFile.exists()) {
                collectTask.setEndTime(new Date(System.currentTimeMillis()));
                collectTask.setFileName(zipFileName);
                aticNfaCollectService.saveOrUpdate(collectTask);
            } else {
                collectTask.setEndTime(new Date(System.currentTimeMillis()));
                collectTask.setStatus(STATUS_FAILURE);
                collectTask.setDetails("compress logs failure!");
                aticNfaCollectService.saveOrUpdate(collectTask);
                logger.error("compress file not exits : " + zipFileName);
            }
            logger.info("package over");
            // The temporary archive and staged files are removed whether or not the final archive
            // was produced.
            File taffile = new File(tarFileNow);
            if (taffile.exists()) { // 删除临时压缩包
                this.deleteOldZipLog(tarFileNow);

            }
            File downloadPath = new File(TEMP_DIR);
            if (downloadPath.exists()) { // 清空临时文件夹
                this.deleteTempDir(TEMP_DIR);
            }
        } else {
            // Nothing was staged, so the row is closed as failed and no archive is built.
            collectTask.setEndTime(new Date(System.currentTimeMillis()));
            collectTask.setStatus(STATUS_FAILURE);
            collectTask.setDetails("downLoad logs is null!");
            aticNfaCollectService.saveOrUpdate(collectTask);
            logger.error("File not exits");
        }

    }

    /**
     * 取当前的时间，并使时间按照指定的格式输出.
     * @return 格式化后的时间
     */
    private String getTime() {
        // 采用当前时间，格式为"yyyyMMddHHmmss"
        Date now = new Date();
        // A new SimpleDateFormat per call, since instances are not thread-safe; the pattern yields
        // 14 digits, from year down to second.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = dateFormat.format(now);// 该字符串即为当前时间
        return date;

    }

    /**
     * 结束本进程内的采集任务并释放标志.
     */
    private static synchronized void endRun() {
        // static synchronized, so it takes the class lock that creatThread also holds while
        // testing the flag.
        isdownload = false;
    }

    /**
     * 将本次运行中新建、仍在采集或下载中的任务记录标记为失败.
     * @param previousTaskId 本次运行开始前的任务Id
     * @param e 异常
     */
    private void failUnfinishedTask(Long previousTaskId, Exception e) {
        Long id = getTaskId();
        // A null id or the id from before the run means this run saved no row of its own, so the
        // earlier task is left as it was.
        if (id == null || id.equals(previousTaskId)) {
            return;
        }
        AticNfaCollect collectTask = aticNfaCollectService.findById(id);
        // Only rows still at 0 or 2 change; a row already closed as 1 or 3 keeps its status and
        // details.
        if (collectTask != null && (STATUS_COLLECTING == collectTask.getStatus()
                || STATUS_DOWNLOADING == collectTask.getStatus())) {
            collectTask.setEndTime(new Date(System.currentTimeMillis()));
            collectTask.setStatus(STATUS_FAILURE);
            collectTask.setDetails("collect logs failure: " + e);
            aticNfaCollectService.saveOrUpdate(collectTask);
        }
    }

    /**
     * 记录任务中未收集日志的nfa设备.
     * @param ipList Nfa设备IP
     */
    private void checkIp(List<String> ipList) {
        IResourceService resService = ServiceContext.getInstance().getService("resourceService",
                IResourceService.class);
        // IPs that already have a detail row for this task are skipped; each other IP in the full
        // list gets a failure row, with its moId looked up by IP in the resource service.
        List<String> ips = aticNfaCollectDetailService.findIPsByPkid(taskId);
        for (String ip : ipList) {
            if (!ips.contains(ip)) {
                ManagedObject mo = resService.getMoByIp(ip);
                Long moId = mo.getMoId();
                this.insertCollectDetail(moId, ip, taskId);
            }
        }
    }

    /**
     * 将未采集日志的nfa设备放入数据.
     * @param moId nfa设备的moId
     * @param ip nfa设备的IP
     * @param taskPkId 采集任务
     */
    private void insertCollectDetail(Long moId, String ip, Long taskPkId) {
        AticNfaCollectDetail collectDetail = new AticNfaCollectDetail();
        collectDetail.setIpAddress(ip);
        collectDetail.setPkid(taskPkId);
        collectDetail.setMoId(moId);
        // Detail rows written here always carry status 1; they mark devices that gave no logs in
        // this task.
        collectDetail.setStatus(STATUS_FAILURE);
        collectDetail.setDetails("collect logs failure!");
        aticNfaCollectDetailService.saveOrUpdate(collectDetail);
    }

    /**
     * @return the isdownload
     */
    public static boolean isIsdownload() {
        // Unsynchronized accessors; creatThread calls them only while holding the class lock.
        return isdownload;
    }

    /**
     * @param isdownload the isdownload to set
     */
    public static void setIsdownload(boolean isdownload) {
        CollectNFALogServiceImpl.isdownload = isdownload;
    }

    /**
     * @return the taskId
     */
    public Long getTaskId() {
        return taskId;
    }

    /**
     * @param taskId the taskId to set
     */
    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * @return the zipFileName
     */
    public String getZipFileName() {
        return zipFileName;
    }

    /**
     * @param zipFileName the zipFileName to set
     */
    public void setZipFileName(String zipFileName) {
        this.zipFileName = zipFileName;
    }

    /**
     * @return the aticNfaCollectService
     */
    public IAticNfaCollectService getAticNfaCollectService() {
        return aticNfaCollectService;
    }

    /**
     * @param aticNfaCollectService the aticNfaCollectService to set
     */
    public void setAticNfaCollectService(IAticNfaCollectService aticNfaCollectService) {
        this.aticNfaCollectService = aticNfaCollectService;
    }

    /**
     * @return the aticNfaCollectDetailService
     */
    public IAticNfaCollectDetailService getAticNfaCollectDetailService() {
        return aticNfaCollectDetailService;
    }

    /**
     * @param aticNfaCollectDetailService the aticNfaCollectDetailService to set
     */
    public void setAticNfaCollectDetailService(IAticNfaCollectDetailService aticNfaCollectDetailService) {
        this.aticNfaCollectDetailService = aticNfaCollectDetailService;
    }
}
