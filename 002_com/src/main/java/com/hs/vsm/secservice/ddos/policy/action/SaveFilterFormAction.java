/*
 * Handles the web requests for DDoS filter policies: saving a global policy, linking an existing
 * policy to devices or to protection zones, checking count limits, deploying a policy and turning
 * the per-device deploy outcome into a response message and an operation log entry. Request
 * parameters are bound into the fields through the setters, and each public handler reads them and
 * answers with a plain string through responseResult. The HTTP filter entries being edited live in
 * the session under a per-session key; dealHttpFilterContent copies them into the form and
 * fillFilterId stamps the policy id onto them. The validate* methods check the same bound fields
 * and return false on malformed ids or names.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.apache.commons.lang3.StringUtils;

public class SaveFilterFormAction extends BaseAction {
	
	/**
	 * Prefix of the session attribute that holds the HTTP filter entry list; the session id is
	 * appended, so session "abc" reads and writes "filterKeyListabc".
	 */
	private static final String SESSION_FILTER_KEY = "filterKeyList";

	private static final long serialVersionUID = -941046514255545767L;
	/**
	 * Bound from the request for saveFilterForm and the check methods, but saveFilterForDevice and
	 * saveFilterForZone replace it with a fresh FilterForm and deployFilterProgress replaces it
	 * with the stored policy.
	 */
	private FilterForm filterForm;
	private String httpFilterContentsStr;
	private String deviceType;
	private Integer filterAction;
	private Integer filterIdValue;
	private Integer httpFilterAlert;
	/**
	 * Comma-separated zone ids, HTML-encoded by its setter before any parsing.
	 */
	private String zoneIds;
	/**
	 * Primary key of an already stored policy, used by the device, zone, deploy and delete-check
	 * paths instead of filterForm's pkid.
	 */
	private Long filterId;
	private String progressUrl;
	private boolean isDeploy;
	private String deleteFilterNames;
	private String deleteFilterIds;
	private String deleteZoneIds;
	/**
	 * Comma-separated device ids chosen on the page; empty segments are skipped wherever it is
	 * parsed.
	 */
	private String deviceIds;
	private String deleteDeviceIds;
	/**
	 * Passed unchanged to doDeployWithFilter in deployFilterProgress.
	 */
	private boolean isGlobalApplyFilter;
	
	/**
	 * Writes "yes" only when the name is already taken; when it is free, no response text is
	 * written at all. The form's pkid is null for a policy not yet saved.
	 */
	public void checkFilterNameExist() {
		IFilterService service = ZoneReferUtil.getFilterService();
		if(service.filterNameExsit(filterForm.getPkid(), filterForm.getFilterName())) {
			responseResult("yes");
		}
	}
	/**
	 * 添加一条策略时，检查策略数量，策略数量超过管理域可下发的最大策略数时，创建失败，给出提示
	 */
	public boolean checkFilterCount() {
		// Queries with an empty condition map, so the count covers every stored policy; it also
		// overwrites the inherited total field.
		IFilterService service = ZoneReferUtil.getFilterService();
		Map<String, String> map = new HashMap<String, String>();
		//符合条件的策略数量
		Paging page = service.queryByPage(map, start, pageSize);
		total = page.getCount();
		// The 10000 cap applies only to creation: with 10000 stored policies a new form (pkid
		// null) is rejected and a failed deploy log is written, while editing pkid 7 still passes.
		if(total>=10000 && null == filterForm.getPkid()){
			optDeployFilter(filterForm,false,"com.hs.vsm.secservice.ddos.policy.filter.max.num",null);
			return false;
		}
		return true;
	}
	
	/**
	 * 检查策略数目是否超越设备上限，如有，反馈错误码，不下发
	 */
	public void checkFilterNumberLimit() {
		// Returns silently when deviceIds is empty or no device is over its limit; otherwise the
		// response names the first device the service reports.
		IFilterService service = ZoneReferUtil.getFilterService();
		// The session's HTTP entries are attached first so the service counts them against each
		// device's limit.
		dealHttpFilterContent();
		//前台传过来的设备信息
		if(StringUtils.isNotEmpty(deviceIds)){
			String[] deviceIdStr = deviceIds.split(",");
			List<Long> deviceIdList = new ArrayList<Long>();
			for(int i = 0 ; i < deviceIdStr.length; i++){
				// Skips empty segments, so "3,,5," yields [3, 5]; a non-numeric segment makes
				// Long.valueOf throw NumberFormatException.
				if(null == deviceIdStr[i] || deviceIdStr[i].isEmpty()){
					continue;
				}
				deviceIdList.add(Long.valueOf(deviceIdStr[i]));
			}
			// Checks the device ids against the current user's business domain before the service
			// sees them.
			BisUtil.checkUserSecurity(deviceIdList);//业务域安全校验
			filterForm.setDeviceIdList(deviceIdList);
			Long deviceId = service.checkFilterNumberLimitByDevice(filterForm);
			//策略个数超过设备策略个数上限，则返回提示超过上限，不下发策略
			if(deviceId != null){
				AticDevice ne = ZoneReferUtil.getDevice(deviceId);
				responseResult(MessageFormat.format(
						getText("com.hs.vsm.secservice.ddos.filter.device.limite.over"), 
						ne.getName()));
			}
		}
	}
	
	
	public void saveFilterForm() {
		IFilterService service = ZoneReferUtil.getFilterService();
		dealHttpFilterContent();
		//前台传过来的值
		filterForm.setDeviceType(deviceType);
		filterForm.setFilterAction(filterAction);
		// The alert flag is copied only for actions 5 and 7; for other actions the form keeps
		// whatever alert value was bound.
		if(filterAction.equals(5) ||filterAction.equals(7)){
			filterForm.setFilterAlert(httpFilterAlert);
		}
		filterForm.setFilterId(filterIdValue);
		
		//全局策略默认双向下发
		filterForm.setDirection(1);
		//前台传过来的设备信息
		List<Long> deviceIdList = new ArrayList<Long>();
		if(StringUtils.isNotEmpty(deviceIds)){
			String[] deviceIdStr = deviceIds.split(",");
			for(int i = 0 ; i < deviceIdStr.length; i++){
				if(null == deviceIdStr[i] || deviceIdStr[i].isEmpty()){
					continue;
				}
				deviceIdList.add(Long.valueOf(deviceIdStr[i]));
			}
			BisUtil.checkUserSecurity(deviceIdList);//业务域安全校验
		}
		filterForm.setDeviceIdList(deviceIdList);
		// Runs after the device list is set; on rejection checkFilterCount has already written the
		// failed log, and the response is the fixed code "574001".
		if(!checkFilterCount()){
			responseResult("574001");
			return;
		}

		// 修改一条全局策略
		if (null != filterForm.getPkid()) {
			// Stamps the pkid onto the session's HTTP entries, which dealHttpFilterContent already
			// put on the form, so the update carries the right owner id.
			fillFilterId(filterForm.getPkid());
			StringBuffer deleteDeviceIdBuffer = new StringBuffer();
			/**修改: 对比原策略所选设备信息，记录被移除的设备
			 */
			//---start---------------------------------------------------------------------------------------------------------------------------
			FilterForm oldFilterForm = service.query(filterForm.getPkid());
			oldFilterForm.setDirection(1);
			optModifyFilter(filterForm, oldFilterForm);//EDR日志，修改全局策略
			// Old devices [1, 2, 3] against new devices [2] leave "1,3," in the buffer.
			for(Long oldDeviceId: oldFilterForm.getDeviceIdList()) {
				if(!filterForm.getDeviceIdList().contains(oldDeviceId)) {
					deleteDeviceIdBuffer.append(oldDeviceId);
					deleteDeviceIdBuffer.append(',');	
				}
			}
			//---end-----------------------------------------------------------------------------------------------------------------------------
			filterForm.setGlobalFilterConfig(true);
			filterForm.setEditGloFilter(false);
			filterForm.setDeployApply(false);
			// An edit keeps its existing filter mode and falls back to 1 only when none was sent.
			if(null == filterForm.getFilterMode()) {
				filterForm.setFilterMode(1);
			}
			service.update(filterForm);
			
			// The trailing comma is cut, so the response looks like "42;1,3", or "42;" when no
			// device was removed.
			String deleteDeviceIdsStr = deleteDeviceIdBuffer.toString().trim();
			if(deleteDeviceIdsStr.length() > 0) {
				deleteDeviceIdsStr = deleteDeviceIdsStr.substring(0, deleteDeviceIdsStr.length()-1);
			}
			responseResult(filterForm.getPkid() + ";" + deleteDeviceIdsStr);
		} else {//保存全局策略
			//策略名是否重复校验
			if (service.filterNameExsit(filterForm.getPkid(),filterForm.getFilterName())) {
				throw new LegoCheckedException(631048l);
			}
			filterForm.setGlobalFilterConfig(true);
			filterForm.setEditGloFilter(true);
			//默认 未下发过
			filterForm.setDeployApply(false);
			filterForm.setFilterMode(1);//默认为硬件防护
			// The new pkid is stored back on the form so the create log and the response both
			// carry it.
			Long pkid = service.create(filterForm);
			filterForm.setPkid(pkid);
			optCreateFilter(filterForm);//EDR日志，保存全局策略
			//返回filterId到前台页面
			responseResult(String.valueOf(filterForm.getPkid()));
		}
	}
	/**
	 * 保存防护对象的策略和设备关系
	 */
	public void saveFilterForDevice() {
		
		
		// Each device may hold at most 32 policy relations; a device that already has 32 or more
		// and none for this policy stops the whole request.
		IFilterService service = ZoneReferUtil.getFilterService();
		
		//前台传过来的设备信息
		List<Long> deviceIdList = new ArrayList<Long>();
		if(StringUtils.isNotEmpty(deviceIds)){
			String[] deviceIdStr = deviceIds.split(",");
			IFilterDeviceZoneInfoService filterDeviceZoneInfoService = 
					ServiceContext.getInstance().getService("filterDeviceZoneInfoService", IFilterDeviceZoneInfoService.class);
			for(int i = 0 ; i < deviceIdStr.length; i++){
				if(null == deviceIdStr[i] || deviceIdStr[i].isEmpty()){
					continue;
				}
				List<FilterDeviceZoneInfo> filterDeviceZoneInfos = 
						filterDeviceZoneInfoService.queryRelationByDeviceId(Long.parseLong(deviceIdStr[i]));
				boolean isContains = false;
				for(FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfos) {
					// A device already linked to this policy is allowed even at 32 relations,
					// since re-saving does not add a new one.
					if(filterDeviceZoneInfo.getFilterId().equals(filterId)) {
						isContains = true;
						break;
					}
				}
				if((!isContains) && filterDeviceZoneInfos.size() >= 32) {
					IAticDeviceService aticDeviceService =  ServiceContext
							.getInstance().getService("aticDeviceService",
									IAticDeviceService.class);
					AticDevice  deviceByMoid= aticDeviceService.getDeviceByMoid(Long.parseLong(deviceIdStr[i]));					
					String failDevice="overLimit:"+deviceByMoid.getName();
					// Answers "overLimit:" plus the device name and returns before service.update,
					// so nothing is saved for any of the listed devices.
					responseResult(failDevice);
					return;
				} 
				deviceIdList.add(Long.valueOf(deviceIdStr[i]));
			}
			BisUtil.checkUserSecurity(deviceIdList);//业务域安全校验
		}
		// A fresh form holding only the device list and flags is saved; unlike saveFilterForm,
		// deployApply is set to true here.
		filterForm = new FilterForm();
		filterForm.setDeviceIdList(deviceIdList);
		filterForm.setDeviceType(deviceType);
		filterForm.setGlobalFilterConfig(true);
		filterForm.setEditGloFilter(true);
		filterForm.setDeployApply(true);
		filterForm.setDirection(1);
		filterForm.setPkid(filterId);
		// Loads the stored device relations of the policy so removed devices can be reported.
		FilterForm oldFilterForm = service.queryForGlo(filterId, 1);
		oldFilterForm.setDirection(1);
		StringBuffer deleteDeviceIdBuffer = new StringBuffer();
		for(Long oldDeviceId: oldFilterForm.getDeviceIdList()) {
			if(!filterForm.getDeviceIdList().contains(oldDeviceId)) {
				deleteDeviceIdBuffer.append(oldDeviceId);
				deleteDeviceIdBuffer.append(',');	
			}
		}
		// 更新策略防护对象关系
		service.update(filterForm);
		// The trailing comma is kept here, so the page receives for example "1,3,", or an empty
		// string when nothing was removed.
		String deleteDeviceIdsStr = deleteDeviceIdBuffer.toString().trim();
		//返回被删除的设备ID
		responseResult(deleteDeviceIdsStr);
		
	}
	/**
	 * 保存防护域的策略和区域关系
	 */
	public void saveFilterForZone() {
		// zoneIds must be set, since split is called on it directly; empty segments are skipped.
		IFilterService service = ZoneReferUtil.getFilterService();
		//修改策略和区域的关系
		List<Long> zoneIdList = new ArrayList<Long>();
		String[] zoneIdStr = zoneIds.split(",");
		List<Long> moIDList=new ArrayList<Long>();
		for(int i = 0 ; i < zoneIdStr.length; i++){
			if(null == zoneIdStr[i] || zoneIdStr[i].isEmpty()){
				continue;
			}
			zoneIdList.add(Long.valueOf(zoneIdStr[i]));
			// Zones are mapped to their managed-object ids only for the security check; a zone
			// with a null or 0 mapping stays in zoneIdList but is left out of the check.
			Long moidByZoneid = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneIdStr[i]));
			if(null==moidByZoneid||0L==moidByZoneid) {
				continue;
			}
			moIDList.add(moidByZoneid);
		}
		BisUtil.checkUserSecurity(moIDList);//业务域安全校验
		// This fresh form only holds the new zone list for the comparison below; the record
		// actually saved is the queried exitFilterForm with its zone list replaced.
		filterForm = new FilterForm();
		//前台传过来的防护域信息
		filterForm.setZoneIdList(zoneIdList);
		//查询出该策略,拿到该策略的防护对象的信息
		FilterForm exitFilterForm = service.query(filterId);
		/**
		 * 对比原策略的防护域，记录被移除的防护域
		 */
		//---start------------------------------------------------------------------------------------------------------------------------------------------------
		exitFilterForm.setDirection(1);
		// Old zones [4, 6] against new zones [6] give "4," as the response, trailing comma
		// included.
		StringBuffer deleteZoneIdBuffer = new StringBuffer();
		//防护域减少
		for(Long oldZoneId : exitFilterForm.getZoneIdList()) {
			if(!filterForm.getZoneIdList().contains(oldZoneId)) {
				deleteZoneIdBuffer.append(oldZoneId);
				deleteZoneIdBuffer.append(',');	
			}
		}
		//---end--------------------------------------------------------------------------------------------------------------------------------------------------
		exitFilterForm.setDeviceType(deviceType);
		// On the zone path all three flags are false, unlike the device path, which sets them to
		// true.
		exitFilterForm.setGlobalFilterConfig(false);
		exitFilterForm.setEditGloFilter(false);
		exitFilterForm.setDeployApply(false);
		exitFilterForm.setDirection(1);
		exitFilterForm.setPkid(filterId);
		exitFilterForm.setZoneIdList(zoneIdList);
		service.saveFilterZone(exitFilterForm);
		
		String deleteZoneIdsStr = deleteZoneIdBuffer.toString().trim();
		responseResult(deleteZoneIdsStr);
	}

	/**
	 * 创建策略记录EDR日志
	 * 
	 * @param filterForms ddosForm对象(当前对象只要name)
	 */
	private void optCreateFilter(FilterForm filterForms) {
		// The policy name and type are the two parameters of the create log detail text.
		String[] pars = new String[2];
		pars[0] = filterForms.getFilterName();
		pars[1] = filterForms.getFilterType();
		getOperateLog()
		.info("com.hs.vsm.secservice.ddos.policy.operation.name.create.filter", "lego.dic.module.ddosApp",
				filterForms.getFilterName(), false, 
				"com.hs.vsm.secservice.ddos.policy.operation.detail.name.create.filter" , pars);
	}
	
	/**
	 * 修改策略记录EDR日志
	 * 
	 * @param filterForms ddosForm对象(当前对象只要name)
	 */
	private void optModifyFilter(FilterForm filterForms, FilterForm oldFilterForm) {
		//当修改了策略时，再写日志审计
		if(!filterForms.getCalcCrcString().equals(oldFilterForm.getCalcCrcString())){
			String[] pars = new String[2];
			pars[0] = filterForms.getFilterName();
			pars[1] = filterForms.getFilterType();
			//当修改了策略时，更新filter的下发状态
			updateFilterDefineState(oldFilterForm);
			getOperateLog()
			.info("com.hs.vsm.secservice.ddos.policy.operation.name.modify.filter", "lego.dic.module.ddosApp",
					filterForms.getFilterName(), false, 
					"com.hs.vsm.secservice.ddos.policy.operation.detail.name.modify.filter" , pars);
		}
	}
	
	private void updateFilterDefineState(FilterForm oldFilterForm){
		// Walks every device and zone relation of the policy and resets its status row; relations
		// on zone 0 also reset the global deploy state in the relation table.
		Long filId = oldFilterForm.getPkid();
		IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
		IFilterDeviceZoneStatusService filterDeviceZoneStatusService = ZoneReferUtil.getFilterDeviceZoneStatusService();
		//查询出 脏 的策略对应的设备防护域信息。
		List<FilterDeviceZoneForm> filterDeviceZoneForms = filterDeviceZoneInfoService.getByFilterId(filId);
		for(FilterDeviceZoneForm filterDeviceZoneForm : filterDeviceZoneForms) {
			Long zoneId = filterDeviceZoneForm.getZoneId();
			Long deviceId = filterDeviceZoneForm.getDeviceId();
			filterDeviceZoneStatusService.updateFilterDefineState(filId, deviceId, zoneId);
			if (zoneId == 0L){
				filterDeviceZoneInfoService.updateGloFilterDefineDeployState(filId, deviceId, zoneId);
			}
		}
	}
	
	/**
	 * 下发一条防护域策略记录EDR日志
	 * 
	 * @param filterForms ddosForm对象(当前对象只要name)
	 */
	private void optDeployFilter(FilterForm filterForms, boolean isDeploySuccess, String detail, String[] detailPara) {
		// Builds the log record directly so the result flag and detail parameters can be set;
		// result is 1 for success and 0 for failure. The operator comes from the session attribute
		// "currentUser", and the terminal address from the request.
		SysOptLog sysOptLog = new SysOptLog();
		sysOptLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.deploy.filter");
		sysOptLog.setModule("lego.dic.module.ddosApp");
		sysOptLog.setLevel(SysoplogLevel.normal.getValue());
		sysOptLog.setResult(isDeploySuccess ? 1 : 0);
		sysOptLog.setTarget(filterForms.getFilterName());
		sysOptLog.setDetail(detail);
		sysOptLog.setDetailPara(detailPara);
		User user = ((User) getSession().getAttribute("currentUser"));
		sysOptLog.setOperator(user.getUserName());
		sysOptLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
		sysOptLog.setDate(new Date());
		ISysOptLog service = ZoneReferUtil.getSysOptLog();
		service.writeOptLog(sysOptLog);
	}
	
	//异常情况
	private boolean checkZoneList(Set<Long> zoneSet) {
		// True only for a non-null, empty set; a null set gives false. deployFilterProgress calls
		// it after zone 0 is removed, so true means only the global zone failed on that device.
		if (null != zoneSet && zoneSet.isEmpty()) {
			return true;
		}
		return false;
	}
	
	private void dealHttpFilterContent() {
		// Replaces the form's HTTP entry list with the session list, which is null when the
		// session holds no such attribute.
		List<HttpFilterForm> httpFilterFormList = getSessionFilterKey();
		filterForm.setHttpFilterFormList(httpFilterFormList);
	}
	
	
	private void fillFilterId(Long filterID){
		List<HttpFilterForm> httpFilterFormList = getSessionFilterKey();
		// The session list must exist here, because the iterator is taken without a null check;
		// the same list is written back afterwards.
		Iterator<HttpFilterForm> it = httpFilterFormList.iterator();
		while(it.hasNext()){
			HttpFilterForm tmp = it.next();
			tmp.setFilterId(filterID);
		}
		setSessionFilterKey(httpFilterFormList);
	}
	
	/**
	 * 获取sessionList
	 *
	 */
	private List<HttpFilterForm> getSessionFilterKey() {
		// The key carries the session id as well, so a list is only found under the exact session
		// that stored it.
		String sessionId = getSession().getId();
		return (List<HttpFilterForm>) getSession().getAttribute(SESSION_FILTER_KEY+sessionId);
	}
	
	/*
	 * 设置sessionList
	 * */
	private void setSessionFilterKey(List<HttpFilterForm> list) {
		// Stores the list under the same per-session key that getSessionFilterKey reads.
		String sessionId = getSession().getId();
		getSession().setAttribute(SESSION_FILTER_KEY+sessionId, list);
	}
	
	/**
	 * 下发策略，执行进度条，处理每台设备的下发情况
	 */
	public void deployFilterProgress() {
		// Loads the stored policy, pre-checks its HTTP entry count per device, deploys
		// synchronously, and then reports in this order: a specific error code recorded in the
		// deploy status, a generic "lego.err" code, or else the per-device result map. Every
		// outcome writes exactly one response path and at least one deploy log entry.
		IFilterService service = ZoneReferUtil.getFilterService();
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		IAticDeviceService deviceService = ZoneReferUtil.getFirewallService();
		IHttpFilterService httpFilterService = ZoneReferUtil.getHttpFilterService();
		IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
		IZoneMgrNorthSerice zoneMgrNorthSerice = ZoneReferUtil.getZoneMgrNorthSerice();
		filterForm = service.query(filterId);
		String filterType = filterForm.getFilterType();
		//取出HttpFilter
		List<HttpFilterForm> httpFilterForms = httpFilterService.queryByFilterId(filterForm.getPkid());
		//取出关联的设备
		List<FilterDeviceZoneForm> filterDeviceZoneForms = filterDeviceZoneInfoService.getByFilterId(filterForm.getPkid(),1);
		
		// number is the total entry count, while only the first entry's key is read; both drive
		// the per-device limit checks below.
		int number = 0;
		String filterKey = "";
		if(null != httpFilterForms && !httpFilterForms.isEmpty()) {
			number = httpFilterForms.size();
			for (Iterator iterator = httpFilterForms.iterator(); iterator
					.hasNext();) {
				HttpFilterForm filter = (HttpFilterForm) iterator.next();
				filterKey = filter.getFilterKey(); 
				break;
			}
		}
		StringBuffer sBuffer = new StringBuffer();
		List<Long> devicIds = new ArrayList<Long>();
		for(FilterDeviceZoneForm filterDeviceZoneForm : filterDeviceZoneForms) {
			Long deviceId = filterDeviceZoneForm.getDeviceId();
			AticDevice aticDevice = deviceService.getDeviceByMoid(deviceId);
			// Limits apply only to devices whose version string contains "SPC500": a SIP policy
			// with 129 "callee" entries gets lego.err.631051, a failed log, and a return before
			// anything is deployed.
			if(aticDevice.getVersion().contains("SPC500")) {
				if("SIP".equalsIgnoreCase(filterType)) {
					if("callee".equalsIgnoreCase(filterKey) && number > 128) {
						responseResult(getText("lego.err.631051"));
						optDeployFilter(filterForm,false, "com.hs.vsm.secservice.ddos.filter.deploy.failed", null);
						return;
					}
					if("caller".equalsIgnoreCase(filterKey) && number > 128) {
						responseResult(getText("lego.err.631052"));
						optDeployFilter(filterForm,false, "com.hs.vsm.secservice.ddos.filter.deploy.failed", null);
						return;
					}
					
				}
				if("DNS".equalsIgnoreCase(filterType)) {
					if("domain".equalsIgnoreCase(filterKey) && number > 128) {
						responseResult(getText("lego.err.631053"));
						optDeployFilter(filterForm,false, "com.hs.vsm.secservice.ddos.filter.deploy.failed", null);
						return;
					}
				}
				if("HTTP".equalsIgnoreCase(filterType)) {
					// validateHttp writes the message but cannot stop the caller, so the same
					// condition is repeated here to log and return.
					validateHttp(filterKey, number);
					if(number > 128 && ("cookie".equalsIgnoreCase(filterKey) || "host".equalsIgnoreCase(filterKey)
							|| "referer".equalsIgnoreCase(filterKey) || "uri".equalsIgnoreCase(filterKey)
							|| "user-agent".equalsIgnoreCase(filterKey))) {
						optDeployFilter(filterForm,false, "com.hs.vsm.secservice.ddos.filter.deploy.failed", null);
						return;
					}
				}
			}
			// Each device name is collected once; the list, with its trailing comma cut, becomes
			// the first log parameter when an error code is handled.
			if(!devicIds.contains(deviceId)) {
				sBuffer.append(aticDevice.getName());
				sBuffer.append(",");
				devicIds.add(deviceId);
			}
			
		}
		User currentUser = (User) getSession().getAttribute("currentUser");
		Long adminId = currentUser.getUserID();
		Map<Long, Set<Long>> resultMap = null;
		//被删除的设备ID
		List<Long> deleteDeviceIdList = new ArrayList<Long>();
		// Segments are parsed without skipping empty ones, so this relies on
		// validateDeleteDeviceIds having rejected non-numeric input.
		if(null != deleteDeviceIds && !"".equals(deleteDeviceIds)) {
			String[] deviceIdArray = deleteDeviceIds.split(",");
			for(String deviceId : deviceIdArray){
				deleteDeviceIdList.add(Long.parseLong(deviceId));
			}
		}
		/**从页面下发策略的地方下发,不需要异步*/
		resultMap = zoneMgrNorthSerice.doDeployWithFilter(filterForm.getPkid(),null, null, adminId , deleteDeviceIdList , isGlobalApplyFilter);
		IFilterDeviceZoneStatusService filterDeviceService = ZoneReferUtil.getFilterDeviceZoneStatusService();
		// The status record read after the deploy carries the error code that chooses among the
		// branches below.
		FilterDeviceZoneStatusInfo filterInfo = filterDeviceService.getFilterDeviceZoneStatusInfo(filterForm
				.getPkid());
		String errorCode = null;
		//截取下发前端校验的错误（设备被删除）
		if (null != filterInfo) {
			errorCode = filterInfo.getErrorCode();
		}
		// Each known code builds its message from translated texts plus the device name, the
		// filter id or the preference, and logs with the device names and "lego.err.631066".
		if("lego.err.630005".equals(errorCode)) {
			StringBuffer errorMsgKey = new StringBuffer();
			errorMsgKey.append(getText("lego.err.630005"));
			errorMsgKey.append(getText("lego.lab.res.devname"));
			errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.colon"));
			errorMsgKey.append(deviceService.getDeviceByMoid(filterInfo.getDeviceId()).getName());
			responseResult(errorMsgKey.toString());
			String[] filterParam={sBuffer.substring(0,sBuffer.length()-1),"lego.err.631066"};
			optDeployFilter(filterForm,false,"com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail",filterParam);
			return;
		} else if("lego.err.631065".equals(errorCode)) {//策略与全局防护策略冲突
			StringBuffer errorMsgKey = new StringBuffer();
			errorMsgKey.append(getText("lego.err.631066"));
			errorMsgKey.append(getText("lego.lab.res.devname"));
			errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.colon"));
			errorMsgKey.append(deviceService.getDeviceByMoid(filterInfo.getDeviceId()).getName());
			errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.comma"));
			errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.id"));
			errorMsgKey.append(filterForm.getFilterId());
			responseResult(errorMsgKey.toString());
			String[] filterParam={sBuffer.substring(0,sBuffer.length()-1),"lego.err.631066"};
			optDeployFilter(filterForm,false,"com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail",filterParam);
			return;
		}//策略优先级冲突
		else if("lego.err.631044".equals(errorCode)) {
			StringBuffer errorMsgKey = new StringBuffer();
			errorMsgKey.append(getText("lego.err.631044"));
			errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.preference"));
			errorMsgKey.append(filterInfo.getFilterPreference());
			responseResult(errorMsgKey.toString());
			String[] filterParam={sBuffer.substring(0,sBuffer.length()-1),"lego.err.631066"};
			optDeployFilter(filterForm,false, "com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail", filterParam);
			return;

		} else if(null!= errorCode && errorCode.contains("lego.err")) {
			//筛选出这个zone中那台失败的设备
			List<ZoneDeviceDeployStatusForm> deployFailedForms = ZoneReferUtil.getDeviceDeployStatus(filterInfo
					.getZoneId());
			// Only a row of the failed device with a non-null errorParam and an errorKey that is
			// non-null, not empty and not "--" is used. Text "Device $0 busy" with param "fw1"
			// becomes "Device fw1 busy"; quoteReplacement keeps any '$' or '\' in the param
			// literal.
			for(ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm : deployFailedForms) {
				String errorParam = zoneDeviceDeployStatusForm.getErrorParam();
				String errorKey = zoneDeviceDeployStatusForm.getErrorMsgKey();
				//只处理失败设备上带有错误参数和错误信息的记录
				if(zoneDeviceDeployStatusForm.getDeviceId().longValue() == filterInfo.getDeviceId().longValue()
						&& (null == errorParam || (!"".equals(errorKey) && !"--".equals(errorKey)))
						&& (null != errorParam && null != errorKey)) {
					responseResult(getText(errorKey).replaceFirst("\\$0", Matcher.quoteReplacement(errorParam)));
					//不详细定位到具体防护域，EDR表示为一条失败日志
					optDeployFilter(filterForm, false, "com.hs.vsm.secservice.ddos.filter.deploy.failed", null);
					return;
				}
			}
			//没有可用的errorKey，从errorCode获取i18n
			responseResult(getText(errorCode));
			optDeployFilter(filterForm, false, "com.hs.vsm.secservice.ddos.filter.deploy.failed", null);
			return;
		} else {
			//处理下发结果，记录下发日志
			StringBuffer result = new StringBuffer();
			IAticDeviceService neService = ZoneReferUtil.getFirewallService();
			String detail = null;
			String[] detailPara = null;
			//成功或失败都发EDR
			if(null != resultMap && !resultMap.isEmpty()) {
				for(Map.Entry<Long, Set<Long>> entry : resultMap.entrySet()) {
					Set<Long> zoneSet = entry.getValue();
					//zoneSet非空说明下发不成功
					if(null != zoneSet && !zoneSet.isEmpty()){
						//该全局策略所在设备的zone（全局）下发失败，把ID为0L的ZoneID从这个set集合中剔除
						zoneSet.removeIf(zoneId -> zoneId.longValue() == 0L);
						//防护域名称ID为空，仅记录为下全局策略失败
						if(checkZoneList(zoneSet)) {
							//在包含被删除设备ID，下发失败的情形下，处理下发日志
							result.append(getText("com.hs.vsm.secservice.ddos.filter.deploy.failed1").replace("{0}",neService.getDeviceByMoid((entry.getKey().longValue())).getName()) + "<br>");
							detail = "com.hs.vsm.secservice.ddos.filter.deploy.failed1";
							detailPara = new String[]{neService.getDeviceByMoid(entry.getKey().longValue()).getName()};
							optDeployFilter(filterForm, false, detail, detailPara);
							responseResult(result.toString());
							continue;
						}
						StringBuffer zoneNames = new StringBuffer();
						// Device 9 failing zones {0, 12, 15} becomes {12, 15}, whose descriptions,
						// such as "A,B", fill the failed2 text together with the device name.
						for(Long zoneId: entry.getValue()) {
							String zoneDesc = getText("atic.bis.globalPolicy");
							if(0L != zoneId) {
								zoneDesc = zoneService.getById(zoneId).getZoneDesc();
							}
							zoneNames.append(zoneDesc);
							zoneNames.append(',');
						}
						String zoneNameResult = "";
						if(zoneNames.length() > 0) {
							zoneNameResult = zoneNames.substring(0, zoneNames.length()-1);
						}
						//策略下发部分区域成功的情形下，处理下发日志
						result.append(getText("com.hs.vsm.secservice.ddos.filter.deploy.failed2")
								.replace("{0}",neService.getDeviceByMoid(entry.getKey().longValue()).getName())
								.replace("{1}",zoneNameResult) + "<br>");
						detail = "com.hs.vsm.secservice.ddos.filter.deploy.failed2";
						detailPara = new String[]{neService.getDeviceByMoid(entry.getKey().longValue()).getName(),zoneNameResult};
						optDeployFilter(filterForm, false, detail, detailPara);
						// The response is rewritten with the accumulated text after each failing
						// device, so the last call carries every failure line so far.
						responseResult(result.toString());
					}
				}
				// An empty result means no device reported failed zones, so the deploy is logged
				// and answered as a success.
				if(result.length() == 0) {
					detail = "com.hs.vsm.secservice.ddos.policy.operation.detail.name.deploy.filter";
					detailPara = new String[]{filterForm.getFilterName(),filterForm.getFilterType()};
					optDeployFilter(filterForm, true, detail, detailPara);
					responseResult("success");
				}
			} else {//下发成功
				// A null or empty result map is also treated as a full success.
				detail = "com.hs.vsm.secservice.ddos.policy.operation.detail.name.deploy.filter";
				detailPara = new String[]{filterForm.getFilterName(),filterForm.getFilterType()};
				optDeployFilter(filterForm, true, detail, detailPara);
				responseResult("success");
			}
		}
	}
	
	//个数校验
	private void validateHttp(String filterKey, int number) {
		// Writes at most one message, for the first matching key; nothing is written for other
		// keys or counts of 128 or fewer.
		if("cookie".equalsIgnoreCase(filterKey) && number > 128) {
			responseResult(getText("lego.err.631054"));
			return;
		}
		if("host".equalsIgnoreCase(filterKey) && number > 128) {
			responseResult(getText("lego.err.631055"));
			return;
		}
		if("referer".equalsIgnoreCase(filterKey) && number > 128) {
			responseResult(getText("lego.err.631056"));
			return;
		}
		if("uri".equalsIgnoreCase(filterKey) && number > 128) {
			responseResult(getText("lego.err.631057"));
			return;
		}
		if("user-agent".equalsIgnoreCase(filterKey) && number > 128) {
			responseResult(getText("lego.err.631058"));
			return;
		}
	}
	
	public String startProgressbar() {
		// Returns the fixed result string "success" with no side effects.
		return "success";
	}
	
	public String startProgressbarForDevice() {
		return "success";
	}

	public FilterForm getFilterForm() {
		return filterForm;
	}

	public void setFilterForm(FilterForm filterForm) {
		this.filterForm = filterForm;
	}

	public String getHttpFilterContentsStr() {
		return httpFilterContentsStr;
	}

	public void setHttpFilterContentsStr(String httpFilterContentsStr) {
		this.httpFilterContentsStr = httpFilterContentsStr;
	}

	public String getZoneIds() {
		return zoneIds;
	}

	public void setZoneIds(String zoneIds) {
		// The ids are HTML-encoded when bound, before saveFilterForZone or validateZoneIds split
		// them.
		this.zoneIds = AticUtil.htmlEncode(zoneIds);
	}

	public Integer getFilterAction() {
		return filterAction;
	}

	public void setFilterAction(Integer filterAction) {
		this.filterAction = filterAction;
	}

	public Integer getHttpFilterAlert() {
		return httpFilterAlert;
	}

	public void setHttpFilterAlert(Integer httpFilterAlert) {
		this.httpFilterAlert = httpFilterAlert;
	}

	public String getProgressUrl() {
		return progressUrl;
	}

	public void setProgressUrl(String progressUrl) {
		this.progressUrl = progressUrl;
	}

	public Long getFilterId() {
		return filterId;
	}

	public void setFilterId(Long filterId) {
		this.filterId = filterId;
	}

	public String getDeleteFilterNames() {
		return deleteFilterNames;
	}

	public void setDeleteFilterNames(String deleteFilterNames) {
		this.deleteFilterNames = deleteFilterNames;
	}

	public String getDeleteFilterIds() {
		return deleteFilterIds;
	}

	public void setDeleteFilterIds(String deleteFilterIds) {
		this.deleteFilterIds = deleteFilterIds;
	}

	public Boolean getIsDeploy() {
		return isDeploy;
	}

	public void setIsDeploy(Boolean isDeploy) {
		this.isDeploy = isDeploy;
	}

	public String getDeleteZoneIds() {
		return deleteZoneIds;
	}

	public void setDeleteZoneIds(String deleteZoneIds) {
			// Encoded when bound, like zoneIds.
			this.deleteZoneIds = AticUtil.htmlEncode(deleteZoneIds);
	}

	public Integer getFilterIdValue() {
		return filterIdValue;
	}

	public void setFilterIdValue(Integer filterIdValue) {
		this.filterIdValue = filterIdValue;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceIds() {
		return deviceIds;
	}

	public void setDeviceIds(String deviceIds) {
		this.deviceIds = deviceIds;
	}

	public String getDeleteDeviceIds() {
		return deleteDeviceIds;
	}

	public void setDeleteDeviceIds(String deleteDeviceIds) {
		this.deleteDeviceIds = deleteDeviceIds;
	}

	public Boolean getIsGlobalApplyFilter() {
		return isGlobalApplyFilter;
	}

	public void setIsGlobalApplyFilter(Boolean isGlobalApplyFilter) {
		this.isGlobalApplyFilter = isGlobalApplyFilter;
	}

	public boolean validateFilterFormPkid() {
				
		// A null pkid means a new policy and passes; 0 or a negative pkid fails, and any positive
		// value passes.
		if ((null == filterForm.getPkid())) {
			return true;
		}
		if (filterForm.getPkid() <= 0) {
			return false;
		}
		return true;
	}

	public boolean validateFilterPkid() {
		// Same rule as for the form pkid: null passes, 0 or a negative value fails.
		if (null == filterId) {
			return true;
		}
		if (filterId <= 0) {
			return false;
		}
		return true;
	}
	
	public boolean validateDeleteDeviceIds() {
		// Each segment must parse as a long of at least 1: "3,4," passes, because split drops the
		// trailing empty segment, but "3,,4" fails since the empty segment cannot be parsed.
		if (null != deleteDeviceIds && !"".equals(deleteDeviceIds)) {
			String[] ids = deleteDeviceIds.split(",");
			for (int i = 0; i < ids.length; i++) {
				//校验，0或者负数报错
				long id = 0;
				try {
					id = Long.parseLong(ids[i]);
				} catch (NumberFormatException e) {
					//出现非数字类型字符，校验失败
					return false;
				}
				if (id < 1) {
					return false;
				}
			}
			return true;
		}
		return true;
	}
	
	public boolean validateZoneIds() {
		if (null != zoneIds && !"".equals(zoneIds)) {
			String[] ids = zoneIds.split(",");
			for (int i = 0; i < ids.length; i++) {
				//校验，0或者负数报错
				long id = 0;
				try {
					id = Long.parseLong(ids[i]);
				} catch (NumberFormatException e) {
					//出现非数字类型字符，校验失败
					return false;
				}
				if (id < 1) {
					return false;
				}
			}
			return true;
		}
		return true;
	}
	
	public boolean validateDeleteZoneIds() {
		if (null != deleteZoneIds && !"".equals(deleteZoneIds)) {
			String[] ids = deleteZoneIds.split(",");
			for (int i = 0; i < ids.length; i++) {
				//校验，0或者负数报错
				long id = 0;
				try {
					// "0" is the only non-positive id accepted here, matching zone 0, which
					// deployFilterProgress treats as the global policy; "0,5" passes and "-1"
					// fails.
					if(ids[i].equals("0")){
						continue;
					}
					id = Long.parseLong(ids[i]);
				} catch (NumberFormatException e) {
					//出现非数字类型字符，校验失败
					return false;
				}
				if (id < 1) {
					return false;
				}
			}
			return true;
		}
		return true;
	}

	public boolean validateDeleteFilterIds() {
		// Same rule as validateDeleteDeviceIds, applied to the policy ids queued for deletion.
		if (null != deleteFilterIds && !"".equals(deleteFilterIds)) {
			String[] ids = deleteFilterIds.split(",");
			for (int i = 0; i < ids.length; i++) {
				//校验，0或者负数报错
				long id = 0;
				try {
					id = Long.parseLong(ids[i]);
				} catch (NumberFormatException e) {
					//出现非数字类型字符，校验失败
					return false;
				}
				if (id < 1) {
					return false;
				}
			}
			return true;
		}
		return true;
	}
	
	public boolean validateDeleteFilterNames() {
		if (null != deleteFilterNames && !"".equals(deleteFilterNames)) {
			String[] names = deleteFilterNames.split(",");
			for (int i = 0; i < names.length; i++) {
				//校验，null报错
				if ( AticUtil.isNull(names[i])) {
		            return false;
		        }
		        if ( names[i].trim().equalsIgnoreCase("null")) {
		            return false;
		        }
		        String nameRegex = "^(?!\\s*null$)[\\w*]{1,63}$";
		        if (!names[i].matches(nameRegex)) {
		            return false;
		        }
			}
			return true;
		}
		return true;
	}
	
	
	
	public void checkFilterApplayToGlobOrZone(){
		
		// Answers with the names of the removed devices this policy is already deployed to, joined
		// by ';', or with an empty string when there are none.
		StringBuffer deviceNames = new StringBuffer("");

		IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
		IFilterDeviceZoneStatusService filterDeviceZoneStatusService = ZoneReferUtil.getFilterDeviceZoneStatusService();
		if(StringUtils.isEmpty(deleteDeviceIds)){
			responseResult(deviceNames.toString());
			return;
		}
		//被删除的设备id字符串和字符串被切割后的字符串数组
		String[] needDeleteDeviceIds = deleteDeviceIds.split(",");
		// A string made only of commas, such as ",,", splits into an empty array and is answered
		// here.
		if(0 == needDeleteDeviceIds.length){
			//表示所有设备都未被删除
			responseResult(deviceNames.toString());
			return;
		}
		for(String deviceIdStr: needDeleteDeviceIds) {
			// Blank segments are skipped; a device counts as deployed if it appears in the
			// relation table queried with flag 1, and otherwise only if it has a zone status row.
			if(!"".equals(deviceIdStr.trim())){
				Long moId = Long.valueOf(deviceIdStr);
				//判断策略和设备关系是否存在关系表中
				List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoService.querydeployedFilterByfilterIdAndDeviceId(filterId,moId,1);
				if(!filterDeviceZoneInfoList.isEmpty()) {
					AticDevice aticDevice = ZoneReferUtil.getDevice(moId);
					if(null != aticDevice) {
						//如果moId对应的设备不为空，加设备Name
						deviceNames.append(aticDevice.getName()+";");
					}
				} 
				//ZoneFilter方式下发的关系表
				else {
					List<FilterDeviceZoneStatusForm> filterDeviceZoneStatusFormList = filterDeviceZoneStatusService.getInfosByFilterIdAndDeviceId(filterId,moId);	
					if(!filterDeviceZoneStatusFormList.isEmpty()) {
						AticDevice aticDevice = ZoneReferUtil.getDevice(moId);
						if(null != aticDevice) {
							//如果moId对应的设备不为空，加设备Name
							deviceNames.append(aticDevice.getName()+";");
						}
					}
				}
			}
		}
		//策略有下发到防护对象或者防护域中，并且下发到的防护对象设备在页面中被删除，返回设备名称
		if(deviceNames.length()!=0) {
			// The trailing ';' is dropped, so two deployed devices give "fw-a;fw-b".
			responseResult(deviceNames.substring(0, deviceNames.length()-1));
		} else {
			//策略没有下发就删除设备或者策略下发了，但是下发的设备未被删除，返回长度为0的字符串
			responseResult(deviceNames.toString());
		}
		
	}
	
}
