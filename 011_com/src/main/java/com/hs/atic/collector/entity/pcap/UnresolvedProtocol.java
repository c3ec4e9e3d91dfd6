package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Terminal node of a protocol chain. PcapFileReader stops walking when it reaches one.
 */
public class UnresolvedProtocol implements Protocol,Serializable{
    private static final long serialVersionUID = 8416989506814676985L;
    private byte[] loadData;

    public UnresolvedProtocol(byte[] data){
        if(data != null){
            // Copied in and out so callers cannot change the stored payload; null becomes an empty
            // array.
            loadData = data.clone();
        }
        else{
            loadData = new byte[0];
        }
    }

    public String getDescription() {
        return "this protocol can't be resolved yet";
    }

    public Map<String, String> getHeadContent() {
        return new HashMap<String,String>();
    }

    public byte[] getHeadData() {
        return new byte[0];
    }

    public byte[] getLoadData() {
        if(loadData != null){
            return loadData.clone();
        }
        return new byte[0];
    }

    public String getProtocolName() {
        return "Unresolved Protocol";
    }

    public Protocol getSubProtocol() {
        return null;
    }

    public SubProtocolType getSubProtocolType() {
        return null;
    }

    /**
     * Intentionally a no-op; this node never has children.
     */
    public void setSubProtocol(Protocol subProtocol) {
    }

}
