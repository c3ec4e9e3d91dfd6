package com.hs.lego.cbb.user.hibernate;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.user.dao.IUserRelMoDao;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserRelMoInfo;

import java.util.List;
import java.util.Set;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * @类功能描述: 操作用户与主机关联关系类
 */
public class UserRelMoDaoImpl extends HibernateDaoSupport implements IUserRelMoDao {

    /**
     * 整数常量
     */
    private static final int ZERO = 0;

    /**
     * 批操作主机的最大数
     */
    private static final int BATCH_OPER_MAX_NUMBER = 50;

    /**
     * 类方法deleteUserRelMO： 删除传入SET中的用户与主机关联对象，对象需为持久化状态。
     * 
     * @param set
     *            要删除的关联对象集合
     */
    @Override
    public void deleteUserRelMO(Set<UserRelMoInfo> set) {
        // A null set is ignored; entries must be persistent, as the method comment requires.
        if (null != set) {
            this.getHibernateTemplate().deleteAll(set);
        }
    }

    /**
     * addMoByUser: save or update each user-host association in the set
     * 
     * @param entity
     *            set of associations
     */
    @Override
    public void addMoByUser(Set<?> entity) {
        // Each entry is saved or updated on its own; a null set throws NullPointerException here.
        for (Object enti : entity) {
            super.getHibernateTemplate().saveOrUpdate(enti);
        }
    }

    /**
     * deleteMOByUserId: delete all host associations of the given user
     * 
     * @param userId
     *            user ID
     */
    @Override
    public void deleteMOByUserId(long userId) {
        // A bulk HQL delete goes straight to the database, so association objects already loaded
        // in the session are not updated.
        String hql = "delete from UserRelMoInfo where id.userId = " + userId;
        this.updateByHql(hql);
    }

    /**
     * <方法描述>：解除相关联的用户与主机，按批次拼接in语句删除
     */
    @Override
    public void deleteMos(Set<Long> set) {
        // IDs are deleted in batches of at most 50; for example 120 IDs give three deletes of 50,
        // 50 and 20. A null or empty set runs no statement.
        if (null != set && !set.isEmpty()) {
            int inum = 0;
            String hql = "delete from UserRelMoInfo where id.moId in (";
            for (long i : set) {
                // The batch is sent only when the next ID arrives, so the last partial batch is
                // always sent after the loop; since the set is non-empty it holds at least one ID.
                if (inum == BATCH_OPER_MAX_NUMBER) {
                    // Drops the trailing comma before closing the list.
                    hql = hql.substring(ZERO, hql.length() - 1);
                    hql += ")";
                    this.updateByHql(hql);
                    hql = "delete from UserRelMoInfo where id.moId in (";
                    inum = 0;
                }
                hql += "" + i + ",";
                inum++;
            }
            hql = hql.substring(ZERO, hql.length() - 1);
            hql += ")";
            this.updateByHql(hql);
        }
    }

    /**
     * deleteMo: delete the associations of the given host with all users
     * 
     * @param moId
     *            given host ID
     */
    @Override
    public void deleteMo(Long moId) {
        String hql = "delete from UserRelMoInfo where id.moId = " + moId;
        this.updateByHql(hql);
    }

    // 先删除该用户的所有关联关系，再添加新的关联关系
    @Override
    public void updataMOByUserId(long userId, Set<UserRelMoInfo> set) {
        // Deleting first makes the new set replace the user's associations instead of being added
        // to them.
        this.deleteMOByUserId(userId);
        this.addMoByUser(set);
    }

    /**
     * getAllMOByUserId: query all host associations of the given user
     * 
     * @param userId
     *            user id
     */
    @Override
    public List<UserRelMoInfo> getAllMOByUserId(long userId) {
        List<UserRelMoInfo> result = null;
        String hql = "FROM UserRelMoInfo where id.userId = ?";
        result = (List) this.getHibernateTemplate().find(hql, userId);
        return result;

    }

    @Override
    public List<?> getUserAllRelMO(String userId) {
        List<ManagedObject> result = null;
        String hql = "FROM ManagedObject mo , UserRelMoInfo um where mo.moId = um.id.moId and um.id.userId=?";
        // userId must be numeric text or Long.valueOf throws NumberFormatException; each row holds
        // the ManagedObject and its UserRelMoInfo, since the query selects both entities.
        result = (List) this.getHibernateTemplate().find(hql, Long.valueOf(userId));
        return result;

    }

    /**
     * getMoByUserId: query the association of the given user and host
     * 
     * @param userId
     *            user id
     * @param moId
     *            host id
     */
    @Override
    public List<UserRelMoInfo> getMoByUserId(long userId, long moId) {
        List<UserRelMoInfo> result = null;
        String hql = "FROM UserRelMoInfo where id.userId = ? and  id.moId = ?";
        result = (List) this.getHibernateTemplate().find(hql, userId, moId);
        return result;

    }

    // 执行delete，update，insert语句
    private int updateByHql(String hql) {
        // Returns the number of rows affected.
        return super.getHibernateTemplate().bulkUpdate(hql);
    }

}
