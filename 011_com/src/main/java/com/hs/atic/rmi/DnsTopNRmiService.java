package com.hs.atic.rmi;

import com.hs.atic.collector.entity.event.SrcTopnEvent;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The most active DNS sources of zones.
 */
public interface DnsTopNRmiService extends Remote {
    List<SrcTopnEvent> getDnsSrcTopN(long zoneId, String deviceIp, int topN) throws RemoteException;
}
