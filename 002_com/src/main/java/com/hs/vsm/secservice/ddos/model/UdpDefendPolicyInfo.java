/*
 * Holds one UDP defence policy as a mutable, serializable bean made of plain getters and setters,
 * with no validation, defaulting or cross-field logic. Most settings come as an on/off flag paired
 * with a numeric limit or rate, for example alertSpeedEnable with alertSpeed, udpMaxSpeedEnable
 * with udpMaxSpeed, and udpNewDestSessionLimitEnable with udpNewDestSessionLimit. Other fields
 * cover learning and fingerprint settings and a group describing a related TCP defence. REF and
 * the PROP_ strings name the class and some of its properties as text. Nothing here requires a
 * limit to be set when its flag is on, so whoever fills the bean decides that.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * No equals or hashCode is defined, so two instances are equal only when they are the same object,
 * even if every field matches; sets and maps key on the object itself.
 */
public class UdpDefendPolicyInfo implements Serializable
{
    /**
     * These strings are only declared here and nothing in this class reads them. They cover some
     * of the fields but not all: udpDefendEnable, udpAbnormalEnable and the related-TCP fields,
     * for example, have no constant.
     */
    public static final String REF = "UdpDefendPolicyInfo";
    public static final String PROP_UDP_MAX_SPEED = "udpMaxSpeed";
    public static final String PROP_PACKET_LENGTH_LEARN = "packetLengthLearn";
    public static final String PROP_OFFSET = "offset";
    public static final String PROP_FRAG_ALERT_SPEED_ENABLE = "fragAlertSpeedEnable";
    public static final String PROP_LEARN_MODE = "learnMode";
    public static final String PROP_UDP_BLOCK = "udpBlock";
    public static final String PROP_UDP_FRAG_MAX_SPEED = "udpFragMaxSpeed";
    public static final String PROP_FRAG_ALERT_SPEED = "fragAlertSpeed";
    public static final String PROP_FINGERPRINT_LENGTH = "fingerprintLength";
    public static final String PROP_SERVICE_ID = "serviceId";
    public static final String PROP_ID = "id";
    public static final String PROP_ALERT_SPEED = "alertSpeed";
    public static final String PROP_ALERT_SPEED_ENABLE = "alertSpeedEnable";
    public static final String PROP_UDP_MAX_SPEED_ENABLE = "udpMaxSpeedEnable";
    public static final String PROP_UDP_FRAG_MAX_SPEED_ENABLE = "udpFragMaxSpeedEnable";
	public static final String PROP_UDP_USERFINGER_ENABLE="udpUserFingerEnable";
    
    /**
     * Kept fixed for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3601872532803927617L;
    
    /**
     * Both ids are Long wrappers that start as null and stay null until their setters are called.
     */
    private Long id;
    private Long serviceId;

    /**
     * Every Boolean, Integer and Long field is a wrapper that starts as null, so any getter may
     * return null. Unboxing it directly, as in if (info.getUdpBlock()), throws
     * NullPointerException when the field was never set.
     */
    private Boolean udpBlock;
    private Boolean udpDefendEnable;
    private Boolean udpAbnormalEnable;
    private Integer udpAbnormalAlertRate;
    /**
     * Flags do not gate their values inside this class: alertSpeed keeps whatever was stored even
     * while alertSpeedEnable is false or null, and the same holds for every flag and value pair.
     */
    private Boolean alertSpeedEnable;
    private Integer alertSpeed;
    private Boolean fragAlertSpeedEnable;
    private Integer fragAlertSpeed;
    private Integer packetLengthLearn;
    private Integer learnMode;
    private Integer udpOffset;
    private Integer fingerprintLength;
    private Boolean udpLimitEnable;
    private Boolean udpMaxSpeedEnable;
    private Integer udpMaxSpeed;
    private Boolean udpFragMaxSpeedEnable;
    private Integer udpFragMaxSpeed;
    
    private Boolean udpUserFingerEnable;
    private String udpRelTcpDefendName;
    private String udpRelTcpDefendType;
    private Integer udpRelTcpDefendAlertRate;
    private Boolean udpRelTcpDefendEnable;
    private Boolean udpNewDestSessionLimitEnable;
    /**
     * A Long, unlike the Integer speed and rate fields, so this limit can hold values above
     * Integer.MAX_VALUE (2147483647).
     */
    private Long udpNewDestSessionLimit;
    private Boolean udpContentCheckEnable;
    private Boolean udpFingerLearnEnable;
    private Boolean udpFragContentCheckEnable;
    private Boolean udpFragFingerLearnEnable;
    /**
     * Primitive int, so a new instance reads 0 and this field can never be null, unlike every
     * other field. A bean that never gets a direction is therefore the default-type policy.
     */
    private int direction;//对应于表中的default_type字段，默认为0表示默认类型的策略，值1或2表示流向策略
    
    public Integer getAlertSpeed()
    {
        return alertSpeed;
    }
    public Boolean getAlertSpeedEnable()
    {
        return alertSpeedEnable;
    }
    public Integer getFingerprintLength()
    {
        return fingerprintLength;
    }
    public Integer getFragAlertSpeed()
    {
        return fragAlertSpeed;
    }
    public Boolean getFragAlertSpeedEnable()
    {
        return fragAlertSpeedEnable;
    }
    public Long getId()
    {
        return id;
    }
    public Integer getLearnMode()
    {
        return learnMode;
    }
    public Integer getPacketLengthLearn()
    {
        return packetLengthLearn;
    }
    public Long getServiceId()
    {
        return serviceId;
    }
    public Boolean getUdpBlock()
    {
        return udpBlock;
    }
	
    public Boolean getUdpDefendEnable() {
		return udpDefendEnable;
	}
    
    public Boolean getUdpAbnormalEnable() {
		return udpAbnormalEnable;
	}
    public Integer getUdpAbnormalAlertRate() {
		return udpAbnormalAlertRate;
	}
    public Integer getUdpFragMaxSpeed()
    {
        return udpFragMaxSpeed;
    }
    public Boolean getUdpFragMaxSpeedEnable()
    {
        return udpFragMaxSpeedEnable;
    }
    public Boolean getUdpLimitEnable()
    {
        return udpLimitEnable;
    }
    public Integer getUdpMaxSpeed()
    {
        return udpMaxSpeed;
    }
    public Boolean getUdpMaxSpeedEnable()
    {
        return udpMaxSpeedEnable;
    }
    public Integer getUdpOffset()
    {
        return udpOffset;
    }
	
    public Integer getUdpRelTcpDefendAlertRate() {
		return udpRelTcpDefendAlertRate;
	}
	
    public Boolean getUdpRelTcpDefendEnable() {
		return udpRelTcpDefendEnable;
	}
	
    public String getUdpRelTcpDefendName() {
		return udpRelTcpDefendName;
	}
	
    public String getUdpRelTcpDefendType() {
		return udpRelTcpDefendType;
	}
	public Boolean getUdpUserFingerEnable() {
		return udpUserFingerEnable;
	}
	
    /**
     * Each setter stores its argument as given, including null, zero or negative numbers; no range
     * check is done anywhere in the class.
     */
    public void setAlertSpeed(Integer alertSpeed)
    {
        this.alertSpeed=alertSpeed;
    }
    public void setAlertSpeedEnable(Boolean alertSpeedEnable)
    {
        this.alertSpeedEnable=alertSpeedEnable;
    }
    public void setFingerprintLength(Integer fingerprintLength)
    {
        this.fingerprintLength=fingerprintLength;
    }
    public void setFragAlertSpeed(Integer fragAlertSpeed)
    {
        this.fragAlertSpeed=fragAlertSpeed;
    }
    public void setFragAlertSpeedEnable(Boolean fragAlertSpeedEnable)
    {
        this.fragAlertSpeedEnable=fragAlertSpeedEnable;
    }
    public void setId(Long id)
    {
        this.id=id;
    }
    public void setLearnMode(Integer learnMode)
    {
        this.learnMode=learnMode;
    }
    public void setPacketLengthLearn(Integer packetLengthLearn)
    {
        this.packetLengthLearn=packetLengthLearn;
    }
    public void setServiceId(Long serviceId)
    {
        this.serviceId=serviceId;
    }
    public void setUdpBlock(Boolean udpBlock)
    {
        this.udpBlock=udpBlock;
    }
	public Boolean getUdpContentCheckEnable() {
		return udpContentCheckEnable;
	}
	
	public void setUdpContentCheckEnable(Boolean udpContentCheckEnable) {
		this.udpContentCheckEnable = udpContentCheckEnable;
	}
	public Boolean getUdpFingerLearnEnable() {
		return udpFingerLearnEnable;
	}
	
	public void setUdpFingerLearnEnable(Boolean udpFingerLearnEnable) {
		this.udpFingerLearnEnable = udpFingerLearnEnable;
	}
	public Boolean getUdpFragContentCheckEnable() {
		return udpFragContentCheckEnable;
	}
	
	public void setUdpFragContentCheckEnable(Boolean udpFragContentCheckEnable) {
		this.udpFragContentCheckEnable = udpFragContentCheckEnable;
	}
	public Boolean getUdpFragFingerLearnEnable() {
		return udpFragFingerLearnEnable;
	}
	
	public void setUdpFragFingerLearnEnable(Boolean udpFragFingerLearnEnable) {
		this.udpFragFingerLearnEnable = udpFragFingerLearnEnable;
	}
	
	public void setUdpDefendEnable(Boolean udpDefendEnable) {
		this.udpDefendEnable = udpDefendEnable;
	}
	
	public void setUdpAbnormalEnable(Boolean udpAbnormalEnable) {
		this.udpAbnormalEnable = udpAbnormalEnable;
	}
	
	public void setUdpAbnormalAlertRate(Integer udpAbnormalAlertRate) {
		this.udpAbnormalAlertRate = udpAbnormalAlertRate;
	}
	
	public void setUdpFragMaxSpeed(Integer udpFragMaxSpeed) {
		this.udpFragMaxSpeed = udpFragMaxSpeed;
	}
	
	public void setUdpFragMaxSpeedEnable(Boolean udpFragMaxSpeedEnable) {
		this.udpFragMaxSpeedEnable = udpFragMaxSpeedEnable;
	}
	
	public void setUdpLimitEnable(Boolean udpLimitEnable) {
		this.udpLimitEnable = udpLimitEnable;
	}
	
	public void setUdpMaxSpeed(Integer udpMaxSpeed) {
		this.udpMaxSpeed = udpMaxSpeed;
	}
	
	public void setUdpMaxSpeedEnable(Boolean udpMaxSpeedEnable) {
		this.udpMaxSpeedEnable = udpMaxSpeedEnable;
	}
	
	public void setUdpOffset(Integer udpOffset) {
		this.udpOffset = udpOffset;
	}
	
	public void setUdpRelTcpDefendAlertRate(Integer udpRelTcpDefendAlertRate) {
		this.udpRelTcpDefendAlertRate = udpRelTcpDefendAlertRate;
	}
	
	public void setUdpRelTcpDefendEnable(Boolean udpRelTcpDefendEnable) {
		this.udpRelTcpDefendEnable = udpRelTcpDefendEnable;
	}
	
	public void setUdpRelTcpDefendName(String udpRelTcpDefendName) {
		this.udpRelTcpDefendName = udpRelTcpDefendName;
	}
	
	public void setUdpRelTcpDefendType(String udpRelTcpDefendType) {
		this.udpRelTcpDefendType = udpRelTcpDefendType;
	}
	
	public void setUdpUserFingerEnable(Boolean udpUserFingerEnable) {
		this.udpUserFingerEnable = udpUserFingerEnable;
	}
	public Boolean getUdpNewDestSessionLimitEnable() {
		return udpNewDestSessionLimitEnable;
	}
	
	public void setUdpNewDestSessionLimitEnable(Boolean udpNewDestSessionLimitEnable) {
		this.udpNewDestSessionLimitEnable = udpNewDestSessionLimitEnable;
	}
	public Long getUdpNewDestSessionLimit() {
		return udpNewDestSessionLimit;
	}
	
	public void setUdpNewDestSessionLimit(Long udpNewDestSessionLimit) {
		this.udpNewDestSessionLimit = udpNewDestSessionLimit;
	}
   
    
    public int getDirection() {
        return direction;
    }
    
    public void setDirection(int direction) {
        this.direction = direction;
    }
	
	/**
	 * Prints only part of the state. It leaves out id, serviceId, udpDefendEnable, udpLimitEnable,
	 * udpUserFingerEnable, the four related-TCP fields, the content-check and finger-learn flags,
	 * and direction, so two policies that differ in those fields log the same. Null fields print
	 * as the text null.
	 */
	@Override
	public String toString() {
		return "UdpDefendPolicyInfo [alertSpeed=" + alertSpeed
				+ ", alertSpeedEnable=" + alertSpeedEnable
				+ ", fingerprintLength=" + fingerprintLength
				+ ", fragAlertSpeed=" + fragAlertSpeed
				+ ", fragAlertSpeedEnable=" + fragAlertSpeedEnable
				+ ", learnMode=" + learnMode + ", udpOffset=" + udpOffset
				+ ", packetLengthLearn=" + packetLengthLearn + ", udpBlock="
				+ udpBlock + ", udpFragMaxSpeed=" + udpFragMaxSpeed
				+ ", udpFragMaxSpeedEnable=" + udpFragMaxSpeedEnable
				+ ", udpMaxSpeed=" + udpMaxSpeed + ", udpMaxSpeedEnable="
				+ udpMaxSpeedEnable + ", udpNewDestSessionLimitEnable="
				+ udpNewDestSessionLimitEnable + ", udpNewDestSessionLimit="
				+ udpNewDestSessionLimit + ", udpAbnormalEnable="+ udpAbnormalEnable
				+ ", udpAbnormalAlertRate="+ udpAbnormalAlertRate + "]";
	}
    
}
