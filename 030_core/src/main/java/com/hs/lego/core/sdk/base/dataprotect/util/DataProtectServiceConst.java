package com.hs.lego.core.sdk.base.dataprotect.util;

/**
 * Static entry to data protection with the local domain (0).
 */
public final class DataProtectServiceConst {
    private DataProtectServiceConst() {
    }

    public static String sdpEncryptLocal(String pucPlainText) {
        return LegoDataProtector.sdpEncryptLocal(pucPlainText);
    }

    public static String sdpEncryptLocal(StringBuffer pucPlainText) {
        return LegoDataProtector.sdpEncryptLocal(null == pucPlainText ? null : pucPlainText.toString());
    }

    public static String sdpEncryptInitData(String pucPlainText) {
        return LegoDataProtector.sdpEncryptInitData(pucPlainText);
    }

    public static String sdpDecryptLocal(String pucCipherText) {
        return LegoDataProtector.sdpDecryptLocal(pucCipherText);
    }

    public static StringBuffer sdpDecryptLocalBuffer(String pucCipherText) {
        return toBuffer(LegoDataProtector.sdpDecryptLocal(pucCipherText));
    }

    public static StringBuffer sdpDecryptInitDataBuffer(String pucCipherText) {
        return toBuffer(LegoDataProtector.sdpDecryptInitData(pucCipherText));
    }

    public static String sdpProtectPwdLocal(StringBuffer pucPlainText) {
        return LegoDataProtector.sdpProtectPwd(null == pucPlainText ? null : pucPlainText.toString());
    }

    public static boolean sdpVerifyPwdLocal(StringBuffer pucPlainText, String pucCipherText) {
        return LegoDataProtector.sdpVerifyPwd(null == pucPlainText ? null : pucPlainText.toString(), pucCipherText);
    }

    private static StringBuffer toBuffer(String text) {
        return null == text ? null : new StringBuffer(text);
    }
}
