/*
 * Builds a CheckboxGroup from the list-component tag settings. After the parent's populateParams,
 * it adds the table layout and the column count, both as raw attribute strings.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.CheckboxGroup;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class CheckboxGroupTag extends ListComponentTag {

	private static final long serialVersionUID = 2841184118936525234L;
	private String tableLayout;
	private String columnNum;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		return new CheckboxGroup(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		if (!(component instanceof CheckboxGroup))
			return;
		((CheckboxGroup) component).setTableLayout(tableLayout);
		((CheckboxGroup) component).setColumnNum(columnNum);
	}

	public void setTableLayout(String tableLayout) {
		this.tableLayout = tableLayout;
	}

	/**
	 * Overrides a setter of ListComponentTag, so a columnNum attribute lands in this class's own
	 * field. It reaches the component only through this class's populateParams.
	 */
	@Override
	public void setColumnNum(String columnNum) {
		this.columnNum = columnNum;
	}

}
