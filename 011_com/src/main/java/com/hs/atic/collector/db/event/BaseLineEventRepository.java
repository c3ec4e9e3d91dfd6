/*
 * Writes baseline traffic statistics to two tables with batched JDBC statements: daily rows go
 * into ATIC_BASELINE_DATA and hourly rows into ATIC_BASELINE_DETAIL. createObjects and
 * updateObjects pick the table from the first event's hour flag and hand the whole list to one of
 * four batch methods. Each batch method binds key columns plus the 22 protocol counters that
 * setProtocolFlow fills in one fixed order. Detail rows store log time in seconds, and
 * deleteDeailObject removes detail rows older than 365 days on that same seconds scale. Connection
 * handling, resource release and the delete itself are inherited.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.condition.BaseLineConditionField;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparator;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.entity.event.BaseLineEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class BaseLineEventRepository extends RepositoryAdaptor<BaseLineEvent> {
	
	private static final String MAIN_TABLE_NAME = "ATIC_BASELINE_DATA";
	/**
	 * A count of days, not seconds; deleteDeailObject multiplies it out to seconds.
	 */
	private static final long YEAR = 365;
	private static final String DETAIL_TABLE_NAME = "ATIC_BASELINE_DETAIL";

	/**
	 * 29 placeholders: 6 key columns, CPU_SIZE, then the 22 protocol columns in the same order
	 * setProtocolFlow binds them.
	 */
	private static final String INSERT_MAIN_SQL="INSERT INTO ATIC_BASELINE_DATA("
			+ "PKID,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,BIZ_ID,CPU_SIZE,"
			+"SYN_PPS,SYNACK_PPS,ACK_PPS,FINRST_PPS,TCPFRAG_PPS,ICMP_PPS,OTHER_KBPS,"
			+"TCP_INCREASE_CON,TCP_CUR_CON,UDP_KBPS,UDPFRAG_KBPS,HTTP_PPS,HTTP_GET_PPS,"
			+"HTTPS_PPS,DNS_REQUSET_PPS,DNS_REPLY_PPS,SIP_INVITE_PPS,TCP_SRC_INCREASE_CON,"
			+"TCP_SRC_CUR_CON,TCP_RATIO,TCP_L500_RATIO,SYN_PKT_NUM) VALUES(?,?,?,"
			+"?,?,?,?,"
			+"?,?,?,?,?,"
			+"?,?,?,?,"
			+"?,?,?,?,"
			+"?,?,?,?,"
			+"?,?,?,?,"
			+"?)";
	
	/**
	 * 23 SET placeholders (CPU_SIZE plus the 22 protocol columns) followed by 6 WHERE keys;
	 * updateMainObjects must bind in exactly this column order, including DEVICE_TYPE before
	 * DEVICE_IP.
	 */
	private static final String UPDATE_MAIN_SQL="UPDATE ATIC_BASELINE_DATA SET CPU_SIZE = ?,"
			+"SYN_PPS = ?,SYNACK_PPS = ?,ACK_PPS = ?,FINRST_PPS = ?,TCPFRAG_PPS = ?,ICMP_PPS = ?,OTHER_KBPS = ?,"
			+"TCP_INCREASE_CON = ?,TCP_CUR_CON = ?,UDP_KBPS = ?,UDPFRAG_KBPS = ?,HTTP_PPS = ?,HTTP_GET_PPS = ? ,HTTPS_PPS = ?,"
			+"DNS_REQUSET_PPS = ?,DNS_REPLY_PPS = ?,SIP_INVITE_PPS = ?,TCP_SRC_INCREASE_CON = ?,"
			+"TCP_SRC_CUR_CON = ?,TCP_RATIO = ?,TCP_L500_RATIO = ?,SYN_PKT_NUM = ?"
			+ " WHERE PKID = ? AND DEVICE_TYPE = ? AND DEVICE_IP = ? AND DIRECTION = ? AND ZONE_ID = ? AND BIZ_ID = ?";
	
	
	/**
	 * 30 placeholders: 7 key columns including LOG_TIME, the 22 protocol columns, then IS_ALERT
	 * last.
	 */
	private static final String INSERT_DETAIL_SQL="INSERT INTO ATIC_BASELINE_DETAIL(PKID,LOG_TIME,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,BIZ_ID,SYN_PPS,SYNACK_PPS,ACK_PPS,FINRST_PPS,TCPFRAG_PPS,ICMP_PPS,OTHER_KBPS,TCP_INCREASE_CON,TCP_CUR_CON,UDP_KBPS,UDPFRAG_KBPS,HTTP_PPS,HTTP_GET_PPS,HTTPS_PPS,DNS_REQUSET_PPS,DNS_REPLY_PPS,SIP_INVITE_PPS,TCP_SRC_INCREASE_CON,TCP_SRC_CUR_CON,TCP_RATIO,TCP_L500_RATIO,SYN_PKT_NUM,IS_ALERT) VALUES("
			+ "?,?,?,?,?,"
			+ "?,?,?,?,"
			+ "?,?,?,"
			+ "?,?,?,?,"
			+ "?,?,?,?,"
			+ "?,?,?,"
			+ "?,?,?,"
			+"?,?,?,?)";
			
			
	/**
	 * The 22 protocol columns and IS_ALERT, then 7 WHERE keys including LOG_TIME, which must equal
	 * the stored seconds value for a row to be updated.
	 */
	private static final String UPDATE_DETAIL_SQL="UPDATE ATIC_BASELINE_DETAIL SET "
			+ "SYN_PPS = ?,SYNACK_PPS = ?,ACK_PPS = ?,FINRST_PPS = ?,TCPFRAG_PPS = ?,ICMP_PPS = ?,OTHER_KBPS = ?,"
			+"TCP_INCREASE_CON = ?,TCP_CUR_CON = ?,UDP_KBPS = ?,UDPFRAG_KBPS = ?,HTTP_PPS = ?,HTTP_GET_PPS = ? ,HTTPS_PPS = ?,"
			+"DNS_REQUSET_PPS = ?,DNS_REPLY_PPS = ?,SIP_INVITE_PPS = ?,TCP_SRC_INCREASE_CON = ?,"
			+"TCP_SRC_CUR_CON = ?,TCP_RATIO = ?,TCP_L500_RATIO = ?,SYN_PKT_NUM = ?,IS_ALERT = ? WHERE PKID = ? AND LOG_TIME = ? AND DEVICE_TYPE = ? AND DEVICE_IP = ? AND DIRECTION  = ? AND ZONE_ID  = ? AND BIZ_ID = ? ";
	
	
	

	@Override
	public void deleteObject(Condition condition) {
		// A null condition does nothing, rather than deleting without a condition.
		if (condition != null) {
			deleteObjectByJdbc(condition, MAIN_TABLE_NAME);
		}
	}
	
	@Override
	public void deleteDeailObject() {
		Long currentTimeMillis = System.currentTimeMillis();	//当前时间
		Long yearSeconds = YEAR * 24 * 60 * 60;	//一年的秒数
		ConditionClause idCondition = new ConditionClause();	//创建条件对象
		idCondition.setField(new BaseLineConditionField("logTime"));
		ConditionSeparator separator = ConditionSeparatorFactory.getInstance().lessThan();
		idCondition.setSeparator(separator);
		// The cutoff is in seconds. Example: at 40,000,000,000 ms, 40,000,000 minus 31,536,000
		// gives 8,464,000, so detail rows with logTime below 8,464,000 are removed, while a row
		// exactly at the cutoff is kept by the less-than separator.
		idCondition.setValue(currentTimeMillis/1000 - yearSeconds);	//设置比较日期
		idCondition.addValueList(idCondition.getValue());
		deleteObjectByJdbc(idCondition, DETAIL_TABLE_NAME);
	}

	@Override
	public void createObjects(List<BaseLineEvent> objs) {
		// Only the first event's hour flag is checked, so a list must hold all hourly or all daily
		// events; an empty list does nothing.
		if (!objs.isEmpty()) {
			if (objs.get(0).isIsHourEvent()) {
				createDetailObjects(objs);
			} else {
				createMainObjects(objs);	
			}
		}
	}

	@Override
	public void updateObjects(List<BaseLineEvent> objs) {
		if (!objs.isEmpty()) {
			// Uses the same first-element dispatch as createObjects, so a list must hold all
			// hourly or all daily events.
			if (objs.get(0).isIsHourEvent()) {
				updateDetailObjects(objs);
			} else {
				updateMainObjects(objs);
			}
		}
	}
	
	protected void createMainObjects(List<BaseLineEvent> objs) {
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = getConnection();
			ps = con.prepareStatement(INSERT_MAIN_SQL);
			int paramIndex = 0;
			for(BaseLineEvent e : objs) {
				// The index restarts at 1 for each event because JDBC parameters are 1-based and
				// each addBatch captures one full row.
				paramIndex = 1;
				ps.setLong(paramIndex++, e.getBaseLinePkid());
				ps.setString(paramIndex++, e.getDeviceIp());
				ps.setLong(paramIndex++, e.getDirection());
				ps.setLong(paramIndex++, e.getDeviceType());
				ps.setLong(paramIndex++, e.getZoneId());
				ps.setLong(paramIndex++, e.getBizId());
				ps.setLong(paramIndex++, 0);		//CPU_SIZE 初始赋值为0
				// Parameters 1 to 7 are already set, so the protocol columns fill 8 to 29; the
				// returned index is not needed because nothing follows.
				setProtocolFlow(e, ps, paramIndex);	//添加各协议字段
				ps.addBatch();
			}
			ps.executeBatch();
			// Events are marked saved only after the whole batch runs without an exception; on any
			// error the exception is logged and the events stay unsaved.
			for (BaseLineEvent e : objs) {
				e.setSaved(true);
			}
			
		} catch (Exception e) {
			LOGGER.error("createObjects error!!", e);
		} finally {
			freeDbResource(con, ps);
		}
	}
	
	
	protected  void createDetailObjects(List<BaseLineEvent> objs){
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = DBConnPool.getConnection();
			ps = con.prepareStatement(INSERT_DETAIL_SQL);
			int paramIndex = 0;
			for (BaseLineEvent e : objs) {
				paramIndex = 1;
				ps.setLong(paramIndex++, e.getBaseLinePkid());
				// The event's milliseconds are stored as seconds, the same scale that
				// deleteDeailObject and the detail update's WHERE clause use.
				ps.setLong(paramIndex++, e.getLogTime()/1000);
				ps.setString(paramIndex++, e.getDeviceIp());
				ps.setLong(paramIndex++, e.getDirection());
				ps.setLong(paramIndex++, e.getDeviceType());
				ps.setLong(paramIndex++, e.getZoneId());
				ps.setLong(paramIndex++, e.getBizId());
				paramIndex = setProtocolFlow(e, ps, paramIndex);	//添加各协议字段
				// setProtocolFlow returns 30 here, the last placeholder.
				ps.setBoolean(paramIndex++,e.isAlert());
				ps.addBatch();
			}
			ps.executeBatch();
			for (BaseLineEvent e : objs) {
				e.setSaved(true);
			}
		} catch (Exception e) {
			LOGGER.error("createObjects error!!", e);
		} finally {
			freeDbResource(con, ps);
		}
		
	}
	
	// 添加各协议字段
	private int setProtocolFlow(BaseLineEvent e, PreparedStatement ps, int paramIndex) throws SQLException {
		// Binds the 22 counters starting at paramIndex and returns the next free index (paramIndex
		// + 22); the call order must match the column order in all four SQL strings, so adding a
		// counter means changing this method and every statement together.
		ps.setLong(paramIndex++, e.getSynPps());
		ps.setLong(paramIndex++, e.getSynAckPps());
		ps.setLong(paramIndex++, e.getAckPps());
		ps.setLong(paramIndex++, e.getFinstPps());
		ps.setLong(paramIndex++, e.getTcpFragPps());
		ps.setLong(paramIndex++, e.getIcmpPps());
		ps.setLong(paramIndex++, e.getOtherKbps());
		ps.setLong(paramIndex++, e.getTcpIncreaseCon());
		ps.setLong(paramIndex++, e.getTcpCurCon());
		ps.setLong(paramIndex++, e.getUdpKbps());
		ps.setLong(paramIndex++, e.getUdpFragKbps());
		ps.setLong(paramIndex++, e.getHttpPps());
		ps.setLong(paramIndex++, e.getHttpGetPps());
		ps.setLong(paramIndex++, e.getHttpsPps());
		ps.setLong(paramIndex++, e.getDnsRequestPps());
		ps.setLong(paramIndex++, e.getDnsReplyPps());
		ps.setLong(paramIndex++, e.getSipInvitePps());
		ps.setLong(paramIndex++, e.getTcpSrcIncreaseCon());
		ps.setLong(paramIndex++, e.getTcpSrcCurCon());
		ps.setLong(paramIndex++, e.getTcpRatio());
		ps.setLong(paramIndex++, e.getTcpL500Ratio());
		ps.setLong(paramIndex++, e.getSynPktNum());
		return paramIndex;
	}
	
	protected void updateMainObjects(List<BaseLineEvent> objs) {
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = DBConnPool.getConnection();
			ps = con.prepareStatement(UPDATE_MAIN_SQL);
			int paramIndex=0;
			for(BaseLineEvent e : objs) {
				paramIndex = 1;
				// CPU_SIZE is reset to 0 on every update, as it is on insert.
				ps.setLong(paramIndex++,0);		// CPU_SIZE
				paramIndex = setProtocolFlow(e, ps, paramIndex);	//添加各协议字段
				// After the 23 SET values, indexes 24 to 29 bind the WHERE keys.
				ps.setLong(paramIndex++,e.getBaseLinePkid());
				ps.setLong(paramIndex++,e.getDeviceType());
				ps.setString(paramIndex++,e.getDeviceIp());
				ps.setLong(paramIndex++,e.getDirection());
				ps.setLong(paramIndex++,e.getZoneId());
				ps.setLong(paramIndex++,e.getBizId());
				ps.addBatch();
			}
			// An event whose key matches no row updates nothing, and unlike the create methods no
			// saved flag is set here.
			ps.executeBatch();
			
		} catch (Exception e) {
			LOGGER.error("updateObjects error!!", e);
		} finally {
			freeDbResource(con, ps);
		}
	}
	
	// hour
	protected void updateDetailObjects(List<BaseLineEvent> objs) {
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = DBConnPool.getConnection();
			ps = con.prepareStatement(UPDATE_DETAIL_SQL);
			int paramIndex=0;
			for(BaseLineEvent e : objs) {
				paramIndex = 1;
				paramIndex = setProtocolFlow(e, ps, paramIndex);	//添加各协议字段
				// IS_ALERT takes index 23, right after the 22 counters and before the 7 WHERE
				// keys.
				ps.setBoolean(paramIndex++,e.isAlert());
				ps.setLong(paramIndex++,e.getBaseLinePkid());
				// Divided by 1000 just as on insert, so this key matches the stored row.
				ps.setLong(paramIndex++,e.getLogTime()/1000);
				ps.setLong(paramIndex++,e.getDeviceType());
				ps.setString(paramIndex++,e.getDeviceIp());
				ps.setLong(paramIndex++,e.getDirection());
				ps.setLong(paramIndex++,e.getZoneId());
				ps.setLong(paramIndex++,e.getBizId());
				ps.addBatch();
			}
			ps.executeBatch();
			
		}catch(Exception e) {
			LOGGER.error("updateObjects error!!", e);
		} finally {
			freeDbResource(con, ps);
		}
	}
	
}
