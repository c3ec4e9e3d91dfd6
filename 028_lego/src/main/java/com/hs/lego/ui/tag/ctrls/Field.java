package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 输入域基类：最大长度、只读和宽度
 */
public class Field extends SwebComponent {

    private String maxlength;

    private String readonly;

    private String width;

    public Field(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        if (maxlength != null) {
            addParameter("maxlength", findString(maxlength));
        }
        if (readonly != null) {
            addParameter("readonly", findValue(readonly, Boolean.class));
        }
        if (width != null) {
            addParameter("width", findString(width));
        }
    }

    public void setMaxlength(String maxlength) {
        this.maxlength = maxlength;
    }

    public void setReadonly(String readonly) {
        this.readonly = readonly;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
