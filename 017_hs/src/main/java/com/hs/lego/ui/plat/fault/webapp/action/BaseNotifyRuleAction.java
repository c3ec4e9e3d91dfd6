/*
 * Serves the pages and ajax calls that list, create, view and edit alarm notification rules, along
 * with their email and SMS recipients, resources and alarm types. Request parameters are bound
 * into the fields and checked by the validate methods. They are then reshaped into the encoded
 * strings the rule service stores and passed to IRemoteNotifyRuleService; the service's answers
 * come back into list and grid fields or request attributes, and page views return "success".
 * Recipients travel as "address###remark" entries joined by "===", and message content as
 * comma-joined "key:label" pairs. The validators check the arrays as bound, while the add and
 * modify methods escape or extend those same arrays in place before sending them, and most changes
 * end with an operation log entry.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sp.sdk.service.ISpTypeService;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.nem.fault.sdk.model.NotifyAlarmItem;
import com.hs.lego.nem.fault.sdk.model.NotifyResItem;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;
import com.hs.lego.ui.plat.common.constants.CustomSysConstant;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Relies on inherited state (start, pageSize, total, batchOperationResult, log) and reports ajax
 * answers through responseResult and batch outcomes through bathResult.
 */
public class BaseNotifyRuleAction extends BaseAction
{
    private static final long serialVersionUID = -3052657462016997222L;

    /**
     * Form-bound rule whose fields the add and modify methods read; notifyRuleDetail and
     * notifyBaseInfo replace it with the rule loaded by id.
     */
    private RemoteNotifyRule remoteNotifyRulePO = new RemoteNotifyRule();
    
    /**
     * Carries the search name and the send-content flags: setVO sets the flags from a stored rule,
     * and setSendContent turns them back into the content string for modifyNotifyBaseInfo.
     */
    private NotifyRuleVO notifyRuleVO = new NotifyRuleVO();
    
    private List<RemoteNotifyRule> remoteNotifyRuleList = new ArrayList<RemoteNotifyRule>();
    
    private List<LangPair> radioGroupList = new ArrayList<LangPair>();
    
    private List<TemplatePair> sendTypeGroupList = new ArrayList<TemplatePair>();
    
    /**
     * Ids of the selected rules, resources or alarm items, parallel to boxStr, which holds their
     * display names; the batch methods pair paramsContainer[i] with boxStr[i].
     */
    private Long[] paramsContainer = new Long[0];
    
    private List<NotifyResItem> resourceList = new ArrayList<NotifyResItem>();
    
    private List<NotifyAlarmItem> alarmList = new ArrayList<NotifyAlarmItem>();

    /**
     * Filled by getNoticeSegment with the eight content labels the new-rule form offers.
     */
    private List<Segment> optionalField = new ArrayList<Segment>(); 
    
    /**
     * Localized labels of the chosen message fields, which convertFromSegment turns into
     * "key:label" pairs for addRule.
     */
    private String[] selectiveField = null;
    
    /**
     * Each entry is "address###remark"; empty strings are allowed and are skipped by both
     * validation and escaping.
     */
    private String[] emailList = new String[0];
    
    private List<PhoneEmail> emailListGrid = new ArrayList<PhoneEmail>();
    
    private String[] phoneList = new String[0];
    
    private List<PhoneEmail> phoneListGrid = new ArrayList<PhoneEmail>();
    
    /**
     * Resource ids sent to the service by addRule and addResource.
     */
    private String[] deviceList = null;
    
    /**
     * Each entry starts as digits, "###", then "0x" and digits, and gains a third
     * "###<hex>.alarm.name" field in addNotifyRuleBase and addAlarm before it is sent.
     */
    private String[] alarmTypeList = null;
    
    private String[] boxStr = new String[0];
    
    private List<TemplatePair> checkboxList = new ArrayList<TemplatePair>();
    
    /**
     * Client-chosen sort column; the list methods keep it only when isColumnName accepts it.
     */
    private String sortField = null;
    
    private String sortType = null;
    
    private List<TemplatePair> sendContentList = new ArrayList<TemplatePair>();
    
    private List<TemplatePair> listEmailPath;
    
    private List<TemplatePair> listSmsPath;
    
    /**
     * Set by generateSmsModeGroup to whether spTypeService reports a non-zero type.
     */
    private boolean displaySendMethod = true;
    
    private String langLabel;
    
    private String langValue;
    
    private String startTime = null;
    
    private String endTime = null;

    private int expired = 0;
    
    private int id = 0;
    
    /**
     * Only exposed as the "language" request attribute by notifyBaseInfo; the rule's own language
     * lives on remoteNotifyRulePO.
     */
    private int language = 1;
    
    private int level = 0;
    
    private String queryName = null;
    
    private String ruleName = null;
    
    private int  ruleId = 0;
    
    private String editType = null;
    
    private String noexist = null;
    
    /**
     * A value of 2 makes getNotifyQueryList search by resource name; any other value searches by
     * rule name.
     */
    private int searchType = 1;
    
    private String moMainType = null;
    
    private String moSubType = null;

    private String selectedMo = null;
    
    private String queryRuleName = null;
    
    /**
     * Injected through its setter; all rule reads and writes in this class go through it.
     */
    private IRemoteNotifyRuleService remoteNotifyRuleService;
    
    private ISpTypeService spTypeService;
    
    /**
     * 告警类型格式检查
     * @return true|false
     */
    public boolean validateAlarmTypeList(){
    	// A null or empty list passes, more than 100 entries fails at once, and otherwise the
    	// first bad entry ends the loop with false.
    	boolean validateResult = true;
		if (null != alarmTypeList && alarmTypeList.length > 0)
		{
			if (alarmTypeList.length > 100) {
				return false;
			} 
			for (int i = 0; i < alarmTypeList.length; i++)
			{
				// An entry is accepted as digits, "###", then "0x" followed by decimal digits, at
				// most 64 characters in all; for example "12###0x34" passes and "12###0xAB" fails.
				if (alarmTypeList[i].matches("^\\d+###0x\\d+$") && alarmTypeList[i].length() <= 64)
				{
					continue;
				}
				else
				{
					validateResult = false;
					break;
				}
			}
		}
		
    	return validateResult;
    }
    
    /**
     * 校验邮件列表
     * @return true false
     */
    public boolean validateEmailList(){
    	// Follows the same shape as validateAlarmTypeList: null or empty passes, over 100 entries
    	// fails, and the first bad entry returns false.
    	boolean validateResult = true;
    	if (null != emailList && emailList.length > 0)
		{	
    		if (emailList.length > 100) {
				return false;
			} 
			for (int i = 0; i < emailList.length; i++)
			{
				// Blank rows pass, so a form with unused address inputs still validates.
				if (null == emailList[i] || emailList[i].equals("")) {
					continue;
				} else
					if (emailList[i].matches("^[\\w.-]+@[\\w.-]+###[\\u4E00-\\u9FA5|\\。|\\，|\\：|\\；|\\！|\\？|\\、|\\《|\\》|\\“|\\”|\\‘|\\’|\\￥|\\（|\\）|\\【|\\】|\\…|\\w|=|\\-|!|\\@|$|\\%|\\*|:|;|\\,|\\.|\\+|\\}|\\{|\\[|\\]|\\? ]*$") 
							&& emailList[i].length() <= 96) {
						continue;
					} else {
						validateResult = false;
						break;
					}
			}
		}
    	return validateResult;
    }

    /**
     * 短信号码校验 
     * @return true | false
     */
    public boolean validatePhoneList(){
    	// A null or empty list passes, more than 100 entries fails, and blank entries are skipped
    	// as in validateEmailList.
    	boolean validateResult = true;
    	if (null != phoneList && phoneList.length > 0)
		{
			if (phoneList.length > 100) {
				return false;
			} 
			for (int i = 0; i < phoneList.length; i++)
			{
				if (null == phoneList[i] || phoneList[i].equals("")) {
					continue;
				} else
					if (phoneList[i].matches("^[\\+]?\\d+###[\\u4e00-\\u9fa5\\w|=|\\-|_|!|@|$|%|\\*|\\(|\\^|\\)|\\||:|;|\\,|\\.|\\+|\\}|\\{ ]*$") 
							&& phoneList[i].length() <= 64) {
						continue;
					} else {
						validateResult = false;
						break;
					}
			}
		}
    	return validateResult;
    }  

    public boolean validateParamsContainer(){
    	// An empty or null selection passes and more than 100 ids fails.
    	boolean validateResult = true;
    	if (null != paramsContainer && paramsContainer.length > 0)
		{
			if (paramsContainer.length > 100) {
				return false;
			} 
			for (int i = 0; i < paramsContainer.length; i++)
			{
				// An id of 0 or below fails; for example {3, 0} returns false at the second
				// element.
				if (paramsContainer[i] < 1) {
					validateResult = false;
					break;
				} else
					continue;
						
			}
		}
    	return validateResult;
    } 
    
    public boolean validateBoxStr(){
    	// A null or empty list passes, over 100 names fails, and the first name that breaks the
    	// pattern returns false.
    	boolean validateResult = true;
    	if (null != boxStr && boxStr.length > 0)
		{
			if (boxStr.length > 100) {
				return false;
			} 
			for (int i = 0; i < boxStr.length; i++)
			{
				// Names may hold CJK ideographs, word characters, full-width parentheses, spaces
				// and the other listed characters, up to 64 characters.
				if (boxStr[i].matches("^[\\u4e00-\\u9fa5\\w-.（）  ]*$") && boxStr[i].length() <= 64) {
					continue;
				} else {
					validateResult = false;
					break;
				}
			}
		}
    	return validateResult;
    } 
    
    public boolean validateDeviceList(){
    	// A null or empty list passes, over 100 devices fails, and the first bad entry returns
    	// false.
    	boolean validateResult = true;
    	if (null != deviceList && deviceList.length > 0)
		{
			if (deviceList.length > 100) {
				return false;
			} 
			for (int i = 0; i < deviceList.length; i++)
			{
				// Allows '#', CJK ideographs, word characters, '.', '-' and space, up to 300
				// characters, which is longer than any other list here permits.
				if (deviceList[i].matches("^[#\\u4e00-\\u9fa5\\w\\.\\- ]*$") && deviceList[i].length() <= 300) {
					continue;
				} else {
					validateResult = false;
					break;
				}
			}
		}
    	return validateResult;
    }
    
    public boolean validateSelectiveField(){
    	boolean validateResult = true;
    	if (null != selectiveField && selectiveField.length > 0)
		{
    		// getNoticeSegment offers eight labels, so a selection of more than 8 fails here.
    		if (selectiveField.length > 8) {
    			return false;
    		} 
    		for (int i = 0; i < selectiveField.length; i++)
    		{
    			// Labels may hold CJK ideographs, word characters and spaces, up to 32 characters.
    			if (selectiveField[i].matches("^[\u4e00-\u9fa5\\w ]*$") && selectiveField[i].length() <= 32) {
    				continue;
    			} else {
    				validateResult = false;
    				break;
    			}
    		}
		}
    	return validateResult;
    }
    
    /**
     * Runs no query; it echoes the search name and paging values back as the request attributes
     * para, start, pageSize and noexist, and seeds notifyRuleVO with the name for the list page.
     */
    public String notifyRule()
    {
        String queryNameTemp = getQueryName();
        // A missing name becomes "", so neither the attribute nor the VO holds null.
        if (queryNameTemp == null)
        {
            queryNameTemp = "";
        }
        String startStr = String.valueOf(getStart());
        String pageSizeStr = String.valueOf(getPageSize());
        if(startStr.equals("")) {
        	startStr = "0";
        }

        if(pageSizeStr.equals("")) {
        	pageSizeStr = "10";
        }
        
        fetchRequest().setAttribute("para", queryNameTemp);
        fetchRequest().setAttribute("start", startStr);
        fetchRequest().setAttribute("pageSize", pageSizeStr);
        fetchRequest().setAttribute("noexist", getNoexist());
        this.notifyRuleVO.setRuleName(queryNameTemp);
        return "success";
    }

    /**
     * 检查通知规则名称是否重复
     */
    public void checkUniqueNotifyName()
    {
        // Replies "exist" only when the service finds the name; otherwise nothing is written back.
        // Service errors are only logged, so to the client a failed check looks the same as a free
        // name.
        try
        {
            if (remoteNotifyRuleService.isExistRuleName(getRuleName()))
            {
                responseResult("exist");
                return;
            }
        }
        catch (Exception e)
        {
            log.error("saveRule isExistRuleName error", e);
        }
    }
    
    public void checkNotifyEndTime()
    {
        String start = getStartTime();
        String end = getEndTime();
        
        // A throwaway rule carries only the two time strings, so the service's end-time check can
        // be reused without a full rule.
        RemoteNotifyRule remoteNotifyRule = new RemoteNotifyRule();
        remoteNotifyRule.setStartTimeStr(start);
        remoteNotifyRule.setEndTimeStr(end);
        try{
        	remoteNotifyRuleService.checkRuleEndTime(remoteNotifyRule);
        }catch (LegoCheckedException le) {
        	// Code 1565 also replies "time" before propagating; every LegoCheckedException is
        	// rethrown whatever its code.
        	if (le.getErrorCode() == 1565L) {
        		responseResult("time");
        	}
        	throw le;
        }
    }
    
    /**
     * 验证所填时间大小是否正常
     * @return true|false
     */
    public boolean validateTime(){
    	String start = "";
	    String end = "";
	    // Uses the standalone startTime/endTime parameters when both are present, and otherwise
	    // the times bound on remoteNotifyRulePO.
	    if(null != getStartTime() && null != getEndTime()){
	    	start = getStartTime();
		    end = getEndTime();
	    }else{
	    	start = remoteNotifyRulePO.getStartTimeStr();
		    end = remoteNotifyRulePO.getEndTimeStr(); 
	    }
    	
        // A carriage return or line feed in either value fails before any parsing.
        if (!checkEnter(start) || !checkEnter(end))
        {
            return false;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Strict parsing rejects out-of-range parts such as month 13 or hour 25, which lenient
        // mode would roll over into the next unit.
        df.setLenient(false);
		try {
	        Date dF = null;
	        Date dT = null;
	        // An empty time stays null and is not compared, so a rule with only one bound passes.
	        if(!"".equals(start)){
	        	 dF = df.parse(start);
	        }
	        if(!"".equals(end)){
	        	 dT = df.parse(end);
	        }
	        // Equal start and end pass; only a start strictly after the end fails.
	        if (null != dF && null != dT && dF.after(dT))
	        {
	            return false;
	        }
		} catch (ParseException e) {
			log.error("validate Time ParseException error", e);
			 // Any non-empty value that doesn't match yyyy-MM-dd HH:mm:ss makes the whole check
			 // fail.
			 return false;
		} 
        return true;
    }
    
    private static boolean isColumnName(String value)
    {
        // The value must be a letter or underscore followed by letters, digits or underscores;
        // "ruleName" passes and "name desc" fails, so spaces and punctuation in a client sort
        // value never reach the order-by.
        return value.matches("^[A-Za-z_][A-Za-z0-9_]*$");
    }

    private boolean checkEnter(String value)
    {
        // True only when the value holds neither a carriage return nor a line feed.
        if (value.indexOf("\r") < 0
                && value.indexOf("\n") < 0)
        {
            return true;
        }
        return false;
    }

    public void addNotifyRuleBase()
    {
        // Copies only the form fields the service needs into a new rule, with clear notification
        // always switched on.
        RemoteNotifyRule remoteNotifyRule = new RemoteNotifyRule();
        remoteNotifyRule.setLanguage(remoteNotifyRulePO.getLanguage());
        remoteNotifyRule.setRuleName(remoteNotifyRulePO.getRuleName());
        remoteNotifyRule.setIsClearEnable(true);
        remoteNotifyRule.setIsUseEnable(remoteNotifyRulePO.isIsUseEnable());
        remoteNotifyRule.setStartTimeStr(remoteNotifyRulePO.getStartTimeStr());
        remoteNotifyRule.setEndTimeStr(remoteNotifyRulePO.getEndTimeStr());
        remoteNotifyRule.setSmsMode(remoteNotifyRulePO.getSmsMode());
        remoteNotifyRule.setDescription(remoteNotifyRulePO.getDescription());
        
        // Escapes the remarks inside emailList and phoneList in place before they are sent.
        addNotifyRule();
        // Appends the hex part plus ".alarm.name" as a third field; for example "12###0x34"
        // becomes "12###0x34###0x34.alarm.name". The loop condition also covers a null list.
        for(int i=0;null != alarmTypeList && i<alarmTypeList.length;i++){
        	String[] alarmInfo = alarmTypeList[i].split("###");
			alarmTypeList[i] = alarmTypeList[i] + "###" + alarmInfo[1] +".alarm.name";
        }
        
		try {
			remoteNotifyRuleService.addRule(remoteNotifyRule, emailList, phoneList,
					convertFromSegment(selectiveField), deviceList, alarmTypeList);
		} catch(LegoCheckedException le){
			// Known service codes are mapped to reply words before rethrowing: 1556 "exist", 1538
			// "format", 1565 "time", 101 "database". Other exceptions reply "error" and are not
			// rethrown, and the operation log below is then skipped.
			if(le.getErrorCode() == 1556L){
				super.responseResult("exist");
			}else if(le.getErrorCode() == 1538L){
				super.responseResult("format");
			} else if(le.getErrorCode() == 1565L){
				super.responseResult("time");
			} else if(le.getErrorCode() == 101L){
				super.responseResult("database");
			}
			throw le;
		} catch (Exception e) {
			super.responseResult("error");
			return;
		}

        // Reached only when addRule returned normally.
        getOperateLog().normal("lego.lab.fault.log.notify.addrule", "lego.dic.module.fault", remoteNotifyRulePO.getRuleName());
    }

	// 转义备注中的'='和'#'，以免与分隔符冲突
	private void addNotifyRule(){
		// Remarks are escaped so the "###" field separator and "===" list separator seen in stored
		// emailTo and smsPhone strings can't appear inside them: "=" becomes "=k" and "#" becomes
		// "#k". For example "a=b#c" becomes "a=kb#kc", and "###" in a remark becomes "#k#k#k".
		// notifyRuleDetail, emailCheckFormat and phoneCheckFormat reverse it.
		if(null != phoneList && phoneList.length>0){
			for(int i=0;i<phoneList.length;i++){
				String phone = phoneList[i];
				// Holds for every non-empty entry, so blank rows keep their "" value.
				if(!"".endsWith(phone)){
					int index = phone.indexOf("###");
					String tel = phone.substring(0, index);
					// The text after the first "###" is the remark, and the address before it is
					// left untouched; validation requires that separator in every non-empty entry.
					String remark = phone.substring(index+3);
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					phoneList[i] = tel+"###"+remark;
				}
			}
		}
		
		// Email entries get the same remark escaping, with the address part left as is.
		if(null != emailList && emailList.length>0){
			for(int i=0;i<emailList.length;i++){
				String email = emailList[i];
				if(!"".endsWith(email)){
					int index = email.indexOf("###");
					String ml = email.substring(0, index);
					String remark = email.substring(index+3);
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					emailList[i] = ml+"###"+remark;
				}
			}
		}
	}
    
    public String getNotifyRuleList()
    {
        String queryNameTemp = getQueryName();
        String startStr = getStart() + "";
        String pageSizeStr = getPageSize() + "";
        if (!startStr.equals(""))
        {
            this.start = Integer.parseInt(startStr);
        }
        if (!pageSizeStr.equals(""))
        {
            this.pageSize = Integer.parseInt(pageSizeStr);
        }
        // An unsafe sort value is dropped, so the order falls back to ruleName.
        if (this.sortField != null && !isColumnName(this.sortField))
        {
            this.sortField = null;
        }
        this.notifyRuleVO.setRuleName(queryNameTemp);
        
        String orderByField = "ruleName";
        // The order is descending by default; only a sortType of "asc", in any letter case, sorts
        // ascending.
        boolean orderByAscend = false;
        if (this.sortType != null && this.sortType.equalsIgnoreCase("asc"))
        {
            orderByAscend = true;
        }
        //前台传递过来的字段名需要和数据库表中的字段名对应上
        if (this.sortField != null && !this.sortField.equalsIgnoreCase("alarmTimeStr"))
        {
            // The display columns startTimeStr and endTimeStr map to the stored startTime and
            // endTime, alarmTimeStr keeps the ruleName order, and any other accepted name is used
            // as given.
            orderByField = this.sortField;

            if (this.sortField.equalsIgnoreCase("startTimeStr"))
            {
                orderByField = "startTime";
            }
            else if (this.sortField.equalsIgnoreCase("endTimeStr"))
            {
                orderByField = "endTime";
            }
        }
        
        // Returns one page of rules plus the full match count, which fills total for the pager.
        Paging paging = this.remoteNotifyRuleService.getRuleAndCountByName(queryNameTemp, start, pageSize, orderByField, orderByAscend);
        this.total = paging.getCount();
        this.remoteNotifyRuleList = paging.getData();
        
        return "success";
    }

    public void startUse()
    {
        // Enables the selected rules, then writes the warning log once the batch call returns,
        // whether or not some items failed.
        setUseStatus(false, true);
        getOperateLog().warning("lego.lab.fault.log.notify.start", "lego.dic.module.fault");
    }
    public void stopUse()
    {
        // Disables the selected rules the same way.
        setUseStatus(false, false);
        getOperateLog().warning("lego.lab.fault.log.notify.stop", "lego.dic.module.fault");
    }
    public void deleteRules()
    {
        // Passing isDelete as true routes the batch to deleteRules, and the status flag is then
        // ignored.
        setUseStatus(true, false);
        getOperateLog().warning("lego.lab.fault.log.notify.deleterule", "lego.dic.module.fault");
    }

    public String queryNotifyPathSet()
    {
        return "success";
    }

    public void modifyNotifyPathSet()
    {
    }

    public String getNotifyQueryList()
    {
        // Sort validation and column mapping match getNotifyRuleList.
        if (this.sortField != null && !isColumnName(this.sortField))
        {
            this.sortField = null;
        }
        String orderByField = "ruleName";
        boolean orderByAscend = false;
        if (this.sortType != null && this.sortType.equalsIgnoreCase("asc"))
        {
            orderByAscend = true;
        }
        //前台传递过来的字段名需要和数据库表中的字段名对应上
        if (this.sortField != null && !this.sortField.equalsIgnoreCase("alarmTimeStr"))
        {
            orderByField = this.sortField;

            if (this.sortField.equalsIgnoreCase("startTimeStr"))
            {
                orderByField = "startTime";
            }
            else if (this.sortField.equalsIgnoreCase("endTimeStr"))
            {
                orderByField = "endTime";
            }
        }
        // The search text comes from the form-bound notifyRuleVO, not from queryName.
        String name = notifyRuleVO.getRuleName();
        String searchTypeTemp = getSearchType() + "";
        Paging paging = null;
        // A searchType of 2 matches rules by resource name; 1 (the default) or any other value
        // matches by rule name.
        if ("2".equals(searchTypeTemp))
        {
            paging = this.remoteNotifyRuleService.getRuleAndCountByResName(name, start, pageSize, orderByField, orderByAscend);
        }
        else
        {
            paging = this.remoteNotifyRuleService.getRuleAndCountByName(name, start, pageSize, orderByField, orderByAscend);
        }
        this.total = paging.getCount();
        this.remoteNotifyRuleList = paging.getData();
        // Passed back so the page keeps the chosen search mode.
        fetchRequest().setAttribute("searchType", searchTypeTemp);
        return "success";
    }
    
    public String notifyRuleDetail()
    {
        // Resets the VO and both grids, so they hold only the entries of the rule loaded below.
        this.notifyRuleVO = new NotifyRuleVO();
        this.sendTypeGroupList = new ArrayList<TemplatePair>();
        this.phoneListGrid = new ArrayList<PhoneEmail>();
        this.emailListGrid = new ArrayList<PhoneEmail>();
        String ruleIdTemp = getId() + "";
        String queryNameTemp = getQueryName();
        this.notifyRuleVO.setRuleName(queryNameTemp);
        
        try
        {
            // Any lookup failure is turned into error code 201.
            this.remoteNotifyRulePO = this.remoteNotifyRuleService.getRuleByID(ruleIdTemp);
        }
        catch (Exception e)
        {
            throw new LegoCheckedException(201L);
        }
        
        String sendContent = this.remoteNotifyRulePO.getSendContent();
        if(sendContent != null){
        	// sendContent is comma-joined "key:label" pairs; setVO turns them into VO flags and
        	// sendContentList entries.
        	String[] fields = sendContent.split(",");
        	setVO(fields);
        }
        String emailTo = this.remoteNotifyRulePO.getEmailTo();
        if(emailTo != null){
        	// Stored recipients are joined by "===". In each entry the part before "###" is the
        	// address and the part after is the escaped remark, which is unescaped here; an entry
        	// with no remark gets "".
        	this.emailList = emailTo.split("===");
        	for (String email : this.emailList)
            {
                if (email != null && !(email.equals("")))
                {
                	String[] tmpStr = email.split("###");
                	String remark = "";
                	if(tmpStr.length > 1){
                		remark = tmpStr[1];
                	}
                	remark = remark.replaceAll("=k", "=");
    				remark = remark.replaceAll("#k", "#");
                    this.emailListGrid.add(new PhoneEmail(tmpStr[0], remark));
                    
                }
            }
        }
        String smsPhone = this.remoteNotifyRulePO.getSmsPhone();
        if(smsPhone != null){
        	// Phone numbers use the same "===" and "###" encoding and the same remark unescaping
        	// as emails.
        	this.phoneList = smsPhone.split("===");
        	for (String phone : this.phoneList)
            {
                if (phone != null && !(phone.equals("")))
                {
                	String[] tmpStr = phone.split("###");
                	String remark = "";
                	if(tmpStr.length > 1){
                		remark = tmpStr[1];
                	}
                	remark = remark.replaceAll("=k", "=");
    				remark = remark.replaceAll("#k", "#");
                    this.phoneListGrid.add(new PhoneEmail(tmpStr[0], remark));
                }
            }
        }
        // Paging and search values are echoed so the page can return to the same list position.
        fetchRequest().setAttribute("id", getId());
        fetchRequest().setAttribute("queryName", getQueryRuleName());
        fetchRequest().setAttribute("start", getStart());
        fetchRequest().setAttribute("pageSize", getPageSize());
        fetchRequest().setAttribute("alarmlocation", CustomSysConstant.getAlarmLocation());
        
        return "success";
    }
    
    public void exceedMaxNotifyRule()
    {
        // Counts every stored rule; at 100 or more it replies the localized limit message, and
        // below that it writes nothing.
        int num = this.remoteNotifyRuleService.getAllRules().size();
        if (num >= 100)
        {
            String s = getText("lego.err.notifications");
            responseResult(s);
        }
    }

    public String popNotifyRuleForm()
    {
        // Fills the enable/disable radios, the eight content labels and the four alarm-level
        // checkboxes for the new-rule form.
        generateRadioGroup();
        getNoticeSegment();
        generateAlarmLevelGroup();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The default time window runs from now to the same time one day later, both formatted as
        // yyyy-MM-dd HH:mm:ss.
        Date start = new Date(); 
        String startTimeStr = sdf.format(start); 
        
        fetchRequest().setAttribute("startTimeStr", startTimeStr);
        
        Calendar calendar = Calendar.getInstance(); 
        calendar.add(Calendar.DATE, 1);
        Date end = calendar.getTime(); 

        String endTimeStr = sdf.format(end);
        
        fetchRequest().setAttribute("endTimeStr", endTimeStr);
        fetchRequest().setAttribute("systemMoShow", "true");
        // Clears the session's selectedMo, which popNotifyRes and popNotifyAlarm fill for existing
        // rules.
        fetchRequest().getSession().setAttribute("selectedMo", "");
        
        fetchRequest().setAttribute("alarmlocation", CustomSysConstant.getAlarmLocation());
        
        // An English session locale sets language 2 with label English and value en; any other
        // locale sets language 1 with the localized Chinese label and zh_CN.
        if (Locale.ENGLISH.equals(fetchRequest().getSession().getAttribute("WW_TRANS_I18N_LOCALE")))
        {
            this.langLabel = "English";
            this.langValue = "en";
            this.remoteNotifyRulePO.setLanguage(2);
        }
        else
        {
            this.langLabel = getText("lego.lab.com.lang.zh");
            this.langValue = "zh_CN";
            this.remoteNotifyRulePO.setLanguage(1);
        }
        
        return "success";
    }
    
    public String[] convertFromSegment(String[] names)
    {
        // Maps each localized label back to its "key:label" pair by comparing it
        // case-insensitively against getText. Labels with no match are dropped, so the result can
        // be shorter than names; for example the alarm-level label yields "severity:" followed by
        // that label.
        List<String> fields = new ArrayList<String>();
        for (int i = 0; i < names.length; i++ )
        {
            String name = names[i];
            if (name.equalsIgnoreCase(getText("lego.lab.fault.alarmLevel")))
            {
            	fields.add("severity:" + getText("lego.lab.fault.alarmLevel"));
            }
            else if (name.equalsIgnoreCase(getText("lego.lab.fault.saveAlarm.name")))
            {
                fields.add("alarmName:" + getText("lego.lab.fault.saveAlarm.name"));
            }
            else if (name.equalsIgnoreCase(getText("lego.dic.warningtype")))
            {
                fields.add("alarmType:" + getText("lego.dic.warningtype"));
            }
            else if (name.equalsIgnoreCase(getText("lego.lab.fault.saveAlarm.alarmSource")))
            {
                fields.add("source:" + getText("lego.lab.fault.saveAlarm.alarmSource"));
            }
            else if (name.equalsIgnoreCase(getText("lego.lab.fault.createTime")))
            {
                fields.add("createTime:" + getText("lego.lab.fault.createTime"));
            }
            else if (name.equalsIgnoreCase(getText("lego.dic.clearstatus")))
            {
                fields.add("clearStatus:" + getText("lego.dic.clearstatus"));
            }
            else if (name.equalsIgnoreCase(getText("lego.lab.com.description")))
            {
                fields.add("alarmDesc:" + getText("lego.lab.com.description"));
            }else if(name.equalsIgnoreCase(getText("lego.lab.fault.location"))){
            	fields.add("location:" + getText("lego.lab.fault.location"));
            }
           
        }
        // Copies the list into an array of exactly its size.
        String[] temp = new String[fields.size()];
        for (int i = 0; i < fields.size(); i++ )
        {
            temp[i] = fields.get(i);
        }
        return temp;
    }
    public Segment[] convertFromFields(String fields)
    {
        // Takes the key before ":" in each comma-separated pair and rebuilds the matching
        // localized Segment; keys it doesn't know are skipped.
        List<Segment> segments = new ArrayList<Segment>();  
        String[] field = fields.split(",");
        for (int i = 0; i < field.length; i++ )
        {
        	String name = field[i].split(":")[0];         
            if (name.equalsIgnoreCase("severity"))
            {
                segments.add(new Segment(getText("lego.lab.fault.alarmLevel")));
            }
            else if (name.equalsIgnoreCase("alarmName"))
            {
                segments.add(new Segment(getText("lego.lab.fault.saveAlarm.name")));
            }
            else if (name.equalsIgnoreCase("alarmType"))
            {
                segments.add(new Segment(getText("lego.dic.warningtype")));
            }
            else if (name.equalsIgnoreCase("source"))
            {
                segments.add(new Segment(getText("lego.lab.fault.saveAlarm.alarmSource")));
            }
            else if (name.equalsIgnoreCase("createTime"))
            {
                segments.add(new Segment(getText("lego.lab.fault.createTime")));
            }
            else if (name.equalsIgnoreCase("clearStatus"))
            {
            	segments.add(new Segment(getText("lego.dic.clearstatus")));
            }
            else if (name.equalsIgnoreCase("alarmDesc"))
            {
            	segments.add(new Segment(getText("lego.lab.com.description")));
            }
           	
        }
        Segment[] temp = new Segment[segments.size()];
        for (int i = 0; i < segments.size(); i++ )
        {
            temp[i] = segments.get(i);
        }
        return temp;
    }

    public String notifyBaseInfo()
    {
        String ruleIdTemp = getId() + "";
        // Loads the rule by id; unlike notifyRuleDetail, a lookup exception here is not converted
        // to code 201.
        this.remoteNotifyRulePO = this.remoteNotifyRuleService.getRuleByID(ruleIdTemp);
        String sendContent = this.remoteNotifyRulePO.getSendContent();
        if(sendContent != null){
        	String[] fields = sendContent.split(",");
        	setVO(fields);
        }
        
        // Fills the email and phone grids and sets their visibility attributes.
        emailCheckFormat();
        phoneCheckFormat();
        
        generateRadioGroup();
        // 如果只是具有只读权限，规则启停用按钮不可用
        boolean useStatusDisable = isAuthority("lego.event.notify.start");
        fetchRequest().setAttribute("useStatusDisable", useStatusDisable);
        fetchRequest().setAttribute("alarmlocation", CustomSysConstant.getAlarmLocation());
        // Sends this action's language field, not the loaded rule's.
        fetchRequest().setAttribute("language", getLanguage());
        
        return "success";
    }
    private void emailCheckFormat(){
    	// Uses the same decoding as notifyRuleDetail but is skipped entirely when emailTo is null
    	// or empty; the grid is appended to, not reset.
    	String emails = this.remoteNotifyRulePO.getEmailTo();
    	if(null != emails && !emails.equals("")){
    		this.emailList = emails.split("===");
    		for (String email : this.emailList)
    		{
    			if (email != null && !(email.equals("")))
    			{
    				String[] emailArray = email.split("###");
    				String remark = "";
    				if(emailArray.length > 1){
    					remark = emailArray[1];
                	}
    				remark = remark.replaceAll("=k", "=");
    				remark = remark.replaceAll("#k", "#");
    				this.emailListGrid.add(new PhoneEmail(emailArray[0], remark));
    			}
    		}
    	}
    	
    	// emailListGridSize is "none" when the grid has rows and "" when it is empty.
    	if(!(emailListGrid.isEmpty())){
    		fetchRequest().setAttribute("emailListGridSize", "none");
    	}else{
    		fetchRequest().setAttribute("emailListGridSize", "");
    	}
    }
    
    private void phoneCheckFormat(){
    	// Phones get the same decoding and grid handling as emails, keyed by phoneListGridSize.
    	String phones = this.remoteNotifyRulePO.getSmsPhone();
    	if(null != phones && !phones.equals("")){
    		this.phoneList = phones.split("===");
    		for (String phone : this.phoneList)
    		{
    			if (phone != null && !(phone.equals("")))
    			{
    				String[] phoneArray = phone.split("###");
    				String remark = "";
    				if(phoneArray.length > 1){
    					remark = phoneArray[1];
                	}
    				remark = remark.replaceAll("=k", "=");
    				remark = remark.replaceAll("#k", "#");
    				this.phoneListGrid.add(new PhoneEmail(phoneArray[0], remark));
    			}
    		}
    	}
    	
    	if(!(phoneListGrid.isEmpty())){
    		fetchRequest().setAttribute("phoneListGridSize", "none");
    	}else{
    		fetchRequest().setAttribute("phoneListGridSize", "");
    	}
    }

    public void modifyNotifyBaseInfo()
    {
        // Sends the rule id as a string with the enabled flag, time window, description and
        // language, plus a content string that setSendContent rebuilds from notifyRuleVO's flags.
        this.remoteNotifyRuleService.modifyNotifyBaseInfo(String.valueOf(remoteNotifyRulePO.getId()), 
                remoteNotifyRulePO.isIsUseEnable(), remoteNotifyRulePO.getStartTimeStr(),
                remoteNotifyRulePO.getEndTimeStr(), remoteNotifyRulePO.getDescription(), 
                remoteNotifyRulePO.getLanguage(), setSendContent(this.notifyRuleVO));
        String ruleNameTemp = "";
        // The log entry uses the ruleName parameter, not the name on remoteNotifyRulePO.
        ruleNameTemp = getRuleName();
        getOperateLog().normal("lego.ver.notifyrule.amend", "lego.dic.module.fault",
        		ruleNameTemp,true, "lego.lab.fault.log.notify.modifybaserule", null);
    }

    public void modifyNotifyObj()
    {
    	// Applies the same in-place remark escaping as addNotifyRule, then sends both lists with
    	// the SMS mode.
    	if(phoneList.length > 0){
			for(int i=0;i<phoneList.length;i++){
				String phone = phoneList[i];
				if(!"".endsWith(phone)){
					int index = phone.indexOf("###");
					String tel = phone.substring(0, index);
					String remark = phone.substring(index+3);
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					phoneList[i] = tel+"###"+remark;
				}
			}
		}
		
		if(emailList.length > 0){
			for(int i=0;i<emailList.length;i++){
				String email = emailList[i];
				if(!"".endsWith(email)){
					int index = email.indexOf("###");
					String ml = email.substring(0, index);
					String remark = email.substring(index+3);
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					emailList[i] = ml+"###"+remark;
				}
			}
		}
        this.remoteNotifyRuleService.modifyNotifyObj(String.valueOf(remoteNotifyRulePO.getId()), 
                remoteNotifyRulePO.getSmsMode(), phoneList, emailList);
        String ruleNameTemp = "";
        ruleNameTemp = getRuleName();
        getOperateLog().normal("lego.ver.notifyrule.amend", "lego.dic.module.fault",
        		ruleNameTemp,true, "lego.lab.fault.log.notify.modifyobject", null);
    }

    public void createRule()
    {
        // Builds and sends a rule the way addNotifyRuleBase does, with the remark escaping written
        // inline, but sends alarmTypeList without appending the ".alarm.name" field.
        RemoteNotifyRule remoteNotifyRule = new RemoteNotifyRule();
        remoteNotifyRule.setLanguage(remoteNotifyRulePO.getLanguage());
        remoteNotifyRule.setRuleName(remoteNotifyRulePO.getRuleName());
        remoteNotifyRule.setIsClearEnable(true);
        remoteNotifyRule.setIsUseEnable(remoteNotifyRulePO.isIsUseEnable());
        remoteNotifyRule.setStartTimeStr(remoteNotifyRulePO.getStartTimeStr());
        remoteNotifyRule.setEndTimeStr(remoteNotifyRulePO.getEndTimeStr());
        remoteNotifyRule.setSmsMode(remoteNotifyRulePO.getSmsMode());
        remoteNotifyRule.setDescription(remoteNotifyRulePO.getDescription());
        
        if(null != phoneList && phoneList.length>0){
			for(int i=0;i<phoneList.length;i++){
				String phone = phoneList[i];
				if(!"".endsWith(phone)){
					int index = phone.indexOf("###");
					String tel = phone.substring(0, index);
					String remark = phone.substring(index+3);
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					phoneList[i] = tel+"###"+remark;
				}
			}
		}
		
		if(null != emailList && emailList.length>0){
			for(int i=0;i<emailList.length;i++){
				String email = emailList[i];
				if(!"".endsWith(email)){
					int index = email.indexOf("###");
					String ml = email.substring(0, index);
					String remark = email.substring(index+3);
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					emailList[i] = ml+"###"+remark;
				}
			}
		}
		try {
			remoteNotifyRuleService.addRule(remoteNotifyRule, emailList, phoneList,
					convertFromSegment(selectiveField), deviceList, alarmTypeList);
		} catch(LegoCheckedException le){
			// Same code-to-reply mapping as addNotifyRuleBase. Any exception stops the log line
			// below from being written.
			if(le.getErrorCode() == 1556L){
				super.responseResult("exist");
			}else if(le.getErrorCode() == 1538L){
				super.responseResult("format");
			} else if(le.getErrorCode() == 1565L){
				super.responseResult("time");
			} else if(le.getErrorCode() == 101L){
				super.responseResult("database");
			}
			throw le;
		} catch (Exception e) {
			super.responseResult("error");
			return;
		}
        getOperateLog().normal("lego.lab.fault.log.notify.addrule", "lego.dic.module.fault",remoteNotifyRulePO.getRuleName());
    }

    public String popNotifyRes()
    {
    	String idTemp = getRuleId() + "";
    	long userId = getUserId();
    	// Fetches the rule's resource items with -1 for start and size, sorted by moName, passing
    	// the user id from getUserId (-1 for an admin).
    	Paging paging = remoteNotifyRuleService.queryResourceItem(idTemp, "", -1, -1, "moName", true, userId);
    	List<NotifyResItem> list = paging.getData();
    	// Builds a comma before and after every alarm source: sources 7 and 9 give ",7,9,", and an
    	// empty list gives ",".
    	StringBuilder moIds = new StringBuilder();
    	moIds.append(",");
    	for(NotifyResItem item : list){
    		moIds.append(item.getAlarmSource());
    		moIds.append(",");
    	}
    
        // A second lookup by id supplies the rule name shown as queryName.
        setQueryName(remoteNotifyRuleService.getRuleByID(idTemp).getRuleName());
        fetchRequest().setAttribute("ruleId", getRuleId());
        fetchRequest().setAttribute("moMainType", getMoMainType());
        fetchRequest().setAttribute("moSubType", getMoSubType());
        fetchRequest().setAttribute("editType", getEditType());
        // Kept in the session rather than the request, so later requests in the same session can
        // read it.
        fetchRequest().getSession().setAttribute("selectedMo", moIds.toString());

        return "success";
    }

    public void addResource()
    {
        String idTemp = getRuleId() + "";
        String queryNameTemp = getQueryName();
        // Adds deviceList to the rule; queryName only labels the log entry.
        remoteNotifyRuleService.addResource(idTemp, deviceList);
        getOperateLog().normal("lego.ver.notifyrule.amend", "lego.dic.module.fault",
        		queryNameTemp,true, "lego.lab.com.resource.add", null);
    }

    public String popNotifyAlarm()
    {
    	String idTemp = getRuleId() + "";
    	Paging paging = remoteNotifyRuleService.queryAlarmItem(idTemp, "", -1, -1, "alarmName", true);
    	List<NotifyAlarmItem> list = paging.getData();
    	// Uses the same comma framing as popNotifyRes, but each item is "alarmId_alarmLevel", e.g.
    	// ",5_3,".
    	StringBuilder moIds = new StringBuilder();
    	moIds.append(",");
    	for(NotifyAlarmItem item : list){
    		moIds.append(item.getAlarmId());
    		moIds.append("_");
    		moIds.append(item.getAlarmLevel());
    		moIds.append(",");
    	}
    	
        setQueryName(remoteNotifyRuleService.getRuleByID(idTemp).getRuleName());
        fetchRequest().setAttribute("ruleId", getRuleId() + "");
        fetchRequest().setAttribute("moMainType", getMoMainType());
        fetchRequest().setAttribute("moSubType", getMoSubType());
        fetchRequest().setAttribute("editType", getEditType());
        fetchRequest().getSession().setAttribute("selectedMo", moIds.toString());
        // Also fills the four alarm-level checkboxes for the alarm picker.
        generateAlarmLevelGroup();
        fetchRequest().setAttribute("typeString", getEditType());
        return "success";
    }

    
    public void addAlarm()
    {
        String idTemp = getRuleId() + "";
        String queryNameTemp = "";
        queryNameTemp = getQueryName();
        // Applies the same ".alarm.name" extension as addNotifyRuleBase, so "12###0x34" is sent as
        // "12###0x34###0x34.alarm.name".
        for(int i=0;i<alarmTypeList.length;i++){
        	String[] alarmInfo = alarmTypeList[i].split("###");
			alarmTypeList[i] = alarmTypeList[i] + "###" + alarmInfo[1] +".alarm.name";
        }
        remoteNotifyRuleService.addAlarm(idTemp, alarmTypeList);
        getOperateLog().normal("lego.ver.notifyrule.amend", "lego.dic.module.fault",
        		queryNameTemp,true, "lego.lab.com.alarm.addType", null);
    }

    public void deleteResource()
    {
        // An empty or missing selection does nothing, and no log is written.
        if (null != paramsContainer && paramsContainer.length > 0)
        {
            List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();
            int size = paramsContainer.length;
            String queryNameTemp = getQueryName();
            for (int i = 0; i < size; i++ )
            {
                BatchOperation tempBatch = new BatchOperation();
                tempBatch.setTargetId(paramsContainer[i]);
                // boxStr needs at least as many entries as paramsContainer, because names are read
                // at the same index.
                tempBatch.setTargetName(boxStr[i]);
                bathOprLst.add(tempBatch);
            }
            this.batchOperationResult = this.remoteNotifyRuleService.deleteResourceItem(bathOprLst);
            // Refreshes the service's rule map right after the delete, before the result is
            // reported.
            remoteNotifyRuleService.refreshNotifyRuleMap();
            if (this.batchOperationResult != null)
            {
                bathResult(this.batchOperationResult);
            }
            // Logs whether or not any item failed; writeDelResOptLog picks the message.
            writeDelResOptLog(queryNameTemp);
        }
    }
    private void writeDelResOptLog(String queryNameTemp)
    {
        SysOptLog oOptLog = new SysOptLog();
        // Needs a User under the session's currentUser key for the operator name and terminal IP.
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        Date date = new Date();
        // If any item failed, the entry names only the first target with a non-zero error code and
        // records result 0; with no failures it records result 1 and the plain success message.
        if (batchOperationResult.getFailCount() > 0)
        {
            Iterator iterator = batchOperationResult.getResult().iterator();
            while (iterator.hasNext())
            {
                BatchOperation alarm = (BatchOperation) iterator.next();
                if (alarm.getErrorCode() == 0)
                {
                   continue;
                }
                String[] targetPara = { alarm.getTargetName() };
                oOptLog.setDetailPara(targetPara);
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.err.fault.delresourceFail");
                break;
            }
        }
        else
        {
            oOptLog.setResult(1);
            oOptLog.setDetail("lego.err.fault.delresource");
        }
        oOptLog.setDate(date);
        oOptLog.setTarget(queryNameTemp);
        oOptLog.setLevel(2);
        oOptLog.setOperator(currentUser.getUserName());
        oOptLog.setModule("lego.dic.module.fault");
        oOptLog.setOperation("lego.ver.notifyrule.amend");
        oOptLog.setTerminalIp(currentUser.getIpAdr());
        oOptLog.setTargetLocal(true);
        // Looks the log service up by name from ServiceContext on every call.
        ISysOptLog sysLogService = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
        sysLogService.writeOptLog(oOptLog);
    }

    public void deleteAlarm()
    {
        // Follows the same flow as deleteResource, but for alarm items.
        if (null != paramsContainer && paramsContainer.length > 0)
        {
            List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();
            int size = paramsContainer.length;
            String queryNameTemp = getQueryName();
            for (int i = 0; i < size; i++ )
            {
                BatchOperation tempBatch = new BatchOperation();
                tempBatch.setTargetId(paramsContainer[i]);
                tempBatch.setTargetName(boxStr[i]);
                bathOprLst.add(tempBatch);
            }
            this.batchOperationResult = this.remoteNotifyRuleService.deleteAlarmItem(bathOprLst);
            remoteNotifyRuleService.refreshNotifyRuleMap();
            if (this.batchOperationResult != null)
            {
                bathResult(this.batchOperationResult);
            }
            writeDelAlarmOptLog(queryNameTemp);
        }
    }
    private void writeDelAlarmOptLog(String queryNameTemp)
    {
        SysOptLog oOptLog = new SysOptLog();
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        Date date = new Date();
        // Applies the same first-failure rule as writeDelResOptLog, with the alarm-type messages.
        if (batchOperationResult.getFailCount() > 0)
        {
            Iterator iterator = batchOperationResult.getResult().iterator();
            while (iterator.hasNext())
            {
                BatchOperation alarm = (BatchOperation) iterator.next();
                if (alarm.getErrorCode() == 0)
                { 
                	continue;
                }
                String[] targetPara = { alarm.getTargetName() };
                oOptLog.setDetailPara(targetPara);
                oOptLog.setDetail("lego.lab.com.alarm.deleteTypeFail");
                oOptLog.setResult(0);
                break;
            }
        }
        else
        {
            oOptLog.setResult(1);
            oOptLog.setDetail("lego.lab.com.alarm.deleteType");
        }
        oOptLog.setDate(date);
        oOptLog.setTarget(queryNameTemp);
        oOptLog.setLevel(2);
        oOptLog.setOperator(currentUser.getUserName());
        oOptLog.setModule("lego.dic.module.fault");
        oOptLog.setOperation("lego.ver.notifyrule.amend");
        oOptLog.setTerminalIp(currentUser.getIpAdr());
        oOptLog.setTargetLocal(true);
        ISysOptLog sysLogService = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
        sysLogService.writeOptLog(oOptLog);
    }
    
    public String queryResource()
    {
        // The default order is moName descending; a sortField that passes isColumnName is used as
        // given, with no column mapping.
        String orderByField = "moName";
        boolean orderByAscend = false;
        if (this.sortType != null && this.sortType.equalsIgnoreCase("asc"))
        {
            orderByAscend = true;
        }
        if (this.sortField != null && isColumnName(this.sortField))
        {
            orderByField = this.sortField;
        }
        String ruleIdTemp = String.valueOf(getId());
        
        fetchRequest().setAttribute("id", ruleIdTemp);
        
        String name = notifyRuleVO.getResName();  
        if(ruleIdTemp.equals("")){
        	return "success";
        }
        long userId = getUserId();
        // Passes the current user's id, or -1 for an admin, along with the search text and paging.
        Paging paging = remoteNotifyRuleService.queryResourceItem(ruleIdTemp, name, start, pageSize, orderByField, orderByAscend, userId);
        total = paging.getCount();
        resourceList = paging.getData();
        notifyRuleVO.setAlarmName(name);
        return "success";
    }
    
    private long getUserId(){
    	// An admin, whose isAdmin is "true" in any letter case, gets -1; every other user gets
    	// their own user id.
    	long userId = -1L;
    	User currentUser = getCurrentUser();
    	if(!"true".equalsIgnoreCase(currentUser.getIsAdmin())){
    		userId = currentUser.getUserID();
    	}
    	return userId;
    }

    
    public String queryAlarm()
    {
        // The default is alarmLevel ascending, the reverse of the other lists: any non-null
        // sortType other than "asc" flips it to descending.
        String orderByField = "alarmLevel";
        boolean orderByAscend = true;
        if (this.sortType != null && !this.sortType.equalsIgnoreCase("asc"))
        {
            orderByAscend = false;
        }
        if (this.sortField != null && isColumnName(this.sortField))
        {
            orderByField = this.sortField;
        }
        String ruleIdTemp = getId() + "";
        
        // The level is sent as text, so the default 0 becomes "0".
        String levelTemp = getLevel() + "";
        if(ruleIdTemp.equals("")){
        	return "success";
        }
        Paging paging = this.remoteNotifyRuleService.queryAlarmItem(ruleIdTemp, levelTemp, start, pageSize, orderByField, orderByAscend);
        total = paging.getCount();
        alarmList = paging.getData();
        return "success";
    }

    private void setVO(String[] fields)
    {
    	// Reads only the key before ":". Each known key sets its VO flag, and all but entity and
    	// alarmId also append a label with a fixed number, from 1 for severity up to 8 for
    	// location. Unknown keys are ignored, and sendContentList is appended to, not cleared.
    	for(int i = 0; i < fields.length; i++){
    		String[] fieldValue = fields[i].split(":");
    		if(fieldValue[0].equalsIgnoreCase("entity")){
    			this.notifyRuleVO.setIsEntity(true);
    		}else if(fieldValue[0].equalsIgnoreCase("alarmId")){
    			this.notifyRuleVO.setIsId(true);
    		}else if(fieldValue[0].equalsIgnoreCase("severity")){
    			this.notifyRuleVO.setIsLevel(true);
    			sendContentList.add(new TemplatePair(getText("lego.lab.fault.alarmLevel"), 1L));
    		}else if(fieldValue[0].equalsIgnoreCase("alarmName")){
    			this.notifyRuleVO.setIsName(true);
    			sendContentList.add(new TemplatePair(getText("lego.lab.fault.saveAlarm.name"), 2L));
    		}else if(fieldValue[0].equalsIgnoreCase("alarmType")){
    			this.notifyRuleVO.setIsWaningType(true);
    			sendContentList.add(new TemplatePair(getText("lego.dic.warningtype"), 3L));
    		}else if(fieldValue[0].equalsIgnoreCase("source")){
    			this.notifyRuleVO.setIsSource(true);
    			sendContentList.add(new TemplatePair(getText("lego.lab.fault.saveAlarm.alarmSource"), 4L));
    		}else if(fieldValue[0].equalsIgnoreCase("createTime")){
    			this.notifyRuleVO.setIsCreateTime(true);
    			sendContentList.add(new TemplatePair(getText("lego.lab.fault.createTime"), 5L));
    		}else if(fieldValue[0].equalsIgnoreCase("clearStatus")){
    			this.notifyRuleVO.setIsClrStatus(true);
    			sendContentList.add(new TemplatePair(getText("lego.dic.clearstatus"), 6L));
    		}else if(fieldValue[0].equalsIgnoreCase("alarmDesc")){
    			this.notifyRuleVO.setIsDescription(true);
    			sendContentList.add(new TemplatePair(getText("lego.lab.com.description"), 7L));
    		}else if(fieldValue[0].equalsIgnoreCase("location")){
    			this.notifyRuleVO.setIsLocation(true);
    			sendContentList.add(new TemplatePair(getText("lego.lab.fault.location"), 8L));
    		}
    	}
    }

    private String setSendContent(NotifyRuleVO notifyRuleVo)
    {
        // Writes a "key:label" pair for each set flag in the fixed order severity, alarmName,
        // alarmType, source, createTime, clearStatus, alarmDesc, location, each followed by a
        // comma.
        StringBuilder sendContent = new StringBuilder();
        if (notifyRuleVo.getIsLevel())
        {
            sendContent.append("severity:" + getText("lego.lab.fault.alarmLevel"));
            sendContent.append(",");
        }
        if (notifyRuleVo.getIsName())
        {
            sendContent.append("alarmName:" + getText("lego.lab.fault.saveAlarm.name"));
            sendContent.append(",");
        }
        if (notifyRuleVo.getIsWaningType())
        {
            sendContent.append("alarmType:" + getText("lego.dic.warningtype"));
            sendContent.append(",");
        }
        if (notifyRuleVo.getIsSource())
        {
            sendContent.append("source:" + getText("lego.lab.fault.saveAlarm.alarmSource"));
            sendContent.append(",");
        }  
        if (notifyRuleVo.getIsCreateTime())
        {
            sendContent.append("createTime:" + getText("lego.lab.fault.createTime"));
            sendContent.append(",");
        }
        if (notifyRuleVo.getIsClrStatus())
        {
            sendContent.append("clearStatus:" + getText("lego.dic.clearstatus"));
            sendContent.append(",");
        }
        if (notifyRuleVo.getIsDescription())
        {
            sendContent.append("alarmDesc:" + getText("lego.lab.com.description"));
            sendContent.append(",");
        }    
        if(notifyRuleVo.getIsLocation()){
        	sendContent.append("location:" + getText("lego.lab.fault.location"));
            sendContent.append(",");
        }
        String content = sendContent.toString();
        // Drops the trailing comma: level and source flags give "severity:<level
        // label>,source:<source label>", and with no flag set the result is "".
        if (!(content.equals("")))
        {
            return content.substring(0, content.length() - 1);
        }
     
        return sendContent.toString();
    }

    private void setUseStatus(boolean isDelete, boolean useStatus)
    {
        // Builds one BatchOperation per selected id, named from boxStr. Nothing is sent for an
        // empty selection, and batchOperationResult then keeps whatever value it already held.
        List<BatchOperation> bathOprList = new ArrayList<BatchOperation>();
        if (null != paramsContainer && paramsContainer.length > 0)
        {
            int length = paramsContainer.length;
            for (int i = 0; i < length; i++ )
            {
                BatchOperation tempBatch = new BatchOperation();
                tempBatch.setTargetId(paramsContainer[i]);
                tempBatch.setTargetName(boxStr[i]);
                bathOprList.add(tempBatch);
            }
            
            // 如果是删除操作
            if (isDelete)
            {
                this.batchOperationResult =  this.remoteNotifyRuleService.deleteRules(bathOprList);
            }
            else
            {
                this.batchOperationResult = this.remoteNotifyRuleService.setSwitchStatus(useStatus, bathOprList);
            }
            
            // A null result skips bathResult.
            if (this.batchOperationResult != null)
            {
                bathResult(this.batchOperationResult);
            }
        }
    }
    
    private void getNoticeSegment()
    {
        // Adds eight labels with the same keys convertFromSegment recognizes; it appends, so a
        // second call would list each label twice.
        optionalField.add(new Segment(getText("lego.lab.fault.alarmLevel")));
        optionalField.add(new Segment(getText("lego.lab.fault.saveAlarm.name")));
        optionalField.add(new Segment(getText("lego.dic.warningtype")));
        optionalField.add(new Segment(getText("lego.lab.fault.saveAlarm.alarmSource")));
        optionalField.add(new Segment(getText("lego.lab.fault.createTime")));
        optionalField.add(new Segment(getText("lego.dic.clearstatus")));
        optionalField.add(new Segment(getText("lego.lab.com.description")));
        optionalField.add(new Segment(getText("lego.lab.fault.location")));
    }

    public void generateRadioGroup()
    {
        // Adds enable with value "true" and disable with value "false", appending on each call.
        this.radioGroupList.add(new LangPair(getText("lego.lab.com.enable"), "true"));
        this.radioGroupList.add(new LangPair(getText("lego.lab.com.disable"), "false"));
    }
    
    public void generateSmsModeGroup()
    {
        // A non-zero type adds one sending option with value 1 and shows the method choice; zero
        // hides the choice and adds nothing.
        int spType = spTypeService.getSpType();
        if (spType != 0)
        {
            this.sendTypeGroupList.add(new TemplatePair(getText("lego.lab.fault.notify.unicom.sp"), 1L));
            this.displaySendMethod = true;
        }
        else
        {
            this.displaySendMethod = false;
        }
    }
    
    public String generateAlarmLevelGroup()
    {       
        // Values run from 4 for critical down to 1 for warning, listed most severe first;
        // returning "success" lets this also serve as an action result.
        checkboxList.add(new TemplatePair(getText("lego.lab.fault.alarmLevel.critical"), 4L));
        checkboxList.add(new TemplatePair(getText("lego.lab.fault.alarmLevel.major"), 3L));
        checkboxList.add(new TemplatePair(getText("lego.lab.fault.alarmLevel.minor"), 2L));
        checkboxList.add(new TemplatePair(getText("lego.lab.fault.alarmLevel.warning"), 1L));  
        return "success";
    }
    
    private User getCurrentUser()
    {
        // Returns the session's currentUser attribute, or null when it is absent.
        User currentUser = (User) fetchRequest().getSession().getAttribute(
                "currentUser");

        return currentUser;
    }

	public RemoteNotifyRule getRemoteNotifyRulePO() {
		return remoteNotifyRulePO;
	}

	public void setRemoteNotifyRulePO(RemoteNotifyRule remoteNotifyRulePO) {
		this.remoteNotifyRulePO = remoteNotifyRulePO;
	}

	public NotifyRuleVO getNotifyRuleVO() {
		return notifyRuleVO;
	}

	public void setNotifyRuleVO(NotifyRuleVO notifyRuleVO) {
		this.notifyRuleVO = notifyRuleVO;
	}

	public List<RemoteNotifyRule> getRemoteNotifyRuleList() {
		return remoteNotifyRuleList;
	}

	public void setRemoteNotifyRuleList(List<RemoteNotifyRule> remoteNotifyRuleList) {
		this.remoteNotifyRuleList = remoteNotifyRuleList;
	}

	public Long[] getParamsContainer() {
		// Array properties pass through ArrayDeepClone.deepClone in both the getter and the setter
		// and are cast back to their array type.
		return (Long[]) ArrayDeepClone.deepClone(paramsContainer);
	}

	public void setParamsContainer(Long[] paramsContainer) {
		this.paramsContainer = (Long[]) ArrayDeepClone.deepClone(paramsContainer);
	}

	public String[] getBoxStr() {
		return (String[]) ArrayDeepClone.deepClone(boxStr);
	}

	public void setBoxStr(String[] boxStr) {
		this.boxStr = (String[]) ArrayDeepClone.deepClone(boxStr);
	}

	public List<NotifyResItem> getResourceList() {
		return resourceList;
	}

	public void setResourceList(List<NotifyResItem> resourceList) {
		this.resourceList = resourceList;
	}

	public List<NotifyAlarmItem> getAlarmList() {
		return alarmList;
	}

	public void setAlarmList(List<NotifyAlarmItem> alarmList) {
		this.alarmList = alarmList;
	}

	public List<TemplatePair> getCheckboxList() {
		return checkboxList;
	}

	public void setCheckboxList(List<TemplatePair> checkboxList) {
		this.checkboxList = checkboxList;
	}

	public List<Segment> getOptionalField() {
		return optionalField;
	}

	public void setOptionalField(List<Segment> optionalField) {
		this.optionalField = optionalField;
	}

	public String[] getSelectiveField() {
		return (String[]) ArrayDeepClone.deepClone(selectiveField);
	}

	public void setSelectiveField(String[] selectiveField) {
		this.selectiveField = (String[]) ArrayDeepClone.deepClone(selectiveField);
	}

	public String[] getEmailList() {
		return (String[]) ArrayDeepClone.deepClone(emailList);
	}

	public void setEmailList(String[] emailList) {
		this.emailList = (String[]) ArrayDeepClone.deepClone(emailList);
	}

	public String[] getPhoneList() {
		return (String[]) ArrayDeepClone.deepClone(phoneList);
	}

	public void setPhoneList(String[] phoneList) {
		this.phoneList = (String[]) ArrayDeepClone.deepClone(phoneList);
	}

	public String[] getDeviceList() {
		return (String[]) ArrayDeepClone.deepClone(deviceList);
	}

	public void setDeviceList(String[] deviceList) {
		this.deviceList = (String[]) ArrayDeepClone.deepClone(deviceList);
	}

	public String[] getAlarmTypeList() {
		return (String[]) ArrayDeepClone.deepClone(alarmTypeList);
	}

	public void setAlarmTypeList(String[] alarmTypeList) {
		this.alarmTypeList = (String[]) ArrayDeepClone.deepClone(alarmTypeList);
	}

	public List<LangPair> getRadioGroupList() {
		return radioGroupList;
	}

	public void setRadioGroupList(List<LangPair> radioGroupList) {
		this.radioGroupList = radioGroupList;
	}

	public List<TemplatePair> getSendTypeGroupList() {
		return sendTypeGroupList;
	}

	public void setSendTypeGroupList(List<TemplatePair> sendTypeGroupList) {
		this.sendTypeGroupList = sendTypeGroupList;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public List<PhoneEmail> getEmailListGrid() {
		return emailListGrid;
	}

	public void setEmailListGrid(List<PhoneEmail> emailListGrid) {
		this.emailListGrid = emailListGrid;
	}

	public List<PhoneEmail> getPhoneListGrid() {
		return phoneListGrid;
	}

	public void setPhoneListGrid(List<PhoneEmail> phoneListGrid) {
		this.phoneListGrid = phoneListGrid;
	}

	public List<TemplatePair> getSendContentList() {
		return sendContentList;
	}

	public void setSendContentList(List<TemplatePair> sendContentList) {
		this.sendContentList = sendContentList;
	}

	public List<TemplatePair> getListEmailPath() {
		return listEmailPath;
	}

	public void setListEmailPath(List<TemplatePair> listEmailPath) {
		this.listEmailPath = listEmailPath;
	}

	public List<TemplatePair> getListSmsPath() {
		return listSmsPath;
	}

	public void setListSmsPath(List<TemplatePair> listSmsPath) {
		this.listSmsPath = listSmsPath;
	}

	public boolean isDisplaySendMethod() {
		return displaySendMethod;
	}

	public void setDisplaySendMethod(boolean displaySendMethod) {
		this.displaySendMethod = displaySendMethod;
	}

	public String getLangLabel() {
		return langLabel;
	}

	public void setLangLabel(String langLabel) {
		this.langLabel = langLabel;
	}

	public String getLangValue() {
		return langValue;
	}

	public void setLangValue(String langValue) {
		this.langValue = langValue;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getExpired() {
		return expired;
	}

	public void setExpired(int expired) {
		this.expired = expired;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleNameTemp) {
		this.ruleName = ruleNameTemp;
	}

	public int getRuleId() {
		return ruleId;
	}

	public void setRuleId(int ruleId) {
		this.ruleId = ruleId;
	}

	public String getEditType() {
		return editType;
	}

	public void setEditType(String editType) {
		this.editType = editType;
	}

	public String getNoexist() {
		return noexist;
	}

	public void setNoexist(String noexist) {
		this.noexist = noexist;
	}	
	
	public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
    
    public String getMoMainType() {
        return moMainType;
    }

    public void setMoMainType(String moMainType) {
        this.moMainType = moMainType;
    }

    public String getMoSubType() {
        return moSubType;
    }

    public void setMoSubType(String moSubType) {
        this.moSubType = moSubType;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String getSelectedMo() {
        return selectedMo;
    }

    public void setSelectedMo(String selectedMo) {
        this.selectedMo = selectedMo;
    }

    public String getQueryRuleName() {
		return queryRuleName;
	}

	public void setQueryRuleName(String queryRuleName) {
		this.queryRuleName = queryRuleName;
	}	
	
	public IRemoteNotifyRuleService getRemoteNotifyRuleService() {
		return remoteNotifyRuleService;
	}

	public void setRemoteNotifyRuleService(
			IRemoteNotifyRuleService remoteNotifyRuleService) {
		this.remoteNotifyRuleService = remoteNotifyRuleService;
	}

	public ISpTypeService getSpTypeService() {
		return spTypeService;
	}

	public void setSpTypeService(ISpTypeService spTypeService) {
		this.spTypeService = spTypeService;
	}   
	
}
