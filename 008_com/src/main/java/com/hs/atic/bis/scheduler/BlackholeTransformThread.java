/*
 * Forwards buffered blackhole NP records to the NP service in a tight loop. While start is true,
 * each pass takes the list from the shared IpStateDataBuffer singleton, calls
 * startDivertBlackholeNp on each record, logs it, then pauses; setStart(true) and the service
 * setter must be called before the thread starts.
 */
package com.hs.atic.bis.scheduler;

import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.service.IBlackholeNpService;
import com.hs.atic.util.IpStateDataBuffer;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

/**
 * Blackhole np 数据转发
 */
public class BlackholeTransformThread extends Thread {

	/**
	 * Milliseconds; with an empty buffer the loop polls about 100 times a second.
	 */
	private static final long SLEEP_TIME = 10L;

	private volatile boolean start = false;

	private final Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

	private IBlackholeNpService blackholeNpService;
        

        @Override
	public void run() {
		logger.info("blackhole np alarm thread start");
		while (start) {
			try {
				
				IpStateDataBuffer ipStateDataBuffer = IpStateDataBuffer
						.getInstance();
				List<BlackholeNpForm> blackholeNpFormList = ipStateDataBuffer.getBlackholeNpFormList();
				
				for (BlackholeNpForm blackholeNp : blackholeNpFormList) {
					// The service call comes first, so a record is logged only if it returns
					// normally; a throw abandons the rest of the list for this pass and lands in
					// the outer catch.
					blackholeNpService.startDivertBlackholeNp(blackholeNp);
					logger.info("BlackholeTransformThread BlackholeNpForm [npIp=" + blackholeNp.getNpIp()+ ", timeLong=" +blackholeNp.getTimeLong()+  ", blackholeThreshold=" + blackholeNp.getBlackholeThreshold()
						+ ", deviceIp=" + blackholeNp.getDeviceIp() + "]");
				}
				
				try {
					Thread.sleep(SLEEP_TIME);
				} catch (InterruptedException e) {
					logger.error("Blackhole np thread.sleep error."+e);
				}
	
			}catch (Exception e) {
				// Only the exception's string form is concatenated, so no stack trace is logged;
				// the sleep below keeps a repeating failure from looping without pause.
				logger.error("blackhole np alarm data error."+e);
				try {
					Thread.sleep(SLEEP_TIME);
				} catch (InterruptedException e1) {
					logger.error("Blackhole np thread.sleep error."+e1);
				}
			}
		}

	}

	public IBlackholeNpService getBlackholeNpService() {
		return blackholeNpService;
	}

	public void setBlackholeNpService(IBlackholeNpService blackholeNpService) {
		this.blackholeNpService = blackholeNpService;
	}

	public boolean isStart() {
		return start;
	}

	public void setStart(boolean start) {
		this.start = start;
	}
}
