package com.hs.atic.zone.util;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.util.List;

/**
 * Checks of the services of imported zones and of the services and templates the pages save.
 */
public final class CheckImportXml {
    private CheckImportXml() {
    }

    /**
     * Checks the port list of a service.
     */
    public static boolean checkPort(ZoneServiceForm zoneServiceForm) {
        // TODO-P002
        return true;
    }

    /**
     * Checks the policy values of a service, collecting the faults found.
     */
    public static boolean checkPolicyItem(ZoneServiceForm zoneServiceForm, List<Object> errorItems,
        List<Object> errorValues, String[] params) {
        // TODO-P002
        return true;
    }
}
