package com.torvirio.service;

import javax.ws.rs.core.Response;

/**
 * The REST resource ddos/filter: a filter by id, and the destination addresses of a filter.
 */
public interface RestFilterService {

    Response queryFilterName(String filterId);

    Response addFilterDstIp(String json);

    Response deleteFilterDstIp(String json);

    Response queryFilterDstIp(String filterName);
}
