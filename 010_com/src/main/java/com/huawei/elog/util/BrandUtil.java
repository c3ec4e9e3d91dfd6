/*
 * Reports the product branding by checking the context install path first and then the brand name
 * property, returning true if either matches.
 */
package com.huawei.elog.util;

import org.apache.commons.lang3.StringUtils;

public final class BrandUtil {

    private BrandUtil() {

    }

    /**
     * is elog or not of product.
     * @return boolean
     */
    public static boolean isElog() {
        String installPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");
        if (StringUtils.isNotEmpty(installPath) && (installPath.indexOf("VSM") > -1)) {
            return true;
        }
        String softWareName = PropertyManager.getProValue("upgrade.brand.name");
        // The comparison ignores case, so any capitalisation of the brand value matches.
        if (StringUtils.isNotEmpty(softWareName) && ("eLog".equalsIgnoreCase(softWareName))) {
            return true;
        }
        return false;
    }
}
