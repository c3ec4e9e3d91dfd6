/*
 * Wraps a command code, a Serializable payload and a topic into a MessageUnit and hands it to the
 * injected message center. The source name is set to this class's name, so receivers can tell
 * where a message came from.
 */
package com.hs.lego.cbb.user.service.notes;

import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;

/**
 * JMS发送消息类的管理器
 */
public class SendMessageMgr {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_USER);

    /**
     * 消息发送中心
     */
    private IMessageCenter messageCenter;

    /**
     * 发送消息接口
     * @param messageType
     * @param obj
     * @param messageTopic   
     */
    public void sendMessage(long messageType, Serializable obj, MessageTopic messageTopic) {
        MessageUnit mu = new MessageUnit();
        mu.setCmdcode(messageType);
        mu.setObj(obj);
        // 设置消息发送的主题
        mu.setMt((messageTopic));
        mu.setSourceAppName(this.getClass().getName());
        // With no message center injected, the message is logged and dropped, and nothing is
        // thrown to the sender.
        if (messageCenter != null) {
            messageCenter.sendMessage(mu);
        } else {
            LOGGER.error("mc is null");
        }
    }

    public IMessageCenter getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }  
    
    
}
