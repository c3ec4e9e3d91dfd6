package com.hs.atic.sdk.syslog.service;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Contract for managing syslog server entries. Query, lookup and delete methods take their
 * conditions as a map of string keys to string values.
 */
public interface ISyslogServerServiceInterface {
    
    /**
     * 保存修改syslog服务信息
     * 
     * @param syslogServerEntity 要保存或更新的syslog服务
     * @return 是否成功
     */
    boolean modifySyslogServer(SyslogServerEntity syslogServerEntity);
    
    /**
     * 获取syslog服务配置信息
     *
     * @return syslog服务配置信息集合
     */
    List<SyslogServerEntity> getSyslogServer();
    
    /**
     * 获取详细信息
     * 
     * @param id id
     * @return 详细信息
     */
    SyslogServerEntity getSyslogServerById(int id);
    
    /**
     * 分页查询
     * 
     * @param condition 查询条件
     * @param start 开始
     * @param pageSize 每页的大小
     * @return 查询结果
     */
    Paging queryByPage(Map<String, String> condition, int start, int pageSize);
    
    /**
     * 获取一个syslog server
     * 
     * @param condition 查询条件
     * @return 符合条件的syslog server
     */
    SyslogServerEntity getSyslogServer(Map<String, String> condition);
    
    /**
     * 批量删除
     * 
     * @param condition 删除条件
     * @return 是否删除成功
     */
    boolean deleteSyslogServer(Map<String, String> condition);
}
