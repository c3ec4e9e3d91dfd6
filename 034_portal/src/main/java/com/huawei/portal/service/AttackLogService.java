package com.huawei.portal.service;

import com.huawei.portal.model.AttackExactReportDataLog;
import com.huawei.portal.model.CurrentAttackDataLog;
import com.huawei.portal.model.DataCollection;
import com.huawei.portal.model.DataStatConditionQueryBean;
import com.huawei.portal.model.DeviceBean;

import java.util.List;
import java.util.Map;

/**
 * A zone's attacks, devices and defence, from the platform over RMI (aticPortalRmiService).
 */
public interface AttackLogService
{
    DataCollection<List<AttackExactReportDataLog>, Integer> getAttackLog(DataStatConditionQueryBean conditionBean);

    DataCollection<List<CurrentAttackDataLog>, Integer> getCurrentAttackLog(Map<String, Object> queryMap);

    /**
     * @return per attack (pkId) whether its defence started
     */
    Map<String, Boolean> doBatchDefend(Long userId, String userName, List<String> pkIds, String clientIp);

    List<DeviceBean> getUserDevice(Long zoneId);

    /**
     * @return 1 where the zone's devices count in packets per second, else 0 (bits per second)
     */
    int getUnit(Long zoneId);
}
