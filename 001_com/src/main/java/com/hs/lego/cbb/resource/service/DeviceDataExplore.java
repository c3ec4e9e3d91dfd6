/*
 * Builds HQL queries over TopoObject from a TopoObjectQueryCondition and runs them through the
 * injected ICommonDao to return paged lists, full lists, counts, and one root object. The list and
 * count methods all route through getHSqlByQueryCondition, which fills a fresh parameter map. That
 * map is handed to the DAO together with the generated HQL, so the query text and its positional
 * parameters stay paired. When the condition carries a user id, results are limited to the mo ids
 * that ResourceConstDefine produces for that user. setCommonDao must be called before any query
 * method.
 */
package com.hs.lego.cbb.resource.service;

import com.hs.lego.cbb.resource.common.ResourceConstDefine;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObjectQueryCondition;
import com.hs.lego.cbb.resource.sdk.service.IDataExplore;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.base.util.ConverterUtil;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceDataExplore implements IDataExplore
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    private ICommonDao commonDao;
    
    public void setCommonDao(ICommonDao commonDao)
    {
        this.commonDao = commonDao;
    }

    
    /**
     * 根据传入的参数来查询视图数据 
     * @param begin int
     * @param count int
     * @param condtion TopoObjectQueryCondition
     * @return List
     */
    public List<?> getDataList(int begin, int count, TopoObjectQueryCondition condtion)
    {
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The map starts empty and is filled by getHSqlByQueryCondition while the arguments are
        // evaluated, which happens before findPage runs, so findPage receives the populated
        // parameters.
        return commonDao.findPage(getHSqlByQueryCondition(condtion, param), begin, count, param);
    }
    
    /**
     * 
     * @param condtion TopoObjectQueryCondition
     * @return long
     */
    public long getTotalDataCount(TopoObjectQueryCondition condtion)
    {
        Map<Integer, String> param = new HashMap<Integer, String>();
        // Prefixing "select count(*) " is valid because getHSqlByQueryCondition always returns
        // text starting with "from TopoObject", giving for example "select count(*) from
        // TopoObject d where ...".
        String hSqlPre = "select count(*) " + getHSqlByQueryCondition(condtion, param); 
        return commonDao.getTotalCount(hSqlPre, param);
    }

    /**
     * 获取设备实体对象列表
     * @param queryCondition TopoObjectQueryCondition
     * @return List
     */
    public List<?> getDataList(TopoObjectQueryCondition queryCondition)
    {
        Map<Integer, String> param = new HashMap<Integer, String>();
        return commonDao.findByHql(getHSqlByQueryCondition(queryCondition, param), param);
    }

    /**
     * 返回hql语句
     * @param queryCondition TopoObjectQueryCondition
     * @param param Map
     * @return String
     */
    protected String getHSqlByQueryCondition(TopoObjectQueryCondition queryCondition, Map<Integer, String> param)
    {
        StringBuilder sql = new StringBuilder();
        if (queryCondition != null)
        {
            // The name and IP like-query values are trimmed, passed through
            // ConverterUtil.convertString with true, and written back into the condition, so the
            // caller's condition object is modified; null or empty values are left untouched.
            if (null != queryCondition.getDeviceNameLikeQuery() && !"".equals(queryCondition.getDeviceNameLikeQuery()))
            {
                String deviceName = ConverterUtil.getInstance().convertString(
                        queryCondition.getDeviceNameLikeQuery().trim(), true);
                queryCondition.setDeviceNameLikeQuery(deviceName);
            }
            if (null != queryCondition.getDevIpAddressLikeQuery()
                    && !"".equals(queryCondition.getDevIpAddressLikeQuery()))
            {
                String ip = ConverterUtil.getInstance().convertString(
                        queryCondition.getDevIpAddressLikeQuery().trim(), true);
                queryCondition.setDevIpAddressLikeQuery(ip);
            }
            // getQuerySql receives the same param map, so any parameters it binds reach the DAO
            // call; an empty result means there is no extra filter.
            String hSqlApp = queryCondition.getQuerySql(param);
            if (queryCondition.getUserId() != null)
            {
                // With a user id, the alias d and a where clause are always present, so extra
                // filter text is joined with " and ".
                sql.append("from TopoObject d where d.moId in (");
                // The user id is converted with Long.valueOf before it is handed to
                // ResourceConstDefine to build the inner id query.
                sql.append(ResourceConstDefine.getHQueryStringbyUserId(Long.valueOf(queryCondition.getUserId())));
                sql.append(" )");
                if (!hSqlApp.isEmpty())
                {
                    sql.append(" and ");
                    sql.append(hSqlApp);
                }
            }
            else
            {
                // Without a user id, the alias and "where" are added only when there is filter
                // text; otherwise the query stays plain "from TopoObject".
                sql.append("from TopoObject");
                if (!hSqlApp.isEmpty())
                {
                    sql.append(" d where ");
                    sql.append(hSqlApp);
                }
            }
        }
        else
        {
            // A null condition selects every TopoObject row.
            sql.append("from TopoObject");
        }
        return sql.toString();
    }
    
    /**
     * 查询root对象
     * @return TopoObject
     */
    public TopoObject getRootMO()
    {
        // Matches on fixed main and sub type keys plus the name bound to the single positional
        // parameter.
        String hql = "from TopoObject topo where topo.mainType='lego.dic.legosystem.maintype' " +
        		"and topo.subType='lego.dic.legosystem.subtype' and topo.name=?";
        List<TopoObject> topoObjectList = commonDao.find(hql, "Management System");
        // Returns the first match; when the list is null or empty, a new TopoObject is returned
        // instead of null, so callers always get an object.
        if(null != topoObjectList && !topoObjectList.isEmpty())
        {
            return topoObjectList.get(0);
        }
        return new TopoObject();
    }
}
