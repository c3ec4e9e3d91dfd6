/*
 * Moves alarms from the current alarm table into history on a timer once their count reaches a
 * threshold. init loads limits from fault-dump.properties, computes the delay to the next run at
 * minute 15 of an hour, and schedules CurrentFaultDumper every dumpCheckPeriod hours. faultDao
 * must be set before the first run. Each run checks the count against the threshold, then dumps in
 * rounds until the count falls to the stop level or below. It then refreshes the statistics cache
 * from the database and writes one operation log.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.dao.FaultDao;
import com.hs.lego.cbb.fault.util.FaultStatisticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * 实时告警入历史告警的线程,只允许存在告警的场景
*  
 */
public class FaultDumpThread {
	/**
	 * 日志管理对象.
	 */
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

	/** 当前实时告警存入历史告警的状态 */
	private static int currentFaultStatus = 1;

	/** 睡眠时长 ,单位毫秒*/
	private static long sleepPeriod = 1000;
	
	/** 首次运行时长*/
	private long firstTimeDelay = 0 ;
	
	/**定时器*/
	private Timer timer = null;
	
	/**告警dao*/
	private FaultDao faultDao;
	
	
	/** 当前告警存入历史门限 */
	private int currentFaultDumpThreshold = 100000;

	/** 当前告警dump停止时的剩余告警数 */
	private int currentFaultStopDump = 80000;

	/** 当前告警dump步长 */
	private int currentFaultDumpStep = 10000;
	
	/** 告警存入历史运行周期  默认1h*/
	private long dumpCheckPeriod = 1;
	
	/**
	 * 启动任务
	 */
	public void init()
	{
		//初始化检测周期
		initDumpProperties();
		//计算首次执行时间
		caculateFirstTime();
		// The Timer thread is named after the task class. It runs once after firstTimeDelay and
		// then every dumpCheckPeriod hours, so a period of 1 gives 3600000 ms.
		timer = new Timer(CurrentFaultDumper.class.getName());
		timer.schedule(new CurrentFaultDumper(),firstTimeDelay, dumpCheckPeriod * 60 * 60 * 1000);
	}
	
	/**
	 * 首次执行时间：当前分钟小于14时为当前小时的15分，否则为下一小时的15分
	 */
	private void caculateFirstTime()
	{
		Date day = new Date(); 
		SimpleDateFormat ft = new SimpleDateFormat ("yyyyMMddHHmmss"); 
		//当前整点时间
		String formatCurrentDayAndTime = ft.format(day);
		String currentDay = formatCurrentDayAndTime.substring(0,8);
		String currentHour = formatCurrentDayAndTime.substring(8,10);
		String currentMunite = formatCurrentDayAndTime.substring(10,12);
		
		try {
			//小于14分钟，当前小时15分钟执行
			if(Integer.parseInt(currentMunite) < 14)
			{
				// The delay is the gap to minute 15. At 10:05 the target is 10:15, 600000 ms
				// ahead; at minute 14 or later, for example 10:20, the target is 11:15.
				firstTimeDelay = ft.parse(currentDay+currentHour + "1500").getTime() - day.getTime();
			}else
			{
				// At hour 23 the next hour becomes 24, which the default lenient SimpleDateFormat
				// parse rolls over to 00:15 of the next day.
				firstTimeDelay = ft.parse(currentDay+String.format("%02d", Integer.parseInt(currentHour) + 1) + "1500").getTime() - day.getTime();
			}
		} catch (ParseException e) {
			// On a parse failure firstTimeDelay stays 0, so the first run starts at once.
			LOGGER.error(e);
		}
		LOGGER.info("Task will be executed in "+firstTimeDelay + " ms later");
	}

	/**
	 * 读取配置中的告警存入历史门限
	 */
	private void configFaultDumpThreshold(Properties properties) {


		// 获取配置文件中告警存入历史门限 (100,50W)
		String start = (String) properties.get("fault.dump.start");
		if (null != start && !start.isEmpty()) {
			// A non-numeric value throws NumberFormatException, caught in initDumpProperties, so
			// later keys are not read; fixErrorConfig still runs in that catch.
			int startInt = Integer.parseInt(start);
			// The threshold is taken only when strictly between 100 and 500000; any other value
			// keeps the previous one.
			if (startInt > 100 && startInt < 500000) {
				currentFaultDumpThreshold = startInt;
			}
		}
	}

	private void configFaultStopDump(Properties properties) {

		// 获取配置文件中告警dump停止的剩余告警数 <currentFaultDumpThreshold
		String stop = (String) properties.get("fault.dump.stop");
		if (null != stop && !stop.isEmpty()) {
			int stopInt = Integer.parseInt(stop);
			// Compared with the threshold already read, so configFaultDumpThreshold must run
			// first.
			if (stopInt < currentFaultDumpThreshold) {
				currentFaultStopDump = stopInt;
			}
		}
	}

	private void configFaultDumpStep(Properties properties) {

		// 获取配置文件中告警存入历史的步长 <currentFaultStopDump
		String step = (String) properties.get("fault.dump.step");
		if (null != step && !step.isEmpty()) {
			int stepInt = Integer.parseInt(step);
			// Compared with the stop level already read, so configFaultStopDump must run first.
			if (stepInt < currentFaultStopDump) {
				currentFaultDumpStep = stepInt;
			}
		}
	}

	private void fixErrorConfig() {

		// Resets all three when the values no longer nest. A configured threshold of 50000 with no
		// stop key leaves stop at 80000, so all three return to 100000, 80000 and 10000.
		if (currentFaultStopDump > currentFaultDumpThreshold || currentFaultDumpStep > currentFaultStopDump) {

			// 给默认值
			currentFaultDumpThreshold = 100000;
			currentFaultStopDump = 80000;
			currentFaultDumpStep = 10000;
		}
	}


	/**
	 * 获取配置中检测周期
	 * @param properties 文件中内容
	 */
	private void configDumpCheckPeriod(Properties properties) {

		// 获取配置文件中的检测周期，单位小时，取值[1,720]，否则为1
		String period = (String) properties.get("fault.dump.period");
		if (null != period && !period.isEmpty()) {
			long periodLong = Long.parseLong(period);
			// Accepts 1 to 720 hours; any other number sets 1.
			if (periodLong <= 24 * 30 && periodLong >= 1) {
				dumpCheckPeriod = periodLong;
			}else
			{	
				dumpCheckPeriod = 1;
			}
		}
	}

	/**
	 * 初始化读取配置文件
	 */
	public void initDumpProperties() {
		InputStream in = null;
		try {
			URL resource = FaultDumpThread.class.getResource("/fault-dump.properties");
			// A missing file keeps every default.
			if(resource == null)
			{
				LOGGER.error("cannot find the url fault-dump.properties");
				return;
			}
			in = resource.openStream();

			if (null == in) {
				return;
			}

			Properties properties = new Properties();
			properties.load(in);

			// 获取配置文件中告警存入历史门限 (100,50W)
			configFaultDumpThreshold(properties);

			// 获取配置文件中告警dump停止的剩余告警数 <currentFaultDumpThreshold
			configFaultStopDump(properties);

			// 获取配置文件中告警存入历史的步长 <currentFaultStopDump
			configFaultDumpStep(properties);

			// Runs before the period is read, since the period has its own range check.
			fixErrorConfig();
			
			//获取配置文件中的检测周期
			configDumpCheckPeriod(properties);

		} catch (IOException e) {

			LOGGER.error("IOException error");
		} catch (NumberFormatException e) {

			LOGGER.error("IOException error");
			// A non-numeric value ends reading at that key. Keys read before it stay, and
			// fixErrorConfig restores defaults only if they no longer nest.
			fixErrorConfig();
		} finally {

			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
					LOGGER.info("Failed to close thread fault dump properties file.");
				}
			}
		}
	}


	/**
	 * 实时告警信息入history告警schedual任务
	 * 
	 */
	class CurrentFaultDumper extends TimerTask {
		
		@Override
		public void run() {
			LOGGER.info("begin to check current fault dump process.");
			// Runs on the Timer thread; an exception escaping run would cancel the Timer and stop
			// all later runs.
			if (alarmNeedDump()) {
				dumpAlarmToHistory();
				LOGGER.info("success dump current fault to history.");

			}
		}
	}

	/**
	 * 实时告警信息入history告警
	 * 
	 */
	private void dumpAlarmToHistory()
	{	
		Integer currentAlarmCount = getCurrentAlarmCount();
		// The first round moves the whole excess: 105000 current alarms with a stop level of 80000
		// request 25000.
		int dumpSum = currentAlarmCount - currentFaultStopDump;
		int total = 0;
		while (dumpSum > 0 )
		{
			// total adds the requested counts, not a recount of the alarms actually moved.
			total += dumpSum;
			try {
				LOGGER.info("dumpSum = " + dumpSum);
				dumpAlarmsByCount(dumpSum);
				currentAlarmCount = getCurrentAlarmCount();
				dumpSum = currentAlarmCount - currentFaultStopDump;
                // Later rounds request the fixed step rather than the new excess: if 81000 remain,
                // 10000 are requested, not 1000.
                if (dumpSum > 0) {
                    // 仍然需要dump，按步长继续转移
                    dumpSum = currentFaultDumpStep;
					LOGGER.info("dumpSum = " + dumpSum + ", need another dump, count = " +  currentFaultDumpStep);
                }
				//为防止cpu和内存资源占用过大，每次循环暂停1s
				TimeUnit.MILLISECONDS.sleep(sleepPeriod);
			} catch (InterruptedException e) {
				LOGGER.error(e);
				// Interruption ends the loop; the cache sync and the log below still run.
				dumpSum = -1;
			}
		}
		// 同步当前告警表信息到缓存
		FaultStatisticUtil.getInstance().synchroizeFaultFromDB();
		SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Log parameters are the finish time and the total requested.
		String[] args = {localFormat.format(new Date()), String.valueOf(total) };
        writeOptLog(args);
	}

	/**
	 * 写日志信息
	 * @param para para
	 */
	private void writeOptLog(String[] para) {

		SysOptLog oOptLog = new SysOptLog();
		oOptLog.setTarget("lego.evtMgr.curtAlarm");
		oOptLog.setTargetLocal(true);
		oOptLog.setDate(new Date());
		oOptLog.setDetail("lego.ver.storage.fault.current");
		oOptLog.setLevel(1);
		oOptLog.setModule("lego.dic.module.system");
		oOptLog.setOperation("lego.lab.storage.fault.dump.current");
		oOptLog.setResult(1);
		oOptLog.setOperator("--");
		oOptLog.setTerminalIp("127.0.0.1");
		oOptLog.setDetailPara(para);
		oOptLog.setOperator("--");

		ServiceContext context = ServiceContext.getInstance();
		ISysOptLog sysOptLog = context.getService("sysLogService", ISysOptLog.class);

		if (null != sysOptLog) {
			sysOptLog.writeOptLog(oOptLog);
		}
	}
	
	/**
	 * 告警从当前表转移到历史表。
	 * @param dumpSum 转移告警数量。
	 */
	private void dumpAlarmsByCount(int dumpSum)
	{	
		faultDao.dumpCurrentAlarmToHistory(dumpSum);
	}
	
	/**
	 * 获取当前总告警数
	 * @return 当前告警数
	 */
	private Integer getCurrentAlarmCount()
	{
		long totalCount = faultDao.getCurrentAlarmTotalCount();

		// 采用long值转化成string
		String strTotalCount = String.valueOf(totalCount);
		// The count passes through a string into Integer, so a count above Integer.MAX_VALUE
		// throws NumberFormatException.
		return Integer.valueOf(strTotalCount);
	}
	
	/**
	 * 实时告警是否需要入历史告警，即判断是否达到门限
	 * @return 是否需要转移
	 */
	private boolean alarmNeedDump()
	{
		//默认不需要
		boolean isDump = false;
		Integer count = getCurrentAlarmCount();
		// The threshold is inclusive: exactly 100000 current alarms with the default threshold
		// trigger a dump.
		if(count >= currentFaultDumpThreshold)
		{
			isDump = true;
			LOGGER.info("Begin to dump current fault, current fault : " + count + ", threashold : " + currentFaultDumpThreshold);
		}else
		{
			LOGGER.info("No need to dump current fault, current fault : " + count  + ", threashold : " + currentFaultDumpThreshold);
		}
		LOGGER.info("is Dump = " + isDump);
		return isDump;
	}
	
	/**
	 * 设置告警dao.
	 * 
	 * @param faultDao 告警dao.
	 */
	public void setFaultDao(FaultDao faultDao) {

		this.faultDao = faultDao;
	}
}
