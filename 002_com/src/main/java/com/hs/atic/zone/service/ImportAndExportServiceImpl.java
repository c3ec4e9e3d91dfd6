package com.hs.atic.zone.service;

import com.hs.atic.sdk.zone.service.IImportAndExportService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.sdk.zone.util.ProgressState;

/**
 * Cancels a zone import or export: its progress is marked stopped, and the task ends before its next
 * zone.
 */
public class ImportAndExportServiceImpl implements IImportAndExportService {
    private IZoneService zoneService;

    @Override
    public void cancelTask(Long progressId) {
        ProgressState state = zoneService.getProgressState(progressId);
        if (null != state) {
            state.setIsStop(true);
        }
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }
}
