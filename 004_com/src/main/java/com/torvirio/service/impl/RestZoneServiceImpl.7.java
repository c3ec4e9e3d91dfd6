package com.torvirio.service.impl;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.DefenseModeParamsInfo;
import com.torvirio.model.PolicyParamsInfo;
import com.torvirio.model.RestPolicyFilterInfo;
import com.torvirio.model.RestPolicyParamsInfo;
import com.torvirio.model.RestfuResult;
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
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    /**
     * Each field must lie within its inclusive range, for example an ICMP limit of 1200000 is
     * accepted and 1200001 is rejected. The first out-of-range field returns false.
     */
    private boolean checkParams(RestPolicyParamsInfo params) {
        if (params.getIcmpLimitPps() < 0 || params.getIcmpLimitPps() > 1200000) {
            return false;
        }
        if (params.getTcpAbnormalPps() < 0 || params.getTcpAbnormalPps() > 80000000) {
            return false;
        }
        if (params.getTcpFinRstPps() < 0 || params.getTcpFinRstPps() > 80000000) {
            return false;
        }
        if (params.getTcpFragmentPps() < 0 || params.getTcpFragmentPps() > 80000000) {
            return false;
        }
        if (params.getTcpSynPps() < 0 || params.getTcpSynPps() > 80000000) {
            return false;
        }
        if (params.getUdpFragmentLimitMbps() < 0 || params.getUdpFragmentLimitMbps() > 120) {
            return false;
        }
        if (params.getUdpLimitMbps() < 0 || params.getUdpLimitMbps() > 10240) {
            return false;
        }
        return true;
    }

    @Override
    @PUT
    @Path("/zone/updateZonePolicy")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes({MediaType.APPLICATION_JSON})
    public Response updateZonePolicy(String json) {
        ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        RestfuResult result = null;

        HttpServletRequest request = ServletActionContext.getRequest();
        String isLegalToken = RestAuthUtil.isLegalToken(request, "ddos/zone/updateZonePolicy");
        String responseMsg = "";
        String requestMsg = "updateZonePolicy. restful request is null. json is :" + json + ". ";
        // These defaults stay in the logs when no servlet request is available.
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone/updateZonePolicy");
            requestMsg = "restful request url : " + url + ". json is :" + json + ". ";
            terminalIp = request.getRemoteAddr();
        }
        int responseCode = 500;
        // The third slot is filled only on the illegal-token path, with the response code as text.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;
        logInfo.setUrl(url);
        logInfo.setJson(json);
        // This holds the token check result, which is null when the token is rejected.
        logInfo.setUserName(isLegalToken);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.update.zone");

        // A token check failure is logged directly to the system and operation logs and returns a
        // bare 412, without going through logExit.
        if (null == isLegalToken) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.update.zone");
            logger.error("updateZonePolicy. illegal token. clientIp: " + terminalIp + "; json string is :" + json);
            responseBuilder = responseBuilder.status(412);
            return responseBuilder.build();
        }
        logger.info("updateZonePolicy. clientIp: " + terminalIp + "; isLegalToken :" + isLegalToken + " ; requestMsg : "
                + requestMsg);

        RestPolicyFilterInfo restPolicyFilterInfo = null;

        String apiName = "updateZonePolicy";
        logInfo.setApiName(apiName);
        // The invoke limit is acquired only after the token check passes, so rejected tokens do
        // not consume it.
        if (false == VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo);
            return response;
        }
        try {
            restPolicyFilterInfo = (RestPolicyFilterInfo)JSONUtil.getInstance().fromJSON(json,
                    RestPolicyFilterInfo.class);
        } catch (Exception e) {
            responseMsg = "json format error, convert the json to java object failed";
            // Any parse failure is reported as 400 before any zone lookup takes place.
            responseCode = 400;
            logger.error("updateZonePolicy. convert the json to java object failed. json string is " + json, e);
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.update.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            logger.error("Exception :", e);
            return logExit(logInfo);
        }

        result = checkPolicyFilterInfo(restPolicyFilterInfo);

        if (200 != result.getCode()) {
            logger.error("updateZonePolicy. " + result.getMessage());
            responseMsg = result.getMessage();
            responseCode = result.getCode();
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + " " + responseMsg);
            logInfo.setOperation("atic.restful.update.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        }
        String zoneAccount = restPolicyFilterInfo.getZoneAccount();
        ZoneInfoForm zoneForm = null;
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        // checkPolicyFilterInfo returned 200 only after finding this zone by the same name, so
        // zoneForm is expected to be non-null from here on.
        zoneForm = zoneService.getZoneByName(zoneAccount);
        String isPolicyEnable = restPolicyFilterInfo.getPolicyInEnable(); //update policy
        PolicyParamsInfo[] policyParams = restPolicyFilterInfo.getPolicyParams();

        // The policy update runs only for flag "1" with at least one parameter; an empty array
        // skips the update but the zone is still deployed below.
        if ("1".equals(isPolicyEnable) && policyParams.length > 0) {
            boolean updateFlag = false;
            logger.info("to update policy. ");
            try {
                updateFlag = handlePolicy(restPolicyFilterInfo.getPolicyParams(), zoneForm);
                if (!updateFlag) {
                    responseCode = 500;
                    responseMsg = "update policy fail.";
                }
            } catch (LegoCheckedException e) {
                logger.error("Exception :", e);
                // Error code 630154 is reported as 423 with a message that the zone is being
                // operated by another administrator; every other checked failure becomes 500.
                if (e.getErrorCode() == 630154L) {
                    responseCode = 423;
                    responseMsg = "Another administrator is operating this Zone.";
                } else {
                    responseCode = 500;
                    responseMsg = "update policy fail.";
                }
            }
            logger.info("update policy over. ");
            // Each update step returns at its first failure, before deployment. This method does
            // not undo steps that already succeeded.
            if (!updateFlag) {
                logger.error("update policy fail.");
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                logInfo.setOperation("atic.restful.update.zone");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                return logExit(logInfo);
            }
        }

        String isFilterEnable = restPolicyFilterInfo.getFilterInEnable(); //update filter
        String[] filterNames = restPolicyFilterInfo.getFilterNames();
        // Unlike the policy and defense mode steps, the filter update runs for flag "1" even when
        // filterNames is empty.
        if ("1".equals(isFilterEnable)) {
            boolean updateFlag = false;
            logger.info("to update filter. ");
            updateFlag = updateZoneFilter(filterNames, zoneAccount);
            logger.info("update filter over. ");
            if (!updateFlag) {
                logger.error("update filter fail.");
                responseCode = 500;
                responseMsg = "update filter fail.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                logInfo.setOperation("atic.restful.update.zone");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                return logExit(logInfo);
            }
        }

        String isDefenseModeEnable = restPolicyFilterInfo.getDefenseModeInEnable();//update defenseMode
        DefenseModeParamsInfo[] defenseModeParams = restPolicyFilterInfo.getDefenseModeParams();
        if ("1".equals(isDefenseModeEnable) && defenseModeParams.length > 0) {
            boolean updateFlag = false;
            logger.info("to update defenseMode. ");
            updateFlag = updateDefenseMode(defenseModeParams, zoneForm);
            logger.info("update defenseMode over. ");
            if (!updateFlag) {
                logger.error("update defenseMode fail.");
                responseCode = 500;
                responseMsg = "update defenseMode fail.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                logInfo.setOperation("atic.restful.update.zone");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                return logExit(logInfo);
            }
        }

        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        List<Long> zoneIdList = new ArrayList<Long>();
        // Deployment is requested for this single zone only.
        zoneIdList.add(zoneForm.getZoneId());
        result = deployZone(zonePolicyMgrService, zoneIdList, zoneAccount);
        if (200 != result.getCode()) {
            logger.error("updateZonePolicy. " + result.getMessage());
            responseCode = result.getCode();
            responseMsg = "updateZonePolicy. " + result.getMessage();
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + " " + responseMsg);
            logInfo.setOperation("atic.restful.update.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        }

        List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryAllDeployResultByZoneId(zoneForm
                .getZoneId());
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        StringBuilder resopnseMsg = new StringBuilder();
        boolean flag = true;
        try {
            for (ZoneDeviceDeployStatusForm form : listResult) {
                Long deviceId = form.getDeviceId();
                AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                // Only devices of type 1 are reported; deploy results for any other device type
                // are ignored whether they succeeded or failed.
                if (1 != device.getDeviceType()) {
                    continue;
                }
                if (!form.getDeployState()) {
                    String errorMsgKey = form.getErrorMsgKey();
                    // A failed entry whose error key is rejected here is skipped without clearing
                    // flag, so it cannot by itself turn the response into 507.
                    if (isInvalidErrorMsgKey(errorMsgKey)) {
                        continue;
                    }
                    String errorMsg = AticUtil.getText(errorMsgKey, new Locale("en"));
                    String errorParam = form.getErrorParam();
                    // Only the first "$0" placeholder in the localized text is replaced by the
                    // device's error parameter, and a null parameter becomes an empty string.
                    errorMsg = errorMsg.replaceFirst("\\$0", errorParam == null ? "" : errorParam);
                    responseMsg = "updateZonePolicy. deploy failed. zoneAccount is " + zoneAccount
                            + "; error message is : " + errorMsg;
                    logger.error(responseMsg);
                    // Deploy type 1 is reported as a policy result and 2 as a filter result; a
                    // failed entry of any other type still clears flag but adds no text to the
                    // message.
                    if (1 == form.getDeployType().intValue()) {
                        resopnseMsg.append("ddos device name:" + device.getName() + " deploy policy result:" + errorMsg
                                + ";");
                    } else if (2 == form.getDeployType().intValue()) {
                        resopnseMsg.append("ddos device name:" + device.getName() + " deploy filter result:" + errorMsg
                                + ";");
                    }
                    flag = false;
                } else {
                    if (1 == form.getDeployType().intValue()) {
                        resopnseMsg.append("ddos device name:" + device.getName()
                                + " deploy policy result: deploy success;");
                    } else if (2 == form.getDeployType().intValue()) {
                        resopnseMsg.append("ddos device name:" + device.getName()
                                + " deploy filter result: deploy success;");
                    }
                }
            }
        } catch (LegoCheckedException e) {
            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            responseMsg = "updateZonePolicy. happened exception, error message is : " + errorMsg;
            logger.error(responseMsg, e);
        } catch (Exception e) {
            logger.error("updateZonePolicy. happened exception. zoneAccount is " + zoneAccount, e);
        }

        if (!flag) {
            // Any reported device failure turns the whole response into 507, with one "device name
            // ... result" segment per reported device joined by ";".
            result.setCode(507);
            result.setMessage(resopnseMsg.toString());
        } else {
            // The code is left as returned by deployZone, which is 200 on this path.
            result.setMessage("every device deploy zone success!");
        }
        logger.info("updateZonePolicy. " + result.getMessage());
        responseCode = result.getCode();
        responseMsg = result.getMessage();
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(responseCode + " " + result.getMessage());
        logInfo.setOperation("atic.restful.update.zone");
        logInfo.setTarget("");
        logInfo.setTargetLocal(false);
        return logExit(logInfo);
    }

    private RestfuResult checkPolicyFilterInfo(RestPolicyFilterInfo policyFilterInfo) {
        RestfuResult result = new RestfuResult();
        result.setCode(200);
        String zoneAccount = policyFilterInfo.getZoneAccount();
        ZoneInfoForm zoneForm = null;
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        String zoneNameRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=][^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";
        String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
        // Checks run in a fixed order and the first failure wins: blank account 400, bad format
        // 404, unknown zone 404, wrong type 406, no default service 404, then the three enable
        // flags and their parameters.
        if (null == zoneAccount || "".equals(zoneAccount.trim())) {
            result.setCode(400);
            result.setMessage("zone_account:[" + zoneAccount + "] is null!");
            return result;
        }
        // Both patterns must match. The second requires a leading ASCII letter followed only by
        // word characters and rejects exactly "default", "null", "admin" and anything starting
        // with "sig". For example "zone_1" passes, while "1zone" and "signal" fail. The match is
        // case-sensitive, so "Admin" passes.
        if (!zoneAccount.matches(zoneNameRegex) || !zoneAccount.matches(zoneNameRegexS)) {
            result.setCode(404);
            result.setMessage("zone_account:[" + zoneAccount + "] format is error!");
            return result;
        }
        zoneForm = zoneService.getZoneByName(zoneAccount);
        if (null == zoneForm) {
            result.setCode(404);
            result.setMessage("zone_account:[" + zoneAccount + "] not exist!");
            return result;
        }
        // Only custom zones may be updated through this API; any other zone type gets 406.
        if (!ZoneConstants.ZONE_TYPE_CUSTOME.equals(zoneForm.getZoneType())) {
            result.setCode(406);
            result.setMessage("zone_account:[" + zoneAccount + "] type is error!");
            return result;
        }
        List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
        if (0 >= defaultServices.size()) {
            result.setCode(404);
            result.setMessage("zone_account:[" + zoneAccount + "] not include default service binding ddos device!");
            return result;
        }
        String isPolicyEnable = policyFilterInfo.getPolicyInEnable(); //check policy parameter
        // The flag must be exactly "0" or "1"; a missing (null) flag is rejected with 400 as well.
        if (!("0".equals(isPolicyEnable)) && !("1".equals(isPolicyEnable))) {
            result.setCode(400);
            result.setMessage("policy_in_enable:[" + isPolicyEnable + "] is error, the value can only be 0 or 1 !");
            return result;
        }
        if ("1".equals(isPolicyEnable)) {
            PolicyParamsInfo[] policyParams = policyFilterInfo.getPolicyParams();
            // Parameter arrays are validated only when their flag is "1" and they are non-empty;
            // an empty array passes without any check.
            if (policyParams.length > 0) {
                // result is replaced by the sub-check's object, so when every check passes, that
                // object is what this method returns.
                result = checkPolicyParamsInfo(policyParams, zoneForm);
                if (200 != result.getCode()) {
                    return result;
                }
            }
        }
        String isFilterEnable = policyFilterInfo.getFilterInEnable(); //check filter parameter
        if (!"0".equals(isFilterEnable) && !"1".equals(isFilterEnable)) {
            result.setCode(400);
            result.setMessage("filter_in_enable:[" + isFilterEnable + "] is error, the value can only be 0 or 1 !");
            return result;
        }
        if ("1".equals(isFilterEnable)) {
            String[] filterNames = policyFilterInfo.getFilterNames();
            if (filterNames.length > 0) {
                result = checkFilter(filterNames);
                if (200 != result.getCode()) {
                    return result;
                }
            }
        }
        String isDefenseModeEnable = policyFilterInfo.getDefenseModeInEnable(); //check defenseMode parameter
        if (!"0".equals(isDefenseModeEnable) && !"1".equals(isDefenseModeEnable)) {
            result.setCode(400);
            result.setMessage("defense_mode_in_enable:[" + isDefenseModeEnable
                    + "] is error, the value can only be 0 or 1 !");
            return result;
        }
        if ("1".equals(isDefenseModeEnable)) {
            DefenseModeParamsInfo[] defenseModeParams = policyFilterInfo.getDefenseModeParams();
            if (defenseModeParams.length > 0) {
                result = checkDefenseModeParams(defenseModeParams);
                if (200 != result.getCode()) {
                    return result;
                }
            }
        }
        return result;
    }
}
