package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;

/**
 * The stored HTTPS defence policy of a zone service (or template): the fields of HttpsDefendPolicyForm.
 */
public class HttpsDefendPolicyInfo extends HttpsDefendPolicyForm {
    private static final long serialVersionUID = 1L;
}
