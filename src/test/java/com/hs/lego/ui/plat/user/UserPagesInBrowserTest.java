package com.hs.lego.ui.plat.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.net.URLEncoder;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The user pages in a browser, by clicks: the main frame, the user list with its window, and the
 * expired-password page; no page has a script error.
 */
public class UserPagesInBrowserTest {
    private WebPlatform web;

    private WebBrowser browser;

    @Before
    public void start() throws Exception {
        web = WebPlatform.get();
        Users.remove(web);
        browser = new WebBrowser(web);
    }

    @After
    public void stop() {
        browser.close();
        Users.remove(web);
    }

    @Test
    public void administratorAddsAndDeletesAUser() throws Exception {
        browser.login("admin", WebPlatform.ADMIN_PASSWORD);
        // the first login's password window; the administrator keeps the password for the other tests
        browser.click("#win-close-pw", "pwdModify");
        browser.clickText("System");
        browser.clickText("User management", "funcFrm");
        browser.click("#btnAdd", "funcFrm", "iframev1");
        browser.find("input[name='user.userName']", "usredit").sendKeys("u2tbrowser");
        browser.find("input[name='user.userPassword']", "usredit").sendKeys(Users.PASSWORD);
        browser.find("input[name='confirmPassword']", "usredit").sendKeys(Users.PASSWORD);
        browser.click("input[type=submit]", "usredit");

        // the window closes and the list shows the user
        String row = "//tr[normalize-space(td[@name='userName'])='u2tbrowser']";
        browser.click(row + "//input[@name='g1_select']", "funcFrm", "iframev1");
        browser.click("#btnDel", "funcFrm", "iframev1");
        // the password again
        browser.find("#authMsg", "funcFrm", "iframev1").sendKeys(WebPlatform.ADMIN_PASSWORD);
        browser.click("#btnAuth", "funcFrm", "iframev1");
        browser.click(".lego-msg button[data-btn=yes]", "funcFrm");
        browser.click(".lego-msg-succeed button[data-btn=ok]", "funcFrm");
        browser.find("#g1", "funcFrm", "iframev1");
        assertEquals(0, Users.db(web).queryForList("select user_id from t_user where user_name = ?", "u2tbrowser").size());
        assertEquals(Collections.emptyList(), browser.errors());
    }

    @Test
    public void expiredPasswordChangedOnItsPage() throws Exception {
        WebPlatform.Browser admin = web.login();
        String token = "cfNameHF=" + admin.token;
        long id = Users.add(web, admin, "u2tbrowser", "&box=2" + Users.LOCAL);
        WebPlatform.Browser user = web.login("u2tbrowser", Users.PASSWORD);
        assertEquals("", user.post("/cbb/admin/modifyPassword.do?type=first", "cfNameHF=" + user.token
            + "&oldPassword=" + Users.PASSWORD + "&password=Chang3dPw7&confirmPassword=Chang3dPw7", null));
        // passwords expire after 60 days; this one was set 61 days ago
        assertEquals("", admin.post("/cbb/admin/savePolicy.do", token + UserAdminTest.POLICY + "&passCtrl=true&usefulLife=60", null));
        Users.db(web).update("update t_user set set_time = ? where user_id = ?",
            System.currentTimeMillis() - 61 * UserAdminTest.DAY, id);
        try {
            browser.login("u2tbrowser", "Chang3dPw7");
            browser.find("#oldPassword").sendKeys("Chang3dPw7");
            browser.find("#password").sendKeys("Nov3lWords");
            browser.find("#confirmPassword").sendKeys("Nov3lWords");
            browser.click("#win-save-password");
            browser.click(".lego-msg-succeed button[data-btn=ok]");
            assertEquals("u2tbrowser", browser.find("#currentUser").getText());
            assertEquals("", web.login("u2tbrowser", "Nov3lWords").answer);
            assertEquals(Collections.emptyList(), browser.errors());
        } finally {
            admin.post("/cbb/admin/savePolicy.do", token + UserAdminTest.POLICY + "&passCtrl=true&usefulLife=90", null);
            admin.post("/cbb/admin/savePolicy.do", token + UserAdminTest.POLICY, null);
        }
    }

    /** a user forced off in the main frame: the next click takes the whole window to the login page */
    @Test
    public void userForcedOffGoesToTheLoginPage() throws Exception {
        WebPlatform.Browser admin = web.login();
        Users.add(web, admin, "u2tbrowser", "&box=2" + Users.LOCAL);
        WebPlatform.Browser first = web.login("u2tbrowser", Users.PASSWORD);
        assertEquals("", first.post("/cbb/admin/modifyPassword.do?type=first", "cfNameHF=" + first.token
            + "&oldPassword=" + Users.PASSWORD + "&password=Chang3dPw7&confirmPassword=Chang3dPw7", null));
        browser.login("u2tbrowser", "Chang3dPw7");
        browser.click("//a[contains(@href, 'about.do')]");
        browser.find("body", "funcFrm");
        for (User user : web.bean("userMgr", IUserMgr.class).getAllOnlineUser()) {
            if ("u2tbrowser".equals(user.getUserName()) && !user.getSession().equals(Users.session(web, first))) {
                admin.post("/cbb/admin/downUsr.do", "cfNameHF=" + admin.token + "&userInfo="
                    + URLEncoder.encode(user.getSession(), "UTF-8") + "&username=u2tbrowser", null);
            }
        }
        browser.click("//a[contains(@href, 'about.do')]");
        browser.click(".lego-msg button[data-btn=ok]");
        browser.find("#userName");
        assertTrue(browser.driver.getCurrentUrl(), browser.driver.getCurrentUrl().contains("/logout.do"));
        assertEquals(Collections.emptyList(), browser.errors());
    }
}
