/*
 * Builds directory paths under the installation's ddosLibFile folder for library files, the sdb
 * tool and DLLs. Each path ends with a separator, so a file name can be appended directly.
 */
package com.hs.atic.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;

public final class LibFilePathUtil {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private LibFilePathUtil() {
    }

    public static String getLibFilePath() {
        return getDDosLibFilePath() + "libFile" + File.separator;
    }

    public static String getSdbToolPath() {
        return getDDosLibFilePath() + "sdb" + File.separator;
    }

    public static String getDllFilePath() {
        return getDDosLibFilePath() + "dll" + File.separator;
    }

    private static String getDDosLibFilePath() {
        // The install path is looked up and logged again on every call.
        String savePath = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "ddosLibFile" + File.separator;
        LOGGER.info("getLibFileSavePath: " + savePath);
        return savePath;
    }

}
