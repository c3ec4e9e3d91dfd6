package com.huawei.portal.service;

import com.huawei.portal.model.DataStatConditionQueryBean;
import com.huawei.portal.model.PortalReturnData;

import java.util.List;
import java.util.Map;

/**
 * The data of the portal's charts, from the platform over RMI (aticPortalRmiService), and their
 * JSON for the pages' charts.
 */
public interface DashboardService
{
    Map<String, List<PortalReturnData>> getFlowCompare(DataStatConditionQueryBean queryBean);

    Map<String, List<PortalReturnData>> getAttackTrendCompare(DataStatConditionQueryBean queryBean);

    List<PortalReturnData> getIpFlowTopN(DataStatConditionQueryBean queryBean);

    String getFlowCompareJson(Map<String, List<PortalReturnData>> datas, String staticType);

    String getFlowCompareJson4Dashbord(Map<String, List<PortalReturnData>> datas, DataStatConditionQueryBean queryBean);

    String getIpFlowTopNJson(List<PortalReturnData> datas);

    String getAttackTrendJson(Map<String, List<PortalReturnData>> datas, Map<String, String> colorMap);
}
