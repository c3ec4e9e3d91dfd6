/*
 * Lazily built singleton that sets JVM-wide SSL system properties and the RMI server hostname on
 * the first getInstance call. The key store and trust store paths and passwords come from the cert
 * properties file. Passwords go through EncryptData before being set, and any value already set as
 * a system property is kept. The RMI hostname comes from IPUtil and falls back to loopback.
 */
package com.hs.lego.monitor.util;

import com.hs.lego.core.sdk.util.EncryptData;
import com.huawei.atic.util.CertFileUtil;

import java.io.File;
import java.util.Properties;

class EncryptUtil {

    private String aticRmiServiceIp = "127.0.0.1";

    /**
     * Init ssl properties
     */
    private EncryptUtil() {
        this.init();
    }

    private void init() {
        String certPath = CertFileUtil.getInstance().getCertPath();
        Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties(certPath);

        judgeAndSetSystemProperty("javax.net.ssl.keyStore", properties.getProperty("keystore.mc.path", certPath + File.separator + "mc_keystore"));
        judgeEncryptAndSetSystemProperty("javax.net.ssl.keyStorePassword", properties.getProperty("keystore.mc.password"));

        judgeAndSetSystemProperty("javax.net.ssl.trustStore", properties.getProperty("truststore.mc.path", certPath + File.separator + "mc_truststore"));
        judgeEncryptAndSetSystemProperty("javax.net.ssl.trustStorePassword", properties.getProperty("truststore.mc.password"));

        this.aticRmiServiceIp = IPUtil.getInstance().getIp();        
        // An unset nms.server.host reaches here as an empty string, so loopback is used.
        if(null == aticRmiServiceIp || aticRmiServiceIp.isEmpty()){
            this.aticRmiServiceIp = "127.0.0.1";
        }
        // Unlike the SSL properties, this is set every time and replaces any earlier value.
        System.setProperty("java.rmi.server.hostname",aticRmiServiceIp);        
    }

    /**
     * Sets the value only when the property is missing or empty, so values passed at JVM start
     * take precedence.
     */
    private static void judgeAndSetSystemProperty(String key, String defaultValue) {
        if (isEmpty(System.getProperty(key))) {
            System.setProperty(key, defaultValue);
        }
    }

    private static void judgeEncryptAndSetSystemProperty(String key, String defaultValue) {
        if (isEmpty(System.getProperty(key))) {
            System.setProperty(key, EncryptData.getInstanse().decryptInitdata(defaultValue));
        }
    }

    private static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Class initialization of the holder runs once, on first access, so the constructor runs at
     * most once even when callers race.
     */
    private static class EncryptUtilHolder {
        private static EncryptUtil encryptUtil = new EncryptUtil();
    }

    public static EncryptUtil getInstance() {
        return EncryptUtilHolder.encryptUtil;
    }

    public String getAticRmiServiceIp(){
        return aticRmiServiceIp;
    }
}
