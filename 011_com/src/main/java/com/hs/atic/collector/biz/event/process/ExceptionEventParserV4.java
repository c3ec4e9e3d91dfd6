package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.init.CollectorVersionRepository;
import com.hs.atic.collector.util.AttackEventUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.IPUtil;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.SevenEventPaserUtil;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 异常事件解析
 *
 */
public class ExceptionEventParserV4 implements EventDataParser {
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	//告警命令
	private static final int ALERT = 4;

	private static final long DEFAULT_BIZ_ID = 0L; //默认的业务id

	/**
	 * Parses number alert records that sit back to back in data. Other command types are ignored.
	 * Each record must be read to its exact end, or every later record starts at the wrong offset.
	 */
	@Override
	public void parseData(byte[] data, IpSuitEvent suitEvent, int type, int number) throws IOException {
		if(type == ALERT){
			UnsignedDataInputStream stream = null;
			try {
				stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
				//解析数据
				for (int i = 0; i < number; i++) {
					OriginalExceptionEvent event = new OriginalExceptionEvent(suitEvent.getIdentifier());
					//子攻击子事件列表
					List<OriginalExceptionEvent> subAttackEventList = new ArrayList<OriginalExceptionEvent>();
					//解析告警，返回告警类型
					int abnormalType = parseAlert(stream, event, subAttackEventList);				
					// This check runs only after parseAlert, because a custom service attack may
					// have replaced the identifier and its bizId there.
					if (event.getIdentifier().getBizId() == DEFAULT_BIZ_ID && !event.getIdentifier().isDesZone()
							&& CollectorVersionRepository.getInstance().isNeedDrop()) {
						LOGGER.info("Drop a alert log by bidId=0 or isDesZone or isNeedDrop: " + event.toString());
					} else {
							// If sub-attack events were produced, they are added instead of the
							// parent event, each tagged with the same state.
							if (subAttackEventList.isEmpty()) { //没有子攻击事件
								AttackEventUtil.setExceptionEventType(event, abnormalType);
								suitEvent.addOriginalExceptionEvent(event);
							} else {
								for (OriginalExceptionEvent subAttackEvent: subAttackEventList) {
									AttackEventUtil.setExceptionEventType(subAttackEvent, abnormalType);
									suitEvent.addOriginalExceptionEvent(subAttackEvent);
								}
							}
					}
				}		
			} catch (Exception e) {
				// Any failure stops the remaining records. Events already added to suitEvent stay.
				LOGGER.error("when close stream error", e);
			} finally {
				if (null != stream) {
					stream.close();
				}	
			}			
		}
	}

	/**
	 * 解析告警事件
	 * @return 返回告警的类型
	 * @throws IOException
	 */
	private int parseAlert(UnsignedDataInputStream stream, OriginalExceptionEvent event, List<OriginalExceptionEvent> subAttackEventList) throws IOException {
		// The fixed part is 36 bytes: an 8-byte head, a skipped 4-byte field, 8 bytes of drop
		// values and 16 bytes of normal and real rates. A 4-byte extension header follows.
		int type = stream.readUnsignedByte();
		int ppsOrKbps = 0;
		int protocol = 0;
		int port = 0;
		int state = stream.readUnsignedByte();
		stream.readUnsignedShort();

		// Types below 10 carry their own protocol and port. Other types take them from the suit
		// identifier and read past those record bytes.
		if(type<10){
			protocol = stream.readUnsignedByte();
			ppsOrKbps = stream.readUnsignedByte();
			
			port = stream.readUnsignedShort();
			
		}
		else{
			stream.readUnsignedByte();
			ppsOrKbps = stream.readUnsignedByte();
			stream.readUnsignedShort();
			protocol = event.getIdentifier().getProtocol();
			port = event.getIdentifier().getPort();
		}
		
		AttackType attackType = AttackTypeFactory.getInstance().getAttackType(type, protocol, port);
		if (attackType.isCustomServiceAttack()) {
			// The bizId is looked up by zone, custom protocol, port and device IP. It is set on a
			// new identifier that replaces the event's.
			long bizId = FoundIDUtil.getInstance().getBizId(event.getIdentifier().getZoneId(),
					EventUtil.getCustomProtocolStr(attackType.getProtocol()), port,
					event.getIdentifier().getDeviceIp());
			EventIdentifier identifer = event.getIdentifierCopy();
			identifer.setBizId(bizId);
			event.setIdentifer(identifer);
		}
		

		event.setAttackType(attackType);
		stream.readUnsignedInt();
		if (state == 3) { //刷新丢包值
			event.setDropKbits(stream.readUnsignedInt());
			event.setDropPkgs(stream.readUnsignedInt());
		} else {
			// Drop values are kept only when state is 3. The 8 bytes are read in every state to
			// keep the offset aligned.
			stream.readUnsignedInt();
			stream.readUnsignedInt();
		}
		
		long normalKbps = stream.readUnsignedInt();
		long normalPps = stream.readUnsignedInt();
		long realKbps = stream.readUnsignedInt();
		long realPps = stream.readUnsignedInt();

			
		
		// Connection floods keep both rates: kbps under code 3 and pps under code 4.
		if (event.isConnectionFlood() == true) {
			//连接攻击需要pps和kbps的数据
			event.setNormalValue(normalKbps);
			event.setRealValue(realKbps);
			event.setPpsOrKbps(3);
			event.setNormalValue1(normalPps);
			event.setRealValue1(realPps);
			event.setPpsOrKbps1(4);
		} else {
			// A value of 1 selects kbps. Any other value falls back to pps.
			if (ppsOrKbps == 1) {
				event.setNormalValue(normalKbps);
				event.setRealValue(realKbps);
			} else {
				event.setNormalValue(normalPps);
				event.setRealValue(realPps);
			}
			event.setPpsOrKbps(ppsOrKbps);
		}
		
		//事件开始时间和结束时间设置为日志时间
		event.setAlertStartTime(event.getLogTime());
		event.setAlertEndTime(event.getLogTime());

		int ucExtInfoType=stream.readUnsignedByte();
		stream.readUnsignedByte();
		int expandLen=stream.readUnsignedShort();
		
		// In this branch the counts inside the extension decide how much is read. expandLen is
		// used only to skip the block.
		if (0 == ucExtInfoType && expandLen > 0) {
			int ucExtInfoType7 = stream.readUnsignedByte();
			int sevenHeadLogNum =stream.readUnsignedByte();
			stream.readUnsignedShort();
			
			if (ucExtInfoType7 == 0 || ucExtInfoType7 == 1) {	
				//从日志中取得攻击ip的总数
				long ipv4Count = stream.readUnsignedInt();
				String ipv4Status = "";
				// Entries that fail the IPv4 check are still consumed, just not added.
				for (int i = 0; i < ipv4Count; i++) {
					long ip = stream.readUnsignedInt();
					ipv4Status = IpTransformer.long2StringFormat(ip);
					if (IPUtil.isIpv4(ipv4Status)) {
						event.addAttacker(ipv4Status);
					}				
				}
				
				long ipv6Count = stream.readUnsignedInt();
				for (int i = 0; i < ipv6Count; i++) {
					byte[] b = new byte[16];
					// A short read ends the IPv6 list, and the rest of this record is not read.
					if (stream.read(b) != 16) {
						LOGGER.error("stream read error");
						break;
					}
					event.addAttacker(IpTransformer.byte2String(b, 6));
				}

			} else if (ucExtInfoType7 == 2 || ucExtInfoType7 == 3) {
				long ipv4Count = stream.readUnsignedInt();
				if (ipv4Count != 0) {
					AttackEventUtil.readIpv4AddrAndPort(stream, event, ipv4Count);
				}
				
				long ipv6Count = stream.readUnsignedInt();
				if (ipv6Count != 0) {
					AttackEventUtil.readIpv6AddrAndPort(stream, event, ipv6Count);
				}
				
			 } else {
				 //不解析目的攻击者ip和7号头
			}

			
			// Seven-head logs are read from wherever the address lists ended. For other
			// ucExtInfoType7 values, reading starts right after the 4-byte extension sub-header.
			if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
				if (sevenHeadLogNum > 0) { //有7号头的log
					List<OriginalExceptionEvent> tempSubAttackEventList = 
							SevenEventPaserUtil.getInstance().parseSevenPacket(stream, event, sevenHeadLogNum, false);
					
					if (!tempSubAttackEventList.isEmpty()) {
						subAttackEventList.addAll(tempSubAttackEventList);
					}
				} else {
					//没有7号头时，按事件状态处理异常或结束的子攻击事件
					if (state == 1 || state == 3) {
						LOGGER.debug("the attackType="+type+"; event="+event.toString());
					}
					
					List<OriginalExceptionEvent> tempSubAttackEventList = 
							SevenEventPaserUtil.getInstance().processAbnormalOrEndSubAttackEvent(event, state);
					
					if (!tempSubAttackEventList.isEmpty()) {
						subAttackEventList.addAll(tempSubAttackEventList);
					}
				}
			}
		} else { //扩展信息类型不为0或扩展信息长度为0时，跳过该扩展信息
			// A short skip is only logged, and parsing goes on with the next record.
			if (expandLen > 0 && stream.skip(expandLen) != expandLen) { //跳过该扩展信息
				LOGGER.error("stream read error");
			}
			
			if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
				List<OriginalExceptionEvent> tempSubAttackEventList = 
						SevenEventPaserUtil.getInstance().processAbnormalOrEndSubAttackEvent(event, state);
				
				if (!tempSubAttackEventList.isEmpty()) {
					subAttackEventList.addAll(tempSubAttackEventList);
				}
			}		
		}
		
		//返回告警的类型
		return state;
	}
}
