package com.hs.vsm.secservice.sdk.module.ddos.form;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import java.util.List;

/**
 * The DDoS policy of a zone: its devices, defend, divert and black-hole modes, limits, filters, black and white lists, location limits and services, in one direction (1 in, 2 out).
 */
public class ZonePolicyApplyForm {
    private Boolean auditEnable;
    private Boolean blackholeEnable;
    private Integer blackholeMode;
    private Integer blackholeNotifyEnable;
    private Long blackholeThreshold;
    private Integer blackholeType;
    private Integer defendMode;
    private String deployState;
    private Long destSessionLimit;
    private String deviceNames;
    private int direction;
    private Integer divertMode;
    private Boolean dosEnable;
    private Integer dynamicBlackMode;
    private FaultSeverityRuleForm faultSeverityRuleForm;
    private Long filterDropThreshold;
    private List<Long> filterIdList;
    private List<Long> filterPreferenceList;
    private String filterState;
    private Integer ipLimit;
    private Boolean ipLimitEnable;
    private Long ipReputationAlarmThreshold;
    private Boolean ipReputationEnable;
    private Boolean newDestSessionLimitEnable;
    private Integer outBoundFilterAction;
    private Long outBoundFilterDropThreshold;
    private Long outBoundFilterLimit;
    private String outBoundNextHop;
    private FaultSeverityRuleForm outboundFaultSeverityRuleForm;
    private List<Long> outboundFilterIdList;
    private List<Long> outboundFilterPreferenceList;
    private List<ZoneBlackWhiteForm> zoneBlackWhiteFormList;
    private String zoneDesc;
    private List<ZoneDeviceForm> zoneDeviceForms;
    private Long zoneId;
    private ZoneInfoForm zoneInfoForm;
    private List<ZoneIpLocationForm> zoneIpLocationList;
    private Boolean zoneLimitEnable;
    private Integer zoneLimitRate;
    private String zoneName;
    private List<ZoneServiceForm> zoneServices;
    private List<ZoneWhiteForm> zoneWhiteFormList;
    private String abnormalState;
    private Integer baseLineState;
    private Integer captureState;
    private Integer defendState;
    private Long deployedCrc;
    private Integer divertState;
    private List<String> filterNameList;
    private Boolean globalFilterEnable;
    private List<String> outboundFilterNameList;
    private Integer serviceLearnState;
    private Integer zoneType;

    public Boolean getAuditEnable() {
        return auditEnable;
    }

    public void setAuditEnable(Boolean auditEnable) {
        this.auditEnable = auditEnable;
    }

    public Boolean getBlackholeEnable() {
        return blackholeEnable;
    }

    public void setBlackholeEnable(Boolean blackholeEnable) {
        this.blackholeEnable = blackholeEnable;
    }

    public Integer getBlackholeMode() {
        return blackholeMode;
    }

    public void setBlackholeMode(Integer blackholeMode) {
        this.blackholeMode = blackholeMode;
    }

    public Integer getBlackholeNotifyEnable() {
        return blackholeNotifyEnable;
    }

    public void setBlackholeNotifyEnable(Integer blackholeNotifyEnable) {
        this.blackholeNotifyEnable = blackholeNotifyEnable;
    }

    public Long getBlackholeThreshold() {
        return blackholeThreshold;
    }

    public void setBlackholeThreshold(Long blackholeThreshold) {
        this.blackholeThreshold = blackholeThreshold;
    }

    public Integer getBlackholeType() {
        return blackholeType;
    }

    public void setBlackholeType(Integer blackholeType) {
        this.blackholeType = blackholeType;
    }

    public Integer getDefendMode() {
        return defendMode;
    }

    public void setDefendMode(Integer defendMode) {
        this.defendMode = defendMode;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public Long getDestSessionLimit() {
        return destSessionLimit;
    }

    public void setDestSessionLimit(Long destSessionLimit) {
        this.destSessionLimit = destSessionLimit;
    }

    public String getDeviceNames() {
        return deviceNames;
    }

    public void setDeviceNames(String deviceNames) {
        this.deviceNames = deviceNames;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public Integer getDivertMode() {
        return divertMode;
    }

    public void setDivertMode(Integer divertMode) {
        this.divertMode = divertMode;
    }

    public Boolean getDosEnable() {
        return dosEnable;
    }

    public void setDosEnable(Boolean dosEnable) {
        this.dosEnable = dosEnable;
    }

    public Integer getDynamicBlackMode() {
        return dynamicBlackMode;
    }

    public void setDynamicBlackMode(Integer dynamicBlackMode) {
        this.dynamicBlackMode = dynamicBlackMode;
    }

    public FaultSeverityRuleForm getFaultSeverityRuleForm() {
        return faultSeverityRuleForm;
    }

    public void setFaultSeverityRuleForm(FaultSeverityRuleForm faultSeverityRuleForm) {
        this.faultSeverityRuleForm = faultSeverityRuleForm;
    }

    public Long getFilterDropThreshold() {
        return filterDropThreshold;
    }

    public void setFilterDropThreshold(Long filterDropThreshold) {
        this.filterDropThreshold = filterDropThreshold;
    }

    public List<Long> getFilterIdList() {
        return filterIdList;
    }

    public void setFilterIdList(List<Long> filterIdList) {
        this.filterIdList = filterIdList;
    }

    public List<Long> getFilterPreferenceList() {
        return filterPreferenceList;
    }

    public void setFilterPreferenceList(List<Long> filterPreferenceList) {
        this.filterPreferenceList = filterPreferenceList;
    }

    public String getFilterState() {
        return filterState;
    }

    public void setFilterState(String filterState) {
        this.filterState = filterState;
    }

    public Integer getIpLimit() {
        return ipLimit;
    }

    public void setIpLimit(Integer ipLimit) {
        this.ipLimit = ipLimit;
    }

    public Boolean getIpLimitEnable() {
        return ipLimitEnable;
    }

    public void setIpLimitEnable(Boolean ipLimitEnable) {
        this.ipLimitEnable = ipLimitEnable;
    }

    public Long getIpReputationAlarmThreshold() {
        return ipReputationAlarmThreshold;
    }

    public void setIpReputationAlarmThreshold(Long ipReputationAlarmThreshold) {
        this.ipReputationAlarmThreshold = ipReputationAlarmThreshold;
    }

    public Boolean getIpReputationEnable() {
        return ipReputationEnable;
    }

    public void setIpReputationEnable(Boolean ipReputationEnable) {
        this.ipReputationEnable = ipReputationEnable;
    }

    public Boolean getNewDestSessionLimitEnable() {
        return newDestSessionLimitEnable;
    }

    public void setNewDestSessionLimitEnable(Boolean newDestSessionLimitEnable) {
        this.newDestSessionLimitEnable = newDestSessionLimitEnable;
    }

    public Integer getOutBoundFilterAction() {
        return outBoundFilterAction;
    }

    public void setOutBoundFilterAction(Integer outBoundFilterAction) {
        this.outBoundFilterAction = outBoundFilterAction;
    }

    public Long getOutBoundFilterDropThreshold() {
        return outBoundFilterDropThreshold;
    }

    public void setOutBoundFilterDropThreshold(Long outBoundFilterDropThreshold) {
        this.outBoundFilterDropThreshold = outBoundFilterDropThreshold;
    }

    public Long getOutBoundFilterLimit() {
        return outBoundFilterLimit;
    }

    public void setOutBoundFilterLimit(Long outBoundFilterLimit) {
        this.outBoundFilterLimit = outBoundFilterLimit;
    }

    public String getOutBoundNextHop() {
        return outBoundNextHop;
    }

    public void setOutBoundNextHop(String outBoundNextHop) {
        this.outBoundNextHop = outBoundNextHop;
    }

    public FaultSeverityRuleForm getOutboundFaultSeverityRuleForm() {
        return outboundFaultSeverityRuleForm;
    }

    public void setOutboundFaultSeverityRuleForm(FaultSeverityRuleForm outboundFaultSeverityRuleForm) {
        this.outboundFaultSeverityRuleForm = outboundFaultSeverityRuleForm;
    }

    public List<Long> getOutboundFilterIdList() {
        return outboundFilterIdList;
    }

    public void setOutboundFilterIdList(List<Long> outboundFilterIdList) {
        this.outboundFilterIdList = outboundFilterIdList;
    }

    public List<Long> getOutboundFilterPreferenceList() {
        return outboundFilterPreferenceList;
    }

    public void setOutboundFilterPreferenceList(List<Long> outboundFilterPreferenceList) {
        this.outboundFilterPreferenceList = outboundFilterPreferenceList;
    }

    public List<ZoneBlackWhiteForm> getZoneBlackWhiteFormList() {
        return zoneBlackWhiteFormList;
    }

    public void setZoneBlackWhiteFormList(List<ZoneBlackWhiteForm> zoneBlackWhiteFormList) {
        this.zoneBlackWhiteFormList = zoneBlackWhiteFormList;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public List<ZoneDeviceForm> getZoneDeviceForms() {
        return zoneDeviceForms;
    }

    public void setZoneDeviceForms(List<ZoneDeviceForm> zoneDeviceForms) {
        this.zoneDeviceForms = zoneDeviceForms;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public ZoneInfoForm getZoneInfoForm() {
        return zoneInfoForm;
    }

    public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
        this.zoneInfoForm = zoneInfoForm;
    }

    public List<ZoneIpLocationForm> getZoneIpLocationList() {
        return zoneIpLocationList;
    }

    public void setZoneIpLocationList(List<ZoneIpLocationForm> zoneIpLocationList) {
        this.zoneIpLocationList = zoneIpLocationList;
    }

    public Boolean getZoneLimitEnable() {
        return zoneLimitEnable;
    }

    public void setZoneLimitEnable(Boolean zoneLimitEnable) {
        this.zoneLimitEnable = zoneLimitEnable;
    }

    public Integer getZoneLimitRate() {
        return zoneLimitRate;
    }

    public void setZoneLimitRate(Integer zoneLimitRate) {
        this.zoneLimitRate = zoneLimitRate;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public List<ZoneServiceForm> getZoneServices() {
        return zoneServices;
    }

    public void setZoneServices(List<ZoneServiceForm> zoneServices) {
        this.zoneServices = zoneServices;
    }

    public List<ZoneWhiteForm> getZoneWhiteFormList() {
        return zoneWhiteFormList;
    }

    public void setZoneWhiteFormList(List<ZoneWhiteForm> zoneWhiteFormList) {
        this.zoneWhiteFormList = zoneWhiteFormList;
    }

    public String getAbnormalState() {
        return abnormalState;
    }

    public void setAbnormalState(String abnormalState) {
        this.abnormalState = abnormalState;
    }

    public Integer getBaseLineState() {
        return baseLineState;
    }

    public void setBaseLineState(Integer baseLineState) {
        this.baseLineState = baseLineState;
    }

    public Integer getCaptureState() {
        return captureState;
    }

    public void setCaptureState(Integer captureState) {
        this.captureState = captureState;
    }

    public Integer getDefendState() {
        return defendState;
    }

    public void setDefendState(Integer defendState) {
        this.defendState = defendState;
    }

    public Long getDeployedCrc() {
        return deployedCrc;
    }

    public void setDeployedCrc(Long deployedCrc) {
        this.deployedCrc = deployedCrc;
    }

    public Integer getDivertState() {
        return divertState;
    }

    public void setDivertState(Integer divertState) {
        this.divertState = divertState;
    }

    public List<String> getFilterNameList() {
        return filterNameList;
    }

    public void setFilterNameList(List<String> filterNameList) {
        this.filterNameList = filterNameList;
    }

    public Boolean getGlobalFilterEnable() {
        return globalFilterEnable;
    }

    public void setGlobalFilterEnable(Boolean globalFilterEnable) {
        this.globalFilterEnable = globalFilterEnable;
    }

    public List<String> getOutboundFilterNameList() {
        return outboundFilterNameList;
    }

    public void setOutboundFilterNameList(List<String> outboundFilterNameList) {
        this.outboundFilterNameList = outboundFilterNameList;
    }

    public Integer getServiceLearnState() {
        return serviceLearnState;
    }

    public void setServiceLearnState(Integer serviceLearnState) {
        this.serviceLearnState = serviceLearnState;
    }

    public Integer getZoneType() {
        return zoneType;
    }

    public void setZoneType(Integer zoneType) {
        this.zoneType = zoneType;
    }

    /**
     * @return the zone's policy settings without its devices (not its name, state, lists or
     *         services), whose CRC tells whether the policy was changed
     */
    public String getCalcCrcWithoutDevicesString() {
        return "ZonePolicyApplyForm [defendMode=" + defendMode + ", divertMode=" + divertMode + ", dynamicBlackMode="
            + dynamicBlackMode + ", ipLimitEnable=" + ipLimitEnable + ", ipLimit=" + ipLimit + ", zoneLimitEnable="
            + zoneLimitEnable + ", zoneLimitRate=" + zoneLimitRate + ", dosEnable=" + dosEnable + ", auditEnable="
            + auditEnable + ", globalFilterEnable=" + globalFilterEnable + ", ipReputationEnable=" + ipReputationEnable
            + ", ipReputationAlarmThreshold=" + ipReputationAlarmThreshold + ", filterDropThreshold="
            + filterDropThreshold + ", newDestSessionLimitEnable=" + newDestSessionLimitEnable + ", destSessionLimit="
            + destSessionLimit + ", blackholeEnable=" + blackholeEnable + ", blackholeType=" + blackholeType
            + ", blackholeMode=" + blackholeMode + ", blackholeThreshold=" + blackholeThreshold
            + ", blackholeNotifyEnable=" + blackholeNotifyEnable + ", outBoundFilterAction=" + outBoundFilterAction
            + ", outBoundFilterDropThreshold=" + outBoundFilterDropThreshold + ", outBoundFilterLimit="
            + outBoundFilterLimit + ", outBoundNextHop=" + outBoundNextHop + "]";
    }

    /**
     * @return the settings of getCalcCrcWithoutDevicesString followed by the devices (id and VPN
     *         instance) of the zone
     */
    public String getCalcCrcString() {
        StringBuilder sb = new StringBuilder(getCalcCrcWithoutDevicesString()).append(" devices [");
        if (null != zoneDeviceForms) {
            for (ZoneDeviceForm device : zoneDeviceForms) {
                sb.append(device.getDeviceId()).append(':').append(device.getVpnName()).append(';');
            }
        }
        return sb.append(']').toString();
    }
}
