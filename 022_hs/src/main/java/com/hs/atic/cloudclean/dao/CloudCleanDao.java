/*
 * Runs HQL queries and bulk deletes against CloudClean policy records. Records are selected by id,
 * device id, protection IP id, or ip mask with sp and policy type. Query parameters go to
 * findByHql as maps from position index to string value, while bulk deletes bind their value
 * directly through the Hibernate template. Paging runs a count query and a page query over the
 * same base HQL, with optional sorting. The alarm-driven delete fetches the matching rows before
 * it deletes them.
 */
package com.hs.atic.cloudclean.dao;

import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CloudCleanDao extends CommonDaoImpl {

	private final Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

	public Object get(Class<?> entityClass, Long id) {
		return getHibernateTemplate().get(entityClass, id);
	}

	public void deleteById(Long id) {
		String hql = "delete from CloudClean where id=?";
		logger.info("deleteById: " + hql);
		// bulkUpdate runs the delete directly in the database instead of going through loaded
		// entity instances.
		getHibernateTemplate().bulkUpdate(hql, id);
	}

	public void batchDeteleCloudClean(List<CloudClean> cloudCleanList) {
		// The entities are deleted before the log text is built, so a failing delete throws and
		// nothing is logged.
		getHibernateTemplate().deleteAll(cloudCleanList);
		StringBuffer sb = new StringBuffer();
		for (CloudClean CloudClean : cloudCleanList) {
			sb.append(CloudClean.getIpMask()).append(", ");
		}
		logger.info("batchDeteleCloudClean success! The delete CloudClean is :"
				+ sb.toString());
	}

	public List<CloudClean> queryByDeviceId(Long id) {
		String hql = "from CloudClean where deviceId= ? ";
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		// A null id throws NullPointerException here.
		queryMap.put(0, id.toString());
		List<CloudClean> list = findByHql(hql, queryMap);
		logger.info("queryByDeviceId: " + hql);
		return list;
	}

	public Paging queryByPage(Map<String, String> conditionMap, int start,
			int pageSize) {
		Paging page = new Paging();

		Map<Integer, String> queryMap = new HashMap<Integer, String>();

		String hql = "from CloudClean where (1=1) ";

		// The count reuses the base HQL before any order by clause is appended, because ordering
		// does not change the total.
		String hql4Count = "select count(*) as rowCount ";
		hql4Count += hql;

		// 总数
		Long count = getTotalCount(hql4Count, queryMap);
		// 排序条件
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");

		// Sorting is applied only when sortName contains just letters, digits, '|' or '_' and the
		// trimmed sortType is asc or desc in any case. For example, sortName "ipMask" with
		// sortType "DESC" appends " order by ipMask DESC"; any other input leaves the query
		// unsorted.
		if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
			String regular = "^[A-Za-z0-9|_]+$"; 
			if (Pattern.matches(regular, sortName)
					&& (sortType.trim().equalsIgnoreCase("desc") || sortType
							.trim().equalsIgnoreCase("asc"))) {
				// 排序字段合法判定
				hql += (" order by " + sortName + " " + sortType);
			}
		}

		List<?> result = findPage(hql, start, pageSize, queryMap);
		// The Long count is narrowed to int for the paging object.
		page.setCount(count.intValue());
		page.setData(result);

		return page;
	}

	/**
	 * 根据ipMask,sp,policyType查询策略
	 */
	public List<CloudClean> getByIpMaskAndPolicyType(String ipMask, String sp,
			String policyType) {
		String hql = "from CloudClean where ipMask=? and sp=? and policyType=?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, ipMask);
		param.put(1, sp);
		param.put(2, policyType);
		
		logger.info("getByIpMaskAndPolicyType: " + hql);
		List<CloudClean> cloudCleans = findByHql(hql, param);
		return cloudCleans;
	}

	/**
	 * 根据防护IP的Id和状态获取CloudClean
	 */
	public List<CloudClean> getByIdAndStatus(Long protectIpId, String status) {
		String hql = "from CloudClean where protectIpId=? and status=?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(protectIpId));
		param.put(1, status);
		
		logger.info("getCloudCleanByProtectIpIdAndStatus: protectIpId: " + protectIpId + ", status:" + status);
		List<CloudClean> cloudCleans = findByHql(hql, param);
		// A null result becomes an empty list, so callers can iterate without a null check.
		if(null == cloudCleans){
			return new ArrayList<>();
		}
		return cloudCleans;
	}

	/**
	 * 根据防护IP的Id获取CloudClean
	 */
	public List<CloudClean> getCloudCleanByProtectId(Long protectIpId) {
		String hql = "from CloudClean where protectIpId=?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(protectIpId));
		logger.info("getCloudCleanByProtectId: protectIpId: " + protectIpId);
		List<CloudClean> cloudCleans = findByHql(hql, param);
		if(null == cloudCleans){
			return new ArrayList<>();
		}
		return cloudCleans;
	}

	/**
	 * 根据ipMask/sp/deviceId 参数查找cloudClean
	 */
	public List<CloudClean> queryByIpMaskAndDeviceId(String ipMask, String sp,
			Long deviceId) {
		String hql = "from CloudClean where ipMask=? and sp=? and deviceId=?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, ipMask);
		param.put(1, sp);
		param.put(2, String.valueOf(deviceId));
		
		logger.info("queryByIpMaskAndDeviceId: " + hql);
		List<CloudClean> cloudCleans = findByHql(hql, param);
		return cloudCleans;
	}

	/**
	 * 查询静态策略的个数
	 */
	public Integer getByStaticPolicy() {
		String hql = "SELECT COUNT(*) FROM CloudClean WHERE policyType='static'";
		logger.info("getByStaticPolicy: " + hql);
		List<Long> countList = findByHql(hql);
		// COUNT(*) returns one row, and the loop returns that row's value as an Integer; an empty
		// or null result falls through and returns null.
		if (null != countList && !countList.isEmpty()) {
			for (Long count : countList) {
				return Integer.valueOf(String.valueOf(count));
			}
		}
		return null;
	}

	/**
	 * 收到告警 删除部分策略
	 * @param deviceId
	 */
	public List<CloudClean> deleteByAlarm(long deviceId) {
		// The select and the delete use the same conditions. Only disabled, non-static policies of
		// this device are selected, so the returned list shows the rows as they were before
		// deletion.
		String selectHql = "from CloudClean where status = 'disable' and policyType != 'static' and deviceId=?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(deviceId));
		List<CloudClean> delCloudCleanList = findByHql(selectHql, param);
		String hql = "delete from CloudClean where status = 'disable' and policyType != 'static' and deviceId=?";
		logger.info("deleteByAlarm: " + hql);
		// The delete binds deviceId as a long, while the select above binds it as a string.
		getHibernateTemplate().bulkUpdate(hql, deviceId);
		return delCloudCleanList;
	}


}
