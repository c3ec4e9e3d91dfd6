package com.hs.atic.rmi;

import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.pcap.PcapFileQueryObj;
import com.hs.atic.collector.entity.pcap.PcapObj;
import com.hs.atic.collector.entity.pcap.ZonePacket;
import com.hs.atic.collector.entity.zonepacket.ZonePacketInfoObj;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The capture files of zones and their packets.
 */
public interface ZonePacketService extends Remote {
    List<ZonePacketInfoObj> findZonePacketList(PcapFileQueryObj pcapFileQueryObj) throws RemoteException;

    int findZonePacketSize(PcapFileQueryObj pcapFileQueryObj) throws RemoteException;

    List<PcapObj> findZonePacketPcapList(long pcapId) throws RemoteException;

    RmiTuple<List<ZonePacketInfoObj>, Long> findAttackZonePacketList(ZonePacket zonePacket) throws RemoteException;

    RmiTuple<List<ZonePacketInfoObj>, Long> findAllZonePacketList(int startPage, int pageSize, String fileName) throws RemoteException;

    ZonePacketInfoObj findZonePacketByFileName(String fileName) throws RemoteException;
}
