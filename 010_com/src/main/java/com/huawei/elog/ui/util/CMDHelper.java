/*
 * Provides one lazily created instance that writes console text through a PrintStream wrapping
 * System.out. The charset comes from the application locale: GB2312 when ResourceManager reports
 * Locale.CHINESE, and UTF-8 otherwise or when GB2312 is rejected. print and println write through
 * the static stream chosen at construction. The stream and the error flag are static, so setPs and
 * seteCodingErrFlag change what every caller sees.
 */
package com.huawei.elog.ui.util;

import com.huawei.elog.util.ResourceManager;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CMDHelper {
    private static final Logger LOG = LoggerFactory.getLogger(CMDHelper.class);
    private static final String ENCODING_GB2312 = "GB2312";
    private static final String ENCODING_UTF8 = "UTF-8";
    private static CMDHelper instance = null;
    private static PrintStream ps;
    /**
     * Set while the GB2312 attempt has failed and no UTF-8 stream has replaced it yet; the finally
     * block reads it to decide on one more UTF-8 attempt.
     */
    private static boolean ecodingErrFlag = false;  

    private CMDHelper() {
        this.initializePrintStream();
    }

    public static CMDHelper getInstance() {
        if (null == instance) {
            instance = new CMDHelper();
        }
        return instance;
    }
    
    private void initializePrintStream() {
        Locale locale = ResourceManager.getLocale();
        // Only an exact match with Locale.CHINESE (language zh, empty country) selects GB2312; a
        // locale such as zh_CN does not equal it and takes the UTF-8 branch.
        if (locale.equals(Locale.CHINESE)) {
            try {
                setPs(new PrintStream(System.out, true,
                    ENCODING_GB2312));
            } catch (UnsupportedEncodingException e1) {
                seteCodingErrFlag(true);
                LOG.error("Unsupported encoding : " + ENCODING_GB2312, e1);
                try {
                    setPs(new PrintStream(System.out, true,
                        ENCODING_UTF8));
                    seteCodingErrFlag(false);
                } catch (UnsupportedEncodingException ee) {
                    seteCodingErrFlag(true);
                    LOG.error("Unsupported encoding : " + ENCODING_UTF8, e1);
                }
            } finally {
                // Runs after both paths. A true flag here means the UTF-8 fallback failed too, so
                // UTF-8 is tried once more. When the fallback succeeded, the inner branch has
                // already cleared the flag and this is skipped.
                if (ecodingErrFlag) {
                    try {
                        setPs(new PrintStream(System.out, true, ENCODING_UTF8));
                    } catch (UnsupportedEncodingException e) {
                        LOG.error("Unsupported encoding : " + ENCODING_UTF8, e);
                    }
                }
            }
        } else {
            try { 
                setPs(new PrintStream(System.out, true, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                LOG.error("UnsupportedEncoding:", e);
            }
        }
    }
    
    /**
     * Uses the stream the constructor set; if every encoding attempt failed, ps is still null
     * here.
     */
    public void print(String message) {
        ps.print(message);
    }
    
    public void println(String message) {
        ps.println(message);
    }

    public static void seteCodingErrFlag(boolean ecodingErrFlagTemp) {
        ecodingErrFlag = ecodingErrFlagTemp;
    }

    public static void setPs(PrintStream pstemp) {
        ps = pstemp;
    }

}
