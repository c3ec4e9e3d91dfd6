package com.hs.lego.core.sdk.base.dataprotect;

import com.hs.lego.core.sdk.base.dataprotect.exception.EncryptException;
import com.hs.lego.core.sdk.util.StringConverter;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * KMC encryption / decryption tool
 */
public class DataProtector {

	/**
	 * Character set
	 */
	public static final String CHARSETNAME = "UTF-8";

	private static final long SUCCESS = 0;
	private static final int MIN_CIPHER_BUFF_LEN = 144;

	/**
	 * LOCK is static, so every DataProtector shares it. It serializes all native KMC calls and
	 * guards the per-JVM initialization state that KmcManager keeps.
	 */
	private static final Object LOCK = new Object();

	private KmcManager kmc = null;

	/**
	 * DataProtector construction method
	 * @param libFolderPath Symbolic links directory of KMC dynamic libraries
	 * @param kmcFileNames Vector of KMC relative files
	 */
	public DataProtector(String libFolderPath, KmcFiles kmcFileNames) {
		// Each construction loads the native libraries again before building its own KmcManager.
		KmcManager.loadKmcLib(libFolderPath);
		kmc = new KmcManager(kmcFileNames);
	}

	/**
	 * DataProtector construction method
	 * @param libFolderPath Symbolic links directory of KMC dynamic libraries
	 * @param kmcFileNames Vector of KMC relative files
	 * @param dhParamP DH parameter p (not used)
	 * @param dhParamG DH parameter g (not used)
	 */
	public DataProtector(String libFolderPath, KmcFiles kmcFileNames, byte[] dhParamP, byte[] dhParamG) {
		// dhParamP and dhParamG are ignored, so this constructor behaves exactly like the
		// two-argument one.
		KmcManager.loadKmcLib(libFolderPath);
		kmc = new KmcManager(kmcFileNames);
	}

	/**
	 * Use KMC to encrypt plain text
	 * @param domainId KMC callback ID
	 * @param pucPlainText Text string is to be encrypted
	 * @return Encrypted data
	 */
	public final String sdpEncrypt(long domainId, String pucPlainText) {
		
		try {
			// A null plaintext is encrypted as an empty string rather than rejected.
			if(null == pucPlainText) {
				pucPlainText = "";
			}
			byte[] pucPlainBytes = pucPlainText.getBytes(CHARSETNAME);
			
			return doSdpEncrypt(domainId, pucPlainBytes);
		}
		catch(UnsupportedEncodingException e) {
			// UTF-8 is a charset every JVM must support, so this branch is not expected to run.
			return null;
		}
		
	}
	
	public final String sdpEncrypt(long domainId, byte[] pucPlainBytes) {
		if(null == pucPlainBytes) {
			pucPlainBytes = new byte[0];
		}
		
		return doSdpEncrypt(domainId, pucPlainBytes);
	}
	
	public final String sdpEncrypt(long domainId, StringBuffer pucPlainText) {
		return sdpEncrypt(domainId, null == pucPlainText ? null : pucPlainText.toString());
	}

	private final String doSdpEncrypt(long domainId, byte[] pucPlainBytes) {
		Long pulCipherLen = -1L; // Get the length of the encrypted data

		// doBeforeUse runs in every locked section because another instance with different
		// KmcFiles may have reinitialized KMC since this one last ran.
		synchronized (LOCK) {
			kmc.doBeforeUse();
			pulCipherLen = kmc.sdpGetCipherDataLenWrapper(pucPlainBytes.length);
		}
		// A non-positive length means the native length query failed.
		if (pulCipherLen <= 0) { // Failure to get the length of encrypted data, returns null immediately
			return null;
		}

		// The cipher length must fit in an int.
		byte[] pucCipherBytes = new byte[pulCipherLen.intValue()];

		long errorCode = 0;
		synchronized (LOCK) { // Encryption
			kmc.doBeforeUse();
			errorCode = kmc.sdpEncryptWrapper(domainId, pucPlainBytes, pucPlainBytes.length, pucCipherBytes, pulCipherLen);
		}

		// Only exactly SUCCESS is accepted, as in decrypt, protect and verify.
		if (SUCCESS != errorCode) { // Encrypted failure, returns null immediately
			return null;
		}

		ByteBuffer buffer = ByteBuffer.wrap(pucCipherBytes);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		byte[] result = new byte[pulCipherLen.intValue()];
		buffer.get(result, 0, result.length);

		// Hex output is two characters per byte, so a 48-byte cipher gives a 96-character string.
		String pucCipherText = StringConverter.getInstanse().parseByte2HexStr(result); // Convert byte[] to HexStr

		// This zeroes the caller's own array when called via sdpEncrypt(long, byte[]). It happens
		// only after successful encryption.
		cleanArray(pucPlainBytes); // Cleans sensitive information

		return pucCipherText;
	}

	/**
	 * Use KMC to decrypt cipher text
	 * @param domainId KMC callback ID
	 * @param pucCipherText Text string is to be decrypted
	 * @return Decrypted plain text
	 */
	public final String sdpDecrypt(long domainId, String pucCipherText) {
		// Null or empty input is returned unchanged without calling KMC.
		if(null == pucCipherText || pucCipherText.isEmpty())
		{
			return pucCipherText;
		}
		else
		{
			// A failed decryption yields null, so the callers can try another key store.
			byte[] result = doSdpDecrypt(pucCipherText, domainId);
			
			String plainText;
			
			try
			{
				plainText = null == result ? null : new String(result,CHARSETNAME);
		        return plainText;
			}catch(UnsupportedEncodingException e)
			{
				return null;
			}
		}
	}
	
	public final byte[] sdpDecrypt(String pucCipherText, long domainId) {
		if(null == pucCipherText || pucCipherText.isEmpty())
		{
			// Empty input gives an empty array, never null.
			return new byte[0];
		}
		else
		{
			// Failure gives an empty array here, the same result as for empty input.
			byte[] result = doSdpDecrypt(pucCipherText, domainId);
		    return null == result ? new byte[0] : result;
		}
	}
	
	private final byte[] doSdpDecrypt(String pucCipherText, long domainId) {
		byte[] pucCipherBytes = StringConverter.getInstanse().parseHexStr2Byte(pucCipherText); // Convert HexStr to byte[]
		// The plaintext buffer is twice the ciphertext byte count, with a floor of 144. For
		// example, 100 hex chars give 50 bytes and a 144-byte buffer, while 400 hex chars give 200
		// bytes and a 400-byte buffer.
		Integer pulPTLen = Math.max(pucCipherBytes.length *2, MIN_CIPHER_BUFF_LEN);
		byte[] pucPlainByte = new byte[pulPTLen.intValue()];

		long errorCode = SUCCESS;
		synchronized (LOCK) {
			kmc.doBeforeUse();
			errorCode = kmc.sdpDecryptWrapper(domainId, pucCipherBytes, pucCipherBytes.length, pucPlainByte, pulPTLen);
		}

		// Only exactly SUCCESS is accepted.
		if (SUCCESS == errorCode) { // Decrypted success
			ByteBuffer buffer = ByteBuffer.wrap(pucPlainByte);
			buffer.order(ByteOrder.LITTLE_ENDIAN);
			byte[] result = new byte[pulPTLen.intValue()];
			buffer.get(result, 0, result.length);

			return result;
		}

		return null;
	}

	/**
	 * Use KMC to protect password
	 * @param pucPlainText Text string is to be protected
	 * @return Protected cipher text
	 */
	public final String sdpProtectPwd(String pucPlainText) {
		
		try {
			if(null == pucPlainText) {
				pucPlainText = "";
			}
			byte[] pucPlainBytes = pucPlainText.getBytes(CHARSETNAME);
			
			return doSdpProtectPwd(pucPlainBytes);
		}
		catch (UnsupportedEncodingException e) {
			return null;
		}
		
	}
	
	public final String sdpProtectPwd(byte[] pucPlainBytes) {
		if(null == pucPlainBytes) {
			pucPlainBytes = new byte[0];
		}
		return doSdpProtectPwd(pucPlainBytes);
	}
	
	public final String sdpProtectPwd(StringBuffer pucPlainText) {
		return sdpProtectPwd(null == pucPlainText ? null : pucPlainText.toString());
	}

	private final String doSdpProtectPwd(byte[] pucPlainBytes) {
		long pulCipherLen = 0; // Get the length of the protected password

		synchronized (LOCK) { // Get the length of the protected password
			kmc.doBeforeUse();
			pulCipherLen = kmc.sdpGetPwdCipherLenWrapper(pucPlainBytes.length);
			
		}
		if (pulCipherLen <= 0) { // Failure to get the length of the protected password
			return null;
		}

		// The protected length must fit in an int.
		byte[] pulCipherBytes = new byte[Long.valueOf(pulCipherLen).intValue()];

		long errorCode = SUCCESS;
		synchronized (LOCK) { // Protected password
			kmc.doBeforeUse();
			errorCode = kmc.sdpProtectPwdWrapper(pucPlainBytes, pucPlainBytes.length, pulCipherBytes, pulCipherLen);
		}

		if (SUCCESS != errorCode) { // Protected password is failure
			return null;
		}

		String pucCipherText = StringConverter.getInstanse().parseByte2HexStr(pulCipherBytes);

		// This zeroes the caller's array, but only when protection succeeds.
		cleanArray(pucPlainBytes);

		return pucCipherText;
	}

	/**
	 * Use KMC to verify password
	 * @param pucPlainText Password plain text
	 * @param pucCipherText Password cipher text
	 * @return boolean Verify password is success or failure
	 */
	public final boolean sdpVerifyPwd(String pucPlainText, String pucCipherText) {
		
		if(null == pucPlainText) {
			pucPlainText = "";
		}
		// Empty or null ciphertext throws rather than returning false.
		if (null == pucCipherText || pucCipherText.isEmpty()) {
			throw new EncryptException("KMC sdpVerifyPwd input error,pucCipherText is null or empty");
		}
		
		try {
			byte[] pucPlainByte = pucPlainText.getBytes(CHARSETNAME);
			
			return doSdpVerifyPwd(pucPlainByte,pucCipherText);
			
		} catch (UnsupportedEncodingException e) {
			return false;
		}
		
	}
	
	public final boolean sdpVerifyPwd(byte[] pucPlainByte, String pucCipherText) {
		if(null == pucPlainByte) {
			pucPlainByte = new byte[0];
		}
		if (null == pucCipherText || pucCipherText.isEmpty()) {
			throw new EncryptException("KMC sdpVerifyPwd input error,pucCipherText is null or empty");
		}
		return doSdpVerifyPwd(pucPlainByte,pucCipherText);
	}
	
	private final boolean doSdpVerifyPwd(byte[] pucPlainByte, String pucCipherText) {

		byte[] pucCipherBytes = StringConverter.getInstanse().parseHexStr2Byte(pucCipherText); // Convert HexStr to byte[]

		long errorCode = SUCCESS;

		synchronized (LOCK) { // Verify password
			kmc.doBeforeUse();
			errorCode = kmc.sdpVerifyPwdWrapper(pucPlainByte, pucPlainByte.length, pucCipherBytes, pucCipherBytes.length);
		}

		if (SUCCESS != errorCode) { // Verify password failure
			return false;
		}

		// The plaintext is zeroed only when verification succeeds.
		cleanArray(pucPlainByte); // Clean safety password

		return true;
	}

	/**
	 * Compute the SHA-256 digest of a text as hex string
	 * @param pucPlainText text to be hashed
	 * @return hex encoded digest
	 */
	public final String sdpHmac(String pucPlainText) {
		if(null == pucPlainText) {
			pucPlainText = "";
		}
		try {
			byte[] pucPlainByte = pucPlainText.getBytes(CHARSETNAME);
			
			return doSdpHmac(pucPlainByte);

		} catch (UnsupportedEncodingException e) {
			// Unlike the other String overloads, an encoding failure throws here instead of
			// returning null or false.
			throw new EncryptException(e);
		}
	}

	
	public final String sdpHmac(byte[] pucPlainByte) {
		if(null == pucPlainByte) {
			pucPlainByte = new byte[0];
		}
		return doSdpHmac(pucPlainByte);	
		
	}
	public final String sdpHmac(StringBuffer pucPlainText) {
		return sdpHmac(null == pucPlainText ? null : pucPlainText.toString());
	}

	private final String doSdpHmac(byte[] pucPlainByte) {
		byte[] pucCipherBytes = null;
		// doBeforeUse is not called, because the digest is computed in Java by KmcManager and
		// needs no KMC initialization.
		synchronized (LOCK) {
			pucCipherBytes = kmc.sdpHmac(pucPlainByte);
		}
		// A SHA-256 digest is 32 bytes, giving a 64-character hex string.
		String pucCipherText = StringConverter.getInstanse().parseByte2HexStr(pucCipherBytes);

		cleanArray(pucPlainByte); // Cleans sensitive information

		return pucCipherText;
	}

	/**
	 * Clean sensitive array information
	 * 
	 * @param pucPlainByte
	 *            Data information that needs to be cleaned up
	 */
	private void cleanArray(byte[] pucPlainByte) {
		// This zeroes in place, so callers that passed their own array see it cleared.
		for (int j = 0; j < pucPlainByte.length; j++){
			pucPlainByte[j] = 0;
		}
	}
}
