package com.hs.lego.ui.plat.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.sf.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Logging in on the web platform as a browser does: the login page and its verification code, the
 * default administrator's main frame with its menus and about page, logging out, wrong passwords
 * counted by the login policy, re-authentication before a sensitive action, and the REST token.
 */
public class LoginTest {
    private static final String WRONG = "Wrong user name or password.";

    private WebPlatform web;

    @Before
    public void start() throws Exception {
        web = WebPlatform.get();
        Users.remove(web);
    }

    @After
    public void clean() {
        Users.remove(web);
    }

    @Test
    public void loginPageWithItsVerificationCode() throws Exception {
        WebPlatform.Browser browser = web.new Browser();
        String page = browser.get("/login.do");
        assertEquals(200, browser.status);
        assertTrue(page, page.contains("action=\"userLogin.do\""));
        String picture = browser.get("/createImg.do");
        assertEquals("image/png", browser.contentType);
        assertTrue(picture.startsWith("PNG", 1));
        String code = (String) web.session(browser).getAttribute("HWVerifyCode");
        assertTrue(code, code.matches("[A-Z2-9]{4}"));
    }

    @Test
    public void administratorLogsInToTheMainFrameAndOut() throws Exception {
        WebPlatform.Browser admin = web.login();
        // the default administrator must change the initial password
        assertEquals("firstLogin", admin.answer);
        String index = admin.get("/index.do");
        assertTrue(index, index.contains("<span id=\"currentUser\">admin</span>"));
        assertTrue(index, index.contains("id=\"cfNameHF\" value=\"" + admin.token + "\""));
        assertTrue(index, index.contains(">System</a>"));
        String token = "cfNameHF=" + admin.token;
        assertTrue(admin.get("/getTopMenu.do?" + token).contains(">Home</a>"));
        String system = admin.get("/getFloatMenu.do?id=6000&" + token);
        assertTrue(system, system.contains("/cbb/admin/adminList.do") && system.contains("/cbb/admin/passPolicy.do"));
        String security = admin.get("/getLeftMenu.do?id=6000-20&" + token);
        assertTrue(security, security.contains("/cbb/admin/editAuthServerConf.do"));
        assertFalse(security, security.contains("/cbb/admin/adminList.do"));
        assertTrue(admin.get("/about.do?" + token).contains("Version"));
        assertEquals(2, JSONObject.fromObject(admin.get("/getLangCombo.do")).getInt("total"));

        // log out: the login page ends the session on the platform and in the browser
        String session = Users.session(web, admin);
        assertTrue(Users.online(web).contains(session));
        assertTrue(admin.get("/login.do").contains("userLogin.do"));
        assertFalse(Users.online(web).contains(session));
        admin.get("/about.do?" + token);
        assertEquals(302, admin.status);
    }

    @Test
    public void wrongPasswordsCountedByTheLoginPolicy() throws Exception {
        // the administrator's login clears this address's failures
        Users.add(web, web.login(), "u2tcount", "&box=2" + Users.LOCAL);
        WebPlatform.Browser browser = web.new Browser();
        browser.get("/login.do");
        assertEquals(WRONG, browser.post("/userLogin.do", "langValue=en&user.userName=&user.userPassword=x", null));
        assertEquals(WRONG, web.login("u2tcount", "Wrong1pass").answer);
        assertEquals(WRONG, web.login("u2tcount", "Wrong2pass").answer);

        // after three failures from an address its logins need the verification code
        assertTrue(browser.get("/login.do").contains("createImg.do"));
        assertEquals("checkCodeError", browser.post("/userLogin.do",
            "langValue=en&user.userName=u2tcount&user.userPassword=" + Users.PASSWORD + "&code=AAAA", null));

        // the policy locks the user at the fifth failure within ten minutes
        assertEquals(WRONG, web.login("u2tcount", "Wrong3pass").answer);
        assertEquals("Wrong user name or password. One more failure locks the user.",
            web.login("u2tcount", "Wrong4pass").answer);
        assertEquals("The user is locked after too many failed logins.", web.login("u2tcount", "Wrong5pass").answer);
        assertEquals("The user is locked after too many failed logins.", web.login("u2tcount", Users.PASSWORD).answer);
    }

    @Test
    public void forcedLoginLogsTheOtherSessionOutOnlyWithTheRightPassword() throws Exception {
        Users.add(web, web.login(), "u2tforce", "&box=2" + Users.LOCAL);
        String first = Users.session(web, web.login("u2tforce", Users.PASSWORD));
        WebPlatform.Browser second = web.new Browser();
        second.get("/login.do");
        String form = "langValue=en&isLogoutOthers=true&user.userName=u2tforce&code=&user.userPassword=";
        assertEquals(WRONG, second.post("/userLogin.do", form + "Wrong1pass", null));
        assertTrue(Users.online(web).contains(first));
        second.post("/userLogin.do", form + Users.PASSWORD, null);
        assertFalse(Users.online(web).contains(first));
        assertTrue(Users.online(web).contains(Users.session(web, second)));
    }

    @Test
    public void reauthenticationBeforeASensitiveAction() throws Exception {
        WebPlatform.Browser admin = web.login();
        assertEquals("", admin.post("/cbb/admin/addRole.do", "cfNameHF=" + admin.token
            + "&role.roleName=u2tgone&idList=1,4", null));
        long id = Users.db(web).queryForObject("select role_id from t_role where role_name = ?", Long.class, "u2tgone");
        // deleting roles needs the administrator's password again, once for each deletion
        String delete = "cfNameHF=" + admin.token + "&box=" + id + "&boxStr=u2tgone";
        String refused = admin.post("/cbb/admin/deleteRoles.do", delete, null);
        assertTrue(refused, refused.contains("exceptionmessage:'Enter your password again to confirm this operation.'"));
        assertEquals("success", admin.post("/authCheck.do", "actionURL=/cbb/admin/deleteRoles.do&cfNameHF="
            + admin.token + "&authMsg=" + WebPlatform.ADMIN_PASSWORD, null));
        assertEquals("success", admin.post("/cbb/admin/deleteRoles.do", delete, null));
        assertNull(web.session(admin).getAttribute("authAction"));
        assertTrue(admin.post("/cbb/admin/deleteRoles.do", delete, null).contains("exceptionpage"));

        Users.add(web, admin, "u2tauth", "&box=2" + Users.LOCAL);
        WebPlatform.Browser user = web.login("u2tauth", Users.PASSWORD);
        String check = "actionURL=/cbb/admin/deleteRoles.do&cfNameHF=" + user.token + "&authMsg=";
        assertEquals("fail", user.post("/authCheck.do", check + "Wrong1pass", null));
        assertNull(web.session(user).getAttribute("authAction"));
        assertEquals("success", user.post("/authCheck.do", check + Users.PASSWORD, null));
        assertEquals("/cbb/admin/deleteRoles.do", web.session(user).getAttribute("authAction"));

        // five failures in a row end the user's session on the platform
        String session = Users.session(web, user);
        for (int i = 0; i < 4; i++) {
            assertEquals("fail", user.post("/authCheck.do", check + "Wrong1pass", null));
        }
        assertEquals("", user.post("/authCheck.do", check + "Wrong1pass", null));
        assertFalse(Users.online(web).contains(session));
    }

    @Test
    public void restTokenIssuedAndRequired() throws Exception {
        Users.add(web, web.login(), "u2trest", "&box=2" + Users.LOCAL);
        assertEquals(400, rest("POST", "", "{\"username\":\"u2trest\",\"password\":\"Wrong1pass\"}", null).status);
        Answer auth = rest("POST", "", "{\"username\":\"admin\",\"password\":\"" + WebPlatform.ADMIN_PASSWORD + "\"}", null);
        assertEquals(200, auth.status);
        String token = JSONObject.fromObject(auth.body).getString("token");

        // the token is required: the administrator sets the user's password with it
        String password = "{\"password\":\"Chang3dPw7\"}";
        assertEquals(412, rest("PUT", "/password/u2trest", password, null).status);
        assertEquals(412, rest("PUT", "/password/u2trest", password, "0" + token).status);
        assertEquals(200, rest("PUT", "/password/u2trest", password, token).status);
        assertEquals(WRONG, web.login("u2trest", Users.PASSWORD).answer);
        assertEquals("", web.login("u2trest", "Chang3dPw7").answer);
    }

    /** a JSON request to the REST authentication resource, with the token header when given */
    private Answer rest(String method, String path, String json, String token) throws IOException {
        URL url = new URL("http://127.0.0.1:" + web.port + "/rest/openapi/ddos/auth" + path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("Content-Type", "application/json");
        if (null != token) {
            conn.setRequestProperty("X-Auth-Token", token);
        }
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        Answer answer = new Answer();
        answer.status = conn.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = answer.status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            if (null != in) {
                in.transferTo(body);
            }
        }
        answer.body = body.toString("UTF-8");
        return answer;
    }

    private static final class Answer {
        int status;

        String body;
    }
}
