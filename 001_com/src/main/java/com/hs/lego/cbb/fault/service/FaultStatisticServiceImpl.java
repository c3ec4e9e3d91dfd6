package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.sdk.service.FaultStatisticParentService;
import com.hs.lego.cbb.fault.util.FaultStatisticUtil;

/**
 * The current alarm counts, from the counters that FaultStatisticUtil keeps.
 */
public class FaultStatisticServiceImpl implements FaultStatisticParentService {
    @Override
    public long[] getFaultStatistic(long userId) {
        return FaultStatisticUtil.getInstance().getStatistic();
    }
}
