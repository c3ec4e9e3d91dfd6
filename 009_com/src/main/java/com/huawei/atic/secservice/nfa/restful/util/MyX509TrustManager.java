package com.huawei.atic.secservice.nfa.restful.util;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks the certificates of the devices that the platform calls over HTTPS against the trust
 * store of this JVM (javax.net.ssl.trustStore, else the JDK's cacerts). A certificate that it
 * does not trust fails with the message "certificate is illegal", which the HTTPS clients report.
 */
public final class MyX509TrustManager implements X509TrustManager {
    private final X509TrustManager trustManager;

    private MyX509TrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                found = (X509TrustManager) tm;
            }
        }
        trustManager = found;
    }

    /**
     * @return a trust manager over the trust store as the JVM names it now (the platform names its own as it
     *         publishes its RMI services, after the first calls of its threads)
     */
    public static MyX509TrustManager getInstance() throws NoSuchAlgorithmException {
        try {
            return new MyX509TrustManager();
        } catch (KeyStoreException e) {
            throw new NoSuchAlgorithmException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            trustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            throw new CertificateException("certificate is illegal", e);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            trustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            throw new CertificateException("certificate is illegal", e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return trustManager.getAcceptedIssuers();
    }
}
