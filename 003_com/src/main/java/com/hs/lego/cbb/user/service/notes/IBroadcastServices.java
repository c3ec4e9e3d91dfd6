package com.hs.lego.cbb.user.service.notes;

import com.hs.lego.cbb.user.sdk.model.User;

import java.util.Set;

/**
 * 用户集群通知服务类
 */
public interface IBroadcastServices {

    /**
     * 用户信息变更需要广播
     * @param userInfo
     */
    public void noteUserChange(User userInfo);
    
    /**
     * 增加用户 广播
     * @param userInfo
     */
    public void noteAddUser(User userInfo);
    
    /**
     * 删除用户广播
     * @param userId   
     */
    public void noteDelUser(Long userId);
    
    /**
     * 对象授权到用户时，需要广播
     * @param toUserId
     * @param moIds
     */
    public void grandObjectToUser(long toUserId, Set<Long> moIds);
    
    /**
     * 删除用户-对象关系时需要广播
     * @param fromUserId
     * @param moIds
     */
    public void unchainObjectToUser(long fromUserId, Set<Long> moIds);
}
