package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DevcBizMapService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.device.model.AticDevice;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default services of the zones on each device, for the collectors.
 */
public class DevcBizMapServiceImpl extends UnicastRemoteObject implements DevcBizMapService {
    private static final long serialVersionUID = 1L;

    public DevcBizMapServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * @return the id of the default service of each zone, device and direction
     */
    @Override
    public Map<DefaultBizMappingEntity, Long> getAllDefaultBizId() throws RemoteException {
        Map<DefaultBizMappingEntity, Long> result = new HashMap<DefaultBizMappingEntity, Long>();
        for (ZoneServiceForm service : services()) {
            String deviceIp = deviceIp(service.getDeviceId());
            if (0 == service.getServiceType() && null != deviceIp) {
                result.put(new DefaultBizMappingEntity(deviceIp, service.getZoneId(),
                    null == service.getDirection() ? 1 : service.getDirection()), service.getPkid());
            }
        }
        return result;
    }

    /**
     * @return the services of all zones
     */
    @SuppressWarnings("unchecked")
    static List<ZoneServiceForm> services() {
        return ZoneReferUtil.getZoneServiceService().queryByPage(new HashMap<String, String>(), 0, Integer.MAX_VALUE)
            .getData();
    }

    /**
     * @return the address of the device, null when there is no such device
     */
    static String deviceIp(Long deviceId) {
        AticDevice device = null == deviceId ? null : ZoneReferUtil.getDevice(deviceId);
        return null == device ? null : device.getIpAddress();
    }
}
