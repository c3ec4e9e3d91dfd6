package com.hs.lego.core.system.syslog.service;

import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;

import java.io.File;
import java.util.List;

/**
 * Writes one page of operation logs to a file of the dump.
 */
public interface ISysOptStorage {
    void logExport(List<OptLogMo> logList, String fileType, String lang, File tempFile, String fileNameTmp,
                   int serialNum);
}
