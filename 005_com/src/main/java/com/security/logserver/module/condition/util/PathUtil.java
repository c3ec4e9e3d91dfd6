/*
 * Resolves file-system paths from the location of the class-path root. getRealPath cuts that
 * location at "/WEB-INF/" to get the web application folder. getRealPathByType appends a relative
 * path to either that folder or the class-path root and URL-decodes the result.
 */
package com.security.logserver.module.condition.util;

import java.net.URLDecoder;

import org.apache.log4j.Logger;

/**
 * 路径工具
 */
public final class PathUtil {

    /**
     *@类型 SRC_PATH_TYPE
     *@parameter SRC_PATH_TYPE
     */
    public static final String SRC_PATH_TYPE = "src";

    /**
     *@类型 WEB_PATH_TYPE
     *@parameter WEB_PATH_TYPE
     */
    public static final String WEB_PATH_TYPE = "web";

    private static final String ELOG = "elog";
    
    private static Logger elogLogger = null;
    /**
     * 构造函数
     */
    private PathUtil() {
    }

    /**
     * 获取系统日志
     * @return Logger
     */
    public synchronized static Logger getElogLog(){
		// Created on the first call; the method is synchronized so only one lookup assigns the
		// field.
		if(null == elogLogger){
			elogLogger=Logger.getLogger(ELOG);
		}
		return elogLogger;
	}
    
    /**
     * 根据路径类型获取真实路径
     * 
     * @param pathType
     * @param path
     * @return 真实路径
     */
    public static String getRealPathByType(String pathType, String path) {
    	String realPath = "";
    	// Any type other than "web", including null, resolves against the class-path root.
    	if (WEB_PATH_TYPE.equalsIgnoreCase(pathType)) {
    		realPath = getRealPath() + path;
    	} else {
    		realPath = PathUtil.class.getResource("/").getPath() + path;
    	}
    	try {
    		// Decoding turns escapes such as "%20" into characters; if it fails, the undecoded
    		// path is returned.
    		realPath = URLDecoder.decode(realPath, "utf-8");
    	} catch (Exception e) {
    		getElogLog().error(e.getMessage());
    	}
    	return realPath;
    }

    /**
     * 获取当前应用路径
     * 
     * @return 当前应用路径
     */
    public static String getRealPath() {
    	String realPath = "";
    	String osname = System.getProperty("os.name");
    	// Matches "Windows" anywhere in the name; the leading slash is then dropped, e.g.
    	// "/C:/app/WEB-INF/classes/" gives "C:/app".
    	boolean windows=(osname.indexOf("Windows") >= 0);
    	String classPath = PathUtil.class.getResource("/").getPath();
    	if (windows) {
    		realPath = classPath.substring(1, classPath.indexOf("/WEB-INF/"));
    	} else {
    		realPath = classPath.substring(0, classPath.indexOf("/WEB-INF/"));
    	}
    	try {
    		realPath = URLDecoder.decode(realPath, "utf-8");
    	} catch (Exception e) {
    		getElogLog().error(e.getMessage());
    	}
    	return realPath;
    }

}
