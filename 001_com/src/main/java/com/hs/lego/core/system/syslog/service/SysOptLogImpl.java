/*
 * Queries, exports and dumps operation-log records through the shared commDao, and writes new log
 * entries through the integration service. transferLog drives the dump: it checks free heap, trims
 * old task results, counts records older than endTime, and writes them into a timestamped temp
 * folder one page of MAXNUM rows at a time through saveLogDetail and sysOptStorage. It then zips
 * that folder, deletes the dumped rows and their detail rows, and logs the dump as a new entry.
 * The collaborators are injected through setters. commDao is used without a null check, while a
 * null sysOptStorage just skips writing pages.
 */
package com.hs.lego.core.system.syslog.service;

import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoExceptionTranslator;
import com.hs.lego.core.sdk.file.util.FileFactory;
import com.hs.lego.core.sdk.file.util.FileUtil;
import com.hs.lego.core.sdk.file.util.FileZip;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.dao.IOptLogDao;
import com.hs.lego.core.system.syslog.sdk.model.OptLogDetailMo;
import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;
import com.hs.lego.core.system.syslog.sdk.model.OptLogQCondition;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.integrate.optlog.service.OptLogIntegrateFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.sql.Blob;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SysOptLogImpl implements ISysOptLog
{

    // 读取数据库记录最大值
    private static final int MAXNUM = 5000;

    // 读取数据阻塞时间(毫秒)
    private static final int SLEEPTIME = 100;

    // 可用内存下限(兆)
    private static final int MIN_USE_MEMORY = 50;

    // 1024
    private static final int NUM_1024 = 1024;

    private IOptLogDao optLogDao;

    private ICommonDao commDao;

    private ITaskService taskService;

    private ISysOptStorage sysOptStorage;

    private transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    public SysOptLogImpl()
    {
        log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    }

    /**
     * @return the optLogDao
     */
    public IOptLogDao getOptLogDao()
    {
        return optLogDao;
    }

    /**
     * @param optLogDao the optLogDao to set
     */
    public void setOptLogDao(IOptLogDao optLogDao)
    {
        this.optLogDao = optLogDao;
    }

    /**
     * @return the commDao
     */
    public ICommonDao getCommDao()
    {
        return commDao;
    }

    /**
     * @param commDao the commDao to set
     */
    public void setCommDao(ICommonDao commDao)
    {
        this.commDao = commDao;
    }

    /** {@inheritDoc} */
    @Override
    public Paging querySysOptLog(OptLogQCondition oQueryCondition, int iStart, int iLength)
    {

        String sQueryCondition = "";

        StringBuffer sBufQObj = new StringBuffer("FROM OptLogMo ");

        // The same condition string feeds both the page query and the count query below, so the
        // total matches the filter rather than the whole table.
        sQueryCondition = ConstructHsql.constructOptLogQueryHsql(oQueryCondition);
        String sSelHql = ConstructHsql.constructSelHql(oQueryCondition, sQueryCondition);
        sBufQObj.append(sSelHql);

        Paging roPaging = new Paging();

        List<OptLogMo> lstOptLogMo = new ArrayList<OptLogMo>();
        try
        {
            log.info(sBufQObj.toString());
            // iStart is a row offset and iLength the most rows to return.
            lstOptLogMo = commDao.findPage(sBufQObj.toString(), iStart, iLength);
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            // Any DAO failure is logged, converted by LegoExceptionTranslator and rethrown, so the
            // caller gets no partial Paging.
            throw LegoExceptionTranslator.convert(e);
        }
        // Count covers every matching row, not only the returned page, which is what the Paging
        // count reports.
        StringBuffer sBufTotle = new StringBuffer("select count(*) from OptLogMo ");
        sBufTotle.append(sQueryCondition);

        log.info(sBufTotle.toString());

        try
        {
            log.info("roPaging.setCount is will invoke!!");
            roPaging.setCount((int) commDao.getTotalCount(sBufTotle.toString()));
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            throw LegoExceptionTranslator.convert(e);
        }

        log.info("commDao.getTotalCount is succesful!!....");
        // Rows are translated from the persistence model before being handed out.
        roPaging.setData(TranslateObject.translateLstSysOptLogMo(lstOptLogMo));

        log.info("count is:" + roPaging.getCount() + "  querySysOptLog is succesful!!");

        return roPaging;
    }

    /** {@inheritDoc} */
    @Override
    public Paging querySysOptLog(OptLogQCondition oQueryCondition)
    {
        // This overload runs no query and returns an empty Paging.
        return new Paging();
    }

    /** {@inheritDoc} */
    @Override
    public byte[] queryLogDetail(long logId)
    {
        // Starts as an empty array, so the method returns empty rather than null when there is no
        // detail row, the blob is null or reading fails.
        byte[] logDetailByte = new byte[] {};
        String sHql = "FROM OptLogDetailMo where logId = "+logId;
        List<OptLogDetailMo> logDetailList = commDao.findByHql(sHql);
        if (logDetailList != null && !logDetailList.isEmpty())
        {
            // Only the first matching detail row is read.
            Blob logDetail = logDetailList.get(0).getOpLogDetail();
            if (logDetail != null)
            {
                try
                {
                    // Blob positions are 1-based; the whole blob is read, with its length cast to
                    // int.
                    logDetailByte = logDetail.getBytes(1, (int) logDetail.length());
                }
                catch (SQLException e)
                {
                    log.error("SQLException error", e);                    
                }
            }
        }
        return logDetailByte;
    }

    public void deleteSysOptLog(List<OptLogMo> lstOptLogMo)
    {
        // Removes only the given OptLogMo entities; detail rows are not touched here.
        commDao.deleteAll(lstOptLogMo);
    }

    /** {@inheritDoc} */
    @Override
    public void writeOptLog(SysOptLog oOptLog)
    {
        // Delegates with no detail bytes.
        writeOptLog(oOptLog, null);
    }

    /** {@inheritDoc} */
    @Override
    public void writeOptLog(SysOptLog oOptLog, byte[] logDetail)
    {
        // Writing goes through the service chosen by the integration factory, not through commDao.
        OptLogIntegrateFactory.getInstance().getOptLogService().writeOptLog(oOptLog, logDetail);
    }
    
    /**
     * Runs caller-built HQL as given; the dump paths pass a "FROM OptLogMo where opTime < endTime"
     * query. Data is returned untranslated as OptLogMo, which the dump code casts back.
     */
    public Paging querySysOptLogByStorage(String hql, int iStart, int iLength)
    {

        String sQueryCondition = "";

        Paging roPaging = new Paging();

        List<OptLogMo> lstOptLogMo = new ArrayList<OptLogMo>();
        try
        {
            lstOptLogMo = commDao.findPage(hql, iStart, iLength);
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            throw LegoExceptionTranslator.convert(e);
        }
        StringBuffer sBufTotle = new StringBuffer("select count(*) from OptLogMo ");
        sBufTotle.append(sQueryCondition);

        roPaging.setData(lstOptLogMo);
        roPaging.setCount((int) commDao.getTotalCount(sBufTotle.toString()));

        return roPaging;
    }

    /**
     * 校验是否为逗号分隔的数字ID列表
     * 
     * @param ids ID列表
     * @return 是否合法
     */
    private static boolean isIdList(String ids)
    {
        // Accepts optional spaces around signed integers separated by commas, e.g. "1, 2,-3"
        // passes, while null, "" or "1;2" fail. Only strings that pass are concatenated into the
        // IN clauses below.
        return ids != null && ids.matches("\\s*-?\\d+(\\s*,\\s*-?\\d+)*\\s*");
    }
    
    /** {@inheritDoc} */
    @Override
    public List<SysOptLog> exportSelectedOpLog(String ids)
    {
        if (!isIdList(ids))
        {
            // Null or malformed ids give an empty translated list instead of a query.
            return TranslateObject.translateLstSysOptLogMo(new ArrayList<OptLogMo>());
        }
        // 调用持久层来执行查询服务。
        String sHql = "FROM OptLogMo where id in (" + ids + ")";
        List<OptLogMo> oplogs = null;
        try
        {
            oplogs = commDao.findByHql(sHql);
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            
            throw LegoExceptionTranslator.convert(e);
        }

        return TranslateObject.translateLstSysOptLogMo(oplogs);
    }
    
    /** {@inheritDoc} */
    @Override
    public Map<Long, byte[]> exportSelectedOpLogDetail(String ids)
    {
        Map<Long, byte[]> detailMap = new HashMap<Long, byte[]>();
        if (!isIdList(ids))
        {
            // Null or malformed ids give an empty map.
            return detailMap;
        }
        // 调用持久层来执行查询服务。
        String sHql = "FROM OptLogDetailMo where logId in (" + ids + ")";
        List<OptLogDetailMo> oplogDetails = null;
        try
        {
            oplogDetails = commDao.findByHql(sHql);
            for(OptLogDetailMo opLogDetail : oplogDetails)
            {
                Blob detailBlob = opLogDetail.getOpLogDetail();
                // Keyed by logId, so a second row with the same logId replaces the first; a null
                // blob maps to an empty array.
                detailMap.put(opLogDetail.getLogId(), detailBlob == null ? new byte[] {} : detailBlob.getBytes(1, (int) detailBlob.length()));
            }
            return detailMap;
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            
            throw LegoExceptionTranslator.convert(e);
        }
    }
    
    
    /**
     * 获取满足条件的记录数
     * 
     * @param endTime 结束时间
     * @return 记录数
     */
    private int getCountByHql(long endTime)
    {
        // Strictly older than endTime, the same predicate the dump query and deleteLog use, so the
        // count, the exported rows and the deleted rows line up.
        StringBuffer sBufTotle = new StringBuffer("select count(*) from OptLogMo where opTime < " + endTime);

        return (int) commDao.getTotalCount(sBufTotle.toString());
    }
    
    /**
     * 任务结果达到1000条时，删除最早的100条结果及其文件
     */
    private void judgingCapacity()
    {
        // Task id 1 is fixed here and is passed again to both delete calls below.
        StringBuffer sBufQObj = new StringBuffer("SELECT COUNT(*) FROM TaskResult WHERE taskId=1");

        List<BatchOperation> bathOprLst = null;
        long count = commDao.getTotalCount(sBufQObj.toString());
        // Trimming starts only at 1000 stored results.
        if (count >= 1000)
        {
            StringBuffer sBufQObjResultId =
                    new StringBuffer("SELECT t.resultId FROM TaskResult t WHERE taskId=1 ORDER BY t.resultId ASC");

            StringBuffer sBufQObjResultLink =
                    new StringBuffer("SELECT t.resultLink FROM TaskResult t WHERE taskId=1 ORDER BY t.resultId ASC");

            // Both lists use the same ORDER BY, so index i in resultId and resultLink refers to
            // the same result row.
            List<Long> resultId = commDao.findByHql(sBufQObjResultId.toString());

            List<String> resultLink = commDao.findByHql(sBufQObjResultLink.toString());
            bathOprLst = new ArrayList<BatchOperation>();

            // (int)(1000 * 0.1) is 100, so the 100 oldest results are removed; this assumes at
            // least 100 rows, which the count check above ensures.
            for (int i = 0; i < (int) (1000 * 0.1); i++)
            {
                BatchOperation batchope = new BatchOperation();
                batchope.setTargetId(resultId.get(i).longValue());
                bathOprLst.add(batchope);
            }
            // Result records are deleted first, then their files by link in a second batch.
            taskService.deleteTaskResultList(bathOprLst, 1);

            bathOprLst = new ArrayList<BatchOperation>();
            for (int i = 0; i < (int) (1000 * 0.1); i++)
            {
                BatchOperation batchope = new BatchOperation();
                batchope.setTargetName(resultLink.get(i));
                bathOprLst.add(batchope);
            }

            taskService.deleteFile(1, bathOprLst);
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public String transferLog(String fileType, long endTime,
            String lang, String filePath)
    {
        // 内存阈值设置,低于阈值则不进行转储
        if (!hasEnoughMemory())
        {
            // An empty string is also what every later failure returns, so the caller cannot tell
            // low memory from other failures.
            return "";
        }
        
        // Runs before the record count, so trimming happens even when no logs qualify.
        judgingCapacity();
        

        
        
        log.info("System transferLog begin");
        // 根据查询日志时的条件查询
        StringBuffer sBufQObj = new StringBuffer("FROM OptLogMo where opTime < " + endTime);

        Paging paging = null;

        // Counted before any files are made, so an empty dump creates no folders.
        int totalNum = getCountByHql(endTime);
        // 满足条件的记录为0则直接返回
        if (totalNum <= 0)
        {
            writeOptLogNoFile();
            // Returns an i18n key instead of a file name, after logging that there was nothing to
            // dump.
            return "lego.dic.warningaralm.noexist";
        }
        // Ceiling division: 12001 rows gives 12001 / 5000 = 2 with remainder 2001, so 3 pages;
        // 10000 rows gives exactly 2.
        int count = totalNum / MAXNUM;
        // 如果整除 不操作，不整除 和加一次
        if (0 != totalNum % MAXNUM)
        {
            count = count + 1;
        }

        // 临时文件名称
        Date date = new Date();
        // A millisecond timestamp names both the temp folder and the zip.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS");
        String dateTime = dateFormat.format(date);
        // 临时文件夹名称
        String tempfileName = dateTime;
        // 临时文件夹路径
        String currentPath = AticInstallUtil.getInstance().getAticInstallPath();
        // 创建文件夹
        createDirectory(currentPath + File.separator + "datastorage");
        log.info("create directory path:" + currentPath + File.separator + "datastorage");

        // filePath is taken as relative to the install path.
        currentPath = currentPath + File.separator + filePath;
        createDirectory(currentPath);

        // Export files go straight into this folder, and per-record detail files go into its
        // detail subfolder created below.
        File tempFileDir = new File(currentPath + File.separator + tempfileName);
        log.info("create temp directory path:" + currentPath + File.separator + tempfileName + File.separator + "detail");


        // 创建流文件文件夹
        createDirectory(currentPath + File.separator + tempfileName + File.separator + "detail");


        // Exactly MAXNUM rows still takes the single-read branch.
        if (totalNum > MAXNUM)
        {
            // 多条日志按条分页查询
            if (!transLogMultipleFile(count, sBufQObj, fileType, lang, tempFileDir, tempfileName))
            {
                return "";
            }
        }
        
        else
        {
            
            // One read of up to MAXNUM rows, exported with serial number 1, while the paged branch
            // numbers its files from 0.
            paging = querySysOptLogByStorage(sBufQObj.toString(), 0, MAXNUM);

            List<OptLogMo> list = (List<OptLogMo>) paging.getData();
            // Without sysOptStorage no page files are written, but the folder is still zipped and
            // the rows are still deleted.
            if (null != sysOptStorage)
            {
                // Detail files are written before the page export that references their ids.
                saveLogDetail(fileType, tempFileDir, list);
                try {
                    sysOptStorage.logExport(list, fileType, lang, tempFileDir, tempfileName, 1);
                } catch (Exception e) {
                    log.error("Exception error", e);
                    return "";
                }
            }
        }

        // A zip failure stops the dump before any rows are deleted.
        try
        {
            FileZip.zip(currentPath + File.separator + tempfileName,
                    currentPath + File.separator + tempfileName + ".zip", tempfileName);
            // Only the temp folder is removed; the zip beside it remains.
            FileZip.getInstance().deleteFile(tempFileDir);
        }
        catch (Exception e)
        {
            log.error("zip file error", e);
            return "";
        }

        // 删除相应的操作日志
        if (!deleteLog(endTime))
        {
            // On this path the zip already written stays on disk.
            return "";
        }

        // 记录转储日志
        writetTransferLog(endTime, currentPath, tempfileName, totalNum);

        // Only the file name is returned; the folder comes from filePath.
        return tempfileName + ".zip";
    }
    
    /**
     * 内存阈值检测
     * 
     * @return 内存是否充足
     */
    private  boolean hasEnoughMemory()
    {
        long usableMemory = getUsableMemory();
        // Strictly greater: exactly 50 MB counts as not enough.
        if (usableMemory > MIN_USE_MEMORY)
        {
            log.info("alarm transferAlarm has EnoughMemory,usableMemory:" + usableMemory + " M.");
            return true;
        }
        else
        {
            log.error("alarm transferAlarm has no EnoughMemory,usableMemory:" + usableMemory + " M.");
            return false;
        }
    }
    
    /**
     * 获取可用内存
     * 
     * @return 可用内存
     */
    private  long getUsableMemory()
    {
        Runtime run = Runtime.getRuntime();
        long max = run.maxMemory();// 最大可获得的内存
        long total = run.totalMemory();// 虚拟机内存总量
        long free = run.freeMemory();// 剩余内存量
        // Heap the JVM can still claim (max - total) plus the free part of what it holds. Example:
        // max 1024 MB, total 512 MB, free 100 MB gives 612 MB.
        long usable = max - total + free;
        // 转换为M
        return usable / NUM_1024 / NUM_1024;
    }


    private void writetTransferLog(long endTime, String currentPath, String tempfileName, int totalNum)
    {
        // Detail parameters are the cutoff time, the record count and the zip path, in that order.
        SysOptLog oOptLog = new SysOptLog();
        oOptLog.setTarget("lego.sys.sysLog.operLog");
        oOptLog.setTargetLocal(true);
        oOptLog.setDate(new Date());
        oOptLog.setDetail("lego.ver.storage.sysOptLog");
        oOptLog.setLevel(1);
        oOptLog.setModule("lego.dic.module.system");
        oOptLog.setOperation("lego.lab.storage.sysOptLog");
        oOptLog.setResult(1);
        oOptLog.setTerminalIp("127.0.0.1");
        Date da = new Date(endTime);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dt = df.format(da);
        // 增加路径信息
        String filePathTemp = currentPath + File.separator + tempfileName + ".zip";
        // Backslashes become the platform separator, so the recorded path uses one style.
        filePathTemp = filePathTemp.replace("\\", File.separator);
        String[] para = {dt, "" + totalNum, filePathTemp};
        oOptLog.setDetailPara(para);
        oOptLog.setOperator("system");
        // Goes through writeOptLog, so this entry is written after the old rows are deleted and
        // survives the dump.
        writeOptLog(oOptLog);
    }

    private boolean deleteLog(long endTime)
    {

        boolean result = false;
        try
        {
            // 获取被删除的日志列表
            String hql = "select o.id from OptLogMo o where o.opTime <" + endTime;
            // Ids are gathered first so detail rows can be removed before their parent rows.
            List<Long> optLogIdList = commDao.findByHql(hql);
            int listSize = optLogIdList.size();
            int pageSize = 0;
            int pageNum = 200;
            // Ceiling division into chunks of 200: 450 ids gives 3 chunks of 200, 200 and 50.
            if (listSize % pageNum == 0)
            {
                pageSize = listSize / pageNum;
            }
            else
            {
                pageSize = listSize / pageNum + 1;
            }
            for (int i = 0; i < pageSize; i++)
            {
                StringBuffer optLogIds = new StringBuffer();
                // The leading 0 lets each real id follow a comma and keeps the IN list from ever
                // being empty.
                optLogIds.append(0);
                for (int j = i * 200; j < Math.min((i + 1) * 200, listSize); j++)
                {
                    optLogIds.append(',');
                    optLogIds.append(optLogIdList.get(j));
                }
                hql = "delete from OptLogDetailMo o where o.logId in (" + optLogIds.toString() + ")";
                commDao.updateByHql(hql);
            }

            // Parent rows go last, with the same predicate used for the count and the export.
            hql = "delete from OptLogMo where opTime <" + endTime;
            commDao.updateByHql(hql);
            result = true;
        }
        catch (Exception e)
        {
            // Any failure in the detail or parent deletes ends here, and transferLog returns an
            // empty string.
            result = false;
            log.error("Exception error", e);
            
        }
        return result;
    }

    private boolean transLogMultipleFile(int count, StringBuffer sBufQObj, String fileType,
            String lang, File tempFileDir, String tempfileName)
    {
        Paging paging = null;
        // One iteration per page from the count computed in transferLog.
        for (int i = 0; i < count; i++)
        {
            try {
                // Pauses 100 ms before each page read. An interrupt keeps the thread's flag set
                // and stops the dump.
                TimeUnit.MILLISECONDS.sleep(SLEEPTIME);
            } catch (InterruptedException e1) {
                log.error("InterruptedException", e1);
                Thread.currentThread().interrupt();
                return false;
            }
            // Ordering by id keeps page boundaries stable across reads; page i starts at row
            // i*MAXNUM, e.g. the third page starts at 10000.
            paging = querySysOptLogByStorage(sBufQObj.toString() + " order by id", i*MAXNUM, MAXNUM);

            List<OptLogMo> list = (List<OptLogMo>) paging.getData();
            if (null != sysOptStorage)
            {
                saveLogDetail(fileType, tempFileDir, list);
                try {
                    // The page index i becomes the suffix of that page's export file.
                    sysOptStorage.logExport(list, fileType, lang, tempFileDir, tempfileName, i);
                } catch (Exception e) {
                    log.error("Exception error", e);
                    // The first failing page stops the loop, and transferLog then skips zipping
                    // and deleting.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 
     * @param fileType
     * @param tempFileDir
     * @param list
     */
    private void saveLogDetail(String fileType, File tempFileDir, List<OptLogMo> list)
    {
        FileUtil fileUtil = null;
        // 流文件
        fileUtil = FileFactory.getFileUtil(fileType);
        if (null == fileUtil)
        {
            return;
        }
        // The same detail subfolder transferLog created under the temp folder.
        String detailPath = tempFileDir.getAbsolutePath() + File.separator + "detail" + File.separator;
        try {
            for (OptLogMo optLog : list) {
                // Only records flagged with hasDetail 1 get a detail file.
                if(optLog.getHasDetail()==1){
                    byte[] logDetail = queryLogDetail(optLog.getId());
                    if(logDetail!=null)
                    {
                        // The file is named by record id, the value SysOptStorage puts in the last
                        // column of that record's row.
                        fileUtil.writeDetailFile(detailPath + optLog.getId() + ".txt", logDetail);
                    }
                }
            }
        } catch (Exception e) {
            // One failure ends the detail files for this page, but the page export still runs.
            log.error("write detail file error" + e);
        }
    }

    /**
     * 创建多级文件夹
     * @param filePath 文件夹名称
     */
    private void createDirectory(String filePath) {
        File path = null;
        path = new File(filePath);
        try {
            if (!path.isDirectory()) {
                // mkdirs also creates missing parents; a failure is only logged, so later writes
                // into the path fail instead.
                boolean result = path.mkdirs();
                if(!result)
                {
                    log.error("createDirectory error " + filePath);
                }
            }
        } catch (SecurityException se) {
            log.error(se.toString());
        } 
    }
    /**
     * @param sysOptStorage the sysOptStorage to set
     */
    public void setSysOptStorage(ISysOptStorage sysOptStorage)
    {
        this.sysOptStorage = sysOptStorage;
    }
    
    

    /**
     * Logged when no records are older than the cutoff, so an empty dump still leaves a trace.
     */
    private void writeOptLogNoFile()
    {
        SysOptLog oOptLog = new SysOptLog();
        oOptLog.setTarget("lego.sys.sysLog.operLog");// 对象
        oOptLog.setTargetLocal(true);//本地化为true
        oOptLog.setDate(new Date());// 操作日期，一般是当前日期
        oOptLog.setDetail("lego.dic.warningaralm.noexist");// 操作描述
        oOptLog.setLevel(1);// 本操作的危害等级
        oOptLog.setModule("lego.dic.module.system");// 操作对象所属模块
        oOptLog.setOperation("lego.lab.storage.sysOptLog");// 操作类型
        oOptLog.setResult(1);// 该操作的结果
        oOptLog.setOperator("system");
        oOptLog.setTerminalIp("127.0.0.1");
        writeOptLog(oOptLog);
    }

    /**
     * get taskService
     * @return get
     */
    public ITaskService getTaskService()
    {
        return taskService;
    }

    /**
     * set taskService
     * @param taskService the taskService to set
     */
    public void setTaskService(ITaskService taskService)
    {
        this.taskService = taskService;
    }
    
    
}
