/*
 * Reads memory, CPU and disk usage on Linux by running free and df and by reading /proc/stat. The
 * constructor copies the disk command from oscommand.properties into the system property
 * cmd.linux.disk, which getDisk reads back and uses only if it passes a character check.
 * getMemInfo parses the output of free into used and free counts, which the three memory methods
 * share. getCpuInfo compares two /proc/stat samples taken one second apart. getDisk runs df, joins
 * wrapped rows and keeps only the rows mounted at /, /opt or /opt/hwlog; failures give zeros or an
 * empty list.
 */
package com.hs.atic.collector.biz.monitor;

import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.util.LogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class LinuxSystemTool implements ISystemTool {

    private static final String MEM_INFO_PATH = "/proc/meminfo";
    private static final String CPU_INFO_PATH = "/proc/stat";

    /**
     * Factor between adjacent size units: it multiplies G up to megabytes and divides K down to
     * megabytes.
     */
    private static final int MB2GB = 1024;
    private static final int ONE_HUNDRED = 100;
    private static final int A_THOUSAND = 1000;
    /**
     * Field count of one df -hT row: filesystem, type, size, used, available, percent and mount
     * point.
     */
    private static final int LINE_KEY_NUM = 7;

    /**
     * Indexes into a split df row; index 0, the filesystem name, is not read.
     */
    private static final int LINE_TYPE    = 1;
    private static final int LINE_TOTAL   = 2;
    private static final int LINE_USED    = 3;
    private static final int LINE_AVLID   = 4;
    private static final int LINE_PERCENT = 5;
    private static final int LINE_NAME    = 6;

    /**
     * SLEEP_TIME equals TIME_OUT, so the polling loop in getDisk reads the exit value once, sleeps
     * past the limit and stops.
     */
    private static final int TIME_OUT = 5000;
    private static final int SLEEP_TIME = 5000;
    /**
     * Caps both the length of one joined df line and the number of rows kept.
     */
    private static final int MAX_STRING_SIZE = 10240;
    /**
     * Filesystem type of optical images; rows of this type are skipped.
     */
    private static final String ISO = "iso9660";

    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();

    /**
     * Sets cmd.linux.disk to the configured value, or to "df -hT" when the resource or the key is
     * missing. If loading throws, the error is logged and the property is left unset.
     */
    public LinuxSystemTool() {
        LOGGER.info("~~begin to load oscommand.properties");
        Properties props = new Properties();
        InputStream instream = null;

        try{
            ClassLoader loader = this.getClass().getClassLoader();
            if (null != loader) {
                instream = loader.getResourceAsStream("oscommand.properties");
            }
            if(null != instream) {
                props.load(instream);
            }
            String linuxDiskCmd = props.getProperty("cmd.linux.disk", "df -hT");
            // This is a JVM-wide system property, so getDisk on any instance reads the last value
            // set.
            System.setProperty("cmd.linux.disk", linuxDiskCmd);
            LOGGER.info("cmd.linux.disk:" + linuxDiskCmd);
        }
        catch(Exception e) {
            LOGGER.error("read oscommand.properties error.", e);
        }
        finally {
            if(null != instream) {
                try{
                    instream.close();
                }
                catch(IOException e) {
                    LOGGER.error("close InputStream of oscommand.properties fail");
                }
            }
        }
    }

	/**
	 * Truncated used share of used plus free. For example, used 3000 and free 1000 give
	 * 3000*100/4000 = 75. If free could not be read, both counts are 0 and the result is 0.
	 */
	@Override
	public int getPercentMemInfo() {

		int[] result = getMemInfo();

		int memTotal = result[0] + result[1];
		int memUsedPercent = 0;
		if (0 != memTotal) {
		    // The cast to long keeps used*100 from overflowing int for large kilobyte counts.
		    memUsedPercent = (int) ((long) result[0] * ONE_HUNDRED / memTotal);
		}
		LOGGER.info("getPercentMemInfo()=" + memUsedPercent);
		return memUsedPercent;
	}

	/**
	 * Sum of used and free. getMemInfo always returns three slots, so a failed read gives 0 rather
	 * than -1.
	 */
	@Override
	public long getTotalMemInfo() {

	    long total = -1;

		int[] result = getMemInfo();

		if(result.length >= 2) {
		    total = result[0] + result[1];
        }

		return total;
	}

    /**
     * Runs free and reads the "-/+ buffers/cache:" row; tokens 2 and 3 become result[0] (used) and
     * result[1] (free); a newer free's Mem: row gives total less available and available instead.
     * Without either row, or on an exec or read failure, both stay 0.
     */
    private int[] getMemInfo() {
        LOGGER.debug("start");
        // Only slots 0 and 1 are filled; slot 2 stays 0.
        int[] result = new int[3];
        // Holds the tokens of the matched row; slots 2 and 3 carry used and free into the parse
        // below.
        String[] strArray = new String[4];
        Runtime rt = Runtime.getRuntime();
        Process process = null;
        BufferedReader bufRead = null;
        BufferedReader errRead = null;
        try {
            process = rt.exec("free");
            errRead = new BufferedReader(new InputStreamReader(process.getErrorStream(), "utf-8"));
            bufRead = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            String str = null;
            while (true) {
                // The error stream is read to its end before standard output is read.
                str = errRead.readLine();
                if (null == str) break;
            }

            boolean available = false;
            while ((str = bufRead.readLine()) != null) {
                if (str.contains("-/+ buffers/cache:")) {
                    StringTokenizer token = new StringTokenizer(str);
                    for (int i = 0; token.hasMoreTokens() && i < 4; i++) {
                        strArray[i] = token.nextToken();
                    }
                }
                // procps 3.3.10 on prints no buffers/cache row: its Mem: row ends with the available memory
                available |= str.trim().endsWith("available");
                String[] mem = str.trim().split("\\s+");
                // available stays true once the header ending in "available" is seen, so only Mem:
                // rows after it are used. For example, a total of 8000 and an available value of
                // 5000 in column 6 give used 3000 and free 5000.
                if (available && "Mem:".equals(mem[0]) && mem.length > 6) {
                    strArray[2] = String.valueOf(Long.parseLong(mem[1]) - Long.parseLong(mem[6]));
                    strArray[3] = mem[6];
                }
            }
        } catch (IOException e) {
            LOGGER.error("IOException error");
        } catch (Exception e) {
            LOGGER.error("Exception", e);
        }
        finally {
            destroy(errRead, bufRead, process);
        }

        // Parsing runs outside the try, so a non-numeric or out-of-range value reaches the caller
        // as NumberFormatException.
        if(null != strArray[2] && null != strArray[3]) {
            result[0] = Integer.parseInt(strArray[2]);
            result[1] = Integer.parseInt(strArray[3]);
        }
        return result;
    }

    /**
     * Closes each reader and destroys the process in separate steps, so a failure in one does not
     * stop the others; null arguments are skipped.
     */
    private void destroy(BufferedReader errRead, BufferedReader bufRead, Process process) {
        try {
            if (null != errRead) {
                errRead.close();
            }
        } catch (IOException e) {
            LOGGER.error("buf close failure");
        }
        try {
            if (null != bufRead) {
                bufRead.close();
            }
        } catch (IOException e) {
            LOGGER.error("buf close failure");
        }
        if (null != process){
            try {
                process.destroy();
            } catch (Exception e) {
                LOGGER.error("buf close failure:", e);
            }
        }
    }

    /**
     * Cumulative tick counters from the aggregate cpu line, in column order: user, nice, system,
     * idle, iowait, irq, softirq and steal.
     */
    private static class CpuInfo {
        private double user;
        private double nice;
        private double sys;
        private double idle;
        private double syswa;
        private double syswi;
        private double syssi;
        private double sysst;
    }

    /**
     * Reads only the first line of /proc/stat and skips its label token. On an IOException every
     * counter stays 0. A line with fewer than nine tokens throws NoSuchElementException, which
     * this method does not catch.
     */
    private CpuInfo getSomeTimeCpuInfo()
    {
    	CpuInfo cpuInfo = new CpuInfo();
        FileInputStream fileInput = null;
        InputStreamReader input = null;
        BufferedReader bufReader = null;
        
    	try
        {
            File file = new File(getCpuInfoPath());
            fileInput = new FileInputStream(file);
            input = new InputStreamReader(fileInput, "utf-8");
            bufReader = new BufferedReader(input);

            String str = bufReader.readLine();
            if (str!=null){
                StringTokenizer token = new StringTokenizer(str);
                if(token.hasMoreTokens()){
                    token.nextToken();
                    // user
                    cpuInfo.user = Double.parseDouble(token.nextToken());
                    // nice
                    cpuInfo.nice = Double.parseDouble(token.nextToken());
                    // sys
                    cpuInfo.sys = Double.parseDouble(token.nextToken());
                    // idle
                    cpuInfo.idle = Double.parseDouble(token.nextToken());
                    // iowait
                    cpuInfo.syswa = Double.parseDouble(token.nextToken());
                    // irq
                    cpuInfo.syswi = Double.parseDouble(token.nextToken());
                    // softirq
                    cpuInfo.syssi = Double.parseDouble(token.nextToken());
                    // steal
                    cpuInfo.sysst = Double.parseDouble(token.nextToken());
                }
            }
    }catch(IOException e){
    	LOGGER.info("getCpuInfo() | IOException");
    }finally{
                try 
                {
					if(null!=bufReader){
						bufReader.close();
					}
					if(null!=input){
						input.close();
					}
					if(null!=fileInput){
						fileInput.close();
					}		
				} catch (IOException e) {
					LOGGER.error("fail to close buf IOException");
				}		
    	}
    	
    	return cpuInfo;
    }
    
	/**
	 * Busy share over about one second: 1 minus the idle delta divided by the total delta. For
	 * example, a total delta of 400 and an idle delta of 300 give 1 - 0.75 = 0.25, returned as 25.
	 * Equal samples make the total 0, and 0 is returned. An interrupted sleep shortens the
	 * interval but still compares the two samples.
	 */
	@Override
	public int getCpuInfo() {
		double cpuUsedPercent = 0;
		CpuInfo infoOne = getSomeTimeCpuInfo();
		
		//sleep 1 second
		try {
		    TimeUnit.MILLISECONDS.sleep(A_THOUSAND);
		} catch (InterruptedException e) {
		    LOGGER.info("getCpuInfo() | sleep interrupted:" + e);
		}
		
		CpuInfo infoTwo = getSomeTimeCpuInfo();
		double total = infoTwo.user + infoTwo.sys + infoTwo.nice + infoTwo.idle +
						infoTwo.syswa + infoTwo.syswi + infoTwo.syssi + infoTwo.sysst -
						(infoOne.user + infoOne.sys  + infoOne.nice + infoOne.idle +
						infoOne.syswa + infoOne.syswi + infoOne.syssi + infoOne.sysst);
		
		if(0 != total) {
		    cpuUsedPercent = 1 - (infoTwo.idle - infoOne.idle) / total;
		}
		
		LOGGER.debug("getCpuInfo() | cpuUsedPercent is:{0} " + cpuUsedPercent);
		return (int)(ONE_HUNDRED * cpuUsedPercent);
	}
	
	public static String getMemInfoPath() {
        return MEM_INFO_PATH;
    }
	
	public static String getCpuInfoPath() {
        return CPU_INFO_PATH;
    }
	
	/**
	 * Returns the df rows for /, /opt and /opt/hwlog, each stamped with monitorTime. The list is
	 * empty on a non-Linux host, on a nonzero exit, if df is still running at the exit check, or
	 * if an exception occurs before rows are collected.
	 */
	@Override
    public List<CollectorDiskObj> getDisk(long monitorTime) {
        
        LOGGER.info("getRootPartition() | start to get root partition");
        List<CollectorDiskObj> diskList = new ArrayList<>();
		if(!SystemToolFactory.isLinuxSystem())
		{
			LOGGER.error("this is not linux system, getdisk return empty list.");
			return diskList;
		}
        // This default is replaced only by a non-empty configured command made solely of letters,
        // digits, dot, slash, space and hyphen; any other value is ignored.
        String cmd = "sudo df -hT";
        String cmdAdjust = System.getProperty("cmd.linux.disk");
        if (cmdAdjust == null || cmdAdjust.isEmpty()) {
            LOGGER.info("use defualt linux disk adjust command: df -hT");
        }
        else if (Pattern.matches("[0-9A-Za-z./ -]+", cmdAdjust)) {
            cmd = cmdAdjust;
            LOGGER.info("use linux disk adjust command: " + cmdAdjust);
        }

        LOGGER.info("get disk info cmd is " + cmd);
        
        Process process = null;		
        BufferedReader outputReader = null;
        InputStreamReader streamReader = null;
        int exitVal = -1;
        
        try {
        	process = Runtime.getRuntime().exec(cmd);
        	sleep(SLEEP_TIME);
            long startTime = System.currentTimeMillis();
            boolean processFinished = false;
            while(true) {
            	if(!((System.currentTimeMillis() - startTime < TIME_OUT) && !processFinished)){
            		break;
            	}
            	
            	// exitValue throws IllegalThreadStateException while df is still running; the
            	// catch below turns that into an empty result.
            	exitVal = process.exitValue();
            	LOGGER.info("process.exitValue() = " + exitVal);
                if(0 == exitVal){
                    processFinished = Boolean.TRUE;
                }
                sleep(SLEEP_TIME);
            }
            
            if (0 == exitVal) {
                streamReader = new InputStreamReader(process.getInputStream(), "utf-8");
                outputReader = new BufferedReader(streamReader);
                String str = "";

                List<String> regularOutput = new ArrayList<String>();
                String leftString = "";
                while (((str = outputReader.readLine())!=null)) {
                    // Whitespace is turned into plain spaces. When a pending partial line exists,
                    // it is prefixed so that a row split over two lines can reach seven fields.
                    String temp = str.replaceAll("\\s", " ");
                    if (!leftString.isEmpty()) {
                        temp = leftString + " " + temp;
                    }
                    List<String> result = getSplitDiskValues(temp);
                    // a line with fewer than 7 fields is joined with the next one
                    if (result.size() < LINE_KEY_NUM) {
                        // The raw line is stored, not the joined text, so only one previous line
                        // is ever carried. For example, a lone device-name line followed by "xfs
                        // 50G 10G 40G 20% /" joins to seven fields.
                        leftString = str;
                        LOGGER.info("less line retrived:" + leftString);
                    } else if (temp.length() > MAX_STRING_SIZE ||
                            regularOutput.size() > MAX_STRING_SIZE){
                        break;
                    } else {
                        regularOutput.add(temp);
                        leftString = "";
                    }
                }

                // The df header row also reaches this loop. getResouceUse drops it because its
                // seventh token is not one of the wanted mount points.
                for (String line : regularOutput) {
                    CollectorDiskObj resourceUse = getResouceUse(line);
                    if(null != resourceUse) {
                        resourceUse.setMonitorTime(monitorTime);
                        diskList.add(resourceUse);
                        LOGGER.info("get disk info: " + resourceUse.toString());
                    }
                }
            }
        }catch(IllegalThreadStateException e) {
        	LOGGER.error("Fail to get root partition, IOException:", e);
        }catch(IOException e) {
        	LOGGER.error("Fail to get root partition, IOException");
        }catch(RuntimeException e) {
        	LOGGER.error("Fail to get root partition, exception:", e);
        }catch(Exception e) {
        	LOGGER.error("Fail to get root partition, exception:", e);
        }finally{
            try {
                if (null != outputReader) {
                    outputReader.close();
                }
                if(null != streamReader){
                	streamReader.close();
				}
            } catch (IOException e) {
                LOGGER.error("fail to close input");
            } catch (Exception ex){
                LOGGER.error("fail to close input", ex);
            }
        	
	        if (null != process){
                try {
                    process.destroy();
                } catch (Exception ex) {
                    LOGGER.error("buf close failure:", ex);
                }
            }
        }
        return diskList;
    }

    /**
     * Returns at most the first seven space-separated tokens. Later tokens are dropped, so a mount
     * path containing spaces keeps only its first word.
     */
    private List<String> getSplitDiskValues(String str) {
	    String temp = str.replaceAll("\\s", " ");
		List<String> result = new ArrayList<String> ();
		StringTokenizer tokenizer = new StringTokenizer(temp, " ");
        for( int i = 0; tokenizer.hasMoreTokens() && i<LINE_KEY_NUM; i++){
        	result.add(tokenizer.nextToken());
        }
		return result;
	}

	// input should get from df -T.
    // local disk with file system is '/'. 
    private CollectorDiskObj getResouceUse(String str) {

        CollectorDiskObj resourceUse = null;
        String keyword1 = "/";
        String keyword2 = "/opt";
        String keyword3 = "/opt/hwlog";
        
        LOGGER.info("getResouceUse input: "+str);
        List<String> result = getSplitDiskValues(str);

        // ignore lines not following NAME, TYPE, TOTAL, USED, AVAILABLE, PERCENT, MOUNT
        if(result.size() < LINE_KEY_NUM){
        	LOGGER.error("input string is no more than "+ LINE_KEY_NUM +" : " + str);
        	return null;
        }

        // ignore ISO type
        if( ISO.equalsIgnoreCase(result.get(LINE_TYPE))){
        	LOGGER.error("ISO.equalsIgnoreCase: " + result.get(LINE_TYPE));
        	return null;
        }
        
        if(keyword1.equals(result.get(LINE_NAME)) || keyword2.equals(result.get(LINE_NAME))
        		|| keyword3.equals(result.get(LINE_NAME))){
        	for(String item : result){
            	if(null == item){
            		LOGGER.error("input string is encount null");
					return null;
            	}
            }
        	
	        resourceUse = new CollectorDiskObj();        
	        resourceUse.setDiskName(result.get(LINE_NAME));
	        String useRatio = result.get(LINE_PERCENT);
	        // Strips the trailing percent sign, so "42%" becomes 42.
	        useRatio = useRatio.substring(0, useRatio.length() - 1);		            

	        try{
	            resourceUse.setDiskUseRatio(Integer.parseInt(useRatio));
	        }catch(NumberFormatException e) {
	        	return null;
	        }

	        String diskSize = result.get(LINE_TOTAL);
	        // The last character is taken as the unit letter, so "3.5G" splits into unit G and
	        // number 3.5.
	        String unit = diskSize.substring(diskSize.length() - 1);
	        diskSize = diskSize.substring(0, diskSize.length() - 1);

	        float sizeTotal = 0;
	        try{
	            float sizeFloat = Float.parseFloat(diskSize);
	            // The fraction is kept through unit scaling, so "3.5G" gives 3584. A zero size
	            // becomes 1, so "0G" gives 1024.
	            sizeTotal = sizeFloat;
	            if(0 == sizeTotal) {
	                sizeTotal = 1;
	            }
	        }catch(NumberFormatException e) {
	        	LOGGER.error("getResouceUse e "+e);
	        	return null;
	        }

	        // The size is stored in whole megabytes: G is multiplied by 1024, T by 1048576 and K
	        // divided by 1024, so "512K" gives 0. Any other suffix leaves the number unchanged.
	        if("G".equalsIgnoreCase(unit)){
	            sizeTotal *= MB2GB;
	        } else if("T".equalsIgnoreCase(unit)){
	            sizeTotal *= MB2GB * MB2GB;
	        } else if ("K".equalsIgnoreCase(unit)){
	            sizeTotal /= MB2GB;
	        }
	        resourceUse.setDiskSize((int) sizeTotal);
        }        
        return resourceUse;
    }
	
	/**
	 * Interruption is not rethrown. It is logged, and because the exception was thrown, the
	 * thread's interrupted flag is left cleared.
	 */
	private void sleep(int sleepTime) {
        try{
            TimeUnit.MILLISECONDS.sleep(sleepTime);
        } catch(InterruptedException e) {
            LOGGER.error("System monitor thread interruptedException ", e);
        } catch (Exception e) {
            LOGGER.error("System monitor thread Exception ", e);
        }
    }

    /**
     * Returns the free figure from getMemInfo: the free column of the buffers/cache row, or the
     * available column of newer free output. It is 0 if neither could be read.
     */
    @Override
    public long getAvailMemInfo() {
        int[] result = getMemInfo();
        return result[1];
    }
}
