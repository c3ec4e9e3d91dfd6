/*
 * Subscribes to zone-deletion messages and removes the home page settings tied to the deleted
 * zones. getTypes registers interest in message code 7001 on the DATA topic. After Spring injects
 * the fields, afterPropertiesSet adds this object to the message center, so onMessage receives
 * matching messages and passes their zone id list to IHomePageService.delByZoneId.
 */
package com.hs.atic.homepage.service;

import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class HomePageReceiveMessageForDelZone extends MessageTaskManager implements InitializingBean {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);
    private IHomePageService homePageService;
    private IMessageCenter messageCenter = null;

    @Override
    public MessageRegister[] getTypes() {
        MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
        mrs[0].setMessageTopic(MessageTopic.DATA);
        // 区域删除后的消息码
        mrs[0].addMessageCode(7001L);
        return mrs;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(MessageUnit message) {
        if (null == message) {
            return;
        }
        // The command code is narrowed to int before it is compared with 7001, so only that code
        // triggers a deletion.
        int messageCode = (int) message.getCmdcode();
        if (7001L == messageCode) {
            // The unchecked cast requires the payload to be a list of Long zone ids.
            List<Long> moidList = (ArrayList<Long>) message.getObj();
            try {
                homePageService.delByZoneId(moidList);
            } catch (Exception ex) {
                logger.error("delete zone relation mo : homePage is error", ex);
            }
            logger.info("delete zone relation mo : homePage is success! ," + "zoneId is " + moidList.toString());
        }

    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // messageCenter must be injected by this point, since it starts as null.
        messageCenter.addSubscriberTo(this);
    }

    public IHomePageService getHomePageService() {
        return homePageService;
    }

    public void setHomePageService(IHomePageService homePageService) {
        this.homePageService = homePageService;
    }

    public IMessageCenter getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }

}
