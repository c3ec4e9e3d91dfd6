package com.hs.vsm.secservice.nfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The NFA devices on their pages (SecNEAction under /secne/NEProtocol) against the stand-in
 * stubs/device/NfaLogStub.java: the API key tried, the device added, changed and deleted.
 */
public class NfaDeviceTest {
    private static final String NS = "/secne/NEProtocol/";

    private static final String IP = "127.0.0.44";

    @Test
    public void nfaDeviceTestedAddedChangedAndDeleted() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        String token = "&cfNameHF=" + browser.token;
        int port = NfaLogCollectTest.freePort();
        Process nfa = NfaLogCollectTest.startNfa(IP, port, "key-44");
        try {
            String device = "name=nfa44&ipAddress=" + IP + "&restfulPort=" + port;
            assertEquals("failure,401", browser.post(NS + "testNfaDevice.do", device + "&apiKey=other" + token, null));
            assertEquals("success", browser.post(NS + "testNfaDevice.do", device + "&apiKey=key-44" + token, null));
            assertEquals("success", browser.post(NS + "saveNfaDevice.do", device + "&apiKey=key-44" + token, null));
            assertEquals("exist", browser.post(NS + "saveNfaDevice.do", device + "&apiKey=key-44" + token, null));
            long moId = db.queryForObject("select moid from t_atic_device where ip_address = ? and device_type = 5",
                Long.class, IP);
            String key = db.queryForObject("select api_key from t_atic_device_nfa where moid = ?", String.class, moId);
            assertTrue(key, !key.contains("key-44"));
            assertTrue(browser.get(NS + "listNfaDevice.do?" + token).contains("nfa44"));

            // changed without a key: the stored key stays and still answers
            assertEquals("success", browser.post(NS + "saveNfaDevice.do", "moId=" + moId + "&name=nfa44b&ipAddress=" + IP
                + "&restfulPort=" + port + "&apiKey=" + token, null));
            assertEquals("nfa44b", db.queryForObject("select name from t_atic_device where moid = ?", String.class, moId));
            assertEquals("success", browser.post(NS + "testNfaDevice.do", "moId=" + moId + "&ipAddress=" + IP
                + "&restfulPort=" + port + "&apiKey=" + token, null));

            assertEquals("success", browser.post(NS + "deleteNfaDevice.do", "ids=" + moId + token, null));
            for (String table : new String[] {"t_atic_device", "t_atic_device_nfa", "T_topoobject", "T_managedobject"}) {
                assertEquals(table, Integer.valueOf(0),
                    db.queryForObject("select count(*) from " + table + " where moid = ?", Integer.class, moId));
            }
        } finally {
            nfa.destroy();
        }
    }
}
