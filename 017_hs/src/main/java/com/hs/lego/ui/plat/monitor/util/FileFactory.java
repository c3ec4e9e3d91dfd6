package com.hs.lego.ui.plat.monitor.util;

/**
 * Gives the export file writer of a type.
 */
public final class FileFactory {
    private FileFactory() {
    }

    /**
     * @param fileType "csv" or "excel"
     * @return a new writer, or null for another type
     */
    public static FileUtil getFileUtil(String fileType) {
        if ("csv".equalsIgnoreCase(fileType)) {
            return new CsvFileUtil();
        }
        if ("excel".equalsIgnoreCase(fileType)) {
            return new ExcelFileUtil();
        }
        return null;
    }
}
