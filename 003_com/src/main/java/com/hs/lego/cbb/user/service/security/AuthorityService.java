/*
 * Authenticates users and manages their sessions and rights on top of a login cache, a security
 * policy service and a user store. A login passes three gates in order: a temporary-lock lookup in
 * the cache, a cap of 50 cached sessions per user name, and a password check that uses either the
 * local data-protection verifier or a third-party authority chosen by the user's password model.
 * Failures are counted in the cache per user name and can lead to a timed cache lock or a
 * permanent lock through ISecurity. Sessions are cached by id, and each id is also added to one
 * shared set that the listing, logout and count methods read and prune. Right checks let admin
 * users pass and otherwise search the operations of the user's roles.
 */
package com.hs.lego.cbb.user.service.security;

import com.hs.lego.cbb.user.sdk.hibernate.model.OperationInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.RoleInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserLoginPolicyInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserRelMoInfo;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.service.IUserService;
import com.hs.lego.cbb.user.service.common.SessionGeneratorUtil;
import com.hs.lego.cbb.user.service.usercache.IUserLoginLocalCache;
import com.hs.lego.cbb.user.service.userrelmo.IUserRelMoService;
import com.hs.lego.cbb.user.thirdauth.sdk.IThirdAuthority;
import com.hs.lego.cbb.user.thirdauth.sdk.UserAuthorityType;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.SortList;
import com.hs.lego.core.sdk.util.TimeUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 用户登陆等验证服务
 */
public class AuthorityService implements IAuthorityService {
    /**
     * 最小session生存时间
     */
    private static final int MIN_SESSION_TIMEOUT = 1;
    /**
     * Session timeout used when no login policy exists or its timeout is below
     * MIN_SESSION_TIMEOUT; generateSessionId multiplies it by MINUTE_SECOND, giving 30 × 60 = 1800
     * as the cache lifetime.
     */
    private static final int DEFULT_TIME_OUT = 30;
    private static final int MINUTE_SECOND = 60;
    /**
     * Prefixed to a user name to form cache keys: USER_LOCK plus the name marks a temporary lock
     * while it is present, and USER_LOGIN_FAIL plus the name holds that user's LoginFailCounter.
     */
    private static final String USER_LOCK = "USER_LOCK";
    private static final String USER_LOGIN_FAIL = "USER_LOGIN_FAIL";
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_USER);

    /**
     * Optional: when it is not set, logout does nothing, checkTimeout reports every session as
     * timed out, the online listings return null, and login skips the lock and count gates.
     */
    private IUserLoginLocalCache    cacheService;

    /**
     * Cache key of the shared ConcurrentSkipListSet of session ids; it is created on first use by
     * generateSessionId or addIntegrateSession, and readers drop ids whose session entries are no
     * longer in the cache.
     */
    private String onlineSessionIdList = "onlineSessionIdList";
    private ISecurity               security;
    private transient IUserRelMoService userRelMoService;
    private IUserService userService;
    private IDataProtectService dataProtectService;

    /**
     * Gate order matters: a temporarily locked user is rejected with 284 before any password is
     * checked, so a locked account gets no further guesses, then 260 rejects a user already
     * holding 50 sessions. A wrong password goes through doLoginFail, which may itself throw 284
     * or 282, so 256 is thrown only when neither applies; a locked account flag surfaces as 293.
     */
    @Override
    public UserInfo login(String hostIp, String userName, String pwd) {
        // 用户临时判断
        boolean temporaryLock = checkTemporaryLock(userName);
        if (temporaryLock) {
            throw new LegoCheckedException(284L);
        }

        // 用户同时登陆数
        boolean isOverMaxOnlineCount = checkOnlineCount(userName);
        if (isOverMaxOnlineCount) {
            throw new LegoCheckedException(260L);
        }

        // 用户验证
        UserInfo userInfo = checkUserPswRight(userName, pwd, false);
        if (null != userInfo) {
            dealLoginFailInfo(userName, userInfo);
        } else {
            doLoginFail(userName, hostIp);
            throw new LegoCheckedException(256L);
        }
        return userInfo;
    }

    /**
     * Runs only after a successful password check; removing the failure counter restarts the
     * count, so earlier misses no longer move the user toward a lock.
     */
    private void dealLoginFailInfo(String userName, UserInfo userInfo) {
        if (userInfo.isIsLock()) { // 用户被锁定
            throw new LegoCheckedException(293L);

        } else {
            if (null != cacheService) {
                String loginFailKey = USER_LOGIN_FAIL + userName;
                if (cacheService.containsKey(loginFailKey, true)) {
                    cacheService.remove(loginFailKey);
                }
            }
        }
    }

    /**
     * Stores a User snapshot in the cache under the new id for the policy's session lifetime and
     * adds the id to the shared set. Errors while caching are logged and swallowed, so the id is
     * returned even if it was never stored, and checkTimeout will then report it as timed out.
     */
    @Override
    public String generateSessionId(UserInfo userInfo, String hostIp) {
        String sessionId = SessionGeneratorUtil.generateSessionId(userInfo.getId(), hostIp);
        // 在cash里放上存用户信息
        User onlineUser = new User();
        // loginTime in milliseconds drives stayTime and the stayTime sort, while loginDate is what
        // the loginDate sort reads.
        onlineUser.setLoginDate(TimeUtil.getCurrentDate());
        onlineUser.setLoginTime(System.currentTimeMillis());
        onlineUser.setUserID(userInfo.getId());
        onlineUser.setIpAdr(hostIp);
        onlineUser.setSession(sessionId);
        onlineUser.setUserName(userInfo.getUserName());
        try {
            UserLoginPolicyInfo temp = security.getLoginPolicy();
            int saveTime = 0;
            int sessionTimeOut = 0;
            // Example: a policy timeout of 20 gives 20 × 60 = 1200; a timeout of 0 is raised to 30
            // and gives 1800, as does a missing policy.
            if (null != temp) {
                sessionTimeOut = temp.getSessionTimeOut();
                if (sessionTimeOut < MIN_SESSION_TIMEOUT) {
                    sessionTimeOut = DEFULT_TIME_OUT;
                }

                saveTime = MINUTE_SECOND * sessionTimeOut;
            } else {
                saveTime = MINUTE_SECOND * DEFULT_TIME_OUT;
            }
            if (null != cacheService) {

                cacheService.put(sessionId, onlineUser, saveTime);

                // The set is created lazily with the first cached session and then read back from
                // the cache before the id is added, so later sessions share the same set.
                if (!cacheService.containsKey(onlineSessionIdList)) {
                    ConcurrentSkipListSet<String> set = new ConcurrentSkipListSet<String>();
                    cacheService.put(onlineSessionIdList, set);
                }
                // 登录用户
                if (cacheService.containsKey(onlineSessionIdList)) {
                    Set set = (ConcurrentSkipListSet<String>) cacheService.get(onlineSessionIdList);
                    set.add(sessionId);
                }
            }
        } catch (Exception e) {
            LOGGER.error(e);
        }
        return sessionId;
    }
    /**
     * Delegates with an empty host IP, so a failure recorded through this path carries no client
     * address.
     */
    @Override
    public UserInfo login(UserInfo userInfo) {
        return login("",userInfo.getUserName(),userInfo.getUserPwd());
    }
    /**
     * Returns false for an unknown user, a lookup error or a wrong password, but a locked account
     * throws 293 instead of returning false; unlike login it neither counts failures nor clears
     * them.
     */
    @Override
    public final Boolean checkUserPsw(String userName, String pwd) {
        boolean passwordRight = false;
        UserInfo userInfo = checkUserPswRight(userName, pwd, false);
        if (null != userInfo) {
            passwordRight = true;
        } 
        return passwordRight;
    }

    /**
     * Same result rules as the two-argument form.
     */
    @Override
    public final Boolean checkUserPsw(String userName, String pwd, boolean pwdEncrypt) {
        boolean passwordRight = false;
        UserInfo userInfo = checkUserPswRight(userName, pwd, true);
        if (null != userInfo) {
            passwordRight = true;
        } 
        return passwordRight;
        
    }
    /**
     * Returns the stored user on a match and null for an unknown name, a failed lookup or a wrong
     * password, so callers treat all three as bad credentials; a locked account throws 293 before
     * any password is checked.
     */
    private UserInfo checkUserPswRight(String userName, String pwd, boolean pwdEncrypt) {
        boolean passwordRight = false;
        UserInfo userInfo = null;
        try {
            userInfo = userService.getUserInfoByName(userName, false);
        } catch (Exception e) {
            return userInfo;
        }
        
         // 用户验证
        if (null == userInfo) {
            return userInfo;
        }
        if (userInfo.isIsLock()) { // 用户被锁定
            throw new LegoCheckedException(293L);
        }

        // Local-model users: the submitted value is decrypted with sdpDecryptLocalBuffer and then
        // verified against the stored password by the data-protection service.
        if (UserAuthorityType.local.getValue() == userInfo.getPasswordModel()) {
            boolean result = dataProtectService.sdpVerifyPwd(DataProtectServiceConst.sdpDecryptLocalBuffer((pwd)),
                    userInfo.getUserPwd());
            if (!result) {
                return null;
            }

        } else {
            IThirdAuthority thirdAuthority =
                ThirdAuthorityFactory.getInstance().getThirdAuthorityByType(userInfo.getPasswordModel());
            if (null != thirdAuthority) {

                try {
                    passwordRight = thirdAuthority.userAuthority(userInfo.getUserName(), pwd);

                } catch (LegoCheckedException ex) {
                    // A 256 from the third-party authority means rejected credentials and becomes
                    // null, so login counts it as a failed attempt; other LegoCheckedExceptions
                    // reach the caller unchanged and any other exception is wrapped as 102.
                    if (256L == ex.getErrorCode()) {
                        return null;
                    }
                    throw ex;
                } catch (Exception ex) {
                    LOGGER.error("checkUserPswRight cause Exception", ex);
                    throw new LegoCheckedException(102L,ex);
                }
                if (!passwordRight) {
                    return null;
                }
            } else {
                // No authority is registered for this password model, so the user cannot be
                // verified at all.
                throw new LegoCheckedException(292L);
            }
            
        }
        return userInfo;
    }

    /**
     * Removes both the session entry and its id in the shared set; an unknown id leaves both
     * unchanged.
     */
    @Override
    public void logout(String sessionId) {
        if (null == cacheService) {
            return;
        }

        if (cacheService.containsKey(sessionId, true)) {
            cacheService.remove(sessionId);
        }
        if (cacheService.containsKey(onlineSessionIdList)) {
            ConcurrentSkipListSet<String> set = (ConcurrentSkipListSet<String>) cacheService
                    .get(onlineSessionIdList);
            if (set.contains(sessionId)) {
                set.remove(sessionId);
            }
        }
    }

    /**
     * Returns null when there is no cache and an empty list when no session was ever cached. Each
     * listed id whose cache entry is gone is removed from the set during the walk, which the
     * weakly consistent iterator of ConcurrentSkipListSet permits without error.
     */
    @Override
    public List<String> getOnlineUserSession(long userId) {
        List<String> onLineUserSessionList = new ArrayList<String>();
        if (null == cacheService) {
            return null;
        }
        if (cacheService.containsKey(onlineSessionIdList)) {
            ConcurrentSkipListSet<String> set = (ConcurrentSkipListSet<String>) cacheService
                    .get(onlineSessionIdList);
            for (String temp : set) {
                if (cacheService.containsKey(temp, true)) {
                    User tempUser = (User) cacheService.get(temp, true);
                    if (tempUser.getUserID() == userId) {
                        onLineUserSessionList.add(tempUser.getSession());
                    }
                } else {
                    set.remove(temp);
                }
            }
        }
        return onLineUserSessionList;
    }

    /**
     * Same walk and pruning as getOnlineUserSession, but each live User gets its stayTime computed
     * from loginTime at call time before it is returned.
     */
    @Override
    public List<User> getAllOnlineUser() {

        if (null == cacheService) {

            return null;
        }

        List<User> allOnLineUser = new ArrayList<User>();
        if (cacheService.containsKey(onlineSessionIdList)) {
            ConcurrentSkipListSet<String> set = (ConcurrentSkipListSet<String>) cacheService
                    .get(onlineSessionIdList);
            for (String temp : set) {
                if (cacheService.containsKey(temp, true)) {
                    User tempUser = (User) cacheService.get(temp, true);
                    String stayTime = TimeUtil.getInterval(tempUser.getLoginTime());
                    tempUser.setStayTime(stayTime);
                    allOnLineUser.add(tempUser);
                } else {
                    set.remove(temp);
                }
            }
        }
        return allOnLineUser;
    }

    /**
     * Maps the field name to the getter SortList sorts by. stayTime sorts by loginTime in the
     * reverse direction because the longest stay has the earliest login: a request of stayTime
     * desc becomes getLoginTime asc.
     */
    @Override
    public List<User> getAllOnlineUser(String sortFile, String sortType) {
        String sort = sortType;
        List<User> list = getAllOnlineUser();
        String methodName = "";
        SortList<User> sortList = new SortList<User>();
        if (sortFile.equals("ipAdr")) {
            methodName = "getIpAdr";
        } else if (sortFile.equals("userName")) {
            methodName = "getUserName";
        } else if (sortFile.equals("stayTime")) {// 停留时间排序需转换字段
            sort = turnOver(sortType);
            methodName = "getLoginTime";
        } else if (sortFile.equals("loginDate")) {
            methodName = "getLoginDate";
        }
        if (null != list) {
            sortList.sort(list, methodName, sort);
        }

        return list;
    }

    /**
     * Returns true when the session counts as timed out: no cache at all, or no cache entry for
     * the id. The two branches differ only in which containsKey overload is called.
     */
    @Override
    public boolean checkTimeout(String sessionId, boolean prolongTime) {
        if (null == cacheService) {
            LOGGER.debug("cacheService is null");
            return true;
        }
        Boolean result = Boolean.TRUE;
        if (prolongTime) {
            // 只要存在就延长时间
            if (cacheService.containsKey(sessionId)) {
                result = Boolean.FALSE;
            }
        } else {
            if (cacheService.containsKey(sessionId, true)) {
                result = Boolean.FALSE;
            }
        }
        LOGGER.debug("checkTimeout result is : " + result + " prolongTime is : " + prolongTime);
        return result;
    }

    /**
     * Returns null when the user cannot be loaded; otherwise each opId maps to the single-id
     * checkUserRight result, repeated ids collapse to one key, and a null list gives an empty map.
     */
    @Override
    public final Map checkUserRight(long userId, List<String> opIds) {
        UserInfo user = null;
        try {
            user = userService.getFullUserInfoById(userId);
        } catch (Exception e) {
            LOGGER.info("user is null" + e);
        }
        if (null == user) {
            return null;
        }
        Map map = new HashMap();
        if (null != opIds) {
            for (String i : opIds) {
                map.put(i, checkUserRight(userId, i));
            }
        }
        return map;
    }

    /**
     * 功能描述:检查用户是否有权限<br>
     * 
     * @param userId
     * @param opId
     */
    @Override
    public final boolean checkUserRight(long userId, String opId) {
        // Admin users pass without loading roles; for others opId is compared case-insensitively
        // with the operation names of the user's roles, so a request for USERMGR matches an
        // operation named userMgr.
        boolean hasRight = false;
        if (checkUserIsAdmin(userId)) {
            hasRight = true;
            return hasRight;
        }
        UserInfo user = null;
        try {
            user = userService.getFullUserInfoById(userId);
        } catch (Exception e) {
            LOGGER.info("user is null" + e);
        }
        if (null == user) {
            return hasRight;
        }
        Set<RoleInfo> roleSet = user.getRolesSet();
        if (null == roleSet) {
            return hasRight;
        }
        for (RoleInfo role : roleSet) { // 检查角色列表
            Set<OperationInfo> operSet = role.getOperationSet();
            if (null == operSet) {
                return hasRight;
            }
            for (OperationInfo operInfo : operSet) { // 检查操作权限列表
                if (opId.equalsIgnoreCase(operInfo.getOpName())) {
                    hasRight = true;
                    return hasRight;
                }
            }
        }

        return hasRight;
    }

    /**
     * False when the lookup throws or finds no user, so any load error reads as non-admin.
     */
    @Override
    public final Boolean checkUserIsAdmin(long userId) {
        Boolean result = false;
        UserInfo user = null;
        try {
            user = userService.getUserInfoById(userId, false);
        } catch (Exception e) {
            LOGGER.error(e);
        }

        if (null != user) {
            result = user.isIsAdmin();
        }
        return result;
    }

    /**
     * True only when one of the user's roles has id 3; a failed lookup, a null role set or an
     * empty one gives false.
     */
    @Override
    public final Boolean checkUserIsAuditor(long userId) {
        Boolean result = false;

        UserInfo user = null;
        try {
            user = userService.getUserInfoById(userId, true);
        } catch (Exception e) {
            LOGGER.error(e);
        }
        if (null != user) {
            Set<RoleInfo> roleSet = user.getRolesSet();// 获取角色列表
            if (null == roleSet || roleSet.isEmpty()) {
                return result;
            }
            for (RoleInfo role : roleSet) { // 检查角色列表
                if (role.getRoleId().longValue() == 3L) {
                    result = true;
                    return result;
                }
            }
        }

        return result;
    }

    @Override
    public List<Long> getUserGrandObjects(UserInfo userInfo) {
        return getUserGrandObjects(userInfo.getId().longValue());
    }

    /**
     * Admin users get the one-element list holding -1 in place of object ids; others get the
     * object id of every user-object relation returned by userRelMoService, in its order.
     */
    @Override
    public List<Long> getUserGrandObjects(long userId) {
        List<Long> list = new ArrayList<Long>();
        if (checkUserIsAdmin(userId)) {
            list.add(Long.valueOf(-1));
        } else {
            List<UserRelMoInfo> relMoList = userRelMoService.getUserAllRelMO(userId);
            for (UserRelMoInfo userRelMoInfo : relMoList) {
                list.add(userRelMoInfo.getId().getMoId());
            }
        }
        return list;
    }

    /**
     * Admin users pass without consulting the relation service.
     */
    @Override
    public final Boolean checkUserGrandObject(long userId, long moId) {
        if (checkUserIsAdmin(userId)) {
            return Boolean.TRUE;
        }
        return userRelMoService.checkUserRight(userId, moId);
    }

    @Override
    public final Set<String> getUserOpids(UserInfo userInfo) {

        return getUserAllOpNames(userInfo.getId());
    }

    /**
     * The int id widens to long, so both overloads reach the same lookup.
     */
    @Override
    public final Set<String> getUserOpids(int userId) {
        return getUserAllOpNames(userId);
    }

    /**
     * Three shapes of result: null for an admin, a set holding one null element when the user
     * cannot be loaded, and otherwise the union of operation names over all roles, merged by the
     * HashSet so a name shared by two roles appears once.
     */
    @Override
    public final Set<String> getUserAllOpNames(long userId) {
        Set<String> set = new HashSet<String>();
        UserInfo user = null;
        if (checkUserIsAdmin(userId)) {
            return null;
        }
        try {
            user = userService.getFullUserInfoById(userId);
        } catch (Exception e) {
            LOGGER.error("get user is error");
        }
        if (null == user) {
            set.add(null);
            return set;
        }
        Set<RoleInfo> roleSet = user.getRolesSet();// 获取角色列表
        if (null == roleSet) {
            return set;
        }
        for (RoleInfo role : roleSet) { // 检查角色列表
            Set<OperationInfo> operSet = role.getOperationSet();
            if (null != operSet) {
                for (OperationInfo operInfo : operSet) { // 检查操作权限列表
                    set.add(operInfo.getOpName());
                }
            }
        }
        return set;
    }

    // 用户是否被临时锁定判断需要从缓存中获取
    /**
     * 功能描述:判断用户是否被临时锁定<br>
     * 
     * @param userName
     * @return
     */
    private boolean checkTemporaryLock(String userName) {
        // Locking is active only when a login policy exists with an unseal value of at least 1;
        // otherwise, or without a cache, no user is reported as locked. A user counts as locked
        // while the USER_LOCK key for the name is in the cache.
        boolean isLock = false;
        // 看看用户是否被临时锁定 系统配置为不锁定时
        UserLoginPolicyInfo loginPolicyInfo = security.getLoginPolicy();
        if ((null == loginPolicyInfo) || (loginPolicyInfo.getUnseal() < 1)) {// 无锁策略
            return isLock;
        }

        String userLockKey = USER_LOCK + userName;
        if (null == cacheService) {
            return isLock;
        }
        if (cacheService.containsKey(userLockKey, true)) {
            isLock = true;
        }
        return isLock;
    }

    
    // 登录失败操作 需要写入缓存
    private void doLoginFail(String userName, String hostIp) {
        // 是否临时锁定用户
        UserLoginPolicyInfo loginPolicyInfo = security.getLoginPolicy();
        // Same policy switch as checkTemporaryLock: with no policy or an unseal value below 1,
        // failures are not counted at all.
        if ((null == loginPolicyInfo) || (loginPolicyInfo.getUnseal() < 1)) {// 无锁策略
            return;
        }

        String loginFailKey = USER_LOGIN_FAIL + userName;
        int loginFainlCount = 0;
        String userLockKey = USER_LOCK + userName;
        LoginFailCounter loginFailUser = (LoginFailCounter) cacheService.get(loginFailKey,
                true);
        // The counter is created on the first failure and cached until now plus lgoinInterval, so
        // misses are counted within a window measured from the first miss, not from the latest.
        if (null == loginFailUser) {
            loginFailUser = new LoginFailCounter();
            Date failTodate = TimeUtil.getAftertime(loginPolicyInfo.getLgoinInterval());
            cacheService.put(loginFailKey, loginFailUser, failTodate);
        }
        loginFainlCount = loginFailUser.getCount();
        loginFainlCount++;
        loginFailUser.setCount(loginFainlCount);

        // Example with lgoinCount 5 and lockTime 300: the fourth miss throws 282 below as a
        // last-chance warning, and the fifth locks the name in the cache until now plus 300, drops
        // the counter and throws 284. With lgoinCount 1 the first miss locks.
        if (loginFainlCount >= loginPolicyInfo.getLgoinCount()) {// 锁定用户

            int lockTime = loginPolicyInfo.getLockTime();
            // A negative lock time locks the account permanently through security. If that fails
            // with 201, a cache lock of 1800 is set instead. Any other LegoCheckedException reaches
            // the caller, and the counter stays, so the next failure tries the lock again.
            if (lockTime < 0) {// 永久锁定
                try {
                    security.lockUser(userName);
                    writeOptLog(userName, hostIp);
                } catch (LegoCheckedException ex) {
                    if (ex.getErrorCode() == 201L) {// 锁定后 缓存中数据被删
                        // 改为在缓存中临时锁定
                        Date lockToDate = TimeUtil.getAftertime(1800);
                        cacheService.put(userLockKey, userLockKey, lockToDate);
                        cacheService.remove(loginFailKey);
                        writeOptLog(userName, hostIp);
                        throw new LegoCheckedException(284L, ex);
                    }
                    throw ex;
                }
                // After a permanent lock the counter is no longer needed, and 284 tells the caller
                // the account is now locked.
                cacheService.remove(loginFailKey);
                throw new LegoCheckedException(284L);
            }

            Date lockToDate = TimeUtil.getAftertime(lockTime);
            cacheService.put(userLockKey, userLockKey, lockToDate);
            cacheService.remove(loginFailKey);
            writeOptLog(userName, hostIp);
            throw new LegoCheckedException(284L);
        } else {
            loginFailUser.setCount(loginFainlCount);
        }

        // Reached only below the threshold, because the lock branch always throws; a count of
        // lgoinCount minus one means one attempt remains.
        if ((loginPolicyInfo.getLgoinCount() - 1) == loginFainlCount) {// 还有最后一次机会
            throw new LegoCheckedException(282L);
        }
    }

    private String turnOver(String sortType) {
        // Anything other than desc, in any case, becomes desc: asc gives desc, desc gives asc, and
        // an empty or unknown value also gives desc.
        if (sortType.equalsIgnoreCase("desc")) {
            sortType = "asc";

        } else {
            sortType = "desc";
        }
        return sortType;
    }

    @Override
    public void clearLoginFailHistory() {
    }

    public void setCacheService(IUserLoginLocalCache cacheService) {
        this.cacheService = cacheService;
    }

    public void setSecurity(ISecurity security) {
        this.security = security;
    }

    public void setUserRelMoService(IUserRelMoService userRelMoService) {
        this.userRelMoService = userRelMoService;
    }

    public void setUserService(IUserService userService) {
        this.userService = userService;
    }

    @Override
    public void addIntegrateSession(User user) {
        // Registers a session built elsewhere under its own session id with a fixed lifetime of
        // 30000 instead of the login-policy value, and adds the id to the shared set so listing,
        // logout and the count gate see it.
        if (null != cacheService) {
            cacheService.put(user.getSession(), user, 30000);
            if (!cacheService.containsKey(onlineSessionIdList)) {
                ConcurrentSkipListSet<String> set = new ConcurrentSkipListSet<String>();
                cacheService.put(onlineSessionIdList, set);
            }
            // 登录用户
            if (cacheService.containsKey(onlineSessionIdList)) {
                Set set = (ConcurrentSkipListSet<String>) cacheService.get(onlineSessionIdList);
                set.add(user.getSession());
            }
        }

    }

    private void writeOptLog(String userName, String hostIp) {
        SysOptLog oOptLog = new SysOptLog();
        oOptLog.setDate(new Date());
        oOptLog.setLevel(2);
        oOptLog.setModule("lego.dic.module.user");
        oOptLog.setOperation("lego.lab.log.func.loguserlock");
        oOptLog.setResult(1);
        oOptLog.setOperator(userName);
        oOptLog.setTerminalIp(hostIp);
        oOptLog.setTarget(userName);
        oOptLog.setTargetLocal(false);

    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }

    private boolean checkOnlineCount(String userName) {
        // Counts cached sessions whose user name equals the given one exactly, case included; 50
        // or more refuses. Example: with 49 sessions a login is allowed and makes the 50th, and
        // the next attempt sees 50 and gets 260. Listing the sessions also prunes expired ids, and
        // without a cache there is no limit.
        boolean isOverMax = false;
        List<User> userList = getAllOnlineUser();
        int count = 0;
        if (null == userList) {
            return isOverMax;
        } else {
            for (User oneUser : userList) {
                if (oneUser.getUserName().equals(userName)) {
                    count++;
                }
            }
        }

        int maxCount = 50; // 最大50可以登录
        if (count >= maxCount) {
            isOverMax = true;
        }
        return isOverMax;
    }
}
