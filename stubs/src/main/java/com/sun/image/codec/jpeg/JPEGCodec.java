package com.sun.image.codec.jpeg;

import java.io.OutputStream;

/**
 * Stand-in for the JDK's former com.sun.image.codec.jpeg.JPEGCodec (gone since JDK 7): makes JPEG
 * encoders, which write through javax.imageio.
 */
public final class JPEGCodec {
    private JPEGCodec() {
    }

    public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
        return new JPEGImageEncoder(out);
    }
}
