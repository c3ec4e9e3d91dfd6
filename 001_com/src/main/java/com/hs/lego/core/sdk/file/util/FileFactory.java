package com.hs.lego.core.sdk.file.util;

import com.hs.lego.ui.plat.monitor.util.ExcelFileUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Gives the file writer of an export file type.
 */
public final class FileFactory {
    private FileFactory() {
    }

    /**
     * @param fileType "csv", or "excel" (an .xls written by ExcelFileUtil)
     * @return a new writer, or null for a type that has none
     */
    public static FileUtil getFileUtil(String fileType) {
        if ("csv".equalsIgnoreCase(fileType)) {
            return new FileUtil();
        }
        if ("excel".equalsIgnoreCase(fileType)) {
            return new FileUtil() {
                private final ExcelFileUtil excel = new ExcelFileUtil();

                @Override
                public void fileSet(String title, List<String> column, String filePath) {
                    excel.fileSet(title, column, filePath);
                }

                @Override
                public void writeFile(List<List<String>> rows, String detailDir) {
                    if (null == detailDir) {
                        excel.writeFile(rows);
                        return;
                    }
                    // ExcelFileUtil links a row to its detail file unless its last value is "-1"
                    List<List<String>> linked = new ArrayList<List<String>>();
                    for (List<String> row : rows) {
                        List<String> cells = new ArrayList<String>(row);
                        if (!cells.isEmpty() && null == cells.get(cells.size() - 1)) {
                            cells.set(cells.size() - 1, "-1");
                        }
                        linked.add(cells);
                    }
                    excel.writeFile(linked, detailDir);
                }

                @Override
                public void closeFile() throws IOException {
                    excel.closeFile();
                }
            };
        }
        return null;
    }
}
