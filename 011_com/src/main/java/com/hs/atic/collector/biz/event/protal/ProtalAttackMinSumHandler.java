/*
 * Sums original attack events per attack type and IP identifier over 64-second cycles and emits
 * each cycle's results. Each handel call first checks whether a cycle has passed. If it has, the
 * call sums every pending SumCycEvent, collects the valid inbound results, resets or drops the
 * accumulators, stamps the results with lastTime and emits them. It then emits portal attack flow
 * events for results that have a known event id. Only after that are the call's new events added
 * to ipEventMaps, so they count toward the next cycle.
 */
package com.hs.atic.collector.biz.event.protal;

import com.hs.atic.collector.biz.event.process.EventHandler;
import com.hs.atic.collector.biz.event.process.IpType;
import com.hs.atic.collector.biz.event.process.SumCycEvent;
import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.db.protal.ProtalAttackDbUtil;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.entity.protal.ProtalAttackFlowEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProtalAttackMinSumHandler
		extends EventHandler<OriginalExceptionEvent, AttackTypeEvent> {
	private final static int CYC = 64;
	/**
	 * Log time given to emitted results; it is computed by EventUtil.getIntegralTime at
	 * construction or when the previous batch was emitted.
	 */
	private long lastTime;
	/**
	 * Start of the current cycle in epoch seconds; isTimeToSumOnCyc compares it with CYC.
	 */
	private long lastCycTime;
	private Map<Type, SumCycEvent<AttackTypeEvent>> ipEventMaps = new HashMap<>();

	public ProtalAttackMinSumHandler() {
		refreshLastTime();
		super.setLogger(LogManager.getInstance().getAttackLog());
		lastCycTime = System.currentTimeMillis() / 1000;
	}

	@Override
	public void handel(List<OriginalExceptionEvent> events) {
		try {
			if (isTimeToSumOnCyc()) {
				// Reset before summing, so the next cycle is measured from this moment and not
				// from when emitting finishes.
				lastCycTime = System.currentTimeMillis() / 1000;
				sumOnOneCyc();

				List<AttackTypeEvent> list = new ArrayList<AttackTypeEvent>();
				List<Type> remove = new ArrayList<Type>();
				for (Map.Entry<Type, SumCycEvent<AttackTypeEvent>> entry : ipEventMaps
						.entrySet()) {
					AttackTypeEvent t = entry.getValue().getInEvent();
					if (null != t && t.isValid()) {
						t.getIdentifier().setZoneIpType();
						list.add(t);
					}
					entry.getValue().reset();

					// Keys are collected and removed after the loop, because removing entries
					// while iterating the entry set would break the iteration.
					if (entry.getValue().isCanDestroy()) {
						remove.add(entry.getKey());
					}
				}

				for (Type type : remove) {
					ipEventMaps.remove(type);
				}
				
				// Must run before refreshLastTime below, so the batch carries the time computed
				// for its own cycle and not the next one.
				refreshLogTime(list);
				// the cycle's attack flows (RepositoryMapping: AttackFlowRepository)
				EventUtil.createEvents(list);

				refreshLastTime();
				createProtalAttackFlowEvents(list);
			}
			
			handelEvents(events);
		} catch (OutOfMemoryError error) {
			// On memory exhaustion all pending accumulators are dropped and the call's events are
			// not added.
			ipEventMaps.clear();
			logger.error("out of memory ,then I clear the  data", error);
		}
	}

	@Override
	protected List<AttackTypeEvent> handelEvents(List<OriginalExceptionEvent> events) {
		for (OriginalExceptionEvent event : events) {
			AttackTypeEvent e = new AttackTypeEvent(event.getIdentifierCopy(),
					event.getAttackType());
			e.setDropPackets(event.getDropPkgs());
			e.setDropBytes(event.getDropKbits());
			e.setAttackType(event.getAttackType());
			e.setDropPps(event.getAttackPeakPpsOrQps());
			e.setDropKbps(event.getAttackPeakKbps());

			e.setIpAttackPeakKbps(event.getIpAttackPeakKbps());
			e.setIpAttackPeakPps(event.getIpAttackPeakPps());
			e.setIpInPeakKbps(event.getIpInPeakKbps());
			e.setIpInPeakPps(event.getIpInPeakPps());

			e.setTcpCurConnNum(event.getTcpCurConnNum());
			e.setTcpNewConnNum(event.getTcpNewConnNum());

			e.setPortData(event.getPortData());
			e.setPorts(event.getPorts());

			// Events with the same attack type and identifier share one accumulator, which is
			// created by the first of them.
			Type type = new IpType(e.getAttackType(), e.getIdentifier(),
					false);
			if (ipEventMaps.containsKey(type)) {
				ipEventMaps.get(type).addEvent(e);
			} else {
				ipEventMaps.put(type, new SumCycEvent<AttackTypeEvent>(e));
			}
		}

		// Results are emitted only from handel, so this always returns an empty list.
		return new ArrayList<AttackTypeEvent>();
	}

	/**
	 * Builds one ProtalAttackFlowEvent per result from a copy of its identifier. A result is left
	 * out when ProtalAttackDbUtil returns event id 0 for it.
	 */
	private void createProtalAttackFlowEvents(List<AttackTypeEvent> events) {
		if (!events.isEmpty()) {
			List<Event> protalEvents = new ArrayList<>();
			ProtalAttackFlowEvent protalEvent = null;
			for (AttackTypeEvent event : events) {
				protalEvent = new ProtalAttackFlowEvent(
						event.getIdentifierCopy());
				protalEvent.setAttackKbps(event.getDropKbps());
				protalEvent.setAttackPps(event.getDropPps());

				AttackType attackType = event.getAttackType();
				protalEvent.setAttackType(attackType.getTypeValue());
				protalEvent.setPort(attackType.getPort());
				protalEvent.setProtocol(attackType.getProtocol());

				IpInfoKey ipInfoKey = new IpInfoKey(event.getIdentifier());

				long eventId = ProtalAttackDbUtil.getInstance()
						.getEventId(ipInfoKey);

				if (0 != eventId) {
					protalEvent.setEventId(eventId);

					protalEvents.add(protalEvent);
				}
			}
			EventUtil.createEvents(protalEvents);
		}
	}

	protected boolean isTimeToSumOnCyc() {
		return (System.currentTimeMillis() / 1000 - lastCycTime >= CYC);
	}

	protected void sumOnOneCyc() {
		for (Map.Entry<Type, SumCycEvent<AttackTypeEvent>> entry : ipEventMaps
				.entrySet()) {
			entry.getValue().sumOnOneCyc();
		}
	}

	private void refreshLastTime() {
		lastTime = EventUtil.getIntegralTime(CYC);
	}

	private void refreshLogTime(List<AttackTypeEvent> eventsAfterMergeByIp) {
		for (AttackTypeEvent event : eventsAfterMergeByIp) {
			event.setLogTime(lastTime);
		}
	}
}
