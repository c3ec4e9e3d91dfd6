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
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Publishes the platform's RMI services: the parts hand their services in with addService, and at
 * start publishAllRmiService creates the registry on the platform's RMI port over TLS and binds
 * each service under its name. The services are exported on the same port with the same socket
 * factories. The TLS key and trust stores are the "mc" stores of legoCertInfo.properties, unless
 * the javax.net.ssl properties are already set.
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

    private static void setSslStores() {
        String certPath = CertFileUtil.getInstance().getCertPath();
        Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties(certPath);
        setIfUnset("javax.net.ssl.keyStore",
                properties.getProperty("keystore.mc.path", certPath + File.separator + "mc_keystore"));
        setIfUnset("javax.net.ssl.keyStorePassword",
                EncryptData.getInstanse().decryptInitdata(properties.getProperty("keystore.mc.password")));
        setIfUnset("javax.net.ssl.trustStore",
                properties.getProperty("truststore.mc.path", certPath + File.separator + "mc_truststore"));
        setIfUnset("javax.net.ssl.trustStorePassword",
                EncryptData.getInstanse().decryptInitdata(properties.getProperty("truststore.mc.password")));
    }

    private static void setIfUnset(String key, String value) {
        String current = System.getProperty(key);
        if ((null == current || current.isEmpty()) && null != value) {
            System.setProperty(key, value);
        }
    }
}
