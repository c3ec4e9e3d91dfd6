/*
 * Reads a whole text file into memory line by line during construction, closes the streams before
 * the constructor returns, and then answers row, column and cell queries from that list. Fields
 * are split on plain commas with no quoting rules. The column count comes from the first line
 * only, so getCol and getString expect later lines to have at least that many fields.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * CSV文件读取类
 */
public class CSVReader
{

    private static Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 文件读取流
     */
    private BufferedReader bufferedreader = null;
    
    /**
     * 行信息
     */
    private List<String> list = new ArrayList<>();
    
    /**
     * 以系统缺省编码读取CSV文件
     * 
     * @param filename
     *            文件名
     * @throws IOException
     */
    public CSVReader(String filename) throws IOException
    {
    	// I/O exceptions are logged and rethrown to the caller, so a missing or unreadable file
    	// is reported through the throws clause. Other exceptions are logged and swallowed.
    	FileInputStream fileInputStream = null;
    	InputStreamReader inputStreamReader = null;
        // The three readers are held in separate locals so that the finally block can close
        // whichever of them was created, even when a later one fails to open.
        try
        {
        	fileInputStream = new FileInputStream(filename);
        	// The JVM's file.encoding property names the charset, so the same file can decode
        	// differently on hosts with different defaults.
        	inputStreamReader = new InputStreamReader(fileInputStream, System.getProperty("file.encoding"));
        	bufferedreader = new BufferedReader(inputStreamReader);

            String stemp;
            // Each line is stored without its line terminator. A final newline adds no empty
            // entry, but blank lines inside the file are kept as empty strings.
            while ((stemp = bufferedreader.readLine()) != null)
            {
                list.add(stemp);
            }
        }
        catch (UnsupportedEncodingException e) {
            // This catch and the FileNotFoundException catch must come before the IOException
            // catch, because both types are subclasses of IOException and the compiler rejects the
            // reverse order.
            log.error("write unsupportedEncoding error", e);
            throw e;
        }
        catch (FileNotFoundException e) {
            log.error("write unsupportedEncoding error");
            throw e;
        }
        catch (IOException e) {
            // A read error partway through the file lands here, and the lines already read are
            // lost with the unfinished object.
            log.error("write IOException error", e);
            throw e;
        }
        catch (Exception e) {
        	// Any other exception ends construction normally, so the caller gets a reader whose
        	// list holds only the lines read before the failure, possibly none.
        	log.error("write unknowException error", e);
        	return;
        }
        finally {
            // Closing the BufferedReader also closes the reader and stream beneath it. The later
            // closes then find them already closed, which these classes treat as a no-op.
            if (null != bufferedreader) {
            	closeOutputStream(bufferedreader);
            }
            if (null!= inputStreamReader) {
            	closeInputStream(inputStreamReader);
            }
            if(null != fileInputStream) {
            	closeInStream(fileInputStream);
            }
        }
    }

    /**
     * 打开超大文件时BufferedReader比较高效，但如果缺省字符集不是UTF-8时，需要手动指定编码才能正确解析。
     * 
     * @param filename
     * @param encode
     *            只支持UTF-8，否则抛出IllegalArgumentException
     * @throws IOException
     */
    public CSVReader(String filename, String encode)
        throws IOException
    {
    	// A null encode is rejected too. The check ignores case, so "utf-8" passes. The exception
    	// is thrown before any file is opened.
    	if(null == encode || !encode.equalsIgnoreCase("UTF-8"))
    	{
    		throw new IllegalArgumentException("encode is not correct");
    	}
    	
    	FileInputStream fileInputStream = null;
    	InputStreamReader inputStreamReader = null;
        try
        {
            fileInputStream = new FileInputStream(filename);
            inputStreamReader = new InputStreamReader(fileInputStream, encode);
            bufferedreader = new BufferedReader(inputStreamReader);

            String stemp;
            while ((stemp = bufferedreader.readLine()) != null)
            {
                list.add(stemp);
            }
        }
        catch (UnsupportedEncodingException e) {
            log.error("write unsupportedEncoding error", e);
            throw e;
        }
        catch (FileNotFoundException e) {
            log.error("write unsupportedEncoding error");
            throw e;
        }
        catch (IOException e) {
            log.error("write IOException error", e);
            throw e;
        }
        catch (Exception e) {
        	log.error("write unknowException error", e);
        	return;
        }
        finally {
            if (null != bufferedreader) {
            	closeOutputStream(bufferedreader);
            }
            if (null!= inputStreamReader) {
            	closeInputStream(inputStreamReader);
            }
            if(null != fileInputStream) {
            	closeInStream(fileInputStream);
            }
        }
    }

    /**
     * close InputStream
     * @param inputStream
     */
    private void closeInStream(FileInputStream inputStream)
    {
    	// A failed close is only logged, so the constructor's finally block still goes on to the
    	// remaining closes.
    	if(null != inputStream)
    	{
    		try {
				inputStream.close();
			} catch (Exception e) {
				log.error("close inputStream error", e);
			}
    		finally {
    			inputStream = null;
			}
    	}
    
    }
    
    /**
     * close InputStream
     * @param inputStream
     */
    private void closeInputStream(InputStreamReader inputStream)
    {
    	if(null != inputStream)
    	{
    		try {
    			inputStream.close();
			} catch (Exception e) {
				log.error("close inputStream error", e);
			}
    		finally {
    			inputStream = null;
			}
    	}
    
    }
    
    /**
     * close OutputStream
     * @param outputStream
     */
    private void closeOutputStream(BufferedReader outputStream)
    {
    	if(null != outputStream)
    	{
    		try {
    			outputStream.close();
			} catch (Exception e) {
				log.error("close outputStream error", e);
			}
    		finally {
    			outputStream = null;
			}
    	}
    }
    
    /**
     * 获取CSV文件的所有行
     * 
     * @return List 行信息
     */
    public List<String> getList()
        throws IOException
    {
        // Returns the internal list itself, so changes made by the caller are seen by getRowNum,
        // getRow, getCol and getString.
        return list;
    }

    /**
     * 获取CSV文件行数目
     * 
     * @return int CSV文件的行数目
     */
    public int getRowNum()
    {
        return list.size();
    }

    /**
     * 获取CSV文件列数目
     * 
     * @return int CSV文件的列数目
     */
    public int getColNum()
    {
        // An ArrayList prints as "[]" both when it is empty and when it holds one empty line, so
        // both cases count 0 columns.
        if (list.toString().equals("[]"))
        {
            return 0;
        }
        else
        {
            if (list.get(0).contains(","))
            {
                // split without a limit drops trailing empty fields, so a first line "a,b,,"
                // counts 2 columns. getCol and getString split with -1 and keep those fields.
                return list.get(0).split(",").length;
            }
            else
            {
                if (list.get(0).trim().length() == 0)
                {
                    return 0;
                }
                else
                {
                    return 1;
                }
            }
        }
    }

    /**
     * 获取CSV文件第index行元素，index从0开始
     * 
     * @param index
     *            行号
     * @return String 行号为index的元素，index从0开始
     */
    public String getRow(int index)
    {
        if (list.size() == 0)
        {
            return null;
        }
        else
        {
            return list.get(index);
        }
    }

    /**
     * 获取CSV文件第index列元素，返回由该列元素组成的字符串，以逗号分隔；index 从0开始。
     * 
     * @param index
     *            列号
     * @return String 列号为index的元素，index从0开始
     */
    public String getCol(int index)
    {
        // Each row adds one field and a comma, and the last comma is cut off at the end. For
        // example, rows "a,b" and "c,d" with index 1 give "b,d".
        if (getColNum() == 0)
        {
            return null;
        }
        StringBuffer scol = new StringBuffer();
        String temp = null;
        int colnum = getColNum();
        if (colnum > 1)
        {
            Iterator<String> it = list.iterator();
            while (it.hasNext())
            {
                temp = it.next();
                // The -1 limit keeps empty fields, so "x,,y" has three. A row with fewer than
                // index+1 fields throws ArrayIndexOutOfBoundsException.
                scol = scol.append(temp.split(",", -1)[index] + ",");
            }
        }
        else
        {
            Iterator<String> it = list.iterator();
            while (it.hasNext())
            {
                temp = it.next();
                // In the one-column case index is ignored and each whole line is taken, including
                // any commas it holds.
                scol = scol.append(temp + ",");
            }
        }
        String str = scol.toString();
        str = str.substring(0, str.length() - 1);
        return str;
    }

    /**
     * 获取CSV文件row行col列的元素，row行col列都从0开始计（数组方式）
     * 
     * @param row
     *            行号
     * @param col
     *            列号
     * @return String 第row行、第col列的元素
     */
    public String getString(int row, int col)
    {
        String temp = null;
        int colnum = getColNum();
        if (colnum > 1)
        {
            // As in getCol, empty fields are kept, so for row "1,,3" col 1 gives an empty string
            // rather than null.
            temp = list.get(row).split(",", -1)[col];
        }
        else
        {
            if (colnum == 1)
            {
                temp = list.get(row);
            }
            else
            {
                temp = null;
            }
        }
        return temp;
    }

    /**
     * 关闭CSV文件
     */
    public void csvClose()
        throws IOException
    {
        // 文件打开失败时读取流为null
        if (null != bufferedreader)
        {
            // The constructors have already closed this reader, and BufferedReader.close on a
            // closed reader returns without doing anything.
            bufferedreader.close();
        }
    }
}
