/*
 * Holds one baseline entry, identified by a key and a direction, with a numeric value and the
 * "real" device fields that record where the value came from. Equality and hashing look only at
 * key and direction, so hash-based collections treat entries that share them as one, whatever
 * their service, zone or value. dataCopy merges a second entry into this one, keeping whichever
 * source wins by device type and value.
 */
package com.hs.atic.collector.entity.baseline;

import java.io.Serializable;
import java.rmi.Remote;

public class BaselineMetaData implements Remote, Serializable
{
    private static final long serialVersionUID = 6770232608367462740L;

    private Long serviceId;

    private Long zoneId;

    private String deviceIp;

    private String serviceType;

    /**
     * Starts as an empty string rather than null because hashCode and equals call methods on the
     * key. A null key makes hashCode throw, and makes equals throw when the null-key entry is the
     * argument.
     */
    private String key = "";
    
    private long value;

    private long realBizId;

    private int realDevType;

    private String readDevIp;

    private long realZoneId;
    
    private int direction;

    public BaselineMetaData()
    {
    }

    public Long getServiceId()
    {
        return serviceId;
    }

    public void setServiceId(Long aServiceId)
    {
        serviceId = aServiceId;
    }

    public Long getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(Long aZoneId)
    {
        zoneId = aZoneId;
    }

    public String getDeviceIp()
    {
        return deviceIp;
    }

    public void setDeviceIp(String aDeviceIp)
    {
        deviceIp = aDeviceIp;
    }

    public String getServiceType()
    {
        return serviceType;
    }

    public void setServiceType(String aServiceType)
    {
        serviceType = aServiceType;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String aKey)
    {
        key = aKey;
    }

    public long getValue()
    {
        return value;
    }

    public void setValue(long aValue)
    {
        value = aValue;
    }

    public long getRealBizId()
    {
        return realBizId;
    }

    public void setRealBizId(long aRealBizId)
    {
        realBizId = aRealBizId;
    }

    public int getRealDevType()
    {
        return realDevType;
    }

    public void setRealDevType(int aRealDevType)
    {
        realDevType = aRealDevType;
    }

    public String getReadDevIp()
    {
        return readDevIp;
    }

    public void setReadDevIp(String aReadDevIp)
    {
        readDevIp = aReadDevIp;
    }

    public long getRealZoneId()
    {
        return realZoneId;
    }

    public void setRealZoneId(long aRealZoneId)
    {
        realZoneId = aRealZoneId;
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    @Override
    public boolean equals(Object o)
    {
        // Matches on key content and direction only, so two entries for different zones or
        // services with the same key and direction count as duplicates.
        if (o instanceof BaselineMetaData)
        {
            BaselineMetaData baselineMetaData = (BaselineMetaData) o;
            if (baselineMetaData.getKey().equals(this.key) && baselineMetaData.getDirection() == this.direction) return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Hashes the key alone, which stays consistent with equals because equal entries always
        // share a key; entries that differ only in direction share a bucket.
        return this.key.hashCode();
    }

    /**
     * Applies these rules in order: a non-positive incoming value is ignored; a non-positive
     * current value is replaced; with the same device type the smaller value wins; a higher device
     * type wins whatever its value; otherwise nothing changes. For example, current 100/type 2 is
     * replaced by incoming 50/type 2, then by 500/type 3, while 10/type 1 is ignored. Only value,
     * the real fields and direction are copied, so copying direction can change what this entry
     * equals. A null argument throws NullPointerException.
     */
    public void dataCopy(BaselineMetaData data)
    {
        if (data.value <= 0) return;
        if (this.value <= 0)
        {
            this.value = data.getValue();
            this.realBizId = data.realBizId;
            this.realDevType = data.realDevType;
            this.readDevIp = data.readDevIp;
            this.realZoneId = data.realZoneId;
            this.direction = data.direction;
            return;
        }
        if (this.realDevType == data.realDevType && data.value < this.value)
        {
            this.value = data.getValue();
            this.realBizId = data.realBizId;
            this.realDevType = data.realDevType;
            this.readDevIp = data.readDevIp;
            this.realZoneId = data.realZoneId;
            this.direction = data.direction;
            return;
        }
        if (this.realDevType < data.realDevType)
        {
            this.value = data.getValue();
            this.realBizId = data.realBizId;
            this.realDevType = data.realDevType;
            this.readDevIp = data.readDevIp;
            this.realZoneId = data.realZoneId;
            this.direction = data.direction;
        }
    }
}
