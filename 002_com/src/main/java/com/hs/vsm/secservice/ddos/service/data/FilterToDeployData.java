package com.hs.vsm.secservice.ddos.service.data;

import com.hs.vsm.secservice.sdk.frame.model.IFeature;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The filter features of a deploy run by device id: the filters (FilterData) and the filter-zone bindings
 * (FilterZoneData) to deploy and to remove.
 */
public class FilterToDeployData {
    private Map<Long, List<IFeature>> filterInfoToDeployData = new HashMap<Long, List<IFeature>>();
    private Map<Long, List<IFeature>> filterInfoToUnDeployData = new HashMap<Long, List<IFeature>>();
    private Map<Long, List<IFeature>> filterZonesToDeployData = new HashMap<Long, List<IFeature>>();
    private Map<Long, List<IFeature>> filterZonesToUnDeployData = new HashMap<Long, List<IFeature>>();

    public Map<Long, List<IFeature>> getFilterInfoToDeployData() {
        return filterInfoToDeployData;
    }

    public Map<Long, List<IFeature>> getFilterInfoToUnDeployData() {
        return filterInfoToUnDeployData;
    }

    public Map<Long, List<IFeature>> getFilterZonesToDeployData() {
        return filterZonesToDeployData;
    }

    public Map<Long, List<IFeature>> getFilterZonesToUnDeployData() {
        return filterZonesToUnDeployData;
    }
}
