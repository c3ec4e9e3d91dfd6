package com.hs.lego.ui.plat.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.springframework.jdbc.core.JdbcTemplate;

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
        browser.click("//label[normalize-space(.)='Operators']/input", "usredit", "usrrole");
        browser.click("input[type=submit]", "usredit");

        // the window closes and the list shows the user
        String row = "//tr[normalize-space(td[@name='userName'])='u2tbrowser']";
        browser.click(row + "//input[@name='g1_select']", "funcFrm", "iframev1");
        browser.click("#btnDel", "funcFrm", "iframev1");
        // the password again, which a wrong one does not pass
        browser.find("#authMsg", "funcFrm", "iframev1").sendKeys("Wrong1pass");
        browser.click("#btnAuth", "funcFrm", "iframev1");
        assertEquals("The password is wrong.", browser.find(".lego-msg-body", "funcFrm", "iframev1").getText());
        browser.click(".lego-msg button[data-btn=ok]", "funcFrm", "iframev1");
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
        assertEquals("The session has ended: log in again.", browser.find(".lego-msg-body").getText());
        browser.click(".lego-msg button[data-btn=ok]");
        browser.find("#userName");
        assertTrue(browser.driver.getCurrentUrl(), browser.driver.getCurrentUrl().contains("/logout.do"));
        assertEquals(Collections.emptyList(), browser.errors());
    }

    /**
     * An administrator who is not the built-in admin edits a user in the user window, which shows the
     * user's own values: description, roles and address ranges changed, the password kept (a login
     * with it passes).
     */
    @Test
    public void userEditedInItsWindowKeepsHisPassword() throws Exception {
        WebPlatform.Browser admin = web.login();
        Users.add(web, admin, "u2tadmins", "&box=1" + Users.LOCAL);
        long id = Users.add(web, admin, "u2tedit", "&box=2" + Users.LOCAL + "&boxStr=10.0.0.1&boxStr=10.0.0.5&boxStr=lab");
        browser.login("u2tadmins", Users.PASSWORD);
        // the first login's password window tells what the policy wants
        browser.find("#oldPassword", "pwdModify").sendKeys(Users.PASSWORD);
        browser.find("#password", "pwdModify").sendKeys("abcdefgh");
        browser.find("#confirmPassword", "pwdModify").sendKeys("abcdefgh");
        browser.click("#win-modify-pw", "pwdModify");
        assertEquals("The password must hold letters and digits.", browser.find(".lego-msg-body", "pwdModify").getText());
        browser.click(".lego-msg button[data-btn=ok]", "pwdModify");
        browser.click("#win-close-pw", "pwdModify");
        browser.clickText("System");
        browser.clickText("User management", "funcFrm");
        browser.click("//a[normalize-space(.)='u2tedit']", "funcFrm", "iframev1");
        assertEquals("test", browser.find("input[name='user.description']", "usredit").getAttribute("value"));
        assertTrue(browser.find("//label[normalize-space(.)='Operators']/input", "usredit", "usrrole").isSelected());
        String range = "//tr[normalize-space(td[@name='strStartIp'])='10.0.0.1']//input";
        browser.click(range, "usredit", "usracl");
        browser.click("#btnDel", "usredit", "usracl");
        browser.click(".lego-msg button[data-btn=yes]", "usredit", "usracl");
        browser.click("#btnAdd", "usredit", "usracl");
        browser.find("input[name=startIp]", "acledit").sendKeys("192.168.1.1");
        browser.find("input[name=endIp]", "acledit").sendKeys("192.168.1.9");
        browser.click("input[type=submit]", "acledit");
        WebElement description = browser.find("input[name='user.description']", "usredit");
        description.clear();
        description.sendKeys("changed");
        browser.click("//label[normalize-space(.)='Operators']/input", "usredit", "usrrole");
        browser.click("//label[normalize-space(.)='Auditors']/input", "usredit", "usrrole");
        browser.click("input[type=submit]", "usredit");
        closed("usredit");
        JdbcTemplate db = Users.db(web);
        assertEquals("changed", db.queryForObject("select user_des from t_user where user_id = ?", String.class, id));
        assertEquals(Arrays.asList(3L), db.queryForList("select role_id from t_user_r_role where user_id = ?", Long.class, id));
        assertEquals(Arrays.asList("127.0.0.1-127.0.0.1", "192.168.1.1-192.168.1.9"), db.queryForList("select concat("
            + "inet_ntoa(start_ip), '-', inet_ntoa(end_ip)) from t_user_acl where user_id = ? order by start_ip", String.class, id));
        assertEquals("", web.login("u2tedit", Users.PASSWORD).answer);
        assertEquals(Collections.emptyList(), browser.errors());
    }

    /**
     * A role made in the roles page with two operations (the menus above them come along) shows its
     * user those menus only, and is deleted there with the password again.
     */
    @Test
    public void roleMadeByClicksShowsItsMenusAndIsDeleted() throws Exception {
        browser.login("admin", WebPlatform.ADMIN_PASSWORD);
        browser.click("#win-close-pw", "pwdModify");
        browser.clickText("System");
        browser.clickText("Roles", "funcFrm");
        browser.click("#btnAdd", "funcFrm");
        browser.find("input[name='role.roleName']", "roleedit").sendKeys("u2trole");
        browser.click("//label[normalize-space(.)='Zones']/input", "roleedit");
        browser.click("//label[normalize-space(.)='Online users']/input", "roleedit");
        browser.click("input[type=submit]", "roleedit");
        String row = "//tr[normalize-space(td[@name='roleName'])='u2trole']//input[@name='roles_select']";
        browser.click(row, "funcFrm");
        JdbcTemplate db = Users.db(web);
        long role = db.queryForObject("select role_id from t_role where role_name = 'u2trole'", Long.class);
        assertEquals(Arrays.asList("lego.menu.ddos", "lego.menu.ddos.zone", "lego.sys.onlineUserMgr", "lego.sys.securityMgr"),
            db.queryForList("select opt_name from t_operations o join t_operation_r_role r on r.opt_id = o.opt_id"
                + " where role_id = ? order by opt_name", String.class, role));
        long id = Users.add(web, web.login(), "u2troleuser", "&box=" + role + Users.LOCAL);
        WebPlatform.Browser user = web.login("u2troleuser", Users.PASSWORD);
        String menus = user.get("/index.do") + user.get("/getFloatMenu.do?id=2000&cfNameHF=" + user.token)
            + user.get("/getFloatMenu.do?id=6000&cfNameHF=" + user.token);
        assertTrue(menus, menus.contains("/vsm/policy/ddos/policyApply.do") && menus.contains("/cbb/admin/onlineList.do"));
        for (String other : new String[] {"id=5500", "viewCloudClean.do", "listNfaDevice.do", "adminList.do", "passPolicy.do"}) {
            assertFalse(other, menus.contains(other));
        }
        // a role that a user holds is not deleted: he gets another one first
        db.update("update t_user_r_role set role_id = 2 where user_id = ?", id);
        browser.click("#btnDel", "funcFrm");
        browser.find("#authMsg", "funcFrm").sendKeys(WebPlatform.ADMIN_PASSWORD);
        browser.click("#btnAuth", "funcFrm");
        browser.click(".lego-msg button[data-btn=yes]", "funcFrm");
        browser.wait.until(driver -> db.queryForList("select role_id from t_role where role_id = ?", Long.class, role).isEmpty());
        assertEquals(Collections.emptyList(), browser.errors());
    }

    /**
     * An administrator who is not the built-in admin has the cloud clean buttons that his role's
     * operations name, and the NFA device that he adds is his: it is in his list.
     */
    @Test
    public void anotherAdministratorHasTheButtonsAndHisNfaDevice() throws Exception {
        Users.add(web, web.login(), "u2tadmins", "&box=1" + Users.LOCAL);
        browser.login("u2tadmins", Users.PASSWORD);
        browser.click("#win-close-pw", "pwdModify");
        browser.clickText("DDoS");
        browser.clickText("Cloud clean", "funcFrm");
        browser.find("#cloudClean_btncreate", "funcFrm");
        browser.clickText("DDoS");
        browser.clickText("NFA devices", "funcFrm");
        browser.click("#addDevice", "funcFrm");
        browser.find("input[name=name]", "funcFrm").sendKeys("u2tnfa");
        browser.find("input[name=ipAddress]", "funcFrm").sendKeys("127.0.46.97");
        browser.find("input[name=restfulPort]", "funcFrm").sendKeys("8443");
        browser.click("#btnSave", "funcFrm");
        browser.find("//span[@id='result'][.='success']", "funcFrm");
        try {
            browser.clickText("DDoS");
            browser.clickText("NFA devices", "funcFrm");
            browser.find("//a[.='u2tnfa']", "funcFrm");
        } finally {
            WebPlatform.Browser admin = web.login();
            JdbcTemplate db = Users.db(web);
            admin.post("/secne/NEProtocol/deleteNfaDevice.do", "cfNameHF=" + admin.token + "&ids="
                + db.queryForObject("select moid from t_atic_device where name = 'u2tnfa'", Long.class), null);
            // the offline alarm that the NFA monitor may have raised for it, as it does not answer
            for (String table : new String[] {"T_FaultDetail", "T_FaultStatistic"}) {
                db.update("delete from " + table + " where faultId in (select id from T_Fault where source = 'u2tnfa')");
            }
            db.update("delete from T_Fault where source = 'u2tnfa'");
        }
        assertEquals(Collections.emptyList(), browser.errors());
    }

    /** the online users past the first page: the pager goes on to them, and one is forced off there */
    @Test
    public void onlineUsersPagedAndOneForcedOffPastTheFirstPage() throws Exception {
        Users.add(web, web.login(), "u2tonline", "&box=2" + Users.LOCAL);
        for (int i = 0; i < 11; i++) {
            web.login("u2tonline", Users.PASSWORD);
        }
        browser.login("admin", WebPlatform.ADMIN_PASSWORD);
        browser.click("#win-close-pw", "pwdModify");
        browser.clickText("System");
        browser.clickText("Online users", "funcFrm");
        String row = "//tr[normalize-space(td[@name='userName'])='u2tonline']//input[@name='g1_select']";
        pageTo(row);
        int online = Users.online(web).size();
        browser.click(row, "funcFrm", "iframev1");
        browser.click("#btnDown", "funcFrm", "iframev1");
        browser.click(".lego-msg button[data-btn=yes]", "funcFrm", "iframev1");
        browser.click(".lego-msg-succeed button[data-btn=ok]", "funcFrm", "iframev1");
        assertEquals(online - 1, Users.online(web).size());
        assertEquals(Collections.emptyList(), browser.errors());
    }

    /** the users past the first page of the list: the pager goes on to them, and one is edited there */
    @Test
    public void usersPagedAndOneEditedPastTheFirstPage() throws Exception {
        WebPlatform.Browser admin = web.login();
        for (int i = 0; i < 11; i++) {
            Users.add(web, admin, "u2tpage" + i, "&box=2" + Users.LOCAL);
        }
        browser.login("admin", WebPlatform.ADMIN_PASSWORD);
        browser.click("#win-close-pw", "pwdModify");
        browser.clickText("System");
        browser.clickText("User management", "funcFrm");
        // newest first: the first of them is past the first page
        String name = "//a[normalize-space(.)='u2tpage0']";
        pageTo(name);
        browser.click(name, "funcFrm", "iframev1");
        assertEquals("u2tpage0", browser.find("input[name='user.userName']", "usredit").getAttribute("value"));
        assertEquals(Collections.emptyList(), browser.errors());
    }

    /** the main frame's Help opens the help page of the page in its frame, also of the menu pages added lately */
    @Test
    public void helpOfThePageInTheMainFrame() throws Exception {
        browser.login("admin", WebPlatform.ADMIN_PASSWORD);
        browser.click("#win-close-pw", "pwdModify");
        String main = browser.driver.getWindowHandle();
        String[][] pages = {{"System", "Online users", "/cbb/admin/onlineList.do"},
            {"DDoS", "Blackholes", "/atic/business/listBlackholeDivert.do"},
            {"DDoS", "Outbound diverts", "/atic/business/listOutboundDivert.do"},
            {"DDoS", "Blackhole API settings", "/atic/business/showConfigBlackholeApi.do"},
            {"DDoS", "NFA log collection", "/secservice/nfa/collect/nfaCollect.do"},
            {"DDoS", "Capture tasks", "/atic/business/listPacketTask.do"},
            {"DDoS", "Capture files", "/atic/business/listPacketFile.do"},
            {"System", "HA", "/atic/ha/getHAInfo.do"},
            {"Reports", "Synthesis report", "/atic/report/showSynthesisReport.do"}};
        for (String[] page : pages) {
            browser.driver.switchTo().window(main);
            browser.clickText(page[0]);
            browser.clickText(page[1], "funcFrm");
            browser.wait.until(driver -> {
                driver.switchTo().defaultContent();
                return page[2].equals(browser.driver.executeScript("return frames.funcFrm.location.pathname"));
            });
            browser.click("#help");
            browser.wait.until(driver -> driver.getWindowHandles().size() == 2);
            browser.driver.getWindowHandles().stream().filter(h -> !h.equals(main)).forEach(h -> browser.driver.switchTo().window(h));
            browser.wait.until(driver -> page[1].equals(driver.getTitle()));
            browser.driver.close();
        }
        browser.driver.switchTo().window(main);
        assertEquals(Collections.emptyList(), browser.errors());
    }

    /** waits until the window (LegoTag.frameWindow) named id has closed */
    /** goes on with the list's pager, past the first page at least, until the element is on the page */
    private void pageTo(String xpath) {
        for (int start = 10; browser.driver.findElements(By.xpath(xpath)).isEmpty() || 10 == start; start += 10) {
            browser.click("//div[contains(@class, 'lego-page')]/button[normalize-space(.)='>']", "funcFrm", "iframev1");
            browser.find("//span[@class='lego-page-info'][starts-with(normalize-space(.), '" + (start + 1) + "-')]",
                "funcFrm", "iframev1");
        }
    }

    private void closed(String id) {
        browser.wait.until(driver -> driver.switchTo().defaultContent().findElements(By.id("lego-window-" + id)).isEmpty());
    }
}
