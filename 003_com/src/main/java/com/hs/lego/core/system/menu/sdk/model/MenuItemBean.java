package com.hs.lego.core.system.menu.sdk.model;

/**
 * A menu entry that opens a page (a leaf of the menu tree), as against a menu that only groups
 * others.
 */
public class MenuItemBean extends MenuBean {
    private static final long serialVersionUID = 1L;

    private String target;

    /**
     * @param target the frame the entry opens its page in; "" for the default frame
     */
    public MenuItemBean(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }
}
