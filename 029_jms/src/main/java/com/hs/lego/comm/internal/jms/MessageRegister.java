/*
 * Describes one subscription: a topic, COMMAND unless set, and the long message codes to receive.
 * getMessageCodes hands back the live list held in the field.
 */
package com.hs.lego.comm.internal.jms;

import java.util.ArrayList;
import java.util.List;

public class MessageRegister {

    private MessageTopic messagetopic = MessageTopic.COMMAND;

    private List<Long> messageCodes = new ArrayList<Long>();

    public void addMessageCode(long mc) {
        this.messageCodes.add(mc);
    }

    public List<Long> getMessageCodes() {
        return this.messageCodes;
    }

    public void setMessageTopic(MessageTopic mt) {
        this.messagetopic = mt;
    }

    public MessageTopic getMessageTopic() {
        return this.messagetopic;
    }

    /**
     * Each slot gets its own new register, so slots never share a code list; size 0 yields an
     * empty array.
     */
    public static MessageRegister[] getMessageRegisters(int size) {
        MessageRegister[] tmr = new MessageRegister[size];
        MessageRegister mrt = null;
        for (int index = 0; index < size; index++) {
            mrt = new MessageRegister();
            tmr[index] = mrt;
        }
        return tmr;
    }

}
