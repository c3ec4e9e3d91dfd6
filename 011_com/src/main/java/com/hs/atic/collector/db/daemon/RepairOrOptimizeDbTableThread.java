/*
 * A thread that either repairs or optimizes one table, running the SQL through
 * CheckDbTableUtil.getExcuteResult and reporting alarm state to AlarmThread. Repair mode runs
 * REPAIR TABLE and, on success, always queues a clearing alarm entity. Optimize mode runs OPTIMIZE
 * TABLE and, if that fails, falls back to REPAIR. A successful repair clears an alarm only when
 * one is raised for the table, and a failed repair raises an alarm.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.alarm.DbTableAlarmEntity;
import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

public class RepairOrOptimizeDbTableThread extends Thread {

	private static final Logger LOGGER = LogManager.getInstance().getCheckDbTableLog();
	
	private boolean isRepair;
	private String tableName;
	
	public RepairOrOptimizeDbTableThread(boolean isRepair, String tableName) {
		this.isRepair = isRepair;
		this.tableName = tableName;
	}

	@Override
	public void run() {
		String optimizeSql = "OPTIMIZE TABLE "+tableName;
		String repairSql = "REPAIR TABLE "+tableName;
		try {
		if(isRepair){
			LOGGER.info("start repair db table, table name:"+tableName);
			if(CheckDbTableUtil.getExcuteResult(repairSql)){
				
				AlarmThread.getInstance().addDbTableAlarm(new DbTableAlarmEntity(tableName, false));
				LOGGER.info("db table repair ok, table name:"+tableName);
			}else{
				LOGGER.error("db table can not repair, table name:"+tableName);
			}
		}else{
			
			LOGGER.info("start optimize db table, table name:"+tableName);
			
			if(CheckDbTableUtil.getExcuteResult(optimizeSql)){
				LOGGER.info("db table optimize ok, table name:"+tableName);
			}else{
				LOGGER.error("db table can not optimize, table name:"+tableName);
				if(CheckDbTableUtil.getExcuteResult(repairSql)){
					
					checkAndNotifyClaerAlarm(tableName);
					
					LOGGER.info("db table repair ok, table name:"+tableName);
				}else{
					AlarmThread.getInstance().addDbTableAlarm(new DbTableAlarmEntity(tableName, true));
					LOGGER.error("db table can not repair, table name:"+tableName);
				}
			}
		}
		} catch (Exception e) {
			// Only the exception's text is logged, not its stack trace, and the thread then ends.
			LOGGER.error("RepairOrOptimizeDbTableThread run error: "+e);
		}
	}
	
	/**
	 * Sends a clear only when AlarmThread reports an alarm for this table, so a repair after an
	 * optimize failure does not queue a needless clear.
	 */
	private static void checkAndNotifyClaerAlarm(String tableName){
		if(AlarmThread.getInstance().isTableAlarm(tableName)){
			LOGGER.info("db table is ok to clear alarm, talbeName="+tableName);
			// 数据库表已正常，通知网管清除告警
			AlarmThread.getInstance().addDbTableAlarm(new DbTableAlarmEntity(tableName, false));
		}
	}
}
