package com.hs.atic.zone.util;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.secservice.nfa.restful.model.ZoneInfoObject;
import com.huawei.atic.secservice.nfa.restful.model.ZonePolicyObject;

import org.springframework.beans.BeanUtils;

/**
 * 区域模块的公共方法。下发到NFA设备时，缺省区域无论本地ID是多少都以ID 1、名称default下发
 */
public final class ZoneUtil {

    /**
     * 缺省区域的区域类型
     */
    private static final int ZONE_TYPE_DEFAULT = 1;

    /**
     * NFA上缺省区域的ID
     */
    private static final long NFA_DEFAULT_ZONE_ID = 1L;

    private static final String NFA_DEFAULT_ZONE_NAME = "default";

    private ZoneUtil() {
    }

    /**
     * 字符串为null或去掉空白后为空
     */
    public static boolean isNull(String str) {
        return null == str || str.trim().isEmpty();
    }

    /**
     * 按同名属性拷贝，返回target；任一为null时不拷贝并返回null
     */
    public static Object copyProperties(Object source, Object target) {
        if (null == source || null == target) {
            return null;
        }
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /**
     * 设置下发到NFA的区域策略中的区域ID
     */
    public static void addNfaZoneType(ZonePolicyObject zonePolicyObject, Long zoneId) {
        ZoneInfoForm zone = getZone(zoneId);
        zonePolicyObject.setZoneId(isDefaultZone(zone) ? NFA_DEFAULT_ZONE_ID : zoneId);
    }

    /**
     * 设置下发到NFA的区域信息（ID与名称）
     */
    public static void modifyNfaZoneType(ZoneInfoObject zoneInfoObject, Long zoneId) {
        ZoneInfoForm zone = getZone(zoneId);
        if (isDefaultZone(zone)) {
            zoneInfoObject.setZoneId(NFA_DEFAULT_ZONE_ID);
            zoneInfoObject.setZoneName(NFA_DEFAULT_ZONE_NAME);
        } else {
            zoneInfoObject.setZoneId(zoneId);
            zoneInfoObject.setZoneName(null == zone ? null : zone.getZoneName());
        }
    }

    private static ZoneInfoForm getZone(Long zoneId) {
        IZoneService zoneService = ServiceContext.getInstance().getService("zoneService",
            IZoneService.class);
        return zoneService.getById(zoneId);
    }

    private static boolean isDefaultZone(ZoneInfoForm zone) {
        return null != zone && null != zone.getZoneType() && ZONE_TYPE_DEFAULT == zone.getZoneType().intValue();
    }
}
