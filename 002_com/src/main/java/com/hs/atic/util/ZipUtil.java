package com.hs.atic.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;

/**
 * Unpacks zip files.
 */
public final class ZipUtil {
    private ZipUtil() {
    }

    /**
     * Unpacks the zip file into the folder; an entry that would land outside the folder is refused.
     */
    public static void unZip(String pathZip, String unZipPath) throws IOException {
        File target = new File(unZipPath).getCanonicalFile();
        try (ZipFile zip = new ZipFile(pathZip)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(target, entry.getName()).getCanonicalFile();
                if (!file.toPath().startsWith(target.toPath())) {
                    throw new IOException("zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    IOUtils.copy(zip.getInputStream(entry), out);
                }
            }
        }
    }
}
