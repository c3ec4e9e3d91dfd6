/*
 * Stores and manages faults (alarms). Raising or restoring one turns a FaultVO into a Fault
 * entity, joins its parameters with "###", hashes the key parameters, and takes severity and
 * source type from the fault definition. It then forwards key=value syslog lines to the syslog
 * servers that qualify, persists the entity through FaultDao and passes it to FaultListener.
 * Confirm, cancel-confirm and clear work per BatchOperation and count targets that no longer exist
 * as failures. Queries and statistics pass straight to the two DAOs. The four collaborators are
 * injected through setters and must be set before the write paths run.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.fault.dao.FaultDao;
import com.hs.lego.cbb.fault.dao.FaultStatisticDao;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultDefine;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Its only fields are the logger, two constants and four collaborators set through setters; each
 * call builds its entities as locals, so nothing from one call is kept for the next.
 */
public class FaultServiceImpl implements FaultService {
    
    /**
     * Used only in createFault, to log each entity before it is inserted.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    /**
     * Passed unchanged as the first argument of faultDao.queryAndDeleteLog before every insert in
     * createFault.
     */
    private static final int FAULT_TOTAL_NUM = 10000000;
    /**
     * Second argument of queryAndDeleteLog, and also the single detail parameter of the operation
     * log that writeSyslog records, so the logged figure matches the value given to the DAO.
     */
    private static final int TEN_THOUSAND = 10000;
    
    /**
     * Every fault query, insert, confirm, clear and delete in this class goes through this DAO;
     * only getStatistic uses the other one.
     */
    private FaultDao faultDao;
    
    /**
     * Read only by getStatistic.
     */
    private FaultStatisticDao faultStatisticDao;
    
    /**
     * Supplies the shared map of configured syslog servers and sends the built messages;
     * sendSyslog reads it on every raise and restore, so it must be injected before createFault or
     * restoreFault is called.
     */
    private ISyslogSendService syslogSendService;
	
	/**
	 * Computes the HMAC stored as paramShaCode; only setParams calls it, and only when at least
	 * one key parameter was collected.
	 */
	private IDataProtectService dataProtectService;
    
    /**
     * These getter and setter pairs exist for property injection and do not check the value, so a
     * null collaborator only surfaces when a method first uses it.
     */
    public FaultDao getFaultDao() {
        return faultDao;
    }
    
    public void setFaultDao(FaultDao faultDao) {
        this.faultDao = faultDao;
    }
    
    public FaultStatisticDao getFaultStatisticDao() {
        return faultStatisticDao;
    }
    
    public void setFaultStatisticDao(FaultStatisticDao faultStatisticDao) {
        this.faultStatisticDao = faultStatisticDao;
    }
    
    public ISyslogSendService getSyslogSendService() {
        return syslogSendService;
    }
    
    public void setSyslogSendService(ISyslogSendService syslogSendService) {
        this.syslogSendService = syslogSendService;
    }
    
    /**
     * Delegates the paged query to the DAO without checking or changing the condition.
     */
    @Override
    public Paging listFault(FaultQueryCondition condition) {
        return faultDao.listFault(condition);
    }
    
    /**
     * Fetches the faults with the given ids; both sort strings reach the DAO unchanged.
     */
    @Override
    public List<Fault> listFault(Long[] ids, String sortField, String sortType) {
        return faultDao.listFault(ids, sortField, sortType);
    }
    
    /**
     * Unpaged counterpart of listFault(condition), returning whatever the DAO matches.
     */
    @Override
    public List<Fault> listAllFault(FaultQueryCondition condition) {
        return faultDao.listAllFault(condition);
    }
    
    /**
     * Detail rows for one fault, windowed by start and length as the DAO applies them.
     */
    @Override
    public Paging listFaultDetail(Long faultID, int start, int length) {
        return faultDao.listFaultDetail(faultID, start, length);
    }
    
    /**
     * Single lookup by id; the batch methods below use the same call to decide whether a target
     * still exists.
     */
    @Override
    public Fault getFault(Long id) {
        return faultDao.getFault(id);
    }
    
    /**
     * Raises a fault. It copies the VO fields into a fresh entity and lets setParams rewrite the
     * parameters, severity and source type. Then it stamps the time, notifies the syslog servers
     * with status "start" and runs the DAO's delete check. Last, it inserts the entity and hands
     * it, with its new id, to FaultListener.
     */
    @Override
    public void createFault(FaultVO fault) {
        Fault entity = new Fault();
        entity.setFaultDefineId(fault.getFaultDefineId());
        entity.setSeverity(fault.getSeverity());
        entity.setSourceType(fault.getSourceType());
        entity.setSource(fault.getSource());
        // byteValue unboxes the Integer clear status, so a VO with a null clear status throws
        // here, before anything is sent or stored.
        entity.setClearStatus(fault.getClearStatus().byteValue());
        entity.setMoId(fault.getMoId());
        entity.setExtendMoId(fault.getExtendMoId());
        // Must run before sendSyslog: createConentList splits the joined faultParam and reads the
        // severity that setParams may replace from the definition.
        setParams(fault, entity);
        
        // One timestamp serves as both creation and modification time, so a new fault starts with
        // identical values in both.
        Timestamp time = new Timestamp(System.currentTimeMillis());
        entity.setCreateTime(time);
        entity.setModTime(time);
        // Syslog goes out before the insert, while the entity has no id yet; a later failure in
        // the DAO calls does not take the message back.
        sendSyslog("start", entity);
        
        // When the DAO returns true for the two constants, writeSyslog records an operation log;
        // on false nothing is logged and the insert still follows.
        if(faultDao.queryAndDeleteLog(FAULT_TOTAL_NUM, TEN_THOUSAND)){
        	this.writeSyslog();
        }
        // Logs the entity's string form at info level.
        LOGGER.info("------------entity---->" + entity);
        // The insert returns the generated id, which is set back so FaultListener receives an
        // entity carrying its stored id.
        Long faultID = faultDao.createFault(entity);
        entity.setId(faultID);
        
        // FaultListener is a singleton reached from createFault, restoreFault and clearFault; each
        // passes it the entity after the DAO call.
        FaultListener.getInstance().addFault(entity);
    }
    
    /**
     * Writes a fixed system operation log. The entry is attributed to operator "system" from the
     * loopback address, carries TEN_THOUSAND as its single detail parameter and has result 1.
     */
    private void writeSyslog(){
    	SysOptLog sysLog = new SysOptLog();
		sysLog.setLevel(SysoplogLevel.normal.getValue());
		sysLog.setOperation("atic.bis.divert.tactics.log.auto.alarm.delete");
		sysLog.setModule("lego.dic.module.AticBis");
		sysLog.setDate(new Date());
		sysLog.setTerminalIp("127.0.0.1");
		sysLog.setTarget("atic.bis.divert.tactics.log.auto.alarm.data");
		sysLog.setOperator("system");
		sysLog.setDetail("atic.bis.divert.tactics.log.auto.alarm.delete.success");
		String[] para = new String[1];
		para[0] = String.valueOf(TEN_THOUSAND);
		sysLog.setDetailPara(para);
		sysLog.setResult(1);
		// The log service is looked up from ServiceContext on each call rather than injected, so a
		// service registered as "sysLogService" must exist by the time queryAndDeleteLog first
		// returns true.
		ISysOptLog sysLogService = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
		sysLogService.writeOptLog(sysLog);
    }
    
    /**
     * Sends one syslog message per qualifying server for the given status: "start" from
     * createFault and "end" from restoreFault. A server qualifies when its alarm-syslog flag
     * equals 1 and the fault severity reaches its minimum level. The content list is rebuilt for
     * each server and skipped when it is null or empty.
     */
    private void sendSyslog(String alarmStatus, Fault entity) {
        Map<String, SyslogServerEntity> syslogServerMap = syslogSendService.getSyslogServerMap();
        // With no configured servers the method returns before reading the host property or
        // formatting a time.
        if (syslogServerMap.isEmpty()) {
            return;
        }
        // Host name comes from the JVM system property nms.server.host; when that property is
        // unset, null is passed into every SyslogBean.
        String hostName = System.getProperty("nms.server.host");
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class; all servers
        // in one call get the same second-resolution timestamp.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String logTime = dateFormat.format(new Date(System.currentTimeMillis()));
        // Locks on the map object itself, which guards this iteration only against other code that
        // synchronizes on the same map.
        synchronized (syslogServerMap) {
        for (Map.Entry<String, SyslogServerEntity> serverMap : syslogServerMap.entrySet()) {
            SyslogServerEntity server = serverMap.getValue();
            // Only a flag value of exactly 1 enables alarm forwarding; any other value skips the
            // server.
            if (server.getAlarmSyslog() != 1) {
                continue;
            }
            // Severity is compared as a byte against the server minimum; with minimum 3, a
            // severity-2 fault is skipped and a severity-3 fault is sent.
            if (entity.getSeverity().byteValue() < server.getAlarmMinLevel()) {
                continue;
            }
            // Built inside the loop, so a fault going to several servers has its parameters split
            // and formatted once per server.
            List<String> conentList = createConentList(logTime, alarmStatus, entity);
            if (null == conentList || conentList.isEmpty()) {
            	continue;
            }
            // Address and port are joined with a comma into one string, the form sendSyslog
            // receives here.
            String serverIpPort = server.getServerIp() + "," + server.getServerPort();
            // Every message uses the fixed tag "ALARM", and the lines of conentList form its
            // content.
            SyslogBean syslogBean = new SyslogBean(hostName, "ALARM", conentList);
            this.syslogSendService.sendSyslog(serverIpPort, syslogBean);
        }
        }
    }
    
    /**
     * Maps a fault definition id to the key=value lines of its syslog message. Each handled id
     * splits faultParam on "###" and picks fields by position, and nearly all start with the same
     * five lines: log_type, log_time, severity, alarm_type and alarm_status. Ids that return null
     * are never forwarded, an unmatched id yields the empty list, and sendSyslog skips both.
     */
    private List<String> createConentList(String logTime, String alarmStatus, Fault entity) {
    	List<String> conentList = new ArrayList<String>();
    	// Ids are compared by exact string equality, so any difference in case or padding falls
    	// through to the empty-list result.
    	if ("0x0000000803240801".equals(entity.getFaultDefineId())) { // EVENT_ID_AGENT_COMM_STATUS
            return null;
        } else if ("0x0000000803240802".equals(entity.getFaultDefineId())) { // EVENT_ID_COLLECTOR_DISCONNECT
            // 参数：采集器别名，采集器IP
            String[] faultParams = entity.getFaultParam().split("###");
            // String.split drops trailing empty strings, so a parameter string like "name###"
            // yields one element and faultParams[1] below throws; this case needs two non-empty
            // fields.
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=collectorOffline");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("name=" + faultParams[0]);
            conentList.add("ip=" + faultParams[1]);
        } else if ("0x0000000803240803".equals(entity.getFaultDefineId())) { // EVENT_ID_COLLECTOR_DIVERT_LINK_UNNORMAL
            // 参数：受保护的IP，traffic divert push point ip，采集点别名
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=divert");
            conentList.add("alarm_status=" + alarmStatus);
            // Fields are read out of order: index 2 feeds device_name, while indexes 0 and 1 feed
            // zone_name and divert_ip.
            conentList.add("device_name=" + faultParams[2]);
            conentList.add("zone_name=" + faultParams[0]);
            conentList.add("divert_ip=" + faultParams[1]);
        } else if ("0x0000000803240806".equals(entity.getFaultDefineId())) { // EVENT_ID_COLLECTOR_DIVERT_LINK_FAILED
            // 参数：受保护的IP，traffic divert push point ip，采集点别名
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=divertFail");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("device_name=" + faultParams[2]);
            conentList.add("zone_name=" + faultParams[0]);
            conentList.add("divert_ip=" + faultParams[1]);
        } else if ("0x0000000803240821".equals(entity.getFaultDefineId())) { // EVENT_ID_COLLECTOR_DIVERT_LINK_FAILED_STOP
            // 参数：受保护的IP，traffic divert push point ip，采集点别名
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=stopDivertFail");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("device_name=" + faultParams[2]);
            conentList.add("zone_name=" + faultParams[0]);
            conentList.add("divert_ip=" + faultParams[1]);
        } else if ("0x0000000803240807".equals(entity.getFaultDefineId())) { // EVENT_ID_IP_ZONE_SWITCH
            // 参数：当前IP，以前IP
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=haSwitch");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("Current_ip=" + faultParams[0]);
            conentList.add("From_ip=" + faultParams[1]);
        } else if ("0x0000000803240808".equals(entity.getFaultDefineId())) { // EVENT_ID_APP_ZONE_SWITCH
            // 参数：系统设备名称，IP
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=haSwitch");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("devName=" + faultParams[0]);
            conentList.add("collector_ip=" + faultParams[1]);
        } else if ("0x0000000803240804".equals(entity.getFaultDefineId())) { // EVENT_ID_APP_MEMORY_OVERFLOW
            return null;
        } else if ("0x0000000803240805".equals(entity.getFaultDefineId())) { // EVENT_ID_COLLECTOR_DISK_OVERLOAD
            // 参数：设备别名，采集器ip，阈值
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=collectorDiskOverload");
            conentList.add("alarm_status=" + alarmStatus);
            // Only index 2 is sent, but the first two fields must still be present for index 2 to
            // exist.
            conentList.add("threshold=" + faultParams[2]);
        } else if ("0x0000000803240811".equals(entity.getFaultDefineId())) { // EVENT_ID_INTEGRITY_EN_STOPPED
            return null;
        } else if ("0x0000000803240812".equals(entity.getFaultDefineId())) { // EVENT_ID_DEFENDING_RULES_DIVERT_ERR
            return null;
        } else if ("0x0000000803240813".equals(entity.getFaultDefineId())) { // EVENT_ID_ROUTE_NUM_OVERLOAD
            return null;
        } else if ("0x0000000803240814".equals(entity.getFaultDefineId())) { // EVENT_ID_BLACKHOLE_FLOW_OVERLOAD
            // 参数：攻击类型名称（IP、协议、作用方向、流量单位进一步去掉，作用方向， 防御规则名称,黑洞流量阈值
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=blackhole");
            conentList.add("alarm_status=" + alarmStatus);
            // Uses only indexes 1, 3 and 5, so the parameter string needs at least six fields even
            // though half of them are not output.
            conentList.add("device_name=" + faultParams[1]);
            conentList.add("divert_ip=" + faultParams[3]);
            conentList.add("unblock_time=" + faultParams[5]);
        } else if ("0x0000000803240827".equals(entity.getFaultDefineId())) { // EVENT_ID_BLACKHOLE_NP_FLOW_OVERLOAD
            // 参数：设备别名，防御规则名称, IP单位, 黑洞流量阈值
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=blackholeNp");
            conentList.add("alarm_status=" + alarmStatus);
            // NP variants read indexes 0, 2 and 3 rather than 1, 3 and 5, matching their shorter
            // parameter list.
            conentList.add("device_name=" + faultParams[0]);
            conentList.add("divert_ip=" + faultParams[2]);
            conentList.add("unblock_time=" + faultParams[3]);
        } else if ("0x0000000803240828".equals(entity.getFaultDefineId())) { // EVENT_ID_BLACKHOLE_FLOW_OVERLOAD_FAIED
            // 参数：攻击类型名称（IP、协议、作用方向、流量单位进一步去掉，作用方向， 防御规则名称,黑洞流量阈值
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=blackholeFail");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("device_name=" + faultParams[1]);
            conentList.add("divert_ip=" + faultParams[3]);
            conentList.add("unblock_time=" + faultParams[5]);
        } else if ("0x0000000803240829".equals(entity.getFaultDefineId())) { // EVENT_ID_BLACKHOLE_NP_FLOW_OVERLOAD_FAIED
            // 参数：设备别名，防御规则名称, IP单位, 黑洞流量阈值
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=blackholeNpFail");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("device_name=" + faultParams[0]);
            conentList.add("divert_ip=" + faultParams[2]);
            conentList.add("unblock_time=" + faultParams[3]);
        } else if ("0x0000000803240830".equals(entity.getFaultDefineId())) { // EVENT_ID_BLACKHOLE_FLOW_OVERLOAD_STOP_FAIED
            // 参数：攻击类型名称（IP、协议、作用方向、流量单位进一步去掉，作用方向， 防御规则名称,黑洞流量阈值
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=stopBlackholeFaile");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("device_name=" + faultParams[1]);
            conentList.add("divert_ip=" + faultParams[3]);
            conentList.add("unblock_time=" + faultParams[5]);
        } else if ("0x0000000803240831".equals(entity.getFaultDefineId())) { // EVENT_ID_BLACKHOLE_NP_FLOW_OVERLOAD_STOP_FAILED
            // 参数：设备别名，防御规则名称, IP单位, 黑洞流量阈值
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=stopBlackholeNpFail");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("device_name=" + faultParams[0]);
            conentList.add("divert_ip=" + faultParams[2]);
            conentList.add("unblock_time=" + faultParams[3]);
        } else if ("0x0000000803240834".equals(entity.getFaultDefineId())) { // EVENT_ID_BLACKHOLE_API_FAIED
            // 参数：设备别名，IP单位, 黑洞流量阈值
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=BlackholeAPIFail");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("device_name=" + faultParams[0]);
            conentList.add("divert_ip=" + faultParams[2]);
        } else if ("0x0000000803240835".equals(entity.getFaultDefineId())) { // EVENT_ID_BLACKHOLE_API_NP_FLOW_OVERLOAD_STOP_FAILED
            // 参数：设备别名，防御规则名称, IP单位, 黑洞流量阈值
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=stopBlackholeAPIFail");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("device_name=" + faultParams[0]);
            conentList.add("divert_ip=" + faultParams[2]);
            conentList.add("unblock_time=" + faultParams[3]);
        } else if ("0x0000000803240836".equals(entity.getFaultDefineId())) { // EVENT_ID_BLACKHOLE_API_FLOW_OVERLOAD
            // 参数：设备别名，防御规则名称, IP单位, 黑洞流量阈值
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=blackholeAPI");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("device_name=" + faultParams[0]);
            conentList.add("divert_ip=" + faultParams[2]);
            conentList.add("unblock_time=" + faultParams[3]);
        } else if ("0x0000000803240839".equals(entity.getFaultDefineId())) { // EVENT_ID_DEFENSE_NO_DIVERT
            // 参数：制定名称，防护域，cc防护ip，处置交换机ip
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=missingDefense");
            conentList.add("alarm_status=" + alarmStatus);
            // Output order differs from field order: index 3 feeds rule_name and index 0 feeds
            // defend_ip.
            conentList.add("rule_name=" + faultParams[3]);
            conentList.add("zone_name=" + faultParams[1]);
            conentList.add("defend_ip=" + faultParams[0]);
            conentList.add("device_ip=" + faultParams[2]);
        } else if ("0x0000000803240840".equals(entity.getFaultDefineId())) { // EVENT_ID_DEFENSE_NO_SENSOR
            // 参数：制定名称，防护域，cc防护ip，处置交换机ip
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=faultDefense");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("rule_name=" + faultParams[3]);
            conentList.add("zone_name=" + faultParams[1]);
            conentList.add("defend_ip=" + faultParams[0]);
            conentList.add("device_ip=" + faultParams[2]);
        } else if ("0x0000000803240816".equals(entity.getFaultDefineId())) { // EVENT_ID_COLLECT_PACKET_SIGNATURE
            return null;
        } else if ("0x0000000803240817".equals(entity.getFaultDefineId())) { // EVENT_ID_COLLECTOR_DB_DAMAGED
            // 参数：设备别名，采集器ip，告警source
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=collectorDbDamaged");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("collector_ip=" + faultParams[1]);
            conentList.add("collector_table_name=" + faultParams[2]);
        } else if ("0x0000000803240818".equals(entity.getFaultDefineId())) { // EVENT_ID_DEVICE_IN_OUT_FLOW_ABNORMAL
            // 参数：设备别名，设备或者板卡ip，流量值，源地址攻击阈值
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=deviceFlowAbnormal");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("device_ip=" + faultParams[1]);
            conentList.add("device_flow=" + faultParams[2]);
            conentList.add("threshold=" + faultParams[3]);
        } else if ("0x0000000803240819".equals(entity.getFaultDefineId())) { // EVENT_ID_AUTO_START_CLOUD_CLEAN
            // 参数：设备别名，防护ip/防护域信息，SP
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=atuoStartCloudClean");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("device_name=" + faultParams[0]);
            conentList.add("ip_mask=" + faultParams[1]);
            // The SP field goes through AticUtil.getText before output rather than being sent as
            // stored.
            conentList.add("sp=" + AticUtil.getText(faultParams[2]));
        } else if ("0x0000000803240820".equals(entity.getFaultDefineId())) { // EVENT_ID_AUTO_START_CLOUD_CLEAN_FAILED
            // 参数：设备别名，防护ip/防护域信息，SP
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=atuoStartCloudCleanFailed");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("device_name=" + faultParams[0]);
            conentList.add("ip_mask=" + faultParams[1]);
            conentList.add("sp=" + AticUtil.getText(faultParams[2]));
        } else if ("0x0000000803240822".equals(entity.getFaultDefineId())) { // EVENT_ID_COLLECTOR_DISK_CAPACITY_OVERLOAD
            // 参数：设备名称，设备IP，磁盘分区名称，阈值，实际值
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=collectorDiskOverload");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("collector_ip=" + faultParams[1]);
            conentList.add("collector_disk_name=" + faultParams[2]);
            // A "G" suffix is appended to the raw threshold and actual value text; e.g. a field
            // "50" becomes "threshold=50G".
            conentList.add("threshold=" + faultParams[3] + "G");
            conentList.add("real_value=" + faultParams[4] + "G");
        } else if ("0x0000000803240823".equals(entity.getFaultDefineId())) { // EVENT_ID_DEVICE_PERFOMANCE_ANOMALY_ALARM
            // 参数：设备名称，入方向流量，流量比例，历史基线值
            String[] faultParams = entity.getFaultParam().split("###");
            // Only this case is guarded by isNullAry. If any field is null or the text "null",
            // which a null VO parameter becomes when setParams appends it, the list stays empty
            // and sendSyslog sends nothing.
            if (!isNullAry(faultParams)) {
                conentList.add("log_type=sysAlarm");
                conentList.add("log_time=\"" + logTime + "\"");
                conentList.add("severity=" + entity.getSeverity());
                conentList.add("alarm_type=devicePerformanceAlarm");
                conentList.add("alarm_status=" + alarmStatus);
                conentList.add("device_name=" + faultParams[0]);
                conentList.add("current_inbound_traffic=" + faultParams[1] + "Mpps");
                conentList.add("percentage=" + faultParams[2] + "%");
                conentList.add("performance_baseline=" + faultParams[3] + "Mpps");
            }
        } else if ("0x0000000803240837".equals(entity.getFaultDefineId())) { // EVENT_ID_COLLECTOR_WRITE_TABLE_PROHIBIT
            // 参数：设备名称，采集器IP，设备IP，学习周期(秒)，预配周期(秒)
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=deviceCycleError");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("collector_ip=" + faultParams[1]);
            conentList.add("deviceIP=" + faultParams[2]);
            // Cycle values get "Second" appended with no separator, e.g. a field "30" becomes
            // "learnCycle=30Second".
            conentList.add("learnCycle=" + faultParams[3] + "Second");
            conentList.add("configCycle=" + faultParams[4] + "Second");
        } else if ("0x0000000803240838".equals(entity.getFaultDefineId())) { // EVENT_ID_COLLECTOR_MEMORY_OVERLOAD
            // 参数：设备名称，采集器IP
            String[] faultParams = entity.getFaultParam().split("###");
            // Reads indexes 1 through 14, so fifteen fields are needed; only the two memory values
            // get an "M" suffix.
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=collectorMemoryError");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("collector_ip=" + faultParams[1]);
            conentList.add("usedMemory=" + faultParams[2] + "M");
            conentList.add("maxMemory=" + faultParams[3] + "M");
            conentList.add("usedFlow=" + faultParams[4]);
            conentList.add("maxFlow=" + faultParams[5]);
            conentList.add("usedAbnormal=" + faultParams[6]);
            conentList.add("maxAbnormal=" + faultParams[7]);
            conentList.add("usedSrcAndContent=" + faultParams[8]);
            conentList.add("maxSrcAndContent=" + faultParams[9]);
            conentList.add("usedCapture=" + faultParams[10]);
            conentList.add("maxCapture=" + faultParams[11]);
            conentList.add("usedCacheBlack=" + faultParams[12]);
            conentList.add("usedParseBlack=" + faultParams[13]);
            conentList.add("maxBlacklist=" + faultParams[14]);
        } else if ("0x0000000803240841".equals(entity.getFaultDefineId())) { // EVENT_ID_GLOBLE_LOG_MEM_LOAD_OVER
            // 参数：设备名称， 采集器IP，日志等级， 已占内存， 最大内存，已采集次数， 最大采集次数
            String[] faultParams = entity.getFaultParam().split("###");
            // Reads indexes 1 through 6, so seven fields are needed; index 0 is never output.
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=GlobalLogLimit");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("collector_ip=" + faultParams[1]);
            conentList.add("logLevel=" + faultParams[2]);
            conentList.add("usedMemory=" + faultParams[3] + "M");
            conentList.add("maxMemory=" + faultParams[4] + "M");
            conentList.add("usedCount=" + faultParams[5]);
            conentList.add("maxCount=" + faultParams[6]);
        } else if ("0x0000000803240842".equals(entity.getFaultDefineId())) { // EVENT_ID_SINGLE_LOG_MEM_LOAD_OVER
            // 参数：设备名称， 采集器IP，日志等级， 已占内存， 最大内存，已采集次数， 最大采集次数
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=SingleLogLimit");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("collector_ip=" + faultParams[1]);
            conentList.add("logLevel=" + faultParams[2]);
            conentList.add("usedMemory=" + faultParams[3] + "M");
            conentList.add("maxMemory=" + faultParams[4] + "M");
            conentList.add("usedCount=" + faultParams[5]);
            conentList.add("maxCount=" + faultParams[6]);
        } else if ("0x000803220001".equals(entity.getFaultDefineId())) { // EVENT_ID_SYS_CPU_OVERLOAD
            // 参数：阈值，CPU使用率
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=sysCpuOverload");
            conentList.add("alarm_status=" + alarmStatus);
            // Threshold and real value are sent as the raw field text, with no unit added.
            conentList.add("threshold=" + faultParams[0]);
            conentList.add("real_value=" + faultParams[1]);
        } else if ("0x000803220002".equals(entity.getFaultDefineId())) { // EVENT_ID_SYS_MEM_OVERLOAD
            // 参数：阈值，内存使用率
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=sysMemOverload");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("threshold=" + faultParams[0]);
            conentList.add("real_value=" + faultParams[1]);
        } else if ("0x000803220003".equals(entity.getFaultDefineId())) { // EVENT_ID_SYS_DB_OVERLOAD
         // 参数：数据库名称，阈值，数据库使用率
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=sysDbOverload");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("threshold=" + faultParams[1]);
            conentList.add("real_value=" + faultParams[2]);
        } else if ("0x000803220004".equals(entity.getFaultDefineId())) { // EVENT_ID_SYS_DISK_OVERLOAD
            // 参数：磁盘分区名称，阈值，磁盘使用率
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=sysDiskOverload");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("threshold=" + faultParams[1]);
            conentList.add("real_value=" + faultParams[2]);
        } else if ("0x000803220005".equals(entity.getFaultDefineId())) { // EVENT_ID_SYS_DEVICE_OFFLINE
            // 参数：设备名称，设备IP，本端IP
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=deviceOffline");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("name=" + faultParams[0]);
            conentList.add("ip=" + faultParams[1]);
        }else if ("0x0000000803240824".equals(entity.getFaultDefineId())) {
			// The three outbound-divert ids share one layout and differ only in the alarm_type
			// string passed in.
			transOutboundDivertSyslog(entity, logTime, alarmStatus,
					"outboundDivert", conentList);
		} else if ("0x0000000803240825".equals(entity.getFaultDefineId())) {
			transOutboundDivertSyslog(entity, logTime, alarmStatus,
					"outboundDivertFail", conentList);
		} else if ("0x0000000803240826".equals(entity.getFaultDefineId())) {
			transOutboundDivertSyslog(entity, logTime, alarmStatus,
					"outboundDivertStopFail", conentList);
		} else if ("0x0000000803240877".equals(entity.getFaultDefineId())) { // 无syslog
            // These ids return null on purpose; an unmatched id returns an empty list instead, and
            // sendSyslog skips both alike.
            return null;
        } else if ("0x0000000803240878".equals(entity.getFaultDefineId())) { // 无syslog
            return null;
        } else if ("0x10010014".equals(entity.getFaultDefineId())) { // EVENT_ID_BLACKHOLE_UNROUTEIP
            // 参数：防护IP，协议，作用方向
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=blackholeIp");
            conentList.add("alarm_status=" + alarmStatus);
            // Only index 0 is sent, so a single field is enough here.
            conentList.add("ip=" + faultParams[0]);
        } else if ("0x10010015".equals(entity.getFaultDefineId())) { // EVENT_ID_BLACKHOLE_IPRELEASE
            // 参数：防护IP，协议，作用方向，释放时间
            String[] faultParams = entity.getFaultParam().split("###");
            conentList.add("log_type=sysAlarm");
            conentList.add("log_time=\"" + logTime + "\"");
            conentList.add("severity=" + entity.getSeverity());
            conentList.add("alarm_type=releaseBlackholeIp");
            conentList.add("alarm_status=" + alarmStatus);
            conentList.add("ip=" + faultParams[0]);
        }
    	// For an unmatched id this is still the empty list created at the top.
    	return conentList;
    }
    
	/**
	 * Returns true for a null or empty array, or when any element is null or equals "null" in any
	 * letter case; {"a","NULL"} gives true and {"a","b"} gives false. An empty-string element
	 * counts as present.
	 */
	private boolean isNullAry(String[] args) {
		if (null == args) {
			return true;
		}
		int len = args.length;
		if (0 == len) {
			return true;
		}
		for (int i = 0; i < len; i++) {
			if ((null == args[i]) || ("null".equalsIgnoreCase(args[i]))) {
				return true;
			}
		}
		return false;
	}
    
	/**
	 * Appends outbound-divert lines to the caller's list in place and returns nothing. It needs at
	 * least six parameter fields and runs the divert action through AticUtil.getText.
	 */
	private void transOutboundDivertSyslog(Fault entity, String logTime,
			String alarmStatus, String alarmType, List<String> conentList) {
		String[] faultParams = entity.getFaultParam().split("###");
		conentList.add("log_type=sysAlarm");
		conentList.add("log_time=\"" + logTime + "\"");
		conentList.add("severity=" + entity.getSeverity());
		conentList.add("alarm_type=" + alarmType);
		conentList.add("alarm_status=" + alarmStatus);
		conentList.add("zone_name=" + faultParams[0]);
		conentList.add("divert_ip=" + faultParams[1]);
		conentList.add("protocal=" + faultParams[2]);
		conentList.add("divert_action=" + AticUtil.getText(faultParams[3]));
		conentList.add("limit_threshold=" + faultParams[4]);
		conentList.add("next_hop=" + faultParams[5]);
	}
    
    /**
     * Joins the VO parameters with "###" into faultParam and builds a key string from the
     * positions the fault definition marks as key indexes, then stores that string's HMAC. It then
     * lets the definition override severity, except for three ids, and source type. With a null
     * parameter array none of this runs: the entity keeps the VO's values and has no faultParam.
     */
    private void setParams(FaultVO fault, Fault entity) {
        String[] param = fault.getParam();
        if (param != null) {
            // 0x0000000803240801 的告警定义按 ID 加级别查找
            FaultDefine faultDefine = null;
            // For this id the lookup key is the id, "_" and the VO severity, so severity 2 looks
            // up "<id>_2" and each severity can have its own definition.
            if ("0x0000000803240801".equals(fault.getFaultDefineId())) {
                faultDefine = FaultDefineUtil.getInstance().getFaultDefine(fault.getFaultDefineId() + "_" + fault.getSeverity());
            }else {
                faultDefine = FaultDefineUtil.getInstance().getFaultDefine(fault.getFaultDefineId());
            }
            
            // Without a definition, or with no key indexes, the array is empty, keySB stays empty
            // and no HMAC is set.
            int[] paramIdIndex = (faultDefine != null && faultDefine.getKeyIndex() != null) ? faultDefine.getKeyIndex() : new int[0];
            StringBuilder sb = new StringBuilder();
            StringBuilder keySB = new StringBuilder();
            // Worked example: params {"a","b","c"} with key indexes {0,2} give faultParam
            // "a###b###c" and key string "a-c-", trailing dash included.
            for (int i = 0; i < param.length; i++) {
                if (i >= 1) {
                    sb.append("###");
                }
                // A null element is appended as the text "null", so it survives into faultParam
                // and later into syslog lines.
                sb.append(param[i]);
                // Key parts follow parameter order, not keyIndex order, so keyIndex {2,0} also
                // yields "a-c-"; the break keeps a duplicated index from adding the same parameter
                // twice.
                for (int index : paramIdIndex) {
                    if (index == i) {
                        keySB.append(param[i]).append('-');
                        break;
                    }
                }
            }
            entity.setFaultParam(sb.toString());
            if (keySB.length() > 0) {
                // The HMAC is computed only when a key part exists; otherwise paramShaCode is left
                // unset.
                entity.setParamShaCode(dataProtectService.sdpHmac(keySB.toString()));
            }
            // Without a definition the VO severity and source type stand.
            if (null == faultDefine) {
                // 未找到对应的告警定义
                return;
            }
            // These three ids keep the caller's severity; every other id takes the definition's
            // severity, whatever the VO said.
            if (!"0x0000000803240801".equals(entity.getFaultDefineId()) && !"0x0000000803240822".equals(entity.getFaultDefineId())
                    && !"0x0000000803240823".equals(entity.getFaultDefineId())) {
                entity.setSeverity(faultDefine.getSeverity());
            }
            // Source type comes from the definition whenever one is found.
            entity.setSourceType(faultDefine.getSourceType());
        }
    }
    
    /**
     * Restores, or clears, a fault. It marks the VO cleared before copying and builds the entity
     * through setParams as createFault does. It then stamps clear and create time with one
     * timestamp and sends syslog with status "end". No modification time is set here.
     */
    @Override
    public void restoreFault(FaultVO fault) {
        // Writes CLEARED back into the caller's VO, so the caller sees the changed status after
        // the call returns.
        fault.setClearStatus((int) Fault.FaultClearStatus.CLEARED.getValue().byteValue());
        Fault entity = new Fault();
        entity.setFaultDefineId(fault.getFaultDefineId());
        entity.setSeverity(fault.getSeverity());
        entity.setSourceType(fault.getSourceType());
        entity.setSource(fault.getSource());
        entity.setClearStatus(fault.getClearStatus().byteValue());
        entity.setMoId(fault.getMoId());
        entity.setExtendMoId(fault.getExtendMoId());
        setParams(fault, entity);
        
        Timestamp time = new Timestamp(System.currentTimeMillis());
        entity.setClearTime(time);
        entity.setCreateTime(time);
        // Sent before the DAO call, so the "end" message goes out even when the DAO then returns
        // null.
        sendSyslog("end", entity);
        
        // A null result means FaultListener is not told and the entity keeps no id.
        Long faultID = faultDao.restoreFault(entity);
        
        if (faultID != null) {
            entity.setId(faultID);
            FaultListener.getInstance().addFault(entity);
        }
    }
    
    /**
     * Confirms each target by id under confirmUser. Targets missing from the store count as failed
     * and keep no detail, while the result reports the whole input list. For example, 5 operations
     * with 2 missing ids give total 5, fail 2 and succeed 3.
     */
    @Override
    public BatchOperationResult confirmFault(List<BatchOperation> batchOpList, String confirmUser) {
        BatchOperationResult result = new BatchOperationResult();
        
        int fail = 0;
        for (BatchOperation bo : batchOpList) {
            Fault fault = faultDao.getFault(bo.getTargetId());
            if (null == fault) {
                fail++;
                continue;
            }
            bo.setTargetName(fault.getSource());
            faultDao.confirmFault(bo.getTargetId(), confirmUser);
            bo.setTargetName(fault.getSource());
            bo.setOptDetail("lego.err.operateName.confirmAlarm.success");
            // The detail parameter is the fault's source, which fills the message key set just
            // above.
            bo.setDetailParam(new String[] { bo.getTargetName() });
        }
        result.setResult(batchOpList);
        result.setFailCount(fail);
        // An empty list yields zero for every count.
        result.setTotalCount(batchOpList.size());
        result.setSucceedCount(batchOpList.size() - fail);
        
        return result;
    }
    
    /**
     * Same loop as confirmFault but undoes confirmation and takes no user; missing targets are
     * counted the same way.
     */
    @Override
    public BatchOperationResult cancelConfirmFault(List<BatchOperation> batchOpList) {
        BatchOperationResult result = new BatchOperationResult();
        
        int fail = 0;
        for (BatchOperation bo : batchOpList) {
            Fault fault = faultDao.getFault(bo.getTargetId());
            if (null == fault) {
                fail++;
                continue;
            }
            bo.setTargetName(fault.getSource());
            faultDao.cancelConfirmFault(bo.getTargetId());
            bo.setTargetName(fault.getSource());
            bo.setOptDetail("lego.lab.com.unconfirmaction.success");
            bo.setDetailParam(new String[] { bo.getTargetName() });
        }
        result.setResult(batchOpList);
        result.setFailCount(fail);
        result.setTotalCount(batchOpList.size());
        result.setSucceedCount(batchOpList.size() - fail);
        
        return result;
    }
    
    /**
     * Clears each existing target as clearUser. Missing ids count as failures, as in confirmFault.
     */
    @Override
    public BatchOperationResult clearFault(List<BatchOperation> batchOpList, String clearUser) {
        BatchOperationResult result = new BatchOperationResult();
        
        int fail = 0;
        for (BatchOperation bo : batchOpList) {
            Fault fault = faultDao.getFault(bo.getTargetId());
            if (null == fault) {
                fail++;
                continue;
            }
            bo.setTargetName(fault.getSource());
            faultDao.clearFault(bo.getTargetId(), clearUser);
            // Reloads the row after clearing, so FaultListener receives the fault in its cleared
            // state rather than the copy read before the clear.
            FaultListener.getInstance().addFault(faultDao.getFault(bo.getTargetId()));
            bo.setTargetName(fault.getSource());
            bo.setOptDetail("lego.err.operateName.clearAlarm.success");
            bo.setDetailParam(new String[] { bo.getTargetName() });
        }
        result.setResult(batchOpList);
        result.setFailCount(fail);
        result.setTotalCount(batchOpList.size());
        result.setSucceedCount(batchOpList.size() - fail);
        
        return result;
    }
    
    /**
     * Clears every fault in one DAO call; unlike clearFault, no per-fault FaultListener
     * notification happens here.
     */
    @Override
    public void clearAllFault(String clearUser) {
        faultDao.clearAllFault(clearUser);
    }
    
    /**
     * Statistics come from the separate statistic DAO for the given user id.
     */
    @Override
    public long[] getStatistic(Long userid) {
        return faultStatisticDao.getStatistic(userid);
    }
    
    /**
     * Confirms and clears each id in order, and the DAO's return value plus ".alarm.name" becomes
     * each detail. Every id is reported as succeeded and fail is set to 0, so three ids give total
     * 3 and succeed 3.
     */
    @Override
    public BatchOperationResult confirmAndClearFault(Long[] ids, String clearUser) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        for (Long id : ids) {
            BatchOperation batchOperation = new BatchOperation();
            // The DAO result is joined as text, so a null return produces "null.alarm.name".
            batchOperation.setOptDetail(faultDao.confirmAndClearFault(id, clearUser) + ".alarm.name");
            resultList.add(batchOperation);
        }
        result.setResult(resultList);
        result.setTotalCount(resultList.size());
        result.setSucceedCount(resultList.size());
        result.setFailCount(0);
        return result;
    }
    
    /**
     * Resolves a managed object id to its topology object through the fault DAO.
     */
    @Override
    public TopoObject getTopoObjectById(long moId) {
        return faultDao.getTopoObjectById(moId);
    }
    
    /**
     * Removes all alarms of the given managed objects in one DAO call; FaultListener is not
     * notified.
     */
    @Override
    public void deleteAllAlarmsByMoIds(List<Long> moIdList) {
        faultDao.deleteAllAlarmsByMoIds(moIdList);
    }
    
    /**
     * Looks the fault up through the DAO's getCloudCleanFault using the managed object id and
     * definition id.
     */
    @Override
    public Fault queryByAlarmResult(Long moId, String defineId) {
        return faultDao.getCloudCleanFault(moId, defineId);
    }
    
    /**
     * Count counterpart of queryFault for the same condition.
     */
    @Override
    public long getAllFaultCount(FaultQueryCondition condition) {
        return faultDao.getAllFaultCount(condition);
    }
    
    /**
     * Returns a window of matching faults starting at start, sized by pageSize as the DAO applies
     * it.
     */
    @Override
    public List<Fault> queryFault(FaultQueryCondition condition, int start, int pageSize) {
        return faultDao.queryFault(condition, start, pageSize);
    }

	/**
	 * Accessors for the data protect service used by setParams; it must be set before a fault with
	 * key parameters is raised or restored.
	 */
	public IDataProtectService getDataProtectService() {
		return dataProtectService;
	}
	
	public void setDataProtectService(IDataProtectService dataProtectService) {
		this.dataProtectService = dataProtectService;
	}
}
