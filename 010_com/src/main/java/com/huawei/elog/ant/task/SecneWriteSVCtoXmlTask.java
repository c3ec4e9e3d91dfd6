/*
 * Ant task that passes serviceName and installPath to ParseXmlUtil.registerServiceName. Both
 * values are static, so every instance shares the last ones set. Any exception is only logged, so
 * the build goes on.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.ParseXmlUtil;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * <注册插件服务名>
 */
public class SecneWriteSVCtoXmlTask extends Task {
    /**
     * Static, so setting it through one instance changes it for all.
     */
    private static String serviceName;

    private static String installPath;

    private static final Logger LOGGER = LoggerFactory.getLogger(SecneWriteSVCtoXmlTask.class);

    @Override
    public void execute() {
        try {
            ParseXmlUtil.registerServiceName(serviceName, installPath);
        }
        catch (Exception e) {
            LOGGER.error("execute", e);
        }
    }

    public static String getServiceName() {
        return serviceName;
    }

    public static void setServiceName(String serviceName) {
        SecneWriteSVCtoXmlTask.serviceName = serviceName;
    }

    public static String getInstallPath() {
        return installPath;
    }

    public static void setInstallPath(String installPath) {
        SecneWriteSVCtoXmlTask.installPath = installPath;
    }

}
