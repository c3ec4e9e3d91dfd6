/*
 * Ant task that registers, through ParseXmlUtil.registerServiceName, each of six collector
 * services that ServiceUtil reports as existing, passing installPath along with each name. The
 * service names are looked up by PropertyManager keys. execute logs any exception and does not
 * rethrow it.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.ParseXmlUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ServiceUtil;

import java.io.IOException;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UpdateProductSVCtoXml
 * 
 */
public class UpdateProductSVCtoXml extends Task {
    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateProductSVCtoXml.class);

    /**
     * Static, so one value is shared by all instances of the task and read by the static
     * writeProductSVCtoXML.
     */
    private static String installPath;

    @Override
    public void execute() {
        try {
            writeProductSVCtoXML();
        } catch (Exception e) {
            LOGGER.error("CrossVersionUpdateTask" + e.getMessage(), "execute");
        }
    }

    /**
     * WriteProductSVCtoXML
     * 
     * @throws IOException
     */
    private static void writeProductSVCtoXML() throws IOException {
        LOGGER.debug("write product service to xml.", "WriteProductSVCtoXML");

        String ddosCollectorName = PropertyManager.getProValue("COLLECTOR.DDOS.DDOSSERVER.SERVICENAME");
        String ddosGuardName = PropertyManager.getProValue("COLLECTOR.DDOS.GUARDSERVER.SERVICENAME");
        String elogCollectoName = PropertyManager.getProValue("COLLECTOR.ELOG.ELOGSERVER.SERVICENAME");
        String elogWmiName = PropertyManager.getProValue("COLLECTOR.ELOG.WMISERVER.SERVICENAME");
        String namimgName = PropertyManager.getProValue("COLLECTOR.ELOG.NAMINGSERVICE.SERVICENAME");
        String elogName = PropertyManager.getProValue("COLLECTOR.ELOG.ELOGSERVICES.SERVICENAME");

        // Each name is checked on its own, so any subset of the six services may be registered; a
        // service that does not exist is skipped without a log entry.
        if (ServiceUtil.isServiceExist(ddosCollectorName)) {
            ParseXmlUtil.registerServiceName(ddosCollectorName, installPath);
        }
        if (ServiceUtil.isServiceExist(ddosGuardName)) {
            ParseXmlUtil.registerServiceName(ddosGuardName, installPath);
        }
        if (ServiceUtil.isServiceExist(elogCollectoName)) {
            ParseXmlUtil.registerServiceName(elogCollectoName, installPath);
        }
        if (ServiceUtil.isServiceExist(elogWmiName)) {
            ParseXmlUtil.registerServiceName(elogWmiName, installPath);
        }
        if (ServiceUtil.isServiceExist(namimgName)) {
            ParseXmlUtil.registerServiceName(namimgName, installPath);
        }
        if (ServiceUtil.isServiceExist(elogName)) {
            ParseXmlUtil.registerServiceName(elogName, installPath);
        }
    }

    /**
     * get installPath
     * 
     * @return installPath
     */
    public static String getInstallPath() {
        return installPath;
    }

    /**
     * set installPath
     * 
     * @param installPath
     *            installPath
     */
    public static void setInstallPath(String installPath) {
        // Assigns the static field, so the new path applies to every instance of the task.
        UpdateProductSVCtoXml.installPath = installPath;
    }

}
