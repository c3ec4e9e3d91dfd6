/*
 * Rewrites a properties file in place. It reads every line as GBK, swaps each line whose key
 * matches for "key = value" with the value escaped, and then overwrites the file with the buffered
 * text. The private close helpers each close one stream in the finally block. Each skips null and
 * logs a close failure without throwing, so every later close still runs.
 */
package com.hs.atic.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.regex.Pattern;

/**
 * Atic工具类
 */
public final class ServerAticUtil {
    /**
     * 日志对象
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * 私有构造函数
     */
    private ServerAticUtil() {
    }

    /**
     * 修改属性文件中以指定key为键的行的值。
     * @param filePath 属性文件所在的路径
     * @param key 需要修改的key
     * @param value 新的value
     * @return true-文件修改成功; false-文件读写失败
     */
    public static boolean modifyPropertyValue(String filePath, String key, String value) {
        // Declared outside the try so the finally block can close whichever streams were opened.
        FileInputStream fiStream = null;
        InputStreamReader inReader = null;
        BufferedReader br = null;
        FileOutputStream foStream = null;
        OutputStreamWriter outReader = null;
        BufferedWriter bw = null;
        // 声明一个字符缓冲区变量，该变量用于存储读取的字符串数据
        StringBuffer sbf = new StringBuffer();
        try {
            // FileInputStream 如果用一个字符串对象作为它的文件对象。将以该字符串的名字来打开一个外部文件。
            fiStream = new FileInputStream(filePath);
            // InputStreamReader 类是从字节流到字符流的桥梁：它读取字节，并使用指定的charset将其解码为字符。
            inReader = new InputStreamReader(fiStream, "gbk");
            // BufferedReader对象的方法更高效readLine( )，用于读取字符
            br = new BufferedReader(inReader);
            String line = null;
            // readLine 读取文本行
            while ((line = br.readLine()) != null) {
                // Only a line whose key is this key is replaced; comments, longer keys and values
                // that contain it stay. The whole line becomes "key = value".
                if (line.matches("\\s*" + Pattern.quote(key) + "([\\s=:].*)?")) {
                    // String concatenation turns a null value into the text "null".
                    line = key + " = " + escapePropertyValue(value);
                }
                sbf.append(line);
                // getProperty 这些系统属性的键包括;"line.separator" 系统行分隔符
                sbf.append(System.getProperty("line.separator"));
            }
            // 覆盖写回原文件
            foStream = new FileOutputStream(filePath, false);
            outReader = new OutputStreamWriter(foStream, "gbk");
            bw = new BufferedWriter(outReader);
            bw.write(sbf.toString());
            bw.flush();
        } catch (IOException e) {
            LOG.error("write error", e); // 写入错误捕获
            return false;
        } finally {
            // Readers close before writers; closing a wrapping stream also closes the one beneath
            // it, so the later calls close already-closed streams.
            closeBufferedReader(br);
            closeInputStreamReader(inReader);
            closeFileInputStream(fiStream);
            closeBufferedWriter(bw);
            closeOutputStreamWriter(outReader);
            closeFileOutputStream(foStream);
        }
        return true;
    }

    /**
     * 按属性文件格式转义value中的反斜杠和换行符
     * @param value 原始value
     * @return 转义后的value
     */
    private static String escapePropertyValue(String value) {
        // Null passes through unchanged.
        if (null == value) {
            return value;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // The backslash is doubled, and newline, carriage return and form feed become
            // two-character escapes, so the value stays on one line. For example, "a\b" becomes
            // "a\\b". Every other character is copied as is.
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * <BufferedReader关闭>
     * @param br
     */
    private static void closeBufferedReader(BufferedReader br) {
        // Close failures are logged and swallowed so the remaining close calls in the finally
        // block still run.
        if (null != br) {
            try {
                br.close();
            } catch (IOException e) {
                LOG.error("when close br error happen.I can do nothing");
            }
        }
    }

    /**
     * <InputStreamReader关闭>
     * @param inReader
     */
    private static void closeInputStreamReader(InputStreamReader inReader) {
        if (null != inReader) {
            try {
                inReader.close();
            } catch (IOException e) {
                LOG.error("when close inReader error happen.I can do nothing");
            }
        }
    }

    /**
     * <FileInputStream关闭> 
     * @param fiStream
     */
    private static void closeFileInputStream(FileInputStream fiStream) {
        if (null != fiStream) {
            try {
                fiStream.close();
            } catch (IOException e) {
                LOG.error("when close fileReader error happen.I can do nothing");
            }
        }
    }

    /**
     * <BufferedWriter关闭>
     * @param bw
     */
    private static void closeBufferedWriter(BufferedWriter bw) {
        if (null != bw) {
            try {
                bw.close();
            } catch (IOException e) {
                LOG.error("when close bw error happen.I can do nothing");
            }
        }
    }

    /**
     * <OutputStreamWriter关闭>
     * @param outReader
     */
    private static void closeOutputStreamWriter(OutputStreamWriter outReader) {
        if (null != outReader) {
            try {
                outReader.close();
            } catch (IOException e) {
                LOG.error("when close outReader error happen.I can do nothing");
            }
        }
    }

    /**
     * <FileOutputStream关闭>
     * @param foStream
     */
    private static void closeFileOutputStream(FileOutputStream foStream) {
        if (null != foStream) {
            try {
                foStream.close();
            } catch (IOException e) {
                LOG.error("when close foStream error happen.I can do nothing");
            }
        }
    }

}
