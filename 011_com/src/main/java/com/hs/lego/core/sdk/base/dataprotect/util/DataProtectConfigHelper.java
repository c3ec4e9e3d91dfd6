/*
 * Finds the directory that holds the data-protection config and native libraries. It tries the
 * SEC_HOME environment variable first, then the Atic.install.base system property, then a path
 * relative to user.dir. getConfigValue reads sdp.xml from that directory once, caches it in a
 * static Properties, and answers every lookup from the cache.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 数据保护组件的路径与配置读取
 */
public abstract class DataProtectConfigHelper {
    /** 日志 */
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();

    /**
     * Null until the first getConfigValue call. After that it keeps whatever was loaded, or an
     * empty set after a read failure.
     */
    private static Properties configs = null;

    // 数据保护组件路径
    public static String getKmcConfigRootPath() {
        String path = null;
        String rootPath = System.getenv("SEC_HOME");
        // With SEC_HOME set, the common sdp directory wins if it exists. Otherwise the uninstall
        // path is returned without checking that it exists.
        if (null != rootPath && !rootPath.isEmpty()) {
            path = rootPath + "/components/common/sdp";
            File file = new File(path);
            if (file.exists()) {
                return path;
            }
            path = rootPath + "/components/antiddos_collector/uninstall/etc/config/sdp";
            return path;
        }

        rootPath = System.getProperty("Atic.install.base");
        // Without SEC_HOME, an existing Runtime path is preferred: base /opt/x gives
        // /opt/x/Runtime/bin/etc/config/sdp.
        if (null != rootPath && !rootPath.isEmpty()) {
            String jichengPath = rootPath + "/Runtime/bin/etc/config/sdp";
            File file = new File(jichengPath);
            if (file.exists()) {
                path = jichengPath;
            } else {
                path = rootPath + "/antiddos_collector/uninstall/etc/config/sdp";
            }
        } else {
            // Last fallback: working directory /opt/x/bin gives /opt/x/bin/../bin/etc/config/sdp.
            path = System.getProperty("user.dir") + "/../bin/etc/config/sdp";
        }
        LOGGER.debug("getKmcConfigRootPath ");
        return path;
    }

    // 数据保护依赖的库文件路径
    public static String getKmclibPath() {
        // Same source order as the config path, but no candidate is checked for existence.
        String rootPath = System.getenv("SEC_HOME");
        String libPath = null;
        if (null != rootPath && !rootPath.isEmpty()) {
            libPath = rootPath + "/components/common/sdp/lib";
            return libPath;
        }

        rootPath = System.getProperty("Atic.install.base");
        if (null != rootPath && !rootPath.isEmpty()) {
            libPath = rootPath + "/antiddos_collector/lib";
        } else {
            libPath = System.getProperty("user.dir") + "/../bin/lib";
        }
        return libPath;
    }

    /**
     * Synchronized so that threads calling it for the first time at once load the file only once.
     */
    public static synchronized String getConfigValue(String key) {
        if (null == configs) {
            // 数据保护组件配置文件，xml格式
            String fileFullPath = getKmcConfigRootPath() + "/sdp.xml";
            try {
                // false means a filesystem read, and the .xml suffix makes PropertiesLoader use
                // XML format.
                configs = PropertiesLoader.load(fileFullPath, false);
            } catch (IOException e) {
                // After a failed read an empty set is cached, so every key returns null and the
                // file is never retried.
                configs = new Properties();
                LOGGER.error("load fail.", e);
            }
        }
        return configs.getProperty(key);
    }
}
