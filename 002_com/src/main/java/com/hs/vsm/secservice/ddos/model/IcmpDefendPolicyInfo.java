package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;

/**
 * The stored ICMP defence policy of a zone service (or template): the fields of IcmpDefendPolicyForm.
 */
public class IcmpDefendPolicyInfo extends IcmpDefendPolicyForm {
    private static final long serialVersionUID = 1L;
}
