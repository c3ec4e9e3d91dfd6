package com.hs.vsm.secservice.ddos.policy.beans;

/**
 * Equality and hashing use only type, while ordering uses displayField and serviceId. A HashSet
 * therefore keeps one bean per type, but a TreeSet keeps one bean per displayField and serviceId
 * text.
 */
public class StudyResultBean
    implements Comparable<StudyResultBean>
{
    /**
     * 清洗策略ID
     */
    private long id;

    /**
     * 清洗策略编号
     */
    private int no;

    /**
     * 清洗策略名字
     */
    private String name;

    /**
     * 攻击类型，用于defult策略分组
     */
    private String type;

    /**
     * 清洗策略生效的设备虚ip（上下行都是设备虚IP）
     */
    private String relateNe;

    /**
     * 当前配置参数值（用于展示，不用于计算）
     */
    private int nowValue;

    /**
     * 基线参数值（用于展示，不用于计算）
     */
    private int baseValue;

    /**
     * 方向
     */
    private int direction;

    /**
     * 非基线参数投票数值
     */
    private int voteValue;

    /**
     * 策略项
     */
    private String policyItem;

    /**
     * 重点保护对象ip
     */
    private String deviceIp;

    /**
     * 重点保护对象ID
     */
    private Long serviceId;

    /**
     * 实际显示的属性
     */
    private String displayField;

    /**
     * 属性值单位
     */
    private String paraUnit;

    /**
     * 单位
     */
    private String nowParaUnit;

    /**
     * 本地清洗，此处是真实的业务ID
     */
    private long realBizId;

    /**
     * 本地清洗，此处是真实租户ID
     */
    private long realZoneId;

    /**
     * 本地清洗，此处是真实的设备IP
     */
    private String realdevIp;

    /**
     * 本地清洗，设备类型
     */
    private int realDevType;

    /**
     * @return the id
     */
    public long getId()
    {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(long id)
    {
        this.id = id;
    }

    /**
     * @return the no
     */
    public int getNo()
    {
        return no;
    }

    /**
     * @param no
     *            the no to set
     */
    public void setNo(int no)
    {
        this.no = no;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return the type
     */
    public String getType()
    {
        return type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * @return the relateNe
     */
    public String getRelateNe()
    {
        return relateNe;
    }

    /**
     * @param relateNe
     *            the relateNe to set
     */
    public void setRelateNe(String relateNe)
    {
        this.relateNe = relateNe;
    }

    /**
     * @return the nowValue
     */
    public int getNowValue()
    {
        return nowValue;
    }

    /**
     * @param nowValue
     *            the nowValue to set
     */
    public void setNowValue(int nowValue)
    {
        this.nowValue = nowValue;
    }

    /**
     * @return the baseValue
     */
    public int getBaseValue()
    {
        return baseValue;
    }

    /**
     * @param baseValue
     *            the baseValue to set
     */
    public void setBaseValue(int baseValue)
    {
        this.baseValue = baseValue;
    }

    /**
     * @return the voteValue
     */
    public int getVoteValue()
    {
        return voteValue;
    }

    /**
     * @param voteValue
     *            the voteValue to set
     */
    public void setVoteValue(int voteValue)
    {
        this.voteValue = voteValue;
    }

    /**
     * @return the policyItem
     */
    public String getPolicyItem()
    {
        return policyItem;
    }

    /**
     * @param policyItem
     *            the policyItem to set
     */
    public void setPolicyItem(String policyItem)
    {
        this.policyItem = policyItem;
    }

    @Override
    public int compareTo(StudyResultBean o)
    {

        // Compares the text of displayField followed by serviceId, so the order is lexicographic,
        // not numeric. With the same displayField, serviceId 10 sorts before 9. A null field adds
        // the text "null" rather than throwing.
        return (this.getDisplayField() + this.getServiceId()).compareTo(o.getDisplayField() + o.getServiceId());
    }

    public long getRealBizId()
    {
        return realBizId;
    }

    public void setRealBizId(long realBizId)
    {
        this.realBizId = realBizId;
    }

    public long getRealZoneId()
    {
        return realZoneId;
    }

    public void setRealZoneId(long realZoneId)
    {
        this.realZoneId = realZoneId;
    }

    public String getRealdevIp()
    {
        return realdevIp;
    }

    public void setRealdevIp(String realdevIp)
    {
        this.realdevIp = realdevIp;
    }

    public int getRealDevType()
    {
        return realDevType;
    }

    public void setRealDevType(int realDevType)
    {
        this.realDevType = realDevType;
    }

    @Override
    public int hashCode()
    {
        // Must stay consistent with equals, which compares only type. A null type hashes to 31 * 1
        // + 0 = 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        // A bean whose type is null equals only itself. Otherwise any bean with an equal type
        // matches, whatever its id, name or values.
        if (obj instanceof StudyResultBean && null != type)
        {
            StudyResultBean bean = (StudyResultBean) obj;
            if (type.equals(bean.getType()))
            {
                return true;
            }
        }
        return false;
    }

    public String getDeviceIp()
    {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    public Long getServiceId()
    {
        return serviceId;
    }

    public void setServiceId(Long serviceId)
    {
        this.serviceId = serviceId;
    }

    public String getDisplayField()
    {
        return displayField;
    }

    public void setDisplayField(String displayField)
    {
        this.displayField = displayField;
    }

    public String getParaUnit()
    {
        return paraUnit;
    }

    public void setParaUnit(String paraUnit)
    {
        this.paraUnit = paraUnit;
    }

    public String getNowParaUnit()
    {
        return nowParaUnit;
    }

    public void setNowParaUnit(String nowParaUnit)
    {
        this.nowParaUnit = nowParaUnit;
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

}
