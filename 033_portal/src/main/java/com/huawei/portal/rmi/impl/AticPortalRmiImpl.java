/*
 * Serves portal requests over RMI: flow comparison series, attack trends, IP top-N flow,
 * historical and current attack logs, and batch manual defence or diversion. Most queries follow
 * one path: resolve the named device, or all clean or detect devices, to their collectors, query
 * each collector's data service, then merge records, fill gaps, sort and trim the results. The
 * flow path keeps per-request state in instance fields: processDeviceParam rebuilds the device
 * list and the collector-to-device map, and queryFlowCompare reads them, so getFlowCompareData is
 * synchronized. Defence actions first filter attack records with shouDoDefend, deploy each one,
 * then report status back to each collector.
 */
package com.huawei.portal.rmi.impl;

import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareComparator;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.ReportCollectorRMIProxy;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.analysis.form.AttackTrendForm;
import com.hs.atic.sdk.analysis.form.BaseConditionForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.sdk.analysis.form.IpTopNForm;
import com.hs.atic.sdk.analysis.form.TopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.AttackDataForm;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IAttackDataService;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.util.BasicInfoUtil;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.IpLocationUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ManualDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFeatureStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IAttackTypeInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.huawei.atic.util.CommonUtil;
import com.huawei.portal.model.AttackExactReportDataLog;
import com.huawei.portal.model.CurrentAttackDataLog;
import com.huawei.portal.model.DataBaseInfo;
import com.huawei.portal.model.DataCollection;
import com.huawei.portal.model.DataStatConditionQueryBean;
import com.huawei.portal.model.DeviceBean;
import com.huawei.portal.model.PortalReturnData;
import com.huawei.portal.model.SortByValue;
import com.huawei.portal.model.SortClass;
import com.huawei.portal.model.TopNcomparator;
import com.huawei.portal.rmi.AticPortalRmi;
import com.huawei.portal.service.ICollectorRmiProxyService;
import com.huawei.portal.util.AticPortalUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

//CHECKSTYLE:OFF ClassDataAbstractionCoupling
public class AticPortalRmiImpl extends UnicastRemoteObject implements AticPortalRmi {

    /**
     * Sentinel device id for every clean device. The prepare methods also match it against the
     * device IP text "-1", which getFlowCompareData and getIpTopNData write into the bean when no
     * device IP is given.
     */
    public static final int ALL_CLEAN_DEVICE = -1;
    
    /**
     * Sentinel for every detect device, matched as the text "-2" in the device IP field.
     * getFireWallOfCleanOrDetect treats any id other than -1 the same way.
     */
    public static final int ALL_DETECT_DEVICE = -2;
    
    /**
     * DEVICE_CLEAN and DEVICE_DETECT are the service-type values put on attack-trend and top-N
     * condition forms. They share the values 0 and 1 with the DEVICE_SERVICE_TYPE_* constants
     * below.
     */
    public static final int DEVICE_CLEAN = 0;
    
    public static final int DEVICE_DETECT = 1;
    
    /**
     * Business id 0 is placed on every condition form built here, so the query is not limited to
     * one business.
     */
    public static final Long BIS_ALL = 0L;
    
    /**
     * Parsed with Integer.valueOf in prepareFlowData, so every flow query carries business type
     * -1.
     */
    public static final String BIZ_TYPE_ALL = "-1";
    
    /**
     * Collector status treated as offline. The single-device paths and getCollectDevMap throw on
     * it. generateCollectorDeviceMap only logs it and still routes the devices to that collector.
     */
    public static final int COLLECTOR_STATUS_OFFLINE = 2;
    
    /**
     * Defend group detect modes. dealWithSame also uses them as merge modes for IP top-N: 0 keeps
     * the larger flow of duplicate zone IPs and 1 adds the flows.
     */
    public static final int DEFEND_GROUP_DETECT_MODE_REDUNDANCY = 0;
    private static final int DEFEND_GROUP_DETECT_MODE_BALANCED = 1;
    
    /**
     * Device service types set on condition forms. processDeviceParams forces clean (0) or detect
     * (1) for the sentinels and otherwise passes the caller's value through, which may be 2.
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN = 0;
    public static final int DEVICE_SERVICE_TYPE_DETECT = 1;
    public static final int DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT = 2;
    
    /**
     * Sent when the query bean carries no protocol, so the collector returns data for every
     * protocol.
     */
    public static final int PROTOCOL_ALL = 0;
    
    /**
     * Unit codes: 0 selects kbps-based values and 1 selects pps. getUnit chooses between them, and
     * handleAttackData reads the pps field only for 1.
     */
    public static final int UNITTYPE_BPS = 0;
    
    public static final int UNITTYPE_PPS = 1;
    
    /**
     * 86400 seconds. getTimeSpanType returns a 300-second slot for spans shorter than this.
     */
    public static final Integer ONE_DAY_BY_SECOND = 24 * 60 * 60;
    
    /**
     * 604800 seconds. Spans from one day up to just below this get 3600-second slots, and longer
     * spans get 86400.
     */
    public static final Integer SEVEN_DAY_BY_SECOND = 24 * 60 * 60 * 7;
    
    /**
     * interActive codes written by getCurrentAttackLog. 0 is set when undiverted manual tactics
     * exist and is the only value shouDoDefend accepts. -1 marks zone-level attacks and 2 is set
     * when no further action is offered.
     */
    public static final Integer ATTACK_STATUS_UN_DEFEND = 0;
    public static final Integer ATTACK_STATUS_NOT_DEFEND = -1;
    public static final Integer ATTACK_STATUS_DEFEND = 2;
    
    public static final int FLUX_MAX = 1;
    
    public static final int FLUX_AVG = 2;
    
    public static final int FLUX_ATTACK_AVG = 3;
    
    /**
     * REPORT_IP_FLUX_PPS is 1, the same value as DEFEND_GROUP_DETECT_MODE_BALANCED. When passed as
     * the merge mode to getDistinctForm, it makes duplicate zone IPs add their flows.
     */
    public static final int REPORT_IP_FLUX_PPS = 1;
    
    public static final int REPORT_IP_FLUX_KBPS = 0;
    /**
     * Attack types from 2000 up encode filters. Exactly 2000 is a generic type and 2000 + n refers
     * to filter n, so 2007 maps to filter 7. From 80000 up NP filters are encoded the same way, so
     * 80000 + n maps to NP filter n. getAttackTypeNameList skips every value from 2000 up when
     * preparing zero fill.
     */
    private static final int FILTER_ATTACK_TYPE_INIT = 2000;
    private static final int NP_FILTER_ATTACK_TYPE_INIT = 80000;

    
    /**
     * Slot lengths in seconds returned by getTimeSpanType. getAllTimeData uses them to step from
     * one time point to the next.
     */
    private static final Long SPAN_TIME_300 = 300L;
    private static final Long SPAN_TIME_3600 = 3600L;
    private static final Long SPAN_TIME_24_3600 = 86400L;
    private static final long serialVersionUID = -2614441325546785653L;
    
    /**
     * Static and transient, so the logger takes no part in the serialized state of the remote
     * object.
     */
    private static transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_PORTAL);
    
    /**
     * Per-request routing table from collector IP to device IPs. processDeviceParam clears and
     * rebuilds it and queryFlowCompare reads it; this sharing is the reason getFlowCompareData is
     * synchronized.
     */
    private Map<String, List<String>> collectorDeviceMap = new HashMap<String, List<String>>();
    
    /**
     * Devices chosen for the current flow query by processDeviceParam, read again at the end of
     * queryFlowCompare.
     */
    private List<AticDevice> flowFirewallList;

    private ICollectorDeviceService collectorDeviceService;
    
    private ICollectorService collectorService;
    
    private IDataStatService dataStatService;
    
    private IDefendGroupService  defendGroupService;
    
    private IAticDeviceService aticDeviceService;
    
    private IAttackTypeInfoService attackTypeInfoService;
    
    private IZoneDeviceService zoneDeviceService;

    private IAttackDataService attackDataService;
    
    /** 区域功能状态 服务. */
    private IZoneFeatureStatusService zoneFeatureStatusService;
    
    /** CommonUtil服务. */
    private ICommonUtilService commonUtilService;

    /** 区域与业务配置服务. */
    private IZoneServiceService zoneServiceService;
    
    /** 智能防护接口. */
    private IZoneMgrNorthSerice zoneMgrNorthSerice;
    /** Filter服务. */
    private IFilterService filterService;
    
    /** divert tactics service. */
    private IDivertTacticsService divertTacticsService;
    /**
     * Hands out a per-collector DataStatService client. getAttackLog uses it to reach the
     * collector that owns a device.
     */
    private ReportCollectorRMIProxy reportCollectorRMIProxy;
    
    /**
     * Wires no services: every service field stays null until the setters below are called.
     */
    public AticPortalRmiImpl() throws RemoteException {
        super();
    }
    /**
     * Exports the object on the given port with the supplied socket factories, then takes each
     * service from the collectorRmiProxyService bean. That bean must already be registered,
     * because its lookup result is dereferenced at once.
     */
    public AticPortalRmiImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
        ICollectorRmiProxyService proxyService = ServiceContext.getInstance()
            .getService("collectorRmiProxyService", ICollectorRmiProxyService.class);
        this.reportCollectorRMIProxy = proxyService.getReportCollectorRMIProxy();
        this.divertTacticsService = proxyService.getDivertTacticsService();
        this.filterService = proxyService.getFilterService();
        this.zoneMgrNorthSerice = proxyService.getZoneMgrNorthSerice();
        this.zoneServiceService = proxyService.getZoneServiceService();
        this.commonUtilService = proxyService.getCommonUtilService();
        this.zoneFeatureStatusService = proxyService.getZoneFeatureStatusService();
        this.attackDataService = proxyService.getAttackDataService();
        this.zoneDeviceService = proxyService.getZoneDeviceService();
        this.attackTypeInfoService = proxyService.getAttackTypeInfoService();
        this.aticDeviceService = proxyService.getAticDeviceService();
        this.defendGroupService = proxyService.getDefendGroupService();
        this.dataStatService = proxyService.getDataStatService();
        this.collectorService = proxyService.getCollectorService();
        this.collectorDeviceService = proxyService.getCollectorDeviceService();
    }
    
    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }
    
    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }
    
    public ReportCollectorRMIProxy getReportCollectorRMIProxy() {
        return reportCollectorRMIProxy;
    }
    
    public void setReportCollectorRMIProxy(ReportCollectorRMIProxy reportCollectorRMIProxy) {
        this.reportCollectorRMIProxy = reportCollectorRMIProxy;
    }
    
    /**
     * 获取攻击数据服务
     *
     * @return 攻击数据服务
     */
    public IAttackDataService getAttackDataService() {
        return attackDataService;
    }    
    
    /** 注入 攻击数据服务.
     *
     * @param attackDataService 攻击数据服务
     */
    public void setAttackDataService(IAttackDataService attackDataService) {
        this.attackDataService = attackDataService;
    }
        
    /**
     * 获取区域功能状态服务
     *
     * @return 区域功能状态服务
     */
    public IZoneFeatureStatusService getZoneFeatureStatusService() {
        return zoneFeatureStatusService;
    }
    
    /** 注入  区域功能状态服务.
     *
     * @param zoneFeatureStatusService 区域功能状态服务
     */
    public void setZoneFeatureStatusService(IZoneFeatureStatusService zoneFeatureStatusService) {
        this.zoneFeatureStatusService = zoneFeatureStatusService;
    }
    
     
    /**
     * 获取 commonUtil 服务.
     *
     * @return  commonUtil 服务
     */
    public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }
    
    /**
     * 注入 commonUtil 服务.
     *
     * @param commonUtilService  commonUtil 服务
     */
    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }

    /**
     * 获取区域与业务配置服务
     *
     * @return 区域与业务配置服务
     */
    public IZoneServiceService getZoneServiceService() {
        return zoneServiceService;
    }
    
    /** 注入区域与业务配置服务.
     *
     * @param zoneServiceService 区域与业务配置服务
     */
    public void setZoneServiceService(IZoneServiceService zoneServiceService) {
        this.zoneServiceService = zoneServiceService;
    }
    
    public IZoneMgrNorthSerice getZoneMgrNorthSerice() {
        return zoneMgrNorthSerice;
    }
    
    public void setZoneMgrNorthSerice(IZoneMgrNorthSerice zoneMgrNorthSerice) {
        this.zoneMgrNorthSerice = zoneMgrNorthSerice;
    }
        
    public IDivertTacticsService getDivertTacticsService() {
        return divertTacticsService;
    }

    public void setDivertTacticsService(IDivertTacticsService divertTacticsService) {
        this.divertTacticsService = divertTacticsService;
    }

    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    @Override    
    public int getUnit(Long zoneId) throws RemoteException {
        // Returns pps when CommonUtil.includesV1R1 matches any of the zone's devices, otherwise
        // bps.
        List<AticDevice> deivceList = aticDeviceService.getDeviceByZoneId(zoneId);
        boolean incluesV1R1 = CommonUtil.includesV1R1(deivceList);
        return incluesV1R1 ? UNITTYPE_PPS : UNITTYPE_BPS;
    }
        
    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized Map<String, List<PortalReturnData>> getFlowCompareData(DataStatConditionQueryBean queryBean)
        throws RemoteException {
        // Both lists start empty, so handleFlowData always gets non-null input even when only one
        // side is queried.
        List<FlowCompareForm> cleanResult = new ArrayList<FlowCompareForm>();
        List<FlowCompareForm> detectResult = new ArrayList<FlowCompareForm>();
        // With no device IP, two passes run: all clean devices, then all detect devices. The bean
        // is changed in place, so the caller sees the detect sentinel afterwards. Each
        // prepareFlowData call rebuilds the shared collector map, so it must stay directly before
        // its own fetchFlowData.
        if (null == queryBean.getDeviceIp()) {
            queryBean.setDeviceIp(String.valueOf(ALL_CLEAN_DEVICE));
            queryBean.setDevSerType(DEVICE_SERVICE_TYPE_CLEAN);
            FlowCompareConditionForm cleanCondition = prepareFlowData(queryBean);
            cleanResult = fetchFlowData(cleanCondition);
            
            // 检测
            queryBean.setDeviceIp(String.valueOf(ALL_DETECT_DEVICE));
            queryBean.setDevSerType(DEVICE_SERVICE_TYPE_DETECT);
            FlowCompareConditionForm detectCondition = prepareFlowData(queryBean);
            detectResult = fetchFlowData(detectCondition);
        } else {
            // For one named device, the bean's service type decides where the results go. Detect
            // results feed the detect series; any other type, including 2, feeds the clean in and
            // out series.
            FlowCompareConditionForm condition = prepareFlowData(queryBean);
            if (DEVICE_SERVICE_TYPE_DETECT == queryBean.getDevSerType()) {
                detectResult = fetchFlowData(condition);
            } else {
                cleanResult = fetchFlowData(condition);
            }
        }
        
        // The map always holds INFLOW, OUTFLOW and DETECTFLOW, each then sorted with SortClass.
        Map<String, List<PortalReturnData>> result = handleFlowData(cleanResult, detectResult);
        sortData(result);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<PortalReturnData>> getAttackTrendData(DataStatConditionQueryBean queryBean)
        throws RemoteException {
        // Only the clean side is queried when no device is named; unlike getFlowCompareData, there
        // is no detect pass.
        if (null == queryBean.getDeviceIp()) {
            queryBean.setDeviceIp(String.valueOf(ALL_CLEAN_DEVICE));
            queryBean.setDevSerType(DEVICE_CLEAN);
        }
        DataStatConditionForm cleanCondition = prepareAttackData(queryBean);
        List<AttackTrendForm> cleanResult = fetchAttackData(cleanCondition);
        // The bean's data type picks pps (1) or kbps for every point; null falls back to kbps.
        Map<String, List<PortalReturnData>> result = handleAttackData(cleanResult, queryBean.getDataType());
        sortData(result);
        return result;
    }

    /**
     * 对每组数据按时间排序
     *
     * @param result 按类别分组的数据
     */
    protected void sortData(Map<String, List<PortalReturnData>> result) {
        // One comparator instance serves every series, and each list is sorted in place inside the
        // map.
        SortClass<PortalReturnData> sort = new SortClass<PortalReturnData>();
        for (Map.Entry<String, List<PortalReturnData>> entry : result.entrySet()) {
            Collections.sort(entry.getValue(), sort);
        }
    }
    /**
     * Flattens the map values into a new list and orders it with SortByValue. Keys are dropped, so
     * each PortalReturnData must carry its own key, as handleIpTopNData sets it.
     */
    protected List<PortalReturnData> sortDataByValue(Map<String, PortalReturnData> result) {
        List<PortalReturnData> allData = new ArrayList<PortalReturnData>();
        for (Map.Entry<String, PortalReturnData> entry : result.entrySet()) {
            allData.add(entry.getValue());
        }
        SortByValue<PortalReturnData> sort = new SortByValue<PortalReturnData>();
        Collections.sort(allData, sort);
        return allData;
    }
    
    /*
     * <p>
     * 获取属于该防护组且在设备列表中的设备IP，并将其从设备列表中移除
     * </p>
     * @param form 防护组
     * @param deviceList 设备列表
     * @return 设备IP列表
     */
    private List<String> everyRedunDefendGroupIpList(DefendGroupForm form, List<AticDevice> deviceList) {
        List<String> ipList = new ArrayList<String>();
        
        if (null == form) {
            return ipList;
        }
        
        // For each device id in the group, the matching entry is removed from deviceList during
        // iteration. As a result, a device lands in at most one redundancy group's list and the
        // caller's list shrinks. IPs are normalized with AticUtil.formatIpAddress.
        for (Long firewallId : form.getFirewallIds()) {
            AticDevice device = aticDeviceService.getDeviceByMoid(firewallId);
            Iterator<AticDevice> iter = deviceList.iterator();
            
            while (iter.hasNext()) {
                AticDevice fireallLoop = iter.next();
                if (fireallLoop.getMoId() == device.getMoId()) {
                    String devIp = AticUtil.formatIpAddress(device.getIpAddress());
                    ipList.add(devIp);
                    iter.remove();
                }
            }
        }
        return ipList;
    }
    
    /** 根据查询条件，从采集器中取得流量数据.
     * @param flowCompareConditionForm the flow compare condition form
     * @return 流量数据
     */
    private List<FlowCompareForm> fetchFlowData(FlowCompareConditionForm flowCompareConditionForm) {
        List<FlowCompareForm> allList = new ArrayList<FlowCompareForm>();
        // Any error from queryFlowCompare is logged and swallowed. The caller then gets an empty
        // list, and the series for that side comes out empty.
        try {
            allList = queryFlowCompare(flowCompareConditionForm);
        } catch (LegoCheckedException legoException) {
            logger.error(legoException);
        } catch (Exception e) {
            logger.error("fetchFlowData error", e);
        }
        return allList;
    }
    
    /*
     * 功能:根据查询的数据列表，补齐没有数据的时间点，补齐的数据直接插入到列表中<br>
     * 参数：List<FlowCompareForm> flowCompareFormList 当前时间段的数据 <br>
     *     int first 最早的时间开始位置 <br>
     *     int next 第二个时间开始的位置<br>
     *     int timeSpan 每两个连续时间之间的间隔<br>
     */
    protected void fillContinuousTime(List<FlowCompareForm> flowCompareFormList, int first, int next, int timeSpan) {
        // Recursion ends once next runs past the end of the list. It uses one call level per
        // element, so very long lists deepen the stack to match.
        if (next < flowCompareFormList.size()) {
            FlowCompareForm firstForm = flowCompareFormList.get(first);
            FlowCompareForm nextForm = flowCompareFormList.get(next);
            // timeSpan must be positive, because timeGap / timeSpan below divides by it.
            long timeGap = nextForm.getLogTime() - firstForm.getLogTime();

            if (timeGap > timeSpan) {// 假如大于一个时间间隔，则说明中间有缺的数据
                List<FlowCompareForm> flowCompareFormListGap = new ArrayList<FlowCompareForm>();

                // Inserts timeGap / timeSpan - 1 zero points. Example with span 300 and samples at
                // 0 and 1200: the gap 1200 gives i = 1..3, points at 300, 600 and 900. A gap of
                // 1000 gives only 300 and 600, because of integer division.
                for (int i = 1; i < (timeGap / timeSpan); i++) { // NOPMD
                    FlowCompareForm flowCompareFormGap = new FlowCompareForm();
                    flowCompareFormGap.setLogTime(firstForm.getLogTime() + timeSpan);
                    flowCompareFormGap.setInFlow(0L);
                    flowCompareFormGap.setOutFlow(0L);
                    flowCompareFormGap.setAttackFlow(0L);
                    flowCompareFormGap.setMaxInFlow(0L);
                    flowCompareFormGap.setMaxAttackFlow(0L);
                    flowCompareFormGap.setReplyAttackFlow(0L);
                    flowCompareFormGap.setReplyInFlow(0L);
                    flowCompareFormGap.setReplyMaxAttackFlow(0L);
                    flowCompareFormGap.setReplyMaxInFlow(0L);
                    flowCompareFormGap.setReplyOutFlow(0L);
                    // Chaining through firstForm puts each new point one span after the point just
                    // built, not after the original sample.
                    firstForm = flowCompareFormGap;
                    flowCompareFormListGap.add(flowCompareFormGap);
                }
                // Gap points go in just before the later sample. The caller's list grows in place,
                // so it comes back completed.
                flowCompareFormList.addAll(next, flowCompareFormListGap); // NOPMD
                first++;
                // After insertion, the later sample sits at first + gap size, and comparison
                // resumes from it. Trace for [0,1200]: the list becomes [0,300,600,900,1200],
                // first becomes 1, nextIndex is 4, and the call with (4,5) ends at once.
                int nextIndex = first + flowCompareFormListGap.size();
                fillContinuousTime(flowCompareFormList, nextIndex, nextIndex + 1, timeSpan);
            } else {
                // No gap: both indices move one step forward.
                first++;
                next++;
                fillContinuousTime(flowCompareFormList, first, next, timeSpan);
            }
        }
    }
    
    /** 根据收集器分组设备
     * <p>
     * 根据收集器，对传入的防火墙进行分组
     * </p>
     * @param deviceId 设备ID
     * @param firewallList 防火墙列表
     * @param collectorDeviceMaps 采集器IP与设备IP列表的map
     * @return 分组设备
     */
    private Map<String, List<String>>
        generateCollectorDeviceMap(long deviceId, List<AticDevice> firewallList,
            Map<String, List<String>> collectorDeviceMaps) {
        for (AticDevice firewall : firewallList) {
            // A null entry is rejected with an error only when a specific device was requested,
            // not for the all-device sentinels.
            if (deviceId != ALL_CLEAN_DEVICE && deviceId != ALL_DETECT_DEVICE
                && null == firewall) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_NODEVICE);
            }

            CollectorInfo collectorInfo = null;
            Long collectorId = collectorDeviceService.getCollectorIdByDevId(firewall.getMoId());
            
            // Devices with no collector id or no collector record are skipped, so they add nothing
            // to any query.
            if (null == collectorId
                || null == (collectorInfo = collectorService.getCollectorInfo(collectorId))) {
                logger.info("collector is not exist ");
                continue;
            }
            
            // An offline collector is only logged here; its devices are still grouped and later
            // queried.
            if (COLLECTOR_STATUS_OFFLINE == collectorInfo.getStatus()) {
                logger.info("collector is offline " + collectorId);
            }
            // The map is keyed by collector IP, so collector records with equal IPs share one
            // list.
            List<String> deviceIpList = collectorDeviceMaps.get(collectorInfo.getIpAddress());
            if (null == deviceIpList) {
                deviceIpList = new ArrayList<String>();
                collectorDeviceMaps.put(collectorInfo.getIpAddress(), deviceIpList);
            }
            // A device IP is kept once per collector even if the device appears twice in the
            // input.
            if (!deviceIpList.contains(firewall.getIpAddress())) {
                deviceIpList.add(firewall.getIpAddress());
            }
        }
        return collectorDeviceMaps;
    }
    
    /**
     * Getter method for property <tt>collectorDeviceService</tt>.
     * @return property value of collectorDeviceService
     */
    public ICollectorDeviceService getCollectorDeviceService() {
        return collectorDeviceService;
    }

    /**
     * Getter method for property <tt>collectorService</tt>.
     * @return property value of collectorService
     */
    public ICollectorService getCollectorService() {
        return collectorService;
    }

    /**
     * Getter method for property <tt>dataStatService</tt>.
     * @return property value of dataStatService
     */
    public IDataStatService getDataStatService() {
        return dataStatService;
    }
    
    /**
     * Getter method for property <tt>defendGroupService</tt>.
     * @return property value of defendGroupService
     */
    public IDefendGroupService getDefendGroupService() {
        return defendGroupService;
    }

    /**
     * Getter method for property <tt>attackTypeInfoService</tt>.
     * @return property value of attackTypeInfoService
     */
    public IAttackTypeInfoService getAttackTypeInfoService() {
        return attackTypeInfoService;
    }

    /**
     * Setter method for property.<br>
     * @param attackTypeInfoService value to be assigned to property attackTypeInfoService
     */
    public void setAttackTypeInfoService(IAttackTypeInfoService attackTypeInfoService) {
        this.attackTypeInfoService = attackTypeInfoService;
    }

    /**
     * 获取属于清洗或者检测设备
     *
     * @param datastatConditionForm 查询条件
     * @return 属于清洗或者检测设备
     */
    private List<AticDevice> getFireWallOfCleanOrDetect(DataStatConditionForm datastatConditionForm) {
        List<AticDevice> firewallList = new ArrayList<AticDevice>();
        // Any id other than -1 returns detect devices. A null list from the service gives an empty
        // result, not null.
        if (datastatConditionForm.getDeviceId() == ALL_CLEAN_DEVICE) {
            List<AticDevice> firewallListTemp = null;
            // 如果当前设备是-1（所有清洗设备）
            firewallListTemp = aticDeviceService.getCleanDevice();
            if (null != firewallListTemp) {
                firewallList.addAll(firewallListTemp);
            }
        } else { // 否则取所有检测设备
            List<AticDevice> firewallListTemp = aticDeviceService.getDetectDevice();
            if (null != firewallListTemp) {
                firewallList.addAll(firewallListTemp);
            }
        }
        return firewallList;
    }
    
    /**
     * 按冗余模式的防护组，获取各组的设备IP列表
     *
     * @param firewallList 设备列表
     * @return 各冗余组的设备IP列表
     */
    private List<List<String>> getRedunFirewallIpList(List<AticDevice> firewallList) {
        List<List<String>> result = new ArrayList<List<String>>();
        
        // Only redundancy-mode groups contribute. Each group's IPs come from
        // everyRedunDefendGroupIpList, which also removes matched devices from firewallList.
        // Groups with no matching device are left out.
        List<DefendGroupForm> defendGroupList = defendGroupService.getAll();
        for (DefendGroupForm form : defendGroupList) {
            if (form.getDetectMode() == DEFEND_GROUP_DETECT_MODE_REDUNDANCY) {
                List<String> ipList = new ArrayList<String>();
                if (null != firewallList) {
                    ipList = everyRedunDefendGroupIpList(form, firewallList);
                }
                
                if (!ipList.isEmpty()) {
                    result.add(ipList);
                }
            }
        }
        return result;
    }

    /**
     * 处理流量数据
     *
     * @param cleanResult 清洗设备流量数据
     * @param detectResult 检测设备流量数据
     * @return 按流量类型分组的数据
     */
    private Map<String, List<PortalReturnData>>
        handleFlowData(List<FlowCompareForm> cleanResult, List<FlowCompareForm> detectResult) {
        // Each clean record yields one INFLOW point (in flow, max in) and one OUTFLOW point (out
        // flow, max out) with the same time. Detect records yield only a DETECTFLOW point from
        // their in values. All three keys are present even when their lists are empty.
        Map<String, List<PortalReturnData>> resultMap = new HashMap<String, List<PortalReturnData>>();
        List<PortalReturnData> inCleanData = new ArrayList<PortalReturnData>();
        List<PortalReturnData> outCleanData = new ArrayList<PortalReturnData>();
        if (null != cleanResult && !cleanResult.isEmpty()) {
            for (FlowCompareForm eachClean : cleanResult) {
                PortalReturnData inEachBean = new PortalReturnData();
                inEachBean.setTime(eachClean.getLogTime());
                inEachBean.setValue(eachClean.getInFlow());
                inEachBean.setMaxValue(eachClean.getMaxInFlow());
                inCleanData.add(inEachBean);
                PortalReturnData outEachBean = new PortalReturnData();
                outEachBean.setTime(eachClean.getLogTime());
                outEachBean.setValue(eachClean.getOutFlow());
                outEachBean.setMaxValue(eachClean.getMaxOutFlow());
                outCleanData.add(outEachBean);
            }
        }
        resultMap.put("INFLOW", inCleanData);
        resultMap.put("OUTFLOW", outCleanData);
        List<PortalReturnData> detectData = new ArrayList<PortalReturnData>();
        if (null != detectResult && !detectResult.isEmpty()) {
            for (FlowCompareForm eachClean : detectResult) {
                PortalReturnData detectEachBean = new PortalReturnData();
                detectEachBean.setTime(eachClean.getLogTime());
                detectEachBean.setValue(eachClean.getInFlow());
                detectEachBean.setMaxValue(eachClean.getMaxInFlow());
                detectData.add(detectEachBean);
            }
        }
        resultMap.put("DETECTFLOW", detectData);

        return resultMap;
    }
    
    /**
     * 准备流量数据查询条件
     *
     * @param queryBean 查询对象
     * @return 流量查询条件
     */
    private FlowCompareConditionForm prepareFlowData(DataStatConditionQueryBean queryBean) {
        FlowCompareConditionForm flowCompareConditionForm = new FlowCompareConditionForm();
        
        // 设备ID和设备IP：-1 ： 所有清洗设备 ,-2：所有检测设备
        processDeviceParam(queryBean, flowCompareConditionForm);
        if (null != queryBean.getZoneId()) {
            flowCompareConditionForm.setZoneId(queryBean.getZoneId());
        }
        // An empty zone IP or "0" is sent as null, so the collector does not filter by zone IP.
        flowCompareConditionForm.setZoneIp((AticUtil.isNull(queryBean.getZoneIp()) || "0".equals(queryBean
            .getZoneIp()) ? null : queryBean.getZoneIp()));
        // 流的方向
        flowCompareConditionForm.setDirection(queryBean.getDirection());
        // 起始行
        if (null != queryBean.getStartRow()) {
            // Start row and page size are set only when the bean has them; otherwise the form's
            // defaults stay.
            flowCompareConditionForm.setStart(queryBean.getStartRow());
        }

        // 页面分页大小
        if (null != queryBean.getLimit()) {
            flowCompareConditionForm.setPageSize(queryBean.getLimit());
        }
        
        // 是否是服务组
        flowCompareConditionForm.setIsServiceGroup(false);
        
        // 业务类型
        flowCompareConditionForm.setBizType(Integer.valueOf(BIZ_TYPE_ALL));
        
        // 业务id
        flowCompareConditionForm.setBizId(BIS_ALL);

        // 结束时间和开始时间
        processFlowTimeParams(queryBean.getStartTime(), queryBean.getEndTime(), flowCompareConditionForm);

        // 协议类型，如果没有或者为空，获取全部数据，否则获取对应类型
        if (null != queryBean.getProtocol()) {
            flowCompareConditionForm.setProtocol(queryBean.getProtocol());
        } else {
            flowCompareConditionForm.setProtocol(PROTOCOL_ALL);
        }
        int unitTypeBPS = 0;
        // Unit defaults to 0 (bps) when the bean has no data type; the local variable has the same
        // value as UNITTYPE_BPS.
        flowCompareConditionForm.setUnit(queryBean.getDataType() == null ? unitTypeBPS : queryBean.getDataType());
        return flowCompareConditionForm;
    }
    /**
     * 设置流量查询的开始、结束时间和时间类型
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param flowCompareConditionForm 流量查询Form
     */
    private void processFlowTimeParams(long startTime, long endTime,
        FlowCompareConditionForm flowCompareConditionForm) {
        // 结束时间
        endTime = AticPortalUtil.compareSystemCurrentTime(endTime);
        // The adjusted end time is stored first, because the start is derived from it.
        flowCompareConditionForm.setEndTime(endTime);

        // 开始时间
        Long endTimes = endTime;
        Long startTimeTemp = AticPortalUtil.compareSystemCurrentTime(startTime);
        // A start later than the end is pulled back to the end, so getRealStartTime never gets
        // start > end. Example: start 5000 and end 4000 give start 4000.
        startTimeTemp = (startTimeTemp > endTime ? endTimes : startTimeTemp);

        // 开始时间
        startTime = AticPortalUtil.getRealStartTime(startTimeTemp, endTime);

        flowCompareConditionForm.setStartTime(startTime);
        // 时间类型
        flowCompareConditionForm.setTimeSpanType(AticPortalUtil.getTimeSpanType(endTime, startTime));
    }

    /**
     * 设置攻击数据查询的开始和结束时间
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param dataStatConditionForm 分析条件过滤传输对象
     */
    private void processAttackTimeParams(long startTime, long endTime,
        DataStatConditionForm dataStatConditionForm) {
        // Same clamping as processFlowTimeParams, but no time span type is set; getAllTimeData
        // derives its slot from start and end itself.
        Long endTim = AticPortalUtil.compareSystemCurrentTime(endTime);

        Long startTimeTemp = AticPortalUtil.compareSystemCurrentTime(startTime);
        startTimeTemp = startTimeTemp > endTim ? endTim : startTimeTemp;

        startTime = AticPortalUtil.getRealStartTime(startTimeTemp, endTim);
        dataStatConditionForm.setStartTime(startTime);
        dataStatConditionForm.setEndTime(endTim);
    }

    /**
     * 对数据进行排序，同时，将时间点相同的数据归结为一个
     * 
     * @param flowCompareList 流量数据
     * @return 合并后的数据
     */
    private List<FlowCompareForm> processAdd(List<FlowCompareForm> flowCompareList) {
        // Sorting by logTime ascending places equal times next to each other, which the merge loop
        // below depends on.
        Collections.sort(flowCompareList, FlowCompareComparator.getComparatorByFieldName("logTime",
            "asc"));
        ListIterator<FlowCompareForm> iter = flowCompareList.listIterator();
        while (iter.hasNext()) {
            FlowCompareForm first = iter.next();
            while (iter.hasNext()) {
                FlowCompareForm next = iter.next();
                if (next.getLogTime() != first.getLogTime()) {
                    // At the first differing time, a fresh iterator is placed so the next next()
                    // returns that differing record, which becomes the new first.
                    iter = flowCompareList.listIterator(iter.previousIndex());
                    break;
                } else {
                    // Records with the same time are folded into the first and the duplicate is
                    // removed. Example: two records at 600 with in flow 10 and 15 become one
                    // record with in flow 25.
                    first.setAttackFlow(first.getAttackFlow() + next.getAttackFlow());
                    first.setInFlow(first.getInFlow() + next.getInFlow());
                    first.setMaxAttackFlow(first.getMaxAttackFlow() + next.getMaxAttackFlow());
                    first.setMaxInFlow(first.getMaxInFlow() + next.getMaxInFlow());
                    first.setOutFlow(first.getOutFlow() + next.getOutFlow());

                    // Reply fields are summed only when the first record has a reply attack flow;
                    // all reply fields of both records must then be non-null.
                    if (null != first.getReplyAttackFlow()) {
                        first.setReplyAttackFlow(first.getReplyAttackFlow() + next.getReplyAttackFlow());
                        first.setReplyInFlow(first.getReplyInFlow() + next.getReplyInFlow());
                        first.setReplyMaxAttackFlow(first.getReplyMaxAttackFlow() + next.getReplyMaxAttackFlow());
                        first.setReplyMaxInFlow(first.getReplyMaxInFlow() + next.getReplyMaxInFlow());
                        first.setReplyOutFlow(first.getReplyOutFlow() + next.getReplyOutFlow());
                    }

                    // Removal goes through the same iterator, which keeps it valid for the
                    // following next().
                    iter.remove();
                }
            }
        }
        return flowCompareList;
    }
    
    /**
     * 处理设备参数，并按采集器对设备分组
     *
     * @param queryBean 查询对象
     * @param flowCompareConditionForm 查询条件
     */
    private void processDeviceParam(DataStatConditionQueryBean queryBean,
        FlowCompareConditionForm flowCompareConditionForm) {
        // 设备ID和设备IP：-1 ： 所有清洗设备 ,-2：所有检测设备
        String devIp = queryBean.getDeviceIp();
        int devType = queryBean.getDevSerType();
        long deviceId = -1;
        // The device IP must be non-null. The two sentinel strings map to their ids; any other
        // value is looked up as a device IP.
        if (devIp.equals(String.valueOf(ALL_CLEAN_DEVICE))) {
            deviceId = ALL_CLEAN_DEVICE;
        } else if (devIp.equals(String.valueOf(ALL_DETECT_DEVICE))) {
            deviceId = ALL_DETECT_DEVICE;
        } else {
            deviceId = aticDeviceService.getMoidByIP(devIp);
        }
        // Replaces the shared device list, and the map is cleared before regrouping, so no entries
        // from an earlier request remain.
        flowFirewallList = processDeviceParams(deviceId, devType, flowCompareConditionForm);
        
        collectorDeviceMap.clear();
        generateCollectorDeviceMap(deviceId, flowFirewallList, collectorDeviceMap);
    }
    
    private List<AticDevice> processDeviceParams(long deviceId, int devType, BaseConditionForm conditionForm) {
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        datastatConditionForm.setDeviceId(deviceId);
        List<AticDevice> firewallList = null;
        
        // For the sentinels, the condition's device type is forced to clean or detect. For one
        // device, the caller's type is kept and the list holds whatever getDeviceByMoid returned.
        if (deviceId == ALL_CLEAN_DEVICE) {
            conditionForm.setDeviceType(DEVICE_SERVICE_TYPE_CLEAN);
            firewallList = getFireWallOfCleanOrDetect(datastatConditionForm);
        } else if (deviceId == ALL_DETECT_DEVICE) {
            conditionForm.setDeviceType(DEVICE_SERVICE_TYPE_DETECT);
            firewallList = getFireWallOfCleanOrDetect(datastatConditionForm);
        } else {
            firewallList = new ArrayList<AticDevice>();
            AticDevice firewall = aticDeviceService.getDeviceByMoid(deviceId);
            firewallList.add(firewall);
            conditionForm.setDeviceType(devType);
        }
        return firewallList;
    }
    
    
    private List<FlowCompareForm> processResult(List<FlowCompareForm> allList, int timeType) {
        // Merges same-time records first, then fills missing points with the gap that
        // AticPortalUtil.getGapTime gives for this time span type.
        List<FlowCompareForm> result = processAdd(allList);
        fillContinuousTime(result, 0, 1, AticPortalUtil.getGapTime(timeType));
        return result;
    }
    
    
    private List<FlowCompareForm> queryFlowCompare(FlowCompareConditionForm flowCompareConditionForm) {
        
        List<FlowCompareForm> flowCompareList = null;
        List<FlowCompareForm> allList = new ArrayList<FlowCompareForm>();
        // Sends one query per collector, narrowing the shared condition to that collector's
        // devices by overwriting its device IP list. A failing collector is logged and skipped, so
        // the others still contribute.
        for (Map.Entry<String, List<String>> entry : collectorDeviceMap.entrySet()) {
            flowCompareConditionForm.setDeviceIpList(entry.getValue());
            try {
                // 流量对比数据 查询
                flowCompareList = dataStatService.queryFlowCompare(flowCompareConditionForm, entry.getKey());  
                allList.addAll(flowCompareList);
            } catch (Exception e) {
                logger.error("queryFlowCompare error" , e);
            }
        }

        getRedunFirewallIpList(flowFirewallList);
        // Results from all collectors are concatenated first, so equal times from different
        // collectors are summed in processAdd.
        return processResult(allList, flowCompareConditionForm.getTimeSpanType());
    }
    
    
    
    /**
     * Setter method for property.<br>
     * @param collectorDeviceService value to be assigned to property collectorDeviceService
     */
    public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService) {
        this.collectorDeviceService = collectorDeviceService;
    }

    /**
     * Setter method for property.<br>
     * @param collectorService value to be assigned to property collectorService
     */
    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    /**
     * Setter method for property.<br>
     * @param dataStatService value to be assigned to property dataStatService
     */
    public void setDataStatService(IDataStatService dataStatService) {
        this.dataStatService = dataStatService;
    }

    /**
     * Setter method for property.<br>
     * @param defendGroupService value to be assigned to property defendGroupService
     */
    public void setDefendGroupService(IDefendGroupService defendGroupService) {
        this.defendGroupService = defendGroupService;
    }

    /**
     * Groups points by attack type name in first-seen order. The value is pps when dataType is 1
     * and kbps otherwise, including null.
     */
    private Map<String, List<PortalReturnData>> handleAttackData(List<AttackTrendForm> cleanResult, Integer dataType) {
        Map<String, List<PortalReturnData>> resultMap = new HashMap<String, List<PortalReturnData>>();
        for (AttackTrendForm each : cleanResult) {
            String key = each.getAttackTypeName();
            PortalReturnData data = new PortalReturnData();
            data.setTime(each.getDateTime());
            if (null != dataType && UNITTYPE_PPS == dataType) {
                data.setValue(each.getAttackTypePackagePps());
            } else {
                data.setValue(each.getAttackTypePackageKbps());
            }
            if (resultMap.containsKey(key)) {
                resultMap.get(key).add(data);
            } else {
                List<PortalReturnData> dataList = new ArrayList<PortalReturnData>();
                dataList.add(data);
                resultMap.put(key, dataList);
            }
        }
        return resultMap;
    }
    
    /** 根据查询条件，从采集器中取得攻击数据.
     * @param datastatConditionForm 查询条件
     * @return 攻击数据
     */
    private List<AttackTrendForm> fetchAttackData(DataStatConditionForm datastatConditionForm) {
        List<AttackTrendForm> attackTrendFormList = null;

        Map<String, List<AttackTrendForm>> allCollectorAttackTypeForm = null;
        // Positive ids select one device. Zero and the negative sentinels select the clean or
        // detect device set grouped by collector.
        if (datastatConditionForm.getDeviceId() > 0) { // 如果是单台设备
            allCollectorAttackTypeForm = getSingleDeviceData(datastatConditionForm);
        } else { // 如果是多台设备
            List<AticDevice> allCleanDevList = getFireWallOfCleanOrDetect(datastatConditionForm);
            Map<Long, List<AticDevice>> collectDevMap = null;
            collectDevMap = getCollectDevMap(allCleanDevList);
            // Collectors are queried in turn and their maps merged with putAll, so a key returned
            // by an earlier collector is replaced by a later collector's entry.
            allCollectorAttackTypeForm = getAllAttackTrendData(collectDevMap, datastatConditionForm);
            
        }
        
        // Filter services are looked up from the service context on each call. If either is
        // missing, the affected records keep their names and an error is logged.
        IFilterService filterServices =
            ServiceContext.getInstance().getService("filterService",
                IFilterService.class);
        
        INpFilterService npfilterService =
            ServiceContext.getInstance().getService("npFilterService",
                INpFilterService.class);
            
        for (List<AttackTrendForm> forms : allCollectorAttackTypeForm.values()) {
            for (AttackTrendForm form : forms) {
                // Naming by attack type: exactly 2000 gets a fixed resource text. 2001 to 79999
                // use the filter name for id type − 2000, or "unknownFilter" plus that id. Exactly
                // 80000 gets a fixed text. Higher values use the NP filter name for id type −
                // 80000, falling back to the 80000 text. Example: 2012 maps to filter 12.
                if (form.getAttackType() == FILTER_ATTACK_TYPE_INIT) {
                    //其他
                    String attackTypeName = 
                            AticUtil.getText("atic.attack.type.62");
                    form.setAttackTypeName(attackTypeName);
                } else if (form.getAttackType() >= FILTER_ATTACK_TYPE_INIT 
                        && form.getAttackType() < NP_FILTER_ATTACK_TYPE_INIT) {
                    if (null != filterServices) {
                        FilterForm filterForm =
                            filterServices.queryFilterName(form.getAttackType() - FILTER_ATTACK_TYPE_INIT);
                        if (null != filterForm && null != filterForm.getFilterName()) {
                            form.setAttackTypeName(filterForm.getFilterName());
                        } else {
                            form.setAttackTypeName("unknownFilter" + (form.getAttackType() - FILTER_ATTACK_TYPE_INIT));
                        }
                    } else {
                        logger.error("get filter service failed. filter attack type : " + form.getAttackType());
                    }
                } else if (form.getAttackType() >= NP_FILTER_ATTACK_TYPE_INIT) {
                    if (form.getAttackType() == NP_FILTER_ATTACK_TYPE_INIT) {
                        String attackTypeName = AticUtil.getText("atic.attack.type.80000");
                        form.setAttackTypeName(attackTypeName);
                    } else if (null != npfilterService) {
                        NPFilterForm npfilterTemp =
                            npfilterService.queryNPFilterFormByfilterId(form.getAttackType()
                                - NP_FILTER_ATTACK_TYPE_INIT);
                        if (null != npfilterTemp && null != npfilterTemp.getFilterName()) {
                            form.setAttackTypeName(npfilterTemp.getFilterName());
                        } else {
                            form.setAttackTypeName(AticUtil.getText("atic.attack.type.80000"));
                        }
                    } else {
                        logger.error("get np filter service failed. filter attack type : " + form.getAttackType());
                    }
                }
            }
        }
        
        // All collectors' lists are flattened. Then same-time, same-name records are merged and
        // missing time points are filled.
        List<AttackTrendForm> allForm = new ArrayList<AttackTrendForm>();
        for (Map.Entry<String, List<AttackTrendForm>> entry : allCollectorAttackTypeForm.entrySet()) {
            allForm.addAll(entry.getValue());
        }
        
        attackTrendFormList = getTopNForm(allForm);
        
        attackTrendFormList = getAllTimeData(attackTrendFormList,
            datastatConditionForm.getStartTime(),
            datastatConditionForm.getEndTime());
        return attackTrendFormList;
    }
    
    /**
     * [从采集器中取得攻击数据]
     * 
     * @param datastatConditionForm 查询条件
     * @return 攻击数据
     */
    private Map<String, List<AttackTrendForm>>
        getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        // Each missing piece (device, device IP, collector id, collector info) raises an error,
        // and so does an offline collector. Only the remote call itself is caught, which turns a
        // failure into an empty map.
        AticDevice firewall = aticDeviceService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null == firewall || null == firewall.getIpAddress()) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_NODEVICE);
        }
        // Puts the device IP on the caller's form, where the collector query reads it.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        // 判断当前采集器的状态
        Long collectorId = collectorDeviceService.getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
        }
        if (COLLECTOR_STATUS_OFFLINE == collectorInfo.getStatus()) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
        }
        Map<String, List<AttackTrendForm>> allCollectorAttackTypeForm =
            new HashMap<String, List<AttackTrendForm>>();
        try {
            allCollectorAttackTypeForm =
                dataStatService.getAttackTrend(datastatConditionForm, collectorInfo.getIpAddress());
        } catch (Exception e) {
            logger.error("getSingleDeviceData error" , e);
        }
        return allCollectorAttackTypeForm;
    }
    
    private DataStatConditionForm prepareAttackData(DataStatConditionQueryBean queryBean) {
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        // Any failure inside, such as a null device IP or a failed lookup, is logged and rethrown
        // wrapped in LegoCheckedException.
        try {
            // 设备ID和设备IP：-1 ： 所有清洗设备 ,-2：所有检测设备
            String devIp = queryBean.getDeviceIp();
            int devType = queryBean.getDevSerType();
            long deviceId = -1;
            // Same sentinel mapping as processDeviceParam; other IPs are resolved to a device id.
            if (devIp.equals(String.valueOf(ALL_CLEAN_DEVICE))) {
                deviceId = ALL_CLEAN_DEVICE;
            } else if (devIp.equals(String.valueOf(ALL_DETECT_DEVICE))) {
                deviceId = ALL_DETECT_DEVICE;
            } else {
                deviceId = aticDeviceService.getMoidByIP(devIp);
            }

            // 设备id
            datastatConditionForm.setDeviceId(deviceId);
            datastatConditionForm.setDevSerType(devType);
            // 区域id
            datastatConditionForm.setZoneId(queryBean.getZoneId());
            // 是否是服务组
            datastatConditionForm.setIsServiceGroup(false);
            // 业务id
            datastatConditionForm.setBisId(BIS_ALL);

            // zone ip
            datastatConditionForm.setZoneIp(queryBean.getZoneIp());
            // 流的方向
            datastatConditionForm.setDirection(queryBean.getDirection());
            long startTime = queryBean.getStartTime();
            long endTime = queryBean.getEndTime();
            processAttackTimeParams(startTime, endTime, datastatConditionForm);
            // 设置攻击类型
            List<String> attackTypeKey = new ArrayList<String>();
            List<String> attackTypeValue = new ArrayList<String>();
            // Key and value lists are filled in the same map iteration, so index i of both lists
            // describes the same attack type.
            Map<Integer, String> attackTypeMap = attackTypeInfoService.getAllAttackType();
            for (Map.Entry<Integer, String> each : attackTypeMap.entrySet()) {
                attackTypeKey.add(each.getKey() + "");
                attackTypeValue.add(each.getValue());
            }
            datastatConditionForm.setAttackTypeKey(attackTypeKey);
            datastatConditionForm.setAttackTypeValue(attackTypeValue);
        } catch (Exception e) {
            logger.error("prepareAttackData error" , e);
            throw new LegoCheckedException(e.getMessage(), e);
        }
        return datastatConditionForm;
    }
    
    
    private List<AttackTrendForm> getTopNForm(List<AttackTrendForm> allForm) {
        // Duplicate pairs share time and attack type name. The inner index runs downward, so
        // removing index j never shifts entries still to be visited. The earlier record keeps the
        // summed values.
        for (int i = 0; i < allForm.size(); i++) {
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime()) &&
                        allForm.get(i).getAttackTypeName().equals(allForm.get(j).getAttackTypeName())) {
                    
                    dealWithSame(allForm, i, j);
                }
                
            }
        }
        return allForm;
        
    }

    /**
     * Adds j's pps and kbps into i, then removes j; i must be below j so i's index stays valid.
     */
    private void dealWithSame(List<AttackTrendForm> allForm, int i, int j) {
        allForm.get(i).setAttackTypePackagePps(allForm.get(i).getAttackTypePackagePps()
                + allForm.get(j).getAttackTypePackagePps());
        allForm.get(i).setAttackTypePackageKbps(allForm.get(i).getAttackTypePackageKbps()
                + allForm.get(j).getAttackTypePackageKbps());
    
        allForm.remove(j);
        
    }
    /**
     * [获取所有攻击趋势数据]<br>
     * 
     * @param collectDevMap 采集器与设备的对应关系
     * @param datastatConditionForm 查询条件
     * @return 攻击数据
     */
    private Map<String, List<AttackTrendForm>>
        getAllAttackTrendData(Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {
        Map<String, List<AttackTrendForm>> allCollectorRequestTrendForm =
            new HashMap<String, List<AttackTrendForm>>();
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            // Relies on getCollectDevMap having kept only collectors whose info was found when
            // grouping.
            String collectorIp = collectorService.getCollectorInfo(entry.getKey()).getIpAddress();
            // The same condition form is reused for every collector. Its device IP list is
            // replaced each time, so only this collector's devices are requested.
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for (AticDevice firewall : entry.getValue()) {
                if (null == datastatConditionForm.getDeviceIpList()) {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
            
            Map<String, List<AttackTrendForm>> tempMap = new HashMap<String, List<AttackTrendForm>>();
            try {
                tempMap = dataStatService.getAttackTrend(datastatConditionForm, collectorIp);
            } catch (Exception e) {
                logger.error("getAllAttackTrendData error" , e);
            }
            // A failed collector contributes an empty map, so the request still returns data from
            // the others.
            allCollectorRequestTrendForm.putAll(tempMap);
        }
        return allCollectorRequestTrendForm;
    }

    private Map<Long, List<AticDevice>> getCollectDevMap(List<AticDevice> firewallList) {
        Map<Long, List<AticDevice>> returnMap = new HashMap<Long, List<AticDevice>>();
        for (AticDevice firewall : firewallList) {
            // Devices without a collector record are skipped. An offline collector aborts the
            // whole request with an error.
            Long collectorId = collectorDeviceService.getCollectorIdByDevId(firewall.getMoId());
            if (null == collectorId
                || null == collectorService.getCollectorInfo(collectorId)) {
                continue;
            }
            if (COLLECTOR_STATUS_OFFLINE == collectorService.getCollectorInfo(collectorId).getStatus()) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
            }
            // Groups devices by collector id, keeping their input order within each group.
            if (null != returnMap.get(collectorId)) {
                returnMap.get(collectorId).add(firewall);
            } else {
                List<AticDevice> tmpList = new ArrayList<AticDevice>();
                tmpList.add(firewall);
                returnMap.put(collectorId, tmpList);
            }
        }
        return returnMap;
    }
    
    /**
     * 按时间跨度获取时间粒度：不足一天 300 秒，不足七天 3600 秒，其余 24*3600 秒
     *
     * @param endTime 结束时间
     * @param startTime 开始时间
     * @return Long returnValue
     */
    public static Long getTimeSpanType(long endTime, long startTime) {
        // Examples: a span of 7200 gives 300, 90000 gives 3600, and 604800 gives 86400. After the
        // first test fails, the lower bound in the second always holds.
        Long spanTime = endTime - startTime;
        if (spanTime < ONE_DAY_BY_SECOND) {
            return SPAN_TIME_300;
        } else if (spanTime < SEVEN_DAY_BY_SECOND && spanTime >= ONE_DAY_BY_SECOND) {
            return SPAN_TIME_3600;
        } 
        return SPAN_TIME_24_3600;
    }
    
    private List<AttackTrendForm> getAllTimeData(List<AttackTrendForm> attackTrendFormList, long startTime, long endTime) {
        // The start is adjusted again through AticPortalUtil.getRealStartTime before the slot size
        // is chosen.
        startTime = AticPortalUtil.getRealStartTime(startTime, endTime);
        long timeSlot = getTimeSpanType(endTime, startTime);
        List<String> attackTypeNameList = new ArrayList<String>();
        Long minTime = 0L;
        Long maxTime = 0L;
 
        for (int i = 0; i < attackTrendFormList.size(); i++) {
            AttackTrendForm form = attackTrendFormList.get(i);
            // minTime keeps the earliest time seen and, while still 0, takes the current record's
            // time; maxTime keeps the latest. An empty list leaves both at 0.
            minTime = (form.getDateTime() >= minTime && minTime != 0L) ? minTime : form.getDateTime();
            maxTime = (form.getDateTime() > maxTime) ? form.getDateTime() : maxTime;
            getAttackTypeNameList(form, attackTypeNameList);
        }
        
        Map<Long, List<AttackTrendForm>> map = new HashMap<Long, List<AttackTrendForm>>();
        // Buckets records by time from earliest to latest in slot steps; times off this grid fall
        // into no bucket. Example with slot 300 and times 600 and 1500: buckets 600, 900, 1200 and
        // 1500, with 900 and 1200 empty. Empty input makes one empty bucket at 0.
        while (minTime <= maxTime) {
            List<AttackTrendForm> tmpList = new ArrayList<AttackTrendForm>();
            for (AttackTrendForm form : attackTrendFormList) {
                if (form.getDateTime().equals(minTime)) {
                    tmpList.add(form);
                }
            }
            map.put(minTime, tmpList);
            minTime = minTime + timeSlot;
        }
        // Zero points are appended to the same list, so the returned list is not in time order;
        // getAttackTrendData sorts each series afterwards.
        getAttackTrendFormList(map, attackTypeNameList, attackTrendFormList);
        return attackTrendFormList;
    }
    
    private void getAttackTrendFormList(Map<Long, List<AttackTrendForm>> map, List<String> attackTypeNameList, 
        List<AttackTrendForm> attackTrendFormList) {
        // For each bucket, every known attack type name with no record there gets a zero pps and
        // kbps point. Example: with names A and B and an empty bucket at 900, two zero points are
        // added at 900.
        for (Map.Entry<Long, List<AttackTrendForm>> entry : map.entrySet()) {
            // 检查攻击类型
            for (int i = 0; i < attackTypeNameList.size(); i++) {
                boolean hasData = false;
                for (AttackTrendForm form : entry.getValue()) {
                    if (attackTypeNameList.get(i).equals(form.getAttackTypeName())) {
                        hasData = true;
                        break;
                    }
                }
                // 如果不包含此攻击类型的数据 添加0
                if (!hasData) {
                    AttackTrendForm form = new AttackTrendForm();
                    form.setDateTime(entry.getKey());
                    form.setAttackTypePackagePps(0L);
                    form.setAttackTypePackageKbps(0L);
                    form.setAttackTypeName(attackTypeNameList.get(i));  
                    attackTrendFormList.add(form);
                }
            }
        }
    }
    
    private void getAttackTypeNameList(AttackTrendForm form, List<String> attackTypeNameList) {
        // Filter types (2000 and up) never enter the name list, so no zero points are made for
        // them.
        if (form.getAttackType() >= FILTER_ATTACK_TYPE_INIT) {
            return;
        }
        boolean hasData = false;
        // A linear scan keeps the list free of duplicates, in first-seen order.
        for (int j = 0; j < attackTypeNameList.size(); j++) {
            if (attackTypeNameList.get(j).equals(form.getAttackTypeName())) {
                hasData = true;
                break;
            }
        }
        if (!hasData) {
            attackTypeNameList.add(form.getAttackTypeName());
        }
    }

    @Override
    public List<DeviceBean> getUserDevice(Long userId) throws RemoteException {
        List<DeviceBean> result = new ArrayList<DeviceBean>();
        // The id passed in is used as a zone id. A null id list gives an empty result, and ids
        // whose device no longer resolves are skipped.
        List<Long> devIds = zoneDeviceService.getDeviceIdsByZoneId(userId);
        for (int i = 0; devIds != null && i < devIds.size(); i++) {
            AticDevice ne = aticDeviceService.getDeviceByMoid(devIds.get(i));
            if (null != ne) {
                DeviceBean bean = new DeviceBean();
                bean.setDevId(devIds.get(i));
                bean.setDevIp(ne.getIpAddress());
                bean.setDevName(ne.getName());
                bean.setDevType(ne.getDdosType());
                result.add(bean);
            }
        }
        return result;
    }

    @Override
    public DataCollection<List<AttackExactReportDataLog>, Integer> getAttackLog(DataStatConditionQueryBean cds,
        String sortField, String sortType, String language) throws RemoteException {
        
        // Each failed step returns an empty collection with count 0: unknown device, no collector
        // id or id 0, no collector info, no client, or a remote error.
        AticDevice firewall = aticDeviceService.getDeviceByIp(cds.getDeviceIp());
        if (null == firewall) {
            return new DataCollection<List<AttackExactReportDataLog>, Integer>(
                new ArrayList<AttackExactReportDataLog>(), 0);
        }
        Long collectorId = collectorDeviceService.getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId || 0 == collectorId) {
            return new DataCollection<List<AttackExactReportDataLog>, Integer>(
                new ArrayList<AttackExactReportDataLog>(), 0);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            return new DataCollection<List<AttackExactReportDataLog>, Integer>(
                new ArrayList<AttackExactReportDataLog>(), 0);
        }
        DataStatCondition dsc = new DataStatCondition();
        // Query fields are copied by property name into the collector's condition type.
        AticUtil.copyProperties(cds, dsc);
        DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorInfo.getIpAddress());
        if (null == client) {
            return new DataCollection<List<AttackExactReportDataLog>, Integer>(
                new ArrayList<AttackExactReportDataLog>(), 0);
        }
        RmiTuple<List<AttackExactLog>, Integer> attackExactLogList = null;
        try {
            attackExactLogList = client.getAttackExactLog4Portal(dsc, sortField, sortType);
        } catch (Exception e) {
            logger.error("getAttackLog error", e);
            return new DataCollection<List<AttackExactReportDataLog>, Integer>(
                new ArrayList<AttackExactReportDataLog>(), 0);
        }
        
        DataCollection<List<AttackExactReportDataLog>, Integer> collections = null;
        // When the collector returns no tuple, collections stays null and null is returned.
        if (null != attackExactLogList) {
            List<AttackExactReportDataLog> formList = new ArrayList<AttackExactReportDataLog>();
            int count = attackExactLogList.getTotal();
            // Numbers are shown with thousands grouping and no decimals, so 1234567 becomes
            // "1,234,567".
            DecimalFormat df = new DecimalFormat("###,###");
            
            for (AttackExactLog attackLog : attackExactLogList.getObjs()) {
                AttackExactReportDataLog log = new AttackExactReportDataLog();
                AticUtil.copyProperties(attackLog, log);
                log.setSrcIp(trimData(log.getSrcIp()));
                // For the location attack type, the source IP is replaced by a country name in the
                // requested language.
                if (AticConstants.LOCATION_ATTACK_ID.toString().equals(log.getAttackType())
                    || AticConstants.LOCATION_ATTACK_ID.compareTo(log.getAttackTypeValue()) == 0) {
                    String names = IpLocationUtil.getCountryName(log.getSrcIp(), language, log.getDeviceIp());
                    log.setSrcIp(names);
                }
                log.setDropPacketsDisplay(df.format(attackLog.getDropPackets()));
                log.setDropBytesDisplay(df.format(attackLog.getDropBytes()));
                String unit = AticConstants.attackLogThresholdTrans(attackLog.getPpsOrKbps());
                // Zero is shown as "-", otherwise the number and unit. Multi-value records append
                // a second value after "/". Example: limit 1500 and second limit 0 give "1,500
                // <unit>/-".
                String limitValue =
                    attackLog.getLimit() == 0 ? "-" : df.format(attackLog.getLimit()) + " " + unit;
                String currentValue =
                    attackLog.getCurrent() == 0 ? "-" : df.format(attackLog.getCurrent()) + " "
                        + unit;
                if (attackLog.isMultiCurrent()) {
                    unit = AticConstants.attackLogThresholdTrans(attackLog.getPpsOrKbps1());
                    limitValue +=
                        "/" + (attackLog.getLimit1() == 0 ? "-" : df.format(attackLog.getLimit1()) + " " + unit);
                    currentValue +=
                        "/" +
                            (attackLog.getCurrent1() == 0 ? "-" : df.format(attackLog.getCurrent1()) + " " + unit);
                }
                log.setLimitDisplay(limitValue);
                log.setCurrentDisplay(currentValue);
                log.setDurationDisplay(df.format(attackLog.getDuration()));
                // For exactly 2000, the display string is a portal resource key, not resolved
                // text. Other filter types show the filter's name, or "unknown Filter" when no
                // filter is found.
                if (attackLog.getAttackTypeValue() >= FILTER_ATTACK_TYPE_INIT 
                        && attackLog.getAttackTypeValue() < NP_FILTER_ATTACK_TYPE_INIT) {
                    String attackTypeName = "";
                    if (FILTER_ATTACK_TYPE_INIT == attackLog.getAttackTypeValue()
                        .intValue()) {
                        attackTypeName = "com.huawei.portal.attack.attackType.62";
                    } else {
                        long filterId =
                            attackLog.getAttackTypeValue()
                                - FILTER_ATTACK_TYPE_INIT;
                        // 查询filter名称
                        FilterForm filterTemp =
                            filterService.queryFilterName(filterId);
                        if (null != filterTemp) {
                            attackTypeName = filterTemp.getFilterName();
                        } else {
                            attackTypeName = "unknown Filter";
                        }
                    }
                    log.setAttackTypeStr(attackTypeName);
                }
                // For exactly 80000, or an NP filter that is not found, the text under the 80000
                // key is shown; other values show the NP filter's name. The NP service is looked
                // up again for each record.
                if (attackLog.getAttackTypeValue() >= NP_FILTER_ATTACK_TYPE_INIT) {
                    String attackTypeName = "";
                    if (NP_FILTER_ATTACK_TYPE_INIT == attackLog.getAttackTypeValue()
                        .intValue()) {
                        attackTypeName = AticUtil.getText("atic.attack.type.80000");
                    } else {
                        INpFilterService npfilterService =
                            ServiceContext.getInstance().getService(
                                "npFilterService",
                                INpFilterService.class);
                        long filterId =
                            attackLog.getAttackTypeValue() - NP_FILTER_ATTACK_TYPE_INIT;
                        NPFilterForm npfilterTemp =
                            npfilterService.queryNPFilterFormByfilterId(filterId);
                        if (null != npfilterTemp) {
                            attackTypeName = npfilterTemp.getFilterName();
                        } else {
                            attackTypeName =
                                AticUtil.getText("atic.attack.type.80000");
                        }
                    }
                    log.setAttackTypeStr(attackTypeName);
                }
                formList.add(log);
            }
            collections = new DataCollection<List<AttackExactReportDataLog>, Integer>(formList, count);
        }
        
        return collections;
    }
    
    /**
     * Null becomes an empty string, so the location lookup and the display never get a null source
     * IP.
     */
    protected String trimData(String str){
        if(str == null)
        {
            return "";
        }
        return str.trim();
    }

    @Override
    public DataCollection<List<CurrentAttackDataLog>, Integer> getCurrentAttackLog(Map<String, Object> queryMap)
        throws RemoteException {
        // Writes into the caller's map to restrict the query to interActive -1.
        queryMap.put("interActive", "-1");
        queryMap.put("start", queryMap.get("start"));
        queryMap.put("pageSize", queryMap.get("pageSize"));
        List<CurrentAttackDataLog> datas = new ArrayList<CurrentAttackDataLog>();
        // Without a device IP, the result is empty with count 0 and no query is made.
        if (null == queryMap.get("deviceIp")) {
            return new DataCollection<List<CurrentAttackDataLog>, Integer>(datas, 0);
        }
        Paging page = attackDataService.getAttackData(queryMap);
        List<AttackDataForm> attackForms = page.getData();
        AticDevice device = null;
        // The map must hold a zoneId that parses as a long. The zone's divert mode is read once
        // and stamped on every record.
        ZonePolicyApplyForm zonePolicyApplyForm = zoneMgrNorthSerice.getDivertMode(Long.parseLong(queryMap
            .get("zoneId").toString()));
        DecimalFormat df = new DecimalFormat("###,###");
        for (AttackDataForm form : attackForms) {
            CurrentAttackDataLog log = new CurrentAttackDataLog();
            AticUtil.copyProperties(form, log);
            // 单位转换
            String unit = AticConstants.attackLogThresholdTrans(form.getPpsOrKbps());
            String limitValue =
                form.getLimitValue() == 0 ? "-" : df.format(form.getLimitValue()) + " " + unit;
            String currentValue =
                form.getCurrentValue() == 0 ? "-" : df.format(form.getCurrentValue()) + " " + unit;
            // Limit and current values are formatted as in getAttackLog, with a second value after
            // "/" for multi-value records.
            if (form.isIsMultiCurrent()) {
                unit = AticConstants.attackLogThresholdTrans(form.getPpsOrKbps1());
                limitValue +=
                    "/"
                        + (form.getLimitValue1() == 0 ? "-" : df.format(form.getLimitValue1()) + " "
                            + unit);
                currentValue +=
                    "/"
                        + (form.getCurrentValue1() == 0 ? "-" : df.format(form.getCurrentValue1()) + " "
                            + unit);
            }
            
            log.setLimitValueDisplay(limitValue);
            log.setCurrentValueDisplay(currentValue);
            log.setDropBytesDisplay(df.format(log.getDropBytes()));
            log.setAttackBytesDisplay(df.format(log.getAttackBytes()));
            // The device name is set only when the record's device IP still resolves.
            device = aticDeviceService.getDeviceByIp(log.getDeviceIp());
            if (null != device) {
                log.setDeviceNameValue(device.getName());
            }
            // 获取当前区域的信息
            log.setDivertMode(zonePolicyApplyForm.getDivertMode());
            // 防御模式（手工防护-自动防护）
            log.setDefendMode(getDefendMode(log));
            // 判断是是否区域攻击，如果是zoneIp为0, 则不显示 防御
            if (isZoneDefendAttack(form)) {
                // Zone-level attacks get -1 and no divert ids, so no defence is offered for them.
                log.setInterActive(ATTACK_STATUS_NOT_DEFEND);
                log.setDivertIds("");
            } else {
                //判断是否手工引流，如果是手工引流需求设置引流策略id
                if (log.getDeviceType()== 1) {
                    // Device type 1 is decided by the zone's divert tactics; other types go
                    // through setInterActive.
                    setDivertLogIds(log);
                } else {
                    setInterActive(log);
                }
            }
            datas.add(log);
            // Attack type naming mirrors getAttackLog, reading the type from the collector's form.
            if (log.getAttackType() >= FILTER_ATTACK_TYPE_INIT 
                    && log.getAttackType() < NP_FILTER_ATTACK_TYPE_INIT) {
                String attackTypeName = "";
                if (FILTER_ATTACK_TYPE_INIT == form.getAttackType().intValue()) {
                    attackTypeName = "com.huawei.portal.attack.attackType.62";   
                } else {
                    long filterId =
                        form.getAttackType() - FILTER_ATTACK_TYPE_INIT;
                    // 查询filter名称
                    FilterForm filterTemp =
                        filterService.queryFilterName(filterId);
                    if (null != filterTemp) {
                        attackTypeName = filterTemp.getFilterName();
                    } else {
                        attackTypeName = "unknown Filter";
                    }
                }   
                log.setAttackTypeStr(attackTypeName);
            }
            if (log.getAttackType() >= NP_FILTER_ATTACK_TYPE_INIT) {
                String attackTypeName = "";
                if (NP_FILTER_ATTACK_TYPE_INIT == form.getAttackType().intValue()) {
                    attackTypeName = AticUtil.getText("atic.attack.type.80000");   
                } else {
                    INpFilterService npFilterService = 
                             ServiceContext.getInstance().getService("npFilterService", 
                                                                                    INpFilterService.class);
                    long filterId =
                        form.getAttackType() - NP_FILTER_ATTACK_TYPE_INIT;
                    // 查询filter名称
                    NPFilterForm npFilterTemp =
                        npFilterService.queryNPFilterFormByfilterId(filterId);
                    if (null != npFilterTemp) {
                        attackTypeName = npFilterTemp.getFilterName();
                    } else {
                        attackTypeName =
                            AticUtil.getText("atic.attack.type.80000"); 
                    }
                }   
                log.setAttackTypeStr(attackTypeName);
            }
        }
        // The total count comes from the paging result, not from the size of this page.
        return new DataCollection<List<CurrentAttackDataLog>, Integer>(datas, page.getCount());
    }
    
    /**
     * 手工引流是否互动修改divertIds.
     *
     * @param log 当前防御数据
     */
    protected void setDivertLogIds(CurrentAttackDataLog log) {
        // A divert mode other than 1 means no manual diversion is pending, so the record gets 2.
        if (log.getDivertMode() != 1) {           
            //非手工引流模式即可防御 
            log.setInterActive(ATTACK_STATUS_DEFEND);
        } else {
            //查询防御模式为手工引流，引流状态为未引流的防御
            Map<String, String> queryMap = new HashMap<String, String>();
            queryMap.put("zoneId", log.getZoneId() + "");
            queryMap.put("divertIp", log.getZoneIp());
            queryMap.put("divertMode", "1");
            queryMap.put("divertStatus", "0");
            // Fetches every matching tactic in one page of size Integer.MAX_VALUE.
            Paging page = divertTacticsService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
            List<DivertTacticsForm> data = page.getData();
            
            //没有未引流的策略
            if (data == null || data.isEmpty()) {
                log.setInterActive(ATTACK_STATUS_DEFEND);
            } else {
                StringBuffer ids = new StringBuffer();
                for (DivertTacticsForm form : data) {
                    ids.append(form.getId() + ",");
                }
                // Drops the trailing comma, so tactics 7 and 9 give "7,9". The list is non-empty
                // here, so at least one comma exists.
                ids.deleteCharAt(ids.length() - 1);
                log.setDivertIds(ids.toString()); 
                log.setInterActive(ATTACK_STATUS_UN_DEFEND);
            }
        }
        
    }

    /**
     * 获取当前区域的防御模式信息
     *
     * @param log 当前防御数据
     */
    protected Integer getDefendMode(CurrentAttackDataLog log) {
        // With no feature record for the zone and device, automatic defend mode is assumed.
        ZoneFeatureStatusForm featureStatusForm =
            zoneFeatureStatusService.getZoneFeatureByZoneIdAndDeviceId(log.getZoneId(), log.getDeviceIp(),
                "ZoneDefendModeFeature", log.getZoneId());
        if (featureStatusForm != null) {
            return featureStatusForm.getDefendMode();
        }
        return Constant.DEFENDMODE_DEFEND_AUTO;
    }
    
    /**
     * <Description> 引流之外判断设置是否支持自动防护.
     *
     * @param log 当前防御数据
     */
    protected void setInterActive(CurrentAttackDataLog log) {
        // defendMode must be non-null here. Under manual defence, a supported attack keeps the
        // interActive copied from the form, and an unsupported one gets 2. Every other mode gets
        // 2.
        if (log.getDefendMode().intValue() == Constant.DEFENDMODE_DEFEND_MANUAL) {
            //手工防护时，
            if (!commonUtilService.isSuportInterActiveAttack(log.getAttackType(), log.getDeviceIp())) {
                log.setInterActive(ATTACK_STATUS_DEFEND);
            }
        } else {
            log.setInterActive(ATTACK_STATUS_DEFEND);
        }
    }
    
    /**
     * <Description> 判断是是否区域攻击
     *
     * @param form 防护数据
     * @return true、false
     *
     */
    protected boolean isZoneDefendAttack(AttackDataForm form) {
        // bizId must be non-null. A null zone IP is not treated as zone-level.
        if (form.getBizId().equals(Long.parseLong("0")) 
            && ("".equals(form.getZoneIp()) || "0".equals(form.getZoneIp()))) {
            return true;
        }
        return false;
    }
       
    /**
     * <Description> 检查防护，true防护，false不防护.
     *
     * @param form 防护数据
     * @return true、false
     */
    protected boolean shouDoDefend(AttackDataForm form) {
        // Checks run in order: zone attack, then defend mode (automatic or undefended stop here),
        // then whether the device supports interactive defence for this attack type. Only a record
        // still at interActive 0 passes.
        if (isZoneDefendAttack(form)) {
            //区域攻击不支持人工防护
            return false;
        }
        ZoneFeatureStatusForm featureStatusForm =
            zoneFeatureStatusService.getZoneFeatureByZoneIdAndDeviceId(form.getZoneId(), form.getDeviceIp(),
                "ZoneDefendModeFeature", form.getZoneId());
        Integer defendMode = Constant.DEFENDMODE_DEFEND_AUTO;
        if (featureStatusForm != null) {
            defendMode = featureStatusForm.getDefendMode();
        }
        if (defendMode.equals(Constant.DEFENDMODE_DEFEND_AUTO)
            || defendMode.equals(Constant.DEFENDMODE_DEFEND_UNDEFEND)) {
            //自动防护和不防护是不需要再进行后续的操作了
            return false;
        }
        if (!commonUtilService.isSuportInterActiveAttack(form.getAttackType(), form.getDeviceIp())) {
            //不支持人工防护的攻击ID
            return false;
        }
        return  form.getInterActive().equals(ATTACK_STATUS_UN_DEFEND);
    }
    
    /**
     * <Description> 执行智能防护公共部分.
     *
     * map 如果执行成功，且防护成功，将采集器IP与pkId存入到map中
     * @param form 攻击数据Form
     * @param userName 用户名称
     * @param firewall 设备数据
     * @return true、false 
     */
    protected boolean deployDefendCommon(AttackDataForm form, String userName,
        AticDevice firewall, Map<String, String> map, String collectorIp) { //NOPMD
        // A manual defence that returns false, or any exception, yields false. The collector map
        // is written only on success.
        boolean deployResult = true;
        try {
            ManualDefendForm manualDefendForm = new ManualDefendForm();
            manualDefendForm.setIp(form.getZoneIp());
            // The user name is placed in the zone name field of the request.
            manualDefendForm.setZoneName(userName);
            manualDefendForm.setZoneId(form.getZoneId());
            manualDefendForm.setDeviceId(firewall.getMoId());
            ZoneServiceForm service = zoneServiceService.queryByZoneServiceID(form.getBizId());
            // Service details are added only when the business id resolves. A protocol other than
            // "DEFAULT" marks the service as custom.
            if (null != service) {
                logger.info("service in manual defend transferObject : " + service.toString());
                manualDefendForm.setServiceName(service.getServiceName());
                // 业务ID
                manualDefendForm.setServiceId(service.getPkid());
                // 业务类型(自定义)
                manualDefendForm.setIsCustom(!"DEFAULT".equals(service.getProtocol()));
            }
            manualDefendForm.setAttackType(form.getAttackType());
            manualDefendForm.setPort(form.getPort());
            deployResult = zoneMgrNorthSerice.manualDefend(manualDefendForm);
            if (deployResult) {
                // Appends "pkId," to this collector's entry, so ids 11 then 12 give "11,12,".
                // modifyAttackDatas strips the final comma.
                if (null == map.get(collectorIp)) {
                    map.put(collectorIp, form.getPkId() + ",");
                } else {
                    String ips = map.get(collectorIp).concat(form.getPkId() + ",");
                    map.put(collectorIp, ips);
                }
            }
        } catch (Exception e) {
            logger.error("deployDefendCommon error" , e);
            deployResult = false;
        }
        return deployResult;
    }
    
    /**
     * <Description> 更新防护状态.
     *
     * @param collectorIps 采集器IP与攻击数据ID串
     */
    protected Map<String, Boolean> modifyAttackDatas(Map<String, String> collectorIps) {
        Map<String, Boolean> result = new HashMap<String, Boolean>();
        for (Map.Entry<String, String> entry : collectorIps.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Removes the trailing comma before the call, so "11,12," becomes "11,12". Each
            // collector returns its own map; for equal keys the later merge wins.
            result.putAll(attackDataService.modifyAttackDatasForResult(
                value.substring(0, value.length() - 1), key));
        }
        return result;
    }
    
    /**
     * <Description> 执行手工引流批量防护.
     *
     * @param userId 当前弹出框区域ID
     * @param pkids ids组装类(当前防御数据id;设备ip;智能防护状态;设备类型;选中的引流策略id串（不是选中的防御数据下的所有引流策略）)
     * @param userName 当前操作人
     * @param clientIp 访问客户端IP
     * @return 攻击pk和防护结果
     */
    public Map<String, Boolean> doDivertDefend(Long userId, List<String> pkids, String userName, String clientIp) {
        Map<String, Boolean> result = new HashMap<String, Boolean>();
        Set<String> ids = new HashSet<String>();
        Map<String, String> pkIdmap = new HashMap<String, String>();
        for (String pkid : pkids) {
            // Each entry needs at least five ';' fields: field 0 is the attack data id and field 4
            // a comma list of divert tactic ids. Example: "31;a;0;1;7,9" maps tactics 7 and 9 to
            // 31. A tactic listed under two entries keeps the later entry's id.
            String[] idArray = pkid.split(";");
            String[] divertIdArray = idArray[4].split(",");
            String firstPkId = idArray[0];
            for (String id : divertIdArray) {
                ids.add(id);
                pkIdmap.put(id, firstPkId);
            }
        }
        
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("zoneId", userId + "");
        queryMap.put("divertMode", "1");
        queryMap.put("divertStatus", "0");
        
        // Only the zone's undiverted manual tactics are candidates, and selected ids outside this
        // set are ignored. With no candidates, an empty map is returned.
        Paging page = divertTacticsService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
        List<DivertTacticsForm> datas = page.getData();
        if (null == datas || datas.isEmpty()) {
            return result;
        }
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        
        for (DivertTacticsForm form : datas) {
            if (ids.contains(form.getId() + "")) {
                BatchOperation bo = new BatchOperation();
                bo.setTargetId(form.getId());
                bo.setTargetName("");
                boList.add(bo);
            }
        }
        // Starts the selected tactics as one batch, passing the user name and client IP.
        BatchOperationResult batchRsult = divertTacticsService.startDivertTactics(boList, userName, clientIp);
        List<BatchOperation> res = batchRsult.getResult();
        for (BatchOperation each : res) {
            long divertId = each.getTargetId();
            String pkId = pkIdmap.get(divertId + "");
            // Any failed tactic marks its attack data false. A success sets true only when nothing
            // is recorded yet, so a later success never hides an earlier failure.
            if (each.getErrorCode() != 0) {
                result.put(pkId, false);
            } else {
                if (null == result.get(pkId)) {
                    result.put(pkId, true);
                }
            }
        }
        
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, Boolean> doBatchDefend(Long userId, String userName, List<String> pkIds, String clientIp)
        throws RemoteException {
        Map<String, Boolean> result = new HashMap<String, Boolean>();
        // Empty input returns an empty map without touching any service.
        if (pkIds.isEmpty()) {
            return result;
        }
        List<String> defendList = new ArrayList<String>();
        List<String> divertList = new ArrayList<String>();
        // Entries matching neither pattern are ignored. Defend results are added first, so a
        // divert result with the same id replaces them.
        for (String ids : pkIds) {
            if (isDivert(ids)) {
                divertList.add(ids);
            }
            if (isDefend(ids)) {
                defendList.add(ids);
            }
        }
        if (!defendList.isEmpty()) {
            result.putAll(doDefend(userId, userName, defendList));
        }
        if (!divertList.isEmpty()) {
            result.putAll(doDivertDefend(userId, divertList, userName, clientIp));
        }
        return result;
    }
    
    protected boolean isDivert(String ids) {
        // Divert entries have exactly five fields, with device type "1" in the fourth.
        String[] array = ids.split(";");
        return (array.length == 5) && (array[3].equals(String.valueOf(1)));
    }
    
    protected boolean isDefend(String ids) {
        // Defend entries have exactly four fields, with device type "0" in the fourth.
        // String.split drops a trailing empty field, so "pk;ip;ia;0;" also counts as four.
        String[] array = ids.split(";");
        return (array.length == 4) && (array[3].equals(String.valueOf(0)));
    }
    
    /**
     * <Description> 执行手工批量防护.
     *
     * @param userId 当前弹出框区域ID
     * @param userName 当前操作人
     * @param pkIds ids组装类(当前防御数据id;设备ip;智能防护状态;设备类型)
     * @return 各个防护数据的防护结果
     */
    public Map<String, Boolean> doDefend(Long userId, String userName, List<String> pkIds)
        throws RemoteException {
        Map<String, Boolean> result = new HashMap<String, Boolean>();
        // The early return also keeps the "(" builder below from having its only character
        // removed.
        if (pkIds.isEmpty()) {
            return result;
        }
        Map<String, AticDevice> neMap = new HashMap<String, AticDevice>();
        Map<String, String> collectorMap = new HashMap<String, String>();
        StringBuffer dIps = new StringBuffer("(");
        // The second field is the device IP. Device and collector IP are cached per IP for the
        // eligibility check later, and every IP, repeats included, is appended to a "(ip1,ip2)"
        // filter.
        for (String str : pkIds) {
            String[] array = str.split(";");  
            String devIp = array[1];
            AticDevice firewall = aticDeviceService.getDeviceByIp(devIp);
            neMap.put(devIp, firewall);
            Long collectorId = null == firewall ? null : collectorDeviceService.getCollectorIdByDevId(firewall.getMoId());
            if (null != collectorId) {
                CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
                String collectorIp = null == collectorInfo ? null : collectorInfo.getIpAddress();
                collectorMap.put(devIp, collectorIp);
            } 
            dIps.append(devIp).append(String.valueOf(","));
        }
        // The trailing comma is replaced by ")".
        dIps.deleteCharAt(dIps.length() - 1);
        dIps.append(String.valueOf(")"));
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("interActive", "-1");
        queryMap.put("start", "0");
        // One page of size Integer.MAX_VALUE fetches all matching attack data for these devices in
        // the zone.
        queryMap.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        queryMap.put("zoneId", userId + "");
        queryMap.put("deviceIp", dIps.toString());
        Paging page = attackDataService.getAttackData(queryMap);
        List<AttackDataForm> attackForms = page.getData();
        Map<String, String> collectorData = new HashMap<String, String>();
        for (AttackDataForm form : attackForms) {
            // Rebuilds the key "pkId;deviceIp;interActive;deviceType;" with a trailing ';'. A
            // record is acted on only when that exact string is in pkIds, so callers must send
            // entries in this form. A null pkId is written as empty.
            String checkCrc = new StringBuffer(form.getPkId() == null ?  "" : String.valueOf(form.getPkId())).append(";")
                .append(form.getDeviceIp()).append(";").append(form.getInterActive()).append(";")
                .append(form.getDeviceType()).append(";").toString();
            // Records must also pass shouDoDefend and have both a device and a collector IP cached
            // for their device IP.
            if (pkIds.contains(checkCrc) && shouDoDefend(form) 
                && null != neMap.get(form.getDeviceIp())
                && null != collectorMap.get(form.getDeviceIp())) {
                boolean deployResult = deployDefendCommon(form, userName, neMap.get(form.getDeviceIp()),
                     collectorData, collectorMap.get(form.getDeviceIp()));
                // Only failures are recorded here; successes show up through modifyAttackDatas.
                if (!deployResult) {
                    result.put(form.getPkId() + "", false);
                }
            }
        }
        // Status updates go to each collector after all deployments, and their results are merged
        // over the failure entries.
        result.putAll(modifyAttackDatas(collectorData));
        return result;
    }

    @Override
    public DataBaseInfo getDataBaseInfo() throws RemoteException {
        // Returns null when no basic info exists; otherwise the fields are copied by property
        // name.
        BasicInfoForm form = BasicInfoUtil.getBasicInfo();
        DataBaseInfo info = null;
        if (null != form) {
            info = new DataBaseInfo();
            AticUtil.copyProperties(form, info);
        }
        return info;
    }
    
    /**
     * 获取IP流量TopN数据
     *
     * @param queryBean 查询数据对象
     * @return IP流量TopN数据
     */
    @Override
    public List<PortalReturnData> getIpTopNData(DataStatConditionQueryBean queryBean) throws RemoteException {
        try {
            List<IpTopNForm> cleanResult = new ArrayList<IpTopNForm>();
            List<IpTopNForm> detectResult = new ArrayList<IpTopNForm>();
            // Two passes as in getFlowCompareData: all clean, then all detect devices. The bean is
            // changed in place.
            if (null == queryBean.getDeviceIp()) {
                queryBean.setDeviceIp(String.valueOf(ALL_CLEAN_DEVICE));
                queryBean.setDevSerType(DEVICE_SERVICE_TYPE_CLEAN);
                // 开始Top N数据准备
                DataStatConditionForm cleanCondition = prepareIpFlowTopNData(queryBean);
                cleanResult = fetchIpFlowTopNData(cleanCondition);
                queryBean.setDeviceIp(String.valueOf(ALL_DETECT_DEVICE));
                queryBean.setDevSerType(DEVICE_SERVICE_TYPE_DETECT);
                DataStatConditionForm detectCondition = prepareIpFlowTopNData(queryBean);
                detectResult = fetchIpFlowTopNData(detectCondition);
            } else {
                // 开始Top N数据准备
                DataStatConditionForm cleanCondition = prepareIpFlowTopNData(queryBean);
                if (DEVICE_SERVICE_TYPE_DETECT == queryBean.getDevSerType()) {
                    detectResult = fetchIpFlowTopNData(cleanCondition);
                } else {
                    cleanResult = fetchIpFlowTopNData(cleanCondition);
                }
            }
            // 开始TopN数据处理
            logger.info("detectResult :" + detectResult + " , cleanResult : " + cleanResult);
            List<PortalReturnData> result = handleIpTopNData(cleanResult, detectResult);
            return result;
        } catch (Exception e) {
            logger.error("start getIpTopNData error", e);
            return new ArrayList<PortalReturnData>();
        }
    }
    
    
    @SuppressWarnings("unchecked")
    private List<PortalReturnData> handleIpTopNData(List<IpTopNForm> cleanResult, List<IpTopNForm> detectResult) {
        
        // Clean and detect data are combined, and for each zone IP the larger kbps wins: 500 and
        // 800 keep 800. Equal values keep the first.
        List<IpTopNForm> allData = new ArrayList<IpTopNForm>();
        allData.addAll(cleanResult);
        allData.addAll(detectResult);
        Map<String, PortalReturnData> result = new HashMap<String, PortalReturnData>();

        for (IpTopNForm eachClean : allData) {
            PortalReturnData data = new PortalReturnData();
            String zoneIp = eachClean.getZoneIp();
            // The key is set so the list from sortDataByValue still tells which zone IP each value
            // belongs to.
            data.setKey(zoneIp);
            data.setValue(eachClean.getKbps());
            // 同一IP只保留流量最大的数据
            if (result.containsKey(zoneIp)) {
                PortalReturnData old = result.get(zoneIp);
                if (old.getValue() < data.getValue()) {
                    result.put(zoneIp, data);
                }
            } else {
                result.put(zoneIp, data);
            }
        }
        logger.info("result : " + result);
        return sortDataByValue(result);
        
    }
    
    /*
     * <Description> 获取TopN流量数据相关处理条件
     * 
     * @param queryBean 查询对象
     * @return DataStatConditionForm 条件数据
     */
    @SuppressWarnings("unchecked")
    private DataStatConditionForm prepareIpFlowTopNData(DataStatConditionQueryBean queryBean) {
        // 查询条件对象
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        // 设备id
        String devIp = queryBean.getDeviceIp();
        long deviceId = -1;
        // The sentinels map to the clean or detect service type; a specific device keeps the
        // bean's type.
        if (devIp.equals(String.valueOf(ALL_CLEAN_DEVICE))) {
            deviceId = ALL_CLEAN_DEVICE;
            datastatConditionForm.setDevSerType(DEVICE_CLEAN);
        } else if (devIp.equals(String.valueOf(ALL_DETECT_DEVICE))) {
            deviceId = ALL_DETECT_DEVICE;
            datastatConditionForm.setDevSerType(DEVICE_DETECT);
        } else {
            deviceId = aticDeviceService.getMoidByIP(devIp);
            datastatConditionForm.setDevSerType(queryBean.getDevSerType());
        }
        datastatConditionForm.setDeviceId(deviceId);

        // 流的方向
        datastatConditionForm.setDirection(queryBean.getDirection());
        // 区域ID
        datastatConditionForm.setZoneId(queryBean.getZoneId());
        // 是否是服务组
        datastatConditionForm.setIsServiceGroup(false);
        // 业务id
        datastatConditionForm.setBisId(BIS_ALL);
        // 开始时间
        long startTime = compareSystemCurrentTime(queryBean.getStartTime());
        // Start and end are each capped at the current time, without the start-not-after-end step
        // used by the flow and attack paths.
        datastatConditionForm.setStartTime(startTime);
        // 结束时间
        long endTime = compareSystemCurrentTime(queryBean.getEndTime());
        datastatConditionForm.setEndTime(endTime);
        // 攻击类型
        datastatConditionForm.setAttackType(1);
        // 应用类型
        datastatConditionForm.setAppType(1);
        // 协议类型，如果没有或者为空，获取全部数据，否则获取对应类型
        if (null != queryBean.getProtocol()) {
            datastatConditionForm.setProtocol(queryBean.getProtocol());
        } else {
            datastatConditionForm.setProtocol(PROTOCOL_ALL);
        }

        // 单位，默认bps
        if (null == queryBean.getDataType()) {
            datastatConditionForm.setUnit(UNITTYPE_BPS);
        } else {
            datastatConditionForm.setUnit(queryBean.getDataType());
        }

        // IPtopN
        datastatConditionForm.setTopn(queryBean.getTopn());

        // portal查询，始终为true
        datastatConditionForm.setPortalQuery(true);
        // Besides the filters, the form carries topn, which later cuts the sorted list, and a
        // portal flag always set to true.
        return datastatConditionForm;
    }
    
    private Long compareSystemCurrentTime(Long time) {
        Date date = new Date();
        // Epoch seconds. Later times are capped: with now at 1000 s, 1200 becomes 1000. The
        // argument must be non-null.
        Long currentTime = date.getTime() / 1000;// 当前时间转化为秒
        if (time > currentTime) {
            return currentTime;
        }
        return time;
    }
    
    /*
     * <Description> 根据查询条件，从采集器中取得IP流量数据
     * 
     * @param datastatConditionForm 查询条件
     * @return List<IpTopNForm> IP流量TopN数据
     */
    private List<IpTopNForm> fetchIpFlowTopNData(DataStatConditionForm datastatConditionForm) {
        List<IpTopNForm> ipTopNFormList = new ArrayList<IpTopNForm>();
        Map<String, List<IpTopNForm>> allCollectorIpTopNForm = null;
        try {
            // Positive ids query one device's collector. Otherwise all clean or detect devices are
            // grouped per collector.
            if (datastatConditionForm.getDeviceId() > 0) { // 如果是单台设备
                allCollectorIpTopNForm = getSingleDeviceDataNew(datastatConditionForm);
            } else { // 如果是多台设备
                allCollectorIpTopNForm = getMultiDeviceData(datastatConditionForm);
            }
            // Only when the app type is not 1 and the id is the all-detect sentinel is data merged
            // by defend group first. All other cases go through getTopNForm.
            if (1 != datastatConditionForm.getAppType()) {
                // 如果是所有检测设备
                if (ALL_DETECT_DEVICE == datastatConditionForm.getDeviceId()) {
                    ipTopNFormList =
                        getAllDetectTopNForm(allCollectorIpTopNForm, datastatConditionForm.getTopn(),
                            datastatConditionForm.getUnit());
                } else { // 其它情况直接排序取值
                    ipTopNFormList =
                        getTopNForm(allCollectorIpTopNForm, datastatConditionForm.getTopn(),
                            datastatConditionForm.getUnit());
                    
                }
            } else {
                ipTopNFormList =
                    getTopNForm(allCollectorIpTopNForm, datastatConditionForm.getTopn(),
                        datastatConditionForm.getUnit());
            }
        } catch (LegoCheckedException legoException) {
            // LegoCheckedException is rethrown wrapped. Other exceptions are logged and the empty
            // list is returned.
            throw new LegoCheckedException(legoException.getMessage(), legoException);
        } catch (Exception e) {
            logger.error("ZoneFluxTopNDataSet prepareData() unknow exception", e);
        }
        return ipTopNFormList;
    }

    /*
     * <Description> 获取最大topN数据
     * @param inputMap 按设备IP归类后的数据
     * @param topn topn值
     * @param unit 单位（bps/pps）
     * @return List<IpTopNForm> 最终处理后的topn数据
     */
    private List<IpTopNForm> getTopNForm(Map<String, List<IpTopNForm>> inputMap, int topn, int unit) {
        // 合并重复数据
        logger.info("inputMap : " + inputMap);
        // Flattens all device lists. Entries with the same zone IP and zone id are then merged in
        // mode 1, which sums them.
        List<IpTopNForm> formList = new ArrayList<IpTopNForm>();
        for (Map.Entry<String, List<IpTopNForm>> entry : inputMap.entrySet()) {
            formList.addAll(entry.getValue());
        }
        formList = getDistinctForm(formList, REPORT_IP_FLUX_PPS, unit);
        logger.info("formList : " + formList);
        // 排序
        @SuppressWarnings("unchecked")
        Comparator<TopNForm> comp = new TopNcomparator(unit);
        // TopNcomparator orders by the chosen unit; ties are then reordered by zone IP.
        Collections.sort(formList, comp);
        // 流量相同时按IP升序进行排序
        List<IpTopNForm> orderformList = null;
        orderformList = processDataSortByIp(formList, unit);
        // Removes from the end until topn entries remain: 7 entries with topn 5 drop indices 6 and
        // 5. A topn of 0 or less empties the list.
        if (orderformList.size() > topn) {
            for (int i = orderformList.size() - 1; i >= topn; i--) {
                orderformList.remove(i);
            }
        }
        logger.info("orderformList : " + orderformList);
        return orderformList;
    }
    
    /*
     * <Description> 获取所有检测设备的TopN数据
     * 
     * @param inputMap 已归类的数据
     * @param topn 返回前topn条数据
     * @param unit 单位（bps/pps）
     * @return List<IpTopNForm> 最终处理后的topN数据
     */
    private List<IpTopNForm> getAllDetectTopNForm(Map<String, List<IpTopNForm>> inputMap, int topn, int unit) {
        // 合并重复数据
        logger.info("inputMap : " + inputMap);
        List<IpTopNForm> distinctForm = new ArrayList<IpTopNForm>();
        // 查询所有的防护组信息
        List<DefendGroupForm> listDefendGroupForm = defendGroupService.getAll();
        logger.info("DefendGroupForm : " + listDefendGroupForm);
        for (DefendGroupForm dgForm : listDefendGroupForm) {
            // 临时List
            List<IpTopNForm> listForm = new ArrayList<IpTopNForm>();
            if (null != dgForm.getDevices() && !"".equals(dgForm.getDevices())) {
                // 获取防护组中的设备
                String[] devIds = dgForm.getDevices().split(",");
                for (String devId : devIds) {
                    // 获取设备信息，为空则跳过
                    AticDevice firewall = aticDeviceService.getDeviceByMoid(Long.parseLong(devId));
                    if (null != firewall) {
                        String devIp = firewall.getIpAddress();
                        // IPs are normalized before lookup so they match the keys of inputMap.
                        devIp = AticUtil.formatIpAddress(devIp);
                        logger.info("devIp : " + devIp);
                        if (inputMap.containsKey(devIp)) {
                            // Grouped data is removed from the caller's map, so it is not added
                            // again among the ungrouped devices.
                            listForm.addAll(inputMap.get(devIp));
                            // 移除已经按防护组处理的数据
                            inputMap.remove(devIp);
                        }
                    }
                }
                // 按防护组的检测模式合并数据
                if (!listForm.isEmpty()) {
                    // The group's own detect mode decides the merge: redundancy keeps the larger
                    // value and balanced adds.
                    distinctForm.addAll(getDistinctForm(listForm, dgForm.getDetectMode(), unit));
                }
            }
        }
        // 最后将剩下的单台检测设备的数据添加到formList中
        for (Map.Entry<String, List<IpTopNForm>> entry : inputMap.entrySet()) {
            // Devices in no group are appended unmerged, then the global pass sums any zone IP
            // still appearing more than once.
            distinctForm.addAll(entry.getValue());
        }
        // 最后再进行一次全局的去重
        distinctForm = getDistinctForm(distinctForm, REPORT_IP_FLUX_PPS, unit);
        logger.info("distinctForm : " + distinctForm);
        // 排序
        @SuppressWarnings("unchecked")
        Comparator<TopNForm> comp = new TopNcomparator(unit);
        // Sorted by the chosen unit, then ties are put in zone IP order and the list is cut to
        // topn.
        Collections.sort(distinctForm, comp);
        // 流量相同时按IP升序进行排序
        List<IpTopNForm> orderformList = null;
        orderformList = processDataSortByIp(distinctForm, unit);
        if (orderformList.size() > topn) {
            for (int i = orderformList.size() - 1; i >= topn; i--) {
                orderformList.remove(i);
            }
        }
        logger.info("orderformList : " + orderformList);
        return orderformList;
    }
    
    /*
     * <Description>
     * 此处主要判断流量相同时，按ZoneIp的值进行排序（全字符串比较）
     * @param formList 前期已按流量排过序的数据列表
     * @param unit 单位（bps/pps）
     * @return List<IpTopNForm> 最后处理后的结果
     */
    private List<IpTopNForm> processDataSortByIp(List<IpTopNForm> formList, int unit) {
        // Sorting happens in place on formList when it has entries. Null or empty input gives a
        // new empty list.
        List<IpTopNForm> orderformList = new ArrayList<IpTopNForm>();
        if (null != formList && !formList.isEmpty()) {
            orderformList = formList;
            if (unit == UNITTYPE_BPS) {
                processData4Kbps(orderformList);
            } else {
                processData4Pps(orderformList);
            }
            return orderformList;
        }
        return orderformList;
    }
    
    private void processData4Kbps(List<IpTopNForm> orderformList) {
        for (int i = 0; i < orderformList.size(); i++) {
            for (int j = i + 1; j < orderformList.size(); j++) {
                if (orderformList.get(i).getKbps().equals(orderformList.get(j).getKbps())) {
                    if (orderformList.get(i).getZoneIp().compareTo(orderformList.get(j).getZoneIp()) > 0) {
                        IpTopNForm temp = null;
                        temp = orderformList.get(i);
                        orderformList.set(i, orderformList.get(j));
                        orderformList.set(j, temp);
                    }
                }
            }
        }
    }
    
    /**
     * Same tie ordering as processData4Kbps, but on equal pps.
     */
    private void processData4Pps(List<IpTopNForm> orderformList) {
        for (int i = 0; i < orderformList.size(); i++) {
            for (int j = i + 1; j < orderformList.size(); j++) {
                if (orderformList.get(i).getPps().equals(orderformList.get(j).getPps())) {
                    if (orderformList.get(i).getZoneIp().compareTo(orderformList.get(j).getZoneIp()) > 0) {
                        IpTopNForm temp = null;
                        temp = orderformList.get(i);
                        orderformList.set(i, orderformList.get(j));
                        orderformList.set(j, temp);
                    }
                }
            }
        }
    }
    
    private List<IpTopNForm> getDistinctForm(List<IpTopNForm> allForm, int netMode, int unit) {
        // Pairs with equal zone IP and zone id merge into the earlier entry. j counts down, so
        // removal keeps earlier indices valid. For modes other than 0 and 1, nothing is merged or
        // removed.
        for (int i = 0; i < allForm.size(); i++) {
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getZoneIp().equals(allForm.get(j).getZoneIp()) 
                    && allForm.get(i).getZoneId().equals(allForm.get(j).getZoneId())) {
                    dealWithSame(allForm, netMode, unit, i, j);
                }
            }
        }
        return allForm;
    }

    private void dealWithSame(List<IpTopNForm> allForm, int netMode, int unit, int i, int j) {
        // 0：取最大的流量；1：流量相加
        if (netMode == DEFEND_GROUP_DETECT_MODE_REDUNDANCY) {
            // 比较流量大小，取最大的流量，然后删除其他数据
            if (unit == UNITTYPE_BPS) {
                // Redundancy: kbps and pps are both taken from the larger record, so the pair
                // comes from one source, and ties take j's values. Example: kbps 300 against 500
                // gives i 500 with j's pps.
                if (allForm.get(i).getKbps() > allForm.get(j).getKbps()) {
                    allForm.get(i).setKbps(allForm.get(i).getKbps());
                    allForm.get(i).setPps(allForm.get(i).getPps());
                } else {
                    allForm.get(i).setKbps(allForm.get(j).getKbps());
                    allForm.get(i).setPps(allForm.get(j).getPps());
                }
            } else {
                if (allForm.get(i).getPps() > allForm.get(j).getPps()) {
                    allForm.get(i).setKbps(allForm.get(i).getKbps());
                    allForm.get(i).setPps(allForm.get(i).getPps());
                } else {
                    allForm.get(i).setKbps(allForm.get(j).getKbps());
                    allForm.get(i).setPps(allForm.get(j).getPps());
                }
            }
            allForm.remove(j);
        } else if (netMode == DEFEND_GROUP_DETECT_MODE_BALANCED) { // 流量相加
            // Balanced: both counters are added, so 300 and 500 kbps become 800.
            allForm.get(i).setKbps(allForm.get(i).getKbps() + allForm.get(j).getKbps());
            allForm.get(i).setPps(allForm.get(i).getPps() + allForm.get(j).getPps());
            allForm.remove(j);
        }
    }
    /*
     * <Description> 获取所有设备的Top数据
     * 
     * @param datastatConditionForm 查询条件
     * @return Map<String,List<IpTopNForm>> 各收集器的Top N数据
     */
    private Map<String, List<IpTopNForm>> getMultiDeviceData(DataStatConditionForm datastatConditionForm) {
        Map<Long, List<AticDevice>> collectDevMap = null;
        Map<String, List<IpTopNForm>> allCollectorIpTopNForm = new HashMap<String, List<IpTopNForm>>();
        // 所有的清洗或检测设备
        List<AticDevice> firewallList = getFireWallOfCleanOrDetect(datastatConditionForm);
        // 设备对应的收集器
        collectDevMap = getCollectDevMap(firewallList);
        // 从各采集器取回数据
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            // Collectors whose info is gone are skipped. Offline ones have already made
            // getCollectDevMap throw.
            CollectorInfo collector = collectorService.getCollectorInfo(entry.getKey());
            if (null == collector) {
                continue;
            }
            String collectorIp = collector.getIpAddress();
            // The same form is reused, with its device IP list replaced by this collector's
            // devices.
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for (AticDevice firewall : entry.getValue()) {
                if (null == datastatConditionForm.getDeviceIpList()) {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
            Map<String, List<IpTopNForm>> tempMap = new HashMap<String, List<IpTopNForm>>();
            try {
                // A remote failure is logged and leaves an empty map for this collector.
                tempMap = dataStatService.getIPFlux(datastatConditionForm, collectorIp);
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                    + entry.getKey(), e);
            }
            // 为了后续进行topN数据排序，所有全部数据先放到一个map中
            for (Map.Entry<String, List<IpTopNForm>> entryTemp : tempMap.entrySet()) {
                // Lists for the same device IP key from different collectors are concatenated, not
                // replaced.
                if (allCollectorIpTopNForm.containsKey(entryTemp.getKey())) {
                    allCollectorIpTopNForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
                } else {
                    allCollectorIpTopNForm.put(entryTemp.getKey(), entryTemp.getValue());
                }
            }
        }
        return allCollectorIpTopNForm;
    }
    
    /*
     * <Description> 根据查询条件，从采集器中取得单台设备的IP流量数据
     * 
     * @param datastatConditionForm 查询条件
     * @return Map<String,List<IpTopNForm>> 子设备IP对应的topn数据
     */
    private Map<String, List<IpTopNForm>> getSingleDeviceDataNew(DataStatConditionForm datastatConditionForm) {
        // Same checks as getSingleDeviceData, with a log entry before each error. Only the remote
        // call is caught, turning a failure into an empty map.
        AticDevice firewall = aticDeviceService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null == firewall || null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_NODEVICE);
        }
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        // 判断当前采集器的状态
        Long collectorId = collectorDeviceService.getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
        } else if (COLLECTOR_STATUS_OFFLINE == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                + collectorInfo.getIpAddress());
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
        }
        Map<String, List<IpTopNForm>> allCollectorIpTopNForm = new HashMap<String, List<IpTopNForm>>();
        try {
            allCollectorIpTopNForm =
                dataStatService.getIPFlux(datastatConditionForm, collectorInfo.getIpAddress());
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId,
                e);
        }
        return allCollectorIpTopNForm;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String encryptByKMCDynamic(String str) throws RemoteException {
        // Delegates to DataProtectServiceConst. A null input fails in the StringBuffer
        // constructor.
        String result = DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(str));
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String decryptByKMCDynamic(String str) throws RemoteException {
        // Delegates to DataProtectServiceConst and returns its result unchanged.
        String result = DataProtectServiceConst.sdpDecryptLocal(str);
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean verifyPwd(String srcStr, String destStr) throws RemoteException {
        // Delegates the check of srcStr against destStr to DataProtectServiceConst. A null srcStr
        // fails in the StringBuffer constructor.
        boolean result = DataProtectServiceConst.sdpVerifyPwdLocal(new StringBuffer(srcStr), destStr);
        return result;
    }

}
//CHECKSTYLE:ON
