package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.BizInfoService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

/**
 * The services of all zones (zone, device, protocol and port) with their ids, for the collectors.
 */
public class BizInfoServiceImpl extends UnicastRemoteObject implements BizInfoService {
    private static final long serialVersionUID = 1L;

    public BizInfoServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * @return each port of each user-defined service (its ranges "from~to" one port at a time) on its
     *         device, with the service's id
     */
    @Override
    public Map<BizInfoEntity, Long> getAllBizInfo() throws RemoteException {
        Map<BizInfoEntity, Long> result = new HashMap<BizInfoEntity, Long>();
        for (ZoneServiceForm service : DevcBizMapServiceImpl.services()) {
            String deviceIp = DevcBizMapServiceImpl.deviceIp(service.getDeviceId());
            if (0 == service.getServiceType() || null == deviceIp || null == service.getPortList()) {
                continue;
            }
            for (String range : service.getPortList().split(";")) {
                String[] ends = range.split("~");
                if (!ends[0].matches("\\d+")) {
                    continue;
                }
                int end = Integer.parseInt(ends[ends.length - 1]);
                for (int port = Integer.parseInt(ends[0]); port <= end; port++) {
                    result.put(new BizInfoEntity(service.getZoneId(), service.getProtocol(), port, deviceIp),
                        service.getPkid());
                }
            }
        }
        return result;
    }
}
