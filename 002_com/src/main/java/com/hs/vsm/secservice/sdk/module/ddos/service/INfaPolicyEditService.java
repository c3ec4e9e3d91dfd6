package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;

public interface INfaPolicyEditService {

    void deleteNfaDevice(Long zoneId, Long deviceId);

    NfaPolicyEditForm queryByServiceId(Long serviceId);

    NfaPolicyEditForm queryNfaPolicyByServiceId(Long serviceId);

    NfaPolicyEditForm queryNfaPolicyByTemplateId(Long templateId);

    NfaPolicyEditForm queryOutboundNfaPolicy(Long serviceId, Integer direction);
}
