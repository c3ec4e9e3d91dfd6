/*
 * Background thread that calls MonitorNfaDevice.monitor(), sleeps 10 seconds, and repeats until it
 * is interrupted. getInstance creates one shared instance lazily. setMonitorNfaDevice must be
 * called before start; otherwise every cycle throws a NullPointerException that is only logged.
 */
package com.huawei.atic.init.thread.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

public final class MonitorNfaDeviceThread extends Thread{

	private MonitorNfaDevice monitorNfaDevice;
    private static final int MONITOR_GAP = 10 * 1000;
    private static MonitorNfaDeviceThread monitorNfaDeviceThread = null;
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
	
    private MonitorNfaDeviceThread(){
        super("MonitorNfaDeviceThread");
    }

    public static MonitorNfaDeviceThread getInstance(){
        if(null == monitorNfaDeviceThread){
        	monitorNfaDeviceThread = new MonitorNfaDeviceThread();
        }
        return monitorNfaDeviceThread;
    }
    
	@Override
	public void run(){
		logger.info("monitor NFA status start");
		while(true){
            try {
            	// An exception from a cycle is logged and the loop goes on, so one failed poll
            	// does not stop monitoring.
            	monitorNfaDevice.monitor();
            } catch (Exception e) {
            	logger.error("When monitor NFA device thread run,some errors happend", e);
            }
            try {
            	Thread.sleep(10 * 1000L);
            } catch (InterruptedException e) {
            	logger.error("Monitor NFA thread InterruptedException happened", e);
            	// Interruption is the only way out of the loop: the flag is restored and run
            	// returns, which ends the thread.
            	Thread.currentThread().interrupt();
            	return;
            }
        }
	}

	public MonitorNfaDevice getMonitorNfaDevice() {
		return monitorNfaDevice;
	}

	public void setMonitorNfaDevice(MonitorNfaDevice monitorNfaDevice) {
		this.monitorNfaDevice = monitorNfaDevice;
	}	
}
