package com.hs.lego.ui.plat.common.interceptor;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.user.webapp.action.AuthCheckAction;
import com.hs.lego.ui.tag.tools.IAuthHandler;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.MethodFilterInterceptor;
import com.opensymphony.xwork2.util.TextParseUtil;

import java.util.Collections;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

/**
 * Checks each action request of a logged-in user (the session's currentUser): a session that the
 * platform has ended (forced off, or timed out: IUserMgr.checkTimeOut, which prolongs a live one) is
 * sent to the login page; a URL of IUserMgr.getUrlOperMap runs only for a user holding one of its
 * operations (the session's auth_handler); a URL of reAuthUrls runs once after the user has entered
 * the password again for it (AuthCheckAction.AUTH_ACTION). The login page's methods
 * (excludeMethods) are not checked.
 */
public class AuthorityInterceptor extends MethodFilterInterceptor {
    private static final long serialVersionUID = -2407193326415570846L;

    private transient IUserMgr userMgr;

    private Set<String> reAuthUrls = Collections.emptySet();

    @Override
    protected String doIntercept(ActionInvocation invocation) throws Exception {
        HttpServletRequest request = ServletActionContext.getRequest();
        HttpSession session = request.getSession(false);
        User user = null == session ? null : (User) session.getAttribute("currentUser");
        if (null == user) {
            return invocation.invoke();
        }
        if (userMgr.checkTimeOut(user.getSession(), true)) {
            session.invalidate();
            ServletActionContext.getResponse().sendRedirect(request.getContextPath()
                + "/pages/common/exception.jsp?timeout=true");
            return null;
        }
        String url = request.getServletPath();
        Set<String> operations = userMgr.getUrlOperMap().get(url);
        IAuthHandler rights = (IAuthHandler) session.getAttribute("auth_handler");
        if (null != operations && !operations.stream().anyMatch(rights::isAuthority)) {
            throw new LegoCheckedException(264L);
        }
        if (reAuthUrls.contains(url)) {
            if (!url.equals(session.getAttribute(AuthCheckAction.AUTH_ACTION))) {
                throw new LegoCheckedException(266L);
            }
            session.removeAttribute(AuthCheckAction.AUTH_ACTION);
        }
        return invocation.invoke();
    }

    public void setUserMgr(IUserMgr userMgr) {
        this.userMgr = userMgr;
    }

    public void setReAuthUrls(String reAuthUrls) {
        this.reAuthUrls = TextParseUtil.commaDelimitedStringToSet(reAuthUrls);
    }
}
