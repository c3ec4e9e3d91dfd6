package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.sdk.service.FaultStatisticParentService;
import com.hs.lego.cbb.fault.util.FaultStatisticUtil;

/**
 * The current alarm counts, from the counters that FaultStatisticUtil keeps, brought up to T_Fault
 * first: between its periodic syncs nothing else moves them.
 */
public class FaultStatisticServiceImpl implements FaultStatisticParentService {
    @Override
    public long[] getFaultStatistic(long userId) {
        FaultStatisticUtil.getInstance().synchroizeFaultFromDB();
        return FaultStatisticUtil.getInstance().getStatistic();
    }
}
