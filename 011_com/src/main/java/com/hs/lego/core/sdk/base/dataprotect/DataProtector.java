/*
 * Wraps a native key-management library, through KmcManager, to encrypt and decrypt text per data
 * domain, protect and verify passwords, and compute HMACs, passing ciphertext in and out as hex
 * strings. The constructor loads the native library and builds the KmcManager, so every method
 * needs a constructed object. Every call into kmc runs while holding one static lock shared by all
 * instances. Each method except sdpHmac first calls doBeforeUse inside that same block. Failures
 * are logged and reported as null, or as false for verification, and are not thrown.
 */
package com.hs.lego.core.sdk.base.dataprotect;

import com.hs.atic.collector.util.LogManager;
import com.hs.lego.core.sdk.base.dataprotect.util.StringConverter;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.log4j.Logger;

/**
 * <p>
 * KMC数据保护组件封装：对称加解密、口令保护与校验、生成HMAC值。
 * 所有对KMC的调用通过同一把锁串行执行。
 * </p>
 */
public class DataProtector {
    /**
     * 字符集名称
     */
    public static final String CHARSETNAME = "UTF-8";

    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();

    /**
     * Zero is both the library's success code and the lower bound for lengths, so a reported
     * cipher length of zero or less counts as failure.
     */
    private static final long SUCCESS = 0L;

    /**
     * Floor for the decryption output buffer: a 40-byte ciphertext gives 2*40=80, which is raised
     * to 144.
     */
    private static final int MIN_CIPHER_BUFF_LEN = 144;

    /**
     * Static, so library calls are serialized across all DataProtector instances, not only within
     * one.
     */
    private static Object lock = new Object();

    private KmcManager kmc = null;

    /**
     * The native library is loaded from libFolderPath before the KmcManager is built from the
     * given file names.
     */
    public DataProtector(String libFolderPath, KmcFiles kmcFileNames) {
        KmcManager.loadKmcLib(libFolderPath);
        kmc = new KmcManager(kmcFileNames);
    }

    /**
     * 对称加密SDP_Encrypt()
     *
     * @param sTectMode domain_id表示数据域编号
     * @param pucPlainText 明文数据
     * @return 密文数据
     */
    public String sdpEncrypt(long sTectMode, StringBuffer pucPlainText) {
        // A null plaintext is encrypted as the empty string instead of being rejected.
        if (null == pucPlainText) {
            pucPlainText = new StringBuffer();
        }
        String pucCipherText = null;
        try {
            // Lengths passed to the library are UTF-8 byte counts, not characters: "中" counts as
            // 3.
            byte[] pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
            long pulCipherLen = 0L;
            // The length query and the encryption run in two separate lock blocks, so other
            // threads may call the library in between.
            synchronized (lock) {
                kmc.doBeforeUse();
                pulCipherLen = kmc.sdpGetCipherDataLenWrapper(pucPlainBytes.length);
            }
            if (pulCipherLen <= SUCCESS) {
                LOGGER.error("KMC sdpGetCipherDataLen error");
                return null;
            }
            // The output buffer is sized exactly to the length the library reported.
            byte[] pucCipherBytes = new byte[(int) pulCipherLen];
            long errorCode = SUCCESS;
            synchronized (lock) {
                kmc.doBeforeUse();
                errorCode = kmc.sdpEncryptWrapper(sTectMode, pucPlainBytes, pucPlainBytes.length, pucCipherBytes,
                        pulCipherLen);
            }
            // Only exactly SUCCESS is accepted, as in the other methods.
            if (SUCCESS != errorCode) {
                LOGGER.error("KMC sdpEncrypt error ");
                return null;
            }
            // Setting little-endian order does not change a bulk get, so result ends up as a
            // byte-for-byte copy of pucCipherBytes.
            ByteBuffer buffer = ByteBuffer.wrap(pucCipherBytes);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            byte[] result = new byte[(int) pulCipherLen];
            buffer.get(result, 0, result.length);
            pucCipherText = StringConverter.getInstanse().parseByte2HexStr(result);
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("sdpEncrypt UnsupportedEncodingException", e);
        } catch (Exception e) {
            LOGGER.error("sdpEncrypt Exception", e);
        }

        // Still null here when an exception was caught and logged.
        return pucCipherText;
    }

    /**
     * 对称解密SDP_Decrypt()
     *
     * @param sTectMode domain_id表示数据域编号
     * @param pucCipherText 密文数据
     * @return 明文数据
     */
    public StringBuffer sdpDecrypt(long sTectMode, String pucCipherText) {
        StringBuffer pucPlain = null;
        // Unlike plaintext, null or empty ciphertext is rejected outright.
        if (null == pucCipherText || pucCipherText.isEmpty()) {
            LOGGER.error("KMC sdpDecrypt input error,pucCipherText is null or empty");
            return null;
        }
        try {
            byte[] pucCipherBytes = StringConverter.getInstanse().parseHexStr2Byte(pucCipherText);
            // Output capacity is twice the ciphertext byte length with a floor of 144: 100 cipher
            // bytes give a 200-byte buffer.
            Integer pulPTLen = Math.max(pucCipherBytes.length * 2, MIN_CIPHER_BUFF_LEN);
            byte[] pucPlainByte = new byte[pulPTLen];
            long errorCode = SUCCESS;
            synchronized (lock) {
                kmc.doBeforeUse();
                errorCode = kmc.sdpDecryptWrapper(sTectMode, pucCipherBytes, pucCipherBytes.length, pucPlainByte,
                        pulPTLen);
            }
            if (SUCCESS == errorCode) {
                ByteBuffer buffer = ByteBuffer.wrap(pucPlainByte);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                byte[] result = new byte[pulPTLen];
                buffer.get(result, 0, result.length);
                // The string is built from all pulPTLen bytes of the buffer.
                pucPlain = new StringBuffer(new String(result, CHARSETNAME));
                return pucPlain;
            } else {
                LOGGER.error("KMC sdpDecrypt error," + "errorCode=" + errorCode);
                return null;
            }
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("sdpDecrypt UnsupportedEncodingException", e);
        } catch (Exception e) {
            LOGGER.error("sdpDecrypt Exception", e);
        }

        // Only reached after a caught exception, so it returns null.
        return pucPlain;
    }

    /**
     * 口令加密SDP_ProtectPwd()
     *
     * @param pucPlainText 明文数据
     * @return 密文数据
     */
    public String sdpProtectPwd(StringBuffer pucPlainText) {
        // A null password is protected as the empty string.
        if (null == pucPlainText) {
            pucPlainText = new StringBuffer();
        }
        String pucCipherText = null;
        try {
            byte[] pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
            long pulCipherLen = 0L;
            synchronized (lock) {
                kmc.doBeforeUse();
                // Asks the library for the password-cipher size needed for this many plaintext
                // bytes.
                pulCipherLen = kmc.sdpGetPwdCipherLenWrapper(pucPlainBytes.length);
            }
            if (pulCipherLen <= SUCCESS) {
                LOGGER.error("KMC sdpGetPwdCipherLen error ");
                return null;
            }
            byte[] pulCipherBytes = new byte[(int) pulCipherLen];
            long errorCode = SUCCESS;
            synchronized (lock) {
                kmc.doBeforeUse();
                errorCode = kmc.sdpProtectPwdWrapper(pucPlainBytes, pucPlainBytes.length, pulCipherBytes, pulCipherLen);
            }
            if (SUCCESS != errorCode) {
                LOGGER.error("KMC sdpProtectPwd error ," + "errorCode=" + errorCode);
                return null;
            }
            // The cipher buffer is hex-encoded directly, without the ByteBuffer copy used in
            // sdpEncrypt. After hex decoding, this output is the cipher form that sdpVerifyPwd
            // takes.
            pucCipherText = StringConverter.getInstanse().parseByte2HexStr(pulCipherBytes);
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("sdpProtectPwd UnsupportedEncodingException", e);
        } catch (Exception e) {
            LOGGER.error("sdpProtectPwd Exception", e);
        }

        return pucCipherText;
    }

    /**
     * 口令验证SDP_VerifyPwd()
     *
     * @param pucPlainText
     *            明文数据
     * @param pucCipherText
     *            密文数据
     * @return 布尔值（true代表口令校验成功，false代表口令校验失败）
     */
    public boolean sdpVerifyPwd(String pucPlainText, String pucCipherText) {
        boolean result = false;
        // A null password is checked as the empty string, so it can match a protected empty
        // password.
        if (null == pucPlainText) {
            pucPlainText = "";
        }
        if (null == pucCipherText || pucCipherText.isEmpty()) {
            LOGGER.error("KMC sdpVerifyPwd input error," + "pucCipherText is null or empty");
            return false;
        }
        try {
            byte[] pucPlainByte = pucPlainText.getBytes(CHARSETNAME);
            byte[] pucCipherBytes = StringConverter.getInstanse().parseHexStr2Byte(pucCipherText);
            long errorCode = SUCCESS;
            synchronized (lock) {
                kmc.doBeforeUse();
                // The library compares the password with the decoded cipher. Only exact SUCCESS
                // yields true; any other code or any exception leaves result false.
                errorCode = kmc.sdpVerifyPwdWrapper(pucPlainByte, pucPlainByte.length, pucCipherBytes,
                        pucCipherBytes.length);
            }
            if (SUCCESS == errorCode) {
                result = true;
            } else {
                LOGGER.error("KMC sdpVerifyPwd error ," + "errorCode=" + errorCode);
                result = false;
            }
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("sdpVerifyPwd UnsupportedEncodingException", e);
        } catch (Exception e) {
            LOGGER.error("sdpVerifyPwd Exception", e);
        }

        return result;
    }

    /**
     * 生成Hmac值
     * 
     * @param pucPlainText
     *            明文数据
     * @return Hmac值（十六进制字符串）
     */
    public String sdpHmac(StringBuffer pucPlainText) {
        if (null == pucPlainText) {
            pucPlainText = new StringBuffer();
        }
        String pucCipherText = null;
        try {
            byte[] pucPlainByte = pucPlainText.toString().getBytes(CHARSETNAME);
            byte[] pucCipherBytes = null;
            synchronized (lock) {
                // Unlike the other methods, doBeforeUse is not called here, and KmcManager.sdpHmac
                // returns the MAC bytes itself instead of filling a caller buffer.
                pucCipherBytes = kmc.sdpHmac(pucPlainByte);
            }
            pucCipherText = StringConverter.getInstanse().parseByte2HexStr(pucCipherBytes);
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("sdpDecrypt UnsupportedEncodingException", e);
        } catch (Exception e) {
            LOGGER.error("sdpDecrypt Exception", e);
        }

        // Null when an exception was caught.
        return pucCipherText;
    }    

}
