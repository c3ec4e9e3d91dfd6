/*
 * Stores and looks up global whitelist entries held in two Hibernate entities: GloWhiteListInfo
 * rows, addressed by wid or by id, and GloWhiteListIpInfo rows, addressed by pkid. Queries bind
 * positional parameters as strings in a map keyed from 0 and run them through the inherited
 * findByHql, findPage and getTotalCount, while updates and deletes go straight to the
 * HibernateTemplate bulkUpdate. Removal often happens in two steps: the update methods set
 * deleteFlag to '1', and some delete methods remove only rows already flagged. Many listing
 * queries keep only deleteFlag '0' rows. IPs are run through IPUtil4Atic.convert2CompleteIp both
 * when saved and before they are compared, so stored and queried forms are built the same way.
 */
package com.hs.vsm.secservice.neglobal.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class GloWhiteListDAO extends CommonDaoImpl {
	/**
	 * Largest number of IPs placed in one IN clause by getByIps; longer lists are split into
	 * batches of this size.
	 */
	private int ipMaxSizeOneQuery = 1000;

	/**
	 * Hard delete by wid, whatever the row's deleteFlag.
	 */
	public void remove(long id) {
		String hql="delete from GloWhiteListInfo where wid = ? ";
		this.getHibernateTemplate().bulkUpdate(hql, id);
	}
	
	/**
	 * Returns the first row matching wid, or null when id is null or nothing matches.
	 */
	public GloWhiteListInfo get(Long id) {
		if(id==null)return null;
    	String hql = "from GloWhiteListInfo where wid = ? " ;
    	Map<Integer, String> param = new HashMap<Integer, String>();
    	param.put(0,id.toString());
		List<?> blackList = this.findByHql(hql, param);
		if (blackList != null && !blackList.isEmpty()) {
			return (GloWhiteListInfo)blackList.get(0);
		}else{
			return null;
		}
	}
	public List<GloWhiteListInfo> getByIp(String whitelistIp,String deviceId) {
		// A blank IP gives an empty list rather than null, so callers can loop over the result
		// directly.
		if(AticUtil.isNull(whitelistIp))return new ArrayList<GloWhiteListInfo>();
		// Only the first device of a comma-separated value is queried, e.g. "7,9" becomes "7".
		if(deviceId.contains(",")){
			String[] getDeviceId = deviceId.split(",");
			deviceId = getDeviceId[0];
		}
		Map<Integer, String> param = new HashMap<Integer, String>();
		String hql = "from GloWhiteListInfo where deviceId = ? and whitelistIp = ? and deleteFlag = '0' " ;
		param.put(0, deviceId);
		param.put(1, whitelistIp);
		logger.info("query whitelist ip hql : " + hql);
		List<?> result = this.findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (List<GloWhiteListInfo>)result;
		}else{
			return new ArrayList<GloWhiteListInfo>();
		}
	}
	
	public List<GloWhiteListInfo> getByIds(String id) {
		if(AticUtil.isNull(id))return new ArrayList<GloWhiteListInfo>();
		String[] ids = id.split(",");
		StringBuffer hql = new StringBuffer();
		Map<Integer, String> param = new HashMap<Integer, String>();
    	// One placeholder per comma-separated id, e.g. "3,5" gives "wid in (?,?)" with parameters
    	// {0:"3", 1:"5"}.
    	hql.append("from GloWhiteListInfo where wid in (");
    	for(int i = 0; i < ids.length; i++){
    		param.put(i, ids[i]);
    		if(0 == i){hql.append("?");}else{hql.append(",?");}
    	}
    	hql.append(")");
		List<?> result = this.findByHql(hql.toString(), param);
		if (result != null && !result.isEmpty()) {
			return (List<GloWhiteListInfo>)result;
		}else{
			return new ArrayList<GloWhiteListInfo>();
		}
	}
	
	public void save(List<GloWhiteListInfo> glListInfos) {
		// Each entity is changed in place: its IP is replaced with the completed form before
		// saveOrUpdate writes it.
		for(GloWhiteListInfo gloBlackListInfo : glListInfos){
			gloBlackListInfo.setWhitelistIp(IPUtil4Atic.convert2CompleteIp(gloBlackListInfo.getWhitelistIp()));
			saveOrUpdate(gloBlackListInfo);
		}
	}
	
	@SuppressWarnings("unchecked")
	public Paging queryByPage(Map<String,String> conditionMap,int start,int pageSize){
		Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		String hql = "from GloWhiteListInfo where (1=1) and deleteFlag = '0' " ;
		String hql4Count = "select count(*) as rowCount ";
		int index =0;
		String deviceId = conditionMap.get("deviceId");
		if(null != deviceId && !"".equals(deviceId)){
			hql += " and deviceId = ? ";	
			// The post-increment means the IP parameter below lands at index 1 when a deviceId is
			// given and at index 0 otherwise.
			queryMap.put(index++, deviceId);
		}
		String whitelistIp = conditionMap.get("whitelistIp");
		if(!AticUtil.isNull(whitelistIp)){
			hql += " and whitelistIp = ? ";
			// The IP is trimmed and completed so it compares equal to the values save stores.
			queryMap.put(index, IPUtil4Atic.convert2CompleteIp(whitelistIp.trim()));
		}
		// The count query reuses the filter, giving "select count(*) as rowCount from
		// GloWhiteListInfo where ...".
		hql4Count += hql;
		Long count = getTotalCount(hql4Count, queryMap);
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		// Sort name and type are pasted into the HQL text rather than bound, so they are added
		// only when checkParams accepts both.
		if(checkParams(sortName,sortType)){
			if(sortName.equalsIgnoreCase("whitelistIp")){
				sortName = "whitelistIp" ;
			}
			hql += " order by " + sortName + " " + sortType;
		}
		List<?> result = findPage(hql, start, pageSize, queryMap);
		page.setCount(count.intValue());
		page.setData(result);
		return page;
	}

	/**
	 * True only when both values are non-blank, the name consists of letters, digits, '_' or '|',
	 * and the trimmed type is asc or desc in any case.
	 */
	private boolean checkParams(String name, String type) {
		if(!AticUtil.isNull(type) && !AticUtil.isNull(name)){
			String regular = "^[A-Za-z0-9|_]+$";
			if(Pattern.matches(regular, name) &&
					(type.trim().equalsIgnoreCase("desc")||type.trim().equalsIgnoreCase("asc"))){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	/**
	 * check duplicate
	 */
	public List<GloWhiteListInfo> getByIpAndId(String whitelistIp, Long id) {
		if(AticUtil.isNull(whitelistIp))return new ArrayList<GloWhiteListInfo>();
    	// The whole whitelistIp string is bound to the single placeholder in the IN list, so it
    	// matches one stored value exactly.
    	String hql = "from GloWhiteListInfo where id<>? and whitelistIp in( ? )";
    	// A null id binds "-1" so the id<>? condition always has a value.
    	String idString = id == null ? "-1" : id.toString();
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, idString);
		param.put(1, whitelistIp);
		List<?> result = this.findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (List<GloWhiteListInfo>)result;
		}else{
			return new ArrayList<GloWhiteListInfo>();
		}
	}
	
	/**
	 * All of the device's rows, whatever their deleteFlag, ordered by wid; returns null, not an
	 * empty list, when nothing matches.
	 */
	public List<GloWhiteListInfo> queryByDeviceId(String deviceId){
		if(deviceId == null){
			return null;
		}
		String hql = "from GloWhiteListInfo where deviceId = ? order by wid asc ";
		logger.info("query need deploy whitelist ip hql : " + hql);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		List<?> result = this.findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (List<GloWhiteListInfo>)result;
		}else{
			return null;
		}
	}
	
	/**
	 * Only rows already flagged for deletion ('1'); null when there are none.
	 */
	public List<GloWhiteListInfo> queryByDelDeviceId(String deviceId){
		if(deviceId == null){
			return null;
		}
		String hql = "from GloWhiteListInfo where deviceId = ? and deleteFlag ='1' ";
		logger.info("query need delete deleteFlag=1 whitelist ip hql : " + hql);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		List<?> result = this.findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (List<GloWhiteListInfo>)result;
		}else{
			return null;
		}
	}
	
	/**
	 * Only rows not flagged ('0'); null when there are none.
	 */
	public List<GloWhiteListInfo> queryByDeviceIdAndDeleteFlag(String deviceId){
		if(deviceId == null){
			return null;
		}
		String hql = "from GloWhiteListInfo where deviceId = ? and deleteFlag ='0' ";
		logger.info("query need delete deleteFlag=0 whitelist ip hql : " + hql);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		List<?> result = this.findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (List<GloWhiteListInfo>)result;
		}else{
			return null;
		}
	}
	
	/**
	 * Same filter as the method above, applied to GloWhiteListIpInfo.
	 */
	public List<GloWhiteListIpInfo> findByDeviceIdAndDeleteFlag(String deviceId){
		if(deviceId == null){
			return null;
		}
		String hql = "from GloWhiteListIpInfo where deviceId = ? and deleteFlag ='0' ";
		logger.info("query need delete deleteFlag=0 whitelist ip hql : " + hql);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		List<?> result = this.findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (List<GloWhiteListIpInfo>)result;
		}else{
			return null;
		}
	}
	
	/**
	 * Soft delete keyed by wid; updateNewFlag does the same keyed by id.
	 */
	public void updateFlag(long id) {
		String hql="update GloWhiteListInfo set deleteFlag = '1' where wid = ?  ";
		this.getHibernateTemplate().bulkUpdate(hql, id);
	}
	
	public void updateNewFlag(long id) {
		String hql="update GloWhiteListInfo set deleteFlag = '1' where id = ?  ";
		this.getHibernateTemplate().bulkUpdate(hql, id);
	}
	
	/**
	 * Flags only the device's rows whose deployState is SUCCESS.
	 */
	public void updateFlagByDeviceId(String deviceid) {
		String hql="update GloWhiteListInfo set deleteFlag = '1' where deviceId = ? and deployState = 'SUCCESS' ";
		this.getHibernateTemplate().bulkUpdate(hql, deviceid);
	}
	
	public void updateIpListFlag(long id) {
		String hql="update GloWhiteListIpInfo set deleteFlag = '1' where pkid = ?  ";
		this.getHibernateTemplate().bulkUpdate(hql, id);
	}
	
	/**
	 * Removes the row only if its deleteFlag is already '1', so it has effect only after
	 * updateFlag or another write has flagged it.
	 */
	public void deleteFlagData(long id) {
		String hql="delete from GloWhiteListInfo where wid = ? and deleteFlag = '1' ";
		this.getHibernateTemplate().bulkUpdate(hql, id);
	}
	
	/**
	 * Same as deleteFlagData, but keyed by id instead of wid.
	 */
	public void deleteNewFlagData(long id) {
		String hql="delete from GloWhiteListInfo where id = ? and deleteFlag = '1' ";
		this.getHibernateTemplate().bulkUpdate(hql, id);
	}
	
	public List<GloWhiteListInfo> getByIps(String whitelistIps, String deviceId) {
		List<GloWhiteListInfo> result = new ArrayList<GloWhiteListInfo>();
		if(AticUtil.isNull(whitelistIps))return result;
		String[] whitelistIp = whitelistIps.split(",");
		StringBuffer ipSet = new StringBuffer();
		// Index of the last IP in the current batch, 999 to start with.
		int queryIndex = ipMaxSizeOneQuery-1;
		for(int i=0; i<whitelistIp.length; i++){
			if(0 == ipSet.length()){
				ipSet.append(whitelistIp[i]);
			}else{
				ipSet.append(","+whitelistIp[i]);
			}
			
			// A batch runs at the last IP or when the index reaches queryIndex. With 2500 IPs the
			// queries run at i = 999, 1999 and 2499, giving batches of 1000, 1000 and 500, and
			// their results are appended to one list.
			if(i == whitelistIp.length-1 || i == queryIndex){
				StringBuffer hql = new StringBuffer("from GloWhiteListInfo where whitelistIp in (");
				Map<Integer, String> queryMap = conHqlByParam(hql, ipSet.toString(), deviceId);
				// The deviceId placeholder comes last, which matches the index conHqlByParam gives
				// deviceId in the map.
				hql.append(") and deleteFlag <> 1 and deviceId = ? ");
				result.addAll(this.findByHql(hql.toString(), queryMap));
				ipSet = new StringBuffer();
				// After a flush, ipSet starts empty, so the first IP of the next batch is appended
				// without a leading comma.
				queryIndex = queryIndex + ipMaxSizeOneQuery;
			}
		}
		return result;
	}
	
	/**
	 * Appends placeholders to the caller's buffer and returns their values. "a,b" adds "?,?" and
	 * returns {0:"a", 1:"b", 2:deviceId}, so the caller must close the IN list and add the
	 * deviceId condition after calling it.
	 */
	private Map<Integer, String> conHqlByParam(StringBuffer hql, String ips, String deviceId){
		Map<Integer,String> queryMap = new HashMap<Integer,String>();
		String[] ipList = ips.split(",");
		for(int i=0; i < ipList.length; i++){
			if(0 == i){
				hql.append('?');
			}else{
				hql.append(",?");
			}
			queryMap.put(i, ipList[i]);
		}
		queryMap.put(ipList.length,deviceId);
		return queryMap;
	}
	
	public List<GloWhiteListInfo> queryAllWhitelists(String deviceId){
		if(deviceId == null){
			return null;
		}
		String hql = "from GloWhiteListInfo where deviceId = ? and deleteFlag ='0' order by wid asc";
		logger.info("query need delete deleteFlag=0 whitelist ip hql : " + hql);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		List<?> result = this.findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (List<GloWhiteListInfo>)result;
		}else{
			return null;
		}
	}
	
	/**
	 * Count of the device's unflagged rows; 0 for a null deviceId.
	 */
	public int queryAllWhiteCount(String deviceId) {
		if(deviceId == null){
			return 0;
		}
		String hql = "select count(*) as rowCount from GloWhiteListInfo where deviceId = ? and deleteFlag ='0'";
		logger.info("query need delete deleteFlag=0 whitelist ip hql : " + hql);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		Long count = getTotalCount(hql, param);
		return count.intValue();
	}
	
	/**
	 * Hard delete of one GloWhiteListIpInfo row by pkid, whatever its flag.
	 */
	public void clearIpListData(Long id) {
		String hql="delete from GloWhiteListIpInfo where pkid = ? ";
		this.getHibernateTemplate().bulkUpdate(hql, id);
	}
	
	/**
	 * Hard delete of every GloWhiteListIpInfo row of the device.
	 */
	public void clearAllIpListData(String deviceid) {
		String hql="delete from GloWhiteListIpInfo where deviceId = ? ";
		this.getHibernateTemplate().bulkUpdate(hql, deviceid);
	}
	
	/**
	 * Hard delete of every GloWhiteListInfo row of the device, whatever its flag or deploy state.
	 */
	public void clearAllListData(String deviceid) {
		String hql="delete from GloWhiteListInfo where deviceId= ? ";
		this.getHibernateTemplate().bulkUpdate(hql, deviceid);
	}
	
	/**
	 * Deletes the row by id only when its deployState is not SUCCESS; clearAllIpsubListData
	 * applies the same rule to a whole device.
	 */
	public void clearIpsubListData(Long id) {
		String hql="delete from GloWhiteListInfo where id= ? and deployState != 'SUCCESS'";
		this.getHibernateTemplate().bulkUpdate(hql, id);
	}
	
	public void clearAllIpsubListData(String deviceid) {
		String hql="delete from GloWhiteListInfo where deviceId= ? and deployState != 'SUCCESS'";
		this.getHibernateTemplate().bulkUpdate(hql, deviceid);
	}
	
	/**
	 * id must be non-null because it is bound through toString; returns null when no row matches.
	 */
	public List<GloWhiteListInfo> findUndeploy(Long id) {
    	String hql = "from GloWhiteListInfo where id = ?" ;
    	Map<Integer, String> param = new HashMap<Integer, String>();
    	param.put(0, id.toString());
    	List<?> result = this.findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (List<GloWhiteListInfo>)result;
		}else{
			return null;
		}
	}
	
	public List<GloWhiteListIpInfo> getByIpLists(String id) {
		// Only null is checked here; each comma-separated part becomes one pkid placeholder.
		if(null == id)return new ArrayList<GloWhiteListIpInfo>();
		String[] idStrings = id.split(",");
		StringBuffer hql = new StringBuffer();
		Map<Integer, String> param = new HashMap<Integer, String>();
    	hql.append("from GloWhiteListIpInfo where pkid in (");
    	for(int i = 0; i < idStrings.length; i++){
    		param.put(i, idStrings[i]);
    		if(0 == i){hql.append("?");}else{hql.append(",?");}
    	}
    	hql.append(")");
		List<?> result = this.findByHql(hql.toString(), param);
		if (result != null && !result.isEmpty()) {
			return (List<GloWhiteListIpInfo>)result;
		}else{
			return new ArrayList<GloWhiteListIpInfo>();
		}
	}
	
	public List<GloWhiteListIpInfo> queryAllIpList(Long deviceId){
		if(deviceId == null){
			return null;
		}
		// The deleteFlag value '0' is bound as a parameter here instead of written into the HQL.
		String hql = "from GloWhiteListIpInfo where deviceId = ? and deleteFlag = ? order by pkid asc";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId.toString());
		param.put(1, "0");
		List<?> result = this.findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (List<GloWhiteListIpInfo>)result;
		}else{
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	public Paging queryByPageNew(Map<String,String> conditionMap,int start,int pageSize){
		Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		Map<Integer, String> queryMap2 = new HashMap<Integer, String>();
		String hql = "from GloWhiteListIpInfo where (1=1) and deleteFlag = '0'" ;
		String hql2 = "select id from GloWhiteListInfo where (1=1) and deleteFlag = '0'";
		String hql4Count = "select count(*) as rowCount ";
		int index = 0;
		int index1 = 0;
		String deviceId = conditionMap.get("deviceId");
		if(deviceId == null){
			return null;
		}
		if(deviceId.contains(",")){
			String[] getDeviceId = deviceId.split(",");
			deviceId = getDeviceId[0];
		}
		// The same device parameter is bound at index 0 of both maps, because both queries filter
		// on deviceId.
		if(null != deviceId && !"".equals(deviceId)){
			hql += " and deviceId = ? ";
			hql2 += " and deviceId = ? ";
			queryMap.put(index++, deviceId);
			queryMap2.put(index1++, deviceId);
		}
		String whitelistIp = conditionMap.get("whitelistIp");
		if(!AticUtil.isNull(whitelistIp)){
			String newWhiteIp = IPUtil4Atic.convert2CompleteIp(whitelistIp);
			// The completed IP is bound twice, once for startIp <= ? and once for endIp >= ?.
			hql2 += " and startIp <=  ?  and  endIp >= ? ";
			queryMap2.put(index1++, newWhiteIp);
			queryMap2.put(index1++, newWhiteIp);
			List<Long> ids = findByHql(hql2, queryMap2);
			// When no range covers the IP, -1 is bound as pkid.
			Long newId = -1L;
			if(null != ids && !ids.isEmpty()){
				newId = ids.get(0);
			}	
			hql += "and pkid = ?";
			// index is 1 here if a deviceId was bound and 0 otherwise; the pkid parameter is the
			// last one.
			queryMap.put(index,newId.toString());
		}
		hql4Count += hql;
		Long count = getTotalCount(hql4Count, queryMap);
		String sortType =  conditionMap.get("sortType");
		String sortName =  conditionMap.get("sortName");
		if(!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)){
			String regular = "^[A-Za-z0-9|_]+$";
			if(Pattern.matches(regular, sortName) && 
					(sortType.trim().equalsIgnoreCase("desc")||sortType.trim().equalsIgnoreCase("asc"))){
				// A sort name of blacklistIp, in any case, is rewritten to whitelistIp.
				if(sortName.equalsIgnoreCase("blacklistIp")){
					sortName = "whitelistIp" ;
				}
				hql += " order by " + sortName + " " + sortType;
			}
		}
		logger.debug("hql = "+hql);
		List<?> result = findPage(hql, start, pageSize, queryMap);
		page.setCount(count.intValue());
		page.setData(result);
		return page;
	}
	
	/**
	 * Returns the row with this pkid, or null when id is null or nothing matches.
	 */
	public GloWhiteListIpInfo getIpList(Long id) {
		if(id==null)return null;
    	String hql = "from GloWhiteListIpInfo where pkid = ? " ;
    	Map<Integer, String> param = new HashMap<Integer, String>();
    	param.put(0,id.toString());
		List<?> whiteList = this.findByHql(hql, param);
		if (whiteList != null && !whiteList.isEmpty()) {
			return (GloWhiteListIpInfo)whiteList.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * Copies mask type, IP, mask, start and end IP of every row of the device, whatever its flag,
	 * ordered by startIp. Returns null for a null deviceId or when there are no rows.
	 */
	public List<GloWhiteListIpForm> queryAllIp(Long deviceId) {
		List<GloWhiteListIpForm> gloListIpForms = new ArrayList<GloWhiteListIpForm>();
		if(deviceId == null){
			return null;
		}
		String hql = "from GloWhiteListIpInfo where deviceId = ? order by startIp asc";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId.toString());
		List<GloWhiteListIpInfo> result = this.findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			for(GloWhiteListIpInfo gloIpInfo : result){
				GloWhiteListIpForm gloIpForm = new GloWhiteListIpForm();
				gloIpForm.setMaskType(gloIpInfo.getMaskType());
				gloIpForm.setWhitelistIp(gloIpInfo.getWhitelistIp());
				gloIpForm.setIntMask(gloIpInfo.getIntMask());
				gloIpForm.setStartIp(gloIpInfo.getStartIp());
				gloIpForm.setEndIp(gloIpInfo.getEndIp());
				gloListIpForms.add(gloIpForm);
			}
			return gloListIpForms;
		}else{
			return null;
		}
	}
}
