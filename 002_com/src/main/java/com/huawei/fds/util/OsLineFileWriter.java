/*
 * Line-oriented text writer that appends to the file named by the inherited filenameWithPath,
 * using the JVM's file.encoding. init must run before write or writeLine, which reach the file
 * through bw, and dispose releases both writers.
 */
package com.huawei.fds.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedWriter;
import java.io.IOException;

import org.apache.commons.io.output.FileWriterWithEncoding;

/**
 * System-related row files writer
 *
 */
public class OsLineFileWriter extends LineFileWriter {


    private static Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private BufferedWriter fw;

    private BufferedWriter bw;

    public OsLineFileWriter(String filenameWithPath) {
        super(filenameWithPath);
    }

    @Override
    public void dispose() {
        // Closing bw flushes and closes fw too, so the later fw close has no effect; each failure
        // is logged, not thrown.
        if (null != bw) {
            try {
                this.bw.close();
            } catch (IOException e) {
                log.error("write file failed", e);
            }
        }
        if (null != fw) {
            try {
                this.fw.close();
            } catch (IOException e) {
                log.error("write file failed", e);
            }
        }
    }

    @Override
    public void init() throws IOException {
        // The true flag appends to existing content; bw wraps fw, so text passes through two
        // buffers before reaching the file.
        fw = new BufferedWriter(new FileWriterWithEncoding(filenameWithPath, System.getProperty("file.encoding"), true));
        bw = new BufferedWriter(fw);
    }

    @Override
    public void write(String content) throws IOException {
        bw.write(content);
    }

    @Override
    public void writeLine(String content) throws IOException {
        bw.write(content);
        bw.newLine();
    }

}
