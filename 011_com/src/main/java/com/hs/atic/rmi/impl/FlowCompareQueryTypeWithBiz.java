/*
 * Builds the SQL text for a flow comparison that is split by business type, and collects the
 * values that go with it. getFlowCompareSQL picks a list of table names by the condition's query
 * type, then getFlowCompareSQL0 dispatches on the biz type to one of nine builders, which all
 * append to one shared StringBuffer. Eight builders produce an outer select over two aggregated
 * subqueries, tt and ttt, left-joined on device IP and log time. The default builder instead
 * chains left outer joins over three or five tables. Each builder reads table names at fixed list
 * positions chosen by the inherited timeTypeOne and timeTypeTwo tests, and stores the values
 * returned by the inherited appendSqlWhere in the caller's map under keys counting up from 1.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.log.FlowCompareCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.rmi.FlowCompareQueryType;

import java.util.List;
import java.util.Map;

/**
 * 流量对比查询 , type : with biz
 * 
 */

public   class  FlowCompareQueryTypeWithBiz extends FlowCompareQueryType {
	
	/**
	 * Serialization version tag. Changing it makes streams written with the old value fail to
	 * deserialize into this class.
	 */
	private static final long serialVersionUID = 4227390653882691073L;

	/**
	 * 
	 * 功能描述：获得流量对比查询SQL
	 */
	@Override
	public String getFlowCompareSQL(FlowCompareCondition condition, Map<Integer, Object> sqlCondition) {
		// The builders fill this buffer in place. When the biz type matches no case, nothing is
		// appended and the method returns an empty string.
		StringBuffer sql = new StringBuffer();
		
		// The list is looked up per query type and is only read at fixed positions below. The
		// default builder on the timeTypeOne path reaches index 108, so on that path the list
		// needs at least 109 entries or get throws IndexOutOfBoundsException. If the map has no
		// entry for the query type, the list is null and the first get on it throws
		// NullPointerException.
		List<String> tableNameList = CollectorConstants.getType4AndTypesTableNamsMap().get(condition.getQueryType());
		
		// sqlCondition is filled as a side effect. The builders put values starting at key 1, so
		// any entries the caller already had under those keys are replaced.
		getFlowCompareSQL0(condition, sql, tableNameList, sqlCondition);
		
		return sql.toString();
	}
	

	private void getFlowCompareSQL0(FlowCompareCondition flowCompareCondition,
			StringBuffer sql, List<String> tableNameList, Map<Integer, Object> sqlCondition) {
		// The switch unboxes this Integer, so a null biz type throws NullPointerException. Values
		// outside 0 to 8 match no case and leave both sql and sqlCondition untouched.
		Integer bisType = flowCompareCondition.getBizType();
		switch(bisType) {
		
		//default biz
		case 0 : 
			// Code 0 takes its column prefix from getBizId rather than from the protocol map. It
			// also builds a join chain instead of the tt/ttt pair.
			processDefaultBiz(flowCompareCondition, sql, tableNameList,
					sqlCondition);
			break;
			
		//biz : tcp
		case 1 : 
			// Codes 1, 3, 4 and 5 treat the protocol name TCP as the TOTAL columns. Codes 2 and 7
			// do the same for UDP.
			processTcpBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
		
		//biz : udp
		case 2:
			processUdpBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
		
		//biz : http
		case 3:
			processHttpBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
			
		//biz : https
		case 4 :
			processHttpsBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
			
		//biz : tcp-dns
		case 5 : 
			processTcpDnsBiz(flowCompareCondition, sql, tableNameList,
					sqlCondition);
			break;
			
		//biz : udp-dns -- REQUEST / REPLY
		case 6 : 
			// Code 6 ignores getProtocol. Its column prefix comes from the request/reply setting
			// of the condition.
			processUdpDnsBiz(flowCompareCondition, sql, tableNameList,
					sqlCondition);
			break;
			
		//biz : sip
		case 7 :
			processSipBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
			
		//biz : other
		case 8 :
			// Code 8 maps the protocol name OTHER to the TOTAL columns. Unlike the tcp, udp,
			// https, dns and sip builders, it selects no REBOUND column.
			processOtherBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
		}
	}

	// biz : other
	private void processOtherBiz(FlowCompareCondition flowCompareCondition,
			StringBuffer sql, List<String> tableNameList, Map<Integer, Object> sqlCondition) {
		// Next key for sqlCondition. It is shared by both appendSqlWhere calls so the t3 values
		// follow the t1 values. Example: if the first call returns two values and the second
		// returns three, they land under keys 1, 2 and then 3, 4, 5.
		int index = 1;
		// Protocol and unit codes are mapped to name fragments, and each column is named
		// <prefix>_<unit>, where the prefix is TOTAL when the protocol name is OTHER. Example:
		// protocol OTHER with unit U gives TOTAL_U, and the suffixes 1 and 2 name its SUM and MAX
		// aliases. A null protocol from the map makes equals throw NullPointerException.
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		
		// The outer select lists the SUM and MAX aliases from tt, then the same pair from ttt, so
		// each output row carries both sides for one device IP and log time.
		sql.append("select tt.LOG_TIME, ");
		sql.append("tt.DEVICE_IP, ");
		sql.append("tt.").append(protocol.equals("OTHER") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append("tt.").append(protocol.equals("OTHER") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("OTHER") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("1, ");
		sql.append("ttt.").append(protocol.equals("OTHER") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2 ");
		
		
		// Subquery tt sums the measure over t1 and takes the maximum over t2, for rows that agree
		// on log time, device IP and device type.
		sql.append("from (select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("OTHER") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("OTHER") ? "TOTAL" : protocol); sql.append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("OTHER") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("OTHER") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2 ");
		
		// The ' t1, ' separator is split across two chains. The first chain writes it only in the
		// fallback branch, and the second chain writes it in the other two branches. Both chains
		// must keep the same branch order to yield 'from A t1, B t2'.
		if(timeTypeOne(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(77)); 
		else if(timeTypeTwo(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(78));
		else 
			sql.append("from ").append(tableNameList.get(79)).append(" t1, ");

		if(timeTypeOne(flowCompareCondition)) {
			sql.append(" t1, ").append(tableNameList.get(101)).append(" t2"); 
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(" t1, ").append(tableNameList.get(80)).append(" t2");
		} else {
			sql.append(tableNameList.get(81)).append(" t2 ");
		}
		
		// These equality tests pair each t1 row with its t2 row. appendLeftCondition, which is
		// inherited, then adds its own tests between the same two aliases.
		sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		
		// appendSqlWhere appends its text for alias t1 and returns the values that text needs. The
		// loop numbers those values in the order they were returned.
		List<Object> tempList = appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for(Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		
		// Subquery ttt has the same shape as tt, but over t3 and t4. Those tables come from a
		// second set of list positions: 82 to 86, 101 and 102.
		sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.");
		sql.append(protocol.equals("OTHER") ? "TOTAL" : protocol).append('_');
		sql.append(unit).append(") as ").append(protocol.equals("OTHER") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append("MAX(t4.").append(protocol.equals("OTHER") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("OTHER") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2  ");
		
		// Unlike the tt part, this chain writes both aliases in a single statement per branch, so
		// there is no split separator to keep in step.
		if(timeTypeOne(flowCompareCondition)) 
			sql.append("from ").append(tableNameList.get(82)).append(" t3, ").
				append(tableNameList.get(102)).append(" t4");
		else if(timeTypeTwo(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(83)).append(" t3, ").
				append(tableNameList.get(85)).append(" t4");
		else
			sql.append("from ").append(tableNameList.get(84)).append(" t3, ").
				append(tableNameList.get(86)).append(" t4");
		
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME ");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP ");
		sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
		
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		
		List<Object> temList = appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for(Object object : temList) {
			sqlCondition.put(index++, object);
		}
		
		// The left outer join keeps every tt row. Where ttt has no row for the same device IP and
		// log time, its columns come back as NULL.
		sql.append(" )");
		sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");
	}

	// biz : http
	private void processHttpBiz(FlowCompareCondition flowCompareCondition,
			StringBuffer sql, List<String> tableNameList,
			Map<Integer, Object> sqlCondition) {
		// Key counter for sqlCondition. Each branch below uses it across its own two
		// appendSqlWhere calls, so either branch fills keys from 1 upward.
		int index = 1;
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
	
		// The GET_PPS unit is used as a whole column name, with no protocol prefix and no REBOUND
		// column. Every other unit takes the <prefix>_<unit> form plus a rebound sum. Example:
		// unit GET_PPS yields aliases GET_PPS1 and GET_PPS2 on both sides. The literal is the
		// receiver, so a null unit just falls through to the other branch.
		if("GET_PPS".equals(unit)) {
			sql.append("select tt.LOG_TIME, ");
			sql.append("tt.DEVICE_IP, ");
			sql.append("tt.").append(unit).append("1, ");
			sql.append("tt.").append(unit).append("2, ");
			sql.append("ttt.").append(unit).append("1, ");
			sql.append("ttt.").append(unit).append("2 ");
			
			sql.append("from (select t1.DEVICE_IP, t1.LOG_TIME, ");
			sql.append(" SUM(t1.").append(unit).append(") as ");
			sql.append(unit).append("1, ");
			sql.append(" MAX(t2.").append(unit).append(") as ");
			sql.append(unit).append("2 ");
			
			// Both branches read the same positions: 13 to 17 and 89 for t1/t2, and 51, 52, 63 to
			// 65 and 98 for t3/t4. Only the select lists differ, so a table change must be made in
			// both branches.
			if(timeTypeOne(flowCompareCondition))
				sql.append("from ").append(tableNameList.get(13)).append(" t1, ");
			else if(timeTypeTwo(flowCompareCondition))
				sql.append("from ").append(tableNameList.get(14)).append(" t1, ");
			else
				sql.append("from ").append(tableNameList.get(15)).append(" t1, ");

			if(timeTypeOne(flowCompareCondition)) {
				sql.append(tableNameList.get(89)).append(" t2");
			}else if(timeTypeTwo(flowCompareCondition)) {
				sql.append(tableNameList.get(16)).append(" t2");
			}else {
				sql.append(tableNameList.get(17)).append(" t2 ");
			}
			
			sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
			sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
			sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		
			appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
			
			List<Object> temList = appendSqlWhere(flowCompareCondition, sql, "t1", false);
			for(Object object : temList) {
				sqlCondition.put(index++, object);
			}
			
			// In this branch ttt carries no rebound column, so the outer select lists four measure
			// columns after log time and device IP.
			sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.");
			sql.append(unit).append(") as ");
			sql.append(unit).append("1, ");
			sql.append("MAX(t4.").append(unit).append(") as ");
			sql.append(unit).append("2  ");
			
			if(timeTypeOne(flowCompareCondition)) {
				sql.append("from ").append(tableNameList.get(51)).append(" t3, ");
			} else if(timeTypeTwo(flowCompareCondition)) {
				sql.append("from ").append(tableNameList.get(52)).append(" t3, ");
			} else {
				sql.append("from ").append(tableNameList.get(63)).append(" t3, ");
			}
				
			if(timeTypeOne(flowCompareCondition)) {
				sql.append(tableNameList.get(98)).append(" t4");
			} else if(timeTypeTwo(flowCompareCondition)) {
				sql.append(tableNameList.get(64)).append(" t4");
			} else {
				sql.append(tableNameList.get(65)).append(" t4");
			}
			
			sql.append(" where t3.LOG_TIME = t4.LOG_TIME");
			sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
			sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
			
			appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
			
			List<Object> tempList = appendSqlWhere(flowCompareCondition, sql, "t3", false);
			for(Object object : tempList) {
				sqlCondition.put(index++, object);
			}
			
			sql.append(" )");
			sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
			sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");
		} else {
			// For units other than GET_PPS, the protocol name TCP selects the TOTAL columns and
			// any other mapped name is used as the prefix. Example: protocol TCP with unit U gives
			// TOTAL_U1 and TOTAL_U2 on both sides, plus TOTAL_REBOUND_U from ttt.
			sql.append("select tt.LOG_TIME, ");
			sql.append("tt.DEVICE_IP, ");
			sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol); 
			sql.append('_').append(unit).append("1, ");
			sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
			sql.append('_').append(unit).append("2, ");
			sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
			sql.append('_').append(unit).append("1, ");
			sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
			sql.append('_').append(unit).append("2, ");
			// Only ttt computes a rebound column. tt never does, so the outer select takes it from
			// ttt alone.
			sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol); 
			sql.append("_REBOUND_").append(unit).append(' ');
			
			sql.append("from (select t1.DEVICE_IP, t1.LOG_TIME, ");
			sql.append(" SUM(t1.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
			sql.append('_').append(unit).append(") as ");
			sql.append(protocol.equals("TCP") ? "TOTAL" : protocol); sql.append('_').append(unit).append("1, ");
			sql.append(" MAX(t2.").append(protocol.equals("TCP") ? "TOTAL" : protocol); 
			sql.append('_').append(unit).append(") as ");
			sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2 ");
			
			if(timeTypeOne(flowCompareCondition))
				sql.append("from ").append(tableNameList.get(13)).append(" t1, ");
			else if(timeTypeTwo(flowCompareCondition))
				sql.append("from ").append(tableNameList.get(14)).append(" t1, ");
			else
				sql.append("from ").append(tableNameList.get(15)).append(" t1, ");

			if(timeTypeOne(flowCompareCondition)) {
				sql.append(tableNameList.get(89)).append(" t2");
			}else if(timeTypeTwo(flowCompareCondition)) {
				sql.append(tableNameList.get(16)).append(" t2");
			}else {
				sql.append(tableNameList.get(17)).append(" t2 ");
			}
			
			sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
			sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
			sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		
			appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
			
			List<Object> temList = appendSqlWhere(flowCompareCondition, sql, "t1", false);
			for(Object object : temList) {
				sqlCondition.put(index++, object);
			}
			
			// The rebound value is summed from t3 only, while t4 supplies just the maximum of the
			// main measure.
			sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.");
			sql.append(protocol.equals("TCP") ? "TOTAL" : protocol);
			sql.append('_').append(unit).append(") as ");
			sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
			sql.append("MAX(t4.");
			sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_');
			sql.append(unit).append(") as ");
			sql.append(protocol.equals("TCP") ? "TOTAL" : protocol);
			sql.append('_').append(unit).append("2,  ");
			sql.append(" SUM(t3.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
			sql.append("_REBOUND_").append(unit).append(')').append(" as ");
			sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_");
			sql.append(unit).append(' ');
			
			if(timeTypeOne(flowCompareCondition)) {
				sql.append("from ").append(tableNameList.get(51)).append(" t3, ");
			} else if(timeTypeTwo(flowCompareCondition)) {
				sql.append("from ").append(tableNameList.get(52)).append(" t3, ");
			} else {
				sql.append("from ").append(tableNameList.get(63)).append(" t3, ");
			}
				
			if(timeTypeOne(flowCompareCondition)) {
				sql.append(tableNameList.get(98)).append(" t4");
			} else if(timeTypeTwo(flowCompareCondition)) {
				sql.append(tableNameList.get(64)).append(" t4");
			} else {
				sql.append(tableNameList.get(65)).append(" t4");
			}
			
			sql.append(" where t3.LOG_TIME = t4.LOG_TIME");
			sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
			sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
			
			appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
			
			List<Object> tempList = appendSqlWhere(flowCompareCondition, sql, "t3", false);
			for(Object object : tempList) {
				sqlCondition.put(index++, object);
			}
			
			sql.append(" )");
			sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
			sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");
		}
	}

	// biz : HTTPS
	private void processHttpsBiz(FlowCompareCondition flowCompareCondition,
			StringBuffer sql, List<String> tableNameList,
			Map<Integer, Object> sqlCondition) {
		// Same two-subquery shape as the tcp builder, with TCP mapped to TOTAL, but it reads the
		// https positions: 18 to 22 and 90 for tt, and 53, 54, 66 to 68 and 99 for ttt.
		int index = 1;
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
	
		sql.append("select tt.LOG_TIME, ");
		sql.append("tt.DEVICE_IP, ");
		sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("1, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol); 
		sql.append("_REBOUND_").append(unit).append(' ');
		
		sql.append("from (select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_');
		sql.append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("2 ");
		
		// Every branch here writes ' t1, ' itself, so the next chain appends only the t2 table and
		// alias.
		if(timeTypeOne(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(18)).append(" t1, ");
		else if(timeTypeTwo(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(19)).append(" t1, ");
		else
			sql.append("from ").append(tableNameList.get(20)).append(" t1, ");

		if(timeTypeOne(flowCompareCondition)) {
			sql.append(tableNameList.get(90)).append(" t2");
		}else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(tableNameList.get(21)).append(" t2");
		}else {
			sql.append(tableNameList.get(22)).append(" t2 ");
		}
		
		sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
	
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		
		List<Object> temList = appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for(Object object : temList) {
			sqlCondition.put(index++, object);
		}
		
		// The third measure in ttt is the rebound sum from t3. Its alias <prefix>_REBOUND_<unit>
		// matches the name the outer select reads as ttt.<prefix>_REBOUND_<unit>.
		sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_');
		sql.append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append("MAX(t4.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append(" SUM(t3.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append("_REBOUND_").append(unit).append(')').append(" as ");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_");
		sql.append(unit).append(' ');
		
		if(timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(53)).append(" t3, ");
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(54)).append(" t3, ");
		} else {
			sql.append("from ").append(tableNameList.get(66)).append(" t3, ");
		}
		
		if(timeTypeOne(flowCompareCondition)) {
			sql.append(tableNameList.get(99)).append(" t4");
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(tableNameList.get(67)).append(" t4");
		} else {
			sql.append(tableNameList.get(68)).append(" t4");
		}
		
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME ");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
		sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
		
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		
		// These values follow the t1 values under the next keys, because index was not reset
		// between the two calls.
		List<Object> tempList = appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for(Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		
		sql.append(" )");
		sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");
	}

	// biz :tcp-dns
	private void processTcpDnsBiz(FlowCompareCondition flowCompareCondition,
			StringBuffer sql, List<String> tableNameList,
			Map<Integer, Object> sqlCondition) {
		// Uses the tcp-dns positions: 23 to 27 and 91 for tt, and 55, 69, 70, 94, 47 and 48 for
		// ttt. TCP again maps to TOTAL.
		int index = 1;
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		
		sql.append("select tt.LOG_TIME, ");
		sql.append("tt.DEVICE_IP, ");
		sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("1, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol); 
		sql.append("_REBOUND_").append(unit).append(' ');
		
		sql.append("from (select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2 ");
		
		// As in processOtherBiz, the fallback branch writes ' t1, ' here and the other two
		// branches write it in the next chain. The two chains must change together.
		if(timeTypeOne(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(23)); 
		else if(timeTypeTwo(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(24));
		else
			sql.append("from ").append(tableNameList.get(25)).append(" t1, ");

		if(timeTypeOne(flowCompareCondition)) {
			sql.append(" t1, ").append(tableNameList.get(91)).append(" t2"); 
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(" t1, ").append(tableNameList.get(26)).append(" t2");
		} else {
			sql.append(tableNameList.get(27)).append(" t2 ");
		}
		
		sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		
		List<Object> temList = appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for(Object object : temList) {
			sqlCondition.put(index++, object);
		}
		
		sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("MAX(t4.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append(" SUM(t3.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append("_REBOUND_").append(unit).append(')').append(" as ");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_");
		sql.append(unit).append(' ');
		
		// The same split separator applies to t3: only the fallback branch appends ' t3, ' in this
		// chain.
		if(timeTypeOne(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(55)); 
		else if(timeTypeTwo(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(69));
		else
			sql.append("from ").append(tableNameList.get(70)).append(" t3, ");

		if(timeTypeOne(flowCompareCondition)) {
			sql.append(" t3, ").append(tableNameList.get(94)).append(" t4"); 
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(" t3, ").append(tableNameList.get(47)).append(" t4");
		} else {
			sql.append(tableNameList.get(48)).append(" t4");
		}
		
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
		sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
		
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		
		List<Object> tempList = appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for(Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		
		sql.append(" )");
		sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");
	}

	// biz :udp-dns -- REQUEST / REPLY => Default REQUEST
	private void processUdpDnsBiz(FlowCompareCondition flowCompareCondition,
			StringBuffer sql, List<String> tableNameList,
			Map<Integer, Object> sqlCondition) {
		// Key counter for sqlCondition across this builder's two appendSqlWhere calls.
		int index = 1;
		// The prefix comes from the request/reply setting, not from getProtocol. 'reply' in any
		// letter case gives REPLY, even when isIsQueryRequestOrReply is false. Otherwise a false
		// flag gives UDP, which the selects turn into TOTAL. Otherwise the prefix stays REQUEST.
		// Example: flag false with 'request' gives TOTAL_U1, and flag true with 'Reply' gives
		// REPLY_U1.
		String protocol = "REQUEST";
		if("reply".equalsIgnoreCase(flowCompareCondition.getRequestOrReply())) {
			protocol = "REPLY";
		} else if(!flowCompareCondition.isIsQueryRequestOrReply()) {
			protocol = "UDP";
		}
		
		// Only the unit goes through the unit map here. No protocol map lookup is made, so this
		// builder never hits a null protocol.
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		
		// This select places commas before each following column instead of after, so the last
		// column ends with a space and no comma.
		sql.append("select tt.LOG_TIME, tt.DEVICE_IP, ");
		sql.append("tt.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append('1');
		
		sql.append(", tt.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append('2');
		
		sql.append(", ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append('1');
		
		sql.append(", ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append('2');
		
		sql.append(", ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append("_REBOUND_").append(unit).append(' ');

		sql.append(" from (select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2 ");
		
		// Uses the udp-dns positions: 28 to 32 and 92 for tt, and 56, 71, 72, 95, 49 and 50 for
		// ttt.
		if(timeTypeOne(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(28)).append(" t1, ");
		else if(timeTypeTwo(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(29)).append(" t1, ");
		else
			sql.append("from ").append(tableNameList.get(30)).append(" t1, ");

		if(timeTypeOne(flowCompareCondition)) {
			sql.append(tableNameList.get(92)).append(" t2 ");
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(tableNameList.get(31)).append(" t2 ");
		} else {
			sql.append(tableNameList.get(32)).append(" t2 ");
		}
		
		sql.append("where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		
		List<Object> temList = appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for(Object object : temList) {
			sqlCondition.put(index++, object);
		}
		
		sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit);
		sql.append(") as ").append(protocol.equals("UDP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append("MAX(t4.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2,  ");
		sql.append(" SUM(t3.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append("_REBOUND_").append(unit).append(')').append(" as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_");
		sql.append(unit).append(' ');
		
		if(timeTypeOne(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(56)).append(" t3, ");
		else if(timeTypeTwo(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(71)).append(" t3, ");
		else 
			sql.append("from ").append(tableNameList.get(72)).append(" t3, ");

		if(timeTypeOne(flowCompareCondition)) {
			sql.append(tableNameList.get(95)).append(" t4");
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(tableNameList.get(49)).append(" t4");
		} else {
			sql.append(tableNameList.get(50)).append(" t4");
		}
		
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
		sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE ");
		
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		
		List<Object> tempList = appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for(Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		
		// The closing parenthesis of ttt and its join condition are appended in one call. The
		// appendSqlWhere text for t3 must therefore end where the subquery may close.
		sql.append(" ) as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");
	}

	// biz : sip
	private void processSipBiz(FlowCompareCondition flowCompareCondition,
			StringBuffer sql, List<String> tableNameList,
			Map<Integer, Object> sqlCondition) {
		// Same shape as the udp builder, with UDP mapped to TOTAL, over the sip positions: 57, 34
		// to 37 and 93 for tt, and 58, 73 to 76 and 100 for ttt.
		int index = 1;
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		
		// There is no space after the comma before 'tt.'. SQL accepts that, so the generated text
		// still parses the same way.
		sql.append("select tt.LOG_TIME, tt.DEVICE_IP,");
		sql.append("tt.").append(protocol.equals("UDP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append("tt.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("1, ");
		sql.append("ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol); 
		sql.append("_REBOUND_").append(unit).append(' ');
		
		sql.append("from (select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2 ");
		
		if(timeTypeOne(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(57)).append(" t1, ");
		else if(timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(34)).append(" t1, ");
		} else {
			sql.append("from ").append(tableNameList.get(35)).append(" t1, ");
		}

		if(timeTypeOne(flowCompareCondition)) {
			sql.append(tableNameList.get(93)).append(" t2");
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(tableNameList.get(36)).append(" t2");
		} else {
			sql.append(tableNameList.get(37)).append(" t2 ");
		}
		
		sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		
		// The t1 values take keys from 1, and the t3 values below continue from where these stop.
		List<Object> temList = appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for(Object object : temList) {
			sqlCondition.put(index++, object);
		}
		
		sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_');
		sql.append(unit).append(") as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("1, ");
		sql.append("MAX(t4.");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append(" SUM(t3.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append("_REBOUND_").append(unit).append(')').append(" as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_");
		sql.append(unit).append(' ');
		
		if(timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(58)).append(" t3, ");
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(73)).append(" t3, ");
		} else {
			sql.append("from ").append(tableNameList.get(74)).append(" t3, ");
		}
		
		if(timeTypeOne(flowCompareCondition)) {
			sql.append(tableNameList.get(100)).append(" t4");
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(tableNameList.get(75)).append(" t4");
		} else {
			sql.append(tableNameList.get(76)).append(" t4");
		}
		
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME ");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP ");
		sql.append("and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
	
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
	
		List<Object> tempList = appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for(Object object : tempList) {
			sqlCondition.put(index++, object);
		}
	
		sql.append(" ) as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");
	}

	// biz : udp
	private void processUdpBiz(FlowCompareCondition flowCompareCondition,
			StringBuffer sql, List<String> tableNameList,
			Map<Integer, Object> sqlCondition) {
		// Uses the udp positions: 8 to 12 and 88 for tt, and 44 to 46, 97, 61 and 62 for ttt. The
		// protocol name UDP selects the TOTAL columns.
		int index = 1;
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		
		sql.append("select tt.LOG_TIME, ");
		sql.append("tt.DEVICE_IP, ");
		sql.append("tt.").append(protocol.equals("UDP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append("tt.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("1, ");
		sql.append("ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol); 
		sql.append("_REBOUND_").append(unit).append(' ');
		
		sql.append("from (select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("UDP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("2 ");
		
		// Here every branch writes ' t1, ' in the second chain, so the first chain appends only
		// the table name.
		if(timeTypeOne(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(8));
		else if(timeTypeTwo(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(9));
		else
			sql.append("from ").append(tableNameList.get(10));

		if(timeTypeOne(flowCompareCondition)) {
			sql.append(" t1, ").append(tableNameList.get(88)).append(" t2");
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(" t1, ").append(tableNameList.get(11)).append(" t2");
		} else {
			sql.append(" t1, ").append(tableNameList.get(12)).append(" t2 ");
		} 
		
		sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		
		List<Object> temList = appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for(Object object : temList) {
			sqlCondition.put(index++, object);
		}
		
		sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME,");
		// Each measure is written in a single statement here. The alias order must stay SUM, MAX,
		// rebound, because the outer select names them as suffix 1, suffix 2 and _REBOUND_.
		sql.append(" SUM(t3.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append(") as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append(" MAX(t4.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append(") as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append(" SUM(t3.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(')').append(" as ");
		sql.append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		
		if(timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(44)).append(" t3, ");
		}else if(timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(45)).append(" t3, ");
		} else {
			sql.append("from ").append(tableNameList.get(46)).append(" t3, ");
		}
		
		if(timeTypeOne(flowCompareCondition)) {
			sql.append(tableNameList.get(97)).append(" t4");
		}else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(tableNameList.get(61)).append(" t4");
		} else {
			sql.append(tableNameList.get(62)).append(" t4");
		}
		
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME ");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP ");
		sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
		
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		
		List<Object> tempList = appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for(Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		
		sql.append(" )");
		sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");
	}

	// biz : tcp
	private void processTcpBiz(FlowCompareCondition flowCompareCondition,
			StringBuffer sql, List<String> tableNameList,
			Map<Integer, Object> sqlCondition) {
		// Uses the tcp positions: 3 to 7 and 87 for tt, and 41 to 43, 96, 59 and 60 for ttt.
		int index = 1;
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		
		sql.append("select tt.LOG_TIME, "); 
		sql.append("tt.DEVICE_IP, ");
		// Example: protocol TCP with unit U gives columns TOTAL_U1 and TOTAL_U2 from tt and from
		// ttt, plus TOTAL_REBOUND_U from ttt. Any other mapped protocol name is used as the prefix
		// unchanged.
		sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("1, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol); 
		sql.append("_REBOUND_").append(unit).append(' ');
		
		sql.append("from (select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol); 
		sql.append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append('_').append(unit).append(") as ");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2 ");
		
		// As in the udp builder, only the table name is written here. The second chain supplies '
		// t1, ' on every branch.
		if(timeTypeOne(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(3));
		else if(timeTypeTwo(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(4));
		else
			sql.append("from ").append(tableNameList.get(5));

		if(timeTypeOne(flowCompareCondition)) {
			sql.append(" t1, ").append(tableNameList.get(87)).append(" t2"); 
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(" t1, ").append(tableNameList.get(6)).append(" t2");
		} else {
			sql.append(" t1, ").append(tableNameList.get(7)).append(" t2 ");
		}
		
		sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		
		List<Object> temList = appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for(Object object : temList) {
			sqlCondition.put(index++, object);
		}
		
		sql.append(" ) as tt left outer join (");
		sql.append("select t3.DEVICE_IP, t3.LOG_TIME, ");
		sql.append(" SUM(t3.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit); sql.append(") as ");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append(" MAX(t4.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit); sql.append(") as ");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append(" SUM(t3.").append(protocol.equals("TCP") ? "TOTAL" : protocol);
		sql.append("_REBOUND_").append(unit); sql.append(')').append(" as ");
		sql.append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_");
		sql.append(unit).append(' ');
		
		// The t3 table is written alone, and ' t3, ' comes from the next chain on every branch.
		if(timeTypeOne(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(41));
		else if(timeTypeTwo(flowCompareCondition))
			sql.append("from ").append(tableNameList.get(42));
		else
			sql.append("from ").append(tableNameList.get(43));

		if(timeTypeOne(flowCompareCondition)) {
			sql.append(" t3, ").append(tableNameList.get(96)).append(" t4"); 
		} else if(timeTypeTwo(flowCompareCondition)) {
			sql.append(" t3, ").append(tableNameList.get(59)).append(" t4");
		} else {
			sql.append(" t3, ").append(tableNameList.get(60)).append(" t4");
		}
		
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
		sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
		
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		
		List<Object> tempList = appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for(Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		
		sql.append(" )");
		sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");
	}

	// biz: default
	private void processDefaultBiz(FlowCompareCondition flowCompareCondition,
			StringBuffer sql, List<String> tableNameList,
			Map<Integer, Object> sqlCondition) {
		// This builder makes a single appendSqlWhere call at the end, so its values take keys 1 to
		// n in returned order.
		int index = 1;
		String protocol = "";
		// The prefix comes from getBizId: -5 gives SIP_INVITE, -4 gives DNS_REQUSET, -3 gives
		// HTTPS and -2 gives HTTP. Any other id gives TOTAL. The literal DNS_REQUSET is compared
		// again below and ends up in column names, so it must match in every place.
		switch(flowCompareCondition.getBizId()) {
			case -5 : 
				protocol = "SIP_INVITE";
				break;
				
			case -4 : 
				protocol = "DNS_REQUSET";
				break;
			case -3 : 
				protocol = "HTTPS";
				break;
			
			case -2 : 
				protocol = "HTTP";
				break;
			default : 
				protocol = "TOTAL";
				break;
		}
		
		// A DNS request id paired with requestOrReply 'reply', in any letter case, switches to
		// DNS_REPLY columns. The literal is the receiver, so a null setting keeps DNS_REQUSET.
		if("DNS_REQUSET".equalsIgnoreCase(protocol) && "reply".equalsIgnoreCase(flowCompareCondition.getRequestOrReply())) {
			protocol = "DNS_REPLY";
		}
		
		String unit = "";
		// Unit code 2 is overridden for SIP and DNS: SIP_INVITE takes QPS, and either DNS prefix
		// takes PPS. All other cases go through the unit map. Example: bizId -4, 'reply' and unit
		// 2 give DNS_REPLY_PPS.
		if("SIP_INVITE".equalsIgnoreCase(protocol) && 2 == flowCompareCondition.getUnit()) {
			unit = "QPS";
		} else if(("DNS_REQUSET".equalsIgnoreCase(protocol) || "DNS_REPLY".equals(protocol)) && 2 == flowCompareCondition.getUnit()) {
			unit = "PPS";
		} else {
			unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		}
		
		// Unlike the other builders, this one selects straight from a chain of left outer joins.
		// Five aggregate columns follow log time and device IP, and none of them is given an
		// alias.
		sql.append(" select t1.LOG_TIME, ");
		sql.append(" t1.DEVICE_IP, ");
		
		// The timeTypeOne path reads positions 0, 103, 38, 104 and 108, with plain <prefix>_<unit>
		// columns. t2, t3 and t4 each join to the alias before them, while t5 joins back to t1.
		if(timeTypeOne(flowCompareCondition)) {
			sql.append("SUM(t1.").append(protocol).append('_').append(unit).append("), ");
			sql.append("MAX(t2.").append(protocol).append('_').append(unit).append("), ");
			sql.append("SUM(t3.").append(protocol).append('_').append(unit).append("), ");
			sql.append("MAX(t4.").append(protocol).append('_').append(unit).append("), ");
			sql.append("MAX(t5.").append(protocol).append('_').append(unit).append(") ");
			
			sql.append(" from ");
			sql.append(tableNameList.get(0)).append(" t1 ");
			
			sql.append(" left outer join ").append(tableNameList.get(103)).append(" t2 ");
			sql.append("on t1.LOG_TIME = t2.LOG_TIME");
			sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
			sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
			
			// Each join gets an appendLeftCondition call for the same two aliases it joins on, so
			// the extra tests sit inside that join's on clause.
			appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
			
			sql.append(" left outer join ").append(tableNameList.get(38)).append(" t3 ");
			sql.append("on t2.LOG_TIME = t3.LOG_TIME");
			sql.append(" and t2.DEVICE_IP = t3.DEVICE_IP");
			sql.append(" and t2.DEVICE_TYPE = t3.DEVICE_TYPE");
			
			appendLeftCondition(flowCompareCondition, sql, "t2", "t3");
			
			sql.append(" left outer join ").append(tableNameList.get(104)).append(" t4 ");
			sql.append("on t3.LOG_TIME = t4.LOG_TIME");
			sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
			sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
			
			appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
			
			// Joining t5 to t1 instead of t4 keeps t5 matched even when a missing t2 row leaves t3
			// and t4 empty in the chain.
			sql.append(" left outer join ").append(tableNameList.get(108)).append(" t5 ");
			sql.append("on t1.LOG_TIME = t5.LOG_TIME");
			sql.append(" and t1.DEVICE_IP = t5.DEVICE_IP");
			sql.append(" and t1.DEVICE_TYPE = t5.DEVICE_TYPE");
			
			appendLeftCondition(flowCompareCondition, sql, "t1", "t5");
			
		} else {
			// Other time types read stored maximum columns: MAX_<unit> for TOTAL, and
			// MAX_<prefix>_<unit> otherwise. Example: HTTP with unit U gives MAX(t1.MAX_HTTP_U),
			// and TOTAL gives MAX(t1.MAX_U). Here '_' + protocol is a char plus a String, which
			// concatenates to a String.
			sql.append("SUM(t1.").append(protocol).append('_').append(unit).append("), ");
			sql.append("MAX(t1.MAX").append(protocol.equals("TOTAL") ? "" : '_' + protocol).append('_').append(unit).append("), ");
			
			sql.append("SUM(t2.").append(protocol).append('_').append(unit).append("), ");
			sql.append("MAX(t2.MAX").append(protocol.equals("TOTAL") ? "" : '_' + protocol).append('_').append(unit).append("), ");
			sql.append("MAX(t3.MAX").append(protocol.equals("TOTAL") ? "" : '_' + protocol).append('_').append(unit).append(") ");
			
			// timeTypeTwo uses positions 1, 39 and 106. Any other non-timeTypeOne case uses 2, 40
			// and 107. Both t2 and t3 join directly to t1.
			if(timeTypeTwo(flowCompareCondition)) {
				sql.append(" from ").append(tableNameList.get(1)).append(" t1 left outer join ");
				sql.append(tableNameList.get(39)).append(" t2 ");
			} else {
				sql.append(" from ").append(tableNameList.get(2)).append(" t1 left outer join ");
				sql.append(tableNameList.get(40)).append(" t2 ");
			}
			
			sql.append("on t1.LOG_TIME = t2.LOG_TIME");
			sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
			sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE"); 
			
			appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
			
			if(timeTypeTwo(flowCompareCondition)) {
				sql.append(" left outer join ");
				sql.append(tableNameList.get(106)).append(" t3 ");
			} else {
				sql.append(" left outer join ");
				sql.append(tableNameList.get(107)).append(" t3 ");
			}
			
			sql.append("on t1.LOG_TIME = t3.LOG_TIME");
			sql.append(" and t1.DEVICE_IP = t3.DEVICE_IP");
			sql.append(" and t1.DEVICE_TYPE = t3.DEVICE_TYPE"); 
			
			appendLeftCondition(flowCompareCondition, sql, "t1", "t3");
		}
		
		// The single appendSqlWhere call on t1, with true, runs after every join, so its text
		// follows the last join condition and its values fill keys from 1.
		List<Object> list = appendSqlWhere(flowCompareCondition, sql, "t1", true);
		for(Object object : list) {
			sqlCondition.put(index++, object);
		}
	}

}
