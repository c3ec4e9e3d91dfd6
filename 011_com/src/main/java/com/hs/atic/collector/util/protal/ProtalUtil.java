/*
 * A singleton that moves the portal SFTP configuration between the MSS management service, reached
 * over RMI, and the local database. Reading looks up the RMI service lazily, fetches the
 * configuration and decrypts any non-empty password. Updating checks the input and writes four
 * fields, encrypting the password. It then passes the configuration to ProtalServiceFactory and
 * sets the start flag. The RMI listener is static and shared, and setListener can replace it from
 * outside.
 */
package com.hs.atic.collector.util.protal;

import com.hs.atic.collector.biz.event.protal.ProtalServiceFactory;
import com.hs.atic.collector.conn.ConnectionRmiThread;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.entity.protal.ProtalServiceConfInfo;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.GetMssConfRmiService;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public final class ProtalUtil {

  /**
   * Created eagerly at class load; the constructor only fetches the logger.
   */
  public static final ProtalUtil INSTATNCE = new ProtalUtil();

  private Logger logger;

  /** MSS服务名称 */
  private static final String MSS_SERVICE_NAME = "GetMssConfRmiService";

  /** MSS监听对象*/
  private static  GetMssConfRmiService listener;

  /**
   * 私有构造函数
   */
  private ProtalUtil() {
    this.logger = LogManager.getInstance().getMssLogger();
  }

  /**
   * 获取单实例
   *
   * @return ProtalUtil实例对象
   */
  public static ProtalUtil getInstance() {
    return INSTATNCE;
  }

  /**
   * 从mss获取sftp配置<br/>
   * 如果获取到密码，则进行解密。
   */
  public ProtalServiceConfInfo getMssConfFromManger() {
    ProtalServiceConfInfo sftpConf=new ProtalServiceConfInfo();
    // 曾经未初始化成功listener则进行再次初始化
    if (null == listener) {
      // The lookup is tried only when the RMI connection check succeeds. Otherwise the listener
      // stays null, the default empty object is returned, and the next call tries again.
      if (ConnectionRmiThread.getInstance().getRmiConnection()) {
        setListener((GetMssConfRmiService) CommonUtil.retreiveAticRmiService(MSS_SERVICE_NAME));
      }
    }
    if (null != listener) {
      try {
        // If the remote side returns null, the null check below is skipped and this method returns
        // null.
        sftpConf = listener.getSftpConf();
      } catch (RemoteException e1) {
        logger.info("GetMssConfFromManger listener.getSftpConf() error", e1);
        // On a remote failure the caller gets a fresh empty object rather than null.
        return new ProtalServiceConfInfo();
      }
      //解密
      if(null != sftpConf){
        String sftpPwd = sftpConf.getSftpPwd();
        if(sftpPwd != null && !sftpPwd.isEmpty()){
          // Uses the same 0L key argument that updateSftpConf passes to sdpEncrypt.
          sftpPwd = AticDataProtector.sdpDecrypt(0L,sftpPwd).toString();
          sftpConf.setSftpPwd(sftpPwd);
          logger.info("getSftpConf ok. " + sftpConf.toString());
        }
      }
    }
    return sftpConf;
  }
 
  public boolean updateSftpConf(ProtalServiceConfInfo conf){
    // A null conf, a blank server IP, the IP "0" or a null password is rejected before anything is written.
    if(null == conf || CommonUtil.isNull(conf.getSftpServerIp())|| "0".equals(conf.getSftpServerIp())
        || null == conf.getSftpPwd()){
      logger.info("updateSftpConf: input conf is impety");
      return false;
    }
    DBSysConf dbSysConf = new DBSysConf();
    //更新
    boolean serverIpResult = dbSysConf.update(ProtalConstants.PROTAL_SFTP_SERVER, conf.getSftpServerIp());
    boolean serverPortResult = dbSysConf.update(ProtalConstants.PROTAL_SFTP_PORT, Integer.toString(conf.getSftpPort()));
    boolean userResult = dbSysConf.update(ProtalConstants.PROTAL_SFTP_USERNMAE, conf.getSftpUser());
    //加密
    boolean pwdResult = dbSysConf.update(ProtalConstants.PROTAL_SFTP_PWD, AticDataProtector.sdpEncrypt(0L, new StringBuffer(conf.getSftpPwd())));
    if(serverIpResult && serverPortResult &&  userResult && pwdResult){
      // 设置到Protal
      ProtalServiceFactory.getInstance();
      ProtalServiceFactory.setServiceInfo(conf);
      //启动Protal
      if(!ProtalServiceFactory.getInstance().isStartProtalProcess()){
        ProtalServiceFactory.getInstance().setStartProtalProcess(true);
      }
      return true;
    }
    return false;
  }

  /**
   *获取监听
   * @return listener
   */
  public static GetMssConfRmiService getListener() {
    return listener;
  }

  /**
   * 设置监听
   * @param listener 设置监听
   */
  public static void setListener(GetMssConfRmiService listener) {
    ProtalUtil.listener = listener;
  }
}
