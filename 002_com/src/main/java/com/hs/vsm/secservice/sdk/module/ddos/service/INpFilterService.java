package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * NP filters: query, save, delete, and deploy to and undeploy from the devices (null device and
 * zone lists: all those the filter is on).
 */
public interface INpFilterService {
    boolean checkNpFilterDeviceNumberLimit(Long deviceId, Long filterId);

    boolean checkNpFilterNumberLimit();

    BatchOperationResult deleteInBatch(List<BatchOperation> batchOperations);

    /**
     * @return device id to the ids of the filters that failed on it
     */
    Map<Long, Set<Long>> deployNpFilter(Long npFilterId, List<Long> deviceIds, List<Long> zoneIds, Long adminId);

    List<NPFilterForm> queryAllNpFilterExcludeFilterId(Long filterId);

    NPFilterForm queryById(Long npFilterId);

    /**
     * @return whether another filter than filterId has the name
     */
    boolean queryByName(String filterName, Long filterId);

    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    NPFilterForm queryNPFilterFormByfilterId(Long filterId);

    void saveNpFilter(NPFilterForm npFilterForm);

    void unDeployNpFilter(List<Long> filterIds, List<Long> deviceIds, List<Long> zoneIds, Long adminId);
}
