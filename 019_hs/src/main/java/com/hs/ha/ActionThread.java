/*
 * Runs a background loop that takes the first queued monitor action from the Manager singleton and
 * carries it out by action type: restart an application, switch primary and backup, send the new
 * active IP to the peer's management service, or settle which node is primary when both report the
 * same role. Each type removes the action and resets the monitor's failure count in its own order.
 * The loop pauses 1000 ms between passes. The shared switch flag set by haSwitch makes
 * arrangeHaPrimary return early while a switch runs.
 */
package com.hs.ha;

import com.hs.atic.rmi.DualHostSwitchService;
import com.hs.ha.monitor.BasicMonitor;

import org.apache.log4j.Logger;

/**
 * @ClassName:ActionThread 
 */
public class ActionThread extends Thread{
	

	private static Logger logger = LogManager.getInstance().getHaLog();

	
	
	private static int cycle = 1000;
	/**
	 * Volatile so that a setStop call from another thread is seen by the loop; the loop ends only
	 * after it finishes its current pass and sleep.
	 */
	private volatile boolean isRun = true;
	public ActionThread(){

	}
	
	public void setStop(){
		this.isRun = false;
	}
	public void setStart(){
		this.isRun = true;
	}
	@Override
	public void run(){
		int actionType = 0;
		while(isRun){
			BasicMonitor monitor = Manager.getInstance().getFirstAction();
			try {
				if(monitor != null){
					logger.debug("^^^^^^^^^^^^^^^^^^ActionThread.monitor.getActionType()="+ monitor.getActionType());
					actionType = monitor.getActionType();
					switch (actionType) {
			//1.监控超过阀值，通知应用系统重启
						case 1:
							// Restart removes the action only after it returns, so if restart
							// throws, the action stays queued and is tried again. Cases 3 to 5
							// remove and clear first, so a failure there does not leave the action
							// queued.
							monitor.restart();
							Manager.getInstance().removeFirstAction();
							monitor.clearFailedTimes();
							break;
			//2.重启HA，通知HA自身重启，先暂不考虑
						case 2:
							haReboot();
							Manager.getInstance().removeFirstAction();
							monitor.clearFailedTimes();
							break;
			//3.主备切换
						case 3:
							logger.info(Configer.getInstance().getLogMessage(14));
							Manager.getInstance().removeFirstAction();
							monitor.clearFailedTimes();
							haSwitch();
							break;
			//4.修改VsmServer.cfg的IP
						case 4:
							logger.info(Configer.getInstance().getLogMessage(15));
							Manager.getInstance().removeFirstAction();
							monitor.clearFailedTimes();
							modifyVsmServer();
							break;
			//5.安排HA角色
						case 5:
							logger.info(Configer.getInstance().getLogMessage(36));
							Manager.getInstance().removeFirstAction();
							monitor.clearFailedTimes();
							arrangeHaPrimary();
							break;
						default:
							// Only type 0 is removed here; any other unknown type stays at the
							// head of the queue and is read again on the next pass.
							if(monitor.getActionType() == 0){
								Manager.getInstance().removeFirstAction();
							}
							break;
					}
				}
			} catch (Exception e) {
				// An exception is logged, and the loop goes on with the next pass.
				logger.error("error", e);
			}
			
			try {
				Thread.sleep(cycle);
			} catch (InterruptedException e) {
				logger.error("error", e);
			}
		}
		logger.debug(Configer.getInstance().getLogMessage(23));
		
	}
	private void haReboot(){

	}
	private void haSwitch(){
		Manager.getInstance().setSwitch(true);
		// A primary switches only when a peer is paired, the peer reports a good status and the
		// peer accepts the switch notice; a backup switches at once.
		if(Manager.getInstance().isCurrHaPrimary()){
			if(Manager.getInstance().isHaPair()){
				if(RmiServiceUtil.isHaStatusOk()){
					boolean result = RmiServiceUtil.notifyHaSwitch();
					if(result == true){
						Manager.getInstance().switchHa();
					}
				}
			}
		}else{
			Manager.getInstance().switchHa();
		}
		
		Manager.getInstance().setSwitch(false);
	}
	private void modifyVsmServer(){
		// Only the primary asks the peer service to move from the remote management IP to the
		// local one; if no service is returned the call is skipped, but success is still logged.
		if(Manager.getInstance().isCurrHaPrimary()){
			String preActiveIp = Configer.getInstance().getManageRemoteIp();
			String currentActiveIp = Configer.getInstance().getManageLocalIp();
			try{
				// 通过备机重新设置VSM双机IP
				DualHostSwitchService vsmDualHostSwitchService = RmiServiceUtil.getVSMDualHostSwitchService();
				if( null != vsmDualHostSwitchService ){
					vsmDualHostSwitchService.modifyOnPassive(preActiveIp, currentActiveIp);
				}
				Manager.getInstance().setModifyingVsmServer(false);
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(45),LogUtil.MESSAGE_SUCCESS));
			}catch(Exception e){
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(45),LogUtil.MESSAGE_FAILURE));
				Manager.getInstance().modifyVsmServer(false);
			}
		}else{
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(45),LogUtil.MESSAGE_IGNORE));
			Manager.getInstance().setModifyingVsmServer(false);
		}
	}
	/**
	 * Returns at once while a switch is in progress or when the two nodes hold different roles;
	 * otherwise the token decides, and equal tokens fall back to the run dates. Example with equal
	 * tokens where both nodes report primary: a local date of 100 against a remote date of 200
	 * keeps this node primary, while the peer, seeing 200 against 100, switches. Equal tokens and
	 * equal dates leave two primaries as they are but make two backups both switch.
	 */
	private void arrangeHaPrimary(){
		if(Manager.getInstance().isSwitch()){
			return;
		}
		if(!Manager.getInstance().isSameRole()){
			return;
		}
		if(Manager.getInstance().isCurrHaPrimary()){	//本机是主机
			if(Manager.getInstance().getLocalHaPrimaryToken()>Manager.getInstance().getRemoteHaPrimaryToken()){
				return;
			}else if(Manager.getInstance().getLocalHaPrimaryToken()==Manager.getInstance().getRemoteHaPrimaryToken()){
				if(Manager.getInstance().getLocalHaRunDate()<=Manager.getInstance().getRemoteHaRunDate()){
					return;
				}else{
					Manager.getInstance().switchHa();
				}
			}else{
				Manager.getInstance().switchHa();
			}
		}else{	//本机是备机
			if(Manager.getInstance().getLocalHaPrimaryToken()<Manager.getInstance().getRemoteHaPrimaryToken()){
				Manager.getInstance().switchHa();
			}else if(Manager.getInstance().getLocalHaPrimaryToken()==Manager.getInstance().getRemoteHaPrimaryToken()){
				if(Manager.getInstance().getLocalHaRunDate()>Manager.getInstance().getRemoteHaRunDate()){
					
				}else{
					Manager.getInstance().switchHa();
				}
			}else{
				return;
			}
		}
	}
	

}
