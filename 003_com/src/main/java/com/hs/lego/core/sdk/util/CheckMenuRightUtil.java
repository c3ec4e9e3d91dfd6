/*
 * Reduces a set of menu entries to those a user may see. An optional permission pass keeps entries
 * whose operationIdConstant is blank or among the user's operation names. A structural pass then
 * keeps entries with serial number "1000" or "5000" and every MenuItemBean leaf; any other entry
 * stays only if some descendant in the kept set is a leaf. Each entry is judged on its own, so a
 * leaf stays even when its parent was dropped.
 */
package com.hs.lego.core.sdk.util;

import com.hs.lego.core.system.menu.sdk.model.MenuBean;
import com.hs.lego.core.system.menu.sdk.model.MenuItemBean;

import java.util.Set;
import java.util.TreeSet;

public final class CheckMenuRightUtil {
    private static final String FIRST_INDEX = "1000";

    private static final String TOPO_INDEX = "5000";

    private static final Object LOCK = new Object();

    private static CheckMenuRightUtil instanse = null;

    private CheckMenuRightUtil()
    {

    }

    public static CheckMenuRightUtil getInstanse()
    {
        // Every call takes the lock, so two threads racing on the first call still share one
        // instance.
        synchronized (LOCK)
        {
            if (instanse == null)
            {
                instanse = new CheckMenuRightUtil();
            }
            return instanse;
        }
    }

    public Set<MenuBean> getUserAllMenu(Set<MenuBean> sysTemAllMenu, Set<String> allOptNames)
    {
        Set<MenuBean> userMenu = null;
        Set<MenuBean> permitAllMenu = null;

        // With null operation names the permission pass is skipped, and every entry goes straight
        // to the structural filter.
        if (null == allOptNames)
        {
            permitAllMenu = sysTemAllMenu;
            // 过滤出用户可见的所有菜单项(中间节点只有包括子节点才被显示)
            userMenu = filterMenu(permitAllMenu);
        } else
        {
            // 过滤出用户具有权限的所有菜单项
            permitAllMenu = isRight(sysTemAllMenu, allOptNames);
            userMenu = filterMenu(permitAllMenu);
        }

        return userMenu;
    }

    private Set<MenuBean> isRight(Set<MenuBean> set, Set<String> allOptNames)
    {
        Set<MenuBean> permitAllMenu = new TreeSet<MenuBean>();
        for (MenuBean menuBean : set)
        {
            if (isRight(menuBean, allOptNames))
            {
                permitAllMenu.add(menuBean);
            }
        }

        return permitAllMenu;
    }

    private boolean isRight(MenuBean menuBean, Set<String> allOptNames)
    {
        boolean optEnable = false;
        // An entry with no operation constant, or only whitespace, is open to all. Otherwise the
        // exact string must be among the user's names: "opA" passes only if the set holds "opA".
        String opId = menuBean.getOperationIdConstant();
        if (null != opId && !opId.trim().equals(""))
        {
            if (allOptNames.contains(opId))
            {
                optEnable = true;
            }
        } else
        {
            optEnable = true;
        }
        return optEnable;
    }

	private Set<MenuBean> filterMenu(Set<MenuBean> menuTemp)
    {
        Set<MenuBean> filteredMenu = new TreeSet<MenuBean>();

        if (null == menuTemp)
        {
            return filteredMenu;
        }

        filteredMenu = new TreeSet<MenuBean>();

        // Results are collected in a TreeSet, so they follow MenuBean's natural ordering and
        // entries that compare equal are kept once.
        for (MenuBean menubean : menuTemp)
        {
            // 第一层菜单直接加入
            if (menubean.getSerialNumber().equals(FIRST_INDEX)
                    || menubean.getSerialNumber().equals(TOPO_INDEX))
            {
                filteredMenu.add(menubean);
            } else
            {
                // 叶子节点直接加入
                if (menubean instanceof MenuItemBean)
                {
                    filteredMenu.add(menubean);
                } else
                {
                    // 中间结点只有有子菜单才可以显示
                    if (displayEnble(menuTemp, menubean))
                    {
                        filteredMenu.add(menubean);
                    }
                }
            }
        }

        return filteredMenu;
    }

    /**
     * 根据序列号获取子菜单
     * 
     * @param serialNumber
     * @param allMenu
     * @return
     */
    private Set<MenuBean> getAllChildMenu(String serialNumber, Set<MenuBean> allMenu)
    {
        Set<MenuBean> allChildMenu = null;
        if (null != allMenu)
        {
            allChildMenu = new TreeSet<MenuBean>();

            String crrentSerialNumber = "";

            for (MenuBean temp : allMenu)
            {
                crrentSerialNumber = temp.getSerialNumber();
                // A descendant must start with the parent's serial number and have more
                // "-"-separated parts. For "1000-2", the entry "1000-2-1" (3 parts against 2) is
                // included, while "1000-2" itself (2 parts) is not. Grandchildren such as
                // "1000-2-1-3" also match.
                if (crrentSerialNumber.indexOf(serialNumber) == 0
                        && serialNumber.split("-").length < crrentSerialNumber.split("-").length)
                {
                    allChildMenu.add(temp);
                }
            }
        }

        return allChildMenu;
    }

    private boolean displayEnble(Set<MenuBean> menuTemp, MenuBean menuBean)
    {
        Set<MenuBean> chirldMenu = getAllChildMenu(menuBean.getSerialNumber(), menuTemp);

        if (null == chirldMenu)
        {
            return false;
        } else
        {
            // Any descendant that is a MenuItemBean, at whatever depth, makes the parent visible.
            // A parent with no descendants, or only non-leaf ones, returns false.
            for (MenuBean temp : chirldMenu)
            {
                if (temp instanceof MenuItemBean)
                {
                    return true;
                }
            }

            return false;
        }
    }
}
