/*
 * Reads and deletes NPFilterInfo rows: a paged, optionally name-filtered and sorted listing,
 * lookups by id or filterIndex, name lookups that can leave one id out, a count and full listings.
 * Single-row lookups return the first match or null, while the all-row queries return an empty
 * list instead of null. Queries go through BaseDao helpers with an index-keyed parameter map or
 * through HibernateTemplate directly, and nothing is kept between calls.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.model.NPFilterInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class NPFilterDao extends BaseDao<NPFilterInfo, Long> {

    /**
     * <分页查询NP过滤器>
     */
    public Paging qeuryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();

        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from NPFilterInfo where (1=1) ";
        // index is never advanced, since the name is the only optional parameter and so is always
        // bound at key 0.
        int index = 0;

        String npFilterName = conditionMap.get("npFilterName");
        if (!AticUtil.isNull(npFilterName)) {
            hql += " and lower(filterName) like ? ";
            // The name is trimmed, lower-cased with Locale.ENGLISH so the result doesn't depend on
            // the default locale, and wrapped in % for a substring match. For example, " Web "
            // becomes "%web%".
            queryMap.put(index, "%" + npFilterName.trim().toLowerCase(Locale.ENGLISH) + "%");
            
        }
        
        //检查排序字段是否合法
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if(!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) { 
            // sortName is concatenated into the HQL, so it is used only when made solely of
            // letters, digits, '_' or '|'. sortType is used only when it is asc or desc, ignoring
            // case and outer spaces. Otherwise the order by is left off without error. For
            // example, "filterName" with " DESC " passes, while "name desc" fails the pattern.
            String regular = "^[A-Za-z0-9|_]+$";
            boolean isMatch = Pattern.matches(regular, sortName);
            if (isMatch && (sortType.trim().equalsIgnoreCase("desc") || 
                    sortType.trim().equalsIgnoreCase("asc"))) {
                hql = hql + " order by " + sortName + " " + sortType;
            }
        }
        List<?> result = this.queryPageByHql(hql, start,
                pageSize, queryMap);

        // The total is counted from the same HQL and parameters as the page, so it reflects the
        // name filter rather than the page size.
        int totalCount = getRowCountByHsql(hql, queryMap);
        page.setCount(totalCount);
        page.setData(result);
        return page;
    }

    /**
     * <通过ID获取过滤器实体>
     * 
     * @param pkid 过滤器编号
     * 
     * @return
     */
    public NPFilterInfo getById(long pkid) {
        String hql = "from NPFilterInfo where id = ? ";
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, pkid);
        List<NPFilterInfo> result = this.queryByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return result.get(0);
        } else {
            return null;
        }
    }
    
    /**
     * <通过过滤器索引获取过滤器实体>
     * 
     * @param filterIndex 过滤器ID
     * 
     * @return
     */
    public NPFilterInfo getByFilterIndex(Integer filterIndex) {
        String hql = "from NPFilterInfo where filterIndex = ? ";
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, filterIndex);
        List<NPFilterInfo> result = this.queryByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return result.get(0);
        } else {
            return null;
        }
    }
    
    /**
     * 获取所有过滤器索引
     */
    public List<Integer> queryAllFilterIndex() {
        // Returns only the filterIndex column of every row; an empty or null result becomes an
        // empty list.
        String hql = "select filterIndex from NPFilterInfo";
        @SuppressWarnings("unchecked")
        List<Integer> result = (List<Integer>) getHibernateTemplate().find(hql, new Object[0]);
        if (result != null && !result.isEmpty()) {
            return result;
        } else {
            return new ArrayList<Integer>();
        }
    }

    /**
     * <删除NP过滤器>
     * 
     * @param filterId NP过滤器主键
     * 
     */
    public void deleteById(long filterId) {
        String hql = "delete from NPFilterInfo where id = ?";
        this.getHibernateTemplate().bulkUpdate(hql, new Object[] { filterId });

    }
    
    /**
     * <查询NP过滤器>
     * 
     * @param filterId NP过滤器请求Id
     * 
     */
    @SuppressWarnings("unchecked")
    public List<NPFilterInfo> queryByNpFilterName(String npFilterName, Long filterId) {
        String hql = "from NPFilterInfo where filterName = ?";
        Map<Integer, Object> param = new HashMap<Integer, Object>();  
        param.put(0, npFilterName);
        if (null != filterId) {
            // With a filterId, the row having that id is excluded from the name match; with null,
            // every row with that name is returned.
            hql +=  " and id <> ?";
            param.put(1, filterId);
        }
        return this.queryByHql(hql, param);
    }
    
    /**
     * <查询除了id为filterId以外的过滤器>
     * 
     * @param filterId 需排除的过滤器主键
     */
    @SuppressWarnings("unchecked")
    public List<NPFilterInfo> queryAllInfoExcludeFilterId(Long filterId) {
        String hql = "from NPFilterInfo where 1=1";
        if (null != filterId) {
            // filterId is a Long, so the concatenated text is just its decimal digits.
            hql +=  " and id <> " + filterId;
        }
        return this.findByHql(hql);
    }

    /**
     * <查询NP过滤器数量>
     * 
     * 
     */
    public int getCountNpFilter() {
        String hql = "from NPFilterInfo";
        // The count is the size of the full list of rows loaded into memory; no rows gives 0.
        List<NPFilterInfo> npFilterList = this.findByHql(hql);
        
        if (null != npFilterList && !npFilterList.isEmpty()) {
            return npFilterList.size();
        }
        return 0;
        
    }

    /**
     * 
     * @return List
     */
    public List<NPFilterInfo> getAllFilter() {
        String hql = "from NPFilterInfo ";
        List<NPFilterInfo> result = this.findByHql(hql);
        if (result != null && !result.isEmpty()) {
            return result;
        } else {
            return new ArrayList<NPFilterInfo>();
        }
    }
    
    
}
