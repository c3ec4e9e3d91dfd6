/*
 * Runs a background loop that ends diversion blackholes every five seconds. Each pass purges
 * collector-failed NP entries, stops and deletes the enabled NP blackholes, refreshes a timeout
 * table from a system-wide unblock time and per-provider settings, and asks the diversion service
 * which blackholes have expired so they can be stopped and deleted. Board blackholes (mode 2) can
 * be spared after querying the owning device's collector over RMI. All services must be injected
 * through the setters, and setStart(true) must be called before the thread starts, or run returns
 * at once.
 */
package com.hs.atic.bis.scheduler;

import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IBlackholeNpService;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.zone.dao.ZoneIpDao;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.collector.service.dao.BlackholeNpDao;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlackholeTimeoutScheduler extends Thread {
	
	/**
	 * Timeout table passed to getTimeoutDiversionList: key "0" holds the system-wide value from
	 * the "unblockTime" setting, other keys are service provider names. Nothing clears it, so
	 * entries survive across passes and each pass only overwrites the keys it reads again.
	 */
	Map<String,Integer> blackHoleTimeOutMap = new HashMap<String, Integer>();
	/**
	 * Replaced on each pass with the enabled NP blackholes and handed to stopBlackholeNpTimeout
	 * through this field rather than a parameter.
	 */
	List<DivertBlackholeForm> divertBlackholeNpFormList = new ArrayList<DivertBlackholeForm>();
	
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

	/**
	 * Volatile so a setStart call from another thread is seen by the loop; the flag is only
	 * checked at the top of each pass, so clearing it takes effect after the current pass and its
	 * sleep.
	 */
	private volatile boolean start = false;
	
	private IConfigBlackholeService configBlackholeService;

	private IDivertBlackholeService blackholeService;
	
	private PageSizeConfigService pageSizeConfigService;
	
	private ZoneCollectorRMIProxy collectorRMIProxy;
	
	private IAticDeviceService aticDeviceService;
	
	private ICollectorDeviceService collectorDeviceService;
	
	private ICollectorService collectorService;

	private ISysOptLog sysOptLogService;
	
	private IBlackholeNpService blackholeNpService;
	
	private ZoneIpDao zoneIpDao;
    private ZoneDeviceDao zoneDeviceDao;
	
	private BlackholeNpDao blackholeNpDao;

	@Override
	public void run() {
		while(start){			
			try{				
				blackholeNpService.deleteCollectorFailedBlackholeNP();
				List<ConfigBlackholeApiForm> configBlackholeApiForms = configBlackholeService.getServiceProvider();				
				List<PageSizeConfig> sysConfigs = pageSizeConfigService.findPageSizeNum("unblockTime");				
				divertBlackholeNpFormList = blackholeNpService.blackholeNpByEnableStatus();
				if(!divertBlackholeNpFormList.isEmpty()){
					stopBlackholeNpTimeout();
				}
				
				if((null != sysConfigs) && (!sysConfigs.isEmpty())){
					// For example a setting of "30" stores 30 under key "0"; a value that is not
					// an integer throws NumberFormatException, which the catch below logs, so the
					// provider refresh and the expiry check are skipped for this pass.
					Integer unBolockTime = Integer.valueOf(sysConfigs.get(0).getSysValue());
					blackHoleTimeOutMap.put(String.valueOf(0), unBolockTime);
				}
				
				if((null != configBlackholeApiForms) && (!configBlackholeApiForms.isEmpty())){					
					for (ConfigBlackholeApiForm configBlackholeApi : configBlackholeApiForms) {
						blackHoleTimeOutMap.put(configBlackholeApi.getServiceProvider(), configBlackholeApi.getUnblockTime());
					}
				}
				
				if(!blackHoleTimeOutMap.isEmpty()){
					checkAndNotify();
				}
				
			 }catch(Exception e1){
				// Any failure in the pass, including a LegoCheckedException rethrown by
				// checkAndNotify, is logged here and the loop carries on after the sleep, so one
				// bad pass does not end the thread.
				logger.error("blackhole timeout schedule error",e1);
			 }
             
			 try{
				 Thread.sleep(5000L);
			 }catch(InterruptedException e){
				 // An interrupt is only logged and the loop keeps running while start is true, so
				 // clearing start is the way to stop it.
				 logger.error("sleep get error.",e);
             }
		}
	}

	/**
	 * Fetches the blackholes that have passed their timeout under blackHoleTimeOutMap and stops
	 * and deletes each. A board blackhole (mode 2) is kept when its type is 1, when its device has
	 * no collector, or when the collector reports severity 4; a missing device, a missing RMI
	 * client or a RemoteException all lead to deletion. Unlike stopBlackholeNpTimeout, no
	 * operation log is written here.
	 */
	private void checkAndNotify(){
		List<DivertBlackholeForm> list = blackholeService.getTimeoutDiversionList(blackHoleTimeOutMap);		
		if((list!=null) && (!list.isEmpty())){
			for (DivertBlackholeForm divertBlackholeForm : list) {
				//单板黑洞
				if(2 == divertBlackholeForm.getBlackholeMode().intValue()){
					//如果是主板草机那么不告警
					if(null != divertBlackholeForm.getBlackholeType() && 1 == divertBlackholeForm.getBlackholeType().intValue()){
						continue;
					}
					AticDevice device = aticDeviceService.getDeviceByMoid(divertBlackholeForm.getDeviceId());
					try{
						if(null != device){
							Long collectId = collectorDeviceService.getCollectorIdByDevId(device.getMoId());
							if(null == collectId){
								logger.error("The NE is not associated with a collector. NE Moid is "+ device.getMoId());
								// A device without a collector cannot be checked, so its blackhole
								// is left undeleted on this pass.
								continue;
							}
							CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectId);
							NotifyFaultSeverityRuleService client = collectorRMIProxy.getNotifyFaultSeverityRuleService(collectorInfo.getIpAddress());
							if(null != client){
								logger.info("BoardBlackHole, get collector " + collectorInfo.getIpAddress()+ ".");
								// Severity 4 is treated as still alarming and deletion is skipped;
								// any other value falls through to stop and delete.
								int severity = client.getSlotBlackholeAlarmSeverity(device.getIpAddress(), divertBlackholeForm.getBlackIP());
								
								//四级告警
							    if(4 == severity){ 
									logger.info("BoardBlackHole is alarming,device:" + device.getIpAddress() + ",blackIp" + divertBlackholeForm.getBlackIP() + ".");
									continue;
								}
							}else{
								logger.warn("BoardBlackHole Get NotifyFaultSeverityRuleService interface failed, collector ip is "+ collectorInfo.getIpAddress());
							}
						}	
					} catch (LegoCheckedException e) {
						logger.error("BoardBlackHole Get NotifyFaultSeverityRuleService interface failed!");
						// Rethrowing abandons the rest of this list for the pass and leaves the
						// logging to run.
						throw e;
					} catch (RemoteException e) {
						logger.error("BoardBlackHole failed",e);
					}
				}
				try{
					blackholeService.stopAndDeleteDivertBlackhole(divertBlackholeForm);
			    }
			    catch(LegoCheckedException e){
			    	logger.error("stopAndDeleteDivertBlackhole in BlackholeTimeoutScheduler failed. LegoCheckedException: ", e);
			    }
			    catch(Exception e){
			    	logger.error("stopAndDeleteDivertBlackhole in BlackholeTimeoutScheduler failed. Exception: ", e);
			    }
			}
		}
	}

	/**
	 * Writes an operation log entry for a deleted blackhole with operator "system" and terminal
	 * 127.0.0.1. The operation key follows the mode: 1 gives the API key, 2 the board key, and 0
	 * or any other value the generic delete key; for example mode 2 yields the board delete
	 * operation with detail parameters black IP, mask, device IP and VPN.
	 */
	private void addOperaLog(DivertBlackholeForm returnForm){
	    	SysOptLog sysOptLogLego = new SysOptLog();
			sysOptLogLego.setDate(new Date());
			sysOptLogLego.setModule("lego.dic.module.AticBis");
			if(0 == returnForm.getBlackholeMode().intValue()){
				sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.delete");
			}else if(1 == returnForm.getBlackholeMode().intValue()){
				sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.delete.api");
			}else if(2 == returnForm.getBlackholeMode().intValue()){
				sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.board.delete");
			}else{
				sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.delete");
			}
			sysOptLogLego.setOperator("system");
			sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
			sysOptLogLego.setResult(1);
			// Only mode 1 puts a service provider key in the third detail parameter; every other
			// mode puts the device IP there.
			if(1 ==  returnForm.getBlackholeMode().intValue()){
				sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.dynamic.api.success");
				String isp = "atic.bis.blackhole.api.sp.ctcc";
				if("CTCC".equals(returnForm.getServiceProvider())){
					isp = "atic.bis.blackhole.api.sp.ctcc";
				} 

				String []paraDetail = {returnForm.getBlackIP(),returnForm.getBlackMask(),isp,returnForm.getVpn()};
				sysOptLogLego.setDetailPara(paraDetail);
			}else{
				sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.dynamic.success");
				String []paraDetail = {returnForm.getBlackIP(),returnForm.getBlackMask(),returnForm.getDeviceIP(),returnForm.getVpn()};
				sysOptLogLego.setDetailPara(paraDetail);
			}
			sysOptLogLego.setTarget(returnForm.getBlackIP());
			sysOptLogLego.setTargetLocal(false);
			String terminalIp = "127.0.0.1";
			sysOptLogLego.setTerminalIp(terminalIp);
			// Without an injected log service the entry is built and then dropped without being
			// written.
			if(null != sysOptLogService){
				sysOptLogService.writeOptLog(sysOptLogLego);
			}
	}
	
	/**
	 * Stops and deletes every enabled NP blackhole. The exceptions are board blackholes whose
	 * device has no collector or whose collector still reports its threshold exceeded; those are
	 * kept for the next pass.
	 */
	private void stopBlackholeNpTimeout(){
		// Declared outside the loop but only read after a successful stop and delete in the same
		// iteration, because both failure branches continue before addOperaLog.
		DivertBlackholeForm returnForm = null;
		for (DivertBlackholeForm divertBlackholeForm : divertBlackholeNpFormList) {
			//单板黑洞
			if(2 == divertBlackholeForm.getBlackholeMode().intValue()){
				AticDevice device = aticDeviceService.getDeviceByMoid(divertBlackholeForm.getDeviceId());
				try{
					// When the device is not found the collector check is skipped and the
					// blackhole goes straight to stop and delete.
					if(null != device){
						Long collectId = collectorDeviceService.getCollectorIdByDevId(device.getMoId());
						if(null == collectId){
							logger.error("The NE is not associated with a collector. NE Moid is "+ device.getMoId());
							continue;
						}
						CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectId);
						NotifyFaultSeverityRuleService client = collectorRMIProxy.getNotifyFaultSeverityRuleService(collectorInfo.getIpAddress());
						if(null != client){
							String deviceIp =  device.getIpAddress();
							String zoneIp =  divertBlackholeForm.getBlackIP();
							// The stored threshold is scaled by 1024 before the RMI call, e.g. 5
							// becomes 5120; the product is int arithmetic, so a stored value above
							// 2097151 would wrap.
							Integer threshold =  divertBlackholeForm.getBlackholeThreshold().intValue() *1024 ;
							logger.info("BoardBlackHole NP, get collector " + collectorInfo.getIpAddress()+ ".");
							boolean isBlackholeThresholdTransfinite = client.isBlackholeThresholdTransfinite(deviceIp, zoneIp,threshold);
							
						    // Only a true result keeps the blackhole for this pass; false, a
						    // missing client or a RemoteException all lead to deletion.
						    if(isBlackholeThresholdTransfinite){ 
								logger.info("BoardBlackHole NP is alarming,device:" + device.getIpAddress() + ",blackIp" + divertBlackholeForm.getBlackIP() + ".");
								continue;
							}
						}else{
							logger.warn("BoardBlackHole NP Get NotifyFaultSeverityRuleService interface failed, collector ip is "+ collectorInfo.getIpAddress());
						}
					}	
				} catch (LegoCheckedException e) {
					// Unlike checkAndNotify, a LegoCheckedException here is only logged, so the
					// blackhole is still stopped and deleted and the loop goes on.
					logger.error("BoardBlackHole NP Get NotifyFaultSeverityRuleService interface failed!");
				} catch (RemoteException e) {
					logger.error("BoardBlackHole NP failed",e);
				}
			}
			try{
				returnForm = blackholeService.stopAndDeleteDivertBlackhole(divertBlackholeForm);
		    }
		    catch(LegoCheckedException e){
		    	logger.error("stopAndDeleteDivertBlackhole in BlackholeTimeoutScheduler NP failed. LegoCheckedException: ", e);
		    	continue;
		    }
		    catch(Exception e){
		    	logger.error("stopAndDeleteDivertBlackhole in BlackholeTimeoutScheduler NP failed. Exception: ", e);
		    	continue;
		    }
			// Logged only after a successful stop and delete, using the form the service returned
			// rather than the input form.
			addOperaLog(returnForm);
		}
	}
	
	public boolean isStart() {
		return start;
	}

	/**
	 * Must be set true before Thread.start, since run checks it once per pass and exits when it is
	 * false.
	 */
	public void setStart(boolean isStart) {
		start = isStart;
	}

	public IDivertBlackholeService getBlackholeService() {
		return blackholeService;
	}

	public void setBlackholeService(IDivertBlackholeService blackholeService) {
		this.blackholeService = blackholeService;
	}

	public IConfigBlackholeService getConfigBlackholeService() {
		return configBlackholeService;
	}

	public void setConfigBlackholeService(
			IConfigBlackholeService configBlackholeService) {
		this.configBlackholeService = configBlackholeService;
	}

	public PageSizeConfigService getPageSizeConfigService() {
		return pageSizeConfigService;
	}

	public void setPageSizeConfigService(PageSizeConfigService pageSizeConfigService) {
		this.pageSizeConfigService = pageSizeConfigService;
	}

	public ZoneCollectorRMIProxy getCollectorRMIProxy() {
		return collectorRMIProxy;
	}

	public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
		this.collectorRMIProxy = collectorRMIProxy;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public ICollectorDeviceService getCollectorDeviceService() {
		return collectorDeviceService;
	}

	public void setCollectorDeviceService(
			ICollectorDeviceService collectorDeviceService) {
		this.collectorDeviceService = collectorDeviceService;
	}

	public ICollectorService getCollectorService() {
		return collectorService;
	}

	public void setCollectorService(ICollectorService collectorService) {
		this.collectorService = collectorService;
	}

	public void setSysOptLogService(ISysOptLog sysOptLogService) {
		this.sysOptLogService = sysOptLogService;
	}

	public IBlackholeNpService getBlackholeNpService() {
		return blackholeNpService;
	}

	public void setBlackholeNpService(
			IBlackholeNpService blackholeNpService) {
		this.blackholeNpService = blackholeNpService;
	}

	public ZoneIpDao getZoneIpDao() {
		return zoneIpDao;
	}

	public void setZoneIpDao(ZoneIpDao zoneIpDao) {
		this.zoneIpDao = zoneIpDao;
	}

	public ZoneDeviceDao getZoneDeviceDao() {
		return zoneDeviceDao;
	}

	public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
		this.zoneDeviceDao = zoneDeviceDao;
	}

	public BlackholeNpDao getBlackholeNpDao() {
		return blackholeNpDao;
	}

	public void setBlackholeNpDao(BlackholeNpDao blackholeNpDao) {
		this.blackholeNpDao = blackholeNpDao;
	}
}
