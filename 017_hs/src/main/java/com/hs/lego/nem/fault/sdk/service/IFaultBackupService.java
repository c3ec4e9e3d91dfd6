package com.hs.lego.nem.fault.sdk.service;

import java.io.File;

/**
 * Export of cleared alarms and of events to files, for the storage job.
 */
public interface IFaultBackupService {
    String transferAlarm(String fileType, long endTime, String lang, String filePath);

    void transferEvent(String fileType, long endTime, String lang, String filePath, File tempFileDir);
}
