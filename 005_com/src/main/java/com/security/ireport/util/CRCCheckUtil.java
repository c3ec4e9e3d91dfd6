package com.security.ireport.util;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * Check codes of report conditions that pages hand back, to see that they were not changed.
 */
public final class CRCCheckUtil {
    private CRCCheckUtil() {
    }

    /**
     * @return the CRC-32 of the text's UTF-8 bytes
     */
    public static long getCrc32Code(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }
}
