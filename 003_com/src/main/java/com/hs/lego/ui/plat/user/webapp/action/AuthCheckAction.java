/*
 * Re-checks the logged-in user's password before a guarded action. authCheck reads the user from
 * the session and verifies the submitted authMsg through userMgr. On success it stores actionURL
 * in the session under AUTH_ACTION; failures are counted by LoginMgrUtil and can end in logout.
 */
package com.hs.lego.ui.plat.user.webapp.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.user.util.LoginMgrUtil;

public class AuthCheckAction extends BaseAction {
    private static final long serialVersionUID = -6271713535753942062L;

    /**
     * Session key under which a successful check leaves the action URL; authCheck clears it first,
     * so a failed check never leaves an earlier URL in place.
     */
    public static final String AUTH_ACTION = "authAction";

    private String authMsg;

    private String actionURL;

    private IUserMgr userMgr = null;

    /**
     * 授权校验
     */
    public void authCheck() {
        User currentUser = null;
        currentUser = (User) getSession().getAttribute("currentUser");
        getSession().removeAttribute(AUTH_ACTION);
        String userName = currentUser.getUserName();
        // authMsg is passed through sdpEncryptLocal before the comparison, so userMgr receives the
        // protected form rather than the raw input.
        boolean isCurrent = userMgr.checkUserPsw(userName, DataProtectServiceConst.sdpEncryptLocal(authMsg));
        if (isCurrent) {
            // 校验成功
            LoginMgrUtil.getInstance().authSuccess(userName);
            getSession().setAttribute(AUTH_ACTION, actionURL);
            responseResult("success");
        }
        else {
            LoginMgrUtil.getInstance().authFail(userName);
            // When LoginMgrUtil decides the failures warrant logout, the user's session is ended
            // and no "fail" result is written.
            if (LoginMgrUtil.getInstance().needLogout(userName)) {
                userMgr.logout(currentUser.getSession());
            }
            else {
                responseResult("fail");
            }
        }
    }

    /**
     * 设置authMsg字段的值
     * 
     * @param authMsg authMsg字段的值
     */
    public void setAuthMsg(String authMsg) {
        this.authMsg = authMsg;
    }

    /**
     * 设置actionURL字段的值
     * 
     * @param actionURL actionURL字段的值
     */
    public void setActionURL(String actionURL) {
        this.actionURL = actionURL;
    }

    /**
     * 设置userMgr字段的值
     * 
     * @param userMgr userMgr字段的值
     */
    public void setUserMgr(IUserMgr userMgr) {
        this.userMgr = userMgr;
    }

}
