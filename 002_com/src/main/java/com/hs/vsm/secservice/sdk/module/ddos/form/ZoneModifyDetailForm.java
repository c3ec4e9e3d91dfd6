/*
 * Serializable form holding three strings for one zone-modification detail entry, the changed
 * object's name, the device name and the detail text, each stored and returned unchanged with no
 * validation.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Title：区域修改详情封装类 
 * Description：区域修改详情中封装数据的Form类
 */
public class ZoneModifyDetailForm implements Serializable{

	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID = 8839086973901119549L;
	
	// 修改对象的名称
	private String modifyObjName;			
	// 设备名称
	private String deviceName;				
	// 区域修改详情
	private String modifyDetail;

	public String getModifyObjName() {
		return modifyObjName;
	}

	public void setModifyObjName(String modifyObjName) {
		this.modifyObjName = modifyObjName;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getModifyDetail() {
		return modifyDetail;
	}

	public void setModifyDetail(String modifyDetail) {
		this.modifyDetail = modifyDetail;
	}

}
