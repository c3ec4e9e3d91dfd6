/*
 * Manages the IP entries configured for a zone (ZoneListIpInfo): lookups by zone, address and
 * mask, hard deletes, and bulk updates of the deployState and deleteFlag columns. Most queries
 * combine three attributes: ipType (0 or 1), the boolean deployState, and deleteFlag (0, or 1 once
 * a row is marked by updateFlagByRestful). For example, getIpInitDataByZoneId picks undeployed
 * unmarked rows and getIpInitUndoDataByZoneId picks deployed marked ones.
 * getZoneIpsForDeviceIpList ties this table to ZoneIpStatusInfo through its ipId column. HQL bulk
 * statements bypass the session, so entities already loaded keep their old field values.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;

public class ZoneListIpDao extends BaseDao<ZoneListIpInfo, Long> {

    public ZoneListIpDao() {
        super(ZoneListIpInfo.class);
    }
    public void deleteIpByZoneId(Long zoneId) {
        String hql = "delete from ZoneListIpInfo where zoneId = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneId });
    }
    /**
     * Removes entries by primary key; the list is bound as the named parameter ids, because
     * bulkUpdate only accepts positional values.
     */
    public void deleteIpByPkIds(List<Long> pkidList) {
    	String hql = "delete from ZoneListIpInfo where pkid in (:ids)";
     	InnerClassDelete innerClass = new InnerClassDelete(hql, pkidList);
     	super.getHibernateTemplate().execute(innerClass);
    }

    private static class InnerClassDelete implements HibernateCallback {
        private String hql;
        private List<Long> ids;

        public InnerClassDelete(String hql, List<Long> ids) {
            this.hql = hql;
            this.ids = ids;
        }
        public Object doInHibernate(Session session) {
            Query q = session.createQuery(hql);
            q.setParameterList("ids", ids);
            return q.executeUpdate();
        }
    }

    public List<ZoneListIpInfo> getByZoneId(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ?";
        return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    /**
     * Selects only the id column, so the list holds ids rather than entities.
     */
    public List<Long> getPkIdsByZoneId(Long zoneId) {
    	String hql = "select id from ZoneListIpInfo where zoneId = ?";
    	return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<ZoneListIpInfo> getZoneIpsForDeviceIpList(Long zoneId){
        // Keeps ipType 0 entries of the zone whose pkid appears as ipId in no ZoneIpStatusInfo row
        // for any device, that is, entries with no status record yet.
        String hql = "from ZoneListIpInfo where zoneId = ? and ipType = 0  and pkid not in(select ipId from ZoneIpStatusInfo) ";
        return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<ZoneListIpInfo> getByZoneIdAndState(Long zoneId) {
    	String hql = "from ZoneListIpInfo where zoneId = ? and deployState = true";
    	return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<ZoneListIpInfo> getByZoneIdAndFlag(Long zoneId) {
        // Same as getByZoneIdAndState, but also requires deleteFlag = 0, which leaves out entries
        // marked by updateFlagByRestful.
        String hql = "from ZoneListIpInfo where zoneId = ? and deployState = true and deleteFlag = 0";
        return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<ZoneListIpInfo> getByZoneIdAndIpType(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ? and ipType = 0 and deleteFlag = 0";
        return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    /**
     * Selects ipType 1 entries that carry deleteFlag = 1; getExcludeByZoneId below returns ipType
     * 1 entries whatever their flag.
     */
    public List<ZoneListIpInfo> getByExcludeIpAndDeleteFlag(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ? and ipType = 1 and deleteFlag = 1";
        return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<ZoneListIpInfo> getExcludeByZoneId(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ? and ipType = 1 ";
        return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<ZoneListIpInfo> getIpInitDataByZoneId(Long zoneId) {
        // Entries not yet deployed and not marked: deployState false with deleteFlag 0.
        String hql = "from ZoneListIpInfo where zoneId = ? and deployState = false and deleteFlag = 0";
        return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<ZoneListIpInfo> getIpInitUndoDataByZoneId(Long zoneId) {
        // The opposite pairing: deployed entries that are marked with deleteFlag 1.
        String hql = "from ZoneListIpInfo where zoneId = ? and deployState = true and deleteFlag = 1";
        return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }

    public List<ZoneListIpInfo> getIpUndoDataByZoneId(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ? and deleteFlag = 1";
        return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    public List<ZoneListIpInfo> getByZoneIdAndDeleteFlag(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ? and deleteFlag = 0";
        return (List) getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
    /**
     * The query has no ORDER BY, so when several unmarked ipType 0 rows share the address, the one
     * returned is whichever the database lists first; no match gives null.
     */
    public ZoneListIpInfo getByIpAndDeleteFlag(String zoneIp) {
        String hql = "from ZoneListIpInfo where zoneIp = ? and deleteFlag = 0  and ipType = 0";
        List<?>find = getHibernateTemplate().find(hql, new Object[] { zoneIp });
        if(null != find && !find.isEmpty()){
            return (ZoneListIpInfo) find.get(0);
        }
        return null;
    }
    public ZoneListIpInfo getByIpAndMask(String zoneIp,String mask) {
        String hql = "from ZoneListIpInfo where zoneIp = ? and intMask = ? and deleteFlag = 0  and ipType = 0";
        // The mask arrives as text and is parsed to the integer compared with intMask, e.g. "24"
        // becomes 24; a null or non-numeric mask throws NumberFormatException before any query
        // runs.
        List<?>result = getHibernateTemplate().find(hql, new Object[] { zoneIp , Integer.parseInt(mask) });
        if(result.isEmpty()){
            return null;
        }
        return (ZoneListIpInfo) result.get(0);
    }

    /**
    * @description : 寻找相同的特定地址
    * @param zoneIp
 * @param isIpv4
    * @return java.util.List<com.hs.atic.zone.model.ZoneListIpInfo>
    */
     public List<ZoneListIpInfo> findExistSigIp(String zoneIp, boolean isIpv4) {
         if (isIpv4) {
             String hql = "from ZoneListIpInfo where zoneIp = ? and ipType = ? and (intMask = ? or stringMask = ?)";
             return (List) getHibernateTemplate().find(hql, new Object[] {zoneIp, 0, 32,"255.255.255.255"});
         } else {
             String hql = "from ZoneListIpInfo where zoneIp = ? and ipType = ? and intMask = ?";
             return (List) getHibernateTemplate().find(hql, new Object[] {zoneIp, 0, 128});
         }

     }


     /**
    * @description : 寻找相同 ip 子网掩码
    * @param zoneIp
 * @param isIpv4
 * @param mask
    * @return java.util.List<com.hs.atic.zone.model.ZoneListIpInfo>
    */
     public List<ZoneListIpInfo> findExistByIpMask(String zoneIp, boolean isIpv4, int mask) {
         if (isIpv4) {
             // The prefix length is also converted with IPUtil4Atic.mask2ipMask, so rows that
             // store the mask only in stringMask still match; the IPv6 branch compares intMask
             // alone.
             String maskStr = IPUtil4Atic.mask2ipMask(""+mask);
             String hql = "from ZoneListIpInfo where zoneIp = ? and ipType = ? and (intMask = ? or stringMask = ?)";
             return (List) getHibernateTemplate().find(hql, new Object[] { zoneIp, 0, mask, maskStr});
         } else {
             String hql = "from ZoneListIpInfo where zoneIp = ? and ipType = ? and intMask = ?";
             return (List) getHibernateTemplate().find(hql, new Object[] { zoneIp, 0, mask});
         }
     }

     /**
    * @description : 查找相同的ip 子网掩码 去除特定的区域ID
    * @param zoneIp
 * @param isIpv4
 * @param mask
 * @param sourceZoneId
    * @return java.util.List<com.hs.atic.zone.model.ZoneListIpInfo>
    */
     public List<ZoneListIpInfo> findExistByIpMaskWithoutSourceZoneId(String zoneIp, boolean isIpv4, int mask, String sourceZoneId) {
         if (isIpv4) {
             String maskStr = IPUtil4Atic.mask2ipMask(""+mask);
             // Same match as findExistByIpMask, plus zoneId != sourceZoneId, which leaves out
             // entries of that zone.
             String hql = "from ZoneListIpInfo where zoneIp = ? and ipType = ? and (intMask = ? or stringMask = ?) and zoneId != ?";
             return (List) getHibernateTemplate().find(hql, new Object[] { zoneIp, 0, mask, maskStr, sourceZoneId});
         } else {
             String hql = "from ZoneListIpInfo where zoneIp = ? and ipType = ? and intMask = ? and zoneId != ?";
             return (List) getHibernateTemplate().find(hql, new Object[] { zoneIp, 0, mask, sourceZoneId});
         }
     }
    /**
     * Physically deletes every entry with this address in all zones, whereas updateFlagByRestful
     * only marks rows.
     */
    public void delZoneListIpByIp(String zoneIp) {
        String hql = "delete from ZoneListIpInfo where zoneIp = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] {zoneIp});
    }
    public void delZoneListIpByIp(String startIp, String endIp,Long zoneId) {
        String hql = "delete from ZoneListIpInfo where startIp = ? and endIp = ? and zoneId = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] {startIp,endIp,zoneId});
    }
    /**
     * Resets deployState to false for all entries of the zone without touching deleteFlag.
     */
    public void updateDeployStateByZoneId(Long zoneId) {
    	String hql = "update ZoneListIpInfo  set deployState = false  where zoneId = ?";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneId });
    }
    public void updateDeployStateById(Long pkid, boolean deployState) {
    	String hql = "update ZoneListIpInfo  set deployState = ?  where id = ?";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] { deployState, pkid });
    }
    /**
     * Marks every entry with this address, in every zone, with deleteFlag 1. The overloads below
     * set any flag value or narrow the match to one zone or one id.
     */
    public void updateFlagByRestful(String zoneIp) {
    	String hql = "update ZoneListIpInfo  set deleteFlag = 1  where zoneIp = ?";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneIp });
    }
    public void updateFlagByRestful(String zoneIp, int flag) {
    	String hql = "update ZoneListIpInfo  set deleteFlag = ?  where zoneIp = ?";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] { flag, zoneIp });
    }
    public void updateFlagByRestful(String zoneIp, int flag, long zoneId) {
        String hql = "update ZoneListIpInfo  set deleteFlag = ? where zoneIp = ? and zoneId = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { flag, zoneIp ,zoneId});
    }

    public void updateFlagByRestful(long id, int flag) {
        String hql = "update ZoneListIpInfo  set deleteFlag = ?  where id = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { flag, id });
    }

    /**
     * Marks every entry of the zone with deleteFlag 1, so getIpUndoDataByZoneId then returns all
     * of them.
     */
    public void updateFlagByRestful(Long zoneId) {
    	String hql = "update ZoneListIpInfo  set deleteFlag = 1  where zoneId = ?";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneId });
    }
    /**
     * Hibernate inserts the entity when it is transient and updates it when it already has an
     * identity, so new and existing entries share this path.
     */
    public void saveOrUpdate(ZoneListIpInfo info) {
    	getHibernateTemplate().saveOrUpdate(info);
    }
    /**
     * Unlike the HQL deletes, deleteAll removes the given entities one by one through the session.
     */
    public void deleteAll(List<ZoneListIpInfo> info) {
    	getHibernateTemplate().deleteAll(info);
    }
    public void delZoneListIpByIpAndZoneId(String zoneIp,long zoneId) {
        String hql = "delete from ZoneListIpInfo where zoneIp = ? and zoneId = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] {zoneIp,zoneId});
    }

    public void deleteZoneListIp(long zoneListIpId) {
        String hql = "delete from ZoneListIpInfo where id = ?";
        getHibernateTemplate().bulkUpdate(hql, new Object[] {zoneListIpId});
    }
}
