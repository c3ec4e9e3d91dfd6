/*
 * Exposes REST endpoints under ddos/blackwhite that add, delete and query IP black/white list
 * entries for a protection zone. Each endpoint runs the same steps: validate the token, parse and
 * check the JSON body, take a concurrent-call slot, do the work through the black/white list
 * service, and finish through logExit. logExit releases the slot, writes the system and operation
 * logs and builds the HTTP response. Add and delete then redeploy the zone's policy through
 * deployZoneBlackWhite, which uses a feature list cached in featureMap and reports devices whose
 * deploy state is false. Status code and message travel in a RestLogInfo that each step fills
 * before returning.
 */
package com.torvirio.service.impl;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.util.JSONUtil;
import com.torvirio.model.RestBlackWhiteListInfo;
import com.torvirio.service.RestBlackAndWhiteService;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.struts2.ServletActionContext;

/**
 * Each handler answers with the status code held in its RestLogInfo and a plain string body;
 * query's body is a hand-built JSON text.
 */
@Path("ddos/blackwhite")
public class RestBlackAndWhiteServiceImpl implements RestBlackAndWhiteService {

    //日志类
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REST);


    /**
     * Injected through setBlackWhiteListService; every handler calls it after the parameter
     * checks, so it must be set before the first request.
     */
    private IBlackWhiteListService blackWhiteListService;

    /**
     * 存放区域特征码与部署区域设备数据的映射列表
     */
    private Map<String, List<String>> featureMap = new HashMap<>();

    /**
     * 新增黑白名单列表
     *
     * @param json:区域名,黑白名单IP列表
     * @return response:
     * 成功：20* 成功-新增黑白名单成功
     * 400  -- 参数为空/错误
     * 412，失败-无效token
     * 423，失败-超过并发API同时调用最大数
     * 445，失败-受保護對象不存在
     * 447,部分失败
     * 448,黑白名單已存在
     * 449, 黑白名單條目超過1000條限制
     * 500 系统错误
     */
    @Override
    @POST
    @Path("/add")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addZoneBlackOrWhiteList(String json) {

        // Collects everything logExit needs for logging and the response; each return path fills
        // the response fields first.
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();
        //鉴权token
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackwhite/add");

        // 请求信息
        String requestMsg = "add BlackWhiteList. restful request is null. json :" + json;
        // Default client address and URL, recorded when there is no servlet request in the current
        // context.
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request){
            url = RestAuthUtil.getRequestURL(request, "ddos/blackwhite/add");
            requestMsg = "add BlackWhiteList. restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }

        String apiName = "addBlackWhiteList";
        logInfo.setApiName(apiName);
        logInfo.setUrl(url);
        // The json log field holds the handler name rather than the request body; the body is
        // carried in requestMsg instead.
        logInfo.setJson("addZoneBlackOrWhiteList");
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.blackwhite.add");
        logInfo.setRequestMsg(requestMsg);

        // Starts as success; later steps overwrite code and message only on a failure or partial
        // failure.
        int responseCode = 200;
        String responseMsg = "add blackWhiteList succeed";


        //1、检查token，并且获取操作对象。
        if (AticUtil.isNull(userName)) {
            responseMsg = "illegal token.";
            responseCode = 412;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.blackwhite.add");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        }
        LOGGER.info("addZoneBlackOrWhiteList, userName :" + userName + ". " + requestMsg);

        //2、检查参数
        List<String> ipAddressList = new ArrayList<>();
        RestBlackWhiteListInfo listInfo = null;
        // Any exception while parsing is mapped to 400, including a null body, a missing ips list,
        // a bad type value or an IP or mask that fails checkIpAndSalt.
        try {
            listInfo = JSONUtil.getInstance().fromJSON(json, RestBlackWhiteListInfo.class);

            // The type must be 1 or 2; deployZoneBlackWhite treats 2 as white list and any other
            // value as black list.
            checkJsonParam(listInfo.getBlackWhiteType());

            List<String> ips = listInfo.getIps();
            for(String ip: ips){
                ipAddressList.add(checkIpAndSalt(ip));
            }
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.blackwhite.add");
            logInfo.setTarget("");
            logInfo.setTargetLocal(true);
            LOGGER.error("Exception :",e );
            return logExit(logInfo);
        }


        //3、检查是否超过 保护对象的并发接口调用上限
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)){
            return handleOverAPInvokeLimit(logInfo);
        }

        //4、校验zoneName
        try {
            List<ZoneDeviceForm> zoneDeviceForms = blackWhiteListService.queryZoneDeviceByZoneName(listInfo.getZoneName());
            // An unknown zone name returns no device rows and ends the call with 445.
            if (zoneDeviceForms.size() <= 0){
                responseMsg = listInfo.getZoneName() + " is not exist";
                responseCode = 445;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.blackwhite.add");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                return logExit(logInfo);
            }

            // The zone id is taken from the first device row returned for the zone name.
            Long zoneId = zoneDeviceForms.get(0).getZoneId();
            int blackWhiteType = listInfo.getBlackWhiteType();

            // Entries are saved one at a time; the loop stops at the first entry the service
            // rejects, so entries before it are kept and entries after it are not attempted.
            for(int i = 0; i < ipAddressList.size(); i++){
                String[] zoneIpDetails = ipAddressList.get(i).split("/");
                String ipAddress = zoneIpDetails[0].trim();
                int mask = Integer.parseInt(zoneIpDetails[1].trim());
                ZoneBlackWhiteForm blackWhiteForm = new ZoneBlackWhiteForm();
                blackWhiteForm.setBlackWhiteType(blackWhiteType);
                blackWhiteForm.setZoneId(zoneId);
                blackWhiteForm.setIpAddress(ipAddress);
                blackWhiteForm.setMask(mask);
                blackWhiteForm.setZoneName(listInfo.getZoneName());
                blackWhiteForm.setDeleteFlag(0);
                // A result of 0 means saved; 1000 is mapped to 449 (list limit reached) and any
                // other non-zero value to 448 (entry already exists).
                int result = blackWhiteListService.saveZoneBlackWhiteList(blackWhiteForm);
                if(0 != result){
                    // Redeploys before the early return so that entries already saved in this loop
                    // reach the devices. For example, with ips [a, b, c] and b a duplicate, a is
                    // saved and deployed, the response is 448 for b, and c is never processed.
                    deployZoneBlackWhite(zoneId, blackWhiteType);
                    if(1000 == result){
                        responseMsg = "The number of black and white lists of protection objects exceeds 1000";
                        responseCode = 449;
                    }else {
                        responseMsg = blackWhiteForm.getIpAddressAndMask() + ",already exists and cannot be delivered repeatedly.";
                        responseCode = 448;
                    }
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    logInfo.setOperation("atic.restful.blackwhite.add");
                    logInfo.setTarget("");
                    logInfo.setTargetLocal(false);
                    return logExit(logInfo);
                }
            }

            // After all entries are saved, the zone is redeployed once; the map holds one entry
            // per device that failed.
            Map<String, String> errorMsg = deployZoneBlackWhite(zoneId, blackWhiteType);
            if (errorMsg.size() > 0) {
                StringBuilder deviceName = new StringBuilder();
                for(Map.Entry<String, String> entry : errorMsg.entrySet()){
                    // Device names are joined with a trailing comma, which the substring below
                    // removes; failed devices A and B give "A,B".
                    deviceName.append(entry.getKey()).append(",");
                }

                responseCode = 447;
                responseMsg = "add blackWhiteList partial failure.failure deviceName is :" + deviceName.substring(0, deviceName.length() - 1);
            }

            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.blackwhite.add");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);

        } catch (LegoCheckedException e) {
            LOGGER.error("deploy blackWhiteList failed,", e);
            responseCode = 500;
            responseMsg = "add blackWhiteList filed";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.blackwhite.add");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        }



    }

    /**
     * 删除黑白名单列表
     *
     * @param json: 区域名,黑白名单IP 列表
     * @return response:
     * 成功：20* 成功-删除黑白名单成功
     * 400  -- 参数为空/错误
     * 412，失败-无效token
     * 423，失败-超过并发API同时调用最大数
     * 445，失败-受保護對象不存在
     * 447,部分失败
     * 500 系统错误
     */
    @Override
    @DELETE
    @Path("/delete")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response deleteZoneBlackOrWhiteList(String json) {

        // Same structure as the add handler; the differences are the deleteAll flag and the
        // absence of a per-entry save result.
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();
        //鉴权token
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackwhite/delete");

        // 请求信息
        String requestMsg = "delete blackWhiteList. restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request){
            url = RestAuthUtil.getRequestURL(request, "ddos/blackwhite/delete");
            requestMsg = "delete blackWhiteList. restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }

        String apiName = "deleteBlackWhiteList";
        logInfo.setApiName(apiName);
        logInfo.setUrl(url);
        logInfo.setJson("deleteZoneBlackOrWhiteList");
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.blackwhite.delete");
        logInfo.setRequestMsg(requestMsg);


        int responseCode = 200;
        String responseMsg = "delete blackWhiteList succeed";

        //1、检查token，并且获取操作对象。
        if (AticUtil.isNull(userName)) {
            responseMsg = "illegal token.";
            responseCode = 412;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.blackwhite.delete");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        }
        LOGGER.info("deleteZoneBlackOrWhiteList, userName :" + userName + ". " + requestMsg);

        //2、检查参数
        List<String> ipAddressList = new ArrayList<>();
        RestBlackWhiteListInfo listInfo = null;
        try {
            listInfo = JSONUtil.getInstance().fromJSON(json, RestBlackWhiteListInfo.class);
            checkJsonParam(listInfo.getBlackWhiteType());
            // deleteAll must also be 1 or 2; only 1 means delete every entry of the given type in
            // the zone.
            checkJsonParam(listInfo.getDeleteAll());

            // IPs are read and checked only for a selective delete, so the ips field may be absent
            // when deleteAll is 1.
            if (listInfo.getDeleteAll() != 1){
                List<String> ips = listInfo.getIps();
                for(String ip: ips){
                    ipAddressList.add(checkIpAndSalt(ip));
                }
            }

        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.blackwhite.delete");
            logInfo.setTarget("");
            logInfo.setTargetLocal(true);
            LOGGER.error("Exception :",e );
            return logExit(logInfo);
        }


        //3、检查是否超过 保护对象的并发接口调用上限
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)){
            return handleOverAPInvokeLimit(logInfo);
        }

        //4、校验zoneName
        try {
            List<ZoneDeviceForm> zoneDeviceForms = blackWhiteListService.queryZoneDeviceByZoneName(listInfo.getZoneName());
            // An unknown zone name ends the call with 445.
            if (zoneDeviceForms.size() == 0){
                responseMsg = listInfo.getZoneName() + " is not exist";
                responseCode = 445;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logInfo.setOperation("atic.restful.blackwhite.delete");
                logInfo.setTarget("");
                logInfo.setTargetLocal(false);
                return logExit(logInfo);
            }

            List<ZoneBlackWhiteForm> needDeleteblackWhiteForms = new ArrayList<>();
            Long zoneId = zoneDeviceForms.get(0).getZoneId();
            int blackWhiteType = listInfo.getBlackWhiteType();
            // With deleteAll set, a single batch call removes all entries of this type in the
            // zone, and the list passed to deleteBlackWhiteByForm below stays empty.
            if (listInfo.getDeleteAll() == 1){

                ZoneBlackWhiteForm blackWhiteForm = new ZoneBlackWhiteForm();
                blackWhiteForm.setZoneId(zoneId);
                blackWhiteForm.setBlackWhiteType(blackWhiteType);
                blackWhiteListService.batchDelAllZoneBlackWhiteList(blackWhiteForm);
            }else {
                // Loads the zone's configured entries of this type so that requested IPs with no
                // configured match can be skipped.
                List<ZoneBlackWhiteForm> zoneBlackWhiteForms = blackWhiteListService.queryConfigBlackWhiteListByZoneIdAndType(zoneId, blackWhiteType);
                for(int i = 0; i < ipAddressList.size(); i++){
                    boolean isExist = false;
                    for(ZoneBlackWhiteForm form : zoneBlackWhiteForms){
                        // An entry counts as configured when its "ip/mask" string contains the
                        // requested "ip/mask" string; requested IPs with no match are dropped
                        // without an error.
                        if(form.getIpAddressAndMask().contains(ipAddressList.get(i))){
                            isExist = true;
                            break;
                        }
                    }

                    if(isExist){
                        String[] zoneIpDetails = ipAddressList.get(i).split("/");
                        String ipAddress = zoneIpDetails[0].trim();
                        int mask = Integer.parseInt(zoneIpDetails[1].trim());
                        ZoneBlackWhiteForm blackWhiteForm = new ZoneBlackWhiteForm();
                        blackWhiteForm.setBlackWhiteType(blackWhiteType);
                        blackWhiteForm.setZoneId(zoneId);
                        blackWhiteForm.setIpAddress(ipAddress);
                        blackWhiteForm.setMask(mask);
                        needDeleteblackWhiteForms.add(blackWhiteForm);
                    }
                }
            }

            // Runs on both branches, followed by one redeploy of the zone so the devices receive
            // the reduced list.
            blackWhiteListService.deleteBlackWhiteByForm(needDeleteblackWhiteForms);
            Map<String, String> errorMsg = deployZoneBlackWhite(zoneId, blackWhiteType);
            if (errorMsg.size() > 0) {
                StringBuilder deviceName = new StringBuilder();
                for(Map.Entry<String, String> entry : errorMsg.entrySet()){
                    deviceName.append(entry.getKey()).append(",");
                }

                // Partial failure: the database change has already been made and only some devices
                // failed to deploy it.
                responseCode = 447;
                responseMsg = "delete blackWhiteList partial failure.failure deviceName is :" + deviceName.substring(0, deviceName.length() - 1);
            }

            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.blackwhite.delete");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        } catch (LegoCheckedException e) {
            responseCode = 500;
            responseMsg = "delete blackWhiteList filed";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.blackwhite.delete");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        }

    }


    /**
     * 部署黑白名单 后 进行设备错误消息查询
     *
     * @param zoneId
     * @param blackWhiteType 黑/白 名单
     */
    private Map<String, String> deployZoneBlackWhite(Long zoneId, int blackWhiteType) {

        // Keyed by device name, so two failed status rows for the same device keep only the last
        // error key.
        Map<String, String> errorMsg = new HashMap<String, String>();

        // 获取Device，然后部署
        List<Long> zoneIdList = new ArrayList<>();
        zoneIdList.add(zoneId);
        String methodName = "blackListData";
        // Type 2 selects the white-list feature set; any other value selects the black-list set.
        if (2 == blackWhiteType) {
            methodName = "whiteListData";
        }

        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        // Deploys only the features returned by initFeatures for this single zone; the third
        // argument is passed as null.
        zonePolicyMgrService.deployInRest(zoneIdList, initFeatures(methodName), null);

        // Deploy results are read back after the deploy call; any row whose deploy state is false
        // becomes an error entry.
        List<ZoneDeviceDeployStatusForm> zDeployStatusForms = zonePolicyMgrService.queryAllDeployResultByZoneId(zoneId);
        for(ZoneDeviceDeployStatusForm zDeployStatusForm : zDeployStatusForms) {
            String errorKey = zDeployStatusForm.getErrorMsgKey();
            if(!zDeployStatusForm.getDeployState()) {
                errorMsg.put(zDeployStatusForm.getDeviceName(), errorKey);
            }
        }

        return errorMsg;
    }

    /**
     * Builds the feature list for a method name at most once and keeps it in featureMap. Both
     * supported names pair the basic zone policy feature with their list feature. Names not in the
     * switch produce an empty list, which is not cached, so the lookup below returns null for
     * them.
     */
    private List<String> initFeatures(String methodName) {
        if (!featureMap.containsKey(methodName)) {
            List<String> features = new ArrayList<String>();
            //支持方法
            switch (methodName) {
                case "blackListData":
                    features.add(Constant.Feature.ZoneBasicPolicyInfo.toString());
                    features.add(Constant.Feature.ZoneBlackListData.toString());
                    break;
                case "whiteListData":
                    features.add(Constant.Feature.ZoneBasicPolicyInfo.toString());
                    features.add(Constant.Feature.ZoneWhiteListData.toString());
                    break;
                default:
                    break;
            }

            //features不为空，说明支持方法，放入map
            if (!features.isEmpty()) {
                featureMap.put(methodName, features);
            }
        }

        return featureMap.get(methodName);
    }

    /**
     * 查询黑白名单列表
     *
     * @param json: 区域名,黑白名单类型, 全部标记:1查全部，2指定区域，无指定区域返回空
     * @return response:
     * 成功：200

     * 400  -- 参数为空/错误
     * 412，失败-无效token
     * 423，失败-超过并发API同时调用最大数
     * 445，失败-受保護對象不存在
     * 500 系统错误
     */
    @Override
    @POST
    @Path("/query")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response queryZoneBlackOrWhiteList(String json) {

        // Same token, parse and concurrency steps as add and delete, followed by a read and a JSON
        // text assembled by hand.
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();
        //鉴权token
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackwhite/query");

        // 请求信息
        String requestMsg = "query BlackWhiteList. restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request){

            url = RestAuthUtil.getRequestURL(request, "ddos/blackwhite/query");
            requestMsg = "query BlackWhiteList. restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }

        String apiName = "queryBlackWhiteList";
        logInfo.setApiName(apiName);
        logInfo.setUrl(url);
        logInfo.setJson("queryZoneBlackOrWhiteList");
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.blackwhite.query");
        logInfo.setRequestMsg(requestMsg);

        int responseCode = 200;
        String responseMsg = "query blackWhiteList succeed";

        //1、检查token
        if (AticUtil.isNull(userName)) {
            responseMsg = "illegal token.";
            responseCode = 412;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.blackwhite.query");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        }
        LOGGER.info("queryZoneBlackOrWhiteList, userName :" + userName + ". " + requestMsg);

        //2、检查参数
        RestBlackWhiteListInfo listInfo = null;
        try {
            listInfo = JSONUtil.getInstance().fromJSON(json, RestBlackWhiteListInfo.class);
            // queryAll must be 1 or 2; 1 queries every zone for the type, 2 uses the zoneNames
            // list.
            checkJsonParam(listInfo.getQueryAll());
            checkJsonParam(listInfo.getBlackWhiteType());
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.blackwhite.query");
            logInfo.setTarget("");
            logInfo.setTargetLocal(true);
            LOGGER.error("Exception :",e );
            return logExit(logInfo);
        }


        //3、检查是否超过 保护对象的并发接口调用上限
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)){
            return handleOverAPInvokeLimit(logInfo);
        }

        //查询
        List<ZoneBlackWhiteForm> blackWhiteForms = new ArrayList<>();
        try{
            if (listInfo.getQueryAll() == 1){
                // Query across all zones for this type, without resolving any zone name.
                blackWhiteForms = blackWhiteListService.queryAllByType(listInfo.getBlackWhiteType());
            }else{
                // Zones are resolved in request order; the first unknown name ends the call with
                // 445 and discards results already collected.
                for(String zoneName: listInfo.getZoneNames()){
                    List<ZoneDeviceForm> zoneDeviceForms = blackWhiteListService.queryZoneDeviceByZoneName(zoneName);
                    if (zoneDeviceForms.size() == 0){
                        responseMsg = zoneName + " is not exist";
                        responseCode = 445;
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(responseCode + "," + responseMsg);
                        logInfo.setOperation("atic.restful.blackwhite.query");
                        logInfo.setTarget("");
                        logInfo.setTargetLocal(false);
                        return logExit(logInfo);
                    }
                    Long zoneId = zoneDeviceForms.get(0).getZoneId();
                    // Results from each named zone are appended, so duplicates across rows are
                    // removed later by queryAssembleBlackWhite.
                    blackWhiteForms.addAll(blackWhiteListService.queryBlackWhiteListByZoneIdAndType(zoneId, listInfo.getBlackWhiteType()));
                }
            }

        } catch (LegoCheckedException e) {
            responseCode = 500;
            responseMsg = "query blackWhiteList filed";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("atic.restful.blackwhite.query");
            logInfo.setTarget("");
            logInfo.setTargetLocal(false);
            return logExit(logInfo);
        }

        LOGGER.info("query blackWhiteList size = " + blackWhiteForms.size());

        //拼装
        Map<String, List<String>> tempMap = queryAssembleBlackWhite(blackWhiteForms);

        StringBuilder resultStr = new StringBuilder();
        // The body is built with a StringBuilder rather than a JSON library; each zone adds
        // {"zoneName": "...","ips":[...]} followed by a comma.
        resultStr.append("{\"type\":").append(listInfo.getBlackWhiteType()).append(",\"zoneNames\":[");
        for (Map.Entry<String, List<String>> map : tempMap.entrySet()) {
            resultStr.append("{\"zoneName\": \"").append(map.getKey()).append("\" ,\"ips\":");
            StringBuilder ipStr = new StringBuilder("[");
            List<String> ipAndMasks = map.getValue();

            for (int i = 0; i < ipAndMasks.size(); i++) {
                ipStr.append("\"").append(ipAndMasks.get(i)).append("\"");
                if (i != ipAndMasks.size() - 1){
                    ipStr.append(',');
                }
            }
            ipStr.append("]");
            resultStr.append(ipStr).append("},");
        }

        // Removes the comma after the last zone before closing. With no zones the result is
        // {"type":1,"zoneNames":[]} when the type is 1.
        if (tempMap.size() > 0){
            responseMsg = resultStr.substring(0, resultStr.length() - 1) + "]}";
        }else {
            resultStr.append("]}");
            responseMsg = resultStr.toString();
        }

        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(responseCode + "," + responseMsg);
        logInfo.setOperation("atic.restful.blackwhite.query");
        logInfo.setTarget("");
        logInfo.setTargetLocal(false);
        return logExit(logInfo);
    }


    private Response handleOverAPInvokeLimit(RestLogInfo logInfo){

        // Shared by all three handlers; it keeps the operation and other fields already set on
        // logInfo and changes only the response fields.
        int responseCode = 423;
        String responseMsg = "exceed concurrent api call limit.";

        logInfo.setResponseCode(responseCode);
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseDetail(responseCode + "," + responseMsg);

        return logExit(logInfo);
    }

    //拼装返回
    private Map<String, List<String>> queryAssembleBlackWhite(List<ZoneBlackWhiteForm> blackWhiteForms){
        // Maps zone name to that zone's distinct "ip/mask" strings, in the order in which they
        // first appear in the input.
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for(ZoneBlackWhiteForm form : blackWhiteForms){

            // Skips an ip/mask already listed for the same zone, for example when the same zone
            // appears twice in a named query.
            if (null != map.get(form.getZoneName()) && map.get(form.getZoneName()).contains(form.getIpAddressAndMask())){
                continue;
            }

            if(map.containsKey(form.getZoneName())){
                map.get(form.getZoneName()).add(form.getIpAddressAndMask());
            }else{
                List<String> list = new ArrayList<String>();
                list.add(form.getIpAddressAndMask());
                map.put(form.getZoneName(), list);
            }
        }

        return map;
    }

    /**
     * 检查IP和掩码有效性
     *
     * @param ip
     * @return 合法性检查通过后面带上掩码，如127.0.0.1/32
     */
    private String checkIpAndSalt(String ip) {
        // A null ip throws NullPointerException here, and an empty one throws an explicit
        // exception; callers map both to 400.
        if (ip.isEmpty()) {
            throw new IllegalArgumentException("illegal parameter.");
        }

        // A mask of 0 means "not given" and is later replaced by the full address length, so an
        // explicit "/0" is treated the same as no mask.
        int mask = 0;

        // 判断IP地址
        if (ip.contains("/")) {
            String[] zoneIpDetails = ip.split("/");
            ip = zoneIpDetails[0].trim();
            // Only the first two slash-separated parts are used; a non-numeric mask throws
            // NumberFormatException, which callers also map to 400.
            mask = Integer.parseInt(zoneIpDetails[1].trim());
        } else {
            ip = ip.trim();
        }

        if (!(IPUtil.isIpv4(ip) && (0 == mask || (mask >= 8 && mask <= 32)))) {
            if (!(IPUtil.isIpv6(ip) && (0 == mask || (mask >= 8 && mask <= 128)))) {
                throw new IllegalArgumentException("illegal parameter.");
            } else {
                if (0 == mask){
                    // An IPv6 address without a mask becomes a /128 host entry, for example "::1"
                    // becomes "::1/128".
                    mask = 128;
                }
                ip = ip + "/" + mask;
            }
        } else {
            if (0 == mask){
                mask = 32;
            }
            ip += "/" + mask;
        }

        return ip;
    }


    /**
     * Used for type, deleteAll and queryAll, which are all flags limited to 1 or 2; anything else
     * makes the caller return 400.
     */
    private void checkJsonParam(int number){
        if (number != 1 && number != 2){
            throw new IllegalArgumentException("illegal parameter.");
        }
    }

    /**
     * Single exit for every handler path: it releases the API slot for the api name, writes the
     * system log and the operation log, then builds the response.
     */
    private Response logExit(RestLogInfo logInfo) {
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(), logInfo.getResponseMsg());
        String[] params = {logInfo.getTerminalIp(), logInfo.getUserName(), logInfo.getOperation(), logInfo.getTarget()};
        String[] detailPara = {logInfo.getUrl(), logInfo.getJson(), logInfo.getResponseDetail()};
        // isTargetLocal is true only on the parameter-error paths; the handlers set it to false
        // everywhere else.
        RestUtil.processOpeLogByTarget(detailPara, logInfo.getResponseCode(), params, logInfo.isTargetLocal());

        Response.ResponseBuilder responseBuilder = Response.ok();
        // The builder starts from ok() but its status is replaced with the stored response code,
        // so error codes are sent as the real HTTP status.
        responseBuilder = responseBuilder.status(logInfo.getResponseCode());
        responseBuilder.entity(logInfo.getResponseMsg());
        return responseBuilder.build();
    }


    public IBlackWhiteListService getBlackWhiteListService() {
        return blackWhiteListService;
    }

    /**
     * Setter used to inject the service that every handler depends on.
     */
    public void setBlackWhiteListService(IBlackWhiteListService blackWhiteListService) {
        this.blackWhiteListService = blackWhiteListService;
    }

    public Map<String, List<String>> getFeatureMap() {
        return featureMap;
    }

    /**
     * Replaces the feature cache; initFeatures reads and fills whichever map is set here, so it
     * must not be null.
     */
    public void setFeatureMap(Map<String, List<String>> featureMap) {
        this.featureMap = featureMap;
    }
}
