package com.huawei.atic.parents.servcice;

import java.util.List;

/**
 * 日志保存时间与引流恢复延时的设置
 */
public interface ILogHoldTimeService {
    /**
     * @return 设置（LogHoldTimeForm），只有一条
     */
    List<?> findLogHoldTime();
}
