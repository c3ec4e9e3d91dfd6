/*
 * Thin service over BackupConfigDao for listing, counting, finding, saving, updating and deleting
 * backup records. Every method delegates directly to the injected DAO, which must be set through
 * setBackupConfigDao before use.
 */
package com.hs.atic.backup.service;

import com.hs.atic.backup.dao.BackupConfigDao;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.backup.service.IATICConfigBackupDBService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Map;

public class ATICConfigBackupDBService implements IATICConfigBackupDBService{
    
    private static Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);
    
    private BackupConfigDao backupConfigDao;
    
    public BackupConfigDao getBackupConfigDao() {
        return backupConfigDao;
    }
    
    public void setBackupConfigDao(BackupConfigDao backupConfigDao) {
        this.backupConfigDao = backupConfigDao;
    }
    
    @Override
    public Paging getBackupConfigList(Map<String, String> conditionMap, int start, int pageSize) {
        log.info("---getBackupConfigList---");
        // Paging, the 'file_recovery' exclusion and the per-user filter are all decided inside
        // queryByPage.
        return backupConfigDao.queryByPage(conditionMap, start, pageSize);
    }
    
    @Override
    public int getCountBackupConfig() {
        log.info("---start getting Count of BackupConfig---");
        // This total includes recovery rows, so it can differ from the count in
        // getBackupConfigList.
        return this.backupConfigDao.queryTotalCount();
    }
    
    @Override
    public void deleteBackConfig(int id) {
        // Removing an id with no row ends quietly, since the DAO runs a bulk delete.
        backupConfigDao.remove(id);
    }

    @Override
    public void updateBackConfig(ConfigBackupDBBean bean) {
        backupConfigDao.update(bean);
    }

    @Override
    public ConfigBackupDBBean findConfig(int id) {
        // The int id widens to long for the DAO lookup; null means no row.
        return backupConfigDao.get(id);
    }

    @Override
    public void addBackConfig(ConfigBackupDBBean bean) {
        // Goes through saveOrUpdate rather than a separate insert call.
        backupConfigDao.saveOrUpdate(bean);
    }

}
