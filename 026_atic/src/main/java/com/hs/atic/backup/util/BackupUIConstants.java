/*
 * Collects the fixed strings the backup UI layer refers to: the backup action class name and the
 * busy status value. It also holds operation names for listing, backup, import, export, download,
 * delete, recovery, rollback and confirmation. The lookup names of the two backup services are
 * each built as AticBis, a slash and a service name.
 */
package com.hs.atic.backup.util;

/**
 * Every member is a public static final string, so the compiler inlines the values into the code
 * that uses them, and changing one means rebuilding that code.
 */
public class BackupUIConstants
{
    /**
     * The fully qualified action class name, held as a plain string.
     */
    public static final String ACTION_BACKUP = "com.hs.atic.backup.action.ConfigBackupAction";
    
    /**
     * action状态，忙碌
     */
    public static final String ACTION_STATUS_BUSY = "busy";
    
    /**
     * 查询方法名称
     */
    public static final String OPER_QUERY = "configBackupList";
    
    /**
     * 备份方法名称
     */
    public static final String OPER_BACKUP = "backup";
    /**
     * 备份操作方法名称
     */
    public static final String OPER_BACKUPOPER = "backupOper";
    
    /**
     * 导入对话框
     */
    public static final String OPER_SHOWIMPORTFILE = "showImportFile";
    
    /**
     * 导入文件
     */
    public static final String OPER_UPLOADFILE = "uploadFile";
    
    /**
     * 显示导出对话框
     */
    public static final String OPER_EXPORTCONFIG = "exportConfig";
    
    /**
     * 下载
     */
    public static final String OPER_DOWNLOADFILE = "downloadFile";
    
    /**
     * 删除
     */
    public static final String OPER_DELETEFILE = "deleteFile";
    
    /**
     * 显示回退配置对话框
     */
    public static final String OPER_RECOVERFILE = "recoverFile";
    
    /**
     * 开始回退配置
     */
    public static final String OPER_STARTRECOVERY = "startRecovery";
    
    public static final String OPER_ROLLBACKCONFIG = "rollBackConfig";
    
    public static final String OPER_STARTROLLBACK = "startRollBack";
    
    /**
     * 确认配置
     */
    public static final String OPER_CONFIRMCONFIG = "confirmConfig";
    
    /**
     * 配置管理UI层DB服务名称
     */
    public static final String LEGO_BACKUP_CONFIG_SERVICE_NAME = "AticBis" + "/" + "configBackupDBService";
    
    /**
     * 配置管理层service服务名称
     */
    public static final String LEGO_BACKUP_SERVICE_NAME = "AticBis" + "/" + "aticConfigBackupService";
}
