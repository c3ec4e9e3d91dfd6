/*
 * Stores an operation log entry and forwards it to syslog servers. writeOptLog converts the entry
 * with TranslateObject; when the DAO count reaches optLogThreshold, it exports the log as CSV
 * through sysOpLog under the lock and records the outcome as a TaskResult. It then writes the
 * entry through optLogDao and, for each server whose getAticOptlog() is 1, builds key=value lines
 * with text resolved by i18nMgr and sends them. Collaborators come in through setters and are used
 * without null checks.
 */
package com.hs.lego.integrate.optlog.service;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.task.sdk.service.TaskResultState;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.hs.lego.core.system.syslog.dao.IOptLogDao;
import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.service.TranslateObject;
import com.hs.lego.integrate.optlog.sdk.service.IOptLogIntegrateService;

import java.io.File;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 操作日志模块集成实现类
 */

public class OptLogIntegrateService implements IOptLogIntegrateService
{
	
	/**
	 * 操作结果：成功
	 */
	public static final int OPTLOG_RESULT_SUCCESS = 1;
	
	protected final transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
	
	/**
	 * Record count at which writeOptLog exports the log before writing; fixed at 100000 with no
	 * setter.
	 */
	private int optLogThreshold = 100000;
	
	/**
	 * Lets only one thread at a time run transferLog and record its task result.
	 */
	private ReentrantLock lock = new ReentrantLock();
	// dao层操作对象
	private IOptLogDao optLogDao;
	// core服务层操作对象
	private ISysOptLog sysOpLog = null;

	private ISyslogSendService syslogSendService;

	private I18nMrg i18nMgr;

	private ITaskService taskService;

	public ITaskService getTaskService() {
		return taskService;
	}

	public void setTaskService(ITaskService taskService) {
		this.taskService = taskService;
	}

	public void setOptLogDao(IOptLogDao optLogDao)
	{
		this.optLogDao = optLogDao;
	}

	public IOptLogDao getOptLogDao()
	{
		return optLogDao;
	}

	public ISyslogSendService getSyslogSendService() {
		return syslogSendService;
	}

	public void setSyslogSendService(ISyslogSendService syslogSendService) {
		this.syslogSendService = syslogSendService;
	}

	public I18nMrg getI18nMgr() {
		return i18nMgr;
	}

	public void setI18nMgr(I18nMrg i18nMgr) {
		this.i18nMgr = i18nMgr;
	}

	/**
	 * Treats null, blank and the literal text "null" alike as empty, so a parameter string of
	 * "null" is never split into arguments.
	 */
	private boolean isNull(String str) {
		return str == null || "".equals(str.trim()) || "null".equals(str);
	}

	/**
	 * Localizes the arguments as the operation log list does: each of a target's; each of a detail's
	 * that holds a ".", after NFKC normalizing.
	 */
	private String[] localize(String[] args, boolean detail) {
		// Rewrites the given array in place and returns it. With detail false every element is
		// resolved through i18nMgr; with detail true each is NFKC-normalized first, so full-width
		// "ａ.ｂ" becomes "a.b", and only elements holding a dot are resolved, e.g. in
		// {"admin","a.b"} "admin" stays as is.
		for (int i = 0; i < args.length; i++) {
			args[i] = detail ? Normalizer.normalize(args[i], Normalizer.Form.NFKC) : args[i];
			args[i] = !detail || args[i].contains(".") ? i18nMgr.getString(args[i]) : args[i];
		}
		return args;
	}

	@Override
	public void writeOptLog(SysOptLog oOptLog, byte[] logDetail)
	{
		log.info("write lego opt log");
		OptLogMo oOptLogMo = TranslateObject.translateSysOptLogBo(oOptLog);
		// Sets hasDetail to 0 whatever the translation copied in.
		oOptLogMo.setHasDetail(0);
		// optLog数目超过一定门限值，调用写文件服务 和 任务生成服务,然后再记录
		if (optLogDao.getCurrentOptLogTotal() >= optLogThreshold)
		{
			log.info("current opt log total:" + optLogDao.getCurrentOptLogTotal());
			Date startTime = new Date();
			log.info("start time:" + startTime);
			TaskResultState state = null;
			String resultLink = "";
			
			lock.lock();
			try
			{
				try
				{
					StringBuffer filePath = new StringBuffer("datastorage" + File.separator + "sysoptlog");
					resultLink =
							sysOpLog.transferLog("csv", optLogDao.getTenThousandTime(), "en", filePath.toString());
					log.info("resultLink:" + resultLink);
					// An empty link marks the task failed; a null link throws NullPointerException
					// here, which the catch also turns into fail, so state is never left null.
					if (resultLink.equals(""))
					{
						state = TaskResultState.fail;
					}
					else
					{
						state = TaskResultState.sucess;
					}
				}
				catch (Exception e)
				{
					log.error(e.getMessage(),e);
					state = TaskResultState.fail;
				}
				Date endTime = new Date();
				log.info("end time:" + endTime);
				
				TaskResult result = new TaskResult();
				// An exception from readTask or addTaskResult escapes writeOptLog before the entry
				// is written; the finally block still releases the lock.
				Task task = taskService.readTask(1L);
				log.info("task id:" + task.getTaskId() + ";task name:"
						+ task.getTaskName());
				result.setTaskId(task);
				result.setStartTime(startTime);
				result.setEndTime(endTime);
				result.setResult(state.getValue());
				result.setResultLink(resultLink);
				result.setResultInfo("Task execute ok.");
				
				taskService.addTaskResult(result);
			}
			finally
			{
				lock.unlock();
			}
		}
		// Runs whether or not an export happened, and before any syslog is sent.
		optLogDao.writeOptLog(oOptLogMo);

		// Fetched from ServiceContext on every call, replacing whatever the setter stored.
		syslogSendService = ServiceContext.getInstance().getService(
				"syslogSendService", ISyslogSendService.class);
		Map<String, SyslogServerEntity> syslogServerMap = syslogSendService.getSyslogServerMap();
		// 去发syslog日志
		if (!syslogServerMap.isEmpty()) {
			// Iteration holds the map's monitor, so code that synchronizes on the same map waits
			// until every server has been handled.
			synchronized (syslogServerMap) {
			for (Map.Entry<String, SyslogServerEntity> serverMap : syslogServerMap.entrySet()) {
				SyslogServerEntity server = serverMap.getValue();
				if (server.getAticOptlog() == 1) {
					String hostName = System.getProperty("nms.server.host");
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					String time = dateFormat.format(new Date(oOptLogMo.getOpTime()));
					List<String> conentList = new ArrayList<String>();
					conentList.add("log_type=sysOperateLog");
					conentList.add("log_time=\"" + time + "\"");
					conentList.add("severity="+oOptLogMo.getRiskLevel());
					conentList.add("user=" + oOptLogMo.getOpUser());
					String opName = i18nMgr.getString(oOptLogMo.getOpName());
					conentList.add("operate=\"" + opName + "\"");
					// Only result value 1 counts as success; any other value is reported as
					// failed.
					if (OPTLOG_RESULT_SUCCESS == oOptLogMo.getOpResult()) {
						conentList.add("result=success");
					} else {
						conentList.add("result=failed");
					}
					String opTarget = oOptLogMo.getOpTarget();
					// A localized target is a key, as the operation log list shows it, its arguments too
					if (0 != oOptLogMo.getTargetLocal()) {
						opTarget = isNull(oOptLogMo.getOpTargetPama()) ? i18nMgr.getString(opTarget)
								: i18nMgr.getString(opTarget, localize(oOptLogMo.getOpTargetPama().split("\n"), false));
					}
					// A blank result is written as the text null.
					if (isNull(opTarget)) {
						opTarget = "null";
					}
					conentList.add("object=" + opTarget);
					// Detail with params resolves the key with localized arguments, and detail
					// alone resolves the key. A blank detail leaves opDetail null, so the line
					// reads detail="null".
					String opDetail = null;
					if(!isNull(oOptLogMo.getOpDetail()) && !isNull(oOptLogMo.getOpDetailPama())){
						opDetail = i18nMgr.getString(oOptLogMo.getOpDetail(), localize(oOptLogMo.getOpDetailPama().split("\n"), true));
					}else if (!isNull(oOptLogMo.getOpDetail()) && isNull(oOptLogMo.getOpDetailPama())) {
						opDetail = i18nMgr.getString(oOptLogMo.getOpDetail());
					}

					conentList.add("detail=\"" + opDetail + "\"");
					SyslogBean syslogBean = new SyslogBean(hostName , "OPLOG" , conentList);
					String serverIpPort = server.getServerIp() + "," + server.getServerPort();
					syslogSendService.sendSyslog(serverIpPort, syslogBean);
				}
			}
			}
		}
	}
	
	/**
	 * @return sysOpLog
	 */
	public ISysOptLog getSysOpLog()
	{
		return sysOpLog;
	}
	
	/**
	 * @param sysOpLog
	 *            要设置的 sysOpLog
	 */
	public void setSysOpLog(ISysOptLog sysOpLog)
	{
		this.sysOpLog = sysOpLog;
	}

}
