/*
 * Supplies the parameters for a toolbar tag that opens with the "toolbar" template and closes with
 * "toolbar-close", adding a border flag to what CloseComponent evaluates.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * ToolBar
 *
 */
@StrutsTag(name = "toolbar", tldTagClass = "com.huasai.sweb.tag.ToolBarTag",
        description = "Render a ToolBar")
public class ToolBar extends CloseComponent {

    /** The template */
    public static final String TEMPLATE = "toolbar-close";

    /** The OPEN template */
    public static final String OPEN_TEMPLATE = "toolbar";

    /** 是否设置边框 **/
    private String border;

    public ToolBar(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    /**
     * @see com.hs.lego.ui.tag.ctrls.SwebComponent#getDefaultTemplate
     */
    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        // border is converted to Boolean when set and defaults to false, so the template always
        // receives it.
        if (border != null) {
            addParameter("border", findValue(border, Boolean.class));
        } else {
            addParameter("border", false);
        }
    }

    /**
     * @see com.hs.lego.ui.tag.ctrls.CloseComponent#getDefaultOpenTemplate
     */
    public String getDefaultOpenTemplate() {
        // Paired with getDefaultTemplate: this method names the opening template and
        // getDefaultTemplate names the closing one.
        return OPEN_TEMPLATE;
    }

    /**
     * Takes the attribute as text even though it is declared with type Boolean; the conversion
     * happens during evaluation.
     */
    @StrutsTagAttribute(description = "Custom border attribute", type = "Boolean")
    public void setBorder(String border) {
        this.border = border;
    }

}
