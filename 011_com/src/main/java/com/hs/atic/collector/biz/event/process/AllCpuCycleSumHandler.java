/*
 * Accumulates events per event type and identifier into CpuCycleEvent groups and, once period has
 * passed since lastTime, averages every group and sends the results to the follow handlers. Each
 * handel call first folds the batch in, then checks the clock. On a merge the groups are cleared,
 * lastTime is realigned and each result gets a log time one period back. No flow counter is
 * touched.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCpuCycleSumHandler<T extends Event> extends EventHandler<T, T> {
	
	protected Map<Type, CpuCycleEvent<T>> ipEventMaps = new HashMap<Type, CpuCycleEvent<T>>();

	private final int period;

	private long lastTime;

	public AllCpuCycleSumHandler(int period) {
		this.period = period;
		refreshLastTime();
	}

	protected void refreshLastTime() {
		// Compared against System.currentTimeMillis in isTimeToMerge, so period acts as
		// milliseconds.
		this.lastTime = EventUtil.getIntegralTime(period);
	}

	protected void sumEvents(List<T> events) {
		for (T t : events) {
			IpType type = new IpType(t.getEventTypeString(), t.getIdentifier(), false);
			if(ipEventMaps.containsKey(type)) {
				ipEventMaps.get(type).addEvent(t);
			} else {
				ipEventMaps.put(type, new CpuCycleEvent<T>(t));
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	protected void refreshLogTime(List<T> eventsAfterMergeByIp) {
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
				List<T> mergedEvents = new ArrayList<T>();
				for (Map.Entry<Type, CpuCycleEvent<T>> entry : ipEventMaps.entrySet()) {
					mergedEvents.addAll(entry.getValue().average());
				}
				// Groups are cleared right after averaging, so each event is counted in one merge
				// only.
				ipEventMaps.clear();
				refreshLastTime();
				refreshLogTime(mergedEvents);
				notifyFollowHandlers(mergedEvents);
			}
		} catch(OutOfMemoryError error) {
			// On OutOfMemoryError the partial groups are dropped without moving lastTime.
			ipEventMaps.clear();
			logger.error("out of memory ,then I clear the  data",error);
		}
	}

	@Override
	protected List<T> handelEvents(List<T> events) {
		sumEvents(events);
		// Output leaves only through notifyFollowHandlers in handel, so the returned list stays
		// empty.
		return new ArrayList<T>();
	}
}
