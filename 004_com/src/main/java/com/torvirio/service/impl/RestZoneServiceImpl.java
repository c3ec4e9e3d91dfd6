package com.torvirio.service.impl;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.service.IUserService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.RestZoneInfo;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
@SuppressWarnings("squid:S1192")
public class RestZoneServiceImpl implements RestZoneService {
    private static final int DEVICE_NAME_LENGTH = 32;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);


    
    private Map<String, List<String>> featureMap = new ConcurrentHashMap<>();
    
    
    /**
     * Creates a DDoS zone from JSON holding zoneName and a zoneIp list, saves it, applies its
     * policy to devices and deploys it. Status codes: 412 bad token, 400 bad JSON, name or subnet,
     * 409 subnet format or conflict, 423 or 500 for lock, save or policy failures, 507 deploy
     * failure, 201 success.
     */
    @Override
    @POST
    @Path("/zone")
    @Consumes("application/json")
    @Produces("application/json")
    @SuppressWarnings("squid:S3776")
    public Response createZone(String json) {
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        // This is the default status until a branch sets its own.
        int responseCode = 500;
        HttpServletRequest request = ServletActionContext.getRequest();
        // 返回校验后的用户名
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone");
        String requestMsg = "createZone. restful request is null. json string is :" + json + ". ";
        String terminalIp = "127.0.0.1";
        String url = "null";
        // Without a bound servlet request, the log keeps the defaults: url "null" and terminal
        // address 127.0.0.1.
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone");
            requestMsg = "restful request url : " + url + ". json string is :" + json + ". ";
            terminalIp = request.getRemoteAddr();
        }
    
        String responseMsg = "";
        // Operation log details are the url, the body, and the status code, which is filled in on
        // token failure.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;
        
        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.create.zone");
        
        // token校验失败
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            String[] params =
                { terminalIp, "restful", "atic.restful.create.zone", "atic.analysis.common.zone" };
            // isTarget: 有zone target
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        } else {
            logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
        }
        
        RestZoneInfo restZoneInfo = null;
        
        String apiName = "createZone";
        logInfo.setApiName(apiName);
        // 检查接口调用次数是否超标
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo);
            return response;
        }
        
        try {
            // Any exception from checkJson or from parsing is answered with 400.
            checkJson(json);
            
            restZoneInfo = (RestZoneInfo) JSONUtil.getInstance().fromJSON(json, RestZoneInfo.class);
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.create.zone");
            logInfo.setTarget("atic.analysis.common.zone");
            
            logger.error("Exception :", e);
            
            return logExit(logInfo);
        }
        
        ZoneInfoForm zoneForm = new ZoneInfoForm();
        
        // 1.zoneName
        String zoneName = restZoneInfo.getZoneName();
        // Blank names and the literal text "null" get 400. The name is not trimmed, so " a" passes
        // here and is left to the patterns below.
        if (null == zoneName || "".equals(zoneName.trim()) || "null".equals(zoneName)) {
            responseCode = 400;
            
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "");
            logInfo.setOperation("atic.restful.create.zone");
            logInfo.setTarget("atic.analysis.common.zone");
            logInfo.setTargetLocal(true);
            
            return logExit(logInfo);
        }
        
        // The limit is 32 characters, so a 33-character name gets 400.
        if (32 < zoneName.length()) {
            responseCode = 400;
            responseMsg = "zoneName's length is more than 32. zoneName is:" + zoneName;
            
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "");
            logInfo.setOperation("atic.restful.create.zone");
            logInfo.setTarget("atic.analysis.common.zone");
            logInfo.setTargetLocal(true);
            
            return logExit(logInfo);
        }
        String zoneNameRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=][^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";
        String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
        // Both patterns must match. The second is the stricter one: a letter first, then only
        // letters, digits or underscore. It also refuses exactly "default", "null" or "admin", and
        // any name starting with "sig" (case-sensitive). The description is set to the name
        // because the existing zone lookup and the repeat check compare both fields.
        if (zoneName.matches(zoneNameRegex) && zoneName.matches(zoneNameRegexS)) {
            zoneForm.setZoneName(restZoneInfo.getZoneName());
            zoneForm.setZoneDesc(restZoneInfo.getZoneName());
        } else {
            responseCode = 400;
            responseMsg = "illegal parameter.";
            
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "");
            logInfo.setOperation("atic.restful.create.zone");
            logInfo.setTarget("atic.analysis.common.zone");
            logInfo.setTargetLocal(true);
            
            return logExit(logInfo);
        }
        
        // 2.zoneType
        zoneForm.setZoneType(2);
        
        // 3.remark
        zoneForm.setRemark("");
        
        List<ZoneIpForm> zoneIpForms = new ArrayList<>();
        List<ZoneListIpForm> zoneListIpFormList = new ArrayList<>();
        List<String> zoneIpsTemp = new ArrayList<>();
        List<String> zoneIps = restZoneInfo.getZoneIp();
        // 判断IP地址格式是否正确
        for (String zoneIp : zoneIps) {
            if (zoneIp.contains("/")) {
                ZoneIpForm iptemp = new ZoneIpForm();
                String[] zoneIpDetails = zoneIp.split("/");
                String[] rangeIps = null;
                try {
                    rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
                } catch (RuntimeException e) {
                    responseCode = 400;
                    responseMsg = "illegal parameter.";
                    
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "");
                    logInfo.setOperation("atic.restful.create.zone");
                    logInfo.setTarget("atic.analysis.common.zone");
                    logInfo.setTargetLocal(true);
                    
                    logger.error("Exception :", e);
                    
                    return logExit(logInfo);
                }
                iptemp.setZoneIp(zoneIpDetails[0]);
                // This parse cannot throw, because the same text was already parsed inside the
                // try.
                iptemp.setMask(Integer.valueOf(zoneIpDetails[1]));
                iptemp.setStartIp(rangeIps[0]);
                iptemp.setEndIp(rangeIps[1]);
                zoneIpForms.add(iptemp);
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
                // The normalized form is kept only for the comparison with a stored zone in the
                // repeat check.
                zoneIpsTemp.add(IPUtil4Atic.convert2CompleteIp(zoneIpDetails[0]) + "/" + zoneIpDetails[1]);
            } else {
                responseCode = 409;
                responseMsg = "the zone ip format is not correct. zoneIp is " + zoneIp;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "");
                logInfo.setOperation("atic.restful.create.zone");
                logInfo.setTarget("atic.analysis.common.zone");
                logInfo.setTargetLocal(true);
                return logExit(logInfo);
            }
        }
        
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        // 创建zone 是否和其他ip地址存在冲突
        boolean isSameZone = false;
        // An existing zone with this name counts as a repeat of the same request only when there
        // is exactly one match of zone type 2, its name and description both equal the requested
        // name ignoring case, and its subnets are the same ones in the same order. In that case
        // isSameZone is set and the zone is redeployed instead of created. Every other match
        // returns 409.
        List<ZoneInfoForm> zoneInfoFormList =
            zoneService.getZoneByNameOrDesc(zoneForm.getZoneName(), zoneForm.getZoneName());
        if (null != zoneInfoFormList && !zoneInfoFormList.isEmpty()) {
            if (1 == zoneInfoFormList.size()) {
                ZoneInfoForm zoneInfoForm = zoneInfoFormList.get(0);
                if (null != zoneInfoForm.getZoneType() && 2 == zoneInfoForm.getZoneType()
                    && zoneName.equalsIgnoreCase(zoneInfoForm.getZoneName())
                    && zoneName.equalsIgnoreCase(zoneInfoForm.getZoneDesc())) {
                    zoneForm = zoneInfoForm;
                    List<ZoneListIpForm> zoneListIpForms = zoneService.getListIpByZoneId(zoneInfoForm.getZoneId());
                    if (null != zoneListIpForms && zoneListIpForms.size() == zoneIps.size()) {
                        List<String> zoneListIpFormTemp = new ArrayList<>();
                        for (ZoneListIpForm zoneListIpForm : zoneListIpForms) {
                            // Collection stops at the first entry with ipType 1. The list is then
                            // shorter than the request, so the size check below treats the zone as
                            // different.
                            if (1 == zoneListIpForm.getIpType()) {
                                break;
                            }
                            zoneListIpFormTemp.add(IPUtil4Atic.convert2CompleteIp(zoneListIpForm.getZoneIp()) + "/"
                                + zoneListIpForm.getIntMask());
                        }
                        // List.equals depends on order, so the same subnets sent in a different
                        // order count as a different zone and get 409. Both sides go through
                        // convert2CompleteIp and the same "ip/mask" layout so they compare in one
                        // format.
                        if (zoneListIpFormTemp.size() == zoneIps.size() && zoneListIpFormTemp.equals(zoneIpsTemp)) {
                            isSameZone = true;
                            zoneListIpFormList = zoneListIpForms;
                        }
                    }
                }
            }
            if (!isSameZone) {
                responseCode = 409;
                responseMsg = "createZone. zone is exist already.";
                
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "");
                logInfo.setOperation("atic.restful.create.zone");
                logInfo.setTarget("atic.analysis.common.zone");
                logInfo.setTargetLocal(true);
                return logExit(logInfo);
            }
        } else {
            // This branch runs for a new zone only. Any subnet that findExistIp matches ends the
            // request with 409 before anything is saved.
            for (ZoneIpForm zoneIpForm : zoneIpForms) {
                List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIpForm);
                if (null != existForms && !existForms.isEmpty()) {
                    responseCode = 409;
                    responseMsg =
                        "createZone. zone ip address is exist already. start ip : " + zoneIpForm.getStartIp()
                            + ", end ip: " + zoneIpForm.getEndIp();
                    
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "");
                    logInfo.setOperation("atic.restful.create.zone");
                    logInfo.setTarget("atic.analysis.common.zone");
                    logInfo.setTargetLocal(true);
                    return logExit(logInfo);
                }
            }
        }
        zoneForm.setZoneIpFormList(zoneIpForms);
        zoneForm.setZoneListIpFormList(zoneListIpFormList);
        
        zoneForm.setIndustry("Gaming");
        // Stays 0 for a new zone when userService or the user is missing or saveZone throws, and
        // the check below turns that into 500. For an existing zone it already holds that zone's
        // id.
        Long zoneId = 0L;
        List<Long> zoneIdList = new ArrayList<>();
        // An existing zone is locked before its policy is saved and deployed. The lock is released
        // in the finally blocks around savePolicy (on failure) and deployInRest. A new zone is
        // never locked here.
        if (isSameZone) {
            ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneName);
            zoneId = zoneInfoForm.getZoneId();
            zoneIdList.add(zoneId);
            try {
                VsmUtil.getInstance().lockSet(zoneIdList, "createZone");
            } catch (LegoCheckedException ex) {
                responseCode = 500;
                responseMsg = String.format("Zone %s is Locked", zoneName);
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.create.zone");
                logInfo.setTarget("atic.analysis.common.zone");
                logInfo.setTargetLocal(true);
                logger.error("Exception :", ex);
                return logExit(logInfo);
            }
        }
        // 保存Zone
        IUserService userService =
            (IUserService)ServiceContext.getInstance().getService("userService", IUserService.class);
        if (null != userService) {
            try {
                UserInfo userInfoByName = userService.getUserInfoByName(userName, false);
                if (null != userInfoByName) {
                    // The last argument is true only for a new zone.
                    zoneId = zoneService.saveZone(zoneForm, userInfoByName.getId(), !isSameZone);
                }
            } catch (Exception e) {
                // Save errors are only logged here. The failure is reported through the zero id
                // check below.
                logger.error("save zone failed. ", e);
            }
        }
        
        if (null == zoneId || 0 == zoneId) {
            responseCode = 500;
            responseMsg = "createZone. saveZone failed.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "");
            logInfo.setOperation("atic.restful.create.zone");
            logInfo.setTarget("atic.analysis.common.zone");
            logInfo.setTargetLocal(true);
            return logExit(logInfo);
        } else {
            if (!isSameZone) {
                zoneForm.setZoneId(zoneId);
                // For an existing zone the id was already added when the lock was taken, so it is
                // added here only for a new zone.
                zoneIdList.add(zoneId);
            }
            
            // 下发Zone
            IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
            ZonePolicyApplyForm zonePolicyApplyForm;
            zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(zoneId);
            IZoneDeviceService zoneDeviceService = ZoneBisUtil.getIZoneDeviceService();
            IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
            List<ZoneDeviceForm> zoneDeviceForms =
                zoneDeviceService.queryZoneDeviceFormsByZoneID(zonePolicyApplyForm.getZoneId());
            // 获取DDoS的设备列表
            List<AticDevice> ddosNeList = aticDeviceService.getAntiDDoSDevice();
            // A zone with no device bindings yet is bound to every Anti-DDoS device. If that
            // device list is empty, the zone is left with no devices.
            if (zoneDeviceForms == null || zoneDeviceForms.isEmpty()) {
                zoneDeviceForms = new ArrayList<>();
                for (AticDevice ne : ddosNeList) {
                    ZoneDeviceForm form = new ZoneDeviceForm();
                    form.setDeviceId(ne.getMoId());
                    form.setZoneId(zonePolicyApplyForm.getZoneId());
                    zoneDeviceForms.add(form);
                }
            }
            zonePolicyApplyForm.setZoneDeviceForms(zoneDeviceForms);
            zonePolicyApplyForm.setDefendMode(0);
            zonePolicyApplyForm.setDirection(1);
            boolean isError = false;
            try {
                zonePolicyApplyService.savePolicy(zonePolicyApplyForm, false);
            } catch (LegoCheckedException e) {
                isError = true;
                // This error code is answered with 423 and a locked message. Any other checked
                // error gives 500.
                if (630154L == e.getErrorCode()) {
                    responseCode = 423;
                    responseMsg = String.format("Zone %s is Locked", zoneName);
                } else {
                    responseCode = 500;
                    responseMsg =
                        String.format("createZone. save zonePolicyApplyForm happen exception ,Zone %s .", zoneName);
                }
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.create.zone");
                logInfo.setTarget("atic.analysis.common.zone");
                logInfo.setTargetLocal(true);
                
                logger.error("Exception :", e);
                
                return logExit(logInfo);
            } catch (Exception e) {
                isError = true;
                responseCode = 500;
                responseMsg = String.format("createZone. save zonePolicyApplyForm happen exception ,Zone is %s .", zoneName);
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.create.zone");
                logInfo.setTarget("atic.analysis.common.zone");
                logInfo.setTargetLocal(true);
                
                logger.error("Exception :", e);
                
                return logExit(logInfo);
            } finally {
                // After a successful save the lock stays held, so the deploy below still runs
                // under it.
                if (isError && isSameZone) {
                    VsmUtil.getInstance().unLockSet(zoneIdList, "createZone");
                }
            }
            
            IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
            try {
                zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("createZone"), null);
            } catch (LegoCheckedException e) {
                // Deploy errors are resolved in English, whereas the per-device messages below use
                // the current user's locale.
                String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                responseMsg =
                    "createZone. deploy failed. zoneName is " + zoneForm.getZoneDesc() + "; error message is : "
                        + errorMsg;
                responseCode = 507;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.create.zone");
                logInfo.setTarget("atic.analysis.common.zone");
                logInfo.setTargetLocal(true);
                
                logger.error("Exception :", e);
                
                return logExit(logInfo);
            } catch (Exception e) {
                responseMsg = "ATIC inner error occurred while deploy zone. " + "zoneName is " + zoneForm.getZoneDesc();
                responseCode = 507;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.create.zone");
                logInfo.setTarget("atic.analysis.common.zone");
                logInfo.setTargetLocal(true);
                logger.error("deploy inner error," + "Exception: ", e);
                return logExit(logInfo);
            } finally {
                if (isSameZone) {
                    VsmUtil.getInstance().unLockSet(zoneIdList, "createZone");
                }
            }
            
            // 是否设备下发成功
            List<ZoneDeviceDeployStatusForm> listResult =
                zonePolicyMgrService.queryDeployResultByZoneId(zoneId);
            // Only entries with deployType 1 and a failed state count, and the first one with a
            // usable message ends the request with 507. Entries whose text isInvalidErrorMsgKey
            // rejects are skipped, so if every failure is skipped the request still returns 201.
            for (ZoneDeviceDeployStatusForm form : listResult) {
                // 下发状态
                if (1 == form.getDeployType() && !form.getDeployState()) {
                    String errorMsgKey = form.getErrorMsgKey();
                    Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
                    errorMsgKey = AticUtil.getText(errorMsgKey, locale);
                    if (isInvalidErrorMsgKey(errorMsgKey)) {
                        continue;
                    }
                    String errorParam = form.getErrorParam();
                    // The first $0 in the message text is replaced by the error parameter, or
                    // removed when there is none.
                    errorMsgKey = errorMsgKey.replaceFirst("\\$0", (errorParam == null ? "" : errorParam));
                    responseMsg =
                        "createZone. deploy failed. zoneName is " + zoneForm.getZoneDesc() + "; error message is : "
                            + errorMsgKey;
                    responseCode = 507;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    logInfo.setOperation("atic.restful.create.zone");
                    logInfo.setTarget("atic.analysis.common.zone");
                    logInfo.setTargetLocal(true);
                    return logExit(logInfo);
                }
            }
        }
        // This is also returned when an identical existing zone was redeployed, not only for a new
        // zone.
        responseCode = 201;
        responseMsg = "createZone succeed.";
        
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(String.valueOf(responseCode));
        logInfo.setOperation("atic.restful.create.zone");
        logInfo.setTarget("atic.analysis.common.zone");
        logInfo.setTargetLocal(true);
        
        return logExit(logInfo);
    }
}
