/*
 * Translates the HTTPS flood-defense settings of one service into device commands and runs them.
 * doTranslate flattens configData into a map of field names to strings and adds the view entries.
 * On a custom service view it adds block and limit entries. It then always adds undo entries to
 * clear earlier HTTPS settings before the enable entries. Which entries appear depends on the
 * number of views, the device's supported attributes and the device's SSL decryption state. After
 * execution, clearResult rewrites some error lines in the device result list. Undeploy, audit,
 * verify and discover do nothing and return null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The ServiceHttpsDefendData class is about to transform api parameters to
 * command and send to device.
 * 下发到网关https防护
 * 
 */
public class ServiceHttpsDefendData extends AbstractFeature implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -3274107996287508313L;

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	public ServiceHttpsDefendData() {
	}

	/**
	 * @param configData
	 *            用来存放 HttpsDefend 配置信息的 Object。
	 * @param featureType
	 *            特性类型，类型为String。
	 * @param featureId
	 *            特性的ID，类型为Long。
	 * 
	 */
	public ServiceHttpsDefendData(Object configData, String featureType, Long featureId) {
		// configData is turned into the parameter map by reflection in doTranslate, so its field
		// names must match the keys that the translate methods read, such as "httpsDefendEnable"
		// and "limitEnable".
		setConfigData(configData);
		setFeatureType(featureType);
		setFeatureId(featureId);
	}

	/**
	 * doAudit
	 * 
	 * @param device
	 * @param param
	 * @return
	 */
	@Override
	public Object doAudit(LogicDev device, Object param) {
		return null;
	}

	/**
	 * doDeploy
	 * 
	 * @param device
	 * @param param
	 * @return
	 */
	@Override
	public Object doDeploy(LogicDev device, Object param) {
		List<String> cmds = doTranslate(device.getDeviceId());
		logger.info("device : " + device.getDeviceId() + "to deploy cmds:" + getcleanedMessage(cmds.toString()));
		// The commands are stored before execution, so they are kept even when the device rejects
		// them.
		setCmds(cmds);
		List<String> result = CmdUtil.execCmds(device.getDeviceId().longValue(), cmds);
		// clearResult changes the result list in place before it is logged and returned, so
		// callers see the rewritten lines.
		clearResult(result);
		logger.info("deploy result:" + getcleanedMessage(result.toString()));
		return result;

	}

	/**
	 * @param result
	 *            过滤特定的错误
	 */
	private void clearResult(List<String> result) {
		// If the whole list contains no "error" in any letter case, nothing is changed.
		if (!result.toString().toLowerCase(Locale.ENGLISH).contains("error")) {
			return;
		}
		int num = result.size();
		String error = "";
		// Index 0 is never examined. The loop bound is fixed before any append, so an entry added
		// at the end is not visited.
		for (int j = 1; j < num; j++) {	
			// The lowercased text is what gets written back, so any rewritten entry ends up in
			// lowercase, apart from the inserted "sslClearn".
			error = result.get(j).toLowerCase(Locale.ENGLISH);
			// The two longer phrases both contain "anti-ddos https-flood ssl-decrypt", so that
			// first test alone decides this branch. A failed undo of an SSL-decrypt command is
			// replaced whole by "sslClearn".
			if (error.contains("error") && error.contains("undo ")
					&& (error.contains("anti-ddos https-flood ssl-decrypt")
					|| error.contains("anti-ddos https-flood ssl-decrypt code-check")
					|| error.contains("anti-ddos https-flood ssl-decrypt fingerprint-learn"))) {
				result.remove(j);
				result.add(j, "sslClearn");
			} else {
				// Example: "Error-Number: 5" becomes "sslClearn: 5". The updated text is kept in
				// error, so the checks below see the rewritten line.
				if (error.contains("error-number")) {
					result.remove(j);
					error = error.replace("error-number", "sslClearn");
					result.add(j, error);
				}

				// The match needs exactly two spaces between "code-check" and "error".
				if (error.contains("code-check  error")) {
					result.remove(j);
					error = error.replace("code-check  error", "code-check  sslClearn");
					result.add(j, error);
				}

				// An "error" that remains on an SSL-decrypt line that is not an undo appends
				// "lego.err.632003" to the end of the list and stops scanning, so later lines are
				// left as they are.
				if (error.contains("error")) {
					if (error.contains("anti-ddos https-flood ssl-decrypt")
							|| error.contains("anti-ddos https-flood ssl-decrypt code-check")
							|| error.contains("anti-ddos https-flood ssl-decrypt fingerprint-learn")) {
						result.add("lego.err.632003");
						return;
					}
				}

			}
		}
	}

	/**
	 * Get cleaned message. not contains line break.
	 * 
	 * @param message
	 *            message
	 * @return return String
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * Exactly two views count as the default service. That is the only case in which
	 * undoHttpsDefend clears the source-static settings.
	 */
	private boolean isDefaultService(int viewSize) {
		if (viewSize == 2) {
			return true;
		}
		return false;
	}

	/**
	 * Transform feature parameters to command parameters according to device
	 * capability. Then get command list.
	 * 
	 * @param moId
	 * @return List<String> cmds
	 */
	private List<String> doTranslate(Long moId) {

		List<String> cmds = null;
		// Undo parameters, used to clear the existing configuration before deploying.
		Map<String, String> undoMap = new HashMap<String, String>();
		undoMap.put("undo", "undo");
		List<CmdParam> cmdParams = new ArrayList<CmdParam>();
		// CustomSerView
		List<CmdViewBean> viewList = this.getCmdViewList();
		// View entries are added first so that they come before every HTTPS entry in the rendered
		// commands.
		Util.getInstance().addView(viewList, cmdParams);

		boolean isDefaultService = isDefaultService(viewList.size());
		IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl.getInstance();
		DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);

		Set<String> supportAttrs = devCapabilityService.getAllSupportedAttr(devTypeInfo);
		Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(this.getConfigData());

		// A null result means the device's SSL decryption state is unknown, and 0 means it is off.
		// Both cases skip the decrypt commands that follow.
		Integer sslDecryption = CmdUtil.querySslDecryption(moId);

		// Block and limit entries are added only for a custom service with a service view, and
		// they come before the undo block.
		if (viewList.size() == Constant.CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE) {
			translateBlockCommand(params, undoMap, cmdParams);
			translateLimitCommand(params, undoMap, cmdParams);
		}
		// The undo entries are added before translateHttpsDefend, so the device clears the old
		// settings and then applies the new ones.
		undoHttpsDefend(undoMap, cmdParams, isDefaultService, supportAttrs, sslDecryption);
		// Removing httpsDecryptEnable here stops translateHttpsDefend from adding decrypt commands
		// when decryption is off or unknown.
		if (null == sslDecryption || 0 == sslDecryption) {
			if (supportAttrs.contains("httpsDecryptEnable")) {
				supportAttrs.remove("httpsDecryptEnable");
			}
		}
		translateHttpsDefend(params, cmdParams, supportAttrs);
		CommandAPI tool = new CommandAPI();
		String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);
		cmds = tool.doTranslate(cmdFileDir, "https_defend", cmdParams);
		return cmds;
	}

	private void translateLimitCommand(Map<String, String> params, Map<String, String> undoMap,
			List<CmdParam> cmdParams) {
		// When limiting is enabled, the full parameter map is sent. When it is disabled, only undo
		// is sent, and that removes the limit.
		if ("true".equals(params.get("limitEnable"))) {
			CmdParam cmdParam1d = new CmdParam();
			cmdParam1d.setCmdID("httpsLimit");
			cmdParam1d.setParams(params);
			cmdParams.add(cmdParam1d);
		} else {
			CmdParam cmdParam2d = new CmdParam();
			cmdParam2d.setCmdID("httpsLimit");
			cmdParam2d.setParams(undoMap);
			cmdParams.add(cmdParam2d);
		}
	}

	private void translateBlockCommand(Map<String, String> params, Map<String, String> undoMap,
			List<CmdParam> cmdParams) {
		// The enable form carries no parameters and depends only on the template for the
		// "serviceDrop" ID.
		if ("true".equals(params.get("httpsBlock"))) {
			CmdParam cmdParam1d = new CmdParam();
			cmdParam1d.setCmdID("serviceDrop");
			cmdParams.add(cmdParam1d);
		} else {
			CmdParam cmdParam2d = new CmdParam();
			cmdParam2d.setCmdID("serviceDrop");
			cmdParam2d.setParams(undoMap);
			cmdParams.add(cmdParam2d);
		}
	}

	private void translateHttpsDefend(Map<String, String> params, List<CmdParam> cmdParams, Set<String> supportAttrs) {
		// Nothing is enabled unless both httpsDefendEnable and httpsSrcEnable are "true", so with
		// either one off the undo entries alone are sent.
		if ("true".equals(params.get("httpsDefendEnable")) && "true".equals(params.get("httpsSrcEnable"))) { 
			CmdParam cmdParam0d = new CmdParam();
			cmdParam0d.setCmdID("httpsAlertRate");
			cmdParam0d.setParams(params);
			cmdParams.add(cmdParam0d);    
			if ("true".equals(params.get("httpsSslEnable"))) {
				if ("true".equals(params.get("httpsNegoCheckEnable"))) {
					// Translate httpsNego command
					CmdParam cmdParamNego = new CmdParam();
					cmdParamNego.setCmdID("httpsNego");
					cmdParamNego.setParams(params);
					cmdParams.add(cmdParamNego);
				}
				// httpsIll is sent when either the negotiation check or the session check is on.
				// With both on, it is still added only once.
				if ("true".equals(params.get("httpsNegoCheckEnable"))
						|| "true".equals(params.get("httpsSessionCheckEnable"))) {
					// Translate httpsIll command
					CmdParam cmdParamIll = new CmdParam();
					cmdParamIll.setCmdID("httpsIll");
					cmdParamIll.setParams(params);
					cmdParams.add(cmdParamIll);
				}
				if ("true".equals(params.get("httpsSessionCheckEnable"))) {
					// Translate httpsSessionCheckEnable command
					CmdParam cmdParamSession = new CmdParam();
					cmdParamSession.setCmdID("httpsSessionCheckEnable");
					cmdParamSession.setParams(params);
					cmdParams.add(cmdParamSession);
				}
			}
			// The decrypt commands need both device support, which doTranslate has already removed
			// when SSL decryption is off, and the user flag.
			if (supportAttrs.contains("httpsDecryptEnable")
					&& "true".equals(params.get("httpsDecryptEnable"))) {
				// Translate httpsDecryptAlert command
				CmdParam cmdParamNego = new CmdParam();
				cmdParamNego.setCmdID("httpsDecryptAlert");
				cmdParamNego.setParams(params);
				cmdParams.add(cmdParamNego);
				if ("true".equals(params.get("serverCodeEnable"))) {
					// Translate httpsserverCode command
					CmdParam cmdParamCode = new CmdParam();
					cmdParamCode.setCmdID("httpsserverCode");
					cmdParamCode.setParams(params);
					cmdParams.add(cmdParamCode);
				}
				if ("true".equals(params.get("httpsFingerLearnEnable"))) {
					// Translate httpsFingerLearn command
					CmdParam cmdParamCode = new CmdParam();
					cmdParamCode.setCmdID("httpsFingerLearn");
					cmdParamCode.setParams(params);
					cmdParams.add(cmdParamCode);
				}

			}
			if ("true".equals(params.get("httpsSrcStaticEnable"))) { 
				CmdParam cmdParamSrcStatic = new CmdParam();
				cmdParamSrcStatic.setCmdID("httpsSrcStatic");
				cmdParamSrcStatic.setParams(params);
				cmdParams.add(cmdParamSrcStatic);
				if (supportAttrs.contains("httpsSrcStaticModeEnable")) {
					// defendModeAdapter rewrites httpsSrcMode inside the shared params map before
					// httpsSrcStaticMode is added.
					defendModeAdapter(params);
					CmdParam httpsSrcStaticMode = new CmdParam();
					httpsSrcStaticMode.setCmdID("httpsSrcStaticMode");
					httpsSrcStaticMode.setParams(params);
					cmdParams.add(httpsSrcStaticMode);
				}
			}
		}
	}

	/**
	 * Converts the numeric mode into the keyword the device expects: the BASIC constant becomes
	 * "basic" and the STRENGTHEN constant becomes "advanced". Other numbers stay as they are. The
	 * value must be an integer string, because Integer.valueOf throws NumberFormatException
	 * otherwise.
	 */
	private void defendModeAdapter(Map<String, String> params) {
		if (params.get("httpsSrcMode") != null) {
			if (Constant.HTTP_FLOOD_DEFENDMODE_BASIC.equals(Integer.valueOf(params.get("httpsSrcMode")))) {
				params.put("httpsSrcMode", "basic");
			} else if (Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN.equals(Integer.valueOf(params.get("httpsSrcMode")))) {
				params.put("httpsSrcMode", "advanced");
			}
		}
	}

	private void undoHttpsDefend(Map<String, String> undoMap, List<CmdParam> cmdParams, boolean isDefaultService,
			Set<String> supportAttrs,Integer sslDecryption) {

		// The alert-rate undo is always sent, whatever the settings or the device, because every
		// enable path begins with httpsAlertRate.
		CmdParam cmdParam0 = new CmdParam();
		cmdParam0.setCmdID("httpsAlertRate");
		cmdParam0.setParams(undoMap);
		cmdParams.add(cmdParam0);
		
		// The three SSL undo entries are sent whenever the state is known, even when it is 0, so a
		// device with decryption off still has those settings cleared.
		if(null != sslDecryption){		// SSL decryption state is known for this device

			CmdParam cmdSsl1 = new CmdParam();  
			cmdSsl1.setCmdID("httpsDecryptAlert");
			cmdSsl1.setParams(undoMap);
			cmdParams.add(cmdSsl1);
			
			CmdParam cmdSsl2 = new CmdParam();
			cmdSsl2.setCmdID("httpsserverCode");
			cmdSsl2.setParams(undoMap);
			cmdParams.add(cmdSsl2);
			
			CmdParam cmdSsl3 = new CmdParam();
			cmdSsl3.setCmdID("httpsFingerLearn");
			cmdSsl3.setParams(undoMap);
			cmdParams.add(cmdSsl3);
		}
		

		CmdParam undoCmdParamNego = new CmdParam();
		undoCmdParamNego.setCmdID("httpsNego");
		undoCmdParamNego.setParams(undoMap);
		cmdParams.add(undoCmdParamNego);

		CmdParam undoCmdParamIll = new CmdParam();
		undoCmdParamIll.setCmdID("httpsIll");
		undoCmdParamIll.setParams(undoMap);
		cmdParams.add(undoCmdParamIll);

		CmdParam undoCmdParamSession = new CmdParam();
		undoCmdParamSession.setCmdID("httpsSessionCheckEnable");
		undoCmdParamSession.setParams(undoMap);
		cmdParams.add(undoCmdParamSession);

		// Source-static settings are cleared only for the default service, meaning two views. For
		// a custom service they are left in place unless the new config enables them again.
		if (isDefaultService) {
			CmdParam undoCmdSrcStatic = new CmdParam();
			undoCmdSrcStatic.setCmdID("httpsSrcStatic");
			undoCmdSrcStatic.setParams(undoMap);
			cmdParams.add(undoCmdSrcStatic);
			if (supportAttrs.contains("httpsSrcStaticModeEnable")) {
				CmdParam undoSrcStaticMode = new CmdParam();
				undoSrcStaticMode.setCmdID("httpsSrcStaticMode");
				undoSrcStaticMode.setParams(undoMap);
				cmdParams.add(undoSrcStaticMode);
			}
		}
	}

	/**
	 * doDiscover
	 * 
	 * @param device
	 * @param param
	 * @return
	 */
	@Override
	public Object doDiscover(LogicDev device, Object param) {
		return null;
	}

	/**
	 * doUndeploy
	 * 
	 * @param device
	 * @param param
	 * @return null
	 */
	@Override
	public Object doUndeploy(LogicDev device, Object param) {
		// Returns null without sending any command to the device.
		return null;
	}

	/**
	 * doVerify
	 * 
	 * @param device
	 * @param param
	 * @return
	 */
	@Override
	public Object doVerify(LogicDev device, Object param) {
		return null;
	}

	/**
	 * 
	 * @param featureDataList
	 *            IFeature
	 * @return always null
	 */
	@Override
	public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
		return null;
	}

	/**
	 * 
	 * @param featureID
	 *            IFeature
	 * @return always null
	 */
	@Override
	public Map<String, List<Long>> getDependFeatureID(final Long featureID) {
		return null;
	}

	/**
	 *
	 * @param featureID
	 *            IFeature
	 * @return always null
	 */
	@Override
	public IFeature getFeature(Long featureID) {
		return null;
	}

	/**
	 * 
	 * @param featureIDList
	 *            IFeature
	 * @return always null
	 */
	@Override
	public List<IFeature> getFeature(final List<Long> featureIDList) {
		return null;
	}

	@Override
	public IFeature getTopFeatureData() {
		return null;
	}

}
