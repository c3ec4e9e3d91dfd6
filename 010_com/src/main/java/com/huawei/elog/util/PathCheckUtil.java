package com.huawei.elog.util;

import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * check the path
 *
 */

public abstract class PathCheckUtil {
    /**
     * remove the trailing separators of path
     *
     * @param filePath filePath
     * @return address
     */
    public static String checkPathEnd(final String filePath) {
        // NFKC runs first so that full-width slashes become ASCII before stripping. For example,
        // "/opt/lego//" becomes "/opt/lego", and "/" becomes "".
        String path = Normalizer.normalize(filePath, Normalizer.Form.NFKC);
        while (path.endsWith("/") || path.endsWith("\\")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /**
     * check the path characters are valid
     *
     * @param basePath basePath
     * @return result
     */
    public static boolean checkPathChar(final String basePath) {
        String checkPath = basePath;
        // Each segment may contain only CJK ideographs, word characters, '-', whitespace, '*' and
        // '.'.
        String linuxPtn = "^[\\u4e00-\\u9fa5\\w-\\s*.]+$";
        String normalizeOsName = Normalizer.normalize(System.getProperty("os.name"), Normalizer.Form.NFKC);
        String[] folderNames;
        if (normalizeOsName.contains("Windows")) {
            String unRootPath = checkPath.replace("\\", "/");
            // Drops everything up to the drive separator, e.g. "D:\app\lego" gives "app/lego".
            // Without ":/" the whole path is checked.
            if (unRootPath.indexOf(":/") != -1) {
                unRootPath = unRootPath.substring(unRootPath.indexOf(":/") + 2);
            }
            folderNames = unRootPath.split("/");
        }
        else {
            folderNames = checkPath.split("/");
        }
        for (String folder : folderNames) {
            // Empty segments, produced by leading or doubled slashes, are skipped.
            if (folder.length() != 0) {
                String normalizeFolder = Normalizer.normalize(folder, Normalizer.Form.NFKC);
                Pattern pattern = Pattern.compile(linuxPtn);
                Matcher matcher = pattern.matcher(normalizeFolder);
                boolean matched = matcher.matches();
                boolean noDoubleSpace;
                // Two consecutive spaces reject the segment, even though single spaces are
                // allowed.
                if (normalizeFolder.indexOf("  ") != -1) {
                    noDoubleSpace = false;
                }
                else {
                    noDoubleSpace = true;
                }
                if (!matched || !noDoubleSpace) {
                    return false;
                }
            }
        }
        return true;
    }
}
