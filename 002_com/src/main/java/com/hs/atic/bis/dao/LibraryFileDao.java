/*
 * Hibernate DAO for imported library files. It pages and filters the file list with an optional,
 * validated sort, and checks names without regard to case. It finds files by type, by id, as the
 * deployed location file or as the newest update, and it changes deploy status with bulk HQL
 * updates. Status values such as "undeployed", "deploying", "success" and "part_suc" and the
 * import type "Update" are matched as literal strings.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.LibraryFile;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class LibraryFileDao extends CommonDaoImpl {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // (1=1) lets every optional filter begin with "and", and index rises once per added
        // filter, so parameter positions follow the order in which clauses were appended.
        String hql = "from LibraryFile where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        
        int index = 0;
        String libName = conditionMap.get("libName");
        String libType = conditionMap.get("libType");
        String importType = conditionMap.get("importType");
        if (!AticUtil.isNull(libName)) {
            hql += " and libName = ? ";
            // Only the name is trimmed; type values must match exactly as given.
            queryMap.put(index++, libName.trim());
        } 
        if (!AticUtil.isNull(libType)) {
            hql += " and libType = ? ";
            queryMap.put(index++, libType);
        }
        if (!AticUtil.isNull(importType)) {
            hql += " and importType = ? ";
            queryMap.put(index++, importType);
        }
        
        // The count is taken before order by is appended, since ordering does not change the
        // total.
        hql4Count = hql4Count + hql;
        Long count = getTotalCount(hql4Count, queryMap);
        
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if ((!AticUtil.isNull(sortType)) && (!AticUtil.isNull(sortName))) {
            // The sort column is concatenated into the query, so it is added only when it consists
            // of letters, digits, underscores or the | character and the direction is asc or desc
            // in any case; otherwise the page is returned unsorted.
            String regular = "^[A-Za-z0-9|_]+$";
            if((Pattern.matches(regular, sortName))&&((sortType.trim().equalsIgnoreCase("desc")||
                    sortType.trim().equalsIgnoreCase("asc")))) {
                hql += " order by " + sortName + " " + sortType;
            }
        }
        
        List<?> result = findPage(hql, start, pageSize, queryMap);
        
        page.setCount(count.intValue());
        page.setData(result);
        return page; 
    }
    
    public boolean isExists(String libName) {
        String hql = "from LibraryFile where lower(libName) = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // Both sides are lowercased, the argument with Locale.ENGLISH so the result does not
        // depend on the server's default locale; for example " MyLib " matches a stored "mylib".
        // libName must be non-null.
        param.put(0, libName.trim().toLowerCase(Locale.ENGLISH));
        List<?> result = findByHql(hql, param);
        if(result==null || result.isEmpty()){
            return false;
        }
        return true;
    }
    
    /**
     * When several files share a type, the one returned is whichever row comes first from the
     * query.
     */
    public LibraryFile get(String libType) {
        String hql = "from LibraryFile where libType = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, libType);
        List<?> result = findByHql(hql, param);
        if(result==null || result.isEmpty()){
            return null;
        }
        return (LibraryFile) result.get(0);
    }
    
    /**
     * Sets every other file of the same type to "undeployed" and zeroes its deploy time, leaving
     * the file with id libId untouched.
     */
    public void setOtherLibFileToUndeploy(Long libId, String libType){
        String updateDeployStatusHQL = "UPDATE LibraryFile SET deployStatus= ? , deployTime = 0 " +
                "WHERE pkId <> ? AND libType = ? ";
        Object[] paramObj = {"undeployed",libId,libType};                
        getHibernateTemplate().bulkUpdate(updateDeployStatusHQL, paramObj);
        logger.info("setOtherLibFileToUndeploy: " + updateDeployStatusHQL);
    }
    
    /**
     * Changes only the status; deployTime keeps its value.
     */
    public void setLibFileToDepolying(Long libId){
        String updateDeployStatusHQL = "UPDATE LibraryFile SET deployStatus= ? WHERE pkId= ? ";
        Object[] paramObj = {"deploying", libId};                
        getHibernateTemplate().bulkUpdate(updateDeployStatusHQL, paramObj);
        logger.info("setLibFileToDepolying: " + updateDeployStatusHQL);
    }
    
    @SuppressWarnings("unchecked")
    public LibraryFile getDeployedIpLocationFile() {
        // Counts both full and partial success as deployed, and returns the first matching
        // location file.
        String hql = "from LibraryFile where libType = ? and (deployStatus = ? or deployStatus = ? )";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, "Lib_Location");
        param.put(1, "success");
        param.put(2, "part_suc");
        List<?> result = findByHql(hql, param);
        if(result==null || result.isEmpty()){
            return null;
        }
        return ((List<LibraryFile>)result).get(0);
    }
    
    @SuppressWarnings("unchecked")
    public LibraryFile getMaxVerLibFile(String libFileType){
        // Ordering by importTime descending makes the first row the most recent "Update" import of
        // that type; files with any other import type are not considered.
        String hql = "from LibraryFile where libType = ? and importType = ? order by importTime DESC";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, libFileType);
        param.put(1, "Update");
        List<?> result = findByHql(hql, param);
        if(result==null || result.isEmpty()){
            return null;
        }
        return ((List<LibraryFile>)result).get(0);
    }
    
    @SuppressWarnings("unchecked")
    public List<LibraryFile> getAll(){
        List<LibraryFile> libFileList = new ArrayList<LibraryFile>();
        String selectLocCusDeployStatusHQL = "from LibraryFile";
        List<?> result = findByHql(selectLocCusDeployStatusHQL);
        if(result!=null){
            libFileList = (List<LibraryFile>) result;
        }
        return libFileList;
    }
    
    public LibraryFile get(Long objectId) {
    	String hql = "from LibraryFile where pkId = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The id is bound as a string in the positional map, as in the other lookups.
        param.put(0, objectId.toString());
        List<?> result = findByHql(hql, param);
        if(result==null || result.isEmpty()){
            return null;
        }
        return (LibraryFile) result.get(0);
    }
    
    public void remove(Long id){
    	String hql = "delete from LibraryFile where pkId = ? ";
    	// The bulk delete runs directly in the database, so a LibraryFile instance already loaded
    	// into the session is not removed from it.
    	this.getHibernateTemplate().bulkUpdate(hql, id);
    	
    }

}
