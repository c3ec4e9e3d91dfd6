package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;

import java.util.List;
import java.util.Map;

/**
 * Filters (templates) and their use by zones and devices.
 */
public interface IFilterService {
    /**
     * @return the id the next filter gets
     */
    Integer calculationFilterId();

    /**
     * @return the device whose filter count the form would take over its limit, null when none
     */
    Long checkFilterNumberLimitByDevice(FilterForm form);

    Long create(FilterForm form);

    BatchOperationResult deleteInBatch(List<BatchOperation> batchOperations);

    void doDeployFilterDstIp(FilterForm form);

    /**
     * @return whether a filter other than filterId has the name
     */
    boolean filterNameExsit(Long filterId, String filterName);

    void doUndeployFilterDstIp(FilterForm form);

    FilterForm query(Long filterId);

    /**
     * @param filterIds filter ids separated by ","
     */
    List<FilterForm> queryByFilterIds(String filterIds);

    FilterForm queryByName(String filterName);

    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    FilterForm queryFilterName(Long filterId);

    /**
     * @param gloApplyFlag 1 for the filter as applied globally
     */
    FilterForm queryForGlo(Long filterId, int gloApplyFlag);

    List<FilterForm> queryGloFilterTemplate();

    FilterForm queryRelationFilter(Long filterId, int direction);

    void saveFilterZone(FilterForm form);

    void update(FilterForm form);
}
