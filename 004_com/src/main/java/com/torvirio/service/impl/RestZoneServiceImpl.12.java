package com.torvirio.service.impl;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.Collections;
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
public class RestZoneServiceImpl implements RestZoneService {

    /*
     * Debug info 输出使用的logger
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    /**
     * A concrete subclass, since Jackson's TypeReference is abstract and cannot be instantiated
     * directly.
     */
    private static class MyTypeReference<T> extends TypeReference<T> {
        public MyTypeReference() { }
    }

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
            /**
             * api调用次数计数器
             */
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            return responseBuilder.build();
        }

        logger.info(apiName + " : is Legal Token, userName :" + userName + ". " + requestMsg);


        try {

            // The invocation counter is taken before any parsing. When the limit is reached,
            // handleOverAPInvokeLimit builds the response.
            if(!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
                Response response = handleOverAPInvokeLimit(logInfo);
                return response;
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
                            aticDeviceService = (AticDeviceServiceImpl) ServiceContext.getInstance().getService("aticDeviceService", AticDeviceServiceImpl.class);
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

}
