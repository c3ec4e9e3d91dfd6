/*
 * Listens for command messages with code 109 and writes the status they carry onto the matching
 * managed object. Spring calls afterPropertiesSet once the message center is injected, and that
 * call subscribes this object; getTypes declares the topic and code it wants, and onMessage
 * handles each delivery. The body must be a non-empty map from managed object id to new status.
 * The object is loaded through the resource DAO and saved back with the new status, unless it does
 * not exist or is already stored at status -1.
 */
package com.huawei.atic.resource.messagesubscriber;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.cbb.resource.dao.IResourceDao;
import com.huawei.atic.cbb.resource.util.DaoFactory;

import java.util.Map;

import org.springframework.beans.factory.InitializingBean;

/**
 * mo的下线通知
 */
public class MoOffLineMessageSubscriber extends MessageTaskManager implements InitializingBean
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * Injected through setMessageCenter. It must be set before afterPropertiesSet runs, because
     * that method dereferences it.
     */
    private IMessageCenter messageCenter = null;
    
    @Override
    public void afterPropertiesSet()
    {
        messageCenter.addSubscriberTo(this);
    }
    
    @Override
    public MessageRegister[] getTypes()
    {
        MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
        mrs[0].setMessageTopic(MessageTopic.COMMAND);
        mrs[0].addMessageCode(109L);
        return mrs;
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void onMessage(MessageUnit mu)
    {
        // The code is checked again here because the same handler could receive other codes.
        if(109L == mu.getCmdcode())
        {
            Object obj = mu.getObj();
            LOGGER.info("MoOffLineMessage body is : " + obj);
            // Bodies of the wrong type are logged and dropped, so one bad message does not stop
            // the subscriber.
            if(!(obj instanceof Map))
            {
                LOGGER.error("error message body in MoOffLineMessageSubscriber!!!");
                return;
            }
            Map<Long, Integer> map = (Map<Long, Integer>)obj;
            if(map.isEmpty())
            {
                LOGGER.error("error message body in MoOffLineMessageSubscriber!!!");
                return;
            }
            // Only the first key and the first value are read, and any further entries are
            // ignored. The cast on the line above is unchecked, so a non-Long key or non-Integer
            // value fails here with a ClassCastException.
            Long moId = map.keySet().iterator().next();
            Integer status = map.values().iterator().next();
            LOGGER.info("mo offline is arrived, moId is : " + moId);
            IResourceDao dao = DaoFactory.getInstance().getResourceDao();
            ManagedObject mo = dao.getMoByIdAndType(ManagedObject.class, moId, null);
            if(null == mo)
            {
                LOGGER.warn("in mo offline, mo is nullllllllllll, moid is : " + moId);
                return;
            }
            // A null stored status does not block the update. Only an explicit -1 does.
            if(mo.getStatus() != null && mo.getStatus() == -1) //如果状态已经为删除，就不再修改了
            {
                return;
            }
            mo.setStatus(status);
            dao.updateMoWithoutMsg(mo);
        }
    }

    public IMessageCenter getMessageCenter()
    {
        return messageCenter;
    }

    public void setMessageCenter(IMessageCenter messageCenter)
    {
        this.messageCenter = messageCenter;
    }
    
}
