/*
 * Detects the operating system from the os.name property. Any system whose name does not contain
 * "Windows" is treated as Linux.
 */
package com.huawei.logcenter.mttools.util;

import java.text.Normalizer;

/**
 * MTtoolsUtil
 *
 */
public final class MTtoolsUtil {
    private MTtoolsUtil() {
    }

    /**
     * Is windows
     * @return boolean
     */
    public static boolean isWindows() {
        String osName = System.getProperty("os.name");
        // NFKC folds compatibility characters before the case-sensitive substring check.
        String normalizeOsName = Normalizer.normalize(osName, Normalizer.Form.NFKC);
        return normalizeOsName.contains("Windows");
    }

    /**
     * Is linux
     * @return boolean
     */
    public static boolean isLinux() {
        return !isWindows();
    }
}
