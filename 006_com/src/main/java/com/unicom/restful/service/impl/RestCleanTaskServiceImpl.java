/*
 * Accepts traffic-cleaning start and stop commands on two POST endpoints under unicom/divert, each
 * taking JSON text in the form field Content. Each endpoint parses the text into a request bean
 * and validates it against stored task rows, stored operate records, known devices and strategy
 * zones. An accepted request goes to the buffer service's start or stop queue. The reply body is a
 * serialized RestCleanResult whose errorCode is 0 for success, 1 for a resend and 2 for other
 * errors, and the HTTP status is 400 only when an exception interrupts the request. After each
 * parsed request a finally block saves the task row and adds an operate record; later checks read
 * these, so a stop needs the row left by an earlier start, and a repeat after acceptance is
 * reported as a resend.
 */
package com.unicom.restful.service.impl;

import com.hs.atic.sdk.bis.unicom.entity.RestCleanResult;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartProtectDetailInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.atic.sdk.bis.unicom.service.TaskUnicomService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.sdk.unicom.restful.service.CleanTaskBufferService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;
import com.unicom.restful.service.RestCleanTaskService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 
 * @Reason	: Restful接口调用，包含cleanStart和cleanStop
 */
@Path("unicom/divert")
public class RestCleanTaskServiceImpl implements RestCleanTaskService {
	
	/**
	 * Each is used both as the command value a request must carry and as the key for looking up
	 * operate records of that kind, so the command stored on a record must match these strings
	 * exactly for the resend checks to find it.
	 */
	private static final String CLEANSTART = "cleanStart";
	private static final String CLEANSTOP = "cleanStop";
	
	private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);//创建平台类型为联通的安全节点日志对象
	
	private TaskUnicomService taskUnicomService;//联通离线任务缓存服务
	private OperateTaskUnicomService operateTaskService;//联通离线操作缓存服务
	private IAticDeviceService aticDeviceService;//联通设备服务
	/**
	 * Only the offer methods are used. A false return from offerCleanStartTask turns the start
	 * into a failure, while for a stop it is only logged.
	 */
	private CleanTaskBufferService cleanTaskBufferService;//联通Restful接收流量清洗任务异步化参数缓存服务
	/**
	 * Used only by checkCleanStartInfo, to look up the zone named by strategy_name.
	 */
	private IZoneService zoneService;//清洗策略服务
	
	/**
	 * The HTTP status stays 200 for every validation outcome, and the body's status, errorCode and
	 * msg carry the result. Only an exception during parsing, checking or queuing switches the
	 * status to 400 with "json format error". The records are written in finally, after the result
	 * is settled, so the saved status and errorCode match what the caller receives.
	 */
	@POST
	@Path("/start")
	@Produces("application/json")
	@Override
	public Response startCleanTask(@FormParam("Content") String json) {
		
		logger.info("RestCleanTaskServiceImpl.startCleanTask start to do ...and json is:"+ json);

		Response.ResponseBuilder responseBuilder = Response.ok();
		RestCleanResult cleanTaskResult = new RestCleanResult();
		cleanTaskResult.setStatus("true");
		
		// When no request is bound and getRequest returns null, the logs use the loopback default
		// as the caller IP and the text "null" as the URL. The same terminalIp also goes into the
		// queued task.
		HttpServletRequest request = ServletActionContext.getRequest();
		String requestMsg = "restful request is null. json :"+json;
		String terminalIp = "127.0.0.1";
		String url = "null";
		if (null != request) {
			url = RestAuthUtil.getRequestURL(request,"unicom/divert/start");
			requestMsg = "restful request url : " + url +". json :" + json;
			terminalIp = request.getRemoteAddr();
		}
		
		logger.info("RestCleanTaskServiceImpl.startCleanTask request information:" + requestMsg);
		
		String responseMsg = "";
		int responseCode = 500;
		// Holds the URL, the raw JSON and, on failure, "code,message" for the operate log; the
		// third slot is filled only in the catch.
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = json;
		// Declared outside the try so that finally can tell whether parsing produced a bean. It
		// stays null when fromJSON throws, and then nothing is stored.
		RestCleanStartInfo restCleanStartInfo = null;
		try {
			restCleanStartInfo = JSONUtil.getInstance().fromJSON(json, RestCleanStartInfo.class);
			// The returned result replaces the initial "true" one; on success it already carries
			// errorCode "0".
			cleanTaskResult = checkCleanStartInfo(restCleanStartInfo,taskUnicomService,aticDeviceService);
			if ("true".equals(cleanTaskResult.getStatus())) {
				RestCleanStartTaskInfo taskInfo = RestCleanStartTaskInfo.convertRestCleanStartInfo(restCleanStartInfo,null,terminalIp);
				// A refused offer gives status "false" and errorCode "2", and the task row is
				// saved with status "1".
				boolean flag = cleanTaskBufferService.offerCleanStartTask(taskInfo);
				if (flag) {
					logger.info("RestCleanStartTaskInfo add to startQueue success!");
					cleanTaskResult.setErrorCode("0");
					cleanTaskResult.setMsg("");
				} else {
					logger.info("RestCleanStartTaskInfo add to startQueue failure!");
					cleanTaskResult.setStatus("false");
					cleanTaskResult.setErrorCode("2");
					cleanTaskResult.setMsg("cleanStart task add to queue failure!");
				}
			}
			
		} catch (Exception e) {
			responseMsg = "json format error";
			responseCode = 400;
			RestUtil.processSysLog(requestMsg, responseCode,"convert the format from java to pojo bean failed.",e);
			// 记录操作日志
			detailPara[2] = responseCode + "," + responseMsg;
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, null,"atic.restful.create.divert.StartUnicomCleanTask");
			logger.error("RestCleanTaskServiceImpl.startCleanTask request json format error");
			responseBuilder = responseBuilder.status(responseCode);
			cleanTaskResult.setStatus("false");
			cleanTaskResult.setErrorCode("2");
			cleanTaskResult.setMsg("json format error");	
			
		}finally{
			logger.info("RestCleanTaskServiceImpl.startCleanTask response information:[status:"+cleanTaskResult.getStatus()+",errorCode:"+cleanTaskResult.getErrorCode()+",msg:"+cleanTaskResult.getMsg()+"]");
			
			// This block runs after every request, including failed checks. It skips only when the
			// JSON never became a bean. A start that fails the check still saves its task row with
			// status "1". A later request with the same task_id, until one is accepted, is checked
			// again and saved over that row.
			if (restCleanStartInfo != null) {
				// A fresh entity built from the request, with the creation time set to now. If a
				// row exists for this task_id, its id is copied across so the save refers to that
				// row.
				TaskUnicomEntity taskEntity = convert2TaskUnicomEntity(restCleanStartInfo);
				TaskUnicomEntity storedTask = taskUnicomService.getTaskUnicomById(restCleanStartInfo.getTaskId());
				if (null != storedTask) {
					taskEntity.setId(storedTask.getId());
				}
				TaskOperateUnicomEntity taskOperateEntity = convert2TaskOperateUnicomEntity(restCleanStartInfo);
				boolean ipv4 = false;
				// The protect IPs come back as list text. For a standard list, entries A/24 and
				// B/24 become "[A/24, B/24]". Stripping the brackets and splitting on commas gives
				// "A/24" and " B/24"; that leading space is why the address part is trimmed below.
				String protectIPs = taskEntity.getProtectIps();
				List<String> protectIPList = new ArrayList<String>();
				if (protectIPs != null) {
					protectIPs = protectIPs.substring(1, protectIPs.lastIndexOf("]"));
					protectIPList = Arrays.asList(protectIPs.split(","));
				}
				// Only these two clean types yield next hops. Details with another or empty type,
				// which can reach here when the check failed, are skipped.
				List<String> cleanTypes = new ArrayList<String>();
				cleanTypes.add("JYQX");
				cleanTypes.add("JMDQX");
				List<String> nexthopList = new ArrayList<String>();
				List<RestCleanStartProtectDetailInfo> protectDetailInfos = restCleanStartInfo.getProtectDetail();
				for (int i = 0; protectDetailInfos != null && i < protectDetailInfos.size(); i++) {
					RestCleanStartProtectDetailInfo protectDetailInfo = protectDetailInfos.get(i);
					String cleanType = protectDetailInfo.getCleanType();
					if(cleanType != null &&!"".equals(cleanType) && cleanTypes.contains(cleanType))
					{
						List<String> deviceIps = protectDetailInfo.getDeviceIPs();
						if (deviceIps == null) {
							continue;
						}
						// Each device is asked once per protect IP, for that protect IP's address
						// family. Empty answers and duplicates are dropped, so two devices sharing
						// one next hop store it once, in first-seen order.
						for (String deviceIp : deviceIps) {
							for (String protectIP : protectIPList)
							{
								String[] zoneIpDetails = protectIP.split("/");
								ipv4 = IPUtil.isIpv4(zoneIpDetails[0].trim());
								String nextHopip = aticDeviceService.getNexthopIpByDeviceIpAndCleanType(deviceIp,cleanType,ipv4);
								if (nextHopip != null && !"".equals(nextHopip) && !nexthopList.contains(nextHopip)) {
									nexthopList.add(nextHopip);
								}
							}
						}
					}
				}
				
				// Joined with commas, so hops H1 and H2 give "H1,H2". When no hop was found, the
				// next-hop field is left unset.
				if (!nexthopList.isEmpty()) {
					String nextHops = StringUtils.join(nexthopList.toArray(),",");
					logger.info("RestCleanTaskServiceImpl.startCleanTask nextHops :"+ nextHops);
					taskEntity.setNextHop(nextHops);
				}
				
				// Status "0" marks an accepted start on both records. That operate status 0 is
				// what later makes checkCleanStartInfo report a resend and lets checkCleanStopInfo
				// accept a stop.
				if ("true".equals(cleanTaskResult.getStatus())) {
					taskEntity.setStatus("0");
					taskOperateEntity.setStatus(0);
				}else {
					// errorCode "1" means the task_id is already stored. The stored row is
					// reloaded so the resend's fields do not replace it, and its status is kept.
					// The blank entity below covers the case where the lookup returns null.
					if ("1".equals(cleanTaskResult.getErrorCode())) {
						taskEntity = taskUnicomService.getTaskUnicomById(restCleanStartInfo.getTaskId());
					}
					if (null == taskEntity) {
						taskEntity = new TaskUnicomEntity();
						taskEntity.setStatus("1");
					} else if (!"1".equals(cleanTaskResult.getErrorCode())) {
						taskEntity.setStatus("1");
					}
					taskOperateEntity.setStatus(1);
				}
				// On every path that reaches here, errorCode is "0", "1" or "2", so parseInt does
				// not throw; msg becomes the operate record's detail.
				taskOperateEntity.setErrorCode(Integer.parseInt(cleanTaskResult.getErrorCode()));
				taskOperateEntity.setDetail(cleanTaskResult.getMsg());
				// The task row is saved before the operate record, and both saves run for rejected
				// requests too.
				taskUnicomService.saveTaskUnicom(taskEntity);
				logger.info("RestCleanTaskServiceImpl.startCleanTask save TaskUnicomEntity success!");
				operateTaskService.saveOperateTaskUnicom(taskOperateEntity);
				logger.info("RestCleanTaskServiceImpl.startCleanTask save TaskOperateUnicomEntity success!");

			}
			
		}

		return formatResult(responseBuilder,cleanTaskResult);
	}

	/**
	 * Uses the same request, logging and 400 handling as startCleanTask. Unlike start, a false
	 * return from the queue is only logged: the caller still gets status true and errorCode 0, and
	 * the records are saved as accepted.
	 */
	@POST
	@Path("/stop")
	@Produces("application/json")
	@Override
	public Response stopCleanTask(@FormParam("Content") String json) {

		logger.info("RestCleanTaskServiceImpl.stopCleanTask start to do ...and json is:"+ json);
		
		Response.ResponseBuilder responseBuilder = Response.ok();
		RestCleanResult cleanTaskResult = new RestCleanResult();
		cleanTaskResult.setStatus("true");
		
        HttpServletRequest request = ServletActionContext.getRequest();
        String requestMsg = "restful request is null. json :"+json;
        String terminalIp = "127.0.0.1";
        String url = "null";
		if (null != request) {
			url = RestAuthUtil.getRequestURL(request,"unicom/divert/stop");
			requestMsg = "restful request url : " + url +". json :" + json;
			terminalIp = request.getRemoteAddr();
		}

		logger.info("RestCleanTaskServiceImpl.stopCleanTask request information:" + requestMsg);
        
        String responseMsg = "";
		int responseCode = 500;
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = json;
		RestCleanStopInfo restCleanStopInfo = null;
		try {
			restCleanStopInfo = JSONUtil.getInstance().fromJSON(json, RestCleanStopInfo.class);
			// Validation reads the rows and operate records written by earlier start and stop
			// calls, so a stop sent before any start for its task_id fails with "task_id is not
			// exist!".
			cleanTaskResult = checkCleanStopInfo(restCleanStopInfo,taskUnicomService,operateTaskService);
			if ("true".equals(cleanTaskResult.getStatus())) {
				RestCleanStopTaskInfo taskInfo = RestCleanStopTaskInfo.convertRestCleanStopInfo(restCleanStopInfo,null,terminalIp);
				boolean flag = cleanTaskBufferService.offerCleanStopTask(taskInfo);
				if (flag) {
					logger.info("RestCleanStopTaskInfo add to stopQueue success!");
				} else {
					logger.info("RestCleanStopTaskInfo add to stopQueue failure!");
				}
				cleanTaskResult.setErrorCode("0");
				cleanTaskResult.setMsg("");
			}
		} catch (Exception e) {
			responseMsg = "json format error";
			responseCode = 400;
			RestUtil.processSysLog(requestMsg, responseCode,"convert the format from java to pojo bean failed.",e);
			// 记录操作日志
			detailPara[2] = responseCode + "," + responseMsg;
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, null,"atic.restful.create.divert.StopUnicomCleanTask");
			logger.error("RestCleanTaskServiceImpl.stopCleanTask1 request json format error");
			// status 为400
			responseBuilder = responseBuilder.status(responseCode);
			// status 为false
			cleanTaskResult.setStatus("false");
			// errorCode 为2
			cleanTaskResult.setErrorCode("2");
			cleanTaskResult.setMsg("json format error");	
   
		}finally {
			
			logger.info("RestCleanTaskServiceImpl.stopCleanTask response information:[status:"+cleanTaskResult.getStatus()+",errorCode:"+cleanTaskResult.getErrorCode()+",msg:"+cleanTaskResult.getMsg()+"]");
			
			if (restCleanStopInfo != null) {
				// Any stop for a task_id that exists leaves a cleanStop operate record, whether or
				// not it passed the check. checkCleanStopInfo treats an existing cleanStop record
				// with status 0 as a resend. So after one accepted stop for a task, every later
				// stop for it gets errorCode 1.
				TaskUnicomEntity taskEntity = taskUnicomService.getTaskUnicomById(restCleanStopInfo.getTaskId());
				// Nothing is stored for an unknown task_id. For a known one, the stop overwrites
				// the row's status with "0" if accepted and "1" otherwise, so even a rejected
				// stop, such as one with a wrong command, sets an accepted task to "1".
				if (taskEntity != null) {
					TaskOperateUnicomEntity taskOperateEntity = convert2TaskOperateUnicomEntity(taskEntity);
					if ("true".equals(cleanTaskResult.getStatus())) {
						taskEntity.setStatus("0");
						taskOperateEntity.setStatus(0);
					}else {
						taskEntity.setStatus("1");
						taskOperateEntity.setStatus(1);
					}
					// The stop-side builder leaves the command unset. It is set here so that the
					// CLEANSTOP lookup in checkCleanStopInfo finds this record.
					taskOperateEntity.setCommand(CLEANSTOP);
					taskOperateEntity.setErrorCode(Integer.parseInt(cleanTaskResult.getErrorCode()));
					taskOperateEntity.setDetail(cleanTaskResult.getMsg());
					taskUnicomService.saveTaskUnicom(taskEntity);
					logger.info("RestCleanTaskServiceImpl.stopCleanTask update TaskUnicomEntity success!");
					operateTaskService.saveOperateTaskUnicom(taskOperateEntity);
					logger.info("RestCleanTaskServiceImpl.stopCleanTask create TaskOperateUnicomEntity success!");
				}
			}
			
		}

		return formatResult(responseBuilder,cleanTaskResult);
	}
	
	
	/**
	 * 
	 * 功能描述：校验流量清洗开启接口参数
	 * @param restCleanTaskInfo 流量清洗参数
	 * @param tTaskUnicomService 联通离线任务缓存服务
	 * @param tAticDeviceService 联通设备服务
	 * @return restCleanResult 参数校验结果
	 */
	private RestCleanResult checkCleanStartInfo(RestCleanStartInfo restCleanTaskInfo
			,                                            TaskUnicomService tTaskUnicomService
			,                                 IAticDeviceService tAticDeviceService) {
		
		// Checks run in a fixed order and the first failure returns at once, so the caller sees a
		// single reason. The order is task_id, resend, command, protect_ips, protect_detail, then
		// each detail's device IPs, strategy and clean type. Every failure is errorCode 2 except
		// the resend, which is 1.
		String taskId = restCleanTaskInfo.getTaskId();
		logger.info("task_id:"+taskId+"begin check!");
		
		RestCleanResult cleanResult = new RestCleanResult();
		cleanResult.setStatus("true");
		if (taskId == null || "".equals(taskId)) {
			cleanResult.setStatus("false");
			// errorCode 为2
			cleanResult.setErrorCode("2");
			cleanResult.setMsg("task_id value is null!");
			logger.warn("task_id value is null!");
			return cleanResult;
		}
		//是否同一个来自同一个平台的重复发送: a task whose start was accepted before, not one refused
		TaskUnicomEntity taskEntity = tTaskUnicomService.getTaskUnicomById(taskId);
		boolean startAccepted = false;
		for (TaskOperateUnicomEntity operate : operateTaskService.getOperateTaskUnicom(CLEANSTART, taskId)) {
			startAccepted = startAccepted || operate.getStatus() == 0;
		}
		if (taskEntity != null && startAccepted) {
			cleanResult.setStatus("false");
			// errorCode 为1
			cleanResult.setErrorCode("1");
			cleanResult.setMsg("task_id:" + taskId + " is resend!");
			logger.warn("task_id:" + taskId + " is resend!");
			return cleanResult;
		}
		
		String command = restCleanTaskInfo.getCommand();
		if (command == null || "".equals(command)) {
			// status 为false
			cleanResult.setStatus("false");
			// errorCode 为2
			cleanResult.setErrorCode("2");
			// message 为command is null!
			cleanResult.setMsg("command is null!");
			logger.warn("command is null!");
			return cleanResult;
		} else {
			if (!CLEANSTART.equals(command)) {
				// status 为false
				cleanResult.setStatus("false");
				// errorCode 为2
				cleanResult.setErrorCode("2");
				cleanResult.setMsg("command is error!");
				logger.warn("command is error!");
				return cleanResult;
			}
		}
		
		// The limit is inclusive: 100 entries pass and 101 fail. An empty list is rejected like a
		// missing one.
		List<String> protectIPs = restCleanTaskInfo.getProtectIPs();
		if (protectIPs == null || protectIPs.isEmpty()) {
			// status 为false
			cleanResult.setStatus("false");
			// errorCode 为2
			cleanResult.setErrorCode("2");
			cleanResult.setMsg("protect_ips is null!");
			logger.warn("protect_ips is null !");
			return cleanResult;
		} else {
			if (protectIPs.size() > 100) {
				// status 为false
				cleanResult.setStatus("false");
				// errorCode 为2
				cleanResult.setErrorCode("2");
				cleanResult.setMsg("protect_ips number more than 100!");
				logger.warn("protect_ips number more than 100!");
				return cleanResult;	
			}
			boolean flag = true;
			for (String ip : protectIPs) {
				flag = checkIpMark(ip);
				if (!flag) {
					// status 为false
					cleanResult.setStatus("false");
					// errorCode 为2
					cleanResult.setErrorCode("2");
					cleanResult.setMsg("protect_ips format error!");
					logger.warn("protect_ips format error !");
					return cleanResult;
				}
				
				// checkIpMark has already split this entry and parsed its mask, so split[1] exists
				// and parseInt succeeds. Anything not recognised as IPv4 is judged by the IPv6
				// range: an IPv4 entry with mask 33 fails, and an IPv6 entry with mask 64 passes.
				String[] split = ip.split("/");
				if (IPUtil.isIpv4(split[0])) {

					if (8 > Integer.parseInt(split[1]) || 32 < Integer.parseInt(split[1])) {
						// status 为false
						cleanResult.setStatus("false");
						// errorCode 为2
						cleanResult.setErrorCode("2");
						cleanResult.setMsg("protect_ips mask must be a number ranging from 8 to 32 while inputing IPv4 address.");
						logger.warn("protect_ips mask must be a number ranging from 8 to 32 while inputing IPv4 address. ip : " + ip);
						return cleanResult;
					}
				} else {

					if (8 > Integer.parseInt(split[1]) || 128 < Integer.parseInt(split[1])) {
						// status 为false
						cleanResult.setStatus("false");
						// errorCode 为2
						cleanResult.setErrorCode("2");
						cleanResult.setMsg("protect_ips mask must be a number ranging from 8 to 128 while inputing IPv6 address.");
						logger.warn("protect_ips mask must be a number ranging from 8 to 128 while inputing IPv6 address. ip : " + ip);
						return cleanResult;
					}
				}

			}
			
		}
				
		// Only a null list is rejected. An empty protect_detail passes with no device, strategy or
		// next-hop checks.
		List<RestCleanStartProtectDetailInfo> protectDetailInfos = restCleanTaskInfo.getProtectDetail();
		if (null == protectDetailInfos) {
			// status 为false
			cleanResult.setStatus("false");
			// errorCode 为2
			cleanResult.setErrorCode("2");
			cleanResult.setMsg("protect_detail is null!");
			logger.warn("protect_detail is null !");
			return cleanResult;
		}
		for(int i=0;i<protectDetailInfos.size();i++){
			RestCleanStartProtectDetailInfo protectDetailInfo = protectDetailInfos.get(i);
			
			List<String> deviceIPs = protectDetailInfo.getDeviceIPs();
			if (deviceIPs == null || deviceIPs.isEmpty()) {
				// status 为false
				cleanResult.setStatus("false");
				// errorCode 为2
				cleanResult.setErrorCode("2");
				cleanResult.setMsg("device_ips is null!");
				logger.warn("device_ips is null !");
				return cleanResult;
			} else {
				AticDevice device = null;
				boolean flag = true;		
				for (String ip : deviceIPs) {
										
					flag = checkIp(ip);
					if (!flag) {
						// status 为false
						cleanResult.setStatus("false");
						// errorCode 为2
						cleanResult.setErrorCode("2");
						cleanResult.setMsg("device_ips format error!");
						logger.warn("device_ips format error !");
						return cleanResult;
					}
					
					// The device must already be known, and its ddosType must be 0 or 2; a device
					// with ddosType 1, for example, is refused.
					device = tAticDeviceService.getDeviceByIp(ip);
					if (device == null) {
						// status 为false
						cleanResult.setStatus("false");
						// errorCode 为2
						cleanResult.setErrorCode("2");
						cleanResult.setMsg("device_ips: " + ip + " device not exist!");
						logger.warn("device_ips: " + ip + " device not exist!");
						return cleanResult;
					}
					//仅允许ddosType为0或2的设备
					if (device.getDdosType() != 0 && device.getDdosType() != 2) {
						// status 为false
						cleanResult.setStatus("false");
						// errorCode 为2
						cleanResult.setErrorCode("2");
						cleanResult.setMsg("device_ips: " + ip + " device not clean device!");
						logger.warn("device_ips: " + ip + " device not clean device!");
						return cleanResult;
					}
					logger.info("device_ips: " + ip + " device is clean device!");
				}
				

				String strategyName = protectDetailInfo.getStrategyName();
				if (strategyName == null || "".equals(strategyName)) {
					// status 为false
					cleanResult.setStatus("false");
					// errorCode 为2
					cleanResult.setErrorCode("2");
					cleanResult.setMsg("strategy_name is null!");
					logger.warn("strategy_name is null!");
					return cleanResult;
				}else {
					// The zone must exist under the exact strategy_name, and a zone with zoneType
					// 1 is refused as a default zone.
					ZoneInfoForm zoneInfo = zoneService.getZoneByName(strategyName);
					if(zoneInfo==null){
						// status 为false
						cleanResult.setStatus("false");
						// errorCode 为2
						cleanResult.setErrorCode("2");
						cleanResult.setMsg("strategy_name:" + strategyName + " not exist!");
						logger.warn("strategy_name:" + strategyName + " not exist!");
						return cleanResult;
					}
					
					if(zoneInfo.getZoneType()==1){
						// status 为false
						cleanResult.setStatus("false");
						// errorCode 为2
						cleanResult.setErrorCode("2");
						cleanResult.setMsg("strategy_name:" + strategyName + " is default zone, not supported ip!");
						logger.warn("strategy_name:" + strategyName + " is default zone, not supported ip!");
						return cleanResult;
					}
					
					// For JYQX or JMDQX, every device must report a next hop for each protect IP's
					// family. With one IPv4 and one IPv6 protect IP, each device needs both an
					// IPv4 and an IPv6 next hop. Because protectIPs is non-empty here, any other
					// non-empty type is always reached and fails.
					String cleanType = protectDetailInfo.getCleanType();
					for (String protectIP01 : protectIPs) {
						boolean ipv4 = IPUtil.isIpv4(protectIP01.split("/")[0]);//判定保护IP是否为IPv4
						// clean_type可以为null，下一跳从前置的service获取
						if ((cleanType != null && !"".equals(cleanType))) {
							if("JYQX".equals(cleanType) || "JMDQX".equals(cleanType)){
								for (String ip : deviceIPs) {
									String nextHop = tAticDeviceService.getNexthopIpByDeviceIpAndCleanType(ip,cleanType,ipv4);
									if (nextHop == null || "".equals(nextHop)) {
										// status 为false
										cleanResult.setStatus("false");
										// errorCode 为2
										cleanResult.setErrorCode("2");
										StringBuffer message = new StringBuffer();
										message.append("device_ips: " + ip);
										if ("JYQX".equals(cleanType)) {
											message.append(" JYQX ");
										} else {
											message.append(" JMDQX ");
										}
										if (ipv4) {
											message.append(" nexthop ipv4 address not exist!");
										} else {
											message.append(" nexthop ipv6 address not exist!");
										}
										cleanResult.setMsg(message.toString());
										logger.warn("device_ips: " + ip + " nexthop not exist!");
										return cleanResult;
									}
								}
							} else {
								// status 为false
								cleanResult.setStatus("false");
								// errorCode 为2
								cleanResult.setErrorCode("2");
								cleanResult.setMsg("clean_type format error!");
								logger.warn("clean_type format error!");
								return cleanResult;
							}

						}
					}
				}
			}
			
		}
		
		// Reached with status true only when no check failed, since each failure returns early.
		// startCleanTask replaces "check success!" once it has tried to queue the task.
		if ("true".equals(cleanResult.getStatus())) {
			cleanResult.setErrorCode("0");
			cleanResult.setMsg("check success!");
			logger.info("task_id:" + taskId + "  is ok!");
		}
		return cleanResult;
	}
	
	/**
	 * 
	 * 功能描述：校验清洗撤销接口参数
	 * @param restCleanStopInfo 流量撤销参数
	 * @param tTaskUnicomService 联通离线任务缓存服务
	 * @param tOperateTaskService 联通离线操作缓存服务
	 * @return cleanResult 校验结果
	 */
	private RestCleanResult checkCleanStopInfo(RestCleanStopInfo restCleanStopInfo
			,                                            TaskUnicomService tTaskUnicomService
			,                                   OperateTaskUnicomService tOperateTaskService) {
		
		// The order is: task_id present, task row stored, command equal to cleanStop, no accepted
		// stop yet (errorCode 1), and, if any cleanStart records exist, at least one of them
		// accepted. With no cleanStart records at all, the stop passes.
		RestCleanResult cleanResult = new RestCleanResult();
		cleanResult.setStatus("true");
		// 校验start方法是否执行完
		String taskId = restCleanStopInfo.getTaskId();
		if (taskId != null && !"".equals(taskId)) {
			// 获取TaskEntity
			TaskUnicomEntity taskEntity = tTaskUnicomService.getTaskUnicomById(taskId);
			if (null == taskEntity) {
				// 不存在第一次cleanStart
				// status 为false
				cleanResult.setStatus("false");
				// errorCode 为2
				cleanResult.setErrorCode("2");
				cleanResult.setMsg("task_id is not exist!");
				return cleanResult;
			}
			
			String command = restCleanStopInfo.getCommand();
			if (command == null || "".equals(command)) {
				// status 为false
				cleanResult.setStatus("false");
				// errorCode 为2
				cleanResult.setErrorCode("2");
				cleanResult.setMsg("command is null!");
				logger.warn("command is null!");
				return cleanResult;
			} else {
				if (!CLEANSTOP.equals(command)) {
					// status 为false
					cleanResult.setStatus("false");
					// errorCode 为2
					cleanResult.setErrorCode("2");
					cleanResult.setMsg("command is error!");
					logger.warn("command is error!");
					return cleanResult;
				}
			}
			
			List<TaskOperateUnicomEntity> taskOperateEntitys = tOperateTaskService.getOperateTaskUnicom(CLEANSTOP, taskId);
			// A cleanStop operate record with status 0 for this task means a stop was already
			// accepted. This gives errorCode 1 without looking at the start records.
			boolean stopAccepted = false;
			for (int i = 0; taskOperateEntitys != null && i < taskOperateEntitys.size(); i++) {
				if (taskOperateEntitys.get(i).getStatus() == 0) {
					stopAccepted = true;
					break;
				}
			}
			if (stopAccepted) {
				// 存在第一次cleanStop
				// status 为false
				cleanResult.setStatus("false");
				// errorCode 为1
				cleanResult.setErrorCode("1");
				cleanResult.setMsg("task_id:"+taskId+" is resend");
				return cleanResult;
			}

			// A task whose only start was refused has one cleanStart record with status 1, so its
			// stop fails with errorCode 2. A task with one refused and one accepted start passes.
			taskOperateEntitys = tOperateTaskService.getOperateTaskUnicom(CLEANSTART, taskId);
			if (taskOperateEntitys != null && taskOperateEntitys.size() > 0) {
				boolean flag = false;
				for (TaskOperateUnicomEntity operate : taskOperateEntitys) {
					if (operate.getStatus() == 0) {
						flag = true;
						break;
					}
				}
				if (!flag) {
					// status 为false
					cleanResult.setStatus("false");
					// errorCode 为2
					cleanResult.setErrorCode("2");
					cleanResult.setMsg("task_id:"+taskId+" is fail，because when cleanStart fail to pass check!");
					return cleanResult;
				}
			}

		}else {
			// status 为false
			cleanResult.setStatus("false");
			// errorCode 为2
			cleanResult.setErrorCode("2");
			cleanResult.setMsg("task_id value is null!");
			logger.warn("task_id value is null!");
		}
		// Only the success path still has status true here, and its empty msg is sent as is.
		if ("true".equals(cleanResult.getStatus())) {
			cleanResult.setErrorCode("0");
			cleanResult.setMsg("");
		}
		
		return cleanResult;
	}
	
	/**
	 * 
	 * 功能描述：将发生数据格式化位JSON格式数据
	 * @param responseBuilder 响应对象
	 * @param resultBean 响应结果
	 * @return responseBuild 结果数据JSON格式
	 */
	private Response formatResult(Response.ResponseBuilder responseBuilder
			,                       RestCleanResult resultBean) {
		
		// If serialization fails, the body is the empty string, and the status chosen by the
		// caller (200 or 400) is kept.
		String jsonResult = "";
		try {
			jsonResult = JSONUtil.getInstance().toJSON(resultBean);
			logger.info("RestCleanTaskServiceImpl response result :"+jsonResult);
		} catch (Exception e) {
			RestUtil.processSysLog("divert", 500,"convert the format from java to json  failed.",e);
			logger.error("(RestCleanResult) convert the format from java to json  failed." + e);
		}
		return responseBuilder.entity(jsonResult).build();
	}
	
	/**
	 * 
	 * 功能描述：获取TaskUnicomEntity对象(cleanStart使用)
	 * @param cleanStartInfo Restful接口调用RestCleanStartInfo对象
	 * @return TaskUnicomEntity
	 */
	private TaskUnicomEntity convert2TaskUnicomEntity(RestCleanStartInfo cleanStartInfo){
		// createTime is in whole seconds since the epoch. protect_ips is stored as the list's text
		// form, which startCleanTask later parses back by stripping the brackets. protect_detail
		// is stored as JSON; if that conversion fails, the field stays unset and the entity is
		// still returned.
		TaskUnicomEntity taskEntity = new TaskUnicomEntity();
		taskEntity.setTaskId(cleanStartInfo.getTaskId());
		
		if (null != cleanStartInfo.getProtectIPs()) {
			taskEntity.setProtectIps(cleanStartInfo.getProtectIPs().toString());
		}
		if (null != cleanStartInfo.getProtectDetail()) {
			try {
				taskEntity.setProtectDetail(JSONUtil.getInstance().toJSON(cleanStartInfo.getProtectDetail()));
			} catch (IOException e) {
				logger.error("(RestCleanResult) protectDetail to json error. ", e);
			}
		}
		taskEntity.setCreateTime(System.currentTimeMillis()/1000);
		return taskEntity;
	}
	
	/**
	 * 
	 * 功能描述：获取TaskOperateUnicomEntity对象(cleStart命令接口使用)
	 * @param cleanStartInfo Restful接口调用RestCleanStartInfo对象
	 * @return TaskOperateUnicomEntity
	 */
	private TaskOperateUnicomEntity convert2TaskOperateUnicomEntity(RestCleanStartInfo cleanStartInfo){
		// The placeholder "--" fills protect IP and clean device, and executTime is in seconds.
		// Status, errorCode and detail are left for startCleanTask to set from the check result.
		TaskOperateUnicomEntity taskOperateEntity = new TaskOperateUnicomEntity();
		taskOperateEntity.setTaskId(cleanStartInfo.getTaskId());
		taskOperateEntity.setProtectIp("--");
		taskOperateEntity.setCleanEq("--");
		taskOperateEntity.setExecutTime(System.currentTimeMillis()/1000);
		taskOperateEntity.setCommand(CLEANSTART);
		return taskOperateEntity;
	}
	
	/**
	 * 
	 * 功能描述：获取TaskOperateUnicomEntity对象(cleanStop命令接口使用)
	 * @param taskEntity 任务缓存对象
	 * @return taskOperateEntity TaskOperateUnicomEntity
	 */
	private TaskOperateUnicomEntity convert2TaskOperateUnicomEntity(TaskUnicomEntity taskEntity){
		// Builds the stop record from the stored row rather than the request, so taskId comes from
		// the row. The command is left unset, and stopCleanTask sets it to cleanStop.
		TaskOperateUnicomEntity taskOperateEntity = new TaskOperateUnicomEntity();
		taskOperateEntity.setTaskId(taskEntity.getTaskId());
		taskOperateEntity.setProtectIp("--");
		taskOperateEntity.setCleanEq("--");
		taskOperateEntity.setExecutTime(System.currentTimeMillis()/1000);
		return taskOperateEntity;
	}
		
	
	/**
	 * 
	 * 功能描述：判断IPv4/IPv6地址的格式是否正确
	 * @param ipMark IPv4/IPv6地址
	 * @return true正确;false错误
	 */
	private boolean checkIpMark(String ipMark){
		// The mask must parse as an int, and IPUtil.getSubnetRange must not throw. Any
		// RuntimeException gives false: a null entry, nothing after "/", or a non-numeric mask.
		// Text after a second "/" is ignored, and the mask range is checked by the caller.
		try {
			logger.info("check ipMark:" + ipMark);
			if (!ipMark.contains("/")) {
				logger.warn("check ipMark not contains '/'!");
				return false;
			}
			String[] zoneIpDetails = ipMark.split("/");
			IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
		}catch (RuntimeException ew) {
			logger.warn("getSubnetRange has error!");
			return false;
		}
		return true;
		
	}
	
	/**
	 * 
	 * 功能描述：判断IPv4/IPv6地址的格式是否正确
	 * @param ip IPv4/IPv6地址
	 * @return true正确;false错误
	 */
	private boolean checkIp(String ip){
		// Device IPs are plain addresses checked against both families. Any exception from IPUtil
		// counts as invalid instead of reaching the endpoint's 400 handling.
		try {
			if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip)) {
				return false;
			}else {
				return true;
			}
			
		} catch (Exception ew) {
			return false;
		}
		
	}

	//-------------------------------getter/setter方法--------------------------------//
	public TaskUnicomService getTaskUnicomService() {
		return taskUnicomService;
	}
	/**
	 * These setters supply the services. startCleanTask uses all five, and stopCleanTask uses all
	 * but zoneService and aticDeviceService. The endpoint code never checks them for null, so they
	 * must be set before requests arrive.
	 */
	public void setTaskUnicomService(TaskUnicomService taskUnicomService) {
		this.taskUnicomService = taskUnicomService;
	}

	public OperateTaskUnicomService getOperateTaskService() {
		return operateTaskService;
	}
	public void setOperateTaskService(OperateTaskUnicomService operateTaskService) {
		this.operateTaskService = operateTaskService;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}
	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public CleanTaskBufferService getCleanTaskBufferService() {
		return cleanTaskBufferService;
	}
	public void setCleanTaskBufferService(CleanTaskBufferService cleanTaskBufferService) {
		this.cleanTaskBufferService = cleanTaskBufferService;
	}

	public IZoneService getZoneService() {
		return zoneService;
	}
	public void setZoneService(IZoneService zoneService) {
		this.zoneService = zoneService;
	}


	
	
}
