package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 安全密码输入框：密码框加上可接受的字符
 */
public class SecoPassword extends Password {

    private String accept;

    public SecoPassword(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        if (accept != null) {
            addParameter("accept", findString(accept));
        }
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }
}
