package com.hs.lego.core.sp.unicom.sdk.service;

import com.hs.lego.core.sp.unicom.sdk.model.UnicomSpConfig;

/**
 * 提供给外部使用的短信设置业务接口定义
 * 
 */
public interface IUnicomSmsService {
    
    /**
     * 取得unicom的配置信息
     * @return UnicomSpConfig UnicomSpConfig
     */
    UnicomSpConfig getUnicomSpConfig();
    
    /**
     * 设置运营商配置
     * @param unicomSpConfig Unicom网关信息
     * @return boolean
     */
    boolean modifyUnicomSpConfig(UnicomSpConfig unicomSpConfig);
    
    /**
     * 发送测试短信接口
     * @param unicomSp Unicom网关信息
     * @return int 测试结果码
     */
    int testSendSms(UnicomSpConfig unicomSp);
}
