package com.hs.atic.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DevZoneMapService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.vsm.secservice.ddos.dao.FilterDao;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

/**
 * The default zone of each device, the filter names and the zone descriptions, for the collectors.
 */
public class DevZoneMapServiceImpl extends UnicastRemoteObject implements DevZoneMapService {
    private static final long serialVersionUID = 1L;

    public DevZoneMapServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * @return the default zone of each device, by the device's address
     */
    @Override
    public Map<String, Long> getAllDefaultZoneId() throws RemoteException {
        Map<String, Long> result = new HashMap<String, Long>();
        for (ZoneInfoForm zone : ZoneReferUtil.getZoneService().getAll()) {
            if (!ZoneConstants.ZONE_TYPE_DEFAULT.equals(zone.getZoneType())) {
                continue;
            }
            for (Long deviceId : ZoneReferUtil.getZoneDeviceService().getDeviceIdsByZoneId(zone.getZoneId())) {
                String deviceIp = DevcBizMapServiceImpl.deviceIp(deviceId);
                if (null != deviceIp) {
                    result.put(deviceIp, zone.getZoneId());
                }
            }
        }
        return result;
    }

    /**
     * @return the name of each filter, by its number on the devices
     */
    @Override
    public Map<Integer, String> getAllFilters() throws RemoteException {
        Map<Integer, String> result = new HashMap<Integer, String>();
        FilterDao filterDao = ServiceContext.getInstance().getService("filterDao", FilterDao.class);
        for (FilterInfo filter : filterDao.getAllfilterByName()) {
            if (null != filter.getFilterId()) {
                result.put(filter.getFilterId(), filter.getFilterName());
            }
        }
        return result;
    }

    /**
     * @return the description of each zone, by its id
     */
    @Override
    public Map<Long, String> getAllZoneDesc() throws RemoteException {
        Map<Long, String> result = new HashMap<Long, String>();
        for (ZoneInfoForm zone : ZoneReferUtil.getZoneService().getAll()) {
            result.put(zone.getZoneId(), zone.getZoneDesc());
        }
        return result;
    }
}
