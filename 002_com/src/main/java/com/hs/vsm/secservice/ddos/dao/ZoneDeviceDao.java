/*
 * Maintains the links between zones and devices stored as ZoneDeviceInfo rows, with lookups by
 * zone, by device or both, bulk deletes and an update that moves a link to another device. Lookups
 * bind their positional ? markers from a map keyed by position, with ids turned into strings. Bulk
 * deletes and the update pass Long values in an Object array instead. List lookups return a new
 * empty list when an argument is null, when findByHql returns null, or when its result is not an
 * ArrayList; single-result lookups return null in those cases.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneDeviceDao extends CommonDaoImpl{
	/**
	 * Returns the zone ids linked to the device. The list from findByHql is cast to a list of Long
	 * without checking its elements.
	 */
	public List<Long> getByDevId(Long devId) {
		if (devId == null) {
			return new ArrayList<Long>();
		}
		String hql = "select zoneId from ZoneDeviceInfo where deviceId = ? ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, devId.toString());
		List<?> result = findByHql(hql, param);
		if (result == null) {
			return new ArrayList<Long>();
		} else {
			// A result that is not an ArrayList is dropped and an empty list is returned, so
			// callers get an ArrayList in every case.
			if (result instanceof ArrayList<?>) {
				return (ArrayList<Long>) result;
			} else {
				return new ArrayList<Long>();
			}
		}
	}
	
	/**
	 * 根据service_device_id查询默认zoneId
	 */
	public Long getDefaultZoneIdByDevId(Long deviceId) {
		if (deviceId == null) {
			return null;
		}
		
		// Joins each link to its ZoneInfo and keeps only zones of zoneType 1. When a device has
		// several such zones, the first row returned is used.
		String hql = "select zi.zoneId from ZoneDeviceInfo zdi, ZoneInfo zi where zdi.zoneId=zi.zoneId and zi.zoneType=1 and zdi.deviceId=? ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId.toString());
		List<?> result = findByHql(hql, param);
		if (result == null || result.isEmpty()) return null;
		return (Long)result.get(0);
	}
	
	/**
	 * Returns the device ids linked to the zone, the reverse lookup of getByDevId.
	 */
	public List<Long> getDeviceIdsByZoneId(Long zoneId){
	    if (zoneId == null) {
            return new ArrayList<Long>();
        }
        String hql = "select deviceId from ZoneDeviceInfo where zoneId = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, zoneId.toString());
        List<?> result = findByHql(hql, param);
        if (result == null) {
            return new ArrayList<Long>();
        } else {
            if (result instanceof ArrayList<?>) {
                return (ArrayList<Long>) result;
            } else {
                return new ArrayList<Long>();
            }
        }
	}

	public void createOrUpdate(final ZoneDeviceForm form) {
		// Passes the form object itself to the inherited saveOrUpdate.
		saveOrUpdate(form);
	}

	@SuppressWarnings("unchecked")
	public List<ZoneDeviceInfo> getByZoneId(Long zoneId) {
		if (zoneId == null) {
			return new ArrayList<ZoneDeviceInfo>();
		}
		String hql = "from ZoneDeviceInfo where zoneId = ?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, zoneId.toString());
		List<?> result = findByHql(hql, param);
		if (result == null) {
			return new ArrayList<ZoneDeviceInfo>();
		} else {
			if (result instanceof ArrayList<?>) {
				return (ArrayList<ZoneDeviceInfo>) result;
			} else {
				return new ArrayList<ZoneDeviceInfo>();
			}
		}
	}
	public List<ZoneDeviceInfo> getByZoneId(Long zoneId,long userId,boolean isAdmin) {
		if (zoneId == null) {
			return new ArrayList<ZoneDeviceInfo>();
		}
		StringBuffer hql=new StringBuffer( "from ZoneDeviceInfo where zoneId = ?");
		// For a userId above 1 that is not flagged admin, rows are also limited to device_id
		// values in the HQL fragment that CheckChildrenMoUtil builds for that user. The fragment
		// is inserted into the query text, not bound as a parameter.
		if(userId>1&&!isAdmin){
    		hql.append(" and  device_id in ("+CheckChildrenMoUtil.getInstanse().getHql(userId)+")");
    	}
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, zoneId.toString());
		List<?> result = findByHql(hql.toString(), param);
		if (result == null) {
			return new ArrayList<ZoneDeviceInfo>();
		} else {
			if (result instanceof ArrayList<?>) {
				return (ArrayList<ZoneDeviceInfo>) result;
			} else {
				return new ArrayList<ZoneDeviceInfo>();
			}
		}
	}

	public List<ZoneDeviceInfo> getByDeviceId(Long deviceId) {
		if (deviceId == null) {
			return new ArrayList<ZoneDeviceInfo>();
		}
		String hql = "from ZoneDeviceInfo where deviceId = ?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId.toString());
		List<?> result = findByHql(hql, param);
		if (result == null) {
			return new ArrayList<ZoneDeviceInfo>();
		} else {
			if (result instanceof ArrayList<?>) {
				return (ArrayList<ZoneDeviceInfo>) result;
			} else {
				return new ArrayList<ZoneDeviceInfo>();
			}
		}
	}

	public List<ZoneDeviceInfo> getByZoneIdAndDevId(Long zoneId, Long deviceId) {
		if (zoneId == null || deviceId == null) {
			return new ArrayList<ZoneDeviceInfo>();
		}
		String hql = "from ZoneDeviceInfo where zoneId = ? and deviceId = ?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, zoneId.toString());
		param.put(1, deviceId.toString());
		List<?> result = findByHql(hql, param);
		if (result == null) {
			return new ArrayList<ZoneDeviceInfo>();
		} else {
			if (result instanceof ArrayList<?>) {
				return (ArrayList<ZoneDeviceInfo>) result;
			} else {
				return new ArrayList<ZoneDeviceInfo>();
			}
		}
	}

	public List<Long> getZoneIdHaveDevice() {
		// distinct gives each zone id once, however many devices the zone has.
		String hql = "select distinct zoneId from ZoneDeviceInfo";
		List<?> result = findByHql(hql);
		if (result == null) {
			return new ArrayList<Long>();
		} else {
			if (result instanceof ArrayList<?>) {
				return (ArrayList<Long>) result;
			} else {
				return new ArrayList<Long>();
			}
		}
	}
	public void deleteByDeviceId(Long deviceId) {
		 if (deviceId == null) {
	            return;
	        }
		 	String hql = "delete from ZoneDeviceInfo where deviceId = ? ";
		 	// Removes every zone link of the device. Here the Long is bound directly rather than
		 	// as a string.
		 	getHibernateTemplate().bulkUpdate(hql,new Object[]{deviceId});	 
	}
	public void deleteByZoneId(Long zoneId) {
		if(zoneId == null) return;
		String hql = "delete from ZoneDeviceInfo where zoneId = ? ";
		getHibernateTemplate().bulkUpdate(hql, new Object[]{zoneId});
	}
	
	public void deleteByDeviceIdAndZoneId(Long deviceId, Long zoneId){
		if(deviceId == null || zoneId == null) return;
		String hql = "delete from ZoneDeviceInfo where deviceId=? and zoneId=?";
		Object[] param = {deviceId, zoneId};
		getHibernateTemplate().bulkUpdate(hql, param);
	}
	
	public List<Long> findPkIdByZoneIdAndDeviceId(Long zoneId, List<Long> deviceIds){
		// A null zone or a null or empty device list returns an empty list without querying, which
		// also keeps the in clause from being empty.
		if(zoneId == null || deviceIds == null || deviceIds.isEmpty())return new ArrayList<Long>();
		StringBuffer hql = new StringBuffer();
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(zoneId));
		hql.append("select id from ZoneDeviceInfo where zoneId=? and deviceId in (");
		getHqlByFor(deviceIds, hql, param);
		hql.append(")");
		List<?> result = findByHql(hql.toString(), param);
		if (result == null) {
			return new ArrayList<Long>();
		} else {
			if (result instanceof ArrayList<?>) {
				return (ArrayList<Long>) result;
			} else {
				return new ArrayList<Long>();
			}
		}
	}

	/**
	 * Appends one ? per device id and stores each id at key i+1, because key 0 already holds the
	 * zone id. For device ids 7 and 9 the text gets ?,? and the map becomes 0 to the zone, 1 to 7,
	 * 2 to 9.
	 */
	private void getHqlByFor(List<Long> deviceIds, StringBuffer hql,
			Map<Integer, String> param) {
		for(int i = 0; i < deviceIds.size(); i++){
			param.put(i+1, String.valueOf(deviceIds.get(i)));
			if(0 == i){
				hql.append("?");
			} else {
				hql.append(",?");
			}
		}
	}
	
	public ZoneDeviceForm findZoneDeviceFormByZoneIdAndDeviceId(Long zoneId, Long deviceId){
		if (zoneId == null || deviceId == null) {
			return null;
		}
		String hql = "from ZoneDeviceInfo where zoneId = ? and deviceId = ?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, zoneId.toString());
		param.put(1, deviceId.toString());
		List<?> result = findByHql(hql, param);
		if (result == null || result.isEmpty()) {
			return null;
		} else {
			// Only the first matching link is used. Its properties are copied into a new form, so
			// callers get a ZoneDeviceForm rather than the persisted entity.
			ZoneDeviceInfo zoneDeviceInfo = (ZoneDeviceInfo)result.get(0);
			ZoneDeviceForm zoneDeviceForm = new ZoneDeviceForm();
			VsmUtil.getInstance().copyProperties(zoneDeviceInfo, zoneDeviceForm);
			return zoneDeviceForm;
		}
	}
	
	/**
	 * Moves the zone's link from lastTimeDeviceId to deviceId. The array follows the marker order:
	 * new device, zone, old device. No null checks are made here.
	 */
	public void updateDeviceIdByZoneId(Long zoneId, Long lastTimeDeviceId, Long deviceId) {
		String hql = "update ZoneDeviceInfo set deviceId = ? where zoneId = ? and deviceId = ?";
		Object[] objArr = {deviceId, zoneId, lastTimeDeviceId};
		getHibernateTemplate().bulkUpdate(hql, objArr);
	}

	public List<ZoneDeviceInfo> queryAllDeviceAssociatedZone() {
		// Groups the links by deviceId so each device yields one row. Which of a device's links is
		// returned is left to the database.
		String hql = "from ZoneDeviceInfo GROUP BY deviceId";
		List<?> result = findByHql(hql);
		if (result == null) {
			return new ArrayList<ZoneDeviceInfo>();
		} else {
			if (result instanceof ArrayList<?>) {
				return (ArrayList<ZoneDeviceInfo>) result;
			} else {
				return new ArrayList<ZoneDeviceInfo>();
			}
		}
	}
}
