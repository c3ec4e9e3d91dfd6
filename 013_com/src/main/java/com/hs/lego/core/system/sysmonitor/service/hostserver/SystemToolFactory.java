package com.hs.lego.core.system.sysmonitor.service.hostserver;

/**
 * 本机操作系统的资源工具：WindowsSystemTool，它运行安装目录下的tools/resource.exe
 */
public final class SystemToolFactory {

    private static ISystemTool systemTool;

    private SystemToolFactory() {
    }

    public static synchronized ISystemTool getSystemTool() {
        if (null == systemTool) {
            systemTool = new WindowsSystemTool();
        }
        return systemTool;
    }
}
