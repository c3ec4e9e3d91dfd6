package com.hs.lego.core.system.notify.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.sp.sdk.model.SmsConfig;

import java.io.Serializable;

/**
 * 短信实体类
 * 
 */
public class SmsBean implements Serializable {
    /**
     * 错误码：异常.
     */
    public static final int ERROR_CODE_EXCEPTION = -1;
    
    /**
     * 错误码：成功.
     */
    public static final int ERROR_CODE_SUCCESS = 0;
    
    /**
     * 错误码：登录失败.
     */
    public static final int ERROR_CODE_LOGIN_FAIL = 1;
    
    /**
     * 错误码：服务器地址为空.
     */
    public static final int ERROR_CODE_SERVERIP_EMPTY = 2;
    
    /**
     * 错误码：账号为空.
     */
    public static final int ERROR_CODE_ACCOUNT_EMPTY = 3;
    
    /**
     * 错误码：用户名为空.
     */
    public static final int ERROR_CODE_USER_EMPTY = 4;
    
    /**
     * 错误码：密码为空.
     */
    public static final int ERROR_CODE_PWD_EMPTY = 5;
    
    /**
     * 错误码：登录异常.
     */
    public static final int ERROR_CODE_LOGIN_EXCEPTION = 6;
    
    /**
     * 错误码：代理服务器地址为空.
     */
    public static final int ERROR_CODE_PROXY_EMPTY = 7;
    
    /**
     * 错误码：代理服务器用户名为空.
     */
    public static final int ERROR_CODE_PROXY_USER_EMPTY = 8;
    
    /**
     * 错误码：代理服务器密码为空.
     */
    public static final int ERROR_CODE_PROXY_PWD_EMPTY = 9;
    
    /**
     * 错误码：加密失败.
     */
    public static final int ERROR_CODE_ENCRYPT_FAIL = 10;
    
    /**
     * 错误码：系统忙.
     */
    public static final int ERROR_CODE_SYSTEM_BUSY = 11;
    
    /**
     * 错误码：密码错误.
     */
    public static final int ERROR_CODE_PWD_ERROR = 12;
    
    /**
     * 错误码：没有这个用户.
     */
    public static final int ERROR_CODE_NO_USER = 13;
    
    /**
     * 错误码：没有这个账号.
     */
    public static final int ERROR_CODE_NO_ACCOUNT = 14;
    
    /**
     * 错误码：发送失败.
     */
    public static final int ERROR_CODE_SEND_FAIL = 15;
    
    /**
     * 错误码：没有加载这个端口.
     */
    public static final int ERROR_CODE_NO_PORT = 16;
    
    /**
     * 错误码：端口占用.
     */
    public static final int ERROR_CODE_PORT_IN_USE = 17;
    
    /**
     * 错误码：初始化异常.
     */
    public static final int ERROR_CODE_INIT_EXCEPTION = 18;
    
    /**
     * 错误码：设置参数异常.
     */
    public static final int ERROR_CODE_SET_PARA_EXCEPTION = 19;
    
    /**
     * 错误码：没有应答.
     */
    public static final int ERROR_CODE_NO_RESPONSE = 20;
    
    /**
     * 错误码：modem忙
     */
    public static final int ERROR_CODE_MODEM_BUSY = 21;
    
    /**
     * 错误码：长度错误
     */
    public static final int ERROR_CODE_LEN_ERROR = 22;
    
    /**
     * 错误码：号码为空
     */
    public static final int ERROR_CODE_PHONE_EMPTY = 23;
    
    /**
     * 错误码：端口号码为空
     */
    public static final int ERROR_CODE_PORT_NULL = 24;
    
    /**
     * 错误码：响应消息超时.
     */
    public static final int ERROR_CODE_TIME_OUT = 1000;
    
    /**
     * 序列化ID.
     */
    private static final long serialVersionUID = 8528522654719960940L;
    
    /**
     * 随机Id
     */
    private long randomId = System.currentTimeMillis();
    
    /**
     * 发往的电话号码.
     */
    private String[] phoneTo;
    
    /**
     * 需要发送的内容.
     */
    private String content;
    
    /**
     * 短信发送内容钥.
     */
    private String contentKey;
    
    /**
     * 语言.
     */
    private int language;
    
    /**
     * 是否成功.
     */
    private boolean sendResult;
    
    /**
     * 模式.
     */
    private int smsMode;
    
    /**
     * 是否需要返回消息.
     */
    private boolean needReturn;
    
    /**
     * 错误代码.
     */
    private int errorCode;
    
    /**
     * 短信配置信息.
     */
    private SmsConfig smsConfig;
    
    /**
     * 是否本地短信
     */
    private boolean localSend;
    
    /**
     * 设置随机Id
     * @param randomId 随机Id
     */
    public void setRandomId(long randomId) {
        // Replaces the default taken from System.currentTimeMillis() at construction. Without this
        // call, beans built in the same millisecond share one id.
        this.randomId = randomId;
    }
    
    /**
     * 获取随机Id
     * @return long
     */
    public long getRandomId() {
        // Holds the construction time in milliseconds unless setRandomId was called.
        return randomId;
    }
    
    /**
     * 获取phoneTo.
     *
     * @return 返回String
     */
    public String[] getPhoneTo() {
        // Returns what ArrayDeepClone produces rather than the field itself. The cast assumes it
        // yields a String[].
        return (String[]) ArrayDeepClone.deepClone(phoneTo);
    }
    
    /**
     * 设置phoneTo.
     *
     * @param phoneTo 发往的电话号码.
     */
    public void setPhoneTo(String[] phoneTo) {
        // The field keeps ArrayDeepClone's result, not the caller's array reference.
        this.phoneTo = (String[]) ArrayDeepClone.deepClone(phoneTo);
    }
    
    /**
     * 获取content.
     *
     * @return 返回String
     */
    public String getContent() {
        return content;
    }
    
    /**
     * 设置content.
     *
     * @param content 需要发送的内容.
     */
    public void setContent(String content) {
        // content and contentKey are separate fields, and setting one leaves the other unchanged.
        this.content = content;
    }
    
    /**
     * 获取sendResult.
     *
     * @return 返回boolean
     */
    public boolean isSendResult() {
        // This is false until set, so a fresh bean reports failure here. Read it together with
        // getErrorCode().
        return sendResult;
    }
    
    /**
     * 设置sendResult.
     *
     * @param sendResult 是否成功.
     */
    public void setSendResult(boolean sendResult) {
        this.sendResult = sendResult;
    }
    
    /**
     * 获取smsMode.
     *
     * @return 返回int
     */
    public int getSmsMode() {
        return smsMode;
    }
    
    /**
     * 设置smsMode.
     *
     * @param smsMode 模式.
     */
    public void setSmsMode(int smsMode) {
        // There is no range check. Any int is stored, and the value is 0 before any call.
        this.smsMode = smsMode;
    }
    
    /**
     * 获取needReturn.
     *
     * @return 返回boolean
     */
    public boolean isNeedReturn() {
        return needReturn;
    }
    
    /**
     * 设置needReturn.
     *
     * @param needReturn 是否需要返回消息.
     */
    public void setNeedReturn(boolean needReturn) {
        // Defaults to false.
        this.needReturn = needReturn;
    }
    
    /**
     * 获取短信配置信息.
     *
     * @return 返回SmsConfig
     */
    public SmsConfig getSmsConfig() {
        // Returns the held reference itself, so changes made through it affect this bean.
        return smsConfig;
    }
    
    /**
     * 设置短信配置信息.
     *
     * @param smsConfig 短信配置信息.
     */
    public void setSmsConfig(SmsConfig smsConfig) {
        // Stored as given, without a copy. Null is accepted.
        this.smsConfig = smsConfig;
    }
    
    /**
     * 获取短信发送内容钥.
     *
     * @return 返回String
     */
    public String getContentKey() {
        return contentKey;
    }
    
    /**
     * 设置短信发送内容钥.
     *
     * @param contentKey 短信内容钥.
     */
    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }
    
    /**
     * 获取语言.
     *
     * @return 返回int
     */
    public int getLanguage() {
        return language;
    }
    
    /**
     * 设置语言.
     *
     * @param language 语言.
     */
    public void setLanguage(int language) {
        // There is no range check, and the value is 0 until set.
        this.language = language;
    }
    
    /**
     * 获取错误代码.
     *
     * @return 返回int
     */
    public int getErrorCode() {
        // errorCode starts at 0, which equals ERROR_CODE_SUCCESS. A bean whose code was never set
        // reads as success here even while isSendResult() is still false.
        return errorCode;
    }
    
    /**
     * 设置错误代码.
     *
     * @param errorCode 错误代码.
     */
    public void setErrorCode(int errorCode) {
        // Any int is accepted. The ERROR_CODE_* constants run from -1 to 24, plus 1000 for a
        // response timeout, and nothing here enforces that set.
        this.errorCode = errorCode;
    }
    
    /**
     * Gets the value of the localSend property.
     * @return possible object is {@link boolean }
     */
    public boolean isLocalSend() {
        return localSend;
    }
    
    /**
     * Sets the value of the localSend property.
     * @param value allowed object is {@link boolean }
     */
    public void setLocalSend(boolean value) {
        // Defaults to false.
        this.localSend = value;
    }
    
}
