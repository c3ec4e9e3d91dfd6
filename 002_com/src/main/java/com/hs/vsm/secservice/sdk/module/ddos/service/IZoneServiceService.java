package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.util.List;
import java.util.Map;

/**
 * Services of zones and their defence policies.
 */
public interface IZoneServiceService {
    /**
     * Copies the services of the zone on one device to the devices of the given addresses.
     */
    void copyZoneSerivce(Long zoneId, Long deviceId, String[] deviceIps);

    void creatZoneServiceNoRefreshClollector(ZoneServiceForm form);

    Long create(ZoneServiceForm form);

    void deleteByDeviceIdAndZoneId(Long deviceId, Long zoneId);

    BatchOperationResult deleteInBatch(List<BatchOperation> batchOperations);

    ZoneServiceForm query(Long serviceId);

    /**
     * @return the service with only the policies of the given features
     */
    ZoneServiceForm query(Long serviceId, List<String> features);

    ZoneServiceForm queryByZoneServiceID(Long serviceId);

    /**
     * @return the services of the zone on the device
     */
    List<ZoneServiceForm> queryServiceName(Long deviceId, Long zoneId);

    void save(ZoneServiceForm form);

    List<ZoneServiceForm> queryByDeviceId(Long deviceId);

    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    List<ZoneServiceForm> queryZoneServicesByZoneId(Long zoneId, List<Long> deviceIds);

    void updateServiceBasicInfo(ZoneServiceForm form);

    Boolean checkIpAddrValid(String zoneIp, Long zoneId, Long deviceId);
}
