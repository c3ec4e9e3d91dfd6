package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapUtil;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Reads a pcap file written in little-endian order (24-byte global header, then 16-byte record
 * headers each followed by packet bytes) and turns each record into a ProtocolItem.
 */
public class PcapFileReader {

	private static final int PCAP_FILE_HEAD_LENGTH = 24;
	private static final int ATTACK_TYPE_56_DNS_NO_SUCH_NAME = 56;
    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();
    
    private String fileName;
    private int unitNumbers;
    
    public PcapFileReader(String fileName) {
		this.fileName = fileName;
		// The record count is taken once, here; records appended to the file later are outside
		// unitNumbers and are never read by this instance.
		this.unitNumbers = getPacketSize();
	}
    
    
    /**
     * Builds one AttackerCount per distinct address found in the file. For attack type 56 the
     * destination IP and source port are taken; for any other type, the source IP and destination
     * port.
     */
    public List<AttackerCount> getAttackerInfo(Integer attackType){
    	List<AttackerCount> result = new ArrayList<AttackerCount>();
		try {
	    	List<ProtocolItem> items = getAllProtocolList();
	         
	        for(ProtocolItem item : items){
	        	
	        	Protocol subProtocol = item.getProtocol();
	        	String attackIp = null;
	        	int port = -1;
	        	String protocolName = "OTHER";
	        	// Walks down the protocol chain and stops at the layer whose child is
	        	// UnresolvedProtocol. Deeper layers overwrite protocolName, so the innermost
	        	// recognised transport or ICMP layer wins.
	        	while(!(subProtocol.getSubProtocol() instanceof UnresolvedProtocol)){
	        		subProtocol = subProtocol.getSubProtocol();
	        		if(subProtocol instanceof NetProtocol){
	        			if(ATTACK_TYPE_56_DNS_NO_SUCH_NAME == attackType.intValue()){
	        				attackIp = ((NetProtocol)subProtocol).getDestination();	
	        			} else{
	        				attackIp = ((NetProtocol)subProtocol).getSource();	
	        			}
	        			
	        			// Resetting to OTHER at the network layer means a packet with no
	        			// recognised inner layer is reported as OTHER.
	        			protocolName = "OTHER";
	        		}
	        		if(subProtocol instanceof TransforProtocol){
	        			if(ATTACK_TYPE_56_DNS_NO_SUCH_NAME == attackType.intValue()){
	        				port = ((TransforProtocol)subProtocol).getSourcePort();
	        			} else{
	        				port = ((TransforProtocol)subProtocol).getDestinationPort();
	        			}
	        			if(subProtocol instanceof TcpProtocol){
	        				protocolName = "TCP";
	        			}
	        			if(subProtocol instanceof UdpProtocol){
	        				protocolName = "UDP";
	        			}
	        		}
	        		if(subProtocol instanceof IcmpProtocol){
	        			protocolName = "ICMP";
	        		}	        		
	        		if(subProtocol instanceof IcmpProtocol4IpV6){
	        			protocolName = "ICMPV6";
	        		}
	        	}
	        	// Packets with no network layer contribute nothing to the result.
	        	if(attackIp != null){
	        		AttackerCount attackerCount = new AttackerCount(attackIp);
	        		attackerCount.setProtocolName(protocolName);
	        		attackerCount.setDestinationPort(port);
	        		this.add2Result(result,attackerCount);
	        	}
	        }
		} catch (IOException e) {
			LOGGER.error("When getAttackerInfo  ,error happend:",e);
		}
        return result;
    }
    
    /**
     * Merging relies on AttackerCount.equals. A matching entry gets its count incremented and the
     * new object is dropped. The linear scans make this quadratic in the number of distinct
     * attackers.
     */
    private void add2Result(List<AttackerCount> result,AttackerCount attackerCount){
		if(result.contains(attackerCount)){
			for(AttackerCount each : result){
				if(each.equals(attackerCount)){
					each.addCount();
				}
			}
		}
		else{
			result.add(attackerCount);
		}
    }

    public List<ProtocolItem> getAllProtocolList() throws IOException {

		return readPcapData(0,this.unitNumbers);
    	
    	
    }

	public List<ProtocolItem> getProtocolList(int offset, int size) throws IOException {
    	
		// The range must fit inside the record count measured at construction, e.g. offset 8, size
		// 4 needs at least 12 records.
		if (offset < 0 || offset + size > unitNumbers) {
			throw new IndexOutOfBoundsException("Offset is : " + offset
					+ " size is " + size
					+ "Real Size: " + unitNumbers);
		}

		return readPcapData(offset,size);
    }
    
    public int getSize() throws IOException {    	
        return this.unitNumbers;
    }
    
    private void closeFile(FileInputStream in) {
        
        if(in!=null) {
            try {
                in.close();
            } catch (IOException e) {
                LOGGER.error("When close pcap file ,error happend:",e);
            }
        }
    }
    
    private void closeStream(DataInputStream stream){
        if(stream != null){
            try {
                stream.close();
            } catch (IOException e) {
                LOGGER.error("When close DataInputStream ,error happend:",e);
            }
        }
    }

    
    /**
     * Returns the captured length (incl_len). The bytes are stored low byte first and read as
     * signed, so each is masked before shifting; bytes 3C 00 00 00 give 60.
     */
    private int getItemLength(DataInputStream stream) throws IOException{
        
        byte c1 = stream.readByte();
        byte c2 = stream.readByte();
        byte c3 = stream.readByte();
        byte c4 = stream.readByte();
        int length1 = c4 << 24 & 0xff000000 |
                      c3 << 16 & 0x00ff0000;
        int length2 = c2 << 8  & 0x0000ff00 |
                      c1 << 0  & 0x000000ff;
        int length = length1 | length2;

        // Consumes and discards the original-length field so the stream is left at the start of
        // the packet bytes.
        stream.readInt();
        
        // A set top bit in the fourth byte makes the length negative; this is rejected instead of
        // being used as an array size or skip count.
        if (length < 0) {
            throw new IOException("Invalid pcap packet length: " + length);
        }
        return length;
    }
    
    private int getPacketSize(){
        int size = 0; 
        FileInputStream in = null;
        DataInputStream stream = null;
        try {
        	in = new FileInputStream(this.fileName);
            stream = new DataInputStream(in);
            if(stream.skip(PCAP_FILE_HEAD_LENGTH) != PCAP_FILE_HEAD_LENGTH){
                LOGGER.error("stream read error");
            }
            // The loop ends only through an exception. The EOFException from reading past the last
            // record is the normal exit, and the count reached so far is returned.
            while(true){
            	skipAUnit(stream);
            	size++;
            }        	

        }catch(FileNotFoundException e){
            LOGGER.info("Pcap file  has "+size+" line.");
            return size;
        }catch (IOException e){
        	LOGGER.info("Pcap file  has "+size+" line.");
            return size;
        } finally{
            closeStream(stream);
            closeFile(in);
        }
    }
    
    /**
     * Reads size records starting at record offset. On any read error it returns the items parsed
     * so far; an unopenable file yields an empty list.
     */
    private List<ProtocolItem> readPcapData(long offset, long size) {
    	List<ProtocolItem> list = new ArrayList<ProtocolItem>();
        FileInputStream in = null;
        UnsignedDataInputStream stream = null;
        try {
        	in = new FileInputStream(this.fileName);
            stream = new UnsignedDataInputStream(in);

            if(stream.skip(PCAP_FILE_HEAD_LENGTH) != PCAP_FILE_HEAD_LENGTH){
                LOGGER.error("stream read error");
            }
            skipUnits(stream,offset);
            DefaultProtocolParseFactory factory = new DefaultProtocolParseFactory();
            ProtocolParser parser = factory.getRootProtocolParser();
            for(long i = 0;i < size;i++){
            	// Only whole seconds are kept as the item time.
            	long majorTime = PcapUtil.transformInt2LittleEnd(stream.readInt());
            	// microseconds part of the timestamp, not used
            	PcapUtil.transformInt2LittleEnd(stream.readInt());
            	long currentTime = majorTime;
            	byte[] content = readPcapUnit(stream);
				ProtocolItem item = new ProtocolItem();
				Protocol protocol = parser.parseProtocol(content);
				item.setProtocol(protocol);
				item.setTime(currentTime);
				list.add(item);
            }
        } catch (FileNotFoundException e) {
			return list;
		} catch (IOException e) {
			return list;
		} finally{
            closeStream(stream);
            closeFile(in);
        }
		return list;
    }

	private byte[] readPcapUnit(
			DataInputStream stream) throws IOException {
		int length = getItemLength(stream);
		// Reads at most the bytes left in the file, so a truncated last record yields a shorter
		// array instead of blocking or failing.
		int available = Math.max(stream.available(), 0);
		byte[] data = new byte[Math.min(length, available)];
		int realLength = Math.max(stream.read(data), 0);
		if (realLength < data.length) {
			byte[] realData = new byte[realLength];
			System.arraycopy(data, 0, realData, 0, realLength);
			return realData;
		} else {
			return data;
		}
	}
    
    /**
     * Skips the 8 timestamp bytes, then the length fields, then the packet bytes.
     */
    private void skipAUnit(DataInputStream stream) throws IOException{
    	stream.readLong();
    	int length = getItemLength(stream);
    	if(stream.skip(length) != length){
            LOGGER.error("stream read error");
        }
    }
    
    private void skipUnits(DataInputStream stream, long size) throws IOException{
    	for(long i = 0;i < size;i++){
    		skipAUnit(stream);
        }
    }
}
