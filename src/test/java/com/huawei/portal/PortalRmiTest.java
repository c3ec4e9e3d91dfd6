package com.huawei.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;
import com.huawei.portal.model.DataBaseInfo;
import com.huawei.portal.rmi.AticPortalRmi;
import com.huawei.portal.util.CommonUtil;
import com.huawei.portal.util.Constant;

import java.util.Collections;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The customer portal's calls to the platform's aticPortalRmiService (TLS RMI on 11098), through
 * the portal's own client (CommonUtil).
 */
public class PortalRmiTest {
    @Test
    public void portalGetsTheDatabaseSettings() throws Exception {
        WebPlatform.get();
        DataBaseInfo info = CommonUtil.getDataBaseInfo();
        assertEquals("MySQL", info.getDbType());
        assertEquals("127.0.0.1", info.getHost());
        assertEquals(Integer.valueOf(3306), info.getPort());
        assertEquals("lego", info.getUser());
        assertEquals("V300R002C10", info.getVersion());
    }

    @Test
    public void platformChecksTheAdministratorsPassword() throws Exception {
        WebPlatform web = WebPlatform.get();
        String stored = new JdbcTemplate(web.bean("dataSource", DataSource.class)).queryForObject(
            "select user_pwd from t_user where user_name = 'admin'", String.class);
        assertTrue(CommonUtil.verifyPwdByRmi(WebPlatform.ADMIN_PASSWORD, stored));
        assertFalse(CommonUtil.verifyPwdByRmi(WebPlatform.ADMIN_PASSWORD + "x", stored));
    }

    @Test
    public void platformEncryptsForThePortal() throws Exception {
        WebPlatform.get();
        String cipher = CommonUtil.encryptByKMCDynamic("Portal@123");
        assertNotEquals("Portal@123", cipher);
        assertEquals("Portal@123", CommonUtil.decryptByKMCDynamic(cipher));
    }

    @Test
    public void batchDefenceOfAnAttackOnAnUnknownDeviceDefendsNothing() throws Exception {
        WebPlatform.get();
        AticPortalRmi rmi = (AticPortalRmi) CommonUtil.retreiveAticRmiService(Constant.PORTAL_FLOW_COMPARE);
        // pk id; device ip; smart defence state 0: a hand defence of the attack's device, that no longer exists
        assertTrue(rmi.doBatchDefend(1L, "admin", Collections.singletonList("1;10.214.0.9;0;0"), "127.0.0.1").isEmpty());
    }
}
