/*
 * Decodes one device packet of traffic statistics records into the event objects held by an
 * IpSuitEvent. parseData wraps the bytes in an UnsignedDataInputStream and calls parse once per
 * record, total times. Each record starts with a one-byte flow type, a one-byte subtype and a
 * two-byte body length. parse dispatches on the flow type to helpers that check the length, read a
 * fixed sequence of unsigned fields, and store them in one of two places: four aggregate events
 * (in-flow, discard and their max variants) shared by every record of the packet, or per-business
 * events obtained from or added to the suit. Records are read strictly in sequence, so each branch
 * has to consume exactly its body's bytes, by reading or skipping them, or every later record is
 * misread.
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
import com.hs.atic.collector.manager.mbean.FlowEventParserParamBean;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Keeps no instance state. All per-packet state lives in the FlowEventParserParamBean that
 * parseData builds and passes to parse.
 */
public class FlowEventParserV5 implements EventDataParser {

	/**
	 * Protocol codes of an application-layer record's protocol byte. They are consulted only for
	 * user-defined business entries, and any other value produces no event.
	 */
	private static final int  TCP                          = 1;
	private static final int  UDP							 = 2;
	private static final int  HTTP							 = 3;
	
	/**
	 * Flow-type codes, compared with the first header byte of each record. A value not listed here
	 * makes parse throw, which ends parsing of the packet.
	 */
	private static final int  BASIC                        = 0;
	private static final int  EXPAND                       = 1;
	private static final int  APPLAYER                     = 2;
	private static final int  CON                    		 = 3;
	private static final int  TCP_BIZ                      = 4;
	private static final int  UDP_BIZ                      = 5;
	private static final int  HTTP_BIZ                     = 6;
	private static final int  HTTPS_BIZ                    = 7;
	private static final int  TCP_DNS_BIZ                  = 8;
	private static final int  UDP_DNS_BIZ                  = 9;
	private static final int  SIP_BIZ                      = 10;
	private static final int  INTERFACE                    = 11;
	private static final int  OTHER_BIZ                    = 12;
	
	/**
	 * Subtype codes from the second header byte. FLOW is compared with the flow-type byte instead.
	 * REBOUND_FLOW selects the shorter rebound layouts and is treated as a drop by every
	 * business-type branch of parse.
	 */
	private static final int  NORMAL                       = 0;
	private static final int  DROP                         = 1;
	private static final int  MAX_NORMAL                   = 2;
	private static final int  MAX_DROP                     = 3;
	private static final int  FLOW                         = 0;
	private static final int  REBOUND_FLOW                 = 4;
	

	private static final Logger LOGGER                            = LogManager.getInstance().getReceiveLog();

	/**
	 * bizType codes of application-layer records. USER_DEF leads to per-port user-defined events,
	 * and handleFixApp routes the others. Value 7 has no constant, so such records change nothing.
	 */
	private static final int                    USER_DEF                        =           0;
	private static final int                    HTTPS                           =           1;
	private static final int                    HTTP_APP                        =           2;
	private static final int                    HTTP_POST                       =           3;
	private static final int                    DNS_REQUEST                     =           4;
	private static final int                    DNS_REPLY                       =           5;
	private static final int                    SIP_INVITE                      =           6;
	private static final int                    HTTP_GET                        =           8;
	/**
	 * Returned by getUserDefBizId when the lookup throws, so user-defined events still get a biz
	 * id.
	 */
	private static final long ILLEGALBIZID=-1;
	/**
	 * Parses total consecutive records from recvData into ipSuit. The four aggregate events are
	 * created once per call and reused by every record, so two records of the same kind write into
	 * the same object and the later values win. Any exception, including the IOException thrown
	 * for a wrong body length or unknown flow type, is caught and logged. The remaining records
	 * are then dropped, while values already stored in the suit stay, and the stream is closed in
	 * finally either way.
	 */
	@Override
	public void parseData(byte[] recvData, IpSuitEvent ipSuit, int totleLenght, int total) throws IOException {
		// only type 0 data is parsed here
		if (totleLenght != 0) {
			return;
		}
		UnsignedDataInputStream dis = null;
		try {
			int     i;
			
			dis = new UnsignedDataInputStream(new ByteArrayInputStream(recvData));
			
			DiscardFlowEvent discardEvent = new DiscardFlowEvent(ipSuit.getIdentifier());
			InFlowEvent inFlowEvent       = new InFlowEvent(ipSuit.getIdentifier());
			DiscardFlowEvent discardMaxEvent = new DiscardFlowEvent(ipSuit.getIdentifier());
			// The max aggregates are flagged here once. parse routes MAX_NORMAL and MAX_DROP
			// records into them and never into the two plain ones.
			discardMaxEvent.setMaxEvent(true);
			InFlowEvent       inFlowMaxEvent       = new InFlowEvent(ipSuit.getIdentifier());
			inFlowMaxEvent.setMaxEvent(true);
			
			// The bean carries the stream, suit and four aggregates, so each parse call sees the
			// same objects and the stream position left by the previous record.
			FlowEventParserParamBean paramBean = new FlowEventParserParamBean();
			paramBean.setStream(dis);
			paramBean.setSuit(ipSuit);
			paramBean.setInFlow(inFlowEvent);
			paramBean.setDiscard(discardEvent);
			paramBean.setMaxInFlow(inFlowMaxEvent);
			paramBean.setMaxDiscard(discardMaxEvent);
			
			// Each parse call consumes one header plus one body. The loop count comes from the
			// caller and is not checked against recvData's length.
			for (i = 0; i < total; i++) {
				parse(paramBean);
			}

			// The suit decides whether the flow exceeded the configured maximum. The whole raw
			// packet is then logged so the device data can be inspected.
			if (ipSuit.isFlowOverMax()) {
				LOGGER.info("The event flow is bigger than " + CommonUtil.getAticFlowMaxNum() + ", the recive device data=" + CommonUtil.getByteArrayStr(recvData));
			}

		} catch (Exception e) {
			LOGGER.error("when close stram error", e);
		} finally {
			if (null != dis) {
				dis.close();
			}
		}
	}


	/**
	 * The three handle*App helpers copy an application-layer record's pps and kbps into the totals
	 * of a user-defined business event before it is added to the suit.
	 */
	private void handleHttpApp(HttpBizFlowEvent httpBizFlowEvent, long inPps, long inKbps) {
		httpBizFlowEvent.setTotalKbps(inKbps);
		httpBizFlowEvent.setTotalPps(inPps);
	}


	private void handleTcpApp(TcpBizFlowEvent tcpBizFlowEvent, long inPps, long inKbps) {
		tcpBizFlowEvent.setTotalKbps(inKbps);
		tcpBizFlowEvent.setTotalPps(inPps);
	}


	private void handleUdpApp(UdpBizFlowEvent udpBizFlowEvent, long inPps, long inKbps) {
		udpBizFlowEvent.setTotalKbps(inKbps);
		udpBizFlowEvent.setTotalPps(inPps);
	}


	/**
	 * A rebound FLOW body is four unsigned longs, hence the fixed 32. They go into the plain
	 * discard event whatever the device type, and caculateTotal runs after all four are set so the
	 * totals include them.
	 */
	private void parseReboundFlowEvent(int dataLength, UnsignedDataInputStream dis, IpSuitEvent ipSuit, DiscardFlowEvent discardFlow) throws IOException {
		
		if(dataLength != 32) {
			throw new IOException("flow baise format error ,length is "+ dataLength);
		}
		discardFlow.setTcpReboundPps(dis.readUnsignedLong());
		discardFlow.setTcpReboundKbps(dis.readUnsignedLong());
		discardFlow.setUdpReboundPps(dis.readUnsignedLong());
		discardFlow.setUdpReboundKbps(dis.readUnsignedLong());
		discardFlow.caculateTotal();
		ipSuit.setDiscardFlowEvent(discardFlow);
	}
	
	/**
	 * subType[0] carries the subtype and subType[1] the body length. The 96 equals the twelve
	 * unsigned longs read by readBasicFlowEvent, which the skip branches also consume as 96 raw
	 * bytes.
	 */
	private void parseFlowEvent(int[] subType, UnsignedDataInputStream dis,IpSuitEvent ipSuit, InFlowEvent inFlowEvent, DiscardFlowEvent discardEvent) throws IOException {
		
		int   maxType   = subType[0];
		int   dataLength = subType[1];
		if(dataLength != 96) {
			throw new IOException("flow baise format error ,length is "+ dataLength);
		}
		switch (maxType) {
		case NORMAL:
			readBasicFlowEvent(dis, inFlowEvent);
			ipSuit.setInFlowEvent(inFlowEvent);
			break;
		case DROP:
			// For device type 1, drop values are read into a throwaway buffer just to advance the
			// stream, and the discard event is neither updated nor attached. A short read is only
			// logged, and parsing goes on from wherever the stream stopped.
			if (discardEvent.getDeviceType()==1){
				byte[] bData = new byte[96];
				if (dis.read(bData) != bData.length) {
					LOGGER.error("stream read error");
				}
			}else{
				readBasicFlowEvent(dis, discardEvent);
				ipSuit.setDiscardFlowEvent(discardEvent);
			}


			break;
		// parse passes the max aggregates for the MAX subtypes, so inFlowEvent and discardEvent
		// here are the max events.
		case MAX_NORMAL:
			readBasicFlowEvent(dis, inFlowEvent);
			ipSuit.setMaxInFlowEvent(inFlowEvent);
			break;
		case MAX_DROP:
			if (discardEvent.getDeviceType()==1){
				byte[] bData = new byte[96];
				if (dis.read(bData) != bData.length) {
					LOGGER.error("stream read error");
				}
			}else{
				readBasicFlowEvent(dis, discardEvent);
				ipSuit.setMaxDiscardFlowEvent(discardEvent);
			}

			break;
		// Reached only if a caller passes a subtype outside 0-3; the body is consumed without
		// being stored.
		default:
			byte[] byData = new byte[96];
			if (dis.read(byData) != byData.length) {
				LOGGER.error("stream read error");
			}
			break;
		}
	}
	

	/**
	 * A rebound EXPAND body is two unsigned longs, hence 16. They go into the plain discard event,
	 * next to the values parseReboundFlowEvent may have set.
	 */
	private void parseReboundExpandEvent(int dataLength, UnsignedDataInputStream dis, IpSuitEvent ipSuit, DiscardFlowEvent discardFlow) throws IOException {
				
		if(dataLength != 16) {
			throw new IOException("flow expand format error ,length is "+ dataLength);
		}
		discardFlow.setSynReboundPps(dis.readUnsignedLong());
		discardFlow.setSynAckReboundPps(dis.readUnsignedLong());
		ipSuit.setDiscardFlowEvent(discardFlow);
		
	}
	
	/**
	 * Same dispatch as parseFlowEvent, but the body is the four SYN, SYN-ACK, ACK and FIN/RST
	 * counters read by readTcpExpandFlowEvent, hence 32 bytes.
	 */
	private void parseExpandEvent(int[] subType, UnsignedDataInputStream dis, IpSuitEvent ipSuit, InFlowEvent inFlowEvent, DiscardFlowEvent discardEvent) throws IOException {
		
		int   maxType   = subType[0];
		int   dataLength = subType[1];
		if(dataLength != 32) {
			throw new IOException("flow expand format error ,length is "+ dataLength);
		}
		switch (maxType) {
		case NORMAL:
			readTcpExpandFlowEvent(dis, inFlowEvent);
			ipSuit.setInFlowEvent(inFlowEvent);
			break;
		case DROP:
			if (discardEvent.getDeviceType()==1){
				byte[] bData = new byte[32];
				if (dis.read(bData) != bData.length) {
					LOGGER.error("stream read error");
				}
			}else{
				readTcpExpandFlowEvent(dis, discardEvent);
				ipSuit.setDiscardFlowEvent(discardEvent);
			}

			break;
		case MAX_NORMAL:
			readTcpExpandFlowEvent(dis, inFlowEvent);
			ipSuit.setMaxInFlowEvent(inFlowEvent);
			break;
		case MAX_DROP:
			if (discardEvent.getDeviceType()==1){
				byte[] bData = new byte[32];
				if (dis.read(bData) != bData.length) {
					LOGGER.error("stream read error");
				}
			}else{
				readTcpExpandFlowEvent(dis, discardEvent);
				ipSuit.setMaxDiscardFlowEvent(discardEvent);
			}
			break;
		default:
			byte[] byData = new byte[32];
			if (dis.read(byData) != byData.length) {
				LOGGER.error("stream read error");
			}
			break;
		}
	}

	/**
	 * Reads one record. The 4-byte header is read first, then the flow type picks a branch that
	 * checks dataLength (where it does), reads or skips the body, and stores the values. The
	 * aggregate events come from the bean, so their values persist across records of one packet.
	 */
	private void parse(FlowEventParserParamBean paramBean) throws IOException {

		UnsignedDataInputStream dis       = paramBean.getStream();

		IpSuitEvent     ipSuit    = paramBean.getSuit();

		InFlowEvent       inFlowEvent       = paramBean.getInFlow();
		DiscardFlowEvent  discardEvent      = paramBean.getDiscard();
		InFlowEvent       inFlowMaxEvent    = paramBean.getMaxInFlow();
		DiscardFlowEvent  discardMaxEvent   = paramBean.getMaxDiscard();

		// dataLength counts only the body, not these 4 header bytes. For example, an APPLAYER body
		// of 1+1+2+4+8+8 fields must declare 24.
		int flowType     = dis.readUnsignedByte();
		int subType      = dis.readUnsignedByte();
		int dataLength   = dis.readUnsignedShort();

		switch (flowType) {
		case FLOW:
			// The three conditions are mutually exclusive by subtype. MAX subtypes are read into
			// the max aggregates, and 0/1 into the plain ones. A subtype outside 0-4 matches none
			// of them, and its body bytes are then not read.
			if (subType == MAX_DROP || subType == MAX_NORMAL) {
				
				int[] subTypes = new int[2];
				subTypes[0] = subType;
				subTypes[1] = dataLength;
				parseFlowEvent(subTypes, dis, ipSuit, inFlowMaxEvent, discardMaxEvent);
			}
			if(subType == REBOUND_FLOW){
				parseReboundFlowEvent(dataLength, dis, ipSuit, discardEvent);
			}
			if (subType == DROP || subType == NORMAL) {
				int[] subTypes = new int[2];
				subTypes[0] = subType;
				subTypes[1] = dataLength;
				parseFlowEvent(subTypes, dis, ipSuit, inFlowEvent, discardEvent);
			}
			break;
		case EXPAND:
			if (subType == MAX_DROP || subType == MAX_NORMAL) {
				int[] subTypes = new int[2];
				subTypes[0] = subType;
				subTypes[1] = dataLength;
				parseExpandEvent(subTypes, dis, ipSuit, inFlowMaxEvent, discardMaxEvent);
			}
			if(subType == REBOUND_FLOW){
				parseReboundExpandEvent(dataLength, dis, ipSuit, discardEvent);
			}
			if (subType == DROP || subType == NORMAL) {
				int[] subTypes = new int[2];
				subTypes[0] = subType;
				subTypes[1] = dataLength;
				parseExpandEvent(subTypes, dis, ipSuit, inFlowEvent, discardEvent);
			}
			break;
		case APPLAYER:
		{
			// The 24-byte layout is protocol (1), bizType (1), port (2), a reserved 4-byte field,
			// pps (8) and kbps (8).
			if(dataLength != 24) {
				throw new IOException("flow app format error ,length is "+ dataLength);
			}
			boolean       needSum   = false;
			boolean       isMax     = false;
			if ((subType == MAX_NORMAL) || (subType == MAX_DROP)) {
				isMax = true;
			}
			int protocol     = dis.readUnsignedByte();
			int bizType = dis.readUnsignedByte();
			int port         = dis.readUnsignedShort();
			// reserved
			dis.readUnsignedInt();
			long inPps     = dis.readUnsignedLong();
			long inKbps    = dis.readUnsignedLong();
			
			// User-defined entries get a biz id looked up by zone, protocol string, port and
			// device IP. Each record builds a new event whose identifier copy carries that id, and
			// needSum is false for all of them.
			if (bizType == USER_DEF) {
				needSum = false;
				long bizId = getUserDefBizId(ipSuit, EventUtil.getCustomProtocolStr(protocol), port);
				switch (protocol) {
				case TCP:
					TcpBizFlowEvent tcpBizFlowEvent = new TcpBizFlowEvent(ipSuit.getIdentifier());
					EventIdentifier identifier=tcpBizFlowEvent.getIdentifierCopy();
					identifier.setBizId(bizId);
					tcpBizFlowEvent.setIdentifer(identifier);
					tcpBizFlowEvent.setNeedSum(needSum);
					if (subType == NORMAL || subType == MAX_NORMAL) {
						tcpBizFlowEvent.setDropFlow(false);
					} else {
						// For device type 1, a drop entry breaks out of the protocol switch before
						// the event is added. The body was already read above, so the stream stays
						// aligned.
						if (identifier.getDeviceType()==1)
							break;
						tcpBizFlowEvent.setDropFlow(true);
					}
					tcpBizFlowEvent.setMaxEvent(isMax);
					handleTcpApp(tcpBizFlowEvent, inPps, inKbps);
					ipSuit.addServiceEvents(tcpBizFlowEvent);
					break;
				case UDP:
					UdpBizFlowEvent udpBizFlowEvent = new UdpBizFlowEvent(ipSuit.getIdentifier());
					 identifier=udpBizFlowEvent.getIdentifierCopy();
					identifier.setBizId(bizId);
					udpBizFlowEvent.setIdentifer(identifier);
					udpBizFlowEvent.setNeedSum(needSum);
					if (subType == NORMAL || subType == MAX_NORMAL) {
						udpBizFlowEvent.setDropFlow(false);
					} else {
						if (identifier.getDeviceType()==1)
							break;
						udpBizFlowEvent.setDropFlow(true);
					}
					udpBizFlowEvent.setMaxEvent(isMax);
					handleUdpApp(udpBizFlowEvent, inPps, inKbps);
					ipSuit.addServiceEvents(udpBizFlowEvent);
					break;
				case HTTP:
					HttpBizFlowEvent httpBizFlowEvent = new HttpBizFlowEvent(ipSuit.getIdentifier());
					 identifier=httpBizFlowEvent.getIdentifierCopy();
					identifier.setBizId(bizId);
					httpBizFlowEvent.setIdentifer(identifier);
					httpBizFlowEvent.setNeedSum(needSum);
					if (subType == NORMAL || subType == MAX_NORMAL) {
						httpBizFlowEvent.setDropFlow(false);
					} else {
						if (identifier.getDeviceType()==1)
							break;
						httpBizFlowEvent.setDropFlow(true);
					}
					httpBizFlowEvent.setMaxEvent(isMax);
					handleHttpApp(httpBizFlowEvent, inPps, inKbps);
					ipSuit.addServiceEvents(httpBizFlowEvent);
					break;
				// A protocol other than 1-3 creates no event, and the record's body has already
				// been consumed.
				default:
					break;
				}
	
			} else {
				
				// Fixed business types add their pps and kbps to the aggregate chosen by subtype.
				// REBOUND_FLOW and any other subtype fall to default and store nothing.
				switch (subType) {
				case NORMAL:
					handleFixApp(bizType, inPps, inKbps, inFlowEvent);
					ipSuit.setInFlowEvent(inFlowEvent);
					break;
				case DROP:
					handleFixApp(bizType, inPps, inKbps, discardEvent);
					ipSuit.setDiscardFlowEvent(discardEvent);
					break;
				case MAX_NORMAL:
					handleFixApp(bizType, inPps, inKbps, inFlowMaxEvent);
					ipSuit.setMaxInFlowEvent(inFlowMaxEvent);
					break;
				case MAX_DROP:
					handleFixApp(bizType, inPps, inKbps, discardMaxEvent);
					ipSuit.setMaxDiscardFlowEvent(discardMaxEvent);
					break;
				default:
					break;
				}
			}
		}
		 break;
		// A CON body is nine unsigned longs: eight connection counters plus the url value.
		case CON:
			if(dataLength != 72) {
				throw new IOException("flow con format error ,length is "+ dataLength);
			}
			//流量类型，0 流入、1 流出、2 最大流入、3 MAX流出
			if (inFlowEvent.getIdentifier().isDesZone() || inFlowEvent.getIdentifier().isIpLocation()) {
				// When the identifier is flagged as destination zone or IP location, the whole
				// 72-byte body is skipped and no counters are stored.
				if(dis.skip(72) != 72){
					LOGGER.error("stream read error");
				}
			}else if((subType == MAX_NORMAL) || (subType == MAX_DROP)){
				readBasicConEvent(dis, inFlowMaxEvent, subType);
				ipSuit.setMaxInFlowEvent(inFlowMaxEvent);
			}else{
				readBasicConEvent(dis, inFlowEvent, subType);
				ipSuit.setInFlowEvent(inFlowEvent);
			}
			break;
		case TCP_BIZ:
		{
			// isMax is set for subtypes 2 and 3, and bDrop for 1, 3 and 4. For example, subtype 3
			// sets both flags, while subtype 4 sets only bDrop, so rebound values go to the
			// non-max drop event.
			boolean bDrop=false;
			boolean isMax=false;
			if ((subType == MAX_NORMAL) || (subType == MAX_DROP)) {
				isMax = true;
			}
			if ((subType == DROP) || (subType == MAX_DROP) || subType==REBOUND_FLOW) {
				bDrop=true;
			}
			
			// Device type 1 drops are skipped by size: 32 bytes for the four rebound longs,
			// otherwise 80 bytes for the ten longs of readTcpBizEvent.
			if(bDrop && ipSuit.getIdentifier().getDeviceType()== 1){
				if(dis.skip(subType==REBOUND_FLOW?32:80) != (subType==REBOUND_FLOW?32:80)){
					LOGGER.error("stream read error");
				}
			}else{
				// The suit returns the event for this class, drop flag, max flag and the suit's
				// biz id. The rebound layout fills the four rebound fields, and the other subtypes
				// fill the full counter set.
				TcpBizFlowEvent tcpBizFlowEvent = (TcpBizFlowEvent) ipSuit.queryServiceEvent(TcpBizFlowEvent.class, bDrop, isMax, ipSuit.getIdentifier().getBizId());
				if(subType==REBOUND_FLOW){
					tcpBizFlowEvent.setSynReboundPps(dis.readUnsignedLong());
					tcpBizFlowEvent.setSynAckReboundPps(dis.readUnsignedLong());
					tcpBizFlowEvent.setTotalReboundPps(dis.readUnsignedLong());
					tcpBizFlowEvent.setTotalReboundKbps(dis.readUnsignedLong());
				}else{
					readTcpBizEvent(dis, tcpBizFlowEvent);
				}
			}
			break;
		}
			
		case UDP_BIZ:
		{
			boolean bDrop=false;
			boolean isMax=false;
			if ((subType == MAX_NORMAL) || (subType == MAX_DROP)) {
				isMax = true;
			}
			if ((subType == DROP) || (subType == MAX_DROP) || subType==REBOUND_FLOW) {
				bDrop=true;
			}
			
			// Skip sizes: 16 bytes for the two rebound longs, or 48 bytes for the six longs of
			// readUdpBizEvent.
			if(bDrop && ipSuit.getIdentifier().getDeviceType()== 1){
				if(dis.skip(subType==REBOUND_FLOW?16:48) != (subType==REBOUND_FLOW?16:48)){
					LOGGER.error("stream read error");
				}
			}else{
				UdpBizFlowEvent udpBizFlowEvent = (UdpBizFlowEvent) ipSuit.queryServiceEvent(UdpBizFlowEvent.class, bDrop, isMax,ipSuit.getIdentifier().getBizId());
				if(subType==REBOUND_FLOW){
					udpBizFlowEvent.setTotalReboundPps(dis.readUnsignedLong());
					udpBizFlowEvent.setTotalReboundKbps(dis.readUnsignedLong());
				}else{
					readUdpBizEvent(dis, udpBizFlowEvent);
				}
			}
			break;
		}
			
		case HTTP_BIZ:
		{
			boolean bDrop=false;
			boolean isMax=false;
			if ((subType == MAX_NORMAL) || (subType == MAX_DROP)) {
				isMax = true;
			}
			if ((subType == DROP) || (subType == MAX_DROP) || subType==REBOUND_FLOW) {
				bDrop=true;
			}
			// Skip sizes: 48 bytes for the six rebound longs, including GET and POST, or 88 bytes
			// for the eleven longs of readHttpBizEvent.
			if(bDrop && ipSuit.getIdentifier().getDeviceType()== 1){
				if(dis.skip(subType==REBOUND_FLOW?48:88) != (subType==REBOUND_FLOW?48:88)){
					LOGGER.error("stream read error");
				}
			}else{
				HttpBizFlowEvent httpBizFlow = (HttpBizFlowEvent) ipSuit.queryServiceEvent(HttpBizFlowEvent.class, bDrop, isMax,ipSuit.getIdentifier().getBizId());
				if(subType==REBOUND_FLOW){
					httpBizFlow.setSynReboundPps(dis.readUnsignedLong());
					httpBizFlow.setSynAckReboundPps(dis.readUnsignedLong());
					httpBizFlow.setTotalReboundPps(dis.readUnsignedLong());
					httpBizFlow.setTotalReboundKbps(dis.readUnsignedLong());
					httpBizFlow.setReboundGetPps(dis.readUnsignedLong());
					httpBizFlow.setReboundPostPps(dis.readUnsignedLong());
				}else{
					readHttpBizEvent(dis, httpBizFlow);
				}
			}
			
			
			break;
		}
			
		case HTTPS_BIZ:
		{
			boolean bDrop=false;
			boolean isMax=false;
			if ((subType == MAX_NORMAL) || (subType == MAX_DROP)) {
				isMax = true;
			}
			if ((subType == DROP) || (subType == MAX_DROP) || subType==REBOUND_FLOW) {
				bDrop=true;
			}
			// Skip sizes: 32 bytes for the four rebound longs, or 72 bytes for the nine longs of
			// readHttpsBizEvent.
			if(bDrop && ipSuit.getIdentifier().getDeviceType()== 1){
				if(dis.skip(subType==REBOUND_FLOW?32:72) != (subType==REBOUND_FLOW?32:72)){
					LOGGER.error("stream read error");
				}
			}else{
				HttpsBizFlowEvent httpsBizFlow = (HttpsBizFlowEvent) ipSuit.queryServiceEvent(HttpsBizFlowEvent.class, bDrop, isMax,ipSuit.getIdentifier().getBizId());
				if(subType==REBOUND_FLOW){
					httpsBizFlow.setSynReboundPps(dis.readUnsignedLong());
					httpsBizFlow.setSynAckReboundPps(dis.readUnsignedLong());
					httpsBizFlow.setTotalReboundPps(dis.readUnsignedLong());
					httpsBizFlow.setTotalReboundKbps(dis.readUnsignedLong());
				}else{
					readHttpsBizEvent(dis, httpsBizFlow);
				}
			}
			
			break;
		}
			
		case TCP_DNS_BIZ:
		{
			boolean bDrop=false;
			boolean isMax=false;
			if ((subType == MAX_NORMAL) || (subType == MAX_DROP)) {
				isMax = true;
			}
			if ((subType == DROP) || (subType == MAX_DROP) || subType==REBOUND_FLOW) {
				bDrop=true;
			}
			// Skip sizes: 32 bytes for four rebound longs, or 80 bytes for the ten longs of
			// readTcpDnsBizEvent.
			if(bDrop && ipSuit.getIdentifier().getDeviceType()== 1){
				if(dis.skip(subType==REBOUND_FLOW?32:80) != (subType==REBOUND_FLOW?32:80)){
					LOGGER.error("stream read error");
				}
			}else{
				TcpDnsBizFlowEvent tcpDnsBizFlow = (TcpDnsBizFlowEvent) ipSuit.queryServiceEvent(TcpDnsBizFlowEvent.class, bDrop, isMax,ipSuit.getIdentifier().getBizId());
				if(subType==REBOUND_FLOW){
					tcpDnsBizFlow.setSynReboundPps(dis.readUnsignedLong());
					tcpDnsBizFlow.setSynAckReboundPps(dis.readUnsignedLong());
					tcpDnsBizFlow.setTotalReboundPps(dis.readUnsignedLong());
					tcpDnsBizFlow.setTotalReboundKbps(dis.readUnsignedLong());
				}else{
					readTcpDnsBizEvent(dis, tcpDnsBizFlow);
				}
				// The flag is cleared after the values are read, so a default biz entry is not
				// summed whatever the read set.
				if (tcpDnsBizFlow.getIdentifier().getIsDefaultBiz()) {
					tcpDnsBizFlow.setNeedSum(false);
				}
			}
			break;
		}
		case UDP_DNS_BIZ:
		{
			boolean bDrop=false;
			boolean isMax=false;
			if ((subType == MAX_NORMAL) || (subType == MAX_DROP)) {
				isMax = true;
			}
			if ((subType == DROP) || (subType == MAX_DROP) || subType==REBOUND_FLOW) {
				bDrop=true;
			}
			// Skip sizes: 32 bytes for four rebound longs, or 224 bytes for the full body, which
			// is 15 counters, 4 code/value pairs and 5 trailing counters, 28 longs in all.
			if(bDrop && ipSuit.getIdentifier().getDeviceType()== 1){
				if(dis.skip(subType==REBOUND_FLOW?32:224) != (subType==REBOUND_FLOW?32:224)){
					LOGGER.error("stream read error");
				}
			}else{
				UdpDnsBizFlowEvent udpDnsBizFlow = (UdpDnsBizFlowEvent) ipSuit.queryServiceEvent(UdpDnsBizFlowEvent.class, bDrop, isMax,ipSuit.getIdentifier().getBizId());
				if(subType==REBOUND_FLOW){
					udpDnsBizFlow.setTotalReboundPps(dis.readUnsignedLong());
					udpDnsBizFlow.setTotalReboundKbps(dis.readUnsignedLong());
					udpDnsBizFlow.setDnsQueryReboundPps(dis.readUnsignedLong());
					udpDnsBizFlow.setDnsReplyReboundPps(dis.readUnsignedLong());
				}else{
					// A fresh list per record collects the DNS code entries that pass isValid, and
					// the suit receives them even when the list stays empty.
					List<UdpDnsUserDefTypeEvent>  userDnsTypeList = new ArrayList<UdpDnsUserDefTypeEvent>();
					readUdpDnsBizEvent(dis, udpDnsBizFlow, userDnsTypeList, ipSuit, subType);
					ipSuit.addDnsTypeEvents(userDnsTypeList);
				}
				if (udpDnsBizFlow.getIdentifier().getIsDefaultBiz()) {
					udpDnsBizFlow.setNeedSum(false);
				}
			}
			
			break;
		}
			
		case SIP_BIZ:
		{
			boolean bDrop=false;
			boolean isMax=false;
			if ((subType == MAX_NORMAL) || (subType == MAX_DROP)) {
				isMax = true;
			}
			if ((subType == DROP) || (subType == MAX_DROP) || subType==REBOUND_FLOW) {
				bDrop=true;
			}
			// Skip sizes: 16 bytes for the two rebound longs, or 48 bytes for the six longs of
			// readSipBizEvent.
			if(bDrop && ipSuit.getIdentifier().getDeviceType()== 1){
				if(dis.skip(subType==REBOUND_FLOW?16:48) != (subType==REBOUND_FLOW?16:48)){
					LOGGER.error("stream read error");
				}
			}else{
				SipBizFlowEvent sipBizFlowEvent = (SipBizFlowEvent) ipSuit.queryServiceEvent(SipBizFlowEvent.class, bDrop, isMax,ipSuit.getIdentifier().getBizId());
				if(subType==REBOUND_FLOW){
					sipBizFlowEvent.setTotalReboundPps(dis.readUnsignedLong());
					sipBizFlowEvent.setTotalReboundKbps(dis.readUnsignedLong());
				}else{
					readSipBizEvent(dis, sipBizFlowEvent);
				}
			}
			
			
			break;
		}		
		// dataLength is not checked for this type, so the body has to match the eighteen unsigned
		// ints read by readInterfaceEvent.
		case INTERFACE:
		{
			InterfaceFlowEvent interfaceFlowEvent = new InterfaceFlowEvent(ipSuit.getIdentifier());
			readInterfaceEvent(dis, interfaceFlowEvent);
			break;
		}	
		case OTHER_BIZ:
		{
			OtherBizFlowEvent otherBizFlowEvent = new OtherBizFlowEvent(ipSuit.getIdentifier());
			boolean isMax = false;
			if ((subType == MAX_NORMAL) || (subType == MAX_DROP)) {
				isMax = true;
			}	
			// Every subtype other than 0 and 2 counts as drop, so REBOUND_FLOW is stored as a drop
			// event with the same 16-byte layout.
			if ((subType != NORMAL) && (subType != MAX_NORMAL)) {
				// Device type 1 drop records are read past, 16 bytes, and the break leaves the
				// flow-type switch, so no event is added.
				if(otherBizFlowEvent.getDeviceType()==1){
					byte[] bData = new byte[16];
					if (dis.read(bData) != bData.length) {
						LOGGER.error("stream read error");
					}
					break;
				}	
				otherBizFlowEvent.setDropFlow(true);
			} else {
				otherBizFlowEvent.setDropFlow(false);
			}
			otherBizFlowEvent.setMaxEvent(isMax);
			readOtherBizEvent(dis, otherBizFlowEvent);
			ipSuit.addServiceEvents(otherBizFlowEvent);	
			break;
		}	
		// Thrown out to parseData, where it is logged and the rest of the packet is abandoned.
		default:
			throw new IOException("error flow type :" + flowType);
		}
	}


	/**
	 * Routes a fixed bizType's pps and kbps into the matching fields of an aggregate event.
	 * HTTP_APP and HTTP_POST write the same HTTP fields, so the later record wins. HTTP_GET stores
	 * only pps, and any other bizType leaves the event untouched.
	 */
	private void handleFixApp(int bizType, long inPps, long inKbps, FlowEvent event) {
		switch (bizType) {
		case DNS_REQUEST:
			event.setDnsRequestPps(inPps);
			event.setDnsRequestKbps(inKbps);
			break;
		case HTTP_APP:
			event.setHttpPps(inPps);
			event.setHttpKbps(inKbps);
			break;
		case DNS_REPLY:
			event.setDnsReplyPps(inPps);
			event.setDnsReplyKbps(inKbps);
			break;
		case HTTPS:
			event.setHttpsPps(inPps);
			event.setHttpsKbps(inKbps);
			break;
		case HTTP_POST:
			event.setHttpPps(inPps);
			event.setHttpKbps(inKbps);
			break;
		case HTTP_GET:
			event.setHttpGetPps(inPps);
			break;
		case SIP_INVITE:
			event.setSipInvitePps(inPps);
			event.setSipInviteKbps(inKbps);
			break;
		}
	}
	

	/**
	 * Looks up the biz id for a user-defined protocol and port in the suit's zone for the device
	 * IP. Any exception is logged and ILLEGALBIZID (-1) is returned instead.
	 */
	private long getUserDefBizId(IpSuitEvent ipSuit,String protcolStr,int port) {
		long bizId=ILLEGALBIZID;
		String deviceIp = null;
		try {
			deviceIp=ipSuit.getIdentifier().getDeviceIp();
			bizId = FoundIDUtil.getInstance().getBizId(ipSuit.getIdentifier().getZoneId(), protcolStr, port,deviceIp);
			// The protocol string goes through getcleanedMessage so that an embedded line break
			// cannot split this log entry.
			LOGGER.info("deviceIp is: "+ deviceIp +";protocol is : "+getcleanedMessage(protcolStr)+";port is : "+port+";bizId is : "+bizId);
		} catch (Exception e) {
			LOGGER.error("get biz id error",e);
		}

		return bizId;
	}

	/**
	 * Replaces each CR and LF with an underscore, for example "a\nb\r" becomes "a_b_". A null
	 * input becomes the empty string.
	 */
	private String getcleanedMessage(String msg){
		if (msg == null)
			return "";
		msg = msg.replace('\n', '_').replace('\r', '_');
		return msg;
	}

	/**
	 * Six unsigned longs, 48 bytes, matching the UDP_BIZ skip size.
	 */
	private void readUdpBizEvent(UnsignedDataInputStream dis, UdpBizFlowEvent udpBizFlowEvent) throws IOException {
		udpBizFlowEvent.setTotalPps(dis.readUnsignedLong());
		udpBizFlowEvent.setTotalKbps(dis.readUnsignedLong());
		udpBizFlowEvent.setIncreaseConPps(dis.readUnsignedLong());
		udpBizFlowEvent.setCurConPps(dis.readUnsignedLong());
		udpBizFlowEvent.setSpecialPps(dis.readUnsignedLong());
		udpBizFlowEvent.setSpecialKbps(dis.readUnsignedLong());
	}
	
	/**
	 * Two unsigned longs, 16 bytes, matching the device type 1 drop buffer in parse.
	 */
	private void readOtherBizEvent(UnsignedDataInputStream dis, OtherBizFlowEvent otherBizFlowEvent) throws IOException {
		otherBizFlowEvent.setTotalPps(dis.readUnsignedLong());
		otherBizFlowEvent.setTotalKbps(dis.readUnsignedLong());
	}
	
		
	/**
	 * Eighteen unsigned ints in fixed wire order. Each setter consumes the next field, so
	 * reordering lines shifts every later value.
	 */
	private void readInterfaceEvent(UnsignedDataInputStream dis, InterfaceFlowEvent interFlowEvent) throws IOException {
		interFlowEvent.setSynPps(dis.readUnsignedInt());
		interFlowEvent.setSynAckPps(dis.readUnsignedInt());
		interFlowEvent.setAckPps(dis.readUnsignedInt());
		interFlowEvent.setFinRstPps(dis.readUnsignedInt());
		interFlowEvent.setTcpPps(dis.readUnsignedInt());
		interFlowEvent.setTcpKbps(dis.readUnsignedInt());
		interFlowEvent.setGetPps(dis.readUnsignedInt());
		interFlowEvent.setPostPps(dis.readUnsignedInt());
		interFlowEvent.setRequestPps(dis.readUnsignedInt());
		interFlowEvent.setReplyPps(dis.readUnsignedInt());
		interFlowEvent.setUdpPps(dis.readUnsignedInt());
		interFlowEvent.setUdpKbps(dis.readUnsignedInt());
		interFlowEvent.setIcmpPps(dis.readUnsignedInt());
		interFlowEvent.setIcmpKbps(dis.readUnsignedInt());
		interFlowEvent.setOtherPps(dis.readUnsignedInt());
		interFlowEvent.setOtherKbps(dis.readUnsignedInt());	
		interFlowEvent.setIpv6Pps(dis.readUnsignedInt());
		interFlowEvent.setIpv6Kbps(dis.readUnsignedInt());
	}
	
	/**
	 * Six unsigned longs, 48 bytes, matching the SIP_BIZ skip size.
	 */
	private void readSipBizEvent(UnsignedDataInputStream dis, SipBizFlowEvent sipBizFlowEvent) throws IOException {
		sipBizFlowEvent.setTotalPps(dis.readUnsignedLong());
		sipBizFlowEvent.setTotalKbps(dis.readUnsignedLong());
		sipBizFlowEvent.setIncreaseConPps(dis.readUnsignedLong());
		sipBizFlowEvent.setCurConPps(dis.readUnsignedLong());
		sipBizFlowEvent.setInvitePps(dis.readUnsignedLong());
		sipBizFlowEvent.setReplyPps(dis.readUnsignedLong());
	}
	
	/**
	 * Reads the 28-long UDP DNS body in wire order: fifteen counters, four code/value pairs that
	 * become separate UdpDnsUserDefTypeEvent entries, then five trailing counters. eventType
	 * decides which value field each pair fills.
	 */
	private void readUdpDnsBizEvent(UnsignedDataInputStream dis, UdpDnsBizFlowEvent udpDnsBizFlowEvent,
			List<UdpDnsUserDefTypeEvent>  userDnsTypeList, IpSuitEvent ipSuit, int eventType) throws IOException {
		
		udpDnsBizFlowEvent.setTotalPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setTotalKbps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setIncreaseConPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setCurConPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setRequestPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setReplyPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setDisSendReplyPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setaRequsetPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setPtrRequsetPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setNsRequsetPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setMxRequsetPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setTxtRequsetPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setCnnameRequestPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setSoaRequestPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setAaaaRequstPps(dis.readUnsignedLong());
		
		// Four code entries are built from the suit's identifier and excluded from summing. All
		// four are always read from the stream, even if none is kept.
		UdpDnsUserDefTypeEvent  codePpsEvent1 = new UdpDnsUserDefTypeEvent(ipSuit.getIdentifier());
		codePpsEvent1.setNeedSum(false);
		UdpDnsUserDefTypeEvent  codePpsEvent2 = new UdpDnsUserDefTypeEvent(ipSuit.getIdentifier());
		codePpsEvent2.setNeedSum(false);
		UdpDnsUserDefTypeEvent  codePpsEvent3 = new UdpDnsUserDefTypeEvent(ipSuit.getIdentifier());
		codePpsEvent3.setNeedSum(false);
		UdpDnsUserDefTypeEvent  codePpsEvent4 = new UdpDnsUserDefTypeEvent(ipSuit.getIdentifier());
		codePpsEvent4.setNeedSum(false);
		// NORMAL fills the plain value, MAX_NORMAL the max value, MAX_DROP the drop max value, and
		// the final branch the drop value. parse never passes REBOUND_FLOW here, so that branch
		// serves DROP.
		if (eventType == NORMAL) {
			codePpsEvent1.setDnsCode(dis.readUnsignedLong());
			codePpsEvent1.setDnsValue(dis.readUnsignedLong());
			codePpsEvent2.setDnsCode(dis.readUnsignedLong());
			codePpsEvent2.setDnsValue(dis.readUnsignedLong());
			codePpsEvent3.setDnsCode(dis.readUnsignedLong());
			codePpsEvent3.setDnsValue(dis.readUnsignedLong());
			codePpsEvent4.setDnsCode(dis.readUnsignedLong());
			codePpsEvent4.setDnsValue(dis.readUnsignedLong());
		} 
		else if (eventType == MAX_NORMAL) {
			codePpsEvent1.setDnsCode(dis.readUnsignedLong());
			codePpsEvent1.setDnsMaxValue(dis.readUnsignedLong());
			codePpsEvent2.setDnsCode(dis.readUnsignedLong());
			codePpsEvent2.setDnsMaxValue(dis.readUnsignedLong());
			codePpsEvent3.setDnsCode(dis.readUnsignedLong());
			codePpsEvent3.setDnsMaxValue(dis.readUnsignedLong());
			codePpsEvent4.setDnsCode(dis.readUnsignedLong());
			codePpsEvent4.setDnsMaxValue(dis.readUnsignedLong());
		}
		else if (eventType == MAX_DROP) {
			codePpsEvent1.setDnsCode(dis.readUnsignedLong());
			codePpsEvent1.setDnsDropMaxValue(dis.readUnsignedLong());
			codePpsEvent2.setDnsCode(dis.readUnsignedLong());
			codePpsEvent2.setDnsDropMaxValue(dis.readUnsignedLong());
			codePpsEvent3.setDnsCode(dis.readUnsignedLong());
			codePpsEvent3.setDnsDropMaxValue(dis.readUnsignedLong());
			codePpsEvent4.setDnsCode(dis.readUnsignedLong());
			codePpsEvent4.setDnsDropMaxValue(dis.readUnsignedLong());
		}
		else {
			codePpsEvent1.setDnsCode(dis.readUnsignedLong());
			codePpsEvent1.setDnsDropValue(dis.readUnsignedLong());
			codePpsEvent2.setDnsCode(dis.readUnsignedLong());
			codePpsEvent2.setDnsDropValue(dis.readUnsignedLong());
			codePpsEvent3.setDnsCode(dis.readUnsignedLong());
			codePpsEvent3.setDnsDropValue(dis.readUnsignedLong());
			codePpsEvent4.setDnsCode(dis.readUnsignedLong());
			codePpsEvent4.setDnsDropValue(dis.readUnsignedLong());
		}
		
		
		// Only entries whose isValid returns true reach the list. The others are discarded after
		// their 16 bytes have been read.
		if (codePpsEvent1.isValid()) {
			userDnsTypeList.add(codePpsEvent1);
		}
		if (codePpsEvent2.isValid()) {
			userDnsTypeList.add(codePpsEvent2);
		}
		if (codePpsEvent3.isValid()) {
			userDnsTypeList.add(codePpsEvent3);
		}
		if (codePpsEvent4.isValid()) {
			userDnsTypeList.add(codePpsEvent4);
		}
		
		// These five counters follow the code pairs on the wire, so they have to be read after the
		// pairs, not with the first fifteen.
		udpDnsBizFlowEvent.setOtherRequsetPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setFragPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setLargePps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setiLegalPps(dis.readUnsignedLong());
		udpDnsBizFlowEvent.setTtlDeniedPps(dis.readUnsignedLong());
	}
	
	/**
	 * Ten unsigned longs, 80 bytes, matching the TCP_DNS_BIZ skip size.
	 */
	private void readTcpDnsBizEvent(UnsignedDataInputStream dis, TcpDnsBizFlowEvent tcpDnsBizFlowEvent) throws IOException {
		tcpDnsBizFlowEvent.setSynPps(dis.readUnsignedLong());
		tcpDnsBizFlowEvent.setSynAckPps(dis.readUnsignedLong());
		tcpDnsBizFlowEvent.setAckPps(dis.readUnsignedLong());
		tcpDnsBizFlowEvent.setFinRstPps(dis.readUnsignedLong());
		tcpDnsBizFlowEvent.setTotalPps(dis.readUnsignedLong());
		tcpDnsBizFlowEvent.setTotalKbps(dis.readUnsignedLong());
		tcpDnsBizFlowEvent.setIncreaseConPps(dis.readUnsignedLong());
		tcpDnsBizFlowEvent.setCurConPps(dis.readUnsignedLong());
		tcpDnsBizFlowEvent.setSpecialPps(dis.readUnsignedLong());
		tcpDnsBizFlowEvent.setSpecialKbps(dis.readUnsignedLong());
	}

	/**
	 * Nine unsigned longs, 72 bytes, matching the HTTPS_BIZ skip size.
	 */
	private void readHttpsBizEvent(UnsignedDataInputStream dis, HttpsBizFlowEvent httpsBizFlowEvent) throws IOException {
		httpsBizFlowEvent.setSynPps(dis.readUnsignedLong());
		httpsBizFlowEvent.setSynAckPps(dis.readUnsignedLong());
		httpsBizFlowEvent.setAckPps(dis.readUnsignedLong());
		httpsBizFlowEvent.setFinRstPps(dis.readUnsignedLong());
		httpsBizFlowEvent.setTotalPps(dis.readUnsignedLong());
		httpsBizFlowEvent.setTotalKbps(dis.readUnsignedLong());
		httpsBizFlowEvent.setIncreaseConPps(dis.readUnsignedLong());
		httpsBizFlowEvent.setCurConPps(dis.readUnsignedLong());
		httpsBizFlowEvent.setHelloPps(dis.readUnsignedLong());
	}
	
	/**
	 * Eleven unsigned longs, 88 bytes, matching the HTTP_BIZ skip size.
	 */
	private void readHttpBizEvent(UnsignedDataInputStream dis, HttpBizFlowEvent httpBizFlowEvent) throws IOException {
		httpBizFlowEvent.setSynPps(dis.readUnsignedLong());
		httpBizFlowEvent.setSynAckPps(dis.readUnsignedLong());
		httpBizFlowEvent.setAckPps(dis.readUnsignedLong());
		httpBizFlowEvent.setFinRstPps(dis.readUnsignedLong());
		httpBizFlowEvent.setTotalPps(dis.readUnsignedLong());
		httpBizFlowEvent.setTotalKbps(dis.readUnsignedLong());
		httpBizFlowEvent.setIncreaseConPps(dis.readUnsignedLong());
		httpBizFlowEvent.setCurConPps(dis.readUnsignedLong());
		httpBizFlowEvent.setGetPps(dis.readUnsignedLong());
		httpBizFlowEvent.setPostPps(dis.readUnsignedLong());
		httpBizFlowEvent.setHostPps(dis.readUnsignedLong());
	}

	/**
	 * Ten unsigned longs, 80 bytes, matching the TCP_BIZ skip size.
	 */
	private void readTcpBizEvent(UnsignedDataInputStream dis, TcpBizFlowEvent tcpBizFlowEvent) throws IOException {
		
		
		tcpBizFlowEvent.setSynPps(dis.readUnsignedLong());
		tcpBizFlowEvent.setSynAckPps(dis.readUnsignedLong());
		tcpBizFlowEvent.setAckPps(dis.readUnsignedLong());
		tcpBizFlowEvent.setFinRstPps(dis.readUnsignedLong());
		tcpBizFlowEvent.setTotalPps(dis.readUnsignedLong());
		tcpBizFlowEvent.setTotalKbps(dis.readUnsignedLong());
		tcpBizFlowEvent.setIncreaseConPps(dis.readUnsignedLong());
		tcpBizFlowEvent.setCurConPps(dis.readUnsignedLong());
		tcpBizFlowEvent.setSpecialPps(dis.readUnsignedLong());
		tcpBizFlowEvent.setSpecialKbps(dis.readUnsignedLong());
	}

	/**
	 * Twelve unsigned longs, the 96 bytes checked by parseFlowEvent, in pairs of pps and kbps per
	 * protocol. caculateTotal runs only after every field is set, so the totals reflect this
	 * record.
	 */
	private void readBasicFlowEvent(UnsignedDataInputStream dis, FlowEvent flowEvent) throws IOException {
		flowEvent.setTcpPps(dis.readUnsignedLong());
		flowEvent.setTcpKbps(dis.readUnsignedLong());
		flowEvent.setTcpFragPps(dis.readUnsignedLong());
		flowEvent.setTcpFragKbps(dis.readUnsignedLong());
		flowEvent.setUdpPps(dis.readUnsignedLong());
		flowEvent.setUdpKbps(dis.readUnsignedLong());
		flowEvent.setUdpFragPps(dis.readUnsignedLong());
		flowEvent.setUdpFragKbps(dis.readUnsignedLong());
		flowEvent.setIcmpPps(dis.readUnsignedLong());
		flowEvent.setIcmpKbps(dis.readUnsignedLong());
		flowEvent.setOtherPps(dis.readUnsignedLong());
		flowEvent.setOtherKbps(dis.readUnsignedLong());

		flowEvent.caculateTotal();
	}
	
	/**
	 * Eight connection counters followed by the url value, nine longs or 72 bytes.
	 */
	private void readBasicConEvent(UnsignedDataInputStream dis, InFlowEvent inFlowEvent, int subType) throws IOException {
		inFlowEvent.setTcpIncreaseCon(dis.readUnsignedLong());
		inFlowEvent.setUdpIncreaseCon(dis.readUnsignedLong());
		inFlowEvent.setIcmpIncreaseCon(dis.readUnsignedLong());
		inFlowEvent.setOtherIncreaseCon(dis.readUnsignedLong());
		inFlowEvent.setTcpConcurCon(dis.readUnsignedLong());
		inFlowEvent.setUdpConcurCon(dis.readUnsignedLong());
		inFlowEvent.setIcmpConcurCon(dis.readUnsignedLong());
		inFlowEvent.setOtherConcurCon(dis.readUnsignedLong());
		
		// The url field is always read to keep the stream aligned, but only non-drop subtypes (0
		// and 2) store it.
		long url = dis.readUnsignedLong();
		if (subType == NORMAL || subType == MAX_NORMAL) {
			inFlowEvent.setUrl(url);
		}
	}
	


	/**
	 * Four unsigned longs, the 32 bytes checked by parseExpandEvent.
	 */
	private void readTcpExpandFlowEvent(UnsignedDataInputStream dis, FlowEvent flowEvent) throws IOException {
		flowEvent.setSynPps(dis.readUnsignedLong());
		flowEvent.setSynAckPps(dis.readUnsignedLong());
		flowEvent.setAckPps(dis.readUnsignedLong());
		flowEvent.setFinRstPps(dis.readUnsignedLong());
	}

}
