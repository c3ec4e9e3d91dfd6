/*
 * Groups flow events per device and per event key into Cpu70secEvent buckets, and flushes each
 * device on its own cycle rather than a shared clock. The cycle is learned by finding two samples
 * of the same stream from one device more than five seconds apart, and it is cached in
 * deviceIntevalTimeMap. Until a cycle is known, maxInternalTime seconds is used. handelEvents
 * first flushes devices whose cycle has elapsed, then adds the batch through sumEvents, which can
 * also flush a device when learning completes. Learned cycles outside the tolerance raise and
 * clear cycle alarms.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.alarm.CycleAlarmEntity;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AllCpuMinSumHandler<T extends Event> extends EventHandler<T, T> {
	
	private int configCycleTime = 0;//配置的日志上报周期
	private long nfaCycleTime = 70;//NFA的日志上报周期
	/**
	 * Set in the constructor to configCycleTime plus and minus tolerateTimeLength. A learned cycle
	 * must lie strictly between these two bounds to be stored.
	 */
	private int maxInternalTime = 0;
	private int minInternalTime = 0;
	/**
	 * Minimum gap in seconds between two matching samples before a measurement counts as learned.
	 */
	private int internalTimeLength = 5;
	private int tolerateTimeLength = 0; //容忍度
  /**
   * Device IP, then event key, mapping to the bucket that accumulates that key's events until the
   * device is flushed.
   */
  private Map<String, Map<Type, Cpu70secEvent<T>>> devEventMaps = new HashMap<String, Map<Type, Cpu70secEvent<T>>>();
  /**
   * Per-device count of learned cycles outside tolerance. While an entry exists, the device is
   * measured again on later events.
   */
  private Map<String, Integer> deviceCycleWarnMap = new HashMap<>();
  private Map<String, Long> deviceLastCycTimeMap = new HashMap<>();//设备最近一次统计的时间
  private Map<String, Long> deviceIntevalTimeMap = new HashMap<>();//设备发送日志的固定频率
  private Map<String, List<FlowEventTime>> learnLogIntevalMap = new HashMap<>();//learnLogIntervalTime方法学习配置周期的缓存map
  

  public AllCpuMinSumHandler() {
    super.setLogger(LogManager.getInstance().getFlowLog());
    // Values outside 0 to 64 fall back to 64. A non-numeric property makes Integer.parseInt throw,
    // so construction fails.
    int intervalTime = Integer.parseInt(EventUtil.getEventConfigProperty("deviceLogReportCycle"));
    if (intervalTime < 0 || intervalTime > 64) {
    	configCycleTime = 64;
    	logger.error("AllCpuMinSumHandler conf configCycleTime = " + configCycleTime + ", internal = "  + intervalTime);
    } else {
    	configCycleTime = intervalTime;
    }
    
    // Example: a configured 30 gets tolerance 4, giving min 26 and max 34. A configured 64 gets
    // tolerance 6, giving min 58 and max 70.
    if (configCycleTime >= 64) {
    	this.tolerateTimeLength = 6;
    } else if (configCycleTime >= 32) {
    	this.tolerateTimeLength = 5;
    } else {
    	this.tolerateTimeLength = 4;
    }
    
    maxInternalTime = configCycleTime + tolerateTimeLength;
    minInternalTime = configCycleTime - tolerateTimeLength;
    logger.debug("AllCpuMinSumHandler conf configCycleTime = " + configCycleTime + "AND maxInternalTime = " + maxInternalTime);
  }
  
  /**
   * Replaces line breaks so one event cannot spread over several log lines. A null message yields
   * an empty string.
   */
  private String getcleanedMessage(String message) {
  	if (message == null) {
  		return "";
  	}
  	message = message.replace('\n', '_').replace('\r', '_');
  	return message;
  }

	@Override
	protected List<T> handelEvents(List<T> events) {
		if (!events.isEmpty()) {
			logger.info("AllCpuMinSumHandler handelEvents, events.size=" + events.size());
			//打印日志
			for (T t : events) {
				if (logger.isDebugEnabled()) {
					logger.debug("revice a packet to AllCpuMinSumHandler:" + getcleanedMessage(t.toString()));
				} else {
					if (t.isDeviceEvent()) {
						logger.warn("70shandelEvents isDeviceEvent maxType = " + t.isIsMaxEvent() + " dropType = " + t.isIsDropFlow() + t.toString());
					}
				}
			}
		}
		
	  //先检查统计时间已到的设备，到达时间阈值就执行统计
		List<T> result = new ArrayList<T>();
		// The sweep runs before the batch is added, so a device that is due now is flushed first
		// and this call's events open its next window. Only devices with a start time are swept.
		if (!this.deviceLastCycTimeMap.isEmpty()) {
			Iterator<Map.Entry<String, Long>> it = this.deviceLastCycTimeMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, Long> entry = it.next();
				String devIp = entry.getKey();
				Long lastCycTime = entry.getValue();
				if (this.isTimeToSumOnCyc(devIp, lastCycTime)) {
					//1. 先更新deviceLastCycTimeMap中的最近一次统计时间time
					refreshLastCycTime(devIp, entry);
					logger.debug("time to minSum of device=" + devIp + ", and last sum time=" + entry.getValue());
					//2. 然后执行统计工作
					result.addAll(this.sumOneDevEvents(devIp));
				}
			}
		}

		//然后汇总事件到devEventMaps，学习完成的设备更新最近一次统计时间并执行统计
		result.addAll(this.sumEvents(events));
	  return result;
	}

	/**
	 * Called only from the sweep in handelEvents. The step is taken from the previous due time,
	 * not from the current clock, so a late sweep keeps the device on its original grid.
	 */
	private void refreshLastCycTime(String devIp, Map.Entry<String, Long> lastCycTimeEntry) {
			// Advances by the device interval, or maxInternalTime seconds without one, e.g. 34 adds
			// 34000 ms. setValue on the iterator's entry is not a structural change, so the iteration
			// stays valid.
			Long intervalTime = this.deviceIntevalTimeMap.get(devIp);
			Long lastCycTime = lastCycTimeEntry.getValue() + (null != intervalTime ? intervalTime : Long.valueOf(this.maxInternalTime)) * 1000;
			lastCycTimeEntry.setValue(lastCycTime);
  }

	private Collection<? extends T> sumEvents(List<T> events) {
		List<T> result = new ArrayList<T>();
		//学习完成的设备，直接统计并将结果返回result
		for (T t : events) {
			IpType type = new IpType(t.getEventTypeString(), t.getIdentifier(), false);
			String deviceIp = t.getDeviceIp();
			// The start time is recorded before learning, so NFA and zoned devices are already on
			// a cycle when their first event arrives.
			this.initDevLastCycTime(t);
			// When learning finishes on this event, the device's earlier buckets are flushed
			// before the event is grouped, so this event opens the next window.
			if (this.learnLogIntervalTime(deviceIp, t)) {//学习设备上报日志的频率，并缓存这个频率
				this.refreshDevLastCycTime(deviceIp);//不管学习到日志上报频率在合理区间还是异常区间该设备均按周期进行统计
				result.addAll(this.sumOneDevEvents(deviceIp));//学习完成的设备执行清零统计
			}
			
			Map<Type, Cpu70secEvent<T>> ipEventMap = devEventMaps.get(deviceIp);
			//将事件按设备及ip/vpn进行分组 
			if(null == ipEventMap) {
				// A device with no map yet gets a new one holding this event as its first bucket.
				ipEventMap = new HashMap<Type, Cpu70secEvent<T>>();
				ipEventMap.put(type, new Cpu70secEvent<T>(t));
				devEventMaps.put(deviceIp, ipEventMap);
			} else if(ipEventMap.containsKey(type)) {
				ipEventMap.get(type).addEvent(t);
			} else {
				ipEventMap.put(type, new Cpu70secEvent<T>(t));
			}
		}
		
		return result;
	}

	/**
	 * A device with no start time starts now. Otherwise the start moves forward one interval in
	 * milliseconds, using maxInternalTime when no interval is cached. Example: a start of 100000
	 * with interval 30 becomes 130000.
	 */
	private void refreshDevLastCycTime(String devIp) {
		Long lastCycTime = this.deviceLastCycTimeMap.get(devIp);
		Long intervalTime = this.deviceIntevalTimeMap.get(devIp);
		if (null == intervalTime) {
			intervalTime = Long.valueOf(this.maxInternalTime);
		}

		if (null != lastCycTime) {
			this.deviceLastCycTimeMap.put(devIp, lastCycTime + intervalTime * 1000);
		} else {
			this.deviceLastCycTimeMap.put(devIp, System.currentTimeMillis());
		}
  }

	/**
	 * Returns true only on the call that completes a measurement. The caller then reschedules and
	 * flushes the device.
	 */
	private boolean learnLogIntervalTime(String deviceIp, T t) {
		
		//1. 只处理探针事件，排除丢弃流和转发流
		if (!t.isDeviceEvent() || t.isIsDropFlow() || t.isIsForwardFlow()) {
			return false;
		}
		
		//2. 学习缓存中的日志上报频率，如果该频率还未缓存则需要学习识别，学习完成后放入缓存deviceIntevalTimeMap中，下次直接读取该频率，这样某些学习失败的设备会重新学习一下频率
		Long intervalTime = this.deviceIntevalTimeMap.get(deviceIp);
		// A device with a pending warning count is measured again even though an interval is
		// cached, so the stored value can change until the warnings clear.
		boolean cacleWarn = null != this.deviceCycleWarnMap.get(deviceIp);
		if (null != intervalTime && !cacleWarn) {
			return false;
		}
		
		// 获取的eventTime含有第一个报文时间,期望存入多个，多个的时候对比时间，直到满足特定时间后再删除队列,最多存储10条信息
		FlowEventTime eventTime = new FlowEventTime(t);
		List<FlowEventTime> eventTimeList = this.learnLogIntevalMap.get(deviceIp);
		if (null == eventTimeList) {
			eventTimeList = new ArrayList<FlowEventTime>();
			eventTimeList.add(eventTime);
			this.learnLogIntevalMap.put(deviceIp, eventTimeList);
			logger.debug("add eventTime to eventTimeList, t.getDeviceTypeName()=" + t.getDeviceTypeName() + ",eventTime=" + eventTime.toString() + ",eventTime.getFirstLogTime()=" 
					+ (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(eventTime.getFirstLogTime())));
		} else {
			// A stored sample matches when FlowEventTime.equals finds the same event class,
			// identifier type, direction, device IP and device type.
			for (FlowEventTime temp : eventTimeList) {
				if (eventTime.equals(temp)) {
					// Log times are divided by 1000, so they are treated as milliseconds and the
					// gap is in whole seconds.
					long measuredIntervalTime = (eventTime.getFirstLogTime() - temp.getFirstLogTime()) / 1000;
					// Example: samples at 1000000 and 1031000 ms give 31 seconds, which is above
					// 5, so learning ends. A 4-second gap keeps looking.
					if (measuredIntervalTime > internalTimeLength) {
						//该日志频率学习完成
						this.learnLogIntevalMap.remove(deviceIp);
						logger.debug("new log eventTime= " + eventTime.toString() + ",eventTime.getFirstLogTime()=" + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(eventTime.getFirstLogTime()))
								+ ";old log temp=" + temp.toString() + ",temp.getFirstLogTime()=" + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(temp.getFirstLogTime())));
						if(!"NFA".equals(t.getDeviceTypeName())){
							this.cycleWarnProcess(deviceIp, (int)measuredIntervalTime);
						}
						
						temp.setFirstLogTime(eventTime.getFirstLogTime());
						// Both bounds are exclusive. Example with config 30: a measured 31 is
						// stored, while 34 or 40 stores the configured 30 instead.
						if (measuredIntervalTime > this.minInternalTime && measuredIntervalTime < this.maxInternalTime) {
							this.deviceIntevalTimeMap.put(deviceIp, measuredIntervalTime);
							logger.error("learn success: intervalTime of deviceIp " + deviceIp + " is " + measuredIntervalTime );
						} else {
							this.deviceIntevalTimeMap.put(deviceIp, Long.valueOf(this.configCycleTime));
							logger.error("learn failed: intervalTime of deviceIp " + deviceIp + " is " + this.configCycleTime + " intervalTime " + measuredIntervalTime);
						}
						return true;
					}
				}
			}
			//如果缓存中小于10个，则添加
			if (eventTimeList.size() < 10) {
				logger.error("add eventTime to eventTimeList, t.getDeviceTypeName()=" + t.getDeviceTypeName() + ",eventTime=" + eventTime.toString() + ",eventTime.getFirstLogTime()=" 
						+ (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(eventTime.getFirstLogTime())));
				eventTimeList.add(eventTime);
			}
		}
	  return false;
  }

	/**
	 * 初始化设备最近一次统计时间时间：各设备第一次日志到达时的时间
	 * @param t
	 */
	private void initDevLastCycTime(T t) {
		String deviceIp = t.getDeviceIp();
		String zoneIp = t.getZoneIp();
		Long lastCycTime = this.deviceLastCycTimeMap.get(deviceIp);
		// NFA devices get a fixed 70-second interval, set once if none is cached. Because no
		// warning count is ever recorded for them, learning returns early.
		if ("NFA".equals(t.getDeviceTypeName()) && null == this.deviceIntevalTimeMap.get(deviceIp)) {
			this.deviceIntevalTimeMap.put(deviceIp, Long.valueOf(this.nfaCycleTime));
		}
		
		// Devices that are not NFA and have no zone IP get a start time only when learning
		// completes, through refreshDevLastCycTime.
		if (null == lastCycTime && ("NFA".equals(t.getDeviceTypeName()) || (null != zoneIp && !zoneIp.isEmpty()))) {
			//NFA设备或带zoneIp的设备首次到达时记录统计起始时间
			this.deviceLastCycTimeMap.put(deviceIp, System.currentTimeMillis());
			logger.debug("initDevLastCycTime of deviceIp=" + deviceIp + ", time=" + System.currentTimeMillis());
		}
	}

	/**
	 * An absent or empty device yields an empty list and leaves the counter untouched. Otherwise
	 * every bucket is summed, the device's buckets are dropped and its 70-second flow counter is
	 * reset.
	 */
	private Collection<? extends T> sumOneDevEvents(String devIp) {
		List<T> result = new ArrayList<T>();
		Map<Type, Cpu70secEvent<T>> ipEventMaps = this.devEventMaps.get(devIp);
		if (null != ipEventMaps && !ipEventMaps.isEmpty()) {
			logger.info("sumOneDevEvents of devIp=" + devIp + ", packtes size=" + ipEventMaps.size());
			//结果中增加该设备的计算日志结果
			for (Map.Entry<Type, Cpu70secEvent<T>> entry : ipEventMaps.entrySet()) {
				result.addAll(entry.getValue().sumEvents());
			}
			
			//清空devEventMaps中的该设备数据
			this.devEventMaps.remove(devIp);
			
			//统计导出的流量数量置空devIp的统计，重新监听数量
			MBeanResourceFactory.FLOW_MESSAGE_70SEC.clearCounter(devIp);
			
			for(T resTemp : result) {
				logger.debug("min sum flow result of devIp=" + getcleanedMessage(devIp) + "; resTemp=" + getcleanedMessage(resTemp.toString()));
			}
		}
		return result;
	}

	/**
	 * A cycle counts as abnormal when it falls outside min to max inclusive, and as recovered only
	 * when strictly inside, so a value exactly on a bound changes nothing. Example with bounds 26
	 * and 34: five readings of 40 raise the count to 5 and send an alarm on the fifth, and a later
	 * 30 sends a clear and removes the count. Counts of 1 to 4 are removed without a clear.
	 */
	private void cycleWarnProcess(String devIp, int learnCycle) {
		Integer configCycle = this.configCycleTime;
		Integer cycleWarn = this.deviceCycleWarnMap.get(devIp);
		if (null == cycleWarn) {
			cycleWarn = 0;
		}
		
		//先检查频率，如果频率不在阈值内，则设备次数自增
		if (learnCycle < this.minInternalTime || learnCycle > this.maxInternalTime) {
			cycleWarn++;
			if (cycleWarn % 5 == 0) {
				this.sendCycleAlarm(learnCycle, configCycle, devIp, true);
			}
			this.deviceCycleWarnMap.put(devIp, cycleWarn);
		}
		
		//如果该设备一直在异常，则每5次发送一次告警
		if (cycleWarn > 0) {
			//如果频率恢复到正常则告警并清零
			if (learnCycle > this.minInternalTime && learnCycle < this.maxInternalTime) {
				//如果曾经有告警未关闭，则关闭
				if (cycleWarn >= 5) {
					this.sendCycleAlarm(learnCycle, configCycle, devIp, false);
				}
				//设备告警次数置零
				this.deviceCycleWarnMap.remove(devIp);
			}
		}
  }
	
	
	/**
	 * Elapsed time is truncated to whole seconds before comparing. Example: with a 34-second
	 * threshold, 33999 ms gives 33 and is not due, while 34000 ms is due.
	 */
	private boolean isTimeToSumOnCyc(String devIp, Long lastCycTime) {
		long curTime = System.currentTimeMillis();
		Long intervalTime = this.deviceIntevalTimeMap.get(devIp);
		if (null == intervalTime) {
			if ((curTime - lastCycTime) / 1000 >= this.maxInternalTime) {
				return true;
			} 
		} else {
			return (curTime - lastCycTime) / 1000 >= intervalTime;
		}
		return false;
	}
	
  /**
   * Returns the live map, so callers see and can change the cached intervals.
   */
  public Map<String, Long> getDeviceIntevalTimeMap() {
		return deviceIntevalTimeMap;
	}
  
  /**
   * Only the four state maps take part. The configuration fields and the warning counts are left
   * out.
   */
  @Override
	public int hashCode() {
		  final int prime = 31;
		  int result = 1;
		  result = prime * result + ((devEventMaps == null) ? 0 : devEventMaps.hashCode());
		  result = prime * result + ((deviceIntevalTimeMap == null) ? 0 : deviceIntevalTimeMap.hashCode());
		  result = prime * result + ((deviceLastCycTimeMap == null) ? 0 : deviceLastCycTimeMap.hashCode());
		  result = prime * result + ((learnLogIntevalMap == null) ? 0 : learnLogIntevalMap.hashCode());
		  return result;
  }

	@SuppressWarnings({ "rawtypes", "unchecked" })
  @Override
  public boolean equals(Object obj) {
	  // Compares the same four maps as hashCode, using map equality.
	  if (this == obj) {
		  return true;
	  }
	  if (obj == null) {
		  return false;
	  }
	  if (getClass() != obj.getClass()) {
		  return false;
	  }
	  AllCpuMinSumHandler other = (AllCpuMinSumHandler) obj;
	  if (devEventMaps == null) {
		  if (other.devEventMaps != null) {
			  return false;
		  }
	  } else if (!devEventMaps.equals(other.devEventMaps)) {
		  return false;
	  }
	  if (deviceIntevalTimeMap == null) {
		  if (other.deviceIntevalTimeMap != null) {
			  return false;
		  }
	  } else if (!deviceIntevalTimeMap.equals(other.deviceIntevalTimeMap)) {
		  return false;
	  }
	  if (deviceLastCycTimeMap == null) {
		  if (other.deviceLastCycTimeMap != null) {
			  return false;
		  }
	  } else if (!deviceLastCycTimeMap.equals(other.deviceLastCycTimeMap)) {
		  return false;
	  }
	  if (learnLogIntevalMap == null) {
		  if (other.learnLogIntevalMap != null) {
			  return false;
		  }
	  } else if (!learnLogIntevalMap.equals(other.learnLogIntevalMap)) {
		  return false;
	  }
	  return true;
  }

	/**
   *
   * FlowEventTime: 探针导出的周期，
   *   需要学习并存放的日志内容
   *
   */
  private class FlowEventTime extends Event {
  	private String clazzName;
	  /**
	   * Log time of this sample when it was stored. The gap to a newer matching sample is the
	   * measured cycle.
	   */
	  private long firstLogTime;
	  
	  public FlowEventTime(Event event) {
		  super(event.getIdentifier());
		  this.clazzName = event.getEventTypeString();
		  this.firstLogTime = event.getLogTime();
	  }
	  
	  public long getFirstLogTime() {
		  return firstLogTime;
	  }
	  
	  public void setFirstLogTime(long firstLogTime) {
		  this.firstLogTime = firstLogTime;
	  }

		/**
		 * The Event merge hooks are empty because a sample is only compared, never aggregated.
		 */
		@Override
		public void average(int number) {
		}

		@Override
		public void merge(List<? extends Event> events) {
		}

		@Override
		public int hashCode() {
			  final int prime = 31;
			  int result = 1;
			  result = prime * result + ((clazzName == null) ? 0 : clazzName.hashCode());
			  result = prime * result + getCpu();
			  result = prime * result + ((getDeviceIp() == null) ? 0 : getDeviceIp().hashCode());
			  result = prime * result + getDeviceType();
			  result = prime * result + getSlotId();
			  result = prime * result + getVpnIndex();
			  return result;
		}

		@Override
		public boolean equals(Object obj) {
			  // Samples match on class name, identifier type, direction, device IP and device
			  // type, and only when this sample reports itself as a device event.
			  if (this == obj) {
				  return true;
			  }
			  if (obj == null) {
				  return false;
			  }
			  if (getClass() != obj.getClass()) {
				  return false;
			  }
			  @SuppressWarnings("unchecked")
			  FlowEventTime other = (FlowEventTime) obj;
			  if (clazzName == null) {
				  if (other.clazzName != null) {
					  return false;
				  }
			  } else if (!clazzName.equals(other.clazzName)) {
				  return false;
			  }
			  if (other.getIdentifier().getType() == this.getIdentifier().getType()
						&& other.getDirection() == this.getDirection()&& this.isDeviceEvent()) {
				  if (other.getDeviceIp().equals(this.getDeviceIp())
						&& other.getDeviceType() == this.getDeviceType()) {
						return true;
				  }
				}
			  return false;
		}
		
		@Override
		public String toString() {
			// Includes the current clock, so log lines show how old the first sample is.
			long nowTime = System.currentTimeMillis();
			return "FlowEventTime [clazzName=" + clazzName + ", deviceIp=" + getDeviceIp() + ", direction=" + getDirection() + ", deviceType=" + getDeviceType() + ", firstLogTime="
					+ firstLogTime + ", nowTime=" + nowTime + "]";
		}
  }
	
	//发送周期告警
	private void sendCycleAlarm(int learnCycle, int configCycle, String deviceIp, boolean cycleWarn) {
		// cycleWarn true raises the alarm and false clears it. Both carry the learned and
		// configured cycles as strings with severity 3 and are handed to the AlarmThread
		// singleton.
		CycleAlarmEntity cycleEntity = new CycleAlarmEntity();
		cycleEntity.setAlarm(cycleWarn);
		cycleEntity.setLearnCycle(String.valueOf(learnCycle));
		cycleEntity.setConfigCycle(String.valueOf(configCycle));
		cycleEntity.setSeverity(3);
		cycleEntity.setDeviceIp(deviceIp);
		AlarmThread.getInstance().addCycleAlarm(cycleEntity);
	}

}
