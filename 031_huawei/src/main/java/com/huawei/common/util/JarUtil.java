/*
 * Finds the install base directory from the location of the JAR that contains this class. The URL
 * path is decoded, rejected when it contains "+" or "Rar$", and otherwise cut to the parent of the
 * JAR's directory, with a trailing slash. null is returned when decoding fails or the path is
 * rejected.
 */
package com.huawei.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * jar 工具类
 */
public final class JarUtil
{

    private static final Logger LOGGER = LoggerFactory.getLogger(JarUtil.class);

    private JarUtil()
    {
    }

    /**
     * 获取jar文件所在执行路径
     * 
     * @return String
     */
    public static String getProjectPath()
    {
        
        String basePath = null;
        String jarPath = null;
        // 获取当前类所在jar包的位置
        URL url = JarUtil.class.getProtectionDomain().getCodeSource().getLocation();

        try
        {
            // URL escapes are decoded here, so "%20" becomes a space and a literal "+" turns into
            // a space. A "+" therefore remains for the check below only when the URL held "%2B".
            jarPath = URLDecoder.decode(url.getPath(), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("decode error:" + e, "initialize");
        }

        if (null == jarPath)
        {
            LOGGER.error("jarPath is null.");
            return null;
        }
        
        // 路径中含有+或Rar$时视为异常路径；否则取jar包所在目录的上一级目录
        if (jarPath.contains("+") || jarPath.contains("Rar$"))
        {
            LOGGER.error("jarPath error.");
        }
        else
        {
            // "/opt/app/lib/tool.jar" becomes "/opt/app/lib" here and "/opt/app/" on the next
            // line. A path with no "/" makes the substring calls throw.
            basePath = jarPath.substring(jarPath.indexOf("/"),
                    jarPath.lastIndexOf("/"));
            basePath = basePath.substring(0, basePath.lastIndexOf("/") + 1);
        }
        return basePath;

    }

}
