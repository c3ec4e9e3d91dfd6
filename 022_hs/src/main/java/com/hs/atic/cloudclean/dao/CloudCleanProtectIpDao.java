/*
 * Manages protection IP records: bulk and batch deletes, save-or-update, paged listing, lookup by
 * id, and a total count. Paging builds its count query from the same base HQL as the page query.
 * Sorting is appended only when the sort name and direction pass the pattern and asc/desc checks.
 */
package com.hs.atic.cloudclean.dao;

import com.hs.atic.cloudclean.model.CloudCleanProtectIp;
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

public class CloudCleanProtectIpDao extends CommonDaoImpl {

	private final Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

	public void deleteById(Long id) {
		String hql = "delete from CloudCleanProtectIp where id=?";
		logger.info("deleteById: " + hql + ", id is " + id);
		getHibernateTemplate().bulkUpdate(hql, id);
	}

	public void batchDeteleProtectIp(List<CloudCleanProtectIp> ipList) {
		// Entities are deleted first, then each one is logged as id:ip/mask;, so a failed delete
		// leaves no log entry.
		getHibernateTemplate().deleteAll(ipList);
		StringBuffer sb = new StringBuffer();
		for (CloudCleanProtectIp CloudCleanProtectIp : ipList) {
			sb.append(CloudCleanProtectIp.getId()).append(':')
					.append(CloudCleanProtectIp.getProtectIp()).append('/')
					.append(CloudCleanProtectIp.getMask()).append(';');
		}
		logger.info("batchDeteleProtectIpForm success! The delete ip is "
				+ sb.toString());
	}

	// 更新
	public void updateCloudCleanProtectIp(CloudCleanProtectIp ip) {
		logger.info("update CloudCleanProtectIp, the ip is "
				+ ip.getProtectIp() + "/" + ip.getMask());
		// saveOrUpdate inserts a transient object and updates one that already has an identifier.
		getHibernateTemplate().saveOrUpdate(ip);
	}

	public Paging queryIpByPage(Map<String, String> conditionMap, int start,
			int pageSize) {
		Paging page = new Paging();

		Map<Integer, String> queryMap = new HashMap<Integer, String>();

		String hql = "from CloudCleanProtectIp where (1=1) ";

		String hql4Count = "select count(*) as rowCount ";
		hql4Count += hql;

		// 总数
		Long count = getTotalCount(hql4Count, queryMap);
		// 排序条件
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");

		// For example, sortName "mask" with sortType "asc" appends " order by mask asc". A name
		// containing spaces or dots, or a direction other than asc/desc, leaves the query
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
		page.setCount(count.intValue());
		page.setData(result);

		return page;
	}

	public List<CloudCleanProtectIp> getAllProtectIpMask() {
		String hql = "from CloudCleanProtectIp";
		List<?> ipList = findByHql(hql);
		if (ipList != null) {
			// The raw list is cast unchecked; a null result becomes an empty list.
			return (List<CloudCleanProtectIp>) ipList;
		}
		return new ArrayList<>();
	}

	public List<CloudCleanProtectIp> getIpById(Long id) {
		String hql = "from CloudCleanProtectIp where id=?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(id));
		
		logger.info("getIpById: " + hql + " the id is " + id);
		// This returns a list even though the lookup is by id; callers need to handle an empty
		// list.
		return findByHql(hql, param );
	}

	/**
	 * 获取防护IP的总数
	 */
	public Integer getProtectIpNum() {
		String hql = "SELECT COUNT(*) FROM CloudCleanProtectIp";
		logger.info("getProtectIpNum: " + hql);
		List<Long> countList = findByHql(hql);
		if (null != countList && !countList.isEmpty()) {
			// The single COUNT(*) row is returned as an Integer. When no row comes back, the
			// method returns null even though the log line reports 0.
			for (Long count : countList) {
				logger.info("getProtectIpNum: the count is " + count);
				return Integer.valueOf(String.valueOf(count));
			}
		}
		logger.info("getProtectIpNum: the count is 0");
		return null;
	}

}
