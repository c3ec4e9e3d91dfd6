/*
 * Declares the two NFA log operations, copying and downloading, each taking request settings and
 * NFA info and returning a Result; the implementation below sends them over HTTPS.
 */
package com.hs.vsm.secservice.nfa.restful.sdk.service;

import com.hs.vsm.secservice.sdk.nfa.collect.model.RequestParams;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;

public interface IRestfulNFALogService
{
    /**
     * <p>拷贝操作方法，用于调用nfa日志拷贝</p>
     * @return Result
     */
    Result collectLog(RequestParams requestParams,NfaInfoForm nfainfoform);

    /**
     * <p>下载操作方法，用于调用nfa日志下载</p>
     * @return Result
     */
    Result downLoadLog(RequestParams requestParams,NfaInfoForm nfainfoform);
}
