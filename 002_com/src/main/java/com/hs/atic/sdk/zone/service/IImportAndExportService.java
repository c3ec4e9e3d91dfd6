package com.hs.atic.sdk.zone.service;

public interface IImportAndExportService {

    void cancelTask(Long progressId);
}
