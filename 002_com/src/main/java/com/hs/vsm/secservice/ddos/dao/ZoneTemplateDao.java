/*
 * Builds HQL queries over ZoneTemplateInfo and runs them through the inherited findPage, findByHql
 * and getTotalCount helpers. Each query pairs its '?' markers with a map from 0-based position to
 * string value, so the marker order in the text and the map keys must stay in step. When nothing
 * matches, query returns an empty object and getTemplateByTemplateId returns null. The list
 * methods return an empty list when the helper gives null.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.model.ZoneTemplateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 区域模板dao
 * 
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ZoneTemplateDao extends CommonDaoImpl {
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {

        String hql = " from ZoneTemplateInfo template where 1=1 ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // The counter advances only when a filter is added, so parameters stay numbered 0..n-1 in
        // the order their markers appear. For example, templateName " Web " with direction "IN"
        // gives '... like ? and template.direction = ?' with {0:"%web%", 1:"IN"}. A filter turns
        // on when its key is present, so a templateName key mapped to null throws
        // NullPointerException at trim().
        int index = 0;
        if (conditionMap.containsKey("templateName")) {
            hql += " and lower(template.templateName) like ?";
            // The value is trimmed, lower-cased with Locale.ENGLISH and wrapped in %, which makes
            // a case-insensitive substring test that does not depend on the server's default
            // locale.
            queryMap.put(index++, "%" + conditionMap.get("templateName").trim().toLowerCase(Locale.ENGLISH) + "%");
        }

        if (conditionMap.containsKey("protocol")) {
            hql += " and template.protocol = ?";
            queryMap.put(index++, conditionMap.get("protocol"));
        }

        if (conditionMap.containsKey("deviceType")) {
            hql += " and template.deviceType = ?";
            queryMap.put(index++, conditionMap.get("deviceType"));
        }

        if (conditionMap.containsKey("direction")) {
            hql += " and template.direction = ?";
            queryMap.put(index++, conditionMap.get("direction"));
        }
        hql += " order by template.addTime desc ";
        List  result = findPage(hql, start, pageSize, queryMap);
        // The count reuses the filtered text, including the order by clause, and the same
        // parameter map, so the total covers every matching row and not just the current page.
        String hql4Count = "select count(*) as rowCount ";
        hql4Count += hql;
        Long count = (Long)getTotalCount(hql4Count, queryMap);
        // 返回分页
        Paging page = new Paging();
        page.setCount(count.intValue());
        page.setData(result);

        return page;

    }
    // Returns a new, empty ZoneTemplateInfo instead of null when no row matches; a null id throws
    // at toString().
    @SuppressWarnings("deprecation")
    public ZoneTemplateInfo query(Long id) {

        String hql = "from ZoneTemplateInfo where pkid = ? ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, id.toString());
        List list = findByHql(hql,queryMap);
        if (null == list || list.isEmpty()) {
            return new ZoneTemplateInfo();
        }
        return (ZoneTemplateInfo) list.get(0);
    }

    public Boolean templateNameExsit(Long pkid, String templateName) {
        StringBuffer sb = new StringBuffer("select count(*) as rowCount from ZoneTemplateInfo info where 1=1");
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        sb.append(" and lower(info.templateName)=?");
        queryMap.put(0, templateName.trim().toLowerCase(Locale.ENGLISH));
        // When pkid is given, that row is left out, so an edit can keep its own name. For example,
        // renaming record 5 to "Web" while another row holds "web" counts 1 and returns true.
        if (null != pkid) {
            sb.append(" and info.pkid<> ?");
            queryMap.put(1, pkid.toString());
        }
        return this.getTotalCount(sb.toString(), queryMap) == 0 ? false : true;
    }
    
    public List<ZoneTemplateInfo> getDefaultTemplate(){
    	String hql = " from ZoneTemplateInfo template where template.protocol='DEFAULT'";
    	List result = findByHql(hql);
    	if(null == result){
    		return new ArrayList<ZoneTemplateInfo>();
    	}
    	return (List<ZoneTemplateInfo>)result;
    }
    
    // The comparison is exact and case-sensitive, unlike the trimmed lower-case check in
    // templateNameExsit.
    public List<ZoneTemplateInfo> getTemplateByName(String templateName){
    	String hql = " from ZoneTemplateInfo template where template.templateName=?";
    	Map<Integer, String> queryMap = new HashMap<Integer, String>();
    	queryMap.put(0, templateName);
    	List result = findByHql(hql,queryMap);
    	if(null == result){
    		return new ArrayList<ZoneTemplateInfo>();
    	}
    	return (List<ZoneTemplateInfo>)result;
    }
    
    public ZoneTemplateInfo getTemplateByTemplateId(Long templateId){
    	String hql = " from ZoneTemplateInfo template where template.pkid=?";
    	Map<Integer, String> queryMap = new HashMap<Integer, String>();
    	// String.valueOf turns a null id into the text "null" instead of throwing.
    	queryMap.put(0, String.valueOf(templateId));
    	List result = findByHql(hql,queryMap);
    	if(null == result || result.isEmpty()){
    		return null;
    	}
    	return (ZoneTemplateInfo)result.get(0);
    }
}
