package com.hs.atic.zone.dao;

import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.zone.model.ZoneIpInfo;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: VSM分区IPDao
 */

public class ZoneIpDao
    extends CommonDaoImpl
{
    
    /**
     * hql查询出与分区ID对应的ip段
     * 
     * @param zoneId 分区ID
     * @return ip段列表
     */
    public List<ZoneIpInfo> findIpByZoneId(Long zoneId)
    {
        // A null id returns an empty list without querying.
        if (zoneId == null)
        {
            return new ArrayList<ZoneIpInfo>();
        }
        StringBuffer sql = new StringBuffer();
        sql.append("from ZoneIpInfo where zoneId = ?");
        Map<Integer, String> param = new HashMap<Integer, String>();
        // Parameters are passed as strings keyed by placeholder position, starting at 0.
        param.put(0, zoneId.toString());
        List<?> result = this.findByHql(sql.toString(), param);
        // A null result is mapped to an empty list, so callers never receive null.
        if (result == null)
        {
            return new ArrayList<ZoneIpInfo>();
        }
        return (List<ZoneIpInfo>)result;
    }
    
    /**
     * hql查询其它分区ID对应的ip段
     * 
     * @param zoneId 分区ID
     * @return ip段列表
     */
    public List<ZoneIpInfo> findIpNotThisZoneId(Long zoneId)
    {
        String zoneIdString = "";
        if (zoneId == null)
        {
            // A null id becomes "-1", so the query returns segments of every zone whose id is not
            // -1.
            zoneIdString = "-1";
        }
        else
        {
            zoneIdString = zoneId.toString();
        }
        StringBuffer sql = new StringBuffer();
        sql.append("from ZoneIpInfo where zoneId <> ?");
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, zoneIdString);
        List<?> result = this.findByHql(sql.toString(), param);
        if (result == null)
        {
            return new ArrayList<ZoneIpInfo>();
        }
        return (List<ZoneIpInfo>)result;
    }
    
    /**
     * hql 删除ip段by zoneId
     * 
     * @param zoneId 分区ID
     */
    public void deleteIpByZoneId(Long zoneId)
    {
        String hql = "delete from ZoneIpInfo where zoneId = ? ";
        // Bulk delete bypasses the session, and a null zoneId binds as a plain parameter.
        super.getHibernateTemplate().bulkUpdate(hql, new Object[] {zoneId});
    }
    
    /**
     * hql删除ip段
     * 
     * @param zoneId 分区ID
     * @param ip IP
     * @param mask 子网掩码
     */
    public void deleteIpByIp(Long zoneId, String ip, int mask)
    {
        // Requires an exact match on zone, zoneIp string and mask. No address conversion is
        // applied.
        String hql = "delete from ZoneIpInfo where zoneId = ? and zoneIp = ? and mask = ? ";
        super.getHibernateTemplate().bulkUpdate(hql, new Object[] {zoneId, ip, mask});
    }
    
    /**
     * 删除zoneIp by ip
     * 
     * @param ip ip
     */
    public void deleteIpByIp(String ip)
    {
        // Removes matching rows from every zone, not just one.
        String hql = "delete from ZoneIpInfo where zoneIp = ? ";
        super.getHibernateTemplate().bulkUpdate(hql, new Object[] {ip});
    }
    
    /**
     * hql 查找已存在的ipInfo,根据ip段
     * 
     * @param startIp 起始IP
     * @param endIp 结束IP
     * @return ip段列表
     */
    public List<ZoneIpInfo> findExistZoneIpInfobyIp(String startIp, String endIp)
    {
        String covertStartIp = IPUtil4Atic.convert2CompleteIp(startIp);
        String covertEndIp = IPUtil4Atic.convert2CompleteIp(endIp);
        
        StringBuffer sql = new StringBuffer();
        // This is interval overlap: an existing start at or below the new end and an existing end
        // at or above the new start. Example: existing 10..20 and new 15..30 gives 10<=30 and
        // 20>=15, so it matches. Only the start length is constrained.
        sql.append("from ZoneIpInfo where startIp<=? and endIp>=? and LENGTH(startIp)=?");
        Map<Integer, String> param = new HashMap<Integer, String>();
        // Position 0 binds the end and position 1 binds the start, matching the placeholders in
        // the query.
        param.put(0, covertEndIp);
        param.put(1, covertStartIp);
        param.put(2, String.valueOf(covertStartIp.length()));
        List<?> result = this.findByHql(sql.toString(), param);
        if (result == null)
        {
            return new ArrayList<ZoneIpInfo>();
        }
        return (List<ZoneIpInfo>)result;
    }
    
    /**
     * hql 查找已存在的ipInfo,根据起始ip和终止ip
     * 
     * @param zoneId 分区ID
     * @param startIp 起始IP
     * @param endIp 结束IP
     * @return ip段列表
     */
    public List<ZoneIpInfo> findIpbyStartIpAndEndIpExceptZoneId(Long zoneId, String startIp, String endIp)
    {
        String covertStartIp = IPUtil4Atic.convert2CompleteIp(startIp);
        String covertEndIp = IPUtil4Atic.convert2CompleteIp(endIp);
        String zoneIdString = "-1";
        if (zoneId != null)
        {
            zoneIdString = zoneId.toString();
        }
        StringBuffer sql = new StringBuffer();
        // The same overlap test as findExistZoneIpInfobyIp, restricted to other zones. A null id
        // excludes only zone "-1".
        sql.append("from ZoneIpInfo where zoneId<>? and startIp<=? and endIp>=? and LENGTH(startIp)=?");
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, zoneIdString);
        param.put(1, covertEndIp);
        param.put(2, covertStartIp);
        param.put(3, String.valueOf(covertStartIp.length()));
        List<?> result = this.findByHql(sql.toString(), param);
        if (result == null)
        {
            return new ArrayList<ZoneIpInfo>();
        }
        return (List<ZoneIpInfo>)result;
    }
    
    /**
     * 当插入一个分区时，该ip段的起始ip和结束ip是否已经在别的分区加入
     * 
     * @param startIp 起始IP
     * @param endIp 结尾IP
     * @return true-已有分区IP段与起始IP到结尾IP重叠；false-不存在重叠的分区IP段
     */
    public boolean isExistsIp(String startIp, String endIp)
    {
        // True if any stored segment in any zone overlaps the range.
        return this.findExistZoneIpInfobyIp(startIp, endIp).isEmpty() ? false : true;
    }
    
    /**
     * 通过IP获取分区ID
     * 
     * @param ip IP
     * @return 分区ID，未找到时为1
     */
    public long getZoneIdByIp(String ip)
    {
        // 1 is the zone returned when no segment contains the address. The bounds are compared as
        // addresses (an IPv4 address is stored in its short form, whose text order is not the
        // address order). If several segments contain it, the first row decides.
        List<?> result = this.findByHql("from ZoneIpInfo");
        for (Object row : result == null ? new ArrayList<Object>() : result)
        {
            ZoneIpInfo info = (ZoneIpInfo)row;
            if (IPUtil.isIpv6(info.getStartIp()) == IPUtil.isIpv6(ip)
                && IPUtil4Atic.isInIpRange(new String[] {info.getStartIp(), info.getEndIp()}, ip))
            {
                return info.getZoneId();
            }
        }
        return 1L;
    }
    
    /**
     * 根据IP区段和分区ID删除分区Ip,数字格式
     * 
     * @param ip IP
     * @param zoneId 分区ID
     */
    public void delZoneIpByIpAndZoneId(String ip, long zoneId)
    {
        // zoneIp is compared exactly as given, without convert2CompleteIp.
        String hql = "delete from ZoneIpInfo where zoneIp = ? and zoneId = ?";
        super.getHibernateTemplate().bulkUpdate(hql, new Object[] {ip, zoneId});
    }
     /**
     * 根据ID删除ZoneForm对应的信息
     * 
     * @param zoneIpForm  zoneIpForm
     */
    public void deleteZoneIpForm(ZoneIpForm zoneIpForm){
        String hql = "delete from ZoneIpInfo where id = ?";
        // zoneIpForm must not be null. Only its id is used.
        super.getHibernateTemplate().bulkUpdate(hql, new Object[] {zoneIpForm.getId()});
    } 
    /**
     * hql 查找已存在的ipInfo,根据起始ip和终止ip和分区ID
     * 
     * @param zoneId 分区ID
     * @param startIp 起始IP
     * @param endIp 结束IP
     * @return ip段列表
     */
    public List<ZoneIpInfo> findIpbyStartIpAndEndIpAndZoneId(Long zoneId, String startIp, String endIp)
    {
        String covertStartIp = IPUtil4Atic.convert2CompleteIp(startIp);
        String covertEndIp = IPUtil4Atic.convert2CompleteIp(endIp);
        // A null id becomes "-1", and with the equality test that matches only rows stored under
        // zone -1.
        String zoneIdString = "-1";
        if (zoneId != null)
        {
            zoneIdString = zoneId.toString();
        }
        StringBuffer sql = new StringBuffer();
        sql.append("from ZoneIpInfo where zoneId = ? and startIp<=? and endIp>=? and LENGTH(startIp)=?");
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, zoneIdString);
        param.put(1, covertEndIp);
        param.put(2, covertStartIp);
        param.put(3, String.valueOf(covertStartIp.length()));
        List<?> result = this.findByHql(sql.toString(), param);
        if (result == null)
        {
            return new ArrayList<ZoneIpInfo>();
        }
        return (List<ZoneIpInfo>)result;
    }

    /**
     * The zone's blocks that overlap startIp..endIp, as findIpbyStartIpAndEndIpAndZoneId selects them, but with the
     * addresses compared as numbers: that query compares them as text, which puts 198.18.249.64 above 198.18.249.127.
     *
     * @param zoneId 分区ID
     * @param startIp 起始IP
     * @param endIp 结束IP
     * @return ip段列表
     */
    public List<ZoneIpInfo> findIpOverlappingRange(Long zoneId, String startIp, String endIp)
    {
        List<ZoneIpInfo> blocks = new ArrayList<ZoneIpInfo>();
        for (ZoneIpInfo block : findIpByZoneId(zoneId))
        {
            if (IPUtil.isIpv6(block.getStartIp()) == IPUtil.isIpv6(startIp)
                && IPUtil.compareTo(block.getStartIp(), endIp) <= 0 && IPUtil.compareTo(block.getEndIp(), startIp) >= 0)
            {
                blocks.add(block);
            }
        }
        return blocks;
    }
}
