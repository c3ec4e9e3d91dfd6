package com.hs.lego.nem.fault.resource;

import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.comm.internal.jms.SystemMessageCode;

import java.util.Map;

import org.springframework.beans.factory.InitializingBean;

/**
 * Subscribes the fault module to the topology's command messages: COMMAND_RES_LEAVE (devices gone
 * offline) goes to ResOfflineSubscriber, COMMAND_RES_ONLINE (devices back) to ResOnlineSubscriber.
 * A message's body maps each device's moId to its state.
 */
public class ResMessageSubscriber extends MessageTaskManager implements InitializingBean {
    private final ResOfflineSubscriber offlineSubscriber = new ResOfflineSubscriber();

    private final ResOnlineSubscriber onlineSubscriber = new ResOnlineSubscriber();

    private IMessageCenter messageCenter;

    @Override
    public void afterPropertiesSet() {
        messageCenter.addSubscriberTo(this);
    }

    @Override
    public MessageRegister[] getTypes() {
        MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
        mrs[0].setMessageTopic(MessageTopic.COMMAND);
        mrs[0].addMessageCode(SystemMessageCode.COMMAND_RES_LEAVE);
        mrs[0].addMessageCode(SystemMessageCode.COMMAND_RES_ONLINE);
        return mrs;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMessage(MessageUnit mu) {
        Map<Long, Integer> moIds = mu.getObj() instanceof Map ? (Map<Long, Integer>) mu.getObj() : null;
        if (SystemMessageCode.COMMAND_RES_LEAVE == mu.getCmdcode()) {
            offlineSubscriber.onMessage(moIds);
        } else if (SystemMessageCode.COMMAND_RES_ONLINE == mu.getCmdcode()) {
            onlineSubscriber.onMessage(moIds);
        }
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }
}
