package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles zone management: zone IP entries, port mappings and divert tactics
 * held in the session, with their add, save, delete and paging logic.
 */
public class ZoneManageAction extends BaseAction {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private boolean rangeError = false;

	private ZoneInfoForm zoneInfoForm; // 专区信息Form

	// 当前编辑的IP地址
	private ZoneListIpForm zoneListIpForm = null;
	private ZonePortMapForm zonePortMapForm = null;
	private List<ZonePortMapForm> zonePortMapFormList = null;
	private String ipAddress;
	private String protocol;
	private Integer ipPort;
	private String[] zoneIpList; // IP地址列表
	private String[] zonePortMappingList; // 端口映射列表
	private String[] zoneIdList; // 专区ID列表
	private IZoneService zoneService;

	private List<ZoneListIpForm> zoneListIpFormList = null;
	private List<ZoneListIpForm> deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();
	private List<Long> deleteZoneIpIdList = new ArrayList<Long>();
	private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();

	private List<LangPair> protocolTypeList; // 协议类型

	private IMessageCenter messageCenter = null;

	/**
	 * Returns the larger of the given start IP and the first address of the other entry's masked
	 * network.
	 */
	private String getRepeatStartIp(String startIp, ZoneIpForm zoneIpFormRepeat) {
		String startIpTemp = ZoneReferUtil.getMaskStartIp(
				zoneIpFormRepeat.getZoneIp(), zoneIpFormRepeat.getMask());

		return IPUtil.compareTo(startIp, startIpTemp) >= 0 ? startIp
				: startIpTemp;
	}

	/**
	 * 删除专区
	 */
	public void deleteZone() {
		zoneService = ZoneReferUtil.getZoneService();
		getOperateLog().warning("atic.user.title.delete",
				"lego.dic.module.AticZone");

		List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
		Long adminId = this.getUserId();

		List<Long> zoneIds01 = new ArrayList<Long>();
		ZoneInfoForm zoneInfo = null;
		// Each id must parse as a long and pass the security check. A failure throws before
		// batchDelZone runs, so nothing is deleted.
		for (int i = 0; i < zoneIdList.length; i++) {
			BatchOperation bo = new BatchOperation();

			Long moId = ZoneBisUtil.getMoidByZoneid(Long
					.parseLong(zoneIdList[i]));
			ArrayList<Long> moIdList = new ArrayList<Long>();
			moIdList.add(moId);
			BisUtil.checkUserSecurity(moIdList);

			zoneInfo = zoneService.getById(Long.parseLong(zoneIdList[i]));
			if (null != zoneInfo) {
				bo.setTargetId(zoneInfo.getZoneId());
				bo.setTargetName(zoneInfo.getZoneDesc());
				bo.setDetailParam(new String[] { String.valueOf(adminId) });

				batchOpList.add(bo);
				// Only zones found by getById enter the batch and the delete message; ids with no
				// zone are dropped without notice.
				zoneIds01.add(Long.valueOf(bo.getTargetId()));
			}
		}

		batchOperationResult = zoneService.batchDelZone(batchOpList);

		if (logger.isInfoEnabled()) {
			logger.info("delete zone : "
					+ getcleanedMessage(ZoneReferUtil
							.appendOperNameFromBatchOper(batchOperationResult)));
		}
		bathResult(batchOperationResult);

		// 发送专区删除消息
		this.sendMsgDeleteZones(zoneIds01);

	}

	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}

		// Line breaks are replaced so each logged result stays on one line.
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * 发送专区删除消息
	 *
	 * @param zoneIds01 被删除的专区id
	 */
	private void sendMsgDeleteZones(List<Long> zoneIds01) {
		// Nothing is sent for an empty list, so a request where no id matched sends no message.
		if (null != zoneIds01 && !zoneIds01.isEmpty()) {
			logger.info("will send COMMAND_ZONE_DELETE msg, msg body is : "
					+ zoneIds01);
			MessageUnit mu = new MessageUnit();
			mu.setCmdcode(7001L);
			mu.setObj(zoneIds01);
			mu.setMt(MessageTopic.DATA);
			mu.setSourceAppName(this.getClass().getName());
			messageCenter.sendMessage(mu);
			logger.info("send COMMAND_ZONE_DELETE msg over.");
		}
	}

	/**
	 * 删除单个专区
	 *
	 * @param zoneId01 专区id
	 */
	private void deleteZone(Long zoneId01) {
		zoneService = ZoneReferUtil.getZoneService();
		List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
		Long adminId = this.getUserId();

		BatchOperation bo = new BatchOperation();
		bo.setTargetId(zoneId01);
		bo.setTargetName(zoneInfoForm.getZoneDesc());
		bo.setDetailParam(new String[] { String.valueOf(adminId) });
		batchOpList.add(bo);
		batchOperationResult = zoneService.batchDelZone(batchOpList);

		if (logger.isInfoEnabled()) {
			logger.info("delete zone : "
					+ getcleanedMessage(ZoneReferUtil
							.appendOperNameFromBatchOper(batchOperationResult)));
		}
	}

	public String addZoneIp() {
		initIpCreateType();
		return "success";
	}

	public void saveZoneIp() {
		if (null == zoneListIpForm) {
			responseResult("stay");
			return;
		}

		if (!this.validateIPAddr()) {
			// rangeError is set only by the start/end check below, which separates a bad range
			// from other format errors.
			if (rangeError) {
				responseResult("rangeError");
			} else {
				responseResult("error");
			}
			return;
		}
		if(!this.validateIPAddToLarge()){
			responseResult("rangeLarge");
			return;
		}

		List<ZoneListIpForm> sessionList = null;
		sessionList = getSessionZoneIp();

		if (sessionList == null) {
			sessionList = new ArrayList<ZoneListIpForm>();
		}

		// Only exclusions (type 1) are checked here; they must lie wholly inside a key entry that
		// is not flagged deleted.
		if (!isRangeInClude(sessionList, zoneListIpForm)) {
			responseResult("mustWithInRange");
			return;
		}

		if (isFormExist(sessionList, zoneListIpForm)) {
			//页面上已经存在
			responseResult("same");
			return;
		}



		//返回立即删除list中的ip
		deleteZoneListIpFormList = (List<ZoneListIpForm>) this.getSession().getAttribute("deleteListIp");
		if(null == deleteZoneListIpFormList){
			deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();
		}
		ZoneListIpForm zIpForm = this.isDeleteFormExist(deleteZoneListIpFormList,zoneListIpForm );
		if (null != zIpForm) {

			deleteZoneListIpFormList.remove(zIpForm);
			zoneListIpForm.setDeployState(true);
			zoneListIpForm.setDeleteFlag(0);
			this.getSession().setAttribute("deleteListIp", deleteZoneListIpFormList);
		}

		//将部分变量赋值
		fillZoneListIpForm(zoneListIpForm);

		sessionList.add(zoneListIpForm);
		setSessionZoneIp(sessionList);

		//若是排除ip，则删除其包含的所有映射
		if(zoneListIpForm.getIpType() == 1){
			//立即删除映射表中的该ip
			deletePortMapContainDeleteIp(zoneListIpForm);
		}
		responseResult("success");
	}

	public String addZonePortMapping() {
		initProtocolTypsList();
		// The protocol defaults to the first entry, and HTTP is the only choice offered.
		protocol = protocolTypeList.get(0).getValue();
		return "success";
	}

	public void saveZonePortMapping() {
		ZonePortMapForm portMapForm = new ZonePortMapForm();
		portMapForm.setIpAddress(ipAddress);
		portMapForm.setIpPort(ipPort);
		portMapForm.setProtocol(protocol);
		if (null == portMapForm.getIpPort()
				|| null == portMapForm.getIpAddress()
				|| null == portMapForm.getProtocol()) {
			responseResult("emptyError");
			return;
		}

		List<ZoneListIpForm> ipSessionList = null;
		ipSessionList = getSessionZoneIp();

		List<ZonePortMapForm> sessionList = null;
		sessionList = getSessionZonePortMap();

		if (sessionList == null) {
			sessionList = new ArrayList<ZonePortMapForm>();
		}

		if (null == ipSessionList) {
			responseResult("ipNotContain");
			return;
		}

		// checkIpPortMapExist returns true when the pair is free. Protocol is not compared, so the
		// same IP and port under another protocol counts as a duplicate.
		if (!checkIpPortMapExist(portMapForm.getIpAddress(),
				portMapForm.getIpPort(), sessionList)) {
			responseResult("ipPortExist");
			return;
		}

		if (!checkIpSessionContain(portMapForm.getIpAddress(), ipSessionList)) {
			responseResult("ipNotContain");
			return;
		}

		// At most 16 mappings are allowed. This counts only the current session list, not pending
		// deletes.
		if (sessionList.size() >= 16) {
			responseResult("ipsOutOfNumber");
			return;
		}

		deleteZonePortMappingFormList = (List<ZonePortMapForm>) this
				.getSession().getAttribute("deleteMappingFormList");
		if(null == deleteZonePortMappingFormList){
			deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
		}

		ZonePortMapForm zIpForm = this.isDeletePortMappingFormExist(
				deleteZonePortMappingFormList, portMapForm);
		if (null != zIpForm) {

			deleteZonePortMappingFormList.remove(zIpForm);
			portMapForm.setDeleteFlag(0);
			portMapForm.setDeployState(true);
			this.getSession().setAttribute("deleteMappingFormList",
					deleteZonePortMappingFormList);
		}

		portMapForm.setDeployState(false);
		portMapForm.setDeleteFlag(0);
		sessionList.add(portMapForm);
		setSessionZonePortMap(sessionList);
		responseResult("success");
	}

	/**
	 * 判断映射ip是否位于非排除ip范围内，且不在排除ip范围内
	 *
	 * @param portMapipAddress
	 * @param sessionList
	 * @return
	 */
	private boolean checkIpSessionContain(String portMapipAddress,
			List<ZoneListIpForm> sessionList) {
		boolean isContain = false;
		// Any overlapping exclusion (type 1) rejects the address at once, whatever its position in
		// the list; otherwise at least one key range (type 0) must contain it. Other IP types are
		// ignored.
		for (Iterator<ZoneListIpForm> it = sessionList.iterator(); it.hasNext();) {
			ZoneListIpForm tmp = it.next();
			String[] ipRange = new String[] { tmp.getStartIp(), tmp.getEndIp() };
			String[] srcIpRange = new String[] { portMapipAddress,
					portMapipAddress };

			if (IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange)) {
				if (tmp.getIpType() == 1) {
					return false;
				} else if (tmp.getIpType() == 0) {
					isContain = true;
				}
			}
		}

		return isContain;
	}

	private boolean checkIpPortMapExist(String ipAddressStr, Integer port,
			List<ZonePortMapForm> sessionList) {
		// 如果ip和端口已存在则不予保存
		for (Iterator<ZonePortMapForm> it = sessionList.iterator(); it.hasNext();) {
			ZonePortMapForm tmp = it.next();
			if (tmp.getIpAddress().equals(ipAddressStr)
					&& tmp.getIpPort().equals(port)) {
				return false;
			}
		}

		return true;
	}

	public void deleteZonePortMapping() {
		if (zonePortMappingList == null) {
			return;
		}

		List<ZonePortMapForm> sessionList = null;
		sessionList = getSessionZonePortMap();

		if (sessionList == null) {
			responseResult("success");
			return;
		}

		String[] record = null;
		for (int i = 0; i < zonePortMappingList.length; i++) {
			ZonePortMapForm form = new ZonePortMapForm();
			// Each entry is "ip,port,protocol"; the port must parse as an integer.
			record = zonePortMappingList[i].split(",");
			form.setIpAddress(record[0]);
			form.setIpPort(Integer.valueOf(record[1]));
			form.setProtocol(record[2]);
			zonePortMapForm = form;

			deletePortMappingForm(sessionList, form);
		}

		responseResult("success");
	}

	private ZoneListIpForm isDeleteFormExist(List<ZoneListIpForm> list, ZoneListIpForm obj) {
		for (Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();) {
			ZoneListIpForm tmp = it.next();
			if (isSameIp(tmp, obj, false)) {
				return tmp;
			}
		}

		return null;
	}

	private ZonePortMapForm isDeletePortMappingFormExist(
			List<ZonePortMapForm> list, ZonePortMapForm obj) {
		for (Iterator<ZonePortMapForm> it = list.iterator(); it.hasNext();) {
			ZonePortMapForm tmp = it.next();
			if (isSamePortMappingForm(tmp, obj)) {
				return tmp;
			}
		}

		return null;
	}

	private boolean validateIPAddr() {

		// Mask type 0 means an address plus a prefix length; 1 means an explicit start and end
		// address.
		if (zoneListIpForm.getMaskType() != 0
				&& zoneListIpForm.getMaskType() != 1) {
			return false;
		}

		if (zoneListIpForm.getMaskType() == 0) {
			if (AticUtil.isNull(zoneListIpForm.getZoneIp())) {
				return false;
			}

			if ( "0.0.0.0".equals(zoneListIpForm.getZoneIp())){
				return false;
			}

			if( IPUtil.isIpv4(zoneListIpForm.getZoneIp())){
				if (zoneListIpForm.getIntMask() < 8|| zoneListIpForm.getIntMask() > 32) {
					return false;
				}
			} else if( IPUtil.isIpv6(zoneListIpForm.getZoneIp())){
				if (zoneListIpForm.getIntMask() < 8|| zoneListIpForm.getIntMask() > 128) {
					return false;
				}
			}else {
				return false;
			}
		} else {

			if (AticUtil.isNull(zoneListIpForm.getStartIp())
					|| AticUtil.isNull(zoneListIpForm.getEndIp())) {
				return false;
			}

			if ( "0.0.0.0".equals(zoneListIpForm.getStartIp()) || "0.0.0.0".equals(zoneListIpForm.getEndIp())){
				return false;
			}
			String[] ipAddressList ={zoneListIpForm.getStartIp() ,zoneListIpForm.getEndIp()};
			if(!IPUtil4Atic.checkStartEndIpArray(ipAddressList)){
				rangeError = true;
				return false;
			}

		}

		return true;
	}


	private boolean validateIPAddToLarge() {

		if (zoneListIpForm.getMaskType() == 1) {
			// Each returned item is read as "address/prefix"; any block with a prefix below 8
			// rejects the whole range. For example, a block ending in /7 gives rangeLarge.
			String[] tempIpArray = IPUtil.getNetworkSegment(zoneListIpForm
					.getStartIp(), zoneListIpForm.getEndIp());
			for(int i =0; i<tempIpArray.length; i++){
				String ipAndMask = tempIpArray[i];
				String[] temp = ipAndMask.split("/");
				if (Integer.parseInt(temp[1]) < 8 || Integer.parseInt(temp[1]) > 128) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 删除专区的ip
	 */
	@SuppressWarnings("unchecked")
	public void deleteZoneIp() {
		if (zoneIpList == null) {
			return;
		}

		String[] record = null;
		int maskType01 = 0;
		List<ZoneListIpForm> sessionList = null;
		sessionList = getSessionZoneIp();
		List<DivertTacticsForm> sessionZoneDivertIp = getSessionZoneDivertIp();

		if (sessionList == null) {
			responseResult("success");
			return;
		}

		for (int i = 0; i < zoneIpList.length; i++) {
			ZoneListIpForm form = new ZoneListIpForm();
			// Each entry is a comma-separated row of at least nine fields: index 2 address, 4
			// prefix, 5 start, 6 end, 7 IP type, 8 mask type. A mask type other than 0 or 1 leaves
			// the form unset, so validation fails and 570505 is thrown.
			record = zoneIpList[i].split(",");
			maskType01 = Integer.parseInt(record[8]);
			if (maskType01 == 0) {
				form.setZoneIp(record[2]);
				form.setIntMask(Integer.parseInt(record[4]));
				form.setStartIp(record[5]);
				form.setEndIp(record[6]);
				form.setIpType(Integer.parseInt(record[7]));
				form.setMaskType(maskType01);
			} else if (maskType01 == 1) {
				form.setStartIp(record[5]);
				form.setEndIp(record[6]);
				form.setIpType(Integer.parseInt(record[7]));
				form.setMaskType(maskType01);
			}

			// The field is overwritten because validateIPAddr reads zoneListIpForm, not the local
			// form.
			zoneListIpForm = form;
			if (!this.validateIPAddr()) {
				throw new LegoCheckedException(570505L);
			}
			// The extra family check only runs for entries that carry an address, so range-only
			// rows (mask type 1) skip it.
			if(null != form.getZoneIp()){
				if(!IPUtil.isIpv4(form.getZoneIp())
					&& !IPUtil.isIpv6(form.getZoneIp())){
					throw new LegoCheckedException(570505L);
				}
			}

			//同步删除ip列表
			deleteForm(sessionList, form);
			//删除该ip范围内的端口映射
			if (zoneListIpForm.getIpType() == 0) {
				deletePortMapContainDeleteIp(form);
			}

			//同步在牵引策略中删除
			if (null == sessionZoneDivertIp) {
				sessionZoneDivertIp = new ArrayList<DivertTacticsForm>();
			}
			for (Iterator<DivertTacticsForm> iterator = sessionZoneDivertIp
					.iterator(); iterator.hasNext();) {
				DivertTacticsForm next = iterator.next();
				String divertIp = next.getDivertIp(); // ip
				Integer divertMask = next.getMask(); //mask
				// 获得掩码对应的范围
				String[] subnetRange = IPUtil.getSubnetRange(divertIp,
						divertMask);
				String[] ipRange = new String[] { form.getStartIp(),
						form.getEndIp() };
				// 如果网段包含
				if (IPUtil.isInIpRange(ipRange, subnetRange[0])
						&& IPUtil.isInIpRange(ipRange, subnetRange[1])) {
					iterator.remove();
				}
			}
		}

		// The list is written back even if it was null before, which stores an empty list.
		setSessionZoneDivertIp(sessionZoneDivertIp);
		responseResult("success");
		return;
	}

	/**
	 * Deployed mappings in the range are moved to the pending-delete list with flag 1; undeployed
	 * ones are simply removed.
	 */
	private void deletePortMapContainDeleteIp(ZoneListIpForm obj){
		//先删除端口列表中的映射
		deleteZonePortMappingFormList = (List<ZonePortMapForm>) this.getSession().getAttribute("deleteMappingFormList");
		if(null == deleteZonePortMappingFormList){
			deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
		}
		List<ZonePortMapForm> sessionList = getSessionZonePortMap();
		List<ZonePortMapForm> deleList = new ArrayList<ZonePortMapForm>();
		if(null == sessionList){
			return;
		}
		for(Iterator<ZonePortMapForm> it = sessionList.iterator(); it.hasNext();){
			ZonePortMapForm tmp = it.next();

			String[] ipRange = new String[] {obj.getStartIp(), obj.getEndIp() };

			String[] srcIpRange = new String[] {tmp.getIpAddress(), tmp.getIpAddress() };
			if (IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange)) {
				deleList.add(tmp);
				if(tmp.isDeployState()){
					tmp.setDeleteFlag(1);
					deleteZonePortMappingFormList.add(tmp);
				}
			}
		}
		this.getSession().setAttribute("deleteMappingFormList", deleteZonePortMappingFormList);
		sessionList.removeAll(deleList);
		setSessionZonePortMap(sessionList);
	}


	/**
	 * Zone名簿分頁
	 *
	 * @return
	 */
	public String pagingZoneIp() {

		List<ZoneListIpForm> temp = getSessionZoneIp();
		if (temp != null) {
			total = temp.size();
			// The page is a view from start up to start+pageSize, capped at total. For example,
			// total 25, start 20 and pageSize 10 give items 20 to 24.
			zoneListIpFormList = temp.subList(start, total < (start+pageSize)
					? total
					: (start+pageSize));
		} else {
			total = 0;
		}

		return "success";
	}

	/**
	 * Zone端口映射分頁
	 *
	 * @return
	 */
	public String pagingZonePortMapping() {

		List<ZonePortMapForm> temp = getSessionZonePortMap();
		if (temp != null) {
			total = temp.size();
			zonePortMapFormList = temp.subList(start, total < (start+pageSize)
					? total
					: (start+pageSize));
		} else {
			total = 0;
		}

		return "success";
	}

	private void initProtocolTypsList() {
		protocolTypeList = new ArrayList<LangPair>();
		protocolTypeList.add(new LangPair("HTTP",
				"HTTP"));
	}

	/**
	 * 判断排除ip是否位于某个未删除的重点资产范围内
	 *
	 * @param list
	 * @param obj
	 * @return
	 */
	private boolean isRangeInClude(List<ZoneListIpForm> list,
			ZoneListIpForm obj) {

		//only for 排除ip
		if(1 != obj.getIpType()){
			return true;
		}
		// An exclusion cannot be added before any entry exists.
		if(list.isEmpty()){
			return false;
		}else{
			String startIp ="";
			String endIp="";
			// Any mask type other than 1 takes its range from the address and prefix.
			if(obj.getMaskType() != 1) {
				String[] ips = IPUtil.getSubnetRange(obj.getZoneIp(), obj
						.getIntMask());
				startIp = ips[0];
				endIp = ips[1];
			}else{
				startIp = obj.getStartIp();
				endIp = obj.getEndIp();
			}


			for(ZoneListIpForm zoneIpForm: list){
				String[] ipRange = new String[] {zoneIpForm.getStartIp(), zoneIpForm.getEndIp() };
				try{
					//只比对重点资产
					if((0 == zoneIpForm.getIpType()) && (1 != zoneIpForm.getDeleteFlag().intValue())){
						if (IPUtil.isInIpRange(ipRange, startIp)
								&& IPUtil.isInIpRange(ipRange, endIp)) {
							return true;
						}
					}

				}catch(Exception e){
					logger.error("isRangeInCludes, has error : " + e.getMessage());
				}

			}

		}

		return false;
	}

	private boolean isFormExist(List<ZoneListIpForm> list, ZoneListIpForm obj) {
		for (Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();) {
			ZoneListIpForm tmp = it.next();
			if (isSameIp(tmp, obj, true)) {
				return true;
			}
		}

		return false;
	}

	private void deleteForm(List<ZoneListIpForm> list, ZoneListIpForm obj) {
		deleteZoneListIpFormList = (List<ZoneListIpForm>) this
				.getSession().getAttribute("deleteListIp");
		deleteZoneIpIdList = (List<Long>) this.getSession().getAttribute(
				"deleteIpIdList");
		// Deployed or partly deployed matches stay as pending deletes with flag 1. Undeployed ones
		// with an id become pending deletes if they are ranges or exclusions; otherwise only their
		// id is recorded. Undeployed ones without an id are just dropped. Every match leaves the
		// session list.
		for (Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();) {
			ZoneListIpForm tmp = it.next();
			if (isSameForm(tmp, obj)) {

				if (tmp.isDeployState()
						|| isExistPartDeploy(tmp.getId())) {
					tmp.setDeleteFlag(1);
					deleteZoneListIpFormList.add(tmp);
				} else {
					if (null != tmp.getId()) {
						if (tmp.getMaskType() == 1 || 1 == tmp.getIpType()) {
							tmp.setDeleteFlag(1);
							deleteZoneListIpFormList.add(tmp);
						} else {
							deleteZoneIpIdList.add(tmp.getId());
						}
					}
				}
				it.remove();
			}
		}

		this.getSession().setAttribute("deleteListIp",
				deleteZoneListIpFormList);
		this.getSession().setAttribute("deleteIpIdList",
				deleteZoneIpIdList);
	}

}
