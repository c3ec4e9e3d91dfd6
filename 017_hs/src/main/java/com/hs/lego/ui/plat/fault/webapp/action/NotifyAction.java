/*
 * Creates alarm notification rules from request data held in fields, along two paths.
 * addNotifyRule normalizes a NotifyRule plus start and end time strings and saves it through
 * NotifyService; the validateSendSms, validateSendEmail, validateTime, validateField,
 * validateFaultIds and validateRuleName checks read that same rule and time state.
 * addNotifyRuleBase first checks device entries against the topology objects the session user can
 * see, then copies remoteNotifyRulePO into a fresh RemoteNotifyRule. It escapes phone and email
 * remarks, appends localized alarm names and submits everything to IRemoteNotifyRuleService.
 * validateEmail, validateAlarm and validateNotifyTime check those remote inputs, and the action
 * methods read only fields, so the setters must run first.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.lego.cbb.fault.sdk.model.NotifyRule;
import com.hs.lego.cbb.fault.sdk.service.NotifyService;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObjectQueryCondition;
import com.hs.lego.cbb.resource.sdk.service.IDataExplore;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotifyAction extends BaseAction {

	private static final long serialVersionUID = -2693243918316858915L;

	/**
	 * Local rule read by addNotifyRule and the validate methods that call getters on it; those
	 * methods dereference it, so it must be set before they run.
	 */
	private NotifyRule rule;

	/**
	 * Raw time text in "yyyy-MM-dd HH:mm:ss" form, parsed into the rule by addNotifyRule and
	 * checked strictly by validateTime.
	 */
	private String startTime;

	private String endTime;

	/**
	 * Starts non-null, so the null guards in validateNotifyTime and validateNotifyDescript only
	 * skip their checks after setRemoteNotifyRulePO(null).
	 */
	private RemoteNotifyRule remoteNotifyRulePO = new RemoteNotifyRule();

	/**
	 * 电话信息
	 */
	private String[] phoneList = null;

	/**
	 * 邮箱信息
	 */
	private String[] emailList = null;

	/**
	 * 选择发送的字段
	 */
	private String[] selectiveField = null;

	/**底层设备过滤
	 * 
	 */
	private String[] deviceList = null;
	/**
	 * 告警类型
	 */
	private String[] alarmTypeList = null;

	/** 应用告警的service */
	private NotifyService notifyService;

	/** 远程的规则Service */
	private IRemoteNotifyRuleService remoteNotifyRuleService;

	/**
	 * 数据探索Service
	 */
	private IDataExplore dataExplore;

	// 判断是否为正确的号码邮箱
	public boolean validateEmail() {
		// 判断邮箱
		if (emailList != null) {
			// Null entries are skipped, while any other entry must match the whole pattern and be
			// at most 64 characters, or the method returns false at the first failure.
			for (String email : emailList) {
				if (null == email) {
					continue;
				}
				if (!email.matches("^[\\w.-]+@[\\w.-]+###$") || email.length() > 64) {
					return false;
				}
			}
		}
		// 判断电话号码
		if (phoneList != null) {
			for (String phone : phoneList) {
				if (null == phone) {
					continue;
				}
				if (!phone.matches("^[\\+]?[\\d]+###$") || phone.length() > 32) {
					return false;
				}
			}
		}
		return true;
	}

	public boolean validateAlarm() {
		// 判断设备
		if (deviceList != null) {
			// Each device entry may contain only word characters, '#', '.', or whitespace, up to
			// 100 characters; alarm types below allow only word characters and '#', up to 32.
			for (String device : deviceList) {
				if (!device.matches("^[\\w#.\\s]+$") || device.length() > 100) {
					return false;
				}
			}
		}
		// 判断告警类型
		if (alarmTypeList != null) {
			for (String alarmType : alarmTypeList) {
				if (!alarmType.matches("^[\\w#]+$") || alarmType.length() > 32) {
					return false;
				}
			}
		}
		return true;
	}

	// 判断告警通知时间是否正确
	public boolean validateNotifyTime() {
		if (null != remoteNotifyRulePO) {
			// Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
			// over into the next year.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			df.setLenient(false);
			try {
				Date dF = null;
				Date dT = null;
				// Null or empty times are left unchecked, so either bound may be omitted; the
				// ordering and past checks below run only when the needed dates were parsed.
				if (null != remoteNotifyRulePO.getStartTimeStr() && !"".equals(remoteNotifyRulePO.getStartTimeStr())) {
					dF = df.parse(remoteNotifyRulePO.getStartTimeStr());
				}
				if (null != remoteNotifyRulePO.getEndTimeStr() && !"".equals(remoteNotifyRulePO.getEndTimeStr())) {
					dT = df.parse(remoteNotifyRulePO.getEndTimeStr());
				}
				if (null != dF && null != dT && dF.after(dT)) {
					return false;
				}
				if (null != dT && dT.getTime() < System.currentTimeMillis()) {
					return false;
				}
			} catch (ParseException e) {
				return false;
			}
		}
		// Time checks run first and the description check only runs when they pass, so a false
		// result does not say which part failed.
		return validateNotifyDescript();
	}

	public boolean validateNotifyDescript() {
		if (null != remoteNotifyRulePO && null != remoteNotifyRulePO.getDescription()) {
			String description = remoteNotifyRulePO.getDescription();
			// Only characters from this class are allowed, including the CJK ideograph range
			// u4e00-u9fa5, word characters, whitespace and the listed punctuation, and the text
			// may have at most 128 characters.
			if (!description
					.matches("^[\u4e00-\u9fa5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01|\\\uff1f|\\\u3001|\\\u300a|\\\u300b|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\\uffe5|\\\uff08|\\\uff09|\\\u3010|\\\u3011|\\\u2026|\\ |\\r|\\n|\\w|=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\||:|;|\\,|\\.|\"|\\'|\\+|\\}|\\{|[|]|?|&]*$")
					|| description.length() > 128) {
				return false;
			}
		}
		return true;
	}

	public String addNotifyRule() {

		// format time
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	
		// A time that fails to parse is only logged, leaving that bound of the rule as it was.
		if (startTime != null)
			try {
				rule.setStartTime(dateFormat.parse(startTime));
			} catch (ParseException e) {
				log.error("ParseException", e);
			}
		if (endTime != null)
			try {
				rule.setEndTime(dateFormat.parse(endTime));
			} catch (ParseException e) {
				log.error("ParseException", e);
			}
		StringBuffer sendField = new StringBuffer();
		// Joins field codes with a trailing comma after each, e.g. fields 1 and 3 give "1,3,".
		for (String f : rule.getField()) {
			sendField.append(f).append(',');
		}
		rule.setSendField(sendField.toString());
		// Replaces the rule's fault id collection with a fresh ArrayList holding the same ids in
		// the same order.
		List<String> faultIds = new ArrayList<String>(rule.getFaultIds().size());
		faultIds.addAll(rule.getFaultIds());
		rule.setFaultIds(faultIds);

		notifyService.addNotifyRule(rule);
		// 完成日志记录
		getOperateLog().normal("lego.lab.fault.notify.add", "lego.dic.module.fault", rule.getRuleName(), false, "lego.lab.fault.notify.add", null);
		return null;
	}

	/**
	 * 
	 * 新增网管告警通知规则
	 * 
	 */
	public void addNotifyRuleBase() {
		// 检查是否越权
		this.checkSourceSecurity();
		// 存放远程请求参数的对象
		RemoteNotifyRule remoteNotifyRule = new RemoteNotifyRule();
		// The request object is built field by field from remoteNotifyRulePO, and the clear flag
		// is set to true whatever the input says.
		remoteNotifyRule.setLanguage(remoteNotifyRulePO.getLanguage());
		remoteNotifyRule.setRuleName(remoteNotifyRulePO.getRuleName());
		remoteNotifyRule.setIsClearEnable(true);
		// 是否可用
		remoteNotifyRule.setIsUseEnable(remoteNotifyRulePO.isIsUseEnable());
		// 起止时间
		remoteNotifyRule.setStartTimeStr(remoteNotifyRulePO.getStartTimeStr());
		remoteNotifyRule.setEndTimeStr(remoteNotifyRulePO.getEndTimeStr());
		remoteNotifyRule.setSmsMode(remoteNotifyRulePO.getSmsMode());
		remoteNotifyRule.setDescription(remoteNotifyRulePO.getDescription());
		/*
		 * 对###之后的备注信息中的 = 和 # 进行转义
		 */
		if (null != phoneList && phoneList.length > 0) {
			String phone = "";
			for (int i = 0; i < phoneList.length; i++) {
				phone = phoneList[i];
				// "".endsWith(phone) is true only for an empty string, so only empty entries are
				// skipped.
				if (!"".endsWith(phone)) {
					int index = phone.indexOf("###");
					String tel = phone.substring(0, index);
					String remark = phone.substring(index + 3);
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					phoneList[i] = tel + "###" + remark;
				}
			}
		}

		if (null != emailList && emailList.length > 0) {
			String email = "";
			for (int i = 0; i < emailList.length; i++) {
				email = emailList[i];
				if (!"".endsWith(email)) {
					int index = email.indexOf("###");
					String ml = email.substring(0, index);
					String remark = email.substring(index + 3);
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					emailList[i] = ml + "###" + remark;
				}
			}
		}
		// 追加国际化后的告警名称
		for (int i = 0; null != alarmTypeList && i < alarmTypeList.length; i++) {
			String[] alarmInfo = alarmTypeList[i].split("###");
			if (alarmInfo.length > 1) {
				alarmTypeList[i] = alarmTypeList[i] + "###" + getText(alarmInfo[1] + ".alarm.name");
			}
		}

		// 发送规则，保存规则
		try {
			// Selected display names are turned into "key:label" pairs before sending; the other
			// arrays are sent as prepared above.
			remoteNotifyRuleService.addRule(remoteNotifyRule, emailList, phoneList, convertFromSegment(selectiveField),
					deviceList, alarmTypeList);
		} catch (LegoCheckedException e) {
			// A mapped error code writes its short response and the exception is still rethrown.
			// Any other exception is logged, writes "error", and skips the operation log below.
			if (e.getErrorCode() == 1556) {
				super.responseResult("exist");
			} else if (e.getErrorCode() == 1538) {
				super.responseResult("format");
			} else if (e.getErrorCode() == 1565) {
				super.responseResult("time");
			} else if (e.getErrorCode() == 101) {
				super.responseResult("database");
			}
			throw e;
		} catch (Exception e) {
			log.error("addRule failed", e);
			super.responseResult("error");
			return;
		}
		// 完成日志记录
		getOperateLog().normal("lego.lab.fault.log.notify.addrule", "lego.dic.module.fault",
				remoteNotifyRulePO.getRuleName());
	}

	/**
	 * 对deviceList中的数据进行判断是否越权访问，如果发现有问题，则抛出异常
	 */
	private void checkSourceSecurity() {
		// 1.判断是否为空
		if (null != deviceList && deviceList.length > 0) {
			long userId = -1;
			// Admins keep userId at -1, so the query carries no user filter and covers every
			// object; other users get only objects visible to their id.
			User user = (User) this.fetchRequest().getSession().getAttribute("currentUser");
			if (!"true".equalsIgnoreCase(user.getIsAdmin())) {
				userId = user.getUserID();// 当前用户非管理员，userId有值则需要进行权限控制
			}
			TopoObjectQueryCondition condtion = new TopoObjectQueryCondition();
			if (userId > -1) {
				condtion.setUserId(String.valueOf(userId));
			}
			List<String> moIdList = new ArrayList<String>();
			// Fetches objects from the inherited start offset with Integer.MAX_VALUE as the count,
			// collecting their MO ids as strings for lookup.
			List<TopoObject> topoObjectList = (List) dataExplore.getDataList(start, Integer.MAX_VALUE, condtion);
			for (TopoObject item : topoObjectList) {
				moIdList.add(String.valueOf(item.getMoId()));
			}
			// Only the part of each device entry before its first "###" is compared, and a single
			// unknown id aborts the whole request with error 630114 before anything is sent.
			for (int i = 0; i < deviceList.length; i++) {
				String[] source = deviceList[i].split("###");
				String sourceId = source[0];
				// 从拥有的MoID列表中查找当前Source是否存在，如果不存在则抛出异常
				if (!moIdList.contains(sourceId)) {
					log.info("yue quan operation");
					throw new LegoCheckedException(630114L);
				}
			}
		}
	}

	/**
	 * 将界面显示的字段名称转换为 字段:名称 的形式，如 severity:告警级别
	 */
	public String[] convertFromSegment(String[] names) {
		// Each name is matched case-insensitively against the localized labels in turn, and names
		// that match none are dropped, so the result can be shorter than the input while keeping
		// input order.
		List<String> fields = new ArrayList<String>();
		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			if (name.equalsIgnoreCase(getText("lego.lab.fault.alarmLevel"))) {
				fields.add("severity:" + getText("lego.lab.fault.alarmLevel"));
			} else if (name.equalsIgnoreCase(getText("lego.lab.fault.saveAlarm.name"))) {
				fields.add("alarmName:" + getText("lego.lab.fault.saveAlarm.name"));
			} else if (name.equalsIgnoreCase(getText("lego.dic.warningtype"))) {
				fields.add("alarmType:" + getText("lego.dic.warningtype"));
			} else if (name.equalsIgnoreCase(getText("lego.lab.fault.saveAlarm.alarmSource"))) {
				fields.add("source:" + getText("lego.lab.fault.saveAlarm.alarmSource"));
			} else if (name.equalsIgnoreCase(getText("lego.lab.fault.createTime"))) {
				fields.add("createTime:" + getText("lego.lab.fault.createTime"));
			} else if (name.equalsIgnoreCase(getText("lego.dic.clearstatus"))) {
				fields.add("clearStatus:" + getText("lego.dic.clearstatus"));
			} else if (name.equalsIgnoreCase(getText("lego.lab.com.description"))) {
				fields.add("alarmDesc:" + getText("lego.lab.com.description"));
			} else if (name.equalsIgnoreCase(getText("lego.lab.fault.location"))) {
				fields.add("location:" + getText("lego.lab.fault.location"));
			}
		}
		// Copies the collected pairs into an array of exactly the matched size.
		String[] temp = new String[fields.size()];
		for (int i = 0; i < fields.size(); i++) {
			temp[i] = fields.get(i);
		}
		return temp;
	}

	// 判断发送邮件和发送短信至少输入其一
	public boolean validateSendSms() {
		// An SMS number, if given, must be digits with an optional leading '+'; if it is absent an
		// email must be present, so at least one channel is required.
		if ((rule.getSendSms() != null) && !rule.getSendSms().equals("")) {
			if (!rule.getSendSms().matches("[+]?[0-9]+")) {
				return false;
			}
		} else {
			if ((rule.getSendEmail() == null) || rule.getSendEmail().equals("")) {
				return false;
			}
		}
		return true;
	}

	public boolean validateTime() {
		// format time
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Both strings must parse strictly, the start must not be after the end, and the end must
		// not already be past; any parse failure returns false.
		dateFormat.setLenient(false);
		Date startDate = null;
		Date endDate = null;
		try {
			startDate = dateFormat.parse(startTime);
			endDate = dateFormat.parse(endTime);

			if (startDate.getTime() > endDate.getTime()) {
				return false;
			}
			if (endDate.getTime() < System.currentTimeMillis()) {
				return false;
			}
		} catch (ParseException e) {
			return false;
		}
		return true;
	}

	public boolean validateSendEmail() {
		// Mirrors validateSendSms for email and also requires sendLang to be 1 or 2, so it can
		// fail even when a valid address is given.
		if ((rule.getSendEmail() != null) && !rule.getSendEmail().equals("")) {
			if (!rule.getSendEmail().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-_.]+(\\.[a-zA-Z]+|\\.[a-zA-Z]+\\.[a-zA-Z]+)")) {
				return false;
			}
		} else {
			if ((rule.getSendSms() == null) || rule.getSendSms().equals("")) {
				return false;
			}
		}
		if ((rule.getSendLang() != null) && (rule.getSendLang() <= 2) && (rule.getSendLang() >= 1)) {
			return true;
		} else {
			return false;
		}

	}

	public boolean validateField() {
		if (rule.getField() == null)
			return false;
		for (String string : rule.getField()) {
			if (null == string || "".equals(string)) {
				return false;
			}
			// Each field code is parsed as a number and must lie from 1 to 7, e.g. "3" passes and
			// "8" fails.
			if ((Long.parseLong(string) > 7) || (Long.parseLong(string) < 1)) {
				return false;
			}
		}
		return true;
	}

	public boolean validateFaultIds() {
		// At least one fault id is required, and each must be non-empty and hold only letters,
		// digits and spaces.
		if ((rule.getFaultIds() == null) || rule.getFaultIds().size() <= 0) {
			return false;
		}
		for (String string : rule.getFaultIds()) {
			if (null == string || "".equals(string) || !string.matches("[0-9a-zA-Z ]+")) {
				return false;
			}
		}
		return true;
	}

	public boolean validateRuleName() {
		// Names must be 1 to 32 characters, not blank, start with a letter, underscore or CJK
		// ideograph, and continue with word characters, hyphens or CJK ideographs; "rule_1"
		// passes, "1rule" fails.
		if ((rule.getRuleName() != null) && !rule.getRuleName().trim().isEmpty() && (rule.getRuleName().length() <= 32)
				&& rule.getRuleName().matches("[a-zA-Z_\\u4e00-\\u9fa5]{1}[\\u4e00-\\u9fa5\\w-]*")) {
			return true;
		} else {
			return false;
		}
	}

	public NotifyRule getRule() {
		return rule;
	}

	public void setRule(NotifyRule rule) {
		this.rule = rule;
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

	public RemoteNotifyRule getRemoteNotifyRulePO() {
		return remoteNotifyRulePO;
	}

	public void setRemoteNotifyRulePO(RemoteNotifyRule remoteNotifyRulePO) {
		this.remoteNotifyRulePO = remoteNotifyRulePO;
	}

	public String[] getPhoneList() {
		// The array getters and setters pass arrays through ArrayDeepClone.deepClone rather than
		// handing out or storing the given array object.
		return (String[]) ArrayDeepClone.deepClone(phoneList);
	}

	public void setPhoneList(String[] phoneList) {
		this.phoneList = (String[]) ArrayDeepClone.deepClone(phoneList);
	}

	public String[] getEmailList() {
		return (String[]) ArrayDeepClone.deepClone(emailList);
	}

	public void setEmailList(String[] emailList) {
		this.emailList = (String[]) ArrayDeepClone.deepClone(emailList);
	}

	public String[] getSelectiveField() {
		return (String[]) ArrayDeepClone.deepClone(selectiveField);
	}

	public void setSelectiveField(String[] selectiveField) {
		this.selectiveField = (String[]) ArrayDeepClone.deepClone(selectiveField);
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

	public NotifyService getNotifyService() {
		return notifyService;
	}

	public void setNotifyService(NotifyService notifyService) {
		this.notifyService = notifyService;
	}

	public IRemoteNotifyRuleService getRemoteNotifyRuleService() {
		return remoteNotifyRuleService;
	}

	public void setRemoteNotifyRuleService(IRemoteNotifyRuleService remoteNotifyRuleService) {
		this.remoteNotifyRuleService = remoteNotifyRuleService;
	}

	public IDataExplore getDataExplore() {
		return dataExplore;
	}

	public void setDataExplore(IDataExplore dataExplore) {
		this.dataExplore = dataExplore;
	}

}
