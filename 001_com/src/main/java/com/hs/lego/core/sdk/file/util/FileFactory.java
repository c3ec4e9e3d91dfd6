package com.hs.lego.core.sdk.file.util;

/**
 * Gives the file writer of an export file type.
 */
public final class FileFactory {
    private FileFactory() {
    }

    /**
     * @param fileType "csv"
     * @return a new writer, or null for a type that has none
     */
    public static FileUtil getFileUtil(String fileType) {
        if ("csv".equalsIgnoreCase(fileType)) {
            return new FileUtil();
        }
        return null;
    }
}
