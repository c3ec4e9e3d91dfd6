package com.hs.lego.cbb.user.hibernate;

import com.hs.lego.cbb.user.dao.IRoleDao;
import com.hs.lego.cbb.user.sdk.hibernate.model.RoleInfo;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class RoleDaoImpl extends HibernateDaoSupport implements IRoleDao {
    /**
     * One lock per DAO instance serialises add, delete, update and getRoleById; getRoleInfRelUser,
     * getAllRoles and checkRoleNameSingle run without it.
     */
    private final Object lock = new Object();

    @Override
    public long addRoleInfo(RoleInfo roleinfo) {
        synchronized (lock) {
            // The cast assumes the generated identifier is a Long, which is then unboxed to long.
            return (Long) this.getHibernateTemplate().save(roleinfo);
        }
    }

    /**
     * deleteRole: delete a role, synchronized
     * 
     * @param roleId
     *            role primary key
     * @throws LegoCheckedException
     *             201 if the role does not exist, 296 if the role is still
     *             referenced by users
     */
    @Override
    public void deleteRole(long roleId) {
        synchronized (lock) {
            // The user set is fetched together with the role, so the reference check below sees it
            // already loaded.
            RoleInfo roleInfo = this.getRoleInfRelUser(roleId, true);
            if (null == roleInfo) {
                throw new LegoCheckedException(201L);
            }
            // any user if the role set reference to throw an exception
            if (null != roleInfo.getUserSet() && !roleInfo.getUserSet().isEmpty()) {
                throw new LegoCheckedException(296L);
            }
            // if not referenced, delete it
            this.getHibernateTemplate().delete(roleInfo);

        }
    }

    /**
     * @param iRoleId
     *            role primary key
     * @param isFetchOper
     *            whether to fetch the operation set as well
     */
    @Override
    public RoleInfo getRoleById(long iRoleId, boolean isFetchOper) {
        synchronized (lock) {
            RoleInfo oRole = null;
            // fetch the operations together with the role, or get the role
            // directly
            if (isFetchOper) {
                String hql = "FROM RoleInfo u left join fetch u.operationSet where u.roleId = ?";
                // The join fetch repeats the role once per operation, so only the first row is
                // taken.
                List<RoleInfo> allUserList = (List) this.getHibernateTemplate().find(hql, iRoleId);
                if (null != allUserList && !allUserList.isEmpty()) {
                    oRole = allUserList.get(0);
                }
            }
            else {
                oRole = this.getHibernateTemplate().get(RoleInfo.class, iRoleId);
            }
            // nothing found: throw an exception
            if (null == oRole) {
                // The parameter is a label key naming the kind of object that was not found, shown
                // with error 204.
                String[] pama = { "lego.lab.usrgroup.info" };
                throw new LegoCheckedException(204L, pama);
            }
            return oRole;
        }
    }

    /**
     * Runs outside the lock; a missing role gives 201 here, while getRoleById gives 204.
     */
    @Override
    public RoleInfo getRoleInfRelUser(long iRoleId, boolean isFetchUser) {
        RoleInfo oRole = null;
        if (isFetchUser) {
            String hql = "FROM RoleInfo r left join fetch r.userSet where r.roleId =? ";
            List<RoleInfo> allUserList = (List) this.getHibernateTemplate().find(hql, iRoleId);
            if (null != allUserList && !allUserList.isEmpty()) {
                oRole = allUserList.get(0);
            }
        }
        else {
            // unfetch direct search role information
            oRole = this.getHibernateTemplate().get(RoleInfo.class, iRoleId);
        }
        // nothing found: throw an exception
        if (null == oRole) {
            throw new LegoCheckedException(201L);
        }
        return oRole;
    }

    @Override
    public void updataRole(RoleInfo roleInfo) {
        synchronized (lock) {
            this.getHibernateTemplate().update(roleInfo);
        }
    }

    /**
     * getAllRoles: query all roles
     * 
     * @return list of all RoleInfo
     */
    @Override
    public List<RoleInfo> getAllRoles(boolean isFetchOper) {
        String hql = isFetchOper ? "select distinct r FROM RoleInfo r left join fetch r.operationSet" : "FROM RoleInfo";
        List<RoleInfo> tmpSingleRoleInfolst = (List) this.getHibernateTemplate().find(hql);
        return tmpSingleRoleInfolst;
    }

    /**
     * Throws 259 when any role already has exactly this name and returns normally otherwise; the
     * check and a later insert are not atomic.
     */
    @Override
    public void checkRoleNameSingle(String roleName) {
        String hql = "FROM RoleInfo where roleName=?";
        List<RoleInfo> result = (List) this.getHibernateTemplate().find(hql, roleName);
        if (!result.isEmpty()) {
            throw new LegoCheckedException(259L);
        }

    }

}
