/*
 * Turns one switch body inside a column tag into a Switch case on the parent Column. The start
 * step only buffers the body. At the end the tag builds a fresh Switch, evaluates the case value,
 * default value, operator and type through findString, stores the body text and appends the Switch
 * to the column's case list. The tag itself writes nothing to the page.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Column;
import com.hs.lego.ui.tag.ctrls.Switch;
import com.opensymphony.xwork2.util.ValueStack;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ComponentTagSupport;

/**
 * 列多值标签
 */
public class SwitchTag extends ComponentTagSupport {
	private static final long serialVersionUID = 9160245817996904113L;

	private String caseValue;
	/**
	 * Defaults are "false" for the default value, "string" for the type and "=" for the operator,
	 * so these three reach the Switch even when the page omits them.
	 */
	private String defaultValue = "false";
	private String type = "string";
	private String operator = "=";

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new Switch(stack);
	}

	public int doStartTag() throws JspException {
		// Does not call the inherited start, so no component is created or started here; the body
		// is only buffered for doEndTag.
		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag() throws JspException {
		// 设置switch本身的属性
		ColumnTag parentTag = (ColumnTag) this.getParent();
		if (parentTag != null) {
			Component parentComponent = parentTag.getComponent();

			// A new Switch is built each time the tag ends, separate from any component held by
			// this tag.
			Component beanCom = this.getBean(this.getStack(), (HttpServletRequest) this.pageContext.getRequest(),
					(HttpServletResponse) this.pageContext.getResponse());
			if (parentComponent instanceof Column && beanCom instanceof Switch) {
				Column parentCmp = (Column) parentComponent;

				List<Switch> cases = parentCmp.getCases();
				// The first case on a column creates the list and later cases append to it, so the
				// cases keep page order.
				if (cases == null) {
					cases = new ArrayList<Switch>();
				}
				Switch switchBean = (Switch) beanCom;

				if (caseValue != null) {
					switchBean.setCaseValue(findString(caseValue));
				}
				if (defaultValue != null) {
					switchBean.setDefaultValue(findString(defaultValue));
				}
				if (operator != null) {
					switchBean.setOperator(findString(operator));
				}
				if (type != null) {
					switchBean.setType(findString(type));
				}
				// Stores the body with each %{getText prefix rewritten, so %{getText('a')} is kept
				// as {getText('a')}.
				switchBean.setContent(this.getBody().replaceAll("%\\{getText", "{getText"));

				cases.add(switchBean);
				parentCmp.setCases(cases);
			}
		}

		return EVAL_PAGE;
	}

	public String getCaseValue() {
		return caseValue;
	}

	/**
	 * 分支条件
	 * <br>使用表达式
	 * <br>如在item表达式上设置id变量
	 * @param caseValue
	 */
	public void setCaseValue(String caseValue) {
		this.caseValue = caseValue;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * 默认值，当分支条件不满足时，比较的值
	 * @param defaultValue
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getType() {
		return type;
	}

	/**
	 * 分支类型
	 * <br>默认为string
	 * <br>string   字符串类型         与字符串比较
	 * <br>number   数字类型           与整型数字比较
	 * <br>bool     布尔类型           与布尔型比较
	 * <br>date     日期类型           日期大小比较
	 * <br>date-time日期加时间类型     日期大小比较
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getOperator() {
		return operator;
	}

	/**
	 * 分支比较操作
	 * <br><li>string:     =,!=
	 * <br><li>number=:    =,!=,>,<,<=,>=
	 * <br><li>bool:       =,!=
	 * <br><li>date,:      =,!=,>,<,<=,>=
	 * <br><li>date-time:  =,!=,>,<,<=,>=
	 * <br>系统默认值为=,前两种条件表达式往往简单些
	 * @param operator
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}
}
