package com.hs.atic.rmi;

import com.hs.atic.collector.entity.pcap.AttackerCount;
import com.hs.atic.collector.entity.pcap.ProtocolItem;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Decodes the packets of a capture file.
 */
public interface PcapProtocolQueryService extends Remote {
    int getPacketNumber(String fileName) throws RemoteException;

    List<ProtocolItem> getProtocolList(String fileName, int offset, int size) throws RemoteException;

    List<AttackerCount> getAttackerInfo(String fileName, int attackType) throws RemoteException;
}
