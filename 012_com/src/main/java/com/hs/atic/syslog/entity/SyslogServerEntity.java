/*
 * Holds one syslog server's settings as a serializable bean: the server IP and port, a set of int
 * fields for the syslog and alarm log kinds (with separate Outbound twins for the flow and alarm
 * ones), a minimum alarm level, a transfer protocol code, and a cerStorePwd string with a keystore
 * File. Each field is private and reached through a getter and setter pair that copies the value
 * in or out with no checks, so any range rule has to live with the callers. The four
 * FAULT_SEVERITY_RULE constants give the plain ints 1 to 4.
 */
package com.hs.atic.syslog.entity;

import java.io.File;
import java.io.Serializable;

/**
 * Default Java serialization writes every instance field, including the File, because none is
 * transient.
 */
public class SyslogServerEntity implements Serializable
{
    /**
     * 警告等级映射
     */
    public static final int FAULT_SEVERITY_RULE_WARNING = 1;
    
    /**
     * 次要等级映射
     */
    public static final int FAULT_SEVERITY_RULE_MINOR = 2;
    
    /**
     * 主要等级映射
     */
    public static final int FAULT_SEVERITY_RULE_MAJOR = 3;
    
    /**
     * 紧急等级映射
     */
    public static final int FAULT_SEVERITY_RULE_CRITICAL = 4;
    
    /**
     * Keeping this fixed lets serialized instances load across builds while the field layout stays
     * compatible; changing it makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3979787790368561700L;
    
    private int id;
    
    /**
     * Stored as given, with no format check; null is accepted.
     */
    private String serverIp;
    
    /**
     * Not range-checked, so any int is kept, including 0 or values above 65535.
     */
    private int serverPort;
    
    /**
     * Starts at 1, unlike the other int fields, which start at the int default of 0.
     */
    private int defaultZoneSyslog = 1;
    
    /**
     * This field and each later int field up to alarmDetailLogOutbound has no initializer, so it
     * reads 0 until its setter runs.
     */
    private int aticOptlog;
    
    private int alarmSyslog;
    
    private int deviceSyslog;
    
    private int thirdSyslog;
    
    private int flowSyslog;

    /**
     * This is a separate field from flowSyslog, so the two are set and read independently.
     */
    private int flowSyslogOutbound;
    
    private int ipFlowSecondsSyslog;

    /**
     * Kept as a raw int; nothing here enforces that it is one of the FAULT_SEVERITY_RULE values 1
     * to 4.
     */
    private int alarmMinLevel;
    
    private int alarmAbnormityLog;
    
    private int alarmAttackLog;
    
    private int alarmRefreshLog;
    
    private int alarmDetailLog;
   
    /**
     * The four Outbound fields pair one-for-one with alarmAbnormityLog, alarmAttackLog,
     * alarmRefreshLog and alarmDetailLog, each with its own accessor pair further down.
     */
    private int alarmAbnormityLogOutbound;
    
    private int alarmAttackLogOutbound;
    
    private int alarmRefreshLogOutbound;
    
    private int alarmDetailLogOutbound;
    
    /**
     * Starts at 1, so an entity that never calls setTransferProtocol reports 1 rather than 0.
     */
    private int transferProtocol = 1;
    
    /**
     * A plain String, so it is serialized with the rest of the object and its getter returns it
     * unchanged.
     */
    private String cerStorePwd;
    
    /**
     * Only the File path object is held; nothing in this class opens the file or checks that it
     * exists.
     */
    private File syslogServerKeystore;
    
    
    
    
    /**
     * @return 返回 id
     */
    public int getId()
    {
        return id;
    }
    
    /**
     * @param id 对id进行赋值
     */
    public void setId(int id)
    {
        this.id = id;
    }
    
    /**
     * @return 返回 serverIp
     */
    public String getServerIp()
    {
        return serverIp;
    }
    
    /**
     * @param serverIp 对serverIp进行赋值
     */
    public void setServerIp(String serverIp)
    {
        this.serverIp = serverIp;
    }
    
    /**
     * @return 返回 serverPort
     */
    public int getServerPort()
    {
        return serverPort;
    }
    
    /**
     * @param serverPort 对serverPort进行赋值
     */
    public void setServerPort(int serverPort)
    {
        this.serverPort = serverPort;
    }
    
    /**
     * @return 返回 defaultZoneSyslog
     */
    public int getDefaultZoneSyslog()
    {
        return defaultZoneSyslog;
    }
    
    /**
     * @param defaultZoneSyslog 对defaultZoneSyslog进行赋值
     */
    public void setDefaultZoneSyslog(int defaultZoneSyslog)
    {
        // Overwrites the starting value 1 with any int, including 0.
        this.defaultZoneSyslog = defaultZoneSyslog;
    }
    
    /**
     * @return 返回 aticOptlog
     */
    public int getAticOptlog()
    {
        return aticOptlog;
    }
    
    /**
     * @param aticOptlog 对aticOptlog进行赋值
     */
    public void setAticOptlog(int aticOptlog)
    {
        this.aticOptlog = aticOptlog;
    }
    
    /**
     * @return 返回 alarmSyslog
     */
    public int getAlarmSyslog()
    {
        return alarmSyslog;
    }
    
    /**
     * @param alarmSyslog 对alarmSyslog进行赋值
     */
    public void setAlarmSyslog(int alarmSyslog)
    {
        this.alarmSyslog = alarmSyslog;
    }
    
    /**
     * @return 返回 deviceSyslog
     */
    public int getDeviceSyslog()
    {
        return deviceSyslog;
    }
    
    /**
     * @param deviceSyslog 对deviceSyslog进行赋值
     */
    public void setDeviceSyslog(int deviceSyslog)
    {
        this.deviceSyslog = deviceSyslog;
    }
    
    /**
     * @return 返回 thirdSyslog
     */
    public int getThirdSyslog()
    {
        return thirdSyslog;
    }
    
    /**
     * @param thirdSyslog 对thirdSyslog进行赋值
     */
    public void setThirdSyslog(int thirdSyslog)
    {
        this.thirdSyslog = thirdSyslog;
    }
    
    /**
     * @return 返回 flowSyslog
     */
    public int getFlowSyslog()
    {
        return flowSyslog;
    }
    
    /**
     * @param flowSyslog 对flowSyslog进行赋值
     */
    public void setFlowSyslog(int flowSyslog)
    {
        this.flowSyslog = flowSyslog;
    }
    
    /**
     * @return 返回 alarmMinLevel
     */
    public int getAlarmMinLevel()
    {
        return alarmMinLevel;
    }
    
    /**
     * @param alarmMinLevel 对alarmMinLevel进行赋值
     */
    public void setAlarmMinLevel(int alarmMinLevel)
    {
        this.alarmMinLevel = alarmMinLevel;
    }
    
    /**
     * @return 返回 alarmAbnormityLog
     */
    public int getAlarmAbnormityLog()
    {
        return alarmAbnormityLog;
    }
    
    /**
     * @param alarmAbnormityLog 对alarmAbnormityLog进行赋值
     */
    public void setAlarmAbnormityLog(int alarmAbnormityLog)
    {
        this.alarmAbnormityLog = alarmAbnormityLog;
    }
    
    /**
     * @return 返回 alarmAttackLog
     */
    public int getAlarmAttackLog()
    {
        return alarmAttackLog;
    }
    
    /**
     * @param alarmAttackLog 对alarmAttackLog进行赋值
     */
    public void setAlarmAttackLog(int alarmAttackLog)
    {
        this.alarmAttackLog = alarmAttackLog;
    }
    
    /**
     * @return 返回 alarmRefreshLog
     */
    public int getAlarmRefreshLog()
    {
        return alarmRefreshLog;
    }
    
    /**
     * @param alarmRefreshLog 对alarmRefreshLog进行赋值
     */
    public void setAlarmRefreshLog(int alarmRefreshLog)
    {
        this.alarmRefreshLog = alarmRefreshLog;
    }
    
    /**
     * @return 返回 alarmDetailLog
     */
    public int getAlarmDetailLog()
    {
        return alarmDetailLog;
    }
    
    /**
     * @param alarmDetailLog 对alarmDetailLog进行赋值
     */
    public void setAlarmDetailLog(int alarmDetailLog)
    {
        this.alarmDetailLog = alarmDetailLog;
    }
    
    /**
     * @return 返回 serialversionuid
     */
    public static long getSerialversionuid()
    {
        // A static accessor that reads the class constant, not instance state.
        return serialVersionUID;
    }

    /**
     * @return 返回 transferProtocol
     */
    public int getTransferProtocol()
    {
        return transferProtocol;
    }

    /**
     * @param transferProtocol 对transferProtocol进行赋值
     */
    public void setTransferProtocol(int transferProtocol)
    {
        // Replaces the starting value 1 with any int, without checking it.
        this.transferProtocol = transferProtocol;
    }

    /**
     * @return 返回 cerStorePwd
     */
    public String getCerStorePwd()
    {
        return cerStorePwd;
    }

    /**
     * @param cerStorePwd 对cerStorePwd进行赋值
     */
    public void setCerStorePwd(String cerStorePwd)
    {
        this.cerStorePwd = cerStorePwd;
    }

    /**
     * @return 返回 syslogServerKeystore
     */
    public File getSyslogServerKeystore()
    {
        return syslogServerKeystore;
    }

    /**
     * @param syslogServerKeystore 对syslogServerKeystore进行赋值
     */
    public void setSyslogServerKeystore(File syslogServerKeystore)
    {
        this.syslogServerKeystore = syslogServerKeystore;
    }

    /**
     * The outbound accessors below follow the same unchecked get/set pattern as the ones above.
     */
    public int getFlowSyslogOutbound()
    {
        return flowSyslogOutbound;
    }

    public void setFlowSyslogOutbound(int flowSyslogOutbound)
    {
        this.flowSyslogOutbound = flowSyslogOutbound;
    }

    public int getAlarmAbnormityLogOutbound()
    {
        return alarmAbnormityLogOutbound;
    }

    public void setAlarmAbnormityLogOutbound(int alarmAbnormityLogOutbound)
    {
        this.alarmAbnormityLogOutbound = alarmAbnormityLogOutbound;
    }

    public int getAlarmAttackLogOutbound()
    {
        return alarmAttackLogOutbound;
    }

    public void setAlarmAttackLogOutbound(int alarmAttackLogOutbound)
    {
        this.alarmAttackLogOutbound = alarmAttackLogOutbound;
    }

    public int getAlarmRefreshLogOutbound()
    {
        return alarmRefreshLogOutbound;
    }

    public void setAlarmRefreshLogOutbound(int alarmRefreshLogOutbound)
    {
        this.alarmRefreshLogOutbound = alarmRefreshLogOutbound;
    }

    public int getAlarmDetailLogOutbound()
    {
        return alarmDetailLogOutbound;
    }

    public void setAlarmDetailLogOutbound(int alarmDetailLogOutbound)
    {
        this.alarmDetailLogOutbound = alarmDetailLogOutbound;
    }

	/**
	 * This field has no Outbound twin, and like the other int fields it starts at 0.
	 */
	public int getIpFlowSecondsSyslog() {
		return ipFlowSecondsSyslog;
	}

	public void setIpFlowSecondsSyslog(int ipFlowSecondsSyslog) {
		this.ipFlowSecondsSyslog = ipFlowSecondsSyslog;
	}
    
    
}
