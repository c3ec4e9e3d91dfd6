/*
 * Runs shell commands for the HA service. It uses /bin/sh -c when the install OS code is 1 and cmd
 * /c otherwise, so pipes and other shell syntax in the string are handled by that shell. One
 * variant collects the output, one starts the command and returns, and one runs it through cmd /c
 * and returns the exit code.
 */
package com.hs.ha;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.Logger;

/**
 * @ClassName:CmdUtil
 * @Description执行命令类
 */
public final class CmdUtil {
	private static Logger logger = LogManager.getInstance().getHaLog();
	private CmdUtil(){
		
	}
		/**
	 * 
	 * @Description执行命令并返回输出
	 * @param cmd
	 * @throws IOException
	 *             StringBuffer
	 */
	public static StringBuffer execCmdResult (String cmd) throws IOException{
		Process p = null;
		BufferedReader br = null;
		StringBuffer result = new StringBuffer();
		try{
			// An IOException from starting the process or from reading is only logged, so the
			// caller gets whatever output was read so far, possibly none; only closing the reader
			// can throw.
			if (AticInstallUtil.getInstance().getAticInstallOS() == 1) {
				String[] cmdPara = { "/bin/sh", "-c", cmd };
				p = Runtime.getRuntime().exec(cmdPara);
			} else {
				p = Runtime.getRuntime().exec(("cmd /c  " + cmd));
			}
			
			br = new BufferedReader(new InputStreamReader(p.getInputStream(),"utf-8")); 
			String line = null; 
			
			while((line = br.readLine()) != null) {
				// Lines are appended with no separator, so output "a" followed by "b" comes back
				// as "ab".
				result.append(line);
			}
		} catch (IOException ioe) {
			logger.error("error", ioe);
		} finally{
			if(null != br){
				br.close();
			}
		}
		logger.debug(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(13),result.toString(), cmd));
		return result;
	}
	
	/**
	 * 
	 * @Description执行命令
	 * @param cmd
	 * @throws IOException
	 *             void
	 */
	public static void execCmd (String cmd) throws IOException{
		Process p = null;
		BufferedReader br = null;
		try{
			if (AticInstallUtil.getInstance().getAticInstallOS() == 1) {
				String[] cmdPara = { "/bin/sh", "-c", cmd };
				p = Runtime.getRuntime().exec(cmdPara);
			} else {
				p = Runtime.getRuntime().exec(("cmd /c  " + cmd));
			}
			
			// The reader is opened and closed without reading or waiting, so the method returns
			// once the command has started and gives no result.
			br = new BufferedReader(new InputStreamReader(p.getInputStream(),"utf-8")); 
			
			logger.debug(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(13),"", cmd));
		} catch (IOException ioe) {
			logger.error("error", ioe);
		} finally{
			if(null != br){
				br.close();
			}
		}
	}
	/**
	 * 
	 * @Description 执行命令
	 * @param cmd
	 * @return
	 * @throws IOException
	 *             int
	 */
	public static int runbat(String cmd) throws IOException {
		logger.info("Run Windows Program:" + cmd);
		Runtime runtime = Runtime.getRuntime();
		Process child = null;
		int isSuccessful = 0;
		BufferedReader bufferedReader = null;
		try {
				// Always goes through cmd /c, whatever the install OS is.
				child = runtime.exec("cmd /c " + cmd);
				InputStream in = child.getInputStream();
				String output = null;
				bufferedReader = new BufferedReader(new InputStreamReader(in, "utf-8"));
				output = bufferedReader.readLine();

				while (output != null) {

					logger.info(output);
					output = bufferedReader.readLine();

				}

				// Output is drained before waitFor so the child cannot stall on a full pipe. The
				// returned value is the exit code. When exec or reading fails, the IOException is
				// thrown to the caller.
				try {
					// Stays 0 if waitFor fails, which is the same value a successful exit gives.
					isSuccessful = child.waitFor();
					logger.info("CMD excute result:" + isSuccessful);
				} catch (Exception e) {
					logger.error("error", e);
				}

			} catch (IOException ioe) {
				logger.error("error", ioe);
				throw ioe;
			} finally {
				// destroy runs after waitFor has returned, or at once when reading failed.
				if (null != child) {
					child.destroy();
				}
				if (null != bufferedReader) {
					bufferedReader.close();
				}
			}
		return isSuccessful;
	}
}
