package com.hs.atic.bis.util;

import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.List;

/**
 * 报表与分析模块取服务及权限校验的公共方法
 */
public final class ReportBisUtil {

    private ReportBisUtil() {
    }

    /**
     * 校验当前登录用户有权查看这些管理对象的数据
     */
    public static void checkUserSecurity(List<Long> moIdList) {
        BisUtil.checkUserSecurity(moIdList);
    }

    /**
     * 区域所属的管理对象ID，区域不存在时为null
     */
    public static Long getMoidByZoneid(Long zoneId) {
        return ZoneBisUtil.getMoidByZoneid(zoneId);
    }

    public static IAticDeviceService getIFirewallService() {
        return getService("aticDeviceService", IAticDeviceService.class);
    }

    public static ICollectorDeviceService getICollectorDeviceService() {
        return getService("collectorDeviceService", ICollectorDeviceService.class);
    }

    public static IZoneService getZoneService() {
        return getService("zoneService", IZoneService.class);
    }

    public static IIpDomainService getIpDomainService() {
        return getService("ipDomainService", IIpDomainService.class);
    }

    public static ILibraryFileService getLibraryFileService() {
        return getService("libraryFileService", ILibraryFileService.class);
    }

    public static ILocationCustomService getLocationCustomService() {
        return getService("locationCustomService", ILocationCustomService.class);
    }

    public static ILicenseOutboundService getLicenseOutboundService() {
        return getService("licenseOutboundService", ILicenseOutboundService.class);
    }

    private static <T> T getService(String name, Class<T> type) {
        return ServiceContext.getInstance().getService(name, type);
    }
}
