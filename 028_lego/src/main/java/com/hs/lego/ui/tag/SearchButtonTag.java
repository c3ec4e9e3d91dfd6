/*
 * Renders a search button by keeping every attribute and step of the combo button tag and changing
 * only the component, which getBean creates as a SearchButton.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.SearchButton;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 搜索按钮标签
 */
public class SearchButtonTag extends ComboButtonTag {
	private static final long serialVersionUID = -9129894855148329280L;
	
	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new SearchButton(stack, req, res);
	}
	
	/**
	 * Adds no parameters of its own; the override only delegates.
	 */
	@Override
	protected void populateParams() {
		super.populateParams();
	}
}
