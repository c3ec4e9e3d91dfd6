/*
 * Derives install paths and an environment kind from two environment variables, LOGCENTER_ROOT and
 * then SEC_HOME. When both are unset or empty, it falls back to a fixed default directory. Each
 * method reads the environment again on every call; only the OS name is captured once, at class
 * load. Callers use the single instance, which is created when the class loads.
 */
package com.huawei.atic.util;

import java.io.File;

/**
 * This class resolves ATIC installation paths.
 */
public final class AticInstallUtil
{

    
    /**
     * Return codes of getAticInstallOS. The code picks them by which environment variable is set,
     * not by the detected operating system.
     */
    public static final int VERSION_WINDOWN = 0;
    
    public static final int VERSION_LINUX = 1;
    
    public static final int VERSION_OTHERS = 2;
    
    /**
     * Used only when neither variable is set. File.separator makes it D:\VSM on Windows and D:/VSM
     * elsewhere.
     */
    private static final String DEFAULT_INSTALL_PATH = "D:" + File.separator + "VSM";
    
    private static final String OSNAME = System.getProperty("os.name");
    
    private static final AticInstallUtil INSTANCE = new AticInstallUtil();


    /**
     * 构造函数.
     */
    private AticInstallUtil()
    {

    }


    /**
     * 单间模式
     * @return
     */
    public static final AticInstallUtil getInstance() {
        return INSTANCE;
    }


    /**
     * 取得ATIC安装目录RunTime目录的全路径.
     * 
     * @return ATIC安装目录RunTime目录的全路径
     */
    public String getAticInstallPath() {
        // Example: SEC_HOME=/opt/s with LOGCENTER_ROOT unset gives /opt/s/components/atic. With
        // both unset, the result is the default directory plus Runtime.
        String rootPath = System.getenv("LOGCENTER_ROOT");
        String path = "";
        if (null != rootPath && (!rootPath.isEmpty())) {
            // Logcenter环境
            path = rootPath + File.separator + "Runtime";
            return path;
        }
        rootPath = System.getenv("SEC_HOME");
        if (null != rootPath && (!rootPath.isEmpty())) {
            path = rootPath + File.separator + "components" + File.separator + "atic";
            return path;
        }
        path = DEFAULT_INSTALL_PATH + File.separator + "Runtime";
        return path;

    }
    
    /**
     * 取得ATIC安装OS类型，0表示windows，1表示linux，2表示其它
     * 
     * @return ATIC安装OS类型
     */
    public int getAticInstallOS() {
        // LOGCENTER_ROOT is checked first, so when both variables are set the result is 0.
        String rootPath = System.getenv("LOGCENTER_ROOT");
        if (null != rootPath && (!rootPath.isEmpty())) {
            // Logcenter环境
            return VERSION_WINDOWN;
        }
        rootPath = System.getenv("SEC_HOME");
        if (null != rootPath && (!rootPath.isEmpty())) {
            return VERSION_LINUX;
        }
        return VERSION_OTHERS;

    }

    /**
     * Returns the bare root with no subdirectory appended, unlike getAticInstallPath.
     */
    public String getInstallPath() {
        String rootPath = System.getenv("LOGCENTER_ROOT");
        if (null != rootPath && (!rootPath.isEmpty())) {
            // Logcenter环境
            return rootPath;
        }
        rootPath = System.getenv("SEC_HOME");
        if (null != rootPath && (!rootPath.isEmpty())) {
            return rootPath;
        }
        rootPath = DEFAULT_INSTALL_PATH;
        return rootPath;

    }

    /**
     * 取得采集器安装目录的全路径: the antiddos_collector folder beside the ATIC one.
     */
    public String getCollectorInstallPath() {
        // Uses the same priority as getInstallPath, with the collector folder name under a
        // different parent in each case.
        String rootPath = System.getenv("LOGCENTER_ROOT");
        if (null != rootPath && (!rootPath.isEmpty())) {
            return rootPath + File.separator + "antiddos_collector";
        }
        rootPath = System.getenv("SEC_HOME");
        if (null != rootPath && (!rootPath.isEmpty())) {
            return rootPath + File.separator + "components" + File.separator + "antiddos_collector";
        }
        return DEFAULT_INSTALL_PATH + File.separator + "antiddos_collector";
    }

    /**
     * 获取legoPlatInstalled.xml路径
     * @return legoPlatInstalled.xml路径
     */

    public String getLegoPlatInstalledXMLPath() {
        // The file name goes directly under the root that getInstallPath returns.
        return getInstallPath() + File.separator + "legoPlatInstalled.xml";
    }

    /**
     * Returns the os.name system property as it was read when the class loaded.
     */
    protected String getOSName()
    {
        return OSNAME;
    }

}
