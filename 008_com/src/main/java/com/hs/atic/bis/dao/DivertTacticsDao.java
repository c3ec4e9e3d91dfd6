/*
 * Hibernate data access for DivertTactics rows, built on CommonDaoImpl. Each query is an HQL
 * string with positional ? markers bound from a Map keyed by 0-based index, and most lookups turn
 * a null result into null or an empty list. IP arguments first pass through
 * IPUtil4Atic.convert2CompleteIp, so they can be compared as strings with the stored startIp and
 * endIp. Most range queries also require LENGTH(startIp) to equal the length of the converted
 * input, so the lexical comparison only runs between values of one length. Overlap, containment
 * and exact-match variants are built from the same bounds, queryByPage adds permission, filter and
 * sort clauses for paged listing, and deletes go through bulkUpdate on the Hibernate template.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.StartEndIp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Description: 导流策略dao
 */
public class DivertTacticsDao extends CommonDaoImpl {

	/**
	 * 根据id查询导流策略
	 * 
	 * @param id
	 * @return
	 */
	public DivertTactics get(Long id) {
		// The id is bound as a string because the parameter map holds String values; a null id
		// throws NullPointerException at toString before any query runs.
		String hql = "from DivertTactics where id = ? ";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, id.toString());
		List<?> resultList = this.findByHql(hql,param);
		if (resultList == null || resultList.isEmpty()) {
			return null;
		} else {
			// Only the first row is returned even if several match.
			return (DivertTactics) resultList.get(0);
		}
	}
	
	/**
	 * 根据nfaId查询导流策略
	 * 
	 * @param nfaId
	 * @return
	 */
	public DivertTactics getByNfaId(Long nfaId){
		// Same single-row lookup as get, keyed on nfaId instead of the primary id.
		String hql = "from DivertTactics where nfaId = ? ";
		Map<Integer,String> param = new HashMap<>();
		param.put(0, nfaId.toString());
		List<?> resultList = this.findByHql(hql,param);
		
		if(resultList == null || resultList.isEmpty()){
			return null;
		}else{
			return (DivertTactics) resultList.get(0);
		}
	}
	
	/**
	 * 根据id删除导流策略
	 * 
	 * @param id
	 */
	public void remove(final Long id) {
		String hql = "delete from DivertTactics where id = ? ";
		// Runs as one HQL delete statement without loading the entity first.
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}
	
	/**
	 * 删除导流表所有信息
	 */
	public void deleteAll(){
		// Every row is removed in one statement; the argument array is empty because the HQL has
		// no markers.
		String hql = "delete from DivertTactics";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{});
	}

	/**
	 * 获取全部deviceId
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<Long> getDistinctDevIds() {
		// A null result becomes an empty list; otherwise the raw list is cast unchecked to a list
		// of Long device ids.
		String hql = "select distinct deviceId from DivertTactics";
		List<?> resultList = this.findByHql(hql);
		return resultList == null ? new ArrayList<Long>() : (List<Long>) resultList;
	}
	
	/**
	 * 查询同一设备上是否已经存在IP范围重叠的其他导流策略
	 * @param divertTactics 导流策略
	 * @return true代表存在
	 */
	@SuppressWarnings("unchecked")
	public boolean isExist(DivertTactics divertTactics){
		// 将输入的ip转换为完整格式的ip
		String startIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp());
		String endIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp());		
		// Interval overlap test: a stored range s..e overlaps the input a..b when s<=b and e>=a.
		// For example, stored 10..20 with input 15..30 gives 10<=30 and 20>=15, so it overlaps,
		// while input 21..30 fails 20>=21. The id<>? clause excludes the record being checked, so
		// an update does not collide with itself.
		String hql = "from DivertTactics where (id<>?) and "
				+ "(deviceId=?) and "
				+ "(LENGTH(startIp)=LENGTH(?)) and "
				+ "(startIp<=? and endIp>=?)";
		Map<Integer, String> param = new HashMap<>();
		// A record without an id binds -1, and a missing deviceId also binds -1, so every marker
		// always gets a value.
		param.put(0, divertTactics.getId()==null? "-1" : divertTactics.getId().toString());
		param.put(1, divertTactics.getDeviceId()==null? "-1" : divertTactics.getDeviceId().toString());
		param.put(2, startIp);
		param.put(3, endIp);
		param.put(4, startIp);
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		// True as soon as at least one other overlapping row exists on the same device.
		return list == null || list.isEmpty() ? false : true;
	}

	/**
	 * 查询已经存在的相同策略
	 * 
	 * @param divertTactics
	 *            导流策略
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public DivertTactics getDivertWithSamePolicy(DivertTactics divertTactics) {
		// 将输入的ip转换为完整格式的ip
		String startIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp());
		String endIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp());
		// Exact match on the same device with both converted bounds equal, still limited by the
		// same LENGTH condition.
		String hql = "from DivertTactics where deviceId=? and "
				+ "(LENGTH(startIp)=LENGTH(?)) and "
				+ "startIp=? and endIp=?";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, divertTactics.getDeviceId() == null ? "-1" : divertTactics.getDeviceId().toString());
		param.put(1, startIp);
		param.put(2, startIp);
		param.put(3, endIp);
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		// When duplicates exist, only the first is returned.
		return (null == list || list.isEmpty()) ? null : list.get(0);
	}

	/**
	 * 在本设备的策略中检查冲突
	 * @param divertTactics
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getConflictDivert(DivertTactics divertTactics) {
		// 将输入的ip转换为完整格式的ip
		String startIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp());
		String endIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp());
		
		// Same overlap test as isExist but without the id exclusion, so a record that is already
		// stored comes back among its own conflicts.
		String hql = "from DivertTactics where "
				+ "(deviceId=?) and "
				+ "(LENGTH(startIp)=LENGTH(?)) and "
				+ "(startIp<=? and endIp>=?)";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, divertTactics.getDeviceId()==null? "-1" : divertTactics.getDeviceId().toString());
		param.put(1, startIp);
		param.put(2, endIp);
		param.put(3, startIp);
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return list==null ? new ArrayList<DivertTactics>() : list;
	}

	
	/**
	 * 在本设备的策略中检查相同掩码的冲突
	 * @param divertTactics
	 * @param mask
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getConflictDivert(DivertTactics divertTactics, int mask) {
		// 将输入的ip转换为完整格式的ip
		String startIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp());
		String endIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp());
		
		// Overlap query narrowed to rows with the same mask; the int mask is bound as its decimal
		// string.
		String hql = "from DivertTactics where "
				+ "(deviceId=?) and "
				+ "(LENGTH(startIp)=LENGTH(?)) and "
				+ "(startIp<=? and endIp>=?) and "
				+ "mask=?";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, divertTactics.getDeviceId()==null? "-1" : divertTactics.getDeviceId().toString());
		param.put(1, startIp);
		param.put(2, endIp);
		param.put(3, startIp);
		param.put(4, String.valueOf(mask));
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return list==null ? new ArrayList<DivertTactics>() : list;
	}
	
	
	/**
	 * 根据安全域IP范围查找导流策略
	 * 
	 * @param startZoneIp
	 * @param endZoneIp
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getAllDivertTacticsByZoneIp(String startZoneIp,String endZoneIp ) {
		// 将输入的ip转换为完整格式的ip
		String startIp = IPUtil4Atic.convert2CompleteIp(startZoneIp);
		String endIp = IPUtil4Atic.convert2CompleteIp(endZoneIp);
		// Exact match on both bounds across every device, since no deviceId clause is present.
		String hql = "from DivertTactics where "
				+ "(LENGTH(startIp)=LENGTH(?)) and "
				+ "(startIp=? and endIp=?)";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, startIp);
		param.put(1, startIp);
		param.put(2, endIp);
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return list==null ? new ArrayList<DivertTactics>() : list;
	}

	/**
	 * 根据安全域范围查找导流策略
	 * @param ipList 安全域ip地址范围列表
	 * @return 导流策略列表
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getAllDivertTacticsByZoneIpList(List<StartEndIp> ipList) {
		// The HQL is built as one LENGTH clause plus an OR chain of exact bound pairs, with
		// parameters keyed in marker order.
		StringBuffer hql = new StringBuffer();
		Map<Integer, String> param = new HashMap<>();
		if (null != ipList && !ipList.isEmpty()) {
			// Marker 0 feeds LENGTH, so the length check uses only the first range's start address
			// for every pair in the chain.
			param.put(0, (IPUtil4Atic.convert2CompleteIp(ipList.get(0).getStartIp())));
			param.put(1, (IPUtil4Atic.convert2CompleteIp(ipList.get(0).getStartIp())));
			param.put(2, (IPUtil4Atic.convert2CompleteIp(ipList.get(0).getEndIp())));
			
			hql.append("from DivertTactics where ")
					.append("(LENGTH(startIp)=LENGTH(?)) and ")
					.append("((startIp=? and endIp=?)");
			if (ipList.size() > 1) {
				// Pair i takes markers 2i+1 and 2i+2, after the three used above: i=1 binds 3 and
				// 4, and i=2 binds 5 and 6, keeping the map keys in the order the ? markers
				// appear.
				for (int i = 1; i < ipList.size(); i++) {
					String sql = " or (startIp=? and endIp=?)";
					hql.append(sql);
					param.put(2*i+1, (IPUtil4Atic.convert2CompleteIp(ipList.get(i).getStartIp())));
					param.put(2*i+2, (IPUtil4Atic.convert2CompleteIp(ipList.get(i).getEndIp())));
				}
			}
			// Closes the parenthesis opened before the first pair, so the whole OR chain stays
			// inside the AND with the LENGTH clause.
			hql.append(" )");
		} else {
			// A null or empty list returns an empty result without running a query.
			return new ArrayList<DivertTactics>();
		}
		
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql.toString(),param);
		return null==list ? new ArrayList<DivertTactics>() : list;
	}
	
	/**
	 * 分页条件查询
	 * 
	 * @param conditionMap
	 * @param start
	 * @param pageSize
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Paging queryByPage(final Map<String, String> conditionMap, final int start, final int pageSize) {
		Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<>();
		String hql = "from DivertTactics where (1=1) ";
		String hql4Count = "select count(*) as rowCount ";
		// index is the next positional marker; each filter that appends a ? increments it, so the
		// map keys line up with marker order.
		int index = 0;
		String userId = conditionMap.get("currentUserId");
		String isAdmin = conditionMap.get("currentUserIsAdmin");
		// Permission filtering applies only when both user keys are present and isAdmin equals
		// "false" ignoring case; otherwise all rows are visible. userId must then parse as a long,
		// or Long.parseLong throws NumberFormatException.
		if (!AticUtil.isNull(userId)&&!AticUtil.isNull(isAdmin)) {
			if("false".equalsIgnoreCase(isAdmin)){
				long uid = Long.parseLong(userId); 
				// The returned HQL fragment is embedded as a subquery for deviceId and for the
				// zone's moId; it adds no ? markers, so index is unchanged.
				String authSql = CheckChildrenMoUtil.getInstanse().getHql(uid);
				//过滤掉用户没有权限的设备
				hql+=" and deviceId in ("+authSql+")";
				//过滤掉用户没有权限的安全域
				hql+=" and zoneId in (select zoneId from ZoneInfo where moId in ("+authSql+"))";
			}
		}
		String deviceId = conditionMap.get("deviceId");
		// A deviceId of "0" means no device filter.
		if (!AticUtil.isNull(deviceId) && !"0".equals(deviceId)) {
			hql += " and deviceId = ? ";
			queryMap.put(index++, deviceId.trim());
		}
		String zoneId = conditionMap.get("zoneId");
		if (!AticUtil.isNull(zoneId)) {
			hql += " and zoneId = ? ";
			queryMap.put(index++, zoneId.trim());
		}
		String divertIp = conditionMap.get("divertIp");
		if (!AticUtil.isNull(divertIp)) {
			// Containment test: rows whose range includes the single converted address. The same
			// value is bound to three markers, and here the length check uses endIp.
			divertIp = IPUtil4Atic.convert2CompleteIp(divertIp);
			hql += " and startIp <= ? ";
			queryMap.put(index++, divertIp);
			hql += " and endIp >= ? ";
			queryMap.put(index++, divertIp);
			hql += " and LENGTH(endIp) = LENGTH(?) ";
			queryMap.put(index++, divertIp);
		}
		
		String startTime = conditionMap.get("startTime");
		// A startTime or endTime of "0" disables that bound; both bounds are inclusive on
		// createTime.
		if (!AticUtil.isNull(startTime) && !"0".equals(startTime)) {
			hql += " and createTime >= ? ";
			queryMap.put(index++, startTime.trim());
		}
		String endTime = conditionMap.get("endTime");
		if (!AticUtil.isNull(endTime) && !"0".equals(endTime)) {
			hql += " and createTime <= ? ";
			queryMap.put(index++, endTime.trim());
		}
		
		String divertMode = conditionMap.get("divertMode");
		if (!AticUtil.isNull(divertMode)) {
			hql += " and divertMode = ? ";
			queryMap.put(index++, divertMode.trim());
		}
		
		String divertStatus = conditionMap.get("divertStatus");
		if (!AticUtil.isNull(divertStatus)) {
			hql += " and divertStatus = ? ";
			queryMap.put(index++, divertStatus.trim());
		}
		
		// The count query is built before the order by clause is appended, so it shares exactly
		// the same filters and parameter map.
		hql4Count += hql;
		Long count = this.getTotalCount(hql4Count, queryMap);
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
			// The sort name is accepted only if it consists of letters, digits, underscore and the
			// vertical bar, and the sort type only if it is asc or desc after trimming; anything
			// else keeps the default order.
			String regular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(regular, sortName)&&
					(sortType.trim().equalsIgnoreCase("desc")||sortType.trim().equalsIgnoreCase("asc"))) {
				hql += " order by " + sortName + " " + sortType;
			}
		}
		// The page rows come from findPage with start and pageSize, while count holds the total
		// number of matches, narrowed to int.
		List<?> result = this.findPage(hql, start, pageSize,queryMap);
		page.setCount(count.intValue());
		page.setData(result);
		return page;
	}
	
	/**
	 * 根据导流ip查询非静态导流策略
	 * @param deviceId
	 * @param zoneId
	 * @param divertIp
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getNoneStaticDivert(Long deviceId,Long zoneId,String divertIp){
		// Matches rows with divertMode below 2 on the device whose divertIp equals either the
		// argument as given or its converted form.
		String hql = "from DivertTactics where divertMode < 2 and deviceId=? and (divertIp=? or divertIp=?)";
		String completeIp = IPUtil4Atic.convert2CompleteIp(divertIp);
		Map<Integer, String> param = new HashMap<>();
		param.put(0, deviceId.toString());
		param.put(1, divertIp);
		param.put(2, completeIp);
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return list==null ? new ArrayList<DivertTactics>() : list;
	}
	
	/**
	 * 根据设备deviceId查询非静态策略 已开启状态的策略
	 * 
	 * @param deviceId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getNoneStaticStartedDivert(Long deviceId){
		// Only rows with divertMode below 2 and divertStatus 1 on the given device.
		String hql = "from DivertTactics where divertMode < 2 and divertStatus = 1 and deviceId = ? ";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, deviceId.toString());
		
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return list==null ? new ArrayList<DivertTactics>() : list;
	}
	
	/**
	 * @description : 根据起始ip和掩码查询非静态导流策略
	 * @param deviceId
	 * @param zoneId
	 * @param startIp
	 * @param mask
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getNoneStaticDivert(Long deviceId,Long zoneId,String startIp,Integer mask){
		String hql = "from DivertTactics where divertMode<2 and deviceId=? and startIp=? and mask=?";
		Map<Integer, String> param = new HashMap<>();
		// 将输入的ip转换为完整格式的ip
		String completeStartIp = IPUtil4Atic.convert2CompleteIp(startIp);
		param.put(0, deviceId.toString());
		param.put(1, completeStartIp);
		param.put(2, mask.toString());
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return list==null ? new ArrayList<DivertTactics>() : list;
	}
	
	/**
	 * 根据指定IP段查询导流表
	 * 
	 * @param startIp
	 * @param endIp
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getDivertByIp(String startIp,String endIp){
		// Null bounds return an empty list without querying.
		if(startIp==null||endIp==null){
			return new ArrayList<DivertTactics>();
		}
		// Rows whose stored range lies inside the given range: the stored start is at or after the
		// input start and the stored end at or before the input end. There is no LENGTH or device
		// filter.
		String hql = "from DivertTactics where startIp >= ? and endIp <= ?";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, IPUtil4Atic.convert2CompleteIp(startIp));
		param.put(1, IPUtil4Atic.convert2CompleteIp(endIp));
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return list==null ? new ArrayList<DivertTactics>() : list;
	}
	
	/**
	 * 根据指定IP段查询设备是否已经被导流
	 * 
	 * @param startIp
	 * @param endIp
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getDivertStatusByIp(String startIp,String endIp){
		if(startIp==null||endIp==null){
			return new ArrayList<DivertTactics>();
		}

		// The reverse of getDivertByIp: rows whose stored range covers the whole input range. For
		// example, stored 10..20 matches input 12..18 but not 5..15.
		String hql = "from DivertTactics where startIp <= ? and endIp >= ?";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, IPUtil4Atic.convert2CompleteIp(startIp));
		param.put(1, IPUtil4Atic.convert2CompleteIp(endIp));
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return list==null ? new ArrayList<DivertTactics>() : list;
	}
	
	
	/**
	 * 根据设备编号、安全域编号和安全域IP查询对应的导流策略
	 * @param deviceId 设备编号
	 * @param zoneId 安全域编号
	 * @param zoneIp 安全域IP
	 * @return 导流策略
	 */
	@SuppressWarnings("unchecked")
	public DivertTactics getDivertTacticsByZoneIp(Long deviceId,Long zoneId,String zoneIp){
		// A blank zoneIp or a null id returns null before any query.
		if(AticUtil.isNull(zoneIp) || null == zoneId || null == deviceId){
			return null;
		}
		
		String hql = "from DivertTactics where deviceId=? and zoneId=? and startIp <= ? and endIp >= ?";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, deviceId.toString());
		param.put(1, zoneId.toString());
		// Markers 2 and 3 both get the same converted address, so a row matches when its range
		// contains that address; only the first match is returned.
		param.put(2, IPUtil4Atic.convert2CompleteIp(zoneIp));
		param.put(3, IPUtil4Atic.convert2CompleteIp(zoneIp));
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return (null==list || list.isEmpty()) ? null : list.get(0);
	}
	
	/**
	 * 根据设备编号和安全域IP查询对应的导流策略
	 * @param deviceId 设备编号
	 * @param zoneIp 安全域IP
	 * @return 导流策略
	 */
	@SuppressWarnings("unchecked")
	public DivertTactics getDivertTacticsByZoneIp(Long deviceId,String zoneIp){
		if(AticUtil.isNull(zoneIp) || null == deviceId){
			return null;
		}
		
		// A single conversion is reused for both bounds of the containment test.
		String ip=IPUtil4Atic.convert2CompleteIp(zoneIp);
		
		String hql = "from DivertTactics where deviceId=? and startIp <= ? and endIp >= ?";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, deviceId.toString());
		param.put(1, ip);
		param.put(2, ip);
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return (null==list || list.isEmpty()) ? null : list.get(0);
	}
	
	/**
	 * 根据安全域编号获取导流策略列表
	 * 
	 * @param zoneId 
	 * 				安全域编号
	 * @return List<DivertTactics>
	 * 				导流策略列表
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getDivertListByZoneId(Long zoneId){

		// A null zoneId returns an empty list instead of querying.
		if(zoneId ==null){
			return new ArrayList<DivertTactics>();
		}
		String hql = "from DivertTactics where zoneId=?";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, zoneId.toString());
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return list==null ? new ArrayList<DivertTactics>() : list;
	}
	
	/**
	 * 根据设备编号获取导流策略列表
	 * 
	 * @param deviceId 
	 * 				设备编号
	 * @return List<DivertTactics>
	 * 				导流策略列表
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getDivertListByDeviceId(Long deviceId){

		// A null deviceId returns an empty list instead of querying.
		if(deviceId ==null){
			return new ArrayList<DivertTactics>();
		}
		String hql = "from DivertTactics where deviceId=?";
		Map<Integer,String> param = new HashMap<>();
		param.put(0, deviceId.toString());
		List<DivertTactics> list = (List<DivertTactics>)this.findByHql(hql,param);
		return list==null ? new ArrayList<DivertTactics>() : list;
	}
	
	
	/**
	 * 根据安全域编号及设备编号查找静态导流策略
	 * 
	 * @param zoneId 安全域编号
	 * @param deviceId 设备编号
	 * @return 静态导流策略列表
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getStaticDivertByZoneIdAndFirewallId(Long zoneId,Long deviceId) {
		if(deviceId ==null || zoneId == null){
			return new ArrayList<DivertTactics>();
		}
		// Only rows with divertMode exactly 2 for that device and zone.
		String hql = "from DivertTactics where deviceId=? and zoneId=? and divertMode=2";
		Map<Integer,String> param = new HashMap<>();
		param.put(0, deviceId.toString());
		param.put(1, zoneId.toString());
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return list==null ? new ArrayList<DivertTactics>() : list;
	}
	
	/**
	 * 根据安全域编号及设备编号获取导流策略
	 * 
	 * @param zoneId 安全域编号
	 * @param deviceId 设备编号
	 */
	@SuppressWarnings("unchecked")
	public List<DivertTactics> getDivertByZoneIdAndNeId(Long zoneId,Long deviceId) {
		if(deviceId ==null || zoneId == null){
			return new ArrayList<DivertTactics>();
		}
		String hql = "from DivertTactics where deviceId=? and zoneId=?";
		Map<Integer,String> param = new HashMap<>();
		param.put(0, deviceId.toString());
		param.put(1, zoneId.toString());
		List<DivertTactics> list = (List<DivertTactics>) this.findByHql(hql,param);
		return list==null ? new ArrayList<DivertTactics>() : list;
	}
	
	/**
	 * 通过device的id，查询出所配置的vpn的名字
	 * @param deviceId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<String> getVpnNameByDevId(Long deviceId){

		if(deviceId ==null){
			return new ArrayList<String>();
		}
		// Distinct vpnName values for the device, skipping null and empty names.
		String hql = "select distinct vpnName from DivertTactics where deviceId=? and vpnName is not null and vpnName != ''";
		Map<Integer,String> param = new HashMap<>();
		param.put(0, deviceId.toString());
		List<String> list = (List<String>) this.findByHql(hql,param);
		return list==null ? new ArrayList<String>() : list;
	}


}
