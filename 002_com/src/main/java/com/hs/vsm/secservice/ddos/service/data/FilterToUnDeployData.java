package com.hs.vsm.secservice.ddos.service.data;

import com.hs.vsm.secservice.sdk.frame.model.IFeature;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The filter features of an undeploy run by device id: the filters and the filter-zone bindings to remove.
 */
public class FilterToUnDeployData {
    private Map<Long, List<IFeature>> filterInfoToUnDeployData = new HashMap<Long, List<IFeature>>();
    private Map<Long, List<IFeature>> filterZonesToUnDeployData = new HashMap<Long, List<IFeature>>();

    public Map<Long, List<IFeature>> getFilterInfoToUnDeployData() {
        return filterInfoToUnDeployData;
    }

    public Map<Long, List<IFeature>> getFilterZonesToUnDeployData() {
        return filterZonesToUnDeployData;
    }
}
