package com.huawei.secsyslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoader;

/**
 * The platform forwards its logs to a syslog server on loopback through the syslogSendService bean.
 */
public class SyslogSendTest {
    private static ContextLoader loader;

    private static MockServletContext servletContext;

    @BeforeClass
    public static void startSpring() {
        servletContext = new MockServletContext();
        servletContext.addInitParameter(ContextLoader.CONFIG_LOCATION_PARAM, "classpath:applicationContext-base.xml");
        loader = new ContextLoader();
        loader.initWebApplicationContext(servletContext);
    }

    @AfterClass
    public static void stopSpring() {
        loader.closeWebApplicationContext(servletContext);
    }

    @Test
    public void logReachesUdpServer() throws Exception {
        try (DatagramSocket receiver = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            receiver.setSoTimeout(10000);
            String key = "127.0.0.1," + receiver.getLocalPort();
            SyslogServerEntity server = new SyslogServerEntity();
            server.setServerIp("127.0.0.1");
            server.setServerPort(receiver.getLocalPort());
            server.setTransferProtocol(0);

            ISyslogSendService service =
                ServiceContext.getInstance().getService("syslogSendService", ISyslogSendService.class);
            service.setSyslogServerMap(key, server);
            service.setSyslogServer();
            service.sendSyslog(key, new SyslogBean("host1", "OPLOG", Arrays.asList("user admin logged in")));

            DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
            receiver.receive(packet);
            String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("user admin logged in"));
            assertTrue(text, text.contains("host1"));
        }
    }

    @Test
    public void ipCheckAndFormat() {
        assertTrue(IpTransformer.checkIpInvaild("10.1.2.3"));
        assertTrue(IpTransformer.checkIpInvaild("fe80::1"));
        assertFalse(IpTransformer.checkIpInvaild("10.1.2.256"));
        assertFalse(IpTransformer.checkIpInvaild("example.org"));
        assertEquals("fe80:0000:0000:0000:0000:0000:0000:0001", IpTransformer.formatIpAddress("fe80::1"));
        assertEquals("10.1.2.3", IpTransformer.formatIpAddress("10.1.2.3"));
    }
}
