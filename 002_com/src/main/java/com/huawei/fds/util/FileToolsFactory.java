package com.huawei.fds.util;

/**
 * Gives the file tools of this platform.
 */
public final class FileToolsFactory {
    private FileToolsFactory() {
    }

    public static LineFileWriter getFileWriter(String filenameWithPath) {
        return new OsLineFileWriter(filenameWithPath);
    }
}
