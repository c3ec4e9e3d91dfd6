package com.hs.lego.ui.plat.custom.help.webapp.action;

import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.custom.help.util.HelpConfig;

/**
 * Help检索 Action
 * 
 */
public class HelpConfigAction extends BaseAction {
    private static final long serialVersionUID = 5773094789201398919L;

    private String key;

    private String menu;

    private String root;

    /**
     * Writes the help URL to the response only when one is found. Otherwise nothing is written.
     * Returns null in both cases.
     */
    public String getHelpConfig() {

        String url = HelpConfig.getHelpCfg(key, menu, root);
        if (url != null) {
            responseResult(url);
        } 
        return null;
    }

    public boolean validateParameters() {
    	
        // root is optional. It may contain digits only, at most 10 characters, and an empty string
        // passes.
        if (null != root && (!root.matches("^[\\d]*$")||root.length()>10)) {
            return false;
        }
        // menu is optional. It must look like a path ending in ".do", optionally followed by "?"
        // and a query, within 100 characters.
        if (null != menu && (!menu.matches("^[/\\w!-]+\\.do[?]?[\\w\\-/&%=]*$")||menu.length()>100)) {
            return false;
        }
        // key is required. It follows the same ".do" form with a wider query character set, up to
        // 500 characters.
        if (null == key || !key.matches("^[/\\w!-]+\\.do[?]?[\\w\\-/&%=\\.:#,;?@!]*$")||key.length()>500) {
            return false;
        }
        return true;
    }

    /**
     * Getter method for property key.
     * 
     * @return property value of key
     */
    public String getKey() {
        return key;
    }

    /**
     * Setter method for property <tt>key</tt>.
     * 
     * @param key
     *            value to be assigned to property key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Getter method for property menu.
     * 
     * @return property value of menu
     */
    public String getMenu() {
        return menu;
    }

    /**
     * Setter method for property <tt>menu</tt>.
     * 
     * @param menu
     *            value to be assigned to property menu
     */
    public void setMenu(String menu) {
        this.menu = menu;
    }

    /**
     * Getter method for property root.
     * 
     * @return property value of root
     */
    public String getRoot() {
        return this.root;
    }

    /**
     * Setter method for property <tt>root</tt>.
     * 
     * @param root
     *            value to be assigned to property root
     */
    public void setRoot(String root) {
        this.root = root;
    }
}
