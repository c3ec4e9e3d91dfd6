package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.core.sp.sdk.model.SmsConfig;
import com.hs.lego.nem.fault.sdk.model.SmsServer;

/**
 * 提供给外部使用的短信设置业务接口定义
 * 
 */
public interface ISmsServerService {
    /**
     * 获取短信服务器设置.
     *
     * @return SMSServer 短信服务器信息.
     */
    SmsServer getSmsServer();

    /**
     * 短信服务器设置modem.
     *
     * @param smsServer 短信服务器信息.
     * @return boolean
     */
    boolean modifyModemServer(SmsServer smsServer);
    
    /**
     * 短信服务器设置企信通.
     *
     * @param smsServer 短信服务器信息.
     * @return boolean
     */
    boolean modifyQXTSpServer(SmsServer smsServer);
    
   
    
    /**
     * 发送测试短信接口
     *
     * @param smsConfig 配置信息
     * @return 成功与否
     */
    int testSendSms(SmsConfig smsConfig);
}
