/*
 * Sets a "logcenter=" entry holding the escaped LogCenter path in a system.cfg file at a fixed
 * location on drive C. An existing entry is replaced; otherwise a new line is appended.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.FileUtil;

import java.io.File;
import java.text.Normalizer;

import org.apache.tools.ant.Task;

/**
 * <br>
 * <p>
 * Title: com.huawei.elog.ant.task.AppendLogCenterSystemCfg.java
 * </p>
 * <p>
 * Description: 我是往system.cfg中添加logcenter字段
 * </p>
 * <br>
 */
public class AppendLogCenterSystemCfg extends Task
{
	private static String systemCfgWindowsPath = "C:" + File.separator + "openssh" + File.separator
	        + "system.cfg";

	private String logCenterPath;

	@Override
	public void execute()
	{
		super.execute();
		File src = new File(systemCfgWindowsPath);
		String cont = FileUtil.readFile(src);
		String normalizeCont = Normalizer.normalize(cont, Normalizer.Form.NFKC);
		String pathParam = this.getLogCenterPath();
		// Escapes the path in three steps: slashes become backslashes, each backslash is doubled,
		// and each colon gets a backslash. Example: D:/elog becomes D:\elog, then D:\\elog, then
		// D\:\\elog.
		pathParam = pathParam.replaceAll("/", "\\\\");
		pathParam = pathParam.replaceAll("\\\\", "\\\\\\\\");
		pathParam = pathParam.replaceAll(":", "\\\\:");
		pathParam = "logcenter=" + pathParam;
		// The first "logcenter" anywhere in the file counts, even inside another word. When none
		// exists, a line separator puts the new entry on its own line.
		if (normalizeCont.contains("logcenter"))
		{
			// 去掉已有的logcenter及其之后的内容
			int start = normalizeCont.indexOf("logcenter");
			normalizeCont = normalizeCont.substring(0, start);

		}
		else
		{
			pathParam = System.getProperty("line.separator") + pathParam;
		}
		normalizeCont += pathParam;
		// The whole file is written back in its NFKC-normalized form.
		FileUtil.writeFile(src, normalizeCont);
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
