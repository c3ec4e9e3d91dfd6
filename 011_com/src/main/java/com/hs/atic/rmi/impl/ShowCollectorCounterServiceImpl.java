package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.EventPacketParser;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ShowCollectorCounterService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counters of the collector's receiving, parsing and capture.
 */
public class ShowCollectorCounterServiceImpl extends UnicastRemoteObject implements ShowCollectorCounterService {
    private static final long serialVersionUID = 1L;

    public ShowCollectorCounterServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public Map<String, String> showCollectorCounter() throws RemoteException {
        Map<String, String> counters = new LinkedHashMap<String, String>();
        counters.put("receiveRate", MBeanResourceFactory.UNRESOLVED_BINARY_PACKET.getPacketReceivedRate());
        counters.put("secondFlowNum", String.valueOf(EventPacketParser.getSecondFlowNum()));
        counters.put("captureTaskNum", String.valueOf(MBeanResourceFactory.PACKET_CAPTURE.getCaptureTaskNum()));
        counters.put("ipAlarmNum", String.valueOf(MBeanResourceFactory.ALARM_MESSAGE.getIpAlarmNum()));
        counters.put("usedMemoryMB", String.valueOf(MBeanResourceFactory.JVM_INFO.getUsedMemory()));
        return counters;
    }
}
