package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;

/**
 * The stored other-protocol defence policy of a zone service (or template): the fields of OtherDefendPolicyForm.
 */
public class OtherDefendPolicyInfo extends OtherDefendPolicyForm {
    private static final long serialVersionUID = 1L;
}
