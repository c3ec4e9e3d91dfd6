/*
 * Plain holder for earlier settings: two IP strings, database details and HTTP and HTTPS values.
 * Every field starts null and changes only through its setter, so readers must handle null until
 * each one is set.
 */
package com.huawei.common.entity;

import com.huawei.elog.base.model.DataBaseInfo;

public class OldInfoEntity {
	private String oldIp;
	private String oldServerIp;//IP
	private DataBaseInfo oldDBInfo;//数据库相关信息
	
	private String http;
	private String https;
	
	public String getOldIp() {
		return oldIp;
	}
	public void setOldIp(String oldIp) {
		this.oldIp = oldIp;
	}
	public String getOldServerIp() {
		return oldServerIp;
	}
	public void setOldServerIp(String oldServerIp) {
		this.oldServerIp = oldServerIp;
	}
	public DataBaseInfo getOldDBInfo() {
		return oldDBInfo;
	}
	public void setOldDBInfo(DataBaseInfo oldDBInfo) {
		this.oldDBInfo = oldDBInfo;
	}
	public String getHttp() {
		return http;
	}
	public void setHttp(String http) {
		this.http = http;
	}
	public String getHttps() {
		return https;
	}
	public void setHttps(String https) {
		this.https = https;
	}

}
