package com.huawei.atic.util;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备版本判断与数字显示的公共方法。设备版本形如V500R001C20SPC100，按V、R、C三段数字比较
 */
public final class CommonUtil {

    private static final Pattern VERSION = Pattern.compile("V(\\d+)R(\\d+)(?:C(\\d+))?");

    /**
     * V500R001C20
     */
    private static final int[] V5R1C20 = {500, 1, 20};

    private CommonUtil() {
    }

    /**
     * 字符串为null或去掉空白后为空
     */
    public static boolean isNull(String str) {
        return null == str || str.trim().isEmpty();
    }

    /**
     * 设备中是否有V100R001版本的设备
     */
    public static boolean includesV1R1(List<AticDevice> devices) {
        if (null == devices) {
            return false;
        }
        for (AticDevice device : devices) {
            int[] version = null == device ? null : parseVersion(device.getVersion());
            if (null != version && 100 == version[0] && 1 == version[1]) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设备版本是否为V500R001C20或之后的版本；设备不存在或版本无法识别时为false
     */
    public static boolean isV5R1C20OrAfterVersion(Long moId) {
        IAticDeviceService aticDeviceService = ServiceContext.getInstance()
            .getService("aticDeviceService", IAticDeviceService.class);
        AticDevice device = aticDeviceService.getDeviceByMoid(moId);
        return null != device && isNewDevice(device);
    }

    /**
     * 是否为新型设备（V500R001C20及之后的版本）
     */
    public static boolean isNewDevice(AticDevice device) {
        int[] version = parseVersion(device.getVersion());
        if (null == version) {
            return false;
        }
        for (int i = 0; i < V5R1C20.length; i++) {
            if (version[i] != V5R1C20[i]) {
                return version[i] > V5R1C20[i];
            }
        }
        return true;
    }

    /**
     * 数字加千位分隔符后接单位，如("1234567", "pps")为"1,234,567pps"；不是数字时原样接单位
     */
    public static String transformNumber(String number, String unit) {
        String text = number;
        try {
            text = new DecimalFormat("#,##0").format(Long.parseLong(number.trim()));
        } catch (NumberFormatException e) {
            text = number;
        }
        return text + (null == unit ? "" : unit);
    }

    private static int[] parseVersion(String version) {
        if (null == version) {
            return null;
        }
        Matcher matcher = VERSION.matcher(version.toUpperCase(Locale.ENGLISH));
        if (!matcher.find()) {
            return null;
        }
        int c = null == matcher.group(3) ? 0 : Integer.parseInt(matcher.group(3));
        return new int[] {Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), c};
    }
}
