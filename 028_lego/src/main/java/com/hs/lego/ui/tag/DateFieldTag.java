/*
 * Date input tag built on the combo box tag. It makes a DateField instead of a ComboBox. After the
 * super call has copied all combo box attributes, it adds the date format and the has-time value.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.DateField;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class DateFieldTag extends ComboBoxTag {

	private static final long serialVersionUID = -2480636056386933896L;
	private String dateFormat;
	private String hasTime;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		return new DateField(stack, req, res);
	}

	protected void populateParams() {
		super.populateParams();

		if (!(component instanceof DateField))
			return;
		
		((DateField) component).setDateFormat(dateFormat);
		((DateField) component).setHasTime(hasTime);

	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public void setHasTime(String hasTime) {
		this.hasTime = hasTime;
	}

}
