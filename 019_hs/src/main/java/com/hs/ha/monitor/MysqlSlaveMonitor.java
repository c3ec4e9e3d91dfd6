/*
 * Scores MySQL replication health as a percentage. Each registered DatabaseUtil is tested, and the
 * MonitorInfo paired with it is marked "up" or "down" and timestamped. The share of passing
 * slaves, scaled to 100, is the index. start and stop do nothing.
 */
package com.hs.ha.monitor;

import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.vo.MonitorInfo;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * MySQL数据同步监控
 *
 */
public class MysqlSlaveMonitor extends BasicMonitor {
	private static final int DATABASE_THRESHOLD = 100;
	private static Logger logger = LogManager.getInstance().getHaLog();

	ArrayList<DatabaseUtil> checkList = new ArrayList<DatabaseUtil>();

	public MysqlSlaveMonitor() {
		this.setMonitorThreshold(DATABASE_THRESHOLD);
		this.setName("database");
	}

	public void addDatabase(DatabaseUtil db) {
		checkList.add(db);
	}

	@Override
	public void start() throws Exception {

	}

	@Override
	public void stop() throws Exception {

	}

	@Override
	public int monitorHaIndex() {
		return checkDatabase();
	}

	/**
	 * Pairs checkList entry i with monitorInfoList entry i, so both lists must be filled in the
	 * same order. An exception ends the loop early, and successes counted up to then still feed
	 * the score. Example: 3 of 4 slaves passing gives 100 * 3 / 4 = 75, using integer division.
	 * With no databases registered the result stays 100.
	 */
	public int checkDatabase() {
		int index = DATABASE_THRESHOLD;
		int sucessed = 0;
		try {
			for (int i = 0; i < checkList.size(); i++) {
				MonitorInfo monitorInfo = monitorInfoList.get(i);
				DatabaseUtil du = checkList.get(i);
				if (du.testSlaveStatus()) {
					sucessed++;
					monitorInfo.setLocalStatus("up");
					logger.info(LogUtil
							.getInfoMessage(
									Configer.getInstance().getLogMessage(9),
									"success",
									monitorInfo.getName(), du.getName()));
				} else {
					monitorInfo.setLocalStatus("down");
					logger.info(LogUtil
							.getInfoMessage(
									Configer.getInstance().getLogMessage(9),
									"failure",
									monitorInfo.getName(), du.getName()));
				}
				monitorInfo.setTime(System.currentTimeMillis());
				logger.debug(monitorInfo.toString());
			}
		} catch (Exception e) {
			logger.error("error", e);
		}
		if (checkList.size() > 0) {
			index = DATABASE_THRESHOLD * sucessed / monitorInfoList.size();
		}
		return index;
	}

	@Override
	public int getActionType() {
		return 0;
	}

}
