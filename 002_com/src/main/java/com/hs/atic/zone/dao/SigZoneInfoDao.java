package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZoneInfo;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;

import java.util.List;

/**
 * 功能描述: 分区信息
 * 注意事项: 无
 */
public class SigZoneInfoDao
    extends BaseDao<ZoneInfo, Long>
{
    
    public SigZoneInfoDao()
    {
        super(ZoneInfo.class);
    }
    
    /**
     * @Title: findZoneInfoByZoneDesc
     * @Description: 根据分区描述查询
     * @param zoneDesc 分区描述
     * @return List<ZoneInfo> 分区信息
     */
    public List<ZoneInfo> findZoneInfoByZoneDesc(String zoneDesc)
    {
        String hql = "from ZoneInfo zi where zi.zoneDesc = ?";
        return (List) super.getHibernateTemplate().find(hql, zoneDesc);
    }
    
    /**
     * @Title: findZoneInfoByZoneDescExcepteZoneId
     * @Description: 根据分区描述查询，排除指定分区ID
     * @param zoneId 分区ID
     * @param zoneDesc 分区描述
     * @return List<ZoneInfo> 分区信息
     */
    public List<ZoneInfo> findZoneInfoByZoneDescExcepteZoneId(long zoneId, String zoneDesc)
    {
        String hql = "from ZoneInfo zi where zi.zoneDesc = ? and zi.zoneId <> ?";
        // Values bind in placeholder order: description first, then the zone id to exclude.
        Object[] objArr = {zoneDesc, zoneId};
        return (List) super.getHibernateTemplate().find(hql, objArr);
    }
    
    /**
     * @Title: findZoneInfoByZoneName
     * @Description: 根据分区名称查询
     * @param zoneName 分区名
     * @return List<ZoneInfo> 分区信息
     */
    public List<ZoneInfo> findZoneInfoByZoneName(String zoneName)
    {
        String hql = "from ZoneInfo zi where zi.zoneName = ?";
        return (List) super.getHibernateTemplate().find(hql, zoneName);
    }
    
    /**
     * @Title: getZoneCounts
     * @Description: 获取分区个数
     * @return int 分区个数
     */
    public int getZoneCounts()
    {
        String hql = "from ZoneInfo";
        // Passes plain "from ZoneInfo". getRowCountByHsql turns this into "select count(*) AS
        // rowCount from ZoneInfo".
        return this.getRowCountByHsql(hql);
    }
    
    /**
     * @Title: deleteById
     * @Description: 根据ID删除
     * @param zoneId 分区ID
     */
    public void deleteById(Long zoneId)
    {
        // Goes through remove, which loads the zone and then deletes that instance.
        remove(zoneId);
    }
    
    /**
     * @Title: saveZoneInfo
     * @Description: 保存分区
     * @param zoneInfo 分区
     */
    public ZoneInfo saveZoneInfo(ZoneInfo zoneInfo)
    {
        // save assigns the generated identifier to this same instance, so the argument itself is
        // returned, now carrying its id.
        super.getHibernateTemplate().save(zoneInfo);
        return zoneInfo;
    }
    
    /**
     * @Title: getByZoneId
     * @Description: 根据分区ID获取
     * @param zoneId 分区ID
     */
    public ZoneInfo getByZoneId(Long zoneId)
    {
        String hql = "from ZoneInfo where zoneId = ?";
        List<ZoneInfo> result = (List) super.getHibernateTemplate().find(hql, zoneId);
        // Never returns null. A missing zone yields a new, empty ZoneInfo, so callers cannot
        // detect absence by a null check.
        return result.isEmpty() ? new ZoneInfo() : result.get(0);
    }
    
    /**
     * @Title: getAllSigZone
     * @Description: 获取sig分区
     * @return List<ZoneInfo> sig分区
     */
    public List<ZoneInfo> getAllSigZone()
    {
        String hql = "from ZoneInfo where zoneType = ? ";
        return (List) super.getHibernateTemplate().find(hql, ZoneConstants.ZONE_TYPE_SIG);
    }
    
    /**
     * @Title: getByZoneNameAndDesc
     * @Description: 根据分区名字和描述获取分区
     * @param sigZoneName 分区名字
     * @param sigZoneDesc 分区描述
     * @return List<ZoneInfo> sig分区
     */
    public List<ZoneInfo> getByZoneNameAndDesc(String sigZoneName, String sigZoneDesc)
    {
        String hql = "from ZoneInfo where zoneType = ? and zoneName = ? and zoneDesc = ?";
        // All three values must match exactly, and only zones of type ZONE_TYPE_SIG are
        // considered.
        Object[] objArr = {ZoneConstants.ZONE_TYPE_SIG, sigZoneName, sigZoneDesc};
        return (List) super.getHibernateTemplate().find(hql, objArr);
    }
}
