package com.hs.lego.core.system.sysmonitor.service.treshold;

import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;

import java.util.List;

/**
 * 资源阈值的查询
 */
public interface ISysmTresholdService {

    List<SysmTreshold> getSysmTreshold();

    /**
     * @param type SysmTresholdType的值
     * @return 该类型的阈值，没有时为null
     */
    SysmTreshold getSysmTreshold(int type);
}
