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
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.zone.util.ImportZoneData;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.ddos.policy.action.ImportZonePolicyThread;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.ddos.service.data.ZoneUdpBlockInfo;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.exception.SecServiceErrorCodeDef;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;
import com.huawei.fds.util.FileUtil;
import com.torvirio.model.CommonResult;
import com.torvirio.model.DefenseModeParamsInfo;
import com.torvirio.model.IpLocationInfo;
import com.torvirio.model.LocationPolicyInfo;
import com.torvirio.model.LocationPolicyResult;
import com.torvirio.model.PolicyParamsInfo;
import com.torvirio.model.RestFaultSeverityRuleInfo;
import com.torvirio.model.RestPolicyFilterInfo;
import com.torvirio.model.RestPolicyParamsInfo;
import com.torvirio.model.RestUdpPolicyInfo;
import com.torvirio.model.RestZoneInfoForMss;
import com.torvirio.model.RestZoneIpInfo;
import com.torvirio.model.RestfuResult;
import com.torvirio.model.ZoneLocationInfo;
import com.torvirio.model.ZoneLocationInfos;
import com.torvirio.util.IpLocationUtil;
import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response.ResponseBuilder;
import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.type.TypeReference;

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
            return handleOverAPInvokeLimit(logInfo);
        }
        
        try {
            // Any exception from checkJson or from parsing is answered with 400.
            checkJson(json);
            
            restZoneInfo = JSONUtil.getInstance().fromJSON(json, RestZoneInfo.class);
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.create.zone");
            logInfo.setTarget("atic.analysis.common.zone");
            logInfo.setTargetLocal(true);
            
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
            ServiceContext.getInstance().getService("userService", IUserService.class);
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
                if (SecServiceErrorCodeDef.VSM_DDOS_ZONE_LOCK_FAIL == e.getErrorCode()) {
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
                    errorMsgKey = errorMsgKey.replaceFirst("\\$0", (errorParam == null ? "" : Matcher.quoteReplacement(errorParam)));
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

    /**
     * JAX-RS resource under "ddos". Every write endpoint runs the same order: token check, API invoke
     * quota, zone name validation, zone lookup, zone lock, then work. Results are reported through
     * logInfo and logExit.
     */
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
            return handleOverAPInvokeLimit(logInfo);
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
            return handleOverAPInvokeLimit(logInfo);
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
            restZoneIpInfo = JSONUtil.getInstance().fromJSON(json, RestZoneIpInfo.class);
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
                    errorMsg = errorMsg.replaceFirst("\\$0", errorParam == null ? "" : Matcher.quoteReplacement(errorParam));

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

    /**
     * REST resources under "ddos" for zone lookup. Each handler checks the token and writes one system
     * log entry and one operation log entry before every return; name lookup validates the name before
     * the token.
     */
  //logger of the REST module
  /**
   * Lists every zone. isMss selects the type-filtered list of copyZone objects; otherwise every
   * zone is written with id, name, description and IPs.
   */
  private Response queryAllZone(final boolean isMss) {
    //set the response of header is ok, when success
    Response.ResponseBuilder responseBuilder = Response.ok();
    //get the request of header
    HttpServletRequest request = ServletActionContext.getRequest();
    //judge the  authorization information is valid
    String userName = RestAuthUtil.isLegalToken(request, "ddos/allzone4portal");
    // operation details and user name are defined
    String requestMsg = "query all Zone. restful request is null.";
    String terminalIp = "127.0.0.1";
    String url = "null";
    if (null != request) {
      url = RestAuthUtil.getRequestURL(request, "ddos/allzone4portal");
      requestMsg = "restful request url : " + url + ".";
      terminalIp = request.getRemoteAddr();
    }
    String responseMsg = "";
    // 500 is only the starting value; each exit assigns its own code before logging.
    int responseCode = 500;
    // Operation-log details: [0] request url, [1] always "null", [2] the status code, or
    // "code,message" where a message is logged.
    String[] detailPara = new String[3];
    detailPara[0] = url;
    detailPara[1] = "null";
    if (AticUtil.isNull(userName)) {
      responseCode = 412;
      RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
      detailPara[2] = responseCode + "";
      // An invalid token yields no user name, so "restful" is logged as the operator.
      String[] params = {terminalIp, "restful", "atic.restful.queryall.zone" ,"atic.analysis.common.zone"};
      RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }
    logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
    IZoneService zoneService = ZoneReferUtil.getZoneService();
    List<ZoneInfoForm> zoneInfoForms = null;
    zoneInfoForms = zoneService.getAll();
    // A null list from getAll() is the failure signal and maps to 500. An empty list is handled
    // separately below.
    if (null == zoneInfoForms) {
      responseCode = 500;
      RestUtil.processSysLog(requestMsg, responseCode, "zoneService.getAll() failed.");
      detailPara[2] = responseCode + "";
      String[] params = {terminalIp, userName, "atic.restful.queryall.zone" ,"atic.analysis.common.zone"};
      RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }
    // An empty zone list still gives 200, but the body is the plain text "No zone exists" rather
    // than JSON.
    if (zoneInfoForms.isEmpty()) {
      responseMsg = "No zone exists";
      responseCode = 200;
      RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
      detailPara[2] = responseCode + "," + responseMsg;
      String[] params = {terminalIp, userName, "atic.restful.queryall.zone" ,"atic.analysis.common.zone"};
      RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
      return Response.ok(responseMsg).build();
    }
    if (isMss) {
      List<RestZoneInfoForMss> zones = new ArrayList<RestZoneInfoForMss>();
      for (ZoneInfoForm zoneInfoForm : zoneInfoForms) {
        // Only zones whose type is 2 go into the MSS list; all others are left out. The portal
        // branch below returns every zone.
        if (2 == zoneInfoForm.getZoneType()) {
          zones.add(copyZone(zoneInfoForm, zoneService));
        }
      }
      // The list is wrapped under "zones", e.g. {"zones":[{...},{...}]}.
      responseMsg = "{\"zones\":" + JSONUtil.getInstance().toJSONString(zones) + "}";
    } else { //PORTAL 全部响应，无需去掉指定的、系统分配的
      StringBuilder json = new StringBuilder("{\"zones\":[");
      for (int i = 0; i < zoneInfoForms.size(); i++) {
        json.append("{\"zone_id\": \"" + zoneInfoForms.get(i).getZoneId()
            + "\" ,\"zone_name\": \"" + zoneInfoForms.get(i).getZoneName()
            + "\" ,\"zone_desc\": \"" + zoneInfoForms.get(i).getZoneDesc()
            + "\" ,\"zone_ip\":[\"");
        List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneInfoForms.get(i).getZoneId());
        String zongIp = "";
        for (int j = 0; j < zoneIpFormList.size(); j++) {
          zongIp = zoneIpFormList.get(j).getZoneIp() + "/" + zoneIpFormList.get(j).getMask();
          json.append(zongIp);
          if (j != zoneIpFormList.size() - 1) {
            json.append("\",\"");
          }
        }
        json.append("\"]}");
        // A comma goes between zone objects but not after the last, so n zones get n-1 separators.
        if (i != zoneInfoForms.size() - 1) {
          json.append(',');
        }
      }
      json.append("]}");
      responseMsg = json.toString();
    }
    responseCode = 200; 
    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
    detailPara[2] = responseCode + "";
    String[] params = {terminalIp, userName, "atic.restful.queryall.zone" ,"atic.analysis.common.zone"};
    RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
    return Response.ok(responseMsg).build();
  }

  /**
   * Builds the MSS view of a zone. Blank source fields stay unset on the target rather than being
   * copied as empty strings. The IP list is always set, and it is empty when findIpByZoneId
   * returns null.
   */
  private RestZoneInfoForMss copyZone(final ZoneInfoForm zoneInfoForm, IZoneService zoneService) {
    RestZoneInfoForMss zone = new RestZoneInfoForMss();
    if (null != zoneInfoForm.getZoneId()) {
      zone.setZoneId(zoneInfoForm.getZoneId().toString());
    }
    if (!AticUtil.isNull(zoneInfoForm.getZoneName())) {
      zone.setZoneName(zoneInfoForm.getZoneName());
    }
    if (!AticUtil.isNull(zoneInfoForm.getZoneDesc())) {
      zone.setZoneDesc(zoneInfoForm.getZoneDesc());
    }
    if (!AticUtil.isNull(zoneInfoForm.getContact())) {
      zone.setContact(zoneInfoForm.getContact());
    }
    if (!AticUtil.isNull(zoneInfoForm.getTelephone())) {
      zone.setTelephone(zoneInfoForm.getTelephone());
    }
    if (!AticUtil.isNull(zoneInfoForm.getMobile())) {
      zone.setMobile(zoneInfoForm.getMobile());
    }
    if (!AticUtil.isNull(zoneInfoForm.getEmail())) {
      zone.setEmail(zoneInfoForm.getEmail());
    }
    if (!AticUtil.isNull(zoneInfoForm.getPost())) {
      zone.setPost(zoneInfoForm.getPost());
    }
    if (!AticUtil.isNull(zoneInfoForm.getAddress())) {
      zone.setAddress(zoneInfoForm.getAddress());
    }
    if (!AticUtil.isNull(zoneInfoForm.getIndustry())) {
      // Industry is sent as text rather than its stored code. The code is appended to the message
      // key prefix and resolved in English, so code 3 looks up "...industry.mode.3".
      zone.setIndustry(AticUtil.getText("com.hs.vsm.secservice.ddos.policy.industry.mode."
          + zoneInfoForm.getIndustry(), new Locale("en")));
    }
    if (!AticUtil.isNull(zoneInfoForm.getRemark())) {
      zone.setRemark(zoneInfoForm.getRemark());
    }
    List<String> zoneIp = new ArrayList<String>();
    List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneInfoForm.getZoneId());
    if (null != zoneIpFormList) {
      for (ZoneIpForm zoneIpForm : zoneIpFormList) {
        String zongIp = "";
        zongIp = zoneIpForm.getZoneIp() + "/" + zoneIpForm.getMask();
        zoneIp.add(zongIp);
      }
    }
    zone.setZoneIp(zoneIp);
    return zone;
  }

  /* (non-Javadoc)
   * @see com.torvirio.service.RestZoneService#queryZone(java.lang.String, 
   *                                                    java.lang.String, 
   *                                                    java.lang.String, 
   *                                                    java.lang.String, 
   *                                                    java.lang.String, 
   *                                                    java.lang.String)
   */
  @Override
  @GET
  @Path("/zone")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response queryZone(@QueryParam("Mbps") final String mbps, @QueryParam("pps") final String pps,
      @QueryParam("new_conn") final String newConn, @QueryParam("curr_conn") final String currConn,
      @QueryParam("http_qps") final String httpQps, @QueryParam("zone_ip") final String zoneIp) {
    //定义响应体
    Response.ResponseBuilder responseBuilder = Response.ok();
    //获取请求头
    HttpServletRequest request = ServletActionContext.getRequest();
    //判断授权信息是否有效
    String userName = RestAuthUtil.isLegalToken(request, "ddos/zone");
    // 定义操作详情(操作对象、接口url等)操作人
    String requestMsg = "queryZone by defense policy. restful request is null.";
    // 操作用户IP
    String terminalIp = "127.0.0.1";
    String url = "null";
    if (null != request) {
      // 获取请求url
      url = RestAuthUtil.getRequestURL(request, "ddos/zone");

      requestMsg = "restful request url : " + url + ".";
      terminalIp = request.getRemoteAddr();
    }
    String responseMsg = "";
    int responseCode = 500;
    String[] detailPara = new String[3];
    detailPara[0] = url;
    detailPara[1] = "null";
    if (AticUtil.isNull(userName)) {
      responseCode = 412;
      RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
      detailPara[2] = responseCode + "";
      RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.query.zonebypolicy");
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }
    logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
    // A non-blank zone_ip takes precedence. The five policy parameters are then never read, and
    // every outcome returns from this branch.
    if (!AticUtil.isNull(zoneIp)) {
      if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
        responseMsg = "zone_ip format error";
        responseCode = 400;
        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
        detailPara[2] = responseCode + "," + responseMsg;
        RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebypolicy");
        Response.ResponseBuilder builder = Response.status(responseCode);
        builder.entity(responseMsg);
        return builder.build();
      } else {
        responseMsg = this.queryZoneByIp(zoneIp);
        // queryZoneByIp returns the literal string "404" instead of JSON when no zone matches.
        // This exact comparison depends on that.
        if ("404".equals(responseMsg)) {
          responseCode = 404;
          RestUtil.processSysLog(requestMsg, responseCode, "queryZoneByIp. zoneForm is not exist.");
          detailPara[2] = responseCode + "";
          RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebypolicy");
          responseBuilder = responseBuilder.status(responseCode);
          return responseBuilder.build();
        } else {
          responseCode = 200;
          RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
          detailPara[2] = responseCode + "," + responseMsg;
          RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebypolicy");
          return Response.ok(responseMsg).build();
        }
       }
    }
    // All five policy values must be present. Only null is tested, so an empty value such as
    // "Mbps=" still reaches getZoneByDefPol.
    if (null != mbps && null != pps && null != newConn && null != currConn
        && null != httpQps) {
      IZoneService zoneService = ZoneReferUtil.getZoneService();
      ZoneInfoForm zoneForm = null;
      zoneForm = zoneService.getZoneByDefPol(mbps, pps, newConn, currConn, httpQps);
      if (null == zoneForm) {
        responseCode = 404;
        RestUtil.processSysLog(requestMsg, responseCode, "zoneForm is not exist.");
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebypolicy");
        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
      }
      // The policy lookup returns id, name and description only, without IPs.
      StringBuilder json = new StringBuilder("{\"zone_id\": \"");
      json.append(zoneForm.getZoneId() + "\" ,\"zone_name\": \"" + zoneForm.getZoneName()
          + "\" ,\"zone_desc\": \"" + zoneForm.getZoneDesc() + "\"}");
      responseMsg = json.toString();
      responseCode = 200;
      RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
      detailPara[2] = responseCode + "," + responseMsg;
      RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebypolicy");
      return Response.ok(responseMsg).build();
    } else {
      responseCode = 400;
      RestUtil.processSysLog(requestMsg, responseCode, "Parameters are wrong. Have null parameter.");
      detailPara[2] = responseCode + "";
      RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebypolicy");
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }
  }
  
  /**
   * 根据ip查询zone接口
   * @param zoneIp 安全域ip
   * @return responseMsg 安全域信息
   */
  private String queryZoneByIp(final String zoneIp) {
    // The IP is sent as both startIp and endIp, so the range covers that one address. Only the
    // first of at most 10 matches on page 0 is returned.
    IZoneService zoneService = ZoneReferUtil.getZoneService();
    Map<String, String> queryMap = new HashMap<String, String>();
    queryMap.put("startIp", zoneIp);
    queryMap.put("endIp", zoneIp);
    Paging page = zoneService.queryByPage(queryMap, 0, 10);
    List<ZoneInfoForm> zoneInfoFormList = page.getData();
    if (null == zoneInfoFormList || zoneInfoFormList.isEmpty()) {
      return "404";
    }
    ZoneInfoForm zoneInfoForm = zoneInfoFormList.get(0);
    StringBuilder json = new StringBuilder("{\"zone_id\": \"");
    json.append(zoneInfoForm.getZoneId() + "\" ,\"zone_name\": \"" + zoneInfoForm.getZoneName()
        + "\" ,\"zone_desc\": \"" + zoneInfoForm.getZoneDesc() + "\"}");
    return json.toString();
  }

  /* (non-Javadoc)
   * @see com.torvirio.service.RestZoneService#queryZone(java.lang.String)
   */
  @Override
  @GET
  @Path("/zone/{zone_name}")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response queryZone(@PathParam("zone_name") final String zoneName) {
    return queryZoneByName(zoneName, false);
  }

  /* (non-Javadoc)
   * @see com.torvirio.service.RestZoneService#queryZoneByNameForMss(java.lang.String)
   */
  @Override
  @GET
  @Path("/zone4portal/{zone_name}")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response queryZoneByNameForMss(@PathParam("zone_name") final String zoneName) {
    return queryZoneByName(zoneName, true);
  }

  /**
   * Shared by both name endpoints. isMss selects the copyZone JSON object; otherwise a hand-built
   * object with id, name, description and IP list is returned.
   */
  private Response queryZoneByName(final String zoneName, final boolean isMss) {
    //定义响应体
    Response.ResponseBuilder responseBuilder = Response.ok();
    //获取请求头
    HttpServletRequest request = ServletActionContext.getRequest();
    //判断授权信息是否有效
    String userName = RestAuthUtil.isLegalToken(request, "ddos/zone4portal/{zone_name}");
    // 定义操作详情(操作对象、接口url等)操作人
    String requestMsg = "queryZone by zonename. restful request is null.";
    // 操作用户IP
    String terminalIp = "127.0.0.1";
    String url = "null";
    if (null != request) {
      // 获取请求url
      url = RestAuthUtil.getRequestURL(request, "ddos/zone4portal/{zone_name}");
      requestMsg = "restful request url : " + url + ".";
      terminalIp = request.getRemoteAddr();
    }
    String responseMsg = "";
    int responseCode = 500;
    String[] detailPara = new String[3];
    detailPara[0] = url;
    detailPara[1] = "null";
    // First name rule: at least one character, not exactly "null", and none of comma, space,
    // single or double quote, angle brackets, backslash, pipe, ampersand, percent, slash,
    // semicolon, colon, asterisk, question mark or equals.
    String zoneNameRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]"
        + "[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";//安全域名称不能包含特殊字符
    // Second name rule: a letter first, then only letters, digits or underscores. The name may
    // never be exactly "default", "null" or "admin", nor start with "sig". For example "web_01"
    // passes, while "1web", "signal" and "web-01" get 400.
    String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
    // Name checks run before the token check, so a malformed name gets 400 whatever the token.
    // Names over 32 characters are also rejected.
    if (null == zoneName || !zoneName.matches(zoneNameRegex) || zoneName.length() > 32
            || !zoneName.matches(zoneNameRegexS)) {
      responseCode = 400;
      RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
      detailPara[2] = responseCode + "";
      detailPara[2] = responseCode + "";
      RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.query.zonebyname");
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }
    
    if (AticUtil.isNull(userName)) {
      responseCode = 412;
      RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
      detailPara[2] = responseCode + "";
      RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.query.zonebyname");
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }
    logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
    IZoneService zoneService = ZoneReferUtil.getZoneService();
    ZoneInfoForm zoneForm = null;
    zoneForm = zoneService.getZoneByName(zoneName);
    if (null == zoneForm) {
      responseCode = 404;
      RestUtil.processSysLog(requestMsg, responseCode, "zoneForm is not exist.");
      detailPara[2] = responseCode + "";
      RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebyname");
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }

    if (isMss) {
      RestZoneInfoForMss zone = copyZone(zoneForm, zoneService);
      responseMsg = JSONUtil.getInstance().toJSONString(zone);
    } else {
      StringBuilder json = new StringBuilder("{\"zone_id\": \"");
      json.append(zoneForm.getZoneId()
          + "\" ,\"zone_name\": \"" + zoneForm.getZoneName()
          + "\" ,\"zone_desc\": \"" + zoneForm.getZoneDesc()
          + "\" ,\"zone_ip\":[\"");
      List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneForm.getZoneId());
      String zongIp = "";
      for (int i = 0; i < zoneIpFormList.size(); i++) {
        zongIp = zoneIpFormList.get(i).getZoneIp() + "/" + zoneIpFormList.get(i).getMask();
        json.append(zongIp);
        if (i != zoneIpFormList.size() - 1) {
          json.append("\",\"");
        }
      }
      json.append("\"]}");
      responseMsg = json.toString();
    }

    responseCode = 200;
    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
    detailPara[2] = responseCode + "," + responseMsg;
    RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebyname");
    return Response.ok(responseMsg).build();
  }

	@Override
	@POST
	@Path("/zone_ip")
	@Produces({ "application/json" })
	@Consumes({ "application/json"})
	public Response addZoneIp(String json) {
		Response.ResponseBuilder responseBuilder = Response.ok();
		RestLogInfo logInfo = new RestLogInfo();
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/zone_ip");
		String requestMsg = "addZoneIp. restful request is null. json string is :" + json + ". ";
		String terminalIp = "127.0.0.1";
		String url = "null";
		// Without a servlet request, the logs record url as "null" and the terminal as 127.0.0.1.
		if(null != request){
			url = RestAuthUtil.getRequestURL(request, "ddos/zone_ip");
			requestMsg = "restful request url : " + url + ". json string is :" 
					+ json + ". ";
			terminalIp = request.getRemoteAddr();
		}
		
		String responseMsg = "";
		int responseCode = 500;
		
		// Slot 2 is filled only on the token-failure path.
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = json;
		
		logInfo.setUrl(url);
		logInfo.setJson(json);
		logInfo.setUserName(userName);
		logInfo.setTerminalIp(terminalIp);
		logInfo.setOperation("atic.restful.add.zoneip");
	    
	    // An empty or illegal token ends the call with 412 before the body is parsed. This path
	    // writes the system and operation logs directly instead of through logExit.
	    if (AticUtil.isNull(userName)) {
	    	responseCode = 412;
	    	RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
	    	detailPara[2] = responseCode + "";
	    	RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.add.zoneip");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
	    logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
	    
	    try {
	    	String apiName = "addZoneIp";
	    	logInfo.setApiName(apiName);
			// Calls are counted per API name; once the limit is reached, handleOverAPInvokeLimit
			// builds the response.
			if(!VsmUtil.getInstance().acquireApiInvoke(apiName)){
				return handleOverAPInvokeLimit(logInfo);
			}
	    	
	    	RestZoneInfo restZoneInfo = null;
	    	try {
	    		// A failure in either checkJson or fromJSON gives the same 400 response.
	    		checkJson(json);
	    		restZoneInfo = JSONUtil.getInstance().fromJSON(json, RestZoneInfo.class);
	        } catch(Exception e) {
	        	responseMsg = "json format error, convert the format from java to pojo ip bean failed.";
	        	responseCode = 400;
	        	logInfo.setResponseMsg(responseMsg);
	        	logInfo.setResponseCode(responseCode);
	        	logInfo.setResponseDetail(responseCode + "," + responseMsg);
	        	logInfo.setOperation("atic.restful.add.zoneip");
	        	logInfo.setTarget("");
	        	logInfo.setTargetLocal(false);
	        	logger.error("Exception :",e);
	        	return logExit(logInfo);
	        }

    		List<ZoneIpForm> zoneIpForms = new ArrayList<ZoneIpForm>();
    		List<String> restIps = new ArrayList<String>();
    		String zoneName = restZoneInfo.getZoneName();
    		List<String> zoneIps = restZoneInfo.getZoneIp();
    		
			//处理限制,不能使用空格、,、单引号、尖括号、斜线等特殊字符
			String zoneNameRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=][^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";
			//须以字母开头,不能为default、null、admin,不能以sig开头
			String zoneNameRegexS ="^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
			// Both patterns must match. The second is the stricter one: a letter, then word
			// characters only, and not exactly "default", "null" or "admin", nor anything starting
			// with "sig". "web1" passes; "1web" and "signal" fail. The check is case-sensitive, so
			// "Default" passes. A null name throws here and ends in the outer 500.
			if(!zoneName.matches(zoneNameRegex) || !zoneName.matches(zoneNameRegexS)){
				responseCode = 400;
				responseMsg = "illegal parameter.";
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.add.zoneip");
				logInfo.setTarget("atic.analysis.common.zone");
				logInfo.setTargetLocal(true);
				return logExit(logInfo);
			}
			
    		// Each entry must contain "/"; one malformed entry rejects the whole request before
    		// anything is looked up or saved. A null list throws here and ends in the outer 500.
    		for (String zoneIp : zoneIps) {
    			if(zoneIp.contains("/")){
    				ZoneIpForm iptemp = new ZoneIpForm();
        			String[] zoneIpDetails = zoneIp.split("/");
        			String rangeIps[] = null;
        			try{
        				rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
        			}catch (IllegalArgumentException e) {
        				responseCode = 400;
        				responseMsg = "illegal parameter.";
        				logInfo.setResponseMsg(responseMsg);
        				logInfo.setResponseCode(responseCode);
        				logInfo.setResponseDetail(responseCode + "," + responseMsg);
        				logInfo.setOperation("atic.restful.add.zoneip");
        				logInfo.setTarget("");
        				logInfo.setTargetLocal(false);
        				logger.error("Exception :",e);
        				return logExit(logInfo);
    				}catch(RuntimeException e){
    					responseCode = 400;
        				responseMsg = "illegal parameter.";			
        				logInfo.setResponseMsg(responseMsg);
        				logInfo.setResponseCode(responseCode);
        				logInfo.setResponseDetail(responseCode + "," + responseMsg);
        				logInfo.setOperation("atic.restful.add.zoneip");
        				logInfo.setTarget("");
        				logInfo.setTargetLocal(false);
        				logger.error("Exception :",e);
        				return logExit(logInfo);
    				}
        			iptemp.setZoneIp(zoneIpDetails[0]);
        			iptemp.setMask(Integer.valueOf(zoneIpDetails[1]));
        			iptemp.setStartIp(rangeIps[0]);
        			iptemp.setEndIp(rangeIps[1]);
        			zoneIpForms.add(iptemp);
        			restIps.add(zoneIpDetails[0]);
    			}else{
    				responseCode = 400;
    				responseMsg = "zone ip format error."+ "zoneIp is " + zoneIp;
    				logInfo.setResponseMsg(responseMsg);
    				logInfo.setResponseCode(responseCode);
    				logInfo.setResponseDetail(responseCode + "," + responseMsg);
    				logInfo.setOperation("atic.restful.add.zoneip");
    				logInfo.setTarget("");
    				logInfo.setTargetLocal(false);
    				return logExit(logInfo);
    			}
    		}
    		ZoneInfoForm  zoneForm = null;
    		IZoneService zoneService = ZoneReferUtil.getZoneService();
    		List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();
    		IZonePolicyMgrService zonePolicyMgrService =  ZoneReferUtil.getZonePolicyMgrService();
			//根据zoneName查询自定义zone
    		zoneForm = zoneService.getCustomZoneByName(zoneName);
    		List<Long> zoneIdList = new ArrayList<Long>();
    		// The zone must already exist as a custom zone; this call only adds addresses to it.
    		if (null == zoneForm) {
    			responseCode = 404;
				responseMsg = "zoneForm is not exist.";
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.add.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				return logExit(logInfo);
			}
    		
    		// Holding the class lock from the existence check through the save stops two
    		// concurrent requests in this JVM from both passing the check and saving overlapping
    		// ranges.
    		synchronized(RestZoneServiceImpl.class){
				//检查zone地址是否已存在
				for (ZoneIpForm zoneIpForm : zoneIpForms) {
					List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIpForm);
					if (existForms != null && !existForms.isEmpty()) {
						long zoneId = existForms.get(0).getZoneId();
						logger.info("existIPForms zoneId is " + zoneId + ";zoneForm.getZoneId() is " + zoneForm.getZoneId());
						// An address already on record is tolerated only when exactly one record
						// matches, it belongs to this zone, and its start and end equal this range
						// after convert2CompleteIp; any other overlap is rejected with 409.
						if (existForms.size() != 1 || zoneId != zoneForm.getZoneId() 
								|| !IPUtil4Atic.convert2CompleteIp(zoneIpForm.getStartIp()).equals(existForms.get(0).getStartIp()) 
								|| !IPUtil4Atic.convert2CompleteIp(zoneIpForm.getEndIp()).equals(existForms.get(0).getEndIp())) {
							responseCode = 409;
							responseMsg = "zone ip address is exist already. start ip : " + zoneIpForm.getStartIp() + ", end ip: " + zoneIpForm.getEndIp();
							logInfo.setResponseMsg(responseMsg);
		    				logInfo.setResponseCode(responseCode);
		    				logInfo.setResponseDetail(responseCode + "," + responseMsg);
		    				logInfo.setOperation("atic.restful.add.zoneip");
		    				logInfo.setTarget("");
		    				logInfo.setTargetLocal(false);
		    				return logExit(logInfo);	
						}	
						// A range this zone already holds is not saved again, but it is still
						// deployed below, so resending the same subnet is accepted.
						continue;
					}
					ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
					zoneListIpForm.setEndIp(zoneIpForm.getEndIp());
					zoneListIpForm.setStartIp(zoneIpForm.getStartIp());
					zoneListIpForm.setIntMask(zoneIpForm.getMask());
					zoneListIpForm.setIpType(0);
					zoneListIpForm.setMaskType(0);
					zoneListIpForm.setZoneIp(zoneIpForm.getZoneIp());
					zoneListIpForm.setDeleteFlag(0);
					zoneListIpFormList.add(zoneListIpForm);
				}
				long currentZoneId = zoneForm.getZoneId();
				zoneIdList.add(currentZoneId);
				// The lock check runs after the duplicate scan but before any save, so a locked
				// zone returns 423 with nothing written.
				if(VsmUtil.getInstance().isLockedZones(zoneIdList)) {
					responseCode = 423;
	    			responseMsg = String.format("Zone %s is Locked by other request.", zoneName);
	    			logInfo.setResponseMsg(responseMsg);
	    			logInfo.setResponseCode(responseCode);
	    			logInfo.setResponseDetail(String.valueOf(responseCode));
	    			logInfo.setOperation("atic.restful.add.zoneip");
	    			logInfo.setTarget("");
	    			logInfo.setTargetLocal(false);
	    			return logExit(logInfo);
				}
			
	    		
	    		//保存zone地址
				if (!zoneListIpFormList.isEmpty()) {
					saveZoneIps(zoneService, zoneForm.getZoneId(), zoneIpForms, zoneListIpFormList);
				}
			}
			
    		//下发
    		try {
    			// The whole zoneIp list from the request is passed, not only the ranges newly
    			// saved.
    			zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("addZoneIp"), restZoneInfo.getZoneIp());
			} catch (LegoCheckedException e) {
				String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
				responseMsg = "addZoneIp. deploy failed. zoneName is "+ zoneName + "; error message is : " + errorMsg;	
				// Every deploy failure, checked or not, maps to 507.
				responseCode = 507;
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.add.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				return logExit(logInfo);	
			} catch (Exception e) {
				responseMsg = "ATIC inner error occurred while deploy zone. zoneName is "+ zoneName;	
				responseCode = 507;
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.add.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				logger.error("Exception :", e);
				return logExit(logInfo);	
			}
			
			//检查zone地址是否下发成功
			List<ZoneListIpForm> newDbZoneListIps = zoneService.getListIpByZoneId(zoneForm.getZoneId());
			// An empty address list for the zone after deployment is treated as a failed deploy.
			if(newDbZoneListIps.isEmpty()){
				responseMsg = "addZoneIp. deploy failed. zoneName is "+ zoneName + "; zone_ip is : " + restZoneInfo.getZoneIp();	
				responseCode = 507;
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.add.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				return logExit(logInfo);	
			}else{
				for(ZoneListIpForm zoneListIpForm : newDbZoneListIps){
					// Only entries whose address came from this request can fail the check;
					// undeployed addresses the zone already had are ignored. restIps holds the
					// part before "/", which is what setZoneIp stored.
					if(!zoneListIpForm.isDeployState() && restIps.contains(zoneListIpForm.getZoneIp())){
						responseMsg = "addZoneIp. deploy failed. zoneName is "+ zoneName + "; zone_ip is : " + restZoneInfo.getZoneIp();	
						responseCode = 507;
						logInfo.setResponseMsg(responseMsg);
						logInfo.setResponseCode(responseCode);
						logInfo.setResponseDetail(responseCode + "," + responseMsg);
						logInfo.setOperation("atic.restful.add.zoneip");
						logInfo.setTarget("");
						logInfo.setTargetLocal(false);
						return logExit(logInfo);
					}
				}
			}
			
			responseCode = 200;
			responseMsg = "addZoneIp succeed.";
			logInfo.setResponseMsg(responseMsg);
			logInfo.setResponseCode(responseCode);
			logInfo.setResponseDetail(String.valueOf(responseCode));
			logInfo.setOperation("atic.restful.add.zoneip");
			logInfo.setTarget("");
			logInfo.setTargetLocal(false);
			return logExit(logInfo);
	    } catch (RuntimeException e) {
	    	responseCode = 500;		
			responseMsg = "addZoneIp failed.";
			logInfo.setResponseMsg(responseMsg);
			logInfo.setResponseCode(responseCode);
			logInfo.setResponseDetail(String.valueOf(responseCode));
			logInfo.setOperation("atic.restful.add.zoneip");
			logInfo.setTarget("");
			logInfo.setTargetLocal(false);
			logger.error("Exception :", e);
			return logExit(logInfo);
		}
	}

    /**
     * REST endpoints under "ddos" for deleting a single zone IP and importing zone policy files. Each
     * call checks the token first and logs both the request and the outcome.
     */
	@Override
	@DELETE
	@Path("/zone_ip/{zone_ip}")
	@Produces("application/json")
	@Consumes("application/json")
	public Response deleteZoneIp(@PathParam("zone_ip") final String zoneIp) {
		Response.ResponseBuilder responseBuilder = Response.ok();
		RestLogInfo logInfo = new RestLogInfo();
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/zone_ip/{zone_ip}");
		String requestMsg = "deleteZoneIp. restful request is null.";
		String terminalIp = "127.0.0.1";
		String url = "null";
		String json = "null";
		if (null != request) {
			url = RestAuthUtil.getRequestURL(request, "ddos/zone_ip/" + zoneIp);
			requestMsg = "restful request url : " + url + ".";
			terminalIp = request.getRemoteAddr();
		}
		String responseMsg = "";
		// Default response code. It is overwritten on every path that returns.
		int responseCode = 500;
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = json;
		logInfo.setUrl(url);
		logInfo.setJson(json);
		logInfo.setUserName(userName);
		logInfo.setTerminalIp(terminalIp);
		logInfo.setOperation("atic.restful.delete.zoneip");
		if (AticUtil.isNull(userName)) {
			responseCode = 412;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			detailPara[2] = responseCode + "";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.delete.zoneip");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
		logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);

		/****************************************************************
		 * delete a zoneIp 1.illegal zone ip address 2.zone ip address is
		 * not exist 3.zone is Locked by other request 4.deploy failed at
		 * rest success,execute innersecss failed ,so at restful failed
		 * 
		 ****************************************************************/

		try {
			String apiName = "deleteZoneIp";
			logInfo.setApiName(apiName);
			// Calls over the per-API invoke limit are turned away before any lookup or lock.
			if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
				return handleOverAPInvokeLimit(logInfo);
			}
			ZoneInfoForm zoneForm = null;
			IZoneService zoneService = ZoneReferUtil.getZoneService();
			IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
			if (!(IPUtil.isIpv4(zoneIp) || IPUtil.isIpv6(zoneIp))) {
				responseCode = 400;
				responseMsg = "illegal parameter.";
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(String.valueOf(responseCode));
				logInfo.setOperation("atic.restful.delete.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				return logExit(logInfo);
			}
			ZoneIpForm iptemp = new ZoneIpForm();
			iptemp.setZoneIp(zoneIp);
			boolean isIpv4 = IPUtil.isIpv4(zoneIp);
			if (isIpv4) {
				iptemp.setMask(32);
			} else {
				iptemp.setMask(128);
			}
			iptemp.setStartIp(zoneIp);
			iptemp.setEndIp(zoneIp);
			List<String> restIps = new ArrayList<String>();
			restIps.add(zoneIp);
			List<ZoneListIpForm> newDbZoneListIps = null;
			List<ZoneIpForm> oldZoneIpFormList = new ArrayList<ZoneIpForm>();
			List<ZoneIpForm> existForms = zoneService.findExistIp(iptemp);
			logger.warn("zoneService.findExistIp(zoneIpForm).existForms is " + existForms + "; " + requestMsg);
			if (null == existForms || existForms.isEmpty()) {
				responseCode = 404;
				responseMsg = "deleteZoneIp. zone ip address is not existing.";
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(String.valueOf(responseCode));
				logInfo.setOperation("atic.restful.delete.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				return logExit(logInfo);
			}
			oldZoneIpFormList.add(existForms.get(0));
			existForms.get(0).setId(null);
			// Only the first match is kept for restoring after a failed deploy. Its id is cleared
			// before it is kept in the restore list.
			final Long zoneId = existForms.get(0).getZoneId();
			logger.warn(
					"zoneService.findExistIp(zoneIpForm).existForms is exist zoneId: " + zoneId + "; " + requestMsg);
			zoneForm = zoneService.getZoneNOIpById(zoneId);
			if (null == zoneForm) {
				responseCode = 500;
				responseMsg = "deleteZoneIp. zoneForm is not exist.";
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(String.valueOf(responseCode));
				logInfo.setOperation("atic.restful.delete.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				return logExit(logInfo);
			}
			final List<Long> zoneIdList = new ArrayList<Long>();
			zoneIdList.add(zoneId);
			/** ********************类锁*************************** */
			synchronized (RestZoneServiceImpl.class) {
				// The address is checked again inside the lock. Another request may have deleted
				// it after the unlocked findExistIp check.
				List<ZoneListIpForm> zoneListIpSigForms = zoneService.findExistSigIp(zoneIp, isIpv4);
				if (null == zoneListIpSigForms || zoneListIpSigForms.isEmpty()) {
					responseCode = 404;
					responseMsg = "deleteZoneIp. zone ip address is not exist.";
					logInfo.setResponseMsg(responseMsg);
					logInfo.setResponseCode(responseCode);
					logInfo.setResponseDetail(String.valueOf(responseCode));
					logInfo.setOperation("atic.restful.delete.zoneip");
					logInfo.setTarget("");
					logInfo.setTargetLocal(false);
					return logExit(logInfo);
				}
				final String zoneName = zoneForm.getZoneName();
				// If any zone in the list is locked by another request, the answer is 423 and
				// nothing is changed.
				if (VsmUtil.getInstance().isLockedZones(zoneIdList)) {
					responseCode = 423;
					responseMsg = String.format("Zone %s is Locked by other request.", zoneName);
					logInfo.setResponseMsg(responseMsg);
					logInfo.setResponseCode(responseCode);
					logInfo.setResponseDetail(String.valueOf(responseCode));
					logInfo.setOperation("atic.restful.delete.zoneip");
					logInfo.setTarget("");
					logInfo.setTargetLocal(false);
					return logExit(logInfo);
				}
				/** ***************删除单个IP数据库操作************************* */
				zoneService.delZoneIpByIp(zoneIp);
				zoneService.updateZoneIpFlag(zoneIp);
			} 
			/** =============删除单个IP部署操作===============*/
			try {
				zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("deleteZoneIp"), restIps);
			} catch (LegoCheckedException e) {
				saveZoneIps(zoneService, zoneForm.getZoneId(), oldZoneIpFormList, null);
				zoneService.updateZoneIpFlag(zoneIp, 0);
				String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
				responseMsg = "deleteZoneIp. deploy failed. zoneName is " + zoneForm.getZoneDesc() + "; zone_ip is :" + zoneIp + "; error message is : " + errorMsg;
				responseCode = 507;
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.delete.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				logger.error("Exception :", e);
				return logExit(logInfo);
			} catch (Exception e) {
				saveZoneIps(zoneService, zoneForm.getZoneId(), oldZoneIpFormList, null);
				zoneService.updateZoneIpFlag(zoneIp, 0);
				responseMsg = "ATIC inner error occurred while deploy zone. zoneName is " + zoneForm.getZoneDesc() + "; zone_ip is : " + zoneIp;
				responseCode = 507;
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.delete.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				logger.error("Exception :", e);
				return logExit(logInfo);
			}
			// A deploy that returns normally still counts as failed if the address is listed under
			// the zone again. That case gets the same restore and 507 as a thrown exception.
			newDbZoneListIps = zoneService.getListIpByZoneId(zoneForm.getZoneId());
			if (!newDbZoneListIps.isEmpty()) {
				for (ZoneListIpForm zoneListIpForm : newDbZoneListIps) {
					if (restIps.contains(zoneListIpForm.getZoneIp())) {
						logger.error("deleteZoneIp fail. zone_ip is : " + zoneIp + "-------");
						saveZoneIps(zoneService, zoneForm.getZoneId(), oldZoneIpFormList, null);
						zoneService.updateZoneIpFlag(zoneIp, 0);
						responseMsg = "deleteZoneIp. deploy failed. zoneName is " + zoneForm.getZoneName() + "; zone_ip is :" + zoneIp;
						responseCode = 507;
						logInfo.setResponseMsg(responseMsg);
						logInfo.setResponseCode(responseCode);
						logInfo.setResponseDetail(responseCode + "," + responseMsg);
						logInfo.setOperation("atic.restful.delete.zoneip");
						logInfo.setTarget("");
						logInfo.setTargetLocal(false);
						return logExit(logInfo);
					}
				}
			}

			// delete divert
			IDivertForPolicy divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
			// Divert tactics are removed only after the address itself is gone. A failure here
			// returns 500 but does not restore the address, so the body says the zone IP delete
			// succeeded.
			List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByIp(zoneIp, zoneIp);
			if (!divertTacticsForms.isEmpty()) {
				List<BatchOperation> boList = new ArrayList<BatchOperation>();
				for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {
					BatchOperation bo = new BatchOperation();
					bo.setTargetId(divertTacticsForm.getId());
					bo.setTargetName("(" + divertTacticsForm.getDeviceName() + ", IP :" + zoneIp + ")");
					boList.add(bo);
				}
				BatchOperationResult boResult = divertTacticsService.deleteDivertTactics(boList, true, userName,
						terminalIp + "(restful)");
				if (boResult.getFailCount() > 0) {
					responseCode = 500;
					RestUtil.processSysLog(requestMsg, responseCode, "delete diversion task failed.");
					detailPara[2] = responseCode + "";
					RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
							"atic.bis.divert.tactics.operate.type.delete");
					responseBuilder = responseBuilder.status(responseCode);
					responseBuilder.entity("deleteZoneIp succeed,but delete divert failed.");
					return responseBuilder.build();
				} else {
					responseCode = 200;
					RestUtil.processSysLog(requestMsg, responseCode, "delete diversion succeed.");
					detailPara[2] = responseCode + "";
					RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
							"atic.bis.divert.tactics.operate.type.delete");
				}
			}

			responseCode = 200;
			responseMsg = "deleteZoneIp succeed.";
			logInfo.setResponseMsg(responseMsg);
			logInfo.setResponseCode(responseCode);
			logInfo.setResponseDetail(String.valueOf(responseCode));
			logInfo.setOperation("atic.restful.delete.zoneip");
			logInfo.setTarget("");
			logInfo.setTargetLocal(false);
			return logExit(logInfo);
		} catch (RuntimeException e) {
			responseCode = 500;
			responseMsg = "deleteZoneIp failed.";
			logInfo.setResponseMsg(responseMsg);
			logInfo.setResponseCode(responseCode);
			logInfo.setResponseDetail(String.valueOf(responseCode));
			logInfo.setOperation("atic.restful.delete.zoneip");
			logInfo.setTarget("");
			logInfo.setTargetLocal(false);
			logger.error("Exception :", e);
			return logExit(logInfo);
		}
	}

	/**
	 * Restores zone rows for zoneId after a failed deploy. A null list is skipped. List-IP rows
	 * are saved before zone-IP rows.
	 */
	private void saveZoneIps(IZoneService zoneService, Long zoneId, List<ZoneIpForm> zoneIpFormList,
			List<ZoneListIpForm> zoneListIpFormList) {
		if (null != zoneListIpFormList) {
			zoneService.saveZoneListIps(zoneListIpFormList, zoneId);
		}
		if (null != zoneIpFormList) {
			zoneService.saveZoneIps(zoneIpFormList, zoneId);
		}
	}

	@Override
	@GET
	@Path("/importpolicy")
	@Produces("application/json")
	@Consumes("application/json")
	public Response importPolicy() {
		Response.ResponseBuilder responseBuilder = Response.ok();
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/importpolicy");
		String requestMsg = "importPolicy. restful request is null.";
		String terminalIp = "127.0.0.1";
		String url = "null";
		if (null != request) {
			url = RestAuthUtil.getRequestURL(request, "ddos/importpolicy");
			requestMsg = "importPolicy. restful request url : " + url + ".";
			terminalIp = request.getRemoteAddr();
		}
		int responseCode = 500;
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = "null";
		if (AticUtil.isNull(userName)) {
			responseCode = 412;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			detailPara[2] = responseCode + "";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.import.policy");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
		// The import flag works as a process-wide guard. A second import while one is running gets
		// 503. Every return after the flag is set must clear it again.
		boolean importBusy;
		synchronized (Locker.getInstance()) {
			importBusy = Locker.getInstance().isImportFlag();
			if (!importBusy) {
				Locker.getInstance().setImportFlag(true);
			}
		}
		if (importBusy) {
			logger.info("Locking failure in the uploadFileImportPolicy");
			responseCode = 503;
			RestUtil.processSysLog(requestMsg, responseCode, "Locking failure in the uploadFileImportPolicy");
			detailPara[2] = responseCode + "";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.import.policy");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
		logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
		String dirPath = System.getProperty("user.dir") + File.separator + "import4restful";
		// Every occurrence of "bin" in the path is replaced, not only the last folder. For
		// example, "/opt/app/bin/import4restful" becomes "/opt/app/Lego-UI-Plat/import4restful".
		dirPath = dirPath.replace("bin", "Lego-UI-Plat");
		List<String> fileNameList = FileUtil.getFileNameList(dirPath);
		Map<String, String> importRequiredParamMap = new HashMap<String, String>();
		importRequiredParamMap.put("userName", userName);
		importRequiredParamMap.put("terminalIp", terminalIp);
		importRequiredParamMap.put("requestMsg", requestMsg);
		importRequiredParamMap.put("dirPath", dirPath);
		if (!fileNameList.isEmpty()) {
			for (String fileName : fileNameList) {
				// The same map is reused for each file, with only "fileName" changing between
				// calls.
				importRequiredParamMap.put("fileName", fileName);
				Response responseImportSingle = importZonePolicySingle(detailPara, importRequiredParamMap,
						responseBuilder);
				if (null != responseImportSingle) {
					// Files are imported in list order, and 200 or 201 moves on to the next file.
					// Any other status stops the loop and returns that response. Files already
					// imported are not undone.
					if (responseImportSingle.getStatus() == 200 || responseImportSingle.getStatus() == 201) {
						continue;
					} else {
						Locker.getInstance().setImportFlag(false);
						return responseImportSingle;
					}
				} else {
					// A null result is logged and skipped, so it does not stop the import.
					logger.info("responseImportSingle is null.");
				}
			}
			Locker.getInstance().setImportFlag(false);
			responseCode = 200;
			RestUtil.processSysLog(requestMsg, responseCode, "Import succeed.");
			detailPara[2] = responseCode + "";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.import.policy");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
		Locker.getInstance().setImportFlag(false);
		// 431 is returned when the import directory lists no files.
		responseCode = 431;
		RestUtil.processSysLog(requestMsg, responseCode, "Do not have any xml files to import.");
		detailPara[2] = responseCode + "";
		RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.import.policy");
		responseBuilder = responseBuilder.status(responseCode);
		return responseBuilder.build();
	}

    /**
     * REST resource rooted at "ddos". Outcomes are written to both the system log and the operation
     * log. The import path does this through RestUtil, and updatePolicy does it through logExit.
     */
    /**
     * import the zone file
     * @param detailPara
     * @param importRequiredParamMap
     * @param responseBuilder
     * @return
     */
    private Response importZonePolicySingle(String[] detailPara, Map<String, String> importRequiredParamMap, Response.ResponseBuilder responseBuilder)
    {

        // The final status is written into detailPara[2], so callers must pass an array of at
        // least three elements and expect it to change. When fileName is null or empty the method
        // returns null and builds no response. The 500 at the end is reached only when ioService
        // is missing.
        int responseCode = 500;

        IZoneImportAndExportXmlService ioService =
                ZoneReferUtil.getZoneImportAndExportService();
        String filePath = null;
        String dirPath = importRequiredParamMap.get("dirPath");
        String fileName = importRequiredParamMap.get("fileName");
        String userName = importRequiredParamMap.get("userName");
        String terminalIp = importRequiredParamMap.get("terminalIp");
        String requestMsg = importRequiredParamMap.get("requestMsg");

        if (null != ioService)
        {
            if (StringUtils.isNotEmpty(fileName))
            {
                filePath = dirPath + File.separator + fileName;
            }
            // filePath stays null when fileName is empty. It is still logged so the request shows
            // up in the log.
            logger.info("importPolicy: filePath=" + filePath);

            ZonePolicyIOForm zonePolicyForm;
            try
            {
                // An empty fileName ends the call here with null rather than a built response, so
                // callers must handle a null return.
                if(null == filePath)
                {
                    return null;
                }
                // Parse failures surface as LegoCheckedException and are mapped to HTTP codes in
                // the catch below. No import thread has been started at that point.
                zonePolicyForm =
                        ioService.importZoneXml(filePath);

                ImportZoneData importZoneData = new ImportZoneData();
                importZoneData.setZonePolicyForm(zonePolicyForm);
                // The current time in milliseconds is used as the progress bar id. Imports through
                // this path always run as user id 1 with the restful flag set.
                importZoneData.setProgressBarId(new Date().getTime());
                importZoneData.setUserId(1l);
                importZoneData.setRestful(true);

                ImportZonePolicyThread task = new ImportZonePolicyThread(zonePolicyForm.getDimension());
                task.setImportZoneData(importZoneData);
                task.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
                task.start();


                // This blocks the request thread until the import task reports its end, checking
                // every 5 seconds, so the reply can lag the end of the import by up to 5 seconds.
                // An interrupt is only logged and the wait goes on.
                while (!task.isIsEnd())
                {
                    try
                    {
                        Thread.sleep(5000);
                    }
                    catch (InterruptedException e)
                    {
                        logger.error("Exception :", e);
                    }
                }

                // 导入完成后将文件移至备份目录
                if (null != dirPath)
                {
                    // A failed move to backup is only logged, and the import is still reported as
                    // 200.
                    try
                    {
                        FileUtil.moveFile2Backup(filePath);
                    }
                    catch (Exception e)
                    {
                        logger.error("File copy error ",e);
                    }

                }
            }
            catch (LegoCheckedException e)
            {
                // 当没有找到文件时，返回指定的错误码431
                if (AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_NOT_EXIST == e.getErrorCode())
                {
                    // Error codes map as follows: 571980 gives 431, 571982 gives 433, 571981 gives
                    // 435, and anything else gives 500. Only the 431 reply has no body; the others
                    // echo fileName.
                    responseCode = 431;
                    RestUtil.processSysLog(requestMsg, responseCode,
                            "importZoneXml failed. File does not exist.", e);
                    detailPara[2] = responseCode + "";
                    String[] params = {
                            terminalIp, userName, "atic.restful.import.policy", fileName };
                    //记录操作日志
                    RestUtil.processOpeLogByTarget(detailPara, responseCode, params, false);

                    responseBuilder =
                            responseBuilder.status(responseCode);
                    // 记录错误日志
                    logger.error("Exception :", e);
                    return responseBuilder.build();
                }
                // 当文件为空时，返回指定的错误码433
                else if (AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_CONTENT_EMPTY == e.getErrorCode())
                {
                    responseCode = 433;
                    RestUtil.processSysLog(requestMsg, responseCode,
                            "importZoneXml failed. File content is empty.", e);
                    detailPara[2] = responseCode + "";
                    String[] params = {
                            terminalIp, userName, "atic.restful.import.policy", fileName };
                    RestUtil.processOpeLogByTarget(detailPara, responseCode, params, false);

                    responseBuilder =
                            responseBuilder.status(responseCode);

                    responseBuilder.entity(fileName);
                    return responseBuilder.build();
                }
                else if (AticErrorCodeDef.POLICY_IMPORT_EXPORT_FILE_FORMAT_ERROR == e.getErrorCode())
                {
                    responseCode = 435;
                    RestUtil.processSysLog(requestMsg, responseCode,
                            "importZoneXml failed. File format is incorrect.", e);
                    detailPara[2] = responseCode + "";
                    String[] params = {
                            terminalIp, userName, "atic.restful.import.policy", fileName };
                    RestUtil.processOpeLogByTarget(detailPara, responseCode, params, false);
                    responseBuilder =
                            responseBuilder.status(responseCode);

                    responseBuilder.entity(fileName);
                    return responseBuilder.build();
                }
                else
                {
                    responseCode = 500;
                    RestUtil.processSysLog(requestMsg, responseCode,
                            "importZoneXml failed. Unkown error.", e);
                    detailPara[2] = responseCode + "";
                    String[] params = {
                            terminalIp, userName, "atic.restful.import.policy", fileName };
                    RestUtil.processOpeLogByTarget(detailPara, responseCode, params, false);
                    responseBuilder =
                            responseBuilder.status(responseCode);

                    responseBuilder.entity(fileName);
                    return responseBuilder.build();
                }

            }
            // This point is reached only after the task has ended. The task's own outcome is not
            // checked here, so 200 means the file was parsed and the import thread finished.
            responseCode = 200;
            RestUtil.processSysLog(requestMsg, responseCode, "import policy succeed.");
            detailPara[2] = responseCode + "";
            String[] params ={
                    terminalIp, userName, "atic.restful.import.policy", fileName };
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, false);
            responseBuilder =
                    responseBuilder.status(responseCode);
            // 当导入成功时，返回文件名称
            responseBuilder.entity(fileName);
            return responseBuilder.build();
        }

        // This 500 is returned when ioService is missing. This path logs through processOpeLog
        // rather than processOpeLogByTarget.
        responseCode = 500;
        RestUtil.processSysLog(requestMsg, responseCode,
                "import policy. ioService is null.");
        detailPara[2]=responseCode+"";
        RestUtil.processOpeLog(detailPara, responseCode, terminalIp,
                        userName, "atic.restful.import.policy");
        responseBuilder =
                responseBuilder.status(responseCode);
        responseBuilder.entity(fileName);
        return responseBuilder.build();

    }

    /**
     * 检查json长度上限5000
     * @param json
     */
    private void checkJson(String json)
    {
        // Null passes. Length is counted after trimming, so surrounding whitespace does not count.
        // Exactly 5000 characters pass and 5001 throw. The IllegalArgumentException lands in the
        // generic catch of updatePolicy and is reported as 400 "json format error".
        if (null != json && json.trim().length() > 5000)
        {
            throw new IllegalArgumentException("the parameters of json is more than 5000.");
        }
    }

    /**
     * update all the single zone's defend policy.
     * @param zoneName  zone_name
     * @param json param
     * @return
     */
    @Override
    @PUT
    @Path("/policy_v1/{zone_name}")
    @Produces("application/json")
    @Consumes("application/json")
    public Response updatePolicy(@PathParam("zone_name") String zoneName, String json)
    {
    	// Checks run in this order: missing request 400, illegal token 412, rate limit, JSON size
    	// and parse 400, body params 400, unknown zone 404, service update 423 or 500, deploy 507,
    	// per-device deploy result 507, otherwise 200.
    	Response.ResponseBuilder responseBuilder = Response.ok();
    	RestLogInfo logInfo = new RestLogInfo();
        int responseCode = 500;
        HttpServletRequest request = ServletActionContext.getRequest();
        String requestMsg = "updatePolicy. restful request is null. json string is :" + json
                + ". ";
        // These placeholders are used only when there is no servlet request.
        String terminalIp = "127.0.0.1";
        String url = "null";
        String[] params = { terminalIp, "", "atic.restful.update.policy", "" };
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;
        if (null == request)
        {
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode,
                    "updatePolicy. restful request is null.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            return Response.status(responseCode).entity("param is out of range")
                    .build();
        }
        url = RestAuthUtil.getRequestURL(request, "ddos/policy_v1/{zone_name}");
        requestMsg = "restful request url : " + url + ". json string is :" + json + ". ";
        terminalIp = request.getRemoteAddr();

        String responseMsg = "";

        //验证token
        String userName = RestAuthUtil.isLegalToken(request, "ddos/policy_v1/{zone_name}");
        
        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.update.policy");

        // A user name that AticUtil.isNull flags means the token was rejected. It is logged under
        // user "restful" with the real client address.
        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            String[] params1 = { terminalIp, "restful", "atic.restful.update.policy", "" };
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params1, true);
            logger.error("updatePolicy. illegal token. clientIp: "
                    + request.getRemoteAddr() + "; json string is :" + json);
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        logger.info("updatePolicy. clientIp: " + request.getRemoteAddr() + "; userName :"
                + userName);

        RestPolicyParamsInfo restPolicyParamsInfo = null;

        String apiName = "updatePolicy";
        logInfo.setApiName(apiName);
        //限流
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName))
        {
        	return handleOverAPInvokeLimit(logInfo);
        }

        try
        {
            // 判断json长度是否超过了上限5000
            checkJson(json);
            // Anything thrown here, including the size error from checkJson, becomes 400 "json
            // format error".
            restPolicyParamsInfo =
                    JSONUtil.getInstance().fromJSON(json,
                            RestPolicyParamsInfo.class);
        }
        catch (Exception e)
        {
            responseMsg = "json format error";
            responseCode = 400;
            logger.error("convert the json to java object failed. json string is "
                    + json, e);
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation(params[2]);
            logInfo.setTarget(params[3]);
            logInfo.setTargetLocal(true);
            //记录系统日志、操作日志
            logger.error("Exception :", e);
            return logExit(logInfo);
        }

        // 验证body体中的参数是否合法
        if (!checkParams(restPolicyParamsInfo))
        {
            responseCode = 400;
            responseMsg = "zoneName is null. param is out of range";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation(params[2]);
            logInfo.setTarget(params[3]);
            logInfo.setTargetLocal(true);
            //记录系统、操作日志
            return logExit(logInfo);
        }

        ZoneInfoForm zoneForm = null;
        ZoneServiceForm zoneServiceForm = null;
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        IZonePolicyApplyServiceSimple zonePolicyService = ServiceContext.getInstance().getService("policyApplyServiceSimple", IZonePolicyApplyServiceSimple.class);


        // The zone is looked up by the path name, not by anything in the body. A missing zone
        // gives 404 and nothing is changed.
        zoneForm = zoneService.getZoneByName(zoneName);
        if (null != zoneForm)
        {
            // The apply records and device deploy states read next are taken before any service is
            // rewritten below, so they describe the deployed state before this request.
            // deployRestZone receives them alongside the new settings.
            List<Long> zoneIdList = new ArrayList<Long>();
            zoneIdList.add(zoneForm.getZoneId());

            //获取更新前,下发的策略
            List<ZonePolicyApplyForm> beforeZoneApplys = zonePolicyService.queryByZoneIds(zoneIdList);
            // 获取更新前，zone下发到的设备id
            Map<Long, List<ZoneDeviceDeployStatusInfo>> beforeZoneDeviceStatus = zonePolicyMgrService.queryByZoneIds(zoneIdList);

            Map<String, String> queryMap = new HashMap<String, String>();
            queryMap.put("zoneId", String.valueOf(zoneForm.getZoneId()));
            queryMap.put("protocol", "DEFAULT");
            // Only the DEFAULT-protocol services of the zone are fetched, in one page sized
            // Integer.MAX_VALUE so none are left out.
            Paging result = serviceService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
            List<ZoneServiceForm> listV = result.getData();
            // When the zone has no DEFAULT service nothing is changed, but the zone is still
            // deployed below.
            if (!listV.isEmpty())
            {
                for (ZoneServiceForm defaultService : listV)
                {
                    // Each listed service is re-read by pkid, and that full form is what gets
                    // written back.
                    zoneServiceForm =
                            serviceService.query(defaultService.getPkid());
                    TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                    if (null != tcp)
                    {
                        // For every threshold, 0 means leave the current setting as it is. A
                        // nonzero value clears the block flag, turns on the related enabling
                        // switches and sets the rate. A request can therefore set or change
                        // thresholds but never switch a defence off. For example, tcpSynPps 0 with
                        // tcpFinRstPps 2000 changes only the FIN/RST switches and rate.
                        if (restPolicyParamsInfo.getTcpAbnormalPps() != 0)
                        {
                            // 阻断置否
                            tcp.setTcpBlock(false);
                            // 报文总开关
                            tcp.setTcpDefendEnable(true);
                            // TCP异常报文清洗开关
                            tcp.setTcpAbnormalEnable(true);
                            tcp.setTcpAbnormalAlertRate(restPolicyParamsInfo.getTcpAbnormalPps());
                        }

                        if (restPolicyParamsInfo.getTcpFinRstPps() != 0)
                        {
                            tcp.setTcpBlock(false);
                            tcp.setTcpDefendEnable(true);
                            // TCP基本类型报文清洗总开关
                            tcp.setTcpBasicEnable(true);
                            // Fin/Rst Flood防护开关
                            tcp.setFinRstFloodEnable(true);

                            tcp.setFinRstFloodAlertRate(restPolicyParamsInfo.getTcpFinRstPps());
                        }

                        if (restPolicyParamsInfo.getTcpFragmentPps() != 0)
                        {
                            tcp.setTcpBlock(false);
                            tcp.setTcpDefendEnable(true);
                            // TCP基本类型报文清洗总开关
                            tcp.setTcpBasicEnable(true);
                            // 小分片清洗防护开关
                            tcp.setTcpFragEnable(true);

                            tcp.setTcpFragAlertRate(restPolicyParamsInfo.getTcpFragmentPps());
                        }

                        if (restPolicyParamsInfo.getTcpSynPps() != 0)
                        {
                            tcp.setTcpBlock(false);
                            tcp.setTcpDefendEnable(true);
                            // TCP基本类型报文清洗总开关
                            tcp.setTcpBasicEnable(true);
                            // SYN FLOOD防护开关
                            tcp.setSynfloodEnable(true);
                            // 阈值
                            tcp.setSynfloodAlertRate(restPolicyParamsInfo.getTcpSynPps());
                        }
                    }
                    // UDP服务
                    UdpDefendPolicyForm udp = zoneServiceForm.getUdpDefendPolicyForm();
                    if (null != udp)
                    {
                        // UDP follows the same rule: a rate of 0 leaves the current limit and
                        // switches untouched.
                        if (restPolicyParamsInfo.getUdpFragmentLimitMbps() != 0)
                        {
                            // 阻断置否
                            udp.setUdpBlock(false);
                            // UDP报文限速总开关
                            udp.setUdpLimitEnable(true);
                            // UDP分片流量限速开关
                            udp.setUdpFragMaxSpeedEnable(true);

                            udp.setUdpFragMaxSpeed(restPolicyParamsInfo.getUdpFragmentLimitMbps());
                        }

                        if(restPolicyParamsInfo.getUdpLimitMbps()!=0){
                            //阻断置否
                            udp.setUdpBlock(false);
                            //UDP报文限速开关
                            udp.setUdpLimitEnable(true);
                            //UDP报文限速
                            udp.setUdpMaxSpeedEnable(true);
                            udp.setUdpMaxSpeed(restPolicyParamsInfo.getUdpLimitMbps());
                        }
                    }
                    // ICMP服务
                    IcmpDefendPolicyForm icmp = zoneServiceForm.getIcmpDefendPolicyForm();
                    if (null != icmp)
                    {
                        // ICMP follows the same rule: 0 leaves the ICMP settings untouched.
                        if (restPolicyParamsInfo.getIcmpLimitPps() != 0)
                        {
                            icmp.setIcmpBlockEnable(false);
                            // ICMP报文限速开关
                            icmp.setIcmpMaxSpeedEnable(true);
                            // ICMP分片清洗防护开关
                            icmp.setIcmpLimitSubEnable(true);
                            // ICMP报文最大流量
                            icmp.setIcmpMaxSpeed(restPolicyParamsInfo.getIcmpLimitPps());
                        }
                    }
                    // The first failing service ends the request. Services saved earlier in the
                    // loop keep their new values, and the deploy step is not run.
                    try
                    {
                        // 修改zone策略
                        serviceService.create(zoneServiceForm);

                    }
                    catch (LegoCheckedException e)
                    {

                        // 630154 is mapped to 423, meaning another administrator is working on the
                        // zone. Any other checked error gives 500.
                        if (e.getErrorCode() == SecServiceErrorCodeDef.VSM_DDOS_ZONE_LOCK_FAIL)
                        {
                            responseCode = 423;
                            responseMsg = "Another administrator is operating this Zone.";
                        }
                        else
                        {
                            responseCode = 500;
                            responseMsg = "update policy fail.";
                        }
                        logger.error(responseMsg + "; json string is :" + json, e);
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(responseCode + ","
                                + responseMsg);
                        logInfo.setOperation(params[2]);
                        logInfo.setTarget(params[3]);
                        logInfo.setTargetLocal(true);
                        //记录系统、操作日志
                        logger.error("Exception :", e);
                        return logExit(logInfo);

                    }
                    catch (Exception e)
                    {
                        responseCode = 500;
                        responseMsg = "update policy fail.";
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(responseCode + ","
                                + responseMsg);
                        logInfo.setOperation(params[2]);
                        logInfo.setTarget(params[3]);
                        logInfo.setTargetLocal(true);
                        //记录系统、操作日志
                        logger.error("Exception :", e);
                        return logExit(logInfo);
                    }

                }
            }

            try
            {
            	// 下发zone
            	zonePolicyMgrService.deployRestZone(zoneIdList, initFeatures("updatePolicy"), beforeZoneApplys, beforeZoneDeviceStatus);

            }
            catch (LegoCheckedException e)
            {
                // The message text comes from the key "lego.err." plus the error code, in English.
                // Both kinds of deploy failure report 507.
                String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                responseMsg = "updatePolicy. deploy failed. zoneName is " + zoneName
                        + "; error message is : " + errorMsg;
                responseCode = 507;
                logger.error(responseMsg + "; json string is :" + json, e);
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + ","
                        + responseMsg);
                logInfo.setOperation(params[2]);
                logInfo.setTarget(params[3]);
                logInfo.setTargetLocal(true);
                //记录系统、操作日志
                logger.error("Exception :", e);
                return logExit(logInfo);

            }
            catch (Exception e)
            {
                responseMsg = "updatePolicy. ATIC inner error occurred while deploy zone. zoneName is " + zoneName+"; json string is :"+json;
                responseCode = 507;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + ","
                        + responseMsg);
                logInfo.setOperation(params[2]);
                logInfo.setTarget(params[3]);
                logInfo.setTargetLocal(true);
                //记录系统、操作日志
                logger.error("Exception :", e);
                return logExit(logInfo);

            }

            // Only the first device with a reportable failure decides the reply. Entries whose key
            // isInvalidErrorMsgKey flags are passed over, and if every failure is passed over the
            // request ends with 200.
            List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryDeployResultByZoneId(zoneForm.getZoneId());
            for (ZoneDeviceDeployStatusForm form : listResult)
            {

                if (!form.getDeployState())
                {
                    responseCode = 507;
                    String errorMsgKey = form.getErrorMsgKey();
                    if (isInvalidErrorMsgKey(errorMsgKey))
                    {
                        continue;
                    }
                    String errorMsg = AticUtil.getText(errorMsgKey, new Locale("en"));


                    String errorParam = form.getErrorParam();
                    // The first "$0" in the message is replaced by errorParam, or removed when
                    // errorParam is null. For example, "device $0 offline" with "fw1" becomes
                    // "device fw1 offline".
                    errorMsg = errorMsg.replaceFirst("\\$0", errorParam==null?"":Matcher.quoteReplacement(errorParam));

                    // The report names the zone by its description, not by the name from the path.
                    responseMsg = "updatePolicy. deploy failed. zoneName is " + zoneForm.getZoneDesc()
                            + "; error message is : " + errorMsg;
                    logger.error(responseMsg + "; json string is :" + json);
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + ","
                            + responseMsg);
                    logInfo.setOperation(params[2]);
                    logInfo.setTarget(params[3]);
                    logInfo.setTargetLocal(true);
                    //记录系统、操作日志
                    return logExit(logInfo);
                }
            }

            // responseCode is set again here because the loop may have set 507 before skipping an
            // entry.
            responseCode = 200;
            logger.info("updatePolicy succeed. zone json string:  " + json);
            responseMsg = "updatePolicy succeed.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation(params[2]);
            logInfo.setTarget(params[3]);
            logInfo.setTargetLocal(true);
            //记录系统、操作日志
            return logExit(logInfo);

        }
        else
        {
            responseMsg = "updatePolicy. zoneForm is not exist. zone json string:  " + json;
            responseCode = 404;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + ","
                    + responseMsg);
            logInfo.setOperation(params[2]);
            logInfo.setTarget(params[3]);
            logInfo.setTargetLocal(true);
            //记录系统、操作日志
            return logExit(logInfo);

        }

    }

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
            return handleOverAPInvokeLimit(logInfo);
        }
        try {
            restPolicyFilterInfo = JSONUtil.getInstance().fromJSON(json,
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
                if (e.getErrorCode() == SecServiceErrorCodeDef.VSM_DDOS_ZONE_LOCK_FAIL) {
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
                    errorMsg = errorMsg.replaceFirst("\\$0", errorParam == null ? "" : Matcher.quoteReplacement(errorParam));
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

	/**
	 * 检查请求参数攻击参数配置参数
	 *
	 * @param policyParams
	 *
	 * @return
	 */
	private RestfuResult checkPolicyParamsInfo(PolicyParamsInfo[] policyParams, ZoneInfoForm zoneForm) {
		// Code 200 means every entry passed. Any other code carries the message for the first
		// rejected entry.
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		
		//记录attackType
		List<String> attackTypeTemp = new ArrayList<String>();
		List<String> policyItems = new ArrayList<String>();
		policyItems.add("Tcp_Syn_Flood");//存在阈值，enable
		policyItems.add("Tcp_Fin_Flood");//存在阈值，enable
		policyItems.add("Udp_Traffic_Limiting");//存在阈值，enable
		policyItems.add("Udp_Fragment_Rate_Limiting");//存在阈值，enable
		policyItems.add("Icmp_Traffic_Limiting");//存在阈值，enable
		policyItems.add("Tcp_Abnormal");//存在阈值，enable
		policyItems.add("Tcp_Syn_First_Packet_Check");//存在阈值和enable
		policyItems.add("Tcp_Ack_Flood_Attack");//存在阈值，enable,mode
		policyItems.add("Statistics_Based_On_Destination_Ip");//存在阈值，没有enable
		policyItems.add("Http_Source_Authentication_Defense");//没有阈值,enable,mode
		
		// The array and its elements must be non-null. Checking stops at the first failing entry,
		// so only one error is ever reported.
		int length = policyParams.length;
		for(int i = 0;i<length;i++){
			PolicyParamsInfo policyParamsInfo = policyParams[i];
			String attackType = policyParamsInfo.getAttackType();
			String thresholdStr = policyParamsInfo.getThreshold();
			String enable = policyParamsInfo.getEnable();
			String mode =policyParamsInfo.getMode();
			
			//检测攻击类型是否为空
			if(null == attackType || "".equals(attackType.trim())){
				result.setCode(400);
				result.setMessage("attack_type cannot null !");
				return result;
			}
			//检测攻击类型是否存在
			if(!policyItems.contains(attackType)){
				result.setCode(441);
				result.setMessage("attack_type:[" + attackType+"] is not exist!");
				return result;
			}
			//检测攻击类型是否重复
			if(attackTypeTemp.contains(attackType)){
				result.setCode(442);
				result.setMessage("attack_type:[" + attackType+"] is duplicate!");
				return result;
			}else{
				attackTypeTemp.add(attackType);
			}
			
			//判断enable字段
			if(!("Statistics_Based_On_Destination_Ip".equals(attackType))  ){//当不是攻击详情时候
				if(!("0".equals(enable) ||"1".equals(enable))){//不是0或1时报错
					result.setCode(463);
					result.setMessage("attack_type:[" + attackType+"] enable_status is error, the value can only be 0 or 1!");
					return result;
				}
			}
			//判断Tcp_Ack_Flood_Attack模式是否正确,不能有其他值
			if("Tcp_Ack_Flood_Attack".equals(attackType)){
				if(!("0".equals(mode) ||"1".equals(mode))){
					result.setCode(462);
					result.setMessage("attack_type:[" + attackType+"] mode_type is error, the value can only be 0 or 1!");
					return result;
				}
			}
			//判断Http_Source_Authentication_Defense模式是否正确,不能有其他值
			if("Http_Source_Authentication_Defense".equals(attackType)){
				if(!("1".equals(mode) ||"2".equals(mode)||"4".equals(mode))){
					result.setCode(462);
					result.setMessage("attack_type:[" + attackType+"] mode_type is error, the value can only be 1 , 2 or 4!");
					return result;
				}
			}
			//验证threshold字段
			boolean flag = true;
			String errorMsg = "";
			String rex = "";
			if ("Tcp_Syn_Flood".equals(attackType) || "Tcp_Fin_Flood".equals(attackType)
				|| "Tcp_Abnormal".equals(attackType) || "Tcp_Ack_Flood_Attack".equals(attackType)) {
				rex = "^[1-9]+\\d*$";//大于0的正整数
				// The length cap of 9 digits keeps Integer.parseInt from overflowing, since
				// 999999999 still fits in an int. The regex already rejects signs and leading
				// zeros, so parseInt never sees them.
				if (StringUtils.isEmpty(thresholdStr) || !thresholdStr.matches(rex) || thresholdStr.length() > 9) {
					flag = false;
				} else {
					int threshold = Integer.parseInt(thresholdStr);
					if (threshold < 1 || threshold > 80000000) {
						flag = false;
					}
				}
				
				if (!flag) {
					errorMsg = "attack_type:[" + attackType + "] threshold is error,it is null or not a number or below 1 or above 80000000!";
				}
			} else if ("Udp_Traffic_Limiting".equals(attackType) || "Udp_Fragment_Rate_Limiting".equals(attackType)
				|| "Icmp_Traffic_Limiting".equals(attackType)) {
				rex = "^[1-9]+\\d*$";//大于0的正整数
				if (StringUtils.isEmpty(thresholdStr) || !thresholdStr.matches(rex) || thresholdStr.length() > 9) {
					flag = false;
				} else {
					int threshold = Integer.parseInt(thresholdStr);
					if (threshold < 1 || threshold > 2000000) {
						flag = false;
					}
				}
				
				if (!flag) {
					errorMsg = "attack_type:[" + attackType + "] threshold is error,it is null or not a number or below 1 or above 2000000!";
				}
			} else if ("Tcp_Syn_First_Packet_Check".equals(attackType)) {
				//enable为1时Tcp_Syn_Flood必须已开启
				if (!synFloodIsActived(policyParams, zoneForm)&&"1".equals(enable)) {
					result.setCode(464);
					result.setMessage("attack_type:[" + attackType + "] enable_status is error, " + "because attack_type:[Tcp_Syn_Flood] enable_status is 0 !");
					return result;
				}
				// matches() needs the whole string to fit the "low-high" form, with low in 0-20
				// and high in 1-20. For example, "5-10" passes here, while "10-10" passes the
				// regex but is rejected by the check below.
				rex = "([0-9]|[1]\\d|[2][0])[-]([1-9]|[1]\\d|[2][0])";//范围 0-20 与 1-20
				if (StringUtils.isEmpty(thresholdStr) || !thresholdStr.matches(rex)) {
					flag = false;
				} else {
					String[] numbers = thresholdStr.split("-");
					int firstNumber = Integer.parseInt(numbers[0]);
					int secondNumber = Integer.parseInt(numbers[1]);
					if (firstNumber >= secondNumber) {
						flag = false;
					}
				}
				
				if (!flag) {
					errorMsg = "attack_type:[" + attackType + "] threshold is error,it is null or not correct format or the minimum value is equal or greater than the maximum value !";
				}
			}  else if ("Statistics_Based_On_Destination_Ip".equals(attackType)) {
				rex = "([1-9]\\d*)[,]([1-9]\\d*)";//逗号前后均为大于0的正整数
				if (StringUtils.isEmpty(thresholdStr) || !thresholdStr.matches(rex)) {
					flag = false;
				} else {
					// The regex guarantees exactly two non-empty parts, each at least 1. The
					// checks below add the 9-digit and 80000000 limits, e.g. "100,200" passes.
					String[] numbers = thresholdStr.split(",");
					String rex1 = "^[1-9]+\\d*$";//大于0的正整数
					if(StringUtils.isEmpty(numbers[0])||!numbers[0].matches(rex1)||numbers[0].length() > 9){
						flag = false;
					} else {
						int firstNumber = Integer.parseInt(numbers[0]);
						if (firstNumber < 1 || firstNumber > 80000000) {
							flag = false;
						}
					}
					if(StringUtils.isEmpty(numbers[1])||!numbers[1].matches(rex1)||numbers[1].length() > 9){
						flag = false;
					}else{
						int secondNumber = Integer.parseInt(numbers[1]);
						if (secondNumber < 1 || secondNumber > 80000000) {
							flag = false;
						}
					}

					// This is reached only after both numbers are valid, so a format error is
					// reported as 443 before this dependency is checked.
					if (flag&&(!isEnableOfSourceAuth(policyParams,zoneForm))){
						result.setCode(464);
						result.setMessage("attack_type:["+attackType+"] Cannot assign value, " +
								"because attack_type:[HTTP_SOURCE_AUTHENTICATION_DEFENSE] not activated !");
						return result;
					}
				}
				
				if (!flag) {
					errorMsg = "attack_type:["+attackType+"] threshold is error, it is null or format error or below 1 or above 80000000!";
				}
			}else if ("Http_Source_Authentication_Defense".equals(attackType)) {
					//如果enable为1则该包的Statistics_Based_On_Destination_Ip必须有值
					if("1".equals(enable)){
						// Only enable "1" needs a destination-IP statistics value, either from
						// this request or from every stored default service.
						if(!isHasVaulueOfDestinationIp(policyParams,zoneForm)){
							result.setCode(465);
							result.setMessage("attack_type:["+attackType+"] value is null !");
							return result;
						}
					}
			}
			
			// All threshold failures share code 443. Only the message tells the types apart.
			if (!flag) {
				result.setCode(443);
				result.setMessage(errorMsg);
				return result;
			}
		}
		
		return result;
	}
	
	/**
	 * 目的总表源IP flood防护
	 * @param policyParams
	 * @return
	 */
	private boolean synFloodIsActived(PolicyParamsInfo[] policyParams, ZoneInfoForm zoneForm){
		// A Tcp_Syn_Flood entry in the request decides the answer on its own, and only the first
		// such entry is read. Stored default services are consulted only when the request has
		// none.
		boolean isActived = true;
		int size = policyParams.length;
		for(int i=0;i < size; i++){
			if("Tcp_Syn_Flood".equals(policyParams[i].getAttackType())){
				if("1".equals(policyParams[i].getEnable())){
					return true;
				}else{
					return false;
				}
			}
		}
		List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if(!defaultServices.isEmpty()){
			ZoneServiceForm zoneServiceForm = null;
			IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
			for(ZoneServiceForm service:defaultServices){
				// A null or false stored field counts as inactive; every default service must
				// hold true.
				zoneServiceForm = serviceService.query(service.getPkid());
				//tcp防护没有或者不存在目的总表源IP flood防护字段，值为空，false；
				if(!Boolean.TRUE.equals(zoneServiceForm.getTcpDefendPolicyForm().getSynfloodEnable())){
					isActived = false;
					return isActived;
				}
			}
		}else{
			// With no default services and no Tcp_Syn_Flood entry in the request, the flood check
			// counts as off.
			isActived = false;
			return isActived;
		}
		return isActived;
	}
	
	/**
	 * 当安全策略中未设置攻击详情检测属性时候确认默认服务的攻击详情字段是否都已经设置
	 * @param policyParams
	 * @return
	 */
	private boolean isHasVaulueOfDestinationIp(PolicyParamsInfo[] policyParams, ZoneInfoForm zoneForm){
		boolean isActived = true;
		int size = policyParams.length;
		for(int i=0;i < size; i++){
			// The mere presence of the entry in the request is enough. Its threshold is validated
			// separately by the caller.
			if("Statistics_Based_On_Destination_Ip".equals(policyParams[i].getAttackType())){
				return true;
			}
		}
		List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if(!defaultServices.isEmpty()){
			ZoneServiceForm zoneServiceForm = null;
			IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
			for(ZoneServiceForm service:defaultServices){
				zoneServiceForm = serviceService.query(service.getPkid());
				//Http防护策略中没有Statistics_Based_On_Destination_Ip字段，值为空，false；
				if((null==zoneServiceForm.getHttpDefendPolicyForm().getHttpAlertRate())||null==zoneServiceForm.getHttpDefendPolicyForm().getHttpDestQpsAlertRate()){
					isActived = false;
					return isActived;
				}
			}
		}
		// Unlike the other two lookups, an empty default-service list yields true here.
		return isActived;
	}
	
	/**
	 * 当安全策略中未设置HTTP源认证防护属性时候查看数据库中http源认证防护属性是否开启
	 * @param policyParams
	 * @return
	 */
	private boolean isEnableOfSourceAuth(PolicyParamsInfo[] policyParams, ZoneInfoForm zoneForm){
		boolean isActived = true;
		int size = policyParams.length;
		for(int i=0;i < size; i++){
			if("Http_Source_Authentication_Defense".equals(policyParams[i].getAttackType())){
				if("1".equals(policyParams[i].getEnable())){
					return true;
				}else{
					return false;
				}
			}
		}
		// The request entry's enable value decides the answer when present. Otherwise every
		// default service must hold a true source-auth value.
		List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if(!defaultServices.isEmpty()){
			ZoneServiceForm zoneServiceForm = null;
			IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
			for(ZoneServiceForm service:defaultServices){
				zoneServiceForm = serviceService.query(service.getPkid());
				//http防护没有或者不存在源认证防护字段，值为空，false；
				if(!Boolean.TRUE.equals(zoneServiceForm.getHttpDefendPolicyForm().getHttpSourceAuthEnable())){
					isActived = false;
					return isActived;
				}
			}
		}else{
			isActived = false;
			return isActived;
		}
		return isActived;
	}
	/**
	 * 检查请求过滤器参数
	 *
	 * @param filterNames
	 *
	 * @return
	 */
	private RestfuResult checkFilter(String[] filterNames) {
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		
		// The count limit is checked before any lookup. More than 20 names fail without touching
		// the filter service.
		if (20 < filterNames.length) {
			result.setCode(452);
			result.setMessage("filter number over max limit(20)!");
			return result;
		}
		
		IFilterService filterService = ZoneReferUtil.getFilterService();
		FilterForm filterForm = null;
		List<String> filterNameTemp = new ArrayList<String>();
		int length = filterNames.length;
		for(int i = 0;i<length;i++){
			String filterName = filterNames[i];
			if(null == filterName || "".equals(filterName.trim())){
				result.setCode(400);
				result.setMessage("filter_in is error");
				return result;
			}
			
			filterForm = filterService.queryByName(filterName);
			if(null == filterForm){
				result.setCode(450);
				result.setMessage("filter_in:[" + filterName+"] not exist !");
				return result;
			}
			
			// Filters whose device type is "NFA" are refused even though they exist.
			if("NFA".equals(filterForm.getDeviceType())){
				result.setCode(400);
				result.setMessage("filter_in:[" + filterName+"] type is error!");
				return result;
			}
			
			// The duplicate check comes after the lookup, so a repeated name is queried again
			// before it is rejected.
			if(filterNameTemp.contains(filterName)){
				result.setCode(451);
				result.setMessage("filter_in:[" + filterName+"] duplicate!");
				return result;
			}else{
				filterNameTemp.add(filterName);
			}
		}
		
		return result;
	}
	
	
	
	/**
	 * 校验客户端传入的防护模式参数属性的合法性
	 * 1.参数值属于枚举约束，如："Traffic_Limiting_For_Single_Ip","Blackhole"，"Blackhole_Notify"，不能存在其他值
	 * 2.在三个枚举值范围内不能重复记录
	 * 3.enable，只能是1或0
	 * 4.阈值验证规则：
	 * 		1）	限制单IP流量阈值范围：1-2000000（pps）
	 * 		2） 启动黑洞阈值范围：	1-10000000（pps）
	 * 		3） 解除黑洞通知阈值：无值
	 * @param defenseModeParams
	 *
	 * @return
	 */
	private RestfuResult checkDefenseModeParams(
			DefenseModeParamsInfo[] defenseModeParams) {
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		
		//记录defenseType
		List<String> attackTypeTemp = new ArrayList<String>();
		List<String> policyItems = new ArrayList<String>();
		policyItems.add("Traffic_Limiting_For_Single_Ip");//存在阈值，enable
		policyItems.add("Blackhole");//存在阈值，enable
		// Blackhole_Notify has no threshold rule, so it passes with flag still true whatever
		// threshold is sent.
		policyItems.add("Blackhole_Notify");//没有阈值,enable
		
		int length = defenseModeParams.length;
		for(int i = 0;i<length;i++){
			DefenseModeParamsInfo policyParamsInfo = defenseModeParams[i];
			String defenseType = policyParamsInfo.getDefenseType();
			String thresholdStr = policyParamsInfo.getThreshold();
			String enable = policyParamsInfo.getEnable();
			
			//检测防护类型是否为空
			if(null == defenseType || "".equals(defenseType.trim())){
				result.setCode(400);
				result.setMessage("defense_type is null !");
				return result;
			}
			//检测防护类型是否存在
			if(!policyItems.contains(defenseType)){
				result.setCode(460);
				result.setMessage("defense_type:[" + defenseType+"] is not exist!");
				return result;
			}
			//检测防护类型是否重复
			if(attackTypeTemp.contains(defenseType)){
				result.setCode(461);
				result.setMessage("defense_type:[" + defenseType+"] is duplicate!");
				return result;
			}else{
				attackTypeTemp.add(defenseType);
			}
			
			//判断enable字段
			if(!("0".equals(enable) ||"1".equals(enable))){
				result.setCode(463);
				result.setMessage("defense_type:[" + defenseType+"] enable_status is error, the value can only be 0 or 1!");
				return result;
			}
			
			//验证threshold字段
			boolean flag = true;
			String errorMsg = "";
			String rex = "";//正则表达式
			if ("Blackhole".equals(defenseType)) {
				rex = "^[1-9]+\\d*$";//大于0的正整数
				if (StringUtils.isEmpty(thresholdStr) || !thresholdStr.matches(rex) || thresholdStr.length() > 9) {
					flag = false;
				} else {
					int threshold = Integer.parseInt(thresholdStr);
					// The Blackhole limit is 10000000, while single-IP limiting below allows at
					// most 2000000.
					if (threshold < 1 || threshold > 10000000) {
						flag = false;
					}
				}
				if (!flag) {
					errorMsg = "defense_type:[" + defenseType + "] threshold is error,it is null or not a number or below 1 or above 10000000!";
				}
			} else if ("Traffic_Limiting_For_Single_Ip".equals(defenseType)) {
				rex = "^[1-9]+\\d*$";//大于0的正整数
				if (StringUtils.isEmpty(thresholdStr) || !thresholdStr.matches(rex) || thresholdStr.length() > 9) {
					flag = false;
				} else {
					int threshold = Integer.parseInt(thresholdStr);
					if (threshold < 1 || threshold > 2000000) {
						flag = false;
					}
				}
				if (!flag) {
					errorMsg = "defense_type:[" + defenseType + "] threshold is error,it is null or not a number or below 1 or above 2000000!";
				}
			}
			
			if (!flag) {
				result.setCode(443);
				result.setMessage(errorMsg);
				return result;
			}
		}
		return result;
	}

    /**
     * JAX-RS resource whose root path is "ddos". The private helpers take request arrays, apply them
     * to zone forms and report success as a boolean or a RestfuResult.
     */
    /**
     * Applies every policy entry to every default inbound service on type-1 devices, in array
     * order. A later entry for the same attack type overwrites an earlier one. Returns false only
     * when the zone has no such service. Save errors from create are not caught here.
     */
    private boolean handlePolicy(PolicyParamsInfo[] policyParams, ZoneInfoForm zoneForm) {


        ZoneServiceForm zoneServiceForm = null;

        IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();

        List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);

        if (!defaultServices.isEmpty()) {
            for (ZoneServiceForm service : defaultServices) {
                // Each service is queried again by pkid, and the edits go onto that queried form
                // rather than the paged list entry.
                zoneServiceForm = serviceService.query(service.getPkid());
                for (PolicyParamsInfo policyParamsInfo : policyParams) {
                    String attackType = policyParamsInfo.getAttackType();
                    String enalbe = policyParamsInfo.getEnable();
                    String thresholdStr = policyParamsInfo.getThreshold();
                    Integer threshold = null;
                    // This stays a two-element array of nulls unless one of the split branches
                    // below replaces it.
                    String[] thresholds = new String[2];

                    String modeStr = policyParamsInfo.getMode();
                    Integer mode = null;

                    // 获取mode
                    if (!StringUtils.isEmpty(modeStr)) {
                        // The mode stays null when absent. Ack flood and source authentication
                        // then store a null mode.
                        mode = Integer.parseInt(modeStr);
                    }

                    // 获取阈值
                    if ("Tcp_Syn_First_Packet_Check".equals(attackType)) {
                        thresholds = thresholdStr.split("-");
                    } else if ("Statistics_Based_On_Destination_Ip".equals(attackType)) {
                        thresholds = thresholdStr.split(",");
                    } else if (null != thresholdStr) {
                        // Every other type must send a decimal integer or nothing. A non-numeric
                        // value throws NumberFormatException and aborts the whole loop.
                        threshold = Integer.parseInt(thresholdStr);
                    }

                    if ("Tcp_Syn_Flood".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                // Enabling a TCP check clears the TCP block flag and switches on
                                // general TCP defense, so the check actually runs.
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpBasicEnable(true);
                                tcp.setSynfloodEnable(true);
                                tcp.setSynFloodDefendModeEnable(true);
                                // The SYN flood mode is fixed at 1; the request's mode field is
                                // not used for this type.
                                tcp.setSynfloodMode(1);
                                tcp.setSynfloodAlertRate(threshold);
                            } else {
                                // Disabling SYN flood also turns off first-packet checking and
                                // clears its limits.
                                tcp.setSynfloodEnable(false);
                                tcp.setSynFloodDefendModeEnable(false);
                                tcp.setSynfloodMode(null);
                                tcp.setSynfloodAlertRate(null);
                                tcp.setSynFirstPacketCheckEnable(false);
                                tcp.setFirstPacketCheckLowerLimit(null);
                                tcp.setFirstPacketCheckLowerLimit(null);
                                tcp.setFirstPacketCheckUpperLimit(null);

                            }
                        }
                    } else if ("Tcp_Fin_Flood".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpBasicEnable(true);
                                tcp.setFinRstFloodEnable(true);
                                tcp.setFinRstFloodAlertRate(threshold);
                            } else {
                                tcp.setFinRstFloodEnable(false);
                                tcp.setFinRstFloodAlertRate(null);
                            }
                        }
                    } else if ("Udp_Traffic_Limiting".equals(attackType)) {
                        UdpDefendPolicyForm udp = zoneServiceForm.getUdpDefendPolicyForm();
                        if (null != udp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                udp.setUdpBlock(false);
                                udp.setUdpLimitEnable(true);
                                udp.setUdpMaxSpeedEnable(true);
                                udp.setUdpMaxSpeed(threshold);
                            } else {
                                udp.setUdpMaxSpeedEnable(false);
                                udp.setUdpMaxSpeed(null);
                            }
                        }
                    } else if ("Udp_Fragment_Rate_Limiting".equals(attackType)) {
                        UdpDefendPolicyForm udp = zoneServiceForm.getUdpDefendPolicyForm();
                        if (null != udp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                udp.setUdpBlock(false);
                                udp.setUdpLimitEnable(true);
                                udp.setUdpFragMaxSpeedEnable(true);
                                udp.setUdpFragMaxSpeed(threshold);
                            } else {
                                udp.setUdpFragMaxSpeedEnable(false);
                                udp.setUdpFragMaxSpeed(null);
                            }
                        }
                    } else if ("Icmp_Traffic_Limiting".equals(attackType)) {
                        IcmpDefendPolicyForm icmp = zoneServiceForm.getIcmpDefendPolicyForm();
                        if (null != icmp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                icmp.setIcmpBlockEnable(false);
                                icmp.setIcmpMaxSpeedEnable(true);
                                icmp.setIcmpLimitSubEnable(true);
                                icmp.setIcmpMaxSpeed(threshold);
                            } else {
                                icmp.setIcmpLimitSubEnable(false);
                                icmp.setIcmpMaxSpeed(null);
                            }
                        }
                    } else if ("Tcp_Syn_First_Packet_Check".equals(attackType)) {
                        // Unlike the other TCP types, this branch leaves the block flag and the
                        // general defense switches as they are.
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                tcp.setSynFirstPacketCheckEnable(true);
                                // The split values must both be integers. "lower-upper" order
                                // decides which one is the lower limit.
                                tcp.setFirstPacketCheckLowerLimit(Integer.parseInt(thresholds[0]));
                                tcp.setFirstPacketCheckUpperLimit(Integer.parseInt(thresholds[1]));
                            } else {
                                tcp.setSynFirstPacketCheckEnable(false);
                                tcp.setFirstPacketCheckLowerLimit(null);
                                tcp.setFirstPacketCheckUpperLimit(null);
                            }
                        }
                    } else if ("Tcp_Abnormal".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpAbnormalEnable(true);
                                tcp.setTcpAbnormalAlertRate(threshold);
                            } else {
                                tcp.setTcpAbnormalEnable(false);
                                tcp.setTcpAbnormalAlertRate(null);
                            }
                        }
                    } else if ("Tcp_Ack_Flood_Attack".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpBasicEnable(true);
                                tcp.setAckFloodEnable(true);
                                tcp.setAckSessionCheckEnable(true);
                                tcp.setAckFloodAlertRate(threshold);
                                tcp.setAckFloodMode(mode);
                            } else {
                                tcp.setAckFloodEnable(false);
                                tcp.setAckFloodAlertRate(null);
                                tcp.setAckFloodMode(null);
                            }
                        }
                    } else if ("Statistics_Based_On_Destination_Ip".equals(attackType)) {
                        // This type reads no enable flag; every entry turns both rates on. The
                        // rates are only turned off by a disabling source-authentication entry.
                        HttpDefendPolicyForm http = zoneServiceForm.getHttpDefendPolicyForm();
                        if (null != http) {
                            http.setHttpDestAlertRateEnable(true);
                            http.setHttpDestQpsEnable(true);
                            http.setHttpAlertRate(Integer.parseInt(thresholds[0]));
                            http.setHttpDestQpsAlertRate(Integer.parseInt(thresholds[1]));
                        }
                    } else if ("Http_Source_Authentication_Defense".equals(attackType)) {
                        HttpDefendPolicyForm http = zoneServiceForm.getHttpDefendPolicyForm();
                        if (null != http) {
                            //当开启方式不为1：开启时，需清除相关内容
                            if ("1".equals(enalbe)) {
                                http.setHttpDefendEnable(true);
                                http.setHttpSourceAuthEnable(true);
                                http.setDefendMode(mode);
                            } else {
                                // Disabling source authentication also clears the destination-IP
                                // statistics. If this entry comes after a statistics entry in the
                                // array, it wipes what that entry set.
                                http.setHttpSourceAuthEnable(false);
                                http.setDefendMode(null);
                                http.setHttpDestAlertRateEnable(false);
                                http.setHttpDestQpsEnable(false);
                                http.setHttpAlertRate(null);
                                http.setHttpDestQpsAlertRate(null);
                            }
                        }
                    }
                }
                // One create call per service, made only after all policy entries have been
                // applied to it.
                serviceService.create(zoneServiceForm);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Loads the zone's DDoS policy relation, applies the defense toggles in array order and saves
     * it. Unknown defense types are ignored. Returns false only when the save fails, after
     * logging.
     */
    private boolean updateDefenseMode(DefenseModeParamsInfo[] defenseModeParams, ZoneInfoForm zoneForm) {
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();

        // INFO: 查询Zone与DDoS策略的关系
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(zoneForm.getZoneId());
        // Defend mode is reset to 0 on every call, whatever was stored before.
        zonePolicyApplyForm.setDefendMode(0);

        // INFO: 开启关闭
        for (DefenseModeParamsInfo defenseModeParamInfo : defenseModeParams) {
            String defenseType = defenseModeParamInfo.getDefenseType();
            String enalbe = defenseModeParamInfo.getEnable();
            String threshold = defenseModeParamInfo.getThreshold();

            if ("Traffic_Limiting_For_Single_Ip".equals(defenseType)) {
                // INFO: 单IP限速
                if ("1".equals(enalbe)) {
                    zonePolicyApplyForm.setIpLimitEnable(true);
                    // When enabled, the threshold must parse as an int. The blackhole threshold
                    // below is parsed as a long.
                    zonePolicyApplyForm.setIpLimit(Integer.parseInt(threshold));
                } else {
                    zonePolicyApplyForm.setIpLimitEnable(false);
                    zonePolicyApplyForm.setIpLimit(null);
                }
            } else if ("Blackhole".equals(defenseType)) {
                // INFO: 黑洞
                if ("1".equals(enalbe)) {
                    zonePolicyApplyForm.setBlackholeEnable(true);
                    zonePolicyApplyForm.setBlackholeThreshold(Long.parseLong(threshold));
                } else {
                    zonePolicyApplyForm.setBlackholeEnable(false);
                    zonePolicyApplyForm.setBlackholeThreshold(null);
                }
            } else if ("Blackhole_Notify".equals(defenseType)) {
                // INFO: 黑洞通知
                if ("1".equals(enalbe)) {
                    // The notify flag is stored as 1 when enabled and 2 otherwise, including a
                    // missing or unexpected enable value.
                    zonePolicyApplyForm.setBlackholeNotifyEnable(1);
                } else {
                    zonePolicyApplyForm.setBlackholeNotifyEnable(2);
                }
            }
        }
        try {
            zonePolicyApplyService.update(zonePolicyApplyForm);
        } catch (LegoCheckedException e) {
            // Error text is looked up with key "lego.err." plus the error code, always in English,
            // e.g. code 1001 gives key "lego.err.1001".
            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            String responseMsg = "updateDefenseMode. save zonePolicyApplyForm fail. error message is : " + errorMsg;
            logger.error(responseMsg, e);
            return false;
        } catch (Exception e) {
            logger.error("updateDefenseMode. save zonePolicyApplyForm fail. error message is : " + e);
            return false;
        }
        return true;
    }

    /**
     * Never throws. Returns code 200 on success and 507 with a message on failure. The zone
     * account appears only in the log.
     */
    private RestfuResult deployZone(IZonePolicyMgrService zonePolicyMgrService, List<Long> zoneIdList,
                                    String zoneAccount) {
        RestfuResult result = new RestfuResult();
        result.setCode(200);
        try {
            zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("updateZonePolicy"), null);
        } catch (LegoCheckedException e) {
            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            String responseMsg = "deployZone. deploy failed. zoneAccount is " + zoneAccount + "; error message is : "
                    + errorMsg;
            logger.error(responseMsg, e);
            // A checked error returns the resolved error text. Any other exception returns a fixed
            // generic message.
            result.setCode(507);
            result.setMessage(errorMsg);
        } catch (Exception e) {
            logger.error("deployZone. deploy failed. zoneAccount is " + zoneAccount, e);
            result.setCode(507);
            result.setMessage("ATIC inner error occurred while deploy zone.");
        }
        return result;
    }

    /**
     * Collects the zone's DEFAULT-protocol services with direction 1 whose device has type 1.
     * Services whose device lookup returns null are skipped. The result may be empty.
     */
    private List<ZoneServiceForm> getDDOSDefaultZoneServiceForms(ZoneInfoForm zoneForm) {
        List<ZoneServiceForm> zoneServiceForms = new ArrayList<ZoneServiceForm>();

        IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("zoneId", String.valueOf(zoneForm.getZoneId()));
        queryMap.put("protocol", "DEFAULT");
        queryMap.put("direction", "1");
        // Page 0 with size Integer.MAX_VALUE fetches all matching services in one call.
        Paging result = serviceService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
        List<ZoneServiceForm> defaultServices = result.getData();
        if (!defaultServices.isEmpty()) {
            for (ZoneServiceForm service : defaultServices) {
                Long deviceId = service.getDeviceId();
                AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                if (null != device && 1 == device.getDeviceType()) {
                    zoneServiceForms.add(service);
                }

            }
        }
        return zoneServiceForms;
    }

    /**
     * Replaces the zone's filter bindings with the named filters on every type-1 device. Unknown
     * or NFA filters are dropped by name lookup.
     */
    private boolean updateZoneFilter(String[] filterNames, String zoneName) {

        // 获取DDoS设备
        List<ZoneDeviceForm> zoneDeviceForms = getZoneDdosDevice(zoneName);

        // 获取绑定的过滤器
        List<FilterForm> filterForms = getFiltersByName(filterNames);

        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
        // Existing bindings are deleted before anything is saved. An empty or fully unresolved
        // name list therefore leaves the zone with no filters and still returns true. The zone id
        // is taken from the first zone-device row, so at least one row is required.
        filterDeviceZoneInfoService.delFilterRelationByZoneId(zoneDeviceForms.get(0).getZoneId());

        if (!filterForms.isEmpty()) {
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {

                AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneDeviceForm.getDeviceId());
                if (aticDevice.getDeviceType() != 1) {
                    continue;
                }

                // Preference restarts for each device and rises by 10 per filter in name order:
                // three filters get 10, 20 and 30.
                Long preference = 0L;
                List<FilterDeviceZoneForm> filterDeviceZoneForms = new ArrayList<FilterDeviceZoneForm>();
                for (FilterForm filterForm : filterForms) {
                    FilterDeviceZoneForm filterDeviceZoneForm = new FilterDeviceZoneForm();
                    preference = preference + 10;
                    filterDeviceZoneForm.setFilterId(filterForm.getPkid());
                    filterDeviceZoneForm.setZoneId(zoneDeviceForm.getZoneId());
                    filterDeviceZoneForm.setDeviceId(zoneDeviceForm.getDeviceId());
                    filterDeviceZoneForm.setPreference(preference);
                    filterDeviceZoneForm.setDirection(1);
                    filterDeviceZoneForms.add(filterDeviceZoneForm);
                }
                try {
                    filterDeviceZoneInfoService.saveAll(filterDeviceZoneForms);
                } catch (LegoCheckedException e) {
                    String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                    String responseMsg = "updateZoneFilter. save filter fail. error message is : " + errorMsg;
                    logger.error(responseMsg, e);
                    // Returning on the first failed save leaves earlier devices bound and later
                    // ones without filters, since the old bindings are already gone.
                    return false;
                } catch (Exception e) {
                    logger.error("updateZoneFilter. save filter fail. error message is : " + e);
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }

    }

    private List<ZoneDeviceForm> getZoneDdosDevice(String zoneName) {

        IZoneService zoneService = ZoneReferUtil.getZoneService();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();

        ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneName);

        // 获取DDos设备

        List<ZoneDeviceForm> zoneDeviceForms = zoneDeviceService.getByZoneId(zoneInfoForm.getZoneId());

        return zoneDeviceForms;

    }

    /**
     * Keeps request order, which sets preference order. Names that resolve to nothing or to an NFA
     * filter are skipped. A repeated name is added twice.
     */
    private List<FilterForm> getFiltersByName(String[] filterNames) {
        List<FilterForm> filterForms = new ArrayList<FilterForm>();
        IFilterService filterService = ZoneReferUtil.getFilterService();
        for (String filterName : filterNames) {
            FilterForm filterForm = filterService.queryByName(filterName);
            if (null != filterForm && !filterForm.getDeviceType().equals("NFA")) {
                filterForms.add(filterForm);
            }
        }
        return filterForms;
    }

    /**
     * True for null, empty, "--", or "lego.err.--", the key that the "lego.err." prefix produces
     * from an error code of "--".
     */
    private boolean isInvalidErrorMsgKey(String errorMsgKey) {
        if (null == errorMsgKey || "".equals(errorMsgKey) || "--".equals(errorMsgKey)
                || "lego.err.--".equals(errorMsgKey)) {
            return true;
        }
        return false;
    }

    /**
     * REST resource under "ddos". It updates the fault severity rule of a zone named by account or
     * protect_ip. Every exit writes both a system log and an operation log.
     */
    @Override
    @PUT
    @Path("/severity")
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
            ruleInfo = JSONUtil.getInstance().fromJSON(json,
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

    /**
     * Jackson's TypeReference is abstract, so a concrete subclass is needed to pass one to
     * fromJSON.
     */
    private static class MyTypeReference<T> extends TypeReference<T> {
        public MyTypeReference() {
            super();
        }
    }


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
            return responseBuilder.build();
        }
        logger.info("deleteZoneIpWithMask : is Legal Token, userName :" + userName + ". " + requestMsg);

        try {
            // Calls are limited per API name. When no slot is granted, the over-limit response is
            // returned before anything is read or deleted.
            if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
                return handleOverAPInvokeLimit(logInfo);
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
            // "ip/mask" as a string; any other value is refused below as an illegal parameter
            Object zoneIpValue = ((Map<?, ?>) paramsMap).get("zone_ip");
            String zoneIpWithMask = zoneIpValue instanceof String ? (String) zoneIpValue : null;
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
                    // list. If a row with the same ip and mask is still there, the
                    // delete is treated as failed and the old row is restored.
                    List<ZoneListIpForm> newDbZoneListIps = zoneService.getListIpByZoneId(zoneForm.getZoneId());
                    if (!newDbZoneListIps.isEmpty()) {
                        for (ZoneListIpForm zoneListIpForm : newDbZoneListIps) {
                            if (zoneIp.equals(zoneListIpForm.getZoneIp()) && Integer.valueOf(maskStr).equals(zoneListIpForm.getIntMask())) {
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

    /*
     * Debug info 输出使用的logger
     */


    @Override
    @POST
    @Path("/zone_ip/move")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response deleteAndAddZoneIpWithMask(String zoneNameIpJson) {
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();

        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone_ip/move");
        String requestMsg = "move zone ip. restful request is null.";
        String terminalIp = "127.0.0.1";
        String url = "null";
        String json = zoneNameIpJson;

        // Without a current request the defaults above stay in place and show up in the logs.
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone_ip/move");
            requestMsg = "restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }

        String responseMsg = "";
        int responseCode = 500;

        // The slots are URL, request JSON, and the response code as text. The third slot is filled
        // just before each processOpeLog call.
        String[] detailPara = new String[3];

        detailPara[0] = url;
        detailPara[1] = json;

        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.move.zoneip");

        String apiName = "deleteAndAddZoneIpWithMask";
        logInfo.setApiName(apiName);

        // An illegal token is answered with 412 right away, writing sys and operation logs
        // directly instead of through logExitThird.
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.move.zoneip");
            responseBuilder = responseBuilder.status(responseCode);
            generateResponseJson(responseBuilder, responseCode, "illegal token.");
            return responseBuilder.build();
        }

        logger.info(apiName + " : is Legal Token, userName :" + userName + ". " + requestMsg);


        try {

            // The invocation counter is taken before any parsing. When the limit is reached,
            // handleOverAPInvokeLimit builds the response.
            if(!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
                return handleOverAPInvokeLimit(logInfo);
            }

            ZoneInfoForm sourceZoneForm = null;
            IZoneService zoneService = ZoneReferUtil.getZoneService();
            Map<String, String> paramsMap = null;
            try {
                // checkJson runs before parsing. Any exception from either call becomes a 400.
                checkJson(zoneNameIpJson);
                paramsMap = JSONUtil.getInstance().fromJSON(zoneNameIpJson, new MyTypeReference<Map<String, String>>());
            } catch (Exception e) {
                logger.error(apiName + " [json format error] , json : " + json, e);

                responseMsg = "json format error";
                responseCode = 400;

                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.move.zoneip");
                return logExitThird(logInfo);
            }
            // A missing key gives null, and the checks below refuse null for both fields.
            String zoneIpWithMask = paramsMap.get("zone_ip");
            String destZoneName = paramsMap.get("zone_name");

            String zoneNameRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=][^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";
            String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
            // The name must be non-null and match both patterns. The first pattern rejects the
            // literal "null" and any comma, space, quote, angle bracket, backslash, pipe,
            // ampersand, percent, slash, semicolon, colon, asterisk, question mark or equals sign.
            // The second pattern requires a leading letter followed only by word characters. It
            // also rejects "default", "null", "admin" and anything starting with "sig".
            if(null == destZoneName || !destZoneName.matches(zoneNameRegex) || !destZoneName.matches(zoneNameRegexS)) {
                responseCode = 400;
                responseMsg = "illegal parameter, zone name is not correct.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.move.zoneip");
                logInfo.setTarget("atic.analysis.common.zone");
                logInfo.setTargetLocal(true);
                return logExitThird(logInfo);
            }

            // A value without "/" is refused here, so the split below always has at least a
            // prefix.
            if (null == zoneIpWithMask || zoneIpWithMask.trim().length() == 0 || !zoneIpWithMask.contains("/")) {
                logger.error(apiName + " , zoneIp is not correct , zoneIpWithMask : " + zoneIpWithMask);

                responseMsg = "illegal parameter, zone ip is not correct.";
                responseCode = 400;

                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.move.zoneip");
                return logExitThird(logInfo);
            }
            String[] ipWithMask = zoneIpWithMask.split("/");
            String zoneIp = ipWithMask[0];
            // The address part must be IPv4 or IPv6 before the mask is parsed.
            if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
                responseCode = 400;
                responseMsg = "illegal parameter.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                logInfo.setOperation("atic.restful.move.zoneip");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                return logExitThird(logInfo);
            }
            String maskStr = ipWithMask[1];

            // Any exception from isNumeric, parseInt or checkMask becomes 400, with the
            // exception's own message as the response text.
            try {
                isNumeric(maskStr);
                int mask = Integer.parseInt(maskStr);
                // checkMask gets "ipv4" or "ipv6" so it can check the mask against that address
                // family.
                String type = IPUtil.isIpv4(zoneIp) ? "ipv4" : "ipv6";
                checkMask(mask, type);
            } catch (Exception e) {
                responseCode = 400;
                responseMsg = e.getMessage();
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                logInfo.setOperation("atic.restful.move.zoneip");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                logger.error("Exception :", e);
                return logExitThird(logInfo);
            }

            // restIps holds the bare IP, used for the delete from the source zone. restIps4Add
            // holds ip/mask, used for every add. Each list has exactly one element.
            List<String> restIps = new ArrayList<String>();
            List<String> restIps4Add = new ArrayList<String>();
            restIps.add(zoneIp);
            restIps4Add.add(zoneIpWithMask);
            /**
             * 此处取zone_ip/mask对应的起始和结束IP，再查询是否存在同样的zone_ip/mask条目
             */
            ZoneIpForm zoneIptemp = new ZoneIpForm();
            // Both catches give the same 400, so any runtime failure in computing the range is
            // treated as a bad parameter.
            String[] rangeIps = null;
            try {
                rangeIps = IPUtil.getSubnetRange(zoneIp, Integer.parseInt(maskStr));
            } catch (IllegalArgumentException e) {
                responseCode = 400;
                responseMsg = "illegal parameter.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.move.zoneip");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                logger.error("Exception :", e);
                return logExitThird(logInfo);
            } catch (RuntimeException e) {
                responseCode = 400;
                responseMsg = "illegal parameter.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.move.zoneip");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                logger.error("Exception :", e);
                return logExitThird(logInfo);
            }
            // Decided from the same IPv4 test as the mask type above. The flag is passed to the
            // lookup, move, remove and back calls.
            boolean isIpv4 = true;
            if (IPUtil.isIpv4(zoneIp)) {
                isIpv4 = true;
            } else {
                isIpv4 = false;
            }
            zoneIptemp.setZoneIp(zoneIp);
            zoneIptemp.setMask(Integer.parseInt(maskStr));
            zoneIptemp.setStartIp(rangeIps[0]);
            zoneIptemp.setEndIp(rangeIps[1]);

            // 有可能查询出多条数据
            List<ZoneIpForm> existForms = null;
            ZoneIpForm sourceZoneIpForm = null;
            // findExistIp may return several rows. Only the first row decides the source zone.
            existForms = zoneService.findExistIp(zoneIptemp);
            logger.warn(apiName + " : zoneService.findExistIp(zoneIpForm).existForms is " + existForms + "; " + requestMsg);

            if(null==existForms || existForms.isEmpty()) {
                responseCode = 404;
                responseMsg = "source zone ip address is not exist.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                logInfo.setOperation("atic.restful.move.zoneip");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                return logExitThird(logInfo);
            } else {
                //只取第一个元素,
                sourceZoneIpForm = existForms.get(0);
                Long sourceZoneId = sourceZoneIpForm.getZoneId();
                logger.warn(apiName + " : zoneService.findExistIp(zoneIpForm).existForms is exist zoneId: " + sourceZoneId + "; " + requestMsg);

                sourceZoneForm = zoneService.getZoneNOIpById(sourceZoneId);
                if (null == sourceZoneForm) {
                    responseCode = 404;
                    responseMsg = "source zone is not exist.";
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(String.valueOf(responseCode));
                    logInfo.setOperation("atic.restful.move.zoneip");
                    logInfo.setTarget("");
                    logInfo.setTargetLocal(false);
                    return logExitThird(logInfo);
                } else if (sourceZoneForm.getZoneName().equals(destZoneName)) {
                    responseCode = 423;
                    responseMsg = String.format("source zone is as same as destination zone, source zone: %s, destination zone: %s", sourceZoneForm.getZoneName(), destZoneName);
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(String.valueOf(responseCode));
                    logInfo.setOperation("atic.restful.move.zoneip");
                    logInfo.setTarget("");
                    logInfo.setTargetLocal(false);
                    return logExitThird(logInfo);
                }

                List<Long> sourceZoneIdList = new ArrayList<Long>();
                sourceZoneIdList.add(sourceZoneId);
                // Everything from here to the end of the move runs under a lock on the class
                // object, so at most one move per JVM proceeds at a time. The device shell checks
                // below run inside this lock, so a slow device delays every other move waiting for
                // it.
                synchronized (RestZoneServiceImpl.class) {
                    // The source is queried again, by ip and mask, inside the lock. An empty
                    // result answers 404 before any lock, device or database work.
                    List<ZoneListIpForm> zoneListIpSigForms = zoneService.findExistByIpMask(zoneIp, isIpv4, Integer.parseInt(maskStr));
                    if(null==zoneListIpSigForms || zoneListIpSigForms.isEmpty()) {
                        responseCode = 404;
                        responseMsg = "source zone ip address is not exist.";
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(String.valueOf(responseCode));
                        logInfo.setOperation("atic.restful.move.zoneip");
                        logInfo.setTarget("");
                        logInfo.setTargetLocal(false);
                        return logExitThird(logInfo);
                    } else {
                        String sourceZoneName = sourceZoneForm.getZoneName();

                        // =========检查源zone是否被锁===========
                        if (VsmUtil.getInstance().isLockedZones(sourceZoneIdList)) {
                            responseCode = 423;
                            responseMsg = String.format("source Zone %s is Locked by other request.", sourceZoneName);
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(String.valueOf(responseCode));
                            logInfo.setOperation("atic.restful.move.zoneip");
                            logInfo.setTarget("");
                            logInfo.setTargetLocal(false);
                            return logExitThird(logInfo);
                        }

                        zoneService = ZoneReferUtil.getZoneService();
                        //保存目的zone
                        ZoneIpForm destZoneIpForm = sourceZoneIpForm;

                        // destZoneIpForm above is the same object as sourceZoneIpForm, not a copy.
                        // This list entry is built from the requested ip, mask and computed range,
                        // with deleteFlag 0.
                        ZoneListIpForm destZoneListIpForm = new ZoneListIpForm();
                        destZoneListIpForm.setEndIp(zoneIptemp.getEndIp());
                        destZoneListIpForm.setStartIp(zoneIptemp.getStartIp());
                        destZoneListIpForm.setIntMask(zoneIptemp.getMask());
                        destZoneListIpForm.setIpType(0);
                        destZoneListIpForm.setMaskType(0);
                        destZoneListIpForm.setZoneIp(zoneIptemp.getZoneIp());
                        destZoneListIpForm.setDeleteFlag(0);

                        // The destination is looked up by name among custom zones. No match
                        // answers 404.
                        ZoneInfoForm destZoneForm = zoneService.getCustomZoneByName(destZoneName);
                        List<Long> destZoneIdList = new ArrayList<>();
                        if (null == destZoneForm) {
                            responseCode = 404;
                            responseMsg = "destination zone is not exist.";
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(String.valueOf(responseCode));
                            logInfo.setOperation("atic.restful.move.zone");
                            logInfo.setTarget("");
                            logInfo.setTargetLocal(false);
                            return logExitThird(logInfo);
                        } else {
                            destZoneIdList.add(destZoneForm.getZoneId());
                        }


                        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
                        // Every device bound to the source zone needs both a device record and
                        // telnet parameters, or the answer is 404. A zone with no devices is also
                        // 404. Devices of type 5 and 7 are never queried, so a zone with only
                        // those devices passes without any shell check.
                        List<ZoneDeviceForm> sourceZoneDevicelist = zoneDeviceService.queryZoneDeviceFormsByZoneID(sourceZoneForm.getZoneId());
                        AticDeviceServiceImpl aticDeviceService = null;
                        if(null!=sourceZoneDevicelist && sourceZoneDevicelist.size()!=0) {
                            // aticDeviceService is only assigned in this branch. The else branch
                            // returns, so the destination loop further down always gets a non-null
                            // service.
                            aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService", AticDeviceServiceImpl.class);
                            for (ZoneDeviceForm deviceForm : sourceZoneDevicelist) {
                                TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
                                AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
                                if (null == aticDevice || null == telnetPara) {
                                    responseCode = 404;
                                    responseMsg = String.format("source zone's device is not exist!");
                                    logInfo.setResponseMsg(responseMsg);
                                    logInfo.setResponseCode(responseCode);
                                    logInfo.setResponseDetail(String.valueOf(responseCode));
                                    logInfo.setOperation("atic.restful.move.zoneip");
                                    logInfo.setTarget("");
                                    logInfo.setTargetLocal(false);
                                    return logExitThird(logInfo);
                                }
                                if (5 == aticDevice.getDeviceType()
                                        || 7 == aticDevice.getDeviceType()) {
                                    // 类型为5和7的设备不检查zone部署情况
                                    continue;
                                } else {
                                    ExcmdConnectUtil excmdConnectUtil = null;
                                    try {
                                        excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                                        // The device counts as not carrying the zone if any output
                                        // line is null or contains "Error". Any exception while
                                        // connecting or running the command gives the same 404.
                                        List<String> result = CmdUtil.execCmds(excmdConnectUtil, Collections.singletonList("display ddos-zone " + sourceZoneName), true);
                                        for (String string : result) {
                                            if (null == string || (null != string && string.contains("Error"))) {
                                                responseCode = 404;
                                                responseMsg = String.format("source zone is not deployed on device %s", aticDevice.getName());
                                                logInfo.setResponseMsg(responseMsg);
                                                logInfo.setResponseCode(responseCode);
                                                logInfo.setResponseDetail(String.valueOf(responseCode));
                                                logInfo.setOperation("atic.restful.move.zoneip");
                                                logInfo.setTarget("");
                                                logInfo.setTargetLocal(false);
                                                return logExitThird(logInfo);
                                            }
                                        }
                                    } catch (Exception e) {
                                        logger.error(apiName + " : " + String.format("source zone is not deployed on device %s", aticDevice.getName()), e);
                                        responseCode = 404;
                                        responseMsg = String.format("source zone is not deployed on device %s", aticDevice.getName());
                                        logInfo.setResponseMsg(responseMsg);
                                        logInfo.setResponseCode(responseCode);
                                        logInfo.setResponseDetail(String.valueOf(responseCode));
                                        logInfo.setOperation("atic.restful.move.zoneip");
                                        logInfo.setTarget("");
                                        logInfo.setTargetLocal(false);
                                        logger.error("Exception :", e);
                                        return logExitThird(logInfo);
                                    } finally {
                                        // Because finally also runs on the return statements
                                        // inside the try, the pooled connection is released on
                                        // every exit from this device.
                                        ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
                                    }
                                }
                            }
                        } else {
                            responseCode = 404;
                            responseMsg = "can't find device for source zone";
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(String.valueOf(responseCode));
                            logInfo.setOperation("atic.restful.move.zone");
                            logInfo.setTarget("");
                            logInfo.setTargetLocal(false);
                            return logExitThird(logInfo);
                        }
                        // The destination zone gets the same device checks as the source, using
                        // the destination zone name in the display command.
                        List<ZoneDeviceForm> list = zoneDeviceService.queryZoneDeviceFormsByZoneID(destZoneForm.getZoneId());
                        if(null!=list && list.size() != 0) {
                            for (ZoneDeviceForm deviceForm : list) {
                                TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
                                AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
                                if (null == aticDevice || null == telnetPara) {
                                    responseCode = 404;
                                    responseMsg = String.format("destination zone's device is not exist!");
                                    logInfo.setResponseMsg(responseMsg);
                                    logInfo.setResponseCode(responseCode);
                                    logInfo.setResponseDetail(String.valueOf(responseCode));
                                    logInfo.setOperation("atic.restful.move.zoneip");
                                    logInfo.setTarget("");
                                    logInfo.setTargetLocal(false);
                                    return logExitThird(logInfo);
                                }
                                if (5 == aticDevice.getDeviceType()
                                        || 7 == aticDevice.getDeviceType()) {
                                    // 类型为5和7的设备不检查zone部署情况
                                    continue;
                                } else {
                                    ExcmdConnectUtil excmdConnectUtil = null;
                                    try {
                                        excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                                        List<String> result = CmdUtil.execCmds(excmdConnectUtil, Collections.singletonList("display ddos-zone " + destZoneName), true);
                                        for (String string : result) {
                                            if (null == string || (null != string && string.contains("Error"))) {
                                                responseCode = 404;
                                                responseMsg = String.format("destination zone is not deployed on device %s", aticDevice.getName());
                                                logInfo.setResponseMsg(responseMsg);
                                                logInfo.setResponseCode(responseCode);
                                                logInfo.setResponseDetail(String.valueOf(responseCode));
                                                logInfo.setOperation("atic.restful.move.zoneip");
                                                logInfo.setTarget("");
                                                logInfo.setTargetLocal(false);
                                                return logExitThird(logInfo);
                                            }
                                        }
                                    } catch (Exception e) {
                                        logger.error(apiName + " : " + String.format("destination zone is not deployed on device %s", aticDevice.getName()), e);
                                        responseCode = 404;
                                        responseMsg = String.format("destination zone is not deployed on device %s", aticDevice.getName());
                                        logInfo.setResponseMsg(responseMsg);
                                        logInfo.setResponseCode(responseCode);
                                        logInfo.setResponseDetail(String.valueOf(responseCode));
                                        logInfo.setOperation("atic.restful.move.zoneip");
                                        logInfo.setTarget("");
                                        logInfo.setTargetLocal(false);
                                        return logExitThird(logInfo);
                                    } finally {
                                        ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
                                    }
                                }
                            }
                        } else {
                            responseCode = 404;
                            responseMsg = "can't find device for destination zone";
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(String.valueOf(responseCode));
                            logInfo.setOperation("atic.restful.move.zone");
                            logInfo.setTarget("");
                            logInfo.setTargetLocal(false);
                            return logExitThird(logInfo);
                        }
                        // =========检查目的zone是否被锁===========
                        if (VsmUtil.getInstance().isLockedZones(destZoneIdList)) {
                            responseCode = 423;
                            responseMsg = String.format("destination zone %s is Locked by other request.", destZoneName);
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(String.valueOf(responseCode));
                            logInfo.setOperation("atic.restful.move.zoneip");
                            logInfo.setTarget("");
                            logInfo.setTargetLocal(false);
                            return logExitThird(logInfo);
                        }

                        logger.info("--------" + apiName + "-------- start [ip= " + zoneIptemp.getZoneIp() + " ] : " + System.currentTimeMillis());

                        /*step 1. 更新db把源ip/mask去除*/
                        zoneService.deleteSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());

                        /*step 2. 下发源和目的deploy*/
                        try {
                            // The database already has the IP moved from the source zone to the
                            // destination zone. If move throws LegoCheckedException, only the
                            // database is put back here and the request ends with 507. Any other
                            // exception from move skips this restore and reaches the outer catch.
                            move(sourceZoneDevicelist, sourceZoneName, list, destZoneName, zoneIptemp, isIpv4);
                        } catch (LegoCheckedException e) {//源目的下发策略失败
                            // The deploy failed before step 3, so only the database needs
                            // restoring.
                            zoneService.updateSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                            responseMsg = "move ip deploy failed." + errorMsg;
                            responseCode = 507;
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(responseCode + "," + responseMsg);
                            logInfo.setOperation("atic.restful.move.zoneip");
                            logInfo.setTarget("");
                            logInfo.setTargetLocal(false);
                            logger.error("Exception :", e);
                            return logExitThird(logInfo);
                        }

                        logger.info("--------" + apiName + "-------- middle [ip= " + zoneIptemp.getZoneIp() + " ] : " + System.currentTimeMillis());

                        /*step 3. 源中删除ip/mask*/
                        IZonePolicyMgrService zonePolicyMgrSer = ZoneReferUtil.getZonePolicyMgrService();
                        try {
                            // Step 3 removes the bare IP from the source zone's policy. On failure
                            // the rollback runs in this order: database restore, then removal of
                            // the range from the destination devices, then re-adding it to the
                            // source devices with back. The request then ends with 507.
                            zonePolicyMgrSer.deployInRest(sourceZoneIdList, initFeatures("deleteZoneIp"), restIps);
                        } catch (LegoCheckedException e) {//deleteZoneIpWithMask下发策略失败,需要回复数据库和策略到删除ip前状态
                            zoneService.updateSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                            remove(list, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                            //恢复源删除ip,重新下发策略
                            back(sourceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                            responseMsg = "source zone delete ip : deploy failed. zoneName is " + sourceZoneForm.getZoneDesc() + "; zone_ip is :" + zoneIp + "; error message is : " + errorMsg;
                            responseCode = 507;
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(responseCode + "," + responseMsg);
                            logInfo.setOperation("atic.restful.move.zoneip");
                            logInfo.setTarget("");
                            logInfo.setTargetLocal(false);
                            logger.error("Exception :", e);
                            return logExitThird(logInfo);
                        } catch (Exception e) {
                            // Any other exception gets the same three-step rollback, but the
                            // message carries no error code text.
                            zoneService.updateSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                            remove(list, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                            //恢复源删除ip,重新下发策略
                            back(sourceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                            responseMsg = "ATIC inner error occurred while deploy source zone delete ip : . zoneName is " + sourceZoneForm.getZoneDesc() + "; zone_ip is : " + zoneIp;
                            responseCode = 507;
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(responseCode + "," + responseMsg);
                            logInfo.setOperation("atic.restful.move.zoneip");
                            logInfo.setTarget("");
                            logInfo.setTargetLocal(false);
                            logger.error("Exception :", e);
                            return logExitThird(logInfo);
                        }

                        /*为了避免**数据库**未处理有删除标志的ip(因为上面已经删除了策略),增加如下逻辑: start*/
                        List<ZoneListIpForm> newDbZoneListIps = zoneService.getListIpByZoneId(sourceZoneForm.getZoneId());
                        // This check runs only after a successful step 3 deploy. The source zone's
                        // list is read again. A row for this IP whose deleteFlag is still 0 is
                        // treated as a failed delete. That row triggers the full rollback and a
                        // re-deploy of ip/mask to the source zone, then 507.
                        if (!newDbZoneListIps.isEmpty()) {
                            for (ZoneListIpForm newZoneListIpForm : newDbZoneListIps) {
                                // restIps holds only the bare IP, so it is compared with getZoneIp
                                // and not with the ip/mask string.
                                if (restIps.contains(newZoneListIpForm.getZoneIp()) && 0 == newZoneListIpForm.getDeleteFlag()) {
                                    logger.error("deleteZoneIpWithMask" + " fail. zone_ip is : " + zoneIp + "-------");
                                    zoneService.saveOrUpdateSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                                    remove(list, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                                    //恢复源删除ip,重新下发策略
                                    back(sourceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                                    // The source policy is re-deployed with ip/mask, because step
                                    // 3 already removed the IP from it.
                                    zonePolicyMgrSer.deployInRest(sourceZoneIdList, initFeatures("addZoneIp"), restIps4Add);
                                    responseMsg = "deploy failed. zoneName is " + sourceZoneForm.getZoneName() + "; zone_ip is :" + zoneIp;
                                    responseCode = 507;
                                    logInfo.setResponseMsg(responseMsg);
                                    logInfo.setResponseCode(responseCode);
                                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                                    logInfo.setOperation("atic.restful.move.zoneip");
                                    logInfo.setTarget("");
                                    logInfo.setTargetLocal(false);
                                    return logExitThird(logInfo);
                                }
                            }
                        }
                        /*为了避免**数据库**未处理有删除标志的ip(因为上面已经删除了策略),增加如下逻辑: stop*/

                        /*step 4. 目的zone添加ip/mask*/
                        try {
                            // Step 4 adds ip/mask to the destination zone. On failure the database
                            // is restored with saveOrUpdate, the range is removed from the
                            // destination devices, and the source devices get it back. The source
                            // zone policy is also re-deployed with ip/mask, because step 3 already
                            // removed it.
                            zonePolicyMgrSer.deployInRest(destZoneIdList, initFeatures("addZoneIp"), restIps4Add);
                        } catch (LegoCheckedException e) {//**addZoneIpWithMask**下发策略失败,需要回复数据库到addZoneIp请求之前,重新下发目的未添加ip,源添加ip
                            zoneService.saveOrUpdateSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                            remove(list, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                            //恢复源删除ip,重新下发策略
                            back(sourceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                            zonePolicyMgrSer.deployInRest(sourceZoneIdList, initFeatures("addZoneIp"), restIps4Add);
                            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                            responseMsg = "move zone ip error while depoly destination zone ip failed. zoneName is " + destZoneForm.getZoneName() + "; error message is : " + errorMsg;
                            responseCode = 507;
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(responseCode + "," + responseMsg);
                            logInfo.setOperation("atic.restful.move.zoneip");
                            logInfo.setTarget("");
                            logInfo.setTargetLocal(false);
                            logger.error("Exception :", e);
                            return logExitThird(logInfo);
                        } catch (Exception e) {
                            zoneService.saveOrUpdateSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                            remove(list, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                            //恢复源删除ip,重新下发策略
                            back(sourceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                            zonePolicyMgrSer.deployInRest(sourceZoneIdList, initFeatures("addZoneIp"), restIps4Add);
                            responseMsg = "ATIC inner error occurred while deploy zone. zoneName is " + destZoneForm.getZoneName();
                            responseCode = 507;
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(responseCode + "," + responseMsg);
                            logInfo.setOperation("atic.restful.move.zoneip");
                            logInfo.setTarget("");
                            logInfo.setTargetLocal(false);
                            logger.error("Exception :", e);
                            return logExitThird(logInfo);
                        }

                        logger.info("--------" + apiName + "-------- enddd [ip= " + zoneIptemp.getZoneIp() + " ] : " + System.currentTimeMillis());

                        // 删除该IP段对应的引流策略
                        IDivertForPolicy divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
                        // This step runs only after all deploys succeeded. Divert tactics
                        // overlapping the range from start to end IP are deleted. A failure here
                        // does not undo the move.
                        List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByIp(zoneIptemp.getStartIp(), zoneIptemp.getEndIp());
                        if (!divertTacticsForms.isEmpty()) {
                            List<BatchOperation> boList = new ArrayList<BatchOperation>();
                            for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {
                                BatchOperation bo = new BatchOperation();
                                bo.setTargetId(divertTacticsForm.getId());
                                bo.setTargetName("(" + divertTacticsForm.getDeviceName() + ", IP :" + zoneIp + ")");
                                boList.add(bo);
                            }

                            // The operator name and terminal IP, tagged "(restful)", are passed
                            // through for the divert deletion's own records.
                            BatchOperationResult boResult = divertTacticsService.deleteDivertTactics(boList, true, userName, terminalIp + "(restful)");
                            // With one or more failed deletions the answer is 500 with a message
                            // saying the move itself succeeded. This path writes its own sys and
                            // operation logs, builds the response, and releases the API counter
                            // itself instead of going through logExitThird.
                            if (boResult.getFailCount() > 0) {//删除调用失败
                                responseCode = 500;
                                RestUtil.processSysLog(requestMsg, responseCode, "deleteAndAddZoneIpWithMask : delete diversion task failed.");
                                detailPara[2] = responseCode + "";
                                RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.bis.divert.tactics.operate.type.delete");
                                responseBuilder = responseBuilder.status(responseCode);
                                generateResponseJson(responseBuilder, responseCode, "move ip succeed, but delete source zone ip divert failed.");
                                /**
                                 * api调用次数计数器
                                 */
                                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                                return responseBuilder.build();
                            }

                            RestUtil.processSysLog(requestMsg, responseCode, "deleteAndAddZoneIpWithMask : delete diversion succeed.");
                            detailPara[2] = responseCode + "";
                            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.bis.divert.tactics.operate.type.delete");
                        }

                        logger.info("--------" + apiName + "-------- end [ip= " + zoneIptemp.getZoneIp() + " ] : " + System.currentTimeMillis());

                        // Reached only when every deploy succeeded and any matching divert tactics
                        // were deleted.
                        responseCode = 200;
                        responseMsg = "move zone ip succeed.";

                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(String.valueOf(responseCode));
                        logInfo.setOperation("atic.restful.move.zoneip");
                        logInfo.setTarget("");
                        logInfo.setTargetLocal(false);
                        return logExitThird(logInfo);
                    }

                }
            }
        } catch (RuntimeException e) {
            // Only runtime exceptions reach here, for example a missing array element or a null
            // from a service. They are answered with 500.
            responseCode = 500;
            responseMsg = "move zone ip failed.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation("atic.restful.move.zoneip");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            logger.error("Exception :", e);
            return logExitThird(logInfo);
        }
    }

    /**
     * REST resource under the "ddos" path. The private move, back and remove helpers push zone IP
     * changes to devices over pooled command connections. The public endpoint reports the location
     * policy of every zone as JSON.
     */
    /**
     * 
     * Description  : back operation when move ip address fail
     * 
     * @param srouceZoneDevicelist source device information
     * @param sourceZoneName source zone name that move ip to another zone
     * @param zoneIptemp zone ip that move to another zone
     * @param aticDeviceService device service
     * @param isIpv4 true: ipv4 false: ipv6
     */
    private void back(List<ZoneDeviceForm> srouceZoneDevicelist, String sourceZoneName, ZoneIpForm zoneIptemp,
            AticDeviceServiceImpl aticDeviceService, boolean isIpv4)
    {
        String cmdUndo = (isIpv4) ? "undo ip address " : "undo ipv6 address ";
        String cmdDo = (isIpv4) ? "ip address " : "ipv6 address ";
        for (ZoneDeviceForm deviceForm : srouceZoneDevicelist)
        {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
            // Devices with no record, no telnet parameters, or a device type of 5 or 7 are skipped
            // without any command or log entry.
            if (null != aticDevice
                    && null != telnetPara
                    && !(5 == aticDevice.getDeviceType() || 7 == aticDevice
                            .getDeviceType()))
            {
                ExcmdConnectUtil excmdConnectUtil = null;
                try
                {
                    excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                    // construct the system view command
                    List<String> cmdSys = new ArrayList<String>();
                    // The ip address commands act on the zone entered here. Because of that, the
                    // second execCmds batch must run on the same connection, after this one.
                    cmdSys.add("sys");
                    cmdSys.add("ddos-zone name " + sourceZoneName);
                    // construct the restore ip address command
                    List<String> cmdIp = new ArrayList<String>();
                    // The undo comes before the add so the address is set again in the source
                    // zone. This holds whether the earlier removal took effect on this device or
                    // not.
                    cmdIp.add(cmdUndo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                    cmdIp.add(cmdDo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                    // enter ddos system view
                    List<String> resultList = CmdUtil.execCmds(excmdConnectUtil, cmdSys, true);
                    logger.info("info : back move source action error, zone name :" + resultList.toString());
                    // restore the ip address command
                    resultList = CmdUtil.execCmds(excmdConnectUtil, cmdIp, false);
                    logger.info("info : back move source action error, zone name :" + resultList.toString());
                    Boolean flag = VsmUtil.getInstance().checkCmdResult(resultList);
                    // A failed restore is only logged and the loop goes on, so every source device
                    // still gets its rollback attempt. back never throws LegoCheckedException to
                    // its caller.
                    if (!flag)
                    {
                        logger.error("err : back move source action error, zone name :" + sourceZoneName
                                + " zone ip :" + zoneIptemp.getStartIp());
                        logger.error("err : back move source action error, zone name :" + resultList.toString());
                    }
                }
                catch (LegoCheckedException e)
                {
                    logger.error("back move source action error, zone name :" + sourceZoneName + " zone ip :"
                            + zoneIptemp.getStartIp(), e);
                }
                finally
                {
                    // This runs even when getExcmdConnectUtil threw, so excmdConnectUtil may still
                    // be null at this point. The release is keyed by the device's moId.
                    ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
                }
            }
        }
    }
    /**
     * 
     * Description  : remove ip address when move ip address fail
     * 
     * @param destZoneDevicelist destination device information
     * @param destZoneName destination zone name
     * @param zoneIptemp zone ip address that move into destination zone 
     * @param aticDeviceService device service
     * @param isIpv4 true: ipv4 false: ipv6
     */
    private void remove(List<ZoneDeviceForm> destZoneDevicelist, String destZoneName, ZoneIpForm zoneIptemp,
            AticDeviceServiceImpl aticDeviceService, boolean isIpv4)
    {
        // Rollback on the destination side only undoes the address in the destination zone.
        // Failures are logged and the remaining devices are still processed.
        String cmdUndo = (isIpv4) ? "undo ip address " : "undo ipv6 address ";
        for (ZoneDeviceForm deviceForm : destZoneDevicelist)
        {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
            if (null != aticDevice
                    && null != telnetPara
                    && !(5 == aticDevice.getDeviceType() || 7 == aticDevice
                            .getDeviceType()))
            {
                ExcmdConnectUtil excmdConnectUtil = null;
                try
                {
                    excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                    // construct the system view command
                    List<String> cmdSys = new ArrayList<String>();
                    cmdSys.add("sys");
                    cmdSys.add("ddos-zone name " + destZoneName);
                    // construct the remove ip address command
                    List<String> cmdIp = new ArrayList<String>();
                    cmdIp.add(cmdUndo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                    // enter ddos system view
                    List<String> resultList = CmdUtil.execCmds(excmdConnectUtil, cmdSys, true);
                    logger.info("info : back move destination action error, zone name :" + resultList.toString());
                    // remove the ip address command
                    resultList = CmdUtil.execCmds(excmdConnectUtil, cmdIp, false);
                    logger.info("info : back move destination action error, zone name :" + resultList.toString());
                    Boolean flag = VsmUtil.getInstance().checkCmdResult(resultList);
                    if (!flag)
                    {
                        logger.error("err : back move destination action error, zone name :" + destZoneName
                                + " zone ip :" + zoneIptemp.getStartIp());
                        logger.error("err : back move destination action error, zone name :" + resultList.toString());
                    }
                }
                catch (LegoCheckedException e)
                {
                    logger.error("err : back move destination action error, zone name :" + destZoneName + " zone ip :"
                            + zoneIptemp.getStartIp(), e);
                }
                finally
                {
                    ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
                }
            }
        }
    }
    /**
     * 
     * Description  : move ip address to destination zone from source zone
     * 
     * @param srouceZoneDevicelist source device information
     * @param sourceZoneName source zone name that move ip to another zone
     * @param destZoneDevicelist destination device information
     * @param destZoneName destination zone name
     * @param zoneIptemp zone ip that move to another zone
     * @param isIpv4 true: ipv4 false: ipv6
     */
    private void move(List<ZoneDeviceForm> srouceZoneDevicelist, String sourceZoneName,
            List<ZoneDeviceForm> destZoneDevicelist, String destZoneName, ZoneIpForm zoneIptemp, boolean isIpv4)
    {
        // The source loop removes the address from the source zone on every source device before
        // the destination loop adds it anywhere. A failure on any source device re-adds the
        // address to the source zone on all source devices. A failure on any destination device
        // first strips the address from all destination devices and then re-adds it to the source
        // zone. Either way, the method ends by throwing.
        String cmdUndo = (isIpv4) ? "undo ip address " : "undo ipv6 address ";
        String cmdDo = (isIpv4) ? "ip address " : "ipv6 address ";
        AticDeviceServiceImpl aticDeviceService = ServiceContext.getInstance().getService(
                "aticDeviceService", AticDeviceServiceImpl.class);
        for (ZoneDeviceForm deviceForm : srouceZoneDevicelist)
        {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
            if (null != aticDevice
                    && null != telnetPara
                    && !(5 == aticDevice.getDeviceType() || 7 == aticDevice
                            .getDeviceType()))
            {
                ExcmdConnectUtil excmdConnectUtil = null;
                try
                {
                    excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                    // construct the system view command
                    List<String> cmdSys = new ArrayList<String>();
                    cmdSys.add("sys");
                    cmdSys.add("ddos-zone name " + sourceZoneName);
                    // construct the remove ip address command
                    List<String> cmdIp = new ArrayList<String>();
                    cmdIp.add(cmdUndo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                    // enter ddos system view
                    List<String> result = CmdUtil.execCmds(excmdConnectUtil, cmdSys, true);
                    // remove the ip address command
                    result = CmdUtil.execCmds(excmdConnectUtil, cmdIp, false);
                    Boolean flag = VsmUtil.getInstance().checkCmdResult(result);
                    if (!flag)
                    {
                        logger.error("err : move source action error, zone name :" + sourceZoneName + " zone ip :"
                                + zoneIptemp.getStartIp());
                        // back the ip address when removing ip address fail
                        back(srouceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                        // Code 630005 is used when the device answered but checkCmdResult rejected
                        // the result.
                        throw new LegoCheckedException(630005L);
                    }
                }
                catch (LegoCheckedException e)
                {
                    logger.error("move source action error, zone name :" + sourceZoneName + " zone ip :"
                            + zoneIptemp.getStartIp(), e);
                    // back the ip address when removing ip address fail
                    back(srouceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                    // Rethrown with only the original error code, so callers see the code and not
                    // the cause.
                    throw new LegoCheckedException(e.getErrorCode());
                }
                finally
                {
                    ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
                }
            }
        }
        for (ZoneDeviceForm deviceForm : destZoneDevicelist)
        {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
            if (null != aticDevice
                    && null != telnetPara
                    && !(5 == aticDevice.getDeviceType() || 7 == aticDevice
                            .getDeviceType()))
            {
                ExcmdConnectUtil excmdConnectUtil = null;
                try
                {
                    excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                    // construct the system view command
                    List<String> cmdSys = new ArrayList<String>();
                    cmdSys.add("sys");
                    cmdSys.add("ddos-zone name " + destZoneName);
                    // construct the add ip address command
                    List<String> cmdIp = new ArrayList<String>();
                    // The undo runs ahead of the add in the same batch. Only that batch's result
                    // list is checked, so both commands count towards one pass or fail.
                    cmdIp.add(cmdUndo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                    cmdIp.add(cmdDo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                    // enter ddos system view
                    List<String> result = CmdUtil.execCmds(excmdConnectUtil, cmdSys, true);
                    // add the ip address command
                    result = CmdUtil.execCmds(excmdConnectUtil, cmdIp, false);
                    Boolean flag = VsmUtil.getInstance().checkCmdResult(result);
                    if (!flag)
                    {
                        logger.error("err : move destination action error, zone name :" + destZoneName + " zone ip :"
                                + zoneIptemp.getStartIp());
                        // remove the ip address when adding ip address fail
                        remove(destZoneDevicelist, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                        // back the ip address when adding ip address fail
                        back(srouceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                        throw new LegoCheckedException(630005L);
                    }
                }
                catch (LegoCheckedException e)
                {
                    logger.error("move destination action error, zone name :" + destZoneName + " zone ip :"
                            + zoneIptemp.getStartIp(), e);
                    // remove the ip address when adding ip address fail
                    remove(destZoneDevicelist, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                    // back the ip address when adding ip address fail
                    back(srouceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                    throw new LegoCheckedException(e.getErrorCode());
                }
                finally
                {
                    ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
                }
            }
        }
    }
    /**
     * The error code is sent as a string. If serialization fails, the builder is left without an
     * entity and the error is only logged.
     */
    private void generateResponseJson(Response.ResponseBuilder responseBuilder, int responseCode, String responseMsg) {
		Map<String, String> responseObj = new HashMap<String, String>();
			responseObj.put("errorCode", responseCode+"");
			responseObj.put("errorMsg", responseMsg);
		try
		{
			responseBuilder.entity(JSONUtil.getInstance().toJSON(responseObj));
		}
		catch (IOException e)
		{
			logger.error("logExitThird obj to json error obj : " + responseObj, e);
		}
	}

    /**
     * The mask is rendered as a decimal string and must match the digit pattern. A negative int
     * renders with a leading '-', so it fails the pattern and gets the number-type message. "ipv4"
     * accepts 0 to 32 inclusive and "ipv6" accepts 0 to 128. Any other type string is checked for
     * digits only, so 200 with "ipv4" throws but 200 with "other" passes.
     */
    private static void checkMask(int subnetmask, String type) {
        String numReg = "([0-9]\\d*)";
        Pattern p = Pattern.compile(numReg);
        Matcher m = p.matcher(String.valueOf(subnetmask));
        if (m.matches()) {
            if (("ipv4".equals(type))
                    && ((subnetmask > 32) || (subnetmask < 0))) {
                throw new IllegalArgumentException("the subnetmask of ipv4 is must smaller than 32 and bigger than 0.");
            }
            if (("ipv6".equals(type))
                    && ((subnetmask > 128) || (subnetmask < 0))) {
                throw new IllegalArgumentException("the subnetmask of ipv6 is must smaller than 128 and bigger than 0.");
            }
        } else {
            throw new IllegalArgumentException("the subnetmask of ip is must number type.");
        }
    }
    @Override
    @GET
    @Path("/zone/location")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryAllLocationPolicy()
    {
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/location");
        String requestMsg = "query all zone's location policy. restful request is null.";
        String terminalIp = "127.0.0.1";
        String operation = "atic.restful.query.location";
        String url = "null";
        if (null != request) {
         url = RestAuthUtil.getRequestURL(request,
          "ddos/zone/location");
            requestMsg = "restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }
        int responseCode = 500;
        String responseMsg = "";
        // Operation log detail: [0] is the URL, [1] is always "null", and [2] is filled with the
        // final response code before each log call.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = "null";
        // An empty user name from the token check means an illegal token. The response is 412 with
        // no body, and the operation log records the user as "restful".
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode+"";
            String[] params = { terminalIp, "restful", operation, "" };
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        IZoneService zoneService = ServiceContext
                .getInstance().getService("zoneService", IZoneService.class);
        // All zones, all location entries and all deploy statuses are loaded once here and matched
        // to each other in memory.
        List<ZoneInfoForm> allZones = zoneService.getAll();
        IZoneIpLocationService zoneIpLocationService = ServiceContext
                .getInstance().getService("zoneIpLocationService",
                        IZoneIpLocationService.class);
        List<ZoneIpLocationForm> allIpLocation = zoneIpLocationService.getAll();
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ServiceContext
                .getInstance().getService("zoneDeviceDeployStatusService",
                        IZoneDeviceDeployStatusService.class);
        List<ZoneDeviceDeployStatusForm> allStatus = zoneDeviceDeployStatusService.getAllStatus();
        
        String json = null;
        try {
            json = assemblyAllLocationPolicyJson(allZones,allIpLocation,allStatus);
        } catch (IOException e) {
            // On serialization failure the body is the plain text "json format error", not JSON,
            // and the status is 500.
            responseCode = 500;
            responseMsg = "json format error";
            RestUtil.processSysLog(requestMsg, responseCode, "");
            String[] params = { terminalIp, userName, operation, "" };
            detailPara[2] = String.valueOf(responseCode);
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            logger.error("Exception :", e);
            return responseBuilder.build();
        }
        // The system log and operation log are written with the same code that is returned to the
        // client.
        responseCode = 200;
        RestUtil.processSysLog(requestMsg, responseCode, "");
        String[] params = { terminalIp, userName, operation, "" };
        detailPara[2] = String.valueOf(responseCode);
        RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
        responseBuilder = responseBuilder.status(responseCode);
        responseBuilder.entity(json);
        return responseBuilder.build();
    }
    /**
     * Builds the JSON of the location policies of all zones.
     *
     * @param zones all zones
     * @param locations all zone ip location policies
     * @param statuses deploy statuses of the zone devices
     * @return the location policies as JSON
     */
    private String assemblyAllLocationPolicyJson(List<ZoneInfoForm> zones,
            List<ZoneIpLocationForm> locations,
            List<ZoneDeviceDeployStatusForm> statuses) throws IOException {
        ZoneLocationInfos infos = new ZoneLocationInfos();
        IpLocationInfo locationInfo = null;
        ZoneLocationInfo info = null;
        List<IpLocationInfo> locationList = null;
        List<ZoneLocationInfo> zoneLocationInfoList = new ArrayList<>();
        IZonePolicyApplyService service = ServiceContext
                .getInstance().getService("zonePolicyApplyService",
                        IZonePolicyApplyService.class);
        for(ZoneInfoForm zone : zones) {
            info = new ZoneLocationInfo();
            locationList = new ArrayList<>();
            List<ZoneModifyDetailForm> zoneModifyDetail = service.getZoneModifyDetail(zone.getZoneId());
            boolean partSuccess = false;
            if(null!=zoneModifyDetail) {
                // One matching detail is enough to mark the zone, so the scan stops at the first
                // match.
                for (ZoneModifyDetailForm zoneModifyDetailForm : zoneModifyDetail) {
                    if ("com.hs.vsm.secservice.ddos.policy.zonepolicy.zoneiplocation.info.changed"
                            .equals(zoneModifyDetailForm.getModifyDetail())) {
                        partSuccess = true;
                        break;
                    }
                }
            }
            info.setDeployStatus("failure");
            // A zone reports "success" only when no modify detail carries the location-changed key
            // and the status list is non-empty. Within that list, only entries for this zone with
            // deploy type 1 can turn it back to "failure", and only through the 630005 key. For
            // example, statuses [zone 4 / type 1 / 631045, zone 4 / type 1 / 630005] give zone 4
            // "failure", while zone 9 with no entries of its own gets "success". A null or empty
            // list always leaves "failure".
            if(!partSuccess&&null!=statuses&&!statuses.isEmpty()) {
                info.setDeployStatus("success");
                for (ZoneDeviceDeployStatusForm status : statuses) {
                    if (zone.getZoneId().equals(status.getZoneId())
                            && status.getDeployType() == 1) {
                        // A 631045 status is ignored and the scan moves on to the next entry. It
                        // neither confirms nor spoils the success state.
                        if ("lego.err.631045"
                                .equalsIgnoreCase(status.getErrorMsgKey())) {
                            continue;
                        }
                        // The first 630005 for this zone fixes the status as "failure" and ends
                        // the scan.
                        if ("lego.err.630005"
                                .equalsIgnoreCase(status.getErrorMsgKey())) {
                            info.setDeployStatus("failure");
                            break;
                        }
                    }
                }
            }
            
            for(ZoneIpLocationForm location : locations) {
                // longValue() makes this a numeric comparison rather than a reference comparison
                // of two Long objects.
                if(zone.getZoneId().longValue()!=location.getZoneId()) {
                    continue;
                }
                locationInfo = new IpLocationInfo();
                String state = "pass";
                // Action 3 maps to "limit" and is the only case that sets a threshold. Action 2
                // maps to "block". Every other value reports "pass".
                if(location.getLocationAction()==3) {
                    state = "limit";
                    locationInfo.setThreshold(location.getLocationLimit().toString());
                } else if(location.getLocationAction()==2) {
                    state = "block";
                }
                // "OtherLocation" is reported as "other". All other English location names pass
                // through unchanged.
                if("OtherLocation".equals(location.getLocationNameEn())) {
                    locationInfo.setDeployLocation("other");
                } else {
                    locationInfo.setDeployLocation(location.getLocationNameEn());
                }
                locationInfo.setBolckState(state);
                locationList.add(locationInfo);
            }
            info.setZoneAccount(zone.getZoneName());
            info.setZones(locationList);
            zoneLocationInfoList.add(info);
        }
        // The total counts every zone, including zones that have no location entries and so report
        // an empty list.
        infos.setTotal(zones.size());
        infos.setZones(zoneLocationInfoList);
        return JSONUtil.getInstance().toJSON(infos);
    }

    /**
     * JAX-RS resource under "ddos" that reports the UDP block state of DDoS zones, one by name or all
     * at once.
     */
	@Override
	@GET
	@Path("/zone/udpblock/{zone_name}")
	@Produces("application/json")
	@Consumes("application/json")
	public Response queryZoneUDPBlockStatue(@PathParam("zone_name") String zoneName)
	{
		RestLogInfo logInfo = new RestLogInfo();
		logInfo.setApiName("/udpblock/{zone_name}");
		Response response = null;
		String responseMsg = "";
		// Returns null only when the token is valid and an invoke slot was acquired; from here on
		// every exit must go through logExitReturnInfo so that slot is released.
		response = checkTokenAndConcurrent(zoneName, logInfo,
						"atic.restful.query.zonebyaccount");
		if (null != response)
		{
			return response;
		}
		// Once the account check passes, the response is always 200; deploy or block problems are
		// reported as udpBlock "anomaly" in the body instead.
		int responseCode = 500;
		CommonResult<ZoneInfoForm> commonResult = checkZoneAccount(zoneName);
		if (200 != commonResult.getCode())
		{
			logger.error("query zone UDPBlock statue:" + commonResult.getMessage());
			responseMsg = commonResult.getMessage();
			responseCode = commonResult.getCode();
			logInfo.setResponseMsg(responseMsg);
			logInfo.setResponseCode(responseCode);
			logInfo.setResponseDetail(responseCode + " " + responseMsg);
			logInfo.setOperation("atic.restful.query.zonebyaccount");
			logInfo.setTarget("");
			logInfo.setTargetLocal(false);
			return logExitReturnInfo(logInfo, null);
		}

		ZoneInfoForm zoneInfoForm = commonResult.getContent();
		IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
		List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryAllDeployResultByZoneId(zoneInfoForm.getZoneId());
		// The map holds device id to IP entries for deviceType 1 devices, plus the "flag" and
		// "responseMsg" keys; ids are numeric, so they cannot collide with those two keys.
		Map<String, String> map = deployStatus(listResult, zoneName);
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		RestUdpPolicyInfo info = new RestUdpPolicyInfo();
		info.setZoneAccount(zoneName);
		info.setDetail("");
		// Only flag "0" (every counted DDoS deploy succeeded) goes on to read block state; flags 1
		// to 4 all report "anomaly".
		if ("0".equals(map.get("flag")))
		{
			result.setMessage("success!");
			CommonResult<List<String>> commonResult2 = checkUdpBlock(zoneInfoForm, map);
			// Null means there is no default service, a service has no UDP policy, or an unblocked
			// device is missing from the deploy map.
			if (null == commonResult2)
			{ // 查询失败
				result.setMessage("zone not deployment or deployment error");
				info.setDetail("zone not deployment or deployment error ");
				info.setUdpBlock("anomaly");
			}
			else if ("other".equals(commonResult2.getMessage()))
			{ // 部分解除
				result.setMessage(commonResult2.getMessage());
				List<String> unblockList = commonResult2.getContent();
				info.setDetail("unblock device Ip is " + unblockList.toString());
				info.setUdpBlock(commonResult2.getMessage());
			}
			else
			{ // 场景内所有设备都是处于完全阻断/完全解除阻断状态
				result.setMessage(commonResult2.getMessage());
				info.setUdpBlock(commonResult2.getMessage());
			}
		}
		else
		{
			result.setMessage(map.get("responseMsg"));
			info.setDetail(zoneName + ":" + map.get("responseMsg"));
			info.setUdpBlock("anomaly");
		}
		logger.info("query zone UDPBlock statue: " + result.getMessage());
		responseCode = result.getCode();
		responseMsg = result.getMessage();
		logInfo.setResponseMsg(responseMsg);
		logInfo.setResponseCode(responseCode);
		logInfo.setResponseDetail(responseCode + " " + result.getMessage());
		logInfo.setOperation("atic.restful.query.zonebyaccount");
		logInfo.setTarget("");
		logInfo.setTargetLocal(false);

		String json = JSONUtil.getInstance().toJSONString(info);
		return logExitReturnInfo(logInfo, json);
	}

	/**
	 * 校验认证,与并发
	 * 
	 * @param param
	 *            入参
	 * @param logInfo
	 *            重要信息记录
	 * @param operation
	 *            日志类型
	 * @return Response 错误信息
	 */
	private Response checkTokenAndConcurrent(String param, RestLogInfo logInfo, String operation)
	{
		Response response;
		HttpServletRequest request = ServletActionContext.getRequest();
		// Yields the user name for a legal token and null otherwise; the path is built from the
		// API name set by the caller.
		String isLegalToken = RestAuthUtil.isLegalToken(request, "ddos/zone/" + logInfo.getApiName());
		String requestMsg = logInfo.getApiName() + ". restful request is null. incoming entry is :"
						+ param + ". ";
		// Without a servlet request, the loopback address and the text "null" stand in for client
		// IP and URL in the logs.
		String terminalIp = "127.0.0.1";
		String url = "null";
		if (null != request)
		{
			url = RestAuthUtil.getRequestURL(request, "ddos/zone/" + logInfo.getApiName());
			requestMsg = "restful request url : " + url;
			terminalIp = request.getRemoteAddr();
		}
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = param;
		logInfo.setUrl(url);
		logInfo.setJson(param);
		logInfo.setUserName(isLegalToken);
		logInfo.setTerminalIp(terminalIp);
		logInfo.setOperation(operation);
		/**
		 * 为空即非法,不为空即合法
		 */
		if (null == isLegalToken)
		{
			// Rejected before acquireApiInvoke, so there is no slot to release and
			// logExitReturnInfo is not used here.
			int responseCode = 412;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			detailPara[2] = responseCode + "";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", operation);
			logger.error(logInfo.getApiName() + " illegal token. clientIp: " + terminalIp
							+ "; incoming entry is :" + param);
			String resultJson = "{\"detail\": \"illegal token.\"}";
			Response.ResponseBuilder responseBuilder = Response.ok(resultJson);
			responseBuilder = responseBuilder.status(412);
			response = responseBuilder.build();
			return response;
		}
		logger.info(logInfo.getApiName() + " clientIp: " + terminalIp + "; isLegalToken :"
						+ isLegalToken + " ; requestMsg : " + requestMsg);
		logInfo.setApiName(logInfo.getApiName());
		// Concurrency limit per API name; a slot taken here is given back in logExitReturnInfo.
		if (!VsmUtil.getInstance().acquireApiInvoke(logInfo.getApiName()))
		{
			response = handleOverAPInvokeLimitReturnInfo(logInfo);
			return response;
		}
		return null;
	}

	/**
	 * 检验场景参数
	 * 
	 * @param zoneAccount
	 * @return CommonResult<ZoneInfoForm> code、信息与内容
	 */
	private CommonResult<ZoneInfoForm> checkZoneAccount(String zoneAccount)
	{
		CommonResult<ZoneInfoForm> result = new CommonResult<ZoneInfoForm>();
		result.setCode(200);
		ZoneInfoForm zoneForm = null;
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		// Rejects the listed separator and special characters and the literal name "null".
		String zoneNameRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=][^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";
		// Requires a leading letter followed by word characters, and rejects "default", "null",
		// "admin" and any name starting with "sig".
		String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
		// Checks run in a fixed order, and the first failure decides the code: empty 400, bad
		// format 404, over 32 characters 404, unknown zone 404, wrong type 406, no default DDoS
		// service 404.
		if (null == zoneAccount || zoneAccount.trim().isEmpty())
		{
			result.setCode(400);
			result.setMessage("zone_account is null or empty!");
			return result;
		}
		if (!zoneAccount.matches(zoneNameRegex) || !zoneAccount.matches(zoneNameRegexS))
		{
			result.setCode(404);
			result.setMessage("zone_account:[" + zoneAccount + "] format is error!");
			return result;
		}
		if (zoneAccount.length() > 32)
		{
			result.setCode(404);
			result.setMessage("Account length exceeds 32 !");
			return result;
		}
		zoneForm = zoneService.getZoneByName(zoneAccount);
		if (null == zoneForm)
		{
			result.setCode(404);
			result.setMessage("zone_account:[" + zoneAccount + "] not exist!");
			return result;
		}
		if (!ZoneConstants.ZONE_TYPE_CUSTOME.equals(zoneForm.getZoneType()))
		{
			result.setCode(406);
			result.setMessage("zone_account:[" + zoneAccount + "] type is error!");
			return result;
		}
		final List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if (0 >= defaultServices.size())
		{
			result.setCode(404);
			result.setMessage("zone_account:[" + zoneAccount
							+ "] not include default service binding ddos device!");
			return result;
		}
		result.setContent(zoneForm);
		return result;
	}

	/**
	 * 校验场景部署状态
	 * 
	 * @param listResult
	 *            场景下所有设备部署 结果
	 * @param zoneAccount
	 *            场景名
	 * @return 部署成功的ddos设备
	 */
	private Map<String, String> deployStatus(List<ZoneDeviceDeployStatusForm> listResult,
					String zoneAccount)
	{
		// Besides the per-device IPs, always ends with "flag" and "responseMsg" set.
		Map<String, String> map = new HashMap<String, String>(2);
		StringBuilder resopnseM = new StringBuilder();
		boolean flag = true;
		String responseMsg = "";
		int ddosFalse = 0;
		int ddosSuccess = 0;
		IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
		try
		{
			for (ZoneDeviceDeployStatusForm form : listResult)
			{
				Long deviceId = form.getDeviceId();
				AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
				// Only deviceType 1 devices are counted or put into the map; all others are
				// skipped.
				if (1 != device.getDeviceType())
				{
					continue;
				}
				map.put(deviceId + "", device.getIpAddress());
				if (!form.getDeployState())
				{
					String errorMsgKey = form.getErrorMsgKey();
					// A failure whose error key is invalid is skipped entirely: it is neither
					// counted nor does it clear flag.
					if (isInvalidErrorMsgKey(errorMsgKey))
					{
						continue;
					}
					String errorMsg = AticUtil.getText(errorMsgKey, new Locale("en"));
					String errorParam = form.getErrorParam();
					// "$0" in the localized text is replaced by the error parameter, or by an
					// empty string when that is null.
					errorMsg = errorMsg.replaceFirst("\\$0", null == errorParam ? "" : Matcher.quoteReplacement(errorParam));
					resopnseM.append("updateZoneUDPPolicy. deploy failed. zoneAccount is ")
									.append(zoneAccount).append("; error message is : ")
									.append(errorMsg);
					logger.error(resopnseM.toString());
					resopnseM.append("; device ip : ").append(device.getIpAddress());
					// Only deployType 1 entries count toward ddosFalse and ddosSuccess; failures
					// of other types still clear flag.
					if (1 == form.getDeployType().intValue())
					{
						ddosFalse++;
					}
					flag = false;
				}
				else
				{
					if (1 == form.getDeployType().intValue())
					{
						ddosSuccess++;
					}
				}
			}
		}
		catch (LegoCheckedException e)
		{
			String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
			responseMsg = "updateZoneUDPPolicy. happened exception, error message is : "
							+ errorMsg;
			logger.error(responseMsg, e);
			// An exception stops the loop but keeps the counts made so far, so the flag can still
			// come out as 1, 2 or 3.
			flag = false;
		}
		catch (Exception e)
		{
			logger.error("updateZoneUDPPolicy. happened exception. zoneAccount is " + zoneAccount,
							e);
			flag = false;
		}
		// Every combination is covered: flag true implies ddosFalse is 0, and the zero/zero case
		// is set to "4" below, overriding any earlier flag and message.
		if (flag && 0 == ddosFalse && ddosSuccess > 0)
		{
			map.put("flag", "0"); // 场景下所有ddos设备成功
		}
		else if (!flag && 0 == ddosFalse && ddosSuccess > 0)
		{
			map.put("flag", "1"); // 场景下所有ddos设备成功,但防火墙有失败
		}
		else if (!flag && ddosFalse > 0 && ddosSuccess > 0)
		{
			map.put("flag", "2"); // ddos部分设备成功
		}
		else if (!flag && ddosFalse > 0 && 0 == ddosSuccess)
		{
			map.put("flag", "3"); // 全部ddos设备失败
		}
		map.put("responseMsg", resopnseM.toString());
		// Example: no deployType 1 entries at all gives flag "4", whatever failures were seen.
		if (0 == ddosFalse && 0 == ddosSuccess)
		{
			map.put("flag", "4");
			map.put("responseMsg", "The ddos zone deploy error  or zone is not deployed.");
		}
		return map;
	}

	/**
	 * 查询部署成功的ddos设备的UDPBlock的状态
	 * 
	 * @param zoneForm
	 *            场景子类
	 * @param map
	 *            部署成功的ddos设备
	 * @return CommonResult<List<String>> List<String>(unblock设备ip)与 内容
	 */
	private CommonResult<List<String>> checkUdpBlock(ZoneInfoForm zoneForm,
					Map<String, String> map)
	{
		CommonResult<List<String>> result = new CommonResult<List<String>>();
		IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
		final List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		List<String> features = new ArrayList<String>();
		features.add(Constant.Feature.ServiceUdpDefendData.toString());
		UdpDefendPolicyForm udp = null;
		ZoneServiceForm zoneServiceForm = null;
		boolean error = true;
		if (!defaultServices.isEmpty())
		{
			int num = defaultServices.size();
			List<String> list = new ArrayList<String>(num);
			for (int i = 0; i < num; i++)
			{
				// Only the UDP defend feature is requested for each default service.
				zoneServiceForm = serviceService.query(defaultServices.get(i).getPkid(), features);
				udp = zoneServiceForm.getUdpDefendPolicyForm();
				if (null == udp)
				{
					error = false;
					break;
				}
				// A missing udpBlock value counts as unblocked, just like false.
				if (null == udp.getUdpBlock() || !udp.getUdpBlock())
				{
					// An unblocked device must be in the deploy map to report its IP; otherwise
					// the whole query is treated as failed.
					if (null == map.get(String.valueOf(zoneServiceForm.getDeviceId())))
					{
						error = false;
						break;
					}
					list.add(map.get(String.valueOf(zoneServiceForm.getDeviceId())));
				}
			}
			if (error)
			{
				// Example: with 3 services, 3 unblocked gives "unblock", 1 unblocked gives "other"
				// with that one IP, and 0 gives "block". Content is set only for "other".
				if (num == list.size())
				{
					result.setMessage("unblock");
				}
				else if (list.size() > 0)
				{
					result.setMessage("other");
					result.setContent(list);
				}
				else if (0 == list.size())
				{
					result.setMessage("block");
				}
				return result;
			}
		}
		return null;
	}

	/**
	 * 日志记录
	 * 
	 * @param logInfo
	 * @param json
	 */
	private Response logExitReturnInfo(RestLogInfo logInfo, String json)
	{
		Response.ResponseBuilder responseBuilder;
		// Gives back the slot taken by acquireApiInvoke; this must run exactly once per acquired
		// invoke.
		VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
		RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(),
						logInfo.getResponseMsg());
		String[] params =
		{ logInfo.getTerminalIp(), logInfo.getUserName(), logInfo.getOperation(),
				logInfo.getTarget() };
		String[] detailPara =
		{ logInfo.getUrl(), logInfo.getJson(), logInfo.getResponseDetail() };
		RestUtil.processOpeLogByTarget(detailPara, logInfo.getResponseCode(), params,
						logInfo.isTargetLocal());
		if (null == json)
		{
			// Error paths pass no body, so a detail object is built from the response message.
			json = "{\"detail\": \"" + logInfo.getResponseMsg() + "\"}";
		}
		responseBuilder = Response.ok(json);
		// Response.ok defaults to 200; the status stored in logInfo replaces it.
		responseBuilder = responseBuilder.status(logInfo.getResponseCode());
		return responseBuilder.build();
	}

	@Override
	@GET
	@Path("/zone/udpblock/allzones")
	@Produces("application/json")
	@Consumes("application/json")
	public Response queryAllZonesUDPBlockStatue()
	{
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/udpblock/allzones");
		String requestMsg = "query allZones UDPBlock Statue. restful request is null.";
		String terminalIp = "127.0.0.1";
		String url = "null";
		if (null != request)
		{
			url = RestAuthUtil.getRequestURL(request, "ddos/zone/udpblock/allzones");
			requestMsg = "restful request url : " + url + ".";
			terminalIp = request.getRemoteAddr();
		}
		String responseMsg = "";
		int responseCode = 500;
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = "null";
		if (AticUtil.isNull(userName))
		{
			responseCode = 412;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			detailPara[2] = responseCode + "";
			String[] params =
			{ terminalIp, "restful", "atic.restful.queryall.zone", "atic.analysis.common.zone" };
			RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
			String json = "{\"detail\":\" illegal token.\"}";
			Response.ResponseBuilder responseBuilder = Response.ok(json);
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}

		RestLogInfo logInfo = new RestLogInfo();
		logInfo.setApiName("allzones");
		logInfo.setResponseMsg(responseMsg);
		logInfo.setOperation("atic.restful.queryall.zone");
		logInfo.setTarget("");
		logInfo.setTargetLocal(false);
		if (!VsmUtil.getInstance().acquireApiInvoke(logInfo.getApiName()))
		{
			return handleOverAPInvokeLimitReturnInfo(logInfo);
		}
		logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
		IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
		List<ZoneUdpBlockInfo> udpList = zonePolicyMgrService.queryAllZonesUDPBlock();
		List<RestUdpPolicyInfo> list = new ArrayList<RestUdpPolicyInfo>();
		if (null == udpList || udpList.isEmpty())
		{
			logger.info("allZone UdpBlockState of db_data is empty or null");
		}
		else
		{
			transformDataToInfo(udpList, list);
		}
		// An empty or null result still yields {"zones":[]} with status 200.
		String json = "{\"zones\":" + JSONUtil.getInstance().toJSONString(list) + "}";
		logInfo.setResponseMsg(responseMsg);
		logInfo.setResponseCode(200);
		logInfo.setResponseDetail(200 + "");
		logInfo.setOperation("atic.restful.queryall.zone");
		logInfo.setTarget("");
		logInfo.setTargetLocal(false);

		return logExitReturnInfo(logInfo, json);
	}

	/**
	 * 组装数据
	 * 
	 * @param udpList
	 * @param list
	 */
	private void transformDataToInfo(List<ZoneUdpBlockInfo> udpList, List<RestUdpPolicyInfo> list)
	{
		RestUdpPolicyInfo info = null;
		String udpBlock = "anomaly";
		String deployState = "";
		String[] statu = null;
		String[] blocks = null;
		for (ZoneUdpBlockInfo zoneUdpBlockInfo : udpList)
		{
			info = new RestUdpPolicyInfo();
			info.setZoneAccount(zoneUdpBlockInfo.getZoneName());
			info.setDetail("");
			list.add(info);
			boolean state = true;
			// deployState is a comma list of single digits 0 to 2; any other token, or an empty
			// value, ends in "db data error".
			deployState = zoneUdpBlockInfo.getDeployState();
			if (null != deployState && !(deployState.trim().isEmpty()))
			{
				deployState = deployState.trim();
				statu = deployState.split(",");
				for (String string : statu)
				{
					// Tokens are not trimmed here, so each must be exactly one character.
					state = string.matches("[" + 0 + "-" + 2 + "]");
					if (!state)
					{
						break;
					}
				}
				if (state)
				{
					// Once every token is a single digit, a substring search equals a token
					// search; any 0 or 2 means a device was not deployed cleanly.
					if (deployState.indexOf("2") > -1 || deployState.indexOf("0") > -1)
					{
						info.setUdpBlock("anomaly");
						info.setDetail("zone not deployment or deployment error");
					}
					else
					{
						udpBlock = zoneUdpBlockInfo.getUdpBlock();
						if (null != udpBlock && !udpBlock.trim().isEmpty())
						{
							udpBlock = udpBlock.trim();
							// udpBlock tokens are trimmed before validation and must be 0 or 1; 1
							// means blocked.
							blocks = udpBlock.split(",");
							for (String string : blocks)
							{
								state = string.trim().matches("[" + 0 + "-" + 1 + "]");
								if (!state)
								{
									break;
								}
							}
							if (state)
							{
								if (-1 == udpBlock.indexOf("0"))
								{
									info.setUdpBlock("block");
								}
								else if (-1 == udpBlock.indexOf("1"))
								{
									info.setUdpBlock("unblock");
								}
								else
								{
									StringBuffer detail = new StringBuffer("");
									info.setUdpBlock("other");
									// IP addresses are matched to block flags by position.
									// Example: udpBlock "1,0,1" with IPs "A,B,C" gives the detail
									// "B  is unblock".
									String[] ipAddresss = zoneUdpBlockInfo.getIpAddress().split(
													",");
									for (int i = 0; i < blocks.length; i++)
									{
										if ("0".equals(blocks[i]))
										{
											detail.append(ipAddresss[i] + " ");
										}
									}
									info.setDetail(detail.toString() + " is unblock");
								}
							}
						}
						else
						{
							state = false;
						}
					}
				}
			}
			else
			{
				state = false;
			}
			if (!state)
			{
				info.setUdpBlock("anomaly");
				info.setDetail("db data error");
			}
		}
	}

    /**
     * REST endpoints for DDoS zone policy. Each handler fills a RestLogInfo and leaves through
     * logExitReturnInfo or logExit, so every exit path, including failures, is logged.
     */
    /**
     * 修改zone的udp-block
     */
    @Override
    @PUT
    @Path("/zone/updateZoneUDPPolicy")
    @Produces({ MediaType.APPLICATION_JSON})
    @Consumes({ MediaType.APPLICATION_JSON })
    public Response updateZoneUDPPolicy(String json) {
        RestLogInfo logInfo = new RestLogInfo();
        logInfo.setApiName("updateZoneUDPPolicy");
        String responseMsg = "";
        // A non-null response means the token or concurrency check rejected the call, and it is
        // returned unchanged.
        Response response = checkTokenAndConcurrent(json, logInfo, "atic.restful.update.zone");
        if (null != response)
        {
            return response;
        }

        // Default code, kept when the UDP update reports false without throwing.
        int responseCode = 500;

        Map<String,String> paramsMap = null;
        // 1. 解析json (并检查json格式是否异常)
        try {
            this.checkJson(json);
            // The body must be a flat object of string values. Any parse failure, and any
            // exception from checkJson, is answered with 400.
            paramsMap = JSONUtil.getInstance().fromJSON(json,
                    new MyTypeReference<Map<String,String>>());
        } catch (Exception e) {
            responseMsg = "param " + " or request " + " error";
            responseCode = 400;
            logger.error("json format error. json string is " + json,e);
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.update.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExitReturnInfo(logInfo, null);
        }

        // 2. check udp_block value.
        CommonResult<ZoneInfoForm> commonResult = checkUdpUpdateParams(paramsMap);
        // checkUdpUpdateParams returns code 200 and the zone form only when the parameters are
        // valid and the zone account passes checkZoneAccount.
        if (200 != commonResult.getCode())
        {
            logger.error("updateZoneUDPPolicy. " + commonResult.getMessage());
            responseMsg = commonResult.getMessage();
            responseCode = commonResult.getCode();
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + " " + responseMsg);
            logInfo.setOperation("atic.restful.update.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExitReturnInfo(logInfo, null);
        }

        // 3. update zone udp-block state
        ZoneInfoForm zoneForm = commonResult.getContent();
        boolean updateFlag = false;
        try {
            updateFlag = this.handleUDPPolicy(paramsMap, zoneForm);
            if (!updateFlag) {
                responseCode = 500;
                responseMsg = "update zone UDP-Policy  fail.";
            }
        }
        catch (LegoCheckedException e)
        {
            logger.error("Exception :", e);
            // Error code 630154 is answered with 423 and the message that another administrator is
            // operating the zone. Every other checked error gives 500.
            if (e.getErrorCode()==SecServiceErrorCodeDef.VSM_DDOS_ZONE_LOCK_FAIL){
                responseCode = 423;
                responseMsg = "Another administrator is operating this Zone.";
            }else{
                responseCode = 500;
                responseMsg = "update zone UDP-Policy error.";
            }
        }
        logger.info("update zone UDP-Policy over. ");
        // Also reached when handleUDPPolicy threw, because updateFlag is still false then.
        if (!updateFlag) {
            logger.error("update zone UDP-Policy fail.");
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation("atic.restful.update.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExitReturnInfo(logInfo, null);
        }

        // 4. 对域进行下发
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        List<Long> zoneIdList = new ArrayList<Long>();
        zoneIdList.add(zoneForm.getZoneId());
        String zoneAccount = paramsMap.get("zone_name");
        // Saving the policy and pushing it to devices are separate steps. A failed push returns
        // 507 while the saved change stays in place.
        RestfuResult result = this.deployZoneUdp(zonePolicyMgrService, zoneIdList, zoneAccount);
        if (200 != result.getCode()) {
            logger.error("updateZoneUDPPolicy. " + result.getMessage());
            responseCode = result.getCode();
            responseMsg = "updateZoneUDPPolicy. " + result.getMessage();
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + " " + responseMsg);
            logInfo.setOperation("atic.restful.update.zone");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExitReturnInfo(logInfo, null);
        }

        List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryAllDeployResultByZoneId(zoneForm.getZoneId());
        Map<String, String> map = this.deployStatus(listResult, zoneAccount);
        // The deployStatus flag sets the final code: "0" keeps 200, "1" gives 508, "2" gives 509,
        // "3" gives 507 and "4" gives 510. Any other value keeps 200 with the message left by
        // deployZoneUdp.
        if("0".equals(map.get("flag"))){
            result.setMessage("success!");
        }else if("1".equals(map.get("flag"))){
            result.setCode(508);
            result.setMessage(map.get("responseMsg"));
        }
        else if("2".equals(map.get("flag"))){
            result.setCode(509);
            result.setMessage(map.get("responseMsg"));
        }
        else if("3".equals(map.get("flag"))){
            result.setCode(507);
            result.setMessage(map.get("responseMsg"));
        }
        else if("4".equals(map.get("flag"))){
            result.setCode(510);
            result.setMessage(map.get("responseMsg"));
        }

        logger.info("updateZoneUDPPolicy. " + result.getMessage());
        responseCode = result.getCode();
        responseMsg = result.getMessage();
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(responseCode + " " + result.getMessage());
        logInfo.setOperation("atic.restful.update.zone");
        logInfo.setTarget("");
        logInfo.setTargetLocal(false);
        return logExitReturnInfo(logInfo, null);
    }

    /**
     * Every failure is reported as 507. A LegoCheckedException message is looked up as "lego.err."
     * plus its error code in English, for example "lego.err.630154".
     */
    private RestfuResult deployZoneUdp(final IZonePolicyMgrService zonePolicyMgrService, List<Long> zoneIdList, final String zoneAccount) {
        RestfuResult result = new RestfuResult();
        result.setCode(200);
        try {
            zonePolicyMgrService.deployInRest(zoneIdList, this.initFeatures("updateZoneUDPPolicy"), null);
        }catch (LegoCheckedException e) {
            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(),new Locale("en"));
            String responseMsg = "ZoneUdpPolicy. deploy failed. zoneAccount is " + zoneAccount + "; error message is : " + errorMsg;
            logger.error(responseMsg, e);
            result.setCode(507);
            result.setMessage(errorMsg);
            return result;
        } catch (Exception e) {
            logger.error("ZoneUdpPolicy. deploy failed. zoneAccount is " + zoneAccount, e);
            result.setCode(507);
            result.setMessage("ATIC inner error occurred while "
                    + " deploy udpPolicy.");
            return result;
        }
        return result;
    }

    /**
     * 对传入的域信息和参数进行校验
     * 
     * @param paramsMap 请求参数
     * @return CommonResult<ZoneInfoForm>
     */
    private CommonResult<ZoneInfoForm> checkUdpUpdateParams(Map<String, String> paramsMap) {
        CommonResult<ZoneInfoForm> result = new CommonResult<ZoneInfoForm>();
        result.setCode(200);

        // The size check runs first, so a request with an extra key gets 400 even when both
        // required keys are present.
        if (paramsMap.size() != 2) {
            result.setCode(400);
            result.setMessage("params size "  + " can only be " + 2 + " !");
            return result;
        } else if (!paramsMap.containsKey("zone_name")
                || !paramsMap.containsKey("udp_block")) {
            result.setCode(400);
            result.setMessage("params must contain: " + "zone_name" + " and " + "udp_block" + "!");
            return result;
        } else {
            String zoneAccount = paramsMap.get("zone_name");
            String block = paramsMap.get("udp_block");
            // The match is case-sensitive: only "block" or "unblock" is accepted.
            if (!"block".equals(block) && !"unblock".equals(block)) {
                result.setCode(400);
                result.setMessage("udp_block" + ":" + "[" + block + "] is error"
                        + ", the value can only be " + "block" + " or " + "unblock" + " !");
                return result;
            } else {
                return this.checkZoneAccount(zoneAccount);
            }
        }
    }

    /**
     * Returns false only when the zone has no default DDoS services. It returns true even when no
     * service needed a change.
     */
    private boolean handleUDPPolicy(Map<String,String> params, ZoneInfoForm zoneForm) {
        ZoneServiceForm zoneServiceForm = null;
        IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
        List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
        List<String> features = new ArrayList<String>();
        features.add(Constant.Feature.ServiceUdpDefendData.toString());
        UdpDefendPolicyForm udp = null;
        String block = params.get("udp_block");
        if (!defaultServices.isEmpty()) {
            for (ZoneServiceForm service : defaultServices) {
                zoneServiceForm = serviceService.query(service.getPkid(), features);
                udp = zoneServiceForm.getUdpDefendPolicyForm();
                // Services without a UDP defend policy are skipped.
                if (null == udp) {
                 // do nothing
                }else {
                    if ("block".equals(block)) {
                        // A null udpBlock counts as unblocked. Services already in the requested
                        // state are skipped, so only real changes are written.
                        if (null != udp.getUdpBlock() && udp.getUdpBlock()) {
                            continue;
                        } else {
                            udp.setUdpBlock(true);
                        }
                    } else{
                        if (null == udp.getUdpBlock() || !udp.getUdpBlock()) {
                            continue;
                        } else {
                            udp.setUdpBlock(false);
                        }
                    }
                    // The changed service form is written back through create.
                    serviceService.create(zoneServiceForm);
                }
            }
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Uses 423 for the concurrent-call limit, the same code used for a zone locked by another
     * administrator.
     */
    private Response handleOverAPInvokeLimitReturnInfo(RestLogInfo logInfo) {
        int responseCode = 423;
        String responseMsg = "exceed concurrent api call limit.";
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseDetail(responseCode + "," + responseMsg);
        return logExitReturnInfo(logInfo, null);
    }

    @POST
    @Path("/zone/updateLocationPolicy")
    @Produces({ MediaType.APPLICATION_JSON})
    @Consumes({ MediaType.APPLICATION_JSON })
    @Override
    public Response updateLocationPolicy(String json) {
        logger.info("updateLocationPolicy start to do ...and json is:"+json);
        RestLogInfo logInfo = new RestLogInfo();
        String apiName = "updateLocationPolicy";
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        // An empty user name from the token check means an illegal token and gives 412, before any
        // limit slot is taken.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/" + apiName);
        String requestMsg = "updateLocationPolicy. restful request is null. json string is :" + json + ". ";
        // Defaults used in the logs when no servlet request is bound to the current thread.
        String terminalIp = "127.0.0.1";
        String operation = "atic.restful.module";

        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone/" +  apiName);
            requestMsg = "restful request url : " + url + ". json string is :" + json + ". ";
            terminalIp = request.getRemoteAddr();
        }
        logger.info("updateLocationPolicy request information:"+requestMsg);
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;
        int responseCode = 500;
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = "" + responseCode;
            String[] params = {terminalIp, "restful", operation, ""};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setApiName(apiName);
        // The limit is counted per API name.
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            return this.handleOverAPInvokeLimit(logInfo);
        }

        LocationPolicyResult locationPolicyResult = new LocationPolicyResult();
        IZoneService zoneService= ZoneReferUtil.getZoneService();
        IZoneIpLocationService locationService =ZoneReferUtil.getZoneIpLocationService();
        LocationPolicyInfo locationPolicyInfo = null;
        String zoneAccount = "";
        try {
            // Only IOException is turned into a 400 here.
            locationPolicyInfo = JSONUtil.getInstance().fromJSON(json, LocationPolicyInfo.class);
            zoneAccount=locationPolicyInfo.getZoneAccount();
        } catch (IOException e1) {
            logger.error("updateLocationPolicy request json format error", e1);
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail("json format error");
            responseCode = 400;
            this.locationPolicyResult(locationPolicyResult, logInfo, zoneAccount,responseCode);
            return logExit(logInfo);
        }

        locationPolicyResult = this.checkJsonParams(locationPolicyInfo, logInfo);
        // Any status other than "success" ends the call here, with the code that
        // checkJsonParams stored in logInfo.
        if(!locationPolicyResult.getDeployStatus().equals("success")){
            this.locationPolicyResult(locationPolicyResult, logInfo, zoneAccount,logInfo.getResponseCode());
            return logExit(logInfo);
        }

        ZoneInfoForm  zoneInfoForm = zoneService.getZoneByName(zoneAccount);
        if(null == zoneInfoForm){
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail("zoneAccount is not exist");
            // An unknown zone account gives 445.
            responseCode= 445;
            this.locationPolicyResult(locationPolicyResult, logInfo, zoneAccount,responseCode);
            return logExit(logInfo);
        }
        Long zoneId = zoneInfoForm.getZoneId();
        List<Long> zoneIdList= new ArrayList<Long>();
        zoneIdList.add(zoneId);
        try {
            // The zone's existing locations are deleted before saving, so the request replaces the
            // whole set. An empty or missing "zones" list leaves the zone with no location
            // entries.
            locationService.deleteByZoneId(zoneId);
            List<IpLocationInfo> zones = locationPolicyInfo.getZones();
            if(null==zones || zones.isEmpty()){
                locationService.deleteByZoneId(zoneId);
            }else{
                List<ZoneIpLocationInfo> infoList = this.getIpLocation(zoneId,zones);
                locationService.saveIpLocation(infoList);
            }
        } catch (LegoCheckedException e) {
            logger.error("updateLocationPolicy saveIpLocation error", e);
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail("saveIpLocation error");
            responseCode = 400;
            this.locationPolicyResult(locationPolicyResult, logInfo, zoneAccount,responseCode);
            return logExit(logInfo);
        }catch (Exception e) {
            logger.error("updateLocationPolicy saveIpLocation error", e);
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail("saveIpLocation error");
            responseCode = 400;
            this.locationPolicyResult(locationPolicyResult, logInfo, zoneAccount,responseCode);
            return logExit(logInfo);
        }
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        try {
            // Deploy failures are still summarised per device, so the response lists which devices
            // failed.
            zonePolicyMgrService.deployInRest(zoneIdList, this.initFeatures("updateLocationPolicy"), null);
        } catch (LegoCheckedException e) {
            logger.error("updateLocationPolicy deployIpLocation error", e);
            String detail = handleDeployRestult(zoneId);
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail(detail);
            responseCode = 400;
            this.locationPolicyResult(locationPolicyResult, logInfo, zoneAccount,responseCode);
            return logExit(logInfo);
        }catch (Exception e){
            logger.error("updateLocationPolicy deployIpLocation error", e);
            String detail = handleDeployRestult(zoneId);
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail(detail);
            responseCode = 400;
            this.locationPolicyResult(locationPolicyResult, logInfo, zoneAccount,responseCode);
            return logExit(logInfo);
        }

        // Deploy can return normally while some devices failed, so the stored per-device status
        // decides the result.
        String resultDetail = handleDeployRestult(zoneId);

        if(!"success".equals(resultDetail)){
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail(resultDetail);
            responseCode = 400;
            this.locationPolicyResult(locationPolicyResult, logInfo, zoneAccount,responseCode);
            return logExit(logInfo);
        }
        locationPolicyResult.setZoneAccount(zoneAccount);
        locationPolicyResult.setDeployStatus("success");
        locationPolicyResult.setDetail("");
        responseCode = 200;
        this.locationPolicyResult(locationPolicyResult, logInfo, zoneAccount,responseCode);
        return logExit(logInfo);
    }

    /**
     * Returns "success" when there are no status records, or when every record succeeded. Returns
     * "failure" when every record failed. Otherwise it returns the device list, for example
     * "<ip1>-success;<ip2>-failure;".
     */
    private String handleDeployRestult(Long zoneId) {
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ServiceContext.getInstance().getService("zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
        List<ZoneDeviceDeployStatusInfo> deployResult = zoneDeviceDeployStatusService.queryPolicyDeployResult(zoneId);
        String detail="success";
        int succCount=0;
        int failCount=0;
        // When no record is for a type-1 device, detail is never overwritten and stays "success".
        if(null != deployResult && !deployResult.isEmpty()){
            StringBuffer msg = new StringBuffer();
            for(ZoneDeviceDeployStatusInfo deStatusForm :  deployResult){
                Long deviceId = deStatusForm.getDeviceId();
                AticDevice aticDevice =aticDeviceService.getDeviceByMoid(deviceId);

                String deviceIp = aticDevice.getIpAddress();
                if(1 !=aticDevice.getDeviceType()){// 只统计类型为1的设备
                    continue;
                }
                if(deStatusForm.getDeployState()){
                    msg.append(deviceIp+"-success;");
                    succCount=succCount+1;
                }
                if(!deStatusForm.getDeployState()){
                    msg.append(deviceIp+"-failure;");
                    failCount=failCount+1;
                }
                detail = msg.toString();
            }
            // Only the counted type-1 records decide the outcome; records skipped above do not.
            if(0==failCount){
                detail="success";
            }
            if(0==succCount && 0<failCount){
                detail="failure";
            }
        }
        return detail;
    }

    private List<ZoneIpLocationInfo> getIpLocation(Long zoneId, List<IpLocationInfo> zones) {
        List<ZoneIpLocationInfo> infoList = new ArrayList<ZoneIpLocationInfo>();
        // Maps each location name to its IpLocation. Every deployLocation other than "other" must
        // be a key here.
        Map<String,IpLocation> location = IpLocationUtil.initIpLocationMapAndIpLocationNameMap();
        for(IpLocationInfo info : zones){
            ZoneIpLocationInfo zoneIpLocationInfo = new ZoneIpLocationInfo();
            zoneIpLocationInfo.setZoneId(zoneId);
            // "other" is matched case-insensitively and gets a fixed id and names instead of a
            // lookup.
            if(info.getDeployLocation().equalsIgnoreCase("other")){
                zoneIpLocationInfo.setLocationId(10000L);
                zoneIpLocationInfo.setLocationNameZh("OtherLocation");
                zoneIpLocationInfo.setLocationNameEn("OtherLocation");
                zoneIpLocationInfo.setShortName("other");
                zoneIpLocationInfo.setLocationAction(IpLocationUtil.locationAction(info.getBolckState()));
                // A null threshold leaves the limit unset. A non-numeric threshold makes
                // Integer.valueOf throw NumberFormatException, which the caller's generic catch
                // turns into 400.
                zoneIpLocationInfo.setLocationLimit(info.getThreshold()==null ? null : Integer.valueOf(info.getThreshold()));
                infoList.add(zoneIpLocationInfo);
                continue;
            }

            // This lookup is case-sensitive, unlike the "other" check above.
            IpLocation iplocation = location.get(info.getDeployLocation());
            zoneIpLocationInfo.setLocationId(iplocation.getLocationId());
            zoneIpLocationInfo.setLocationNameZh(iplocation.getLocationNameZh());
            zoneIpLocationInfo.setLocationNameEn(iplocation.getLocationNameEn());
            // Locale.ENGLISH keeps lowercasing independent of the server locale. Under a Turkish
            // locale, "I" would lowercase to a dotless i.
            zoneIpLocationInfo.setShortName(iplocation.getShortName().toLowerCase(Locale.ENGLISH));
            zoneIpLocationInfo.setLocationAction(IpLocationUtil.locationAction(info.getBolckState()));
            zoneIpLocationInfo.setLocationLimit(info.getThreshold()==null ? null : Integer.valueOf(info.getThreshold()));
            infoList.add(zoneIpLocationInfo);
        }
        return infoList;
    }

    /**
     * Fills the operation log record for a location policy update, using the same JSON text of the
     * result as both message and detail.
     */
    private void locationPolicyResult(LocationPolicyResult locationPolicyResult, RestLogInfo logInfo,
                                      String zoneAccount, int responseCode) {
        logInfo.setResponseMsg(formatResult(locationPolicyResult));
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(formatResult(locationPolicyResult));
        logInfo.setOperation("neglobal.location.updateLocationPolicy");
        logInfo.setTarget(zoneAccount);
        logInfo.setTargetLocal(true);
    
    }

    /**
     * Validates a policy request and returns the first failure found; later zones are not checked
     * once one fails.
     */
    private LocationPolicyResult checkJsonParams(LocationPolicyInfo locationPolicyInfo, RestLogInfo logInfo) {
    
        LocationPolicyResult locationPolicyResult = new LocationPolicyResult();
        String zoneAccount = locationPolicyInfo.getZoneAccount();
        int responseCode = 200;
    
        // check the request parameter zoneAccount
        if (AticUtil.isNull(zoneAccount)) {
            logger.warn("zoneAccount is null!");
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail("zoneAccount is null");
            responseCode = 445;
            logInfo.setResponseCode(responseCode);
            return locationPolicyResult;
        }
    
        
        List<IpLocationInfo> zones = locationPolicyInfo.getZones();
        // A null or empty zones list skips all per-zone checks and counts as success.
        if (null != zones && !zones.isEmpty()) {
            // Loaded once per call, and only when there is at least one zone to check.
            List<String> names = IpLocationUtil.getLocationNames();
            for (IpLocationInfo ipLocationInfo : zones) {
                String deployLocation = ipLocationInfo.getDeployLocation();
                String blockState = ipLocationInfo.getBolckState();

                //check the deployLocation
                if (AticUtil.isNull(deployLocation)) {
                    logger.warn("deployLocation is null");
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("deployLocation is null");
                    responseCode = 404;
                    logInfo.setResponseCode(responseCode);
                    return locationPolicyResult;
                } else if (!deployLocation.equalsIgnoreCase("other") && !names.contains(deployLocation)) {
                    logger.warn("deployLocation is not defaultLocation");
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("deployLocation is not defaultLocation");
                    responseCode = 404;
                    logInfo.setResponseCode(responseCode);
                    return locationPolicyResult;
                }

                //check the blockState
                if (AticUtil.isNull(blockState)) {
                    logger.warn("blockState is null");
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("blockState is null");
                    responseCode = 404;
                    logInfo.setResponseCode(responseCode);
                    return locationPolicyResult;
                } else if (!blockState.equals("block") && !blockState.equals("pass") && !blockState.equals("limit")) {
                    logger.warn("blockState is wrong");
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("blockState is wrong");
                    responseCode = 404;
                    logInfo.setResponseCode(responseCode);
                    return locationPolicyResult;
                }
            }
        }
        //response success
        locationPolicyResult.setZoneAccount(zoneAccount);
        locationPolicyResult.setDeployStatus("success");
        locationPolicyResult.setDetail("");
        responseCode = 200;
        return locationPolicyResult;
    }
    
    /**
     * Serializes the result to JSON; on any conversion error it logs to both logs and returns an
     * empty string instead of throwing.
     */
    private String formatResult(LocationPolicyResult resultBean) {
        String jsonResult = "";
        try {
            jsonResult = JSONUtil.getInstance().toJSON(resultBean);
            logger.info("updateLocationPolicy response result :" + jsonResult);
        } catch (Exception e) {
            RestUtil.processSysLog("divert", 500, "convert the format from java to json  failed.", e);            
            logger.error("updateLocationPolicy LocationPolicyResult convert the format from java to json  failed." + e);
        }
        return jsonResult;
    }

    @POST
    @Path("/zone/location/{zone_account}")
    @Produces("application/json")
    @Consumes("application/json")
    @Override
    public Response queryLocation(@PathParam("zone_account") String zoneAccount) {
        Response.ResponseBuilder responseBuilder = Response.ok();

        HttpServletRequest request = ServletActionContext.getRequest();

        // An empty user name here means the token was rejected; the request ends with 412 before
        // any zone lookup.
        String userName = RestAuthUtil.isLegalToken(request, "zone/location/" + zoneAccount);
        String requestMsg = "query One Zone. restful request is null.";
        // These defaults are what the logs record when no servlet request is available.
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "zone/location/" + zoneAccount);
            requestMsg = "restful request url : " + url + ".";
            
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = 500;
        // The third slot gets the response code as text just before each operation log call.
        String[] detailPara = {url, "null", null};

        if(AticUtil.isNull(userName)) {
            responseCode = 412;

            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            // The user is logged as "restful" because no user name was resolved.
            String[] params = {terminalIp, "restful", "neglobal.location.query.one", zoneAccount};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);

            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ZoneReferUtil.getZoneDeviceDeployStatusService();         
        IZonePolicyApplyService service = ServiceContext.getInstance().getService("zonePolicyApplyService", IZonePolicyApplyService.class);
        // An unknown zone name gives 404 with an empty body.
        ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneAccount);
        if(null == zoneInfoForm) {
            responseCode = 404;
            RestUtil.processSysLog(requestMsg, responseCode, "zoneService.getZoneByName() failed.");
            detailPara[2] = responseCode + "";
            String[] params = {terminalIp, userName, "neglobal.location.query.one", zoneAccount};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);

            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        ZoneLocationInfo zoneLocation = new ZoneLocationInfo();
        List<ZoneDeviceDeployStatusForm> zoneDeviceStatusList = zoneDeviceDeployStatusService.queryByZoneId(zoneInfoForm.getZoneId());
        // A zone with no device deploy records is reported as "failure" with neither account nor
        // zones set, yet the response is still 200.
        if (null != zoneDeviceStatusList && !zoneDeviceStatusList.isEmpty()) {
            IZoneIpLocationService zoneIpLocationService = ZoneReferUtil.getZoneIpLocationService();
            List<ZoneModifyDetailForm> zoneModifyDetail = 
                service.getZoneModifyDetail(zoneInfoForm.getZoneId());
            boolean partSuccess = false;
            // A single modify detail with this key marks the whole zone as failed, whatever the
            // device statuses say.
            for(ZoneModifyDetailForm zoneModifyDetailForm : zoneModifyDetail){
                if ("com.hs.vsm.secservice.ddos.policy.zonepolicy.zoneiplocation.info.changed".equals(
                    zoneModifyDetailForm.getModifyDetail())) {
                    partSuccess = true;
                }
            }
            String deployLocationState = "failure";
            if(partSuccess){
                deployLocationState = "failure";
            }else{
                // Success holds only if no device record carries either error key; keys are
                // compared ignoring case.
                deployLocationState = "success";
                for(ZoneDeviceDeployStatusForm statusForm : zoneDeviceStatusList){
                    if("lego.err.631045".equalsIgnoreCase(statusForm.getErrorMsgKey()) || "lego.err.630005".equalsIgnoreCase(statusForm.getErrorMsgKey())){
                        deployLocationState = "failure";
                        break;
                    }
                }
            }
            
            zoneLocation.setZoneAccount(zoneInfoForm.getZoneName());
            zoneLocation.setDeployStatus(deployLocationState);
            List<ZoneIpLocationForm> zoneIpLocationList = 
                zoneIpLocationService.getByZoneId(zoneInfoForm.getZoneId());
            // With no stored locations, the zones list is left unset rather than empty.
            if (null != zoneIpLocationList && !zoneIpLocationList.isEmpty()) {
                List<IpLocationInfo> ipLocationList = new ArrayList<IpLocationInfo>();
                for (ZoneIpLocationForm zoneIpLocationForm : zoneIpLocationList) {
                    IpLocationInfo ipLocation = new IpLocationInfo();
                    // The stored "OtherLocation" is reported as "other"; every other name is
                    // passed through unchanged.
                    if ("OtherLocation".equals(zoneIpLocationForm.getLocationNameEn())) {
                        ipLocation.setDeployLocation("other");
                    } else {
                        ipLocation.setDeployLocation(zoneIpLocationForm.getLocationNameEn());
                    }
                    // Action 1 maps to "pass" and 2 to "block"; any other value is treated as
                    // "limit", and only that case gets a threshold.
                    if (zoneIpLocationForm.getLocationAction().intValue() == 1) {
                        ipLocation.setBolckState("pass");
                    } else if (zoneIpLocationForm.getLocationAction().intValue() == 2) {
                        ipLocation.setBolckState("block");
                    } else {
                        ipLocation.setBolckState("limit");
                        ipLocation.setThreshold(String.valueOf(zoneIpLocationForm.getLocationLimit()));
                    }
                    ipLocationList.add(ipLocation);
                }
                zoneLocation.setZones(ipLocationList);
            }
        
        } else {
            zoneLocation.setDeployStatus("failure");
        }
        // Every path that finds the zone answers 200; the outcome is carried in deployStatus, not
        // in the HTTP code.
        responseMsg = JSONUtil.getInstance().toJSONString(zoneLocation);
        responseCode = 200;
        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);  
        detailPara[2] = responseCode + "";
        String[] params = {terminalIp, userName, "neglobal.location.query.one", zoneAccount};
        RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
        
        return Response.ok(responseMsg).build();        
    }
}
