package com.hs.vsm.secservice.sdk.module.ddos.form;

import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;

/**
 * A zone policy file (policy-zone.xml), imported or exported: the same content as a device's policy
 * file, in the zone dimension.
 */
public class ZonePolicyIOForm extends ImportForm {
    private static final long serialVersionUID = 1L;
}
