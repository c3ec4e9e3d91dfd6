package com.hs.atic.bis.service;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.huawei.atic.parents.servcice.ILogHoldTimeService;

import java.util.List;

/**
 * 日志保存时间与引流恢复延时的设置：表t_atic_log_hold_time的唯一一行
 */
public class LogHoldTimeServiceImpl extends CommonDaoImpl implements ILogHoldTimeService {
    @Override
    public List<?> findLogHoldTime() {
        return findByHql("from LogHoldTimeForm");
    }
}
