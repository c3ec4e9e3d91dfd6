package com.torvirio.service.impl;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;
import org.codehaus.jackson.type.TypeReference;

@Path("ddos")
public class RestZoneServiceImpl  implements RestZoneService {

    /**
     * Jackson's TypeReference is abstract, so a concrete subclass is needed to pass one to
     * fromJSON.
     */
    private static class MyTypeReference<T> extends TypeReference<T> {
        public MyTypeReference() {
            super();
        }
    }

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    @Override
    @POST
    @Path("/zone_ip/ipmask")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes("application/json")
    public Response deleteZoneIpWithMask(String zoneIpWithMaskJson) {
        logger.info("--------deleteZoneIpWithMask-------- start : " + System.currentTimeMillis());
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();
        // The returned user name is also recorded as the operator in the operation log and in the
        // divert tactics deletion.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone_ip/ipmask");
        String requestMsg = "deleteZoneIpWithMask. restful request is null.";
        // These defaults are what gets logged when no servlet request is bound to the current
        // thread.
        String terminalIp = "127.0.0.1";
        String url = "null";
        String json = zoneIpWithMaskJson;
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone_ip/ipmask");
            requestMsg = "restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = 500;
        // The slots hold the url, the request JSON and the response code, in that order, for the
        // operation log. The code slot is filled just before each log call.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;
        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.delete.zoneip");
        String apiName = "deleteZoneIpWithMask";
        logInfo.setApiName(apiName);
        if (AticUtil.isNull(userName)) {
            // token未通过认证/鉴权
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            // 操作日志
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.delete.zoneip");
            responseBuilder = responseBuilder.status(responseCode);
            generateResponseJson(responseBuilder, responseCode, "illegal token.");
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            return responseBuilder.build();
        }
        logger.info("deleteZoneIpWithMask : is Legal Token, userName :" + userName + ". " + requestMsg);

        try {
            // Calls are limited per API name. When no slot is granted, the over-limit response is
            // returned before anything is read or deleted.
            if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
                Response response = handleOverAPInvokeLimit(logInfo);
                return response;
            }
            ZoneInfoForm zoneForm = null;
            IZoneService zoneService = ZoneReferUtil.getZoneService();
            IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
            Map<String, String> paramsMap = null;
            try {
                // An IllegalArgumentException from checkJson returns its own message to the
                // caller. Any other parse failure returns the fixed "json format error.".
                checkJson(zoneIpWithMaskJson);
                paramsMap = (Map) JSONUtil.getInstance().fromJSON(zoneIpWithMaskJson, new MyTypeReference());
            } catch (IllegalArgumentException e) {
                logger.error("deleteZoneIpWithMask : delete zoneIp with mask error , json : " + json, e);
                responseMsg = e.getMessage();
                responseCode = 400;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.delete.zoneip");
                return logExitThird(logInfo);
            } catch (Exception e) {
                logger.error("deleteZoneIpWithMask : delete zoneIp with mask error , json : " + json, e);
                responseMsg = "json format error.";
                responseCode = 400;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.delete.zoneip");
                return logExitThird(logInfo);
            }
            String zoneIpWithMask = paramsMap.get("zone_ip");
            // IP/子网掩码为空
            if (null == zoneIpWithMask || zoneIpWithMask.trim().length() == 0 || !zoneIpWithMask.contains("/")) {
                logger.error("deleteZoneIpWithMask : delete zoneIp with mask error , zoneIp is null , zoneIpWithMask : " + zoneIpWithMask);
                responseMsg = "illegal parameter.";
                responseCode = 400;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.delete.zoneip");
                return logExitThird(logInfo);
            }
            String[] ipWithMask = zoneIpWithMask.split("/");
            String zoneIp = ipWithMask[0];
            if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
                responseCode = 400;
                responseMsg = "illegal parameter.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                logInfo.setOperation("atic.restful.delete.zoneip");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                return logExitThird(logInfo);
            }

            String maskStr = ipWithMask[1];
            try {
                // Any exception here becomes a 400 whose message is the exception's own message.
                // This includes a NumberFormatException for a mask too large for an int.
                isNumeric(maskStr);
                int mask = Integer.parseInt(maskStr);
                // The allowed mask range depends on the address family, so the family is taken
                // from zoneIp itself.
                String type = (IPUtil.isIpv4(zoneIp)) ? "ipv4" : "ipv6";
                checkMask(mask, type);
            } catch (Exception e) {
                logger.error("RestConstants.REQUEST_ERROR", e);
                responseCode = 400;
                responseMsg = e.getMessage();
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                logInfo.setOperation("atic.restful.delete.zoneip");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                return logExitThird(logInfo);
            }
            ZoneIpForm iptemp = new ZoneIpForm();
            String[] rangeIps = null;
            try {
                rangeIps = IPUtil.getSubnetRange(zoneIp, Integer.parseInt(maskStr));
            } catch (IllegalArgumentException e) {
                responseCode = 400;
                responseMsg = "illegal parameter.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.delete.zoneip");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                logger.error("exception : ", e);
                return logExitThird(logInfo);
            } catch (RuntimeException e) {
                responseCode = 400;
                responseMsg = "illegal parameter.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.delete.zoneip");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                logger.error("exception : ", e);
                return logExitThird(logInfo);
            }
            logger.info("deleteZoneIpWithMask : hhhhis Legal Token, userName :" + userName + ". " + requestMsg);
            boolean isIpv4 = IPUtil.isIpv4(zoneIp);
            iptemp.setZoneIp(zoneIp);
            iptemp.setMask(Integer.parseInt(maskStr));
            iptemp.setStartIp(rangeIps[0]);
            iptemp.setEndIp(rangeIps[1]);
            List<String> restIps = new ArrayList<String>();
            restIps.add(zoneIp + "/" + maskStr);
            ZoneIpForm oldZoneIpForm = null;
            // Only the first matching form is used. Its zone is the one that is changed,
            // redeployed and, on failure, restored.
            List<ZoneIpForm> existForms = zoneService.findExistIp(iptemp);
            logger.warn("deleteZoneIpWithMask : zoneService.findExistIp(zoneIpForm).existForms is " + existForms + "; " + requestMsg);
            if (null != existForms && !existForms.isEmpty()) {
                oldZoneIpForm = existForms.get(0);
                Long zoneId = oldZoneIpForm.getZoneId();
                logger.warn("deleteZoneIpWithMask : zoneService.findExistIp(zoneIpForm).existForms is exist zoneId: " + zoneId + "; " + requestMsg);
                // When the zone of a matching IP cannot be loaded, the answer is 500, not 404.
                zoneForm = zoneService.getZoneNOIpById(zoneId);
                if (null != zoneForm) {
                    List<Long> zoneIdList = new ArrayList<Long>();
                    zoneIdList.add(zoneId);
                    // Holding the class lock makes the ip/mask lookup, the zone lock check and the
                    // delete one step across requests in this JVM. The deploy below runs outside
                    // the lock.
                    synchronized (RestZoneServiceImpl.class) {
                        // This second lookup by exact ip and mask runs under the lock. A row that
                        // a concurrent request removed after findExistIp therefore gives 404 here
                        // instead of a second delete.
                        List<ZoneListIpForm> zoneListIpSigForms = zoneService.findExistByIpMask(zoneIp, isIpv4, Integer.parseInt(maskStr));
                        if (null == zoneListIpSigForms || zoneListIpSigForms.isEmpty()) {
                            responseCode = 404;
                            responseMsg = "zone ip address is not exist.";
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(String.valueOf(responseCode));
                            logInfo.setOperation("atic.restful.delete.zoneip");
                            logInfo.setTarget("");
                            logInfo.setTargetLocal(false);
                            return logExitThird(logInfo);
                        }
                        String zoneName = zoneForm.getZoneName();
                        // 423 is returned while another request holds the zone. Nothing has been
                        // changed at this point.
                        if (VsmUtil.getInstance().isLockedZones(zoneIdList)) {
                            responseCode = 423;
                            responseMsg = String.format("Zone %s is Locked by other request.", zoneName);
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(String.valueOf(responseCode));
                            logInfo.setOperation("atic.restful.delete.zoneip");
                            logInfo.setTarget("");
                            logInfo.setTargetLocal(false);
                            return logExitThird(logInfo);
                        }
                        // The zone IP is deleted from the database before the deploy below. Each
                        // deploy failure path after this restores it with
                        // saveOrUpdateZoneIpAndZoneIpList, so any new exit added between this
                        // delete and success must restore it too.
                        zoneService.deleteZoneIpAndZoneIpList(oldZoneIpForm, zoneId, zoneIp);
                    }
                    try {
                        zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("deleteZoneIp"), restIps);
                    } catch (LegoCheckedException e) {
                        zoneService.saveOrUpdateZoneIpAndZoneIpList(oldZoneIpForm, zoneId, zoneIp);
                        // The error text is looked up by the error code under the "lego.err."
                        // prefix, in the English locale.
                        String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                        responseMsg = "deploy failed. zoneName is " + zoneForm.getZoneDesc() + "; zone_ip is :" + zoneIp + "; error message is : " + errorMsg;
                        responseCode = 507;
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(responseCode + "," + responseMsg);
                        logInfo.setOperation("atic.restful.delete.zoneip");
                        logInfo.setTarget("");
                        logInfo.setTargetLocal(false);
                        logger.error("exception : ", e);
                        return logExitThird(logInfo);
                    } catch (Exception e) {
                        zoneService.saveOrUpdateZoneIpAndZoneIpList(oldZoneIpForm, zoneId, zoneIp);
                        responseMsg = "ATIC inner error occurred while deploy zone. zoneName is " + zoneForm.getZoneDesc() + "; zone_ip is : " + zoneIp;
                        responseCode = 507;
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(responseCode + "," + responseMsg);
                        logInfo.setOperation("atic.restful.delete.zoneip");
                        logInfo.setTarget("");
                        logInfo.setTargetLocal(false);
                        logger.error("exception : ", e);
                        return logExitThird(logInfo);
                    }

                    // A deploy that did not throw is still checked by re-reading the zone's IP
                    // list. If the exact "ip/mask" string held in restIps is still there, the
                    // delete is treated as failed and the old row is restored.
                    List<ZoneListIpForm> newDbZoneListIps = zoneService.getListIpByZoneId(zoneForm.getZoneId());
                    if (!newDbZoneListIps.isEmpty()) {
                        for (ZoneListIpForm zoneListIpForm : newDbZoneListIps) {
                            if (restIps.contains(zoneListIpForm.getZoneIp())) {
                                logger.error("deleteZoneIpWithMask fail. zone_ip is : " + zoneIp + "-------");
                                //恢复数据
                                zoneService.saveOrUpdateZoneIpAndZoneIpList(oldZoneIpForm, zoneId, zoneIp);
                                responseMsg = "deploy failed. zoneName is " + zoneForm.getZoneName() + "; zone_ip is :" + zoneIp;
                                responseCode = 507;
                                logInfo.setResponseMsg(responseMsg);
                                logInfo.setResponseCode(responseCode);
                                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                                logInfo.setOperation("atic.restful.delete.zoneip");
                                logInfo.setTarget("");
                                logInfo.setTargetLocal(false);
                                return logExitThird(logInfo);
                            }
                        }
                    }
                    IDivertForPolicy divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
                    // Divert tactics are looked up by the start and end address of the deleted
                    // subnet and removed only after the zone IP delete has been confirmed. A
                    // failure here returns 500 but does not restore the zone IP.
                    List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByIp(iptemp.getStartIp(), iptemp.getEndIp());
                    if (!divertTacticsForms.isEmpty()) {
                        List<BatchOperation> boList = new ArrayList<BatchOperation>();
                        for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {
                            BatchOperation bo = new BatchOperation();
                            bo.setTargetId(divertTacticsForm.getId());
                            bo.setTargetName("(" + divertTacticsForm.getDeviceName() + ", IP :" + zoneIp + ")");
                            boList.add(bo);
                        }
                        BatchOperationResult boResult = divertTacticsService.deleteDivertTactics(boList, true, userName, terminalIp + "(restful)");
                        if (boResult.getFailCount() > 0) {
                            responseCode = 500;
                            RestUtil.processSysLog(requestMsg, responseCode, "delete diversion task failed.");
                            detailPara[2] = responseCode + "";
                            // 操作日志
                            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.bis.divert.tactics.operate.type.delete");
                            responseBuilder = responseBuilder.status(responseCode);
                            // This plain-text entity survives only if the JSON serialization below
                            // throws; otherwise the JSON error body replaces it.
                            responseBuilder.entity("delete Zone Ip succeed, but delete divert failed.");
                            Map<String, String> responseObj = new HashMap<String, String>();
                            responseObj.put("errorCode", responseCode + "");
                            responseObj.put("errorMsg", "delete Zone Ip succeed ,but delete divert failed.");
                            try {
                                responseBuilder.entity(JSONUtil.getInstance().toJSON(responseObj));
                            } catch (IOException e) {
                                logger.error("logExitThird obj to json error obj : " + responseObj, e);
                            }
                            // This path builds its own response instead of going through
                            // logExitThird, so it releases the API invoke slot taken by
                            // acquireApiInvoke itself.
                            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                            return responseBuilder.build();
                        }
                        RestUtil.processSysLog(requestMsg, responseCode, "delete diversion succeed.");
                        detailPara[2] = responseCode + "";
                        // 操作日志
                        RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.bis.divert.tactics.operate.type.delete");
                    }
                    logger.info("--------deleteZoneIpWithMask-------- end : " + System.currentTimeMillis());
                    responseCode = 200;
                    responseMsg = "delete Zone Ip succeed.";
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(String.valueOf(responseCode));
                    logInfo.setOperation("atic.restful.delete.zoneip");
                    logInfo.setTarget("");
                    logInfo.setTargetLocal(false);
                    return logExitThird(logInfo);
                } else {
                    responseCode = 500;
                    responseMsg = "zoneForm is not exist.";
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(String.valueOf(responseCode));
                    logInfo.setOperation("atic.restful.delete.zoneip");
                    logInfo.setTarget("");
                    logInfo.setTargetLocal(false);
                    return logExitThird(logInfo);
                }
            } else {
                responseCode = 404;
                responseMsg = "zone ip address is not existing.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                logInfo.setOperation("atic.restful.delete.zoneip");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                return logExitThird(logInfo);
            }
        } catch (RuntimeException e) {
            responseCode = 500;
            responseMsg = "deleteZoneIpWithMask failed.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation("atic.restful.delete.zoneip");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            logger.error("exception : ", e);
            return logExitThird(logInfo);
        }
    }

}
