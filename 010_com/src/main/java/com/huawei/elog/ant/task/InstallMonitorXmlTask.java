/*
 * Ant task that passes httpPort and installPath to ParseXmlUtil.registerHttpPortName, logging any
 * exception instead of failing the build. Both values are static fields with static accessors, so
 * they are shared by all instances and keep their last values across executions in the same JVM.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.ParseXmlUtil;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstallMonitorXmlTask extends Task
{
    private static final Logger LOGGER = LoggerFactory.getLogger(InstallMonitorXmlTask.class);

    private static String httpPort;

    private static String installPath;

    /**
     * execute
     */
    @Override
    public void execute()
    {
        try{
            ParseXmlUtil.registerHttpPortName(httpPort, installPath);
        }catch (Exception e) {
            LOGGER.error("exec",e);
        }
    }

    public static String getHttpPort()
    {
        return httpPort;
    }

    public static void setHttpPort(String httpPort)
    {
        InstallMonitorXmlTask.httpPort = httpPort;
    }

    public static String getInstallPath()
    {
        return installPath;
    }

    public static void setInstallPath(String installPath)
    {
        InstallMonitorXmlTask.installPath = installPath;
    }

}
