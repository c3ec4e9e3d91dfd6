package com.huawei.portal.service.impl;

import com.huawei.portal.model.DataStatConditionQueryBean;
import com.huawei.portal.model.PortalReturnData;
import com.huawei.portal.rmi.AticPortalRmi;
import com.huawei.portal.service.DashboardService;
import com.huawei.portal.util.CommonUtil;
import com.huawei.portal.util.Constant;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * The charts' data through the platform's aticPortalRmiService (null when the platform does not
 * answer), and their JSON: a series is {"name": key, "data": [[time, value], ...]} (with "color"
 * for the attack trend), the top N a list of {"ip", "value"}.
 */
public class DashboardServiceImpl implements DashboardService
{
    private static final String DETECT_FLOW = "DETECTFLOW";

    private static Logger logger = Logger.getLogger("portal");

    @Override
    public Map<String, List<PortalReturnData>> getFlowCompare(DataStatConditionQueryBean queryBean)
    {
        AticPortalRmi rmi = rmi();
        try
        {
            return null == rmi ? null : rmi.getFlowCompareData(queryBean);
        }
        catch (RemoteException e)
        {
            logger.error("getFlowCompare", e);
            return null;
        }
    }

    @Override
    public Map<String, List<PortalReturnData>> getAttackTrendCompare(DataStatConditionQueryBean queryBean)
    {
        AticPortalRmi rmi = rmi();
        try
        {
            return null == rmi ? null : rmi.getAttackTrendData(queryBean);
        }
        catch (RemoteException e)
        {
            logger.error("getAttackTrendCompare", e);
            return null;
        }
    }

    @Override
    public List<PortalReturnData> getIpFlowTopN(DataStatConditionQueryBean queryBean)
    {
        AticPortalRmi rmi = rmi();
        try
        {
            return null == rmi ? null : rmi.getIpTopNData(queryBean);
        }
        catch (RemoteException e)
        {
            logger.error("getIpFlowTopN", e);
            return null;
        }
    }

    /**
     * staticType 1 (Constant.MAX_VALUE) charts the maxima, else the averages.
     */
    @Override
    public String getFlowCompareJson(Map<String, List<PortalReturnData>> datas, String staticType)
    {
        JSONArray series = new JSONArray();
        if (null != datas)
        {
            for (Map.Entry<String, List<PortalReturnData>> entry : datas.entrySet())
            {
                series.add(series(entry.getKey(), entry.getValue(), Constant.MAX_VALUE.equals(staticType)));
            }
        }
        return series.toString();
    }

    /**
     * The dashboard's chart: a cleaning device's inbound and outbound flows, a detecting device's
     * detected flow, as averages.
     */
    @Override
    public String getFlowCompareJson4Dashbord(Map<String, List<PortalReturnData>> datas,
        DataStatConditionQueryBean queryBean)
    {
        JSONArray series = new JSONArray();
        if (null != datas)
        {
            boolean detect = null != queryBean.getDevSerType() && Constant.DEVICE_DETECT == queryBean.getDevSerType();
            for (Map.Entry<String, List<PortalReturnData>> entry : datas.entrySet())
            {
                if (detect == DETECT_FLOW.equals(entry.getKey()))
                {
                    series.add(series(entry.getKey(), entry.getValue(), false));
                }
            }
        }
        return series.toString();
    }

    /**
     * @return "" when there is no entry
     */
    @Override
    public String getIpFlowTopNJson(List<PortalReturnData> datas)
    {
        if (null == datas || datas.isEmpty())
        {
            return "";
        }
        JSONArray list = new JSONArray();
        for (PortalReturnData data : datas)
        {
            JSONObject item = new JSONObject();
            item.put("ip", data.getKey());
            item.put("value", data.getValue());
            list.add(item);
        }
        return list.toString();
    }

    @Override
    public String getAttackTrendJson(Map<String, List<PortalReturnData>> datas, Map<String, String> colorMap)
    {
        JSONArray series = new JSONArray();
        if (null != datas)
        {
            for (Map.Entry<String, List<PortalReturnData>> entry : datas.entrySet())
            {
                JSONObject one = series(entry.getKey(), entry.getValue(), false);
                one.put("color", colorMap.get(entry.getKey()));
                series.add(one);
            }
        }
        return series.toString();
    }

    private static JSONObject series(String name, List<PortalReturnData> datas, boolean max)
    {
        JSONArray points = new JSONArray();
        if (null != datas)
        {
            for (PortalReturnData data : datas)
            {
                JSONArray point = new JSONArray();
                point.add(data.getTime());
                point.add(max ? data.getMaxValue() : data.getValue());
                points.add(point);
            }
        }
        JSONObject one = new JSONObject();
        one.put("name", name);
        one.put("data", points);
        return one;
    }

    private static AticPortalRmi rmi()
    {
        return (AticPortalRmi) CommonUtil.retreiveAticRmiService(Constant.PORTAL_FLOW_COMPARE);
    }
}
