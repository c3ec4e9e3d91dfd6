/*
 * Decodes a block of binary flow statistics from a device into the event objects of one
 * IpSuitEvent. parseData wraps the bytes in an unsigned stream and calls parse once per record.
 * Each record starts with a one-byte type, a one-byte state and a two-byte length, and the type
 * picks a reader that takes the body in a fixed field order. The in-flow, discard and max in-flow
 * and max discard accumulators are made once per call and shared by every record, so basic,
 * expand, app-layer and connection records fill one object per state. Business-level records fill
 * service events that the suit hands out or that are added to it. Drop-state bodies from device
 * type 1 are skipped byte for byte, so the stream stays lined up on the next header.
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
 * Holds no instance fields; all state for one block lives in the FlowEventParserParamBean that
 * parseData builds, so nothing carries over from one call to the next.
 */
public class FlowEventParserV4 implements EventDataParser {

    /**
     * Record type codes, read from the first header byte in parse. BASIC is also the only flag
     * value that parseData accepts.
     */
    private static final int BASIC = 0x00;
    private static final int EXPAND = 0x01;
    private static final int APPLAYER = 0x02;
    private static final int CON = 0x03;
    private static final int TCP_BIZ = 0x04;
    private static final int UDP_BIZ = 0x05;
    private static final int HTTP_BIZ = 0x06;
    private static final int HTTPS_BIZ = 0x07;
    private static final int TCP_DNS_BIZ = 0x08;
    private static final int UDP_DNS_BIZ = 0x09;
    private static final int SIP_BIZ = 0x0a;
    private static final int INTERFACE = 0x0b;
    private static final int OTHER_BIZ = 0x0c;

    /**
     * Record state codes from the second header byte. NORMAL and DROP fill the regular in-flow and
     * discard accumulators, the MAX_ pair fill the max ones, and REBOUND_FLOW carries rebound
     * counters that go to drop-side events.
     */
    private static final int NORMAL = 0x00;
    private static final int DROP = 0x01;
    private static final int MAX_NORMAL = 0x02;
    private static final int MAX_DROP = 0x03;
    private static final int FLOW = 0x00;
    private static final int REBOUND_FLOW =  0x04;

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    /**
     * App-layer subtype codes, taken from the second byte of an APPLAYER body. USER_DEF sends the
     * record to a per-port business event; the other codes are routed by handleFixApp.
     */
    private static final int USER_DEF = 0x00;
    private static final int HTTPS = 0x01;
    private static final int HTTP_APP = 0x02;
    private static final int HTTP_POST = 0x03;
    private static final int DNS_REQUEST = 0x04;
    private static final int DNS_REPLY = 0x05;
    private static final int SIP_INVITE = 0x06;
    private static final int HTTP_GET = 0x08;

    /**
     * Protocol codes from the first byte of an APPLAYER body. For user-defined records they choose
     * which business event class is built, and EventUtil turns them into the text used for the
     * business id lookup.
     */
    private static final int TCP = 0x01;
    private static final int UDP = 0x02;
    private static final int HTTP = 0x03;

    /**
     * Value returned by getUserDefBizId when the lookup throws; the caller still stores it as the
     * bizId on the new event's identifier.
     */
    private static final long ILLEGALBIZID = -1;

    /**
     * Parses only blocks whose flag is BASIC and returns at once for any other flag. The record
     * count comes from the caller, not from the data. Any exception from a record ends the loop
     * and is logged rather than rethrown, so later records in the block are not read, while events
     * already stored on the suit stay there.
     */
    @Override
    public void parseData(byte[] data, IpSuitEvent suit, int flag, int number) throws IOException {
        if (flag != BASIC) {
            return;
        }
        UnsignedDataInputStream stream = null;
        try {
            stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
            // These four objects are shared by every record in this block and built from the suit
            // identifier. The max pair are marked with setMaxEvent(true) before any record is
            // read.
            DiscardFlowEvent discard = new DiscardFlowEvent(suit.getIdentifier());
            InFlowEvent inFlow = new InFlowEvent(suit.getIdentifier());
            DiscardFlowEvent maxDiscard = new DiscardFlowEvent(suit.getIdentifier());
            maxDiscard.setMaxEvent(true);
            InFlowEvent maxInFlow = new InFlowEvent(suit.getIdentifier());
            maxInFlow.setMaxEvent(true);
            // parse takes the stream and accumulators from this bean on each call, so every record
            // sees the stream position left by the one before it and writes into the same
            // accumulators.
            FlowEventParserParamBean paramBean = new FlowEventParserParamBean();
            paramBean.setStream(stream);
            paramBean.setSuit(suit);
            paramBean.setInFlow(inFlow);
            paramBean.setDiscard(discard);
            paramBean.setMaxInFlow(maxInFlow);
            paramBean.setMaxDiscard(maxDiscard);
            // Each parse call reads one header and then a body. The records are linked only by the
            // stream position, so a reader that takes too few or too many bytes shifts every
            // record after it.
            for (int i = 0; i < number; i++) {
                this.parse(paramBean);
            }
            // Checked once, after all records have been applied to the suit; the whole raw block
            // is then written to the receive log as a string, together with the configured
            // maximum.
            if (suit.isFlowOverMax()){
            	LOGGER.info("The event flow is bigger than "+CommonUtil.getAticFlowMaxNum() + ", " + "the recive device data="+CommonUtil.getByteArrayStr(data));
            	
            }
        } catch (Exception e) {
            // Catches the IOExceptions thrown for bad lengths or unknown types as well as any
            // runtime exception, so a malformed block only produces a log entry.
            LOGGER.error("when close stream error", e);
        } finally {
            // The stream is closed whether parsing finished, returned early or failed; it is null
            // only if its construction threw.
            if (null != stream) {
                stream.close();
            }
        }
    }

    /**
     * Stores the two rates of a user-defined HTTP app-layer record as the event's totals, kbps
     * first, then pps.
     */
    private void handleHttpApp(HttpBizFlowEvent httpBizFlow, long inPps, long inKbps) {
        httpBizFlow.setTotalKbps(inKbps);
        httpBizFlow.setTotalPps(inPps);
    }

    /**
     * Same as handleHttpApp, for a user-defined TCP app-layer event.
     */
    private void handleTcpApp(TcpBizFlowEvent tcpBizFlow, long inPps, long inKbps) {
        tcpBizFlow.setTotalKbps(inKbps);
        tcpBizFlow.setTotalPps(inPps);
    }

    /**
     * Same as handleHttpApp, for a user-defined UDP app-layer event.
     */
    private void handleUdpApp(UdpBizFlowEvent udpBizFlow, long inPps, long inKbps) {
        udpBizFlow.setTotalKbps(inKbps);
        udpBizFlow.setTotalPps(inPps);
    }

    /**
     * Handles a BASIC record with state REBOUND_FLOW. Its body is four unsigned ints, so 4 × 4 =
     * 16 bytes: TCP rebound pps and kbps, then UDP rebound pps and kbps. They always go to the
     * regular discard accumulator, never the max one, and unlike the drop paths there is no
     * device-type skip. caculateTotal runs only after all four setters.
     */
    private void parseReboundFlowEvent(int length, UnsignedDataInputStream stream, IpSuitEvent suit, DiscardFlowEvent discard) throws IOException {
    	if (length != 16) {
            throw new IOException("flow baise format error ,length is " + length);
        }
    	discard.setTcpReboundPps(stream.readUnsignedInt());
    	discard.setTcpReboundKbps(stream.readUnsignedInt());
    	discard.setUdpReboundPps(stream.readUnsignedInt());
    	discard.setUdpReboundKbps(stream.readUnsignedInt());
    	discard.caculateTotal();
    	suit.setDiscardFlowEvent(discard);
    }
    
    /**
     * Reads a 48-byte basic body into either the in-flow or the discard object, chosen by state.
     * parse passes either the regular pair or the max pair, so for MAX_NORMAL the inFlow argument
     * here is the max accumulator, and the state also picks which suit setter stores it.
     */
    private void parseFlowEvent(int[] params, UnsignedDataInputStream stream, IpSuitEvent suit, InFlowEvent inFlow, DiscardFlowEvent discard) throws IOException {
        int state = params[0];
        int length = params[1];

        // 48 bytes is twelve unsigned ints, the exact amount readBasicFlowEvent reads. A mismatch
        // throws before any body byte is read, which ends the whole block in parseData.
        if (length != 48) {
            throw new IOException("flow baise format error ,length is " + length);
        }
        switch (state) {
            case NORMAL:
                readBasicFlowEvent(stream, inFlow);
                suit.setInFlowEvent(inFlow);
                break;
            case DROP:
                // drop data of device type 1 is skipped
                if(discard.getDeviceType() == 1){
                    // The 48 body bytes are still read into a throwaway buffer so the next header
                    // lines up. A short read is only logged, not thrown.
                    if(stream.read(new byte[48]) != 48) {
                    	LOGGER.error("stream read error");
                    }
                    break;
                }
                readBasicFlowEvent(stream, discard);
                suit.setDiscardFlowEvent(discard);
                break;
            case MAX_NORMAL:
                readBasicFlowEvent(stream, inFlow);
                suit.setMaxInFlowEvent(inFlow);
                break;
            case MAX_DROP:
                if(discard.getDeviceType() == 1){
                    if(stream.read(new byte[48]) != 48) {
                    	LOGGER.error("stream read error");
                    }
                    break;
                }
                readBasicFlowEvent(stream, discard);
                suit.setMaxDiscardFlowEvent(discard);
                break;
            // An unknown state leaves every accumulator untouched but still reads the 48 body
            // bytes.
            default:
                if(stream.read(new byte[48]) != 48) {
                	LOGGER.error("stream read error");
                }
        }
    }

    /**
     * Handles an EXPAND record with state REBOUND_FLOW: two unsigned ints (2 × 4 = 8 bytes) of SYN
     * and SYN-ACK rebound pps, written to the regular discard object. Unlike
     * parseReboundFlowEvent, no total is recalculated here.
     */
    private void parseReboundExpandEvent(int length, UnsignedDataInputStream stream, IpSuitEvent suit, DiscardFlowEvent discard) throws IOException {
    	if (length != 8) {
            throw new IOException("flow expand format error ,length is " + length);
        }
    	discard.setSynReboundPps(stream.readUnsignedInt());
        discard.setSynAckReboundPps(stream.readUnsignedInt());
        suit.setDiscardFlowEvent(discard);
    }
    
    /**
     * Counterpart of parseFlowEvent for EXPAND records. The body is four unsigned ints, so 16
     * bytes, read by readTcpExpandFlowEvent, with the same state routing and the same skip for
     * drop data from device type 1.
     */
    private void parseExpandEvent(int[] params, UnsignedDataInputStream stream, IpSuitEvent suit, InFlowEvent inFlow, DiscardFlowEvent discard) throws IOException {
        int state = params[0];
        int length = params[1];

        if (length != 16) {
            throw new IOException("flow expand format error ,length is " + length);
        }
        switch (state) {
            case NORMAL:
                readTcpExpandFlowEvent(stream, inFlow);
                suit.setInFlowEvent(inFlow);
                break;
            case DROP:
               if(discard.getDeviceType() == 1){
                   if(stream.read(new byte[16]) != 16) {
                   	LOGGER.error("stream read error");
                   }
                   break;
               }
               readTcpExpandFlowEvent(stream, discard);
               suit.setDiscardFlowEvent(discard);
                break;
            case MAX_NORMAL:
                readTcpExpandFlowEvent(stream, inFlow);
                suit.setMaxInFlowEvent(inFlow);
                break;
            case MAX_DROP:
               if(discard.getDeviceType() == 1){
                   if(stream.read(new byte[16]) != 16) {
                   	LOGGER.error("stream read error");
                   }
                   break;
               }
               readTcpExpandFlowEvent(stream, discard);
               suit.setMaxDiscardFlowEvent(discard);
                break;
            default:
                if(stream.read(new byte[16]) != 16) {
                	LOGGER.error("stream read error");
                }
        }
    }

    /**
     * Reads one record: a 4-byte header (type byte, state byte, unsigned short length) and then a
     * body whose size depends on type and state. BASIC, EXPAND, APPLAYER and CON check the length
     * against fixed sizes. For the per-service types the number of bytes read depends on state
     * alone and the length field is not used.
     */
    private void parse(FlowEventParserParamBean paramBean) throws IOException {
    	UnsignedDataInputStream stream = paramBean.getStream();
    	IpSuitEvent suit = paramBean.getSuit();
        InFlowEvent inFlow = paramBean.getInFlow();
        DiscardFlowEvent discard = paramBean.getDiscard();
        InFlowEvent maxInFlow = paramBean.getMaxInFlow();
        DiscardFlowEvent maxDiscard = paramBean.getMaxDiscard();
    	
        // Header fields are read in wire order. The length is unsigned, so it lies in the range 0
        // to 65535.
        int type = stream.readUnsignedByte();
        int state = stream.readUnsignedByte();
        int length = stream.readUnsignedShort();

        switch (type) {
            case BASIC:
            	// These three tests exclude one another, so at most one reader runs. Max states
            	// get the max accumulators, and REBOUND_FLOW goes to its own 16-byte reader.
            	if ( state == MAX_NORMAL || state == MAX_DROP ) {
                	int[] params = {state, length};
                	parseFlowEvent( params , stream , suit , maxInFlow , maxDiscard);
                }
            	if ( state == REBOUND_FLOW ) {
            		parseReboundFlowEvent(length, stream, suit, discard);
            	}
            	if ( state == DROP || state == NORMAL ) {
                	int[] params = {state, length};
            		parseFlowEvent( params , stream , suit , inFlow , discard);
            	}
                break;
            case EXPAND:
            	if ( state == MAX_NORMAL || state == MAX_DROP ) {
                	int[] params = {state, length};
                	parseExpandEvent( params , stream , suit , maxInFlow , maxDiscard);
                }
            	if ( state == REBOUND_FLOW ) {
            		parseReboundExpandEvent(length, stream, suit, discard);
            	}
            	if ( state == DROP || state == NORMAL ) {
                	int[] params = {state, length};
                	parseExpandEvent( params , stream , suit , inFlow , discard);
                }
                break;
            case APPLAYER:
                // 12 bytes = 1 byte protocol + 1 byte subtype + 2 byte port + two 4-byte rates.
                // All of them are read before the subtype is looked at, so every branch below
                // leaves the stream on the next header.
                if (length != 12) {
                    throw new IOException("flow app format error ,length is " + length);
                }
                boolean isMaxEvent = state == MAX_DROP || state == MAX_NORMAL;
                int protocol = stream.readUnsignedByte();
                int subType = stream.readUnsignedByte();
                int port = stream.readUnsignedShort();

                long inPps = stream.readUnsignedInt();
                long inKbps = stream.readUnsignedInt();

                // For user-defined subtypes the business id is looked up once, from the zone, the
                // protocol text and the port, before the protocol switch. For an unknown protocol
                // code the lookup still runs, but the default branch builds no event.
                if (subType == USER_DEF) {
                	long bizId = getUserDefBizId(suit, EventUtil.getCustomProtocolStr(protocol), port);
                	switch (protocol) {
                    case TCP:
                        // Each user-defined record gets a new event whose identifier, taken from
                        // getIdentifierCopy, has the looked-up bizId set before it is attached.
                        // needSum is cleared on it.
                        TcpBizFlowEvent tcpBizFlow = new TcpBizFlowEvent(suit.getIdentifier());
                        EventIdentifier identifer = tcpBizFlow.getIdentifierCopy();
                        identifer.setBizId(bizId);
                        tcpBizFlow.setIdentifer(identifer);
                        tcpBizFlow.setNeedSum(false);
                        // Any state other than NORMAL and MAX_NORMAL counts as drop, REBOUND_FLOW
                        // included. For device type 1 this break leaves only the protocol switch,
                        // so no event is added, and the 12 body bytes have already been read.
                        if (state != NORMAL && state != MAX_NORMAL) {
                            if (identifer.getDeviceType() == 1) {
                                break;
                            }
                            tcpBizFlow.setDropFlow(true);
                        } else {
                            tcpBizFlow.setDropFlow(false);
                        }
                        tcpBizFlow.setMaxEvent(isMaxEvent);
                        this.handleTcpApp(tcpBizFlow, inPps, inKbps);
                        suit.addServiceEvents(tcpBizFlow);
                        break;
                    case UDP:
                        UdpBizFlowEvent udpBizFlow = new UdpBizFlowEvent(suit.getIdentifier());
                        identifer = udpBizFlow.getIdentifierCopy();
                        identifer.setBizId(bizId);
                        udpBizFlow.setIdentifer(identifer);
                        udpBizFlow.setNeedSum(false);
                        if (state != NORMAL && state != MAX_NORMAL) {
                            if (identifer.getDeviceType() == 1) {
                                break;
                            }
                            udpBizFlow.setDropFlow(true);
                        } else {
                            udpBizFlow.setDropFlow(false);
                        }
                        udpBizFlow.setMaxEvent(isMaxEvent);
                        this.handleUdpApp(udpBizFlow, inPps, inKbps);
                        suit.addServiceEvents(udpBizFlow);
                        break;
                    case HTTP:
                        HttpBizFlowEvent httpBizFlow = new HttpBizFlowEvent(suit.getIdentifier());
                        identifer = httpBizFlow.getIdentifierCopy();
                        identifer.setBizId(bizId);
                        httpBizFlow.setIdentifer(identifer);
                        httpBizFlow.setNeedSum(false);
                        if (state != NORMAL && state != MAX_NORMAL) {
                            if (identifer.getDeviceType() == 1) {
                                break;
                            }
                            httpBizFlow.setDropFlow(true);
                        } else {
                            httpBizFlow.setDropFlow(false);
                        }
                        httpBizFlow.setMaxEvent(isMaxEvent);
                        this.handleHttpApp(httpBizFlow, inPps, inKbps);
                        suit.addServiceEvents(httpBizFlow);
                        break;
                    default :
                        break;
                	}
                } else {
	                // Fixed subtypes add their rates to the shared accumulator for the state; for
	                // example, state DROP with subtype 0x05 sets the DNS reply rates on the
	                // discard object. REBOUND_FLOW or any other state matches no case, and the
	                // rates already read are not stored.
	                switch (state) {
                case NORMAL:
                    this.handleFixApp(subType, inPps, inKbps, inFlow);
                    suit.setInFlowEvent(inFlow);
                    break;
                case DROP:
                    this.handleFixApp(subType, inPps, inKbps, discard);
                    suit.setDiscardFlowEvent(discard);
                    break;
                case MAX_NORMAL:
                    this.handleFixApp(subType, inPps, inKbps, maxInFlow);
                    suit.setMaxInFlowEvent(maxInFlow);
                    break;
                case MAX_DROP:
                    this.handleFixApp(subType, inPps, inKbps, maxDiscard);
                    suit.setMaxDiscardFlowEvent(maxDiscard);
                    break;
	                }
                }

                break;
            case CON:
                // 36 bytes is the nine unsigned ints that readBasicConEvent reads: four
                // new-connection counts, four concurrent counts and the url value.
                if (length != 36) {
                    throw new IOException("flow con format error ,length is " + length);
                }
                // The flags are read from inFlow's identifier, which was built from the suit
                // identifier. When either one is set, the whole 36-byte body is skipped and
                // nothing is stored.
                if (inFlow.getIdentifier().isDesZone() || inFlow.getIdentifier().isIpLocation()) {
                    if(stream.skip(36) != 36) {
                    	LOGGER.error("stream read error");
                    }
                    break;
                }
                // Only max states go to maxInFlow. NORMAL, DROP and any other state all write
                // connection counts into the regular inFlow, never into a discard object, and
                // readBasicConEvent keeps the url only for the normal states.
                if ( state == MAX_NORMAL || state == MAX_DROP) {
                	readBasicConEvent(stream, maxInFlow, state);
                	suit.setMaxInFlowEvent(maxInFlow);
        		} else {
	                readBasicConEvent(stream, inFlow, state);
	                suit.setInFlowEvent(inFlow);
        		}
                break;
            case TCP_BIZ :
            	// isDropFlow includes REBOUND_FLOW, so rebound data is written to the drop-side
            	// service event. For device type 1 the body is skipped: 16 bytes for rebound (four
            	// ints) or 40 bytes (the ten ints of readTcpBizEvent). These sizes must match the
            	// readers below.
            	boolean isMaxEvent2 = state == MAX_NORMAL || state == MAX_DROP;
            	boolean isDropFlow = state == MAX_DROP || state == DROP || state == REBOUND_FLOW;
            	if ( isDropFlow && suit.getIdentifier().getDeviceType() == 1 ) {
            		if(stream.skip(state == REBOUND_FLOW ? 16 : 40) != (state == REBOUND_FLOW ? 16 : 40)) {
            			LOGGER.error("stream read error");
                	}
                    break;
            	}
            	
            	// Fields are written into the event that queryServiceEvent returns for this class,
            	// the drop flag, the max flag and the suit's bizId. The result is cast to the
            	// concrete type.
            	TcpBizFlowEvent tcpBizFlow = (TcpBizFlowEvent)suit.queryServiceEvent(TcpBizFlowEvent.class, isDropFlow, isMaxEvent2, suit.getIdentifier().getBizId());
            	if(state == REBOUND_FLOW) {
            		tcpBizFlow.setSynReboundPps(stream.readUnsignedInt());
                    tcpBizFlow.setSynAckReboundPps(stream.readUnsignedInt());
                    tcpBizFlow.setTotalReboundPps(stream.readUnsignedInt());
                    tcpBizFlow.setTotalReboundKbps(stream.readUnsignedInt());
            	} else {
            		readTcpBizEvent(stream, tcpBizFlow);
            	}
            	break;
            	
            case UDP_BIZ :
            	// Skip sizes match the UDP readers: 8 bytes for rebound (total pps and kbps) and
            	// 24 bytes otherwise (the six ints of readUdpBizEvent).
            	boolean isMaxEvent3 = state == MAX_NORMAL || state == MAX_DROP;
            	boolean isDropFlow2 = state == MAX_DROP || state == DROP || state == REBOUND_FLOW;
            	if ( isDropFlow2 && suit.getIdentifier().getDeviceType() == 1 ) {
            		if(stream.skip(state == REBOUND_FLOW ? 8 : 24) != (state == REBOUND_FLOW ? 8 : 24)) {
                		LOGGER.error("stream read error");
                	}
                    break;
            	}
            	UdpBizFlowEvent udpBizFlow = (UdpBizFlowEvent)suit.queryServiceEvent(UdpBizFlowEvent.class, isDropFlow2, isMaxEvent3, suit.getIdentifier().getBizId());
            	if(state == REBOUND_FLOW) {
            		udpBizFlow.setTotalReboundPps(stream.readUnsignedInt());
            		udpBizFlow.setTotalReboundKbps(stream.readUnsignedInt());
            	} else {
            		readUdpBizEvent(stream, udpBizFlow);
            	}
            	break;
            	
            case HTTP_BIZ :
            	// Skip sizes match the HTTP readers: 24 bytes for rebound (six ints, including the
            	// GET and POST rebound rates) and 44 bytes otherwise (the eleven ints of
            	// readHttpBizEvent).
            	boolean isMaxEvent4 = state == MAX_NORMAL || state == MAX_DROP;
            	boolean isDropFlow3 = state == MAX_DROP || state == DROP || state == REBOUND_FLOW;
            	if ( isDropFlow3 && suit.getIdentifier().getDeviceType() == 1 ) {
            		if(stream.skip(state == REBOUND_FLOW ? 24 : 44) != (state == REBOUND_FLOW ? 24 : 44)) {
                		LOGGER.error("stream read error");
                	}
                    break;
            	}
            	
            	HttpBizFlowEvent httpBizFlow = (HttpBizFlowEvent)suit.queryServiceEvent(HttpBizFlowEvent.class, isDropFlow3, isMaxEvent4, suit.getIdentifier().getBizId());
            	if(state == REBOUND_FLOW) {
            		httpBizFlow.setSynReboundPps(stream.readUnsignedInt());
                    httpBizFlow.setSynAckReboundPps(stream.readUnsignedInt());
                    httpBizFlow.setTotalReboundPps(stream.readUnsignedInt());
            		httpBizFlow.setTotalReboundKbps(stream.readUnsignedInt());
            		httpBizFlow.setReboundGetPps(stream.readUnsignedInt());
            		httpBizFlow.setReboundPostPps(stream.readUnsignedInt());
            	} else {
            		readHttpBizEvent(stream, httpBizFlow);
            	}
            	break;
            	
            case HTTPS_BIZ :
            	// Skip sizes match the HTTPS readers: 16 bytes for rebound (four ints) and 36
            	// bytes otherwise (the nine ints of readHttpsBizEvent).
            	boolean isMaxEvent5 = state == MAX_NORMAL || state == MAX_DROP;
            	boolean isDropFlow4 = state == MAX_DROP || state == DROP || state == REBOUND_FLOW;
            	if ( isDropFlow4 && suit.getIdentifier().getDeviceType() == 1 ) {
            		if(stream.skip(state == REBOUND_FLOW ? 16 : 36) != (state == REBOUND_FLOW ? 16 : 36)) {
                		LOGGER.error("stream read error");
                	}
                    break;
            	}
            	
            	HttpsBizFlowEvent httpsBizFlow = (HttpsBizFlowEvent)suit.queryServiceEvent(HttpsBizFlowEvent.class, isDropFlow4, isMaxEvent5, suit.getIdentifier().getBizId());
            	if(state == REBOUND_FLOW) {
            		httpsBizFlow.setSynReboundPps(stream.readUnsignedInt());
                    httpsBizFlow.setSynAckReboundPps(stream.readUnsignedInt());
                    httpsBizFlow.setTotalReboundPps(stream.readUnsignedInt());
                    httpsBizFlow.setTotalReboundKbps(stream.readUnsignedInt());
            	} else {
            		readHttpsBizEvent(stream, httpsBizFlow);
            	}
            	break;
            case TCP_DNS_BIZ :
            	// Skip sizes match the TCP DNS readers: 16 bytes for rebound and 40 bytes
            	// otherwise (the ten ints of readTcpDnsBizEvent).
            	boolean isMaxEvent6 = state == MAX_NORMAL || state == MAX_DROP;
            	boolean isDropFlow5 = state == MAX_DROP || state == DROP || state == REBOUND_FLOW;
            	if ( isDropFlow5 && suit.getIdentifier().getDeviceType() == 1 ) {
            		if(stream.skip(state == REBOUND_FLOW ? 16 : 40) != (state == REBOUND_FLOW ? 16 : 40)) {
                		LOGGER.error("stream read error");
                	}
                    break;
            	}
            	
            	TcpDnsBizFlowEvent tcpDnsBizFlow = (TcpDnsBizFlowEvent)suit.queryServiceEvent(TcpDnsBizFlowEvent.class, isDropFlow5, isMaxEvent6, suit.getIdentifier().getBizId());
            	if(state == REBOUND_FLOW) {
            		tcpDnsBizFlow.setSynReboundPps(stream.readUnsignedInt());
                    tcpDnsBizFlow.setSynAckReboundPps(stream.readUnsignedInt());
                    tcpDnsBizFlow.setTotalReboundPps(stream.readUnsignedInt());
                    tcpDnsBizFlow.setTotalReboundKbps(stream.readUnsignedInt());
            	} else {
            		readTcpDnsBizEvent(stream, tcpDnsBizFlow);
            	}
            	// Checked after either read path, so a default-business DNS event has needSum
            	// cleared whether the record was a rebound or a regular one.
            	if (tcpDnsBizFlow.getIdentifier().getIsDefaultBiz()) {
                    tcpDnsBizFlow.setNeedSum(false);
                }
            	break;
            	
            case UDP_DNS_BIZ :
            	// Skip sizes match the UDP DNS readers: 16 bytes for rebound (four ints) and 112
            	// bytes otherwise, which is 28 ints: 15 leading counters, four code/value pairs (8
            	// ints) and 5 trailing counters.
            	boolean isMaxEvent7 = state == MAX_NORMAL || state == MAX_DROP;
            	boolean isDropFlow6 = state == MAX_DROP || state == DROP || state == REBOUND_FLOW;
            	if ( isDropFlow6 && suit.getIdentifier().getDeviceType() == 1 ) {
            		if(stream.skip(state == REBOUND_FLOW ? 16 : 112) != (state == REBOUND_FLOW ? 16 : 112)) {
                		LOGGER.error("stream read error");
                	}
                    break;
            	}
            	
            	UdpDnsBizFlowEvent udpDnsBizFlow = (UdpDnsBizFlowEvent)suit.queryServiceEvent(UdpDnsBizFlowEvent.class, isDropFlow6, isMaxEvent7, suit.getIdentifier().getBizId());
            	if(state == REBOUND_FLOW) {
            		udpDnsBizFlow.setTotalReboundPps(stream.readUnsignedInt());
            		udpDnsBizFlow.setTotalReboundKbps(stream.readUnsignedInt());
            		udpDnsBizFlow.setDnsQueryReboundPps(stream.readUnsignedInt());
            		udpDnsBizFlow.setDnsReplyReboundPps(stream.readUnsignedInt());
            	} else {
            		// User-defined DNS type entries go into a new list for each record, which is
            		// handed to the suit after reading. Rebound records carry no such entries.
            		List<UdpDnsUserDefTypeEvent> udpDnsTypeFlow = new ArrayList<UdpDnsUserDefTypeEvent>();
            		readUdpDnsBizEvent(stream, udpDnsBizFlow , udpDnsTypeFlow , suit , state);
            		suit.addDnsTypeEvents(udpDnsTypeFlow);
            	}
            	if (udpDnsBizFlow.getIdentifier().getIsDefaultBiz()) {
            		udpDnsBizFlow.setNeedSum(false);
                }
            	break;
            case SIP_BIZ :
            	// Skip sizes match the SIP readers: 8 bytes for rebound (total pps and kbps) and
            	// 24 bytes otherwise (the six ints of readSipBizEvent).
            	boolean isMaxEvent8 = state == MAX_NORMAL || state == MAX_DROP;
            	boolean isDropFlow7 = state == MAX_DROP || state == DROP || state == REBOUND_FLOW;
            	if ( isDropFlow7 && suit.getIdentifier().getDeviceType() == 1 ) {
            		if(stream.skip(state == REBOUND_FLOW ? 8 : 24) != (state == REBOUND_FLOW ? 8 : 24)) {
            			LOGGER.error("stream read error");
                	}
                    break;
            	}
            	
            	SipBizFlowEvent sipBizFlow = (SipBizFlowEvent)suit.queryServiceEvent(SipBizFlowEvent.class, isDropFlow7, isMaxEvent8, suit.getIdentifier().getBizId());
            	if(state == REBOUND_FLOW) {
            		sipBizFlow.setTotalReboundPps(stream.readUnsignedInt());
            		sipBizFlow.setTotalReboundKbps(stream.readUnsignedInt());
            	} else {
            		readSipBizEvent(stream, sipBizFlow);
            	}
            	break;
            case INTERFACE :
            	// Reads eighteen unsigned ints (72 bytes) whatever the state or length field says,
            	// and has no device-type skip.
            	InterfaceFlowEvent interfaceFlow = new InterfaceFlowEvent(suit.getIdentifier());
            	readInterfaceEvent(stream, interfaceFlow);
            	break;
            case OTHER_BIZ :
            	// Unlike the other business types, a new event is built for each record and added
            	// to the suit, and the device-type test reads that new event. The device-type-1
            	// skip takes the 8-byte body (two ints).
            	OtherBizFlowEvent otherBizFlow = new OtherBizFlowEvent(suit.getIdentifier());
            	boolean isMaxEvent9 = state == MAX_NORMAL || state == MAX_DROP;
            	if (state != NORMAL && state != MAX_NORMAL) {
                    if (otherBizFlow.getDeviceType() == 1) {
                    	if(stream.read(new byte[8]) != 8) {
                    		LOGGER.error("stream read error");
                    	}
                        break;
                    }
                    otherBizFlow.setDropFlow(true);
                } else {
                	otherBizFlow.setDropFlow(false);
                }
                otherBizFlow.setMaxEvent(isMaxEvent9);
                readOtherBizEvent(stream, otherBizFlow);
                suit.addServiceEvents(otherBizFlow);
            	break;
            default:
                // An unknown type cannot be sized, so it throws; parseData catches it and the
                // records after it in the block are not read.
                throw new IOException("error flow type :" + type);
        }
    }

    /**
     * Maps a fixed subtype onto rate fields of a FlowEvent. HTTP_APP and HTTP_POST share the HTTP
     * pair, HTTP_GET keeps only pps, and unlisted codes change nothing. For example, subtype 0x04
     * with 100 pps and 8 kbps sets dnsRequestPps to 100 and dnsRequestKbps to 8.
     */
    private void handleFixApp(int subType, long inPps, long inKbps, FlowEvent flowEvent) {
        switch (subType) {
            case HTTP_APP:
            case HTTP_POST:
                flowEvent.setHttpPps(inPps);
                flowEvent.setHttpKbps(inKbps);
                break;
            case HTTPS:
                flowEvent.setHttpsPps(inPps);
                flowEvent.setHttpsKbps(inKbps);
                break;
            case DNS_REPLY:
                flowEvent.setDnsReplyPps(inPps);
                flowEvent.setDnsReplyKbps(inKbps);
                break;
            case DNS_REQUEST:
                flowEvent.setDnsRequestPps(inPps);
                flowEvent.setDnsRequestKbps(inKbps);
                break;
            case SIP_INVITE:
                flowEvent.setSipInvitePps(inPps);
                flowEvent.setSipInviteKbps(inKbps);
                break;
            case HTTP_GET:
                flowEvent.setHttpGetPps(inPps);
                break;

            default:
                break;
        }
    }

    /**
     * Looks up the business id from the suit's zone id, the protocol text, the port and the device
     * ip. Any exception is logged and ILLEGALBIZID (-1) is returned in its place; a successful
     * lookup is also logged.
     */
    private long getUserDefBizId(IpSuitEvent suit, String protcolStr, int port) {
    	long bizId = ILLEGALBIZID;
    	try {
	        String deviceIp = suit.getIdentifier().getDeviceIp();
	    	bizId = FoundIDUtil.getInstance().getBizId( suit.getIdentifier().getZoneId() , protcolStr, port, deviceIp);	    	
	    	
	    	// The protocol text goes through getcleanedMessage, so a newline or carriage return
	    	// inside it cannot split this log entry over several lines.
	    	LOGGER.info("deviceIp is: "+deviceIp+
	    			";protocol is : "+getcleanedMessage(protcolStr)+
	    			";port is : "+port+
	    			";bizId is : "+bizId );
		} catch (Exception e) {
			LOGGER.error("get biz id error", e);
		}
    	
    	return bizId;
    }

	/**
	 * Returns an empty string for null. Otherwise each newline and carriage return becomes an
	 * underscore, so "TCP" followed by CR and LF becomes "TCP__".
	 */
	private String getcleanedMessage(String message) {
		
    	if ( message == null ) {
    		return "";
    	}
    	
    	message = message.replace('\n', '_').replace('\r', '_');
    	return message;
    }
    
    /**
     * Six unsigned ints, 24 bytes, in this order: total pps and kbps, new and current connection
     * pps, special pps and kbps.
     */
    private void readUdpBizEvent(UnsignedDataInputStream stream, UdpBizFlowEvent udpBizFlow) throws IOException {
        udpBizFlow.setTotalPps(stream.readUnsignedInt());
        udpBizFlow.setTotalKbps(stream.readUnsignedInt());
        udpBizFlow.setIncreaseConPps(stream.readUnsignedInt());
        udpBizFlow.setCurConPps(stream.readUnsignedInt());
        udpBizFlow.setSpecialPps(stream.readUnsignedInt());
        udpBizFlow.setSpecialKbps(stream.readUnsignedInt());
    }
    
    /**
     * Two unsigned ints, 8 bytes: total pps, then total kbps.
     */
    private void readOtherBizEvent(UnsignedDataInputStream stream, OtherBizFlowEvent otherBizFlow) throws IOException {
        otherBizFlow.setTotalPps(stream.readUnsignedInt());
        otherBizFlow.setTotalKbps(stream.readUnsignedInt());
    }

    /**
     * Eighteen unsigned ints, 72 bytes: four TCP flag rates, TCP pps and kbps, GET, POST, request
     * and reply pps, then pps and kbps pairs for UDP, ICMP, other and IPv6.
     */
    private void readInterfaceEvent(UnsignedDataInputStream stream, InterfaceFlowEvent interfaceFlow) throws IOException {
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
     * Six unsigned ints, 24 bytes: total pps and kbps, new and current connection pps, invite pps
     * and reply pps.
     */
    private void readSipBizEvent(UnsignedDataInputStream stream, SipBizFlowEvent sipBizFlow) throws IOException {
        sipBizFlow.setTotalPps(stream.readUnsignedInt());
        sipBizFlow.setTotalKbps(stream.readUnsignedInt());
        sipBizFlow.setIncreaseConPps(stream.readUnsignedInt());
        sipBizFlow.setCurConPps(stream.readUnsignedInt());
        sipBizFlow.setInvitePps(stream.readUnsignedInt());
        sipBizFlow.setReplyPps(stream.readUnsignedInt());
    }
    /**
     * Reads 28 unsigned ints (112 bytes) in three parts: 15 counters, four code/value pairs for
     * user-defined DNS types, and 5 more counters. The order must follow the wire layout exactly,
     * because every setter takes the next int.
     */
    private void readUdpDnsBizEvent(UnsignedDataInputStream stream, UdpDnsBizFlowEvent udpDnsBizFlow , List<UdpDnsUserDefTypeEvent> typeList , IpSuitEvent suit , int state) throws IOException {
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
        // Four type events are built for every record, each with the suit identifier and needSum
        // cleared; each one gets a code and a value whose target field depends on state.
        UdpDnsUserDefTypeEvent dnsTypeEvent1 = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
        dnsTypeEvent1.setNeedSum(false);
        UdpDnsUserDefTypeEvent dnsTypeEvent2 = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
        dnsTypeEvent2.setNeedSum(false);
        UdpDnsUserDefTypeEvent dnsTypeEvent3 = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
        dnsTypeEvent3.setNeedSum(false);
        UdpDnsUserDefTypeEvent dnsTypeEvent4 = new UdpDnsUserDefTypeEvent(suit.getIdentifier());
        dnsTypeEvent4.setNeedSum(false);
        // NORMAL fills the plain value, MAX_NORMAL the max value, and MAX_DROP the drop max value.
        // The final else takes DROP and any other state that reaches here; REBOUND_FLOW is handled
        // in parse and does not reach here.
        if (state == NORMAL) {
            dnsTypeEvent1.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent1.setDnsValue(stream.readUnsignedInt());
            dnsTypeEvent2.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent2.setDnsValue(stream.readUnsignedInt());
            dnsTypeEvent3.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent3.setDnsValue(stream.readUnsignedInt());
            dnsTypeEvent4.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent4.setDnsValue(stream.readUnsignedInt());
        } else if (state == MAX_NORMAL) {
            dnsTypeEvent1.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent1.setDnsMaxValue(stream.readUnsignedInt());
            dnsTypeEvent2.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent2.setDnsMaxValue(stream.readUnsignedInt());
            dnsTypeEvent3.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent3.setDnsMaxValue(stream.readUnsignedInt());
            dnsTypeEvent4.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent4.setDnsMaxValue(stream.readUnsignedInt());
        } else if (state == MAX_DROP) {
            dnsTypeEvent1.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent1.setDnsDropMaxValue(stream.readUnsignedInt());
            dnsTypeEvent2.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent2.setDnsDropMaxValue(stream.readUnsignedInt());
            dnsTypeEvent3.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent3.setDnsDropMaxValue(stream.readUnsignedInt());
            dnsTypeEvent4.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent4.setDnsDropMaxValue(stream.readUnsignedInt());
        } else {
            dnsTypeEvent1.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent1.setDnsDropValue(stream.readUnsignedInt());
            dnsTypeEvent2.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent2.setDnsDropValue(stream.readUnsignedInt());
            dnsTypeEvent3.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent3.setDnsDropValue(stream.readUnsignedInt());
            dnsTypeEvent4.setDnsCode(stream.readUnsignedInt());
            dnsTypeEvent4.setDnsDropValue(stream.readUnsignedInt());
        }
        // Only entries that pass isValid are kept, but all eight ints were read before this point,
        // so the stream position does not depend on which entries are valid.
        if(dnsTypeEvent1.isValid()){
            typeList.add(dnsTypeEvent1);
        }
        if(dnsTypeEvent2.isValid()){
            typeList.add(dnsTypeEvent2);
        }
        if(dnsTypeEvent3.isValid()){
            typeList.add(dnsTypeEvent3);
        }
        if(dnsTypeEvent4.isValid()){
            typeList.add(dnsTypeEvent4);
        }

        // The last five counters follow the type pairs and complete the 112-byte body.
        udpDnsBizFlow.setOtherRequsetPps(stream.readUnsignedInt());
        udpDnsBizFlow.setFragPps(stream.readUnsignedInt());
        udpDnsBizFlow.setLargePps(stream.readUnsignedInt());
        udpDnsBizFlow.setiLegalPps(stream.readUnsignedInt());
        udpDnsBizFlow.setTtlDeniedPps(stream.readUnsignedInt());
    }
    /**
     * Ten unsigned ints, 40 bytes: SYN, SYN-ACK, ACK and FIN/RST pps, total pps and kbps, new and
     * current connection pps, then special pps and kbps.
     */
    private void readTcpDnsBizEvent(UnsignedDataInputStream stream, TcpDnsBizFlowEvent tcpDnsBizFlow) throws IOException {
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
     * Nine unsigned ints, 36 bytes: the four TCP flag rates, total pps and kbps, new and current
     * connection pps, and hello pps.
     */
    private void readHttpsBizEvent(UnsignedDataInputStream stream, HttpsBizFlowEvent httpsBizFlow) throws IOException {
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
     * Eleven unsigned ints, 44 bytes: the four TCP flag rates, total pps and kbps, new and current
     * connection pps, then GET, POST and host pps.
     */
    private void readHttpBizEvent(UnsignedDataInputStream stream, HttpBizFlowEvent httpBizFlow) throws IOException {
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
     * Ten unsigned ints, 40 bytes, in the same layout as readTcpDnsBizEvent.
     */
    private void readTcpBizEvent(UnsignedDataInputStream stream, TcpBizFlowEvent tcpBizFlow) throws IOException {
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
     * Twelve unsigned ints, 48 bytes: pps and kbps pairs for TCP, TCP fragments, UDP, UDP
     * fragments, ICMP and other traffic.
     */
    private void readBasicFlowEvent(UnsignedDataInputStream stream, FlowEvent flowEvent) throws IOException {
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
        // Runs only after all twelve setters, so it works on this record's values; the same target
        // object may already hold fields from other record types.
        flowEvent.caculateTotal();
    }

    /**
     * Nine unsigned ints, 36 bytes: new connections for TCP, UDP, ICMP and other, then concurrent
     * connections in the same order, then the url value.
     */
    private void readBasicConEvent(UnsignedDataInputStream stream, InFlowEvent flowEvent, int state) throws IOException {
        flowEvent.setTcpIncreaseCon(stream.readUnsignedInt());
        flowEvent.setUdpIncreaseCon(stream.readUnsignedInt());
        flowEvent.setIcmpIncreaseCon(stream.readUnsignedInt());
        flowEvent.setOtherIncreaseCon(stream.readUnsignedInt());
        flowEvent.setTcpConcurCon(stream.readUnsignedInt());
        flowEvent.setUdpConcurCon(stream.readUnsignedInt());
        flowEvent.setIcmpConcurCon(stream.readUnsignedInt());
        flowEvent.setOtherConcurCon(stream.readUnsignedInt());
        // The url is always read so the stream stays aligned, even when the state discards it. The
        // cast to int turns values of 2^31 and above negative; for example, 0xFFFFFFFF becomes -1.
        int url = (int)stream.readUnsignedInt();
        if(state == NORMAL || state == MAX_NORMAL){
            flowEvent.setUrl(url);
        }
    }

    /**
     * Four unsigned ints, 16 bytes: SYN, SYN-ACK, ACK and FIN/RST pps. No total is recalculated
     * afterwards.
     */
    private void readTcpExpandFlowEvent(UnsignedDataInputStream stream, FlowEvent flowEvent) throws IOException {
        flowEvent.setSynPps(stream.readUnsignedInt());
        flowEvent.setSynAckPps(stream.readUnsignedInt());
        flowEvent.setAckPps(stream.readUnsignedInt());
        flowEvent.setFinRstPps(stream.readUnsignedInt());
    }
}
