/*
 * Coordinates database backup, restore and deletion of backup files, and keeps file-system results
 * and record rows in step. A backup first checks online users. It then runs a MySQL dump into a
 * BackupFile and records a new 'db_backup' row through ATICConfigBackupDBService. If either step
 * fails, it deletes the dumped file. A restore applies the same kind of online-user check before
 * calling MySQLMaintenance.restore. The remaining methods read records, MO statistics and settings
 * through the DAO, SysConfigManager and BackupConfigUtil, and map DataAccessException to the DB
 * error code.
 */
package com.hs.atic.backup.service;

import com.hs.atic.backup.dao.BackupConfigDao;
import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.BackupMoInfo;
import com.hs.atic.sdk.backup.form.BackupResult;
import com.hs.atic.sdk.backup.form.CmdResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.backup.service.IATICConfigBackupService;
import com.hs.atic.sdk.backup.util.BackupConfigUtil;
import com.hs.atic.sdk.backup.util.MySQLMaintenance;
import com.hs.atic.sdk.backup.util.SystemCmdTool;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.system.SysConfigManager;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.DataAccessException;

public class ATICConfigBackupService implements IATICConfigBackupService{
    
    private static Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);

    /**
     * Writes go through this service, while some reads call backupConfigDao directly; both must be
     * injected.
     */
    private ATICConfigBackupDBService aticConfigBackupDBService;
    
    private SysConfigManager sysConfigManager;

    private BackupConfigDao backupConfigDao;

    private IUserMgr userMgr;
    
    public BackupConfigDao getBackupConfigDao() {
        return backupConfigDao;
    }
    
    public void setBackupConfigDao(BackupConfigDao backupConfigDao) {
        this.backupConfigDao = backupConfigDao;
    }

    private IAticDeviceService aticDeviceService;
    
    public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

    @Override
    public BackupResult backup(ConfigBackupDBBean bean)
            throws ConfigBackupException {
        // The backup location and version come from the current config, not from the bean; only
        // admin and description are taken from the bean later.
        BackupConfig backupConfig = BackupConfigUtil.getCurrentBackupConfig();
        BackupResult backupResult = new BackupResult();
        backupResult.setBackupConfig(backupConfig);
        List<User> onlineUsers=userMgr.getAllOnlineUser();
        // The backup proceeds when no one is online, or when exactly one user is online and that
        // user is the bean's admin. For example, online ["alice"] with admin "alice" passes, and
        // ["alice","bob"] throws.
        if(null!=onlineUsers&&!onlineUsers.isEmpty()){
            if(onlineUsers.size() != 1 || !onlineUsers.get(0).getUserName().equals(bean.getAdmin()))
            {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_BACKUP_ERROR_BACKUP_TOO_MANY_USER);
            }
        }
        // Created outside the try so both catch blocks can read the path that
        // MySQLMaintenance.backup filled in.
        BackupFile backupFile = new BackupFile();
        try {
            CmdResult cmdResult = MySQLMaintenance.backup(backupConfig, backupFile);
            if (!cmdResult.isSuccess()) {
                throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_SYS_CMD_RUN_ERROR, new String[] {cmdResult.getErrorMessage() });
            }
            // The stored row is a new bean, so the caller's bean is never persisted or changed.
            ConfigBackupDBBean configBackup = new ConfigBackupDBBean();
            configBackup.setAdmin(bean.getAdmin());
            configBackup.setFileDesc(bean.getFileDesc());
            // The "db_backup" source keeps the row in queryByPage results, which exclude
            // 'file_recovery'.
            configBackup.setFileSource("db_backup");
            configBackup.setBackupTime(backupFile.getBackupTime());
            configBackup.setBackupBase(backupFile.getFilePath());
            configBackup.setFileName(backupFile.getFileName());
            configBackup.setFileSize(backupFile.getSize());
            configBackup.setVersion(backupConfig.getFileVersion());
            aticConfigBackupDBService.addBackConfig(configBackup);
            backupResult.setConfigBackup(configBackup);
            // 1 marks success in the result.
            backupResult.setReuslt(1);
            return backupResult;
        } catch (ConfigBackupException ex) {
            // On a failed dump or failed row insert, the backup made so far (none when the dump
            // failed before creating one) is deleted before the exception propagates.
            // DataAccessException is rethrown as 571669.
            deleteFileWithLogEx(backupFile.getFilePath(), "backup failed,delete file :" + backupFile.getFilePath(), ex);
            throw ex;
        } catch (DataAccessException ex) {
            // The DB failure is wrapped with the DB error code, keeping the cause.
            deleteFileWithLogEx(backupFile.getFilePath(), "backup failed,delete file :" + backupFile.getFilePath(), ex);
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_DB_ERROR, ex);
        }
    }
    
    /**
     * Logs the cleaned message with the original exception, then deletes the file if a path
     * exists. A SecurityException from deletion is only logged, so the caller's exception is the
     * one that propagates.
     */
    private void deleteFileWithLogEx(String fileName, String msg, Throwable ex) {
        try {
            log.error(AticUtil.getcleanedMessage(msg), ex);
            if (null != fileName) {
                SystemCmdTool.deleteFile(fileName);
            }
        } catch (SecurityException e) {
            log.error(e.getMessage(), e);
        } 
    }

    @Override
    public boolean recoveryDatabase(ConfigBackupDBBean bean)
            throws ConfigBackupException {
        boolean result=false;
        BackupConfig backupConfig=BackupConfigUtil.getCurrentBackupConfig();
        List<User> onlineUsers=userMgr.getAllOnlineUser();
        if(null!=onlineUsers){
            // Unlike backup, a non-null empty list also fails here because size() must equal 1;
            // only a null list skips the check.
            if(onlineUsers.size() == 1 && onlineUsers.get(0).getUserName().equals(bean.getAdmin())){
            //正常
            }else{
                throw new LegoCheckedException(AticErrorCodeDef.VSM_BACKUP_ERROR_RESTORE_TOO_MANY_USER);
            }
            
        }
        try{
            // The file is named only by the bean's fileName; the current config supplies the rest.
            result = MySQLMaintenance.restore(backupConfig, bean.getFileName());
            return result;
        }catch(LegoCheckedException e){
            log.error("recovery Database failed.", e);
            // Only the error code is carried over; the original parameters and cause stay in the
            // log entry only.
            throw new LegoCheckedException(e.getErrorCode());
        }
    }

    public IUserMgr getUserMgr() {
        return userMgr;
    }
    
    public void setUserMgr(IUserMgr userMgr) {
        this.userMgr = userMgr;
    }

    @Override
    public BatchOperationResult deleteBackupFiles(List<Integer> files) {
        BatchOperationResult batchOperationResult = new BatchOperationResult();
        // The total is the list size, so a repeated id is counted, and processed, twice.
        batchOperationResult.setTotalCount(files.size());
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int success = 0;
        int failed = 0;
        for(Integer id : files) {
            BatchOperation result = new BatchOperation();
            ConfigBackupDBBean configBackupDBBean = aticConfigBackupDBService.findConfig(id);
            // No row means no target name and a not-exist error code.
            if(configBackupDBBean == null) {
                result.setErrorCode(AticErrorCodeDef.VSM_BACKUP_CONFIG_NOT_EXIST_ERROR);
                result.setOptDetail("failed");
                failed ++;
            } else {
                result.setTargetName(configBackupDBBean.getFileName());
                // The file on disk is removed first; the row is deleted only when deleteFile
                // returns true.
                if(SystemCmdTool.deleteFile(configBackupDBBean.getBackupBase())){

                    try {
                        aticConfigBackupDBService.deleteBackConfig(id);
                        result.setOptDetail("success");
                        success ++;
                    } catch (DataAccessException e) {
                        result.setErrorCode(AticErrorCodeDef.VSM_BACKUP_ERROR_DB_ERROR);
                        result.setOptDetail("failed");
                        failed ++;
                        log.error(e.getMessage(), e);
                    }  catch (LegoCheckedException e) {
                        result.setErrorCode(e.getErrorCode());
                        result.setDetailParam(e.getParameters());
                        result.setOptDetail("failed");
                        failed ++;
                        log.error(e.getMessage(), e);
                    }
                } else {
                    result.setErrorCode(AticErrorCodeDef.VSM_BACKUP_FILE_DEL_ERROR);
                    result.setOptDetail("failed");
                    failed ++;
                    log.error("delete file failed :" + configBackupDBBean.getBackupBase());
                }
            }
            resultList.add(result);
            
        }
        batchOperationResult.setResult(resultList);
        batchOperationResult.setSucceedCount(success);
        batchOperationResult.setFailCount(failed);

        return batchOperationResult;
    }

    public ATICConfigBackupDBService getAticConfigBackupDBService() {
        return aticConfigBackupDBService;
    }

    public void setAticConfigBackupDBService(ATICConfigBackupDBService aticConfigBackupDBService) {
        this.aticConfigBackupDBService = aticConfigBackupDBService;
    }

	@Override
	public ConfigBackupDBBean getByName(String fileName) {
		return backupConfigDao.getByName(fileName);
	}

    @Override
    public BackupResult uploadBackupFile(ConfigBackupDBBean bean)
            throws ConfigBackupException {
        BackupResult backupResult = new BackupResult();
        try {
            aticConfigBackupDBService.addBackConfig(bean);
        } catch (DataAccessException ex) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_DB_ERROR);
        }
        backupResult.setConfigBackup(bean);
        return backupResult;
    }

    @Override
    public int getCurrentSystemState() {
        try {
            List<ConfigBackupDBBean> result = backupConfigDao.getBackupRecovery();
            // Returns 0 when at least one 'file_recovery' row exists and 1 when there are none.
            if (!BackupConfigUtil.isCollectionEmpty(result)) {
                return 0;
            } else {
                return 1;
            }
        } catch (DataAccessException e) {
            log.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BACKUP_ERROR_DB_ERROR, e);
        }
    }

    @Override
    public BackupMoInfo getCurrentMOInfo() throws ConfigBackupException {
        try {
            BackupConfig backupConfig = BackupConfigUtil.getCurrentBackupConfig();
            // May return null, as getBackupMoInfo does when the MO table gives no maximum moid.
            return backupConfigDao.getBackupMoInfo(backupConfig);
        } catch (DataAccessException e) {
            log.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BACKUP_ERROR_DB_ERROR, e);
        }
    }

    @Override
    public int getImportConfigBackupFileSize() throws ConfigBackupException {
        // The default of 500 is used when the setting is missing or not an integer. For example,
        // "abc" logs an error and gives 500, and "800" gives 800. Negative values are parsed and
        // returned as they are.
        int fileSize = 500;
        String importConfigBackupFileSize = sysConfigManager.getSystemValue("import_backupfile_size");
        if (!AticUtil.isNull(importConfigBackupFileSize)) {
            try {
                fileSize = Integer.parseInt(importConfigBackupFileSize);
            } catch (NumberFormatException e) {
                log.error("Integer.parseInt NumberFormatException");
            }
        }
        return fileSize;
    }
    
    @Override
    public String getCurrentVersion() {
        try {
            BackupConfig backupConfig = BackupConfigUtil.getCurrentBackupConfig();
            return backupConfig.getFileVersion();
        } catch (ConfigBackupException e) {
            log.error("get BackupConfig is error", e);
            return null;
        }
    }

    public SysConfigManager getSysConfigManager() {
        return sysConfigManager;
    }

    public void setSysConfigManager(SysConfigManager sysConfigManager) {
        this.sysConfigManager = sysConfigManager;
    }
    

}
