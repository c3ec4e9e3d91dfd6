/*
 * Reads and changes blacklist entries stored as two Hibernate entities, GloBlackListInfo and
 * GloBlackListIpInfo, using CommonDaoImpl's findByHql, findPage and getTotalCount, plus
 * HibernateTemplate bulkUpdate. Rows are filtered per device and carry a deleteFlag, where '1'
 * marks a row as removed while leaving it in the table, and most reads keep only '0'. Every query
 * binds positional parameters through a Map<Integer, String> whose 0-based keys must follow the
 * order of the '?' marks in the HQL. Blacklist ips are passed through
 * IPUtil4Atic.convert2CompleteIp both when saved and when used as a paging filter, so stored and
 * searched forms match.
 */
package com.hs.vsm.secservice.neglobal.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class GloBlackListDAO extends CommonDaoImpl
{
	
    /**
     * Largest number of ips placed in one IN list by getByIps; each batch query then carries this
     * many ip placeholders plus one for deviceId.
     */
    private int ipMaxSizeOneQuery=1000;

    /**
     * Marks the row with this pkid as removed by setting deleteFlag to '1' instead of deleting it.
     * Reads that do not filter on deleteFlag, such as get and queryByDeviceId, still return it,
     * and deleteFlagData can later delete it physically.
     */
    public void remove(long id) {
        String hql = "update GloBlackListInfo set deleteFlag='1' where pkid = ? ";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { new Long(id) });
    }

    /**
     * Looks up by pkid whatever the deleteFlag; returns the first match, or null for a null id or
     * no match.
     */
    public GloBlackListInfo get(Long id) {
        if (id == null){
            return null;
        }
        String hql = "from GloBlackListInfo where pkid = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, id.toString());
        List<?> blackList = findByHql(hql, param);
        if (blackList != null && !blackList.isEmpty()){
            return (GloBlackListInfo) blackList.get(0);
        }else{
            return null;
        }
    }

    /**
     * Returns the device's unflagged rows with exactly this ip, which is not normalised here. A
     * null or empty ip returns an empty list without querying. deviceId must be non-null because
     * contains is called on it.
     */
    public List<GloBlackListInfo> getByIp(String blacklistIp,String deviceId) {
        if(AticUtil.isNull(blacklistIp)){
            return new ArrayList<GloBlackListInfo>();
        }
        
        // Only the first entry of a comma-separated device list is used, e.g. "7,9" queries device
        // "7".
        if(deviceId.contains(",")){
        	String[] getDeviceId =  deviceId.split(",");
        	deviceId = getDeviceId[0];
        }

        Map<Integer, String> params = new HashMap<Integer, String>();
        String hql = "from GloBlackListInfo where deviceId = ?  and blacklistIp = ? and deleteFlag= '0' ";
        params.put(0, deviceId);
        params.put(1, blacklistIp);
        logger.info("query blacklist data hql :" + hql);
        List<?> result = findByHql(hql, params);
        if (result != null && !result.isEmpty())
        {
            return (List<GloBlackListInfo>) result;
        }
        else
        {
            return new ArrayList<GloBlackListInfo>();
        }

    }

    /**
     * Builds one placeholder per comma-separated id, e.g. "3,5" gives "pkid in ( ?,? )" with
     * {0:"3",1:"5"}. The ids are not trimmed, so "3, 5" binds " 5". Returns an empty list, not
     * null, when nothing matches, and ignores deleteFlag.
     */
    public List<GloBlackListInfo> getByIds(String id) {
        if(AticUtil.isNull(id)){
            return new ArrayList<GloBlackListInfo>();
        }
        String[] idStrings = id.split(",");
        StringBuffer hql = new StringBuffer();
        Map<Integer, String> pararms = new HashMap<Integer, String>();
        hql.append("from GloBlackListInfo where pkid in ( ");
        for (int i = 0; i < idStrings.length; i++) {
            pararms.put(i, idStrings[i]);
            if (0 == i) {
                hql.append('?');
            }
            else {
                hql.append(",? ");
            }
        }
        hql.append(')');
        List<?> result = findByHql(hql.toString(), pararms);
        if (result != null && !result.isEmpty()) {
            return (List<GloBlackListInfo>) result;
        }
        else {
            return new ArrayList<GloBlackListInfo>();
        }
    }

    /**
     * Normalises each entry's blacklistIp in place before saveOrUpdate, so stored values compare
     * equal to the normalised ip used in queryByPage's filter.
     */
    public void save(List<GloBlackListInfo> glListInfos) {
        for (GloBlackListInfo gloBlackListInfo : glListInfos)
        {
        	gloBlackListInfo.setBlacklistIp(IPUtil4Atic.convert2CompleteIp(gloBlackListInfo.getBlacklistIp()));
        	saveOrUpdate(gloBlackListInfo);
        }
    }

    /**
     * Builds one WHERE clause from conditionMap, counts it, adds an optional validated ORDER BY,
     * then fetches a single page. Returns null when conditionMap has no deviceId key.
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {

        Paging page = new Paging();

        Map<Integer, String> queryMap = new HashMap<Integer, String>();

        String hql = "from GloBlackListInfo where (1=1) and deleteFlag='0'";
        String hql4Count = "select count(*) as rowCount ";

        // index is the next placeholder position. With deviceId "4" and an ip given, queryMap
        // becomes {0:"4",1:normalised ip}; without a device filter the ip takes key 0.
        int index = 0;
        String deviceId = conditionMap.get("deviceId");
        if(deviceId == null) {
        	return null;
        }
        if(deviceId.contains(",")){
        	String[] getDeviceId =  deviceId.split(",");
        	deviceId = getDeviceId[0];
        }
        // If the first comma-separated element is empty, as for ",5", no device condition is added
        // and rows of every device match.
        if(null != deviceId && !"".equals(deviceId)) {
            hql += " and deviceId = ? ";
            queryMap.put(index++, deviceId);
        }

        String blacklistIp = conditionMap.get("blacklistIp");
        if(!AticUtil.isNull(blacklistIp)) {
            hql += " and blacklistIp = ? ";
            queryMap.put(index, IPUtil4Atic.convert2CompleteIp(blacklistIp.trim()));
        }

        // The count reuses the WHERE clause before any ORDER BY is added, e.g. "select count(*) as
        // rowCount from GloBlackListInfo where (1=1) and deleteFlag='0' and deviceId = ? ", and
        // binds the same queryMap.
        hql4Count += hql;
        Long count = getTotalCount(hql4Count, queryMap);

        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        // sortName and sortType are concatenated into the HQL, so they are used only after
        // checkParams accepts them; otherwise no ORDER BY is added. Any casing of blacklistIp is
        // rewritten to the property spelling, e.g. "BLACKLISTIP" becomes "blacklistIp".
        if(checkParams(sortName,sortType)){
            if(sortName.equalsIgnoreCase("blacklistIp")) {
                sortName = "blacklistIp";
            }
            hql += " order by " + sortName + " " + sortType;
        }

        List<?> result = findPage(hql,start, pageSize,queryMap);

        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }
    
    /**
     * Accepts a sort only when both values are non-empty, the name holds only letters, digits, '_'
     * or '|', and the trimmed type equals asc or desc in any case. For example "pkid" with " DESC
     * " passes, and the untrimmed type is what gets appended.
     */
    private boolean checkParams(String name,String type){
        if(AticUtil.isNull(type) || AticUtil.isNull(name)){
            return false;
        }
        String regular="^[A-Za-z0-9|_]+$";
        if(!Pattern.matches(regular, name)){
            return false;
        }
        if(!(type.trim().equalsIgnoreCase("desc") || type.trim().equalsIgnoreCase("asc"))){
            return false;
        }
        return true;
    }

    /**
     * Returns rows having this ip whose pkid differs from id, regardless of deleteFlag. The IN
     * list holds one placeholder, so the ip string is compared as a single value and is not split
     * on commas.
     */
    public List<GloBlackListInfo> getByIpAndId(String blacklistIp, Long id) {
        if(AticUtil.isNull(blacklistIp)){
            return new ArrayList<GloBlackListInfo>();
        }
        String hql = "from GloBlackListInfo where pkid<>? and blacklistIp in( ? )";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(id));
        param.put(1, blacklistIp);
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty())
        {
            return (List<GloBlackListInfo>) result;
        }
        else
        {
            return new ArrayList<GloBlackListInfo>();
        }

    }

    /**
     * Returns every row of the device, flagged or not, ordered by the id property. Returns null
     * rather than an empty list when none match, unlike getByIp.
     */
    public List<GloBlackListInfo> queryByDeviceId(String deviceId) {
        if(deviceId == null) return null;
        String hql = "from GloBlackListInfo where deviceId = ? order by id asc";
        logger.info("query need deploy blacklist ip hql :" + hql);
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId);
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty())
        {
            return (List<GloBlackListInfo>) result;
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns only the device's rows already flagged '1', or null when there are none.
     */
    public List<GloBlackListInfo> queryByDelDeviceId(String deviceId) {
        if(deviceId == null) return null;
        String hql = "from GloBlackListInfo where deviceId = ? and deleteFlag ='1' ";
        logger.info("query need delete deleteflag = 1 blacklist ip hql :" + hql);
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId);
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty())
        {
            return (List<GloBlackListInfo>) result;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Same filter as queryAllBlacklists but without an ORDER BY; returns null when the device has
     * no unflagged rows.
     */
    public List<GloBlackListInfo> queryByDelDeviceIdAndDelFlag(String deviceId) {
   	String hql = "";
        if(deviceId == null) return null;
	hql = "from GloBlackListInfo where deviceId = ? and deleteFlag ='0' ";
	logger.info("query need delete deleteflag = 0 blacklist ip hql :" + hql);
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId);
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty())
        {
            return (List<GloBlackListInfo>) result;
        }
        else
        {
            return null;
        }
    }
    
    
    /**
     * GloBlackListIpInfo counterpart of queryByDelDeviceIdAndDelFlag: unflagged rows for the
     * device, or null.
     */
    public List<GloBlackListIpInfo> findByDelDeviceIdAndDelFlag(String deviceId) {
    	String hql = "";
     if(deviceId == null) return null;
	hql = "from GloBlackListIpInfo where deviceId = ? and deleteFlag ='0' ";
	logger.info("query need delete deleteflag = 0 blacklist ip hql :" + hql);
     Map<Integer, String> param = new HashMap<Integer, String>();
     param.put(0, deviceId);
     List<?> result = findByHql(hql, param);
     if (result != null && !result.isEmpty())
     {
         return (List<GloBlackListIpInfo>) result;
     }
     else
     {
         return null;
     }
 }
    
    

    /**
     * Same effect as remove; the primitive id is autoboxed to Long for the parameter array.
     */
    public void updateFlag(long id) {
        String hql = "update GloBlackListInfo set deleteFlag = '1' where pkid = ?  ";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { id });
    }
    
    /**
     * Flags by the id property instead of pkid.
     */
    public void updateNewFlag(long id){
	        String hql = "update GloBlackListInfo set deleteFlag = '1' where id = ?  ";
	        getHibernateTemplate().bulkUpdate(hql, new Object[] { id });
    }


    
    /**
     * Flags only the device's rows whose deployState is 'SUCCESS'. Rows in other states are left
     * for clearAllIpsubListData, which deletes exactly those.
     */
    public void updateFlagByDeviceId(String deviceid) {
        String hql = "update GloBlackListInfo set deleteFlag = '1' where deviceId = ? and deployState = 'SUCCESS' ";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { deviceid });
    }

    
    /**
     * Sets deleteFlag '1' on the GloBlackListIpInfo row with this pkid.
     */
    public void updateIpListFlag(long id) {
        String hql = "update GloBlackListIpInfo set deleteFlag = '1' where pkid = ?  ";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { id });
    }
    
    /**
     * Physically deletes the row only if it is already flagged, so remove or updateFlag must run
     * first; otherwise no row is affected.
     */
    public void deleteFlagData(long id) {
        String hql = "delete from GloBlackListInfo where pkid = ? and deleteFlag = '1' ";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { id });
    }
    
    /**
     * Same as deleteFlagData but matches on the id property.
     */
    public void deleteNewFlagData(long id) {
        String hql = "delete from GloBlackListInfo where id = ? and deleteFlag = '1' ";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { id });
    }

    /**
     * Looks up several comma-separated ips for one device in batches, returning all matches
     * concatenated. The device id is used as given and is not reduced to its first comma entry.
     */
    public List<GloBlackListInfo> getByIps(String blacklistIps,String deviceId){
        List<GloBlackListInfo> result = new ArrayList<GloBlackListInfo>();
        if (AticUtil.isNull(blacklistIps)){
            return result;
        }
        String[] blacklistIp = blacklistIps.split(",");
        StringBuffer ipSet = new StringBuffer();
        // query the ips in batches of at most ipMaxSizeOneQuery
        int queryIndex = ipMaxSizeOneQuery - 1;
        // queryIndex is the position of the last ip in the current batch: 999, 1999, and so on.
        // With 2500 ips, queries run at i=999 (ips 0–999), i=1999 and i=2499 (the last 500), and
        // ipSet is reset after each.
        for(int i=0; i<blacklistIp.length; i++){
            if(0 == ipSet.length()){
                ipSet.append(blacklistIp[i]);
            } else{
                ipSet.append("," + blacklistIp[i]);
            }
            if( i == (blacklistIp.length -1) || i == queryIndex){
                StringBuffer hql = new StringBuffer("from GloBlackListInfo where blacklistIp in (");
                // conHqlByParam must run before the closing clause is appended, since its map puts
                // deviceId at the key right after the ips, matching the trailing "deviceId = ?".
                Map<Integer, String> params = conHqlByParam(hql,ipSet.toString(),deviceId);
                hql.append(") and deleteFlag <> 1 and deviceId = ? ");
                result.addAll(findByHql(hql.toString(), params));
                ipSet = new StringBuffer();
                queryIndex += ipMaxSizeOneQuery;
            }
        }
        return result;
    }

    /**
     * Appends one placeholder per ip to hql and returns the positional parameters,
     * with deviceId after the ips.
     */
    private Map<Integer, String> conHqlByParam(StringBuffer hql, String ips, String deviceId){
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // ipSet was joined with commas from a comma split, so splitting again yields the same
        // entries and one placeholder each.
        String[] ipList = ips.split(",");
        for(int i=0; i<ipList.length; i++){
            if(0 == i){
                hql.append('?');
            }else{
                hql.append(",?");
            }
            queryMap.put(i,ipList[i]);
        }
        // deviceId takes the key equal to the batch size, e.g. three ips use keys 0–2 and deviceId
        // key 3.
        queryMap.put(ipList.length, deviceId);
        return queryMap;
    }
    
    
	/**
	 * Returns the device's unflagged rows ordered by pkid, or null when there are none or deviceId
	 * is null.
	 */
	public List<GloBlackListInfo> queryAllBlacklists(String deviceId) {
		if (deviceId == null) {
			return null;
		}
		String hql = "from GloBlackListInfo where deviceId = ? and deleteFlag ='0' order by pkid asc";
		logger.info("query need deploy blacklist ip hql :" + hql);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		List<?> result = findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (List<GloBlackListInfo>) result;
		} else {
			return null;
		}
	}
	
	
	/**
	 * Counts the device's unflagged rows; returns 0 for a null deviceId without querying.
	 */
	public int queryAllBlackCount(String deviceId) {
		if (deviceId == null) {
			return 0;
		}
		String hql = "select count(*) as rowCount from GloBlackListInfo where deviceId = ? and deleteFlag ='0'";
		logger.info("query need deploy blacklist ip hql :" + hql);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		Long count = getTotalCount(hql, param);
		return count.intValue();
	}
	
    
    /**
     * Pages GloBlackListIpInfo rows for a device. When an ip is given, it is first located in a
     * GloBlackListInfo range, and that row's id is used as the pkid filter. queryMap drives the
     * count and page queries, while queryMap2 drives the range lookup, each with its own index.
     */
    public Paging queryByPageNew(Map<String, String> conditionMap, int start, int pageSize) {

        Paging page = new Paging();

        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        Map<Integer, String > queryMap2 = new HashMap<Integer, String>();
        
        String hql = "from GloBlackListIpInfo where (1=1) and deleteFlag='0'";
        String hql2 = "select id from GloBlackListInfo where (1=1) and deleteFlag = '0'";
        String hql4Count = "select count(*) as rowCount ";
                
        int index = 0;
        int index1 = 0;
        String deviceId = conditionMap.get("deviceId");
        if(deviceId == null) {
        	return null;
        }
        
        if(deviceId.contains(",")){
        	String[] getDeviceId =  deviceId.split(",");
        	deviceId = getDeviceId[0];
        }
        
        // The device condition goes into both queries, taking key 0 in both maps.
        if(null != deviceId && !"".equals(deviceId)) {
            hql += " and deviceId = ? ";
            hql2 += " and deviceId = ? ";
            queryMap.put(index++, deviceId);
            queryMap2.put(index1++, deviceId);
        }

        String blacklistIp = conditionMap.get("blacklistIp");
        if(!AticUtil.isNull(blacklistIp)) {
        	// Finds GloBlackListInfo ids on the device whose startIp is at most and endIp at least
        	// the normalised ip; the same value is bound twice. When several match, only the first
        	// is used.
        	String newBlackIp = IPUtil4Atic.convert2CompleteIp(blacklistIp);
        	hql2 += " and startIp <=  ?  and  endIp >= ? ";
        	queryMap2.put(index1++, newBlackIp);
            queryMap2.put(index1++, newBlackIp);
            List<Long> ids = this.findByHql(hql2, queryMap2);
            // When no range contains the ip, -1 is bound, so the page holds only a row whose pkid
            // is -1.
            Long newId = -1L;
            if(null != ids && !ids.isEmpty()){
            	newId = ids.get(0);
            }
            hql += "and pkid = ?";
            // index is 1 after a device filter, so pkid binds at key 1; without one it binds at
            // key 0.
            queryMap.put(index, newId.toString());
        }

        hql4Count += hql;
        Long count = getTotalCount(hql4Count, queryMap);

        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        // Same sort validation as checkParams, applied inline before concatenating into the HQL.
        if(!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            String regular="^[A-Za-z0-9|_]+$";
            if(Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc"))){
                if(sortName.equalsIgnoreCase("blacklistIp")) {
                    sortName = "blacklistIp";
                } 
                hql += " order by " + sortName + " " + sortType;
            }
        }

        List<?> result = findPage(hql,start, pageSize,queryMap);

        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }
    
    /**
     * Deletes the GloBlackListIpInfo row by pkid whatever its deleteFlag.
     */
    public void clearIpListData(Long id) {
        String hql = "delete from GloBlackListIpInfo where pkid =  ? ";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { id });
    }
    
    
    /**
     * Deletes every GloBlackListIpInfo row of the device, flagged or not.
     */
    public void clearAllIpListData(String deviceid) {
        String hql = "delete from GloBlackListIpInfo where deviceId = ? ";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { deviceid });
    }
    
    /**
     * Deletes every GloBlackListInfo row of the device, flagged or not.
     */
    public void clearAllListData(String deviceid) {
        String hql = "delete from GloBlackListInfo where deviceId = ? ";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { deviceid });
    }
    
    
    /**
     * Deletes the row with this id unless its deployState is 'SUCCESS'.
     */
    public void clearIpsubListData(Long id){
    	String hql = "delete from GloBlackListInfo where id= ? and deployState != 'SUCCESS'";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] {id});
    }
    
    /**
     * Deletes the device's rows not in deployState 'SUCCESS', the complement of the rows flagged
     * by updateFlagByDeviceId.
     */
    public void clearAllIpsubListData(String deviceid){
    	String hql = "delete from GloBlackListInfo where deviceId= ? and deployState != 'SUCCESS'";
    	getHibernateTemplate().bulkUpdate(hql, new Object[] {deviceid});
    }
    
    /**
     * Returns rows with this id whatever their deployState or deleteFlag, or null when none. id
     * must be non-null because toString is called on it.
     */
    public List<GloBlackListInfo> findUndeploy(Long id){
    	String hql=" from GloBlackListInfo where id = ?";
    	Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, id.toString());
		List<?> result = findByHql(hql, param);
		if(result != null && !result.isEmpty()){
			return (List<GloBlackListInfo>) result;
		}else{
			return null;
		}
    }
    
    /**
     * Like getByIds for GloBlackListIpInfo, but only null is short-circuited: an empty string
     * still queries "pkid in (?)" with one empty parameter.
     */
    public List<GloBlackListIpInfo> getByIpLists(String id) {
        if(null==id){
            return new ArrayList<GloBlackListIpInfo>();
        }
        String[] ids = id.split(",");
        StringBuffer hql = new StringBuffer();
        hql.append("from GloBlackListIpInfo where pkid in (");
        Map<Integer,String> params = new HashMap<Integer, String>();
        for (int i = 0; i < ids.length; i++) {
            params.put(i, ids[i]);
            if(0==i){
                hql.append("?");
            }else{
                hql.append(",?");
            }
        }
        hql.append(")");
        List<?> result = findByHql(hql.toString(), params);
        if (result != null && !result.isEmpty()) {
            return (List<GloBlackListIpInfo>) result;
        }
        else
        {
            return new ArrayList<GloBlackListIpInfo>();
        }
    }
    
    
    /**
     * deleteFlag is bound as the parameter "0" rather than written as a literal; the Long device
     * id is bound as its decimal string.
     */
    public List<GloBlackListIpInfo> queryAllIpList(Long deviceId) {
        if(deviceId == null) return null;
        String hql = "from GloBlackListIpInfo where deviceId = ? and deleteFlag = ? order by pkid asc";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());
        param.put(1, "0");
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty())
        {
            return (List<GloBlackListIpInfo>) result;
        }else
        {
            return null;
        }
    }
    
    
    
    
    
    /**
     * Looks up the GloBlackListIpInfo row by pkid whatever its deleteFlag; null for a null id or
     * no match.
     */
    public GloBlackListIpInfo getIpList(Long id) {
        if (id == null){
            return null;
        }
        String hql = "from GloBlackListIpInfo where pkid = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, id.toString());
        List<?> blackList = findByHql(hql, param);
        if (blackList != null && !blackList.isEmpty()){
            return (GloBlackListIpInfo) blackList.get(0);
        }else{
            return null;
        }
    }
    
    
    /**
     * Copies maskType, blacklistIp, intMask, startIp and endIp of each device row, flagged or not
     * and ordered by startIp, into a new GloBlackListIpForm. Returns null, not the prepared empty
     * list, when there are no rows.
     */
    public List<GloBlackListIpForm> queryAllIp(Long deviceId) {
    	
    	List<GloBlackListIpForm> gloListIpFormList = new ArrayList<GloBlackListIpForm>();
    	
        if(deviceId == null) return null;
        String hql = "from GloBlackListIpInfo where deviceId = ? order by startIp asc";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());
        List<GloBlackListIpInfo> result = findByHql(hql, param);
        if (result != null && !result.isEmpty())
        {

        	for(GloBlackListIpInfo gIpInfo : result)
        	{
        		GloBlackListIpForm gloIpForm = new GloBlackListIpForm();
        		gloIpForm.setMaskType(gIpInfo.getMaskType());
        		gloIpForm.setBlacklistIp(gIpInfo.getBlacklistIp());
        		gloIpForm.setIntMask(gIpInfo.getIntMask());
        		gloIpForm.setStartIp(gIpInfo.getStartIp());
        		gloIpForm.setEndIp(gIpInfo.getEndIp());
        		gloListIpFormList.add(gloIpForm);
        	}

            return gloListIpFormList;
        }else
        {
            return null;
        }
    }
    
}
