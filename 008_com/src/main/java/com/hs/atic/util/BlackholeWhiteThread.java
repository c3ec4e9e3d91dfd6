/*
 * Runs as a background thread that keeps a shared in-memory list of blackhole white-time entries
 * and expires them. run loads every entry from the white-time service into the
 * BlackholeWhiteTimeDataBuffer singleton. Then, every 60 seconds while start is true, it refreshes
 * the default white time from the "whiteTime" config and deletes expired entries from both the
 * buffer and the service. isExistWhiteTimeList lets other code ask whether an IP is in that
 * buffer. Both services must be set and setStart(true) called before the thread starts, since run
 * reads the service at once and skips the loop when start is false.
 */
package com.hs.atic.util;

import com.hs.atic.sdk.bis.form.BlackholeWhiteTimeForm;
import com.hs.atic.sdk.bis.service.IBlackHoleWhiteTimeService;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

public class BlackholeWhiteThread extends Thread{
	
	private final  Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE); 
	
	/**
	 * Used both as the 60-second poll interval and as the milliseconds per minute when the default
	 * white time is applied.
	 */
	private static final int SLEEP_FOR_A_WHILE = 60000; 
	
	/**
	 * Volatile so that setStart(false) from another thread is seen, and the loop stops after its
	 * current sleep.
	 */
	private volatile boolean start = false;
	
	/**
	 * Scratch list reused on every pass and cleared after each batch delete, so entries are never
	 * deleted twice.
	 */
	private List<BlackholeWhiteTimeForm> delBWhiteData = new ArrayList<BlackholeWhiteTimeForm>();
	
	private PageSizeConfigService pageSizeConfigService;
	
	private IBlackHoleWhiteTimeService blackHoleWhiteTimeService;
	
	private long defaultWhiteTime = 0;
	
	private BlackholeWhiteTimeDataBuffer blackholeWhiteTimeDataBuffer;
	
	public boolean isExistWhiteTimeList(String ip){
		// Fetches the singleton itself when this is called before run has set it.
		if(null == blackholeWhiteTimeDataBuffer){
			blackholeWhiteTimeDataBuffer = BlackholeWhiteTimeDataBuffer.getInstance();
		}
		List<BlackholeWhiteTimeForm> blackholeWhiteTimeForms = blackholeWhiteTimeDataBuffer.getIpStateData();
		if(blackholeWhiteTimeForms.isEmpty()){
			return false;
		}
		for(BlackholeWhiteTimeForm blackholeWhiteTimeForm : blackholeWhiteTimeForms){
			// Both sides are trimmed, so surrounding spaces do not prevent a match, and the first
			// match returns true.
			if(blackholeWhiteTimeForm.getBlackholeIp().trim().equals(ip.trim())){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void run() {
		blackholeWhiteTimeDataBuffer = BlackholeWhiteTimeDataBuffer.getInstance();
		blackholeWhiteTimeDataBuffer.addIpStateData(blackHoleWhiteTimeService.getAllBWhiteTimeList());
		while(start){
    		try{ 
    			List<BlackholeWhiteTimeForm> bForms = blackholeWhiteTimeDataBuffer.getIpStateData();
    			// The default is reloaded before each expiry check, so a config change takes
    			// effect within one poll.
    			if(!bForms.isEmpty()){
    				findBlackHoleWhiteTime();
    				checkWhiteTimeOut(bForms);
    			}
    		}catch (RuntimeException e) {
    			logger.error("blackholeWhiteThread error ",e);
			}
            try{
                Thread.sleep(SLEEP_FOR_A_WHILE) ;          	
                }catch(InterruptedException e1){
                	logger.error(e1);
            }
		}
	}
	
	// A white time of -1 means the configured default (in minutes) applies
	private void checkWhiteTimeOut(List<BlackholeWhiteTimeForm> blackholeWhiteTimeForms){
		long time = System.currentTimeMillis();
		for(BlackholeWhiteTimeForm blackholeWhiteTimeForm : blackholeWhiteTimeForms){
			if(-1 ==blackholeWhiteTimeForm.getWhiteTime() ){
				// With the fallback default of 30, an entry expires once 60000*30 = 1,800,000 ms
				// have passed since its stop time.
				if(time - blackholeWhiteTimeForm.getStopTime() >= SLEEP_FOR_A_WHILE*defaultWhiteTime){
					delBWhiteData.add(blackholeWhiteTimeForm);
				}
			}else{
				// Explicit white times are also minutes, so a value of 5 expires after 5*60*1000 =
				// 300,000 ms.
				if(time - blackholeWhiteTimeForm.getStopTime() >= blackholeWhiteTimeForm.getWhiteTime()*60*1000){
					delBWhiteData.add(blackholeWhiteTimeForm);
				}
			}
		}
		if(!delBWhiteData.isEmpty()){
			// Entries are dropped from the buffer first and then deleted from storage in one batch
			// call.
			blackholeWhiteTimeDataBuffer.removeIpStateDate(delBWhiteData);
			blackHoleWhiteTimeService.batchDeleteBWhiteTime(delBWhiteData);
			delBWhiteData.clear();
		}
	}
	
	private void findBlackHoleWhiteTime(){
		List<PageSizeConfig> sysConfigs = pageSizeConfigService.findPageSizeNum("whiteTime");
		if((null != sysConfigs) && (!sysConfigs.isEmpty())){
			// Only the first matching config entry is used.
			defaultWhiteTime = Long.parseLong(sysConfigs.get(0).getSysValue());
		}else{
			defaultWhiteTime = 30;
		}
	}

	public PageSizeConfigService getPageSizeConfigService() {
		return pageSizeConfigService;
	}

	public void setPageSizeConfigService(
			PageSizeConfigService pageSizeConfigService) {
		this.pageSizeConfigService = pageSizeConfigService;
	}
	public long getDefaultWhiteTime() {
		return defaultWhiteTime;
	}

	public void setDefaultWhiteTime(long defaultWhiteTime) {
		this.defaultWhiteTime = defaultWhiteTime;
	}
	
	public IBlackHoleWhiteTimeService getBlackHoleWhiteTimeService() {
		return blackHoleWhiteTimeService;
	}

	public void setBlackHoleWhiteTimeService(
			IBlackHoleWhiteTimeService blackHoleWhiteTimeService) {
		this.blackHoleWhiteTimeService = blackHoleWhiteTimeService;
	}


	public boolean isStart() {
		return start;
	}

	public void setStart(boolean start) {
		this.start = start;
	}
	
	public BlackholeWhiteTimeDataBuffer getBlackholeWhiteTimeDataBuffer() {
		return blackholeWhiteTimeDataBuffer;
	}

	public void setBlackholeWhiteTimeDataBuffer(
			BlackholeWhiteTimeDataBuffer blackholeWhiteTimeDataBuffer) {
		this.blackholeWhiteTimeDataBuffer = blackholeWhiteTimeDataBuffer;
	}
	
	
}
