/*
 * Replaces one entry's bytes inside a jar and finds the directory two levels above a class's code
 * source. editJar loads the replacement file and every jar entry into memory with getByte, then
 * rewrites the jar at the same path. The getProjectPath overloads decode the code source location
 * and cut it back to the parent of the directory that holds it.
 */
package com.huawei.elog.util;

import com.huawei.elog.common.StreamProcUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class JarFileUtil {
    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(JarFileUtil.class);

    /**
     * 工具类，不允许实例化<br>
     */
    private JarFileUtil() {
    }

    /**
     * 编辑jar包<br>
     * 
     * @param file jar包路径+jar包名称
     * @param entryName 需要编辑的项目
     * @param fileNameTow 新的文件路径+名称
     */
    public static void editJar(String file, String entryName, String fileNameTow) {
        InputStream sIn = null;
        InputStream sEntryIn = null;
        JarOutputStream sOut = null;
        FileOutputStream fileOutStream = null;
        JarFile jf = null;

        try {
            // The replacement file is read before the jar is opened, so a missing replacement
            // fails without touching the jar.
            sIn = new FileInputStream(fileNameTow);
            byte[] data = getByte(sIn);

            // 打开jar包
            jf = new JarFile(file);
            // The TreeMap holds every entry in memory sorted by name, so the rewritten jar lists
            // entries in name order. Only names and bytes are kept, and each new JarEntry carries
            // no other fields of the old one.
            TreeMap<String, byte[]> tm = new TreeMap<>();

            // 获取JarFile中的所有对象
            Enumeration<?> es = jf.entries();
            while (es.hasMoreElements()) {
                JarEntry je = (JarEntry) es.nextElement();
                // 以指定的JarEntry名为参数
                sEntryIn = jf.getInputStream(je);

                byte[] b = getByte(sEntryIn);
                tm.put (je.getName(), b);

                sEntryIn.close();
            } 

            // Opening the output truncates the jar at the same path, which is why every entry had
            // to be read into tm first; a failure while writing leaves the jar partly written.
            fileOutStream = new FileOutputStream (file);
            sOut = new JarOutputStream(fileOutStream);
            Set<Entry<String, byte[]>> set = tm.entrySet();
            Iterator<Entry<String, byte[]>> it = set.iterator();
            while (it.hasNext()) {
                Entry<String, byte[]> me = it.next();
                String name = me.getKey();
                JarEntry jeNew = new JarEntry(name);
                sOut.putNextEntry(jeNew);
                byte[] b;
                // Only an existing entry with exactly this name gets the new bytes; if no entry
                // matches, the jar is rewritten without adding one.
                if (name.equals(entryName)) {
                    b = data;
                } else {
                    b = me.getValue();
                }

                sOut.write(b, 0, b.length);
                // 关闭JarEntry
                sOut.closeEntry();
            }

            sOut.flush();

            LOGGER.info("End to Edit Jar File.");
        } catch (RuntimeException e) {
            throw e;

        } catch (Exception e) {
            LOGGER.error("In JarFileUtil:", e);
            throw new IllegalStateException("Failed to edit jar file.", e);
        } finally {
            // sOut is closed before fileOutStream, so the jar's central directory is written
            // before the underlying file is closed.
            StreamProcUtil.close(sOut);
            StreamProcUtil.close(fileOutStream);
            StreamProcUtil.close(sEntryIn);
            StreamProcUtil.close(jf);
            StreamProcUtil.close(sIn);
        }
    }

    /**
     * 获取字节数据<br>
     * 
     * @param s InputStream
     * @return message
     * @throws IOException IOException
     */
    public static byte[] getByte(final InputStream s) throws IOException {
        // 初始化为一个长度为0的字节数组
        byte[] buffer = new byte[0];
        // Reads to end of stream in 15360-byte chunks and grows buffer by copying into a new array
        // each time. For 40000 bytes read as 15360, 15360 and 9280, the length goes 0, 15360,
        // 30720, 40000. An empty stream gives an empty array, and the stream is not closed here.
        byte[] chunk = new byte[15360];
        int count;
        // 使用read方法，当该方法返回值为-1时，意味着到达了流的末尾
        while ((count = s.read(chunk)) >= 0) {
            byte[] t = new byte[buffer.length + count];
            System.arraycopy(buffer, 0, t, 0, buffer.length);
            System.arraycopy(chunk, 0, t, buffer.length, count);
            buffer = t;
        }

        return buffer;
    }

    /**
     * 获取工程路径<br>
     * 
     * @return basePath
     */
    public static String getProjectPath() {
        // Example: a location path "/opt/app/lib/elog.jar" is cut to "/opt/app/lib", then to
        // "/opt/app/". A classes directory "/opt/app/classes/" also gives "/opt/app/", because its
        // trailing slash is the last one. The result keeps its trailing slash.
        String basePath = null;

        String jarPath = null;
        URL url = JarFileUtil.class.getProtectionDomain().getCodeSource()
                .getLocation();

        try {
            jarPath = URLDecoder.decode(url.getPath(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("decode error:" + e, "initialize");
        }

        if (null != jarPath) {
            // A decoded path containing "+" or "Rar$" is only logged, and the method returns null.
            if (jarPath.contains("+") || jarPath.contains("Rar$")) {
                LOGGER.error("jarPath error.");
            }

            // 取所在目录的上一级目录
            else {
                basePath = jarPath.substring(jarPath.indexOf("/"),
                        jarPath.lastIndexOf("/"));
                basePath = basePath.substring(0, basePath.lastIndexOf("/") + 1);
            }
        } else {
            LOGGER.error("jarPath is null");
        }
        return basePath;
    }

    /**
     * 获取项目路径<br>
     * 
     * @param clazz 类的class
     * @return 返回项目路径
     */
    public static String getProjectPath(Class<?> clazz) {
        // Applies the same trimming as getProjectPath() to clazz's code source, or to this class's
        // when clazz is null; a class without a code source makes getCodeSource return null and
        // this line throw NullPointerException.
        URL url = null;
        if (null != clazz) {
            url = clazz.getProtectionDomain().getCodeSource().getLocation();
        } else {
            url = JarFileUtil.class.getProtectionDomain().getCodeSource().getLocation();
        }

        String basePath = null;
        String jarPath = null;
        try {
            jarPath = URLDecoder.decode(url.getPath(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("decode error:" + e, "initialize");
        }
        // Unlike getProjectPath(), a null jarPath is returned as null without a log entry.
        if (jarPath != null) {
            if (jarPath.contains("+") || jarPath.contains("Rar$")) {
                LOGGER.error("jarPath error.");
            }
            else {
                basePath = jarPath.substring(jarPath.indexOf("/"),
                        jarPath.lastIndexOf("/"));
                basePath = basePath.substring(0, basePath.lastIndexOf("/") + 1);
            }

        }
        return basePath;
    }
}
