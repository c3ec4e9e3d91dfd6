/*
 * Stores and reads faults and their per-occurrence detail rows through Hibernate, and keeps a
 * separate statistic DAO in step with every raise, clear and delete. Filtered reads build an HQL
 * string and a positional parameter list together: getSql writes the head and the user, severity,
 * type, zone and status filters, and a second helper adds the source and time filters, so the
 * parameters must be appended in the same order as their placeholders. Each raised fault adds a
 * detail row whose createTime equals the fault's modTime, and confirm, clear and restore later
 * find that row by the same pair. createFault, restoreFault and clearAllFault run under one shared
 * lock.
 */
package com.hs.lego.cbb.fault.dao.impl;

import com.hs.lego.cbb.fault.dao.FaultDao;
import com.hs.lego.cbb.fault.dao.FaultStatisticDao;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultDetail;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.base.util.ConverterUtil;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.query.Query;
import org.springframework.orm.hibernate5.HibernateCallback;

/**
 * Most reads take the current Hibernate session or the template, so every query and update here
 * runs in whatever session and transaction the caller has open.
 */
public class FaultDaoImpl extends CommonDaoImpl implements FaultDao {

	private final static Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

	/**
	 * When a query's source type is -1, only sourceType 6 is excluded, and this value is written
	 * into the HQL text as a literal instead of being bound.
	 */
	private final static Byte ALARM_DDOS_VALUE = 6;// 网络攻击告警值

	// 告卡ID为-1时，查询除6值(网络攻击)外的所有告警
	private final static Byte ALARM_OTHER_VALUE = -1;

	/**
	 * Compared with the condition's fault status in isCurrentOrHistoryFault; any other status
	 * skips both the current and the history rules.
	 */
	private final static int CURRENT_FAULT = 1;

	private final static int HISTROY_FAULT = 2;

	/**
	 * Injected through the setter and called on every raise, restore, clear and delete below, so
	 * it must be set before any of those run.
	 */
	private FaultStatisticDao faultStatisticDao;

	public FaultStatisticDao getFaultStatisticDao() {
		return faultStatisticDao;
	}

	public void setFaultStatisticDao(FaultStatisticDao faultStatisticDao) {
		this.faultStatisticDao = faultStatisticDao;
	}

	/**
	 * Held by createFault, restoreFault and clearAllFault only, so a lookup followed by an insert
	 * or update is not interleaved with another of those three calls on this instance.
	 */
	private final Object lock = new Object();

	@Override
	public Paging listFault(FaultQueryCondition condition) {
		StringBuffer hql = new StringBuffer();
		// getSql leaves hql starting with "from Fault fault where" and returns its parameters
		// first; the clauses below add theirs after them, matching placeholder order.
		List<Object> list = getSql(condition, hql);
		if (condition.getSource() != null) {
			hql.append(" and lower(fault.source) like lower(?)");
			String source = ConverterUtil.getInstance().convertString(condition.getSource().trim(), true);
			list.add(source);
		}
		if (condition.getBeginTime() != null) {
			hql.append(" and fault.modTime >= ?");
			list.add(condition.getBeginTime());
		}
		if (condition.getEndTime() != null) {
			hql.append(" and fault.modTime <= ?");
			list.add(condition.getEndTime());
		}
		// The count statement is copied before any order by is added, so it shares the full where
		// clause and its parameters but has no sort.
		String countHql = "select count(fault.id) " + hql.toString();
		// With no sort given, newest modTime comes first. If only one of the two is given, or
		// checkParams rejects them, no order by is added at all.
		if (condition.getSortField() == null && condition.getSortType() == null) {
			hql.append(" order by fault.modTime desc");
		} else {
			if (this.checkParams(condition.getSortField(), condition.getSortType())) {
				// A sort on any field other than id adds id descending as a tie-breaker, so rows
				// with equal sort values keep a fixed order from one page to the next.
				hql.append(" order by fault.").append(condition.getSortField()).append(' ').append(condition.getSortType());
				if (!"ID".equals(condition.getSortField().toUpperCase(Locale.US))) {
					hql.append(", fault.id desc");
				}
			}
		}
		Paging paging = new Paging();
		Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();
		Query<?> countQuery = session.createQuery(countHql);
		Query<?> q = session.createQuery(hql.toString());
		// Both queries share one parameter list, so index i binds the same value in the count and
		// in the page query.
		for (int i = 0; i < list.size(); i++) {
			countQuery.setParameter(i, list.get(i));
			q.setParameter(i, list.get(i));
		}
		// The total is read before the page limits are set on q, since it counts every matching
		// row, not only the page.
		Long total = (Long) countQuery.uniqueResult();
		q.setFirstResult(condition.getStart());
		q.setMaxResults(condition.getPageSize());
		paging.setCount(total.intValue());
		paging.setData(q.list());
		return paging;
	}

	/**
	 * 校验排序条件中排序字段名与排序类型
	 */
	private boolean checkParams(final String name, final String type) {
		// The field name may hold only letters, digits, '|' and '_', and the type must be asc or
		// desc in any case after trimming; anything else gives false and the caller then adds no
		// sort from the condition.
		if (null != name && null != type) {
			String regular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(regular, name) && ("desc".equalsIgnoreCase(type.trim()) || "asc".equalsIgnoreCase(type.trim()))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 设置查询语句
	 * 
	 * @param condition
	 * @param hql
	 */
	private List<Object> getSql(FaultQueryCondition condition, StringBuffer hql) {
		List<Object> params = new ArrayList<>();
		// User id 1 gets no per-user filter; "1=1" keeps the head ending in a where clause so each
		// filter below can start with " and".
		if (1L == condition.getUserID()) {
			hql.append("from Fault fault where 1=1 ");
		} else {
			// Any other user sees a fault only when its moId is linked to that user in
			// UserRelMoInfo and its extendMoId is also linked, or is 0 or null; the user id is
			// bound twice, once per subquery.
			hql.append("from Fault fault where fault.moId in (select id.moId from UserRelMoInfo where id.userId=?");
			params.add(condition.getUserID());
			hql.append(") and (extendMoId in (select id.moId from UserRelMoInfo where id.userId=?");
			params.add(condition.getUserID());
			hql.append(") or extendMoId = 0 or extendMoId is null)");

		}
		// A single severity uses "=", several use an in-list with one placeholder each; for
		// example severities [2, 4] give " and fault.severity in ( ?,?)" with parameters 2 and 4.
		if (condition.getSeverity() != null && condition.getSeverity().length > 0) {
			if (condition.getSeverity().length == 1) {
				hql.append(" and fault.severity= ?");
				params.add(condition.getSeverity()[0]);
			} else {
				hql.append(" and fault.severity in ( ?");
				params.add(condition.getSeverity()[0]);
				for (int i = 1; i < condition.getSeverity().length; i++) {
					hql.append(",?");
					params.add(condition.getSeverity()[i]);
				}
				hql.append(')');
			}
		}
		if (null != condition.getFaultDefineId() && !condition.getFaultDefineId().isEmpty()) {
			hql.append(" and fault.faultDefineId= ?");
			params.add(condition.getFaultDefineId());
		}
		if (condition.getSourceType() != null) {
			// The two values are compared as strings, so a source type whose text is "-1" selects
			// every type but 6, while any other value must match exactly.
			if (String.valueOf(ALARM_OTHER_VALUE).equals(String.valueOf(condition.getSourceType()))) {
				hql.append(" and fault.sourceType <> ").append(ALARM_DDOS_VALUE);
			} else {
				hql.append(" and fault.sourceType= ? ");
				params.add(condition.getSourceType());
			}
		}
		// A zone id of 0 means no filter; otherwise it is matched against the fault's moId.
		if (condition.getZoneId() != 0L) {
			hql.append(" and fault.moId= ? ");
			params.add(condition.getZoneId());
		}
		if (condition.getConfirmStatus() != null) {
			hql.append(" and fault.confirmStatus= ? ");
			params.add(condition.getConfirmStatus());
		}
		if (condition.getClearStatus() != null) {
			hql.append(" and fault.clearStatus= ?");
			params.add(condition.getClearStatus());
		}
		return params;
	}

	@Override
	public List<Fault> listFault(Long[] ids, String sortField, String sortType) {
		// One placeholder is written per id, so three ids give "in(?, ?, ?)", bound in array order
		// by find below.
		StringBuilder hql = new StringBuilder("from Fault fault where fault.id in(");
		hql.append('?');
		for (int i = 1; i < ids.length; i++) {
			hql.append(", ?");
		}
		hql.append(')');
		// Unlike the condition-based lists, an invalid or absent sort here falls back to modTime
		// descending instead of no sort.
		if (this.checkParams(sortField, sortType)) {
			hql.append(" order by fault.").append(sortField).append(' ').append(sortType);
		} else {
			hql.append(" order by fault.modTime desc");
		}
		return (List) getHibernateTemplate().find(hql.toString(), (Object[]) ids);
	}

	/**
	 * 查询告警
	 * 
	 * @param condition
	 *            查詢条件
	 * @return 告警信息集合
	 */
	@Override
	public List<Fault> listAllFault(FaultQueryCondition condition) {
		StringBuffer hql = new StringBuffer();
		List<Object> list = getSql(condition, hql);
		// setSqlAndParams appends the source and time clauses and returns their values separately;
		// they are added after getSql's values below so the positions line up.
		List<Object> params = setSqlAndParams(condition, hql);
		if (condition.getSortField() == null && condition.getSortType() == null) {
			hql.append(" order by fault.modTime desc");
		} else {
			if (this.checkParams(condition.getSortField(), condition.getSortType())) {
				hql.append(" order by fault.").append(condition.getSortField()).append(' ').append(condition.getSortType());
				if (!"ID".equals(condition.getSortField().toUpperCase(Locale.US))) {
					hql.append(", fault.id desc");
				}
			}
		}
		list.addAll(params);
		// With no parameters at all, as for user 1 with no filters, the argument-less find is
		// used.
		if (!list.isEmpty()) {
			return (List) getHibernateTemplate().find(hql.toString(), list.toArray());
		} else {
			return (List) getHibernateTemplate().find(hql.toString());
		}

	}

	/**
	 * 设置查询条件的参数及语句
	 * 
	 * @param condition
	 * @param hql
	 */
	private List<Object> setSqlAndParams(FaultQueryCondition condition, StringBuffer hql) {
		List<Object> params = new ArrayList<>();
		if (condition.getSource() != null) {
			hql.append(" and lower(fault.source) like lower(?)");
			params.add(ConverterUtil.getInstance().convertString(condition.getSource().trim(), true));
		}
		if (condition.getBeginTime() != null) {
			hql.append(" and fault.modTime >= ?");
			params.add(condition.getBeginTime());
		}
		if (condition.getEndTime() != null) {
			hql.append(" and fault.modTime <= ?");
			params.add(condition.getEndTime());
		}
		return params;
	}

	@Override
	public Paging listFaultDetail(Long faultID, int start, int length) {

		Paging paging = new Paging();
		// The fault id is written into both statements as text, not bound; newest detail id comes
		// first.
		StringBuilder hql = new StringBuilder("from FaultDetail detail where detail.faultId=");
		StringBuilder countHql = new StringBuilder("select count(detail.id) from FaultDetail detail where detail.faultId=");
		hql.append(faultID).append(" order by detail.id desc");
		countHql.append(faultID);

		Session session = null;
		session = getHibernateTemplate().getSessionFactory().getCurrentSession();

		Query<?> q = session.createQuery(hql.toString());
		// The count runs on the same session before the page limits are applied to q.
		Long total = (Long) session.createQuery(countHql.toString()).uniqueResult();
		q.setFirstResult(start);
		q.setMaxResults(length);
		paging.setCount(total.intValue());
		paging.setData(q.list());
		return paging;
	}

	@Override
	public Fault getFault(Long id) {
		return getHibernateTemplate().get(Fault.class, id);
	}

	@Override
	public boolean queryAndDeleteLog(int total, int limit) {
		String hql = "select count(* ) as rowCount from Fault";
		long count = getTotalCount(hql);
		// Purging happens only when the table holds strictly more than total rows; the return
		// value tells the caller whether a purge ran.
		if (count > total) {
			deleteByTime(limit);
			return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	private void deleteByTime(int limit) {
		String hql = "from Fault where (1=1) order by createTime asc";

		// =========取limit条最老的记录：<=此记录将被删除==========
		List<Fault> list = findPage(hql, limit, 1);

		// Every detail and fault whose id is at or below the id of the first row returned from the
		// oldest-first query is deleted; details go first, with faultId compared against that same
		// id bound.
		if (null != list && !list.isEmpty()) {
			// =========删除faultlog===========
			String delDetailHql = "delete from FaultDetail where faultId <= ?";
			updateByHql(delDetailHql, new Object[] { list.get(0).getId() });

			// =========删除faultrecord===========
			String delHql = "delete from Fault where id <= ?";
			updateByHql(delHql, new Object[] { list.get(0).getId() });
		}
	}

	@Override
	public Long createFault(Fault fault) {
		// The match lookup and the following insert or update must not interleave with another
		// raise, restore or clear-all, or two calls could both miss and insert the same fault
		// twice.
		synchronized (lock) {
			// A raise matches an existing fault on define id, source type, moId and parameter
			// hash, so a repeat of the same fault updates one row instead of adding a new one.
			Fault entity = getFault(fault);
			Long faultID = null;
			// A new fault starts with count 1 and its saved id is written back so the statistic
			// DAO receives a fault that has an id.
			if (entity == null) {
				fault.setCount(1);
				faultID = (Long) getHibernateTemplate().save(fault);
				fault.setId(faultID);
				faultStatisticDao.addFault(fault);
			} else {
				// For a repeat, location, parameters, time and severity are refreshed and the
				// occurrence count grows by one; for example a fault seen twice before ends with
				// count 3.
				faultID = entity.getId();
				entity.setMoId(fault.getMoId());
				entity.setSource(fault.getSource());
				entity.setExtendMoId(fault.getExtendMoId());
				entity.setModTime(fault.getModTime());
				entity.setFaultParam(fault.getFaultParam());
				entity.setParamShaCode(fault.getParamShaCode());
				entity.setCount(entity.getCount() + 1);
				entity.setSeverity(fault.getSeverity());
				// The clear status is read before it is reset below: a fault that was cleared is
				// added to the statistics again, one still open is only updated there.
				if (Fault.FaultClearStatus.CLEARED.getValue().equals(entity.getClearStatus())) {
					faultStatisticDao.addFault(entity);
				} else {
					faultStatisticDao.updateFault(entity);
				}
				// A repeat reopens the fault, dropping any earlier confirm or clear user and time.
				entity.setConfirmStatus(Fault.FaultConfirmStatus.UNCONFIRMED.getValue());
				entity.setConfirmTime(null);
				entity.setConfirmUser(null);
				entity.setClearStatus(Fault.FaultClearStatus.UNCLEARED.getValue());
				entity.setClearTime(null);
				entity.setClearUser(null);
				getHibernateTemplate().merge(entity);
				faultID = entity.getId();
			}
			// A detail row is written for every raise, new or repeat. Whenever an id is present
			// its createTime is the raise's modTime, which is the value confirm, clear and restore
			// later look up.
			FaultDetail detail = new FaultDetail();
			if (faultID == null) {
				detail.setCreateTime(fault.getCreateTime());
			} else {
				detail.setCreateTime(fault.getModTime());
			}
			detail.setFaultId(faultID);
			detail.setFaultParam(fault.getFaultParam());
			detail.setSeverity(fault.getSeverity().byteValue());
			getHibernateTemplate().save(detail);
			return faultID;
		}
	}

	@SuppressWarnings("unchecked")
	private Fault getFault(Fault fault) {
		List<Fault> list = null;
		// A null hash is matched with "is null" because an "=" comparison against null matches no
		// row in HQL.
		if (fault.getParamShaCode() == null) {
			list = (List<Fault>) getHibernateTemplate().find(
					"from Fault fault where fault.faultDefineId=? and fault.sourceType=? and fault.moId=? and fault.paramShaCode is null",
					fault.getFaultDefineId(), fault.getSourceType(), fault.getMoId());
		} else {
			list = (List<Fault>) getHibernateTemplate().find(
					"from Fault fault where fault.faultDefineId=? and fault.sourceType=? and fault.moId=? and fault.paramShaCode=?",
					fault.getFaultDefineId(), fault.getSourceType(), fault.getMoId(), fault.getParamShaCode());
		}
		// Only the first match is used if several rows share the same key.
		if (!list.isEmpty()) {
			return list.get(0);
		} else {
			return null;
		}
	}

	@Override
	public Long restoreFault(Fault fault) {
		synchronized (lock) {
			LOGGER.info("zone Alarm1 restoreFault " + fault.toString());
			Fault entity = getFault(fault);
			// Restoring works only on a matching fault that is not yet cleared; otherwise null is
			// returned and nothing changes.
			if (entity != null && !Fault.FaultClearStatus.CLEARED.getValue().equals(entity.getClearStatus())) {
				// The detail for the latest raise is the one whose createTime equals the fault's
				// modTime. If none is found, neither the detail nor the fault is changed, yet the
				// fault's id is still returned.
				FaultDetail detail = getFaultDetail(entity.getId(), entity.getModTime());
				if (detail != null) {
					detail.setClearStatus(Fault.FaultClearStatus.CLEARED.getValue());
					detail.setClearTime(fault.getClearTime());
					detail.setClearUser("system"); // system为当系统恢复时，为清除的用户名
					getHibernateTemplate().merge(detail);
					entity.setClearStatus(Fault.FaultClearStatus.CLEARED.getValue());
					entity.setClearTime(fault.getClearTime());
					entity.setClearUser("system");
					entity.setFaultParam(fault.getFaultParam());
					entity.setMoId(fault.getMoId());
					entity.setSource(fault.getSource());
					entity.setExtendMoId(fault.getExtendMoId());
					entity.setSeverity(fault.getSeverity());
					getHibernateTemplate().merge(entity);
					faultStatisticDao.clearFault(entity);
				}
				// The returned id only says a matching uncleared fault existed, not that it was
				// cleared.
				return entity.getId();
			} else {
				return null;
			}
		}

	}

	@SuppressWarnings("unchecked")
	private FaultDetail getFaultDetail(Long id, Date createTime) {
		// Several details may share a fault id and time; the one with the highest id is taken.
		List<FaultDetail> details = (List<FaultDetail>) getHibernateTemplate().find(
				"from FaultDetail detail where detail.faultId=? and detail.createTime=? order by detail.id desc",
				new Object[] { id, createTime });
		if (!details.isEmpty()) {
			return details.get(0);
		} else {
			return null;
		}
	}

	@Override
	public String confirmFault(Long id, String confirmUser) {
		// Error 1 is thrown when the fault id does not exist and error 603 when its latest detail
		// cannot be found; in both cases nothing is merged.
		Fault fault = getHibernateTemplate().get(Fault.class, id);
		if (fault == null) {
			throw new LegoCheckedException(1L);
		}
		Timestamp time = new Timestamp(System.currentTimeMillis());
		fault.setConfirmStatus(Fault.FaultConfirmStatus.CONFIRMED.getValue());
		fault.setConfirmTime(time);
		fault.setConfirmUser(confirmUser);

		// Fault and detail get the same time and user so both records show one confirm action.
		FaultDetail detail = getFaultDetail(fault.getId(), fault.getModTime());
		if (detail == null) {
			throw new LegoCheckedException(603L);
		}
		detail.setConfirmStatus(Fault.FaultConfirmStatus.CONFIRMED.getValue());
		detail.setConfirmTime(time);
		detail.setConfirmUser(confirmUser);

		getHibernateTemplate().merge(detail);
		getHibernateTemplate().merge(fault);
		return fault.getFaultDefineId();

	}

	@Override
	public String cancelConfirmFault(Long id) {
		Fault fault = getHibernateTemplate().get(Fault.class, id);
		if (fault == null) {
			throw new LegoCheckedException(1L);
		}
		fault.setConfirmStatus(Fault.FaultConfirmStatus.UNCONFIRMED.getValue());
		fault.setConfirmTime(null);
		fault.setConfirmUser(null);

		FaultDetail detail = getFaultDetail(fault.getId(), fault.getModTime());
		if (detail == null) {
			throw new LegoCheckedException(603L);
		}
		detail.setConfirmStatus(Fault.FaultConfirmStatus.UNCONFIRMED.getValue());
		detail.setConfirmTime(null);
		detail.setConfirmUser(null);

		getHibernateTemplate().merge(detail);
		getHibernateTemplate().merge(fault);
		return fault.getFaultDefineId();
	}

	@Override
	public String clearFault(Long id, String clearUser) {
		Fault fault = getHibernateTemplate().get(Fault.class, id);
		if (fault == null) {
			throw new LegoCheckedException(1L);
		}
		Timestamp time = new Timestamp(System.currentTimeMillis());
		fault.setClearStatus(Fault.FaultClearStatus.CLEARED.getValue());
		fault.setClearTime(time);
		fault.setClearUser(clearUser);

		FaultDetail detail = getFaultDetail(fault.getId(), fault.getModTime());
		if (detail == null) {
			throw new LegoCheckedException(603L);
		}
		detail.setClearStatus(Fault.FaultClearStatus.CLEARED.getValue());
		detail.setClearTime(time);
		detail.setClearUser(clearUser);

		getHibernateTemplate().merge(detail);
		getHibernateTemplate().merge(fault);

		// The statistics are cleared only when the fault was already confirmed; an unconfirmed
		// fault that is cleared keeps its statistic entry.
		if (fault.getConfirmStatus().equals(Fault.FaultConfirmStatus.CONFIRMED.getValue())) {
			faultStatisticDao.clearFault(fault);
		}
		return fault.getFaultDefineId();

	}

	@Override
	public String confirmAndClearFault(Long id, String clearUser) {
		Fault fault = getHibernateTemplate().get(Fault.class, id);
		if (fault == null) {
			throw new LegoCheckedException(1L);
		}
		// One timestamp serves as the confirm and clear time of the detail and as the clear time
		// of the fault.
		Timestamp time = new Timestamp(System.currentTimeMillis());
		fault.setConfirmStatus(Fault.FaultConfirmStatus.CONFIRMED.getValue());
		fault.setClearStatus(Fault.FaultClearStatus.CLEARED.getValue());
		fault.setClearTime(time);
		fault.setClearUser(clearUser);

		FaultDetail detail = getFaultDetail(fault.getId(), fault.getModTime());
		if (detail == null) {
			throw new LegoCheckedException(603L);
		}
		detail.setConfirmStatus(Fault.FaultConfirmStatus.CONFIRMED.getValue());
		detail.setConfirmTime(time);
		detail.setConfirmUser(clearUser);

		detail.setClearStatus(Fault.FaultClearStatus.CLEARED.getValue());
		detail.setClearTime(time);
		detail.setClearUser(clearUser);

		getHibernateTemplate().merge(detail);
		getHibernateTemplate().merge(fault);
		// Unlike clearFault, the statistics are cleared in every case, since the fault is now
		// confirmed as well as cleared.
		faultStatisticDao.clearFault(fault);
		return fault.getFaultDefineId();
	}

	@Override
	public void clearAllFault(String clearUser) {
		// Runs under the shared lock so a concurrent raise cannot reopen a fault between the two
		// bulk updates.
		synchronized (lock) {
			Timestamp time = new Timestamp(System.currentTimeMillis());
			// Every fault and detail with clearStatus 0 gets clearStatus 1 and the same user and
			// time, then all statistic entries are removed.
			String hqlFault = "update Fault set clearStatus = 1, clearUser = ?, clearTime = ? where clearStatus=0";
			String hqlFaultDetail = "update FaultDetail set clearStatus = 1, clearUser = ?, clearTime = ? where clearStatus=0";
			super.getHibernateTemplate().bulkUpdate(hqlFault, new Object[] { clearUser, time });
			getHibernateTemplate().bulkUpdate(hqlFaultDetail, new Object[] { clearUser, time });
			faultStatisticDao.deleteAllFault();
		}
	}

	@Override
	public long[] getFaultStatistic() {
		// Entries 0 to 3 count faults that are not cleared or not confirmed, for severities 1 to
		// 4; entries 4 to 7 count faults that are both, again for severities 1 to 4. Each count
		// query returns one row, read with get(0).
		long[] result = new long[8];
		result[0] = (Long) getHibernateTemplate()
				.find("select count(fault.id) from Fault fault where (fault.clearStatus=0 or fault.confirmStatus=0) and fault.severity=1")
				.get(0);
		result[1] = (Long) getHibernateTemplate()
				.find("select count(fault.id) from Fault fault where (fault.clearStatus=0 or fault.confirmStatus=0) and fault.severity=2")
				.get(0);
		result[2] = (Long) getHibernateTemplate()
				.find("select count(fault.id) from Fault fault where (fault.clearStatus=0 or fault.confirmStatus=0) and fault.severity=3")
				.get(0);
		result[3] = (Long) getHibernateTemplate()
				.find("select count(fault.id) from Fault fault where (fault.clearStatus=0 or fault.confirmStatus=0) and fault.severity=4")
				.get(0);
		result[4] = (Long) getHibernateTemplate()
				.find("select count(fault.id) from Fault fault where fault.clearStatus=0 and fault.confirmStatus=0 and fault.severity=1")
				.get(0);
		result[5] = (Long) getHibernateTemplate()
				.find("select count(fault.id) from Fault fault where fault.clearStatus=0 and fault.confirmStatus=0 and fault.severity=2")
				.get(0);
		result[6] = (Long) getHibernateTemplate()
				.find("select count(fault.id) from Fault fault where fault.clearStatus=0 and fault.confirmStatus=0 and fault.severity=3")
				.get(0);
		result[7] = (Long) getHibernateTemplate()
				.find("select count(fault.id) from Fault fault where fault.clearStatus=0 and fault.confirmStatus=0 and fault.severity=4")
				.get(0);
		return result;
	}

	/**
	 * 删除关于该告警条件的所有告警
	 * 
	 * @param condition
	 */
	@Override
	public void deleteFault(FaultQueryCondition condition) {
		// Starting the buffer with "delete " turns getSql's "from Fault fault where ..." head into
		// a bulk delete with the same filters as the list queries, without any sort.
		StringBuffer hql = new StringBuffer("delete ");
		List<Object> list = getSql(condition, hql);
		List<Object> params = setSqlAndParams(condition, hql);
		list.addAll(params);
		if (!list.isEmpty()) {
			getHibernateTemplate().bulkUpdate(hql.toString(), list.toArray());
		} else {
			getHibernateTemplate().bulkUpdate(hql.toString());
		}

	}

	@Override
	public TopoObject getTopoObjectById(long moId) {
		return getHibernateTemplate().get(TopoObject.class, moId);
	}

	@Override
	public void deleteAllAlarmsByMoIds(List<Long> moIdList) {
		String moIds = "";
		if (null != moIdList && !moIdList.isEmpty()) {
			for (int i = 0; i < moIdList.size(); i++) {
				if (0 == i) {
					// The ids are comma-joined, e.g. [3, 7] gives "3,7". The same text feeds both
					// "in" lists and the statistic DAO.
					moIds = "" + moIdList.get(i);
				} else {
					moIds += "," + moIdList.get(i);
				}
			}
			// 先清除和设备关联的告警的明细表
			String detailHql = "delete from FaultDetail where faultId in ("
					+ " select id from Fault where (moId in (" + moIds + ")) or (extendMoId in (" + moIds + ")))";
			// Details are deleted first because their subquery reads the Fault rows that are
			// removed at the end; deleting faults first would leave these details unmatched.
			getHibernateTemplate().bulkUpdate(detailHql);
			// 再清除告警统计中和设备关联的告警
			faultStatisticDao.deleteAllAlarmsByMoIds(moIds);
			// 最后清除和设备关联的告警的记录表
			String hql = "delete from Fault where (moId in (" + moIds + ")) or (extendMoId in (" + moIds + "))";
			// A fault goes when either its moId or its extendMoId is in the list.
			getHibernateTemplate().bulkUpdate(hql);
		} else {
			logger.info("MO names is null or empty, no alarms need to be deleted.");
		}
	}

	@Override
	public Fault getCloudCleanFault(Long moId, String defineId) {
		// The moId is written into the HQL as text while the define id is bound; only the first
		// uncleared match is returned, or null.
		String hql = "from Fault where moId = " + moId + " and faultDefineId = ? and clearStatus = '0'";
		List<?> list = getHibernateTemplate().find(hql, defineId);
		if (null != list && !list.isEmpty()) {
			return (Fault) list.get(0);
		}
		return null;
	}

	/**
	 * Runs a prepared HQL text inside the template's session, with optional paging.
	 */
	static class FaultHibernateCallback implements HibernateCallback {

		private int count = 0;
		private int index = 0;
		private String querySql = "";

		public FaultHibernateCallback(int all, int start, String sql) {
			this.count = all;
			this.index = start;
			this.querySql = sql;
		}

		public Object doInHibernate(Session session) {
			List<Fault> result = null;
			// A count of zero or less returns every matching row and ignores the start index.
			if (count > 0) {
				result = session.createQuery(querySql).setFirstResult(index).setMaxResults(count).list();
			} else {

				result = session.createQuery(querySql).list();
			}
			return result;

		}
	}

	@Override
	public long getAllFaultCount(FaultQueryCondition condition) {
		StringBuffer hql = new StringBuffer();
		List<Object> list = getSql(condition, hql);
		// The count statement copies the head built so far. The remaining clauses go onto countSql
		// only, and their parameters follow getSql's in the list. A count takes no order by.
		StringBuffer countSql = new StringBuffer("select count(*) " + hql.toString());
		List<Object> params = setSqlAndParams(condition, countSql);
		list.addAll(params);
		if (list.size() > 0) {
			return (Long) getHibernateTemplate().find(countSql.toString(), list.toArray()).get(0);
		} else {
			return (Long) getHibernateTemplate().find(countSql.toString()).get(0);
		}
	}

	/**
	 * 查询告警并分页
	 * 
	 * @param condition
	 *            查詢条件
	 * @return 告警信息集合
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Fault> queryFault(FaultQueryCondition condition, int start, int pageSize) {
		// Reuses the same clauses as listAllFault, but every parameter is passed to findPage as a
		// string keyed by its position.
		StringBuffer hql = new StringBuffer();
		List<Object> list = getSql(condition, hql);
		List<String> param = setSqlAndParamMap(condition, hql);
		if (condition.getSortField() == null && condition.getSortType() == null) {
			hql.append(" order by fault.modTime desc");
		} else {
			if (this.checkParams(condition.getSortField(), condition.getSortType())) {
				hql.append(" order by fault.").append(condition.getSortField()).append(' ').append(condition.getSortType());
				if (!"ID".equals(condition.getSortField().toUpperCase(Locale.US))) {
					hql.append(", fault.id desc");
				}
			}
		}
		// Keys run from 0 in placeholder order, getSql's values first; for example user 5 with one
		// severity 2 gives 0:"5", 1:"5", 2:"2".
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		int index =0;
		for (Object object : list) {
			queryMap.put(index++, object+"");
		}
		for (String string : param) {
			queryMap.put(index++, string);
		}

		// With no parameters, as for user 1 and no filters, the overload without a map is used.
		if (queryMap.size() > 0) {
			return findPage(hql.toString(), start, pageSize, queryMap);
		} else {
			return findPage(hql.toString(), start, pageSize);
		}
	}

	/**
	 * 设置查询条件的参数及语句
	 * 
	 * @param condition
	 * @param hql
	 */
	private List<String> setSqlAndParamMap(FaultQueryCondition condition, StringBuffer hql) {
		// Adds the same clauses as setSqlAndParams, but returns time bounds as "yyyy-MM-dd
		// HH:mm:ss" text so queryFault can pass every value as a string.
		List<String> list = new ArrayList<String>();
		if (condition.getSource() != null) {
			hql.append(" and lower(fault.source) like lower(?)");
			list.add(ConverterUtil.getInstance().convertString(condition.getSource().trim(), true));
		}
		if (condition.getBeginTime() != null) {
			hql.append(" and fault.modTime >= ?");
			list.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(condition.getBeginTime()));
		}
		if (condition.getEndTime() != null) {
			hql.append(" and fault.modTime <= ?");
			list.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(condition.getEndTime()));
		}
		return list;
	}

	@Override
	public Integer getTransferFaultCount(FaultQueryCondition condition) {
		// The count head is written before getSql, so the statement reads "select count(*) from
		// Fault fault where ...".
		Integer count = 0;
		StringBuffer countSql = new StringBuffer();
		countSql.append("select count(*) ");
		List<Object> param = getSql(condition, countSql);
		if (condition.getBeginTime() != null) {
			countSql.append(" and fault.modTime >= ? ");
			param.add(condition.getBeginTime());
		}
		if (condition.getEndTime() != null) {
			// The end time is exclusive here, while listFault treats it as inclusive.
			countSql.append(" and fault.modTime < ? ");
			param.add(condition.getEndTime());
		}

		// The current session is bound to the surrounding transaction and is closed with it.
		Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();
		Query<?> query = session.createQuery(countSql.toString());
		for (int i = 0; i < param.size(); i++) {
			query.setParameter(i, param.get(i));
		}
		List<Object> list = (List<Object>) query.list();
		// The first row's value is read through its text form; an empty result leaves the count at
		// 0.
		if (list.size() > 0) {
			count = Integer.valueOf(list.get(0).toString());
		}
		return count;
	}

	/**
	 * 判断当前告警还是历史告警
	 * 
	 * @param condition
	 * @param hql
	 */
	private void isCurrentOrHistoryFault(FaultQueryCondition condition, StringBuilder hql) {
		// The appended text has no leading space, so the statement must already end with one, as
		// listTransferFault's "1=1 " does.
		if (condition.getFaultStatus() == CURRENT_FAULT) {
			// Current faults without a confirm filter are those still unconfirmed or uncleared;
			// asking for confirmed ones gives confirmed but uncleared faults.
			if (condition.getConfirmStatus() == null) {
				hql.append("and (fault.confirmStatus =" + Fault.FaultConfirmStatus.UNCONFIRMED.getValue() + " or fault.clearStatus ="
						+ Fault.FaultClearStatus.UNCLEARED.getValue() + ")");
			} else if (condition.getConfirmStatus().equals(Fault.FaultConfirmStatus.CONFIRMED.getValue())) {
				hql.append("and (fault.confirmStatus =" + condition.getConfirmStatus().byteValue() + " and fault.clearStatus ="
						+ Fault.FaultClearStatus.UNCLEARED.getValue() + ")");
			} else {
				hql.append("and fault.confirmStatus =" + condition.getConfirmStatus().byteValue());
			}
		} else if (condition.getFaultStatus() == HISTROY_FAULT) {
			// History faults without a confirm filter, or with the confirmed one, are those both
			// confirmed and cleared.
			if (condition.getConfirmStatus() == null) {
				hql.append("and fault.confirmStatus =" + Fault.FaultConfirmStatus.CONFIRMED.getValue() + " and " + "fault.clearStatus ="
						+ Fault.FaultClearStatus.CLEARED.getValue());
			} else if (condition.getConfirmStatus().equals(Fault.FaultConfirmStatus.CONFIRMED.getValue())) {
				hql.append("and fault.confirmStatus =" + Fault.FaultConfirmStatus.CONFIRMED.getValue() + " and " + "fault.clearStatus ="
						+ Fault.FaultClearStatus.CLEARED.getValue());
			} else {
				byte b = 5;
				hql.append("and fault.confirmStatus =" + b + " and " + "fault.clearStatus =" + Fault.FaultClearStatus.CLEARED.getValue());
			}
		} else {
			if (condition.getConfirmStatus() != null) {
				hql.append("and fault.confirmStatus =" + condition.getConfirmStatus().byteValue());
			}
			if (condition.getClearStatus() != null) {
				hql.append("and fault.clearStatus =" + condition.getClearStatus().byteValue());
			}
		}
	}

	/**
	 * 判断是否排序
	 * 
	 * @param condition
	 * @param hql
	 */
	private void judgeSortFieldAndType(FaultQueryCondition condition, StringBuilder hql) {
		// The default sort here is id descending, not modTime as in listFault.
		if (condition.getSortField() == null && condition.getSortType() == null) {
			hql.append(" order by fault.id desc");
		} else if (this.checkParams(condition.getSortField(), condition.getSortType())) {
			hql.append(" order by fault.").append(condition.getSortField()).append(' ').append(condition.getSortType());
			if (!"ID".equals(condition.getSortField().toUpperCase(Locale.US))) {
				hql.append(", fault.id desc");
			}
		}
	}

	@Override
	public List<Fault> listTransferFault(FaultQueryCondition condition) {
		// Filters and times are written into the HQL text directly, so the callback runs it
		// without binding parameters.
		StringBuilder hql = new StringBuilder("from Fault fault where 1=1 ");
		isCurrentOrHistoryFault(condition, hql);
		if (condition.getBeginTime() != null) {
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String formatted = formater.format(condition.getBeginTime());
			hql.append(" and fault.modTime >= '" + formatted + "' ");
		}
		if (condition.getEndTime() != null) {
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String formatted = formater.format(condition.getEndTime());
			// The end bound is exclusive, matching getTransferFaultCount.
			hql.append(" and fault.modTime <" + "'" + formatted + "' ");
		}
		this.judgeSortFieldAndType(condition, hql);
		String querySql = hql.toString();

		// A query step of zero or less makes the callback return all matching rows from the start.
		int index = condition.getFromIndex();
		int count = condition.getQueryStep();

		@SuppressWarnings("unchecked")
		List<Fault> list = (List<Fault>) this.getHibernateTemplate().execute(new FaultHibernateCallback(count, index, querySql));
		return list;
	}

	/**
	 * 告警转储
	 */
	static class DumpFaultHibernateCallback implements HibernateCallback {

		/**
		 * Passed as the single argument of the stored procedure call.
		 */
		private Integer sum;

		public DumpFaultHibernateCallback(Integer sum) {
			this.sum = sum;
		}

		public Object doInHibernate(Session session) {
			// The JDBC call escape runs the procedure on the current connection; list() is what
			// makes it execute, and its result is discarded.
			SQLQuery query = session.createSQLQuery("{call lego.currentFaultDump(?)}");
			query.setInteger(0, sum);
			query.list();
			return null;
		}

	}

	@Override
	public void dumpCurrentAlarmToHistory(int dumpSum) {
		this.getHibernateTemplate().execute(new DumpFaultHibernateCallback(dumpSum));
	}

	@Override
	public long getCurrentAlarmTotalCount() {
		// Counts faults that are unconfirmed or uncleared, the same current rule that
		// isCurrentOrHistoryFault applies when no confirm status is given.
		String hql = "SELECT count(*) FROM Fault fault WHERE (fault.confirmStatus =" + Fault.FaultConfirmStatus.UNCONFIRMED.getValue()
				+ " or fault.clearStatus =" + Fault.FaultClearStatus.UNCLEARED.getValue() + ")";
		return super.getTotalCount(hql);
	}
}
