package com.hs.lego.cbb.user.dao;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserRelMoInfo;

import java.util.List;
import java.util.Set;

/**
 * Data access for the links between users and the managed objects they may reach.
 */
public interface IUserRelMoDao {
    void deleteUserRelMO(Set<UserRelMoInfo> set);

    void addMoByUser(Set<?> entity);

    void deleteMOByUserId(long userId);

    void deleteMos(Set<Long> set);

    void deleteMo(Long moId);

    void updataMOByUserId(long userId, Set<UserRelMoInfo> set);

    List<UserRelMoInfo> getAllMOByUserId(long userId);

    List<?> getUserAllRelMO(String userId);

    List<UserRelMoInfo> getMoByUserId(long userId, long moId);
}
