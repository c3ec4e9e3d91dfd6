package com.huawei.atic.rmi;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.EncryptData;
import com.huawei.atic.util.CertFileUtil;

import java.io.File;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.security.KeyStore;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Publishes the platform's RMI services: the parts hand their services in with addService, and at
 * start publishAllRmiService creates the registry on the platform's RMI port over TLS and binds
 * each service under its name. The services are exported on the same port with the same socket
 * factories. The TLS key and trust stores are the "mc" stores of legoCertInfo.properties: they
 * make the JVM's default SSL context, which the socket factories use, and the javax.net.ssl
 * properties name them unless they are already set.
 */
public final class AticRmiServiceRegisterUtil {
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private static final AticRmiServiceRegisterUtil INSTANCE = new AticRmiServiceRegisterUtil();

    private static final int ATIC_RMI_PORT = 11098;

    private final List<AticRmiService<?>> services = new CopyOnWriteArrayList<AticRmiService<?>>();

    private ClientSocketFactory clientSocketFactory;

    private ServerSocketFactory serverSocketFactory;

    private Registry registry;

    private AticRmiServiceRegisterUtil() {
    }

    public static AticRmiServiceRegisterUtil getInstance() {
        return INSTANCE;
    }

    public void addService(AticRmiService<?> service) {
        services.add(service);
    }

    public int getAticRmiServicePort() {
        return ATIC_RMI_PORT;
    }

    public ClientSocketFactory getClientSocketFactory() {
        return clientSocketFactory;
    }

    public ServerSocketFactory getServerSocketFactory() {
        return serverSocketFactory;
    }

    /**
     * Creates the registry and binds every service handed in so far; a service that fails to
     * export is logged and left out.
     */
    public synchronized void publishAllRmiService() throws Exception {
        if (null == registry) {
            setSslStores();
            clientSocketFactory = new ClientSocketFactory(true);
            serverSocketFactory = new ServerSocketFactory(System.getProperty("java.rmi.server.hostname"),
                    new String[] {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_RSA_WITH_AES_256_CBC_SHA256"},
                    new String[] {"TLSv1.2"}, false);
            registry = LocateRegistry.createRegistry(ATIC_RMI_PORT, clientSocketFactory, serverSocketFactory);
        }
        for (AticRmiService<?> service : services) {
            try {
                registry.rebind(service.getServiceName(), service.getService());
                LOG.info("rmi service published: " + service.getServiceName());
            } catch (Exception e) {
                LOG.error("rmi service not published: " + service.getServiceName(), e);
            }
        }
    }

    /**
     * The default SSL context is fixed at its first use, which may come before the publish (Maven's
     * JVM under tomcat7:run-war-only makes it early), so it is made anew from the mc stores.
     */
    private static void setSslStores() throws Exception {
        String certPath = CertFileUtil.getInstance().getCertPath();
        Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties(certPath);
        String keyStore = properties.getProperty("keystore.mc.path", certPath + File.separator + "mc_keystore");
        String keyPassword = EncryptData.getInstanse().decryptInitdata(properties.getProperty("keystore.mc.password"));
        String trustStore = properties.getProperty("truststore.mc.path", certPath + File.separator + "mc_truststore");
        String trustPassword = EncryptData.getInstanse().decryptInitdata(
                properties.getProperty("truststore.mc.password"));
        setIfUnset("javax.net.ssl.keyStore", keyStore);
        setIfUnset("javax.net.ssl.keyStorePassword", keyPassword);
        setIfUnset("javax.net.ssl.trustStore", trustStore);
        setIfUnset("javax.net.ssl.trustStorePassword", trustPassword);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(new File(keyStore), keyPassword.toCharArray()), keyPassword.toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(KeyStore.getInstance(new File(trustStore), trustPassword.toCharArray()));
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        SSLContext.setDefault(context);
    }

    private static void setIfUnset(String key, String value) {
        String current = System.getProperty(key);
        if ((null == current || current.isEmpty()) && null != value) {
            System.setProperty(key, value);
        }
    }
}
