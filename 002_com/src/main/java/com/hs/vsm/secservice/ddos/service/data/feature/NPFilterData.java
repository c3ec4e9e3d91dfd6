/*
 * Turns one NP filter definition into device commands and runs them on a security device, either
 * to create the filter or to remove it. Deploy and undeploy both go through doDeployTranslate,
 * which builds a list of command parameters that always begins with the "system" entry and is
 * followed by either the create entry or the undo entry. CommandAPI renders that list into text
 * commands using the device's capability directory and the "npfilter" command set, and CmdUtil
 * runs them on the device. Deploy reads both npFilterInfo and npFilterRuleInfo, while undeploy
 * reads only the filter index from npFilterInfo.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.model.NPFilterInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterRuleInfo;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * NPFilterData <br>
 * Feature class for npfilter rule to deploy and undeploy on sec device
 * 
 */
public class NPFilterData extends AbstractFeature implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 6902038552149604753L;

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * npFilterInfo
	 */
	private NPFilterInfo npFilterInfo;
	/**
	 * npFilterRuleInfo
	 */
	private NPFilterRuleInfo npFilterRuleInfo;

	/**
	 * Only this constructor sets npFilterRuleInfo. createNPFilter reads that field without a null
	 * check, so an object that will be deployed must be built here. The one-argument constructor
	 * is enough for undeploy.
	 */
	public NPFilterData(NPFilterInfo npinfo, NPFilterRuleInfo npRuleInfo) {
		this.setNpFilterInfo(npinfo);
		this.setNpFilterRuleInfo(npRuleInfo);
	}

	public NPFilterData(NPFilterInfo npinfo) {
		this.setNpFilterInfo(npinfo);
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
	 * Replaces CR and LF with underscores so that each command or result list is logged as a
	 * single line. A null message gives an empty string.
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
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

		// The flag true selects the create entry. The commands are stored on the feature through
		// setCmds before they run, so they are recorded even if execution fails.
		List<String> cmdList = doDeployTranslate(device, true);
		// set to FeatureData
		this.setCmds(cmdList);
		logger.info("NPFilter -> deploy NPFilter, filter id : " + this.npFilterInfo.getId() + ", device id : "
				+ device.getDeviceId() + " cmd list :" + getcleanedMessage(cmdList.toString()));
		// execute the command list on the device
		List<String> result = CmdUtil.execCmds(device.getDeviceId().longValue(), cmdList);
		logger.info("NPFilter -> deploy NPFilter, filter id : " + this.npFilterInfo.getId() + ", device id : "
				+ device.getDeviceId() + " result list :" + getcleanedMessage(result.toString()));
		return result;
	}

	/**
	 * 下发命令转换
	 * 
	 * @param device
	 * @param isDeploy
	 *            是否创建NPFilter
	 * @return List<String> cmdList
	 */
	private List<String> doDeployTranslate(LogicDev device, boolean isDeploy) {
		Long deviceId = device.getDeviceId();
		// The entries are rendered in list order, so "system" comes before the npfilter or undo
		// entry.
		List<CmdParam> cmdParamList = new ArrayList<CmdParam>();
		systemViewParam(cmdParamList);
		if (isDeploy) {
			createNPFilter(cmdParamList);
		} else {
			createUndoNPFilter(cmdParamList);
		}
		CommandAPI tool = new CommandAPI();
		String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId);
		// The command file directory depends on the device, so the same parameters can render to
		// different text on different device types.
		List<String> cmdList = tool.doTranslate(cmdFileDir, "npfilter", cmdParamList);
		return cmdList;
	}

	/**
	 * system view cmdParam
	 * 
	 * @param cmdParamList
	 */
	private void systemViewParam(List<CmdParam> cmdParamList) {
		CmdParam cmdParam = new CmdParam();
		cmdParam.setCmdID("system");
		cmdParamList.add(cmdParam);
	}

	private void createNPFilter(List<CmdParam> cmdParamList) {
		CmdParam cmdParam = new CmdParam();
		cmdParam.setCmdID("npfilter");
		Map<String, String> paramMap = new HashMap<String, String>();
		// filterIndex is the only key that the undo entry also sends, so it is what ties a later
		// undeploy to this filter.
		paramMap.put("filterIndex", String.valueOf(this.npFilterInfo.getFilterIndex()));

		// For a protocol type of "NUMBER", the numeric protocol is sent, for example 17 becomes
		// "17". Any other type, such as "TCP", is sent as the literal type string.
		if ("NUMBER".equals(this.npFilterInfo.getProtocolType())) {
			paramMap.put("protocol", String.valueOf(this.npFilterInfo.getProtocolNumber()));
		} else {
			paramMap.put("protocol", this.npFilterInfo.getProtocolType());
		}

		// transmit filterAlert to device when the filterAction is not 0 and
		// filterAlert is not null
		if (null != this.npFilterInfo.getFilterAlert() && 0 != this.npFilterInfo.getFilterAction().intValue()) {
			paramMap.put("filterAlert", String.valueOf(this.npFilterInfo.getFilterAlert()));
		} else {
			// filterAction is 0 or filterAlert is null then deploy "0" to device
			paramMap.put("filterAlert", "0");
		}

		if (null != this.npFilterRuleInfo.getDestinationIp()) {
			String[] ipAndMask = this.npFilterRuleInfo.getDestinationIp().split("/");
			paramMap.put("destinationIp", ipAndMask[0]);
			paramMap.put("destinationMask", ipAndMask[1]);
		}
		String destinationPort = this.npFilterRuleInfo.getDestinationPort();

		if (null != destinationPort) {

			// An all-digit port such as "80" is sent as a single port. Any other value is split on
			// "-", so "1000-2000" gives start "1000" and end "2000". A value that is neither form
			// fails on index 1.
			if (StringUtils.isNumeric(destinationPort)) {
				paramMap.put("destinationPort", destinationPort);
			} else {
				String[] startAndEndPort = destinationPort.split("-");
				paramMap.put("destinationStartPort", startAndEndPort[0]);
				paramMap.put("destinationEndPort", startAndEndPort[1]);
			}
		}
		if (null != this.npFilterRuleInfo.getSourceIp()) {
			// Uses the same address/mask rule as the destination IP.
			String[] ipAndMask = this.npFilterRuleInfo.getSourceIp().split("/");
			paramMap.put("sourceIp", ipAndMask[0]);
			paramMap.put("sourceMask", ipAndMask[1]);
		}
		String sourcePort = this.npFilterRuleInfo.getSourcePort();
		if (null != sourcePort) {
			if (StringUtils.isNumeric(sourcePort)) {
				paramMap.put("sourcePort", sourcePort);
			} else {
				String[] startAndEndPort = sourcePort.split("-");
				paramMap.put("sourceStartPort", startAndEndPort[0]);
				paramMap.put("sourceEndPort", startAndEndPort[1]);
			}
		}

		// The TCP flag is sent only when the protocol is TCP, whether given as "TCP" or as NUMBER
		// 6. For other protocols it is dropped even if it is set. When the type is NUMBER,
		// getProtocolNumber must not be null.
		if ("TCP".equals(this.npFilterInfo.getProtocolType()) || ("NUMBER".equals(this.npFilterInfo.getProtocolType())
				&& 6 == this.npFilterInfo.getProtocolNumber().intValue())) {
			if (null != this.npFilterRuleInfo.getTcpFlag()) {
				paramMap.put("tcpFlag", this.npFilterRuleInfo.getTcpFlag());
			}
		}
		// The packet length range is sent only when both bounds are set. If only one bound is set,
		// neither is sent.
		if (null != this.npFilterRuleInfo.getPacketStartLength()
				&& null != this.npFilterRuleInfo.getPacketEndLength()) {
			paramMap.put("packetStartLength", String.valueOf(this.npFilterRuleInfo.getPacketStartLength()));
			paramMap.put("packetEndLength", String.valueOf(this.npFilterRuleInfo.getPacketEndLength()));
		}
		cmdParam.setParams(paramMap);
		cmdParamList.add(cmdParam);
	}

	/**
	 * Removal needs only filterIndex, so the rule info and the protocol fields are ignored here.
	 */
	private void createUndoNPFilter(List<CmdParam> cmdParamList) {
		CmdParam cmdParam = new CmdParam();
		cmdParam.setCmdID("undoNPFilter");
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("filterIndex", String.valueOf(this.npFilterInfo.getFilterIndex()));
		cmdParam.setParams(paramMap);
		cmdParamList.add(cmdParam);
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
	 * @return result list of the executed commands
	 */
	@Override
	public Object doUndeploy(LogicDev device, Object param) {
		// Unlike doDeploy, this does not call setCmds, so the stored commands still hold whatever
		// the last deploy set.
		List<String> cmdList = doUnDeployTranslate(device, false);
		logger.info("NPFilter -> undeploy filter, filter id : " + this.npFilterInfo.getId() + ", device id : "
				+ device.getDeviceId() + " cmd list :" + getcleanedMessage(cmdList.toString()));
		// execute the command list on the device
		List<String> result = CmdUtil.execCmds(device.getDeviceId().longValue(), cmdList);
		logger.info("NPFilter -> undeploy filter, filter id : " + this.npFilterInfo.getId() + ", device id : "
				+ device.getDeviceId() + " result list :" + getcleanedMessage(result.toString()));
		return result;
	}

	/**
	 * The isDeploy argument is ignored. The call always passes false, so it always builds the undo
	 * variant.
	 */
	private List<String> doUnDeployTranslate(LogicDev device, boolean isDeploy) {
		return doDeployTranslate(device, false);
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

	/**
	 * @param npFilterInfo the npFilterInfo to set
	 */
	public void setNpFilterInfo(NPFilterInfo npFilterInfo) {
		this.npFilterInfo = npFilterInfo;
	}

	public NPFilterInfo getNpFilterInfo() {
		return this.npFilterInfo;
	}

	/**
	 * @param npFilterRuleInfo the npFilterRuleInfo to set
	 */
	public void setNpFilterRuleInfo(NPFilterRuleInfo npFilterRuleInfo) {
		this.npFilterRuleInfo = npFilterRuleInfo;
	}

	public NPFilterRuleInfo getNpFilterRuleInfo() {
		return this.npFilterRuleInfo;
	}
}
