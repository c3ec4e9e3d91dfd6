package com.hs.lego.comm.internal.jms;

public enum MessageTopic {
	/**
	 * 命令数据
	 */
	COMMAND, 
	/**
	 * 配置数据
	 */
	CONFIG, 
	/**
	 * 性能数据
	 */
	DATA;
}
