/*
 * Serves remote report and dashboard queries. Most remote methods check their DataStatCondition,
 * round its start time to the query granularity with getRealStartTime, have a report utility class
 * build SQL text plus a map of positional parameters, and run it through the shared DBStat dao,
 * usually collecting results per device IP. When the condition carries a session id and zone ids,
 * those ids are written to a zone-security table just before the query and deleted right after it.
 * Trend and comparison queries add rows computed from raw data for the periods after the last
 * collection time kept in system configuration. Dashboard TopN data comes from AlarmThread's live
 * per-device flow map, filtered by zone rights, merged, sorted with ComparatorImpl and cut to
 * TOPN_VALUE rows. Many methods rewrite fields of the condition they receive, such as start time,
 * device IP, business type and protocol, so later steps see the changed values.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.event.process.DashboardEventHandler;
import com.hs.atic.collector.biz.event.process.SecondFLowHandler;
import com.hs.atic.collector.biz.report.AppFlowDisUtil;
import com.hs.atic.collector.biz.report.AttackCountTrendUtil;
import com.hs.atic.collector.biz.report.AttackDistributeUtil;
import com.hs.atic.collector.biz.report.AttackLogUtil;
import com.hs.atic.collector.biz.report.AttackTrendUtil;
import com.hs.atic.collector.biz.report.ConnCompareUtil;
import com.hs.atic.collector.biz.report.DnsDefendUtil;
import com.hs.atic.collector.biz.report.DropTrendUtil;
import com.hs.atic.collector.biz.report.FlowDisUtil;
import com.hs.atic.collector.biz.report.RequestTrendUtil;
import com.hs.atic.collector.biz.report.SlotFlowUtil;
import com.hs.atic.collector.biz.report.TopNUtil;
import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.alarm.IpFlowInfo;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.entity.homepage.DashboardQueryBean;
import com.hs.atic.collector.entity.homepage.FlowTopNObj;
import com.hs.atic.collector.entity.log.AppFlow;
import com.hs.atic.collector.entity.log.AttackCountCompare;
import com.hs.atic.collector.entity.log.AttackCountTrend;
import com.hs.atic.collector.entity.log.AttackExactFlow;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.AttackFlowPeakTopN;
import com.hs.atic.collector.entity.log.AttackIpCountTrend;
import com.hs.atic.collector.entity.log.AttackLog;
import com.hs.atic.collector.entity.log.AttackTopn;
import com.hs.atic.collector.entity.log.AttackTrend;
import com.hs.atic.collector.entity.log.AttackTypeDistributing;
import com.hs.atic.collector.entity.log.BisAttackCountTopN;
import com.hs.atic.collector.entity.log.BisAttackTimeTopN;
import com.hs.atic.collector.entity.log.BisTopN;
import com.hs.atic.collector.entity.log.BizTypePoJo;
import com.hs.atic.collector.entity.log.ConnCompare;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.DeviceStopTime;
import com.hs.atic.collector.entity.log.DeviceStopTimeQueryForm;
import com.hs.atic.collector.entity.log.DnsCache;
import com.hs.atic.collector.entity.log.DnsDefendLog;
import com.hs.atic.collector.entity.log.DnsDefendTopN;
import com.hs.atic.collector.entity.log.DnsGraph;
import com.hs.atic.collector.entity.log.DnsTopN;
import com.hs.atic.collector.entity.log.DropTrend;
import com.hs.atic.collector.entity.log.DropTrendUnique;
import com.hs.atic.collector.entity.log.FlowDistributing;
import com.hs.atic.collector.entity.log.IpAttackCountTopN;
import com.hs.atic.collector.entity.log.IpAttackTimeTopN;
import com.hs.atic.collector.entity.log.IpLocationTopN;
import com.hs.atic.collector.entity.log.IpTopN;
import com.hs.atic.collector.entity.log.RequestTrend;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.log.SlotFlow;
import com.hs.atic.collector.entity.log.TimeDurationForm;
import com.hs.atic.collector.entity.log.ZoneAttackCountTopN;
import com.hs.atic.collector.entity.log.ZoneAttackTimeTopN;
import com.hs.atic.collector.entity.log.ZoneTopN;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.ParamCheckUtil;
import com.hs.atic.collector.util.TimeTransformer;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Calls keep no query state in this object between requests: the SQL helpers and
 * ZoneSecurityTableUtil are created fresh inside each method, and the only fields are the two DAO
 * objects, the random source and constants. Per-request state lives in the arguments, and several
 * methods write back into them.
 */
public class DataStatServiceImpl extends UnicastRemoteObject implements DataStatService {

    /**
     * Static, so all instances write to the same report logger. Most query methods log their SQL
     * text here at info level, while the bound values stay in the separate condition maps and are
     * logged only by a few methods.
     */
    protected static final Logger LOG = LogManager.getInstance()
            .getReportLogger();

    private static final long serialVersionUID = 1446206959019499562L;

    /**
     * 业务数据统计对象
     */
    protected final DBStat dao = new DBStat();
    
    /**
     * Read only by the uncollected-period helpers, which fetch "day_count_time" or
     * "hour_count_time" and parse it with Long.parseLong. A stored value that is not a decimal
     * long makes that parse throw NumberFormatException out of the remote call.
     */
    private DBSysConf sysConfigDao = new DBSysConf();
    /**
     * Supplies the temporary key that getCur10AttackIpLog uses in place of a session id to tag its
     * zone-security rows. nextInt can return a negative value, which is widened to long unchanged.
     */
    private final SecureRandom intRandom = new SecureRandom();

    
    /**
     * Upper bound on the rows countTopNFlowData returns. With 250 candidates only the first 100
     * after sorting are returned; with 40 candidates all 40 are returned.
     */
    public static final int TOPN_VALUE = 100;
    /**
     * The no-argument UnicastRemoteObject constructor exports this object on an anonymous port, so
     * it can take remote calls as soon as it is built. A failed export surfaces as
     * RemoteException.
     */
    public DataStatServiceImpl() throws RemoteException {
        super();
    }
    /**
     * Exports on the given port using the project's socket factories, which the superclass
     * constructor accepts as RMIClientSocketFactory and RMIServerSocketFactory. Port 0 lets the
     * RMI runtime pick a free port.
     */
    public DataStatServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * Returns attack log rows for the condition, sorted by the caller's field and direction
     * through AttackLogUtil. The result is null for an invalid condition or when no rows match.
     * Otherwise the tuple pairs the rows with their count, which is the size of this result and
     * not a separate database total.
     */
    @Override
    public RmiTuple<List<AttackLog>, Integer> getAttackLog(DataStatCondition cds,
            String sortField, String sortType) throws RemoteException {
    	
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getAttackLog");
        AttackLogUtil util = new AttackLogUtil();
        // Runs before the SQL is built, so getAttackLogSql reads cds as CommonUtil.setIpToFormate
        // left it.
        CommonUtil.setIpToFormate(cds);
        // Positional parameter map: the util puts each bound value under the 1-based index of its
        // "?" as it appends that placeholder, the same pattern getDeviceStopTimeSql uses. The dao
        // then binds by these indexes.
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getAttackLogSql(cds, sortField, sortType, condition);
        LOG.info("AttackLog: " + sql);

        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        // Zone rows are written only when there is a session id and at least one zone id.
        // getZoneIdList must not return null here, because isEmpty is called on it without a
        // check.
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }

        List<AttackLog> aks = dao.findAttackLog(sql, condition);

        // Repeats the exact insert test so the rows written for this session are removed after the
        // query, and nothing is deleted when nothing was inserted.
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        // An empty result becomes null instead of an empty tuple, so callers must treat null as
        // "no rows". The dao must return a non-null list, since isEmpty is called on it directly.
        if (aks.isEmpty()) {
            return null;
        }
        Integer total = aks.size();
        if (total != null && total != 0) {
        	LOG.info("end getAttackLog");
            return new RmiTuple<List<AttackLog>, Integer>(aks, total);// 返回结果
        } else {
            return null;
        }
    }

    /**
     * Collects connection comparison series per device IP. With a positive device id only cds's
     * own device is queried. Otherwise each IP in the device list is written into cds in turn, so
     * after the call cds holds the last IP of the list. Devices with no rows are left out of the
     * map.
     */
    @Override
    public Map<String, List<ConnCompare>> getConnCompare(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getConnCompare");
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        
        Map<String,List<ConnCompare>> allConnCompareMap = new HashMap<String,List<ConnCompare>>();   
        if (cds.getDeviceId() > 0) {// 单设备查询
        	CommonUtil.setIpToFormate(cds);
            List<ConnCompare> allConnCompare = null;
            // processQueryConnCompareDate always returns a new list, never null, so isEmpty can be
            // called without a check.
            allConnCompare = processQueryConnCompareDate(cds);
            if (!allConnCompare.isEmpty()) {
            	allConnCompareMap.put(cds.getDeviceIp(), allConnCompare);
            }
        } else {// 设备组查询
        	// Any device id of zero or below takes this branch. The map key is read back from cds
        	// after formatting, so it is the formatted form of the listed IP.
        	for(String deviceIp : cds.getDeviceIpList()) {
        		cds.setDeviceIp(deviceIp);
        		CommonUtil.setIpToFormate(cds);
        		List<ConnCompare> allConnCompare = null;
        		allConnCompare = processQueryConnCompareDate(cds);
                if (!allConnCompare.isEmpty()) {
                	allConnCompareMap.put(cds.getDeviceIp(), allConnCompare);
                }
            }
        }
        
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        
        LOG.info("end getConnCompare");
        return allConnCompareMap;
    }

    /**
     * With attack type 0, the flow-table comparison is used: once per business-group member when
     * the condition is a service group, otherwise once for the condition as given. Any other
     * attack type queries source TCP connection data instead. Null or empty sub-results are
     * skipped, and the returned list is never null.
     */
    private List<ConnCompare> processQueryConnCompareDate(DataStatCondition cds) {
        List<ConnCompare> allConnCompare = new ArrayList<ConnCompare>();
        if(0 == cds.getAttackType()){
            if(null != cds.getIsServiceGroup() && cds.getIsServiceGroup()){//按业务组的每个子业务分别查询
            	if(null != cds.getServiceIds() && !cds.getServiceIds().isEmpty()){
            		// Each key of the service-id map becomes cds's business type before its query,
            		// so results are appended in the map's iteration order, and cds keeps the last
            		// key as its business type afterwards.
            		for(Entry<String,List<Long>> serviceIdList : cds.getServiceIds().entrySet()){
            			cds.setBisType(serviceIdList.getKey());
            			
            			List<ConnCompare> connCompareList = getConnCompareByDeviceIp(cds);
                        if(null != connCompareList && !connCompareList.isEmpty()){
                            allConnCompare.addAll(connCompareList);
                        }
            		}
            	}
            }else{
                List<ConnCompare> connCompareList = getConnCompareByDeviceIp(cds);
                if(null != connCompareList && !connCompareList.isEmpty()){
                    allConnCompare.addAll(connCompareList);
                }
            }
        }else{
            List<ConnCompare> connCompareList = getSrcTcpConnData(cds);
            if(null != connCompareList && !connCompareList.isEmpty()){
                allConnCompare.addAll(connCompareList);
            }
        }
         
        return allConnCompare;
    }

    /**
     * Returns null when cds has no device IP. Otherwise it rounds the start time down inside cds
     * and returns the dao's rows for the SQL from getSrcTcpConnSql.
     */
    private List<ConnCompare> getSrcTcpConnData(DataStatCondition cds) {
    	LOG.info("start getSrcTcpConnData");
    	String deviceIp = cds.getDeviceIp();
        if (null == deviceIp) {
            return null;
        }
        
        // Writes the rounded start back into cds. A later call on the same cds recomputes the span
        // from the already rounded start, so a span pushed past ONE_DAY by the first rounding is
        // rounded to the hour the next time.
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        ConnCompareUtil util = new ConnCompareUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getSrcTcpConnSql(cds, condition);
        LOG.info("getSrcTcpConnData sql: " + sql);

        List<ConnCompare> ccs = null;
        ccs = dao.findSrcTcpConn(sql, condition);

        return ccs;
    }

    /**
     * Picks the most specific flow summary table: the per-IP table when a zone IP is set, the
     * per-zone table when only a positive zone id is set, else the per-device table. A postfix
     * derived from the time range is appended. For example, no zone IP with zone id 7 gives
     * "ATIC_ZONE_FLOW_SUM_MAX" followed by the postfix.
     */
    private List<ConnCompare> getConnCompareByDeviceIp(DataStatCondition cds) {
    	LOG.info("start getConnCompareByDeviceIp");
        
        String deviceIp = cds.getDeviceIp();
        if (null == deviceIp) {
            return null;
        }
        
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        // These reads come after the rounding, so the table postfix and the SQL both use the
        // rounded start time.
        Long zoneId = cds.getZoneId();
        String zoneIp = cds.getZoneIp();
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();

        String querySql = "";
        String tablePrefixName = "";
        String tablePostfixName = "";
        StringBuffer tableName = new StringBuffer();
        
        ConnCompareUtil util = new ConnCompareUtil();
        tablePostfixName = util.getTablePostfixName(start, end);

        Map<Integer, Object> condition = new HashMap<Integer, Object>();
       
        // The zone IP wins over the zone id whenever CommonUtil.isNull reports it as set. A zone
        // id that is null, zero or negative falls through to the device table.
        if (!CommonUtil.isNull(zoneIp)) {
            tablePrefixName = "ATIC_IP_FLOW_SUM_MAX";
        } else if (null != zoneId && zoneId > 0) {
            tablePrefixName = "ATIC_ZONE_FLOW_SUM_MAX";
        } else {
            tablePrefixName = "ATIC_DEV_FLOW_SUM_MAX";
        }
      
        tableName.append(tablePrefixName).append(tablePostfixName);
        querySql = util.getNoBizQuerySql(cds, tableName.toString(), condition);
        LOG.info("ConnCompare sql: " + querySql);
        LOG.info("ConnCompare condition: " + condition);

        List<ConnCompare> ccs = null;
        ccs = dao.findConnCompare(querySql, condition);
        LOG.info("end getConnCompareByDeviceIp");
        return ccs;
    }

    /**
     * Attack-count distribution per device: all querying happens inside
     * AttackDistributeUtil.getAttackCountDis, and this method only brackets that call with the
     * zone-row insert and delete and passes its map back unchanged.
     */
    @Override
    public Map<String, List<AttackTypeDistributing>> getAttackCountsDis(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getAttackCountsDis");
    	ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }

        AttackDistributeUtil util = new AttackDistributeUtil();
        
        Map<String, List<AttackTypeDistributing>> attackCountMap = null;
        attackCountMap = util.getAttackCountDis(cds);

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getAttackCountsDis");
        return attackCountMap;
    }

    /**
     * Same bracket as getAttackCountsDis, but delegates to the util's duration and traffic-peak
     * distribution and returns a single list instead of a per-device map.
     */
    @Override
    public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDis(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getAttackCountsDis");
    	ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }

        AttackDistributeUtil util = new AttackDistributeUtil();
        
        List<AttackTypeDistributing> attackCountList = null;
        attackCountList = util.getAttackDurationAndTrafficPeakCountDis(cds);

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getAttackCountsDis");
        return attackCountList;
    }

    /**
     * Same bracket again, delegating to the util's attack-vector distribution. The zone rows exist
     * only while that call runs.
     */
    @Override
    public List<AttackTypeDistributing> getAttackVectorCountsDis(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getAttackCountsDis");
    	ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }

        AttackDistributeUtil util = new AttackDistributeUtil();
        
        List<AttackTypeDistributing> attackCountList = null;
        attackCountList = util.getAttackVectorCountDis(cds);

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getAttackCountsDis");
        return attackCountList;
    }

    /**
     * Packet distribution: the requested range is split into typed sub-periods by
     * processTimeByType, and getSingleDeviceAttackPacket queries each sub-period and merges the
     * results per key.
     */
    @Override
    public Map<String,List<AttackTypeDistributing>> getAttackPacketsDis(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getAttackPacketsDis");
    	ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }

        AttackDistributeUtil util = new AttackDistributeUtil();
        // The periods are computed from the original start and end before
        // getSingleDeviceAttackPacket overwrites them, so after the call cds holds the bounds of
        // the last period.
        List<TimeDurationForm> durationFormList = util.processTimeByType(cds.getStartTime(), cds.getEndTime());
        Map<String,List<AttackTypeDistributing>> attackPacketMap = null;
        attackPacketMap = getSingleDeviceAttackPacket(durationFormList, cds);

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getAttackPacketsDis");
        return attackPacketMap;
    }

    /**
     * Runs one packet-distribution query per period, writing that period's start and end into cds
     * first, and merges the per-key lists in period order. A null period list yields an empty map.
     * Each period's map must not be null, because isEmpty is called on it.
     */
    public Map<String, List<AttackTypeDistributing>> getSingleDeviceAttackPacket(
            List<TimeDurationForm> durationFormList, DataStatCondition cds) {
    	LOG.info("start getSingleDeviceAttackPacket");
    	Map<String,List<AttackTypeDistributing>> allPacketMap = new HashMap<String,List<AttackTypeDistributing>>();
        AttackDistributeUtil util = new AttackDistributeUtil();
        
        if(null != durationFormList){
            for (TimeDurationForm timeForm : durationFormList) {
            	cds.setStartTime(timeForm.getStartTime());
            	cds.setEndTime(timeForm.getEndTime());
                Map<String,List<AttackTypeDistributing>> periodPacketMap = util.getAttackPacketDis(cds, timeForm.getTimeType());
                if(!periodPacketMap.isEmpty()){
                	for(Entry<String,List<AttackTypeDistributing>> entry : periodPacketMap.entrySet()){
                		if(allPacketMap.containsKey(entry.getKey())){
                			// Appends into the list that came from an earlier period's result, so
                			// the merged map takes over that list object rather than copying it.
                			allPacketMap.get(entry.getKey()).addAll(entry.getValue());
                		}else{
                			allPacketMap.put(entry.getKey(), entry.getValue());
                		}
                	}
                }
            }
        }
        
        LOG.info("end getSingleDeviceAttackPacket");
        return allPacketMap;
    }

    /**
     * Flow distribution for one device (positive id) or for each IP of the device list (id -1).
     * Any other device id returns an empty list without querying. Zone rows are written only when
     * FlowDisUtil says this is not a device-level query, and the flag makes the later delete
     * follow the same decision.
     */
    @Override
    public List<FlowDistributing> getFlowDis(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getFlowDis");
        FlowDisUtil util = new FlowDisUtil();
        Boolean isQueryDevice = util.isQueryDevice(cds);
        Boolean isNeedZoneSecrurity = false;
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (!isQueryDevice && null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
            isNeedZoneSecrurity = true;
        }
        
        List<FlowDistributing> allFlowDisList = new ArrayList<FlowDistributing>();   
        if(cds.getDeviceId() > 0){//单设备查询
        	CommonUtil.setIpToFormate(cds);
        	// In the single-device case the list from queryFlowDis replaces the empty list, so the
        	// method can return null when cds has no device IP. The group branch skips null and
        	// empty lists instead.
        	allFlowDisList = queryFlowDis(cds);
        }else if(-1 == cds.getDeviceId()){//设备组查询
        	for(String deviceIp : cds.getDeviceIpList()){
        		cds.setDeviceIp(deviceIp);
        		CommonUtil.setIpToFormate(cds);
        		List<FlowDistributing> flowDisList = queryFlowDis(cds);
        		if(null != flowDisList && !flowDisList.isEmpty()){
        			allFlowDisList.addAll(flowDisList);
        		}
        	}
        }
        
        if(isNeedZoneSecrurity){
        	 zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
       
        LOG.info("end getFlowDis");
        return allFlowDisList;
    }

    /**
     * Rounds cds's start time before testing the device IP, so the rounding is written into cds
     * even when null is returned. The table name is then chosen from the rounded range.
     */
    private List<FlowDistributing> queryFlowDis(DataStatCondition cds) {
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        if(null == cds.getDeviceIp()) return null;
        FlowDisUtil util = new FlowDisUtil();
        String tableName = getTableName(cds, util);

        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String inSql = util.getQuerySql(cds, tableName, condition);
        LOG.info("FlowDistributing flow sql: " + inSql);
        
        return dao.getFlowDisMax(inSql, condition);
    }

    /**
     * Builds the table name from three parts: level (device, zone, IP), flow kind, and a time
     * postfix from FlowDisUtil.getTableType. For example, zone id 5 with no zone IP and isClean 0
     * gives "ATIC_ZONE_FLOW_SUM_FORWARD_MAX" plus the postfix. Unlike getConnCompareByDeviceIp,
     * only null counts as unset here, so an empty zone IP still selects the IP table.
     */
    private String getTableName(DataStatCondition cds, FlowDisUtil util) {
        String tableName = "";
        Integer isClean = cds.getIsClean();
        if (null == cds.getZoneId() && null == cds.getZoneIp()) {
            tableName = "ATIC_DEV_FLOW_SUM";
        } else if (null == cds.getZoneIp()) {
            tableName = "ATIC_ZONE_FLOW_SUM";
        } else {
            tableName = "ATIC_IP_FLOW_SUM";
        }

        // isClean is unboxed for the comparison, so a null value throws NullPointerException.
        // Every value other than 1 selects the forward table.
        if (isClean == 1) {// 牵引流量
            tableName += "_MAX";
        } else {// 透传流量
            tableName += "_FORWARD_MAX";
        }

        Long startTime = cds.getStartTime();
        Long endTime = cds.getEndTime();
        String tablePostfix = util.getTableType(startTime, endTime);

        tableName += tablePostfix;
        return tableName;
    }

    /**
     * Detection-flow distribution, done only for device id -2, one query per listed IP. Any other
     * id returns an empty map. Zone-row handling follows the same device-level test as getFlowDis.
     */
    @Override
    public Map<String, List<FlowDistributing>> getAllDetectFlowDis(DataStatCondition cds) throws RemoteException {
    	LOG.info("start getAllDetectFlowDis");
        FlowDisUtil util = new FlowDisUtil();
        Boolean isQueryDevice = util.isQueryDevice(cds);
        Boolean isNeedZoneSecrurity = false;
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (!isQueryDevice && null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
            isNeedZoneSecrurity = true;
        }
        
        Map<String,List<FlowDistributing>> allDetectMap = new HashMap<String,List<FlowDistributing>>();
        if(-2 == cds.getDeviceId()){//设备组查询
        	for(String deviceIp : cds.getDeviceIpList()){
        		cds.setDeviceIp(deviceIp);
        		CommonUtil.setIpToFormate(cds);
        		List<FlowDistributing> flowDisList = queryAllDetectFlow(cds);
                // The list from queryAllDetectFlow is tested with isEmpty directly, so the dao
                // must return a non-null list. Devices with no rows get no entry.
                if(!flowDisList.isEmpty()){
                	allDetectMap.put(cds.getDeviceIp(), flowDisList);
                }
        	}
        }
        
        if(isNeedZoneSecrurity){
        	zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        
        LOG.info("end getAllDetectFlowDis");
        return allDetectMap;
    }

    /**
     * Unlike getTableName, this adds no _MAX or _FORWARD_MAX suffix. The level prefix is followed
     * directly by the time postfix, which is computed from the start time after rounding.
     */
    private List<FlowDistributing> queryAllDetectFlow(DataStatCondition cds) {
        StringBuffer tableName = new StringBuffer();
        FlowDisUtil util = new FlowDisUtil();
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        String tablePostfix = util.getTableType(cds.getStartTime(), cds.getEndTime());

        if (null == cds.getZoneId() && null == cds.getZoneIp()) {
            tableName.append("ATIC_DEV_FLOW_SUM");
        } else if (null == cds.getZoneIp()) {
            tableName.append("ATIC_ZONE_FLOW_SUM");
        } else {
            tableName.append("ATIC_IP_FLOW_SUM");
        }

        tableName.append(tablePostfix);

        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String inSql = util.getAllDetectSql(cds, tableName.toString(), condition);
        LOG.info("FlowDistributing allDetect sql: " + inSql);
        
        return dao.getAllDetectFlowDis(inSql, condition);
    }

    /**
     * IP flow TopN per device. The start time is rounded once before any device is processed, so
     * every device query shares the same range.
     */
    @Override
    public Map<String, List<IpTopN>> getIPFlux(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getIPFlux");
    	Map<String, List<IpTopN>> map = new HashMap<String, List<IpTopN>>();
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
         
        if(cds.getDeviceId() > 0){//单设备查询
        	CommonUtil.setIpToFormate(cds);
            
            List<IpTopN> ips = null;
            ips = processQueryIpFluxTopN(cds);
            // processQueryIpFluxTopN always returns a list, so a device is left out only when its
            // list is empty.
            if(!ips.isEmpty()){
            	map.put(cds.getDeviceIp(), ips);
            }
        }else{
        	for(String ip : cds.getDeviceIpList()){
        		cds.setDeviceIp(ip);
        		CommonUtil.setIpToFormate(cds);
                List<IpTopN> ips = null;
                ips = processQueryIpFluxTopN(cds);
                if(!ips.isEmpty()){
                	map.put(cds.getDeviceIp(), ips);
                }
            }
        }

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        
        LOG.info("end getIPFlux");
        return map;
    }

    /**
     * For a service group, each business-group key is queried separately. Keys other than
     * "DEFAULT" set protocol -1, and "DEFAULT" restores the protocol cds had on entry, which is
     * saved before the loop. After the loop cds keeps whatever protocol the last key set.
     */
    private List<IpTopN> processQueryIpFluxTopN(DataStatCondition cds) {
        List<IpTopN> allConnCompare = new ArrayList<IpTopN>();
        Integer protocol = cds.getProtocol();
        if(null != cds.getIsServiceGroup() && cds.getIsServiceGroup()){//按业务组的每个子业务分别查询
        	if(null != cds.getServiceIds() && !cds.getServiceIds().isEmpty()){
        		for(Entry<String,List<Long>> serviceIdList : cds.getServiceIds().entrySet()){
        			cds.setBisType(serviceIdList.getKey());
        			if(!"DEFAULT".equals(serviceIdList.getKey())){
        				cds.setProtocol(-1);
        			}else{
        				cds.setProtocol(protocol);
        			}
        			
        			List<IpTopN> temp = null;
        			temp = processIpFluxTopNData(cds);
        			if(!temp.isEmpty()){
        				allConnCompare.addAll(temp);
        			}
        		}
        	}
        }else{
        	List<IpTopN> temp = null;
        	temp = processIpFluxTopNData(cds);
            if(!temp.isEmpty()){
            	allConnCompare.addAll(temp);
            }
        }
        
        return allConnCompare;
    }
    
    /**
     * Chooses the number of time points passed to the dao. The default is 1. App type 2 uses
     * getGra for portal queries (five-minute, hour or day buckets) and getGra4FluxTopN otherwise
     * (hour or day buckets). The dao also receives whether the app type is 1.
     */
    private List<IpTopN> processIpFluxTopNData(DataStatCondition cds){
    	TopNUtil util = new TopNUtil();
    	
    	Map<Integer, Object> condition = new HashMap<Integer, Object>();
    	String sql = util.getIpFluxSql(cds, condition);
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();
        LOG.info(sql);
        int gra = 1;
        if (cds.getAppType() == 2) {
        	if(cds.isPortalQuery()){
        		gra = getGra(start, end);
        	}else{
        		gra = getGra4FluxTopN(start, end);
        	}
        }
        List<IpTopN> tmp = null;
        // The dao's result is returned as given. processQueryIpFluxTopN calls isEmpty on it, so it
        // must not be null.
        tmp = dao.findIps(sql, gra, cds.getAppType() == 1, condition);
        
        return tmp;
    }

    /**
     * Zone flow TopN per device, with the same single-device versus device-list split as
     * getIPFlux. start and end are captured once after rounding, so every device uses the same
     * bucket count.
     */
    @Override
    public Map<String, List<ZoneTopN>> getZoneFlux(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getZoneFlux");
    	Map<String, List<ZoneTopN>> zoneTopnMap = new HashMap<String, List<ZoneTopN>>();
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }

        TopNUtil util = new TopNUtil();
        if (cds.getDeviceId() > 0) {//单设备查询
        	CommonUtil.setIpToFormate(cds);
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
        	String sql = util.getZoneFluxSql(cds, condition);
            LOG.info("ZoneFlux sql:" + sql);
            int gra = 1;
            if (cds.getAppType() == 2) {
                gra = getGra4FluxTopN(start, end);
            }
            List<ZoneTopN> zones = dao.findZones(sql, gra, condition);
            if (!zones.isEmpty()) {
            	zoneTopnMap.put(cds.getDeviceIp(), zones);
            }
        }else{//多设备查询
        	for(String deviceIp : cds.getDeviceIpList()){
        		cds.setDeviceIp(deviceIp);
            	CommonUtil.setIpToFormate(cds);
            	Map<Integer, Object> condition = new HashMap<Integer, Object>();
            	String sql = util.getZoneFluxSql(cds, condition);
                LOG.info("ZoneFlux sql:" + sql);
                int gra = 1;
                if (cds.getAppType() == 2) {
                    gra = getGra4FluxTopN(start, end);
                }
                List<ZoneTopN> zones = dao.findZones(sql, gra, condition);
                if (!zones.isEmpty()) {
                	zoneTopnMap.put(cds.getDeviceIp(), zones);
                }
            }
        }

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        
        LOG.info("end getZoneFlux");
        return zoneTopnMap;
    }

    /**
     * Fetches peak zone flow for each given TopN entry and regroups the rows by device IP. A null
     * list, or one with more than 10000 entries, is rejected with null, as is an invalid
     * condition.
     */
    @Override
    public Map<String, List<ZoneTopN>> getZoneFlux(DataStatCondition cds,
    		List<ZoneTopN> zoneTopNList) throws RemoteException {
       
    	if(null == cds || !cds.isValid()||null == zoneTopNList || zoneTopNList.size() > 10000){
    		LOG.error("input cds is error.");
    		return null;
        } 
    	LOG.info("start getZoneFlux max");
    	Map<String, List<ZoneTopN>> zoneTopnMap = new HashMap<String, List<ZoneTopN>>();
    	cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        TopNUtil util = new TopNUtil();
        List<ZoneTopN> zones = new ArrayList<ZoneTopN>();
        for (ZoneTopN zoneTopn : zoneTopNList) {
        	// Runs on the same cds for every entry, so the formatting is applied again before each
        	// SQL build. The entry itself is passed to getZoneFluxMaxSql unchanged.
        	CommonUtil.setIpToFormate(cds);
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getZoneFluxMaxSql(cds, zoneTopn, condition);
            LOG.info("ZoneFlux max sql:" + sql);
            List<ZoneTopN> temp = dao.findMaxZones(sql, condition);
            if(!temp.isEmpty()){
            	zones.addAll(temp);
            }
        }
        
        // Walks backwards and removes each row as it is filed, which drains the list with cheap
        // tail removals. Each device's list ends up in reverse query order: rows a(d1), b(d2),
        // c(d1) give d1:[c, a] and d2:[b].
        for (int i = zones.size() - 1; i >= 0; i--) {
        	String deviceIp = zones.get(i).getDeviceIp();
            if (!zoneTopnMap.containsKey(deviceIp)) {
            	List<ZoneTopN> tmpList = new ArrayList<ZoneTopN>();
            	tmpList.add(zones.get(i));
            	zoneTopnMap.put(deviceIp, tmpList);
            }else{
            	zoneTopnMap.get(deviceIp).add(zones.get(i));
            }
            zones.remove(i);
        }  
        LOG.info("end getZoneFlux max");
        return zoneTopnMap;
    }

    /**
     * One SQL for all devices in the condition. The dao groups the rows into the per-device map
     * itself, so no device-id branch or IP formatting happens here.
     */
    @Override
    public Map<String, List<ZoneAttackCountTopN>> getZoneAttackCountTopN(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
        LOG.info("start getZoneAttackCountTopN");
        Map<String, List<ZoneAttackCountTopN>> zoneAttackCountMap = null;
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        
        TopNUtil util = new TopNUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getZoneAttackCountTopNSql(cds, condition);
        LOG.info("ZoneAttackCountTopN sql :" + sql);
        zoneAttackCountMap = dao.findZoneAttackCountTopN(sql, condition);

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getZoneAttackCountTopN");
        return zoneAttackCountMap;
    }

    /**
     * A positive device id formats cds's IP and uses the single-device SQL. Any other id builds
     * one multi-device SQL for the whole condition without a per-IP loop or IP formatting, and the
     * dao splits the rows per device.
     */
    @Override
    public Map<String, List<ZoneAttackTimeTopN>> getZoneAttackTimeTopN(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getZoneAttackTimeTopN");
        Map<String, List<ZoneAttackTimeTopN>> zoneAttackTimeMap = null;
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        TopNUtil util = new TopNUtil();
        if (cds.getDeviceId() > 0) {//单设备查询
        	CommonUtil.setIpToFormate(cds);
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
        	String sql = util.getZoneAttackTimeTopNSql(cds, condition);
            LOG.info("ZoneAttackTimeTopN sql :" + sql);
            zoneAttackTimeMap = dao.findZoneAttackTimeTopN(sql, condition);
        }else{//多设备查询
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
        	String sql = util.getZoneAttackTimeTopNSql4MultiNE(cds, condition);
            LOG.info("ZoneAttackTimeTopN sql :" + sql);
            zoneAttackTimeMap = dao.findZoneAttackTimeTopN(sql, condition);
        }

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getZoneAttackTimeTopN");
        return zoneAttackTimeMap;
    }

    /**
     * Business attack-count TopN per device. Both branches use the same SQL builder. The group
     * branch writes each IP into cds and leaves out devices with no rows.
     */
    @Override
    public Map<String, List<BisAttackCountTopN>> getBisAttackCountTopN(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getBisAttackCountTopN");
    	Map<String, List<BisAttackCountTopN>> bisAttackCountMap = new HashMap<String, List<BisAttackCountTopN>>();
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        TopNUtil util = new TopNUtil();
        if (cds.getDeviceId() > 0) {//单设备查询
        	CommonUtil.setIpToFormate(cds);
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
        	String sql = util.getBisAttackCountTopNSql(cds, condition);
            LOG.info("BisAttackCountTopN sql :" + sql);
            List<BisAttackCountTopN> bisAttacks = dao.findBisAttackCountTopN(sql, condition);
            if(!bisAttacks.isEmpty()){
            	bisAttackCountMap.put(cds.getDeviceIp(), bisAttacks);
            }
        }else{//多设备查询
        	for(String deviceIp : cds.getDeviceIpList()){
        		cds.setDeviceIp(deviceIp);
            	CommonUtil.setIpToFormate(cds);
            	Map<Integer, Object> condition = new HashMap<Integer, Object>();
            	String sql = util.getBisAttackCountTopNSql(cds, condition);
                LOG.info("BisAttackCountTopN sql :" + sql);
                List<BisAttackCountTopN> bisAttacks = dao.findBisAttackCountTopN(sql, condition);
                if(!bisAttacks.isEmpty()){
                	bisAttackCountMap.put(cds.getDeviceIp(), bisAttacks);
                }
            }
            
        }
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getBisAttackCountTopN");
        return bisAttackCountMap;
    }

    /**
     * As getBisAttackCountTopN, except that the device-list branch uses the multi-device SQL
     * builder for each IP in turn.
     */
    @Override
    public Map<String, List<BisAttackTimeTopN>> getBisAttackTimeTopN(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getBisAttackTimeTopN");
        Map<String, List<BisAttackTimeTopN>> bisAttackMap = new HashMap<String, List<BisAttackTimeTopN>>();
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        TopNUtil util = new TopNUtil();
        if (cds.getDeviceId() > 0) {//单设备查询
        	CommonUtil.setIpToFormate(cds);
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
        	String sql = util.getBisAttackTimeTopNSql(cds, condition);
            LOG.info("BisAttackTimeTopN sql :" + sql);
            List<BisAttackTimeTopN> bisAttackTimes = dao.findBisAttackTimeTopN(sql, condition);
            if(!bisAttackTimes.isEmpty()){
            	bisAttackMap.put(cds.getDeviceIp(), bisAttackTimes);
            }
        }else{//多设备查询
        	for(String deviceIp : cds.getDeviceIpList()){
        		cds.setDeviceIp(deviceIp);
            	CommonUtil.setIpToFormate(cds);
            	Map<Integer, Object> condition = new HashMap<Integer, Object>();
            	String sql = util.getBisAttackTimeTopNSql4MultiNE(cds, condition);
                LOG.info("BisAttackTimeTopN sql :" + sql);
                List<BisAttackTimeTopN> bisAttackTimes = dao.findBisAttackTimeTopN(sql, condition);
                if(!bisAttackTimes.isEmpty()){
                	bisAttackMap.put(cds.getDeviceIp(), bisAttackTimes);
                }
            }
        }
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getBisAttackTimeTopN");
        return bisAttackMap;
    }
    /*
     * 依据选择的时间跨度，获取查询粒度
     * */
    private int getGra(Long start, Long end) {

        // Counts the buckets the chart needs between start and end. The end is clamped to the
        // current time in epoch seconds, getSpan supplies the span from the start rounded up to a
        // bucket boundary, and one bucket is added when the end lies more than a bucket before
        // now. Example with a span under a day, start 3*FIVE_MIN+10 and end 15*FIVE_MIN long past:
        // the span becomes 11*FIVE_MIN, giving 11+1 = 12.
        Date date = new Date();
        Long now = date.getTime() / 1000;
        // 时间有效性检查
        if (end > now) {
            // start and end are boxed parameters, so this reassignment is local and the caller's
            // values stay unchanged.
            end = now;
        }
        long querySpan = end - start;
        long span = getSpan(start, end);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(end * 1000);
        int gra = 1;

        // The tier is chosen from the clamped span: (0, ONE_DAY) counts FIVE_MIN buckets,
        // [ONE_DAY, ONE_WEEK) hours, [ONE_WEEK, ONE_YEAR) days. A span of zero or less, or of a
        // year or more, leaves gra at 1.
        if (querySpan < CollectorConstants.ONE_DAY && querySpan > 0) {
            // Truncating end only changes the test against now. The bucket count comes from the
            // span getSpan returned, which used the unclamped boundary value.
            if (0 != end % CollectorConstants.FIVE_MIN) {
                end = end / CollectorConstants.FIVE_MIN * CollectorConstants.FIVE_MIN;
            }
            if (now - end > CollectorConstants.FIVE_MIN) {
                gra = (int) (span / CollectorConstants.FIVE_MIN) + 1;
            } else {
                gra = (int) (span / CollectorConstants.FIVE_MIN);
            }
        } else if (querySpan < CollectorConstants.ONE_WEEK && querySpan >= CollectorConstants.ONE_DAY) {// 超过一天的查询，时间
            // 取整
            if (0 != end % CollectorConstants.ONE_HOUR) {
                end = end / CollectorConstants.ONE_HOUR * CollectorConstants.ONE_HOUR;
            }
            if (now - end > CollectorConstants.ONE_HOUR) {
                gra = (int) (span / CollectorConstants.ONE_HOUR) + 1;
            } else {
                gra = (int) (span / CollectorConstants.ONE_HOUR);
            }
        } else if (querySpan < CollectorConstants.ONE_YEAR && querySpan >= CollectorConstants.ONE_WEEK) {
            if (0 != end % CollectorConstants.ONE_DAY) {
                end = end / CollectorConstants.ONE_DAY * CollectorConstants.ONE_DAY;
            }
            if (now - end > CollectorConstants.ONE_DAY) {
                gra = (int) (span / CollectorConstants.ONE_DAY) + 1;
            } else {
                gra = (int) (span / CollectorConstants.ONE_DAY);
            }
        } else {
            LOG.debug("getGra: span is invalid, span=" + span);
        }
        // A span shorter than one bucket whose end is within a bucket of now divides to 0, so gra
        // is raised to the minimum of 1.
        if (0 == gra) {
            gra = 1;
        }
        LOG.debug("gra=" + gra);
        return gra;
    }

    /**
     * Rounds start up to the next boundary of the granularity implied by the span, then returns
     * end minus that start. Boundaries are multiples of the unit counted from epoch 0: with a span
     * between a day and a week, a start of 7*ONE_HOUR+1 becomes 8*ONE_HOUR. A span of zero or
     * less, or of a year or more, leaves start unchanged.
     */
    private static long getSpan(Long start, Long end) {
        long span = end - start;

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(start * 1000);

        if (span < CollectorConstants.ONE_DAY && span > 0) {// 小于1天，粒度5分钟
            if (0 != start % CollectorConstants.FIVE_MIN) {
                start = (start / CollectorConstants.FIVE_MIN + 1) * CollectorConstants.FIVE_MIN;
            }
        } else if (span < CollectorConstants.ONE_WEEK && span >= CollectorConstants.ONE_DAY) {// 超过一天的查询
            if (0 != start % CollectorConstants.ONE_HOUR) {
                start = (start / CollectorConstants.ONE_HOUR + 1) * CollectorConstants.ONE_HOUR;
            }
        } else if (span < CollectorConstants.ONE_YEAR && span >= CollectorConstants.ONE_WEEK) {
            if (0 != start % CollectorConstants.ONE_DAY) {
                start = (start / CollectorConstants.ONE_DAY + 1) * CollectorConstants.ONE_DAY;
            }
        }

        span = end - start;

        return span;
    }

    /*
     * 流量排名时，依据选择的时间跨度获取查询粒度：一周内按小时，一年内按天
     */
    private int getGra4FluxTopN(Long start, Long end) {

        // Two tiers only: spans in (0, ONE_WEEK) count hours, and everything else below ONE_YEAR
        // counts days. That includes a span of zero or less, which falls into the day tier here. A
        // year or more leaves gra at 1.
        Date date = new Date();
        Long now = date.getTime() / 1000;
        // 时间有效性检查
        if (end > now) {
            end = now;
        }
        long querySpan = end - start;
        long span = getGra4FluxSpan(start, end);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(end * 1000);
        int gra = 1;
        // Same add-one rule as getGra: if the truncated end lies more than one bucket before now,
        // the bucket containing it is counted too.
        if (querySpan < CollectorConstants.ONE_WEEK && querySpan > 0) {
            if (0 != end % CollectorConstants.ONE_HOUR) {
                end = end / CollectorConstants.ONE_HOUR * CollectorConstants.ONE_HOUR;
            }
            if (now - end > CollectorConstants.ONE_HOUR) {
                gra = (int) (span / CollectorConstants.ONE_HOUR) + 1;
            } else {
                gra = (int) (span / CollectorConstants.ONE_HOUR);
            }
        } else if (querySpan < CollectorConstants.ONE_YEAR) {// 超过一周的查询，时间
            // 取整
            if (0 != end % CollectorConstants.ONE_DAY) {
                end = end / CollectorConstants.ONE_DAY * CollectorConstants.ONE_DAY;
            }
            if (now - end > CollectorConstants.ONE_DAY) {
                gra = (int) (span / CollectorConstants.ONE_DAY) + 1;
            } else {
                gra = (int) (span / CollectorConstants.ONE_DAY);
            }
        } else {
            LOG.debug("getGra4FluxTopN: span is invalid, span=" + span);
        }
        // Raises a zero count to 1, for example when the span rounds to less than one hour with
        // the end within the last hour.
        if (0 == gra) {
            gra = 1;
        }
        LOG.debug("gra=" + gra);
        return gra;
    }

    /**
     * Companion to getGra4FluxTopN. Spans in [0, ONE_WEEK) round start up to the next ONE_HOUR
     * multiple; negative spans and spans from a week up to a year round it up to the next ONE_DAY
     * multiple. The span is then recomputed from the rounded start.
     */
    private long getGra4FluxSpan(Long start, Long end) {
        long span = end - start;

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(start * 1000);

        if (span < CollectorConstants.ONE_WEEK && span >= 0) {
            if (0 != start % CollectorConstants.ONE_HOUR) {
                start = (start / CollectorConstants.ONE_HOUR + 1) * CollectorConstants.ONE_HOUR;
            }
        } else if (span < CollectorConstants.ONE_YEAR) {
            if (0 != start % CollectorConstants.ONE_DAY) {
                start = (start / CollectorConstants.ONE_DAY + 1) * CollectorConstants.ONE_DAY;
            }
        }

        span = end - start;
        return span;
    }

    /**
     * Business flow TopN per device. Note the asymmetry: the single-device branch stores its list
     * even when it is empty, while the device-list branch leaves out devices with no rows.
     */
    @Override
    public Map<String, List<BisTopN>> getBisFlux(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getBisFlux");
    	Map<String, List<BisTopN>> map = new HashMap<String, List<BisTopN>>();
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        TopNUtil util = new TopNUtil();
        
        List<BisTopN> bises = null;
        if (cds.getDeviceId() > 0) {//单设备查询
        	CommonUtil.setIpToFormate(cds);
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getBisFluxSql(cds, condition);
            LOG.info("bis flux sql : " + sql);
            int gra = 1;
            if (cds.getAppType() == 2) {
                gra = getGra4FluxTopN(start, end);
            }
            bises = dao.findBisTopN(sql, gra,cds.getAppType() == 1, condition);
            map.put(cds.getDeviceIp(), bises);
        }else{//多设备查询
        	for(String ip : cds.getDeviceIpList()){
        		cds.setDeviceIp(ip);
        		CommonUtil.setIpToFormate(cds);
        		Map<Integer, Object> condition = new HashMap<Integer, Object>();
                String sql = util.getBisFluxSql(cds, condition);
                LOG.info("bis flux sql : " + sql);
                int gra = 1;
                if (cds.getAppType() == 2) {
                    gra = getGra4FluxTopN(start, end);
                }
                List<BisTopN> tmp = dao.findBisTopN(sql, gra,cds.getAppType() == 1, condition);
                if(!tmp.isEmpty()){
                	map.put(cds.getDeviceIp(), tmp);
                }
        	}
        }

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getBisFlux");
        return map;
    }

    /**
     * DNS TopN across the condition in one query. The condition's attack type is passed to the dao
     * as the request type so it can read the rows accordingly, and the dao builds the per-device
     * map.
     */
    @Override
    public Map<String, List<DnsTopN>> getDnsTopN(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getDnsTopN");
    	Map<String, List<DnsTopN>> map = null;
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        
        int reqType = cds.getAttackType();
        TopNUtil util = new TopNUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getDnsTopNSql(cds, condition);
        LOG.info("dns topn sql : " + sql);
        map = dao.findDnsTopN(sql, reqType, condition);

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getDnsTopN");
        return map;
    }

    /**
     * DNS trend for one TopN entry. Null is returned when the entry is missing or the condition is
     * invalid. The request type is read before the start time is rounded, and the rounding happens
     * before getDnsGraphSql reads cds.
     */
    @Override
    public Map<String, List<DnsGraph>> getDnsGraph(DataStatCondition cds, DnsTopN dnsTopN) throws RemoteException {
    	if((null == cds || !cds.isValid()) || dnsTopN == null){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getDnsGraph");
        Map<String, List<DnsGraph>> map = null;
        int reqType = cds.getAttackType();
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        TopNUtil util = new TopNUtil();
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getDnsGraphSql(cds, dnsTopN, condition);
        LOG.info("dns graph sql : " + sql);
        map = dao.findDnsGraph(sql, reqType, condition);

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getDnsGraph");
        return map;
    }

    /**
     * DNS cache per device. A single device with no rows returns null after removing the zone rows
     * itself, because this early return skips the normal cleanup below. The device-list branch can
     * instead return an empty map.
     */
    @Override
    public Map<String, List<DnsCache>> getDnsCache(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getDnsCache");
    	Map<String, List<DnsCache>> map = new HashMap<String, List<DnsCache>>();
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        TopNUtil util = new TopNUtil();
        
        List<DnsCache> dnsCacheList = null;
        if (cds.getDeviceId() > 0) {//单设备查询
        	CommonUtil.setIpToFormate(cds);
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
        	String sql = util.getDnsCacheSql(cds,condition);
            LOG.info("dns cache sql : " + sql);
            dnsCacheList = dao.findDnsCache(sql,condition);
            if(dnsCacheList.isEmpty()){
                if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                    zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
                }
            	return null;
            }
            map.put(cds.getDeviceIp(), dnsCacheList);
        }else{//多设备查询
        	for(String ip : cds.getDeviceIpList()){
        		cds.setDeviceIp(ip);
            	CommonUtil.setIpToFormate(cds);
            	Map<Integer, Object> condition = new HashMap<Integer, Object>();
            	String sql = util.getDnsCacheSql(cds,condition);
                LOG.info("dns cache sql : " + sql);
                List<DnsCache> tmp = dao.findDnsCache(sql,condition);
                if(!tmp.isEmpty()){
                	map.put(cds.getDeviceIp(), tmp);
                }
            }
        }

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getDnsCache");
        return map;
    }

    /**
     * IP attack-time TopN, split like getZoneAttackTimeTopN: a formatted single-device SQL for a
     * positive device id, otherwise one multi-device SQL for the whole condition.
     */
    @Override
    public Map<String, List<IpAttackTimeTopN>> getIpAttackTimeTopN(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getIpAttackTimeTopN");
        Map<String, List<IpAttackTimeTopN>> ipAttackMap = null;
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        
        TopNUtil util = new TopNUtil();
        if (cds.getDeviceId() > 0) {//单设备查询
        	CommonUtil.setIpToFormate(cds);
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
        	String sql = util.getIpAttackTimeTopNSql(cds,condition);
            LOG.info("IpAttackTimeTopN sql :" + sql);
            ipAttackMap = dao.findIpAttackTimeTopN(sql,condition);
        }else{//多设备查询
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
        	String sql = util.getIpAttackTimeTopNSql4MultiNE(cds,condition);
            LOG.info("IpAttackTimeTopN sql :" + sql);
            ipAttackMap = dao.findIpAttackTimeTopN(sql,condition);
        }

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getIpAttackTimeTopN");
        return ipAttackMap;
    }

    /**
     * IP attack-count TopN in one query for all devices of the condition. The dao builds the
     * per-device map, and no IP formatting is done here.
     */
    @Override
    public Map<String, List<IpAttackCountTopN>> getIpAttackCountTopN(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getIpAttackCountTopN");
        Map<String, List<IpAttackCountTopN>> ipAttackMap = null;
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        TopNUtil util = new TopNUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
    	String sql = util.getIpAttackCountTopNSql(cds,condition);
        LOG.info("IpAttackCountTopN sql :" + sql);
       ipAttackMap = dao.findIpAttackCountTopN(sql,condition);
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getIpAttackCountTopN");
        return ipAttackMap;
    }
    /**
     * 按时间跨度将开始时间向下取整到查询粒度
     * @param start
     * @param end
     * @return
     */
    public long getRealStartTime(long start, long end) {
        // Uses five-minute buckets for spans in [0, ONE_DAY), hours for [ONE_DAY, ONE_WEEK), and
        // local midnight through processStartTime for [ONE_WEEK, ONE_YEAR]; the upper bound
        // ONE_YEAR itself is included. A negative span or one over a year returns start unchanged.
        // Example: start 10*ONE_HOUR+3*FIVE_MIN+7 with end two days later returns 10*ONE_HOUR.
        long span = end - start;
        long gra = 0;
        
        if (span < CollectorConstants.ONE_DAY && span >= 0) {
            gra = CollectorConstants.FIVE_MIN;
        } else if (span < CollectorConstants.ONE_WEEK && span >= CollectorConstants.ONE_DAY) {
            gra = CollectorConstants.ONE_HOUR;
        } else if (span <= CollectorConstants.ONE_YEAR && span >= CollectorConstants.ONE_WEEK) {
            return processStartTime(start);
        }
        if (gra == 0) {
            return start;
        }
        
        // Subtracting the remainder floors start to a multiple of gra counted from epoch 0. A
        // start already on a boundary is returned as it is.
        return start - start % gra;
    }
    /**
     * 将开始时间向下取整到当天零点
     * @param startTime
     * @return
     */
    public long processStartTime(long startTime) {
        if(Long.valueOf(startTime) == null){
            return 0;
        }
        
        // On a ParseException the error is logged and 0 is returned, which callers then use as the
        // start time.
        long timeLong = 0;
        try {
            // Formats the instant in the JVM's default time zone, keeps only the date part,
            // appends " 00:00:00" and parses it back, which gives that day's local midnight in
            // epoch seconds. A new formatter per call avoids sharing SimpleDateFormat's mutable
            // state across concurrent RMI calls.
            SimpleDateFormat fromate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(startTime * 1000);
            String timeString = fromate.format(date);
            StringBuffer bufferTime = new StringBuffer(timeString.split(" ")[0]);
            bufferTime.append(" 00:00:00");
            Date startDate = fromate.parse(bufferTime.toString().trim());
            timeLong = startDate.getTime() / 1000;
        } catch (ParseException ex) {
            LOG.error("Parse time exception to start time !", ex);
        }
        return timeLong;
    }

    /**
     * Request trends per device: one query per request type listed in cds, with the rows
     * concatenated in list order. Every device gets an entry, even one with an empty list.
     */
    @Override
    public Map<String, List<RequestTrend>> getRequestTrend(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getRequestTrend");
        Map<String, List<RequestTrend>> requestTrend = new  HashMap<String, List<RequestTrend>>();
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        RequestTrendUtil requestTrendUtil = new RequestTrendUtil();
        if (cds.getDeviceId() > 0) {//单设备查询
        	CommonUtil.setIpToFormate(cds);
        	List<RequestTrend> requestTrendList = new ArrayList<RequestTrend>();
            for (String requestType : cds.getRequestTrendType()) {
            	Map<Integer, Object> condition = new HashMap<Integer, Object>();
            	String sql = requestTrendUtil.getRequestTrendEachType(cds, requestType, condition);
                LOG.info("RequestTrend " + requestType + " type sql:"+ sql);
                List<RequestTrend> requestTrends = dao.findRequestTrend(sql, requestType,condition);
                if(!requestTrends.isEmpty()){
                	requestTrendList.addAll(requestTrends);
                }
            }
            requestTrend.put(cds.getDeviceIp(), requestTrendList);
        }else{//多设备查询
        	for(String deviceIp : cds.getDeviceIpList()){
        		cds.setDeviceIp(deviceIp);
        		CommonUtil.setIpToFormate(cds);
        		Map<Integer, Object> condition = new HashMap<Integer, Object>();
        		List<RequestTrend> requestTrendList = new ArrayList<RequestTrend>();
        		// The condition map is created once per device and passed to every request type's
        		// builder, which writes its values into it by index before the dao runs that
        		// type's SQL.
        		for (String requestType : cds.getRequestTrendType()) {
                	String sql = requestTrendUtil.getRequestTrendEachType(cds, requestType, condition);
                    LOG.info("RequestTrend " + requestType + " type sql:"+ sql);
                    List<RequestTrend> requestTrends = dao.findRequestTrend(sql, requestType,condition);
                    if(!requestTrends.isEmpty()){
                    	requestTrendList.addAll(requestTrends);
                    }
                }
                requestTrend.put(cds.getDeviceIp(), requestTrendList);
        	}
        }
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getRequestTrend");
        return requestTrend;
    }

    /**
     * Drop trends per device. The raw rows are merged by time and drop-type name in
     * processDropType, and devices with no rows are left out.
     */
    @Override
    public Map<String, List<DropTrend>> getDropTrend(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getDropTrend");
        Map<String, List<DropTrend>> dropTrend = new  HashMap<String, List<DropTrend>>();
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        
        DropTrendUtil dropTrendUtil = new DropTrendUtil();
        if (cds.getDeviceId() > 0) {//单设备查询
        	CommonUtil.setIpToFormate(cds);
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
        	List<DropTrend> dropTrendList = null;
        	String sql = dropTrendUtil.getDropTrendUtil(cds, condition);
            LOG.info("getDropTrend sql:"+ sql);
            dropTrendList = dao.findDropTrend(sql,condition);
            if(!dropTrendList.isEmpty()){
            	List<DropTrend> temp = processDropType(dropTrendList);
            	dropTrend.put(cds.getDeviceIp(), temp);
            }
        }else{//多设备查询
        	for(String deviceIp : cds.getDeviceIpList()){
        		cds.setDeviceIp(deviceIp);
            	CommonUtil.setIpToFormate(cds);
            	Map<Integer, Object> condition = new HashMap<Integer, Object>();
            	List<DropTrend> dropTrendList = null;
            	String sql = dropTrendUtil.getDropTrendUtil(cds, condition);
                dropTrendList = dao.findDropTrend(sql,condition);
                if(!dropTrendList.isEmpty()){
                	List<DropTrend> temp = processDropType(dropTrendList);
                	dropTrend.put(cds.getDeviceIp(), temp);
                }
            }
        }
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getDropTrend");
        return dropTrend;
    }
    
    /**
     * Merges rows that share a date-time and a drop-type name, where DropTrendUtil maps each
     * attack type to a name, by summing their dropped pps. Two rows at the same time with pps 30
     * and 12 become one row with 42. Merging depends on DropTrendUnique's equals and hashCode. The
     * output follows HashMap iteration order, not time order.
     */
    private List<DropTrend> processDropType(List<DropTrend> dropTrendList) {
    	Map<DropTrendUnique,DropTrend> dropTrendMap = new HashMap<DropTrendUnique,DropTrend>();
    	DropTrendUtil dropTrendUtil = new DropTrendUtil();
    	for(DropTrend dropTrend : dropTrendList) {
    		String dropTypeName = dropTrendUtil.getDropTypeName(dropTrend.getAttackType());
    		DropTrendUnique dropTrendUnique = new DropTrendUnique();
    		dropTrendUnique.setDateTime(dropTrend.getDateTime());
    		dropTrendUnique.setDropTypeName(dropTypeName);
    		if(dropTrendMap.containsKey(dropTrendUnique)) {
    			dropTrendMap.get(dropTrendUnique).setDropPackagePps(dropTrendMap.get(dropTrendUnique).getDropPackagePps() + dropTrend.getDropPackagePps());
    		}else {
    			// Fresh objects hold the totals, so the sums never change the dao's rows. Only
    			// time, pps and type name are carried over.
    			DropTrend dropTrendTemp = new DropTrend();
    			dropTrendTemp.setDateTime(dropTrend.getDateTime());
    			dropTrendTemp.setDropPackagePps(dropTrend.getDropPackagePps());
    			dropTrendTemp.setDropTypeName(dropTypeName);
    			dropTrendMap.put(dropTrendUnique, dropTrendTemp);
    		}
    	}
    	
    	
		List<DropTrend> returnList = new ArrayList<DropTrend>();
		for(Entry<DropTrendUnique, DropTrend> entry : dropTrendMap.entrySet()) {
			returnList.add(entry.getValue());
		}
		
		return returnList;
	}

	/**
	 * Two-step lookup: first reads the exact-log id stored for the given attack-log key and
	 * direction, then loads the exact-log rows for that id. A null or empty id returns null, as
	 * does an empty row list. This path neither validates a condition nor writes zone rows.
	 */
	@Override
    public RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog(Long attackLogPkid,
            int direction) throws RemoteException {
        LOG.info("start getAttackExactLog");
        AttackLogUtil util = new AttackLogUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String querySql = util.getExactLogIdSql(attackLogPkid, direction, condition);
        LOG.info("getAttackExactLogId sql: " + querySql);
        String exactLogId = dao.getAttackExactLogId(querySql, condition);
        if (null == exactLogId || "".equals(exactLogId)) {
            LOG.error("Get exact_log_id is null, from atic_ip_attack_log !");
            return null;
        }

        // A new map for the second query, so parameters bound for the id lookup do not carry over
        // into it.
        condition = new HashMap<Integer, Object>();
        String sql = util.getAttackExactLogSql(exactLogId, direction, condition);
        LOG.info("getAttackExactLog sql:" + sql);
        List<AttackExactLog> aels = dao.findAttackExactLog(sql, condition);
        if (aels.isEmpty()) {
            return null;
        }
        Integer total = aels.size();
        if (total != null && total != 0) {
        	LOG.info("end getAttackExactLog");
            return new RmiTuple<List<AttackExactLog>, Integer>(aels, total);// 返回结果
        } else {
            return null;
        }
    }
    
    /**
     * Exact logs for one attack event, with zone rows in place only while the query runs. Building
     * the SQL before inserting those rows is fine, because the insert changes table data, not the
     * SQL.
     */
    @Override
    public RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog4AttackEvent(DataStatCondition cds) throws RemoteException {
    	if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getAttackExactLog4AttackEvent");
        AttackLogUtil util = new AttackLogUtil();
        CommonUtil.setIpToFormate(cds);
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getAttackExactLogSql4AttackEvent(cds, condition);
        LOG.info("getAttackExactLog4AttackEvent sql:" + sql);
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
        }
        List<AttackExactLog> aels = dao.findAttackExactLog(sql, condition);
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        if (aels.isEmpty()) {
            return null;
        }
        Integer total = aels.size();
        if (total != null && total != 0) {
        	LOG.info("end getAttackExactLog4AttackEvent");
            return new RmiTuple<List<AttackExactLog>, Integer>(aels, total);// 返回结果
        } else {
            return null;
        }
    }

    /**
     * Exact logs for packet-capture export. A device service type of null or 0 selects the
     * clean-device column list, which includes start_time_attack, drop_kbits and drop_packets; any
     * other type selects the shorter detect-device list. The dao mapper used afterwards must match
     * the columns chosen.
     */
    @Override
    public List<AttackExactLog> getAttackExactLogToPcap(DataStatCondition cds) throws RemoteException {
        if(null == cds || !cds.isValid()){
            LOG.error("input cds is error.");
            return null;
        }
        
        LOG.info("start getAttackExactLogToPcap");
        CommonUtil.setIpToFormate(cds);
        Integer devSerType = cds.getDevSerType();
        List<AttackExactLog> result = null; 
        String tmpName = "atic_ip_attack_exact_log";
        if(devSerType == null || devSerType == 0) { 
            String partSql = "SELECT device_ip,device_type,zone_ip,biz_id,zone_id,start_time_alert,start_time_attack,";
            partSql += "end_time,duration,attack_type,attack_status,drop_kbits,drop_packets,src_ip,protocol,port,";
            partSql += "current_value,limit_value FROM ";
            result = query(cds, partSql, tmpName, devSerType);
        } else {
            String partSql = "SELECT device_ip,device_type,zone_ip,biz_id,zone_id,start_time_alert,";
            partSql += "end_time,duration,attack_type,attack_status,src_ip,protocol,port,current_value,"
                    + "limit_value FROM ";
            result = query(cds, partSql, tmpName, devSerType);
        }
        LOG.info("end getAttackExactLogToPcap");
        return result;
    }

    /**
     * Passes the column list ending in "FROM" together with the table name to
     * getAttackExactLogSqlForPcap. It repeats the caller's service-type test to pick the matching
     * row mapper, so the columns and the mapper always agree.
     */
    private List<AttackExactLog> query(DataStatCondition cds, String partSql, String tmpName, Integer devSerType) {
        AttackLogUtil util = new AttackLogUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getAttackExactLogSqlForPcap(cds, partSql, tmpName, condition);
        LOG.info("getAttackExactLogToPcapFile:" + sql);
        if(devSerType == null || devSerType == 0) { 
            return dao.findAttackExactLogOfClean(sql, condition);
        } else {
            return dao.findAttackExactLogOfDetect(sql, condition);
        }
        
    }
    
    /**
     * Peak IP flow for each given TopN entry, regrouped by device IP. A null list, one with more
     * than 10000 entries, or an invalid condition returns null. The caller's entries are changed
     * in place when their zone IP is reformatted.
     */
    @Override
    public Map<String, List<IpTopN>> getIPFlux(DataStatCondition cds,
    		List<IpTopN> ipTopNList) throws RemoteException {
    	
    	if(null == cds || !cds.isValid()||null == ipTopNList || ipTopNList.size() > 10000){
    		LOG.error("input cds is error.");
    		return null;
        } 
    	
    	LOG.info("start getIPFlux Max");
    	Map<String, List<IpTopN>> map = new HashMap<String, List<IpTopN>>();
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        TopNUtil util = new TopNUtil();
        
        List<IpTopN> ips = new ArrayList<IpTopN>();
        Integer protocol = cds.getProtocol();
        for (IpTopN iptopn : ipTopNList) {
        	CommonUtil.setIpToFormate(cds);
    		// When IpTransformer.checkIpInvaild is true for the entry's zone IP, it is replaced
    		// with IpTransformer.formatIpAddress's output before the SQL is built.
    		if(IpTransformer.checkIpInvaild(iptopn.getZoneIp())){
    			iptopn.setZoneIp(IpTransformer.formatIpAddress(iptopn.getZoneIp()));
			}
        	
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
        	if(null != cds.getIsServiceGroup() && cds.getIsServiceGroup()){//按业务组的每个子业务分别查询
        		if(null != cds.getServiceIds() && !cds.getServiceIds().isEmpty()){
        			// Same per-key protocol handling as processQueryIpFluxTopN: -1 for keys other
        			// than "DEFAULT", and the saved protocol for "DEFAULT". Each key's rows are
        			// appended to the shared list.
        			for(Entry<String,List<Long>> serviceIdList : cds.getServiceIds().entrySet()){
        				cds.setBisType(serviceIdList.getKey());
        				if(!"DEFAULT".equals(serviceIdList.getKey())){
        					cds.setProtocol(-1);
        				}else{
        					cds.setProtocol(protocol);
        				}
        				
        				List<IpTopN> temp = null;
        				String sql = util.getIpFluxMaxSql(cds,iptopn, condition);
        				LOG.info("getIPFlux sql:" + sql);
        		        temp = dao.findMaxIps(sql, condition);
        		        if(!temp.isEmpty()){
        		        	ips.addAll(temp);
        		        }
            		}
            	}
            }else{
            	List<IpTopN> temp = null;
            	String sql = util.getIpFluxMaxSql(cds,iptopn, condition);
                LOG.info("getIPFlux sql:" + sql);
                temp = dao.findMaxIps(sql, condition);
                if(!temp.isEmpty()){
                	ips.addAll(temp);
                }
            }
        }
        
        // Backward walk with tail removal, as in the zone overload: each device's rows come out in
        // reverse query order, and the working list ends empty.
        for (int i = ips.size() - 1; i >= 0; i--) {
        	String deviceIp = ips.get(i).getDeviceIp();
            if (!map.containsKey(deviceIp)) {
            	List<IpTopN> tmpList = new ArrayList<IpTopN>();
            	tmpList.add(ips.get(i));
            	map.put(deviceIp, tmpList);
            }else{
            	map.get(deviceIp).add(ips.get(i));
            }
            ips.remove(i);
        }
        LOG.info("end getIPFlux Max");
        return map;
    }
    
    /**
     * Peak business flow for each given TopN entry, grouped by device IP in the same backward way.
     * Unlike the IP overload, there is no per-business-group split and entries are passed through
     * as given.
     */
    @Override
    public Map<String, List<BisTopN>> getBisFlux(DataStatCondition cds,
    		List<BisTopN> bisTopNList) throws RemoteException {
    	if(null == cds || !cds.isValid()||null == bisTopNList || bisTopNList.size() > 10000){
    		LOG.error("input cds is error.");
    		return null;
        } 
    	
    	LOG.info("start getBisFlux Max");
    	Map<String, List<BisTopN>> map = new HashMap<String, List<BisTopN>>();
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        TopNUtil util = new TopNUtil();  
        List<BisTopN> bises = new ArrayList<BisTopN>();
        for (BisTopN bistopn : bisTopNList) {
        	CommonUtil.setIpToFormate(cds);
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getBisFluxMaxSql(cds, bistopn, condition);
            LOG.info("getBisFlux sql:" + sql);
            List<BisTopN> temp = dao.findMaxBis(sql, condition);
            if(!temp.isEmpty()){
            	bises.addAll(temp);
            }
        }
        for (int i = bises.size() - 1; i >= 0; i--) {
        	String deviceIp = bises.get(i).getDeviceIp();
            if (!map.containsKey(deviceIp)) {
            	List<BisTopN> tmpList = new ArrayList<BisTopN>();
            	tmpList.add(bises.get(i));
            	map.put(deviceIp, tmpList);
            }else{
            	map.get(deviceIp).add(bises.get(i));
            }
            bises.remove(i);
        } 
        LOG.info("end getBisFlux Max");
        return map;
    }

	/**
	 * Device stop periods per device IP over the requested range. A null form, or a device list
	 * that is null or longer than 10000, returns null. Each IP is reformatted when
	 * IpTransformer.checkIpInvaild is true and is used as the map key, so a duplicate IP keeps
	 * only its last result.
	 */
	@Override
	public Map<String, List<DeviceStopTime>> getDeviceStopTimeList(DeviceStopTimeQueryForm queryForm) {
		if (null == queryForm) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getDeviceStopTimeList");
		List<String> deviceIpList = queryForm.getDeviceIpList();
		Integer devSerType = queryForm.getDevSerType();
		Long startTime = queryForm.getStartTime();
		Long endTime = queryForm.getEndTime();
		if (null == deviceIpList || deviceIpList.size() > 10000) {
			LOG.error("deviceIpList is null or size > 10000.");
			return null;
		}

		Map<String, List<DeviceStopTime>> stopMap = new HashMap<String, List<DeviceStopTime>>();
		for (String deviceIpTemp : deviceIpList) {
			String deviceIp = deviceIpTemp;
			if (IpTransformer.checkIpInvaild(deviceIp)) {
				deviceIp = IpTransformer.formatIpAddress(deviceIp);
			}
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = getDeviceStopTimeSql(deviceIp, devSerType, startTime, endTime, condition);
			List<DeviceStopTime> stopTimeList = dao.getDeviceStopTimeList(sql, condition);
			// With no stop rows, a single placeholder row with have = 0 stands for the device. It
			// is added to the dao's list, which must therefore be modifiable.
			if (stopTimeList.isEmpty()) {
				DeviceStopTime deviceStopTime = new DeviceStopTime();
				deviceStopTime.setDeviceIp(deviceIp);
				deviceStopTime.setDeviceType(devSerType);
				deviceStopTime.setHave(0);
				stopTimeList.add(deviceStopTime);
			} else {
				// The SQL returns periods that overlap the range, ordered by stop_time. Only the
				// first and last are clipped to it. With range [100, 500], a first stop at 80
				// becomes 100 and a last restart at 620 becomes 500. startTime and endTime are
				// unboxed here, so they must not be null.
				DeviceStopTime stop = stopTimeList.get(0);
				if (stop.getStopTime() < startTime) {
					stop.setStopTime(startTime);
				}
				stop = stopTimeList.get(stopTimeList.size() - 1);
				if (stop.getStartTime() > endTime) {
					stop.setStartTime(endTime);
				}
			}
			stopMap.put(deviceIp, stopTimeList);
		}
		LOG.info("end getDeviceStopTimeList");

		return stopMap;
	}

	/**
	 * Selects periods whose stop_time is at or before the range end and whose start_time is at or
	 * after the range start, that is, periods overlapping the range. Values are bound as 1 =
	 * endTime, 2 = startTime, 3 = devSerType, 4 = deviceIp. If condition is null, a local map is
	 * filled that the caller never sees, so callers must pass their own map.
	 */
	public String getDeviceStopTimeSql(String deviceIp, Integer devSerType, Long startTime, Long endTime,
			Map<Integer, Object> condition) {
		if(null == condition){
			condition = new HashMap<Integer, Object>();
		}
		
		int index = 1;

		String tableName = "ATIC_DEV_WORK_TIME";
		StringBuffer sql = new StringBuffer();

		sql.append("select device_ip,device_type,stop_time,start_time from ");
		sql.append(tableName);

		sql.append(" where stop_time <= ? ");
		condition.put(index++, endTime);

		sql.append(" and start_time >= ? ");
		condition.put(index++, startTime);

		sql.append(" and device_type = ? ");
		condition.put(index++, devSerType);

		sql.append(" and device_ip= ? ");
		condition.put(index++, deviceIp);

		sql.append(" order by stop_time");
		return sql.toString();
	}
	
	/**
	 * Row count for the attack-log query. The SQL is built before the zone rows are written, and
	 * those rows are removed again after counting. The count is whatever findAttackLogNum returns,
	 * possibly null.
	 */
	@Override
	public Integer getAttackLogNum(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackLogNum");
		AttackLogUtil util = new AttackLogUtil();
		CommonUtil.setIpToFormate(cds);
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getAttackLogNumSql(cds, condition);
		LOG.info("getAttackLogNum: " + sql);
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		Integer num = dao.findAttackLogNum(sql, condition);
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getAttackLogNum");
		return num;
	}
	
	/**
	 * Attack event TopN over the exact-log table, with the zone rows present only for the duration
	 * of the query.
	 */
	@Override
    public List<AttackTopn> getAttackEventTopn(DataStatCondition cds) throws RemoteException{
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
    	
    	LOG.info("start getAttackEventTopn");
    	CommonUtil.setIpToFormate(cds);

        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),cds.getSessionId());
        }

        String tableName = "atic_ip_attack_exact_log";
        AttackLogUtil util = new AttackLogUtil();

        Map<Integer, Object> condition = new HashMap<Integer, Object>();

        String querySql = util.getAttackTopnSql(cds, tableName, condition);
        LOG.info("getAttackTopn sql: " + querySql);

        List<AttackTopn> attackTopNList = dao.getAttackTopn(querySql, condition);

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getAttackEventTopn");
        return attackTopNList;
	}
	
	/**
	 * Returns the bucket length in seconds for the range: FIVE_MIN below ONE_DAY, ONE_HOUR below
	 * ONE_WEEK, ONE_DAY below ONE_YEAR. Negative spans and spans of a year or more fall back to
	 * FIVE_MIN. Here the year bound is exclusive, unlike in getRealStartTime. Both arguments are
	 * unboxed, so neither may be null.
	 */
	public Long getDataGra(Long startTime,Long endTime){
		long span = endTime - startTime;
        if (span < CollectorConstants.ONE_DAY && span >= 0) {
            return CollectorConstants.FIVE_MIN;
        } else if (span < CollectorConstants.ONE_WEEK && span >= CollectorConstants.ONE_DAY) {
            return CollectorConstants.ONE_HOUR;
        } else if (span < CollectorConstants.ONE_YEAR && span >= CollectorConstants.ONE_WEEK) {
            return CollectorConstants.ONE_DAY;
        } else{
        	return CollectorConstants.FIVE_MIN;
        }
	}
	
	/**
	 * Orders FlowTopNObj items from the largest metric to the smallest. The metric is chosen only
	 * from the first item's inOrDrop, avgOrPeak and unit flags, and the second item's flags are
	 * ignored. A unit other than 1 to 4 leaves both values at 0, so every pair compares equal.
	 * Serializable so the comparator can be serialized.
	 */
	private static class ComparatorImpl<T> implements Comparator<T>,Serializable {
        private static final long serialVersionUID = 6243067077503407012L;
        
		@Override
        public int compare(T t1, T t2) {
            long o1Flow = 0;
            long o2Flow = 0;
            FlowTopNObj o1 = null;
            FlowTopNObj o2 = null;
            if(t1 instanceof FlowTopNObj && t2 instanceof FlowTopNObj){
                o1 = (FlowTopNObj)t1;
                o2 = (FlowTopNObj)t2;
                // inOrDrop 1 selects the in-traffic metrics and any other value selects the drop
                // metrics. The connection counts (units 3 and 4) are the same fields on both
                // sides.
                if(o1.getInOrDrop() == 1){//in
                	if(o1.getAvgOrPeak() == 1){//avg
                		if(o1.getUnit() == 1){//bps: kbps
                			o1Flow = o1.getInKbps();
                			o2Flow = o2.getInKbps();
                		}else if(o1.getUnit() == 2){//pps
                			o1Flow = o1.getInPps();
                			o2Flow = o2.getInPps();
                		}else if(o1.getUnit() == 3){//curr ss
                			o1Flow = o1.getCurrConn();
                			o2Flow = o2.getCurrConn();
						}else if(o1.getUnit() == 4){//new ss
							o1Flow = o1.getNewConn();
					        o2Flow = o2.getNewConn();
						}
                	}else{//max
                		if(o1.getUnit() == 1){//bps: kbps
                			o1Flow = o1.getMaxInKbps();
                			o2Flow = o2.getMaxInKbps();
                		}else if(o1.getUnit() == 2){//pps
                			o1Flow = o1.getMaxInPps();
                			o2Flow = o2.getMaxInPps();
                		}else if(o1.getUnit() == 3){//curr ss
                			o1Flow = o1.getMaxCurrConn();
                			o2Flow = o2.getMaxCurrConn();
						}else if(o1.getUnit() == 4){//new ss
							o1Flow = o1.getMaxNewConn();
					        o2Flow = o2.getMaxNewConn();
						}
                	}
                }else{//drop
                	if(o1.getAvgOrPeak() == 1){//avg
                		if(o1.getUnit() == 1){//bps: kbps
                			o1Flow = o1.getDropKbps();
                			o2Flow = o2.getDropKbps();
                		}else if(o1.getUnit() == 2){//pps
                			o1Flow = o1.getDropPps();
                			o2Flow = o2.getDropPps();
                		}else if(o1.getUnit() == 3){//curr ss
                			o1Flow = o1.getCurrConn();
                			o2Flow = o2.getCurrConn();
						}else if(o1.getUnit() == 4){//new ss
							o1Flow = o1.getNewConn();
					        o2Flow = o2.getNewConn();
						}
                	}else{//max
                		if(o1.getUnit() == 1){//bps: kbps
                			o1Flow = o1.getMaxDropKbps();
                			o2Flow = o2.getMaxDropKbps();
                		}else if(o1.getUnit() == 2){//pps
                			o1Flow = o1.getMaxDropPps();
                			o2Flow = o2.getMaxDropPps();
                		}else if(o1.getUnit() == 3){//curr ss
                			o1Flow = o1.getMaxCurrConn();
                			o2Flow = o2.getMaxCurrConn();
						}else if(o1.getUnit() == 4){//new ss
							o1Flow = o1.getMaxNewConn();
					        o2Flow = o2.getMaxNewConn();
						}
                	}
                }
                
                // A larger value for o1 returns -1 and places it first. For example, inKbps 900
                // against 300 gives -1, so the 900 item sorts ahead.
                return o1Flow > o2Flow ? -1 : (o1Flow == o2Flow ? 0 : 1) ;
            }else{
                // Items that are not both FlowTopNObj compare as -2, which ranks the first item
                // ahead. countTopNFlowData only ever sorts FlowTopNObj items.
                return -2;
            }
        }
    }
	
	/**
	 * Attack trends per device from a single query. The dao receives a key-to-name map for attack
	 * types so it can label each series.
	 */
	@Override
    public Map<String, List<AttackTrend>> getAttackTrend(DataStatCondition cds) throws RemoteException{
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
    	
    	LOG.info("start getAttackTrend");
    	Map<String, List<AttackTrend>> attacktTrend = null;
    	cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
    	ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        
        Map<String,String> attackTypeKeyNameMap = new HashMap<String,String>();
        // Pairs the two lists index by index, so the value list must be at least as long as the
        // key list or get throws IndexOutOfBoundsException. A repeated key keeps the name from its
        // last position.
        for (int i = 0;i < cds.getAttackTypeKey().size(); i++ ){
        	attackTypeKeyNameMap.put(cds.getAttackTypeKey().get(i), cds.getAttackTypeValue().get(i));
        }
        
        AttackTrendUtil attackTrendUtil = new AttackTrendUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = attackTrendUtil.getAttackTrendUtilNoAttackType(cds,condition);
        LOG.info("AttackTrend sql:"+ sql);
        LOG.info("AttackTrend condition:"+ condition.toString());
        attacktTrend = dao.findAttackTrend(sql, attackTypeKeyNameMap, condition);

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getAttackTrend");
        return attacktTrend;
	}
	
	/**
	 * Exact flow rows for one exact-log id from the exact-flow table. An id rejected by
	 * ParamCheckUtil.isValidStringNotNull with limit 64 returns null. No zone rows are written.
	 */
	@Override
    public List<AttackExactFlow> getSingleAttackExactFlow(String exactLogId) throws RemoteException{
		if (!ParamCheckUtil.isValidStringNotNull(exactLogId, 64)) {
			LOG.error("error input param.");
			return null;
    	}
    	
    	LOG.info("start getSingleAttackExactFlow");
    	AttackLogUtil util = new AttackLogUtil();
        String tableName = "atic_ip_attack_exact_flow";

        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getAttackExactFlowSql(exactLogId, tableName, condition);
        LOG.info("getAttackExactFlow sql:" + sql);

        List<AttackExactFlow> attackExactFlowList = null;
        attackExactFlowList = dao.getAttackExactFlow(sql, condition);

        LOG.info("end getSingleAttackExactFlow");
        return attackExactFlowList;
	}
	
	/**
	 * Condition-based variant: rounds the start time, formats the IP, then reads the attack flow
	 * table instead of the exact-flow table.
	 */
	@Override
	public List<AttackExactFlow> getSingleAttackExactFlow(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
		
		LOG.info("start getSingleAttackExactFlow");
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		CommonUtil.setIpToFormate(cds);
        AttackLogUtil util = new AttackLogUtil();
        String tableName = "atic_ip_attack_flow";
        
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getAttackExactFlowSql(cds, tableName, condition);
        LOG.info("getAttackExactFlow sql:" + sql);

        List<AttackExactFlow> attackExactFlowList = null;
        attackExactFlowList = dao.getAttackExactFlow(sql, condition);

        LOG.info("end getSingleAttackExactFlow");
        return attackExactFlowList;
	}
	
	/**
	 * Per-slot flow. A device service type of 0 uses the clean-device SQL and mapper, and every
	 * other value uses the detect-device ones. getDevSerType is unboxed in the comparison, so a
	 * null value throws NullPointerException.
	 */
	@Override
    public List<SlotFlow> getSlotFlow(DataStatCondition cds) throws RemoteException{
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
		
		LOG.info("start getSlotFlow");
    	CommonUtil.setIpToFormate(cds);
    	cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
    	List<SlotFlow> slotFlowList = null;
        SlotFlowUtil util = new SlotFlowUtil();
        String querySql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        if (0 == cds.getDevSerType()) {//clean
            querySql = util.getCleanSlotSql(cds, condition);
            LOG.info("getSlotFlow for clean device sql: " + querySql);
            slotFlowList = dao.findCleanSlotFlow(querySql, condition);
        } else {
            querySql = util.getDetectSlotSql(cds, condition);
            LOG.info("getSlotFlow for detect device sql: " + querySql);
            slotFlowList = dao.findDetectSlotFlow(querySql, condition);
        }

        LOG.info("end getSlotFlow");
        return slotFlowList;
	}

	/**
	 * DNS defence log rows sorted as requested, returned with their count as a tuple. Null is
	 * returned when no rows match. This method leaves the start time unrounded and writes no zone
	 * rows.
	 */
	@Override
	public RmiTuple<List<DnsDefendLog>, Integer> getDnsDefendLog(DataStatCondition cds,
			String sortField, String sortType) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
		
		LOG.info("start getDnsDefendLog");
        CommonUtil.setIpToFormate(cds);
        DnsDefendUtil util = new DnsDefendUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getDnsDefendLogSql(cds, sortField, sortType, condition);
        LOG.info("getDnsDefendLog: " + sql);
        List<DnsDefendLog> aks = dao.findDnsDefendLog(sql, condition);
        if (aks.isEmpty()) {
            return null;
        }
        Integer total = aks.size();
        if (total != null && total != 0) {
        	LOG.info("end getDnsDefendLog");
            return new RmiTuple<List<DnsDefendLog>, Integer>(aks, total);// 返回结果
        } else {
            return null;
        }
	}

	/**
	 * Count for the DNS defence log, read through the same findAttackLogNum DAO call the
	 * attack-log count uses. The start time is rounded before the SQL is built.
	 */
	@Override
	public Integer getDnsDefendLogNum(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
		
		LOG.info("start getDnsDefendLogNum");
        CommonUtil.setIpToFormate(cds);
        DnsDefendUtil util = new DnsDefendUtil();
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getDnsDefendLogNumSql(cds, condition);
        LOG.info("getDnsDefendLogNum: " + sql);
        Integer num = dao.findAttackLogNum(sql, condition);
        LOG.info("end getDnsDefendLogNum");
        return num;
	}

	/**
	 * DNS defence TopN per device. Every device gets an entry, even with an empty list, and no
	 * zone rows are written.
	 */
	@Override
	public Map<String, List<DnsDefendTopN>> getDnsDefendTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
		
		LOG.info("start getDnsDefendTopN");
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        Map<String, List<DnsDefendTopN>> requestTrend = new  HashMap<String, List<DnsDefendTopN>>();
        
        DnsDefendUtil dnsDefendUtil = new DnsDefendUtil();
        if (cds.getDeviceId() > 0) {//单设备查询
        	CommonUtil.setIpToFormate(cds);
        	Map<Integer, Object> condition = new HashMap<Integer, Object>();
        	String sql = dnsDefendUtil.getDnsDefendTopNSql(cds, condition);
            LOG.info("DnsDefendTopN sql:"+ sql);
            List<DnsDefendTopN> requestTrends = dao.findDnsDefendTopN(sql,condition);
            requestTrend.put(cds.getDeviceIp(), requestTrends);
        }else{//多设备查询
        	for(String deviceIp : cds.getDeviceIpList()){
        		cds.setDeviceIp(deviceIp);
            	CommonUtil.setIpToFormate(cds);
            	Map<Integer, Object> condition = new HashMap<Integer, Object>();
            	String sql = dnsDefendUtil.getDnsDefendTopNSql(cds, condition);
                LOG.info("DnsDefendTopN sql:"+ sql);
                List<DnsDefendTopN> requestTrends = dao.findDnsDefendTopN(sql,condition);
                requestTrend.put(cds.getDeviceIp(), requestTrends);
            }
        }
        
        LOG.info("end getDnsDefendTopN");
        return requestTrend;
	}
	
	/**
	 * Attack-count trends: first the summarized data, then rows computed from raw data for the
	 * periods after the last summarization, appended per device key. The key-to-name map is built
	 * from the parallel attack-type lists, as in getAttackTrend.
	 */
	@Override
    public Map<String, List<AttackCountTrend>> getAttackCountTrend(DataStatCondition cds) throws RemoteException{
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
    	
    	LOG.info("start getAttackCountTrend");
    	Map<String, List<AttackCountTrend>> attacktTrend = new  HashMap<String, List<AttackCountTrend>> ();
    	cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
    	ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }
        
        Map<String,String> attackTypeKeyNameMap = new HashMap<String,String>();
        for (int i = 0;i < cds.getAttackTypeKey().size(); i++ ){
        	attackTypeKeyNameMap.put(cds.getAttackTypeKey().get(i), cds.getAttackTypeValue().get(i));
        }
        
        AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = attackCountTrendUtil.getAttackTrendUtilNoAttackType(cds,condition);
        LOG.info("getAttackCountTrend sql:"+ sql);
        Map<String, List<AttackCountTrend>> attacktTrendTemp = dao.findAttackCountTrend(sql, attackTypeKeyNameMap, condition);
        if(!attacktTrendTemp.isEmpty()){
        	attacktTrend.putAll(attacktTrendTemp);
        }
        
        // May return null when every period in the range is already summarized, hence the null
        // check before merging.
        Map<String, List<AttackCountTrend>> attacktTrendTemp4UnCollect = processAttackCountTrend4UnCollect(cds, attackTypeKeyNameMap);
        if (null != attacktTrendTemp4UnCollect && !attacktTrendTemp4UnCollect.isEmpty()) {
        	for (Map.Entry<String, List<AttackCountTrend>> entry: attacktTrendTemp4UnCollect.entrySet()) {
        		// A device found in both results gets the raw-data rows appended after its
        		// summarized rows, inside the summarized result's list.
        		if (attacktTrend.containsKey(entry.getKey())) {
        			attacktTrend.get(entry.getKey()).addAll(entry.getValue());
        		} else {
        			attacktTrend.put(entry.getKey(), entry.getValue());
        		}
        	}
        }
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getAttackCountTrend");
        return attacktTrend;
	}
	/**
	 * Spans of at least a week (7*ONE_DAY counted with a one-second allowance, so 7*ONE_DAY-1
	 * already qualifies) use daily periods and "day_count_time"; shorter spans use hourly periods
	 * and "hour_count_time". The stored time is the last summarized period, and the periods after
	 * it up to the end are queried from raw data.
	 */
	private Map<String, List<AttackCountTrend>> processAttackCountTrend4UnCollect(DataStatCondition cds, Map<String,String> attackTypeKeyNameMap) {
	    Long time = cds.getEndTime() - cds.getStartTime();
        if((time + 1) >= 7 * CollectorConstants.ONE_DAY){//跨度不小于一周按天补查未汇总的数据，否则按小时
        	String countTimeStr = sysConfigDao.querySysValue("day_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			// A stored value of zero or less means no summarization time is recorded, so the
			// period before the start is used, truncated by TimeTransformer.
			if(currentCollectTime <= 0){
				currentCollectTime = TimeTransformer.transferWithoutHour(cds.getStartTime() - CollectorConstants.ONE_DAY);
			}
			
			// If the last summarized period lies more than one period before the start, it is
			// moved to exactly one period before, so the first raw-data query begins at the start.
			if(currentCollectTime + CollectorConstants.ONE_DAY < cds.getStartTime()){
				currentCollectTime = cds.getStartTime() - CollectorConstants.ONE_DAY;
			}
			
			// Null when the range ends before the period after the last summarized one begins,
			// meaning nothing in the range lacks summary data.
			if(cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_DAY){
				return null;
			}
			return processDayAttackCountTrend4UnCollect(currentCollectTime, cds,attackTypeKeyNameMap, "day");
        }else{
        	String countTimeStr = sysConfigDao.querySysValue("hour_count_time");
        	Long currentCollectTime = Long.parseLong(countTimeStr);
        	if(currentCollectTime <= 0){
        		currentCollectTime = TimeTransformer.transferWithoutSecond(cds.getStartTime() - CollectorConstants.ONE_HOUR);
			}
			if(currentCollectTime + CollectorConstants.ONE_HOUR < cds.getStartTime()){
				currentCollectTime = cds.getStartTime() - CollectorConstants.ONE_HOUR;
			}
			
			// Hour-mode example: start S, last summarized hour S+2*ONE_HOUR, end S+4*ONE_HOUR+10.
			// Here S+4*ONE_HOUR+10 is not below S+3*ONE_HOUR, so the windows [S+3*ONE_HOUR,
			// S+4*ONE_HOUR] and [S+4*ONE_HOUR, end] are queried.
			if(cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_HOUR){
				return null;
			}
			return processDayAttackCountTrend4UnCollect(currentCollectTime, cds,attackTypeKeyNameMap, "hour");
        }
	}

	/**
	 * Walks forward from the period after the last summarized one in steps of one day or one hour.
	 * It queries each window from raw data and merges the per-device lists. The last window is cut
	 * at the range end, and an empty map is returned when the first window already starts at or
	 * after the end.
	 */
	private Map<String, List<AttackCountTrend>> processDayAttackCountTrend4UnCollect(Long currentCollectTime,
			DataStatCondition cds, Map<String, String> attackTypeKeyNameMap, String dataType) {
		Map<String, List<AttackCountTrend>> returnData = new  HashMap<String, List<AttackCountTrend>> ();
		Long endTime = cds.getEndTime();
		Long startDataTime,endDataTime;
		Map<String, List<AttackCountTrend>> tempData;
		Long timeSpan = CollectorConstants.ONE_DAY;
		if(dataType.equals("hour")){
			timeSpan = CollectorConstants.ONE_HOUR;
		}
		startDataTime = currentCollectTime + timeSpan;
		while (startDataTime < endTime) {
			// The window end is the next period boundary or the range end, whichever comes first.
			// The cast makes both branches Long, so the conditional stays boxed.
			endDataTime = ((startDataTime + timeSpan) < endTime) ? (Long)(startDataTime + timeSpan) : endTime;
			tempData = getAttackCounTrendData(startDataTime, endDataTime, cds, attackTypeKeyNameMap);
			if(!tempData.isEmpty()) {
				for (Map.Entry<String, List<AttackCountTrend>> entry: tempData.entrySet()) {
		    		if (returnData.containsKey(entry.getKey())) {
		    			returnData.get(entry.getKey()).addAll(entry.getValue());
		    		} else {
		    			returnData.put(entry.getKey(), entry.getValue());
		    		}
		    	}
			}
			startDataTime += timeSpan;
		}
		return returnData;
	}

	/**
	 * The dao's map is returned as given. The caller calls isEmpty on it, so it must not be null.
	 */
	private Map<String, List<AttackCountTrend>> getAttackCounTrendData(Long startDataTime, Long endDataTime,
			DataStatCondition cds, Map<String, String> attackTypeKeyNameMap) {
		Map<String, List<AttackCountTrend>> returnData = null;
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String attackCountSql = attackCountTrendUtil.getAttackCount4UnCollect(startDataTime, endDataTime, cds, condition);
        LOG.info("getAttackCountTrend4UnCollect sql:"+ attackCountSql);
        returnData = dao.findAttackCountTrend(attackCountSql, attackTypeKeyNameMap, condition);
		return returnData;
	}
	
	/**
	 * Attack IP-count trends, built the same way as getAttackCountTrend: summarized rows first,
	 * then raw-data rows for unsummarized periods appended per device. No attack-type name map is
	 * needed here.
	 */
	@Override
    public Map<String, List<AttackIpCountTrend>> getAttackIpCountTrend(DataStatCondition cds) throws RemoteException{
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
    	
    	LOG.info("start getAttackIpCountTrend");
    	Map<String, List<AttackIpCountTrend>> attacktTrend = new  HashMap<String, List<AttackIpCountTrend>> ();
    	cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
    	ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),cds.getSessionId());
        } 
        
        AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = attackCountTrendUtil.getAttackIpCountTrendUtil(cds,condition);
        LOG.info("getAttackIpCountTrend sql:"+ sql);
        Map<String, List<AttackIpCountTrend>> attacktTrendTemp = null;
        attacktTrendTemp = dao.findAttackIpCountTrend(sql, condition);
        if(!attacktTrendTemp.isEmpty()){
        	attacktTrend.putAll(attacktTrendTemp);
        }
        
        // Null when every period in the range is already summarized.
        Map<String, List<AttackIpCountTrend>> attacktTrendTemp4UnCollect = processAttackCountTrend4UnCollect(cds);
        if (null != attacktTrendTemp4UnCollect && !attacktTrendTemp4UnCollect.isEmpty()) {
        	for (Map.Entry<String, List<AttackIpCountTrend>> entry: attacktTrendTemp4UnCollect.entrySet()) {
        		if (attacktTrend.containsKey(entry.getKey())) {
        			attacktTrend.get(entry.getKey()).addAll(entry.getValue());
        		} else {
        			attacktTrend.put(entry.getKey(), entry.getValue());
        		}
        	}
        }
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getAttackCountTrend");
        return attacktTrend;
	}
	
	/**
	 * Same period selection as the attack-count variant, including the one-second week allowance,
	 * the fallback when no time is stored, and the pull-forward to one period before the start.
	 * Only the query type of the raw-data step differs.
	 */
	private Map<String, List<AttackIpCountTrend>> processAttackCountTrend4UnCollect(DataStatCondition cds) {
	    Long time = cds.getEndTime() - cds.getStartTime();
        if((time + 1) >= 7 * CollectorConstants.ONE_DAY){//跨度不小于一周按天补查未汇总的数据，否则按小时
        	String countTimeStr = sysConfigDao.querySysValue("day_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			if(currentCollectTime <= 0){
				currentCollectTime = TimeTransformer.transferWithoutHour(cds.getStartTime() - CollectorConstants.ONE_DAY);
			}
			
			if(currentCollectTime + CollectorConstants.ONE_DAY < cds.getStartTime()){
				currentCollectTime = cds.getStartTime() - CollectorConstants.ONE_DAY;
			}
			
			if(cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_DAY){
				return null;
			}
			return processDayAttackCountTrend4UnCollect(currentCollectTime, cds, "day");
        }else{
        	String countTimeStr = sysConfigDao.querySysValue("hour_count_time");
        	Long currentCollectTime = Long.parseLong(countTimeStr);
        	if(currentCollectTime <= 0){
        		currentCollectTime = TimeTransformer.transferWithoutSecond(cds.getStartTime() - CollectorConstants.ONE_HOUR);
			}
			if(currentCollectTime + CollectorConstants.ONE_HOUR < cds.getStartTime()){
				currentCollectTime = cds.getStartTime() - CollectorConstants.ONE_HOUR;
			}
			
			if(cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_HOUR){
				return null;
			}
			return processDayAttackCountTrend4UnCollect(currentCollectTime, cds, "hour");
        }
	}

	/**
	 * Same windowed walk as the attack-count variant, using the IP-count raw-data query for each
	 * window.
	 */
	private Map<String, List<AttackIpCountTrend>> processDayAttackCountTrend4UnCollect(Long currentCollectTime,
			DataStatCondition cds, String dataType) {
		Map<String, List<AttackIpCountTrend>> returnData = new  HashMap<String, List<AttackIpCountTrend>> ();
		Long endTime = cds.getEndTime();
		Long startDataTime,endDataTime;
		Map<String, List<AttackIpCountTrend>> tempData;
		Long timeSpan = CollectorConstants.ONE_DAY;
		if(dataType.equals("hour")){
			timeSpan = CollectorConstants.ONE_HOUR;
		}
		startDataTime = currentCollectTime + timeSpan;
		while (startDataTime < endTime) {
			endDataTime = ((startDataTime + timeSpan) < endTime) ? (Long)(startDataTime + timeSpan) : endTime;
			tempData = getAttackCounTrendData(startDataTime, endDataTime, cds);
			if(!tempData.isEmpty()) {
				for (Map.Entry<String, List<AttackIpCountTrend>> entry: tempData.entrySet()) {
		    		if (returnData.containsKey(entry.getKey())) {
		    			returnData.get(entry.getKey()).addAll(entry.getValue());
		    		} else {
		    			returnData.put(entry.getKey(), entry.getValue());
		    		}
		    	}
			}
			startDataTime += timeSpan;
		}
		return returnData;
	}

	/**
	 * Builds the IP-count query for a single window. The caller calls isEmpty on the result, so it
	 * must not be null.
	 */
	private Map<String, List<AttackIpCountTrend>> getAttackCounTrendData(Long startDataTime, Long endDataTime,
			DataStatCondition cds) {
		Map<String, List<AttackIpCountTrend>> returnData = null;
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String attackCountSql = attackCountTrendUtil.getAttackIpCount4UnCollect(startDataTime, endDataTime, cds, condition);
        LOG.info("getAttackIpCountTrend4UnCollect sql:"+ attackCountSql);
        returnData = dao.findAttackIpCountTrend(attackCountSql, condition);
		return returnData;
	}
	
	/**
	 * Attack-count comparison data, using the same scheme of summarized rows plus raw-data rows
	 * for unsummarized periods merged per device key.
	 */
	@Override
    public Map<String, List<AttackCountCompare>> getAttackCountCompare(DataStatCondition cds) throws RemoteException{
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
    	
    	LOG.info("start getAttackCountCompare");
    	Map<String, List<AttackCountCompare>> attacktTrend = new  HashMap<String, List<AttackCountCompare>> ();
    	cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
    	ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),cds.getSessionId());
        } 
        
        AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = attackCountTrendUtil.getAttackCountCompareUtil(cds,condition);
        LOG.info("getAttackCountCompare sql:"+ sql);
        Map<String, List<AttackCountCompare>> attacktTrendTemp = dao.findAttackCountCompare(sql, condition);
        if(!attacktTrendTemp.isEmpty()){
        	attacktTrend.putAll(attacktTrendTemp);
        }
        
        Map<String, List<AttackCountCompare>> attacktTrendTemp4UnCollect = processAttackCountCompare4UnCollect(cds);
        if (null != attacktTrendTemp4UnCollect && !attacktTrendTemp4UnCollect.isEmpty()) {
        	for (Map.Entry<String, List<AttackCountCompare>> entry: attacktTrendTemp4UnCollect.entrySet()) {
        		if (attacktTrend.containsKey(entry.getKey())) {
        			attacktTrend.get(entry.getKey()).addAll(entry.getValue());
        		} else {
        			attacktTrend.put(entry.getKey(), entry.getValue());
        		}
        	}
        }
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getAttackCountCompare");
        return attacktTrend;
	}
	
	/**
	 * Same period selection as the trend variants: daily from "day_count_time" for spans of about
	 * a week or more, hourly from "hour_count_time" otherwise. Returns null when nothing in the
	 * range is unsummarized.
	 */
	private Map<String, List<AttackCountCompare>> processAttackCountCompare4UnCollect(DataStatCondition cds) {
	    Long time = cds.getEndTime() - cds.getStartTime();
        if((time + 1) >= 7 * CollectorConstants.ONE_DAY){//跨度不小于一周按天补查未汇总的数据，否则按小时
        	String countTimeStr = sysConfigDao.querySysValue("day_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			if(currentCollectTime <= 0){
				currentCollectTime = TimeTransformer.transferWithoutHour(cds.getStartTime() - CollectorConstants.ONE_DAY);
			}
			
			if(currentCollectTime + CollectorConstants.ONE_DAY < cds.getStartTime()){
				currentCollectTime = cds.getStartTime() - CollectorConstants.ONE_DAY;
			}
			
			if(cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_DAY){
				return null;
			}
			return processDayAttackCountCompare4UnCollect(currentCollectTime, cds, "day");
        }else{
        	String countTimeStr = sysConfigDao.querySysValue("hour_count_time");
        	Long currentCollectTime = Long.parseLong(countTimeStr);
        	if(currentCollectTime <= 0){
        		currentCollectTime = TimeTransformer.transferWithoutSecond(cds.getStartTime() - CollectorConstants.ONE_HOUR);
			}
			if(currentCollectTime + CollectorConstants.ONE_HOUR < cds.getStartTime()){
				currentCollectTime = cds.getStartTime() - CollectorConstants.ONE_HOUR;
			}
			
			if(cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_HOUR){
				return null;
			}
			return processDayAttackCountCompare4UnCollect(currentCollectTime, cds, "hour");
        }
	}

	/**
	 * Same windowed walk as the trend variants, with the comparison raw-data query for each
	 * window.
	 */
	private Map<String, List<AttackCountCompare>> processDayAttackCountCompare4UnCollect(Long currentCollectTime,
			DataStatCondition cds, String dataType) {
		Map<String, List<AttackCountCompare>> returnData = new  HashMap<String, List<AttackCountCompare>> ();
		Long endTime = cds.getEndTime();
		Long startDataTime,endDataTime;
		Map<String, List<AttackCountCompare>> tempData;
		Long timeSpan = CollectorConstants.ONE_DAY;
		if(dataType.equals("hour")){
			timeSpan = CollectorConstants.ONE_HOUR;
		}
		startDataTime = currentCollectTime + timeSpan;
		while (startDataTime < endTime) {
			endDataTime = ((startDataTime + timeSpan) < endTime) ? (Long)(startDataTime + timeSpan) : endTime;
			tempData = getAttackCounCompareData(startDataTime, endDataTime, cds);
			if(!tempData.isEmpty()) {
				for (Map.Entry<String, List<AttackCountCompare>> entry: tempData.entrySet()) {
		    		if (returnData.containsKey(entry.getKey())) {
		    			returnData.get(entry.getKey()).addAll(entry.getValue());
		    		} else {
		    			returnData.put(entry.getKey(), entry.getValue());
		    		}
		    	}
			}
			startDataTime += timeSpan;
		}
		return returnData;
	}

	/**
	 * Builds the comparison query for a single window. The caller calls isEmpty on the result, so
	 * it must not be null.
	 */
	private Map<String, List<AttackCountCompare>> getAttackCounCompareData(Long startDataTime, Long endDataTime,
			DataStatCondition cds) {
		Map<String, List<AttackCountCompare>> returnData = null;
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String attackCountSql = attackCountTrendUtil.getAttackCountCompare4UnCollect(startDataTime, endDataTime, cds, condition);
        LOG.info("getAttackCounCompareData sql:"+ attackCountSql);
        returnData = dao.findAttackCountCompare(attackCountSql, condition);
		return returnData;
	}
	
	/**
	 * Three totals per device: distinct attacked IPs, attack plus abnormal events, and attack
	 * events. A positive device id queries cds's own device, and any other id loops over the
	 * device list. The start time is not rounded here.
	 */
	@Override
    public Map<String, Map<String,Integer>> getTotalCount(DataStatCondition cds) throws RemoteException{
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
    	
    	LOG.info("start getAttackCountCompare");
    	Map<String, Map<String,Integer>> attacktData = new  HashMap<String, Map<String,Integer>> ();
    	ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),cds.getSessionId());
        } 
        
        if (cds.getDeviceId() > 0) {//单设备查询
        	CommonUtil.setIpToFormate(cds);
        	processDeviceData(cds, attacktData);
        }else{//多设备查询
        	for(String deviceIp : cds.getDeviceIpList()){
        		cds.setDeviceIp(deviceIp);
        		CommonUtil.setIpToFormate(cds);
        		processDeviceData(cds, attacktData);
            }
        }
        
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getAttackCountCompare");
        return attacktData;
	}
	
	/**
	 * Runs three count queries, each with a fresh parameter map, and stores them under the keys
	 * "ipCount", "abnormalCount" and "attackCount". The result is keyed by cds's current device
	 * IP, so a repeated IP keeps only its last totals.
	 */
	private void processDeviceData(DataStatCondition cds, Map<String, Map<String, Integer>> attacktData) {
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String ipCountSql = attackCountTrendUtil.getAttackIpCountUtil(cds,condition);
        LOG.info("getIpAttackCount sql:"+ ipCountSql);
        int ipCount = dao.findTotalCount(ipCountSql, condition);
        
        condition = new HashMap<Integer, Object>();
        String abnormalCountSql = attackCountTrendUtil.getAttackAndAbnormalEventCountUtil(cds,condition);
        LOG.info("abnormalCountSql sql:"+ abnormalCountSql);
        int abnormalCount = dao.findTotalCount(abnormalCountSql, condition);
        
        condition = new HashMap<Integer, Object>();
        String attackCountSql = attackCountTrendUtil.getAttackEventCountUtil(cds,condition);
        LOG.info("attackCountSql sql:"+ attackCountSql);
        int attackCount = dao.findTotalCount(attackCountSql, condition);
        
        Map<String,Integer> dataMap = new HashMap<String,Integer>();
		dataMap.put("ipCount", ipCount);
		dataMap.put("abnormalCount", abnormalCount);
		dataMap.put("attackCount", attackCount);
		attacktData.put(cds.getDeviceIp(), dataMap);
	}

	/**
	 * Application flow distribution per device: one query per business type, with results
	 * concatenated. The "DEFAULT" type, in any letter case, is skipped, and so are types for which
	 * the builder returns SQL that CommonUtil.isNull treats as unset. Every device gets an entry,
	 * even with an empty list.
	 */
	@Override
	public Map<String, List<AppFlow>> getAppFlowDis(DataStatCondition cds) throws RemoteException {
		if(null == cds || !cds.isValid()){
    		LOG.error("input cds is error.");
    		return null;
    	}
    	
    	LOG.info("start getAppFlowDis");
    	Map<String, List<AppFlow>> appFlow = new HashMap<String, List<AppFlow>>();
        cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),cds.getSessionId());
        }
        AppFlowDisUtil appFlowDisUtil = new AppFlowDisUtil();
        if (cds.getDeviceId() > 0) {//单设备查询
        	CommonUtil.setIpToFormate(cds);
        	List<AppFlow> appFlowList = new ArrayList<AppFlow>();
            for (BizTypePoJo bizType : cds.getBizTypeList4App()) {
            	if(bizType.getBizType().equalsIgnoreCase("DEFAULT")){
					continue;
				}
            	
            	Map<Integer, Object> condition = new HashMap<Integer, Object>();
    			String sql = appFlowDisUtil.getAppFlowDisEachType(cds, bizType, condition);
    			if(CommonUtil.isNull(sql)){
    				continue;
    			}
    			
    			LOG.info("getAppFlowDis sql bizType " + bizType.getBizType()+":" + sql);
                List<AppFlow> appFlows = dao.findAppFlowDis(sql, bizType,condition);
                if(!appFlows.isEmpty()){
                	appFlowList.addAll(appFlows);
                }
            }
            appFlow.put(cds.getDeviceIp(), appFlowList);
        }else{//多设备查询
        	for(String deviceIp : cds.getDeviceIpList()){
        		cds.setDeviceIp(deviceIp);
        		// The business types come from a map keyed by the unformatted IP, read before
        		// formatting. A device missing from that map leaves a null list, and the loop over
        		// it throws NullPointerException.
        		cds.setBizTypeList4App(cds.getBizTypeMap4AppDevice().get(deviceIp));
        		CommonUtil.setIpToFormate(cds);
        		List<AppFlow> appFlowList = new ArrayList<AppFlow>();
                for (BizTypePoJo bizType : cds.getBizTypeList4App()) {
                	if(bizType.getBizType().equalsIgnoreCase("DEFAULT")){
    					continue;
    				}
                	
                	Map<Integer, Object> condition = new HashMap<Integer, Object>();
        			String sql = appFlowDisUtil.getAppFlowDisEachType(cds, bizType, condition);
        			if(CommonUtil.isNull(sql)){
        				continue;
        			}
        			
        			LOG.info("getAppFlowDis sql bizType " + bizType.getBizType()+":" + sql);
                    List<AppFlow> appFlows = dao.findAppFlowDis(sql, bizType,condition);
                    if(!appFlows.isEmpty()){
                    	appFlowList.addAll(appFlows);
                    }
                }
                appFlow.put(cds.getDeviceIp(), appFlowList);
            }
        }
        
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        
        LOG.info("end getAppFlowDis");
        return appFlow;
	}
	
	/**
	 * Forwards the dashboard query beans to the shared DashboardEventHandler and returns its
	 * result. A null list, or one with more than 10000 beans, returns null.
	 */
	@Override
	public List<DashboardQueryBean> queryDashboardData(List<DashboardQueryBean> queryBeans) throws RemoteException {
		if(null == queryBeans || queryBeans.size() > 10000){
			LOG.error("error input param");
			return null;
		}
		return DashboardEventHandler.getInstance().queryAllData(queryBeans);
	}

	/**
	 * Fills each bean in place through SecondFLowHandler and returns the same list object. A null
	 * or empty list returns null.
	 */
	@Override
	public List<DashboardQueryBean> querySecondFlowEvents(List<DashboardQueryBean> queryBeans) throws RemoteException {
		if(null != queryBeans && !queryBeans.isEmpty()){
			for(DashboardQueryBean bean : queryBeans){
				SecondFLowHandler.getInstance().getSecondFlowEvent(bean);
			}
			return queryBeans;
		}
		return null;
	}

	/**
	 * One page of portal exact logs plus the total number of matches. The count query wraps the
	 * base SQL as a subquery before ORDER BY and LIMIT are added, so it counts every match. Both
	 * queries bind the same parameter map, since the added clauses contain only literals.
	 */
	@Override
	public RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog4Portal(DataStatCondition cds, String sortField,
			String sortType) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
		LOG.info("start getAttackExactLog4Portal");
		AttackLogUtil util = new AttackLogUtil();
        CommonUtil.setIpToFormate(cds);
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String baseSql = util.getAttackLogSql4Portal(cds, condition);
        String sumSql = new StringBuffer("SELECT COUNT(1) ATT_NUM FROM (").append(baseSql).append(") A").toString(); 
        StringBuffer baseBuffer = new StringBuffer(baseSql);
        int startRow = cds.getStartRow();
        int limit = cds.getLimit();
        if(null == sortField || "".equals(sortField) || null == sortType || "".equals(sortType)){
        	//预设值
        	baseBuffer.append(" order by START_TIME_ALERT DESC ");
        }else{
        	// The sort field is looked up in CollectorConstants.getAttackLog() and not used
        	// directly. An unknown field falls back to START_TIME_ALERT DESC. Any sortType other
        	// than "DESC", in any letter case, adds no keyword, so the database's default
        	// ascending order applies.
        	String dataBaseColumn = CollectorConstants.getAttackLog().get(sortField);
            if(null == dataBaseColumn || "".equals(dataBaseColumn)){
            	baseBuffer.append(" order by START_TIME_ALERT DESC ");
            }else{
            	String regular = "^[A-Za-z0-9|_]+$";//只允许字母、数字、|和_
				// The column name is appended as text because JDBC cannot bind an identifier as a
				// parameter. A mapped name that fails the pattern adds no ORDER BY at all.
				if (Pattern.matches(regular, dataBaseColumn)) {
					baseBuffer.append(" order by ").append(dataBaseColumn).append("DESC".equalsIgnoreCase(sortType) ? " desc" : "");
				}
            }
        }
        // Offset-and-count form: startRow 40 with limit 20 appends " LIMIT 40,20", which returns
        // matches 41 to 60.
        baseBuffer.append(" LIMIT ").append(startRow).append(',').append(limit);
        String limitSql = baseBuffer.toString(); 
        LOG.info("getAttackExactLog4Portal limitSql:" + limitSql);
        LOG.info("getAttackExactLog4Portal sumSql:" + sumSql);
		List<AttackExactLog> aels = dao.findAttackExactLog(limitSql, condition);
		int totalSize = dao.findTotalCount(sumSql, condition);
		return new RmiTuple<List<AttackExactLog>, Integer>(aels, totalSize);
	}

	/**
	 * IP-location trend for one location entry. A null entry or an invalid condition returns null.
	 * The start time is rounded before the SQL is built.
	 */
	@Override
	public Map<String, List<IpLocationTopN>> getIpLocationGraph(DataStatCondition cds, IpLocationTopN form) {
		if (null == cds || !cds.isValid()||null == form) {
			LOG.error("input cds is error.");
			return null;
        } 
		 LOG.info("start getIpLocationTopNGraph");
	     Map<String, List<IpLocationTopN>> map = null;
	     cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
	     ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
	     if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
	         zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
	                 cds.getSessionId());
	     }
	     
	     Map<Integer, Object> condition = new HashMap<Integer, Object>();
	     TopNUtil util = new TopNUtil();
	     String sql = util.getIpLocationGraphSql(cds, form, condition);
	     LOG.info("getIpLocationTopNGraph topn sql : " + sql);
	     map = dao.findIpLocationGraph(sql, condition);

	     if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
	         zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
	     }
	     LOG.info("end getIpLocationTopNGraph");
	     return map;
	}
	
	/**
	 * Same flow as getIpLocationGraph, but uses the TopN graph SQL and mapper.
	 */
	@Override
	public Map<String, List<IpLocationTopN>> getIpLocationTopNGraph(DataStatCondition cds, IpLocationTopN form) {
		if (null == cds || !cds.isValid()||null == form) {
			LOG.error("input cds is error.");
			return null;
        } 
		 LOG.info("start getIpLocationTopNGraph");
	     Map<String, List<IpLocationTopN>> map = null;
	     cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
	     ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
	     if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
	         zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
	                 cds.getSessionId());
	     }
	     
	     Map<Integer, Object> condition = new HashMap<Integer, Object>();
	     TopNUtil util = new TopNUtil();
	     String sql = util.getIpLocationTopNGraphSql(cds, form, condition);
	     LOG.info("getIpLocationTopNGraph topn sql : " + sql);
	     map = dao.findIpLocationTopNGraph(sql, condition);

	     if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
	         zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
	     }
	     LOG.info("end getIpLocationTopNGraph");
	     return map;
	}
	
	/**
	 * Table form of the IP-location TopN for the whole condition. No location entry is needed, and
	 * the dao builds the per-device map.
	 */
	@Override
	public Map<String, List<IpLocationTopN>> getIpLocationTopNTable(DataStatCondition cds) {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
        } 
		
		 LOG.info("start getIpLocationTopNTable");
	     Map<String, List<IpLocationTopN>> map = null;
	     cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
	     ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
	     if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
	         zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
	                 cds.getSessionId());
	     }
	     
	     TopNUtil util = new TopNUtil();
	     Map<Integer, Object> condition = new HashMap<Integer, Object>();
	     String sql = util.getIpLocationTopNTableSql(cds, condition);
	     LOG.info("getIpLocationTopNTableSql topn sql : " + sql);
	     map = dao.findIpLocationTopNTable(sql, condition);

	     if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
	         zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
	     }
	     LOG.info("end getIpLocationTopNTable");
	     return map;
	}
	
	/**
	 * Dashboard TopN from AlarmThread's live flow map for the device. Entries are filtered by kind
	 * (zone or not), direction, device type and zone access, then merged and ranked by
	 * countTopNFlowData. A null query object or an empty map returns an empty list, never null.
	 */
	@Override
	public List<FlowTopNObj> queryDashBoardTopnData(FlowTopNObj flowTopNObj,boolean isAdmin,List<Long> zoneIds) throws RemoteException {
		if(null == flowTopNObj){
			LOG.error("error input param, flowTopNObj is null");
			return new ArrayList<FlowTopNObj>();
		}
		
		List<FlowTopNObj> flowTopNList = new ArrayList<FlowTopNObj>();
		String deviceIp = flowTopNObj.getDeviceIp();
		AlarmThread alarmThread = AlarmThread.getInstance();
		Map<IpInfoKey,IpFlowInfo> ipFlow70secMap =  alarmThread.getIpFlow70secMapOfDev(deviceIp);
		if(null == ipFlow70secMap || ipFlow70secMap.isEmpty()){
			LOG.error("queryDashBoardTopnData: get ipFlow70secMap return empty of deviceIp=" + deviceIp);
			return new ArrayList<FlowTopNObj>();
		}
		
		int deviceType = flowTopNObj.getDevType();
		long zoneId = flowTopNObj.getZoneId();
		int direction = flowTopNObj.getDirection();
		int topnType = flowTopNObj.getTopnType();
		// Kind filter: TopN types 2, 3 and 4 take only non-zone entries, and type 1 takes only
		// zone entries. Any other type matches nothing and yields an empty list.
		for(Entry<IpInfoKey,IpFlowInfo> entry : ipFlow70secMap.entrySet()){
			boolean checkFlowType = false;
			//ip综合统计查询，topnType 2 ip，3国家-地区，4省份城市；只取非安全域数据
			if(((2 == topnType) || (3 == topnType) || (4 == topnType)) && !entry.getValue().isZoneType()){
				checkFlowType = true;
			}
			//安全域综合统计查询，topnType 1 安全域；只取安全域数据
			if((1 == topnType) && entry.getValue().isZoneType()){
				checkFlowType = true;
			}
			
			if(checkFlowType){
				if(direction == entry.getKey().getDirection()){//方向相同,进一步判断数据是否满足查询条件
					int tempDeviceType = entry.getKey().getDeviceType();
					long tempZoneId = entry.getKey().getZoneId();
					if(deviceType == tempDeviceType){
						// A positive zone id keeps only entries of that zone. Zone id 0 means all
						// zones, with an access check. A negative zone id matches nothing.
						if((zoneId>0) && zoneId == tempZoneId){//安全域topn查询且topn在查询结果内
							setFlowTopNObj(entry, flowTopNObj, flowTopNList);
						}else if(zoneId == 0){//安全域查询为全部安全域，需要验证isAdmin与zoneIds
							if(isAdmin){//全部安全域需要管理员权限
								setFlowTopNObj(entry, flowTopNObj, flowTopNList);
							}else if(null != zoneIds && !zoneIds.isEmpty() && zoneIds.size() <= 10000){
								if(zoneIds.contains(tempZoneId)){//该安全域在用户权限内
									setFlowTopNObj(entry, flowTopNObj, flowTopNList);
								}
							}else{
								// Without admin rights or a usable zone list, the first entry that
								// reaches this check ends the call with an empty list. No earlier
								// entry can have been added, because zone id and rights are the
								// same for every entry.
								return new ArrayList<FlowTopNObj>();
							}
						}
					}
				}
			}
		}
		
		//从高往下排序取出数据前100作为返回结果
		return countTopNFlowData(flowTopNList);
	}
	
	/**
	 * Adds a copy of the query object holding this live entry's zone, location, direction, zone IP
	 * and fourteen flow and connection metrics. Because the list gets copies, later merging and
	 * sorting never change AlarmThread's map.
	 */
	private void setFlowTopNObj(Entry<IpInfoKey, IpFlowInfo> entry,FlowTopNObj flowTopNObj,List<FlowTopNObj> flowTopNList){
		//把数据填充到FlowTopNObj中作为返回值
		long inKbps = entry.getValue().getCurrInKbps();
		long inPps = entry.getValue().getCurrInPps();
		long maxInKbps = entry.getValue().getMaxInKbps();
		long maxInPps = entry.getValue().getMaxInPps();
		
		long dropKbps = entry.getValue().getCurrDropKbps();
		long dropPps = entry.getValue().getCurrDropPps();
		long maxDropKbps = entry.getValue().getMaxDropKbps();
		long maxDropPps = entry.getValue().getMaxDropPps();
		
		long currConn = entry.getValue().getCurrConn();
		long newConn = entry.getValue().getNewConn();
		long maxCurrConn = entry.getValue().getMaxCurrConn();
		long maxNewConn = entry.getValue().getMaxNewConn();
		
		long maxForwardKbps = entry.getValue().getMaxForwardKbps();
		long maxForwardPps = entry.getValue().getMaxForwardPps();
		
		FlowTopNObj temp = null;
		temp = flowTopNObj.getFlowTopNObjCopy();
		temp.setZoneId(entry.getKey().getZoneId());// 安全域id
		// A negative location id is stored as -1. countTopNFlowData uses the sign of the location
		// id to tell location entries from IP and zone entries.
		if (entry.getKey().getLocationId() >= 0) {
			temp.setLocationId(entry.getKey().getLocationId());// 省份Id
		} else {
			temp.setLocationId(-1);// 不存在的省份id==-1
		}
		temp.setDirection(entry.getKey().getDirection());// 流量方向

		temp.setZoneIp(entry.getKey().getZoneIp());// ip或者地点
		
		temp.setInKbps(inKbps);
		temp.setInPps(inPps);
		temp.setMaxInKbps(maxInKbps);
		temp.setMaxInPps(maxInPps);
		
		temp.setDropKbps(dropKbps);
		temp.setDropPps(dropPps);
		temp.setMaxDropKbps(maxDropKbps);
		temp.setMaxDropPps(maxDropPps);
		
		temp.setCurrConn(currConn);
		temp.setNewConn(newConn);
		temp.setMaxCurrConn(maxCurrConn);
		temp.setMaxNewConn(maxNewConn);
		
		temp.setMaxForwardKbps(maxForwardKbps);
		temp.setMaxForwardPps(maxForwardPps);

		flowTopNList.add(temp);
	}
	
	/**
	 * Ranks the collected entries by the kind read from the first item's TopN type; every item is
	 * a copy of the same query object, so they all share that type. Type 1 keeps non-location
	 * entries and sums duplicates by zone id. Types 2 and 4 keep non-location entries whose zone
	 * IP CommonUtil.isNull treats as set. Type 3 keeps location entries and sums duplicates by
	 * location id.
	 */
	private List<FlowTopNObj> countTopNFlowData(List<FlowTopNObj> flowTopNList) {
		List<FlowTopNObj> returnListData = new ArrayList<FlowTopNObj>();
		if (null != flowTopNList && !flowTopNList.isEmpty()) {
			int topnType = flowTopNList.get(0).getTopnType();
			List<FlowTopNObj> tempListData = new ArrayList<FlowTopNObj>();
			if(topnType == 1){//安全域topn，相同安全域Id数据合并
				for (FlowTopNObj temp : flowTopNList) {//去掉省份地Id数据
					if (temp.getLocationId() < 0) {
						tempListData.add(temp);

					}
				}
				// Pairwise merge: the inner loop runs backwards so remove(j) never shifts an index
				// it has yet to visit. Zones [5, 7, 5, 5] become [5, 7], where the first item
				// holds the sums of all three zone-5 items.
				for (int i = 0; i < tempListData.size(); i++) {
					for (int j = tempListData.size() - 1; j > i; j--) {
						if (tempListData.get(i).getZoneId() == tempListData.get(j).getZoneId()) {//相同安全域合并
							// All fourteen metrics are summed, including the peak values, so a
							// merged peak is the sum of the parts' peaks rather than their
							// maximum.
							tempListData.get(i).setInKbps(tempListData.get(i).getInKbps() + tempListData.get(j).getInKbps());
							tempListData.get(i).setMaxInKbps(tempListData.get(i).getMaxInKbps() + tempListData.get(j).getMaxInKbps());
							tempListData.get(i).setDropKbps(tempListData.get(i).getDropKbps() + tempListData.get(j).getDropKbps());
							tempListData.get(i).setMaxDropKbps(tempListData.get(i).getMaxDropKbps() + tempListData.get(j).getMaxDropKbps());
							
							tempListData.get(i).setInPps(tempListData.get(i).getInPps() + tempListData.get(j).getInPps());
							tempListData.get(i).setMaxInPps(tempListData.get(i).getMaxInPps() + tempListData.get(j).getMaxInPps());
							tempListData.get(i).setDropPps(tempListData.get(i).getDropPps() + tempListData.get(j).getDropPps());
							tempListData.get(i).setMaxDropPps(tempListData.get(i).getMaxDropPps() + tempListData.get(j).getMaxDropPps());
							
							tempListData.get(i).setCurrConn(tempListData.get(i).getCurrConn() + tempListData.get(j).getCurrConn());
							tempListData.get(i).setMaxCurrConn(tempListData.get(i).getMaxCurrConn() + tempListData.get(j).getMaxCurrConn());
							tempListData.get(i).setNewConn(tempListData.get(i).getNewConn() + tempListData.get(j).getNewConn());
							tempListData.get(i).setMaxNewConn(tempListData.get(i).getMaxNewConn() + tempListData.get(j).getMaxNewConn());
							
							tempListData.get(i).setMaxForwardKbps(tempListData.get(i).getMaxForwardKbps() + tempListData.get(j).getMaxForwardKbps());
							tempListData.get(i).setMaxForwardPps(tempListData.get(i).getMaxForwardPps() + tempListData.get(j).getMaxForwardPps());
							tempListData.remove(j);
						}
					}
				}
			}else if(topnType == 2 || topnType == 4){//ip topn，去掉省地id数据
				for (FlowTopNObj temp : flowTopNList) {
					if (temp.getLocationId() < 0 && !CommonUtil.isNull(temp.getZoneIp())) {
						tempListData.add(temp);
					}
				}
			}else if(topnType == 3){//国家/地区topn，取出地Id数据
				for (FlowTopNObj temp : flowTopNList) {
					if (temp.getLocationId() >= 0) {
						tempListData.add(temp);
					}
				}
				for (int i = 0; i < tempListData.size(); i++) {
					for (int j = tempListData.size() - 1; j > i; j--) {
						if (tempListData.get(i).getLocationId() == tempListData.get(j).getLocationId()) {//相同地点id合并
							tempListData.get(i).setInKbps(tempListData.get(i).getInKbps() + tempListData.get(j).getInKbps());
							tempListData.get(i).setMaxInKbps(tempListData.get(i).getMaxInKbps() + tempListData.get(j).getMaxInKbps());
							tempListData.get(i).setDropKbps(tempListData.get(i).getDropKbps() + tempListData.get(j).getDropKbps());
							tempListData.get(i).setMaxDropKbps(tempListData.get(i).getMaxDropKbps() + tempListData.get(j).getMaxDropKbps());
							
							tempListData.get(i).setInPps(tempListData.get(i).getInPps() + tempListData.get(j).getInPps());
							tempListData.get(i).setMaxInPps(tempListData.get(i).getMaxInPps() + tempListData.get(j).getMaxInPps());
							tempListData.get(i).setDropPps(tempListData.get(i).getDropPps() + tempListData.get(j).getDropPps());
							tempListData.get(i).setMaxDropPps(tempListData.get(i).getMaxDropPps() + tempListData.get(j).getMaxDropPps());
							
							tempListData.get(i).setCurrConn(tempListData.get(i).getCurrConn() + tempListData.get(j).getCurrConn());
							tempListData.get(i).setMaxCurrConn(tempListData.get(i).getMaxCurrConn() + tempListData.get(j).getMaxCurrConn());
							tempListData.get(i).setNewConn(tempListData.get(i).getNewConn() + tempListData.get(j).getNewConn());
							tempListData.get(i).setMaxNewConn(tempListData.get(i).getMaxNewConn() + tempListData.get(j).getMaxNewConn());
							
							tempListData.get(i).setMaxForwardKbps(tempListData.get(i).getMaxForwardKbps() + tempListData.get(j).getMaxForwardKbps());
							tempListData.get(i).setMaxForwardPps(tempListData.get(i).getMaxForwardPps() + tempListData.get(j).getMaxForwardPps());
							tempListData.remove(j);
						}
					}
				}
			}
			
			// Sorts in descending order by the metric selected from the first item's direction,
			// average-or-peak and unit flags. The comparator is used as a raw type.
			Collections.sort(tempListData, new ComparatorImpl());
			
			// Returns at most TOPN_VALUE rows, or fewer when fewer remain after filtering and
			// merging.
			int count = TOPN_VALUE < tempListData.size() ? TOPN_VALUE : tempListData.size();
			FlowTopNObj inFlowInfo = null;
			for (int i = 0; i < count; i++) {
				// Each returned row is a fresh copy carrying its 1-based rank in index, so the top
				// row gets 1.
				inFlowInfo = tempListData.get(i).getFlowTopNObjCopy();
				inFlowInfo.setIndex(i + 1);
				returnListData.add(inFlowInfo);
			}
		} else {
			LOG.error("There is not iPFlow to match query conditon.");
			return returnListData;
		}
		return returnListData;
	}
    
    
	/**
	 * Latest attack logs for the given devices and zones. A random key stands in for a session id
	 * to tag the zone rows; they are written only for a non-null, non-empty zone list of fewer
	 * than 10000 ids and are removed after the query. The same key is passed to the SQL builder.
	 */
	@Override
	public List<AttackLog> getCur10AttackIpLog(List<String> deviceIpList,List<Long> zoneIdList)	{
		LOG.info("start getCur10AttackIpLog");
		List<AttackLog> returnAttackLogs = null;
		long tempNum = intRandom.nextInt();
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();	
		if (null != zoneIdList && !zoneIdList.isEmpty() && zoneIdList.size() < 10000) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(zoneIdList,tempNum);
		}

		AttackLogUtil util = new AttackLogUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getCur10AttackLogSql(deviceIpList,zoneIdList,tempNum,condition);
		LOG.info("Cur10AttackIpLog: " + sql);
		returnAttackLogs = dao.findCur10AttackLog(sql, condition);
		if (null != zoneIdList && !zoneIdList.isEmpty() && zoneIdList.size() < 10000) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(tempNum);
		}
		LOG.info("end getCur10AttackIpLog");
		return returnAttackLogs;
	}
	/**
	 * Loads one exact-log row, treating the key as the exact-log id with direction 0. No rows
	 * gives an empty AttackExactLog rather than null, and only the first row is returned when
	 * several match. String.valueOf turns a null key into the text "null".
	 */
	@Override//单独查询
	public AttackExactLog getAttackSrcFlow(Long attackExactLogPkid) throws RemoteException {
		LOG.info("start getAttackSrcFlow");
        AttackLogUtil util = new AttackLogUtil();
        LOG.info("getAttackExactLogId attackExactLogPkid: " + attackExactLogPkid);
        Map<Integer, Object> condition4Para = new HashMap<Integer, Object>();
        String sql = util.getAttackExactLogSql(String.valueOf(attackExactLogPkid), 0, condition4Para);
        LOG.info("getAttackExactLog sql:" + sql);
        List<AttackExactLog> aels = dao.findAttackExactLog(sql, condition4Para);
        if(aels.isEmpty()){
        	return new AttackExactLog();
        }

        LOG.info("end getAttackExactLog");
        return aels.get(0);
	}

	/**
	 * IP attack flow-peak TopN for the whole condition in one query, bracketed by the zone rows.
	 * Unlike the zone variant, the IP is not formatted first.
	 */
	@Override
	public Map<String, List<AttackFlowPeakTopN>> getIpAttackFlowPeakTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
        } 	 
	     LOG.info("start getIpAttackTimeTopN");
	     ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
	     if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
	         zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
	                 cds.getSessionId());
	     }
	        
	     TopNUtil util = new TopNUtil();
	     Map<Integer, Object> condition = new HashMap<Integer, Object>();
	     String sql = util.getIpAttackFlowPeakTopNSql(cds,condition);
	     LOG.info("IpAttackFlowFeakTopN sql :" + sql);
	     Map<String,List<AttackFlowPeakTopN>> ipAttackMap = dao.findIpAttackFlowPeakTopN(sql,condition);
	     if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
	         zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
	     }
	     LOG.info("end getIpAttackFlowFeakTopN");
	     return ipAttackMap;
	}

	/**
	 * Zone attack flow-peak TopN. The IP is formatted before the SQL is built, and the dao groups
	 * the rows per device.
	 */
	@Override
	public Map<String, List<AttackFlowPeakTopN>> getZoneAttackFlowPeakTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
        } 	 
	     LOG.info("start getZoneAttackFlowFeakTopN");
	     ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
	     if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
	         zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
	                 cds.getSessionId());
	     }
	     
	     TopNUtil util = new TopNUtil();
	     CommonUtil.setIpToFormate(cds);
	     Map<Integer, Object> condition = new HashMap<Integer, Object>();
	     String sql = util.getZoneAttackFlowPeakTopNSql(cds, condition);
	     LOG.info("ZoneAttackFlowFeakTopN sql :" + sql);
	     Map<String, List<AttackFlowPeakTopN>> zoneAttackTimeMap = dao.findZoneAttackFlowPeakTopN(sql, condition);

	     if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
	         zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
	     }
	     LOG.info("end getZoneAttackFlowFeakTopN");
	     return zoneAttackTimeMap;
	}	

	/**
	 * Attack-type analysis over the rounded range as one flat list. The zone rows exist only while
	 * the query runs.
	 */
	@Override
	public List<AttackTrend> getAttackTypeAnalysis(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
    	
    	LOG.info("start getAttackTypeAnalysis");
    	List<AttackTrend> attacktTrends = null;
    	cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
    	ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }

        AttackTrendUtil attackTrendUtil = new AttackTrendUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = attackTrendUtil.getAttackTypeAnalysis(cds,condition);
        LOG.info("AttackTypeAnalysis sql:"+ sql);
        LOG.info("AttackTypeAnalysis condition:"+ condition.toString());
        attacktTrends = dao.findAttackTypeAnalysis(sql, condition);

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getAttackTrend");
        return attacktTrends;
	}

	/**
	 * Abnormal-or-attack counts over the rounded range, returned as exact-log rows from a single
	 * query.
	 */
	@Override
	public List<AttackExactLog> getAbnormalOrAttackCount(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
    	}
    	
    	LOG.info("start getAbnormalOrAttackCount");
    	List<AttackExactLog> attackLog = null;
    	cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
    	ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                    cds.getSessionId());
        }

        AttackLogUtil util = new AttackLogUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getAbnormalOrAttackCountSql(cds,condition);
        LOG.info("AbnormalOrAttackCount sql:"+ sql);
        LOG.info("AbnormalOrAttackCount condition:"+ condition.toString());
        attackLog = dao.getAbnormalOrAttackCount(sql, condition);

        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getAbnormalOrAttackCount");
        return attackLog;
	}

	/**
	 * Attack-type log rows sorted as requested. Unlike getAttackLog, the rows are returned without
	 * a count tuple, and null is returned when none match.
	 */
	@Override
	public List<AttackExactLog> getAttackTypeLog(DataStatCondition cds, String sortField, String sortType)
			throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackTypeLog");
		CommonUtil.setIpToFormate(cds);
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		AttackLogUtil util = new AttackLogUtil();
		String sql = util.getAttackTypeLogSql(cds, sortField, sortType, condition);
		LOG.info("AttackTypeLog: " + sql);

		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}

		List<AttackExactLog> aks = dao.findAttackExactLog(sql, condition);

		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}

		if (aks.isEmpty()) {
			return null;
		}
		LOG.info("end getAttackTypeLog");
		return aks;
	}

	/**
	 * Row count for the attack-type log query, with the zone rows present only while counting. The
	 * count is whatever findAttackLogNum returns.
	 */
	@Override
	public Integer getAttackTypeLogNum(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackTypeLogNum");
		CommonUtil.setIpToFormate(cds);
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		AttackLogUtil util = new AttackLogUtil();
		String sql = util.getAttackTypeLogNumSql(cds, condition);
		LOG.info("getAttackTypeLogNum: " + sql);
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		Integer num = dao.findAttackLogNum(sql, condition);
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getAttackTypeLogNum");
		return num;
	}
}
