/*
 * Manages per-device abnormal-packet defence records and pushes them to firewall devices as CLI
 * commands. Records are stored through the DAO as Info objects and handed out as Form copies. save
 * and create compute a CRC of the form's settings and compare it with the last deployed CRC to
 * derive a deploy state. deploy turns the params string into an undo-then-do command list, runs
 * it, and updateDeployStatus writes the outcome back, including the deployed CRC on success. The
 * batch save and location commands hold the instance monitor, take a per-device lock from
 * CommonUtil, release it through Locker in finally, and record a message key and an operation log
 * entry for each device.
 */
package com.hs.vsm.secservice.neglobal.service;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.service.SysOptLogImpl;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.hs.vsm.secservice.neglobal.common.CommonUtil;
import com.hs.vsm.secservice.neglobal.dao.FWDefenceAbnormalDAO;
import com.hs.vsm.secservice.neglobal.model.FWDefenceAbnormalInfo;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.parents.servcice.IFWDefenceAbnormalParentService;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 防火墙：异常包检测配置业务
 */
public class FWDefenceAbnormalServiceImpl implements IFWDefenceAbnormalService,
		IFWDefenceAbnormalParentService {

	/**
	 * Logger for the neglobal module; command lists and result maps pass through getcleanedMessage
	 * before they are logged here.
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

	/**
	 * Reads come back as Info objects and are copied into new Forms; writes copy a Form into a new
	 * Info before handing it to the DAO.
	 */
	private FWDefenceAbnormalDAO dao;

	/**
	 * Used to look up a device's type, IP address and name; its getter and setter synchronize on
	 * this instance, the same monitor the deploy and batch command methods hold, so
	 * getAticDeviceDao waits while one of them runs.
	 */
	private AticDeviceDao aticDeviceDao;

	public FWDefenceAbnormalDAO getDao() {
		return dao;
	}

	public synchronized AticDeviceDao getAticDeviceDao() {
		return aticDeviceDao;
	}

	public synchronized void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
		this.aticDeviceDao = aticDeviceDao;
	}

	public void setDao(FWDefenceAbnormalDAO dao) {
		this.dao = dao;
	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start,
			int pageSize) {
		logger.info("enter queryByPage");
		// The Paging object is returned with only its data list replaced by Form copies, in the
		// same order as the Info records.
		Paging page = dao.queryByPage(queryMap, start, pageSize);
		List<FWDefenceAbnormalInfo> infoList = (List<FWDefenceAbnormalInfo>) page
				.getData();
		List<FWDefenceAbnormalForm> formList = new ArrayList<FWDefenceAbnormalForm>();
		for (FWDefenceAbnormalInfo info : infoList) {
			FWDefenceAbnormalForm form = new FWDefenceAbnormalForm();
			AticUtil.copyProperties(info, form);
			formList.add(form);
		}
		page.setData(formList);
		logger.info("leave queryByPage");
		return page;
	}

	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		return null;
	}

	/**
	 * Deletes by primary key straight through the DAO, without loading the record.
	 */
	public void delete(Long id) {
		dao.delete(id);
	}

	@Override
	public FWDefenceAbnormalForm query(Long id) {
		// Returns null when no record has this id; otherwise a new Form copy, so changes to it are
		// stored only through update or save.
		FWDefenceAbnormalInfo info = dao.get(id);
		if (null == info) {
			return null;
		}
		FWDefenceAbnormalForm form = new FWDefenceAbnormalForm();
		AticUtil.copyProperties(info, form);

		return form;
	}

	@Override
	public void save(FWDefenceAbnormalForm form) {
		logger.info("enter save");
		// 计算crc值
		Long crc = CrcUtil.getCrcValue(form.getCalcCrcString());

		logger.info("crc : " + crc + ", crcString : "
				+ form.getCalcCrcString());
		// initCrc is the CRC of the string "0"; a deployed CRC equal to it is treated the same as
		// no deployment.
		Long initCrc = CrcUtil.getCrcValue("0");
		form.setCurrentCrc(crc);
		// The state follows from comparing the new CRC with the last deployed one: a deployedCrc
		// equal to crc (and not the "0" CRC) gives SUCCESS, a null or "0" CRC gives UNDEPLOY, and
		// any other value, such as the CRC of params deployed before an edit, gives PART_DEPLOY.
		if (form.getDeployedCrc() != null && form.getDeployedCrc().equals(crc)
				&& !form.getDeployedCrc().equals(initCrc)) {
			form.setDeployState("SUCCESS");
		} else if (form.getDeployedCrc() == null
				|| form.getDeployedCrc().longValue() == CrcUtil
						.getCrcValue("0")) {
			form.setDeployState("UNDEPLOY");
		} else {
			form.setDeployState("PART_DEPLOY");
		}

		// The copy is made after currentCrc and deployState are set on the form, so the stored
		// record carries the recomputed values.
		FWDefenceAbnormalInfo info = new FWDefenceAbnormalInfo();
		AticUtil.copyProperties(form, info);

		dao.saveOrUpdate(info);
		logger.info("leave save");
	}

	@Override
	public void update(FWDefenceAbnormalForm form) {
		logger.info("enter update");
		FWDefenceAbnormalInfo info = new FWDefenceAbnormalInfo();
		AticUtil.copyProperties(form, info);

		dao.update(info);
		logger.info("leave update");
	}

	/**
	 * 创建并返回主键
	 */
	@Override
	public Long create(FWDefenceAbnormalForm form) {
		// A null form stores nothing and returns null.
		Long pkid = null;
		if (null != form) {
			// 计算crc值
			Long crc = CrcUtil.getCrcValue(form.getCalcCrcString());
			// New records start as UNDEPLOY whatever deployedCrc the form holds, with currentCrc
			// taken from the form's CRC string.
			form.setCurrentCrc(crc);
			form.setDeployState("UNDEPLOY");
			FWDefenceAbnormalInfo info = new FWDefenceAbnormalInfo();
			AticUtil.copyProperties(form, info);
			dao.saveOrUpdate(info);
			// The key is read from the Info after saveOrUpdate and copied back to the form, so the
			// caller's form can be passed to deploy, which refuses a form without an id.
			pkid = info.getId();
			form.setId(pkid);
		}
		return pkid;
	}

	@Override
	public void delete(FWDefenceAbnormalForm form) {
		// Deletes using a full Info copy of the form, leaving it to the DAO to identify the row.
		FWDefenceAbnormalInfo info = new FWDefenceAbnormalInfo();
		AticUtil.copyProperties(form, info);
		dao.delete(info);
	}

	@Override
	public void createOrUpdate(FWDefenceAbnormalForm form) {
		// Goes through save so the CRC and deploy state are recomputed before storing.
		save(form);

	}

	@Override
	public FWDefenceAbnormalForm queryByDeviceId(Long deviceId) {
		logger.info("enter queryByDeviceId");
		// Null when the device has no record; createByDeviceId and initDeployData use this to
		// decide whether to create or to skip.
		FWDefenceAbnormalInfo info = dao.queryByDeviceId(deviceId);
		if (null == info) {
			return null;
		}

		FWDefenceAbnormalForm form = new FWDefenceAbnormalForm();
		AticUtil.copyProperties(info, form);

		logger.info("leave queryByDeviceId");
		return form;
	}

	/**
	 * 根据deviceId创建，已经存在就直接返回
	 */
	public void createByDeviceId(Long deviceId) {
		logger.info("enter createByDeviceId");
		// A record is created only when none exists for the id, the device is found, and its
		// device type is 1; otherwise nothing changes, so repeated calls do not add duplicates.
		FWDefenceAbnormalForm form = queryByDeviceId(deviceId);
		AticDevice device = getAticDeviceDao().getDeviceByMoid(deviceId);
		if (null == form && device != null
				&& device.getDeviceType() == 1) {
			FWDefenceAbnormalForm newForm = new FWDefenceAbnormalForm();
			// The default list has one comma-separated NAME:flag:... entry per detection type, all
			// with flag 0, so a new record has every type disabled; doTranslate4Deploy reads field
			// 0 as the command id, field 1 as the enable flag and field 2 as the size for the
			// maxrate commands.
			String params = "FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-,ICMP_UNREACHABLE:0:-:-:-:-,WINNUKE:0:-:-:-:-,"
					+ "LAND:0:-:-:-:-,PING_OF_DEATH:0:-:-:-:-,ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-,SOURCE_ROUTE:0:-:-:-:-,"
					+ "TCP_FLAG:0:-:-:-:-,TEARDROP:0:-:-:-:-,LARGE_ICMP:0:4000:Bytes:28:65535,TIME_STAMP:0:-:-:-:-,"
					+ "TRACERT:0:-:-:-:-";
			
			// 版本4的设备额外支持LARGE_UDP
			String deviceType = commonUtilService.getDDoSVersion(device.getIpAddress());
			// Devices that report DDoS version "4" get the same list plus a LARGE_UDP entry, also
			// disabled; commonUtilService must be injected before this runs.
			if ("4".equals(deviceType)) {
				params = "FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-,ICMP_UNREACHABLE:0:-:-:-:-,WINNUKE:0:-:-:-:-,"
						+ "LAND:0:-:-:-:-,PING_OF_DEATH:0:-:-:-:-,ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-,SOURCE_ROUTE:0:-:-:-:-,"
						+ "TCP_FLAG:0:-:-:-:-,TEARDROP:0:-:-:-:-,LARGE_ICMP:0:4000:Bytes:28:65535,TIME_STAMP:0:-:-:-:-,"
						+ "TRACERT:0:-:-:-:-," + LARGE_UDP + ":0:4000:Bytes:28:65535";
			}
			newForm.setParams(params);
			newForm.setDeviceId(deviceId);
			// 计算crc值
			Long crc = CrcUtil.getCrcValue(newForm.getCalcCrcString());
			logger.info("crc : " + crc + " , crcString : "
					+ newForm.getCalcCrcString());
			newForm.setCurrentCrc(crc);
			newForm.setDeployState("UNDEPLOY");
			// create recomputes the CRC from the same params, sets UNDEPLOY again, and writes the
			// generated id back into newForm.
			this.create(newForm);
		}
		logger.info("leave createByDeviceId");
	}
	
	/**
	 * 升级后需要添加的新检测类型
	 */
	private static final String LARGE_UDP = "LARGE_UDP";
	
	@Override
	public void refreshByDeviceId(Long deviceId) {
	    logger.info("enter refreshByDeviceId");
	    // Adds the LARGE_UDP entry to an existing record once the device reports version "4"; a
	    // missing device returns silently, and a missing record logs an error and returns.
	    AticDevice device = getAticDeviceDao().getDeviceByMoid(deviceId);
	    if (null != device) {
	        // 版本4的设备需要补充LARGE_UDP
            String deviceType = commonUtilService.getDDoSVersion(device.getIpAddress());
            FWDefenceAbnormalForm form = queryByDeviceId(deviceId);
            if (null == form) {
                this.logger.error("form is null");
                return;
            }
            // Example: params ending in "TRACERT:0:-:-:-:-" become
            // "...,TRACERT:0:-:-:-:-,LARGE_UDP:1:4000:Bytes:28:65535", an enabled entry; the
            // contains check matches the upper-case name, so an entry already present is not added
            // twice.
            if ("4".equals(deviceType)
                    && !form.getParams().contains(LARGE_UDP)) {
                form.setParams(form.getParams()
                        + ","
                        + LARGE_UDP
                        + ":1:4000:Bytes:28:65535");
                // save recomputes currentCrc from the longer params, so a record that was SUCCESS
                // now gets PART_DEPLOY, and one that was never deployed stays UNDEPLOY.
                this.save(form);
            }
	    }
	}

	@Override
	public void deleteByDeviceId(List<Long> deviceIdList) {
		logger.info("enter deleteByDeviceId");
		// Each id is looked up and its record passed to dao.delete; the list must not be null.
		for (Long deviceId : deviceIdList) {

			FWDefenceAbnormalInfo info = dao.queryByDeviceId(deviceId);

			dao.delete(info);
		}
		logger.info("leave deleteByDeviceId");
	}

	/**
	 * 单个设备下发异常包检测，该方法主要用于DDOS的下发异常检测
	 * 
	 * @param abnormalForm
	 *            异常包检测表单
	 * @return Map<Long, String> 设备下发的结果：成功/部分成功
	 */
	@Override
	public Map<Long, String> deploy(FWDefenceAbnormalForm abnormalForm) {
		// Holds this instance's monitor for the whole call, so within this object deploys, batch
		// saves and location commands run one at a time.
		synchronized (this) {

			if (null == abnormalForm) {
				return null;
			}

			logger.info("enter deploy ");
			logger.info("to deploy device id:" + abnormalForm.getDeviceId());

			Map<Long, String> result = new HashMap<Long, String>();
			Map<Long, String> errorDetail = new HashMap<Long, String>();

			// A form that was never stored has no id and is refused with an exception before any
			// command is sent.
			if (abnormalForm.getId() == null) {

				logger.error("failed to deploy device :"
						+ abnormalForm.getDeviceId());
				throw new LegoCheckedException(
						"com.hs.vsm.secservice.neglobal.dnsagent.notExist");
			}

			// Both branches put exactly one entry for the device into result and into errorDetail,
			// which updateDeployStatus reads next.
			if (!"SUCCESS".equals(abnormalForm.getDeployState())) {
				// 对不成功的设备下发异常检测
				deployOneDevice(abnormalForm, result, errorDetail);
			} else {
				// 对已经成功的设备下发hello命令
				deployHelloCmd(abnormalForm, result, errorDetail);
			}
			// Persists the outcome: deployState becomes SUCCESS or PART_SUCCESS from result, and
			// deployedCrc is moved up to currentCrc only on SUCCESS.
			updateDeployStatus(abnormalForm, result, errorDetail);

			logger.info("leave deploy ");
			return result;
		}
	}

	/**
	 * 设备下发保存命令，该方法主要用于DDOS的下发save命令
	 * 
	 * @param deviceIdList
	 *            设备列表
	 * @param currentUser
	 *            当前登录用户
	 * @return Map<Long, String> 各设备的错误码
	 */
	@Override
	public Map<Long, String> deploySaveCmd(List<Long> deviceIdList,
			User currentUser) {
		synchronized (this) {

			logger.info("enter deploySaveCmd ");
			logger.info("to deploy device list:" + deviceIdList);

			Map<Long, String> result = new HashMap<Long, String>();
			Map<Long, String> errorDetail = new HashMap<Long, String>();

			// "--" marks no error; each path inside the loop reassigns it before the finally block
			// records it for the device.
			String saveErrorMsgKey = "--";

			// Holds one entry per id that has a record, in the given order.
			List<FWDefenceAbnormalForm> formList = initDeployData(deviceIdList);

			long deviceId = 0;
			Boolean isLockOK = null;

			// One timestamp is shared by every form in the batch and is set before the device is
			// tried, so devices that fail get it too.
			long recentSaveTime = System.currentTimeMillis();
			for (FWDefenceAbnormalForm form : formList) {
				form.setRecentSaveTime(recentSaveTime);
				deviceId = form.getDeviceId();
				// The lock is per device; when it cannot be taken, the device is marked
				// PART_SUCCESS with key lego.err.630007 and no command is sent.
				isLockOK = CommonUtil.lock(deviceId);

				try {
					if (isLockOK) {

						List<String> cmds = new ArrayList<String>();
						// The save command and a "y" line are joined with the platform line
						// separator into a single command entry.
						cmds.add("save" + System.getProperty("line.separator")
								+ "y");
						logger.info("to save config cmds: "
								+ getcleanedMessage(cmds.toString()));
						CommonUtil.execSaveCmds(deviceId, cmds);
						result.put(deviceId, "SUCCESS");

						saveErrorMsgKey = "--";
						saveOperationLog(true, currentUser, aticDeviceDao
								.getDeviceByMoid(deviceId).getName(), "");

					} else {
						logger.error("failed to lock device :" + deviceId);
						result.put(deviceId, "PART_SUCCESS");

						saveErrorMsgKey = "lego.err.630007";
						saveOperationLog(false, currentUser, aticDeviceDao
								.getDeviceByMoid(deviceId).getName(),
								saveErrorMsgKey);
					}
				} catch (LegoCheckedException legoException) {
					logger.error(legoException);
					result.put(deviceId, "PART_SUCCESS");

					// The exception's error code is folded into the message key, so code N gives
					// "lego.err.N".
					saveErrorMsgKey = "lego.err." + legoException.getErrorCode();
					saveOperationLog(false, currentUser, aticDeviceDao
							.getDeviceByMoid(deviceId).getName(),
							saveErrorMsgKey);

				} catch (Exception e) {
					logger.error(e);
					result.put(deviceId, "PART_SUCCESS");
					saveErrorMsgKey = "lego.err.630005";
					saveOperationLog(false, currentUser, aticDeviceDao
							.getDeviceByMoid(deviceId).getName(),
							saveErrorMsgKey);

				} finally {
					// Runs on every path, so each processed device ends with one errorDetail
					// entry, and the lock is released only when this iteration took it.
					errorDetail.put(deviceId, saveErrorMsgKey);
					if (isLockOK) {
						Locker.getInstance().unlock(deviceId, 1);
					}
				}
			}

			// Only errorMsgKey and, on SUCCESS, deployedCrc are written back; deployState is left
			// as it was.
			updateSaveStatus(formList, result, errorDetail);

			logger.info("leave deploySaveCmd ");

			// Callers get the per-device message keys ("--" on success), not the
			// SUCCESS/PART_SUCCESS map.
			return errorDetail;
		}
	};

	/**
	 * 保存配置日志
	 */
	private void saveOperationLog(boolean sucess, User currentUser,
			String deviceName, String failReason) {
		// The log service is looked up on each call; without a ServiceContext or the service, the
		// record is still built but never written.
		ISysOptLog sysOptLogMgr = null;
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
			sysOptLogMgr = (ISysOptLog) context.getService("sysLogService",
					SysOptLogImpl.class);
		}

		SysOptLog sysOptLogLego = new SysOptLog();
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
		sysOptLogLego.setModule("lego.dic.module.neGlobalApp");
		sysOptLogLego
				.setOperation("com.hs.vsm.secservice.ddos.policy.operation.save.config");
		sysOptLogLego.setTarget(deviceName);
		sysOptLogLego.setOperator(currentUser.getUserName());
		// Success records result 1 with a fixed success key as detail; failure records 0 and uses
		// the caller's message key as detail.
		if (sucess == true) {
			sysOptLogLego.setResult(1);
			sysOptLogLego
					.setDetail("com.hs.vsm.secservice.ddos.policy.operation.save.config.success");
		} else {
			sysOptLogLego.setResult(0);
			sysOptLogLego.setDetail(failReason);
		}
		sysOptLogLego.setTerminalIp(currentUser.getIpAdr());
		if (null != sysOptLogMgr) {
			sysOptLogMgr.writeOptLog(sysOptLogLego);
		}
	}

	/**
	 * 转换成下发特征异常检测的命令
	 */
	private List<String> doTranslate4Deploy(FWDefenceAbnormalForm form) {
		// The command list starts with the full undo list, so every type in params is reset first
		// and only enabled types are turned back on; a type switched off in params is thereby
		// removed from the device.
		logger.info("enter doTranslate4Deploy");
		List<String> cmds = new ArrayList<String>();
		cmds.addAll(doTranslate4Undeploy(form));

		// Params are lower-cased before splitting on "," and ":", so the command ids are
		// lower-case type names such as "large_icmp".
		String[] ipList = form.getParams().toLowerCase(Locale.ENGLISH)
				.split(",");
		List<CmdParam> cmdParams = new ArrayList<CmdParam>();
		for (int i = 0; i < ipList.length; i++) {
			String defend = ipList[i];
			CmdParam cmd = new CmdParam();
			cmd.setCmdID(defend.split(":")[0]);
			String defendEnable = defend.split(":")[1];
			// Only entries with flag "1" produce a command here; an entry with flag "0"
			// contributes only its undo.
			if (defendEnable.equals("1")) {
				cmdParams.add(cmd);
			}
			// LARGE_ICMP的命令需要多下发一条large_icmp_maxrate的命令
			if ("large_icmp".equals(defend.split(":")[0])
					&& "1".equals(defend.split(":")[1])) {
				// Example: "LARGE_ICMP:1:4000:Bytes:28:65535" yields the command "large_icmp" plus
				// "large_icmp_maxrate" with maxLength "4000" from the third field.
				CmdParam largeIcmp = new CmdParam();
				largeIcmp.setCmdID("large_icmp_maxrate");
				largeIcmp.getParams().put("maxLength", defend.split(":")[2]);

				cmdParams.add(largeIcmp);
			}
			
			// The same pairing applies to large_udp, whose size goes to "large_udp_maxrate"; with
			// flag 0, neither command is added.
			if("large_udp".equals(defend.split(":")[0]) && "1".equals(defend.split(":")[1])) {
			    CmdParam largeIcmp = new CmdParam();
			    largeIcmp.setCmdID("large_udp_maxrate");
			    largeIcmp.getParams().put("maxLength", defend.split(":")[2]);
			    
			    cmdParams.add(largeIcmp);
			}
		}
		
		//黑洞域名功能
		if(isSupportBlackhole(form.getDeviceId())) {
			// Sent only when the device type lists isSupportBlackhole; blackholeMode 1 adds the
			// undo form, and any other value the plain form.
			CmdParam blackholeMode = new CmdParam();
			blackholeMode.setCmdID("blackhole_mode");
			if (1 == form.getBlackholeMode().intValue()) {
				blackholeMode.getParams().put("undo", "undo");
			}
			cmdParams.add(blackholeMode);
		}

		// pcap抓包长度单独下发一条命令
		CmdParam pcapParam = new CmdParam();
		// pcap_length is added in every case: mode 1 sends "header", 2 sends "all", 3 sends the
		// numeric pcapLength, and any other mode leaves lengthStr unset for the template.
		pcapParam.setCmdID("pcap_length");
		if (1 == form.getPcapMode().intValue()) {
			pcapParam.getParams().put("lengthStr", "header");
		}
		if (2 == form.getPcapMode().intValue()) {
			pcapParam.getParams().put("lengthStr", "all");
		}
		if (3 == form.getPcapMode().intValue()) {
			pcapParam.getParams().put("lengthStr",
					form.getPcapLength().toString());
		}
		cmdParams.add(pcapParam);

		CommandAPI tool = new CommandAPI();
		// The template directory depends on the device, so the same CmdParams can translate to
		// different command text per device type.
		String cmdFileDir = CmdDevCapManager.getInstance()
				.getCmdDevCapaFileDir(form.getDeviceId());
		// sslDecryption 1 adds six "do" commands and any other non-null value adds four "undo"
		// commands; null adds none of them and no closing return.
		if(null != form.getSslDecryption()){
		    if(1 == form.getSslDecryption().intValue()){
		        CmdParam sslDecryption1 = new CmdParam();
		        sslDecryption1.setCmdID("ssl_decryption1_do");
		        cmdParams.add(sslDecryption1);
		        CmdParam sslDecryption2 = new CmdParam();
		        sslDecryption2.setCmdID("ssl_decryption2_do");
		        cmdParams.add(sslDecryption2);
		        CmdParam sslDecryption3 = new CmdParam();
		        sslDecryption3.setCmdID("ssl_decryption3_do");
		        cmdParams.add(sslDecryption3);
		        CmdParam sslDecryption4 = new CmdParam();
		        sslDecryption4.setCmdID("ssl_decryption4_do");
		        cmdParams.add(sslDecryption4);	
		        CmdParam sslDecryption5 = new CmdParam();
		        sslDecryption5.setCmdID("ssl_decryption5_do");
		        cmdParams.add(sslDecryption5);	
		        CmdParam sslDecryption6 = new CmdParam();
		        sslDecryption6.setCmdID("ssl_decryption6_do");
		        cmdParams.add(sslDecryption6);	
		    }else{
		        CmdParam sslDecryption1 = new CmdParam();
		        sslDecryption1.setCmdID("ssl_decryption1_undo");
		        cmdParams.add(sslDecryption1);
		        CmdParam sslDecryption2 = new CmdParam();
		        sslDecryption2.setCmdID("ssl_decryption2_undo");
		        cmdParams.add(sslDecryption2);
		        CmdParam sslDecryption3 = new CmdParam();
		        sslDecryption3.setCmdID("ssl_decryption3_undo");
		        cmdParams.add(sslDecryption3);
		        CmdParam sslDecryption4 = new CmdParam();
		        sslDecryption4.setCmdID("ssl_decryption4_undo");
		        cmdParams.add(sslDecryption4);
		    }
		    
		    // ssl_decryption_return closes whichever group was added.
		    CmdParam sslDecryption0 = new CmdParam();
            sslDecryption0.setCmdID("ssl_decryption_return");
            cmdParams.add(sslDecryption0);
            
		}
		// The do-commands are translated in one call with the dfn_abnormal template and appended
		// after the undo commands, keeping that order for the device.
		List<String> toDeployCmds = tool.doTranslate(cmdFileDir,
				"dfn_abnormal",
				cmdParams);
		logger.info("leave doTranslate4Deploy");
		cmds.addAll(toDeployCmds);
		return cmds;
	}
	
	/**
	 * Reads the supported attribute names for the device's type from the DDoS capability service;
	 * both translate methods call it, so their undo and do blackhole steps follow the same check.
	 */
	private boolean isSupportBlackhole(Long deviceId) {
		DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
		Set<String> supportAttr = DdosDevCapabilityServiceImpl.getInstance()
				.getAllSupportedAttr(devTypeInfo);
		return supportAttr.contains("isSupportBlackhole");
	}

	private List<FWDefenceAbnormalForm> initDeployData(List<Long> deviceIdList) {
		logger.info("enter initDeployData");
		List<FWDefenceAbnormalForm> list = new ArrayList<FWDefenceAbnormalForm>();

		for (Long deviceId : deviceIdList) {

			FWDefenceAbnormalForm form = queryByDeviceId(deviceId);

			if (null != form) {
				list.add(form);
			}

		}

		logger.info("leave initDeployData");
		return list;
	}
	
	@Override
	 public Boolean lockDevice(Long deviceId) {
		return CommonUtil.lock(deviceId);
	}

	 @Override
	 public void unlockDevice(Long deviceId) {
		Locker.getInstance().unlock(deviceId, 1);
	 }

	 @Override
	 public void saveDeployState(FWDefenceAbnormalForm form) {
		logger.info("enter update abnormaldfn deployState");
		FWDefenceAbnormalInfo info = new FWDefenceAbnormalInfo();
		AticUtil.copyProperties(form, info);
		dao.saveOrUpdate(info);
		logger.info("leave update abnormaldfn deployState");
	}

	 @Override
	public void deployOneDevice(FWDefenceAbnormalForm form,
			Map<Long, String> result, Map<Long, String> errorDetail) {
		logger.info("enter deployOnDevice ");

		// errorMsgKey stays "--" only when the device reports success; result and errorDetail
		// belong to the caller and receive one entry for this device.
		String errorMsgKey = "--";

		Long deviceId = form.getDeviceId();

		try {
			List<String> cmds = new ArrayList<String>();
			cmds.addAll(doTranslate4Deploy(form));
			logger.info("to deploy cmds: "
					+ getcleanedMessage(cmds.toString()));
			// The failure scan below pairs cmdResult.get(i) with cmds.get(i), so it relies on one
			// result line per sent command at the same index.
			List<String> cmdResult = CmdUtil.execCmds(form.getDeviceId(), cmds);

			// A null result from execCmds counts as success.
			Boolean isDeployOK = true;
			if (null != cmdResult) {
				isDeployOK = CommonUtil.checkCmdResult(cmdResult);
			}

			if (isDeployOK) {
				result.put(form.getDeviceId(), "SUCCESS");

			} else {
				// 分别标记是否含patial问题标签或者decryption问题标签
				boolean undoMmark = true;
				boolean doMmark = true;
				result.put(form.getDeviceId(), "PART_SUCCESS");
				
				// Default failure key, kept as it is when the result list is empty.
				errorMsgKey = "lego.err.630006";

				if (null != cmdResult && cmdResult.size() > 0) {
					StringBuffer errorBuffer = new StringBuffer();
					String error = "";

					// Finds the first result line containing "error" in any letter case, records
					// the command text at that index, and stops there; later failures are not
					// examined.
					for (int i = 0; i < cmdResult.size(); i++) {
						error = cmdResult.get(i).toLowerCase(Locale.ENGLISH);
						if (error.contains("error")) {
							errorBuffer.append(cmds.get(i));
							// profile type decryption name https报错且下一条为detect type inbound时，使用单独的错误码
							if (cmds.get(i).trim()
									.equals("profile type decryption name https")
									&& i < (cmdResult.size() - 1)
									&& "detect type inbound"
											.equals(cmds.get(i + 1).trim())) {
								// Example: when the failing command is "profile type decryption
								// name https" and the next one is "detect type inbound", the key
								// becomes lego.err.632003 instead of lego.err.630006 followed by
								// the command text.
								doMmark = false;
							}

							if (error.contains("decryption-policy")
									|| error.contains("undo rule name https")
									|| error.contains("undo profile type decryption name https")) {
								// An error that names decryption-policy or one of the two https
								// undo commands clears undoMmark, and the device is then reported
								// as SUCCESS.
								undoMmark = false;
							}
							break;
						}

					}

					if (undoMmark) {
						result.put(form.getDeviceId(), "PART_SUCCESS");
						if (doMmark) {
							errorMsgKey = "lego.err.630006:"
									+ errorBuffer.toString();
						} else {
							errorMsgKey = "lego.err.632003";
						}

					} else {
						// updateDeployStatus then stores SUCCESS and advances deployedCrc for this
						// device.
						result.put(form.getDeviceId(), "SUCCESS");

					}
				}
			}

		} catch (LegoCheckedException legoException) {
			logger.error("legoException", legoException);
			result.put(form.getDeviceId(), "PART_SUCCESS");
			// Exceptions from translation or execution mark the device PART_SUCCESS; a
			// LegoCheckedException passes its code into the key, and anything else gets
			// lego.err.630005.
			errorMsgKey = "lego.err." + legoException.getErrorCode();

		} catch (Exception e) {
			logger.error("unexpected exception", e);
			result.put(form.getDeviceId(), "PART_SUCCESS");
			errorMsgKey = "lego.err.630005";

		} finally {
			// Guarantees the errorDetail entry that updateDeployStatus reads.
			errorDetail.put(deviceId, errorMsgKey);
		}
		logger.info("leave deployOneDevice ");
	}

	/**
	 * 下发hello命令
	 */
	@Override
	public void deployHelloCmd(FWDefenceAbnormalForm form,
			Map<Long, String> result, Map<Long, String> errorDetail) {

		// Uses the same result values and message-key scheme as deployOneDevice, so
		// updateDeployStatus treats both paths alike.
		String errorMsgKey = "--";

		Long deviceId = form.getDeviceId();

		try {
			List<String> cmds = null;

			List<CmdParam> cmdParams = new ArrayList<CmdParam>();
			CmdParam cmdParam = new CmdParam();
			cmdParam.setCmdID("system");
			cmdParams.add(cmdParam);
			CommandAPI tool = new CommandAPI();
			String cmdFileDir = CmdDevCapManager.getInstance()
					.getCmdDevCapaFileDir(form.getDeviceId());
			// The command comes from the dns_agent template rather than dfn_abnormal, so only a
			// "system" command is sent.
			cmds = tool.doTranslate(
					cmdFileDir,
					"dns_agent",
					cmdParams);

			logger.info("deploy hello cmd Begin");

			List<String> cmdResult = CmdUtil.execCmds(form.getDeviceId(), cmds);
			logger.info("cmdResult result :"
					+ getcleanedMessage(cmdResult.toString()));
			Boolean isDeployOK = CommonUtil.checkCmdResult(cmdResult);

			if (isDeployOK) {
				result.put(form.getDeviceId(), "SUCCESS");

			} else {
				result.put(form.getDeviceId(), "PART_SUCCESS");
				errorMsgKey = "lego.err.630006";
			}

		} catch (LegoCheckedException legoException) {
			logger.error(legoException);
			result.put(form.getDeviceId(), "PART_SUCCESS");
			errorMsgKey = "lego.err." + legoException.getErrorCode();

		} catch (Exception e) {
			logger.error(e);
			result.put(form.getDeviceId(), "PART_SUCCESS");
			errorMsgKey = "lego.err.630005";

		} finally {
			errorDetail.put(deviceId, errorMsgKey);
		}

		logger.info("leave deployHelloCmd ");
	}

	/**
	 * Example: "[a\r\nb]" becomes "[a__b]"; null gives "".
	 */
	public String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		// Replace break characters to prevent log forging.
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	@Override
	public void updateDeployStatus(FWDefenceAbnormalForm form,
			Map<Long, String> result, Map<Long, String> errorDetail) {
		logger.info("enter updateDeployStatus ");
		logger.info("FWDefenceAbnormalForm: " + form);
		logger.info("result: " + getcleanedMessage(result.toString()));
		logger.info("errorDetail: " + getcleanedMessage(errorDetail.toString()));

		Long deviceId = form.getDeviceId();
		// deployState and errorMsgKey come straight from the maps for this device; a missing entry
		// stores null.
		String deployState = result.get(deviceId);
		form.setDeployState(deployState);
		form.setErrorMsgKey(errorDetail.get(deviceId));

		// Only SUCCESS moves deployedCrc up to currentCrc, so a later save with unchanged params
		// sees equal CRCs and keeps SUCCESS.
		if ("SUCCESS".equals(deployState)) {
			form.setDeployedCrc(form.getCurrentCrc());
		}

		this.update(form);

		logger.info("leave updateDeployStatus ");
	}

	private void updateSaveStatus(List<FWDefenceAbnormalForm> list,
			Map<Long, String> result, Map<Long, String> errorDetail) {
		logger.info("enter updateSaveStatus ");
		logger.info("List<FWDefenceAbnormalForm>: "
				+ getcleanedMessage(list.toString()));
		logger.info("result: " + getcleanedMessage(result.toString()));
		logger.info("errorDetail: " + getcleanedMessage(errorDetail.toString()));

		Long deviceId = null;
		String deployState = "";
		// The forms come from initDeployData; each one looks up its own entry in the two maps.
		for (FWDefenceAbnormalForm form : list) {
			deviceId = form.getDeviceId();
			deployState = result.get(deviceId);
			form.setErrorMsgKey(errorDetail.get(deviceId));

			if ("SUCCESS".equals(deployState)) {
				// 保存成功后将当前Crc值记为已下发的Crc值
				form.setDeployedCrc(form.getCurrentCrc());
			}

			this.update(form);
		}

		logger.info("leave updateSaveStatus ");
	}

	/**
	 * 转换成删除特征异常检测的命令
	 */
	private List<String> doTranslate4Undeploy(FWDefenceAbnormalForm form) {
		logger.info("enter doTranslate4Undeploy ");
		// Builds the undo list, which is used as the head of the deploy list.
		List<String> cmds = null;
		String[] ipList = form.getParams().toLowerCase(Locale.ENGLISH)
				.split(",");
		List<CmdParam> cmdParams = new ArrayList<CmdParam>();
		// "system" is placed first, so the commands after it are issued in that context.
		CmdParam systemCmd = new CmdParam();
		systemCmd.setCmdID("system");
		cmdParams.add(systemCmd);
		for (int i = 0; i < ipList.length; i++) {
			String defend = ipList[i];
			// Empty entries, such as those left by a trailing comma, get no undo.
			if (ipList[i].length() != 0) {
				CmdParam cmd = new CmdParam();
				cmd.setCmdID(defend.split(":")[0]);
				// Each non-empty entry is undone whatever its flag, so disabled types are reset as
				// well.
				cmd.getParams().put("undo", "undo");
				cmdParams.add(cmd);
			}
			// 对LARGE_ICMP单独增加一条重置命令
			if ("large_icmp".equals(defend.split(":")[0])) {
				// Only large_icmp gets a maxrate reset here.
				CmdParam largeIcmp = new CmdParam();
				largeIcmp.setCmdID("large_icmp_maxrate");
				largeIcmp.getParams().put("undo", "undo");

				cmdParams.add(largeIcmp);
			}
		}
		
		//黑洞域名功能
		if(isSupportBlackhole(form.getDeviceId())) {
			// When blackhole is supported it is always reset to its undo form here;
			// doTranslate4Deploy then decides whether to send the plain form.
			CmdParam blackholeMode = new CmdParam();
			blackholeMode.setCmdID("blackhole_mode");
			blackholeMode.getParams().put("undo", "undo");
			cmdParams.add(blackholeMode);
		}

		CommandAPI tool = new CommandAPI();
		String cmdFileDir = CmdDevCapManager.getInstance()
				.getCmdDevCapaFileDir(form.getDeviceId());
		cmds = tool.doTranslate(cmdFileDir,
				"dfn_abnormal",
				cmdParams);

		logger.info("leave doTranslate4Undeploy ");
		return cmds;
	}

	/**
	 * 获取所有需要下发的设备ID列表
	 * 
	 * @return List<Long> 需要下发的设备ID列表
	 */
	@Override
	public List<Long> queryAllNeedDeployDeviceId() {
		// Delegates to the DAO, which holds the selection rule.
		return dao.queryAllNeedDeployDeviceId();
	}

	/**
	 * 启动源IP流量位置检测
	 * 
	 * @param deviceIdList
	 *            设备列表
	 * @param currentUser
	 *            当前登录用户
	 * @return Map<Long, String> 各设备的错误码
	 */
	@Override
	public Map<Long, String> startLocationCmd(List<Long> deviceIdList,
			User currentUser) {
		// Turns the source-IP geo-location statistic on for each listed device that
		// dao.isNeedStart returns a record for.
		synchronized (this) {

			logger.info("enter startLocationCmd ");
			logger.info("to start location statistic deploy device list:"
					+ deviceIdList);

			Map<Long, String> errorDetail = new HashMap<Long, String>();

			List<FWDefenceAbnormalForm> formList = initNeedStartData(deviceIdList);
			String startErrorMsgKey = "--";

			long deviceId = 0;
			Boolean isLockOK = null;

			for (FWDefenceAbnormalForm form : formList) {
				deviceId = form.getDeviceId();
				// Same lock pattern as deploySaveCmd; a failed lock records lego.err.630007
				// without sending anything.
				isLockOK = CommonUtil.lock(deviceId);

				try {
					if (isLockOK) {
						List<String> cmds = new ArrayList<String>();
						cmds.add("system");
						cmds.add("anti-ddos source-ip geo-location statistic");
						List<String> cmdResult = CmdUtil.execCmds(deviceId,
								cmds);

						// A busy echo raises error 571217, which the catch below turns into
						// lego.err.630005 before rethrowing.
						if (AticUtil.judgmentEcho(cmdResult.toString())) {
							logger.error("lego.err . The system is busy");
							throw new LegoCheckedException(571217L);
						}
						
						// A device that answers "Error: Unrecognized command found at" gets
						// lego.err.731045, keeps its stored switch value, and gets no operation
						// log entry.
						if("nosupport".equals(isSupportCmdResult(cmdResult))){
							startErrorMsgKey = "lego.err.731045";
						}else{
							startErrorMsgKey = "--";
							// Only a result that is neither busy nor unsupported stores
							// locationSwitch 1.
							form.setLocationSwitch(1);
							update(form);
							locationSwitchOperationLog(true, currentUser,
									aticDeviceDao.getDeviceByMoid(deviceId)
											.getName(), form);
						}
					} else {
						logger.error("failed to lock device :" + deviceId);
						startErrorMsgKey = "lego.err.630007";
						// Set on the form only and not stored, so that the failure log entry is
						// worded as a start.
						form.setLocationSwitch(1);
						locationSwitchOperationLog(false, currentUser,
								aticDeviceDao.getDeviceByMoid(deviceId)
										.getName(), form);
					}
				} catch (Exception e) {
					logger.error(e);
					form.setLocationSwitch(1);
					startErrorMsgKey = "lego.err.630005";
					locationSwitchOperationLog(false, currentUser, aticDeviceDao
							.getDeviceByMoid(deviceId).getName(), form);
					// The first failure ends the batch: finally records the key and unlocks, then
					// the wrapped exception propagates and errorDetail is not returned.
					throw new LegoCheckedException(deviceId, e);
				} finally {
					errorDetail.put(deviceId, startErrorMsgKey);
					if (isLockOK) {
						Locker.getInstance().unlock(deviceId, 1);
					}
				}

			}

			logger.info("leave startLocationCmd ");

			return errorDetail;
		}
	}

	private void locationSwitchOperationLog(boolean sucess, User currentUser,
			String deviceName, FWDefenceAbnormalForm form) {
		// The operation and detail keys are chosen from the form's locationSwitch, 1 for start and
		// 0 for stop; any other value leaves them unset.
		ISysOptLog sysOptLogMgr = null;
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
			sysOptLogMgr = (ISysOptLog) context.getService("sysLogService",
					SysOptLogImpl.class);
		}

		SysOptLog sysOptLogLego = new SysOptLog();
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
		sysOptLogLego.setModule("lego.dic.module.neGlobalApp");
		if (form.getLocationSwitch() == 1) {
			sysOptLogLego
					.setOperation("com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic");
		} else if (form.getLocationSwitch() == 0) {
			sysOptLogLego
					.setOperation("com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic");
		}
		sysOptLogLego.setTarget(deviceName);
		sysOptLogLego.setOperator(currentUser.getUserName());
		if (sucess == true) {
			sysOptLogLego.setResult(1);
			if (form.getLocationSwitch() == 1) {
				sysOptLogLego
						.setDetail("com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic.success");
			} else if (form.getLocationSwitch() == 0) {
				sysOptLogLego
						.setDetail("com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic.success");
			}
		} else {
			sysOptLogLego.setResult(0);
			if (form.getLocationSwitch() == 1) {
				sysOptLogLego
						.setDetail("com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic.fail");
			} else if (form.getLocationSwitch() == 0) {
				sysOptLogLego
						.setDetail("com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic.fail");
			}
		}
		sysOptLogLego.setTerminalIp(currentUser.getIpAdr());
		if (null != sysOptLogMgr) {
			sysOptLogMgr.writeOptLog(sysOptLogLego);
		}
	}

	/**
	 * Returns "nosupport" if any line contains the unrecognized-command text, and "support"
	 * otherwise, including for an empty list.
	 */
	private String isSupportCmdResult(List<String> cmdResult) {
		for (String result : cmdResult) {
			if (result.contains("Error: Unrecognized command found at")) {
				return "nosupport";
			}
		}
		return "support";
	}

	/**
	 * Drops devices for which dao.isNeedStart returns nothing and keeps the rest in the given
	 * order.
	 */
	private List<FWDefenceAbnormalForm> initNeedStartData(List<Long> deviceIdList) {
		logger.info("enter initNeedStartData");
		List<FWDefenceAbnormalForm> list = new ArrayList<FWDefenceAbnormalForm>();
		for (Long deviceId : deviceIdList) {
			FWDefenceAbnormalForm form = queryNeedStartDevice(deviceId);
			if (null != form) {
				list.add(form);
			}
		}
		logger.info("leave initNeedStartData");
		return list;
	}

	/**
	 * Same filtering, through dao.isNeedStop.
	 */
	private List<FWDefenceAbnormalForm> initNeedStopData(List<Long> deviceIdList) {
		logger.info("enter initNeedStopData");
		List<FWDefenceAbnormalForm> list = new ArrayList<FWDefenceAbnormalForm>();
		for (Long deviceId : deviceIdList) {

			FWDefenceAbnormalForm form = queryNeedStopDevice(deviceId);

			if (null != form) {
				list.add(form);
			}

		}
		logger.info("leave initNeedStopData");
		return list;
	}

	public FWDefenceAbnormalForm queryNeedStartDevice(Long deviceId) {
		logger.info("enter queryByDeviceId");
		// Returns null when dao.isNeedStart finds nothing; such a device is left out of the start list.
		FWDefenceAbnormalInfo info = dao.isNeedStart(deviceId);
		if (null == info) {
			return null;
		}
		FWDefenceAbnormalForm form = new FWDefenceAbnormalForm();
		AticUtil.copyProperties(info, form);
		logger.info("leave queryByDeviceId");

		return form;
	}

	public FWDefenceAbnormalForm queryNeedStopDevice(Long deviceId) {
		logger.info("enter queryByDeviceId");
		// Returns null when dao.isNeedStop finds nothing; such a device is left out of the stop list.
		FWDefenceAbnormalInfo info = dao.isNeedStop(deviceId);
		if (null == info) {
			return null;
		}
		FWDefenceAbnormalForm form = new FWDefenceAbnormalForm();
		AticUtil.copyProperties(info, form);
		logger.info("leave queryByDeviceId");

		return form;
	}

	/**
	 * 停止源IP流量位置检测
	 * 
	 * @param deviceIdList
	 *            设备列表
	 * @param currentUser
	 *            当前登录用户
	 * @return Map<Long, String> 各设备的错误码
	 */
	@Override
	public Map<Long, String> stopLocationCmd(List<Long> deviceIdList, User currentUser) {

		// Mirrors startLocationCmd: it sends the undo form of the statistic command and stores
		// locationSwitch 0 on success, with the same busy, unsupported, lock and exception
		// handling.
		synchronized (this) {

			logger.info("to stop location traffic staticistic device list:"
					+ deviceIdList);

			Map<Long, String> errorDetail = new HashMap<Long, String>();

			List<FWDefenceAbnormalForm> formList = initNeedStopData(deviceIdList);
			String startErrorMsgKey = "--";

			long deviceId = 0;
			Boolean isLockOK = null;
			for (FWDefenceAbnormalForm form : formList) {
				deviceId = form.getDeviceId();
				isLockOK = CommonUtil.lock(deviceId);

				try {
					if (isLockOK) {
						List<String> cmds = new ArrayList<String>();
						cmds.add("system");
						cmds.add("undo anti-ddos source-ip geo-location statistic");
						List<String> cmdResult = CmdUtil.execCmds(deviceId,
								cmds);

						if (AticUtil.judgmentEcho(cmdResult.toString())) {
							logger.error("lego.err . The system is busy");
							throw new LegoCheckedException(571217L);
						}
						
						if("nosupport".equals(isSupportCmdResult(cmdResult))){
							startErrorMsgKey = "lego.err.731045";
						}else{
							startErrorMsgKey = "--";
							form.setLocationSwitch(0);
							update(form);
							locationSwitchOperationLog(true, currentUser,
									aticDeviceDao.getDeviceByMoid(deviceId)
											.getName(), form);
						}
					} else {
						logger.error("failed to lock device :" + deviceId);
						startErrorMsgKey = "lego.err.630007";
						form.setLocationSwitch(0);
						locationSwitchOperationLog(false, currentUser,
								aticDeviceDao.getDeviceByMoid(deviceId)
										.getName(), form);
					}
				} catch (Exception e) {
					logger.error(e);
					startErrorMsgKey = "lego.err.630005";
					form.setLocationSwitch(0);
					locationSwitchOperationLog(false, currentUser, aticDeviceDao
							.getDeviceByMoid(deviceId).getName(), form);
					throw new LegoCheckedException(deviceId, e);
				} finally {
					errorDetail.put(deviceId, startErrorMsgKey);
					if (isLockOK) {
						Locker.getInstance().unlock(deviceId, 1);
					}
				}

			}
			logger.info("leave startLocationCmd ");

			return errorDetail;
		}
	}

	/**
	 * 更新异常检测异常信息
	 *
	 * @param errorCode
	 *            结果码
	 * @param filterErrorParam
	 *            错误参数
	 * @param deviceId
	 *            设备ID
	 */
	@Override
	public void updateFilterErrorMsg(String errorCode, String filterErrorParam,
			Long deviceId) {
		// Writes the error code and parameter for the device directly through the DAO, without
		// loading the form.
		dao.updateFilterErrorMsg(errorCode, filterErrorParam, deviceId);
	}
	
	/**
	 * Supplies the DDoS version string that createByDeviceId and refreshByDeviceId compare with
	 * "4"; it is set through the setter below.
	 */
	private ICommonUtilService commonUtilService;

	public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }

    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }

}
