package com.torvirio.service.impl;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.CommonResult;
import com.torvirio.model.IpLocationInfo;
import com.torvirio.model.LocationPolicyInfo;
import com.torvirio.model.LocationPolicyResult;
import com.torvirio.model.RestfuResult;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.IpLocationUtil;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;
import org.codehaus.jackson.type.TypeReference;

/**
 * REST endpoints for DDoS zone policy. Each handler fills a RestLogInfo and leaves through
 * logExitReturnInfo or logExit, so every exit path, including failures, is logged.
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);


    /**
     * Subclass of the abstract Jackson TypeReference, used to say what type the UDP request body
     * is read into.
     */
    private static class MyTypeReference<T> extends TypeReference<T> {
        public MyTypeReference(){
        }
    }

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
            paramsMap = (Map<String,String>) JSONUtil.getInstance().fromJSON(json,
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
            if (e.getErrorCode()==630154L){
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
            Response response = this.handleOverAPInvokeLimit(logInfo);
            return response;
        }

        LocationPolicyResult locationPolicyResult = new LocationPolicyResult();
        IZoneService zoneService= ZoneReferUtil.getZoneService();
        IZoneIpLocationService locationService =ZoneReferUtil.getZoneIpLocationService();
        LocationPolicyInfo locationPolicyInfo = null;
        String zoneAccount = "";
        try {
            // Only IOException is turned into a 400 here.
            locationPolicyInfo = (LocationPolicyInfo)JSONUtil.getInstance().fromJSON(json, LocationPolicyInfo.class);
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
        // Any status other than "success" ends the call here. responseCode is still 500 at this
        // point, so parameter errors are reported with 500.
        if(!locationPolicyResult.getDeployStatus().equals("success")){
            this.locationPolicyResult(locationPolicyResult, logInfo, zoneAccount,responseCode);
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
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = (IZoneDeviceDeployStatusService) ServiceContext.getInstance().getService("zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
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
            // The totals are compared with the size of the whole list, including records skipped
            // above. With one skipped record and two successes out of three, the device list is
            // returned instead of "success".
            if(deployResult.size()==succCount){
                detail="success";
            }
            if(deployResult.size()==failCount){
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

}
