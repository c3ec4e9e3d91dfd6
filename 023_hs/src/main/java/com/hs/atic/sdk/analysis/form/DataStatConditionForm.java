package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计查询条件，查询时拷贝为采集器的DataStatCondition；时间单位为秒
 */
public class DataStatConditionForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long startTime;
    private Long endTime;
    private Integer timeSpanType;
    private long deviceId;
    private String deviceIp;
    private List<String> deviceIpList = new ArrayList<String>();
    private Integer devSerType;
    private Integer direction = 1;
    private Long zoneId;
    private String zoneIp;
    private String souceIp;
    private String descIp;
    private List<Long> zoneIdList = new ArrayList<Long>();
    private Long sessionId;
    // no attack type: the attacks of every type
    private Integer attackType;
    private List<String> attackTypeKey = new ArrayList<String>();
    private List<String> attackTypeValue = new ArrayList<String>();
    private int abnormalType;
    private Integer appType = 0;
    private Integer isClean = 1;
    private int unit;
    private Integer protocol;
    private String bisType;
    private Long bisId;
    private Boolean isServiceGroup;
    private Map<String, List<Long>> serviceIds = new HashMap<String, List<Long>>();
    private List<String> requestTrendType = new ArrayList<String>();
    private Long minAttackFlowPeak;
    private Long minInFlow;
    private Integer topn;
    private int startRow;
    private int limit = 10;
    private boolean portalQuery;
    private List<BizTypePoJo> bizTypeList4App = new ArrayList<BizTypePoJo>();
    private Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice = new HashMap<String, List<BizTypePoJo>>();

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getTimeSpanType() {
        return timeSpanType;
    }

    public void setTimeSpanType(Integer timeSpanType) {
        this.timeSpanType = timeSpanType;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
    }

    public Integer getDevSerType() {
        return devSerType;
    }

    public void setDevSerType(Integer devSerType) {
        this.devSerType = devSerType;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public String getSouceIp() {
        return souceIp;
    }

    public void setSouceIp(String souceIp) {
        this.souceIp = souceIp;
    }

    public String getDescIp() {
        return descIp;
    }

    public void setDescIp(String descIp) {
        this.descIp = descIp;
    }

    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }

    public List<String> getAttackTypeKey() {
        return attackTypeKey;
    }

    public void setAttackTypeKey(List<String> attackTypeKey) {
        this.attackTypeKey = attackTypeKey;
    }

    public List<String> getAttackTypeValue() {
        return attackTypeValue;
    }

    public void setAttackTypeValue(List<String> attackTypeValue) {
        this.attackTypeValue = attackTypeValue;
    }

    public int getAbnormalType() {
        return abnormalType;
    }

    public void setAbnormalType(int abnormalType) {
        this.abnormalType = abnormalType;
    }

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public Integer getIsClean() {
        return isClean;
    }

    public void setIsClean(Integer isClean) {
        this.isClean = isClean;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public String getBisType() {
        return bisType;
    }

    public void setBisType(String bisType) {
        this.bisType = bisType;
    }

    public Long getBisId() {
        return bisId;
    }

    public void setBisId(Long bisId) {
        this.bisId = bisId;
    }

    public Boolean getIsServiceGroup() {
        return isServiceGroup;
    }

    public void setIsServiceGroup(Boolean isServiceGroup) {
        this.isServiceGroup = isServiceGroup;
    }

    public Map<String, List<Long>> getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(Map<String, List<Long>> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public List<String> getRequestTrendType() {
        return requestTrendType;
    }

    public void setRequestTrendType(List<String> requestTrendType) {
        this.requestTrendType = requestTrendType;
    }

    public Long getMinAttackFlowPeak() {
        return minAttackFlowPeak;
    }

    public void setMinAttackFlowPeak(Long minAttackFlowPeak) {
        this.minAttackFlowPeak = minAttackFlowPeak;
    }

    public Long getMinInFlow() {
        return minInFlow;
    }

    public void setMinInFlow(Long minInFlow) {
        this.minInFlow = minInFlow;
    }

    public Integer getTopn() {
        return topn;
    }

    public void setTopn(Integer topn) {
        this.topn = topn;
    }

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isPortalQuery() {
        return portalQuery;
    }

    public void setPortalQuery(boolean portalQuery) {
        this.portalQuery = portalQuery;
    }

    public List<BizTypePoJo> getBizTypeList4App() {
        return bizTypeList4App;
    }

    public void setBizTypeList4App(List<BizTypePoJo> bizTypeList4App) {
        this.bizTypeList4App = bizTypeList4App;
    }

    public Map<String, List<BizTypePoJo>> getBizTypeMap4AppDevice() {
        return bizTypeMap4AppDevice;
    }

    public void setBizTypeMap4AppDevice(Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice) {
        this.bizTypeMap4AppDevice = bizTypeMap4AppDevice;
    }
}
