/*
 * Web action that builds the menus shown to the current user. Each of the three builders fetches
 * every system menu for the session's user and trims that list to the ids held by the session's
 * AuthUser. It then exposes the result as request attributes or through menuList and
 * floatMenuList. Menus are keyed by hyphen-separated serial numbers: a number without a hyphen is
 * a top menu, and "3-1-2" is a child of "3-1". The id property must be set before a builder runs,
 * because it picks the branch to build, and getParentId links each child to its parent.
 */
package com.hs.lego.ui.plat.menu.webapp.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.util.CheckMenuRightUtil;
import com.hs.lego.core.system.menu.sdk.model.MenuBean;
import com.hs.lego.core.system.menu.sdk.service.IMenuManager;
import com.hs.lego.ui.plat.common.constants.CustomSysConstant;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.common.model.AuthUser;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.menu.vo.MenuNode;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

public class MenuAction extends BaseAction {
    private static final long serialVersionUID = -8018156754030933013L;

    private IMenuManager menuManager = null;

    /**
     * Serial number of the selected menu; each builder reads it to choose the branch.
     */
    private String id = null;

    private List<MenuNode> menuList;

    private List<MenuNode> floatMenuList;

    /**
     * Request-supplied serial number that is handed back to the page; getFloatMenu rejects it
     * unless it holds only digits and hyphens.
     */
    private String originaSerialNumber = null;

    private String childId = null;

    private String topLink = null;

    /** 后缀. */
    private String suffix = null;

    /** 状态. */
    private String status = "false";

    /** 随机数. */
    private String rand = null;

    /**
     * Keeps only top-level menus, meaning serial numbers without a hyphen, and copies each into a
     * new bean with its name translated through getText. The resulting sorted set is stored in the
     * request as menuTree.
     */
    public String getTopMenu() {
        // Both session attributes, currentUser and auth_handler, must be present, because the cast
        // and the calls that follow use them directly.
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        Set<MenuBean> menuTree = menuManager.getAllSystemMenu(currentUser.getUserID());
        CheckMenuRightUtil checkMenuRightUtil = CheckMenuRightUtil.getInstanse();

        AuthUser au = (AuthUser) getSession().getAttribute("auth_handler");
        menuTree = checkMenuRightUtil.getUserAllMenu(menuTree, au.getAuthority());

        TreeSet<MenuBean> frontMenuTree = new TreeSet<MenuBean>();
        Iterator<MenuBean> iter = menuTree.iterator();
        while (iter.hasNext()) {
            MenuBean temp = iter.next();
            if (temp.getSerialNumber().indexOf("-") < 0) {
                String menuNameLocal = getText(temp.getMenuName());
                String actionUrl = temp.getActionUrl();
                String tid = temp.getSerialNumber();
                MenuBean tempBean = new MenuBean();
                tempBean.setActionUrl(actionUrl);
                tempBean.setMenuName(menuNameLocal);
                tempBean.setSerialNumber(tid);
                frontMenuTree.add(tempBean);
            }
        }

        fetchRequest().setAttribute("menuTree", frontMenuTree);
        return "success";
    }

    /**
     * Builds the menu tree under the top menu whose serial number equals id. For id "3", "3-1" and
     * "3-2" become roots in floatMenuList, and "3-1-4" is attached to "3-1" through parentsMap.
     */
    @SuppressWarnings("unchecked")
    public String getFloatMenu() {
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        floatMenuList = new ArrayList<MenuNode>();

        Set<MenuBean> menuTree = menuManager.getAllSystemMenu(currentUser.getUserID());
        CheckMenuRightUtil checkMenuRightUtil = CheckMenuRightUtil.getInstanse();

        AuthUser au = (AuthUser) getSession().getAttribute("auth_handler");
        menuTree = checkMenuRightUtil.getUserAllMenu(menuTree, au.getAuthority());

        String typeId = getOriginaSerialNumber();
        Iterator<MenuBean> iter = menuTree.iterator();
        Map<String, MenuNode> parentsMap = new HashMap<String, MenuNode>();
        while (iter.hasNext()) {
            MenuBean temp = iter.next();
            String actionUrl = temp.getActionUrl();

            String serNumber = temp.getSerialNumber();
            String[] current = serNumber.split("-");

            temp.setActionUrl(actionUrl);

            // The trailing hyphen stops id "3" from matching "31-2".
            if (!serNumber.startsWith(id + "-")) {
                continue;
            }

            MenuNode node = new MenuNode(temp);
            node.setName(getText(temp.getMenuName()));

            // When id has no hyphen, two segments mean a direct child of the top menu.
            if (current.length == TWO) {

                floatMenuList.add(node);
                parentsMap.put(node.getId(), node);
                continue;
            }

            // A deeper node is linked only if its parent was met earlier in the iteration;
            // otherwise it is dropped. The resulting tree therefore depends on the order in which
            // menuTree yields its beans.
            MenuNode parent =
                    parentsMap.get(getParentId(serNumber));// NOPMD

            if (parent != null) {
                parent.addChild(node);
                parentsMap.put(node.getId(), node);
            }
        }

        // A non-empty value must contain only digits and hyphens, or error 206 is thrown before
        // anything reaches the request. A null or empty value passes and is stored unchanged.
        if ((typeId != null) && !typeId.isEmpty()) {
            if (!Pattern.matches("^[0-9-]*$", typeId)) {
                throw new LegoSecurityException(206L); // 非法参数
            }
        }
        fetchRequest().setAttribute("originaSerialNumber", typeId);
        fetchRequest().setAttribute("menuId", id);
        // fName becomes "-red" for the red style and is empty otherwise.
        if ("red".equals(CustomSysConstant.getCustomStyle())) {
            fetchRequest().setAttribute("fName", "-red");
        } else {
            fetchRequest().setAttribute("fName", "");
        }
        // customTheme falls back to default for any theme other than classic.
        if ("classic".equals(CustomSysConstant.getCustomTheme())) {
            fetchRequest().setAttribute("customTheme", "classic");
        } else {
            fetchRequest().setAttribute("customTheme", "default");
        }
        return "success";
    }

    /**
     * Builds the left menu for one branch: the bean whose serial number equals id becomes the root
     * in menuList. Deeper beans that start with id are hung under their parents unless they are
     * flagged isNoLeftMenu. Unlike the float menu, names are not translated here.
     */
    public String getLeftMenu() {
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        menuList = new ArrayList<MenuNode>();

        Set<MenuBean> menuTree = menuManager.getAllSystemMenu(currentUser.getUserID());
        CheckMenuRightUtil checkMenuRightUtil = CheckMenuRightUtil.getInstanse();
        AuthUser au = (AuthUser) getSession().getAttribute("auth_handler");
        menuTree = checkMenuRightUtil.getUserAllMenu(menuTree, au.getAuthority());

        String typeId = getOriginaSerialNumber();
        Iterator<MenuBean> iter = menuTree.iterator();
        Map<String, MenuNode> parentsMap = new HashMap<String, MenuNode>();
        MenuBean currentMenu = null;
        String menuSerialNumber = null;
        while (iter.hasNext()) {
            currentMenu = iter.next();
            currentMenu.setActionUrl(currentMenu.getActionUrl());

            menuSerialNumber = currentMenu.getSerialNumber();
            // Top menus never appear in the left menu.
            if (!menuSerialNumber.contains("-")) {
                continue;
            }

            MenuNode node = new MenuNode(currentMenu);

            if (menuSerialNumber.equals(id)) {
                menuList.add(node);
                parentsMap.put(node.getId(), node);
            } else if (menuSerialNumber.startsWith(id)) {
                // A descendant is linked only when its parent is already in parentsMap. As a
                // result, when a parent is hidden by isNoLeftMenu, its whole subtree is dropped
                // with it.
                MenuNode parent = parentsMap.get(getParentId(menuSerialNumber));
                if (parent != null && !node.isNoLeftMenu()) { // NOPMD
                    parent.addChild(node);
                    parentsMap.put(node.getId(), node);
                }
            }
        }

        fetchRequest().setAttribute("originaSerialNumber", typeId);
        fetchRequest().setAttribute("menuId", id);
        if ("red".equals(CustomSysConstant.getCustomStyle())) {
            fetchRequest().setAttribute("fName", "-red");
        } else {
            fetchRequest().setAttribute("fName", "");
        }
        if ("classic".equals(CustomSysConstant.getCustomTheme())) {
            fetchRequest().setAttribute("customTheme", "classic");
        } else {
            fetchRequest().setAttribute("customTheme", "default");
        }
        return "success";
    }

    /**
     * Checks the detailId request parameter after NFKC normalization, which maps full-width digits
     * to ASCII. The parameter is accepted only if it is 1 to 32 digits or hyphens. When id is set,
     * it must pass the same character check, with no length limit. Because \d matches only ASCII
     * digits here, "３-1" is accepted and "3a" is rejected.
     */
    public boolean validatedetailId() {
        HttpServletRequest request = fetchRequest();
        String detailId =
                Normalizer.normalize(request.getParameter("detailId"), Normalizer.Form.NFKC);
        if (!detailId.matches("^[\\d-]+$") || detailId.length() > 32) {
            return false;
        }
        if (id != null) {
            if (!id.matches("^[\\d-]+$")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取首页，即左侧菜单.
     * 
     * @return success
     */
    public String getFirstPage() {
        return getLeftMenu();
    }

    /**
     * 获取父id.
     * 
     * @param serialNumber
     *            自己的id
     * @return 父id
     */
    private String getParentId(String serialNumber) {
        String normalizedSerialNumber = Normalizer.normalize(serialNumber, Normalizer.Form.NFKC);
        // serialNumber must contain "-", or lastIndexOf returns -1 and substring throws. For example,
        // "3-1-2" gives "3-1".
        return normalizedSerialNumber.substring(0, normalizedSerialNumber.lastIndexOf("-"));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<MenuNode> getMenuList() {
        return menuList;
    }

    public List<MenuNode> getFloatMenuList() {
        return floatMenuList;
    }

    public void setFloatMenuList(List<MenuNode> floatMenuList) {
        this.floatMenuList = floatMenuList;
    }

    public String getOriginaSerialNumber() {
        return originaSerialNumber;
    }

    public void setOriginaSerialNumber(String originaSerialNumber) {
        this.originaSerialNumber = originaSerialNumber;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setMenuManager(IMenuManager menuManager) {
        this.menuManager = menuManager;
    }

    public IMenuManager getMenuManager() {
        return menuManager;
    }

    public String getTopLink() {
        return topLink;
    }

    public void setTopLink(String topLink) {
        this.topLink = topLink;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRand() {
        return rand;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    /** 常量2. */
    private static final int TWO = 2;
}
