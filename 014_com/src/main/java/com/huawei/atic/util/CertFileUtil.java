/*
 * Loads two certificate property files from a cert directory. Each entry whose key ends in .path
 * and whose value begins with "/" is rewritten by prefixing the runtime path from AticInstallUtil.
 * The no-argument loaders take the directory from getCertPath, which is LegoRuntime/cert under
 * that runtime path. Errors are printed, not thrown: callers always get a Properties object, which
 * is empty or partly filled when reading failed.
 */
package com.huawei.atic.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

/**
 * This class defines certificate file operations.
 */
public final class CertFileUtil
{

    private static final CertFileUtil INSTANCE = new CertFileUtil();


    /**
     * 构造函数.
     */
    private CertFileUtil()
    {

    }


    /**
     * 单间模式
     * 
     * @return
     */
    public static CertFileUtil getInstance() {
        return INSTANCE;
    }


    /**
     * legoCertInfo.properties文件中的路径为相对路径，所以需要读出来重新拼装下
     * 
     * @return Properties 属性对象
     */
    public Properties loadLegoCertInfoProperties() {
        // Example: SEC_HOME=/opt/s reads
        // /opt/s/components/atic/LegoRuntime/cert/legoCertInfo.properties.
        return loadLegoCertInfoProperties(getCertPath());
    }


    /**
     * legoCertInfo.properties文件中的路径为相对路径，所以需要读出来重新拼装下
     * 
     * @param certPath
     *            证书路径
     * @return Properties 属性对象
     */
    public Properties loadLegoCertInfoProperties(String certPath) {
        // Read once before the loop, so every rewritten entry gets the same prefix.
        String aticInstallPath = AticInstallUtil.getInstance().getAticInstallPath();
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            String path = certPath + File.separator + "legoCertInfo.properties";
            inputStream = new FileInputStream(path);
            properties.load(inputStream);
            // entrySet is a live view of the Properties, so setValue below changes the returned
            // object in place.
            Set<Entry<Object, Object>> entrySets = properties.entrySet();
            for (Entry<Object, Object> entry : entrySets) {
                // Example: key server.path with value /cert/a.jks becomes the runtime path
                // followed by /cert/a.jks. Values without a leading slash, and keys not ending in
                // .path, keep the value as read.
                if (entry.getKey().toString().endsWith(".path")
                        && entry.getValue().toString().startsWith("/")) {
                    // 将legoCertInfo.properties中配置的证书路径从相对路径改为绝对路径
                    entry.setValue(aticInstallPath + entry.getValue().toString());
                }
            }
        } catch (IOException e) {
            // A missing or unreadable file leaves the set empty or partly loaded. The trace goes
            // to standard error, and the method still returns.
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    // Closing runs whether or not loading succeeded. A close failure is only
                    // printed and does not change the returned set.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return properties;

    }


    /**
     * cacerts.properties文件中的路径为相对路径，所以需要读出来重新拼装下
     * 
     * @return Properties 属性对象
     */
    public Properties loadCacertsProperties() {
        return loadCacertsProperties(getCertPath());
    }


    /**
     * cacerts.properties文件中的路径为相对路径，所以需要读出来重新拼装下
     * 
     * @param certPath
     *            证书路径
     * @return Properties 属性对象
     */
    public Properties loadCacertsProperties(String certPath) {
        // Follows the same steps as loadLegoCertInfoProperties, but reads cacerts.properties
        // instead.
        String aticInstallPath = AticInstallUtil.getInstance().getAticInstallPath();
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            String path = certPath + File.separator + "cacerts.properties";
            inputStream = new FileInputStream(path);
            properties.load(inputStream);
            Set<Entry<Object, Object>> entrySets = properties.entrySet();
            for (Entry<Object, Object> entry : entrySets) {
                // Only keys ending in .path whose values start with "/" are prefixed. All other
                // entries keep the value as read.
                if (entry.getKey().toString().endsWith(".path")
                        && entry.getValue().toString().startsWith("/")) {
                    // 将cacerts.properties中配置的证书路径从相对路径改为绝对路径
                    entry.setValue(aticInstallPath + entry.getValue().toString());
                }
            }
        } catch (IOException e) {
            // Failures are printed, not thrown, so callers cannot tell a missing file from a file
            // with no entries.
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return properties;

    }


    /**
     * 取得ATIC安装目录cert目录的全路径.
     * 
     * @return ATIC安装目录cert目录的全路径
     */
    public String getCertPath() {
        // With both environment variables unset, this is the default directory followed by
        // Runtime, LegoRuntime and cert.
        String aticInstallPath = AticInstallUtil.getInstance().getAticInstallPath();
        String path = aticInstallPath + File.separator + "LegoRuntime" + File.separator + "cert";
        return path;
    }

}
