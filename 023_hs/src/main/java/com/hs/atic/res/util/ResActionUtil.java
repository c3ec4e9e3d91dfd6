package com.hs.atic.res.util;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.collector.service.ICollectorService;

/**
 * The resource services that the report actions and data sources look up.
 */
public final class ResActionUtil {
    private ResActionUtil() {
    }

    /**
     * @return the collectors (bean collectorService)
     */
    public static ICollectorService getCollectorService() {
        return ServiceContext.getInstance().getService("collectorService", ICollectorService.class);
    }
}
