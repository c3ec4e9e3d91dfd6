package com.hs.vsm.secservice.nfa;

import static org.junit.Assert.assertEquals;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.comm.internal.jms.core.MessageCenter;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.web.WebPlatform;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/**
 * The mo online (110) and offline (109) commands on the message centre set the state of the
 * managed object (MoOnLineMessageSubscriber, MoOffLineMessageSubscriber).
 */
public class MoStatusMessagesTest {

    @Test
    public void onlineAndOfflineCommandsSetTheState() throws Exception {
        WebPlatform web = WebPlatform.get();
        ICommonDao dao = web.bean("commonDao", ICommonDao.class);
        TopoObject mo = new TopoObject();
        mo.setName("mo state test");
        mo.setIpAddress("127.0.0.43");
        mo.setStatus(1);
        dao.save(mo);
        try {
            send(110L, mo.getMoId(), 0);
            assertEquals(0, state(dao, mo.getMoId(), 0));
            send(109L, mo.getMoId(), 1);
            assertEquals(1, state(dao, mo.getMoId(), 1));

            // a deleted mo (-1) stays deleted
            dao.updateByHql("update ManagedObject set status = -1 where moId = " + mo.getMoId());
            send(109L, mo.getMoId(), 1);
            send(110L, -1L, 0);
            Thread.sleep(1000);
            assertEquals(-1, state(dao, mo.getMoId(), -1));
        } finally {
            dao.deleteAll(Collections.singletonList(mo));
        }
    }

    private static void send(long code, long moId, int state) {
        HashMap<Long, Integer> body = new HashMap<Long, Integer>();
        body.put(moId, state);
        MessageUnit message = new MessageUnit();
        message.setCmdcode(code);
        message.setMt(MessageTopic.COMMAND);
        message.setObj(body);
        message.setSourceAppName("test");
        MessageCenter.getInstance().sendMessage(message);
    }

    /** The state of the mo once it is the expected one, or after 10 s. */
    private static int state(ICommonDao dao, long moId, int expected) throws InterruptedException {
        Integer state = null;
        for (int i = 0; i < 100; i++) {
            state = ((ManagedObject) dao.findByHql("from ManagedObject where moId = " + moId).get(0)).getStatus();
            if (state == expected) {
                break;
            }
            Thread.sleep(100);
        }
        return state;
    }
}
