package com.hs.lego.core.sp.sdk.service;

import java.io.IOException;

/**
 *  短信发送Service
 * 
 */
public interface IAticSmsService {

    /**
     * 获取运营商的类型，由子类实现SPFactory会根据不同的类型去选择不同的实现
     * 
     * @return int
     */
    int getSpType();

    /**
     * 方法预留，可根据业务自动选择发送给modem还是企信通或其他运营商的接口
     *
     * @param phoneto 收短信的号码
     * @param content 短信内容
     * @throws IOException IOException
     * @throws InterruptedException InterruptedException
     */
    void send(String[] phoneto, String content) throws IOException, InterruptedException;

    /**
     * 发送测试短信
     * 
     * @param phones 号码
     * @param content 短信内容 
     * @param randomId 随机短信对应id
     * @throws IOException IOException
     * @throws InterruptedException InterruptedException
     */
    void sendTestSms(String[] phones, String content, long randomId) throws IOException, InterruptedException;
    
    /**
     * 断开连接
     * @return 是否断开成功
     */
    boolean disConnect();
}
