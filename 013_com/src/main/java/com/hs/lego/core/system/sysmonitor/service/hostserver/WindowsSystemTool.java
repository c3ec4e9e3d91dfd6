/*
 * Reads host CPU and memory figures on Windows by launching a resource.exe found in a "tools"
 * directory two levels above the working directory, passing it a query keyword and parsing the
 * last non-empty line of its output. Disk figures come from the JDK's file-system roots instead.
 * getCPUAndMenInfo and getAllInfo run the same launch, read and close sequence and differ only in
 * how that last line becomes a result: a long, or fields split on "-". closestream releases the
 * readers and then waits for the process to exit. The command prefix is fixed once in the
 * constructor, and only getDisk takes the lock.
 */
package com.hs.lego.core.system.sysmonitor.service.hostserver;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.MathUtil;
import com.hs.lego.core.system.sysmonitor.sdk.model.DiskResouceUse;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 自定义tools资源配置工具实现类
 */

public class WindowsSystemTool implements ISystemTool
{
    // resource.exe 的查询参数
    private static final String CPU_USE_PERCENT = "CPU";
    private static final String MEM_TOTALMEM = "TOTALMEM";
    private static final String MEM_AVAILMEM = "AVAILMEM";
    /**
     * 1 << 30 is 1073741824 bytes, the divisor getDisk uses to turn byte counts into gigabytes.
     */
    private static final long GB = 1 << 30;
    private static final double DBHUNDRED = 100.00;
    /**
     * Both output parsers reject output of 10240 characters or more.
     */
    private static final int MAX_STRING_SIZE = 10240;
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    private final Object lock = new Object();
    
    /**
     * Ends with a space, so appending a keyword gives "...resource.exe CPU", which is later split
     * on whitespace into program and argument.
     */
    private String cmd = "";
    
    public WindowsSystemTool(){
        String currentDir = System.getProperty("user.dir");
        // Goes up two levels: a working directory of C:\app\bin\run yields C:\app, so cmd becomes
        // C:\app\tools\resource.exe plus a trailing space.
        String currentPath = new File(currentDir).getParentFile().getParent();
        cmd = currentPath + File.separator + "tools" + File.separator
                + "resource.exe ";
    }

    /**
     * 
     * 获取系统的Cpu使用率
     */
    @Override
    public double getCpuInfo()
    {
        // Any exception from the helper is logged and leaves 0, and the long is widened to double,
        // so the result is always a whole number.
        long percent = 0;
        try{
            percent =getCPUAndMenInfo(CPU_USE_PERCENT);
        }catch (Exception e) {
            LOGGER.error(e.getMessage());
        }
        return percent;
    }
    
    @Override
    public long getPercentMemInfo()
    {
        // Total and available come from two separate process runs, so they are sampled at slightly
        // different moments.
        long total = getTotalMemInfo();
        long use = total - getAvailMemInfo();
        // With total 16000 and available 4000, use is 12000 and the percent is 75.0; the cast
        // truncates rather than rounds, so 74.9 becomes 74.
        double percent = (use * 100.00) / total;
        return (long) percent;
    }

    /**
     * 
     * 获取服务器可用内存
     */
    @Override
    public long getAvailMemInfo()
    {
        return getCPUAndMenInfo(MEM_AVAILMEM);
    }

    /**
     * 
     * 获取服务器总的内存大小
     */
    @Override
    public long getTotalMemInfo()
    {
        return getCPUAndMenInfo(MEM_TOTALMEM);
    }

    private long getCPUAndMenInfo(String paraParam)
    {
        StringBuffer sb = new StringBuffer();
        // Splitting yields the executable path and the keyword as separate process arguments.
        String[] para = (this.cmd+paraParam).split("\\s+");
        ProcessBuilder pb = new ProcessBuilder(para);
        // Merging stderr into stdout lets the single reader below see error text as well, and it
        // becomes part of the parsed output.
        pb.redirectErrorStream(true);
        Process process = null;
        try
        {
            process = pb.start();
        }
        catch (IOException e1)
        {
           LOGGER.error("getCPUAndMenInfo error");
        }
        InputStreamReader ir = null;
        LineNumberReader input = null;
        if (null == process)
        {
            LOGGER.error("getCPUAndMenInfo init process object occurs error, then process is null.");
            // Launch failure returns 1, the same value the parse-failure paths below return.
            return 1L;
        }
        try
        {
            ir = new InputStreamReader(process.getInputStream(), "utf-8");
                     
            input = new LineNumberReader(ir);
            String line = input.readLine();
         
            while (line != null)
            {
                LOGGER.info(line+"getCPUAndMenInfo");
                sb.append(line);
                line = input.readLine();
                // A separator is added only before a following non-empty line, so output
                // "starting", "42", "" builds "starting" + separator + "42", and the number sits
                // after the last separator.
                if (null != line && line.length() > 0)
                {
                    sb.append(System.getProperty("line.separator"));
                }
            }
            if (sb.length() >= MAX_STRING_SIZE)
            {
                return 1L;
            }
            // The text after the last separator is the value; with no separator the whole buffer
            // is the value.
            int beginindex = sb.lastIndexOf(System.getProperty("line.separator"));
            String value = null;
            if (-1 == beginindex) {
            	value = sb.toString();
            } else {
            	value = sb.substring(beginindex + System.getProperty("line.separator").length());
            }
            // Non-numeric output is logged and treated like the other failure paths.
            return Long.parseLong(value.trim());
        }
        catch (NumberFormatException | IOException ex)
        {
            LOGGER.error("parse response getCPUAndMenInfo occurs error.");
            return 1L;
        }
        finally
        {
            // Runs on every path out of the try, including the early return for oversized output.
            closestream(ir, input, process);
        }
    }
/**
 * windows获取系统的磁盘信息使用jdk获取
 */
    @Override
    public List<DiskResouceUse> getDisk()
    {
        // Serialises concurrent disk scans on this instance's lock.
        synchronized (this.lock)
        {
            File[] roots = File.listRoots();
            List<DiskResouceUse> list = new ArrayList<DiskResouceUse>();
            if (roots == null) {
                return list;
            }
            for (File file : roots) {
                DiskResouceUse disktemp = new DiskResouceUse();
                disktemp.setDiskName(file.getPath());
                double totalSpace = file.getTotalSpace();
                double usableSpace = file.getUsableSpace();
                // Roots reporting zero total or zero usable space, or that cannot be written, are
                // left out of the list.
                if (totalSpace > 0 && file.canWrite() && usableSpace > 0) {
                    double total = MathUtil
                            .getDoubleValue(totalSpace / GB);
                    disktemp.setTotal(total + " G");

                    double useableGB = MathUtil
                            .getDoubleValue(usableSpace / GB);
                    // Used is derived from the already converted GB figures: 100 total and 25
                    // usable give 75.
                    double used = MathUtil.getDoubleValue(total - useableGB);
                    disktemp.setUsed(used + " G");
                    disktemp.setUnit("GB");
                    disktemp.setAvail(useableGB + " G");

                    // The byte ratio passes through MathUtil.getDoubleValue before being
                    // multiplied by 100: 75 of 100 GB used gives 0.75 first, then 75.0, which is
                    // stored as "75.0%".
                    double percent = (MathUtil
                            .getDoubleValue((totalSpace - usableSpace)
                                    / totalSpace))
                            * DBHUNDRED;
                    disktemp.setPercent(percent + "%");
                    list.add(disktemp);
                }
            }
            return list;
        }
    }
    /**
     * windows获取全部信息使用公用方法
     */
	@Override
	public String[] getAllInfo(String paraParam) {
		// Same launch-and-read sequence as getCPUAndMenInfo, but the last line is split on "-":
		// "10-20-30" becomes three elements.
		StringBuffer sb = new StringBuffer();
        String[] para = (this.cmd+paraParam).split("\\s+");
        ProcessBuilder pb = new ProcessBuilder(para);
        pb.redirectErrorStream(true);
        Process process = null;
        try
        {
            process = pb.start();
        }
        catch (IOException e1)
        {
           LOGGER.error("getAllInfo error");
        }
        InputStreamReader ir = null;
        LineNumberReader input = null;
        if (null == process)
        {
            LOGGER.error("getAllInfo init process object occurs error, then process is null.");
            return new String[0];
        }
        try
        {
            ir = new InputStreamReader(process.getInputStream(), "utf-8");
            input = new LineNumberReader(ir);
            String line = input.readLine();
            while (line != null)
            {
            	LOGGER.info(line+"getAllInfo");
                sb.append(line);
                line = input.readLine();
                if (null != line && line.length() > 0)
                {
                    sb.append(System.getProperty("line.separator"));
                }
            }
            // No numeric parse happens here, so only an IOException can interrupt it. Oversized
            // output, launch failure or a read error all give an empty array.
            if (sb.length() < MAX_STRING_SIZE)
            {
            	int beginindex = sb.lastIndexOf(System.getProperty("line.separator"));
            	String value = null;
            	if (-1 == beginindex) {
            		value = sb.toString();
            	} else {
            		value = sb.substring(beginindex + System.getProperty("line.separator").length());
            	}
            	return value.split("-");
            }
        }
        catch (IOException ex)
        {
            LOGGER.error("parse response getAllInfo occurs error.");
        }
        finally
        {
            closestream(ir, input, process);
        }
        return new String[0];
	}
        
        /**
         * 
         * 关闭读取流
         * 
         */
        private void closestream(InputStreamReader ir,  LineNumberReader input, Process process){
            // The LineNumberReader wraps ir, so it is closed first, then ir is closed on its own.
            if (null != input)
            {
                try
                {
                    input.close();
                }
                catch (IOException e)
                {
                LOGGER.error("close io occurs error");
                }
            }
            if (null != ir)
            {
                try
                {
                    ir.close();
                }
                catch (IOException e)
                {
                	LOGGER.error("close io occurs error");
                }
            }
            
            try {
                // Blocks until resource.exe exits. Both callers return before reaching here if the
                // process is null, so process is never null at this point. An interrupt is only
                // logged.
                process.waitFor();
            } catch (InterruptedException e) {
            	LOGGER.error("close io occurs error", e);
            }
        }
}
