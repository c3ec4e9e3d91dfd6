/*
 * Runs Hibernate HQL operations on the NFA anomaly table. These cover lookup by id, with or
 * without a detail match, a filtered and sorted page, the count and oldest-row trim used by
 * SyslogRepository, and a fetch by comma-separated ids. Positional parameters go into a map keyed
 * by their index, in the order their '?' appears.
 */
package com.hs.atic.syslog.dao;

import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class NfaAnomalyDao extends CommonDaoImpl {

	/**
	 * Returns the first match, or null when there is none; the id is bound as a string.
	 */
	public NfaAnomalyEntity getById(long id) {
		String hql = "from NfaAnomalyEntity where id = ? ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(id));
		List<?> result = findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (NfaAnomalyEntity) result.get(0);
		} else
			return null;
	}

	/**
	 * The detail is wrapped in '%' wildcards as given, with no trimming or case folding, unlike
	 * the detail filter in queryByPage.
	 */
	public NfaAnomalyEntity getByIdAndDetail(long id, String detail) {
		String hql = "from NfaAnomalyEntity where id = ? and detail like ?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(id));
		param.put(1, "%" + detail + "%");
		List<?> result = findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (NfaAnomalyEntity) result.get(0);
		} else
			return null;
	}

	/**
	 * Builds the filter clauses and their parameters in step; each present filter advances index
	 * by one. A time value of "0" means no bound, and the admin check matches the device syslog
	 * DAO.
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start,
			int pageSize) {
		Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		String hql = "from NfaAnomalyEntity where (1=1) ";
		String hql4Count = "select count(*) as rowCount ";
		int index = 0;
		
		String userId = conditionMap.get("currentUserId");
		String isAdmin = conditionMap.get("currentUserIsAdmin");
		if (null != userId && isAdmin != null
				&& isAdmin.equalsIgnoreCase("false")) {
			long uid = Long.parseLong(userId);
			hql = hql + " and deviceId in ("
					+ CheckChildrenMoUtil.getInstanse().getHql(uid) + ") ";
		}

		String startTime = conditionMap.get("startTime");
		if (!AticUtil.isNull(startTime) && !startTime.equals("0")) {
			hql = hql + " and aticTime >= ? ";
			queryMap.put(index++, startTime.trim());
		}

		String endTime = conditionMap.get("endTime");
		if (!AticUtil.isNull(endTime) && !endTime.equals("0")) {
			hql = hql + " and aticTime <= ? ";
			queryMap.put(index++, endTime.trim());
		}

		String devIp = conditionMap.get("devIp");
		if (!AticUtil.isNull(devIp)) {
			hql = hql + " and devIp = ? ";
			queryMap.put(index++, devIp.trim());
		}




		// Case-insensitive substring match on detail; for example, "SYN Flood" becomes "%syn
		// flood%".
		String detail = conditionMap.get("detail");
		if (!AticUtil.isNull(detail)) {
			hql = hql + " and lower(detail) like ? ";
			queryMap.put(index++, "%" + detail.trim().toLowerCase(Locale.ENGLISH) + "%");
		}

		// The count shares the filters but is built before the sort is added.
		hql4Count = hql4Count + hql;
		Long count = getTotalCount(hql4Count, queryMap);
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		boolean isCheck = checkParams(sortName, sortType);
		// Only checked sort values reach the HQL string; otherwise results are newest aticTime
		// first.
		if (isCheck) {
			hql = hql + " order by " + sortName + " " + sortType;
			hql = hql + ", aticTime desc";
		} else {
			hql = hql + " order by aticTime desc";
		}
		List<?> logList = findPage(hql, start, pageSize, queryMap);
		page.setCount(count.intValue());
		page.setData(logList);

		return page;
	}

	/**
	 * Allows only letters, digits, '|' and '_' in the name, and asc or desc as the type, because
	 * both are concatenated into the query.
	 */
	private boolean checkParams(String name, String type) {
		if (AticUtil.isNull(type) || AticUtil.isNull(name)) {
			return false;
		}
		String regular = "^[A-Za-z0-9|_]+$";
		boolean isMatch = Pattern.matches(regular, name);
		if (isMatch
				&& (type.trim().equalsIgnoreCase("desc") || type.trim()
						.equalsIgnoreCase("asc"))) {
			return true;
		} else {
			return false;
		}

	}
	
    /**
     * Counts all anomaly rows, with no filter; SyslogRepository compares this against its cap
     * before each insert.
     */
    public long getTotalCount(){
        String hql = "select count(*) as rowCount from NfaAnomalyEntity where (1=1) ";
        return getTotalCount(hql);
    }
    
    /**
     * Locates one row at position limit in oldest-first aticTime order and deletes all rows with a
     * smaller id. With fewer rows than that, the list is empty and nothing is deleted.
     */
    public void deleteByTime(int limit){
        String hql = "from NfaAnomalyEntity where 1=1 order by aticTime asc";
        List<NfaAnomalyEntity> list = findPage(hql, limit, 1);
        if(null != list && !list.isEmpty()){
            String delHql = "delete from NfaAnomalyEntity where id < ?";
            updateByHql(delHql,  list.get(0).getId());
        }
    }



	/**
	 * A null argument gives an empty list. Otherwise each comma-separated piece is bound as-is to
	 * its own placeholder, and results are sorted by descending id.
	 */
	public List<NfaAnomalyEntity> getByIds(String ids) {
		if (null == ids) {
			return new ArrayList<NfaAnomalyEntity>();
		}
		String[] idList = ids.split(",");
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		StringBuffer hql = new StringBuffer();
		hql.append("from NfaAnomalyEntity where id in (");
		for (int i = 0; i < idList.length; i++) {
			queryMap.put(i, idList[i]);
			if (0 == i) {
				hql.append('?');
			} else {
				hql.append(",? ");
			}
		}
		hql.append(" ) ORDER BY id DESC");
		List<?> result = findByHql(hql.toString(), queryMap);
		if (null != result) {
			return (List<NfaAnomalyEntity>) result;
		} else {
			return new ArrayList<NfaAnomalyEntity>();
		}
	}

}
