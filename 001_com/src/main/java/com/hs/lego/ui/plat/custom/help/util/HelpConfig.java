/*
 * Resolves the help page address for a request from two XML resources that are parsed once into
 * static maps. The first getHelpCfg call runs init, which fills menuConfig and pageConfig through
 * readCfg. readCfg turns each config element into a HelpInfo, with optional ParamInfo groups built
 * by createParamInfo. getHelpCfg separates the query string from the page address and looks the
 * page up in pageConfig. Failing that, it tries menuConfig with the menu (cfNameHF part removed)
 * and then topMenu. The matched HelpInfo is given the query string to build the result.
 */
package com.hs.lego.ui.plat.custom.help.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.custom.help.vo.HelpInfo;
import com.hs.lego.ui.plat.custom.help.vo.ParamInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public final class HelpConfig {
    /**
     * The logger instance.
     */
    private static final transient Log LOG = LogFactory
            .getInstance(Module.ATIC_CORE_BASE);
    /**
     * Keyed by the trimmed text of each config's key element; a later config with the same key
     * replaces the earlier one.
     */
    private static Map<String, HelpInfo> menuConfig = new HashMap<String, HelpInfo>();
    private static Map<String, HelpInfo> pageConfig = new HashMap<String, HelpInfo>();
    /**
     * Volatile so the lock-free check in getHelpCfg sees the false written at the end of init.
     */
    private static volatile boolean nonInit = true;

    private HelpConfig() {
    }

    private static synchronized void init() {
        // Checked again under the lock, so a caller that waited while another thread ran init
        // returns without parsing again.
        if (!nonInit) {
            return;
        }
        readCfg("/../../help/menuConfig.xml", menuConfig);// 树形子节点配置
        readCfg("/../../help/pageConfig.xml", pageConfig);// 非树形子节点配置
        // Set even when a resource is absent or fails to parse, so neither file is read a second
        // time.
        nonInit = false;
    }

    /**
     * The whole document is parsed before any put, so a parse failure adds nothing from that file
     * to the map.
     */
    private static void readCfg(String path, Map<String, HelpInfo> map) {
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

            in = HelpConfig.class.getResourceAsStream(path);
            // A missing resource leaves the map untouched; the finally block still runs, with a
            // null stream.
            if (in == null) {
                return;
            }
            Document xmlDoc = reader.read(in);
            List<Element> configElementList = xmlDoc
                    .selectNodes("//config");
            // "//config" matches config elements at any depth, in document order.
            for (Element configElement : configElementList) {
                Element keyElement = configElement.element("key");
                // A config without a key cannot be stored, so it is logged and skipped.
                if (keyElement == null) {
                    LOG.error("Help Config readConfig : no Key");
                    continue;
                }
                String textId = keyElement.getTextTrim();
                if (LOG.isDebugEnabled()) {
                    LOG.debug("textId: " + textId);
                }
                HelpInfo helpInfo = new HelpInfo();
                List<Element> paramsElementList = configElement
                        .elements("params");
                // The params array is only set when at least one params group exists; otherwise
                // the HelpInfo keeps no params.
                if (null != paramsElementList && !paramsElementList.isEmpty()) {
                    ParamInfo[] paramsArray = new ParamInfo[paramsElementList
                            .size()];
                    // Each params element becomes one ParamInfo, in the same order as in the XML.
                    for (int i = 0, j = paramsElementList.size(); i < j; i++) {
                        paramsArray[i] = createParamInfo(paramsElementList
                                .get(i));
                    }
                    helpInfo.setParams(paramsArray);
                }
                Element urlElement = configElement.element("url");
                if (urlElement != null) {
                    String url = urlElement.getTextTrim();
                    helpInfo.setHelpUrl(url);
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("url: " + url);
                    }
                }
                // An empty key element gives the empty string as key.
                map.put(textId, helpInfo);
            }
        } catch (DocumentException e) {
            LOG.error("HelpConfig readConfig", e);
        } catch (SAXException e) {
            LOG.error("HelpConfig readConfig", e);
        } finally {
            destroy(in);
        }
    }

    private static void destroy(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                LOG.error("HelpConfig readConfig");
            }
        }
    }

    /**
     * Each param text is wrapped in ampersands, e.g. "id" becomes "&id&". The params element is
     * expected to have a url child.
     */
    private static ParamInfo createParamInfo(Element paramsElement) {
        List<Element> paramElementList = paramsElement.elements("param");
        String[] paramArray = new String[paramElementList.size()];
        for (int i = 0, j = paramElementList.size(); i < j; i++) {
            paramArray[i] = "&" + paramElementList.get(i).getTextTrim() + "&";
        }
        String url = paramsElement.element("url").getTextTrim();
        if (LOG.isDebugEnabled()) {
            StringBuffer sb = new StringBuffer();
            sb.append("param: ");
            for (String param : paramArray) {
                sb.append(param).append(' ');
            }
            sb.append(" url:");
            sb.append(url);
            LOG.debug(sb);
        }

        return new ParamInfo(paramArray, url);
    }

    /**
     * Example: url "a.do?x=1" is looked up as "a.do", and "x=1" is passed to getHelpUrl; with no
     * '?', null is passed.
     */
    public static String getHelpCfg(String url, String menu, String topMenu) {
        if (nonInit) {
            init();
        }
        String paramString = null;
        if (null != url) {
            // Only the first '?' splits, so further '?' stay in the parameter string.
            int split = url.indexOf("?");
            if (split >= 0) {
                paramString = url.substring(split + 1);
                url = url.substring(0, split);
            }
        }

        HelpInfo cfg = null;
        // A null or empty page address skips the page lookup and goes straight to the menu lookup.
        if (url != null && !"".equals(url)) {
            cfg = pageConfig.get(url);
        }
        // topMenu is only consulted when menu is non-null and its filtered form has no entry.
        if (cfg == null && null != menu) {
            cfg = menuConfig.get(filterCfName(menu));
            if (cfg == null) {
                cfg = menuConfig.get(topMenu);
            }
        }
        if (cfg == null) {
            return null;
        }
        return cfg.getHelpUrl(paramString);
    }

    /**
     * Cuts at the first "?cfNameHF=" or, if absent, at the first "&cfNameHF=", dropping everything
     * after it: "m.do?a=1&cfNameHF=x&b=2" gives "m.do?a=1". Without either marker, the input comes
     * back unchanged.
     */
    private static String filterCfName(String strMenu) {
        int cfnameBeginIndex = strMenu.indexOf("?cfNameHF=");
        if (-1 == cfnameBeginIndex) {
            cfnameBeginIndex = strMenu.indexOf("&cfNameHF=");
            if (-1 == cfnameBeginIndex) {
                return strMenu;
            }
        }
        return strMenu.substring(0, cfnameBeginIndex);
    }

}
