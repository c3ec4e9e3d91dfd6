/*
 * Password input built on TextField that reuses the "textfield" template. It always adds
 * passwordType true so the shared template can tell this control apart. showPassword is true
 * unless the attribute is given, in which case it is converted to Boolean.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;

@StrutsTag(name = "password", tldTagClass = "com.huasai.sweb.tag.PasswordTag", description = "Password")
public class Password extends TextField{
    /**
     * Reuses the plain text field template, not a separate one.
     */
    public static final String TEMPLATE = "textfield";

    private String showPassword;
    public Password(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        // Added on every call so the shared template always knows this is a password field.
        addParameter("passwordType", true);
        if(showPassword != null){
            addParameter("showPassword", findValue(showPassword,Boolean.class));
        }else{
            addParameter("showPassword", true);
        }
    }

    public void setShowPassword(String showPassword) {
        this.showPassword = showPassword;
    }
}
