/*
 * Stores and reads LocationCustom records through the inherited Hibernate helpers. Lookups go by
 * deploy status, by name (trimmed and compared in lower case), by primary key or by a list of
 * keys. Status changes are single HQL bulk updates on pkId. The status strings in use here are
 * 'undeployed', 'deploying', 'success' and 'part_suc', and getDeployedIpLocationCustom reads the
 * last two back. A native SQL query finds zones that reference given locations, and queryByPage
 * returns a counted page with an optional, validated sort. Methods differ on empty results: some
 * return null and others an empty list, so callers must check each one.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.hibernate.query.NativeQuery;

/**
 * 位置信息
 * 
 */
public class LocationCustomDao extends CommonDaoImpl
{
	/**
	 * 日志
	 */
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	
	
	/**
	 * 查询未下发的位置定制信息
	 * 
	 * @param deployStatus 状态(未使用)
	 * @return 未下发的位置定制信息列表
	 */
	public List<LocationCustom> queryByDeployStatus(String deployStatus)
	{
		// The filter is fixed to 'undeployed' in the query text, so the deployStatus argument does
		// not change which rows are returned.
		String selectDeployStatusHQL = "from LocationCustom where deployStatus='undeployed'";
		List<LocationCustom> result = findByHql(selectDeployStatusHQL);
		
		
		return result;
	}
	
	/**
	 * 根据ID设置位置定制信息为同步中
	 * 
	 * @param libId 位置定制库信息ID
	 */
	public void setLocCustomToDepolying(Long libId)
	{
		// This runs as one HQL update statement, so a LocationCustom already loaded in the current
		// session keeps its old deployStatus in memory.
		String updateDeployStatusHQL = "UPDATE LocationCustom SET deployStatus = ? WHERE pkId = ? ";
		Object[] paramObj = {"deploying", libId};
		getHibernateTemplate().bulkUpdate(updateDeployStatusHQL, paramObj);
		// Only the HQL text is logged, not the libId that was updated.
		logger.info("setLocationCustomToDepolying: " + updateDeployStatusHQL);
	}

	/**
	 * 更新位置定制信息
	 * 
	 * @param locationCustom 位置定制信息
	 */
	public void updateLocationCustom(LocationCustom locationCustom)
	{
		// saveOrUpdate inserts the entity when it is transient and updates it when it already has
		// an identity.
		super.getHibernateTemplate().saveOrUpdate(locationCustom);
	}

	/**
	 * 根据状态设置位置定制库信息下发状态
	 * 
	 * @param status 状态
	 * @param libId 位置定制库信息ID
	 */
	public void updateLocCustomToDepolying(String status, Long libId)
	{
		// This is the same statement as setLocCustomToDepolying, but the status comes from the
		// caller, for example "success" or "part_suc", the two values getDeployedIpLocationCustom
		// selects.
		String updateDeployStatusHQL = "UPDATE LocationCustom SET deployStatus = ? WHERE pkId = ? ";
		Object[] paramObj = {status, libId};
		getHibernateTemplate().bulkUpdate(updateDeployStatusHQL, paramObj);
		logger.info("updateLocationCustomStatus: " + updateDeployStatusHQL);
	}

	/**
	 * 判断是否存在该名称的数据
	 * 
	 * @param locationName 比较名称
	 * @return 是否存在
	 */
	public boolean isExists(String locationName)
	{
		// The stored name is lowered in the query and the argument is trimmed and lowered, so "
		// Office A " matches a stored "office a"; a null locationName throws NullPointerException
		// at trim.
		String hql = "from LocationCustom where lower(locationName) = ? ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		// Locale.ENGLISH keeps lower-casing the same whatever the default locale is, so characters
		// such as 'I' do not change under a Turkish locale.
		param.put(0, locationName.trim().toLowerCase(Locale.ENGLISH));
		
		List<LocationCustom> result = findByHql(hql, param);
		if (null != result && !result.isEmpty())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 根据名称查询
	 * 
	 * @param locationName 比较名称
	 * @return 第一条匹配的位置定制信息
	 */
	public LocationCustom findByName(String locationName)
	{
		String hql = "from LocationCustom where lower(locationName) = ? ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, locationName.trim().toLowerCase(Locale.ENGLISH));
		
		List<LocationCustom> result = findByHql(hql, param);
		if (null != result && !result.isEmpty())
		{
			// The loop returns on its first pass, so this yields the first row, the same as
			// result.get(0).
			for (Iterator iterator = result.iterator(); iterator.hasNext();)
			{
				LocationCustom cus = (LocationCustom) iterator.next();
				return cus;
			}
		}
		
		return null;
	}

	/**
	 * 查询位置定制库列表
	 * 
	 * @return 位置定制库列表,无数据时返回null
	 */
	public List<LocationCustom> findAll()
	{
		// With no rows this returns null rather than an empty list, unlike getAll.
		String hql = "from LocationCustom where 1=1 ";
		List<LocationCustom> result = findByHql(hql);
		if (null != result && !result.isEmpty())
		{
			return result;
		}
		return null;
	}
	

    /**
     * 
     * @return 返回成功下发位置定制库列表
     */
    public List<LocationCustom> getDeployedIpLocationCustom()
    {
        List<LocationCustom> locCusList = new ArrayList<LocationCustom>();
        // Only the statuses 'success' and 'part_suc' count as deployed here.
        String selectLocCusDeployStatusHQL = "from LocationCustom WHERE deployStatus = ? OR deployStatus = ? ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, "success");
        queryMap.put(1, "part_suc");
        List<?> result = findByHql(selectLocCusDeployStatusHQL, queryMap);
        if (result != null)
        {
            // When the query returns null, the caller still gets an empty list.
            locCusList = (List<LocationCustom>)result;
        }
        return  locCusList;

    }
    
    /**
     * This is an HQL bulk delete, so no entity-level cascades or lifecycle callbacks run for the
     * removed row.
     */
    public void remove(Long id) 
    {
		String hql = "delete from LocationCustom where pkId = ? ";
		getHibernateTemplate().bulkUpdate(hql, new Object[] {id});
	}

    /**
     * 
     * @return 返回位置定制库列表
     */
    public List<LocationCustom> getAll()
    {
        List<LocationCustom> locCusList = new ArrayList<LocationCustom>();
        String selectLocCusDeployStatusHQL = "from LocationCustom";
        List<?> result = findByHql(selectLocCusDeployStatusHQL);
        if (result != null)
        {
            locCusList = (List<LocationCustom>)result;
        }
        return  locCusList;

    }

    public LocationCustom get(Long objectId) 
    {
		LocationCustom object = null;
		String hql = "from LocationCustom where pkId = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The key is bound as its string form in parameter slot 0.
        param.put(0, objectId.toString());
		List<?> result = findByHql(hql, param);
		if (null != result && !result.isEmpty()) 
		{
			object = (LocationCustom)result.get(0);
		}
		
		return object;
	}

	public List<LocationCustom> getListByPkIds(Long[] objectIds) 
	{
		// One placeholder is added per id, with commas between them, so three ids give "pkId in (
		// ?,?,?)" with parameters 0, 1 and 2.
		StringBuffer sql = new StringBuffer("from LocationCustom where pkId in ( ");
		Map<Integer, String> param = new HashMap<Integer, String>();
		
		int num = objectIds.length;
		for(int i = 0;i < num;i ++)
		{
			param.put(i, objectIds[i].toString());
			sql.append("?");
			// Only the upper bound matters here: a comma follows every placeholder except the
			// last.
			if(i >= 0 && i < num-1)
			{
				sql.append(",");
			}
		}
		
		sql.append(")");
		
		List<?> result = findByHql(sql.toString(), param);
		
		if (null != result && !result.isEmpty()) 
		{
			return (List<LocationCustom>)result;
		}
		return null;
	}
	
	/**
	 * 检查域是否使用了某位置定制
	 * 
	 * @param locationIds 位置定制ID列表
	 * @return 使用了这些位置定制的域名称,查询失败时返回null
	 */
	public List<String> checkIsZoneOccupy(List<String> locationIds)
	{
		// This selects the names of zones whose zone_id appears in t_vsm_zone_iplocation next to
		// any of the given location ids.
		StringBuffer sql = new StringBuffer(
			"select o.zone_name from t_atic_zone_info o where o.zone_id in (select z.zone_id from t_vsm_zone_iplocation z where z.location_id in (");	
		int num = locationIds.size();
		for (int i = 0; i < num; i++)
		{
			sql.append("?");
			if (i >= 0 && i < num - 1)
			{
				sql.append(",");
			}
		}
		
		sql.append("))");
		try
		{
			NativeQuery query = currentSession().createNativeQuery(sql.toString());
			for (int i = 0; i < num; i++)
			{
				// Native query positional parameters are numbered from 1 here, while the HQL
				// parameter maps in this class start at 0.
				query.setParameter(i + 1, locationIds.get(i));
			}
			
			return query.getResultList();
		}
		catch (Exception e)
		{
			// Any failure is logged and turned into null, so null means the query failed, while an
			// empty list means no zone uses these locations.
			logger.error("checkIsZoneOccupy failed", e);
			return null;
		}
	}
	
	/**
	 * 分页查询
	 * 
	 * @param conditionMap 查询条件
	 * @param start 记录开始
	 * @param pageSize 每个页面显示多少条
	 * @return 分页数据
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize)
	{
		Paging p = new Paging();
		// hql参数
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		// 基础查询
		String hql = "from LocationCustom where (1=1) ";
		// 计算总记录条数
		String hql4Count = "select count(*) as rowCount ";
		// The count query has no conditions and is built before any order by is appended, so it
		// counts every LocationCustom row.
		hql4Count += hql;
		// 查询总记录条数
		Long count = this.getTotalCount(hql4Count, queryMap);
		
		// 排序字段
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		if(!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName))
		{
			// 排序字段
			String regular = "^[A-Za-z0-9|_]+$";
			// sortName is joined straight into the HQL, so it must consist only of letters,
			// digits, '_' or '|', and sortType must be asc or desc; otherwise the sort is dropped
			// silently.
			if(Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc")))
			{
				hql = hql + " order by " + sortName + " " + sortType;
			}
		}
		
		// 查询分页数据
		List<?> result = findPage(hql, start, pageSize, queryMap);

		// 组装数据
		p.setCount(count.intValue());
		// The count covers the whole table, while data holds only the page that starts at start.
		p.setData(result);

		return p;
	}
}
