/*
 * Answers analyze-success-rate queries over RMI. queryAnalyzeSuccessRate normalizes the addresses
 * in the condition, builds a select with numbered parameters on a DNS statistics table, and runs
 * it through the DBStat DAO. generateAnayzeSuccessRateSql, appendByTimeSpanType, appendWhere and
 * appendDeviceIpParams build the SQL text and its parameter map together, so placeholders and
 * indexes must stay in step. When a session id and zone ids are given, the zone ids are stored
 * under that session before the query, which reads them back through a subquery, and are removed
 * afterwards.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRate;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRateCondition;
import com.hs.atic.collector.util.CommonUtil;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.AnalyzeSuccessRateService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * ClassName: AnalyzeSuccessRateServiceImpl 
 *
 */
public class AnalyzeSuccessRateServiceImpl extends UnicastRemoteObject implements AnalyzeSuccessRateService {
	
	/**
	 * LOG.
	 */
	protected static final Logger LOG = LogManager.getInstance().getReportLogger();
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 3135898101246927705L;
	/**
	 * DAO.
	 */
	protected final DBStat dao = new DBStat();
	
	/**
	 * The Constructor.
	 * @throws RemoteException AnalyzeSuccessRateServiceImpl
	 */
	public AnalyzeSuccessRateServiceImpl() throws RemoteException {
		super();
	}
	
	/**
	 * The Constructor.
	 * @param port int
	 * @param csf ClientSocketFactory
	 * @param ssf ServerSocketFactory
	 * @throws RemoteException AnalyzeSuccessRateServiceImpl
	 */
	public AnalyzeSuccessRateServiceImpl(final int port, final ClientSocketFactory csf, final ServerSocketFactory ssf)
			throws RemoteException {
		// Exports this object on the given port, so remote calls go through the supplied socket
		// factories.
		super(port, csf, ssf);
	}
	
	/**
	 * Rewrites the condition in place. Each device address for which IpTransformer.checkIpInvaild
	 * returns true is replaced by its formatIpAddress form, and the rest are dropped, so a list
	 * with only rejected entries becomes empty and the query is skipped. A list of 10000 or more
	 * entries is left as is.
	 */
	private void setIpToFormate(AnalyzeSuccessRateCondition analyzeSuccessRateCondition) {
		List<String> devIpList = analyzeSuccessRateCondition.getDeviceIpList();
		if ((null != devIpList)  && !devIpList.isEmpty() && devIpList.size() < 10000) {
			List<String> tempDeviceList = new ArrayList<String>();
			for (String tempDeviceIp : devIpList) {
				if (IpTransformer.checkIpInvaild(tempDeviceIp)) {
					String tempIpStr = IpTransformer.formatIpAddress(tempDeviceIp);
					tempDeviceList.add(tempIpStr);
				}
			}
			// Clears the caller's original list object before the new one is swapped in, so any
			// other reference to it sees an empty list.
			analyzeSuccessRateCondition.getDeviceIpList().clear();
			analyzeSuccessRateCondition.setDeviceIpList(tempDeviceList);
		}
		// The zone address is formatted the same way, but it is kept unchanged rather than removed
		// when the check fails.
		if (IpTransformer.checkIpInvaild(analyzeSuccessRateCondition.getZoneIp())) {
			analyzeSuccessRateCondition.setZoneIp(IpTransformer.formatIpAddress(analyzeSuccessRateCondition.getZoneIp()));
		}
	}

	@Override
	public List<AnalyzeSuccessRate> queryAnalyzeSuccessRate(
			AnalyzeSuccessRateCondition analyzeSuccessRateCondition) throws RemoteException {
		// A null condition returns null, not an empty list.
		if (null == analyzeSuccessRateCondition) {
			LOG.error("input analyzeSuccessRateCondition is null.");
			return null;
		}
		LOG.info("start queryAnalyzeSuccessRate");
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		Long sessionId = analyzeSuccessRateCondition.getSessionId();
		List<Long> zoneIdList = analyzeSuccessRateCondition.getZoneIdList();
		// The zone ids must be stored before the select, because appendWhere may filter ZONE_ID
		// through a subquery on atic_zone_security by SESSION_ID.
		if ((null != sessionId) && (null != zoneIdList) && !zoneIdList.isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(zoneIdList, sessionId);
		}
		setIpToFormate(analyzeSuccessRateCondition);
		List<String> deviceIpList = analyzeSuccessRateCondition.getDeviceIpList();
		List<AnalyzeSuccessRate> analyzeSuccessRateList = new ArrayList<AnalyzeSuccessRate>();
		// No device address left (none given, or none well formed) matches no row: nothing to query.
		if (null != deviceIpList && !deviceIpList.isEmpty()) {
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = this.generateAnayzeSuccessRateSql(analyzeSuccessRateCondition, condition);
			LOG.info("sql for analyzeSuccessRate : " + sql);
			analyzeSuccessRateList = dao.getAnalyzeSuccessRate(sql, condition);
		}
		LOG.info("query analyze success rate list. size = " + analyzeSuccessRateList.size());
		if ((null != sessionId) && (null != zoneIdList) && !zoneIdList.isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(sessionId);
		}
		LOG.info("end queryAnalyzeSuccessRate");
		return analyzeSuccessRateList;
	}
	
	private String generateAnayzeSuccessRateSql(AnalyzeSuccessRateCondition analyzeSuccessRateCondition,
			Map<Integer, Object> condition) {
		// A non-empty zone IP selects the per-IP table and its absence the per-zone table; the
		// time-span suffix must follow the name directly, before the where clause.
		StringBuffer sql = new StringBuffer("select LOG_TIME, DEVICE_IP, ");
		sql.append("REQUEST_PPS, SERVER_REPLY_PPS from ");
		if (!CommonUtil.isNull(analyzeSuccessRateCondition.getZoneIp())) {
			sql.append("ATIC_IP_BIZ_UDP_DNS");
		} else {
			sql.append("ATIC_ZONE_BIZ_UDP_DNS");
		}
		appendByTimeSpanType(sql, analyzeSuccessRateCondition);
		appendWhere(sql, analyzeSuccessRateCondition, condition);
		return sql.toString();
	}
	
	private void appendByTimeSpanType(StringBuffer sql, AnalyzeSuccessRateCondition analyzeSuccessRateCondition) {
		int timeSpanType = analyzeSuccessRateCondition.getTimeSpanType();
		// Type 1 adds _H and type 2 adds _D, while any other value keeps the base table; for
		// example, a zone IP with type 2 gives ATIC_IP_BIZ_UDP_DNS_D.
		if (timeSpanType == 1) {
			LOG.info("time is between 1 and 7 days.");
			sql.append("_H");
		} else if (timeSpanType == 2) {
			LOG.info("time is more than 7 days.");
			sql.append("_D");
		}
	}
	
	private void appendWhere(StringBuffer sql, AnalyzeSuccessRateCondition analyzeSuccessRateCondition,
			Map<Integer, Object> condition) {
		// Indexes start at 1 and rise by one per placeholder in append order, so each new clause
		// must store its value as it adds its ?. Example: two devices, zoneId 5, a start time and
		// no end time give DEVICE_IP in ( ? , ? ) and ZONE_ID = ? and LOG_TIME >= ? with values at
		// 1, 2, 3 and 4.
		int index = 1;
		sql.append(" where ");
		List<Object> list = this.appendDeviceIpParams(sql, analyzeSuccessRateCondition);
		for (Object object : list) {
			condition.put(index++, object);
		}
		Long zoneId = analyzeSuccessRateCondition.getZoneId();
		// A non-zero zoneId wins; zero or null falls back to the session subquery, which is added
		// only when a session id and a non-empty zone id list are present.
		if (null != zoneId && zoneId != 0) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else {
			Long sessionId = analyzeSuccessRateCondition.getSessionId();
			List<Long> zoneIdList = analyzeSuccessRateCondition.getZoneIdList();
			if ((null != sessionId) && (null != zoneIdList)
					&& !zoneIdList.isEmpty()) {
				sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
				condition.put(index++, sessionId);
			}
		}
		Long startTime = analyzeSuccessRateCondition.getStartTime();
		if (null != startTime) {
			sql.append(" and LOG_TIME >= ? ");
			condition.put(index++, startTime);
		}
		Long endTime = analyzeSuccessRateCondition.getEndTime();
		if (null != endTime) {
			sql.append(" and LOG_TIME <= ? ");
			condition.put(index++, endTime);
		}
		String zoneIp = analyzeSuccessRateCondition.getZoneIp();
		// Uses the same check as setIpToFormate, so a zone address that failed there adds no
		// clause here.
		if (IpTransformer.checkIpInvaild(zoneIp)) {
			sql.append(" and ZONE_IP = ? ");
			condition.put(index++, zoneIp);
		}
		Integer devType = analyzeSuccessRateCondition.getDeviceType();
		if (null != devType) {
			sql.append(" and DEVICE_TYPE = ? ");
			condition.put(index++, devType);
		}
		sql.append(" order by LOG_TIME asc");
	}
	
	/**
	 * Emits one placeholder per device address, with a comma before every one after the first, and
	 * returns the values in the same order. The caller runs this only for a non-empty list, so the
	 * in list always has at least one entry.
	 */
	private List<Object> appendDeviceIpParams(StringBuffer sql, AnalyzeSuccessRateCondition analyzeSuccessRateCondition) {
		List<Object> list = new ArrayList<Object>();
		int num = 0;
		sql.append("DEVICE_IP in (");
		for (String deviceIp : analyzeSuccessRateCondition.getDeviceIpList()) {
			if (0 == num) {
				sql.append(" ? ");
				list.add(deviceIp);
			} else {
				sql.append(", ? ");
				list.add(deviceIp);
			}
			num ++;
		}
		sql.append(')');
		return list;
	}

}
