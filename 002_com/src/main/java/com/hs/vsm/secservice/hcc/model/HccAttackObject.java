/*
 * Carries one attack report as fourteen string fields. They are filled through the all-argument
 * constructor or the setters and read back through the getters, so that the upload service can
 * serialize the object to JSON. Numbers and times are already text here, and nothing is validated
 * or converted. toString prints every field for logging.
 */
package com.hs.vsm.secservice.hcc.model;

import java.io.Serializable;

/**
 * Description:<br>
 * Hcc攻击对象信息
 */
public class HccAttackObject implements Serializable
{
    /**
     * Fixed version id for Java serialization. Changing it makes objects serialized before the
     * change unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String attackIp;

    private String attackPort;

    private String attackDomain;

    private String attackURL;

    private String attackType;

    /**
     * Filled with String.valueOf of the entity's average rate, so it holds plain decimal text.
     */
    private String avgBps;

    private String maxBps;

    private String avgQps;

    private String maxQps;

    private String payload;

    private String ownerIDC;

    /**
     * Zone name found by the zone id lookup. It is an empty string when no zone is found or the
     * lookup fails.
     */
    private String customer;

    /**
     * Holds the text returned by HccUtil.longToIOS for the entity's start time. endTime is filled
     * the same way.
     */
    private String startTime;

    private String endTime;

    public HccAttackObject()
    {

    }

    /**
     * All fourteen parameters are Strings, so passing them in the wrong order still compiles and
     * quietly swaps fields. The upload service passes "" for attackDomain, attackURL, avgQps,
     * maxQps, payload and ownerIDC.
     */
    public HccAttackObject(String attackIp, String attackPort, String attackDomain, String attackURL,
            String attackType, String avgBps, String maxBps, String avgQps, String maxQps, String payload,
            String ownerIDC, String customer, String startTime, String endTime)
    {
        this.attackIp = attackIp;
        this.attackPort = attackPort;
        this.attackDomain = attackDomain;
        this.attackURL = attackURL;
        this.attackType = attackType;
        this.avgBps = avgBps;
        this.maxBps = maxBps;
        this.avgQps = avgQps;
        this.maxQps = maxQps;
        this.payload = payload;
        this.ownerIDC = ownerIDC;
        this.customer = customer;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getAttackIp()
    {
        return attackIp;
    }

    public void setAttackIp(String attackIp)
    {
        this.attackIp = attackIp;
    }

    public String getAttackPort()
    {
        return attackPort;
    }

    public void setAttackPort(String attackPort)
    {
        this.attackPort = attackPort;
    }

    public String getAttackDomain()
    {
        return attackDomain;
    }

    public void setAttackDomain(String attackDomain)
    {
        this.attackDomain = attackDomain;
    }

    public String getAttackURL()
    {
        return attackURL;
    }

    public void setAttackURL(String attackURL)
    {
        this.attackURL = attackURL;
    }

    public String getAttackType()
    {
        return attackType;
    }

    public void setAttackType(String attackType)
    {
        this.attackType = attackType;
    }

    public String getAvgBps()
    {
        return avgBps;
    }

    public void setAvgBps(String avgBps)
    {
        this.avgBps = avgBps;
    }

    public String getMaxBps()
    {
        return maxBps;
    }

    public void setMaxBps(String maxBps)
    {
        this.maxBps = maxBps;
    }

    public String getAvgQps()
    {
        return avgQps;
    }

    public void setAvgQps(String avgQps)
    {
        this.avgQps = avgQps;
    }

    public String getMaxQps()
    {
        return maxQps;
    }

    public void setMaxQps(String maxQps)
    {
        this.maxQps = maxQps;
    }

    public String getPayload()
    {
        return payload;
    }

    public void setPayload(String payload)
    {
        this.payload = payload;
    }

    public String getOwnerIDC()
    {
        return ownerIDC;
    }

    public void setOwnerIDC(String ownerIDC)
    {
        this.ownerIDC = ownerIDC;
    }

    public String getCustomer()
    {
        return customer;
    }

    public void setCustomer(String customer)
    {
        this.customer = customer;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    /**
     * Used in the log line written after each entity is converted. String concatenation prints
     * null fields as "null".
     */
    @Override
    public String toString()
    {
        return "HccAttackObject [attackIp=" + attackIp + ", attackPort=" + attackPort + ", attackDomain="
                + attackDomain + ", attackURL=" + attackURL + ", attackType=" + attackType + ", avgBps=" + avgBps
                + ", maxBps=" + maxBps + ", avgQps=" + avgQps + ", maxQps=" + maxQps + ", payload=" + payload
                + ", ownerIDC=" + ownerIDC + ", customer=" + customer + ", startTime=" + startTime + ", endTime="
                + endTime + "]";
    }

}
