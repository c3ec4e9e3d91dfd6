/*
 * Builds permission menu trees from operation records and collects permission IDs. getAllOpt reads
 * every operation through the DAO and passes the list through each registered product filter. The
 * tree methods take that list and can narrow it to the operations a role or user holds plus their
 * ancestors, then hand it to the private builder. The builder orders the operations, skips those
 * whose serial number is "None", and nests each one under the element whose serial number is its
 * own cut at the last '-'. The DAO and role service are injected through setters; without them,
 * the methods that need them return null or an empty tree or set.
 */
package com.hs.lego.cbb.user.service.operation;

import com.hs.lego.cbb.user.dao.IOperationDao;
import com.hs.lego.cbb.user.sdk.hibernate.model.OperationInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.RoleInfo;
import com.hs.lego.cbb.user.service.roleservice.IRoleService;
import com.hs.lego.cbb.user.thirdauth.sdk.IProductsOperationFilter;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.tree.DataElement;
import com.hs.lego.core.sdk.util.tree.RootDataElement;
import com.hs.lego.nem.topo.sdk.model.UIStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class OperationService implements IOperationService {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_USER);

    private IOperationDao operationDao; // 权限管理的数据访问层对象

    private IRoleService roleService; // 角色服务

    @Override
    public List<OperationInfo> getAllOpt() {

        // Without a DAO there is nothing to filter, so the error is logged and null is returned;
        // the tree methods treat that null as an empty tree.
        if (operationDao != null) {
            // 当前系统权限项
            List<OperationInfo> all = operationDao.getAllOpt();
            // Filters are chained: each one receives the list returned by the previous one, so
            // with filters A and B the result is B.getAllOpt(A.getAllOpt(all)). The order comes
            // from the factory's HashMap and is not fixed.
            Collection<IProductsOperationFilter> collection = ProductsOperationFilterFactory
                    .getInstance().getThirdAuthority();
            if ((collection != null) && !collection.isEmpty()) {
                for (IProductsOperationFilter filter : collection) {
                    all = filter.getAllOpt(all);
                }
            }
            return all;
        } else {
            LOGGER.error("operationDao is null");
            return null;
        }
    }

    @Override
    public RootDataElement getOptTree(Long roleId) {
        Set<OperationInfo> set = null;
        // -1 为browser 权限
        if (-1L == roleId) {
            // -1 returns before any role lookup and yields the unfiltered tree of all operations.
            return getOptTree();
        }

        // 从缓存或数据库中加载role的所有OperationInfo
        if (roleService != null) {
            RoleInfo role = roleService.getRole(roleId);
            set = role.getOperationSet();
        } else {
            LOGGER.error("roleService is null");
        }
        // Starts empty, so the method returns an empty tree when either the role's operation set
        // or the full operation list is missing.
        RootDataElement rootTree = new RootDataElement();

        List<OperationInfo> result = getAllOpt(); // 所有操作权限信息
        if (null != result && null != set) {
            // The role's own operations act as the filter, so only they and their ancestor menu
            // entries from the full list reach the tree.
            rootTree = getOptTree(result, set);
        }

        return rootTree;
    }

    @Override
    public RootDataElement getOptTree() {
        List<OperationInfo> result = getAllOpt();
        RootDataElement rootTree = getOptTree(result);
        return rootTree;
    }

    /**
     * 新建DataElement
     * 
     * @param op
     *            OperationInfo
     * @param index
     *            当前DataElement在父节点中所处的位置
     * @return DataElement
     */
    protected DataElement createDataElement(OperationInfo op, int index) {
        int topoTypeGroup = 3;
        // Every permission node gets the same element type, and the operation ID is stored both as
        // the numeric ID and as its decimal string entity ID.
        DataElement dataEle = new DataElement();
        dataEle.setDisName(op.getOpName()); // 名字
        dataEle.setEleType((long) topoTypeGroup); // 指定节点类型
        dataEle.setId(op.getOpId());// 主键
        dataEle.setEntityId("" + op.getOpId());// 主键

        // index is the 1-based position passed in by the tree builder, so the sort style follows
        // the builder's iteration order.
        dataEle.addStyle(new UIStyle("sortId", "" + index)); // 排序ID
        // 控制节点是否为母节点
        dataEle.addStyle(new UIStyle("ctrlSel", String.valueOf(op.isIsMaster())));

        return dataEle;
    }

    /**
     * 获得所有操作的树形结构
     * 
     * @param result
     *            权限列表
     * @return RootDataElement
     */
    private RootDataElement getOptTree(Collection<OperationInfo> result) {
        // The TreeSet sorts by OperationInfo's compareTo and drops any entry that compares equal
        // to one already added, which removes the repeats produced by the filtering overload.
        TreeSet<OperationInfo> treeSet = new TreeSet<OperationInfo>();
        // A null list gives an empty tree instead of failing.
        if (null == result) {
            LOGGER.error("result is null");
            return new RootDataElement();
        }

        // 按OperationInfo中的compareTo方法排序并存入TreeSet中
        for (OperationInfo op : result) {
            String serialNumber = op.getSerialNumber();
            // The check uses equalsIgnoreCase, so "none" and "NONE" are skipped as well.
            if (serialNumber.equalsIgnoreCase("None")) {
                continue;
            } else {
                treeSet.add(op);
            }
        }

        RootDataElement rootTree = new RootDataElement();

        Map<String, DataElement> dataMap = new HashMap<String, DataElement>();

        // The counter is incremented before use, so the first element gets sortId 1.
        int sortId = 0;
        for (OperationInfo op : treeSet) {
            sortId++;
            DataElement curDataEle = createDataElement(op, sortId);
            String serialNumber = op.getSerialNumber();

            // 如果serialNumber为“None”，则过滤不添加
            if (serialNumber.equalsIgnoreCase("None")) {
                continue;
            }

            // Example: "1-2-3" has its last '-' at index 3, so its parent key is "1-2"; "1" has no
            // '-' and goes directly under the root.
            int pos = serialNumber.lastIndexOf('-');
            if (pos == -1) { // 不包含分隔符，说明已经是最顶层节点了
                rootTree.addChildEle(curDataEle);// 将该OperationInfo添加到根目录下
                dataMap.put(serialNumber, curDataEle);
                continue;
            }

            String parentStr = serialNumber.substring(0, pos); // 找到父节点的serialNumber
            // The parent is found only if it came earlier in the sorted iteration. Otherwise this
            // element is attached nowhere, but it is still recorded below so its own children can
            // hang under it.
            DataElement parentEle = dataMap.get(parentStr); // 根据serialNumber找到父节点
            if (parentEle != null) {
                parentEle.addChildEle(curDataEle);// 将该OperationInfo添加到父节点下
            }

            dataMap.put(serialNumber, curDataEle);
        }

        return rootTree;
    }

    /**
     * 自定义过滤方法，返回过滤后的树
     * 
     * @param allOpt
     * @param fliter
     * @return
     */
    private RootDataElement getOptTree(Collection<OperationInfo> allOpt,
            Collection<OperationInfo> fliter) {
        // For every operation in the filter, collects each prefix of its serial number that
        // matches an operation in allOpt. For "1-2-3" it looks up "1", "1-2" and "1-2-3", so the
        // ancestor menus come along with each permission.
        List<OperationInfo> result = new ArrayList<OperationInfo>();
        for (OperationInfo opt : fliter) {
            String serialNumber = opt.getSerialNumber();
            if (serialNumber.equalsIgnoreCase("None")) {
                continue;
            }
            // 拿到顶层
            String[] serialArr = serialNumber.split("-");
            int serialArrLen = serialArr.length;
            // Serial numbers without '-' are skipped here. A top-level entry still reaches the
            // result as the first prefix of any deeper entry under it.
            if (serialArrLen <= 1) {
                continue;
            }

            StringBuilder sb = new StringBuilder();
            sb.append(serialArr[0]);
            for (int i = 0; i < serialArrLen; i++) {
                if (i != 0) {
                    sb.append("-" + serialArr[i]);
                }
                // allOpt is scanned linearly for every prefix, so the same operation can be added
                // several times; the TreeSet in the one-argument overload removes the repeats.
                for (OperationInfo temp : allOpt) {
                    if (temp.getSerialNumber().equals(sb.toString())) {
                        result.add(temp);
                    }
                }
            }

        }
        return getOptTree(result);
    }

    public IOperationDao getOperationDao() {
        return operationDao;
    }

    public void setOperationDao(IOperationDao operationDao) {
        this.operationDao = operationDao;
    }

    public void setRoleService(IRoleService roleService) {
        this.roleService = roleService;
    }

    @Override
    public RootDataElement getOptTreeByUser(Long userId) {
        RootDataElement rootTree = new RootDataElement();
        // A missing DAO, or a user with no operations, gives an empty tree rather than null.
        if (operationDao == null) {
            return rootTree;
        }
        // The user's granted operations serve as the filter, the same way a role's set does in
        // getOptTree(Long).
        Set<OperationInfo> allOpts = operationDao.getAllOpt(userId);
        if ((allOpts == null) || allOpts.isEmpty()) {
            return rootTree;
        }

        List<OperationInfo> result = getAllOpt(); // 所有操作权限信息
        if (null != result) {
            rootTree = getOptTree(result, allOpts);
        }

        return rootTree;
    }

    @Override
    public Set<Long> getAllOptId(Long userId) {
        Set<Long> set = new HashSet<Long>();
        if (operationDao == null) {
            return set;
        }
        Collection<OperationInfo> allOpts = null;
        // A null userId means every operation in the system, not the operations of one user.
        if (userId == null) {
            allOpts = operationDao.getAllOpt();
        } else {
            allOpts = operationDao.getAllOpt(userId);
        }
        if ((allOpts == null) || allOpts.isEmpty()) {
            return set;
        }
        for (OperationInfo opt : allOpts) {
            // Operations with no name, and those whose names start with either of the two
            // prefixes, are never put in the ID set.
            if ((opt.getOpName() == null) || opt.getOpName().startsWith("lego.sys.operatorMgr.operator")
                    || opt.getOpName().startsWith("lego.sys.role")) {
                continue;
            }

            set.add(opt.getOpId());
        }
        return set;
    }

}
