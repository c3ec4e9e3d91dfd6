/*
 * Builds query-condition maps for report pages. Each map is keyed by a widget name such as
 * netDevice_combobox, dateRange or TOPN, and its values are JsonValueObj entries.
 * prepareReportList makes shared template entries from a ReportCondModel, then runs each report id
 * through a chain of per-report helpers. A helper whose id matches appends the id and a newly
 * assembled map to two parallel lists, so index k of one list pairs with index k of the other. The
 * two 4Inte methods instead return one flat map for interactive reports. Every map gets the
 * logged-in user from the current Struts request session.
 */
package com.hs.atic.report.util;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.model.ReportCondModel;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/***
 *  获取查询条件公共集合类
 *  所有产品查询条件集合
 */
public final class ReportConditionUtil {
    
    /**
     * The private constructor stops instances from being created; every member is reached
     * statically.
     */
    private ReportConditionUtil(){
        
    }
    
    /**
     * 获取查询条件集合
     * @param condition
     * @param reportIdList 参数集合
     * @param reportQueryCondList 参数条件集合
     */
    public static void prepareReportList(ReportCondModel condition,List<String> reportIdList,List<Map<String,JsonValueObj>> reportQueryCondList) {
        // reportIds and topNValues are comma-separated and read by the same index, so topNValues
        // must hold at least as many entries as reportIds. For example, "dnsTopN,flowCompare" with
        // "10,5" gives dnsTopN a TOPN of 10 and flowCompare a TOPN of 5. An empty reportIds splits
        // into one empty id, which no helper matches, so nothing is appended.
        String[] reportId = condition.getReportIds().split(",");
        String[] topNValue = condition.getTopNValues().split(",");
        
        // The device entry keeps the raw device id string as its value and the device name as its
        // text. Every per-report map starts with a copy of it at order 0.
        JsonValueObj deviceObj = new JsonValueObj(AticUtil.getText("atic.analysis.common.netdevice"), condition.getDeviceId() + "",
                condition.getDeviceName());
        JsonValueObj directionObj = directionCondition(condition);
        // Each date item pairs the converted time text with the original time value. The two items
        // go into one dateRange entry with the start first and the end second, and every copied
        // dateRange carries that order.
        JsonValueItem startTimeObj = new JsonValueItem(AticUtil.convertTimeString(condition.getStartTime()) + "",
                condition.getStartTime());
        JsonValueItem endTimeObj = new JsonValueItem(AticUtil.convertTimeString(condition.getEndTime()) + "",
                condition.getEndTime());
        
        // The dateRange entry is built by setters rather than the three-argument constructor,
        // because it holds two items instead of one value, and its type is set to dateRange.
        List<JsonValueItem> dateRangeList = new ArrayList<JsonValueItem>();
        dateRangeList.add(startTimeObj);
        dateRangeList.add(endTimeObj);
        JsonValueObj dateRangeObj = new JsonValueObj();
        dateRangeObj.setSubGroupLabel(LocaleUtil.INSTANCE.getText("atic.analysis.common.date"));
        dateRangeObj.setValueList(dateRangeList);
        dateRangeObj.setType("dateRange");
        // A zone name that AticUtil.isNull treats as missing falls back to the localized "all"
        // text, and a null zone id falls back to 0, so the zone entry never carries a null id.
        // With both fields missing, the entry has value "0" and the all text.
        String zoneName = condition.getZoneName();
        Long zoneId = condition.getZoneId();
        if(AticUtil.isNull(zoneName)){
            zoneName = LocaleUtil.INSTANCE.getText("atic.analysis.common.all");
        }
        if(null == zoneId){
            zoneId = 0l;
        }
        JsonValueObj zoneObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.zone"), zoneId + "", zoneName);
        // Two unit entries are built so the same report set can be produced in both units: value
        // "1" with the pps text and value "0" with the kbps text. getCompareCondtion uses this
        // value as an index into its unit-name array, so the two values must stay 0 and 1.
        JsonValueObj unitObjPps = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.unit"), "1",
                LocaleUtil.INSTANCE.getText("atic.analysis.common.unit.pps"));
        JsonValueObj unitObjKbps = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.unit"), "0",
                LocaleUtil.INSTANCE.getText("atic.analysis.common.unit.kbps"));
        
        // The business and protocol entries both default to value "0" with the localized all text.
        // No field of the request model sets them in this method.
        JsonValueObj bisObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.bis"), "0",
                LocaleUtil.INSTANCE.getText("atic.analysis.common.all"));
        JsonValueObj protocolObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.protocol"), "0",
                LocaleUtil.INSTANCE.getText("atic.analysis.common.all"));
        // 默认值为1
        JsonValueObj switchOptionObjCommon = new JsonValueObj("switchOption", "1", "1");
        // The IP entry starts with an empty value and empty text. Reports that offer an IP filter
        // copy it under the key zone_ip.
        JsonValueObj ipObjCommon = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.ip.address"), "", "");
        
        // The pps and kbps templates hold the same shared objects under the same keys, and only
        // unitObj differs. A template entry added here must be put into both maps, because helpers
        // fetch keys with get and copy the result. A key missing from the template passes null to
        // copyNewJsonValueObj, which then throws a NullPointerException.
        Map<String, JsonValueObj> commonConditionPps = new HashMap<String, JsonValueObj>();
        commonConditionPps.put("deviceObj", deviceObj);
        commonConditionPps.put("zoneObj", zoneObj);
        commonConditionPps.put("bisObj", bisObj);
        commonConditionPps.put("protocolObj", protocolObj);
        commonConditionPps.put("dateRangeObj", dateRangeObj);
        commonConditionPps.put("unitObj", unitObjPps);
        commonConditionPps.put("switchOptionObjCommon", switchOptionObjCommon);
        commonConditionPps.put("ipObjCommon", ipObjCommon);
        commonConditionPps.put("directionObj", directionObj);
        
        Map<String, JsonValueObj> commonConditionKbps = new HashMap<String, JsonValueObj>();
        commonConditionKbps.put("deviceObj", deviceObj);
        commonConditionKbps.put("zoneObj", zoneObj);
        commonConditionKbps.put("bisObj", bisObj);
        commonConditionKbps.put("protocolObj", protocolObj);
        commonConditionKbps.put("dateRangeObj", dateRangeObj);
        commonConditionKbps.put("unitObj", unitObjKbps);
        commonConditionKbps.put("switchOptionObjCommon", switchOptionObjCommon);
        commonConditionKbps.put("ipObjCommon", ipObjCommon);
        commonConditionKbps.put("directionObj", directionObj);
        
        // Each report id is passed to every helper. A helper compares the id against its own id or
        // ids and does nothing when there is no match. The order of these calls therefore fixes
        // the order in which ids and maps appear in the two output lists.
        for (int i = 0; i < reportId.length; i++) {
            // The TOPN entry is replaced in both templates on every pass, so helpers called in
            // this pass copy the topN of the current report. The next pass overwrites it, which is
            // why helpers copy template entries instead of keeping the template objects.
            JsonValueObj topNObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.report.system.topn"), topNValue[i], topNValue[i]);
            commonConditionPps.put("topNObj", topNObj);
            commonConditionKbps.put("topNObj", topNObj);
            
            // flowCompare is the only report given both templates, so one flowCompare id yields
            // two list entries: the pps map first, then the kbps map.
            getCompareCondtion(reportId[i], condition, reportIdList, reportQueryCondList, commonConditionPps);
            getCompareCondtion(reportId[i], condition, reportIdList, reportQueryCondList, commonConditionKbps);
            
            // Every helper from here on receives only the pps template, so any unit entry they
            // copy carries value "1".
            getAttackTypeDistributeCondtion(reportId[i], condition, reportIdList, reportQueryCondList, commonConditionPps);
			
			// The flux ranking helper may append two entries for a single id, depending on the
			// device type.
			getFluxTopNCondtion(reportId[i], condition, reportIdList, reportQueryCondList, commonConditionPps);
			
			// Helpers that take no ReportCondModel build their maps from template copies and fixed
			// defaults alone.
			getAttackTopNCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
			
			getFluxDistributeCondtion(reportId[i], condition, reportIdList, reportQueryCondList, commonConditionPps);
			
			getSlotFlowCondtion(reportId[i], condition, reportIdList, reportQueryCondList, commonConditionPps);
			
			getAttackLogCondtion(reportId[i],condition, reportIdList, reportQueryCondList, commonConditionPps);
			
			getAttackEventCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
			
			getAttackTrendCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
			
			getDropTrendCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
			
            getDnsTopNCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
			
			getConnCompareCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
			
			getDnsCacheCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
			
			getRequestTrendCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
			
			getAnalyzeSuccessRateCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
			
			getNormalAndExceptionCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
            
        }
    }
    

    /**
     * @return the direction condition, its value the direction's id and its text the direction's name
     */
    private static JsonValueObj directionCondition(ReportCondModel condition) {
        // Any direction id other than 1 is shown with the outbound text, and the value is always
        // the id itself. For example, id 1 gives value "1" with the inbound text, and id 2 gives
        // value "2" with the outbound text.
        return new JsonValueObj(AticUtil.getText("atic.analysis.common.direction"), condition.getDirectionId() + "",
            AticUtil.getText(1 == condition.getDirectionId() ? "atic.homepage.common.directionType.inbound" : "atic.homepage.common.directionType.outbound"));
    }

    /**
     * 交互式报表的查询条件
     * @param condition
     * @return
     */
    public static Map<String, JsonValueObj> prepareReportList4SelectInte(ReportCondModel condition) {
    	
    	// Unlike prepareReportList, this method uses the final widget names as keys and sets no
    	// order ids, because all reports share this one map.
    	JsonValueObj deviceObj = new JsonValueObj(AticUtil.getText("atic.analysis.common.netdevice"), condition.getDeviceId() + "", condition.getDeviceName());
        JsonValueObj directionObj = directionCondition(condition);
		// The select-all flag is turned into the text "true" or "false" and used as label, value
		// and display text alike.
		JsonValueObj isSelectAllDeviceObj = new JsonValueObj(String.valueOf(condition.isSelectAllDevice()), String.valueOf(condition.isSelectAllDevice()), String.valueOf(condition.isSelectAllDevice()));
    	JsonValueItem startTimeObj = new JsonValueItem(AticUtil.convertTimeString(condition.getStartTime()) + "", condition.getStartTime());
    	JsonValueItem endTimeObj = new JsonValueItem(AticUtil.convertTimeString(condition.getEndTime()) + "", condition.getEndTime());

    	List<JsonValueItem> dateRangeList = new ArrayList<JsonValueItem>();
    	dateRangeList.add(startTimeObj);
    	dateRangeList.add(endTimeObj);
    	JsonValueObj dateRangeObj = new JsonValueObj();
    	dateRangeObj.setSubGroupLabel(LocaleUtil.INSTANCE.getText("atic.analysis.common.date"));
    	dateRangeObj.setValueList(dateRangeList);
    	dateRangeObj.setType("dateRange");
    	String zoneName = condition.getZoneName();
    	Long zoneId = condition.getZoneId();
    	if (AticUtil.isNull(zoneName)) {
    		zoneName = LocaleUtil.INSTANCE.getText("atic.analysis.common.all");
    	}
    	if (null == zoneId) {
    		zoneId = 0l;
    	}
    	// The zone fallbacks mirror prepareReportList: missing name gives the all text and a null
    	// id gives 0.
    	JsonValueObj zoneObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.zone"), zoneId + "", zoneName);
    	JsonValueObj unitObjKbps = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.unit"), "0",
    			LocaleUtil.INSTANCE.getText("atic.analysis.common.unit.kbps"));
    	JsonValueObj bisObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.bis"), "0",
    			LocaleUtil.INSTANCE.getText("atic.analysis.common.all"));
    	JsonValueObj protocolObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.protocol"), "0",
    			LocaleUtil.INSTANCE.getText("atic.analysis.common.all"));
        
        // The device type from ReportAnalysisUtil.getDeviceType selects the switchOption: 0 gives
        // clean and any other value gives detect.
        int deviceType = ReportAnalysisUtil.getDeviceType(condition.getDeviceId());
        
        JsonValueObj switchOptionObjCommon;
    	// 清洗设备下为clean，其他为detect
    	if(0 == deviceType){
    		switchOptionObjCommon = new JsonValueObj("switchOption", "clean", "clean");
    	}else{
    		switchOptionObjCommon = new JsonValueObj("switchOption", "detect", "detect");
    	}
        // V1R1清洗设备使用clean2
        if(isV1R1(condition.getDeviceId()) && 0 == deviceType) {
        	// This branch replaces clean with clean2 only when the device is V1R1 and has type 0.
        	// isV1R1 is the left operand of the && and is evaluated first, so its device lookup
        	// runs for every device type.
        	switchOptionObjCommon = new JsonValueObj("switchOption", "clean2", "clean2");
        }

    	// The IP entry starts empty in both value and text.
    	JsonValueObj ipObjCommon = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.ip.address"), "", "");
    	// topN默认值为10
    	JsonValueObj topNObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.report.system.topn"), "10", "10");
        // The chart-data and interactive-report flags are fixed to "true" with an empty label, so
        // no request field changes them.
        JsonValueObj isNeedTransmitChartDataObj = new JsonValueObj("", Boolean.TRUE.toString(), Boolean.TRUE.toString());
        JsonValueObj isInteReportObj = new JsonValueObj("", Boolean.TRUE.toString(), Boolean.TRUE.toString());
        // The schedule entry copies the request's schedule type unchanged into both value and
        // text.
        JsonValueObj scheduleObj = new JsonValueObj("", condition.getScheduleType(), condition.getScheduleType());
    	
        // 默认值： 平均值
    	JsonValueObj dnsTopNStatTypeObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.stat.type"), "1", LocaleUtil.INSTANCE.getText("atic.analysis.dns.topn.stattype.average"));
        // 默认值： 请求域名
    	JsonValueObj typeDNSNameObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.type"), "0", LocaleUtil.INSTANCE.getText("atic.analysis.dns.topn.request.domain"));
    	
    	// isBPS is fixed to "true" with an empty label.
    	JsonValueObj isBPSObj = new JsonValueObj("", Boolean.TRUE.toString(), Boolean.TRUE.toString());
    	
    	// The map is a HashMap, so the order of the put calls has no effect on iteration order.
    	Map<String, JsonValueObj> conditionMap = new HashMap<String, JsonValueObj>();

    	// Each shared entry is stored once under its widget key, and a later put with the same key
    	// would replace it.
    	conditionMap.put("netDevice_combobox", deviceObj);
		conditionMap.put("isSelectAllDevice", isSelectAllDeviceObj);
    	
    	conditionMap.put("zone_combobox", zoneObj);
    	
    	conditionMap.put("bis_combobox", bisObj);
    	
        conditionMap.put("protocol_combobox", protocolObj);
    	
        conditionMap.put("dateRange", dateRangeObj);
        
        conditionMap.put("unit", unitObjKbps);
        
        conditionMap.put("switchOption", switchOptionObjCommon);
    	
    	conditionMap.put("zone_ip", ipObjCommon);
    	
    	conditionMap.put("TOPN", topNObj);

    	conditionMap.put("isNeedTransmitChartData", isNeedTransmitChartDataObj);
    	
    	conditionMap.put("isInteReport", isInteReportObj);
    	
    	conditionMap.put("schedule", scheduleObj);
    	
    	conditionMap.put("type_combobox", dnsTopNStatTypeObj);
        
    	conditionMap.put("type", typeDNSNameObj);
    	
    	conditionMap.put("isBPS", isBPSObj);
    	
    	// Only this interactive-select map carries the direction entry; prepareReportList4Inte
    	// leaves it out.
    	conditionMap.put("direction_combobox", directionObj);
    	
    	// The user entry goes under the key currentLogUserId, which does not clash with any key
    	// above.
    	getCurrentLogUserCondition(conditionMap);
    	
    	// 将报表ID和各报表的TopN值添加到conditionMap中
    	JsonValueObj reportIdsObj = new JsonValueObj("", condition.getReportIds(), condition.getReportIds());
    	conditionMap.put("reportIds", reportIdsObj);
    	
    	JsonValueObj reportTopNsObj = new JsonValueObj("", condition.getTopNValues(), condition.getTopNValues());
    	conditionMap.put("reportTopns", reportTopNsObj);
    	
    	// A topN of "0" adds no per-report key, so that report relies on the shared TOPN of 10.
    	// For example, ids "dnsTopN,attackLog" with topNs "5,0" add only the key dnsTopNTOPN with
    	// value 5. topNValues needs at least as many entries as reportIds.
    	String[] reportIdStr = condition.getReportIds().split(",");
    	String[] topNValueStr = condition.getTopNValues().split(",");
    	
    	for(int i=0;i<reportIdStr.length;i++){
    		if(!topNValueStr[i].equals("0")){
    			JsonValueObj reportTopNTemp = new JsonValueObj("", topNValueStr[i], topNValueStr[i]);
    			conditionMap.put(reportIdStr[i]+"TOPN", reportTopNTemp);
    		}
		}
    	
		// The returned map holds the shared keys plus one "<id>TOPN" key for each report whose
		// topN is not "0".
		return conditionMap;
	}

	/**
	 * 验证当前下发设备是否为V1R1
	 * 如果该设备为combineId则进行拆分后获取设备进行判断
	 * @param deviceIdString 设备ID
	 * @return 由CommonUtil.includesV1R1对设备列表的判断结果
	 */
	public static boolean isV1R1(String deviceIdString){
		// An id that AticUtil.isNull treats as missing is reported as not V1R1, and no device
		// lookup is made.
		if(AticUtil.isNull(deviceIdString)){
			return false;
		}
		
		// The list stays empty when the combined-id lookup finds no device.
		List<AticDevice> neList = new ArrayList<AticDevice>();
		// A combined id has the form moid_type. Only the part before the first underscore is
		// parsed, as an int, and looked up; for "12_0" the device with moid 12 is fetched. A
		// non-numeric moid throws NumberFormatException.
		if(deviceIdString.contains("_")){
        	int deviceId = Integer.parseInt(deviceIdString.split("_")[0]);
        	IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
    		AticDevice firewall = firewallService.getDeviceByMoid(deviceId);
    		if (null != firewall) {
    			neList.add(firewall);
    		}
		}else{
			// A plain id is expanded into a form by processDeviceInfo, and the devices for that
			// form are fetched with the fixed argument 1L. This path can return several devices.
			DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        	ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceIdString);
        	neList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, 1L);
		}
		
		// The result is whatever CommonUtil.includesV1R1 reports for the collected list, which may
		// be empty.
		boolean result = CommonUtil.includesV1R1(neList);
		
		return result;
	}
	
    /**
     * 获取查询条件集合
     * @param condition
     * @return
     */
    public static Map<String, JsonValueObj> prepareReportList4Inte(ReportCondModel condition) {
    	
    	// Builds the same shared keys as prepareReportList4SelectInte, but without the select-all
    	// flag, the interactive-report flag, the direction entry, the clean2 switch and the
    	// per-report topN keys.
    	JsonValueObj deviceObj = new JsonValueObj(AticUtil.getText("atic.analysis.common.netdevice"), condition.getDeviceId()+"", condition.getDeviceName());
    	JsonValueItem startTimeObj = new JsonValueItem(AticUtil.convertTimeString(condition.getStartTime()) + "", condition.getStartTime());
    	JsonValueItem endTimeObj = new JsonValueItem(AticUtil.convertTimeString(condition.getEndTime()) + "", condition.getEndTime());

    	List<JsonValueItem> dateRangeList = new ArrayList<JsonValueItem>();
    	dateRangeList.add(startTimeObj);
    	dateRangeList.add(endTimeObj);
    	JsonValueObj dateRangeObj = new JsonValueObj();
    	dateRangeObj.setSubGroupLabel(LocaleUtil.INSTANCE.getText("atic.analysis.common.date"));
    	dateRangeObj.setValueList(dateRangeList);
    	dateRangeObj.setType("dateRange");
    	String zoneName = condition.getZoneName();
    	Long zoneId = condition.getZoneId();
    	if(AticUtil.isNull(zoneName)){
    		zoneName = LocaleUtil.INSTANCE.getText("atic.analysis.common.all");
    	}
    	if(null == zoneId){
    		zoneId = 0l;
    	}
    	JsonValueObj zoneObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.zone"), zoneId + "", zoneName);
    	JsonValueObj unitObjKbps = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.unit"), "0",
    			LocaleUtil.INSTANCE.getText("atic.analysis.common.unit.kbps"));
    	JsonValueObj bisObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.bis"), "0",
    			LocaleUtil.INSTANCE.getText("atic.analysis.common.all"));
    	JsonValueObj protocolObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.protocol"), "0",
    			LocaleUtil.INSTANCE.getText("atic.analysis.common.all"));
        
        // Device type 0 selects clean and any other value selects detect; no V1R1 check is made in
        // this method.
        int deviceType = ReportAnalysisUtil.getDeviceType(condition.getDeviceId());
        
        JsonValueObj switchOptionObjCommon;
    	// 清洗设备下为clean，其他为detect
    	if(0 == deviceType){
    		switchOptionObjCommon = new JsonValueObj("switchOption", "clean", "clean");
    	}else{
    		switchOptionObjCommon = new JsonValueObj("switchOption", "detect", "detect");
    	}
    	// As in the other builders, the IP entry starts empty and TOPN defaults to 10.
    	JsonValueObj ipObjCommon = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.ip.address"), "", "");
    	// topN默认值为10
    	JsonValueObj topNObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.report.system.topn"), "10", "10");
        JsonValueObj isNeedTransmitChartDataObj = new JsonValueObj("", Boolean.TRUE.toString(), Boolean.TRUE.toString());
        JsonValueObj scheduleObj = new JsonValueObj("", condition.getScheduleType(), condition.getScheduleType());
    	
        // 默认值： 平均值
    	JsonValueObj dnsTopNStatTypeObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.stat.type"), "1", LocaleUtil.INSTANCE.getText("atic.analysis.dns.topn.stattype.average"));
        // 默认值： 请求域名
    	JsonValueObj typeDNSNameObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.type"), "0", LocaleUtil.INSTANCE.getText("atic.analysis.dns.topn.request.domain"));
    	
    	JsonValueObj isBPSObj = new JsonValueObj("", Boolean.TRUE.toString(), Boolean.TRUE.toString());
    	
    	// The flat map is keyed by final widget names, and its entries carry no order ids.
    	Map<String, JsonValueObj> conditionMap = new HashMap<String, JsonValueObj>();

    	conditionMap.put("netDevice_combobox", deviceObj);
    	
    	conditionMap.put("zone_combobox", zoneObj);
    	
    	conditionMap.put("bis_combobox", bisObj);
    	
        conditionMap.put("protocol_combobox", protocolObj);
    	
        conditionMap.put("dateRange", dateRangeObj);
        
        conditionMap.put("unit", unitObjKbps);
        
        conditionMap.put("switchOption", switchOptionObjCommon);
    	
    	conditionMap.put("zone_ip", ipObjCommon);
    	
    	conditionMap.put("TOPN", topNObj);

    	conditionMap.put("isNeedTransmitChartData", isNeedTransmitChartDataObj);
    	
    	conditionMap.put("schedule", scheduleObj);
    	
    	conditionMap.put("type_combobox", dnsTopNStatTypeObj);
    	
    	conditionMap.put("type", typeDNSNameObj);
    	
    	conditionMap.put("isBPS", isBPSObj);
    	
    	// The logged-in user is added last, under the key currentLogUserId.
    	getCurrentLogUserCondition(conditionMap);
    	
		return conditionMap;
	}
    
	/**
     * 获取当前登录用户条件
     * 
     * @param commonCondition
     */
    private static void getCurrentLogUserCondition(Map<String, JsonValueObj> commonCondition) {
        // The servlet request is read from the current Struts ActionContext, so this method only
        // works while an action is being served. The cast to User assumes the session attribute
        // currentUser is present; when it is null, the getUserID call throws a
        // NullPointerException.
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        
        // The user id becomes the entry's value and the user name its display text, and the entry
        // is typed hidden.
        String userId = String.valueOf(currentUser.getUserID());
        JsonValueObj currentLogUserIdObj = new JsonValueObj("currentLogUserId",userId, currentUser.getUserName());
        currentLogUserIdObj.setType("hidden");
        // Putting the entry under currentLogUserId replaces any user entry already in the given
        // map.
        commonCondition.put("currentLogUserId", currentLogUserIdObj);
    }

	/**
	 * 获取DNS TopN的查询条件集合
	 * @param reportId 报表ID
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getDnsTopNCondtion(String reportId, List<String> reportIdList,
			List<Map<String, JsonValueObj>> reportQueryCondList,
			Map<String, JsonValueObj> commonCondition) {
		
		// A dnsTopN id always yields two list entries with the same id. The first is a domain view
		// with type 0 and switchOption 1; the second is an IP view with type 1 and switchOption 2.
		// Both default the statistic to average, value 1.
		if (reportId.equals("dnsTopN")) {
			
			// 默认值： 平均值
	    	JsonValueObj dnsTopNStatTypeObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.stat.type"), "1", LocaleUtil.INSTANCE.getText("atic.analysis.dns.topn.stattype.average"));
			
			// 查询域名
			Map<String, JsonValueObj> reportQueryDNSNameCond = new HashMap<String, JsonValueObj>();
			// The domain-view type entry and its switchOption are new objects, so they take order
			// ids directly without being copied.
			JsonValueObj typeDNSNameObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.type"), "0", LocaleUtil.INSTANCE.getText("atic.analysis.dns.topn.request.domain"));
			// 默认值为1
			JsonValueObj switchDNSNameObj = new JsonValueObj("switchOption", "1", "1");
			
			// Order ids 0 to 7 fix each widget's position. Copying the template entries lets each
			// map carry its own order id without changing the shared templates used by later
			// helpers.
			JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj")); 
			deviceObj.setOrderInforId("0");
			reportQueryDNSNameCond.put("netDevice_combobox", deviceObj);
			JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj")); 
			zoneObj.setOrderInforId("1");
			reportQueryDNSNameCond.put("zone_combobox", zoneObj);
			JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
			bisObj.setOrderInforId("2");
			reportQueryDNSNameCond.put("bis_combobox", bisObj);
			JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj")); 
			dateRangeObj.setOrderInforId("3");
	    	reportQueryDNSNameCond.put("dateRange", dateRangeObj);
	    	typeDNSNameObj.setOrderInforId("4");
	    	reportQueryDNSNameCond.put("type", typeDNSNameObj);
	    	dnsTopNStatTypeObj.setOrderInforId("5");
	    	reportQueryDNSNameCond.put("type_combobox", dnsTopNStatTypeObj);
			JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj")); 
			topNObj.setOrderInforId("6");
			reportQueryDNSNameCond.put("TOPN", topNObj);
			switchDNSNameObj.setOrderInforId("7");
			reportQueryDNSNameCond.put("switchOption", switchDNSNameObj);
			// Each map gets its own user entry, then the id and the map are appended together so
			// the two lists stay aligned.
			getCurrentLogUserCondition(reportQueryDNSNameCond);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryDNSNameCond);
			
			// 查询IP
			Map<String, JsonValueObj> reportQueryIpCond = new HashMap<String, JsonValueObj>();
			// The IP view differs from the domain view only in its type entry and its switchOption
			// value.
			JsonValueObj typeIpObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.type"), "1", LocaleUtil.INSTANCE.getText("atic.analysis.dns.topn.request.ip"));
			// 默认值为2
			JsonValueObj switchIpObj = new JsonValueObj("switchOption", "2", "2");
			
			JsonValueObj tempDeviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj")); 
			tempDeviceObj.setOrderInforId("0");
			reportQueryIpCond.put("netDevice_combobox", tempDeviceObj);
			JsonValueObj tempZoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj")); 
			tempZoneObj.setOrderInforId("1");
			reportQueryIpCond.put("zone_combobox", tempZoneObj);
            JsonValueObj tempBisObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
            tempBisObj.setOrderInforId("2");
            reportQueryIpCond.put("bis_combobox", tempBisObj);
			JsonValueObj tempDateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj")); 
			tempDateRangeObj.setOrderInforId("3");
			reportQueryIpCond.put("dateRange", tempDateRangeObj);
			typeIpObj.setOrderInforId("4");
			reportQueryIpCond.put("type", typeIpObj);
        	// dnsTopNStatTypeObj is the same object already placed in the domain map. Setting
        	// order 5 again leaves it unchanged, and both maps now hold that one object.
        	dnsTopNStatTypeObj.setOrderInforId("5");
        	reportQueryIpCond.put("type_combobox", dnsTopNStatTypeObj);
			JsonValueObj tempTopNObj = copyNewJsonValueObj(commonCondition.get("topNObj")); 
			tempTopNObj.setOrderInforId("6");
			reportQueryIpCond.put("TOPN", tempTopNObj);
			switchIpObj.setOrderInforId("7");
			reportQueryIpCond.put("switchOption", switchIpObj);
			getCurrentLogUserCondition(reportQueryIpCond);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryIpCond);
		}
	}
	
	/**
	 * 获取连接对比的查询条件集合
	 * @param reportId 报表ID
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getConnCompareCondtion(String reportId, List<String> reportIdList,
			List<Map<String, JsonValueObj>> reportQueryCondList,
			Map<String, JsonValueObj> commonCondition) {
		
		// For connCompare the order ids run device 0, zone 1, business 2, IP 3, dates 4, stat type
		// 5, TOPN 6 and switchOption 7.
		if (reportId.equals("connCompare")) {
			Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
			// 默认值： 平均值
	    	JsonValueObj statTypeObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.stat.type"), "2", LocaleUtil.INSTANCE.getText("atic.analysis.common.flux.avg"));
			JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj")); 
			deviceObj.setOrderInforId("0");
			reportQueryCond.put("netDevice_combobox", deviceObj);
			JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj")); 
			zoneObj.setOrderInforId("1");
			reportQueryCond.put("zone_combobox", zoneObj);
	        JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
	        bisObj.setOrderInforId("2");
	        reportQueryCond.put("bis_combobox", bisObj);
			JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon")); 
			ipObjCommon.setOrderInforId("3");
			reportQueryCond.put("zone_ip", ipObjCommon);
			JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj")); 
			dateRangeObj.setOrderInforId("4");
	    	reportQueryCond.put("dateRange", dateRangeObj);
	    	statTypeObj.setOrderInforId("5");
	    	reportQueryCond.put("type_combobox", statTypeObj);
			JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj")); 
			topNObj.setOrderInforId("6");
			reportQueryCond.put("TOPN", topNObj);
			// The switchOption is copied from the template, so it carries the template value "1".
			JsonValueObj switchOptionObjCommon = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon")); 
			switchOptionObjCommon.setOrderInforId("7");
			reportQueryCond.put("switchOption", switchOptionObjCommon);
			getCurrentLogUserCondition(reportQueryCond);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryCond);
		}
	}
	
	/**
	 * 获取DNS缓存统计的查询条件集合
	 * @param reportId 报表ID
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getDnsCacheCondtion(String reportId, List<String> reportIdList,
			List<Map<String, JsonValueObj>> reportQueryCondList,
			Map<String, JsonValueObj> commonCondition) {
		
		// The dnsCache map has six widgets ordered 0 to 5 and offers no IP, stat type or direction
		// filter.
		if (reportId.equals("dnsCache")) {
			Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
			JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj")); 
			deviceObj.setOrderInforId("0");
			reportQueryCond.put("netDevice_combobox", deviceObj);
			JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj")); 
			zoneObj.setOrderInforId("1");
			reportQueryCond.put("zone_combobox", zoneObj);
	        JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
	        bisObj.setOrderInforId("2");
	        reportQueryCond.put("bis_combobox", bisObj);
			JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj")); 
			dateRangeObj.setOrderInforId("3");
	    	reportQueryCond.put("dateRange", dateRangeObj);
			JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj")); 
			topNObj.setOrderInforId("4");
			reportQueryCond.put("TOPN", topNObj);
			JsonValueObj switchOptionObjCommon = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon")); 
			switchOptionObjCommon.setOrderInforId("5");
			reportQueryCond.put("switchOption", switchOptionObjCommon);
			getCurrentLogUserCondition(reportQueryCond);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryCond);
		}
	}
	
	/**
	 * 获取请求趋势的查询条件集合
	 * @param reportId 报表ID
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getRequestTrendCondtion(String reportId, List<String> reportIdList,
			List<Map<String, JsonValueObj>> reportQueryCondList,
			Map<String, JsonValueObj> commonCondition) {
		
		if (reportId.equals("requestTrend")) {
			// The selectType entry lists TCP and UDP from getSelectType. A new list is built on
			// every call, and this map includes no TOPN or switchOption.
			List<JsonValueItem> selectType = getSelectType();
			JsonValueObj selectTypeObj = new JsonValueObj();
			selectTypeObj.setSubGroupLabel(LocaleUtil.INSTANCE.getText("atic.analysis.common.selectType"));
			selectTypeObj.setValueList(selectType);
			Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
			JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj")); 
			deviceObj.setOrderInforId("0");
			reportQueryCond.put("netDevice_combobox", deviceObj);
			JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj")); 
			zoneObj.setOrderInforId("1");
			reportQueryCond.put("zone_combobox", zoneObj);
	        JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
	        bisObj.setOrderInforId("2");
	        reportQueryCond.put("bis_combobox", bisObj);
			JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon")); 
			ipObjCommon.setOrderInforId("3");
			reportQueryCond.put("zone_ip", ipObjCommon);
			JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj")); 
			dateRangeObj.setOrderInforId("4");
	    	reportQueryCond.put("dateRange", dateRangeObj);
	    	selectTypeObj.setOrderInforId("5");
	    	reportQueryCond.put("selectType", selectTypeObj);
			getCurrentLogUserCondition(reportQueryCond);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryCond);
		}
	}
	
	/**
	 * 获取攻击事件趋势的查询条件集合
	 * @param reportId 报表ID
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getAttackTrendCondtion(String reportId, List<String> reportIdList,
			List<Map<String, JsonValueObj>> reportQueryCondList,
			Map<String, JsonValueObj> commonCondition) {
		
		if (reportId.equals("attackTrend")) {
			// Every displayable attack type is fetched from DataSourceStub on each call and placed
			// in a hidden selectAttackType entry at order 5.
			List<JsonValueItem> attackType = getAllAttackType();
			JsonValueObj selectTypeObj = new JsonValueObj();
			selectTypeObj.setSubGroupLabel(LocaleUtil.INSTANCE.getText("atic.analysis.report.attack.attackType"));
			selectTypeObj.setValueList(attackType);
			selectTypeObj.setType("hidden");
			Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
			JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj")); 
			deviceObj.setOrderInforId("0");
			reportQueryCond.put("netDevice_combobox", deviceObj);
			JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj")); 
			zoneObj.setOrderInforId("1");
			reportQueryCond.put("zone_combobox", zoneObj);
	        JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
	        bisObj.setOrderInforId("2");
	        reportQueryCond.put("bis_combobox", bisObj);
			JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon")); 
			ipObjCommon.setOrderInforId("3");
			reportQueryCond.put("zone_ip", ipObjCommon);
			JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj")); 
			dateRangeObj.setOrderInforId("4");
	    	reportQueryCond.put("dateRange", dateRangeObj);
	    	selectTypeObj.setOrderInforId("5");
	    	reportQueryCond.put("selectAttackType", selectTypeObj);
	    	// The direction entry comes last, at order 6, after the attack-type list.
	    	JsonValueObj directionObj = copyNewJsonValueObj(commonCondition.get("directionObj")); 
	    	directionObj.setOrderInforId("6");
			reportQueryCond.put("direction_combobox", directionObj);
			getCurrentLogUserCondition(reportQueryCond);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryCond);
		}
	}
	
	/**
	 * 获取丢包趋势的查询条件集合
	 * @param reportId 报表ID
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getDropTrendCondtion(String reportId, List<String> reportIdList,
			List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {

		// The dropTrend map has only device, zone, business, IP and dates, ordered 0 to 4, plus
		// the user entry.
		if (reportId.equals("dropTrend")) {
			Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
			JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
			deviceObj.setOrderInforId("0");
			reportQueryCond.put("netDevice_combobox", deviceObj);
			JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
			zoneObj.setOrderInforId("1");
			reportQueryCond.put("zone_combobox", zoneObj);
            JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
            bisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", bisObj);
			JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition
					.get("ipObjCommon"));
			ipObjCommon.setOrderInforId("3");
			reportQueryCond.put("zone_ip", ipObjCommon);
			JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition
					.get("dateRangeObj"));
			dateRangeObj.setOrderInforId("4");
			reportQueryCond.put("dateRange", dateRangeObj);
			getCurrentLogUserCondition(reportQueryCond);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryCond);
		}
	}

	/**
	 * 获取解析成功率报表的查询条件集合
	 * @param reportId 报表ID
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getAnalyzeSuccessRateCondtion(String reportId, List<String> reportIdList,List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {

		// This map has no business entry, so IP takes order 2 and the remaining widgets shift
		// down: dates 3, TOPN 4, switchOption 5, direction 6.
		if (reportId.equals("analyzeSuccessRate")) {
			Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
			JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition
					.get("deviceObj"));
			deviceObj.setOrderInforId("0");
			reportQueryCond.put("netDevice_combobox", deviceObj);
			JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
			zoneObj.setOrderInforId("1");
			reportQueryCond.put("zone_combobox", zoneObj);
			JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
			ipObjCommon.setOrderInforId("2");
			reportQueryCond.put("zone_ip", ipObjCommon);
			JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
			dateRangeObj.setOrderInforId("3");
			reportQueryCond.put("dateRange", dateRangeObj);
			JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
			topNObj.setOrderInforId("4");
			reportQueryCond.put("TOPN", topNObj);
			JsonValueObj switchOptionObjCommon = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
			switchOptionObjCommon.setOrderInforId("5");
			reportQueryCond.put("switchOption", switchOptionObjCommon);
	    	JsonValueObj directionObj = copyNewJsonValueObj(commonCondition.get("directionObj")); 
	    	directionObj.setOrderInforId("6");
	    	reportQueryCond.put("direction_combobox", directionObj);
			getCurrentLogUserCondition(reportQueryCond);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryCond);
		}
	}
	
	/**
	 * 获取正常与异常报表的查询条件集合
	 * @param reportId 报表ID
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getNormalAndExceptionCondtion(String reportId, List<String> reportIdList,List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {

		// This map is the analyzeSuccessRate set plus a business entry at order 2, which moves IP,
		// dates, TOPN, switchOption and direction to orders 3 through 7.
		if (reportId.equals("normalAndException")) {
			Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
			JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition
					.get("deviceObj"));
			deviceObj.setOrderInforId("0");
			reportQueryCond.put("netDevice_combobox", deviceObj);
			JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
			zoneObj.setOrderInforId("1");
			reportQueryCond.put("zone_combobox", zoneObj);
            JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
            bisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", bisObj);
			JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
			ipObjCommon.setOrderInforId("3");
			reportQueryCond.put("zone_ip", ipObjCommon);
			JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
			dateRangeObj.setOrderInforId("4");
			reportQueryCond.put("dateRange", dateRangeObj);
			JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
			topNObj.setOrderInforId("5");
			reportQueryCond.put("TOPN", topNObj);
			JsonValueObj switchOptionObjCommon = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
			switchOptionObjCommon.setOrderInforId("6");
			reportQueryCond.put("switchOption", switchOptionObjCommon);
	    	JsonValueObj directionObj = copyNewJsonValueObj(commonCondition.get("directionObj")); 
	    	directionObj.setOrderInforId("7");
	    	reportQueryCond.put("direction_combobox", directionObj);
			getCurrentLogUserCondition(reportQueryCond);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryCond);
		}
	}
	
	/**
	 * 获取攻击日志的查询条件集合
	 * @param reportId 报表ID
	 * @param condition 页面参数集合
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getAttackLogCondtion(String reportId, ReportCondModel condition, List<String> reportIdList, List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
		
		if (reportId.equals("attackLog")) {
			// Combined ids containing an underscore always show the report. A plain id is parsed
			// as a long; the values -1 and -2 hide the report and nothing is added to either list,
			// while any other number shows it. A non-numeric plain id throws
			// NumberFormatException.
			Boolean showAttackLog = true;
			if(condition.getDeviceId().contains("_")){
				showAttackLog = true;
			}else{
				if(-2L==Long.parseLong(condition.getDeviceId()) || -1L==Long.parseLong(condition.getDeviceId())){
					showAttackLog = false;
				}
			}
			
			if(showAttackLog){
				// The log type defaults to value 0 with the localized all text and sits at order
				// 5.
				JsonValueObj logTypeObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.type"), "0",
						LocaleUtil.INSTANCE.getText("atic.analysis.common.all"));
				Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
				JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
				deviceObj.setOrderInforId("0");
				reportQueryCond.put("netDevice_combobox", deviceObj);
				JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
				zoneObj.setOrderInforId("1");
				reportQueryCond.put("zone_combobox", zoneObj);
	            JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
	            bisObj.setOrderInforId("2");
	            reportQueryCond.put("bis_combobox", bisObj);
				JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
				ipObjCommon.setOrderInforId("3");
				reportQueryCond.put("zone_ip", ipObjCommon);
				JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
				dateRangeObj.setOrderInforId("4");
				reportQueryCond.put("dateRange", dateRangeObj);
				logTypeObj.setOrderInforId("5");
				reportQueryCond.put("logType", logTypeObj);
				JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
				topNObj.setOrderInforId("6");
				reportQueryCond.put("TOPN", topNObj);
				JsonValueObj switchOptionObjCommon = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
				switchOptionObjCommon.setOrderInforId("7");
				reportQueryCond.put("switchOption", switchOptionObjCommon);
		        // The direction entry comes last, at order 8, so attackLog has nine ordered
		        // widgets.
		        JsonValueObj directionObj = copyNewJsonValueObj(commonCondition.get("directionObj")); 
		        directionObj.setOrderInforId("8");
		        reportQueryCond.put("direction_combobox", directionObj);
				getCurrentLogUserCondition(reportQueryCond);
				reportIdList.add(reportId);
				reportQueryCondList.add(reportQueryCond);
			}
		}
	}
	
	/**
	 * 获取插槽流量的查询条件集合
	 * @param reportId 报表ID
	 * @param condition 页面参数集合
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getSlotFlowCondtion(String reportId, ReportCondModel condition, List<String> reportIdList, List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
		// The id is matched ignoring case but is always recorded as "slotFlow", so an id of
		// "SLOTFLOW" in the request is listed as slotFlow.
		if (reportId.equalsIgnoreCase("slotFlow")) {
			Boolean showSlotFlow = true;
			if(condition.getDeviceId().contains("_")){
				showSlotFlow = true;
			}else{
				// Visibility follows the same rule as attackLog: plain ids -1 and -2 hide the
				// report, and combined ids always show it.
				if(-2L==Long.parseLong(condition.getDeviceId()) || -1L==Long.parseLong(condition.getDeviceId())){
					showSlotFlow = false;
				}
			}
			if(showSlotFlow){
				Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
				// 按设备类型选择switchOption
				String[] switchOption = {"0", "2"};
				// The device type must be "0" or "1". Type 0 gives switchOption "0" and type 1
				// gives "2"; any other number falls outside the two-entry array and throws
				// ArrayIndexOutOfBoundsException.
				String switchOptionValue = switchOption[Integer.parseInt(condition.getDeviceType())];
				JsonValueObj switchOptionObj = new JsonValueObj("", switchOptionValue, switchOptionValue);
				
				JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj")); 
				deviceObj.setOrderInforId("0");
				reportQueryCond.put("netDevice_combobox", deviceObj);
		        JsonValueObj protocolObj = copyNewJsonValueObj(commonCondition.get("protocolObj"));
		        protocolObj.setOrderInforId("1");
		        reportQueryCond.put("protocol_combobox", protocolObj);
				JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj")); 
				dateRangeObj.setOrderInforId("2");
		    	reportQueryCond.put("dateRange", dateRangeObj);
		    	// The unit copy comes from the pps template, because prepareReportList passes this
		    	// helper only that template.
		    	JsonValueObj unitObj = copyNewJsonValueObj(commonCondition.get("unitObj")); 
		    	unitObj.setOrderInforId("3");
		        reportQueryCond.put("unit", unitObj);
				reportQueryCond.put("switchOption", switchOptionObj);
		        JsonValueObj directionObj = copyNewJsonValueObj(commonCondition.get("directionObj")); 
		        directionObj.setOrderInforId("4");
		        reportQueryCond.put("direction_combobox", directionObj);
				getCurrentLogUserCondition(reportQueryCond);
				// The id and the map are appended together, keeping the two lists aligned.
				reportIdList.add("slotFlow");
				reportQueryCondList.add(reportQueryCond);
			}
		}
	}
	
	/**
	 * 获取攻击事件的查询条件集合
	 * @param reportId 报表ID
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getAttackEventCondtion(String reportId, List<String> reportIdList, List<Map<String, JsonValueObj>> reportQueryCondList,	Map<String, JsonValueObj> commonCondition) {
		// This helper matches the id attackTopnAnalysis, and the output lists carry that id. Its
		// map has six widgets ordered 0 to 5.
		if (reportId.equals("attackTopnAnalysis")) {
			Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
			JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
			deviceObj.setOrderInforId("0");
			reportQueryCond.put("netDevice_combobox", deviceObj);
			JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
			zoneObj.setOrderInforId("1");
			reportQueryCond.put("zone_combobox", zoneObj);
	        JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
	        bisObj.setOrderInforId("2");
	        reportQueryCond.put("bis_combobox", bisObj);
			JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
			dateRangeObj.setOrderInforId("3");
			reportQueryCond.put("dateRange", dateRangeObj);
			JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
			topNObj.setOrderInforId("4");
			reportQueryCond.put("TOPN", topNObj);
			JsonValueObj switchOptionObjCommon = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
			switchOptionObjCommon.setOrderInforId("5");
			reportQueryCond.put("switchOption", switchOptionObjCommon);
	        getCurrentLogUserCondition(reportQueryCond);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryCond);
		}
	}
	
	/**
	 * 获取流量分布的查询条件集合
	 * @param reportId 报表ID
	 * @param condition 页面参数集合
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getFluxDistributeCondtion(String reportId,ReportCondModel condition, List<String> reportIdList, List<Map<String, JsonValueObj>> reportQueryCondList,	Map<String, JsonValueObj> commonCondition) {
		if (reportId.equals("fluxDistribute")) {
			String[] switchOption = {"1", "3"};
			// The device type indexes a two-entry array: "0" gives switchOption "1" and "1" gives
			// "3". Any other number throws ArrayIndexOutOfBoundsException, and a non-number throws
			// NumberFormatException.
			String switchOptionValue = switchOption[Integer.parseInt(condition.getDeviceType())];
			JsonValueObj switchOptionObj = new JsonValueObj("", switchOptionValue, switchOptionValue);
			
			Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
		    JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            deviceObj.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", deviceObj);
			JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
			zoneObj.setOrderInforId("1");
			reportQueryCond.put("zone_combobox", zoneObj);
			JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
			ipObjCommon.setOrderInforId("2");
			reportQueryCond.put("zone_ip", ipObjCommon);
			JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
			dateRangeObj.setOrderInforId("3");
			reportQueryCond.put("dateRange", dateRangeObj);
			JsonValueObj unitObj = copyNewJsonValueObj(commonCondition.get("unitObj"));
			unitObj.setOrderInforId("4");
			reportQueryCond.put("unit", unitObj);
			// This switchOption is a new object rather than a template copy, and it takes order 5
			// directly.
			switchOptionObj.setOrderInforId("5");
			reportQueryCond.put("switchOption", switchOptionObj);
	        getCurrentLogUserCondition(reportQueryCond);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryCond);
		}
	}
	
	/**
	 * 获取攻击Top 排名的查询条件集合
	 * @param reportId 报表ID
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getAttackTopNCondtion(String reportId, List<String> reportIdList, List<Map<String, JsonValueObj>> reportQueryCondList,	Map<String, JsonValueObj> commonCondition) {
		// Three ids share this helper. The zone ranking leaves out the zone filter, and only the
		// IP ranking adds the business filter. Order ids keep fixed slots even when an entry is
		// absent, so zoneAttackTopN uses orders 0, 3 and 4, and bisAttackTopN uses 0, 1, 3 and 4.
		if (reportId.equals("zoneAttackTopN")
				|| reportId.equals("ipAttackTopN") || reportId.equals("bisAttackTopN")) {
			Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
			JsonValueObj tempDevice = copyNewJsonValueObj(commonCondition.get("deviceObj")); 
			tempDevice.setOrderInforId("0");
			reportQueryCond.put("netDevice_combobox", tempDevice);
			if(!reportId.equals("zoneAttackTopN")){
				JsonValueObj tempZoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj")); 
				tempZoneObj.setOrderInforId("1");
				reportQueryCond.put("zone_combobox", tempZoneObj);
			}
			if(reportId.equals("ipAttackTopN")){
	            JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
	            bisObj.setOrderInforId("2");
	            reportQueryCond.put("bis_combobox", bisObj);
			}
			JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
			dateRangeObj.setOrderInforId("3");
			reportQueryCond.put("dateRange", dateRangeObj);
			JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
			topNObj.setOrderInforId("4");
			reportQueryCond.put("TOPN", topNObj);
	        getCurrentLogUserCondition(reportQueryCond);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryCond);
		}
	}
	
	/**
	 * 获取流量Top 排名的查询条件集合
	 * @param reportId 报表ID
	 * @param condition 页面参数集合
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getFluxTopNCondtion(String reportId, ReportCondModel condition, List<String> reportIdList, List<Map<String, JsonValueObj>> reportQueryCondList,	Map<String, JsonValueObj> commonCondition) {
		// Three ids share this helper, and each yields an inbound-flux map with type 1 and
		// statistic average, value 2. zoneFluxTopN leaves out zone, only ipFluxTopNOne adds
		// business, and bisFluxTopN leaves out protocol; absent entries leave gaps in orders 0 to
		// 9.
		if (reportId.equals("zoneFluxTopN")
				|| reportId.equals("ipFluxTopNOne") || reportId.equals("bisFluxTopN")) {
			Map<String, JsonValueObj> reportQueryCondInflux = new HashMap<String, JsonValueObj>();
			JsonValueObj typeObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.type"), "1", LocaleUtil.INSTANCE.getText("atic.analysis.common.flux.in"));
			JsonValueObj typeComboboxObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.stat.type"), "2", LocaleUtil.INSTANCE.getText("atic.analysis.common.flux.avg"));
			JsonValueObj tempDeviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
			tempDeviceObj.setOrderInforId("0");
			reportQueryCondInflux.put("netDevice_combobox", tempDeviceObj);
			if(!reportId.equals("zoneFluxTopN")){
				JsonValueObj tempZoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj")); 
				tempZoneObj.setOrderInforId("1");
				reportQueryCondInflux.put("zone_combobox", tempZoneObj);
			}
			if(reportId.equals("ipFluxTopNOne")){
	            JsonValueObj tempBizObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
	            tempBizObj.setOrderInforId("2");
	            reportQueryCondInflux.put("bis_combobox", tempBizObj);
			}
			// Protocol is included for the zone and IP rankings only.
			if (!reportId.equals("bisFluxTopN")) {
                JsonValueObj tempProObj = copyNewJsonValueObj(commonCondition.get("protocolObj")); 
                tempProObj.setOrderInforId("3");
                reportQueryCondInflux.put("protocol_combobox", tempProObj);
            }
			JsonValueObj tempDateObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
			tempDateObj.setOrderInforId("4");
			reportQueryCondInflux.put("dateRange", tempDateObj);
			typeObj.setOrderInforId("5");
			reportQueryCondInflux.put("type", typeObj);
			typeComboboxObj.setOrderInforId("6");
	    	reportQueryCondInflux.put("type_combobox", typeComboboxObj);
			JsonValueObj tempUnitObj = copyNewJsonValueObj(commonCondition.get("unitObj"));
			tempUnitObj.setOrderInforId("7");
			reportQueryCondInflux.put("unit", tempUnitObj);
			JsonValueObj tempTopObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
			tempTopObj.setOrderInforId("8");
			reportQueryCondInflux.put("TOPN", tempTopObj);
			JsonValueObj tempSwitchObj = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
			tempSwitchObj.setOrderInforId("9");
			reportQueryCondInflux.put("switchOption", tempSwitchObj);
	        getCurrentLogUserCondition(reportQueryCondInflux);
			reportIdList.add(reportId);
			reportQueryCondList.add(reportQueryCondInflux);

			// For device type 0, a second map with the same id is added showing attack flux (type
			// 2), so such a device lists the report twice. A combined id, or a plain id above 0,
			// gives the max statistic (value 1). A plain id of 0 or below gives average (value 2).
			// For example, "7" yields max and "-1" yields average.
			if (Integer.parseInt(condition.getDeviceType()) == 0) {
				Map<String, JsonValueObj> reportQueryCondDropflux = new HashMap<String, JsonValueObj>();
				JsonValueObj typeObjDrop = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.type"), "2", LocaleUtil.INSTANCE.getText("atic.analysis.common.flux.attack"));
				JsonValueObj typeComboboxObjDrop = null;
				if (condition.getDeviceId().contains("_")) {
					typeComboboxObjDrop = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.stat.type"), "1", LocaleUtil.INSTANCE.getText("atic.analysis.common.flux.max"));
				} else {
					if ( Long.parseLong(condition.getDeviceId()) > 0) {
						typeComboboxObjDrop = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.stat.type"), 
								"1", LocaleUtil.INSTANCE.getText("atic.analysis.common.flux.max"));
					} else {
						typeComboboxObjDrop = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.stat.type"), 
								"2", LocaleUtil.INSTANCE.getText("atic.analysis.common.flux.avg"));
					}
				}
				
				// The second map repeats the first map's zone, business and protocol rules, so
				// both maps list the same widgets in the same order.
				JsonValueObj tempDevice = copyNewJsonValueObj(commonCondition.get("deviceObj"));
				tempDevice.setOrderInforId("0");
				reportQueryCondDropflux.put("netDevice_combobox", tempDevice);
				if(!reportId.equals("zoneFluxTopN")){
					JsonValueObj tempZone = copyNewJsonValueObj(commonCondition.get("zoneObj")); 
					tempZone.setOrderInforId("1");
					reportQueryCondDropflux.put("zone_combobox", tempZone);
				}
				if(reportId.equals("ipFluxTopNOne")){
	                JsonValueObj tempBiz = copyNewJsonValueObj(commonCondition.get("bisObj")); 
	                tempBiz.setOrderInforId("2");
	                reportQueryCondDropflux.put("bis_combobox", tempBiz);
				}
				if (!reportId.equals("bisFluxTopN")) {
	                JsonValueObj tempPro = copyNewJsonValueObj(commonCondition.get("protocolObj")); 
	                tempPro.setOrderInforId("3");
	                reportQueryCondDropflux.put("protocol_combobox", tempPro);
                }
				JsonValueObj tempDate = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
				tempDate.setOrderInforId("4");
				reportQueryCondDropflux.put("dateRange", tempDate);
				typeObjDrop.setOrderInforId("5");
				reportQueryCondDropflux.put("type", typeObjDrop);
		    	// typeComboboxObjDrop is assigned on every branch above before it reaches this
		    	// point.
		    	typeComboboxObjDrop.setOrderInforId("6");
		    	reportQueryCondDropflux.put("type_combobox", typeComboboxObjDrop);
				JsonValueObj tempUnit = copyNewJsonValueObj(commonCondition.get("unitObj"));
				tempUnit.setOrderInforId("7");
				reportQueryCondDropflux.put("unit", tempUnit);
				JsonValueObj tempTopn = copyNewJsonValueObj(commonCondition.get("topNObj"));
				tempTopn.setOrderInforId("8");
				reportQueryCondDropflux.put("TOPN", tempTopn);
				JsonValueObj tempSwith = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
				tempSwith.setOrderInforId("9");
				reportQueryCondDropflux.put("switchOption", tempSwith);
		        getCurrentLogUserCondition(reportQueryCondDropflux);
				// The inbound map is appended first and the attack map second, so the same id
				// appears in two consecutive list slots.
				reportIdList.add(reportId);
				reportQueryCondList.add(reportQueryCondDropflux);
			}
		}
	}

	/**
	 * 获取攻击类型分布的查询条件集合
	 * @param reportId 报表ID
	 * @param condition 页面参数集合
	 * @param reportIdList 报表ID集合
	 * @param reportQueryCondList 页面查询条件集合
	 * @param commonCondition 公共查询条件
	 */
	private static void getAttackTypeDistributeCondtion(String reportId, ReportCondModel condition, List<String> reportIdList, List<Map<String, JsonValueObj>> reportQueryCondList,	Map<String, JsonValueObj> commonCondition) {
		// The id is matched ignoring case and recorded as "attackTypeDistribute".
		if (reportId.equalsIgnoreCase("attackTypeDistribute")) {
    		Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
    		// The device type string becomes the switchOption value unchanged, so type "1" sends
    		// switchOption "1".
    		JsonValueObj switchOptionObj = new JsonValueObj("switchOption", condition.getDeviceType(), condition.getDeviceType());
    		JsonValueObj tempDeviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj")); 
    		tempDeviceObj.setOrderInforId("0");
    		reportQueryCond.put("netDevice_combobox", tempDeviceObj);
			JsonValueObj tempZoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj")); 
			tempZoneObj.setOrderInforId("1");
			reportQueryCond.put("zone_combobox", tempZoneObj);
            JsonValueObj tempBisObj = copyNewJsonValueObj(commonCondition.get("bisObj")); 
            tempBisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", tempBisObj);
    		JsonValueObj tempDateObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj")); 
    		tempDateObj.setOrderInforId("3");
    		// In this map the date entry sits at order 3, before the IP entry at order 4.
    		reportQueryCond.put("dateRange", tempDateObj);
			JsonValueObj tempIpObj = copyNewJsonValueObj(commonCondition.get("ipObjCommon")); 
			tempIpObj.setOrderInforId("4");
			reportQueryCond.put("zone_ip", tempIpObj);
    		switchOptionObj.setOrderInforId("5");
    		reportQueryCond.put("switchOption", switchOptionObj);
	        getCurrentLogUserCondition(reportQueryCond);
    		reportIdList.add("attackTypeDistribute");
    		reportQueryCondList.add(reportQueryCond);
    	}
	}

	/**
	 * 复制查询条件对象（不复制排序号）
	 * @param jsonValueObj 被复制的查询条件
	 * @return 新的查询条件对象
	 */
	private static JsonValueObj copyNewJsonValueObj(JsonValueObj jsonValueObj) {
		// The copy takes the source's label, type and value list, and the label also fills the
		// subgroup id. It starts with no order id, so each caller sets one for its own map. A null
		// source throws a NullPointerException.
		JsonValueObj temp = new JsonValueObj(jsonValueObj.getSubGroupLabel());
		temp.setSubGroupId(jsonValueObj.getSubGroupLabel());
		temp.setValueList(jsonValueObj.getValueList());
		temp.setType(jsonValueObj.getType());
		return temp;
	}
	
    /**
     * 获取流量对比的查询条件集合
     * @param reportId 报表ID
     * @param condition 页面参数集合
     * @param reportIdList 报表ID集合
     * @param reportQueryCondList 页面查询条件集合
     * @param commonCondition 公共查询条件
     */      
    private static void getCompareCondtion(String reportId, ReportCondModel condition, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {

        if (reportId.equalsIgnoreCase("flowCompare")) {
            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
            // 默认值： 平均值
            JsonValueObj typeComboboxObj = new JsonValueObj(LocaleUtil.INSTANCE.getText("atic.analysis.common.stat.type"), "2",
                    LocaleUtil.INSTANCE.getText("atic.analysis.common.flux.avg"));
            // switchOption由设备类型、时间类型和单位拼接而成
            String[] aDevice = { "clean", "detect" };
            String[] aTimeType = { "less1day", "morethan1day" };
            String[] unitType = { "kbps", "pps" };
            // The unit index is the first value of the map's unitObj: the pps template gives 1 and
            // the kbps template gives 0. The switchOption joins the device name, the fixed first
            // time type and the unit name. For example, type "0" with the kbps template gives
            // clean_less1day_kbps, and type "1" with the pps template gives detect_less1day_pps.
            int unit = Integer.parseInt(commonCondition.get("unitObj").getValueList().get(0).getValue());
            String switchOptionValue = aDevice[Integer.parseInt(condition.getDeviceType())] + "_" + aTimeType[0] + "_" + unitType[unit];
            JsonValueObj switchOptionObj = new JsonValueObj("", switchOptionValue, switchOptionValue);
            JsonValueObj tempDevice = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            tempDevice.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", tempDevice);
            JsonValueObj tempzoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj")); 
            tempzoneObj.setOrderInforId("1");
            reportQueryCond.put("zone_combobox", tempzoneObj);
            JsonValueObj tempBisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
            tempBisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", tempBisObj);
            JsonValueObj tempIpObj = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
            tempIpObj.setOrderInforId("3");
            reportQueryCond.put("zone_ip", tempIpObj);
            JsonValueObj tempProObj = copyNewJsonValueObj(commonCondition.get("protocolObj"));
            tempProObj.setOrderInforId("4");
            reportQueryCond.put("protocol_combobox", tempProObj);
            JsonValueObj tempDateObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            tempDateObj.setOrderInforId("5");
            reportQueryCond.put("dateRange", tempDateObj);
            typeComboboxObj.setOrderInforId("6");
            reportQueryCond.put("type_combobox", typeComboboxObj);
            JsonValueObj tempUnitObj = copyNewJsonValueObj(commonCondition.get("unitObj"));
            tempUnitObj.setOrderInforId("7");
            reportQueryCond.put("unit", tempUnitObj);
            JsonValueObj tempTopNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
            tempTopNObj.setOrderInforId("8");
            reportQueryCond.put("TOPN", tempTopNObj);
            switchOptionObj.setOrderInforId("9");
            reportQueryCond.put("switchOption", switchOptionObj);
            getCurrentLogUserCondition(reportQueryCond);
            // The id is recorded as "flowCompare" whatever case the request used.
            reportIdList.add("flowCompare");
            reportQueryCondList.add(reportQueryCond);
        }
    }
	
    /**
     * 获取请求趋势的tcp/udp类型
     * @return
     */
    public static List<JsonValueItem> getSelectType() {
    	// Each call returns a new two-item list, with TCP and UDP as both text and value, in that
    	// order.
    	List<JsonValueItem> selectTypeJson = new ArrayList<JsonValueItem>();
    	JsonValueItem jsonItemTcp = new JsonValueItem("TCP", "TCP");
    	JsonValueItem jsonItemUdp = new JsonValueItem("UDP", "UDP");
    	selectTypeJson.add(jsonItemTcp);
    	selectTypeJson.add(jsonItemUdp);
    	return selectTypeJson;
    }
    
    /***
     * 获取全部攻击事件类型
     * @return 全部攻击事件类型集合
     */
    public static List<JsonValueItem> getAllAttackType() {
    	// A new DataSourceStub is created on each call, and each key-value pair becomes one item
    	// in the source's order. An empty source yields an empty list.
    	DataSourceStub ds = new DataSourceStub();
        List<Pair<String, String>> attackType = ds.getAllDisplayAttackType();
    	List<JsonValueItem> selectTypeJson = new ArrayList<JsonValueItem>();
    	for(Pair<String, String> temp : attackType){
        	JsonValueItem jsonItem = new JsonValueItem(temp.getKey(), temp.getValue());
        	selectTypeJson.add(jsonItem);
    	}
    	return selectTypeJson;
    }
    
    /**
     * 根据设备id获取设备类型
     * @param reportDeviceId 设备id
     * @return 设备类型
     */
    public static String getDeviceTypeByCombId(String reportDeviceId) {
        // 95 is the character code of '_'. A combined id returns the part after the first
        // underscore without any lookup, so "12_1" gives "1". An id that ends with its only
        // underscore has no second part, and the index 1 throws.
        String deviceType = "0";
        // 组合设备id的格式为moid_设备类型
        if (reportDeviceId.indexOf(95) >= 0) {
            deviceType = reportDeviceId.split("_")[1];
            return deviceType;
        }
        
        // For plain ids, -1 maps to "0" and -2 maps to "1" without a lookup. Any other id is
        // fetched by moid, and the device's getDeviceDdos value is returned as text; an unknown
        // moid keeps the default "0".
        Long deviceId = ReportConditionUtil.getLongDeviceId(reportDeviceId);
		IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();

		if(-1L == deviceId){
			deviceType = "0";
		} else {
			if(-2L == deviceId){
				deviceType = "1";
			} else{
				AticDevice firewall = firewallService.getDeviceByMoid(deviceId);
				if (null != firewall) {
					deviceType = String.valueOf(ReportAnalysisUtil.getDeviceDdos(firewall));
				}
			}
		}
		return deviceType;
    }
    
    /**
     * 获取设备型号,0代表ddos,1代表ips
     * @param reportDeviceId 设备id
     * @return 设备型号编号
     */
    public static String getDeviceModelByCombId(String reportDeviceId) {
        // The result depends only on the configured report type: "ips" in any letter case gives
        // "1" and anything else gives "0". A LegoCheckedException while reading the constants also
        // gives "0".
        String deviceModel = "0";
        try {
            if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                deviceModel = "1";
            } else {
                deviceModel = "0";
            }
            return deviceModel;
        } catch (LegoCheckedException e) {
            return "0";
        }
    }
    
    /**
     * 获取设备id
     * @param reportDeviceId 设备id
     * @return 设备id
     */
    public static Long getLongDeviceId(String reportDeviceId) {
    	// For "12_1", the part before the first underscore, 12, is parsed, and a plain "-2" parses
    	// to -2. Non-numeric text throws NumberFormatException.
    	String deviceId = null;
        // 组合设备id的格式为moid_设备类型，取moid部分
        if (reportDeviceId.indexOf(95) >= 0) {
        	deviceId = reportDeviceId.split("_")[0];
        } else {
        	deviceId = reportDeviceId;
        } 
		return Long.parseLong(deviceId);
	}

    /**
     * 获取任务调度组合框的值
     * @return
     */
    public static List<LangPair> getTaskScheduleCombData() {
    	// The values are -1 for all, then 1 to 4 for day, week, month and year, in that order. The
    	// texts are localized on each call.
    	List<LangPair> taskScheduleList = new ArrayList<LangPair>();
    	LangPair all = new LangPair(String.valueOf(-1), AticUtil.getText("atic.analysis.common.all"));
    	LangPair day = new LangPair(String.valueOf(1), AticUtil.getText("atic.report.task.scheduleDay"));
    	LangPair week = new LangPair(String.valueOf(2), AticUtil.getText("atic.report.task.scheduleWeek"));
    	LangPair month = new LangPair(String.valueOf(3), AticUtil.getText("atic.report.task.scheduleMonth"));
    	LangPair year = new LangPair(String.valueOf(4), AticUtil.getText("atic.report.task.scheduleYear"));
    	
    	taskScheduleList.add(all);
    	taskScheduleList.add(day);
    	taskScheduleList.add(week);
    	taskScheduleList.add(month);
    	taskScheduleList.add(year);
    	
    	return taskScheduleList;
    }
    
    /**
     * 获取报表状态组合框的值
     * @return
     */
    public static List<LangPair> getReportStateCombData() {
    	// The values are -1 for all, then 0, 1 and 2 with the appendState, runState and
    	// overdueState texts, and the list order is the combo order.
    	List<LangPair> reportStatusList = new ArrayList<LangPair>();
    	LangPair all = new LangPair(String.valueOf(-1), AticUtil.getText("atic.analysis.common.all"));
    	LangPair appand = new LangPair(String.valueOf(0), AticUtil.getText("atic.report.task.appendState"));
    	LangPair run = new LangPair(String.valueOf(1), AticUtil.getText("atic.report.task.runState"));
    	LangPair deadLine = new LangPair(String.valueOf(2), AticUtil.getText("atic.report.task.overdueState"));
    	
    	reportStatusList.add(all);
    	reportStatusList.add(appand);
    	reportStatusList.add(run);
    	reportStatusList.add(deadLine);
    	
    	return reportStatusList;
    }
}
