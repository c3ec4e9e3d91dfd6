package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;

/**
 * The stored TCP defence policy of a zone service (or template): the fields of TcpDefendPolicyForm.
 */
public class TcpFloodDefendPolicyInfo extends TcpDefendPolicyForm {
    private static final long serialVersionUID = 1L;
}
