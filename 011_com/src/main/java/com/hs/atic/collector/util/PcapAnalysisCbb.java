package com.hs.atic.collector.util;

import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.bis.model.PcapAnalysisResult;
import com.sun.jna.Library;
import com.sun.jna.Native;

import java.io.File;
import java.util.Locale;

/**
 * Description : PcapAnalysisCbb
 */
public interface PcapAnalysisCbb extends Library {

    /**
     * The base directory of the native libraries.
     */
    public static final String DLL_PATH_BASE = AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "win32-x86-64" + File.separator;

    /** The dll path of the PcapAnalysis. */
    public static final String WINDOWS_DLL_PATH = DLL_PATH_BASE + "FingerAnalysis";
    
    /** The lib path of the PcapAnalysis. */
    public static final String LINUX_SO_PATH = DLL_PATH_BASE + "libAppUpdate_linux.so";
   
    /** The static instance. */
    public static final PcapAnalysisCbb INSTANCE = Native.loadLibrary(
            isLinux() ? LINUX_SO_PATH : WINDOWS_DLL_PATH, PcapAnalysisCbb.class);

    /**
     * The static synchronized instance.
     */
    public static final PcapAnalysisCbb SYNC_INSTANCE = (PcapAnalysisCbb) Native
            .synchronizedLibrary(INSTANCE);

    /**
     * call c interface
     * @param pathPcapFile pathPcapFile
     * @param pocResult holder for the analysis result
     * @return int result code
     */
    public int startFingerAnalysis(final String pathPcapFile, final PcapAnalysisResult.ByReference pocResult);

    /**
     * Description: is windows or not, true if the os name is unknown
     */
    public static boolean isWindows() {
        // Case-insensitive substring match on os.name. When os.name is absent, the platform is
        // assumed to be Windows.
        if (null != System.getProperty("os.name")) {
            return System.getProperty("os.name").toLowerCase(Locale.getDefault()).indexOf("windows") != -1;
        }
        return true;
    }
    /**
     * Description: is linux or not
     * 
     */
    public static boolean isLinux() {
        if (null != System.getProperty("os.name")) {
            return System.getProperty("os.name").toLowerCase(Locale.getDefault()).indexOf("linux") != -1;

        }
        // An absent os.name is never treated as Linux, so at most one of the two checks is true in
        // that case.
        return false;
    }

}
