package com.huawei.atic.start;

import com.hs.atic.rmi.impl.DualHostSwitchServiceImpl;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

public class PublishCommonRMIService {

	private PublishCommonRMIService() {
		init();
	}

	private void init(){
		final AticRmiServiceRegisterUtil rmiServiceRegisterUtil = AticRmiServiceRegisterUtil.getInstance();

		final AticRmiService<DualHostSwitchServiceImpl> ipStateRmiService = new DualHostSwitchAticRmiService(rmiServiceRegisterUtil);
		rmiServiceRegisterUtil.addService(ipStateRmiService );
	}

    public static PublishCommonRMIService getInstance() {
        return PublishCommonRMIServiceHolder.publishCommonRMIService;
    }

    /**
     * The holder class is loaded only on the first getInstance call, so registration runs once,
     * lazily, with class-initialisation locking.
     */
    private static class PublishCommonRMIServiceHolder {
        private static PublishCommonRMIService publishCommonRMIService
                = new PublishCommonRMIService();

    }


	private static class DualHostSwitchAticRmiService extends AbstractAticRmiService<DualHostSwitchServiceImpl> {

		private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

		private DualHostSwitchAticRmiService(final AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
			this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
		}

		public String getServiceName() {
			return "DualHostSwitchService";
		}

		@Override
		protected DualHostSwitchServiceImpl createService() throws Exception {
			// Port and socket factories are read from the shared register utility when the service
			// is created, not when this wrapper is constructed.
			return new DualHostSwitchServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
				rmiServiceRegisterUtil.getClientSocketFactory(),  rmiServiceRegisterUtil.getServerSocketFactory());
		}
	}
}
