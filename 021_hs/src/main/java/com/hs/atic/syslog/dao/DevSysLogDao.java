/*
 * Runs Hibernate HQL operations on the device syslog table. These cover a filtered, sorted page
 * for queries, the count and oldest-row trim used by SyslogRepository, a delete by time bound, and
 * a fetch by comma-separated ids. Positional parameters go into a map keyed by their index, in the
 * order their '?' appears.
 */
package com.hs.atic.syslog.dao;

import com.hs.atic.syslog.entity.DevSendSysLogEntity;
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

public class DevSysLogDao extends CommonDaoImpl {

	/**
	 * Every non-empty filter appends one clause and one parameter, and index advances with each,
	 * so the map keys stay in step with the placeholders. A time value of "0" means no bound.
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start,
			int pageSize) {
		Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		String hql = "from DevSendSysLogEntity where (1=1) ";
		String hql4Count = "select count(*) as rowCount ";
		int index = 0;
		String userId = conditionMap.get("currentUserId");
		String isAdmin = conditionMap.get("currentUserIsAdmin");
		// The device restriction applies only when the admin flag reads "false", ignoring case; a
		// missing flag leaves results unrestricted. A non-numeric user id makes parseLong throw.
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

		String terminalIp = conditionMap.get("terminalIp");
		if (!AticUtil.isNull(terminalIp)) {
			hql = hql + " and terminalIp = ? ";
			queryMap.put(index++, terminalIp.trim());
		}

		String user = conditionMap.get("user");
		if (!AticUtil.isNull(user)) {
			hql = hql + " and lower(user) like ? ";
			// Case-insensitive substring match; for example, " Admin " becomes "%admin%".
			queryMap.put(index++, "%" + user.trim().toLowerCase(Locale.ENGLISH) + "%");
		}

		String command = conditionMap.get("command");
		if (!AticUtil.isNull(command)) {
			hql = hql + " and lower(detail) like ? ";
			queryMap.put(index++, "%" + command.trim().toLowerCase(Locale.ENGLISH) + "%");
		}


		// The count query is built before ORDER BY is appended, because it shares all the filters
		// but needs no sort.
		hql4Count = hql4Count + hql;
		Long count = getTotalCount(hql4Count, queryMap);
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		// The sort name and direction are joined straight into the HQL, so only values that pass
		// checkParams are used; anything else falls back to newest aticTime first.
		boolean isCheck = checkParams(sortName, sortType);
		if (isCheck) {
			hql = hql + " order by " + sortName + " " + sortType;
			// aticTime descending breaks ties within the chosen sort.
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
	 * Accepts a name made only of letters, digits, '|' and '_', and a type of asc or desc after
	 * trimming, in any case. For example, ("devIp", " DESC") passes, while ("devIp desc", "asc")
	 * fails on the space.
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

	public long getTotalCount(){
		String hql = "select count(*) as rowCount from DevSendSysLogEntity where (1=1) ";
		return getTotalCount(hql);
	}
	
	/**
	 * Fetches the single row at position limit in oldest-first aticTime order and deletes every
	 * row whose id is below that row's id. When the table has no row at that position, nothing is
	 * deleted.
	 */
	public void deleteByTime(int limit){
	    String hql = "from DevSendSysLogEntity where (1=1) order by aticTime asc";
	    List<DevSendSysLogEntity> list = findPage(hql, limit, 1);
	    if(null != list && !list.isEmpty()){
	        String delHql = "delete from DevSendSysLogEntity where id < ?";
	        updateByHql(delHql, list.get(0) .getId());
	    }
	}
	
    @SuppressWarnings({ "deprecation" })
    public int batchDel(Long endTime) {
        String hql = "delete from DevSendSysLogEntity where aticTime <= ?";
        return getHibernateTemplate().bulkUpdate(hql, endTime);
    }
    

    /**
     * Each comma-separated piece becomes one bound parameter with no trimming, so an empty string
     * still yields one empty parameter. Results come back highest id first.
     */
    public List<DevSendSysLogEntity> getByIds(String ids) {
		if (null == ids) {
			return new ArrayList<DevSendSysLogEntity>();
		}
		String[] idList = ids.split(",");
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		StringBuffer hql = new StringBuffer();
		hql.append("from DevSendSysLogEntity where id in ( ");
		for (int i = 0; i < idList.length; i++) {
			queryMap.put(i, idList[i]);
			if (0 == i) {
				hql.append('?');
			} else {
				hql.append(",? ");
			}
		}
		hql.append(") ORDER BY id DESC");
		List<?> result = findByHql(hql.toString(), queryMap);
		if (null != result) {
			return (List<DevSendSysLogEntity>) result;
		} else {
			return new ArrayList<DevSendSysLogEntity>();
		}
    }

}
