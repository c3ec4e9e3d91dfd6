/*
 * Batches divert state changes and hands them to IpStateDataBuffer from a background thread that
 * wakes every 100 ms. addIpStateData sorts each incoming item. Alarms go to startDataList, and
 * recoveries go to stopDataList stamped with their arrival time. Policy 9 alarms are also recorded
 * in forceStopDataList. Each pass first reloads the recovery delay and expires force-stop entries,
 * then flushes every pending alarm plus each recovery older than that delay. All three collections
 * are guarded by the instance lock, which the synchronized methods and the block in addIpStateData
 * share.
 */
package com.hs.atic.bis.scheduler;

import com.hs.atic.rmi.IpStateData;
import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.atic.util.IpStateDataBuffer;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.parents.servcice.ILogHoldTimeService;
import com.huawei.atic.policy.third.service.IDelDivertScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 *  引流 信息采集
 * </p>
 *
 */
public class DelDivertScheduler extends Thread implements IDelDivertScheduler{
	protected static final String SERVICE_NAME = "IpStateService";

	protected static final long SLEEP_TIME = 100;
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

	//告警信息集合
	private List<IpStateData> startDataList = new ArrayList<IpStateData>();
	//恢复告警信息集合，时间为map：key主键,value时间
	private Map<IpStateData,Long> stopDataList = new HashMap<IpStateData,Long>();
	//强制恢复引流进入引流结束集合，时间为map：key主键,value时间
	private Map<IpStateData,Long> forceStopDataList = new HashMap<IpStateData,Long>();
	//配置表接口
	private ILogHoldTimeService logHoldTimeService;
	//5分钟(单位：毫秒)
	private static final int DELAY_TIME = 1000*60*5;
	//恢复引流延时时间
	private int stopDivertDelayTime = DELAY_TIME;
	//强制恢复延时时间
	private int forceStopDelayTime = DELAY_TIME;
	//10秒(单位：毫秒)
	private static final long REFRESHINTERVAL4STOPDIVERT_DELAYTIME = 1000*10;
	//取恢复引流延时的初始化时间
	private long initTimeOfstopDivertDelayTime;

	/**
	 * Loops with no exit condition: a failure in either step, or an interrupt during the pause, is
	 * logged and the next pass runs.
	 */
	public void run(){
		while (true) {
			try {
				//刷新恢复延时
				refreshStopDivertDelayTime();
				checkLocalDataToBuffer();
			} catch (Exception e) {
				logger.error("notify ip fail", e);
			}
			try {
				Thread.sleep(SLEEP_TIME);
			} catch (InterruptedException e) {
				logger.error("when sleep ,error happend",e);
			}
		}
	}

	/**
	 * check local data to buffer
	 */
	private synchronized void checkLocalDataToBuffer() {
		// Pending alarms go out on every pass, but a recovery goes out only once it has waited
		// longer than stopDivertDelayTime. For example, with the 300000 ms default, one stamped at
		// t=0 is first sent at t=300001.
		List<IpStateData> result = new ArrayList<IpStateData>();
		result.addAll(startDataList);
		long currentTime = System.currentTimeMillis();
		for(Map.Entry<IpStateData, Long> each : stopDataList.entrySet()){
			if(currentTime-each.getValue()>stopDivertDelayTime){
				result.add(each.getKey());
			}
		}
		if(!result.isEmpty()){
			logger.info("Divert policy. Data size = " + result.size() + ", content = " + result);
			IpStateDataBuffer.getInstance().addIpStateData(result);
			// After the hand-off, what remains in result is the expired recoveries, which are
			// dropped from stopDataList; recoveries still waiting stay for a later pass.
			result.removeAll(startDataList);
			startDataList.clear();
			for(IpStateData data:result){
				stopDataList.remove(data);
			}
		}
	}

	/**
	 * <p>	更新恢复和强制恢复延时时间</p>
	 */
	private synchronized void refreshStopDivertDelayTime(){
		try {
			//取恢复引流延时时间
			if (System.currentTimeMillis() - initTimeOfstopDivertDelayTime > REFRESHINTERVAL4STOPDIVERT_DELAYTIME) {
				initTimeOfstopDivertDelayTime = System.currentTimeMillis();
				stopDivertDelayTime = ((LogHoldTimeForm) logHoldTimeService.findLogHoldTime().get(0)).getDivertDelayTime() * 1000;
			}
			//处理强制恢复延时到期的数据
			Iterator<Map.Entry<IpStateData, Long>> iterator = forceStopDataList.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<IpStateData, Long> data = iterator.next();
				// Age is taken from the last reload time, not the current time, so force-stop
				// expiry is checked only as finely as the ten-second reload interval.
				if(initTimeOfstopDivertDelayTime - forceStopDataList.get(data.getKey()) > forceStopDelayTime) {
					//延时到期后仍在告警的数据重新加入告警集合
					if(data.getKey().isAlarm() && data.getKey().getPolicy()!=9){
						startDataList.add(data.getKey());
						stopDataList.remove(data.getKey());
					}
					iterator.remove();
				}
			}
		} catch (Exception e) {
			logger.error("get devert delay time error", e);
		}
	}

	public void addIpStateData(List<IpStateData> dataList) {
		synchronized (this) {
			for(IpStateData data :dataList){
				long currentTime = System.currentTimeMillis();
				if(data.isAlarm()){  //告警：加入告警集合同时，从恢复集合中移除告警添加的成员
					// While an item is in forceStopDataList its alarms are not queued; they return
					// to startDataList only through refreshStopDivertDelayTime once the force-stop
					// delay has passed.
					if(!forceStopDataList.containsKey(data)){
						startDataList.add(data);
						stopDataList.remove(data);
					}else{
						logger.info("false");
					}
					if(data.getPolicy()==9){
						forceStopDataList.put(data, currentTime);
					}
				}else{  //恢复：加入恢复总集合 同时， 从告警单集合中移除
					// A repeated recovery re-stamps the time, which restarts its delay.
					stopDataList.put(data, currentTime);
					startDataList.remove(data);
				}
				// Removing and re-putting keeps the original time but stores the newest instance
				// as the key, since HashMap.put on an existing key keeps the old key object.
				// refreshStopDivertDelayTime reads isAlarm and getPolicy from that key.
				if(forceStopDataList.containsKey(data)){
					long forceStopTime = forceStopDataList.get(data);
					forceStopDataList.remove(data);
					forceStopDataList.put(data, forceStopTime);
				}
			}
		}
	}

	public ILogHoldTimeService getLogHoldTimeService() {
		return logHoldTimeService;
	}

	public void setLogHoldTimeService(ILogHoldTimeService logHoldTimeService) {
		this.logHoldTimeService = logHoldTimeService;
	}
}
