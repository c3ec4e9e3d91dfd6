/*
 * Serializable envelope for one message: sender name, topic, business command code and a payload
 * object.
 */
package com.hs.lego.comm.internal.jms;

import java.io.Serializable;

public class MessageUnit implements Serializable {
	
	private static final long serialVersionUID = 3440657870793015172L;
	
	private String sourceAppName = "";  // 发送者App Name
	
	private MessageTopic mt = MessageTopic.COMMAND; // 消息类型 命令、配置、性能
	
	private long cmdcode = -1;  // 业务命令码
	
	/**
	 * Must be Serializable for the unit to serialize, and of a class that MessageTaskManager's
	 * filter accepts for the receiver to decode it.
	 */
	private Object obj; // 消息载体对象

	public String getSourceAppName() {
		return sourceAppName;
	}

	public void setSourceAppName(String sourceAppName) {
		this.sourceAppName = sourceAppName;
	}

	public MessageTopic getMt() {
		return mt;
	}

	public void setMt(MessageTopic mt) {
		this.mt = mt;
	}

	public long getCmdcode() {
		return cmdcode;
	}

	public void setCmdcode(long cmdcode) {
		this.cmdcode = cmdcode;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

}
