package com.hs.vsm.radius.dao;

import com.hs.lego.cbb.user.thirdauth.sdk.model.RadiusServerModel;
import com.hs.lego.core.sdk.comm.Paging;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * <p>
 * 数据库操作类 一般情况调用通用HQL方法查询即可不需要单独写dao
 * </p>
 */
public class RadiusDao<T, PK extends Serializable> extends HibernateDaoSupport{
	
	/**
	 * 类类型
	 */
	protected Class<T> persistentClass;
	
	public RadiusDao(){
		
	}
	
	public RadiusDao(Class<T> persistentClass){
		this.persistentClass = persistentClass;
	}
	
	/**
	 * 使用HQL语句进行分页查询
	 * 
	 * @param hql
	 *            HQL语句
	 * @param start
	 *            起始记录
	 * @param pageSize
	 *            每页记录数
	 * @return List查询结果
	 */
	public List<T> queryPageByHql(final String hql, final int start,
			final int pageSize) {
		HibernateTemplate template = super.getHibernateTemplate();
		return (List<T>) template.execute(new HibernateCallback() {
			public Object doInHibernate(Session session) {
				Query q = session.createQuery(hql);
				q.setFirstResult(start);
				q.setMaxResults(pageSize);
				return q.list();
			}
		});
	}
	
	public Paging queryByPage(Map<String,String> queryMap,int start,int pageSize) {
		Paging page = new Paging();
		String hql = initQuery(queryMap , new StringBuffer());
		List<T> list = queryPageByHql(hql , start,pageSize);
		page.setData(list);
		page.setCount((int) getRowCountByHsql(generateRowCountSqlByHsql(hql)));
		return page;
	}
	
	/**
	 * 删除实体
	 * 
	 * @param id id值
	 */
	public void delete(PK id) {
		// 根据id获取实体进行删除
		super.getHibernateTemplate().delete(query(id));
	}
	
	/**
	 * 删除实体
	 * @param t to be delete
	 */
	public void delete(T t){
		super.getHibernateTemplate().delete(t);
	}
	
	/**
	 * 根据id获取实体
	 * @param id to be found
	 * @return 实体
	 */
	public T query(PK id) {
		return super.getHibernateTemplate().get(persistentClass, id);
	}

    /**
     * 获取所有记录
     * 
     * @return 记录列表
     */
    public List<RadiusServerModel> queryAll() {
        return queryByHql(basicHql());
    }
	
	/**
	 * 根据hql生成查询记录数的sql语句
	 * 
	 * @param hsql
	 *            查询HQL语句
	 */
	protected String generateRowCountSqlByHsql(String hsql) {

		// 转换要小写
		String hsqlLowerCase = hsql.toLowerCase(Locale.getDefault());
		// sql中的from关键子
		int sqlFrom = hsqlLowerCase.indexOf("from ");
		// sql中的orderby关键子
		int sqlOrderby = hsqlLowerCase.lastIndexOf("order by");
		// sql中的groupby关键子
		int sqlGroupby = hsqlLowerCase.lastIndexOf("group by");
		// 生成的sql
		String rowCountSql = "";
		if (sqlOrderby > 0) {
			rowCountSql =
					"select count(*) AS rowCount "
							+ hsql.substring(sqlFrom, sqlOrderby);
		} else {
			// group by 的情况
			if (sqlGroupby > 0) {
				rowCountSql =
						"select count(*) from (select count(*) AS rowCount "
								+ hsql.substring(sqlFrom) + ") as tab";
			} else {
				rowCountSql =
						"select count(*) AS rowCount " + hsql.substring(sqlFrom);
			}
		}
		return rowCountSql;
	}
	
	/**
	 * 获取表中所有记录数
	 * 
	 * @param hsql
	 *            HQL查询语句
	 * @return 记录数
	 */
	public long getRowCountByHsql(String hsql) {
		return ((Long) (super.getHibernateTemplate().find(hsql).listIterator()
				.next())).longValue();
	}
	
	/**
	 * 执行hql语句
	 * @param hql HQL语句
	 * @return List查询结果
	 */
	@SuppressWarnings("unchecked")
	public List<RadiusServerModel> queryByHql(final String hql){
		return (List<RadiusServerModel>) getHibernateTemplate().find(hql);
	}
	
	/**
	 * 初始化查询
	 * @param queryMap
	 *            查询条件
	 * @param hql
	 *            HQL语句
	 * @return HQL语句
	 */
	protected String initQuery(Map<String, String> queryMap, StringBuffer hql) {
		// 查询HQL的基本
		basicHql(hql);

		// 查询的条件过滤
		conditionHql(queryMap, hql);

		// 查询结果排序
		sortHql(queryMap, hql);

		return hql.toString();
	}

	
	/**
	 * 查询条件HQL的处理
	 * @param queryMap
	 *            查询条件
	 * @param hql
	 *            HQL语句
	 */
	protected void conditionHql(Map<String, String> queryMap, StringBuffer hql) {
		// 当查询条件不为空时
		if (!queryMap.isEmpty()) {

			// 判断传过来的查询条件是不是第一个
			boolean isFirstCondition = true;
			//条件遍历处理
			for (Map.Entry<String, String> entry : queryMap.entrySet()) {
				String key = entry.getKey();
				// 排序参数不作为查询条件
				if ("sortType".equals(key) || "sortName".equals(key)) {
					continue;
				}
				// 若查询条件是第一个不需要追加关键子and
				if (isFirstCondition) {
					isFirstCondition = false;
					// 追加where关键子
					hql.append(" where ");
				} else {
					// 追加关键子and
					hql.append(" and ");
				}
				//条件组装
				String value = entry.getValue();
				hql.append(key + "= " +value);
			}
		}
			
	}
	
	/**
	 * 基本查询语句
	 * @return HQL语句
	 */
	protected String basicHql() {
		StringBuffer hql = new StringBuffer();
		basicHql(hql);
		return hql.toString();
	}
	
	/**
	 * 基本查询语句
	 * @param hql
	 *            HQL语句
	 */
	private void basicHql(StringBuffer hql) {
		hql.append("from ").append(persistentClass.getSimpleName());
	}
	
	/**
	 * 查询结果排序
	 * 
	 * @param queryMap
	 *            查询条件
	 * @param hql
	 *            HQL语句
	 */
	protected void sortHql(Map<String, String> queryMap, StringBuffer hql) {
		// 获取排序类型(升序|降序)
		String sortType = queryMap.get("sortType");
		
		// 获取属性名称
		String sortName = queryMap.get("sortName");
		
		// 如果排序字段为空或者排序类型为空,直接返回
		if (null == sortType || null == sortName) {
			return;
		}
		// 拼装hql
		hql.append(" order by ").append(sortName).append("  ").append(sortType);
	}
	
	
    /**
     * 实体保存，如果主键已存在返回已存在实体
     */
    public T save(T object) {
        return getHibernateTemplate().merge(object);
    }
    

    /**
     * 修改实体
     */
    public void update(T object) {
        getHibernateTemplate().update(object);
    }
    
    /**
     * 创建实体
     */
    public Serializable create(T object) {
        return getHibernateTemplate().save(object);
    }
    
    /**
     * 删除选中实体列表
     * @param list to be delete
     */
    public void deleteList(Collection<T> list){
        for(T t : list){
            getHibernateTemplate().delete(t);
        }
    }
    
    /**
     * 创建实体，如果主键已存在则修改
     * @param object 实体
     */
    public void createOrUpdate(T object){
        getHibernateTemplate().saveOrUpdate(object);
    }
}
