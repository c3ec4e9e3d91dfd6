package com.hs.lego.core.system.menu.sdk.service;

import com.hs.lego.core.system.menu.sdk.model.MenuBean;

import java.util.Set;

/**
 * 获取产品菜单过滤接口
 */
public interface IProductsMenuFilter {

    /**
     * @param allmenus 待过滤的菜单
     * 
     * @return Set<MenuBean>
     */
    Set<MenuBean> filterMenus(Set<MenuBean> allmenus);
    
    /**
     * @param allmenus 待过滤的菜单
     * @param userid 待过滤的用户
     * 
     * @return Set<MenuBean>
     */
    Set<MenuBean> filterMenus(Set<MenuBean> allmenus, long userid);

    /**
     * @return String
     */
    String getProductsName();

}
