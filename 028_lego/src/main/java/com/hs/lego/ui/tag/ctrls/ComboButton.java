/*
 * Text field rendered through the "combobutton" template with no attributes of its own.
 * evaluateExtraParams only defers to TextField, so every template parameter comes from inherited
 * attributes.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;

@StrutsTag(name = "combobutton", tldTagClass="com.huasai.sweb.tag.ComboButtonTag", description = "Render a ComboButton")
public class ComboButton extends TextField {

    public static final String TEMPLATE = "combobutton";

    public ComboButton(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
    }
}
