/*
 * Runs a background thread that twice a second takes every queued device syslog and NFA anomaly
 * object from a shared static queue, converts their time fields and stores them through the two
 * DAOs. Producers enqueue with the static addSyslog, and the thread alone drains the queue. Before
 * each insert, the matching table's row count is checked against a configured cap; when the cap is
 * reached, the oldest rows are trimmed and an operation-log entry records the trim. Stored
 * anomalies are handed to the anomaly pool, and those picked by the alarm check go to the alarm
 * handler. The DAOs, pool and handler must be set before start(), because process uses them
 * without null checks.
 */
package com.hs.atic.syslog;

import com.hs.atic.bis.service.LogAlarmHandler;
import com.hs.atic.syslog.dao.DevSysLogDao;
import com.hs.atic.syslog.dao.NfaAnomalyDao;
import com.hs.atic.syslog.entity.DevSendSysLogEntity;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class SyslogRepository extends Thread {

	/**
	 * Cap on queued objects; addSyslog drops anything offered while the queue holds this many.
	 */
	public final static int MAX_SIZE_CACHE = 10000;

	/**
	 * Fraction of maxNum at which each anomaly insert logs an error; with the default maxNum of
	 * 30000000 the warning starts above 24000000 rows.
	 */
	public final static double RATE = .8;

	/**
	 * Static, so every producer and instance shares one queue; all access synchronizes on the list
	 * itself.
	 */
	private static List<Object> syslogList = new ArrayList<Object>();

	protected final transient Log logger = LogFactory
	.getInstance(Module.ATIC_CBB_LOG);

	/**
	 * Keys of anomalies reported as ongoing and not yet ended; only process touches it, so it
	 * needs no lock.
	 */
	private List<String> nfaListBuffer = new ArrayList<String>();

	private NfaAnomalyPool nfaAnomalyPool;

	private DevSysLogDao devSysLogDao;

	private NfaAnomalyDao nfaAnomalyDao;

	private LogAlarmHandler alarmHandler;

	/**
	 * Row count that triggers trimming of a table; read once at the start of run.
	 */
	private long maxNum = 0;

	/**
	 * Passed to deleteByTime as the number of oldest rows to keep out of the delete cut, and
	 * logged as the trim size.
	 */
	private int limitNum = 0;
	
	/**
	 * When 0, device syslog entries whose user is "_system_" are discarded before storage.
	 */
	private int systemUserView = 0;

	@Override
	public void run() {
		try {
			Map<String, String> map = getConfigData();
			String maxNumValue = map.get("maxNum");
			String limitNumValue = map.get("limitNum");
			String sysUserValue = map.get("sysUser");
			// Missing or empty values fall back to the defaults; if a value cannot be parsed, the
			// catch below leaves the fields at 0.
			if (maxNumValue == null || limitNumValue == null || "".equals(maxNumValue) || "".equals(limitNumValue) || "".equals(sysUserValue) || sysUserValue == null) {
				maxNum = 30000000;
				limitNum = 10000;
				systemUserView = 0;
			} else {
				maxNum = Long.parseLong(maxNumValue);
				limitNum = Integer.parseInt(limitNumValue);
				systemUserView = Integer.parseInt(sysUserValue);
			}
		} catch (Exception e) {
			logger.error("SyslogRepository thread run error", e);
		}
		// Never exits: failures and interrupts are only logged, so a bad batch or an interrupt
		// does not stop the polling.
		while (true) {
			try {
				process();
			} catch (Exception e) {
				logger.error("SyslogRepository thread run error", e);
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				logger.error("SyslogRepository thread run error", e);
			}
		}
	}

	private void process() {
		List<Object> list = null;
		// Copy and clear under the lock, so producers wait only for the copy while database work
		// runs outside it.
		synchronized (syslogList) {
			if (syslogList.isEmpty()) {
				return;
			}
			list = new ArrayList<Object>();
			list.addAll(syslogList);
			syslogList.clear();
		}

		List<NfaAnomalyEntity> nfaList = new ArrayList<NfaAnomalyEntity>();
		List<NfaAnomalyEntity> nfaAlarmList = new ArrayList<NfaAnomalyEntity>();
		for (Object each : list) {
			if (each instanceof DevSendSysLogEntity) {
				DevSendSysLogEntity entity = (DevSendSysLogEntity) each;
				entity.setLogTime(AticUtil.convertDevSyslogTime(entity
						.getLogTime()));
				// Filtered entries are skipped before the count query, so they never trigger a
				// trim.
				if (0 == systemUserView && "_system_".equals(entity.getUser())) {
					continue;
				}
				// The count is queried per entity, so a batch of N device entries costs N count
				// queries.
				long totalNum = devSysLogDao.getTotalCount();
				// Device logs trim only when the count is strictly above maxNum, while anomalies
				// below trim at maxNum itself.
				if (totalNum > maxNum) {
					devSysLogDao.deleteByTime(limitNum);
					writeSyslogForTcp();
				}
				devSysLogDao.saveOrUpdate(entity);
			} else if (each instanceof NfaAnomalyEntity) {
				NfaAnomalyEntity entity = (NfaAnomalyEntity) each;
				entity.setCreationTime(AticUtil.convertNfaTime(entity
						.getCreationTime()));
				entity.setUpdateTime(AticUtil.convertNfaTime(entity
						.getUpdateTime()));
				long totalNum = nfaAnomalyDao.getTotalCount();
				// Warning only; nothing is deleted until the cap check below.
				if (totalNum > maxNum * RATE) {
					logger.error("The total number of data is about to exceed. total is"+totalNum);
				}
				if (totalNum >= maxNum) {
					nfaAnomalyDao.deleteByTime(limitNum);
					writeSyslogForUdp();
				}
				nfaAnomalyDao.saveOrUpdate(entity);
				// nfaList gets every stored anomaly, while nfaAlarmList gets only those
				// checkNfaAlarm selects.
				nfaList.add(entity);
				checkNfaAlarm(entity, nfaAlarmList);
			}
		}
		// An alarm failure is logged and does not stop the hand-off to the pool below.
		try{
			if(!nfaAlarmList.isEmpty()){
				alarmHandler.syslogAbnormalAlarm(nfaAlarmList);
			}
		}catch(Exception e){
			logger.error("transform alarm data error."+e);
		}
		// Called for every non-empty batch, even when it held no anomalies and nfaList is empty.
		nfaAnomalyPool.add(nfaList);
	}
	
	/**
	 * Writes a success entry to the platform operation log for an automatic anomaly-table trim,
	 * with limitNum as the single detail parameter. The strings are message keys, not display
	 * text.
	 */
	private void writeSyslogForUdp(){
		ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
		SysOptLog sysLog = new SysOptLog();
		sysLog.setLevel(SysoplogLevel.normal.getValue());
		sysLog.setOperation("atic.bis.divert.tactics.log.auto.syslog.delete");
		sysLog.setModule("lego.dic.module.AticBis");
		sysLog.setDate(new Date());
		sysLog.setTerminalIp("127.0.0.1");
		sysLog.setTarget("atic.bis.divert.tactics.log.auto.syslog.data");
		sysLog.setTargetLocal(true);
		sysLog.setOperator("system");
		String[] para = new String[1];
		para[0] = String.valueOf(limitNum);
		sysLog.setDetail("atic.bis.divert.tactics.log.auto.syslog.delete.success");
		sysLog.setDetailPara(para);
		sysLog.setResult(1);
		sysOptLog.writeOptLog(sysLog);
	}
	
	/**
	 * Same as writeSyslogForUdp, but with the message keys for the device syslog table.
	 */
	private void writeSyslogForTcp(){
		ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
		SysOptLog sysLog = new SysOptLog();
		sysLog.setLevel(SysoplogLevel.normal.getValue());
		sysLog.setOperation("atic.bis.divert.tactics.log.auto.device.syslog.delete");
		sysLog.setModule("lego.dic.module.AticBis");
		sysLog.setDate(new Date());
		sysLog.setTerminalIp("127.0.0.1");
		sysLog.setTarget("atic.bis.divert.tactics.log.auto.device.syslog.data");
		sysLog.setTargetLocal(true);
		sysLog.setOperator("system");
		String[] para = new String[1];
		para[0] = String.valueOf(limitNum);
		sysLog.setDetail("atic.bis.divert.tactics.log.auto.device.syslog.delete.success");
		sysLog.setDetailPara(para);
		sysLog.setResult(1);
		sysOptLog.writeOptLog(sysLog);
	}
	
	/**
	 * Reads the properties from the classpath root. A missing resource leaves Properties empty, so
	 * every map value is null and run falls back to its defaults.
	 */
	private Map<String, String> getConfigData() {
		Map<String, String> map = new HashMap<String, String>();
		InputStream iStream = null;
		try {
			iStream = SyslogRepository.class.getResourceAsStream("/confUser.properties");
			Properties properties = new Properties();
			if (null != iStream) {
				properties.load(iStream);
			}
			String sysMaxNum = properties.getProperty("sysLogMaxNumber");
			String sysLimitNum = properties.getProperty("sysLogLimitNuber");
			String sysAverageNum = properties.getProperty("sysLogAverageNumber");
			String sysUserView = properties.getProperty("systemUserView");
			map.put("maxNum", sysMaxNum);
			map.put("limitNum", sysLimitNum);
			map.put("averageNum", sysAverageNum);
			map.put("sysUser", sysUserView);
		} catch (FileNotFoundException e) {
			logger.error("FileInputStream is  error.");
		} catch (IOException e) {
			logger.error("properties load data is error.");
		} finally {
			try {
				if(null != iStream){
					iStream.close();
				}
			} catch (IOException e) {
				logger.error("InputStream close is error.");
			}
		}
		return map;
	}

	/**
	 * Decides whether an anomaly raises an alarm, using the buffer to suppress repeats. Known and
	 * ended: alarm, then forget the key. Known and ongoing: no alarm. New and ongoing: alarm and
	 * remember. New and ended: alarm only. So a second ongoing report for the same device, target
	 * and subtype stays silent until the end report arrives.
	 */
	private void checkNfaAlarm(NfaAnomalyEntity entity,
			List<NfaAnomalyEntity> nfaAlarmList) {
		// The key joins the three values with no separator.
		String nfa = entity.getDevIp() + entity.getDstIp1()
				+ entity.getSubType();
		Boolean isContain = nfaListBuffer.contains(nfa);
		Boolean isAttackEnd = AticUtil.isAttackEnd(entity.getStatus());
		if (isContain && isAttackEnd) {
			nfaAlarmList.add(entity);
			nfaListBuffer.remove(nfa);
			return;
		}

		if(isContain && !isAttackEnd){
			return;
		}
		
		if(!isContain && !isAttackEnd){
			nfaAlarmList.add(entity);
			nfaListBuffer.add(nfa);
			return;
		}
		
		if(!isContain && isAttackEnd){
			nfaAlarmList.add(entity);
			return;
		}
	}

	/**
	 * Entry point for producers on any thread. When the queue is full the object is silently
	 * dropped, and the caller gets no signal.
	 */
	public static void addSyslog(Object obj) {
		synchronized (syslogList) {
			if (syslogList.size() < SyslogRepository.MAX_SIZE_CACHE) {
				syslogList.add(obj);
			}
		}
	}

	public DevSysLogDao getDevSysLogDao() {
		return devSysLogDao;
	}

	public NfaAnomalyDao getNfaAnomalyDao() {
		return nfaAnomalyDao;
	}

	public NfaAnomalyPool getNfaAnomalyPool() {
		return nfaAnomalyPool;
	}

	public void setDevSysLogDao(DevSysLogDao devSysLogDao) {
		this.devSysLogDao = devSysLogDao;
	}

	public void setNfaAnomalyDao(NfaAnomalyDao nfaAnomalyDao) {
		this.nfaAnomalyDao = nfaAnomalyDao;
	}

	public void setNfaAnomalyPool(NfaAnomalyPool nfaAnomalyPool) {
		this.nfaAnomalyPool = nfaAnomalyPool;
	}

	public LogAlarmHandler getAlarmHandler() {
		return alarmHandler;
	}

	public void setAlarmHandler(LogAlarmHandler alarmHandler) {
		this.alarmHandler = alarmHandler;
	}

}
