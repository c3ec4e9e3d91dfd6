/*
 * Builds an object graph from an XML resource on the classpath, using an Apache Commons Digester
 * whose rules are read from a second XML resource. Both names get a leading "/" so they resolve
 * from the classpath root, and on hosts whose separator is '/' any '\' is turned into '/'. Parse,
 * read and runtime failures are logged and swallowed, so a failed parse returns null.
 */
package com.hs.vsm.secservice.ddos.common.util.xmlparser;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.xml.sax.SAXException;

/**
 * 描述.XML解析的工具类
 */
public final class XmlParser {
    
	/** 打印日志 */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /** windows环境下使用的分隔符 */
    private static final char FILE_SPARATOR_WIN = 0x5c;
    /** 非windows环境下使用的分隔符 */
    private static final char FILE_SPARATOR_OTHER = 0x2f;
    
    /**
     * 功能描述：私有化默认构造函数
     */
    private XmlParser() {
        // nothing to do
    }

    /**
     * 描述：把XML转换成对象关系的bean 
     * @param confFile 被解析的某个xml文件
     * @param confFileRule 该xml的解析规则文件
     * @return Object 返回xml根节点对象关系的bean 
     */ 
    public static Object parseXml2Bean(String confFile, String confFileRule) {
        logger.info("parseXml2Bean failed, confFile:  confFileRule: ");
        // 解析返回的结果
        Object bean = null;
        // 文件分隔符以及whold confFile
        String tmpPath = "/" + confFile;
        // E.g. on a '/' host, confFile "xml\policy.xml" becomes "/xml/policy.xml"; on a '\' host
        // it stays "/xml\policy.xml".
        String tmpConf = formatFileSeparator(tmpPath);
        // 文件分隔符以及whold confFileRule
        tmpPath = "/" + confFileRule;
        String tmpConfRule = formatFileSeparator(tmpPath);
        // 读取文件
        InputStream in = null;
        // 获取ClassLoader
        ClassLoader classLoader = null;
        

        // 加载路径下的配置文件
        try {
            // 获取ClassLoader
            classLoader = XmlParser.class.getClassLoader();
            // With a null class loader nothing is parsed, and null is returned.
            if (null != classLoader) {
            	// 根据规则文件创建Digester
                Digester digester = DigesterLoader.createDigester(
                        XmlParser.class.getResource(tmpConfRule));
                // Lets the Digester load the bean classes named in the rules file through this
                // class's loader.
                digester.setClassLoader(classLoader);
                in = XmlParser.class.getResourceAsStream(tmpConf);
                
                // parseXml
                bean = digester.parse(in);
            }
        } catch (SAXException exc) {
            logger.error("parseXml2Bean failed, confFile:  confFileRule: ");
        } catch (IOException exc) {
            logger.error("parseXml2Bean failed, confFile:  confFileRule: ");
        } catch (RuntimeException exc) {
            logger.error("parseXml2Bean failed, confFile:  confFileRule: ");
        } finally {
            // Closing in finally releases the stream whether parsing succeeded or threw; a failure
            // to close is only logged, and the parsed bean is still returned.
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException exc) {
                logger.error(exc.getMessage());
            }
        }
        // 返回对应的bean
        return bean;
    }

    /**
     * 描述：重新生成分隔符
     * @param path 文件的路径
     * @return String 重新生成的文件路径
     */ 
    public static String formatFileSeparator(String path) {
    	// 重新生成的路径
    	String ret = "";
    	// 获取当前文件路径分隔符
        if (FILE_SPARATOR_OTHER == File.separatorChar) {
        	// 是 '\' 的替换成 '/'
            ret = path.replace(
                    String.valueOf(FILE_SPARATOR_WIN),
                    String.valueOf(FILE_SPARATOR_OTHER));
        } else {
        	// 直接返回路径
            ret = path;
        }
        // Only '/' hosts get the replacement; elsewhere mixed separators such as "/a\b" are
        // returned exactly as given.
        return ret;
    }
}
