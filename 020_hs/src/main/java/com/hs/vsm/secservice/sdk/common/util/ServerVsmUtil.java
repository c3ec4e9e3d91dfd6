package com.hs.vsm.secservice.sdk.common.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.atic.util.CertFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Enumeration;

/**
 * The server's install folder and its certificate files (LegoRuntime/cert under it).
 */
public final class ServerVsmUtil {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    private static final ServerVsmUtil INSTANCE = new ServerVsmUtil();

    private static final String ANALYSIS_FAILED = "Analysis failed.";

    private ServerVsmUtil() {
    }

    public static ServerVsmUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @return the folder that holds LegoRuntime
     */
    public static String getInstallPath() {
        return AticInstallUtil.getInstance().getAticInstallPath();
    }

    /**
     * @return the encrypted password of the third-party truststore, or null when it is not set
     */
    public String getThridCertPwdFromCfg() {
        return CertFileUtil.getInstance().loadLegoCertInfoProperties().getProperty("truststore.third.password");
    }

    /**
     * @return the content of LegoRuntime/cert/fileName, empty when there is no such file
     */
    public byte[] getFileBytes(String fileName) {
        File file = new File(getInstallPath() + File.separator + "LegoRuntime" + File.separator + "cert",
            fileName);
        if (!file.isFile()) {
            LOGGER.error("file not exist or is directory");
            return new byte[0];
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            LOGGER.error("read file error", e);
            return new byte[0];
        }
    }

    /**
     * @return one line per certificate of the JKS store: alias, subject, issuer, serial number
     *         and validity; "Analysis failed." when the store can not be read with the password
     */
    public String printKeystoreInfo(String path, String password) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder info = new StringBuilder();
        try (InputStream in = new FileInputStream(path)) {
            KeyStore store = KeyStore.getInstance("JKS");
            store.load(in, null == password ? new char[0] : password.toCharArray());
            Enumeration<String> aliases = store.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                Certificate cert = store.getCertificate(alias);
                if (!(cert instanceof X509Certificate)) {
                    continue;
                }
                X509Certificate x509 = (X509Certificate) cert;
                info.append("Alias: ").append(alias).append("<br>");
                info.append("Owner: ").append(x509.getSubjectX500Principal().getName()).append("<br>");
                info.append("Issuer: ").append(x509.getIssuerX500Principal().getName()).append("<br>");
                info.append("Serial number: ").append(x509.getSerialNumber().toString(16)).append("<br>");
                info.append("Valid from: ").append(format.format(x509.getNotBefore())).append(" until: ")
                    .append(format.format(x509.getNotAfter())).append("<br><br>");
            }
        } catch (IOException | GeneralSecurityException e) {
            LOGGER.error("parse keystore error");
            return ANALYSIS_FAILED;
        }
        return info.toString();
    }
}
