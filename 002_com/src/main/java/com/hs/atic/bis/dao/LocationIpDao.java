/*
 * Maintains LocationIp rows, which belong to a location through locationId. The methods
 * bulk-delete all rows of one location, return a counted page filtered by an optional locationId
 * and sorted only when the sort fields pass validation, and list every row. The count and the page
 * share one WHERE clause and one parameter map, so they always cover the same rows.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.LocationIp;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * ip位置信息
 * 
 */
public class LocationIpDao extends CommonDaoImpl
{
	
    /**
     * 删除位置下的ip信息
     * 
     * @param locationId 位置ID
     */
    public void deleteLocationIpByLocId(long locationId)
    {
        String delStatusHQL = "DELETE FROM LocationIp WHERE locationId= ? ";
        // This is a single HQL bulk delete that removes every ip row of the location at once.
        this.getHibernateTemplate().bulkUpdate(delStatusHQL, new Object[]{locationId});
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
		String hql = "from LocationIp where (1=1) ";
		// 计算总记录条数
		String hql4Count = "select count(*) as rowCount ";
		
		// id
		int index = 0;
		String locationId = conditionMap.get("locationId");
		if (!AticUtil.isNull(locationId))
		{
			hql += " and locationId = ? ";
			// The locationId is trimmed and bound as a string.
			queryMap.put(index, locationId.trim());
		}
		
				
		// The count copies the filtered HQL before any order by is added, so locationId "5" counts
		// only the rows of location 5.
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
			// sortName must match the letters, digits, '_' and '|' pattern and sortType must be
			// asc or desc before they are joined into the HQL; otherwise the page comes back
			// unsorted.
			if(Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc")))
			{
				hql = hql + " order by " + sortName + " " + sortType;
			}
		}
		// 查询分页数据
		List<?> result = findPage(hql, start, pageSize, queryMap);

		// 组装数据
		p.setCount(count.intValue());
		p.setData(result);

		return p;
	}

	/**
     * 
     * @return 返回所有ip位置信息
     */
    public List<LocationIp> getAll()
    {
        List<LocationIp> locCusList = new ArrayList<LocationIp>();
        String selectLocCusDeployStatusHQL = "from LocationIp";
        List<?> result = findByHql(selectLocCusDeployStatusHQL);
        if (result != null)
        {
            // This returns an empty list, not null, when nothing is found.
            locCusList = (List<LocationIp>)result;
        }
        return  locCusList;

    }
}
