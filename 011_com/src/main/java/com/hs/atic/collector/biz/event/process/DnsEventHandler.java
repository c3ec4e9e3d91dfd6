/*
 * Accumulates DNS-related events per BizType key and, once per period, sends one merged event per
 * key to the follow handlers. On each batch it first runs the 80-second cycle step on every
 * SumCycEvent when that step is due. It then merges if a full period has passed since lastTime.
 * Only after that does it fold the new batch into ipEventMaps, so a batch counts toward the next
 * merge. Merged source-topn events with topn type 100 go to a lazily started
 * SrcTopnWirteFileThread instead of the follower list. Keys whose SumCycEvent reports isCanDestroy
 * are dropped, and the MBean 5-minute counter is kept in step with keys added and removed.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.SrcTopnEvent;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DnsEventHandler extends EventHandler<Event, Event> implements Processor<Event> {
    protected static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    /**
     * Cycle length in seconds, compared against lastCycTime, which is also kept in whole seconds.
     */
    private static final long CYC = 80;
    private Map<Type, SumCycEvent<Event>> ipEventMaps = new HashMap<Type, SumCycEvent<Event>>();
    private SrcTopnWirteFileThread srcTopnWirteFileThread = null;
    /**
     * Start of the current merge period. isTimeToMerge subtracts it from
     * System.currentTimeMillis() and compares the result with period, so both are read on that
     * millisecond scale.
     */
    private long lastTime;
    private final int period;
    private long lastCycTime;

    public DnsEventHandler(int peroid) {
	this.period = peroid;
	refreshLastTime();
	lastCycTime = System.currentTimeMillis() / 1000;
    }

    protected boolean isTimeToSumOnCyc() {
	return (System.currentTimeMillis() / 1000 - lastCycTime >= CYC);
    }

    protected void sumOnOneCyc() {
	for (Map.Entry<Type, SumCycEvent<Event>> entry : ipEventMaps.entrySet()) {
	    SumCycEvent<Event> sumEvents = entry.getValue();
	    sumEvents.sumOnOneCyc();
	}
    }

    @Override
    protected List<Event> handelEvents(List<Event> events) {

	try {
	    if (isTimeToSumOnCyc()) {
		lastCycTime = System.currentTimeMillis() / 1000;
		sumOnOneCyc();
	    }
	    if (isTimeToMerge()) {

		List<Event> list = new ArrayList<Event>();
		List<SrcTopnEvent> srcTopnList = new ArrayList<SrcTopnEvent>();

		Event t;
		Map<Type, Event> remove = new HashMap<Type, Event>();

		boolean isSaveDb = true;
		for (Map.Entry<Type, SumCycEvent<Event>> entry : ipEventMaps.entrySet()) {
		    // Reset for every key so that one diverted source-topn event does not keep later
		    // events out of the list.
		    isSaveDb = true;
		    t = entry.getValue().getInEvent();
		    if ((null != t) && (t.isValid())) {
			if (!(t.isZoneEvent())) {
			    t.getIdentifier().setZoneIpType();
			}
			if (t instanceof SrcTopnEvent) {
			    SrcTopnEvent srcTopn = (SrcTopnEvent) t;
			    if (100 == srcTopn.getTopnType()) {// 内容源infoip ,不需要存储,单独处理
				isSaveDb = false;
				srcTopnList.add(srcTopn);
			    }
			}
			if (isSaveDb) {
			    list.add(t);
			}
		    }
		    entry.getValue().reset();
		    if (entry.getValue().isCanDestroy()) {
			// Removal waits for a second loop because calling ipEventMaps.remove while iterating
			// its entrySet would make the iterator throw ConcurrentModificationException.
			remove.put(entry.getKey(), t);

		    }

		}
		for (Map.Entry<Type, Event> entry : remove.entrySet()) {
		    ipEventMaps.remove(entry.getKey());
		    MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW.sub5minEvent(entry.getValue());
		}
		if (!(srcTopnList.isEmpty())) {
		    checkAndStartThread();
		    refreshSrcTopnLogTime(srcTopnList);
		    srcTopnWirteFileThread.addSrcTopnEvent(srcTopnList);

		}
		refreshLastTime();
		// Stamps each event one period before EventUtil.getIntegralTime(period). For example, a
		// value of 600000 with a period of 300000 gives a log time of 300000.
		refreshLogTime(list);
		EventUtil.createEvents(list);
		notifyFollowHandlers(list);

	    }
	    // New events are added after any merge, so they never appear in this call's output. The
	    // merged output leaves through notifyFollowHandlers above, and the list returned below is
	    // always empty.
	    processEventsForCpu(events);
	} catch (OutOfMemoryError e) {
	    LOGGER.error("out of memory ,then I clear the  data", e);
	    return (new ArrayList<Event>());
	}
	return (new ArrayList<Event>());
    }

    private void checkAndStartThread() {
	if (null == srcTopnWirteFileThread) {
	    srcTopnWirteFileThread = new SrcTopnWirteFileThread();
	    srcTopnWirteFileThread.setTimePeriod(this.period);
	    srcTopnWirteFileThread.start();
	}
    }

    private void processEventsForCpu(List<Event> events) {
	for (Event event : events) {
	    Type type = new BizType(event);
	    if (ipEventMaps.containsKey(type)) {
		ipEventMaps.get(type).addEvent(event);
	    } else {
		// The first event for a key creates its accumulator and adds once to the MBean flow
		// counter. sub5minEvent reverses this when the key is removed.
		ipEventMaps.put(type, new SumCycEvent<Event>(event));
		MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW.add5minEvent(event);
	    }
	}
    }

    private void refreshLogTime(List<Event> events) {
	long time = EventUtil.getIntegralTime(period);
	time -= period;
	for (Event event : events) {
	    event.setLogTime(time);
	}
    }

    private void refreshSrcTopnLogTime(List<SrcTopnEvent> srcTopnList) {
	long time = EventUtil.getIntegralTime(period);
	time -= period;
	for (Event event : srcTopnList) {
	    event.setLogTime(time);
	}
    }

    @Override
    public void processMetaData(List<Event> datas) {
	// Calls handelEvents directly, so the base class's device logging and timing in handel are
	// skipped.
	handelEvents(datas);
    }

    private boolean isTimeToMerge() {
	return System.currentTimeMillis() - lastTime >= period;
    }

    protected void refreshLastTime() {
	this.lastTime = EventUtil.getIntegralTime(period);
    }

}
