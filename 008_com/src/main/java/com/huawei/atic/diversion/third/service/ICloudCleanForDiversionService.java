package com.huawei.atic.diversion.third.service;

import com.hs.atic.sdk.bis.form.CloudCleanForm;

import java.util.List;

/**
 * 引流用到的云清洗服务：查询所有云清洗任务，地址已在云清洗中时不再联动引流
 */
public interface ICloudCleanForDiversionService {
    List<CloudCleanForm> findAll();
}
