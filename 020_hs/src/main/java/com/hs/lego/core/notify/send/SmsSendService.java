package com.hs.lego.core.notify.send;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.AticSmsServiceContainer;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sp.sdk.cache.SpTestCache;
import com.hs.lego.core.sp.sdk.constant.SpTypeConstant;
import com.hs.lego.core.sp.sdk.model.SmsConfig;
import com.hs.lego.core.sp.sdk.service.IAticSmsService;
import com.hs.lego.core.sp.unicom.sdk.model.UnicomSpConfig;
import com.hs.lego.core.system.notify.sdk.model.SmsBean;
import com.hs.lego.core.system.notify.sdk.service.IShortMsgSendService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends short messages through the SMS plug-in of the configured SP type (AticSmsServiceContainer),
 * and sends test messages with settings that are not saved yet: the settings wait in SpTestCache
 * under the test's id until the plug-in takes them, and the plug-in reports the result back.
 */
public class SmsSendService implements IShortMsgSendService {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    private static final long TEST_TIMEOUT = 60000L;

    private static final Map<Long, Integer> TEST_RESULTS = new HashMap<Long, Integer>();

    @Override
    public void sendSms(String content, String[] phoneTo, int smsMode) {
        IAticSmsService service = AticSmsServiceContainer.getAticSmsService();
        if (null == service) {
            LOGGER.info("no SMS service of the configured SP type, sms not sent.");
            return;
        }
        try {
            service.send(phoneTo, content);
        } catch (IOException e) {
            LOGGER.error("send sms exception.", e);
        } catch (InterruptedException e) {
            LOGGER.error("send sms interrupted.", e);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Sends the test text to the test phone of the settings and waits for the plug-in's result.
     *
     * @return 0 on success, the plug-in's error code, -1 when no plug-in takes these settings, or
     *         1000 when no result came within a minute
     */
    public int testSendSms(SmsConfig smsConfig) {
        if (!(smsConfig instanceof UnicomSpConfig)) {
            return SmsBean.ERROR_CODE_EXCEPTION;
        }
        UnicomSpConfig config = (UnicomSpConfig) smsConfig;
        IAticSmsService service = null;
        for (IAticSmsService candidate : AticSmsServiceContainer.getAticSmsServiceList()) {
            if (SpTypeConstant.SP_UNICOM == candidate.getSpType()) {
                service = candidate;
            }
        }
        if (null == service) {
            return SmsBean.ERROR_CODE_EXCEPTION;
        }
        long randomId = System.currentTimeMillis();
        SpTestCache.getInstance().put(randomId, config);
        try {
            service.sendTestSms(new String[] {config.getTestPhone()}, "this is a test!", randomId);
            return awaitTestResult(randomId);
        } catch (IOException e) {
            LOGGER.error("test sms exception.", e);
            return SmsBean.ERROR_CODE_EXCEPTION;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return SmsBean.ERROR_CODE_EXCEPTION;
        } finally {
            SpTestCache.remove(randomId);
        }
    }

    /**
     * Called by an SMS plug-in when it has sent the test message of this id.
     */
    public static void reportTestResult(long randomId, int errorCode) {
        synchronized (TEST_RESULTS) {
            TEST_RESULTS.put(randomId, errorCode);
            TEST_RESULTS.notifyAll();
        }
    }

    private static int awaitTestResult(long randomId) throws InterruptedException {
        long end = System.currentTimeMillis() + TEST_TIMEOUT;
        synchronized (TEST_RESULTS) {
            while (!TEST_RESULTS.containsKey(randomId)) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return SmsBean.ERROR_CODE_TIME_OUT;
                }
                TEST_RESULTS.wait(left);
            }
            return TEST_RESULTS.remove(randomId);
        }
    }
}
