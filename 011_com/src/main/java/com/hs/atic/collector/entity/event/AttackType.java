/*
 * Describes one DDoS attack kind, identified by sub-type value, protocol and port, with a drop
 * rate, a drop flag and a display description attached. AttackTypeFactory creates the instances
 * and fills in those extras. Equality and hashing use only the three identifying fields, so the
 * extras can change without affecting set membership.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class AttackType implements Type
{

    /** DDOS告警中攻击子类型值 */
    private int attackTypeValue;

    /**
     * Set from the factory's exact or normal rate when the instance is created, and not part of
     * equality.
     */
    private int dropRate;

    /** 当前属于的协议类型，用于自定义服务模型 */
    private final int protocol;

    /** 当前属于的端口类型，用于自定义服务模型 */
    private final int port;

    private String description;

    /** 默认为false */
    private boolean isDdosDrop;

    /**
     * Protocol and port are fixed for the object's life, but the type value stays writable through
     * setTypeValue.
     */
    public AttackType(int typeValue, int protocol, int port)
    {
        this.attackTypeValue = typeValue;
        this.protocol = protocol;
        this.port = port;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof AttackType)
        {
            AttackType type = (AttackType) obj;
            return this.port == type.getPort() && this.protocol == type.getProtocol()
                    && this.attackTypeValue == type.getTypeValue();
        }
        return false;
    }

    /**
     * @return the description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @return the dropRate
     */
    public int getDropRate()
    {
        return dropRate;
    }

    /**
     * @return the port
     */
    public int getPort()
    {
        return port;
    }

    /**
     * @return the protocol
     */
    public int getProtocol()
    {
        return protocol;
    }

    /**
     * @return the attackTypeValue
     */
    public int getTypeValue()
    {
        return attackTypeValue;
    }
    
    @Override
    public int hashCode()
    {
        // Adds 19 times each field to 17; for example type 10, port 80 and protocol 1 give
        // 17+190+1520+19 = 1746. Because it is a plain sum, swapping values between fields yields
        // the same hash.
        int result = 17;
        result = result + 19 * this.attackTypeValue;
        result = result + 19 * this.port;
        result = result + 19 * this.protocol;
        return result;
    }

    public boolean isCustomServiceAttack()
    {
        // True for type values 0 through 9 inclusive, the range the factory treats as
        // custom-service types and keeps out of its cache.
        return this.attackTypeValue < 10 && this.attackTypeValue >= 0;
    }

    /**
     * @return the isDdosDrop
     */
    public boolean isIsDdosDrop()
    {
        return isDdosDrop;
    }

    /**
     * @param isDdosDrop
     *            the isDdosDrop to set
     */
    public void setDdosDrop(boolean isDdosDrop)
    {
        this.isDdosDrop = isDdosDrop;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @param dropRate
     *            the dropRate to set
     */
    public void setDropRate(int dropRate)
    {
        this.dropRate = dropRate;
    }

    /**
     * @param attackType
     *            the attackTypeValue to set
     */
    public void setTypeValue(int attackType)
    {
        // Changes a field used by equals and hashCode, so it must not be called on an instance
        // while it sits in a hash-based set, or lookups will miss it.
        this.attackTypeValue = attackType;
    }

    @Override
    public String toString()
    {
        // The multi-line output leaves out dropRate and isDdosDrop.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("type", attackTypeValue).append("protocol", protocol)
                .append("port", port).append("description", description).toString();
    }
}
