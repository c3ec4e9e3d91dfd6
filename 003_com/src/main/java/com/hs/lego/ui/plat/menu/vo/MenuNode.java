package com.hs.lego.ui.plat.menu.vo;

import com.hs.lego.core.system.menu.sdk.model.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu as the menu pages show it, with the menus under it.
 */
public class MenuNode {
    private final String id;

    private String name;

    private final String url;

    private final String iconPath;

    private final boolean useFrame;

    private final boolean noLeftMenu;

    private final List<MenuNode> children = new ArrayList<MenuNode>();

    public MenuNode(MenuBean menu) {
        this.id = menu.getSerialNumber();
        this.name = menu.getMenuName();
        this.url = menu.getActionUrl();
        this.iconPath = menu.getIconPath();
        this.useFrame = Boolean.TRUE.equals(menu.getUseFrame());
        this.noLeftMenu = Boolean.TRUE.equals(menu.getNoLeftMenu());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getIconPath() {
        return iconPath;
    }

    public boolean isUseFrame() {
        return useFrame;
    }

    public boolean isNoLeftMenu() {
        return noLeftMenu;
    }

    public List<MenuNode> getChildren() {
        return children;
    }

    public void addChild(MenuNode child) {
        children.add(child);
    }
}
