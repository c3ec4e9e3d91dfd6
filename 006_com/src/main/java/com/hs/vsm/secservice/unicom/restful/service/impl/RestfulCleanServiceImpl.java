/*
 * Sends clean-task start and stop requests by posting the given JSON to the given URI through the
 * shared UnicomHttpsClient singleton. It turns any IOException into a Result whose JSON field
 * carries the error text instead of throwing. The two methods have the same body and differ only
 * in the log message.
 */
package com.hs.vsm.secservice.unicom.restful.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.unicom.restful.service.RestfulCleanService;
import com.hs.vsm.secservice.unicom.util.UnicomHttpsClient;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.io.IOException;

/**
 * 
 * 实现清洗服务restful发送信息
 * 
 */
public class RestfulCleanServiceImpl implements RestfulCleanService {

    /**
     * ATIC日志对象
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * https客户端实例
     */
    private UnicomHttpsClient httpsClient = UnicomHttpsClient.getInstance();

    /**
     * 清洗任务开始接口调用
     * 
     * @param json 请求内容
     * @param uri 请求地址
     * @return 请求结果
     */
    @Override
    public Result restCleanTaskStartResult(String json, String uri) {
        Result result = null;
        try {
            // On success the Result comes straight from doHttpsPost. That method already maps
            // request failures such as timeouts and certificate problems into the Result's JSON
            // text, so only IOExceptions raised outside the request, such as while building the
            // body or reading the response, reach the catch below.
            result = httpsClient.doHttpsPost(json, uri);
        } catch (IOException e) {
            result = new Result();
            // 获取异常信息
            if (e.getMessage() != null && e.getMessage().contains("Connection timed out: connect")) {
                result.setJson("Connection timed out: connect");
            } else {
                result.setJson(e.getMessage());
            }
            logger.error("restCleanTaskStartResult method is exception,"
                    + e);
        }
        return result;
    }

    /**
     * 清洗任务停止接口调用
     * 
     * @param json 请求内容
     * @param uri 请求地址
     * @return 请求结果
     */
    @Override
    public Result restCleanTaskStopResult(String json, String uri) {
        Result result = null;
        try {
            // Same flow as the start call; only the logged method name differs.
            result = httpsClient.doHttpsPost(json, uri);
        } catch (IOException e) {
            result = new Result();
            // 获取异常信息
            if (e.getMessage() != null && e.getMessage().contains("Connection timed out: connect")) {
                result.setJson("Connection timed out: connect");
            } else {
                result.setJson(e.getMessage());
            }
            logger.error("restCleanTaskStopResult method is exception,"
                    + e);
        }
        return result;
    }

}
