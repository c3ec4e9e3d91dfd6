package com.hs.lego.core.system.sysmonitor.service.hostserver;

import java.util.Locale;

/**
 * 本机操作系统的资源工具：Linux上为LinuxSystemTool，其他为WindowsSystemTool，它运行安装目录下的tools/resource.exe
 */
public final class SystemToolFactory {

    private static ISystemTool systemTool;

    private SystemToolFactory() {
    }

    public static synchronized ISystemTool getSystemTool() {
        if (null == systemTool) {
            boolean linux = System.getProperty("os.name", "").toLowerCase(Locale.US).contains("linux");
            systemTool = linux ? new LinuxSystemTool() : new WindowsSystemTool();
        }
        return systemTool;
    }
}
