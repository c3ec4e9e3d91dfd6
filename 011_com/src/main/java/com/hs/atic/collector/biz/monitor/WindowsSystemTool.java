/*
 * Supplies Windows CPU, memory and disk figures for the monitor. CPU and memory values come from
 * running Resource.exe in the install tools folder with a tag argument and parsing the first line
 * of its output. Each such call starts a new process, reads its stderr for logging and then
 * destroys it. Disk figures come from File.listRoots(), are converted to MB and are given a
 * whole-percent use ratio. The process and disk methods are synchronized on the instance, so calls
 * run one at a time.
 */
package com.hs.atic.collector.biz.monitor;

import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * windows平台系统监控信息获取
 * 
 */
public class WindowsSystemTool implements ISystemTool {
    /**
     * CPU使用率tag
     */
    private static final String CPU_USE_PERCENT = "CPU";
    /**
     * 内存总量tag
     */
    private static final String MEM_TOTALMEM = "TOTALMEM";
    /**
     * 可用内存量tag
     */
    private static final String MEM_AVAILMEM = "AVAILMEM";
    
    /**
     * Mbyte
     */
    private static final long MB = 1024*1024;
    
    /**
     * 百分比，整型
     */
    private static final double DBHUNDRED = 100.0;
    
    /**
     * 百分比、长整型
     */
    private static final double LHUNDRED = 100.0;
    
    // 错误输出的最大缓存长度
    private static final int MAX_COUNT = 1024*1024;

    /**
     * 用于记录Monitor日志
     */
    private static final Logger LOGGER = LogManager.getInstance()
            .getMonitorLog();
    /**
     * 系统资源监控工具路径
     */
    private String cmd = "";

    /**
     * 构造函数,初始化cmd
     */
    public WindowsSystemTool() {
        String currentPath =  AticInstallUtil
		                        .getInstance().getCollectorInstallPath();
     
        // Built once from the install path, e.g. install path + "\tools\Resource.exe".
        this.cmd = currentPath + File.separator + "tools" + File.separator + "Resource.exe";

    }

    /**
     * 获取CPU使用率
     * 
     * @return 返回CPU使用率
     */
    @Override
    public int getCpuInfo() {
        long percent = 0;
        try {
        	// Any exception, including a non-numeric output line, makes this return 0.
        	percent = getCPUAndMenInfo(WindowsSystemTool.CPU_USE_PERCENT);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }
        return (int)percent;
    }

    /**
     * 获取内存使用率
     * 
     * @return 返回内存使用率
     */
    @Override
    public int getPercentMemInfo() {
        
        // Two separate process runs, e.g. total 8192 and available 2048 give 6144 * 100.0 / 8192 =
        // 75.0, returned as 75.
        long total = getTotalMemInfo();
        long avail = getAvailMemInfo();
        long use = total - avail;
        double percent = ((double)use * DBHUNDRED/(double)total); 
        return (int)percent;
    }

    /**
     * 获取当前可用内存
     * 
     * @return 返回当前可用内存量
     */
    @Override
    public long getAvailMemInfo() {
        // No catch here, so a parse error from the tool output reaches the caller.
        return getCPUAndMenInfo(WindowsSystemTool.MEM_AVAILMEM);
    }

    /**
     * 获取当前内存量
     * 
     * @return 返回当前内存量
     */
    @Override
    public long getTotalMemInfo() {
        return getCPUAndMenInfo(WindowsSystemTool.MEM_TOTALMEM);
    }

    /**
     * 根据传入参数，获取CPU、内存信息
     * @param para 参数
     * @return 返回CPU和内存值
     */
    private synchronized  long getCPUAndMenInfo(String para) {

        Process pp = null;
        // Returned unchanged when the tool prints nothing on stdout or an IOException occurs.
        long returnVaule = 1;
        LineNumberReader input = null;
        LineNumberReader inputError = null;
        try {
            
            //执行命令获取CPU 、内存占用率
            pp = Runtime.getRuntime().exec(new String[] {this.cmd, para});
            input = new LineNumberReader(
                    new InputStreamReader(pp.getInputStream(), "utf-8"));
            String nextStr = input.readLine();
            if (nextStr != null) {
                // Only the first stdout line is parsed; a non-numeric line throws
                // NumberFormatException, which this method does not catch.
                returnVaule = Long.parseLong(nextStr);
            }
            
            // Stderr is read only after the first stdout line has been taken.
            inputError = new LineNumberReader(new InputStreamReader(pp.getErrorStream(), "utf-8"));
            StringBuffer errorBuffer = new StringBuffer(); 
            String line;
            // Reading stops once the buffer passes MAX_COUNT characters, so at most one more line
            // is kept beyond that size.
            while((line = inputError.readLine()) != null && errorBuffer.length() <= MAX_COUNT){
                errorBuffer.append(line);
            }
            if (errorBuffer.length() > 0){
            	LOGGER.error("errorBuffer content is:" + errorBuffer.toString());	
            }
           
            
        } catch (IOException e) {
            LOGGER.error(e.getMessage());
            return returnVaule;
        } finally {
            
            // Runs on every path, closing both readers and destroying the process.
            closeStream(input);
            closeStream(inputError);
            if (null != pp){
                pp.destroy();
            }
        }

        return returnVaule;
    }
    
    /**
     * A failed close is logged instead of thrown, so the later cleanup steps in the finally block
     * still run.
     */
    private void closeStream(LineNumberReader input){
        if(null != input){            
                try {
                    input.close();
                } catch (IOException e) {
                    LOGGER.error(e.getMessage());
                }            
        }
        
    }

    /**
     * 获取磁盘信息
     * @param monitorTime 监控时间
     * @return 返回磁盘信息
     */
    @Override
    public synchronized List<CollectorDiskObj> getDisk(long monitorTime) {
        // Every filesystem root is examined; an empty result gives an empty list, not null.
        final File[] roots = File.listRoots();
        final List<CollectorDiskObj> list = new ArrayList<CollectorDiskObj>();
        
        if (roots == null || roots.length == 0) {
            return list;
        }

        for (File file : roots) {
        	CollectorDiskObj disktemp = new CollectorDiskObj();
            // The first character of the root path, e.g. "C" for "C:\", is the name that is
            // matched against the install drive.
            disktemp.setDiskName(file.getPath().substring(0,1));
            disktemp.setMonitorTime(monitorTime);
            double total = file.getTotalSpace();
            double useable = file.getUsableSpace();

            // Roots with zero total size, no write access or negative usable space are left out of
            // the list.
            boolean isReadWrite = total > 0 && file.canWrite() && useable >= 0;//判断是否是可读写

            if (!isReadWrite) {
                continue;// 是只读盘则跳过
            }
            // Bytes are converted to MB and rounded to two decimals, and the int cast below drops
            // the fraction, e.g. 1536.999 becomes 1537.00 and then 1537.
            total = total / MB;
            total = getDoubleValue(total);
          
            disktemp.setDiskSize((int)total);
            useable = useable / MB;
            useable = getDoubleValue(useable);
            // Example: 204800 MB total, 51200 MB usable gives 0.75, stored as 75. Rounding to two
            // decimals before scaling keeps the ratio a whole percent, and the result is rounded.
            double percent = ((total-useable) / total);
            percent = getDoubleValue(percent);
            percent = percent * LHUNDRED;
            disktemp.setDiskUseRatio((int)Math.round(percent));
            list.add(disktemp);
        }
        return list;
    }
    
    /**
     * 精确处理.
     * @param value 传入的数字
     * @return 返回精确处理后的数字
     */
    private double getDoubleValue(double value)
    {
        // new BigDecimal(double) keeps the exact binary value before HALF_UP rounding to two
        // decimals, e.g. 1234.5678 becomes 1234.57.
        BigDecimal capacity = new BigDecimal(value);
        return capacity.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
