package com.hs.atic.bis.util;

import java.util.Locale;

/**
 * 抓包文件名的校验。
 */
public final class PacketAticUtil {

    private static final int MAX_NAME_LENGTH = 256;

    private PacketAticUtil() {
    }

    /**
     * 下载的文件名须以“.后缀”结尾，且不含路径（/ \ ..）与控制字符，长度不超过256
     *
     * @param fileName 文件名
     * @param suffix 后缀，如pcap
     * @return 是否合法
     */
    public static boolean checkPacpFileName(String fileName, String suffix) {
        if (null == fileName || null == suffix || fileName.length() > MAX_NAME_LENGTH) {
            return false;
        }
        String lower = fileName.toLowerCase(Locale.ENGLISH);
        if (!lower.endsWith("." + suffix.toLowerCase(Locale.ENGLISH)) || lower.length() == suffix.length() + 1) {
            return false;
        }
        if (fileName.contains("/") || fileName.contains("\\") || fileName.contains("..")) {
            return false;
        }
        for (char c : fileName.toCharArray()) {
            if (Character.isISOControl(c)) {
                return false;
            }
        }
        return true;
    }
}
