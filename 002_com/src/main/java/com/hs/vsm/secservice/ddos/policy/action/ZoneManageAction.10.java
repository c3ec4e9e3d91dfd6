package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.intelligentdefense.entity.StreamMonitorRule;
import com.hs.atic.sdk.bis.form.BaseLineStudyFormBatch;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;

/**
 * This action holds zone form input. Its validate methods check bound fields or raw request
 * parameters, and return false to reject.
 */
public class ZoneManageAction extends BaseAction {

	private String newEndTime;
	private Long zoneId;
	private String neVpnName;
	private StringBuffer submitToken = new StringBuffer();
	private String industryDisplay;
	private ZoneInfoForm zoneInfoForm;
	private ZoneListIpForm zoneListIpForm;
	private List<ZonePortMapForm> zonePortMapFormList;
	private String ipAddress;
	private String protocol;
	private Integer ipPort;
	private String deviceIdList;
	private String[] zoneIpList;
	private String[] divertList;
	private String[] zoneIdList;
	private String[] deleteDeviceIdList;
	private String[] zoneDescList;
	private String ip;
	private String mask;
	private List<ZoneListIpForm> deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();
	private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
	private List<Long> needDeletePortMapList = new ArrayList<Long>();
	private String deviceIds;
	private boolean zoneLimitEnable;
	private String downFileName;
	private String progressId;
	private BaseLineStudyFormBatch baseLineStudyFormBatch;
	private String industry;
	private String zoneIdselected;
	private List<LangPair> industryList;
	private List<LangPair> protocolTypeList;
	private IMessageCenter messageCenter = null;
	private List<StreamMonitorRule> missFaultRuleForZoneList;
	private String ruleIds;

	public void setZoneLimitEnable(boolean zoneLimitEnable) {
		this.zoneLimitEnable = zoneLimitEnable;
	}
	public List<LangPair> getIndustryList() {
		return industryList;
	}
	public void setIndustryList(List<LangPair> industryList) {
		this.industryList = industryList;
	}
	public String getIndustry() {
		return industry;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	public String getIndustryDisplay() {
		return industryDisplay;
	}
	public void setIndustryDisplay(String industryDisplay) {
		this.industryDisplay = industryDisplay;
	}
	public String getZoneIdselected() {
		return zoneIdselected;
	}
	public void setZoneIdselected(String zoneIdselected) {
		this.zoneIdselected = zoneIdselected;
	}

	public boolean validateIsBoolan() {
		HttpServletRequest request = ServletActionContext.getRequest();
		String f = request.getParameter("deployFlag");
		// The check is case-sensitive and the flag is required, so "TRUE" or a missing deployFlag
		// fails.
		if("true".equals(f) || "false".equals(f)) {
			return true;
		}else {
			return false;
		}
	}

	/** 
	 * validate the comma-separated deviceIdList
	 * **/
	public boolean validateDeviceIdList() {
		// An empty list passes, and so does each id of 1 or more. For example, "4,9" passes and
		// "4,,9" fails.
		if("".equals(deviceIdList)) {
			return true;
		}else {
			String[] id = deviceIdList.split(",");
			for (int i = 0; i < id.length; i++) {
				long deviceIdTemp = 0;
				try {
					deviceIdTemp = Long.parseLong(id[i]);
				}catch(NumberFormatException  e) {
					return false;
				}
				if(deviceIdTemp < 1) {
					return false;
				}
			}
			return true;
		}
	}

	/** 
	 * validate zoneIdList
	 * **/
	public boolean validateZoneIdList() {
		// At least one zone id is required.
		if(zoneIdList.length==0) {
			return false;
		}else {
			for (int i = 0; i < zoneIdList.length; i++) {
				long id = 0;
				try {
					id = Long.parseLong(zoneIdList[i]);
				}catch(NumberFormatException  e) {
					return false;
				}
				if(id < 1) {
					return false;
				}
			}
			return true;
		}
	}
	/** 
	 * validate zoneDescList
	 * **/
	public boolean validateZoneDescList() {
		// ignore case
		String regex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|\\.|\\+|\\}|\\{]*$";
		// Descriptions pair with zoneIdList by index, so the two arrays must be the same length.
		// The bars inside the regex brackets are literal, so '|' is an allowed character. The
		// lookahead rejects the bare word null in any case. No whitespace is admitted.
		if(zoneDescList.length==0||zoneDescList.length!=zoneIdList.length) {
			return false;
		}else {
			for (int i = 0; i < zoneDescList.length; i++) {
				// The regex alone would accept an empty string, so the 1 to 64 length bound is
				// what forces a value.
				if(zoneDescList[i].length() < 1||zoneDescList[i].length() > 64||!zoneDescList[i].matches(regex)) {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * validate zoneIdselected 
	 * @return boolean
	 */
	public boolean validateZoneIdselected(){
		// Unlike deviceIdList, an empty selection fails.
		if("".equals(zoneIdselected)){
			return false;
		}
		String[] ids = zoneIdselected.split(",");
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try {
				id = Long.parseLong(ids[i]);
			}catch(NumberFormatException  e) {
				return false;
			}
			if(id < 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * validate stopTime 
	 * @return boolean
	 */
	public boolean validateStopTime(){
		// An empty stop time skips the format check.
		if(null != baseLineStudyFormBatch && !"".equals(baseLineStudyFormBatch.getStopTime())) {
			return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", baseLineStudyFormBatch.getStopTime());
		}
		return true;
	}

	/**
	 * validate startTime 
	 * @return boolean
	 */
	public boolean validateStartTime(){
		// Only null skips the check, so an empty start time still goes to checkDateFormat.
		if(null != baseLineStudyFormBatch && null != baseLineStudyFormBatch.getStartTime()) {
			return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", baseLineStudyFormBatch.getStartTime());
		}
		return true;
	}

	
	public boolean validateNewEndTime(){
		if(null != newEndTime && !"".equals(newEndTime)) {
			return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", newEndTime);
		}
		return true;
	}
	/**
	 * There is no null guard on baseLineStudyFormBatch, unlike validateStartTime.
	 */
	public boolean validateStartTimeNotNull(){
		String date = baseLineStudyFormBatch.getStartTime();
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
	}
	public boolean validateNewEndTimeNotNull(){
		String date = newEndTime;
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
	}

	/** 
	 * validate strings which are separated by commas.
	 * @param parameterName
	 * @return boolean
	 */
	public boolean validateZoneIds(String parameterName) {
		HttpServletRequest request = fetchRequest();
		String t = request.getParameter(parameterName);
		// A missing or empty parameter passes, while a present one must be a comma list of ids of
		// 1 or more.
		if("".equals(t) || null == t) {
			return true;
		}
		String[] ids = t.split(",");
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try {
				id = Long.parseLong(ids[i]);
			}catch(NumberFormatException  e) {
				return false;
			}
			if(id < 1) {
				return false;
			}
		}
		return true;
	} 

	/**
	 * validate the value of the parameter -- "true" or "false";
	 * @param parameterName
	 * @return 
	 */
	public boolean validateIsBooleanOrIsNull(String parameterName) {
		HttpServletRequest request = ServletActionContext.getRequest();
		String f = request.getParameter(parameterName);
		//判断是否是空,值为空则通过验证
		if(!"".equals(f) && f!=null){
			// The check is case-sensitive, and null or empty passes.
			if("true".equals(f) || "false".equals(f)) {
				return true;
			}else {
				return false;
			}
		}
		else{
			return true;
		}
	}

	/**
	 * validate the value of the parameter -- 0 or 1;
	 * @param parameterName
	 * @return 
	 */
	public boolean validateInt(String parameterName) {
		HttpServletRequest request = ServletActionContext.getRequest();
		String t = request.getParameter(parameterName);
		//判断是否值为空
		if(!"".equals(t) && null != t){
			int i = 0;
			try {
				i = Integer.parseInt(t);
			}catch(NumberFormatException  e) {
				return false;
			}
			// Only 0 or 1 passes, once parsed. "01" parses to 1 and passes.
			if(i==0 || i==1) {
				return true;
			}else {
				return false;
			}
		}
		else{
			return true;
		}
	}

	public boolean validateNeVpnName(){
		if(null != neVpnName && !"".equals(neVpnName)) {
			// Length is measured after trimming, but the regex sees the raw value. Since the regex
			// admits no spaces, a padded name fails anyway.
			if(neVpnName.trim().length() > 31){
				return false;
			}
			String regex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{]*$";
			return neVpnName.matches(regex);
		}
		return true;
	}


	public boolean validateDivertList() {
		// An empty array passes here, and a null array reaches the final true without checks.
		if(null != divertList && divertList.length==0) {
			return true;
		}else {
			String[] divert = null;
			if(null != divertList) {
			for (int i = 0; i < divertList.length; i++) {
				divert = divertList[i].split(","); 
				// The trailing && true leaves the value unchanged.
				boolean flag1 = (IPUtil.isIpv4(divert[0].trim()) || IPUtil.isIpv6(divert[0].trim()))&&true;
				boolean flag2 = (Integer.parseInt(divert[1].trim()) >= 8 && Integer.parseInt(divert[1].trim()) <= 128)&&true;
				if(!(flag1 && flag2)) {
					return false;
				}
			}
			}
			return true;
		}
	}

	public boolean validateIp() {
		if("".equals(ip)) {
			return false;
		}else {
			return IPUtil.isIpv4(ip.trim()) || IPUtil.isIpv6(ip.trim());
		}
	}

	public boolean validateMask() {
		if("".equals(mask)) {
			return false;
		}else {
			int maskTemp = Integer.parseInt(mask.trim());
			// The mask range 8 to 128 applies whatever the IP version.
			return maskTemp >= 8 && maskTemp <= 128;
		}
	}


	public boolean validateProgressId() {
		if("".equals(progressId)) {
			return false;
		}else {
			long idTemp = Long.parseLong(progressId.trim());
			// progressId must be 1 or more after trimming.
			return idTemp >= 1;
		}
	}

	public boolean validateZoneId() {
		// An unset zoneId passes, while a set one must be 1 or more.
		if(null == zoneId) {
			return true;
		}else if(zoneId < 1) {
			return false;
		}else {
			return true;
		}
	}

	/** 
	 * validate downFileName against special characters
	 * @return boolean
	 */
	public boolean validateFileName(){
		if(!AticUtil.validateSpecialStr(downFileName)) {
			return false;
		}          
		return true;
	}

	/** 
	 * submitToken must be empty
	 * @return boolean
	 */
	public boolean validateSubmitToken(){          
		// submitToken starts as an empty buffer, so any bound content fails.
		if(submitToken.length() > 0) {
			return false;
		}
		return true;
	}

	/** 
	 * fails if the parameter has any values
	 * @return boolean
	 */
	public boolean validateArray(String parameterName){
		HttpServletRequest request = ServletActionContext.getRequest();
		String[] args = request.getParameterValues(parameterName);
		// The check passes only when the parameter is absent, and any submitted value fails.
		if(args==null){
			return true;
		}
		else if(args.length>0){
			return false;
		}
		return true;
	}
	/** 
	 * fails if the parameter is present
	 * @return boolean
	 */
	public boolean validateParameter(String parameterName){
		HttpServletRequest request = ServletActionContext.getRequest();
		String para = request.getParameter(parameterName);
		// Presence alone fails, even with an empty value.
		if(null!=para){
			return false;
		}
		return true;
	}

	/** 
	 * validate deviceIds
	 * **/
	public boolean validateDeviceIds() {
		if("".equals(deviceIds)) {
			return true;
		}else {
			long id = 0;
			// The format is "ids|defends", each part a comma list of ids of 1 or more. Either part
			// may be blank, and text after a second bar is ignored. For example, "3,5|7" and "|7"
			// pass, but "0|" fails.
			String[] temp = deviceIds.split("\\|");
			if(temp.length>0 && !"".equals(temp[0].trim())){
			  String[] deviceIdsTemp = temp[0].split(",");			
			  for (int i = 0; i < deviceIdsTemp.length; i++) {
				try {
					id = Long.parseLong(deviceIdsTemp[i].trim());
				}catch(NumberFormatException  e) {
					return false;
				}
				if(id < 1) {
					return false;
				}
			   }
			}
			if(temp.length>1 && !"".equals(temp[1].trim())){
				String[] defends = temp[1].split(",");
				for (int i = 0; i < defends.length; i++) {
					try {
						id = Long.parseLong(defends[i].trim());
					}catch(NumberFormatException  e) {
						return false;
					}
					if(id < 1) {
						return false;
					}
				}

			}
			return true;
		}
	}
	
	/** 
	 * validate request parameter IP
	 * **/
	public boolean validateParameterIp(String parameterName) {
		HttpServletRequest request = ServletActionContext.getRequest();
		String ipTemp = request.getParameter(parameterName);
		return IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim());
	}


	/** 
	 * validate request parameter IntMask
	 * **/
	public boolean validateParameterIntMask(String parameterName) {
		HttpServletRequest request = ServletActionContext.getRequest();
		String intMaskTemp = request.getParameter(parameterName);
		if(null==intMaskTemp){
			return true;
		}
		else{
  			int maskTemp = Integer.parseInt(intMaskTemp);
	return ((zoneListIpForm!=null&&IPUtil.isIpv4(zoneListIpForm.getZoneIp()))
		&&((maskTemp<8||maskTemp>32)))?false:
		((zoneListIpForm!=null&&IPUtil.isIpv6(zoneListIpForm.getZoneIp()))
		&&(maskTemp<8||maskTemp>128))?false:true;
	  }
	  
	}
   /** 
	 * validate moId
	 * **/
	public boolean validateMoId(){
		if(null == zoneInfoForm ) {
			return true;
		}else{
			HttpServletRequest request = fetchRequest();
			String moIdTemp = request.getParameter("zoneInfoForm.moId");
			// This only applies when zoneInfoForm was bound. An explicit empty moId fails, but an
			// absent one passes.
			if("".equals(moIdTemp)) {
				return false;
			}
			else if(null==moIdTemp){
					return true;
			}
			else{
				long id = 0;		
				try {
					id = Long.parseLong(moIdTemp);
				}catch(NumberFormatException  e) {
					return false;
				}
				if(id < 1) {
					return false;
				}
			}
		}
		return true;
	}
	
	
	/** 
	 * validate baseLineStudyFormBatch.status
	 * **/
	public boolean validateStatus(){
		if(null != baseLineStudyFormBatch && null != baseLineStudyFormBatch.getStatus()) {
			// A null form or null status passes, while a set status must be 0 or 1.
			return baseLineStudyFormBatch.getStatus() == 0||baseLineStudyFormBatch.getStatus() == 1?true:false;
		}
		return true;
	}
	
	/** 
	 * validate baseLineStudyFormBatch.cyc
	 * **/
	public boolean validateCyc(){
		if(null != baseLineStudyFormBatch && null != baseLineStudyFormBatch.getCyc()) {
			// A set cycle must be 1 to 90 inclusive.
			return baseLineStudyFormBatch.getCyc()>=1&&baseLineStudyFormBatch.getCyc()<=90?true:false;
		}
		return true;
	}
	
	/** 
	 * validate baseLineStudyFormBatch.historyHeft
	 * **/
	public boolean validateHistoryHeft(){
		if(null != baseLineStudyFormBatch && null != baseLineStudyFormBatch.getHistoryHeft()) {
			// A set historyHeft must be 0 to 100 inclusive.
			return baseLineStudyFormBatch.getHistoryHeft()>=0&&baseLineStudyFormBatch.getHistoryHeft()<=100?true:false;
		}
		return true;
	}  
    
    /** 
	 * validate zoneIpList String
	 * **/
	public boolean validateZoneIpList(){
		if(zoneIpList == null){
			return true;
          }
		String[] record = null;		
		int maskType01 = 0;
	     for (int i = 0; i < zoneIpList.length; i++) {
	    	 ZoneListIpForm form = new ZoneListIpForm();	    	
	    	 // Each entry is a comma-separated record of at least nine fields, and field 8 picks
	    	 // the layout. With 0, fields 2, 4 and 7 are used; with 1, fields 5, 6 and 7. Any
	    	 // other value leaves the form empty, yet it still goes through validateIPAddr.
	    	 record = zoneIpList[i].split(",");
	    	 maskType01 = Integer.parseInt(record[8]);
	    	 if(maskType01==0){
				form.setZoneIp(record[2]);
				form.setIntMask(Integer.parseInt(record[4]));
				form.setIpType(Integer.parseInt(record[7]));
				form.setMaskType(maskType01);
			}else if(maskType01==1){
				form.setStartIp(record[5]);
				form.setEndIp(record[6]);
				form.setIpType(Integer.parseInt(record[7]));
				form.setMaskType(maskType01);
			}
	    	 
	    	 // The form is stored before validateIPAddr runs, so any check reading zoneListIpForm
	    	 // sees this record. After the loop the field holds the last record.
	    	 zoneListIpForm = form;
	    	if(!validateIPAddr()){
	    		return false;
	    	}
	    	if(null != form.getZoneIp())
					if(!(IPUtil.isIpv4(form.getZoneIp()) || IPUtil.isIpv6(form.getZoneIp())))
						return false;
		}
		return true;
	}

	
	/** 
	 * validate zoneIp  mayNull
	 * **/
   public boolean validateIpMayNull(String parameteName) {
	    HttpServletRequest request = fetchRequest();    
	    String ipTemp = request.getParameter(parameteName);
		if(null != ipTemp && !"".equals(ipTemp)) {			
			// A missing or empty value passes, while anything else must be IPv4 or IPv6.
			return IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim());
		}
		return true;
	}

   /** 
	* validate ip:port mapping
	* **/
  public boolean validatePortMapMayNull(String parameteName) {
	HttpServletRequest request = fetchRequest();    
	String ipTemp = request.getParameter(parameteName);
	if(null != ipTemp && !"".equals(ipTemp)) {			
		// Only IPv4 is accepted here, and a missing or empty value fails.
		return IPUtil.isIpv4(ipTemp.trim());
	}
	return false;
}
	/** 
	 * validate deleteDeviceIdList
	 * **/
	public boolean validateDeleteDeviceIdList() {
		long id = 0;
		for (int i = 0; i < deleteDeviceIdList.length; i++) {
			try {
				id = Long.parseLong(deleteDeviceIdList[i]);
			}catch(NumberFormatException  e) {
				return false;
			}
			// Ids here must be 2 or greater.
			if(id <= 1) {
				return false;
			}
		}
		return true;
	}

	public List<ZoneListIpForm> getDeleteZoneListIpFormList() {
		return deleteZoneListIpFormList;
	}

	public void setDeleteZoneListIpFormList(List<ZoneListIpForm> deleteZoneListIpFormList) {
		this.deleteZoneListIpFormList = deleteZoneListIpFormList;
	}
	public List<LangPair> getProtocolTypeList() {
		return protocolTypeList;
	}
	public void setProtocolTypeList(List<LangPair> protocolTypeList) {
		this.protocolTypeList = protocolTypeList;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public Integer getIpPort() {
		return ipPort;
	}
	public void setIpPort(Integer ipPort) {
		this.ipPort = ipPort;
	}
	public List<ZonePortMapForm> getZonePortMapFormList() {
		return zonePortMapFormList;
	}
	public void setZonePortMapFormList(List<ZonePortMapForm> zonePortMapFormList) {
		this.zonePortMapFormList = zonePortMapFormList;
	}
	public String getProtocol() {
		return protocol;
	}
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public List<ZonePortMapForm> getDeleteZonePortMappingFormList() {
		return deleteZonePortMappingFormList;
	}
	public void setDeleteZonePortMappingFormList(List<ZonePortMapForm> deleteZonePortMappingFormList) {
		this.deleteZonePortMappingFormList = deleteZonePortMappingFormList;
	}
	public List<Long> getNeedDeletePortMapList() {
		return needDeletePortMapList;
	}
	public void setNeedDeletePortMapList(List<Long> needDeletePortMapList) {
		this.needDeletePortMapList = needDeletePortMapList;
	}
	public IMessageCenter getMessageCenter() {
		return messageCenter;
	}
	public void setMessageCenter(IMessageCenter messageCenter) {
		this.messageCenter = messageCenter;
	}
	public List<StreamMonitorRule> getMissFaultRuleForZoneList() {
		return missFaultRuleForZoneList;
	}
	public void setMissFaultRuleForZoneList(List<StreamMonitorRule> missFaultRuleForZoneList) {
		this.missFaultRuleForZoneList = missFaultRuleForZoneList;
	}
	public String getRuleIds() {
		return ruleIds;
	}
	public void setRuleIds(String ruleIds) {
		this.ruleIds = ruleIds;
	}



}
