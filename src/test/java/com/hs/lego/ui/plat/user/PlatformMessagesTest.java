package com.hs.lego.ui.plat.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.user.service.userrelmo.IUserRelMoService;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.comm.internal.jms.SystemMessageCode;
import com.hs.lego.comm.internal.jms.core.MessageCenter;
import com.hs.lego.web.WebPlatform;
import com.huawei.atic.device.model.AticDeviceForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The platform's message centre, started with it: the user service publishes a user's change on
 * the COMMAND topic to a subscriber, and its own subscriber takes the DATA topic's deleted devices
 * off the users' rights, as the user service takes deleted object groups off them.
 */
public class PlatformMessagesTest {
    private static final long DEVICE = 987001L;

    @Test
    public void userServicePublishesAndSubscribes() throws Exception {
        WebPlatform web = WebPlatform.get();
        Users.remove(web);
        BlockingQueue<MessageUnit> received = new LinkedBlockingQueue<MessageUnit>();
        web.bean("messageCenter", MessageCenter.class).addSubscriberTo(new MessageTaskManager() {
            @Override
            public void onMessage(MessageUnit mu) {
                received.add(mu);
            }

            @Override
            public MessageRegister[] getTypes() {
                MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
                mrs[0].setMessageTopic(MessageTopic.COMMAND);
                mrs[0].addMessageCode(SystemMessageCode.COMMAND_MODIFY_USER);
                return mrs;
            }
        });
        JdbcTemplate db = Users.db(web);
        try {
            WebPlatform.Browser admin = web.login();
            String rights = "&box=2&resIds=" + DEVICE + Users.LOCAL;
            long id = Users.add(web, admin, "u2tmsg", rights);
            assertEquals(1, count(db, id));

            admin.post("/cbb/admin/saveUser.do", "cfNameHF=" + admin.token + "&user.userID=" + id
                + "&user.passwordModel=0&user.userName=u2tmsg" + rights, null);
            MessageUnit changed = received.poll(10, TimeUnit.SECONDS);
            assertEquals(SystemMessageCode.COMMAND_MODIFY_USER, changed.getCmdcode());
            assertTrue(((Map<?, ?>) changed.getObj()).containsKey(id));

            AticDeviceForm device = new AticDeviceForm();
            device.setMoId(DEVICE);
            ArrayList<AticDeviceForm> devices = new ArrayList<AticDeviceForm>();
            devices.add(device);
            MessageUnit deleted = new MessageUnit();
            deleted.setCmdcode(SystemMessageCode.COMMAND_DEVICE_DEL);
            deleted.setMt(MessageTopic.DATA);
            deleted.setObj(devices);
            deleted.setSourceAppName("test");
            MessageCenter.getInstance().sendMessage(deleted);
            for (int i = 0; i < 100 && count(db, id) > 0; i++) {
                Thread.sleep(100);
            }
            assertEquals(0, count(db, id));
        } finally {
            Users.remove(web);
        }
    }

    /** a deleted object group goes off the rights of the users who held it, as a deleted device does */
    @Test
    public void deletedObjectGroupTakenOffTheUsersRights() throws Exception {
        WebPlatform web = WebPlatform.get();
        Users.remove(web);
        JdbcTemplate db = Users.db(web);
        try {
            long id = Users.add(web, web.login(), "u2tgroup", "&box=2" + Users.LOCAL);
            db.update("insert into t_user_r_mo (user_id, mo_id, is_group) values (?, ?, 1)", id, DEVICE);
            new TransactionTemplate(web.bean("transactionManager", PlatformTransactionManager.class)).execute(t -> {
                web.bean("userRelMoService", IUserRelMoService.class).deleteManageObject(null, Collections.singleton(DEVICE));
                return null;
            });
            assertEquals(0, count(db, id));
        } finally {
            Users.remove(web);
        }
    }

    private static int count(JdbcTemplate db, long user) {
        return db.queryForObject("select count(*) from t_user_r_mo where user_id = ? and mo_id = ?", Integer.class,
            user, DEVICE);
    }
}
