package com.torvirio.service.impl;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.atic.zone.util.ImportZoneData;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.policy.action.ImportZonePolicyThread;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.fds.util.FileUtil;
import com.torvirio.model.RestPolicyParamsInfo;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * REST resource rooted at "ddos". Outcomes are written to both the system log and the operation
 * log. The import path does this through RestUtil, and updatePolicy does it through logExit.
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService
{

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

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
                if (571980L == e.getErrorCode())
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
                else if (571982L == e.getErrorCode())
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
                else if (571981L == e.getErrorCode())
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
        	Response response = handleOverAPInvokeLimit(logInfo);
            return response;
        }

        try
        {
            // 判断json长度是否超过了上限5000
            checkJson(json);
            // Anything thrown here, including the size error from checkJson, becomes 400 "json
            // format error".
            restPolicyParamsInfo =
                    (RestPolicyParamsInfo) JSONUtil.getInstance().fromJSON(json,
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
        IZonePolicyApplyServiceSimple zonePolicyService = (IZonePolicyApplyServiceSimple) ServiceContext.getInstance().getService("policyApplyServiceSimple", IZonePolicyApplyServiceSimple.class);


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
                            (ZoneServiceForm) serviceService.query(defaultService.getPkid());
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
                        if (e.getErrorCode() == 630154)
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
                    errorMsg = errorMsg.replaceFirst("\\$0", errorParam==null?"":errorParam);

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

}
