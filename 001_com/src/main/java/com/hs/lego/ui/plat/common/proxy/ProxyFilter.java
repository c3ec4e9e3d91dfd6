/*
 * Intercepts requests and hands mapped .jsp paths to servlets it builds itself, serves other paths
 * from classpath static resources when found, and passes everything else down the chain. init
 * first reads custom.conf from the install directory, which sets the custom module name and skin
 * values in CustomSysConstant. It then parses the webJSP.xml resources on the classpath (or the
 * resource named by the "config" init parameter) into servletMap, keyed by url-pattern. A jar
 * whose manifest Module-Name equals the custom module name also supplies productcustom.conf
 * branding values. Target servlets are built on first use with the ServletConfig that ProxyServlet
 * publishes in the servlet context, and destroy tears down those that were built.
 */
package com.hs.lego.ui.plat.common.proxy;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.CustomSysConstant;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 过滤器FILTER 实现对JSP请求的代理转发<br />
 * 先接收JSP请求，然后根据映射关系转为servlet。相关逻辑封装在继承自HttpServlet的不同类中
 * 
 */
public class ProxyFilter implements Filter
{
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    /**
     * Start index used by readConfig to cut the jar file path out of a jar URL path.
     */
    private static final int FIVE = 5;

    /**
     * Module-Name of the customized package, read from custom.conf; while it is empty, readConfig
     * treats no jar as customized.
     */
    private String customModName = "";

    /**
     * Maps url-pattern text to its servlet. doFilter looks up the decoded, context-relative URI as
     * an exact key, so patterns act as literal paths rather than wildcards. The map is filled only
     * during init, and a pattern that appears again in a later file replaces the earlier entry.
     */
    private Map<String, ServletModel> servletMap = new HashMap<String, ServletModel>();
    
    private ServletContext servletContext;
    
    /**
     * Config handed to each target servlet's init. It stays null until ProxyServlet has stored it
     * in the context, and doFilter repeats the lookup on each request while it is null.
     */
    private ServletConfig servletConfig = null;
    
    @Override
    public void init(final FilterConfig filterConfig) throws ServletException
    {
        servletContext = filterConfig.getServletContext();
        String location = "webJSP.xml";
        // readCustom must run before the config files are read, because readConfig compares each
        // jar's module name with customModName and picks property keys by the style that
        // readCustom sets.
        readCustom();
        String config = filterConfig.getInitParameter("config");
        if (config != null)
        {
            location = config;
        }
        try
        {
            // getResources returns the resource from every classpath entry that has it, so each
            // module jar can add its own mappings; a failure reading one URL is logged and the
            // remaining URLs are still read.
            Enumeration<URL> urls = Thread.currentThread()
                    .getContextClassLoader().getResources(location);
            while (urls.hasMoreElements())
            {
                URL next = urls.nextElement();
                try
                {
                    readConfig(next);
                }
                catch (IOException e)
                {
                    log.error("ProxyFilter init", e);
                }
            }
        }
        catch (IOException e)
        {
            log.error("ProxyFilter init", e);
        }
    }

    /**
     * Loads custom.conf from the install directory, if present, to set the custom module name,
     * style and theme; when the file is absent nothing is read and the defaults stay.
     */
    private void readCustom()
    {
        String custConf = AticInstallUtil.getInstance().getAticInstallPath()
                + File.separator
                + "Tomcat6"
                + File.separator
                + "Lego-UI-Plat"
                + File.separator
                + "WEB-INF" + File.separator + "custom.conf";

        File file = null;
        InputStream inpStr = null;

        try
        {
            // The assembled path is URL-decoded before use, so an escape such as %20 in the
            // install path becomes a real space.
            file = new File(URLDecoder.decode(custConf, "utf-8"));
            if (file.exists())
            {
                Properties prop = new Properties();

                inpStr = new FileInputStream(file);
                prop.load(inpStr);

                if (prop.containsKey("modulename"))
                {
                    customModName = prop.getProperty("modulename");
                }

                if (prop.containsKey("style"))
                {
                    // Only the value "red" changes anything; any other style value leaves
                    // CustomSysConstant as it was.
                    String styTemp = prop.getProperty("style");
                    // 红色淡雅主题
                    if (styTemp.equals("red"))
                    {
                        CustomSysConstant.setCustomStyle("red");
                        CustomSysConstant
                                .setCustomResImgLogin("/resources/skins/default-red/images/header/logo.png");
                        CustomSysConstant
                                .setCustomResImgIndex("/resources/skins/default-red/images/header/indlogo.png");
                        CustomSysConstant
                                .setCustomResImgAbout("/resources/skins/default-red/images/header/aboutlogo.png");
                    }
                }
                // classic 主题
                if (prop.containsKey("theme"))
                {
                    String themeTemp = prop.getProperty("theme");
                    if (themeTemp.equals("classic"))
                    {
                        CustomSysConstant.setCustomTheme("classic");
                    }
                }
            }
        }
        catch (FileNotFoundException e)
        {
            log.error("custom.conf FileNotFoundException");
        }
        catch (IOException e)
        {
            log.error("custom.conf IOException");
        }
        finally
        {
            try
            {
                if (null != inpStr)
                {
                    inpStr.close();
                }
            }
            catch (IOException e)
            {
                log.error("Close InputStream IOException");
            }
        }

        if ("red".equals(CustomSysConstant.getCustomStyle()))
        {
            CustomSysConstant
                    .setCustomResCharacCopyright("lego.lab.com.footViewInfoHw");
        }
        else
        {
            CustomSysConstant
                    .setCustomResCharacCopyright("lego.lab.com.footViewInfo");
        }
    }

    @Override
    public void doFilter(final ServletRequest request,
            final ServletResponse response, final FilterChain chain)
            throws IOException, ServletException
    {
    	// 第一次从servletContext中获取servletConfig对象
    	if (servletConfig == null) {
    		// Reads the config that ProxyServlet.init stores; once it is non-null it is kept for
    		// all later requests.
    		servletConfig = (ServletConfig) servletContext.getAttribute(
    				 "com.hs.lego.ServletConfig");
    	}
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        String uri = httpRequest.getRequestURI();

        // The URI is decoded and then stripped of the context path, so /app/a%20b.jsp under
        // context /app becomes /app/a b.jsp and then /a b.jsp, the form used as a servletMap key.
        uri = URLDecoder.decode(uri, "UTF-8");

        String contextPath = httpRequest.getContextPath();
        if (contextPath.length() > 0)
        {
            uri = uri.substring(contextPath.length());
        }
        
        // NFKC folds compatibility characters, for example fullwidth letters, into their plain
        // forms before the suffix test and the map lookup.
        uri  = Normalizer.normalize(uri, Normalizer.Form.NFKC);
        
        // 如果是Jsp类型资源，则进行处理，否则直接访问
        if (!uri.endsWith(".jsp"))
        {
            
            try
            {
                if (response instanceof HttpServletResponse)
                {
                    // The second classpath prefix is tried only when the first finds nothing. The
                    // filter returns only when a resource was found; on any exception it logs and
                    // the request falls through to the chain.
                    boolean staticResours = StaticResourceUtil.getInstance()
                            .findStaticResource(uri, "com/hs/jspPages",
                                    (HttpServletRequest) request,
                                    (HttpServletResponse) response)
                            || StaticResourceUtil.getInstance()
                                    .findStaticResource(uri,
                                            "com/huawei/jspPages",
                                            (HttpServletRequest) request,
                                            (HttpServletResponse) response);

                    if (staticResours)
                    {
                        return;
                    }
                }
            }
            catch (Exception e)
            {
                log.error(" ProxyFilter do Filter ", e);
            }
        }
        else
        {
            // Only an exact match of the whole URI finds a servlet. An unmapped .jsp, or one whose
            // servlet could not be created, goes on to the chain.
            ServletModel sm = servletMap.get(uri);

            if (sm != null)
            {
                HttpServlet targetSevlet = getServletInstance(sm);
                if (targetSevlet != null)
                {
                    // Passes the module name to the target servlet; it is null for mappings read
                    // from a plain file rather than from a jar.
                    httpRequest.setAttribute("com.hs.lego.moduleName",
                            sm.modulename);
                    // The filter stops here without calling the chain, so the target servlet alone
                    // writes the response.
                    targetSevlet.service(request, response);
                    return;
                }
            }
        }
        // 如不在以上范围内则按原资源访问
        chain.doFilter(request, response);
    }

    @Override
    public void destroy()
    {
        // Only servlets already built by getServletInstance are destroyed; a mapping that was
        // never requested has no instance.
        for (ServletModel sm : servletMap.values())
        {
            if (sm.instance != null)
            {
                sm.instance.destroy();
            }
        }
    }

    /**
     * Synchronized so that two first requests for the same model cannot build and init two
     * instances. It builds the servlet by reflection from its class name, inits it with
     * servletConfig and caches it in the model. On any of the caught failures it logs and returns
     * null without caching anything, so the next request tries again.
     */
    private synchronized HttpServlet getServletInstance(final ServletModel sm)
    {
        HttpServlet targetServlet = null;
        try
        {
            if (sm.instance == null)
            {
                targetServlet = (HttpServlet) Class.forName(sm.servletname)
                        .newInstance();
                targetServlet.init(servletConfig);
                sm.instance = targetServlet;
            }
            else
            {
                targetServlet = sm.instance;
            }
        }
        catch (InstantiationException e)
        {
            log.error("ProxyFilter getServletInstance", e);
        }
        catch (IllegalAccessException e)
        {
            log.error("ProxyFilter getServletInstance", e);
        }
        catch (ClassNotFoundException e)
        {
            log.error("ProxyFilter getServletInstance", e);
        }
        catch (ServletException e)
        {
            log.error("ProxyFilter getServletInstance", e);
        }
        return targetServlet;
    }

    /**
     * For a jar URL, reads the manifest Module-Name; when it matches customModName, applies
     * productcustom.conf from the same jar to CustomSysConstant. It then registers the file's
     * mappings under that module name. For other URL protocols the module name stays null and the
     * mappings are registered directly. A jar without a manifest, or a customized jar without
     * productcustom.conf, returns before config and adds no mappings.
     */
    private void readConfig(final URL url) throws IOException
    {
        String modulename = null;

        // 判断当前包的类型
        if ("jar".equals(url.getProtocol()))
        {
            String path = url.getPath();
            if(path == null)
            {
                return;
            }
            // For example, the path file:/opt/m.jar!/webJSP.xml has its "!" at index 15, and
            // substring(5, 15) gives /opt/m.jar. When "!" is absent or sits at index 5 or earlier,
            // the path is kept whole.
            if (path.indexOf("!") > FIVE)
            {
                path = path.substring(FIVE, path.indexOf("!"));
            }
            log.debug("Config Path:" + path);
            JarFile jf = new JarFile(URLDecoder.decode(path, "utf-8"));
            InputStream iPut = null;
            Manifest mf = null;

            try
            {
                mf = jf.getManifest();

                // 验证是否存在模块名称
                if (mf == null)
                {
                    jf.close();
                    return;
                }
                // This is null when the manifest has no Module-Name; such a jar never matches the
                // custom name, and its mappings get a null module name.
                modulename = mf.getMainAttributes().getValue("Module-Name");

                // 判断是否为客户化的包
                if ("".equals(customModName)
                        || !customModName.equals(modulename))
                {
                    // Not the customized package, so the jar is closed here and the mapping step
                    // still runs after the finally block.
                    jf.close();
                }
                else
                {
                    JarEntry entry = jf.getJarEntry("productcustom.conf");
                    Properties prop = new Properties();
                    if (null != entry)
                    {
                        iPut = jf.getInputStream(entry);
                        prop.load(iPut);
                        // 判断皮肤的类型
                        // 红色淡雅皮肤配置内容
                        if ("red".equals(CustomSysConstant.getCustomStyle()))
                        {
                            CustomSysConstant
                                    .setCustomResCharacCopyright(prop
                                            .getProperty("copyrightRES_RED",
                                                    CustomSysConstant
                                                            .getCustomResCharacCopyright()));
                            CustomSysConstant
                                    .setCustomResCharacSysname(prop
                                            .getProperty("sysnameRES_RED",
                                                    CustomSysConstant
                                                            .getCustomResCharacSysname()));
                            CustomSysConstant
                                    .setCustomResImgIndex(prop
                                            .getProperty(
                                                    "indexSysIMG_RED",
                                                    "/resources/skins/default-red/images/header/indlogo.png"));
                            CustomSysConstant
                                    .setCustomResImgLogin(prop
                                            .getProperty(
                                                    "loginSysIMG_RED",
                                                    "/resources/skins/default-red/images/header/logo.png"));
                            CustomSysConstant
                                    .setCustomResImgAbout(prop
                                            .getProperty(
                                                    "aboutSysimg_RED",
                                                    "/resources/skins/default-red/images/header/aboutlogo.png"));
                        }
                        else
                        {
                            // Under other styles every key falls back to the current value, so a
                            // missing key leaves that setting unchanged.
                            CustomSysConstant
                                    .setCustomResCharacCopyright(prop
                                            .getProperty("copyrightRES",
                                                    CustomSysConstant
                                                            .getCustomResCharacCopyright()));
                            CustomSysConstant
                                    .setCustomResCharacSysname(prop
                                            .getProperty("sysnameRES",
                                                    CustomSysConstant
                                                            .getCustomResCharacSysname()));
                            CustomSysConstant
                                    .setCustomResImgIndex(prop.getProperty(
                                            "indexSysIMG",
                                            CustomSysConstant
                                                    .getCustomResImgIndex()));
                            CustomSysConstant
                                    .setCustomResImgLogin(prop.getProperty(
                                            "loginSysIMG",
                                            CustomSysConstant
                                                    .getCustomResImgLogin()));
                            CustomSysConstant
                                    .setCustomResImgAbout(prop.getProperty(
                                            "aboutSysimg",
                                            CustomSysConstant
                                                    .getCustomResImgAbout()));
                        }
                        // These three settings apply under any style.
                        CustomSysConstant.setCustomResLocation(prop
                                .getProperty("location",
                                        CustomSysConstant.getCustomResLocation()));
                        CustomSysConstant.setAlarmLocation(prop.getProperty(
                                "alarmLocation",
                                CustomSysConstant.getAlarmLocation()));
                        CustomSysConstant.setCustomUrlAbout(prop.getProperty(
                                "aboutURL",
                                CustomSysConstant.getCustomUrlAbout()));
                        // The whole property set is stored too, so keys not read here stay
                        // available to other code.
                        CustomSysConstant.setCustomProperties(prop);
                        log.debug("location:   "
                                + CustomSysConstant.getCustomResLocation());
                        log.debug("alarmLocation:   "
                                + CustomSysConstant.getAlarmLocation());
                        log.debug("copyright:   "
                                + CustomSysConstant.getCustomResCharacCopyright());
                        log.debug("sysname:     "
                                + CustomSysConstant.getCustomResCharacSysname());
                        log.debug("about url:   "
                                + CustomSysConstant.getCustomUrlAbout());
                        log.debug("about img:   "
                                + CustomSysConstant.getCustomResImgAbout());
                        log.debug("index img:   "
                                + CustomSysConstant.getCustomResImgIndex());
                        log.debug("login img:   "
                                + CustomSysConstant.getCustomResImgLogin());
                    }
                    else
                    {
                        jf.close();
                        return;
                    }
                }
            }
            catch (RuntimeException ex)
            {
                // Errors while reading the manifest or the properties are logged and do not stop
                // the mapping step that follows the finally block.
                log.error("RuntimeException", ex);
            }
            catch (Exception ex)
            {
                log.error("custom readConfig", ex);
            }
            finally
            {
                try
                {
                    if (null != iPut)
                    {
                        destroy(iPut);
                    }
                    jf.close();
                }
                catch (IOException e)
                {
                    log.error("IOException error");
                }
            }
        }

        // 根据模块名称进行模块访问路径映射
        config(modulename, url);
    }

    // 关闭输入流，关闭失败时只记录日志
    private void destroy(final InputStream iPut)
    {
        try
        {
            if (null != iPut)
            {
                iPut.close();
            }
        }
        catch (IOException e)
        {
            log.error("iPut close error ");
        }
    }

    /**
     * Parses one XML file in two passes. The servlet elements build a name-to-class map, and then
     * each servlet-mapping whose name is in that map puts its url-pattern into servletMap. A
     * mapping that names an unknown servlet is skipped.
     */
    private void config(final String modulename, final URL url)
            throws IOException
    {
        InputStream in = null;
        SAXReader reader = new SAXReader();

        HashMap<String, String> map = new HashMap<String, String>();

        try
        {
            // These features stop the parser from fetching external DTDs and expanding external
            // entities, so only the file itself is read.
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false);

            reader.setFeature("http://xml.org/sax/features/external-general-entities",
                    false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities",
                    false);
            in = url.openStream();
            Document xmlDoc = reader.read(in);

            List<?> elementList = xmlDoc.selectNodes("//servlet");
            for (Iterator<?> servletIter = elementList.iterator(); servletIter.hasNext();)
            {
                Element servlet = (Element) servletIter.next();
                String name = servlet.element("servlet-name").getText().trim();
                String clazz = servlet.element("servlet-class").getText().trim();
                // If a servlet-name repeats, the last class seen wins.
                map.put(name, clazz);
            }
            elementList = xmlDoc.selectNodes("//servlet-mapping");

            for (Iterator<?> mappingIter = elementList.iterator(); mappingIter.hasNext();)
            {
                Element mapping = (Element) mappingIter.next();
                String name = mapping.element("servlet-name").getText().trim();
                String pattern = mapping.element("url-pattern").getText()
                        .trim();
                String clazz = map.get(name);
                if (clazz != null)
                {
                    servletMap.put(pattern, new ServletModel(modulename, clazz));
                }
            }

            // Fallback when the XPath query found no servlet-mapping. If there is exactly one
            // web-app element, its direct servlet and servlet-mapping children are read the same
            // way, reusing the name map built above.
            if (elementList.size() == 0)
            {
                List<Element> webappEles = xmlDoc.selectNodes("//web-app");
                if (webappEles.size() == 1)
                {
                    Element webappEle = webappEles.get(0);
                    List<Element> listServlet = webappEle.elements("servlet");
                    List<Element> listServletMapping = webappEle
                            .elements("servlet-mapping");

                    for (Element element : listServlet)
                    {
                        String name = element.element("servlet-name").getText()
                                .trim();
                        String clazz = element.element("servlet-class")
                                .getText().trim();
                        map.put(name, clazz);
                    }

                    for (Element element : listServletMapping)
                    {
                        String name = element.element("servlet-name").getText()
                                .trim();
                        String pattern = element.element("url-pattern").getText()
                        .trim();
                        String clazz = map.get(name);
                        if (clazz != null)
                        {
                            servletMap.put(pattern, new ServletModel(modulename, clazz));
                        }
                    }
                }
            }
        }
        catch (DocumentException e)
        {
            // A parse failure is logged and leaves out this file's entries; init still goes on to
            // read the other files.
            log.error("ProxyFilter readConfig", e);
        }
        catch (SAXException e)
        {
            log.error("ProxyFilter readConfig", e);
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    log.error("ProxyFilter readConfig");
                }
            }
        }
    }

    /**
     * One mapping target, holding the module name from the jar manifest, the servlet class name
     * and the lazily built instance. Each mapping gets its own model, so two patterns that name
     * the same servlet build two separate instances.
     */
    static class ServletModel
    {
        
        private String modulename;
        
        private String servletname;
        
        /**
         * Set by getServletInstance under its lock; it stays null until the first request for the
         * mapping, and after a failed creation.
         */
        private HttpServlet instance;

        public ServletModel(final String modulename, final String servletname)
        {
            this.modulename = modulename;
            this.servletname = servletname;
        }
    }
}
