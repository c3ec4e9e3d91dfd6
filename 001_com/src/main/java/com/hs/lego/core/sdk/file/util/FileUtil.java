package com.hs.lego.core.sdk.file.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes exported rows to a file: fileSet names the file and its header, setStrChar its charset,
 * writeFile the rows. This base writes CSV (FileFactory gives it for "csv"); the static methods are
 * plain file helpers.
 */
public class FileUtil {
    private String title;

    private List<String> column;

    private String filePath;

    private String strChar = "UTF-8";

    private Writer writer;

    /**
     * @param title first line, left out when empty
     * @param column header row
     * @param filePath path of the file without its extension
     */
    public void fileSet(String title, List<String> column, String filePath) {
        this.title = title;
        this.column = column;
        this.filePath = filePath;
    }

    public void setStrChar(String strChar) {
        this.strChar = strChar;
    }

    public void writeFile(List<List<String>> rows) throws IOException {
        writeFile(rows, null);
    }

    /**
     * @param rows rows to write
     * @param detailDir when not null, the last column of each row is the name of a detail file in
     *            this folder (written as detailDir + name + ".txt"); null stays empty
     */
    public void writeFile(List<List<String>> rows, String detailDir) throws IOException {
        Writer out = open();
        for (List<String> row : rows) {
            List<String> cells = new ArrayList<String>(row);
            if (null != detailDir && !cells.isEmpty()) {
                String last = cells.get(cells.size() - 1);
                cells.set(cells.size() - 1, null == last ? null : detailDir + last + ".txt");
            }
            writeRow(out, cells);
        }
        out.flush();
    }

    public void writeDetailFile(String path, byte[] content) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(content);
        } finally {
            out.close();
        }
    }

    public void closeFile() throws IOException {
        if (null != writer) {
            writer.close();
            writer = null;
        }
    }

    private Writer open() throws IOException {
        if (null == writer) {
            writer = new OutputStreamWriter(new FileOutputStream(filePath + ".csv"), strChar);
            if (null != title && !title.isEmpty()) {
                writer.write(escape(title) + "\r\n");
            }
            if (null != column) {
                writeRow(writer, column);
            }
        }
        return writer;
    }

    private static void writeRow(Writer out, List<String> cells) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < cells.size(); i++) {
            if (i > 0) {
                line.append(',');
            }
            line.append(escape(cells.get(i)));
        }
        out.write(line.append("\r\n").toString());
    }

    private static String escape(String cell) {
        if (null == cell) {
            return "";
        }
        if (cell.contains(",") || cell.contains("\"") || cell.contains("\n") || cell.contains("\r")) {
            return '"' + cell.replace("\"", "\"\"") + '"';
        }
        return cell;
    }

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * @return names of the files in the folder, empty when it is not a folder
     */
    public static List<String> getFileNameList(String dirPath) {
        List<String> names = new ArrayList<String>();
        File[] files = new File(dirPath).listFiles();
        if (null != files) {
            for (File file : files) {
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }

    /**
     * Moves the file into the folder "backup" beside it.
     */
    public static boolean moveFile2Backup(String filePath) {
        File file = new File(filePath);
        File backup = new File(file.getParentFile(), "backup");
        return createDirectory(backup.getPath()) && file.renameTo(new File(backup, file.getName()));
    }
}
