/*
 * Listens on the DATA topic for device deletions and removes the user-to-object relations for the
 * deleted devices. Spring calls afterPropertiesSet after injection, and that registers this
 * manager with the message center, so the message center must be set before then. getTypes
 * declares one subscription to code 116. onMessage ignores null messages, other codes, and code
 * 116 messages whose source name equals a fixed cluster service class name. From the other 116
 * messages it collects the device object ids and asks the relation service to delete them.
 */
package com.hs.lego.cbb.user.service.notes;

import com.hs.lego.cbb.user.service.userrelmo.IUserRelMoService;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDeviceForm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.InitializingBean;

/**
 * 处理用户服务的所有消息接收
 */
public class UserReceiveMessageMgr extends MessageTaskManager implements InitializingBean {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_USER);

    private IUserRelMoService userRelMoService = null;

    private IMessageCenter messageCenter = null;

    public IMessageCenter getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }

    @Override   
    public MessageRegister[] getTypes() {
        // A single register covers the one topic and code this manager handles.
        MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
        mrs[0].setMessageTopic(MessageTopic.DATA);
        // 订阅设备删除消息
        mrs[0].addMessageCode(116L);
        return mrs;
    }

    @Override
    public void onMessage(MessageUnit message) {
        if (null == message) {
            return;
        }
        // The long code is narrowed to int so it can be used in the switch.
        int messageCode = (int) message.getCmdcode();
        switch (messageCode) {
            case 116:
                // 忽略集群服务发出的消息
                if (message.getSourceAppName().equals("com.huawei.atic.secne.service.impl.ClusterServiceImpl")) {
                    return;
                }
                // The payload of code 116 is taken to be a list of device forms; a list holding
                // the same device twice still gives one id, because the ids go into a set.
                List<AticDeviceForm> deviceList = (ArrayList<AticDeviceForm>) message.getObj();
                Set<Long> deviceIdList = new HashSet<Long>();
                for (AticDeviceForm aticDeviceForm : deviceList) {
                    deviceIdList.add(aticDeviceForm.getMoId());
                }
                try {
                    // Failures are logged and not rethrown, so one bad delete does not break
                    // message handling.
                    userRelMoService.deleteManageObject(deviceIdList, null);
                } catch (Exception ex) {
                    LOGGER.error("delete user relation mo is error", ex);
                }
                break;
            default:
                break;
        }

    }

    public IUserRelMoService getUserRelMoService() {
        return userRelMoService;
    }

    public void setUserRelMoService(IUserRelMoService userRelMoService) {
        this.userRelMoService = userRelMoService;
    }

    @Override
    public void afterPropertiesSet() {
        // Subscribes this instance so the message center calls onMessage for the codes named in
        // getTypes.
        messageCenter.addSubscriberTo(this);
    }

}
