package com.hs.lego.cbb.task.certjob;

import com.hs.lego.cbb.validity.CertificateValidity;

import java.util.List;

/**
 * Checks certificates and raises the certificate alarms.
 */
public interface ICertificateValidator {
    void validate(List<CertificateValidity> certificates);
}
