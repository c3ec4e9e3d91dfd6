package com.hs.lego.cbb.fault.util;

import com.hs.lego.nem.fault.sdk.model.FaultEnum;

/**
 * 扩展故障对象
 */
public class ExtendAlert {

    /**
     * 事件来源
     */
    private String source;

    /**
     * 用来记录更新时间
     */
    private long modTime;
    
    /**
     * 事件数目
     */
    private int count = 1;

    /**
     * 事件id
     */
    private String alarmId;

    /**
     * 关联id
     */
    private String relateId;

    /**
     * 序号
     */
    private long sequence = -1L;

    /**
     * 事件名称
     */
    private String alarmName;

    /**
     * 事件级别
     */
    private int severity;

    /**
     * 事件类型，默认为非法
     */
    private int alarmType = FaultEnum.AlarmType.ILLEGAL.getValue();

    /**
     * 对象名称
     */
    private String moName;

    /**
     * 对象ip或id
     */
    private String moIp;

    /**
     * 主设备类型
     */
    private String moMainType;

    /**
     * 子设备类型
     */
    private String moSubType;

    /**
     * 清除状态，默认为未清除
     */
    private int clearStatus = FaultEnum.ClearState.UNCLEARED.getValue();

    /**
     * 清除时间
     */
    private long clearTime;

    /**
     * 清除用户
     */
    private String clearUser;

    /**
     * 确认状态，默认是未确认
     */
    private int confirmStatus = FaultEnum.ConfirmState.UNCONFIRMED.getValue();

    /**
     * 确认时间
     */
    private long confirmTime;

    /**
     * 确认用户
     */
    private String confirmUser;

    /**
     * 业务影响
     */
    private String sysEffect;

    /**
     * 事件描述
     */
    private String alarmDesc;

    /**
     * 其他参数：变量绑定
     */
    private String alarmParam;

    /**
     * 建议
     */
    private String advice;

    /**
     * 位置
     */
    private String location;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 扩展属性，用于保存其他属性
     */
    private Object extProps;

    /**
     * 告警设备id
     */
    private String uuid = "";
    
  /**
     * 告警端口
     */
    private String portUuid = "";

    /**
     * moId
     */
    private long moId;

    /**
     * @Title: getSource
     * @Description: 获取事件来源
     * @return String 事件来源
     */
    public String getSource() {
        // All fields start unset except count 1, sequence -1, uuid and portUuid "", and the enum
        // defaults for type, clear and confirm state.
        return source;
    }

    /**
     * @Title: setSource
     * @Description: 设置事件来源
     * @param source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * @Title: getModTime
     * @Description: 获取modTime
     * @return long modTime
     */
    public long getModTime() {
        // Stays 0 until set. Nothing in this class updates it on its own.
        return modTime;
    }

    /**
     * @Title: setModTime
     * @Description: 设置modTime
     * @param modTime
     */
    public void setModTime(long modTime) {
        this.modTime = modTime;
    }

    /**
     * @Title: getSeverity
     * @Description: 获取severity
     * @return int severity
     */
    public int getSeverity() {
        // Stays 0 until set. No range is checked here.
        return severity;
    }

    /**
     * @Title: setSeverity
     * @Description: 设置severity
     * @param severity
     */
    public void setSeverity(int severity) {
        this.severity = severity;
    }

    /**
     * 方法功能描述：获取事件数目
     * @return int 事件数目
     */
    public int getCount() {
        // Starts at 1, so a new alert counts as one event before any merge.
        return count;
    }

    /**
     * 方法功能描述：设置事件数目
     * @param count int
     */
    public void setCount(int count) {
        // Any value is taken as is, including 0 or a negative count.
        this.count = count;
    }

    /**
     * 方法功能描述：获取事件id
     * @return String 事件id
     */
    public String getAlarmId() {
        return alarmId;
    }

    /**
     * 方法功能描述：设置事件id
     * @param alarmId String
     */
    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * 方法功能描述：获取关联id
     * @return String 关联id
     */
    public String getRelateId() {
        return relateId;
    }

    /**
     * 方法功能描述：设置关联id
     * @param relateId String
     */
    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    /**
     * 方法功能描述：获取事件名称
     * @return String 事件名称
     */
    public String getAlarmName() {
        return alarmName;
    }

    /**
     * 方法功能描述：设置事件名称
     * @param alarmName String
     */
    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    /**
     * 方法功能描述：获取事件类型
     * @return int 事件类型
     */
    public int getAlarmType() {
        // Defaults to the ILLEGAL type value until a real type is set.
        return alarmType;
    }

    /**
     * 方法功能描述：设置事件类型
     * @param alarmType int
     */
    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * 方法功能描述：获取对象名称
     * @return String 对象名称
     */
    public String getMoName() {
        return moName;
    }

    /**
     * 方法功能描述：设置对象名称
     * @param moName String
     */
    public void setMoName(String moName) {
        this.moName = moName;
    }

    /**
     * 方法功能描述：获取对象ip或id
     * @return String 对象ip或id
     */
    public String getMoIp() {
        return moIp;
    }

    /**
     * 方法功能描述：设置对象ip或id
     * @param moIp String
     */
    public void setMoIp(String moIp) {
        this.moIp = moIp;
    }

    /**
     * 方法功能描述：获取主设备类型
     * @return String 主设备类型
     */
    public String getMoMainType() {
        return moMainType;
    }

    /**
     * 方法功能描述：设置主设备类型
     * @param moMainType String
     */
    public void setMoMainType(String moMainType) {
        this.moMainType = moMainType;
    }

    /**
     * 方法功能描述：获取子设备类型
     * @return String 子设备类型
     */
    public String getMoSubType() {
        return moSubType;
    }

    /**
     * 方法功能描述：设置子设备类型
     * @param moSubType String
     */
    public void setMoSubType(String moSubType) {
        this.moSubType = moSubType;
    }

    /**
     * 方法功能描述：获取清除状态
     * @return int 清除状态，默认为未清除
     */
    public int getClearStatus() {
        return clearStatus;
    }

    /**
     * 方法功能描述：设置清除状态
     * @param clearStatus int
     */
    public void setClearStatus(int clearStatus) {
        this.clearStatus = clearStatus;
    }

    /**
     * 方法功能描述：获取清除时间
     * @return long 清除时间
     */
    public long getClearTime() {
        // Stays 0 until set, also while the alert is uncleared.
        return clearTime;
    }

    /**
     * 方法功能描述：设置清除时间
     * @param clearTime long
     */
    public void setClearTime(long clearTime) {
        this.clearTime = clearTime;
    }

    /**
     * 方法功能描述：获取清除用户
     * @return String 清除用户
     */
    public String getClearUser() {
        return clearUser;
    }

    /**
     * 方法功能描述：设置清除用户
     * @param clearUser String
     */
    public void setClearUser(String clearUser) {
        this.clearUser = clearUser;
    }

    /**
     * 方法功能描述：获取确认状态
     * @return int 确认状态，默认是未确认
     */
    public int getConfirmStatus() {
        return confirmStatus;
    }

    /**
     * 方法功能描述：设置确认状态
     * @param confirmStatus int
     */
    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    /**
     * 方法功能描述：获取确认时间
     * @return long 确认时间
     */
    public long getConfirmTime() {
        // Stays 0 until set, also while the alert is unconfirmed.
        return confirmTime;
    }

    /**
     * 方法功能描述：设置确认时间
     * @param confirmTime long
     */
    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }

    /**
     * 方法功能描述：获取确认用户
     * @return String 确认用户
     */
    public String getConfirmUser() {
        return confirmUser;
    }

    /**
     * 方法功能描述：设置确认用户
     * @param confirmUser String
     */
    public void setConfirmUser(String confirmUser) {
        this.confirmUser = confirmUser;
    }

    /**
     * 方法功能描述：获取业务影响
     * @return String 业务影响
     */
    public String getSysEffect() {
        return sysEffect;
    }

    /**
     * 方法功能描述：设置业务影响
     * @param sysEffect String
     */
    public void setSysEffect(String sysEffect) {
        this.sysEffect = sysEffect;
    }

    /**
     * 方法功能描述：获取事件描述
     * @return String 事件描述
     */
    public String getAlarmDesc() {
        return alarmDesc;
    }

    /**
     * 方法功能描述：获取其他参数：变量绑定
     * @return String 其他参数：变量绑定
     */
    public String getAlarmParam() {
        return alarmParam;
    }

    /**
     * 方法功能描述：设置其他参数：变量绑定
     * @param alarmParam String
     */
    public void setAlarmParam(String alarmParam) {
        this.alarmParam = alarmParam;
    }

    /**
     * 方法功能描述：设置事件描述
     * @param alarmDesc String
     */
    public void setAlarmDesc(String alarmDesc) {
        this.alarmDesc = alarmDesc;
    }

    /**
     * 方法功能描述：获取建议
     * @return String 建议
     */
    public String getAdvice() {
        return advice;
    }

    /**
     * 方法功能描述：设置建议
     * @param advice String
     */
    public void setAdvice(String advice) {
        this.advice = advice;
    }

    /**
     * 方法功能描述：获取位置
     * @return String 位置
     */
    public String getLocation() {
        return location;
    }

    /**
     * 方法功能描述：设置位置
     * @param location String
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * 方法功能描述：获取产品名称
     * @return String 产品名称
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 方法功能描述：设置产品名称
     * @param productName String
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * @Title: getMoId
     * @Description: 获取moId
     * @return long moId
     */
    public long getMoId() {
        // Stays 0 until set. This is a separate field from moIp and uuid.
        return moId;
    }

    /**
     * @Title: setMoId
     * @Description: 设置moId
     * @param moId
     */
    public void setMoId(long moId) {
        this.moId = moId;
    }

    /**
     * @Title: getSequence
     * @Description: 获取序号
     * @return long 序号
     */
    public long getSequence() {
        // -1 means no sequence has been assigned yet.
        return sequence;
    }

    /**
     * @Title: setSequence
     * @Description: 设置序号
     * @param sequence
     */
    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    /**
     * @Title: getExtProps
     * @Description: 获取扩展属性
     * @return Object 扩展属性
     */
    public Object getExtProps() {
        // Returns the stored reference. Changes made through it show in this alert.
        return extProps;
    }

    /**
     * @Title: setExtProps
     * @Description: 设置扩展属性
     * @param extProps
     */
    public void setExtProps(Object extProps) {
        this.extProps = extProps;
    }
    /**
     * 方法功能描述：获取uuid
     * @return String Uuid uuid 设备唯一标识
     */
    public String getUuid() {
        // Starts as "" rather than null, so callers get a string even when it was never set.
        return uuid;
    }

    /**
     * 方法功能描述：设置uuid
     * @param uuid String
     */
    public void setUuid(String uuid) {
        // A null passed here replaces the "" default.
        this.uuid = uuid;
    }
  
    /**
     * 方法功能描述：获取PortUuid Uuid 端口 uuid（唯一标识）
     * @return String
     */
    public String getPortUuid() {
      // Starts as "" rather than null, like uuid.
      return portUuid;
    }
    /**
     * 方法功能描述：设置PortUuid
     * @param portUuid String
     */
    public void setPortUuid(String portUuid) {
      this.portUuid = portUuid;
    }
}
