/*
 * Builds parameterised SELECT statements for per-slot flow sums, for one device, direction, device
 * type and time window. Each public method first derives the flow column from protocol and unit,
 * then picks the table suffix from the width of the time window. It then fills the caller's map
 * with bind values keyed 1 to 5, in the same order as the ? placeholders. The clean query
 * left-joins the inbound-sum table to its DROP counterpart, while the detect query reads only the
 * inbound-sum table.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.LogManager;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 机柜流量
 */
public class SlotFlowUtil
{
	/**
	 * logger.
	 */
	protected static final Logger LOG = LogManager.getInstance().getReportLogger();

	/**
	 * 根据时间区间获得后缀名.
	 * 
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @return 后缀名
	 */
	private String getTableType(Long startTime, Long endTime)
	{
		// A span of zero up to one day keeps the base table, up to one week adds "_H", and up to
		// one year adds "_D". A span of a year or more, or a negative span, matches no branch and
		// also yields "". For example, a two-day window gives ATIC_SLOT_FLOW_SUM_H.
		String tablePostfix = "";
		// Null start or end times throw a NullPointerException here when the Long values are
		// unboxed.
		long span = endTime - startTime;
		if (span < CollectorConstants.ONE_DAY && span >= 0L)
		{
			tablePostfix = "";
		}
		else if (span < CollectorConstants.ONE_WEEK && span >= CollectorConstants.ONE_DAY)
		{
			tablePostfix = "_H";
		}
		else if (span < CollectorConstants.ONE_YEAR && span >= CollectorConstants.ONE_WEEK)
		{
			tablePostfix = "_D";
		}
		return tablePostfix;
	}

	/**
	 * 获得清洗机柜黄色预警 Sql.
	 * 
	 * @param cds DataStatCondition
	 * @param condition Map<Integer, Object>
	 * @return 查询 Sql
	 */
	public String getCleanSlotSql(DataStatCondition cds, Map<Integer, Object> condition)
	{
		int index = 1;

		// Protocol and unit both come from the condition, so the IN and DROP sides read the same
		// column name.
		String column = getQueryColumn(cds.getProtocol(), cds.getUnit());

		StringBuffer inTableName = new StringBuffer("ATIC_SLOT_FLOW_SUM");
		StringBuffer dropTableName = new StringBuffer("ATIC_SLOT_FLOW_SUM_DROP");

		// Both tables get the same suffix, so rows are joined at the same time granularity.
		String postfixName = getTableType(cds.getStartTime(), cds.getEndTime());
		inTableName.append(postfixName);
		dropTableName.append(postfixName);

		StringBuffer onCondition = new StringBuffer();
		// Matches rows on time, device IP, device type and slot, so each inbound row pairs with
		// the drop row for the same slot and instant.
		onCondition
				.append("on IN_T.LOG_TIME = DROP_T.LOG_TIME and IN_T.DEVICE_IP = DROP_T.DEVICE_IP and IN_T.DEVICE_TYPE = DROP_T.DEVICE_TYPE and IN_T.SLOT_ID = DROP_T.SLOT_ID");

		StringBuffer querySql = new StringBuffer();
		querySql.append("select IN_T.LOG_TIME as LOG_TIME, IN_T.SLOT_ID as SLOT_ID, ");
		querySql.append("IN_T.");
		querySql.append(column);
		querySql.append(" as IN_FLOW, ");

		querySql.append("DROP_T.");
		querySql.append(column);
		querySql.append(" as DROP_FLOW ");

		querySql.append("from ");
		querySql.append(inTableName);
		// With a left outer join, an inbound row that has no matching drop row is still returned,
		// and its DROP_FLOW is NULL.
		querySql.append(" IN_T left outer join ");
		querySql.append(dropTableName);
		querySql.append(" DROP_T ");
		querySql.append(onCondition);

		// The bind keys start at 1 and follow placeholder order: IP, direction, device type,
		// start, end. Any existing keys 1 to 5 in the caller's map are overwritten.
		querySql.append(" where IN_T.DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());

		querySql.append(" and IN_T.DIRECTION = ? ");
		condition.put(index++, cds.getDirection());

		querySql.append(" and IN_T.DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());

		querySql.append(" and IN_T.LOG_TIME between ? and ? ");
		condition.put(index++, cds.getStartTime());
		condition.put(index++, cds.getEndTime());

		// Results are grouped and ordered by time, then slot, so rows come back in time order per
		// slot.
		querySql.append(" group by LOG_TIME, SLOT_ID order by LOG_TIME, SLOT_ID");
		return querySql.toString();
	}

	/**
	 * 获得检测机柜黄色预警 Sql.
	 * 
	 * @param cds DataStatCondition
	 * @param condition Map<Integer, Object>
	 * @return 查询 Sql
	 */
	public String getDetectSlotSql(DataStatCondition cds, Map<Integer, Object> condition)
	{
		// The bind numbering is the same as in getCleanSlotSql, so callers can handle both maps
		// the same way.
		int index = 1;

		String column = getQueryColumn(cds.getProtocol(), cds.getUnit());
		StringBuffer tableName = new StringBuffer("ATIC_SLOT_FLOW_SUM");
		tableName.append(getTableType(cds.getStartTime(), cds.getEndTime()));

		StringBuffer querySql = new StringBuffer();
		querySql.append("select LOG_TIME, SLOT_ID, ");
		querySql.append(column);
		querySql.append(" as IN_FLOW from ");
		querySql.append(tableName);

		querySql.append(" where DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());

		querySql.append(" and DIRECTION = ? ");
		condition.put(index++, cds.getDirection());

		querySql.append(" and DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());

		querySql.append(" and LOG_TIME between ? and ? ");
		condition.put(index++, cds.getStartTime());
		condition.put(index++, cds.getEndTime());

		querySql.append(" group by LOG_TIME, SLOT_ID order by LOG_TIME, SLOT_ID");
		return querySql.toString();
	}

	/**
	 * 构建查询字段.
	 * 
	 * @param protocol 协议：[1:TCP;2:UDP;3:ICMP;4:其他;其余:所有]
	 * @param unit 单位：[1:PPS;其余:KBPS]
	 * @return 查询字段
	 */
	private String getQueryColumn(Integer protocol, Integer unit)
	{
		StringBuffer column = new StringBuffer();
		// Codes 1 to 4 select a protocol column, and any other value selects TOTAL. A null
		// protocol or unit throws a NullPointerException on intValue().
		if (1 == protocol.intValue())
		{
			column.append("TCP");
		}
		else if (2 == protocol.intValue())
		{
			column.append("UDP");
		}
		else if (3 == protocol.intValue())
		{
			column.append("ICMP");
		}
		else if (4 == protocol.intValue())
		{
			column.append("OTHER");
		}
		else
		{
			column.append("TOTAL");
		}

		// For example, protocol 2 with unit 1 gives "UDP_PPS", and protocol 9 with unit 0 gives
		// "TOTAL_KBPS".
		if (1 == unit.intValue())
		{
			column.append("_PPS");
		}
		else
		{
			column.append("_KBPS");
		}

		return column.toString();
	}

}
