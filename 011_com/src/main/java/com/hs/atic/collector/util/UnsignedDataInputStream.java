package com.hs.atic.collector.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the devices' big-endian (network order) fields, with unsigned 32-bit values widened to
 * long.
 */
public class UnsignedDataInputStream extends DataInputStream {

    public UnsignedDataInputStream(InputStream in) {
        super(in);
    }

    /**
     * @return the next 4 bytes as an unsigned number
     */
    public final long readUnsignedInt() throws IOException {
        return readInt() & 0xFFFFFFFFL;
    }

    /**
     * @return the next 8 bytes; values above Long.MAX_VALUE wrap, as the devices never send them
     */
    public final long readUnsignedLong() throws IOException {
        return readLong();
    }
}
