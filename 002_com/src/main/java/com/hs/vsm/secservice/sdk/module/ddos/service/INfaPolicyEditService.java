package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;

public interface INfaPolicyEditService {

    void deleteNfaDevice(Long zoneId, Long deviceId);

    NfaPolicyEditForm queryByServiceId(Long arg0);

    NfaPolicyEditForm queryNfaPolicyByServiceId(Long serviceId);

    NfaPolicyEditForm queryNfaPolicyByTemplateId(Long nfaPolicyEditForm);

    NfaPolicyEditForm queryOutboundNfaPolicy(Long serviceId, Integer arg1);
}
