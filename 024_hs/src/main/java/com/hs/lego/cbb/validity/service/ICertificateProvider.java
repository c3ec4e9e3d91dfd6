package com.hs.lego.cbb.validity.service;

import com.hs.lego.cbb.validity.CertificateValidity;

import java.util.List;

/**
 * The certificates of the product whose validity the certificate task checks.
 */
public interface ICertificateProvider {
    /**
     * @return the JKS key and trust stores
     */
    List<CertificateValidity> getKeyStores();

    /**
     * @return the single X.509 certificate files
     */
    List<CertificateValidity> getCertificates();
}
