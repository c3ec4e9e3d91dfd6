/*
 * Reads the maximum number of syslog servers from an XML properties file under the install
 * directory, and falls back to 5 when the file, the key or its value is missing or the read fails.
 * getInstance hands out one eagerly created instance. Every getMaxNumber call reopens and rereads
 * the file, so no value is cached.
 */
package com.huawei.secsyslog;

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

/**
 * get max syslog server number.
 */
public class SyslogServerUtil {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    /*
     * 支持的Syslog日志服务器最大个数
     */
    private static final int SYSLOG_SERVERMAX_NUMBER = 5;
    
    /**
     * syslog config path.
     */
    private static final String SYSLOG_PATH = File.separator + "vsm_conf" + File.separator + "antiddos" + File.separator
            + "syslogServer.xml";

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static SyslogServerUtil instance = new SyslogServerUtil();

    private SyslogServerUtil() {

    }

    /**
     * 获取SyslogServerUtil实例.
     * @return the instance of SyslogServerUtil.
     */
    final public static SyslogServerUtil getInstance() {
        return instance;
    }

    /**
     * 获取最大syslog server数量.
     * 
     * @return max syslog server number
     */
    public int getMaxNumber() {
        InputStream iStream = null;
        try {
            String pathName = AticInstallUtil.getInstance().getAticInstallPath() + SYSLOG_PATH;
            LOGGER.info("syslog server config path : " + pathName);
            Properties properties = new Properties();
            // Opened outside try-with-resources; the finally block below closes it on every path,
            // including the early returns.
            iStream = new FileInputStream(pathName);
            
            properties.loadFromXML(iStream);
            String maxServer = properties.getProperty("syslog.server.max.number");
            if (maxServer == null || maxServer.isEmpty()) {
                return SYSLOG_SERVERMAX_NUMBER;
            }else{
                // A value that is not a decimal integer makes parseInt throw
                // NumberFormatException, which neither catch handles, so it reaches the caller; a
                // negative or zero value is returned as it is.
                return Integer.parseInt(maxServer);
            }
        } catch (FileNotFoundException e) {
            LOGGER.error("FileInputStream is  error.");
        } catch (IOException e) {
            LOGGER.error("xml load data is error.");
        }finally{
            try {
                if (null != iStream) {
                    iStream.close();
                }
            } catch (IOException e) {
                LOGGER.error("InputStream close is error.");
            }
        }
        return SYSLOG_SERVERMAX_NUMBER;
    }
}
