/*
 * Panel tag that FormPanelTag extends. It builds a Panel component and copies collapse, body
 * styling, iframe and refresh attributes onto it after CloseComponentTag has applied its own.
 * Subclasses that override getBean still pass through here first, so the instanceof guard decides
 * whether these panel attributes are applied.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Panel;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Tag for panel.
 * 
 */
public class PanelTag extends CloseComponentTag {

	private static final long serialVersionUID = 2580462053442369044L;

	/**
	 * All attributes are strings without defaults. collapsible and collapsed are not parsed here,
	 * so any text reaches the component unchanged.
	 */
	private String collapsible;
	private String collapsed;
	private String bodyStyle;
	private String bodyClass;
	private String formBgcolor;
	private String iframeUrl;
	private String refresh;
	private String isSecondary;
	private String refreshUrl;
	private String onRefresh;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {

		return new Panel(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();

		// For FormPanelTag, whose getBean returns a FormPanel, these setters run only if FormPanel
		// is a Panel; otherwise only the base attributes are set.
		if (!(component instanceof Panel)) {
			return;
		}

		Panel tag = (Panel) component;
		tag.setCollapsible(collapsible);
		tag.setCollapsed(collapsed);
		tag.setBodyStyle(bodyStyle);
		tag.setBodyClass(bodyClass);
		tag.setFormBgcolor(formBgcolor);
		tag.setIframeUrl(iframeUrl);
		tag.setRefresh(refresh);
		tag.setIsSecondary(isSecondary);
		tag.setRefreshUrl(refreshUrl);
		tag.setOnRefresh(onRefresh);
	}

	public void setCollapsible(String collapsible) {
		this.collapsible = collapsible;
	}

	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}

	public void setBodyStyle(String bodyStyle) {
		this.bodyStyle = bodyStyle;
	}

	public void setIframeUrl(String iframeUrl) {
		this.iframeUrl = iframeUrl;
	}

	public void setBodyClass(String bodyClass) {
		this.bodyClass = bodyClass;
	}

	public void setFormBgcolor(String formBgcolor) {
		this.formBgcolor = formBgcolor;
	}

	public void setRefresh(String refresh) {
		this.refresh = refresh;
	}

    public String getIsSecondary() {
        return isSecondary;
    }

    public void setIsSecondary(String isSecondary) {
        this.isSecondary = isSecondary;
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public void setRefreshUrl(String refreshUrl) {
        this.refreshUrl = refreshUrl;
    }

    public String getOnRefresh() {
        return onRefresh;
    }

    public void setOnRefresh(String onRefresh) {
        this.onRefresh = onRefresh;
    }

}
