package com.hs.lego.core.sdk.file.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips a folder and deletes folders.
 */
public final class FileZip {
    private static final FileZip INSTANCE = new FileZip();

    private FileZip() {
    }

    public static FileZip getInstance() {
        return INSTANCE;
    }

    /**
     * @param srcDir folder to zip
     * @param zipFile zip file to write
     * @param baseName folder name of the entries inside the zip
     */
    public static void zip(String srcDir, String zipFile, String baseName) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            add(out, new File(srcDir), baseName);
        } finally {
            out.close();
        }
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            if (null != children) {
                for (File child : children) {
                    add(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        out.closeEntry();
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (null != children) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
