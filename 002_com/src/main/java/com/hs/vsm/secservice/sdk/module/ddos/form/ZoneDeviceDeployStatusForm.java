/*
 * Serializable form recording the deployment of a zone to one device: zone and device ids, a
 * success flag, deploy time and type, a display text for the time, and an error key with a
 * parameter for failures. The deploy time is copied on both get and set, so a caller's Date and
 * the stored one never share state; all other fields are stored and returned as is.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;
import java.util.Date;

public class ZoneDeviceDeployStatusForm implements Serializable {
	private static final long serialVersionUID = 447056788172651454L;
    /**
     * 主键标识
     */
    private Long id;
    
    /**
     * 区域标识
     */
    private Long zoneId;
    
    /**
     * 设备标识
     */
    private Long deviceId;
    
    /**
     * 下发状态
     */
    private Boolean deployState;
    
    /**
	 * 设备名称
	 */
	private String deviceName;
	
	/**
	 * 下发时间
	 */
	private Date deployTime;
	//下发类型
	private Integer deployType;
	
	/**
	 * 下发时间描述
	 */
	private String deployTimeDesc;
    /**
     * 下发失败情况错误码
     */
    private String errorMsgKey = "--";
    /**
     * 下发失败情况错误参数
     */
    private String errorParam = "";
    
    /**
     * 下发类型
     */
    public Integer getDeployType() {
		return deployType;
	}

	public void setDeployType(Integer deployType) {
		this.deployType = deployType;
	}

	public String getErrorParam() {
        return errorParam;
    }

    public void setErrorParam(String errorParam) {
        this.errorParam = errorParam;
    }

	public String getDeployTimeDesc() {
		return deployTimeDesc;
	}

	public void setDeployTimeDesc(String deployTimeDesc) {
		this.deployTimeDesc = deployTimeDesc;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public Date getDeployTime() {
        // A null time stays null; otherwise a clone is returned, so changes the caller makes to it
        // do not reach the stored value.
        if (null != this.deployTime) {
            return (Date) this.deployTime.clone();
        } else {
            return null;
        }
    }

    public void setDeployTime(Date deployTime) {
        // Cloning on the way in keeps later changes to the caller's Date from altering this form.
        if (null != deployTime) {
            this.deployTime = (Date) deployTime.clone();
        } else {
            this.deployTime = null;
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Boolean getDeployState() {
        return deployState;
    }

    public void setDeployState(Boolean deployState) {
        this.deployState = deployState;
    }

    /**
     * 获取错误码
     */
    public String getErrorMsgKey(){
        // Returns "--" until setErrorMsgKey is called, so a form with no recorded failure still
        // has a placeholder key; passing null replaces it.
        return this.errorMsgKey;
    }
    
    /**
     * 设置错误码
     */
    public void setErrorMsgKey(String errorMsgKey){
        this.errorMsgKey = errorMsgKey;
    }

    @Override
    public String toString() {
        // Prints only the ids, state and time; deviceName, deployType, the time text and both
        // error fields are left out, and the Date prints through its own toString.
        return "ZoneDeviceDeployStatusForm [deployState=" + deployState + ", deployTime=" + deployTime
                + ", deviceId=" + deviceId + ", id=" + id + ", zoneId=" + zoneId + "]";
    }
}
