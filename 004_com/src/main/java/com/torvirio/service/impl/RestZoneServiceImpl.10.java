package com.torvirio.service.impl;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.torvirio.model.RestFaultSeverityRuleInfo;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * REST resource under "ddos". It updates the fault severity rule of a zone named by account or
 * protect_ip. Every exit writes both a system log and an operation log.
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
    private Map<String, List<String>> featureMap = new ConcurrentHashMap<String, List<String>>();

    @Override
    @PUT
    @Path("/policy/severity")
    @Produces("application/json")
    @Consumes("application/json")
    public Response updateFaultSeverityRule(String json) {
        ResponseBuilder responseBuilder = Response.ok();
        // The request can be null outside a Struts action context. The fallback IP and URL below
        // are then logged instead.
        HttpServletRequest request = ServletActionContext.getRequest();
        int responseCode = 412;
        String requestMsg = "";
        String terminalIp = "127.0.0.1";
        String url = "null";
        // Line breaks are flattened so the body fits on one line in the system and operation logs.
        json = json.replace('\n', ' ').replace('\r', ' ');
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/policy/severity");
            requestMsg = "restful request url : " + url + ". json string is :" + json + ".";
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        // Slots are URL, body (later user name) and response code. The code slot is filled just
        // before each operation-log call.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;
        String[] params = {terminalIp, "restful", "lego.fault.severity.rule", "lego.fault.severity.rule"};
        // A null user name means the token was rejected. The reply is 412 with no body.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/policy/severity");
        if (null == userName) {
            responseCode = 412;
            responseMsg = "illegal token.";
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        // From here on the operation log detail carries the authenticated user name in place of
        // the request body.
        detailPara[1] = userName;
        // Before authentication the operation log names the operator "restful". After it, the
        // token's user name is used.
        String[] paramsUser = {terminalIp, userName, "lego.fault.severity.rule", "lego.fault.severity.rule"};
        logger.info("updateFaultSeverityRule:clientIp: " + terminalIp + "; isLegalToken :" + userName);
        RestFaultSeverityRuleInfo ruleInfo = null;
        try {
            // Any exception from validation or conversion is reported as 418. The client gets only
            // a generic message, and the detail goes to the log.
            checkJson(json);
            ruleInfo = (RestFaultSeverityRuleInfo) JSONUtil.getInstance().fromJSON(json,
                    RestFaultSeverityRuleInfo.class);
        } catch (Exception e) {
            responseCode = 418;
            responseMsg = "convert the json to java object failed";
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLogByTarget(detailPara, responseCode, paramsUser, true);
            logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".", e);
            responseMsg = "json format error.";
            ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        Map<String, String> checkResult = this.checkFaultSeverityRule(ruleInfo);
        if (!"200".equals(checkResult.get("code"))) {
            // Any non-200 check code becomes the HTTP status, so every code checkFaultSeverityRule
            // puts in the map must be a numeric string.
            responseCode = Integer.parseInt(checkResult.get("code"));
            responseMsg = checkResult.get("codeInfo");
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLogByTarget(detailPara, responseCode, paramsUser, true);
            logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
            ResponseBuilder builder = Response.status(Integer.parseInt(checkResult.get("code")));
            builder.entity(checkResult.get("codeInfo"));
            return builder.build();
        }
        // Zone id 1 serves as the "no zone" value here. getZoneIdByIp returning 1 is treated as a
        // miss, and isIpExistedInPolicy never accepts zone 1. So 1 stays the default until a real
        // zone is resolved.
        long zoneId = 1L;
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        // A valid account name takes precedence over protect_ip. The zone comes from the account,
        // and protect_ip, if it is an address, must resolve to that same zone.
        if (ZoneUtil.isValidZoneName(ruleInfo.getAccount())) {
            ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(ruleInfo.getAccount());
            if (null == zoneInfoForm) {
                responseCode = 404;
                responseMsg = "account is not exist in a zone.";
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                detailPara[2] = responseCode + "";
                RestUtil.processOpeLogByTarget(detailPara, responseCode, paramsUser, true);
                logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
            zoneId = zoneInfoForm.getZoneId();
            // protect_ip is optional when an account is given. The zone-membership check runs only
            // when an IPv4 or IPv6 address was supplied.
            if (IPUtil.isIpv4(ruleInfo.getProtectIp()) || IPUtil.isIpv6(ruleInfo.getProtectIp())) {
                if (!this.isIpExistedInPolicy(zoneId, ruleInfo.getProtectIp())) {
                    responseCode = 409;
                    responseMsg = "protect_ip is not in the account protect range.";
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    detailPara[2] = responseCode + "";
                    RestUtil.processOpeLogByTarget(detailPara, responseCode, paramsUser, true);
                    logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
                    ResponseBuilder builder = Response.status(responseCode);
                    builder.entity(responseMsg);
                    return builder.build();
                }
            }
        } else {
            if (IPUtil.isIpv4(ruleInfo.getProtectIp()) || IPUtil.isIpv6(ruleInfo.getProtectIp())) {
                // Without an account, the zone is looked up from protect_ip alone.
                zoneId = zoneService.getZoneIdByIp(ruleInfo.getProtectIp());
                if (1L == zoneId) {
                    responseCode = 404;
                    responseMsg = "protect_ip is not exist in a zone.";
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    detailPara[2] = responseCode + "";
                    RestUtil.processOpeLogByTarget(detailPara, responseCode, paramsUser, true);
                    logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                }
            } else {
                responseCode = 418;
                responseMsg = "format is error.";
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                detailPara[2] = responseCode + "";
                RestUtil.processOpeLogByTarget(detailPara, responseCode, paramsUser, true);
                logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }
        // The save outcome is logged with its status and entity and returned to the client
        // unchanged.
        Response response = saveSeverityRule(zoneId, ruleInfo, json);
        responseCode = response.getStatus();
        responseMsg = "";
        if (null != response.getEntity()) {
            responseMsg = response.getEntity().toString();
        }
        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLogByTarget(detailPara, responseCode, paramsUser, true);
        return response;
    }

    /**
     * Returns a map with "code" ("200" on success, "418" on any format error) and "codeInfo"
     * carrying the message. A null ruleInfo yields 418.
     */
    private Map<String, String> checkFaultSeverityRule(RestFaultSeverityRuleInfo ruleInfo) {
        Map<String, String> map = new HashMap<String, String>();
        if (null != ruleInfo) {
            //check traffic_mbps
            if (StringUtils.isEmpty(ruleInfo.getInTrafficMbps()) || !ruleInfo.getInTrafficMbps().matches("^[0-9]+$")
                    || ruleInfo.getInTrafficMbps().length() > 8 || 1 > Integer.parseInt(ruleInfo.getInTrafficMbps())
                    || Integer.parseInt(ruleInfo.getInTrafficMbps()) > 99999999) {
                map.put("code", "418");
                map.put("codeInfo",
                        "traffic_mbps format is error,it is null or not a number or below 1 or above 99999999.");
                return map;
            }
            //check account and protect ip
            if (StringUtils.isEmpty(ruleInfo.getAccount()) && StringUtils.isEmpty(ruleInfo.getProtectIp())) {
                map.put("code", "418");
                map.put("codeInfo", "account and protect_ip can not be null at the same time.");
                return map;
            } else if (StringUtils.isNotEmpty(ruleInfo.getAccount())) {
                if (ZoneUtil.isValidZoneName(ruleInfo.getAccount())) {
                    if (!StringUtils.isEmpty(ruleInfo.getProtectIp()) && (!StringUtils.isNotEmpty(ruleInfo.getProtectIp())
                            || (!IPUtil.isIpv4(ruleInfo.getProtectIp()) && !IPUtil.isIpv6(ruleInfo.getProtectIp())))) {
                        map.put("code", "418");
                        map.put("codeInfo",
                                "protect_ip format error,it is null or not a ip which format is 'x.x.x.x' .");
                        return map;
                    }
                    map.put("code", "200");
                    map.put("codeInfo", "");
                } else {
                    map.put("code", "418");
                    map.put("codeInfo", "account format error.");
                }
                return map;
            } else {
                if (StringUtils.isNotEmpty(ruleInfo.getProtectIp()) && (IPUtil.isIpv4(ruleInfo.getProtectIp())
                        || IPUtil.isIpv6(ruleInfo.getProtectIp()))) {
                    map.put("code", "200");
                    map.put("codeInfo", "");
                } else {
                    map.put("code", "418");
                    map.put("codeInfo",
                            "protect_ip format error,it is null or not a ip which format is 'x.x.x.x' .");
                }
                return map;
            }

        } else {
            map.put("code", "418");
            map.put("codeInfo", "format is error.");
        }
        return map;
    }

    private boolean isIpExistedInPolicy(Long zoneId, String sourceIp) {
        if (null != sourceIp && null != zoneId) {
            IZoneService zoneService = ZoneReferUtil.getZoneService();
            long id = zoneService.getZoneIdByIp(sourceIp);
            // True only when the address resolves to exactly the given zone and that zone is not
            // the default 1. Null arguments give false.
            if (1L != zoneId && zoneId.longValue() == id) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    private Response saveSeverityRule(Long zoneId, RestFaultSeverityRuleInfo ruleInfo, String json) {
        ResponseBuilder responseBuilder = Response.ok();
        FaultSeverityRuleService faultSeverityRuleService = ZoneReferUtil.getFaultSeverityRuleService();
        FaultSeverityRuleForm faultSeverityRule = faultSeverityRuleService
                .getZoneSeverityRuleByZoneId(zoneId, 1);
        // With no stored rule for the zone, a fresh form is built. All four severity levels get
        // the zone id and direction, and it is flagged as new so the save creates rather than
        // updates.
        if (null == faultSeverityRule) {
            faultSeverityRule = new FaultSeverityRuleForm();
            faultSeverityRule.getCriticalRule().setZoneId(zoneId);
            faultSeverityRule.getMajorRule().setZoneId(zoneId);
            faultSeverityRule.getMinorRule().setZoneId(zoneId);
            faultSeverityRule.getWarningRule().setZoneId(zoneId);
            faultSeverityRule.getCriticalRule().setDirection(1);
            faultSeverityRule.getMajorRule().setDirection(1);
            faultSeverityRule.getMinorRule().setDirection(1);
            faultSeverityRule.getWarningRule().setDirection(1);
            faultSeverityRule.setNewRule(true);
        }
        // Whether the rule is new or fetched, only the critical level is rewritten. Its inbound
        // Mbps threshold is enabled and the pps, connection and duration conditions are switched
        // off, so inbound traffic alone drives it.
        faultSeverityRule.getCriticalRule().setDirection(1);
        faultSeverityRule.getCriticalRule().setInTrafficMbps(Integer.parseInt(ruleInfo.getInTrafficMbps()));
        faultSeverityRule.getCriticalRule().setDiversionAction(3);
        faultSeverityRule.getCriticalRule().setInTrafficMbpsStatus(1);
        faultSeverityRule.getCriticalRule().setInTrafficppsStatus(0);
        faultSeverityRule.getCriticalRule().setCurrentConnStatus(0);
        faultSeverityRule.getCriticalRule().setNewConnStatus(0);
        faultSeverityRule.getCriticalRule().setDurationStatus(0);
        try {
            //save the rule to the collectors
            String[] result = faultSeverityRuleService.saveRuleForRestful(faultSeverityRule);
            // The service result is read positionally as collect count, success count, failed
            // count and state info. The first three must be numeric strings or parseInt throws,
            // and that exception is not caught here.
            int collectCount = Integer.parseInt(result[0]);
            int successCount = Integer.parseInt(result[1]);
            int failedCount = Integer.parseInt(result[2]);
            String collectStateInfo = result[3];
            if (collectCount > 0 && successCount > 0) {
                // Status 200 only when every collector is accounted for and the state info has no
                // ",0". For example, {"3","3","0",info} gives 200 if info lacks ",0", and
                // otherwise 508. {"0",...} or zero successes falls through to 509.
                if (collectCount == successCount + failedCount && !collectStateInfo.contains(",0")) {
                    logger.info("updateFaultSeverityRule succeed. json string is " + json);
                    responseBuilder = responseBuilder.status(200);
                } else {
                    logger.info("updateFaultSeverityRule:part of collects save successfully. json string is " + json);
                    // The partial-success message appends the collectors' state info so the client
                    // can see which ones failed.
                    responseBuilder.entity("part of collects save successfully." + collectStateInfo);
                    responseBuilder = responseBuilder.status(508);
                }
                return responseBuilder.build();
            }
            logger.info("updateFaultSeverityRule:all collects save failed. json string is " + json);
            responseBuilder = responseBuilder.status(509);
            responseBuilder.entity("all collects save failed." + collectStateInfo);
            return responseBuilder.build();
        } catch (RemoteException e) {
            logger.error("updateFaultSeverityRule:save failed. json string is " + json, e);
            responseBuilder = responseBuilder.status(509);
            responseBuilder.entity("save failed.");
            return responseBuilder.build();
        }
    }

    private List<String> initFeatures(String methodName) {
        if (!featureMap.containsKey(methodName)) {

            List<String> features = new ArrayList<String>();
            switch (methodName) {
            case "createZone":
            case "updateZone":
                features.add(Constant.Feature.ZoneDefineInfo.toString());
                features.add(Constant.Feature.ZoneIpInfo.toString());
                features.add(Constant.Feature.ZoneDefendModeData.toString());
                features.add(Constant.Feature.ZoneBasicPolicyInfo.toString());
                break;
            case "addZoneIp":
            case "deleteZoneIp":
                features.add(Constant.Feature.ZoneDefineInfo.toString());
                features.add(Constant.Feature.ZoneBasicPolicyInfo.toString());
                features.add(Constant.Feature.ZoneIpInfo.toString());
                break;
            case "updatePolicy":
                features.add(Constant.Feature.ZoneDefineInfo.toString());
                features.add(Constant.Feature.ZoneBasicPolicyInfo.toString());
                features.add(Constant.Feature.ServiceTcpDefendData.toString());
                features.add(Constant.Feature.ServiceUdpDefendData.toString());
                features.add(Constant.Feature.ServiceIcmpDefendData.toString());
                break;
            case "updateZonePolicy":
                features.add(Constant.Feature.ZoneDefineInfo.toString());
                features.add(Constant.Feature.ZoneBasicPolicyInfo.toString());
                features.add(Constant.Feature.ServiceTcpDefendData.toString());
                features.add(Constant.Feature.ServiceUdpDefendData.toString());
                features.add(Constant.Feature.ServiceIcmpDefendData.toString());
                features.add(Constant.Feature.ServiceHttpDefendData.toString());
                features.add(Constant.Feature.FilterZoneData.toString());
                break;
            case "updateLocationPolicy":
                features.add(Constant.Feature.ZoneIpLocationData.toString());
                features.add(Constant.Feature.ZoneBasicPolicyInfo.toString());
                break;
            case "updateZoneUDPPolicy":
                features.add(Constant.Feature.ZoneBasicPolicyInfo.toString());
                features.add(Constant.Feature.ServiceUdpDefendData.toString());
                break;
            case "deployPolicy":
                break;
            default:
                break;
            }
            if (!features.isEmpty()) {
                featureMap.put(methodName, features);
            }
        }
        return featureMap.get(methodName);
    }

    private Response handleOverAPInvokeLimit(RestLogInfo logInfo) {
        int responseCode;
        String responseMsg;
        responseCode = 423;
        responseMsg = "exceed concurrent api call limit.";
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseDetail(responseCode + "," + responseMsg);

        return logExit(logInfo);
    }

    private Response logExit(RestLogInfo logInfo) {
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(), logInfo.getResponseMsg());
        String[] params = {logInfo.getTerminalIp(), logInfo.getUserName(), logInfo.getOperation(),
                logInfo.getTarget()};
        String[] detailPara = {logInfo.getUrl(), logInfo.getJson(), logInfo.getResponseDetail()};
        RestUtil.processOpeLogByTarget(detailPara, logInfo.getResponseCode(), params, logInfo.isTargetLocal());
        ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(logInfo.getResponseCode());
        responseBuilder.entity(logInfo.getResponseMsg());
        return responseBuilder.build();
    }

    private Response logExitThird(RestLogInfo logInfo) {
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(), logInfo.getResponseMsg());
        String[] params = {logInfo.getTerminalIp(), logInfo.getUserName(), logInfo.getOperation(),
                logInfo.getTarget()};
        String[] detailPara = {logInfo.getUrl(), logInfo.getJson(), logInfo.getResponseDetail()};
        RestUtil.processOpeLogByTarget(detailPara, logInfo.getResponseCode(), params, logInfo.isTargetLocal());
        ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(logInfo.getResponseCode());
        Map<String, String> responseObj = new HashMap<String, String>();
        responseObj.put("errorCode", logInfo.getResponseCode() + "");
        responseObj.put("errorMsg", logInfo.getResponseMsg());
        try {
            responseBuilder.entity(JSONUtil.getInstance().toJSON(responseObj));
        } catch (IOException e) {
            logger.error("logExitThird obj to json error obj : " + responseObj, e);
        }
        return responseBuilder.build();

    }

    private static boolean isNumeric(String str) {
        if (null != str && 0 != str.trim().length()) {
            int i = str.length();
            while (--i >= 0) {
                if (!Character.isDigit(str.charAt(i))) {
                    throw new IllegalArgumentException("the mask is not number.");
                }
            }
            return true;
        } else {
            throw new IllegalArgumentException("the mask is not number.");
        }
    }
}
