package com.hs.vsm.secservice.nfa.util;

import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conversions of the NFA policies of a zone service.
 */
public final class NfaPolicyUtil {
    private NfaPolicyUtil() {
    }

    /**
     * @return the policies of the edit form that are set, one per attack type
     */
    public static List<NfaPolicyForm> nfaPolicyEditFormConvNfaPolicyFrom(NfaPolicyEditForm editForm) {
        List<NfaPolicyForm> result = new ArrayList<NfaPolicyForm>();
        for (NfaPolicyForm form : Arrays.asList(editForm.getHostTotal(), editForm.getTcpSynFlood(),
            editForm.getTcpFragmentFlood(), editForm.getTcpAckFlood(), editForm.getTcpAbnormalFlood(),
            editForm.getTcpRstFinFlood(), editForm.getUdpFlood(), editForm.getUdpFragmentFlood(),
            editForm.getDnsQueryFlood(), editForm.getDnsReplyFlood(), editForm.getHttpFlood(),
            editForm.getHttpsFlood(), editForm.getSipFlood(), editForm.getIcmpFlood(), editForm.getOtherFlood(),
            editForm.getDarkIp())) {
            if (null != form) {
                result.add(form);
            }
        }
        return result;
    }
}
