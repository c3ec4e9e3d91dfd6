package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The common part of the decoded layers: header bytes, payload, fields and the carried layer.
 */
public abstract class AbstractProtocol implements Protocol, Serializable {
    private static final long serialVersionUID = 1L;

    private byte[] headData = new byte[0];

    private byte[] loadData = new byte[0];

    private Map<String, String> headContent = new LinkedHashMap<String, String>();

    private Protocol subProtocol;

    private SubProtocolType subProtocolType;

    @Override
    public String getDescription() {
        return getProtocolName() + " " + headContent;
    }

    @Override
    public Map<String, String> getHeadContent() {
        return headContent;
    }

    public void setHeadContent(Map<String, String> headContent) {
        this.headContent = headContent;
    }

    @Override
    public byte[] getHeadData() {
        return headData.clone();
    }

    public void setHeadData(byte[] headData) {
        this.headData = headData.clone();
    }

    @Override
    public byte[] getLoadData() {
        return loadData.clone();
    }

    public void setLoadData(byte[] loadData) {
        this.loadData = null == loadData ? new byte[0] : loadData.clone();
    }

    @Override
    public Protocol getSubProtocol() {
        return subProtocol;
    }

    @Override
    public void setSubProtocol(Protocol subProtocol) {
        this.subProtocol = subProtocol;
    }

    @Override
    public SubProtocolType getSubProtocolType() {
        return subProtocolType;
    }

    public void setSubProtocolType(SubProtocolType subProtocolType) {
        this.subProtocolType = subProtocolType;
    }
}
