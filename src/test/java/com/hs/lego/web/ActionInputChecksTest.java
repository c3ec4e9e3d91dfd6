package com.hs.lego.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The actions' own input checks (the expression validators of each action's
 * &lt;Action&gt;-&lt;alias&gt;-validation.xml) in Tomcat: a mistake that one refuses is answered with the
 * check's message, as the action's own refusals are, nothing is stored, and the session goes on. One
 * mistake of each action class.
 */
public class ActionInputChecksTest {
    private static final String INVALID = "Invalid parameter.";

    private WebPlatform.Browser browser;

    private JdbcTemplate db;

    @Before
    public void setUp() throws Exception {
        WebPlatform web = WebPlatform.get();
        browser = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
    }

    private String post(String action, String form) throws Exception {
        return browser.post(action, form + "&cfNameHF=" + browser.token, null);
    }

    private int count(String sql) {
        return db.queryForObject(sql, Integer.class);
    }

    @Test
    public void alarmSyslogAndBackupMistakesRefused() throws Exception {
        assertEquals("format", post("/cbb/fault/createRule.do", "remoteNotifyRulePO.ruleName=badMail"
            + "&remoteNotifyRulePO.language=2&remoteNotifyRulePO.startTimeStr=2030-01-01+00:00:00"
            + "&remoteNotifyRulePO.endTimeStr=2030-01-02+00:00:00&emailList=not-an-address%23%23%23x"
            + "&selectiveField=Severity"));
        assertEquals("format", post("/cbb/fault/createRule.do", "remoteNotifyRulePO.ruleName=badMail"
            + "&remoteNotifyRulePO.language=2&remoteNotifyRulePO.startTimeStr=2030-01-01+00:00:00"
            + "&remoteNotifyRulePO.endTimeStr=2030-01-02+00:00:00&emailList=&emailList=not-an-address%23%23%23x"
            + "&selectiveField=Severity"));
        assertEquals(0, count("select count(*) from T_RemoteNotifyRule where ruleName = 'badMail'"));
        assertEquals(INVALID, post("/cbb/fault/addNotifyRule.do", "rule.ruleName="));
        assertEquals(INVALID, post("/cbb/fault/setEmailServer.do", "remoteNotifyServerPO.server=127.0.0.1"
            + "&remoteNotifyServerPO.port=70000"));
        assertEquals(0, count("select count(*) from T_RemoteNotifyServer where port = '70000'"));
        assertEquals(INVALID, post("/atic/system/setSyslogServer.do", "syslogServerEntity.serverIp=999.1.1.1"
            + "&syslogServerEntity.serverPort=514&checkboxParams=1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0&0=0"));
        assertEquals(0, count("select count(*) from T_SyslogServer where serverIp = '999.1.1.1'"));
        assertEquals(INVALID, post("/atic/system/list.do", "devSendSysLogForm.devIp=999.1.1.1"));
        assertEquals(INVALID, post("/atic/system/listSyslogLinkage.do", "startTime=yesterday"));
        assertEquals(INVALID, post("/core/system/moduleList.do", "selmod=a+b"));
        int backups = count("select count(*) from t_atic_config_backup");
        assertEquals(INVALID, post("/atic/backup/backupOper.do", "backupdesc="));
        assertEquals(backups, count("select count(*) from t_atic_config_backup"));
        assertTrue("the session goes on", browser.get("/index.do").contains(browser.token));
    }

    @Test
    public void reportMistakesRefused() throws Exception {
        assertEquals(INVALID, post("/atic/report/addReportTask4SelectInte.do", "taskName=badTime&schedule=1"
            + "&runTime=99:99&taskStartTime=2030-01-01+00:00:00&taskEndTime=2030-01-02+00:00:00&reportForm=pdf"
            + "&systemReportIds=AttackEventTopN,&systemTopNValues=10,"));
        assertEquals(0, count("select count(*) from IREPORT_TASK where TASK_NAME = 'badTime'"));
        assertEquals(INVALID, post("/atic/report/reportConfig.do", "companyName=&companyLogoPic=noPic"
            + "&companyLogoName=logo.jpg"));
        assertEquals(0, count("select count(*) from t_atic_report_config where report_var = 'companyName'"
            + " and report_value = ''"));
        assertEquals(INVALID, post("/atic/ireport/exportAndSendEmail.do", "sessionId=1&mainAddressees=nobody"));
        assertEquals(INVALID, post("/vsm/policy/ddos/deployIpDomain.do", "addIpDomainForm.destIp=999.1.1.1"
            + "&addIpDomainForm.domain=bad.example"));
        assertEquals(0, count("select count(*) from t_atic_ip_domain where dest_ip = '999.1.1.1'"));
    }

    @Test
    public void globalListAndBusinessMistakesRefused() throws Exception {
        assertEquals(INVALID, post("/neglobalconf/business/deleteWhiteDomainList.do", "deviceId=1&dwids=1"
            + "&domainWhites=no+domain"));
        assertEquals("The IP address is not valid.", post("/neglobalconf/business/saveBlackListIp.do", "deviceId=1"
            + "&gloBlackListIpForm.maskType=0&gloBlackListIpForm.blacklistIp=999.1.1.1&gloBlackListIpForm.intMask=32"));
        assertEquals(0, count("select count(*) from t_vsm_neconf_blacklist_ip where blacklist_ip = '999.1.1.1'"));
        assertEquals("The operation failed.", post("/atic/business/configBlackholeApi.do", "enableStatus=1"
            + "&configBlackholeApiForm.serviceProvider=CTCC&configBlackholeApiForm.url=https://127.0.0.1/api"
            + "&configBlackholeApiForm.userName=carrier&configBlackholeApiForm.unblockTime=0"
            + "&configBlackholeApiForm.defendScope=2"));
        assertEquals(INVALID, post("/atic/business/listPacketFile.do", "packetQueryBean.queryDeviceIp=999.1.1.1"));
        assertEquals(INVALID, post("/atic/business/deleteCloudClean.do", "batchCloudCleanId=-1"));
        assertEquals(INVALID, post("/secservice/nfa/collect/collectByIp.do", "ipList=300.1.1.1"));
    }
}
