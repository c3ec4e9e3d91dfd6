/*
 * Copies the database section of one configuration file into another. The text from the first
 * "<backupdir>" up to and including the next "</dbServer>" is taken from the eSight file, and
 * every "AppBase" in it becomes "LogCenter". The result replaces each "replaceThis" placeholder in
 * the LogCenter file, which is then rewritten.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.FileUtil;

import java.io.File;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <br>
 * <p>
 * Title: com.huawei.elog.ant.task.AppendLogCenterBackup.java
 * </p>
 * <p>
 * Description: 我是备份
 * </p>
 * <br>
 */
public class AppendLogCenterBackup extends Task
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AppendLogCenterBackup.class);
    
	private String eSightPath;
	private String logCenterPath;

    @Override
    public void execute()
    {
    	super.execute();
    	File src = new File(getESightPath());
    	File dest = new File(getLogCenterPath());
    	
		String cont = FileUtil.readFile(src);
		String strDest = FileUtil.readFile(dest);
		// Both markers must exist in the source; if either is missing, substring throws and the
		// destination file is left untouched.
		int startPos = cont.indexOf("<backupdir>");
		int endPos = cont.indexOf("</dbServer>", startPos);
		String dbParam = cont.substring(startPos, endPos) + "</dbServer>";
		dbParam = dbParam.replace("AppBase", "LogCenter");
		// Every occurrence of the placeholder gets the same section; with no placeholder, the file
		// is written back as it was read.
		strDest = strDest.replace("replaceThis", dbParam);
		FileUtil.writeFile(dest, strDest);
    }
    
	public String getESightPath()
	{
		return eSightPath;
	}

	public void setESightPath(String eSightPath)
	{
		this.eSightPath = eSightPath;
	}

	public String getLogCenterPath()
	{
		return logCenterPath;
	}

	public void setLogCenterPath(String logCenterPath)
	{
		this.logCenterPath = logCenterPath;
	}
    

}
