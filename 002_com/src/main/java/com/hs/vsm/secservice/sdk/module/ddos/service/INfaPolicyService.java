package com.hs.vsm.secservice.sdk.module.ddos.service;

import java.util.List;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;

public interface INfaPolicyService {

    List<NfaPolicyForm> getNfaPolicyForm(Long zoneId, Long clusterId);

    List<NfaPolicyForm> getOutboundNfaPolicyForm(Long zoneId, Long deviceId);
}
