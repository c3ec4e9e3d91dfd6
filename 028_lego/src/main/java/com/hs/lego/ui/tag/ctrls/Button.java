/*
 * Command button rendered from the "button" template, with authority control inherited from
 * AuthComponent. A standalone button ends like any other component. When a ButtonArea has been set
 * through setParent, end instead renders the button into a string and hands it to that area, which
 * writes all collected buttons when it ends.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * 命令按钮
 */
public class Button  extends AuthComponent{

    public static final String TEMPLATE = "button";

    protected final transient Log log = LogFactory.getLog(getClass());

    public Button(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    private String type;
    private String iconSrc;
    private String iconCls;
    private ButtonArea parent;
    private String width; 

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    /**
     * 设置焦点控件顺序
     */
    @Override
    public void addFocusCmp(List<String> list) {
        // Registers the rendered input element's id, the component id plus "_input", in the focus
        // order list.
        list.add(id+"_input");
    }

    public boolean end(Writer writer, String body){
        if(parent == null){
            return super.end(writer, body);
        }

        // Parameters are evaluated here because the template is merged by hand below rather than
        // through super.end.
        evaluateParams();

        StringWriter wr = new StringWriter();
        try{
            // The false flag writes the body into the buffer without popping the component stack;
            // the single pop happens in finally, even when rendering fails.
            super.end(wr, body, false);
            mergeTemplate(wr, buildTemplateName(template, getDefaultTemplate()));
            parent.addChildTemplate(wr.getBuffer().toString());
        }catch(Exception e){
            log.info("",e);
            return false;
        }finally{
            popComponentStack();
        }
        // Once a parent is set, both outcomes return false, so the tag body is not evaluated
        // again.
        return false;
    }

    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        if(iconSrc != null){
            addParameter("iconSrc", findString(iconSrc));
        }
        if(iconCls != null){
            addParameter("iconCls", findString(iconCls));
        }

        // Without a type attribute, the template receives "button".
        if(type != null){
            addParameter("type", findString(type));
        }else{
            addParameter("type", "button");
        }

        if(width != null){
            addParameter("width", findString(width));
        }
    }

    @StrutsTagAttribute(description = "This is the type of button!", defaultValue = "true")
    public void setType(String type) {
        this.type = type;
    }

    @StrutsTagAttribute(description = "This is the iconCls of button!")
    public void setIconSrc(String iconSrc) {
        this.iconSrc = iconSrc;
    }

    public void setParent(ButtonArea parent) {
        this.parent = parent;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setIconCls(String iconCls) {
        this.iconCls = iconCls;
    }
}
