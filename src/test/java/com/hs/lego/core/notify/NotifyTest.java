package com.hs.lego.core.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.fault.FaultTest;
import com.hs.lego.cbb.fault.dao.PageSizeDao;
import com.hs.lego.cbb.fault.service.NotifyScheduler;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;
import com.hs.lego.sp.unicom.service.UnicomSmsServiceImpl;
import com.hs.lego.ui.plat.user.Users;
import com.hs.lego.web.WebPlatform;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.sgip.SgipGateway;

/**
 * Alarm notification: the mail server and the China Unicom SMS gateway set and tested from the
 * notification server page, a remote notify rule created from the rule form and shown, and the
 * notify round that mails and texts an alarm of the rule's devices. GreenMail receives the mails
 * on loopback, stubs.sgip.SgipGateway the short messages.
 */
public class NotifyTest {
    private static final Path SGIP_CONF = Paths.get(System.getenv("SEC_HOME"),
        "components/atic/LegoRuntime/spconfig/sgip/sgipConf.properties");

    private static GreenMail smtp;

    private static SgipGateway gateway;

    private static byte[] sgipConf;

    private static WebPlatform web;

    private static WebPlatform.Browser browser;

    @BeforeClass
    public static void servers() throws Exception {
        smtp = new GreenMail(new ServerSetup(freePort(), "127.0.0.1", "smtp"));
        smtp.start();
        gateway = new SgipGateway(0, "sp", "Sgip@123");
        sgipConf = Files.readAllBytes(SGIP_CONF);
        web = WebPlatform.get();
        browser = web.login();
        browser.post("/cbb/fault/setEmailServer.do", "remoteNotifyServerPO.server=127.0.0.1&remoteNotifyServerPO.port="
            + smtp.getSmtp().getPort() + "&remoteNotifyServerPO.emailFrom=alarm@sec.example&remoteNotifyServerPO.transMode=0"
            + "&remoteNotifyServerPO.isValidateEnable=false&remoteNotifyServerPO.isProxyEnable=false"
            + "&remoteNotifyServerPO.testEmail=ops@sec.example&cfNameHF=" + browser.token, null);
        assertEquals(200, browser.status);
        browser.post("/cbb/fault/setSmsUnicomServer.do", unicom("Sgip@123"), null);
        assertEquals(200, browser.status);
    }

    private static String unicom(String password) {
        return "uniPo.localIp=127.0.0.1&uniPo.unicomIp=127.0.0.1&uniPo.unicomPort=" + gateway.getPort()
            + "&uniPo.loginName=sp&uniPo.loginPassword=" + password + "&uniPo.nodeId=3000012345&uniPo.spNumber=10655"
            + "&uniPo.serviceType=SECALARM&uniPo.corpId=12345&uniPo.chargeNumber=000000000000000000000"
            + "&uniPo.testPhone=13900000000&cfNameHF=" + browser.token;
    }

    @AfterClass
    public static void stop() throws IOException {
        smtp.stop();
        gateway.close();
        Files.write(SGIP_CONF, sgipConf);
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void testMailReachesTheServer() throws Exception {
        String page = browser.get("/cbb/fault/getServer.do?cfNameHF=" + browser.token);
        assertTrue(page, page.contains("value=\"" + smtp.getSmtp().getPort() + "\"") && page.contains("10655"));
        String answer = browser.post("/cbb/fault/testEmailServer.do", "remoteNotifyServerPO.server=127.0.0.1"
            + "&remoteNotifyServerPO.port=" + smtp.getSmtp().getPort() + "&remoteNotifyServerPO.emailFrom=alarm@sec.example"
            + "&remoteNotifyServerPO.transMode=0&remoteNotifyServerPO.testEmail=test@sec.example&cfNameHF="
            + browser.token, null);
        assertEquals("success", answer);
        assertTrue(smtp.waitForIncomingEmail(5000, 1));
        boolean found = false;
        for (MimeMessage message : smtp.getReceivedMessages()) {
            found |= "test@sec.example".equals(message.getAllRecipients()[0].toString())
                && "test".equals(message.getSubject());
        }
        assertTrue(found);
    }

    /** settings that cannot be written to their file are answered as not saved */
    @Test
    public void unicomSettingsThatCannotBeWrittenAreNotSaved() throws Exception {
        UnicomSmsServiceImpl service = new UnicomSmsServiceImpl();
        Path aside = SGIP_CONF.resolveSibling("sgipConf.aside");
        Files.move(SGIP_CONF, aside);
        Files.createDirectory(SGIP_CONF);
        try {
            assertFalse(service.modifyUnicomSpConfig(service.getUnicomSpConfig()));
        } finally {
            Files.delete(SGIP_CONF);
            Files.move(aside, SGIP_CONF);
        }
    }

    @Test
    public void testSmsGoesThroughTheGatewayAndAWrongLoginIsReported() throws Exception {
        assertEquals("success", browser.post("/cbb/fault/testConSmsUnicomServer.do", unicom("Sgip@123"), null));
        SgipGateway.Message last = last(gateway.getMessages());
        assertEquals("13900000000", last.users.get(0));
        assertEquals("this is a test!", last.text);

        String refused = browser.post("/cbb/fault/testConSmsUnicomServer.do", unicom("wrong"), null);
        assertEquals("The SMS gateway refused the login.", refused);
    }

    @Test
    public void ruleMailsAndTextsTheAlarmsOfItsDevices() throws Exception {
        long moId = FaultTest.newMoId();
        long otherMoId = FaultTest.newMoId() + 1;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String rule = "rule" + moId;
        String form = "remoteNotifyRulePO.ruleName=" + rule + "&remoteNotifyRulePO.language=2"
            + "&remoteNotifyRulePO.isUseEnable=true&remoteNotifyRulePO.smsMode=1"
            + "&remoteNotifyRulePO.startTimeStr=" + URLEncoder.encode(format.format(new Date(System.currentTimeMillis() - 60000)), "UTF-8")
            + "&remoteNotifyRulePO.endTimeStr=" + URLEncoder.encode(format.format(new Date(System.currentTimeMillis() + 3600000)), "UTF-8")
            + "&emailList=" + URLEncoder.encode("noc@sec.example###night shift", "UTF-8")
            + "&phoneList=" + URLEncoder.encode("13900000001###duty", "UTF-8")
            + "&selectiveField=Severity&selectiveField=" + URLEncoder.encode("Alarm Name", "UTF-8")
            + "&deviceList=" + URLEncoder.encode(moId + "###router###10.0.0.1", "UTF-8")
            + "&alarmTypeList=" + URLEncoder.encode("3###0x000803220001", "UTF-8")
            + "&alarmTypeList=" + URLEncoder.encode("3###0x0000000803240839", "UTF-8") + "&cfNameHF=" + browser.token;
        assertTrue(browser.get("/cbb/fault/popNotifyRuleForm.do?cfNameHF=" + browser.token).contains(
            "name=\"selectiveField\" value=\"Severity\""));
        browser.post("/cbb/fault/createRule.do", form, null);
        assertEquals(200, browser.status);
        assertEquals("exist", browser.post("/cbb/fault/createRule.do", form, null));
        RemoteNotifyRule stored = (RemoteNotifyRule) web.bean("remoteNotifyRuleService", IRemoteNotifyRuleService.class)
            .getRuleAndCountByName(rule, 0, 10, "id", true).getData().get(0);
        String page = browser.get("/cbb/fault/notifyBaseInfo.do?id=" + stored.getId() + "&cfNameHF=" + browser.token);
        assertTrue(page, page.contains("noc@sec.example night shift") && page.contains("13900000001 duty"));
        assertTrue(browser.get("/cbb/fault/queryResource.do?id=" + stored.getId() + "&cfNameHF=" + browser.token)
            .contains("10.0.0.1"));

        // a round every 10 s instead of the shipped 600 s
        web.bean("pageSizeDao", PageSizeDao.class).updateSysValue("notifyTime", "10");
        NotifyScheduler scheduler = web.bean("notifyScheduler", NotifyScheduler.class);
        scheduler.destroy();
        scheduler.init();
        int mails = smtp.getReceivedMessages().length;
        int texts = gateway.getMessages().size();
        FaultTest.raise(web, "0x000803220001", otherMoId, true, "80", "99");
        long alarm = FaultTest.raise(web, "0x000803220001", moId, true, "80", "95").getId();

        assertTrue("the alarm mail", smtp.waitForIncomingEmail(30000, mails + 1));
        MimeMessage mail = smtp.getReceivedMessages()[mails];
        assertEquals("noc@sec.example", mail.getAllRecipients()[0].toString());
        assertTrue(mail.getSubject(), mail.getSubject().startsWith("[Major alarm]")
            && mail.getSubject().endsWith("CPU usage over threshold(threshold 80%, usage 95%)"));
        String body = GreenMailUtil.getBody(mail);
        assertTrue(body, body.contains("Alarm Name: CPU usage over threshold"));
        assertTrue(body, body.contains("Severity: Major"));
        for (int i = 0; i < 100 && gateway.getMessages().size() == texts; i++) {
            Thread.sleep(100);
        }
        SgipGateway.Message text = last(gateway.getMessages());
        assertEquals("13900000001", text.users.get(0));
        assertTrue(text.text, text.text.endsWith("CPU usage 95% is over the threshold."));
        Thread.sleep(2000);
        assertEquals("only the rule's device", texts + 1, gateway.getMessages().size());

        // its clear by hand on the alarm page is notified too
        browser.post("/cbb/fault/clearFault.do", "ids=" + alarm + "&cfNameHF=" + browser.token, null);
        for (int i = 0; i < 300 && gateway.getMessages().size() == texts + 1; i++) {
            Thread.sleep(100);
        }
        text = last(gateway.getMessages());
        assertTrue(text.text, text.text.contains("CPU usage 95% is over the threshold") && text.text.contains("Cleared"));

        // a text tells an alarm once
        FaultTest.raise(web, "0x0000000803240839", moId, true, "10.0.0.9", "zone9", "10.0.0.1", "rule9");
        for (int i = 0; i < 300 && gateway.getMessages().size() == texts + 2; i++) {
            Thread.sleep(100);
        }
        text = last(gateway.getMessages());
        assertEquals(text.text, 1, text.text.split("has no defence", -1).length - 1);
    }


    @Test
    public void ruleListStopsAndDeletesRules() throws Exception {
        String rule = "list" + System.nanoTime() % 100000000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        browser.post("/cbb/fault/createRule.do", "remoteNotifyRulePO.ruleName=" + rule
            + "&remoteNotifyRulePO.language=1&remoteNotifyRulePO.isUseEnable=true"
            + "&remoteNotifyRulePO.startTimeStr=" + URLEncoder.encode(format.format(new Date()), "UTF-8")
            + "&remoteNotifyRulePO.endTimeStr=" + URLEncoder.encode(format.format(new Date(System.currentTimeMillis() + 86400000)), "UTF-8")
            + "&emailList=" + URLEncoder.encode("a@sec.example###", "UTF-8") + "&selectiveField=Severity&cfNameHF="
            + browser.token + "&deviceList=" + URLEncoder.encode("71###r1###10.0.0.1", "UTF-8")
            + "&deviceList=" + URLEncoder.encode("72###r2###10.0.0.2", "UTF-8"), null);
        String page = browser.post("/cbb/fault/getNotifyRuleList.do", "queryName=" + rule + "&start=0&pageSize=10&cfNameHF="
            + browser.token, null);
        assertEquals(200, browser.status);
        assertTrue(page, page.contains(rule));
        IRemoteNotifyRuleService rules = web.bean("remoteNotifyRuleService", IRemoteNotifyRuleService.class);
        RemoteNotifyRule stored = (RemoteNotifyRule) rules.getRuleAndCountByName(rule, 0, 10, "id", true).getData().get(0);
        assertTrue(stored.isValidStatus());
        // a user other than the administrator pages the rule's devices that he holds: a page from the second on counts both
        Users.add(web, browser, "u2tnotify", "&box=1&resIds=71,72" + Users.LOCAL);
        try {
            WebPlatform.Browser user = web.login("u2tnotify", Users.PASSWORD);
            page = user.get("/cbb/fault/queryResource.do?id=" + stored.getId() + "&start=1&cfNameHF=" + user.token);
            assertTrue(page, page.contains("Total: 2"));
        } finally {
            Users.remove(web);
        }

        String ids = "paramsContainer=" + stored.getId() + "&boxStr=" + rule + "&cfNameHF=" + browser.token;
        assertEquals("success", browser.post("/cbb/fault/stopUse.do", ids, null));
        assertTrue(!rules.getRuleByID(String.valueOf(stored.getId())).isIsUseEnable());
        assertEquals("success", browser.post("/cbb/fault/deleteRules.do", ids, null));
        assertEquals(0, rules.getRuleAndCountByName(rule, 0, 10, "id", true).getCount());
    }

    private static SgipGateway.Message last(List<SgipGateway.Message> messages) {
        return messages.get(messages.size() - 1);
    }
}
