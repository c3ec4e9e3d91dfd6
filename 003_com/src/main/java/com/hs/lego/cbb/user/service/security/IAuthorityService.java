package com.hs.lego.cbb.user.service.security;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.model.User;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用户验证服务
 */
public interface IAuthorityService {
    /**
     * <p>用户登录</p>
     * @param hostIp 客户端IP
     * @param userName 用户名
     * @param pwd 用户密码
     * @return 登录成功的用户信息
     */
    UserInfo login(String hostIp, String userName, String pwd);
    
    /**
     * 用户登陆
     * 
     * @param userInfo
     * @return
     */
    UserInfo login(UserInfo userInfo);

    /**
     * 检查用户密码
     * @param userName 用户名
     * @param pwd 用户密码
     * @return 用户名、密码是否校验通过（TRUE：用户名和密码都校验通过，FALSE:否则）
     */
    Boolean checkUserPsw(String userName, String pwd);
    
    /**
     * Returns whether userName and pwd pass verification. An unknown user or a rejected password
     * gives FALSE.
     */
    Boolean checkUserPsw(String userName, String pwd, boolean pwdEncrypt);
    
    /**
     * <p>用户登出</p>
     * @param sessionId Session
     */
    void logout(String sessionId);
    
    /**
     * <p>check会话超时</p>
     * 根据 sessionId 试图获取用户信息，获取不到则认为超时
     * @param sessionId Session
     * @param prolongTime prolongTime
     * @return 是否超时
     */
    boolean checkTimeout(String sessionId, boolean prolongTime);
    
    /**
     * 获取会话 id
     * @param userInfo 用户信息
     * @param hostIp 客户端IP
     * @return 生成的session
     */
    String generateSessionId(UserInfo userInfo, String hostIp);  
    
    /**
     * 获取指定用户的在线会话列表
     * @param userId
     * @return
     */
    List<String> getOnlineUserSession(long userId);
    /**
     * 获取所有在线用户
     * @return
     */
    List<User> getAllOnlineUser();
    
    /**
     * 根据字段对所有在线用户排序
     * @param sortFile 字段
     * @param sort 排序（asc升序，desc降序）
     * @return 所有在线用户列表
     */
    List<User> getAllOnlineUser(String sortFile, String sort);
    
    
    /**
     * 功能描述:检查用户是否有权限<br>
     * 
     * @param userId
     * @param opId
     */
    boolean checkUserRight(long userId, String opId);

    /**
     * 检查用户是否有权限
     * @param userId 用户id
     * @param opIds 操作权限Id
     * @return Map
     */
    Map checkUserRight(long userId, List<String> opIds);
    
    /**
     * 检查用户是否属于 admin 组的
     * @param userId 用户Id
     * @return Boolean
     */
    Boolean checkUserIsAdmin(long userId);
    
    /**
     * 检查用户是否是审计员
     * @param userId 用户id
     * @return Boolean
     */
    Boolean checkUserIsAuditor(long userId);
    
    /**
     * 获取用户有权限的对象列表
     * @param userInfo UserInfo Model
     * @return List
     */
    List<Long> getUserGrandObjects(UserInfo userInfo);
    
    /**
     * 获取用户有权限的对象列表
     * @param userId userId
     * @return List
     */
    List<Long> getUserGrandObjects(long userId);
    
    
    
    /**
     * 检查用户是否有权限
     * @param userId 用户id
     * @param moId 对象id
     * @return Boolean
     */
    Boolean checkUserGrandObject(long userId, long moId);
    
    /**
     * 获取用户权限
     * @param userInfo UserInfo Model
     * @return Set
     */
    Set<String> getUserOpids(UserInfo userInfo);
    
    /**
     * 获取指定用户的所有的权限ik
     * @param userId 用户id
     * @return Set
     */
    Set<String> getUserOpids(int userId);
    
    
    /**
     * 功能描述:获取用户的所有权限列表<br>
     * 
     * @param userId
     * @return
     */
    Set<String> getUserAllOpNames(long userId);
    
    /**
     * 清除(登录)用户失败历史
     */
    void clearLoginFailHistory();
    /**
     * 添加集成用户的会话
     * 
     * @param user
     */
    void addIntegrateSession(User user);
}
