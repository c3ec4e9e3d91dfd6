/*
 * Builds and caches a TLSv1.2 SSLContext and its socket factory for a syslog client, from a JKS
 * key store and a JKS trust store. getSsf() is the entry point: it returns the cached factory or
 * calls getSSLContext(), which returns the cached context if there is one. Store paths and the key
 * store password can be set beforehand through the setters. Any value still null falls back to a
 * file under the collector install path's cert folder, or to a password taken from the collector
 * cert properties through AticDataProtector.sdpDecryptInitData. All this state lives in the single
 * shared instance, so setters matter only before the first successful build.
 */
package com.huawei.secsyslog;

import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.log4j.Logger;

public class TcpSysLogClientUtil extends Thread {
    private static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();

    private static final TcpSysLogClientUtil INSTANCE = new TcpSysLogClientUtil();

    /**
     * Assigned only inside getSSLContext(); once set, later calls return it without reloading
     * either store.
     */
    private SSLContext context = null;

    private SSLSocketFactory ssf = null;

    private String keystorePath = null;

    /**
     * Once filled from the properties, the value is kept in this field, so that lookup runs only
     * on the first call that needs it.
     */
    private StringBuffer keystorePass = null;

    private String truststorePath = null;

    private StringBuffer truststorePass = null;

    public static TcpSysLogClientUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null when no context could be built. The factory is cached only on success, so a
     * later call retries the whole build.
     */
    public SSLSocketFactory getSsf() {
        if (null != ssf) {
            return ssf;
        }
        LOGGER.debug("SysLogClient-enter tcp workflow");
        SSLContext sslContext = getSSLContext();
        if (null == sslContext) {
            LOGGER.error("SysLogClient-getSSLContext() is null, SysLogClient will exit!");
            interrupt();
            return null;
        }
        ssf = sslContext.getSocketFactory();
        return ssf;
    }

    /**
     * Each store path and password is resolved on its own: a value given through a setter wins,
     * otherwise the default is used.
     */
    public SSLContext getSSLContext() {
        LOGGER.info("SysLogClient-enter getSSLContext!");
        InputStream kis = null;
        InputStream tis = null;
        if (null != context) {
            return context;
        }

        try {
            Properties properties = CommonUtil.loadCollectorCertInfoProperties();
            if (null == keystorePath) {
                // For example, an install path of /opt/c gives /opt/c/cert/collector_keystore on a
                // system whose separator is '/'.
                kis = new FileInputStream(
                        AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "cert" + File.separator + "collector_keystore");
                LOGGER.info("SysLogClient-keystorePath is null, default keystorePath will be use!");
            } else {
                kis = new FileInputStream(keystorePath);
            }

            if (null == keystorePass) {
                keystorePass = AticDataProtector.sdpDecryptInitData(properties.getProperty("keystore.collector.password"));
                LOGGER.info("SysLogClient-keystorePass is null, default keystorePass will be use!");
                // The key store stream is already open when this early return is taken; the
                // finally block still closes it.
                if (null == keystorePass) {
                    LOGGER.error("SysLogClient-sdpDecryptLocal failed");
                    interrupt();
                    return null;
                }
            }
            if (null == truststorePath) {
                tis = new FileInputStream(AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "cert" + File.separator
                        + "third_truststore");
                LOGGER.info("SysLogClient-truststorePath is null, default truststorePath will be use!");
            } else {
                tis = new FileInputStream(truststorePath);
            }
            if (null == truststorePass) {
                truststorePass = AticDataProtector.sdpDecryptInitData(properties.getProperty("truststore.third.password"));
                LOGGER.info("SysLogClient-truststorePass is null, default truststorePass will be use!");
                if (null == truststorePass) {
                    LOGGER.error("SysLogClient-sdpDecryptLocal failed");
                    interrupt();
                    return null;
                }
            }
            KeyStore ks = KeyStore.getInstance("JKS");
            // The same password opens the store and, at kmf.init, recovers its private keys, so
            // each key entry must be protected by the store password.
            ks.load(kis, keystorePass.toString().toCharArray());
            LOGGER.debug("SysLogClient-will run KeyManagerFactory");
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            LOGGER.debug("SysLogClient-kmf getInstance success");
            kmf.init(ks, keystorePass.toString().toCharArray());

            KeyStore ts = KeyStore.getInstance("JKS");
            ts.load(tis, truststorePass.toString().toCharArray());
            LOGGER.debug("SysLogClient-will run TrustManagerFactory");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
            LOGGER.debug("SysLogClient-tmf getInstance success");
            // The trust store password is needed only to load the store; the trust manager factory
            // takes the loaded store alone.
            tmf.init(ts);
            TrustManager[] tm = tmf.getTrustManagers();
            context = SSLContext.getInstance("TLSv1.2");
            // A null SecureRandom lets JSSE pick its default randomness source.
            context.init(kmf.getKeyManagers(), tm, null);

        } catch (FileNotFoundException e) {
            // Exceptions are logged, not rethrown. If one is thrown before the context is created,
            // this method returns null.
            LOGGER.error("SysLogClient-getSSLContext FileNotFoundException error.", e);
        } catch (IOException e) {
            LOGGER.error("SysLogClient-getSSLContext IO error.", e);
        } catch (KeyStoreException e) {
            LOGGER.error("SysLogClient-getSSLContext KeyStoreException error.", e);
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error("SysLogClient-getSSLContext NoSuchAlgorithmException error.", e);
        } catch (CertificateException e) {
            LOGGER.error("SysLogClient-getSSLContext CertificateException error.", e);
        } catch (UnrecoverableKeyException e) {
            LOGGER.error("SysLogClient-getSSLContext UnrecoverableKeyException error.", e);
        } catch (KeyManagementException e) {
            LOGGER.error("SysLogClient-getSSLContext KeyManagementException error.", e);
        } finally {
            // Both streams are closed on every path, including the early returns taken when a
            // password lookup gives null.
            closeStream(tis);
            closeStream(kis);
        }
        return context;
    }

    /**
     * A close failure is logged and swallowed, so a failure on the first stream does not stop the
     * second from being closed.
     */
    private static void closeStream(InputStream is) {
        if (null != is) {
            try {
                is.close();
            } catch (IOException e) {
                LOGGER.error("SysLogClient-closeStream", e);
            }
        }
    }

    public void setKeystorePath(String keystorePath) {
        this.keystorePath = keystorePath;
    }

    public void setKeystorePass(StringBuffer keystorePass) {
        this.keystorePass = keystorePass;
    }

    public String getTruststorePath() {
        return truststorePath;
    }

    public void setTruststorePath(String truststorePath) {
        this.truststorePath = truststorePath;
    }
}
