/*
 * Listens for command messages with code 110 and marks the matching managed object with the status
 * they carry. It is wired like the offline subscriber: afterPropertiesSet subscribes this object
 * to the injected message center, getTypes declares the topic and code, and onMessage does the
 * work. The body must be a non-empty map from managed object id to status. Messages that carry the
 * -1 key are ignored. The object is loaded, skipped if missing or already at status 0, and saved
 * with the new status. Nodes also get a discovery time the first time they are updated.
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
import com.huawei.atic.resource.model.Node;

import java.sql.Timestamp;
import java.util.Map;

import org.springframework.beans.factory.InitializingBean;

/**
 * mo的上线通知
 */
public class MoOnLineMessageSubscriber extends MessageTaskManager implements InitializingBean
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Injected through the setter. It must be non-null before Spring calls afterPropertiesSet.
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
        mrs[0].addMessageCode(110L);
        return mrs;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void onMessage(MessageUnit mu)
    {
        if(110L == mu.getCmdcode())
        {
            Object obj = mu.getObj();
            LOGGER.info("MoOnLineMessage body is : " + obj);
            if(!(obj instanceof Map))
            {
                LOGGER.error("error message body in MoOnLineMessageSubscriber!!!");
                return;
            }
            Map<Long, Integer> map = (Map<Long, Integer>)obj;
            if(map.isEmpty())
            {
                LOGGER.error("error message body in MoOnLineMessageSubscriber!!!");
                return;
            }

            // One -1 key anywhere in the map drops the whole message, including any other entries
            // it carries.
            if(map.containsKey(-1L))
            {
                LOGGER.info("mo online message is received, but the message is send by myself, so i will not handle it");
                return;
            }

            // Only the first entry is applied. With an unchecked cast, a wrong key or value type
            // surfaces here as a ClassCastException.
            Long moId = map.keySet().iterator().next();
            Integer status = map.values().iterator().next();
            LOGGER.info("mo online is arrived, moId is : " + moId);
            IResourceDao dao = DaoFactory.getInstance().getResourceDao();
            ManagedObject mo = dao.getMoByIdAndType(ManagedObject.class, moId, null);
            if(null == mo)
            {
                LOGGER.warn("in mo online, mo is nullllllllllll, moid is : " + moId);
                return;
            }
            // When the stored status is already 0, nothing is written. For example, a stored 0
            // with an incoming status of 1 leaves the object unchanged, and no discovery time is
            // set either.
            if(mo.getStatus() != null && mo.getStatus() == 0)
            {
                return;
            }
            mo.setStatus(status);
            if(mo instanceof Node)
            {
                Node node = (Node)mo;
                // The discovery time is set only when it is still empty, so an earlier timestamp
                // is kept across later updates.
                if(node.getDiscoveredTime() == null)
                {
                    node.setDiscoveredTime(new Timestamp(System.currentTimeMillis()));
                }
            }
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
