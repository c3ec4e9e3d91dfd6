/*
 * Hibernate DAO for GlobeDeployStatus records, each keyed by an object id, an object type and a
 * target id. It deletes records by object, by object and target, or by target alone. It also
 * fetches the record for an exact triple, lists an object's records and pages through records with
 * optional object filters. Queries pass positional parameters as strings in an index map, while
 * bulk deletes pass typed values.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.GlobeDeployStatus;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobeDeployStatusDao extends CommonDaoImpl {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     *  删除某一对象的全部部署状态记录
     */
    public void deleteLibFileByType(Long objectId, String objectType){
        // Removes the object's record for every target and logs the statement together with its
        // arguments.
        String delStatusHQL = "DELETE FROM GlobeDeployStatus WHERE objectId = ? and objectType= ? ";
        
        Object[] paramObj = {objectId,objectType};
        getHibernateTemplate().bulkUpdate(delStatusHQL, paramObj);
        logger.info("delStatusHQL:" + delStatusHQL + ",objectId:" + objectId + ",objectType=" + objectType);
    }
    
    public GlobeDeployStatus getGlobeDeployStatus(Long objectId, String objectType, Long targetId) {
    	String getGlobeDeployStatus = 
    			"from GlobeDeployStatus where objectId = ? and objectType = ? and targetId = ? ";
    	
    	Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, objectId.toString());
        param.put(1, objectType);
        param.put(2, targetId.toString());
        // Returns the first match or null; toString is called on both ids, so neither may be null.
        List<?> result = findByHql(getGlobeDeployStatus, param);
        if(result==null || result.isEmpty()){
            return null;
        }
        return (GlobeDeployStatus) result.get(0);
    }
    
    public void deleteGlobeDeployStatus(Long objectId, String objectType, Long targetId) {
    	String deleteGlobeDeployStatusHQL = 
    			"DELETE FROM GlobeDeployStatus WHERE objectId = ? and objectType = ? and targetId= ? ";
        
        Object[] paramObj = {objectId,objectType,targetId};
        getHibernateTemplate().bulkUpdate(deleteGlobeDeployStatusHQL, paramObj);
    }
    
    public void deleteIpDeployStatus(Long targetId) {
    	String hql = "DELETE FROM GlobeDeployStatus WHERE targetId = ? ";             
        // Clears the status of every object on this one target.
        super.updateByHql(hql, new Object[]{targetId});
    }
    
    public List<?> queryByIdStatus(Long objectId){
        String hql = "FROM GlobeDeployStatus WHERE objectId = ? ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, objectId.toString());
        // The findByHql result is returned as is, without a null check.
        List<?> result = findByHql(hql, queryMap);
        return result;
    }
    
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // The (1=1) clause lets each optional filter be appended with a leading "and".
        String hql = "from GlobeDeployStatus where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        
        int index = 0;
        String objectId = conditionMap.get("libId");
        String objectType = conditionMap.get("libType");
        if (!AticUtil.isNull(objectId)) {
            hql += " and objectId = ? ";
            // index advances only after the first filter, so objectType binds to 0 when libId is
            // absent and to 1 when both are given; the keys libId and libType map to objectId and
            // objectType.
            queryMap.put(index++, objectId);
        } 
        if (!AticUtil.isNull(objectType)) {
            hql += " and objectType = ? ";
            queryMap.put(index, objectType);
        }
        
        // The count query reuses the same where clause and parameters, so the total covers every
        // matching row, not just the page of pageSize rows from start.
        hql4Count = hql4Count + hql;
        Long count = getTotalCount(hql4Count, queryMap);
        List<?> result = findPage(hql, start, pageSize, queryMap);
        
        page.setCount(count.intValue());
        page.setData(result);
        return page; 
    }
}
