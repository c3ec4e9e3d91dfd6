/*
 * Turns hourly summed flow events into portal flow events and emits them in four groups.
 * debugEvents passes events only while the portal process is on. handelEvents converts each event
 * to a ProtalFlowEvent built from its average flow and adds an IP location id to single-IP events.
 * It then emits inbound IP, dropped IP, inbound zone and dropped zone events in that order, and
 * passes nothing on.
 */
package com.hs.atic.collector.biz.event.protal;

import com.hs.atic.collector.biz.event.process.EventHandler;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.SumFlowEvent;
import com.hs.atic.collector.entity.protal.ProtalFlowEvent;
import com.hs.atic.collector.util.EventUtil;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.protal.IpLocationTransUtil;

import java.util.ArrayList;
import java.util.List;

public class ProtalSumHourFlowHandler<T extends Event> extends EventHandler<T, T> {
	@Override
	protected List<T> debugEvents(List<T> events) {
		List<T> result = new ArrayList<T>();
		// When the portal process is off, every event is dropped. Otherwise zone IP events are
		// kept, plus inbound zone events that are not max events.
		if(ProtalServiceFactory.getInstance().isStartProtalProcess()) {
		for (T t : events) {
			if (t.isZoneIp()
					|| (t.isZoneEvent() && !t.isIsMaxEvent() && t.isInboundEvent())) {
				result.add(t);
			}
		}
		}
		return result;
	}
	
	@Override
	protected List<T> handelEvents(List<T> events) {
		List<T> ipInEvents = new ArrayList<>();
		List<T> ipDropEvents = new ArrayList<>();
		List<T> zoneInEvents = new ArrayList<>();
		List<T> zoneDropEvents = new ArrayList<>();
		
		for (T t : events) {
			// Every event must be a SumFlowEvent, or this cast throws ClassCastException.
			SumFlowEvent event = (SumFlowEvent)t;
			FlowEvent flowEvent = event.getAverageFlow();
			ProtalFlowEvent protalEvent = new ProtalFlowEvent(event.getIdentifierCopy());
			protalEvent.mergeFlowEvent(flowEvent);
			protalEvent.setHourEvent(true);
			
			if (flowEvent.isZoneIp()) {
				// The zone IP text is converted to its numeric form for the location lookup.
				long ip = IpTransformer.string2LongFormat(event.getZoneIp());
				long locationId = IpLocationTransUtil.getLocationIdByIpAddr(ip,
						2).getLocationId();
				protalEvent.getIdentifier().setIpLocationId(locationId);
				
				if (flowEvent.isIsDropFlow()) {
					protalEvent.setDropFlow(true);
					ipDropEvents.add((T) protalEvent);
				} else {
					ipInEvents.add((T) protalEvent);
				}
			} else {
				if (flowEvent.isIsDropFlow()) {
					protalEvent.setDropFlow(true);
					zoneDropEvents.add((T) protalEvent);
				} else {
					zoneInEvents.add((T) protalEvent);
				}
			}
		}
		
		EventUtil.createEvents(ipInEvents);
		EventUtil.createEvents(ipDropEvents);
		EventUtil.createEvents(zoneInEvents);
		EventUtil.createEvents(zoneDropEvents);
		
		// Events are emitted above, so the result is always empty.
		return new ArrayList<T>();
	}
}
