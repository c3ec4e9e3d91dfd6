/*
 * A serializable model of a remote notification rule: recipients, message content, an active
 * window given as long and string times, and sets of resource and alarm items. contains decides
 * whether an alarm event matches the rule. The source must appear among the resource items, and
 * the alarm id and severity must match an alarm item. The relevant timestamp must also fall inside
 * the window, inclusive. isValidStatus recomputes validity from the enable flag and the clock on
 * every call and stores it, so a value given to setValidStatus lasts only until the next read.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 远程通知规则模型<br>
 * <p>
 * 
 */
public class RemoteNotifyRule implements Serializable {

	/**
	 * A fixed id keeps the serialized form compatible while fields stay unchanged.
	 */
	private static final long serialVersionUID = 4814939727722567457L;
	
	/** id */
	private long id; 

	/** 语言 */
	private int language;

	/** 规则名称 */
	private String ruleName;

	/** 是否清除告警通知 */
	private boolean isClearEnable;
	
	/** 是否产生临界告警 */
	private boolean isCriticalEnable;
	
	/** 是否产生重要告警 */
	private boolean isMajorEnable;
	
	/** 是否产生次要告警 */
	private boolean isWarningEnable;
	
	/** 是否产生提示告警 */
	private boolean isInfoEnable;
	
	/** 短信内容 */
	private String sendContent;

	/** 是否启用规则 */
	private boolean isUseEnable;

	/** 生效时间（即出现此时间段发出的告警才会被发送）long型 */
	private long startTime;
	
	/** 生效时间（即出现此时间段发出的告警才会被发送）string型 */
	private String startTimeStr;

	/** 失效时间 long型 */
	private long endTime;
	
	/** 失效时间 string型 */
	private String endTimeStr;

	/** 邮箱 */
	private String emailTo;

	/** 短信发送的电话号码 */
	private String smsPhone;

	/** 短信发送方式 */
	private int smsMode;
	
	/** 描述信息 */
	private String description;
	
	/** 远程通知资源项 */
	private Set<NotifyResItem> notifyResItems = new HashSet<NotifyResItem>();
	
	/** 远程通知告警项 */
	private Set<NotifyAlarmItem> notifyAlarmItems = new HashSet<NotifyAlarmItem>();
	
	/** 生效状态：true->启用规则，false->停用规则 */
	private boolean validStatus;
	
	/** 是否已经过期 */
	private boolean expiredStatus;
	
	 /** 拓扑一级分类 */
    private String moMainType;
    
    /** 拓扑二级分类 */
    private String moSubType;

	/**
	 * 判断当前远程告警规则是否包含某告警和某资源
	 * 
	 * @param alarmId
	 * @param source
	 * @param clearStatus 0(未清除）1(已清除）
	 * @param modTime
	 * @param clearTime
	 * @param moId
	 * @param severity
	 * @return
	 */
	public boolean contains(String alarmId, String source, int clearStatus, long modTime, long clearTime, long moId, int severity) {
		// The resource check compares each item's alarm source, ignoring case, with moId as a
		// decimal string. For example, moId 1001 matches "1001". An empty resource set returns
		// false at once.
		boolean isContain = false;
		for (NotifyResItem notifyResItem : notifyResItems) {
			if (notifyResItem.getAlarmSource().equalsIgnoreCase(String.valueOf(moId))) {
				isContain = true;
				break;
			}
		}
		if (!isContain) {
			return false;
		}
		// Reset to false so the helper's result reflects only a real alarm-item match.
		isContain = false;
		isContain = getAlarmItemContain(alarmId, isContain, severity);
		if(!isContain){
			return false;
		}
		// The bounds are inclusive. With startTime 1000 and endTime 2000, a cleared event at
		// clearTime 2000 matches and one at 2001 does not. A clearStatus that is neither cleared
		// nor uncleared falls through to false.
		if(clearStatus == FaultEnum.ClearState.CLEARED.getValue() && clearTime >= startTime && clearTime <= endTime){
			return true;
		}
		// Uncleared alarms are checked against modTime, not clearTime.
		if(clearStatus == FaultEnum.ClearState.UNCLEARED.getValue() && modTime >= startTime && modTime <= endTime){
			return true;
		}
		return false;
	}

	/**
	 * Alarm ids match ignoring case, so "0xab" equals "0xAB", but the severity must equal the
	 * item's level exactly. With no match the incoming isContain value is returned unchanged.
	 */
	private boolean getAlarmItemContain(String alarmId, boolean isContain, int severity) {
		for (NotifyAlarmItem notifyAlarmItem : notifyAlarmItems) {
			if (notifyAlarmItem.getAlarmId().equalsIgnoreCase(alarmId) && severity == notifyAlarmItem.getAlarmLevel()) {
				isContain = true;
				break;
			}
		}
		return isContain;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public boolean isIsClearEnable() {
		return isClearEnable;
	}

	public void setIsClearEnable(boolean isClearEnable) {
		this.isClearEnable = isClearEnable;
	}

	public boolean isIsCriticalEnable() {
		return isCriticalEnable;
	}

	public void setIsCriticalEnable(boolean isCriticalEnable) {
		this.isCriticalEnable = isCriticalEnable;
	}

	public boolean isIsMajorEnable() {
		return isMajorEnable;
	}

	public void setIsMajorEnable(boolean isMajorEnable) {
		this.isMajorEnable = isMajorEnable;
	}

	public boolean isIsWarningEnable() {
		return isWarningEnable;
	}

	public void setIsWarningEnable(boolean isWarningEnable) {
		this.isWarningEnable = isWarningEnable;
	}

	public boolean isIsInfoEnable() {
		return isInfoEnable;
	}

	public void setIsInfoEnable(boolean isInfoEnable) {
		this.isInfoEnable = isInfoEnable;
	}

	public String getEmailTo() {
		return emailTo;
	}

	public void setEmailTo(String emailTo) {
		this.emailTo = emailTo;
	}

	public String getSmsPhone() {
		return smsPhone;
	}

	public void setSmsPhone(String smsPhone) {
		this.smsPhone = smsPhone;
	}

	public String getSendContent() {
		return sendContent;
	}

	public void setSendContent(String sendContent) {
		this.sendContent = sendContent;
	}

	public boolean isIsUseEnable() {
		return isUseEnable;
	}

	public void setIsUseEnable(boolean isUseEnable) {
		this.isUseEnable = isUseEnable;
	}

	/**
	 * isValidStatus compares these with System.currentTimeMillis, so the window is in epoch
	 * milliseconds.
	 */
	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * The string forms are stored separately; nothing here keeps them in step with the long
	 * values.
	 */
	public String getStartTimeStr() {
		return startTimeStr;
	}

	public void setStartTimeStr(String startTimeStr) {
		this.startTimeStr = startTimeStr;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getEndTimeStr() {
		return endTimeStr;
	}

	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}

	public int getSmsMode() {
		return smsMode;
	}

	public void setSmsMode(int smsMode) {
		this.smsMode = smsMode;
	}

	public Set<NotifyResItem> getNotifyResItems() {
		return notifyResItems;
	}

	public void setNotifyResItems(Set<NotifyResItem> notifyResItems) {
		// The field starts as an empty HashSet, so contains on a new rule returns false rather
		// than failing; this setter replaces that reference.
		this.notifyResItems = notifyResItems;
	}

	public Set<NotifyAlarmItem> getNotifyAlarmItems() {
		return notifyAlarmItems;
	}

	public void setNotifyAlarmItems(Set<NotifyAlarmItem> notifyAlarmItems) {
		this.notifyAlarmItems = notifyAlarmItems;
	}

	/**
	 * Returns true only when the rule is enabled and start <= now <= end. With start 1000 and end
	 * 2000, now 1500 gives true and now 2500 gives false. Every call overwrites the validStatus
	 * field as a side effect.
	 */
	public boolean isValidStatus() {
		//当前系统时间
		long currentTime = System.currentTimeMillis();
		//启用规则
		if(isIsUseEnable()){
			//在生效时间之后
			if((currentTime >= getStartTime())){
				//在失效时间之前
				if(currentTime <= getEndTime()){
					this.validStatus =  true;
				}else{
					this.validStatus = false;
				}
			}else{
				this.validStatus = false;
			}
		}else{
			this.validStatus = false;
		}
		return validStatus;
	}

	/**
	 * This value is replaced the next time isValidStatus is read.
	 */
	public void setValidStatus(boolean validStatus) {
		this.validStatus = validStatus;
	}

	/**
	 * This is a plain stored flag; nothing in this class derives it from the time window.
	 */
	public boolean isExpiredStatus() {
		return expiredStatus;
	}

	public void setExpiredStatus(boolean expiredStatus) {
		this.expiredStatus = expiredStatus;
	}

	/**
	 * @return String the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

    /**
     * @return String the moMainType
     */
    public String getMoMainType() {
        // The type fields are only stored; contains does not consult them when matching.
        return moMainType;
    }

    /**
     * @param moMainType the moMainType to set
     */
    public void setMoMainType(String moMainType) {
        this.moMainType = moMainType;
    }

    /**
     * @return String the moSubType
     */
    public String getMoSubType() {
        return moSubType;
    }

    /**
     * @param moSubType the moSubType to set
     */
    public void setMoSubType(String moSubType) {
        this.moSubType = moSubType;
    }

}
