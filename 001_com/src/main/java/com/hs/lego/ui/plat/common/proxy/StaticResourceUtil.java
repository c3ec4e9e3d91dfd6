package com.hs.lego.ui.plat.common.proxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the static files (scripts, styles, images) that the modules ship on the classpath under a
 * root package, such as "com/hs/jspPages" + "/resources/a.js".
 */
public final class StaticResourceUtil
{
    private static final StaticResourceUtil INSTANCE = new StaticResourceUtil();

    private StaticResourceUtil()
    {
    }

    public static StaticResourceUtil getInstance()
    {
        return INSTANCE;
    }

    /**
     * @param uri path of the request inside the application
     * @param root root package of the files
     * @return true when the file was found and written to the response; class files and paths
     *         with ".." are never served
     */
    public boolean findStaticResource(String uri, String root, HttpServletRequest request,
            HttpServletResponse response) throws IOException
    {
        if (uri.contains("..") || uri.endsWith(".class") || uri.endsWith("/"))
        {
            return false;
        }
        URL url = Thread.currentThread().getContextClassLoader().getResource(root + uri);
        if (null == url || ("file".equals(url.getProtocol()) && new File(url.getPath()).isDirectory()))
        {
            return false;
        }
        String type = request.getServletContext().getMimeType(uri);
        if (null != type)
        {
            response.setContentType(type);
        }
        InputStream in = url.openStream();
        try
        {
            OutputStream out = response.getOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
            {
                out.write(buf, 0, n);
            }
        }
        finally
        {
            in.close();
        }
        return true;
    }
}
