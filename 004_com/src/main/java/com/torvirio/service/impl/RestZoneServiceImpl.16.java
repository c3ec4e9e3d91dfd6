package com.torvirio.service.impl;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.torvirio.model.IpLocationInfo;
import com.torvirio.model.LocationPolicyInfo;
import com.torvirio.model.LocationPolicyResult;
import com.torvirio.model.ZoneLocationInfo;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.IpLocationUtil;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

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
                    return locationPolicyResult;
                } else if (!deployLocation.equals("Other") && !names.contains(deployLocation)) {
                    logger.warn("deployLocation is not defaultLocation");
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("deployLocation is not defaultLocation");
                    responseCode = 404;
                    return locationPolicyResult;
                }

                //check the blockState
                if (AticUtil.isNull(blockState)) {
                    logger.warn("blockState is null");
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("blockState is null");
                    responseCode = 404;
                    return locationPolicyResult;
                } else if (!blockState.equals("block") && !blockState.equals("pass") && !blockState.equals("limit")) {
                    logger.warn("blockState is wrong");
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("blockState is wrong");
                    responseCode = 404;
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

    @GET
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
        IZonePolicyApplyService service = (IZonePolicyApplyService) ServiceContext.getInstance().getService("zonePolicyApplyService", IZonePolicyApplyService.class);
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
