/*
 * Hibernate access to ZoneIpInfo segments (zoneId, startIp, endIp), built on BaseDao. Every range
 * query passes the bounds through IPUtil4Atic.convert2CompleteIp and also binds the converted
 * lengths. As a result, the string comparisons on startIp and endIp only match stored values whose
 * length equals the converted input's. The overlap checks search all zones or all zones but one,
 * and the deletes run as bulk HQL statements without loading entities.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZoneIpInfo;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.List;

/**
 * sig分区IPDao
 */
public class SigZoneIpDao
    extends BaseDao<ZoneIpInfo, Long>
{
    
    public SigZoneIpDao()
    {
        super(ZoneIpInfo.class);
    }
    
    /**
     * 根据分区ID和起止IP获取IP段的方法注释
     * 
     * @param zoneId 分区ID
     * @param startIp 开始IP
     * @param endIp 结束IP
     * @return List<ZoneIpInfo> IP信息
     */
    public List<ZoneIpInfo> getZoneIpListByZoneIdAndStartIpAndEndIp(long zoneId, String startIp, String endIp)
    {
        // A segment matches when it lies inside the input range: startIp >= converted start and
        // endIp <= converted end, compared as strings.
        String hql =
            "from ZoneIpInfo zi where zi.zoneId = ? and zi.startIp >= ? and zi.endIp <= ? "
                + "and LENGTH(zi.startIp) = "
                + "? AND LENGTH(zi.endIp) = ?";
        // The parameters follow the order of the ? markers, with the two lengths taken from the
        // converted strings, not from the raw arguments.
        return (List) super.getHibernateTemplate()
            .find(hql, new Object[] {zoneId, IPUtil4Atic.convert2CompleteIp(startIp),
            IPUtil4Atic.convert2CompleteIp(endIp), (long)IPUtil4Atic.convert2CompleteIp(startIp).length(),
            (long)IPUtil4Atic.convert2CompleteIp(endIp).length()});
    }
    
    /**
     * 删除IP的方法注释
     * 
     * @param zoneId 分区ID
     * @param startIp 开始IP
     * @param endIp 结束IP
     */
    public void deleteByZoneIdAndStartIpAndEndIp(long zoneId, String startIp, String endIp)
    {
        // The condition is identical to getZoneIpListByZoneIdAndStartIpAndEndIp, so this removes
        // exactly the segments that method returns.
        String hql =
            "delete from ZoneIpInfo zi where zi.zoneId = ? and zi.startIp >= ? and zi.endIp <= ? "
                + "and LENGTH(zi.startIp) = "
                + "? AND LENGTH(zi.endIp) = ?";
        // bulkUpdate returns the number of deleted rows, which is ignored here.
        super.getHibernateTemplate()
            .bulkUpdate(hql, new Object[] {zoneId, IPUtil4Atic.convert2CompleteIp(startIp),
            IPUtil4Atic.convert2CompleteIp(endIp), (long)IPUtil4Atic.convert2CompleteIp(startIp).length(),
            (long)IPUtil4Atic.convert2CompleteIp(endIp).length()});
    }
    
    /**
     * 判断IP是否重叠的方法注释
     * 
     * @param startIp 开始IP
     * @param endIp 结束IP
     * @return boolean true 重叠，false 不重叠
     */
    public boolean isOverlapped(String startIp, String endIp)
    {
        // The three clauses match an existing segment that contains the start, contains the end,
        // or lies inside the input. Example with input 10..20: segments 5..12, 18..30 and 12..15
        // each match one clause, while 21..30 matches none.
        String hql =
            "from ZoneIpInfo zi where (( zi.startIp <= ? and zi.endIp >= ? ) or ( zi.startIp <= ? "
                + "and zi.endIp >= ? ) or ( zi.startIp >= ? and zi.endIp <= ? ))"
                + " and LENGTH(zi.startIp) = "
                + "? AND LENGTH(zi.endIp) = ?";
        // The binding order is start, start, end, end, start, end, then the two lengths.
        List<?> list =
            super.getHibernateTemplate()
                .find(hql,
                new Object[] {IPUtil4Atic.convert2CompleteIp(startIp), IPUtil4Atic.convert2CompleteIp(startIp),
                IPUtil4Atic.convert2CompleteIp(endIp), IPUtil4Atic.convert2CompleteIp(endIp),
                IPUtil4Atic.convert2CompleteIp(startIp), IPUtil4Atic.convert2CompleteIp(endIp),
                (long)IPUtil4Atic.convert2CompleteIp(startIp).length(),
                (long)IPUtil4Atic.convert2CompleteIp(endIp).length()});
        if (list != null && !list.isEmpty())
        {
            return true;
        }
        return false;
    }
    
    /**
     * 判断IP是否与其它分区重叠的方法注释
     * 
     * @param zoneId 排除的分区ID
     * @param startIp 开始IP
     * @param endIp 结束IP
     * @return boolean true 重叠，false 不重叠
     */
    public boolean isOverlappedExceptZoneId(long zoneId, String startIp, String endIp)
    {
        // This is the same overlap test as isOverlapped, restricted to segments of other zones.
        String hql =
            "from ZoneIpInfo zi where (( zi.startIp <= ? and zi.endIp >= ? ) or ( zi.startIp <= ? "
                + "and zi.endIp >= ? ) or ( zi.startIp >= ? and zi.endIp <= ? )) and zi.zoneId <> ?"
                + " and LENGTH(zi.startIp) = "
                + "? AND LENGTH(zi.endIp) = ?";
        // zoneId is the seventh parameter, matching the ? after the third clause.
        List<?> zoneIpList =
            super.getHibernateTemplate()
                .find(hql,
                new Object[] {IPUtil4Atic.convert2CompleteIp(startIp), IPUtil4Atic.convert2CompleteIp(startIp),
                IPUtil4Atic.convert2CompleteIp(endIp), IPUtil4Atic.convert2CompleteIp(endIp),
                IPUtil4Atic.convert2CompleteIp(startIp), IPUtil4Atic.convert2CompleteIp(endIp), zoneId,
                (long)IPUtil4Atic.convert2CompleteIp(startIp).length(),
                (long)IPUtil4Atic.convert2CompleteIp(endIp).length()});
        // 如果查询结果不为空，则说明IP段有重复
        if (zoneIpList != null && !zoneIpList.isEmpty())
        {
            return true;
        }
        return false;
    }
    
    /**
     * 根据IP段ID删除IP段
     * 
     * @param zoneIpId IP段ID
     */
    public void deleteById(Long zoneIpId)
    {
        // The row is deleted by id in the database without being loaded, unlike BaseDao.remove.
        String hql = "delete from ZoneIpInfo zi where zi.id = ?";
        super.getHibernateTemplate().bulkUpdate(hql, new Object[] {zoneIpId});
    }
    
    /**
     * 保存IP段
     * 
     * @param zoneIp IP段
     */
    public void saveZoneIp(ZoneIpInfo zoneIp)
    {
        // save attaches the given instance itself, unlike BaseDao.save, which merges and returns a
        // copy.
        super.getHibernateTemplate().save(zoneIp);
    }
    
    /**
     * 根据分区ID删除ip段
     * 
     * @param zoneId 分区ID
     */
    public void deleteByZoneId(long zoneId)
    {
        String hql = "delete from ZoneIpInfo zi where zi.zoneId = ?";
        super.getHibernateTemplate().bulkUpdate(hql, new Object[] {zoneId});
    }
    
    /**
     * 根据分区ID获取IP段
     * 
     * @param zoneId 分区ID
     * @return ip段列表
     */
    public List<ZoneIpInfo> getByZoneId(long zoneId)
    {
        String hql = "from ZoneIpInfo zi where zi.zoneId = ?";
        return (List) super.getHibernateTemplate().find(hql, new Object[] {zoneId});
    }
}
