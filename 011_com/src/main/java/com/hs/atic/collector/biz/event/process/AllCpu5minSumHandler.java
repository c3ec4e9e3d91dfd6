/*
 * Accumulates incoming events across calls, grouped by event type and identifier, and emits one
 * averaged event per group to the follow handlers once period has passed since lastTime. handel
 * drives the flow: handelEvents folds the batch into ipEventMaps through sumEvents, and
 * isTimeToMerge checks the clock. On a merge the groups and the five-minute flow counter are
 * cleared and lastTime is realigned. Every merged event is then stamped with a log time one period
 * back and passed on.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCpu5minSumHandler<T extends Event> extends EventHandler<T, T> {
  
  /**
   * Keyed by an IpType built from the event type string and identifier. Each value collects every
   * event of that key since the last merge.
   */
  protected Map<Type, Cpu5minEvent<T>> ipEventMaps = new HashMap<Type, Cpu5minEvent<T>>();

  private final int period;

  /**
   * Subtracted from System.currentTimeMillis in isTimeToMerge, so period is compared as
   * milliseconds.
   */
  private long lastTime;

  public AllCpu5minSumHandler(int period) {
    this.period = period;
    refreshLastTime();
  }

  protected void refreshLastTime() {
    this.lastTime = EventUtil.getIntegralTime(period);
  }

  protected void sumEvents(List<T> events) {
    for (T t : events) {
      IpType type = new IpType(t.getEventTypeString(), t.getIdentifier(), false);
      if(ipEventMaps.containsKey(type)) {
        ipEventMaps.get(type).addEvent(t);
      } else {
        ipEventMaps.put(type, new Cpu5minEvent<T>(t));
      }
    }
  }
  
  @SuppressWarnings("unchecked")
  protected void refreshLogTime(List<T> eventsAfterMergeByIp) {
    // Every merged event gets EventUtil.getIntegralTime(period) minus one period as its log time,
    // not the moment of the merge.
    long time = EventUtil.getIntegralTime(period);
    time = time - period;
    for (Event event : eventsAfterMergeByIp) {
      event.setLogTime(time);
      
    }
  }

  private boolean isTimeToMerge() {
    return (System.currentTimeMillis() - lastTime) >= period;
  }

  @Override
  public void handel(List<T> events) {
    try {
      handelEvents(events);
      if (isTimeToMerge()) {
      	logger.info("Time to AllCpu5minSum, event size=" + ipEventMaps.size() + "; MBeanResourceFactory.flowMessage5min=" + MBeanResourceFactory.FLOW_MESSAGE_5MIN);
      	List<T> mergedEvents = new ArrayList<T>();
        for (Map.Entry<Type, Cpu5minEvent<T>> entry : ipEventMaps.entrySet()) {
          mergedEvents.addAll(entry.getValue().average());
        }
        // State is reset before notifying, so events arriving in later calls start a new window.
        // refreshLogTime runs before notifyFollowHandlers so followers see the final log times.
        ipEventMaps.clear();
        MBeanResourceFactory.FLOW_MESSAGE_5MIN.clearCounter();
        refreshLastTime();
        refreshLogTime(mergedEvents);
        notifyFollowHandlers(mergedEvents);
      }
    } catch(OutOfMemoryError error) {
      // The partial groups are discarded to free memory. lastTime is left as it was, so the next
      // merge keeps the original schedule.
      ipEventMaps.clear();
      logger.error("out of memory ,then I clear the  data",error);
    }
  }

  @Override
  protected List<T> handelEvents(List<T> events) {
    sumEvents(events);
    for (T t : events) {
    	// Device events are logged in full at debug level, or as a warning with their max and drop
    	// flags when debug is off.
    	if (t.isDeviceEvent()) {
    		if (logger.isDebugEnabled()) {
    			logger.debug("revice a packet to AllCpuMinSumHandler:" + t.toString());
    		} else {
    			logger.warn("5minhandelEvents isDeviceEvent maxType = " + t.isIsMaxEvent() + " dropType = " + t.isIsDropFlow() + t.toString());
    		}
    	}
    }
    // Returns an empty list. handel ignores it, and results leave only through
    // notifyFollowHandlers.
    return new ArrayList<T>();
  }
}
