/*
 * Serves a POST endpoint that reports each local cleaning device's status and cleaning capacity as
 * JSON. The form field "Content" must parse into a CommandInfo whose command is "cleanEqStats";
 * otherwise the request ends with 400. For the accepted command, the method loads the cleaning
 * devices and reads each device's latest CPU usage from the last five minutes via
 * getCpuMemUsageByTime. It then turns each device into a ResourceInfo with total and remaining
 * capacity. Each outcome is written to both the system log and the operation log, using the shared
 * opeArgs array.
 */
package com.unicom.restful.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.perfmonitor.model.CpuMemUsage;
import com.huawei.atic.sdk.perfmonitor.service.ICpuMemUsageService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;
import com.unicom.restful.model.CommandInfo;
import com.unicom.restful.model.ResourceInfo;
import com.unicom.restful.service.RestfulCleanEqStatsService;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.apache.struts2.ServletActionContext;

/*
 *@ClassName:RestfulCleanEqStatsServiceImpl
 *@Description: 清洗能力
 */

@Path(value = "unicom/cleanEqStats")
@Produces(value = {"application/json"})
public class RestfulCleanEqStatsServiceImpl implements  RestfulCleanEqStatsService{

    private Log logger = LogFactory.getInstance(Module
            .ATIC_UNICOM_SOC);

    //每个cpu对应的清洗能力
    private final static double ABILITY_RATIO = 20;


    // Divisor that turns a percentage CPU usage into a fraction.
    private final static double  ONE_HUNDERD = 100;

    /*
     * 查询本地清洗能力
     * @see com.unicom.restful.service.RestfulCleanEqStatsService#queryCleanEqStats(java.lang.String)
     */
    @POST
    @Path("/")
    @Produces(value = {"application/json"})
    @Override
    public Response queryCleanEqStats(@FormParam("Content") String command) {
        // Starts as 200 OK and is only switched to 400 on the wrong-command path.
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        // Fallback values written to the logs when no servlet request is bound to the current
        // thread.
        String terminalIP = "127.0.0.1";
        String restResource = "null";
        String uriStr = "queryCleanEqStats by command. restful request is null.";
        CommandInfo commandInfo = null;
        if (null != request)
        {
            restResource = RestAuthUtil.getRequestURL(request,
                    "unicom/cleanEqStats/");
            terminalIP = request.getRemoteAddr();
        }
        // Stays 500 until the success path, so the zero-CPU-count error below is reported as 500.
        int httpCode = 500;
        String resMsg = "";
        // Slot 0 is the requested resource, slot 1 the response JSON (filled after serialization),
        // and slot 2 the status text for the operation log.
        String[] opeArgs = new String[] { restResource, "null",
                null};
        // 判断输入参数是否符合规范，如果符合则解析成pojo
        try
        {
            // Malformed JSON raises IOException and is answered with 400 and the body "json format
            // error".
            commandInfo = JSONUtil.getInstance().fromJSON(
                    command, CommandInfo.class);
        }
        catch (IOException e)
        {
            resMsg = "json format error";
            httpCode = 400;
            RestUtil.processSysLog(uriStr, httpCode,
                    "convert the format from java to pojo bean failed.", e);
            opeArgs[2] = httpCode + "," + resMsg;
            String[] operatorInfo = new String[]{terminalIP, "restful",
                    "atic.unicom.restful.query.cleanEqStats"
                    , "atic.unicom.restful.query.cleanEqStats"};
            RestUtil.processOpeLogByTarget(opeArgs, httpCode,
                    operatorInfo, true);
            Response.ResponseBuilder responseError = Response.status(httpCode);
            responseError.entity(resMsg);
            return responseError.build();
        }

        // Any command other than "cleanEqStats" gets a 400 with no body.
        if(!"cleanEqStats".equals(commandInfo.getCommand())){
            httpCode = 400;
            RestUtil.processSysLog(uriStr, httpCode,
                    "illegal parameter.");
            opeArgs[2] = "" + httpCode;
            RestUtil.processOpeLog(opeArgs, httpCode, terminalIP,
                    "restful", "atic.unicom.restful.query.cleanEqStats");
            responseBuilder = responseBuilder.status(httpCode);
            return responseBuilder.build();
        }

        //查询所有的清洗设备

        List<ResourceInfo> cleanEqs = new ArrayList<ResourceInfo>();
        IAticDeviceService aticDeviceService = ServiceContext.getInstance()
                .getService("aticDeviceService", IAticDeviceService.class);

        //如果本地清洗设备有多个的时候，所有的清洗能力的并集作为本地的清洗能力
        List<AticDevice> anticDevices = aticDeviceService.getCleanDevice();
        // The window covers the 300000 ms (five minutes) ending now.
        Calendar currentTime = Calendar.getInstance();
        long endMillis = currentTime.getTime().getTime();
        // 统计最近5分钟的CPU使用率
        long startMillis = endMillis - 300000L;
        logger.info("startMillis = " + startMillis + "; endMillis = " + endMillis);
        // Fetched once for all devices, keyed by device moId, so the loop only does lookups.
        Map<Long, Integer> cpuMemUageMap = getCpuMemUsageByTime(anticDevices, startMillis, endMillis);

        // Names of devices left out of the data because their usage read as 0; they are reported
        // only in the operation log.
        List<String> failDevice = new ArrayList<String>();
        for (AticDevice aticDevice : anticDevices) {
            ResourceInfo cleanEq = new ResourceInfo();
            cleanEq.setCleanEqIp(aticDevice.getIpAddress());
            SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            cleanEq.setStatTime(now.format(new Date()));
            if (0 == aticDevice.getStatus()) {
                cleanEq.setCleanEqStatus(0);
                cleanEq.setEqStatusDesc("good");
            } else {
                cleanEq.setCleanEqStatus(1);
                cleanEq.setEqStatusDesc("not good");
            }

            // The clean CPU count wins when it is set and non-zero, e.g. 4 clean CPUs give 4 * 20
            // = 80. Otherwise the general CPU count is used.
            if(null != aticDevice.getCleanCpuNumber() && 0 != aticDevice.getCleanCpuNumber()){
                cleanEq.setTotalAbility(aticDevice.getCleanCpuNumber() * ABILITY_RATIO);
            }else{
               // A single device with no CPU count aborts the whole response with 500, even if
               // other devices were already processed.
               if(0 == aticDevice.getCpuNumber()){
                   resMsg ="TotalAbility is a illegal parameter.";
                   logger.error(resMsg);
                   RestUtil.processSysLog(uriStr, httpCode,
                           resMsg);
                   opeArgs[2] = httpCode + " " + resMsg;
                   RestUtil.processOpeLog(opeArgs, httpCode, terminalIP,
                           "restful", "atic.unicom.restful.query.cleanEqStats");
                   Response.ResponseBuilder responseError = Response.status(httpCode);
                   responseError.entity(resMsg);
                   return responseError.build();
               }
               cleanEq.setTotalAbility(aticDevice.getCpuNumber() * ABILITY_RATIO);
            }

            // The Integer from the map goes through String.valueOf before parsing to double.
            double cpuMemUsage = Double.parseDouble(String.valueOf(cpuMemUageMap.get(aticDevice.getMoId())));
            logger.info("atic device moId = " + aticDevice.getMoId() + " ; cpuUsage() = " + cpuMemUsage);
            // A usage of exactly 0 is treated as no data, so the device is skipped and not
            // included in the response.
            if(0.0 == cpuMemUsage){
                failDevice.add(aticDevice.getName());
                resMsg = "CurrentAbility is a illegal parameter.Device name : "
                        + aticDevice.getName() + ", device status : " + aticDevice.getStatus();
                logger.info(resMsg);
                continue;
            }
            // Example: total 80 with 30% usage gives (100 - 30) * 80 / 100 = 56.
            cleanEq.setCurrentAbility((ONE_HUNDERD - cpuMemUsage) * cleanEq.getTotalAbility() / ONE_HUNDERD);
            cleanEqs.add(cleanEq);
        }



        // The response body has the shape {"command": "cleanEqStats", "data": [ResourceInfo...]}.
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("command", commandInfo.getCommand());
        jsonMap.put("data", cleanEqs);
        JSONUtil instance = JSONUtil.getInstance();
        String cleanEqsJson = null;
        // If serialization fails, cleanEqsJson stays null and the request is still logged and
        // answered as 200.
        try {
            cleanEqsJson = instance.toJSON(jsonMap);
            opeArgs[1] = cleanEqsJson;
        } catch (IOException e) {
            e.printStackTrace();
        }

        //成功日志
        httpCode = 200;
        RestUtil.processSysLog(uriStr, httpCode, cleanEqsJson);
        if(failDevice.isEmpty() || 0 == failDevice.size()){
            opeArgs[2] = httpCode + "";
        }else{
            // The success entry lists the skipped device names.
            opeArgs[2] = httpCode + ",these devices has illegal parameter : " + failDevice.toString();
        }
        RestUtil.processOpeLog(opeArgs, httpCode, terminalIP,
                "restful", "atic.unicom.restful.query.cleanEqStats");

       return Response.ok(cleanEqsJson).build();
   }


    // Maps each device's moId to one CPU usage value from the samples between startTime and
    // endTime. All samples are fetched once and scanned for every device. For each device it keeps
    // the matching sample with the latest monitor time, but a kept sample whose CPU usage is 0 is
    // replaced by the next matching sample regardless of time. A device with no matching sample
    // gets the usage of a freshly constructed CpuMemUsage.
    private Map<Long, Integer> getCpuMemUsageByTime(List<AticDevice> anticDevices, long startTime, long endTime) {
        ICpuMemUsageService cpuMemUsageService =  ServiceContext.getInstance().
                getService("iCpuMemUsageService", ICpuMemUsageService.class);
        List<CpuMemUsage> cpuMemUageList = cpuMemUsageService.getCpuMemUsageByTime(startTime, endTime);
        logger.info("cpuMemUageList.keys = " + cpuMemUageList.size());
        HashMap<Long, Integer> cpuMemUsageMap = new HashMap<Long, Integer>();
        for(AticDevice aticDevice : anticDevices){
            CpuMemUsage cpuMemUsageMax = new CpuMemUsage();
            for(CpuMemUsage cpuMemUsage : cpuMemUageList){
                if(aticDevice.getMoId() == cpuMemUsage.getDeviceId()){
                    if( (0 == cpuMemUsageMax.getCpuUsage()) || (cpuMemUsageMax.getMonitorTime() < cpuMemUsage.getMonitorTime())){
                        cpuMemUsageMax = cpuMemUsage;
                        logger.info("cpuMemUsageMax.getCpuUsage() = " + cpuMemUsageMax.getCpuUsage());
                    }
                }
            }
            logger.info("aticDevice.getMoId() = " + aticDevice.getMoId() + "; cpuMemUsageMax.getCpuUsage() = " + cpuMemUsageMax.getCpuUsage());
            // Every device in the list gets an entry, so the caller's lookup always finds a key
            // for these devices.
            cpuMemUsageMap.put(aticDevice.getMoId(), cpuMemUsageMax.getCpuUsage());
       }
        return cpuMemUsageMap;
    }

}
