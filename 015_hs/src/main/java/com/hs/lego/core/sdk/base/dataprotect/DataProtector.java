/*
 * Wraps a KmcManager with text-level operations: encrypting text to a hex string and back, turning
 * a password into a hex protected value, checking a password against such a value, and computing a
 * hex HMAC. Text is converted to UTF-8 bytes, passed through KmcManager, and converted to or from
 * hex by StringConverter. Every KmcManager call is made under one lock shared by all instances,
 * and every call except the HMAC is preceded by doBeforeUse in the same block. The operations log
 * failures to the guard logger and report them as null or false instead of throwing.
 */
package com.hs.lego.core.sdk.base.dataprotect;

import com.hs.atic.collector.guard.LogManager;
import com.hs.lego.core.sdk.base.dataprotect.util.StringConverter;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.log4j.Logger;

public class DataProtector {
	public static final String CHARSETNAME = "UTF-8";

	private static final Logger LOGGER = LogManager.getInstance()
			.getGuardLog();

	/**
	 * 成功
	 */
	private static final long SUCCESS = 0L;

	/**
	 * The decryption output buffer is this size, or twice the ciphertext byte length when that is
	 * larger: 40 cipher bytes give a 144-byte buffer, while 100 give 200.
	 */
	private static final int MIN_CIPHER_BUFF_LEN = 144;

	/**
	 * The lock is static, so it serialises KMC access across every DataProtector, including
	 * separate instances that use different key files.
	 */
	private static Object lock = new Object();

	private KmcManager kmc = null;

	/**
	 * Each construction loads the KMC library from the given folder and then builds the manager
	 * for these key and config files.
	 */
	public DataProtector(String libFolderPath, KmcFiles kmcFileNames) {
		KmcManager.loadKmcLib(libFolderPath);
		kmc = new KmcManager(kmcFileNames);
	}

	/**
	 * Null text is encrypted as empty text. The method asks KMC for the ciphertext size, encrypts
	 * into a buffer of that size, and hex-encodes only as many bytes as the encrypt call reports;
	 * it returns null on any failure.
	 */
	public String sdpEncrypt(long domainId, StringBuffer pucPlainText) {
		if (null == pucPlainText) {
			pucPlainText = new StringBuffer();
		}
		String pucCipherText = null;
		try {
			byte[] pucPlainBytes = pucPlainText.toString().getBytes(
					CHARSETNAME);
			long pulCipherLen = 0L;

			synchronized (lock) {
				kmc.doBeforeUse();
				pulCipherLen = kmc.sdpGetCipherDataLen(pucPlainBytes.length);
			}

			// A non-positive size means KMC refused the request, so the method stops before
			// allocating a buffer.
			if (pulCipherLen <= 0L) {
				LOGGER.error("KMC sdpGetCipherDataLen error");
				return null;
			}
			byte[] pucCipherBytes= new byte[(int) pulCipherLen];
			synchronized (lock) {
				kmc.doBeforeUse();
				pulCipherLen = kmc.sdpEncrypt(domainId, pucPlainBytes,
						pucPlainBytes.length, pucCipherBytes, pulCipherLen);
			}

			// Here the return value is the number of ciphertext bytes written, so zero or a
			// negative value means failure.
			if (pulCipherLen <= 0L) {
				LOGGER.error("KMC sdpEncrypt error ");
				return null;
			}

			ByteBuffer buffer = ByteBuffer.wrap(pucCipherBytes);
			buffer.order(ByteOrder.LITTLE_ENDIAN);
			// Copies the first pulCipherLen bytes of the buffer, for example 96 bytes of a
			// 100-byte buffer.
			byte[] result = new byte[(int) pulCipherLen];
			buffer.get(result, 0, result.length);

			pucCipherText = StringConverter.getInstanse().parseByte2HexStr(
					result);

		} catch (UnsupportedEncodingException e) {
			LOGGER.error("sdpEncrypt UnsupportedEncodingException", e);
		} catch (Exception e) {
			LOGGER.error("sdpEncrypt Exception", e);
		}

		return pucCipherText;
	}

	/**
	 * Null or empty input is rejected before any KMC call. Here KMC returns an error code rather
	 * than a length, so success is tested against 0.
	 */
	public StringBuffer sdpDecrypt(long domainId, String pucCipherText) {
		StringBuffer pucPlain = null;
		if (null == pucCipherText || pucCipherText.isEmpty()) {
			LOGGER.error("KMC sdpDecrypt input error,pucCipherText is null or empty");
			return null;
		}
		try {
			byte[] pucCipherBytes = StringConverter.getInstanse()
					.parseHexStr2Byte(pucCipherText);

			Integer pulPTLen = Math.max(pucCipherBytes.length * 2,
					MIN_CIPHER_BUFF_LEN);
			byte[] pucPlainByte = new byte[pulPTLen.intValue()];

			long errorCode = SUCCESS;
			synchronized (lock) {
				kmc.doBeforeUse();
				errorCode = kmc.sdpDecrypt(domainId, pucCipherBytes,
						pucCipherBytes.length, pucPlainByte, pulPTLen);
			}
			if (SUCCESS == errorCode) {
				ByteBuffer buffer = ByteBuffer.wrap(pucPlainByte);
				buffer.order(ByteOrder.LITTLE_ENDIAN);
				byte[] result = new byte[pulPTLen.intValue()];
				buffer.get(result, 0, result.length);
				// The whole pulPTLen-byte buffer is decoded as UTF-8.
				pucPlain = new StringBuffer(new String(result, CHARSETNAME));
			} else {
				LOGGER.error("KMC sdpDecrypt error,errorCode=" + errorCode);
				return null;
			}
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("sdpDecrypt UnsupportedEncodingException", e);
		} catch (Exception e) {
			LOGGER.error("sdpDecrypt Exception", e);
		}

		return pucPlain;

	}

	/**
	 * Follows the same two-step pattern as sdpEncrypt, with the size taken from
	 * sdpGetPwdCipherLen. The protect call returns an error code, and the entire buffer is
	 * hex-encoded.
	 */
	public String sdpProtectPwd(StringBuffer pucPlainText) {
		if (null == pucPlainText) {
			pucPlainText = new StringBuffer();
		}
		String pucCipherText = null;
		try {
			byte[] pucPlainBytes = pucPlainText.toString().getBytes(
					CHARSETNAME);
			long pulCipherLen = 0;

			synchronized (lock) {
				kmc.doBeforeUse();
				pulCipherLen = kmc.sdpGetPwdCipherLen(pucPlainBytes.length);
			}

			if (pulCipherLen <= 0L) {
				LOGGER.error("KMC sdpGetPwdCipherLen error ");
				return null;
			}
			byte[] pulCipherBytes = new byte[(int) pulCipherLen];
			long errorCode = SUCCESS;
			synchronized (lock) {
				kmc.doBeforeUse();
				errorCode = kmc.sdpProtectPwd(pucPlainBytes,
						pucPlainBytes.length, pulCipherBytes, pulCipherLen);
			}

			if (SUCCESS != errorCode) {
				LOGGER.error("KMC sdpProtectPwd error ,errorCode=" + errorCode);
				return null;
			}

			pucCipherText = StringConverter.getInstanse().parseByte2HexStr(
					pulCipherBytes);
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("sdpProtectPwd UnsupportedEncodingException", e);
		} catch (Exception e) {
			LOGGER.error("sdpProtectPwd Exception", e);
		}
		return pucCipherText;
	}

	/**
	 * sdpVerifyPwd
	 * 
	 * @param pucPlainText
	 *            明文
	 * @param pucCipherText
	 *            加密数据(十六进制字符串)
	 * @return boolean 是否校验通过
	 */
	public boolean sdpVerifyPwd(String pucPlainText, String pucCipherText) {
		boolean result = false;
		// A null password is checked as empty text, while a missing cipher text returns false
		// without calling KMC.
		if (null == pucPlainText) {
			pucPlainText = "";
		}
		if (null == pucCipherText || pucCipherText.isEmpty()) {
			LOGGER.error("KMC sdpVerifyPwd input error,pucCipherText is null or empty");
			return false;
		}

		try {
			byte[] pucPlainByte = pucPlainText.getBytes(CHARSETNAME);
			byte[] pucCipherBytes = StringConverter.getInstanse()
					.parseHexStr2Byte(pucCipherText);

			long errorCode = SUCCESS;
			synchronized (lock) {
				kmc.doBeforeUse();
				errorCode = kmc.sdpVerifyPwd(pucPlainByte,
						pucPlainByte.length, pucCipherBytes,
						pucCipherBytes.length);
			}
			if (SUCCESS == errorCode) {
				result = true;
			} else {
				LOGGER.error("KMC sdpVerifyPwd error ,errorCode=" + errorCode);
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
	 * @param pucPlainText
	 *            明文
	 * @return String 密文
	 */
	public String sdpHmac(StringBuffer pucPlainText) {
		if (null == pucPlainText) {
			pucPlainText = new StringBuffer();
		}
		String pucCipherText = null;
		try {
			byte[] pucPlainByte = pucPlainText.toString().getBytes(CHARSETNAME);
			byte[] pucCipherBytes = null;
			// This call is made under the lock like the others, but without a doBeforeUse step.
			synchronized (lock) {
				pucCipherBytes = kmc.sdpHmac(pucPlainByte);
			}
			pucCipherText = StringConverter.getInstanse().parseByte2HexStr(
					pucCipherBytes);
			// The method returns inside the try, so both failure paths fall through to null.
			return pucCipherText;
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("sdpDecrypt UnsupportedEncodingException", e);
		} catch (Exception e) {
			LOGGER.error("sdpDecrypt Exception", e);
		}
		return null;
	}
}
