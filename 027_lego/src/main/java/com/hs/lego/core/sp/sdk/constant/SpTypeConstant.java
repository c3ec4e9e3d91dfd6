package com.hs.lego.core.sp.sdk.constant;

/**
 * 短信网关类型常量
 * 
 */
public final class SpTypeConstant {
    /**
     * 空
     */
    public static final int SP_NO = 0;
    
    /**
     * 企信通
     */
    public static final int SP_QIXINTONG = 2;
    
    /**
     * 联通sgip
     */
    public static final int SP_UNICOM = 3;
    
    /**
     * spType
     */
    public static final String SP_TYPE = "spType";
}
