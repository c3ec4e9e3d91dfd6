package com.hs.lego.ui.plat.common.constants;

/**
 * <p>
 * Constants. 系统常量
 * </p>
 * 
 */
public final class Constants {
    /**
     * 用户session key
     */
    public static final String USER_SESSION_KEY = "session.user";
    
    /**
     * 用户语言信息session key
     */
    public static final String USER_SESSION_LANGKEY = "session.language";
    
    /** 当前用户批量操作session key */
    public static final String OPERATE_BATH_CATCH = "session.oper.catch";
    
    /**
     * 错误消息前缀
     */
    public static final String ERR_PREV = "lego.err.";

    /**
     * Flash 版本号
     */
    public static final String FLASHPLAY = "10.3";
    /** 二次密码框内容已加密，使用前需要解密*/
    public static final String SECO_PASSWORD_STAR = "********";
    /** 密码框内容为空，不需要提交*/
    public static final String SECO_PASSWORD_NO_STAR = "";
    /*修改二次密码*/
    public static final String SECO_PASSWORD_MODE_MODIFY = "modify";
    /*取消二次密码*/
    public static final String SECO_PASSWORD_MODE_CANCEL = "cancel";
    
    /**
     * 设备类型-防火墙
     */
    public static final String DEVICE_TYPE_FIREWALL_KEY ="0";
    /**
     * 设备类型-交换机
     */
    public static final String DEVICE_TYPE_SWITCHER_KEY ="1";
    /**
     * 设备类型-路由器
     */
    public static final String DEVICE_TYPE_ROUTER_KEY ="2";
}
