/*
 * Carries one zone's defence settings together with its deployment bookkeeping. That bookkeeping
 * is two CRC values, one for the current policy content and one last sent out, plus free-text
 * deploy, filter and abnormal states. All fields change through plain getters and setters without
 * checks. Only equals and hashCode hold logic, and both key on zoneId alone, so two objects for
 * the same zone are equal whatever their other settings. The zone's device entries sit in a
 * HashSet that starts empty and is handed out and replaced by reference, not copied. The grouped
 * settings cover rate limits, blacklisting, reputation, blackhole and outbound filtering, and no
 * flag is checked against its value here.
 */
package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Zone 的防护策略信息
 */
public class ZonePolicyApplyInfo implements Serializable
{
    /**
     * Kept fixed for serialization compatibility. zoneDeviceInfos is written with the object, so
     * writeObject fails with NotSerializableException if any set element is not Serializable.
     */
    private static final long serialVersionUID = -3491060265191269190L;
    
    /**
     * The only field that equals and hashCode read. Null is allowed, and two instances whose
     * zoneId is null are equal to each other.
     */
    private Long zoneId;
    /**
     * Not part of identity: two objects with the same zoneId but different adminId compare equal.
     */
    private Long adminId;
    /** zone的策略内容的校验值 */
    private Long currentCrc = CrcUtil.getCrcValue(Integer.valueOf(0));
    /** 防护模式 */
    private Integer defendMode;
    /** 异常告警 */
    private String abnormalState;
    /** 策略下发状态 */
    private String deployState;
    /**
     * Like deployState and abnormalState, this is a free String: any value, including null, is
     * stored as given.
     */
    private String filterState;
    /** 最后下发到Agent的策略校验值 */
    private Long deployedCrc = CrcUtil.getCrcValue(Integer.valueOf(0));
    /** 流量引流方式 */
    private Integer divertMode;
    /** 用户源地址黑名单模式 */
    private Integer dynamicBlackMode;
    /** 用户源地址黑名单老化时间 */
    private Integer dynamicBlackTimeout;
    /** 用户源地址黑名单限制 */
    private Integer ipLimit;
    /** 用户源地址黑名单阈值状态, true为启用; */
    private Boolean ipLimitEnable;
    /** Zone的限速启用 */
    private Boolean zoneLimitEnable;
    /** Zone的限速数值 */
    private Integer zoneLimitRate;
    /** 增加BTW 防护策略属性 */
    private Boolean btwEnable;
    /** 增加CNC 防护策略属性 */
    private Boolean cncEnable;
    /** 增加Web 防护策略属性 */
    private Boolean webEnable;
    /** 增加DOS 防护策略属性 */
    private Boolean dosEnable;
    /** 审计模式 */
    private Boolean auditEnable;
    /** 全局过滤使能 */
    private Boolean globalFilterEnable;
    /** 指纹学习成功率 */
    private Integer profileThreshold;
    /** 指纹名 */
    private String profileName;
    
    /** ip声誉 */
    private Boolean ipReputationEnable;
    /**
     * Long thresholds, unlike the Integer rate fields; both start as null.
     */
    private Long ipReputationAlarmThreshold;
    private Long filterDropThreshold;
    
    /**
     * Neither zoneDesc nor defendState appears in toString.
     */
    private String zoneDesc;
    
    private Integer defendState;
    
    /** 新目的会话限制使能 */
    private Boolean newDestSessionLimitEnable;
    /** 新目的会话限制 */
    private Long destSessionLimit;
    
    /** 黑洞过滤策略类型 */
    private Integer blackholeType;
    /** 黑洞过滤策略使能 */
    private Boolean blackholeEnable;
    /** 黑洞过滤策略阈值 */
    private Long blackholeThreshold;
    /** 黑洞方式 */
    private Integer blackholeMode;
    /** 黑洞通知使能 */
    private Integer blackholeNotifyEnable;
    
    /** 流量阈值 */
    private Long outBoundFilterDropThreshold;
    /** 出向过滤动作 */
    private Integer outBoundFilterAction;
    /** 限制流量 */
    private Long outBoundFilterLimit;
    /** 下一跳 */
    private String outBoundNextHop;
    
    public String getZoneDesc()
	{
		return zoneDesc;
	}

	public void setZoneDesc(String zoneDesc)
	{
		this.zoneDesc = zoneDesc;
	}

	public String getAbnormalState()
    {
        return abnormalState;
    }
    
    /**
     * Equality reduces to zoneId. The identity, null and type checks come first. super.equals is
     * Object's identity test, so it returns true only in the case already handled above. The
     * getClass comparison makes a subclass instance unequal even though it passed instanceof.
     * Example: two objects with zoneId 7L and different defendMode are equal, while 7L against a
     * null zoneId is not.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof ZonePolicyApplyInfo))
            return false;
        if (super.equals(obj))
        {
            return true;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ZonePolicyApplyInfo other = (ZonePolicyApplyInfo)obj;
        // Null-safe comparison: both null is a match and exactly one null is a mismatch. Otherwise
        // Long.equals compares by value, so two distinct Long objects holding 7 match.
        if (zoneId == null)
        {
            if (other.zoneId != null)
            {
                return false;
            }
        }
        else if (!zoneId.equals(other.zoneId))
        {
            return false;
        }
        return true;
    }
    
    public Long getAdminId()
    {
        return adminId;
    }
    
    /**
     * Both CRC getters return the value the field initializer got from CrcUtil until a setter
     * replaces it. They return null only after an explicit set to null.
     */
    public Long getCurrentCrc()
    {
        return currentCrc;
    }
    
    public Integer getDefendMode()
    {
        return defendMode;
    }
    
    public Long getDeployedCrc()
    {
        return deployedCrc;
    }
    
    public String getDeployState()
    {
        return deployState;
    }
    
    public String getFilterState()
    {
        return filterState;
    }
    
    public void setFilterState(String filterState)
    {
        this.filterState = filterState;
    }
    
    public Integer getDivertMode()
    {
        return divertMode;
    }
    
    public Integer getDynamicBlackMode()
    {
        return dynamicBlackMode;
    }
    
    public Integer getDynamicBlackTimeout()
    {
        return dynamicBlackTimeout;
    }
    
    public Integer getIpLimit()
    {
        return ipLimit;
    }
    
    public Boolean getIpLimitEnable()
    {
        return ipLimitEnable;
    }
    
    /**
     * Returns the live set, not a copy, so adding to or clearing the result changes this object.
     * It is non-null from construction, but setZoneDeviceInfos(null) can make it null.
     */
    public Set<ZoneDeviceInfo> getZoneDeviceInfos()
    {
        return zoneDeviceInfos;
    }
    
    public Long getZoneId()
    {
        return zoneId;
    }
    
    /**
     * Starts from 1 and mixes in only zoneId with the multiplier 31. A null zoneId
     * contributes 0.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Example: zoneId 5L has Long.hashCode 5, so the result is 31*1+5 = 36. A null zoneId
        // yields 31 for every such instance, which matches equals treating all null ids as equal.
        result = prime * result + ((zoneId == null) ? 0 : zoneId.hashCode());
        return result;
    }
    
    public void setAbnormalState(String abnormalState)
    {
        this.abnormalState = abnormalState;
    }
    
    public void setAdminId(Long adminId)
    {
        this.adminId = adminId;
    }
    
    public void setCurrentCrc(Long currentCrc)
    {
        this.currentCrc = currentCrc;
    }
    
    public void setDefendMode(Integer defendMode)
    {
        this.defendMode = defendMode;
    }
    
    public void setDeployedCrc(Long deployedCrc)
    {
        this.deployedCrc = deployedCrc;
    }
    
    public void setDeployState(String deployState)
    {
        this.deployState = deployState;
    }
    
    public void setDivertMode(Integer divertMode)
    {
        this.divertMode = divertMode;
    }
    
    public void setDynamicBlackMode(Integer dynamicBlackMode)
    {
        this.dynamicBlackMode = dynamicBlackMode;
    }
    
    public void setDynamicBlackTimeout(Integer dynamicBlackTimeout)
    {
        this.dynamicBlackTimeout = dynamicBlackTimeout;
    }
    
    public void setIpLimit(Integer ipLimit)
    {
        this.ipLimit = ipLimit;
    }
    
    /**
     * ipLimitEnable and ipLimit are set independently; turning the flag off does not clear the
     * stored limit.
     */
    public void setIpLimitEnable(Boolean ipLimitEnable)
    {
        this.ipLimitEnable = ipLimitEnable;
    }
    
    /**
     * Stores the caller's set by reference, so later changes the caller makes to that set show
     * through this object and its toString.
     */
    public void setZoneDeviceInfos(Set<ZoneDeviceInfo> zoneDeviceInfos)
    {
        this.zoneDeviceInfos = zoneDeviceInfos;
    }
    
    /**
     * Changes identity. If the object already sits in a HashSet or serves as a HashMap key, a new
     * zoneId changes its hash and the collection can no longer find it, so remove it before
     * calling this and reinsert it after.
     */
    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }
    
    public Integer getDefendState()
    {
        return defendState;
    }
    
    public void setDefendState(Integer defendState)
    {
        this.defendState = defendState;
    }
    
    public Boolean getZoneLimitEnable()
    {
        return zoneLimitEnable;
    }
    
    public void setZoneLimitEnable(Boolean zoneLimitEnable)
    {
        this.zoneLimitEnable = zoneLimitEnable;
    }
    
    public Integer getZoneLimitRate()
    {
        return zoneLimitRate;
    }
    
    public void setZoneLimitRate(Integer zoneLimitRate)
    {
        this.zoneLimitRate = zoneLimitRate;
    }
    
    /** zone的DDos的设备信息列表 */
    private Set<ZoneDeviceInfo> zoneDeviceInfos = new HashSet<ZoneDeviceInfo>();
    
    /**
     * Prints zoneDeviceInfos by calling toString on each element. It leaves out zoneDesc,
     * defendState, newDestSessionLimitEnable, destSessionLimit, blackholeMode,
     * blackholeNotifyEnable and all four outBound fields.
     */
    @Override
    public String toString()
    {
        return "ZonePolicyApplyInfo [adminId=" + adminId + ", currentCrc=" + currentCrc + ", defendMode="
            + defendMode + ", abnormalState=" + abnormalState + ", deployState=" + deployState + ", filterState="
            + filterState + ", deployedCrc=" + deployedCrc + ", divertMode=" + divertMode + ", dynamicBlackMode="
            + dynamicBlackMode + ", dynamicBlackTimeout=" + dynamicBlackTimeout + ", ipLimit=" + ipLimit
            + ", ipLimitEnable=" + ipLimitEnable + ", zoneLimitEnable=" + zoneLimitEnable + ", zoneLimitRate="
            + zoneLimitRate + ", btwEnable=" + btwEnable + ", cncEnable=" + cncEnable + ", webEnable=" + webEnable
            + ", dosEnable=" + dosEnable + ", auditEnable=" + auditEnable + ", globalFilterEnable="
            + globalFilterEnable + ", profileThreshold=" + profileThreshold + ", profileName=" + profileName
            + ", zoneDeviceInfos=" + zoneDeviceInfos + ", zoneId=" + zoneId + ", ipReputationEnable="
            + ipReputationEnable + ", ipReputationAlarmThreshold=" + ipReputationAlarmThreshold
            + ", filterDropThreshold=" + filterDropThreshold + ", blackholeType=" + blackholeType
            + ", blackholeEnable=" + blackholeEnable + ", blackholeThreshold=" + blackholeThreshold + "]";
    }
    
    public Boolean getBtwEnable()
    {
        return btwEnable;
    }
    
    public void setBtwEnable(Boolean btwEnable)
    {
        this.btwEnable = btwEnable;
    }
    
    public Boolean getCncEnable()
    {
        return cncEnable;
    }
    
    public void setCncEnable(Boolean cncEnable)
    {
        this.cncEnable = cncEnable;
    }
    
    public Boolean getWebEnable()
    {
        return webEnable;
    }
    
    public void setWebEnable(Boolean webEnable)
    {
        this.webEnable = webEnable;
    }
    
    public Boolean getDosEnable()
    {
        return dosEnable;
    }
    
    public void setDosEnable(Boolean dosEnable)
    {
        this.dosEnable = dosEnable;
    }
    
    public Integer getProfileThreshold()
    {
        return profileThreshold;
    }
    
    public void setProfileThreshold(Integer profileThreshold)
    {
        this.profileThreshold = profileThreshold;
    }
    
    public String getProfileName()
    {
        return profileName;
    }
    
    public void setProfileName(String profileName)
    {
        this.profileName = profileName;
    }
    
    public Boolean getIpReputationEnable()
    {
        return ipReputationEnable;
    }
    
    public void setIpReputationEnable(Boolean ipReputationEnable)
    {
        this.ipReputationEnable = ipReputationEnable;
    }
    
    public Long getIpReputationAlarmThreshold()
    {
        return ipReputationAlarmThreshold;
    }
    
    public void setIpReputationAlarmThreshold(Long ipReputationAlarmThreshold)
    {
        this.ipReputationAlarmThreshold = ipReputationAlarmThreshold;
    }
    
    public Long getFilterDropThreshold()
    {
        return filterDropThreshold;
    }
    
    public void setFilterDropThreshold(Long filterDropThreshold)
    {
        this.filterDropThreshold = filterDropThreshold;
    }
    
    public Boolean getNewDestSessionLimitEnable()
    {
        return newDestSessionLimitEnable;
    }
    
    public void setNewDestSessionLimitEnable(Boolean newDestSessionLimitEnable)
    {
        this.newDestSessionLimitEnable = newDestSessionLimitEnable;
    }
    
    public Long getDestSessionLimit()
    {
        return destSessionLimit;
    }
    
    public void setDestSessionLimit(Long destSessionLimit)
    {
        this.destSessionLimit = destSessionLimit;
    }
    
    public Integer getBlackholeType()
    {
        return blackholeType;
    }
    
    public void setBlackholeType(Integer blackholeType)
    {
        this.blackholeType = blackholeType;
    }
    
    public Boolean getBlackholeEnable()
    {
        return blackholeEnable;
    }
    
    public void setBlackholeEnable(Boolean blackholeEnable)
    {
        this.blackholeEnable = blackholeEnable;
    }
    
    public Long getBlackholeThreshold()
    {
        return blackholeThreshold;
    }
    
    public void setBlackholeThreshold(Long blackholeThreshold)
    {
        this.blackholeThreshold = blackholeThreshold;
    }
    
    /**
     * The outbound threshold, action, limit and next hop are stored independently with no
     * cross-check; none of them is printed by toString.
     */
    public Long getOutBoundFilterDropThreshold()
    {
        return outBoundFilterDropThreshold;
    }
    
    public void setOutBoundFilterDropThreshold(Long outBoundFilterDropThreshold)
    {
        this.outBoundFilterDropThreshold = outBoundFilterDropThreshold;
    }
    
    public Integer getOutBoundFilterAction()
    {
        return outBoundFilterAction;
    }
    
    public void setOutBoundFilterAction(Integer outBoundFilterAction)
    {
        this.outBoundFilterAction = outBoundFilterAction;
    }
    
    public Long getOutBoundFilterLimit()
    {
        return outBoundFilterLimit;
    }
    
    public void setOutBoundFilterLimit(Long outBoundFilterLimit)
    {
        this.outBoundFilterLimit = outBoundFilterLimit;
    }
    
    public String getOutBoundNextHop()
    {
        return outBoundNextHop;
    }
    
    public void setOutBoundNextHop(String outBoundNextHop)
    {
        this.outBoundNextHop = outBoundNextHop;
    }
    
    public Boolean getAuditEnable()
    {
        return auditEnable;
    }
    
    public void setAuditEnable(Boolean auditEnable)
    {
        this.auditEnable = auditEnable;
    }
    
    public Boolean getGlobalFilterEnable()
    {
        return globalFilterEnable;
    }
    
    public void setGlobalFilterEnable(Boolean globalFilterEnable)
    {
        this.globalFilterEnable = globalFilterEnable;
    }
    
    public Integer getBlackholeMode()
    {
        return blackholeMode;
    }
    
    /**
     * blackholeMode and blackholeNotifyEnable are Integer codes with no range check, so any value,
     * including null, is kept as given.
     */
    public void setBlackholeMode(Integer blackholeMode)
    {
        this.blackholeMode = blackholeMode;
    }
    
    public Integer getBlackholeNotifyEnable()
    {
        return blackholeNotifyEnable;
    }
    
    public void setBlackholeNotifyEnable(Integer blackholeNotifyEnable)
    {
        this.blackholeNotifyEnable = blackholeNotifyEnable;
    }
    
}
