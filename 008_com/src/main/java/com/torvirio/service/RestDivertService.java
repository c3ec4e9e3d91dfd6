package com.torvirio.service;

import javax.ws.rs.core.Response;

/**
 * 北向REST接口：引流
 */
public interface RestDivertService {
    Response createDivert(String json);

    Response deleteDivert(String zoneIp);

    Response querydivertstatus(String divertIp);
}
