package com.hs.atic.rmi.impl;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.SrcTopnEvent;
import com.hs.atic.collector.entity.log.DnsTopN;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DnsTopNRmiService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The most active DNS sources of a zone (ATIC_SRC_DNS_TOPN).
 */
public class ZoneDnsTopNServiceRmiImpl extends UnicastRemoteObject implements DnsTopNRmiService {
    private static final long serialVersionUID = 1L;

    public ZoneDnsTopNServiceRmiImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    private static final String SQL = "SELECT SRC_IP domainName, SUM(REQUEST_PPS) requestPps, SUM(REQUEST_KBPS) requestKbps"
        + " FROM ATIC_SRC_DNS_TOPN WHERE ZONE_ID = ? AND DEVICE_IP = ? GROUP BY SRC_IP ORDER BY requestPps DESC LIMIT ?";

    @Override
    public List<SrcTopnEvent> getDnsSrcTopN(long zoneId, String deviceIp, int topN) throws RemoteException {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        condition.put(1, zoneId);
        condition.put(2, deviceIp);
        condition.put(3, topN);
        List<SrcTopnEvent> result = new ArrayList<SrcTopnEvent>();
        for (DnsTopN row : new DBStat().query(SQL, condition, DnsTopN.class)) {
            EventIdentifier identifier = new EventIdentifier();
            identifier.setDeviceIp(deviceIp);
            identifier.setZoneId(zoneId);
            SrcTopnEvent event = new SrcTopnEvent(identifier);
            event.setSrcIp(row.getDomainName());
            event.setRequestPps(row.getRequestPps());
            event.setRequestKbps(row.getRequestKbps());
            result.add(event);
        }
        return result;
    }
}
