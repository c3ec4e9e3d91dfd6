/*
 * Loads Jasper report template files as text and caches them by enum key in a static map guarded
 * by one lock. getTemplateXmlByCache is the entry point. Under the lock, it returns a cached
 * non-empty template or reads the file through getTemplateXml and stores the result. A failed read
 * stores null, so the next call tries the file again.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public abstract class JasperReportConfigFactory {
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * A plain HashMap, so every access has to hold LOCK, as getTemplateXmlByCache does.
     */
    private static Map<TemplateFileName, String> templateMap = new HashMap<TemplateFileName, String>();

    private static final Object LOCK = new Object();

    /**
     * Each constant's name is a file base name under the Jasper template path, with .jrxml
     * appended when read; TEMPLATE_FRAME has a null tempName.
     */
    public static enum TemplateFileName{
        //报表框架模板
        TEMPLATE_FRAME("rptTemplate1", null);

        /**模板名称 */
        private final String name;

        /**模板ID名称 */
        private final String tempName;

        private TemplateFileName(String name, String tempName) {
            this.name = name;
            this.tempName = tempName;
        }

        public String getName() {
            return name;
        }

        public String getTempName() {
            return tempName;
        }

    }

    /**
     * 返回缓存的报表模板信息
     * 
     * @param fileName 模板文件
     * @return 模板内容
     */
    public static String getTemplateXmlByCache(TemplateFileName fileName) {
        synchronized (LOCK) {
            String templateXml = templateMap.get(fileName);
            // Null or empty entries count as misses, so an empty template file is read again on
            // every call.
            if (null == templateXml || templateXml.length() == 0) {
                templateXml = templateMap.get(fileName);
                if (null == templateXml || templateXml.length() == 0) {
                    templateXml = getTemplateXml(fileName);
                    templateMap.put(fileName, templateXml);
                }
            }
            return templateXml;
        }
    }

    /**
     * 获取报表模板信息
     * 
     * @param fileName 模板文件
     * @return 模板内容，读取失败时为null
     */
    protected static String getTemplateXml(TemplateFileName fileName) {

        // Example: TEMPLATE_FRAME reads rptTemplate1.jrxml from the directory returned by
        // getJasperTemplatePath. The name is appended directly, so that path has to end with a
        // separator.
        String xmlFile = IReportUtil.getJasperTemplatePath() + fileName.name + ".jrxml";
        InputStream fis = null;
        BufferedReader reader = null;
        try {
            StringBuffer fileContent = new StringBuffer();
            // 读取文件内容
            fis = new FileInputStream(xmlFile);
            reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            String line = "";
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so each line is rejoined with a single
                // newline. CRLF files come back with LF only, and non-empty text always ends with
                // a newline.
                fileContent.append(line).append('\n');
            }
            return fileContent.toString();
        }
        catch (FileNotFoundException e) {
            LOG.error("File read failed: " + fileName.name);
        }
        catch (UnsupportedEncodingException e) {
            LOG.error("File read failed: " + fileName.name, e);
        }
        catch (IOException e) {
            LOG.error("File read failed: " + fileName.name, e);
        }
        catch (RuntimeException e) {
            LOG.error("File read failed: " + fileName.name, e);
        }
        finally {
            // 关闭流
            if (null != reader) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    LOG.error("close failed", e);
                }
            }
            if (null != fis) {
                try {
                    fis.close();
                }
                catch (IOException e) {
                    LOG.error("close failed", e);
                }
            }
        }
        // Every failure is logged and ends here with null, which the cache treats as a miss.
        return null;
    }
}
