package com.torvirio.service.impl;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.service.data.ZoneUdpBlockInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.CommonResult;
import com.torvirio.model.RestUdpPolicyInfo;
import com.torvirio.model.RestfuResult;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

/**
 * JAX-RS resource under "ddos" that reports the UDP block state of DDoS zones, one by name or all
 * at once.
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService
{
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

	@Override
	@GET
	@Path("/zone/udpblock/{zone_name}")
	@Produces("application/json")
	@Consumes("application/json")
	public Response queryZoneUDPBlockStatue(@PathParam("zone_name") String zoneName)
	{
		RestLogInfo logInfo = new RestLogInfo();
		logInfo.setApiName("/udpblock/{zone_name}");
		Response response = null;
		String responseMsg = "";
		// Returns null only when the token is valid and an invoke slot was acquired; from here on
		// every exit must go through logExitReturnInfo so that slot is released.
		response = checkTokenAndConcurrent(zoneName, logInfo,
						"atic.restful.query.zonebyaccount");
		if (null != response)
		{
			return response;
		}
		// Once the account check passes, the response is always 200; deploy or block problems are
		// reported as udpBlock "anomaly" in the body instead.
		int responseCode = 500;
		CommonResult<ZoneInfoForm> commonResult = checkZoneAccount(zoneName);
		if (200 != commonResult.getCode())
		{
			logger.error("query zone UDPBlock statue:" + commonResult.getMessage());
			responseMsg = commonResult.getMessage();
			responseCode = commonResult.getCode();
			logInfo.setResponseMsg(responseMsg);
			logInfo.setResponseCode(responseCode);
			logInfo.setResponseDetail(responseCode + " " + responseMsg);
			logInfo.setOperation("atic.restful.query.zonebyaccount");
			logInfo.setTarget("");
			logInfo.setTargetLocal(false);
			return logExitReturnInfo(logInfo, null);
		}

		ZoneInfoForm zoneInfoForm = (ZoneInfoForm) commonResult.getContent();
		IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
		List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryAllDeployResultByZoneId(zoneInfoForm.getZoneId());
		// The map holds device id to IP entries for deviceType 1 devices, plus the "flag" and
		// "responseMsg" keys; ids are numeric, so they cannot collide with those two keys.
		Map<String, String> map = deployStatus(listResult, zoneName);
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		RestUdpPolicyInfo info = new RestUdpPolicyInfo();
		info.setZoneAccount(zoneName);
		info.setDetail("");
		// Only flag "0" (every counted DDoS deploy succeeded) goes on to read block state; flags 1
		// to 4 all report "anomaly".
		if ("0".equals(map.get("flag")))
		{
			result.setMessage("success!");
			CommonResult<List<String>> commonResult2 = checkUdpBlock(zoneInfoForm, map);
			// Null means there is no default service, a service has no UDP policy, or an unblocked
			// device is missing from the deploy map.
			if (null == commonResult2)
			{ // 查询失败
				result.setMessage("zone not deployment or deployment error");
				info.setDetail("zone not deployment or deployment error ");
				info.setUdpBlock("anomaly");
			}
			else if ("other".equals(commonResult2.getMessage()))
			{ // 部分解除
				result.setMessage(commonResult2.getMessage());
				List<String> unblockList = (List<String>) commonResult2.getContent();
				info.setDetail("unblock device Ip is " + unblockList.toString());
				info.setUdpBlock(commonResult2.getMessage());
			}
			else
			{ // 场景内所有设备都是处于完全阻断/完全解除阻断状态
				result.setMessage(commonResult2.getMessage());
				info.setUdpBlock(commonResult2.getMessage());
			}
		}
		else
		{
			result.setMessage(map.get("responseMsg"));
			info.setDetail(zoneName + ":" + map.get("responseMsg"));
			info.setUdpBlock("anomaly");
		}
		logger.info("query zone UDPBlock statue: " + result.getMessage());
		responseCode = result.getCode();
		responseMsg = result.getMessage();
		logInfo.setResponseMsg(responseMsg);
		logInfo.setResponseCode(responseCode);
		logInfo.setResponseDetail(responseCode + " " + result.getMessage());
		logInfo.setOperation("atic.restful.query.zonebyaccount");
		logInfo.setTarget("");
		logInfo.setTargetLocal(false);

		String json = JSONUtil.getInstance().toJSONString(info);
		return logExitReturnInfo(logInfo, json);
	}

	/**
	 * 校验认证,与并发
	 * 
	 * @param param
	 *            入参
	 * @param logInfo
	 *            重要信息记录
	 * @param operation
	 *            日志类型
	 * @return Response 错误信息
	 */
	private Response checkTokenAndConcurrent(String param, RestLogInfo logInfo, String operation)
	{
		Response response;
		HttpServletRequest request = ServletActionContext.getRequest();
		// Yields the user name for a legal token and null otherwise; the path is built from the
		// API name set by the caller.
		String isLegalToken = RestAuthUtil.isLegalToken(request, "ddos/zone/" + logInfo.getApiName());
		String requestMsg = logInfo.getApiName() + ". restful request is null. incoming entry is :"
						+ param + ". ";
		// Without a servlet request, the loopback address and the text "null" stand in for client
		// IP and URL in the logs.
		String terminalIp = "127.0.0.1";
		String url = "null";
		if (null != request)
		{
			url = RestAuthUtil.getRequestURL(request, "ddos/zone/" + logInfo.getApiName());
			requestMsg = "restful request url : " + url;
			terminalIp = request.getRemoteAddr();
		}
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = param;
		logInfo.setUrl(url);
		logInfo.setJson(param);
		logInfo.setUserName(isLegalToken);
		logInfo.setTerminalIp(terminalIp);
		logInfo.setOperation(operation);
		/**
		 * 为空即非法,不为空即合法
		 */
		if (null == isLegalToken)
		{
			// Rejected before acquireApiInvoke, so there is no slot to release and
			// logExitReturnInfo is not used here.
			int responseCode = 412;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			detailPara[2] = responseCode + "";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", operation);
			logger.error(logInfo.getApiName() + " illegal token. clientIp: " + terminalIp
							+ "; incoming entry is :" + param);
			String resultJson = "{\"detail\": \"illegal token.\"}";
			Response.ResponseBuilder responseBuilder = Response.ok(resultJson);
			responseBuilder = responseBuilder.status(412);
			response = responseBuilder.build();
			return response;
		}
		logger.info(logInfo.getApiName() + " clientIp: " + terminalIp + "; isLegalToken :"
						+ isLegalToken + " ; requestMsg : " + requestMsg);
		logInfo.setApiName(logInfo.getApiName());
		// Concurrency limit per API name; a slot taken here is given back in logExitReturnInfo.
		if (!VsmUtil.getInstance().acquireApiInvoke(logInfo.getApiName()))
		{
			response = handleOverAPInvokeLimitReturnInfo(logInfo);
			return response;
		}
		return null;
	}

	/**
	 * 检验场景参数
	 * 
	 * @param zoneAccount
	 * @return CommonResult<ZoneInfoForm> code、信息与内容
	 */
	private CommonResult<ZoneInfoForm> checkZoneAccount(String zoneAccount)
	{
		CommonResult<ZoneInfoForm> result = new CommonResult<ZoneInfoForm>();
		result.setCode(200);
		ZoneInfoForm zoneForm = null;
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		// Rejects the listed separator and special characters and the literal name "null".
		String zoneNameRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=][^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";
		// Requires a leading letter followed by word characters, and rejects "default", "null",
		// "admin" and any name starting with "sig".
		String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
		// Checks run in a fixed order, and the first failure decides the code: empty 400, bad
		// format 404, over 32 characters 404, unknown zone 404, wrong type 406, no default DDoS
		// service 404.
		if (null == zoneAccount || zoneAccount.trim().isEmpty())
		{
			result.setCode(400);
			result.setMessage("zone_account is null or empty!");
			return result;
		}
		if (!zoneAccount.matches(zoneNameRegex) || !zoneAccount.matches(zoneNameRegexS))
		{
			result.setCode(404);
			result.setMessage("zone_account:[" + zoneAccount + "] format is error!");
			return result;
		}
		if (zoneAccount.length() > 32)
		{
			result.setCode(404);
			result.setMessage("Account length exceeds 32 !");
			return result;
		}
		zoneForm = zoneService.getZoneByName(zoneAccount);
		if (null == zoneForm)
		{
			result.setCode(404);
			result.setMessage("zone_account:[" + zoneAccount + "] not exist!");
			return result;
		}
		if (!ZoneConstants.ZONE_TYPE_CUSTOME.equals(zoneForm.getZoneType()))
		{
			result.setCode(406);
			result.setMessage("zone_account:[" + zoneAccount + "] type is error!");
			return result;
		}
		final List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if (0 >= defaultServices.size())
		{
			result.setCode(404);
			result.setMessage("zone_account:[" + zoneAccount
							+ "] not include default service binding ddos device!");
			return result;
		}
		result.setContent(zoneForm);
		return result;
	}

	/**
	 * 校验场景部署状态
	 * 
	 * @param listResult
	 *            场景下所有设备部署 结果
	 * @param zoneAccount
	 *            场景名
	 * @return 部署成功的ddos设备
	 */
	private Map<String, String> deployStatus(List<ZoneDeviceDeployStatusForm> listResult,
					String zoneAccount)
	{
		// Besides the per-device IPs, always ends with "flag" and "responseMsg" set.
		Map<String, String> map = new HashMap<String, String>(2);
		StringBuilder resopnseM = new StringBuilder();
		boolean flag = true;
		String responseMsg = "";
		int ddosFalse = 0;
		int ddosSuccess = 0;
		IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
		try
		{
			for (ZoneDeviceDeployStatusForm form : listResult)
			{
				Long deviceId = form.getDeviceId();
				AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
				// Only deviceType 1 devices are counted or put into the map; all others are
				// skipped.
				if (1 != device.getDeviceType())
				{
					continue;
				}
				map.put(deviceId + "", device.getIpAddress());
				if (!form.getDeployState())
				{
					String errorMsgKey = form.getErrorMsgKey();
					// A failure whose error key is invalid is skipped entirely: it is neither
					// counted nor does it clear flag.
					if (isInvalidErrorMsgKey(errorMsgKey))
					{
						continue;
					}
					String errorMsg = AticUtil.getText(errorMsgKey, new Locale("en"));
					String errorParam = form.getErrorParam();
					// "$0" in the localized text is replaced by the error parameter, or by an
					// empty string when that is null.
					errorMsg = errorMsg.replaceFirst("\\$0", null == errorParam ? "" : errorParam);
					resopnseM.append("updateZoneUDPPolicy. deploy failed. zoneAccount is ")
									.append(zoneAccount).append("; error message is : ")
									.append(errorMsg);
					logger.error(resopnseM.toString());
					resopnseM.append("; device ip : ").append(device.getIpAddress());
					// Only deployType 1 entries count toward ddosFalse and ddosSuccess; failures
					// of other types still clear flag.
					if (1 == form.getDeployType().intValue())
					{
						ddosFalse++;
					}
					flag = false;
				}
				else
				{
					if (1 == form.getDeployType().intValue())
					{
						ddosSuccess++;
					}
				}
			}
		}
		catch (LegoCheckedException e)
		{
			String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
			responseMsg = "updateZoneUDPPolicy. happened exception, error message is : "
							+ errorMsg;
			logger.error(responseMsg, e);
			// An exception stops the loop but keeps the counts made so far, so the flag can still
			// come out as 1, 2 or 3.
			flag = false;
		}
		catch (Exception e)
		{
			logger.error("updateZoneUDPPolicy. happened exception. zoneAccount is " + zoneAccount,
							e);
			flag = false;
		}
		// Every combination is covered: flag true implies ddosFalse is 0, and the zero/zero case
		// is set to "4" below, overriding any earlier flag and message.
		if (flag && 0 == ddosFalse && ddosSuccess > 0)
		{
			map.put("flag", "0"); // 场景下所有ddos设备成功
		}
		else if (!flag && 0 == ddosFalse && ddosSuccess > 0)
		{
			map.put("flag", "1"); // 场景下所有ddos设备成功,但防火墙有失败
		}
		else if (!flag && ddosFalse > 0 && ddosSuccess > 0)
		{
			map.put("flag", "2"); // ddos部分设备成功
		}
		else if (!flag && ddosFalse > 0 && 0 == ddosSuccess)
		{
			map.put("flag", "3"); // 全部ddos设备失败
		}
		map.put("responseMsg", resopnseM.toString());
		// Example: no deployType 1 entries at all gives flag "4", whatever failures were seen.
		if (0 == ddosFalse && 0 == ddosSuccess)
		{
			map.put("flag", "4");
			map.put("responseMsg", "The ddos zone deploy error  or zone is not deployed.");
		}
		return map;
	}

	/**
	 * 查询部署成功的ddos设备的UDPBlock的状态
	 * 
	 * @param zoneForm
	 *            场景子类
	 * @param map
	 *            部署成功的ddos设备
	 * @return CommonResult<List<String>> List<String>(unblock设备ip)与 内容
	 */
	private CommonResult<List<String>> checkUdpBlock(ZoneInfoForm zoneForm,
					Map<String, String> map)
	{
		CommonResult<List<String>> result = new CommonResult<List<String>>();
		IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
		final List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		List<String> features = new ArrayList<String>();
		features.add(Constant.Feature.ServiceUdpDefendData.toString());
		UdpDefendPolicyForm udp = null;
		ZoneServiceForm zoneServiceForm = null;
		boolean error = true;
		if (!defaultServices.isEmpty())
		{
			int num = defaultServices.size();
			List<String> list = new ArrayList<String>(num);
			for (int i = 0; i < num; i++)
			{
				// Only the UDP defend feature is requested for each default service.
				zoneServiceForm = serviceService.query(defaultServices.get(i).getPkid(), features);
				udp = zoneServiceForm.getUdpDefendPolicyForm();
				if (null == udp)
				{
					error = false;
					break;
				}
				// A missing udpBlock value counts as unblocked, just like false.
				if (null == udp.getUdpBlock() || !udp.getUdpBlock())
				{
					// An unblocked device must be in the deploy map to report its IP; otherwise
					// the whole query is treated as failed.
					if (null == map.get(String.valueOf(zoneServiceForm.getDeviceId())))
					{
						error = false;
						break;
					}
					list.add(map.get(String.valueOf(zoneServiceForm.getDeviceId())));
				}
			}
			if (error)
			{
				// Example: with 3 services, 3 unblocked gives "unblock", 1 unblocked gives "other"
				// with that one IP, and 0 gives "block". Content is set only for "other".
				if (num == list.size())
				{
					result.setMessage("unblock");
				}
				else if (list.size() > 0)
				{
					result.setMessage("other");
					result.setContent(list);
				}
				else if (0 == list.size())
				{
					result.setMessage("block");
				}
				return result;
			}
		}
		return null;
	}

	/**
	 * 日志记录
	 * 
	 * @param logInfo
	 * @param json
	 */
	private Response logExitReturnInfo(RestLogInfo logInfo, String json)
	{
		Response.ResponseBuilder responseBuilder;
		// Gives back the slot taken by acquireApiInvoke; this must run exactly once per acquired
		// invoke.
		VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
		RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(),
						logInfo.getResponseMsg());
		String[] params =
		{ logInfo.getTerminalIp(), logInfo.getUserName(), logInfo.getOperation(),
				logInfo.getTarget() };
		String[] detailPara =
		{ logInfo.getUrl(), logInfo.getJson(), logInfo.getResponseDetail() };
		RestUtil.processOpeLogByTarget(detailPara, logInfo.getResponseCode(), params,
						logInfo.isTargetLocal());
		if (null == json)
		{
			// Error paths pass no body, so a detail object is built from the response message.
			json = "{\"detail\": \"" + logInfo.getResponseMsg() + "\"}";
		}
		responseBuilder = Response.ok(json);
		// Response.ok defaults to 200; the status stored in logInfo replaces it.
		responseBuilder = responseBuilder.status(logInfo.getResponseCode());
		return responseBuilder.build();
	}

	@Override
	@GET
	@Path("/zone/udpblock/allzones")
	@Produces("application/json")
	@Consumes("application/json")
	public Response queryAllZonesUDPBlockStatue()
	{
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/udpblock/allzones");
		String requestMsg = "query allZones UDPBlock Statue. restful request is null.";
		String terminalIp = "127.0.0.1";
		String url = "null";
		if (null != request)
		{
			url = RestAuthUtil.getRequestURL(request, "ddos/zone/udpblock/allzones");
			requestMsg = "restful request url : " + url + ".";
			terminalIp = request.getRemoteAddr();
		}
		String responseMsg = "";
		int responseCode = 500;
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = "null";
		if (AticUtil.isNull(userName))
		{
			responseCode = 412;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			detailPara[2] = responseCode + "";
			String[] params =
			{ terminalIp, "restful", "atic.restful.queryall.zone", "atic.analysis.common.zone" };
			RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
			String json = "{\"detail\":\" illegal token.\"}";
			Response.ResponseBuilder responseBuilder = Response.ok(json);
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}

		RestLogInfo logInfo = new RestLogInfo();
		logInfo.setApiName("allzones");
		logInfo.setResponseMsg(responseMsg);
		logInfo.setOperation("atic.restful.queryall.zone");
		logInfo.setTarget("");
		logInfo.setTargetLocal(false);
		if (!VsmUtil.getInstance().acquireApiInvoke(logInfo.getApiName()))
		{
			Response response = handleOverAPInvokeLimitReturnInfo(logInfo);
			return response;
		}
		logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
		IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
		List<ZoneUdpBlockInfo> udpList = zonePolicyMgrService.queryAllZonesUDPBlock();
		List<RestUdpPolicyInfo> list = new ArrayList<RestUdpPolicyInfo>();
		if (null == udpList || udpList.isEmpty())
		{
			logger.info("allZone UdpBlockState of db_data is empty or null");
		}
		else
		{
			transformDataToInfo(udpList, list);
		}
		// An empty or null result still yields {"zones":[]} with status 200.
		String json = "{\"zones\":" + JSONUtil.getInstance().toJSONString(list) + "}";
		logInfo.setResponseMsg(responseMsg);
		logInfo.setResponseCode(200);
		logInfo.setResponseDetail(200 + "");
		logInfo.setOperation("atic.restful.queryall.zone");
		logInfo.setTarget("");
		logInfo.setTargetLocal(false);

		return logExitReturnInfo(logInfo, json);
	}

	/**
	 * 组装数据
	 * 
	 * @param udpList
	 * @param list
	 */
	private void transformDataToInfo(List<ZoneUdpBlockInfo> udpList, List<RestUdpPolicyInfo> list)
	{
		RestUdpPolicyInfo info = null;
		String udpBlock = "anomaly";
		String deployState = "";
		String[] statu = null;
		String[] blocks = null;
		for (ZoneUdpBlockInfo zoneUdpBlockInfo : udpList)
		{
			info = new RestUdpPolicyInfo();
			info.setZoneAccount(zoneUdpBlockInfo.getZoneName());
			info.setDetail("");
			list.add(info);
			boolean state = true;
			// deployState is a comma list of single digits 0 to 2; any other token, or an empty
			// value, ends in "db data error".
			deployState = zoneUdpBlockInfo.getDeployState();
			if (null != deployState && !(deployState.trim().isEmpty()))
			{
				deployState = deployState.trim();
				statu = deployState.split(",");
				for (String string : statu)
				{
					// Tokens are not trimmed here, so each must be exactly one character.
					state = string.matches("[" + 0 + "-" + 2 + "]");
					if (!state)
					{
						break;
					}
				}
				if (state)
				{
					// Once every token is a single digit, a substring search equals a token
					// search; any 0 or 2 means a device was not deployed cleanly.
					if (deployState.indexOf("2") > -1 || deployState.indexOf("0") > -1)
					{
						info.setUdpBlock("anomaly");
						info.setDetail("zone not deployment or deployment error");
					}
					else
					{
						udpBlock = zoneUdpBlockInfo.getUdpBlock();
						if (null != udpBlock && !udpBlock.trim().isEmpty())
						{
							udpBlock = udpBlock.trim();
							// udpBlock tokens are trimmed before validation and must be 0 or 1; 1
							// means blocked.
							blocks = udpBlock.split(",");
							for (String string : blocks)
							{
								state = string.trim().matches("[" + 0 + "-" + 1 + "]");
								if (!state)
								{
									break;
								}
							}
							if (state)
							{
								if (-1 == udpBlock.indexOf("0"))
								{
									info.setUdpBlock("block");
								}
								else if (-1 == udpBlock.indexOf("1"))
								{
									info.setUdpBlock("unblock");
								}
								else
								{
									StringBuffer detail = new StringBuffer("");
									info.setUdpBlock("other");
									// IP addresses are matched to block flags by position.
									// Example: udpBlock "1,0,1" with IPs "A,B,C" gives the detail
									// "B  is unblock".
									String[] ipAddresss = zoneUdpBlockInfo.getIpAddress().split(
													",");
									for (int i = 0; i < blocks.length; i++)
									{
										if ("0".equals(blocks[i]))
										{
											detail.append(ipAddresss[i] + " ");
										}
									}
									info.setDetail(detail.toString() + " is unblock");
								}
							}
						}
						else
						{
							state = false;
						}
					}
				}
			}
			else
			{
				state = false;
			}
			if (!state)
			{
				info.setUdpBlock("anomaly");
				info.setDetail("db data error");
			}
		}
	}
}
