/*
 * Drives the Struts login flow for the web console: preLogin prepares the login page, login
 * authenticates the submitted user, and index and getUserMenu build the main page for the user now
 * in session. Requests pass data through the setter-bound fields (user, code, lang, langValue,
 * licState, isLogoutOthers), and results go back through getters, request attributes, session
 * attributes or responseResult. The session attributes currentUser, auth_handler, passState and
 * CFNMAE_S are written by login and read later by index and getUserMenu, so those pages work only
 * after a successful login in the same session. Verify-code and failure counting are keyed by
 * client IP and user name through LoginMgrUtil.
 */
package com.hs.lego.ui.plat.user.webapp.action;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.model.RadiusAuthenInfo;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.model.UserSecPolicy;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.cbb.user.thirdauth.sdk.UserAuthorityType;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.CheckMenuRightUtil;
import com.hs.lego.core.system.menu.sdk.model.MenuBean;
import com.hs.lego.core.system.menu.sdk.service.IMenuManager;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.CustomSysConstant;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.constants.PageItem;
import com.hs.lego.ui.plat.common.filter.csrf.CsrfGuard;
import com.hs.lego.ui.plat.common.model.AuthUser;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.user.util.LoginMgrUtil;
import com.hs.lego.ui.plat.user.util.VerifyCode;
import com.opensymphony.xwork2.ActionContext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * Action with one method per Struts entry point; the userMgr, menuManager and sysLogService
 * setters must be called before any entry point that uses those services.
 */
public class LoginAction extends BaseAction {

    private static final long serialVersionUID = 254570822830040022L;

    private static final int NUM_60 = 60;

    private static final int NUM_24 = 24;

    private static final int NUM_365 = 365;

    /**
     * One day in milliseconds, 24 * 60 * 60 * 1000 = 86,400,000, which still fits in an int; used
     * to turn the password age into whole days.
     */
    private static final int DAY_MS = NUM_24 * NUM_60 * NUM_60 * 1000;

    /**
     * Verify code typed by the user, compared in login with the code kept in the session.
     */
    private String code;

    private String langLabel;

    /**
     * Language chosen on the login form; setLocal treats "en" (any case) as English and every
     * other value as Simplified Chinese, so the default gives Chinese.
     */
    private String langValue = "zh_CN";

    /**
     * License state bound from the request; in login, 4 and 5 end the reply with a license answer
     * before any password check, and 6 makes licNotice the final reply.
     */
    private int licState;

    private String licNotice;

    /**
     * Language code for preLogin; when null it is taken from the request locale.
     */
    private String lang;

    private int errRegsNum;

    /**
     * Holds the submitted name and password during login, and the session's current user after
     * index.
     */
    private User user = null;

    private String titleName;

    private String copyRight;

    private String aboutURL;

    private String theStyle;

    /**
     * Force-login flag; only the text "true" after trimming turns it on, see isOthersLogOut.
     */
    private String isLogoutOthers;

    private String id;

    private String imgURL;

    private IMenuManager menuManager;

    /**
     * User Manager.
     */
    private IUserMgr userMgr;

    /**
     * 系统日志服务接口.
     */
    private transient ISysOptLog sysLogService;

    /**
     * 未登录时进入登录页面.
     * 
     * @return struts result
     */
    public String preLogin() {
        // A user already in this session is logged out before the login page is shown again.
        if (fetchRequest().getSession().getAttribute("currentUser") != null) {
            User tempUsr = (User) fetchRequest().getSession().getAttribute("currentUser");
            String sessId = tempUsr.getSession();
            try {
                /* 登入时先将系统中同一个用户登出 */
                if (!userMgr.checkTimeOut(sessId)) {
                    // The logout is logged and sent to userMgr only while checkTimeOut reports the
                    // old session as still live; an expired one is just dropped.
                    SysOptLog logout = new SysOptLog();
                    logout.setLevel(SysoplogLevel.info.getValue());
                    logout.setResult(1);
                    logout.setModule("lego.dic.module.user");
                    logout.setOperation("lego.lab.com.loginout");
                    logout.setOperator(tempUsr.getUserName());
                    logout.setTerminalIp(fetchRequest().getRemoteAddr());
                    logout.setTarget(tempUsr.getUserName());
                    sysLogService.writeOptLog(logout);
                    userMgr.logout(sessId);
                }
            } finally {
                // The session is invalidated even when writing the log or logging out throws.
                getSession().invalidate();
            }
        }

        /* 清楚用户的cookie start */
        Cookie[] cookies = fetchRequest().getCookies();
        // getCookies returns null when the request carries none, hence the check before the loop.
        if ((null != cookies) && cookies.length > 0) {
            for (Cookie c : cookies) {
                c.setMaxAge(0);
            }
        }
        /* 清楚用户的cookie end */
        if (null == lang) {
            // Falls back to the language of the request locale, for example "en" or "zh".
            setTheLang();
        }

        // Only "en" picks English; "zh" and any other code give Simplified Chinese, and the locale
        // is stored both in the session and in the action context.
        if (lang.equals("en")) {
            fetchRequest().getSession().setAttribute("WW_TRANS_I18N_LOCALE", Locale.ENGLISH);
            ActionContext.getContext().setLocale(Locale.ENGLISH);

            langLabel = "English";
            langValue = "en";
        } else {
            fetchRequest().getSession().setAttribute("WW_TRANS_I18N_LOCALE", Locale.SIMPLIFIED_CHINESE);
            ActionContext.getContext().setLocale(Locale.SIMPLIFIED_CHINESE);

            langLabel = getText("lego.lab.com.lang.zh");
            langValue = "zh_CN";
        }

        // The custom resource key is used when it resolves; otherwise the built-in system name
        // text is the default.
        titleName = getText(CustomSysConstant.getCustomResCharacSysname(), getText("lego.lab.com.sysname"));
        copyRight = getText(CustomSysConstant.getCustomResCharacCopyright(), getText("lego.lab.com.footViewInfo"));
        imgURL = CustomSysConstant.getCustomResImgLogin();

        if ("red".equals(CustomSysConstant.getCustomStyle())) {
            fetchRequest().setAttribute("fName", "-red");
        } else {
            fetchRequest().setAttribute("fName", "");
        }

        String ipAddress = fetchRequest().getRemoteAddr();

        // Whether the page shows a verify code depends on the client IP alone here, with an empty
        // user name.
        if (LoginMgrUtil.getInstance().needVerifyCode(ipAddress, "")) {
            fetchRequest().setAttribute("needVerifyCode", true);
        } else {
            fetchRequest().setAttribute("needVerifyCode", false);
        }

        // The chosen language is remembered for 60 * 60 * 24 * 365 = 31,536,000 seconds (365
        // days), scoped to the application context path.
        getResponse().addHeader(
                "Set-Cookie",
                "language=" + lang + ";max-age=" + (NUM_60 * NUM_60 * NUM_24 * NUM_365) + "; Path="
                        + fetchRequest().getContextPath() + ";Secure; HttpOnly");

        return "success";
    }

    /**
     * 用户登录.
     */
    public void login() {
        HttpServletRequest request = fetchRequest();
        // Applies langValue before any getText call, so error texts come back in the language
        // picked on the form.
        setLocal();
        getSession().removeAttribute("LOGIN_NEED_LIC ");

        // The session verify code is read and then removed at once, so each generated image is
        // good for one attempt only, right or wrong.
        String randomCode = (String) request.getSession().getAttribute("HWVerifyCode");
        request.getSession().removeAttribute("HWVerifyCode");
        // The old CSRF token is dropped here; a new one is issued only after a successful login.
        getSession().removeAttribute("CFNMAE_S");

        String userName = user.getUserName();

        String ipAddress = request.getRemoteAddr();
        boolean logoutOthers = isOthersLogOut();

        // The verify code is checked only when LoginMgrUtil asks for it for this IP and name; a
        // missing session code always fails the check.
        if (LoginMgrUtil.getInstance().needVerifyCode(ipAddress, userName)) {
            if (randomCode == null || !randomCode.equalsIgnoreCase(code)) {
                responseResult("checkCodeError");
                return;
            }
        }

        String reg = "^[\\w-.@]*$";
        // 正则表达式，数字字母下划线，加上@和-和.

        if (userName.length() > 64 || !userName.matches(reg)) {
            log.info("illegal username detected");
            LoginMgrUtil.getInstance().loginFail(ipAddress, userName);
            responseResult(getText("lego.err.256"));
            return;
        }

        log.info("user:" + user.getUserName() + " login");
        user.setUserName(userName);
        user.setUserPassword(user.getUserPassword());
        User currentUser = null;
        user.setIpAdr(ipAddress);
        /** ------------------------------------------------记录登录操作日志---------------------------- */
        // 记录用户的登陆日志
        SysOptLog loginLog = new SysOptLog();
        // 操作名：登录
        loginLog.setOperation("lego.lab.log.func.login");
        // 模块
        loginLog.setModule("lego.dic.module.user");
        // 日志等级
        loginLog.setLevel(SysoplogLevel.info.getValue());
        // 操作人
        loginLog.setOperator(user.getUserName().trim());
        // 操作人IP
        loginLog.setTerminalIp(request.getRemoteAddr());
        loginLog.setTarget(user.getUserName().trim());

        try {
            // The password is encrypted locally before it reaches checkUserPsw and login, so
            // userMgr only sees the encrypted form.
            user.setUserPassword(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(user.getUserPassword())));
            // 强制登录
            if (logoutOthers && userMgr.checkUserPsw(user.getUserName(), user.getUserPassword())) {
                userMgr.logoutOtherMgr(user);

                SysOptLog logoutOthersLog = new SysOptLog();
                logoutOthersLog.setOperation("lego.lab.log.func.logoutOthers");
                // 模块
                logoutOthersLog.setModule("lego.dic.module.user");
                logoutOthersLog.setTarget(user.getUserName().trim());
                // 日志等级
                logoutOthersLog.setLevel(SysoplogLevel.info.getValue());
                // 操作人
                logoutOthersLog.setOperator(user.getUserName().trim());
                // 操作人IP
                logoutOthersLog.setTerminalIp(request.getRemoteAddr());
                // 操作细节
                logoutOthersLog.setDetail("lego.lab.log.func.logoutOthers.detail");
                // 执行结果
                logoutOthersLog.setResult(1);
                sysLogService.writeOptLog(logoutOthersLog);
            }
            // userMgr.login throws LegoCheckedException on failure, which skips all of the success
            // steps below.
            currentUser = userMgr.login(user);
            UserInfo userInfo = userMgr.getUserInfoByName(currentUser.getUserName());

            // For users not authenticated locally, the login log records the main and spare Radius
            // server addresses.
            if (userInfo.getPasswordModel() != UserAuthorityType.local.getValue()) {
                RadiusAuthenInfo radiusAuthenInfo = userMgr.getRadiusAuthenInfo(currentUser);
                String mainIP = radiusAuthenInfo.getRadius().getMainServerIP();
                String spareIp = radiusAuthenInfo.getRadius().getSpareServerIP();
                loginLog.setDetail("Radius Server,mainIP:" + mainIP + ",spareIp:" + spareIp);
            }
            loginLog.setResult(1);
            sysLogService.writeOptLog(loginLog);

            // Success and failure are both reported to LoginMgrUtil under the same IP and name
            // pair, which later drives needVerifyCode.
            LoginMgrUtil.getInstance().loginSuccess(ipAddress, userName);
            fetchRequest().setAttribute("needVerifyCode", false);
        } catch (LegoCheckedException ex) {
            // Error 310 answers with the untranslated key only; no failed log is written and no
            // failure is counted.
            if (310 == ex.getErrorCode()) {
                responseResult("lego.err." + ex.getErrorCode());
            } else {
                // Any other error writes a failed login log, answers with the translated message
                // and counts a failure.
                loginLog.setResult(0);
                loginLog.setDetail("lego.err." + ex.getErrorCode());
                sysLogService.writeOptLog(loginLog);
                responseResult(getText("lego.err." + ex.getErrorCode()));

                LoginMgrUtil.getInstance().loginFail(ipAddress, userName);
            }

            return;
        }
        // A new session replaces the pre-login one, so no attribute from before authentication
        // survives.
        getSession().invalidate();

        // Invalidation dropped the stored locale, so it is set again for the new session.
        setLocal();
        currentUser.setLoginTime(new Date().getTime());
        currentUser.setIpAdr(request.getRemoteAddr());

        getSession().setAttribute("mustModifyPwd", currentUser.isMustModifyPwd());

        Date date = new Date();
        currentUser.setLoginTime(date.getTime());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentUser.setLoginDate(dateFormat.format(date));
        getSession().setAttribute("currentUser", currentUser);

        // auth_handler holds every operation name granted to the user; getUserMenu filters the
        // menus with it.
        getSession().setAttribute("auth_handler", new AuthUser(userMgr.getUserAllOpNames(currentUser.getUserID())));
        // session token for csrf check
        getSession().setAttribute("CFNMAE_S", CsrfGuard.getInstance().getNewValue());
        // Replies are checked in order: license state 4 or 5, then a forced password change, then
        // password expiry, then the license notice; the first match ends the method.
        if ((licState == 4) || (licState == 5)) {
            if (currentUser.getIsAdmin().equals("true")) {
                responseResult("implic");
            } else {
                responseResult("noadmin");
            }
            return;
        }
        if (currentUser.isMustModifyPwd()) {
            responseResult("firstLogin");
            return;
        }

        // "unknow" stays in the session when the expiry check below returns early; index only
        // blocks on "expired" and "expiring".
        getSession().setAttribute("passState", "unknow");
        UserSecPolicy usrPolicy = userMgr.getUserSecPolicy();

        // Expiry is checked only for password model 0, when the policy's unseal value is 1, and
        // when a change time is recorded.
        if ((currentUser.getPasswordModel() == 0) && (usrPolicy.getUnseal() == 1)) {
            if (currentUser.getSetTime() > 0) {
                if (currentUser.getSetTime() > 0) {
                    // 密码剩余有效天数
                    Date passChangeDate = new Date(currentUser.getSetTime());
                    // Days left are the signed whole days since the change plus the policy's
                    // useful life; with the change 10.5 days ago and a useful life of 12, -10.5
                    // truncates to -10 and -10 + 12 = 2.
                    long betweenDate = ((passChangeDate.getTime() - date.getTime()) / (DAY_MS))
                            + usrPolicy.getUsefulLife();

                    // From 1 to 3 days left the reply shows one more day, so 2 becomes
                    // "passwordExpiring,3".
                    if ((betweenDate <= 3) && (betweenDate > 0)) {
                        getSession().setAttribute("passState", "expiring");
                        int iDay = (int) betweenDate + 1;
                        responseResult("passwordExpiring," + String.valueOf(iDay));
                        return;
                    }

                    // Zero or fewer days left means expired, and index then refuses the main page.
                    if (betweenDate <= 0) {
                        getSession().setAttribute("passState", "expired");
                        responseResult("passwordExpired");
                        return;
                    }
                }
            }
        }

        // With no license notice (any state but 6) login writes no reply at this point.
        getSession().setAttribute("passState", "ok");
        if (licState == 6) {
            responseResult(licNotice);
        }
    }

    /**
     * Sets the request locale from langValue, not from lang, with the same English or Chinese
     * choice as preLogin.
     */
    private void setLocal() {
        if (langValue.equalsIgnoreCase("en")) {
            fetchRequest().getSession().setAttribute("WW_TRANS_I18N_LOCALE", Locale.ENGLISH);
            ActionContext.getContext().setLocale(Locale.ENGLISH);
        } else {
            fetchRequest().getSession().setAttribute("WW_TRANS_I18N_LOCALE", Locale.SIMPLIFIED_CHINESE);
            ActionContext.getContext().setLocale(Locale.SIMPLIFIED_CHINESE);
        }
    }

    /**
     * A null or other value, including "TRUE", means no force login.
     */
    private boolean isOthersLogOut() {
        return null != isLogoutOthers && "true".equals(isLogoutOthers.trim());
    }

    /**
     * Fills lang only when it is still null; a value bound from the request is kept.
     */
    private void setTheLang() {
        if (lang == null) {

            Locale defaultLocale = fetchRequest().getLocale();
            lang = defaultLocale.getLanguage();
        }
    }

    /**
     * 检查licence.
     */
    public void checkLic() {
        // Always answers with an empty notice and state 1.
        licNotice = "";
        licState = 1;
        responseResult(licNotice);

    }

    /**
     * 校验码图片.
     */
    public void createImg() {
        try {
            // The verify code image is written straight to the response; failures are only logged
            // and nothing else is sent.
            VerifyCode.processRequest(fetchRequest(), getResponse());
        } catch (ServletException e) {
            log.error("check code", e);
            e.printStackTrace();
        } catch (IOException e) {
            log.error("check code", e);
            e.printStackTrace();
        }

    }

    /**
     * 获取支持的语言.
     */
    public void getLangCombo() {
        // Chinese is listed before English and the total is always 2.
        LangPair langEn = new LangPair(getText("lego.lab.com.lang.en"), "en");
        LangPair langZh = new LangPair(getText("lego.lab.com.lang.zh"), "zh_CN");
        List<LangPair> list = new ArrayList<LangPair>();
        list.add(langZh);
        list.add(langEn);

        PageItem item = new PageItem();
        item.setData(list);
        item.setTotal(list.size());

        responseResult(item);
    }

    /**
     * 登陆主页.
     * 
     * @return struts result
     */
    public String index() {
        titleName = getText(CustomSysConstant.getCustomResCharacSysname(), getText("lego.lab.com.sysname"));
        copyRight = getText(CustomSysConstant.getCustomResCharacCopyright(), getText("lego.lab.com.footViewInfo"));

        if ("red".equals(CustomSysConstant.getCustomStyle())) {
            fetchRequest().setAttribute("fName", "-red");
        } else {
            fetchRequest().setAttribute("fName", "");
        }

        // An expired password always blocks the main page; an expiring one blocks it unless the
        // request carries a redirect parameter.
        String passState = (String) fetchRequest().getSession().getAttribute("passState");
        if (passState != null) {
            if (passState.equalsIgnoreCase("expired")
                    || (passState.equalsIgnoreCase("expiring") && (null == fetchRequest().getParameter("redirect")))) {
                return "error";
            }
        }

        // Exposes the session user to the page through getUser; login must have run in this
        // session first.
        user = (User) fetchRequest().getSession().getAttribute("currentUser");
        imgURL = CustomSysConstant.getCustomResImgIndex();

        // Called for its request attribute only; its result string is ignored.
        getUserMenu();

        fetchRequest().setAttribute("customTheme", "default");

        return "standard";
    }

    /**
     * 关于信息页面.
     * 
     * @return struts result
     */
    public String about() {
        titleName = getText(CustomSysConstant.getCustomResCharacSysname(), getText("lego.lab.com.sysname"));
        copyRight = getText(CustomSysConstant.getCustomResCharacCopyright(), getText("lego.lab.com.footViewInfo"));

        // The about page URL carries the current custom style as its style query value.
        aboutURL = CustomSysConstant.getCustomUrlAbout() + "?style=" + CustomSysConstant.getCustomStyle();

        imgURL = CustomSysConstant.getCustomResImgAbout();

        fetchRequest().setAttribute("aboutUrl", aboutURL);

        if ("red".equals(CustomSysConstant.getCustomStyle())) {
            fetchRequest().setAttribute("fName", "-red");
        } else {
            fetchRequest().setAttribute("fName", "");
        }

        return "success";
    }

    /**
     * 获取当前用户的所有可访问的菜单列表.
     * 
     * @return struts result
     */
    public String getUserMenu() {
        // Needs currentUser and auth_handler in the session, both written by a successful login.
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        Set<MenuBean> menuTree = menuManager.getAllSystemMenu(currentUser.getUserID());
        CheckMenuRightUtil checkMenuRightUtil = CheckMenuRightUtil.getInstanse();
        AuthUser au = (AuthUser) getSession().getAttribute("auth_handler");
        // 获取当前登录用户的权限,然后过滤,去关联上面MenuTree中的菜单项.
        menuTree = checkMenuRightUtil.getUserAllMenu(menuTree, au.getAuthority());
        // Entries are ordered by the natural ordering of MenuBean, and a TreeSet keeps only one of
        // any entries that compare equal.
        TreeSet<MenuBean> frontMenuTree = new TreeSet<MenuBean>();

        Iterator<MenuBean> iter = menuTree.iterator();
        while (iter.hasNext()) {
            MenuBean temp = iter.next();
            // 只取序列号中不含"-"的菜单
            if (temp.getSerialNumber().indexOf("-") < 0) {
                String menuNameLocal = getText(temp.getMenuName());
                String actionUrl = temp.getActionUrl();
                String idNew = temp.getSerialNumber();
                String originalSerialNumber = temp.getOriginalSerialNumber();

                // New beans carry the translated name, so the beans returned by the menu manager
                // are left unchanged.
                MenuBean tempBean = new MenuBean();
                tempBean.setActionUrl(actionUrl);
                tempBean.setMenuName(menuNameLocal);
                tempBean.setSerialNumber(idNew);
                tempBean.setOriginalSerialNumber(originalSerialNumber);
                frontMenuTree.add(tempBean);
            }
        }
        // Only top-level menus reach the page, under the request attribute menuTree.
        fetchRequest().setAttribute("menuTree", frontMenuTree);

        return "success";
    }

    /**
     * @return the user
     */
    public User getUser() {
        return user;
    }

    /**
     * @param user
     *            the user to set
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code
     *            the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return the lang
     */
    public String getLang() {
        return lang;
    }

    /**
     * @param lang
     *            the lang to set
     */
    public void setLang(String lang) {
        // Read by preLogin; "en" gives English and any other code Chinese.
        this.lang = lang;
    }

    /**
     * @return the langLabel
     */
    public String getLangLabel() {
        return langLabel;
    }

    /**
     * @param langLabel
     *            the langLabel to set
     */
    public void setLangLabel(String langLabel) {
        this.langLabel = langLabel;
    }

    /**
     * @return the langValue
     */
    public String getLangValue() {
        return langValue;
    }

    /**
     * @param langValue
     *            the langValue to set
     */
    public void setLangValue(String langValue) {
        // Used by setLocal in login; compared with "en" ignoring case.
        this.langValue = langValue;
    }

    /**
     * @return the errRegsNum
     */
    public int getErrRegsNum() {
        return errRegsNum;
    }

    /**
     * @param errRegsNum
     *            the errRegsNum to set
     */
    public void setErrRegsNum(int errRegsNum) {
        this.errRegsNum = errRegsNum;
    }

    /**
     * @return the licState
     */
    public int getLicState() {
        return licState;
    }

    /**
     * @param licState
     *            the licState to set
     */
    public void setLicState(int licState) {
        // Values 4, 5 and 6 change the reply of login; checkLic sets it to 1.
        this.licState = licState;
    }

    /**
     * @return the licNotice
     */
    public String getLicNotice() {
        return licNotice;
    }

    /**
     * @param licNotice
     *            the licNotice to set
     */
    public void setLicNotice(String licNotice) {
        this.licNotice = licNotice;
    }

    /**
     * @return the titleName
     */
    public String getTitleName() {
        return titleName;
    }

    /**
     * @param titleName
     *            the titleName to set
     */
    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * @return the copyRight
     */
    public String getCopyRight() {
        return copyRight;
    }

    /**
     * @param copyRight
     *            the copyRight to set
     */
    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
    }

    /**
     * @return the aboutURL
     */
    public String getAboutURL() {
        return aboutURL;
    }

    /**
     * @param aboutURL
     *            the aboutURL to set
     */
    public void setAboutURL(String aboutURL) {
        this.aboutURL = aboutURL;
    }

    /**
     * @return the theStyle
     */
    public String getTheStyle() {
        return theStyle;
    }

    /**
     * @param theStyle
     *            the theStyle to set
     */
    public void setTheStyle(String theStyle) {
        this.theStyle = theStyle;
    }

    /**
     * @return the imgURL
     */
    public String getImgURL() {
        return imgURL;
    }

    /**
     * @param imgURL
     *            the imgURL to set
     */
    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the isLogoutOthers
     */
    public String getIsLogoutOthers() {
        return isLogoutOthers;
    }

    /**
     * @param isLogoutOthers
     *            the isLogoutOthers to set
     */
    public void setIsLogoutOthers(String isLogoutOthers) {
        // Only "true", after trimming, enables force login.
        this.isLogoutOthers = isLogoutOthers;
    }

    /**
     * 设置userMgr.
     * 
     * @param userMgr
     *            the userMgr to set
     */
    public void setUserMgr(IUserMgr userMgr) {
        // Needed by preLogin, login and the menu setup before they run.
        this.userMgr = userMgr;
    }

    /**
     * @param menuManager
     *            the menuManager to set
     */
    public void setMenuManager(IMenuManager menuManager) {
        // Needed by getUserMenu and therefore by index.
        this.menuManager = menuManager;
    }

    /**
     * sysLogService method.
     * 
     * @param sysLogService
     */
    public void setSysLogService(ISysOptLog sysLogService) {
        // Needed by preLogin and login, which both write operation logs through it.
        this.sysLogService = sysLogService;
    }

}
