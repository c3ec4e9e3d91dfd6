/*
 * Process-wide SHA-256 helper that returns digests as lowercase hex. One static ReentrantLock
 * guards both lazy creation in getInstance() and every digest call, so the single MessageDigest is
 * never used by two threads at once.
 */
package com.hs.atic.bis.lus.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class Name: SHA256Digester<br>.
 * <p>
 * 描述: SHA256摘要<br>
 * </p>
 */
public final class SHA256Digester {
    /** 常量 2 */
    private static final int TWO = 2;

    /** 常量 0xff */
    private static final int OXFF = 0xff;

    /** 单例的实例 */
    private static SHA256Digester instance = null;

    /** 加锁的锁 */
    private static Lock lock = new ReentrantLock();

    /** 摘要变量 */
    private MessageDigest sha256 = null;

    /**
     * transient has no effect here, since the class does not implement Serializable.
     */
    private transient Log log = LogFactory.getLog(getClass());

    /**
     * 创建 SHA256Digester 实例.
     */
    private SHA256Digester() {
        try {
            sha256 = MessageDigest.getInstance("SHA-256");
        }
        catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256; if it were missing, sha256 would stay null
            // and digest(byte[]) would throw NullPointerException.
            log.error(e);
        }
    }

    /**
     * 获取 SHA256Digester 的唯一实例.
     * 
     * @return 返回SHA256Digester的唯一实例
     */
    public static SHA256Digester getInstance() {
        lock.lock();
        try {
            if (instance == null) {
                instance = new SHA256Digester();
            }
            return instance;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * 对字符串进行SHA256摘要压缩，压缩编码默认为UTF-8.
     * 
     * @param str
     *            字符串
     * @return 摘要后的字符串
     * @throws UnsupportedEncodingException
     *             不支持的编码的异常
     */
    public String digest(String str) throws UnsupportedEncodingException {
        lock.lock();
        try {

            // The lock is reentrant, so taking it again in digest(byte[]) while it is held here
            // does not deadlock.
            return digest(str.getBytes("UTF-8"));
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * 对byte数组进行SHA256摘要.
     * 
     * @param raw
     *            byte 数组
     * @return 摘要后的字符串
     */
    public String digest(byte[] raw) {
        lock.lock();
        try {
            // MessageDigest.digest resets the object, so each call starts from a clean state.
            byte[] digest = sha256.digest(raw);
            return byteArr2HexStr(digest);
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * byte数组转字符串.
     * 
     * @param raw
     *            提供转换的字节数组
     * @return 转换后的字符串
     */
    private String byteArr2HexStr(byte[] raw) {
        int iLen = raw.length;
        StringBuilder sb = new StringBuilder(raw.length * TWO);
        String stmp = null;
        for (int i = 0; i < iLen; i++) {
            // Masking maps negative bytes to 0-255: byte -1 gives "ff" instead of "ffffffff", and
            // byte 10 gives "a", padded to "0a", so 32 bytes give 64 characters.
            stmp = Integer.toHexString(raw[i] & OXFF);
            if (stmp.length() == 1) {
                sb.append('0').append(stmp);
            }
            else {
                sb.append(stmp);
            }
        }
        // 返回字符串
        return sb.toString();
    }
}
