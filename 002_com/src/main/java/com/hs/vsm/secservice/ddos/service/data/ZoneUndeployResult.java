package com.hs.vsm.secservice.ddos.service.data;

import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The results of an undeploy run, per zone and device: the pair is undeployed when every answer of the
 * device was (one failure sticks); its error is the first failure's message key.
 */
public class ZoneUndeployResult {
    private final Map<ZonePair, Boolean> zoneDeviceResult = Collections.synchronizedMap(new HashMap<ZonePair, Boolean>());

    private final Map<ZonePair, String> errorDetail = Collections.synchronizedMap(new HashMap<ZonePair, String>());

    public void addErrorDetail(ZonePair zonePair, String errorMsgKey) {
        synchronized (errorDetail) {
            String known = errorDetail.get(zonePair);
            if (null == known || "--".equals(known)) {
                errorDetail.put(zonePair, errorMsgKey);
            }
        }
    }

    public void addZoneDeviceResult(ZonePair zonePair, Boolean isSuccess) {
        synchronized (zoneDeviceResult) {
            Boolean known = zoneDeviceResult.get(zonePair);
            zoneDeviceResult.put(zonePair, (null == known || known) && Boolean.TRUE.equals(isSuccess));
        }
    }

    public Map<ZonePair, Boolean> getZoneDeviceResult() {
        return zoneDeviceResult;
    }

    public Map<ZonePair, String> getErrorDetail() {
        return errorDetail;
    }
}
