/*
 * Contract for storing, reading, updating and deleting user records. Users can be added in two
 * ways: as a bare record, or as a record with role ids plus object and group id sets. Lookups by
 * id or by name take a boolean flag, while getFullUserInfoById takes none.
 */
package com.hs.lego.cbb.user.service;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IUserService {

    void initSysUser();

    long addUserInfo(UserInfo userInfo);

    long addUserInfo(UserInfo userInfo, Set<Long> rolesId, Set<Long> moAuthIds,
            Set<Long> moGroupIds);

    void deleteUser(long userId);

    void deleteUser(Long[] userIds);

    public List<UserInfo> getAllUser();

    public Paging getAllUser(Map<String, String> condition, int iStart, int iLength);

    public UserInfo getFullUserInfoById(Long userId);

    public UserInfo getUserInfoById(long userId, boolean flag);

    public UserInfo getUserInfoByName(String userName, boolean flag);

    public void updataUser(UserInfo oUserInfo);

    public void updataUser(User oUser);

    public Map<String, Set<String>> getUrlOperMap();

    public boolean verifyDefaultPwd(StringBuffer pucPlainText);

}
