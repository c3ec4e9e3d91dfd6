package com.hs.lego.core.system.menu.sdk.service;

import com.hs.lego.core.system.menu.sdk.model.MenuBean;

import java.util.Set;

/**
 * 加载菜单接口
 */
public interface IMenuManager {

    /**
     * 获取加载过的菜单
     * 
     * @return 加载过的菜单
     */
    Set<MenuBean> getAllMenuByUserId(long user);

    /**
     * @param dynamicMenus 动态添加菜单
     */
    void loadDynamicMenus(Set<MenuBean> dynamicMenus);

    /**
     * @param dynamicMenus 动态删除菜单
     */
    void removeDynamicMenus(Set<MenuBean> dynamicMenus);


    /**
     * 获取菜单在系统中的权限
     * 
     * @return 菜单权限
     */
    MenuBean getMenuBySerialNumber(String serialNumber);

    /**
     * 获取所有的菜单
     * 
     * @return 菜单权限
     */
    Set<MenuBean> getAllMenu();

    /**
     * 获取系统菜单
     * 
     * @return system菜单
     */
    Set<MenuBean> getAllSystemMenu(long user);


    /**
     * 获取某层菜单下子菜单
     * 
     * @param user 当前操作用户
     * @param menuId 菜单ID
     * @return 返回子菜单集合
     */
    Set<MenuBean> getAllChildMenu(long user, String menuId);
    
    /**
     * Overload that takes no user, unlike getAllChildMenu(long, String), so the result cannot
     * depend on which user is asking.
     */
    Set<MenuBean> getAllChildMenu(String menu);
}
