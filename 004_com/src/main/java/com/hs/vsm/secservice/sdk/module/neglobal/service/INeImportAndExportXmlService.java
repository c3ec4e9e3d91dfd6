package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;

/**
 * The device policy files (XML) of the global settings: export of a device's settings and lists, and
 * parsing of an uploaded file.
 */
public interface INeImportAndExportXmlService {
    /**
     * @param filePath the uploaded file
     * @return its content
     */
    ImportForm importZoneXml(String filePath);

    /**
     * Writes the settings of conditionForm's device to conditionForm's export file, advancing the
     * progress of progressBarId.
     */
    void exportZoneXml(ImportForm form, ExportZoneConditionForm conditionForm, Long progressBarId, Integer startNum,
        Integer endNum);

    /**
     * @return the progress (percent) of the export, "0" when unknown
     */
    String getZoneProgressResult(Long progressBarId);
}
