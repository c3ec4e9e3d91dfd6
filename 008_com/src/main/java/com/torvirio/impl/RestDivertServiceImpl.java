package com.torvirio.impl;

import com.hs.atic.collect.util.ConstantUtil;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.RestDivertStatusResult;
import com.torvirio.model.RestZoneIpInfo;
import com.torvirio.model.RestfuDivertStatusInfo;
import com.torvirio.service.RestDivertService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

import org.apache.struts2.ServletActionContext;

/**
 * REST实现：清洗压制相关的reST接口
 * 
 */
@Path("ddos/divert")
public class RestDivertServiceImpl implements RestDivertService
{
    /**
     * 日志对象
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);

    /**
     * 清洗设备相关服务接口
     */
    private IAticDeviceService aticDeviceService;

    /**
     * 清洗压制相关服务接口
     */
    private IDivertTacticsService divertTacticsService;

    /**
     * 防护域相关服务接口
     */
    private IZoneService zoneService;

    /**
     * 防护域设备绑定关系接口
     */
    private IZoneDeviceDeployStatusService zoneDeviceDeployStatusService;

    /**
     * set 防护域设备绑定关系接口
     * 
     * @param zoneDeviceDeployStatusService
     *            要设置的zoneDeviceDeployStatusService
     */
    public void setZoneDeviceDeployStatusService(IZoneDeviceDeployStatusService zoneDeviceDeployStatusService)
    {
        this.zoneDeviceDeployStatusService = zoneDeviceDeployStatusService;
    }

    /**
     * Method:setZoneService. <br>
     * <b>参数:</b>
     * @param zoneService zoneService
     */
    public void setZoneService(IZoneService zoneService)
    {
        this.zoneService = zoneService;
    }

    /**
     * Method:setDivertTacticsService. <br>
     * <b>参数:</b>
     * @param divertTacticsService divertTacticsService
     */
    public void setDivertTacticsService(IDivertTacticsService divertTacticsService)
    {
        this.divertTacticsService = divertTacticsService;
    }

    /**
     * Method:setAticDeviceService. <br>
     * <b>参数:</b>
     * @param aticDeviceService aticDeviceService
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * 创建防护域压制
     * 根据防护域IP创建导流任务
     * 
     * @param json 防护域IP信息
     * @return 服务响应结果（HTTP状态码和返回消息）
     */
    @Override
    @POST
    @Path("/")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createDivert(String json)
    {
        // 设置返回结果初始值
        ResponseBuilder responseBuilder = Response.ok();
        // 获取request请求， 用于认证获取客服端源IP以及用户信息
        HttpServletRequest request = ServletActionContext.getRequest();
        // isLegalToken returns the caller's user name, and an empty result means the token was
        // rejected. It is called before the null check on request below, so the token check runs
        // even when no servlet request is bound.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/divert");
        // 请求信息
        String requestMsg = "createDivert by zoneip. restful request is null. json :" + json;

        // Defaults for when no servlet request is present, so the logs still get a client IP and a
        // URL value.
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/divert");
            requestMsg = "createDivert by zoneip. restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }

        // 返回信息
        String responseMsg = "";

        // 返回状态码
        int responseCode = 500;

        // 放在参数列表中用于存放URL， Body， code信息（记录操作日志使用）
        String[] detailPara = new String[3];
        // detailPara carries URL, body and outcome into processOpeLog: slots 0 and 1 are fixed
        // here, and slot 2 is filled with the status code on each exit just before the operation
        // log is written.
        detailPara[0] = url;
        detailPara[1] = json;

        // A rejected token ends with 412 and a JSON error body. The operation log names "restful"
        // as the operator because no user name is known.
        if (AticUtil.isNull(userName))
        {
            // token验证不成功
            responseCode = 412;
            // 记录日志
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful",
                    "atic.restful.create.divert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            String jsonResult = createJsonResult(responseCode, "Illegal token");
            return responseBuilder.entity(jsonResult).build();
        }
        LOG.info("is Legal Token, userName :" + userName + ". " + requestMsg);
        RestZoneIpInfo restZoneIpInfo = null;
        // checkJson throws IllegalArgumentException when the trimmed body is longer than 5000
        // characters. That exception is caught together with parse failures, so an oversized body
        // also ends with 400 and "Json format error".
        try
        {
            // 校验json数据
            checkJson(json);
            // json串转换为java
            restZoneIpInfo = JSONUtil.getInstance().fromJSON(json, RestZoneIpInfo.class);
        }
        catch (Exception e)
        {
            responseMsg = "json format error";
            // 返回400
            responseCode = 400;
            // 记录日志
            RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.", e);
            detailPara[2] = responseCode + "," + responseMsg;
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                    "atic.restful.create.divert.byzoneip");
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            String jsonResult = createJsonResult(responseCode, "Json format error");
            return builder.entity(jsonResult).build();
        }
        List<String> zoneIps = restZoneIpInfo.getZoneIp();

        // 获取清洗设备
        List<AticDevice> cleanNeList = aticDeviceService.getCleanDevice();

        // Maps each zone block to the devices that may take its divert. A zone that no device
        // accepts never gets an entry and is not deployed.
        Map<String, List<AticDevice>> diverts = new HashMap<String, List<AticDevice>>();
        // 将每一个防护域的可用的清洗设备放到Map中
        for (String zoneIp : zoneIps)
        {
            // 某一防护域的可用清洗设备
            List<AticDevice> cleanNes = new ArrayList<AticDevice>();

            for (AticDevice cleanNe : cleanNeList)
            {
                // 判断防护域IP格式是否正确
                if (!checkIpMark(zoneIp))
                {
                    // 防护域IP格式不正确
                    responseCode = 400;
                    // 记录日志
                    RestUtil.processSysLog(requestMsg, responseCode, "the zone ip format is not correct. zoneIp is "
                            + zoneIp);
                    detailPara[2] = responseCode + "";
                    // 操作日志
                    RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                            "atic.restful.create.divert.byzoneip");
                    responseBuilder = responseBuilder.status(responseCode);
                    String jsonResult = createJsonResult(responseCode, "the zone ip format is not correct. zoneIp is "
                            + zoneIp);

                    return responseBuilder.entity(jsonResult).build();
                }

                // checkIpMark has already confirmed that the split gives an address and a numeric
                // mask, so both index 1 and parseInt are safe here.
                String[] zoneIpDetails = zoneIp.split("/");
                // 防护域IP段起始地址和结束地址
                String[] rangeIps = null;
                // 根据防护域ip和Mask 获取起始地址和结束地址
                rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
                DivertTacticsForm divertTacticsForm = new DivertTacticsForm();
                // 设置清洗设备ID
                divertTacticsForm.setDeviceId(cleanNe.getMoId());
                // 设置IP段起始地址
                divertTacticsForm.setStartIp(rangeIps[0]);
                divertTacticsForm.setEndIp(rangeIps[1]);
                // 根据起始地址和清洗设备ID获取其他清洗任务
                List<DivertTacticsForm> existForms = divertTacticsService.getConflictDivert(divertTacticsForm);
                if (null != existForms && !existForms.isEmpty())
                {
                    // Only one collision is tolerated: exactly one existing task whose range ends
                    // equal this block's ends after convert2CompleteIp. If that task has status 0
                    // the device is accepted. If its status is not 0 the device is left out
                    // without an error.
                    if (1 == existForms.size()
                            && IPUtil4Atic.convert2CompleteIp(rangeIps[0]).equals(existForms.get(0).getStartIp())
                            && IPUtil4Atic.convert2CompleteIp(rangeIps[1]).equals(existForms.get(0).getEndIp()))
                    {
                        // 判断导流网段是否正常
                        if (0 == existForms.get(0).getDivertStatus())
                        {
                            // 已有的导流任务未启用，可以使用当前防护域IP作为导流任务
                            cleanNes.add(cleanNe);
                            // The same list object is put again for each accepted device, so the
                            // map ends up holding every accepted device for the zone.
                            diverts.put(zoneIp, cleanNes);
                        }
                    }
                    else
                    {
                        // 与已有的导流任务冲突，则该条ip不能下发成功
                        responseCode = 409;
                        // 记录日志
                        RestUtil.processSysLog(requestMsg, responseCode, "divert ip exist. divert ip is " + zoneIp);
                        detailPara[2] = responseCode + "";
                        RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                                "atic.restful.create.divert.byzoneip");
                        responseBuilder = responseBuilder.status(responseCode);
                        // 返回信息为空
                        String jsonResult = createJsonResult(responseCode, "");

                        return responseBuilder.entity(jsonResult).build();
                    }
                }
                else
                {
                    // 下发的导流网段不存在，可以使用当前防护域IP作为导流任务
                    cleanNes.add(cleanNe);
                    diverts.put(zoneIp, cleanNes);
                }
            } // end for
        }
        // Deployment starts only after every zone and device has passed the checks above. HashMap
        // order decides which zone goes first. Zones deployed before an exception are not undone
        // by this method.
        try
        {
            for (Entry<String, List<AticDevice>> divert : diverts.entrySet())
            {
                // 下发导流任务
                deployDivesion(divert.getKey(), divert.getValue(), divertTacticsService, userName, terminalIp);
            }
        }
        catch (LegoCheckedException e)
        {
            String jsonResult = "";
            String curResponseMsg = "";
            // A conflict reported by the service maps to 409, and its empty message makes
            // createJsonResult look up the text for 409. Every other checked error, including the
            // zone-not-bound error thrown by deployDivesion, maps to 507 with a text looked up by
            // the exception's own error code.
            if (e.getErrorCode() == AticErrorCodeDef.VSM_DDOS_DIVERT_IP_CONFLICT)
            {
                responseCode = 409;
                // 设置返回状态码
                responseBuilder = responseBuilder.status(responseCode);
                jsonResult = createJsonResult(responseCode, "");
            }
            else
            {
                // 下发失败后，状态码为507
                responseCode = 507;
                // 设置返回状态码
                responseBuilder = responseBuilder.status(responseCode);
                curResponseMsg = createErrorDeatil(e);
                jsonResult = createJsonResult(responseCode, curResponseMsg);
            }

            // 记录日志
            RestUtil.processSysLog(requestMsg, responseCode, "deploy the diversion failed. zoneIps is " + zoneIps, e);
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                    "atic.restful.create.divert.byzoneip");
            return responseBuilder.entity(jsonResult).build();
        }
        catch (Exception e)
        {
            // 返回500
            responseCode = 500;
            responseBuilder = responseBuilder.status(responseCode);
            // 服务器未知错误
            RestUtil.processSysLog(requestMsg, responseCode, "unkown exception. deploy the diversion failed. zoneIps is "
                    + zoneIps, e);
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                    "atic.restful.create.divert.byzoneip");
            // 返回信息
            String jsonResult = createJsonResult(responseCode, "");
            return responseBuilder.entity(jsonResult).build();
        }
        // 201 is returned only when every zone in diverts was deployed without an exception.
        responseCode = 201;
        // 记录日志
        RestUtil.processSysLog(requestMsg, responseCode, "createDivert by zoneip succeed");
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.create.divert.byzoneip");
        responseBuilder = responseBuilder.status(responseCode);
        // 返回信息
        String jsonResult = createJsonResult(responseCode, "Create Divert by zoneip succeed");
        return responseBuilder.entity(jsonResult).build();

    }

    /**
     * Method:createErrorDeatil. <br>
     * <b>参数:</b>
     * @param e LegoCheckedException
     * @return String
     */
    private String createErrorDeatil(LegoCheckedException e)
    {
        // Builds the resource key from the error code, for example code 409 gives
        // "lego.error.rest.divert.409". The key is looked up in the "AticResources" bundle in
        // English.
        String curResponseMsg = ConstantUtil.getMessage("lego.error.rest.divert." + e.getErrorCode(), "AticResources",
                Locale.ENGLISH);
        return curResponseMsg;
    }

    /**
     * Method:createJsonResult. <br>
     * <b>参数:</b>
     * @param responseCode  响应码
     * @param responseMsg  响应的信息
     * @return String
     */
    private String createJsonResult(int responseCode, String responseMsg)
    {
        // The result has the shape {"errorCode": "<code>", "errorDetail": "<text>"}, with the code
        // stored as a string. A null or blank message is replaced by the resource text for the
        // status code. For example, createJsonResult(409, "") gets its errorDetail from
        // "lego.error.rest.divert.409".
        Map<String, String> resultDetail = new HashMap<String, String>();
        
        resultDetail.put("errorCode", responseCode + "");
        
        if (null == responseMsg || responseMsg.trim().length() == 0)
        {
            responseMsg = ConstantUtil
                    .getMessage("lego.error.rest.divert." + responseCode, "AticResources", Locale.ENGLISH);
        }
        resultDetail.put("errorDetail", responseMsg);
        String jsonResult = "";
        try
        {
            jsonResult = JSONUtil.getInstance().toJSON(resultDetail);
        }
        catch (IOException ex)
        {
            LOG.error(ex);
            // If serialization fails, the caller still gets a parseable empty JSON object as the
            // body.
            jsonResult = "{}";
        }
        return jsonResult;
    }

    /**
     * 下发导流任务
     * 
     * @param zoneIp 防护域IP信息
     * @param cleanNeList 清洗设备列表
     * @param currentDivertBlackholeService 下发导流接口
     * @param userName 用户名
     * @param terminalIp 远端IP地址
     */
    private void deployDivesion(String zoneIp, List<AticDevice> cleanNeList,
            IDivertTacticsService currentDivertBlackholeService, String userName, String terminalIp)
    {
        // zoneIp reaches here only after checkIpMark accepted it in createDivert, so the split
        // gives two parts and the mask parses.
        String[] zoneIpDetails = zoneIp.split("/");
        // 创建导流任务
        DivertTacticsForm divertTacticsForm = new DivertTacticsForm();

        divertTacticsForm.setDivertIp(zoneIpDetails[0]);
        divertTacticsForm.setMask(Integer.parseInt(zoneIpDetails[1]));
        divertTacticsForm.setDivertIpAndMask(zoneIp);
        // The creation time is stored in seconds, not milliseconds.
        divertTacticsForm.setCreateTime(System.currentTimeMillis() / 1000);

        String[] rangeIps = null;
        // 根据防护域ip和Mask 获取起始地址和结束地址
        rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
        // 设置IP段起始地址
        divertTacticsForm.setStartIp(rangeIps[0]);
        divertTacticsForm.setEndIp(rangeIps[1]);
        // 导流方式
        divertTacticsForm.setDivertMode(Integer.valueOf(2));

        // zoneId starts at 0 and takes the looked-up id when there is one. Below, only an id of
        // exactly 1 leaves the form's zone unset. Any other value, including the 0 kept when the
        // lookup returns null, is then set on the form.
        long zoneId = 0;
        // 根据防护域ip和Mask获取防护域ID
        Long id = zoneService.getZoneIdByIpAndMask(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
        if (null != id)
        {
            zoneId = id;
        }
        else
        {
            divertTacticsForm.setZoneId(null);
            LOG.error("getZoneIdByIpAndMask()," + "zoneId is null!");
        }
        // 防护域ID不为1时设置防护域ID
        if (1 != zoneId)
        {
            // 有防护域
            divertTacticsForm.setZoneId(Long.valueOf(zoneId));
        }
        // 标记是否下发了导流任务
        boolean isDeploy = false;
        // the zone asked for, which each device starts from
        Long askedZoneId = divertTacticsForm.getZoneId();

        // 1. 循环所有设备
        for (AticDevice device : cleanNeList)
        {
            // 设置下发的导流任务的设备ID和设备名称
            divertTacticsForm.setDeviceId(device.getMoId());
            // One form object is reused for every device. Clearing the id and restoring the
            // requested zone stops a previous device's id or fallback zone from carrying over to
            // the next device.
            divertTacticsForm.setDeviceName(device.getName());
            // each device gets a divert of its own, in the zone asked for when it is bound to it
            divertTacticsForm.setId(null);
            divertTacticsForm.setZoneId(askedZoneId);

            // 已指定防护域
            if (null != divertTacticsForm.getZoneId())
            {
                // 根据防护域ID和设备ID获取防护域设备绑定关系
                ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm = zoneDeviceDeployStatusService
                        .getByZoneIdAndDeviceId(askedZoneId, device.getMoId());
                // When the device has no binding to the requested zone, the zone is dropped so
                // that the device's default zone is tried next.
                if (null == zoneDeviceDeployStatusForm)
                {
                    // 清洗不归属指定的防护域
                    divertTacticsForm.setZoneId(null);
                }
            }
            if (null == divertTacticsForm.getZoneId())
            {
                // 没有指定防护域
                zoneId = zoneService.getDeployDefaultZoneByDeviceId(device.getMoId());
                if (0 == zoneId)
                {
                    // 没有默认防护域，也没有指定防护域
                    continue;
                }
                // 设置清洗设备的默认防护域
                divertTacticsForm.setZoneId(Long.valueOf(zoneId));

            }
            // 设置操作员用户名和操作员Ip
            divertTacticsForm.setOperator(userName);
            divertTacticsForm.setClientIp(terminalIp + "(restful)");
            // 下发导流任务
            currentDivertBlackholeService.deployAndSaveDivertTactics(divertTacticsForm, 1, false);
            // 设置下发导流任务成功值
            isDeploy = true;
        }

        // When every device was skipped for lack of a zone, this error code reaches createDivert,
        // which answers 507 with the text for the zone-not-bound error.
        if (!isDeploy)
        {
            // 导流任务没有下发清洗
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_DIVERT_ZONE_NOT_BOUNT_NE);
        }
    }

    /**
     * 删除防护域压制
     * 根据防护域IP删除导流任务
     * 
     * @param zoneIp 防护域IP
     * @return 服务响应结果（HTTP状态码和返回消息）
     */
    @Override
    @DELETE
    @Path("/{zone_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteDivert(@PathParam("zone_ip") String zoneIp)
    {
        // 设置初始返回值为200
        ResponseBuilder responseBuilder = Response.ok();
        // 检查token
        HttpServletRequest request = ServletActionContext.getRequest();
        // Validated against the template path, while the logged URL below is built from the actual
        // zone IP.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/divert/{zone_ip}");
        String requestMsg = "deleteDivert by zoneip. restful request is null.";

        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/divert/" + zoneIp);
            requestMsg = "deleteDivert by zoneip. restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }

        // 返回状态码
        int responseCode = 500;
        // 放在参数列表中用于存放URL， Body， code信息（记录操作日志使用）
        String[] detailPara = new String[3];
        detailPara[0] = url;
        // 此处body为空
        detailPara[1] = "null";
        // Unlike createDivert, the 412 answer here has no body.
        if (AticUtil.isNull(userName))
        {
            // token验证不成功
            responseCode = 412;
            // 记录系统日志
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful",
                    "atic.restful.delete.divert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        LOG.info("is Legal Token, userName :" + userName + ". " + requestMsg);

        // 判断防护域的IP是单个地址还是网段地址
        String startIp = "";
        String endIp = "";
        if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp))
        {
            // 网段
            if (!zoneIp.contains("-"))
            {
                // 防护域IP格式不正确
                responseCode = 400;
                RestUtil.processSysLog(requestMsg, responseCode,
                        "delete diversion task failed. " + "becuase the divert ip error.");
                detailPara[2] = responseCode + "";
                // 操作日志
                RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                        "atic.restful.delete.divert.byzoneip");
                // 设置返回状态码
                responseBuilder = responseBuilder.status(responseCode);
                return responseBuilder.build();
            }
            // 检查IP格式
            try
            {
                // 根据防护域IP和Mask计算防护域起始地址和结束地址
                String[] zoneIpDetails = zoneIp.split("-");
                // A missing mask, a non-numeric mask or any failure of the range computation falls
                // into the catch below and ends with 400.
                String[] rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
                // 防护域IP段起始地址
                startIp = rangeIps[0];
                // 防护域IP段结束地址
                endIp = rangeIps[1];
            }
            catch (Exception e)
            {
                // 防护域IP格式不正确
                responseCode = 400;
                // log记录
                RestUtil.processSysLog("error ", responseCode, "check IP failed.", e);
                // 记录系统日志
                RestUtil.processSysLog(requestMsg, responseCode,
                        "delete diversion task failed. " + "becuase the divert ip error.");
                detailPara[2] = responseCode + "";
                // 操作日志
                RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                        "atic.restful.delete.divert.byzoneip");
                // 设置返回状态码
                responseBuilder = responseBuilder.status(responseCode);
                return responseBuilder.build();
            }

        }
        else
        {
            startIp = zoneIp;
            endIp = zoneIp;
        }
        // 通过 DivertTacticsService 根据防护域IP获取导流任务
        List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByIp(startIp, endIp);

        // When no task covers the range, the answer is 404 and nothing is deleted.
        if (divertTacticsForms.isEmpty())
        {
            // 防护域IP对应的导流任务不存在
            responseCode = 404;
            // 记录系统日志
            RestUtil.processSysLog(requestMsg, responseCode, "delete diversion task failed. "
                    + "becuase the ivert ip not exist.");
            detailPara[2] = responseCode + "";
            // 操作日志
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                    "atic.restful.delete.divert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }

        // Builds one batch entry per matching task. The target name combines device name and zone
        // IP so that each deletion is identifiable in the logs.
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        for (DivertTacticsForm divertTacticsForm : divertTacticsForms)
        {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(divertTacticsForm.getId());
            bo.setTargetName("(" + divertTacticsForm.getDeviceName() + ", IP :" + zoneIp + ")");
            boList.add(bo);
        }

        BatchOperationResult boResult = divertTacticsService.deleteDivertTactics(boList, true, userName, terminalIp
                + "(restful)");
        // A single failed deletion turns the whole answer into 500, even if other tasks were
        // deleted. Only when all deletions succeed is the answer 200. Neither answer has a body.
        if (boResult.getFailCount() > 0)
        {
            responseCode = 500;
            // 记录系统日志
            RestUtil.processSysLog(requestMsg, responseCode, "delete diversion task failed.");
            detailPara[2] = responseCode + "";
            // 操作日志
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                    "atic.restful.delete.divert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
        }
        else
        {
            // 删除成功
            responseCode = 200;
            // 记录系统日志
            RestUtil.processSysLog(requestMsg, responseCode, "delete diversion succeed.");
            detailPara[2] = responseCode + "";
            // 操作日志
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                    "atic.restful.delete.divert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
        }
        return responseBuilder.build();
    }

    /**
     * 查询防护域压制状态
     * 根据防护域IP查询导流任务是否下发成功
     * 
     * @param divertIp 导流IP
     * @return 服务响应结果（HTTP状态码和返回消息）
     */
    @Override
    @GET
    @Path("/divertstatus/{divert_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response querydivertstatus(@PathParam("divert_ip") String divertIp)
    {
        // 设置初始返回值为200
        ResponseBuilder responseBuilder = Response.ok();
        // 检查token
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/divert/divertstatus/{divert_ip}");

        // requestMsg打印处理
        String requestMsg = "querydivertstatus by divertIp. restful request is null.";

        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request )
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/divert/divertstatus/{divert_ip}");
            requestMsg = "querydivertstatus by divertIp. restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }

        // 返回状态码
        int responseCode = 500;
        // 放在参数列表中用于存放URL， Body， code信息（记录操作日志使用）
        String[] detailPara = new String[3];
        detailPara[0] = url;
        // 此处body为空
        detailPara[1] = "null";
        // A rejected token ends with 412 and no body. Slot 2 of the operation log also records the
        // reason.
        if (AticUtil.isNull(userName))
        {
            // token验证不成功
            responseCode = 412;
            // 记录系统日志
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + " illegal token.";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful",
                    "atic.restful.query.divertstatus.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }


        String startIp = "";
        String endIp = "";
        // The single address is widened into a host range: 32 bits by default, or 128 when it
        // contains ":". Any RuntimeException from the range computation, for example from a
        // malformed address, ends with 400.
        try
        {
            // 防护域子网掩码
            int subnetmask = 32;
            if (null != divertIp && divertIp.contains(":"))
            {
                subnetmask = 128;
            }
            String[] rangeIps = IPUtil.getSubnetRange(divertIp, subnetmask);

            startIp = rangeIps[0];
            endIp = rangeIps[1];
        }
        catch (RuntimeException e)
        {
            // 防护域IP格式或Mask错误
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode,
                    "query divert status failed. " + "becuase the divert ip is error.");
            detailPara[2] = responseCode + " query divert status failed. " + "becuase the divert ip is error.";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                    "atic.restful.query.divertstatus.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        // 根据防护域IP获取导流任务
        List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsStatusByIp(startIp, endIp);

        // Both a null result and an empty result count as "not diverted anywhere" and give 404.
        if (null == divertTacticsForms || divertTacticsForms.isEmpty())
        {
            // 防护域IP在导流任务表中不存在
            responseCode = 404;
            // 记录系统日志
            RestUtil.processSysLog(requestMsg, responseCode, "the divert ip is not exist in diversion task!");
            detailPara[2] = responseCode + " the divert ip is not exist in diversion task!";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                    "atic.restful.query.divertstatus.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        else
        {
            // 获取所有清洗设备
            List<AticDevice> devices = getDivertDevices(startIp, divertTacticsForms);
            List<DivertTacticsForm> zeroDivert = new ArrayList<DivertTacticsForm>();
            List<DivertTacticsForm> oneDivert = new ArrayList<DivertTacticsForm>();
            RestDivertStatusResult result =new RestDivertStatusResult();
            List<RestfuDivertStatusInfo> divertStatus = new ArrayList<RestfuDivertStatusInfo>();
            RestfuDivertStatusInfo info = null;
            // 可用清洗数量大于导流任务数量
            if (devices.size() > divertTacticsForms.size())
            {
                // 标记是否有导流任务分发成功
                boolean oneFlag = false;
                for (AticDevice device : devices)
                {
                    // 循环该IP网段所有导流任务，检查是否有设备对应的导流任务
                    boolean flag = false;
                    info = new RestfuDivertStatusInfo();
                    for (DivertTacticsForm divertTacticsForm : divertTacticsForms)
                    {
                        // A device matches a task when its moId equals the task's device id. The
                        // break means the first matching task decides that device's message.
                        if (device.getMoId() == divertTacticsForm.getDeviceId().longValue())
                        {
                            // 设备对应的导流任务有下发有状态
                            info.setDeviceName(device.getName());
                            if (0 == divertTacticsForm.getDivertStatus())
                            {
                                // 导流任务失败
                                info.setMessage("diversion task disable!");
                            }
                            else
                            {
                                // 导流任务成功下发
                                info.setMessage("diversion task enable!");
                                // 有导流任务下发成功
                                oneFlag = true;
                            }
                            flag = true;
                            break;
                        }
                    }

                    // 导流任务中没有设备的信息
                    if (!flag)
                    {
                        // 设备对应的导流任务下发状态
                        info.setDeviceName(device.getName());
                        info.setMessage("diversion task is not exist!");
                    }
                    divertStatus.add(info);
                }

                // 如果所有设备的导流任务都下发失败，提示没有导流
                if (!oneFlag)
                {
                    // No device has a task with status other than 0, so the answer is 507 and the
                    // per-device list is not sent.
                    responseCode = 507;
                    // 记录系统日志
                    RestUtil.processSysLog(requestMsg, responseCode, "Not diverted. ");
                    detailPara[2] = responseCode + " Not diverted. ";
                    RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                            "atic.restful.query.divertstatus.byzoneip");
                    responseBuilder.status(responseCode);
                    return responseBuilder.build();
                }
                // At least one task has a non-zero status but some device lacks one, so the answer
                // is 508 with the per-device list as its JSON body.
                responseCode = 508;
                result.setResult("Partial Diversion");
                result.setDivertStatus(divertStatus);
                String jsonResult = formatDivertStatusResult(result);
                // 记录系统日志
                RestUtil.processSysLog(requestMsg, responseCode, "Partial Diversion. " + jsonResult);
                detailPara[2] = responseCode + " Partial Diversion. " + jsonResult;
                RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                        "atic.restful.query.divertstatus.byzoneip");
                responseBuilder.status(responseCode);
                responseBuilder.entity(jsonResult);
                return responseBuilder.build();
            }
            else
            {
                // 导流任务数量大于等于清洗数量
                for (DivertTacticsForm divertTacticsForm : divertTacticsForms)
                {
                    // Tasks are counted at least as often as expected devices, so the answer
                    // depends only on the mix of task statuses: status 0 goes to zeroDivert and
                    // any other status goes to oneDivert.
                    if (0 == divertTacticsForm.getDivertStatus())
                    {
                        // 导流任务失败
                        zeroDivert.add(divertTacticsForm);
                    }
                    else
                    {
                        // 导流任务下发成功
                        oneDivert.add(divertTacticsForm);
                    }
                }

                // 当有导流任务下发成功且存在导流任务失败时
                if (!oneDivert.isEmpty() && !zeroDivert.isEmpty())
                {
                    // Mixed statuses give 508 with a per-device list built the same way as in the
                    // branch above. A device that has no task is still listed as "is not exist".
                    for (AticDevice device : devices)
                    {
                        boolean flag = false;
                        info = new RestfuDivertStatusInfo();
                        for (DivertTacticsForm divertTacticsForm : divertTacticsForms)
                        {
                            if (device.getMoId() == divertTacticsForm.getDeviceId().longValue())
                            {
                                // 设备对应的导流任务有下发有状态
                                info.setDeviceName(device.getName());
                                if (0 == divertTacticsForm.getDivertStatus())
                                {
                                    info.setMessage("diversion task disable!");
                                }
                                else
                                {
                                    info.setMessage("diversion task enable!");
                                }
                                flag = true;
                                break;
                            }
                        }
                        if (!flag)
                        {
                            info.setDeviceName(device.getName());
                            info.setMessage("diversion task is not exist!");
                        }
                        divertStatus.add(info);
                    }

                    responseCode = 508;
                    result.setResult("Partial Diversion");
                    result.setDivertStatus(divertStatus);
                    String jsonResult = formatDivertStatusResult(result);
                    // 记录系统日志
                    RestUtil.processSysLog(requestMsg, responseCode, "Partial Diversion. " + jsonResult);
                    detailPara[2] = responseCode + " Partial Diversion. " + jsonResult;
                    RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                            "atic.restful.query.divertstatus.byzoneip");
                    responseBuilder.status(responseCode);
                    responseBuilder.entity(jsonResult);
                    return responseBuilder.build();
                }
                else if (oneDivert.isEmpty())
                {
                    // Every task has status 0, so the answer is 507 with no body.
                    responseCode = 507;
                    // 记录系统日志
                    RestUtil.processSysLog(requestMsg, responseCode, "Not diverted. ");
                    detailPara[2] = responseCode + " Not diverted. ";
                    RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                            "atic.restful.query.divertstatus.byzoneip");
                    responseBuilder.status(responseCode);
                    return responseBuilder.build();
                }
                else
                {
                    // 所有设备的导流任务都已下发成功
                    responseCode = 200;
                    // 记录系统日志
                    RestUtil.processSysLog(requestMsg, responseCode, "In diverting. ");
                    detailPara[2] = responseCode + " In diverting. ";
                    RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                            "atic.restful.query.divertstatus.byzoneip");
                    responseBuilder.status(responseCode);
                    return responseBuilder.build();
                }
            }
        }
    }

    /**
     * The cleaning devices that take a divert of the address, as deployDivesion picks them: those
     * that have its task, and those holding the address's zone or a default zone.
     */
    private List<AticDevice> getDivertDevices(String divertIp, List<DivertTacticsForm> tasks)
    {
        // The zone is looked up for the exact host, with mask 128 when the address contains ":"
        // and 32 otherwise. A null result only disables the zone-binding test below.
        Long zoneId = zoneService.getZoneIdByIpAndMask(divertIp, divertIp.contains(":") ? 128 : 32);
        List<AticDevice> devices = new ArrayList<AticDevice>();
        for (AticDevice device : aticDeviceService.queryCleanAllDevice())
        {
            boolean hasTask = false;
            for (DivertTacticsForm task : tasks)
            {
                // Using |= keeps scanning every task, and a single match is enough to count the
                // device as having a task.
                hasTask |= device.getMoId() == task.getDeviceId().longValue();
            }
            // The conditions run in order. A device without a task is queried for a default zone.
            // The binding lookup runs only when that query returns 0 and a zone was found.
            if (hasTask || 0 != zoneService.getDeployDefaultZoneByDeviceId(device.getMoId()) || (null != zoneId
                    && null != zoneDeviceDeployStatusService.getByZoneIdAndDeviceId(zoneId, device.getMoId())))
            {
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * Method:formatDivertStatusResult. <br>
     * <b>参数:</b>
     * @param result RestDivertStatusResult
     * @return String
     */
    private String formatDivertStatusResult(RestDivertStatusResult result)
    {
        // 消息结构转换为json串，json串返回
        String jsonResult = "";
        // A serialization failure is only logged here. The caller then sends its 508 with an empty
        // string as the body.
        try
        {
            jsonResult = JSONUtil.getInstance().toJSON(result);
        }
        catch (Exception e)
        {
            RestUtil.processSysLog("divert", 500, "convert the format from java to json  failed.", e);
        }
        return jsonResult;
    }

/**
 * 检查json的数据是否大于5000
 * 
 * @param json json的字符串
 */
    private void checkJson(String json)
    {
        // json长度大于5000
        if (null != json && json.trim().length() > 5000)
        {
            // The limit applies to the trimmed length. A null body passes this check and is left
            // to the JSON conversion that follows.
            throw new IllegalArgumentException("the parameters of json is more than 5000.");
        }
    }

    /**
     * 检查输入的防护域IP是否是正确的格式
     * 
     * @param zoneIpCheck 防护域IP
     * @return True 正确 | false 错误
     */
    private boolean checkIpMark(String zoneIpCheck)
    {
        try
        {
            if(!zoneIpCheck.contains("/"))
            {
                return false;
            }
            String[] zoneIpDetails = zoneIpCheck.split("/");
            IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
        }
        catch (Exception ew)
        {
            // 防护域IP格式不正确
            return false;
        }
        return true;
    }
}
