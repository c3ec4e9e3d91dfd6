package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.fault.sdk.service.FaultStatisticParentService;
import com.hs.lego.core.sdk.base.ServiceContext;

/**
 * The user's current alarm counts, from faultService.getStatistic: user 1 counts every alarm, any
 * other user only the alarms whose objects he holds.
 */
public class FaultStatisticServiceImpl implements FaultStatisticParentService {
    @Override
    public long[] getFaultStatistic(long userId) {
        return ServiceContext.getInstance().getService("faultService", FaultService.class)
                .getStatistic(userId);
    }
}
