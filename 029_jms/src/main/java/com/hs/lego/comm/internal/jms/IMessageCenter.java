/*
 * Contract for sending MessageUnit objects and adding MessageTaskManager subscribers; the
 * three-argument send is deprecated.
 */
package com.hs.lego.comm.internal.jms;

public interface IMessageCenter {
	
	void sendMessage(MessageUnit mu);
	
	@Deprecated
	void sendMessage(String productModuleName, MessageUnit mu, MessageTopic messageTopic);

	void addSubscriberTo(MessageTaskManager msm);

}
