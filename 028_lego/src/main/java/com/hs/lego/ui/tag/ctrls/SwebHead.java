/*
 * Builds the parameters for the page head template "swebhead". The skin is taken once, in the
 * constructor, from a handler stored in the session under "auth_handler". During evaluation,
 * TagConfig values for the current module are added first and values set on the tag itself
 * afterwards. A tag attribute therefore replaces the configured value under the same key. Library
 * loading defaults to on and debug to off when they are not set.
 */
package com.hs.lego.ui.tag.ctrls;

import com.hs.lego.ui.tag.tools.ICustomHandler;
import com.hs.lego.ui.tag.tools.TagConfig;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.UIBean;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 *
 * 标题信息
 *
 */
public class SwebHead extends UIBean {

    /** 默认模板 **/
    public static final String TEMPLATE = "swebhead";

    /** locale **/
    private String locale;

    /** 是否扩展国际化 **/
    private String extend;

    /** 是否加载EXTJS，默认加载 **/
    private String extLib;

    private String debug;

    private String skin = null;

    /** 是否加载缓存 **/
    private String cache;

    private String customStyle;

    public SwebHead(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);

        // getSession() without arguments creates a session when none exists, so building this head
        // always leaves the request with a session.
        ICustomHandler customHandler =
                (ICustomHandler) request.getSession().getAttribute("auth_handler");
        if (customHandler != null) {
            skin = customHandler.getCustomCss();
        }
    }

    /**
     * @return the customStyle
     */
    public String getCustomStyle() {
        return customStyle;
    }

    /**
     * @param customStyle the customStyle to set
     */
    public void setCustomStyle(String customStyle) {
        this.customStyle = customStyle;
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();

        if (skin != null) {
            addParameter("skin", skin);
        }

        // The module name comes from a request attribute and selects which configuration entries
        // apply. When that attribute is missing, null is passed as the module name.
        if (TagConfig.hasConfig()) {
            String moduleName = (String) request.getAttribute("com.hs.lego.moduleName");
            if (TagConfig.getConfig(moduleName, "head.cache") != null) {
                addParameter("cache", TagConfig.getConfig(moduleName, "head.cache"));
            }
            if (TagConfig.getConfig(moduleName, "head.extJS") != null) {
                addParameter("extJS", TagConfig.getConfig(moduleName, "head.extJS"));
            }
            if (TagConfig.getConfig(moduleName, "head.extCSS") != null) {
                addParameter("extCSS", TagConfig.getConfig(moduleName, "head.extCSS"));
            }

            // The custom style is looked up under a fixed "customStyle" group rather than under
            // the module name.
            if (TagConfig.getConfig("customStyle", "style") != null) {
                addParameter("customStyle", TagConfig.getConfig("customStyle", "style"));
            }

        }
        // 调用标签传的值优先
        if (cache != null) {
            // cache and customStyle are passed as the raw attribute text, while locale and extend
            // below are first evaluated with findString.
            addParameter("cache", cache);
        }
        if (customStyle != null) {
            addParameter("customStyle", customStyle);
        }
        if (locale != null) {
            addParameter("locale", findString(locale));
        }
        if (extend != null) {
            addParameter("extend", findString(extend));

        }
        // Runs after the configuration and tag values. Both branches of each check add a value, so
        // the boolean extLib and debug parameters are always present.
        evaluateExtraParams2();
    }

    private void evaluateExtraParams2() {
        if (extLib != null) {
            addParameter("extLib", findValue(this.extLib, Boolean.class));
        } else {
            addParameter("extLib", true);
        }
        if (debug != null) {
            addParameter("debug", findValue(this.debug, Boolean.class));
        } else {
            addParameter("debug", false);
        }

    }

    @StrutsTagAttribute(description = "The locale of the ExtHead.")
    public void setLocale(String locale) {
        this.locale = locale;
    }

    @StrutsTagAttribute(description = "The extLib of the ExtHead.")
    public void setExtLib(String extLib) {
        this.extLib = extLib;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

}
