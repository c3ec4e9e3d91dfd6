/*
 * Resolves the folder of KMC sdp configuration files and the KMC library folder from the install
 * context and JVM directory properties, and serves values from that folder's sdp.xml.
 * getConfigValue loads sdp.xml once into the shared configs field under the class lock, using
 * getKmcConfigRootPath, and every later call reads from that cache.
 */
package com.huawei.elog.util.sdp;

import com.hs.lego.core.sdk.file.util.PropertiesLoader;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DataProtectConfigHelper {
    private static Logger log = LoggerFactory.getLogger(DataProtectConfigHelper.class);

    private static Properties configs = null;

    public static String getKmcConfigRootPath() {
        // combine the file path for install
        String installPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");
        String path = null;
        log.info("INSTALL_PATH: ({}), user.dir: ({})", installPath, System.getProperty("user.dir"));
        // An empty or absent lego.base.installpath means the product is not installed. Otherwise
        // the install type picks the subfolder by substring match, so legoPlat wins when both
        // words appear.
        if ((null != installPath) && !"".equals(installPath)) {
            String installType = InstallContext.getInstance().getInstallType();
            log.info("{} was installed, begin to get sdp path.", installType);
            if (installType.contains("legoPlat")) {
                path = installPath + "/Runtime/bin/etc/config/sdp";
            }
            else if (installType.contains("Collector")) {
                path = installPath + "/antiddos_collector/uninstall/etc/config/sdp";
            }
            else {
                path = System.getProperty("user.dir") + "/etc/config/sdp";
            }
        }
        else {
            // not installed: use a copy of the sdp config under the user's home
            log.info("ATIC was not installed, begin to get sdp path.");
            path = System.getProperty("user.home") + "/logcenter/etc/config/sdp";
            // deleteAllFolder runs before the existence check, so on each call where it leaves the
            // folder absent, the sdp files are copied again from the working folder, or from its
            // parent for Collector types.
            FileUtil.deleteAllFolder(new File(path));
            if (!new File(path).exists()) {
                String oldPath = System.getProperty("user.dir") + "/etc/config/sdp";
                String installType = InstallContext.getInstance().getInstallType();
                if (installType.contains("Collector")) {
                    oldPath = System.getProperty("user.dir") + "/../etc/config/sdp";
                }
                CommonUtil.copyFolder(oldPath, path);
            }
        }
        // Forward slashes become the platform separator; callers such as getConfigValue append
        // further parts with their own separators.
        path = path.replace("/", File.separator);
        log.info("Last sdp path  is: " + path);
        return path;
    }

    public static String getKmclibPath() {
        String libPath = System.getProperty("user.dir") + "/lib";
        String installType = InstallContext.getInstance().getInstallType();
        // This is an exact match, unlike the substring checks in getKmcConfigRootPath, so only the
        // type Collector uses the parent folder's lib.
        if ("Collector".equals(installType)) {
            libPath = System.getProperty("user.dir") + "/../lib";
        }
        log.info("kmc libPath:" + libPath);
        return libPath;
    }

    /**
     * Function Description: get a value from sdp.xml, loading the file on first use
     */
    public static synchronized String getConfigValue(String key) {
        if (null == configs) {
            String fileFullPath = getKmcConfigRootPath() + "/sdp.xml";
            // check whether the file exist or not
            boolean fileIsExist = new File(fileFullPath).exists();
            if (!fileIsExist) {
                log.error("Failed to find kmc path: {}", fileFullPath);
            }
            try {
                configs = PropertiesLoader.load(fileFullPath, false);
            }
            catch (IOException e) {
                // A failed load caches an empty Properties, so the file is not retried and every
                // key returns null for the life of the class.
                configs = new Properties();
                log.error("load fail: ", e);
            }
        }
        return configs.getProperty(key);
    }
}
