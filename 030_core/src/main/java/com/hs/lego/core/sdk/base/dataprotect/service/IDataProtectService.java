package com.hs.lego.core.sdk.base.dataprotect.service;

/**
 * Encrypts, decrypts, protects and verifies passwords with the platform's key stores.
 */
public interface IDataProtectService {
    String sdpEncrypt(long domainId, String pucPlainText);

    String sdpEncrypt(long domainId, StringBuffer pucPlainText);

    String sdpEncryptInitData(String pucPlainText);

    String sdpEncryptInitData(StringBuffer pucPlainText);

    String sdpDecrypt(long domainId, String pucCipherText);

    StringBuffer sdpDecrypt(String pucCipherText, long domainId);

    String sdpDecryptInitData(String pucCipherText);

    StringBuffer sdpDecryptInitDataByte(String pucCipherText);

    String sdpProtectPwd(String pucPlainText);

    String sdpProtectPwd(StringBuffer pucPlainText);

    boolean sdpVerifyPwd(String pucPlainText, String pucCipherText);

    boolean sdpVerifyPwd(StringBuffer pucPlainText, String pucCipherText);

    String sdpHmac(String pucPlainText);

    String sdpHmac(StringBuffer pucPlainText);
}
