/*
 * Reads urlWhiteList.xml from the class path once, when the class is initialized, into a static
 * set of exact white-listed URLs and a map from each URL to its cs attribute text.
 * validateInWhiteUrl tests exact membership, and getUrlWhiteList returns the set field itself, not
 * a copy. The three token-related constants hold the same strings as those in CsrfGuard. If the
 * class loader is missing or parsing fails, the set stays empty and no URL is whitelisted.
 */
package com.hs.lego.ui.plat.common.filter.urlf;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 白名单相关工具类
 * 
 */
public final class UrlWhiteListHelper
{
    /**
     * session 中cfName值名
     */
    public static final String SESSION_KEY_NAME = "CFNMAE_S";

    /**
     * web 页面中从session中获取的cfName值名
     */
    public static final String CHECK_KEY_NAME = "cfNameHF";

    /**
     * 需要校验cfName的标志名
     */
    public static final String CHECK_KEY_NAME_FLAG = "needCfNameCheck";

    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * 强白名单文件名
     */
    private static final String WHITE_URL_FPATH = "urlWhiteList.xml";

    /**
     * url与其cs属性的对应关系
     */
    private static Map<String, String> cSCheckMap;

    /**
     * url强白名单LIST
     */
    private static Set<String> whiteUrlList;

    /**
     * Static initializers run in textual order, so log is already set when this block runs. The
     * collection fields have no initializers of their own, so nothing overwrites what
     * initWhiteUrlList assigns.
     */
    static
    {
        initWhiteUrlList();
    }

    /**
     * 私有构造，工具类不需要实例化
     * 
     */
    private UrlWhiteListHelper()
    {
        // 不需要做任何操作
    }

    /**
     * 
     * <pre>
     * 工具类加载后初始化白名单列表，保存到本类静态中
     * </pre>
     * void
     */
    private static void initWhiteUrlList()
    {
        InputStream fin = null;
        Document doc = null;
        // The collections are created before the class-loader check, so callers get empty,
        // non-null collections even after the early return.
        whiteUrlList = new HashSet<String>();
        cSCheckMap = new HashMap<String, String>();
        ClassLoader cl = UrlWhiteListHelper.class.getClassLoader();
        if (null == cl)
        {
            log.info("ClassLoader not found");
            return;
        }
        fin = cl.getResourceAsStream(WHITE_URL_FPATH);
        try
        {
            SAXReader reader = new SAXReader();
            // External general and parameter entities are turned off, so parsing cannot pull in
            // outside files or URLs.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            doc = reader.read(fin);
            Element root = doc.getRootElement();
            List elements = root.elements("entry");
            Iterator it = elements.iterator();
            while (it.hasNext())
            {
                Element el = (Element)it.next();
                // Entries without a url attribute are skipped entirely, including any cs they
                // carry.
                Attribute urlAttr = el.attribute("url");
                
                if (urlAttr != null)
                {
                    String key = urlAttr.getText().trim();
                    if (false == key.isEmpty())
                    {
                        whiteUrlList.add(key);
                    }
                    // cs is keyed by the trimmed url, so url=" /a " with cs="1" maps "/a" to "1".
                    // A later entry with the same url replaces the earlier cs value, while the set
                    // keeps a single copy of the URL.
                    Attribute csAttr = el.attribute("cs");
                    if (csAttr != null)
                    {
                        String csCheck = csAttr.getText().trim();
                        cSCheckMap.put(key, csCheck);
                    }
                }
            }
        }
        catch (DocumentException e)
        {
            log.error("urlWhiteList.xml read error", e);
        }
        catch (SAXException e)
        {
            log.error("urlWhiteList.xml SAXException error ", e);
        }
        finally
        {
            // The stream is closed whether parsing succeeded or failed.
            if (null != fin)
            {
                try
                {
                    fin.close();
                }
                catch (IOException e)
                {
                    log.error("Close file error");
                }
            }
        }
    }

    /**
     * 
     * validate the url, it should be in the white list<br>
     * 
     * @param httpRequest
     * @param url
     * @return boolean
     */
    public static boolean validateInWhiteUrl(HttpServletRequest httpRequest, String url)
    {
        // Exact, case-sensitive HashSet lookup: unlike the weak list, the entry "/x.action" does
        // not match "/app/x.action".
        if (whiteUrlList.contains(url))
        {
            return true;
        }
        return false;
    }

    /**
     * 
     * method get urlWhiteList
     * 
     * @return Set<String> 返回 urlWhiteList
     */
    public static Set<String> getUrlWhiteList()
    {
        return whiteUrlList;
    }

}
