package com.hs.lego.ui.plat.user;

import static org.junit.Assert.assertEquals;

import com.hs.lego.web.WebPlatform;

import org.junit.Test;

/**
 * The input checks of the user administration and help actions (their &lt;Action&gt;-&lt;alias&gt;-validation.xml)
 * in Tomcat: a mistake that one refuses is answered with the check's message and nothing is stored.
 */
public class UserInputChecksTest {
    private static final String INVALID = "Invalid data.";

    @Test
    public void userAddressRangeAndHelpMistakesRefused() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser admin = web.login();
        String user = "cfNameHF=" + admin.token + "&user.userID=&user.passwordModel=0&user.userName=u2tbadacl"
            + "&user.userPassword=" + Users.PASSWORD + "&confirmPassword=" + Users.PASSWORD + "&box=2";
        // an address beyond IPv4, and a range whose start comes after its end
        assertEquals(INVALID, admin.post("/cbb/admin/addUser.do", user + "&boxStr=999.1.1.1&boxStr=999.1.1.1&boxStr=", null));
        assertEquals(INVALID, admin.post("/cbb/admin/addUser.do", user + "&boxStr=127.0.0.9&boxStr=127.0.0.1&boxStr=", null));
        assertEquals(0, Users.db(web).queryForList("select user_id from t_user where user_name = 'u2tbadacl'").size());

        assertEquals(INVALID, admin.post("/getHelpConfig.do", "key=batchOper&cfNameHF=" + admin.token, null));
    }
}
