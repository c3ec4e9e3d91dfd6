/*
 * Reports CPU usage and physical memory figures, taking each value from a MonitorCpuInfo bean and
 * falling back to an external helper executable when the bean reports zero. The constructor builds
 * the helper's command prefix once from the install base path. Each fallback appends a query
 * keyword (CPU, TOTALMEM or AVAILMEM), runs the process, parses its first stdout line as a long,
 * logs any stderr text and destroys the process. The memory percentage is derived from the total
 * and available getters, so one call can start up to two helper runs.
 */
package com.huawei.elog.base.tools;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.CpuMemoryInfo;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.util.MonitorCpuInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WindowsSystemTool {
    private static final Logger LOGGER = LoggerFactory.getLogger(WindowsSystemTool.class);

    private static IInstallContext installConext = InstallContext.getInstance();

    private MonitorCpuInfo monitorCpuInfo = new MonitorCpuInfo();

    /**
     * Field initialisers run in declaration order, so monitorCpuInfo already exists when this bean
     * is fetched from it.
     */
    private CpuMemoryInfo cpuMemoryInfo = monitorCpuInfo.getMonitorInfoBean();

    /**
     * The prefix ends in a space, so the keyword appended in getCPUAndMenInfo becomes the helper's
     * single argument.
     */
    private String cmd = "";

    private static final String CPU_USE_PERCENT = "CPU";

    private static final String MEM_TOTALMEM = "TOTALMEM";

    private static final String MEM_AVAILMEM = "AVAILMEM";

    private static final double LHUNDRED = 100.00;

    /**
     * Once the stderr buffer grows past this many characters, reading stops.
     */
    private static final int MAX_COUNT = 1048576;

    public WindowsSystemTool() {
        String currentPath = installConext.getEnvirments().getBasePath();
        cmd = currentPath + File.separator + "Runtime" + File.separator + "LegoRuntime" + File.separator + "tools"
                + File.separator + "Resource.exe ";
    }

    public int getCpuInfo() {
        long percent = 0L;
        try {
            // The helper runs even when the bean's ratio is used below. Any exception here,
            // including a non-numeric output line, leaves percent at 0.
            percent = getCPUAndMenInfo(CPU_USE_PERCENT);

        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }

        return (int) (cpuMemoryInfo.getCpuRatio() != 0 ? cpuMemoryInfo.getCpuRatio() : percent);
    }

    public int getPercentMemInfo() {
        long total = getTotalMemInfo();
        long avail = getAvailMemInfo();
        long use = total - avail;
        // Integer percentage of used memory, truncated by the cast: total 8000 and avail 2000 give
        // use 6000, then 6000 * 100 / 8000 = 75.0, returned as 75.
        double percent = (use * LHUNDRED) / total;
        return (int) percent;
    }

    public long getAvailMemInfo() {

        // A zero from the bean is the signal to ask the helper. A NumberFormatException from the
        // helper is not caught on this path.
        return cpuMemoryInfo.getFreePhysicalMemorySize() != 0 ? cpuMemoryInfo.getFreePhysicalMemorySize()
                : getCPUAndMenInfo(MEM_AVAILMEM);
    }

    public long getTotalMemInfo() {
        return cpuMemoryInfo.getTotalMemorySize() != 0 ? cpuMemoryInfo.getTotalMemorySize()
                : getCPUAndMenInfo(MEM_TOTALMEM);
    }

    /**
     * Run the external program, read the internal output to the cache, and then remove the internal output stream
     * @return long
     */
    private synchronized long getCPUAndMenInfo(String para) {
        para = cmd + para;
        Process pp = null;
        // Returned as is when the helper prints nothing or an IOException occurs.
        long returnVaule = 1;
        LineNumberReader input = null;

        LineNumberReader inputError = null;
        // Read information back from the process, in case the process is filled with blockages
        try {
            pp = Runtime.getRuntime().exec(para);
            input = new LineNumberReader(new InputStreamReader(pp.getInputStream(), "utf-8"));

            String nextStr = input.readLine();
            if (nextStr != null) {
                returnVaule = Long.parseLong(nextStr);
            }

            // Stderr is drained only after stdout's first line has been read.
            inputError = new LineNumberReader(new InputStreamReader(pp.getErrorStream(), "utf-8"));

            StringBuffer errorBuffer = new StringBuffer();
            while (inputError.read() != -1 && errorBuffer.length() <= MAX_COUNT) {
                String line = inputError.readLine();
                errorBuffer.append(line);

            }

            if (errorBuffer.length() > 0) {
                LOGGER.error("errorBuffer content is:" + errorBuffer.toString());
            }

        } catch (IOException e) {
            LOGGER.error(e.getMessage());
        } finally {
            // Both readers are closed and the process is destroyed whether parsing succeeded or
            // not.
            closeStream(input);
            closeStream(inputError);
            if (null != pp) {
                pp.destroy();
            }
        }
        return returnVaule;
    }

    private void closeStream(LineNumberReader input) {
        if (null != input) {
            try {
                input.close();
            } catch (IOException e) {
                LOGGER.error(e.getMessage());
            }
        }
    }
}
