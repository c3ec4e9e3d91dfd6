/*
 * Builds a RadioGroup component and, after the inherited list parameters, passes the table layout
 * and the column count to it as raw attribute strings.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.RadioGroup;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class RadioGroupTag extends ListComponentTag {
	private static final long serialVersionUID = 189714169760424875L;
	
	private String tableLayout;
	private String columnNum;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new RadioGroup(stack, req, res);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		if (!(component instanceof RadioGroup)) {
			return;
		}
		RadioGroup tag = (RadioGroup) component;
		tag.setTableLayout(tableLayout);
		tag.setColumnNum(columnNum);
	}

	public void setTableLayout(String tableLayout) {
		this.tableLayout = tableLayout;
	}

	/**
	 * Overrides the inherited setter, so the value is kept in this class's field and reaches the
	 * RadioGroup through populateParams above.
	 */
	@Override
	public void setColumnNum(String columnNum) {
		this.columnNum = columnNum;
	}

}
