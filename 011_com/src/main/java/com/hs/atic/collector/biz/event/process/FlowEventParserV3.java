/*
 * Decodes a binary block of flow-statistics records for one device into event objects attached to
 * an IpSuitEvent. parseData wraps the bytes in an unsigned stream and calls parse once per record.
 * Each record has a type byte, a state byte and a two-byte length, and parse dispatches on the
 * type to a reader that pulls fixed runs of unsigned 32-bit counters in wire order. Aggregate
 * records fill fields on one InFlowEvent and one DiscardFlowEvent shared by the whole call.
 * Per-service records each create a new event added to the suit.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.HttpBizFlowEvent;
import com.hs.atic.collector.entity.event.HttpsBizFlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.InterfaceFlowEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OtherBizFlowEvent;
import com.hs.atic.collector.entity.event.SipBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpDnsBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsUserDefTypeEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds no instance fields; all working state is passed between methods as arguments, so each
 * parseData call starts with new aggregate events.
 */
public class FlowEventParserV3 implements EventDataParser {

	/**
	 * Record type codes read from the first header byte; each selects a body reader, and most also
	 * fix the exact body length in bytes.
	 */
	private static final int BASIC = 0x00;
	private static final int EXPAND = 0X01;
	private static final int APPLAYER = 0X02;
	private static final int CON = 0X03;
	private static final int TCP_BIZ = 0X04;
	private static final int UDP_BIZ = 0X05;
	private static final int HTTP_BIZ = 0X06;
	private static final int HTTPS_BIZ = 0X07;
	private static final int TCP_DNS_BIZ = 0X08;
	private static final int UDP_DNS_BIZ = 0X09;
	private static final int SIP_BIZ = 0X0a;
	private static final int INTERFACE = 0X0b;
	private static final int OTHER_BIZ = 0X0c;
	
	
	/**
	 * State byte value for normal traffic, also the only parseData type that is decoded; any other
	 * state is handled as dropped traffic.
	 */
	private static final int NORMAL = 0X00;
	private static final int FLOW = 0X00;
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	
	/**
	 * Subtype codes from the second byte of an APPLAYER body; USER_DEF goes to a business-id
	 * lookup, the others to fixed pps fields on the aggregate events.
	 */
	private static final int USER_DEF = 0X00;
	private static final int HTTPS = 0X01;
	private static final int HTTP_GET = 0X02;
	private static final int HTTP_POST = 0X03;
	private static final int DNS_REQUEST = 0X04;
	private static final int DNS_REPLY = 0X05;
	private static final int SIP_INVITE = 0X06;
	
	/**
	 * Protocol byte values in an APPLAYER body that get a per-service event when the subtype is
	 * USER_DEF; other values are read and then dropped.
	 */
	private static final int TCP = 0X01;
	private static final int UDP = 0X02;
	private static final int HTTP = 0X03;

	/**
	 * Returned by getUserDefBizId when the lookup throws, so the caller still has an id to stamp
	 * on the event.
	 */
	private static final long ILLEGALBIZID = -1;
	
	/**
	 * Any type other than NORMAL returns without reading. number is how many records to read one
	 * after another from data.
	 */
	@Override
	public void parseData(byte[] data, IpSuitEvent event, int type, int number)
			throws IOException {
		switch (type) {
		case NORMAL:
			UnsignedDataInputStream stream = null;
			try {
				stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
				// Both aggregate events are created once, before the loop, so BASIC, EXPAND, CON
				// and fixed-subtype APPLAYER records in one buffer all write to the same two
				// objects.
				DiscardFlowEvent discard = new DiscardFlowEvent(event.getIdentifier());
				InFlowEvent inFlow = new InFlowEvent(event.getIdentifier());
				for (int i = 0; i < number; i++) {
					parse(stream, event, inFlow, discard);
				} 
			} catch (Exception e) {
				// Catches every failure from parse, including the IOException for a bad length or
				// unknown type. Remaining records are then skipped, but events already set on the
				// suit stay.
				LOGGER.error("when stream close error", e);
			} finally {
				if(null != stream)
					stream.close();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Like the two helpers below, copies an APPLAYER record's pps and kbps into a user-defined
	 * per-service event; that record carries only these two rates.
	 */
	private void handleHttpApp(HttpBizFlowEvent httpBizFlow,long inPps,long inKbps){
		httpBizFlow.setTotalKbps(inKbps);
		httpBizFlow.setTotalPps(inPps);
	}
	
	private void handleTcpApp(TcpBizFlowEvent tcpBizFlow,long inPps,long inKbps){
		tcpBizFlow.setTotalKbps(inKbps);
		tcpBizFlow.setTotalPps(inPps);
	}
	
	private void handleUdpApp(UdpBizFlowEvent udpBizFlow,long inPps,long inKbps){
		udpBizFlow.setTotalKbps(inKbps);
		udpBizFlow.setTotalPps(inPps);
	}

	/**
	 * Reads one record: a four-byte header, then the body. Every branch must consume exactly the
	 * body bytes, including branches that ignore the data, because the next header starts right
	 * after. Being off by one byte would misread every later record. A bad length or unknown type
	 * throws IOException, which ends the loop in parseData.
	 */
	private void parse(UnsignedDataInputStream stream, IpSuitEvent suit, 
			InFlowEvent inFlow, DiscardFlowEvent discard) throws IOException {
		int type = stream.readUnsignedByte();
		int state = stream.readUnsignedByte();
		int length = stream.readUnsignedShort();
		switch (type) {
		case BASIC:
			// 48 bytes is twelve unsigned 32-bit counters, the exact amount readBasicFlowEvent
			// consumes.
			if(length != 48)
				throw new IOException("flow baise format error ,length is "+length);
			if (state == NORMAL) {
				readBasicFlowEvent(stream, inFlow);
				suit.setInFlowEvent(inFlow);
			} else {
				// For dropped traffic on device type 1, the body goes into a throwaway buffer so
				// the stream stays aligned, and nothing is recorded. A short read is only logged.
				if (discard.getDeviceType() == 1){
					 if(stream.read(new byte[48]) != 48)
						 LOGGER.error("stream read error");
					break;
				}else{
					readBasicFlowEvent(stream, discard);
					suit.setDiscardFlowEvent(discard);
				}
			}
			break;
		case EXPAND:
			// 16 bytes is the four handshake counters read by readTcpExpandFlowEvent.
			if(length != 16)
				throw new IOException("flow expand format error ,length is "+length);
			if (state == NORMAL) {
					readTcpExpandFlowEvent(stream, inFlow);
					suit.setInFlowEvent(inFlow);
			} else {
				if (discard.getDeviceType() == 1) {
					if(stream.read(new byte[16]) != 16)
						LOGGER.error("stream read error");
					break;
				} else {
					readTcpExpandFlowEvent(stream, discard);
					suit.setDiscardFlowEvent(discard);
				}
			}
			break;
		case APPLAYER:
			// 12 bytes: protocol byte, subtype byte, unsigned short port, then pps and kbps as
			// unsigned ints (1+1+2+4+4). All of it is read before any branching, so every path
			// below leaves the stream aligned.
			if(length != 12)
				throw new IOException("flow app format error ,length is "+length);
			int protocol = stream.readUnsignedByte(); 
			int subType = stream.readUnsignedByte();
			int port = stream.readUnsignedShort();
			long inPps = stream.readUnsignedInt();
			long inKbps = stream.readUnsignedInt();
			if(subType == USER_DEF){
				// The lookup key is zone, protocol string, port and device IP. When the lookup
				// fails, the id is -1 and the event is still built with it.
				long bizId = getUserDefBizId(suit,EventUtil.getCustomProtocolStr(protocol),port);
				switch (protocol) {
				case TCP:
					TcpBizFlowEvent tcpBizFlow = new TcpBizFlowEvent(suit.getIdentifier());
					// The business id goes onto the identifier returned by getIdentifierCopy,
					// which is then set on this event, so each user-defined event carries its own
					// id.
					EventIdentifier identifer = tcpBizFlow.getIdentifierCopy();
					identifer.setBizId(bizId);
					tcpBizFlow.setIdentifer(identifer);
					tcpBizFlow.setNeedSum(false);
					if (state == 0x00) {
						tcpBizFlow.setDropFlow(false);
					}else {
						if (identifer.getDeviceType() == 1) {
							// This break exits only the inner protocol switch, so a dropped
							// device-type-1 record adds no event. The body is already fully read,
							// so alignment holds.
							break;
						}
						tcpBizFlow.setDropFlow(true);
					}
					handleTcpApp(tcpBizFlow, inPps, inKbps);
	                suit.addServiceEvents(tcpBizFlow);	                
					break;
				case UDP:
					UdpBizFlowEvent udpBizFlow = new UdpBizFlowEvent(suit.getIdentifier());
					EventIdentifier identifer1 = udpBizFlow.getIdentifierCopy();
					identifer1.setBizId(bizId);
					udpBizFlow.setIdentifer(identifer1);
					udpBizFlow.setNeedSum(false);
					if (state == 0x00) {
						udpBizFlow.setDropFlow(false);
					} else {
						if (identifer1.getDeviceType() == 1) {
							break;
						}
						udpBizFlow.setDropFlow(true);
					}
					handleUdpApp(udpBizFlow, inPps, inKbps);
	                suit.addServiceEvents(udpBizFlow);
					break;
					
				case HTTP:
					HttpBizFlowEvent httpBizFlow = new HttpBizFlowEvent(suit.getIdentifier());
					EventIdentifier identifer2 = httpBizFlow.getIdentifierCopy();
					identifer2.setBizId(bizId);
					httpBizFlow.setIdentifer(identifer2);
					httpBizFlow.setNeedSum(false);
					if (state == 0x00) {
						httpBizFlow.setDropFlow(false);
					} else {
						if (identifer2.getDeviceType() == 1) {
							break;
						}
						httpBizFlow.setDropFlow(true);
					}
					handleHttpApp(httpBizFlow, inPps, inKbps);
	                suit.addServiceEvents(httpBizFlow);
					break;

				default:
					break;
				}
			}
			else {				
				// Fixed subtypes set one pps field on the shared aggregate event chosen by state.
				if (state == 0x00) {
					handleFixInApp(subType, inPps, inFlow);
					suit.setInFlowEvent(inFlow);
				} else {
					handleFixDropApp(subType, inPps, discard);
					suit.setDiscardFlowEvent(discard);
				}				
			}
			break;
		case CON:
			// 36 bytes is nine unsigned ints: four new-connection counts, four concurrent counts
			// and a url value.
			if(length != 36)
				throw new IOException("flow con format error ,length is "+length);
			// When the identifier held by inFlow reports isDesZone or isIpLocation, the whole body
			// is skipped. skip's return is checked, and a short skip is only logged.
			if (inFlow.getIdentifier().isDesZone()
					|| inFlow.getIdentifier().isIpLocation()) {
				if(stream.skip(36) != 36)
					LOGGER.error("stream read error");
				break;
			}
			// Connection counts always go onto inFlow whatever the state; the state only decides
			// whether the url value is kept.
			readBasicConEvent(stream, inFlow, state);
			suit.setInFlowEvent(inFlow);
			break;
		case TCP_BIZ:
			// 40 bytes is ten counters, the amount readTcpBizEvent consumes and the device-type-1
			// skip discards.
			if(length != 40)
				throw new IOException("flow TCP_BIZ format error ,length is "+length);
			TcpBizFlowEvent tcpBizFlow = new TcpBizFlowEvent(suit.getIdentifier());
			if (state == 0x00) {
				tcpBizFlow.setDropFlow(false);
			} else {
				tcpBizFlow.setDropFlow(true);
				if (tcpBizFlow.getDeviceType() == 1) {
					if(stream.read(new byte[40]) != 40){
						LOGGER.error("stream read error");
					}
					break;
				}
			}
			readTcpBizEvent(stream, tcpBizFlow);
			suit.addServiceEvents(tcpBizFlow);
			break;

		case UDP_BIZ:
			// No length check on this path; the body is taken to be 24 bytes (six counters), the
			// same size the drop skip reads.
			UdpBizFlowEvent udpBizFlow = new UdpBizFlowEvent(suit.getIdentifier());
			if (state == 0x00) {
				udpBizFlow.setDropFlow(false);
			} else {
				if (udpBizFlow.getDeviceType() == 1) {
					if(stream.read(new byte[24]) != 24)
						LOGGER.error("stream read error");
					break;
				} else {
					udpBizFlow.setDropFlow(true);
				}
			}
			readUdpBizEvent(stream, udpBizFlow);
			suit.addServiceEvents(udpBizFlow);
			break;
			
		case HTTP_BIZ:
			// No length check; the body is taken to be 44 bytes (eleven counters), matching the
			// drop skip.
			HttpBizFlowEvent httpBizFlow = new HttpBizFlowEvent(
					suit.getIdentifier());
			if (state == 0x00) {
				httpBizFlow.setDropFlow(false);
			} else {
				if (httpBizFlow.getDeviceType() == 1) {
					if(stream.read(new byte[44]) != 44)
						LOGGER.error("stream read error");
					break;
				} else {
					httpBizFlow.setDropFlow(true);
				}
			}
			readHttpBizEvent(stream, httpBizFlow);
			suit.addServiceEvents(httpBizFlow);
			break;
		case HTTPS_BIZ:
			// Body taken as 36 bytes, nine counters, with no length check.
			HttpsBizFlowEvent httpsBizFlow = new HttpsBizFlowEvent(suit.getIdentifier());
			if (state == 0x00) {
				httpsBizFlow.setDropFlow(false);
			} else {
				if (httpsBizFlow.getDeviceType() == 1) {
					if(stream.read(new byte[36]) != 36)
						LOGGER.error("stream read error");
					break;
				} else {
					httpsBizFlow.setDropFlow(true);
				}
			}
			readHttpsBizEvent(stream, httpsBizFlow);
			suit.addServiceEvents(httpsBizFlow);
			break;
			
		case TCP_DNS_BIZ:
			// Body taken as 40 bytes, ten counters, with no length check.
			TcpDnsBizFlowEvent tcpDnsBizFlow = new TcpDnsBizFlowEvent(suit.getIdentifier());
			if (state == 0x00) {
				tcpDnsBizFlow.setDropFlow(false);
			} else {
				if (tcpDnsBizFlow.getDeviceType() == 1) {
					if(stream.read(new byte[40]) != 40)
						LOGGER.error("stream read error");
					break;
				} else {
					tcpDnsBizFlow.setDropFlow(true);
				}
			}
			readTcpDnsBizEvent(stream,tcpDnsBizFlow);
            // Events whose identifier reports a default business are still added but marked
            // needSum false.
            if (tcpDnsBizFlow.getIdentifier().getIsDefaultBiz()) {
            	tcpDnsBizFlow.setNeedSum(false);
            }
            suit.addServiceEvents(tcpDnsBizFlow);
			break;
			
		case UDP_DNS_BIZ:			
			// Body taken as 112 bytes: fifteen counters, four code/value pairs, then five more
			// counters (60+32+20).
			UdpDnsBizFlowEvent udpDnsBizFlow = new UdpDnsBizFlowEvent(suit.getIdentifier());
			// Only entries that pass isValid go into this list. It is added to the suit even when
			// empty.
			List<UdpDnsUserDefTypeEvent> udpDnsTypeFlow  = new ArrayList<UdpDnsUserDefTypeEvent>();
			if (state == 0x00) {
				udpDnsBizFlow.setDropFlow(false);
			} else {
				if (udpDnsBizFlow.getDeviceType() == 1) {
					if(stream.read(new byte[112]) != 112)
						LOGGER.error("stream read error");
					break;
				} else {
					udpDnsBizFlow.setDropFlow(true);
				}
			}		
			readUdpDnsBizEvent(stream,udpDnsBizFlow,udpDnsTypeFlow,suit,state);
            if (udpDnsBizFlow.getIdentifier().getIsDefaultBiz()) {
            	udpDnsBizFlow.setNeedSum(false);
            }
            suit.addServiceEvents(udpDnsBizFlow);
            suit.addDnsTypeEvents(udpDnsTypeFlow);
			break;
			
		case SIP_BIZ:
			SipBizFlowEvent sipBizFlow = new SipBizFlowEvent(suit.getIdentifier());
			if (state == 0x00) {
				sipBizFlow.setDropFlow(false);
			} else {
				if (sipBizFlow.getDeviceType() == 1) {
					if(stream.read(new byte[24]) != 24)
						LOGGER.error("stream read error");
					break;
				} else {
					sipBizFlow.setDropFlow(true);
				}
			}
			readSipBizEvent(stream, sipBizFlow);
            suit.addServiceEvents(sipBizFlow);
			break;		
		case INTERFACE:
			// Eighteen counters (72 bytes) are consumed regardless of state, with no length check
			// and no device-type-1 skip.
			InterfaceFlowEvent interfaceFlow = new InterfaceFlowEvent(suit.getIdentifier());
			readInterfaceEvent(stream, interfaceFlow);
			break;
		case OTHER_BIZ:
			// Body taken as 8 bytes, two counters.
			OtherBizFlowEvent otherBizFlow = new OtherBizFlowEvent(suit.getIdentifier());
			if (state == 0x00) {
				otherBizFlow.setDropFlow(false);
			} else {
				if (otherBizFlow.getDeviceType() == 1) {
					if(stream.read(new byte[8]) != 8)
						LOGGER.error("stream read error");
					break;
				} else {
					otherBizFlow.setDropFlow(true);
				}
			}
			readOtherBizEvent(stream,otherBizFlow);
            suit.addServiceEvents(otherBizFlow);
			break;
		default:
			// An unknown type code throws; parseData logs it and stops reading the remaining
			// records.
			throw new IOException("error flow type :" + type);
		}
	}

	/**
	 * Maps a fixed subtype to its pps field on the drop event. GET and POST share the http field;
	 * any other subtype value is ignored.
	 */
	private void handleFixDropApp(int subType, long inPps, DiscardFlowEvent discard) {
		switch (subType) {
		case HTTPS:
			discard.setHttpsPps(inPps);
			break;
		case HTTP_GET:
		case HTTP_POST:
			discard.setHttpPps(inPps);
			break;
		case DNS_REQUEST:
			discard.setDnsRequestPps(inPps);
			break;
		case DNS_REPLY:
			discard.setDnsReplyPps(inPps);
			break;
		case SIP_INVITE:
			discard.setSipInvitePps(inPps);
			break;
		default:
			break;
		}
	}

	/**
	 * Same mapping as handleFixDropApp, applied to the normal-traffic event.
	 */
	private void handleFixInApp(int subType, long inPps, InFlowEvent inFlow) {
		switch (subType) {
		case HTTPS:
			inFlow.setHttpsPps(inPps);
			break;
		case HTTP_GET:
		case HTTP_POST:
			inFlow.setHttpPps(inPps);
			break;
		case DNS_REQUEST:
			inFlow.setDnsRequestPps(inPps);
			break;
		case DNS_REPLY:
			inFlow.setDnsReplyPps(inPps);
			break;
		case SIP_INVITE:
			inFlow.setSipInvitePps(inPps);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Looks up the id through the FoundIDUtil singleton and logs the inputs and the result. Any
	 * exception is logged and -1 is returned instead of propagating, so one failed lookup does not
	 * end the record loop.
	 */
	private long getUserDefBizId(IpSuitEvent suit, String protcolStr, int port) {
		long bizId = ILLEGALBIZID;
		try {
			String deviceIp = suit.getIdentifier().getDeviceIp();
			bizId = FoundIDUtil.getInstance().getBizId(
					suit.getIdentifier().getZoneId(), protcolStr, port,deviceIp);
			LOGGER.info("deviceIp is: " + deviceIp + ";protocol is : "  
					+ getcleanedMessage(protcolStr) 
					+";port is : " + port +";bizId is : "+bizId);
		} catch (Exception e) {
			LOGGER.error("get biz id error", e);
		}
		return bizId;
	}
	

	/**
	 * Replaces CR and LF with underscores so a protocol string cannot split one log entry into
	 * several; null becomes empty. A line feed between tcp and x logs as tcp_x.
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}		
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}
	
	/**
	 * Six counters in wire order: total pps and kbps, new and current connection rates, then
	 * special pps and kbps, 24 bytes in all.
	 */
	private void readUdpBizEvent(UnsignedDataInputStream stream,UdpBizFlowEvent udpBizFlow) throws IOException{
		udpBizFlow.setTotalPps(stream.readUnsignedInt());
		udpBizFlow.setTotalKbps(stream.readUnsignedInt());
		udpBizFlow.setIncreaseConPps(stream.readUnsignedInt());
		udpBizFlow.setCurConPps(stream.readUnsignedInt());
		udpBizFlow.setSpecialPps(stream.readUnsignedInt());
		udpBizFlow.setSpecialKbps(stream.readUnsignedInt());

	}
	
	/**
	 * Two counters, total pps then kbps, 8 bytes.
	 */
	private void readOtherBizEvent(UnsignedDataInputStream stream,OtherBizFlowEvent otherBizFlow) throws IOException{
		otherBizFlow.setTotalPps(stream.readUnsignedInt());
		otherBizFlow.setTotalKbps(stream.readUnsignedInt());
	}
	
	/**
	 * Eighteen counters, 72 bytes: handshake packets, TCP totals, GET/POST, request/reply, then
	 * UDP, ICMP, other and IPv6 pps and kbps pairs.
	 */
	private void readInterfaceEvent(UnsignedDataInputStream stream,InterfaceFlowEvent interfaceFlow) throws IOException{
		interfaceFlow.setSynPps(stream.readUnsignedInt());
		interfaceFlow.setSynAckPps(stream.readUnsignedInt());
		interfaceFlow.setAckPps(stream.readUnsignedInt());
		interfaceFlow.setFinRstPps(stream.readUnsignedInt());
		interfaceFlow.setTcpPps(stream.readUnsignedInt());
		interfaceFlow.setTcpKbps(stream.readUnsignedInt());
		interfaceFlow.setGetPps(stream.readUnsignedInt());
		interfaceFlow.setPostPps(stream.readUnsignedInt());
		interfaceFlow.setRequestPps(stream.readUnsignedInt());
		interfaceFlow.setReplyPps(stream.readUnsignedInt());
		interfaceFlow.setUdpPps(stream.readUnsignedInt());
		interfaceFlow.setUdpKbps(stream.readUnsignedInt());
		interfaceFlow.setIcmpPps(stream.readUnsignedInt());
		interfaceFlow.setIcmpKbps(stream.readUnsignedInt());
		interfaceFlow.setOtherPps(stream.readUnsignedInt());
		interfaceFlow.setOtherKbps(stream.readUnsignedInt());
		interfaceFlow.setIpv6Pps(stream.readUnsignedInt());
		interfaceFlow.setIpv6Kbps(stream.readUnsignedInt());
	}
	
	/**
	 * Six counters, 24 bytes: totals, connection rates, then invite and reply pps.
	 */
	private void readSipBizEvent(UnsignedDataInputStream stream,SipBizFlowEvent sipBizFlow) throws IOException{
		sipBizFlow.setTotalPps(stream.readUnsignedInt());
		sipBizFlow.setTotalKbps(stream.readUnsignedInt());
		sipBizFlow.setIncreaseConPps(stream.readUnsignedInt());
		sipBizFlow.setCurConPps(stream.readUnsignedInt());
		sipBizFlow.setInvitePps(stream.readUnsignedInt());
		sipBizFlow.setReplyPps(stream.readUnsignedInt());
	}
	
	/**
	 * The state argument decides whether each pair's second number is stored as a normal value or
	 * a drop value; the code is read either way.
	 */
	private void readUdpDnsBizEvent(UnsignedDataInputStream stream,UdpDnsBizFlowEvent udpDnsBizFlow,
			List<UdpDnsUserDefTypeEvent> typeList,IpSuitEvent suit,int state) throws IOException{
		udpDnsBizFlow.setTotalPps(stream.readUnsignedInt());
		udpDnsBizFlow.setTotalKbps(stream.readUnsignedInt());
		udpDnsBizFlow.setIncreaseConPps(stream.readUnsignedInt());
		udpDnsBizFlow.setCurConPps(stream.readUnsignedInt());
		udpDnsBizFlow.setRequestPps(stream.readUnsignedInt());
		udpDnsBizFlow.setReplyPps(stream.readUnsignedInt());
		udpDnsBizFlow.setDisSendReplyPps(stream.readUnsignedInt());
		udpDnsBizFlow.setaRequsetPps(stream.readUnsignedInt());
		udpDnsBizFlow.setPtrRequsetPps(stream.readUnsignedInt());
		udpDnsBizFlow.setNsRequsetPps(stream.readUnsignedInt());
		udpDnsBizFlow.setMxRequsetPps(stream.readUnsignedInt());
		udpDnsBizFlow.setTxtRequsetPps(stream.readUnsignedInt());
		udpDnsBizFlow.setCnnameRequestPps(stream.readUnsignedInt());
		udpDnsBizFlow.setSoaRequestPps(stream.readUnsignedInt());
		udpDnsBizFlow.setAaaaRequstPps(stream.readUnsignedInt());
		
		// Four entries are always built and read because the wire block holds exactly four pairs.
		// Validity filtering runs only after all eight ints are consumed.
		UdpDnsUserDefTypeEvent dnsTypeEvent1  = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
		dnsTypeEvent1.setNeedSum(false);
		UdpDnsUserDefTypeEvent dnsTypeEvent2  = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
		dnsTypeEvent2.setNeedSum(false);
		UdpDnsUserDefTypeEvent dnsTypeEvent3  = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
		dnsTypeEvent3.setNeedSum(false);
		UdpDnsUserDefTypeEvent dnsTypeEvent4  = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
		dnsTypeEvent4.setNeedSum(false);
		if (state == 0x00) {
			dnsTypeEvent1.setDnsCode(stream.readUnsignedInt());
			dnsTypeEvent1.setDnsValue(stream.readUnsignedInt());
			
			dnsTypeEvent2.setDnsCode(stream.readUnsignedInt());
			dnsTypeEvent2.setDnsValue(stream.readUnsignedInt());
			
			dnsTypeEvent3.setDnsCode(stream.readUnsignedInt());
			dnsTypeEvent3.setDnsValue(stream.readUnsignedInt());
			
			dnsTypeEvent4.setDnsCode(stream.readUnsignedInt());
			dnsTypeEvent4.setDnsValue(stream.readUnsignedInt());
		}else{
			dnsTypeEvent1.setDnsCode(stream.readUnsignedInt());
			dnsTypeEvent1.setDnsDropValue(stream.readUnsignedInt());
			
			dnsTypeEvent2.setDnsCode(stream.readUnsignedInt());
			dnsTypeEvent2.setDnsDropValue(stream.readUnsignedInt());
			
			dnsTypeEvent3.setDnsCode(stream.readUnsignedInt());
			dnsTypeEvent3.setDnsDropValue(stream.readUnsignedInt());
			
			dnsTypeEvent4.setDnsCode(stream.readUnsignedInt());
			dnsTypeEvent4.setDnsDropValue(stream.readUnsignedInt());
		}
		
		if(dnsTypeEvent1.isValid()){
			typeList.add(dnsTypeEvent1);
		}
		if (dnsTypeEvent2.isValid()) {
			typeList.add(dnsTypeEvent2);
		}
		
		if (dnsTypeEvent3.isValid()) {
			typeList.add(dnsTypeEvent3);
		}
		if (dnsTypeEvent4.isValid()) {
			typeList.add(dnsTypeEvent4);
		}
		
		// The five trailing counters follow the code pairs on the wire, so this block must stay
		// after them.
		udpDnsBizFlow.setOtherRequsetPps(stream.readUnsignedInt());
		udpDnsBizFlow.setFragPps(stream.readUnsignedInt());
		udpDnsBizFlow.setLargePps(stream.readUnsignedInt());
		udpDnsBizFlow.setiLegalPps(stream.readUnsignedInt());
		udpDnsBizFlow.setTtlDeniedPps(stream.readUnsignedInt());
		
	}
	

	
	/**
	 * Ten counters, 40 bytes: four handshake rates, totals, connection rates, special pps and
	 * kbps.
	 */
	private void readTcpDnsBizEvent(UnsignedDataInputStream stream,TcpDnsBizFlowEvent tcpDnsBizFlow) throws IOException{
		tcpDnsBizFlow.setSynPps(stream.readUnsignedInt());
		tcpDnsBizFlow.setSynAckPps(stream.readUnsignedInt());
		tcpDnsBizFlow.setAckPps(stream.readUnsignedInt());
		tcpDnsBizFlow.setFinRstPps(stream.readUnsignedInt());
		tcpDnsBizFlow.setTotalPps(stream.readUnsignedInt());
		tcpDnsBizFlow.setTotalKbps(stream.readUnsignedInt());
		tcpDnsBizFlow.setIncreaseConPps(stream.readUnsignedInt());
		tcpDnsBizFlow.setCurConPps(stream.readUnsignedInt());
		tcpDnsBizFlow.setSpecialPps(stream.readUnsignedInt());
		tcpDnsBizFlow.setSpecialKbps(stream.readUnsignedInt());

	}
	
	/**
	 * Nine counters, 36 bytes: four handshake rates, totals, connection rates and hello pps.
	 */
	private void readHttpsBizEvent(UnsignedDataInputStream stream,HttpsBizFlowEvent httpsBizFlow) throws IOException{
		httpsBizFlow.setSynPps(stream.readUnsignedInt());
		httpsBizFlow.setSynAckPps(stream.readUnsignedInt());
		httpsBizFlow.setAckPps(stream.readUnsignedInt());
		httpsBizFlow.setFinRstPps(stream.readUnsignedInt());
		httpsBizFlow.setTotalPps(stream.readUnsignedInt());
		httpsBizFlow.setTotalKbps(stream.readUnsignedInt());
		httpsBizFlow.setIncreaseConPps(stream.readUnsignedInt());
		httpsBizFlow.setCurConPps(stream.readUnsignedInt());
		httpsBizFlow.setHelloPps(stream.readUnsignedInt());
	}
	
	/**
	 * Eleven counters, 44 bytes: handshake rates, totals, connection rates, then GET, POST and
	 * host pps.
	 */
	private void readHttpBizEvent(UnsignedDataInputStream stream,HttpBizFlowEvent httpBizFlow) throws IOException{
		httpBizFlow.setSynPps(stream.readUnsignedInt());
		httpBizFlow.setSynAckPps(stream.readUnsignedInt());
		httpBizFlow.setAckPps(stream.readUnsignedInt());
		httpBizFlow.setFinRstPps(stream.readUnsignedInt());
		httpBizFlow.setTotalPps(stream.readUnsignedInt());
		httpBizFlow.setTotalKbps(stream.readUnsignedInt());
		httpBizFlow.setIncreaseConPps(stream.readUnsignedInt());
		httpBizFlow.setCurConPps(stream.readUnsignedInt());
		httpBizFlow.setGetPps(stream.readUnsignedInt());
		httpBizFlow.setPostPps(stream.readUnsignedInt());
		httpBizFlow.setHostPps(stream.readUnsignedInt());
	}
	
	/**
	 * Ten counters, 40 bytes, in the same order as readTcpDnsBizEvent.
	 */
	private void readTcpBizEvent(UnsignedDataInputStream stream,TcpBizFlowEvent tcpBizFlow) throws IOException{
		tcpBizFlow.setSynPps(stream.readUnsignedInt());
		tcpBizFlow.setSynAckPps(stream.readUnsignedInt());
		tcpBizFlow.setAckPps(stream.readUnsignedInt());
		tcpBizFlow.setFinRstPps(stream.readUnsignedInt());
		tcpBizFlow.setTotalPps(stream.readUnsignedInt());
		tcpBizFlow.setTotalKbps(stream.readUnsignedInt());
		tcpBizFlow.setIncreaseConPps(stream.readUnsignedInt());
		tcpBizFlow.setCurConPps(stream.readUnsignedInt());
		tcpBizFlow.setSpecialPps(stream.readUnsignedInt());
		tcpBizFlow.setSpecialKbps(stream.readUnsignedInt());

	}
	

	/**
	 * Shared by normal and drop records through the FlowEvent type. caculateTotal runs last so it
	 * sees all twelve counters.
	 */
	private void readBasicFlowEvent(UnsignedDataInputStream stream,FlowEvent flowEvent)throws IOException{
		flowEvent.setTcpPps(stream.readUnsignedInt());
		flowEvent.setTcpKbps(stream.readUnsignedInt());
		flowEvent.setTcpFragPps(stream.readUnsignedInt());
		flowEvent.setTcpFragKbps(stream.readUnsignedInt());
		flowEvent.setUdpPps(stream.readUnsignedInt());
		flowEvent.setUdpKbps(stream.readUnsignedInt());
		flowEvent.setUdpFragPps(stream.readUnsignedInt());
		flowEvent.setUdpFragKbps(stream.readUnsignedInt());
		flowEvent.setIcmpPps(stream.readUnsignedInt());
		flowEvent.setIcmpKbps(stream.readUnsignedInt());
		flowEvent.setOtherPps(stream.readUnsignedInt());
		flowEvent.setOtherKbps(stream.readUnsignedInt());
		flowEvent.caculateTotal();
	}

	/**
	 * The ninth int is read in both states to keep the stream aligned. The cast keeps the low 32
	 * bits, so 4294967295 becomes -1.
	 */
	private void readBasicConEvent(UnsignedDataInputStream stream,InFlowEvent flowEvent,int state)throws IOException{
		flowEvent.setTcpIncreaseCon(stream.readUnsignedInt());
		flowEvent.setUdpIncreaseCon(stream.readUnsignedInt());
		flowEvent.setIcmpIncreaseCon(stream.readUnsignedInt());
		flowEvent.setOtherIncreaseCon(stream.readUnsignedInt());
		flowEvent.setTcpConcurCon(stream.readUnsignedInt());
		flowEvent.setUdpConcurCon(stream.readUnsignedInt());
		flowEvent.setIcmpConcurCon(stream.readUnsignedInt());
		flowEvent.setOtherConcurCon(stream.readUnsignedInt());
		int url = (int)stream.readUnsignedInt();
		if(state == NORMAL){
			flowEvent.setUrl(url);
		}
	}
	
	/**
	 * Four handshake counters, 16 bytes, written to the normal or drop event passed in.
	 */
	private void readTcpExpandFlowEvent(UnsignedDataInputStream stream,FlowEvent flowEvent)throws IOException{
		flowEvent.setSynPps(stream.readUnsignedInt());
		flowEvent.setSynAckPps(stream.readUnsignedInt());
		flowEvent.setAckPps(stream.readUnsignedInt());
		flowEvent.setFinRstPps(stream.readUnsignedInt());

	}
}
