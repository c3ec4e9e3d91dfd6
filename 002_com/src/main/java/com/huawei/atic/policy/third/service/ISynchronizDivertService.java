package com.huawei.atic.policy.third.service;

public interface ISynchronizDivertService {

    void synchronizDivert(Long zoneId, Long devId, Integer operType);
}
