/*
 * Turns the binary body of an abnormal-event message into OriginalExceptionEvent records attached
 * to the given suit event. The record layout comes from the inherited parse method, and eventCount
 * records are read from one stream. For alert-type bodies, each record's state maps to a current
 * state. Attack-type bodies keep only records whose state is 1. Any other abnormal type adds
 * nothing. A record is kept when its bizId is nonzero, when its identifier is a destination zone,
 * or when the version repository does not ask for unknown events to be dropped.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.init.CollectorVersionRepository;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class ExceptionEventParser extends AbnormalEventParser implements EventDataParser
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
			// The stream is created only for a recognised type, so for any other type the finally
			// block has no stream to close.
			if(abnormalType == ALERT){
				dataInput = new UnsignedDataInputStream(new ByteArrayInputStream(bodyByte));
				for(int i = 0;i< eventCount;i++){
					OriginalExceptionEvent exceptionEvent = new OriginalExceptionEvent(suitEvent.getIdentifier());
					int state = parse(dataInput,exceptionEvent);
					// After the state is mapped, the bizId, zone and drop-setting test below
					// decides whether the event is attached.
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
					int state = parse(dataInput,exceptionEvent);
					// Attack records with any state other than 1 are read, which keeps the stream
					// aligned, but are not added.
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
			// Any read or parse failure, such as a body holding fewer than eventCount records,
			// ends the loop. Events added before the failure stay on suitEvent.
			LOGGER.error("when close stream error", e);
		}
		finally{
			if(null != dataInput){
				dataInput.close();
			}
		}

	}
	
	/**
	 * State 1 gives current state 1 and state 2 gives current state 0.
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
		// Any other state leaves the current state as it was after construction.
		default:
			break;
		}
	}
	
}
