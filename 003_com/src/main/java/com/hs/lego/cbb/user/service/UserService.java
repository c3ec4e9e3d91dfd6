/*
 * Manages stored user records on top of the user and role DAOs, and keeps each user's object
 * relations in step through the relation service. Dependencies arrive through setters and must all
 * be set before any method runs, since none is checked for null. Adds and updates turn role ids
 * into role records first. Paged listing turns a condition map into an HQL page query and a
 * matching count query. Property names are restricted to dotted identifiers.
 */
package com.hs.lego.cbb.user.service;

import com.hs.lego.cbb.user.dao.IRoleDao;
import com.hs.lego.cbb.user.dao.IUserDao;
import com.hs.lego.cbb.user.sdk.hibernate.model.RoleInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserAclInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.service.common.ObjectConvertor;
import com.hs.lego.cbb.user.service.common.SystemInitializeUserThread;
import com.hs.lego.cbb.user.service.userrelmo.UserRelMoService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserService implements IUserService {

    private static final long DEFALT_ID = 1;

    private IUserDao userDao;

    private IRoleDao roleDao;

    private ICommonDao commonDao;

    private SystemInitializeUserThread systemInitUser;

    private Log log = LogFactory.getInstance(Module.ATIC_CBB_USER);

    private UserRelMoService userRelMoService;

    private IDataProtectService dataProtectService;

    /**
     * Only addUserInfo(UserInfo) holds this lock, so two calls on this instance cannot both pass
     * the duplicate-name check and insert the same name. The role-resolving overload takes it only
     * when it delegates.
     */
    private final Object lock = new Object();

    /**
     * Creates the default user only when the lookup by DEFALT_ID finds nothing. A lookup that
     * throws is logged and treated as a missing user, so a failing read still leads to an insert
     * attempt.
     */
    public void initSysUser() {
        UserInfo info = null;
        try {
            info = getUserInfoById(DEFALT_ID, false);
        } catch (Exception e) {
            this.log.error(e);
        }
        if (null == info) {
            UserInfo utemp = this.systemInitUser.getDefaultUserInfo();
            this.userDao.addUser(utemp);
        }
    }

    /**
     * Rejects a name that is already stored with LegoCheckedException(263L); a lookup that throws
     * is only logged and counts as no match. On success it stamps setTime with the current time
     * and writes the generated id back into the passed object, so the caller's instance changes as
     * well.
     */
    public long addUserInfo(UserInfo oUserInfo) {
        synchronized (lock) {
            UserInfo userInfo = null;
            try {
                userInfo = this.userDao.getUserByName(oUserInfo.getUserName(), true);
            } catch (Exception e) {
                this.log.error("user is Exist");
            }
            if (null != userInfo) {
                throw new LegoCheckedException(263L);
            }
            long setTime = System.currentTimeMillis();
            oUserInfo.setSetTime(setTime);
            long userId = this.userDao.addUser(oUserInfo);
            oUserInfo.setId(userId);
            return userId;
        }
    }

    /**
     * Resolves each role id and silently drops ids that are missing or whose lookup throws. For
     * example, ids {1, 99} with only role 1 stored keep just role 1. If rolesId is null or no id
     * resolves, LegoCheckedException(262L) is thrown before any insert. Object relations are added
     * only after the insert returns the new id.
     */
    public long addUserInfo(UserInfo oUserInfo, Set<Long> rolesId, Set<Long> moAuthIds,
            Set<Long> moGroupIds) {
        Set<RoleInfo> roleSet = null;
        if (null != rolesId) {
            roleSet = new HashSet<RoleInfo>();
            for (long i : rolesId) {
                RoleInfo info = null;
                try {
                    info = this.roleDao.getRoleById(i, false);
                } catch (Exception e) {
                    this.log.info("role is not Exist");
                }
                if (null != info) {
                    roleSet.add(info);
                }
            }
        }
        if (null == roleSet || roleSet.isEmpty()) {
            throw new LegoCheckedException(262L);
        } else {
            oUserInfo.setRolesSet(roleSet);
        }
        long newUserId = addUserInfo(oUserInfo);
        this.userRelMoService.addUserRelMo(newUserId, moAuthIds, moGroupIds);
        return newUserId;
    }

    /**
     * Removes the user row first, then the object relations stored under the same id.
     */
    public void deleteUser(long userId) {
        this.userDao.deleteUser(userId);
        this.userRelMoService.deleteMOByUserId(userId);
    }

    /**
     * A null or empty array only logs. A null element fails with NullPointerException when it is
     * unboxed to long.
     */
    public void deleteUser(Long[] userIds) {
        if (null != userIds && userIds.length > 0) {
            for (Long itemp : userIds) {
                deleteUser(itemp);
            }
        } else {
            this.log.info("userIds is null");
        }
    }

    public List<UserInfo> getAllUser() {
        return this.userDao.getAllUser(false);
    }

    /**
     * With a null condition, the returned Paging stays empty, with neither data nor count set.
     * Example: {userName: ab, DESC: description} pages over userName like '%ab%' ordered by
     * userDes, and the count covers userName like '%ab%' alone.
     */
    @SuppressWarnings("unchecked")
    public Paging getAllUser(Map<String, String> condition, int iStart, int iLength) {
        Paging roPaging = new Paging();
        if (null != condition) {
            String hql = getHqlByCondition(condition);
            @SuppressWarnings("rawtypes")
            List userList = this.commonDao.findPage(hql, iStart, iLength);
            // Works on a copy, so removing the DESC/ASC keys leaves the caller's map untouched and
            // keeps order by out of the count query.
            Map<String, String> filter = new HashMap<String, String>(condition);
            for (Iterator<String> it = filter.keySet().iterator(); it.hasNext();) {
                String k = it.next();
                if (k.equalsIgnoreCase("DESC") || k.equalsIgnoreCase("ASC")) {
                    it.remove();
                }
            }
            StringBuffer buffer = new StringBuffer("select count(*) " + getHqlByCondition(filter));
            roPaging.setCount((int) this.commonDao.getTotalCount(buffer.toString()));
            roPaging.setData(userList);
        }
        return roPaging;
    }

    /**
     * Admins keep their role set as loaded. For other users, each role is reloaded through
     * getRoleById with true and the set is replaced. A user that is not found is returned as null.
     */
    public UserInfo getFullUserInfoById(Long userId) {
        UserInfo userInfo = this.userDao.getUserInfoById(userId, true);
        if (null != userInfo) {
            if (!userInfo.isIsAdmin()) {
                Set<RoleInfo> rolesSet = userInfo.getRolesSet();
                Set<RoleInfo> rolesSetTemp = new HashSet<RoleInfo>();
                RoleInfo temp = null;
                for (RoleInfo roleInfo : rolesSet) {
                    temp = this.roleDao.getRoleById(roleInfo.getRoleId(), true);
                    rolesSetTemp.add(temp);
                }
                userInfo.setRolesSet(rolesSetTemp);
            }
        }
        return userInfo;
    }
    
    public UserInfo getUserInfoByName(String userName, boolean flag) {
        return this.userDao.getUserByName(userName, flag);
    }
    
    public UserInfo getUserInfoById(long userID, boolean flag) {
        return this.userDao.getUserInfoById(userID, flag);
    }

    /**
     * With passwordModel 0, setTime is reset only when the stored user or password is missing or
     * differs from the new one. For example, stored "a" and new "a" keep the old setTime. Other
     * models never touch setTime. A null passwordModel throws on intValue(). The password setters
     * hand in the stored user of the transaction itself, with its new password: that is a change.
     */
    public void updataUser(UserInfo oUserInfo) {

        UserInfo ui = userDao.getUserInfoById(oUserInfo.getId(), false);
        if (oUserInfo.getPasswordModel().intValue() == 0) {
            if (ui == null || ui == oUserInfo || ui.getUserPwd() == null
                    || !ui.getUserPwd().equals(oUserInfo.getUserPwd())) {
                long setTime = System.currentTimeMillis();
                oUserInfo.setSetTime(setTime);
            }
        }
        this.userDao.updataUser(oUserInfo);
    }

    /**
     * A null or empty password keeps the stored one, read by user id, so editing other fields does
     * not blank the password. The ACL set is rebuilt from the User, and the row is written through
     * updataUser(UserInfo). After that, all object relations are deleted and the given sets are
     * added again.
     */
    public void updataUser(User oUser) {
        UserInfo oUserInfo = coventUser(oUser);
        if (null == oUser.getUserPassword() || "".equals(oUser.getUserPassword())) {
            UserInfo info =this.getUserInfoById(oUser.getUserID(), false);
            oUserInfo.setUserPwd(info.getUserPwd());
        }
        Set<UserAclInfo> userAclInfoSet = ObjectConvertor.getUserAclInfo(oUser.getUserAclSet());
        oUserInfo.setUserAcls(userAclInfoSet);
        updataUser(oUserInfo);
        Set<Long> moIds = oUser.getMoAuthIdsSet();
        Set<Long> moGroupIds = oUser.getMoGroupIdsSet();
        userRelMoService.deleteMOByUserId(oUser.getUserID());
        userRelMoService.addUserRelMo(oUserInfo.getId(), moIds, moGroupIds);
    }

    /**
     * Unlike the role-resolving addUserInfo, any role id that does not resolve aborts with
     * LegoCheckedException(262L) instead of being skipped. A null role id set leaves whatever
     * roles the convertor produced.
     */
    private UserInfo coventUser(User oUser) {
        UserInfo oUserInfo = null;
        oUserInfo = ObjectConvertor.getUserInfo(oUser, this.dataProtectService);
        Set<Long> roleIds = null;
        roleIds = oUser.getRolesIdsSet();
        if (null != roleIds) {
            Set<RoleInfo> roleSet = new HashSet<RoleInfo>();
            RoleInfo roleInfTemp = null;
            for (long i : roleIds) {
                roleInfTemp = roleDao.getRoleById(i, false);
                if (roleInfTemp != null) {
                    roleSet.add(roleInfTemp);
                } else {
                    throw new LegoCheckedException(262L);
                }
            }
            oUserInfo.setRolesSet(roleSet);
        }
        return oUserInfo;
    }

    /**
     * Maps names case-insensitively: description becomes userDes, any casing of userName becomes
     * userName, and anything else passes through unchanged. It is applied to every value in the
     * condition map, filter values included.
     */
    private String getFile(String file) {
        String rtnFile = "";
        if (file.equalsIgnoreCase("userName")) {
            rtnFile = "userName";
        } else if (file.equalsIgnoreCase("description")) {
            rtnFile = "userDes";
        } else {
            rtnFile = file;
        }
        return rtnFile;
    }

    public void setUserDao(IUserDao userDao) {
        this.userDao = userDao;
    }

    public void setCommonDao(ICommonDao commonDao) {
        this.commonDao = commonDao;
    }

    public void setRoleDao(IRoleDao roleDao) {
        this.roleDao = roleDao;
    }

    public void setSystemInitUser(SystemInitializeUserThread systemInitUser) {
        this.systemInitUser = systemInitUser;
    }

    public void setUserRelMoService(UserRelMoService userRelMoService) {
        this.userRelMoService = userRelMoService;
    }

    /**
     * Keys DESC or ASC choose the sort: their value names the sort field and the key itself
     * becomes the direction, and if several appear, the last one iterated wins. Every other key
     * becomes a like '%value%' filter; the first is joined with where and the rest with and. Keys
     * and the sort field pass through checkPropertyName, so a bad name throws
     * IllegalArgumentException. A null map gives the bare FROM UserInfo query.
     */
    private String getHqlByCondition(Map<String, String> map) {
        if (null == map) {
            return "FROM UserInfo ";
        }
        StringBuffer sBufQObj = new StringBuffer("FROM UserInfo ");
        Set<Map.Entry<String, String>> condition = map.entrySet();
        String order = "";
        String fileName = "";
        int first = 0;
        for (Map.Entry<String, String> entry : condition) {
            String key = entry.getKey();
            String filevalue = entry.getValue();
            String value = getFile(filevalue);
            if (key.equalsIgnoreCase("DESC") || key.equalsIgnoreCase("ASC")) {
                order = key;
                fileName = "order by " + checkPropertyName(value) + " ";
            } else {
                checkPropertyName(key);
                // quotes in the value are doubled so it stays inside the HQL literal
                if (0 == first) {
                    sBufQObj.append(" where ");
                    sBufQObj.append(key + " like '%");
                    sBufQObj.append(value.replace("'", "''"));
                    sBufQObj.append("%'");
                    first = 1;
                    continue;
                } else {
                    sBufQObj.append("  and ");
                    sBufQObj.append(key + " like '%");
                    sBufQObj.append(value.replace("'", "''"));
                    sBufQObj.append("%'");
                }
            }
        }
        sBufQObj.append(fileName);
        sBufQObj.append(order);
        return sBufQObj.toString();
    }

    /**
     * Accepts only dot-separated Java identifiers, so a name cannot carry spaces, quotes or
     * operators into the HQL. The -1 limit keeps empty segments, so a.b passes while a..b, .a and
     * a. all throw.
     */
    private static String checkPropertyName(String name) {
        if (null == name || name.length() == 0) {
            throw new IllegalArgumentException("invalid property name");
        }
        for (String part : name.split("\\.", -1)) {
            if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0))) {
                throw new IllegalArgumentException("invalid property name");
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i))) {
                    throw new IllegalArgumentException("invalid property name");
                }
            }
        }
        return name;
    }

    /**
     * Decrypts the passed buffer with sdpDecryptLocalBuffer, then checks the result against the
     * initializer's protected default password through the data protection service.
     */
    public boolean verifyDefaultPwd(StringBuffer pucPlainText) {
        String pwd = this.systemInitUser.getDefaultUserProtectPwd();
        return dataProtectService.sdpVerifyPwd(DataProtectServiceConst
                .sdpDecryptLocalBuffer(pucPlainText.toString()), pwd);
    }

    public Map<String, Set<String>> getUrlOperMap() {
        return this.systemInitUser.getUrlOperMap();
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }
}
