package com.torvirio.service;

import javax.ws.rs.core.Response;

/**
 * 北向REST接口：黑洞引流与黑洞NP
 */
public interface RestBlackholeDivertService {
    Response createBlackholeDivert(String json);

    Response deleteBlackholeDivertByTime(String json);

    Response deleteBlackholeDivert(String zoneIp);

    Response createBlackholeNp(String json);

    Response queryBlackholeNpByIp(String json);

    Response deleteBlackholeNP(String zoneIp);

    Response createBlackholeNPDivert(String json);

    Response deleteBlackholeNPDivert(String json);
}
