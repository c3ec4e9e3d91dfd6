package com.torvirio.service;

import javax.ws.rs.core.Response;

/**
 * The REST resource ddos/blackwhite: adds, deletes and queries the black and white lists of zones.
 */
public interface RestBlackAndWhiteService {

    Response addZoneBlackOrWhiteList(String json);

    Response deleteZoneBlackOrWhiteList(String json);

    Response queryZoneBlackOrWhiteList(String json);
}
