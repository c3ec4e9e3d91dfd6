/*
 * Reads and writes alert-recipient settings through Hibernate. It can load one setting by
 * identifier and entity name, list the settings that match property filters, save a new setting or
 * update an existing one. The list query is built as HQL text from the entity name and the
 * Properties pairs. Each pair passes a character check before it is appended. Both read methods
 * take the entity name from the caller, so one DAO serves whichever mapped AlertSetting type is
 * named.
 */
package com.hs.lego.nem.fault.dao;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.AlertSetting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 
 * 消息推送接收人设置DAO
 * <p>
 * 
 * 
 */
public class AlertNotifyDAOImpl extends HibernateDaoSupport implements
		IAlertNotifyDAO {
	private static final Log LOGGER = LogFactory
			.getInstance(Module.ATIC_CBB_FAULT);

	@Override
	public AlertSetting getAlertSetting(Serializable id, String className) {
		AlertSetting setting = null;
		// Looking up by entity name gives null when no row has this id, so callers receive null
		// rather than an exception.
		setting = (AlertSetting) this.getHibernateTemplate().get(className, id);
		return setting;
	}

	@Override
	public List<AlertSetting> getAlertSettingList(String className,
			Properties prop) {
		StringBuffer queryString = new StringBuffer();
		// Each appended condition ends in " and ", and the closing "0=0" completes the expression.
		// With no properties the query is "from X as setting where 0=0", which matches every row.
		queryString.append("from " + className + " as setting where ");
		// 拼接
		Set<Map.Entry<Object, Object>> set = prop.entrySet();
		String key = null;
		String value = null;
		for (Map.Entry<Object, Object> e : set) {
			key = String.valueOf(e.getKey());
			value = String.valueOf(e.getValue());
			// A pair is dropped silently when its key or value fails the check. For example, key
			// "level" with value "2" adds "setting.level=2 and ", while value "a b" is skipped
			// because of the space.
			if (this.checkParams(key) && this.checkParams(value)) {
				queryString.append("setting." + e.getKey() + "=" + e.getValue()
						+ " and ");
			}

		}
		queryString.append("0=0");
		List<AlertSetting> settingList = new ArrayList<AlertSetting>();
		List<?> list = this.getHibernateTemplate().find(queryString.toString(),
				new Object[] {});
		// Only AlertSetting instances are kept; any other result object is skipped.
		for (Object obj : list) {
			if (obj instanceof AlertSetting) {
				settingList.add((AlertSetting) obj);
			}
		}
		return settingList;
	}

	/**
	 * 判断参数能否进行拼接
	 * 
	 * @param name
	 * @return
	 */
	private boolean checkParams(String name) {
		if (null != name) {
			// The '|' inside the brackets is a literal, so it is accepted along with letters,
			// digits and '_'. The '+' means an empty string fails.
			String regular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(regular, name)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean addAlertSetting(AlertSetting setting) {
		// Exceptions from save propagate to the caller, so true means only that save did not
		// throw.
		this.getHibernateTemplate().save(setting);
		return true;
	}

	@Override
	public boolean updateAlertSetting(AlertSetting setting) {
		try {
			this.getHibernateTemplate().update(setting);
		} catch (Exception e) {
			LOGGER.error("--updateAlertSetting--" + e);
			return false;
		}
		// Returns true only when update succeeds; on an exception the error is logged and false is returned.
		return true;
	}

}
