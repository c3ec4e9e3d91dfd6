/*
 * Supplies the parameters for a tab panel that renders its opening through "tabpanel" and its
 * closing through "tabpanel-close". Besides Panel's parameters, it passes the index of the active
 * tab, the scroll and refresh settings, the JavaScript hooks and the list of TabItem objects. The
 * list starts empty, and the list object itself is put into the parameters. Tab items added to it
 * before rendering therefore appear in the template.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;

/**
 * TabPanel
 * 
 */
@StrutsTag(name = "tabpanel", tldTagClass = "com.huasai.sweb.tag.TabPanelTag",
        description = "Render a tabpanel")
public class TabPanel extends Panel {
    /** The open template */
    public static final String OPEN_TEMPLATE = "tabpanel";

    /** The close template */
    public static final String TEMPLATE = "tabpanel-close";

    /** 是否显示状态滚动条 **/
    private String scrollTab;

    /** 默认激活Tab，默认0。 **/
    private int activeTab;

    /** 激活Tab时执行的js函数。 **/
    private String onActiveTab;

    private String refresh;

    private String refreshUrl;

    private String onRefresh;

    /** 多个tab **/
    private List<TabItem> tabItems = new ArrayList<TabItem>();

    public TabPanel(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    /** The default open template */
    public String getDefaultOpenTemplate() {
        return OPEN_TEMPLATE;
    }

    /** The default close template */
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();

        // activeTab is an int, so when it is never set the first tab, index 0, is active.
        addParameter("activeTab", activeTab);

        if (scrollTab != null) {
            addParameter("scrollTab", findValue(scrollTab, Boolean.class));
        } else {
            addParameter("scrollTab", false);
        }
        // This is only null after setTabItems(null); the initial value is an empty list.
        if (tabItems != null) {
            addParameter("tabItems", tabItems);
        }
        if (onActiveTab != null) {
            // onActiveTab goes to the template as written, without evaluation against the value
            // stack, unlike refreshUrl and onRefresh.
            addParameter("onActiveTab", onActiveTab);
        }
        // Unlike scrollTab, refresh defaults to the string "false" rather than a Boolean, and a
        // set value is evaluated as a string.
        if (refresh == null) {
            addParameter("refresh", "false");
        } else {
            addParameter("refresh", findString(refresh));
        }
        if (refreshUrl != null) {
            addParameter("refreshUrl", findString(refreshUrl));
        }
        if (this.onRefresh != null) {
            addParameter("onRefresh", findString(this.onRefresh));
        }
    }

    public void setScrollTab(String scrollTab) {
        this.scrollTab = scrollTab;
    }

    public List<TabItem> getTabItems() {
        return tabItems;
    }

    /**
     * Replaces the list the template will receive. Passing null leaves out the tabItems parameter.
     */
    public void setTabItems(List<TabItem> tabItems) {
        this.tabItems = tabItems;
    }

    public void setOnActiveTab(String onActiveTab) {
        this.onActiveTab = onActiveTab;
    }

    public void setActiveTab(int activeTab) {
        this.activeTab = activeTab;
    }

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public void setRefreshUrl(String refreshUrl) {
        this.refreshUrl = refreshUrl;
    }

    /**
     * @return the onRefresh
     */
    public String getOnRefresh() {
        return onRefresh;
    }

    /**
     * @param onRefresh the onRefresh to set
     */
    public void setOnRefresh(String onRefresh) {
        this.onRefresh = onRefresh;
    }

}
