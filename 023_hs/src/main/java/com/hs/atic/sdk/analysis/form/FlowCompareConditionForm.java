package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流量对比查询条件，查询时拷贝为采集器的FlowCompareCondition；时间单位为秒
 */
public class FlowCompareConditionForm extends BaseConditionForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> deviceIpList = new ArrayList<String>();
    private Integer deviceType;
    private Long zoneId;
    private String zoneIp;
    private List<Long> zoneIdList = new ArrayList<Long>();
    private Long sessionId;
    private String queryType;
    private Integer bizType = 0;
    private Long bizId;
    private Boolean isServiceGroup;
    private Map<String, List<Long>> serviceIds = new HashMap<String, List<Long>>();
    private Integer protocol = 0;
    private Integer unit = 0;
    private String requestOrReply;
    private boolean isQueryRequestOrReply;
    private Long startTime;
    private Long endTime;
    private Integer timeSpanType;
    private Integer direction = 1;
    private Integer start;
    private Integer pageSize;

    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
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

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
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

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public String getRequestOrReply() {
        return requestOrReply;
    }

    public void setRequestOrReply(String requestOrReply) {
        this.requestOrReply = requestOrReply;
    }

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

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isIsQueryRequestOrReply() {
        return isQueryRequestOrReply;
    }

    public void setQueryRequestOrReply(boolean isQueryRequestOrReply) {
        this.isQueryRequestOrReply = isQueryRequestOrReply;
    }
}
