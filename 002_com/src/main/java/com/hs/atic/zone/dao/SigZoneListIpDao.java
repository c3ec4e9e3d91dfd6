package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZoneListIpInfo;

import java.util.List;

/**
 * 分区白名单IPDao
 * 注意事项: 无
 */
public class SigZoneListIpDao
    extends BaseDao<ZoneListIpInfo, Long>
{
    
    public SigZoneListIpDao()
    {
        super(ZoneListIpInfo.class);
    }
    
    /**
     * <p>
     * 功能描述: 通过分区ID删除白名单
     * @param zoneId
     *            分区ID
     *            </p>
     */
    public void deleteIpByZoneId(Long zoneId)
    {
        String hql = "delete from ZoneListIpInfo where zoneId = ?";
        // Removes the zone's entire whitelist in one statement, bypassing the session.
        super.getHibernateTemplate().bulkUpdate(hql, new Object[] {zoneId});
    }

    /**
     * <p>
     * 功能描述: 根据分区查找IP段列表
     * @param zoneId
     *            分区ID
     * @return IP地址段列表
     *            </p>
     */
    public List<ZoneListIpInfo> getByZoneId(Long zoneId)
    {
        String hql = "from ZoneListIpInfo where zoneId = ?";
        return (List) super.getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * <p>
     * 功能描述: 删除白名单IP段
     * @param zoneId
     *            分区ID
     * @param startIp
     *            开始IP
     * @param endIp
     *            结束IP
     *            </p>
     */
    public void deleteByZoneIdAndStartIpAndEndIp(long zoneId, String startIp, String endIp)
    {
        String hql = "delete from ZoneListIpInfo where zoneId = ? and startIp = ? and endIp = ?";
        // Matches startIp and endIp as exact strings without convert2CompleteIp, so arguments must
        // be in the stored form.
        super.getHibernateTemplate().bulkUpdate(hql, new Object[] {zoneId, startIp, endIp});
    }

}
