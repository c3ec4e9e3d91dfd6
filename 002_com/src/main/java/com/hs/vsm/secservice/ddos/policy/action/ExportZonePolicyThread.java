package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;

/**
 * Exports the zones (startNum..endNum, 1-based) that the condition selects, with their policies, into the
 * export file in the background, and reports its end through isEnd.
 */
public class ExportZonePolicyThread extends Thread {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private final ZonePolicyIOForm form;

    private final ExportZoneConditionForm conditionForm;

    private final Long progressBarId;

    private Integer startNum;

    private Integer endNum;

    private volatile boolean end;

    public ExportZonePolicyThread(ZonePolicyIOForm form, ExportZoneConditionForm conditionForm, Long progressBarId) {
        this.form = form;
        this.conditionForm = conditionForm;
        this.progressBarId = progressBarId;
    }

    public void setStartNum(Integer startNum) {
        this.startNum = startNum;
    }

    public void setEndNum(Integer endNum) {
        this.endNum = endNum;
    }

    public boolean isEnd() {
        return end;
    }

    @Override
    public void run() {
        try {
            IZoneImportAndExportXmlService service = ZoneReferUtil.getZoneImportAndExportService();
            service.exportZoneXml(form, conditionForm, progressBarId, startNum, endNum);
        } catch (LegoCheckedException e) {
            logger.error("export zone policy error : " + e.getErrorCode());
            throw e;
        } finally {
            end = true;
        }
    }
}
