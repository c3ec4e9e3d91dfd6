/*
 * Decodes alert-type abnormal-event bodies into OriginalExceptionEvent records that carry one rate
 * value and a unit flag instead of drop counters. parseData handles only alert bodies, and any
 * other abnormal type adds nothing. Each of the eventCount records has a fixed 32-byte layout with
 * no attacker list. States map as in the other parsers, with unknown states counting as active.
 * The same bizId, zone and drop-setting test decides whether an event is attached.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.init.CollectorVersionRepository;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class ExceptionEventParserV3 implements EventDataParser
{
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

	private static final int ALERT = 0x04;
	private static final long DEFAULT_BIZ_ID = 0L;

	@Override
	public void parseData(byte[] bodyByte, IpSuitEvent suitEvent, int abnormalType,int eventCount) throws IOException
	{
		UnsignedDataInputStream dataInput = null;
		try
		{
			// Only alert bodies are decoded. For any other type, no stream is opened and no events
			// are added.
			if(abnormalType == ALERT){
				dataInput = new UnsignedDataInputStream(new ByteArrayInputStream(bodyByte));
				for(int i = 0;i< eventCount;i++){
					OriginalExceptionEvent exceptionEvent = new OriginalExceptionEvent(suitEvent.getIdentifier());
					int state = parseAlert(dataInput,exceptionEvent);
					setExceptionEventType(exceptionEvent,state);
					//BizId未识别、非防护区域且需要丢弃UNKNOW事件时，不进行添加
					if(exceptionEvent.getIdentifier().getBizId() != DEFAULT_BIZ_ID || exceptionEvent.getIdentifier().isDesZone()||
							!CollectorVersionRepository.getInstance().isNeedDrop()){
						suitEvent.addOriginalExceptionEvent(exceptionEvent);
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
	 * State 2 gives current state 0. State 1 and every unknown value give 1.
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
	 * Reads a 4-byte header, a 4-byte protocol/port block, five 32-bit values and a 4-byte
	 * trailer, 32 bytes in all, and returns the raw state byte. The header's length field is read
	 * and ignored.
	 */
	private int parseAlert(UnsignedDataInputStream dataInput,OriginalExceptionEvent exceptionEvent) throws IOException{
		int customCode = dataInput.readUnsignedByte();
		int protocol = 0;
		int appPort = 0;
		int state = dataInput.readUnsignedByte();
		dataInput.readUnsignedShort();
		// Unlike V2, customCode is passed to the factory unchanged.
		if(customCode < 10){
			protocol = dataInput.readUnsignedByte();
			dataInput.readUnsignedByte();
			appPort = dataInput.readUnsignedShort();
		}
		else{
			// For codes of 10 or more, protocol and port come from the event's identifier, and the
			// record's block is read only to skip it.
			protocol = exceptionEvent.getIdentifier().getProtocol();
			appPort = exceptionEvent.getIdentifier().getPort();
			dataInput.readUnsignedByte();
			dataInput.readUnsignedByte();
			dataInput.readUnsignedShort();
		
		}
		//设置event 数据
		AttackType attackType = AttackTypeFactory.getInstance().getAttackType(customCode,protocol,appPort);
		// For custom-service attacks, the bizId lookup uses the chosen port, so codes of 10 or
		// more use the identifier's port.
		if(attackType.isCustomServiceAttack()){
			long bizId = FoundIDUtil.getInstance().getBizId(exceptionEvent.getIdentifier().getZoneId(),
					EventUtil.getCustomProtocolStr(attackType.getProtocol()), appPort,
					exceptionEvent.getIdentifier().getDeviceIp());
			EventIdentifier identifer = exceptionEvent.getIdentifierCopy();
			identifer.setBizId(bizId);
			exceptionEvent.setIdentifer(identifer);
		}
		exceptionEvent.setAttackType(attackType);
		// The first 32-bit value is skipped. Then come real kbps, real pps, normal kbps and normal
		// pps.
		dataInput.readUnsignedInt();
		long realKbps = dataInput.readUnsignedInt();
		long realPps = dataInput.readUnsignedInt();
		long normalKbps = dataInput.readUnsignedInt();
		long normalPps = dataInput.readUnsignedInt();	
	
		// Kbps is used when it is positive, otherwise pps. Example: real kbps 0, real pps 1200,
		// normal kbps 0, normal pps 800 gives real 1200 and normal 800.
		long realValue = realKbps > 0 ? realKbps : realPps;
		long normalValue = normalKbps > 0 ? normalKbps : normalPps;
		// The flag is 1 when either kbps value is positive, otherwise 0. With real kbps 300 and
		// normal kbps 0, it is 1.
		int ppsOrKbps = (realKbps > 0 || normalKbps > 0) ? 1 : 0; 
		exceptionEvent.setRealValue(realValue);
		exceptionEvent.setNormalValue(normalValue);
		exceptionEvent.setPpsOrKbps(ppsOrKbps);
		exceptionEvent.setAlertStartTime(exceptionEvent.getLogTime());
		exceptionEvent.setAlertEndTime(exceptionEvent.getLogTime());
		// The last four bytes of the record are read and discarded so the next record starts
		// aligned.
		dataInput.readUnsignedByte();
		dataInput.readUnsignedByte();
		dataInput.readUnsignedShort();
		return state;
	}

}
