package com.hs.lego.cbb.resource.sdk.service;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObjectQueryCondition;

import java.util.List;

/**
 * Queries of the topology objects.
 */
public interface IDataExplore {
    List<?> getDataList(int begin, int count, TopoObjectQueryCondition condtion);

    long getTotalDataCount(TopoObjectQueryCondition condtion);

    List<?> getDataList(TopoObjectQueryCondition queryCondition);

    TopoObject getRootMO();
}
