package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.zonepacket.ZonePacketInfoBiz;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.pcap.PcapFileQueryObj;
import com.hs.atic.collector.entity.pcap.PcapObj;
import com.hs.atic.collector.entity.pcap.ZonePacket;
import com.hs.atic.collector.entity.zonepacket.ZonePacketInfoObj;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ZonePacketService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

/**
 * The capture files of zones, through ZonePacketInfoBiz.
 */
public class ZonePacketServiceImpl extends UnicastRemoteObject implements ZonePacketService {
    private static final long serialVersionUID = 1L;

    public ZonePacketServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    private final ZonePacketInfoBiz biz = new ZonePacketInfoBiz();

    @Override
    public List<ZonePacketInfoObj> findZonePacketList(PcapFileQueryObj pcapFileQueryObj) throws RemoteException {
        return biz.findZonePacketList(pcapFileQueryObj);
    }

    @Override
    public int findZonePacketSize(PcapFileQueryObj pcapFileQueryObj) throws RemoteException {
        return biz.findZonePacketSize(pcapFileQueryObj);
    }

    @Override
    public List<PcapObj> findZonePacketPcapList(long pcapId) throws RemoteException {
        return biz.findZonePacketPcapList(pcapId);
    }

    @Override
    public RmiTuple<List<ZonePacketInfoObj>, Long> findAttackZonePacketList(ZonePacket zonePacket) throws RemoteException {
        return biz.findAttackZonePacketList(zonePacket);
    }

    @Override
    public RmiTuple<List<ZonePacketInfoObj>, Long> findAllZonePacketList(int startPage, int pageSize, String fileName)
        throws RemoteException {
        return biz.findAllZonePacketList(startPage, pageSize, fileName);
    }

    @Override
    public ZonePacketInfoObj findZonePacketByFileName(String fileName) throws RemoteException {
        return biz.findZonePacketByFileName(fileName);
    }
}
