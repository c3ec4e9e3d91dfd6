package com.hs.vsm.secservice.neglobal.service;

import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.vsm.neglobal.util.ImportParserUtil;
import com.hs.vsm.secservice.neglobal.common.NeExportCreateUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.INeImportAndExportXmlService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.HashMap;
import java.util.Map;

/**
 * Export and import of the device policy files through NeExportCreateUtil and ImportParserUtil.
 */
public class NeImportAndExportXmlServiceImpl implements INeImportAndExportXmlService {
    /**
     * Device info and global settings, zones, and writing the file.
     */
    private static final int EXPORT_STEPS = 3;

    private IAticDeviceService aticDeviceService;

    private IFWDefenceAbnormalService iFWDefenceAbnormalService;

    private IGloBlackListService gloBlackListService;

    private IGloWhiteListService gloWhiteListService;

    private IGloCdnIpListService gloCdnIpListService;

    private IGloDomainWhiteListService gloDomainWhiteListService;

    @Override
    public ImportForm importZoneXml(String filePath) {
        return ImportParserUtil.parseZoneImport(filePath);
    }

    @Override
    public void exportZoneXml(ImportForm form, ExportZoneConditionForm conditionForm, Long progressBarId,
        Integer startNum, Integer endNum) {
        ProgressState progressState = ProgressManage.getInstance().createProgress(EXPORT_STEPS, progressBarId);
        Long deviceId = conditionForm.getDeviceId();
        Map<Long, String> exportDeviceMap = new HashMap<Long, String>();
        AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
        if (null != device) {
            form.setDeviceId(String.valueOf(deviceId));
            form.setDeviceName(device.getName());
            form.setDeviceIp(device.getIpAddress());
            exportDeviceMap.put(deviceId, device.getIpAddress());
        }
        Map<String, String> condition = new HashMap<String, String>();
        condition.put("deviceId", String.valueOf(deviceId));
        form.setAbnormalForm(iFWDefenceAbnormalService.queryByDeviceId(deviceId));
        form.setBlackListIpFormList(gloBlackListService.queryByPageNew(condition, 0, Integer.MAX_VALUE).getData());
        form.setWhiteListIpFormList(gloWhiteListService.queryByPageNew(condition, 0, Integer.MAX_VALUE).getData());
        form.setProxyIpFormList(gloCdnIpListService.queryByPage(condition, 0, Integer.MAX_VALUE).getData());
        form.setDomainWhiteListFormList(gloDomainWhiteListService.queryByPage(condition, 0, Integer.MAX_VALUE)
            .getData());
        NeExportCreateUtil.createXml(form, exportDeviceMap, new HashMap<Long, String>(), conditionForm,
            progressState, false);
    }

    @Override
    public String getZoneProgressResult(Long progressBarId) {
        ProgressState state = ProgressManage.getInstance().getProgressState(progressBarId);
        return null == state ? "0" : String.valueOf(state.getProgress());
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public void setiFWDefenceAbnormalService(IFWDefenceAbnormalService iFWDefenceAbnormalService) {
        this.iFWDefenceAbnormalService = iFWDefenceAbnormalService;
    }

    public void setGloBlackListService(IGloBlackListService gloBlackListService) {
        this.gloBlackListService = gloBlackListService;
    }

    public void setGloWhiteListService(IGloWhiteListService gloWhiteListService) {
        this.gloWhiteListService = gloWhiteListService;
    }

    public void setGloCdnIpListService(IGloCdnIpListService gloCdnIpListService) {
        this.gloCdnIpListService = gloCdnIpListService;
    }

    public void setGloDomainWhiteListService(IGloDomainWhiteListService gloDomainWhiteListService) {
        this.gloDomainWhiteListService = gloDomainWhiteListService;
    }
}
