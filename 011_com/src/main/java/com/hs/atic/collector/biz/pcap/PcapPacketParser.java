/*
 * Decodes one pcap datagram into PcapEntity objects. parsePacket reads an 8-byte header and stores
 * the sender address, version and device type in instance fields that the helper methods read. For
 * each record it then calls parseEvent (versions 1 and 2) or parseEventV3 (versions 3 to 7), and
 * both walk log-type groups and pass each group's bytes to parseData. parseData decodes only
 * type-3 groups, record by record, through parse. Zone id 1 is mapped to the device's default
 * zone, and parse turns the raw attack byte into an attack type through AttackTypeFactory.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.biz.PacketParser;
import com.hs.atic.collector.biz.event.process.FoundIDUtil;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.pcap.PcapEntity;
import com.hs.atic.collector.util.CommonUtil;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * pcap的解析 
 * 
 */
public class PcapPacketParser implements PacketParser<PcapEntity> {
    /** filter_attack_value 等于 62.  */
    private static final int FILTER_ATTACK_VALUE = 62;
    /** TWO_THOUSAND.  */
    private static final int TWO_THOUSAND = 2000;
    /** logger.  */
    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();
    /**pcap=3.  */
    private static final int PCAP = 3;
    /** pcap_default_zone_ID.  */
    private static final long DEFAULT_ZONE_ID = 1L;
    /** deviceType.  */

    private int deviceType;
    /** deviceIP.  */
    private String deviceIp;
    /** version.  */
    private int version;

    @Override
    public Collection<PcapEntity> parsePacket(TimeDatagramPacket packet) {
        byte[] allData = packet.getData();
        // deviceIp, version and deviceType are instance fields set per packet. They must be set
        // here before the helpers run, and each call overwrites the previous packet's values.
        deviceIp = IpTransformer.formatIpAddress(packet.getAddress());
        UnsignedDataInputStream stream = null;
        List<PcapEntity> result = new ArrayList<PcapEntity>();
        try {
            stream = new UnsignedDataInputStream(new ByteArrayInputStream(
                    allData));
            // The header holds version, vendor id, software version and device type (one byte
            // each), a 2-byte sequence number, then the 2-byte record count read below: 8 bytes in
            // all.
            version = stream.readUnsignedByte();
            // 厂商ID
            stream.readUnsignedByte();
            // 软件版本
            stream.readUnsignedByte();
            deviceType = stream.readUnsignedByte();
            // 数据包序号
            stream.readUnsignedShort();

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("this packet data is "
                        + CommonUtil.getByteArrayStr(allData));
            }

            int number = stream.readUnsignedShort();
            // For a version outside 1 to 7 the loop still runs number times but reads nothing, so
            // the result stays empty.
            for (int i = 0; i < number; i++) {
                if (version == 1
                        || version == 2) {
                    parseEvent(stream, result, version);

                } else if (version == 3
                          || version == 4
                          || version == 5
                          || version == 6
                          || version == 7) {
                    parseEventV3(stream, result);
                }
            }

        } catch (IOException e) {
            // Any IOException thrown by the stream reads discards everything parsed so far, and an
            // empty list is returned rather than a partial one.
            LOGGER.error("when parse packet ,error happens and packet is  "
                    + CommonUtil.getByteArrayStr(allData), e);
            return new ArrayList<PcapEntity>();
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    LOGGER.error("when parse packet close stream error", e);
                }
            }
        }
        // Only the first four entities are logged, and the messages number them 1 to 4.
        int i = 0;
        LOGGER.debug("after parse ,the pcap events size=" + result.size());
        for (PcapEntity entity : result) {
            if (i++ < 4) {
                LOGGER.debug("the first " + i + " pcap event= " + entity.toString());
            }
        }

        return result;
    }
    /**解析v3包.
     * @param stream stream
     * @param result result
     * @throws IOException IOException*/
    private void parseEventV3(UnsignedDataInputStream stream, List<PcapEntity> result)
            throws IOException {
        // 平台ID
        long zoneId = stream.readUnsignedInt();
        // A zone id of 1 is replaced by the device's default zone before it goes into the
        // identifier.
        zoneId = getDefaultZoneId(zoneId);

        byte[] b = new byte[16];
        // A short read of the 16 address bytes is only logged. Parsing goes on, and the unread
        // tail of b stays zero.
        if (stream.read(b) != 16) {
            LOGGER.error("stream read error");
        }
        int ucZoneIpType = stream.readUnsignedByte();
        // The address type byte read after the 16 bytes tells byte2String how to render them.
        String zoneIp = IpTransformer.byte2String(b, ucZoneIpType);
        // 应用ID
        stream.readUnsignedByte();
        // 包序列号
        stream.readUnsignedShort();
        // 原始包类型
        stream.readUnsignedByte();
        // 恢复包类型
        stream.readUnsignedByte();
        // 恢复协议编号
        stream.readUnsignedShort();
        // 记录的时间
        stream.readUnsignedInt();
        // 保留
        stream.readUnsignedByte();
        // 日志类型数目
        int logTypeNumber = stream.readUnsignedByte();

        // 校验和
        stream.readUnsignedShort();
        // This header is 36 bytes. Unlike parseEvent, it sets no version on the identifier, so the
        // version-1 remap in parse sees whatever version PcapIdentifier holds by itself.
        PcapIdentifier identifer = new PcapIdentifier(0, deviceIp, zoneId);

        identifer.setDeviceType(deviceType);
        identifer.setZoneIp(zoneIp);
        for (int i = 0; i < logTypeNumber; i++) {
            // 日志类型
            int type = stream.readUnsignedByte();
            // 日志数目
            int numberOfSameType = stream.readUnsignedByte();
            // 相应日志类型日志长度
            int lengthOfSameType = stream.readUnsignedShort();
            byte[] logContent = new byte[lengthOfSameType];
            // Groups of every type are read so the stream stays aligned, but parseData decodes
            // only type 3. read may fill fewer than lengthOfSameType bytes; the group is skipped
            // only at end of stream (-1).
            if (-1 != stream.read(logContent)) {
                // 逐个解析
                result.addAll(parseData(logContent, identifer, type,
                        numberOfSameType));
            }
        }

    }
    /**解析- 版本1 .
     * @param stream stream
     * @param result result
     * @param newVersion  newVersion
     * @throws IOException IOException*/
    private void parseEvent(UnsignedDataInputStream stream, List<PcapEntity> result, int newVersion)
            throws IOException {
        // 平台ID
        long zoneId = stream.readUnsignedInt();
        // The version 1 and 2 header is 16 bytes: zone id, a 4-byte IPv4 zone address, original
        // and recovered types, a 2-byte protocol, a reserved byte, the group count and a 2-byte
        // checksum.
        zoneId = getDefaultZoneId(zoneId);
        // 平台IP
        long zoneIp = stream.readUnsignedInt();
        // 原始包类型
        stream.readUnsignedByte();
        // 恢复包类型
        stream.readUnsignedByte();
        // 恢复协议ID
        stream.readUnsignedShort();
        // 保留
        stream.readUnsignedByte();
        // 日志数目
        int logTypeNumber = stream.readUnsignedByte();
        // 校验和
        stream.readUnsignedShort();

        PcapIdentifier identifer = new PcapIdentifier(0, deviceIp, zoneId);
        identifer.setDeviceType(deviceType);
        // The version is stored so that parse can remap version-1 attack codes.
        identifer.setVersion(newVersion);
        // The zone address arrives as an unsigned 32-bit number and is turned into its string form
        // here.
        identifer.setZoneIp(IpTransformer.long2StringFormat(zoneIp));

        for (int i = 0; i < logTypeNumber; i++) {
            // 日志类型
            int type = stream.readUnsignedByte();
            // 日志数目
            int numberOfSameType = stream.readUnsignedByte();
            // 相应日志类型日志长度
            int lengthOfSameType = stream.readUnsignedShort();
            byte[] logContent = new byte[lengthOfSameType];
            if (-1 != stream.read(logContent)) {
                // 逐个解析
                result.addAll(parseData(logContent, identifer, type,
                        numberOfSameType));
            }
        }
    }
    /**获取默认zoneID.
     * @param zoneId  zoneId
     * @return  zoneId zoneId*/
    private long getDefaultZoneId(long zoneId) {
        // If the lookup throws, the error is logged and the zone id stays 1.
        if (zoneId == DEFAULT_ZONE_ID) {
            try {
                // zoneID为1时，需要寻找默认zone，
                zoneId = FoundIDUtil.getInstance().getDefaultZoneIdByDevIp(
                        deviceIp);
                LOGGER.info("deviceIp: " + deviceIp
                        + ".mapping default zone id is : " + zoneId);
            } catch (Exception e) {
                LOGGER.error("get default zone id error", e);
            }
        }
        return zoneId;
    }
    /** 构建.
     * @param identifier 身份
     * @return IpSuitPcap*/
    protected IpSuitPcap createIpSuitEntity(EventIdentifier identifier) {
        return new IpSuitPcap(identifier);
    }
    /**解析数据.
     * @param logContent  logContent 
     * @param identifier  identifier
     * @param type  type 
     * @param numberOfSameType  numberOfSameType
     * @return List<PcapEntity>  
     * @throws IOException IOException*/
    protected List<PcapEntity> parseData(byte[] logContent,
            PcapIdentifier identifier, int type, int numberOfSameType)
            throws IOException {
        List<PcapEntity> entity = new ArrayList<PcapEntity>();
        // A group of any other type returns an empty list without reading logContent.
        if (type == PCAP) {
            UnsignedDataInputStream stream = null;
            try {
                stream = new UnsignedDataInputStream(new ByteArrayInputStream(
                        logContent));
                // Each of the numberOfSameType records is decoded from logContent, and null
                // results from zero-length records are dropped.
                for (int i = 0; i < numberOfSameType; i++) {
                    PcapEntity pcapEntity = parse(stream, identifier);
                    if (pcapEntity != null) {
                        entity.add(pcapEntity);
                    }
                }
            } catch (Exception e) {
                // An exception from a record stops the group but keeps the entities decoded before
                // it. A failing close in finally is not caught here and propagates as IOException.
                LOGGER.error("when close stram error", e);
            } finally {
                if (null != stream) {
                    stream.close();
                }
            }
        }
        return entity;
    }

    /**解析数据.
     * @param stream 流
     * @param identifier 身份
     * @return PcapEntity
     * @throws IOException IOException*/
    private PcapEntity parse(UnsignedDataInputStream stream,
            PcapIdentifier identifier) throws IOException {
        // Record layout: type byte, attack byte, 2-byte port, an unused 2-byte field, a 2-byte
        // data length, then the data. That is 8 header bytes plus length.
        int type = stream.readUnsignedByte();
        int attackType = stream.readUnsignedByte();
        // 版本1的攻击类型值转换
        if (identifier.getVersion() == 1) {
            // For identifiers marked version 1, codes 18, 22, 23 and 24 become 35, 37, 38 and 39;
            // other codes pass through.
            switch (attackType) {
                case 18:
                    attackType = 35;
                    break;
                case 22:
                    attackType = 37;
                    break;
                case 23:
                    attackType = 38;
                    break;
                case 24:
                    attackType = 39;
                    break;
                default:
                    break;
            }
        }
        int port = stream.readUnsignedShort();
        stream.readUnsignedShort();
        int length = stream.readUnsignedShort();
        // A zero-length record returns null after its 8 header bytes are consumed, so the next
        // record still starts at the right offset.
        if (length == 0) {
            return null;
        }

        byte[] data = new byte[length];
        // A short read is only logged, and the entity keeps a full-length buffer whose unread tail
        // is zero.
        if (stream.read(data) != length) {
            LOGGER.error("stream read error");
        }
        // Each entity gets its own identifier carrying this record's type. The device address,
        // zone id, device type and zone address are copied from the group identifier, but the
        // version is not.
        PcapIdentifier newIdentifier = new PcapIdentifier(type,
                identifier.getPcapDeviceIP(), identifier.getZoneId());
        newIdentifier.setDeviceType(identifier.getDeviceType());
        newIdentifier.setZoneIp(identifier.getZoneIp());

        PcapEntity entity = new PcapEntity(newIdentifier);
        entity.setData(data);
        entity.setLength(length);

        int protocol = 0;
        // Codes 128 and up become protocol = code - 128 with attack type 0, and the port is kept;
        // for example, 130 gives protocol 2. For packet version 5 (the instance field, not the
        // identifier's) with code 62, the attack type becomes port + 2000 and port becomes 0; for
        // example, port 80 gives 2080. In every other case port is zeroed and protocol stays 0.
        if (attackType >= 128) {
            // 标准攻击类型
            protocol = attackType - 128;
            attackType = 0;
        } else if (5 == version
                && attackType == FILTER_ATTACK_VALUE) {
            // R5版本且类型值为62时，按端口计算攻击类型
            attackType = port + TWO_THOUSAND;
            port = 0;
        } else {
            port = 0;
        }
        entity.setAttackType(AttackTypeFactory.getInstance().getAttackType(
                attackType, protocol, port));
        return entity;
    }
}
