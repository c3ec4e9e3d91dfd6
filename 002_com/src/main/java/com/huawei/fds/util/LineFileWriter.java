package com.huawei.fds.util;

import java.io.IOException;

/**
 * Writes a text file line by line: init opens it, dispose closes it.
 */
public abstract class LineFileWriter {
    protected final String filenameWithPath;

    protected LineFileWriter(String filenameWithPath) {
        this.filenameWithPath = filenameWithPath;
    }

    public abstract void init() throws IOException;

    public abstract void write(String content) throws IOException;

    public abstract void writeLine(String content) throws IOException;

    public abstract void dispose();
}
