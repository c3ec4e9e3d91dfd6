package com.hs.lego.core.system.menu.sdk.model;

import java.io.Serializable;

/**
 * A menu of the main frame, read from the menu description file. Menus are ordered and told apart
 * by their serial number, whose '-'-separated parts compare as numbers ("1000" before "1000-10",
 * "1000-2" before "1000-10"). counter counts the products that loaded the same menu.
 */
public class MenuBean implements Comparable<MenuBean>, Serializable {
    private static final long serialVersionUID = 1L;

    private String menuName;

    private String serialNumber;

    private String originalSerialNumber;

    private String operationId;

    private String operationIdConstant;

    private String licenseFeatrue;

    private String licenseFunctionItem;

    private String licenseResourceItem;

    private String actionUrl;

    private String menuType;

    private Boolean showInPanel = Boolean.FALSE;

    private String iconPath;

    private Boolean useFrame = Boolean.TRUE;

    private Boolean noLeftMenu = Boolean.FALSE;

    private int counter = 1;

    @Override
    public int compareTo(MenuBean other) {
        String[] mine = serialNumber.split("-");
        String[] theirs = other.serialNumber.split("-");
        for (int i = 0; i < mine.length && i < theirs.length; i++) {
            int c = Long.valueOf(mine[i]).compareTo(Long.valueOf(theirs[i]));
            if (0 != c) {
                return c;
            }
        }
        return mine.length - theirs.length;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MenuBean && serialNumber.equals(((MenuBean) obj).serialNumber);
    }

    @Override
    public int hashCode() {
        return serialNumber.hashCode();
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getOriginalSerialNumber() {
        return originalSerialNumber;
    }

    public void setOriginalSerialNumber(String originalSerialNumber) {
        this.originalSerialNumber = originalSerialNumber;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getOperationIdConstant() {
        return operationIdConstant;
    }

    public void setOperationIdConstant(String operationIdConstant) {
        this.operationIdConstant = operationIdConstant;
    }

    public String getLicenseFeatrue() {
        return licenseFeatrue;
    }

    public void setLicenseFeatrue(String licenseFeatrue) {
        this.licenseFeatrue = licenseFeatrue;
    }

    public String getLicenseFunctionItem() {
        return licenseFunctionItem;
    }

    public void setLicenseFunctionItem(String licenseFunctionItem) {
        this.licenseFunctionItem = licenseFunctionItem;
    }

    public String getLicenseResourceItem() {
        return licenseResourceItem;
    }

    public void setLicenseResourceItem(String licenseResourceItem) {
        this.licenseResourceItem = licenseResourceItem;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public Boolean getShowInPanel() {
        return showInPanel;
    }

    public void setShowInPanel(Boolean showInPanel) {
        this.showInPanel = showInPanel;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public Boolean getUseFrame() {
        return useFrame;
    }

    public void setUseFrame(Boolean useFrame) {
        this.useFrame = useFrame;
    }

    public Boolean getNoLeftMenu() {
        return noLeftMenu;
    }

    public void setNoLeftMenu(Boolean noLeftMenu) {
        this.noLeftMenu = noLeftMenu;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }
}
