/*
 * Sends a binlog configuration to an NFA: it wraps the BinLogObject in a RequestObject marked as a
 * binlog modify and posts it through HttpsClient.httpPost.
 */
package com.huawei.atic.secservice.nfa.restful.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secservice.nfa.restful.model.BinLogObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.RequestObject;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.io.IOException;

public final class SendRestUtil {
    /**
     * Eagerly created single instance, reached only through getInstance.
     */
    private static SendRestUtil sendRestUtil = new SendRestUtil();

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    private SendRestUtil() {
    }

    public static SendRestUtil getInstance() {
        return sendRestUtil;
    }

    /**
     * Description:下发binlog配置
     * 
     * @param binLogObject
     * @param nfaInfoForm
     * @return Result
     */
    public Result restNfaConfBinLog(BinLogObject binLogObject, NfaInfoForm nfaInfoForm) {
        // Never returns null: when httpPost throws IOException the error is logged and a new empty
        // Result is returned instead.
        Result result = null;
        HttpsClient httpsClient = HttpsClient.getInstance();
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("binlog");
        requestObject.setOperation("modify");
        requestObject.setData(binLogObject);
        try {
            // httpPost puts the form's API key into the header as stored and posts to the form's
            // own path.
            result = httpsClient.httpPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaConfBinLog method is exception," + e);
        }
        if (null == result) {
            return new Result();
        }
        return result;
    }
}
