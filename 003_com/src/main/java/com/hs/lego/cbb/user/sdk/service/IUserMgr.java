package com.hs.lego.cbb.user.sdk.service;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.model.RadiusAuthenInfo;
import com.hs.lego.cbb.user.sdk.model.Role;
import com.hs.lego.cbb.user.sdk.model.SystemSecPolicy;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.model.UserLoginPolicy;
import com.hs.lego.cbb.user.sdk.model.UserSecPolicy;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.comm.SortUnit;
import com.hs.lego.core.sdk.util.tree.RootDataElement;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * User, role, session and security policy operations. Several overloads name a long parameter
 * userName although their descriptions call it the user identifier; pass the id, not a name. Lock
 * and unlock each come in four forms: by User, by id, by id array and by BatchOperation list. Only
 * the list form returns a BatchOperationResult, with an overall flag and one result per item.
 * deleteUser(Long[], long) is deprecated; batchDeleteUser reports per-item outcomes the same way.
 * addRoleInfo signals failure through a negative return rather than an exception, so callers must
 * check the sign. getAllOnlineUser() without arguments may return null, so callers must check
 * before iterating. getUserInfoByName returns the persistence UserInfo, not the User model
 * returned by most lookups here.
 */
public interface IUserMgr {

    /**
     * 添加新角色
     * 
     * @param oRole
     *            封装角色信息的对象
     * @return 新添加的角色的标志<0：添加角色失败 >0:新添加的角色的id
     */
    public abstract int addRoleInfo(Role oRole, List<Long> operLogs);

    /**
     * 删除角色信息
     * 
     * @param roleID
     *            被删除的角色的标识
     */
    public abstract void deleteRole(long roleID);

    /**
     * Batch form of deleteRole. The BatchOperationResult carries an overall flag and a per-item
     * result, as described for batchDeleteUser.
     */
    public BatchOperationResult batchDelRoles(List<BatchOperation> batchOperations);

    /**
     * 得到角色信息
     * 
     * @param roleID
     *            角色的标识
     * @return Role类的实例
     */
    public abstract Role getRoleInf(long roleID);

    /**
     * 得到角色信息，并指定是否关联用户。
     * 
     * @param roleID
     *            角色标识
     * @param isFetchUser
     *            是否关联加载用户
     * @return 角色信息
     */
    public Role getRoleInfRelUser(long roleID, boolean isFetchUser);

    /**
     * 更新角色信息
     * 
     * @param oRole
     *            已被修改的角色信息对象。
     */
    public abstract int updataRole(Role oRole, List<Long> operLogs);

    /**
     * 获取所有角色 用于账户批量导入的角色信息验证
     * 
     * @return 角色列表
     */
    public abstract List<Role> getAllRole();

    /**
     * 获取所有角色信息。
     * 
     * @param iStart
     *            开始位置
     * @return 所有角色列表
     */
    public abstract Paging getAllRole(int iStart, int iLength, SortUnit Obj);

    /**
     * 获取角色的授权树
     * 
     * @param key
     *            角色标识
     */
    public abstract RootDataElement getOptTree(Long key);

    /**
     * 添加新用户
     * 
     * @param oUser
     *            User类的实例 新用户的信息。
     * @return int 操作结果的代码
     */
    public abstract int addUserInfo(User oUser);

    /**
     * 删除用户
     * 
     * @param userID
     *            用户标识
     * @param operUserID
     *            实施操作的用户标识
     */
    public abstract void deleteUser(long userID, long operUserID);

    /**
     * 删除用户
     * 
     * @param userIDs
     *            用户标识
     * @param operUserID
     *            实施操作的用户标识
     * @deprecated 新增加的继承代码可直接使用
     */
    @Deprecated
    public abstract void deleteUser(Long[] userIDs, long operUserID);

    /**
     * 批量删除用户
     * 
     * @param batchOperations
     *            用户ID列表
     * @param operUserID
     *            日志操作用户ID
     * @return 批量删除操作结果，其中包括一个成功/失败标志，和一个个体操作结果列表，反映个体成功/失败标志
     */
    public abstract BatchOperationResult batchDeleteUser(List<BatchOperation> batchOperations,
            long operUserID);

    /*
     * 得到所有用户信息 不包括用户权限信息
     * 
     * @return 所有的用户组成的列表
     */
    public abstract List<User> getAllUser();

    /*
     * 得到所有用户信息 不包括用户权限信息
     * 
     * @return 所有的用户组成的列表
     */
    public abstract List<User> getAllUserExt();

    /**
     * 根据条件分页获取用户信息
     * 
     * @param condition
     *            查询条件
     * @return 分页信息
     */
    public abstract Paging getAllUser(Map<String, String> condition, int iStart, int iLength);

    /**
     * 获取用户信息
     * 
     * @param userID
     *            用户标识
     * @return User类的实例
     */
    public abstract User getUserInfo(long userID);

    /**
     * 更新用户信息
     * 
     * @param oUser
     *            User类的实例 包括更改后的用户信息
     */
    public abstract void updataUser(User oUser);

    /**
     * 判断用户是否被锁定
     * 
     * @param userName
     *            用户名
     * @return true被锁定 false没有被锁定
     */
    public abstract Boolean userLockState(String userName);

    /**
     * 判断用户是否被锁定
     * 
     * @param userName
     *            用户标识
     * @return true被锁定 false没有被锁定
     */
    public abstract Boolean userLockState(long userName);

    /**
     * 根据用户名和密码登录。
     * 
     * @param userName
     *            用户名
     * @param password
     *            密码
     * @return 登录用户信息
     */
    public abstract User login(String userName, String password, String clientIP);

    /**
     * 用户登录。
     * 
     * @param user
     *            验证用户信息，需要用户名和密码
     * @return 登录用户
     */
    public abstract User login(User user);

    /**
     * 检测用户名密码
     * 
     * @param userName
     *            用户名
     * @param passWord 用户密码
     * @return true密码正确 false密码不正确
     */
    public abstract Boolean checkUserPsw(String userName, String passWord);

    /**
     * 检测用户名密码
     * 
     * @param userName
     *            用户名
     * @param passWord
     *            密码
     * @param isEncrypted
     *            密码是否已加密，true：密码已加密
     * @return true：密码正确 false：密码不正确
     */
    public abstract Boolean checkUserPsw(String userName, String passWord, boolean isEncrypted);

    /**
     * 用户退出
     * 
     * @param sessionID
     *            会话标识
     */
    public abstract void logout(String sessionID);

    /**
     * 使其他客户端退出
     * 
     * @param oUser
     */
    public abstract void logoutOtherMgr(User oUser);

    /**
     * 用户是否超时
     * 
     * @param sessionID
     *            会话标识
     * @param type
     *            判断对象
     * @return true超时 false没有超时
     */
    public abstract Boolean checkTimeOut(String sessionID, boolean type);

    /**
     * 用户是否超时 本方法仅适用于session类型对象
     * 
     * @param sessionID
     */
    public abstract Boolean checkTimeOut(String sessionID);

    /**
     * 得到所有在线用户信息
     * 
     * @return null没有用户在线
     */
    public abstract List<User> getAllOnlineUser();

    /**
     * 得到所有在线用户信息
     * 
     * @param userName
     *            用户名
     * @param clientIP
     *            客户端IP
     * @return 所有的用户组成的列表
     */
    public abstract List<User> getAllOnlineUser(String userName, String clientIP);

    /**
     * 根据条件查询在线用户信息
     * 
     * @param userName
     *            用户名
     * @param clientIP
     *            客户端IP
     * @param iStart
     *            起始位置
     * @return Paging 分页信息
     */
    public abstract Paging getAllOnlineUser(String userName, String clientIP, int iStart,
            int iLength);

    /**
     * 获得用户拥有的设备的权限信息
     * 
     * @param oUser
     *            已经登录的用户
     * @return 用户所拥有的全部设备的授权信息。
     */
    public abstract List<Long> getUserGrandObjects(User oUser);

    /**
     * 获得用户所拥有的设备授权。
     * 
     * @param userName
     *            用户标识
     * @return 用户所拥有的设备的全部授权。
     */
    public List<Long> getUserGrandObjects(long userName);

    /**
     * 判断用户对设备是否有访问权限。
     * 
     * @param userId
     *            用户Id
     * @param moId
     *            设备Id
     * @return true:拥有
     */
    public Boolean checkUserGrandObject(long userId, long moId);

    /**
     * 给用户赋予对象权限
     * 
     * @param userId
     *            用户
     * @param obSet
     *            对象列表
     */
    public void grandObjectToUser(long userId, Set<Long> obSet);

    /**
     * 把对象权限从用户身上移除
     * 
     * @param userId
     *            用户Id
     * @param obSet
     *            对象列表
     */
    public void unchainObjectToUser(long userId, Set<Long> obSet);

    /**
     * 根据用户和权限标识检查
     * 
     * @param userID
     *            用户ID
     * @param operID
     *            权限标识
     * @return 是否有权限
     */
    public abstract Boolean checkUserRight(long userID, String operID);

    /**
     * 查询用户关联的网元
     * 
     * @param userId
     *            用户id
     * @return 用户关联的网元
     */
    public List<?> getUserAllRelMO(String userId);

    /**
     * 根据用户和权限标识检查
     * 
     * @param userID
     *            用户ID
     * @param operID
     *            权限标识
     * @return 是否有权限
     */
    public abstract Map<?, ?> checkUserRight(long userID, List<String> operID);

    /**
     * 检查用户是否为Admin用户。
     * 
     * @param userId
     *            用户的标识
     * @return 是否为Admin用户
     */
    public Boolean checkUserIsAdmin(long userId);

    /**
     * 检查用户是否可查看所有操作日志。
     * 
     * @param userId
     *            用户的标识
     * @return 是否可查看所有操作日志
     */
    public Boolean checkUserIsViewAllOperLog(long userId);

    /**
     * 检查用户是否为Auditor用户。
     * 
     * @param userId
     *            用户的标识
     * @return 是否为Auditor用户
     */
    public Boolean checkUserIsAuditor(long userId);

    /**
     * 得到用户的所有权限
     * 
     * @param user
     *            用户信息
     * @return 权限信息（operation_id 操作在operation定义的标示）
     */
    public abstract Set<String> getUserAllOpids(User user);

    /**
     * 得到用户所有的权限
     * 
     * @param userName
     *            用户标识
     * @return 权限信息
     */
    public abstract Set<String> getUserAllOpids(long userName);

    /**
     * 获取用户所有权限名,字段name字段
     * 
     * @param userId
     *            用户标识
     */
    public Set<String> getUserAllOpNames(long userId);

    /**
     * 修改用户密码。
     * 
     * @param user
     *            属性中包含用户名、旧密码、新密码
     */
    public abstract void modifyPassword(User user);

    /**
     * 修改用户密码。
     * 
     * @param oldPassword
     *            原密码
     * @param newPassword
     *            新密码
     * @param userId
     *            用户ID
     */
    public abstract void modifyPassword(String oldPassword, String newPassword, long userId);

    /**
     * 重置用户密码
     * 
     * @param userInfo
     *            用户信息
     */
    public abstract void resetPassword(User userInfo);

    /**
     * 重置用户密码
     * 
     * @param newPassword
     *            新密码
     * @param userId
     *            用户ID
     */
    public abstract void resetPassword(String newPassword, long userId);

    /**
     * 锁定用户
     * 
     * @param oUser
     */
    public abstract void lockUser(User oUser);

    /**
     * 锁定用户
     * 
     * @param userId
     *            用户ID
     */
    public abstract void lockUser(long userId);

    /**
     * 批量锁定用户
     * 
     * @param userIds
     */
    public abstract void lockUser(Long[] userIds);

    /**
     * 批量锁定用户
     * 
     * @param batchOperations
     */
    public abstract BatchOperationResult lockUser(List<BatchOperation> batchOperations);

    /**
     * 解锁用户
     * 
     * @param oUser
     */
    public abstract void unLockUser(User oUser);

    /**
     * 解锁用户
     * 
     * @param userId
     */
    public abstract void unLockUser(long userId);

    /**
     * 批量解锁用户
     * 
     * @param userIds
     */
    public abstract void unLockUser(Long[] userIds);

    /**
     * 批量解锁用户
     * 
     * @param batchOperations
     */
    public abstract BatchOperationResult unLockUser(List<BatchOperation> batchOperations);

    /**
     * 强制用户退出
     * 
     * @param sessionId
     */
    public abstract void forceLogout(String sessionId);

    /**
     * 获得第三方认证方式
     */
    public abstract Set<Integer> getThirdUserAuthType();

    /**
     * 获取系统安全策略。
     * 
     * @return 系统安全策略。
     */
    public abstract SystemSecPolicy getSystemSecPolicy();

    /**
     * 更新系统安全策略。
     * 
     * @param systemSecPolicy
     *            更新后的系统安全策略对象
     */
    public abstract void updateSystemSecPolicy(SystemSecPolicy systemSecPolicy);

    /**
     * 获得登录策略
     * 
     * @return 登录策略
     */
    public abstract UserLoginPolicy getLoginPolicy();

    /**
     * 更新登录策略
     * 
     * @param loginPolicy
     *            登录策略
     */
    public abstract void updateLoginPolicy(UserLoginPolicy loginPolicy);

    /**
     * 获得用户安全策略
     * 
     * @return 用户安全策略列表
     */
    public abstract UserSecPolicy getUserSecPolicy();

    /**
     * 更新用户安全策略
     * 
     * @param userSecPolicy
     *            用户安全策略列表
     */
    public abstract void updateUserSecPolicy(UserSecPolicy userSecPolicy);

    /**
     * 获取用户权限列表
     * 
     * @return 用户权限列表
     */
    public abstract Map<String, Set<String>> getUrlOperMap();

    /**
     * 根据用户名获取用户对象（其实是hibernate对象）
     * 
     * @param userName
     * @return UserInfo hibernate对象
     */
    public abstract UserInfo getUserInfoByName(String userName);

    /**
     * 根据加密信息获取用户对象
     * 
     * @param userName
     *            用户名
     * @param password
     *            加密密码
     * @param clientIP
     *            客户端IP
     * @return 用户（核心对象）
     */
    public abstract User loginSystem(String userName, String password, String clientIP);

    /**
     * 添加一条连接会话
     * 
     * @param user
     */
    public abstract void addIntegrateSession(User user);

    /**
     * 获取集成会话有效时间
     */
    public abstract long getSessionEffectiveTime();

    /**
     * 删除连接会话
     * 
     * @param sessionid
     */
    public abstract void delIntegrateSession(String sessionid);

    /**
     * 判断是否为默认密码.
     * 
     * @param pucPlainText
     */
    public abstract boolean verifyDefaultPwd(StringBuffer pucPlainText);

    /**
     * 获取授权树,根据用户
     * 
     * @param key
     */
    public abstract RootDataElement getOptTreeByUser(Long key);

    /**
     * 要得到用户的所有操作
     * 
     * @param userid
     */
    public abstract Set<Long> getAllOptId(Long userid);

    /**
     * 获取Radius认证参数
     * 
     * @param user
     */
    public RadiusAuthenInfo getRadiusAuthenInfo(User user);
}
