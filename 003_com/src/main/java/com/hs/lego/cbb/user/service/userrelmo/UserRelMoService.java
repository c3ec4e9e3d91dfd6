/*
 * Turns a user id plus sets of managed-object ids and object-group ids into UserRelMoInfo relation
 * records and hands them to the injected IUserRelMoDao to add or delete. Lookups and the
 * permission check delegate straight to that dao. The dao arrives through setUserRelMoDao and must
 * be set before any other call, as no method checks it for null.
 */
package com.hs.lego.cbb.user.service.userrelmo;

import com.hs.lego.cbb.user.dao.IUserRelMoDao;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserRelMo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserRelMoInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserRelMoService implements IUserRelMoService {
    private IUserRelMoDao userRelMoDao;

    public void addUserRelMo(long userId, Set<Long> moIds, Set<Long> moGroupIds) {
        // Adding and deleting share the same record builder, so a relation is described by the
        // same user, id and group flag on both paths.
        Set<UserRelMoInfo> set = getUserRelMoInfo(userId, moIds, moGroupIds);
        this.userRelMoDao.addMoByUser(set);
    }

    public void deleteMOByUserId(long userId) {
        this.userRelMoDao.deleteMOByUserId(userId);
    }

    public void deleteUserRelMO(long userId, Set<Long> moIds, Set<Long> moGroupIds) {
        Set<UserRelMoInfo> set = getUserRelMoInfo(userId, moIds, moGroupIds);
        this.userRelMoDao.deleteUserRelMO(set);
    }

    public List<UserRelMoInfo> getUserAllRelMO(long userId) {
        return this.userRelMoDao.getAllMOByUserId(userId);
    }

    /**
     * Builds one record per id, each holding a UserRelMo key of user id and id and an isGroup flag
     * that tells objects (false) from groups (true); a null set adds nothing. E.g. user 7 with
     * moIds {1, 2} and moGroupIds {3} gives three records, only the one for 3 flagged as a group.
     */
    public Set<UserRelMoInfo> getUserRelMoInfo(long userId, Set<Long> moIds, Set<Long> moGroupIds) {
        Set<UserRelMoInfo> set = new HashSet<>();
        if (null != moIds) {
            for (Long moId : moIds) {
                long i = moId.longValue();
                UserRelMoInfo userRelMoInfo = new UserRelMoInfo();
                userRelMoInfo.setIsGroup(Boolean.valueOf(false));
                UserRelMo userRelMo = new UserRelMo();
                userRelMo.setMoId(i);
                userRelMo.setUserId(userId);
                userRelMoInfo.setId(userRelMo);
                set.add(userRelMoInfo);
            }
        }
        if (null != moGroupIds) {
            for (Long moGroupId : moGroupIds) {
                long i = moGroupId.longValue();
                UserRelMoInfo userRelMoInfo = new UserRelMoInfo();
                userRelMoInfo.setIsGroup(Boolean.valueOf(true));
                UserRelMo userRelMo = new UserRelMo();
                userRelMo.setMoId(i);
                userRelMo.setUserId(userId);
                userRelMoInfo.setId(userRelMo);
                set.add(userRelMoInfo);
            }
        }
        return set;
    }

    /**
     * Grants the right when the dao returns at least one relation for the pair; a null or empty
     * list gives false.
     */
    public Boolean checkUserRight(long userid, long mo) {
        List<UserRelMoInfo> list = this.userRelMoDao.getMoByUserId(userid, mo);
        if ((null != list) && (!list.isEmpty())) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    public void deleteManageObject(Set<Long> moIds, Set<Long> moGroupIds) {
        // Objects and object groups share the mo id of the relation, so both go to the dao in one
        // set; null sets are skipped and the dao always receives a non-null set.
        Set<Long> set = new HashSet();
        if (null != moIds) {
            set.addAll(moIds);
        }
        if (null != moGroupIds) {
            set.addAll(moGroupIds);
        }
        this.userRelMoDao.deleteMos(set);
    }

    @Override
    public List<?> getUserAllRelMO(String userId) {
        return userRelMoDao.getUserAllRelMO(userId);
    }

    public void setUserRelMoDao(IUserRelMoDao userRelMoDao) {
        this.userRelMoDao = userRelMoDao;
    }
}
