package com.hs.vsm.ireportadapter.util;

/**
 * 适配内常量定义类
 */
public class AdapterConstants{
	
	/**
	 * 日志ID
	 */
	public static final long IREPORT_ADAPTER_LOG_ID = 653110176252160L;
	/** 日志模块  */
	public static final String IREPORT_ADAPTER_LOGGER = "vsm_" + "ireport_adapter";
	/**VSM数据源*/
	public static final String VSM_DBCONNECTION = "VSM_DB_Connection";
}
