/*
 * Rolls per-minute flow events up into one summary, keeping four separate FlowEvent accumulators:
 * normal inbound flow, its maximum, dropped flow, and its maximum. sumElement sorts raw events
 * into these accumulators by their max and drop flags. merge folds other summaries into this one,
 * holder by holder. average then divides only the two non-max holders, so the maxima keep their
 * merged values.
 */
package com.hs.atic.collector.entity.event;

import java.util.ArrayList;
import java.util.List;

public class SumMinFlowEvent extends Event {

	public static final String SUM_TYPE_IP = "IP";
	public static final String SUM_TYPE_ZONE = "ZONE";
	public static final String SUM_TYPE_DEVICE = "DEVICE";

	private String sumType;

	/** 入流量,事件数,平均值 */
	private FlowEvent inFlowEvent;

	/** 入流量最大值 */
	private FlowEvent inFlowMax;

	/** 异常流量,事件数,平均值 **/
	private FlowEvent dropFlowEvent;

	/** 异常流量最大值 **/
	private FlowEvent dropFlowMax;

	/**
	 * All four holders are created here with the same identifier, so the merge and average methods
	 * never see a null holder unless a setter later replaces one with null.
	 */
	public SumMinFlowEvent(EventIdentifier identifer) {
		super(identifer);
		setInFlowEvent(new FlowEvent(identifer));
		setInFlowMax(new FlowEvent(identifer));
		setDropFlowEvent(new FlowEvent(identifer));
		setDropFlowMax(new FlowEvent(identifer));
	}

	@Override
	public void average(int number) {
		inFlowEvent.average(number);
		dropFlowEvent.average(number);
	}

	@Override
	public void merge(List<? extends Event> events) {
		for (Event temp : events) {
			SumMinFlowEvent event = (SumMinFlowEvent) temp;
			inFlowEvent.merge(event.getInFlowEvent());
			inFlowMax.merge(event.getInFlowMax());
			dropFlowEvent.merge(event.getDropFlowEvent());
			dropFlowMax.merge(event.getDropFlowMax());
		}

	}

	/**
	 * Two flags pick the target: max with drop goes to dropFlowMax, max alone to inFlowMax, drop
	 * alone to dropFlowEvent, and neither to inFlowEvent.
	 */
	public void sumElement(List<Event> eventList) {
		for (Event event : eventList) {
			if (event.isIsMaxEvent()) {
				if (event.isIsDropFlow()) {
					mergeTypeEvent(dropFlowMax, event);
				} else {
					mergeTypeEvent(inFlowMax, event);
				}
			} else {
				if (event.isIsDropFlow()) {
					mergeTypeEvent(dropFlowEvent, event);
				} else {
					mergeTypeEvent(inFlowEvent, event);
				}
			}
		}

	}

	/**
	 * Dispatches on the concrete event type. InFlowEvent and DiscardFlowEvent use the list-based
	 * merge, so the event is wrapped in a one-element list; the three biz types use their own
	 * typed merge; any other subtype is skipped without error.
	 */
	private void mergeTypeEvent(FlowEvent totalEvent, Event event) {
		List<Event> list = new ArrayList<Event>();
		list.add(event);
		if (event instanceof InFlowEvent || event instanceof DiscardFlowEvent) {
			totalEvent.merge(list);
		} else if (event instanceof TcpBizFlowEvent) {
			totalEvent.mergeTcpBizFlowEvent((TcpBizFlowEvent) event);
		} else if (event instanceof UdpBizFlowEvent) {
			totalEvent.mergeUdpBizFlowEvent((UdpBizFlowEvent) event);
		} else if (event instanceof OtherBizFlowEvent) {
			totalEvent.mergeOtherBizFlowEvent((OtherBizFlowEvent) event);
		}
	}

	public String getSumType() {
		return sumType;
	}

	public void setSumType(String sumType) {
		this.sumType = sumType;
	}

	public FlowEvent getInFlowEvent() {
		return inFlowEvent;
	}

	public void setInFlowEvent(FlowEvent inFlow) {
		this.inFlowEvent = inFlow;
	}

	public FlowEvent getInFlowMax() {
		return inFlowMax;
	}

	public void setInFlowMax(FlowEvent inMaxFlow) {
		this.inFlowMax = inMaxFlow;
	}

	public FlowEvent getDropFlowEvent() {
		return dropFlowEvent;
	}

	public void setDropFlowEvent(FlowEvent dropFlow) {
		this.dropFlowEvent = dropFlow;
	}

	public FlowEvent getDropFlowMax() {
		return dropFlowMax;
	}

	public void setDropFlowMax(FlowEvent dropMaxFlow) {
		this.dropFlowMax = dropMaxFlow;
	}

}
