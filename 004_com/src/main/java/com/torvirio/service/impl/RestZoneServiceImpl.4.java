package com.torvirio.service.impl;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.torvirio.model.RestZoneInfo;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
	
	@Override
	@POST
	@Path("/zone_ip")
	@Produces({ "application/json" })
	@Consumes({ "application/json"})
	public Response addZoneIp(String json) {
		Response.ResponseBuilder responseBuilder = Response.ok();
		RestLogInfo logInfo = new RestLogInfo();
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/zone_ip");
		String requestMsg = "addZoneIp. restful request is null. json string is :" + json + ". ";
		String terminalIp = "127.0.0.1";
		String url = "null";
		// Without a servlet request, the logs record url as "null" and the terminal as 127.0.0.1.
		if(null != request){
			url = RestAuthUtil.getRequestURL(request, "ddos/zone_ip");
			requestMsg = "restful request url : " + url + ". json string is :" 
					+ json + ". ";
			terminalIp = request.getRemoteAddr();
		}
		
		String responseMsg = "";
		int responseCode = 500;
		
		// Slot 2 is filled only on the token-failure path.
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = json;
		
		logInfo.setUrl(url);
		logInfo.setJson(json);
		logInfo.setUserName(userName);
		logInfo.setTerminalIp(terminalIp);
		logInfo.setOperation("atic.restful.add.zoneip");
	    
	    // An empty or illegal token ends the call with 412 before the body is parsed. This path
	    // writes the system and operation logs directly instead of through logExit.
	    if (AticUtil.isNull(userName)) {
	    	responseCode = 412;
	    	RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
	    	detailPara[2] = responseCode + "";
	    	RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.add.zoneip");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
	    logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
	    
	    try {
	    	String apiName = "addZoneIp";
	    	logInfo.setApiName(apiName);
			// Calls are counted per API name; once the limit is reached, handleOverAPInvokeLimit
			// builds the response.
			if(!VsmUtil.getInstance().acquireApiInvoke(apiName)){
				Response response = handleOverAPInvokeLimit(logInfo);
				return response;
			}
	    	
	    	RestZoneInfo restZoneInfo = null;
	    	try {
	    		// A failure in either checkJson or fromJSON gives the same 400 response.
	    		checkJson(json);
	    		restZoneInfo = (RestZoneInfo) JSONUtil.getInstance().fromJSON(json, RestZoneInfo.class);
	        } catch(Exception e) {
	        	responseMsg = "json format error, convert the format from java to pojo ip bean failed.";
	        	responseCode = 400;
	        	logInfo.setResponseMsg(responseMsg);
	        	logInfo.setResponseCode(responseCode);
	        	logInfo.setResponseDetail(responseCode + "," + responseMsg);
	        	logInfo.setOperation("atic.restful.add.zoneip");
	        	logInfo.setTarget("");
	        	logInfo.setTargetLocal(false);
	        	logger.error("Exception :",e);
	        	return logExit(logInfo);
	        }

    		List<ZoneIpForm> zoneIpForms = new ArrayList<ZoneIpForm>();
    		List<String> restIps = new ArrayList<String>();
    		String zoneName = restZoneInfo.getZoneName();
    		List<String> zoneIps = restZoneInfo.getZoneIp();
    		
			//处理限制,不能使用空格、,、单引号、尖括号、斜线等特殊字符
			String zoneNameRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=][^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";
			//须以字母开头,不能为default、null、admin,不能以sig开头
			String zoneNameRegexS ="^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
			// Both patterns must match. The second is the stricter one: a letter, then word
			// characters only, and not exactly "default", "null" or "admin", nor anything starting
			// with "sig". "web1" passes; "1web" and "signal" fail. The check is case-sensitive, so
			// "Default" passes. A null name throws here and ends in the outer 500.
			if(!zoneName.matches(zoneNameRegex) || !zoneName.matches(zoneNameRegexS)){
				responseCode = 400;
				responseMsg = "illegal parameter.";
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.add.zoneip");
				logInfo.setTarget("atic.analysis.common.zone");
				logInfo.setTargetLocal(true);
				return logExit(logInfo);
			}
			
    		// Each entry must contain "/"; one malformed entry rejects the whole request before
    		// anything is looked up or saved. A null list throws here and ends in the outer 500.
    		for (String zoneIp : zoneIps) {
    			if(zoneIp.contains("/")){
    				ZoneIpForm iptemp = new ZoneIpForm();
        			String[] zoneIpDetails = zoneIp.split("/");
        			String rangeIps[] = null;
        			try{
        				rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
        			}catch (IllegalArgumentException e) {
        				responseCode = 400;
        				responseMsg = "illegal parameter.";
        				logInfo.setResponseMsg(responseMsg);
        				logInfo.setResponseCode(responseCode);
        				logInfo.setResponseDetail(responseCode + "," + responseMsg);
        				logInfo.setOperation("atic.restful.add.zoneip");
        				logInfo.setTarget("");
        				logInfo.setTargetLocal(false);
        				logger.error("Exception :",e);
        				return logExit(logInfo);
    				}catch(RuntimeException e){
    					responseCode = 400;
        				responseMsg = "illegal parameter.";			
        				logInfo.setResponseMsg(responseMsg);
        				logInfo.setResponseCode(responseCode);
        				logInfo.setResponseDetail(responseCode + "," + responseMsg);
        				logInfo.setOperation("atic.restful.add.zoneip");
        				logInfo.setTarget("");
        				logInfo.setTargetLocal(false);
        				logger.error("Exception :",e);
        				return logExit(logInfo);
    				}
        			iptemp.setZoneIp(zoneIpDetails[0]);
        			iptemp.setMask(Integer.valueOf(zoneIpDetails[1]));
        			iptemp.setStartIp(rangeIps[0]);
        			iptemp.setEndIp(rangeIps[1]);
        			zoneIpForms.add(iptemp);
        			restIps.add(zoneIpDetails[0]);
    			}else{
    				responseCode = 400;
    				responseMsg = "zone ip format error."+ "zoneIp is " + zoneIp;
    				logInfo.setResponseMsg(responseMsg);
    				logInfo.setResponseCode(responseCode);
    				logInfo.setResponseDetail(responseCode + "," + responseMsg);
    				logInfo.setOperation("atic.restful.add.zoneip");
    				logInfo.setTarget("");
    				logInfo.setTargetLocal(false);
    				return logExit(logInfo);
    			}
    		}
    		ZoneInfoForm  zoneForm = null;
    		IZoneService zoneService = ZoneReferUtil.getZoneService();
    		List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();
    		IZonePolicyMgrService zonePolicyMgrService =  ZoneReferUtil.getZonePolicyMgrService();
			//根据zoneName查询自定义zone
    		zoneForm = zoneService.getCustomZoneByName(zoneName);
    		List<Long> zoneIdList = new ArrayList<Long>();
    		// The zone must already exist as a custom zone; this call only adds addresses to it.
    		if (null == zoneForm) {
    			responseCode = 404;
				responseMsg = "zoneForm is not exist.";
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.add.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				return logExit(logInfo);
			}
    		
    		// Holding the class lock from the existence check through the save stops two
    		// concurrent requests in this JVM from both passing the check and saving overlapping
    		// ranges.
    		synchronized(RestZoneServiceImpl.class){
				//检查zone地址是否已存在
				for (ZoneIpForm zoneIpForm : zoneIpForms) {
					List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIpForm);
					if (existForms != null && !existForms.isEmpty()) {
						long zoneId = existForms.get(0).getZoneId();
						logger.info("existIPForms zoneId is " + zoneId + ";zoneForm.getZoneId() is " + zoneForm.getZoneId());
						// An address already on record is tolerated only when exactly one record
						// matches, it belongs to this zone, and its start and end equal this range
						// after convert2CompleteIp; any other overlap is rejected with 409.
						if (existForms.size() != 1 || zoneId != zoneForm.getZoneId() 
								|| !IPUtil4Atic.convert2CompleteIp(zoneIpForm.getStartIp()).equals(existForms.get(0).getStartIp()) 
								|| !IPUtil4Atic.convert2CompleteIp(zoneIpForm.getEndIp()).equals(existForms.get(0).getEndIp())) {
							responseCode = 409;
							responseMsg = "zone ip address is exist already. start ip : " + zoneIpForm.getStartIp() + ", end ip: " + zoneIpForm.getEndIp();
							logInfo.setResponseMsg(responseMsg);
		    				logInfo.setResponseCode(responseCode);
		    				logInfo.setResponseDetail(responseCode + "," + responseMsg);
		    				logInfo.setOperation("atic.restful.add.zoneip");
		    				logInfo.setTarget("");
		    				logInfo.setTargetLocal(false);
		    				return logExit(logInfo);	
						}	
						// A range this zone already holds is not saved again, but it is still
						// deployed below, so resending the same subnet is accepted.
						continue;
					}
					ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
					zoneListIpForm.setEndIp(zoneIpForm.getEndIp());
					zoneListIpForm.setStartIp(zoneIpForm.getStartIp());
					zoneListIpForm.setIntMask(zoneIpForm.getMask());
					zoneListIpForm.setIpType(0);
					zoneListIpForm.setMaskType(0);
					zoneListIpForm.setZoneIp(zoneIpForm.getZoneIp());
					zoneListIpForm.setDeleteFlag(0);
					zoneListIpFormList.add(zoneListIpForm);
				}
				long currentZoneId = zoneForm.getZoneId();
				zoneIdList.add(currentZoneId);
				// The lock check runs after the duplicate scan but before any save, so a locked
				// zone returns 423 with nothing written.
				if(VsmUtil.getInstance().isLockedZones(zoneIdList)) {
					responseCode = 423;
	    			responseMsg = String.format("Zone %s is Locked by other request.", zoneName);
	    			logInfo.setResponseMsg(responseMsg);
	    			logInfo.setResponseCode(responseCode);
	    			logInfo.setResponseDetail(String.valueOf(responseCode));
	    			logInfo.setOperation("atic.restful.add.zoneip");
	    			logInfo.setTarget("");
	    			logInfo.setTargetLocal(false);
	    			return logExit(logInfo);
				}
			
	    		
	    		//保存zone地址
				if (!zoneListIpFormList.isEmpty()) {
					saveZoneIps(zoneService, zoneForm.getZoneId(), zoneIpForms, zoneListIpFormList);
				}
			}
			
    		//下发
    		try {
    			// The whole zoneIp list from the request is passed, not only the ranges newly
    			// saved.
    			zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("addZoneIp"), restZoneInfo.getZoneIp());
			} catch (LegoCheckedException e) {
				String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
				responseMsg = "addZoneIp. deploy failed. zoneName is "+ zoneName + "; error message is : " + errorMsg;	
				// Every deploy failure, checked or not, maps to 507.
				responseCode = 507;
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.add.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				return logExit(logInfo);	
			} catch (Exception e) {
				responseMsg = "ATIC inner error occurred while deploy zone. zoneName is "+ zoneName;	
				responseCode = 507;
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.add.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				logger.error("Exception :", e);
				return logExit(logInfo);	
			}
			
			//检查zone地址是否下发成功
			List<ZoneListIpForm> newDbZoneListIps = zoneService.getListIpByZoneId(zoneForm.getZoneId());
			// An empty address list for the zone after deployment is treated as a failed deploy.
			if(newDbZoneListIps.isEmpty()){
				responseMsg = "addZoneIp. deploy failed. zoneName is "+ zoneName + "; zone_ip is : " + restZoneInfo.getZoneIp();	
				responseCode = 507;
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.add.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				return logExit(logInfo);	
			}else{
				for(ZoneListIpForm zoneListIpForm : newDbZoneListIps){
					// Only entries whose address came from this request can fail the check;
					// undeployed addresses the zone already had are ignored. restIps holds the
					// part before "/", which is what setZoneIp stored.
					if(!zoneListIpForm.isDeployState() && restIps.contains(zoneListIpForm.getZoneIp())){
						responseMsg = "addZoneIp. deploy failed. zoneName is "+ zoneName + "; zone_ip is : " + restZoneInfo.getZoneIp();	
						responseCode = 507;
						logInfo.setResponseMsg(responseMsg);
						logInfo.setResponseCode(responseCode);
						logInfo.setResponseDetail(responseCode + "," + responseMsg);
						logInfo.setOperation("atic.restful.add.zoneip");
						logInfo.setTarget("");
						logInfo.setTargetLocal(false);
						return logExit(logInfo);
					}
				}
			}
			
			responseCode = 200;
			responseMsg = "addZoneIp succeed.";
			logInfo.setResponseMsg(responseMsg);
			logInfo.setResponseCode(responseCode);
			logInfo.setResponseDetail(String.valueOf(responseCode));
			logInfo.setOperation("atic.restful.add.zoneip");
			logInfo.setTarget("");
			logInfo.setTargetLocal(false);
			return logExit(logInfo);
	    } catch (RuntimeException e) {
	    	responseCode = 500;		
			responseMsg = "addZoneIp failed.";
			logInfo.setResponseMsg(responseMsg);
			logInfo.setResponseCode(responseCode);
			logInfo.setResponseDetail(String.valueOf(responseCode));
			logInfo.setOperation("atic.restful.add.zoneip");
			logInfo.setTarget("");
			logInfo.setTargetLocal(false);
			logger.error("Exception :", e);
			return logExit(logInfo);
		}
	}
}
