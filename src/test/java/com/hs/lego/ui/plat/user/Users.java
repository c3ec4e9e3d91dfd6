package com.hs.lego.ui.plat.user;

import static org.junit.Assert.assertEquals;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.web.WebPlatform;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The tests' users and roles, made through the user pages as the administrator makes them. Their
 * names start with "u2t"; remove() drops what the tests left.
 */
public final class Users {
    /** a password that keeps the default policy: 8 characters, letters and digits */
    public static final String PASSWORD = "Pass1word9";

    /** the user form's login address range: this machine */
    public static final String LOCAL = "&boxStr=127.0.0.1&boxStr=127.0.0.1&boxStr=";

    private static final String NAMES = "u2t%";

    private Users() {
    }

    static JdbcTemplate db(WebPlatform web) {
        return new JdbcTemplate(web.bean("dataSource", DataSource.class));
    }

    /**
     * The administrator posts the user form (addUser.do) with the test password; form adds the
     * roles (box), address ranges (boxStr) or devices (resIds).
     */
    public static long add(WebPlatform web, WebPlatform.Browser admin, String name, String form) throws IOException {
        String answer = admin.post("/cbb/admin/addUser.do", "cfNameHF=" + admin.token
            + "&user.userID=&user.passwordModel=0&user.description=test&user.userName=" + name
            + "&user.userPassword=" + PASSWORD + "&confirmPassword=" + PASSWORD + form, null);
        assertEquals(answer, 200, admin.status);
        return id(web, name);
    }

    public static long id(WebPlatform web, String name) {
        return db(web).queryForObject("select user_id from t_user where user_name = ?", Long.class, name);
    }

    /** the platform's online sessions */
    static List<String> online(WebPlatform web) {
        List<String> sessions = new ArrayList<String>();
        for (User user : web.bean("userMgr", IUserMgr.class).getAllOnlineUser()) {
            sessions.add(user.getSession());
        }
        return sessions;
    }

    /** a browser's session on the platform */
    static String session(WebPlatform web, WebPlatform.Browser browser) throws IOException {
        return ((User) web.session(browser).getAttribute("currentUser")).getSession();
    }

    public static void remove(WebPlatform web) {
        IUserMgr users = web.bean("userMgr", IUserMgr.class);
        for (User user : users.getAllOnlineUser()) {
            if (user.getUserName().startsWith("u2t")) {
                users.forceLogout(user.getSession());
            }
        }
        JdbcTemplate db = db(web);
        for (String table : new String[] {"t_user_r_role", "t_user_acl", "t_user_r_mo"}) {
            db.update("delete from " + table + " where user_id in (select user_id from t_user where user_name like ?)",
                NAMES);
        }
        db.update("delete from t_user where user_name like ?", NAMES);
        db.update("delete from t_operation_r_role where role_id in (select role_id from t_role where role_name like ?)",
            NAMES);
        db.update("delete from t_role where role_name like ?", NAMES);
    }
}
