/*
 * Holds the portal temp directory under the collector install path, two fixed file-name prefixes,
 * and the system-configuration parameter names under which the portal SFTP server, port, user,
 * password and path are stored.
 */
package com.hs.atic.collector.util.protal;

import com.huawei.atic.util.AticInstallUtil;

import java.io.File;

/**
 * Protal常量类
 *
 */
public final class ProtalConstants {

  /**
   * Protal事件文件临时目录
   */
  public static final String  PROTAL_EVENT_FILE_DIRECTORY = AticInstallUtil.getInstance().getCollectorInstallPath()
      + File.separator + "protalTemp";

  public static final String COLLECTOR_RESTART_FILE_NAME="Atic_Collector_Restart_";
  
  public static final String  PROTAL_FILE_TEMP  = "temp_";
  
  /**
   * 数据库参数名称sftp服务器IP地址（protal）
   */
  public static final String  PROTAL_SFTP_SERVER = "protal_sftp_server";

  /**
   * 数据库参数名称sftp服务器端口号（protal）
   */
  public static final String PROTAL_SFTP_PORT = "protal_sftp_port";

  /**
   * 数据库参数名称sftp服务器用户名（protal）
   */
  public static final String PROTAL_SFTP_USERNMAE = "protal_sftp_username";

  /**
   * 数据库参数名称sftp服务器用户密码（protal）
   */
  public static final String PROTAL_SFTP_PWD = "protal_sftp_pwd";

  /**
   * 数据库参数名称sftp文件存储路径（protal）
   */
  public static final String PROTAL_SFTP_PATH = "protal_sftp_path";

}
