/*
 * Registers ten RMI service wrappers with the shared AticRmiServiceRegisterUtil, once, when the
 * singleton is first requested. Each nested wrapper extends AbstractAticRmiService for one
 * implementation type, keeps the util passed to it, returns a fixed service name, and builds its
 * implementation in createService from the util's port and its client and server socket factories.
 * init only constructs the wrappers and calls addService on each. Building the implementations is
 * left to whatever calls createService.
 */
package com.huawei.atic.policy.rmi.registry;

import com.hs.atic.rmi.hcc.impl.HccAttackDataServiceImpl;
import com.hs.atic.rmi.impl.BizInfoServiceImpl;
import com.hs.atic.rmi.impl.DevZoneMapServiceImpl;
import com.hs.atic.rmi.impl.DevcBizMapServiceImpl;
import com.hs.atic.rmi.impl.GetLocationDevServiceImpl;
import com.hs.atic.rmi.impl.GetMssConfRmiServiceImpl;
import com.hs.atic.rmi.impl.StreamMonitorAlarmHandlerServiceImpl;
import com.hs.atic.rmi.impl.StreamMonitorRuleManagementServiceImpl;
import com.hs.atic.rmi.impl.ZoneConfServiceRmiImpl;
import com.hs.atic.rmi.impl.ZoneNotifyAlarmServiceImpl;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

public class PublishZoneRMIService {
    /**
     * Registration runs inside the private constructor, so it happens once, when the holder class
     * creates the instance; init is private and is called from nowhere else.
     */
    private PublishZoneRMIService() {
        init();
    }

    private void init() {
        // The same util instance is both the registry each wrapper is added to and the source each
        // wrapper later reads its port and socket factories from.
        AticRmiServiceRegisterUtil rmiServiceRegisterUtil = AticRmiServiceRegisterUtil.getInstance();

        // Wrappers are added in a fixed order: BizInfo, DevcBizMap, DevZoneMap, GetLocationDev,
        // GetMssConf, ZoneConf, ZoneNotifyAlarm, HccAttackData, StreamMonitorRuleManagement, then
        // StreamMonitorAlarm.
        AticRmiService<BizInfoServiceImpl> bizInfoService = new BizInfoRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(bizInfoService);

        AticRmiService<DevcBizMapServiceImpl> devcBizMapService = new DevcBizMapRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(devcBizMapService);

        AticRmiService<DevZoneMapServiceImpl> devZoneMapService = new DevZoneMapRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(devZoneMapService);

        AticRmiService<GetLocationDevServiceImpl> getLocationDevService =
                new GetLocationDevRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(getLocationDevService);

        AticRmiService<GetMssConfRmiServiceImpl> getMssConfRmiService = new GetMssConfRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(getMssConfRmiService);

        AticRmiService<ZoneConfServiceRmiImpl> zoneConfService = new ZoneConfRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(zoneConfService);

        AticRmiService<ZoneNotifyAlarmServiceImpl> zoneNotifyAlarmService =
                new ZoneNotifyAlarmRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(zoneNotifyAlarmService);


        // Adding a service takes a new wrapper class below plus a construct-and-add pair here; a
        // wrapper class that is never added here is not registered by this class.
        AticRmiService<HccAttackDataServiceImpl> hccAttackDataServiceImpl =
                new HccAttackDataRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(hccAttackDataServiceImpl);


        AticRmiService<StreamMonitorRuleManagementServiceImpl> streamMonitorRuleManagementServiceImpl =
                new StreamMonitorRuleManagementRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(streamMonitorRuleManagementServiceImpl);

        AticRmiService<StreamMonitorAlarmHandlerServiceImpl> streamMonitorAlarmRMIServiceImpl =
                new StreamMonitorAlarmRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(streamMonitorAlarmRMIServiceImpl);
    }

    /**
     * Returns the instance created by the holder. The first call triggers the holder's class
     * initialisation and with it the whole registration in init.
     */
    public static PublishZoneRMIService getInstance() {
        return PublishZoneRMIServiceHolder.publishZoneRMIService;
    }

    private static class PublishZoneRMIServiceHolder {
        /**
         * The JVM initialises the holder class at most once and on first use, so concurrent first
         * calls still see one instance without explicit locking. If init throws, the first
         * getInstance fails with ExceptionInInitializerError and later calls fail with
         * NoClassDefFoundError.
         */
        private static PublishZoneRMIService publishZoneRMIService = new PublishZoneRMIService();
    }

    /**
     * Wraps BizInfoServiceImpl. Every wrapper below follows this shape and differs only in the
     * implementation type it builds and the name it returns.
     */
    private static class BizInfoRMIService extends AbstractAticRmiService<BizInfoServiceImpl> {
        /**
         * Kept so that createService reads the port and socket factories when it runs, not when
         * the wrapper is built.
         */
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private BizInfoRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        /**
         * The name is a hand-written string, not derived from the class, so renaming a class
         * leaves it unchanged.
         */
        public String getServiceName() {
            return "BizInfoService";
        }

        /**
         * Builds a new BizInfoServiceImpl on each call, passing the util's current port and its
         * client and server socket factories. The throws clause lets any failure from that
         * constructor pass to the caller.
         */
        @Override
        protected BizInfoServiceImpl createService() throws Exception {
            return new BizInfoServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    private static class DevZoneMapRMIService extends AbstractAticRmiService<DevZoneMapServiceImpl> {
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private DevZoneMapRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName() {
            return "DevZoneMapService";
        }

        @Override
        protected DevZoneMapServiceImpl createService() throws Exception {
            return new DevZoneMapServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    private static class GetLocationDevRMIService extends AbstractAticRmiService<GetLocationDevServiceImpl> {
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private GetLocationDevRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName() {
            return "GetLocationDevService";
        }

        @Override
        protected GetLocationDevServiceImpl createService() throws Exception {
            return new GetLocationDevServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    private static class GetMssConfRMIService extends AbstractAticRmiService<GetMssConfRmiServiceImpl> {
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private GetMssConfRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        /**
         * This name keeps the Rmi part of the implementation class name, unlike ZoneConfService,
         * which drops both Rmi and Impl.
         */
        public String getServiceName() {
            return "GetMssConfRmiService";
        }

        @Override
        protected GetMssConfRmiServiceImpl createService() throws Exception {
            return new GetMssConfRmiServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    private static class DevcBizMapRMIService extends AbstractAticRmiService<DevcBizMapServiceImpl> {
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private DevcBizMapRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName() {
            return "DevcBizMapService";
        }

        @Override
        protected DevcBizMapServiceImpl createService() throws Exception {
            return new DevcBizMapServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    private static class ZoneConfRMIService extends AbstractAticRmiService<ZoneConfServiceRmiImpl> {
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private ZoneConfRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        /**
         * ZoneConfServiceRmiImpl is named ZoneConfService here, dropping both the Rmi part and the
         * Impl suffix.
         */
        public String getServiceName() {
            return "ZoneConfService";
        }

        @Override
        protected ZoneConfServiceRmiImpl createService() throws Exception {
            return new ZoneConfServiceRmiImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    private static class ZoneNotifyAlarmRMIService extends AbstractAticRmiService<ZoneNotifyAlarmServiceImpl> {
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private ZoneNotifyAlarmRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName() {
            return "ZoneNotifyAlarmService";
        }

        @Override
        protected ZoneNotifyAlarmServiceImpl createService() throws Exception {
            return new ZoneNotifyAlarmServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    /**
     * HccAttackDataServiceImpl comes from the rmi.hcc.impl package rather than rmi.impl like the
     * others, but it is wrapped and created the same way.
     */
    private static class HccAttackDataRMIService extends AbstractAticRmiService<HccAttackDataServiceImpl> {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private HccAttackDataRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName() {
            return "HccAttackDataService";
        }

        @Override
        protected HccAttackDataServiceImpl createService() throws Exception {
            return new HccAttackDataServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    /**
     * Built from the same util port and socket factories as every other wrapper here, so all ten
     * services share one port setting and one pair of socket factories.
     */
    private static class StreamMonitorRuleManagementRMIService
            extends AbstractAticRmiService<StreamMonitorRuleManagementServiceImpl> {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private StreamMonitorRuleManagementRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName() {
            return "StreamMonitorRuleManagementService";
        }

        @Override
        protected StreamMonitorRuleManagementServiceImpl createService() throws Exception {
            return new StreamMonitorRuleManagementServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    private static class StreamMonitorAlarmRMIService
            extends AbstractAticRmiService<StreamMonitorAlarmHandlerServiceImpl> {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private StreamMonitorAlarmRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        /**
         * The class name says StreamMonitorAlarm, but the returned name is
         * StreamMonitorAlarmHandlerService, which matches the implementation class instead.
         */
        public String getServiceName() {
            return "StreamMonitorAlarmHandlerService";
        }

        /**
         * As with every createService here, a new implementation is constructed on each call, and
         * this wrapper stores no reference to what it returns.
         */
        @Override
        protected StreamMonitorAlarmHandlerServiceImpl createService() throws Exception {
            return new StreamMonitorAlarmHandlerServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

}
