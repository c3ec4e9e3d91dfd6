package com.huawei.portal.service.impl;

import com.huawei.portal.model.AttackExactReportDataLog;
import com.huawei.portal.model.CurrentAttackDataLog;
import com.huawei.portal.model.DataCollection;
import com.huawei.portal.model.DataStatConditionQueryBean;
import com.huawei.portal.model.DeviceBean;
import com.huawei.portal.rmi.AticPortalRmi;
import com.huawei.portal.service.AttackLogService;
import com.huawei.portal.util.CommonUtil;
import com.huawei.portal.util.Constant;
import com.huawei.portal.util.LocaleUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Attacks, devices and defence of a zone through the platform's aticPortalRmiService. When the
 * platform does not answer, the lists are empty, the counts 0 and no defence starts.
 */
public class AttackLogServiceImpl implements AttackLogService
{
    private static Logger logger = Logger.getLogger("portal");

    @Override
    public DataCollection<List<AttackExactReportDataLog>, Integer> getAttackLog(DataStatConditionQueryBean conditionBean)
    {
        AticPortalRmi rmi = rmi();
        try
        {
            if (null != rmi)
            {
                // no sort field: the collector's own order; the language names the attack sources' countries
                return rmi.getAttackLog(conditionBean, null, null, LocaleUtil.getCurrentUserLocale().toString());
            }
        }
        catch (RemoteException e)
        {
            logger.error("getAttackLog", e);
        }
        return new DataCollection<List<AttackExactReportDataLog>, Integer>(new ArrayList<AttackExactReportDataLog>(), 0);
    }

    @Override
    public DataCollection<List<CurrentAttackDataLog>, Integer> getCurrentAttackLog(Map<String, Object> queryMap)
    {
        AticPortalRmi rmi = rmi();
        try
        {
            if (null != rmi)
            {
                return rmi.getCurrentAttackLog(queryMap);
            }
        }
        catch (RemoteException e)
        {
            logger.error("getCurrentAttackLog", e);
        }
        return new DataCollection<List<CurrentAttackDataLog>, Integer>(new ArrayList<CurrentAttackDataLog>(), 0);
    }

    @Override
    public Map<String, Boolean> doBatchDefend(Long userId, String userName, List<String> pkIds, String clientIp)
    {
        AticPortalRmi rmi = rmi();
        try
        {
            if (null != rmi)
            {
                return rmi.doBatchDefend(userId, userName, pkIds, clientIp);
            }
        }
        catch (RemoteException e)
        {
            logger.error("doBatchDefend", e);
        }
        return new HashMap<String, Boolean>();
    }

    @Override
    public List<DeviceBean> getUserDevice(Long zoneId)
    {
        AticPortalRmi rmi = rmi();
        try
        {
            if (null != rmi)
            {
                return rmi.getUserDevice(zoneId);
            }
        }
        catch (RemoteException e)
        {
            logger.error("getUserDevice", e);
        }
        return new ArrayList<DeviceBean>();
    }

    @Override
    public int getUnit(Long zoneId)
    {
        AticPortalRmi rmi = rmi();
        try
        {
            if (null != rmi)
            {
                return rmi.getUnit(zoneId);
            }
        }
        catch (RemoteException e)
        {
            logger.error("getUnit", e);
        }
        return 0;
    }

    private static AticPortalRmi rmi()
    {
        return (AticPortalRmi) CommonUtil.retreiveAticRmiService(Constant.PORTAL_FLOW_COMPARE);
    }
}
