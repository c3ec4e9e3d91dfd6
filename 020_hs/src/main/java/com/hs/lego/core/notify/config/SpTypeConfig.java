/*
 * Loads an integer spType from spconfig/spTypeConf.properties under the install path's LegoRuntime
 * directory and keeps it in static state for other classes to read. readOver is false while a read
 * runs and true once it ends. LOCK serializes reads, but the getters take no lock.
 */
package com.hs.lego.core.notify.config;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.common.util.ServerVsmUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * SP方式配置
 *
 */

public abstract class SpTypeConfig {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * Guards readSpConfFile so that two reloads never load into config at the same time.
     */
    private static final Object LOCK = new Object();

    //Sp方式配置
    private static int spType;

    /**
     * Becomes true after any finished attempt, successful or not.
     */
    private static boolean readOver = false;

    /**
     * Reused across reloads; Properties.load adds and overwrites keys without clearing old ones,
     * so a spType key removed from the file keeps its last loaded value.
     */
    private static Properties config = new Properties();

    /**
     * 读取Sp方式配置文件
     */
    public static void readSpConfFile() {
        synchronized (LOCK) {
            setReadOver(false);

            FileInputStream fin = null;
            try {
                File file = new File(ServerVsmUtil.getInstallPath()
                        + File.separator + "LegoRuntime" + File.separator);
                String currentPath = file.getAbsolutePath();
                currentPath = currentPath + File.separator + "spconfig" + File.separator + "spTypeConf.properties";

                fin = new FileInputStream(currentPath);

                config.load(fin);

                // A missing key gives "0", so spType becomes 0; a value such as "abc" throws
                // NumberFormatException, which is logged, and spType keeps its previous value.
                String type = config.getProperty("spType", String.valueOf(0));
                spType = Integer.parseInt(type);

            } catch (IOException e) {
                LOGGER.error("readSpConfFile exception.", e);
            } catch (NumberFormatException e) {
                LOGGER.error("NumberFormatException", e);
            } catch (Exception e) {
                LOGGER.error("readSpConfFile exception.", e);
            } finally {
                try {
                    if (null != fin) {
                        fin.close();
                    }
                } catch (IOException e) {
                    LOGGER.error("readSpConfFile close FileInputStream error.");
                }
            }

            // Set even after an exception, so it marks that the attempt has ended, not that it
            // succeeded.
            setReadOver(true);
        }
    }

    public static int getSpType() {
        return spType;
    }

    public static void setSpType(int spType) {
        SpTypeConfig.spType = spType;
    }

    public static boolean isReadOver() {
        return readOver;
    }

    public static void setReadOver(boolean flagReadOver) {
        readOver = flagReadOver;
    }
}
