/*
 * Turns one received datagram into a collection of events. parsePacket reads the packet header
 * into instance fields, then for each zone record calls parseEventV1V2 (versions 1 and 2) or
 * parseEventV3 (all other versions). Those methods read a record header, resolve the zone and
 * business IDs, and build an EventIdentifier. They then get or create the IpSuitEvent for that
 * identifier and let parseEventsOfSameIp hand each log-type block to the version's parsers, unless
 * isOverThreshold says to drop that type. Because the helpers read the fields parsePacket sets,
 * calls on one instance must not overlap, while the threshold and level flags come from outside
 * through the setters.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.DevDontWorkBuffer;
import com.hs.atic.collector.biz.PacketParser;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.collector.entity.DevFlagEntity;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.SecondFlowEvent;
import com.hs.atic.collector.init.CollectorVersionRepository;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IpLocationUitl;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 事件处理的主入口，数据包在此被解析<br>
 * 每一个数据包解析之后都会生成一个IP层序列化的Entity集合<br>
 */

public class EventPacketParser implements PacketParser<Event>{

    /**
     * Zone ID put in place of a zero zone ID; getDefaultZoneId then maps it per device, and if it
     * is still 1 afterwards the record can be dropped.
     */
    private static final long DEFAULT_ZONE_ID = 1;

    /**
     * A business ID of 0 marks the default business: it sets isDefaultBiz on the identifier and
     * makes getDefBizId look up a mapped ID.
     */
    private static final long DEFAULT_BIZ_ID = 0;

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    /**
     * Header type codes of V3+ records: 10, 15 and 16 skip zone resolution, 13, 14 and 16 give
     * direction 2, 12 and 14 make zone-sum events, and 15 and 16 make device-sum events.
     */
    private static final int SECOND_HEAD_ZONE = 9;
    private static final int SECOND_HEAD_FIREWALL = 10;
    private static final int SECOND_HEAD_LOCATION = 11;
    private static final int SECOND_HEAD_ZONE_SUM = 12;
    private static final int SECOND_HEAD_OUTBOUND = 13;
    private static final int SECOND_HEAD_OUTBOUND_ZONESUM = 14;
    private static final int SECOND_HEAD_DEV_SUM = 15;
    private static final int SECOND_HEAD_OUTBOND_DEVSUM = 16;
    /**
     * Types 4, 5 and 6 take the business ID from the record header as is.
     */
    private static final int BIZ = 4; // 4

    private static final int DOMAIN = 5; // 5
    
    private static final int TOPN = 6;//6

    /**
     * Count of SecondFlowEvent objects seen in non-debug mode, shared by all parser instances.
     */
    private static long secondFlowNum = 0;

    /**
     * Synchronized on the class so increments from parallel parsers are not lost.
     */
    public static synchronized void addSecondFlowNum() {
        secondFlowNum++;
    }

    public static synchronized long getSecondFlowNum() {
        return secondFlowNum;
    }

    /**
     * Version byte of the packet being parsed; it selects both the record layout and the parser
     * list.
     */
    int version;

    /**
     * Built from slot and the next header byte: slot 2 with byte 5 gives (2 << 8) | 5 = 517.
     */
    private int cpu;

    private int slot;

    private int deviceType;

    private String deviceIp;

    private long logTime;

    /**
     * The level flags are ORed with the matching threshold flags in isOverThreshold, so either one
     * set is enough to drop a type.
     */
    private boolean flowOverLevel;

    private boolean abnormalOverLevel;

    private boolean zoneBlackListOverLevel;

    private boolean srcAndContentOverLevel;

    // 流量级别监控
    private boolean flowOverThreshold;

    // 异常级别监控
    private boolean abnormalOverThreshold;

    /**
     * Has no level counterpart, so it alone decides for log type 6.
     */
    private boolean bizOverThreshold;

    private boolean zoneBlackListOverThreshold;

    private boolean srcAndContentOverThreshold;

    public void setFlowOverThreshold(boolean flowOverThreshold) {
        this.flowOverThreshold = flowOverThreshold;
    }

    public void setAbnormalOverThreshold(boolean abnormalOverThreshold) {
        this.abnormalOverThreshold = abnormalOverThreshold;
    }

    public void setBizOverThreshold(boolean bizOverThreshold) {
        this.bizOverThreshold = bizOverThreshold;
    }

    public void setZoneBlackListOverThreshold(boolean zoneBlackListOverThreshold) {
        this.zoneBlackListOverThreshold = zoneBlackListOverThreshold;
    }

    public void setSrcAndContentOverThreshold(boolean srcAndContentOverThreshold) {
        this.srcAndContentOverThreshold = srcAndContentOverThreshold;
    }

    public boolean isFlowOverLevel() {
        return flowOverLevel;
    }

    public void setFlowOverLevel(boolean flowOverLevel) {
        this.flowOverLevel = flowOverLevel;
    }

    public boolean isAbnormalOverLevel() {
        return abnormalOverLevel;
    }

    public void setAbnormalOverLevel(boolean abnormalOverLevel) {
        this.abnormalOverLevel = abnormalOverLevel;
    }

    public boolean isZoneBlackListOverLevel() {
        return zoneBlackListOverLevel;
    }

    public void setZoneBlackListOverLevel(boolean zoneBlackListOverLevel) {
        this.zoneBlackListOverLevel = zoneBlackListOverLevel;
    }

    public boolean isSrcAndContentOverLevel() {
        return srcAndContentOverLevel;
    }

    public void setSrcAndContentOverLevel(boolean srcAndContentOverLevel) {
        this.srcAndContentOverLevel = srcAndContentOverLevel;
    }

    /**
     * 判断某一类型的日志是否超过阀值
     *
     * @param type 日志类型
     * @return true如果超过，false没有超过
     */
    public boolean isOverThreshold(int type) {
        boolean value;
        // Type 0 uses the flow flags, 1 and 4 the abnormal flags, 5 the zone blacklist flags, 6
        // the biz flag, and 7 to 9 the source and content flags; any other type is never dropped.
        // Example: type 4 with only abnormalOverLevel set returns true.
        switch (type) {
            case 0:
                value = (flowOverThreshold || flowOverLevel);
                break;
            case 1:
            case 4:
                value = (abnormalOverThreshold || abnormalOverLevel);
                break;
            case 5:
                value = (zoneBlackListOverThreshold || zoneBlackListOverLevel);
                break;
            case 6:
                value = bizOverThreshold;
                break;
            case 7:
            case 8:
            case 9:
                value = (srcAndContentOverThreshold || srcAndContentOverLevel);
                break;
            default:
                value = false;
        }
        return value;
    }

    @Override
    public Collection<Event> parsePacket(TimeDatagramPacket packet) {
    	// Records whose identifiers are equal under equals/hashCode share one IpSuitEvent, so
    	// their events are merged.
    	Map<EventIdentifier, IpSuitEvent> result = new HashMap<>();
        byte[] allData = packet.getData();
        // deviceIp and logTime are set before reading so that the helpers and the error log can
        // use them.
        deviceIp = IpTransformer.formatIpAddress(packet.getAddress());
        logTime = packet.getTime();
        // Packet header: version (1 byte), slot (1), CPU low byte (1), device type (1), an unused
        // length (2) and a record count (2).
        UnsignedDataInputStream stream = new UnsignedDataInputStream(new ByteArrayInputStream(
                allData));
        try {
            // 版本
            version = stream.readUnsignedByte();
            // 获得对应类型的所有解析器
            List<EventDataParser> typeParses = EventPacketParserFactory.getInstance()
                    .getEventDataParsers(version);
         // 槽位
    	    this.slot = stream.readUnsignedByte();
            // The slot goes in the high byte and the next byte in the low byte.
            cpu = this.slot<<8 | stream.readUnsignedByte();
            // 设备类型
            deviceType = stream.readUnsignedByte();
            // Must run after deviceType and logTime are set.
            handleDevWorkTime();

            // 预计数据长度，扩展字段
            stream.readUnsignedShort();

            if(LOGGER.isDebugEnabled()){
                LOGGER.debug("this packet from deviceIp="+deviceIp+", data is "+CommonUtil.getByteArrayStr(allData));
            }

            // Each loop pass consumes exactly one record, so a record that is dropped must skip
            // its whole body to keep the next one aligned.
            int number = stream.readUnsignedShort();
            for (int i = 0; i < number; i++) { // 循环n次, n为第n个ZONE日志
                // Any version other than 1 or 2, including an unknown one, goes to the V3 layout.
                if (1 == version || 2 == version) {
                    parseEventV1V2(stream, result, typeParses);
                } else {
                    parseEventV3(stream, result, typeParses);
                }
            }

            Collection<Event> entitys = collectEvents(result);
            // In debug mode the whole list is logged and the second-flow counter is not advanced.
            if(LOGGER.isDebugEnabled()){
            	LOGGER.debug(entitys);
            } else {
	            for(Event event:entitys){
	            	if(event instanceof SecondFlowEvent) {
	            		addSecondFlowNum();
	            		LOGGER.info("received second flow event number: " + getSecondFlowNum() + ". event=" + event);
	            	}
	            }
            }
            return entitys;
        } catch (Exception e) {
            // Any exception discards the whole packet, including events already parsed from
            // earlier records, and an empty list is returned.
            LOGGER.error("when parse packet ,error happens and packet from deviceIp="+deviceIp+" is  " + CommonUtil.getByteArrayStr(allData),e);
            return new ArrayList<>();
        } finally {
            try {
                // Closed in finally so the stream is closed on both the normal and the error path.
                stream.close();
            } catch (IOException e) {
            	LOGGER.error(e);
            }
        }
        
    }

    /**
     * V3,V4,V5,V6,V7通用 
     * @throws IOException 
     */
    private void parseEventV3(UnsignedDataInputStream stream, Map<EventIdentifier, IpSuitEvent> result, List<EventDataParser> typeParsers) throws IOException {
        // The V3 record header is 36 bytes: zone ID 4, address 16, address type 1, protocol 1,
        // port 2, type 1, pad 1, VPN index 2, business ID 4, pad 1, log type count 1, body length
        // 2.
        boolean isZoneSumEvent = false;
        boolean isDevSumEvent = false;
        // 安全域ID
        long zoneId = stream.readUnsignedInt();
        // The address field is always 16 bytes; the type byte read after it tells byte2String how
        // to format them, and a short read is only logged.
        byte[] b 	= new byte[16];
        if (stream.read(b) != 16) {
            LOGGER.debug("stream read error, deviceIp="+deviceIp);
        }
        // 安全域IP类型
        int ucZoneIpType = stream.readUnsignedByte();
        String zoneIp = IpTransformer.byte2String(b, ucZoneIpType);
        int ucProto 		= stream.readUnsignedByte();
        int usPort 			= stream.readUnsignedShort();
        int type 			= stream.readUnsignedByte();				 
        stream.readUnsignedByte();// pad
        int vpnIndex 		= stream.readUnsignedShort();
        long headerBizId 			= stream.readUnsignedInt();
        stream.readUnsignedByte();// pad
        int logTypeNumber 	= stream.readUnsignedByte(); // 属于本安全域的日志类型数
        long length 		= stream.readUnsignedShort(); // 此类型日志包体长度

        // Starts at -1 and is always replaced by one of the three branches below.
        long bizId 			= -1;
        // 企业用户业务ID | 安全域用户业务ID ｜ IP用户业务ID 
        if (type == BIZ || type == DOMAIN || type == TOPN || (SECOND_HEAD_ZONE == type && 0 != headerBizId)
                || SECOND_HEAD_LOCATION == type) {
            // Types 4, 5, 6 and 11, and type 9 with a nonzero header ID, keep the header's
            // business ID.
            bizId = headerBizId;
        } else if (SECOND_HEAD_ZONE == type && 0 == headerBizId) {
            // 无效line
        	// 管理区有可能存在上送的 9 type header 的bizid 是0 的情况
            if (stream.skip(length) != length) {
                LOGGER.debug("stream read error, deviceIp="+deviceIp);
            };
            LOGGER.error("I drop a wangduan flow log, return. deviceIp="+deviceIp);
            return;
        } else {
            // Other types start at 0 and may get a mapped ID from getDefBizId below.
            bizId = DEFAULT_BIZ_ID;
        }

        EventIdentifier identifer = new EventIdentifier();
        // isDefaultBiz is set from the header-derived value, so a record whose ID is later looked
        // up still counts as default.
        if (DEFAULT_BIZ_ID == bizId) {
            identifer.setIsDefaultBiz(true);
        } else {
            identifer.setIsDefaultBiz(false);
        }

        // Direction is 1 unless the type is 13 or 16; type 14 is switched to 2 further down.
        int direction = 1;
        // 需要判断是否为出向数据 
        if(SECOND_HEAD_OUTBOUND == type || SECOND_HEAD_OUTBOND_DEVSUM == type ){
            direction =  2;
        }
        // 值为 10、15、16的时候，没有安全域
        if(SECOND_HEAD_FIREWALL == type 
        		|| SECOND_HEAD_DEV_SUM == type
        		|| SECOND_HEAD_OUTBOND_DEVSUM == type) {
            // 无需判断
        } else {
            // The zone ID comes from an unsigned int and is never negative, so only 0 is replaced
            // with 1 before the per-device lookup.
            zoneId = zoneId <=0 ?DEFAULT_ZONE_ID:zoneId;
            zoneId = getDefaultZoneId(zoneId);
            // 未获取到默认安全域ID，丢弃
            if(DEFAULT_ZONE_ID == zoneId && CollectorVersionRepository.getInstance().isNeedDrop()){
                if (stream.skip(length) != length) {
                    LOGGER.debug("stream read error, deviceIp="+deviceIp);
                }
                LOGGER.error("i drop a packet for get default zone id error!, ATIC has not defalut zone of deviceIp="+deviceIp);
                return;
            }
        }
        
        // Type 10 clears zone IP and ID; 9 and 11 clear the zone IP and set a location ID; 12 and
        // 14 are zone sums; 15 and 16 are device sums; every other type resolves a business ID.
        if (SECOND_HEAD_FIREWALL == type) {
            zoneIp = "";
            zoneId = 0;
        } else if (SECOND_HEAD_ZONE == type){  //所有网管流
            zoneIp = "";
            identifer.setIpLocation(true);
            identifer.setIpLocationId(IpLocationUitl.getInstance().getLocationCustomId(bizId, deviceIp));
        } else if (SECOND_HEAD_LOCATION == type) {
            zoneIp = "";
            identifer.setIpLocation(true);
            identifer.setIpLocationId(IpLocationUitl.getInstance().getLocationCustomId(bizId, deviceIp));
        } else if (SECOND_HEAD_ZONE_SUM == type) {
            isZoneSumEvent = true;
        } else if (SECOND_HEAD_OUTBOUND_ZONESUM == type) {
            direction =  2;
            isZoneSumEvent = true;
        } else if (SECOND_HEAD_DEV_SUM == type || SECOND_HEAD_OUTBOND_DEVSUM == type) {
            isDevSumEvent = true;
        }else {
            // get bizid from zoneid direction。bizid --> ipsuit 确保每一个biz下面有一个ip suit
            bizId = getDefBizId(zoneId, bizId, direction);
            // A result of 0 means no mapping was found, which drops the record when drops are
            // enabled.
            if (0 == bizId && CollectorVersionRepository.getInstance().isNeedDrop()) {
                if (stream.skip(length) != length) {
                    LOGGER.debug("stream read error, deviceIp="+deviceIp);
                }
                LOGGER.error("i drop a packet for get biz id error, the atic has no zone of zoneId="
                        + zoneId + ", deviceIp="+deviceIp);
                return;
            }
        }
        
        // All fields are set before the identifier becomes a map key in getIpSuitEntity.
        identifer.setCpu(cpu);
        identifer.setZoneId(zoneId);
        identifer.setZoneIp(zoneIp);
        identifer.setDeviceIp(deviceIp);
        identifer.setDeviceType(deviceType);
        identifer.setLogTime(logTime);
        // 日志类型按照特征动态转换
        if(isZoneSumEvent) {
        	// The three setters pick the log type from the record kind: zone sum, device sum, or
        	// zone IP.
        	identifer.setZoneType();
        } else if(isDevSumEvent) {
            identifer.setDeviceType();
        } else {
            identifer.setZoneIpType();
        }
        identifer.setBizId(bizId);
        identifer.setProtocol(ucProto);
        identifer.setPort(usPort);
        identifer.setVpnIndex(vpnIndex);
        identifer.setSlotId(slot);
        identifer.setDirection(direction);

        IpSuitEvent ipEvent = getIpSuitEntity(result,identifer);
        parseEventsOfSameIp(stream, typeParsers, logTypeNumber, ipEvent);
    }
    
    /**
     * Only device type 1 refreshes the work buffer; start and stop are both logTime / 1000, so
     * 1700000000123 gives 1700000000.
     */
    private void handleDevWorkTime() {
        if(deviceType == 1) {
            DevFlagEntity devFlag = new DevFlagEntity(deviceIp, deviceType);
            devFlag.setStopWorkTime(logTime / 1000);
            devFlag.setStartWorkTime(logTime / 1000);
           DevDontWorkBuffer.getInstance().refresh(devFlag);
        }
    }

    /**
     * 将多个IpEntity中的Entity收集的集合返回
     * 
     * @param result 解析后生成的多个IpEntity
     * @return 所有将要入库的低层Entity
     */
    private Collection<Event> collectEvents(Map<EventIdentifier,IpSuitEvent> result){
        // The order follows HashMap iteration over the suits, not the order of records in the
        // packet.
        Collection<Event> entitys = new ArrayList<Event>();
        for (IpSuitEvent suit : result.values()) {
            entitys.addAll(suit.getEntitys());
        }
        return entitys;
    }

    /** 从结果集里边获取一个entity，如果没有创建一个给他 */
    private IpSuitEvent getIpSuitEntity(Map<EventIdentifier,IpSuitEvent> result,EventIdentifier identifier){
        // Get-or-create, so every identifier maps to exactly one suit per packet.
        IpSuitEvent event = result.get(identifier);
        if(null==event){
            event = new IpSuitEvent(identifier);
            result.put(identifier, event);
        }
        return event;
    }

    /**
     * V1,V2 版本 
     * @throws IOException 
     */
    private void parseEventV1V2(UnsignedDataInputStream stream, Map<EventIdentifier, IpSuitEvent> result, List<EventDataParser> typeParsers) throws IOException {
        // 安全域ID
        long zoneId = stream.readUnsignedInt();
        // The V1/V2 record header is 16 bytes: zone ID 4, zone IP 4, two 1-byte IDs, 2 bytes, a
        // sequence byte, the log type count 1 and the body length 2.
        zoneId = zoneId <=0 ?DEFAULT_ZONE_ID:zoneId;
        zoneId = getDefaultZoneId(zoneId);

        // 未获取到默认安全域ID，丢弃
        if( DEFAULT_ZONE_ID == zoneId && CollectorVersionRepository.getInstance().isNeedDrop()){
            // 跳过本条记录头的剩余字段
            if (stream.skip(10) != 10) {
                LOGGER.debug("stream read error, deviceIp="+deviceIp);
            }
            // 此类型日志包体长度
            long length = stream.readUnsignedShort();
            if (stream.skip(length) != length) {
                LOGGER.debug("stream read error, deviceIp="+deviceIp);
            };
            LOGGER.error("i drop a packet for get zone id error!, deviceIp="+deviceIp);
            return;
        }

        long zoneIp = stream.readUnsignedInt();

        stream.readUnsignedByte();// 代码区ID
        stream.readUnsignedByte();// 程序区ID
        stream.readUnsignedShort();
        stream.readUnsignedByte();// 日志流水号
        int logTypeNumber = stream.readUnsignedByte(); // 属于本安全域的日志类型数
        long length = stream.readUnsignedShort(); // 此类型日志包体长度

        // V1,V2 版本没有bizid，使用默认
        long bizId = DEFAULT_BIZ_ID;
        // V1/V2 records always use direction 1 for the business lookup.
        bizId = getDefBizId(zoneId, bizId, 1);
        // A business ID still at 0 after the lookup drops the record body when drops are enabled.
        if(DEFAULT_BIZ_ID == bizId && CollectorVersionRepository.getInstance().isNeedDrop()){
            if (stream.skip(length) != length) {
                LOGGER.debug("stream read error, deviceIp="+deviceIp);
            };
            LOGGER.warn("i drop a packet for get biz id error!");
            return;
        }
        
        EventIdentifier identifer = new EventIdentifier();
        identifer.setCpu(cpu);
        identifer.setZoneId(zoneId);
        identifer.setZoneIp(IpTransformer.long2StringFormat(zoneIp));
        identifer.setDeviceIp(deviceIp);
        identifer.setDeviceType(deviceType);
        identifer.setLogTime(logTime);
        // Unlike V3, the log type is always the CPU type, and the version is stored on the
        // identifier.
        identifer.setCpuType();
        identifer.setBizId(bizId);
        identifer.setVersion(version);
        identifer.setSlotId(slot);

        IpSuitEvent ipEvent = getIpSuitEntity(result,identifer);
        parseEventsOfSameIp(stream, typeParsers, logTypeNumber, ipEvent);
    }

    /**
     * 通过zoneId获取用户业务ID
     * @param zoneId 域ID
     * @return bizId 用户业务ID
     */
    private long getDefBizId(long zoneId, long bizId, int direction) {
        // Looks up a mapped ID only when bizId is 0; if the lookup throws, 0 is returned, which
        // callers treat as not found.
        if(DEFAULT_BIZ_ID == bizId){
            try{
                bizId = FoundIDUtil.getInstance().getBizIDByDevIP(new DefaultBizMappingEntity(deviceIp,zoneId,direction));
                if(LOGGER.isDebugEnabled()){
                    LOGGER.debug("deviceIp is : "+deviceIp+";zoneId is:"+zoneId+";default biz id is:"+bizId);
                }
            }catch(Exception e){
                LOGGER.error("get default biz id error", e);
            }
        }
        return bizId;
    }

    /**
     * 通过devIp获取默认ZoneId
     * @param zoneId 域ID
     * @return zoneId 默认域ID
     */
    private long getDefaultZoneId(long zoneId) {
        // Looks up a mapping only when zoneId is 1; if the lookup throws, 1 is returned and the
        // caller may drop the record.
        if(DEFAULT_ZONE_ID == zoneId){
            try{
                zoneId = FoundIDUtil.getInstance().getDefaultZoneIdByDevIp(deviceIp);
                if(LOGGER.isDebugEnabled()){
                    LOGGER.debug("deviceIp: "+deviceIp+".mapping default zone id is : "+zoneId);
                }
            }catch(Exception e){
                LOGGER.error("get default zone id error", e);
            }
        }
        return zoneId;
    }

    /**
     * Each block has a 4-byte header: type 1, event count 1, byte length 2, followed by that many
     * bytes of events.
     */
    private void parseEventsOfSameIp(UnsignedDataInputStream stream, List<EventDataParser> typeParsers, int logTypeNumber, IpSuitEvent ipEvent) throws IOException {
        for (int i = 0; i < logTypeNumber; i++) { // 循环n次，n为第n种类日志
            int type = stream.readUnsignedByte(); // 日志类型
            int numberOfSameType = stream.readUnsignedByte(); // 该类型日志数
            int lengthOfSameType = stream.readUnsignedShort();// 该类型日志总长度
            //判定类型超过阀值，则不进行解析
            if(isOverThreshold(type)){
                LOGGER.error("drop " + numberOfSameType + " events for over threshold,type is "+type);
                if (stream.skip(lengthOfSameType) != lengthOfSameType) {
                    LOGGER.debug("stream read error, deviceIp="+deviceIp);
                }
                continue;
            }
            // The same byte block is offered to every parser of the version in list order, with
            // its type and count.
            byte[] logContent = new byte[lengthOfSameType];
            // At end of stream the block is passed to no parser.
            if( -1 != stream.read(logContent)){
                for(EventDataParser parser : typeParsers){
                    parser.parseData(logContent, ipEvent, type, numberOfSameType);
                }
            }
        } // 循环n次,n为第n种类日志,end
    }
}
