package com.hs.atic.sdk.zone.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;

/**
 * 区域策略的XML导入
 */
public interface IZoneImportAndExportXmlService {

    /**
     * 解析导入的区域策略XML文件
     */
    ZonePolicyIOForm importZoneXml(String filePath);
}
