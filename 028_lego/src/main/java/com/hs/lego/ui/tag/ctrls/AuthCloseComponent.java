/*
 * Closed, template-based component that is rendered only when the session's auth handler grants
 * the configured authority. start decides isAuth first and then hands off to CloseComponent.start,
 * whose parameter evaluation picks up isAuth through evaluateExtraParams. When access is denied,
 * start returns false without writing the opening template.
 */
package com.hs.lego.ui.tag.ctrls;

import com.hs.lego.ui.tag.tools.IAuthHandler;
import com.opensymphony.xwork2.util.ValueStack;

import java.io.Writer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * 权限校验控件
 * 
 */
public class AuthCloseComponent extends CloseComponent {

    private HttpServletRequest theRequest;

    public AuthCloseComponent(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
        this.theRequest = request;
    }

    private boolean multiFlag = false;
    private String needAuth;
    private boolean isAuth = false;

    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        addParameter("isAuth", isAuth);
    }
    
    public boolean start(Writer writer){
        // No needAuth attribute means no check, so the component always renders.
        if(needAuth == null){
            isAuth = true;
        }else{
            IAuthHandler authHandler = (IAuthHandler)theRequest.getSession().getAttribute("auth_handler");
            // Without an "auth_handler" session attribute, every component that sets needAuth is
            // hidden.
            if(authHandler == null){
                isAuth = false;
            }else if (multiFlag) {
                isAuth = false;
                String[] array = needAuth.split(",");
                for(String id:array){
                    if(authHandler.isAuthority(id)){
                        isAuth = true;
                        break;
                    }
                }
            }else{
                isAuth =authHandler.isAuthority(needAuth);
            }

        }
        // isAuth must be decided before super.start, because that call evaluates parameters and
        // merges the open template using it.
        if(isAuth){
            if (super.start(writer)) {
                return true;
            }
        }
        return false;
    }
    @StrutsTagAttribute(description = "This is the authchecker!", defaultValue = "")
    public void setNeedAuth(String authId) {
        this.needAuth = authId;
    }

    public boolean isMultiFlag() {
        return multiFlag;
    }

    public void setMultiFlag(boolean multiFlag) {
        this.multiFlag = multiFlag;
    }
}
