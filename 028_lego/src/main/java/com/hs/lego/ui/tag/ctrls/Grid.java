/*
 * Renders a data grid as a paired component, using "grid" as the opening template and "grid-close"
 * as the closing one. evaluateExtraParams adds the layout, selection, border, column, data-list
 * and disabled-index parameters. It then calls evaluateExtraParams2, which adds the sort settings
 * and alt. Each column is a Column object kept in a list, which is passed to the template by
 * reference. Most attributes are optional strings resolved with findString; border and sortFlag
 * always get a Boolean value.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name="grid", tldTagClass="com.huasai.sweb.tag.GridTag",
		description="Render a GridTag")
public class Grid extends CloseComponent
{
	public static final String TEMPLATE = "grid-close";
	public static final String OPEN_TEMPLATE = "grid";

	private String width;
	private String bodyHeight;
	private String selectMode;
	private String border;
	private String list;
	private String selectedIndex;
	/**
	 * columns starts as an empty list, so getColumns gives callers a list they can append to.
	 * Calling setColumns(null) makes evaluateExtraParams skip the parameter.
	 */
	private List<Column> columns = new ArrayList<Column>(1);
	private String bodyWidth;
	private String disabledIndex;
	
	private String sortFlag;
	private String sortFieldPara;
	private String sortTypePara;
	private String sortField;
	private String sortType;
	private String sortPostForm;
	private String alt;

	public Grid(ValueStack stack, HttpServletRequest request, HttpServletResponse response)
	{
		super(stack, request, response);
	}

	@Override
	public String getDefaultOpenTemplate()
	{
		return OPEN_TEMPLATE;
	}

	@Override
	protected String getDefaultTemplate()
	{
		return TEMPLATE;
	}

	/**
	 * Evaluates grid attributes
	 */
	@Override
	public void evaluateExtraParams()
	{
		super.evaluateExtraParams();

		if (width != null)
		{
			addParameter("width", findString(width));
		}
		if (bodyHeight != null)
		{
			addParameter("bodyHeight", findString(bodyHeight));
		}
		if (bodyWidth != null)
		{
			addParameter("bodyWidth", findString(bodyWidth));
		}
		if(selectMode != null)
		{
			addParameter("selectMode", findString(selectMode));
		}
		if (selectedIndex != null)
		{
			addParameter("selectedIndex", findString(selectedIndex));
		}
		if(border != null)
		{
			// border is evaluated as a Boolean expression and falls back to false when unset.
			addParameter("border", findValue(border,Boolean.class));
		}
		else
		{
			addParameter("border", false);
		}
		if(columns != null)
		{
			addParameter("columns", columns);
		}
		if(list != null)
		{
			// list is resolved with findValue and no target type, so the template receives the
			// object found on the value stack, not a string.
			addParameter("list", findValue(list));
		}
		if(disabledIndex != null)
		{
			addParameter("disabledIndex", findString(disabledIndex));
		}
		// The sort parameters and alt are added after the main ones; since every key is distinct,
		// the order does not matter.
		evaluateExtraParams2();
	}

	private void evaluateExtraParams2()
	{
		if(sortFlag != null)
		{
			addParameter("sortFlag",findValue(sortFlag,Boolean.class));
		}
		else
		{
			// Unlike border, sortFlag falls back to true, so sorting stays on unless the attribute
			// evaluates to false.
			addParameter("sortFlag",true);
		}
		if(sortFieldPara != null)
		{
			addParameter("sortFieldPara", findString(sortFieldPara));
		}
		if(sortTypePara != null)
		{
			addParameter("sortTypePara", findString(sortTypePara));
		}
		if(sortField != null)
		{
			addParameter("sortField", findString(sortField));
		}
		if(sortType != null)
		{
			addParameter("sortType", findString(sortType));
		}
		if(sortPostForm != null)
		{
			addParameter("sortPostForm",findString(sortPostForm));
		}
		if(alt != null)
		{
			addParameter("alt",findString(alt));
		}
	}

	/**
	 * Set the grid width
	 */
	@StrutsTagAttribute(description = "Custom width attribute")
	public void setWidth(String width)
	{
		this.width = width;
	}

	/**
	 * Set the grid height
	 */
	@StrutsTagAttribute(description = "Custom bodyHeight attribute")
	public void setBodyHeight(String bodyHeight)
	{
		this.bodyHeight = bodyHeight;
	}

	/**
	 * Set the grid bodyWidth
	 */
	@StrutsTagAttribute(description = "Custom bodyWidth attribute")
	public void setBodyWidth(String bodyWidth)
	{
		this.bodyWidth = bodyWidth;
	}

	@StrutsTagAttribute(description="Custom selectMode attribute")
	public void setSelectMode(String selectMode)
	{
		this.selectMode = selectMode;
	}

	/**
	 * The type in the annotation only documents the attribute; the value is stored as a string
	 * expression and converted to Boolean in evaluateExtraParams.
	 */
	@StrutsTagAttribute(description="Custom border attribute",type="Boolean")
	public void setBorder(String border)
	{
		this.border = border;
	}

	public List<Column> getColumns()
	{
		return columns;
	}

	public void setColumns(List<Column> columns)
	{
		this.columns = columns;
	}

	public void setList(String list)
	{
		this.list = list;
	}

	public void setSelectedIndex(String selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setDisabledIndex(String disabledIndex) {
		this.disabledIndex = disabledIndex;
	}

	public void setSortFlag(String sortFlag)
	{
		this.sortFlag = sortFlag;
	}

	public void setSortFieldPara(String sortFieldPara)
	{
		this.sortFieldPara = sortFieldPara;
	}

	public void setSortTypePara(String sortTypePara)
	{
		this.sortTypePara = sortTypePara;
	}

	public void setSortField(String sortField)
	{
		this.sortField = sortField;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public void setSortPostForm(String sortPostForm)
	{
		this.sortPostForm = sortPostForm;
	}

	public String getAlt() {
		return alt;
	}

	public void setAlt(String alt) {
		this.alt = alt;
	}
}
