/*
 * Reads and updates the CDN IP whitelist rows (GloCdnIpListInfo) of gateway devices with HQL run
 * through the inherited CommonDaoImpl helpers, which take positional parameters as an
 * index-to-string map. Each row's lifecycle is tracked by deleteFlag and deployState. updateFlag
 * and updateFlagByDeviceId mark rows deleted, and initDeployData picks undeleted rows not yet
 * deployed with SUCCESS. initUndoDeployData picks deployed rows that are flagged deleted, and
 * deleteFlagData then removes a flagged row for good. Paged listing, lookups by id, IP or device,
 * and bulk deletes sit beside this cycle.
 */
package com.hs.vsm.secservice.neglobal.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.neglobal.model.GloCdnIpListInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class GloCdnIpListDao extends CommonDaoImpl
{
    
    /**
     * 
     * 查询cdnIp白名单列表
     * 查询条件：设备ID不为空   删除状态不为删除   
     * @param conditionMap
     * @return
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start,
            int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // Soft-deleted rows are never listed; the "(1=1)" prefix lets every later filter start
        // with "and".
        String hql = "from GloCdnIpListInfo where (1=1) and deleteFlag = false ";
        String hql4Count = "select count(*) as rowCount ";
        String deviceId = conditionMap.get("deviceId");
        if (null != deviceId && !"".equals(deviceId)) {
            hql += " and deviceId = ? ";
            queryMap.put(0, deviceId);
        }
        
        // The count query is built from the filtered where clause before any order by is appended,
        // so it counts the same rows the page is cut from; with deviceId 12 it reads "select
        // count(*) as rowCount from GloCdnIpListInfo where (1=1) and deleteFlag = false  and
        // deviceId = ? ".
        hql4Count += hql;
        Long count = getTotalCount(hql4Count, queryMap);

        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");

        // Sorting is added only when checkParams accepts both values; otherwise the page keeps the
        // order the database returns.
        if (checkParams(sortName, sortType))
        {
            // Any case spelling such as "IPADDRESS" is rewritten to the property name ipAddress,
            // because the sort name goes into the HQL text as is.
            if(sortName.equalsIgnoreCase("ipAddress"))
            {
                sortName = "ipAddress";
            }
            hql += " order by " + sortName + " " + sortType;
        }
        List<?> result = findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }
    

    /**
    *
    * 根据设备数量.
    * @param deviceId
    * @return
    */
    public int queryCountByDeviceId(Long deviceId)
    {
        // Counts only undeleted rows of the device; the Long id is bound as its string form in
        // parameter 0.
        String hql4Count = "select count(*) as rowCount from GloCdnIpListInfo where deleteFlag = false and deviceId = ? ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, String.valueOf(deviceId));
        
        Long count = getTotalCount(hql4Count, queryMap);
        
        return count.intValue();

    }

    /**
     * 
     * 根据设备ID查询数据
     * @param deviceId
     * @return
     */
    public List<GloCdnIpListInfo> queryByDeviceId(Long deviceId)
    {
        String hql = "from GloCdnIpListInfo where deleteFlag = false and deviceId = ? ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, String.valueOf(deviceId));
        List<?> result = findByHql(hql, queryMap);
        // Callers get an empty list, not null, when the device has no undeleted rows.
        if (result != null && !result.isEmpty())
        {
            return (List<GloCdnIpListInfo>) result;
        }
        return new ArrayList<GloCdnIpListInfo>();
    }
    
    
    /**
     * Accepts a sort column only if it is made of letters, digits, '_' or '|', and a sort type
     * that equals asc or desc in any case after trimming; ("ipAddress", " DESC") passes,
     * ("ip-address", "asc") fails.
     */
    private boolean checkParams(String name, String type)
    {
        if (AticUtil.isNull(type) || AticUtil.isNull(name))
        {
            return false;
        }
        String regular = "^[A-Za-z0-9|_]+$";
        if (!Pattern.matches(regular, name))
        {
            return false;
        }
        if (type.trim().equalsIgnoreCase("desc")
                || type.trim().equalsIgnoreCase("asc"))
        {
            return true;
        }
        return false;
    }


    public List<GloCdnIpListInfo> getByIpLists(String id)
    {
        if(null == id)
        {
            return new ArrayList<GloCdnIpListInfo>();
        }
        // Each comma-separated id becomes one positional parameter: "3,7" yields "pkid in (?,?)"
        // with params {0:"3", 1:"7"}; deleted rows are not filtered out.
        String[] ids = id.split(",");
        
        StringBuffer hql = new StringBuffer();
        hql.append("from GloCdnIpListInfo where pkid in (");
        
        Map<Integer, String> params = new HashMap<Integer, String>();
        for(int i = 0; i < ids.length;i++)
        {
            
            params.put(i, ids[i]);
            if(0 == i)
            {
                hql.append("?");
            }else
            {
                hql.append(",?");
            }
        }
        hql.append(")");
        List<?> result = findByHql(hql.toString(), params);
        if (result != null && !result.isEmpty())
        {
            return (List<GloCdnIpListInfo>) result;
        }
        return new ArrayList<GloCdnIpListInfo>();
    }
    
    /**
     * 
     * 添加，修改Cdn白名单ip时根据ip判断是否已添加
     * @param cdnIp
     * @return
     */
    public List<GloCdnIpListInfo> getByIp(String cdnIp, String deviceId)
    {
        // Serves the duplicate check on add or edit; when AticUtil.isNull holds for the IP, an
        // empty list is returned and no duplicate is reported.
        if(AticUtil.isNull(cdnIp))
        {
            return new ArrayList<GloCdnIpListInfo>();
        }
        // Only the first id of a comma-separated device list is checked: "12,13" becomes "12".
        if(deviceId.contains(","))
        {
            String getDeviceId[] = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
        
        Map<Integer, String> params = new HashMap<Integer, String>();
        String hql = "from GloCdnIpListInfo where deviceId = ?  and ipAddress = ? and deleteFlag= false ";
        params.put(0, deviceId);
        params.put(1, cdnIp);
        logger.info("query cdnIp data hql :" + hql);
        List<?> result = findByHql(hql, params);
        if (result != null && !result.isEmpty())
        {
            return (List<GloCdnIpListInfo>) result;
        }
        return new ArrayList<GloCdnIpListInfo>();
    }
    
    /**
     * 
     * 根据设备ID查询需要下发的任务
     * @param deviceId
     * @return
     */
    public List<GloCdnIpListInfo> initDeployData(String deviceId)
    {
        if(AticUtil.isNull(deviceId))
        {
            return new ArrayList<GloCdnIpListInfo>();
        }
        Map<Integer, String> params = new HashMap<Integer, String>();
        // Selects undeleted rows whose deployState is anything but SUCCESS, i.e. the entries still
        // to be pushed to the device.
        String hql = "from GloCdnIpListInfo where deviceId = ?  and deployState != 'SUCCESS' and deleteFlag= false ";
        params.put(0, deviceId);
        logger.info("query cdnIp data hql :" + hql);
        List<?> result = findByHql(hql, params);
        if (result != null && !result.isEmpty())
        {
            return (List<GloCdnIpListInfo>) result;
        }
        return new ArrayList<GloCdnIpListInfo>();
    }
    
    /**
     * 
     * 根据设备ID查询需要回滚的任务
     * @param deviceId
     * @return
     */
    public List<GloCdnIpListInfo> initUndoDeployData(String deviceId)
    {
        if(AticUtil.isNull(deviceId))
        {
            return new ArrayList<GloCdnIpListInfo>();
        }
        Map<Integer, String> params = new HashMap<Integer, String>();
        // Selects rows deployed with SUCCESS but later flagged deleted, i.e. the entries whose
        // configuration must be withdrawn from the device.
        String hql = "from GloCdnIpListInfo where deviceId = ?  and deployState = 'SUCCESS' and deleteFlag= true ";
        params.put(0, deviceId);
        logger.info("query cdnIp data hql :" + hql);
        List<?> result = findByHql(hql, params);
        if (result != null && !result.isEmpty())
        {
            return (List<GloCdnIpListInfo>) result;
        }
        return new ArrayList<GloCdnIpListInfo>();
    }
    
    /**
     * 
     * 根据Id删除回滚任务
     * @param pkId
     */
    public void deleteFlagData(Long pkId)
    {
      // The deleteFlag = true condition leaves an active row untouched, so only rows already
      // flagged are removed.
      String hql = "delete from GloCdnIpListInfo where pkid = ? and deleteFlag = true ";
      getHibernateTemplate().bulkUpdate(hql, pkId);
    }

    /**
     * 
     * 根据设备ID查询数据
     * @param deviceId
     * @return
     */
    public List<GloCdnIpListInfo> getByIp(String deviceId)
    {
        // Same first-id rule as the IP lookup; returns every undeleted row of that device.
        if(deviceId.contains(","))
        {
            String getDeviceId[] = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
        Map<Integer, String> params = new HashMap<Integer, String>();
        String hql = "from GloCdnIpListInfo where deviceId = ? and deleteFlag= false ";
        params.put(0, deviceId);
        logger.info("query cdnIp data hql :" + hql);
        List<?> result = findByHql(hql, params);
        if (result != null && !result.isEmpty())
        {
            return (List<GloCdnIpListInfo>) result;
        }
        return new ArrayList<GloCdnIpListInfo>();
    }
    
    
    public GloCdnIpListInfo get(Long id)
    {
        if(id == null)
        {
            return null;
        }
        String hql = "from GloCdnIpListInfo where pkid = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, id.toString());
        List<?> cdnIpList = findByHql(hql, param);
        if (cdnIpList != null && !cdnIpList.isEmpty())
        {
            // The first row matching pkid is returned, null when none matches.
            return (GloCdnIpListInfo) cdnIpList.get(0);
        }
        return null;
    }
    
    
    public void updateFlag(long id)
    {
       // Soft delete: the row stays until a rollback removes it through deleteFlagData.
       String hql = "update GloCdnIpListInfo set deleteFlag = true where pkid = ? ";
       getHibernateTemplate().bulkUpdate(hql, id);
    }
    
    public void deleteCdnIpById(Long id)
    {
       // Hard delete regardless of deleteFlag or deployState.
       String hql = "delete from GloCdnIpListInfo where pkid =  ? ";
       getHibernateTemplate().bulkUpdate(hql, id);
    }

    
    /**
     * <清空全部数据>
     * @param deviceId
     */
    public void clearAllIpListData(Long deviceId)
    {
        // Rows never deployed with SUCCESS are dropped outright since nothing on the device needs
        // withdrawing; deployed rows are left for updateFlagByDeviceId.
        String hql = "delete from GloCdnIpListInfo where deviceId = ? and deployState != 'SUCCESS' ";
        getHibernateTemplate().bulkUpdate(hql, deviceId);
    }

    
    /**
     * <更新设备下的CdnIp的删除标志>
     * @param deviceId
     */
    public void updateFlagByDeviceId(Long deviceId)
    {
        // Deployed rows are only flagged, so initUndoDeployData finds them and they can be
        // withdrawn from the device before deleteFlagData removes them.
        String hql = "update GloCdnIpListInfo set deleteFlag = true where deviceId = ? and deployState = 'SUCCESS' ";
        getHibernateTemplate().bulkUpdate(hql, deviceId);
    }

    /**
     * <查询指定设备cdn回源白名单>
     * @param deviceId 网关设备Id
     */
    public List<GloCdnIpListInfo> queryByDeviceId(String deviceId)
    {
        if(deviceId == null)
        {
            return null;
        }
        // Unlike the Long overload, deleted rows are included, results are ordered by pkid, and
        // null rather than an empty list comes back when nothing matches.
        String hql = "from GloCdnIpListInfo where deviceId = ? order by pkid asc";
        logger.info("query cdn proxy ip hql :" +hql);
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId);
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty())
        {
            return (List<GloCdnIpListInfo>) result;
        }
        return null;

    }
}
