/*
 * Hibernate data access for NFA device records keyed by managed object id: delete, fetch the first
 * record by device or by flowspec flag, and read a device's flowspec flag with a default.
 */
package com.huawei.atic.secne.resource.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.huawei.atic.device.model.AticDeviceNfa;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AticDeviceNfaDao extends CommonDaoImpl{

	public void deleteByMoid(long moid) {
		String hql = "delete from AticDeviceNfa where moId = ? ";
		this.updateByHql(hql,new Object[]{moid});
	}

	/**
	 * Returns the first matching row, or null when there are none. Any extra rows for the same
	 * moId are ignored.
	 */
	public AticDeviceNfa findByMoid(long moid) {
		String hql = "from AticDeviceNfa where moId = ? ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(moid));
		List<?> aticDeviceNfaList = this.findByHql(hql, param);

		if(null!=aticDeviceNfaList && !aticDeviceNfaList.isEmpty()){
			return (AticDeviceNfa) aticDeviceNfaList.get(0);
		}else{
			return null;
		}
	}

	/**
	 * The boolean is bound directly through the Hibernate template rather than as a string. The
	 * query has no ordering, so which record comes first among several matches is not fixed.
	 */
	public AticDeviceNfa findByFlowspec(boolean flowspec) {
		String hql = "from AticDeviceNfa where flowspec = ? ";
		 List<AticDeviceNfa> aticDeviceNfaList = (List) this.getHibernateTemplate().find(hql,new Object[]{flowspec});

		if(null!=aticDeviceNfaList && !aticDeviceNfaList.isEmpty()){
			return  aticDeviceNfaList.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * A device with no record counts as flowspec-active. For example, a moId with no row returns
	 * true, while a row whose flag is false returns false.
	 */
	public Boolean isActiveFlowspecNfaDevice(long moid){
		String hql = "from AticDeviceNfa where moId = ? ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(moid));
		List<?> aticDeviceNfaList = this.findByHql(hql, param);
		AticDeviceNfa aticDeviceNfa;
		if(null!=aticDeviceNfaList && !aticDeviceNfaList.isEmpty()){
			aticDeviceNfa=(AticDeviceNfa)aticDeviceNfaList.get(0);
			if(null!=aticDeviceNfa){
				return aticDeviceNfa.getFlowspec();
			}
		}
		return true;
	}

}
