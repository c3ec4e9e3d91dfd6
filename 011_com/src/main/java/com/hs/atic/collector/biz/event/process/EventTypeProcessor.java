/*
 * Takes UDP datagrams from monitored devices, decrypts them according to the sending device's
 * encryption type, and queues those that pass a packet-type filter. Each datagram's sender address
 * is looked up in Collector's device table, and packets from unknown addresses are dropped. Type-1
 * devices need an HMAC check and then IV-based AES decryption. Type-0 devices are AES-decrypted
 * only when needDecrypt is set, and other devices pass through unchanged. Buffer and filter must
 * be set through the setters before packets arrive. If either is null, a decrypted packet is
 * discarded without a log entry.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.PacketTypeFilter;
import com.hs.atic.collector.biz.pcap.AESDecryptorFactory;
import com.hs.atic.collector.entity.Collector;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.HmacUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;

public class EventTypeProcessor
{
    private final static Logger LOGGER = LogManager.getInstance().getReceiveLog();
    private Buffer<TimeDatagramPacket> buffer;
    private PacketTypeFilter filter;
    /**
     * Applies only to devices with encryption type 0. Type-1 devices always go through the
     * MAC-and-decrypt path.
     */
    private boolean needDecrypt;

    public Buffer<TimeDatagramPacket> getBuffer()
	{
		return buffer;
	}

	public PacketTypeFilter getFilter()
	{
		return filter;
	}
	
	/**
     * <p>
     * DatagramPacket 处理
     * </p>
     * <p>
     * 判断是否存在该IP的设备配置，按设备加密类型解密后，通过过滤的数据加入到缓存
     * </p>
     * 
     * @param packet 收到的数据包
     */
    public void processPacket(DatagramPacket packet)
    {
    	// This address is used both to look up the device and to pick the device's decryption and
    	// HMAC keys.
    	String logIp = packet.getAddress().getHostAddress();
    	
    	
    	DeviceObj deviceObj = Collector.getInstance().getDeviceByIp(logIp);
        if (null == deviceObj)
        {
            LOGGER.error("Drop 1 packet from not manage device:" + packet.getAddress());
            return;
        }
        // Copies exactly getLength() bytes from the start of the receive array, so the queued
        // packet does not share that array.
        byte[] data = new byte[packet.getLength()];
        System.arraycopy(packet.getData(), 0, data, 0, data.length);

        int encryptType = deviceObj.getEncryptType();
        // Type 0 with needDecrypt set uses plain AES decryption. Type 1 uses HMAC verification and
        // then decryption. Every other case, including type 0 with needDecrypt off, keeps the raw
        // bytes.
        if (0 == encryptType && needDecrypt)
        {
        	LOGGER.debug("Old device log， before decrypt: " + CommonUtil.getByteArrayStr(data));
            data = AESDecryptorFactory.getInstance().decrypt(data, logIp);
        }
        else if(1 == encryptType)
        {
        	LOGGER.debug("New device log， recevied all data: " + CommonUtil.getByteArrayStr(data));
        	data = checkMacAndDecrypt(logIp,data);
        }
        else
        {
           	LOGGER.debug("log not need encrypt, form " + logIp);
        }
        
        // checkMacAndDecrypt signals failure with an empty array, so both null and empty results
        // are treated as a decryption failure.
        if (null == data || 0 == data.length)
        {
            LOGGER.error("drop a packet for decrypt error, from " + logIp);
            return;
        }
        
        String devServerIp = deviceObj.getDeviceIp();

        // Each queued packet carries its receive time and the configured device IP, not the socket
        // address. An exception from addPacket is logged and not rethrown.
        if (null != filter && null != buffer && filter.canProceed(data))
        {
            try
            {
                buffer.addPacket(new TimeDatagramPacket(data, System.currentTimeMillis(),devServerIp));
            } catch (Exception e)
            {                     
                LOGGER.fatal("when proceed packets, some error happend", e);
            }
        }
    }
    
    /** 
     * 新老设备解密区别
     * 
     * <p>老设备没有HMAC </p> 
     * <p>新设备数据末尾为32字节HMAC，前面为Payload
     * Payload格式： 1Byte + 1Byte + 数据长度(2Byte) + IV(16Byte) + 加密数据</p>
     *
     * @param logIp 日志来源IP
     * @param data 收到的数据
     * @return 解密后的数据，失败时为空数组
     */
    private byte[] checkMacAndDecrypt(String logIp, byte[] data)
    {
    	byte[] subPacket = null;
    	final int macLength = 32;
    	 
        // A packet shorter than 32 bytes cannot hold the trailing MAC. A packet of exactly 32
        // bytes leaves an empty payload, which still goes to the MAC check.
        if(null == data || data.length < macLength )
        {
        	LOGGER.error("drop a packet for lenght < " + macLength );
        	return new byte[0];
        }
        
       
    	int packetLen = data.length;
    	// Example: for a 100-byte packet, the payload is bytes 0–67 and the HMAC is bytes 68–99.
    	byte[] payload = ArrayUtils.subarray(data, 0, packetLen-macLength );
    	byte[] hmac = ArrayUtils.subarray(data,packetLen-macLength, packetLen);
    	
    	
        // The MAC covers the whole payload, including the four header bytes and the IV, and it is
        // checked before anything is parsed.
        boolean macTrue = HmacUtil.getInstance().checkHmac(logIp, payload, hmac);
        if(!macTrue){
        	LOGGER.error("drop a packet for mac check error from " + logIp);
        	return new byte[0];
        }
       
        
        UnsignedDataInputStream stream = new UnsignedDataInputStream(
                new ByteArrayInputStream(payload));
        try
        {
        	// The first two header bytes are read only to skip them. Their values are not used.
        	stream.readUnsignedByte();
        	stream.readUnsignedByte();
        	int dataLen = stream.readUnsignedShort();
        	byte[] iv = new byte[16];
        	// read returns fewer than 16 bytes, or -1, when the payload ends early, so a truncated
        	// payload is dropped here.
        	int len = stream.read(iv);
        	if(16 != len)
        	{
        		 LOGGER.error("drop a packet for read iv error from " + logIp);
        		 return new byte[0];
        	}
        	
        	// dataLen is unsigned, so it ranges from 0 to 65535. Any payload bytes after the
        	// encrypted record are ignored.
        	byte []encryptRecord = new byte[dataLen];
        	len = stream.read(encryptRecord);
        	if(dataLen != len)
        	{
        		 LOGGER.error("drop a packet for read encryptRecord error from " + logIp);
            	 return new byte[0];
        	}
        	
        	LOGGER.debug("New device log， encryptRecord is: " + CommonUtil.getByteArrayStr(encryptRecord));
	        
	        subPacket = AESDecryptorFactory.getInstance().decrypt(encryptRecord,iv, logIp);
        }
        catch (IOException e)
        {
            LOGGER.error(e);
        }
        finally
        {
            try
            {
                stream.close();
            }
            catch (IOException e)
            {
                LOGGER.error(e);
            }
        }
        
        // An IOException leaves subPacket null, so it becomes the same empty-array failure result.
        if(null == subPacket)
        	return new byte[0];
        return subPacket;
    }

	public void setBuffer(Buffer<TimeDatagramPacket> buffer)
	{
		this.buffer = buffer;
	}

	public void setFilter(PacketTypeFilter filter)
	{
		this.filter = filter;
	}


	public boolean isNeedDecrypt()
    {
        return needDecrypt;
    }

    public void setNeedDecrypt(boolean needDecrypt)
    {
        this.needDecrypt = needDecrypt;
    }

}
