package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 多行文本框
 */
public class TextArea extends TextField {

    public static final String TEMPLATE = "textarea";

    private String height;

    public TextArea(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        if (height != null) {
            addParameter("height", findString(height));
        }
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
