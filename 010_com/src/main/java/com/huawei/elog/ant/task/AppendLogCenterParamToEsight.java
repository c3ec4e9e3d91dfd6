/*
 * Checks one eSight batch script for a marker line and writes the file when the marker is missing.
 * execute picks the marker by which script name appears in eSightPath, testing changedbpwd.bat,
 * then startup.bat, then shutdown.bat. replaceExecute reads the file, normalizes it with NFKC for
 * the check, and, when the marker is absent, writes the text it read back to the same file. A path
 * matching none of the names is only logged.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.FileUtil;

import java.io.File;
import java.text.Normalizer;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <br>
 * <p>
 * Title: com.huawei.elog.ant.task.AppendLogCenterParamToEsight.java
 * </p>
 * <p>
 * Description: 检查eSight的startup.bat、shutdown.bat、changedbpwd.bat中是否已有对应标记，没有则重写该文件
 * </p>
 * <br>
 */
public class AppendLogCenterParamToEsight extends Task
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AppendLogCenterNginxConfTask.class);
    
    private static final String ESIGHT_STARTUP_FILE = "startup.bat";

    private static final String ESIGHT_SHUTDOWN_FILE = "shutdown.bat";
    
    private static final String ESIGHT_CHANGEDB_FILE = "changedbpwd.bat";

    /**
     * Marker texts, one per script; when the marker is found, replaceExecute writes nothing.
     */
    private static final String ESIGHT_CHANGEDB_FILE_EXIST = "rem start finish LogCenter";

    private static final String ESIGHT_SHUTDOWN_FILE_EXIST = "rem stopping finish Sso";
    
    private static final String ESIGHT_STARTUP_FILE_EXIST = "rem start finish Sso";

	private String eSightPath;

	private String logCenterPath;

	@Override
	public void execute()
	{
	    super.execute();
	    
	    // Names are matched as substrings of the whole path, and the first of the three found
	    // wins. Example: "C:/eSight/bin/startup.bat" uses "rem start finish Sso".
	    if(getESightPath().contains(ESIGHT_CHANGEDB_FILE))
	    {
	        replaceExecute(ESIGHT_CHANGEDB_FILE_EXIST);
	        LOGGER.info("ESIGHT_CHANGEDB_OLD", "exec");
	        return;
	    }
	    if(getESightPath().contains(ESIGHT_STARTUP_FILE))
	    {
	        replaceExecute(ESIGHT_STARTUP_FILE_EXIST);
	        LOGGER.info("ESIGHT_STARTUP_OLD", "exec");
	        return;
	    }
	    if(getESightPath().contains(ESIGHT_SHUTDOWN_FILE))
	    {
	        replaceExecute(ESIGHT_SHUTDOWN_FILE_EXIST);
	        LOGGER.info("ESIGHT_SHUTDOWN_OLD", "exec");
	        return;
	    }
	    
	    LOGGER.info("can not find replace src", "exec");
	}

	/**
	 * <br>
	 * M:replaceExecute()
	 * <br>
	 * @param strExistSrc 用于判断文件是否已处理过的内容
	 */
	private void replaceExecute(String strExistSrc)
	{
		File src = new File(getESightPath());
		String cont = FileUtil.readFile(src);
		String strReplace = cont;
		// The marker check runs on the normalized text, while the write uses the text as read.
		String normalizeCont = Normalizer.normalize(cont, Normalizer.Form.NFKC);
	    String strDest = strExistSrc;
		if(!normalizeCont.contains(strDest.toString()))
		{
			FileUtil.writeFile(src, strReplace);
		}
	}

	/**
	 * @return eSightPath
	 */
	public String getESightPath()
	{
		return eSightPath;
	}

	/**
	 * @param eSightPath
	 *            要设置的 eSightPath
	 */
	public void setESightPath(String eSightPath)
	{
		this.eSightPath = eSightPath;
	}

	/**
	 * @return logCenterPath
	 */
	public String getLogCenterPath()
	{
		return logCenterPath;
	}

	/**
	 * @param logCenterPath
	 *            要设置的 logCenterPath
	 */
	public void setLogCenterPath(String logCenterPath)
	{
		this.logCenterPath = logCenterPath;
	}

}
