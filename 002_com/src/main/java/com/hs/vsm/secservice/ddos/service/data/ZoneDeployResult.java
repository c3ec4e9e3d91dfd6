package com.hs.vsm.secservice.ddos.service.data;

import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.common.ServicePair;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The results that the device threads of a zone deploy run write: per zone and device, per service and feature, per zone IP or port-map command, and the deploy state that is stored per zone (SUCCESS or PART_SUCCESS).
 */
public class ZoneDeployResult {
    private Map<ZonePair, Boolean> zoneDeployResult = Collections.synchronizedMap(new HashMap<ZonePair, Boolean>());
    private Map<ZonePair, String> errorDetail = Collections.synchronizedMap(new HashMap<ZonePair, String>());
    private Map<ZonePair, String> errorParams = Collections.synchronizedMap(new HashMap<ZonePair, String>());
    private Map<ServicePair, Boolean> zoneServiceDeployResult = Collections.synchronizedMap(new HashMap<ServicePair, Boolean>());
    private Map<FeaturePair, Boolean> featureDeployResult = Collections.synchronizedMap(new HashMap<FeaturePair, Boolean>());
    private Map<CommandPair, Boolean> commandDeployResult = Collections.synchronizedMap(new HashMap<CommandPair, Boolean>());
    private Map<Long, String> deployResult = Collections.synchronizedMap(new HashMap<Long, String>());

    public Map<ZonePair, Boolean> getZoneDeployResult() {
        return zoneDeployResult;
    }

    public Map<ZonePair, String> getErrorDetail() {
        return errorDetail;
    }

    public Map<ZonePair, String> getErrorParams() {
        return errorParams;
    }

    public Map<ServicePair, Boolean> getZoneServiceDeployResult() {
        return zoneServiceDeployResult;
    }

    public Map<FeaturePair, Boolean> getFeatureDeployResult() {
        return featureDeployResult;
    }

    public Map<CommandPair, Boolean> getCommandDeployResult() {
        return commandDeployResult;
    }

    public Map<Long, String> getDeployResult() {
        return deployResult;
    }
}
