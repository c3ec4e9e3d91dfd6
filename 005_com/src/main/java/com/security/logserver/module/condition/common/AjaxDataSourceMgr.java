package com.security.logserver.module.condition.common;

import com.security.ireport.util.IReportConfCheckUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存ajaxDataSource各配置
 */
public final class AjaxDataSourceMgr
{
    /**
     * Process-wide singleton. dsMap holds data sources keyed by group id, sub-group id and
     * condition id joined into one string.
     */
    private static AjaxDataSourceMgr mgr = null;
    
    private Map<String, AjaxDataSource> dsMap;
    
    private AjaxDataSourceMgr()
    {
        dsMap = new HashMap<String, AjaxDataSource>();
    }
    
    private static String key(String groupId, String subGroupId, String conditionId)
    {
        String g = String.valueOf(groupId);
        String s = String.valueOf(subGroupId);
        return g.length() + ":" + g + s.length() + ":" + s + conditionId;
    }
    
    /**通过key值获取数据源对象
     * @param groupId
     * @param subGroupId
     * @param conditionId
     * @return
     */
    public AjaxDataSource get(String groupId, String subGroupId, String conditionId)
    {
        // The key joins the three ids as text, each of the first two prefixed by its length, and a
        // null part becomes the text "null". get, set and add must build the same key for a lookup to hit.
        return dsMap.get(key(groupId, subGroupId, conditionId));
    }
    
    /**通过key值设置数据源对象
     * @param groupId
     * @param subGroupId
     * @param conditionId
     * @param dataSource
     */
    public void set(String groupId, String subGroupId, String conditionId, AjaxDataSource dataSource)
    {
        if(null != dsMap)
        {
            dsMap.put(key(groupId, subGroupId, conditionId), dataSource);
        }
    }
    
    /**添加数据源的配置，便于后续取用
     * @param cdtInfo
     */
    public void add(Map<String, Object> cdtInfo)
    {
        String id = key(IReportConfCheckUtil.getObjectStr(cdtInfo.get("groupId")),
        IReportConfCheckUtil.getObjectStr(cdtInfo.get("subGroupId")),
        IReportConfCheckUtil.getObjectStr(cdtInfo.get("id")));
        // Replaces any earlier entry with the same key. A condition without an ajaxDataSource
        // entry stores null.
        dsMap.put(id, (AjaxDataSource)cdtInfo.get("ajaxDataSource"));
    }
    
    /**清除全部的数据源配置
     */
    public void clear()
    {
        dsMap.clear();
    }
    
    /**获取本Mgr对象实例
     * @return
     */
    public static synchronized AjaxDataSourceMgr getInstance()
    {
        if(null == mgr)
        {
            mgr = new AjaxDataSourceMgr();
        }
        return mgr;
    }
    
}
