package com.unicom.restful.service;

import javax.ws.rs.core.Response;

/**
 * REST resource unicom/cleanEqStats: cleaning capacity of the clean devices.
 */
public interface RestfulCleanEqStatsService {
    /**
     * @param command {"command":"cleanEqStats"} (form parameter Content)
     */
    Response queryCleanEqStats(String command);
}
