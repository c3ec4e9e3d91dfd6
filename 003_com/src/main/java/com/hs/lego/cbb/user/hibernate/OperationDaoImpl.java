package com.hs.lego.cbb.user.hibernate;

import com.hs.lego.cbb.user.dao.IOperationDao;
import com.hs.lego.cbb.user.sdk.hibernate.model.OperationInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.RoleInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class OperationDaoImpl extends HibernateDaoSupport implements IOperationDao {

    /**
     * getAllOpt: query all operation information
     * 
     * @return list of all OperationInfo
     */
    @Override
    public List<OperationInfo> getAllOpt() {
        // Loads every operation row with no filter; the result is not cached here, so each call
        // queries the database again.
        List<OperationInfo> tmpMenuLst = null;
        String hql = "FROM OperationInfo";
        // use hibernate template to query the database
        tmpMenuLst = (List) this.getHibernateTemplate().find(hql);
        return tmpMenuLst;
    }

    /**
     * getAllOpt: collect the operations of all roles of the given user
     * 
     * @param userId
     *            user primary key
     * @return set of operations of the user's roles
     */
    @Override
    public Set<OperationInfo> getAllOpt(Long userId) {
        Set<OperationInfo> operations = new HashSet<OperationInfo>();
        // query the user with its roles, then for each role query its
        // operation set and add it to the result
        String hql = "FROM UserInfo u left join fetch u.rolesSet where u.id = ?";
        List<UserInfo> userList = (List) this.getHibernateTemplate().find(hql, userId);
        if (null != userList && !userList.isEmpty()) {
            hql = "FROM RoleInfo r left join fetch r.operationSet where r.roleId = ?";

            // Only the first row is read, because the join fetch returns the same user once per
            // role and every row points to that one user.
            for (RoleInfo roleInfo : userList.get(0).getRolesSet()) {
                List<RoleInfo> roleList = (List) this.getHibernateTemplate().find(hql,
                        roleInfo.getRoleId());
                // The HashSet merges operations shared by several roles, so each appears once as
                // far as OperationInfo equality allows.
                operations.addAll(roleList.get(0).getOperationSet());
            }
            return operations;
        }
        // An unknown user gives an empty set, never null.
        return operations;
    }

}
