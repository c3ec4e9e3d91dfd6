package com.huawei.fds.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Packs files into a zip file, each under its own name.
 */
public final class PackUtil {
    private PackUtil() {
    }

    public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : resFileList) {
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    IOUtils.copy(in, out);
                }
                out.closeEntry();
            }
        }
    }
}
