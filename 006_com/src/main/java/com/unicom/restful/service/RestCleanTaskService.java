package com.unicom.restful.service;

import javax.ws.rs.core.Response;

/**
 * REST resource unicom/divert: the carrier platform starts and stops clean tasks.
 */
public interface RestCleanTaskService {
    /**
     * @param json the start request (form parameter Content)
     */
    Response startCleanTask(String json);

    /**
     * @param json the stop request (form parameter Content)
     */
    Response stopCleanTask(String json);
}
