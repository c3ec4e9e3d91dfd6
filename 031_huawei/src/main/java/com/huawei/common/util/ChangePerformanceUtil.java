/*
 * Merges performance settings held as <value name="…"> elements under an XML root by adding and
 * changing entries, never removing them. loadConfig parses a file into a shared static Document
 * and turns its named value elements into Properties. execute loads an old and a new (src) file
 * that way, then edits a separately loaded dest document. A key that is in src but not in old is
 * appended to dest, and a key in both with a different value is rewritten in dest. Because the
 * Document and the flag are static and reused between calls, calls must not overlap.
 */
package com.huawei.common.util;

import com.huawei.common.entity.PerformancePros;
import com.huawei.elog.util.DomUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * performance 工具类
 */
public final class ChangePerformanceUtil
{

    private static final Logger LOGGER = LoggerFactory
            .getLogger(ChangePerformanceUtil.class);

    /**
     * Holds the result of the last initDocument; every loadConfig call replaces it before reading
     * it, and it is null after a failed parse.
     */
    private static Document document = null;

    private ChangePerformanceUtil()
    {
    }

    /**
     * Set by execute when at least one src key is missing from the old file, and cleared again
     * once those keys have been appended.
     */
    private static boolean notExistFlag = false;

    /**
     * 读取配置文件并初始化文档
     * 
     * @param path String
     */
    private static void initDocument(String path)
    {

        File file = new File(path);
        SAXReader sax = new SAXReader();
        try
        {
            // External entities are disabled here; unlike DomUtil.loadDocument, the external DTD
            // is still loaded.
            sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException e)
        {
            LOGGER.error("Set feature failed.", e);
        }

        // A missing file is only logged. The read below then fails and leaves document null, which
        // loadConfig turns into an empty result.
        if (!file.exists())
        {
            LOGGER.error("file does not exist.");
        }

        try
        {
            document = sax.read(file);
        }
        catch (DocumentException e)
        {
            document = null;
            LOGGER.error("init document by file occurs error", e);
        }
    }

    /**
     * 初始化配置文件，并载入配置文件中的配置信息
     * 
     * @param path String
     * @return PerformancePros
     */
    public static PerformancePros loadConfig(String path)
    {

        initDocument(path);

        PerformancePros lc = new PerformancePros();
        // On a parse failure an empty map and empty Properties are still set, so getRunLogProp()
        // never returns null to execute.
        if (null == document)
        {
            lc.setKeySwitchMap(new HashMap<String, String>());
            lc.setRunLogProp(new Properties());
            return lc;
        }
        Element root = document.getRootElement();

        // 读取所有value节点，以name属性为键、节点文本为值
        List<Element> valueNode = root.elements("value");
        String name = null;
        String txt = null;
        Map<String, String> ksMap = new HashMap<String, String>();
        Properties prop = new Properties();
        LOGGER.debug("element size: {}", valueNode.size());

        for (Element node : valueNode)
        {
            // 需要同时读取attribute。
            if (null != node.attribute("name"))
            {
                // A value element without a name attribute keeps name null, because name is reset
                // after each use below, and is skipped.
                name = node.attribute("name").getValue();
            }
            txt = node.getTextTrim();
            // Elements with an empty name are ignored too. For duplicate names the later element
            // wins, since put overwrites; the branch above only changes the log message.
            if (null != name && !"".equals(name))
            {
                if (prop.containsKey(name))
                {
                    LOGGER.debug("    prop contain key: ");
                }
                else
                {
                    LOGGER.debug("    --key:");
                }
                prop.put(name, txt);
                name = null;
            }
        }
        // keySwitchMap is always an empty map here; only the run-log properties are filled.
        lc.setKeySwitchMap(ksMap);
        lc.setRunLogProp(prop);
        return lc;
    }

    /**
     * 按照只增只改原则，对Performance进行自动配置
     * 
     * @param destFilePath String
     * @param srcFilePath String
     * @param oldFilePath String
     */
    @SuppressWarnings("rawtypes")
    public static void execute(String destFilePath, String srcFilePath,
            String oldFilePath)
    {

        File destFile = new File(destFilePath);
        // All three files must exist; otherwise nothing is read or written.
        if (!destFile.exists())
        {
            LOGGER.error("dest file does not exist.");
            return;
        }
        File srcFile = new File(srcFilePath);
        if (!srcFile.exists())
        {
            LOGGER.error("src file does not exist.");
            return;
        }
        File oldFile = new File(oldFilePath);
        if (!oldFile.exists())
        {
            LOGGER.error("old file does not exist.");
            return;
        }
        // Each loadConfig call overwrites the shared document, so old and src are parsed one after
        // the other, and dest is parsed separately by DomUtil.
        Properties oldProps = ChangePerformanceUtil.loadConfig(oldFile.getPath())
                .getRunLogProp();
        Properties srcProps = ChangePerformanceUtil.loadConfig(srcFile.getPath())
                .getRunLogProp();
        Document doc = DomUtil.loadDocument(destFile);
        Map<String, String> notExistPropMap = new HashMap<String, String>();
        if (null != srcProps)
        {
            Iterator it = srcProps.entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                Object value = entry.getValue();

                // Example: old has timeout=30 and src has timeout=60 and retries=3. retries is
                // queued for appending, and timeout goes to modifyDocument with 60. Keys found
                // only in old stay in dest untouched.
                if (!oldProps.containsKey(key))
                {
                    notExistFlag = true;
                    notExistPropMap.put(String.valueOf(key),
                            String.valueOf(value));
                }
                else
                {
                    // Values are compared without regard to case, so "TRUE" against "true" counts
                    // as unchanged. A key with the same value in old and src is left as dest has
                    // it, even when dest differs.
                    if (!((String) value).equalsIgnoreCase(oldProps.getProperty((String) key)))
                    {
                        ChangePerformanceUtil.modifyDocument(doc,
                                String.valueOf(key), String.valueOf(value));
                    }
                }
            }
        }
        LOGGER.debug("modifyFlag: {}", notExistFlag);
        if (notExistFlag)
        {
            ChangePerformanceUtil.addPropDocument(doc, notExistPropMap);
            notExistFlag = false;
        }
        // Written back with DomUtil's defaults, which add a DOCTYPE for the root "config" naming
        // configInfo.dtd and use UTF-8.
        DomUtil.writeDocument(doc, destFile);
    }

    /**
     * 添加新的参数配置内容
     * 
     * @param documt Document
     * @param map Map
     */
    private static void addPropDocument(Document documt,
            Map<String, String> map)
    {

        if (null == documt)
        {
            LOGGER.warn("document is null. writeDocument return null.");
            return;
        }
        if (null == map || map.isEmpty())
        {
            LOGGER.warn("map is empty, return source addPropDocument method.");
            return;
        }

        // New elements are appended after the existing children of the root, one per map entry in
        // HashMap iteration order. dest is not searched for an element of the same name first.
        Element root = documt.getRootElement();
        Element valueEle = null;
        for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();
            valueEle = root.addElement("value");
            valueEle.addAttribute("name", key);
            valueEle.setText(value);
        }
    }

    /**
     * 根据关键字修改文档
     * 
     * @param documt Document
     * @param filterKey String
     * @param value String
     */
    private static void modifyDocument(Document documt, String filterKey,
            String value)
    {

        if (null == documt)
        {
            LOGGER.warn("document is null. writeDocument return null.");
            return;
        }
        if (null == filterKey)
        {
            return;
        }

        Element root = documt.getRootElement();
        Element valueEle = null;
        Attribute attr = null;

        // Only direct value children of the root are scanned, and the name is compared without
        // regard to case.
        Iterator<?> i = root.elementIterator("value");
        while (i.hasNext())
        {
            valueEle = (Element) i.next();
            attr = valueEle.attribute("name");
            if ((null != attr)
                    && filterKey.equalsIgnoreCase(valueEle.attributeValue("name")))
            {
                // Only the first matching element is changed. If dest has no element of that name,
                // nothing is added, so such a key stays missing from dest.
                valueEle.setText(value);
                break;
            }
        }
    }

}
