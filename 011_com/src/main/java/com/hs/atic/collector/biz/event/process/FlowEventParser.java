/*
 * Decodes a packed binary block of flow records and applies them to an IpSuitEvent, acting only
 * when the caller's type is FLOW. parseData wraps the bytes in an UnsignedDataInputStream and
 * calls parse once per record. Each record is a four-byte header (protocol code, message type, two
 * ignored bytes) followed by a body whose size depends on the protocol code. One InFlowEvent and
 * one DiscardFlowEvent are shared across every record of a call, so counters from different
 * records land in the same two objects, and those objects are attached to the suit. User-defined
 * application records instead each become a separate TCP, UDP or HTTP business event added to the
 * suit. Records must be read strictly in stream order, because each body read leaves the stream at
 * the next header.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.HttpBizFlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpBizFlowEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * <pre>
 * 流类事件解析器
 * 流类事件包括 : 丢包流量 ,进入流量的 基础流，扩展流，业务级流量 以及 连接
 * </pre>
 */
public class FlowEventParser implements EventDataParser {

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    
    //流类型
    private static final int CON = 3;
    private static final int APPLAYER = 2;
    private static final int BASIC = 0;
    private static final int EXPAND = 1;
    
    /**
     * Message-type value for ingress records; any other message type is treated as dropped
     * traffic.
     */
    private static final int NORMAL = 0;
    
    /**
     * Only this caller type is parsed; parseData returns at once for any other.
     */
    private static final int FLOW = 0;

    /**
     * Business protocol codes read from the application-layer body; they share numbers with the
     * protocol codes above but come from a different byte.
     */
    private static final int TCP = 1;

    private static final int UDP = 2;

    private static final int HTTP = 3;
    
    /**
     * Application type codes: zero marks a user-defined application that becomes its own business
     * event, while the others are fixed applications whose packet rate goes into the shared flow
     * objects.
     */
    private static final int USER_DEF = 0;
    
    private static final int HTTPS = 1;
    
    private static final int HTTP_GET = 2;
    
    private static final int HTTP_POST = 3;
    
    private static final int DNS_REQUEST = 4;
    
    private static final int DNS_REPLY = 5;
    
    private static final int SIP_INVITE = 6;

    @Override
    public void parseData(byte[] data, IpSuitEvent event, int type, int number)
            throws IOException {

        if (FLOW != type) {
            return;
        }
        
        UnsignedDataInputStream stream = null;
        
        try{
            // Created once per call and reused for every record, so when several records of one
            // kind arrive, later ones call the same setters again.
            DiscardFlowEvent discardFlowEvent = new DiscardFlowEvent(event.getIdentifier());
            InFlowEvent inFlowEvent = new InFlowEvent(event.getIdentifier());
            
            stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
            
            // If data holds fewer than number records, a read fails and the catch below ends the
            // loop; records already parsed stay applied to event.
            for(int idx = 0; idx < number; idx++){
                parse(stream,event,inFlowEvent, discardFlowEvent);
            }
            
        } catch(Exception e){
            // Any exception is logged here and not rethrown, including the IOException for an
            // unknown protocol code, so callers see only a failure from close.
            LOGGER.error("when close stream error", e);
        } finally{
            if (null != stream) {
                stream.close();
            }
        }
        
    }
    
    
    /**
     * Reads one record: a protocol-code byte, a message-type byte and two skipped bytes, then a
     * body chosen by protocol code. Body sizes are 32 bytes for CON, 48 for BASIC, 16 for EXPAND
     * and 12 for APPLAYER.
     */
    private void parse(UnsignedDataInputStream stream, IpSuitEvent suit,InFlowEvent inFlow, DiscardFlowEvent discard) throws IOException{
        
        //分别是 protocolCode,messType
        int protocolCode = stream.readUnsignedByte();
        int messType = stream.readUnsignedByte();
        
        //该字段未使用，跳过
        stream.readUnsignedShort();
        
        switch (protocolCode) {
        
        // messType is not consulted for connection records; they always go to inFlow.
        case CON:
            readBasicConEvent(stream, inFlow);
            suit.setInFlowEvent(inFlow);
            break;
        case BASIC:
            if(NORMAL == messType){
                readBasicFlowEvent(stream, inFlow);
                suit.setInFlowEvent(inFlow);
            }else{
                // Drop records from devices of type 1 are discarded, but all twelve four-byte
                // values are still read, 48 bytes as in readBasicFlowEvent, so the stream stays on
                // the next record header.
                if(discard.getDeviceType() == 1){
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                }else{
                    readBasicFlowEvent(stream,discard);
                    suit.setDiscardFlowEvent(discard);
                }
            }
            break;
        case EXPAND:
            if(NORMAL == messType){
                readTcpExpandFlowEvent(stream, inFlow);
                suit.setInFlowEvent(inFlow);
            }else{
                // Same skip as the basic case, with four values to match readTcpExpandFlowEvent.
                if(discard.getDeviceType() == 1){
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                    stream.readUnsignedInt();
                }else{
                    readTcpExpandFlowEvent(stream, discard);
                    suit.setDiscardFlowEvent(discard);
                }
            }
            break;
        case APPLAYER:{
            // These 12 bytes are read before any branch, so the stream stays aligned even when no
            // event is produced, as with an unknown business protocol or a skipped drop record.
            int bizProtoCode = stream.readUnsignedByte();
            int appTypeCode = stream.readUnsignedByte();
            int port = stream.readUnsignedShort();
            long pps = stream.readUnsignedInt();
            long kbps = stream.readUnsignedInt();
            
            if(USER_DEF == appTypeCode){
                // The business id is looked up from the suit's zone id, the protocol string for
                // bizProtoCode, the port and the device IP; the lookup runs even for bizProtoCode
                // values that no case handles.
                long bizId = FoundIDUtil.getInstance().getBizId(suit.getIdentifier().getZoneId(), 
                        EventUtil.getCustomProtocolStr(bizProtoCode), port,suit.getIdentifier().getDeviceIp());
                switch (bizProtoCode) {
                
                case TCP:
                    TcpBizFlowEvent tcpFlowEvent = new TcpBizFlowEvent(suit.getIdentifier());
                    // The identifier from getIdentifierCopy gets the biz id and is set back on
                    // this event alone, and needSum is turned off for it.
                    EventIdentifier identifier = tcpFlowEvent.getIdentifierCopy();
                    identifier.setBizId(bizId);
                    tcpFlowEvent.setIdentifer(identifier);
                    tcpFlowEvent.setNeedSum(false);
                    if(NORMAL == messType){
                        tcpFlowEvent.setDropFlow(false);
                    }else {
                        // For type-1 devices a drop record exits the inner switch here, so the
                        // event is built but never filled or added to the suit.
                        if(identifier.getDeviceType() == 1){
                            break;
                        }
                        tcpFlowEvent.setDropFlow(true);
                    }
                    handleTcpApp(tcpFlowEvent, pps, kbps);
                    suit.addServiceEvents(tcpFlowEvent);
                    break;

                case UDP:
                    
                    UdpBizFlowEvent udpFlowEvent = new UdpBizFlowEvent(suit.getIdentifier());
                    identifier = udpFlowEvent.getIdentifierCopy();
                    identifier.setBizId(bizId);
                    udpFlowEvent.setIdentifer(identifier);
                    udpFlowEvent.setNeedSum(false);
                    if(NORMAL == messType){
                        udpFlowEvent.setDropFlow(false);
                    }else {
                        if(identifier.getDeviceType() == 1){
                            break;
                        }
                        udpFlowEvent.setDropFlow(true);
                    }
                    handleUdpApp(udpFlowEvent, pps, kbps);
                    suit.addServiceEvents(udpFlowEvent);
                    break;
                    
                case HTTP:
                    
                    HttpBizFlowEvent httpFlowEvent = new HttpBizFlowEvent(suit.getIdentifier());
                    identifier = httpFlowEvent.getIdentifierCopy();
                    identifier.setBizId(bizId);
                    httpFlowEvent.setIdentifer(identifier);
                    httpFlowEvent.setNeedSum(false);
                    if(NORMAL == messType){
                        httpFlowEvent.setDropFlow(false);
                    }else {
                        if(identifier.getDeviceType() == 1){
                            break;
                        }
                        httpFlowEvent.setDropFlow(true);
                    }
                    handleHttpApp(httpFlowEvent, pps, kbps);
                    suit.addServiceEvents(httpFlowEvent);
                    break;

                // Unknown business protocol codes produce no event; their body was already
                // consumed above.
                default:
                    break;
                }
            }else{
                // Fixed applications record only the packet rate, into the shared ingress or drop
                // object chosen by messType.
                if(NORMAL == messType){
                    handleFixInApp(appTypeCode, pps, inFlow);
                    suit.setInFlowEvent(inFlow);
                    
                }else {
                    
                    handleFixDropApp(appTypeCode, pps, discard);
                    suit.setDiscardFlowEvent(discard);
                    
                }
            }
            

            }
            break;
            
            default:
                // For any other protocol code the body size is unknown, so parsing cannot go on;
                // parseData catches this exception, which ends its loop.
                throw new IOException("error flow type :" +protocolCode);
        }
    }
    
    
    /**
     * Reads twelve four-byte counters, pps then kbps, for TCP, TCP fragments, UDP, UDP fragments,
     * ICMP and other traffic in that order, then calls caculateTotal once all are set. It fills
     * both ingress and drop objects through their FlowEvent type.
     */
    private void readBasicFlowEvent(UnsignedDataInputStream in, FlowEvent flowEvent) throws IOException{
        
        flowEvent.setTcpPps(in.readUnsignedInt());
        flowEvent.setTcpKbps(in.readUnsignedInt());
        
        flowEvent.setTcpFragPps(in.readUnsignedInt());
        flowEvent.setTcpFragKbps(in.readUnsignedInt());
        
        flowEvent.setUdpPps(in.readUnsignedInt());
        flowEvent.setUdpKbps(in.readUnsignedInt());
        flowEvent.setUdpFragPps(in.readUnsignedInt());
        
        flowEvent.setUdpFragKbps(in.readUnsignedInt());
        flowEvent.setIcmpPps(in.readUnsignedInt());
        flowEvent.setIcmpKbps(in.readUnsignedInt());
        
        flowEvent.setOtherPps(in.readUnsignedInt());
        flowEvent.setOtherKbps(in.readUnsignedInt());
        
        flowEvent.caculateTotal();
        
    }
    
    
    /**
     * Reads eight four-byte counters: new connections for TCP, UDP, ICMP and other, then
     * concurrent connections in the same order.
     */
    private void readBasicConEvent(UnsignedDataInputStream in, InFlowEvent inFlowEvent) throws IOException {
        
        inFlowEvent.setTcpIncreaseCon(in.readUnsignedInt());
        inFlowEvent.setUdpIncreaseCon(in.readUnsignedInt());
        inFlowEvent.setIcmpIncreaseCon(in.readUnsignedInt());
        inFlowEvent.setOtherIncreaseCon(in.readUnsignedInt());
        
        inFlowEvent.setTcpConcurCon(in.readUnsignedInt());
        inFlowEvent.setUdpConcurCon(in.readUnsignedInt());
        inFlowEvent.setIcmpConcurCon(in.readUnsignedInt());
        inFlowEvent.setOtherConcurCon(in.readUnsignedInt());
    }
    
    /**
     * Reads four packet rates for TCP flags, in the order SYN, SYN-ACK, ACK and FIN/RST.
     */
    private void readTcpExpandFlowEvent(UnsignedDataInputStream in, FlowEvent flowEvent) throws IOException{
        flowEvent.setSynPps(in.readUnsignedInt());
        flowEvent.setSynAckPps(in.readUnsignedInt());
        flowEvent.setAckPps(in.readUnsignedInt());
        flowEvent.setFinRstPps(in.readUnsignedInt());
    }
    
    /**
     * Maps a fixed application type to a drop-rate field. GET and POST both feed setHttpPps, so a
     * later record of either kind calls it again; USER_DEF and unknown codes set nothing.
     */
    private void handleFixDropApp(int fixApp,long pps,DiscardFlowEvent discard){
        switch (fixApp) {
        
        case HTTPS:
            discard.setHttpsPps(pps);
            break;
        case HTTP_GET:
        case HTTP_POST:
            discard.setHttpPps(pps);
            break;

        case DNS_REQUEST:
            discard.setDnsRequestPps(pps);
            break;

        case DNS_REPLY:
            discard.setDnsReplyPps(pps);
            break;

        case SIP_INVITE:
            discard.setSipInvitePps(pps);
            break;

        default:
            break;
        }
       
    }
    
    /**
     * Ingress counterpart of handleFixDropApp, with the same mapping onto InFlowEvent.
     */
    private void handleFixInApp(int fixApp,long pps,InFlowEvent inFlow){

        switch (fixApp) {
        
        case HTTPS:
            inFlow.setHttpsPps(pps);
            break;
            
        case HTTP_GET:
        case HTTP_POST:
            inFlow.setHttpPps(pps);
            break;

        case DNS_REQUEST:
            inFlow.setDnsRequestPps(pps);
            break;

        case DNS_REPLY:
            inFlow.setDnsReplyPps(pps);
            break;

        case SIP_INVITE:
            inFlow.setSipInvitePps(pps);
            break;

        default:
            break;
        }
    }
    
    /**
     * Business events carry totals only: the record's kbps and pps go straight onto the event.
     */
    private void handleHttpApp(HttpBizFlowEvent fixApp,long pps,long kbps){
        fixApp.setTotalKbps(kbps);
        fixApp.setTotalPps(pps);
    }
    
    /**
     * Same as handleHttpApp, for TCP business events.
     */
    private void handleTcpApp(TcpBizFlowEvent fixApp,long pps,long kbps){
        fixApp.setTotalKbps(kbps);
        fixApp.setTotalPps(pps);
    }

    /**
     * Same as handleHttpApp, for UDP business events.
     */
    private void handleUdpApp(UdpBizFlowEvent fixApp,long pps,long kbps){
        fixApp.setTotalKbps(kbps);
        fixApp.setTotalPps(pps);
    }

}
