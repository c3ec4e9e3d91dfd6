/*
 * Radio button list that keeps RadioGroup's parameter handling and only swaps in the "radiolist"
 * template.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;

@StrutsTag(name = "Radio", tldTagClass = "com.huasai.sweb.tag.RadioTag", description = "Render a radio list")
public class Radio extends RadioGroup {
    /**
     * Returned by getDefaultTemplate in place of the parent's template name.
     */
    public static final String TEMPLATE = "radiolist"; 

    public Radio(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }
    
    /**
     * Adds no parameters of its own; all the work is done by RadioGroup.
     */
    @Override
	public void evaluateExtraParams() {
		super.evaluateExtraParams();
	}
}
