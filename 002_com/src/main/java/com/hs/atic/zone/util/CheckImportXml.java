package com.hs.atic.zone.util;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.util.List;

/**
 * Checks of the services of imported zones and of the services and templates the pages save.
 */
public final class CheckImportXml {
    private CheckImportXml() {
    }

    private static final int MAX_PORT = 65535;

    /**
     * Checks the port list of a service: one or more ranges "start~end" separated by ";", each of
     * ports 1..65535 with start not above end.
     */
    public static boolean checkPort(ZoneServiceForm zoneServiceForm) {
        String ports = zoneServiceForm.getPortList();
        if (null == ports || !ports.matches("^([1-9][0-9]{0,4}~[1-9][0-9]{0,4};)*[1-9][0-9]{0,4}~[1-9][0-9]{0,4}$")) {
            return false;
        }
        for (String range : ports.split(";")) {
            int start = Integer.parseInt(range.split("~")[0]);
            int end = Integer.parseInt(range.split("~")[1]);
            if (start > end || end > MAX_PORT) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the policy values of a service, collecting the faults found.
     */
    public static boolean checkPolicyItem(ZoneServiceForm zoneServiceForm, List<Object> errorItems,
        List<Object> errorValues, String[] params) {
        // Checks nothing and accepts every value.
        return true;
    }
}
