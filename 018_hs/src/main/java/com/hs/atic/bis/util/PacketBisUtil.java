package com.hs.atic.bis.util;

import com.hs.atic.homepage.constant.BisConstants;
import com.hs.atic.sdk.bis.service.IPacketFileService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 原始包（抓包文件）模块的公共方法：按Spring bean名取服务、权限校验、下拉框数据与显示文本。
 */
public final class PacketBisUtil {

    private PacketBisUtil() {
    }

    private static <T> T bean(String name, Class<T> type) {
        return type.cast(ServiceContext.getInstance().getService(name, type));
    }

    public static IAticDeviceService getIFirewallService() {
        return bean("aticDeviceService", IAticDeviceService.class);
    }

    public static IPacketTaskService getPacketTaskService() {
        return bean("packetTaskService", IPacketTaskService.class);
    }

    public static IPacketFileService getPacketFileService() {
        return bean("packetFileService", IPacketFileService.class);
    }

    public static ICollectorService getCollectorService() {
        return bean("collectorService", ICollectorService.class);
    }

    public static ICollectorDeviceService getICollectorDeviceService() {
        return bean("collectorDeviceService", ICollectorDeviceService.class);
    }

    public static IZoneService getZoneService() {
        return bean("zoneService", IZoneService.class);
    }

    public static IZoneMgrNorthSerice getZoneMgrNorthSerice() {
        return bean("zoneMgrNorthSerice", IZoneMgrNorthSerice.class);
    }

    public static IFilterService getFilterService() {
        return bean("filterService", IFilterService.class);
    }

    public static ICommonUtilService getICommonUtilService() {
        return bean("commonUtilService", ICommonUtilService.class);
    }

    /**
     * 当前用户无权操作其中某个管理对象时抛出LegoCheckedException(630114)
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

    /**
     * 抓包类型下拉框（0全局、1 ACL、2攻击、3异常），withAll时最前面加“全部”（值为空）
     */
    public static List<LangPair> getPcapTypeCombData(boolean withAll) {
        List<LangPair> data = new ArrayList<LangPair>();
        if (withAll) {
            data.add(new LangPair("", AticUtil.getText("atic.public.query.all")));
        }
        return addTexts(data, BisConstants.getMapPacketTaskType());
    }

    /**
     * 文件状态下拉框（0已完成、1写入中），最前面是“全部”
     */
    public static List<LangPair> getPacketFileStatusCombData() {
        List<LangPair> data = new ArrayList<LangPair>();
        data.add(new LangPair("", AticUtil.getText("atic.public.query.all")));
        return addTexts(data, BisConstants.getMapPacketFileStatus());
    }

    private static List<LangPair> addTexts(List<LangPair> data, Map<Integer, String> keys) {
        for (Map.Entry<Integer, String> entry : new TreeMap<Integer, String>(keys).entrySet()) {
            data.add(new LangPair(String.valueOf(entry.getKey()), AticUtil.getText(entry.getValue())));
        }
        return data;
    }

    /**
     * 抓包类型的显示文本，未知类型为“--”
     */
    public static String getPcapTypeString(int pcapType) {
        String key = BisConstants.getMapPacketTaskType().get(pcapType);
        return null == key ? "--" : AticUtil.getText(key);
    }

    /**
     * 攻击状态的显示文本（atic.bis.attack.status.N）
     */
    public static String getDsipalyAttackStatus(int attackStatus) {
        return AticUtil.getText("atic.bis.attack.status." + attackStatus);
    }
}
