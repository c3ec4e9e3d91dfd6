package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;

import java.util.List;

/**
 * Reading and updating zone policies, without the deploy side effects of IZonePolicyApplyService.
 */
public interface IZonePolicyApplyServiceSimple {
    ZonePolicyApplyForm queryByZoneId(Long zoneId);

    List<ZonePolicyApplyForm> queryByZoneIds(List<Long> zoneIds);

    void update(ZonePolicyApplyForm form);
}
