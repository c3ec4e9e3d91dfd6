/*
 * Records which filters are bound to which devices, calling HibernateTemplate directly with
 * positional Object[] arguments: find for reads and bulkUpdate for deletes.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.FilterDeviceInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.List;

public class FilterDeviceDao extends BaseDao<FilterDeviceInfo, Long> {

	public FilterDeviceDao() {
		super(FilterDeviceInfo.class);
	}

	@SuppressWarnings("unchecked")
	public List<FilterDeviceInfo> getByFilterIdAndDeviceId(Long filterId,
			Long deviceId) {
		String hql = "from FilterDeviceInfo where filterId = ? and deviceId = ?";
		// The raw List cast lets the untyped find result be returned as a typed list, and the
		// annotation covers the resulting unchecked warning.
		return (List) this.getHibernateTemplate().find(hql,
				new Object[] { filterId, deviceId });
	}

	public void deleteByFilterIdAndDeviceId(Long filterId, Long deviceId) {
		// Removes the filter's binding on the device in every direction; the three-argument
		// overload removes only the given direction.
		String hql = "delete from FilterDeviceInfo where filterId = ? and deviceId = ?";
		this.getHibernateTemplate().bulkUpdate(hql,
				new Object[] { filterId, deviceId });
	}

	public void deleteByFilterIdAndDeviceId(Long filterId, Long deviceId,
			int direction) {
		String hql = "delete from FilterDeviceInfo where filterId = ? and deviceId = ? and direction = ?";
		this.getHibernateTemplate().bulkUpdate(hql,
				new Object[] { filterId, deviceId, direction });
	}
	
	@SuppressWarnings("unchecked")
	public List<FilterDeviceInfo> getByFilterId(Long filterId) {
		String hql = "from FilterDeviceInfo where filterId = ?";
		return (List) this.getHibernateTemplate().find(hql,
				new Object[] { filterId });
	}
	
	public void deleteByDeviceId(Long deviceId) {
		// Clears all filter bindings of the device, whatever the filter or direction.
		String hql = "delete from FilterDeviceInfo where deviceId = ?";
		this.getHibernateTemplate().bulkUpdate(hql,
				new Object[] { deviceId });
	}
}
