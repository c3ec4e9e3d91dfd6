/*
 * Collects one tab of a tab panel. doStartTag only creates the TabItem and buffers the body.
 * doEndTag runs the inherited parameter copy, stores the body and the evaluated header text on the
 * item, and appends it to the parent panel's item list.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.TabItem;
import com.hs.lego.ui.tag.ctrls.TabPanel;
import com.opensymphony.xwork2.util.ValueStack;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

import org.apache.struts2.components.Component;

/**
 * 选项卡项标签
 *
 */
public class TabItemTag extends CloseComponentTag {
	private static final long serialVersionUID = 3779338998248190227L;
	
	private String headerText;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TabItem(stack, req, res);
	}
	
	@Override
	public int doStartTag()  throws JspException {
		// Replaces the inherited start, so the component is made here but not started, and
		// populateParams is put off until doEndTag.
		this.component = this.getBean(this.getStack(), 
				(HttpServletRequest)this.pageContext.getRequest(), 
				(HttpServletResponse)this.pageContext.getResponse());
		return EVAL_BODY_BUFFERED;
	}
	
	@Override
	public int doEndTag() throws JspException {
		// The parent must be a TabPanelTag; the cast requires it.
		TabPanelTag parentTag = (TabPanelTag) this.getParent();
		Component parentComponent = parentTag.getComponent();
		Component tabCom = this.getComponent();
		
		if (parentComponent instanceof TabPanel && tabCom instanceof TabItem) {
			TabPanel parentCmp = (TabPanel) parentComponent;
			List<TabItem> tabItems = parentCmp.getTabItems();
			TabItem tabItem = (TabItem) tabCom;
			
			super.populateParams();
			// Each %{getText prefix becomes {getText, as in the switch tag.
			tabItem.setContent(this.getBody().replaceAll("%\\{getText", "{getText"));
			tabItem.setHeaderText(findString(headerText));
			// Items are appended in page order to the list the panel holds.
			tabItems.add(tabItem);

		}
		
		return EVAL_PAGE;
	}
	
	/**
	 * 头文本
	 * <br>属性标题
	 *  @param headerText
	 */
	public void setHeaderText(String headerText) {
		this.headerText = headerText;
	}
}
