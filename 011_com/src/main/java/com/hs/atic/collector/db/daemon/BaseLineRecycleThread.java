/*
 * Runs forever, waking once a minute, and asks the BaseLineEvent repository to delete its detail
 * records at most once per calendar day, on the first poll at or after 3 a.m. run checks
 * isTime2Run with the current day of the year. When isTime2Run fires, it records that day in
 * beforeDay, so later polls on the same day return false. A failed delete is logged and does not
 * stop the loop.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.entity.event.BaseLineEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.Calendar;

import org.apache.log4j.Logger;

/**
 * 基线数据定期清理线程
 *
 */
public class BaseLineRecycleThread implements Runnable {
	
	/** 线程休眠的时间 */
	private static final int SLEEP_FOR_A_WHILE = 60 * 1000;

	/** 日志记录器 */
	private static final Logger LOGGER = LogManager.getInstance().getSystemLog();

	/** 清理基线明细线程上一次执行的日期 默认为0 */
	private int beforeDay = 0;
	/** 基线对象仓库 */
	private Repository<BaseLineEvent> resultRepository = RepositoryFactory.getInstance()
			.getRepository(BaseLineEvent.class.getName());

	@Override
	public void run() {
		// 为避免重复执行多次，加入日期的判断
		while (true) {
			if (isTime2Run(getCurrentDay())) {
				try {
					deleteBaseLineDetailData();
				} catch (Exception e) {
					LOGGER.error("deleteBaseLineDetailData", e);
				}
			}
			try {
				Thread.sleep(SLEEP_FOR_A_WHILE);
			} catch (InterruptedException e) {
				// An interrupt is only logged; the loop goes on sleeping and polling.
				LOGGER.error("baseLineRecycle thread InterruptedException happened", e);
			}
		}
	}

	private void deleteBaseLineDetailData() {
		resultRepository.deleteDeailObject();
	}
	
	private int getCurrentDay(){
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_YEAR);
	}
	
	/** 每天3点后执行一次 */
	private Boolean isTime2Run(int currentDay){
		Calendar cal = Calendar.getInstance();
		// beforeDay starts at 0 and DAY_OF_YEAR runs from 1 to 366, so the first poll at or after
		// 3 a.m. always fires. Example: with beforeDay 45, day 46 at 02:59 returns false, and day
		// 46 at 03:00 returns true and sets beforeDay to 46.
		if(currentDay != beforeDay){
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			if(hour>=3){
				beforeDay = currentDay;
				return true;
			}
		}
		return false;
	}
}
