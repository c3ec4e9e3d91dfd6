package com.huawei.elog.util;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.CpuMemoryInfo;
import com.huawei.elog.base.sdk.IInstallContext;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Windows get memory size<br>
 * 
 */
public final class WindowsGetMem
{
    /**
     * Static fields are initialised top to bottom, so installConext must stay declared above
     * TOOLS_PATH, which reads its base path during class loading.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(WindowsGetMem.class);

    /**
     * Resource.exe argument for the total memory
     */
    private static final String MEM_TOTALMEM = " TOTALMEM";

    /**
     * install context, provides the base path
     */
    private static IInstallContext installConext = InstallContext.getInstance();

    /**
     * construct string, where resource.exe path
     */
    private static final String TOOLS_PATH = new StringBuilder().append('"')
        .append(installConext.getEnvirments().getBasePath())
        .append("Runtime/LegoRuntime/tools/Resource.exe")
        .append('"')
        .toString();

    private static MonitorCpuInfo monitorCpuInfo = new MonitorCpuInfo();

    /**
     * Taken once at class load, so the fallback in the getters returns this snapshot rather than a
     * fresh reading.
     */
    private static CpuMemoryInfo cpuMemoryInfo = monitorCpuInfo.getMonitorInfoBean();

    private WindowsGetMem()
    {
    }

    /**
     * get memory size information
     * @return total memory size, from Resource.exe or from the monitor info when the tool reports 0
     */
    public static long getTotalMemInfo()
    {
        // Falls back to the monitor info only when the tool prints 0. The tool is started again to
        // get the returned value, so each call runs it once or twice.
        return getCPUAndMenInfo(TOOLS_PATH, MEM_TOTALMEM) != 0L ? getCPUAndMenInfo(TOOLS_PATH, MEM_TOTALMEM)
            : cpuMemoryInfo.getTotalMemorySize();
    }

    /**
     * get memory size information
     * @return total memory size, from Resource.exe or from the monitor info when the tool reports 0
     */
    public static long getToTalMemory()
    {
        // Same rule as getTotalMemInfo: the tool runs twice unless it prints 0.
        return getCPUAndMenInfo(TOOLS_PATH, MEM_TOTALMEM) != 0L ? getCPUAndMenInfo(TOOLS_PATH, MEM_TOTALMEM)
            : cpuMemoryInfo.getTotalMemorySize();
    }

    /**
     * call Resource.exe and read the first line of its output
     * @param toolPath Resource.exe tool path
     * @param para argument list
     * @return the value printed by the tool, 0 if nothing could be read
     */
    private static long getCPUAndMenInfo(String toolPath, String para)
    {
        String path = toolPath;
        // Turns each "\/" into "/" and wraps each space in quotes, e.g. "C:/a b/Resource.exe"
        // becomes "C:/a" "b/Resource.exe". para is appended afterwards, so its leading space stays
        // a plain separator before the argument.
        path = path.replace("\\/", "/").replace(" ", "\" \"");
        String command =path + para;

        if (!StartsvcUtil.validateCmd(command))
        {
            LOGGER.error("isServiceRunning error, serviceName is invalid.");
            try
            {
                throw new IOException();
            }
            catch (IOException e)
            {
                LOGGER.error("isServiceRunning error, serviceName is invalid.");
            }
            return 0L;
        }
        // Stays 0 when the tool prints nothing or cannot be started.
        long result = 0L;
        Process pp = null;
        LineNumberReader input = null;
        try
        {
            pp = Runtime.getRuntime().exec("cmd /c " + command);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream(), "utf-8");
            input = new LineNumberReader(ir);
            String nextStr = input.readLine();
            if (nextStr != null)
            {
                // Only IOException is caught. Output that is not a bare integer, e.g. with
                // surrounding spaces, makes parseLong throw NumberFormatException out of this
                // method.
                result = Long.parseLong(nextStr);
            }
        }
        catch (IOException e)
        {
            LOGGER.error("get cup and memory info occurs error.", e);
        }
        finally
        {
            if (null != input)
            {
                try
                {
                    input.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("close io occurs error.", e);
                }
            }

            // Only the first line is read. destroy ends the tool whether or not it has finished.
            if (null != pp)
            {
                pp.destroy();
            }
        }
        LOGGER.info("excute result: {}", result);

        return result;

    }
}
