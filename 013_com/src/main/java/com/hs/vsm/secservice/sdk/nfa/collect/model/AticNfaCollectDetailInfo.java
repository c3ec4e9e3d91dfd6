package com.hs.vsm.secservice.sdk.nfa.collect.model;

import java.io.Serializable;

/**
 * Serializable copy of an AticNfaCollectDetail. Fields are copied in both directions through the
 * constructor and getAticNfaCollectDetail.
 */
public class AticNfaCollectDetailInfo implements Serializable
{

    /**
     * A fixed serialVersionUID keeps serialized instances readable after later edits. Changing it
     * makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = -8104073206371399883L;

    /**
     * PKID
     */
    private long id;

    /**
     * 任务ID
     */
    private long pkid;

    /**
     * MO ID
     */
    private long moId;

    /**
     * Ip address
     */
    private String ipAddress;

    /**
     * MO name
     */
    private String name;

    /**
     * 状态
     */
    private int status;

    /**
     * 详细信息(保存失败原因等)
     */
    private String details;

    public AticNfaCollectDetailInfo()
    {

    }

    /**
     * id is copied from id and pkid from pkid, so the two must not be swapped. name is not taken
     * from the detail and stays null until setName is called.
     */
    public AticNfaCollectDetailInfo(AticNfaCollectDetail aticNfaCollectDetail)
    {
        this.id = aticNfaCollectDetail.getId();
        this.moId = aticNfaCollectDetail.getMoId();
        this.pkid = aticNfaCollectDetail.getPkid();
        this.ipAddress = aticNfaCollectDetail.getIpAddress();
        this.status = aticNfaCollectDetail.getStatus();
        this.details = aticNfaCollectDetail.getDetails();
    }

    /**
     * name is not written back, so a round trip through this class keeps every field except name.
     */
    public AticNfaCollectDetail getAticNfaCollectDetail()
    {
        AticNfaCollectDetail aticNfaCollectDetail = new AticNfaCollectDetail();
        aticNfaCollectDetail.setId(this.id);
        aticNfaCollectDetail.setPkid(this.pkid);
        aticNfaCollectDetail.setMoId(this.moId);
        aticNfaCollectDetail.setIpAddress(this.getIpAddress());
        aticNfaCollectDetail.setStatus(this.status);
        aticNfaCollectDetail.setDetails(this.details);
        return aticNfaCollectDetail;
    }

    /**
     * 获取 PKID
     * @return id return PKID
     */
    public long getId()
    {
        return id;
    }

    /**
     * 设置 PKID
     * @param id 参数 id
     */
    public void setId(long id)
    {
        this.id = id;
    }

    /**
     * 获取 任务ID
     * @return pkid return 任务ID
     */
    public long getPkid()
    {
        return pkid;
    }

    /**
     * 设置 任务ID
     * @param pkid 参数 pkid
     */
    public void setPkid(long pkid)
    {
        this.pkid = pkid;
    }

    /**
     * 获取 MO ID
     * @return moId return MO ID
     */
    public long getMoId()
    {
        return moId;
    }

    /**
     * 设置 MO ID
     * @param moId 参数 moId
     */
    public void setMoId(long moId)
    {
        this.moId = moId;
    }

    /**
     * 获取 Ip address
     * @return ipAddress return Ip address
     */
    public String getIpAddress()
    {
        return ipAddress;
    }

    /**
     * 设置 Ip address
     * @param ipAddress 参数 ipAddress
     */
    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    /**
     * 获取 MO name
     * @return name return MO name
     */
    public String getName()
    {
        return name;
    }

    /**
     * 设置 MO name
     * @param name 参数 name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * 获取 状态
     * @return status return 状态
     */
    public int getStatus()
    {
        return status;
    }

    /**
     * 设置 状态
     * @param status 参数 status
     */
    public void setStatus(int status)
    {
        this.status = status;
    }

    /**
     * 获取 详细信息(保存失败原因等)
     * @return details return 详细信息(保存失败原因等)
     */
    public String getDetails()
    {
        return details;
    }

    /**
     * 设置 详细信息(保存失败原因等)
     * @param details 参数 details
     */
    public void setDetails(String details)
    {
        this.details = details;
    }

}
