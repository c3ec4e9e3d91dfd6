package com.hs.atic.sdk.backup.service;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupMoInfo;
import com.hs.atic.sdk.backup.form.BackupResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.lego.core.sdk.comm.BatchOperationResult;

import java.util.List;

/**
 * 系统备份服务类
 */
public interface IATICConfigBackupService {

    /**
     * 获取当前系统MO信息
     *
     * @return BackupMoInfo
     * @throws ConfigBackupException 异常
     */
    BackupMoInfo getCurrentMOInfo() throws ConfigBackupException;

    /**
     * 批量删除备份文件
     *
     * @param ids id数组
     * @return BatchOperationResult
     */
    BatchOperationResult deleteBackupFiles(List<Integer> ids);

    /**
     * 根据文件名获取备份配置结果
     *
     * @param name 文件名
     * @return ConfigBackupDBBean
     */
    ConfigBackupDBBean getByName(String name);


    /**
     * 系统备份
     *
     * @param confBean 备份配置
     * @return BackupResult
     * @throws ConfigBackupException 异常
     */
    BackupResult backup(ConfigBackupDBBean confBean) throws ConfigBackupException;

    /**
     * 上传备份文件
     *
     * @param confBean 备份配置对象
     * @return BackupResult
     * @throws ConfigBackupException exception
     */
    BackupResult uploadBackupFile(ConfigBackupDBBean confBean) throws ConfigBackupException;

    /**
     * 恢复数据库
     *
     * @param cdbb 数据库配置Bean
     * @return true or false
     * @throws ConfigBackupException 异常
     */
    boolean recoveryDatabase(ConfigBackupDBBean cdbb) throws ConfigBackupException;


    /**
     * 获取导入的配置备份文件大小
     *
     * @return 大小
     * @throws ConfigBackupException 异常
     */
    int getImportConfigBackupFileSize() throws ConfigBackupException;

    /**
     * 获取系统当前的负荷
     *
     * @return 负荷量
     */
    int getCurrentSystemState();

    /**
     * 获取系统当前的版本号
     *
     * @return String
     */
    String getCurrentVersion();
}
