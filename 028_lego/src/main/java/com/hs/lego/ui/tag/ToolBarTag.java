/*
 * Builds a ToolBar component and, after the inherited parameters of the closing-component tag,
 * passes the border setting to it as the raw attribute string.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.ToolBar;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 工具栏标签
 */
public class ToolBarTag extends CloseComponentTag {
	private static final long serialVersionUID = -6495593103768616064L;
	
	private String border;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new ToolBar(stack, req, res);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		// Only a ToolBar receives the border; otherwise the inherited setup stands alone.
		if (!(component instanceof ToolBar)) {
			return;
		}
		ToolBar tag = (ToolBar) component;
		tag.setBorder(border);
	}

	/**
	 * 边框显示
	 * <br>系统默认只在顶部（top）显示（表单面板top标签显式地设置了boder=true时，会自动加上底部边框border=bottom）
	 * @param border
	 */
	public void setBorder(String border) {
		this.border = border;
	}
}
