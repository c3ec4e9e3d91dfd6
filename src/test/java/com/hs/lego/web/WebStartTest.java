package com.hs.lego.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.rmi.ClientSocketFactory;
import com.huawei.atic.schedule.AticBackendThreadUtil;

import java.rmi.registry.LocateRegistry;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.catalina.LifecycleState;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The platform starts in Tomcat: Spring, Struts and the listeners come up, the RMI registry answers
 * over TLS on the platform's port, the background threads run, and the device types of
 * SecDevTypeSet.xml are stored.
 */
public class WebStartTest {
    @Test
    public void startsAndPublishesRegistry() throws Exception {
        WebPlatform web = WebPlatform.get();
        assertEquals(LifecycleState.STARTED, web.context.getState());
        LocateRegistry.getRegistry("127.0.0.1", 11098, new ClientSocketFactory(true)).list();
        // a thread handed in after the start runs at once
        CountDownLatch ran = new CountDownLatch(1);
        AticBackendThreadUtil.getInstance().addAticBackendThread(new Thread(ran::countDown, "test"));
        assertTrue(ran.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void deviceTypesLoadFromXml() throws Exception {
        JdbcTemplate db = new JdbcTemplate(WebPlatform.get().bean("dataSource", javax.sql.DataSource.class));
        assertEquals("ddos_i18n", db.queryForObject(
            "select parentType from T_DeviceTypeRelation where childType = 'cleaner_i18n'", String.class));
        assertEquals("1.3.6.1.4.1.8072.3.2.10", db.queryForObject(
            "select relationSysOid from T_DeviceTypeRelation where childType = 'cleaner_i18n'", String.class));
        assertEquals("other", db.queryForObject(
            "select manufacturer from T_DeviceTypeRelation where childType = 'firewall_i18n'", String.class));
        assertEquals(Integer.valueOf(3), db.queryForObject(
            "select count(*) from T_maindevicetype where name in ('ddos_i18n','firewall_i18n','router_i18n')",
            Integer.class));
    }
}
