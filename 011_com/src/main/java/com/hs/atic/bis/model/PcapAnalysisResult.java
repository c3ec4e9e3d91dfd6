package com.hs.atic.bis.model;

import com.sun.jna.Structure;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * The result of the fingerprint analysis of a capture file, as the native fingerprint library
 * fills it: the application found, its protocol, and how sure the analysis is.
 */
public class PcapAnalysisResult extends Structure implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 0 when the file was analysed */
    public int resultCode;

    /** percent */
    public int confidence;

    /** protocol number of the application */
    public int protocol;

    public int port;

    /** NUL-terminated name of the application */
    public byte[] appName = new byte[64];

    @Override
    protected List<String> getFieldOrder() {
        return Arrays.asList("resultCode", "confidence", "protocol", "port", "appName");
    }

    public String getAppName() {
        int end = 0;
        while (end < appName.length && 0 != appName[end]) {
            end++;
        }
        return new String(appName, 0, end, java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return "PcapAnalysisResult [resultCode=" + resultCode + ", confidence=" + confidence + ", protocol=" + protocol
            + ", port=" + port + ", appName=" + getAppName() + "]";
    }

    /**
     * Passed by reference to the native analysis.
     */
    public static class ByReference extends PcapAnalysisResult implements Structure.ByReference {
        private static final long serialVersionUID = 1L;
    }
}
