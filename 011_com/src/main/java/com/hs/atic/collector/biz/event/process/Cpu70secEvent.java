/*
 * Accumulates flow events into five aggregate slots, namely in, max in, discard, max discard and
 * max forward, chosen from each event's forward, drop and max flags. The constructor seeds one
 * slot from the first event, addEvent routes later events the same way, and sumEvents turns the
 * slots into the output list, averaging in and discard first. Each slot keeps a set of cpu and vpn
 * pairs it has already seen, which decides whether a new event is treated as a repeated report.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.LogManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

// a set of in,discard,maxindiscard within a cpu in one 70 sec.
public class Cpu70secEvent<T extends Event> {
	protected static final Logger LOGGER = LogManager.getInstance()
			.getFlowLog();

	private T in;
	private T maxIn;
	private T discard;
	private T maxDiscard;
	private T maxForward;

	/**
	 * Seconds. A repeated cpu and vpn event counts as a later report only when its time minus the
	 * slot's time, divided by 1000 in integer division, exceeds this, meaning a gap of at least
	 * 3000 ms.
	 */
	private static final int ONE_LOG_TIME_RANGE = 2;
	/**
	 * Counts repeated in reports merged by addInEvent; average uses it to pick its divisor.
	 */
	private int inCount = 0;
	private Set<CpuAndVpnType> inCpuAndVpns = new HashSet<CpuAndVpnType>();
	private Set<CpuAndVpnType> inMaxCpuAndVpns = new HashSet<CpuAndVpnType>();
	private Set<CpuAndVpnType> discardCpuAndVpns = new HashSet<CpuAndVpnType>();
	private Set<CpuAndVpnType> discardMaxCpuAdnVpns = new HashSet<CpuAndVpnType>();
	private Set<CpuAndVpnType> maxForwardCpuAndVpns = new HashSet<CpuAndVpnType>();

	public Cpu70secEvent(T t) {
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(t.getCpu(),
				t.getVpnIndex());
		// The checks run in order, so a forward max event goes to maxForward, a drop event splits
		// by its max flag, any other max event goes to maxIn, and everything else, forward non-max
		// included, goes to in.
		if (t.isIsForwardFlow() && t.isIsMaxEvent()) {
			initMaxForwardEvent(t);
			maxForwardCpuAndVpns.add(cpuAndVpn);
		} else if (t.isIsDropFlow() && !t.isIsMaxEvent()) {
			initOutEvent(t);
			discardCpuAndVpns.add(cpuAndVpn);
		} else if (t.isIsDropFlow() && t.isIsMaxEvent()) {
			initMaxOutEvent(t);
			discardMaxCpuAdnVpns.add(cpuAndVpn);
		} else if (!t.isIsDropFlow() && t.isIsMaxEvent()) {
			initMaxInEvent(t);
			inMaxCpuAndVpns.add(cpuAndVpn);
		} else {
			initInEvent(t);
			inCpuAndVpns.add(cpuAndVpn);
		}

	}

	private void initMaxForwardEvent(T t) {
		maxForward = (T) t.getCopyEvent();
		maxForward.setMaxEvent(true);
		List<T> temp = new ArrayList<T>(1);
		temp.add(t);
		maxForward.merge(temp);
	}

	private void initInEvent(T t) {
		this.in = (T) t.getCopyEvent();
		List<T> temp = new ArrayList<T>(1);
		temp.add(t);
		this.in.merge(temp);
		// Only the in and discard initializers register the event with FLOW_MESSAGE_70SEC; the max
		// initializers do not.
		MBeanResourceFactory.FLOW_MESSAGE_70SEC.addIpNum(t);

	}

	private void initOutEvent(T t) {
		this.discard = (T) t.getCopyEvent();
		List<T> temp = new ArrayList<T>(1);
		temp.add(t);
		this.discard.merge(temp);
		MBeanResourceFactory.FLOW_MESSAGE_70SEC.addIpNum(t);
	}

	private void initMaxInEvent(T t) {
		this.maxIn = (T) t.getCopyEvent();
		this.maxIn.setMaxEvent(true);
		List<T> temp = new ArrayList<T>(1);
		temp.add(t);
		this.maxIn.merge(temp);
	}

	private void initMaxOutEvent(T t) {
		this.maxDiscard = (T) t.getCopyEvent();
		this.maxDiscard.setMaxEvent(true);
		List<T> temp = new ArrayList<T>(1);
		temp.add(t);
		this.maxDiscard.merge(temp);
	}

	private void addDropEvent(T event) {
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(),
				event.getVpnIndex());
		if (discard == null) {
			initOutEvent(event);
		} else {
			if (discardCpuAndVpns.contains(cpuAndVpn)) {
				// Example: a slot time of 10000 and an event time of 12999 give 2, so the event is
				// merged and its identifier replaces the slot's. An event time of 13000 gives 3,
				// so the event is merged but the slot keeps its identifier.
				if ((event.getTime() - discard.getTime()) / 1000 > ONE_LOG_TIME_RANGE) {
					discard.merge(temp);
					return;
				}
			}
			discard.merge(temp);
			discard.setIdentifer(event.getIdentifierCopy());
		}
		discardCpuAndVpns.add(cpuAndVpn);

	}

	private void addMaxDropEvent(T event) {
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(),
				event.getVpnIndex());
		if (maxDiscard == null) {
			initMaxOutEvent(event);
		} else {
			if (discardMaxCpuAdnVpns.contains(cpuAndVpn)) {
				if ((event.getTime() - maxDiscard.getTime()) / 1000 > ONE_LOG_TIME_RANGE) {
					// For a repeated report, max slots take the maximum through max instead of
					// merging the event.
					maxDiscard.max(event);
					return;
				}
			}
			maxDiscard.merge(temp);
			maxDiscard.setIdentifer(event.getIdentifierCopy());
		}
		discardMaxCpuAdnVpns.add(cpuAndVpn);
	}

	private void addInEvent(T event) {
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(),
				event.getVpnIndex());
		LOGGER.info(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(System.currentTimeMillis()) + " enter addInEvent");
		if (in == null) {
			initInEvent(event);
			LOGGER.info(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(System.currentTimeMillis()) + ", initInEvent.in:" + in.getIdentifier().toString());

		} else {
			if (inCpuAndVpns.contains(cpuAndVpn)) {
				if ((event.getTime() - in.getTime()) / 1000 > ONE_LOG_TIME_RANGE) {
					in.merge(temp);
					// Counted only on this repeated-report path; a first report or a new cpu and
					// vpn pair does not raise inCount.
					inCount++;
					return;
				}
			}
			LOGGER.info(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(System.currentTimeMillis()) + ", in.merge. in:" + in.getIdentifier().toString()+",event:"+event.getIdentifier().toString());
			in.merge(temp);
			in.setIdentifer(event.getIdentifierCopy());

		}
		inCpuAndVpns.add(cpuAndVpn);
	}

	private void addMaxInEvent(T event) {
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(),
				event.getVpnIndex());
		if (maxIn == null) {
			initMaxInEvent(event);
		} else {
			if (inMaxCpuAndVpns.contains(cpuAndVpn)) {
				if ((event.getTime() - maxIn.getTime()) / 1000 > ONE_LOG_TIME_RANGE) {
					maxIn.max(event);
					return;
				}
			}
			maxIn.merge(temp);
			maxIn.setIdentifer(event.getIdentifierCopy());
		}
		inMaxCpuAndVpns.add(cpuAndVpn);
	}

	public void addEvent(T event) {
		// maxflow ,in,discard max-in,max-discard
		if (event.isIsForwardFlow() && event.isIsMaxEvent()) {
			addMaxForwardEvent(event);
		} else if (event.isIsDropFlow() && !event.isIsMaxEvent()) {
			addDropEvent(event);
		} else if (event.isIsDropFlow() && event.isIsMaxEvent()) {
			addMaxDropEvent(event);
		} else if (!event.isIsDropFlow() && event.isIsMaxEvent()) {
			addMaxInEvent(event);
		} else {
			addInEvent(event);
		}
	}

	private void addMaxForwardEvent(T event) {
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(),
				event.getVpnIndex());
		if (maxForward == null) {
			initMaxForwardEvent(event);
		} else {
			if (maxForwardCpuAndVpns.contains(cpuAndVpn)) {
				if ((event.getTime() - maxForward.getTime()) / 1000 > ONE_LOG_TIME_RANGE) {
					maxForward.max(event);
					return;
				}
			}
			maxForward.merge(temp);
		}
		maxForwardCpuAndVpns.add(cpuAndVpn);
	}

	public List<T> sumEvents() {
		// Without an in aggregate nothing is emitted, and the other slots are cleared.
		if (in == null) {
			this.discard = null;
			this.maxIn = null;
			this.maxDiscard = null;
			this.maxForward=null;
			return new ArrayList<T>();
		} else if (null != discard && in.isLess(discard)) {
			LOGGER.error("I drop a packet casue in isless discard, in=" + in.toString() + "; discard=" + discard);
			this.discard = null;
			this.in = null;
			this.maxIn = null;
			this.maxDiscard = null;
			this.maxForward=null;
			return new ArrayList<T>();
		}

		List<T> result = new ArrayList<T>();
		average();
		result.add(in);
		// A missing or invalid maxIn is rebuilt from the averaged in; below, maxDiscard is rebuilt
		// from discard in the same way.
		if (null == maxIn || !maxIn.isValid()) {
			initMaxInEvent(in);
		}
		
		result.add(maxIn);
		if (null != discard) {
			result.add(discard);

			if (null == maxDiscard || !maxDiscard.isValid()) {
				initMaxOutEvent(discard);
			}

			result.add(maxDiscard);
		} else if (maxDiscard != null && maxDiscard.isDeviceEvent()) {
			result.add(maxDiscard);
		}
		// The result list holds this same maxIn reference, so any change this call makes to maxIn
		// shows in the returned list.
		if (null != maxDiscard && null != maxIn) {
			maxIn.max(maxDiscard);
		}
		
		if (null != maxForward) {
			result.add(maxForward);
		}
		return result;
	}

	public void average() {
		// The divisor is 2 when one or two repeated in reports were merged and inCount itself when
		// there are more; with none, nothing is averaged. Example: inCount 1 divides by 2, and
		// inCount 5 divides by 5.
		int count = 2;
		if (inCount == 0) {
			return;
		} else if (inCount > 2) {
			count = inCount;
		}
		if (in != null) {
			in.average(count);
		}
		if (discard != null) {
			discard.average(count);
		}
	}

}
