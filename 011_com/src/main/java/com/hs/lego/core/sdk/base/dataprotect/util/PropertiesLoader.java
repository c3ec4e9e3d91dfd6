/*
 * Reads a Properties object either from a filesystem path or from a classpath resource. The format
 * is XML or key=value text, chosen by how the path ends. The stream is closed in a finally block
 * on every path. Read errors propagate as IOException, while close errors are only logged.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.atic.collector.util.LogManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 工具类：加载属性文件（xml或properties格式）
 */
public final class PropertiesLoader {
    // 日志
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();

    private PropertiesLoader() {
    }

    /**
     * @param fileFullPath 文件路径
     * @param fromClassPath 是否从类路径读取
     * @return 读取到的属性，资源不存在时为null
     * @throws IOException 读取文件失败
     */
    public static Properties load(String fileFullPath, boolean fromClassPath) throws IOException {
        // Stays null when there is no class loader or no such classpath resource, which makes the
        // method return null.
        InputStream in = null;
        Properties prop = null;
        try {
            if (fromClassPath) {
                ClassLoader classLoad = PropertiesLoader.class.getClassLoader();
                if (null != classLoad) {
                    in = classLoad.getResourceAsStream(fileFullPath);
                }
            } else {
                in = new FileInputStream(fileFullPath);
            }
            if (in != null) {
                prop = new Properties();
                // Normalization only affects the suffix test below, because the stream was already
                // opened with the original path.
                fileFullPath = Normalizer.normalize(fileFullPath, Normalizer.Form.NFKC);
                // Any path ending in "xml", such as "sdp.xml", is parsed as XML; all others are
                // parsed as plain properties text.
                if (fileFullPath.endsWith("xml")) {
                    prop.loadFromXML(in);
                } else {
                    prop.load(in);
                }
            }

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOGGER.error("Close file stream failed", e);
                }
            }
        }
        // Null only when no stream was opened.
        return prop;
    }
}
