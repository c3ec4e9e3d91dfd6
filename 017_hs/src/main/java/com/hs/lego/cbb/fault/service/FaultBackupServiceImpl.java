/*
 * Archives cleared alarms up to a cutoff time into a zip of paged files, then deletes those alarms
 * from the database and writes an operation log. transferAlarm drives the whole run under one
 * lock. It first trims old task results through judgingCapacity and counts the matching alarms.
 * Then, for each page of up to MAX_NUM alarms, it checks JVM memory, turns each fault into a row
 * through convertFaultContent and writes the page through writeFile. Alarms are deleted and the
 * success log is written only after every page is written and the folder is zipped and removed.
 * transferEvent does nothing.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.dao.FaultDao;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.file.util.FileFactory;
import com.hs.lego.core.sdk.file.util.FileUtil;
import com.hs.lego.core.sdk.file.util.FileZip;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.nem.fault.sdk.service.IFaultBackupService;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 提供告警服务备份实现
*  
 */
public class FaultBackupServiceImpl implements IFaultBackupService {

    /**
     * 日志管理对象.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /** 每次处理的历史告警数量，用于调优。如果历史告警总数量
     * 不超过50000条，则全部导入文件处理；如果超过，则分批处理。*/
    private static final int MAX_NUM = 50000;

    /** 每次处理历史告警时的最小空闲内存数，单位M。*/
    private static final int MIN_USE_MEMORY = 50;

    /**
     * Bytes per kilobyte and kilobytes per megabyte; getUsableMemory divides by its square to turn
     * bytes into megabytes.
     */
    private static final int NUM_1024 = 1024;

    /** 导出文件名时间格式定义*/
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS");

    /** 写日志时时间格式定义*/
    private static final SimpleDateFormat DATE_FORMAT2 =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** 告警dao.*/
    private FaultDao faultDao;

    /** 国际化.*/
    private I18nMrg i18nMgr;

    /** 任务service.*/
    private ITaskService taskService;

    /** 公共commonDAO对象*/
    private ICommonDao commDao;

    /** 锁对象*/
    private final Object lock = new Object();

    /**
     * 检查容量是否足够
    */
    private void judgingCapacity() {

    	// 如果达到1000条，删除最早的100条
    	if (commDao.getTotalCount("SELECT COUNT(*) FROM TaskResult WHERE taskId=2") >= 1000) {
    		// Both queries use the same ORDER BY, so index i in each list refers to the same task
    		// result. Because the count is at least 1000, indexes 0 to 99 exist, and they are the
    		// 100 lowest result ids.
    		List<Long> resultId = commDao.findByHql("SELECT t.resultId FROM TaskResult t WHERE taskId=2 ORDER BY t.resultId ASC");
    		List<String> resultLink = commDao.findByHql("SELECT t.resultLink FROM TaskResult t WHERE taskId=2 ORDER BY t.resultId ASC");
    		List<BatchOperation> bathOprLst = null;
    		
    		// The first batch carries result ids for removing the table rows; the second batch
    		// carries the linked file names for removing the stored files.
    		bathOprLst = new ArrayList<BatchOperation>();
    		for (int i = 0; i < 100; i++) {
    			BatchOperation batchope = new BatchOperation();
    			batchope.setTargetId(resultId.get(i));
    			bathOprLst.add(batchope);
    		}
    		
    		// 删除taskResult表
    		taskService.deleteTaskResultList(bathOprLst, 2);
    		
    		bathOprLst = new ArrayList<BatchOperation>();
    		for (int i = 0; i < 100; i++) {
    			BatchOperation batchope = new BatchOperation();
    			batchope.setTargetName(resultLink.get(i));
    			bathOprLst.add(batchope);
    		}
    		
    		// 批量删除资源文件
    		taskService.deleteFile(1, bathOprLst);
    	} 
    }

    /**
     * Returns the no-data i18n key when nothing matches, and an empty string when memory runs low,
     * a page cannot be written or zipping fails. Otherwise it returns the zip file name, relative
     * to the target folder.
     */
    @Override
    public String transferAlarm(String fileType, long endTime,
            String lang, String filePath) {

    	// One lock serialises whole backup runs and also guards the shared SimpleDateFormat
    	// fields, which are not thread-safe. The nested blocks on the same lock below re-enter
    	// without blocking, since Java monitors are reentrant.
    	synchronized (lock) {

			// 添加更新容量处理
			judgingCapacity();

			Locale locale = null;
			String charSet = null;

			// Only the exact value en selects English with UTF-8 files; any other value, including
			// null, falls back to Simplified Chinese with GBK.
			if ("en".equals(lang)) {
				locale = new Locale(lang);
				charSet = "UTF-8";
			} else {
				locale = new Locale("zh", "CN");
				charSet = "GBK";
			}

			Date endDate = new Date(endTime);
			LOGGER.info("start to backup alarm, endTime: " + endDate + ", time value: " + endTime);

			FaultQueryCondition condition = new FaultQueryCondition();
			condition.setClearStatus(Fault.FaultClearStatus.CLEARED.getValue());  // 只备份已回清告警
			// The same condition object is reused below for paging and afterwards for deleteFault.
			condition.setEndTime(endDate);
			condition.setUserID(1L); // 必须设置

			long totalNum = faultDao.getAllFaultCount(condition);
			LOGGER.info("alarm data transfer totalNum:" + totalNum);

			// A zero count writes the no-data operation log and returns before any folder is
			// created.
			if (totalNum <= 0) {
				writeOptLogNoFile();//向日志写入无数据提示
				return "lego.dic.warningaralm.noexist";
			}

			List<List<String>> faultInfo;
			List<Fault> tempList;
			Paging pageData;

			// A stamp in the pattern yyyy-MM-dd_HH-mm-ss-SSS names the run folder, the page files
			// and the zip, so runs in different milliseconds do not share names.
			String pathName = DATE_FORMAT.format(new Date());

			String transferPath;

			// The target folder is filePath resolved under the install directory that
			// AticInstallUtil returns.
			transferPath = AticInstallUtil.getInstance().getAticInstallPath(); // 获取主控部署目录
			transferPath = transferPath + File.separator + filePath;
			LOGGER.info("transferPath: " + transferPath);

			File transferFile = new File(transferPath);
			// mkdirFailed only logs a failure, so the run continues even when the folder could not
			// be created.
			mkdirFailed(transferFile);

			List<String> title = getColumn(locale);

			File currentDir = new File(transferPath + File.separator + pathName);
			mkdirFailed(currentDir);

			String filePathName = null;

			try {
				// Base name for the page files. writeFile receives it with the page index
				// appended, giving alarm_<stamp>0, alarm_<stamp>1 and so on inside the run folder.
				filePathName = currentDir.getCanonicalPath() + File.separator + "alarm_"
						+ pathName;
			} catch (IOException e) {
				LOGGER.error("getCanonicalPath() throws IOException");
			}

			// Integer division plus one always adds a page. 120000 alarms give 3 pages: 0-49999,
			// 50000-99999 and 100000-119999. Exactly 100000 also gives 3 pages; the last comes
			// back empty and ends the loop through the break below.
			long totalPageNum = totalNum / MAX_NUM + 1; // 分页数

			for (int i = 0; i < totalPageNum; i++) {
				condition.setStart(i * MAX_NUM);
				condition.setPageSize(MAX_NUM);

				// Memory is checked before every page load; returning here skips zipping and
				// deletion, so no alarm is removed.
				if (!hasEnoughMemory()) {// 内存不够，立即返回
					return "";
				}

				pageData = faultDao.listFault(condition); // dao获取告警数据
				tempList = pageData.getData();

				// An empty page means every matching alarm has already been read.
				if (tempList == null || tempList.isEmpty()) {
					break;
				}

				faultInfo = new ArrayList<List<String>>();

				for (Fault fault : tempList) {
					faultInfo.add(convertFaultContent(fault, locale));
				}

				// A failed write ends the run before zipping and deletion, so alarms are removed
				// only after all pages are written.
				if (!writeFile(fileType, filePathName + i, charSet, title, faultInfo)) { // 写入文件
					return "";
				}
			}

			// Zips the run folder into a sibling .zip and then removes the unzipped folder; any
			// exception from either step also returns before deletion.
			try {
				FileZip.zip(transferPath + File.separator + pathName,
						transferPath + File.separator + pathName + ".zip", pathName);
				FileZip.getInstance().deleteFile(currentDir);
			} catch (Exception e) {
				LOGGER.error("zip file error", e);
				return "";
			}

			// Deletion comes only after the zip exists, so a failure at any earlier step keeps the
			// alarms in the database.
			faultDao.deleteFault(condition);

			String filePathTemp = transferPath + File.separator + pathName + ".zip";
			// Backslashes become the platform separator, so the path recorded in the log uses one
			// style.
			filePathTemp = filePathTemp.replace("\\", File.separator);

			synchronized (lock) {
				// Log parameters, in order: the cutoff time, the alarm count taken before
				// archiving, and the zip path.
				String[] para = {DATE_FORMAT2.format(new Date(endTime)),
						String.valueOf(totalNum), filePathTemp};


				writeOptLog(para); // 写日志
			}

			LOGGER.info("fault back up success.");

			// The caller gets only the zip name; the full path is transferPath plus this name.
			return pathName + ".zip";

    	}
    }

    /**
     * 无告警记录，写日志
     */
    private void writeOptLogNoFile() {

        // Builds an operation log with no detail parameters; its detail is the same key that
        // transferAlarm returns when there is no data.
        SysOptLog oOptLog = new SysOptLog();
        oOptLog.setTarget("lego.event");
        oOptLog.setTargetLocal(true);
        oOptLog.setDetail("lego.dic.warningaralm.noexist"); // 设置日志无需进行国际化标记
        oOptLog.setDate(new Date());
        oOptLog.setLevel(1);
        oOptLog.setModule("lego.dic.module.system");
        oOptLog.setOperation("lego.lab.storage.event");
        oOptLog.setResult(1);
        oOptLog.setOperator("system");
        oOptLog.setTerminalIp("127.0.0.1");
        oOptLog.setOperator("system");

        ServiceContext context = ServiceContext.getInstance();
        ISysOptLog sysOptLog = context.getService("sysLogService",
                ISysOptLog.class);

        // If no sysLogService is registered in the service context, the entry is not written.
        if (null != sysOptLog) {
            sysOptLog.writeOptLog(oOptLog);
        }
    }

    /**
     * 判断JVM中是否有足够的空闲内存。
     *
     * @return boolean 是否得结果.
     */
    private boolean hasEnoughMemory() {
        // Usable memory must be strictly above MIN_USE_MEMORY, so exactly 50 MB counts as not
        // enough.
        long usableMemory = getUsableMemory();
        // 不大于此数，停止归档
        if (usableMemory > MIN_USE_MEMORY) {
            LOGGER.info("alarm transferAlarm has EnoughMemory,usableMemory:"
                    + usableMemory + " M.");
            return true;
        } else {
            LOGGER.error("alarm transferAlarm has no EnoughMemory,usableMemory:"
                    + usableMemory + " M.");
        }

        return false;
    }

    /**
     * 此函数获取机器上空闲可用内存
     *
     * @return 空闲可用内存
     */
    private long getUsableMemory() {

        Runtime run = Runtime.getRuntime();

        // 最大可获取内存
        long max = run.maxMemory();

        // 以获取内存
        long total = run.totalMemory();

        // 以获取内存中空闲内存大小
        long free = run.freeMemory();

        // 空闲可用内存大小单位 M
        long usable = max - total + free;

        // Usable memory is the heap not yet claimed plus the free part of the claimed heap. For
        // example, max 1024 MB, total 512 MB and free 100 MB give 612 MB; the division truncates
        // to whole megabytes.
        return usable / (NUM_1024 * NUM_1024);
    }

    /**
     * 创建文件夹失败处理
     *
     * @param file
     *            文件.
     */
    private void mkdirFailed(File file) {
        // An existing directory is left as is; mkdirs also creates any missing parent folders.
        if (!file.isDirectory()) {
            if (!file.mkdirs()) {
                LOGGER.error("currentDir.mkdirs() failed.");
            }
        }
    }

    /**
     * 写文件
     *
     * @param fileType
     *            文件类型。
     * @param filePath
     *            文件路径.
     * @param charSet
     *            字符集.
     * @param title
     *            title.
     * @param faultInfo
     *            归档的告警数据.
     * @return false when the page could not be written
     */
    private boolean writeFile(String fileType, String filePath, String charSet,
                           List<String> title, List<List<String>> faultInfo) {

        try {
            // When no FileUtil exists for fileType, nothing is written and the method still
            // returns true.
            FileUtil fileUtil = FileFactory.getFileUtil(fileType);
            if (null != fileUtil) {
                // The header row comes from getColumn, so every row from convertFaultContent must
                // keep the same ten-column order.
                fileUtil.fileSet("", title, filePath);
                try {
                    fileUtil.setStrChar(charSet);
                    fileUtil.writeFile(faultInfo);
                } finally {
                    // closeFile runs in finally, so the file is closed even when setStrChar or
                    // writeFile throws.
                    fileUtil.closeFile();
                }
            }
        } catch (IOException e) {
            // A failed page is logged, and transferAlarm stops without deleting alarms.
            LOGGER.error("write file error in transferAlarm");
            return false;
        }
        return true;
    }

    /**
     * 归档时写日志
     *
     * @param para
     *            归档时间，告警数量，路径.
     */
    private void writeOptLog(String[] para) {

        SysOptLog oOptLog = new SysOptLog();
        oOptLog.setTarget("lego.event");
        oOptLog.setTargetLocal(true);
        oOptLog.setDate(new Date());
        oOptLog.setDetail("lego.ver.storage.event");
        oOptLog.setLevel(1);
        oOptLog.setModule("lego.dic.module.system");
        oOptLog.setOperation("lego.lab.storage.event");
        oOptLog.setResult(1);
        oOptLog.setOperator("system");
        oOptLog.setTerminalIp("127.0.0.1");
        // The detail key is filled from para: cutoff time, alarm count and zip path.
        oOptLog.setDetailPara(para);
        oOptLog.setOperator("system");

        ServiceContext context = ServiceContext.getInstance();
        ISysOptLog sysOptLog = context.getService("sysLogService",
                ISysOptLog.class);

        if (null != sysOptLog) {
            sysOptLog.writeOptLog(oOptLog);
        }
    }

    /**
     * 事件转移方法，不做任何处理
     * @param fileType
     *            文件类型.
     * @param endTime
     *            截止时间.
     * @param lang
     *            语言.
     * @param filePath
     *            归档路径.
     * @param tempFileDir
     *            临时文件目录.
     */
	@Override
	public void transferEvent(String fileType, long endTime, String lang, String filePath, File tempFileDir) {
		
	}

    /////////////////////////////////////////////////////////////////////////////
    // 下面代码主要是将告警内容翻译的，也是可以当作模版来写的 /////
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 变换告警内容。
     *
     * @param fault
     *            告警对象.
     * @param lang
     *            本地语言.
     * @return 告警内容
     */
    private List<String> convertFaultContent(Fault fault, Locale lang) {

        // Builds one row in getColumn order: severity, confirm status, name, source type, count,
        // source, three times, and finally the description.
        List<String> tempLst = new ArrayList<String>();

        // 告警级别
        tempLst.add(i18nMgr.getString("lego.lab.fault.severity."
                        + fault.getSeverity(), lang));

        // 确认标识
        tempLst.add(i18nMgr.getString("lego.lab.fault.confirmStatus."
                + fault.getConfirmStatus(), lang));

        // 告警名称
        tempLst.add(i18nMgr.getString(fault.getFaultDefineId()
                + ".alarm.name", lang));

        // 告警类型
        tempLst.add(i18nMgr.getString("lego.lab.fault.sourceType."
                + fault.getSourceType(), lang));

        // 发生次数
        tempLst.add(fault.getCount().toString());

        // 告警源
        tempLst.add(fault.getSource());

        // The shared DATE_FORMAT2 is used under the lock because SimpleDateFormat keeps mutable
        // state between calls.
        synchronized (lock) {
            // 首次发现时间
            tempLst.add(DATE_FORMAT2.format(fault.getCreateTime()));
            // 最后发现时间
            tempLst.add(DATE_FORMAT2.format(fault.getModTime()));
            // 清除时间
            tempLst.add(DATE_FORMAT2.format(fault.getClearTime()));
        }

        // Parameters are stored as one string joined by ###. Each element containing a dot is
        // treated as an i18n key and replaced by its translation before formatting.
        String[] param = fault.getFaultParam().split("###");
        // 参数中包含i18n键时替换为国际化内容
        for (int i = 0; i < param.length; i++) {
            if (param[i].contains(".")) param[i] = i18nMgr.getString(param[i], lang);
        }

        if (param.length > 0) {
            // MessageFormat fills the alarm definition's description template, so placeholders
            // {0}, {1} and so on match the param indexes.
            String tmpDesc = i18nMgr.getString(fault.getFaultDefineId() + ".alarm.desc", lang);
            tmpDesc = MessageFormat.format(tmpDesc, param);
            // 第12个参数为"-"或数字时，按每组5个参数追加攻击详情，否则按每组3个参数追加
            if (param.length > 11 && null != param[11] &&
            		("-".equals(param[11]) || param[11].matches("\\d*"))) {
                // This branch is taken when there are more than 11 params and param[11] is - or
                // all digits, including empty, since \d* matches an empty string. Five-field
                // groups start at index 8: 18 params give (18-8)/5 = 2 groups, at indexes 8-12 and
                // 13-17. A count that does not form whole groups appends nothing.
                if ((param.length - 8) % 5 == 0) { // 含有攻击端 蜜罐端信息
                    StringBuffer buf = new StringBuffer();
                    buf.append(tmpDesc);
                    for (int j = 0; j < ((param.length - 8) / 5); j++) {
                        // Every group goes through one shared detail template, with placeholders
                        // filled by plain string replace rather than MessageFormat.
                        String attackDesc = i18nMgr.getString("0x0000000803240801" + ".alarm.attack.detail.desc", lang);
                        attackDesc = attackDesc.replace("{0}", param[8 + 5 * j]);
                        attackDesc = attackDesc.replace("{1}", param[9 + 5 * j]);
                        attackDesc = attackDesc.replace("{2}", param[10 + 5 * j]);
                        attackDesc = attackDesc.replace("{3}", param[11 + 5 * j]);
                        attackDesc = attackDesc.replace("{4}", param[12 + 5 * j]);
                        buf.append(attackDesc);
                    }
                    tmpDesc = buf.toString();
                }
            } else {
                // Three-field groups also start at index 8, with {3} and {4} filled by --. 14
                // params give 2 groups, at indexes 8-10 and 11-13; exactly 8 params give none.
                if ((param.length - 8) % 3 == 0) { // 不含有攻击端 蜜罐端信息
                    StringBuffer buf = new StringBuffer();
                    buf.append(tmpDesc);
                    for (int j = 0; j < ((param.length - 8) / 3); j++) {
                        String attackDesc = i18nMgr.getString("0x0000000803240801" + ".alarm.attack.detail.desc", lang);
                        attackDesc = attackDesc.replace("{0}", param[8 + 3 * j]);
                        attackDesc = attackDesc.replace("{1}", param[9 + 3 * j]);
                        attackDesc = attackDesc.replace("{2}", param[10 + 3 * j]);
                        attackDesc = attackDesc.replace("{3}", "--");
                        attackDesc = attackDesc.replace("{4}", "--");
                        buf.append(attackDesc);
                    }
                    tmpDesc = buf.toString();
                }
            }
            // 将<br>替换为换行符
            if (tmpDesc.contains("<br>")) {
                // <br> tags become real line breaks, so the description reads as plain text in the
                // file.
                tmpDesc = tmpDesc.replaceAll("<br>", "\n");
            }
            tempLst.add(tmpDesc);
        } else {
            tempLst.add(i18nMgr.getString(fault.getFaultDefineId()
                    + ".alarm.desc", lang));
        }

        return tempLst;
    }

    /**
     * 获取表头列Title名称.
     *
     * @param lang
     *            本地语言.
     * @return 表头列Title名称
     */
    private List<String> getColumn(Locale lang) {

        // Ten headers, in the order convertFaultContent fills each row.
        List<String> column = new ArrayList<String>();
        column.add(i18nMgr.getString("lego.lab.fault.alarmLevel", lang)); // 告警级别
        column.add(i18nMgr.getString("lego.dic.confirmstatus", lang));// 确认状态
        column.add(i18nMgr.getString("lego.lab.fault.saveAlarm.name", lang)); // 告警名称
        column.add(i18nMgr.getString("lego.dic.warningtype", lang));// 告警类型
        column.add(i18nMgr.getString("lego.lab.fault.alarmCount", lang));// 发生次数
        column.add(i18nMgr.getString("lego.lab.fault.saveAlarm.alarmSource", lang));// 告警源
        column.add(i18nMgr.getString("lego.lab.fault.firstTime", lang));// 首次发现时间
        column.add(i18nMgr.getString("lego.lab.fault.lastTime", lang));// 最后发现时间
        column.add(i18nMgr.getString("lego.lab.fault.clearTime", lang));// 清除时间
        column.add(i18nMgr.getString("lego.lab.fault.description", lang));// 描述

        return column;
    }

    /***************************************************************************
     * IOC注入会用到的getter & setter方法 /
     *
     * ************************************************************************
     */

    /**
     * 设置告警dao.
     *
     * @param faultDao
     *            告警dao.
     */
    public void setFaultDao(FaultDao faultDao) {

        // This setter takes the lock; the other setters do not.
        synchronized (lock) {
            this.faultDao = faultDao;
        }
    }

    /**
     * 设置国际化操作类.
     *
     * @param i18nMgr
     *            国际化操作类.
     */
    public void setI18nMgr(I18nMrg i18nMgr) {
        this.i18nMgr = i18nMgr;
    }

	public ITaskService getTaskService() {
		return taskService;
	}
	
	public void setTaskService(ITaskService taskService) {
		this.taskService = taskService;
	}
	
	public ICommonDao getCommDao() {
		return commDao;
	}
	
	public void setCommDao(ICommonDao commDao) {
		this.commDao = commDao;
	}
    
}
