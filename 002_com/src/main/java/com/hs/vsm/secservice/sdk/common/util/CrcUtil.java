package com.hs.vsm.secservice.sdk.common.util;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * CRC of configuration, to tell whether it changed.
 */
public final class CrcUtil {
    private CrcUtil() {
    }

    /**
     * @return the CRC-32 of the value's text (UTF-8), e.g. of a form's CRC string; null gives the
     *         CRC of "null"
     */
    public static Long getCrcValue(Object value) {
        CRC32 crc = new CRC32();
        crc.update(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        return Long.valueOf(crc.getValue());
    }
}
