/*
 * Looks up the serial number configured for a page address in an XML resource. Each
 * getSerialnumberByUrl call first runs readCfg, which parses the file and puts every config's
 * url/serialnumber pair into the shared static map. Both texts are trimmed and cut at their first
 * '?' before storing. The caller's url must then match a stored key exactly.
 */
package com.hs.lego.ui.plat.custom.help.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public final class UrlConfigUtil {
    /**
     * The logger instance.
     */
    private static final transient Log LOG = LogFactory
            .getInstance(Module.ATIC_CORE_BASE);
    /**
     * A concurrent map, because readCfg writes to it on every lookup while other threads may be
     * reading it.
     */
    private static Map<String, String> tempMap = new ConcurrentHashMap<String, String>();

    private UrlConfigUtil() {
    }

    /**
     * A resource that is absent or fails to parse adds nothing; entries from earlier reads stay in
     * the map.
     */
    private static void readCfg(String path) {
        InputStream in = null;
        SAXReader reader = new SAXReader();
        try {
            // 设置特性，解决XXE漏洞，禁止外部DTD文件
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false);
            // 如果任何外部实体被包含在内，此属性指示解析器不去读取外部的通用实体
            reader.setFeature("http://xml.org/sax/features/external-general-entities",
                    false);
            // 如果任何外部实体被包含在内，此属性指示解析器不去读取外部参考参数实体
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities",
                    false);

            in = UrlConfigUtil.class.getResourceAsStream(path);
            if (in == null) {
                return;
            }
            Document xmlDoc = reader.read(in);
            List<Element> configElementList = xmlDoc
                    .selectNodes("//config");
            for (Element configElement : configElementList) {
                Element keyElement = configElement.element("url");
                Element serialnumber = configElement.element("serialnumber");
                // Only configs that have both a url and a serialnumber element are stored.
                if (null != keyElement && null != serialnumber) {
                    // Example: url text " list.do?id=3 " is trimmed and cut to "list.do"; the
                    // serial number text is cut the same way.
                    String textId = keyElement.getTextTrim().indexOf("?") > -1 ? keyElement.getTextTrim().substring(
                            0, keyElement.getTextTrim().indexOf("?")) : keyElement
                            .getTextTrim();
                    String value = serialnumber.getTextTrim().indexOf("?") > -1 ? serialnumber.getTextTrim()
                            .substring(0, serialnumber.getTextTrim().indexOf("?"))
                            : serialnumber.getTextTrim();
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("textId/value: " + textId + "/" + value);
                    }
                    // A repeated url overwrites the previous value, so the last matching config in
                    // the file wins.
                    tempMap.put(textId, value);
                }
            }
        } catch (DocumentException e) {
            LOG.error("UrlConfig read", e);
        } catch (SAXException e) {
            LOG.error("UrlConfig read", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOG.error("UrlConfig read error");
                }
            }
        }
    }

    public static String getSerialnumberByUrl(String url) {
        // Runs before the null check, so even a null url triggers a read of the file.
        readCfg("/../../help/urlConfig.xml");
        String serialnumber = null;
        // The caller's url is not cut at '?', so "list.do?id=3" does not match the key "list.do".
        if (null == url) {
            return serialnumber;
        }
        if (tempMap.isEmpty()) {
            return serialnumber;
        }
        Set<String> ks = tempMap.keySet();
        // Compares by equals, so the match is exact and case-sensitive.
        for (String k : ks) {
            if (url.equals(k)) {
                serialnumber = tempMap.get(url);
                break;
            }
        }
        return serialnumber;
    }
}
