package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.UnsignedDataInputStream;

/**
 * The stream and the flow accumulators that a flow parser shares across the records of one block.
 */
public class FlowEventParserParamBean {
    private UnsignedDataInputStream stream;
    private IpSuitEvent suit;
    private InFlowEvent inFlow;
    private DiscardFlowEvent discard;
    private InFlowEvent maxInFlow;
    private DiscardFlowEvent maxDiscard;

    public UnsignedDataInputStream getStream() {
        return stream;
    }

    public void setStream(UnsignedDataInputStream stream) {
        this.stream = stream;
    }

    public IpSuitEvent getSuit() {
        return suit;
    }

    public void setSuit(IpSuitEvent suit) {
        this.suit = suit;
    }

    public InFlowEvent getInFlow() {
        return inFlow;
    }

    public void setInFlow(InFlowEvent inFlow) {
        this.inFlow = inFlow;
    }

    public DiscardFlowEvent getDiscard() {
        return discard;
    }

    public void setDiscard(DiscardFlowEvent discard) {
        this.discard = discard;
    }

    public InFlowEvent getMaxInFlow() {
        return maxInFlow;
    }

    public void setMaxInFlow(InFlowEvent maxInFlow) {
        this.maxInFlow = maxInFlow;
    }

    public DiscardFlowEvent getMaxDiscard() {
        return maxDiscard;
    }

    public void setMaxDiscard(DiscardFlowEvent maxDiscard) {
        this.maxDiscard = maxDiscard;
    }
}
