/*
 * Renders a ComboButton through the "searchbutton" template instead of its own. All parameter
 * evaluation is left to ComboButton.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;

/**
 * 提供查询样式的控制项
 *
 */
@StrutsTag(name = "searchbutton", tldTagClass = "com.huasai.sweb.tag.SearchButtonTag", description = "Render a SearchButton")
public class SearchButton extends ComboButton {

    public static final String TEMPLATE = "searchbutton";

    public SearchButton(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    protected void evaluateExtraParams() {
        // Only delegates, so any parameter added after this call would extend what ComboButton
        // already supplies to the template.
        super.evaluateExtraParams();
    }
}
