/*
 * Entry points that start and stop the HA service. Start registers the RMI services, records the
 * start time and starts the Manager, then stops it again when HA is disabled in the configuration.
 * Float IP handling runs whenever a float IP is configured, whether or not HA is enabled.
 */
package com.hs.ha;

import com.hs.ha.monitor.FileUtil;

import org.apache.log4j.Logger;

/**
 * @ClassName:HaMain 
 */
public class HaMain {
	
	private static Logger logger = LogManager.getInstance().getHaLog();

	public HaMain(){
		
	}
	public static void main(final String[] args) {
		logger.info("ha service start begin……");
		if(HaRmi.getInstance().init()){
			Manager.getInstance().setLocalHaRunDate(System.currentTimeMillis());
			Manager.getInstance().start();
			
			if(!Configer.getInstance().isHaEnabled()){
				Manager.getInstance().stop();
			}
			
			if(Configer.getInstance().isFloatIP()){

				// 检测漂移IP分配情况
				Manager.getInstance().checkFloatIp();
				// 修改Tomcat和安装程序配置文件里的服务IP
				XmlUtil.modifyTomcatAndInstallXmlIp(Configer.getInstance().getInstallPath(), Configer.getInstance().getFloatIP());
				// 修改网管web访问IP
				if( AticInstallUtil.getInstance().getAticInstallOS() == 1 ){
					FileUtil.modifyAticWebIp(Configer.getInstance().getFloatIP());
				}
			}
		}else{
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(36),LogUtil.MESSAGE_FAILURE));
		}
		logger.info("ha service start success");
	}
	public static void stop(final String[] args){
		logger.info("ha service shutdown.");
		// The float IP is released before the Manager stops, and the process then exits with
		// status 0.
		Manager.getInstance().deleteFloatIp();
		Manager.getInstance().stop();

		systemExit();
	}
	
	private static void systemExit(){
		System.exit(0);
	}

}
