package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.common.ServicePair;
import com.hs.vsm.secservice.ddos.service.data.ZoneDeployResult;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;

import java.util.List;
import java.util.Map;

/**
 * Deploys the features of each zone on one device, in order, and writes the results per zone and feature: a
 * feature fails when the device answers one of its commands with an error or cannot be reached; the zone
 * is deployed on the device when all its features are. The first failure's message key goes to the error
 * details (lego.err.CODE, with the device's answer as parameter, or an empty one when it gave none).
 */
public class ZoneDeployThread implements Runnable {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /** message key of a command the device refused */
    static final String CMD_FAILED = "lego.err.630005";

    private LogicDev logicDev;

    private Map<Long, List<IFeature>> zoneFeatures;

    private ProgressBar progressBar;

    private ZoneDeployResult result;

    private Map<ServicePair, List<FeaturePair>> servicePairToFeaturePairMap;

    public ZoneDeployThread(LogicDev logicDev, Map<Long, List<IFeature>> zoneFeatures, ProgressBar progressBar,
        ZoneDeployResult result) {
        this.logicDev = logicDev;
        this.zoneFeatures = zoneFeatures;
        this.progressBar = progressBar;
        this.result = result;
    }

    public void setServicePairToFeaturePairMap(Map<ServicePair, List<FeaturePair>> servicePairToFeaturePairMap) {
        this.servicePairToFeaturePairMap = servicePairToFeaturePairMap;
    }

    @Override
    public void run() {
        Long deviceId = logicDev.getDeviceId();
        for (Map.Entry<Long, List<IFeature>> zone : zoneFeatures.entrySet()) {
            ZonePair zonePair = new ZonePair(deviceId, zone.getKey());
            boolean zoneOk = true;
            for (IFeature feature : zone.getValue()) {
                boolean ok;
                try {
                    ok = !refused(feature.doDeploy(logicDev, result), zonePair);
                } catch (LegoCheckedException e) {
                    LOGGER.error("deploy " + feature.getFeatureType() + " of zone " + zone.getKey() + " on device "
                        + deviceId + " failed: " + e.getErrorCode());
                    if (!result.getErrorDetail().containsKey(zonePair)) {
                        result.getErrorDetail().put(zonePair, "lego.err." + e.getErrorCode());
                        result.getErrorParams().put(zonePair, "");
                    }
                    ok = false;
                } catch (RuntimeException e) {
                    LOGGER.error("deploy " + feature.getFeatureType() + " of zone " + zone.getKey() + " failed", e);
                    if (!result.getErrorDetail().containsKey(zonePair)) {
                        result.getErrorDetail().put(zonePair, CMD_FAILED);
                        result.getErrorParams().put(zonePair, "");
                    }
                    ok = false;
                }
                result.getFeatureDeployResult().put(
                    new FeaturePair(zone.getKey(), deviceId, feature.getFeatureType(), feature.getFeatureId()), ok);
                zoneOk &= ok;
                if (null != progressBar && progressBar.getCurrentStep() < progressBar.getTotalStep()) {
                    progressBar.next();
                }
            }
            result.getZoneDeployResult().put(zonePair, zoneOk);
        }
    }

    /**
     * @return whether an answer of the device is an error; the first one is kept as the zone's error
     */
    private boolean refused(Object answers, ZonePair zonePair) {
        if (!(answers instanceof List)) {
            return false;
        }
        for (Object answer : (List<?>) answers) {
            if (null != answer && answer.toString().contains("Error")) {
                if (!result.getErrorDetail().containsKey(zonePair)) {
                    result.getErrorDetail().put(zonePair, CMD_FAILED);
                    result.getErrorParams().put(zonePair, answer.toString().trim());
                }
                return true;
            }
        }
        return false;
    }
}
