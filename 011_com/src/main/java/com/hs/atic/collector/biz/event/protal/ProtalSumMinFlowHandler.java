/*
 * Selects summed per-minute flow events for the portal path and converts their inbound and drop
 * flows into ProtalFlowEvent records. debugEvents keeps zone-IP or zone events that are inbound
 * and are neither max nor forward events. handelEvents turns each event's in flow and drop flow
 * into a new record and sorts the records into four lists by flow kind and by IP versus zone. It
 * hands each list to EventUtil.createEvents and returns an empty list.
 */
package com.hs.atic.collector.biz.event.protal;

import com.hs.atic.collector.biz.event.process.EventHandler;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.SumMinFlowEvent;
import com.hs.atic.collector.entity.protal.ProtalFlowEvent;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.List;

public class ProtalSumMinFlowHandler<T extends Event> extends EventHandler<T,T>{
	
	@Override
    protected List<T> debugEvents(List<T> events) {
        
    	List<T> result = new ArrayList<>();
    	
    	// When portal processing is off, no event is selected and the empty list is returned.
    	if(!ProtalServiceFactory.getInstance().isStartProtalProcess())
    	    return result;
    	
    	for(T t: events){
    		if(t.isZoneIp() || t.isZoneEvent()){
    			if(t.isIsMaxEvent())
    				continue;
    			
    			if(t.isIsForwardFlow())
    				continue;
    			
    			if(t.isInboundEvent())
    				result.add(t);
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
		
		for(T t : events){
			// The cast requires every incoming event to be a SumMinFlowEvent; any other type
			// throws ClassCastException.
			SumMinFlowEvent event = (SumMinFlowEvent)t;
			
			FlowEvent inFlowEvent = event.getInFlowEvent();
			if(inFlowEvent != null){
				ProtalFlowEvent protalInEvent = new ProtalFlowEvent(event.getIdentifierCopy());
				protalInEvent.mergeFlowEvent(inFlowEvent);
				protalInEvent.setDnsUdpFlow();
				
				if(event.isZoneIp()){
					// Only IP records get a location id. A record for an event that is neither a
					// zone IP nor a zone event is built but added to no list.
					protalInEvent.setLocaionId();
					((List) ipInEvents).add(protalInEvent);
				}else if(event.isZoneEvent()) 
					((List) zoneInEvents).add(protalInEvent);
			}
			
			FlowEvent dropFlowEvent = event.getDropFlowEvent();
			// A drop flow is converted only if its kbps or ack pps is nonzero, so an all-zero drop
			// record yields nothing.
			if(dropFlowEvent != null && (0 != dropFlowEvent.getAllKbps()  || 0 != dropFlowEvent.getAckPps())){
				
				ProtalFlowEvent protalDropEvent = new ProtalFlowEvent(event.getIdentifierCopy());
				protalDropEvent.mergeFlowEvent(dropFlowEvent);
				protalDropEvent.setDropFlow(true);
				protalDropEvent.setDnsUdpFlow();
				
				if(event.isZoneIp()){
					protalDropEvent.setLocaionId();
					((List) ipDropEvents).add(protalDropEvent);
				}else if(event.isZoneEvent())
					((List) zoneDropEvents).add(protalDropEvent);
			}
		}
		EventUtil.createEvents(ipInEvents);
		EventUtil.createEvents(ipDropEvents);
		EventUtil.createEvents(zoneInEvents);
		EventUtil.createEvents(zoneDropEvents);
	   
	    return new ArrayList<T>();
	}	
}
