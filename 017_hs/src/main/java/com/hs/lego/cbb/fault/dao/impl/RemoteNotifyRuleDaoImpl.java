/*
 * Stores and queries remote notification rules and their child resource and alarm items through
 * Spring's HibernateTemplate, Hibernate Criteria and hand-built HQL. Adding a rule links each
 * child item back to the rule and saves it, then saves the rule. Deleting a rule bulk-removes its
 * children before the rule row. Rule reads derive transient valid and expired flags from the
 * current clock and format the start and end times as text. Paged queries fill a Paging with one
 * page of rows, then run a second query with the same filters and no paging to get the total
 * count.
 */
package com.hs.lego.cbb.fault.dao.impl;

import com.hs.lego.cbb.fault.dao.IRemoteNotifyRuleDao;
import com.hs.lego.core.base.util.ConverterUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.NotifyAlarmItem;
import com.hs.lego.nem.fault.sdk.model.NotifyResItem;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.query.Query;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * DAO over RemoteNotifyRule, NotifyResItem and NotifyAlarmItem; the shared processCriteria sets
 * offset, limit and ordering for the Criteria-based paged queries.
 */
@SuppressWarnings("hiding")
public class RemoteNotifyRuleDaoImpl extends HibernateDaoSupport implements IRemoteNotifyRuleDao {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

	@Override

	public String addRule(RemoteNotifyRule remoteNotifyRule) {
		// Rule names must be unique. A blank name adds no filter in getRuleByName, so "  " matches
		// every rule and is rejected with 1556 whenever any rule exists.
		List<RemoteNotifyRule> ruleList = getRuleByName(remoteNotifyRule.getRuleName());
		if (null != ruleList && !ruleList.isEmpty()) {
			throw new LegoCheckedException(1556L);
		}
		long ruleId = 0;
		try {
			// Each child gets its back-reference to the rule before it is saved, and all children
			// are saved before the rule itself.
			for (NotifyResItem notifyResItem : remoteNotifyRule.getNotifyResItems()) {
				notifyResItem.setRemoteNotifyRule(remoteNotifyRule);
				getHibernateTemplate().saveOrUpdate(notifyResItem);
			}

			for (NotifyAlarmItem notifyAlarmItem : remoteNotifyRule.getNotifyAlarmItems()) {
				notifyAlarmItem.setRemoteNotifyRule(remoteNotifyRule);
				getHibernateTemplate().saveOrUpdate(notifyAlarmItem);
			}
			// save returns the generated identifier, which is cast to Long and returned as a
			// string. Any failure in the loop or here is wrapped in code 101.
			ruleId = (Long) getHibernateTemplate().save(remoteNotifyRule);
		} catch (Exception e) {
			logger.error("delete notify rule exception.", e);
			throw new LegoCheckedException(101L, e);
		} 
	    return String.valueOf(ruleId);

	}

	@Override

	public boolean deleteRule(RemoteNotifyRule remoteNotifyRule) {
		try {
			// Resource and alarm items are removed before the rule, so no item row still
			// references it when the rule row is deleted. A failure is logged and reported as
			// false rather than thrown.
			String delHql = "delete from NotifyResItem where remoteNotifyRule.id = ?";
			getHibernateTemplate().bulkUpdate(delHql, remoteNotifyRule.getId());
			String delAlarmHql = "delete from NotifyAlarmItem where remoteNotifyRule.id = ?";
			getHibernateTemplate().bulkUpdate(delAlarmHql, remoteNotifyRule.getId());
			String delRuleHql = "delete from RemoteNotifyRule where id = ?";
			getHibernateTemplate().bulkUpdate(delRuleHql, remoteNotifyRule.getId());
		} catch (Exception e) {
			logger.error("delete notify rule exception.", e);
			return false;
		}
		return true;
	}

	@Override

	public RemoteNotifyRule getRuleByID(String ruleId) {
		// The id is parsed as an int and widened to long, so a non-numeric id throws
		// NumberFormatException.
		long id = Integer.parseInt(ruleId);
		RemoteNotifyRule remoteNotifyRule = super.getHibernateTemplate()
				.get(RemoteNotifyRule.class, id);
		if (remoteNotifyRule == null) {
			throw new LegoCheckedException(1547L);
		}
		long currentTime = System.currentTimeMillis();
		// A rule is valid only when enabled and now lies in [start, end], both ends inclusive.
		// With start 1000 and end 2000, now = 2000 gives valid true and expired false; now = 2001
		// gives valid false and expired true. The expired flag ignores the enable flag.
		if (remoteNotifyRule.isIsUseEnable() && currentTime >= remoteNotifyRule.getStartTime() && currentTime <= remoteNotifyRule.getEndTime()) {
			remoteNotifyRule.setValidStatus(true);
		} else {
			remoteNotifyRule.setValidStatus(false);
		}

		if (currentTime > remoteNotifyRule.getEndTime()) {
			remoteNotifyRule.setExpiredStatus(true);
		} else {
			remoteNotifyRule.setExpiredStatus(false);
		}

		// The long millisecond values are formatted in the JVM's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		remoteNotifyRule.setStartTimeStr(sdf.format(remoteNotifyRule.getStartTime()));
		remoteNotifyRule.setEndTimeStr(sdf.format(remoteNotifyRule.getEndTime()));

		return remoteNotifyRule;
	}

	@Override
	public Paging getRuleAndCountByCondition(Map<String, Object> condition, int firstRowIndex, int totalRow,
			String orderByField, boolean orderByAscend) {
		// A Paging is always returned; if any step throws, the error is logged and whatever was
		// set so far is returned.
		Paging roPaging = new Paging();
		Session session = null;

		try {
			// This method opens its own session rather than using the current one, so it must
			// close it in finally.
			session = getHibernateTemplate().getSessionFactory().openSession();
			Criteria criteria = session.createCriteria(RemoteNotifyRule.class);
			Criteria resCriteria = session.createCriteria(NotifyResItem.class); // NOSONAR
			// Offset, limit and ordering go only on the data criteria; the count criteria built
			// below have none, so the count covers all matches.
			processCriteria(firstRowIndex, totalRow, orderByField, orderByAscend, criteria);
			List<RemoteNotifyRule> ruleList;
			if ((null == condition || condition.isEmpty())) {
				ruleList = criteria.list();

			} else {

				getRuleByCondition(condition, criteria, resCriteria);
				ruleList = criteria.list();

			}
			processRuleList(ruleList);
			roPaging.setData(ruleList);
			// getRuleByCondition accepts a null condition, so the count works with or without
			// filters.
			Criteria countCriteria = session.createCriteria(RemoteNotifyRule.class);
			Criteria countResCriteria = session.createCriteria(NotifyResItem.class);
			getRuleByCondition(condition, countCriteria, countResCriteria);
			countCriteria.setProjection(Projections.rowCount());
			// The rowCount projection yields a single Long row.
			int size = ((Long) countCriteria.list().get(0)).intValue();

			roPaging.setCount(size);
		} catch (Exception e) {
			logger.error("query notify rule exception : ", e);
		} finally {
			if (null != session) {
				session.close();
			}
		}

		return roPaging;

	}

	/**
	 * 处理查询条件
	 * 
	 * @param firstRowIndex
	 * @param totalRow
	 * @param orderByField
	 * @param orderByAscend
	 * @param criteria
	 */
	private void processCriteria(int firstRowIndex, int totalRow, String orderByField, boolean orderByAscend,
			Criteria criteria) {// NOSONAR
		// A negative index or row count means no offset or no limit. The id ascending order is
		// added after the chosen field so that rows with equal values keep a fixed order across
		// pages.
		String idField = "id";
		if (firstRowIndex >= 0) {
			criteria.setFirstResult(firstRowIndex);
		}

		if (totalRow >= 0) {
			criteria.setMaxResults(totalRow);
		}

		if (orderByAscend) {
			criteria.addOrder(Order.asc(orderByField));
		} else {
			criteria.addOrder(Order.desc(orderByField));
		}
		criteria.addOrder(Order.asc(idField));// NOSONAR
	}

	/**
	 * 处理通知规则相关信息，将有效状态和过期状态进行临时处理，并格式化时间字段
	 * 
	 * @param ruleList
	 */
	private void processRuleList(List<RemoteNotifyRule> ruleList) {
		// A null list is tolerated and left unchanged.
		if (null == ruleList) {
			return;
		}
		// One formatter serves the whole list. The clock is read again for each rule, so rules are
		// judged at slightly different instants.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (RemoteNotifyRule remoteNotifyRule : ruleList) {
			long currentTime = System.currentTimeMillis();

			if (remoteNotifyRule.isIsUseEnable() && currentTime >= remoteNotifyRule.getStartTime() && currentTime <= remoteNotifyRule.getEndTime()) {
				remoteNotifyRule.setValidStatus(true);
			} else {
				remoteNotifyRule.setValidStatus(false);
			}
			if (currentTime > remoteNotifyRule.getEndTime()) {
				remoteNotifyRule.setExpiredStatus(true);
			} else {
				remoteNotifyRule.setExpiredStatus(false);
			}
			remoteNotifyRule.setStartTimeStr(sdf.format(remoteNotifyRule.getStartTime()));
			remoteNotifyRule.setEndTimeStr(sdf.format(remoteNotifyRule.getEndTime()));
		}
	}

	/**
	 * 处理动态查询条件
	 * 
	 * @param condition
	 * @param criteria
	 * @param resCriteria
	 */
	private void getRuleByCondition(Map<String, Object> condition, Criteria criteria,
			Criteria resCriteria) { // NOSONAR

		// Each non-blank key adds its own restriction, and Criteria combines them with AND.
		if (condition != null) {
			String ruleId = (String) condition.get("id");

			if (null != ruleId && !"".equals(ruleId.trim())) {
				criteria.add(Restrictions.eq("id", Long.valueOf(ruleId))); // NOSONAR
			}
			String ruleName = (String) condition.get("ruleName");
			if (null != ruleName && !"".equals(ruleName.trim())) {
				// The trimmed name goes through ConverterUtil before the case-insensitive like
				// match.
				String destString = ConverterUtil.getInstance().convertString(ruleName.trim(), true);
				criteria.add(Restrictions.ilike("ruleName", destString));
			}
			// The resource-name filter runs the resource query at once, collects the owning rule
			// ids and then restricts rules to those ids.
			String resName = (String) condition.get("moName");
			if (null != resName && !"".equals(resName.trim())) {
				String destString = ConverterUtil.getInstance().convertString(resName.trim(), true);
				resCriteria.add(Restrictions.ilike("moName", destString));
				List<NotifyResItem> resList = resCriteria.list();
				Set<Long> ruleIds = new HashSet<Long>();
				// 0 keeps the set non-empty, so the IN restriction always has at least one value.
				// When no resource matches, only a rule with id 0 could match.
				ruleIds.add(0L);
				for (NotifyResItem res : resList) {
					ruleIds.add(res.getRemoteNotifyRule().getId());
				}
				criteria.add(Restrictions.in("id", ruleIds));
			}

		}
	}

	/**
	 * 修改基本信息
	 */
	@Override

	public boolean modifyBaseRule(RemoteNotifyRule remoteNotifyRule) {
		// Inserts or updates the rule row depending on its persistent state. It always returns
		// true, and failures propagate as exceptions.
		super.getHibernateTemplate().saveOrUpdate(remoteNotifyRule);
		return true;

	}

	/**
	 * 添加告警列表
	 */
	@Override

	public boolean addAlarm(Set<NotifyAlarmItem> alarmSet) { // NOSONAR

		// Items are saved exactly as given; unlike addRule, no rule back-reference is set here.
		for (NotifyAlarmItem notifyAlarmItem : alarmSet) {
			super.getHibernateTemplate().saveOrUpdate(notifyAlarmItem); // NOSONAR
		}
		return true;

	}

	/**
	 * 添加资源列表
	 */
	@Override

	public boolean addResource(Set<NotifyResItem> resSet) {

		for (NotifyResItem notifyResItem : resSet) {
			super.getHibernateTemplate().saveOrUpdate(notifyResItem); // NOSONAR

		}
		return true;

	}

	/**
	 * 删除指定告警
	 */
	@Override

	public boolean deleteAlarmItem(NotifyAlarmItem notifyAlarmItem) {
		// Errors propagate; the true result carries no information.
		super.getHibernateTemplate().delete(notifyAlarmItem);
		return true;
	}

	// 删除某一个源
	@Override

	public boolean deleteResourceItem(NotifyResItem notifyResItem) {
		super.getHibernateTemplate().delete(notifyResItem);
		return true;
	}

	@Override

	public List<NotifyResItem> getResourceItem(String alarmSource) {
		Session session = null;

		try {
			// getCurrentSession uses the session bound to the current context, so it is not closed
			// here.
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();
			Criteria criteria = session.createCriteria(NotifyResItem.class);
			criteria.add(Restrictions.eq("alarmSource", alarmSource));

			// Matches alarmSource exactly; an unmatched source gives an empty list.
			return criteria.list();
		} catch (Exception e) {
			throw new LegoCheckedException(101L, e);
		}

	}

	// 删除多个源
	@Override

	public boolean deleteResourceItems(List<NotifyResItem> resList) {
		// Deletes every entity in the list.
		super.getHibernateTemplate().deleteAll(resList);
		return true;
	}

	@Override

	public NotifyAlarmItem getAlarmItem(long id) {
		// HibernateTemplate.get returns null when no row exists, unlike getRuleByID, which throws.
		return super.getHibernateTemplate().get(NotifyAlarmItem.class, id);

	}

	@Override

	public NotifyResItem getResourceItem(long id) {
		return super.getHibernateTemplate().get(NotifyResItem.class, id);

	}

	@Override

	public Paging queryAlarmItem(String ruleId, String alarmLevel, int firstRowIndex, int totalRow,
			String orderByField, boolean orderByAscend) {
		Session session = null;
		Paging roPaging = new Paging();
		try {
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();
			Criteria criteria = session.createCriteria(NotifyAlarmItem.class);
			// A separate unpaged criteria gets the same filters so that the count reflects all
			// matching alarms.
			Criteria countCriteria = session.createCriteria(NotifyAlarmItem.class);
			processCriteria(firstRowIndex, totalRow, orderByField, orderByAscend, criteria);

			// Null, empty or "0" means no level filter. For "3", both criteria add alarmLevel = 3.
			if (null != alarmLevel && !"".equals(alarmLevel) && !"0".equals(alarmLevel)) {
				criteria.add(Restrictions.eq("alarmLevel", Integer.parseInt(alarmLevel)));
				countCriteria.add(Restrictions.eq("alarmLevel", Integer.parseInt(alarmLevel)));
			}
			// Joins to the owning rule and keeps only its items. A non-numeric ruleId throws,
			// which is caught below and yields an empty Paging.
			criteria.createCriteria("remoteNotifyRule").add(Restrictions.eq("id", Long.valueOf(ruleId)));
			List<NotifyAlarmItem> alarmList = criteria.list();
			roPaging.setData(alarmList);

			countCriteria.createCriteria("remoteNotifyRule").add(Restrictions.eq("id", Long.valueOf(ruleId)));
			countCriteria.setProjection(Projections.rowCount());
			int size = ((Long) countCriteria.list().get(0)).intValue();

			roPaging.setCount(size);

		} catch (Exception e) {
			// Errors are only logged, so callers cannot tell a failure from an empty result.
			logger.error("query shield alarm exception, alarm level is : " + alarmLevel, e);
		}

		return roPaging;

	}

	@Override

	public Paging queryResourceItem(String ruleId, String name, int firstRowIndex, int totalRow, String orderByField,
			boolean orderByAscend, List<String> moIdList) {
		Session session = null;
		Paging roPaging = new Paging();
		try {
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();
			Criteria criteria = session.createCriteria(NotifyResItem.class);
			processCriteria(firstRowIndex, totalRow, orderByField, orderByAscend, criteria);

			// Null becomes "", so the name filter is always applied, even for a blank name.
			if (null == name) {
				name = ("");
			}
			String destString = ConverterUtil.getInstance().convertString(name.trim(), true);
				// The same converted pattern is applied to the count criteria below.
				criteria.add(Restrictions.ilike("moName", destString));

			criteria.createCriteria("remoteNotifyRule").add(Restrictions.eq("id", Long.valueOf(ruleId)));
			List<NotifyResItem> resList = criteria.list();
			roPaging.setData(resList);

			// Built without processCriteria, so paging does not limit the count.
			Criteria countCriteria = session.createCriteria(NotifyResItem.class);
			countCriteria.add(Restrictions.ilike("moName", destString));

			countCriteria.createCriteria("remoteNotifyRule").add(Restrictions.eq("id", Long.valueOf(ruleId)));
			countCriteria.setProjection(Projections.rowCount());
			int size = ((Long) countCriteria.list().get(0)).intValue();

			roPaging.setCount(size);

		} catch (Exception e) {
			logger.error("query shield alarm exception, alarm name is : " + name, e);
		}

		return roPaging;

	}

	@Override
	public Paging queryResourceItem(String ruleId, String name, int firstRowIndex, int totalRow, String orderByField,
			boolean orderByAscend, long userId) {
		Session session = null;
		Paging roPaging = new Paging();
		try {
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();
			StringBuffer order = new StringBuffer();

			// Ordering is added only when the field passes checkParams; otherwise the query has no
			// ORDER BY. res.id in the same direction breaks ties.
			if (checkParams(orderByField)) {
				if (orderByAscend) {
					order.append(" order by ");
					order.append(orderByField);
					order.append(" asc,res.id asc");	
				} else {
					order.append(" order by ");
					order.append(orderByField);
					order.append(" desc,res.id desc");			
				}
			}

			// The comma in the FROM clause joins each resource with the grant object. A resource
			// matches if its alarmSource fits the user's grant expression or its rule's main type
			// is the system type.
			StringBuffer buffer = new StringBuffer("from "); // NOSONAR
			buffer.append(NotifyResItem.class.getName());
			buffer.append(" ");
			buffer.append("as res,");
			buffer.append(CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
			buffer.append(" where (res.alarmSource=");
			buffer.append(CheckChildrenMoUtil.getInstanse().getGrantHql(userId));
			buffer.append(" or res.remoteNotifyRule.moMainType='lego.dic.legosystem.maintype'");
			buffer.append(") and ");
			
			// Positional parameters keyed by index: 0 is the name pattern and 1 is the rule id.
			Map<Integer, String> param = new HashMap<Integer, String>();
	
			if (null == name) {
				name = ("");
			}
			String destString =ConverterUtil.getInstance().convertString(name.trim(), true);
				buffer.append("lower(res.moName) like lower(?) and ");
				param.put(0, destString);
			

			buffer.append("res.remoteNotifyRule.id= ? ");
			param.put(1, ruleId);
			// distinct removes the repeated res rows that the comma join can produce.
			Query queryRes = session.createQuery("select distinct res "+buffer.toString()+order);
			// LockMode.NONE on the res alias requests no row locking.
			queryRes.setLockMode("res", LockMode.NONE); 
			
			Set<Map.Entry<Integer, String>> entrys = param.entrySet();
			for(Map.Entry<Integer, String> entry:entrys){
				queryRes.setString(entry.getKey(), entry.getValue());
			}
			// As in processCriteria, negative values leave the query without an offset or limit.
			if (firstRowIndex >= 0) {
				queryRes.setFirstResult(firstRowIndex);
			}
			if (totalRow >= 0) {
				queryRes.setMaxResults(totalRow);
			}
			
			List<NotifyResItem> resList = queryRes.list();
			roPaging.setData(resList);

			
			// The count runs the same query without paging, so it is the total number of matching
			// rows.
			Query countQuery = session.createQuery("select count(distinct res) " + buffer.toString());
			for (Map.Entry<Integer, String> entry : entrys) {
				countQuery.setString(entry.getKey(), entry.getValue());
			}
			// The count query reuses the same FROM and WHERE text and bindings, but leaves out the
			// ORDER BY.
			roPaging.setCount(((Long) countQuery.uniqueResult()).intValue());
		} catch (HibernateException e) {
			logger.error("query shield alarm exception, alarm name is : " + name, e);
		}
		
		return roPaging;
	}

	
	
	/*
	 * 校验参数是否存在sql拼接的问题，
	 * 这个字段的值是从页面传递过来的，所以可以用匹配规则与非法字符严格校验。
	 * @param name
	 * @return
	 */
	private boolean checkParams(String name) {
		// Returns true only for a non-null string made of one or more letters, digits, underscores
		// or vertical bars. "moName" passes; "moName desc" and "res.moName" fail because of the
		// space and the dot.
		if (null != name) {// 名称不为空
			String regular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(regular, name)) {// 判断参数是否只含数字、字母、下划线或竖线
				return true;
			}
		}
		return false;
	}

	@Override
	public int updateResourceIp(String ip, long moId) throws Exception {
		Session session = null;
		try {

			// The ip is bound as a parameter. moId is written into the HQL as a quoted literal, so
			// moId 42 gives "where alarmSource = '42'". The result is the number of rows updated.
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();
			StringBuffer hql = new StringBuffer();
			hql.append("update NotifyResItem set moIp = ? ");
			hql.append(" where alarmSource = ");
			hql.append("'");
			hql.append(moId);
			hql.append("'");
			Query query = session.createQuery(hql.toString());
			query.setString(0, ip);

			return query.executeUpdate();
		} catch (Exception e) {

			throw e;
		}

	}

	@Override
	public boolean isExistRuleName(String ruleName) {
		// Shares getRuleByName's blank-name behaviour: a blank name reports true whenever any rule
		// exists.
		List<RemoteNotifyRule> ruleList = getRuleByName(ruleName);
		if (null != ruleList && !ruleList.isEmpty()) {
			return true;
		}
		return false;
	}

	private List<RemoteNotifyRule> getRuleByName(String ruleName) {
		Session session = null;
		try {
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();
			Criteria criteria = session.createCriteria(RemoteNotifyRule.class);

			// A blank name adds no restriction, so every rule is returned. Only
			// DataAccessException is wrapped as 101.
			if (null != ruleName && !"".equals(ruleName.trim())) {
				criteria.add(Restrictions.eq("ruleName", ruleName));
			}
			return criteria.list();
		} catch (DataAccessException e) {
			throw new LegoCheckedException(101L, e);
		}

	}

}
