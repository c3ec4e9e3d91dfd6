/*
 * Reads a Properties set from a file path or a class-path resource, choosing XML or key=value
 * format by the name's ending, and closes any stream it opened before returning.
 */
package com.hs.lego.core.sdk.file.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Properties文件读取工具
 */
public final class PropertiesLoader {

    private PropertiesLoader(){
        
    }
    
    /**
     * 读取资源文件
     * @param fileFullPath 资源文件路径
     * @param fromClassPath 是否从classpath读取
     * @return
     * @throws IOException
     */
    public static Properties load(String fileFullPath, boolean fromClassPath) throws IOException {
        InputStream in = null;
        Properties prop = null;
        try {
            // For the class path, a missing resource or an absent class loader leaves in null, and
            // the method returns null. On disk, a missing file makes FileInputStream throw
            // FileNotFoundException.
            if (fromClassPath) {
                ClassLoader clazzLoader = PropertiesLoader.class.getClassLoader();
                if (null != clazzLoader) {
                    in = clazzLoader.getResourceAsStream(fileFullPath);
                }
            } else {
                in = new FileInputStream(fileFullPath);
            }
            if (in != null) {
                prop = new Properties();
                // Any name ending in xml selects loadFromXML, even one without a dot before xml.
                if(fileFullPath.endsWith("xml")){
                    prop.loadFromXML(in);
                }else{
                    prop.load(in);
                }
            }
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                // A close failure is rethrown unchecked. If loading had already thrown, this
                // exception replaces that one.
                throw new UnsupportedOperationException("close error", e);
            }
        }
        return prop;
    }
}
