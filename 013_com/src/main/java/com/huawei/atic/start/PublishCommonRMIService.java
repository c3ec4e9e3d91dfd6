/*
 * Registers four RMI services with the shared AticRmiServiceRegisterUtil instance while the
 * singleton is being constructed. Three of them build their implementation from the registry's
 * service port and its client and server socket factories. The fourth publishes the alarm
 * implementation under a second name by delegating to the third.
 */
package com.huawei.atic.start;

import com.hs.atic.rmi.impl.DualHostSwitchServiceImpl;
import com.hs.atic.rmi.impl.HeartBeatServiceImpl;
import com.hs.atic.rmi.impl.SecneNotifyAlarmServiceImpl;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

public class PublishCommonRMIService {

	/**
	 * Private so that the holder class is the only creator, which means registration runs only
	 * once.
	 */
	private PublishCommonRMIService() {
		init();
	}

	private void init(){
		final AticRmiServiceRegisterUtil rmiServiceRegisterUtil = AticRmiServiceRegisterUtil.getInstance();

		final AticRmiService<DualHostSwitchServiceImpl> ipStateRmiService = new DualHostSwitchAticRmiService(rmiServiceRegisterUtil);
		rmiServiceRegisterUtil.addService(ipStateRmiService );

		// the collectors' heartbeat and their own alarms, under the names they look up
		rmiServiceRegisterUtil.addService(new AbstractAticRmiService<HeartBeatServiceImpl>() {
			public String getServiceName() {
				return "HeartBeatService";
			}

			@Override
			protected HeartBeatServiceImpl createService() throws Exception {
				return new HeartBeatServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
					rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
			}
		});
		// Kept in a local variable so that the PacketNotifyAlarmService entry below can hand out
		// this same service object instead of creating its own.
		final AticRmiService<SecneNotifyAlarmServiceImpl> secneAlarmService =
			new AbstractAticRmiService<SecneNotifyAlarmServiceImpl>() {
				public String getServiceName() {
					return "SecneNotifyAlarmService";
				}

				@Override
				protected SecneNotifyAlarmServiceImpl createService() throws Exception {
					return new SecneNotifyAlarmServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
						rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
				}
			};
		rmiServiceRegisterUtil.addService(secneAlarmService);
		// Implements AticRmiService directly, so no createService runs here; each getService call
		// is forwarded to secneAlarmService.
		rmiServiceRegisterUtil.addService(new AticRmiService<SecneNotifyAlarmServiceImpl>() {
			public String getServiceName() {
				return "PacketNotifyAlarmService";
			}

			public SecneNotifyAlarmServiceImpl getService() throws Exception {
				return secneAlarmService.getService();
			}
		});
	}

    /**
     * The first call loads the holder class, and that class initialization builds the instance and
     * registers the services.
     */
    public static PublishCommonRMIService getInstance() {
        return PublishCommonRMIServiceHolder.publishCommonRMIService;
    }

    /**
     * The JVM initializes a class only once and under a lock, so concurrent first callers still
     * share a single instance.
     */
    private static class PublishCommonRMIServiceHolder {
        private static PublishCommonRMIService publishCommonRMIService
                = new PublishCommonRMIService();

    }


	private static class DualHostSwitchAticRmiService extends AbstractAticRmiService<DualHostSwitchServiceImpl> {

		/**
		 * The registry passed in at construction; createService reads the port and socket
		 * factories from it.
		 */
		private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

		private DualHostSwitchAticRmiService(final AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
			this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
		}

		public String getServiceName() {
			return "DualHostSwitchService";
		}

		@Override
		protected DualHostSwitchServiceImpl createService() throws Exception {
			return new DualHostSwitchServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
				rmiServiceRegisterUtil.getClientSocketFactory(),  rmiServiceRegisterUtil.getServerSocketFactory());
		}
	}
}
