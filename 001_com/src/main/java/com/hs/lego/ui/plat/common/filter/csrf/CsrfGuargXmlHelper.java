/*
 * Loads the weak white-list URL suffixes from csrfWeakWhiteUris.xml on the class path once, and
 * answers whether a path ends with any of them. getInstance creates the instance lazily under
 * LOCK, and the constructor parses the file, so the list is read once and never reloaded. A parse
 * error is logged and leaves an empty list, in which case isWeakWhiteURL returns false for every
 * path.
 */
package com.hs.lego.ui.plat.common.filter.csrf;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 从XML文件读取相关配置信息
 * 
 */
public final class CsrfGuargXmlHelper
{

    private static final String WEAK_WHITE_URL_FPATH = "csrfWeakWhiteUris.xml";

    private static final Object LOCK = new Object();

    private static CsrfGuargXmlHelper instanceObj = null;

    private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    // 从配置文件csrfWeakWhiteUris.xml中取得的CFName的弱白名单Url
    private List<String> weakWhiteUrisArray = new ArrayList<String>();

    /**
     * private Constructors & use instance() to get instance{@link CsrfGuargXmlHelper}.
     * 
     */
    private CsrfGuargXmlHelper()
    {
        super();
        // Parsing inside the constructor means the first getInstance caller pays for reading the
        // file, and later callers get the finished list.
        parser();
    }

    /**
     * get instance of {@link CsrfGuargXmlHelper}.
     * 
     * @return the {@link CsrfGuargXmlHelper} instance
     */
    public static CsrfGuargXmlHelper getInstance()
    {
        // 线程安全的单例
        synchronized (LOCK)
        {
            if (null == instanceObj)
            {
                instanceObj = new CsrfGuargXmlHelper();
            }
            return instanceObj;
        }
    }

    /**
     * 读取XML文件
     * 
     */
    private void parser()
    {
        weakWhiteUrisArray = parseXml(WEAK_WHITE_URL_FPATH);
    }

    /**
     * 读取类路径下的XML文件，返回其中entry元素的url属性列表
     * 
     * @param path 类路径下的XML文件名
     * @return List<String>
     */
    private List<String> parseXml(String path)
    {
        InputStream fin = null;
        Document doc = null;
        List<String> resultList = new ArrayList<String>();
        ClassLoader cl = CsrfGuargXmlHelper.class.getClassLoader();
        
        // With no class loader, no file can be read, and an empty list is returned.
        if (null == cl)
        {
            log.info("ClassLoader not found");
            return resultList;
        }
        
        fin = cl.getResourceAsStream(path);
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
                // Each entry's url attribute is trimmed, and blank values are skipped.
                final String key = el.attribute("url").getText().trim();
                if (false == key.isEmpty())
                {
                    resultList.add(key);
                }
            }
        }
        catch (DocumentException e)
        {
            log.error(path + " read error", e);
        }
        catch (SAXException e)
        {
            log.error(" SAXException error", e);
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
        return resultList;
    }

    /**
     * Suffix match: the entry "/login.action" matches "/app/login.action" and any longer path
     * ending with the same text.
     */
    public boolean isWeakWhiteURL(String url)
    {
        for (String s : weakWhiteUrisArray)
        {
            // The URL is normalized again for each entry; CsrfGuard already passes NFKC text, so
            // for that caller the string does not change.
            String validateUrl = Normalizer.normalize(url, Normalizer.Form.NFKC);
            if (validateUrl.endsWith(s.trim()))
            {
                return true;
            }
        }
        return false;
    }

}
