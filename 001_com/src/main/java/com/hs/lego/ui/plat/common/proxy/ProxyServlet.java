/*
 * Publishes its ServletConfig in the servlet context, where ProxyFilter picks it up to init the
 * servlets it builds. It then registers the message bundles named in every module.conf on the
 * classpath.
 */
package com.hs.lego.ui.plat.common.proxy;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.opensymphony.xwork2.util.LocalizedTextUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * 代理servlet用来加载框架中的配置文件
 */
public class ProxyServlet extends HttpServlet
{
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    private static final long serialVersionUID = -824664812484515694L;

    @Override
    public void init(final ServletConfig config) throws ServletException
    {
        // super.init keeps the config so that getServletConfig works later.
        super.init(config);
        // Until this attribute is set, ProxyFilter's servletConfig stays null.
        config.getServletContext().setAttribute(
                "com.hs.lego.ServletConfig", config);
        readConfig();
    }

    /**
     * Each module.conf may list bundle names in i18n, separated by commas. The names are not
     * trimmed, so a space after a comma stays part of the name. A file that cannot be read is
     * logged and skipped, and a file without i18n adds nothing.
     */
    private void readConfig()
    {
        String location = "module.conf";
        try
        {
            Enumeration<URL> url = Thread.currentThread()
                    .getContextClassLoader().getResources(location);
            while (url.hasMoreElements())
            {
                URL path = url.nextElement();
                Properties prop = new Properties();
                try (InputStream in = path.openStream())
                {
                    prop.load(in);
                }
                catch (IOException e)
                {
                    log.error("ProxyServlet readConfig " + path + ": " + e);
                    continue;
                }
                log.debug("i18n config:" + path.getPath());
                String i18n = prop.getProperty("i18n");
                if (i18n != null)
                {
                    String[] res = i18n.split(",");
                    for (String re : res)
                    {
                        log.debug("load Resources:" + re);
                        LocalizedTextUtil.addDefaultResourceBundle(re);
                    }
                }
            }
        }
        catch (IOException e)
        {
            log.error("ProxyServlet readConfig: " + e);
        }
    }
}
