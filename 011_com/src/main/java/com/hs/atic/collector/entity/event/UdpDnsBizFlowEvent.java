package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * DNS over UDP business flow of one business id, by request type.
 */
public class UdpDnsBizFlowEvent extends FirstPageEvent {
    private long curConPps;
    private long increaseConPps;
    private long requestPps;
    private long replyPps;
    private long disSendReplyPps;
    private long aRequsetPps;
    private long ptrRequsetPps;
    private long nsRequsetPps;
    private long mxRequsetPps;
    private long txtRequsetPps;
    private long cnnameRequestPps;
    private long soaRequestPps;
    private long aaaaRequstPps;
    private long otherRequsetPps;
    private long fragPps;
    private long largePps;
    private long iLegalPps;
    private long ttlDeniedPps;
    private long dnsQueryReboundPps;
    private long dnsReplyReboundPps;

    public UdpDnsBizFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Adds the counters of an event of the same class.
     */
    public void merge(Event event) {
        super.merge(event);
        if (event instanceof UdpDnsBizFlowEvent) {
            UdpDnsBizFlowEvent other = (UdpDnsBizFlowEvent) event;
            curConPps += other.curConPps;
            increaseConPps += other.increaseConPps;
            requestPps += other.requestPps;
            replyPps += other.replyPps;
            disSendReplyPps += other.disSendReplyPps;
            aRequsetPps += other.aRequsetPps;
            ptrRequsetPps += other.ptrRequsetPps;
            nsRequsetPps += other.nsRequsetPps;
            mxRequsetPps += other.mxRequsetPps;
            txtRequsetPps += other.txtRequsetPps;
            cnnameRequestPps += other.cnnameRequestPps;
            soaRequestPps += other.soaRequestPps;
            aaaaRequstPps += other.aaaaRequstPps;
            otherRequsetPps += other.otherRequsetPps;
            fragPps += other.fragPps;
            largePps += other.largePps;
            iLegalPps += other.iLegalPps;
            ttlDeniedPps += other.ttlDeniedPps;
            dnsQueryReboundPps += other.dnsQueryReboundPps;
            dnsReplyReboundPps += other.dnsReplyReboundPps;
        }
    }

    @Override
    public void average(int number) {
        super.average(number);
        curConPps = devideUp(curConPps, number);
        increaseConPps = devideUp(increaseConPps, number);
        requestPps = devideUp(requestPps, number);
        replyPps = devideUp(replyPps, number);
        disSendReplyPps = devideUp(disSendReplyPps, number);
        aRequsetPps = devideUp(aRequsetPps, number);
        ptrRequsetPps = devideUp(ptrRequsetPps, number);
        nsRequsetPps = devideUp(nsRequsetPps, number);
        mxRequsetPps = devideUp(mxRequsetPps, number);
        txtRequsetPps = devideUp(txtRequsetPps, number);
        cnnameRequestPps = devideUp(cnnameRequestPps, number);
        soaRequestPps = devideUp(soaRequestPps, number);
        aaaaRequstPps = devideUp(aaaaRequstPps, number);
        otherRequsetPps = devideUp(otherRequsetPps, number);
        fragPps = devideUp(fragPps, number);
        largePps = devideUp(largePps, number);
        iLegalPps = devideUp(iLegalPps, number);
        ttlDeniedPps = devideUp(ttlDeniedPps, number);
        dnsQueryReboundPps = devideUp(dnsQueryReboundPps, number);
        dnsReplyReboundPps = devideUp(dnsReplyReboundPps, number);
    }

    @Override
    public void max(Event event) {
        super.max(event);
        if (event instanceof UdpDnsBizFlowEvent) {
            UdpDnsBizFlowEvent other = (UdpDnsBizFlowEvent) event;
            curConPps = Math.max(curConPps, other.curConPps);
            increaseConPps = Math.max(increaseConPps, other.increaseConPps);
            requestPps = Math.max(requestPps, other.requestPps);
            replyPps = Math.max(replyPps, other.replyPps);
            disSendReplyPps = Math.max(disSendReplyPps, other.disSendReplyPps);
            aRequsetPps = Math.max(aRequsetPps, other.aRequsetPps);
            ptrRequsetPps = Math.max(ptrRequsetPps, other.ptrRequsetPps);
            nsRequsetPps = Math.max(nsRequsetPps, other.nsRequsetPps);
            mxRequsetPps = Math.max(mxRequsetPps, other.mxRequsetPps);
            txtRequsetPps = Math.max(txtRequsetPps, other.txtRequsetPps);
            cnnameRequestPps = Math.max(cnnameRequestPps, other.cnnameRequestPps);
            soaRequestPps = Math.max(soaRequestPps, other.soaRequestPps);
            aaaaRequstPps = Math.max(aaaaRequstPps, other.aaaaRequstPps);
            otherRequsetPps = Math.max(otherRequsetPps, other.otherRequsetPps);
            fragPps = Math.max(fragPps, other.fragPps);
            largePps = Math.max(largePps, other.largePps);
            iLegalPps = Math.max(iLegalPps, other.iLegalPps);
            ttlDeniedPps = Math.max(ttlDeniedPps, other.ttlDeniedPps);
            dnsQueryReboundPps = Math.max(dnsQueryReboundPps, other.dnsQueryReboundPps);
            dnsReplyReboundPps = Math.max(dnsReplyReboundPps, other.dnsReplyReboundPps);
        }
    }

    public long getCurConPps() {
        return curConPps;
    }

    public void setCurConPps(long curConPps) {
        this.curConPps = curConPps;
    }

    public long getIncreaseConPps() {
        return increaseConPps;
    }

    public void setIncreaseConPps(long increaseConPps) {
        this.increaseConPps = increaseConPps;
    }

    public long getRequestPps() {
        return requestPps;
    }

    public void setRequestPps(long requestPps) {
        this.requestPps = requestPps;
    }

    public long getReplyPps() {
        return replyPps;
    }

    public void setReplyPps(long replyPps) {
        this.replyPps = replyPps;
    }

    public long getDisSendReplyPps() {
        return disSendReplyPps;
    }

    public void setDisSendReplyPps(long disSendReplyPps) {
        this.disSendReplyPps = disSendReplyPps;
    }

    public long getaRequsetPps() {
        return aRequsetPps;
    }

    public void setaRequsetPps(long aRequsetPps) {
        this.aRequsetPps = aRequsetPps;
    }

    public long getPtrRequsetPps() {
        return ptrRequsetPps;
    }

    public void setPtrRequsetPps(long ptrRequsetPps) {
        this.ptrRequsetPps = ptrRequsetPps;
    }

    public long getNsRequsetPps() {
        return nsRequsetPps;
    }

    public void setNsRequsetPps(long nsRequsetPps) {
        this.nsRequsetPps = nsRequsetPps;
    }

    public long getMxRequsetPps() {
        return mxRequsetPps;
    }

    public void setMxRequsetPps(long mxRequsetPps) {
        this.mxRequsetPps = mxRequsetPps;
    }

    public long getTxtRequsetPps() {
        return txtRequsetPps;
    }

    public void setTxtRequsetPps(long txtRequsetPps) {
        this.txtRequsetPps = txtRequsetPps;
    }

    public long getCnnameRequestPps() {
        return cnnameRequestPps;
    }

    public void setCnnameRequestPps(long cnnameRequestPps) {
        this.cnnameRequestPps = cnnameRequestPps;
    }

    public long getSoaRequestPps() {
        return soaRequestPps;
    }

    public void setSoaRequestPps(long soaRequestPps) {
        this.soaRequestPps = soaRequestPps;
    }

    public long getAaaaRequstPps() {
        return aaaaRequstPps;
    }

    public void setAaaaRequstPps(long aaaaRequstPps) {
        this.aaaaRequstPps = aaaaRequstPps;
    }

    public long getOtherRequsetPps() {
        return otherRequsetPps;
    }

    public void setOtherRequsetPps(long otherRequsetPps) {
        this.otherRequsetPps = otherRequsetPps;
    }

    public long getFragPps() {
        return fragPps;
    }

    public void setFragPps(long fragPps) {
        this.fragPps = fragPps;
    }

    public long getLargePps() {
        return largePps;
    }

    public void setLargePps(long largePps) {
        this.largePps = largePps;
    }

    public long getiLegalPps() {
        return iLegalPps;
    }

    public void setiLegalPps(long iLegalPps) {
        this.iLegalPps = iLegalPps;
    }

    public long getTtlDeniedPps() {
        return ttlDeniedPps;
    }

    public void setTtlDeniedPps(long ttlDeniedPps) {
        this.ttlDeniedPps = ttlDeniedPps;
    }

    public long getDnsQueryReboundPps() {
        return dnsQueryReboundPps;
    }

    public void setDnsQueryReboundPps(long dnsQueryReboundPps) {
        this.dnsQueryReboundPps = dnsQueryReboundPps;
    }

    public long getDnsReplyReboundPps() {
        return dnsReplyReboundPps;
    }

    public void setDnsReplyReboundPps(long dnsReplyReboundPps) {
        this.dnsReplyReboundPps = dnsReplyReboundPps;
    }
}
