/*
 * Loads the native KMC libraries and exposes the native encryption, password and key calls through
 * public wrappers, plus a Java SHA-256 digest. The static currKmcFiles is shared by every instance
 * and records the file set the native layer was last initialized with. doBeforeUse compares the
 * instance's own set with it and, when they differ, finalizes and reinitializes. DataProtector
 * calls loadKmcLib in each constructor, then calls doBeforeUse before each native call inside its
 * shared lock, since neither the wrappers nor the static field synchronize themselves.
 */
package com.hs.lego.core.sdk.base.dataprotect;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KmcManager {
	private static KmcFiles currKmcFiles = null;
	private KmcFiles kmcFileNames = null;
	
	public KmcManager(KmcFiles kmcFileNames) {
		this.kmcFileNames = kmcFileNames;
	}

	/**
	 * Load KMC libraries
	 */
	public static void loadKmcLib(String libFolderPath) {
		try {
			String osName = System.getProperty("os.name");
			if(null == osName) {
				return;
			}
			// Only these three exact os.name values load the five shared objects, and any other
			// non-null name loads the two DLLs instead.
			if (osName.equals("SunOS") || osName.equals("AIX") || osName.equals("Linux")) {
				System.load(libFolderPath+"/libsecurec.so");
				System.load(libFolderPath+"/libcrypto.so.1.0.0");
				System.load(libFolderPath+"/libssl.so");
				System.load(libFolderPath+"/libKMC.so");
				System.load(libFolderPath+"/libSDP.so");
			} else {
				System.load(libFolderPath+"/libeay32.dll");
				System.load(libFolderPath+"/libSDP4j.dll");
			}
		} catch (Exception e) {
			throw new IllegalStateException("Failed to load KMC libraries", e);
		}
	}

	/**
	 * Check wsec has been initialized with these files or not, if not, initialize wsec.
	 */
	public void doBeforeUse() {
		// A manager built with null files never initializes the native layer here.
		if(kmcFileNames != null){
			// Example: if two managers with different file sets are used in turn, each finds the
			// other's set recorded, so every call finalizes and reinitializes.
			if (!kmcFileNames.equals(currKmcFiles)) { // Judging whether KMC has been initialized
				reload();
			}
		}
		
	}

	/**
	 * Initialize wsec
	 */
	private void init() {
		long errorCode = wsecInitialize(kmcFileNames.getKeyStoreFile(), kmcFileNames.getKeyStoreBakFile(),
				kmcFileNames.getKmcCfgFile(), kmcFileNames.getKmcCfgBakFile(), kmcFileNames.getLogConfigFile());
		// Recording the files after initializing lets the next doBeforeUse skip the reload; a failed
		// initialization records none, so the next use tries again.
		setCurrKmcFiles(0 == errorCode ? kmcFileNames : null);
	}
	
	/**
	 * Setting null makes the next doBeforeUse call init without wsecFinalize, because reload
	 * finalizes only when a set is recorded.
	 */
	public static void setCurrKmcFiles(KmcFiles dcurrKmcFiles){
	    KmcManager.currKmcFiles = dcurrKmcFiles;
	}
	
	/**
	 * Reload
	 */
	private void reload() {
		// Finalize KMC first if it was initialized before
		if (null != currKmcFiles) {
			wsecFinalize(); // Release KMC resources
		}

		init(); // Initialize KMC
	}

	//---------------------------Native methods-----------------------------

	private native long wsecInitialize(String keyStoreFile, String keyStoreBakFile, String kmcCfgFile,
			String kmcCfgBakFile, String logConfigFile);

	private native long wsecFinalize();

	private native long sdpGetCipherDataLen(long ulPlainTextLen);

	/**
	 * The wrappers only forward to the private natives and hold no lock, so concurrent callers
	 * have to serialize them as DataProtector does.
	 */
	public long sdpGetCipherDataLenWrapper(long ulPlainTextLen) {
		return sdpGetCipherDataLen(ulPlainTextLen);
	}

	private native long sdpEncrypt(long ulDomain, byte[] pucPlainText, long ulPTLen, byte[] pucCipherText, Long pulCTLen);

	public long sdpEncryptWrapper(long ulDomain, byte[] pucPlainText, long ulPTLen, byte[] pucCipherText,
			Long pulCTLen) {
		return sdpEncrypt(ulDomain, pucPlainText, ulPTLen, pucCipherText, pulCTLen);
	}

	private native long sdpDecrypt(long ulDomain, byte[] pucCipherText, long ulCTLen, byte[] pucPlainText,
			Integer pulPTLen);

	public long sdpDecryptWrapper(long ulDomain, byte[] pucCipherText, long ulCTLen, byte[] pucPlainText,
			Integer pulPTLen) {
		return sdpDecrypt(ulDomain, pucCipherText, ulCTLen, pucPlainText, pulPTLen);
	}

	private native long sdpGetPwdCipherLen(long ulPlainTextLen);

	public long sdpGetPwdCipherLenWrapper(long ulPlainTextLen) {
		return sdpGetPwdCipherLen(ulPlainTextLen);
	}

	private native long sdpProtectPwd(byte[] pucPlainText, long ulPTLen, byte[] pucCipherText, long ulCTLen);

	public long sdpProtectPwdWrapper(byte[] pucPlainText, long ulPTLen, byte[] pucCipherText, long ulCTLen) {
		return sdpProtectPwd(pucPlainText, ulPTLen, pucCipherText, ulCTLen);
	}

	private native long sdpVerifyPwd(byte[] pucPlainText, long ulPTLen, byte[] pucCipherText, long ulCLen);

	public long sdpVerifyPwdWrapper(byte[] pucPlainText, long ulPTLen, byte[] pucCipherText, long ulCLen) {
		return sdpVerifyPwd(pucPlainText, ulPTLen, pucCipherText, ulCLen);
	}

	private native long dhGenPublicKey(byte[] privateKey, byte[] publicKey, byte[] dhParamP, byte[] dhParamG);

	public long dhGenPublicKeyWrapper(byte[] privateKey, byte[] publicKey, byte[] dhParamP, byte[] dhParamG){
		return dhGenPublicKey(privateKey, publicKey, dhParamP, dhParamG);
	}

	 /**
     * 
     * Computes the SHA-256 digest of the given bytes
     *
     */
    public byte[] sdpHmac(byte[] pucPlainText) {
        MessageDigest md = null;
        String encName = "SHA-256";
        try {
            // A fresh MessageDigest per call keeps no state between calls, and no key is involved,
            // so the result is a plain 32-byte SHA-256 digest.
            md = MessageDigest.getInstance(encName);
            md.update(pucPlainText);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new UnsupportedOperationException("no such mothed " + this, e);
        } catch (Exception e) {
            // Any other failure is also rethrown as UnsupportedOperationException, so callers see
            // one unchecked type.
            throw new UnsupportedOperationException("exception " + this, e);
        }
    }

}
