package com.hs.atic.bis.util;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.diversion.third.service.ICloudCleanForDiversionService;

/**
 * 引流模块取其他模块服务的工具
 */
public final class BisDivertUtil {

    private BisDivertUtil() {
    }

    /**
     * @return 云清洗服务（bean "cloudCleanService"），未部署云清洗时为null
     */
    public static ICloudCleanForDiversionService getCloudCleanForDiversionService() {
        return ServiceContext.getInstance().getService("cloudCleanService", ICloudCleanForDiversionService.class);
    }
}
