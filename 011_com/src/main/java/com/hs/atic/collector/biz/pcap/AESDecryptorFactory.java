/*
 * Supplies per-device AES decryption for captured log data, keyed by the device's log IP. Each
 * thread keeps its own map of EncrypAES instances and its own map of refresh times, so a decryptor
 * and its Cipher are used only by the thread that built it. modifyDevDecryptor records, in a map
 * shared by all threads, when a device's settings changed. checkRemoveDecryptMap compares that
 * time with the calling thread's refresh time and drops the stale decryptor. The next decrypt call
 * then rebuilds it from the device's current log password, cut to its first 32 characters by
 * getDecryptByIp.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.entity.Collector;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.collector.util.LogManager;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.NoSuchPaddingException;

import org.apache.log4j.Logger;

/**
 * an AES instance provider factory
 * 
 */
public final class AESDecryptorFactory
{

    // the AES instance
    private static AESDecryptorFactory instance = null;

    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

    // 每个线程各自缓存的设备decryptor实例, key为设备日志ip
    private final static ThreadLocal<Map<String, EncrypAES>> DEV_DECRYPTOR_MAP =
        new ThreadLocal<Map<String, EncrypAES>>();

    /**
     * Per-thread record of when checkRemoveDecryptMap last dropped each IP's decryptor; a missing
     * entry counts as 0, so any recorded modification is newer than it.
     */
    private final static ThreadLocal<Map<String, Long>> UPDATE_TIME_MAP = new ThreadLocal<Map<String, Long>>();

    // AES加密使用的密钥使用装置日志密码，当device LOGPWD修改时，设备对应的aesDecryptor实例需要修改，
    // 此处保留修改的时间点
    private Map<String, Long> devAseModifyTimeMap = new ConcurrentHashMap<String, Long>();

    /**
     * 每个线程都会使用一个
     * 
     * @return the decryptor map of the current thread
     */
    private static Map<String, EncrypAES> getDevDncryptorMap()
    {
        Map<String, EncrypAES> map = null;
        try
        {
            map = DEV_DECRYPTOR_MAP.get();
            // Created lazily on a thread's first call; the map then lives as long as that thread
            // does.
            if (map == null)
            {
                map = new HashMap<String, EncrypAES>();
                DEV_DECRYPTOR_MAP.set(map);
            }
        }
        catch (Exception e)
        {
            map = null;
            LOGGER.error("getThreadLocalMap error:", e);
        }
        return map;
    }

    private static Map<String, Long> getAseDeviceUpdateTimeMap()
    {
        Map<String, Long> map = UPDATE_TIME_MAP.get();
        if (map == null)
        {
            try
            {
                map = new HashMap<String, Long>();
                UPDATE_TIME_MAP.set(map);
            }
            catch (Exception e)
            {
                map = null;
                LOGGER.error("getThreadLocalMap error:", e);
            }
        }
        return map;
    }

    /**
     * Builds a new decryptor from the device registered for logIp; returns null when no device
     * matches, the password is too short, or EncrypAES construction fails.
     */
    private EncrypAES getDecryptByIp(String logIp)
    {
        EncrypAES decryptor = null;

        DeviceObj device = Collector.getInstance()
                .getDeviceByIp(logIp);
        if (device != null)
        {
            StringBuffer key = new StringBuffer();
            key.append(device.getLogPwd());

            // Checks characters, not bytes; a null password is appended as the four characters
            // "null" and is rejected here. Example: a 40-character password passes, and only
            // characters 0-31 become the key.
            if (key.length() < 32)
            {
                LOGGER.error("the logPwd is error of device log IP:" + logIp);
                return null;
            }
            try
            {
                StringBuffer decryptKey = new StringBuffer();
                decryptKey.append(key.substring(0, 32));
                decryptor = new EncrypAES(decryptKey);
            }
            catch (NoSuchAlgorithmException e)
            {
                LOGGER.error("modifyDevDecryptor NoSuchAlgorithmException error. ", e);
            }
            catch (NoSuchPaddingException e)
            {
                LOGGER.error("modifyDevDecryptor NoSuchPaddingException error. ", e);
            }
            catch (Exception e)
            {
                LOGGER.error("modifyDevDecryptor Exception error. ", e);
            }
        }
        return decryptor;
    }

    /**
     * 每次从devAseModifyTimeMap取出设备的最后一次修改时间，当该时间大于本地时，删除原map对应的值， 并且更新本地map中的修改时间
     * 
     * @param logIp
     *            设备ip地址
     */
    public void checkRemoveDecryptMap(String logIp)
    {
        // An IP never passed to modifyDevDecryptor has no entry here, so its cached decryptor is
        // kept.
        Long mapModifyTime = devAseModifyTimeMap.get(logIp);
        if (mapModifyTime != null)
        {

            long updateTime = 0;
            long modifyTime = mapModifyTime.longValue();
            Map<String, Long> mapUpdateTimeMap = getAseDeviceUpdateTimeMap();
            Long mapUpdateTime;

            mapUpdateTime = mapUpdateTimeMap.get(logIp);
            if (mapUpdateTime != null)
            {
                updateTime = mapUpdateTime.longValue();
            }
            // Example: a modification at 1000 with no local entry gives 1000 > 0, so the decryptor
            // is dropped and the current time (say 1500) is stored; later calls fail 1000 > 1500
            // and keep the rebuilt decryptor until the next modification.
            if (modifyTime > updateTime)
            {
                Map<String, EncrypAES> devDecMap = getDevDncryptorMap();
                devDecMap.remove(logIp);
                mapUpdateTimeMap.put(logIp, System.currentTimeMillis());
            }

        }
    }

    /**
     * instance getter
     * 
     * @return the instance of the factory
     */
    public static synchronized AESDecryptorFactory getInstance()
    {
        if (instance == null)
        {
            instance = new AESDecryptorFactory();
        }
        return instance;
    }

    /**
     * @param data
     *            data to be decrypted
     * @param logIp
     *            device ip
     * @return decrypted data
     */
    public byte[] decrypt(byte[] data, String logIp)
    {
        // decrypt does not consult modification times, so a changed password reaches a thread only
        // after that thread calls checkRemoveDecryptMap for the IP.
        Map<String, EncrypAES> devDecMap = getDevDncryptorMap();
        EncrypAES decryptor = devDecMap.get(logIp);
        if (decryptor == null)
        {
            decryptor = getDecryptByIp(logIp);
            // A null decryptor is stored as well; get returns null for it, so the device lookup is
            // retried on every later call.
            devDecMap.put(logIp, decryptor);
        }
        if (null != decryptor)
        {
            try
            {
                // EncrypAES reports cipher failures by returning null instead of throwing, so this
                // can return null; the empty array is returned only when no decryptor exists or an
                // exception escapes.
                return decryptor.decryptor(data);
            }
            catch (Exception e)
            {
                LOGGER.error("decrypt Exception error. ", e);
            }
        }
        else
        {
            LOGGER.error("getDecryptByIp error logIp :" + logIp);
        }

        return new byte[0];
    }

    /**
     * @param data
     *            data to be decrypted
     * @param iv
     *            encipher iv
     * @param logIp
     *            device ip
     * @return decrypted data
     */
    public byte[] decrypt(byte[] data, byte[] iv, String logIp)
    {
        Map<String, EncrypAES> devDecMap = getDevDncryptorMap();
        EncrypAES decryptor = devDecMap.get(logIp);
        if (decryptor == null)
        {
            decryptor = getDecryptByIp(logIp);
            // Unlike the two-argument version, a failed lookup is not stored in the map.
            if (decryptor == null)
            {
                LOGGER.error("getDecryptByIp error logIp : " + logIp);
                return new byte[0];
            }
            devDecMap.put(logIp, decryptor);
        }
        try
        {
            // A null or empty iv makes EncrypAES fall back to its default IV.
            return decryptor.decryptor(data, iv);
        }
        catch (Exception e)
        {
            LOGGER.error("decrypt error. ", e);
        }
        return new byte[0];
    }

    /**
     * modify device encrypt dencrypt
     * 
     * @param device
     *            device
     * 
     */
    public void modifyDevDecryptor(DeviceObj device)
    {
        if (null == device)
        {
            LOGGER.error("input device is null");
            return;
        }
        String logIp = device.getLogIp();
        int encryptType = device.getEncryptType();
        // Only encryption types 0 and 1 mark the device as modified; other types leave existing
        // decryptors in place.
        if (1 == encryptType || 0 == encryptType)
        {
            // Stored in the concurrent map so that every decrypting thread sees the new time on
            // its next checkRemoveDecryptMap call.
            devAseModifyTimeMap.put(logIp, System.currentTimeMillis());
        }
    }

    /**
     * use private constructor to prevent AESDecryptorFactory to be
     * initialized from outside
     */
    private AESDecryptorFactory()
    {
    }

}
