package com.torvirio.service.impl;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.fds.util.FileUtil;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

/**
 * REST endpoints under "ddos" for deleting a single zone IP and importing zone policy files. Each
 * call checks the token first and logs both the request and the outcome.
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

	@Override
	@DELETE
	@Path("/zone_ip/{zone_ip}")
	@Produces("application/json")
	@Consumes("application/json")
	public Response deleteZoneIp(@PathParam("zone_ip") final String zoneIp) {
		Response.ResponseBuilder responseBuilder = Response.ok();
		RestLogInfo logInfo = new RestLogInfo();
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/zone_ip/{zone_ip}");
		String requestMsg = "deleteZoneIp. restful request is null.";
		String terminalIp = "127.0.0.1";
		String url = "null";
		String json = "null";
		if (null != request) {
			url = RestAuthUtil.getRequestURL(request, "ddos/zone_ip/" + zoneIp);
			requestMsg = "restful request url : " + url + ".";
			terminalIp = request.getRemoteAddr();
		}
		String responseMsg = "";
		// Default response code. It is overwritten on every path that returns.
		int responseCode = 500;
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = json;
		logInfo.setUrl(url);
		logInfo.setJson(json);
		logInfo.setUserName(userName);
		logInfo.setTerminalIp(terminalIp);
		logInfo.setOperation("atic.restful.delete.zoneip");
		if (AticUtil.isNull(userName)) {
			responseCode = 412;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			detailPara[2] = responseCode + "";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.delete.zoneip");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
		logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);

		/****************************************************************
		 * delete a zoneIp 1.illegal zone ip address 2.zone ip address is
		 * not exist 3.zone is Locked by other request 4.deploy failed at
		 * rest success,execute innersecss failed ,so at restful failed
		 * 
		 ****************************************************************/

		try {
			String apiName = "deleteZoneIp";
			logInfo.setApiName(apiName);
			// Calls over the per-API invoke limit are turned away before any lookup or lock.
			if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
				return handleOverAPInvokeLimit(logInfo);
			}
			ZoneInfoForm zoneForm = null;
			IZoneService zoneService = ZoneReferUtil.getZoneService();
			IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
			if (!(IPUtil.isIpv4(zoneIp) || IPUtil.isIpv6(zoneIp))) {
				responseCode = 400;
				responseMsg = "illegal parameter.";
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(String.valueOf(responseCode));
				logInfo.setOperation("atic.restful.delete.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				return logExit(logInfo);
			}
			ZoneIpForm iptemp = new ZoneIpForm();
			iptemp.setZoneIp(zoneIp);
			boolean isIpv4 = IPUtil.isIpv4(zoneIp);
			if (isIpv4) {
				iptemp.setMask(32);
			} else {
				iptemp.setMask(128);
			}
			iptemp.setStartIp(zoneIp);
			iptemp.setEndIp(zoneIp);
			List<String> restIps = new ArrayList<String>();
			restIps.add(zoneIp);
			List<ZoneListIpForm> newDbZoneListIps = null;
			List<ZoneIpForm> oldZoneIpFormList = new ArrayList<ZoneIpForm>();
			List<ZoneIpForm> existForms = zoneService.findExistIp(iptemp);
			logger.warn("zoneService.findExistIp(zoneIpForm).existForms is " + existForms + "; " + requestMsg);
			if (null == existForms || existForms.isEmpty()) {
				responseCode = 404;
				responseMsg = "deleteZoneIp. zone ip address is not existing.";
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(String.valueOf(responseCode));
				logInfo.setOperation("atic.restful.delete.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				return logExit(logInfo);
			}
			oldZoneIpFormList.add(existForms.get(0));
			existForms.get(0).setId(null);
			// Only the first match is kept for restoring after a failed deploy. Its id is cleared
			// before it is kept in the restore list.
			final Long zoneId = existForms.get(0).getZoneId();
			logger.warn(
					"zoneService.findExistIp(zoneIpForm).existForms is exist zoneId: " + zoneId + "; " + requestMsg);
			zoneForm = zoneService.getZoneNOIpById(zoneId);
			if (null == zoneForm) {
				responseCode = 500;
				responseMsg = "deleteZoneIp. zoneForm is not exist.";
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(String.valueOf(responseCode));
				logInfo.setOperation("atic.restful.delete.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				return logExit(logInfo);
			}
			final List<Long> zoneIdList = new ArrayList<Long>();
			zoneIdList.add(zoneId);
			/** ********************类锁*************************** */
			synchronized (RestZoneServiceImpl.class) {
				// The address is checked again inside the lock. Another request may have deleted
				// it after the unlocked findExistIp check.
				List<ZoneListIpForm> zoneListIpSigForms = zoneService.findExistSigIp(zoneIp, isIpv4);
				if (null == zoneListIpSigForms || zoneListIpSigForms.isEmpty()) {
					responseCode = 404;
					responseMsg = "deleteZoneIp. zone ip address is not exist.";
					logInfo.setResponseMsg(responseMsg);
					logInfo.setResponseCode(responseCode);
					logInfo.setResponseDetail(String.valueOf(responseCode));
					logInfo.setOperation("atic.restful.delete.zoneip");
					logInfo.setTarget("");
					logInfo.setTargetLocal(false);
					return logExit(logInfo);
				}
				final String zoneName = zoneForm.getZoneName();
				// If any zone in the list is locked by another request, the answer is 423 and
				// nothing is changed.
				if (VsmUtil.getInstance().isLockedZones(zoneIdList)) {
					responseCode = 423;
					responseMsg = String.format("Zone %s is Locked by other request.", zoneName);
					logInfo.setResponseMsg(responseMsg);
					logInfo.setResponseCode(responseCode);
					logInfo.setResponseDetail(String.valueOf(responseCode));
					logInfo.setOperation("atic.restful.delete.zoneip");
					logInfo.setTarget("");
					logInfo.setTargetLocal(false);
					return logExit(logInfo);
				}
				/** ***************删除单个IP数据库操作************************* */
				zoneService.delZoneIpByIp(zoneIp);
				zoneService.updateZoneIpFlag(zoneIp);
			} 
			/** =============删除单个IP部署操作===============*/
			try {
				zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("deleteZoneIp"), restIps);
			} catch (LegoCheckedException e) {
				saveZoneIps(zoneService, zoneForm.getZoneId(), oldZoneIpFormList, null);
				zoneService.updateZoneIpFlag(zoneIp, 0);
				String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
				responseMsg = "deleteZoneIp. deploy failed. zoneName is " + zoneForm.getZoneDesc() + "; zone_ip is :" + zoneIp + "; error message is : " + errorMsg;
				responseCode = 507;
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.delete.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				logger.error("Exception :", e);
				return logExit(logInfo);
			} catch (Exception e) {
				saveZoneIps(zoneService, zoneForm.getZoneId(), oldZoneIpFormList, null);
				zoneService.updateZoneIpFlag(zoneIp, 0);
				responseMsg = "ATIC inner error occurred while deploy zone. zoneName is " + zoneForm.getZoneDesc() + "; zone_ip is : " + zoneIp;
				responseCode = 507;
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode + "," + responseMsg);
				logInfo.setOperation("atic.restful.delete.zoneip");
				logInfo.setTarget("");
				logInfo.setTargetLocal(false);
				logger.error("Exception :", e);
				return logExit(logInfo);
			}
			// A deploy that returns normally still counts as failed if the address is listed under
			// the zone again. That case gets the same restore and 507 as a thrown exception.
			newDbZoneListIps = zoneService.getListIpByZoneId(zoneForm.getZoneId());
			if (!newDbZoneListIps.isEmpty()) {
				for (ZoneListIpForm zoneListIpForm : newDbZoneListIps) {
					if (restIps.contains(zoneListIpForm.getZoneIp())) {
						logger.error("deleteZoneIp fail. zone_ip is : " + zoneIp + "-------");
						saveZoneIps(zoneService, zoneForm.getZoneId(), oldZoneIpFormList, null);
						zoneService.updateZoneIpFlag(zoneIp, 0);
						responseMsg = "deleteZoneIp. deploy failed. zoneName is " + zoneForm.getZoneName() + "; zone_ip is :" + zoneIp;
						responseCode = 507;
						logInfo.setResponseMsg(responseMsg);
						logInfo.setResponseCode(responseCode);
						logInfo.setResponseDetail(responseCode + "," + responseMsg);
						logInfo.setOperation("atic.restful.delete.zoneip");
						logInfo.setTarget("");
						logInfo.setTargetLocal(false);
						return logExit(logInfo);
					}
				}
			}

			// delete divert
			IDivertForPolicy divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
			// Divert tactics are removed only after the address itself is gone. A failure here
			// returns 500 but does not restore the address, so the body says the zone IP delete
			// succeeded.
			List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByIp(zoneIp, zoneIp);
			if (!divertTacticsForms.isEmpty()) {
				List<BatchOperation> boList = new ArrayList<BatchOperation>();
				for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {
					BatchOperation bo = new BatchOperation();
					bo.setTargetId(divertTacticsForm.getId());
					bo.setTargetName("(" + divertTacticsForm.getDeviceName() + ", IP :" + zoneIp + ")");
					boList.add(bo);
				}
				BatchOperationResult boResult = divertTacticsService.deleteDivertTactics(boList, true, userName,
						terminalIp + "(restful)");
				if (boResult.getFailCount() > 0) {
					responseCode = 500;
					RestUtil.processSysLog(requestMsg, responseCode, "delete diversion task failed.");
					detailPara[2] = responseCode + "";
					RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
							"atic.bis.divert.tactics.operate.type.delete");
					responseBuilder = responseBuilder.status(responseCode);
					responseBuilder.entity("deleteZoneIp succeed,but delete divert failed.");
					return responseBuilder.build();
				} else {
					responseCode = 200;
					RestUtil.processSysLog(requestMsg, responseCode, "delete diversion succeed.");
					detailPara[2] = responseCode + "";
					RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
							"atic.bis.divert.tactics.operate.type.delete");
				}
			}

			responseCode = 200;
			responseMsg = "deleteZoneIp succeed.";
			logInfo.setResponseMsg(responseMsg);
			logInfo.setResponseCode(responseCode);
			logInfo.setResponseDetail(String.valueOf(responseCode));
			logInfo.setOperation("atic.restful.delete.zoneip");
			logInfo.setTarget("");
			logInfo.setTargetLocal(false);
			return logExit(logInfo);
		} catch (RuntimeException e) {
			responseCode = 500;
			responseMsg = "deleteZoneIp failed.";
			logInfo.setResponseMsg(responseMsg);
			logInfo.setResponseCode(responseCode);
			logInfo.setResponseDetail(String.valueOf(responseCode));
			logInfo.setOperation("atic.restful.delete.zoneip");
			logInfo.setTarget("");
			logInfo.setTargetLocal(false);
			logger.error("Exception :", e);
			return logExit(logInfo);
		}
	}

	/**
	 * Restores zone rows for zoneId after a failed deploy. A null list is skipped. List-IP rows
	 * are saved before zone-IP rows.
	 */
	private void saveZoneIps(IZoneService zoneService, Long zoneId, List<ZoneIpForm> zoneIpFormList,
			List<ZoneListIpForm> zoneListIpFormList) {
		if (null != zoneListIpFormList) {
			zoneService.saveZoneListIps(zoneListIpFormList, zoneId);
		}
		if (null != zoneIpFormList) {
			zoneService.saveZoneIps(zoneIpFormList, zoneId);
		}
	}

	@Override
	@GET
	@Path("/importpolicy")
	@Produces("application/json")
	@Consumes("application/json")
	public Response importPolicy() {
		Response.ResponseBuilder responseBuilder = Response.ok();
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/importpolicy");
		String requestMsg = "importPolicy. restful request is null.";
		String terminalIp = "127.0.0.1";
		String url = "null";
		if (null != request) {
			url = RestAuthUtil.getRequestURL(request, "ddos/importpolicy");
			requestMsg = "importPolicy. restful request url : " + url + ".";
			terminalIp = request.getRemoteAddr();
		}
		int responseCode = 500;
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = "null";
		if (AticUtil.isNull(userName)) {
			responseCode = 412;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			detailPara[2] = responseCode + "";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.import.policy");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
		// The import flag works as a process-wide guard. A second import while one is running gets
		// 503. Every return after the flag is set must clear it again.
		if (Locker.getInstance().isImportFlag()) {
			logger.info("Locking failure in the uploadFileImportPolicy");
			responseCode = 503;
			RestUtil.processSysLog(requestMsg, responseCode, "Locking failure in the uploadFileImportPolicy");
			detailPara[2] = responseCode + "";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.import.policy");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
		Locker.getInstance().setImportFlag(true);
		logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
		String dirPath = System.getProperty("user.dir") + File.separator + "import4restful";
		// Every occurrence of "bin" in the path is replaced, not only the last folder. For
		// example, "/opt/app/bin/import4restful" becomes "/opt/app/Lego-UI-Plat/import4restful".
		dirPath = dirPath.replace("bin", "Lego-UI-Plat");
		List<String> fileNameList = FileUtil.getFileNameList(dirPath);
		Map<String, String> importRequiredParamMap = new HashMap<String, String>();
		importRequiredParamMap.put("userName", userName);
		importRequiredParamMap.put("terminalIp", terminalIp);
		importRequiredParamMap.put("requestMsg", requestMsg);
		importRequiredParamMap.put("dirPath", dirPath);
		if (!fileNameList.isEmpty()) {
			for (String fileName : fileNameList) {
				// The same map is reused for each file, with only "fileName" changing between
				// calls.
				importRequiredParamMap.put("fileName", fileName);
				Response responseImportSingle = importZonePolicySingle(detailPara, importRequiredParamMap,
						responseBuilder);
				if (null != responseImportSingle) {
					// Files are imported in list order, and 200 or 201 moves on to the next file.
					// Any other status stops the loop and returns that response. Files already
					// imported are not undone.
					if (responseImportSingle.getStatus() == 200 || responseImportSingle.getStatus() == 201) {
						continue;
					} else {
						Locker.getInstance().setImportFlag(false);
						return responseImportSingle;
					}
				} else {
					// A null result is logged and skipped, so it does not stop the import.
					logger.info("responseImportSingle is null.");
				}
			}
			Locker.getInstance().setImportFlag(false);
			responseCode = 200;
			RestUtil.processSysLog(requestMsg, responseCode, "Import succeed.");
			detailPara[2] = responseCode + "";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.import.policy");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
		Locker.getInstance().setImportFlag(false);
		// 431 is returned when the import directory lists no files.
		responseCode = 431;
		RestUtil.processSysLog(requestMsg, responseCode, "Do not have any xml files to import.");
		detailPara[2] = responseCode + "";
		RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.import.policy");
		responseBuilder = responseBuilder.status(responseCode);
		return responseBuilder.build();
	}
}
