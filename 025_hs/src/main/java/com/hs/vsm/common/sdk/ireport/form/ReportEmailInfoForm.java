/*
 * Serializable bean for one report's email recipient record. SendEmailThread fills in task,
 * condition and auth id as a lookup key and queries the service. It then reads zoneId and
 * emailInfo from the record that comes back.
 */
package com.hs.vsm.common.sdk.ireport.form;

import java.io.Serializable;

/**
 * 邮件收件人实体表单
 */
public class ReportEmailInfoForm implements Serializable {
	private static final long serialVersionUID = -3761013652253565865L;

	private Long id;

	private Integer taskId;

	private Integer conditionId;

	private String authId;
	
	/**
	 * A value above zero makes the sender look up that zone and put the zone's email before
	 * emailInfo.
	 */
	private Long zoneId;

	/**
	 * Recipients held as one string; the sender splits it on ";" and sends to each part
	 * separately.
	 */
	private String emailInfo;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getTaskId() {
		return taskId;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	public Integer getConditionId() {
		return conditionId;
	}

	public void setConditionId(Integer conditionId) {
		this.conditionId = conditionId;
	}

	public String getAuthId() {
		return authId;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}


	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getEmailInfo() {
		return emailInfo;
	}

	public void setEmailInfo(String emailInfo) {
		this.emailInfo = emailInfo;
	}
}
