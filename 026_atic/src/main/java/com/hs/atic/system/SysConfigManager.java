package com.hs.atic.system;

import com.hs.atic.system.model.SysConfig;

import java.util.List;

/**
 * <p>功 能：系统参数Service接口</p> 
 *
 */
public interface SysConfigManager {

	/**
 	 * 查询系统配置中指定变量的值
     *
	 * @param systemVar 变量名称
	 * @return 系统变量对应值
	 */
	public String getSystemValue(String systemVar);
	
	
 	/**
 	 * 查询获取SFTP服务器参数信息
     *
	 * @return List SFTP服务器参数
	 */
	public List<SysConfig> getMssSftpConf();

	
	/**
	 * 更新SFTP服务器配置
     *
	 * @param mssSftpConf
	 * @return boolean true成功，false失败
	 */
	public boolean updateMssSftpConf(String[] mssSftpConf);

	
 	/**
 	 *syslog日志接收参数信息
 	 *
	 * @return List
	 */
	public List<SysConfig> getSyslogReceiveConf();
	

}
