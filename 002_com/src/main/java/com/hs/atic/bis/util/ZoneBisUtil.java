package com.hs.atic.bis.util;

import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.File;

/**
 * 区域策略模块的公共方法：取服务、区域所属管理对象、部署状态显示文本
 */
public final class ZoneBisUtil {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private static final VtyConfigService VTY_CONFIG_SERVICE = new VtyConfigService();

    private ZoneBisUtil() {
    }

    public static IAticDeviceService getIFirewallService() {
        return ServiceContext.getInstance().getService("aticDeviceService",
            IAticDeviceService.class);
    }

    public static IZoneDeviceService getIZoneDeviceService() {
        return ServiceContext.getInstance().getService("zoneDeviceService",
            IZoneDeviceService.class);
    }

    public static ILicenseOutboundService getLicenseOutboundService() {
        return (ILicenseOutboundService) ServiceContext.getInstance().getService("licenseOutboundService",
            ILicenseOutboundService.class);
    }

    public static VtyConfigService getVtyConfigService() {
        return VTY_CONFIG_SERVICE;
    }

    /**
     * 区域所属的管理对象ID，区域不存在时为null
     */
    public static Long getMoidByZoneid(Long zoneId) {
        IZoneService zoneService = ServiceContext.getInstance().getService("zoneService",
            IZoneService.class);
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
        if (null == zoneInfoForm) {
            logger.warn("zone not exist, zoneId = " + zoneId);
            return null;
        }
        return zoneInfoForm.getMoId();
    }

    /**
     * 部署状态（undeployed、deploying、success、part_suc、failure）在页面上显示的文本
     *
     * @param deployStatus 部署状态
     * @param isUndeploy 是否为撤销部署的状态
     * @return 当前用户语言的文本
     */
    public static String getDeployStatus4Jsp(String deployStatus, boolean isUndeploy) {
        if (AticUtil.isNull(deployStatus)) {
            return "";
        }
        // a device's state is its error code when it failed (the device's answer may follow a comma)
        if (Character.isDigit(deployStatus.charAt(0))) {
            return AticUtil.getText("lego.err." + deployStatus.split(",")[0]);
        }
        String prefix = isUndeploy ? "atic.bis.libraryFile.undeployStatus." : "atic.bis.libraryFile.deployStatus.";
        return AticUtil.getText(prefix + deployStatus);
    }

    /**
     * 目录不存在时创建
     *
     * @return 目录存在或创建成功
     */
    public static boolean createFile(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            return true;
        }
        return dir.mkdirs();
    }

    /**
     * 设备VTY用户界面的配置：同时下发命令的连接数以它为限
     */
    public static final class VtyConfigService {

        /**
         * 设备缺省的VTY用户界面数
         */
        private static final int VTY_NUM = 5;

        public int getVtyNum() {
            return VTY_NUM;
        }
    }
}
