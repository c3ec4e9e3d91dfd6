/*
 * Registers the portal's RMI service once by using the holder idiom. The first getInstance call
 * loads the nested holder class, whose static initializer runs the private constructor. The JVM's
 * class-initialization locking ensures this happens a single time, even when calls arrive
 * concurrently. The constructor's init step wraps AticPortalRmiImpl in a service descriptor and
 * hands it to the shared AticRmiServiceRegisterUtil.
 */
package com.huawei.portal.rmi;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;
import com.huawei.portal.rmi.impl.AticPortalRmiImpl;

public class PublishPortalRMIService {
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_PORTAL);

    private PublishPortalRMIService() {
        init();
    }

    private static class PublishPortalRMIServiceHolder {
        private static PublishPortalRMIService publishPortalRMIService = new PublishPortalRMIService();
    }

    private void init() {
        LOG.debug("Init PublishPortalRMIService!");
        AticRmiServiceRegisterUtil rmiServiceRegisterUtil = AticRmiServiceRegisterUtil.getInstance();

        AticRmiService<AticPortalRmiImpl> aticPortalRmiImpl = new AticPortalRmiService(rmiServiceRegisterUtil);

        rmiServiceRegisterUtil.addService(aticPortalRmiImpl);
    }

    /**
     * Supplies the service name and a factory for the implementation. The constructor only stores
     * the register util, and the AticPortalRmiImpl is built from that util's port and its client
     * and server socket factories only when createService is invoked.
     */
    private static class AticPortalRmiService extends AbstractAticRmiService<AticPortalRmiImpl> {
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private AticPortalRmiService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName() {
            return "aticPortalRmiService";
        }

        @Override
        protected AticPortalRmiImpl createService() throws Exception {
            return new AticPortalRmiImpl(rmiServiceRegisterUtil.getAticRmiServicePort(), rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    public static PublishPortalRMIService getInstance() {
        return PublishPortalRMIServiceHolder.publishPortalRMIService;
    }
}
