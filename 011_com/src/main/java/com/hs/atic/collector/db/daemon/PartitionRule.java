/*
 * Holds one row of the partition rule table and applies it to each of its tables.
 * doPartitionOperate first computes two cutoffs in epoch seconds from the current clock:
 * shouldPartitionDate, the bound the newest partition should reach, and
 * shouldDropPartitionDescription, the bound for expired partitions. For each table, it then drops
 * partitions left by an earlier rule when refreshMark is 1, creates partitions up to the first
 * cutoff and drops expired ones. For a D rule it may also drop yesterday's or last week's empty
 * partition. The work is delegated to PartitionUtil, and the rule's refresh mark is reset at the
 * end.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 定时任务所需的分区规则
 *
 *
 */
public class PartitionRule {

	/** 日志记录器 */
	public static final Logger LOGGER = LogManager.getInstance().getPartitionLog();
	/** 分区规则ID */
	private int ruleId;
	/** 需要分区的表名列表 */
	private List<String> tableNames = new ArrayList<String>();
	/** 分区时间周期。按周，天分 */
	private int partitionTime;
	/** 分区保留时间周期，按周天分 */
	private int partitionHoldTime;
	/** 分区单位。按周分或者按天分 */
	private String partitionUnit;
	/** 分区保留时间单位。按周，天分 */
	private String partitionHoldUnit;
	/** 分区表达式 */
	private String partitionExpression;
	/** 过了分区时间之后应该存在的最新分区 */
	private long shouldPartitionDate;
	/** 过了_应该删除_的_某天_在此天之前建立的所有分区 */
	private long shouldDropPartitionDescription;
	/** 规则更新标记：1-规则更新，0-规则未更新 */
	private int refreshMark;

	public List<String> getTableNames() {
		return tableNames;
	}

	public void setTableNames(List<String> tableName) {
		this.tableNames = tableName;
	}

	public int getPartitionTime() {
		return partitionTime;
	}

	public void setPartitionTime(int partitionTime) {
		this.partitionTime = partitionTime;
	}

	public int getPartitionHoldTime() {
		return partitionHoldTime;
	}

	public void setPartitionHoldTime(int partitionHoldTime) {
		this.partitionHoldTime = partitionHoldTime;
	}

	public String getPartitionUnit() {
		return partitionUnit;
	}

	public void setPartitionUnit(String partitionUnit) {
		this.partitionUnit = partitionUnit;
	}

	public String getPartitionHoldUnit() {
		return partitionHoldUnit;
	}

	public void setPartitionHoldUnit(String partitionHoldUnit) {
		this.partitionHoldUnit = partitionHoldUnit;
	}

	public String getPartitionExpression() {
		return partitionExpression;
	}

	public void setPartitionExpression(String partitionExpression) {
		this.partitionExpression = partitionExpression;
	}

	public long getShouldPartitionDate() {
		return shouldPartitionDate;
	}

	public void setShouldPartitionDate(long shouldPartitionDate) {
		this.shouldPartitionDate = shouldPartitionDate;
	}

	public long getShouldDropPartitionDescription() {
		return shouldDropPartitionDescription;
	}

	public void setShouldDropPartitionDescription(long shouldDropPartitionDescription) {
		this.shouldDropPartitionDescription = shouldDropPartitionDescription;
	}

	public int getRefreshMark() {
		return refreshMark;
	}

	public void setRefreshMark(int refreshMark) {
		this.refreshMark = refreshMark;
	}

	public int getRuleId() {
		return ruleId;
	}

	public void setRuleId(int ruleId) {
		this.ruleId = ruleId;
	}

	/**
	 * <pre>
	 * 计算应该删除的分区时间上限（秒）：
	 * 
	 *-若保留时间单位是按天分，保留时间为2，表示保留2天，则在此时间之前建立的分区全部删除
	 *-否则按月计算保留时间
	 * </pre>
	 */
	private void calShouldDropPartitionDescription() {
		Calendar calendar = Calendar.getInstance();
		// A hold time of 0 only logs and leaves shouldDropPartitionDescription unchanged (0 on a
		// freshly loaded rule).
		if (partitionHoldTime == 0) {
			LOGGER.error("partitionHoldTime is 0");
		} else if ("D".equals(partitionHoldUnit)) {
			// The time of day is kept, and lenient Calendar rolls a non-positive DATE back into
			// the previous month. Example: on day 5 with a hold of 7, DATE becomes -2, which is
			// three days before the end of the previous month.
			calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - partitionHoldTime);
			shouldDropPartitionDescription = calendar.getTimeInMillis() / 1000L;
		} else {// 按周分、月分
			// Any unit other than D subtracts whole months. Example: MONTH 1 with a hold of 3
			// gives -2, which rolls to November of the previous year.
			calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - partitionHoldTime);
			shouldDropPartitionDescription = calendar.getTimeInMillis() / 1000L;
		}
		LOGGER.info("partition rule  " + ruleId + " shouldDropPartitionDescription is "
				+ shouldDropPartitionDescription);
	}

	/**
	 * <pre>
	 * 计算应该已建立的最大分区时间（秒）：
	 * 
	 *-分区单位为D时，取下一周（已过建分区时间则取下下周）的第一天零点
	 *-分区单位为M时，取下一年（已过建分区时间则取后年）的第一天零点
	 *-分区单位为H时，取下一天（已过建分区时间则取后天）的零点
	 * </pre>
	 */
	private void calShouldPartitionTime() {
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
		int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
		// When PartitionUtil reports the create time as passed, each target below moves one period
		// further ahead.
		boolean isPassCreateTime = PartitionUtil.isPassCreateTime(partitionUnit);

		if ("D".equals(partitionUnit)) {
			// 计算出保留的最大周数
			int shouldCreateWeek;
			// For D the target is Sunday (DAY_OF_WEEK 1) at 00:00:00, one or two weeks ahead.
			// Example: in week 10 before the create time, that is the Sunday of week 11.
			if (isPassCreateTime) {
				shouldCreateWeek = currentWeek + 2;
			} else {
				shouldCreateWeek = currentWeek + 1;
			}
			calendar.set(Calendar.WEEK_OF_YEAR, shouldCreateWeek);
			calendar.set(Calendar.DAY_OF_WEEK, 1);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			shouldPartitionDate = calendar.getTimeInMillis() / 1000L;
		} else if ("M".equals(partitionUnit)) {
			// 计算出保留最大月数
			int shouldCreateYear = currentYear;
			// For M the target is 1 January at 00:00:00 of year Y+1, or Y+2 when past the create
			// time.
			if (isPassCreateTime) {
				shouldCreateYear = shouldCreateYear + 2;
			} else {
				shouldCreateYear = shouldCreateYear + 1;
			}
			// 月份从0开始，0表示一月，1表示第一天
			calendar.set(shouldCreateYear, 0, 1, 0, 0, 0);
			shouldPartitionDate = calendar.getTimeInMillis() / 1000L;
		} else if ("H".equals(partitionUnit)) {
			// 计算出保留最大天数
			int shouldCreateDay = currentDay;
			// For H the target is midnight one or two days ahead. A DAY_OF_YEAR beyond the year's
			// last day rolls into the next year.
			if (isPassCreateTime) {
				shouldCreateDay = shouldCreateDay + 2;
			} else {
				shouldCreateDay = shouldCreateDay + 1;
			}
			calendar.set(Calendar.DAY_OF_YEAR, shouldCreateDay);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			shouldPartitionDate = calendar.getTimeInMillis() / 1000L;
		}

		// Any other unit leaves shouldPartitionDate unchanged before this log line.
		LOGGER.info("partition rule  " + ruleId + " shouldPartitionDate is " + shouldPartitionDate);
	}

	/**
	 * 根据最大分区，判断是否继续创建
	 * 
	 * @param tableName
	 *            表名
	 */
	private void createPartiton(String tableName) {
		// 获取最大分区
		long currentMaxPartitionTime = PartitionUtil.getMaxPartitonTime(tableName);
		LOGGER.info("tableName  " + tableName + " currentMaxPartitionTime is " + currentMaxPartitionTime);
		// Partitions are added only when the newest existing bound is below the target. Whether
		// that bound is 0 is passed to createPartition as its last argument.
		if (currentMaxPartitionTime < shouldPartitionDate) {
			Map<String, Long> modules = PartitionUtil.getPartitionModule(currentMaxPartitionTime, shouldPartitionDate,
					partitionTime, partitionUnit);
			PartitionUtil.createPartition(modules, tableName, partitionExpression, currentMaxPartitionTime == 0);
		}
	}

	/**
	 * 删除过期分区
	 * 
	 * @param tableName
	 *            表名
	 */
	private void dropPartition(String tableName) {
		PartitionUtil.dropPartition(tableName, shouldDropPartitionDescription);
	}

	/**
	 * 删除修改后候的已有废弃分区
	 * 
	 * @param tableName
	 *            表名
	 */
	private void dropPartitionAccord2NewRule(String tableName) {
		PartitionUtil.dropPartitionAccord2NewRule(tableName);
	}

	/**
	 * 具体的完成对某个分区表的相关创建，删除和分区重置操作
	 */
	public void doPartitionOperate() {
		// Both cutoffs are recomputed from the current time on every call and must be set before
		// the loop, because createPartiton, dropPartition and dropPrePartition read them from
		// fields.
		calShouldPartitionTime();
		calShouldDropPartitionDescription();
		LOGGER.info("partition create and drop start, ruleID=" + ruleId + ", refreshMark is " + refreshMark);
		for (String table : tableNames) {
			// A fixed locale keeps the lower-casing of names from depending on the platform's
			// default locale.
			String tableName = table.toLowerCase(Locale.ENGLISH);
			// The old-rule partitions are dropped before createPartiton reads the current maximum
			// bound for the same table.
			if (1 == refreshMark) {
				dropPartitionAccord2NewRule(tableName);
			}
			createPartiton(tableName);
			dropPartition(tableName);
			dropPrePartition(tableName);
		}
		// The mark is reset once, after all tables, whatever the individual steps did.
		PartitionUtil.refreshPartitionRuleMark(ruleId);
		LOGGER.info("partition create and drop end, ruleID=" + ruleId);
	}

	/**
	 * 按D分区时，在3点若前一天（或前一周）的分区没有数据，则将其删除
	 * 
	 * @param table
	 *            表名
	 */
	private void dropPrePartition(String table) {
		// Only D rules whose partitionTime is 1 or 7 can drop here; other values never set
		// isPassDropTime.
		if ("D".equals(partitionUnit)) {
			boolean isPassDropTime = false;
			long startTime = 0;
			long endTime = 0;
			Calendar calendar = Calendar.getInstance();
			if (1 == partitionTime) {
				// This only matches during hour 3. Times here are milliseconds; LOG_TIME is checked
				// in seconds.
				if (calendar.get(Calendar.HOUR_OF_DAY) == 3) {
					isPassDropTime = true;
					// Window is yesterday from 00:00:00; 86399000 ms is one day minus one second,
					// so it ends at 23:59:59.
					calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					startTime = calendar.getTimeInMillis();
					endTime = startTime + 86399000L;
				}
			} else if (7 == partitionTime) {
				// Fires only during hour 3 on a Sunday (DAY_OF_WEEK 1). The window starts one week
				// back at midnight and spans 604799000 ms, which is seven days minus one second.
				if (calendar.get(Calendar.DAY_OF_WEEK) == 1 && calendar.get(Calendar.HOUR_OF_DAY) == 3) {
					isPassDropTime = true;
					calendar.set(Calendar.WEEK_OF_YEAR, calendar.get(Calendar.WEEK_OF_YEAR) - 1);
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					startTime = calendar.getTimeInMillis();
					endTime = startTime + 604799000L;
				}
			}
			if (isPassDropTime && !PartitionUtil.isPartitionHasData(table, startTime / 1000L, endTime / 1000L)) {
				// The name comes from the already-shifted calendar: "D", then the year, the month
				// counted from 1 and the day of the month, unpadded and joined by underscores,
				// such as D<year>_3_5 for the fifth of March.
				String partitionName = "D" + calendar.get(Calendar.YEAR) + "_" + (calendar.get(Calendar.MONTH) + 1)
						+ "_" + calendar.get(Calendar.DATE);
				PartitionUtil.dropPartition(table, partitionName);
			}
		}
	}
}
