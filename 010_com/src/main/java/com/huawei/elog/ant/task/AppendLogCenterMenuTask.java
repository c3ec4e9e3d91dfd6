/*
 * Merges a menu fragment into a base menu XML file. The base file is read up to its closing
 * "</DESC>" and "</COMMINIDATA>" lines, the fragment from appendFilePath is added, the two closing
 * tags are written again, and the result replaces the base file. Exceptions are logged and not
 * passed on to Ant.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <br>
 * <p>
 * Description: mergeAppLogMenu
 * </p>
 * <br>
 */
public class AppendLogCenterMenuTask extends Task
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AppendLogCenterMenuTask.class);
    
	private String appendFilePath;

	private String baseFilePath;

	/**
	 *{@inheritDoc}
	 */
	public void execute()
	{
	    super.execute();
	    StringBuilder sb = new StringBuilder();
		try
		{
			// If the base file cannot be read, getBaseContent returns whatever it had collected,
			// possibly nothing. The base file is still overwritten with the fragment and the
			// closing tags.
			sb.append(getBaseContent()).append(System.getProperty("line.separator"));
			sb.append(getAppendContent()).append(System.getProperty("line.separator"));
			sb.append("</DESC>").append(System.getProperty("line.separator"));
			sb.append("</COMMINIDATA>").append(System.getProperty("line.separator"));

			// Overwrites the base file in place, so running the task twice appends the fragment
			// twice.
			FileUtil.writeContent2File(new File(this.baseFilePath), sb.toString());
		} 
		catch (Exception e)
		{
		    LOGGER.error("AppendLogCenterMenuTask.getBaseContent()", e);
		}
	}

	/**
	 * 读取baseFilePath文件内容，返回结尾的</DESC>、</COMMINIDATA>之前的部分。
	 * 
	 * @return 文件中结尾标签之前的内容
	 */
	private String getBaseContent()
	{
		StringBuilder sb = new StringBuilder();

		BufferedReader br = null;
		InputStreamReader isr = null;
		FileInputStream fin = null;
		String line = null;

		try
		{
			fin = new FileInputStream(this.baseFilePath);
			isr = new InputStreamReader(fin, "utf-8");
			br = new BufferedReader(isr);
			// preLine lags one line behind, so each line is appended only once the next one has
			// been read. The loop stops when a "</DESC>" line is directly followed by a
			// "</COMMINIDATA>" line, leaving both out. The first pass appends the empty start
			// value, so the result begins with a line break. Example: "<COMMINIDATA>", "<DESC>",
			// "item", "</DESC>", "</COMMINIDATA>" give a blank line, "<COMMINIDATA>", "<DESC>",
			// "item".
			String preLine = "";
			// If that pair never appears, the loop ends at end of file and the last line read is
			// never appended.
			while (null != (line = br.readLine())
			        && !(preLine.indexOf("</DESC>") > -1 && line.indexOf("</COMMINIDATA>") > -1))
			{
				sb.append(preLine).append(System.getProperty("line.separator"));
				preLine = line;
			}
		} catch (FileNotFoundException e)
		{
		    LOGGER.error("AppendLogCenterMenuTask.getBaseContent()", e);
		}catch(IOException ioe)
		{
		    LOGGER.error("AppendLogCenterMenuTask.getBaseContent()", ioe);
		}
		finally
		{
			// Each reader is closed in its own try, so a failure while closing one still lets the
			// others close.
			if (null != br)
			{
				try
		        {
		            br.close();
		        }
		        catch (IOException e)
		        {
		            LOGGER.error("AppendLogCenterMenuTask.getBaseContent()", e);
		        }
			}
			if (null != isr)
			{
				try
                {
                    isr.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("AppendLogCenterMenuTask.getBaseContent()", e);
                }
			}
			if (null != fin)
			{
				try
                {
                    fin.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("AppendLogCenterMenuTask.getBaseContent()", e);
                }
			}
		}
		return sb.toString();
	}

	/**
	 * 读取要合入的menuConfig.xml文件内容
	 * 
	 * @return 要合入的menuConfig.xml文件内容
	 */
	private String getAppendContent()
	{
	    File f = new File(this.appendFilePath);
		String content;
		content = FileUtil.getContentFromFile(f);
		return content;
	}

	/**
	 * @return the appendFilePath
	 */
	public String getAppendFilePath()
	{
		return this.appendFilePath;
	}

	/**
	 * @param appendFilePath
	 *            the appendFilePath to set
	 */
	public void setAppendFilePath(String appendFilePath)
	{
		this.appendFilePath = appendFilePath;
	}

	/**
	 * @return the baseFilePath
	 */
	public String getBaseFilePath()
	{
		return this.baseFilePath;
	}

	/**
	 * @param baseFilePath
	 *            the baseFilePath to set
	 */
	public void setBaseFilePath(String baseFilePath)
	{
		this.baseFilePath = baseFilePath;
	}
}
