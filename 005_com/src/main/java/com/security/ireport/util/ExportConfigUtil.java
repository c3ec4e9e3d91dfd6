/*
 * Reads the configured export height for empty tables once, when the class is initialized, and
 * exposes it through two static getters.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * 用于导出控制的辅助工具类
 *
 */
public final class ExportConfigUtil {

    /**
     * Stays -1 unless the configured value parses and lies strictly between 40 and 300.
     */
    private static int emptySmallHeight = -1;

    /**
     * Set whenever the value parses as an int, even when out of range. A value of 500 gives true
     * here while the height stays -1.
     */
    private static boolean resultBoolean = false;

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private ExportConfigUtil() {
    }

    public static int getEmptySmallHeight() {
        return emptySmallHeight;
    }

    public static boolean isEmptySmallHeight() {
        return resultBoolean;
    }

    static {
        // 获取空表时的表格高度
        String emptySmallHeightStr = IReportConfigUtil.getInstance()
                .getConfig("empty.char.export.height");
        int tempSmallHeight = -1;
        if (null != emptySmallHeightStr && emptySmallHeightStr.length() > 0) {
            try {
                tempSmallHeight = Integer.parseInt(emptySmallHeightStr);
                resultBoolean = true;
                if (tempSmallHeight > 40 && tempSmallHeight < 300) {
                    emptySmallHeight = tempSmallHeight;
                }
            } catch (Exception e) {
                LOGGER.error(e);
            }
        }
    }
}
