package com.huawei.atic.rmi;

import static org.junit.Assert.assertEquals;

import com.hs.lego.core.sdk.util.EncryptData;
import com.hs.lego.web.WebPlatform;
import com.huawei.atic.util.CertFileUtil;

import java.io.File;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;

/**
 * The platform's RMI registry on 11098 answers over TLS with the key of the mc key store that
 * legoCertInfo.properties names, although the JVM's default SSL context was made before the
 * publish (WebPlatform makes it first, as Maven's JVM does under bin/web.sh).
 */
public class PlatformRmiTlsTest {
    @Test
    public void registryPresentsTheMcCertificate() throws Exception {
        WebPlatform.get();
        Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties();
        char[] password = EncryptData.getInstanse().decryptInitdata(properties.getProperty("keystore.mc.password"))
            .toCharArray();
        KeyStore keys = KeyStore.getInstance(new File(properties.getProperty("keystore.mc.path")), password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trust.getTrustManagers(), null);
        try (SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket("127.0.0.1", 11098)) {
            socket.startHandshake();
            assertEquals(keys.getCertificate("mc"), socket.getSession().getPeerCertificates()[0]);
        }
    }
}
