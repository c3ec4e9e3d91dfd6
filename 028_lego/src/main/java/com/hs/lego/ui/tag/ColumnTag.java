/*
 * Describes one grid column and does not render itself. doStartTag only creates a Column. doEndTag
 * fills it from the tag's attributes and body, then appends it to the column list of the enclosing
 * GridTag's Grid. The column tags are therefore added to the list in the order they appear in the
 * page.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Column;
import com.hs.lego.ui.tag.ctrls.Grid;
import com.opensymphony.xwork2.util.ValueStack;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

import org.apache.struts2.components.Component;

public class ColumnTag extends CloseComponentTag {

	private static final long serialVersionUID = 9160245817996904113L;
	private String headerText;
	private String width;
	private boolean hidden;
	private boolean showAlt;
	private String headerClass;
	private String headerStyle;
	private String sortable;
	private String tagDateFormat;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		return new Column(stack, req, res);
	}

	/**
	 * 先执行该方法,并记录属性,而不输出,由标签Grid在结束时执行打印输出列
	 */
	@Override
	public int doStartTag() throws JspException {
		// Replaces the inherited start logic, so populateParams does not run here and nothing is
		// written. Returning EVAL_BODY_BUFFERED keeps the body so that doEndTag can read it as the
		// cell content.
		component = getBean(getStack(), (HttpServletRequest) pageContext
				.getRequest(), (HttpServletResponse) pageContext
				.getResponse());
		return EVAL_BODY_BUFFERED;
	}

	/**
	 * 在执行完该方法后执行Grid的doEndTag()方法
	 */
	@Override
	public int doEndTag() throws JspException {
		// The cast expects the direct parent to be a GridTag, and any other parent type throws
		// ClassCastException. When there is no parent tag at all, the column is not added
		// anywhere.
		GridTag parentTag = (GridTag) getParent();
		if (parentTag != null) {
			Component parentComponent = parentTag.getComponent();
			Component comp = getComponent();
			if (parentComponent instanceof Grid && comp instanceof Column) {
				Grid parentCmp = (Grid) parentComponent;
				List<Column> gridColumns = parentCmp.getColumns();

				Column column = (Column) comp;
				// Copies the inherited attributes here, because doStartTag skipped populateParams.
				super.populateParams();

				// 添加cell对象
				column.setContent(getBody());
				String bodyContentStr = this.getBody();
				//通过getText获取国际化资源
				if(bodyContentStr.indexOf("getText")!=-1){
					column.setContent(findString(bodyContentStr));
				}
				
				column.setName(name);
				if (headerText != null)
					column.setHeaderText(findString(headerText));
				if (width != null)
					column.setWidth(findString(width));
				if (headerClass != null)
					column.setHeaderClass(findString(headerClass));
				if (headerStyle != null)
					column.setHeaderStyle(findString(headerStyle));
				// When the sortable attribute is missing, it defaults to the string true.
				if (sortable != null)
					column.setSortable(findString(sortable));
				else 
					column.setSortable("true");
				if (tagDateFormat != null)
					column.setColumnDateformat(findString(tagDateFormat));
				// The two booleans are set directly, without findString, and are false when the
				// attributes are absent.
				column.setHidden(hidden);
				column.setShowAlt(showAlt);
				gridColumns.add(column);
			}
		}
		return EVAL_PAGE;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * @param hidden
	 *            the hidden to set
	 */
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * @param showAlt
	 *            the showAlt to set
	 */
	public void setShowAlt(boolean showAlt) {
		this.showAlt = showAlt;
	}

	/**
	 * @param headerClass
	 *            the headerClass to set
	 */
	public void setHeaderClass(String headerClass) {
		this.headerClass = headerClass;
	}

	/**
	 * @param headerStyle
	 *            the headerStyle to set
	 */
	public void setHeaderStyle(String headerStyle) {
		this.headerStyle = headerStyle;
	}

	/**
	 * @param headerText
	 *            the headerText to set
	 */
	public void setHeaderText(String headerText) {
		this.headerText = headerText;
	}

	/**
	 * @param sortable
	 *            the sortable to set
	 */
	public void setSortable(String sortable) {
		this.sortable = sortable;
	}

	public void setTagDateFormat(String dateformat) {
		this.tagDateFormat = dateformat;
	}

}
