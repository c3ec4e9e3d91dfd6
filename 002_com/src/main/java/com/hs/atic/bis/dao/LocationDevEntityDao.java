/*
 * Reads and deletes LocationDevEntity rows, each linking a locationId to a device IP and to an id
 * reported by that device (idFromDev). Single lookups by location and IP, or by device id and IP,
 * return the first match or null. The other methods return the location ids matching a device IP
 * or a device id. Lookups bind the IP exactly as given, while the delete trims it first.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.LocationDevEntity;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 位置从设备获取到的ip数据信息
 * 
 */
public class LocationDevEntityDao extends CommonDaoImpl
{
	/**
	 * 查询所有位置设备数据
	 * 
	 * @return 位置设备数据列表
	 */
	public List<LocationDevEntity> getAllLocationDevEntitys()
	{
		String hql = "From LocationDevEntity";
		List<LocationDevEntity> locationDevEntityList = findByHql(hql);
		return locationDevEntityList;
	}
	
	/**
	 * The locationId is bound as a string; the method returns the first matching row, or null when
	 * there is none.
	 */
	public LocationDevEntity getLocationDevEntity(Long locationId, String devIp)
	{
		String hql = "From LocationDevEntity where locationId=? and deviceIp=?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, locationId.toString());
		param.put(1, devIp);
		List<LocationDevEntity> locationDevEntityList = findByHql(hql, param);
		if (null != locationDevEntityList && !locationDevEntityList.isEmpty()) 
		{
			return locationDevEntityList.get(0);
		}
		return null;
	}
	
	public LocationDevEntity getLocationDevEntityByDeviceIpAndId(Long id, String devIp)
	{
		String hql = "From LocationDevEntity where idFromDev=? and deviceIp=?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, id.toString());
		param.put(1, devIp);
		List<LocationDevEntity> locationDevEntityList = findByHql(hql, param);
		if (null != locationDevEntityList && !locationDevEntityList.isEmpty()) 
		{
			return locationDevEntityList.get(0);
		}
		return null;
	}
	
	public int deleteLocationDevEntity(Long locationId, String devIp)
	{
		String hql = "delete from LocationDevEntity where locationId= ? and deviceIp= ? ";
		return super.getHibernateTemplate().bulkUpdate(hql, new Object[] { locationId, devIp.trim() });
	}
	
	/**
	 * This never returns null: no match gives an empty list, and a location that appears in
	 * several rows is listed once per row.
	 */
	public List<Long> getLocationDevEntityBydevIp(String devIp)
	{
		String hql = "From LocationDevEntity where deviceIp=?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, devIp);
		List<LocationDevEntity> locationDevEntityList = findByHql(hql, param);
		List<Long> locationIdlist = new ArrayList<Long>();
		if (null != locationDevEntityList && !locationDevEntityList.isEmpty()) 
		{
			for (LocationDevEntity locationDevEntity : locationDevEntityList)
			{
				locationIdlist.add(locationDevEntity.getLocationId());
			}
		}
		return locationIdlist;
	}
	
	/**
	 * All matching location ids are collected but only the first is returned; with no match the
	 * result is null.
	 */
	public Long getLocationDevEntityByIdFormDev(Long id)
	{
		String hql = "From LocationDevEntity where idFromDev=?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, id.toString());
		List<LocationDevEntity> locationDevEntityList = findByHql(hql, param);
		List<Long> locationIdlist = new ArrayList<Long>();
		if (null != locationDevEntityList && !locationDevEntityList.isEmpty()) 
		{
			for (LocationDevEntity locationDevEntity : locationDevEntityList)
			{
				locationIdlist.add(locationDevEntity.getLocationId());
			}
			return locationIdlist.get(0);
		}
		return null;
	}
	
}
