/*
 * Checks HMAC-SHA256 tags on log data for each device IP. Each thread keeps its own map from IP to
 * an initialised Mac, built on first use from the second half of the device's 64-character log
 * password. modifyDeviceMac records, in a map shared by all threads, when a device changed. After
 * a failed check, checkRemoveMacAndMap compares that time with when this thread last dropped its
 * Mac for the IP. If the device changed since then, the Mac is dropped and the next check rebuilds
 * it. A failed check also asks AESDecryptorFactory to run its own cache check for the IP.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.biz.pcap.AESDecryptorFactory;
import com.hs.atic.collector.entity.Collector;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;

public final class HmacUtil
{
    /**
     * LOGGER
     */
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    

	/**
	 * Kept per thread because a Mac object is not safe to share between threads.
	 */
	private static final ThreadLocal<Map<String, Mac>> DEV_MAC_MAP = new ThreadLocal<Map<String, Mac>>();
	
	/**
	 * Per thread: the last time this thread dropped its cached Mac for each IP.
	 */
	private static final ThreadLocal<Map<String, Long>> UPDATE_TIME_MAP = new ThreadLocal<Map<String, Long>>();
	

	private static HmacUtil instance = new HmacUtil();
	
	/**
	 * Shared by all threads: the last change time per log IP, recorded only for devices whose
	 * encrypt type is 1.
	 */
	private Map<String, Long> deviceModifyTimeMap = new ConcurrentHashMap<String, Long>();
	
	private HmacUtil(){
	}
	
	public static HmacUtil getInstance(){
		return instance;
	}
	
	public void modifyDeviceMac(DeviceObj device){
		if(null == device){
			LOGGER.error("input device is null");
			return;
		}
		String logIp = device.getLogIp();
		// Devices with any other encrypt type record nothing, so a failed check never drops their
		// cached Mac.
		if (1 == device.getEncryptType()){
			deviceModifyTimeMap.put(logIp, System.currentTimeMillis());
		}
	}
	
	public static Map<String, Long> getDeviceUpdateTimeMap() {
		Map<String, Long> map = UPDATE_TIME_MAP.get();
		if (map == null) {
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
	 * 获取当前线程中设备IP与Mac的对应关系
	 *
	 * @return
	 */
	private static Map<String, Mac> getThreadLocalMap() {
		Map<String, Mac> map = DEV_MAC_MAP.get();
		if (map == null) {
			try
			{
				map = new HashMap<String, Mac>();
				DEV_MAC_MAP.set(map);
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
	 * 获取Hmac对应的Mac
	 * @param logPwd
	 * @return
	 */
	private Mac getHmac(StringBuffer logPwd){
		 Charset asciiCs = Charset.forName("US-ASCII");
		 Mac shaMac = null;
		 try
         {
			 shaMac = Mac.getInstance("HmacSHA256");
             if (shaMac != null) {
                 // The key text is encoded as US-ASCII bytes. Any failure while setting up the Mac
                 // returns null instead of throwing.
                 SecretKeySpec secretKey = new SecretKeySpec(asciiCs.encode(logPwd.toString()).array(),
                         "HmacSHA256");
                 shaMac.init(secretKey);
             }
         }
		 catch (InvalidKeyException e) {
             shaMac = null;
             LOGGER.error("getHmac InvalidKeyException error:", e);
		 }
		 catch (Exception e){
			 shaMac = null;
	         LOGGER.error("getHmac Exception error:", e);
		 }
		return shaMac;
	}
	
	private Mac getMacByIp(String logIp){
		Mac shaMAC = null;
		DeviceObj device = Collector.getInstance().getDeviceByIp(logIp);
		if (device != null) {
			StringBuffer key = new StringBuffer();
			// Appending a null password adds the four characters "null", which fails the length
			// check below.
			key.append(device.getLogPwd());
			if(key.length() != 64){
				LOGGER.error("the log mac key is error of device:"+logIp);
				return null;
			}
			StringBuffer macKey = new StringBuffer();
			// Characters 32 to 63 form a 32-character key; the first 32 are not used by this
			// class.
			macKey.append(key.substring(32, 64));
			shaMAC = getHmac(macKey);
		}
		return shaMAC;
	}
	
	private void checkRemoveMacAndMap(String logIp){
		Long mapModifyTime = deviceModifyTimeMap.get(logIp);
		if (mapModifyTime != null){
			// A thread with no record counts as time 0. Example: device changed at 5000 with no
			// record gives 5000 > 0, so the Mac is dropped and the current time is recorded. At
			// the next failure that time exceeds 5000, so the Mac is kept.
			long updateTime = 0;
			long modifyTime = mapModifyTime;
			Map<String, Long> mapUpdateTimeMap = getDeviceUpdateTimeMap();
			Long mapUpdateTime = mapUpdateTimeMap.get(logIp);
			if(mapUpdateTime != null){
				updateTime = mapUpdateTime;
			}
			if(modifyTime > updateTime){
				Map<String, Mac> macMap = getThreadLocalMap();
				macMap.remove(logIp);
				mapUpdateTimeMap.put(logIp, System.currentTimeMillis());
			}
		}
	}

	/**
	 * @param logIp
	 * @param logData 参加校验的数据（加密数据）
	 * @param macData
	 * @return
	 */
	public boolean checkHmac(String logIp,byte[] logData,byte[] macData){
			Map<String, Mac> macIpMap = getThreadLocalMap();
			if (null == logIp || logIp.isEmpty() || null == logData || null == macData) {
				LOGGER.error("input paramer is error");
				return false;
			}
			Mac mac = macIpMap.get(logIp);
			if(mac == null){
				mac = getMacByIp(logIp);
				// A null is stored too, but get returns null for it, so the Mac is rebuilt on
				// every call until the key is valid.
				macIpMap.put(logIp, mac);
				if(mac == null){
					LOGGER.error("doesnot have mac of device log ip:"+logIp);
					return false;
				}
			}
			// 计算加密后的数据，与mac的结果进行校验
			try
			{
				// doFinal resets the Mac to its initialised state, so the cached instance is ready
				// for the next call.
				byte[] macCount = mac.doFinal(logData);
				// Compares the two arrays element by element; a mismatch falls through to the
				// cache checks below.
				if (ArrayUtils.isEquals(macData, macCount))
				{
					return true;
				}
			}
			catch (IllegalStateException e)
			{
				LOGGER.error("checkHmac error of device log ip "+logIp, e);
			}
			//mac 校验失败，判断是否需要更新，删除密钥重新获取。
			checkRemoveMacAndMap(logIp);
			//解密如果校验失败也需要删除，重新校验。
			AESDecryptorFactory.getInstance().checkRemoveDecryptMap(logIp);
			return false;

	}
}
