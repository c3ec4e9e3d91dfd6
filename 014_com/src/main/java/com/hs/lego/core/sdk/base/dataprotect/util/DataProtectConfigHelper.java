/*
 * Resolves the directories that hold the key-management configuration and native libraries, and
 * reads one shared property set from sdp.xml in that configuration directory. Both path methods
 * check LOGCENTER_ROOT, then SEC_HOME, and otherwise look for a directory one level and then two
 * levels above the path from AticInstallUtil.getAticInstallPath; the first match wins.
 * getConfigValue loads the properties from the configuration path on its first call and caches
 * them for every later call.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.lego.core.sdk.file.util.PropertiesLoader;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

public abstract class DataProtectConfigHelper
{

    /**
     * Stays null until the first getConfigValue call. After that call it holds the loaded set, or
     * an empty set if loading threw IOException, so a failed read is not retried.
     */
    private static Properties configs = null;


    /**
     * Example: LOGCENTER_ROOT=/opt/x yields /opt/x/Runtime/bin/etc/config/sdp without checking the
     * file system. Those branches join parts with "/", while the fallback branches use
     * File.separator.
     */
    public static String getKmcConfigRootPath() {
        String rootPath = System.getenv("LOGCENTER_ROOT");
        String path = null;
        if (null != rootPath && (!rootPath.isEmpty())) {
            // Logcenter环境
            path = rootPath + "/Runtime/" + "bin/etc/config/sdp";
            return path;
        }
        rootPath = System.getenv("SEC_HOME");
        if (null != rootPath && (!rootPath.isEmpty())) {
            path = rootPath + "/components/common/sdp";
            return path;
        }
        // 依次尝试安装目录上一级和上两级下的sdp配置目录
        if (new File(AticInstallUtil.getInstance().getAticInstallPath() + File.separator + ".."
                + File.separator + "bin" + File.separator + "etc" + File.separator + "config" + File.separator + "sdp").exists()) {
            // The one-level-up candidate wins over the two-level-up candidate when both
            // directories exist.
            path = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + ".."
                    + File.separator + "bin" + File.separator + "etc" + File.separator + "config" + File.separator + "sdp";
        } else if (new File(AticInstallUtil.getInstance().getAticInstallPath() + File.separator + ".."
                + File.separator + ".." + File.separator + "bin" + File.separator + "etc" + File.separator + "config" + File.separator + "sdp").exists()) {
            path = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + ".."
                    + File.separator + ".." + File.separator + "bin" + File.separator + "etc" + File.separator + "config" + File.separator + "sdp";
        }
        // Still null when both variables are unset or empty and neither candidate directory
        // exists.
        return path;
    }


    /**
     * Follows the same lookup order as getKmcConfigRootPath, with bin/lib in place of the sdp
     * configuration directory, and returns null in the same case.
     */
    public static String getKmclibPath() {
        String rootPath = System.getenv("LOGCENTER_ROOT");
        String libPath = null;
        if (null != rootPath && (!rootPath.isEmpty())) {
            // Logcenter环境
            libPath = rootPath + "/Runtime/" + "bin/lib";
            return libPath;
        }
        rootPath = System.getenv("SEC_HOME");
        if (null != rootPath && (!rootPath.isEmpty())) {
            libPath = rootPath + "/components/common/sdp/lib";
            return libPath;
        }
        // 依次尝试安装目录上一级和上两级下的lib目录
        if (new File(AticInstallUtil.getInstance().getAticInstallPath() + File.separator + ".."
                + File.separator + "bin" + File.separator + "lib").exists()) {
            libPath = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + ".."
                    + File.separator + "bin" + File.separator + "lib";
        } else if (new File(AticInstallUtil.getInstance().getAticInstallPath() + File.separator + ".."
                + File.separator + ".." + File.separator + "bin" + File.separator + "lib").exists()) {
            libPath = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + ".."
                    + File.separator + ".." + File.separator + "bin" + File.separator + "lib";
        }
        return libPath;
    }


    /**
     * Synchronized so that concurrent first calls read sdp.xml only once. Returns null for a key
     * that sdp.xml does not define.
     */
    public static synchronized String getConfigValue(String key) {
        if (null == configs) {
            // Because the name ends in xml, PropertiesLoader parses this file with loadFromXML,
            // not as key=value lines.
            String fileFullPath = getKmcConfigRootPath() + "/sdp.xml";
            try {
                configs = PropertiesLoader.load(fileFullPath, false);
            } catch (IOException e) {
                // With an empty set, every later lookup returns null.
                configs = new Properties();
            }
        }
        return configs.getProperty(key);
    }


}
