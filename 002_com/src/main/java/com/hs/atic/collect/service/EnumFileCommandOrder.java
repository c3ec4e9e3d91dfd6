package com.hs.atic.collect.service;

import com.hs.atic.collect.service.impl.CheckLogfile;
import com.hs.atic.collect.service.impl.DownloadLogFile;
import com.hs.atic.collect.service.impl.LogFileCompression;
import com.hs.atic.collect.service.impl.TestFtpReachable;

/**
 * The steps that fetch a device's log file. The chain runs them from the last constant to the first: the FTP
 * server is reached, the log file checked and downloaded, then the downloaded files compressed.
 */
public enum EnumFileCommandOrder {
    LOG_FILE_COMPRESSION(LogFileCompression.class),
    DOWNLOAD_LOG_FILE(DownloadLogFile.class),
    CHECK_LOG_FILE(CheckLogfile.class),
    TEST_FTP_REACHABLE(TestFtpReachable.class);

    private final Class<? extends IssuedFileCommandExec> clazz;

    EnumFileCommandOrder(Class<? extends IssuedFileCommandExec> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends IssuedFileCommandExec> getClazz() {
        return clazz;
    }
}
