/*
 * Decodes abnormal-event bodies into OriginalExceptionEvent records using its own record layout,
 * which ends in a variable-length list of attacker IPv4 addresses. parseData reads eventCount
 * records from one stream. Alert bodies map each record's state to a current state, and unknown
 * states count as active. Attack bodies keep only state-1 records. For custom-service attacks,
 * parse looks up a bizId, and the same bizId, zone and drop-setting test decides whether an event
 * is attached.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.init.CollectorVersionRepository;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.IPUtil;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class ExceptionEventParserV2 implements EventDataParser
{
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	
	private static final int ATTACK = 0x01;
	private static final int ALERT = 0x04;
	private static final long DEFAULT_BIZ_ID = 0L;

	@Override
	public void parseData(byte[] bodyByte, IpSuitEvent suitEvent, int abnormalType,int eventCount) throws IOException
	{
		UnsignedDataInputStream dataInput = null;
		try
		{
			if(abnormalType == ALERT){
				dataInput = new UnsignedDataInputStream(new ByteArrayInputStream(bodyByte));
				for(int i = 0;i< eventCount;i++){
					OriginalExceptionEvent exceptionEvent = new OriginalExceptionEvent(suitEvent.getIdentifier());
					int state = parse(dataInput,exceptionEvent);
					setExceptionEventType(exceptionEvent,state);
					//BizId未识别、非防护区域且需要丢弃UNKNOW事件时，不进行添加
					if(exceptionEvent.getIdentifier().getBizId() != DEFAULT_BIZ_ID || exceptionEvent.getIdentifier().isDesZone()||
							!CollectorVersionRepository.getInstance().isNeedDrop()){
						suitEvent.addOriginalExceptionEvent(exceptionEvent);
					}
				}
			}
			
			
			if(abnormalType == ATTACK){
				dataInput = new UnsignedDataInputStream(new ByteArrayInputStream(bodyByte));
				for(int i = 0;i< eventCount;i++){
					OriginalExceptionEvent exceptionEvent = new OriginalExceptionEvent(suitEvent.getIdentifier());
					// Every attack record is parsed, whatever its state, so the next record starts
					// at the right offset.
					int state = parse(dataInput,exceptionEvent);
					if(1 == state){
						exceptionEvent.setCurrentState(1);
						//BizId未识别、非防护区域且需要丢弃UNKNOW事件时，不进行添加
						if(exceptionEvent.getIdentifier().getBizId() != DEFAULT_BIZ_ID || exceptionEvent.getIdentifier().isDesZone()||
								!CollectorVersionRepository.getInstance().isNeedDrop()){
							suitEvent.addOriginalExceptionEvent(exceptionEvent);
						}
						
					}
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.error("when close stream error", e);
		}
		finally{
			if(null != dataInput){
				dataInput.close();
			}
		}

	}
	
	/**
	 * State 2 gives current state 0. Every other value, including unknown ones, gives 1.
	 */
	private void setExceptionEventType(OriginalExceptionEvent exceptionEvent,
			int state) 
	{
		switch (state) 
		{
		case 1:
			exceptionEvent.setCurrentState(1);
			break;
		case 2:
			exceptionEvent.setCurrentState(0);
			break;
		default:
			exceptionEvent.setCurrentState(1);
		}
	}
	
	/**
	 * Reads one record: a code byte, a state byte and a 16-bit length, then a 4-byte protocol/port
	 * block, five 32-bit values and the attacker list. It returns the raw state byte.
	 */
	private int parse(UnsignedDataInputStream dataInput,OriginalExceptionEvent exceptionEvent) throws IOException{
		int customCode = dataInput.readUnsignedByte();
		// Codes 0–9 all collapse to 0. Codes of 10 or more keep their value.
		if(customCode < 10){
			customCode = 0;
		}
		int protocol = 0;
		int appPort = 0;
		int state = dataInput.readUnsignedByte();
		int len = dataInput.readUnsignedShort();
		// The length word counts the 24 fixed bytes after the header plus 4 bytes for each
		// attacker. Example: len 32 gives 32/4 − 6 = 2 addresses. A len below 24 gives a negative
		// count, and no addresses are read.
		int incrCount = (len / 4) - 6;
		// Only codes below 10 take protocol and port from the record. For higher codes the block
		// is skipped, and protocol 0 and port 0 go to the factory and the bizId lookup.
		if(customCode < 10){
			protocol = dataInput.readUnsignedByte();
			dataInput.readUnsignedByte();
			appPort = dataInput.readUnsignedShort();
		}
		else{
			dataInput.readUnsignedByte();
			dataInput.readUnsignedByte();
			dataInput.readUnsignedShort();
			
		}
		//设置event 数据
		AttackType attackType = AttackTypeFactory.getInstance().getAttackType(customCode,protocol,appPort);
		
		// For custom-service attacks, the bizId is found from zone, protocol, port and device IP.
		// The event's identifier is then replaced with one that carries that bizId.
		if(attackType.isCustomServiceAttack()){
			long bizId = FoundIDUtil.getInstance().getBizId(exceptionEvent.getIdentifier().getZoneId(),
					EventUtil.getCustomProtocolStr(attackType.getProtocol()), appPort,
					exceptionEvent.getIdentifier().getDeviceIp());
			EventIdentifier identifer = exceptionEvent.getIdentifierCopy();
			identifer.setBizId(bizId);
			exceptionEvent.setIdentifer(identifer);
		}
		
		exceptionEvent.setAttackType(attackType);
		// The first 32-bit value is skipped. The next four are stored in order as dropped kbits,
		// dropped packets, real total and normal total.
		dataInput.readUnsignedInt();
		long dropKbits = dataInput.readUnsignedInt();
		long dropPkgs = dataInput.readUnsignedInt();
		long realTotalValue = dataInput.readUnsignedInt();
		long normalTotalValue = dataInput.readUnsignedInt();	
		exceptionEvent.setDropKbits(dropKbits);
		exceptionEvent.setDropPkgs(dropPkgs);
		exceptionEvent.setRealValue(realTotalValue);
		exceptionEvent.setNormalValue(normalTotalValue);
		// The alert start and end times are both set to the record's log time.
		exceptionEvent.setAlertStartTime(exceptionEvent.getLogTime());
		exceptionEvent.setAlertEndTime(exceptionEvent.getLogTime());
		// Each address is read as a 32-bit value and converted to a string. Only strings that
		// IPUtil accepts as IPv4 are recorded, but every entry is read so the stream stays
		// aligned.
		for(int i =0 ;i< incrCount;i++){
			long ip = dataInput.readUnsignedInt();
			String attackIp = IpTransformer.long2StringFormat(ip);
			if(IPUtil.isIpv4(attackIp)){
				exceptionEvent.addAttacker(attackIp);
			}
			
		}
		return state;
	}
	
}
