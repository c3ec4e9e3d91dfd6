/*
 * Generic Hibernate data access for one entity class, which also builds HQL from that class's
 * simple name. queryByPage runs a fixed sequence: initQuery builds the base "from Entity", then
 * the conditionHql hook, then sortHql. findPageByHql then fetches one page, and getRowCountByHsql
 * counts the full result by rewriting the same HQL into a count query. Subclasses pass their
 * entity class to the constructor and can override the protected conditionHql, which adds nothing
 * here. get, save, remove and findByHql hand off directly to the HibernateTemplate from
 * HibernateDaoSupport.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.core.sdk.comm.Paging;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 功能描述: 抽出一些通用方法
 * 注意事项: 无
 */
public class BaseDao<T, PK extends Serializable>
    extends HibernateDaoSupport
{
    
    /**
     * 持久化对象的类型
     */
    protected Class<T> persistentClass;
    
    public BaseDao(Class<T> persistentClass)
    {
        // This class is the type used by get and, through getSimpleName, the entity name in every
        // HQL string this class generates.
        this.persistentClass = persistentClass;
    }
    
    /**
     * 根据原生的hql和拼装的条件进行分页获取数据对象
     */
    public List<T> findPageByHql(final String hql, final int start, final int pageSize)
    {
        // A new HibernateTemplate over the same session factory runs the callback, and the
        // returned list is cast unchecked to List<T>.
        return (List<T>)new HibernateTemplate(getSessionFactory()).execute(new HibernateCallback()
        {
            
            /**
             * 执行分页查询，pageSize为0时不限制条数
             */
            public Object doInHibernate(Session session)
            {
                Query query = session.createQuery(hql);
                query.setFirstResult(start);
                // Example: start 20 with pageSize 10 returns rows 21 to 30, while start 20 with
                // pageSize 0 returns every row from the 21st on.
                if (pageSize != 0)
                {
                    query.setMaxResults(pageSize);
                }
                return query.list();
            }
            
        });
    }
    
    /**
     * 数据分页获取
     */
    public Paging queryByPage(Map<String, String> queryMap, final int start, final int pageSize)
    {
        // The HQL already ends with the order by from sortHql, and the count query built later
        // cuts that clause off again.
        String hql = initQuery(queryMap, new StringBuffer());
        
        List<T> list = findPageByHql(hql, start, pageSize);
        
        Paging page = new Paging();
        page.setData(list);
        // The count is a second, separate query. For example, "from ZoneInfo order by zoneId desc"
        // becomes "select count(*) AS rowCount from ZoneInfo ".
        page.setCount(getRowCountByHsql(hql));
        return page;
    }
    
    /**
     * 删除方法的注释
     */
    public void remove(PK id)
    {
        // The entity is loaded through get first, so delete receives a persistent instance rather
        // than a bare id.
        getHibernateTemplate().delete(get(id));
    }
    
    /**
     * 根据Id查找持久化对象的方法注释
     */
    public T get(PK id)
    {
        
        return getHibernateTemplate().get(persistentClass, id);
    }
    
    /**
     * 保存对象的方法注释
     */
    public T save(T object)
    {
        
        // merge copies the object's state onto a persistent instance and returns that instance, so
        // callers should use the return value rather than the argument.
        return getHibernateTemplate().merge(object);
    }
    
    /**
     * 获取所有数据的方法注释
     */
    public List<T> getAll()
    {
        // Unlike queryByPage, this adds no condition or order by, so the query is just "from
        // Entity".
        return findByHql(basicHql());
    }
    
    /**
     * 根据hql生成记录数查询sql
     */
    protected String generateRowCountSqlByHsql(String hsql)
    {
        // The lower-cased copy is only used to find keyword positions, while the substrings are
        // cut from the original hsql so property names keep their case.
        String hsqlLowerCase = hsql.toLowerCase(Locale.getDefault());
        // Everything before the first "from " is dropped. If "from " is absent, the index is -1
        // and substring throws StringIndexOutOfBoundsException.
        int sqlFrom = hsqlLowerCase.indexOf("from ");
        // lastIndexOf means only the final order by or group by in the string is considered.
        int sqlOrderby = hsqlLowerCase.lastIndexOf("order by");
        int sqlGroupby = hsqlLowerCase.lastIndexOf("group by");
        String rowCountSql = "";
        
        // A trailing order by is cut off. A query with both clauses is wrapped like a grouped
        // query. A clause at position 0 is ignored.
        if (sqlOrderby > 0)
        {
            if (sqlGroupby > 0)
            {
                // Example: "select a from X group by a order by a" becomes "select count(*) from
                // (select count(*) AS rowCount from X group by a ) as tab", counting the groups
                // rather than the rows.
                rowCountSql =
                    "select count(*) from (select count(*) AS rowCount " + hsql.substring(sqlFrom, sqlOrderby)
                        + ") as tab";
            }
            else
            {
                rowCountSql = "select count(*) AS rowCount " + hsql.substring(sqlFrom, sqlOrderby);
            }
        }
        else
        {
            if (sqlGroupby > 0)
            {
                rowCountSql =
                    "select count(*) from (select count(*) AS rowCount " + hsql.substring(sqlFrom) + ") as tab";
            }
            else
            {
                // Example: "from ZoneInfo" becomes "select count(*) AS rowCount from ZoneInfo".
                rowCountSql = "select count(*) AS rowCount " + hsql.substring(sqlFrom);
            }
            
        }
        return rowCountSql;
    }
    
    /**
     * 根据hql生成记录数查询sql
     */
    protected String generateRowCountForReportByHsql(String hsql)
    {
        String hsqlLowerCase = hsql.toLowerCase(Locale.getDefault());
        int sqlFrom = hsqlLowerCase.indexOf("from ");
        int sqlOrderby = hsqlLowerCase.lastIndexOf("order by");
        int sqlGroupby = hsqlLowerCase.lastIndexOf("group by");
        String rowCountSql = "";
        
        // With an order by present, any group by stays inside the single count query instead of
        // being wrapped as in generateRowCountSqlByHsql.
        if (sqlOrderby > 0)
        {
            // This counts distinct values of zoneInfo, so the query's from part has to expose a
            // property or alias with that name.
            rowCountSql = "select count(distinct zoneInfo) AS rowCount " + hsql.substring(sqlFrom, sqlOrderby);
        }
        else
        {
            if (sqlGroupby > 0)
            {
                rowCountSql =
                    "select count(*) from (select count(distinct zoneInfo) AS rowCount " + hsql.substring(sqlFrom)
                        + ") as tab";
            }
            else
            {
                rowCountSql = "select count(distinct zoneInfo) AS rowCount " + hsql.substring(sqlFrom);
            }
            
        }
        return rowCountSql;
    }
    
    /**
     * 获取某个模块的记录数方法注释
     */
    public int getRowCountByHsql(String hsql)
    {
        // The first row of the count result is converted via toString and parseInt, so a count
        // beyond Integer.MAX_VALUE throws NumberFormatException.
        return Integer.parseInt(super.getHibernateTemplate()
                .find(generateRowCountSqlByHsql(hsql))
                .get(0)
                .toString());
        
    }
    
    /**
     * 获取所有分区数
     */
    public int getAllZoneCount()
    {
        // All zones
        String hql = "select count(zi.zoneId) from ZoneInfo zi";
        int allZoneSize = 0;
        List<Long> zoneIdList = (List) super.getHibernateTemplate().find(hql);
        // A null or empty result leaves the count at 0.
        if (zoneIdList != null && !zoneIdList.isEmpty())
        {
            allZoneSize = zoneIdList.get(0).intValue();
        }
        return allZoneSize;
    }
    
    /**
     * 获取某个模块的记录数方法注释
     */
    public int getRowCountForReportByHsql(String hsql)
    {
        return Integer.parseInt(super.getHibernateTemplate()
                .find(generateRowCountForReportByHsql(hsql))
                .get(0)
                .toString());
        
    }
    
    /**
     * 根据hql查询数据方法注释
     */
    public List<T> findByHql(String hql)
    {
        return (List) super.getHibernateTemplate().find(hql);
    }
    
    /**
     * 根据hql查询数据方法注释
     */
    public List<T> findByHql(String hql, Object object)
    {
        // The single object is bound to the one positional ? in hql.
        return (List) super.getHibernateTemplate().find(hql, object);
    }
    
    /**
     * 获取基本hql和组合hql语句方法注释
     */
    protected String initQuery(Map<String, String> queryMap, StringBuffer hql)
    {
        // The order matters: sorting is appended last, so the order by follows any where clause
        // added by conditionHql.
        basicHql(hql);
        conditionHql(queryMap, hql);
        sortHql(queryMap, hql);
        return hql.toString();
    }
    
    /**
     * 查询条件hql语句方法注释
     */
    protected void conditionHql(Map<String, String> queryMap, StringBuffer hql)
    {
        
    }
    
    /**
     * 获取基本hql语句方法注释
     */
    protected String basicHql()
    {
        StringBuffer hql = new StringBuffer();
        basicHql(hql);
        return hql.toString();
    }
    
    /**
     * 拼接基本hql语句方法注释
     */
    private void basicHql(StringBuffer hql)
    {
        // Example: ZoneInfo.class gives "from ZoneInfo", so the mapped entity name has to equal
        // the class's simple name.
        hql.append("from ").append(persistentClass.getSimpleName());
    }
    
    /**
     * 排序hql语句方法注释
     */
    protected void sortHql(Map<String, String> queryMap, StringBuffer hql)
    {
        String sortType = queryMap.get("sortType");
        String sortName = queryMap.get("sortName");
        if (ZoneUtil.isNull(sortType) || ZoneUtil.isNull(sortName))
        {
            // When either sortType or sortName is missing, the default order is " order by zoneId
            // desc".
            hql.append(" order by ").append("zoneId").append(' ').append("desc");
        }
        else
        {
            // The character class admits letters, digits, '_' and also '|'. A dotted path such as
            // zi.zoneName fails the check.
            String regular = "^[A-Za-z0-9|_]+$";
            if (!Pattern.matches(regular, sortName))
                // 判断拼接的排序字段只能有数字、字符、下划线
                
            {
                // A rejected sortName leaves the query with no order by at all.
                return;
            }
            // Any sortType other than asc or desc (ignoring case and surrounding spaces) adds no
            // order by. Example: sortName zoneName with sortType "ASC" appends " order by
            // lower(zoneName) ASC".
            if (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc"))
            {
                // 按小写的排序字段排序
                hql.append(" order by ")
                    .append("lower(" + sortName + ")")
                    .append(' ')
                    .append(sortType);
            }
        }
    }
    
}
