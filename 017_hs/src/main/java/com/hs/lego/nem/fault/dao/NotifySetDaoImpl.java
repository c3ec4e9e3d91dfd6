/*
 * Loads and stores notification-path settings, each tied to a notify mode. Reads use Hibernate
 * Criteria on the session bound to the current context, so they need a surrounding transaction or
 * bound session. Read failures are logged and turned into an empty list or null rather than
 * thrown. Saving writes each entry with saveOrUpdate and then logs the mode=path pairs.
 */
package com.hs.lego.nem.fault.dao;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.NotifyPathSet;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 通知方式设置DAO实现类
 * <p>
 */
public class NotifySetDaoImpl extends HibernateDaoSupport implements
		INotifySetDao {
	private static final Log LOGGER = LogFactory
			.getInstance(Module.ATIC_CBB_FAULT);

	@SuppressWarnings("unchecked")
	@Override
	public List<NotifyPathSet> getAllNotifyPathSet() {
		Session session = null;

		try {
			// getCurrentSession throws when no session is bound to the current context; the catch
			// below turns that into an empty list.
			session = this.getHibernateTemplate().getSessionFactory()
					.getCurrentSession();

			List<NotifyPathSet> list = session.createCriteria(
					NotifyPathSet.class).list();

			// A null or empty result becomes a fresh empty list, so callers can iterate without
			// null checks.
			if (null == list || list.isEmpty()) {
				return new ArrayList<NotifyPathSet>();
			}
			return list;
		} catch (Exception e) {
			// 查询失败时返回空列表，不向调用方抛出异常
			LOGGER.error("getAllNotifyPathSet", e);
			return new ArrayList<NotifyPathSet>();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public NotifyPathSet getNotifyPathSet(long notifyMode) {
		Session session = null;

		try {
			session = getHibernateTemplate().getSessionFactory()
					.getCurrentSession();

			Criteria criteria = session.createCriteria(NotifyPathSet.class);

			// If several rows share the mode, only the first returned is used; null comes back
			// when none match or the query fails.
			criteria.add(Restrictions.eq("notifyMode", notifyMode));
			List<NotifyPathSet> list = criteria.list();
			if (null == list || list.isEmpty()) {
				return null;
			}
			return list.get(0);
		} catch (Exception e) {
			LOGGER.error("getAllNotifyPathSet", e);
		}
		return null;
	}

	@Override
	public boolean saveNotifyPathSet(List<NotifyPathSet> notifyPathSetList) {

		// saveOrUpdate inserts entities that have no identifier and updates the rest. An exception
		// stops the loop and propagates, so the log line and the true result happen only after
		// every entry is written.
		for (NotifyPathSet notifyPathSet : notifyPathSetList) {
			super.getHibernateTemplate().saveOrUpdate(notifyPathSet);
		}
		// Mode 1 with path "/x" logs as "saveNotifyPathSet:1=/x;".
		StringBuffer buffer = new StringBuffer();
		buffer.append("saveNotifyPathSet:");
		for (NotifyPathSet notifyPathSet : notifyPathSetList) {
			buffer.append(notifyPathSet.getNotifyMode());
			buffer.append('=');
			buffer.append(notifyPathSet.getNotifyPath());
			buffer.append(';');
		}
		LOGGER.info(buffer.toString());
		return true;
	}

}
