/*
 * Reads and deletes HomePagePortal rows, the portal groups tied to a home page entity and a user.
 * Lookups bind each key as a string in a positional parameter map. Single lookups return the first
 * match or null, and list queries return an empty list instead of null.
 */
package com.hs.atic.homepage.dao;

import com.hs.atic.homepage.model.HomePagePortal;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * t_atic_homepage_portal表数据库操作类
 */
public class HomePagePortalDao extends CommonDaoImpl{
	/**
	 * 描述：获取信息
	 * @param id
	 * @return
	 */
	public HomePagePortal get(Long id){
		String hql = "from HomePagePortal where id = ? ";
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, id.toString());
		List<?> result =  this.findByHql(hql, param);
		if(result !=null && !result.isEmpty()){
			return (HomePagePortal)result.get(0);
		}else{
			return null;
		}
	}
	/**
	 * 根据大屏实体ID查询门户组
	 * @param homePageEntityId
	 * @return 数据对象 HomePagePortal
	 */
	public HomePagePortal getPortalByEntityId(Long homePageEntityId){
		String hql = "from HomePagePortal where homePageEntityId = ? ";
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, homePageEntityId.toString());
		List<?> result =  this.findByHql(hql, param);
		if(result !=null && !result.isEmpty()){
			// If several portals share the entity id, only the first one found is returned.
			return (HomePagePortal)result.get(0);
		}else{
			return null;
		}
	}
	/**
	 * 描述：查询所有大屏用户
	 */
	public List<Long> queryAllUserId(){
		// Plain SQL on the table column rather than HQL; grouping yields each user_id once, and
		// each value is parsed back to Long through its string form.
		String hql = "select user_id from t_atic_homepage_portal group by user_id";
		List<?> userIds = this.findBySql(hql);
		List<Long> returnUserIds = new ArrayList<Long>();
		if(null!=userIds && !userIds.isEmpty()){
			for (Object user : userIds) {
				Long userTemp =  Long.parseLong(user.toString());
				returnUserIds.add(userTemp);
			}
		}
		return returnUserIds;
	}
	
	/**
	 * 查询用户的所有门户组
	 * @param userId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<HomePagePortal> queryByUserId(Long userId){
		if(userId == null){
			return new ArrayList<HomePagePortal>();
		}
		// Rows come back ordered by x, then y.
		String hql = "from HomePagePortal where userId = ? order by x,y";
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, userId.toString());
		List<?> result =  this.findByHql(hql, param);
		if(result !=null && !result.isEmpty()){
			return (List<HomePagePortal>)result;
		}else{
			return new ArrayList<HomePagePortal>();
		}
	}
	
	/**
	 * 描述：删除portal组信息
	 * @param homePageEntityId
	 */
	public void deleteByEntityId(long homePageEntityId){
		String hql = "delete from HomePagePortal where homePageEntityId = ? ";
		// Removes every portal row for the entity in one bulk statement, binding the primitive id.
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{homePageEntityId});
	}
}
