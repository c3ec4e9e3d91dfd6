package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.pcap.PcapBuilder;
import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.entity.pcap.CaptureTask;
import com.hs.atic.collector.entity.pcap.GlobalCaptureTask;
import com.hs.atic.collector.entity.pcap.ZoneCaptureTask;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.CapturePcapService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Starts and stops packet capture tasks of devices and zones.
 */
public class CapturePcapServiceImpl extends UnicastRemoteObject implements CapturePcapService {
    private static final long serialVersionUID = 1L;

    public CapturePcapServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public boolean startCapture(long taskId, String deviceIp, int deviceType, int pcapType, long zoneId, String fileName,
        int requiredNum) throws RemoteException {
        PcapIdentifier identifier = new PcapIdentifier(pcapType, deviceIp, zoneId);
        identifier.setDeviceType(deviceType);
        try {
            CaptureTask task = identifier.isZoneType() ? new ZoneCaptureTask(identifier, fileName, taskId)
                : new GlobalCaptureTask(identifier, fileName, taskId);
            task.setRequiredCaptureNum(requiredNum);
            return PcapBuilder.getInstance().addCaptureTask(task);
        } catch (IOException | IllegalStateException e) {
            LogManager.getInstance().getPcapLogger().error("start capture task " + taskId + " error", e);
            return false;
        }
    }

    /**
     * The builder takes the task id shifted left by one, the low bit 0 when the files go too.
     */
    @Override
    public boolean stopCapture(long taskId, boolean deleteFiles) throws RemoteException {
        PcapBuilder.getInstance().removeCaptureTask(taskId << 1 | (deleteFiles ? 0 : 1));
        return true;
    }
}
