package com.torvirio.service.impl;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.torvirio.model.RestZoneIpInfo;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

/**
 * JAX-RS resource under "ddos". Every write endpoint runs the same order: token check, API invoke
 * quota, zone name validation, zone lookup, zone lock, then work. Results are reported through
 * logInfo and logExit.
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    /**
     * Deletes a custom zone by name. Returns 412 for a bad token, 400 for a bad name, 404 if the
     * zone is unknown, 500 if the lock, the delete or its result fails, and 200 on success.
     */
    @Override
    @DELETE
    @Path("/zone/{zone_name}")
    @Produces("application/json")
    @Consumes("application/json")
    public Response deleteZone(@PathParam("zone_name") String zoneName) {
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();
        // A null or empty user name means the token was rejected. It is checked below before
        // anything else.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/{zone_name}");
        String requestMsg = "deleteZone. restful request is null.";
        // These defaults are logged when no servlet request is bound to the thread.
        String terminalIp = "127.0.0.1";
        String url = "null";
        // DELETE carries no body, so the literal "null" is what gets logged as the JSON.
        String json = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone/{zone_name}");
            requestMsg = "restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }

        int responseCode = 500;
        String responseMsg = "";

        // Slot 2 is filled only on the illegal-token path, the only place that passes detailPara
        // on.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;

        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.delete.zone");

        // A rejected token skips logExit and returns an empty 412. It never reaches
        // acquireApiInvoke, so it takes no invoke quota.
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful",
                    "atic.restful.delete.zone");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        logger.info("is Legal Token, userName :" + userName + ". " + requestMsg + " ,zoneName : " + zoneName);

        String apiName = "deleteZone";
        logInfo.setApiName(apiName);
        // The invoke quota is requested only after the token is accepted.
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo);
            return response;
        }

        IZoneService zoneService = ZoneReferUtil.getZoneService();
        // reject reserved names and names with special characters
        String zoneNameRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=][^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";
        // This pattern is stricter: a letter, then word characters only. Exactly "default", "null"
        // or "admin" are rejected, as is anything starting with "sig". The match is
        // case-sensitive, so "zone_1" and "Admin" pass, while "1zone", "sigma" and "zone-1" fail.
        String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
        // The null test must stay first because matches would throw on null. Names longer than 32
        // characters are rejected even if both patterns match.
        if (null == zoneName || !zoneName.matches(zoneNameRegex) || zoneName.length() > 32
                || !zoneName.matches(zoneNameRegexS)) {
            responseCode = 400;
            responseMsg = "illegal parameter.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation("atic.restful.delete.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        } else if (!zoneService.isZoneNameExists(zoneName, 0L)) {
            responseCode = 404;
            responseMsg = "deleteZone. zone is not exist.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation("atic.restful.delete.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        } else {
            // The name was just found to exist, so a zone form is expected here.
            ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneName);
            Long zoneId = zoneInfoForm.getZoneId();
            List<Long> zoneIdList = new ArrayList<>();
            zoneIdList.add(zoneId);

            String result;
            try {
                // The lock is taken outside the try/finally below. If locking throws, there is no
                // held lock and unlockZones is not called.
                VsmUtil.getInstance().lockZones(zoneIdList,
                        "lockZone");
            } catch (LegoCheckedException ex) {
                responseCode = 500;
                responseMsg = String.format("Zone %s is Locked", zoneName);
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.delete.zone");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                logger.error("Exception :", ex);
                return logExit(logInfo);
            }

            // Once the lock is held, the finally block releases it on every path out of the
            // delete, including the early return from the catch.
            try {
                result = zoneService.delZoneByName(zoneName);
            }
            catch (Exception ex) {
                responseCode = 500;
                responseMsg = String.format("delete zone %s is failed", zoneName);
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.delete.zone");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                logger.error("Exception :", ex);
                return logExit(logInfo);
            }
            finally {
                VsmUtil.getInstance().unlockZones(zoneIdList);
            }

            // The service reports failure as a result string. Anything other than "success" is
            // passed back to the caller as the 500 message.
            if (!"success".equals(result)) {
                responseCode = 500;
                responseMsg = result;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.delete.zone");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                return logExit(logInfo);
            }

            responseCode = 200;
            responseMsg = "deleteZone succeed.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation("atic.restful.delete.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        }
    }

    /**
     * Replaces all IP ranges of a custom zone with the "ip/mask" entries from the JSON body, then
     * redeploys the zone. Returns 412, 400, 422, 404, 409 or 507 on the failures below and 200 on
     * success.
     */
    @Override
    @PUT
    @Path("/zone/{zone_name}")
    @Produces("application/json")
    @Consumes("application/json")
    public Response updateZone(@PathParam("zone_name") String zoneName, String json) {
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();

        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/{zone_name}");
        String requestMsg = "updateZone. restful request is null. json is :" + json + ". ";
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone/{zone_name}");
            requestMsg = "restful request url : " + url + ". json is :" + json + ". ";
            terminalIp = request.getRemoteAddr();
        }

        String responseMsg = "";
        int responseCode = 500;

        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;

        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.update.zone");

        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful",
                    "atic.restful.update.zone");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }

        String apiName = "updateZone";
        logInfo.setApiName(apiName);
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo);
            return response;
        }

        // These are the same name rules as deleteZone. See the examples there.
        String zoneNameRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=][^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";
        String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
        if (null == zoneName || !zoneName.matches(zoneNameRegex) || zoneName.length() > 32
                || !zoneName.matches(zoneNameRegexS)) {
            responseCode = 400;
            responseMsg = "illegal parameter.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.update.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        }

        // The request, including the raw JSON, is logged only once the token and name have passed.
        logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);

        RestZoneIpInfo restZoneIpInfo = null;
        try {
            // Any exception from checkJson or the conversion returns 422 before any zone data is
            // read or changed.
            checkJson(json);
            restZoneIpInfo = (RestZoneIpInfo) JSONUtil.getInstance().fromJSON(json, RestZoneIpInfo.class);
        } catch (Exception e) {
            responseMsg = "json format error, convert the format from java to pojo ip bean failed.";
            responseCode = 422;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.update.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            logger.error("Exception :", e);
            return logExit(logInfo);
        }
        List<ZoneIpForm> zoneIpForms = new ArrayList<ZoneIpForm>();
        List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();
        List<String> zoneIps = restZoneIpInfo.getZoneIp();
        // Every entry is parsed before the zone is touched. One bad entry rejects the whole
        // request with nothing changed. An empty list passes this loop, and the zone then ends up
        // with no IP ranges.
        for (String zoneIp : zoneIps) {
            if (zoneIp.contains("/")) {
                ZoneIpForm iptemp = new ZoneIpForm();
                String[] zoneIpDetails = zoneIp.split("/");
                String[] rangeIps = null;
                try {
                    rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
                } catch (Exception e) {
                    responseMsg = "illegal parameter.";
                    responseCode = 400;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    logInfo.setOperation("atic.restful.update.zone");
                    logInfo.setTarget("");
                    logInfo.setTargetLocal(false);
                    logger.error("Exception :", e);
                    return logExit(logInfo);
                }
                iptemp.setZoneIp(zoneIpDetails[0]);
                // This cannot throw, because the same text was already parsed successfully above.
                iptemp.setMask(Integer.valueOf(zoneIpDetails[1]));
                iptemp.setStartIp(rangeIps[0]);
                iptemp.setEndIp(rangeIps[1]);
                zoneIpForms.add(iptemp);

                // The list form carries the same start, end and mask as the IP form built above,
                // so the two lists stay index-aligned.
                ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
                zoneListIpForm.setEndIp(rangeIps[1]);
                zoneListIpForm.setStartIp(rangeIps[0]);
                zoneListIpForm.setIntMask(Integer.parseInt(zoneIpDetails[1]));
                zoneListIpForm.setIpType(0);
                zoneListIpForm.setMaskType(0);
                zoneListIpForm.setZoneIp(zoneIpDetails[0]);
                zoneListIpForm.setDeployState(false);
                zoneListIpForm.setDeleteFlag(0);

                zoneListIpFormList.add(zoneListIpForm);
            } else {
                responseCode = 400;
                responseMsg = "the zone ip format is not correct. zoneIp is " + zoneIp;
                responseCode = 400;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.update.zone");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                return logExit(logInfo);
            }
        }
        ZoneInfoForm zoneForm = null;

        IZoneService zoneService = ZoneReferUtil.getZoneService();
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        // Only custom zones are looked up here. A null result falls through to the 404 at the end.
        zoneForm = zoneService.getCustomZoneByName(zoneName);
        if (null != zoneForm) {
            List<Long> zoneIdList = new ArrayList<>();
            zoneIdList.add(zoneForm.getZoneId());

            // This conflict check runs before the lock is taken.
            for (ZoneIpForm zoneIpForm : zoneIpForms) {
                List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIpForm);
                if (null != existForms && !existForms.isEmpty()) {
                    // The request conflicts if findExistIp returns more than one form, or one form
                    // owned by another zone. A range already held by this same zone is allowed,
                    // since it is about to be replaced.
                    if (existForms.size() > 1
                            || existForms.get(0).getZoneId().longValue() != zoneForm.getZoneId().longValue()) {
                        responseCode = 409;
                        responseMsg = "updateZone. zone ip address is exist already. start ip : "
                                + zoneIpForm.getStartIp() + ", end ip: " + zoneIpForm.getEndIp();
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(String.valueOf(responseCode));
                        logInfo.setOperation("atic.restful.update.zone");
                        logInfo.setTarget("");
                        logInfo.setTargetLocal(false);
                        return logExit(logInfo);
                    }
                }
            }

            // As in deleteZone, the lock is taken outside the try, so unlock runs only after a
            // successful lock.
            try {
                VsmUtil.getInstance().lockZones(zoneIdList,
                        "lockZone");
            } catch (LegoCheckedException ex) {
                responseCode = 500;
                responseMsg = String.format("Zone %s is Locked", zoneName);
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.update.zone");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                logger.error("Exception :", ex);
                return logExit(logInfo);
            }

            // Old IPs are deleted before the new ones are saved, and deploy runs last on the saved
            // set. A failure at any step returns 507 with whatever steps before it already done.
            try {
                zoneService.deleteZoneIps(zoneForm.getZoneId());
                zoneService.updateFlagByRestful(zoneForm.getZoneId());
                saveZoneIps(zoneService, zoneForm.getZoneId(), zoneIpForms, zoneListIpFormList);
                zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("updateZone"), null);
            } catch (LegoCheckedException e) {
                // The checked exception's code is turned into an English message under the
                // "lego.err." key prefix.
                String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                responseMsg = "updateZone. deploy failed. zoneName is " + zoneName + "; error message is : " + errorMsg;
                responseCode = 507;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.update.zone");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                logger.error("Exception :", e);
                return logExit(logInfo);
            } catch (Exception e) {
                responseMsg = "ATIC inner error occurred while deploy zone. zoneName is " + zoneName;
                responseCode = 507;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.update.zone");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                logger.error("inner error,Exception: ", e);
                return logExit(logInfo);
            }
            finally {
                // The lock is released on every path out of the update, including both catch
                // returns.
                VsmUtil.getInstance().unlockZones(zoneIdList);
            }

            // Per-device deploy results are read after the lock is released. The first failed
            // device with a usable error key turns the response into 507.
            List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryDeployResultByZoneId(zoneForm.getZoneId());
            for (ZoneDeviceDeployStatusForm form : listResult) {
                if (!form.getDeployState()) {
                    String errorMsgKey = form.getErrorMsgKey();
                    // Failed devices whose key isInvalidErrorMsgKey rejects are skipped and do not
                    // fail the request.
                    if (isInvalidErrorMsgKey(errorMsgKey)) {
                        continue;
                    }
                    String errorMsg = AticUtil.getText(errorMsgKey, new Locale("en"));

                    String errorParam = form.getErrorParam();
                    // The first "$0" in the message text is replaced with the device's error
                    // parameter, or removed when the parameter is null.
                    errorMsg = errorMsg.replaceFirst("\\$0", errorParam == null ? "" : errorParam);

                    responseMsg = "updateZone. deploy failed. zoneName is " + zoneForm.getZoneDesc()
                            + "; error message is : " + errorMsg;
                    responseCode = 507;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    logInfo.setOperation("atic.restful.update.zone");
                    logInfo.setTarget("");
                    logInfo.setTargetLocal(false);
                    return logExit(logInfo);
                }
            }

            responseCode = 200;
            responseMsg = "updateZone succeed.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation("atic.restful.update.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        }

        // This is reached only when getCustomZoneByName returned null.
        responseCode = 404;
        responseMsg = "updateZone. zoneForm is not existing.";
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(String.valueOf(responseCode));
        logInfo.setOperation("atic.restful.update.zone");
        logInfo.setTarget("");
        logInfo.setTargetLocal(false);
        return logExit(logInfo);
    }

    /**
     * Lists all zones by delegating to queryAllZone with false. The portal endpoint below passes
     * true.
     */
    @Override
    @GET
    @Path("/allzone")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryZone() {
        logger.info("start queryAllZone");
        return queryAllZone(false);
    }

    /**
     * The portal variant of the zone listing. It differs from queryZone only in passing true to
     * queryAllZone.
     */
    @Override
    @GET
    @Path("/allzone4portal")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryAllZoneForMss() {
        logger.info("start queryAllZoneForMss");
        return queryAllZone(true);
    }
}
