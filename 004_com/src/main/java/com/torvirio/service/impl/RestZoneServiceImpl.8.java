package com.torvirio.service.impl;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.torvirio.model.DefenseModeParamsInfo;
import com.torvirio.model.PolicyParamsInfo;
import com.torvirio.model.RestfuResult;
import com.torvirio.service.RestZoneService;
import java.util.ArrayList;
import java.util.List;
import javax.ws.rs.Path;

import org.apache.commons.lang3.StringUtils;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
	/**
	 * 检查请求参数攻击参数配置参数
	 *
	 * @param policyParams
	 *
	 * @return
	 */
	private RestfuResult checkPolicyParamsInfo(PolicyParamsInfo[] policyParams, ZoneInfoForm zoneForm) {
		// Code 200 means every entry passed. Any other code carries the message for the first
		// rejected entry.
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		
		//记录attackType
		List<String> attackTypeTemp = new ArrayList<String>();
		List<String> policyItems = new ArrayList<String>();
		policyItems.add("Tcp_Syn_Flood");//存在阈值，enable
		policyItems.add("Tcp_Fin_Flood");//存在阈值，enable
		policyItems.add("Udp_Traffic_Limiting");//存在阈值，enable
		policyItems.add("Udp_Fragment_Rate_Limiting");//存在阈值，enable
		policyItems.add("Icmp_Traffic_Limiting");//存在阈值，enable
		policyItems.add("Tcp_Abnormal");//存在阈值，enable
		policyItems.add("Tcp_Syn_First_Packet_Check");//存在阈值和enable
		policyItems.add("Tcp_Ack_Flood_Attack");//存在阈值，enable,mode
		policyItems.add("Statistics_Based_On_Destination_Ip");//存在阈值，没有enable
		policyItems.add("Http_Source_Authentication_Defense");//没有阈值,enable,mode
		
		// The array and its elements must be non-null. Checking stops at the first failing entry,
		// so only one error is ever reported.
		int length = policyParams.length;
		for(int i = 0;i<length;i++){
			PolicyParamsInfo policyParamsInfo = policyParams[i];
			String attackType = policyParamsInfo.getAttackType();
			String thresholdStr = policyParamsInfo.getThreshold();
			String enable = policyParamsInfo.getEnable();
			String mode =policyParamsInfo.getMode();
			
			//检测攻击类型是否为空
			if(null == attackType || "".equals(attackType.trim())){
				result.setCode(400);
				result.setMessage("attack_type cannot null !");
				return result;
			}
			//检测攻击类型是否存在
			if(!policyItems.contains(attackType)){
				result.setCode(441);
				result.setMessage("attack_type:[" + attackType+"] is not exist!");
				return result;
			}
			//检测攻击类型是否重复
			if(attackTypeTemp.contains(attackType)){
				result.setCode(442);
				result.setMessage("attack_type:[" + attackType+"] is duplicate!");
				return result;
			}else{
				attackTypeTemp.add(attackType);
			}
			
			//判断enable字段
			if(!("Statistics_Based_On_Destination_Ip".equals(attackType))  ){//当不是攻击详情时候
				if(!("0".equals(enable) ||"1".equals(enable))){//不是0或1时报错
					result.setCode(463);
					result.setMessage("attack_type:[" + attackType+"] enable_status is error, the value can only be 0 or 1!");
					return result;
				}
			}
			//判断Tcp_Ack_Flood_Attack模式是否正确,不能有其他值
			if("Tcp_Ack_Flood_Attack".equals(attackType)){
				if(!("0".equals(mode) ||"1".equals(mode))){
					result.setCode(462);
					result.setMessage("attack_type:[" + attackType+"] mode_type is error, the value can only be 0 or 1!");
					return result;
				}
			}
			//判断Http_Source_Authentication_Defense模式是否正确,不能有其他值
			if("Http_Source_Authentication_Defense".equals(attackType)){
				if(!("1".equals(mode) ||"2".equals(mode)||"4".equals(mode))){
					result.setCode(462);
					result.setMessage("attack_type:[" + attackType+"] mode_type is error, the value can only be 1 , 2 or 4!");
					return result;
				}
			}
			//验证threshold字段
			boolean flag = true;
			String errorMsg = "";
			String rex = "";
			if ("Tcp_Syn_Flood".equals(attackType) || "Tcp_Fin_Flood".equals(attackType)
				|| "Tcp_Abnormal".equals(attackType) || "Tcp_Ack_Flood_Attack".equals(attackType)) {
				rex = "^[1-9]+\\d*$";//大于0的正整数
				// The length cap of 9 digits keeps Integer.parseInt from overflowing, since
				// 999999999 still fits in an int. The regex already rejects signs and leading
				// zeros, so parseInt never sees them.
				if (StringUtils.isEmpty(thresholdStr) || !thresholdStr.matches(rex) || thresholdStr.length() > 9) {
					flag = false;
				} else {
					int threshold = Integer.parseInt(thresholdStr);
					if (threshold < 1 || threshold > 80000000) {
						flag = false;
					}
				}
				
				if (!flag) {
					errorMsg = "attack_type:[" + attackType + "] threshold is error,it is null or not a number or below 1 or above 80000000!";
				}
			} else if ("Udp_Traffic_Limiting".equals(attackType) || "Udp_Fragment_Rate_Limiting".equals(attackType)
				|| "Icmp_Traffic_Limiting".equals(attackType)) {
				rex = "^[1-9]+\\d*$";//大于0的正整数
				if (StringUtils.isEmpty(thresholdStr) || !thresholdStr.matches(rex) || thresholdStr.length() > 9) {
					flag = false;
				} else {
					int threshold = Integer.parseInt(thresholdStr);
					if (threshold < 1 || threshold > 2000000) {
						flag = false;
					}
				}
				
				if (!flag) {
					errorMsg = "attack_type:[" + attackType + "] threshold is error,it is null or not a number or below 1 or above 2000000!";
				}
			} else if ("Tcp_Syn_First_Packet_Check".equals(attackType)) {
				//enable为1时Tcp_Syn_Flood必须已开启
				if (!synFloodIsActived(policyParams, zoneForm)&&"1".equals(enable)) {
					result.setCode(464);
					result.setMessage("attack_type:[" + attackType + "] enable_status is error, " + "because attack_type:[Tcp_Syn_Flood] enable_status is 0 !");
					return result;
				}
				// matches() needs the whole string to fit the "low-high" form, with low in 0-20
				// and high in 1-20. For example, "5-10" passes here, while "10-10" passes the
				// regex but is rejected by the check below.
				rex = "([0-9]|[1]\\d|[2][0])[-]([1-9]|[1]\\d|[2][0])";//范围 0-20 与 1-20
				if (StringUtils.isEmpty(thresholdStr) || !thresholdStr.matches(rex)) {
					flag = false;
				} else {
					String[] numbers = thresholdStr.split("-");
					int firstNumber = Integer.parseInt(numbers[0]);
					int secondNumber = Integer.parseInt(numbers[1]);
					if (firstNumber >= secondNumber) {
						flag = false;
					}
				}
				
				if (!flag) {
					errorMsg = "attack_type:[" + attackType + "] threshold is error,it is null or not correct format or the minimum value is equal or greater than the maximum value !";
				}
			}  else if ("Statistics_Based_On_Destination_Ip".equals(attackType)) {
				rex = "([1-9]\\d*)[,]([1-9]\\d*)";//逗号前后均为大于0的正整数
				if (StringUtils.isEmpty(thresholdStr) || !thresholdStr.matches(rex)) {
					flag = false;
				} else {
					// The regex guarantees exactly two non-empty parts, each at least 1. The
					// checks below add the 9-digit and 80000000 limits, e.g. "100,200" passes.
					String[] numbers = thresholdStr.split(",");
					String rex1 = "^[1-9]+\\d*$";//大于0的正整数
					if(StringUtils.isEmpty(numbers[0])||!numbers[0].matches(rex1)||numbers[0].length() > 9){
						flag = false;
					} else {
						int firstNumber = Integer.parseInt(numbers[0]);
						if (firstNumber < 1 || firstNumber > 80000000) {
							flag = false;
						}
					}
					if(StringUtils.isEmpty(numbers[1])||!numbers[1].matches(rex1)||numbers[1].length() > 9){
						flag = false;
					}else{
						int secondNumber = Integer.parseInt(numbers[1]);
						if (secondNumber < 1 || secondNumber > 80000000) {
							flag = false;
						}
					}

					// This is reached only after both numbers are valid, so a format error is
					// reported as 443 before this dependency is checked.
					if (flag&&(!isEnableOfSourceAuth(policyParams,zoneForm))){
						result.setCode(464);
						result.setMessage("attack_type:["+attackType+"] Cannot assign value, " +
								"because attack_type:[HTTP_SOURCE_AUTHENTICATION_DEFENSE] not activated !");
						return result;
					}
				}
				
				if (!flag) {
					errorMsg = "attack_type:["+attackType+"] threshold is error, it is null or format error or below 1 or above 80000000!";
				}
			}else if ("Http_Source_Authentication_Defense".equals(attackType)) {
					//如果enable为1则该包的Statistics_Based_On_Destination_Ip必须有值
					if("1".equals(enable)){
						// Only enable "1" needs a destination-IP statistics value, either from
						// this request or from every stored default service.
						if(!isHasVaulueOfDestinationIp(policyParams,zoneForm)){
							result.setCode(465);
							result.setMessage("attack_type:["+attackType+"] value is null !");
							return result;
						}
					}
			}
			
			// All threshold failures share code 443. Only the message tells the types apart.
			if (!flag) {
				result.setCode(443);
				result.setMessage(errorMsg);
				return result;
			}
		}
		
		return result;
	}
	
	/**
	 * 目的总表源IP flood防护
	 * @param policyParams
	 * @return
	 */
	private boolean synFloodIsActived(PolicyParamsInfo[] policyParams, ZoneInfoForm zoneForm){
		// A Tcp_Syn_Flood entry in the request decides the answer on its own, and only the first
		// such entry is read. Stored default services are consulted only when the request has
		// none.
		boolean isActived = true;
		int size = policyParams.length;
		for(int i=0;i < size; i++){
			if("Tcp_Syn_Flood".equals(policyParams[i].getAttackType())){
				if("1".equals(policyParams[i].getEnable())){
					return true;
				}else{
					return false;
				}
			}
		}
		List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if(!defaultServices.isEmpty()){
			ZoneServiceForm zoneServiceForm = null;
			IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
			for(ZoneServiceForm service:defaultServices){
				// The stored field is tested only for null. A non-null value of any kind counts as
				// active for every default service.
				zoneServiceForm = (ZoneServiceForm) serviceService.query(service.getPkid());
				//tcp防护没有或者不存在目的总表源IP flood防护字段，值为空，false；
				if(null==zoneServiceForm.getTcpDefendPolicyForm().getSynfloodEnable()){
					isActived = false;
					return isActived;
				}
			}
		}else{
			// With no default services and no Tcp_Syn_Flood entry in the request, the flood check
			// counts as off.
			isActived = false;
			return isActived;
		}
		return isActived;
	}
	
	/**
	 * 当安全策略中未设置攻击详情检测属性时候确认默认服务的攻击详情字段是否都已经设置
	 * @param policyParams
	 * @return
	 */
	private boolean isHasVaulueOfDestinationIp(PolicyParamsInfo[] policyParams, ZoneInfoForm zoneForm){
		boolean isActived = true;
		int size = policyParams.length;
		for(int i=0;i < size; i++){
			// The mere presence of the entry in the request is enough. Its threshold is validated
			// separately by the caller.
			if("Statistics_Based_On_Destination_Ip".equals(policyParams[i].getAttackType())){
				return true;
			}
		}
		List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if(!defaultServices.isEmpty()){
			ZoneServiceForm zoneServiceForm = null;
			IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
			for(ZoneServiceForm service:defaultServices){
				zoneServiceForm = (ZoneServiceForm) serviceService.query(service.getPkid());
				//Http防护策略中没有Statistics_Based_On_Destination_Ip字段，值为空，false；
				if((null==zoneServiceForm.getHttpDefendPolicyForm().getHttpAlertRate())||null==zoneServiceForm.getHttpDefendPolicyForm().getHttpDestQpsAlertRate()){
					isActived = false;
					return isActived;
				}
			}
		}
		// Unlike the other two lookups, an empty default-service list yields true here.
		return isActived;
	}
	
	/**
	 * 当安全策略中未设置HTTP源认证防护属性时候查看数据库中http源认证防护属性是否开启
	 * @param policyParams
	 * @return
	 */
	private boolean isEnableOfSourceAuth(PolicyParamsInfo[] policyParams, ZoneInfoForm zoneForm){
		boolean isActived = true;
		int size = policyParams.length;
		for(int i=0;i < size; i++){
			if("Http_Source_Authentication_Defense".equals(policyParams[i].getAttackType())){
				if("1".equals(policyParams[i].getEnable())){
					return true;
				}else{
					return false;
				}
			}
		}
		// The request entry's enable value decides the answer when present. Otherwise every
		// default service must hold a non-null source-auth value.
		List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if(!defaultServices.isEmpty()){
			ZoneServiceForm zoneServiceForm = null;
			IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
			for(ZoneServiceForm service:defaultServices){
				zoneServiceForm = (ZoneServiceForm) serviceService.query(service.getPkid());
				//http防护没有或者不存在源认证防护字段，值为空，false；
				if(null==zoneServiceForm.getHttpDefendPolicyForm().getHttpSourceAuthEnable()){
					isActived = false;
					return isActived;
				}
			}
		}else{
			isActived = false;
			return isActived;
		}
		return isActived;
	}
	/**
	 * 检查请求过滤器参数
	 *
	 * @param filterNames
	 *
	 * @return
	 */
	private RestfuResult checkFilter(String[] filterNames) {
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		
		// The count limit is checked before any lookup. More than 20 names fail without touching
		// the filter service.
		if (20 < filterNames.length) {
			result.setCode(452);
			result.setMessage("filter number over max limit(20)!");
			return result;
		}
		
		IFilterService filterService = ZoneReferUtil.getFilterService();
		FilterForm filterForm = null;
		List<String> filterNameTemp = new ArrayList<String>();
		int length = filterNames.length;
		for(int i = 0;i<length;i++){
			String filterName = filterNames[i];
			if(null == filterName || "".equals(filterName.trim())){
				result.setCode(400);
				result.setMessage("filter_in is error");
				return result;
			}
			
			filterForm = filterService.queryByName(filterName);
			if(null == filterForm){
				result.setCode(450);
				result.setMessage("filter_in:[" + filterName+"] not exist !");
				return result;
			}
			
			// Filters whose device type is "NFA" are refused even though they exist.
			if("NFA".equals(filterForm.getDeviceType())){
				result.setCode(400);
				result.setMessage("filter_in:[" + filterName+"] type is error!");
				return result;
			}
			
			// The duplicate check comes after the lookup, so a repeated name is queried again
			// before it is rejected.
			if(filterNameTemp.contains(filterName)){
				result.setCode(451);
				result.setMessage("filter_in:[" + filterName+"] duplicate!");
				return result;
			}else{
				filterNameTemp.add(filterName);
			}
		}
		
		return result;
	}
	
	
	
	/**
	 * 校验客户端传入的防护模式参数属性的合法性
	 * 1.参数值属于枚举约束，如："Traffic_Limiting_For_Single_Ip","Blackhole"，"Blackhole_Notify"，不能存在其他值
	 * 2.在三个枚举值范围内不能重复记录
	 * 3.enable，只能是1或0
	 * 4.阈值验证规则：
	 * 		1）	限制单IP流量阈值范围：1-2000000（pps）
	 * 		2） 启动黑洞阈值范围：	1-10000000（pps）
	 * 		3） 解除黑洞通知阈值：无值
	 * @param defenseModeParams
	 *
	 * @return
	 */
	private RestfuResult checkDefenseModeParams(
			DefenseModeParamsInfo[] defenseModeParams) {
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		
		//记录defenseType
		List<String> attackTypeTemp = new ArrayList<String>();
		List<String> policyItems = new ArrayList<String>();
		policyItems.add("Traffic_Limiting_For_Single_Ip");//存在阈值，enable
		policyItems.add("Blackhole");//存在阈值，enable
		// Blackhole_Notify has no threshold rule, so it passes with flag still true whatever
		// threshold is sent.
		policyItems.add("Blackhole_Notify");//没有阈值,enable
		
		int length = defenseModeParams.length;
		for(int i = 0;i<length;i++){
			DefenseModeParamsInfo policyParamsInfo = defenseModeParams[i];
			String defenseType = policyParamsInfo.getDefenseType();
			String thresholdStr = policyParamsInfo.getThreshold();
			String enable = policyParamsInfo.getEnable();
			
			//检测防护类型是否为空
			if(null == defenseType || "".equals(defenseType.trim())){
				result.setCode(400);
				result.setMessage("defense_type is null !");
				return result;
			}
			//检测防护类型是否存在
			if(!policyItems.contains(defenseType)){
				result.setCode(460);
				result.setMessage("defense_type:[" + defenseType+"] is not exist!");
				return result;
			}
			//检测防护类型是否重复
			if(attackTypeTemp.contains(defenseType)){
				result.setCode(461);
				result.setMessage("defense_type:[" + defenseType+"] is duplicate!");
				return result;
			}else{
				attackTypeTemp.add(defenseType);
			}
			
			//判断enable字段
			if(!("0".equals(enable) ||"1".equals(enable))){
				result.setCode(463);
				result.setMessage("defense_type:[" + defenseType+"] enable_status is error, the value can only be 0 or 1!");
				return result;
			}
			
			//验证threshold字段
			boolean flag = true;
			String errorMsg = "";
			String rex = "";//正则表达式
			if ("Blackhole".equals(defenseType)) {
				rex = "^[1-9]+\\d*$";//大于0的正整数
				if (StringUtils.isEmpty(thresholdStr) || !thresholdStr.matches(rex) || thresholdStr.length() > 9) {
					flag = false;
				} else {
					int threshold = Integer.parseInt(thresholdStr);
					// The Blackhole limit is 10000000, while single-IP limiting below allows at
					// most 2000000.
					if (threshold < 1 || threshold > 10000000) {
						flag = false;
					}
				}
				if (!flag) {
					errorMsg = "defense_type:[" + defenseType + "] threshold is error,it is null or not a number or below 1 or above 10000000!";
				}
			} else if ("Traffic_Limiting_For_Single_Ip".equals(defenseType)) {
				rex = "^[1-9]+\\d*$";//大于0的正整数
				if (StringUtils.isEmpty(thresholdStr) || !thresholdStr.matches(rex) || thresholdStr.length() > 9) {
					flag = false;
				} else {
					int threshold = Integer.parseInt(thresholdStr);
					if (threshold < 1 || threshold > 2000000) {
						flag = false;
					}
				}
				if (!flag) {
					errorMsg = "defense_type:[" + defenseType + "] threshold is error,it is null or not a number or below 1 or above 2000000!";
				}
			}
			
			if (!flag) {
				result.setCode(443);
				result.setMessage(errorMsg);
				return result;
			}
		}
		return result;
	}
	
	
}
