/*
 * Serializable data holder for one attack log record, used to report on an attack. It carries raw
 * values taken from the record, such as IPs, IDs, epoch-style Long times, byte and packet counts
 * and numeric codes. Next to many of these it holds a separate String prepared for display. The
 * class never converts between a raw field and its display twin: each pair is filled independently
 * through its own setter, so a caller that changes one must set the other too. Apart from
 * dropPackets starting at zero, every field starts as null until set.
 */
package com.huawei.portal.model;

import java.io.Serializable;

public class AttackExactReportDataLog implements Serializable
{
    /**
     * Fixed serial ID. Changing it makes previously serialized instances fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 1269482053205345313L;
    
    /**
     * 丢包字节
     */
    private Long dropBytes;
    
    /**
     * 丢弃字节显示
     */
    private String dropBytesDisplay;
    
    /**
     * 攻击类型值
     */
    private Integer attackTypeValue;
    
    /**
     * 攻击类型显示
     */
    private String attackTypeStr;
    
    /**
     * 当前流量
     */
    private String currentDisplay;
    
    /**
     * 清洗门限
     */
    private String limitDisplay;
    
    // 主键ID
    private Long id;
    
    /* 设备IP */
    private String deviceIp;
    
    // 防护对象IP
    private String zoneIp;
    
    /* 展示在界面上的防护对象IP */
    private String disZoneIp;
    
    // 防护对象ID
    private Long zoneId;
    
    /* 开始报警时间（警） */
    private Long startTimeAlert;
    
    /* 开始清洗时间（清） */
    private Long startTimeAttack;
    
    /* 攻击结束时间 */
    private Long endTime;
    
    // 时长
    private Long duration;

    // 时长显示
    private String durationDisplay;
    
    // 攻击类型
    private String attackType;
    
    /**
     * 丢包个数，默认为0
     */
    private Long dropPackets = 0L;
    
    /**
     * 丢包个数显示
     */
    private String dropPacketsDisplay;
    
    /* 攻击状态 */
    private Integer attackStatus;
    
    /**
     * Display text for attackStatus. It is not derived from that code here, so setting the status
     * alone leaves this text stale.
     */
    private String attackStatuStr;
    
    /* 攻击源IP */
    private String srcIp;
    
    /* 展示开始时间（警）*/
    private String disStartTimeAlert;
    
    /* 展示开始时间（清）*/
    private String disStartTimeAttack;
    
    /**
     * Display form of endTime. It is stored as given and not computed from the Long value.
     */
    private String disEndTime;
    
    /* 防护对象描述 */
    private String zoneDescription;
    
    /* 协议类型 */
    private Integer protocol;
    
    /* 防护对象端口 */
    private Integer port;
    
    /* 是否支持和设备进行交互 */
    private Integer interActive;
    
    // 用于判断是否存在该PCAP文件
    private String checkPcapFile;
    
    // 设备类型
    private Integer deviceType;
    
    // 防护组ID
    private Long bizId;
    
    public Integer getDeviceType()
    {
        return deviceType;
    }
    
    public void setDeviceType(Integer deviceType)
    {
        this.deviceType = deviceType;
    }
    
    /**
     * A String flag, not a boolean. Its content is whatever the caller stored, and nothing here
     * checks the file itself.
     */
    public String getCheckPcapFile()
    {
        return checkPcapFile;
    }
    
    public void setCheckPcapFile(String checkPcapFile)
    {
        this.checkPcapFile = checkPcapFile;
    }
    
    /**
     * Only the raw count is stored here. dropBytesDisplay is not recomputed, so set it separately
     * when the number changes.
     */
    public void setDropBytes(Long dropBytes)
    {
        this.dropBytes = dropBytes;
    }
    
    public Long getDropBytes()
    {
        return dropBytes;
    }
    
    /**
     * Returns the preformatted text exactly as set, or null if no caller has supplied one.
     */
    public String getDropBytesDisplay()
    {
        return dropBytesDisplay;
    }
    
    public void setDropBytesDisplay(String dropBytesDisplay)
    {
        this.dropBytesDisplay = dropBytesDisplay;
    }
    
    /**
     * The numeric attack type code. It is independent of the String attackType field and of
     * attackTypeStr, and none of the three is synced with the others.
     */
    public Integer getAttackTypeValue()
    {
        return attackTypeValue;
    }
    
    public void setAttackTypeValue(Integer attackTypeValue)
    {
        this.attackTypeValue = attackTypeValue;
    }
    
    public Long getId()
    {
        return id;
    }
    
    public void setId(Long id)
    {
        this.id = id;
    }
    
    public String getDeviceIp()
    {
        return deviceIp;
    }
    
    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    public Integer getProtocol()
    {
        return protocol;
    }
    
    public void setProtocol(Integer protocol)
    {
        this.protocol = protocol;
    }
    
    public Integer getPort()
    {
        return port;
    }
    
    public void setPort(Integer port)
    {
        this.port = port;
    }
    
    public String getZoneDescription()
    {
        return zoneDescription;
    }
    
    /**
     * The parameter name differs from the field, but the value is stored unchanged into
     * zoneDescription.
     */
    public void setZoneDescription(String zoneDesc)
    {
        this.zoneDescription = zoneDesc;
    }
    
    public String getZoneIp()
    {
        return zoneIp;
    }
    
    public void setZoneIp(String zoneIp)
    {
        this.zoneIp = zoneIp;
    }
    
    /**
     * A separate display copy of the zone IP. It is not derived from zoneIp, so both may need
     * setting.
     */
    public String getDisZoneIp()
    {
        return disZoneIp;
    }
    
    public void setDisZoneIp(String disZoneIp)
    {
        this.disZoneIp = disZoneIp;
    }
    
    public Long getZoneId()
    {
        return zoneId;
    }
    
    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    /**
     * Null until set. Nothing here enforces endTime >= either start time.
     */
    public Long getEndTime()
    {
        return endTime;
    }
    
    public void setEndTime(Long endTime)
    {
        this.endTime = endTime;
    }
    
    /**
     * Stored as given. It is not calculated from the start and end times, and durationDisplay is
     * not updated.
     */
    public Long getDuration()
    {
        return duration;
    }
    
    public void setDuration(Long duration)
    {
        this.duration = duration;
    }
    
    /**
     * Returns 0 for a fresh instance because of the field initializer, unlike the other numeric
     * fields, which start as null. It can still return null if setDropPackets(null) was called.
     */
    public Long getDropPackets()
    {
        return dropPackets;
    }
    
    /**
     * Overwrites the zero default. dropPacketsDisplay is left unchanged.
     */
    public void setDropPackets(Long dropPackets)
    {
        this.dropPackets = dropPackets;
    }
    
    public Integer getAttackStatus()
    {
        return attackStatus;
    }
    
    public void setAttackStatus(Integer attackStatus)
    {
        this.attackStatus = attackStatus;
    }
    
    public String getSrcIp()
    {
        return srcIp;
    }
    
    public void setSrcIp(String srcIp)
    {
        this.srcIp = srcIp;
    }
    
    public String getDisEndTime()
    {
        return disEndTime;
    }
    
    public void setDisEndTime(String disEndTime)
    {
        this.disEndTime = disEndTime;
    }
    
    public String getAttackStatuStr()
    {
        return attackStatuStr;
    }
    
    public void setAttackStatuStr(String attackStatuStr)
    {
        this.attackStatuStr = attackStatuStr;
    }
    
    /**
     * Alert start time, with disStartTimeAlert as its display form. The two are kept apart, so
     * updating one leaves the other as it was.
     */
    public Long getStartTimeAlert()
    {
        return startTimeAlert;
    }
    
    public void setStartTimeAlert(Long startTimeAlert)
    {
        this.startTimeAlert = startTimeAlert;
    }
    
    /**
     * Cleaning start time, which may differ from the alert start time. Its display twin is
     * disStartTimeAttack.
     */
    public Long getStartTimeAttack()
    {
        return startTimeAttack;
    }
    
    public void setStartTimeAttack(Long startTimeAttack)
    {
        this.startTimeAttack = startTimeAttack;
    }
    
    /**
     * String attack type, separate from the Integer attackTypeValue and from attackTypeStr.
     */
    public String getAttackType()
    {
        return attackType;
    }
    
    public void setAttackType(String attackType)
    {
        this.attackType = attackType;
    }
    
    public String getDisStartTimeAlert()
    {
        return disStartTimeAlert;
    }
    
    public void setDisStartTimeAlert(String disStartTimeAlert)
    {
        this.disStartTimeAlert = disStartTimeAlert;
    }
    
    public String getDisStartTimeAttack()
    {
        return disStartTimeAttack;
    }
    
    public void setDisStartTimeAttack(String disStartTimeAttack)
    {
        this.disStartTimeAttack = disStartTimeAttack;
    }
    
    /**
     * Integer flag for device interaction support. Its allowed values are not checked here.
     */
    public Integer getInterActive()
    {
        return interActive;
    }
    
    public void setInterActive(Integer interActive)
    {
        this.interActive = interActive;
    }
    
    /**
     * The protection group ID is stored as given. No consistency with zoneId is checked.
     */
    public Long getBizId()
    {
        return bizId;
    }
    
    public void setBizId(Long bizId)
    {
        this.bizId = bizId;
    }

    /**
     * Preformatted current traffic text. The class holds no raw traffic number behind it.
     */
    public String getCurrentDisplay()
    {
        return currentDisplay;
    }

    public void setCurrentDisplay(String currentDisplay)
    {
        this.currentDisplay = currentDisplay;
    }

    /**
     * Preformatted cleaning threshold text. As with currentDisplay, only the display string is
     * kept.
     */
    public String getLimitDisplay()
    {
        return limitDisplay;
    }

    public void setLimitDisplay(String limitDisplay)
    {
        this.limitDisplay = limitDisplay;
    }

    public String getDurationDisplay()
    {
        return durationDisplay;
    }

    public void setDurationDisplay(String durationDisplay)
    {
        this.durationDisplay = durationDisplay;
    }

    public String getDropPacketsDisplay()
    {
        return dropPacketsDisplay;
    }

    public void setDropPacketsDisplay(String dropPacketsDisplay)
    {
        this.dropPacketsDisplay = dropPacketsDisplay;
    }

    public String getAttackTypeStr()
    {
        return attackTypeStr;
    }

    public void setAttackTypeStr(String attackTypeStr)
    {
        this.attackTypeStr = attackTypeStr;
    }
    
}
