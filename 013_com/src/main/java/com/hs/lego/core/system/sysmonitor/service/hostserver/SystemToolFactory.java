package com.hs.lego.core.system.sysmonitor.service.hostserver;

import java.util.Locale;

/**
 * 本机操作系统的资源工具：Windows上为WindowsSystemTool，其他系统没有工具，返回null
 */
public final class SystemToolFactory {

    private static ISystemTool systemTool;

    private SystemToolFactory() {
    }

    public static synchronized ISystemTool getSystemTool() {
        if (null == systemTool && System.getProperty("os.name", "").toLowerCase(Locale.US).contains("win")) {
            systemTool = new WindowsSystemTool();
        }
        return systemTool;
    }
}
