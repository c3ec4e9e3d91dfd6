/*
 * Serializable query bean carrying the filters and paging values for statistics lookups: zone, log
 * and data types, time window, direction, protocol, device, service type, top count and page
 * window. It only stores values, with no range or cross-field checks. logType and direction are
 * primitives, so when unset they read 0 rather than null; every other field reads null.
 */
package com.huawei.portal.model;

import java.io.Serializable;

public class DataStatConditionQueryBean  implements Serializable{
	private static final long serialVersionUID = -3618690931491777530L;

		/** 区域IP */
		private String zoneIp;
		/** 区域ID */
		private Long zoneId;
		/** 日志类型 */
	    private int logType;
		/** 开始时间 */
		private Long startTime;
		/** 结束时间 */
		private Long endTime;
		/** 数据统计类型-带宽还是流量 */
		private String statisType;
		/** 数据统计类型,表示是哪种日志类型的统计,入接口流量,出接口流量等 */
		private Integer dataType;
		/** 取值：0:从攻击到正常，1：从正常到攻击，
		这对于入数据流和出数据流有用，
		当direction为1时，dataType的值为入数据流的数据类型，
		当direction为0时，dataType的值为出数据流的数据类型 */
		private int direction;
		
		/** 取值：6:TCP，17：UDP，-1:全部 */
		private Integer protocol;
		
		/** 设备IP */
		private String deviceIp;
		
		/** 设备服务类型 */
		private Integer devSerType;
		

		/**
		 * Boxed, so null means not set; no default count is applied here.
		 */
		private Integer topn;
		
		public Integer getTopn() {
			return topn;
		}
		public void setTopn(Integer topn) {
			this.topn = topn;
		}
		public String getDeviceIp() {
			return deviceIp;
		}
		public Integer getDevSerType() {
			return devSerType;
		}
		public Long getEndTime() {
			return endTime;
		}
		/** 第一页是0 */
		private Integer startRow;
		
		/** 每页几行 */
		private Integer limit;
		
		public Integer getLimit() {
			return limit;
		}
		public int getLogType() {
			return logType;
		}
		/**
		 * Null when unset, with no default of 0 applied, so a caller wanting the first page must
		 * set 0 explicitly.
		 */
		public Integer getStartRow() {
			return startRow;
		}
		public Long getStartTime() {
			return startTime;
		}
		public String getStatisType() {
			return statisType;
		}
		public Long getZoneId() {
			return zoneId;
		}
		public String getZoneIp() {
			return zoneIp;
		}
		public void setDeviceIp(String deviceIp) {
			this.deviceIp = deviceIp;
		}
		public void setDevSerType(Integer devSerType) {
			this.devSerType = devSerType;
		}
		public void setEndTime(Long endTime) {
			this.endTime = endTime;
		}
		public void setLimit(Integer limit) {
			this.limit = limit;
		}
		public void setLogType(int logType) {
			this.logType = logType;
		}
		/**
		 * Null is a fourth state besides 6, 17 and -1; nothing here maps null to -1.
		 */
		public Integer getProtocol() {
			return protocol;
		}
		public void setProtocol(Integer protocol) {
			this.protocol = protocol;
		}
		public void setStartRow(Integer startRow) {
			this.startRow = startRow;
		}
		public void setStartTime(Long startTime) {
			this.startTime = startTime;
		}
		public void setStatisType(String statisType) {
			this.statisType = statisType;
		}
		public void setZoneId(Long zoneId) {
			this.zoneId = zoneId;
		}
		public void setZoneIp(String zoneIp) {
			this.zoneIp = zoneIp;
		}
		public Integer getDataType() {
			return dataType;
		}
		public void setDataType(Integer dataType) {
			this.dataType = dataType;
		}
		/**
		 * An unset direction reads 0, the attack-to-normal case, so a caller that forgets to set
		 * it silently gets that case rather than an error.
		 */
		public int getDirection() {
			return direction;
		}
		public void setDirection(int direction) {
			this.direction = direction;
		}

		

}
