/*
 * Extends the panel tag with tab settings: scrolling, the active tab index and its event, plus the
 * refresh settings. populateParams passes them to the TabPanel after the inherited panel
 * parameters.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.TabPanel;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 选项卡面板标签
 */
public class TabPanelTag extends PanelTag {
	private static final long serialVersionUID = -8543288402227654945L;
	
	private String scrollTab;
	/**
	 * A primitive int, so an unset attribute sends index 0, the first tab.
	 */
	private int activeTab;
	private String onActiveTab;
	
	private String refresh;
	private String refreshUrl;
	private String onRefresh;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TabPanel(stack, req, res);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		// Without a TabPanel only the panel parameters are set.
		if (!(component instanceof TabPanel)) {
			return;
		}
		TabPanel tag = (TabPanel) component;
		tag.setActiveTab(activeTab);
		tag.setScrollTab(scrollTab);
		tag.setOnActiveTab(onActiveTab);
		
		// The refresh accessors override the panel tag's, so these three values live in this
		// class's fields and reach the component here, after the inherited copy has run.
		tag.setRefresh(refresh);
		tag.setRefreshUrl(refreshUrl);
		tag.setOnRefresh(onRefresh);
	}

	/**
	 * 是否允许TAB滚动
	 * <br>默认true
	 * @param scrollTab
	 */
	public void setScrollTab(String scrollTab) {
		this.scrollTab = scrollTab;
	}

	/**
	 * 默认激活的子项索引
	 * <br>默认为0
	 * @param activeTab
	 */
	public void setActiveTab(int activeTab) {
		this.activeTab = activeTab;
	}

	/**
	 * 选项卡激活事件
	 * <br>在激活时执行，其中参数newTab，oldTab为选项卡组件
	 * @param onActiveTab
	 */
	public void setOnActiveTab(String onActiveTab) {
		this.onActiveTab = onActiveTab;
	}

	public String getRefresh() {
		return refresh;
	}

	@Override
	public void setRefresh(String refresh) {
		this.refresh = refresh;
	}

	@Override
	public String getRefreshUrl() {
		return refreshUrl;
	}

	@Override
	public void setRefreshUrl(String refreshUrl) {
		this.refreshUrl = refreshUrl;
	}

	@Override
	public String getOnRefresh() {
		return onRefresh;
	}

	@Override
	public void setOnRefresh(String onRefresh) {
		this.onRefresh = onRefresh;
	}
}
