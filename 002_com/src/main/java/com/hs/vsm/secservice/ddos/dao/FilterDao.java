/*
 * Queries FilterInfo records through the CommonDaoImpl helpers findByHql, findPage and
 * getTotalCount, binding every positional value as a String in a map keyed by the 0-based index of
 * each ?. Lookups cover a single id, comma-separated id lists, exact name, the filterMode 0 subset
 * and a paged search, and the single-row methods return the first match or null. The paged search
 * builds its HQL in steps: an optional case-insensitive name filter, then a count over that
 * condition, then an optional checked ordering before the page is fetched.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.model.FilterInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class FilterDao extends CommonDaoImpl {
    public FilterInfo get(long pkid) {
        String hql = "from FilterInfo where pkid = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The long id is bound as its decimal string because this parameter map only holds String
        // values.
        param.put(0, String.valueOf(pkid));
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (FilterInfo) result.get(0);
        }
        return null;
    }

    public List<FilterInfo> queryByFilterIds(String filterIds) {
        if (null == filterIds) {
            return new ArrayList<FilterInfo>();
        }
        // One placeholder is emitted per split element, so "3,7" yields "from FilterInfo where
        // pkid in ( ?,? )" with {0:"3", 1:"7"}; an empty string still splits into one empty
        // element and binds a single "".
        String[] filters = filterIds.split(",");
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        StringBuffer hql = new StringBuffer();
        hql.append("from FilterInfo where pkid in ( ");
        for (int i = 0; i < filters.length; i++) {
            queryMap.put(i, filters[i]);
            if (0 == i) {
                hql.append('?');
            } else {
                hql.append(",? ");
            }
        }
        hql.append(')');
        List<?> result = findByHql(hql.toString(), queryMap);
        if (null == result) {
            return new ArrayList<FilterInfo>();
        }
        return (List<FilterInfo>) result;
    }

    public Boolean filterNameExsit(Long pkid, String filterName) {
        String hql = "from FilterInfo where pkid <> ? and LOWER(filterName) = ?";
        // A null pkid becomes "-1", so a new filter is checked against all rows while an existing
        // one skips its own row; filterName must be non-null because it is lowercased here, and
        // the comparison ignores case on both sides.
        String idString = pkid == null ? "-1" : pkid.toString();
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, idString);
        param.put(1, filterName.toLowerCase(Locale.getDefault()));
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public Paging queryByPage(Map<String, String> conditionMap, int start,
                              int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // The (1=1) clause lets each optional condition be appended with a leading "and".
        String hql = "from FilterInfo where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        // 过滤器名称
        int index = 0;
        String filterName = conditionMap.get("filterName");
        if (!AticUtil.isNull(filterName)) {
            hql = hql + " and lower(filterName) like ? ";
            // There is only one optional condition, so index stays 0; a name of " Web " becomes
            // the pattern "%web%".
            queryMap.put(index, "%"
                    + filterName.trim().toLowerCase(Locale.ENGLISH) + "%");
        }

        // The count is taken before any order by is appended, giving "select count(*) as rowCount
        // from FilterInfo where (1=1) ..." over the same parameters as the page query.
        hql4Count += hql;
        Long count = getTotalCount(hql4Count, queryMap);

        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            // The column name is inserted straight into the HQL, so it is accepted only if made of
            // letters, digits, underscores or '|', and the direction only if it trims to asc or
            // desc ignoring case; otherwise the page comes back without an ordering.
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName)
                    && (sortType.trim().equalsIgnoreCase("desc") || sortType
                    .trim().equalsIgnoreCase("asc")))
                hql = hql + " order by " + sortName + " " + sortType;
        }
        List<?> result = findPage(hql, start, pageSize, queryMap);

        page.setCount(count.intValue());
        page.setData(result);

        return page;
    }

    public List<Integer> queryAllFilterId(){
    	// Returns only the filterId values, not whole records; a null or empty result becomes an
    	// empty list.
    	String hql = "select filterId from FilterInfo";
    	List<Integer> result = findByHql(hql);
    	if (result != null && !result.isEmpty()) {
            return result;
        } else {
            return new ArrayList<Integer>();
        }
    }

    public FilterInfo queryByUnderFilterId(Long underFilterId) {
    	// underFilterId must be non-null because it is converted with toString before binding.
    	String hql = "from FilterInfo where filter_Id = ? ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();       
        queryMap.put(0, underFilterId.toString());
        List<FilterInfo> list = findByHql(hql, queryMap);
        FilterInfo filterInfo = null;
        if (list != null && !list.isEmpty()) {
        	filterInfo = list.get(0);
        }
        return filterInfo;
	}

	/**
     * 获取所有过滤器
     */
    public List<FilterInfo> getAllfilterByName() {
        // Returns every filter with no condition and no ordering.
        String hql = "from FilterInfo";
        List<?> result = findByHql(hql);
        if (result != null) {
            return (List<FilterInfo>) result;
        } else {
            return new ArrayList<FilterInfo>();
        }
    }

    public FilterInfo queryByName(String filterName) {
        String hql = "from FilterInfo where filterName = ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, filterName);
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (FilterInfo) result.get(0);
        }
        return null;
    }

    public List<FilterInfo> queryGloFilter(){
    	String hql = "from FilterInfo where filterMode = 0";
        List<?> result = findByHql(hql);
        if (result != null) {
            return (List<FilterInfo>) result;
        } else {
            return new ArrayList<FilterInfo>();
        }
    }
}
