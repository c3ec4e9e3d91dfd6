package com.hs.lego.core.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;
import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.net.URLEncoder;
import java.util.Collections;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * The notify rule list (Alarms › Notify rules) in a browser, by clicks: its buttons act on the
 * ticked rules and a rule's name opens its details, the alarms it notifies; its window of a new
 * rule and a rule's edit window answer in sentences.
 */
public class NotifyRulesInBrowserTest {
    @Test
    public void listButtonsActOnTheTickedRuleAndTheNameShowsItsAlarms() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser admin = web.login();
        String kept = "kept" + System.nanoTime() % 100000000L;
        String gone = "gone" + System.nanoTime() % 100000000L;
        for (String rule : new String[] {kept, gone}) {
            admin.post("/cbb/fault/createRule.do", "remoteNotifyRulePO.ruleName=" + rule
                + "&remoteNotifyRulePO.language=1&remoteNotifyRulePO.isUseEnable=true"
                + "&remoteNotifyRulePO.startTimeStr=" + URLEncoder.encode("2020-01-01 00:00:00", "UTF-8")
                + "&remoteNotifyRulePO.endTimeStr=" + URLEncoder.encode("2099-01-01 00:00:00", "UTF-8")
                + "&emailList=" + URLEncoder.encode("a@sec.example###", "UTF-8") + "&selectiveField=Severity"
                + "&alarmTypeList=" + URLEncoder.encode("3###0x000803220001", "UTF-8") + "&cfNameHF=" + admin.token, null);
        }
        IRemoteNotifyRuleService rules = web.bean("remoteNotifyRuleService", IRemoteNotifyRuleService.class);
        try (WebBrowser browser = new WebBrowser(web)) {
            browser.login("admin", WebPlatform.ADMIN_PASSWORD);
            browser.click("#win-close-pw", "pwdModify");
            browser.clickText("Alarms");
            browser.clickText("Notify rules", "funcFrm");

            browser.click(ticked(kept), "funcFrm", "listFrame");
            browser.click("#btnNoUse", "funcFrm");
            browser.click(".lego-msg button[data-btn=yes]", "funcFrm");
            browser.click(".lego-msg-succeed button[data-btn=ok]", "funcFrm");
            browser.click(ticked(gone), "funcFrm", "listFrame");
            browser.click("#btnDelete", "funcFrm");
            browser.click(".lego-msg button[data-btn=yes]", "funcFrm");
            browser.click(".lego-msg-succeed button[data-btn=ok]", "funcFrm");
            assertEquals(0, rules.getRuleAndCountByName(gone, 0, 10, "id", true).getCount());
            RemoteNotifyRule stored = (RemoteNotifyRule) rules.getRuleAndCountByName(kept, 0, 10, "id", true).getData().get(0);
            assertTrue(!stored.isIsUseEnable());

            browser.clickText(kept, "funcFrm", "listFrame");
            assertTrue(browser.find("#grid", "notifyRuleDetail", "alarmTreeFrame").getText()
                .contains("CPU usage over threshold"));
            assertEquals(Collections.emptyList(), browser.errors());
        }
    }

    @Test
    public void newRuleWindowAnswersInSentences() throws Exception {
        WebPlatform web = WebPlatform.get();
        String rule = "told" + System.nanoTime() % 100000000L;
        try (WebBrowser browser = new WebBrowser(web)) {
            browser.open("Alarms", "Notify rules");
            browser.click("#btnCreate", "funcFrm");
            browser.find("input[name='remoteNotifyRulePO.ruleName']", "createNotifyRule").sendKeys(rule);
            browser.click("input[name='remoteNotifyRulePO.isUseEnable'][value='false']", "createNotifyRule");
            browser.find("input[name='remoteNotifyRulePO.endTimeStr']", "createNotifyRule").clear();
            browser.find("input[name='remoteNotifyRulePO.endTimeStr']", "createNotifyRule").sendKeys("2099-01-01 00:00:00");
            browser.find("#alarms", "createNotifyRule").sendKeys("3 0x000803220001");
            browser.find("#mails", "createNotifyRule").sendKeys("not-an-address");
            assertEquals("Invalid parameter.", answer(browser, "#create", "createNotifyRule"));
            browser.find("#mails", "createNotifyRule").clear();
            browser.find("#mails", "createNotifyRule").sendKeys("ops@sec.example duty");
            assertEquals("The notify rule is created.", answer(browser, "#create", "createNotifyRule"));
            assertEquals("A notify rule of this name exists.", answer(browser, "#create", "createNotifyRule"));

            // the rule's edit window
            RemoteNotifyRule stored = (RemoteNotifyRule) web.bean("remoteNotifyRuleService", IRemoteNotifyRuleService.class)
                .getRuleAndCountByName(rule, 0, 10, "id", true).getData().get(0);
            browser.driver.switchTo().defaultContent();
            browser.driver.get("http://127.0.0.1:" + web.port + "/cbb/fault/notifyBaseInfo.do?id=" + stored.getId()
                + "&cfNameHF=" + browser.driver.findElement(By.id("cfNameHF")).getAttribute("value"));
            assertEquals("Saved.", answer(browser, "#saveBase"));
            browser.find("input[name='remoteNotifyRulePO.startTimeStr']").clear();
            browser.find("input[name='remoteNotifyRulePO.startTimeStr']").sendKeys("2099-02-01 00:00:00");
            assertEquals("The end time must be after now and after the start time.", answer(browser, "#saveBase"));
            browser.find("#mails").clear();
            browser.find("#mails").sendKeys("not-an-address");
            assertEquals("Invalid parameter.", answer(browser, "#saveObjects"));
            assertEquals(Collections.emptyList(), browser.errors());
        }
    }

    /** clicks a button of a rule's window (Create of a new rule's, a Save of the edit window): its answer, once shown */
    private static String answer(WebBrowser browser, String button, String... frames) {
        WebElement click = browser.find(button, frames);
        browser.driver.executeScript("document.getElementById('answer').textContent = ''");
        click.click();
        return browser.wait.until(driver -> {
            String text = driver.findElement(By.id("answer")).getText();
            return text.isEmpty() ? null : text;
        });
    }

    private static String ticked(String rule) {
        return "//tr[normalize-space(td[@name='ruleName'])='" + rule + "']//input[@name='grid_select']";
    }
}
