package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * The flow of one identifier summed over a period, with the number of samples.
 */
public class SumFlowEvent extends Event {
    private FlowEvent sumFlow;
    private int count;

    public SumFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    public void add(FlowEvent flow) {
        if (null == sumFlow) {
            sumFlow = new FlowEvent(flow.getIdentifierCopy());
            sumFlow.setDropFlow(flow.isIsDropFlow());
        }
        sumFlow.merge(flow);
        count++;
    }

    /**
     * @return a copy of the sum divided by the number of samples
     */
    public FlowEvent getAverageFlow() {
        FlowEvent average = new FlowEvent(getIdentifierCopy());
        if (null != sumFlow) {
            average.setDropFlow(sumFlow.isIsDropFlow());
            average.merge(sumFlow);
            average.average(count);
        }
        return average;
    }

    @Override
    public boolean isIsDropFlow() {
        return null != sumFlow && sumFlow.isIsDropFlow();
    }

    @Override
    public void merge(List<? extends Event> events) {
        for (Event event : events) {
            if (event instanceof SumFlowEvent && null != ((SumFlowEvent) event).sumFlow) {
                SumFlowEvent other = (SumFlowEvent) event;
                add(other.sumFlow);
                count += other.count - 1;
            }
        }
    }

    @Override
    public void average(int number) {
    }

    public FlowEvent getSumFlow() {
        return sumFlow;
    }

    public void setSumFlow(FlowEvent sumFlow) {
        this.sumFlow = sumFlow;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
