package com.hs.lego.core.system.menu;

import com.hs.lego.core.system.menu.sdk.model.MenuBean;

/**
 * 
 * 菜单权限校验
 * 
 */
public class MenuAuthority {
    /**
     * 菜单校验，判断菜单是否可用
     * 
     * @param menuBean 被校验菜单项
     * @param userId 用户ID
     * @return 当前实现始终返回true
     */
    public boolean isEnabled(MenuBean menuBean, long userId) {
        // Every menu passes this check, so callers' authority step currently filters nothing.
        return true;
    }

}
