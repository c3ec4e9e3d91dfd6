package com.security.ireport.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

/**
 * Zip files of exported reports.
 */
public final class ZipUtil {
    private ZipUtil() {
    }

    /**
     * Zips the files of a folder (and its sub-folders) into zipFile, under the folder name in the zip.
     */
    public static void zip(String folder, String zipFile, String name) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            out.setEncoding("UTF-8");
            add(out, new File(folder), name);
        }
    }

    private static void add(ZipOutputStream out, File file, String entry) throws IOException {
        File[] files = file.listFiles();
        if (null == files) {
            throw new IOException("no folder: " + file);
        }
        for (File child : files) {
            String childEntry = entry + "/" + child.getName();
            if (child.isDirectory()) {
                add(out, child, childEntry);
                continue;
            }
            out.putNextEntry(new ZipEntry(childEntry));
            try (InputStream in = new FileInputStream(child)) {
                byte[] buf = new byte[IReportConstants.BYTE_ARRAY_SIZE];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            out.closeEntry();
        }
    }
}
