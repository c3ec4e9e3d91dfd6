/*
 * Reads and updates DDoS zone policy apply records (ZonePolicyApplyInfo), mostly joined to zone
 * info by zoneId. The paged list query builds one HQL body from optional filter keys and collects
 * positional parameters in an index-keyed map. It runs that body first as a count and then, with
 * ordering and a select prefix added, as the page query. The other methods look records up by zone
 * id, or change deploy, filter and abnormal states in bulk HQL updates, some through small
 * HibernateCallback classes run by a HibernateTemplate.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.atic.sdk.bis.model.ZoneBaseLineStudyInfo;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoExceptionTranslator;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.model.ServiceLearningParamInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;

public class ZonePolicyApplyDao extends CommonDaoImpl {
	
	/**
	 * Logger for the policy module; state changes below are traced through it.
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	/**
	 * Returns a Paging whose count is the total number of matching rows and whose data is the
	 * requested page of policy records, each carrying its zone description; every filter key in
	 * conditionMap is optional.
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
		StringBuffer hql = new StringBuffer();
		int index = 0;
		// Maps placeholder position to value; every '?' appended below must add exactly one entry,
		// in the same order, through index++.
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		hql.append(" from ZonePolicyApplyInfo policy, com.hs.atic.zone.model.ZoneInfo info ");
		// For a non-admin caller with an adminId, the grant entity joins the from clause here, and
		// the matching where condition is appended further down under the same test; keep both
		// tests identical so the extra entity is never left unconstrained.
		if (conditionMap.containsKey("adminId") && !Boolean.valueOf(conditionMap.get("isAdmin"))) {
			hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
		}
		hql.append(" where policy.zoneId = info.zoneId ");
		//zoneDeployState,deployState,filterState
		if (conditionMap.containsKey("zoneDeployState")) {
			// The named states combine deployState and filterState; for example "SUCCESS" matches
			// only deploy SUCCESS with filter SUCCESS or UNDEPLOY.
			String zoneDepSta = conditionMap.get("zoneDeployState");
			//未部署
			if (zoneDepSta.equals("UNDEPLOY")) {
				hql.append(" and policy.deployState = 'UNDEPLOY' ");
			}
			//新增待生效
			else if (zoneDepSta.equals("INCREAMENT_UNDEPLOY")) {
				hql.append(" and (policy.deployState = 'INCREAMENT_UNDEPLOY' or " +
						"( policy.deployState = 'SUCCESS' and policy.filterState = 'INCREAMENT_UNDEPLOY' ) or " +
						"( policy.deployState = 'PART_SUCCESS' and policy.filterState = 'INCREAMENT_UNDEPLOY' )) ");
			}
			//生效中
			else if (zoneDepSta.equals("SUCCESS")) {
				hql.append(" and (policy.deployState = 'SUCCESS' and (policy.filterState = 'SUCCESS' or policy.filterState = 'UNDEPLOY')) ");
			}
			//部分部署成功
			else if (zoneDepSta.equals("PART_SUCCESS")) {
				hql.append(" and ((policy.deployState = 'SUCCESS' and policy.filterState = 'PART_SUCCESS') or " +
						"(policy.deployState = 'PART_SUCCESS' and (policy.filterState = 'UNDEPLOY' or policy.filterState = 'SUCCESS' or policy.filterState = 'PART_SUCCESS'))) ");
			}
			else {
				// Any other value is matched exactly against deployState through a bound
				// parameter.
				hql.append(" and policy.deployState = ? ");
				queryMap.put(index++, conditionMap.get("zoneDeployState"));
			}
		}
		//根据下发状态过滤查询
		if(conditionMap.containsKey("filterZoneDeployState")) {
			// Only the presence of this key matters; its value is ignored.
			hql.append(" and (policy.deployState = 'SUCCESS' or policy.deployState = 'INCREAMENT_UNDEPLOY')");
		}
		if (conditionMap.containsKey("zoneAbnormalState")) {
			hql.append(" and policy.abnormalState = ?");
			queryMap.put(index++, conditionMap.get("zoneAbnormalState"));
		}
		if (conditionMap.containsKey("adminId") && !Boolean.valueOf(conditionMap.get("isAdmin"))) {
			hql.append(" and info.moId = " +
					CheckChildrenMoUtil.getInstanse().getGrantHql(Long.parseLong(conditionMap.get("adminId"))));
		}
		if (conditionMap.containsKey("zoneName")) {
			hql.append(" and ( upper(info.zoneName) like ?");
			hql.append(" or upper(info.zoneDesc) like ?");
			hql.append(')');
			// Both placeholders get the same pattern, matched against name and description; for
			// example " web " becomes "%WEB%", upper-cased with a fixed locale to line up with
			// upper() on the columns.
			queryMap.put(index++, "%" + conditionMap.get("zoneName").trim().toUpperCase(Locale.ENGLISH) + "%");
			queryMap.put(index++, "%" + conditionMap.get("zoneName").trim().toUpperCase(Locale.ENGLISH) + "%");
		}
		if (conditionMap.containsKey("zoneType")) {
			hql.append(" and info.zoneType = ?");
			queryMap.put(index++, conditionMap.get("zoneType"));
		}
		if (conditionMap.containsKey("zoneIp")) {
			// 补全IP地址
			String zoneIp = IPUtil4Atic.convert2CompleteIp(conditionMap.get("zoneIp"));
			// The length of the completed address is bound along with it so that the string
			// comparisons on startIp and endIp only apply to ranges stored at that same length.
			int ipLength = zoneIp.length();
			// 由于IP地址支持模糊查询，所以分别判断，大于或小于的情况
			hql.append(" and info.zoneId IN ( " +
					"SELECT zoneId FROM com.hs.atic.zone.model.ZoneIpInfo " +
					"WHERE startIp <= ? and endIp >= ? and LENGTH(startIp) = ? AND LENGTH(endIp) = ? )");
			queryMap.put(index++, zoneIp);
			queryMap.put(index++, zoneIp);
			// Bound as text because the parameter map only holds strings.
			queryMap.put(index++, String.valueOf(ipLength));
			queryMap.put(index++, String.valueOf(ipLength));
		}
		if (conditionMap.containsKey("exclude")) {
			String zoneIdString = conditionMap.get("exclude");
			// A comma list such as "3,7" yields "NOT IN (?,?)" with two parameters, one per id, in
			// list order.
			String[] zoneIds = zoneIdString.split(",");
			hql.append(" and info.zoneId NOT IN (");
			for (int i = 0; i < zoneIds.length; i++) {
				if (i == 0) {
					hql.append("?");
				}else {
					hql.append(",?");
				}
				queryMap.put(index++, zoneIds[i]);
			}
			hql.append(")");
		}
		//区域列表分流状态搜索条件
		if(conditionMap.containsKey("divertState")) {
			String value = conditionMap.get("divertState");
			// "0" means no tactic of the zone has status 1, "1" means some have status 1 and none
			// have 0, "2" means both statuses occur, and "3" means some status 0 tactic has nfaId
			// other than 1; any other value adds no condition.
			if(value.equals("0")) {
				hql.append(" and info.zoneId NOT IN (SELECT zoneId from DivertTactics WHERE divertStatus = 1 ) ");
			} else if(value.equals("1")) {
				//分流中
				hql.append(" and info.zoneId IN (SELECT zoneId from DivertTactics WHERE divertStatus = 1 ) ");
				hql.append(" and info.zoneId NOT IN (SELECT zoneId from DivertTactics WHERE divertStatus = 0 ) ");
			} else if(value.equals("2")) {
				//部分分流中
				hql.append(" and info.zoneId IN (SELECT zoneId from DivertTactics WHERE divertStatus = 1 ) ");
				hql.append(" and info.zoneId IN (SELECT zoneId from DivertTactics WHERE divertStatus = 0 ) ");
			} else if(value.equals("3")) {
				//分流停止中
				hql.append(" and info.zoneId IN (SELECT zoneId from DivertTactics WHERE divertStatus = 0 AND nfaId<>1) ");
			}
		}
		//区域列表基线状态搜索条件
		if(conditionMap.containsKey("baselineState")) {
			String value = conditionMap.get("baselineState");
			if(value.equals("0")) {
				// "0" keeps zones with no baseline study at status 1 and "1" keeps zones with at
				// least one; other values add nothing.
				hql.append(" and info.zoneId NOT IN (SELECT zoneId from ZoneBaseLineStudyInfo WHERE status = 1 ) ");
			} else if(value.equals("1")) {
				hql.append(" and info.zoneId IN (SELECT zoneId from ZoneBaseLineStudyInfo WHERE status = 1 ) ");
			}
		}
		//区域列表业务学习状态搜索条件
		if(conditionMap.containsKey("serviceState")) {
			String value = conditionMap.get("serviceState");
			if(value.equals("0")) {
				// Same pattern for service learning tasks: "0" excludes zones with an active task
				// and "1" requires one.
				hql.append(" and info.zoneId NOT IN (SELECT zoneId from ServiceLearningParamInfo WHERE taskStatus = 1 ) ");
			} else if(value.equals("1")) {
				hql.append(" and info.zoneId IN (SELECT zoneId from ServiceLearningParamInfo WHERE taskStatus = 1 ) ");
			}
		}
		// The count must be built from the body before the order by and the select prefix are
		// appended, since it has its own select and needs no ordering.
		String hql4Count = "select count(*) as rowCount ";
		hql4Count += hql;
		Long count = this.getTotalCount(hql4Count, queryMap);
		// ATTACKED zones sort first, then ALERTED, then all others, each group ordered by
		// description ignoring case.
		hql.append(" order by case policy.abnormalState when 'ATTACKED' then 1 when 'ALERTED' then 2 else 3 end asc, lower(info.zoneDesc) asc");
		// With this prefix each result row is an Object[] of the policy entity and the zone
		// description, which the loop below relies on.
		hql = new StringBuffer("select policy,info.zoneDesc ").append(hql);
		logger.info("query zone policy : "+hql.toString());
		List<Object[]> result = findPage(hql.toString(), start, pageSize, queryMap);
		List<ZonePolicyApplyInfo> applyInfoList = new ArrayList<ZonePolicyApplyInfo>();
		ZonePolicyApplyInfo applyInfo = null;
		for(Object[] tempResult : result){
			applyInfo = (ZonePolicyApplyInfo) tempResult[0];
			// The description is copied onto the policy object so callers get one object per row.
			applyInfo.setZoneDesc((String)tempResult[1]);
			applyInfoList.add(applyInfo);
		}
		Paging page = new Paging();
		page.setCount(count.intValue());
		page.setData(applyInfoList);
		return page;
	}
	
	/**
	 * Runs caller-supplied HQL as one page; the query must select a ZonePolicyApplyInfo first and
	 * a String description second, because the callback casts the row elements in that order.
	 */
	public List<ZonePolicyApplyInfo> queryPageByHql(String hql, int start, int pageSize) {
    	QueryPageCallback callback = new QueryPageCallback(hql,start,pageSize);
        return (List<ZonePolicyApplyInfo>) new HibernateTemplate(getSessionFactory()).execute(callback);
    }

    /**
     * Carries the query text and paging bounds into the Hibernate session callback.
     */
    private static class QueryPageCallback implements HibernateCallback
    {
    	private String hql;
        private int start;
        private int pageSize;
        
        public QueryPageCallback(String hql,int start,int pageSize){
            this.hql = hql;
            this.pageSize = pageSize;
            this.start = start;
        }
        public Object doInHibernate(Session session)
        { 
            Query query = session.createQuery(hql);
            query.setFirstResult(start);
            // A pageSize of 0 leaves the result unlimited, returning every row from start onwards.
            if(pageSize != 0){
                query.setMaxResults(pageSize);
            }
            List<ZonePolicyApplyInfo> applyInfoList = new ArrayList<ZonePolicyApplyInfo>();
    		ZonePolicyApplyInfo applyInfo = null;
            List<Object[]> tempResultList = query.list();
            for(Object[] tempResult : tempResultList){
    			applyInfo = (ZonePolicyApplyInfo) tempResult[0];
    			applyInfo.setZoneDesc((String)tempResult[1]);
    			applyInfoList.add(applyInfo);
    		}
            return applyInfoList;
        }
    }

	/**
	 * Returns the first record for the zone, or a new empty ZonePolicyApplyInfo when none exists,
	 * so the result is never null.
	 */
	public ZonePolicyApplyInfo getByZoneId(Long zoneId) {
		String hql = "from ZonePolicyApplyInfo where zoneId = ? ";
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(0, zoneId.toString());
		List<?> result = findByHql(hql, queryMap);
		if (null != result && !result.isEmpty()) {
			return (ZonePolicyApplyInfo) result.get(0);
		}
		return new ZonePolicyApplyInfo();
	}

	/**
	 * Removes the zone's device rows and then its policy rows, as two separate bulk deletes.
	 */
	public void deleteByZoneId(Long zoneId) {
		String hql1 = "delete from ZoneDeviceInfo where zoneId = ? ";
		String hql2 = "delete from ZonePolicyApplyInfo where zoneId = ? ";
		getHibernateTemplate().bulkUpdate(hql1, new Object[] { zoneId });
		getHibernateTemplate().bulkUpdate(hql2, new Object[] { zoneId });
	}

	/**
	 * Returns every record for the zone; a null result from the query becomes an empty list.
	 */
	public List<ZonePolicyApplyInfo> getListByZoneId(Long zoneId) {
		String hql = "from ZonePolicyApplyInfo where zoneId = ? ";
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(0, zoneId.toString());
		List<?> result = findByHql(hql, queryMap);
		if (result == null) {
			return new ArrayList<ZonePolicyApplyInfo>();
		}
		return (List<ZonePolicyApplyInfo>) result;
	}

	/**
	 * Loads the zone's record, sets the new abnormal state and writes it through updateState,
	 * which only touches that column.
	 */
	public void updateAbnormalState(Long zoneId, String abnormalState) {
		logger.info("enter updateAbnormalState function");
		logger.info("zoneId : "+zoneId);
		ZonePolicyApplyInfo zonePolicyApplyInfo = this.getByZoneId(zoneId);
		logger.info("collector notified abnormalState:" + getcleanedMessage(abnormalState));
		if (null != zonePolicyApplyInfo) {
			zonePolicyApplyInfo.setAbnormalState(abnormalState);
			logger.info(getcleanedMessage(zonePolicyApplyInfo.toString()));
			this.updateState(zonePolicyApplyInfo);
		}else{
			logger.error("zonePolicyApplyInfo is null");
		}
		logger.info("leave updateAbnormalState function");
	}
	
	/**
	 * Turns CR and LF into underscores so a logged value cannot start a new log line; null becomes
	 * an empty string.
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * Bulk update of abnormalState for every row with this zoneId; other fields on the passed
	 * object are not written.
	 */
	public void updateState(ZonePolicyApplyInfo zonePolicyApplyInfo) {
		String hql = "update ZonePolicyApplyInfo set abnormalState = ? where zoneId = ? ";
		Object[] object = new Object[2];
		object[0] = zonePolicyApplyInfo.getAbnormalState();
		object[1] = zonePolicyApplyInfo.getZoneId();
		getHibernateTemplate().bulkUpdate(hql, object);
	}
	
	/**
	 * 获取业务学习状态
	 * @param zoneId
	 * @return
	 */
	public int getServiceLearnState(long zoneId){
		// Returns 1 only when the first learning record of the zone has an active task status,
		// otherwise 0, including when the zone has no record; Hibernate errors are rethrown in
		// translated form.
		StringBuffer hql = new StringBuffer();
		hql.append(" from ServiceLearningParamInfo ");
		hql.append(" where zoneId = ?");
		
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(0, String.valueOf(zoneId));
		try {
			List<?> result = findByHql(hql.toString(), queryMap);
			if (null == result || result.isEmpty()) {
				return 0;
			} else {
				ServiceLearningParamInfo serviceLearn = (ServiceLearningParamInfo) result.get(0);
				if(!serviceLearn.getTaskStatus()){
					return 0;
				}else{
					return 1;
				}
			}
              
		} catch (HibernateException e) {
			throw LegoExceptionTranslator.convert(e);
		}
	}
	
	/**
	 * Returns 1 as soon as any baseline study record of the zone has status 1, otherwise 0.
	 */
	public int getBaseLineState(long zoneId){
		StringBuffer hql = new StringBuffer();
		hql.append(" from ZoneBaseLineStudyInfo ");
		hql.append(" where zoneId =?");
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(0, String.valueOf(zoneId));
		int baseLineState = 0;
		try {
			List<ZoneBaseLineStudyInfo> result = findByHql(hql.toString(), queryMap);
			if (null != result && !result.isEmpty()) {
				for (ZoneBaseLineStudyInfo zoneBaseLineInfo : result) {
					if (zoneBaseLineInfo.getStatus() == 1) {
						baseLineState = 1;
						break;
					}
				}
			}
		} catch (HibernateException e) {
			throw LegoExceptionTranslator.convert(e);
		}
		return baseLineState;
	}

	/**
	 * Builds one placeholder per id, for example [5, 9] gives "in ( ?,? )" with parameters 0 and
	 * 1; a null or empty list returns an empty list without querying.
	 */
	public List<ZonePolicyApplyInfo> queryByZoneIds(List<Long> zoneIds) {
		//如果传入的Id为空直接返回
		if(null == zoneIds || zoneIds.isEmpty()){
			return new ArrayList<ZonePolicyApplyInfo>();
		}
		
		StringBuffer hql = new StringBuffer();
		Map<Integer, String> param = new HashMap<Integer, String>();
		hql.append("from ZonePolicyApplyInfo policy where  zoneId in ( ");
		for(int i = 0; i < zoneIds.size(); i ++){
			param.put(i, String.valueOf(zoneIds.get(i)));
			if(0 == i){
				hql.append('?');
			}else{
				hql.append(",? ");
			}
		}
		hql.append(')');
		List<?> result = findByHql(hql.toString(), param);
		if (null != result && !result.isEmpty()) {
			return (List<ZonePolicyApplyInfo>) result;
		}
		return new ArrayList<ZonePolicyApplyInfo>();
	}

	/**
	 * 根据区域主键zoneid更新区域的各类部署状态
	 * @param zoneId
	 * @param deployState
	 */
	public void updateDeployStateByZoneId(Long zoneId,String deployState) {
		// Sets deployState on all rows for the zone and executes in a callback inside a Hibernate
		// session.
		getHibernateTemplate().execute(new UpdateDeployStateCallback(zoneId,deployState));
	}
	
	private static class UpdateDeployStateCallback implements HibernateCallback
    {
    	private Long zoneId;
    	private String deployState;
    	public UpdateDeployStateCallback(Long zoneId,String deployState){
			this.deployState = deployState;
			this.zoneId = zoneId;
    	}
		@Override
		public Object doInHibernate(Session session)  {
	        Query q = session.createQuery("update ZonePolicyApplyInfo zpai set zpai.deployState = :deployState where zpai.zoneId = :zoneId");
	        q.setString("deployState", this.deployState);
	        // The zone id is bound as its decimal string form.
	        q.setString("zoneId", String.valueOf(zoneId));
	        return q.executeUpdate();
	   
		}
    }

	/**
	 * 将所有区域置为未下发
	 */
	public void updateAllZoneDeployState() {
		// Marks every record as UNDEPLOY with no filter.
		getHibernateTemplate().execute(new UpdateAllZoneDeployStateCallback());
	}
	
	private static class UpdateAllZoneDeployStateCallback implements HibernateCallback
    {
		@Override
		public Object doInHibernate(Session session)  {
	        Query q = session.createQuery("update ZonePolicyApplyInfo zpai set zpai.deployState = 'UNDEPLOY' ");
	        return q.executeUpdate();
		}
    }

	/**
	 * 根据区域主键zoneid更新区域的过滤部署状态
	 * @param zoneId
	 * @param filterDeployState
	 */
	public void updateFilterDeployStateByZoneId(Long zoneId,String filterDeployState) {
		// Same pattern as the deploy state update, applied to filterState.
		getHibernateTemplate().execute(new UpdateFilterDeployStateCallback(zoneId,filterDeployState));
	}
	
	private static class UpdateFilterDeployStateCallback implements HibernateCallback
    {
    	private Long zoneId;
    	private String filterDeployState;
    	public UpdateFilterDeployStateCallback(Long zoneId,String filterDeployState){
			this.filterDeployState = filterDeployState;
			this.zoneId = zoneId;
    	}
		@Override
		public Object doInHibernate(Session session)  {
	        Query q = session.createQuery("update ZonePolicyApplyInfo zpai set zpai.filterState = :filterState where zpai.zoneId = :zoneId");
	        q.setString("filterState", this.filterDeployState);
	        q.setString("zoneId", String.valueOf(zoneId));
	        return q.executeUpdate();
	   
		}
    }

	/**
	 * 获取所有区域ID
	 * @return
	 */
	public List<Long> queryAllDeployZones() {
		// Returns the zone id of every policy record; no deploy state condition is applied.
		StringBuffer hql = new StringBuffer();
		
		hql.append(" from ZonePolicyApplyInfo policy  ");
		List<?> result = findByHql(hql.toString());
		List<Long> list = new ArrayList<Long>();
		if(null == result){
			return list;
		}else{
			for (Object zonePolicyApplyInfo : result) {
				list.add(((ZonePolicyApplyInfo)zonePolicyApplyInfo).getZoneId());
			}
		}
		return list;
	}
	
	/**
	 * 通过区域Id获取ZonePolicyApplyInfo
	 * @param zoneId
	 * @return
	 */
	public ZonePolicyApplyInfo getBaseZonePolicyApplyInfoByZoneId(Long zoneId){
		// Binds the Long id directly; returns a new empty object when nothing matches, never null.
		String hql = " from ZonePolicyApplyInfo where zoneId = ?";
		List<ZonePolicyApplyInfo> zonePolicyApplyInfoList = (List) this.getHibernateTemplate().find(hql, new Object[]{zoneId});
		if(zonePolicyApplyInfoList != null && !zonePolicyApplyInfoList.isEmpty()){
			return zonePolicyApplyInfoList.get(0);
		}else{
			return new ZonePolicyApplyInfo();
		}
	}

	/**
	 * 将所有区域异常状态置为正常
	 */
	public void resetAllZoneState() {
		// Sets abnormalState to NORMAL on every record.
		getHibernateTemplate().execute(new ResetAllZoneStateCallback());
	}
	
	private static class ResetAllZoneStateCallback implements HibernateCallback
    {
		@Override
		public Object doInHibernate(Session session)  {
	        Query q = session.createQuery("update ZonePolicyApplyInfo zpai set zpai.abnormalState = :abnormalState");
	        q.setString("abnormalState", "NORMAL");
	        return q.executeUpdate();
		}
    }

	/**
	 * 查询出所有需要部署的区域ID
	 * @return
	 */
	public List<Long> queryAllNeedDeployZoneId() {
		// Keeps zones joined to zone info that are outside the in-effect combination, meaning the
		// complement of the "SUCCESS" filter in queryByPage; for example deploy SUCCESS with
		// filter PART_SUCCESS is returned.
		StringBuffer hql = new StringBuffer();
		List<Long> zoneIdList = new ArrayList<Long>();
		hql.append(" from ZonePolicyApplyInfo policy, com.hs.atic.zone.model.ZoneInfo info ");
		hql.append(" where policy.zoneId = info.zoneId ");
		hql.append(" and  not (policy.deployState='SUCCESS' ");
		hql.append(" and  (policy.filterState='SUCCESS' ");
		hql.append(" or policy.filterState='UNDEPLOY')) ");
		
		// Without a select clause each row holds the policy and the zone info entity, and only the
		// first element is used.
		List<Object[]> result = findByHql(hql.toString());
		if(result != null && !result.isEmpty()){
			for(Object[] obj : result){
				zoneIdList.add(((ZonePolicyApplyInfo)obj[0]).getZoneId());
			}
		}
		return zoneIdList;
	}

}
