package com.hs.lego.cbb.user.dao;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;

import java.util.List;

/**
 * Data access for the users (UserInfo).
 */
public interface IUserDao {
    Long addUser(UserInfo user);

    void deleteUser(long userId);

    List<UserInfo> getAllUser(boolean isFetchRole);

    UserInfo getUserInfoById(long userId, boolean isFetchRole);

    UserInfo getUserByName(String name, boolean isAddUser);

    UserInfo checkUser(String userName, String pwd, boolean isFetchRole);

    void updataUser(UserInfo user);
}
