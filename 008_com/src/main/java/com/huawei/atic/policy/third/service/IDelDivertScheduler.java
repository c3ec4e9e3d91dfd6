package com.huawei.atic.policy.third.service;

import com.hs.atic.rmi.IpStateData;

import java.util.List;

/**
 * 引流的启停数据：告警立即启动引流，恢复延时后停止引流
 */
public interface IDelDivertScheduler {
    void addIpStateData(List<IpStateData> dataList);
}
