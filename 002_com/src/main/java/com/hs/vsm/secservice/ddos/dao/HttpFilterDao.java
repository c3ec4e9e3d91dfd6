/*
 * Queries HttpFilterInfo rows, the entries attached to a filter, by filter id, by a
 * comma-separated list of primary keys, or by content and key within a filter. Each method builds
 * its own HQL and runs it through BaseDao.queryByHql or HibernateTemplate.find. None keeps state
 * between calls.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpFilterDao extends BaseDao<HttpFilterInfo, Long> {

	/**
	 * <默认构造函数>
	 */
	public HttpFilterDao() {
		super(HttpFilterInfo.class);
	}

	/**
	 * 根据filterId获取cc防护站点
	 * 
	 * @param filterId
	 * @return
	 */
	public List<HttpFilterInfo> queryByFilterId(Long filterId) {

		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("from ").append(this.persistentClass.getSimpleName())
				.append(" where filterId = ? ");
		condition.put(0, filterId);

		return this.queryByHql(hql.toString(), condition);
	}

	/**
	 * <根据过滤器ID，字符串集合查询信息>
	 * 
	 * @param filterIds
	 * @return
	 */
	public List<HttpFilterInfo> queryByFilterIds(String filterIds) {
		// A null input gives an empty list rather than null, so callers can iterate without a
		// check.
		if (filterIds == null) {
			return new ArrayList<HttpFilterInfo>();
		}

		// Each comma-separated piece becomes one bound value, kept as a String and not trimmed.
		// For "4,7,9" the loop below writes "( ?,? ,? )" with three placeholders.
		Object[] idStrings = filterIds.split(",");
		StringBuffer hql = new StringBuffer();
		hql.append("from HttpFilterInfo where pkid in ( ");
		for (int i = 0; i < idStrings.length; i++) {
			if (0 == i) {
				hql.append('?');
			} else {
				hql.append(",? ");
			}

		}
		hql.append(')');
		@SuppressWarnings("unchecked")
		List<HttpFilterInfo> list = (List) this.getHibernateTemplate().find(
				hql.toString(), idStrings);

		return list;
	}

	/**
	 * <根据攻击字段名称及过滤器id判断过滤条目是否重复>
	 * 
	 * @param filterContent
	 * @param filterId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public HttpFilterInfo queryByFilterContent(String filterContent,
			String filterId) {
		// lower() is applied only to the stored column, not to filterContent, so a match needs the
		// caller to pass the content already in lower case.
		String hql = "from HttpFilterInfo where lower(filterContent) = ? and  filterId = ? ";
		List<HttpFilterInfo> hiList = (List<HttpFilterInfo>) this
				.getHibernateTemplate().find(hql,
						new Object[] { filterContent, filterId });
		if (hiList != null && !hiList.isEmpty()) {
			HttpFilterInfo httpFilterInfo = hiList.get(0);
			return httpFilterInfo;
		} else {
			return null;
		}
	}

	/**
	 * 根据filterId获取CC攻击字段
	 * 
	 * @param filterKey
	 * @param filterId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<HttpFilterInfo> queryFilterContent(String filterKey,
			String filterId) {
		String hql = "from HttpFilterInfo where filterKey = ? and filterId = ? ";
		List<HttpFilterInfo> list = (List<HttpFilterInfo>) this
				.getHibernateTemplate().find(hql,
						new Object[] { filterKey, Long.valueOf(filterId) });
		return list;
	}

	/**
	 * 判断URL是否存在
	 * @param httpFilterInfo
	 */
	@SuppressWarnings("unchecked")
	public List<HttpFilterInfo> queryDstIp(HttpFilterInfo httpFilterInfo) {
		// All three fields of the given entity must match; an empty list means no such entry
		// exists yet.
		String hql = "from HttpFilterInfo where filterContent = ? and filterKey = ? and filterId = ?";
		List<HttpFilterInfo> list = (List<HttpFilterInfo>) this
				.getHibernateTemplate().find(hql,
						new Object[] { httpFilterInfo.getFilterContent(),
								httpFilterInfo.getFilterKey(),
								httpFilterInfo.getFilterId() });
		return list;
	}

	/**
	 * <根据filterId,filterKey查询过滤信息>
	 * 
	 * @param filterId
	 * @param filterKey
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<HttpFilterInfo> queryByFilterIdAndFilterKey(long filterId,String filterKey) {
		String hql = "from HttpFilterInfo where filterKey = ? and filterId = ?";
		List<HttpFilterInfo> list = (List<HttpFilterInfo>) this
				.getHibernateTemplate().find(hql, new Object[] { filterKey, Long.valueOf(filterId)
						});
		return list;
	}

}
