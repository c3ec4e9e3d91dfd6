package com.hs.atic.sdk.backup.service;

import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.Map;

/**
 * 数据库配置服务类
 */
public interface IATICConfigBackupDBService {

    /**
     * 分页获取配置备份信息
     *
     * @param condition 查询的条件
     * @param startIndex 起始位置
     * @param limit 每页展示数
     * @return 分页结果
     */
    Paging getBackupConfigList(Map<String, String> condition, int startIndex, int limit);

    /**
     * 删除备份配置
     *
     * @param id 备份设置id
     */
    void deleteBackConfig(int id);

    /**
     * 通过id获取备份配置
     *
     * @param id id
     * @return ConfigBackupDBBean
     */
    ConfigBackupDBBean findConfig(int id);

    /**
     * 添加备份配置
     *
     * @param bean 备份配置对象
     */
    void addBackConfig(ConfigBackupDBBean bean);

    /**
     * 得到备份配置数量
     *
     * @return int
     */
    int getCountBackupConfig();

    /**
     * 更新备份配置
     *
     * @param bean 备份配置对象
     */
    void updateBackConfig(ConfigBackupDBBean bean);
}
