/*
 * Loads XML property files and returns their entries as sorted key/value lists, caching each list
 * by the requested path. getInstance creates the single instance and the cache. getMappingList
 * checks the cache first; otherwise it calls getMappingProperties, which reads the file from the
 * class path under ROOT_PATH_CLASS. If it is not there, the file is read from the web
 * application's plugin folder, with the name rewritten by convertFilePath. When both locks are
 * held, the FileMapping class lock is taken before the instance lock.
 */
package com.security.logserver.module.condition.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.logserver.module.condition.cfg.ConditionConfigParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 配置文件映射处理
 */
@SuppressWarnings("unchecked")
public final class FileMapping {

    //定义标识操作系统的全局变量
    /**
     * @变量名 OS_NAME
     */
    public static final String OS_NAME = System.getProperty("os.name");

    /**
     * @变量名 LINUX
     */
    public static final boolean LINUX = Normalizer.normalize(OS_NAME, Normalizer.Form.NFKC).startsWith("Linux");

    /**
     * The first path separator must sit below this position for the text before it to count as a
     * locale prefix: in "zh/a.xml" it is at 2, while in "reports/a.xml" it is at 7, so that path
     * keeps the default locale.
     */
    static final int LOCAL_LENGTH = 6;

    static final String FILE_SUFFIX = ".xml";

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Maps each requested path to its sorted list; it is guarded by the FileMapping class lock in
     * getMappingList.
     */
    private static Map<String, List<Pair<String, String>>> fileDataCache;

    private static final String ROOT_PATH_PLUGIN = "/iReport/iReportBiz/reportPlugins/";

    private static final String ROOT_PATH_CLASS = "/stub/xml/";

    private static FileMapping mapping;

    private final Object lock = new Object();

    /**
     * 构造函数
     */
    private FileMapping() {

    }

    /**
     * 获取实例
     *
     * @return FileMapping
     */
    public static synchronized FileMapping getInstance() {
        if (null == mapping) {
            mapping = new FileMapping();
            fileDataCache = new HashMap<String, List<Pair<String, String>>>();
        }
        return mapping;
    }

    /**
     * 获取文件输入流
     *
     * @param filePath 文件路径
     * @return 文件输入流
     */
    private InputStream getInputStream(String filePath) throws FileNotFoundException {
        return new FileInputStream(new File(filePath));
    }

    /**
     * 根据文件路径获取配置信息
     *
     * @param filePath 文件路径
     * @return Properties
     */
    public Properties getMappingProperties(String filePath) {
        synchronized (lock) {
            StringBuilder sbClass = new StringBuilder(ROOT_PATH_CLASS);
            sbClass.append(filePath);

            // The class-path root must contain "/WEB-INF/", or indexOf gives -1 and substring
            // throws; "%20" is turned back into a space so the result works as a file path.
            String classPath = PathUtil.class.getResource("/").getPath();
            classPath = classPath.replaceAll("%20", " ");
            String realPath = null;
            if (LINUX || !Normalizer.normalize(OS_NAME, Normalizer.Form.NFKC).startsWith("Windows")) {
                realPath = classPath.substring(0, classPath.indexOf("/WEB-INF/"));
            } else {
                // On Windows the URL path starts with a slash before the drive letter, e.g.
                // "/C:/app/WEB-INF/classes/" becomes "C:/app".
                realPath = classPath.substring(1, classPath.indexOf("/WEB-INF/"));
            }

            StringBuilder sbPlugin = new StringBuilder(realPath + ROOT_PATH_PLUGIN);
            sbPlugin.append(convertFilePath(filePath));

            Properties pro = new Properties();
            // The class-path copy wins; the plugin folder is read only when no resource exists
            // under ROOT_PATH_CLASS.
            InputStream inputStream = this.getClass().getResourceAsStream(sbClass.toString());
            try {
                if (null != inputStream){
                    pro.loadFromXML(inputStream);
                } else {
                    pro.loadFromXML(getInputStream(sbPlugin.toString()));
                }
            } catch (InvalidPropertiesFormatException e) {
                LOGGER.error("FileMapping.getMappingProperties():" + e);
            } catch (FileNotFoundException e) {
                LOGGER.error("FileMapping.getMappingProperties() File not found");
            } catch (IOException e1) {
                LOGGER.error("FileMapping.getMappingProperties():" + e1);
            } finally {
                try {
                    if (inputStream != null){
                        inputStream.close();
                    }
                } catch (Exception e2) {
                    LOGGER.error("inputStream not close", e2);
                }
            }
            return pro;
        }
    }

    /**
     * Moves an optional locale prefix to a suffix, defaulting to "en": for "zh/report.xml" the
     * separator is at 2, below LOCAL_LENGTH, so local is "zh", "report.xml" loses ".xml" and the
     * result is "report_zh.xml"; "report.xml" gives "report_en.xml".
     */
    private String convertFilePath(String filePath) {
        StringBuffer sb = new StringBuffer();
        String local = "en";
        int index = filePath.indexOf("/");
        if (-1 == index) {
            index = filePath.indexOf("\\");
        }
        if (index != -1 && index < LOCAL_LENGTH) {
            local = filePath.substring(0, index);
            filePath = filePath.substring(index + 1);
        }
        index = filePath.indexOf(FILE_SUFFIX);
        if (index != -1) {
            filePath = filePath.substring(0, index);
        }
        sb.append(filePath);
        sb.append('_');
        sb.append(local);
        sb.append(FILE_SUFFIX);
        return sb.toString();
    }

    /**
     * 获取映射列表
     *
     * @param filePath 文件路径
     * @return 映射列表
     */
    public List<Pair<String, String>> getMappingList(String filePath) {
        synchronized (FileMapping.class) {
            try {
                // In debug mode the cache is bypassed and the file is reread on each call; if
                // reading the flag fails, the error is logged and loading goes ahead as if
                // uncached.
                if (!ConditionConfigParser.getInstance().isDebug() 
                    && fileDataCache.containsKey(filePath)) {
                    return fileDataCache.get(filePath);
                }
            } catch (ElogConditionException e) {
                getElogLog().error("getMappingList():" + e);
            }
            Properties pro = getMappingProperties(filePath);
            List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
            for (Map.Entry<Object, Object> entry : pro.entrySet()) {
                list.add(new Pair<String, String>(IReportConfCheckUtil
                                .getObjectStr(entry.getKey()), IReportConfCheckUtil
                                .getObjectStr(entry.getValue())));
            }
            // Uses Pair's natural ordering, so the result does not depend on Properties hash
            // order.
            Collections.sort(list);
            // Empty results are not cached, so a missing or unreadable file is tried again on the
            // next call; callers asking for a cached path get the same list object.
            if (!pro.isEmpty()) {
                fileDataCache.put(filePath, list);
            }
            return list;
        }
    }

    /**
     * 获取系统日志
     */
    private Logger getElogLog() {
        return Logger.getLogger("elog");
    }
}
