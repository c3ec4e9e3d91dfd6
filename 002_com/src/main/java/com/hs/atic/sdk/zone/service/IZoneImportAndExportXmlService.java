package com.hs.atic.sdk.zone.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;

/**
 * 区域策略的XML导入与导出
 */
public interface IZoneImportAndExportXmlService {

    /**
     * 解析导入的区域策略XML文件
     */
    ZonePolicyIOForm importZoneXml(String filePath);

    /**
     * 把条件所选的区域（startNum到endNum，从1起）及其策略写入条件所指的导出文件，进度登记在progressBarId下
     */
    void exportZoneXml(ZonePolicyIOForm form, ExportZoneConditionForm conditionForm, Long progressBarId,
        Integer startNum, Integer endNum);
}
