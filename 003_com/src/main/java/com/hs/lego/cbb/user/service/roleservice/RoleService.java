/*
 * Manages roles: creation, update, deletion, and lookups that turn persisted RoleInfo records into
 * Role objects through ObjectConvertor. Writes and most reads go through roleDao, while user
 * counts and paging run HQL strings through commDao. One lock object serializes adding, deleting,
 * batch deleting and getRoleInf; the other methods run without it. Permissions are stored on a
 * role as OperationInfo objects built from bare IDs.
 */
package com.hs.lego.cbb.user.service.roleservice;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.dao.IRoleDao;
import com.hs.lego.cbb.user.sdk.hibernate.model.OperationInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.RoleInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.model.Role;
import com.hs.lego.cbb.user.service.common.ObjectConvertor;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.comm.SortUnit;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RoleService implements IRoleService {

    private Log log = null;

    private IRoleDao roleDao;

    private ICommonDao commDao;

    /**
     * Guards the synchronized methods. batchDelRoles calls deleteRole while already holding it,
     * which works because Java monitors are reentrant.
     */
    private final Object lock = new Object();

    public RoleService() {
        log = LogFactory.getInstance(Module.ATIC_CBB_USER);
    }

    // 新增角色
    @Override
    public int addRoleInfo(Role oRole, List<Long> mapOpts) {
        synchronized (lock) {
            // 判断查询角色名是否重名
            roleDao.checkRoleNameSingle(oRole.getRoleName());

            RoleInfo tmpRoleInfo = ObjectConvertor.translatePoRole(oRole);
            Set<OperationInfo> operationSet = new HashSet<OperationInfo>();
            // Each permission ID becomes an OperationInfo that carries only that ID.
            for (Long m : mapOpts) {
                operationSet.add(new OperationInfo(m));
            }
            tmpRoleInfo.setOperationSet(operationSet);
            roleDao.addRoleInfo(tmpRoleInfo);
        }
        // Returns 0 whenever no exception escapes.
        return 0;
    }

    // 删除角色
    @Override
    public void deleteRole(long roleId) {
        synchronized (lock) {
            roleDao.deleteRole(roleId);
        }
    }

    @Override
    public BatchOperationResult batchDelRoles(List<BatchOperation> list) {
        synchronized (lock) {
            BatchOperationResult result = new BatchOperationResult();
            List<BatchOperation> resultList = new ArrayList<BatchOperation>();
            int fail = 0;
            int operCount = 0;
            // A null list returns an empty result with none of the counts set.
            if (null == list) {
                return result;
            }

            operCount = list.size();

            // Each role is deleted on its own, so one failure does not stop the rest. A failing
            // entry gets its error code and is still added to the result list.
            for (BatchOperation batchOperation : list) {
                try {
                    deleteRole(batchOperation.getTargetId());
                } catch (LegoCheckedException e) {
                    fail++;
                    batchOperation.setErrorCode(e.getErrorCode());
                }catch (LegoUncheckedException e) {
                    fail++;
                    batchOperation.setErrorCode(e.getErrorCode());
                }catch (Exception e) {
                    fail++;
                    // Exceptions other than the two Lego types get the fixed code 102.
                    batchOperation.setErrorCode(102L);
                }
                resultList.add(batchOperation);
            }

            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            // Example: 5 entries with 2 failures give total 5, fail 2 and succeed 3.
            result.setSucceedCount(operCount - fail);
            return result;
        }
    }

    @Override
    public Role getRoleInf(long iRoleId) {
        synchronized (lock) {
            Set<OperationInfo> tmpOptInfo = new HashSet<OperationInfo>();
            RoleInfo roleInfo = new RoleInfo();
            // Properties are copied into a new RoleInfo, so replacing the operation set below
            // changes the copy and not the object returned by the DAO.
            AticUtil.copyProperties(roleDao.getRoleById(iRoleId, true), roleInfo);
            Set<OperationInfo> optSet = roleInfo.getOperationSet();
            // The operation set is emptied before conversion, so the Role carries its permissions
            // only as the ID set built next.
            roleInfo.setOperationSet(tmpOptInfo);
            Role oRole = ObjectConvertor.translateBoRoleInfo(roleInfo, true);

            // 获取当前role的opt id集合
            Set<Long> optIdsSet = new HashSet<Long>();
            if ((null != optSet) && !optSet.isEmpty()) {
                for (OperationInfo opt : optSet) {
                    optIdsSet.add(opt.getOpId());
                }
            }

            oRole.setOptIdsSet(optIdsSet);

            return oRole;
        }
    }

    @Override
    public RoleInfo getRole(long iRoleId) {
        // Unlike getRoleInf, this returns the DAO's RoleInfo directly and does not take the lock.
        return roleDao.getRoleById(iRoleId, true);
    }

    // 获取某一角色和使用该角色的用户信息
    @Override
    public Role getRoleInfRelUser(long iRoleId, boolean isFetchUser) {

        // 返回值对象
        Role oRole = new Role();
        // This plain lookup is the fallback: if the user-fetching query throws, this earlier
        // result is kept and only an info message is logged.
        RoleInfo roleInfo = roleDao.getRoleById(iRoleId, true);
        try {
            // 查询该角色及其关联用户
            roleInfo = roleDao.getRoleInfRelUser(iRoleId, isFetchUser);
        } catch (Exception e) {
            log.info("the roleInfo  is empty!");
        }

        // 如果查询的roleinfo不为空则拷贝
        if ((null != roleInfo.getUserSet()) && !roleInfo.getUserSet().isEmpty()) {
            for (UserInfo userInfo : roleInfo.getUserSet()) {
                oRole.getUserSet().add(ObjectConvertor.getUser(userInfo, false, false));
            }
        }

        return oRole;
    }

    // 更新角色
    @Override
    public int updataRole(Role oRole, List<Long> mapOpts) {

        // Starts from the stored role, so fields not copied below keep their persisted values.
        // Only creator, creation time, description, name and operations are taken from the input.
        RoleInfo tmpRoleInfo = roleDao.getRoleById(oRole.getRoleID(), true);
        tmpRoleInfo.setOperationSet(new HashSet<OperationInfo>());

        RoleInfo tmpRoleInfoFromPo = ObjectConvertor.translatePoRole(oRole);
        tmpRoleInfo.setCreatorId(tmpRoleInfoFromPo.getCreatorId());
        tmpRoleInfo.setCreatTime(tmpRoleInfoFromPo.getCreatTime());// role info
                                                                   // change
        tmpRoleInfo.setRoleDescription(tmpRoleInfoFromPo.getRoleDescription());
        tmpRoleInfo.setRoleName(tmpRoleInfoFromPo.getRoleName());
        Set<OperationInfo> operationSet = new HashSet<OperationInfo>();
        for (Long m : mapOpts) {
            operationSet.add(new OperationInfo(m));
        }
        tmpRoleInfo.setOperationSet(operationSet);

        roleDao.updataRole(tmpRoleInfo);

        // Returns 0 whenever no exception escapes.
        return 0;
    }

    @Override
    public List<Role> getAllRoles(boolean isFetchRole) {
        List<RoleInfo> lstSingleRoleInfo = null;
        List<Role> lstRole = new ArrayList<Role>();

        // 获取当前系统角色信息
        lstSingleRoleInfo = roleDao.getAllRoles(isFetchRole);

        // The role ID is appended to this HQL text for each role; for example, ID 7 gives "...
        // ur.id.relRoleId = 7".
        String sCount = "select count(*) from UserIdAndRoleId as ur where ur.id.relRoleId = ";
        int iCount = 0;
        // 角色赋值
        for (RoleInfo tmpRoleInfo : lstSingleRoleInfo) {
            Role tmpRole = ObjectConvertor.translateBoRoleInfo(tmpRoleInfo, false);
            // A failed count is logged, and the role is still listed with its user number left
            // unset.
            try {
                iCount = (int) commDao.getTotalCount(sCount + tmpRoleInfo.getRoleId().toString());
                tmpRole.setUserNum(iCount);
            } catch (Exception e) {
                log.error(e.getMessage());
            }

            lstRole.add(tmpRole);
        }

        return lstRole;
    }

    @Override
    public Paging getAllRoles(int start, int length, SortUnit su) {

        List<RoleInfo> lstSingleRoleInfo = null;
        List<Role> lstRole = new ArrayList<Role>();
        Paging rolepaging = new Paging();
        String rolepagehql = "FROM RoleInfo ";

        // 拼写分页查询排序语句
        if (null != su) {
            // 排序方向只允许 asc/desc，避免拼接任意内容
            String sortType = "desc".equalsIgnoreCase(String.valueOf(su.getSortType())) ? "desc" : "asc";
            // The VO field name is mapped to the RoleInfo property name; a descending sort gives
            // "FROM RoleInfo  as d order by d.<property> desc".
            rolepagehql += " as d order by d." + ObjectConvertor.getRoleBoProByRoleVoPro(su.getFieldName()) + " "
                    + sortType;
        }
        // 获取当前系统给定角色分页信息
        String sCount = "select count(*) from UserIdAndRoleId as ur where ur.id.relRoleId = ";
        // Counts all roles, not just the rows on the returned page.
        String couthql = "select count(*) from RoleInfo";
        try {
            lstSingleRoleInfo = commDao.findPage(rolepagehql, start, length);

            // 角色赋值
            int iCount = 0;
            for (RoleInfo tmpRoleInfo : lstSingleRoleInfo) {
                Role tmpRole = ObjectConvertor.translateBoRoleInfo(tmpRoleInfo, false);

                iCount = (int) commDao.getTotalCount(sCount + tmpRoleInfo.getRoleId().toString());
                tmpRole.setUserNum(iCount);

                lstRole.add(tmpRole);
            }
            rolepaging.setData(lstRole);
            rolepaging.setCount((int) commDao.getTotalCount(couthql));
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        return rolepaging;
    }

    public void setRoleDao(IRoleDao mRoleDao) {
        this.roleDao = mRoleDao;
    }

    public ICommonDao getCommDao() {
        return commDao;
    }

    public void setCommDao(ICommonDao commDao) {
        this.commDao = commDao;
    }

}
