/*
 * Cleans up divert-related data when devices are deleted, by listening for message code 116 on the
 * DATA topic of the internal message bus. Once Spring has injected all properties,
 * afterPropertiesSet subscribes this object to the message center, and getTypes declares the
 * single topic and code it handles. For each such message, onMessage hands the device list in turn
 * to the divert tactics, divert tactics log and blackhole services. It then clears outbound divert
 * data for type 5 devices that have an active Flowspec NFA device.
 */
package com.hs.atic.bis.service;

import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertTacticsLogService;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsLogService;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsService;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class DivertReceiveMessageForDelDevice extends MessageTaskManager implements InitializingBean{

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);
	
	private IDivertTacticsService divertTaticsService;
	
	private IDivertTacticsLogService divertTacticsLogService;
	private IDivertBlackholeService divertBlackholeService;
	
	private IOutboundDivertTacticsService outboundDivertTacticsService;
	private IOutboundDivertTacticsLogService outboundDivertTacticsLogService;
	private IAticDeviceService aticDeviceService;
	private IAticDeviceNfaService aticDeviceNfaService;
	
	private IMessageCenter messageCenter = null;


	@Override
	public MessageRegister[] getTypes() {
		// One registration carrying one code; adding another code here also needs a matching
		// branch in onMessage.
		MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
		mrs[0].setMessageTopic(MessageTopic.DATA);
		mrs[0].addMessageCode(116L);
		return mrs;
	}

	@Override
	public void onMessage(MessageUnit message) {
		if(null == message){
			return;
		}
		// The long command code is narrowed to int before the comparison with 116.
		int messageCode = (int) message.getCmdcode();
		if(116L == messageCode) {
			// The payload must be a list of AticDeviceForm; the cast is made before the try block,
			// so it is not covered by the error logging below.
			List<AticDeviceForm> deviceList  = (ArrayList<AticDeviceForm>)message.getObj();
			try {
				logger.info("call divertTaticsService.respondMsgDelDevice()");
				// The cleanups run in this order and share one try block. If one throws, the later
				// ones, including the per-device outbound cleanup, are skipped for the whole list
				// and only an error is logged.
				divertTaticsService.respondMsgDelDevice(deviceList);
				logger.info("call divertTacticsLogService.respondMsgDelDevice()");
				divertTacticsLogService.respondMsgDelDevice(deviceList);
				divertBlackholeService.respondMsgDelDevice(deviceList);
				
				for(AticDeviceForm aticDeviceForm: deviceList){
					//类型为5且挂有激活的Flowspec NFA设备时，清理按目的引流的数据
					if(aticDeviceForm.getDeviceType() == 5){
						if(aticDeviceNfaService.isActiveFlowspecNfaDevice(aticDeviceForm.getMoId())){
							outboundDivertTacticsService.respondMsgDelDevice(aticDeviceForm.getMoId());
							outboundDivertTacticsLogService.respondMsgDelDevice(aticDeviceForm.getMoId());
						}
					}
				}
			} catch (Exception e) {
				logger.error("delete device relation mo is error", e);
			}
		}
		
	}

	public IDivertTacticsService getDivertTaticsService() {
		return divertTaticsService;
	}

	public void setDivertTaticsService(IDivertTacticsService divertTaticsService) {
		this.divertTaticsService = divertTaticsService;
	}
	
	public IDivertTacticsLogService getDivertTacticsLogService() {
		return divertTacticsLogService;
	}

	public void setDivertTacticsLogService(
			IDivertTacticsLogService divertTacticsLogService) {
		this.divertTacticsLogService = divertTacticsLogService;
	}

	public IDivertBlackholeService getDivertBlackholeService() {
		return divertBlackholeService;
	}

	public void setDivertBlackholeService(
			IDivertBlackholeService divertBlackholeService) {
		this.divertBlackholeService = divertBlackholeService;
	}

	public IOutboundDivertTacticsService getOutboundDivertTacticsService() {
		return outboundDivertTacticsService;
	}

	public void setOutboundDivertTacticsService(
			IOutboundDivertTacticsService outboundDivertTacticsService) {
		this.outboundDivertTacticsService = outboundDivertTacticsService;
	}

	public IOutboundDivertTacticsLogService getOutboundDivertTacticsLogService() {
		return outboundDivertTacticsLogService;
	}

	public void setOutboundDivertTacticsLogService(
			IOutboundDivertTacticsLogService outboundDivertTacticsLogService) {
		this.outboundDivertTacticsLogService = outboundDivertTacticsLogService;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public IAticDeviceNfaService getAticDeviceNfaService() {
		return aticDeviceNfaService;
	}

	public void setAticDeviceNfaService(IAticDeviceNfaService aticDeviceNfaService) {
		this.aticDeviceNfaService = aticDeviceNfaService;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// messageCenter must be injected before this runs; if it is still null, this call throws
		// and the bean fails to initialise.
		messageCenter.addSubscriberTo(this);
	}


	public IMessageCenter getMessageCenter() {
		return messageCenter;
	}

	public void setMessageCenter(IMessageCenter messageCenter) {
		this.messageCenter = messageCenter;
	}

}
