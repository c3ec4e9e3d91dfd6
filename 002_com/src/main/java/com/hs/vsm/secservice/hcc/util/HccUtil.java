/*
 * Static helpers for the HCC code format a millisecond timestamp as ISO-style text, load
 * /hcc.properties into an HccAttackBuffer, and build the table that maps attack type IDs to
 * descriptions. initHccConfig fills the buffer's config map from four properties and then fills
 * its attack type map from getAttackMap. It does so only when the file is found and loads. Each
 * failure is logged, and the buffer's maps are then left unchanged. Every helper takes the
 * caller's logger instead of owning one.
 */
package com.hs.vsm.secservice.hcc.util;

import com.hs.lego.core.sdk.log.Log;
import com.hs.vsm.secservice.hcc.model.HccAttackBuffer;
import com.hs.vsm.secservice.hcc.service.impl.InitHccAttackServiceImpl;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 
 * <b>URI HCCUtil作用</b>HCC工具类<br/>
 */
public class HccUtil {
	
	/**
	 * 
	 * <b>URI HccUtil.longToIOS作用</b>将毫秒时间戳转换为yyyy-MM-dd'T'HH:mm:ss.SSSZ类型的日期<br/>
	 * @param date
	 * @return String
	 */
	public static String longToIOS(long date,Log logger){
		try{
			Date date1 = new Date(date);  
			// A new SimpleDateFormat is built per call because the class is not thread-safe; it
			// uses the JVM's default time zone and Z prints the offset as +hhmm, so 0 on a UTC
			// machine gives "1970-01-01T00:00:00.000+0000".
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");  
			String nowTime = df.format(date1); 
			return nowTime;
		}catch (Exception e) {
			// Any exception is logged and becomes an empty string, so callers get "" instead of an
			// exception.
			logger.error("hcc longToIOS error:", e);
			return "";
		}
	}
	
	
	/**
	 * <b>URI HccUtil.initHccConfig作用</b>读取hcc.properties配置<br/>
	 * @param hccAttackBuffer
	 */
	public static void initHccConfig(HccAttackBuffer hccAttackBuffer, Log logger){
		InputStream in = null;
		Properties properties;
		Map<String, String> configMap = new HashMap<String, String>();
		try{
			 in = InitHccAttackServiceImpl.class.getResourceAsStream("/hcc.properties");
			 // getResourceAsStream returns null instead of throwing when the file is absent, so
			 // this turns that case into the FileNotFoundException handled below.
			 if(null == in){
				 throw new FileNotFoundException("/hcc.properties");
			 }
			 properties = new Properties();
			 // Properties.load(InputStream) reads the file as ISO-8859-1.
			 properties.load(in);
			 // A key missing from the file yields null, and that null is still put into configMap
			 // under its key.
			 String hccEnable = properties.getProperty("hccEnable");
			 String hccUri = properties.getProperty("hccURL");
			 String isTest = properties.getProperty("isTest");
			 String sleepTime = properties.getProperty("sleepTime");
			 configMap.put("hccEnable", hccEnable);
			 // The file key hccURL is stored under the different key hccUri, which is the name
			 // readers of the config map must use.
			 configMap.put("hccUri", hccUri);
			 configMap.put("isTest", isTest);
			 configMap.put("sleepTime", sleepTime);
			 // Both maps are set only after the whole file has loaded, so a missing file or load
			 // error leaves the buffer as it was.
			 hccAttackBuffer.setConfigMap(configMap);
			 hccAttackBuffer.setAttackTypeMap(getAttackMap());
			 logger.info("initHccConfig hccAttackBuffer.getConfigMap is :" 
					        + hccAttackBuffer.getConfigMap().toString());
		}catch(FileNotFoundException e1){
			logger.error("initHccConfig FileInputStream is  error.");
		}catch(IOException e2){
			logger.error("initHccConfig properties load data is error."); 
		}finally{
			// The stream is closed whether loading succeeded or not; a close failure is only
			// logged.
			try{
				if(null != in){
					in.close();
				}
			}catch(IOException e3){
				logger.error("initHccConfig InputStream close is error.");
			}
		}
		
	}
	
	
	/**
	 * 获取HCC攻击类型
	 * @return <攻击类型ID,攻击类型描述>
	 **/
	public static Map<Integer,String> getAttackMap(){
		// A new mutable HashMap is built on every call, so a caller may change the returned map
		// without affecting later calls; an ID not listed gives null from get.
		Map<Integer,String> attackMap = new HashMap<Integer,String>();		
		// IDs are not contiguous: 1 to 9, 28, 77 to 98 and 100 have no entry, among others.
		attackMap.put(0,"Custom Service Bandwidth Overflow");		
		attackMap.put(10,"SYN Flood");		
		attackMap.put(11,"ACK Flood");		
		attackMap.put(12,"SYN-ACK Flood");		
		attackMap.put(13,"FIN/RST Flood");		
		attackMap.put(14,"Concurrent Connections Flood");		
		attackMap.put(15,"New Connections Flood");		
		attackMap.put(16,"TCP Fragment Flood");		
		attackMap.put(17,"TCP Fragment Bandwidth Overflow");		
		attackMap.put(18,"TCP Bandwidth Overflow");		
		attackMap.put(19,"UDP Flood");		
		attackMap.put(20,"UDP Fragment Flood");		
		attackMap.put(21,"UDP Fragment Bandwidth Overflow");		
		attackMap.put(22,"UDP Bandwidth Overflow");		
		attackMap.put(23,"ICMP Flood");		
		attackMap.put(24,"Other Bandwidth Overflow");		
		attackMap.put(25,"Single IP Bandwidth Overflow");		
		attackMap.put(26,"HTTPS Flood");		
		attackMap.put(27,"HTTP Flood");		
		attackMap.put(29,"DNS Query Flood");		
		attackMap.put(30,"DNS Reply Flood");		
		attackMap.put(31,"SIP Flood");		
		attackMap.put(32,"Blacklist");		
		attackMap.put(33,"URI Monitor");		
		attackMap.put(34,"Global TCP Fragment Abnormal");		
		attackMap.put(35,"Global TCP Abnormal");		
		attackMap.put(36,"Global UDP Fragment Abnormal");		
		attackMap.put(37,"Global UDP Abnormal");		
		attackMap.put(38,"Global ICMP Abnormal");		
		attackMap.put(39,"Global Other Abnormal");		
		attackMap.put(40,"TCP Connection Flood");		
		attackMap.put(41,"Domain Hijacking");		
		attackMap.put(42,"DNS Cache Poisoning");		
		attackMap.put(43,"DNS Reflection");		
		attackMap.put(44,"DNS Size Abnormal");		
		attackMap.put(45,"Source DNS Request Flow Abnormal");		
		attackMap.put(46,"Source DNS Reply Flow Abnormal");		
		attackMap.put(47,"DNS Request Domain Flow Abnormal");		
		attackMap.put(48,"DNS Reply Domain Flow Abnormal");		
		attackMap.put(49,"DNS IP TTL Check Fail");		
		attackMap.put(50,"DNS Format Error");		
		attackMap.put(51,"DNS Cache Match");		
		attackMap.put(52,"Port Scanning Attack");		
		attackMap.put(53,"TCP Malformed");		
		attackMap.put(54,"BGP Flood Attack");		
		attackMap.put(55,"TCP-authenticated UDP Attack");		
		attackMap.put(56,"DNS No Such Name");		
		attackMap.put(57,"Other Flood");		
		attackMap.put(58,"Zone Bandwidth Overflow");		
		attackMap.put(59,"HTTP Slow Attack");		
		attackMap.put(60,"Botnets/Trojan horses/Worms Attack");		
		attackMap.put(61,"Malicious Domains Attack");		
		attackMap.put(62,"Filter Attack");		
		attackMap.put(63,"Web Attack");		
		attackMap.put(64,"SIP Source Rate Abnormity");		
		attackMap.put(65,"Anti-Malware");		
		attackMap.put(66,"IP Reputation");		
		attackMap.put(67,"Location Attack");		
		attackMap.put(68,"Destination IP new session rate limiting");		
		attackMap.put(69,"TCP Protocol Block");		
		attackMap.put(70,"UDP Protocol Block");		
		attackMap.put(71,"ICMP Protocol Block");		
		attackMap.put(72,"Other Protocol Block");		
		attackMap.put(73,"Host Traffic Over Flow");		
		attackMap.put(74,"UDP Malformed");		
		attackMap.put(75,"TCP Dport Traffic Limit");		
		attackMap.put(76,"TCP Dport Relation Defense");		
		attackMap.put(99,"Dark IP");		
		// Several descriptions keep a trailing space, as in 102 to 104, and any lookup by text
		// must match it exactly.
		attackMap.put(101,"Infoleak Exploit(udp)");		
		attackMap.put(102,"Iquery IRIX Exploit ");		
		attackMap.put(103,"Iquery Linux Exploit ");		
		attackMap.put(104,"Iquery Free BSD Exploit ");		
		attackMap.put(105,"NXT Buffer Overflow Exploit");		
		attackMap.put(106,"TSIG Buffer Overflow Exploit ");		
		attackMap.put(107,"TSIG Buffer Overflow Exploit (named) ");		
		attackMap.put(108,"TSIG Exploit (LSD)");		
		attackMap.put(109,"Iquery Buffer Overflow Exploit (Linux)");		
		// Some IDs share a description: 107 and 110 carry the same text, as do 62 and 2000, so
		// inverting the map into text-to-ID would lose entries.
		attackMap.put(110,"TSIG Buffer Overflow Exploit (named) ");		
		attackMap.put(111,"Compression Pointer Denial-of-Service");		
		attackMap.put(112,"DNS Response Buffer Overflow");		
		attackMap.put(113,"TSIG Buffer Overflow (General)");		
		attackMap.put(114,"Internationalized Domain Name (IDN) Request");		
		attackMap.put(115,"Iquery Buffer Overflow Exploit (Linux) ");		
		attackMap.put(116,"Phishing Subdomain Name Request");		
		attackMap.put(117,"PROTOS Suite Attack (Query)");		
		attackMap.put(118,"PROTOS Suite Attack (Response)");		
		attackMap.put(119,"TXT Response Overflow");		
		attackMap.put(120,"ATMA Response Overflow (UDP)");		
		attackMap.put(121,"Suspicious Localhost PTR Record Response");		
		attackMap.put(122,"Tunneling: Iodine DNS Tunneling Request");		
		attackMap.put(123,"Tunneling: Iodine DNS Tunneling Response");		
		attackMap.put(124,"NetBIOS: Reserved Proxy Host Name Registration");		
		attackMap.put(125,"Multiple Vendors libspf2 Record Parsing Buffer Overflow");		
		attackMap.put(126,"MailEnable SMTP Service SPF Lookup Buffer Overflow");		
		attackMap.put(127,"Windows SMTP Service Denial of Service via Crafted DNS MX Records");		
		attackMap.put(128,"Tunneling: Ozymandns DNS Tunneling Response");		
		attackMap.put(129,"Tunneling: Ozymandns DNS Tunneling Request");		
		attackMap.put(130,"Morto worm DNS Response");		
		attackMap.put(1008,"Spyware(Anti-Malware)");		
		attackMap.put(1009,"WEB Injection(Anti-Malware)");		
		attackMap.put(1010,"C&C");		
		attackMap.put(1011,"DoS(Anti-Malware)");	
		attackMap.put(2000,"Filter Attack");	
		attackMap.put(80000,"Hardware Filter Attack");	
	 	return attackMap;
	}
	
	
}
