/*
 * Reads and deletes HomePageEntity rows with HQL through the inherited findByHql and findPage,
 * passing values as strings in a map from placeholder index to value. Single lookups return the
 * first match or null, while list queries return an empty list rather than null. The zone and
 * device queries share getHqlByFor to turn a comma-separated string into an IN list. The other
 * builders start from "where (1=1)" and add optional "and" clauses, raising an index so each key
 * matches its placeholder's position.
 */
package com.hs.atic.homepage.dao;

import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.model.HomePageEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageDao extends CommonDaoImpl{
	/**
	 * 描述：获取信息
	 * @param id
	 * @return
	 */
	public HomePageEntity get(Long id){
		// Returns only the first matching row, or null.
		String hql = "from HomePageEntity where id = ? ";
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, id.toString());
		List<?> result =  this.findByHql(hql, param);
		if(result !=null && !result.isEmpty()){
			return (HomePageEntity)result.get(0);
		}else{
			return null;
		}
	}
	/**
	 * 描述：删除信息
	 * @param id
	 */
	public void remove(Long id){
		String hql = "delete from HomePageEntity where id = ? ";
		// One bulk HQL delete that binds the Long itself; when no row matches, nothing is deleted.
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}
	/**
	 * 描述：根据流量类型，查询大屏监控设置
	 * @param flowType
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<HomePageEntity> queryByFlowType(int flowType){
		String hql = "from HomePageEntity where flowType = ? ";
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, String.valueOf(flowType));
		List<?> result =  this.findByHql(hql, param);
		if(result !=null && !result.isEmpty()){
			// An empty or null result becomes a new empty list.
			return (List<HomePageEntity>)result;
		}else{
			return new ArrayList<HomePageEntity>();
		}
	}
	/**
	 * 描述：根据区域ID集合查询大屏设置
	 * @param zoneIdSet
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<HomePageEntity> queryByZoneId(String zoneIdSet){
		// Only null is screened here; an empty string splits to one empty element and queries
		// zoneId in ( ?) with an empty value.
		if(null ==zoneIdSet){
			return new ArrayList<HomePageEntity>();
		}
		String[] zoneIds = zoneIdSet.split(",");
		StringBuffer hql = new StringBuffer();
		Map<Integer,String> param = new HashMap<Integer,String>();
		hql.append("from HomePageEntity where zoneId in ( ");
		// For "3,5" this appends "?,?" and puts "3" at key 0 and "5" at key 1, ending the HQL in
		// "in ( ?,?)".
		this.getHqlByFor(param, hql, zoneIds);
		hql.append(')');
		List<?> result = this.findByHql(hql.toString(), param);
		if(result !=null && !result.isEmpty()){
			return (List<HomePageEntity>)result;
		}else{
			return new ArrayList<HomePageEntity>();
		}
	}
	/**
	 * 描述：拼接IN条件的占位符并填充对应参数
	 * @param param
	 * @param hql
	 * @param idStrings
	 */
	private void getHqlByFor(Map<Integer,String> param,StringBuffer hql,String[] idStrings){
		// Keys start at 0 because the map is empty and the IN list holds the query's only
		// placeholders.
		for (int i = 0; i < idStrings.length; i++) {
			param.put(i, idStrings[i]);
			if(0==i){
				hql.append("?");
			}else{
				hql.append(",?");
			}
			
		}
	}
	/**
	 * 描述：根据nodeIp查询大屏设置
	 * @param deviceIpSet
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<HomePageEntity> queryByDeviceIp(String deviceIpSet){
		// Builds the same IN query as queryByZoneId over deviceIp, but the empty check goes
		// through AticUtil.isNull.
		if(AticUtil.isNull(deviceIpSet)){
			return new ArrayList<HomePageEntity>();
		}
		String[] deviceIps = deviceIpSet.split(",");
		StringBuffer hql = new StringBuffer();
		Map<Integer,String> param = new HashMap<Integer,String>();
		hql.append("from HomePageEntity where deviceIp in ( ");
		this.getHqlByFor(param, hql, deviceIps);
		hql.append(')');
		List<?> result = this.findByHql(hql.toString(), param);
		if(result !=null && !result.isEmpty()){
			return (List<HomePageEntity>)result;
		}else{
			return new ArrayList<HomePageEntity>();
		}
	}
	
	/**
	 * 分页查询大屏映射配置，查询条件可包含userId
	 * @param conditionMap
	 * @param start
	 * @param pageSize
	 * @return
	 */
	public Paging queryByPage(Map<String, String> conditionMap,int start,int pageSize) {
		Paging page = new Paging();
		Map<Integer,String> queryMap = new HashMap<Integer,String>();
		String hql = "from HomePageEntity ";
		String hql4Count = "select count(*) as rowCount ";
		// Without a userId key, neither query is filtered.
		String userId = conditionMap.get("userId");
		// 用户条件：userId
		if(userId!=null) {
			hql = hql + "where userId=? ";
			queryMap.put(0, userId);
		}
		// Count and page share the same filter text and parameter map; with a userId the count
		// reads "select count(*) as rowCount from HomePageEntity where userId=? ".
		hql4Count = hql4Count + hql;
		Long count =(Long)this.getTotalCount(hql4Count, queryMap);
		List<?> result = this.findPage(hql,start,pageSize,queryMap);
		page.setCount(count.intValue());
		page.setData(result);
		return page;
	}
	/**
	 * 描述：根据流量类型、设备IP、区域IP查询已经存在的安全大屏
	 * @param homePageEntity
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<HomePageEntity> queryExistingSecReport(HomePageEntityForm homePageEntity) {
		// (1=1) lets each filter begin with "and"; with no filter set, every row is returned.
		String hql = "from HomePageEntity where (1=1) ";
		Map<Integer,String> param = new HashMap<Integer,String>();
		int index = 0;
		if(null!=homePageEntity.getFlowType()){
			hql = hql +" and flowType=? ";
			// index++ hands out keys in clause order, so a form with only flowType and zoneIp set
			// gets keys 0 and 1 with no gap.
			param.put(index++, homePageEntity.getFlowType().toString());
		}
		if(null!=homePageEntity.getDeviceIp()){
			hql = hql +" and deviceIp=? ";
			param.put(index++, homePageEntity.getDeviceIp());
		}
		
		if(null!=homePageEntity.getZoneIp()){
			hql = hql +" and zoneIp=? ";
			param.put(index++, homePageEntity.getZoneIp());
		}
		List<?> result =  this.findByHql(hql, param);
		if(result !=null && !result.isEmpty()){
			return (List<HomePageEntity>)result;
		}else{
			return new ArrayList<HomePageEntity>();
		}
	}
	/**
	 * 判断该条数据库记录是否已存在
	 * @param homePageEntity
	 * @return true：已存在；false：不存在
	 */
	public boolean isExists(HomePageEntityForm homePageEntity){
		// A null form counts as existing, and no query runs.
		if(homePageEntity==null){
			return true;
		}
		// Clauses follow a fixed order, and each put must stay beside its clause to keep keys and
		// placeholders aligned.
		String hql = "from HomePageEntity where (1=1) ";
		Map<Integer,String> param = new HashMap<Integer,String>();
		int index = 0;
		if(homePageEntity.getUserId()!=null){
			hql = hql +" and userId=? ";
			param.put(index++, homePageEntity.getUserId().toString());
		}
		if(null!=homePageEntity.getFlowType()){
			hql = hql +" and flowType=? ";
			param.put(index++, homePageEntity.getFlowType().toString());
		}
		if(!AticUtil.isNull(homePageEntity.getDeviceIp())){
			hql = hql +" and deviceIp=? ";
			param.put(index++, homePageEntity.getDeviceIp());
		}
		if(null!=homePageEntity.getDeviceType()){
			hql = hql +" and deviceType=? ";
			param.put(index++, homePageEntity.getDeviceType().toString());
		}
		if(!AticUtil.isNull(homePageEntity.getIfName())){
			hql = hql +" and ifName=? ";
			param.put(index++, homePageEntity.getIfName());
		}
		if(null!=homePageEntity.getIfIndex()){
			hql = hql +" and ifIndex=? ";
			param.put(index++, homePageEntity.getIfIndex().toString());
		}
		// With a zoneId but no zoneIp, only rows whose zoneIp is null or empty match, so zone-only
		// and zone-plus-IP settings differ.
		if(null!=homePageEntity.getZoneId()){
			hql = hql +" and zoneId=? ";
			param.put(index++, homePageEntity.getZoneId().toString());
			
			// 根据区域id、区域ip查询
			if(!AticUtil.isNull(homePageEntity.getZoneIp())){
				hql = hql +" and zoneIp=? ";
				param.put(index++, homePageEntity.getZoneIp());
			}else{
				hql = hql +" and (zoneIp is null or zoneIp = '') ";
			}
		}
		// Flow type 8 also matches on zoneIp, whether or not a zoneId was given.
		if(null!=homePageEntity.getFlowType() && 8 == homePageEntity.getFlowType().intValue()){
			hql = hql +" and zoneIp=? ";
			param.put(index++, homePageEntity.getZoneIp());
		}
		if(null != homePageEntity.getFlowUnit()){
			hql = hql + " and flowUnit=? ";
			param.put(index++, homePageEntity.getFlowUnit().toString());
		}
		if(null!=homePageEntity.getTopnType()){
			hql = hql +" and topnType=? ";
			param.put(index++, homePageEntity.getTopnType().toString());
		}
		if(null!=homePageEntity.getStatisticType()){
			hql = hql +" and statisticType=? ";
			param.put(index++, homePageEntity.getStatisticType().toString());
		}
		// 分析维度
		if(null!=homePageEntity.getTopnType() && 3 == homePageEntity.getTopnType().intValue() && null!=homePageEntity.getStatisticalDimensionType()){
			hql = hql +" and statisticalDimensionType=? ";
			param.put(index++, homePageEntity.getStatisticalDimensionType());
		}
		if(null != homePageEntity.getInOrDrop()){
			hql = hql + " and inOrDrop=? ";
			param.put(index++, homePageEntity.getInOrDrop().toString());
		}
		if(null!=homePageEntity.getDirection()){
			hql = hql +" and direction=? ";
			param.put(index++, homePageEntity.getDirection().toString());
		}
		// TOPN流量
		if(null!=homePageEntity.getFlowType() && 5 == homePageEntity.getFlowType().intValue()
				&& null!=homePageEntity.getTopnNum()){
			// topnNum is compared only for flow type 5, and protocol only for flow type 2.
			hql = hql +" and topnNum=? ";
			param.put(index++, homePageEntity.getTopnNum().toString());
		}
		// 协议TOPN流量
		if(null!=homePageEntity.getFlowType() && 2 == homePageEntity.getFlowType().intValue()){
			hql = hql +" and protocol=? ";
			param.put(index++, homePageEntity.getProtocol().toString());
		}
		// Only the fields set on the form are compared, so any row agreeing on those makes this
		// true.
		List<?> result =  this.findByHql(hql, param);
		if(result !=null && !result.isEmpty()){
			return true;
		}else{
			return false;
		}
	}
}
