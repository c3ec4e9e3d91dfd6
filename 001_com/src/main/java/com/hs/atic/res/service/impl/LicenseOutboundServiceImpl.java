/*
 * Reports two license flags, outbound support and outbound divert support, read from the XML
 * properties file outbound.xml under the install path. Each constructor call reloads the file into
 * static fields, so every instance answers with the values from the most recent load. Absent keys
 * set a flag to false. A missing or unreadable file leaves the flags as they were, which is false
 * before any successful load.
 */
package com.hs.atic.res.service.impl;

import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class LicenseOutboundServiceImpl implements ILicenseOutboundService {
    /**
     * Static, so these values are shared by all instances and overwritten on each construction.
     */
    private static boolean isSupportOut = false;
    private static boolean isSupportOutDivert = false;
    private Log logger = null;
    /**
     * Relative path that is appended to the install path when the file is read.
     */
    private final String filePath = File.separator + "Tomcat6" + File.separator +
                                    "vsm_conf" + File.separator +"antiddos" +
                                    File.separator +"outbound"+File.separator+"outbound.xml";
    public LicenseOutboundServiceImpl() {
        logger = LogFactory.getInstance(Module.ATIC_CORE_BASE);
        getConfigData();
    }
    @Override
    public boolean isSupportOutbound() {
        return isSupportOut;
    }
    @Override
    public boolean isSupportOutboundDivert() {
        return isSupportOutDivert;
    }

    private void getConfigData() {
        InputStream iStream = null;
        try {
            String pathName = AticInstallUtil.getInstance().getAticInstallPath() + filePath;
            Properties properties = new Properties();
            iStream = new FileInputStream(pathName);
            // Expects the java.util.Properties XML format, and anything else raises an
            // IOException.
            properties.loadFromXML(iStream);
            String isSupport = properties.getProperty("license.outbound.isSupport");
            // parseBoolean gives true only for "true" in any letter case; null or any other text
            // gives false.
            isSupportOut = Boolean.parseBoolean(isSupport);
            String isSupportDivert = properties.getProperty("license.outbound.isSupport.divert");
            isSupportOutDivert = Boolean.parseBoolean(isSupportDivert);
        } catch (FileNotFoundException e) {
            logger.error("FileInputStream is  error.");
        } catch (IOException e) {
            logger.error("properties load data is error.");
        } finally {
            try {
                if (null != iStream) {
                    iStream.close();
                }
            } catch (IOException e) {
                logger.error("InputStream close is error.");
            }
        }
    }

}
