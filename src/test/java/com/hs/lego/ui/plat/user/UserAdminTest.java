package com.hs.lego.ui.plat.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;

import java.net.URLEncoder;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The administrator's user pages (/cbb/admin) as a browser uses them: users created, edited,
 * listed, locked, unlocked and deleted, roles added, given rights that the pages enforce and
 * deleted, login address ranges, online users forced off, the security policy that new passwords
 * keep with expiring passwords, and action errors shown through the exception page.
 */
public class UserAdminTest {
    private static final String WRONG = "Wrong user name or password.";

    /** the default security policy (confUser.properties), as the policy page posts it */
    static final String POLICY = "&passLenVal=8&passComplexVal=2&sessionTime=30&intercurrentLogin=true"
        + "&logCtrl=true&passErrNum=5&passInterTime=10&passLockType=2&passLockTime=30";

    static final long DAY = 24L * 3600 * 1000;

    private static final String NO_RIGHT = "exceptionmessage:'You have no right to this operation.'";

    private static final String POLICY_REFUSED = "The password is too simple for the password policy.";

    private WebPlatform web;

    private WebPlatform.Browser admin;

    private String token;

    @Before
    public void start() throws Exception {
        web = WebPlatform.get();
        Users.remove(web);
        login();
    }

    @After
    public void clean() {
        Users.remove(web);
    }

    private void login() throws Exception {
        admin = web.login();
        token = "cfNameHF=" + admin.token;
    }

    private String page(String action) throws Exception {
        String page = admin.get("/cbb/admin/" + action + (action.contains("?") ? "&" : "?") + token);
        assertEquals(page, 200, admin.status);
        return page;
    }

    private String post(String action, String form) throws Exception {
        return admin.post(action.startsWith("/") ? action : "/cbb/admin/" + action, token + form, null);
    }

    @Test
    public void userCreatedEditedListedLockedUnlockedAndDeleted() throws Exception {
        assertTrue(page("adminList.do").contains("adminTableList.do"));
        assertTrue(page("edit.do").contains("action=\"addUser.do\""));

        // a password that breaks the policy (8 characters, letters and digits) is refused with its
        // message, and the administrator goes on
        assertEquals(POLICY_REFUSED, post("addUser.do", "&user.userID=&user.passwordModel=0&user.userName=u2tuser"
            + "&user.userPassword=abc12&confirmPassword=abc12&box=2" + Users.LOCAL));
        assertEquals(0, Users.db(web).queryForList("select user_id from t_user where user_name = ?", "u2tuser").size());
        long id = Users.add(web, admin, "u2tuser", "&box=2" + Users.LOCAL);
        assertTrue(page("adminTableList.do").contains("')\">u2tuser</a>"));
        String edit = page("edit.do?usrid=" + id);
        assertTrue(edit, edit.contains("action=\"saveUser.do\"") && edit.contains("value=\"u2tuser\""));
        post("saveUser.do", "&user.userID=" + id + "&user.passwordModel=0&user.userName=u2tuser"
            + "&user.description=edited&box=2" + Users.LOCAL);
        assertEquals(200, admin.status);
        assertTrue(page("adminTableList.do").contains("<td name=\"description\"><span>edited</span>"));
        String weak = post("saveUser.do", "&user.userID=" + id + "&user.passwordModel=0&user.userName=u2tuser"
            + "&user.userPassword=abc&confirmPassword=abc&box=2" + Users.LOCAL);
        assertTrue(weak, weak.contains("exceptionmessage:'" + POLICY_REFUSED + "'"));

        String user = "&box=" + id + "&boxStr=u2tuser";
        assertEquals("success", post("lockUsers.do", user));
        assertTrue(page("adminTableList.do").contains("u2tuser</a></span></td>\n    <td name=\"description\"><span>edited</span></td>\n    <td name=\"isLock\"><span>true"));
        assertEquals("The user is locked.", web.login("u2tuser", Users.PASSWORD).answer);
        assertEquals("success", post("unlockUsers.do", user));
        // the administrator's edit took back the change of the initial password that a new user owes
        WebPlatform.Browser browser = web.login("u2tuser", Users.PASSWORD);
        assertEquals("", browser.answer);

        browser.get("/login.do");
        assertTrue(post("deleteUsers.do", user).contains("exceptionpage"));
        assertEquals("success", post("/authCheck.do", "&actionURL=/cbb/admin/deleteUsers.do&authMsg=" + WebPlatform.ADMIN_PASSWORD));
        assertEquals("success", post("deleteUsers.do", user));
        assertFalse(page("adminTableList.do").contains("u2tuser"));
        assertEquals(WRONG, web.login("u2tuser", Users.PASSWORD).answer);
    }

    /** the administrator's password again, as deleting roles asks */
    private void reauthenticate() throws Exception {
        assertEquals("success", post("/authCheck.do", "&actionURL=/cbb/admin/deleteRoles.do&authMsg=" + WebPlatform.ADMIN_PASSWORD));
    }

    @Test
    public void rolesAddedGivenRightsUsedAndDeleted() throws Exception {
        // two roles: one may see the online users (operations 1 and 4), the other also the policy
        assertEquals("", post("addRole.do", "&role.roleName=u2trole&role.roleDes=test&idList=1,4"));
        assertEquals("", post("addRole.do", "&role.roleName=u2tpolicy&role.roleDes=test&idList=1,4"));
        long role = Users.db(web).queryForObject("select role_id from t_role where role_name = ?", Long.class, "u2trole");
        long policy = Users.db(web).queryForObject("select role_id from t_role where role_name = ?", Long.class, "u2tpolicy");
        assertEquals("", post("saveRole.do", "&role.roleID=" + policy + "&role.roleName=u2tpolicy&idList=1,4,6"));
        String roles = page("useRList.do");
        assertTrue(roles, roles.contains("')\">u2trole</a>") && roles.contains("')\">u2tpolicy</a>"));
        long roleUser = Users.add(web, admin, "u2troleuser", "&box=" + role + Users.LOCAL);
        long policyUser = Users.add(web, admin, "u2tpolicyuser", "&box=" + policy + Users.LOCAL);

        WebPlatform.Browser user = web.login("u2troleuser", Users.PASSWORD);
        String menus = user.get("/getFloatMenu.do?id=6000&cfNameHF=" + user.token);
        assertTrue(menus, menus.contains("/cbb/admin/onlineList.do"));
        assertFalse(menus, menus.contains("/cbb/admin/adminList.do"));
        // the force-off button needs the right that the role lacks; the administrator has every right
        assertFalse(user.get("/cbb/admin/onlineTableList.do?cfNameHF=" + user.token).contains("id=\"btnDown\""));
        assertTrue(page("onlineTableList.do").contains("id=\"btnDown\""));
        // the pages of rights that the role lacks are refused, opened directly as well
        assertTrue(user.get("/cbb/admin/passPolicy.do?cfNameHF=" + user.token).contains(NO_RIGHT));
        assertTrue(user.post("/cbb/admin/downUsr.do", "cfNameHF=" + user.token + "&userInfo=x", null).contains(NO_RIGHT));
        Users.add(web, admin, "u2tauditor", "&box=3" + Users.LOCAL);
        WebPlatform.Browser auditor = web.login("u2tauditor", Users.PASSWORD);
        assertTrue(auditor.get("/cbb/admin/adminList.do?cfNameHF=" + auditor.token).contains(NO_RIGHT));
        WebPlatform.Browser other = web.login("u2tpolicyuser", Users.PASSWORD);
        assertTrue(other.get("/cbb/admin/passPolicy.do?cfNameHF=" + other.token).contains("name=\"usefulLife\""));

        // a role that users hold stays; once they have other roles, both roles are deleted
        String both = "&box=" + role + "&box=" + policy + "&boxStr=u2trole&boxStr=u2tpolicy";
        reauthenticate();
        assertEquals("failure", post("deleteRoles.do", both));
        assertTrue(admin.get("/batchOper.do?" + token).contains("The role still has users."));
        post("saveUser.do", "&user.userID=" + roleUser + "&user.passwordModel=0&user.userName=u2troleuser&box=2" + Users.LOCAL);
        post("saveUser.do", "&user.userID=" + policyUser + "&user.passwordModel=0&user.userName=u2tpolicyuser&box=2"
            + Users.LOCAL);
        reauthenticate();
        assertEquals("success", post("deleteRoles.do", both));
        assertFalse(page("useRList.do").contains("u2t"));
    }

    /** the operations of the other menus, held through roles: an auditor has the operation log only */
    @Test
    public void auditorHoldsOnlyTheOperationLogOfTheOtherMenus() throws Exception {
        Users.add(web, admin, "u2tauditor", "&box=3" + Users.LOCAL);
        WebPlatform.Browser auditor = web.login("u2tauditor", Users.PASSWORD);
        String menus = auditor.get("/getFloatMenu.do?id=6000&cfNameHF=" + auditor.token);
        assertTrue(menus, menus.contains("/core/system/sysLogList.do") && !menus.contains("/core/system/moduleList.do"));
        assertTrue(auditor.get("/vsm/policy/ddos/policyApply.do?cfNameHF=" + auditor.token).contains(NO_RIGHT));
    }

    @Test
    public void addressRangeRefusesLoginsFromOutsideIt() throws Exception {
        long id = Users.add(web, admin, "u2tacl", "&box=2&boxStr=10.1.1.1&boxStr=10.1.1.9&boxStr=office");
        assertEquals("Logins from this address are not allowed.", web.login("u2tacl", Users.PASSWORD).answer);
        post("saveUser.do", "&user.userID=" + id + "&user.passwordModel=0&user.userName=u2tacl&box=2" + Users.LOCAL);
        assertEquals("", web.login("u2tacl", Users.PASSWORD).answer);
    }

    @Test
    public void onlineUserListedAndForcedOff() throws Exception {
        Users.add(web, admin, "u2tonline", "&box=2" + Users.LOCAL);
        WebPlatform.Browser user = web.login("u2tonline", Users.PASSWORD);
        String session = Users.session(web, user);
        assertTrue(page("onlineList.do").contains("onlineTableList.do"));
        // the row's hidden cell carries the session that the force-off button sends (the newest sessions first)
        String row = "<td name=\"session\" hidden=\"hidden\" data-value=\"" + session + "\"><span>" + session + "</span>";
        assertTrue(page("onlineTableList.do?pageSize=100&sortField=stayTime&sortType=ASC").contains(row));
        String form = "&userInfo=" + URLEncoder.encode(session, "UTF-8") + "&username=u2tonline";
        assertEquals("", post("downUsr.do", form));
        assertFalse(page("onlineTableList.do?pageSize=100&sortField=stayTime&sortType=ASC").contains(row));
        assertFalse(Users.online(web).contains(session));
        // the browser forced off is sent to the login page at its next request
        user.get("/about.do?cfNameHF=" + user.token);
        assertEquals(302, user.status);
        assertTrue(user.location, user.location.endsWith("/pages/common/exception.jsp?timeout=true"));
        // a session that is not online any more
        assertTrue(post("downUsr.do", form).contains("exceptionpage"));
    }

    @Test
    public void passwordPolicySavedAndExpiredPasswordChanged() throws Exception {
        JdbcTemplate db = Users.db(web);
        long id = Users.add(web, admin, "u2texpire", "&box=2" + Users.LOCAL);
        try {
            // passwords of 10 characters that expire after 60 days
            assertEquals("", post("savePolicy.do", POLICY.replace("passLenVal=8", "passLenVal=10")
                + "&passCtrl=true&usefulLife=60"));
            Map<String, Object> policy = db.queryForMap("select psw_lenth, unseal, useful_life from t_sec_policy");
            assertEquals(10, ((Number) policy.get("psw_lenth")).intValue());
            assertEquals(1, ((Number) policy.get("unseal")).intValue());
            assertEquals(60, ((Number) policy.get("useful_life")).intValue());
            assertTrue(page("passPolicy.do").contains("value=\"60\" name=\"usefulLife\""));

            // the first login changes the initial password, on the page that checks the policy
            WebPlatform.Browser user = web.login("u2texpire", Users.PASSWORD);
            assertEquals("firstLogin", user.answer);
            String change = user.get("/cbb/admin/pwdModify.do?type=first&cfNameHF=" + user.token);
            assertTrue(change, change.contains("var passlen = 10;"));
            String form = "cfNameHF=" + user.token + "&oldPassword=" + Users.PASSWORD;
            String wrongOld = user.post("/cbb/admin/modifyPassword.do?type=first",
                "cfNameHF=" + user.token + "&oldPassword=Wrong1pass&password=Chang3dPw7&confirmPassword=Chang3dPw7", null);
            assertTrue(wrongOld, wrongOld.contains("The old password is wrong."));
            String weak = user.post("/cbb/admin/modifyPassword.do?type=first", form + "&password=abc&confirmPassword=abc", null);
            assertTrue(weak, weak.contains("exceptionmessage:'" + POLICY_REFUSED + "'"));
            assertEquals("", user.post("/cbb/admin/modifyPassword.do?type=first",
                form + "&password=Chang3dPw7&confirmPassword=Chang3dPw7", null));
            assertEquals(WRONG, web.login("u2texpire", Users.PASSWORD).answer);

            // set 61 days ago: expired, and the main frame gives way to the expired-password page
            db.update("update t_user set set_time = ? where user_id = ?", System.currentTimeMillis() - 61 * DAY, id);
            user = web.login("u2texpire", "Chang3dPw7");
            assertEquals("passwordExpired", user.answer);
            String expired = user.get("/index.do");
            assertTrue(expired, expired.contains("/cbb/admin/modifyPassword.do?type=first")
                && expired.contains("var passlen = 10;"));
            assertEquals("", user.post("/cbb/admin/modifyPassword.do?type=first", "cfNameHF=" + user.token
                + "&oldPassword=Chang3dPw7&password=Nov3lWords&confirmPassword=Nov3lWords", null));
            assertTrue(user.get("/index.do").contains("<span id=\"currentUser\">u2texpire</span>"));
            assertEquals("", web.login("u2texpire", "Nov3lWords").answer);

            // set 58 days ago: it expires in 3 days; the main frame comes when the user goes on
            db.update("update t_user set set_time = ? where user_id = ?", System.currentTimeMillis() - 58 * DAY, id);
            user = web.login("u2texpire", "Nov3lWords");
            assertEquals("passwordExpiring,3", user.answer);
            assertTrue(user.get("/index.do").contains("modifyPassword.do?type=first"));
            assertTrue(user.get("/index.do?redirect=1").contains("<span id=\"currentUser\">u2texpire</span>"));
        } finally {
            assertEquals("", post("savePolicy.do", POLICY + "&passCtrl=true&usefulLife=90"));
            assertEquals("", post("savePolicy.do", POLICY));
        }
    }

    @Test
    public void actionErrorShownThroughTheExceptionPage() throws Exception {
        String page = post("lockUsers.do", "&box=1&boxStr=admin");
        assertTrue(page, page.contains("exceptionmessage:'You cannot lock yourself.'"));
        // the page that the filters redirect to
        WebPlatform.Browser browser = web.new Browser();
        assertTrue(browser.get("/pages/common/exception.jsp?timeout=true").contains("timeout:true"));
    }
}
