package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.pcap.AttackerCount;
import com.hs.atic.collector.entity.pcap.PcapFileReader;
import com.hs.atic.collector.entity.pcap.ProtocolItem;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.PcapProtocolQueryService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the packets of the capture files in the pcap folder.
 */
public class PcapProtocolQueryServiceImpl extends UnicastRemoteObject implements PcapProtocolQueryService {
    private static final long serialVersionUID = 1L;

    public PcapProtocolQueryServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    private static PcapFileReader reader(String fileName) {
        return new PcapFileReader(PcapUtil.getCanonicalPath(fileName));
    }

    @Override
    public int getPacketNumber(String fileName) throws RemoteException {
        try {
            return reader(fileName).getSize();
        } catch (IOException e) {
            LogManager.getInstance().getPcapLogger().error("read " + fileName + " error", e);
            return 0;
        }
    }

    @Override
    public List<ProtocolItem> getProtocolList(String fileName, int offset, int size) throws RemoteException {
        try {
            return reader(fileName).getProtocolList(offset, size);
        } catch (IOException | IndexOutOfBoundsException e) {
            LogManager.getInstance().getPcapLogger().error("read " + fileName + " error", e);
            return new ArrayList<ProtocolItem>();
        }
    }

    @Override
    public List<AttackerCount> getAttackerInfo(String fileName, int attackType) throws RemoteException {
        return reader(fileName).getAttackerInfo(attackType);
    }
}
