/*
 * Subscribes to the message center for DATA-topic messages with code 116 and, for each such
 * message, removes the cloud-clean data tied to the devices it carries. onMessage reads the
 * message object as a list of device forms and collects their mo ids as Longs. It deletes all
 * policies for those ids in one batch call, then deletes each device's protect-ip relation one at
 * a time. Spring calls the setters first and then afterPropertiesSet, which registers this object
 * with the injected message center.
 */
package com.hs.atic.cloudclean.service.impl;

import com.hs.atic.sdk.cloudclean.service.ICloudCleanConfigService;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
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
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class CloudCleanReceiveMessageForDelDevice extends MessageTaskManager implements InitializingBean {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private ICloudCleanConfigService cloudCleanConfigService;
    private ICloudCleanService cloudCleanService;

    private IMessageCenter messageCenter = null;

    @Override
    public MessageRegister[] getTypes() {
        // One register with one code. The switch in onMessage tests the same code, so a new code
        // must be added in both places.
        MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);

        mrs[0].setMessageTopic(MessageTopic.DATA);
        mrs[0].addMessageCode(116L);
        return mrs;
    }

    @Override
    public void onMessage(MessageUnit message) {
        if (null == message) {
            return;
        }
        // The command code is narrowed to int for the switch. Any code other than 116 matches no
        // case and the message is ignored.
        int messageCode = (int) message.getCmdcode();
        switch (messageCode) {
        case 116:
            // The cast and the id conversion in the loop run outside the try below. An exception
            // here reaches the caller and is not logged by this class.
            List<AticDeviceForm> deviceList = (ArrayList)message.getObj();
            List<Long> moidList = new ArrayList<Long>();
            for (AticDeviceForm aticDeviceForm : deviceList ){
                moidList.add(Long.valueOf(aticDeviceForm.getMoId()));
            }
            try {
                // The batch policy delete runs before the per-device loop. If it throws, no
                // protect-ip rows are deleted. If one device in the loop throws, the devices after
                // it are skipped.
                cloudCleanConfigService.deletePolicyByDeviceId(moidList);

                // 同步删除对应防护中的ip，保证没有建立关系的设备防护列表中没有错误的数据
                for (Long moid : moidList) {
                    cloudCleanService.deleteCloudCleanProtectIpDevice(moid);
                }
            } catch (Exception ex) {
                logger.error("delete device relation mo is error",ex);
            }
        }
    }

    public ICloudCleanConfigService getCloudCleanConfigService() {
        return cloudCleanConfigService;
    }

    public void setCloudCleanConfigService(ICloudCleanConfigService cloudCleanConfigService) {
        this.cloudCleanConfigService = cloudCleanConfigService;
    }

    public ICloudCleanService getCloudCleanService() {
        return cloudCleanService;
    }

    public void setCloudCleanService(ICloudCleanService cloudCleanService) {
        this.cloudCleanService = cloudCleanService;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // messageCenter starts as null and is only set through its setter. It must be injected
        // before this runs, or this line throws and subscription fails.
        messageCenter.addSubscriberTo(this);
    }

    public IMessageCenter getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }

}
