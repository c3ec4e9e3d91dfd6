package com.hs.vsm.secservice.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyCustomService;

/**
 * The defence state of a zone (abnormalState of its policy): NORMAL, ALERTED or ATTACKED, as the
 * collectors report it (states 1, 2 and 3; ZoneStateBuffer gives the highest over the zone's devices).
 */
public class ZonePolicyCustomServiceImpl implements IZonePolicyCustomService {
    private static final String[] STATES = {"NORMAL", "ALERTED", "ATTACKED"};

    private IZonePolicyApplyService zonePolicyApplyService;

    @Override
    public String getZoneStateByZoneID(Long zoneId) {
        ZonePolicyApplyForm policy = zonePolicyApplyService.queryForDeploy(zoneId);
        return null == policy || null == policy.getAbnormalState() ? STATES[0] : policy.getAbnormalState();
    }

    @Override
    public void updateZonePolicyApplyOfAbnormalState(Long zoneId, Integer totalState) {
        int state = null == totalState || totalState < 1 || totalState > STATES.length ? 1 : totalState;
        zonePolicyApplyService.updateAbnormalState(zoneId, STATES[state - 1]);
    }

    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }
}
