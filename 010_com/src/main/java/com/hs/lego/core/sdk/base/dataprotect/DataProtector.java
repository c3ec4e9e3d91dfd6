/*
 * Protects strings with a native KMC library and with the JCE: KMC-domain encryption and
 * decryption, password protection and verification, a SHA-256 digest, and a two-layer AES/CBC
 * scheme keyed by a caller-supplied shared key. Each KMC path encodes text as UTF-8, gets a buffer
 * length from KmcManager or sizes a buffer itself, calls the native method and converts bytes to
 * or from text with StringConverter. Every native call runs under a static lock shared by all
 * instances, preceded by doBeforeUse, because KmcManager keeps the loaded file set in static state
 * that another instance may switch. The public methods catch exceptions, log them and return null,
 * false or an empty array.
 */
package com.hs.lego.core.sdk.base.dataprotect;

import com.hs.lego.core.sdk.util.StringConverter;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance owns a KmcManager for its own file set, but the lock field is static, so native
 * calls from all instances run one at a time.
 */
public class DataProtector {
    /**
     * 字符集名
     */
    public static final String CHARSETNAME = "UTF-8";

    /**
     * log
     */
    private static Logger log = LoggerFactory.getLogger(DataProtector.class);

    /**
     * 最大尝试次数
     */
    private static final int MAX_TRY = 4;

    /**
     * IV长度
     */
    private static final int IV_LEN = 16;

    /**
     * INT长度
     */
    private static final int INT_LEN = 4;

    /**
     * 成功标志
     */
    private static final long SUCCESS = 0;

    /**
     * kmc解密时明文缓冲区的最小长度(bytes)
     */
    private static final int MIN_CIPHER_BUFF_LEN = 144;

    /**
     * KMC调用锁
     */
    private static Object lock = new Object();

    /**
     * KMC管理类
     */
    private KmcManager kmc = null;

    /**
     * DH Key算法的素数P
     */
    private byte[] dhParamP = null;

    /**
     * DH Key算法的基数G
     */
    private byte[] dhParamG = null;

    /**
     * 构造函数
     *
     * @param libFolderPath KMC动态库文件所在文件夹完整路径
     * @param kmcFileNames  KMC相关文件集合
     */
    public DataProtector(String libFolderPath, KmcFiles kmcFileNames) {
        // 加载kmc的dll文件
        KmcManager.loadKmcLib(libFolderPath);

        // 创建kmc管理类
        kmc = new KmcManager(kmcFileNames);
    }

    /**
     * 构造函数，同时保存DH Key算法的参数
     *
     * @param libFolderPath KMC动态库文件所在文件夹完整路径
     * @param kmcFileNames  KMC相关文件集合
     * @param dhParamP      DH Key算法的素数P
     * @param dhParamG      DH Key算法的基数G
     */
    public DataProtector(String libFolderPath, KmcFiles kmcFileNames, byte[] dhParamP, byte[] dhParamG) {
        // 加载kmc的dll文件
        KmcManager.loadKmcLib(libFolderPath);

        // 创建kmc管理类
        this.kmc = new KmcManager(kmcFileNames);

        // 保存DH Key算法的素数P
        this.dhParamP = new byte[dhParamP.length];
        // A copy is stored, so later changes to the caller's array do not reach this object; a
        // null dhParamP or dhParamG fails with NullPointerException on the length read just above.
        System.arraycopy(dhParamP, 0, this.dhParamP, 0, dhParamP.length);

        // 保存DH Key算法的基数G
        this.dhParamG = new byte[dhParamG.length];
        System.arraycopy(dhParamG, 0, this.dhParamG, 0, dhParamG.length);
    }

    /**
     * 使用KMC加密数据
     *
     * @param domainId 密钥域ID
     * @param pucPlainText 待加密数据
     * @return 加密后的数据密文(16进制字符串形式表示)
     */
    public String sdpEncrypt(long domainId, String pucPlainText) {
        // Null is encrypted as the empty string rather than rejected.
        if (null == pucPlainText) {
            pucPlainText = "";
        }

        String pucCipherText = null;
        try {
            // 获取待加密数据的原文byte字节数组
            byte[] pucPlainBytes = pucPlainText.getBytes(CHARSETNAME);
            long pulCipherLen = 0L;

            // The length query and the encryption take the lock separately, and each calls
            // doBeforeUse again, because another instance with a different file set may
            // reinitialize the shared native state between the two blocks.
            synchronized (lock) {
                //加解密之前先调用这个方法
                kmc.doBeforeUse();

                // 获取加密后密文的长度
                pulCipherLen = kmc.sdpGetCipherDataLen(pucPlainBytes.length);
            }
            // A zero or negative length ends the call with null; a length above Integer.MAX_VALUE
            // would make the Integer.parseInt below throw NumberFormatException, which the generic
            // catch also turns into null.
            if (pulCipherLen <= 0) {
                log.error("KMC sdpGetCipherDataLen error");
                return null;
            }

            // KMC加密接口的出参--密文byte字节数组
            byte[] pucCipherBytes = new byte[Integer.parseInt(String.valueOf(pulCipherLen))];
            synchronized (lock) {
                //加解密之前先调用这个方法
                kmc.doBeforeUse();

                // 调用KMC加密接口进行加密
                pulCipherLen = kmc.sdpEncrypt(domainId, pucPlainBytes, pucPlainBytes.length, pucCipherBytes, pulCipherLen);
            }

            // 加密失败
            if (pulCipherLen <= 0) {
                log.error("KMC sdpEncrypt error ");
                return null;
            }

            // Little-Endian
            ByteBuffer buffer = ByteBuffer.wrap(pucCipherBytes);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // pulCipherLen now holds what sdpEncrypt returned, so only that many bytes are kept: a
            // 100-byte buffer with a return of 88 yields 88 bytes. A return larger than the buffer
            // makes buffer.get throw, and the catch leaves null.
            byte[] result = new byte[Integer.parseInt(String.valueOf(pulCipherLen))];
            buffer.get(result, 0, result.length);

            // 把KMC加密后的密文byte字节数组转成16进制字符串形式
            pucCipherText = StringConverter.getInstanse().parseByte2HexStr(result);
        } catch (UnsupportedEncodingException e) {
            log.error("sdpEncrypt UnsupportedEncodingException", e);
        } catch (Exception e) {
            log.error("sdpEncrypt Exception", e);
        }

        // Null here means an exception was caught before the text was built.
        return pucCipherText;
    }

    /**
     * 使用KMC解密数据
     *
     * @param domainId 密钥域ID
     * @param pucCipherText 密文数据(16进制字符串形式表示)
     * @return 解密后的明文
     */
    public String sdpDecrypt(long domainId, String pucCipherText) {
        /**
         * 解密的结果
         */
        String pucPlain = null;

        // Null or empty input is handed back unchanged, so this case returns null or "", while
        // every other failure returns null.
        if (null == pucCipherText || pucCipherText.isEmpty()) {
            log.error("KMC sdpDecrypt input error,pucCipherText is null or empty");
            return pucCipherText;
        }

        try {
            // 把密文数据的16进制字符串形式转成byte字节数组
            byte[] pucCipherBytes = StringConverter.getInstanse().parseHexStr2Byte(pucCipherText);
            // Text that converts to no bytes ends the call with null without calling KMC.
            if (pucCipherBytes.length == 0) {
                log.error("sdpDecrypt error, pucCipherBytes is null");
                return pucPlain;
            }

            // 明文缓冲区长度为密文长度的2倍，且不小于144bytes
            Integer pulPTLen = Math.max(pucCipherBytes.length * 2, MIN_CIPHER_BUFF_LEN);
            byte[] pucPlainByte = new byte[pulPTLen];

            // kmc解密的返回码
            long errorCode = 0L;
            // doBeforeUse runs under the same lock as the native call, so the file set cannot
            // change between the check and the decryption.
            synchronized (lock) {
                //加解密之前先调用这个方法
                kmc.doBeforeUse();

                // 调用KMC解密接口进行解密
                errorCode = kmc.sdpDecrypt(domainId, pucCipherBytes, pucCipherBytes.length, pucPlainByte, pulPTLen);
            }

            // 获取kmc的解密明文
            if (SUCCESS == errorCode) {
                // Here success is a return code equal to SUCCESS, unlike sdpEncrypt, whose return
                // value is a length.
                ByteBuffer buffer = ByteBuffer.wrap(pucPlainByte);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                byte[] result = new byte[pulPTLen];
                buffer.get(result, 0, result.length);
                pucPlain = new String(result, CHARSETNAME);
            } else {
                log.error("KMC sdpDecrypt error,errorCode=" + errorCode);
                return null;
            }
        } catch (UnsupportedEncodingException e) {
            log.error("sdpDecrypt UnsupportedEncodingException", e);
        } catch (Exception e) {
            log.error("sdpDecrypt Exception", e);
        }

        return pucPlain;
    }


    /**
     * 使用KMC加密口令
     *
     * @param pucPlainText 待加密口令
     * @return 加密后的口令密文
     */
    public String sdpProtectPwd(String pucPlainText) {
        // Null is protected as the empty string.
        if (null == pucPlainText) {
            pucPlainText = "";
        }

        String pucCipherText = null;
        try {
            // 获取待加密口令的原文byte字节数组
            byte[] pucPlainBytes = pucPlainText.getBytes(CHARSETNAME);
            long pulCipherLen = 0L;

            synchronized (lock) {
                //加解密之前先调用这个方法
                kmc.doBeforeUse();

                // 获取加密口令的长度
                pulCipherLen = kmc.sdpGetPwdCipherLen(pucPlainBytes.length);
            }
            // As in sdpEncrypt, a non-positive length ends the call with null before any buffer is
            // made.
            if (pulCipherLen <= 0) {
                log.error("KMC sdpGetPwdCipherLen error ");
                return null;
            }

            // KMC口令加密接口的出参--密文byte字节数组
            byte[] pulCipherBytes = new byte[Integer.parseInt(String.valueOf(pulCipherLen))];

            // 口令加密的返回码
            long errorCode = 0L;
            // doBeforeUse is repeated under the second lock because the file set may have been
            // switched since the length query.
            synchronized (lock) {
                //加解密之前先调用这个方法
                kmc.doBeforeUse();

                // 调用KMC口令加密接口进行加密
                errorCode = kmc.sdpProtectPwd(pucPlainBytes, pucPlainBytes.length, pulCipherBytes, pulCipherLen);
            }
            // sdpProtectPwd returns a status code, not a length, so on success the whole buffer
            // from sdpGetPwdCipherLen is converted to text as it is.
            if (SUCCESS != errorCode) {
                log.error("KMC sdpProtectPwd error ,errorCode=" + errorCode);
                return null;
            }

            // 把KMC加密后的密文byte字节数组转成16进制字符串形式
            pucCipherText = StringConverter.getInstanse().parseByte2HexStr(pulCipherBytes);

        } catch (UnsupportedEncodingException e) {
            log.error("sdpProtectPwd UnsupportedEncodingException", e);
        } catch (Exception e) {
            log.error("sdpProtectPwd Exception", e);
        }

        return pucCipherText;
    }

    /**
     * 校验原文和密文是否匹配
     *
     * @param pucPlainText 待校验口令
     * @param pucCipherText 加密后的口令密文
     * @return true 原文与密文被判断为匹配， false 原文与密文被判断为不匹配
     */
    public boolean sdpVerifyPwd(String pucPlainText, String pucCipherText) {
        /**
         * 判断结果
         */
        boolean result = false;

        // Null plaintext is verified as the empty string.
        if (null == pucPlainText) {
            pucPlainText = "";
        }

        // A null or empty cipher text is only logged: execution goes on to the conversion, and any
        // exception it raises is caught below, which leaves false.
        if (null == pucCipherText || pucCipherText.isEmpty()) {
            log.error("KMC sdpVerifyPwd input error,pucCipherText is null or empty");
        }

        try {
            // 获取待比较口令的明文byte字节数组
            byte[] pucPlainByte = pucPlainText.getBytes(CHARSETNAME);

            // 把密文口令的16进制字符串形式转成byte字节数组
            byte[] pucCipherBytes = StringConverter.getInstanse().parseHexStr2Byte(pucCipherText);
            // Text that converts to no bytes gives false without calling KMC.
            if (pucCipherBytes.length == 0) {
                log.error("sdpVerifyPwd error, pucCipherBytes is null");
                return result;
            }

            // kmc口令比较的返回码
            long errorCode = 0L;
            synchronized (lock) {
                //加解密之前先调用这个方法
                kmc.doBeforeUse();

                // 调用KMC口令校验接口进行校验
                errorCode = kmc.sdpVerifyPwd(pucPlainByte, pucPlainByte.length, pucCipherBytes, pucCipherBytes.length);
            }
            // Only a return code equal to SUCCESS counts as a match; any other code, or any caught
            // exception, leaves false.
            if (SUCCESS == errorCode) {
                result = true;
            } else {
                log.error("KMC sdpVerifyPwd error ,errorCode=" + errorCode);
                result = false;
            }
        } catch (UnsupportedEncodingException e) {
            log.error("sdpVerifyPwd UnsupportedEncodingException", e);
        } catch (Exception e) {
            log.error("sdpVerifyPwd Exception", e);
        }

        return result;
    }

    /**
     * 使用共享密钥加密
     *
     * @param secretKey 共享密钥
     * @param pucPlainText 待加密数据
     * @return 加密后的密文
     */
    public byte[] sdpEncryptByShareKeyAES256(byte[] secretKey, String pucPlainText) {
        /**
         * secretKey为null或length=0
         */
        if (null == secretKey || 0 == secretKey.length) {
            // A missing key gives an empty array, the same value returned when every attempt
            // fails, so an empty result signals failure in both cases.
            log.error("decrypt error,secretKey can not be null or empty");
            return new byte[0];
        }

        if (null == pucPlainText) {
            pucPlainText = "";
        }

        byte[] cipertext = new byte[0];
        byte[] iv = new byte[IV_LEN];

        // One random IV of IV_LEN bytes is drawn before the loop and reused by every attempt; it
        // is carried inside the output so decryption can recover it.
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);

        // Up to MAX_TRY attempts are made. A null from encryptByAES256Inner, or any exception,
        // including the RuntimeException it rethrows, is logged and the loop retries with the same
        // inputs; after the last failed try the empty array is returned.
        for(int i=0;i<MAX_TRY;i++) {

            byte[] temp = null;

            try{
                byte[] byteIn = pucPlainText.getBytes(CHARSETNAME);

                // Inner layer: the zero-padded plaintext encrypted under the random IV, so its
                // length is always a multiple of 16.
                temp = encryptByAES256Inner(secretKey,byteIn,iv);

                if(null != temp) {
                    int tLen = temp.length;
                    // resultTemp is the inner cipher followed by the IV. Its length is therefore a
                    // multiple of 16, the outer padding adds nothing, and decryption can take the
                    // last IV_LEN bytes as the IV.
                    int resultTmpLen = tLen + IV_LEN;
                    byte[] resultTemp = new byte[resultTmpLen];

                    System.arraycopy(temp, 0, resultTemp, 0, tLen);
                    System.arraycopy(iv, 0, resultTemp, tLen, IV_LEN);

                    byte[] iv2 = new byte[IV_LEN];
                    // The outer IV is the first IV_LEN bytes of the key, so a key shorter than 16
                    // bytes throws here; the exception is caught and every attempt fails the same
                    // way.
                    System.arraycopy(secretKey, 0, iv2, 0, IV_LEN);

                    byte[] resultTmp2 = encryptByAES256Inner(secretKey, resultTemp, iv2);
                    int resultLen = resultTmp2.length;
                    // The output layout is a 4-byte little-endian outer length, a 4-byte
                    // little-endian inner-plus-IV length, then the outer cipher. For example,
                    // "abc" (3 bytes) pads to 16, adding the IV gives 32, the outer cipher is 32,
                    // and the total is 40 bytes with both length fields equal to 32.
                    cipertext = new byte[resultLen + INT_LEN + INT_LEN];

                    byte[] lenByte1 = int2byte(resultTmpLen);
                    byte[] lenByte2 = int2byte(resultLen);

                    // lenByte2 (the outer length) is written first and lenByte1 second;
                    // sdpDecryptByShareKeyAES256 skips both fields without reading them.
                    System.arraycopy(lenByte2, 0, cipertext, 0, INT_LEN);
                    System.arraycopy(lenByte1, 0, cipertext, INT_LEN, INT_LEN);
                    System.arraycopy(resultTmp2, 0, cipertext, INT_LEN + INT_LEN, resultLen);

                    break;
                }

            }catch (Exception e){
                log.error("sdpEncryptByShareKeyAES256 error",e);
            }

        }


        return cipertext;
    }

    /**
     * 去掉末尾填充的\0后的有效长度
     *
     * @param data byte字节数组
     * @return 有效长度
     */
    private static int trimZeroLen(byte[] data) {
        int len = data.length;
        // Counts back over trailing zero bytes: "abc" followed by 13 zeros gives 3, and an
        // all-zero array gives 0. Plaintext that itself ends in zero bytes loses those bytes too.
        while (len > 0 && data[len - 1] == 0) {
            len--;
        }
        return len;
    }

    /**
     * 整数转成长度为4个字节的byte字节数组
     *
     * @param res 待转换成的整数
     * @return 整数转成长度为4个字节的byte字节数组
     */
    private byte[] int2byte(int res) {
        // Little-endian order, lowest byte first: 40 gives {40,0,0,0} and 300 gives
        // {0x2C,0x01,0,0}.
        byte[] targets = new byte[4];

        // 最低位
        targets[0] = (byte) (res & 0xff);
        targets[1] = (byte) ((res >> 8) & 0xff);
        targets[2] = (byte) ((res >> 16) & 0xff);
        // 最高位,无符号右移
        targets[3] = (byte) (res >>> 24);

        return targets;
    }

    /**
     * AES256加密
     *
     * @param secretKey 共享密钥
     * @param byteIn 待加密数据
     * @param iv 初始向量
     * @return 加密后的密文byte字节数组
     */
    private byte[] encryptByAES256Inner(byte[] secretKey,byte[] byteIn,byte[] iv) {
        byte[] cipertext = null;

        try {
            //偏移量
            IvParameterSpec ivps = new IvParameterSpec(iv);

            //使用AES算法
            SecretKeySpec sks = new SecretKeySpec(secretKey, "AES");

            // NoPadding accepts only whole 16-byte blocks, which prepareAesPlanBytes supplies by
            // zero-filling the input.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, sks,ivps);

            byte[] plaintext = prepareAesPlanBytes(byteIn);

            cipertext = cipher.doFinal(plaintext);

        } catch (RuntimeException e) {
            // Runtime exceptions are logged and rethrown to the caller's retry loop, while checked
            // ones, such as an unsupported key length, are logged and yield null.
            log.error("Error: runtime exception: ", e);
            throw e;
        } catch (Exception e) {
            log.error("encryptByAES256Inner error",e);
        }

        return cipertext;
    }

    /**
     * 拼接要加密的AES明文
     *
     * @param byteIn 明文byte字节数组
     * @return 拼接后的byte字节数组
     */
    private byte[] prepareAesPlanBytes(byte[] byteIn) {
        int len = byteIn.length;
        // Rounds the length up to a multiple of 16: 16 stays 16, and 17 becomes 32.
        int v = len / 16;

        if (v * 16 < len) {
            v++;
        }

        // The bytes past the input are zero, and trimZeroLen removes them again after decryption.
        byte[] plaintext = new byte[v * 16];

        //填充内容
        System.arraycopy(byteIn, 0, plaintext, 0, byteIn.length);

        //将不足的地方填充为\0
        for (int i = byteIn.length; i < plaintext.length; i++) {
            plaintext[i] = 0;
        }

        return plaintext;
    }

    /**
     * 使用共享密钥解密
     *
     * @param secretKey 共享密钥
     * @param datades 密文
     * @return 解密后的原文
     */
    public String sdpDecryptByShareKeyAES256(byte[] secretKey, byte[] datades) {
        /**
         * secretKey 为null或者 length=0
         */
        if (null == secretKey || 0 == secretKey.length) {
            log.error("decrypt error,secretKey can not be null or empty");
            return null;
        }

        /**
         * datades 为null或者 length=0
         */
        if (null == datades || 0 == datades.length) {
            log.error("decrypt error,datades can not be null or empty");
            return null;
        }

        /**
         * datades长度必须大于8
         */
        if (datades.length <= INT_LEN + INT_LEN) {
            // The input must hold the two 4-byte length fields plus at least some cipher text.
            log.error("decrypt error,datades is not correct");
            return null;
        }

        String newPlainStr = null;
        try {

            byte[] iv2 = new byte[IV_LEN];
            // This is the same key-derived outer IV used for encryption; a key shorter than IV_LEN
            // throws here and the catch returns null.
            System.arraycopy(secretKey, 0, iv2, 0, IV_LEN);

            // The outer cipher is everything after the two length fields, which are skipped rather
            // than checked.
            byte[] toDecry = new byte[datades.length - INT_LEN - INT_LEN];
            System.arraycopy(datades, INT_LEN + INT_LEN, toDecry, 0, toDecry.length);

            // Outer layer. A length that is not a multiple of 16 makes NoPadding fail, and
            // decryptByAES256Inner then returns null.
            byte[] newPlainTextTemp = decryptByAES256Inner(secretKey, toDecry, iv2);

            if (null == newPlainTextTemp) {
                return null;
            } else {
                int tLen = newPlainTextTemp.length;
                // The decrypted block must be longer than the IV, meaning it holds at least one
                // inner cipher block.
                if (tLen <= IV_LEN) {
                    log.error("decrypt error,temp length is not correct.");
                    return null;
                }

                // newPlainTextTemp 长度已经确认大于IV_LEN故不用考虑负数求值问题
                int cLen = tLen - IV_LEN;
                byte[] decrypt1 = new byte[cLen];
                byte[] iv = new byte[IV_LEN];

                // The last IV_LEN bytes are the random IV appended during encryption, and the rest
                // is the inner cipher; for example, 32 bytes split into 16 and 16.
                System.arraycopy(newPlainTextTemp, 0, decrypt1, 0, cLen);
                System.arraycopy(newPlainTextTemp, cLen, iv, 0, IV_LEN);
                byte[] newPlainText = decryptByAES256Inner(secretKey, decrypt1, iv);

                if (null != newPlainText) {
                    // trimZeroLen cuts the padding zeros before UTF-8 decoding.
                    newPlainStr = new String(newPlainText, 0, trimZeroLen(newPlainText), CHARSETNAME);
                }
            }
        } catch (Exception e) {
            log.error("decrypt error:", e);
        }

        return newPlainStr;
    }

    /**
     * AES256解密
     *
     * @param secretKey 共享密钥
     * @param datades 密文byte字节数组
     * @param iv 初始向量
     * @return 解密后的byte字节数组
     */
    private byte[] decryptByAES256Inner(byte[] secretKey,byte[] datades,byte[] iv) {
        byte[] newPlainText = null;

        try{
            IvParameterSpec ivps = new IvParameterSpec(iv);
            SecretKeySpec sks = new SecretKeySpec(secretKey, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, sks,ivps);

            newPlainText = cipher.doFinal(datades);

        } catch (RuntimeException e) {
            // Unlike encryptByAES256Inner, runtime exceptions are not rethrown here, so every
            // failure returns null.
            log.error("Error: runtime exception: ", e);
        } catch (Exception e) {
            log.error("decryptByAES256Inner error: ", e);
        }

        return newPlainText;
    }

    /**
     * 计算SHA256摘要
     *
     * @param pucPlainText 待摘要的数据
     * @return SHA256摘要(16进制字符串形式表示)
     */
    public String sdpHmac(String pucPlainText) {
        // Null is digested as the empty string.
        if (null == pucPlainText) {
            pucPlainText = "";
        }

        String pucCipherText = null;
        try {
            // 获取数据原文byte字节数组
            byte[] pucPlainByte = pucPlainText.getBytes(CHARSETNAME);

            byte[] pucCipherBytes = null;

            // doBeforeUse is not called here. KmcManager.sdpHmac computes SHA-256 with
            // MessageDigest and returns an empty array on failure, and that result is converted to
            // text like any other.
            synchronized (lock) {
                // 调用计算SHA256摘要
                pucCipherBytes = kmc.sdpHmac(pucPlainByte);
            }

            pucCipherText = StringConverter.getInstanse().parseByte2HexStr(pucCipherBytes);

        } catch (UnsupportedEncodingException e) {
            log.error("sdpDecrypt UnsupportedEncodingException", e);
        } catch (Exception e) {
            log.error("sdpDecrypt Exception", e);
        }

        return pucCipherText;
    }

}
