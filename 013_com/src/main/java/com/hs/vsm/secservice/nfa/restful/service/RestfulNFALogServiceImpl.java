/*
 * Implements NFA log copy and download by passing the request settings and NFA info to an HTTPS
 * client: POST for copying, GET for downloading. Both methods turn an IOException into a Result
 * whose JSON holds the error text, so that exception never reaches the caller. On success the
 * client's Result is returned unchanged.
 */
package com.hs.vsm.secservice.nfa.restful.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.nfa.collect.util.LogHttpsClient;
import com.hs.vsm.secservice.nfa.restful.sdk.service.IRestfulNFALogService;
import com.hs.vsm.secservice.sdk.nfa.collect.model.RequestParams;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.io.IOException;

public class RestfulNFALogServiceImpl implements IRestfulNFALogService
{
    /**
     * Obtained when the service is constructed; both methods send their requests through it.
     */
    private LogHttpsClient httpsClient = LogHttpsClient.getInstance();
    
    private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);
    
    /**
     * 调用Restful接口访问北向接口进行日志拷贝.
     * 
     * @see com.hs.vsm.secservice.nfa.restful.sdk.service.IRestfulNFALogService#collectLog(com.hs.vsm.secservice.sdk.nfa.collect.model.RequestParams,com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm)
     * @param requestParams 请求参数
     * @param nfainfoform NFA信息
     * @return result NFA返回结果，异常时为错误信息
     */
    @Override
    public Result collectLog(RequestParams requestParams,NfaInfoForm nfainfoform)
    {
        Result result = null;
        try
        {
            result = httpsClient.doHttpsPost(requestParams,nfainfoform);
        }
        catch (IOException e)
        {
            result = new Result();
            // A connect-timeout message such as "Connection timed out: connect" is shortened to
            // "Connection timed out". Any other message is stored as is, and may be null.
            // Exceptions other than IOException are not caught and propagate.
            if (e.getMessage() != null && (e.getMessage()).contains("Connection timed out: connect"))
            {
                result.setJson("Connection timed out");
            }
            else
            {
                result.setJson(e.getMessage());
            }
            logger.error("collectLog method is exception,"+e);
        }
        return result;
    }
    
    /**
     * 调用Restful接口访问北向接口进行日志下载
     * 
     * @see com.hs.vsm.secservice.nfa.restful.sdk.service.IRestfulNFALogService#downLoadLog(com.hs.vsm.secservice.sdk.nfa.collect.model.RequestParams,com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm)
     * @param requestParams  请求参数
     * @param nfainfoform    NFA信息
     * @return result NFA返回结果，异常时为错误信息
     */
    @Override
    public Result downLoadLog(RequestParams requestParams,NfaInfoForm nfainfoform)
    {
        Result result = null;
        
        try
        {
            result = httpsClient.doHttpsGet(requestParams,nfainfoform);
        }
        catch (IOException e)
        {
            result = new Result();
            // Same error mapping as collectLog, applied to the GET download request.
            if (e.getMessage() != null && (e.getMessage()).contains("Connection timed out: connect"))
            {
                result.setJson("Connection timed out");
            }
            else
            {
                result.setJson(e.getMessage());
            }
            logger.error("downLoadLog method is exception,"+e);
        }
        return result;
    }
}
