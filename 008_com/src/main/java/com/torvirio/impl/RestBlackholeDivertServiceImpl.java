/*
 * Exposes REST endpoints under ddos/blackhole that create and remove blackhole diversions on every
 * cleaning device and maintain blackhole NP entries. Storage and device deployment are handed to
 * injected services. Each endpoint follows the same path: take the servlet request from the Struts
 * action context and check its token, parse and normalise the JSON body or path address, call the
 * diversion, device, white-time or NP service, then write a system log and an operation log before
 * building the response. createBlackholeDivert and deleteBlackholeDivert also take a named
 * concurrency slot with acquireApiInvoke and call releaseApiInvoke before each response they build
 * afterwards. The four services are set through setters and must be injected before any endpoint
 * is called.
 */
package com.torvirio.impl;

import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.BlackholeWhiteTimeForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IBlackHoleWhiteTimeService;
import com.hs.atic.sdk.bis.service.IBlackholeNpService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.BlackholeNpInfo;
import com.torvirio.model.RestBlackholeInfo;
import com.torvirio.model.RestBlackholeNPInfo;
import com.torvirio.model.RestZoneIpInfo;
import com.torvirio.service.RestBlackholeDivertService;
import com.torvirio.util.JSONUtil;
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
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

@Path("ddos/blackhole")
@Produces(MediaType.APPLICATION_JSON)
public class RestBlackholeDivertServiceImpl implements RestBlackholeDivertService

{
    
    /**
     * Shared logger for the REST module. It writes the info line after a token is accepted and the
     * errors that are caught and swallowed inside the per-device loops of the NP diversion
     * endpoints.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REST);
    
    /**
     * Queries, creates, deploys, starts, stops and deletes diversion records. It is queried with
     * string condition maps keyed "blackIP", "blackMask" and "deviceId", always over the range 0
     * to Integer.MAX_VALUE, so every match is read in one call.
     */
    private IDivertBlackholeService divertBlackholeService;
    
    /**
     * Supplies the cleaning devices through getCleanDevice. The create endpoints make or reuse one
     * diversion record per device for each address.
     */
    private IAticDeviceService aticDeviceService;
    
    /**
     * Used only by deleteBlackholeDivertByTime, which saves a white-list protection time for an
     * address after removing its diversions.
     */
    private IBlackHoleWhiteTimeService blackHoleWhiteTimeService;
    
    /**
     * Batch-saves, reads and deletes NP entries keyed by "address/32" strings. It also tells
     * deleteBlackholeNPDivert whether a diversion is over its threshold.
     */
    private IBlackholeNpService blackholeNpService;
    
    /**
     * Blackhole NP Service
     * @return blackholeNpService
     */
    public IBlackholeNpService getBlackholeNpService()
    {
        return blackholeNpService;
    }
    
    /**
     * set Blackhole NP Service
     * @param blackholeNpService
     */
    public void setBlackholeNpService(IBlackholeNpService blackholeNpService)
    {
        this.blackholeNpService = blackholeNpService;
    }
    
    /**
     * set DivertBlackholeService
     * @param divertBlackholeService
     */
    public void setDivertBlackholeService(IDivertBlackholeService divertBlackholeService)
    {
        // Setter injection point. Most endpoints use this field directly with no null check, so it
        // must be set before the class serves requests.
        this.divertBlackholeService = divertBlackholeService;
    }
    
    /**
     * set AticDeviceService
     * @param aticDeviceService
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }
    
    /**
     * DivertBlackholeService
     * @return divertBlackholeService
     */
    public IDivertBlackholeService getDivertBlackholeService()
    {
        return divertBlackholeService;
    }
    
    /**
     * AticDeviceService
     * @return aticDeviceService
     */
    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }
    
    /**
     * blackHoleWhiteTimeService
     * @return blackHoleWhiteTimeService
     */
    public IBlackHoleWhiteTimeService getBlackHoleWhiteTimeService()
    {
        return blackHoleWhiteTimeService;
    }
    
    /**
     * set blackHoleWhiteTimeService
     * @param blackHoleWhiteTimeService
     */
    public void setBlackHoleWhiteTimeService(IBlackHoleWhiteTimeService blackHoleWhiteTimeService)
    {
        this.blackHoleWhiteTimeService = blackHoleWhiteTimeService;
    }
    
    /**
     * Takes a JSON body with a zoneIp list. Each entry is normalised to a host route, IPv4 as /32
     * or complete-form IPv6 as /128, and a diversion is made to exist and be enabled on every
     * cleaning device. Returns 412 for a rejected token, 423 when no concurrency slot is granted,
     * 400 for an oversized or malformed body or any non-host mask, 409 for the IP-conflict error
     * code, 500 for other service errors, and 201 on success.
     */
    @POST
    @Path("/")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Override
    public Response createBlackholeDivert(String json)
    {
        // Starts as 200. Every return below replaces the status, so this default status is never
        // sent as it stands.
        ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        
        // The request can be null when the method runs outside a servlet call. The url then stays
        // "null" and the terminal IP keeps the loopback default, but the token check below still
        // runs.
        HttpServletRequest request = ServletActionContext.getRequest();
        // Returns the caller's user name for an accepted token. A value that AticUtil.isNull
        // treats as empty is handled below as a rejected token.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole");
        String requestMsg = "createBlackholeDivert by zoneip. restful request is null. json :" + json;
        
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole");
            requestMsg = "createBlackholeDivert by zoneip. restful request url : " + url + ". json :" + json;
            
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        // Default result code. Each exit branch below overwrites it before logging.
        int responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
        // Operation-log details: slot 0 is the URL, slot 1 the body, and slot 2 the result text,
        // filled just before each processOpeLog call.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;
        // logInfo carries the same request data to logExit. Only the 423 path, through
        // handleOverAPInvokeLimit, reads it.
        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.create.blackholedivert.byzoneip");
        logInfo.setRequestMsg(requestMsg);
        
        // The operation log for a rejected token records the operator as "restful", because there
        // is no user name. This exit comes before a slot is acquired, so it releases nothing.
        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                "restful",
                "atic.restful.create.blackholedivert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        LOG.info("is Legal Token, userName :" + userName + ". " + requestMsg);
        
        // 非阻塞，返回423
        String apiName = "createBlackholeDivert";
        logInfo.setApiName(apiName);
        // The check does not wait. When the slot is refused, handleOverAPInvokeLimit logs the
        // call, runs releaseApiInvoke and returns 423 with a message body.
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName))
        {
            Response response = handleOverAPInvokeLimit(logInfo);
            return response;
        }
        
        RestZoneIpInfo restZoneIpInfo = null;
        try
        {
            // checkJson rejects bodies over 5000 characters. It runs together with parsing and the
            // address-part check, so any exception from the three becomes the same 400 "json
            // format error".
            checkJson(json);
            restZoneIpInfo = JSONUtil.getInstance().fromJSON(json, RestZoneIpInfo.class);
            //判断传送过来的ip是否符合要求
            checkIpMask(restZoneIpInfo);
        }
        catch (Exception e)
        {
            // A slot is held from this point on, so each early return must release it first.
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            responseMsg = "json format error";
            responseCode = Response.Status.BAD_REQUEST.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.", e);
            detailPara[2] = responseCode + "," + responseMsg;
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.create.blackholedivert.byzoneip");
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        
        //判断IP地址，主机位是否带了掩码，没带的话补上
        List<String> requestZoneIps = restZoneIpInfo.getZoneIp();
        // Collects the normalised entries. The whole list is validated before any device is
        // touched, so a single bad entry returns 400 and nothing is deployed.
        List<String> zoneIps = new ArrayList<String>();
        for (String zoneIpTemp : requestZoneIps)
        {
            String zoneIp = zoneIpTemp;
            String mask = null;
            
            if (zoneIp.contains("/"))
            {
                String[] zoneIpDetails = zoneIp.split("/", -1);
                zoneIp = zoneIpDetails[0].trim();
                mask = zoneIpDetails[1].trim();
            }
            else
            {
                zoneIp = zoneIp.trim();
            }
            
            if (IPUtil.isIpv4(zoneIp) && (null == mask || "32".equals(mask)))
            {
                zoneIps.add(zoneIp + "/32");
            }
            else if (IPUtil.isIpv6(zoneIp) && (null == mask || "128".equals(mask)))
            {
                // IPv6 is stored in its complete form so each address has one textual spelling.
                // deleteBlackholeDivert queries that form again when it is given a shortened
                // address.
                zoneIps.add(IPUtil4Atic.convert2CompleteIp(zoneIp) + "/128");
            }
            else
            {
                // Reached for an address that is neither IPv4 nor IPv6, or for a mask other than
                // the host mask of its family.
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                responseMsg = "json format error";
                responseCode = Response.Status.BAD_REQUEST.getStatusCode();
                RestUtil.processSysLog(requestMsg,
                    responseCode,
                    "the blackhole ip format is not correct. blackhole ip is " + zoneIp);
                detailPara[2] = responseCode + "," + responseMsg;
                RestUtil.processOpeLog(detailPara,
                    responseCode,
                    terminalIp,
                    userName,
                    "atic.restful.create.blackholedivert.byzoneip");
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
        }
        
        try
        {
            // The device list is read once. Every normalised address is then checked against every
            // device, so two addresses and three devices give six lookups.
            List<AticDevice> cleanNeList = aticDeviceService.getCleanDevice();
            for (String zoneIp : zoneIps)
            {
                
                for (AticDevice cleanNe : cleanNeList)
                {
                    Map<String, String> conditionMap = new HashMap<String, String>();
                    // Entries here always hold exactly one slash, added in the loop above. The
                    // query matches on address and device only, so an existing record with any
                    // mask counts as already diverted.
                    String[] zoneIpDetails = zoneIp.split("/");
                    conditionMap.put("blackIP", zoneIpDetails[0]);
                    conditionMap.put("deviceId", String.valueOf(cleanNe.getMoId()));
                    Paging page = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
                    List<DivertBlackholeForm> divertBlackholes = page.getData();
                    //已经导流过，不需要重复导流
                    if (null != divertBlackholes && !divertBlackholes.isEmpty())
                    {
                        
                        // Only the first existing record is inspected. If its enableStatus is 0 it
                        // is restarted with the Vty variant; otherwise the pair is skipped
                        // unchanged.
                        if (0 == divertBlackholes.get(0).getEnableStatus().intValue())
                        {
                            divertBlackholeService.startDivertBlackholeVty(divertBlackholes.get(0));
                        }
                        continue;
                    }
                    
                    // Creates and deploys a new enabled record. A LegoCheckedException from the
                    // query, start or create leaves the loops at once, and records already made
                    // for earlier pairs are kept.
                    createAndDeployBlackholeDivert(zoneIp, cleanNe, divertBlackholeService);
                }
            }
        }
        catch (LegoCheckedException e)
        {
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            // Only the IP-conflict error code maps to 409. Every other service error code is
            // reported as 500.
            if (e.getErrorCode() == AticErrorCodeDef.VSM_DDOS_DIVERT_IP_CONFLICT)
            {
                responseCode = Response.Status.CONFLICT.getStatusCode();
                responseBuilder = responseBuilder.status(responseCode);
            }
            else
            {
                responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
                responseBuilder = responseBuilder.status(responseCode);
            }
            
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "deploy the blackhole diversion failed. zoneIps is " + requestZoneIps,
                e);
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.create.blackholedivert.byzoneip");
            return responseBuilder.build();
            
        }
        // The success path also releases the slot before logging 201.
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        responseCode = Response.Status.CREATED.getStatusCode();
        RestUtil.processSysLog(requestMsg, responseCode, "createBlackholeDivert by zoneip succeed");
        
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLog(detailPara,
            responseCode,
            terminalIp,
            userName,
            "atic.restful.create.blackholedivert.byzoneip");
        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
        
    }
    
    /**
     * Builds an enabled diversion for one "address/mask" string on one device and deploys it with
     * createAndDeployDivertBlackholeVty on the service passed in. blackIP must contain a slash, or
     * index 1 of the split is out of range. Enable status 1 and the current time mark the record
     * as active from creation, unlike createBlackholeNPDivert, which starts its records at 0.
     */
    private void createAndDeployBlackholeDivert(String blackIP, AticDevice device,
        IDivertBlackholeService currentDivertBlackholeService)
    {
        DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();
        // The combined string and its two split parts are stored separately, so a later query on
        // blackIP alone can match the record.
        divertBlackholeForm.setBlackIPAndMask(blackIP);
        String[] zoneIpDetails = blackIP.split("/");
        divertBlackholeForm.setBlackIP(zoneIpDetails[0]);
        divertBlackholeForm.setBlackMask(zoneIpDetails[1]);
        divertBlackholeForm.setEnableStatus(1);
        divertBlackholeForm.setEnableTime(System.currentTimeMillis());
        divertBlackholeForm.setDetail("1");
        divertBlackholeForm.setMode(0);
        // Fixed values written into every record created here; the createBlackholeNPDivert
        // endpoint writes the same detail, mode and next-hop values.
        divertBlackholeForm.setNexthopIP("NULL 0");
        divertBlackholeForm.setDeviceId(device.getMoId());
        divertBlackholeForm.setDeviceName(device.getName());
        divertBlackholeForm.setDeviceIP(device.getIpAddress());
        currentDivertBlackholeService.createAndDeployDivertBlackholeVty(divertBlackholeForm);
        
    }
    
    /**
     * Removes every diversion record whose blackIP equals the body's zoneIp on all devices, then
     * saves a white-list protection time for that address. This endpoint takes no concurrency
     * slot. Returns 412 for a rejected token, 400 for a bad body or address, 404 when nothing
     * matches, 500 on a service error, and 200 otherwise.
     */
    @DELETE
    @Path("/delete")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Override
    public Response deleteBlackholeDivertByTime(String json)
    {
        ResponseBuilder responseBuilder = Response.ok();
        
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/delete");
        // The body is not part of this request message, and the operation log stores the string
        // "null" in its place.
        String requestMsg = "deleteBlackholeDivert by zoneip. restful request is null.";
        String terminalIp = "127.0.0.1";
        String url = "null";
        String responseMsg = null;
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/delete");
            requestMsg = "deleteBlackholeDivert by zoneip. restful request url : " + url + ".";
            
            terminalIp = request.getRemoteAddr();
        }
        int responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = "null";
        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                "restful",
                "atic.restful.delete.blackholedivert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        
        LOG.info("is Legal Token, userName :" + userName + ". " + requestMsg);
        RestBlackholeInfo restBlackholeInfo = null;
        try
        {
            // The size limit and the parse share one catch, so either failure is reported as 400
            // "json format error".
            checkJson(json);
            restBlackholeInfo = JSONUtil.getInstance().fromJSON(json, RestBlackholeInfo.class);
        }
        catch (Exception e)
        {
            responseMsg = "json format error";
            responseCode = Response.Status.BAD_REQUEST.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.", e);
            detailPara[2] = responseCode + "," + responseMsg;
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.delete.blackholedivert.byzoneip");
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        
        Map<String, String> conditionMap = new HashMap<String, String>();
        
        try
        {
            // The empty branch means the address is valid. Any runtime exception raised while
            // checking is mapped to the same 400 "illegal parameter." result as an invalid
            // address.
            if (IPUtil.isIpv4(restBlackholeInfo.getZoneIp()) || IPUtil.isIpv6(restBlackholeInfo.getZoneIp()))
            {
                ;
            }
            else
            {
                responseCode = Response.Status.BAD_REQUEST.getStatusCode();
                RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
                detailPara[2] = responseCode + "";
                RestUtil.processOpeLog(detailPara,
                    responseCode,
                    terminalIp,
                    userName,
                    "atic.restful.delete.blackholedivert.byzoneip");
                responseBuilder = responseBuilder.status(responseCode);
                return responseBuilder.build();
            }
        }
        catch (IllegalArgumentException e)
        {
            responseCode = Response.Status.BAD_REQUEST.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.delete.blackholedivert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        catch (RuntimeException e)
        {
            responseCode = Response.Status.BAD_REQUEST.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.delete.blackholedivert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        // Only the address is matched, so records with any mask on any device are selected.
        conditionMap.put("blackIP", restBlackholeInfo.getZoneIp());
        
        Paging page = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
        List<DivertBlackholeForm> divertBlackholeForms = page.getData();
        if (page.getData().isEmpty())
        {
            responseCode = Response.Status.NOT_FOUND.getStatusCode();
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "delete diversion task failed. becuase the ivert ip not exist.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.delete.blackholedivert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        else
        {
            try
            {
                // Uses the stop-and-delete call without the Vty suffix. The first
                // LegoCheckedException skips the remaining records and the white-time save, and
                // returns 500.
                for (DivertBlackholeForm divertBlackholeForm : divertBlackholeForms)
                {
                    divertBlackholeService.stopAndDeleteDivertBlackhole(divertBlackholeForm);
                }
                //保存白名单保护时间
                BlackholeWhiteTimeForm blackholeWhiteTimeForm = new BlackholeWhiteTimeForm();
                // Any negative time is normalised to -1; for example, -30 becomes -1. Zero and
                // positive values are stored as given.
                long time = restBlackholeInfo.getTime();
                if (time < 0L)
                {
                    time = -1;
                }
                blackholeWhiteTimeForm.setBlackholeIp(restBlackholeInfo.getZoneIp());
                // The address was validated as IPv4 or IPv6 above, so a non-IPv4 address here is
                // IPv6 and gets mask 128.
                blackholeWhiteTimeForm.setBlackholeMask(IPUtil.isIpv4(restBlackholeInfo.getZoneIp()) ? 32 : 128);
                blackholeWhiteTimeForm.setWhiteTime(time);
                // The stop time is recorded in milliseconds, alongside the protection time taken
                // from the body.
                blackholeWhiteTimeForm.setStopTime(System.currentTimeMillis());
                blackHoleWhiteTimeService.saveBWhiteTime(blackholeWhiteTimeForm);
                
            }
            catch (LegoCheckedException e)
            {
                responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
                RestUtil.processSysLog(requestMsg, responseCode, "delete the blackhole diversion failed.", e);
                detailPara[2] = responseCode + "";
                RestUtil.processOpeLog(detailPara,
                    responseCode,
                    terminalIp,
                    userName,
                    "atic.restful.delete.blackholedivert.byzoneip");
                responseBuilder = responseBuilder.status(responseCode);
                return responseBuilder.build();
            }
        }
        
        responseCode = Response.Status.OK.getStatusCode();
        RestUtil.processSysLog(requestMsg, responseCode, "deleteBlackholeDivert by zoneip succeed.");
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLog(detailPara,
            responseCode,
            terminalIp,
            userName,
            "atic.restful.delete.blackholedivert.byzoneip");
        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
        
    }
    
    /**
     * Path-parameter variant of the delete. It removes every diversion record for the address with
     * the Vty stop call, while holding the deleteBlackholeDivert concurrency slot. Returns 412,
     * 423, 400 for an invalid address, 404 when no record matches, 500 on a service error, and 200
     * otherwise.
     */
    @DELETE
    @Path("/{zone_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Override
    public Response deleteBlackholeDivert(@PathParam("zone_ip") String zoneIp)
    {
        ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/{zone_ip}");
        String requestMsg = "deleteBlackholeDivert by zoneip. restful request is null.";
        
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/{zone_ip}");
            requestMsg = "deleteBlackholeDivert by zoneip. restful request url : " + url + ".";
            
            terminalIp = request.getRemoteAddr();
        }
        int responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = "null";
        logInfo.setUrl(url);
        // The path value is stored in the json field, so the 423 operation log written by logExit
        // shows which address was requested.
        logInfo.setJson(zoneIp);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.delete.blackholedivert.byzoneip");
        logInfo.setRequestMsg(requestMsg);
        
        // This check comes before the slot is acquired, so the 412 return needs no release.
        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                "restful",
                "atic.restful.delete.blackholedivert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        
        LOG.info("is Legal Token, userName :" + userName + ". " + requestMsg);
        
        // 非阻塞，返回423
        String apiName = "deleteBlackholeDivert";
        logInfo.setApiName(apiName);
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName))
        {
            Response response = handleOverAPInvokeLimit(logInfo);
            return response;
        }
        
        Map<String, String> conditionMap = new HashMap<String, String>();
        
        try
        {
            if (IPUtil.isIpv4(zoneIp) || IPUtil.isIpv6(zoneIp))
            {
                ;
            }
            else
            {
                // Every return after a successful acquire, including the three 400 branches here,
                // releases the slot first.
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                responseCode = Response.Status.BAD_REQUEST.getStatusCode();
                RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
                detailPara[2] = responseCode + "";
                RestUtil.processOpeLog(detailPara,
                    responseCode,
                    terminalIp,
                    userName,
                    "atic.restful.delete.blackholedivert.byzoneip");
                responseBuilder = responseBuilder.status(responseCode);
                return responseBuilder.build();
            }
        }
        catch (IllegalArgumentException e)
        {
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            responseCode = Response.Status.BAD_REQUEST.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.delete.blackholedivert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        catch (RuntimeException e)
        {
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            responseCode = Response.Status.BAD_REQUEST.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.delete.blackholedivert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        // Only the address is matched, so records on every device and with any mask are removed;
        // an IPv6 address is matched as given and in the complete form that createBlackholeDivert stores.
        conditionMap.put("blackIP", zoneIp);
        
        // First query uses the address exactly as it appears in the path.
        Paging page = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
        List<DivertBlackholeForm> divertBlackholeForms = page.getData();
        // For example, "2001:db8::1" differs from its complete form, so a second query runs and
        // its rows are appended to the first list. IPv4 and already-complete IPv6 addresses need
        // only one query. addAll writes into the list returned by page.getData(), so that list
        // must be modifiable.
        if (IPUtil.isIpv6(zoneIp) && !zoneIp.equals(IPUtil4Atic.convert2CompleteIp(zoneIp)))
        {
            conditionMap.put("blackIP", IPUtil4Atic.convert2CompleteIp(zoneIp));
            divertBlackholeForms.addAll(divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE).getData());
        }
        // Empty only when neither spelling matched any record.
        if (divertBlackholeForms.isEmpty())
        {
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            responseCode = Response.Status.NOT_FOUND.getStatusCode();
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "delete diversion task failed. becuase the ivert ip not exist.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.delete.blackholedivert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        else
        {
            try
            {
                for (DivertBlackholeForm divertBlackholeForm : divertBlackholeForms)
                {
                    // The first LegoCheckedException stops the loop. Records removed before it
                    // stay removed, and the call returns 500.
                    divertBlackholeService.stopAndDeleteDivertBlackholeVty(divertBlackholeForm);
                }
            }
            catch (LegoCheckedException e)
            {
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
                RestUtil.processSysLog(requestMsg, responseCode, "delete the blackhole diversion failed.", e);
                detailPara[2] = responseCode + "";
                RestUtil.processOpeLog(detailPara,
                    responseCode,
                    terminalIp,
                    userName,
                    "atic.restful.delete.blackholedivert.byzoneip");
                responseBuilder = responseBuilder.status(responseCode);
                return responseBuilder.build();
            }
        }
        
        // The slot is released before the 200 result is logged.
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        responseCode = Response.Status.OK.getStatusCode();
        RestUtil.processSysLog(requestMsg, responseCode, "deleteBlackholeDivert by zoneip succeed.");
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLog(detailPara,
            responseCode,
            terminalIp,
            userName,
            "atic.restful.delete.blackholedivert.byzoneip");
        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
    }
    
    /**
     * Throws IllegalArgumentException when the trimmed body is longer than 5000 characters; for
     * example, 5000 characters pass and 5001 fail. A null body passes here and is left to the JSON
     * parser.
     */
    private void checkJson(String json)
    {
        if (null != json)
        {
            if (json.trim().length() > 5000)
            {
                throw new IllegalArgumentException("the parameters of json is more than 5000.");
            }
        }
    }
    
    /**
     * <checkIpMask> Judge the Ip of each zone ip
     * @param zoneIpInfo
     */
    public void checkIpMask(RestZoneIpInfo zoneIpInfo)
    {
        List<String> requestZoneIps = zoneIpInfo.getZoneIp();
        
        for (String zoneIpTemp : requestZoneIps)
        {
            String zoneIp = zoneIpTemp;
            
            if (zoneIp.contains("/"))
            {
                String[] zoneIpDetails = zoneIp.split("/");
                zoneIp = zoneIpDetails[0].trim();
            }
            else
            {
                zoneIp = zoneIp.trim();
            }
            
            if (IPUtil.isIpv4(zoneIp) || IPUtil.isIpv6(zoneIp))
            {
                ;
            }
            else
            {
                throw new IllegalArgumentException("illegal parameter.");
            }
            
        }
    }
    
    /**
     * <createBlackholeNp> Add the blackholeNP to table
     * @param json
     * @return Response
     */
    @POST
    @Path("/createnp")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Override
    public Response createBlackholeNp(String json)
    {
        // Saves the body's npIps entries, each with npIp, time and threshold. Every entry needs a
        // non-negative time and threshold and an IPv4 host address, which checkBlackholeIpAndSalt
        // stores as "address/32". All entries are validated before batchSaveNP, so one bad entry
        // rejects the whole batch with 400. This endpoint has no checkJson size limit and no
        // concurrency slot.
        ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/createnp");
        String requestMsg = "createBlackholeNp . restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/createnp");
            requestMsg = "createBlackholeNp. restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
        String[] detailPara = new String[3];
        detailPara[0] = url;
        // The operation log records the constant "blackholeNp" instead of the body.
        detailPara[1] = "blackholeNp";
        LOG.info("createBlackholeNp json is :" + json);
        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                "restful",
                "atic.restful.create.blackholeNp");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        LOG.info("is Legal Token, userName :" + userName + ". " + requestMsg);
        
        List<BlackholeNpForm> blackholeNpForms = new ArrayList<BlackholeNpForm>();
        try
        {
            RestBlackholeNPInfo restNpInfo = JSONUtil.getInstance().fromJSON(json,
                RestBlackholeNPInfo.class);
            
            // An empty npIps list skips the loop and saves an empty batch with 200. A null list
            // fails at size() inside the try and is reported as 400.
            if (restNpInfo.getNpIps().size() > 0)
            {
                for (BlackholeNpInfo bInfo : restNpInfo.getNpIps())
                {
                    String zoneIp = bInfo.getNpIp();
                    int timeLong = bInfo.getTime();
                    int threshold = bInfo.getThreshold();
                    if ((timeLong >= 0) && (threshold >= 0))
                    {
                        BlackholeNpForm blackholeNpForm = new BlackholeNpForm();
                        blackholeNpForm.setNpIp(checkBlackholeIpAndSalt(zoneIp));
                        blackholeNpForm.setTimeLong(timeLong);
                        blackholeNpForm.setBlackholeThreshold(threshold);
                        
                        blackholeNpForms.add(blackholeNpForm);
                    }
                    else
                    {
                        throw new IllegalArgumentException("illegal parameter.");
                    }
                }
            }
            // The count is checked after the entries are built, so 1000 valid entries pass and
            // 1001 return 400 without saving anything.
            if (blackholeNpForms.size() > 1000)
            {
                throw new IllegalArgumentException("illegal parameter.");
            }
            
        }
        catch (Exception e)
        {
            responseMsg = "json format error";
            responseCode = Response.Status.BAD_REQUEST.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.", e);
            detailPara[2] = responseCode + "," + responseMsg;
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.create.blackholeNp");
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        
        try
        {
            // A LegoCheckedException from the save returns 500 with the body "create or update
            // blackhole NP faild".
            blackholeNpService.batchSaveNP(blackholeNpForms);
        }
        catch (LegoCheckedException e)
        {
            //更新表数据失败
            responseMsg = "create or update blackhole NP faild";
            responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.");
            detailPara[2] = responseCode + "," + responseMsg;
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.create.blackholeNp");
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        
        responseCode = Response.Status.OK.getStatusCode();
        RestUtil.processSysLog(requestMsg, responseCode, "create blackholeNp succeed");
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.create.blackholeNp");
        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
        
    }
    
    /**
     * <queryBlackholeNpByIp> restful interface to provide the NP list of the given zone ips.
     * @param json
     * @return Response
     */
    @POST
    @Path("/getnp")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Override
    public Response queryBlackholeNpByIp(String json)
    {
        // Looks up NP entries for a zoneIp list and writes them as hand-built JSON in which every
        // value is a quoted string. Each address must be an IPv4 host address. More than 1000
        // addresses, or any other address form, returns 400; a service error returns 500.
        ResponseBuilder responseBuilder = Response.ok();
        
        HttpServletRequest request = ServletActionContext.getRequest();
        
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/getnp");
        String requestMsg = "query blackholeNP by zoneip. restful request is null. json :" + json;
        
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/getnp");
            requestMsg = "query blackholeNP by zoneip. restful request url : " + url + ". json :" + json;
            
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;
        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                "restful",
                "atic.restful.query.blackholeNP.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        LOG.info("is Legal Token, userName :" + userName + ". " + requestMsg);
        
        RestZoneIpInfo restZoneIpInfo = null;
        try
        {
            // Unlike the create endpoints, this body is parsed without checkJson, so no length
            // limit applies.
            restZoneIpInfo = JSONUtil.getInstance().fromJSON(json, RestZoneIpInfo.class);
            
        }
        catch (Exception e)
        {
            responseMsg = "json format error";
            responseCode = Response.Status.BAD_REQUEST.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.", e);
            detailPara[2] = responseCode + "," + responseMsg;
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.query.blackholeNP.byzoneip");
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        
        //判断IP地址，主机位是否带了掩码，没带的话补上
        List<String> zoneIps = new ArrayList<String>();
        try
        {
            List<String> requestZoneIps = restZoneIpInfo.getZoneIp();
            for (String zoneIpTemp : requestZoneIps)
            {
                // Each entry becomes "address/32" to match how NP entries are stored. An IPv6
                // address or a non-/32 mask throws IllegalArgumentException, which returns 400.
                zoneIps.add(checkBlackholeIpAndSalt(zoneIpTemp));
            }
            // The limit counts normalised entries, so 1001 valid addresses are rejected before the
            // service is queried.
            if (zoneIps.size() > 1000)
            {
                throw new IllegalArgumentException("illegal parameter");
            }
        }
        catch (IllegalArgumentException e)
        {
            responseMsg = "json format error";
            responseCode = Response.Status.BAD_REQUEST.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.", e);
            detailPara[2] = responseCode + "," + responseMsg;
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.query.blackholeNP.byzoneip");
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        
        try
        {
            List<BlackholeNpForm> tempList = new ArrayList<BlackholeNpForm>();
            List<BlackholeNpForm> blackholeNpForms = blackholeNpService.queryBlackholeNPFormByIps(zoneIps);
            if (blackholeNpForms != null && blackholeNpForms.size() > 0)
            {
                for (BlackholeNpForm blackholeNpForm : blackholeNpForms)
                {
                    if (null != blackholeNpForm.getNpIp())
                    {
                        String[] ipAndMask = blackholeNpForm.getNpIp().split("/");
                        blackholeNpForm.setNpIp(ipAndMask[0]);
                        tempList.add(blackholeNpForm);
                    }
                }
            }
            
            StringBuilder sb = new StringBuilder("{\"npIps\":[");
            
            for (int i = 0; i< tempList.size(); i++)
            {
                sb.append("{\"npIp\": \"")
                    .append(tempList.get(i).getNpIp())
                    .append("\" ,\"time\": \"")
                    .append(tempList.get(i).getTimeLong())
                    .append("\" ,\"threshold\": \"")
                    .append(tempList.get(i).getBlackholeThreshold())
                    .append("\"}");
                
                // A comma is added after every element except the last, so an empty result gives
                // {"npIps":[]}.
                if (i != tempList.size() - 1)
                {
                    sb.append(',');
                }
            }
            
            sb.append("]}");
            responseMsg = sb.toString();
        }
        catch (LegoCheckedException e)
        {
            responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "query Blackhole NP by zoneip failed.", e);
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.query.blackholeNP.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        responseCode = Response.Status.OK.getStatusCode();
        RestUtil.processSysLog(requestMsg, responseCode, "query Blackhole NP by zoneip succeed");
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLog(detailPara,
            responseCode,
            terminalIp,
            userName,
            "atic.restful.query.blackholeNP.byzoneip");
        // Built with a new ok response carrying the JSON text, not with responseBuilder.
        return Response.ok(responseMsg).build();
    }
    
    /**
     * Delete blackhole NP
     * @param zoneIp
     * @return Response
     */
    @DELETE
    @Path("/deletenp/{zone_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Override
    public Response deleteBlackholeNP(@PathParam("zone_ip") String zoneIp)
    {
        // Deletes the NP entry for one IPv4 host address given in the path. Any diversion with the
        // same address and mask 32, on any device, is stopped and deleted first. When the NP
        // lookup returns a form with no npIp, nothing is changed and the call still returns 200.
        ResponseBuilder responseBuilder = Response.ok();
        
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/deletenp/{zone_ip}");
        String requestMsg = "deleteBlackholeNp by zoneip. restful request is null";
        
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/deletenp/{zone_ip}");
            requestMsg = "deleteBlackholeNp by zoneip. restful request url : " + url + ".";
            
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
        
        String[] detailPara = new String[3];
        detailPara[0] = url;
        // The raw path value is logged as the detail, before normalisation.
        detailPara[1] = zoneIp;
        
        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                "restful",
                "atic.restful.delete.blackholenp.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        LOG.info("is Legal Token, userName :" + userName + ". " + requestMsg);
        
        try
        {
            // Normalises to "address/32". An IPv6 address or another mask returns 400 with "json
            // format error".
            zoneIp = checkBlackholeIpAndSalt(zoneIp);
        }
        catch (IllegalArgumentException e)
        {
            responseMsg = "json format error";
            responseCode = Response.Status.BAD_REQUEST.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "deleteBlackholeNp by zoneip");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.delete.blackholenp.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        
        try
        {
            BlackholeNpForm blackholeNpForm = blackholeNpService.getBlackholeNPFormByIp(zoneIp);
            if (null != blackholeNpForm.getNpIp())
            {
                Map<String, String> conditionMap = new HashMap<String, String>();
                // The mask from normalisation is always "32", so only /32 diversions of this
                // address are matched.
                String[] zoneIpDetails = zoneIp.split("/");
                conditionMap.put("blackIP", zoneIpDetails[0]);
                conditionMap.put("blackMask", zoneIpDetails[1]);
                
                Paging page = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
                List<DivertBlackholeForm> divertBlackholeForms = page.getData();
                // Both branches delete the NP entry. The else branch stops the diversions first,
                // and a failure while stopping returns 500 with the NP entry still stored.
                if (divertBlackholeForms.isEmpty())
                {
                    blackholeNpService.deleteBlackholeNpByIp(zoneIp);
                }
                else
                {
                    for (DivertBlackholeForm divertBlackholeForm : divertBlackholeForms)
                    {
                        divertBlackholeService.stopAndDeleteDivertBlackhole(divertBlackholeForm);
                    }
                    blackholeNpService.deleteBlackholeNpByIp(zoneIp);
                }
            }
            
        }
        catch (LegoCheckedException e)
        {
            responseMsg = "deleteBlackholeNp by zoneip faild";
            responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "deleteBlackholeNp by zoneip =" + zoneIp, e);
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.delete.blackholenp.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        
        responseCode = Response.Status.OK.getStatusCode();
        RestUtil.processSysLog(requestMsg, responseCode, "deleteBlackholenp by zoneip succeed.");
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLog(detailPara,
            responseCode,
            terminalIp,
            userName,
            "atic.restful.delete.blackholenp.byzoneip");
        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
        
    }
    
    /**
     * <createBlackholeNPDivert> create blackhole NP divert for blackholeNp
     * @param json
     * @return Response
     */
    @POST
    @Path("/createnpdivert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Override
    public Response createBlackholeNPDivert(String json)
    {
        // Creates a mode-2 diversion for one IPv4 network, with a mask from 8 to 32, on each
        // cleaning device. Per-device failures are tolerated: devices whose record is missing or
        // still disabled after deployment are collected and reported with 466, and otherwise the
        // call returns 200. An oversized or malformed body or a bad address returns 400; an
        // exception thrown outside the per-device handlers returns 500.
        ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/createnpdivert");
        String requestMsg = "createBlackholeNPDivert by zoneip. restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/createnpdivert");
            requestMsg = "createBlackholeNPDivert by zoneip. restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;
        LOG.info("createBlackholeNPDivert json is :" + json);
        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                "restful",
                "atic.restful.create.blackholeNPDivert.byzoneip");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        LOG.info("is Legal Token, userName :" + userName + ". " + requestMsg);
        
        String zoneIp = "";
        try
        {
            checkJson(json);
            
            RestBlackholeInfo restZoneIpInfo = JSONUtil.getInstance().fromJSON(json,
                RestBlackholeInfo.class);
            zoneIp = checkIpAndSalt(restZoneIpInfo.getZoneIp());
        }
        catch (Exception e)
        {
            responseMsg = "json format error";
            responseCode = Response.Status.BAD_REQUEST.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.", e);
            detailPara[2] = responseCode + "," + responseMsg;
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.create.blackholeNPDivert.byzoneip");
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        DivertBlackholeForm divertBlackholeForm = null;
        StringBuilder faildDeviceName = new StringBuilder();
        try
        {
            List<AticDevice> cleanNeList = aticDeviceService.getCleanDevice();
            for (AticDevice cleanNe : cleanNeList)
            {
                Map<String, String> conditionMap = new HashMap<String, String>();
                // The match covers address, mask and device, so each device has at most the one
                // record that queryDivertBlackholeForm returns.
                String[] zoneIpDetails = zoneIp.split("/");
                conditionMap.put("blackIP", zoneIpDetails[0]);
                conditionMap.put("blackMask", zoneIpDetails[1]);
                conditionMap.put("deviceId", String.valueOf(cleanNe.getMoId()));
                divertBlackholeForm = queryDivertBlackholeForm(divertBlackholeService, conditionMap);
                //已经导流过，不需要重复导流
                if (null != divertBlackholeForm)
                {
                    // An existing disabled mode-2 record is restarted. A start failure is only
                    // logged and does not put the device on the failure list. Existing records of
                    // other modes are skipped unchanged.
                    if (divertBlackholeForm.getBlackholeMode().intValue() == 2
                        && 0 == divertBlackholeForm.getEnableStatus().intValue())
                    {
                        try
                        {
                            divertBlackholeService.startDivertBlackhole(divertBlackholeForm);
                        }
                        catch (LegoCheckedException e)
                        {
                            LOG.error(e.getMessage(), e);
                        }
                        
                    }
                    continue;
                }
                divertBlackholeForm = new DivertBlackholeForm();
                divertBlackholeForm.setBlackIPAndMask(zoneIp);
                divertBlackholeForm.setBlackIP(zoneIpDetails[0]);
                divertBlackholeForm.setBlackMask(zoneIpDetails[1]);
                // The record starts at status 0. The read-back in the finally block treats a
                // record still at 0 as a failed deployment.
                divertBlackholeForm.setEnableStatus(0);
                divertBlackholeForm.setEnableTime(System.currentTimeMillis());
                divertBlackholeForm.setDetail("1");
                divertBlackholeForm.setMode(0);
                divertBlackholeForm.setNexthopIP("NULL 0");
                divertBlackholeForm.setBlackholeMode(2);
                divertBlackholeForm.setDeviceId(cleanNe.getMoId());
                divertBlackholeForm.setDeviceName(cleanNe.getName());
                divertBlackholeForm.setDeviceIP(cleanNe.getIpAddress());
                //下发出现异常，捕获
                try
                {
                    // A deployment error is logged and not rethrown, so the loop goes on to the
                    // next device.
                    divertBlackholeService.createAndDeployDivertBlackhole(divertBlackholeForm);
                }
                catch (LegoCheckedException e)
                {
                    LOG.error(e.getMessage(), e);
                }
                finally
                {
                    // Runs after both success and a caught failure. A record that is missing after
                    // the re-query, or still has status 0, marks the device as failed. A status-0
                    // record is passed to removeBlackholeNpOfDeployFail.
                    divertBlackholeForm = queryDivertBlackholeForm(divertBlackholeService, conditionMap);
                    if (null == divertBlackholeForm)
                    {
                        faildDeviceName.append(cleanNe.getName()).append(",");
                    }
                    if (null != divertBlackholeForm
                        && divertBlackholeForm.getEnableStatus().intValue() == 0)
                    {
                        faildDeviceName.append(cleanNe.getName()).append(",");
                        divertBlackholeService.removeBlackholeNpOfDeployFail(divertBlackholeForm);
                    }
                }
            }
        }
        catch (RuntimeException e)
        {
            // Runtime exceptions and all other exceptions from the device loop get the same 500
            // handling.
            responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
            responseBuilder = responseBuilder.status(responseCode);
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "deploy the blackholedivertnp diversion failed. zoneIps is " + zoneIp,
                e);
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.create.blackholeNPDivert.byzoneip");
            return responseBuilder.build();
        }
        catch (Exception e)
        {
            responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
            responseBuilder = responseBuilder.status(responseCode);
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "deploy the blackholedivertnp diversion failed. zoneIps is " + zoneIp,
                e);
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.create.blackholeNPDivert.byzoneip");
            return responseBuilder.build();
        }
        
        if (faildDeviceName.length() > 0)
        {
            // For example, failures on devices A and B build "A,B,". The substring drops the
            // trailing comma, giving "faildDeviceNames:A,B".
            responseCode = 466;
            responseMsg = ("create blackholedivertnp faild.faildDeviceNames:" + faildDeviceName.substring(0,
                faildDeviceName.length() - 1)).toString();
            responseBuilder.entity(responseMsg);
        }
        else
        {
            responseCode = Response.Status.OK.getStatusCode();
        }
        // The same system-log text is written for both 466 and 200.
        RestUtil.processSysLog(requestMsg, responseCode, "createBlackholeNpDivert by zoneip succeed");
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLog(detailPara,
            responseCode,
            terminalIp,
            userName,
            "atic.restful.create.blackholeNPDivert.byzoneip");
        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
        
    }
    
    @DELETE
    @Path("/delnpdivert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Override
    public Response deleteBlackholeNPDivert(String json)
    {
        // Removes mode-2 diversions for one IPv4 network given as zone_ip plus an inforce flag of
        // 0 or 1. With 1, every matching record is stopped and deleted. With 0, a record that the
        // threshold check reports as over its limit is kept and its device is listed. Results in
        // order of precedence: delete failures give 467, kept records give 444, and otherwise 200,
        // including when nothing matches.
        ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/delnpdivert");
        String requestMsg = "delete blackholeNPDivert. restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/delnpdivert");
            requestMsg = "delete blackholeNPDivert. restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;
        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                "restful",
                "atic.restful.delete.blackholeNPDivert.byzoneIp");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        LOG.info("is Legal Token, userName :" + userName + ". " + requestMsg);
        
        String zoneIp = "";
        int inforce = -1;
        try
        {
            checkJson(json);
            
            // The empty object is replaced at once by the parsed body.
            JSONObject jsonObject = new JSONObject();
            jsonObject = JSONObject.fromObject(json);
            // A zone_ip that is not a string, or an inforce that is not an Integer, fails its
            // cast. Like a value outside 0 and 1, it is reported as 400.
            zoneIp = checkIpAndSalt((String)jsonObject.get("zone_ip"));
            inforce = (Integer)jsonObject.get("inforce");
            if (inforce != 0 && inforce != 1)
            {
                throw new IllegalArgumentException("illegal parameter.");
            }
        }
        catch (Exception e)
        {
            responseMsg = "json format error";
            responseCode = Response.Status.BAD_REQUEST.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.", e);
            detailPara[2] = responseCode + "," + responseMsg;
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.delete.blackholeNPDivert.byzoneIp");
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        StringBuilder deivceName = new StringBuilder();
        StringBuilder deleteFailed = new StringBuilder();
        try
        {
            // Matches on address and mask across all devices, with no device condition.
            String[] zoneIpDetails = zoneIp.split("/");
            Map<String, String> conditionMap = new HashMap<String, String>();
            conditionMap.put("blackIP", zoneIpDetails[0]);
            conditionMap.put("blackMask", zoneIpDetails[1]);
            
            Paging page = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
            List<DivertBlackholeForm> divertBlackholeForms = page.getData();
            if (divertBlackholeForms.isEmpty())
            {
                //不影响删除结果
            }
            else
            {
                for (DivertBlackholeForm divertBlackholeForm : divertBlackholeForms)
                {
                    // Only mode-2 records are touched; records of any other mode for the same
                    // network are left in place.
                    if (divertBlackholeForm.getBlackholeMode().intValue() != 2)
                    {
                        continue;
                    }
                    try
                    {
                        //删除导流规则
                        if (inforce == 1)
                        {
                            divertBlackholeService.stopAndDeleteDivertBlackhole(divertBlackholeForm);
                        }
                        else
                        // 判断黑洞规则是否超过阈值
                        if (blackholeNpService.isBlackholeThresholdTransfinite(divertBlackholeForm))
                        {
                            deivceName.append(divertBlackholeForm.getDeviceName()).append(",");
                        }
                        else
                        {
                            divertBlackholeService.stopAndDeleteDivertBlackhole(divertBlackholeForm);
                        }
                    }
                    catch (LegoCheckedException e)
                    {
                        // A failure is recorded by device name and the loop continues, so one
                        // failing device does not stop deletion on the others.
                        deleteFailed.append(divertBlackholeForm.getDeviceName()).append(",");
                        LOG.error(e.getMessage(), e);
                    }
                }
            }
        }
        catch (Exception e)
        {
            responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
            RestUtil.processSysLog(requestMsg, responseCode, "delete the blackholenpdivert failed.", e);
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                responseCode,
                terminalIp,
                userName,
                "atic.restful.delete.blackholeNPDivert.byzoneIp");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        // Delete failures take precedence over threshold refusals when both occur, so 467 hides
        // any 444 device names.
        if (deleteFailed.length() > 0)
        {
            responseCode = 467;
            responseMsg = ("deleteBlackholeNpDivert by zoneip.failed deviceNames:" + deleteFailed.substring(0,
                deleteFailed.length() - 1)).toString();
        }
        else if (deivceName.length() > 0)
        {
            responseCode = 444;
            responseMsg = ("current flow exceed threshold.deviceNames:" + deivceName.substring(0,
                deivceName.length() - 1)).toString();
        }
        else
        {
            responseCode = Response.Status.OK.getStatusCode();
        }
        // On 200 the entity is the empty string set at the start.
        responseBuilder.entity(responseMsg);
        RestUtil.processSysLog(requestMsg, responseCode, "deleteBlackholeNpDivert by zoneip succeed.");
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLog(detailPara,
            responseCode,
            terminalIp,
            userName,
            "atic.restful.delete.blackholeNPDivert.byzoneIp");
        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
        
    }
    
    private String checkIpAndSalt(String zoneIp)
    {
        if (zoneIp.isEmpty())
        {
            throw new IllegalArgumentException("illegal parameter.");
        }
        
        int mask = 0;
        if (zoneIp.contains("/"))
        {
            String[] zoneIpDetails = zoneIp.split("/");
            zoneIp = zoneIpDetails[0].trim();
            mask = Integer.parseInt(zoneIpDetails[1].trim());
        }
        else
        {
            zoneIp = zoneIp.trim();
        }
        if (IPUtil.isIpv4(zoneIp) && (mask >= 8 && mask <= 32))
        {
            zoneIp = zoneIp + "/" + mask;
        }
        else
        {
            throw new IllegalArgumentException("illegal parameter.");
        }
        return zoneIp;
        
    }
    
    private String checkBlackholeIpAndSalt(String zoneIp)
    {
        if (zoneIp.isEmpty())
        {
            throw new IllegalArgumentException("illegal parameter.");
        }
        
        String mask = null;
        if (zoneIp.contains("/"))
        {
            String[] zoneIpDetails = zoneIp.split("/", -1);
            zoneIp = zoneIpDetails[0].trim();
            mask = zoneIpDetails[1].trim();
        }
        else
        {
            zoneIp = zoneIp.trim();
        }
        if (IPUtil.isIpv4(zoneIp) && (null == mask || "32".equals(mask)))
        {
            zoneIp = zoneIp + "/32";
        }
        else
        {
            throw new IllegalArgumentException("illegal parameter.");
        }
        return zoneIp;
        
    }
    
    /**
     * Query the first Divert Blackhole Form matching the conditions
     * @param blackholeService
     * @param conditionMap
     * @return DivertBlackholeForm, or null if none
     */
    private DivertBlackholeForm queryDivertBlackholeForm(IDivertBlackholeService blackholeService,
        Map<String, String> conditionMap)
    {
        DivertBlackholeForm divertBlackholeForm = null;
        // Reads every match and returns the first in the order the service gives. A null data list
        // is treated like an empty one.
        Paging page = blackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
        List<DivertBlackholeForm> divertBlackholes = page.getData();
        if (null != divertBlackholes && !divertBlackholes.isEmpty())
        {
            divertBlackholeForm = divertBlackholes.get(0);
        }
        return divertBlackholeForm;
    }
    
    private Response handleOverAPInvokeLimit(RestLogInfo logInfo)
    {
        // Writes the 423 code, message and detail into logInfo. The caller filled the request
        // fields before trying to acquire, and logExit then turns them into the logs and the
        // response.
        int responseCode = 423;
        String responseMsg = "exceed concurrent api call limit.";
        
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseDetail(responseCode + "," + responseMsg);
        
        return logExit(logInfo);
    }
    
    private Response logExit(RestLogInfo logInfo)
    {
        // Runs releaseApiInvoke for the API name in logInfo, then writes the system log and a
        // target-aware operation log. The response takes its status and message body from logInfo.
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(), logInfo.getResponseMsg());
        
        // Order matters to processOpeLogByTarget: terminal IP, user name, operation, then target.
        String[] params = {logInfo.getTerminalIp(),
            logInfo.getUserName(),
            logInfo.getOperation(),
            logInfo.getTarget()};
        String[] detailPara = {logInfo.getUrl(), logInfo.getJson(), logInfo.getResponseDetail()};
        
        RestUtil.processOpeLogByTarget(detailPara,
            logInfo.getResponseCode(),
            params,
            logInfo.isTargetLocal());
        
        ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(logInfo.getResponseCode());
        responseBuilder.entity(logInfo.getResponseMsg());
        return responseBuilder.build();
    }
}
