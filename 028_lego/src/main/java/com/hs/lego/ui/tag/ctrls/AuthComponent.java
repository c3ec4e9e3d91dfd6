/*
 * Base for components that are shown or hidden by an authority id. evaluateExtraParams hands the
 * template an "isAuth" parameter instead of skipping output itself.
 */
package com.hs.lego.ui.tag.ctrls;

import com.hs.lego.ui.tag.tools.IAuthHandler;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * 权限控制
 * 
 */
public class AuthComponent extends SwebComponent {

    public AuthComponent(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
        this.theRequest = request;
    }

    private HttpServletRequest theRequest;
    private String needAuth;

    protected void evaluateExtraParams() {
        super.evaluateExtraParams();

        // isAuth is true when needAuth is absent and false when the session has no "auth_handler".
        // Otherwise it is whatever the handler's isAuthority returns for the id.
        if(needAuth == null){
            addParameter("isAuth", true);
        }else{
            IAuthHandler authHandler = (IAuthHandler)theRequest.getSession().getAttribute("auth_handler");
            if(authHandler == null){
                addParameter("isAuth", false);
            }else{
                addParameter("isAuth", authHandler.isAuthority(needAuth));
            }
        }
    }

    @StrutsTagAttribute(description = "This is the authchecker!", defaultValue = "")
    public void setNeedAuth(String authId) {
        this.needAuth = authId;
    }
}
