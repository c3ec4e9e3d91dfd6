package com.huawei.portal.util;

/**
 * atic portal util class
 * 
 */
public class Constant
{
    /*
     * 设备搜索状态
     */
    public static final int DEVICE_CLEAN = 0;

    /**
     * The search state values 0, 1 and 2 must stay distinct from each other.
     */
    public static final int DEVICE_DETECT = 1;

    public static final int DEVICE_ALL = 2;

    /**
     * Portal rmi service name
     */
    public static final String PORTAL_FLOW_COMPARE = "aticPortalRmiService";

    /**
     * maximum limit on flow statistics
     */
    public static final String MAX_VALUE = "1";

    /**
     * average value on flow statistics
     */
    public static final String AVG_VALUE = "2";
    
    /**
     * page size
     */
    public static final int PAGE_SIZE = 20;

    /**
     * 60 * 1000 * 60 * 12;
     */
    public static final long TIME_12_HOURE = 60 * 1000 * 60 * 12;

    /**
     * inbound direction
     */
    public static final int INBOUND = 1;
    
}
