package com.hs.lego.core.sp.unicom.sdk.constant;

/**
 * 使用unicom的短信测试时的错误代码
 * 
 */
public final class UnicomSpTestCodeConstant {
    /**
     * 发送异常
     */
    public static final int SEND_EXCEPTION = -1;
    
    /**
     * 测试短信内容不能为空
     */
    public static final int CONTENT_SP_FAIL = 101;
    
    /**
     * 绑定失败
     */
    public static final int BIND_SP_FAIL = 102;
    
    /**
     * 发送失败
     */
    public static final int SEND_SMS_FAIL = 103;
    
    /**
     * 接入代码长度过长
     */
    public static final int CORP_ID_LONGER = 104;
    
    /**
     * 业务类型超出范围
     */
    public static final int SERVICE_TYPE_LONGER = 105;
    
    /**
     * 计费号码格式错误
     */
    public static final int CHARGE_NUMBER_LONGER = 106;
    
    /**
     * 接入号码格式错误
     */
    public static final int SP_NUMBER_LONGER = 107;
    
    /**
     * 短信接收号码格式错误
     */
    public static final int TEST_NUMBER_LONGER = 108;
}
