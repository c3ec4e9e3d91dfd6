/*
 * Carries the parameters of a baseline query as a serializable bean that also implements the
 * java.rmi.Remote marker interface. Callers fill it through setters, and since the class does no
 * validation and no field depends on another, the setters can be called in any order. It holds two
 * groups of identity fields side by side: the queried device IP, zone and biz, and a "real" device
 * IP, type, biz and zone. A direction and a destination-zone flag sit alongside them, and toString
 * renders each instance field for logging.
 */
package com.hs.atic.collector.entity.baseline;

import java.io.Serializable;
import java.rmi.Remote;

public class BaseLineQueryBean implements Remote, Serializable
{
    /**
     * Fixed serialization id; changing it makes objects serialized with the old value fail to
     * deserialize, so keep it when adding fields.
     */
    private static final long serialVersionUID = 8736404245777625154L;

    private long studyId;

    private String deviceIp;

    private long zoneId;

    /**
     * Defaults to 1 when a caller never sets it, whereas unset numeric fields stay 0 and unset
     * strings stay null.
     */
    private int version = 1;

    /**
     * Defaults to "DEFAULT" rather than null, so a query built without calling setServiceType
     * still carries a service type.
     */
    private String serviceType = "DEFAULT";

    private String serviceName;

    /**
     * Because the boolean field already starts with "is", the accessors are named
     * isIsDestinationZone and setIsDestinationZone, and both map to a bean property called
     * isDestinationZone.
     */
    private boolean isDestinationZone;

    private long biz;

    private String realDevIp;

    private int realDevType;

    private long realBiz;

    private long realZoneId;

    private int direction;

    public long getStudyId()
    {
        return studyId;
    }

    public void setStudyId(long aStudyId)
    {
        studyId = aStudyId;
    }

    public String getDeviceIp()
    {
        return deviceIp;
    }

    public void setDeviceIp(String aDeviceIp)
    {
        deviceIp = aDeviceIp;
    }

    public long getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(long aZoneId)
    {
        zoneId = aZoneId;
    }

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int aVersion)
    {
        version = aVersion;
    }

    public String getServiceType()
    {
        return serviceType;
    }

    public void setServiceType(String aServiceType)
    {
        serviceType = aServiceType;
    }

    public String getServiceName()
    {
        return serviceName;
    }

    public void setServiceName(String aServiceName)
    {
        serviceName = aServiceName;
    }

    public long getBiz()
    {
        return biz;
    }

    public void setBiz(long aBiz)
    {
        biz = aBiz;
    }

    public boolean isIsDestinationZone()
    {
        return isDestinationZone;
    }

    public void setIsDestinationZone(boolean aIsDestinationZone)
    {
        isDestinationZone = aIsDestinationZone;
    }

    public String getRealDevIp()
    {
        return realDevIp;
    }

    public void setRealDevIp(String aRealDevIp)
    {
        realDevIp = aRealDevIp;
    }

    public int getRealDevType()
    {
        return realDevType;
    }

    public void setRealDevType(int aRealDevType)
    {
        realDevType = aRealDevType;
    }

    public long getRealBiz()
    {
        return realBiz;
    }

    public void setRealBiz(long aRealBiz)
    {
        realBiz = aRealBiz;
    }

    public long getRealZoneId()
    {
        return realZoneId;
    }

    public void setRealZoneId(long aRealZoneId)
    {
        realZoneId = aRealZoneId;
    }

    /**
     * @return the direction
     */
    public int getDirection()
    {
        return direction;
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    @Override
    public String toString()
    {
        // Emits "name = value;" pairs with no separator between pairs, e.g. studyId 5 with no
        // deviceIp gives "studyId = 5;deviceIp = null;...". A null string prints as "null" instead
        // of throwing.
        StringBuffer sb = new StringBuffer();

        sb.append("studyId = ").append(this.studyId).append(';');
        sb.append("deviceIp = ").append(this.deviceIp).append(';');
        sb.append("zoneId = ").append(this.zoneId).append(';');
        sb.append("version = ").append(this.version).append(';');
        sb.append("serviceType = ").append(this.serviceType).append(';');
        sb.append("serviceName = ").append(this.serviceName).append(';');
        sb.append("biz = ").append(this.biz).append(';');
        sb.append("isDestinationZone = ").append(this.isDestinationZone).append(';');

        sb.append("realDevIp = ").append(this.realDevIp).append(';');
        sb.append("realDevType = ").append(this.realDevType).append(';');
        sb.append("realBiz = ").append(this.realBiz).append(';');
        sb.append("realZoneId = ").append(this.realZoneId).append(';');
        sb.append("direction = ").append(this.direction).append(';');

        return sb.toString();
    }

}
