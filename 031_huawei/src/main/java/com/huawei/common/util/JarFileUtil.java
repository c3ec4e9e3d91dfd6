/*
 * Replaces the content of one entry in a JAR by rebuilding the whole archive. editJar reads every
 * entry into memory through getByte, then reopens the same JAR file for writing and writes each
 * entry back, putting the bytes of the replacement file in place of the named entry. getByte is
 * also public as a general read-all helper.
 */
package com.huawei.common.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * jar 配置修改工具类
 */
public abstract class JarFileUtil
{

    private static final Logger LOGGER = LoggerFactory
            .getLogger(JarFileUtil.class);

    /**
     * 用新文件内容替换JAR包中的指定条目
     * 
     * @param file String
     * @param entryName String
     * @param fileNameTow String 新文件
     * @throws IOException IO异常
     */
    @SuppressWarnings("resource")
    public static void editJar(String file, String entryName,
            String fileNameTow) throws IOException
    {

        InputStream sIn = null;
        InputStream sEntryIn = null;
        JarOutputStream sOut = null;
        JarFile jf = null;

        try
        {
            // The replacement content is loaded in full before the JAR is opened, so a missing
            // replacement file fails before the JAR is touched.
            sIn = new FileInputStream(fileNameTow);
            byte[] data = JarFileUtil.getByte(sIn);

            jf = new JarFile(file);
            // The TreeMap sorts the entries by name, so the rebuilt JAR holds them in alphabetical
            // order and not in their original order. The whole archive is held in memory at this
            // point.
            TreeMap<String, byte[]> tm = new TreeMap<String, byte[]>();
            Enumeration es = jf.entries();

            while (es.hasMoreElements())
            {
                JarEntry je = (JarEntry) es.nextElement();
                if(null == je)
                {
                    continue;
                }
                sEntryIn = jf.getInputStream(je);
                if(null == sEntryIn)
                {
                    continue;
                }
                byte[] b = JarFileUtil.getByte(sEntryIn);
                // Only name and bytes are kept. Entry metadata such as times or compression
                // settings is not carried over to the new entries.
                tm.put(je.getName(), b);
                sEntryIn.close();
            }

            // Truncates the original JAR; from here on a failure can leave it incomplete, because
            // the only copy of the content is the map in memory.
            sOut = new JarOutputStream(new FileOutputStream(
                    file));
            Set set = tm.entrySet();
            Iterator it = set.iterator();

            while (it.hasNext())
            {
                Map.Entry me = (Map.Entry) it.next();
                String name = (String) me.getKey();
                JarEntry jeNew = new JarEntry(
                        name);
                sOut.putNextEntry(jeNew);

                byte[] b;
                // The name must match exactly, case included. If no entry has that name, the JAR
                // is rewritten without change and the replacement is not added.
                if (name.equals(entryName))
                {
                    b = data;
                }
                else
                {
                    b = (byte[]) me.getValue();
                }
                sOut.write(b, 0, b.length);
                sOut.closeEntry();
            }
            sOut.flush();
        }
        catch (FileNotFoundException e)
        {
            LOGGER.error("ERROR IN JarFileUtil editJar", e);
            throw e;
        }
        catch (IOException e)
        {
            LOGGER.error("ERROR IN JarFileUtil editJar", e);
            throw e;
        }
        catch (NoSuchElementException e)
        {
            LOGGER.error("ERROR IN JarFileUtil editJar", e);
            throw e;
        }
        finally
        {
            // The JAR reader is closed first and the output JarOutputStream after it.
            StreamProcUtil.close(jf);
            StreamProcUtil.close(sOut);
            StreamProcUtil.close(sEntryIn);
            StreamProcUtil.close(sIn);
        }
    }

    /**
     * 读取输入流的全部字节
     * 
     * @param s InputStream
     * @return byte[]
     * @throws IOException IO异常
     */
    public static byte[] getByte(InputStream s) throws IOException
    {

        byte[] buffer = new byte[0];
        // Reads in 15 KB chunks until read returns -1. A stream yielding 15360 and then 5120 bytes
        // gives a 20480-byte array.
        byte[] chunk = new byte[15 * 1024];
        int count;

        while ((count = s.read(chunk)) >= 0)
        {
            // Each chunk reallocates and copies the whole buffer so far, so the array is always
            // exactly as long as the data read and the cost grows with the square of the size for
            // large streams.
            byte[] t = new byte[buffer.length + count];
            System.arraycopy(buffer, 0, t, 0, buffer.length);
            System.arraycopy(chunk, 0, t, buffer.length, count);
            buffer = t;
        }
        return buffer;
    }

}
