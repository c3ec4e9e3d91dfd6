/*
 * Turns user changes into cluster messages sent through the injected SendMessageMgr on the COMMAND
 * topic, each kind with its own code. Additions, changes and object grants or removals send a
 * HashMap from the user id to a set of object ids, so the payload meets the Serializable type that
 * sendMessage takes; deletion sends only the user id.
 */
package com.hs.lego.cbb.user.service.notes;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.comm.internal.jms.MessageTopic;

import java.util.HashMap;
import java.util.Set;

/**
 * 集群通知服务实现类
 */
public class BroadcastServices implements IBroadcastServices {

    private SendMessageMgr sendMessageMgr;

    public void setSendMessageMgr(SendMessageMgr sendMessageMgr) {
        this.sendMessageMgr = sendMessageMgr;
    }

    @Override
    public void noteAddUser(User userInfo) {
        // 新增用户通知 内容是用户ID 和 特征归属ID
        Set<Long> set = userInfo.getMoAuthIdsSet();

        HashMap<Long, Set<Long>> map = new HashMap<Long, Set<Long>>();
        map.put(userInfo.getUserID(), set);
        // Code 4001 is used for a new user; a user changed with noteUserChange sends the same
        // payload shape under 4002.
        sendMessageMgr.sendMessage(4001L, map, MessageTopic.COMMAND);

    }

    @Override
    public void noteDelUser(Long userId) {
        // 删除用户通知 集群内容是用户ID
        sendMessageMgr.sendMessage(4003L, userId, MessageTopic.COMMAND);
    }

    @Override
    public void noteUserChange(User userInfo) {
        // 修改用户消息通知 集群内容 用户ID 和 修改后特征归属ID
        Set<Long> set = userInfo.getMoAuthIdsSet();
        HashMap<Long, Set<Long>> map = new HashMap<Long, Set<Long>>();
        map.put(userInfo.getUserID(), set);

        sendMessageMgr.sendMessage(4002L, map, MessageTopic.COMMAND);
    }

    @Override
    public void grandObjectToUser(long userId, Set<Long> moIds) {
        HashMap<Long, Set<Long>> map = new HashMap<Long, Set<Long>>();
        map.put(userId, moIds);
        // Grants use 4004 and removals use 4005, both with the given user id and object ids.
        sendMessageMgr.sendMessage(4004L, map, MessageTopic.COMMAND);
    }

    @Override
    public void unchainObjectToUser(long userId, Set<Long> moIds) {
        HashMap<Long, Set<Long>> map = new HashMap<Long, Set<Long>>();
        map.put(userId, moIds);
        sendMessageMgr.sendMessage(4005L, map, MessageTopic.COMMAND);
    }

    public SendMessageMgr getSendMessageMgr() {
        return sendMessageMgr;
    }

}
