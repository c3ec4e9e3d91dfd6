/*
 * Serves the zone policy deploy screens as a Struts action: each public void method reads fields
 * bound from the request, calls zone, policy, packet, divert or log services through
 * ZoneReferUtil, and answers with a short text body through responseResult. Deploy, undeploy,
 * baseline and cancel tasks are keyed by a numeric progress bar id carried in adminId;
 * generateProgressBarId hands out distinct ids, and the show methods poll the ProgressBar stored
 * under an id. Zone selections arrive as one semicolon-separated string, and the check, deploy and
 * undeploy methods pass each zone's mo id to BisUtil.checkUserSecurity before using it. The
 * writeDeploySysLog methods turn per-device deploy status records into operation log entries, and
 * the validate methods check the raw inputs.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

/**
 * 输出进度条 .
 */
@SuppressWarnings("rawtypes")
public class PolicyProgressbarAction extends BaseAction  {

	private static final long serialVersionUID = -2247378770207387376L;
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	/**
	 * Last progress bar id handed out by nextProgressBarId; it is static, so it is shared by all
	 * instances of this action and is only changed under that method's class lock.
	 */
	private static long lastProgressBarId = 0L;
	/**
	 * Every method that reads this field uses it as a progress bar id and parses it with
	 * Long.valueOf, so a non-numeric value ends in NumberFormatException; validateAdminId accepts
	 * only whole numbers of at least 1.
	 */
	private String adminId;
	private Integer zoneCount;
	/**
	 * Zone ids joined by semicolons, such as "12;15", which the zone methods split into
	 * {"12","15"} and parse one by one.
	 */
	private String selectedZoneIds;
	private Boolean isCanceled;
	/**
	 * Filled by checkUserInfo with the ids whose zone info could not be loaded, and read back
	 * through its getter.
	 */
	private List<String> invalZoneIdList;
	private Boolean isNip;
	/**
	 * Chooses between the undeploy and deploy log keys in writeDeploySysLog; it is unboxed there,
	 * so it has to be set whenever that method sees a non-blank selection.
	 */
	private Boolean isDeploy;
	private Boolean isFullyDeploy; //是否是全量下发
	/**
	 * Effect mode passed unchanged to the baseline call in applyBaseline; as a primitive it reads
	 * 0 when the request leaves it unset.
	 */
	private int effectMode;

	/**
	 * 取消下发或者取消收回
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void cancelDeployUndeploy() {
		// Cancellation is requested by progress bar id alone, with no zone list and no security
		// check, so the id has to be the one the task was started under.
		logger.info("cancelDeployUndeploy is execute");
		String pbarId = getAdminId();
		IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();
		mgrService.cancleTask(Long.valueOf(pbarId));
		logger.info("cancelDeployUndeploy is success,condition is:pbarId="+ pbarId);
	}

	/**
	 * Answers "true" or "false" as text depending on what the packet task service reports for the
	 * collected zone id list; every id is security-checked and collected before the single batch
	 * query.
	 */
	public void checkCaptureStatus() {
		String passedZoneIds = getSelectedZoneIds();
		String[] zoneIds = passedZoneIds.split(";");
		List<Long> zoneIdList = new ArrayList<Long>();

		// Security is checked one zone at a time with a single-element list, so each id is checked
		// before it is added.
		for (int i = 0; i < zoneIds.length; i++) {
			Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneIds[i]));
			ArrayList<Long> moIdList = new ArrayList<Long>();
			moIdList.add(moId);
			BisUtil.checkUserSecurity(moIdList);
			
			zoneIdList.add(Long.valueOf(zoneIds[i]));
		}

		IPacketTaskService packetService = ZoneReferUtil.getPacketTaskService();
		Boolean hasStartPacketTask = packetService.hasStartPacketTaskList(zoneIdList);
		if (hasStartPacketTask) {
			responseResult("true");
		} else {
			responseResult("false");
		}

	}

	/**
	 * Replies with one of three texts: "success" when no selected zone has a divert task, "wrong"
	 * when the divert service cannot be obtained, or the descriptions of the zones that have one,
	 * joined by commas. For example, ids "3;8" where only zone 8, described as "East", has a
	 * divert task gives "East".
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void checkHasDivert() {
		String passedZoneIds = getSelectedZoneIds();
		String[] zoneIds = passedZoneIds.split(";");
		List<Long> hasDivertZoneList = new ArrayList<Long>();
		IDivertForPolicy divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
		if (null != divertTacticsService) {
			for (int i = 0; i < zoneIds.length; i++) {
				long zoneId = Long.parseLong(zoneIds[i]);
				Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
				ArrayList<Long> moIdList = new ArrayList<Long>();
				moIdList.add(moId);
				BisUtil.checkUserSecurity(moIdList);
				
				if (divertTacticsService.isHaveDivertTask(Long.valueOf(zoneId))) {
					hasDivertZoneList.add(Long.valueOf(zoneId));
				}
			}
			if (hasDivertZoneList.isEmpty()) {
				responseResult("success");
			} else {
				IZoneService zoneService = ZoneReferUtil.getZoneService();
				if (null != zoneService) {
					StringBuffer buffer = new StringBuffer();
					for (Long each : hasDivertZoneList) {
						String zoneDesc = zoneService.getById(each).getZoneDesc();
						buffer.append(zoneDesc);
						buffer.append(',');
					}
					// Cuts the comma appended after the last description; the list is not empty on
					// this path, so the buffer holds at least one comma and the cut stays in
					// range, e.g. "East,West," becomes "East,West".
					String haveDivertZones = buffer.toString().substring(0, buffer.length() - 1);
					responseResult(haveDivertZones);
				}
			}
		} else {
			responseResult("wrong");
		}
	}
	
	/**
	 * Replies "success" when zone info loads for every selected zone and "wrong" when it is
	 * missing for at least one; the failing ids are kept in invalZoneIdList.
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void checkUserInfo() {
		String passedZoneIds = getSelectedZoneIds();
		String[] zoneIds = passedZoneIds.split(";");
		// A new list on each call keeps ids from an earlier request out of this result.
		invalZoneIdList = new ArrayList<String>();
		for (int i = 0; i < zoneIds.length; i++) {
			Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneIds[i]));
			ArrayList<Long> moIdList = new ArrayList<Long>();
			moIdList.add(moId);
			BisUtil.checkUserSecurity(moIdList);
			
			ZoneInfoForm zoneinfo = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneIds[i]));
			// A zone whose info cannot be loaded is recorded instead of ending the loop, so every
			// id is still security-checked and the list holds all failing ids.
			if(null == zoneinfo){
				invalZoneIdList.add(zoneIds[i]);
			}
			
		}
		if(invalZoneIdList.isEmpty()){
			responseResult("success");
		}else{
			responseResult("wrong");//权限类异常
		}
		
	}

	/**
	 * 确认基线下发,然后直接开始下发
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void applyBaseline() {
		// Confirms the baseline for the selected zones and then starts deploying them under the
		// same progress bar id. The service returns a result text per zone id, which saveSystemLog
		// writes before deploy is called, so those log entries are in place whatever the deploy
		// step then does.
		logger.info("applyBaseline is execute");
		IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();
		String progressBarId = getAdminId();
		String passedZoneIds = getSelectedZoneIds();
		String[] zoneIds = passedZoneIds.split(";");
		List<Long> zoneIdList = new ArrayList<Long>();
		int effectModeInt = getEffectMode();
		for (int i = 0; i < zoneIds.length; i++) {
			Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneIds[i]));
			ArrayList<Long> moIdList = new ArrayList<Long>();
			moIdList.add(moId);
			BisUtil.checkUserSecurity(moIdList);
			
			zoneIdList.add(Long.valueOf(zoneIds[i]));
		}
		ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
		// Direction starts at 1 and becomes 3 only when the license service reports outbound
		// support; the value is passed on to applyBaseline as is.
		int direction = 1;
		if (licenseOutboundService.isSupportOutbound()) {
			direction = 3;
		}
		Map<Long, String> result = mgrService.applyBaseline(zoneIdList, effectModeInt,direction);
		
		saveSystemLog(result);
		// Deploy gets the same zone list and progress bar id, so the bar polled under that id
		// covers the deploy that follows the baseline.
		mgrService.deploy(zoneIdList, Long.valueOf(progressBarId));
	}
	
	/**
	 * 保存系统日志
	 * @param resultMap
	 */
	@SuppressWarnings("deprecation")
	private void saveSystemLog(Map<Long, String> resultMap) {
		// Writes one info-level entry per zone in the map, always with result 1. A null or empty
		// result text picks the noresult detail key, but the text is still passed as the single
		// detail parameter. The target is taken from the zone service's record for each key, and
		// the operator from the session attribute "currentUser".
		ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		User currentUser = (User) getSession().getAttribute("currentUser");
		
		// 日志
		for (Map.Entry<Long, String> entry : resultMap.entrySet()) {
			Long zoneId = entry.getKey();
			String result = entry.getValue();
			// INFO
			SysOptLog log = new SysOptLog();
			log.setDate(new Date());
			log.setLevel(SysoplogLevel.info.getValue());
			log.setModule("lego.dic.module.ddosApp");
			log.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask");
			log.setOperator(currentUser.getUserName());
			log.setTarget(zoneService.getById(zoneId).getZoneDesc());
			log.setTerminalIp(this.fetchRequest().getRemoteAddr());
			log.setDetail(result == null || result.isEmpty() ? "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask.batch.noresult" : "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask.batch");
			log.setDetailPara(new String[]{result});
			log.setResult(1);
			sysOptLog.writeOptLog(log);
		}
	}

	/**
	 * 下发选中的区域
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void doDeploy() {
		// Parses and security-checks each selected id, then hands the whole list to one deploy
		// call under the progress bar id; showProgressbarPage reads the bar back by that id.
		logger.info("doDeploy is execute");
		String progressBarId = getAdminId();
		String passedZoneIds = getSelectedZoneIds();
		String[] zoneIds = passedZoneIds.split(";");
		List<Long> zoneIdList = new ArrayList<Long>();
		for (int i = 0; i < zoneIds.length; i++) {
			Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneIds[i]));
			ArrayList<Long> moIdList = new ArrayList<Long>();
			moIdList.add(moId);
			BisUtil.checkUserSecurity(moIdList);

			zoneIdList.add(Long.valueOf(zoneIds[i]));
		}
		IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();

		mgrService.deploy(zoneIdList, Long.valueOf(progressBarId));

	}

	/**
	 * 所有区下发
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void doDeployAll() {
		// Deploys every zone under the progress bar id without reading selectedZoneIds or running
		// a per-zone security check; showAllProgressbarPage reads the bar stored under the same
		// id.
		logger.info("doDeployAll is execute======>>>>>>");
		String progressBarId = getAdminId();

		IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();
		mgrService.deployAllZone(Long.valueOf(progressBarId));

	}

	/**
	 * 收回选中的区域
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void doUnDeploy() {
		// Same id parsing and checks as doDeploy, but the undeploy call also receives the session
		// user's id, taken from the "currentUser" attribute.
		logger.info("doUnDeploy is execute");
		String progressBarId = getAdminId();
		String passedZoneIds = getSelectedZoneIds();
		String[] zoneIds = passedZoneIds.split(";");
		List<Long> zoneIdList = new ArrayList<Long>();
		for (int i = 0; i < zoneIds.length; i++) {
			Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneIds[i]));
			ArrayList<Long> moIdList = new ArrayList<Long>();
			moIdList.add(moId);
			BisUtil.checkUserSecurity(moIdList);

			zoneIdList.add(Long.valueOf(zoneIds[i]));
		}
		IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();
		User currentUser = (User) getSession().getAttribute("currentUser");
		Long adminID = currentUser.getUserID();
		mgrService.unDeploy(zoneIdList, Long.valueOf(progressBarId), adminID);
		logger.info("doUnDeploy is success,Object is\r\n" + zoneIdList);

	}

	/**
	 * 根据时间戳产生进度条Id.
	 */
	public void generateProgressBarId() {
		// The id is based on the current epoch time in milliseconds and is raised past the last
		// id handed out, so two requests in the same millisecond receive distinct ids.
		Long progressBarId = nextProgressBarId();
		responseResult(String.valueOf(progressBarId));
	}

	/**
	 * Example: if the last id was 1700 and the clock reads 1700, the result is max(1700, 1701) =
	 * 1701; if the clock has moved on to 1705, the result is 1705. Being static and synchronized,
	 * the read-and-raise of lastProgressBarId runs on one thread at a time across all instances,
	 * and each id is larger than the one before, even if the clock steps back.
	 */
	private static synchronized long nextProgressBarId() {
		long now = new Date().getTime();
		lastProgressBarId = Math.max(now, lastProgressBarId + 1);
		return lastProgressBarId;
	}

	public String getAdminId() {
		return adminId;
	}

	public List<String> getInvalZoneIdList() {
		return invalZoneIdList;
	}
	public Boolean getIsCanceled() {
		return isCanceled;
	}

	public Boolean getIsDeploy() {
		return isDeploy;
	}
	public Boolean getIsFullyDeploy() {
		return isFullyDeploy;
	}

	public Boolean getIsNip() {
		return isNip;
	}

	public String getSelectedZoneIds() {
		return selectedZoneIds;
	}
	public Integer getZoneCount() {
		return zoneCount;
	}

	/**
	 * 将进度条页面弹出到新窗口.
	 */
	public String popProgressbarWin() {
		// Only returns the "success" result name; the page shown for it is chosen by the action
		// mapping.
		return "success";
	}
	public void setAdminId(String adminId) {
		this.adminId = adminId;
	}

	public void setInvalZoneIdList(List<String> invalZoneIdList) {
		this.invalZoneIdList = invalZoneIdList;
	}

	public void setIsCanceled(Boolean isCanceled) {
		this.isCanceled = isCanceled;
	}

	public void setIsDeploy(Boolean isDeploy) {
		this.isDeploy = isDeploy;
	}

	public void setIsFullyDeploy(Boolean isFullyDeploy) {
		this.isFullyDeploy = isFullyDeploy;
	}

	public void setIsNip(Boolean isNip) {
		this.isNip = isNip;
	}

	public void setSelectedZoneIds(String selectedZoneIds) {
		this.selectedZoneIds = selectedZoneIds;
	}

	public void setZoneCount(Integer zoneCount) {
		this.zoneCount = zoneCount;
	}

	  public int getEffectMode() {
	    return this.effectMode;
	  }

	  public void setEffectMode(int effectMode)
	  {
	    this.effectMode = effectMode;
	  }

	/**
	 * 展示区的下发进度条.
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void showProgressbarPage() {
		// Replies with the bar's progress as a decimal string, or "0" when the service holds no
		// bar under the id, so a poll always gets a number.
		logger.info("showProGressbarPage is execute");
		String pbarId = getAdminId();
		IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();
		ProgressBar progressBar = mgrService.getProgressBar(Long.valueOf(pbarId));
		int progress = 0;
		if (progressBar != null) {
			progress = progressBar.getProgress();
		}
		responseResult(String.valueOf(progress));
	}
	
	/**
	 * 展示所有区的下发进度条.
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void showAllProgressbarPage() {
		// With no bar under the id it replies "0/" plus the number of zones, e.g. "0/7" for seven
		// zones; otherwise it passes on the bar's own all-zone progress text unchanged.
		logger.info("showProGressbarPage is execute");
		String pbarId = getAdminId();
		IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();
		ProgressBar  progressBar = mgrService.getProgressBar(Long.valueOf(pbarId));
		String progress = "";
		
		if (progressBar == null) {
			IZoneService zoneService = ZoneReferUtil.getZoneService();
			List<ZoneInfoForm> allZone = zoneService.getAll();
			int total = allZone.size();
			progress = "0/" + total;
		
		} else {
			
			progress = progressBar.getDepAllZoneProgress();
		}
		responseResult(progress);
	}
	
	/**
     * 下发或者取消下发，写系统日志
     */
	@SuppressWarnings({ "unchecked", "rawtypes", "deprecation" })
    public void writeDeploySysLog() {
        // Logs per-device deploy or undeploy outcomes for each selected zone; zones with no zone
        // info or no policy are skipped. Failures are written one entry per device, while
        // successes are written only as a single combined entry per zone, and only when no device
        // in that zone failed. For example, devices A and B both succeeding give one entry with
        // "A,B" as parameter, in HashSet order, while A succeeding and B failing gives only B's
        // failure entry.
        logger.info("writeDeploySysLog is execute");
        String passedZoneIds = getSelectedZoneIds();
        // A blank selection means all zones and is handled by writeAllDeploySysLog. A null
        // selection is treated the same way.
        if(null == passedZoneIds || passedZoneIds.trim().equals("")) {
            writeAllDeploySysLog();
            return;
        }
        String[] zoneIds = passedZoneIds.split(";");
        User currentUser = (User) getSession().getAttribute("currentUser");
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ZoneReferUtil.getZoneDeviceDeployStatusService();
        IAticDeviceService fwService = ZoneReferUtil.getFirewallService();
        
        for(int i = 0; i < zoneIds.length; i++) {
            if(null==zoneIds[i]){
                continue;
            }
            Long zoneId = Long.valueOf(zoneIds[i]);
            ZoneInfoForm zoneinfo = ZoneReferUtil.getZoneInfoFrom(zoneId);
            if(null == zoneinfo){
                continue;
            }
            // Status records give the devices that have a deploy result, while the policy's zone
            // device forms give the devices associated with the zone; the two id lists are
            // compared below.
            List<ZoneDeviceDeployStatusForm> statusForms = zoneDeviceDeployStatusService.queryAllByZoneId(zoneId);
            ZonePolicyApplyForm policyForm = ZoneReferUtil.getZonePolicyService().queryByZoneId(zoneId);
            
            if (null==policyForm){ //没有东西
            	continue;
            }
            
            List<ZoneDeviceForm> zoneDeviceForms = policyForm.getZoneDeviceForms();
            List<Long> deviceIds = new ArrayList<Long>();
            List<Long> deviceIdsAccociated = new ArrayList<Long>();
            for(ZoneDeviceForm zoneDeviceForm : zoneDeviceForms){
                deviceIdsAccociated.add(zoneDeviceForm.getDeviceId());
            }
            
            for(ZoneDeviceDeployStatusForm statusForm : statusForms) {
                deviceIds.add(statusForm.getDeviceId());
            }
            
            // This object is first used by the undeploy block below, then replaced by a new one
            // for each status record.
            SysOptLog deployLog = new SysOptLog();
            List<SysOptLog> deployLogList = new ArrayList<SysOptLog>();
            Boolean result = null;
            String deviceName = "";
            String operation = "";
            String detailSuc = "";
            String detailFail ="";
            
            
            // On undeploy, devices associated with the zone but without any status record get a
            // success entry written at once, outside the combined entry and the all-succeeded
            // rule.
            if(!isDeploy){
                operation = "com.hs.vsm.secservice.ddos.policy.operation.name.undeploypanelname";
                detailSuc = "com.hs.vsm.secservice.ddos.policy.operation.detail.undeploypanelname";
                for(ZoneDeviceForm deviceForm : zoneDeviceForms){
                    if(!deviceIds.contains(deviceForm.getDeviceId())){
                    	logger.info("deviceForm.getDeviceId() : "+deviceForm.getDeviceId());
                        AticDevice securityNE = fwService.getDeviceByMoid(deviceForm.getDeviceId());
                        if(securityNE == null){
                        	continue;
                        }
                        deviceName = securityNE.getName();
                        deployLog.setOperation(operation);
                        deployLog.setModule("lego.dic.module.ddosApp");
                        deployLog.setLevel(SysoplogLevel.info.getValue());
                        deployLog.setOperator(currentUser.getUserName());
                        deployLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
                        deployLog.setResult(1);
                        deployLog.setDate(new Date());
                        deployLog.setTarget(zoneinfo.getZoneDesc());
                        deployLog.setDetail(detailSuc);
                        deployLog.setDetailPara(new String[]{deviceName});
                        sysOptLog.writeOptLog(deployLog);
                    }
                }
            }
            // A set, so a device name appearing in several status records is listed once in the
            // combined entry.
            Set<String> deviceNames = new HashSet<String>();
            for(ZoneDeviceDeployStatusForm statusForm : statusForms) {
                deployLog = new SysOptLog();
                result = statusForm.getDeployState();
                logger.info("statusForm.getDeviceId() : "+statusForm.getDeviceId());
                AticDevice securityNE = fwService.getDeviceByMoid(statusForm.getDeviceId());
                if(securityNE == null){
                	continue;
                }
                deviceName = securityNE.getName();
                // On deploy, status records for devices not associated with the zone's policy are
                // skipped and produce no entry.
                if(isDeploy){
                    if(!deviceIdsAccociated.contains(statusForm.getDeviceId())){
                        continue;
                    }
                    operation = "com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname";
                    detailSuc = "com.hs.vsm.secservice.ddos.policy.operation.detail.deploypanelname";
                    detailFail = "com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail";
                }else{
                    operation = "com.hs.vsm.secservice.ddos.policy.operation.name.undeploypanelname";
                    detailSuc = "com.hs.vsm.secservice.ddos.policy.operation.detail.undeploypanelname";
                    detailFail = "com.hs.vsm.secservice.ddos.policy.operation.detail.undeployfail";
                }
                // Only names of devices logged here go into the combined success entry.
                deviceNames.add(deviceName);
                if(!result) {
                    deployLog.setOperation(operation);
                    deployLog.setModule("lego.dic.module.ddosApp");
                    deployLog.setLevel(SysoplogLevel.info.getValue());
                    deployLog.setOperator(currentUser.getUserName());
                    deployLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
                    deployLog.setResult(0);
                    deployLog.setDate(new Date());
                    deployLog.setTarget(zoneinfo.getZoneDesc());
                    deployLog.setDetail(detailFail);
                    // This error key is passed on as "lego.err.631034"; any other key goes through
                    // the message resolution below.
                    if("lego.err.630018".equals(statusForm.getErrorMsgKey())){
                        deployLog.setDetailPara(new String[]{deviceName,"lego.err.631034"});
                    }else{
                    	// The error parameter is quoted, so a '$' or '\' inside it is copied as
                    	// is. The key is overwritten with the resolved message
                    	// text, so the log receives text, not a key.
                    	if (null!=statusForm.getErrorParam() && null != statusForm.getErrorMsgKey()){
                    		statusForm.setErrorMsgKey(getText(statusForm.getErrorMsgKey()).replaceFirst("\\$0", Matcher.quoteReplacement(statusForm.getErrorParam())));
                    	}
                        deployLog.setDetailPara(new String[]{ deviceName, statusForm.getErrorMsgKey()});
                    }

                }else{
                    deployLog.setOperation(operation);
                    deployLog.setModule("lego.dic.module.ddosApp");
                    deployLog.setLevel(SysoplogLevel.info.getValue());
                    deployLog.setOperator(currentUser.getUserName());
                    deployLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
                    deployLog.setResult(1);
                    deployLog.setDate(new Date());
                    deployLog.setTarget(zoneinfo.getZoneDesc());
                    deployLog.setDetail(detailSuc);
                    deployLog.setDetailPara(new String[]{deviceName});
                }
                deployLogList.add(deployLog);
            }

            // The list holds one entry per logged status record, each with result 0 or 1, so a
            // single 0 both writes that failure and suppresses the combined success entry.
            if(!deployLogList.isEmpty()) {
                boolean zoneDeploySucess = true;//用于标记区域下发是不是全部都成功了
                for(int j = 0;j< deployLogList.size();j++){
                    if(deployLogList.get(j).getResult()==0){
                        zoneDeploySucess = false;
                        sysOptLog.writeOptLog(deployLogList.get(j));
                    }
                }
                if(zoneDeploySucess) {
                    // Every entry is a success here, so the first one already carries the success
                    // operation, detail key and zone target; only its parameter is swapped for the
                    // joined names.
                    SysOptLog sysOptLog2 = deployLogList.get(0);
                    StringBuffer sb = new StringBuffer();
                    if(!deviceNames.isEmpty()) {
                        for(String name: deviceNames) {
                            sb.append(name);
                            sb.append(",");
                        }
                        // Drops the trailing comma, e.g. "A,B," becomes "A,B".
                        String substring = sb.substring(0, sb.length() - 1);
                        sysOptLog2.setDetailPara(new String[] { substring });
                    }                
                    sysOptLog.writeOptLog(sysOptLog2);
                }
            }
        }
        logger.info("writeDeploySysLog is execute over");
    }
	/**
     * 全部下发或者全部取消下发，写系统日志
     */
	@SuppressWarnings({ "unchecked", "rawtypes", "deprecation" })
    public void writeAllDeploySysLog() {
        // Logs outcomes for every zone the zone service returns rather than a selection. Unlike
        // writeDeploySysLog, status comes from queryByZoneId, the operation key is always the
        // ".total" deploy variant whatever isDeploy holds, each associated device's entry is
        // written as soon as it is built with no combining, and error keys are passed on without
        // resolving them to text. Ends early when the zone list is null or empty.
        logger.info("writeAllDeploySysLog is execute");
        User currentUser = (User) getSession().getAttribute("currentUser");
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ZoneReferUtil.getZoneDeviceDeployStatusService();
        IAticDeviceService fwService = ZoneReferUtil.getFirewallService();
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        List<ZoneInfoForm> allZone = zoneService.getAll();
        if(null == allZone || allZone.isEmpty()) {
            logger.info("writeDeploySysLog is execute over");
            return;
        }
        for(ZoneInfoForm each: allZone) {
            Long zoneId = each.getZoneId();
            ZoneInfoForm zoneinfo = ZoneReferUtil.getZoneInfoFrom(zoneId);
            if(null == zoneinfo) {
                continue;
            }
            List<ZoneDeviceDeployStatusForm> statusForms = zoneDeviceDeployStatusService.queryByZoneId(zoneId);
            
            ZonePolicyApplyForm policyForm = ZoneReferUtil.getZonePolicyService().queryByZoneId(zoneId);
            if (null==policyForm){ //没有东西
            	continue;
            }
            List<ZoneDeviceForm> zoneDeviceForms = policyForm.getZoneDeviceForms();
                      
            List<Long> deviceIdsAccociated = new ArrayList<Long>();
            for(ZoneDeviceForm zoneDeviceForm : zoneDeviceForms){
                deviceIdsAccociated.add(zoneDeviceForm.getDeviceId());
            }
            
            
            // One SysOptLog object is refilled and written for each status record; every field is
            // set on both branches below, so each written entry carries the current device's
            // values.
            SysOptLog deployLog = new SysOptLog();            
            Boolean result = null;
            String deviceName = "";
            String operation = "";
            String detailSuc = "";
            String detailFail ="";
            
            for(ZoneDeviceDeployStatusForm statusForm : statusForms) {
                result = statusForm.getDeployState();
                logger.info("statusForm.getDeviceId() : "+statusForm.getDeviceId());
                AticDevice securityNE = fwService.getDeviceByMoid(statusForm.getDeviceId());
                if(securityNE == null){
                	continue;
                }
                deviceName = securityNE.getName();

                // Status records for devices not associated with the zone's policy are skipped
                // before any entry is built.
                if(!deviceIdsAccociated.contains(statusForm.getDeviceId())){
                    continue;
                }
                operation = "com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname.total";
                detailSuc = "com.hs.vsm.secservice.ddos.policy.operation.detail.deploypanelname";
                detailFail = "com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail";

                if(!result) {
                    deployLog.setOperation(operation);
                    deployLog.setModule("lego.dic.module.ddosApp");
                    deployLog.setLevel(SysoplogLevel.info.getValue());
                    deployLog.setOperator(currentUser.getUserName());
                    deployLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
                    deployLog.setResult(0);
                    deployLog.setDate(new Date());
                    deployLog.setTarget(zoneinfo.getZoneDesc());
                    deployLog.setDetail(detailFail);
                    if("lego.err.630018".equals(statusForm.getErrorMsgKey())){
                        deployLog.setDetailPara(new String[]{deviceName,"lego.err.631034"});
                    }else{
                        deployLog.setDetailPara(new String[]{deviceName,statusForm.getErrorMsgKey()});
                    }

                }else{
                    deployLog.setOperation(operation);
                    deployLog.setModule("lego.dic.module.ddosApp");
                    deployLog.setLevel(SysoplogLevel.info.getValue());
                    deployLog.setOperator(currentUser.getUserName());
                    deployLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
                    deployLog.setResult(1);
                    deployLog.setDate(new Date());
                    deployLog.setTarget(zoneinfo.getZoneDesc());
                    deployLog.setDetail(detailSuc);
                    deployLog.setDetailPara(new String[]{deviceName});
                }
                
                sysOptLog.writeOptLog(deployLog);
            }
        }
        logger.info("writeDeploySysLog is execute over");
    }

/**
	 * 校验所有选择的区域ID是合法数字
	 */
	public boolean validateSelectedZoneIds() {
		// A null or blank selection passes, in line with writeDeploySysLog, which treats it as all
		// zones.
		if(null == selectedZoneIds){
			return true;
		}
		
		if (selectedZoneIds.trim().equals("")) {
			return true;
		}
		String[] ids = selectedZoneIds.split(";");
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try {
				// Blank parts are rejected, e.g. "5;;9" is invalid. Parts are not trimmed before
				// parsing, so " 5" fails, as do 0 and negatives.
				if (ids[i].trim().equals("")) {
					return false;
				}
				id = Long.parseLong(ids[i]);
			} catch (NumberFormatException e) {
				return false;
			}
			if (id<1) {
				return false;
			}
		}
		return true;
	}
	

	/**
	 * 校验管理员ID是合法数字
	 */
	public boolean validateAdminId() {
		// Long.parseLong rejects null with NumberFormatException too, so a missing adminId fails;
		// "0" and "-3" fail the range test and "17" passes.
		long id = 0;
		try {
			id = Long.parseLong(adminId);
		} catch (NumberFormatException e) {
			return false;
		}
		if (id<1) {
			return false;
		}
		return true;
	}

	public boolean validateIsFullyDeploy() {
		// Reads the raw request parameter rather than the bound field, and only the exact strings
		// "true" and "false" pass; a missing parameter or "TRUE" fails.
		HttpServletRequest request = ServletActionContext.getRequest();
		String bool = request.getParameter("isFullyDeploy");
		if (!("true".equals(bool) || "false".equals(bool))) {
			return false;
		}
		return true;
	}
	
/**
	 * 校验目标生效方式是合法整数
	 */
	public boolean validatEffectMode(String parameterName) {
		// Delegates to a fresh ZoneManageAction, whose validateInt check is applied to the named
		// parameter.
		return new ZoneManageAction().validateInt(parameterName); 
	}

	/**
	 * 校验入参区域数量不能小于0
	 * @return
	 */
	public boolean validateZoneCount() {
		// Reads the raw "zoneCount" parameter: missing or empty passes, "0" and "12" pass, while
		// "-1", "abc", " 3" or a value beyond int range fail.
		HttpServletRequest request = ServletActionContext.getRequest();
		String count = request.getParameter("zoneCount");
		if ("".equals(count)||null == count) {
			return true;
		}
		int temp=0;
		try {
			 temp = Integer.parseInt(count);
		} catch (NumberFormatException e) {
			return false;
		}
		if(temp<0){
			return false;
		}
		return true;
	}
	
	public boolean validateIsDeploy() {
		// Same delegation as validatEffectMode, here applying ZoneManageAction's boolean-or-null
		// check to the "isDeploy" parameter.
		return new ZoneManageAction().validateIsBooleanOrIsNull("isDeploy"); 
	}
}
