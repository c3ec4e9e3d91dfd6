package com.hs.lego.cbb.user.hibernate;

import com.hs.lego.cbb.user.dao.IUserDao;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

import org.springframework.orm.hibernate5.HibernateTemplate;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class UserDaoImpl extends HibernateDaoSupport implements IUserDao {

    private Log log = LogFactory.getInstance(Module.ATIC_CBB_USER);

    /**
     * addUser: add the user information and return its primary key
     * 
     * @param user
     *            user information to save
     * @return the generated user id, or null if saving failed
     */
    @Override
    public Long addUser(UserInfo user) {

        Long userId = null;
        try {
            // A non-Long identifier makes the cast throw, which the catch below also turns into a
            // null result.
            userId = Long.class.cast(this.getHibernateTemplate().save(user));
        }
        catch (Exception e) {
            // Save failures are only logged; callers must treat a null id as failure since no
            // exception reaches them.
            log.error("add user error" + e.getMessage());
        }
        return userId;
    }

    @Override
    public void deleteUser(long userId) {
        // The user is loaded before deletion so a missing id is reported as 201 instead of being
        // ignored.
        UserInfo user = this.getHibernateTemplate().get(UserInfo.class, userId);
        if (null != user) {
            this.getHibernateTemplate().delete(user);
        }
        else {
            throw new LegoCheckedException(201L);
        }
    }

    /**
     * getAllUser: query all users
     */
    @Override
    public List<UserInfo> getAllUser(boolean isFetchRole) {
        List<UserInfo> allUserList = null;
        String hql = "FROM UserInfo";
        allUserList = (List) this.getHibernateTemplate().find(hql);
        return allUserList;
    }

    /**
     * @param userId
     *            user primary key
     * @param isFetchRole
     *            whether to fetch the role set as well
     * @return the user information
     */
    @Override
    public UserInfo getUserInfoById(long userId, boolean isFetchRole) {
        UserInfo userInfo = null;
        if (isFetchRole) {
            String hql = "FROM UserInfo u left join fetch u.rolesSet where u.id = ?";
            // The join fetch repeats the user once per role, so only the first row is taken.
            List<UserInfo> allUserList = (List) this.getHibernateTemplate().find(hql, userId);
            if (null != allUserList && !allUserList.isEmpty()) {
                userInfo = allUserList.get(0);
            }
            log.debug("checkUserIsAdmin,hql="+hql);
        }
        else {
            // Uses a new HibernateTemplate on the same session factory instead of the DAO's
            // configured template.
            userInfo = new HibernateTemplate(getSessionFactory()).get(UserInfo.class,
                    userId);
        }
        // nothing found: throw an exception
        if (null == userInfo) {
            // The label key names the missing object for error 204.
            String[] pama = { "lego.lab.usr" };
            throw new LegoCheckedException(204L, pama);
        }
        return userInfo;
    }

    /**
     * @param name
     *            user name to search for
     * @param isAddUser
     *            if true, a missing user returns null instead of an error
     * @return the user information
     * @throws LegoCheckedException
     *             201 if the user does not exist and isAddUser is false
     */
    @Override
    public UserInfo getUserByName(String name, boolean isAddUser) {
        UserInfo userInfo = null;
        String hql = "FROM UserInfo u where u.userName=?";
        List<UserInfo> allUserList = (List) this.getHibernateTemplate().find(hql, name);
        if (null != allUserList && !allUserList.isEmpty()) {
            userInfo = allUserList.get(0);
        }
        // With isAddUser true, null means no user has this name yet; otherwise a missing user is
        // error 201.
        if ((null == userInfo) && (!isAddUser)) {
            throw new LegoCheckedException(201L);
        }
        return userInfo;
    }

    @Override
    public UserInfo checkUser(String userName, String pwd, boolean isFetchRole) {
        UserInfo userInfo = null;
        List<UserInfo> allUserList;
        if (isFetchRole) {
            // Name and password are compared exactly as passed, so the caller must supply the
            // value in the same form as stored.
            String hql = "FROM UserInfo u left join fetch u.rolesSet where u.userName=? and u.userPwd=?";
            allUserList = (List) this.getHibernateTemplate().find(hql, userName, pwd);
        }
        else {
            String hql = "FROM UserInfo u where u.userName=? and u.userPwd=?";
            allUserList = (List) this.getHibernateTemplate().find(hql, userName, pwd);
        }
        if (null != allUserList && !allUserList.isEmpty()) {
            userInfo = allUserList.get(0);
        }
        // A wrong name and a wrong password both give the same 201.
        if (null == userInfo) {
            throw new LegoCheckedException(201L);
        }
        return userInfo;
    }

    @Override
    public void updataUser(UserInfo user) {
        if (null != user) {
            // Reloading the stored record throws 204 for an unknown id and supplies the current
            // lock flag, so this method never changes isLock.
            UserInfo userInfo = getUserInfoById(user.getId(), false);
            Boolean isLock = userInfo.isIsLock();
            user.setIsLock(isLock);
            // merge copies the state onto the persistent instance; the passed object itself stays
            // detached.
            this.getHibernateTemplate().merge(user);
        }
        else {
            // A null argument is only logged; no exception reaches the caller.
            log.error("this parameter is null");
        }
    }

}
