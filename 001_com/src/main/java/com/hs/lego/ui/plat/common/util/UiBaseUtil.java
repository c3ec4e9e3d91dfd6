/*
 * Reads a portal display flag from a properties file next to the class-path root and picks the
 * client IP out of a servlet request. getInstance returns one shared instance, created under a
 * lock. isPortalShow loads the file on demand and parses the stored value as a boolean. If the
 * flag is still unset or empty, every call loads the file again.
 */
package com.hs.lego.ui.plat.common.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * UI服务工具类
 *
 */
public class UiBaseUtil {
    /**
     * 定制配置文件
     */
    private static final String CUSTOM_PROPERTIES = "custom.conf";
    
    /**
     * 是否显示portal
     */
    private String portalShow;
    
    /**
     * 本类实例
     */
    private static UiBaseUtil instance = null;
    
    /**
     * 锁对象
     */
    private static final Object LOCK = new Object();
    
    /**
     * 日志记录
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CORE_BASE);;

    /**
     * 获取本类的实例
     * 
     * @return  本类的实例
     */
    public static UiBaseUtil getInstance() {
        // The lock covers both the null check and the creation, so concurrent first calls all
        // receive the same instance.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new UiBaseUtil();
            }
            return instance;
        }
    }
    
    /**
     * 初始化参数
     */
    private void initPara() {
        // The path is the parent of the class-path root plus custom.conf; for a root of
        // /app/WEB-INF/classes/ it becomes /app/WEB-INF/classes/../custom.conf.
        String path = UiBaseUtil.class.getResource("/").getPath() + ".." + File.separator + CUSTOM_PROPERTIES;
        logger.info("custom.conf path: " + path);
        InputStream inpStr = null;
        Properties prop = null;
        try {
            // getResource returns a URL-encoded path, so escapes such as %20 must be decoded
            // before the file lookup.
            File file = new File(URLDecoder.decode(path, "utf-8"));
            // When the file is absent, portalShow stays unset, so isPortalShow reports false and
            // its next call tries the load again.
            if (file.exists()) {
                prop = new Properties();
                inpStr = new FileInputStream(file);
                prop.load(inpStr);
                portalShow = prop.getProperty("showPortal");
            }
        } catch (UnsupportedEncodingException e) {
            logger.error("custom.conf UnsupportedEncodingException", e);
            
            // A read or decoding failure falls back to showing the portal.
            portalShow = "true";
        } catch (IOException e) {
            logger.error("custom.conf IOException");
            
            portalShow = "true";
        } finally {
            try {
                if (null != inpStr) {
                    inpStr.close();
                }
            } catch (IOException iex) {
                logger.error("initPara error.");
            }
            if (null != prop) {
                prop.clear();
            }
        }
    }

    /**
     * 获取 IP
     *
     * @param req 请求
     *
     * @return ip 地址
     */
    public String getRemoteAddr(HttpServletRequest req) {
        String ipAddress = req.getHeader("x-forwarded-for");
        // If the forwarding header is missing, empty or "unknown", the socket peer address is used
        // instead.
        if ((ipAddress == null) || (ipAddress.length() == 0) || ("unknown".equalsIgnoreCase(ipAddress))) {
            ipAddress = req.getRemoteAddr();
        } else {
            int index = ipAddress.indexOf(",");
            if (index > 0) {
                ipAddress = ipAddress.substring(0, index);
            }
        }
        return ipAddress;
    }

    /**
     * 是否显示portal
     * 
     * @return true代表显示；false代表不显示
     */
    public boolean isPortalShow() {
        // Boolean.valueOf is true only for "true", ignoring case; any other value, including null
        // after a load that found no file, gives false.
        if (portalShow == null || portalShow.isEmpty()) {
            initPara();
        }
        return Boolean.valueOf(portalShow);
    }
}
