package com.torvirio.service.impl;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;
import com.torvirio.model.IpLocationInfo;
import com.torvirio.model.ZoneLocationInfo;
import com.torvirio.model.ZoneLocationInfos;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;
import org.codehaus.jackson.type.TypeReference;

/**
 * REST resource under the "ddos" path. The private move, back and remove helpers push zone IP
 * changes to devices over pooled command connections. The public endpoint reports the location
 * policy of every zone as JSON.
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService
{
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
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
        AticDeviceServiceImpl aticDeviceService = (AticDeviceServiceImpl) ServiceContext.getInstance().getService(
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

    private static class MyTypeReference<T> extends TypeReference<T> {
        public MyTypeReference() {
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
        IZoneService zoneService = (IZoneService) ServiceContext
                .getInstance().getService("zoneService", IZoneService.class);
        // All zones, all location entries and all deploy statuses are loaded once here and matched
        // to each other in memory.
        List<ZoneInfoForm> allZones = zoneService.getAll();
        IZoneIpLocationService zoneIpLocationService = (IZoneIpLocationService) ServiceContext
                .getInstance().getService("zoneIpLocationService",
                        IZoneIpLocationService.class);
        List<ZoneIpLocationForm> allIpLocation = zoneIpLocationService.getAll();
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = (IZoneDeviceDeployStatusService) ServiceContext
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
        IZonePolicyApplyService service = (IZonePolicyApplyService) ServiceContext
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
        String json = JSONUtil.getInstance().toJSON(infos);
        return json;
    }
}
