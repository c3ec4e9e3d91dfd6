package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.model.AticAlarmObject;

import java.util.List;

/**
 * 告警服务：把告警对象放入告警队列，由告警线程生成或恢复告警
 */
public interface IAlarmService {

    void callAlarmQueue(AticAlarmObject alarmObject);

    void callAlarmQueue(List<AticAlarmObject> alarmObject);
}
