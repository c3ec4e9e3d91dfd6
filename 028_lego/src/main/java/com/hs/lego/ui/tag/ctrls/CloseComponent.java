/*
 * Base for components written as an opening template, a body and a closing template. start runs
 * the usual start, evaluates parameters and merges the opening template named by
 * getDefaultOpenTemplate. Subclasses set the opening and closing templates separately through
 * getDefaultOpenTemplate and getDefaultTemplate. Layout attributes are added as template
 * parameters whenever parameters are evaluated.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import java.io.Writer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 基于模版按照的封闭的控件
 */
public class CloseComponent extends SwebComponent{
    private static final Log LOG = LogFactory.getLog(CloseComponent.class);
    
    public CloseComponent(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    private String layout;
    private String layoutClass;
    private String layoutStyle;
    private String layoutAttrs;
    
    public String getDefaultOpenTemplate() {
        // Calls SwebComponent's getDefaultTemplate directly, so a subclass that overrides
        // getDefaultTemplate for its closing template does not change the opening one; ButtonArea
        // overrides this method instead.
        return super.getDefaultTemplate();
    }

    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        
        if(layout != null){
            addParameter("layout", findString(layout));
        }        
        if(layoutClass != null){
            addParameter("layoutClass", findString(layoutClass));
        }
        if(layoutStyle != null){
            addParameter("layoutStyle", findString(layoutStyle));
        }
        if(layoutAttrs != null){
            addParameter("layoutAttrs", findString(layoutAttrs));
        }
    }

    /**
     * 获取开始的模板
     * @param writer
     */
    public boolean start(Writer writer) {
        boolean result = super.start(writer);

        try {
            evaluateParams();
            // Passing null as the template name means the default open template is always used,
            // whatever template attribute was set.
            mergeTemplate(writer, buildTemplateName(null, getDefaultOpenTemplate()));
        } catch (Exception e) {
            // A failing merge is only logged, and start still returns super.start's result.
            LOG.error("Could not open template", e);
        }

        return result;
    }

    public void setLayoutClass(String layoutClass) {
        this.layoutClass = layoutClass;
    }

    public void setLayoutStyle(String layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public void setLayoutAttrs(String layoutAttrs) {
        this.layoutAttrs = layoutAttrs;
    }
    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }
}
