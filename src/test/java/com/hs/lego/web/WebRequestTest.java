package com.hs.lego.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;

import java.util.Arrays;
import java.util.Collections;

import net.sf.json.JSONObject;

import org.junit.Test;

/**
 * Requests as a browser makes them, through the filters, Struts and the precompiled pages.
 */
public class WebRequestTest {
    private static final String HELP = "/getHelpConfig.do";

    @Test
    public void precompiledPageServedThroughProxyFilter() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.new Browser();
        String page = browser.get("/pages/common/bathResult.jsp");
        assertEquals(200, browser.status);
        assertTrue(page, page.contains("Failures"));
    }

    @Test
    public void batchOperRendersTheFailures() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        BatchOperation failed = new BatchOperation();
        failed.setTargetName("lego.sys.sysLog.operLog");
        failed.setErrorCode(601L);
        BatchOperation done = new BatchOperation();
        done.setTargetName("lego.lab.com.name");
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(Arrays.asList(failed, done));
        result.setTotalCount(2);
        result.setFailCount(1);
        web.session(browser).setAttribute("session.oper.catch", result);

        String page = browser.get("/batchOper.do?cfNameHF=" + browser.token);
        assertEquals(200, browser.status);
        assertTrue(page, page.contains("Operation log"));
        assertTrue(page, page.contains("The task is running."));
        assertFalse(page, page.contains(">Name<"));
    }

    @Test
    public void csrfTokenRequired() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        String form = "key=/batchOper.do";
        browser.post(HELP, form, Collections.singletonMap("cfNameHF", browser.token));
        assertEquals(200, browser.status);
        browser.post(HELP, form + "&cfNameHF=" + browser.token, null);
        assertEquals(200, browser.status);

        browser.post(HELP, form + "&cfNameHF=" + browser.token.replace('-', '0'), null);
        assertEquals(302, browser.status);
        assertTrue(browser.location, browser.location.endsWith("/pages/common/exception.jsp?timeout=true"));
        assertNull("the session ends", web.session(browser));

        WebPlatform.Browser anonymous = web.new Browser();
        anonymous.post(HELP, form, null);
        assertEquals(302, anonymous.status);
    }

    @Test
    public void helpConfigAnswersTheUrl() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        String token = "&cfNameHF=" + browser.token;
        assertEquals("/help/en/batch_result.html", browser.post(HELP, "key=/batchOper.do?a=1" + token, null));
        assertEquals("/help/en/module_export.html", browser.post(HELP,
            "key=/none.do%3Ftype%3Dexport&menu=/core/system/moduleList.do" + token, null));
        assertEquals("/help/en/module_list.html", browser.post(HELP,
            "key=/none.do&menu=/core/system/moduleList.do%3FcfNameHF%3Dx" + token, null));
        assertEquals("", browser.post(HELP, "key=/none.do" + token, null));
    }

    @Test
    public void checkParamsRefusesQuotesUnderElog() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        String token = "&cfNameHF=" + browser.token;
        assertEquals("/help/en/batch_result.html",
            browser.post("/elog/test/getHelpConfig.do", "key=/batchOper.do" + token, null));
        for (String bad : new String[] {"%27", "%22", "%3C", "%3E", "%5C"}) {
            String body = browser.post("/elog/test/getHelpConfig.do", "key=/batchOper.do&x=a" + bad + token, null);
            assertEquals(bad, 500, browser.status);
            assertFalse(body.contains("/help/en/"));
        }
        // outside /elog/ the same parameter passes
        assertEquals("/help/en/batch_result.html", browser.post(HELP, "key=/batchOper.do&x=a%27" + token, null));
    }

    @Test
    public void faultStatisticAnswersJson() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JSONObject json = JSONObject.fromObject(browser.post("/faultStatistic.do", "cfNameHF=" + browser.token, null));
        assertEquals(0, json.getInt("uncleared1"));
        assertEquals(0, json.getInt("unconfirmed4"));
        assertTrue(json.getBoolean("isEnabled"));
        assertFalse(json.getBoolean("isEnabledInfo"));
        assertEquals("critical.wav", json.getString("audioCritical"));

        WebPlatform.Browser anonymous = web.new Browser();
        anonymous.sessionId = web.context.getManager().createSession(null).getId();
        web.session(anonymous).setAttribute("CFNMAE_S", browser.token);
        assertEquals("", anonymous.post("/faultStatistic.do", "cfNameHF=" + browser.token, null));
    }
}
