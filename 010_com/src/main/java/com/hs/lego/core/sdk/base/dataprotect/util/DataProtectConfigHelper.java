/*
 * Works out where the sensitive-data protection files live and reads settings from sdp.xml. The
 * two path methods build folders from the LOGCENTER_ROOT environment variable, the install type
 * and the working directory. getConfigValue loads sdp.xml from the config folder once, then
 * answers lookups from the cached Properties.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.lego.core.sdk.file.util.PropertiesLoader;
import com.huawei.elog.base.InstallContext;

import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * describe 敏感数据配置帮助类
 *
 */
public abstract class DataProtectConfigHelper {

    private static Logger log = LoggerFactory.getLogger(DataProtectConfigHelper.class);

    /**
     * Loaded lazily by getConfigValue and guarded by its class lock; once set, it is never
     * reloaded.
     */
    private static Properties configs = null;

    public static String getKmcConfigRootPath() {
        String rootPath = System.getenv("LOGCENTER_ROOT");
        String path = null;

        path = rootPath + "/Runtime/bin/etc/config/sdp";

        // 判断安装类型是否是独立安装
        final String installType = InstallContext.getInstance().getInstallType();
        // A Collector install keeps its config under the working directory instead, e.g. a
        // user.dir of /opt/col gives /opt/col/etc/config/sdp.
        if ("Collector".equals(installType)) {
            path = System.getProperty("user.dir") + "/etc/config/sdp";
        }

        return path;
    }

    public static String getKmclibPath() {
        String rootPath = System.getenv("LOGCENTER_ROOT");
        String libPath = null;
        if (null != rootPath && !rootPath.isEmpty()) {
            libPath = rootPath + "/Runtime/bin/lib";
        } else {
            // 未设置LOGCENTER_ROOT时，使用相对于当前目录的路径
            libPath = System.getProperty("user.dir") + "/../bin/lib";
        }
        return libPath;

    }

    /**
     * <pre>
     * 获取sdp.xml中的配置项，首次调用时加载配置文件，线程安全
     * </pre>
     * 
     * @param key 配置项名称
     * @return 配置项的值
     */
    public static synchronized String getConfigValue(String key) {
        if (null == configs) {
            String fileFullPath = getKmcConfigRootPath() + "/sdp.xml";
            try {
                configs = PropertiesLoader.load(fileFullPath, false);
            } catch (IOException e) {
                // A failed load is cached as an empty Properties, so the file is not read again
                // and every later key returns null.
                configs = new Properties();
                log.error("load sdp.xml fail: ", e);
            }
        }
        return configs.getProperty(key);
    }
}
